package com.dorritro.upgrademodel

import android.content.Context
import java.io.File

/**
 * What the TC (USB line camera) host gives the upgrade module: the firmware package and where it
 * goes, the device's versions, and the call that writes a firmware file to the device.
 */
interface UpgradeTCPoxy {

    fun getApplicationContext(): Context

    /**
     * Called once the bundled package has been unzipped into [getFirmwarePath].
     */
    fun unZipFirmwareResult(result: Boolean)

    fun getFirmwarePath(): String

    fun getFirmwareName(): String

    fun getHwType(): String

    fun getFwVersion(): String

    fun getFirmwareDescription(): String

    fun showNewFirmware(result: Boolean)

    fun showUpdateDialog(ownVersion: String)

    /**
     * Writes [file] to the device; progress comes back through UpgradeManager.onUpgradeProgress.
     */
    fun startUpgrade(file: File)
}
