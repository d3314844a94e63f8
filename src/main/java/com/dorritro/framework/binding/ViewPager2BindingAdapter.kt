package com.dorritro.framework.binding

import androidx.viewpager2.widget.ViewPager2

/**
 * Binding adapters for ViewPager2, called by the generated *BindingImpl classes.
 */
object ViewPager2BindingAdapter {

    /** app:userInputEnabled: whether the user may swipe between the pages. */
    @JvmStatic
    fun setUserInputEnabled(viewPager2: ViewPager2, isEnabled: Boolean) {
        viewPager2.isUserInputEnabled = isEnabled
    }
}
