/*
 * Shows the auto_open string resource as a short toast through ToastTools.
 */
package com.dorritro.module.thermal.ir.activity

import com.dorritro.lib.core.tools.ToastTools
import com.dorritro.module.thermal.ir.R

fun ShowAutoOpenToast() {
    ToastTools.showShort(R.string.auto_open)
}
