package com.dorritro.lib.core.bean

/**
 * One car part a thermal check looks at: the group it is in ([type]), its place in the group
 * ([pos]), its name ([item]), what to look for ([description]) and the normal temperature range
 * ([temperature], e.g. "60~90").
 */
data class CarDetectChildBean(
    var type: Int = 0,
    var pos: Int = 0,
    var item: String = "",
    var description: String = "",
    var temperature: String = "",
    var isSelected: Boolean = false,
) {
    /**
     * The label the camera screens show, e.g. "Engine: 60~90°C".
     */
    fun buildString(): String = if (temperature.isEmpty()) item else "$item: $temperature°C"
}
