/*
 * MutableLiveData of Integer whose getValue gives 0 instead of null when the held value is null.
 */
package com.gartelor.commonlibrary.base.livedata;

import androidx.lifecycle.MutableLiveData;

public class IntLiveData extends MutableLiveData<Integer> {

    @androidx.annotation.Nullable
    @Override
    public Integer getValue() {
        if (super.getValue() == null) {
            return 0;
        } else {
            return super.getValue();
        }
    }
}
