/*
 * Holds the USB identity and stream settings for a dual-stream UVC device. setCtrlBlock is the
 * main entry point. It clones the given control block, copies the vendor id, product id, file
 * descriptor, bus number and device number from the clone, and derives the file-system name with
 * getUSBFSName, so all those fields describe the same block. Frame sizes, per-stream frame rates,
 * bandwidth, transfer format and the multi-thread flag are set independently and never checked
 * against the block.
 */
package com.gartelor.ac020library.bean;

import android.text.TextUtils;
import android.util.Log;

import com.gartelor.iruvccamera.usb.USBMonitor;

public class DualUvcHandleParam {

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
        // Logs every value passed in under the tag DualUvc, including values set through
        // setCtrlBlock.
        Log.d("DualUvc","usbFSName = "+usbFSName);
        this.usbFSName = usbFSName;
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

    public boolean getMultiThreadEnable() {
        return multiThreadEnable;
    }

    public void setMultiThreadEnable(boolean multiThreadEnable) {
        this.multiThreadEnable = multiThreadEnable;
    }

    public int getIrFps() {
        return irFps;
    }

    public void setIrFps(int irFps) {
        this.irFps = irFps;
    }

    public int getVlFps() {
        return vlFps;
    }

    public void setVlFps(int vlFps) {
        this.vlFps = vlFps;
    }

    public float getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(float bandwidth) {
        this.bandwidth = bandwidth;
    }

    public int getTransferDataFormat() {
        return transferDataFormat;
    }

    public void setTransferDataFormat(int transferDataFormat) {
        this.transferDataFormat = transferDataFormat;
    }
    public USBMonitor.UsbControlBlock getCtrlBlock() {
        return ctrlBlock;
    }

    /**
     * Cloning comes first, so if clone throws CloneNotSupportedException the method prints the
     * trace and returns false with every field unchanged. A null argument is not caught and throws
     * NullPointerException. All copied values are read from the stored clone rather than from the
     * argument.
     */
    public boolean setCtrlBlock(USBMonitor.UsbControlBlock ctrlBlock) {
        try {
            this.ctrlBlock = ctrlBlock.clone();
            setVenderId(this.ctrlBlock.getVenderId());
            setProductId(this.ctrlBlock.getProductId());
            setFileDescriptor(this.ctrlBlock.getFileDescriptor());
            setBusNum(this.ctrlBlock.getBusNum());
            setDevNum(this.ctrlBlock.getDevNum());
            setUsbFSName(getUSBFSName(this.ctrlBlock));
            return true;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * Splits the device name on '/' and rejoins every segment except the last two. For a name such
     * as /dev/bus/usb/001/002, the split gives six parts with an empty first part, so the result
     * is /dev/bus/usb. A three-part name like a/b/c gives a. A null or empty name, fewer than
     * three parts, or an empty join all return an empty string, never null.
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

    /**
     * Leaves out the frame rates, bandwidth, transfer format and multi-thread flag, so two objects
     * that differ only in those fields print the same.
     */
    @Override
    public String toString() {
        return "DualUvcHandleParam{" +
                "ctrlBlock=" + ctrlBlock +
                ", venderId=" + venderId +
                ", productId=" + productId +
                ", fileDescriptor=" + fileDescriptor +
                ", busNum=" + busNum +
                ", devNum=" + devNum +
                ", usbFSName='" + usbFSName + '\'' +
                ", mVlWidth=" + vlWidth +
                ", mVlHeight=" + vlHeight +
                '}';
    }

    private USBMonitor.UsbControlBlock ctrlBlock;
    private int venderId;
    private int productId;
    private int fileDescriptor;
    private int busNum;
    private int devNum;
    private String usbFSName;
    private int vlWidth;
    private int vlHeight;
    private boolean multiThreadEnable;

    private int irFps;
    private int vlFps;
    private float bandwidth;
    private int transferDataFormat;

}
