package com.dorritro.module.thermal.ir.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.ui.dialog.MonitorSelectDialog
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.bean.SelectPositionBean
import com.dorritro.module.thermal.ir.databinding.ActivityIrMonitorBinding
import com.dorritro.module.thermal.ir.fragment.IRMonitorThermalFragment

/**
 * Temperature monitor, first step (route /ir/monitor): on the live picture of the USB camera the
 * user picks a point, a line or an area, then starts the monitor (IRMonitorChartActivity with the
 * place as extra "select").
 */
class IRMonitorActivity : BaseActivity<ActivityIrMonitorBinding>(), View.OnClickListener {

    /** The place drawn, null until one is. */
    var selectIndex: SelectPositionBean? = null
        private set

    private val thermalFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.thermal_fragment) as? IRMonitorThermalFragment
            ?: IRMonitorThermalFragment()
    }

    override fun initContentLayoutId(): Int = R.layout.activity_ir_monitor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setTitleText(R.string.ability_monitory)
        binding.titleView.setLeftDrawable(R.drawable.ic_back_white_svg)
        binding.titleView.setLeftClickListener { finish() }
        binding.motionBtn.setOnClickListener(this)
        binding.motionStartBtn.setOnClickListener(this)
        if (!thermalFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.thermal_fragment, thermalFragment).commit()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.motionBtn -> showSelectDialog()
            binding.motionStartBtn -> {
                // Without a place drawn, start asks for the kind of place again.
                val select = selectIndex
                if (select == null) {
                    showSelectDialog()
                    return
                }
                // The camera is handed over to the chart screen, which opens it again.
                thermalFragment.stopCamera()
                startActivity(Intent(this, IRMonitorChartActivity::class.java).putExtra("select", select))
                finish()
            }
        }
    }

    /** The place drawn on the picture (null: none). */
    fun select(selectIndex: SelectPositionBean?) {
        this.selectIndex = selectIndex
    }

    override fun disConnected(device: DeviceAllType) {
        if (device.isLine()) {
            finish()
        }
    }

    private fun showSelectDialog() {
        MonitorSelectDialog.Builder(this).setPositiveListener {
            binding.motionStartBtn.visibility = View.VISIBLE
            binding.motionBtn.visibility = View.GONE
            selectIndex = null
            thermalFragment.setMode(it)
        }.create().show()
    }
}
