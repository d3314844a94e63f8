/*
 * Each constant carries a numeric code, a short label, a Chinese name and a display symbol.
 * getEnum maps a code back to its constant by a linear scan over values().
 */
package com.ir.inf.enums;

public enum TempUnit {
    C(0,"C","摄氏度","°C"),
    K(1,"K","开尔文","K"),
    F(2,"F","华氏度","°F"),
    UN_KNOWN(-1,"UN_KNOWN","未知系列","");

    private int code;
    private String msg;
    private String msgZh;
    private String flag;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgZh() {
        return msgZh;
    }

    public void setMsgZh(String msgZh) {
        this.msgZh = msgZh;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    TempUnit(int code, String msg, String msgZh, String flag) {
        this.code = code;
        this.msg = msg;
        this.msgZh = msgZh;
        this.flag = flag;
    }

    /**
     * Returns null, not UN_KNOWN, for any code without a match. For example, getEnum(3) gives
     * null, while getEnum(-1) gives UN_KNOWN.
     */
    public static TempUnit getEnum(int code) {
        for (TempUnit _enum : TempUnit.values()) {
            if (_enum.getCode() == code) {
                return _enum;
            }
        }
        return null;
    }
}
