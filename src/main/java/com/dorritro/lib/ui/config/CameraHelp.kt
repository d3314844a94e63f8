package com.dorritro.lib.ui.config

/**
 * Codes of the items of the night menus (MenuSecondNightView and its adapters), as the menus pass
 * them to their listeners.
 */
object CameraHelp {
    //二级菜单 - 设置
    const val TYPE_SET_IR = 1
    const val TYPE_SET_PREVIEWCONFIG = 2
    const val TYPE_SET_RH = 3
    const val TYPE_SET_ZOOM = 4

    //双光
    const val TYPE_DUAL_1 = 11
    const val TYPE_DUAL_2 = 12
    const val TYPE_DUAL_IR = 13
    const val TYPE_DUAL_VISIBLE = 14
    const val TYPE_DUAL_REGISTRATION = 15

    //标靶
    const val TYPE_SET_MEASURE_MODE = 21
    const val TYPE_SET_TARGET_MODE = 22
    const val TYPE_SET_TARGET_COLOR = 23
    const val TYPE_SET_TARGET_DELETE = 24
    const val TYPE_SET_TARGET_HELP = 25
}
