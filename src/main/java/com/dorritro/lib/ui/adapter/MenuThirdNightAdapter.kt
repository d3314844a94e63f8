/*
 * Lists ten fixed colour entries and draws each as a colour bar, using the colours and positions
 * that PseudoColorConfig returns for the entry's code. The entry whose code equals selectedCode is
 * highlighted. Calling selectedCode rebinds every row. Each bind then resizes the row through
 * updateSelectView and shows or hides the stroke and sign images through iconUI. A tap passes the
 * row position and colour code to both callbacks, the lambda first and then the interface.
 */
package com.dorritro.lib.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.lib.ui.R
import com.dorritro.lib.ui.bean.ColorBean
import com.dorritro.lib.ui.config.PseudoColorConfig
import com.dorritro.lib.ui.widget.ColorBarView

class MenuThirdNightAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var type = 0

    /**
     * Entries are shown in this order, and a row's position indexes this list directly. Each
     * entry's last argument is the code used for colour lookup, selection and click callbacks.
     */
    private val thirdBean = arrayListOf(
        ColorBean(R.drawable.add_color_1, context.getString(R.string.color_p1), 1),
        ColorBean(R.drawable.add_color_3, context.getString(R.string.color_p3), 3),
        ColorBean(R.drawable.add_color_4, context.getString(R.string.color_p4), 4),
        ColorBean(R.drawable.add_color_5, context.getString(R.string.color_p5), 5),
        ColorBean(R.drawable.add_color_6, context.getString(R.string.color_p6), 6),
        ColorBean(R.drawable.add_color_7, context.getString(R.string.color_p7), 7),
        ColorBean(R.drawable.add_color_8, context.getString(R.string.color_p8), 8),
        ColorBean(R.drawable.add_color_9, context.getString(R.string.color_p9), 9),
        ColorBean(R.drawable.add_color_10, context.getString(R.string.color_p10), 10),
        ColorBean(R.drawable.add_color_11, context.getString(R.string.color_p11), 11)
    )

    /**
     * No entry has code -1, so nothing is highlighted until selectedCode is called.
     */
    private var selectedCode = -1

    /**
     * This callback and listenerEdit are both optional, and either may be null. When both are set,
     * each tap fires both.
     */
    var listener: ((position: Int, code: Int) -> Unit)? = null

    var listenerEdit: OnItemClickListener? = null


    /**
     * A full data-set refresh is needed because the previously selected row must also be rebound
     * to lose its highlight.
     */
    fun selectedCode(code: Int) {
        selectedCode = code
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ui_item_menu_third_view, parent, false)
        return ItemView(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemView) {
            val entity = thirdBean[position]
            holder.img.setColor(PseudoColorConfig.getColors(entity.code), PseudoColorConfig.getPositions(entity.code))
            // The position and code are captured when the row is bound, so the click reports the
            // values from that bind.
            holder.lay.setOnClickListener {
                listener?.invoke(position, entity.code)
                listenerEdit?.onClick(position, entity.code)
            }
            // Size and icon state are set on every bind, in both branches, so a recycled holder
            // never keeps a previous row's highlight.
            updateSelectView(holder.rlContent, holder.layBg, entity.code == selectedCode)
            iconUI(entity.code == selectedCode, holder.img, holder.strokeBg, holder.signBg, holder.layBg)
        }
    }

    private fun iconUI(isActive: Boolean, img: ColorBarView, strokeBg: ImageView, signBg: ImageView, clMain: View) {
        img.isSelected = isActive
        if (isActive) {
            strokeBg.visibility = View.VISIBLE
            signBg.visibility = View.VISIBLE
        } else {
            strokeBg.visibility = View.GONE
            signBg.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return thirdBean.size
    }

    // Each item takes a sixth of the screen width; the selected one is drawn larger with a smaller top margin
    private fun updateSelectView(itemView: View, clMain: View, isActive: Boolean) {
        // Example with a screen width of 1080 px: each item is 180 px wide. The selected
        // background is 167 x 233 px, from 1080*58/375 and 1080*81/375 truncated. Other
        // backgrounds are 144 x 172 px.
        val itemWidth = ScreenUtils.getScreenWidth() / 6
        itemView.layoutParams = RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        if (isActive) {
            val width = (ScreenUtils.getScreenWidth() * 58 / 375f).toInt()
            val height = (ScreenUtils.getScreenWidth() * 81 / 375f).toInt()
            // The background view's current layout params must be RelativeLayout.LayoutParams, or
            // this cast throws.
            val layoutParams = clMain.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = width
            layoutParams.height = height
            layoutParams.setMargins(0, SizeUtils.dp2px(5f), 0, 0)
            clMain.layoutParams = layoutParams
        } else {
            val width = (ScreenUtils.getScreenWidth() * 50 / 375f).toInt()
            val height = (ScreenUtils.getScreenWidth() * 60 / 375f).toInt()
            val layoutParams = clMain.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = width
            layoutParams.height = height
            layoutParams.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
            clMain.layoutParams = layoutParams
        }
    }

    inner class ItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup uses !!, so the inflated layout must contain all six ids or creating the
         * holder throws.
         */
        val lay: View = itemView.findViewById<RelativeLayout>(R.id.item_menu_tab_lay)!!
        val img: ColorBarView = itemView.findViewById(R.id.item_menu_tab_img)!!
        val strokeBg: ImageView = itemView.findViewById(R.id.item_menu_tab_stroke)!!
        val signBg: ImageView = itemView.findViewById(R.id.item_menu_tab_sign)!!
        val layBg: View = itemView.findViewById<LinearLayout>(R.id.ll_menu_tab_lay)!!
        val rlContent: View = itemView.findViewById<RelativeLayout>(R.id.rl_content)!!
    }

    /**
     * This is the interface form of the click callback. It receives the same index and code as the
     * lambda listener.
     */
    interface OnItemClickListener {
        fun onClick(index: Int, code: Int)
    }
}
