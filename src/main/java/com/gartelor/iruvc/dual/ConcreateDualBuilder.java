/*
 * Concrete builder that wraps a single DualUVCCamera created up front. Every setter forwards its
 * value straight to that camera and returns this for chaining, and build finishes by calling
 * onCreate. Values set before build are in place when onCreate runs; later setter calls still
 * reach the same object, but only after onCreate.
 */
package com.gartelor.iruvc.dual;

import com.gartelor.iruvc.utils.CommonParams;

public class ConcreateDualBuilder extends DualBuilder {
    /**
     * There is only one camera per builder, so every build call returns the same instance.
     */
    private DualUVCCamera dualCamera;

    public ConcreateDualBuilder() {
        // The camera exists before any setter runs, so setters never see a null field.
        dualCamera = new DualUVCCamera();
    }

    @Override
    public DualUVCCamera build() {
        // Calling build again runs onCreate again on this same camera rather than making a new
        // one.
        dualCamera.onCreate();
        return dualCamera;
    }

    @Override
    public DualBuilder setDataFlowMode(CommonParams.DataFlowMode mode) {
        dualCamera.setDataFlowMode(mode);
        return this;
    }

    @Override
    public DualBuilder setDeviceStyle(CommonParams.DeviceStyle mode) {
        dualCamera.setDeviceStyle(mode);
        return this;
    }

    @Override
    public DualBuilder setDualType(DualType dualType) {
        dualCamera.setDualType(dualType);
        return this;
    }

    @Override
    public DualBuilder setDualSize(int width, int height) {
        dualCamera.setDualSize(width, height);
        return this;
    }

    @Override
    public DualBuilder setVLSize(int width, int height) {
        dualCamera.setVLSize(width, height);
        return this;
    }

    @Override
    public DualBuilder setIRSize(int width, int height) {
        dualCamera.setIRSize(width, height);
        return this;
    }

    @Override
    public DualBuilder setMultiThreadHandleDualEnable(boolean enable) {
        dualCamera.setMultiThreadHandleDualEnable(enable);
        return this;
    }

    @Override
    public DualBuilder setI2cPath(String i2cPath) {
        dualCamera.setI2cPath(i2cPath);
        return this;
    }

    @Override
    public DualBuilder setI2cMode(int mode) {
        dualCamera.setI2cMode(mode);
        return this;
    }

    @Override
    public DualBuilder setPreviewCameraStyle(CommonParams.PreviewCameraStyle previewCameraStyle) {
        dualCamera.setPreviewCameraStyle(previewCameraStyle);
        return this;
    }

    @Override
    public DualBuilder setI2cSpeed(int i2cSpeed) {
        dualCamera.setI2cSpeed(i2cSpeed);
        return this;
    }

    @Override
    public DualBuilder setUseDualGPU(boolean isUseDualGPU) {
        dualCamera.setUseDualGPU(isUseDualGPU);
        return this;
    }
}
