/*
 * MutableLiveData of Long whose getValue gives 0L instead of null when the held value is null.
 */
package com.gartelor.commonlibrary.base.livedata;

import androidx.lifecycle.MutableLiveData;

public class LongLiveData extends MutableLiveData<Long> {

    @androidx.annotation.Nullable
    @Override
    public Long getValue() {
        if (super.getValue() == null) {
            return 0L;
        } else {
            return super.getValue();
        }
    }
}
