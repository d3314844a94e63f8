/*
 * Shows a row of six tappable slots, each an icon, and marks one as selected by swapping that
 * slot's icon for its active drawable. A tap goes from onClick, which turns the slot number into a
 * position using selectMode, to updateUI, which stores it, redraws the icons through
 * selectPosition and passes mode and position to the listener. selectPosition and selectMode are
 * shared state: selectMode decides both which numbers count as a match and which icon set the six
 * slots show. Call setCurrentShowFirstTab before selectPosition, since changing the mode alone
 * does not redraw.
 */
package com.dorritro.lib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorritro.lib.core.tools.VibrationTools

class MenuFirstTabNightView : LinearLayout, View.OnClickListener {

    /**
     * The values 0 to 5 follow the order of the icons that mode 1 shows in slots one to six,
     * camera first and infrared last.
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
         * selectMode is the mode at the time of the tap; position is 1 to 6 when the mode is 1 and
         * 11 to 16 otherwise, so the two ranges never overlap.
         */
        fun selectItem(selectMode: Int, position: Int)
    }

    /**
     * Stays null until setOnItemListener is called; taps before that still redraw the icons but
     * report to no one.
     */
    private var listener: OnItemListener? = null

    constructor(context: Context) : this(context, null)

    /**
     * Property initializers in the class body run before this body, so the values read here are
     * not reset to their defaults afterwards. Any exception while reading is ignored and the
     * fields keep their defaults, while finally still recycles the TypedArray.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.MenuFirstTabView).apply {
            try {
                selectPosition = this.getInteger(R.styleable.MainTabView_main_tab_v_position, 0)
                //当前图标的图片
                imgRes = this.getResourceId(R.styleable.MainTabView_main_tab_v_position, 0)
                //当前图标较低的颜色
                color = getResourceId(R.styleable.MainTabView_main_tab_v_position, 0)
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
     * This constructor reads no attributes, so selectPosition stays 0 and initView shows all six
     * icons inactive.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Last selected position; initView passes it to selectPosition so the attribute value is shown
     * on first layout. 0 matches no slot in either mode, leaving every icon inactive.
     */
    private var selectPosition = 0
    //为 1 时位置取 1~6，否则取 11~16
    private var selectMode = 1

    private var imgRes = 0
    private var color = 0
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
     * Only stores the mode; the icons and selectPosition stay as they were until the next
     * selectPosition call or tap. Any value other than 1 picks the 11 to 16 range and the second
     * icon set.
     */
    fun setCurrentShowFirstTab(selectType: Int){
        selectMode = selectType
    }

    /**
     * The vibration runs on every click, before the slot is matched. when compares v with each
     * slot looked up again, so a view that is none of the six slots falls through with no update
     * or callback.
     */
    override fun onClick(v: View?) {
        VibrationTools.running(this)
        when (v) {

            findViewById<LinearLayout>(R.id.item_menu_first_lay1) -> {
                if (selectMode == 1)
                    updateUI(1)
                else
                    updateUI(11)
            }
            findViewById<LinearLayout>(R.id.item_menu_first_lay2) -> {
                if (selectMode == 1)
                    updateUI(2)
                else
                    updateUI(12)
            }
            findViewById<LinearLayout>(R.id.item_menu_first_lay3) -> {
                if (selectMode == 1)
                    updateUI(3)
                else
                    updateUI(13)
            }
            findViewById<LinearLayout>(R.id.item_menu_first_lay4) -> {
                if (selectMode == 1)
                    updateUI(4)
                else
                    updateUI(14)
            }
            findViewById<LinearLayout>(R.id.item_menu_first_lay5) -> {
                if (selectMode == 1)
                    updateUI(5)
                else
                    updateUI(15)
            }

            findViewById<LinearLayout>(R.id.item_menu_first_lay6) -> {
                if (selectMode == 1)
                    updateUI(6)
                else
                    updateUI(16)
            }
        }
    }

    /**
     * Example: with selectMode 2, a tap on the third slot calls updateUI(13); selectPosition gives
     * the third icon the active target drawable, and the listener gets (2, 13).
     */
    private fun updateUI(position: Int) {
        this.selectPosition = position
        selectPosition(position)

        listener?.selectItem(selectMode,selectPosition)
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
    fun selectPosition(position: Int) {
        // The mode is read at call time, so position 3 lights the third icon in mode 1 but lights
        // nothing in any other mode, where only 11 to 16 match.
        selectPosition = position

        if (selectMode == 1){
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
        }else{
            // Slots two to six show a different icon set here than in mode 1, so the same slot
            // index stands for a different item in each mode.
            findViewById<ImageView>(R.id.item_menu_first_img1).setImageResource(
                if (position == 11) R.drawable.ic_menu_camera_active_svg else R.drawable.ic_menu_camera_svg
            )
            findViewById<ImageView>(R.id.item_menu_first_img2).setImageResource(
                if (position == 12) R.drawable.ic_menu_ai_active_svg else R.drawable.ic_menu_ai_svg
            )
            findViewById<ImageView>(R.id.item_menu_first_img3).setImageResource(
                if (position == 13) R.drawable.ic_menu_target_active_svg else R.drawable.ic_menu_target_svg
            )
            findViewById<ImageView>(R.id.item_menu_first_img4).setImageResource(
                if (position == 14) R.drawable.ic_menu_coordinate_active_svg else R.drawable.ic_menu_coordinate_svg
            )
            findViewById<ImageView>(R.id.item_menu_first_img5).setImageResource(
                if (position == 15) R.drawable.ic_menu_setting_active_svg else R.drawable.ic_menu_setting_svg
            )
            findViewById<ImageView>(R.id.item_menu_first_img6).setImageResource(
                if (position == 16) R.drawable.ic_menu_threshold_active_svg else R.drawable.ic_menu_threshold_svg
            )
        }

    }

}
