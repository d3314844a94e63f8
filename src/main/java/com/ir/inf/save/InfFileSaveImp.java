/*
 * Serialises an InfData with a bitmap into a visible-light or an IR file, building every byte in
 * memory and then writing the file once. Both paths start with a quality-100 JPEG, append the
 * IRHeader bytes and end with the raw IR data; the IR file also puts the IRData section between
 * the JPEG and the header.
 */
package com.ir.inf.save;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileIOUtils;
import com.ir.inf.InfData;
import com.ir.inf.core.IIRData;
import com.ir.inf.core.IRData;
import com.ir.inf.core.IRHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.function.Supplier;

/**
 * Writes the layouts that DCFile, IRFile and OldIRFile read. A file is replaced as a whole.
 */
public class InfFileSaveImp implements IInfFileSave {

    @Override
    public boolean saveDCFile(File dcFile, Bitmap lightBitmap, Supplier<InfData> data) {
        InfData info = data.get();
        byte[] jpg = toJpeg(lightBitmap);
        // The supplier is asked once, and a null InfData or a bitmap that cannot be compressed
        // returns false before anything is written.
        if (info == null || jpg == null) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(jpg, 0, jpg.length);
        byte[] header = IRHeader.build().save(info);
        out.write(header, 0, header.length);
        // With no raw IR data, the file ends right after the header.
        if (info.irData != null) {
            out.write(info.irData, 0, info.irData.length);
        }
        return FileIOUtils.writeFileFromBytesByStream(dcFile, out.toByteArray());
    }

    @Override
    public boolean saveIRFile(File irFile, Bitmap irBitmap, Supplier<InfData> data) {
        InfData info = data.get();
        byte[] jpg = toJpeg(irBitmap);
        if (info == null || jpg == null) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(jpg, 0, jpg.length);
        IIRData irData = IRData.build(info);
        // the section's own start, read back by IRData.parser
        irData.setIRDataOffset(jpg.length);
        byte[] section = irData.toSource();
        out.write(section, 0, section.length);
        byte[] header = IRHeader.build().save(info);
        out.write(header, 0, header.length);
        if (info.irData != null) {
            out.write(info.irData, 0, info.irData.length);
        }
        return FileIOUtils.writeFileFromBytesByStream(irFile, out.toByteArray());
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // compress returns false when the bitmap cannot be encoded, and the null returned here
        // then makes either save fail.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
            return null;
        }
        return out.toByteArray();
    }
}
