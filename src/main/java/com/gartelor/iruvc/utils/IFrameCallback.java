package com.gartelor.iruvc.utils;

/**
 * Handed to the dual camera's device library, which passes each frame to it.
 */
public interface IFrameCallback {
    void onFrame(byte[] frame);
}
