package com.dorritro.lib.ui.transform

import android.view.View

/**
 * Scales the items of a HorizontalItemView: the centre item at maxScale, shrinking linearly to
 * minScale one item width away and beyond.
 */
class ScaleTransformer private constructor(
    private val minScale: Float,
    private val maxScale: Float
) : ItemTransformer {

    override fun transformItem(item: View, position: Float) {
        val closeness = 1f - Math.abs(position).coerceAtMost(1f)
        val scale = minScale + (maxScale - minScale) * closeness
        item.scaleX = scale
        item.scaleY = scale
    }

    class Builder {
        private var minScale = 0.8f
        private var maxScale = 1f

        fun setMinScale(scale: Float) = apply { minScale = scale }

        fun setMaxScale(scale: Float) = apply { maxScale = scale }

        fun build() = ScaleTransformer(minScale, maxScale)
    }
}
