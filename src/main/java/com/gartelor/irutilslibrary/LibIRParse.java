/*
 * Converts infrared image sample arrays between formats: 16-bit and 14-bit luminance, 8-bit gray,
 * RGB and BGR, YUV444, YUV422, ARGB, and NV12 to RGBA. Most public methods reject null arrays or a
 * non-positive len with -1 and otherwise hand the work to a native function from the advirparse
 * library. Several methods do the conversion in Java on little-endian byte pairs. Callers own
 * every array and must size outputs themselves, since no method allocates or compares array
 * lengths with len; in the Java loops a short array throws ArrayIndexOutOfBoundsException.
 */
package com.gartelor.irutilslibrary;

import com.gartelor.irutilslibrary.bean.LogLevel;

public class LibIRParse {
    static {
        // This runs once during class initialization; if the library cannot be loaded,
        // initialization fails and no method of the class can be used.
        System.loadLibrary("advirparse");
    }

    /**
     * These are the status codes the Java-side checks return. Native results are passed back as
     * they are, without being mapped to this enum.
     */
    public enum IrparseResult {
        IRPARSE_SUCCESS(0),
        IRPARSE_ERROR_PARAM(-1);

        private final int value;

        IrparseResult(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static native void irparse_log_register(int level);

    public static void irparseLogRegister(LogLevel level) {
        irparse_log_register(level.getLevel());
    }

    private static native String irparse_version();

    public static String getIRParseVersion() {
        return irparse_version();
    }

    private static native int y16_to_y14(char[] y16data, int len, char[] y14data);

    private static native int y14_to_y8(char[] y16data, int len, byte[] y8data);

    private static native int y14_to_rgb(char[] y16data, int len, byte[] rgbData);

    private static native int y14_to_yuv444(char[] y14data, int len, byte[] yuv444data);

    private static native int rgb_to_bgr(byte[] rgbData, int len, byte[] bgrData);

    private static native int yuv444_to_yuv422(byte[] yuv444data, int len, byte[] yuv422data);

    private static native int yuv422_to_rgb(byte[] yuv422data, int len, byte[] rgbData);

    private static native int yuv444_to_rgb(byte[] yuv444data, int len, byte[] rgbData);

    private static native int yuv422_add_y(byte[] yuv422Data, int len, int value, byte[] keepData);

    private static native int raw_data_cut(byte[] rawData, int len, int imgSize, byte[] yuv422Data, byte[] dpData);

    /**
     * @param yData 14比特的y数据
     * @return 8比特的y数据
     */
    public static byte convertNumY14ToY8(char yData) {
        // A char is never negative, so only the upper bound needs clamping; capping at 0x3FFF
        // (16383) keeps the scaled result at 255 or below.
        if (yData >= 0x3FFF) {
            yData = 0x3FFF;
        }
        // The scale from 0..16383 to 0..255 uses truncating integer division, e.g. 8192 gives
        // 255*8192/16383 = 127. The product peaks at 4,177,665, well inside int range.
        int y8 = 255 * yData / ((1 << 14) - 1);
        // Results above 127 become negative Java bytes, so callers wanting 0..255 must mask with
        // 0xFF.
        return (byte) y8;
    }


    /**
     * @param y16Data 16比特的y数据
     * @param len     数量的数据长度
     * @param y14Data 14比特的y数据
     * @return 状态码
     */
    public static int convertArrayY16ToY14(char[] y16Data, int len, char[] y14Data) {
        if (y16Data == null || y14Data == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        // Only null and len are checked here; whether both arrays really hold len elements is not
        // checked before the native call.
        return y16_to_y14(y16Data, len, y14Data);
    }

    /**
     * 14 位的yuv数组数据转换为8位yuv 数据结构
     * @param y14Data 14比特的y数据
     * @param len 元素数量的数据长度
     * @param y8Data 8比特的y数据
     * @return 状态码
     * */
    public static int convertNumY14ToY8(char[] y14Data, int len, byte[] y8Data) {
        // This overload takes arrays and matches convertArrayY14ToY8(char[], int, byte[]) exactly:
        // same checks, same native y14_to_y8.
        if (y14Data == null || y8Data == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return y14_to_y8(y14Data, len, y8Data);
    }

    /**
     * 14 位的yuv数组数据转换为8位yuv 数据结构
     * @param y14Data 14比特的y数据
     * @param len 元素数量的数据长度
     * @param y8Data 8比特的y数据
     * @return 状态码
     * */
    public static int convertArrayY14ToY8(byte[] y14Data, int len, byte[] y8Data) {
        // The literal -1 and 0 used here equal IRPARSE_ERROR_PARAM and IRPARSE_SUCCESS.
        if (y14Data == null || y8Data == null) {
            return -1;
        }
        if (len <= 0) {
            return -1;
        }
        // Each sample takes two bytes, low byte first, so y14Data needs at least 2*len bytes and
        // y8Data at least len.
        for (int i = 0; i < len; i++) {
            int lowByte = y14Data[i * 2] & 0xFF;
            int highByte = y14Data[i * 2 + 1] & 0xFF;
            // Joining the two bytes and shifting right by 6 keeps the top 8 of 14 bits, e.g. bytes
            // FF 3F (0x3FFF) give 255 and bytes 00 20 (0x2000) give 128.
            y8Data[i] = (byte) ((lowByte + (highByte << 8)) >> 6);
        }
        return 0;
    }


    /**
     * @param y14Data 14比特的y数据
     * @param len     数量的数据长度
     * @param y8Data  8比特的y数据
     * @return 状态码
     */
    public static int convertArrayY14ToY8(char[] y14Data, int len, byte[] y8Data) {
        // This is the char[] form: each element is already one 14-bit sample, so len counts
        // elements, not bytes.
        if (y14Data == null || y8Data == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return y14_to_y8(y14Data, len, y8Data);
    }

    /**
     * @param y14Data 14比特的y数据
     * @param len     数量的数据长度
     * @param rgbData rgb数据
     * @return 状态码
     */
    public static int convertArrayY14ToRGB(char[] y14Data, int len, byte[] rgbData) {
        // As in the other wrappers, nothing here checks how large rgbData is.
        if (rgbData == null || y14Data == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return y14_to_rgb(y14Data, len, rgbData);
    }


    /**
     * 14 位的yuv数组数据转换为32 位RGB色彩数据结构
     * @param y14Data 14比特的y数据
     * @param len 元素数量的数据长度
     * @param argbData 32 位RGB色彩数据
     * @return 状态码
     * */
    public static int convertArrayY14ToARGB(byte[] y14Data, int len, byte[] argbData) {
        if (argbData == null || y14Data == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        // Each sample yields four output bytes, so argbData needs 4*len bytes and y14Data 2*len.
        for (int i = 0; i < len; i++) {
            int lowByte = y14Data[i * 2] & 0xFF;
            int highByte = y14Data[i * 2 + 1] & 0xFF;
            // The same >> 6 reduction as in convertArrayY14ToY8(byte[], ...) is used, e.g. 0x2000
            // gives 128.
            byte y = (byte) ((lowByte + (highByte << 8)) >> 6);
            // The gray value fills the first three bytes of the group and 255 the fourth, so alpha
            // comes last in each pixel.
            argbData[i * 4] = y;
            argbData[i * 4 + 1] = y;
            argbData[i * 4 + 2] = y;
            argbData[i * 4 + 3] = (byte) 255; // 不透明
        }
        return IrparseResult.IRPARSE_SUCCESS.getValue();
    }


    /**
     * @param y14Data  14比特的y数据
     * @param len      数量的数据长度
     * @param yuvData yuv444数据
     * @return 状态码
     */
    public static int converyArrayY14ToYuv444(char[] y14Data, int len, byte[] yuvData) {
        // len and both arrays are checked; the output size is left to the caller.
        if (yuvData == null || y14Data == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return y14_to_yuv444(y14Data, len, yuvData);
    }

    /**
     * @param yuv444Data yuv444数据
     * @param len        数据长度
     * @param yuv422Data yuv422数据
     * @return 状态码
     */
    public static int convertArrayYuv444ToYuv422(byte[] yuv444Data, int len, byte[] yuv422Data) {
        // len is passed unchanged, so its unit (pixels or bytes) is whatever the native
        // yuv444_to_yuv422 expects.
        if (yuv444Data == null || yuv422Data == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return yuv444_to_yuv422(yuv444Data, len, yuv422Data);
    }

    /**
     * @param yuv422Data yuv422数据
     * @param len        数据长度
     * @param rgbData    rgb数据
     * @return 状态码
     */
    public static int convertArrayYuv422ToRGB(byte[] yuv422Data, int len, byte[] rgbData) {
        if (rgbData == null || yuv422Data == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return yuv422_to_rgb(yuv422Data, len, rgbData);
    }


    /**
     * @param yuv444Data yuv444数据
     * @param len        数据长度
     * @param rgbData    rgb数据
     * @return 状态码
     */
    public static int converyArrayYuv444ToRGB(byte[] yuv444Data, int len, byte[] rgbData) {
        if (rgbData == null || yuv444Data == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return yuv444_to_rgb(yuv444Data, len, rgbData);
    }


    /**
     * @param rgbData  rgb数据
     * @param len      数据长度
     * @param legbData bgr数据
     * @return 状态码
     */
    public static int convertArrayRGBToBGR(byte[] rgbData, int len, byte[] legbData) {
        if (rgbData == null || legbData == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return rgb_to_bgr(rgbData, len, legbData);
    }


    /**
     * @param yuv422Data yuv422数据
     * @param len        数据长度
     * @param yAddValue  y需要添加的y值
     * @param resultData 最终的yuv数据
     * @return 状态码
     */
    public static int addYToYuv422(byte[] yuv422Data, int len, int yAddValue, byte[] resultData) {
        // yAddValue itself is not checked: any int, negative included, reaches the native call.
        if (yuv422Data == null || resultData == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return yuv422_add_y(yuv422Data, len, yAddValue, resultData);
    }


    /**
     * @param rawData  raw数据 （yuv数据和dp数据）
     * @param len      图像长度
     * @param imgSize  yuv数据的 图像宽*高
     * @param yuv422   yuv422数据
     * @param analysis DP数据
     * @return 状态码
     */
    public static int cutRawData(byte[] rawData, int len, int imgSize, byte[] yuv422, byte[] analysis) {
        // Unlike the other wrappers, len and imgSize are not checked here, so zero or negative
        // values reach raw_data_cut.
        if (rawData == null || yuv422 == null || analysis == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return raw_data_cut(rawData, len, imgSize, yuv422, analysis);
    }


    /**
     * Builds YUV422 in Java with no native call. Every pixel gets two bytes, its 8-bit luminance
     * followed by a chroma byte, so yuv422Data needs 2*len bytes and y14Data 2*len.
     */
    public static int convertArrayY14ToYuv422(byte[] y14Data, int len, byte[] yuv422Data) {
        if (y14Data == null || yuv422Data == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        // 0x80 is the chroma midpoint 128, which gives zero color difference and so a neutral gray
        // image. As a Java byte it reads as -128, but its bit pattern is what gets stored.
        byte UV = (byte) (0x80);
        for (int i = 0; i < len; i++) {
            int lowByte = y14Data[i * 2] & 0xFF;
            int highByte = y14Data[i * 2 + 1] & 0xFF;
            // This is the same 14-to-8-bit reduction as the other byte-pair methods.
            byte y = (byte) ((lowByte + (highByte << 8)) >> 6);
            yuv422Data[i * 2] = y;
            yuv422Data[i * 2 + 1] = UV;
        }
        return IrparseResult.IRPARSE_SUCCESS.getValue();
    }

    public static int converyArrayYuv422ToARGB(byte[] yuv422Data, int len, byte[] rgbData) {
        if (rgbData == null || yuv422Data == null) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        // i walks input bytes in groups of four (Y0 U Y1 V), and j walks output bytes eight at a
        // time. Two pixels share one U and V, so rgbData needs 4*len bytes.
        int i = 0;
        int j = 0;
        while (i < len * 2) {
            short y0, u0, y1, v0;
            double R, G, B;

            y0 = (short) (yuv422Data[i] & 0xFF);
            y1 = (short) (yuv422Data[i + 2] & 0xFF);
            u0 = (short) (yuv422Data[i + 1] & 0xFF);
            v0 = (short) (yuv422Data[i + 3] & 0xFF);

            // These are floating-point YUV-to-RGB coefficients centred on 128, e.g. Y=100 with
            // U=V=128 gives R=G=B=100.
            R = y0 + 1.140 * (v0 - 128);
            G = y0 - 0.394 * (u0 - 128) - 0.581 * (v0 - 128);
            B = y0 + 2.032 * (u0 - 128);
            // Casting to short drops the fraction toward zero before clamping, e.g. -3.7 becomes
            // -3 and then 0.
            short r0 = (short) R;
            short g0 = (short) G;
            short b0 = (short) B;
            R = y1 + 1.140 * (v0 - 128);
            G = y1 - 0.394 * (u0 - 128) - 0.581 * (v0 - 128);
            B = y1 + 2.032 * (u0 - 128);
            short r1 = (short) R;
            short g1 = (short) G;
            short b1 = (short) B;
            // Each channel is clamped to 0..255 so the byte casts below cannot wrap, e.g. Y=250
            // with V=200 gives R=250+1.14*72=332.08, stored as 255.
            if (r0 > 255)
                r0 = 255;
            else if (r0 <= 0)
                r0 = 0;
            if (g0 > 255)
                g0 = 255;
            else if (g0 <= 0)
                g0 = 0;
            if (b0 > 255)
                b0 = 255;
            else if (b0 <= 0)
                b0 = 0;
            if (r1 > 255)
                r1 = 255;
            else if (r1 <= 0)
                r1 = 0;
            if (g1 > 255)
                g1 = 255;
            else if (g1 <= 0)
                g1 = 0;
            if (b1 > 255)
                b1 = 255;
            else if (b1 <= 0)
                b1 = 0;
            // Each pixel is written as R, G, B and then alpha 255, with alpha last.
            rgbData[j] = ((byte) r0);
            rgbData[j + 1] = ((byte) g0);
            rgbData[j + 2] = ((byte) b0);
            rgbData[j + 3] = (byte) (255);
            rgbData[j + 4] = (byte) r1;
            rgbData[j + 5] = (byte) g1;
            rgbData[j + 6] = (byte) b1;
            rgbData[j + 7] = (byte) (255);
            // Each step consumes two pixels: 4 input bytes and 8 output bytes.
            i += 4;
            j += 8;
        }
        return IrparseResult.IRPARSE_SUCCESS.getValue();
    }

    /**
     * 把nv12张数据转换为rgb
     * @param bytes nv12数据数组
     * @param width 数据宽
     * @param height 数据高
     * @param rgba rgba数据数组
     * */
    public static void NV12ToRGBA(byte[] bytes, int width, int height, byte[] rgba) {//NV12数据存储的巧妙，全部y，全部uv数据
        // The Y plane fills the first width*height bytes, followed by interleaved chroma with one
        // pair per 2x2 block. So bytes needs width*height*3/2 bytes and rgba needs 4*width*height.
        final int frameSize = width * height;
        int yp = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // uvp用于标记当前像素使用的是哪组uv值（每2x2个像素共用一组）
                int uvp = frameSize + (j / 2) * width + i - i % 2;
                // e.g. width 4, height 2: pixel (i=3, j=1) gets uvp = 8 + 0*4 + 3 - 1 = 10, the
                // same pair as pixel (2, 0).
                int y = (0xff & ((int) bytes[yp]));
                // The first chroma byte of each pair is read as U and the second as V.
                int u = (0xff & bytes[uvp]) - 128;
                int v = (0xff & bytes[uvp + 1]) - 128;
                // This is an integer fixed-point conversion using 351/256≈1.371, 179/256≈0.699,
                // 86/256≈0.336 and 443/256≈1.730. Since >> binds looser than + and *, g subtracts
                // the sum of both products shifted once.
                int r = (v * 351 >> 8) + y;
                int g = y - (v * 179 + u * 86 >> 8);
                int b = y + (u * 443 >> 8);
                // Clamping to 0..255 keeps the byte casts below from wrapping.
                r = (r > 255) ? 255 : ((r < 0) ? 0 : r);
                g = (g > 255) ? 255 : ((g < 0) ? 0 : g);
                b = (b > 255) ? 255 : ((b < 0) ? 0 : b);
                // alpha通道不写入
                int rgbIndex = yp * 4;
                // Callers wanting opaque output must fill the fourth byte of each group, for
                // example with 0xFF, themselves.
                rgba[rgbIndex] = (byte) r;
                rgba[rgbIndex + 1] = (byte) g;
                rgba[rgbIndex + 2] = (byte) b;
                // yp counts pixels in row-major order, so it indexes the Y plane directly and,
                // times 4, the output.
                yp++;
            }
        }
    }


}
