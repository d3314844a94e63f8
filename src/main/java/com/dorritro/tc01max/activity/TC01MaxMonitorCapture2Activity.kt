/*
 * Runs a live temperature-monitoring screen for the point, line or rectangle passed in the intent.
 * Camera frames from IrAc020Helper are drawn on irSurfaceView, which passes temperatures to
 * temperatureView. Each result that temperatureView reports is saved as a ThermalEntity and
 * plotted on mpChartView. The helper's callbacks keep isHighGain in step with the camera's gain:
 * make-up is stopped in low gain, and the current gain is used when correcting temperatures.
 * startTime and thermalId are set by the first saved record and shared by every later record, and
 * finishing the screen posts MonitorSaveEvent.
 */
package com.dorritro.tc01max.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.gartelor.irutilslibrary.bean.Line
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.getIsHighGain
import com.dorritro.lib.ac020.extension.setAutoShutter
import com.dorritro.lib.ac020.util.IrAc020CorrectUtil
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.ThermalEntity
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.TimeTool
import com.dorritro.module.thermal.ir.bean.SelectPositionBean
import com.dorritro.module.thermal.ir.event.MonitorSaveEvent
import com.dorritro.module.thermal.ir.view.TemperatureBaseView
import com.dorritro.module.thermal.ir.view.TemperatureHikView
import com.dorritro.tc01max.R
import com.dorritro.tc01max.databinding.ActivityTc01MaxMonitorCapture2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class TC01MaxMonitorCapture2Activity : BaseActivity<ActivityTc01MaxMonitorCapture2Binding>() {
    /**
     * Zero means no record has been saved yet. Once set, it is the session start from which
     * tvTime's elapsed time is measured.
     */
    var startTime: Long = 0L
    var selectBean: SelectPositionBean = SelectPositionBean()
    /**
     * Starts true so make-up is enabled before the camera reports its gain. The ready and
     * auto-gain callbacks overwrite it, and the correction and make-up callbacks read it.
     */
    var isHighGain = true

    override fun initContentLayoutId() = R.layout.activity_tc01_max_monitor_capture2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // noinspection deprecation
        selectBean = intent.getParcelableExtra("select") ?: SelectPositionBean()

        // The dialog stays up until onReadyListener or onErrorListener dismisses it.
        showLoadingDialog()
        IrAc020Helper.isTempMakeUpOpen = isHighGain
        IrAc020Helper.bind(this)
        IrAc020Helper.onFrameListener = {
            binding.irSurfaceView.refresh(it)
        }
        IrAc020Helper.onErrorListener = {
            dismissLoadingDialog()
            TipDialog.Builder(this)
                .setMessage(getString(R.string.tips_hik_callback_error))
                .setPositiveListener(R.string.app_got_it) {
                    finish()
                }
                .create().show()
        }
        // The dialog is dismissed on Main first, then the gain query and shutter command run on
        // the IO thread. A null engine is treated as high gain.
        IrAc020Helper.onReadyListener = { isCompensateFinish ->
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) { dismissLoadingDialog() }
                // 拿到当前所处的实时增益模式：重点！重点！重点！
                isHighGain = IrAc020Helper.irCmdEngine?.getIsHighGain() ?: true
                // 高温点设置：低增益时关闭.
                if (!isHighGain) {
                    IrAc020Helper.stopTempMakeUp()
                }
                // 补偿完成时放开快门锁.
                if (isCompensateFinish) {
                    IrAc020Helper.irCmdEngine?.setAutoShutter(true)
                }
            }
        }
        IrAc020Helper.onAutoShutterCallback = {
            true
        }
        // Returns the current gain flag, so make-up is requested only while in high gain.
        IrAc020Helper.onTempMakeUpCallback = {
            isHighGain
        }
        // The lambda parameter shadows the field, hence the explicit this.isHighGain.
        IrAc020Helper.onGainChangeByAutoListener = { isHighGain ->
            this.isHighGain = isHighGain
            if (isHighGain) {
                IrAc020Helper.isTempMakeUpOpen = true
            } else {
                IrAc020Helper.stopTempMakeUp()
            }
        }

        binding.titleView.setRightClickListener { finish() }

        binding.irSurfaceView.onTempListener = {
            binding.temperatureView.refreshTemp(it,false)
        }

        // Type 1 (point) shows the plain temperature label and hides the real-value views. Any
        // other type shows the high-temperature label and the real-value views.
        binding.monitorCurrentVol.setText(if (selectBean.type==1) R.string.chart_temperature else R.string.chart_temperature_high)
        binding.monitorRealVol.visibility = if (selectBean.type!=1) View.VISIBLE else View.GONE
        binding.monitorRealImg.visibility = if (selectBean.type!=1) View.VISIBLE else View.GONE
        binding.temperatureView.apply {
            this.isEnabled = false
            setMode(TemperatureBaseView.Mode.CLEAR)
            setRotateAngle(0)
            // Sets the temperature grid size to 192 by 256 without rotation.
            setTempSize(192, 256)
            // Corrects each raw temperature with the gain flag as it is at call time, so an auto
            // gain change affects the next correction at once.
            setOnCorrectCallback { srcTemp ->
                IrAc020CorrectUtil.correct(srcTemp, isHighGain)
            }
            setOnTempResultListener { tempInfo ->
                saveOneRecord(tempInfo)
            }
        }
        // 1 is point, 2 is line and 3 is rect. Any other type keeps the CLEAR mode set above and
        // adds no source.
        when(selectBean.type){
            1 -> { //点
                binding.temperatureView.setMode(TemperatureBaseView.Mode.POINT)
                binding.temperatureView.addSourcePoint(selectBean.startPosition)
            }
            2 -> { //线
                binding.temperatureView.setMode(TemperatureBaseView.Mode.LINE)
                binding.temperatureView.addSourceLine(Line(selectBean.startPosition, selectBean.endPosition))
            }
            3 -> {//面
                binding.temperatureView.setMode(TemperatureBaseView.Mode.RECT)
                binding.temperatureView.addSourceRect(selectBean.rect)
            }
        }


    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.mpChartView.highlightValue(null)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun disConnected(device: DeviceAllType) {
        if (device == DeviceAllType.TC001_MAX) {
            finish()
        }
    }

    /**
     * Posting here, after super.finish(), covers every exit: the title button, the error dialog
     * and a TC001_MAX disconnect.
     */
    override fun finish() {
        super.finish()
        EventBus.getDefault().post(MonitorSaveEvent())
    }

    /**
     * Stays empty until the first saved record, then acts as the shared collection id for all
     * records from this screen.
     */
    private var thermalId = ""

    private fun saveOneRecord(tempInfo: TemperatureHikView.TempInfo) {
        lifecycleScope.launch(Dispatchers.IO) {
            val nT = System.currentTimeMillis()
            // Each result starts its own IO coroutine, so the lock keeps two early records from
            // setting different startTime or thermalId values.
            synchronized(this@TC01MaxMonitorCapture2Activity) {
                if (startTime == 0L) {
                    startTime = nT
                }
                if (thermalId.isEmpty()) {
                    thermalId = TimeTool.showDateSecond()
                }
            }
            // Every type other than 1 or 2 is stored as "fence".
            var type = when (selectBean.type) {//点线面
                1->"point"
                2->"line"
                else -> "fence"
            }
            // Only the first result of the selected kind is used. An empty list gives null, and
            // then nothing is stored or plotted.
            val rectResult = when (selectBean.type) {
                1->{
                    if (tempInfo.pointResults.isNotEmpty()) tempInfo.pointResults.first() else null
                }
                2 -> {
                    if (tempInfo.lineResults.isNotEmpty()) tempInfo.lineResults.first() else null
                }
                else -> {
                    if (tempInfo.rectResults.isNotEmpty()) tempInfo.rectResults.first() else null
                }
            }
            if (rectResult == null) {
                return@launch
            }

            val thermalEntity = ThermalEntity()
            thermalEntity.userId = SharedManager.getUserId()
            thermalEntity.thermalId = thermalId//一次采集的id
            // thermal and thermalMax both hold the maximum temperature, formatted by
            // NumberTools.to02f.
            thermalEntity.thermal = NumberTools.to02f(rectResult.maxTemperature)
            thermalEntity.thermalMax = NumberTools.to02f(rectResult.maxTemperature)
            thermalEntity.thermalMin = NumberTools.to02f(rectResult.minTemperature)
            thermalEntity.type = type
            thermalEntity.startTime = startTime
            thermalEntity.createTime = nT
            AppDatabase.getInstance().thermalDao().insert(thermalEntity)
            // The chart and time label are updated on Main after the insert. For example, a
            // startTime of 10000 and an nT of 70000 give 60000 ms, which is passed to
            // showVideoLongTime.
            withContext(Dispatchers.Main) {
                binding.mpChartView.addPointToChart(bean = thermalEntity, selectType = selectBean.type)
                binding.tvTime.text = TimeTool.showVideoLongTime(nT - startTime)
            }

        }
    }
}
