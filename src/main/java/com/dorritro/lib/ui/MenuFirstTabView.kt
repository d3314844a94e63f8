/*
 * Shows a row of six tappable slots, each an icon with a label, and marks one as selected by
 * giving it the active icon and the selected text color. onClick maps the tapped slot to a
 * position from 1 to 6 and calls updateUI, which stores it, redraws every slot through
 * selectPosition and passes the position to the listener. The position is the only state; it is
 * set from the layout attributes at construction and drawn once in initView. There is no mode
 * here, so positions from taps are always 1 to 6 and the icon set never changes.
 */
package com.dorritro.lib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorritro.lib.core.tools.VibrationTools

class MenuFirstTabView : LinearLayout, View.OnClickListener {

    /**
     * Each constant equals its slot number minus one, as onClick pairs them with slots one to six.
     */
    companion object {
        val TYPE_CAMERA = 0
        /**
         * 坐标
         */
        val TYPE_COODINATE = 1
        /**
         * 阈值
         */
        val TYPE_THRESHOLD = 2

        /**
         * 配置
         */
        val TYPE_SETTING = 3
        val TYPE_TEMPERATURE = 4
        /**
         * 红外模式
         */
        val TYPE_IR = 5
    }

    /**
     * 位置回调
     */
    interface OnItemListener {
        /**
         * position is the slot number, 1 for the first slot up to 6 for the sixth.
         */
        fun selectItem(position: Int)
    }

    /**
     * Stays null until setOnItemListener is called; taps before that still redraw the slots but
     * report to no one.
     */
    private var listener: OnItemListener? = null

    constructor(context: Context) : this(context, null)

    /**
     * Property initializers run before this body, so the position read here survives into
     * initView. A failure while reading is swallowed and the defaults remain; the TypedArray is
     * recycled either way.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.MenuFirstTabView).apply {
            try {
                selectPosition = this.getInteger(R.styleable.MainTabView_main_tab_v_position, 0)
                //当前图标的图片
                imgRes = this.getResourceId(R.styleable.MainTabView_main_tab_v_position, 0)
                //当前图标较低的颜色
                color_2 = getResourceId(R.styleable.MainTabView_main_tab_v_position, 0)
                //当前图片较高的颜色
                activeColor = getResourceId(R.styleable.MainTabView_main_tab_v_position, 0)
            } catch (e: Exception) {

            } finally {
                recycle()
            }
        }

        initView()
    }

    /**
     * No attributes are read here, so the starting position is 0, which matches no slot and leaves
     * every icon and label in its inactive look.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Any value outside 1 to 6, including the default 0, highlights no slot.
     */
    private var selectPosition = 0
    private var imgRes = 0
    private var color_2 = 0
    private var activeColor = 0

    /**
     * Inflating must come first, because every findViewById below and in selectPosition looks up
     * children of the inflated layout.
     */
    private fun initView() {
        inflate(context, R.layout.ui_menu_first_tab_view, this)

        selectPosition(selectPosition)

        findViewById<LinearLayout>(R.id.item_menu_first_lay1).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.item_menu_first_lay2).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.item_menu_first_lay3).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.item_menu_first_lay4).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.item_menu_first_lay5).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.item_menu_first_lay6).setOnClickListener(this)
    }

    /**
     * The vibration runs on every click, before the slot is matched; a view that is none of the
     * six slots falls through with no update or callback.
     */
    override fun onClick(v: View?) {
        VibrationTools.running(this)
        when (v) {

            findViewById<LinearLayout>(R.id.item_menu_first_lay1) -> {
                updateUI(1, TYPE_CAMERA)
            }
            findViewById<LinearLayout>(R.id.item_menu_first_lay2) -> {
                updateUI(2, TYPE_COODINATE)
            }
            findViewById<LinearLayout>(R.id.item_menu_first_lay3) -> {
                updateUI(3, TYPE_THRESHOLD)
            }
            findViewById<LinearLayout>(R.id.item_menu_first_lay4) -> {
                updateUI(4, TYPE_SETTING)
            }
            findViewById<LinearLayout>(R.id.item_menu_first_lay5) -> {
                updateUI(5, TYPE_TEMPERATURE)
            }
            findViewById<LinearLayout>(R.id.item_menu_first_lay6) -> {
                updateUI(6, TYPE_IR)
            }
        }
    }

    /**
     * Example: a tap on the fourth slot gives updateUI(4, TYPE_SETTING); the fourth icon becomes
     * the active setting drawable, its label takes the selected color, and the listener gets 4.
     */
    private fun updateUI(position: Int, type: Int) {
        this.selectPosition = position
        selectPosition(position)

        listener?.selectItem(selectPosition)
    }

    /**
     * 设置回调
     */
    fun setOnItemListener(listener: OnItemListener) {
        this.listener = listener
    }

    /**
     * 选中某一项
     */
    private fun selectPosition(position: Int) {
        // Every slot is reset on each call, so the previous highlight is cleared without tracking
        // the old position, and for 1 to 6 exactly one slot ends up active.
        this.selectPosition = position
        findViewById<ImageView>(R.id.item_menu_first_img1).setImageResource(
            if (position == 1) R.drawable.ic_menu_camera_active_svg else R.drawable.ic_menu_camera_svg
        )
        findViewById<ImageView>(R.id.item_menu_first_img2).setImageResource(
            if (position == 2) R.drawable.ic_menu_coordinate_active_svg else R.drawable.ic_menu_coordinate_svg
        )
        findViewById<ImageView>(R.id.item_menu_first_img3).setImageResource(
            if (position == 3) R.drawable.ic_menu_threshold_active_svg else R.drawable.ic_menu_threshold_svg
        )
        findViewById<ImageView>(R.id.item_menu_first_img4).setImageResource(
            if (position == 4) R.drawable.ic_menu_setting_active_svg else R.drawable.ic_menu_setting_svg
        )
        findViewById<ImageView>(R.id.item_menu_first_img5).setImageResource(
            if (position == 5) R.drawable.ic_menu_temperature_active_svg else R.drawable.ic_menu_temperature_svg
        )
        findViewById<ImageView>(R.id.item_menu_first_img6).setImageResource(
            if (position == 6) R.drawable.ic_menu_ir_active_svg else R.drawable.ic_menu_ir_svg
        )

        //颜色改变
        findViewById<TextView>(R.id.item_menu_first_text1).setTextColor(
            ContextCompat.getColor(
                context,
                if (position == 1) R.color.ui_tab_first_select else R.color.ui_main_custom_color
            )
        )
        // Each label takes the selected color only when its slot number equals position, matching
        // the icon rule above.
        findViewById<TextView>(R.id.item_menu_first_text2).setTextColor(
            ContextCompat.getColor(
                context,
                if (position == 2) R.color.ui_tab_first_select else R.color.ui_main_custom_color
            )
        )
        findViewById<TextView>(R.id.item_menu_first_text3).setTextColor(
            ContextCompat.getColor(
                context,
                if (position == 3) R.color.ui_tab_first_select else R.color.ui_main_custom_color
            )
        )
        findViewById<TextView>(R.id.item_menu_first_text4).setTextColor(
            ContextCompat.getColor(
                context,
                if (position == 4) R.color.ui_tab_first_select else R.color.ui_main_custom_color
            )
        )
        findViewById<TextView>(R.id.item_menu_first_text5).setTextColor(
            ContextCompat.getColor(
                context,
                if (position == 5) R.color.ui_tab_first_select else R.color.ui_main_custom_color
            )
        )
        findViewById<TextView>(R.id.item_menu_first_text6).setTextColor(
            ContextCompat.getColor(
                context,
                if (position == 6) R.color.ui_tab_first_select else R.color.ui_main_custom_color
            )
        )
    }

}
