package com.dorritro.lib.core.bean

/**
 * One entry of the camera menu (delay, auto shutter, manual shutter, settings ...): [type] says
 * which, [time] is the photo delay in seconds and [isSel] the on/off state.
 */
data class CameraItemBean(
    var title: String = "",
    var type: Int = 0,
    var time: Int = 0,
    var isSel: Boolean = false,
) {
    companion object {
        const val TYPE_DELAY = 0
        const val TYPE_ZDKM = 1
        const val TYPE_SDKM = 2
        const val TYPE_AUDIO = 3
        const val TYPE_SETTING = 4
        const val TYPE_TMP_C = 5

        /** The photo delays offered, in turn. */
        val DELAY_TIMES = intArrayOf(0, 3, 6)
    }

    /**
     * Steps the photo delay to the next one: off, 3 s, 6 s, off ...
     */
    fun changeDelayType() {
        val index = DELAY_TIMES.indexOf(time)
        time = DELAY_TIMES[(index + 1) % DELAY_TIMES.size]
    }
}
