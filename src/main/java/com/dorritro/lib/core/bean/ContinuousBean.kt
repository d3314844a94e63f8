package com.dorritro.lib.core.bean

/**
 * Continuous capture: whether it is on, the pause between two photos (ms) and how many photos
 * one press takes.
 */
data class ContinuousBean(
    var isOpen: Boolean = false,
    var continuaTime: Long = 1000L,
    var count: Int = 3,
)
