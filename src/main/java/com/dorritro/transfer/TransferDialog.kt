/*
 * Shows a transfer's progress in a dialog the user cannot dismiss, using a SeekBar that only code
 * can move. The layout is inflated once when the dialog is built, so callers can set max and
 * progress before onCreate runs. onCreate attaches that view and sizes the window.
 */
package com.dorritro.transfer

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar

import com.blankj.utilcode.util.ScreenUtils

class TransferDialog(context: Context) : Dialog(context, R.style.InfoDialog) {

    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_transfer, null)

    fun getMax(): Int = contentView.findViewById<SeekBar>(R.id.seek_bar).max
    fun setMax(max: Int) { contentView.findViewById<SeekBar>(R.id.seek_bar).max = max }

    fun getProgress(): Int = contentView.findViewById<SeekBar>(R.id.seek_bar).progress
    fun setProgress(progress: Int) { contentView.findViewById<SeekBar>(R.id.seek_bar).progress = progress }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Disabled so dragging cannot change the value; only setProgress moves the thumb.
        contentView.findViewById<SeekBar>(R.id.seek_bar).isEnabled = false
        setContentView(contentView)

        window?.let { window ->
            val params = window.attributes
            // Truncates toward zero, e.g. 1080 px screen width gives 907 px.
            params.width = (ScreenUtils.getScreenWidth() * 0.84f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }
}
