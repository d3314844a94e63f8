/*
 * Holds one thermal capture: infrared and visible bitmaps, per-pixel temperatures, raw IR bytes,
 * and the measurement settings saved with them. load checks whether the two files pass
 * InfUtil.checkInfFileSimple and chooses the matching InfData loader. It then passes the result to
 * clone, which copies the fields into a new GWData. The temperature, IR and header arrays and both
 * bitmaps are copied, so later changes to the InfData's arrays or bitmaps do not show here. Fields
 * the file does not supply keep the defaults given at their declarations.
 */
package com.ir.tas.base.bean;

import android.graphics.Bitmap;
import android.util.Log;

import com.ir.inf.InfData;
import com.ir.inf.bean.DescInfo;
import com.ir.inf.util.InfUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

/**
 * 单光文件数据结构
 */
public class GWData implements Serializable {


    // 以下两种bitmap 都有可能为null
    /**
     * 红外截图
     */
    public Bitmap irBitmap;
    /**
     * 可见光截图
     */
    public Bitmap lightBitmap;

    /**
     * 整帧温度
     */
    public float[] temp;
    /**
     * 红外数据Y
     */
    public byte[] irData;

    /**
     * 文件头起止符/文件终止符
     */
    public byte[] headerEndTag;

    /**
     * 面阵宽
     */
    public int width;

    /**
     * 面阵高
     */
    public int height;

    /**
     * 可见光宽
     */
    public int lightWidth;
    /**
     * 可见光高
     */
    public int lightHeight;

    /**
     * 辐射率
     */
    public float emissity = 1f;
    /**
     * 大气温度
     */
    public float atmTemp = 25f;
    /**
     * 环境参数
     */
    public float atmPrem = 1f;
    /**
     * 距离
     */
    public float distance = 4f;
    /**
     * 温度单位
     */
    public byte tempUnit = 0;
    /**
     * 增益模式
     */
    public byte tempRange = 0;
    /**
     * 调色板
     */
    public byte paletteIndex;
    /**
     * 存储时间
     */
    public String time;

    /**
     * 当前视图模式（view mode）,0: 红外模式 1:热融合模式 2: 画中画模式 3：iMIX模式 4：可见光
     * 默认0
     */
    public byte viewMode=0;
    /**
     * 中心点，二进制表示，1表示打开，0表示关闭
     */
    public byte isPointTempON = 0;

    /**
     *  IR每个像素点所占字节数
     */
    public byte irUnitSize = 1;

    /**
     *  TEMP每个像素点所占字节数
     */
    public byte tempUnitSize = 1;

    // 文件版本号
    // [1,0]代表v1.0
    public byte[] fileVersion = {1, 0};
    // 镜头默认角度0
    public byte len = 0;
    // 字符串，厂商
    public String productor = "";
    // 字符串，产品型号
    public String type = "";
    // 字符串，序列号
    public String sn;

    /**
     * clone sets this from DescInfo.copy() instead of reusing the source object; toString reads
     * its superresolution and gray info.
     */
    public DescInfo descInfo;

    /**
     * Returns null when the chosen loader returns null, because clone maps null to null.
     */
    public static GWData load(File simpleIRFile,File simpleLightFile) {
        GWData gwData;
        // Light comes first and IR second, and that same order is passed to both the format check
        // and InfData.load.
        File[] files = {simpleLightFile, simpleIRFile};
        boolean isSdkFmt = InfUtil.checkInfFileSimple(files);
        if (isSdkFmt) {
            gwData = clone(InfData.load(files));
        } else {
            // Only the IR file is read on this path; simpleLightFile is ignored.
            gwData = clone(InfData.loadSimpleIRFile(simpleIRFile));
            Log.d("IR SDK", "单光文件");
        }
        return gwData;
    }

    @Override
    public String toString() {
        // Bitmaps and large arrays are reported only as present or absent, not by content;
        // descInfo is checked for null before its fields are read.
        return "- 红外截图 - irBitmap, data: " + (irBitmap != null) +
                "\n" + "- 可见光截图 - lightBitmap, data: " + (lightBitmap != null) +
                "\n" + "- 整帧温度 - temp, data: " + (temp != null) +
                "\n" + "- 红外数据Y - irData, data: " + (irData != null) +
                "\n" + "- 文件头起止符/文件头终止符 - headerEndTag, data: " + Arrays.toString(headerEndTag) +
                "\n" + "- 面阵宽 - width, data: " + width +
                "\n" + "- 面阵高 - height, data: " + height +
                "\n" + "- 红外面阵大小 - height * width, data: " + height * width +
                "\n" + "- 可见光宽 - lightWidth, data: " + lightWidth +
                "\n" + "- 可见光高 - lightHeight, data: " + lightHeight +
                "\n" + "- 可见光面阵大小 -lightWidth * lightHeight, data: " + lightHeight * lightWidth +
                "\n" + "- 辐射率/发射率 - emissity, data: " + emissity +
                "\n" + "- 环境温度/大气温度 - atmTemp, data: " + atmTemp +
                "\n" + "- 环境参数 - atmPrem, data: " + atmPrem +
                "\n" + "- 距离 - distance, data: " + distance +
                "\n" + "- 温度单位 - tempUnit, data: " + tempUnit + " msg:0：摄氏度，1：开尔文温度，2：华氏度 " +
                "\n" + "- 增益模式 - tempRange, data: " + tempRange + "msg: 0：高增益模式，1：低增益模式，2：超低增益 " +
                "\n" + "- 色板编号 - paletteIndex, data: " + paletteIndex +
                "\n" + "- 存储时间 - time, data: " + time +
                "\n" + "- 记录当前图像模式 - viewMode, data: " + viewMode + " msg: 0：红外模式，1：热融合模式，2：画中画模式，3：iMIX模式，4：可见光；默认值0 " +
                "\n" + "- 中心点 - isPointTempON, data: " + isPointTempON + " msg: 二进制表示，1表示打开，0表示关闭，0x07代表全开，0x04代表中心点打开 " +
                "\n" + "- 文件版本 - fileVersion, data: " + Arrays.toString(fileVersion) + " " +
                "\n" + "- 镜头角度 - len, data: " + len + " " +
                "\n" + "- 产品型号 - type, data: " + type + " " +
                "\n" + "- 产品序列号 - sn, data: " + sn + " " +
                "\n" + "- 红外每个像素点所占字节数 - irUnitSize, data: " + irUnitSize +
                "\n" + "- 测温每个像素点所占字节数 - tempUnitSize, data: " + tempUnitSize +
                "\n" + "- 无该参数:代表为正常图片,有该参数且值为“1”代表超分版本为只放大-IR的红外截图部分 - descInfo.superresolutionInfo: " + (descInfo != null ? descInfo.superresolutionInfo : null) +
                "\n" + "- 单光灰度数据 descInfo.grayInfo: " + (descInfo != null ? descInfo.grayInfo : null) +
                "\n"
                ;
    }

    /**
     * Scalar fields are assigned one by one; the checks below keep a missing array or bitmap as
     * null, because Arrays.copyOf would throw NullPointerException on a null array.
     */
    private static GWData clone(InfData infData) {
        if (infData == null) {
            return null;
        }
        GWData gwData = new GWData();

        gwData.width = infData.width;
        gwData.height = infData.height;
        gwData.lightWidth = infData.lightWidth;
        gwData.lightHeight = infData.lightHeight;
        gwData.emissity = infData.emissity;
        gwData.atmTemp = infData.atmTemp;
        gwData.atmPrem = infData.atmPrem;
        gwData.distance = infData.distance;
        gwData.tempUnit = infData.tempUnit;
        gwData.tempRange = infData.tempRange;
        gwData.paletteIndex = infData.paletteIndex;
        gwData.sn = infData.sn;
        gwData.descInfo = infData.descInfo != null ? infData.descInfo.copy() : null;
        gwData.time = infData.time;
        // Unlike the other arrays, this one is assigned directly, so the GWData and the InfData
        // refer to the same fileVersion array.
        gwData.fileVersion = infData.fileVersion;
        gwData.productor = infData.productor;
        gwData.len = infData.len;
        gwData.type = infData.type;
        gwData.viewMode = infData.viewMode;
        gwData.irUnitSize = infData.irUnitSize;
        gwData.tempUnitSize = infData.tempUnitSize;
        gwData.isPointTempON = infData.isPointTempON;

        if (infData.headerEndTag != null) {
            gwData.headerEndTag = Arrays.copyOf(infData.headerEndTag, infData.headerEndTag.length);
        }
        if (infData.temp != null) {
            gwData.temp = Arrays.copyOf(infData.temp, infData.temp.length);
        }
        if (infData.irData != null) {
            gwData.irData = Arrays.copyOf(infData.irData, infData.irData.length);
        }

        if (infData.lightBitmap != null) {
            // Bitmap.copy with ARGB_8888 and a true mutable flag gives an editable 32-bit bitmap
            // whatever the source format; it can return null if the copy fails.
            gwData.lightBitmap = infData.lightBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        if (infData.irBitmap != null) {
            gwData.irBitmap = infData.irBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        return gwData;
    }
}
