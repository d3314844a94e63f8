package com.dorritro.lib.core.tools

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils

/**
 * Asks for the runtime permissions a feature needs and runs [callback] once all are granted (at
 * once when they already are). A refusal runs nothing.
 */
object PermissionTool {

    private fun request(callback: () -> Unit, vararg permissions: String) {
        PermissionUtils.permission(*permissions)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    callback()
                }

                override fun onDenied() {
                }
            })
            .request()
    }

    fun hasCameraPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED

    fun requestCamera(context: Context, callback: () -> Unit) {
        request(callback, Manifest.permission.CAMERA)
    }

    fun requestRecordAudio(context: Context, callback: () -> Unit) {
        request(callback, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Reading and saving pictures and videos: media permissions from Android 13, storage before.
     */
    fun requestFile(context: Context, callback: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            request(callback, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            request(callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    fun requestLocation(context: Context, callback: () -> Unit) {
        request(callback, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
