/*
 * A non-cancelable dialog for editing watermark settings. The layout is bound to the object
 * returned by watermarkBean.copy(). Text watchers, switches and the logo/custom buttons change
 * that bound object. Save writes five fields back onto watermarkBean and passes it to
 * onConfirmListener. Close only dismisses, so the caller's bean keeps its old values.
 */
package com.dorritro.component.edit2d.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorritro.component.edit2d.R
import com.dorritro.component.edit2d.databinding.DialogWatermarkBinding
import com.dorritro.flavor.FlavorUtil
import com.dorritro.lib.core.bean.WatermarkBean
import com.dorritro.lib.core.tools.PermissionTool
import com.dorritro.lib.core.utils.LocationUtil
import com.dorritro.lib.core.utils.ScreenUtil
import com.dorritro.lms.sdk.weiget.TToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WatermarkDialog(
    context: Context,
    private val watermarkBean: WatermarkBean,
    private val onConfirmListener: (watermarkBean: WatermarkBean) -> Unit
) : Dialog(context, R.style.InfoDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogWatermarkBinding.inflate(LayoutInflater.from(context))
        // With both flags off, only the close and save buttons dismiss the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        window?.apply {
            val params = attributes
            // The dialog is 72% of the screen width: 1080 px gives 777 px after toInt truncation.
            params.width = (ScreenUtil.getScreenWidth(context) * 0.72).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        binding.isThermCam = FlavorUtil.isThermCam()
        // The caller's watermarkBean is changed only in the save handler below.
        binding.watermark = watermarkBean.copy()
        binding.etTitle.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty title.
                binding.watermark?.title = s?.toString() ?: ""
            }
        })
        binding.etAddress.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.watermark?.address = s?.toString() ?: ""
            }
        })
        binding.switchWatermark.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.watermark?.isOpen = isChecked
            // Reassigning the same object makes the generated binding rebind, so layout
            // expressions that read the changed flag re-evaluate.
            binding.watermark = binding.watermark
        }
        binding.switchTime.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.watermark?.isAddTime = isChecked
            binding.watermark = binding.watermark
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvLogo.setOnClickListener {
            // The logo and custom buttons only flip waterMarkIsLogo; the same reassignment
            // refreshes the views that depend on it.
            binding.watermark?.waterMarkIsLogo = true
            binding.watermark = binding.watermark
        }
        binding.tvCustom.setOnClickListener {
            binding.watermark?.waterMarkIsLogo = false
            binding.watermark = binding.watermark
        }
        binding.ivAddress.setOnClickListener {
            PermissionTool.requestLocation(context) {
                // The lookup runs on the Main dispatcher. An empty or null result shows a toast.
                // Otherwise the text goes into etAddress, whose watcher copies it into the bound
                // watermark.
                CoroutineScope(Dispatchers.Main).launch {
                    val locationStr = LocationUtil.getLastLocationStr(context)
                    if (locationStr.isNullOrEmpty()) {
                        TToast.shortToast(
                            context,
                            R.string.get_Location_failed
                        )
                    } else {
                        binding.etAddress.setText(locationStr)
                    }
                }
           }
        }
        binding.tvSave.setOnClickListener {
            // If the bound watermark is null, nothing is copied back, but the listener still
            // receives the original bean.
            dismiss()
            val newWatermark = binding.watermark
            if (newWatermark != null) {
                watermarkBean.isOpen = newWatermark.isOpen
                watermarkBean.title = newWatermark.title
                watermarkBean.address = newWatermark.address
                watermarkBean.isAddTime = newWatermark.isAddTime
                watermarkBean.waterMarkIsLogo = newWatermark.waterMarkIsLogo
            }
            // The listener always receives the caller's own instance, even when no field changed.
            onConfirmListener(watermarkBean)
        }
    }
}
