package com.dorritro.upgrademodel.utils;

/**
 * EventBus message between the upgrade pages: a code (what) and an optional text.
 */
public class FirmwareConstants {
    private final int what;
    private final String msg;

    public FirmwareConstants(int what) {
        this(what, "");
    }

    public FirmwareConstants(int what, String msg) {
        this.what = what;
        this.msg = msg;
    }

    public int getWhat() {
        return what;
    }

    public String getMsg() {
        return msg;
    }
}
