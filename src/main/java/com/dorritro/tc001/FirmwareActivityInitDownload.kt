/*
 * Downloads the firmware that a FirmwareData describes into a local cache file and shows progress
 * in the updating dialog. Once the file is on disk, the screen switches to install mode and the
 * record is saved as JSON; if the download fails, it is marked as failed. Before the download
 * starts, the tips label is pinned to the start edge of its parent.
 */
package com.dorritro.tc001

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.gson.Gson
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.http.tool.DownloadTool
import com.dorritro.lib.core.viewmodel.FirmwareViewModel

private suspend fun FirmwareActivity.downloadNetFirmware(firmwareData: FirmwareViewModel.FirmwareData){
        netFirmwareData = firmwareData
        // Any device type other than exactly "TS004" gets the Pro cache file.
        val cacheFile = if ("TS004" == deviceType){
            FileConfig.getTS004FirmwareFile(isNet = true)
        }else{
            FileConfig.getTS004ProFirmwareFile(isNet = true)
        }

        mUpdatingDialog?.tv_tips!!.apply tips@{
            (parent as ConstraintLayout).apply {
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                /*清除TextView的END约束*/
                constraintSet.clear(this@tips.id, ConstraintSet.END)
                /*TextView的START对齐父布局的START*/
                constraintSet.connect(this@tips.id, ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START)
                // Converts 10 dp to pixels, so at density 2.0 the top margin is 20 px.
                constraintSet.setMargin(this@tips.id, ConstraintSet.TOP, (10 * this@tips.resources.displayMetrics.density).toInt() )
                constraintSet.applyTo(this)
            }
        }

        val isSuccess = DownloadTool.download(firmwareData.downUrl ?: "", cacheFile) { current, total, kbStr ->
            val percent = (current * 1.0 / total * 100).toInt()
            // Dialog updates are posted to the UI thread. The percent is current/total scaled to
            // 0–100, so 512 of 2048 gives 25.
            runOnUiThread {
                mUpdatingDialog?.tv_tips1?.visibility = View.GONE
                mUpdatingDialog?.tv_tips?.visibility = View.VISIBLE
                mUpdatingDialog?.tv_tips?.text = "大小：${kbStr} / ${netFirmwareData?.size} MB"
                mUpdatingDialog?.setTitle(getString(R.string.ts004_download_doing))
                mUpdatingDialog?.setProgress(percent)
            }
        }
        // The dialog is dismissed whether or not the download succeeded.
        mUpdatingDialog?.dismiss()
        if (isSuccess) {
            // If the download reports success but no file exists, updateType stays as it was and
            // no error is shown.
            if (cacheFile.exists()) {
                showUpdateInfo()
                btnUpgrade.text = getString(R.string.app_upgrade)
                updateType = TYPE_INSTALL
                // localPath is set before serializing, so the saved JSON records where the file
                // is.
                netFirmwareData?.localPath = cacheFile.absolutePath
                val fileDataJson = Gson().toJson(netFirmwareData)
                SharedManager.saveLocalFirmwareFromNet(deviceType, fileDataJson)
            }
        } else {
            updateType = TYPE_DOWN_FIAL
            showDownError()
        }
    }
