/*
 * Shows a live thermal monitor for a point, line or rectangle chosen on an earlier screen, and
 * records its temperatures. onCreate binds HikHelper and routes its frame and temperature
 * callbacks into the two views. It then sets the temperature view's mode from the selection's
 * type. Each result the view reports goes to saveOneRecord. That method inserts a database row on
 * an IO coroutine, reusing one session id and start time, then adds the point to the chart on the
 * main thread.
 */
package com.dorritro.hik.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.isVisible
import com.gartelor.irutilslibrary.bean.Line
import com.dorritro.hik.R
import com.dorritro.hik.databinding.ActivityTc02cDuoMonitorCapture2Binding
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.ThermalEntity
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.TimeTool
import com.dorritro.libhik.util.HikHelper
import com.dorritro.module.thermal.ir.bean.SelectPositionBean
import com.dorritro.module.thermal.ir.event.MonitorSaveEvent
import com.dorritro.module.thermal.ir.view.TemperatureBaseView
import com.dorritro.module.thermal.ir.view.TemperatureHikView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.EventBus

class TC02CDuoMonitorCapture2Activity : BaseActivity<ActivityTc02cDuoMonitorCapture2Binding>() {

    /**
     * Zero until the first saved record, then fixed to that record's time; elapsed time and every
     * row's startTime come from it.
     */
    var startTime: Long = 0

    var selectBean = SelectPositionBean()

    /**
     * Empty until the first record, then set once from TimeTool, so all rows of one monitoring
     * session share the same thermalId.
     */
    private var thermalId = ""

    override fun initContentLayoutId() = R.layout.activity_tc02c_duo_monitor_capture2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields a default bean.
        selectBean = intent.getParcelableExtra<SelectPositionBean>("select") ?: SelectPositionBean()

        HikHelper.bind(this)

        // Raw temperature bytes go to the view, which computes results and reports them through
        // the listener set below.
        HikHelper.setTempListener { bytes ->
            binding.temperatureView.refreshTemp(bytes)
        }
        HikHelper.setFrameListener { bytes0, bytes1 ->
            binding.hikSurfaceView.refresh(bytes0, bytes1)
        }
        // The callback's message is not shown; confirming the dialog closes the screen.
        HikHelper.setOnErrorListener { errorMessage ->
            TipDialog.Builder(this)
                .setMessage(getString(R.string.tips_hik_callback_error))
                .setPositiveListener(R.string.app_got_it) {
                    finish()
                }
                .create().show()
        }

        binding.titleView.setRightClickListener {
            finish()
        }

        // Type 1 is a point, so it gets the plain temperature label and hides the real-value
        // widgets; other types show the high-temperature label.
        binding.monitorCurrentVol.setText(if (selectBean.type == 1) R.string.chart_temperature else R.string.chart_temperature_high)
        binding.monitorRealVol.isVisible = selectBean.type != 1
        binding.monitorRealImg.isVisible = selectBean.type != 1

        // CLEAR is set first. Only types 1 to 3 switch to a shape mode with a source, so any other
        // type stays in CLEAR with nothing to measure.
        binding.temperatureView.isEnabled = false
        binding.temperatureView.setMode(TemperatureBaseView.Mode.CLEAR)
        binding.temperatureView.setOnTempResultListener {
            saveOneRecord(it)
        }
        when (selectBean.type) {
            1 -> {
                binding.temperatureView.setMode(TemperatureBaseView.Mode.POINT)
                binding.temperatureView.addSourcePoint(selectBean.startPosition)
            }
            2 -> {
                binding.temperatureView.setMode(TemperatureBaseView.Mode.LINE)
                binding.temperatureView.addSourceLine(Line(selectBean.startPosition, selectBean.endPosition))
            }
            3 -> {
                binding.temperatureView.setMode(TemperatureBaseView.Mode.RECT)
                binding.temperatureView.addSourceRect(selectBean.rect)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Drops any chart highlight left from before the pause.
        binding.mpChartView.highlightValue(null)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun disConnected(device: DeviceAllType) {
        // A disconnect of any other device type leaves the screen open.
        if (device == DeviceAllType.TC002C_DUO)
            finish()
    }

    override fun finish() {
        super.finish()
        // Runs on every finish path, including the error dialog, the title button and a
        // disconnect, so a save event is always posted.
        EventBus.getDefault().post(MonitorSaveEvent())
    }

    private fun saveOneRecord(tempInfo: TemperatureHikView.TempInfo) {
        lifecycleScope.launch(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            // Locks on the activity so that concurrent IO coroutines set startTime and thermalId
            // only once.
            synchronized(this@TC02CDuoMonitorCapture2Activity) {
                if (startTime == 0L) {
                    startTime = now
                }
                if (thermalId.isEmpty()) {
                    thermalId = TimeTool.showDateSecond()
                }
            }

            // Type 3 and any unknown type are both stored as "fence".
            val thermalType = when (selectBean.type) {
                1 -> {
                    "point"
                }
                2 -> {
                    "line"
                }
                else -> {
                    "fence"
                }
            }
            // If the view produced no result for this type, nothing is saved, though startTime and
            // thermalId are already set.
            val result = when (selectBean.type) {
                1 -> {
                    tempInfo.pointResults.firstOrNull()
                }
                2 -> {
                    tempInfo.lineResults.firstOrNull()
                }
                else -> {
                    tempInfo.rectResults.firstOrNull()
                }
            } ?: return@launch

            val thermalEntity = ThermalEntity()
            thermalEntity.userId = SharedManager.getUserId()
            thermalEntity.thermalId = thermalId
            // thermal and thermalMax both hold the maximum, formatted through to02f.
            thermalEntity.thermal = NumberTools.to02f(result.maxTemperature)
            thermalEntity.thermalMax = NumberTools.to02f(result.maxTemperature)
            thermalEntity.thermalMin = NumberTools.to02f(result.minTemperature)
            thermalEntity.type = thermalType
            thermalEntity.startTime = startTime
            thermalEntity.createTime = now
            AppDatabase.getInstance().thermalDao().insert(thermalEntity)

            // Views must be touched on the main thread; for example, a record 65000 ms after
            // startTime shows showVideoLongTime(65000).
            lifecycleScope.launch(Dispatchers.Main) {
                binding.mpChartView.addPointToChart(thermalEntity, selectType = selectBean.type)
                binding.tvTime.text = TimeTool.showVideoLongTime(now - startTime)
            }
        }
    }

}
