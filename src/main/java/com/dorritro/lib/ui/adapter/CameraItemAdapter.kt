/*
 * A RecyclerView adapter that builds each mode label in code as a centred TextView. Each bind sets
 * the label text and resets its colour to gray. A caller turns the current label white through
 * ViewHolder.showText, and a recycled holder always comes back dim.
 */
package com.dorritro.lib.ui.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The camera modes (photo, video) of the HorizontalItemView under the shutter. The current mode's
 * text is shown bright, the others dim.
 */
class CameraItemAdapter(private val data: List<String>) : RecyclerView.Adapter<CameraItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        // Gives 12 dp of horizontal and 6 dp of vertical padding; for example, density 3 gives 36
        // px and 18 px.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding / 2, padding, padding / 2)
        textView.gravity = Gravity.CENTER
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = data[position]
        holder.hideText()
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
        fun showText() {
            textView.setTextColor(Color.WHITE)
        }

        fun hideText() {
            textView.setTextColor(Color.GRAY)
        }
    }
}
