package com.dorritro.lms.sdk.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.weiget.LmsClassicDialog
import com.dorritro.lms.sdk.weiget.PasswordEditText

/**
 * The account screens' look for this app: backgrounds, text colours and the state of the
 * "get code" text.
 */
fun updateConfiguration(activity: Activity, topView: View?) {
    topView?.setBackgroundResource(ColorUtil.bgColor)
}

/** level 0: the page, 1: a secondary area, 2: a line or card. */
fun View.updateAppBg(level: Int) {
    setBackgroundResource(
        when (level) {
            0 -> ColorUtil.bgColor
            1 -> ColorUtil.bgSecondaryColor
            else -> R.color.lms_line_color
        }
    )
}

fun updateCheckBoxDrawable(checkBox: CheckBox) {
    checkBox.setTextColor(ContextCompat.getColor(checkBox.context, ColorUtil.textColor))
}

fun updateEditTextBg(isError: Boolean, vararg views: View) {
    views.forEach { it.setBackgroundResource(if (isError) R.drawable.lms_edit_error_bg else R.drawable.lms_edit_bg) }
}

fun updatePassEditBg(vararg views: PasswordEditText) {
    views.forEach { it.setBackgroundResource(R.drawable.lms_edit_bg) }
}

fun updateLinearBg(vararg views: View) {
    views.forEach { it.setBackgroundResource(R.drawable.lms_edit_bg) }
}

/** countingDown: the code was sent and the text counts the seconds until another may be asked for. */
fun updateGetCodeConfiguration(context: Context, textView: TextView, countingDown: Boolean) {
    textView.setTextColor(ContextCompat.getColor(context, if (countingDown) ColorUtil.paraTextColor else ColorUtil.textSecondaryColor))
}

fun updateTextColor(vararg views: TextView) {
    views.forEach { it.setTextColor(ContextCompat.getColor(it.context, ColorUtil.textColor)) }
}

fun TextView.updateHintTextColor() {
    setTextColor(ContextCompat.getColor(context, ColorUtil.paraTextColor))
}

fun updateHintTextColor(vararg views: TextView) {
    views.forEach { it.updateHintTextColor() }
}

fun TextView.updateTextSecondaryColor() {
    setTextColor(ContextCompat.getColor(context, ColorUtil.textSecondaryColor))
}

fun updateTextSecondaryColor(vararg views: TextView) {
    views.forEach { it.updateTextSecondaryColor() }
}

/** The feedback screens' centred dialog: its card, the message, and the two buttons. */
fun updateFeedbackCommonDialogColor(dialog: View, content: TextView, cancel: TextView, sure: TextView) {
    dialog.setBackgroundResource(ColorUtil.dialogBg)
    updateTextColor(content)
    cancel.updateHintTextColor()
    sure.updateTextSecondaryColor()
}

fun TextView.updateTxtConfirmBg() {
    setBackgroundResource(R.drawable.lms_btn_confirm_bg)
}

fun updatebtnConfirmBg(vararg views: View) {
    views.forEach { it.setBackgroundResource(R.drawable.lms_btn_confirm_bg) }
}

fun updateUserInfoItemBg(vararg views: View) {
    views.forEach { it.setBackgroundResource(ColorUtil.bgSecondaryColor) }
}

/** The password change page: text colours of the titles and the account, field backgrounds. */
fun updateModifyPagePageColorAndResource(
    activity: Activity, tvTitle: TextView, tvTitle1: TextView, tvEmail: TextView, llEmail: View,
    etOldPass: PasswordEditText, etNewPass: PasswordEditText, etConfirmPass: PasswordEditText,
    tvPassError: TextView, tvConfirmError: TextView
) {
    updateTextSecondaryColor(tvTitle, tvTitle1)
    updateTextColor(tvEmail)
    updateLinearBg(llEmail)
    updatePassEditBg(etOldPass, etNewPass, etConfirmPass)
    listOf(tvPassError, tvConfirmError).forEach { it.setTextColor(ContextCompat.getColor(activity, R.color.lms_color_F22222)) }
}

/** The values on the user centre's rows. */
fun updateUserInfoValueTextColor(vararg views: TextView) {
    views.forEach { it.setTextColor(ContextCompat.getColor(it.context, ColorUtil.paraTextColor)) }
}

/** A row's arrow at the end of its text. */
fun updateTextArrowRes(vararg views: TextView) {
    views.forEach { it.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lms_ic_arrow, 0) }
}

fun updateImageArrowRes(vararg views: ImageView) {
    views.forEach { it.setImageResource(R.drawable.lms_ic_arrow) }
}

/** The older sign-up page: title colours, field and hint backgrounds. */
fun updateRegisterAndPasswordPageConfig(
    activity: Activity, tvTopTitle: TextView, tvDescription: TextView, etEmail: EditText, llEmail: View,
    tvErrorEmail: TextView, ivDelete: ImageView, etPass: PasswordEditText, etConfirmPass: PasswordEditText,
    tvConfirmPas: TextView, etCode: EditText, llHint: View, tvCodeError: TextView, llCode: View
) {
    updateTextColor(tvTopTitle, etEmail, etCode)
    updateHintTextColor(tvDescription)
    updateLinearBg(llEmail, llCode)
    updatePassEditBg(etPass, etConfirmPass)
    ivDelete.setImageResource(ColorUtil.clearDrawable)
    listOf(tvErrorEmail, tvConfirmPas, tvCodeError).forEach { it.setTextColor(ContextCompat.getColor(activity, R.color.lms_color_F22222)) }
    llHint.setBackgroundResource(ColorUtil.bgSecondaryColor)
}

/** type 0: a failure message, 1: the terms to agree to (the right button in the main colour). */
fun updateRegisterPageDialogResource(dialog: LmsClassicDialog, type: Int) {
    dialog.setRightBtnTextColor(if (type == 1) ColorUtil.textSecondaryColor else ColorUtil.textColor)
}
