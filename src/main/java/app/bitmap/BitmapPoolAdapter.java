/*
 * Pool that keeps nothing: c and d each allocate a new bitmap, put recycles it at once, and the
 * trim and clear calls have nothing to release.
 */
package app.bitmap;

import android.graphics.Bitmap;

public class BitmapPoolAdapter implements BitmapPool {
    @Override
    public final void trimMemory(int level) {
    }

    @Override
    public final void clearMemory() {
    }

    @Override
    public final Bitmap c(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final Bitmap d(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // Pixels are freed here, so a caller must not use the bitmap after put.
        bitmap.recycle();
    }
}
