/*
 * MutableLiveData of Boolean whose getValue gives false instead of null when the held value is
 * null.
 */
package com.gartelor.commonlibrary.base.livedata;

import androidx.lifecycle.MutableLiveData;

public class BooleanLiveData extends MutableLiveData<Boolean> {

    @androidx.annotation.Nullable
    @Override
    public Boolean getValue() {
        if (super.getValue() == null) {
            return false;
        } else {
            return super.getValue();
        }
    }
}
