/*
 * MutableLiveData of String whose getValue gives an empty string instead of null when the held
 * value is null.
 */
package com.gartelor.commonlibrary.base.livedata;

import androidx.lifecycle.MutableLiveData;

public class StringLiveData extends MutableLiveData<String> {

    @androidx.annotation.Nullable
    @Override
    public String getValue() {
        if (super.getValue() == null) {
            return "";
        } else {
            return super.getValue();
        }
    }
}
