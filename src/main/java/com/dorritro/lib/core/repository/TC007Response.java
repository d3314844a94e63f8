/*
 * Holds one reply of the TC007's HTTP API as Gson reads it, with the Code, Message and Data keys
 * filling the three final fields.
 */
package com.dorritro.lib.core.repository;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the TC007's HTTP API. Code 200 is success; data may still be null.
 */
@Keep
public class TC007Response<T> {

    @SerializedName("Code")
    private final int code;

    @SerializedName("Message")
    private final String message;

    @SerializedName("Data")
    private final T data;

    public TC007Response(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * TC007Repository uses this flag rather than data for its Boolean results, so requestTempFrame
     * can cache a null frame after a success.
     */
    public boolean isSuccess() {
        return code == 200;
    }
}
