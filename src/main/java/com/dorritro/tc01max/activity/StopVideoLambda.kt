/*
 * Callback that ends recording on the UI thread, first showing a tip dialog when recording stopped
 * for lack of storage space.
 */
package com.dorritro.tc01max.activity

import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.tc01max.R

class StopVideoLambda(val activity: TC01MaxThermalActivity) : (Boolean) -> Unit {
    override fun invoke(isNotEnoughSpace: Boolean) {
        activity.runOnUiThread {
            if (isNotEnoughSpace) {
                TipDialog.Builder(activity)
                    .setMessage(R.string.tip_video_record)
                    .create()
                    .show()
            }
            activity.stopContinuaOrVideo()
        }
    }
}
