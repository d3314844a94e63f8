/*
 * Shows a live thermal stream from the camera bound through HikHelper and lets the user mark one
 * point, line or rectangle on the temperature overlay, then passes that choice to
 * TC02CDuoMonitorCapture2Activity. HikHelper pushes temperatures and frames into the two views,
 * and once it reports ready, a coroutine applies contrast, enhancement and environment settings.
 * Each overlay listener replaces selectIndex with the latest shape or null. Pressing start with a
 * selection sets hasClickNext, clears the listeners and stops the stream, so onStop and onDestroy
 * skip those calls.
 */
package com.dorritro.hik.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.dorritro.hik.R
import com.dorritro.hik.databinding.ActivityTc02cDuoMonitorCapture1Binding
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.ui.dialog.MonitorSelectDialog
import com.dorritro.libhik.util.HikHelper
import com.dorritro.module.thermal.ir.bean.SelectPositionBean
import com.dorritro.module.thermal.ir.view.TemperatureBaseView
import com.dorritro.thermal.base.repository.EnvironRepository
import kotlinx.coroutines.launch

/**
 * 监控拍照图片 选点/线/Rect页
 */
class TC02CDuoMonitorCapture1Activity : BaseActivity<ActivityTc02cDuoMonitorCapture1Binding>(), View.OnClickListener {

    /**
     * Latest shape marked on the overlay; null means nothing usable is marked, and the start
     * button then reopens the selection dialog.
     */
    private var selectIndex: SelectPositionBean? = null
    /**
     * Set only right before moving to the next screen, telling onStop and onDestroy that the
     * stream and listeners were already released in onClick.
     */
    private var hasClickNext = false

    override fun initContentLayoutId(): Int = R.layout.activity_tc02c_duo_monitor_capture1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HikHelper.bind(this, false)
        HikHelper.setTempListener {
            binding.temperatureView.refreshTemp(it)
        }
        HikHelper.setFrameListener { yuvArray, tempArray ->
            binding.hikSurfaceView.refresh(yuvArray, tempArray)
        }
        HikHelper.setOnErrorListener {
            TipDialog.Builder(this)
                .setMessage(getString(R.string.tips_hik_callback_error))
                .setPositiveListener(R.string.app_got_it) {
                    finish()
                }.create().show()
        }
        HikHelper.setOnReadyListener {
            lifecycleScope.launch {
                HikHelper.initConfig()
                HikHelper.setContrast(50)
                HikHelper.setEnhanceLevel(50)
                val irConfig = EnvironRepository.readConfig(false)
                // Radiation and distance are multiplied by 100 and truncated to ints, so a
                // radiation of 0.5 becomes 50 and a distance of 2.0 becomes 200.
                HikHelper.setIrConfig((irConfig.radiation * 100).toInt(), (irConfig.distance * 100).toInt(), irConfig.environment)
                HikHelper.setAutoShutter(true)
            }
        }

        // Starts in CLEAR mode, so no shape can be drawn until the dialog picks one.
        binding.temperatureView.setMode(TemperatureBaseView.Mode.CLEAR)
        binding.temperatureView.setOnPointListener {
            selectIndex = if (it.isEmpty()) null else SelectPositionBean(1, it[0])
        }
        binding.temperatureView.setOnLineListener {
            // A line needs two points; fewer clears the selection rather than keeping an older
            // shape.
            selectIndex = if (it.size < 2) null else SelectPositionBean(2,it[0], it[1])
        }
        binding.temperatureView.setOnRectListener {
            selectIndex = if (it.isEmpty()) null else SelectPositionBean(it[0])
        }

        binding.btnSelect.setOnClickListener(this)
        binding.btnStart.setOnClickListener(this)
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
        // Skipped after start was pressed, since onClick already stopped the stream.
        if (!hasClickNext) {
            HikHelper.stopStream()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!hasClickNext) {
            HikHelper.clearListener()
        }
    }

    override fun disConnected(device: DeviceAllType) {
        if (device == DeviceAllType.TC002C_DUO) {
            finish()
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.btnSelect) {
            showSelectDialog()
        } else if (v == binding.btnStart) {
            // With no selection yet, start behaves like the select button.
            if (null == selectIndex) {
                showSelectDialog()
            }else {
                hasClickNext = true
                HikHelper.clearListener()
                HikHelper.stopStream()
                startActivity(Intent(this, TC02CDuoMonitorCapture2Activity::class.java).also {
                    it.putExtra("select", selectIndex)
                })
                finish()
            }
        }
    }

    private fun showSelectDialog() {
        MonitorSelectDialog.Builder(this).setPositiveListener {
            binding.btnStart.visibility = View.VISIBLE
            binding.btnSelect.visibility = View.GONE
            // The dialog's value 1, 2 or 3 picks point, line or rectangle mode; any other value
            // leaves the mode unchanged, though the buttons are still swapped above.
            when(it) {
                1 -> binding.temperatureView.setMode(TemperatureBaseView.Mode.POINT)
                2 -> binding.temperatureView.setMode(TemperatureBaseView.Mode.LINE)
                3 -> binding.temperatureView.setMode(TemperatureBaseView.Mode.RECT)
            }
        }.create().show()
    }

}
