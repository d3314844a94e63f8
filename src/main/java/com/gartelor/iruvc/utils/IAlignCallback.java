package com.gartelor.iruvc.utils;

/**
 * Gets the results of the dual camera's manual alignment (started by startManualAlign).
 */
public interface IAlignCallback {
    void onAlignChange(byte[] alignData);
}
