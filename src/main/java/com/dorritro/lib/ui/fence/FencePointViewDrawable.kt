/*
 * Each invocation loads the fence point mipmap from the view's resources and casts it to
 * BitmapDrawable; other drawable types throw.
 */
package com.dorritro.lib.ui.fence

import android.graphics.drawable.BitmapDrawable
import com.dorritro.lib.ui.R

/**
 * 围栏点的标识图标.
 */
internal class FencePointViewDrawable(private val view: FencePointView) : () -> BitmapDrawable {

    override fun invoke(): BitmapDrawable {
        val drawable = view.resources.getDrawable(R.mipmap.ic_fence_point, null)
        return drawable as BitmapDrawable
    }
}
