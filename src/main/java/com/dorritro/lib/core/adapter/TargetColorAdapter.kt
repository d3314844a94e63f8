/*
 * Shows five colour circles for choosing a target colour and passes a tapped circle's index and
 * code to the listener. targetColor holds a code rather than a colour, and the highlighted ring
 * marks the item whose code equals it.
 */
package com.dorritro.lib.core.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * 标靶颜色选择：绿、红、蓝、黑、白，对应代码 20 - 24；选中项带描边
 */
class TargetColorAdapter(val context: Context, var targetColor: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ((index: Int, code: Int) -> Unit)? = null

    private val colors = intArrayOf(Color.GREEN, Color.RED, Color.BLUE, Color.BLACK, Color.WHITE)
    /**
     * Index i of codes matches index i of colors. A targetColor outside 20 to 24 highlights no
     * item.
     */
    private val codes = intArrayOf(20, 21, 22, 23, 24)

    fun setListener(listener: ((index: Int, code: Int) -> Unit)?) {
        this.listener = listener
    }

    fun selectedCode(code: Int) {
        this.targetColor = code
        notifyDataSetChanged()
    }

    class ItemView(val img: ImageView) : RecyclerView.ViewHolder(img)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Each circle is 30 dp square, with a margin of a quarter of that on every side.
         */
        val size = (parent.resources.displayMetrics.density * 30).toInt()
        val img = ImageView(parent.context)
        img.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(size / 4, size / 4, size / 4, size / 4) }
        return ItemView(img)
    }

    override fun getItemCount(): Int = codes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val img = (holder as ItemView).img
        val isActive = codes[position] == targetColor
        img.setImageDrawable(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(colors[position])
            if (isActive) setStroke((context.resources.displayMetrics.density * 3).toInt(), Color.YELLOW)
            else setStroke(1, Color.GRAY)
        })
        img.isSelected = isActive
        // A tap only reports, for example blue as (2, 22). The ring moves only when the caller
        // calls selectedCode().
        img.setOnClickListener { listener?.invoke(position, codes[position]) }
    }
}
