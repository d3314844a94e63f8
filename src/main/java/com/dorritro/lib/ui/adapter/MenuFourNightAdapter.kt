/*
 * Lets any number of setting items be lit at once. Each en* call adds its code to a set or removes
 * it, then rebinds all rows. A row is also lit when its position equals the one passed to
 * selected(), so both routes can light rows together. A tap only reports to the listener and
 * changes no lighting; only en*, selected or selectRotate do. The rotate row's label also shows
 * the last angle given to selectRotate.
 */
package com.dorritro.lib.ui.adapter

import android.content.Context
import com.dorritro.lib.ui.R
import com.dorritro.lib.ui.bean.ColorBean

/**
 * The setting items of the night menu. Each is lit while the screen reports it on (en*); the codes
 * follow the menu view's stats values (rotate 41 for 410/411, ..., watermark 54 for 540/541).
 */
class MenuFourNightAdapter(private val context: Context) : NightMenuAdapter() {

    /**
     * The codes skip 45, 47 and 48, so positions and codes differ; in data, position 4 holds
     * CODE_LIMIT (46).
     */
    companion object {
        const val CODE_ROTATE = 41
        const val CODE_DDE = 42
        const val CODE_CONTRAST = 43
        const val CODE_COLOR_BAR = 44
        const val CODE_LIMIT = 46
        const val CODE_TEXT_COLOR = 49
        const val CODE_ALARM = 50
        const val CODE_ROTATION = 51
        const val CODE_MIRROR = 52
        const val CODE_COMPASS = 53
        const val CODE_WATER_MARK = 54
    }

    override val data = arrayListOf(
        ColorBean(R.drawable.ic_menu_rotate_svg, context.getString(R.string.menu_night_rotate), CODE_ROTATE),
        ColorBean(R.drawable.ic_menu_dde_svg, context.getString(R.string.menu_night_dde), CODE_DDE),
        ColorBean(R.drawable.ic_menu_contrast_svg, context.getString(R.string.menu_night_contrast), CODE_CONTRAST),
        ColorBean(R.drawable.ic_menu_color_bar_svg, context.getString(R.string.menu_night_color_bar), CODE_COLOR_BAR),
        ColorBean(R.drawable.ic_menu_limit_svg, context.getString(R.string.menu_night_limit), CODE_LIMIT),
        ColorBean(R.drawable.ic_menu_text_color_svg, context.getString(R.string.menu_night_text_color), CODE_TEXT_COLOR),
        ColorBean(R.drawable.ic_menu_alarm_svg, context.getString(R.string.menu_night_alarm), CODE_ALARM),
        ColorBean(R.drawable.ic_menu_rotation_svg, context.getString(R.string.menu_night_rotation), CODE_ROTATION),
        ColorBean(R.drawable.ic_menu_mirror_svg, context.getString(R.string.menu_night_mirror), CODE_MIRROR),
        ColorBean(R.drawable.ic_menu_compass_svg, context.getString(R.string.menu_night_compass), CODE_COMPASS),
        ColorBean(R.drawable.ic_menu_water_mark_svg, context.getString(R.string.menu_night_water_mark), CODE_WATER_MARK),
    )

    /**
     * Codes lit through en*. Being a set, enabling an item twice and disabling it once leaves it
     * off.
     */
    private val enabled = HashSet<Int>()
    /**
     * Position lit apart from the enabled set; -1 lights no row this way.
     */
    private var selected = -1
    private var showMenuType = 1
    /**
     * Degrees printed after the rotate label; only selectRotate changes it.
     */
    private var rotateAngle = 0
    private var listener: ((position: Int, code: Int) -> Unit)? = null

    fun setListener(listener: (position: Int, code: Int) -> Unit) {
        this.listener = listener
    }

    /**
     * The mode (first tab) the items are shown for.
     */
    fun setShowMenuFour(selectType: Int) {
        showMenuType = selectType
        notifyDataSetChanged()
    }

    fun selected(index: Int) {
        selected = index
        notifyDataSetChanged()
    }

    /**
     * Shows the rotation angle on the rotate item; isRotation lights it.
     */
    fun selectRotate(rotateAngle: Int, isRotation: Boolean) {
        // The angle is stored before enable(), so the rebind that enable() starts already prints
        // the new angle.
        this.rotateAngle = rotateAngle
        enable(CODE_ROTATE, isRotation)
    }

    fun enRotate(enable: Boolean) = enable(CODE_ROTATE, enable)
    fun enDde(enable: Boolean) = enable(CODE_DDE, enable)
    fun enContrast(enable: Boolean) = enable(CODE_CONTRAST, enable)
    fun enColor(enable: Boolean) = enable(CODE_COLOR_BAR, enable)
    fun enLimit(enable: Boolean) = enable(CODE_LIMIT, enable)
    fun enTextColor(enable: Boolean) = enable(CODE_TEXT_COLOR, enable)
    fun enAlarm(enable: Boolean) = enable(CODE_ALARM, enable)
    fun enRotation(enable: Boolean) = enable(CODE_ROTATION, enable)
    fun enMirror(enable: Boolean) = enable(CODE_MIRROR, enable)
    fun enCompass(enable: Boolean) = enable(CODE_COMPASS, enable)
    fun enWaterMark(enable: Boolean) = enable(CODE_WATER_MARK, enable)

    private fun enable(code: Int, enable: Boolean) {
        // Removing a code that is not in the set does nothing, so repeating en*(false) leaves the
        // state unchanged.
        if (enable) enabled.add(code) else enabled.remove(code)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemView, position: Int) {
        // The base bind sets the name first, then the rotate row's text is overwritten; angle 90
        // gives the rotate label followed by " 90°".
        super.onBindViewHolder(holder, position)
        if (data[position].code == CODE_ROTATE) {
            // The label comes from the string resource, not bean.name, so editing this item's name
            // in data does not change the row.
            holder.name.text = context.getString(R.string.menu_night_rotate) + " " + rotateAngle + "°"
        }
    }

    /**
     * Either route lights a row: enRotate(true) together with selected(3) lights positions 0 and
     * 3.
     */
    override fun isLit(position: Int, bean: ColorBean): Boolean = bean.code in enabled || position == selected

    override fun onItemClick(position: Int, bean: ColorBean) {
        // No state changes here, so the tapped row stays as it was until the host calls back.
        listener?.invoke(position, bean.code)
    }
}
