package com.gartelor.iruvccamera.bean;

/**
 * One stream size the camera supports.
 */
public class CameraSize {
    /** image type of the stream */
    public int type;
    /** stream format */
    public int format;
    /** position in the camera's list */
    public int index;
    public int width;
    public int height;
    /** frame rates offered at this size */
    public int[] fps;

    public CameraSize(int type, int format, int index, int width, int height, int... fps) {
        this.type = type;
        this.format = format;
        this.index = index;
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
