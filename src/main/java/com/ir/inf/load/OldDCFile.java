/*
 * Loads a file that is only a JPEG and decodes it as the visible-light bitmap; the file carries no
 * header or IR data, so those getters return null. Until load succeeds the bitmap is null too.
 */
package com.ir.inf.load;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

/**
 * Visible-light file of the old (WEB) format: a JPEG with nothing after it.
 */
public class OldDCFile implements IDCFileLoad {
    private byte[] lightBytes;

    @Override
    public int load(File source) {
        lightBytes = FileIOUtils.readFile2BytesByChannel(source);
        // The result is -2 when the read yields null and 0 otherwise.
        return lightBytes == null ? -2 : 0;
    }

    @Override
    public Bitmap getLightBitmap() {
        if (lightBytes == null || lightBytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(lightBytes, 0, lightBytes.length);
    }

    @Override
    public com.ir.inf.core.IIRHeader getHeader() {
        return null;
    }

    @Override
    public byte[] getIrByte() {
        return null;
    }
}
