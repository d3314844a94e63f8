package com.dorritro.lib.ui.bean

import androidx.annotation.DrawableRes

/**
 * One menu entry with an icon: [res] the icon when selected, [resN] when not, [name] its label,
 * [code] what it does (a CameraHelp TYPE_ or a palette code), [isSelect] whether it is selected and
 * [isMutually] whether selecting it clears the other isMutually entries of its list.
 */
data class ColorBean(
    @DrawableRes var res: Int = 0,
    var name: String = "",
    var code: Int = 0,
    var isSelect: Boolean = false,
    @DrawableRes var resN: Int = 0,
    var isMutually: Boolean = false,
)
