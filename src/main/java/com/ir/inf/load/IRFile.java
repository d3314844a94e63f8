package com.ir.inf.load;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.ir.inf.ConvertUtils;
import com.ir.inf.core.IIRData;
import com.ir.inf.core.IIRHeader;
import com.ir.inf.core.IRData;

import java.io.File;
import java.util.List;

/**
 * IR file of the new format, read with its visible-light file: IR image (JPEG) and the IR data
 * section. The header and raw IR data come from the visible-light file.
 */
public class IRFile implements IOldIRFileLoad {
    private byte[] irImageBytes;
    private byte[] irDataBytes;
    private IIRData iIRData;

    /**
     * @return 0: image and IR data read; -2 no IR data section
     */
    @Override
    public int load(File source) {
        byte[] datas = FileIOUtils.readFile2BytesByChannel(source);
        if (datas == null) {
            return -2;
        }
        int index = ConvertUtils.indexOfArrInArr(datas, jpgEndByte, 0);
        if (index >= 0) {
            irImageBytes = ArrayUtils.subArray(datas, 0, index + jpgEndByte.length);
        }
        List<Integer> indexList = ConvertUtils.indexOfArr(datas, IIRData.IRDataEndBytes, 0);
        if (indexList.size() == 0) {
            return -2;
        }
        irDataBytes = ArrayUtils.subArray(datas, 0, indexList.get(indexList.size() - 1) + IIRData.IRDataEndBytes.length);
        return 0;
    }

    @Override
    public Bitmap getBitmap() {
        if (irImageBytes == null || irImageBytes.length == 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(irImageBytes, 0, irImageBytes.length);
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    public IIRData getIRData() {
        if (iIRData == null && irDataBytes != null) {
            iIRData = IRData.build(irDataBytes);
        }
        return iIRData;
    }

    @Override
    public IIRHeader getHeader() {
        return null;
    }

    @Override
    public byte[] getIrByte() {
        return null;
    }
}
