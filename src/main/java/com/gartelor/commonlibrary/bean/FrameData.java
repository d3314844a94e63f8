/*
 * Immutable holder of one encoded frame: its bytes, a byte count, whether it is a key frame, and a
 * timestamp in microseconds.
 */
package com.gartelor.commonlibrary.bean;

/**
 * One encoded video frame for the muxer.
 */
public class FrameData {
    /**
     * The array is kept as passed, not copied, so later writes to it show through getData.
     */
    private final byte[] data;
    private final int length;
    private final boolean keyFrame;
    /** presentation time, microseconds */
    private final long timestamp;

    public FrameData(byte[] data, int length, boolean keyFrame, long timestamp) {
        this.data = data;
        this.length = length;
        this.keyFrame = keyFrame;
        this.timestamp = timestamp;
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return length;
    }

    public boolean isKeyFrame() {
        return keyFrame;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
