package com.dorritro.ai.assistant.util

/**
 * Which host the assistant runs in, read from the host's build flavour (com.dorritro.flavor.FlavorUtil).
 * isTc: a thermal-camera app (TC or ThermCam brand), which asks without car data.
 */
internal object FlavorUtil {

    fun isPad(): Boolean = com.dorritro.flavor.FlavorUtil.isPad()

    fun isTc(): Boolean = com.dorritro.flavor.FlavorUtil.isTc() || com.dorritro.flavor.FlavorUtil.isThermCam()

    fun isDiagnose(): Boolean = com.dorritro.flavor.FlavorUtil.isDiagnose()

    fun isAppCarPal(): Boolean = com.dorritro.flavor.FlavorUtil.isAppCarPal()
}
