package com.gartelor.commonlibrary.util;

import android.content.Context;

/**
 * 描述: 伪彩映射功能类
 */
public class ColorMappingUtil {
    // 加载so库
    static {
        // Loaded when the class is first used. Every native method below depends on this library,
        // and if it is missing, class initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("colormapping");
    }

    /**
     * 伪彩映射功能初始化函数 在使用伪彩功能前必须调用
     *
     * @param context context
     * @return true初始化成功 false初始化失败
     */
    public static boolean initColorMapping(Context context) {
        // The native result is returned unchanged. A false result does not throw, so callers must
        // check it before calling colorMapping.
        return nativeInit(context);
    }

    /**
     * <p>函数功能：伪彩处理函数</p>
     * <p>温度：颜色伪彩</p>
     *
     * @param type     ColorMapping类型
     * @param width    原图的宽度
     * @param yuv420In 原图的数据
     * @param rgbOut   处理完输出的数据
     * @return 0-成功
     */
    public static int colorMapping(PseudocolorType type, int width, byte[] yuv420In, byte[] rgbOut) {
        // The palette is sent to native code as its string code, for example YP0100 sends
        // "YP0100". A null type throws NullPointerException here, before the native call.
        return nativeColorMapping(type.getValue(), width, yuv420In, rgbOut);
    }

    /**
     * <p>函数功能：获取Dll版本号</p>
     * <p></p>
     * <p>返回值: 返回动态库版本号</p>
     *
     * @return 返回动态库版本号
     */
    public static String colorMappingDllVersion() {
        // The version string comes from the loaded native library, not from the app.
        return nativeColorMappingDllVersion();
    }

    // ------------------------------------独立的伪彩处理函数(lite)------------------------------------

    /**
     * <p>函数功能：初始化RGB伪彩映射表</p>
     *
     * @param colorBin 配置好伪彩白热黑热等的bin文件存放路径
     * @return 初始化结果
     */
    public static int initRgbTable(String colorBin) {
        // colorMappingRGB and colorMappingRGBA read the table loaded here. The int result is
        // passed back as is.
        return nativeInitRgbTable(colorBin);
    }

    /**
     * <p>函数功能：伪彩处理函数</p>
     * <p></p>
     * <b>注意事项：</b>
     * <p>1. 使用前需要先初始化RGB映射表，调用initRgbTable(String colorBin);</p>
     *
     * @param width    原图的宽度
     * @param yuv420In 原图的数据
     * @param rgbOut   处理完输出的数据
     * @return 0-成功
     */
    public static int colorMappingRGB(int width, byte[] yuv420In, byte[] rgbOut) {
        // Only width is passed and no array length is checked in Java, so the caller must size
        // yuv420In and rgbOut to match the frame.
        return nativeColorMappingRGB(width, yuv420In, rgbOut);
    }

    /**
     * <p>函数功能：伪彩处理函数</p>
     * <p></p>
     * <b>注意事项：</b>
     * <p>1. 使用前需要先初始化RGB映射表，调用initRgbTable(String colorBin);</p>
     *
     * @param width    原图的宽度
     * @param yuv420In 原图的数据
     * @param rgbaOut  处理完输出的数据
     * @return 0-成功
     */
    public static int colorMappingRGBA(int width, byte[] yuv420In, byte[] rgbaOut) {
        // This is the same as colorMappingRGB except for the output layout. rgbaOut needs one more
        // channel per pixel than rgbOut.
        return nativeColorMappingRGBA(width, yuv420In, rgbaOut);
    }

    /**
     * <p>函数功能：设置当前温度范围</p>
     * <p></p>
     * <b>注意事项：</b>
     * <p>1. 输入的温度是真实摄氏度，比如30度现在输入的是30</p>
     *
     * @param fTempMin 最低温度
     * @param fTempMax 最高温度
     * @return -1失败,0成功
     */
    public static int setTempRange(float fTempMin, float fTempMax) {
        // All of the WithTemp calls below depend on this range. Call it before them, and again
        // whenever the range changes.
        return nativeSetTempRange(fTempMin, fTempMax);
    }

    /**
     * <p>函数功能：伪彩处理按测温条处理灰度图像(线性模式)</p>
     * <p></p>
     * <b>注意事项：</b>
     * <p>1. 必须先初始化最高最低温 setTempRange(float fTempMin, float fTempMax)</p>
     *
     * @param width        原图的宽度
     * @param yuv420In     原图的数据
     * @param fTemperature 标定的温度数据
     * @param rgbOut       处理完输出的数据
     * @return -1失败, 0成功
     */
    public static int colorMappingRGBWithTempGray(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbOut) {
        // The temperature data is a short array, not float values. Its length is not checked
        // against the frame here.
        return nativeColorMappingRGBWithTempGray(width, yuv420In, fTemperature, rgbOut);
    }

    /**
     * <p>函数功能：伪彩处理按测温条处理灰度图像(线性模式)</p>
     * <p></p>
     * <b>注意事项：</b>
     * <p>1. 必须先初始化最高最低温 setTempRange(float fTempMin, float fTempMax)</p>
     *
     * @param width        原图的宽度
     * @param yuv420In     原图的数据
     * @param fTemperature 标定的温度数据
     * @param rgbaOut      处理完输出的数据
     * @return -1失败, 0成功
     */
    public static int colorMappingRGBAWithTempGray(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbaOut) {
        return nativeColorMappingRGBAWithTempGray(width, yuv420In, fTemperature, rgbaOut);
    }

    /**
     * <p>函数功能：仅仅提示超温钳位(线性模式)</p>
     * <p></p>
     * <b>注意事项：</b>
     * <p>1. 必须先初始化最高最低温 setTempRange(float fTempMin, float fTempMax)</p>
     *
     * @param width        原图的宽度
     * @param yuv420In     原图的数据
     * @param fTemperature 标定的温度数据
     * @param rgbOut       处理完输出的数据
     * @return -1失败, 0成功
     */
    public static int colorMappingRGBWithTempClamp(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbOut) {
        // The Clamp variants take the same inputs as the Gray variants and need the same
        // temperature range set first.
        return nativeColorMappingRGBWithTempClamp(width, yuv420In, fTemperature, rgbOut);
    }

    /**
     * <p>函数功能：仅仅提示超温钳位(线性模式)</p>
     * <p></p>
     * <b>注意事项：</b>
     * <p>1. 必须先初始化最高最低温 setTempRange(float fTempMin, float fTempMax)</p>
     *
     * @param width        原图的宽度
     * @param yuv420In     原图的数据
     * @param fTemperature 标定的温度数据
     * @param rgbaOut      处理完输出的数据
     * @return -1失败, 0成功
     */
    public static int colorMappingRGBAWithTempClamp(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbaOut) {
        return nativeColorMappingRGBAWithTempClamp(width, yuv420In, fTemperature, rgbaOut);
    }

    /**
     * <p>函数功能：伪彩处理按测温条处理灰度图像(曝光模式)</p>
     * <p></p>
     * <b>注意事项：</b>
     * <p>1. 必须先初始化最高最低温 setTempRange(float fTempMin, float fTempMax)</p>
     *
     * @param width        原图的宽度
     * @param yuv420In     原图的数据
     * @param fTemperature 标定的温度数据
     * @param rgbOut       处理完输出的数据
     * @return -1失败, 0成功
     */
    public static int colorMappingRGBWithTempStrtchGray(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbOut) {
        // The Strtch variants need setTempRange first, just like the linear ones.
        return nativeColorMappingRGBWithTempStrtchGray(width, yuv420In, fTemperature, rgbOut);
    }

    /**
     * <p>函数功能：伪彩处理按测温条处理灰度图像(曝光模式)</p>
     * <p></p>
     * <b>注意事项：</b>
     * <p>1. 必须先初始化最高最低温 setTempRange(float fTempMin, float fTempMax)</p>
     *
     * @param width        原图的宽度
     * @param yuv420In     原图的数据
     * @param fTemperature 标定的温度数据
     * @param rgbaOut      处理完输出的数据
     * @return -1失败, 0成功
     */
    public static int colorMappingRGBAWithTempStrtchGray(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbaOut) {
        return nativeColorMappingRGBAWithTempStrtchGray(width, yuv420In, fTemperature, rgbaOut);
    }

    /**
     * <p>函数功能：仅仅提示超温钳位(曝光模式)</p>
     * <p></p>
     * <b>注意事项：</b>
     * <p>1. 必须先初始化最高最低温 setTempRange(float fTempMin, float fTempMax)</p>
     *
     * @param width        原图的宽度
     * @param yuv420In     原图的数据
     * @param fTemperature 标定的温度数据
     * @param rgbOut       处理完输出的数据
     * @return -1失败, 0成功
     */
    public static int colorMappingRGBWithTempStrtchClamp(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbOut) {
        return nativeColorMappingRGBWithTempStrtchClamp(width, yuv420In, fTemperature, rgbOut);
    }

    /**
     * <p>函数功能：仅仅提示超温钳位(曝光模式)</p>
     * <p></p>
     * <b>注意事项：</b>
     * <p>1. 必须先初始化最高最低温 setTempRange(float fTempMin, float fTempMax)</p>
     *
     * @param width        原图的宽度
     * @param yuv420In     原图的数据
     * @param fTemperature 标定的温度数据
     * @param rgbaOut      处理完输出的数据
     * @return -1失败, 0成功
     */
    public static int colorMappingRGBAWithTempStrtchClamp(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbaOut) {
        return nativeColorMappingRGBAWithTempStrtchClamp(width, yuv420In, fTemperature, rgbaOut);
    }

    /**
     * <p>函数功能：获取当前颜色表</p>
     * <p></p>
     *
     * @param buf 颜色表
     */
    public static void getColorMappingRGBATable(byte[] buf) {
        // The native int result is discarded. buf must already be large enough to hold the whole
        // table.
        nativeColorMappingGetRGBTable(buf);
    }
    // ------------------------------------独立的伪彩处理函数结束------------------------------------


    // -------------------------------安卓独立函数(standAlong)开始------------------------------

    /**
     * <p>函数功能：伪彩处理函数  独立的函数</p>
     * <p></p>
     *
     * @param type     ColorMapping类型
     * @param width    原图的宽度
     * @param yuv420In 原图的数据
     * @param rgbOut   处理完输出的数据
     * @return 0-成功
     */
    public static int colorMappingStandAlone(PseudocolorType type, int width, byte[] yuv420In, byte[] rgbOut) {
        // The Java method is spelled StandAlone but the native one StandAlong. The native spelling
        // must stay, because it has to match the library symbol.
        return nativeColorMappingStandAlong(type.getValue(), width, yuv420In, rgbOut);
    }
    // -------------------------------安卓独立函数(standAlong)结束------------------------------


    native static boolean nativeInit(Context context);

    /**
     * Each native method binds to a library symbol by class, name and signature. Renaming one or
     * changing its parameter types causes UnsatisfiedLinkError when it is called.
     */
    static native int nativeColorMapping(String colorMappingType, int width, byte[] yuv420In, byte[] rgbOut);

    native static String nativeColorMappingDllVersion();

    native static int nativeInitRgbTable(String colorBin);

    native static int nativeColorMappingRGB(int width, byte[] yuv420In, byte[] rgbOut);

    native static int nativeColorMappingRGBA(int width, byte[] yuv420In, byte[] rgbaOut);

    native static int nativeColorMappingGetRGBTable(byte[] buf);

    native static int nativeSetTempRange(float fTempMin, float fTempMax);

    native static int nativeColorMappingRGBWithTempGray(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbOut);

    native static int nativeColorMappingRGBAWithTempGray(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbaOut);


    native static int nativeColorMappingRGBWithTempClamp(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbOut);

    native static int nativeColorMappingRGBAWithTempClamp(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbaOut);

    native static int nativeColorMappingRGBWithTempStrtchGray(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbOut);

    native static int nativeColorMappingRGBAWithTempStrtchGray(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbaOut);


    native static int nativeColorMappingRGBWithTempStrtchClamp(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbOut);

    native static int nativeColorMappingRGBAWithTempStrtchClamp(int width, byte[] yuv420In, short[] fTemperature, byte[] rgbaOut);

    /**
     * The palette is passed as a string code, the same way nativeColorMapping receives it.
     */
    native static int nativeColorMappingStandAlong(String colorMappingType, int width, byte[] yuv420In, byte[] rgbOut);
}
