/*
 * Gathers camera settings through chained setters that only store values, then in build() copies
 * the fields that fit the chosen driver type from one handle-param bean into a single
 * DevHandleParam and hands it to a new IrcamEngine. All the work happens in build(), so setter
 * order does not matter. Before build() is called, the driver type, the log level and the handle
 * param that the chosen type reads must all be set. Otherwise a null dereference throws
 * NullPointerException.
 */
package com.gartelor.ac020library;

import com.gartelor.ac020library.bean.CommonParams;
import com.gartelor.ac020library.bean.DevHandleParam;
import com.gartelor.ac020library.bean.DualUvcHandleParam;
import com.gartelor.ac020library.bean.DvsUvcHandleParam;
import com.gartelor.ac020library.bean.MipiHandleParam;
import com.gartelor.ac020library.bean.UvcHandleParam;

public class IrcamEngineBuilder {
    /**
     * Created once in the constructor and filled in place by build(), so a second build() passes
     * this same instance again, still holding values written by the first call.
     */
    private DevHandleParam mDevHandleParam;
    private CommonParams.DriverType mDriverType;
    private UvcHandleParam mUvcHandleParam;
    private DualUvcHandleParam mDualUvcHandleParam;
    private MipiHandleParam mMipiHandleParam;
    private DvsUvcHandleParam mDvsUvcHandleParam;
    /**
     * The IR and visible sizes use 0 to mean "not set", so build() keeps whatever size the handle
     * param gave for that slot.
     */
    private int mIrWidth;
    private int mIrHeight;
    private int mVlWidth;
    private int mVlHeight;
    /**
     * Unlike the IR and visible sizes, the stream sizes and info-line height are always copied by
     * build(), so leaving them unset writes 0.
     */
    private int mStreamWidth;
    private int mStreamHeight;
    private int mInfoLineHeight;
    private CommonParams.LogLevel mLogLevel;
    private int mUpgradeStatus;
    private CommonParams.FrameOutputFormat mFrameOutputFormat;

    /**
     * The constructor is package-private, so only code in this package can create a builder.
     */
    IrcamEngineBuilder() {
        mDevHandleParam = new DevHandleParam();
    }

    /**
     * 设置摄像头工作模式
     *
     * @param value {@link com.gartelor.ac020library.bean.CommonParams.DriverType}
     */
    public IrcamEngineBuilder setDriverType(CommonParams.DriverType value) {
        mDriverType = value;
        return this;
    }

    /**
     * 设置USB-UVC摄像头的句柄参数
     *
     * @param value {@link UvcHandleParam}
     */
    public IrcamEngineBuilder setUvcHandleParam(UvcHandleParam value) {
        mUvcHandleParam = value;
        return this;
    }

    /**
     * 设置双目摄像头的句柄参数
     *
     * @param value {@link DualUvcHandleParam}
     */
    public IrcamEngineBuilder setDualUvcHandleParam(DualUvcHandleParam value) {
        mDualUvcHandleParam = value;
        return this;
    }

    /**
     * 设置mipi-i2c的句柄参数
     *
     * @param value {@link MipiHandleParam}
     */
    public IrcamEngineBuilder setMipiHandleParam(MipiHandleParam value) {
        mMipiHandleParam = value;
        return this;
    }

    /**
     * 设置DVS USB-UVC摄像头的句柄参数
     *
     * @param value {@link DvsUvcHandleParam}
     */
    public IrcamEngineBuilder setDvsUvcHandleParam(DvsUvcHandleParam value) {
        mDvsUvcHandleParam = value;
        return this;
    }

    /**
     * 设置帧输出格式
     *
     * @param value {@link CommonParams.FrameOutputFormat}
     */
    public IrcamEngineBuilder setFrameOutputFormat(CommonParams.FrameOutputFormat value) {
        this.mFrameOutputFormat = value;
        return this;
    }

    public IrcamEngineBuilder setStreamWidth(int value) {
        this.mStreamWidth = value;
        return this;
    }

    public IrcamEngineBuilder setStreamHeight(int value) {
        this.mStreamHeight = value;
        return this;
    }

    public IrcamEngineBuilder setIrWidth(int value) {
        mIrWidth = value;
        return this;
    }

    public IrcamEngineBuilder setIrHeight(int value) {
        mIrHeight = value;
        return this;
    }

    public IrcamEngineBuilder setVlWidth(int value) {
        mVlWidth = value;
        return this;
    }

    public IrcamEngineBuilder setVlHeight(int value) {
        mVlHeight = value;
        return this;
    }

    /**
     * 设置信息行的高度
     */
    public IrcamEngineBuilder setInfoLineHeight(int value) {
        mInfoLineHeight = value;
        return this;
    }

    public IrcamEngineBuilder setLogLevel(CommonParams.LogLevel value) {
        mLogLevel = value;
        return this;
    }

    public IrcamEngine build() {
        // Both USB IR types read the single-camera UVC param. This is the branch that copies
        // product name along with fps and bandwidth.
        if (mDriverType == CommonParams.DriverType.USB_IR_UVC ||
                mDriverType == CommonParams.DriverType.USB_IR_UVC_BULK) {
            mDevHandleParam.setCtrlBlock(mUvcHandleParam.getCtrlBlock());
            mDevHandleParam.setVenderId(mUvcHandleParam.getVenderId());
            mDevHandleParam.setProductId(mUvcHandleParam.getProductId());
            mDevHandleParam.setFileDescriptor(mUvcHandleParam.getFileDescriptor());
            mDevHandleParam.setBusNum(mUvcHandleParam.getBusNum());
            mDevHandleParam.setDevNum(mUvcHandleParam.getDevNum());
            mDevHandleParam.setUsbFSName(mUvcHandleParam.getUsbFSName());
            mDevHandleParam.setFps(mUvcHandleParam.getFps());
            mDevHandleParam.setBandwidth(mUvcHandleParam.getBandwidth());
            mDevHandleParam.setProductName(mUvcHandleParam.getProductName());
            mDevHandleParam.setTransferDataFormat(mUvcHandleParam.getTransferDataFormat());

        } else if (mDriverType == CommonParams.DriverType.USB_DUAL_UVC_CAMERA) {
            mDevHandleParam.setCtrlBlock(mDualUvcHandleParam.getCtrlBlock());
            mDevHandleParam.setVenderId(mDualUvcHandleParam.getVenderId());
            mDevHandleParam.setProductId(mDualUvcHandleParam.getProductId());
            mDevHandleParam.setFileDescriptor(mDualUvcHandleParam.getFileDescriptor());
            mDevHandleParam.setBusNum(mDualUvcHandleParam.getBusNum());
            mDevHandleParam.setDevNum(mDualUvcHandleParam.getDevNum());
            mDevHandleParam.setUsbFSName(mDualUvcHandleParam.getUsbFSName());
            mDevHandleParam.setBandwidth(mDualUvcHandleParam.getBandwidth());
            mDevHandleParam.setFps(mDualUvcHandleParam.getIrFps());
            mDevHandleParam.setVlWidth(mDualUvcHandleParam.getVlWidth());
            mDevHandleParam.setVlHeight(mDualUvcHandleParam.getVlHeight());
            mDevHandleParam.setVlCameraFps(mDualUvcHandleParam.getVlFps());
            mDevHandleParam.setTransferDataFormat(mDualUvcHandleParam.getTransferDataFormat());

        } else if (mDriverType == CommonParams.DriverType.USB_DUAL_TWO_INTER) {
            mDevHandleParam.setCtrlBlock(mDualUvcHandleParam.getCtrlBlock());
            mDevHandleParam.setVenderId(mDualUvcHandleParam.getVenderId());
            mDevHandleParam.setProductId(mDualUvcHandleParam.getProductId());
            mDevHandleParam.setFileDescriptor(mDualUvcHandleParam.getFileDescriptor());
            mDevHandleParam.setBusNum(mDualUvcHandleParam.getBusNum());
            mDevHandleParam.setDevNum(mDualUvcHandleParam.getDevNum());
            mDevHandleParam.setUsbFSName(mDualUvcHandleParam.getUsbFSName());
            mDevHandleParam.setVlWidth(mDualUvcHandleParam.getVlWidth());
            mDevHandleParam.setVlHeight(mDualUvcHandleParam.getVlHeight());
            mDevHandleParam.setMultiThreadEnable(mDualUvcHandleParam.getMultiThreadEnable() ? 1 : 0);

        } else if (mDriverType == CommonParams.DriverType.USB_DUAL_UVC_BULK) {
            mDevHandleParam.setCtrlBlock(mDvsUvcHandleParam.getCtrlBlock());
            mDevHandleParam.setVenderId(mDvsUvcHandleParam.getVenderId());
            mDevHandleParam.setProductId(mDvsUvcHandleParam.getProductId());
            mDevHandleParam.setFileDescriptor(mDvsUvcHandleParam.getFileDescriptor());
            mDevHandleParam.setBusNum(mDvsUvcHandleParam.getBusNum());
            mDevHandleParam.setDevNum(mDvsUvcHandleParam.getDevNum());
            mDevHandleParam.setUsbFSName(mDvsUvcHandleParam.getUsbFSName());
            mDevHandleParam.setFps(mDvsUvcHandleParam.getFps());
            mDevHandleParam.setProductName(mDvsUvcHandleParam.getProductName());
            mDevHandleParam.setIdx(mDvsUvcHandleParam.getIdx());
            // The visible output format is optional here. When it is null the field in
            // DevHandleParam is left untouched, keeping any earlier value.
            if (mDvsUvcHandleParam.getVlOutPutDataFormat() != null) {
                mDevHandleParam.setVlOutPutDataFormat(mDvsUvcHandleParam.getVlOutPutDataFormat().getValue());
            }
            // Stored as an int flag, for example isResetDevice() true gives 1.
            mDevHandleParam.setIsResetDevice(mDvsUvcHandleParam.isResetDevice() ? 1 : 0);

        } else if (mDriverType == CommonParams.DriverType.MIPI_IR_I2C_CAMERA ||
                mDriverType == CommonParams.DriverType.MIPI_DUAL_I2C_CAMERA) {
            mDevHandleParam.setIrCameraId(mMipiHandleParam.getIrCameraId());
            mDevHandleParam.setIrCameraWidth(mMipiHandleParam.getIrCameraWidth());
            mDevHandleParam.setIrCameraHeight(mMipiHandleParam.getIrCameraHeight());
            mDevHandleParam.setIrCameraFps(mMipiHandleParam.getIrFps());
            mDevHandleParam.setVlCameraId(mMipiHandleParam.getVlCameraId());
            mDevHandleParam.setVlCameraWidth(mMipiHandleParam.getVlCameraWidth());
            mDevHandleParam.setVlCameraHeight(mMipiHandleParam.getVlCameraHeight());
            mDevHandleParam.setVlCameraFps(mMipiHandleParam.getVlFps());
            mDevHandleParam.setI2cNode(mMipiHandleParam.getI2cNode());
        }
        // These lines run after every branch. An IR or visible size set on this builder overrides
        // the one a handle param gave; an IR or visible size left at 0 is not written.
        if (mIrWidth != 0) mDevHandleParam.setIrCameraWidth(mIrWidth);
        if (mIrHeight != 0) mDevHandleParam.setIrCameraHeight(mIrHeight);
        if (mVlWidth != 0) mDevHandleParam.setVlWidth(mVlWidth);
        if (mVlHeight != 0) mDevHandleParam.setVlHeight(mVlHeight);
        mDevHandleParam.setStreamWidth(mStreamWidth);
        mDevHandleParam.setStreamHeight(mStreamHeight);
        mDevHandleParam.setInfoLineHeight(mInfoLineHeight);

        // When no frame output format was set, the DevHandleParam keeps its own value for it.
        if (mFrameOutputFormat != null) {
            mDevHandleParam.setFrameOutputFormat(mFrameOutputFormat.getValue());
        }

        // Enums are turned into their numeric values for DevHandleParam. Driver type and log level
        // are dereferenced without a null check, so both must have been set.
        mDevHandleParam.setDriverType(mDriverType.getValue());
        mDevHandleParam.setLogLevel(mLogLevel.getLevel());
        // The engine is built from the shared DevHandleParam filled above.
        return new IrcamEngine(mDevHandleParam);
    }
}
