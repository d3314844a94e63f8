/*
 * Carries the per-frame values of a frame information line: frame size, the whole-frame minimum
 * and maximum temperatures with their pixel positions, two single points, one rectangular region
 * with its own extremes and average, two sun-protection flags, shutter state, a countdown and two
 * frame counters. It is a plain mutable holder in which each setter stores its argument unchecked
 * and each getter returns it. Nothing ties a coordinate to width and height, or a point's data to
 * its enable flag. toString prints every field in declaration order.
 */
package com.gartelor.ac020library.bean;

public class InfoLineBean {

    //帧信息行结构体定义
    private int width;
    private int height;
    /**
     * Kept apart from the point and region switches below; no getter or setter consults it when
     * those fields are read or written.
     */
    private boolean frameInfoEn;

    /**
     * Pixel position of the frame's coldest point, with its value in minTemp; stored exactly as
     * given.
     */
    private int minTempX;
    private int minTempY;
    private float minTemp;

    /**
     * Position and value of the hottest point, laid out like the minimum fields above.
     */
    private int maxTempX;
    private int maxTempY;
    private float maxTemp;

    /**
     * First single measuring point: its switch, position and temperature. Turning the switch off
     * leaves the last position and temperature in place, so test isP0InfoEn before trusting them.
     */
    private boolean p0InfoEn;
    private int p0X;
    private int p0Y;
    private float p0Temp;

    /**
     * Second point, laid out exactly like p0.
     */
    private boolean p1InfoEn;
    private int p1X;
    private int p1Y;
    private float p1Temp;

    /**
     * Region r0 is a rectangle given by its start and end corners, followed by where inside it the
     * maximum and minimum sit.
     */
    private boolean r0InfoEn;
    private int r0StartX;
    private int r0StartY;
    private int r0EndX;
    private int r0EndY;
    private int r0MaxX;
    private int r0MaxY;
    private int r0MinX;
    private int r0MinY;
    /**
     * Region statistics; r0AveTemp is stored as delivered and is never recomputed from the minimum
     * and maximum.
     */
    private float r0MaxTemp;
    private float r0MinTemp;
    private float r0AveTemp;

    /**
     * Both flags are plain ints; no set of allowed values is enforced here.
     */
    private int sunProtectFlag;//太阳保护信息，软件算法识别太阳光，但会存在误差
    private int hardwareSunProtectFlag;//太阳保护信息，硬件判断，无误差

    /**
     * Any int is stored, not only the three codes listed.
     */
    private int shutterStatus;//0:Shutter position not ready  1:Shutter position close  2:Shutter position open
    private int ffcCountdown;

    /**
     * Both counters start at 0, the same as Java's default, and change only through their setters;
     * nothing in this class increments them.
     */
    private int frameCount = 0;
    private int frameCnt = 0;  //传给输入FIFO的数据帧计数

    public int getMinTempX() {
        return minTempX;
    }

    public void setMinTempX(int minTempX) {
        this.minTempX = minTempX;
    }

    public int getMinTempY() {
        return minTempY;
    }

    public void setMinTempY(int minTempY) {
        this.minTempY = minTempY;
    }

    public int getMaxTempX() {
        return maxTempX;
    }

    public void setMaxTempX(int maxTempX) {
        this.maxTempX = maxTempX;
    }

    public int getMaxTempY() {
        return maxTempY;
    }

    public void setMaxTempY(int maxTempY) {
        this.maxTempY = maxTempY;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(float minTemp) {
        this.minTemp = minTemp;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(float maxTemp) {
        this.maxTemp = maxTemp;
    }

    public boolean isFrameInfoEn() {
        return frameInfoEn;
    }

    public void setFrameInfoEn(boolean frameInfoEn) {
        this.frameInfoEn = frameInfoEn;
    }

    public boolean isR0InfoEn() {
        return r0InfoEn;
    }

    public void setR0InfoEn(boolean r0InfoEn) {
        this.r0InfoEn = r0InfoEn;
    }

    public int getR0StartX() {
        return r0StartX;
    }

    public void setR0StartX(int r0StartX) {
        this.r0StartX = r0StartX;
    }

    public int getR0StartY() {
        return r0StartY;
    }

    public void setR0StartY(int r0StartY) {
        this.r0StartY = r0StartY;
    }

    public int getR0EndX() {
        return r0EndX;
    }

    public void setR0EndX(int r0EndX) {
        this.r0EndX = r0EndX;
    }

    public int getR0EndY() {
        return r0EndY;
    }

    public void setR0EndY(int r0EndY) {
        this.r0EndY = r0EndY;
    }

    public int getR0MaxX() {
        return r0MaxX;
    }

    public void setR0MaxX(int r0MaxX) {
        this.r0MaxX = r0MaxX;
    }

    public int getR0MaxY() {
        return r0MaxY;
    }

    public void setR0MaxY(int r0MaxY) {
        this.r0MaxY = r0MaxY;
    }

    public int getR0MinX() {
        return r0MinX;
    }

    public void setR0MinX(int r0MinX) {
        this.r0MinX = r0MinX;
    }

    public int getR0MinY() {
        return r0MinY;
    }

    public void setR0MinY(int r0MinY) {
        this.r0MinY = r0MinY;
    }

    public float getR0MaxTemp() {
        return r0MaxTemp;
    }

    public void setR0MaxTemp(float r0MaxTemp) {
        this.r0MaxTemp = r0MaxTemp;
    }

    public float getR0MinTemp() {
        return r0MinTemp;
    }

    public void setR0MinTemp(float r0MinTemp) {
        this.r0MinTemp = r0MinTemp;
    }

    public float getR0AveTemp() {
        return r0AveTemp;
    }

    public void setR0AveTemp(float r0AveTemp) {
        this.r0AveTemp = r0AveTemp;
    }

    public int getSunProtectFlag() {
        return sunProtectFlag;
    }

    public void setSunProtectFlag(int sunProtectFlag) {
        this.sunProtectFlag = sunProtectFlag;
    }

    public int getHardwareSunProtectFlag() {
        return hardwareSunProtectFlag;
    }

    public void setHardwareSunProtectFlag(int hardwareSunProtectFlag) {
        this.hardwareSunProtectFlag = hardwareSunProtectFlag;
    }

    public boolean isP0InfoEn() {
        return p0InfoEn;
    }

    public void setP0InfoEn(boolean p0InfoEn) {
        this.p0InfoEn = p0InfoEn;
    }

    public int getP0X() {
        return p0X;
    }

    public void setP0X(int p0X) {
        this.p0X = p0X;
    }

    public int getP0Y() {
        return p0Y;
    }

    public void setP0Y(int p0Y) {
        this.p0Y = p0Y;
    }

    public float getP0Temp() {
        return p0Temp;
    }

    public void setP0Temp(float p0Temp) {
        this.p0Temp = p0Temp;
    }

    public boolean isP1InfoEn() {
        return p1InfoEn;
    }

    public void setP1InfoEn(boolean p1InfoEn) {
        this.p1InfoEn = p1InfoEn;
    }

    public int getP1X() {
        return p1X;
    }

    public void setP1X(int p1X) {
        this.p1X = p1X;
    }

    public int getP1Y() {
        return p1Y;
    }

    public void setP1Y(int p1Y) {
        this.p1Y = p1Y;
    }

    public float getP1Temp() {
        return p1Temp;
    }

    public void setP1Temp(float p1Temp) {
        this.p1Temp = p1Temp;
    }

    public int getShutterStatus() {
        return shutterStatus;
    }

    public void setShutterStatus(int shutterStatus) {
        this.shutterStatus = shutterStatus;
    }

    public int getFfcCountdown() {
        return ffcCountdown;
    }

    public void setFfcCountdown(int ffcCountdown) {
        this.ffcCountdown = ffcCountdown;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFrameCount() {
        return frameCount;
    }

    /**
     * frameCount and frameCnt are independent; setting one leaves the other untouched.
     */
    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public int getFrameCnt() {
        return frameCnt;
    }

    public void setFrameCnt(int frameCnt) {
        this.frameCnt = frameCnt;
    }

    @Override
    public String toString() {
        // Includes both frame counters and every enable switch, so one call logs the whole frame
        // record.
        return "InfoLineBean{" +
                "width=" + width +
                ", height=" + height +
                ", frameInfoEn=" + frameInfoEn +
                ", minTempX=" + minTempX +
                ", minTempY=" + minTempY +
                ", minTemp=" + minTemp +
                ", maxTempX=" + maxTempX +
                ", maxTempY=" + maxTempY +
                ", maxTemp=" + maxTemp +
                ", p0InfoEn=" + p0InfoEn +
                ", p0X=" + p0X +
                ", p0Y=" + p0Y +
                ", p0Temp=" + p0Temp +
                ", p1InfoEn=" + p1InfoEn +
                ", p1X=" + p1X +
                ", p1Y=" + p1Y +
                ", p1Temp=" + p1Temp +
                ", r0InfoEn=" + r0InfoEn +
                ", r0StartX=" + r0StartX +
                ", r0StartY=" + r0StartY +
                ", r0EndX=" + r0EndX +
                ", r0EndY=" + r0EndY +
                ", r0MaxX=" + r0MaxX +
                ", r0MaxY=" + r0MaxY +
                ", r0MinX=" + r0MinX +
                ", r0MinY=" + r0MinY +
                ", r0MaxTemp=" + r0MaxTemp +
                ", r0MinTemp=" + r0MinTemp +
                ", r0AveTemp=" + r0AveTemp +
                ", sunProtectFlag=" + sunProtectFlag +
                ", hardwareSunProtectFlag=" + hardwareSunProtectFlag +
                ", shutterStatus=" + shutterStatus +
                ", ffcCountdown=" + ffcCountdown +
                ", frameCount=" + frameCount +
                ", frameCnt=" + frameCnt +
                '}';
    }

}
