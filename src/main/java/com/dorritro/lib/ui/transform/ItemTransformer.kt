package com.dorritro.lib.ui.transform

import android.view.View

/**
 * Changes an item of a HorizontalItemView by its place: position 0 is the centre item, -1 and 1 are
 * one item width to the left and right.
 */
interface ItemTransformer {
    fun transformItem(item: View, position: Float)
}
