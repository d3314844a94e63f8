/*
 * Reads and writes one raw data segment that holds per-pixel float temperatures, measurement
 * parameters, device strings, position and a JSON description. parser(byte[]) finds the last end
 * marker, reads the 4-byte segment offset stored just before it, then walks the fixed layout
 * forward from that offset. parser(InfData) fills the same fields from an InfData instead.
 * toSource writes the fields back in the same order, followed by the offset and the end marker.
 * The fields are set only by the two parsers, and each build method calls one of them once.
 */
package com.ir.inf.core;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.ir.inf.ConvertUtils;
import com.ir.inf.InfData;
import com.ir.inf.bean.DescInfo;
import com.ir.inf.util.ByteBuilder;

import java.nio.charset.StandardCharsets;
import java.util.List;

/// <summary>
/// 原始数据数据段
/// </summary>
public class IRData implements IIRData, IIRDataParser {
    private byte[] fileVersion;
    private short width;
    private short height;
    private String time;
    private float[] temp;
    private float emiss;
    private float atmoTemp;
    private byte len;
    private int distance;
    private float humidity;
    private float reflectTemp;
    private String productor;
    private String type;
    private String SN;
    private double longitude;
    private double latitude;
    private int altitude;
    private int desLength;
    private DescInfo descInfo;

    private int iRDataOffset;

    /**
     * Always returns an instance. If parsing stops early, the remaining fields stay at zero or
     * null, and width and height stay 0 unless the size check passes.
     */
    public static IIRData build(byte[] data) {
        IRData iRData = new IRData();
        iRData.parser(data);
        return iRData;
    }

    public static IIRData build(InfData info) {
        IRData iRData = new IRData();
        iRData.parser(info);
        return iRData;
    }

    private IRData() {
    }

    @Override
    public byte[] getFileVersion() {
        return fileVersion;
    }

    /// <summary>
    /// 图像宽度（列数）
    /// </summary>
    @Override
    public short getWidth() {
        return width;
    }

    /// <summary>
    /// 图像高度（行数）
    /// </summary>
    @Override
    public short getHeight() {
        return height;
    }

    /// <summary>
    /// 当前时间
    /// </summary>
    @Override
    public String getTime() {
        return time;
    }

    /// <summary>
    /// 数据区域
    /// </summary>
    @Override
    public float[] getTemp() {
        // When no temperatures are set, returns a new zero-filled array of width × height, so
        // toSource still writes the full temperature block.
        return temp == null ? new float[getWidth() * getHeight()] : temp;
    }

    /// <summary>
    /// 发射率
    /// </summary>
    @Override
    public float getEmiss() {
        return emiss;
    }

    /// <summary>
    /// 大气温度
    /// </summary>
    @Override
    public float getAtmoTemp() {
        return atmoTemp;
    }

    /// <summary>
    /// 测温距离
    /// </summary>
    @Override
    public byte getLen() {
        return len;
    }

    /// <summary>
    /// 距离
    /// </summary>
    @Override
    public int getDistance() {
        return distance;
    }

    /// <summary>
    /// 湿度
    /// </summary>
    @Override
    public float getHumidity() {
        return humidity;
    }

    /// <summary>
    /// 反射温度
    /// </summary>
    @Override
    public float getReflectTemp() {
        return reflectTemp;
    }

    /// <summary>
    /// 生产商
    /// </summary>
    @Override
    public String getProductor() {
        return productor;
    }

    /// <summary>
    /// 型号
    /// </summary>
    @Override
    public String getType() {
        return type;
    }

    /// <summary>
    /// 序列号
    /// </summary>
    @Override
    public String getSN() {
        return SN;
    }

    /// <summary>
    /// 经度
    /// </summary>
    @Override
    public double getLongitude() {
        return longitude;
    }

    /// <summary>
    /// 纬度
    /// </summary>
    @Override
    public double getLatitude() {
        return latitude;
    }

    /// <summary>
    /// 海拔
    /// </summary>
    @Override
    public int getAltitude() {
        return altitude;
    }

    /// <summary>
    /// 说明长度
    /// </summary>
    @Override
    public int getDesLength() {
        return desLength;
    }

    @Override
    public DescInfo getDescription() {
        return descInfo;
    }

    @Override
    public int getIRDataOffset() {
        return iRDataOffset;
    }

    @Override
    public void setIRDataOffset(int offset) {
        iRDataOffset = offset;
    }

    @Override
    public byte[] getEnd() {
        return IRDataEndBytes;
    }

    @Override
    public byte[] toSource() {
        // The first 20 bytes are version, width, height and time, then 4 bytes per pixel. The 158
        // covers the 138 bytes of fixed fields between the temperatures and the description, the
        // 4-byte offset and the end marker. For 2×2 pixels with no description that gives
        // 20+16+158 = 194. Humidity is written as one signed byte of hundredths, so 0.4 becomes 40
        // and only values up to 1.27 fit.
        int len = 20 + getWidth() * getHeight() * 4 + 158 + getDesLength();
        return new ByteBuilder(new byte[len])
                .add(getFileVersion(), 2)
                .add(getWidth(), 2)
                .add(getHeight(), 2)
                .addASCII(getTime(), 14)
                .add(getTemp(), getWidth() * getHeight() * 4)
                .add(getEmiss(), 4)
                .add(getAtmoTemp(), 4)
                .add(getLen())
                .add(getDistance(), 4)
                .add((byte) (getHumidity() * 100))
                .add(getReflectTemp(), 4)
                .addASCII(getProductor(), 32)
                .addASCII(getType(), 32)
                .addASCII(getSN(), 32)
                .add(getLongitude(), 8)
                .add(getLatitude(), 8)
                .add(getAltitude(), 4)
                .add(getDesLength(), 4)
                .add(getDescription() == null ? null : getDescription().toSource())
                .add(getIRDataOffset(), 4)
                .add(getEnd(), getEnd().length)
                .build();
    }

    @Override
    public void parser(InfData info) {
        // Array fields such as fileVersion and temp take InfData's references directly, so later
        // changes to those arrays show through this object.
        fileVersion = info.fileVersion;
        width = (short) info.width;
        height = (short) info.height;
        time = info.time;
        temp = info.temp;
        emiss = info.emissity;
        atmoTemp = info.atmTemp;
        len = info.len;
        distance = (int) info.distance;
        humidity = info.humidity;
        reflectTemp = info.reflectTemp;
        productor = info.productor;
        type = info.type;
        SN = info.sn;
        longitude = info.longitude;
        latitude = info.latitude;
        altitude = info.altitude;
        // desLength is the UTF-8 byte count of the JSON, not its character count, so each Chinese
        // character counts as 3. Without a description, descInfo and desLength keep their defaults
        // of null and 0.
        if (info.descInfo != null) {
            descInfo = info.descInfo;
            desLength = info.descInfo.toSource().getBytes(StandardCharsets.UTF_8).length; //根据内容计算
        }
    }

    @Override
    public void parser(byte[] data) {
        byte[] tmp4 = new byte[4];
        byte[] tmp8 = new byte[8];
        byte[] tmp32 = new byte[32];

        // The last match is used, so earlier byte runs that happen to equal the marker inside the
        // data do not matter.
        List<Integer> nums = ConvertUtils.indexOfArr(data, IRDataEndBytes, 0);
        if (nums.size() == 0) {
            return;
        }
        int endIndex = nums.get(nums.size() - 1);
        // The 4 bytes just before the marker hold the segment offset, so the marker must start at
        // index 4 or later.
        if (endIndex < 4) {
            return;
        }
        System.arraycopy(data, endIndex - 4, tmp4, 0, 4);
        iRDataOffset = ConvertUtils.convertBytes2Int(tmp4);
        // The offset must leave at least 6 bytes for the version, width and height read next.
        if (iRDataOffset < 0 || iRDataOffset > data.length - 6) {
            return;
        }

        int offset = iRDataOffset;

        fileVersion = ArrayUtils.subArray(data, offset, offset + 2);
        offset += 2;

        short w = ConvertUtils.convertBytes2Short(data[offset], data[offset + 1]);
        offset += 2;

        short h = ConvertUtils.convertBytes2Short(data[offset], data[offset + 1]);
        offset += 2;

        // 152 is the 14 time bytes plus the 138 fixed bytes from emissivity through desLength, so
        // this check keeps every fixed read below in bounds. Long arithmetic stops w*h*4 from
        // overflowing. For example, 640×512 needs 1310872 bytes after the height field.
        if (w < 0 || h < 0 || (long) w * h * 4 + 152 > (long) data.length - offset) {
            return;
        }
        width = w;
        height = h;

        offset += readTime(data, offset);

        offset += readTemp(data, offset);

        System.arraycopy(data, offset, tmp4, 0, 4); //emiss;
        emiss = ConvertUtils.convertBytes2Float(tmp4);
        offset += 4;

        System.arraycopy(data, offset, tmp4, 0, 4); //atmoTemp
        atmoTemp = ConvertUtils.convertBytes2Float(tmp4);
        offset += 4;

        // The one-byte len comes before distance, matching the order toSource writes.
        len = data[offset++];
        System.arraycopy(data, offset, tmp4, 0, 4); //distance;
        distance = ConvertUtils.convertBytes2Int(tmp4);
        offset += 4;

        // The humidity byte holds hundredths and is signed, so 40 reads as 0.4 and bytes above 127
        // read as negative.
        humidity = data[offset++] / 100.0f;

        System.arraycopy(data, offset, tmp4, 0, 4); //reflectTemp;
        reflectTemp = ConvertUtils.convertBytes2Float(tmp4);
        offset += 4;

        System.arraycopy(data, offset, tmp32, 0, 32); //productor;
        productor = ConvertUtils.convertBytes2String(tmp32);
        offset += 32;

        System.arraycopy(data, offset, tmp32, 0, 32); //type;
        type = ConvertUtils.convertBytes2String(tmp32);
        offset += 32;

        System.arraycopy(data, offset, tmp32, 0, 32); //SN;
        SN = ConvertUtils.convertBytes2String(tmp32);
        offset += 32;

        System.arraycopy(data, offset, tmp8, 0, 8); //longitude;
        longitude = ConvertUtils.convertBytes2Long(tmp8);
        offset += 8;

        System.arraycopy(data, offset, tmp8, 0, 8); //latitude;
        latitude = ConvertUtils.convertBytes2Long(tmp8);
        offset += 8;

        System.arraycopy(data, offset, tmp4, 0, 4);
        altitude = ConvertUtils.convertBytes2Int(tmp4);
        offset += 4;

        System.arraycopy(data, offset, tmp4, 0, 4); //desLength
        desLength = ConvertUtils.convertBytes2Int(tmp4);
        offset += 4;

        // A description length that runs past the data counts as no description: desLength becomes
        // 0 and descInfo stays null.
        if (desLength < 0 || desLength > data.length - offset) {
            desLength = 0;
            return;
        }

        offset += readDes(data, offset);
    }

    /**
     * Always reports 14 bytes consumed, even if the slice cannot be taken, so the offsets that
     * follow stay aligned.
     */
    private int readTime(byte[] data, int offset) {
        byte[] tmp14 = ArrayUtils.subArray(data, offset, offset + 14);
        if (tmp14 != null) {
            time = ConvertUtils.convertBytes2String(tmp14);
        }
        return 14;
    }

    /**
     * The pixel count comes from width and height, which the size check has already validated.
     * Each 4-byte group becomes one float, so 16 bytes give temp[0] to temp[3].
     */
    private int readTemp(byte[] data, int offset) {
        int len = width * height * 4;
        byte[] tmps = new byte[len];
        System.arraycopy(data, offset, tmps, 0, tmps.length);
        temp = new float[len / 4];
        for (int i = 0; i < len; i += 4) {
            temp[i / 4] = ConvertUtils.convertBytes2Float(new byte[]{tmps[i], tmps[i + 1], tmps[i + 2], tmps[i + 3]});
        }
        return len;
    }

    /**
     * Returns the bytes consumed: desLength after a successful Gson parse, and 0 for an empty
     * string or a parse failure. A parse failure also sets descInfo to null.
     */
    private int readDes(byte[] data, int offset) {
        byte[] tmps = new byte[desLength];
        System.arraycopy(data, offset, tmps, 0, tmps.length);
        String des = new String(tmps, StandardCharsets.UTF_8);
        if (des.length() == 0) {
            return 0;
        }
        try {
            descInfo = GsonUtils.fromJson(des, DescInfo.class);
            return desLength;
        } catch (Exception e) {
            descInfo = null;
        }
        return 0;
    }
}
