/*
 * Shows a car's brand, model, year and fault code in a dialog placed beside an anchor view, with a
 * button that copies the shown lines to the clipboard. onCreate fills the text rows and hides
 * those with empty values. It then measures the content to learn its size, and sets the window's
 * size and top-left position so the dialog sits above the anchor when it fits below the status bar
 * and below it otherwise.
 */
package com.dorritro.ai.assistant.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.dorritro.ai.assistant.R
import com.dorritro.ai.assistant.bean.FaultCodeData
import com.dorritro.ai.assistant.databinding.AiDialogCarInfoBinding
import com.dorritro.lms.sdk.weiget.TToast

/**
 * 车型信息相关弹窗
 *
 */
class CarInfoDialog(context: Context, private val faultCodeData: FaultCodeData, private val widthPercent: Float, private val anchor: View) : Dialog(context, R.style.ai_base_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = AiDialogCarInfoBinding.inflate(LayoutInflater.from(context))

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(binding.root)

        //TSB Notice
        binding.tvBrand.text = context.getString(R.string.ai_tsb_notice_brand, faultCodeData.responseBrand)
        binding.tvModel.text = context.getString(R.string.ai_tsb_notice_modle, faultCodeData.carModelDetailName)
        binding.tvYear.text = context.getString(R.string.ai_vin_year, faultCodeData.carYear)
        binding.tvFaultCode.text = context.getString(R.string.ai_report_fault_code, faultCodeData.faultCode)

        // Hidden rows are skipped by the copy handler, so these flags also decide what gets
        // copied. faultCode is tested with isNotEmpty, so unlike the other three values it cannot
        // be null here.
        binding.tvBrand.isVisible = !faultCodeData.responseBrand.isNullOrEmpty()
        binding.tvModel.isVisible = !faultCodeData.carModelDetailName.isNullOrEmpty()
        binding.tvYear.isVisible = !faultCodeData.carYear.isNullOrEmpty()
        binding.tvFaultCode.isVisible = faultCodeData.faultCode.isNotEmpty()

        binding.ivCopy.setOnClickListener {
            // The copied text is the title followed by each visible row on its own line. The toast
            // and dismiss run only after the copy.
            val sb = StringBuilder(binding.tvTitle.text)
            if (binding.tvBrand.isVisible) sb.append("\n").append(binding.tvBrand.text)
            if (binding.tvModel.isVisible) sb.append("\n").append(binding.tvModel.text)
            if (binding.tvYear.isVisible) sb.append("\n").append(binding.tvYear.text)
            if (binding.tvFaultCode.isVisible) sb.append("\n").append(binding.tvFaultCode.text)
            ClipboardUtils.copyText(sb.toString())
            TToast.shortToast(context, R.string.copy_success)
            dismiss()
        }

        val displayWidth = context.resources.displayMetrics.widthPixels
        val displayHeight = context.resources.displayMetrics.heightPixels
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((displayWidth * widthPercent).toInt(), View.MeasureSpec.AT_MOST)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayHeight, View.MeasureSpec.AT_MOST)
        // The root has no layout yet, so it is measured by hand. Width is capped at widthPercent
        // of the screen width and height at the screen height, and the results become the window
        // size and drive the placement below.
        binding.root.measure(widthMeasureSpec, heightMeasureSpec)
        val width = binding.root.measuredWidth
        val height = binding.root.measuredHeight

        //箭头偏移量，按“控件的宽度：箭头距离控件边缘的距离 = 195：23”这个比例得到，也就是23/195
        val rtlOffset = anchor.width * 23 / 195
        //默认Dialog在屏幕中央
        val locations = IntArray(2)
        anchor.getLocationInWindow(locations)
        val locationX = locations[0]
        val locationY = locations[1]

        val realX: Int
        val realY: Int
        // The room above is the anchor's top minus the status bar height. For example, anchor top
        // 800, status bar 60 and dialog height 400 give 740 ≥ 400, so realY = 400 and the dialog's
        // bottom meets the anchor's top.
        if (locationY - BarUtils.getStatusBarHeight() >= height) {
            //上方可以正常显示，那么就放在上方
            if (locationX + anchor.width >= width) {
                //需要避免超出屏幕左侧，所以与锚点右侧对齐，并留出 rtlOffset
                realX = locationX + anchor.width - rtlOffset - width
            } else {
                realX = locationX + rtlOffset
            }
            realY = locationY - height
        } else {
            //上方空间不足，那么就放在下方
            if (locationX + anchor.width >= width) {
                //需要避免超出屏幕左侧，所以与锚点右侧对齐，并留出 rtlOffset
                realX = locationX + anchor.width - rtlOffset - width
            } else {
                realX = locationX + rtlOffset
            }
            realY = locationY + anchor.height
        }
        //修改默认Dialog在屏幕中间的位置
        window?.run {
            with(attributes) {
                this.width = width
                this.height = height
                x = realX
                y = realY
                // START|TOP gravity makes x and y offsets from the top-left corner rather than
                // from the default centre.
                gravity = Gravity.START or Gravity.TOP
            }
            // Assigning the modified params back through the setter makes the window apply the new
            // size and position.
            attributes = attributes
        }
    }

}
