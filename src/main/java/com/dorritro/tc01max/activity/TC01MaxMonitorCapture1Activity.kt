/*
 * Lets the user choose a point, line or rectangle to monitor on a live thermal preview, then
 * passes that choice to the next capture screen. onCreate wires the IrAc020Helper callbacks.
 * Frames go to irSurfaceView, which sends temperatures on to temperatureView, and the ready
 * callback configures the camera on an IO coroutine and loads the environment correction.
 * isHighGain is shared by the ready, gain-change, temperature makeup and correction callbacks.
 * Preview starts in onStart. Pressing Start with a region tears down the listeners and preview
 * before launching the second activity, and hasClickNext stops onStop and onDestroy from doing
 * that teardown again.
 */
package com.dorritro.tc01max.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.getIsHighGain
import com.dorritro.lib.ac020.extension.setAutoShutter
import com.dorritro.lib.ac020.extension.setContrast
import com.dorritro.lib.ac020.extension.setEnhanceLevel
import com.dorritro.lib.ac020.extension.setIsProfessionMode
import com.dorritro.lib.ac020.util.IrAc020CorrectUtil
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.ui.dialog.MonitorSelectDialog
import com.dorritro.module.thermal.ir.bean.SelectPositionBean
import com.dorritro.module.thermal.ir.view.TemperatureBaseView
import com.dorritro.tc01max.R
import com.dorritro.tc01max.databinding.ActivityTc01MaxMonitorCapture1Binding
import com.dorritro.thermal.base.bean.EnvironBean
import com.dorritro.thermal.base.repository.EnvironRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 介绍:设置监测点
 */
class TC01MaxMonitorCapture1Activity : BaseActivity<ActivityTc01MaxMonitorCapture1Binding>(), View.OnClickListener {

    /**
     * Set once the user proceeds. After that, onStop and onDestroy skip stopping the preview and
     * clearing listeners, because onClick has already done both.
     */
    private var hasClickNext: Boolean = false

    /**
     * Defaults to true so temperature makeup starts on before the device reports its gain. It is
     * updated when the device is ready and on automatic gain switches, and it is passed to every
     * correction.
     */
    var isHighGain: Boolean = true

    /**
     * The chosen region: type 1 for a single point, 2 for a line's two ends, or a bean built from
     * a rectangle. It stays null until something is drawn, and while it is null, Start reopens the
     * mode dialog.
     */
    private var selectIndex: SelectPositionBean? = null


    override fun initContentLayoutId(): Int = R.layout.activity_tc01_max_monitor_capture1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadingDialog()
        //默认高增益档位,开启温度补偿
        IrAc020Helper.isTempMakeUpOpen = isHighGain
        // Each frame is redrawn on the surface, which then reports temperatures through the
        // onTempListener set further down.
        IrAc020Helper.onFrameListener = { bytes ->
            binding.irSurfaceView.refresh(bytes)
        }
        // On a device error, the loading dialog is hidden and the screen closes once the user
        // confirms.
        IrAc020Helper.onErrorListener = {
            dismissLoadingDialog()
            TipDialog.Builder(this)
                .setMessage(getString(R.string.tips_hik_callback_error))
                .setPositiveListener(R.string.app_got_it) {
                    finish()
                }
                .create().show()
        }
        //热像仪就绪后执行
        IrAc020Helper.onReadyListener = { compensateFinish: Boolean ->
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                }
                IrAc020Helper.irCmdEngine?.setIsProfessionMode(true)
                IrAc020Helper.irCmdEngine?.setContrast(50)
                IrAc020Helper.irCmdEngine?.setEnhanceLevel(50)
                //补偿完成后打开自动快门
                if (compensateFinish) {
                    IrAc020Helper.irCmdEngine?.setAutoShutter(true)
                }
                //读取不到档位时默认为高增益
                isHighGain = IrAc020Helper.irCmdEngine?.getIsHighGain() != false
                if (!isHighGain) IrAc020Helper.stopTempMakeUp()
                // Radiation, environment and distance from the stored config feed the correction
                // that setOnCorrectCallback applies.
                val config: EnvironBean = EnvironRepository.readConfig(false)
                IrAc020CorrectUtil.initConfig(
                    config.radiation,
                    config.environment,
                    config.distance
                )
            }
        }
        // Answers every auto-shutter query with true.
        IrAc020Helper.onAutoShutterCallback = { true }
        IrAc020Helper.onGainChangeByAutoListener = {
            // 档位自动切换通知
            isHighGain = it
            if (it) {
                IrAc020Helper.isTempMakeUpOpen = true
            } else {
                IrAc020Helper.stopTempMakeUp()
            }
        }
        IrAc020Helper.onTempMakeUpCallback = {
            isHighGain
        }
        IrAc020Helper.init()
        binding.irSurfaceView.onTempListener = {
            binding.temperatureView.refreshTemp(it, false)
        }
        binding.temperatureView.setMode(TemperatureBaseView.Mode.CLEAR)
        binding.temperatureView.setRotateAngle(0)
        binding.temperatureView.setTempSize(192, 256)
        binding.temperatureView.setOnCorrectCallback {
            IrAc020CorrectUtil.correct(it, isHighGain)
        }
        binding.temperatureView.setOnPointListener {
            // Only the first point counts; an empty list clears the selection.
            selectIndex = if (it.isEmpty()) null else SelectPositionBean(1, it.first())
        }
        binding.temperatureView.setOnLineListener {
            // A line needs two ends; with fewer than two, the selection is cleared.
            selectIndex = if (it.size < 2) null else SelectPositionBean(2, it[0], it[1])
        }
        binding.temperatureView.setOnRectListener {
            selectIndex = if (it.isEmpty()) null else SelectPositionBean(it.first())
        }
        binding.btnSelect.setOnClickListener(this)
        binding.btnStart.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        IrAc020Helper.startPreview()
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
        // The preview is stopped here only if the user left some other way, because the Start path
        // has already stopped it.
        if (!hasClickNext) {
            IrAc020Helper.stopPreview()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!hasClickNext) {
            IrAc020Helper.clearListener()
        }
    }

    /**
     * Only a TC001_MAX disconnection closes this screen; other device types are ignored.
     */
    override fun disConnected(device: DeviceAllType) {
        if (device == DeviceAllType.TC001_MAX) {
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.btnSelect -> showSelectDialog()
            binding.btnStart -> {
                // With no region drawn, Start reopens the mode dialog instead of moving on.
                if (selectIndex == null) {
                    showSelectDialog()
                } else {
                    hasClickNext = true
                    // Listeners and preview are released before the next activity starts, and then
                    // finish closes this one.
                    IrAc020Helper.clearListener()
                    IrAc020Helper.stopPreview()
                    startActivity(
                        Intent(this@TC01MaxMonitorCapture1Activity, TC01MaxMonitorCapture2Activity::class.java)
                            .putExtra("select", selectIndex)
                    )
                    finish()
                }

            }
        }
    }

    private fun showSelectDialog() {
        // Choices 1, 2 and 3 set the drawing mode to point, line or rectangle. Any other value
        // leaves the mode unchanged, but the buttons still swap so that Start is shown.
        MonitorSelectDialog.Builder(this).setPositiveListener {
            binding.btnStart.visibility = View.VISIBLE
            binding.btnSelect.visibility = View.GONE
            when (it) {
                1 -> binding.temperatureView.setMode(TemperatureBaseView.Mode.POINT)
                2 -> binding.temperatureView.setMode(TemperatureBaseView.Mode.LINE)
                3 -> binding.temperatureView.setMode(TemperatureBaseView.Mode.RECT)
            }
        }.create().show()
    }
}
