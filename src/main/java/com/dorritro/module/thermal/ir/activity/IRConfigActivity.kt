/*
 * Reads the EnvironConfig for the chosen camera set once in onCreate. Each control then edits
 * either its default model or a custom entry in place and calls save. save writes the whole config
 * back through EnvironRepository.update and calls refresh, which redraws the default row and hands
 * the custom list to the adapter. The setting in use is marked by each bean's use flag. select
 * sets that flag on the bean with the matching id and clears it on every other one.
 */
package com.dorritro.module.thermal.ir.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.dialog.TipInputDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.UnitDisTools
import com.dorritro.lib.core.tools.UnitTempTools
import com.dorritro.lib.core.tools.UnitTools
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.adapter.ConfigModelAdapter
import com.dorritro.module.thermal.ir.databinding.ActivityIrConfigBinding
import com.dorritro.module.thermal.ir.dialog.ConfigGuideDialog
import com.dorritro.thermal.base.bean.EnvironBean
import com.dorritro.thermal.base.bean.EnvironConfig
import com.dorritro.thermal.base.repository.EnvironRepository

/**
 * The measurement settings (route /ir/setting, "IS_TC007" for the TC007's own set): the default
 * setting and the custom ones, each an ambient temperature, a distance and an emissivity. The one
 * chosen is what the live views measure with (EnvironRepository.readConfig); every change is saved at
 * once. On the first visit a guide explains the screen.
 */
class IRConfigActivity : BaseActivity<ActivityIrConfigBinding>() {

    private var isTC007 = false
    private lateinit var config: EnvironConfig
    private lateinit var adapter: ConfigModelAdapter

    override fun initContentLayoutId(): Int = R.layout.activity_ir_config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTC007 = intent.getBooleanExtra("IS_TC007", false)
        config = EnvironRepository.read(isTC007)

        // The range shown in each title depends on whether the TC007 set is being edited.
        binding.tvDefaultTempTitle.text = getString(R.string.thermal_config_environment) + " " + UnitTempTools.getRangeStr(isTC007)
        binding.tvDefaultDisTitle.text = getString(R.string.thermal_config_distance) + " " + UnitDisTools.getRangeStr(isTC007)
        // The emissivity lower limit is 0.1 for the TC007 and 0.01 otherwise; the dialog below
        // uses the same limits.
        binding.tvDefaultEmTitle.text = getString(R.string.thermal_config_radiation) + " (" + (if (isTC007) "0.1" else "0.01") + "~1.00)"
        binding.tvDefaultTempUnit.text = UnitTools.showUnit()
        binding.tvDefaultDisUnit.text = "m"

        val defaultModel = config.defaultModel
        binding.ivDefaultSelector.setOnClickListener { select(defaultModel.id) }
        binding.tvDefaultTempValue.setOnClickListener {
            // The ambient temperature is stored in °C. The dialog shows the value and its −10 to
            // 55 (TC007: 50) °C limits in the unit UnitTools displays, and showToCValue converts
            // the entry back before it is stored.
            TipInputDialog.Builder(this)
                .setMessage(R.string.thermal_config_environment)
                .setUnitStr(UnitTools.showUnit())
                .setNumber(UnitTools.showUnitValue(defaultModel.environment))
                .setNumberMin(UnitTools.showUnitValue(-10f))
                .setNumberMax(UnitTools.showUnitValue(if (isTC007) 50f else 55f))
                .setPositiveListener(R.string.app_ok) {
                    defaultModel.environment = UnitTools.showToCValue(it)
                    save()
                }
                .setCancelListener(R.string.app_cancel)
                .create().show()
        }
        // Distance is always in metres: 0.2 to 4 m for the TC007 and 0.2 to 5 m otherwise.
        binding.tvDefaultDisValue.setOnClickListener {
            TipInputDialog.Builder(this)
                .setMessage(R.string.thermal_config_distance)
                .setUnitStr("m")
                .setNumber(defaultModel.distance)
                .setNumberMin(0.2f)
                .setNumberMax(if (isTC007) 4f else 5f)
                .setPositiveListener(R.string.app_ok) {
                    defaultModel.distance = it
                    save()
                }
                .setCancelListener(R.string.app_cancel)
                .create().show()
        }
        // Emissivity has no unit, so an empty unit string is passed.
        binding.tvDefaultEmValue.setOnClickListener {
            TipInputDialog.Builder(this)
                .setMessage(R.string.thermal_config_radiation)
                .setUnitStr("")
                .setNumber(defaultModel.radiation)
                .setNumberMin(if (isTC007) 0.1f else 0.01f)
                .setNumberMax(1f)
                .setPositiveListener(R.string.app_ok) {
                    defaultModel.radiation = it
                    save()
                }
                .setCancelListener(R.string.app_cancel)
                .create().show()
        }

        adapter = ConfigModelAdapter(this, isTC007)
        adapter.onSelectListener = { select(it) }
        adapter.onUpdateListener = { save() }
        // A deletion takes effect only after the user confirms it in the dialog.
        adapter.onDeleteListener = { bean ->
            TipDialog.Builder(this)
                .setMessage(R.string.tip_config_delete)
                .setPositiveListener(R.string.app_ok) {
                    config.myselfModel.remove(bean)
                    // If the deleted setting was in use, the default takes its place so the live
                    // views still have a setting to measure with.
                    if (bean.use) {
                        config.defaultModel.use = true
                    }
                    save()
                }
                .setCancelListener(R.string.app_cancel)
                .create().show()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvCustomTitle.setOnClickListener { addCustom() }
        refresh()

        // The guide runs while the stored guide step is not 0. Posting waits until the view is
        // attached, and the isFinishing check skips the dialog if the screen is already closing.
        if (SharedManager.getConfigGuideStep() != 0) {
            binding.root.post {
                if (!isFinishing) {
                    ConfigGuideDialog(this, isTC007, config.defaultModel).show()
                }
            }
        }
    }

    /** A new custom setting, with the default's values, numbered after the last one. */
    private fun addCustom() {
        // With custom ids 1 and 3 the new id is 4; with no custom settings it is the default's id
        // + 1. The id, as text, also serves as the name. The new setting starts with use set to
        // false.
        val id = (config.myselfModel.maxOfOrNull { it.id } ?: config.defaultModel.id) + 1
        val defaultModel = config.defaultModel
        config.myselfModel.add(EnvironBean(id, id.toString(), defaultModel.environment, defaultModel.distance, defaultModel.radiation, false))
        save()
    }

    /** The setting of this id becomes the one in use, the others not. */
    private fun select(id: Int) {
        // An id that matches no setting leaves every setting unused.
        config.defaultModel.use = config.defaultModel.id == id
        config.myselfModel.forEach { it.use = it.id == id }
        save()
    }

    private fun save() {
        // The whole config for this camera set is written on every change, not just the edited
        // field.
        EnvironRepository.update(isTC007, config)
        refresh()
    }

    private fun refresh() {
        val defaultModel = config.defaultModel
        binding.ivDefaultSelector.isSelected = defaultModel.use
        // The stored °C value is converted to the shown unit and then formatted by
        // NumberTools.to02.
        binding.tvDefaultTempValue.text = NumberTools.to02(UnitTools.showUnitValue(defaultModel.environment))
        binding.tvDefaultDisValue.text = NumberTools.to02(defaultModel.distance)
        binding.tvDefaultEmValue.text = NumberTools.to02(defaultModel.radiation)
        // The adapter receives the same list object that the delete, select and update callbacks
        // change.
        adapter.refresh(config.myselfModel)
    }
}
