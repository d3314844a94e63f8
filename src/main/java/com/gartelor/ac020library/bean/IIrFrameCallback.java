package com.gartelor.ac020library.bean;

/**
 * Receives each frame of the video stream (image part then temperature part).
 */
public interface IIrFrameCallback {
    void onFrame(byte[] frame, int length);
}
