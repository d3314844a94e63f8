/*
 * Shows a two-step configuration guide over the current screen, and keeps the current step in
 * SharedManager so the guide resumes where it was left. onCreate fills the range titles for the
 * device type, then shows the panels that match the stored step. Tapping anywhere moves from step
 * 1 to step 2, or from step 2 closes the dialog and stores step 0. blurBg can be called to capture
 * another view, blur it away from the main thread and show it behind the guide.
 */
package com.dorritro.module.thermal.ir.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.UnitDisTools
import com.dorritro.lib.core.tools.UnitTempTools
import com.dorritro.lib.ui.widget.MyItemDecoration
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.adapter.ConfigEmAdapter
import com.dorritro.module.thermal.ir.databinding.DialogConfigGuideBinding
import com.dorritro.thermal.base.bean.EnvironBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述 : 配置引导弹框，分两步展示，步骤记录在 SharedManager 中
 */
class ConfigGuideDialog(context: Context, val isTC007: Boolean, val environBean: EnvironBean) : Dialog(context, R.style.TransparentDialog) {

    /**
     * Assigned in onCreate; blurBg also writes through it, so call blurBg only after the dialog
     * has been shown.
     */
    private lateinit var binding: DialogConfigGuideBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches are ignored, so tapping through the steps is the only way
        // to close it.
        this.setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding = DialogConfigGuideBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        binding.tvDefaultTempTitle.text = context.getString(R.string.thermal_config_environment) + " " + UnitTempTools.getRangeStr(isTC007)
        binding.tvDefaultDisTitle.text = context.getString(R.string.thermal_config_distance) + " " + UnitDisTools.getRangeStr(isTC007)
        // The emissivity lower bound is 0.1 when isTC007 is true and 0.01 otherwise, with 1.00 as
        // the upper bound for both.
        binding.tvSpaceEmTitle.text = context.getString(R.string.thermal_config_radiation) + " (" + (if (isTC007) "0.1" else "0.01") + "~1.00)"
        binding.tvDefaultEmTitle.text = context.getString(R.string.thermal_config_radiation) + " (" + (if (isTC007) "0.1" else "0.01") + "~1.00)"
        binding.tvDefaultEmValue.text = NumberTools.to02(environBean.radiation)

        binding.recyclerView.addItemDecoration(
            MyItemDecoration(context).apply {
                setWholeBottom(20f)
            }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ConfigEmAdapter(context)

        // Stored step 1 shows the step-1 panel, and step 2 shows both step-2 panels; any other
        // value, such as 0, hides all three.
        binding.clStep1.visibility = if (SharedManager.getConfigGuideStep() == 1) View.VISIBLE else View.GONE
        binding.clStep2Top.visibility = if (SharedManager.getConfigGuideStep() == 2) View.VISIBLE else View.GONE
        binding.clStep2Bottom.visibility = if (SharedManager.getConfigGuideStep() == 2) View.VISIBLE else View.GONE

        // The branch follows the step-1 panel's current visibility, not the stored value, and the
        // matching step is saved so a later dialog opens at the same point.
        binding.root.setOnClickListener {
            if (binding.clStep1.visibility == View.VISIBLE) {
                binding.clStep1.visibility = View.GONE
                binding.clStep2Top.visibility = View.VISIBLE
                binding.clStep2Bottom.visibility = View.VISIBLE
                SharedManager.setConfigGuideStep(2)
            } else {
                dismiss()
                SharedManager.setConfigGuideStep(0)
            }
        }
    }


    fun blurBg(rootView: View) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Both bitmaps use the root view's size; a view that has not been laid out has
                // width or height 0, so createBitmap throws, the catch swallows it and no blur is
                // shown.
                var bmpSource = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
                val bmpScale = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmpSource)
                // Drawing the view stays on the main thread; only the RenderScript work moves to
                // IO.
                rootView.draw(canvas)
                withContext(Dispatchers.IO) {
                val rs = RenderScript.create(context)
                val allocIn = Allocation.createFromBitmap(rs, bmpSource)
                val allocOut = Allocation.createTyped(rs, allocIn.type)
                val blurInstance = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                // ScriptIntrinsicBlur accepts radii from just above 0 up to 25.
                blurInstance.setRadius(20f)
                blurInstance.setInput(allocIn)
                blurInstance.forEach(allocOut)
                allocOut.copyTo(bmpScale)
                // Each call creates and destroys its own RenderScript context.
                rs.destroy()
                }
                // Back on the main thread, the blurred copy becomes the dialog's background image.
                launch(Dispatchers.Main) {
                    binding.ivBlurBg.visibility = View.VISIBLE
                    binding.ivBlurBg.setImageBitmap(bmpScale)
                }
            } catch (e: Exception) {
                // 模糊失败时不显示模糊背景
            }
        }
    }
}
