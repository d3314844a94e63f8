package com.ir.inf.save;

import android.graphics.Bitmap;

import com.ir.inf.InfData;

import java.io.File;
import java.util.function.Supplier;

/**
 * Writes the two files of an INF picture.
 */
public interface IInfFileSave {
    /**
     * Visible-light file: JPEG of the bitmap, header, raw IR data.
     */
    boolean saveDCFile(File dcFile, Bitmap lightBitmap, Supplier<InfData> data);

    /**
     * IR file: JPEG of the IR bitmap, IR data section, header, raw IR data.
     */
    boolean saveIRFile(File irFile, Bitmap irBitmap, Supplier<InfData> data);
}
