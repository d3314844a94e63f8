/*
 * Shows a list of saved custom measurement settings and lets the user edit them in place; each row
 * has an environment value, a distance and a radiation value. refresh replaces the backing list
 * and redraws it, and onBindViewHolder fills each row and wires its clicks. Tapping a value opens
 * a TipInputDialog. On confirm, both the row text and the DataBean are changed directly, and the
 * bean is passed to onUpdateListener, so saving is up to that listener's owner. The check box and
 * the delete icon only report to onSelectListener and onDeleteListener, and the adapter itself
 * never changes which row is in use and never removes rows.
 */
package com.dorritro.module.thermal.ir.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.dorritro.lib.core.dialog.TipInputDialog
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.UnitTools
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.bean.DataBean

/**
 * isTC007 is read only while binding, to pick the range text in the column headers, so changing it
 * later shows up only after rows are rebound.
 */
class ConfigModelAdapter(val context: Context, var isTC007: Boolean = false) : RecyclerView.Adapter<ConfigModelAdapter.ViewHolder>() {

    /**
     * Holds the caller's bean references rather than copies, so the dialog edits below change the
     * same objects the caller passed to refresh.
     */
    private val dataList = ArrayList<DataBean>()
    var onDeleteListener: ((bean: DataBean) -> Unit)? = null
    var onSelectListener: ((beanId: Int) -> Unit)? = null
    var onUpdateListener: ((bean: DataBean) -> Unit)? = null

    /**
     * 更新数据
     */
    fun refresh(list : ArrayList<DataBean>) {
        // Clearing first makes refresh a full replace, and an empty list leaves no rows;
        // notifyDataSetChanged then rebinds every visible row.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_config_model, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        dataList[position].let { bean ->
            holder.name.text = context.getString(R.string.thermal_custom_mode)+bean.name
            // Environment is converted for display by UnitTools.showUnitValue before
            // NumberTools.to02 formats it, while distance and radiation are formatted as stored.
            holder.item1.text = NumberTools.to02(UnitTools.showUnitValue(bean.environment))
            holder.item2.text  = NumberTools.to02(bean.distance)
            holder.item3.text  = NumberTools.to02(bean.radiation)
            // Both branches build the same radiation header; they differ only in the environment
            // upper bound (50 vs 55) and the distance upper bound (4 m vs 5 m) shown in the
            // headers.
            if (isTC007){
                holder.itemHead1.text = "${context.getString(R.string.thermal_config_environment)}${UnitTools.showConfigC(-10, 50)}"
                holder.itemHead2.text =  context.getString(R.string.thermal_config_distance)+"(0.2~4m)"
                holder.itemHead3.text =  "${context.getString(R.string.thermal_config_radiation)}(0.01~1.00)"
            }else{
                holder.itemHead1.text = "${context.getString(R.string.thermal_config_environment)}${UnitTools.showConfigC(-10, 55)}"
                holder.itemHead2.text =  context.getString(R.string.thermal_config_distance)+"(0.2~5m)"
                holder.itemHead3.text =  "${context.getString(R.string.thermal_config_radiation)}(0.01~1.00)"
            }
            holder.itemUnit1.text = UnitTools.showUnit()
            holder.check.isChecked = bean.use
            // Listeners are set again on every bind, replacing the old ones, so a recycled
            // holder's lambdas capture the bean for its current position.
            holder.item1.setOnClickListener {
                // The dialog works in the displayed unit, so the current value and the -10 and 55
                // bounds all go through showUnitValue first.
                TipInputDialog.Builder(context)
                    .setMessage(R.string.thermal_config_environment)
                    .setUnitStr(UnitTools.showUnit())
                    .setNumber(UnitTools.showUnitValue(bean.environment))
                    .setNumberMin(UnitTools.showUnitValue(-10f))
                    .setNumberMax(UnitTools.showUnitValue(55f))
                    .setPositiveListener(R.string.app_ok) {
                        holder.item1.text = NumberTools.to02(it)
                        // The entered value goes back through showToCValue, so bean.environment
                        // stays in the unit that showUnitValue converts from.
                        bean.environment = UnitTools.showToCValue(it)
                        onUpdateListener?.invoke(bean)
                    }
                    .setCancelListener(R.string.app_cancel)
                    .create().show()
            }
            holder.item2.setOnClickListener {
                TipInputDialog.Builder(context)
                    .setMessage(R.string.thermal_config_distance)
                    .setNumber(bean.distance)
                    .setNumberMin(0.2f)
                    .setNumberMax(5f)
                    .setUnitStr("m")
                    .setPositiveListener(R.string.app_ok) {
                        holder.item2.text = it.toString()
                        // Distance is stored as entered, with no unit conversion, after the row
                        // text is updated.
                        bean.distance = it
                        onUpdateListener?.invoke(bean)
                    }
                    .setCancelListener(R.string.app_cancel)
                    .create().show()
            }
            holder.item3.setOnClickListener {
                TipInputDialog.Builder(context)
                    .setMessage(R.string.thermal_config_radiation)
                    .setUnitStr("")
                    .setNumber(bean.radiation)
                    .setNumberMin(0.01f)
                    .setNumberMax(1.0f)
                    .setPositiveListener(R.string.app_ok) {
                        holder.item3.text = it.toString()
                        bean.radiation = it
                        onUpdateListener?.invoke(bean)
                    }
                    .setCancelListener(R.string.app_cancel)
                    .create().show()
            }
            // Only the id is reported and bean.use is left unchanged, so other rows' boxes change
            // only when the owner calls refresh with updated beans.
            holder.check.setOnClickListener {
                onSelectListener?.invoke(bean.id)
            }
            holder.delete.setOnClickListener {
                onDeleteListener?.invoke(bean)
            }
        }
        // Runs on every bind, outside the let block, so every row's check box gets the
        // selector_checked drawable.
        holder.check.buttonDrawable = AppCompatResources.getDrawable(holder.check.context, R.drawable.selector_checked);
    }

    override fun getItemCount() : Int{
        return dataList.size
    }

    /**
     * The views are looked up once per inflated row and reused on each bind.
     */
    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView){
        val name : TextView = itemView.findViewById(R.id.item_model_myself_name)
        val check : CheckBox = itemView.findViewById(R.id.item_model_myself_check)
        val delete : ImageView = itemView.findViewById(R.id.item_model_myself_delete)
        val item1 : TextView = itemView.findViewById(R.id.item_model_myself_environment_value)
        val item2 : TextView = itemView.findViewById(R.id.item_model_myself_distance_value)
        val item3 : TextView = itemView.findViewById(R.id.item_model_myself_radiation_value)
        val itemHead1 : TextView = itemView.findViewById(R.id.item_model_myself_environment)
        val itemHead2 : TextView = itemView.findViewById(R.id.item_model_myself_distance)
        val itemHead3 : TextView = itemView.findViewById(R.id.item_model_myself_radiation)
        val itemUnit1 : TextView = itemView.findViewById(R.id.item_model_myself_environment_unit)
    }
}
