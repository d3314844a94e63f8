/*
 * Splits one visible-light file into the JPEG picture, the optional header block that follows it,
 * and the IR bytes that follow the header. load fills the byte fields in that order, and stops at
 * the first check that fails. The getters then expose what was filled. getHeader builds the header
 * lazily from headerBytes, so load uses it both to validate the file and to learn the IR length.
 */
package com.ir.inf.load;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.ir.inf.ConvertUtils;
import com.ir.inf.core.IIRHeader;
import com.ir.inf.core.IRHeader;

import java.io.File;

/**
 * 加载可见光文件,判断是新版本(APP)还是老版本(WEB)还是空数据文件
 * 依次读取可见光图,判断是否存在头部信息,如果存在头部信息,依次读取解析
 */
public class DCFile implements IDCFileLoad {
    private byte[] headerBytes;
    private byte[] lightBytes;
    private byte[] irBytes;
    private IIRHeader header;


    /**
     * @return 0:新版APP存储的,拥有可见光图，头部信息，IR数据;
     * -1 老版本WEB存储,可见光图后没有头部信息
     * -2 其他错误
     */
    @Override
    public int load(File source) {
        byte[] datas = FileIOUtils.readFile2BytesByChannel(source);
        try {
            // index ends up just past the jpgEndByte marker. For example, a marker found at 1000
            // gives index 1002, and lightBytes covers bytes 0 to 1001.
            int index = ConvertUtils.indexOfArrInArr(datas, jpgEndByte, 0);
            index += jpgEndByte.length;
            lightBytes = ArrayUtils.subArray(datas, 0, index);
            if (datas.length == index){
                return -1;
            }
            // Bytes 2 and 3 of the header hold its own length, and only 128 or 256 is accepted. If
            // the file is too short to read them, the read throws and load returns -2.
            short headerFirst = ConvertUtils.convertBytes2Short(new byte[]{datas[index + 2], datas[index + 3]}, false);
            if (headerFirst != 0x100 && headerFirst != 0x080){
                return -2;
            }
            headerBytes = ArrayUtils.subArray(datas, index, index + headerFirst);
            if (getHeader() == null){
                return -2;
            }
            int irSize = getHeader().getIRSize();
            // Keeps the copy inside the file. For example, with 5000 bytes, index 1002 and a
            // 256-byte header, at most 3742 IR bytes are allowed.
            if (irSize < 0 || irSize > datas.length - index - headerFirst){
                return -2;
            }
            irBytes = new byte[irSize];
            // The IR bytes start right after the header, and any bytes past irSize are ignored.
            System.arraycopy(datas,index+headerFirst,irBytes,0,irBytes.length);
            return 0;
        } catch (Exception e) {
            return -2;
        }
    }

    @Override
    public Bitmap getLightBitmap() {
        if (lightBytes == null) {
            return null;
        }
        // The image is decoded again on every call, and the result is null when the bytes are not
        // a decodable image.
        return BitmapFactory.decodeByteArray(lightBytes, 0, lightBytes.length);
    }

    @Override
    public IIRHeader getHeader() {
        if (headerBytes == null) {
            return null;
        }
        if (header == null) {
            header = IRHeader.build(headerBytes);
        }
        return header;
    }

    @Override
    public byte[] getIrByte() {
        return irBytes;
    }
}
