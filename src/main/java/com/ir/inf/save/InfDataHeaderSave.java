package com.ir.inf.save;

import com.ir.inf.InfData;

/**
 * Writes the fixed 256-byte header of an InfData.
 */
public interface InfDataHeaderSave {
    byte[] save(InfData info);
}
