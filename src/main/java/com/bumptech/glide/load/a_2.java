package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Reads the image type or orientation by asking each header parser in turn.
 */
public final class a_2 {
  /**
   * Returns the first result other than -1, or -1 for a null stream or when no parser knows the
   * orientation.
   */
  public static int a(
      ArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
    if (is == null) {
      return -1;
    }

    // The wrapper adds mark/reset, so every parser starts reading at the same position.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position as the last position to read (by setting an arbitrarily high read
    // limit) so we can reset later after performing an operation that could adjust the position.
    is.mark(5 * 1024 * 1024);

    for (ImageHeaderParser parser : parsers) {
      int result;
      try {
        result = parser.getOrientation(is, byteArrayPool);
      } finally {
        // Reset in finally, so the stream is rewound even when a parser throws.
        is.reset();
      }

      if (result != -1) {
        return result;
      }
    }

    return -1;
  }

  /**
   * The buffer goes to every parser without a rewind in between. Returns UNKNOWN for a null buffer
   * or when all parsers do.
   */
  public static ImageHeaderParser.ImageType b(
      List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    for (int i = 0, size = parsers.size(); i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      final ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Same as the stream orientation lookup, but the first type other than UNKNOWN wins.
   */
  public static ImageHeaderParser.ImageType c(
      ArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position as the last position to read (by setting an arbitrarily high read
    // limit) so we can reset later after performing an operation that could adjust the position.
    is.mark(5 * 1024 * 1024);

    for (ImageHeaderParser parser : parsers) {
      ImageHeaderParser.ImageType type;
      try {
        type = parser.getType(is);
      } finally {
        is.reset();
      }
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

}
