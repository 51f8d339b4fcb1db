/*
 * Converts the grayscale bytes of a LuminanceSource into black and white bits for barcode
 * decoding. getBlackMatrix uses local thresholds when both sides are at least 40 pixels:
 * calculateMatrix gives each 8x8 block a black point, then compares pixels with the average over a
 * 5x5 block neighbourhood. Smaller images get one global threshold from computeBlackPoint, using a
 * 32-bucket histogram sampled from four rows. getBlackRow builds a histogram from a single row and
 * applies a sharpening filter before thresholding. Both paths share and overwrite buffer and
 * buckets, and the first whole-image result is cached.
 */
package app.barcode;

import com.google.zxing.NotFoundException;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

public final class HybridBinarizer extends Binarizer {

  /**
   * At 40 pixels, calculateMatrix gets at least 5 blocks per side (40 >> 3), so its 5x5
   * neighbourhood window always fits.
   */
  private static final int MINIMUM_DIMENSION = 40;

  /**
   * Zero length, so the first call that needs a row buffer allocates one as wide as the image.
   */
  public static final byte[] EMPTY_BYTES = new byte[0];

  /**
   * Row buffer for getRow, grown to the widest image seen and reused across calls.
   */
  public byte[] buffer;

  /**
   * Thirty-two histogram bins, each covering eight luminance levels (pixel >> 3), so level 200
   * lands in bin 25.
   */
  public final int[] buckets;

  /** Caches matrix so it doesn't have to be recalculated */
  public BitMatrix cachedMatrix;

  public HybridBinarizer(LuminanceSource source) {
    super(source);
    this.buffer = EMPTY_BYTES;
    this.buckets = new int[32];
  }

  @Override
  public final HybridBinarizer createBinarizer(LuminanceSource source) {
    return new HybridBinarizer(source);
  }

  @Override
  public final BitMatrix getBlackMatrix() throws NotFoundException {
    BitMatrix matrix;

    // After the first call the stored matrix is returned without reading the source again.
    if (cachedMatrix != null) {
      return cachedMatrix; // Return cached matrix
    }

    LuminanceSource source = getLuminanceSource();
    int width = source.getWidth();
    int height = source.getHeight();
    if (width >= MINIMUM_DIMENSION && height >= MINIMUM_DIMENSION) {
      matrix = calculateMatrix(source);

    } else {

      // If the image is too small, fall back to the global histogram approach.
      matrix = new BitMatrix(width, height);
      if (buffer.length < width) {
        buffer = new byte[width];
      }

      // The bins are shared with getBlackRow and must be reset before each histogram is built.
      for (int i = 0 ; i < buckets.length; i++) buckets[i] = 0;

      // Samples rows at 1/5, 2/5, 3/5 and 4/5 of the height, and only the middle columns from
      // width/5 up to 4*width/5; for a 30x20 image this reads rows 6, 12, 18 and 24 and columns 4
      // to 15.
      for (int y = 1; y < 5; y++) {
        int row = height * y / 5;
        byte[] localLuminances = source.getRow(row, buffer);
        int right = (width << 2) / 5;
        for (int x = width / 5; x < right; x++) {
          int pixel = localLuminances[x] & 0xff;
          buckets[pixel >> 3]++;
        }
      }
      // Throws NotFoundException when the histogram peaks are too close together, so nothing is
      // cached.
      int blackPoint = computeBlackPoint(buckets);

      // The matrix is row-major with a stride of width, so pixel (x, y) is at y * width + x.
      byte[] localLuminances = source.getMatrix();
      for (int y = 0; y < height; y++) {
        int offset = y * width;
        for (int x = 0; x < width; x++) {
          int pixel = localLuminances[offset + x] & 0xff;
          // Strictly darker than the black point counts as black, whereas calculateMatrix uses
          // less-than-or-equal.
          if (pixel < blackPoint) {
            matrix.set(x, y);
          }
        }
      }
    }

    cachedMatrix = matrix;
    return matrix;
  }

  @Override
  public final BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
    LuminanceSource source = getLuminanceSource();
    int width = source.getWidth();
    // A caller's row is reused only when it is wide enough, and its words are zeroed so bits from
    // the previous row do not carry over.
    if (row == null || row.getSize() < width) {
      row = new BitArray(width);
    } else {
      int length = row.getBitArray().length;
      for(int i = 0; i < length;
        i++) row.getBitArray()[i] = 0;

    }

    if (buffer.length < width) {
      buffer = new byte[width];
    }

    for (int i = 0 ; i < buckets.length; i++) buckets[i] = 0;

    // The returned array is used rather than buffer, since getRow may hand back a different array.
    byte[] localLuminances = source.getRow(y, buffer);
    for (int x = 0; x < width; x++) {
      int pixel = localLuminances[x] & 0xff;
      buckets[pixel >> 3]++;
    }
    int blackPoint = computeBlackPoint(buckets);

    // Rows narrower than three pixels cannot give a left and right neighbour, so raw pixels are
    // compared.
    if (width < 3) {
      // Special case for very small images
      for (int x = 0; x < width; x++) {
        if ((localLuminances[x] & 0xff) < blackPoint) {
          row.set(x);
        }
      }
    } else {
      int left = localLuminances[0] & 0xff;
      int center = localLuminances[1] & 0xff;
      for (int x = 1; x < width - 1; x++) {
        int right = localLuminances[x + 1] & 0xff;
        // Sharpening filter (4*center - left - right) / 2: with all three at 100 this gives 100,
        // but a 60 between two 120s gives 0, which pushes dark pixels in a light area further
        // below the black point. The first and last pixels are never set.
        if (((center << 2) - left - right) / 2 < blackPoint) {
          row.set(x);
        }
        left = center;
        center = right;
      }
    }
    return row;
  }

  /**
   * Calculates the final BitMatrix once for all requests.
   */
  private static BitMatrix calculateMatrix(LuminanceSource source) {
    int width = source.getWidth();
    int height = source.getHeight();
    BitMatrix matrix = new BitMatrix(width, height);

    int subWidth = 8;
    int subHeight = 8;

    byte[] luminances = source.getMatrix();
    // Block counts round up, so a width of 45 gives 6 block columns.
    int sWidth = width >> 3;
    if ((width & 0x07) != 0) {
      sWidth++;
    }
    int sHeight = (height) >> 3;
    if ((height & 0x07) != 0) {
      sHeight++;
    }

    int threshold, left;
    int offset;

    int maxY = height - subHeight;
    int maxX = width - subWidth;
    int[][] blackPoints = new int[sHeight][sWidth];
    for (int y = 0; y < sHeight; y++) {
      int yoffset = y << 3;
      // The last block is moved back to start at height - 8 so that it stays inside the image,
      // overlapping the block before it; for a width of 45 the sixth block starts at 37 rather
      // than 40.
      if (yoffset > maxY) {
        yoffset = maxY;
      }
      for (int x = 0; x < sWidth; x++) {
        int end2 = (x << 3);
        if (end2 > maxX) {
          end2 = maxX;
        }
        int sum = 0;
        // Start values chosen so that the first pixel replaces both.
        int min = 255;
        int max = 0;
        offset = (yoffset * width) + end2;
        for (int yy = 0; yy < subHeight; yy++) {
          for (int xx = 0; xx < subWidth; xx = xx + 1) {
            threshold = luminances[offset + xx] & 0xff;
            sum += threshold;
            if (threshold < min) {
              min = threshold;
            }
            if (threshold > max) {
              max = threshold;
            }
          }

          // once the range exceeds 24, only the sum of the remaining rows is needed
          if (max - min > 24) {
            // The remaining rows still add to sum, so the average below always covers 64 pixels;
            // when this loop ends, yy reaches 8 and the outer loop stops after the following
            // offset step.
            for (yy++, offset += width; yy < subHeight; yy++, offset += width) {
              for (int xx = 0; xx < subWidth; xx = xx + 1) {
                sum += luminances[offset + xx] & 0xFF;
              }
            }
          }
          offset += width;
        }

        // calculate average
        int average = sum >> 6;

        // low-contrast block: use half the minimum, or the neighbours' average if that is larger
        if (max - min <= 24) {
          // Example: min 100 gives 50, but if the upper, left (counted twice) and upper-left block
          // points average 120, then min is below 120 and 120 is used. Neighbours exist only when
          // the block is not in the first row or column.
          average = min / 2;
          if (y > 0 && x > 0) {
            int averageNeighborBlackPoint =
              (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
            if (min < averageNeighborBlackPoint) {
              average = averageNeighborBlackPoint;
            }
          }
        }
        blackPoints[y][x] = average;
      }
    }
    for (int y = 0; y < sHeight; y++) {
      int yoffset = y << 3;
      if (yoffset > maxY) {
        yoffset = maxY;
      }
      // Clamping the window centre to between 2 and count - 3 keeps all 25 block indices in range;
      // edge blocks reuse the nearest full window.
      int top = y < 2 ? 2 : Math.min(y, sHeight - 3);
      for (int x = 0; x < sWidth; x++) {
        int left2 = x << 3;
        if (left2 > maxX) {
          left2 = maxX;
        }
        left = x < 2 ? 2 : Math.min(x, sWidth - 3);
        int sum = 0;
        for (int z = -2; z <= 2; z++) {
          int[] blackRow = blackPoints[top + z];
          sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
        }
        // Pixels at or below this integer mean of 25 block black points are set as black.
        threshold = sum / 25;
        offset = yoffset * width + left2;
        for (int yy = 0; yy < subHeight; yy++) {
          for (int xx = 0; xx < subWidth; xx++) {
            if ((luminances[offset + xx] & 0xff) <= threshold) {
              matrix.set(left2 + xx, yoffset + yy);
            }
          }
          offset += width;
        }
      }
    }

    return matrix;
  }

  private static int computeBlackPoint(int[] buckets) throws NotFoundException {
    // Find the tallest peak in the histogram.
    int numBuckets = buckets.length;
    int maxBucketCount = 0;
    // Strict comparison keeps the darkest bin among equally tall ones; maxBucketCount always ends
    // equal to firstPeakSize.
    int firstPeak = 0;
    int firstPeakSize = 0;
    for (int x = 0; x < numBuckets; x++) {
      if (buckets[x] > firstPeakSize) {
        firstPeak = x;
        firstPeakSize = buckets[x];
      }
      if (buckets[x] > maxBucketCount) {
        maxBucketCount = buckets[x];
      }
    }

    // Find the second-tallest peak which is somewhat far from the tallest peak.
    int secondPeak = 0;
    int secondPeakScore = 0;
    for (int x = 0; x < numBuckets; x++) {
      int distanceToBiggest = x - firstPeak;
      // Encourage more distant second peaks by multiplying by square of distance.
      int score = buckets[x] * distanceToBiggest * distanceToBiggest;
      if (score > secondPeakScore) {
        secondPeak = x;
        secondPeakScore = score;
      }
    }

    // Make sure firstPeak corresponds to the black peak.
    if (firstPeak > secondPeak) {
      int temp = firstPeak;
      firstPeak = secondPeak;
      secondPeak = temp;
    }

    // If there is too little contrast in the image to pick a meaningful black point, throw.
    if (secondPeak - firstPeak <= numBuckets / 16) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Find a valley between them that is low and closer to the white peak.
    int bestValley = secondPeak - 1;
    int bestValleyScore = -1;
    for (int x = secondPeak - 1; x > firstPeak; x--) {
      int fromFirst = x - firstPeak;
      // Weights favour bins far from the dark peak, near the light peak and much lower than the
      // tallest bin; bins with maxBucketCount entries score 0.
      int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
      if (score > bestValleyScore) {
        bestValley = x;
        bestValleyScore = score;
      }
    }

    // Converts the bin back to the luminance at its lower edge, so bin 12 gives 96.
    return bestValley << 3;
  }
}
