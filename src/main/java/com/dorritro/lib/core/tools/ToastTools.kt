/*
 * Shows short toasts through the app context from Utils.getApp(), so callers pass only a string
 * resource or text.
 */
package com.dorritro.lib.core.tools

import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

object ToastTools {

    fun showShort(@StringRes resId: Int) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show()
    }

    fun showShort(text: String) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
    }
}
