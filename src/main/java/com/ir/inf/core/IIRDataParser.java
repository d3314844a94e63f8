package com.ir.inf.core;

import com.ir.inf.InfData;

/**
 * Fills an IR data section from the bytes of a file or from an InfData.
 */
public interface IIRDataParser {
    void parser(InfData info);

    void parser(byte[] data);
}
