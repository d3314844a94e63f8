package com.gartelor.iruvc.utils;

/**
 * Gets each IR frame of the dual camera and returns the frame to go on with (the same one or a
 * changed copy).
 */
public interface IIRFrameCallback {
    byte[] onIrFrame(byte[] irFrame);
}
