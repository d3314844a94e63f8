/*
 * MutableLiveData of Short whose getValue gives (short) 0 instead of null when the held value is
 * null.
 */
package com.gartelor.commonlibrary.base.livedata;

import androidx.lifecycle.MutableLiveData;

public class ShortLiveData extends MutableLiveData<Short> {

    @androidx.annotation.Nullable
    @Override
    public Short getValue() {
        if (super.getValue() == null) {
            return (short) 0;
        } else {
            return super.getValue();
        }
    }
}
