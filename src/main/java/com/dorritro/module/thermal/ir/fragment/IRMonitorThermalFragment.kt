package com.dorritro.module.thermal.ir.fragment

import android.os.Bundle
import com.infisense.usbir.view.TemperatureView
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseFragment
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.activity.IRMonitorActivity
import com.dorritro.module.thermal.ir.activity.IRMonitorCamera
import com.dorritro.module.thermal.ir.bean.SelectPositionBean
import com.dorritro.module.thermal.ir.databinding.FragmentIrMonitorThermalBinding

/**
 * The live picture of the monitor's first step: the USB camera runs while the fragment is started;
 * once a kind of place is chosen (setMode) the place drawn on the picture is handed to
 * IRMonitorActivity.select().
 */
class IRMonitorThermalFragment : BaseFragment<FragmentIrMonitorThermalBinding>() {

    private var camera: IRMonitorCamera? = null

    override fun initContentLayoutId(): Int = R.layout.fragment_ir_monitor_thermal

    override fun initView(savedInstanceState: Bundle?) {
        camera = IRMonitorCamera(binding.cameraView, binding.temperatureView)
        binding.temperatureView.setOnClickListener {
            val view = binding.temperatureView
            val select = when (view.temperatureRegionMode) {
                TemperatureView.REGION_MODE_POINT -> view.point?.let { SelectPositionBean(1, it) }
                TemperatureView.REGION_MODE_LINE -> view.line?.let { SelectPositionBean(2, it.start, it.end) }
                TemperatureView.REGION_MODE_RECTANGLE -> view.rectangle?.let { SelectPositionBean(it) }
                else -> null
            }
            (activity as? IRMonitorActivity)?.select(select)
        }
    }

    override fun onStart() {
        super.onStart()
        camera?.start(requireContext())
    }

    override fun onStop() {
        super.onStop()
        stopCamera()
    }

    override fun connected(device: DeviceAllType) {
        if (isResumed) camera?.start(requireContext())
    }

    override fun disConnected(device: DeviceAllType) {
        stopCamera()
    }

    /** 1 point, 2 line, 3 area: the kind of place the user draws next; what was drawn is cleared. */
    fun setMode(select: Int) {
        binding.temperatureView.clear()
        binding.temperatureView.temperatureRegionMode = when (select) {
            1 -> TemperatureView.REGION_MODE_POINT
            2 -> TemperatureView.REGION_MODE_LINE
            else -> TemperatureView.REGION_MODE_RECTANGLE
        }
    }

    fun stopCamera() {
        camera?.stop()
    }
}
