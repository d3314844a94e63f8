package com.gartelor.ac020library.dual;

/**
 * Receives the temperature data of each fused frame.
 */
public interface IDualTempCallback {
    void onFrame(byte[] bytes);
}
