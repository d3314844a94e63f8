package com.ir.inf.load;

/**
 * Receives the raw bytes of one decoded frame per call.
 */
public interface IIRVFileWriter {
    void write(byte[] bytes);
}
