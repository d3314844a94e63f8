package com.gartelor.ac020library.dual;

/**
 * Receives one captured fused frame (RGBA).
 */
public interface IDualCaptureCallback {
    void onFrame(byte[] frame);
}
