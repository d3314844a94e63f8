/*
 * Builds the shape that TC07MonitorCapture2Activity will monitor. The overlay is sized to the
 * camera's 256 by 192 picture and holds at most one shape. It reports every change to its
 * listener, which keeps the first shape found as a SelectInfoBean. motionBtn opens a choice dialog
 * that sets the drawing mode and swaps motionBtn for motionStartBtn. Start sends the bean on and
 * closes this screen. The screen stays on while resumed and closes when the TC007 disconnects.
 */
package com.dorritro.thermal07.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.ui.dialog.MonitorSelectDialog
import com.dorritro.module.thermal.ir.view.TemperatureBaseView
import com.dorritro.tc004.activity.video.PlayFragment
import com.dorritro.thermal07.R
import com.dorritro.thermal07.bean.SelectInfoBean
import com.dorritro.thermal07.databinding.ActivityTc07MonitorCapture1Binding

/**
 * 设置监测点 of the TC007 (route /tc007/MonitorCapture1): over the camera's video the user chooses
 * a point, a line or a rectangle to monitor; Start goes on to the monitoring with it.
 */
class TC07MonitorCapture1Activity : BaseActivity<ActivityTc07MonitorCapture1Binding>(), View.OnClickListener {

    /**
     * Null until a shape is drawn, and null again whenever the overlay reports no shapes.
     */
    private var selectInfo: SelectInfoBean? = null

    override fun initContentLayoutId(): Int = R.layout.activity_tc07_monitor_capture1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setLeftClickListener { finish() }
        // After recreation the fragment manager restores the player, so it is added only on first
        // creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_rtsp, PlayFragment.newInstance("", 1, 1, null, false, true))
                .commit()
        }
        binding.geometryView.setTempSize(TC07ThermalActivity.IMAGE_WIDTH, TC07ThermalActivity.IMAGE_HEIGHT)
        // At most one shape, so the listener has a single shape to keep.
        binding.geometryView.maxCount = 1
        // Nothing can be drawn until a mode is chosen in the dialog.
        binding.geometryView.setMode(TemperatureBaseView.Mode.CLEAR)
        binding.geometryView.setOnShapeListener { points, lines, rects ->
            // only the first shape of the mode chosen is kept
            selectInfo = when {
                points.isNotEmpty() -> SelectInfoBean(points.first())
                // Lines arrive as a flat list of points, two per line, so fewer than two points
                // give no line.
                lines.size >= 2 -> SelectInfoBean(lines[0], lines[1])
                rects.isNotEmpty() -> SelectInfoBean(rects.first())
                else -> null
            }
        }
        binding.motionBtn.setOnClickListener(this)
        binding.motionStartBtn.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun disConnected(device: DeviceAllType) {
        if (device == DeviceAllType.TC007) {
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.motionBtn -> showSelectDialog()
            binding.motionStartBtn -> {
                // Start with nothing placed reopens the choice instead of moving on
                val select = selectInfo
                if (select == null) {
                    showSelectDialog()
                } else {
                    // The bean travels in the "select" extra, which TC07MonitorCapture2Activity
                    // reads in onCreate.
                    startActivity(Intent(this, TC07MonitorCapture2Activity::class.java).putExtra("select", select))
                    finish()
                }
            }
        }
    }

    private fun showSelectDialog() {
        MonitorSelectDialog.Builder(this).setPositiveListener {
            // After any confirmed choice, Start replaces the choose button.
            binding.motionStartBtn.visibility = View.VISIBLE
            binding.motionBtn.visibility = View.GONE
            binding.geometryView.setMode(TemperatureBaseView.Mode.CLEAR)
            // Choices 1, 2 and 3 set point, line and rectangle; any other value leaves the overlay
            // in CLEAR.
            when (it) {
                1 -> binding.geometryView.setMode(TemperatureBaseView.Mode.POINT)
                2 -> binding.geometryView.setMode(TemperatureBaseView.Mode.LINE)
                3 -> binding.geometryView.setMode(TemperatureBaseView.Mode.RECT)
            }
        }.create().show()
    }
}
