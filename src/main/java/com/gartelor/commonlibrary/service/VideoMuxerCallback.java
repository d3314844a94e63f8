package com.gartelor.commonlibrary.service;

import com.gartelor.commonlibrary.bean.FrameData;

/**
 * Where VideoMuxerThread takes its frames from.
 */
public interface VideoMuxerCallback {
    /**
     * The key frame the file starts with, or null while there is none yet.
     */
    FrameData getFirstIFrameData();

    /**
     * The next frame, or null when none is waiting.
     */
    FrameData getNextFrameData();

    /**
     * The file at dstPath is written and closed.
     */
    void finished(String dstPath);
}
