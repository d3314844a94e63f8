/*
 * MutableLiveData of Byte whose getValue gives (byte) 0 instead of null when the held value is
 * null.
 */
package com.gartelor.commonlibrary.base.livedata;

import androidx.lifecycle.MutableLiveData;

public class ByteLiveData extends MutableLiveData<Byte> {

    @androidx.annotation.Nullable
    @Override
    public Byte getValue() {
        if (super.getValue() == null) {
            return (byte) 0;
        } else {
            return super.getValue();
        }
    }

}
