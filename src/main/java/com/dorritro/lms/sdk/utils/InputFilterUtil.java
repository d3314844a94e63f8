package com.dorritro.lms.sdk.utils;

import android.text.InputFilter;

public class InputFilterUtil {

    /** No spaces, at most maxLength characters. */
    public static InputFilter[] getNoSpaceFilter(int maxLength) {
        return new InputFilter[]{new NoSpaceFilter(), new InputFilter.LengthFilter(maxLength)};
    }
}
