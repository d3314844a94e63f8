/*
 * load returns 0 when the file is complete, or when the header cannot be parsed. It returns -1
 * when the file ends after the temperature list or the header length is 0. It returns -2 for
 * malformed lengths or a missing end marker. The getters decode the stored slices lazily.
 */
package com.ir.inf.load;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.FileIOUtils;
import com.ir.inf.ConvertUtils;
import com.ir.inf.core.IIRData;
import com.ir.inf.core.IIRHeader;
import com.ir.inf.core.IRData;
import com.ir.inf.core.IRHeader;

import java.io.File;
import java.util.List;

/**
 * 报文由4部分构成 irimage(ir图像)+irdata(ir温度列表)+irheader(头部信息)+ir(原始数据)
 * irimage 通过判断FFD9作为结束标识
 * irdata 通过判断 IRDataEndBytes 作为结束标识
 * irheader 根据头部信息中的长度读取
 * ir,根据IR头部信息进行解析,最后一部分代表剩余的数据是IR数据
 */
public class OldIRFile implements IOldIRFileLoad {
    private byte[] irImageBytes;
    private byte[] irDataBytes;
    private byte[] iRHeaderBytes;
    private byte[] irBytes;
    private IIRData iIRData;
    private IIRHeader header;


    @Override
    public int load(File source) {
        byte[] datas =  FileIOUtils.readFile2BytesByChannel(source);
        // The IR image runs from the file start through the first jpgEndByte marker.
        int index = ConvertUtils.indexOfArrInArr(datas, IRFile.jpgEndByte, 0);
        index += IRFile.jpgEndByte.length;
        irImageBytes = new byte[index];
        System.arraycopy(datas,0,irImageBytes,0,index);

        // The last occurrence of the end marker is used. irDataBytes spans from the file start,
        // image included, up to the end of that marker.
        List<Integer> indexList = ConvertUtils.indexOfArr(datas, IIRData.IRDataEndBytes, 0);
        if (indexList.size()==0){
            return -2;
        }
        index = indexList.get(indexList.size()-1)+IIRData.IRDataEndBytes.length;
        irDataBytes = new byte[index];
        System.arraycopy(datas,0,irDataBytes,0,irDataBytes.length);

        if (datas.length==index){
            return -1;
        }
        // At least 4 bytes are needed to read the header length, which sits at bytes 2 and 3 of
        // the header.
        if (datas.length - index < 4){
            return -2;
        }
        short headerFirst = ConvertUtils.convertBytes2Short(new byte[]{datas[index + 2], datas[index + 3]}, false);
        if (headerFirst==0) return -1;
        if (headerFirst>0){
            // A length beyond the remaining data returns -2, and a negative length returns -2
            // through the else branch.
            if (headerFirst > datas.length - index) return -2;
            iRHeaderBytes = new byte[headerFirst];
            System.arraycopy(datas,index,iRHeaderBytes,0,iRHeaderBytes.length);
            index+=headerFirst;
            // An unparseable header still returns 0, but irBytes stays null.
            if (getHeader()==null) return 0;
            int irSize = getHeader().getIRSize();
            if (irSize < 0 || irSize > datas.length - index) return -2;
            irBytes = new byte[irSize];
            System.arraycopy(datas,index,irBytes,0,irBytes.length);
        }else {
            return -2;
        }
        return 0;
    }

    @Override
    public Bitmap getBitmap() {
        if(irImageBytes == null||irImageBytes.length == 0){
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(irImageBytes,0,irImageBytes.length);
        if (bitmap == null) {
            return null;
        }
        // Returns a mutable ARGB_8888 copy, so callers can draw on it. Undecodable bytes give
        // null.
        return  bitmap.copy(Bitmap.Config.ARGB_8888,true);
    }

    @Override
    public IIRData getIRData() {
        if (iIRData == null) {
            // Built once from irDataBytes and cached for later calls.
            iIRData = IRData.build(irDataBytes);
        }
        return iIRData;
    }

    @Override
    public IIRHeader getHeader() {
        if (iRHeaderBytes == null) {
            return null;
        }
        if (header == null) {
            header = IRHeader.build(iRHeaderBytes);
        }
        return header;
    }

    @Override
    public byte[] getIrByte() {
        return irBytes;
    }
}
