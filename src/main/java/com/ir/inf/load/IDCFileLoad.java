package com.ir.inf.load;

import android.graphics.Bitmap;

import com.ir.inf.core.IIRHeader;

import java.io.File;

/**
 * A visible-light file: JPEG, then header and raw IR data (new format) or nothing (old format).
 */
public interface IDCFileLoad {
    /**
     * JPEG end-of-image marker FF D9.
     */
    byte[] jpgEndByte = {-1, -39};

    int load(File source);

    Bitmap getLightBitmap();

    IIRHeader getHeader();

    byte[] getIrByte();
}
