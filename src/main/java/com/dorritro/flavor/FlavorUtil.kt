package com.dorritro.flavor

import com.dorritro.tc001.BuildConfig

/**
 * Which product the build is, read from the build flavour (BuildConfig.FLAVOR: the product name
 * followed by the channel, e.g. "thermCamDef").
 */
object FlavorUtil {

    private val flavor: String = BuildConfig.FLAVOR

    /** ThermCam brand */
    fun isThermCam(): Boolean = flavor.startsWith("thermCam")

    /** TC brand */
    fun isTc(): Boolean = flavor.startsWith("tc")

    /** Tablet build */
    fun isPad(): Boolean = flavor.startsWith("pad")

    /** Car-diagnosis build */
    fun isDiagnose(): Boolean = flavor.startsWith("diagnose")

    /** CarPal build */
    fun isAppCarPal(): Boolean = flavor.startsWith("appCarPal")
}
