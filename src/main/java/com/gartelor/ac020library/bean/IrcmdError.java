/*
 * Maps the integer status codes of IR command calls to named constants, each carrying its code and
 * a short English message; valueOf(int) turns a raw code back into a constant.
 */
package com.gartelor.ac020library.bean;

public enum IrcmdError {

    /* Common error code */
    IRCMD_SUCCESS(0, "Function excute success"),
    IRCMD_PARAM_ERROR(-200, "Param error"),
    IRCMD_MEMORY_ALLOC_FAILED(-201, "Dynamic alloc memory failed"),
    IRCMD_CRC_CHECK_FAILED(-202, "Crc check failed"),
    IRCMD_READ_FUNC_EXECUTE_FAILED(-203, "Read data function execute failed"),
    IRCMD_WRITE_FUNC_EXECUTE_FAILED(-204, "Write data function execute failed"),
    IRCMD_CMD_EXECUTE_FAILED(-205, "Command execute failed"),
    IRCMD_CMD_UNSUPPORTED(-206, "Command not supported"),

    IRCMD_OTHER_ERROR(-500, "Other error");


    private int code;
    private String message;

    IrcmdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Linear scan over all constants; the codes are distinct, so at most one matches. An unknown
     * code such as -999 falls back to IRCMD_OTHER_ERROR, the same constant that -500 maps to.
     */
    public static IrcmdError valueOf(int code) {
        for (IrcmdError errorCode : IrcmdError.values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        return IRCMD_OTHER_ERROR;
    }

    public int getCode() {
        return code;
    }

    /**
     * Each constant is a single shared instance, so changing its code or message is seen
     * everywhere and alters later valueOf(int) lookups.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
