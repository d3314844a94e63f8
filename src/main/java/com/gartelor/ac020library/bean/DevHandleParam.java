/*
 * Holds the settings for opening one USB camera device as a mutable bean. The caller fills the USB
 * identity fields, stream and camera sizes, frame rates and format codes through setters, then
 * passes the object on. No setter validates, converts or links values, so each getter returns
 * exactly what was last set. A field that was never set keeps the Java default of 0, 0.0f or null.
 * Unlike the two handle classes further down, setting the control block here does not fill the
 * vendor, product, descriptor, bus, device or name fields, so those stay at their defaults unless
 * they are set separately.
 */
package com.gartelor.ac020library.bean;

import com.gartelor.iruvccamera.usb.USBMonitor;

public class DevHandleParam {

    public int getDriverType() {
        return driverType;
    }

    /**
     * Accepts any int without a range check, so the code gives no meaning to particular driver
     * type values.
     */
    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public int getFrameOutputFormat() {
        return frameOutputFormat;
    }

    public void setFrameOutputFormat(int frameOutputFormat) {
        this.frameOutputFormat = frameOutputFormat;
    }

    public int getStreamWidth() {
        return streamWidth;
    }

    public void setStreamWidth(int streamWidth) {
        this.streamWidth = streamWidth;
    }

    public int getStreamHeight() {
        return streamHeight;
    }

    public void setStreamHeight(int streamHeight) {
        this.streamHeight = streamHeight;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getFileDescriptor() {
        return fileDescriptor;
    }

    public void setFileDescriptor(int fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }

    public int getBusNum() {
        return busNum;
    }

    public void setBusNum(int busNum) {
        this.busNum = busNum;
    }

    public int getDevNum() {
        return devNum;
    }

    public void setDevNum(int devNum) {
        this.devNum = devNum;
    }

    public String getUsbFSName() {
        return usbFSName;
    }

    public void setUsbFSName(String usbFSName) {
        this.usbFSName = usbFSName;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public float getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(float bandwidth) {
        this.bandwidth = bandwidth;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public USBMonitor.UsbControlBlock getCtrlBlock() {
        return ctrlBlock;
    }

    /**
     * Stores the given reference as is, including null. Unlike the setCtrlBlock methods of
     * DualUvcHandleParam and DvsUvcHandleParam, it does not clone the block, does not copy
     * identity values out of it and returns nothing.
     */
    public void setCtrlBlock(USBMonitor.UsbControlBlock ctrlBlock) {
        this.ctrlBlock = ctrlBlock;
    }

    public int getVlWidth() {
        return vlWidth;
    }

    public void setVlWidth(int vlWidth) {
        this.vlWidth = vlWidth;
    }

    public int getVlHeight() {
        return vlHeight;
    }

    public void setVlHeight(int vlHeight) {
        this.vlHeight = vlHeight;
    }

    public int getIrCameraWidth() {
        return irCameraWidth;
    }

    public void setIrCameraWidth(int irCameraWidth) {
        this.irCameraWidth = irCameraWidth;
    }

    public int getIrCameraHeight() {
        return irCameraHeight;
    }

    public void setIrCameraHeight(int irCameraHeight) {
        this.irCameraHeight = irCameraHeight;
    }

    public int getVlCameraWidth() {
        return vlCameraWidth;
    }

    public void setVlCameraWidth(int vlCameraWidth) {
        this.vlCameraWidth = vlCameraWidth;
    }

    public int getVlCameraHeight() {
        return vlCameraHeight;
    }

    public void setVlCameraHeight(int vlCameraHeight) {
        this.vlCameraHeight = vlCameraHeight;
    }

    public int getMultiThreadEnable() {
        return multiThreadEnable;
    }

    /**
     * Takes an int where DualUvcHandleParam uses a boolean, so the on/off encoding is left to the
     * caller. Nothing here limits the value to 0 or 1.
     */
    public void setMultiThreadEnable(int multiThreadEnable) {
        this.multiThreadEnable = multiThreadEnable;
    }

    public int getIrCameraId() {
        return irCameraId;
    }

    public void setIrCameraId(int irCameraId) {
        this.irCameraId = irCameraId;
    }

    public int getVlCameraId() {
        return vlCameraId;
    }

    public void setVlCameraId(int vlCameraId) {
        this.vlCameraId = vlCameraId;
    }

    public int getIrCameraFps() {
        return irCameraFps;
    }

    public void setIrCameraFps(int irCameraFps) {
        this.irCameraFps = irCameraFps;
    }

    public int getVlCameraFps() {
        return vlCameraFps;
    }

    public void setVlCameraFps(int vlCameraFps) {
        this.vlCameraFps = vlCameraFps;
    }

    public String getI2cNode() {
        return i2cNode;
    }

    public void setI2cNode(String i2cNode) {
        this.i2cNode = i2cNode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getVlOutPutDataFormat() {
        return vlOutPutDataFormat;
    }

    public void setVlOutPutDataFormat(int vlOutPutDataFormat) {
        this.vlOutPutDataFormat = vlOutPutDataFormat;
    }

    public int getIsResetDevice() {
        return isResetDevice;
    }

    /**
     * Stored as an int here but as a boolean in DvsUvcHandleParam, so a caller copying between the
     * two must convert it explicitly.
     */
    public void setIsResetDevice(int isResetDevice) {
        this.isResetDevice = isResetDevice;
    }

    public int getTransferDataFormat() {
        return transferDataFormat;
    }

    public void setTransferDataFormat(int transferDataFormat) {
        this.transferDataFormat = transferDataFormat;
    }

    public int getInfoLineHeight() {
        return infoLineHeight;
    }

    public void setInfoLineHeight(int infoLineHeight) {
        this.infoLineHeight = infoLineHeight;
    }

    /**
     * Every field is private and is reached only through its own getter and setter pair declared
     * above.
     */
    private USBMonitor.UsbControlBlock ctrlBlock;
    private int venderId;
    private int productId;
    private int fileDescriptor;
    private int busNum;
    private int devNum;
    private String usbFSName;
    private int fps;
    /**
     * vlWidth/vlHeight and vlCameraWidth/vlCameraHeight are separate fields with separate setters.
     * Setting one pair leaves the other unchanged, so the two pairs can disagree.
     */
    private int vlWidth;
    private int vlHeight;
    /**
     * The only float field; it is stored without rounding or range checks.
     */
    private float bandwidth;
    private int logLevel;
    private int multiThreadEnable;
    private int  irCameraWidth;
    private int  irCameraHeight;
    private int  vlCameraWidth;
    private int  vlCameraHeight;

    private int  irCameraId;

    private int  vlCameraId;

    private int  irCameraFps;

    private int  vlCameraFps;

    private int  driverType;
    private String i2cNode;
    private String productName;

    private int idx;

    private int vlOutPutDataFormat;

    private int isResetDevice;
    private int transferDataFormat;
    private int infoLineHeight;
    /**
     * The stream size is kept apart from the per-camera IR and VL sizes above, and nothing in this
     * class keeps them consistent.
     */
    private int streamWidth;
    private int streamHeight;
    private int frameOutputFormat;
}
