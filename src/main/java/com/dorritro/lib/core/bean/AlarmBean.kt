package com.dorritro.lib.core.bean

/**
 * Temperature alarm settings: high and low thresholds (°C), how an alarm area is marked and
 * which ringtone sounds.
 */
data class AlarmBean(
    var isHighOpen: Boolean = false,
    var isLowOpen: Boolean = false,
    var highTemp: Float = 50f,
    var lowTemp: Float = 0f,
    var isMarkOpen: Boolean = true,
    var markType: Int = TYPE_ALARM_MARK_STROKE,
    var isRingtoneOpen: Boolean = false,
    var ringtoneType: Int = 0,
) {
    companion object {
        /** The alarm area is outlined. */
        const val TYPE_ALARM_MARK_STROKE = 0
        /** The alarm area is filled with a pattern. */
        const val TYPE_ALARM_MARK_MATRIX = 1
    }

    /**
     * An alarm is on when either threshold is on.
     */
    val isOpen: Boolean
        get() = isHighOpen || isLowOpen
}
