/*
 * Plugs the TS01 layout into the shared night-thermal activity. The layout id chooses what gets
 * inflated, and initCommonViews passes the generated binding's views to the base class as one
 * CommonViews bundle.
 */
package com.dorritro.module.thermal.ir.activity

import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityIrThermalTs01Binding

/**
 * Supplies only the TS01 layout and its views. The behaviour comes from IRThermalNightActivity<*>.
 */
class IRThermalTS01Activity : IRThermalNightActivity<ActivityIrThermalTs01Binding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_ir_thermal_ts01
    override fun initCommonViews(): CommonViews {
        binding.apply {
            // The arguments are positional, so they must follow the CommonViews constructor's
            // order. This return exits initCommonViews itself through the inline apply block.
            return CommonViews(
                cameraView, titleView, tvTitleTemp, tvTitleObserve, timeDownView,
                thermalRecyclerNight, viewMenuFirst, temperatureView, temperatureSeekbar,
                viewStubCamera.viewStub, tvTempContent, clSeekBar, clTrendOpen, viewChartTrend,
                llTrendClose, popTimeLay, cameraPreview, distanceMeasureView, thermalText,
                ivTrendClose, ivTrendOpen, zoomView, compassView, temperatureIvLock,
                temperatureIvInput, thermalLay, llCarDetect, tvCarDetect, ivCarDetect,
                tvTypeInd, spaceChart, tempBg, popTimeText
            )
        }
    }
}
