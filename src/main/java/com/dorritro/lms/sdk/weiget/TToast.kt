/*
 * Static toast helpers. The resource overloads return early on a null context and resolve the
 * string, and then every overload ends in show. show drops null or empty text and builds the toast
 * on the application context.
 */
package com.dorritro.lms.sdk.weiget

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Toasts of the account SDK and the screens: a null context or empty text shows nothing.
 */
object TToast {

    @JvmStatic
    fun shortToast(context: Context?, @StringRes resId: Int) {
        // Checked before getString, which needs a context.
        context ?: return
        shortToast(context, context.getString(resId))
    }

    @JvmStatic
    fun shortToast(context: Context?, text: CharSequence?) {
        show(context, text, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun longToast(context: Context?, @StringRes resId: Int) {
        context ?: return
        longToast(context, context.getString(resId))
    }

    @JvmStatic
    fun longToast(context: Context?, text: CharSequence?) {
        show(context, text, Toast.LENGTH_LONG)
    }

    private fun show(context: Context?, text: CharSequence?, duration: Int) {
        if (context == null || text.isNullOrEmpty()) {
            return
        }
        // Using the application context keeps the toast from holding the caller's context, such as
        // an Activity, after it closes.
        Toast.makeText(context.applicationContext, text, duration).show()
    }
}
