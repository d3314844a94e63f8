package com.dorritro.framework.binding

import android.widget.CompoundButton

/**
 * Binding adapters for switches and check boxes.
 */
object CompoundButtonAdapter {

    /** app:isSelect on a CompoundButton: its checked state. */
    @JvmStatic
    fun isSelect(view: CompoundButton, isSelect: Boolean) {
        if (view.isChecked != isSelect) {
            view.isChecked = isSelect
        }
    }
}
