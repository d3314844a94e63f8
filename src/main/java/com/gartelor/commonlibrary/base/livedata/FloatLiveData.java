/*
 * MutableLiveData of Float whose getValue gives 0.0f instead of null when the held value is null.
 */
package com.gartelor.commonlibrary.base.livedata;

import androidx.lifecycle.MutableLiveData;

public class FloatLiveData extends MutableLiveData<Float> {

    @androidx.annotation.Nullable
    @Override
    public Float getValue() {
        if (super.getValue() == null) {
            return 0.0f;
        } else {
            return super.getValue();
        }
    }
}
