package com.ir.inf.load;

import android.graphics.Bitmap;

import com.ir.inf.core.IIRData;
import com.ir.inf.core.IIRHeader;

import java.io.File;

/**
 * An IR file: IR image (JPEG), IR data section, then optionally header and raw IR data.
 */
public interface IOldIRFileLoad {
    /**
     * JPEG end-of-image marker FF D9.
     */
    byte[] jpgEndByte = {-1, -39};

    /**
     * @return 0: image, data, header and raw data; -1: no header (only image and data); -2 error
     */
    int load(File source);

    Bitmap getBitmap();

    IIRData getIRData();

    IIRHeader getHeader();

    byte[] getIrByte();
}
