package com.dorritro.lib.core.config

import android.os.Environment
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Where the app keeps its files: galleries and AI pictures under the app's external files
 * folder, downloaded firmware under its cache.
 */
object FileConfig {

    private fun dir(parent: File, name: String): File {
        val file = File(parent, name)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    private val filesRoot: File
        get() = Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir

    private val cacheRoot: File
        get() = Utils.getApp().externalCacheDir ?: Utils.getApp().cacheDir

    /**
     * Photos and videos of the USB (line) cameras.
     */
    val lineGalleryDir: File
        get() = dir(File(filesRoot, Environment.DIRECTORY_DCIM), "TopInfrared")

    /**
     * Pictures sent to or kept by the AI assistant.
     */
    val aiImageDir: File
        get() = dir(filesRoot, "AI")

    /**
     * Pictures taken for the AI assistant before it has them.
     */
    val aiImageCacheDir: File
        get() = dir(cacheRoot, "AI")

    /**
     * Firmware packages for the USB cameras.
     */
    fun getLineFirmwareDir(): File = dir(cacheRoot, "firmware")

    /**
     * The TS004 firmware package: [isNet] the one downloaded from the cloud, else the one kept in
     * the app.
     */
    fun getTS004FirmwareFile(isNet: Boolean): File =
        File(getLineFirmwareDir(), if (isNet) "TS004_net.zip" else "TS004.zip")

    fun getTS004ProFirmwareFile(isNet: Boolean): File =
        File(getLineFirmwareDir(), if (isNet) "TS004Pro_net.zip" else "TS004Pro.zip")

    fun getTC007FirmwareFile(isNet: Boolean): File =
        File(getLineFirmwareDir(), if (isNet) "TC007_net.zip" else "TC007.zip")
}
