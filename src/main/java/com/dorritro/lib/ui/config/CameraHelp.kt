package com.dorritro.lib.ui.config

/**
 * Codes of the camera menu entries.
 */
object CameraHelp {
    // settings menu
    const val TYPE_SET_PREVIEWCONFIG = 1001
    const val TYPE_SET_RH = 1002
    const val TYPE_SET_IR = 1003
    const val TYPE_SET_ZOOM = 1004
    const val TYPE_SET_MEASURE_MODE = 1005
    const val TYPE_SET_TARGET_MODE = 1006
    const val TYPE_SET_TARGET_HELP = 1007
    const val TYPE_SET_TARGET_COLOR = 1008
    const val TYPE_SET_TARGET_DELETE = 1009

    // dual-light menu (1 is the default fusion: MenuSecondNightView.setSixAdapterDefaultState selects code 1)
    const val TYPE_DUAL_1 = 1
    const val TYPE_DUAL_2 = 2
    const val TYPE_DUAL_IR = 3
    const val TYPE_DUAL_VISIBLE = 4
    const val TYPE_DUAL_REGISTRATION = 5
}
