/*
 * Abstract contract for configuring and producing a DualUVCCamera. Each setter returns a
 * DualBuilder so calls chain, and build is the terminal call that yields the camera.
 * ConcreateDualBuilder implements it by forwarding each setting to one camera instance.
 */
package com.gartelor.iruvc.dual;

import com.gartelor.iruvc.utils.CommonParams;

public abstract class DualBuilder {

    public abstract DualUVCCamera build();

    public abstract DualBuilder setDataFlowMode(CommonParams.DataFlowMode mode);

    public abstract DualBuilder setDeviceStyle(CommonParams.DeviceStyle mode);

    public abstract DualBuilder setDualType(DualType dualType);

    public abstract DualBuilder setDualSize(int width, int height);

    public abstract DualBuilder setVLSize(int width, int height);

    public abstract DualBuilder setIRSize(int width, int height);

    public abstract DualBuilder setMultiThreadHandleDualEnable(boolean enable);

    public abstract DualBuilder setI2cPath(String i2cPath);

    public abstract DualBuilder setI2cMode(int mode);

    public abstract DualBuilder setPreviewCameraStyle(CommonParams.PreviewCameraStyle previewCameraStyle);

    public abstract DualBuilder setI2cSpeed(int i2cSpeed);

    public abstract DualBuilder setUseDualGPU(boolean isUseDualGPU);
}
