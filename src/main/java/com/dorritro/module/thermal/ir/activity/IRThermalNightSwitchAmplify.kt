/*
 * Initialises the native super-resolution library. If that library cannot be linked, it marks
 * OpenCL loading as failed, shows a tip dialog and logs an error.
 */
package com.dorritro.module.thermal.ir.activity

import com.elvishew.xlog.XLog
import com.example.suplib.wrapper.SupHelp
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.module.thermal.ir.R

internal class IRThermalNightSwitchAmplify(
    private val activity: IRThermalNightActivity<*>
) {
    operator fun invoke(): Any? {
        // Only UnsatisfiedLinkError is caught. Any other throwable from initA4KCPP reaches the
        // caller.
        return try {
            SupHelp.getInstance().initA4KCPP()
        }catch (e:UnsatisfiedLinkError){
            // Native super-resolution library could not be loaded
            SupHelp.getInstance().loadOpenclSuccess = false
            // The dialog is posted with runOnUiThread because Android views must be created on the
            // main thread.
            activity.runOnUiThread{
                TipDialog.Builder(activity)
                    .setMessage(R.string.tips_tisr_fail)
                    .setPositiveListener(R.string.app_got_it) {
                    }
                    .create().show()
            }
            XLog.e("超分初始化失败")
        }
    }
}
