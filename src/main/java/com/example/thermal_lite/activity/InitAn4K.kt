/*
 * Creates the activity's an4K super-resolution handle through SupHelp once, and falls back to no
 * handle if the native library fails to link.
 */
package com.example.thermal_lite.activity

import com.elvishew.xlog.XLog
import com.example.suplib.wrapper.SupHelp
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.module.thermal.ir.R

private fun IRThermalLiteActivity.initAn4K() {
    try {
        // Creation is skipped when a handle already exists, so repeated calls reuse it.
        if (an4K==null) {
            an4K = SupHelp.getInstance().initA4KCPP()
        }
    }catch (e: UnsatisfiedLinkError){
        an4K = null
        SupHelp.getInstance().loadOpenclSuccess = false
        runOnUiThread {
            TipDialog.Builder(this)
                .setMessage(R.string.tips_tisr_fail)
                .setPositiveListener(R.string.app_got_it){

                }
                .create().show()
        }
        XLog.e("超分初始化失败")
    }
}
