/*
 * Transforms raw camera frames held in byte arrays: rotation copies whole pixels of a format-given
 * size to their turned positions, and the pseudo-colour converter maps each pixel's luma through a
 * 256-entry palette built per call from key colours. Every public transform returns 0 on success
 * or -1 when an array is null or short, writing nothing then. Callers own both arrays, and dst
 * must be a separate array from src, since pixels are written while others are still to be read.
 */
package com.gartelor.irutilslibrary;

import com.gartelor.irutilslibrary.bean.IRPROCSRCFMTType;
import com.gartelor.irutilslibrary.bean.LogLevel;
import com.gartelor.irutilslibrary.bean.PseudoColorType;

/**
 * Frame processing: rotations and pseudo-colouring.
 */
public class LibIRProcess {
    private static final String VERSION = "1.0.0";
    private static int logLevel = LogLevel.SDK_LOG_ERROR.getLevel();

    /**
     * Size of a source frame.
     */
    public static class ImageRes_t {
        /**
         * char keeps sizes unsigned, up to 65535.
         */
        public char width;
        public char height;
    }

    public static String getIRProcessVersion() {
        return VERSION;
    }

    public static void irprocessLogRegister(LogLevel level) {
        logLevel = level.getLevel();
    }

    public static int rotate180(byte[] src, ImageRes_t res, IRPROCSRCFMTType type, byte[] dst) {
        return rotate(src, res, type, dst, 180);
    }

    /**
     * Clockwise; the result is height wide and width high.
     */
    public static int rotateRight90(byte[] src, ImageRes_t res, IRPROCSRCFMTType type, byte[] dst) {
        return rotate(src, res, type, dst, 90);
    }

    /**
     * Counter-clockwise; the result is height wide and width high.
     */
    public static int rotateLeft90(byte[] src, ImageRes_t res, IRPROCSRCFMTType type, byte[] dst) {
        return rotate(src, res, type, dst, 270);
    }

    /**
     * @return 0, or -1 when an array is too short
     */
    private static int rotate(byte[] src, ImageRes_t res, IRPROCSRCFMTType type, byte[] dst, int degree) {
        int w = res.width;
        int h = res.height;
        // Pixels move as blocks of bpp bytes, so the byte order inside a pixel is kept.
        int bpp = type.getBytesPerPixel();
        if (src == null || dst == null || src.length < w * h * bpp || dst.length < w * h * bpp) {
            return -1;
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int d;
                // Source (x, y) goes to index d of a row-major output whose rows are h long for 90
                // and 270; with w 3 and h 2 the top-left pixel lands at 1 (top right of the 2-wide
                // output) for 90 and at 4 (bottom left) for 270. Any degree other than 180 or 90
                // is treated as 270.
                if (degree == 180) {
                    d = (h - 1 - y) * w + (w - 1 - x);
                } else if (degree == 90) {
                    d = x * h + (h - 1 - y);
                } else {
                    d = (w - 1 - x) * h + y;
                }
                System.arraycopy(src, (y * w + x) * bpp, dst, d * bpp, bpp);
            }
        }
        return 0;
    }

    /**
     * Colours a YUYV frame by its luma: for each of pixelCount pixels, 4 bytes R, G, B, A.
     *
     * @return 0, or -1 when an array is too short
     */
    public static int convertYuyvMapToARGBPseudocolor(byte[] yuyv, int pixelCount, PseudoColorType type, byte[] dst) {
        if (yuyv == null || dst == null || yuyv.length < pixelCount * 2 || dst.length < pixelCount * 4) {
            return -1;
        }
        int[] table = palette(type);
        for (int i = 0; i < pixelCount; i++) {
            // Only even bytes are read: in YUYV each pixel's Y sits at i * 2, and the shared U and
            // V bytes are skipped.
            int rgb = table[yuyv[i * 2] & 0xff];
            dst[i * 4] = (byte) (rgb >> 16);
            dst[i * 4 + 1] = (byte) (rgb >> 8);
            dst[i * 4 + 2] = (byte) rgb;
            // Alpha is always opaque.
            dst[i * 4 + 3] = (byte) 0xff;
        }
        return 0;
    }

    /**
     * 256 colours from cold to hot, as gradients through key colours.
     */
    private static int[] palette(PseudoColorType type) {
        int[] keys;
        // A null type falls back to PSEUDO_1, and PSEUDO_11 takes the default keys.
        switch (type == null ? PseudoColorType.PSEUDO_1 : type) {
            case PSEUDO_1: keys = new int[]{0x000000, 0xffffff}; break;                         // white hot
            case PSEUDO_2: keys = new int[]{0xffffff, 0x000000}; break;                         // black hot
            case PSEUDO_3: keys = new int[]{0x000000, 0x800080, 0xff4000, 0xffff00, 0xffffff}; break; // iron
            case PSEUDO_4: keys = new int[]{0x0000ff, 0x00ffff, 0x00ff00, 0xffff00, 0xff0000}; break; // rainbow
            case PSEUDO_5: keys = new int[]{0x000000, 0xff0000, 0xffff00, 0xffffff}; break;     // hot metal
            case PSEUDO_6: keys = new int[]{0x000040, 0x0000ff, 0xff00ff, 0xffffff}; break;
            case PSEUDO_7: keys = new int[]{0x004000, 0x00ff00, 0xffffff}; break;
            case PSEUDO_8: keys = new int[]{0x000000, 0x0000ff, 0xff0000}; break;
            case PSEUDO_9: keys = new int[]{0x202020, 0x808080, 0xff0000}; break;
            case PSEUDO_10: keys = new int[]{0x000080, 0xffffff, 0x800000}; break;
            default: keys = new int[]{0x400040, 0xff8000, 0xffff80}; break;
        }
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // pos spreads 0..255 evenly over the gaps between keys: with 5 keys, i 128 gives pos
            // 2.008, so k 2 and f 0.008, nearly keys[2]. k is capped so i 255 uses the last gap
            // with f 1 and lands exactly on the final key.
            float pos = i / 255f * (keys.length - 1);
            int k = Math.min((int) pos, keys.length - 2);
            float f = pos - k;
            int a = keys[k];
            int b = keys[k + 1];
            // Each channel is mixed linearly and truncated toward zero.
            int r = (int) (((a >> 16) & 0xff) * (1 - f) + ((b >> 16) & 0xff) * f);
            int g = (int) (((a >> 8) & 0xff) * (1 - f) + ((b >> 8) & 0xff) * f);
            int bl = (int) ((a & 0xff) * (1 - f) + (b & 0xff) * f);
            table[i] = (r << 16) | (g << 8) | bl;
        }
        return table;
    }
}
