// Stand-in for the Infisense USB IR SDK (com.infisense.usbir, vendor, not served): its image
// "super-resolution", here a 2x enlargement (each pixel repeated 2 x 2) of an RGBA frame.
package com.infisense.usbir.utils;

public class OpencvTools {
    public static void supImage(byte[] src, int width, int height, byte[] dst) {
        int dw = width * 2;
        for (int y = 0; y < height * 2; y++) {
            for (int x = 0; x < dw; x++) {
                int s = ((y / 2) * width + (x / 2)) * 4;
                int d = (y * dw + x) * 4;
                if (d + 3 >= dst.length || s + 3 >= src.length) {
                    return;
                }
                System.arraycopy(src, s, dst, d, 4);
            }
        }
    }
}
