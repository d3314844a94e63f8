package com.ir.inf.load;

import android.graphics.Bitmap;

import com.ir.inf.core.IIRData;
import com.ir.inf.core.IIRHeader;

import java.io.File;

/**
 * An INF picture: a visible-light file and an IR file loaded together, or a single IR file.
 */
public interface IInfFile {
    Bitmap getLightBitmap();

    Bitmap getIrBitmap();

    IIRData getIRData();

    IIRHeader getHeader();

    byte[] getIrByte();

    boolean load(File[] files);

    boolean loadSimpleIRFile(File sourceRRFile);
}
