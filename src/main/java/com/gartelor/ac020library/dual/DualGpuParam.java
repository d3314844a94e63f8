/*
 * Holds the display settings for a dual infrared and visible-light view as a plain mutable bean.
 * It covers the image, window, OSD and fusion sizes, the rotation, several on/off flags and a
 * model file path. Each field has one getter and one setter that read or store it directly with no
 * checks, so unset fields keep Java's defaults of 0, false or null. The one conversion is the
 * IR/VL location, which is passed in as a DualCommonParams.IrVlLocation and stored as its int
 * value.
 */
package com.gartelor.ac020library.dual;

import com.gartelor.ac020library.bean.DualCommonParams;

/**
 * 双目显示参数配置
 */
public class DualGpuParam {
    /**
     * 红外图像显示的宽度
     */
    private int irWidth;
    /**
     * 红外图像显示的高度
     */
    private int irHeight;
    /**
     * 可见光图像显示的宽度
     */
    private int vlWidth;
    /**
     * 可见光图像显示的高度
     */
    private int vlHeight;
    /**
     * 双目视频窗口宽度
     */
    private int surfaceWidth;
    /**
     * 双目视频窗口高度
     */
    private int surfaceHeight;
    /**
     * 旋转角度
     */
    private int rotate;
    /**
     * 是否读取可见光视频
     */
    private boolean previewVlTextureEnable;
    /**
     * 自动矫正的MNN模型文件路径
     */
    private String autoAlignMnnPath;
    /**
     * 是否放大红外图像显示
     */
    private boolean irZoomX2Enable;
    /**
     * 红外图在上面还是可见光图在上面
     */
    private int irVlLocation;
    /**
     * 是否准备图片
     */
    private boolean prepareImageEnable;
    /**
     * VL数据最大缓存数量
     */
    private int vlMaxCacheSize;
    /**
     * 设置OSD显示宽度
     */
    private int osdWidth;
    /**
     * 设置OSD显示高度
     */
    private int osdHeight;
    /**
     * 设置融合图像宽度
     */
    private int fusionWidth;
    /**
     * 设置融合图像高度
     */
    private int fusionHeight;

    public int getIrWidth() {
        return irWidth;
    }

    public void setIrWidth(int irWidth) {
        this.irWidth = irWidth;
    }

    public int getIrHeight() {
        return irHeight;
    }

    public void setIrHeight(int irHeight) {
        this.irHeight = irHeight;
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

    public int getSurfaceWidth() {
        return surfaceWidth;
    }

    /**
     * The window size is kept apart from the IR and VL image sizes above, so setting one never
     * changes the others.
     */
    public void setSurfaceWidth(int surfaceWidth) {
        this.surfaceWidth = surfaceWidth;
    }

    public int getSurfaceHeight() {
        return surfaceHeight;
    }

    public void setSurfaceHeight(int surfaceHeight) {
        this.surfaceHeight = surfaceHeight;
    }

    public int getRotate() {
        return rotate;
    }

    /**
     * The angle is stored as given, with no reduction to a range and no rounding to any multiple.
     */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public boolean isPreviewVlTextureEnable() {
        return previewVlTextureEnable;
    }

    /**
     * Like every boolean field here, this stays false until a caller sets it.
     */
    public void setPreviewVlTextureEnable(boolean previewVlTextureEnable) {
        this.previewVlTextureEnable = previewVlTextureEnable;
    }

    public String getAutoAlignMnnPath() {
        return autoAlignMnnPath;
    }

    /**
     * The path string is kept exactly as passed; nothing here checks that the file exists, and a
     * null path stays null.
     */
    public void setAutoAlignMnnPath(String autoAlignMnnPath) {
        this.autoAlignMnnPath = autoAlignMnnPath;
    }

    public boolean isIrZoomX2Enable() {
        return irZoomX2Enable;
    }

    public void setIrZoomX2Enable(boolean irZoomX2Enable) {
        this.irZoomX2Enable = irZoomX2Enable;
    }

    /**
     * Returns the int code saved by setIrVlLocation, or 0 if that setter was never called, rather
     * than the enum itself.
     */
    public int getIrVlLocation() {
        return irVlLocation;
    }

    /**
     * Only the result of getValue() is stored, so the enum is not kept; passing null throws a
     * NullPointerException on this line.
     */
    public void setIrVlLocation(DualCommonParams.IrVlLocation irVlLocation) {
        this.irVlLocation = irVlLocation.getValue();
    }

    public boolean isPrepareImageEnable() {
        return prepareImageEnable;
    }

    public void setPrepareImageEnable(boolean prepareImageEnable) {
        this.prepareImageEnable = prepareImageEnable;
    }

    public int getVlMaxCacheSize() {
        return vlMaxCacheSize;
    }

    /**
     * There is no bounds check, so a zero or negative cache size is stored unchanged.
     */
    public void setVlMaxCacheSize(int vlMaxCacheSize) {
        this.vlMaxCacheSize = vlMaxCacheSize;
    }

    public int getOsdWidth() {
        return osdWidth;
    }

    /**
     * The OSD width and height are separate from the surface and image sizes and are not derived
     * from them.
     */
    public void setOsdWidth(int osdWidth) {
        this.osdWidth = osdWidth;
    }

    public int getOsdHeight() {
        return osdHeight;
    }

    public void setOsdHeight(int osdHeight) {
        this.osdHeight = osdHeight;
    }

    public int getFusionWidth() {
        return fusionWidth;
    }

    /**
     * The fusion size is set on its own; nothing here ties it to the IR or VL image sizes.
     */
    public void setFusionWidth(int fusionWidth) {
        this.fusionWidth = fusionWidth;
    }

    public int getFusionHeight() {
        return fusionHeight;
    }

    public void setFusionHeight(int fusionHeight) {
        this.fusionHeight = fusionHeight;
    }
}
