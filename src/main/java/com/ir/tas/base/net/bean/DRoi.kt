package com.ir.tas.base.net.bean

/**
 * Parts of a device ROI as the device's HTTP interface sends them (field names as on the wire).
 */
class DRoi {
    data class Point(var X: Int = 0, var Y: Int = 0)

    data class Line(var Point0: Point? = null, var Point1: Point? = null)

    /** Four corners; Point0 and Point3 are opposite. */
    data class Rect(
        var Point0: Point? = null,
        var Point1: Point? = null,
        var Point2: Point? = null,
        var Point3: Point? = null
    )

    /** What the device does when the rule fires. */
    data class Linkage(var Alarm: Boolean = false, var Capture: Boolean = false, var Record: Boolean = false)

    /** Emissivity and distance of the measured target. */
    data class Target(var Emissivity: Float = 1f, var Distance: Float = 0f)

    /** Alarm rule: which value (max, min, avg) is compared with the threshold, and how. */
    data class TempRule(var Type: Int = 0, var Condition: Int = 0, var Threshold: Float = 0f)

    /** Times of day the rule is armed. */
    data class Schedule(var Enable: Boolean = false, var Begin: String = "", var End: String = "")
}
