package com.ir.inf.core;

/**
 * IRHeader's implementation returns values already scaled and, where noted, converted from Kelvin
 * to °C.
 */
public interface IIRHeader {

    /// <summary>
    /// 头部长度
    /// </summary>
    short getHeaderLength();

    /// <summary>
    /// 头部结束标记
    /// </summary>
    byte[] getHeaderEndTag();

    /// <summary>
    /// 原始图像大小
    /// </summary>
    int getIRSize();

    /// <summary>
    /// 原始图像宽度
    /// </summary>
    short getWidth();

    /// <summary>
    /// 原始图像高度
    /// </summary>
    short getHeight();

    /// <summary>
    /// 原始图像每个像素单位
    /// </summary>
    byte getIRUnitSize();

    /// <summary>
    /// 温度数据单位大小
    /// </summary>
    byte getTempUnitSize();

    /// <summary>
    /// 可见光大小
    /// </summary>
    int getLightSize();

    /// <summary>
    /// 可见光宽度
    /// </summary>
    short getLightWidth();

    /// <summary>
    /// 可见光高度
    /// </summary>
    short getLightHeight();

    /// <summary>
    /// 物体发射率
    /// </summary>
    float getEmissity();

    /// <summary>
    /// 反射温度，单位：°C
    /// </summary>
    float getReflectTemp();

    /// <summary>
    /// 大气温度，单位：°C
    /// </summary>
    float getAtmoTemp();

    /// <summary>
    /// 镜头距离目标距离 m
    /// </summary>
    float getDistance();

    /// <summary>
    /// 相对湿度
    /// </summary>
    float getHumidity();

    /// <summary>
    /// 大气透过率
    /// </summary>
    float getAtmoPermeability();

    /// <summary>
    /// 斜率K0
    /// </summary>
    int getK0();

    /// <summary>
    /// 常数B0
    /// </summary>
    int getB0();

    /// <summary>
    /// 斜率K1
    /// </summary>
    int getK1();

    /// <summary>
    /// 常数B1
    /// </summary>
    int getB1();

    /// <summary>
    /// 色板索引
    /// </summary>
    byte getPaletteIndex();

    /// <summary>
    /// 测温点显示状态
    /// </summary>
    byte isPointTempON();

    /// <summary>
    /// 可见光/红外融合的模式
    /// </summary>
    byte getViewMode();

    /// <summary>
    /// 显示的温度单位
    /// </summary>
    byte getTempUnit();

    /// <summary>
    /// 当前温度量程
    /// </summary>
    byte getTempRange();

    /// <summary>
    /// 经度
    /// </summary>
    double getLongitude();

    /// <summary>
    /// 纬度
    /// </summary>
    double getLatitude();

    /// <summary>
    /// 海拔
    /// </summary>
    int getAltitude();

    /// <summary>
    /// 总帧数
    /// </summary>
    int getFrameCount();

    /// <summary>
    /// 每包帧数
    /// </summary>
    byte getFrameCountInPackage();

    /// <summary>
    /// 组内包数
    /// </summary>
    byte getPackageCountInGroup();

    /// <summary>
    /// 当前测温的窗口最大值
    /// </summary>
    float getTempWidthParamHigh();

    /// <summary>
    /// 当前测温的窗口最低值
    /// </summary>
    float getTempWidthParamLow();

    /**
     * 附加数据地址
     */
    long getRoiAddress();


    /**
     * IRHeader returns this value unscaled.
     */
    int getLaserDistance();

    /**
     * IRHeader returns this value unscaled.
     */
    short getDirection();

    /**
     * Must succeed before any getter is used. IRHeader returns false for a null core.
     */
    boolean parser(IRHeaderCore core);

}
