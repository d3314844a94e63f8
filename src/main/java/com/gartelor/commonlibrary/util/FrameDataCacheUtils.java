package com.gartelor.commonlibrary.util;

import android.content.Context;

/**
 * A native frame cache. initCache must succeed before frames are added or read, and releaseCache
 * frees the cache.
 */
public class FrameDataCacheUtils {
    // 加载so库
    static {
        System.loadLibrary("framecache");
    }


    /**
     * <p>函数功能：初始化缓存循环区。</p>
     * <p></p>
     *
     * @param context   上下文.
     * @param secOfLen  缓存长度
     * @param isLiveVideoCache 当前数据是否是直播
     * @return 是否初始化成功.
     */
    public static boolean initCache(Context context, int secOfLen, boolean isLiveVideoCache) {
        // Both 0 and 100 are accepted. Values outside that range throw before native code is
        // reached.
        if (secOfLen < 0 || secOfLen > 100) {
            throw new RuntimeException("The param cacheSize must be between 0 and 100.");
        }
        return nativeInitCache(context, secOfLen, isLiveVideoCache);
    }



    /**
     * <p>函数功能：缓存区的释放函数。</p>
     */
    public static int releaseCache() {
        return nativeReleaseCache();
    }

    /**
     * <p>函数功能：增加视频帧到缓存。</p>
     * <p></p>
     *
     * @param timestamp 数据帧对应的时间戳.
     * @param isKey     是否是关键帧.
     * @param frameData 数据帧的内容.
     * @param length    帧数据的长度.
     * @return 0成功,其他错误码.
     */
    public static int addFrameData(long timestamp, boolean isKey, byte[] frameData, int length) {
        return nativeAddFrameData(timestamp, isKey, frameData, length);
    }

    /**
     * <p>函数功能：获取第一帧的帧数据。</p>
     * <p>查找的起点为目标时间戳往前3000。</p>
     *
     * @param timestampIn  输入帧的时间戳目标.
     * @param timestampOut 帧对应的时间戳.
     * @param frameData    帧的内容.
     * @param length       帧的长度.
     * @return 0成功,1空,其他错误码.
     */
    public static int getFirstFrameData(long timestampIn, long[] timestampOut, byte[] frameData, int[] length) {
        // The search start is moved 3000 earlier than the target. For example a target of 10000
        // starts the search at 7000.
        return nativeGetFirstFrameData(timestampIn - 3000, timestampOut, frameData, length);
    }

    /**
     * <p>函数功能：获取下一帧的帧数据。</p>
     * <p></p>
     *
     * @param timestampIn  输入帧的时间戳目标.
     * @param timestampOut 帧对应的时间戳.
     * @param frameData    帧的内容.
     * @param length       帧的长度.
     * @param needFIle     输出的标志位.
     * @return 0成功,1空,其他错误码.
     */
    public static int getNextFrameData(long timestampIn, long[] timestampOut,
                                       byte[] frameData, int[] length, boolean[] needFIle) {
        // Results come back through the first element of each array, so the caller must allocate
        // every array with at least one element.
        return nativeGetNextFrameData(timestampIn, timestampOut, frameData, length, needFIle);
    }


    native static boolean nativeInitCache(Context context, int secOfLen, boolean isVideoCache);

    native static int nativeReleaseCache();

    native static int nativeAddFrameData(long timestamp, boolean isKey, byte[] frameData, int iFrameDataLength);

    native static int nativeGetFirstFrameData(long timestampIn, long[] timestampOut, byte[] frameData, int[] outDataLen);

    native static int nativeGetNextFrameData(long timestampIn, long[] timestampOut,
                                             byte[] frameData, int[] length, boolean[] needFIle);
}
