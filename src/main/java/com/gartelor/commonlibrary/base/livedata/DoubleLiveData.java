/*
 * MutableLiveData of Double whose getValue gives 0.0 instead of null when the held value is null.
 */
package com.gartelor.commonlibrary.base.livedata;

import androidx.lifecycle.MutableLiveData;

public class DoubleLiveData extends MutableLiveData<Double> {

    @androidx.annotation.Nullable
    @Override
    public Double getValue() {
        if (super.getValue() == null) {
            return 0d;
        } else {
            return super.getValue();
        }
    }
}
