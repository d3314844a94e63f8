/*
 * Filters each edit's inserted text and leaves other input untouched.
 */
package com.dorritro.lms.sdk.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops the spaces from what is typed or pasted.
 */
public class NoSpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        if (!text.contains(" ")) {
            // Returning null keeps the input as typed.
            return null;
        }
        // For example, "a b" becomes "ab".
        return text.replace(" ", "");
    }
}
