/*
 * Builds a dialog for picking a target color code from a horizontal list. The builder stores the
 * starting code, the confirm callback and the outside-touch flag, and create() inflates the
 * layout, hands the starting code to a TargetColorAdapter and wires its selection callback to
 * overwrite the stored code. The confirm button dismisses and then reports the latest code, while
 * the close icon only dismisses. create() must run before dismiss(), and repeated calls reuse one
 * dialog instance.
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lib.core.R
import com.dorritro.lib.core.adapter.TargetColorAdapter

/**
 * 提示/选择 对话框
 */
class TipTargetColorDialog : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class Builder(private val context: Context) {

        var dialog: TipTargetColorDialog? = null

        private var closeEvent: ((targetColor: Int) -> Unit)? = null

        private var titleText: TextView? = null

        private lateinit var imgClose:ImageView

        private lateinit var recyclerView:RecyclerView

        // Starting and current selection; if the user picks nothing, confirm reports this value
        // unchanged.
        private var targetColor: Int = 20

        // Defaults to false, so taps outside the window do not dismiss unless setCanceled(true) is
        // called.
        private var canceled = false

        /**
         * Called with the selected target color when the confirm button is clicked.
         */
        fun setCancelListener(event:((targetColor: Int) -> Unit)?  = null):Builder {
            // Passing null, the default, leaves the confirm button with only its dismiss effect.
            closeEvent = event
            return this
        }

        fun setTargetColor(color: Int): Builder {
            targetColor = color
            return this
        }

        fun setCanceled(canceled: Boolean): Builder {
            this.canceled = canceled
            return this
        }

        fun dismiss() {
            dialog!!.dismiss()
        }

        fun create(): TipTargetColorDialog {
            if(dialog == null) {
                dialog = TipTargetColorDialog(context, R.style.InfoDialog)
            }
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.dialog_tip_target_color, null)

            layout.findViewById<TextView>(R.id.tv_i_know).setOnClickListener {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dismiss()
                closeEvent?.invoke(targetColor)
            }

            titleText = layout.findViewById<TextView>(R.id.tv_title)
            imgClose = layout.findViewById(R.id.img_close)
            recyclerView = layout.findViewById(R.id.recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            val adapter = TargetColorAdapter(context,targetColor).apply {
                // Keeps the builder's targetColor in step with the tapped item and passes the code
                // on to the adapter's selectedCode.
                setListener{ _, code ->
                    targetColor = code
                    selectedCode(code)
                }
            }
            recyclerView.adapter = adapter
            dialog!!.addContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            val window1 = dialog!!.window!!
            val layoutParams1 = window1.attributes
            // Portrait takes 90% of the screen width, otherwise 35%; a 1080 px portrait screen
            // gives 972 px.
            layoutParams1.width = (ScreenUtils.getScreenWidth() * if(context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.9 else 0.35).toInt()
            dialog!!.window!!.attributes = layoutParams1
            dialog!!.setCanceledOnTouchOutside(canceled)

            // This path never calls the confirm callback, so the chosen code is not reported.
            imgClose.setOnClickListener {
                dismiss()
            }

            dialog!!.setContentView(layout)

            return dialog!!
        }
    }
}
