/*
 * Keeps every header field in memory and converts it to and from a single 256-byte layout. parser
 * copies fixed offsets of a raw array into the fields, and toSource writes fields back through
 * ByteBuilder at matching offsets, such as 21 for tempUnitSize, 162 for tempWidthParamHigh and 254
 * for the end marker. The getters sit between the two and substitute the default markers when
 * start or end is missing or malformed. Instances come only from the two build factories: one
 * returns an empty header and the other parses at once.
 */
package com.ir.inf.core;

import com.blankj.utilcode.util.ArrayUtils;
import com.ir.inf.ConvertUtils;
import com.ir.inf.util.ByteBuilder;

/**
 * Mutable holder whose setters store their argument as given, with no range or consistency checks.
 */
class IRHeaderCoreImp implements IRHeaderCore {
    /**
     * Null on an instance from build() until set or parsed; getStart substitutes the default
     * marker in that case.
     */
    private byte[] start;
    /**
     * Preset to 256, the size of the array toSource builds. There is no setter, so only parser
     * changes it, taking bytes 2-3 of the source; toSource writes back whatever value is held.
     */
    private short headerLength = 256;
    /**
     * Stored separately from width and height and never recomputed from them.
     */
    private int iRSize;
    private short width;
    private short height;
    private byte iRUnitSize;
    private byte tempUnitSize;
    private int lightSize;
    private short lightWidth;
    private short lightHeight;
    private int emissity;
    private int reflectTemp;
    private int atmoTemp;
    private int distance;
    private int humidity;
    private int atmoPermeability;
    private int K0;
    private int B0;
    private int K1;
    private int B1;
    private byte paletteIndex;
    private byte isPointTempON;
    private byte viewMode;

    private byte tempUnit;

    private byte tempRange;
    private byte highK1;
    private byte lowK1;
    private byte lensAngle;
    private double lon;
    private double lat;
    private int altitude;
    private int frameCount;
    private byte frameCountInPackage;
    private byte packageCountInGroup;
    private long groupLocationAddress;
    private long textCommentAddress;
    private long recordCommentAddress;
    private byte[] recordKeep;

    private short tempWidthParamHigh;
    private short tempWidthParamLow;
    private int distanceParamC0;
    private int distanceParamC1;
    private long roiAddress;
    private int laserDistance;
    private int distanceParamA0;
    private int distanceParamA1;

    private int coreTemp;
    private byte tempModify;
    private short direction;


    /**
     * Null until setEnd is called or parser takes its long-source branch; getEnd falls back to the
     * default marker while it is null.
     */
    private byte[] end;

    /**
     * Private, so instances are created only through the build factories.
     */
    private IRHeaderCoreImp() {

    }

    /**
     * Parses immediately, so any exception parser raises on a null or too-short array propagates
     * from here and no header is returned.
     */
    public static IRHeaderCore build(byte[] source) {
        IRHeaderCore core = new IRHeaderCoreImp();
        core.parser(source);
        return core;
    }

    /**
     * Every numeric field starts at zero except headerLength, which is 256; start and end are
     * null, so toSource on this instance writes the default markers.
     */
    public static IRHeaderCore build() {
        return new IRHeaderCoreImp();
    }

    @Override
    public byte[] getStart() {
        // Accepts only an exact two-byte array: for example, a three-byte or empty start yields
        // defaultHeaderStart, the interface constant itself.
        return start != null && start.length == 2 ? start : defaultHeaderStart;
    }

    @Override
    public void setStart(byte[] start) {
        this.start = start;
    }


    @Override
    public short getHeaderLength() {
        return headerLength;
    }


    @Override
    public int getIRSize() {
        // Both branches return the stored iRSize: with 160 x 120 and iRSize 19200 the equal
        // product 19200 is returned, and with iRSize 0 the comparison differs, so 0 is returned.
        return getWidth() * getHeight() != iRSize ? iRSize : getWidth() * getHeight();
    }

    @Override
    public void setIRSize(int IRSize) {
        this.iRSize = IRSize;
    }

    @Override
    public short getWidth() {
        return width;
    }

    @Override
    public void setWidth(short width) {
        this.width = width;
    }

    @Override
    public short getHeight() {
        return height;
    }

    @Override
    public void setHeight(short height) {
        this.height = height;
    }

    @Override
    public byte getIRUnitSize() {
        return iRUnitSize;
    }

    @Override
    public void setIRUnitSize(byte IRUnitSize) {
        this.iRUnitSize = IRUnitSize;
    }

    @Override
    public byte getTempUnitSize() {
        return tempUnitSize;
    }

    @Override
    public void setTempUnitSize(byte tempUnitSize) {
        this.tempUnitSize = tempUnitSize;
    }

    @Override
    public int getLightSize() {
        // Same pattern as getIRSize: with 640 x 480 and lightSize 307200 the result is 307200, and
        // with lightSize 0 the result is 0.
        return getLightWidth() * getLightHeight() != lightSize ? lightSize : getLightWidth() * getLightHeight();
    }

    @Override
    public void setLightSize(int lightSize) {
        this.lightSize = lightSize;
    }

    @Override
    public short getLightWidth() {
        return lightWidth;
    }

    @Override
    public void setLightWidth(short lightWidth) {
        this.lightWidth = lightWidth;
    }

    @Override
    public short getLightHeight() {
        return lightHeight;
    }

    @Override
    public void setLightHeight(short lightHeight) {
        this.lightHeight = lightHeight;
    }

    @Override
    public int getEmissity() {
        return emissity;
    }

    @Override
    public void setEmissity(int emissity) {
        this.emissity = emissity;
    }

    @Override
    public int getReflectTemp() {
        return reflectTemp;
    }

    @Override
    public void setReflectTemp(int reflectTemp) {
        this.reflectTemp = reflectTemp;
    }

    @Override
    public int getAtmoTemp() {
        return atmoTemp;
    }

    @Override
    public void setAtmoTemp(int atmoTemp) {
        this.atmoTemp = atmoTemp;
    }

    @Override
    public int getDistance() {
        return distance;
    }

    @Override
    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public int getHumidity() {
        return humidity;
    }

    @Override
    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    @Override
    public int getAtmoPermeability() {
        return atmoPermeability;
    }

    @Override
    public void setAtmoPermeability(int atmoPermeability) {
        this.atmoPermeability = atmoPermeability;

    }

    @Override
    public int getK0() {
        return K0;
    }

    @Override
    public void setK0(int k0) {
        this.K0 = k0;
    }

    @Override
    public int getB0() {
        return B0;
    }

    @Override
    public void setB0(int b0) {
        this.B0 = b0;
    }

    @Override
    public int getK1() {
        return K1;
    }

    @Override
    public void setK1(int k1) {
        this.K1 = k1;
    }

    @Override
    public int getB1() {
        return B1;
    }

    @Override
    public void setB1(int b1) {
        this.B1 = b1;
    }

    @Override
    public byte getPaletteIndex() {
        return paletteIndex;
    }

    @Override
    public void setPaletteIndex(byte paletteIndex) {
        this.paletteIndex = paletteIndex;
    }

    @Override
    public byte isPointTempON() {
        return isPointTempON;
    }

    @Override
    public void setPointTempON(byte pointTempON) {
        this.isPointTempON = pointTempON;
    }

    @Override
    public byte getViewMode() {
        return viewMode;
    }

    @Override
    public void setViewMode(byte viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public byte getTempUnit() {
        return tempUnit;
    }

    @Override
    public void setTempUnit(byte tempUnit) {
        this.tempUnit = tempUnit;
    }

    @Override
    public byte getTempRange() {
        return tempRange;
    }

    @Override
    public void setTempRange(byte tempRange) {
        this.tempRange = tempRange;
    }

    @Override
    public byte getHighK1() {
        return highK1;
    }

    @Override
    public void setHighK1(byte highK1) {
        this.highK1 = highK1;
    }

    @Override
    public byte getLowK1() {
        return lowK1;
    }

    @Override
    public void setLowK1(byte lowK1) {
        this.lowK1 = lowK1;
    }

    @Override
    public byte getLensAngle() {
        return lensAngle;
    }

    @Override
    public void setLensAngle(byte lensAngle) {
        this.lensAngle = lensAngle;
    }

    @Override
    public double getLongitude() {
        return lon;
    }

    @Override
    public void setLongitude(double longitude) {
        this.lon = longitude;
    }

    @Override
    public double getLatitude() {
        return lat;
    }

    @Override
    public void setLatitude(double latitude) {
        this.lat = latitude;
    }

    @Override
    public int getAltitude() {
        return altitude;
    }

    @Override
    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    @Override
    public int getFrameCount() {
        return frameCount;
    }

    @Override
    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    @Override
    public byte getFrameCountInPackage() {
        return frameCountInPackage;
    }

    @Override
    public void setFrameCountInPackage(byte frameCountInPackage) {
        this.frameCountInPackage = frameCountInPackage;
    }

    @Override
    public byte getPackageCountInGroup() {
        return packageCountInGroup;
    }

    @Override
    public void setPackageCountInGroup(byte packageCountInGroup) {
        this.packageCountInGroup = packageCountInGroup;
    }

    @Override
    public long getGroupLocationAddress() {
        return groupLocationAddress;
    }

    @Override
    public void setGroupLocationAddress(long groupLocationAddress) {
        this.groupLocationAddress = groupLocationAddress;
    }

    @Override
    public long getTextCommentAddress() {
        return textCommentAddress;
    }

    @Override
    public void setTextCommentAddress(long textCommnentAddress) {
        this.textCommentAddress = textCommnentAddress;
    }

    @Override
    public long getRecordCommentAddress() {
        return recordCommentAddress;
    }

    @Override
    public void setRecordCommentAddress(long recordCommentAddress) {
        this.recordCommentAddress = recordCommentAddress;
    }

    @Override
    public byte[] getRecordKeep() {
        return recordKeep;
    }

    @Override
    public void setRecordKeep(byte[] recordKeep) {
        this.recordKeep = recordKeep;
    }


    @Override
    public short getTempWidthParamHigh() {
        return tempWidthParamHigh;
    }

    @Override
    public void setTempWidthParamHigh(short tempWidthParamHigh) {
        this.tempWidthParamHigh = tempWidthParamHigh;
    }

    @Override
    public short getTempWidthParamLow() {
        return tempWidthParamLow;
    }

    @Override
    public void setTempWidthParamLow(short tempWidthParamLow) {
        this.tempWidthParamLow = tempWidthParamLow;
    }

    @Override
    public int getDistanceParamC0() {
        return distanceParamC0;
    }

    @Override
    public void setDistanceParamC0(int distanceParamC0) {
        this.distanceParamC0 = distanceParamC0;
    }

    @Override
    public int getDistanceParamC1() {
        return distanceParamC1;
    }

    @Override
    public void setDistanceParamC1(int distanceParamC1) {
        this.distanceParamC1 = distanceParamC1;
    }

    @Override
    public long getRoiAddress() {
        return roiAddress;
    }

    @Override
    public void setRoiAddress(long roiAddress) {
        this.roiAddress = roiAddress;
    }

    @Override
    public int getLaserDistance() {
        return laserDistance;
    }

    @Override
    public void setLaserDistance(int laserDistance) {
        this.laserDistance = laserDistance;
    }

    @Override
    public int getDistanceParamA0() {
        return distanceParamA0;
    }

    @Override
    public void setDistanceParamA0(int distanceParamA0) {
        this.distanceParamA0 = distanceParamA0;
    }

    @Override
    public int getDistanceParamA1() {
        return distanceParamA1;
    }

    @Override
    public void setDistanceParamA1(int distanceParamA1) {
        this.distanceParamA1 = distanceParamA1;
    }

    @Override
    public int getCoreTemp() {
        return coreTemp;
    }

    @Override
    public void setCoreTemp(int coreTemp) {
        this.coreTemp = coreTemp;
    }

    @Override
    public byte getTempModify() {
        return tempModify;
    }

    @Override
    public void setTempModify(byte tempModify) {
        this.tempModify = tempModify;
    }

    @Override
    public short getDirection() {
        return direction;
    }

    @Override
    public void setDirection(short direction) {
        this.direction = direction;
    }

    @Override
    public byte[] getEnd() {
        // After parsing a source of 128 bytes or fewer, end is still unset, so this returns the
        // default end marker.
        return end != null && end.length == 2 ? end : defaultHeaderEnd;
    }

    @Override
    public void setEnd(byte[] end) {
        this.end = end;
    }

    /**
     * Serializes onto the shared layout. The second size field is computed rather than stored:
     * with iRSize 19200 it writes 38400, and parser skips offsets 13-20, so that value never flows
     * back into a field.
     */
    @Override
    public byte[] toSource() {
        // Sized to the full header; the widths passed to add below sum to exactly 256.
        byte[] source = new byte[256];

        // Laid end to end, the widths place start at 0-1, headerLength at 2-3, IRSize at 4-7,
        // height at 8-9, width at 10-11 and IRUnitSize at 12. The doubled size, height, width and
        // tempUnitSize fill 13-21, and the light size and dimensions fill 22-29. The ten four-byte
        // parameters from emissity to B1 fill 30-69 and the five one-byte settings fill 70-74.
        // Then come zeros at 75-161, the tempWidth params at 162-165, zeros at 166-185,
        // laserDistance at 186-189, zeros at 190-202, direction at 203-204, zeros at 205-253 and
        // end at 254-255.
        return new ByteBuilder(source)
                .add(getStart(), 2)
                .add(getHeaderLength(), 2)

                .add(getIRSize(), 4)
                .add(getHeight(), 2)
                .add(getWidth(), 2)
                .add((short) getIRUnitSize(), 1)

                .add(getIRSize() * 2, 4)
                .add(getHeight(), 2)
                .add(getWidth(), 2)
                .add((short) getTempUnitSize(), 1)

                .add(getLightSize(), 4)
                .add(getLightHeight(), 2)
                .add(getLightWidth(), 2)

                .add(getEmissity(), 4)
                .add(getReflectTemp(), 4)
                .add(getAtmoTemp(), 4)
                .add(getDistance(), 4)
                .add(getHumidity(), 4)
                .add(getAtmoPermeability(), 4)
                .add(getK0(), 4)
                .add(getB0(), 4)
                .add(getK1(), 4)
                .add(getB1(), 4)
                .add((short) getPaletteIndex(), 1)
                .add((short) isPointTempON(), 1)
                .add((short) getViewMode(), 1)
                .add((short) getTempUnit(), 1)
                .add((short) getTempRange(), 1)
                .add(new byte[87], 87)
                .add(getTempWidthParamHigh(), 2)
                .add(getTempWidthParamLow(), 2)
                .add(new byte[20], 20)
                .add(getLaserDistance(), 4)
                .add(new byte[13], 13)
                .add(getDirection(), 2)
                .add(new byte[49], 49)
                .add(getEnd(), 2)
                .build();
    }

    /**
     * There is no length check before index 103. A null array, or one shorter than 104 bytes,
     * throws partway through, and fields assigned before the failing read stay overwritten on a
     * reused instance.
     */
    @Override
    public void parser(byte[] source) {
        // Copies the two bytes into a new array, so later writes to source do not change the
        // stored marker.
        start = new byte[]{source[0], source[1]};

        // Read from the data rather than assumed, so a header parsed with a value other than 256
        // keeps it. toSource then writes that value back while still producing 256 bytes.
        headerLength = ConvertUtils.convertBytes2Short(source[2], source[3]);
        iRSize = ConvertUtils.convertBytes2Int(source[4], source[5], source[6], source[7]);
        height = ConvertUtils.convertBytes2Short(source[8], source[9]);
        width = ConvertUtils.convertBytes2Short(source[10], source[11]);
        iRUnitSize = source[12];

        // Offsets 13-20 are skipped here; toSource fills them with the doubled IR size and
        // repeated height and width.
        tempUnitSize = source[21];
        lightSize = ConvertUtils.convertBytes2Int(source[22], source[23], source[24], source[25]);
        lightHeight = ConvertUtils.convertBytes2Short(source[26], source[27]);
        lightWidth = ConvertUtils.convertBytes2Short(source[28], source[29]);

        // One scratch buffer serves all ten parameters; each arraycopy overwrites all four bytes
        // before conversion, so no bytes carry over from the previous value.
        byte[] tempBytes1 = new byte[4];

        System.arraycopy(source, 30, tempBytes1, 0, 4);
        emissity = ConvertUtils.convertBytes2Int(tempBytes1);

        System.arraycopy(source, 34, tempBytes1, 0, 4);
        reflectTemp = ConvertUtils.convertBytes2Int(tempBytes1);

        System.arraycopy(source, 38, tempBytes1, 0, 4);
        atmoTemp = ConvertUtils.convertBytes2Int(tempBytes1);

        System.arraycopy(source, 42, tempBytes1, 0, 4);
        distance = ConvertUtils.convertBytes2Int(tempBytes1);

        System.arraycopy(source, 46, tempBytes1, 0, 4);
        humidity = ConvertUtils.convertBytes2Int(tempBytes1);

        System.arraycopy(source, 50, tempBytes1, 0, 4);
        atmoPermeability = ConvertUtils.convertBytes2Int(tempBytes1);

        System.arraycopy(source, 54, tempBytes1, 0, 4);
        K0 = ConvertUtils.convertBytes2Int(tempBytes1);

        System.arraycopy(source, 58, tempBytes1, 0, 4);
        B0 = ConvertUtils.convertBytes2Int(tempBytes1);

        System.arraycopy(source, 62, tempBytes1, 0, 4);
        K1 = ConvertUtils.convertBytes2Int(tempBytes1);

        System.arraycopy(source, 66, tempBytes1, 0, 4);
        B1 = ConvertUtils.convertBytes2Int(tempBytes1);

        // Bytes 70-74 are single-byte settings stored as raw signed bytes; bytes 75-77 are
        // skipped.
        paletteIndex = source[70];
        isPointTempON = source[71];
        viewMode = source[72];
        tempUnit = source[73];
        tempRange = source[74];
        // Longitude and latitude take eight bytes each, at 78-85 and 86-93, and ConvertUtils
        // decodes them from the reused buffer.
        byte[] tempBytes2 = new byte[8];

        System.arraycopy(source, 78, tempBytes2, 0, 8);
        lon = ConvertUtils.convertBytes2Double(tempBytes2);
        System.arraycopy(source, 86, tempBytes2, 0, 8);
        lat = ConvertUtils.convertBytes2Double(tempBytes2);

        // A separate four-byte buffer holds altitude at 94-97 and frameCount at 98-101; each copy
        // fills it completely before decoding.
        byte[] tempBytes3 = new byte[4];
        System.arraycopy(source, 94, tempBytes3, 0, 4);

        altitude = ConvertUtils.convertBytes2Int(tempBytes3);
        System.arraycopy(source, 98, tempBytes3, 0, 4);

        frameCount = ConvertUtils.convertBytes2Int(tempBytes3);
        // Index 103 is the last byte read unconditionally, which is why every source must hold at
        // least 104 bytes.
        frameCountInPackage = source[102];
        packageCountInGroup = source[103];

        // The remaining fields are read only for sources longer than 128 bytes, and those reads
        // reach index 255, so this branch needs at least 256 bytes. For a shorter source these
        // fields keep their prior values: zero and a null end on a header from build(source), and
        // the old values on a reused instance.
        if (source.length > 128) {
            byte[] tempBytes4 = new byte[2];
            // tempWidthParamHigh comes from 162-163 and tempWidthParamLow from 164-165, the
            // positions toSource writes them to; the two-byte buffer is refilled before each
            // decode.
            System.arraycopy(source, 162, tempBytes4, 0, 2);
            tempWidthParamHigh = ConvertUtils.convertBytes2Short(tempBytes4);

            System.arraycopy(source, 164, tempBytes4, 0, 2);
            tempWidthParamLow = ConvertUtils.convertBytes2Short(tempBytes4);

            // ArrayUtils.subArray takes an inclusive start and an exclusive end, so these slices
            // are 178-185, eight bytes for the long, and 186-189, four bytes for the int.
            roiAddress = ConvertUtils.convertBytes2Long(ArrayUtils.subArray(source, 178, 186));
            laserDistance = ConvertUtils.convertBytes2Int(ArrayUtils.subArray(source, 186, 190));

            // The slice 203-204 gives the two bytes for direction, matching where toSource writes
            // it.
            direction = ConvertUtils.convertBytes2Short(ArrayUtils.subArray(source, 203, 205));
            // The end marker comes from the last two bytes of the layout and is copied into a new
            // array, like start.
            end = new byte[]{source[254], source[255]};
        }
    }
}
