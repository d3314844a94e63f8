/*
 * Reads an IRG file laid out in this order: header, IR data, temperature array, JPEG picture,
 * audio bytes, and ROI JSON. Each stage checks that its length or offset fits the file before
 * slicing, and returns -2 on the first failure. Any exception inside load also becomes -2. The
 * header drives the layout: getIRSize gives the IR length, width×height gives the number of
 * temperature values, and getRoiAddress gives the absolute offset of the ROI block. geTemp and
 * getROI decode their raw slices on demand.
 */
package com.ir.inf.load;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.ir.inf.ConvertUtils;
import com.ir.inf.bean.RoiInfo;
import com.ir.inf.core.IIRHeader;
import com.ir.inf.core.IRHeader;
import com.ir.inf.enums.TempUnit;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载IRG文件,依次读取头部信息、IR数据、温度面阵、可见光图,
 * 之后是音频数据和ROI信息(ROI地址由头部信息给出)
 */
public class IRGFile implements IIRGFileLoad {
    private byte[] headerBytes;
    private byte[] lightBytes;
    private byte[] irBytes;
    private byte[] tempBytes;
    private byte[] roiBytes;
    private byte[] aacBytes;
    private IIRHeader header;
    private List<RoiInfo> roi = new ArrayList<>();
    private float[] temp;


    /**
     * @return 0:新版APP存储的,拥有可见光图，头部信息，IR数据;
     * -2 其他错误
     */
    @Override
    public int load(File source) {
        byte[] datas = FileIOUtils.readFile2BytesByChannel(source);
        try {
            // The header begins at offset 0. Its bytes 2 and 3 give its length, which must be 128
            // or 256.
            short headerFirst = ConvertUtils.convertBytes2Short(new byte[]{datas[2], datas[3]}, false);
            if (headerFirst != 0x100 && headerFirst != 0x080){
                System.out.println("IRGFile load error: 文件头格式有误");
                return -2;
            }
            headerBytes = ArrayUtils.subArray(datas,0, headerFirst);
            if (getHeader() == null){
                System.out.println("IRGFile load error: 文件头格式有误。");
                return -2;
            }
            int irSize = getHeader().getIRSize();
            if (irSize < 0 || irSize > datas.length - headerFirst){
                System.out.println("IRGFile load error: IR数据存储有误。");
                return -2;
            }
            irBytes = new byte[irSize];
            System.arraycopy(datas,headerFirst,irBytes,0,irBytes.length);
            int tempStart = headerFirst+irSize;
            // The product is computed in long so large dimensions cannot overflow int before the
            // size check. For example, 256×192 gives 98304 bytes, at 2 bytes per value.
            long temptSizeLong = (long) getHeader().getWidth()*getHeader().getHeight()*2;
            if (getHeader().getWidth() < 0 || getHeader().getHeight() < 0 || temptSizeLong > datas.length - tempStart){
                System.out.println("IRGFile load error: 温度面阵存储有误。");
                return -2;
            }
            int temptSize = (int) temptSizeLong;
            int tempEnd = tempStart+temptSize;
            if (tempEnd>datas.length){
                System.out.println("IRGFile load error: 温度面阵存储有误。");
                return -2;
            }
            tempBytes = ArrayUtils.subArray(datas,tempStart,tempEnd);

            // The search starts at tempEnd so that marker-like bytes inside the IR or temperature
            // data are not mistaken for the picture's end.
            int index = ConvertUtils.indexOfArrInArr(datas, jpgEndByte, tempEnd);
            index += jpgEndByte.length;
            lightBytes = ArrayUtils.subArray(datas, tempEnd, index);
            long roiAddress = getHeader().getRoiAddress();
            if (roiAddress<0 || roiAddress>datas.length){
                System.out.println("IRGFile load error: ROI信息存储地址错误。");
                return -2;
            }
            // A ROI address of 0 means there is no ROI block, so everything after the picture is
            // audio.
            if (roiAddress==0){
                aacBytes = ArrayUtils.subArray(datas,index,datas.length);
            }else {
                // The ROI block runs from its address to the end of the file. Audio is kept only
                // when that address lies beyond the picture's end; otherwise aacBytes stays null.
                roiBytes = ArrayUtils.subArray(datas, (int) roiAddress, datas.length);
                if (roiAddress>index){
                    aacBytes = ArrayUtils.subArray(datas,index,(int) roiAddress);
                }
            }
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

    @Override
    public byte[] getACCByte() {
        return aacBytes;
    }

    @Override
    public List<RoiInfo> getROI() {
        // Parses the JSON again on each call and replaces roi on success. Empty text or a parse
        // failure returns the last list, which is initially empty.
        if (roiBytes!=null){
            String roiJson = new String(roiBytes, StandardCharsets.UTF_8);
            if (roiJson.length()==0){
                return roi;
            }
            try {
                List<RoiInfo> roiInfos = GsonUtils.fromJson(roiJson, GsonUtils.getListType(RoiInfo.class));
                roi = roiInfos;
            } catch (Exception e) {
                return roi;
            }

        }
        return roi;
    }

    @Override
    public float[] geTemp() {
        // Recomputed on every call. The method returns null when load never reached the
        // temperature stage.
        if (tempBytes!=null){
            temp = new float[tempBytes.length/2];
            for (int i = 0; i < tempBytes.length; i+=2) {
                // 存储值为开尔文温度 * 10
                short irValue = ConvertUtils.convertBytes2Short(tempBytes[i], tempBytes[i + 1]);
                // For example, a stored value of 3031 means 303.1 K, which is then converted to
                // Celsius.
                temp[i/2] = ConvertUtils.convertByTempUnit(irValue/10f, TempUnit.K,TempUnit.C);
            }
        }
        return temp;
    }
}
