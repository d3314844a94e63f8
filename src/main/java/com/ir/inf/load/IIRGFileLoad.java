package com.ir.inf.load;

import android.graphics.Bitmap;

import com.ir.inf.bean.RoiInfo;
import com.ir.inf.core.IIRHeader;

import java.io.File;
import java.util.List;

/**
 * An IRG file: header, raw IR data, temperature matrix, visible JPEG, audio and ROI JSON.
 */
public interface IIRGFileLoad {
    /**
     * JPEG end-of-image marker FF D9.
     */
    byte[] jpgEndByte = {-1, -39};

    int load(File source);

    Bitmap getLightBitmap();

    IIRHeader getHeader();

    byte[] getIrByte();

    byte[] getACCByte();

    List<RoiInfo> getROI();

    float[] geTemp();
}
