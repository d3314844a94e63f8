package com.gartelor.ac020library.dual;

/**
 * Receives I420 frame bytes, plus update start and stop notices.
 */
public interface IDualUpdateCallback {
    /**
     * 视频数据更新
     *
     * @param i420 帧数据
     */
    void onUpdateFrame(byte[] i420);

    /**
     * 数据更新开始
     */
    void onUpdateStart();

    /**
     * 数据更新停止
     */
    void onUpdateEnd();
}
