/*
 * Groups the settings for an ir camera and a vl camera: frame size, camera id and frame rate for
 * each, plus the i2cNode string. Every setter stores its argument unchecked, so all ints read 0
 * and i2cNode reads null until set.
 */
package com.gartelor.ac020library.bean;

public class MipiHandleParam {
    /**
     * Each camera has its own size fields, so the two sizes are set independently and never
     * derived from each other.
     */
    private int irCameraWidth;
    private int irCameraHeight;

    private int vlCameraWidth;
    private int vlCameraHeight;

    /**
     * Ids and frame rates are plain ints with no range check; 0 is returned if never set.
     */
    private int irCameraId;
    private int vlCameraId;

    private int irFps;
    private int vlFps;

    /**
     * Null until setI2cNode is called; no format is checked.
     */
    private String i2cNode;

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

    public String getI2cNode() {
        return i2cNode;
    }

    public void setI2cNode(String i2cNode) {
        this.i2cNode = i2cNode;
    }
}
