package com.dorritro.lms.sdk.feedback.pickerview

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of ParamsEntity choices (the platform's NumberPicker showing their names); the listener of
 * setItems hears each choice the wheel stops on.
 */
class PickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    private var items: List<ParamsEntity> = emptyList()

    fun setItems(list: List<ParamsEntity>?, listener: (ParamsEntity) -> Unit) {
        items = list ?: emptyList()
        // the names go after the range fits them, and before it shrinks
        displayedValues = null
        minValue = 0
        maxValue = maxOf(items.size - 1, 0)
        if (items.isNotEmpty()) {
            displayedValues = items.map { it.codeName }.toTypedArray()
        }
        wrapSelectorWheel = false
        setOnValueChangedListener { _, _, newVal -> listener(items[newVal]) }
    }

    fun setSelectedItemPosition(position: Int) {
        value = position
    }
}
