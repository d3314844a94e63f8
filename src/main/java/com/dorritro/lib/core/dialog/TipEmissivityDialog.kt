/*
 * Builds a TipEmissivityDialog showing the environment temperature, the distance with its unit,
 * the emissivity and the materials, formatted by the unit and number tools. The Builder keeps the
 * values from setDataBean() and applies them in create(), which makes or reuses the dialog. The
 * close listener lives on the dialog, not the Builder, so it can be set on the returned dialog
 * after create(). Both close controls dismiss the dialog and then pass the check box state to it.
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lib.core.R
import com.dorritro.lib.core.databinding.DialogTipEmissivityBinding
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.UnitDisTools
import com.dorritro.lib.core.tools.UnitTempTools

/**
 * Shown before AI recognition: the environment temperature, distance and emissivity the
 * temperatures are measured with, and the materials that emissivity suits. Closing it reports
 * whether "don't show again" was ticked.
 */
class TipEmissivityDialog : Dialog {

    private var dismissEvent: ((Boolean) -> Unit)? = null

    /**
     * Called once the dialog is closed by its buttons, with whether "don't show again" was ticked.
     */
    fun setOnDismissListener(event: ((Boolean) -> Unit)?) {
        this.dismissEvent = event
    }

    class Builder(private val context: Context) {
        var dialog: TipEmissivityDialog? = null
        /**
         * These stay 0, and materials stays an empty line, when setDataBean() is not called.
         */
        private var environment = 0f
        private var distance = 0f
        private var radiation = 0f
        private var materials = ""

        fun setDataBean(environment: Float, distance: Float, radiation: Float, materials: String): Builder {
            this.environment = environment
            this.distance = distance
            this.radiation = radiation
            this.materials = materials
            return this
        }

        fun dismiss() {
            // Throws if create() has not run, because dialog is still null.
            dialog!!.dismiss()
        }

        fun create(): TipEmissivityDialog {
            if (dialog == null) {
                dialog = TipEmissivityDialog(context, R.style.InfoDialog)
            }
            val binding = DialogTipEmissivityBinding.inflate(LayoutInflater.from(context))
            dialog!!.setContentView(binding.root)
            val layoutParams = dialog!!.window!!.attributes
            val width = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.85 else 0.35
            layoutParams.width = (ScreenUtils.getScreenWidth() * width).toInt()
            dialog!!.window!!.attributes = layoutParams
            // Only touch-outside is turned off; back uses Dialog's default and closes the dialog
            // without calling dismissEvent.
            dialog!!.setCanceledOnTouchOutside(false)

            binding.tvEnvironmentValue.text = UnitTempTools.getShowStr(environment)
            // The distance value and the unit string are joined with no space between them.
            binding.tvDistanceValue.text = "${UnitDisTools.getShowStr(distance)}${UnitDisTools.getUnitStr()}"
            binding.tvEmissivityValue.text = NumberTools.to02(radiation)
            binding.tvEmissivityMaterials.text = materials
            // The box starts unticked on every create().
            binding.dialogTipCheck.isChecked = false
            binding.tvIKnow.setOnClickListener {
                dismiss()
                // Reads dismissEvent at click time, so a listener set after create() is still
                // called.
                dialog?.dismissEvent?.invoke(binding.dialogTipCheck.isChecked)
            }
            binding.imgClose.setOnClickListener {
                dismiss()
                dialog?.dismissEvent?.invoke(binding.dialogTipCheck.isChecked)
            }
            return dialog!!
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
}
