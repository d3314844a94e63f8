/*
 * Gathers small app-wide helpers: hex and text conversion of byte arrays, package version and
 * label lookup, a bitrate estimate, and an Activity liveness check that LoadingHelper uses before
 * dismissing a dialog. It also wraps routines in the common_utils native library. The static block
 * loads that library when the class is first initialized, so the native methods resolve only after
 * it succeeds. init needs a valid Context, or the native side fails to initialize.
 */
package com.gartelor.commonlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Locale;

/**
 * 描述: 公共功能类
 */
public class CommonUtils {
    /**
     * Bits-per-pixel factor used by calcBitRate; changing it scales every estimated bitrate
     * proportionally.
     */
    private static final float BPP = 0.3f;

    // 加载so库
    static {
        // If the library cannot be loaded, class initialization fails with UnsatisfiedLinkError
        // and no method of this class can be used.
        System.loadLibrary("common_utils");
    }

    /**
     * 二进制转十六进制字符串
     *
     * @param b byte
     * @return 十六进制字符串
     */
    public static String byteToArray(byte[] b) {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // OR-ing 0x100 forces three hex digits, so substring(1, 3) yields exactly two digits
            // and keeps the leading zero: 0x0A becomes 0x10A, then "10a", then "0A". The result is
            // uppercase with no separators, and an empty array gives an empty string.
            result += Integer.toHexString((b[i] & 0xFF) | 0x100).toUpperCase().substring(1, 3);
        }
        return result;
    }

    /**
     * char类型数组转换为String类型
     *
     * @param bytes byte[]
     * @return String
     */
    public static String byteToString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte aByte : bytes) {
            if (aByte != 0x00) {
                builder.append((char) aByte);
            } else {
                break;
            }
        }
        return builder.toString();
    }

    /**
     * 获取版本名称
     *
     * @param context context
     * @return 版本名称
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        PackageManager manager = context.getPackageManager();
        try {
            // Flag 0 asks for no extra package data. If the lookup fails, the method returns null,
            // so callers must handle a null name.
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取版本号
     *
     * @param context context
     * @return 版本号
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            // If the lookup fails, the result stays at its initial 0.
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取App的名称
     *
     * @param context context
     * @return App的名称
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // The label resource id is resolved through the app's own resources. Any failure,
            // including a missing label resource, yields an empty string instead of an exception.
            int lableRid = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(lableRid);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 计算码率
     *
     * @param width     宽
     * @param height    高
     * @param frameRate 帧率
     * @return 码率
     */
    public static int calcBitRate(int width, int height, int frameRate) {
        //计算码率
        final int bitRate = (int) (width * BPP * height * frameRate);
        // The bitrate is width × height × frameRate × 0.3, truncated to int. For example,
        // 1920×1080 at 30 fps gives about 18,662,400, which the log divides by 1024 twice and
        // shows as 17.80 Mbps.
        Log.i("bitrate",
                String.format(Locale.US, "bitrate=%5.2f[Mbps]", bitRate / 1024f / 1024f));
        return bitRate;
    }

    /**
     * 判断Activity是否存在
     *
     * @param context Context
     * @return true: 存在, false: 不存在
     */
    public static boolean isActivityLiving(Context context) {
        // Only an Activity can count as living. Null, an Application or any other non-Activity
        // Context returns false, as does an Activity that is finishing or already destroyed.
        if (context == null) {
            return false;
        }
        try {
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return false;
                }
                return !((Activity) context).isDestroyed();
            }
        } catch (Exception ignored) {
            return false;
        }
        return false;
    }


    // ------------------------------------------------------------------

    /**
     * <p>函数功能：获取通用工具函数库版本号</p>
     * <p></p>
     *
     * @return 通用工具函数库版本号
     */
    public static String getCommonUtilsVersion() {
        return commonUtilsVersion();
    }

    /**
     * <p>函数功能：初始化通用工具库.</p>
     * <p></p>
     * <b>注意事项：</b>
     * <p>1. 输入的参数context必须合法有效，否则内部初始化失败</p>
     *
     * @param context 全局安卓上下文
     * @return 初始化结果 true初始化成功 false失败
     */
    public static boolean init(Context context) {
        return nativeInit(context);
    }

    /**
     * <p>函数功能：测试通用工具的异常捕获功能_Native版本</p>
     * <p></p>
     * 返回值：无
     */
    public static void testNativeThrowException() {
        nativeThrowExceptionTest();
    }

    /**
     * <p>函数功能：测试通用工具的异常捕获功能_Java版本</p>
     * <p></p>
     * 返回值：无
     */
    public static void testJavaThrowException() {
        javaThrowExceptionTest();
    }

    /**
     * <p>函数功能：获取数据包的验证码</p>
     * <p></p>
     *
     * @param data 发送或待接收的数据包内容
     * @return 十六进制格式的校验码
     */
    public static String getVerifyCode(byte[] data) {
        // A null array is rejected here before it reaches native code. The native checksum comes
        // back as a short and is formatted as uppercase hex with at least two digits.
        if (data == null) {
            throw new RuntimeException("Parameter input_data can not be null.");
        } else {
            return String.format("%02X", nativeGetVerifyCode(data, data.length));
        }
    }

    public static byte[] intsToBytes(int[] arr) {
        // Packs each int big-endian into four bytes, so the output is four times the input length:
        // 0x01020304 becomes 01 02 03 04.
        byte[] bb = new byte[arr.length * 4];
        for (int i = 0; i < arr.length; ++i) {
            bb[i * 4] = (byte) (arr[i] >> 24);
            bb[i * 4 + 1] = (byte) (arr[i] >> 16);
            bb[i * 4 + 2] = (byte) (arr[i] >> 8);
            bb[i * 4 + 3] = (byte) arr[i];
        }
        return bb;
    }
    // ------------------------------------------------------------------

    static native boolean nativeInit(Context context);

    static native void nativeThrowExceptionTest();

    static native void javaThrowExceptionTest();

    /**
     * Takes the buffer and its length separately; getVerifyCode passes the full array length.
     */
    static native short nativeGetVerifyCode(byte[] inputData, int pkgSize);

    static native void nativeOnPreviewFrame(int w, byte[] i420Data, int pxlFmt, int width, int height);

    static native void nativeOnAudioData(byte[] data, int len);

    native static String commonUtilsVersion();
}
