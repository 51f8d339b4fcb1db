/*
 * Contract for getting bitmaps by size and config, returning them, and releasing pooled memory.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapPool {
    void trimMemory(int level);

    void clearMemory();

    Bitmap c(int width, int height, Bitmap.Config config);

    Bitmap d(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);
}
