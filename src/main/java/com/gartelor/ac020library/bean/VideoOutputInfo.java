/*
 * Holds six int settings describing a video output. Each has a plain getter and setter, nothing
 * validates or interprets the values, and all start at 0.
 */
package com.gartelor.ac020library.bean;

public class VideoOutputInfo {
    /**
     * The six fields are independent; setting one never changes another, and no range is enforced
     * for status, format, fps or mode codes.
     */
    private int videoOutputStatus;
    private int videoOutputFormat;
    private int videoOutputFps;
    private int videoOutputNum;
    private int videoOutputMode;
    /**
     * Stored like the others as a bare int, with no allowed values checked here.
     */
    private int videoOutputInfoSw;

    public int getVideoOutputStatus() {
        return videoOutputStatus;
    }

    public void setVideoOutputStatus(int videoOutputStatus) {
        this.videoOutputStatus = videoOutputStatus;
    }

    public int getVideoOutputFormat() {
        return videoOutputFormat;
    }

    public void setVideoOutputFormat(int videoOutputFormat) {
        this.videoOutputFormat = videoOutputFormat;
    }

    public int getVideoOutputFps() {
        return videoOutputFps;
    }

    public void setVideoOutputFps(int videoOutputFps) {
        this.videoOutputFps = videoOutputFps;
    }

    public int getVideoOutputNum() {
        return videoOutputNum;
    }

    public void setVideoOutputNum(int videoOutputNum) {
        this.videoOutputNum = videoOutputNum;
    }

    public int getVideoOutputMode() {
        return videoOutputMode;
    }

    public void setVideoOutputMode(int videoOutputMode) {
        this.videoOutputMode = videoOutputMode;
    }

    public int getVideoOutputInfoSw() {
        return videoOutputInfoSw;
    }

    public void setVideoOutputInfoSw(int videoOutputInfoSw) {
        this.videoOutputInfoSw = videoOutputInfoSw;
    }
}
