/*
 * Holds what a UVC session needs about one USB device: its ids, file descriptor, bus and device
 * numbers, a derived filesystem path, product name, frame rate, bandwidth, a transfer format and
 * the USB control block. setCtrlBlock stores a clone of the block and copies its identifying
 * fields into this object, deriving usbFSName through getUSBFSName. The other setters only store
 * values.
 */
package com.gartelor.ac020library.bean;

import android.text.TextUtils;

import com.gartelor.iruvccamera.usb.USBMonitor;

/**
 * Description: UVC连接，录制、预览所需要的业务数据及状态
 */

public class UvcHandleParam {
    /**
     * These mirror values read from the block in setCtrlBlock; setting them directly does not
     * touch ctrlBlock.
     */
    private int venderId;
    private int productId;
    private int fileDescriptor;
    private int busNum;
    private int devNum;
    private String usbFSName;
    private int mFps;
    private float mBandwidth;
    private String productName;
    /**
     * Set only through setCtrlBlock, which keeps a clone rather than the caller's instance.
     */
    private USBMonitor.UsbControlBlock ctrlBlock;   // interface to access to USB device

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

    /**
     * getFps and getBandwidth read the m-prefixed fields; the accessor names drop the prefix.
     */
    public int getFps() {
        return mFps;
    }

    public void setFps(int mFps) {
        this.mFps = mFps;
    }

    public float getBandwidth() {
        return mBandwidth;
    }

    public void setBandwidth(float mBandwidth) {
        this.mBandwidth = mBandwidth;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getTransferDataFormat() {
        return transferDataFormat;
    }

    public void setTransferDataFormat(int transferDataFormat) {
        this.transferDataFormat = transferDataFormat;
    }

    /**
     * Declared after its accessors, which Java allows; it starts at 0 like the other ints and
     * setCtrlBlock never sets it.
     */
    private int transferDataFormat;

    public USBMonitor.UsbControlBlock getCtrlBlock() {
        return ctrlBlock;
    }

    /**
     * Clones first, so on CloneNotSupportedException nothing is assigned: the previous block and
     * fields remain, the trace is printed and false is returned. A null argument throws
     * NullPointerException, which is not caught.
     */
    public boolean setCtrlBlock(USBMonitor.UsbControlBlock ctrlBlock) {
        try {
            this.ctrlBlock = ctrlBlock.clone();
            // Read from the clone, so every copied field matches the stored block.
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
        }
        return false;
    }



    /**
     * Drops the last two path segments of the device name: "/dev/bus/usb/001/002" splits into six
     * parts, v[0] is "" and the loop appends parts 1 to 3, giving "/dev/bus/usb". A null or empty
     * name, or one with at most two parts, yields "".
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
        // Turns both null and empty into "", so the result is never null.
        if (TextUtils.isEmpty(result)) {
            result = "";
        }
        return result;
    }

    @Override
    public String toString() {
        // Leaves out productName and ctrlBlock.
        return "UvcHandleParam{" +
                "venderId=" + venderId +
                ", productId=" + productId +
                ", fileDescriptor=" + fileDescriptor +
                ", busNum=" + busNum +
                ", devNum=" + devNum +
                ", usbFSName='" + usbFSName + '\'' +
                ", mFps=" + mFps +
                ", mBandwidth=" + mBandwidth +
                ", transferDataFormat=" + transferDataFormat +
                '}';
    }
}
