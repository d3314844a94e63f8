/*
 * A cancelable dialog offers a gallery entry and a camera entry and reports the tapped one to a
 * caller-supplied callback as index 0 or 1. onCreate inflates the layout, routes both entries to
 * this dialog's onClick and sizes the window from the screen width and orientation. onClick
 * dismisses first, then invokes the listener set through setSelectListener.
 */
package com.dorritro.house.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.dorritro.house.R
import com.dorritro.house.databinding.DialogImagePickFromBinding
import com.dorritro.lib.core.utils.ScreenUtil

class ImagePickFromDialog(private val context: Context) : Dialog(context, R.style.InfoDialog), View.OnClickListener {

    private lateinit var binding: DialogImagePickFromBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding = DialogImagePickFromBinding.inflate(LayoutInflater.from(context), null, false)

        binding.tvGallery.setOnClickListener(this)
        binding.tvLightCamera.setOnClickListener(this)

        setContentView(binding.root)
        window?.run {
            val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            val params = attributes
            // Width is 76% of the screen width in portrait and 48% otherwise; a 1080-pixel
            // portrait screen gives 820 pixels, since toInt truncates 820.8.
            params.width = (ScreenUtil.getScreenWidth(context) * if (isPortrait) 0.76f else 0.48f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    /** 选择回调 */
    private var onSelectListener: ((idx: Int) -> Unit)? = null

    /**
     * Returns this dialog so the call can be chained; a later call replaces the earlier listener.
     */
    fun setSelectListener(l: ((idx: Int) -> Unit)): ImagePickFromDialog {
        onSelectListener = l
        return this
    }

    override fun onClick(v: View?) {
        if (v == binding.tvGallery) {
            dismiss()
            onSelectListener?.invoke(0)
        } else if (v == binding.tvLightCamera) {
            dismiss()
            onSelectListener?.invoke(1)
        }
    }
}
