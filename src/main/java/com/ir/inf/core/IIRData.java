package com.ir.inf.core;

import com.ir.inf.bean.DescInfo;

/**
 * The IR data section of an IR file: the temperature matrix and the measuring parameters,
 * ended by {@link #IRDataEndBytes}, with the section's start offset in the 4 bytes before it.
 */
public interface IIRData {
    /**
     * End tag of the section (16 bytes).
     */
    byte[] IRDataEndBytes = {'I', 'R', 'D', 'A', 'T', 'A', '_', 'E', 'N', 'D', 0x00, (byte) 0xFF,
            (byte) 0xA5, 0x5A, (byte) 0xA5, 0x5A};

    byte[] getFileVersion();

    short getWidth();

    short getHeight();

    String getTime();

    float[] getTemp();

    float getEmiss();

    float getAtmoTemp();

    byte getLen();

    int getDistance();

    float getHumidity();

    float getReflectTemp();

    String getProductor();

    String getType();

    String getSN();

    double getLongitude();

    double getLatitude();

    int getAltitude();

    int getDesLength();

    DescInfo getDescription();

    int getIRDataOffset();

    void setIRDataOffset(int offset);

    byte[] getEnd();

    byte[] toSource();
}
