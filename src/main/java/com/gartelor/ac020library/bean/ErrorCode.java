package com.gartelor.ac020library.bean;

/**
 * Why a handle could not be opened. The device library reports the code as an int.
 */
public enum ErrorCode {
    CODE_SUCCESS(0),
    CODE_PARAMS_ERROR(-1),
    CODE_DEVICE_OPEN_FAILED(-2),
    CODE_DEVICE_NOT_SUPPORT(-3),
    CODE_MEMORY_ALLOC_FAILED(-4),
    CODE_OTHER_ERROR(-100);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The constant with the given code, CODE_OTHER_ERROR for an unknown one.
     */
    public static ErrorCode valueOf(int code) {
        for (ErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        return CODE_OTHER_ERROR;
    }
}
