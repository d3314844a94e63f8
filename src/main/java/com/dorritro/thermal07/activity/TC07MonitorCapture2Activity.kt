/*
 * Reads the "select" bean, adds the video player once and sends the one shape to the camera
 * through the applyTemp helpers. Measurements reach onSocketMsgEvent on the main thread. Each one
 * that parses and has a result for the shape becomes a ThermalEntity. The first record sets
 * startTime and thermalId, and all later records share them, so one monitoring forms one group in
 * the database. Each record is written on the IO dispatcher and only then added to the chart with
 * the elapsed time.
 */
package com.dorritro.thermal07.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.bean.event.SocketMsgEvent
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.ThermalEntity
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.TimeTool
import com.dorritro.module.thermal.ir.event.MonitorSaveEvent
import com.dorritro.tc004.activity.video.PlayFragment
import com.dorritro.thermal07.R
import com.dorritro.thermal07.applyTempLineList
import com.dorritro.thermal07.applyTempPointList
import com.dorritro.thermal07.applyTempRectList
import com.dorritro.thermal07.bean.SelectInfoBean
import com.dorritro.thermal07.bean.TemplateTempBean
import com.dorritro.thermal07.databinding.ActivityTc07MonitorCapture2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The TC007's temperature monitoring (started by TC07MonitorCapture1Activity with "select"): the
 * camera is given the point, line or rectangle to measure, and each measurement it sends on its
 * measuring link is recorded (Room, ThermalEntity: one thermalId per monitoring) and drawn in the
 * chart. Closing the screen ends it (MonitorSaveEvent).
 */
class TC07MonitorCapture2Activity : BaseActivity<ActivityTc07MonitorCapture2Binding>() {

    /**
     * Replaced in onCreate by the bean from the intent.
     */
    private var selectBean = SelectInfoBean()
    /**
     * Stays 0 until the first record; it is set then, not when the screen opens.
     */
    private var startTime = 0L
    /**
     * Empty until the first record gives it a value.
     */
    private var thermalId = ""

    override fun initContentLayoutId(): Int = R.layout.activity_tc07_monitor_capture2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, an empty bean is used instead.
        selectBean = intent.getParcelableExtra("select") ?: SelectInfoBean()
        binding.titleView.setLeftClickListener { finish() }
        binding.titleView.setRightClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_rtsp, PlayFragment.newInstance("", 1, 1, null, false, true))
                .commit()
        }
        // a point has one value: plain temperature, no second line
        binding.monitorRealVol.visibility = if (selectBean.type != 1) View.VISIBLE else View.GONE
        binding.monitorRealImg.visibility = if (selectBean.type != 1) View.VISIBLE else View.GONE
        // Types 1, 2 and 3 send a point, a line given by its two ends, or a rectangle; any other
        // type sends nothing.
        lifecycleScope.launch {
            when (selectBean.type) {
                1 -> applyTempPointList(listOf(selectBean.startPoint))
                2 -> applyTempLineList(listOf(selectBean.startPoint, selectBean.endPoint))
                3 -> applyTempRectList(listOf(selectBean.getRect()))
            }
        }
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

    override fun finish() {
        // Posted after super.finish, so each close path here (both title buttons and a TC007
        // disconnect) ends with the event.
        super.finish()
        EventBus.getDefault().post(MonitorSaveEvent())
    }

    /** A measurement from the camera: the first result of the shape monitored is recorded. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketMsgEvent(event: SocketMsgEvent) {
        // An unparsable message, no result list for the type, or an empty list each drops the
        // event without a record.
        val result = TemplateTempBean.parse(event.text)?.resultsOf(selectBean.type)?.firstOrNull() ?: return
        saveOneRecord(result)
    }

    private fun saveOneRecord(result: TemplateTempBean.Result) {
        val now = System.currentTimeMillis()
        // Elapsed time counts from the first record. If the first came at 10 000 ms and this one
        // at 13 500 ms, showVideoLongTime is given 3 500 ms.
        if (startTime == 0L) {
            startTime = now
        }
        if (thermalId.isEmpty()) {
            // Taken from the clock only once, so every record of this monitoring carries the same
            // id.
            thermalId = TimeTool.showDateSecond()
        }
        val thermalEntity = ThermalEntity()
        thermalEntity.userId = SharedManager.getUserId()
        thermalEntity.thermalId = thermalId
        // thermal and thermalMax both take result.maxTemp.
        thermalEntity.thermal = NumberTools.to02f(result.maxTemp)
        thermalEntity.thermalMax = NumberTools.to02f(result.maxTemp)
        thermalEntity.thermalMin = NumberTools.to02f(result.minTemp)
        // Type 3 and any other value are recorded as fence.
        thermalEntity.type = when (selectBean.type) {
            1 -> "point"
            2 -> "line"
            else -> "fence"
        }
        thermalEntity.startTime = startTime
        thermalEntity.createTime = now
        // The chart and the time label change only after the insert completes, back on the main
        // thread.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                AppDatabase.getInstance().thermalDao().insert(thermalEntity)
            }
            binding.mpChartView.addPointToChart(bean = thermalEntity, selectType = selectBean.type)
            binding.tvTime.text = TimeTool.showVideoLongTime(now - startTime)
        }
    }
}
