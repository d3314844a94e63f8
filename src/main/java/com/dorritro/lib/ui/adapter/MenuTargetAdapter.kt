/*
 * Drives a horizontal menu of thermal-target actions (measure mode, target, target color, delete,
 * help), one row per ColorBean in secondBean. Callers toggle each item's highlight through the
 * en*, deleteMode and helpColor setters, each of which triggers a full rebind. A tap reports
 * (position, code) to listener and then records the tapped position as selected.
 * upCurrentMeasureMode rebuilds the list so the measure-mode icon matches the current mode, and
 * ItemView sizes every row from the screen width.
 */
package com.dorritro.lib.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lib.ui.R
import com.dorritro.lib.ui.bean.ColorBean
import com.dorritro.lib.ui.config.CameraHelp

/**
 * 描述　:测温的设置菜单
 */
class MenuTargetAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var targetEnable = false//是否启用热点
    private var zoomEnable = false//是否启用变焦
    private var modeEnable = false//是否选择测温模式
    private var deleteEnable = false//是否删除选择模式
    private var colorEnable = false//是否选择色带模式
    private var helpEnable = false//是否启用帮助
    /**
     * Holds an adapter position taken from the last tap; -1 means nothing has been tapped yet.
     */
    private var selected = -1
    private var selectMode: Int = 0 //当前选择的模式
    /**
     * The list order fixes the adapter positions. Init starts with five items, the measure-mode
     * item at position 0 showing the person icon.
     */
    private val secondBean: ArrayList<ColorBean>
    init {
        secondBean = arrayListOf(
            ColorBean(
                R.drawable.ic_menu_second_measure_person,
                context.getString(R.string.main_tab_second_measure_mode),
                CameraHelp.TYPE_SET_MEASURE_MODE
            ),
            ColorBean(
                R.drawable.ic_menu_second_target,
                context.getString(R.string.main_tab_first_target),
                CameraHelp.TYPE_SET_TARGET_MODE
            ),
            ColorBean(
                R.drawable.ic_menu_second_target_color,
                context.getString(R.string.main_tab_second_target_color),
                CameraHelp.TYPE_SET_TARGET_COLOR
            ),
            ColorBean(
                R.drawable.ic_menu_delete,
                context.getString(R.string.thermal_delete),
                CameraHelp.TYPE_SET_TARGET_DELETE
            ),
            ColorBean(
                R.drawable.ic_menu_second_target_help,
                context.getString(R.string.main_tab_second_target_help),
                CameraHelp.TYPE_SET_TARGET_HELP
            )

        )
    }
    /**
     * Called on tap with (adapter position, item code), before selected is updated. A listener
     * calling getSelected() still sees the previous tap.
     */
    var listener: ((Int, Int) -> Unit)? = null
    private var type = 0
    //选择
    fun selected(index: Int) {
        this.selected = index
        // Rebinds every row, so all highlight states and captured click positions are refreshed
        // together.
        notifyDataSetChanged()
    }

    //设置热点模式
    fun enTarget(enable: Boolean) {
        this.targetEnable = enable
        notifyDataSetChanged()
    }

    //设置变焦模式
    fun enZoom(enable: Boolean) {
        this.zoomEnable = enable
        notifyDataSetChanged()
    }

    //启用测温模式
    fun enMode(enable: Boolean) {
        this.modeEnable = enable
        notifyDataSetChanged()
    }

    //启用色带
    fun enColor(enable: Boolean) {
        this.colorEnable = enable
        notifyDataSetChanged()
    }

    //删除模式
    fun deleteMode(deleteEnable: Boolean) {
        this.deleteEnable = deleteEnable
        notifyDataSetChanged()
    }

    //启用帮助
    fun helpColor(enable: Boolean) {
        this.helpEnable = enable
        notifyDataSetChanged()

    }

    //获取选中位置
    fun getSelected() = selected

    //按测温模式（10 人、11 羊、12 狗、13 鸟）重建菜单项
    fun upCurrentMeasureMode(measureMode: Int) {
        // Clearing first means only the codes 10–13 produce a measure-mode item. Any other value,
        // e.g. 14, leaves four items (target, color, delete, help at positions 0–3), so every
        // position shifts down by one.
        secondBean.clear()
        when (measureMode) {
            10 -> secondBean.add(
                ColorBean(
                    R.drawable.ic_menu_second_measure_person,
                    context.getString(R.string.main_tab_second_measure_mode),
                    CameraHelp.TYPE_SET_MEASURE_MODE
                )
            )
            11 -> secondBean.add(
                ColorBean(
                    R.drawable.ic_menu_second_measure_sheep,
                    context.getString(R.string.main_tab_second_measure_mode),
                    CameraHelp.TYPE_SET_MEASURE_MODE
                )
            )
            12 -> secondBean.add(
                ColorBean(
                    R.drawable.ic_menu_second_measure_dog,
                    context.getString(R.string.main_tab_second_measure_mode),
                    CameraHelp.TYPE_SET_MEASURE_MODE
                )
            )
            13 -> secondBean.add(
                ColorBean(
                    R.drawable.ic_menu_second_measure_bird,
                    context.getString(R.string.main_tab_second_measure_mode),
                    CameraHelp.TYPE_SET_MEASURE_MODE
                )
            )
        }
        // These four items are appended in the same order on every call, after the optional
        // measure-mode item.
        secondBean.add(
            ColorBean(
                R.drawable.ic_menu_second_target,
                context.getString(R.string.main_tab_first_target),
                CameraHelp.TYPE_SET_TARGET_MODE
            )
        )
        secondBean.add(
            ColorBean(
                R.drawable.ic_menu_second_target_color,
                context.getString(R.string.main_tab_second_target_color),
                CameraHelp.TYPE_SET_TARGET_COLOR
            )
        )
        secondBean.add(
            ColorBean(
                R.drawable.ic_menu_delete,
                context.getString(R.string.thermal_delete),
                CameraHelp.TYPE_SET_TARGET_DELETE
            )
        )
        secondBean.add(
            ColorBean(
                R.drawable.ic_menu_second_target_help,
                context.getString(R.string.main_tab_second_target_help),
                CameraHelp.TYPE_SET_TARGET_HELP
            )
        )
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ui_item_menu_second_view, parent, false)
        return ItemView(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemView holders are bound, which are the only kind onCreateViewHolder returns.
        if (holder !is ItemView) return
        val bean = secondBean[position]
        holder.name.text = bean.name
        holder.img.setImageResource(bean.res)
        // The listener is set on each bind and captures that bind's position. It stays current
        // because every state change calls notifyDataSetChanged.
        holder.lay.setOnClickListener {
            listener?.invoke(position, bean.code)
            selected(position)
        }
        // The highlight follows the item's code, not its position, so it survives a rebuild that
        // shifts positions. The flags are independent, so several items can be highlighted at
        // once.
        when (bean.code) {
            CameraHelp.TYPE_SET_TARGET_MODE -> {//热点模式
                iconUI(targetEnable, holder.img, holder.name)
            }
            CameraHelp.TYPE_SET_MEASURE_MODE -> {
                iconUI(modeEnable, holder.img, holder.name)
            }

            CameraHelp.TYPE_SET_TARGET_COLOR -> {  //色带模式
                iconUI(colorEnable, holder.img, holder.name)

            }
            CameraHelp.TYPE_SET_TARGET_DELETE -> {
                iconUI(deleteEnable, holder.img, holder.name)
            }
            CameraHelp.TYPE_SET_TARGET_HELP -> {
                iconUI(helpEnable, holder.img, holder.name)
            }
            else -> {
                // Fallback for a code outside the five handled above. It highlights the item when
                // its code equals the stored selected value.
                iconUI(bean.code == selected, holder.img, holder.name)
            }
        }
    }

    //颜色ui
    private fun iconUI(enable: Boolean, img: ImageView, name: TextView) {
        // Sets the icon view's selected state, which a state-list drawable on the icon can react
        // to. The label colour switches to match: white when enabled, font_third_color when not.
        img.isSelected = enable
        if (enable) {
            name.setTextColor(ContextCompat.getColor(context, R.color.white))
        }else{
            name.setTextColor(ContextCompat.getColor(context, R.color.font_third_color))
        }
    }

    override fun getItemCount() = secondBean.size

    inner class ItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lay = itemView.findViewById<View>(R.id.item_menu_tab_lay)
        val img = itemView.findViewById<ImageView>(R.id.item_menu_tab_img)
        val name = itemView.findViewById<TextView>(R.id.item_menu_tab_text)

        init {
            // Each row is a fifth less than a quarter of the screen width, so about four and a
            // half rows fit across. On a 1080 px screen, 1080 / 4.5 gives 240 px per row.
            val screenWidth = ScreenUtils.getScreenWidth()
            itemView.layoutParams = ViewGroup.LayoutParams(
                (screenWidth / 4.5).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Scales the icon against a 375-unit reference width. On a 1080 px screen, 1080 * 62 /
            // 375 = 178.56, truncated to 178 px square.
            val imgSize = (screenWidth * 62 / 375f).toInt()//图标大小
            // The params are read, changed and assigned back, so the new width and height take
            // effect.
            val layoutParams = itemView.findViewById<ImageView>(R.id.item_menu_tab_img).layoutParams
            layoutParams.width = imgSize
            layoutParams.height = imgSize
            itemView.findViewById<ImageView>(R.id.item_menu_tab_img).layoutParams = layoutParams
        }
    }


}
