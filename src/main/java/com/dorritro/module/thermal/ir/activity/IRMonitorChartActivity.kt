/*
 * Records the temperature of one chosen point, line or rectangle once a second while it shows the
 * live thermal picture. onCreate reads the choice and sets the temperature view to the matching
 * region mode with that single region. It then builds an IRMonitorCamera on the camera and
 * temperature views and launches the recording loop; the camera itself runs only between onStart
 * and onStop. The loop reads the region from the temperature view, stores the reading on the IO
 * dispatcher and draws it on the chart on the main thread. finish and onDestroy cancel the loop.
 */
package com.dorritro.module.thermal.ir.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.gartelor.irutilslibrary.bean.Line
import com.infisense.usbir.view.TemperatureView
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.ThermalEntity
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.TimeTool
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.bean.SelectPositionBean
import com.dorritro.module.thermal.ir.databinding.ActivityIrMonitorChartBinding
import com.dorritro.module.thermal.ir.event.MonitorSaveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Temperature monitor, second step (route /ir/monitor/chart): the USB camera's picture with the
 * place chosen (extra "select", a SelectPositionBean), whose temperature is recorded once a second
 * into AppDatabase's thermal table (one recording: one thermalId) and drawn on the chart until the
 * user finishes.
 */
class IRMonitorChartActivity : BaseActivity<ActivityIrMonitorChartBinding>() {

    /**
     * Replaced from the "select" extra in onCreate; the default bean is kept when the extra is
     * missing.
     */
    private var selectBean = SelectPositionBean()
    private var camera: IRMonitorCamera? = null
    /**
     * The loop of recordThermal. finish and onDestroy cancel it, but onStop does not, so it keeps
     * running while the camera is stopped.
     */
    private var recordJob: Job? = null
    /**
     * Set after the first insert; finish reads it to decide whether to post MonitorSaveEvent.
     */
    private var isRecord = false

    /** The id shared by the samples of this recording. */
    val thermalId: String = TimeTool.showDateSecond()

    override fun initContentLayoutId(): Int = R.layout.activity_ir_monitor_chart

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectBean = intent.getParcelableExtra("select") ?: SelectPositionBean()

        binding.titleView.setTitleText(R.string.ability_monitory)
        binding.titleView.setRightText(R.string.monitor_finish)
        binding.titleView.setRightClickListener { finish() }

        // A point has one value; a line or an area shows its highest and lowest.
        binding.monitorCurrentVol.setText(if (selectBean.type == 1) R.string.chart_temperature else R.string.chart_temperature_high)
        binding.monitorRealVol.visibility = if (selectBean.type == 1) View.GONE else View.VISIBLE
        binding.monitorRealImg.visibility = if (selectBean.type == 1) View.GONE else View.VISIBLE

        binding.temperatureView.isEnabled = false
        binding.temperatureView.setMonitor(true)
        // Type 1 is a point, 2 a line and anything else a rectangle; the same split picks the
        // reading and the stored type text in recordThermal.
        when (selectBean.type) {
            1 -> {
                binding.temperatureView.temperatureRegionMode = TemperatureView.REGION_MODE_POINT
                binding.temperatureView.addSourcePoint(selectBean.startPosition)
            }
            2 -> {
                binding.temperatureView.temperatureRegionMode = TemperatureView.REGION_MODE_LINE
                binding.temperatureView.addSourceLine(Line(selectBean.startPosition, selectBean.endPosition))
            }
            else -> {
                binding.temperatureView.temperatureRegionMode = TemperatureView.REGION_MODE_RECTANGLE
                binding.temperatureView.addSourceRect(selectBean.rect)
            }
        }
        camera = IRMonitorCamera(binding.cameraView, binding.temperatureView)
        // The loop starts here, before onStart starts the camera. Until the view can measure the
        // region, each pass gets null and waits another second.
        recordThermal()
    }

    override fun onStart() {
        super.onStart()
        camera?.start(this)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        camera?.stop()
    }

    override fun onDestroy() {
        recordJob?.cancel()
        super.onDestroy()
    }

    /**
     * Only when the reported device's isLine() is true; finish then also ends the recording.
     */
    override fun disConnected(device: DeviceAllType) {
        if (device.isLine()) {
            finish()
        }
    }

    /** Finishing ends the recording; the history is told when one was stored. */
    override fun finish() {
        // Cancelled before super.finish, so no more samples are stored once the screen is closing.
        recordJob?.cancel()
        super.finish()
        if (isRecord) {
            EventBus.getDefault().post(MonitorSaveEvent())
        }
    }

    /** Once a second: the place's temperature (once the camera measures it) is stored and drawn. */
    private fun recordThermal() {
        // lifecycleScope runs this on the main thread, so the view calls below need no thread
        // switch.
        recordJob = lifecycleScope.launch {
            val type = when (selectBean.type) {
                1 -> "point"
                2 -> "line"
                else -> "fence"
            }
            // 0 means nothing has been stored yet. The first stored sample sets it, so every
            // sample of one recording carries the same start time.
            var startTime = 0L
            while (true) {
                // The wait comes first, so the first reading is taken a second after the loop
                // starts.
                delay(1000)
                val view = binding.temperatureView
                // A null reading (the region is not measured yet) skips this pass with nothing
                // stored or drawn.
                val result = when (selectBean.type) {
                    1 -> view.getPointTemp(selectBean.startPosition)
                    2 -> view.getLineTemp(Line(selectBean.startPosition, selectBean.endPosition))
                    else -> view.getRectTemp(selectBean.rect)
                } ?: continue
                val now = System.currentTimeMillis()
                if (startTime == 0L) {
                    startTime = now
                }
                val thermalEntity = ThermalEntity().apply {
                    userId = SharedManager.getUserId()
                    this.thermalId = this@IRMonitorChartActivity.thermalId
                    // thermal takes the maximum, so for a line or area the chart's main value is
                    // its highest temperature; to02f rounds each value.
                    thermal = NumberTools.to02f(result.maxTemperature)
                    thermalMax = NumberTools.to02f(result.maxTemperature)
                    thermalMin = NumberTools.to02f(result.minTemperature)
                    this.type = type
                    this.startTime = startTime
                    createTime = now
                }
                // Only the insert runs on the IO dispatcher; the coroutine comes back to the main
                // thread before the chart and text are touched.
                withContext(Dispatchers.IO) {
                    AppDatabase.getInstance().thermalDao().insert(thermalEntity)
                }
                isRecord = true
                binding.mpChartView.addPointToChart(thermalEntity, selectType = selectBean.type)
                // Time since the first stored sample: 0 on the first, then roughly 1000 ms more
                // with each later sample.
                binding.tvTime.text = TimeTool.showVideoLongTime(now - startTime)
            }
        }
    }
}
