/*
 * Forwards install progress to the activity's updating dialog on the UI thread and ignores values
 * while the dialog is missing or hidden.
 */
package com.dorritro.tc001

class FirmwareInstallProgressListener(private val activity: FirmwareActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.runOnUiThread {
            if (activity.mUpdatingDialog?.isShowing == true) {
                activity.mUpdatingDialog?.setProgress(progress)
            }
        }
    }
}
