package com.dorritro.lms.sdk.feedback.bean;

import java.io.Serializable;

/**
 * The frame of every answer of the account server: a code (2000 is success) and a message.
 */
public class BaseResponseBean implements Serializable {
    private int code;
    private String msg;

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
}
