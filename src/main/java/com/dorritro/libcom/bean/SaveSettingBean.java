/*
 * The settings are a snapshot taken when the bean is built. Every getter returns the bean's own
 * field, so changes made directly through SaveSettingUtil afterwards are not seen here;
 * isSaveSetting is the one getter that reads the util live. getRecordAudio, getDelayValue and
 * getPseudoIndex are second names for the same stored fields. isOnlyIr, isRotatePortrait and
 * isTempTextDefault derive yes/no answers from those fields.
 */
package com.dorritro.libcom.bean;

import com.dorritro.lib.core.bean.AlarmBean;
import com.dorritro.lib.core.common.SaveSettingUtil;

/**
 * The thermal screens' settings, read from SaveSettingUtil when the bean is made.
 * Each setter keeps the value in the bean and writes it through to SaveSettingUtil, which stores
 * it only while saving is on.
 */
public class SaveSettingBean {

    /**
     * Java runs field initialisers in declaration order, so util must stay above the fields that
     * read from it; moving it lower would leave util null while they initialise.
     */
    private final SaveSettingUtil util = SaveSettingUtil.INSTANCE;

    private boolean isAutoShutter = util.isAutoShutter();
    private boolean isRecordAudio = util.isRecordAudio();
    private boolean isOpenAmplify = util.isOpenAmplify();
    private boolean isOpenMirror = util.isOpenMirror();
    private boolean isOpenPseudoBar = util.isOpenPseudoBar();
    /**
     * The picture-in-picture pair is kept under the util's two-light keys, so isOpenPInP maps to
     * isOpenTwoLight and pInPAlpha maps to getTwoLightAlpha.
     */
    private boolean isOpenPInP = util.isOpenTwoLight();
    private int pInPAlpha = util.getTwoLightAlpha();
    private int delayCaptureSecond = util.getDelayCaptureSecond();
    private int fusionType = util.getFusionType();
    private int pseudoColorMode = util.getPseudoColorMode();
    private int contrastValue = util.getContrastValue();
    private int ddeConfig = util.getDdeConfig();
    private int rotateAngle = util.getRotateAngle();
    private int tempTextColor = util.getTempTextColor();
    private int tempTextSize = util.getTempTextSize();
    private int temperatureMode = util.getTemperatureMode();
    private AlarmBean alarmBean = util.getAlarmBean();

    /** 伪彩序号及其范围、刷新模式：pseudoIndex 取伪彩模式 */
    private int rangeMode = 0;
    private int refreshMode = 0;

    /**
     * Unlike the other getters, this reads SaveSettingUtil on every call instead of a value cached
     * at construction.
     */
    public boolean isSaveSetting() {
        return util.isSaveSetting();
    }

    public boolean isAutoShutter() {
        return isAutoShutter;
    }

    public void setAutoShutter(boolean autoShutter) {
        isAutoShutter = autoShutter;
        util.setAutoShutter(autoShutter);
    }

    public boolean isRecordAudio() {
        return isRecordAudio;
    }

    /** The code reads and sets this one also as recordAudio. */
    public boolean getRecordAudio() {
        return isRecordAudio;
    }

    public void setRecordAudio(boolean recordAudio) {
        isRecordAudio = recordAudio;
        util.setRecordAudio(recordAudio);
    }

    public boolean isOpenAmplify() {
        return isOpenAmplify;
    }

    public void setOpenAmplify(boolean openAmplify) {
        isOpenAmplify = openAmplify;
        util.setOpenAmplify(openAmplify);
    }

    public boolean isOpenMirror() {
        return isOpenMirror;
    }

    public void setOpenMirror(boolean openMirror) {
        isOpenMirror = openMirror;
        util.setOpenMirror(openMirror);
    }

    public boolean isOpenPseudoBar() {
        return isOpenPseudoBar;
    }

    public void setOpenPseudoBar(boolean openPseudoBar) {
        isOpenPseudoBar = openPseudoBar;
        util.setOpenPseudoBar(openPseudoBar);
    }

    /** 画中画 */
    public boolean isOpenPInP() {
        return isOpenPInP;
    }

    public void setOpenPInP(boolean openPInP) {
        isOpenPInP = openPInP;
        util.setOpenTwoLight(openPInP);
    }

    public int getPInPAlpha() {
        return pInPAlpha;
    }

    public void setPInPAlpha(int alpha) {
        pInPAlpha = alpha;
        util.setTwoLightAlpha(alpha);
    }

    public int getDelayCaptureSecond() {
        return delayCaptureSecond;
    }

    public void setDelayCaptureSecond(int second) {
        delayCaptureSecond = second;
        util.setDelayCaptureSecond(second);
    }

    /** 延时拍照秒数，即 delayCaptureSecond */
    public int getDelayValue() {
        return delayCaptureSecond;
    }

    public int getFusionType() {
        return fusionType;
    }

    public void setFusionType(int type) {
        fusionType = type;
        util.setFusionType(type);
    }

    /** 仅红外：融合类型为 IROnly(1) */
    public boolean isOnlyIr() {
        // A fusionType of 1 gives true; any other value, including 0 or 2, gives false.
        return fusionType == 1;
    }

    public int getPseudoColorMode() {
        return pseudoColorMode;
    }

    public void setPseudoColorMode(int mode) {
        pseudoColorMode = mode;
        util.setPseudoColorMode(mode);
    }

    public int getPseudoIndex() {
        return pseudoColorMode;
    }

    public int getRangeMode() {
        return rangeMode;
    }

    public int getRefreshMode() {
        return refreshMode;
    }

    public int getContrastValue() {
        return contrastValue;
    }

    public void setContrastValue(int value) {
        contrastValue = value;
        util.setContrastValue(value);
    }

    public int getDdeConfig() {
        return ddeConfig;
    }

    public void setDdeConfig(int config) {
        ddeConfig = config;
        util.setDdeConfig(config);
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(int angle) {
        rotateAngle = angle;
        util.setRotateAngle(angle);
    }

    /** 竖屏：旋转角为 90 或 270 */
    public boolean isRotatePortrait() {
        // Only exact 90 and 270 count, so 0, 180 or -90 all report false.
        return rotateAngle == 90 || rotateAngle == 270;
    }

    public int getTempTextColor() {
        return tempTextColor;
    }

    public void setTempTextColor(int color) {
        tempTextColor = color;
        util.setTempTextColor(color);
    }

    public int getTempTextSize() {
        return tempTextSize;
    }

    public void setTempTextSize(int size) {
        tempTextSize = size;
        util.setTempTextSize(size);
    }

    /** 温度字体为默认的白色 14sp */
    public boolean isTempTextDefault() {
        // The size is compared in pixels, so the default depends on the display; at a scaled
        // density of 2 it must be exactly 28 px.
        return tempTextColor == android.graphics.Color.WHITE
                && tempTextSize == com.blankj.utilcode.util.SizeUtils.sp2px(14f);
    }

    public int getTemperatureMode() {
        return temperatureMode;
    }

    public void setTemperatureMode(int mode) {
        temperatureMode = mode;
        util.setTemperatureMode(mode);
    }

    public AlarmBean getAlarmBean() {
        return alarmBean;
    }

    public void setAlarmBean(AlarmBean bean) {
        // The bean keeps the passed object itself, so later changes to that object also show
        // through getAlarmBean.
        alarmBean = bean;
        util.setAlarmBean(bean);
    }
}
