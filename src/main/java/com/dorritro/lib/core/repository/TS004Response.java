package com.dorritro.lib.core.repository;

import androidx.annotation.Keep;

/**
 * Reply of the TS004 monocular's HTTP API. Status 200 is success; data may still be null.
 */
@Keep
public class TS004Response<T> {

    private final int status;

    private final T data;

    public TS004Response(int status, T data) {
        this.status = status;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return status == 200;
    }
}
