package com.dorritro.lms.sdk.bean;

/**
 * The account server's answer: code 2000 is success, data the answer's JSON text.
 */
public class CommonBean {
    public int code;
    public String data;

    public CommonBean() {
    }

    public CommonBean(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
