/*
 * Exports the diagnostic log while a loading dialog is shown, then toasts whether the export
 * succeeded.
 */
package com.dorritro.hik.activity

import com.dorritro.libhik.util.HikHelper
import com.dorritro.lms.sdk.weiget.TToast

private suspend fun TC02CDuoThermalActivity.saveDiagnosedLog() {
    showLoadingDialog()

    val msg = if (HikHelper.saveDiagnosedLog()) "成功" else "失败"
    TToast.shortToast(this, "诊断日志导出$msg")

    dismissLoadingDialog()
}
