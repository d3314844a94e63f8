/*
 * Shows a dialog where the user picks one of five target color codes (20 to 24) from a horizontal
 * list and confirms the choice. The Builder stores the starting code, the outside-touch setting
 * and a callback. create() then inflates the layout, attaches the adapter, sizes the window and
 * returns the dialog. Tapping an item updates both the builder's targetColor and the adapter's
 * highlighted code. The confirm button dismisses the dialog and reports the current code, while
 * the close icon only dismisses. Call the setters before create(), because create() reads their
 * values once.
 */
package com.dorritro.module.thermal.ir.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.lib.core.utils.ScreenUtil
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.DialogTipTargetColorBinding
import com.dorritro.module.thermal.ir.databinding.ItmeTargetColorBinding

/**
 * 描述 : 目标颜色选择弹窗
 */
class TipTargetColorDialog : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * 弹窗建造者，用于构建一个 Dialog。
     */
    class Builder
    //构造方法
        (private val context: Context) {
        //颜色列表视图
        private lateinit var recyclerView: RecyclerView
        private lateinit var imgClose:ImageView
        //回调事件：按钮单击事件
        private var closeEvent: ((code:Int) -> Unit)? = null

        private var titleText: TextView? = null
        //创建的 Dialog
        var dialog: TipTargetColorDialog? = null
        private var canceled: Boolean = false
        // Starts at 20, the code of the first list entry. Item taps overwrite it, so the confirm
        // button reports the latest pick.
        private var targetColor = 20

        // The callback receives a color code, not a button id. Only the confirm button calls it;
        // the close icon does not.
        fun setCancelListener(event: ((code:Int) -> Unit)? = null) = apply {
            this.closeEvent = event
        }

        fun setTargetColor(color:Int) = apply {
            this.targetColor = color
        }

        fun setCanceled(canceled: Boolean) = apply {
            this.canceled = canceled
        }

        // The dialog is null until create() runs, so calling this earlier throws.
        fun dismiss() {
            dialog!!.dismiss()
        }

        fun create(): TipTargetColorDialog {
            // A second create() reuses the dialog built by the first call instead of making a new
            // one.
            if (dialog == null) {
                dialog = TipTargetColorDialog(context, R.style.InfoDialog)
            }

            //自定义弹窗布局根视图。
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = DialogTipTargetColorBinding.inflate(inflater, null, false)
            // The dialog is dismissed first, then the callback gets the code as it stands at the
            // moment of the click.
            binding.tvIKnow.setOnClickListener {
                dismiss()
                closeEvent?.invoke(targetColor)
            }

            titleText = binding.tvTitle
            imgClose = binding.imgClose
            recyclerView = binding.recyclerView 
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            val targetColorAdapter = TargetColorAdapter(context, targetColor)
            // The index is ignored. Storing the code here keeps the confirm button and the
            // highlighted item in step.
            targetColorAdapter.listener = { index,code ->
                this.targetColor = code
                targetColorAdapter.selectedCode(code)
            }
            recyclerView.adapter = targetColorAdapter

            //自定义弹窗布局根视图。
            dialog!!.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            //调整弹窗宽度
            var wl = dialog!!.window!!.attributes
            // Portrait uses 90% of the screen width and landscape 35%. For example, a 1080-wide
            // portrait screen gives a window 972 wide.
            val point = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.9 else 0.35
            wl.width = (ScreenUtil.getScreenWidth(context) * point).toInt()
            dialog!!.window!!.setAttributes(wl)
            // canceled defaults to false, so taps outside the dialog do not close it unless
            // setCanceled(true) was called.
            dialog!!.setCanceledOnTouchOutside(canceled)

            imgClose.setOnClickListener {
                dismiss()
            }

            //弹窗自定义布局视图 - 更新
            dialog!!.setContentView(binding.root)
            return dialog as TipTargetColorDialog
        }
    }

    /**
     * An item is drawn as active when its code equals targetColor. The adapter never changes
     * targetColor on a tap by itself; it waits for selectedCode().
     */
    class TargetColorAdapter(val context: Context, var targetColor: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var listener: ((index: Int, code: Int) -> Unit)? = null
        var listenerTarget: OnItemClickListener? = null
        private var type = 0

        /**
         * Rebinding every row clears the old highlight and draws the new one.
         */
        fun selectedCode(code:Int){
            this.targetColor = code
            notifyDataSetChanged()
        }

        /**
         * List order is display order. The empty name strings are never bound to a view.
         */
        private val targetColorBean = arrayListOf(
                TargetColorBean(R.drawable.bg_target_color_green,"",20),
                TargetColorBean(R.drawable.bg_target_color_red,"",21),
                TargetColorBean(R.drawable.bg_target_color_blue,"",22),
                TargetColorBean(R.drawable.bg_target_color_black,"",23),
                TargetColorBean(R.drawable.bg_target_color_white,"",24)
        )

        inner class ItemView(val binding: ItmeTargetColorBinding) : RecyclerView.ViewHolder(binding.root) {
            val lay: View = binding.itemMenuTabLay
            val img = binding.itemTargetColor
            val strokeBg = binding.itemTargetColorStroke
            val signBg = binding.itemTargetColorSign
            init {
                // Each cell is a fifth of the screen width scaled by 0.78, so five cells fit
                // across with room to spare. For a width of 1080: 1080 / 5 = 216, and 216 × 0.78 =
                // 168.
                itemView.layoutParams = ViewGroup.LayoutParams((ScreenUtil.getScreenWidth(context) / 5 * 0.78).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                // Scales a size of 30 on a 375-wide basis to the real screen width. For a width of
                // 1080: 1080 × 30 / 375 = 86.4, which becomes 86. The stroke view gets the same
                // size so it lines up with the icon.
                val size = (ScreenUtil.getScreenWidth(context) * 30 / 375.0f).toInt()
                var params = img.layoutParams
                var stroke = strokeBg.layoutParams
                params.width = size
                params.height = size
                stroke.width = size
                stroke.height = size
                img.layoutParams = params
                strokeBg.layoutParams = stroke
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItmeTargetColorBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ItemView(binding)
        }

        override fun getItemCount(): Int {
            return targetColorBean.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemView) {
                val bean = targetColorBean[position]
                val view = holder
                view.img.setImageResource(bean.res)
                // The listener is set again on every bind, capturing this row's position and code.
                // Both callback styles fire when they are set.
                view.lay.setOnClickListener {
                    listener?.invoke(position,bean.code)
                    listenerTarget?. onClick(position,bean.code)
                }
                val isActive = bean.code == targetColor
                iconUI(isActive,view.img,view.strokeBg, view.signBg)
            }
        }

        /**
         * Inactive rows use GONE rather than INVISIBLE, so the stroke and sign views take no
         * space.
         */
        private fun iconUI(isActive: Boolean, img: ImageView, strokeBg: ImageView, signBg: ImageView) {
            img.isSelected = isActive
            if (isActive) {
                strokeBg.visibility = View.VISIBLE
                signBg.visibility = View.VISIBLE
            } else {
                strokeBg.visibility = View.GONE
                signBg.visibility = View.GONE
            }
        }

        interface OnItemClickListener {
            fun onClick(index: Int, code: Int)
        }
    }

    /**
     * res is the drawable shown for the item, and code is the value passed to the listeners and
     * compared with targetColor.
     */
    data class TargetColorBean(val res:Int,val name:String,val code:Int,var isSelect:Boolean = false, var n_res: Int = 0)
}
