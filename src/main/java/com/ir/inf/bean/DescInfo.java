/*
 * Holds the image description that is stored as JSON: toSource serializes the fields with Gson,
 * and IRData rebuilds it with Gson when reading a segment. copy makes an independent instance by
 * calling copy or ListCopy on nested objects and lists, while strings, boxed numbers and voice are
 * shared by reference. loadSyncInfData and saveSyncInfData move six settings between this object's
 * fixed-point stored form and an InfData, scaling in opposite directions: transmittance, palette,
 * level span, humidity, gain mode and unit.
 */
package com.ir.inf.bean;

import com.blankj.utilcode.util.GsonUtils;
import com.ir.inf.ConvertUtils;
import com.ir.inf.InfData;
import com.ir.inf.enums.TempUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/// <summary>
/// 图像描述信息，以json形式保存
/// </summary>
public class DescInfo implements Serializable {

    /// <summary>
    /// 描述
    /// </summary>
    public String text;

    /// <summary>
    /// 图片感兴趣区域
    /// </summary>
    public List<RoiInfo> roi = new ArrayList<>();

    /// <summary>
    /// 相对参考图像路径 
    /// </summary>
    public String relativeReferenceGraphPath;
    
    /// <summary>
    /// 诊断规则库名称
    /// </summary>
    public String diagnoseRulesDBName;

    /// <summary>
    /// 是否为短距离拼接模式
    /// </summary>
    public int isConcat;

    /// <summary>
    /// 短距离拼接参数
    /// </summary>
    public ConcatParam concatParam;

    /// <summary>
    /// 距离参数
    /// </summary>
    public DistanceParams distance_params;

    /// <summary>
    /// 伪彩模式
    /// </summary>
    public Integer colorNum;

    /// <summary>
    /// 测温单位
    /// </summary>
    public Integer tempUnit;

    /// <summary>
    /// 手动调整色阶范围
    /// </summary>
    public LevelSpan levelSpan;

    /// <summary>
    /// 基准距离
    /// </summary>
    public Integer laserDistance = 0;

    /// <summary>
    /// 有效透射率
    /// </summary>
    public Integer atmosphericTransmittance = 10000;

    /// <summary>
    /// 湿度
    /// </summary>
    public Integer humidity = 4000;

    /// <summary>
    /// 语音注释
    /// </summary>
    public Object voice;

    /// <summary>
    /// 增益模式
    /// </summary>
    public Integer gain_mode;

    /// <summary>
    /// 等温线
    /// </summary>
    public ISOTherm isotherm;

    /// <summary>
    /// 报警设置
    /// </summary>
    public AlarmInfo alarm;

    /// <summary>
    /// 测温范围
    /// </summary>
    public TempRange tempRange;

    /// <summary>
    /// 伪彩色版本
    /// </summary>
    public Integer colorVersion;

    /// <summary>
    /// 增益模式窗口
    /// </summary>
    public TempRange tempGain;

    /// <summary>
    /// 设备温度范围
    /// </summary>
    public TempRange tempDevice;

    /// <summary>
    /// 设备模式
    /// </summary>
    public Integer deviceMode;

    /// <summary>
    /// 气体检测区域
    /// </summary>
    public List<GasArea> gasArea;

    /// <summary>
    /// InfDescription数据结构版本
    /// </summary>
    public Integer Version;

    /// <summary>
    /// 温差测量
    /// </summary>
    public List<TmpDiffers> tmpDiffers = new ArrayList<>();

    /// <summary>
    /// SensorTemp
    /// </summary>
    public Double sensorTemp;

    /// <summary>
    /// 版本
    /// </summary>
    public Integer ver;

    /// <summary>
    /// 当前表示放大倍数
    /// </summary>
    public Enlarge enlarge;

    /// <summary>
    /// 当前超分标志
    /// </summary>
    public Integer superresolutionInfo;

    /// <summary>
    /// gray_info保存
    /// </summary>
    public GrayInfo grayInfo;

    public DescInfo() {
    }

    /**
     * IRData uses the UTF-8 byte length of this string as its description length, so adding or
     * changing a field changes the size of the saved data segment.
     */
    public String toSource() {
        return GsonUtils.toJson(this);
    }

    /**
     * Copies field by field, so a field added to the class must also be added here or copies will
     * lose it. Nested objects are copied only when non-null, so a null stays null in the copy.
     */
    public DescInfo copy() {
        DescInfo info = new DescInfo();

        info.text = text;
        // info.roi and info.tmpDiffers already hold empty lists from their field initializers, so
        // ListCopy fills lists owned by the copy rather than the source's lists.
        RoiInfo.ListCopy(roi, info.roi);
        info.relativeReferenceGraphPath = relativeReferenceGraphPath;
        info.diagnoseRulesDBName = diagnoseRulesDBName;
        info.isConcat = isConcat;
        info.concatParam = concatParam == null ? null : concatParam.copy();
        info.distance_params = distance_params == null ? null : distance_params.copy();
        info.colorNum = colorNum;
        info.tempUnit = tempUnit;
        info.levelSpan = levelSpan == null ? null : levelSpan.copy();
        info.laserDistance = laserDistance;
        info.voice = voice;
        info.atmosphericTransmittance = atmosphericTransmittance;
        info.humidity = humidity;
        info.gain_mode = gain_mode;
        info.isotherm = isotherm == null ? null : isotherm.copy();
        info.alarm = alarm == null ? null : alarm.copy();
        info.tempRange = tempRange == null ? null : tempRange.copy();
        info.colorVersion = colorVersion;
        info.tempGain = tempGain == null ? null : tempGain.copy();
        info.tempDevice = tempDevice == null ? null : tempDevice.copy();
        info.deviceMode = deviceMode;
        // gasArea keeps its null-ness: a null list stays null, otherwise a fresh list owned by the
        // copy is filled by ListCopy.
        info.gasArea = gasArea == null ? null : new ArrayList<>();
        GasArea.ListCopy(gasArea, info.gasArea);
        info.Version = Version;
        TmpDiffers.ListCopy(tmpDiffers, info.tmpDiffers);
        info.sensorTemp = sensorTemp;
        info.ver = ver;
        info.enlarge = enlarge == null ? null : enlarge.copy();
        info.superresolutionInfo = superresolutionInfo;
        info.grayInfo = grayInfo == null ? null : grayInfo.copy();
        return info;
    }

    /**
     * Pushes stored values into InfData, skipping each null field so that InfData keeps its
     * current value for it.
     */
    public void loadSyncInfData(InfData data) {
        // Transmittance is stored in units of 1/10000, so the default 10000 becomes 1.0.
        if (atmosphericTransmittance != null) {
            data.atmPrem = (float) atmosphericTransmittance / 10000;
        }

        if (colorNum != null) {
            // byteValue keeps only the low 8 bits, so palette numbers above 127 arrive in InfData
            // as negative bytes.
            data.paletteIndex = colorNum.byteValue();
        }

        // The level span applies only when mode is null or positive; a mode of 0 or below leaves
        // the InfData window untouched. min and max are tenths of kelvin, so 2981 becomes 298.1 K
        // before conversion to Celsius.
        if (levelSpan != null && (levelSpan.mode == null || levelSpan.mode > 0)) {
            if (levelSpan.min != null) {
                data.tempWidthParamLow = ConvertUtils.convertByTempUnit((float) levelSpan.min / 10, TempUnit.K, TempUnit.C);
            }
            if (levelSpan.max != null) {
                data.tempWidthParamHigh = ConvertUtils.convertByTempUnit((float) levelSpan.max / 10, TempUnit.K, TempUnit.C);
            }
        }

        if (humidity != null) {
            // Humidity is also stored in units of 1/10000: the default 4000 becomes 0.4.
            data.humidity = (float) humidity / 10000;
        }

        if (gain_mode != null) {
            // gain_mode feeds InfData.tempRange, the value IRHeader writes as the current
            // temperature range.
            data.tempRange = gain_mode.byteValue();
        }

        if (tempUnit != null) {
            data.tempUnit = tempUnit.byteValue();
        }
    }

    /**
     * Inverse of loadSyncInfData, but it overwrites all six settings unconditionally. The
     * float-to-int casts truncate toward zero, so a scaled float that lands just below a whole
     * number loses one unit.
     */
    public void saveSyncInfData(InfData data) {
        atmosphericTransmittance = (int) (data.atmPrem * 10000);
        colorNum = (int) data.paletteIndex;

        // A missing level span is created with mode 2, which is positive, so a later
        // loadSyncInfData applies the saved min and max. An existing span keeps its mode; if that
        // mode is 0 or below, the values written here are ignored on load.
        if (levelSpan == null) {
            levelSpan = new LevelSpan();
            levelSpan.mode = 2;
        }

        // Celsius is converted to kelvin and then scaled to tenths, so 298.1 K is stored as 2981.
        levelSpan.min = (int) (ConvertUtils.convertByTempUnit(data.tempWidthParamLow, TempUnit.C, TempUnit.K) * 10);
        levelSpan.max = (int) (ConvertUtils.convertByTempUnit(data.tempWidthParamHigh, TempUnit.C, TempUnit.K) * 10);

        humidity = (int) (data.humidity * 10000);
        gain_mode = (int) data.tempRange;
        tempUnit = (int) data.tempUnit;
    }
}
