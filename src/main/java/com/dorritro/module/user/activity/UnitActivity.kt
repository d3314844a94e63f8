/*
 * Lets the user pick a distance or temperature unit, chosen by the IS_DISTANCE extra, and saves it
 * through SharedManager when the title bar's right button is tapped. Rows map to stored codes. In
 * distance mode, option1 (m) is 0 and option2 (ft) is 1. In temperature mode, option1 (Celsius) is
 * 1, option2 (Fahrenheit) is 0 and option3 (Kelvin) is 2, and only this mode shows option3.
 * refreshSelect keeps unitCode and the check icon in step.
 */
package com.dorritro.module.user.activity

import android.os.Bundle
import android.view.View
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.user.R
import com.dorritro.module.user.databinding.ActivityUnitBinding

/**
 * describe：单位界面
 */
class UnitActivity : BaseActivity<ActivityUnitBinding>() {

    private var isSetDis = false
    /**
     * Starts at -1, so the first refreshSelect from the stored setting is not skipped as unchanged
     * unless the stored value is itself -1.
     */
    private var unitCode = -1

    override fun initContentLayoutId() = R.layout.activity_unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSetDis = intent?.getBooleanExtra("IS_DISTANCE", false) ?: false
        binding.tvOption1.text = if (isSetDis) {
            "${getString(R.string.distance_unit_m)}(m)"
        } else {
            "${getString(R.string.app_celsius)}(\u00b0C)"
        }
        binding.tvOption2.text = if (isSetDis) {
            "${getString(R.string.distance_unit_ft)}(ft)"
        } else {
            "${getString(R.string.chart_temperature_fahrenheit)}(\u00b0F)"
        }
        binding.tvOption3.text = getString(R.string.app_kelvin) + "(K)"
        binding.tvOption3.visibility = if (isSetDis) View.GONE else View.VISIBLE
        // Saves whatever unitCode currently holds, even if the selection was never changed, and
        // then closes the screen.
        binding.titleView.setRightClickListener {
            if (isSetDis) {
                SharedManager.setUnitDistance(unitCode)
            } else {
                SharedManager.setTemperature(unitCode)
            }
            finish()
        }
        binding.tvOption1.setOnClickListener {
            refreshSelect(if (isSetDis) 0 else 1)
        }
        binding.tvOption2.setOnClickListener {
            refreshSelect(if (isSetDis) 1 else 0)
        }
        binding.tvOption3.setOnClickListener {
            refreshSelect(2)
        }
        // Marks the saved unit as selected when the screen opens.
        refreshSelect(if (isSetDis) SharedManager.getUnitDistance() else SharedManager.getTemperature())
    }

    /**
     * Clears the check icon from all three rows before setting it on the row for the code. A code
     * with no matching branch, such as 2 in distance mode, leaves no row checked. For example, in
     * temperature mode tapping Fahrenheit calls refreshSelect(0), which checks tvOption2.
     */
    private fun refreshSelect(unitCode: Int){
        if(this.unitCode == unitCode)return
        this.unitCode = unitCode
        binding.tvOption1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0,0)
        binding.tvOption2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0,0)
        binding.tvOption3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0,0)
        if(isSetDis){
            when (unitCode) {
                0 -> binding.tvOption1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.svg_select_06aaff,0)
                1 -> binding.tvOption2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.svg_select_06aaff,0)
            }
        }else{
            when (unitCode){
                0 -> binding.tvOption2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.svg_select_06aaff,0)
                1 -> binding.tvOption1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.svg_select_06aaff,0)
                2 -> binding.tvOption3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.svg_select_06aaff,0)
            }
        }
    }

}
