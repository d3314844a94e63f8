/*
 * Presents a fixed-point header record (IRHeaderCore) as physical values and builds new records
 * from InfData. To read, build(byte[]) creates a core, has it parse the bytes and wraps it through
 * parser. Each getter then reads the core and rescales it, most by 1/10000 and temperatures from
 * kelvin to Celsius. To write, save(InfData) replaces the core with a fresh one, fills it using
 * the reverse scaling and returns its bytes. An instance from build() has no core, so every getter
 * throws NullPointerException until save or parser supplies one.
 */
package com.ir.inf.core;

import com.ir.inf.ConvertUtils;
import com.ir.inf.InfData;
import com.ir.inf.enums.TempUnit;
import com.ir.inf.save.InfDataHeaderSave;

/// <summary>
/// 头部数据结构
/// </summary>
public class IRHeader implements IIRHeader, InfDataHeaderSave {
    /**
     * Set only by parser and save; every getter reads through it.
     */
    private IRHeaderCore headerCore;

    public static IIRHeader build(byte[] data) {
        IRHeaderCore core = IRHeaderCoreImp.build(data);
        core.parser(data);

        IIRHeader header = new IRHeader();
        header.parser(core);
        return header;
    }

    public static InfDataHeaderSave build() {
        return new IRHeader();
    }


    private IRHeader(){
    }

    /// <summary>
    /// 头部长度
    /// </summary>
    @Override
    public short getHeaderLength() {
        return headerCore.getHeaderLength();
    }

    /// <summary>
    /// 头部结束标记
    /// </summary>
    @Override
    public byte[] getHeaderEndTag() {
        // The end tag is read from the core's start field; save writes the same tag to both the
        // start and end fields.
        return headerCore.getStart();
    }

    /// <summary>
    /// 原始图像大小
    /// </summary>
    @Override
    public int getIRSize() {
        // Derived from width × height rather than read from the core. save stores the same
        // product, so the two agree.
        return getWidth() * getHeight();
    }

    /// <summary>
    /// 原始图像宽度
    /// </summary>
    @Override
    public short getWidth() {
        return headerCore.getWidth();
    }

    /// <summary>
    /// 原始图像高度
    /// </summary>
    @Override
    public short getHeight() {
        return headerCore.getHeight();
    }

    /// <summary>
    /// 原始图像每个像素单位
    /// </summary>
    @Override
    public byte getIRUnitSize() {
        return headerCore.getIRUnitSize();
    }

    /// <summary>
    /// 温度数据单位大小
    /// </summary>
    @Override
    public byte getTempUnitSize() {
        return headerCore.getTempUnitSize();
    }

    /// <summary>
    /// 可见光大小
    /// </summary>
    @Override
    public int getLightSize() {
        // Like getIRSize, this is a product of the dimensions, and save stores the same product as
        // the light size.
        return getLightWidth() * getLightHeight();
    }

    /// <summary>
    /// 可见光宽度
    /// </summary>
    @Override
    public short getLightWidth() {
        return headerCore.getLightWidth();
    }

    /// <summary>
    /// 可见光高度
    /// </summary>
    @Override
    public short getLightHeight() {
        return headerCore.getLightHeight();
    }

    /// <summary>
    /// 物体发射率
    /// </summary>
    @Override
    public float getEmissity() {
        // The core keeps emissivity in units of 1/10000, so 9500 reads as 0.95.
        return headerCore.getEmissity() / 10000.0f;
    }

    /// <summary>
    /// 反射温度，单位：°C
    /// </summary>
    @Override
    public float getReflectTemp() {
        // The core value is kelvin × 10000, so 2981500 is 298.15 K before conversion to Celsius.
        return ConvertUtils.convertByTempUnit(headerCore.getReflectTemp() / 10000.0f, TempUnit.K, TempUnit.C);
    }

    /// <summary>
    /// 大气温度，单位：°C
    /// </summary>
    @Override
    public float getAtmoTemp() {
        return ConvertUtils.convertByTempUnit(headerCore.getAtmoTemp() / 10000.0f, TempUnit.K, TempUnit.C);
    }

    /// <summary>
    /// 镜头距离目标距离 m
    /// </summary>
    @Override
    public float getDistance() {
        // Distance, humidity and transmittance share the same 1/10000 scaling, so a stored 15000
        // reads as 1.5.
        return headerCore.getDistance() / 10000.0f;
    }

    /// <summary>
    /// 相对湿度
    /// </summary>
    @Override
    public float getHumidity() {
        return headerCore.getHumidity() / 10000.0f;
    }

    /// <summary>
    /// 大气透过率
    /// </summary>
    @Override
    public float getAtmoPermeability() {
        return headerCore.getAtmoPermeability() / 10000.0f;
    }

    /// <summary>
    /// 斜率K0
    /// </summary>
    @Override
    public int getK0() {
        // Integer division drops the fraction: a core value of 25000 returns 2, and save turns 2
        // back into 20000.
        return headerCore.getK0() / 10000;
    }

    /// <summary>
    /// 常数B0
    /// </summary>
    @Override
    public int getB0() {
        return headerCore.getB0() / 10000;
    }

    /// <summary>
    /// 斜率K1
    /// </summary>
    @Override
    public int getK1() {
        return headerCore.getK1() / 10000;
    }

    /// <summary>
    /// 常数B1
    /// </summary>
    @Override
    public int getB1() {
        return headerCore.getB1() / 10000;
    }

    /// <summary>
    /// 色板索引
    /// </summary>
    @Override
    public byte getPaletteIndex() {
        return headerCore.getPaletteIndex();
    }

    /// <summary>
    /// 测温点显示状态
    /// </summary>
    @Override
    public byte isPointTempON() {
        return headerCore.isPointTempON();
    }

    /// <summary>
    /// 可见光/红外融合的模式
    /// </summary>
    @Override
    public byte getViewMode() {
        return headerCore.getViewMode();
    }

    /// <summary>
    /// 显示的温度单位
    /// </summary>
    @Override
    public byte getTempUnit() {
        return headerCore.getTempUnit();
    }

    /// <summary>
    /// 当前温度量程
    /// </summary>
    @Override
    public byte getTempRange() {
        return headerCore.getTempRange();
    }

    /// <summary>
    /// 经度
    /// </summary>
    @Override
    public double getLongitude() {
        return headerCore.getLongitude();
    }

    /// <summary>
    /// 纬度
    /// </summary>
    @Override
    public double getLatitude() {
        return headerCore.getLatitude();
    }

    /// <summary>
    /// 海拔
    /// </summary>
    @Override
    public int getAltitude() {
        return headerCore.getAltitude();
    }

    /// <summary>
    /// 总帧数
    /// </summary>
    @Override
    public int getFrameCount() {
        return headerCore.getFrameCount();
    }

    /// <summary>
    /// 每包帧数
    /// </summary>
    @Override
    public byte getFrameCountInPackage() {
        return headerCore.getFrameCountInPackage();
    }

    /// <summary>
    /// 组内包数
    /// </summary>
    @Override
    public byte getPackageCountInGroup() {
        return headerCore.getPackageCountInGroup();
    }

    /// <summary>
    /// 当前测温的窗口最大值
    /// </summary>
    @Override
    public float getTempWidthParamHigh() {
        // Window limits are shorts in tenths of kelvin, so 2981 reads as 298.1 K, and the short
        // type caps them at 3276.7 K.
        return ConvertUtils.convertByTempUnit(headerCore.getTempWidthParamHigh() / 10.0f, TempUnit.K, TempUnit.C);
    }

    /// <summary>
    /// 当前测温的窗口最低值
    /// </summary>
    @Override
    public float getTempWidthParamLow() {
        return ConvertUtils.convertByTempUnit(headerCore.getTempWidthParamLow() / 10.0f, TempUnit.K, TempUnit.C);
    }


    /**
     * 附加数据地址
     */
    @Override
    public long getRoiAddress() {
        return headerCore.getRoiAddress();
    }

    @Override
    public int getLaserDistance(){
        return headerCore.getLaserDistance();
    }

    @Override
    public short getDirection(){
        return headerCore.getDirection();
    }

    /**
     * Returns false for a null core but still stores it, and the getters then fail on it.
     */
    @Override
    public boolean parser(IRHeaderCore _headerCore) {
        headerCore = _headerCore;
        return _headerCore != null;
    }

    /**
     * Always starts from a new core, which discards any core that was parsed earlier.
     */
    @Override
    public byte[] save(InfData info) {
        headerCore = IRHeaderCoreImp.build();

        headerCore.setStart(info.headerEndTag);

        headerCore.setWidth((short) info.width);
        headerCore.setHeight((short) info.height);
        // IRSize and LightSize are stored as products of the dimensions, matching getIRSize and
        // getLightSize.
        headerCore.setIRSize(info.width * info.height);
        headerCore.setIRUnitSize(info.irUnitSize);
        headerCore.setTempUnitSize(info.tempUnitSize);
        headerCore.setWidth((short)info.width);
        headerCore.setLightWidth((short) info.lightWidth);
        headerCore.setLightHeight((short) info.lightHeight);
        headerCore.setLightSize(info.lightWidth* info.lightHeight);

        // Each scaling mirrors a getter: an emissivity of 0.95 is stored as 9500, and the casts
        // truncate toward zero.
        headerCore.setEmissity((int) (info.emissity * 10000));
        // Celsius is converted to kelvin and then scaled by 10000, the reverse of getReflectTemp
        // and getAtmoTemp.
        headerCore.setReflectTemp((int) (ConvertUtils.convertByTempUnit(info.reflectTemp, TempUnit.C, TempUnit.K)* 10000));
        headerCore.setAtmoTemp((int) (ConvertUtils.convertByTempUnit(info.atmTemp, TempUnit.C, TempUnit.K)* 10000));
        headerCore.setDistance((int) (info.distance * 10000));
        headerCore.setHumidity((int) (info.humidity * 10000));
        headerCore.setAtmoPermeability((int) (info.atmPrem * 10000));

        // Whole-number K and B values are multiplied by 10000, the inverse of the integer division
        // in getK0 and the other three getters.
        headerCore.setK0(info.K0 * 10000);
        headerCore.setB0(info.B0 * 10000);
        headerCore.setK1(info.K1 * 10000);
        headerCore.setB1(info.B1 * 10000);

        headerCore.setPaletteIndex(info.paletteIndex);
        headerCore.setPointTempON(info.isPointTempON);
        headerCore.setViewMode(info.viewMode);
        headerCore.setTempUnit(info.tempUnit);
        headerCore.setTempRange(info.tempRange);

        headerCore.setLongitude(info.longitude);
        headerCore.setLatitude(info.latitude);
        headerCore.setAltitude(info.altitude);

        headerCore.setLaserDistance(info.laserDistance);
        headerCore.setDirection(info.direction);

        // Converted to kelvin, scaled to tenths and cast to short, so 298.1 K becomes 2981.
        headerCore.setTempWidthParamHigh((short) (ConvertUtils.convertByTempUnit(info.tempWidthParamHigh, TempUnit.C, TempUnit.K) * 10));
        headerCore.setTempWidthParamLow((short) (ConvertUtils.convertByTempUnit(info.tempWidthParamLow, TempUnit.C, TempUnit.K) * 10));

        headerCore.setEnd(info.headerEndTag);

        // Serializes the filled core into the header bytes that the caller writes out.
        return headerCore.toSource();
    }
}
