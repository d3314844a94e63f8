/*
 * Carries the details attached to a feedback or log upload as plain mutable properties: device and
 * app info strings, local paths for logs and archives, serial numbers and firmware versions, car
 * model data, version strings, and upload, log and title types. Each accessor reads or writes one
 * field with no checks or conversions. Every field except downType is a String that stays null
 * until set. Implementing Serializable lets a whole instance be passed or stored as one object.
 */
package com.dorritro.lms.sdk.bean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the JVM derives one from the class shape, so adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize.
 */
public class FeedBackBean implements Serializable {
    private String appDeviceInfo;
    private String logPath;
    private String lastConnectSn;
    private String lastConnectFirmwareVersion;
    private String phabletSn;
    private String destinationFilePath;
    private String logFileSecret;
    private String feedbackFolderPath;
    private String zipLogFolderPath;

    /**
     * These car fields are kept as plain strings; values that look numeric, such as carLanguageId,
     * are not parsed here.
     */
    private String functionMask;
    private String carSoftCode;
    private String carBrandName;
    private String carModelPath;
    private String carLanguageId;
    private String carModelSourceVersion;

    private String mainCarVersion;
    private String linkCarVersion;

    private String vin;
    private String firmwareVersion;
    private String bootVersion;
    private String hardwareVersion;
    private String name;

    /**
     * uploadType and logType are free-form strings, so callers must agree on their values; nothing
     * here restricts them.
     */
    private String uploadType;
    private String logType;

    private String appInfo;

    private String emailTitle;
    /**
     * snNachine is separate from sn and lastConnectSn; setting one never updates the others.
     */
    private String snNachine;

    private String configClass;


    public String getFunctionMask() {
        return functionMask;
    }

    public void setFunctionMask(String functionMask) {
        this.functionMask = functionMask;
    }

    /**
     * Leaves every String field null and downType at 0.
     */
    public FeedBackBean() {
    }

    /**
     * Fills only appDeviceInfo, logPath and sn, and every other field stays at its default; sn is
     * declared further down, which Java allows.
     */
    public FeedBackBean(String appDeviceInfo, String logPath, String sn) {
        this.appDeviceInfo = appDeviceInfo;
        this.logPath = logPath;
        this.sn = sn;
    }

    public String getConfigClass() {
        return configClass;
    }

    public void setConfigClass(String configClass) {
        this.configClass = configClass;
    }

    public String getSnNachine() {
        return snNachine;
    }

    public void setSnNachine(String snNachine) {
        this.snNachine = snNachine;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getEmailTitle() {
        return emailTitle;
    }

    public void setEmailTitle(String emailTitle) {
        this.emailTitle = emailTitle;
    }

    /**
     * These four fields sit below the accessors but behave like the rest; downType is the only
     * primitive, so it reads 0 rather than null when unset.
     */
    private String titleType;
    private String sn;
    /**
     * Kept as raw text; this class neither builds nor parses the JSON.
     */
    private String remarkJson;
    private int downType;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getAppDeviceInfo() {
        return appDeviceInfo;
    }

    public void setAppDeviceInfo(String appDeviceInfo) {
        this.appDeviceInfo = appDeviceInfo;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public String getLastConnectSn() {
        return lastConnectSn;
    }

    public void setLastConnectSn(String lastConnectSn) {
        this.lastConnectSn = lastConnectSn;
    }

    public String getLastConnectFirmwareVersion() {
        return lastConnectFirmwareVersion;
    }

    public void setLastConnectFirmwareVersion(String lastConnectFirmwareVersion) {
        this.lastConnectFirmwareVersion = lastConnectFirmwareVersion;
    }

    public String getPhabletSn() {
        return phabletSn;
    }

    public void setPhabletSn(String phabletSn) {
        this.phabletSn = phabletSn;
    }

    public String getDestinationFilePath() {
        return destinationFilePath;
    }

    public void setDestinationFilePath(String destinationFilePath) {
        this.destinationFilePath = destinationFilePath;
    }

    public String getLogFileSecret() {
        return logFileSecret;
    }

    public void setLogFileSecret(String logFileSecret) {
        this.logFileSecret = logFileSecret;
    }

    public String getFeedbackFolderPath() {
        return feedbackFolderPath;
    }

    public void setFeedbackFolderPath(String feedbackFolderPath) {
        this.feedbackFolderPath = feedbackFolderPath;
    }

    public String getZipLogFolderPath() {
        return zipLogFolderPath;
    }

    public void setZipLogFolderPath(String zipLogFolderPath) {
        this.zipLogFolderPath = zipLogFolderPath;
    }

    public String getCarSoftCode() {
        return carSoftCode;
    }

    public void setCarSoftCode(String carSoftCode) {
        this.carSoftCode = carSoftCode;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public String getCarModelPath() {
        return carModelPath;
    }

    public void setCarModelPath(String carModelPath) {
        this.carModelPath = carModelPath;
    }

    public String getCarLanguageId() {
        return carLanguageId;
    }

    public void setCarLanguageId(String carLanguageId) {
        this.carLanguageId = carLanguageId;
    }

    public String getCarModelSourceVersion() {
        return carModelSourceVersion;
    }

    public void setCarModelSourceVersion(String carModelSourceVersion) {
        this.carModelSourceVersion = carModelSourceVersion;
    }

    public String getMainCarVersion() {
        return mainCarVersion;
    }

    public void setMainCarVersion(String mainCarVersion) {
        this.mainCarVersion = mainCarVersion;
    }

    public String getLinkCarVersion() {
        return linkCarVersion;
    }

    public void setLinkCarVersion(String linkCarVersion) {
        this.linkCarVersion = linkCarVersion;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getBootVersion() {
        return bootVersion;
    }

    public void setBootVersion(String bootVersion) {
        this.bootVersion = bootVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDownType() {
        return downType;
    }

    /**
     * Any int is accepted; no range is enforced here.
     */
    public void setDownType(int downType) {
        this.downType = downType;
    }

    public String getRemarkJson() {
        return remarkJson;
    }

    public void setRemarkJson(String remarkJson) {
        this.remarkJson = remarkJson;
    }
}
