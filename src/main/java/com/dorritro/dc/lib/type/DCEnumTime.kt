package com.dorritro.dc.lib.type

/**
 * Start and end of a timed event (DCApp.collectMapTimeEvent).
 */
enum class DCEnumTime {
    BEGIN,
    FINISH
}
