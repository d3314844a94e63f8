package com.dorritro.framework.binding

import android.view.View

/**
 * Binding adapters for any View, called by the generated *BindingImpl classes.
 */
object ViewBindingAdapter {

    /** app:isVisible: true shows the view, false removes it from the layout (GONE). */
    @JvmStatic
    fun isVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** app:isSelect: the view's selected state, which picks its selector drawable or colour. */
    @JvmStatic
    fun isSelect(view: View, isSelect: Boolean) {
        view.isSelected = isSelect
    }
}
