/*
 * Software blur. Pixels go into an int array, are box-averaged along rows into a second array,
 * then along columns back into the first, and fill a new ARGB_8888 bitmap. One routine does both
 * passes, given the spacing of neighbours and of lines.
 */
package shared.taxi.app.view.util;

import android.graphics.Bitmap;

import shared.taxi.util.log.BaseLogger;
import shared.taxi.util.log.Logger;

public final class BitmapUtils {
    public static final Logger LOGGER = new BaseLogger("BitmapUtils");

    /** Software box blur: a horizontal, then a vertical pass. */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h], pass = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, pass, w, h, 1, w, radius);
        // The second pass swaps roles: columns of h pixels, neighbours w apart, columns 1 apart.
        boxBlur(pass, pixels, h, w, w, 1, radius);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    // Averages each pixel with up to radius pixels either side along `lines` lines of `length` pixels.
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                // The window clips at line ends: with radius 2, i = 0 averages indices 0..2 and i
                // = 5 averages 3..7.
                int from = Math.max(0, i - radius), to = Math.min(length - 1, i + radius), color = 0;
                for (int shift = 0; shift < 32; shift += 8) {
                    int sum = 0;
                    for (int k = from; k <= to; k++) {
                        sum += in[start + k * step] >>> shift & 255;
                    }
                    color |= sum / (to - from + 1) << shift;
                }
                out[start + i * step] = color;
            }
        }
    }
}
