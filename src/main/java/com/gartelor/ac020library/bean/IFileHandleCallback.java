package com.gartelor.ac020library.bean;

/**
 * Progress of a file read from or written to the device, in percent (100 when done).
 */
public interface IFileHandleCallback {
    void onProgress(float progress);
}
