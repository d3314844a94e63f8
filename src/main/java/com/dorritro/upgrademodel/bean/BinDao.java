package com.dorritro.upgrademodel.bean;

/**
 * A VCI firmware .bin as VCIUtils.readOriginal2Hex reads it: the device type in its header, its
 * version ("name version"), the body as hexadecimal text, the body's size and its byte sum.
 */
public class BinDao {
    public String binHead;
    public String binVersion;
    public String binStrBody;
    public int binTotal;
    public long checkSum;

    @Override
    public String toString() {
        return "BinDao{binHead=" + binHead + ", binVersion=" + binVersion + ", binTotal=" + binTotal + ", checkSum=" + checkSum + "}";
    }
}
