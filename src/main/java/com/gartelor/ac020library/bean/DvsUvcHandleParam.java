/*
 * Holds the USB identity and output settings for one UVC device. setCtrlBlock follows the same
 * clone-then-copy flow as DualUvcHandleParam and also copies the product name. The nested enums
 * translate int codes: VlDataFormat for the output data format and StreamIdx for the stream index,
 * and each has a valueOf(int) that falls back to a default on unknown codes. idx and
 * vlOutPutDataFormat are stored separately, so nothing here checks that a chosen index and format
 * agree.
 */
package com.gartelor.ac020library.bean;

import android.text.TextUtils;

import com.gartelor.iruvccamera.usb.USBMonitor;

public class DvsUvcHandleParam {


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
        return mFps;
    }

    public void setFps(int fps) {
        this.mFps = fps;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public USBMonitor.UsbControlBlock getCtrlBlock() {
        return ctrlBlock;
    }

    /**
     * Uses the same order as DualUvcHandleParam.setCtrlBlock: it clones first, so a
     * CloneNotSupportedException returns false with no field changed. Unlike that class, the
     * setUsbFSName it calls does not log.
     */
    public boolean setCtrlBlock(USBMonitor.UsbControlBlock ctrlBlock) {
        try {
            this.ctrlBlock = ctrlBlock.clone();
            setVenderId(this.ctrlBlock.getVenderId());
            setProductId(this.ctrlBlock.getProductId());
            setFileDescriptor(this.ctrlBlock.getFileDescriptor());
            setBusNum(this.ctrlBlock.getBusNum());
            setDevNum(this.ctrlBlock.getDevNum());
            setProductName(this.ctrlBlock.getProductName());
            setUsbFSName(getUSBFSName(this.ctrlBlock));
            return true;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * Uses the same derivation as DualUvcHandleParam.getUSBFSName and drops the last two
     * '/'-separated segments. For example, a/b/c/d splits into four parts and gives a/b. It
     * returns an empty string instead of null when the name is empty or nothing is left.
     */
    public String getUSBFSName(USBMonitor.UsbControlBlock ctrlBlock) {
        String result = null;
        final String name = ctrlBlock.getDeviceName();
        final String[] v = !TextUtils.isEmpty(name) ? name.split("/") : null;
        if ((v != null) && (v.length > 2)) {
            final StringBuilder sb = new StringBuilder(v[0]);
            for (int i = 1; i < v.length - 2; i++)
                sb.append("/").append(v[i]);
            result = sb.toString();
        }
        if (TextUtils.isEmpty(result)) {

            result = "";
        }

        return result;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    /**
     * Returns null, not FORMAT_NONE, until setVlOutPutDataFormat is called, because the field has
     * no initializer.
     */
    public VlDataFormat getVlOutPutDataFormat() {
        return vlOutPutDataFormat;
    }

    public void setVlOutPutDataFormat(VlDataFormat vlOutPutDataFormat) {
        this.vlOutPutDataFormat = vlOutPutDataFormat;
    }


    public enum VlDataFormat {
        /**
         * The codes are not contiguous: 3 has no constant, so valueOf(3) falls through the scan
         * and returns the same default as the explicit -1.
         */
        FORMAT_NONE(-1),
        FORMAT_YUV2(0),
        FORMAT_RGB(1),
        FORMAT_RGBA(2),
        FORMAT_NV12(4);

        private final int value;

        VlDataFormat(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static VlDataFormat valueOf(int value) {
            for (VlDataFormat format : values()) {
                if (format.value == value) {
                    return format;
                }
            }
            return FORMAT_NONE; // 默认返回FORMAT_NONE
        }
    }


    /**
     * Returns false for a parameter object whose setResetDevice was never called.
     */
    public boolean isResetDevice() {
        return isResetDevice;
    }

    public void setResetDevice(boolean resetDevice) {
        isResetDevice = resetDevice;
    }

    /**
     * Omits ctrlBlock and productName. vlOutPutDataFormat prints as the constant's name, or as
     * null if it was never set.
     */
    @Override
    public String toString() {
        return "DvsUvcHandleParam{" +
                "venderId=" + venderId +
                ", productId=" + productId +
                ", fileDescriptor=" + fileDescriptor +
                ", busNum=" + busNum +
                ", devNum=" + devNum +
                ", usbFSName='" + usbFSName + '\'' +
                ", mFps=" + mFps +
                ", idx=" + idx +
                ", vlOutPutDataFormat=" + vlOutPutDataFormat +
                ", isResetDevice=" + isResetDevice +
                '}';
    }

    private USBMonitor.UsbControlBlock ctrlBlock;
    private int venderId;
    private int productId;
    private int fileDescriptor;
    private int busNum;
    private int devNum;
    private String usbFSName;
    private int mFps;
    private String productName;
    private int idx;

    private VlDataFormat vlOutPutDataFormat;

    private boolean isResetDevice;

    /**
     * Codes 0 to 5 follow declaration order, but valueOf(int) compares the stored codes and not
     * ordinals, so reordering the constants would not change lookups.
     */
    public enum StreamIdx {
        IR_TEMP_LINE_VL_YUV2(0),
        IR_TEMP_LINE_YUV2(1),
        IR_LINE_YUV2(2),
        VL_MJPEG(3),
        IR_TEMP_LINE_VL_NV12(4),
        IR_TEMP_LINE_VL_MJPEG(5),

        ;

        private final int value;

        StreamIdx(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * An unknown code such as 6 or -1 returns the constant whose own code is 0, so after
         * conversion a bad code cannot be told apart from 0.
         */
        public static StreamIdx valueOf(int value) {
            for (StreamIdx idx : values()) {
                if (idx.value == value) {
                    return idx;
                }
            }
            return IR_TEMP_LINE_VL_YUV2; // 默认返回IR_TEMP_LINE_VL_YUV2
        }
    }
}
