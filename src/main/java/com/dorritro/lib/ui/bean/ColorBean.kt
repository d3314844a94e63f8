package com.dorritro.lib.ui.bean

import androidx.annotation.DrawableRes

/**
 * One menu entry with an icon: [res] the icon when selected, [resN] when not, [name] its label,
 * [code] what it does (a CameraHelp TYPE_ or a palette code), [isSel] whether it is selected and
 * [isEnable] whether it can be tapped.
 */
data class ColorBean(
    @DrawableRes var res: Int = 0,
    var name: String = "",
    var code: Int = 0,
    var isSel: Boolean = false,
    @DrawableRes var resN: Int = 0,
    var isEnable: Boolean = true,
)
