/*
 * Carries a byte array as a Base64 string so it can sit inside the JSON description; copy shares
 * the immutable string.
 */
package com.ir.inf.bean;

import android.util.Base64;

import java.io.Serializable;

public class GrayInfo implements Serializable {

    public String data;

    public GrayInfo() {
    }

    public GrayInfo(byte[] bytes) {
        data = toString(bytes);
    }

    /**
     * Returns null for a null or empty string.
     */
    public byte[] toBytes() {
        if (data != null && !data.isEmpty()) {
            return Base64.decode(data, Base64.DEFAULT);
        }

        return null;
    }

    public String toString(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public GrayInfo copy() {
        GrayInfo info = new GrayInfo();
        info.data = data;
        return info;
    }

}
