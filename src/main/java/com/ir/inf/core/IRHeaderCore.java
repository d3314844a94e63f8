/*
 * Declares the accessors for a fixed-layout binary header around IR image data: two-byte start and
 * end markers enclose IR size and dimensions, a visible-light image block, measurement parameters,
 * and location and frame-group fields. A caller either fills a header through the setters and
 * serializes it with toSource, or passes raw bytes to parser and reads the fields back. The
 * implementation in this package does both on one 256-byte layout.
 */
package com.ir.inf.core;

interface IRHeaderCore {
    /**
     * Interface fields are implicitly public static final, and both arrays hold the same byte
     * pair. The shown implementation returns these arrays themselves from getStart and getEnd
     * whenever no valid two-byte marker is stored.
     */
    byte[] defaultHeaderStart = new byte[]{(byte) 0xAA, (byte) 0xAA};
    byte[] defaultHeaderEnd = new byte[]{(byte) 0xAA, (byte) 0xAA};

    /**
     * In the shown implementation this may return the default start marker instead of the value
     * last passed to setStart; only a stored array of exactly two bytes is returned as is.
     */
    byte[] getStart();

    void setStart(byte[] start);

    /**
     * ----------header 部分
     */
    short getHeaderLength();

    /**
     * In the shown implementation, changing width or height does not update this value, so it must
     * be set or parsed on its own.
     */
    int getIRSize();

    void setIRSize(int IRSize);

    short getWidth();

    void setWidth(short width);

    short getHeight();

    void setHeight(short height);

    byte getIRUnitSize();

    void setIRUnitSize(byte IRUnitSize);

    byte getTempUnitSize();

    void setTempUnitSize(byte tempUnitSize);


    /**
     * ---------可见光部分
     */
    int getLightSize();

    void setLightSize(int lightSize);

    short getLightWidth();

    void setLightWidth(short lightWidth);

    short getLightHeight();

    void setLightHeight(short lightHeight);

    /**
     * ------参数部分
     */
    int getEmissity();

    void setEmissity(int emissity);

    int getReflectTemp();

    void setReflectTemp(int reflectTemp);

    int getAtmoTemp();

    void setAtmoTemp(int atmoTemp);

    int getDistance();

    void setDistance(int distance);

    int getHumidity();

    void setHumidity(int humidity);

    int getAtmoPermeability();

    void setAtmoPermeability(int atmoPermeability);

    int getK0();

    void setK0(int k0);

    int getB0();

    void setB0(int b0);

    int getK1();

    void setK1(int k1);

    int getB1();

    void setB1(int b1);

    byte getPaletteIndex();

    void setPaletteIndex(byte paletteIndex);

    /**
     * Despite the is prefix, this returns the raw byte flag rather than a boolean; setPointTempON
     * is its setter.
     */
    byte isPointTempON();

    void setPointTempON(byte pointTempON);

    byte getViewMode();

    void setViewMode(byte viewMode);

    byte getTempUnit();

    void setTempUnit(byte tempUnit);

    byte getTempRange();

    void setTempRange(byte tempRange);

    byte getHighK1();

    void setHighK1(byte highK1);

    byte getLowK1();

    void setLowK1(byte lowK1);

    byte getLensAngle();

    void setLensAngle(byte lensAngle);

    double getLongitude();

    void setLongitude(double longitude);

    double getLatitude();

    void setLatitude(double latitude);

    int getAltitude();

    void setAltitude(int altitude);

    int getFrameCount();

    void setFrameCount(int frameCount);

    byte getFrameCountInPackage();

    void setFrameCountInPackage(byte frameCountInPackage);

    byte getPackageCountInGroup();

    void setPackageCountInGroup(byte packageCountInGroup);

    long getGroupLocationAddress();

    void setGroupLocationAddress(long groupLocationAddress);

    long getTextCommentAddress();

    void setTextCommentAddress(long textCommnentAddress);

    long getRecordCommentAddress();

    void setRecordCommentAddress(long recordCommentAddress);

    byte[] getRecordKeep();

    void setRecordKeep(byte[] recordKeep);


    short getTempWidthParamHigh();

    void setTempWidthParamHigh(short tempWidthParamHigh);

    short getTempWidthParamLow();

    void setTempWidthParamLow(short tempWidthParamLow);

    int getDistanceParamC0();

    void setDistanceParamC0(int distanceParamC0);

    int getDistanceParamC1();

    void setDistanceParamC1(int distanceParamC1);

    long getRoiAddress();

    void setRoiAddress(long roiAddress);

    int getLaserDistance();

    void setLaserDistance(int laserDistance);

    int getDistanceParamA0();

    void setDistanceParamA0(int distanceParamA0);

    int getDistanceParamA1();

    void setDistanceParamA1(int distanceParamA1);


    int getCoreTemp();

    void setCoreTemp(int coreTemp);

    byte getTempModify();

    void setTempModify(byte tempModify);

    short getDirection();

    void setDirection(short direction);

    /**
     * -----------节点
     */
    byte[] getEnd();

    /**
     * Same fallback rule as the start marker: a null array or one that is not two bytes long makes
     * getEnd return defaultHeaderEnd.
     */
    void setEnd(byte [] end);
    /**
     * ---------其他方法
     */


    byte[] toSource();

    /**
     * Overwrites the instance's fields from raw header bytes; parser and toSource share one byte
     * layout, so an offset changed in one must change in the other.
     */
    void parser(byte[] source);
}
