/*
 * Pairs thermal capture files on disk and turns single-byte grey or temperature data into ARGB
 * pixels through a palette table kept in the static paletteBytes. The static initializer fills
 * that table once from an encrypted asset, and every colour method indexes it directly, so they
 * all depend on that load having succeeded. Grey levels come straight from Y data, from the Y
 * bytes of packed YUYV or UYVY frames, or after re-windowing by a [max, min] ratio pair. Isotherm
 * variants colour values inside a band with the chosen palette and all others with palette 0. The
 * temperature helpers find extremes, map temperatures to 0–255 levels, turn temperature bounds
 * into ratios or levels, and recompute per-pixel temperatures when one measurement parameter
 * changes.
 */
package com.ir.inf.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.ir.inf.InfData;
import com.ir.inf.old.Constants;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

public class InfUtil {

    /**
     * Concatenated palettes of 1024 bytes each: 256 entries of four bytes, read at offsets 0, 1
     * and 2 as blue, green and red, so palette p starts at byte p * 1024.
     */
    public static byte[] paletteBytes;

    static {
        // Runs when the class is first loaded, so the palette is ready, or left null, before any
        // conversion method can be called.
        initPaletteBytes(0);
    }

    /**
     * 判断获取到的inf是否是成对的文件
     *
     * @param infFile 要检查的File
     * @return File[]{ dcFile,  irFile}
     */
    public static File[] getInfFiles(File infFile) {
        if (infFile == null || !infFile.exists())
            return new File[]{null, null};
        File[] res = {null, null};
        String infPath = infFile.getAbsolutePath();
        // Example: /a/x-DC.jpg gives the partner path /a/x-IR.jpg; a partner that does not exist
        // leaves its slot null, and a name with neither suffix returns {null, null}.
        if (infPath.endsWith("-DC.jpg")) {
            res[0] = infFile;
            // String.replace swaps every occurrence in the absolute path, not only the trailing
            // suffix.
            String irPath = infPath.replace("-DC.jpg", "-IR.jpg");
            File irFile = new File(irPath);
            if (irFile.exists())
                res[1] = irFile;
        } else if (infPath.endsWith("-IR.jpg")) {
            res[1] = infFile;
            String dcPath = infPath.replace("-IR.jpg", "-DC.jpg");
            File dcFile = new File(dcPath);
            if (dcFile.exists())
                res[0] = dcFile;
        }
        return res;
    }

    /**
     * 判断获取到的irg是否是成对的文件
     *
     * @param irGFile 要检查的File
     * @return File[]{
     * irgFile,
     * jpgFile
     * }
     */
    public static File[] getIRGFiles(File irGFile) {
        if (irGFile == null || !irGFile.exists())
            return new File[]{null, null};
        File[] res = {null, null};
        String irgPath = irGFile.getAbsolutePath();
        // Same pairing as getInfFiles, using the .irg and .jpg extensions: slot 0 holds the .irg
        // file and slot 1 the .jpg file.
        if (irgPath.endsWith(".irg")) {
            res[0] = irGFile;
            String jpgPath = irgPath.replace(".irg", ".jpg");
            File jpgFile = new File(jpgPath);
            if (jpgFile.exists())
                res[1] = jpgFile;
        } else if (irgPath.endsWith(".jpg")) {
            res[1] = irGFile;
            // Example: /a/photo.jpg is paired with /a/photo.irg if that file exists.
            String irgPath_ = irgPath.replace(".jpg", ".irg");
            File irgFile_ = new File(irgPath_);
            if (irgFile_.exists())
                res[0] = irgFile_;
        }
        return res;
    }

    /**
     * 判断获取到的inf是否是成对的文件
     *
     * @param infPath 要检查的File路径
     * @return File[]{ dcFile,  irFile}
     */
    public static File[] getInfFiles(String infPath) {
        // Null, empty and non-existent paths all give {null, null} rather than null, so callers
        // can index the result without a null check.
        if (infPath == null || infPath.length() == 0)
            return new File[]{null, null};
        File infFile = new File(infPath);
        if (!infFile.exists())
            return new File[]{null, null};
        return getInfFiles(infFile);
    }

    /**
     * 判断是否是成对的文件
     *
     * @param infFiles 要验证的文件（dc， ir）
     * @return true or false
     */
    public static boolean checkInfFileSimple(File[] infFiles) {
        // True only when the array has exactly two slots and both files are present on disk at the
        // time of the call.
        return infFiles != null && infFiles.length == 2 && infFiles[0] != null && infFiles[1] != null &&
                infFiles[0].exists() && infFiles[1].exists();
    }


    public static File[] getPairFile(String filePath) {
        // Unlike getInfFiles, an empty path or a missing file returns null here instead of a
        // two-slot array.
        if (TextUtils.isEmpty(filePath))
            return null;

        File selectFile = new File(filePath);

        if (!selectFile.exists())
            return null;

        // Only the -IR.jpg and -DC.jpg suffixes select the DC/IR pairing; a plain .jpg is not
        // looked up as part of an .irg pair from this entry point.
        if (filePath.endsWith("-IR.jpg") || filePath.endsWith("-DC.jpg")) {
            return getInfFiles(selectFile);
        }
        if (filePath.endsWith(".irg")) {
            return getIRGFiles(selectFile);
        }
        // Any other existing file is returned alone in a one-element array, so the result length
        // tells callers whether a pair was looked up.
        return new File[]{selectFile};
    }


    /***
     *
     *  从yuyv格式中获取Y
     * @param yuyv yuyv格式的二进制数据
     * @return y  y格式的二进制数据
     */
    public static byte[] getYFromYUYV(byte[] yuyv) {
        // Each two-byte group holds one Y sample, so the output has half the input length; an odd
        // trailing byte is dropped.
        byte[] y = new byte[yuyv.length / 2];
        for (int i = 0; i < y.length; i++) {
            // YUYV stores Y at even offsets: bytes Y0 U Y1 V yield {Y0, Y1}.
            y[i] = yuyv[2 * i];
        }
        return y;
    }

    /***
     *
     *  从UYVY格式中获取Y
     * @param uyvy UYVY格式的二进制数据
     * @return y  y格式的二进制数据
     */
    public static byte[] getYFromUYVY(byte[] uyvy) {
        byte[] y = new byte[uyvy.length / 2];
        for (int i = 0; i < y.length; i++) {
            // UYVY stores Y at odd offsets: bytes U Y0 V Y1 yield {Y0, Y1}.
            y[i] = uyvy[(2 * i) + 1];
        }
        return y;
    }


    /**
     * 获取对应ARGB数组
     *
     * @param width        方向一像素长度
     * @param height       方向一像素长度
     * @param bytes        原始数据
     * @param paletteIndex 调色板序号
     * @return int[]
     */
    public static int[] getPalettePixel(int width, int height, byte[] bytes, int paletteIndex) {
        // bytes must hold at least width * height grey values in row-major order, and paletteIndex
        // selects the 1024-byte block in paletteBytes.
        int[] pixelsGrey_ = new int[width * height];

        int index = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                index = i * width + j;
                int grey = 0xff & (bytes[index]);
                // Each grey value picks a four-byte entry. Subtracting 0x1000000 from red << 16
                // wraps to 0xFF000000 plus red, so alpha is opaque: red 0x12 gives 0xFF120000,
                // then green and blue are ORed in.
                int pos = 4 * grey;
                // 减去0x1000000使alpha为0xff
                pixelsGrey_[index] = ((0xff & paletteBytes[pos + 2 + paletteIndex * 1024]) << 16) - 0x1000000
                        | ((0xff & paletteBytes[pos + 1 + paletteIndex * 1024]) << 8)
                        | (0xff & paletteBytes[pos + paletteIndex * 1024]);
            }
        }

        return pixelsGrey_;
    }


    /**
     * 获取对应ARGB数组
     *
     * @param width        方向一像素长度
     * @param height       方向一像素长度
     * @param bytes        原始数据
     * @param paletteIndex 调色板序号
     * @param temps        [iso0,iso1] 对应Y值(软伪色板)或者灰度值(硬伪色)
     * @return int[]
     */
    public static int[] getPalettePixel(int width, int height, byte[] bytes, int paletteIndex, int[] temps) {
        // Unlike the overload above, pixels outside the isotherm band take their colour from
        // palette 0, not from paletteIndex.
        int[] pixelsGrey_ = new int[width * height];
        int index = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                index = i * width + j;
                int grey = 0xff & bytes[index];
                int pos = 4 * grey;
                // Both bounds are exclusive: with temps = {200, 100}, grey 150 uses the chosen
                // palette, while 100 and 200 fall back to palette 0.
                if (grey < temps[0] && grey > temps[1]) {
                    //等温区颜色处理
                    pixelsGrey_[index] = ((0xff & paletteBytes[pos + 2 + paletteIndex * 1024]) << 16) - 0x1000000
                            | ((0xff & paletteBytes[pos + 1 + paletteIndex * 1024]) << 8)
                            | (0xff & paletteBytes[pos + paletteIndex * 1024]);
                } else {
                    //其他区域颜色处理
                    pixelsGrey_[index] = ((0xff & paletteBytes[pos + 2]) << 16) - 0x1000000
                            | ((0xff & paletteBytes[pos + 1]) << 8)
                            | (0xff & paletteBytes[pos]);
                }
            }
        }

        return pixelsGrey_;
    }

    /**
     * 将UYVY转换成对应ARGB数组
     *
     * @param width        方向一像素长度
     * @param height       方向一像素长度
     * @param bytes        原始数据
     * @param paletteIndex 伪色板索引
     * @param pixelsGrey_  需要赋值的数组
     */
    public static void UYVYToArgb(int width, int height, byte[] bytes, int paletteIndex, int[] pixelsGrey_) {
        // Fills the caller's array in place, which must hold width * height entries; bytes holds
        // two bytes per pixel.
        int index = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                index = i * width + j;
                // In UYVY the Y of pixel n sits at byte 2n + 1.
                int grey = 0xff & (bytes[2 * index + 1]);
                int pos = 4 * grey;
                pixelsGrey_[index] = ((0xff & (paletteBytes[pos + 2 + paletteIndex * 1024])) << 16) - 0x1000000
                        | ((0xff & (paletteBytes[pos + 1 + paletteIndex * 1024])) << 8)
                        | (0xff & (paletteBytes[pos + paletteIndex * 1024]));
            }
        }
    }

    /**
     * 将UYVY转换成对应ARGB数组
     * @param width   方向一像素长度
     * @param height  方向一像素长度
     * @param bytes   原始数据
     * @param paletteIndex 伪色板索引
     * @param temps  [maxTemp,minTemp] 设置的测温
     * @param pixelsGrey_  需要赋值的数组
     */
    public static void UYVYToArgb(int width, int height, byte[] bytes, int paletteIndex, float[] temps, int[] pixelsGrey_) {
        int index = 0;
        // Writes into pixelsGrey_ in place; temps holds fractions of the 0–255 scale, the same
        // shape as the result of getTempRatio.
        int maxY = 255;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                index = i * width + j;
                float ir = (0xff & (bytes[2 * index + 1]));
                // Stretches the grey window [255 * temps[1], 255 * temps[0]] to 0–255: with temps
                // {0.8, 0.2}, grey 51 maps to 0, 204 to 255 and 128 to about 128.
                int y = (int) ((ir - maxY * temps[1]) / (temps[0] - temps[1]));
                // Grey values outside the window are clamped to 0 or 255, so the palette index
                // stays within one palette.
                if (y > 255)
                    y = 255;
                if (y < 0)
                    y = 0;
                int grey = 0xff & y;
                int pos = 4 * grey;

                pixelsGrey_[index] = ((0xff & (paletteBytes[pos + 2 + paletteIndex * 1024])) << 16) - 0x1000000
                        | ((0xff & (paletteBytes[pos + 1 + paletteIndex * 1024])) << 8)
                        | (0xff & (paletteBytes[pos + paletteIndex * 1024]));
            }
        }
    }

    /**
     * 将UYVY转换成对应ARGB数组
     *
     * @param width        方向一像素长度
     * @param height       方向一像素长度
     * @param bytes        原始数据
     * @param paletteIndex 伪色板索引
     * @param temps        [maxTemp,minTemp] 设置的测温
     * @param iso          [iso0,iso1] 对应Y值(软伪色板)或者灰度值(硬伪色)
     * @param pixelsGrey_  需要赋值的数组
     */
    public static void UYVYToArgb(int width, int height, byte[] bytes, int paletteIndex, float[] temps, int[] iso, int[] pixelsGrey_) {
        int index = 0;
        int maxY = 255;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                index = i * width + j;
                float ir = (0xff & (bytes[2 * index + 1]));
                // The same ratio window as the overload above is applied first, and the isotherm
                // test then uses the re-windowed level rather than the raw grey.
                int y = (int) ((ir - maxY * temps[1]) / (temps[0] - temps[1]));
                if (y > 255)
                    y = 255;
                if (y < 0)
                    y = 0;
                int grey = 0xff & y;
                int pos = 4 * grey;
                // iso bounds are levels on the re-windowed 0–255 scale, exclusive at both ends;
                // anything outside them is drawn with palette 0.
                if (y < iso[0] && y > iso[1]) {
                    //等温区颜色处理
                    pixelsGrey_[index] = ((0xff & (paletteBytes[pos + 2 + paletteIndex * 1024])) << 16) - 0x1000000
                            | ((0xff & (paletteBytes[pos + 1 + paletteIndex * 1024])) << 8)
                            | (0xff & (paletteBytes[pos + paletteIndex * 1024]));
                } else {
                    //其他区域颜色处理
                    pixelsGrey_[index] = ((0xff & (paletteBytes[pos + 2])) << 16) - 0x1000000
                            | ((0xff & (paletteBytes[pos + 1])) << 8)
                            | (0xff & (paletteBytes[pos]));
                }
            }
        }
    }



    /**
     * 将YUYV转换成对应ARGB数组
     *
     * @param width        方向一像素长度
     * @param height       方向一像素长度
     * @param bytes        原始数据
     * @param paletteIndex 伪色板索引
     * @param pixelsGrey_  需要赋值的数组
     */
    public static void YUYVToArgb(int width, int height, byte[] bytes, int paletteIndex, int[] pixelsGrey_) {
        int index = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                index = i * width + j;
                // In YUYV the Y of pixel n sits at byte 2n; everything else matches the UYVY
                // version.
                int grey = 0xff & (bytes[2 * index]);
                int pos = 4 * grey;
                pixelsGrey_[index] = ((0xff & (paletteBytes[pos + 2 + paletteIndex * 1024])) << 16) - 0x1000000
                        | ((0xff & (paletteBytes[pos + 1 + paletteIndex * 1024])) << 8)
                        | (0xff & (paletteBytes[pos + paletteIndex * 1024]));
            }
        }
    }


    /**
     * 将YUYV转换成对应ARGB数组
     *
     * @param width        方向一像素长度
     * @param height       方向一像素长度
     * @param bytes        原始数据
     * @param paletteIndex 伪色板索引
     * @param temps        [maxTemp,minTemp] 设置的测温
     * @param pixelsGrey_  需要赋值的数组
     */
    public static void YUYVToArgb(int width, int height, byte[] bytes, int paletteIndex, float[] temps, int[] pixelsGrey_) {
        int index = 0;
        int maxY = 255;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                index = i * width + j;
                float ir = (0xff & (bytes[2 * index]));
                // Same ratio window as the UYVY overload, read from the even bytes: temps {0.8,
                // 0.2} maps grey 51 to 0 and 204 to 255.
                int y = (int) ((ir - maxY * temps[1]) / (temps[0] - temps[1]));
                if (y > 255)
                    y = 255;
                if (y < 0)
                    y = 0;
                int grey = 0xff & y;
                int pos = 4 * grey;

                pixelsGrey_[index] = ((0xff & (paletteBytes[pos + 2 + paletteIndex * 1024])) << 16) - 0x1000000
                        | ((0xff & (paletteBytes[pos + 1 + paletteIndex * 1024])) << 8)
                        | (0xff & (paletteBytes[pos + paletteIndex * 1024]));
            }
        }
    }

    /**
     * 将YUYV转换成对应ARGB数组
     *
     * @param width        方向一像素长度
     * @param height       方向一像素长度
     * @param bytes        原始数据
     * @param paletteIndex 伪色板索引
     * @param temps        [maxTemp,minTemp] 设置的测温
     * @param iso          [iso0,iso1] 对应Y值(软伪色板)或者灰度值(硬伪色)
     * @param pixelsGrey_  需要赋值的数组
     */
    public static void YUYVToArgb(int width, int height, byte[] bytes, int paletteIndex, float[] temps, int[] iso, int[] pixelsGrey_) {
        int index = 0;
        int maxY = 255;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                index = i * width + j;
                float ir = (0xff & (bytes[2 * index]));
                int y = (int) ((ir - maxY * temps[1]) / (temps[0] - temps[1]));
                if (y > 255)
                    y = 255;
                if (y < 0)
                    y = 0;
                int grey = 0xff & y;
                int pos = 4 * grey;
                // The isotherm test compares the re-windowed level, clamped to 0–255, with iso;
                // in-band pixels use paletteIndex and all others use palette 0.
                if (y < iso[0] && y > iso[1]) {
                    //等温区颜色处理
                    pixelsGrey_[index] = ((0xff & (paletteBytes[pos + 2 + paletteIndex * 1024])) << 16) - 0x1000000
                            | ((0xff & (paletteBytes[pos + 1 + paletteIndex * 1024])) << 8)
                            | (0xff & (paletteBytes[pos + paletteIndex * 1024]));
                } else {
                    //其他区域颜色处理
                    pixelsGrey_[index] = ((0xff & (paletteBytes[pos + 2])) << 16) - 0x1000000
                            | ((0xff & (paletteBytes[pos + 1])) << 8)
                            | (0xff & (paletteBytes[pos]));
                }
            }
        }
    }



    /**
     * 将yData转换成对应ARGB数组
     *
     * @param width        方向一像素长度
     * @param height       方向一像素长度
     * @param bytes        原始数据
     * @param paletteIndex 伪色板索引
     * @param pixelsGrey_  需要赋值的数组
     */
    public static void YToArgb(int width, int height, byte[] bytes, int paletteIndex, int[] pixelsGrey_) {
        int index = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                index = i * width + j;
                // Plain Y data has one byte per pixel, so the grey value sits at index, with no
                // stride of 2.
                int grey = 0xff & (bytes[index]);
                int pos = 4 * grey;
                pixelsGrey_[index] = ((0xff & (paletteBytes[pos + 2 + paletteIndex * 1024])) << 16) - 0x1000000
                        | ((0xff & (paletteBytes[pos + 1 + paletteIndex * 1024])) << 8)
                        | (0xff & (paletteBytes[pos + paletteIndex * 1024]));
            }
        }
    }


    /**
     * 将yData转换成对应ARGB数组
     *
     * @param width        方向一像素长度
     * @param height       方向一像素长度
     * @param bytes        原始数据
     * @param paletteIndex 伪色板索引
     * @param temps        [maxTemp,minTemp] 设置的测温
     * @param pixelsGrey_  需要赋值的数组
     */
    public static void YToArgb(int width, int height, byte[] bytes, int paletteIndex, float[] temps, int[] pixelsGrey_) {
        int index = 0;
        int maxY = 255;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                index = i * width + j;
                float ir = (0xff & (bytes[index]));
                // Same window stretch as the YUYV and UYVY overloads, applied to
                // one-byte-per-pixel Y data.
                int y = (int) ((ir - maxY * temps[1]) / (temps[0] - temps[1]));
                if (y > 255)
                    y = 255;
                if (y < 0)
                    y = 0;
                int grey = 0xff & y;
                int pos = 4 * grey;

                pixelsGrey_[index] = ((0xff & (paletteBytes[pos + 2 + paletteIndex * 1024])) << 16) - 0x1000000
                        | ((0xff & (paletteBytes[pos + 1 + paletteIndex * 1024])) << 8)
                        | (0xff & (paletteBytes[pos + paletteIndex * 1024]));
            }
        }
    }


    /**
     * 将yData转换成对应ARGB数组
     *
     * @param width        方向一像素长度
     * @param height       方向一像素长度
     * @param bytes        原始数据
     * @param paletteIndex 伪色板索引
     * @param temps        [maxTemp,minTemp] 设置的测温
     * @param iso          [iso0,iso1] 对应Y值(软伪色板)或者灰度值(硬伪色)
     * @param pixelsGrey_  需要赋值的数组
     */
    public static void YToArgb(int width, int height, byte[] bytes, int paletteIndex, float[] temps, int[] iso, int[] pixelsGrey_) {
        int index = 0;
        int maxY = 255;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                index = i * width + j;
                float ir = (0xff & (bytes[index]));
                int y = (int) ((ir - maxY * temps[1]) / (temps[0] - temps[1]));
                if (y > 255)
                    y = 255;
                if (y < 0)
                    y = 0;
                int grey = 0xff & y;
                int pos = 4 * grey;
                // Strict bounds again: a level equal to iso[0] or iso[1] is drawn with palette 0.
                if (y < iso[0] && y > iso[1]) {
                    //等温区颜色处理
                    pixelsGrey_[index] = ((0xff & (paletteBytes[pos + 2 + paletteIndex * 1024])) << 16) - 0x1000000
                            | ((0xff & (paletteBytes[pos + 1 + paletteIndex * 1024])) << 8)
                            | (0xff & (paletteBytes[pos + paletteIndex * 1024]));
                } else {
                    //其他区域颜色处理
                    pixelsGrey_[index] = ((0xff & (paletteBytes[pos + 2])) << 16) - 0x1000000
                            | ((0xff & (paletteBytes[pos + 1])) << 8)
                            | (0xff & (paletteBytes[pos]));
                }
            }
        }
    }


    /***
     *
     * @param w w
     * @param h h
     * @param data data
     * @return byte[]
     */
    public static byte[] tempsToY(int w, int h, float[] data) throws IllegalStateException {
        // The temperature array must match width * height exactly; a null, empty or mismatched
        // array throws instead of returning.
        if (data == null || data.length == 0 || w * h != data.length) {
            throw new IllegalStateException("传入的温度数据非法！");
        }
        byte[] y_ = new byte[data.length];
        float[] maxMinTemp_ = getMaxMinTemp(data, w, h);
        float maxTemp_ = maxMinTemp_[0];
        float minTemp_ = maxMinTemp_[1];
        float temRang_ = maxTemp_ - minTemp_;
        // A flat image, where max equals min, returns all zeros rather than dividing by a zero
        // range.
        if (temRang_ <= 0) {
            return y_;
        }
        for (int i = 0; i < data.length; i++) {
            // Linear map from min to 0 and max to 255: with min 20 and max 40, a value of 30 gives
            // 10 * 255 / 20 = 127.5, truncated to 127.
            int yValue = (int) ((data[i] - minTemp_) * 255 / temRang_);
            if (yValue > 255)
                yValue = 255;
            if (yValue < 0)
                yValue = 0;
            y_[i] = (byte) (yValue);
        }
        return y_;
    }


    /**
     * 逐个更新每个像素的温度
     * @param w         width宽
     * @param h         height高
     * @param yTemps    y的温度数组
     * @param newTemps  更改的温度数组
     * @param distanceParams   拟合结果
     * @param tau       大气透过率
     * @param distance  距离
     * @param emissivity 辐射率
     * @param refTemp   反射温度
     * @param airTemp   环境温度
     */
    public static void calculateParamsTemp(int w,int h, float[] yTemps, float[] newTemps, float[] distanceParams, float tau,float distance, float emissivity, float refTemp, float airTemp, float tau_, float distance_, float emissivity_, float refTemp_, float airTemp_) {
        // The defaults make the distance fit the identity, a = 1 and b = 0, whenever
        // distanceParams is absent or not exactly 8 long.
        float x1=0;
        float x2=0;
        float x3=1;

        float y1=0;
        float y2=0;
        float y3=0;
        // Indices 0, 1 and 3 give the quadratic for the scale a, and 4, 5 and 7 the quadratic for
        // the offset b, each divided by 10000; indices 2 and 6 are not read.
        if(distanceParams!=null&& distanceParams.length==8) {
            x1 = distanceParams[0] / 10000.0f;
            x2 = distanceParams[1] / 10000.0f;
            x3 = distanceParams[3] / 10000.0f;

            y1 = distanceParams[4] / 10000.0f;
            y2 = distanceParams[5] / 10000.0f;
            y3 = distanceParams[7] / 10000.0f;

            // A zero constant term would make the scale vanish at distance zero, so it is forced
            // back to 1.
            if(x3==0)
                x3=1;
        }

        // 拟合后对应的标准黑体的  a,b  公式为， TargetBlackBody = a * inputTemperature + b
        float a = x1 * distance * distance + x2 * distance + x3;
        // Both coefficients are quadratics in the original distance; k and k_ below are the same
        // quadratics evaluated at the new distance_.
        float b = y1 * distance * distance + y2 * distance + y3;

        // 摄氏度转开尔文
        refTemp_ = refTemp_+ 273.15f;
        // The unprimed values describe the conditions the stored temperatures were measured under,
        // and the primed ones the new conditions; all four are shifted to kelvin before squaring.
        refTemp = refTemp+ 273.15f;
        airTemp = airTemp+273.15f;
        airTemp_ = airTemp_+273.15f;

        // tau_ is used as a divisor below, so zero is replaced by 0.01.
        if(tau_ == 0)
            tau_=0.01f;

        //反算目标温度
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int index = j * w + i;

                //求该像素对应黑体的辐射
                float T = (yTemps[index] + 273.15f) * a + b;
                // Combines the target, reflected and air terms weighted by transmission and
                // emissivity, using squared kelvin values, to get the apparent signal under the
                // old parameters.
                double G_b = Math.sqrt(tau * emissivity * (T * T) + (1 - emissivity) * tau * (refTemp * refTemp) + (1 - tau) * (airTemp * airTemp));

                //去除环境的温度
                double G_b2 = (G_b * G_b / tau_ - (1.0 - emissivity_) * (refTemp_ * refTemp_) - (1.0 / tau_ - 1) * (airTemp_ * airTemp_)) / emissivity_;

                // The inverse model is solved against the new parameters; a result below a small
                // negative tolerance has no real square root, so the pixel is set to absolute
                // zero.
                if (G_b2 < -0.0001) {

                    newTemps[index] = -273.15f;

                } else {

                    //求该像素对应黑体的辐射
                    float x1_ = x1 * distance_ * distance_;
                    float x2_ = x2 * distance_;
                    float x3_ = x3;

                    float y1_ = y1 * distance_ * distance_;
                    float y2_ = y2 * distance_;
                    float y3_ = y3;

                    // Example: with identical old and new parameters and no distance fit, G_b2
                    // equals T squared, k is 1 and k_ is 0, so each pixel keeps its input
                    // temperature.
                    float k = x1_ + x2_ + x3_;
                    float k_ = y1_ + y2_ + y3_;
                    // The result is in Celsius, rounded to two decimals: 25.4567 is stored as
                    // 25.46.
                    newTemps[index] = Math.round((Math.sqrt(G_b2) / k - (double) (k_ / k) - 273.15f) * 100.0) / 100.0F;
                }
            }

        }
    }


    public static void calculateParamsTemp(InfData infData, InfData infData_, String type, float newValue) {
        // Only the left-side descriptor supplies the distance fit, and it is used for both the old
        // and the new conditions.
        float[] distanceParams = infData.descInfo != null &&infData.descInfo.distance_params!=null? infData.descInfo.distance_params.getDistancePram(): null;
        // Each known label replaces exactly one new-side parameter with newValue, while the others
        // come from infData_ and the old-side values from infData; results land in infData_.temp,
        // and an unknown label changes nothing.
        switch (type) {

            case "环境温度":
                calculateParamsTemp(infData.width, infData.height, infData.temp, infData_.temp, distanceParams, infData.atmPrem,
                        infData.distance, infData.emissity,infData.reflectTemp,
                        infData.atmTemp,  infData_.atmPrem,infData_.distance,  infData_.emissity,
                        infData_.reflectTemp,  newValue);
                break;
            case "反射温度":
                calculateParamsTemp(infData.width, infData.height, infData.temp, infData_.temp, distanceParams, infData.atmPrem,
                        infData.distance, infData.emissity,infData.reflectTemp,
                        infData.atmTemp,  infData_.atmPrem,infData_.distance,  infData_.emissity,
                        newValue,  infData_.atmTemp);
                break;
            case "大气透过率":
                calculateParamsTemp(infData.width, infData.height, infData.temp, infData_.temp, distanceParams, infData.atmPrem,
                        infData.distance, infData.emissity,infData.reflectTemp,
                        infData.atmTemp,  newValue,infData_.distance,  infData_.emissity,
                        infData_.reflectTemp,  infData_.atmTemp);
                break;
            case "距离":
                calculateParamsTemp(infData.width, infData.height, infData.temp, infData_.temp, distanceParams, infData.atmPrem,
                        infData.distance, infData.emissity,infData.reflectTemp,
                        infData.atmTemp,  infData_.atmPrem,newValue,  infData_.emissity,
                        infData_.reflectTemp,  infData_.atmTemp);
                break;
            case "辐射率":
                calculateParamsTemp(infData.width, infData.height, infData.temp, infData_.temp, distanceParams, infData.atmPrem,
                        infData.distance, infData.emissity,infData.reflectTemp,
                        infData.atmTemp,  infData_.atmPrem,infData_.distance,  newValue,
                        infData_.reflectTemp,  infData_.atmTemp);
                break;
            default:
                break;
        }
    }

    /**
     * 按温度范围重新映射右侧InfData的IRData
     * @param infData  左侧InfData
     * @param infData_ 右侧InfData
     * @param tempMax 左侧的
     * @param tempMin 左侧的
     */
    public static void wkt(InfData infData, InfData infData_, float tempMax, float tempMin) {
        // Takes the temperature extremes from the right side's temp array, but the grey source is
        // the left side's irData; the result overwrites infData_.irData.
        wkt(infData_.temp, infData.irData, infData.width, infData.height, tempMax, tempMin, infData_.irData);
    }

    /**
     * 重新计算Y，tempMin >= tempMax 时不处理
     *
     * @param yTemps  原始红外温度
     * @param yDat    原始Y
     * @param width   width
     * @param height  height
     * @param tempMax 左侧的
     * @param tempMin 左侧的
     * @param irData  需要更改的Y
     */
    public static void wkt(float[] yTemps, byte[] yDat, int width, int height, float tempMax, float tempMin, byte[] irData) {
        // An empty or inverted window returns with irData left unchanged.
        if(tempMin >= tempMax)
            return;
        // The full temperature range of yTemps fixes where tempMax and tempMin fall on the
        // existing 0–255 scale.
        float[] maxMinTemp_ = getMaxMinTemp(yTemps, width, height);
        float maxTemp_ = maxMinTemp_[0];
        float minTemp_ = maxMinTemp_[1];

        // Example: a full range of 20 to 40 with a window of 25 to 35 gives y20t = 191.25 and
        // y20t_ = 63.75.
        float y20t = ((tempMax - minTemp_) * 255) / (maxTemp_ - minTemp_);
        float y20t_ = ((tempMin - minTemp_) * 255) / (maxTemp_ - minTemp_);

        // Continuing the example, the window spans 127.5 grey levels, so grey 127 maps to (127 −
        // 63.75) * 255 / 127.5 = 126.5, truncated to 126, and grey 63 clamps to 0.
        float Y20T = (y20t - y20t_);

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = i * width + j;
                int grey = 0xff & (yDat[index]);

                // y = (grey - y20t_) * 255 / (y20t - y20t_)
                int y = (int) ((grey - y20t_) * 255 / (Y20T));
                if (y > 255)
                    y = 255;
                if (y < 0)
                    y = 0;
                irData[index] = (byte) y;
            }
        }
    }


    /***
     * 重新映射Y，newTemp[0] <= newTemp[1] 时不处理
     * @param yDat    原始Y
     * @param width   width
     * @param height  height
     * @param newTemp [max, min] 比例
     * @param irData  需要更改的Y
     */
    public static void wkt(byte[] yDat, int width, int height, float[] newTemp, byte[] irData) {
        // Requires max strictly above min, which also keeps the divisor below nonzero.
        if (newTemp[0] <= newTemp[1]) {
            return;
        }

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = i * width + j;
                int grey = 0xff & (yDat[index]);
                // Ratios select the window on the 0–255 scale: {0.75, 0.25} spans grey 63.75 to
                // 191.25, so grey 64 gives 0.5, truncated to 0, and grey 191 gives 254.
                int y = (int) ((grey - 255 * newTemp[1]) / (newTemp[0] - newTemp[1]));
                if (y > 255)
                    y = 255;
                if (y < 0)
                    y = 0;
                irData[index] = (byte) y;
            }
        }
    }


    /***
     *
     * @param newTemps      左侧的
     * @param isothermTemp  右侧的
     * @return 比例 float[]{ max, min}
     */
    public static float[] getTempRatio(float[] newTemps, float[] isothermTemp) {
        float[] tempRatio = new float[2];
        float maxTemps = newTemps[0];
        float minTemps = newTemps[1];
        float newTemp = maxTemps - minTemps;
        // Expresses each right-side bound as a fraction of the left-side range: newTemps {40, 20}
        // with isothermTemp {35, 25} gives {0.75, 0.25}; bounds outside the range give values
        // below 0 or above 1.
        tempRatio[0] = ((isothermTemp[0] - minTemps) / newTemp);
        tempRatio[1] = ((isothermTemp[1] - minTemps) / newTemp);
        // BigDecimal rounds to two decimals half-up before converting back, so 0.746 becomes 0.75.
        BigDecimal bigDecimal = BigDecimal.valueOf(tempRatio[0]);
        tempRatio[0] = bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
        bigDecimal = BigDecimal.valueOf(tempRatio[1]);
        tempRatio[1] = bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
        return tempRatio;
    }

    /***
     * 将右侧温度在左侧的新范围中换算出对应的ir值
     * @param newTemps      左侧的 float[]{ TmpMax, TmpMin}
     * @param isothermTemp  右侧的 float[]{ TmpMax, TmpMin}
     * @return  int[]
     */
    public static int[] isothermTempRange2Y(float[] newTemps, float[] isothermTemp) {
        int[] irs = new int[2];
        float maxTemps = newTemps[0];
        float minTemps = newTemps[1];
        float newTemp = maxTemps - minTemps;
        // Same mapping as getTempRatio but scaled to 255 and truncated toward zero: {40, 20} with
        // {35, 25} gives {191, 63}.
        irs[0] = (int) ((isothermTemp[0] - minTemps) * 255 / newTemp);
        irs[1] = (int) ((isothermTemp[1] - minTemps) * 255 / newTemp);
        return irs;
    }

    /***
     *  获取最大最小温度，用于计算
     * @param data      float的温度数组
     * @return  float[]{ TmpMax, TmpMin}
     */
    public static float[] getMaxMinTemp(float[] data, int width, int height) {
        // A null or mismatched array returns {0, 0}. An empty array with width * height of 0
        // passes this check and returns {-Float.MAX_VALUE, Float.MAX_VALUE}, since the loop never
        // runs.
        if (data == null || data.length != width * height) {
            return new float[2];
        }
        // Starting at the opposite extremes ensures the first element replaces both.
        float maxTemp_ = -Float.MAX_VALUE;
        float minTemp_ = Float.MAX_VALUE;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = i * width + j;
                if (maxTemp_ < data[index])
                    maxTemp_ = data[index];
                if (minTemp_ > data[index])
                    minTemp_ = data[index];
            }
        }
        // Order is {max, min}, matching what tempsToY and wkt read back.
        return new float[]{maxTemp_, minTemp_};
    }



    public static void initPaletteBytes(int version) {
        String fileName = "DJ_outPalette_V1.1.1";
        // Only a three-digit version builds the alternative name; it does not affect which asset
        // is loaded.
        if (String.valueOf(version).length() == 3) {
            // 通用调色板文件名，当前未使用
            String universalName = "universal_outPalette_V" +
                    String.valueOf(version).charAt(0) + "." +
                    String.valueOf(version).charAt(1) + "." +
                    String.valueOf(version).charAt(2);
        }
        // A missing asset yields an empty array.
        byte[] decryptBytes = getFileFromAssets(fileName);
        // The asset and its key are not in this tree (README): paletteBytes stays null.
        if (decryptBytes.length < 16) return;
        // The first 16 bytes of the asset serve as the CBC initialization vector, and the
        // remainder is the ciphertext.
        byte[] hexArr1byte = Arrays.copyOfRange(decryptBytes, 0, 16);

        // 从第16位到结束
        byte[] enA = Arrays.copyOfRange(decryptBytes, 16, decryptBytes.length);
        // Decrypts with AES in CBC mode and PKCS5 padding using the key from Constants.
        byte[] aesA = EncryptUtils.decryptAES(enA, Constants.Companion.getKeyBytes(), "AES/CBC/PKCS5Padding", hexArr1byte);

        // 去除多余冗余数据
        paletteBytes = Arrays.copyOfRange(aesA, aesA.length / 2, aesA.length);
    }

    /**
     * 获取assets目录下的文件
     */
    public static byte[] getFileFromAssets(String fileName) {
        try {
            // Depends on Utils.getApp() returning the application, so the blankj utilities must
            // already be initialised when the class loads.
            InputStream in = Utils.getApp().getAssets().open(fileName);
            // The buffer is sized from available() and filled with a single read call.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[]{};
        }
    }
}
