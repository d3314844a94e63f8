/*
 * Shows dialog_firmware_install in the InfoDialog style. Back presses and touches outside leave it
 * open, so only code holding the dialog can close it.
 */
package com.dorritro.module.user.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.dorritro.lib.core.utils.ScreenUtil
import com.dorritro.module.user.R

/**
 * Non-cancelable "installing the firmware" dialog; the caller dismisses it when the install ends.
 */
class FirmwareInstallDialog(context: Context) : Dialog(context, R.style.InfoDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_firmware_install)
        window?.let { window ->
            window.attributes = window.attributes.apply {
                // 72% of the screen width, truncated by toInt; for example, 1080 px gives 777.6,
                // which becomes 777 px. The height follows the content.
                width = (ScreenUtil.getScreenWidth(context) * 0.72).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
