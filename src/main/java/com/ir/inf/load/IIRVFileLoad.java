/*
 * Contract for a streaming loader that hands each decoded frame to a writer.
 */
package com.ir.inf.load;

import com.ir.inf.core.IIRHeader;

import java.io.File;

public interface IIRVFileLoad {
    byte[] jpgEndByte = {-1, -39};

    /**
     * @return 0:加载完成;
     * -2 其他错误
     */
    int load(File source, IIRVFileWriter listener);
    IIRHeader getHeader();
}
