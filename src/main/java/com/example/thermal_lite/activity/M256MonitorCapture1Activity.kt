/*
 * Lets the user choose a point, line or area on a thermal image, then samples that region's
 * temperature about once a second, corrects it, stores each reading and plots it. The selection
 * dialog posts an action event, and select() stores the chosen region. A later start tap waits for
 * the fragment's frameReady flag, draws the selection and calls startChart. startChart launches
 * showTask, which writes readings into the shared bean and sets canUpdate. recordThermal's loop
 * then copies bean into database rows and chart points. Every access to bean locks on it; finish
 * posts a save event once recording has begun, and onDestroy cancels both loops.
 */
package com.example.thermal_lite.activity

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.gartelor.irutilslibrary.LibIRTempAC020
import com.gartelor.irutilslibrary.bean.GainStatus
import com.gartelor.irutilslibrary.bean.Line
import com.example.thermal_lite.R
import com.example.thermal_lite.camera.DeviceIrcmdControlManager
import com.example.thermal_lite.databinding.ActivityM256MonitorCapture1Binding
import com.example.thermal_lite.fragment.M256ThermalFragment
import com.google.gson.Gson
import com.infisense.usbir.view.ITsTempListener
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.bean.tools.ThermalBean
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.ThermalEntity
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.TimeTool
import com.dorritro.lib.ui.dialog.MonitorSelectDialog
import com.dorritro.lib.ui.listener.SingleClickListener
import com.dorritro.module.thermal.ir.bean.SelectPositionBean
import com.dorritro.module.thermal.ir.event.MonitorSaveEvent
import com.dorritro.module.thermal.ir.event.ThermalActionEvent
import com.dorritro.thermal.base.bean.EnvironBean
import com.dorritro.thermal.base.repository.EnvironRepository
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class M256MonitorCapture1Activity : BaseActivity<ActivityM256MonitorCapture1Binding>(), View.OnClickListener,
    ITsTempListener {

    /**
     * Set only through select(); while null, the start button reopens the selection dialog and
     * startChart returns at once.
     */
    var selectIndex: SelectPositionBean? = null
    /**
     * Handle of the IO recording loop, cancelled by the title's finish button and by onDestroy.
     */
    private var recordJob: Job? = null
    private var showTask: Job? = null
    /**
     * Set true when recordThermal's loop begins; finish() reads it to decide whether to post
     * MonitorSaveEvent.
     */
    private var isRecord = false
    /**
     * Stays false until showTask stores its first accepted reading, so the recorder polls every
     * 100 ms until then.
     */
    private var canUpdate = false
    /**
     * Reuses a fragment the manager already holds, such as after recreation, otherwise makes a new
     * one; onCreate adds it only when it is not yet added.
     */
    val m256ThermalFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.thermal_fragment) as? M256ThermalFragment
            ?: M256ThermalFragment()
    }
    /**
     * Shared between showTask, which writes it, and the recording loop on the IO dispatcher, which
     * reads it; both sides lock on it.
     */
    private val bean = ThermalBean()

    var selectBean = SelectPositionBean()

    /**
     * Pause after each stored record, so rows are spaced about this long plus the insert time.
     */
    private var timeMillis = 1000L

    override fun initContentLayoutId(): Int = R.layout.activity_m256_monitor_capture1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.motionBtn.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                MonitorSelectDialog.Builder(this@M256MonitorCapture1Activity)
                    .setPositiveListener { whichButton ->
                        updateUI()

                        // Each dialog choice posts a different ThermalActionEvent code; updateUI
                        // runs first so the start button is already shown.
                        when (whichButton) {

                            1 -> {
                                EventBus.getDefault().post(ThermalActionEvent(2001))
                            }

                            2 -> {
                                EventBus.getDefault().post(ThermalActionEvent(2002))
                            }

                            else -> {
                                EventBus.getDefault()
                                    .post(ThermalActionEvent(2003))
                            }
                        }

                    }.create().show()
            }
        })

        binding.motionStartBtn.setOnClickListener(this)

        // Without this guard a reused fragment would be added to the container a second time.
        if (!m256ThermalFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.thermal_fragment, m256ThermalFragment).commit()
        }
    }

/** 启动曲线模式 */
    fun startChart() {
        //必须是选择了的才能进入动态显示页面
        val selectBean = selectIndex ?: return

        // Keeps the display awake for as long as the monitoring screen stays open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        this.selectBean = selectBean

        // Cancels an earlier reading loop so only one coroutine ever writes bean.
        showTask?.apply {
            if (isActive) {
                cancel()
                showTask = null
            }
        }

        binding.titleView.setRightText(R.string.monitor_finish)
        // Stops recording, then finishes after 500 ms; because isRecord is already true, finish
        // posts the save event.
        binding.titleView.setRightClickListener {
            recordJob?.cancel()
            lifecycleScope.launch {
                delay(500)
                finish()
            }
        }

        //开始定时读取温度数据
        showTask = lifecycleScope.launch {
            // errorCount counts out-of-range readings only while the startup filter flag
            // isRemoveStatusLay is true.
            var errorCount = 0
            var isRemoveStatusLay = true

            //延时一秒后开始读取
            delay(1000)

            // Runs until showTask is cancelled, reading once per second after the initial
            // one-second wait.
            while (true) {
                m256ThermalFragment.binding.let {
                    // Type 1 reads a point, type 2 a line between the two positions, and any other
                    // type the rectangle.
                    val rectTemp = when (selectBean.type) {
                        1 -> it.temperatureView.getPointTemp(selectBean.startPosition)
                        2 -> it.temperatureView.getLineTemp(Line(selectBean.startPosition, selectBean.endPosition))
                        else -> it.temperatureView.getRectTemp(selectBean.rect)
                    }

                    rectTemp?.let {
                        if (isRemoveStatusLay) {
                            // While the filter is on, a reading above 200 or below -200 is
                            // skipped. The first in-range reading shows llTime and turns the
                            // filter off. If instead eleven readings are skipped, the filter also
                            // turns off, later readings are accepted whatever their range, and
                            // llTime stays hidden.
                            if (rectTemp.maxTemperature > 200f || rectTemp.minTemperature < -200f) {
                                errorCount++
                                XLog.w("第 $errorCount 次读取到异常数据，max = ${rectTemp.maxTemperature} min = ${rectTemp.minTemperature}")
                                if (errorCount > 10) {
                                    XLog.i("连续10次获取到异常数据，认为温度区域稳定")
                                    isRemoveStatusLay = false
                                }
                                return@let
                            } else {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    binding.llTime.visibility = View.VISIBLE
                                }
                                isRemoveStatusLay = false
                            }
                        }
                        // Readings below -270 are dropped without touching bean or canUpdate.
                        if (rectTemp.maxTemperature >= -270f) {
                            val maxTemp = tempCorrectByTs(rectTemp.maxTemperature)
                            val minTemp = tempCorrectByTs(rectTemp.minTemperature)
                            // BigDecimal with HALF_UP rounds to one decimal, so a corrected 36.46
                            // is stored as 36.5 and 36.44 as 36.4.
                            val bigA = BigDecimal.valueOf(maxTemp.toDouble())
                            val bigC = BigDecimal.valueOf(minTemp.toDouble())
                            synchronized(bean) {
                                // centerTemp and maxTemp both take the rounded maximum, so the
                                // plotted main value equals the region's maximum.
                                bean.centerTemp = bigA.setScale(1, RoundingMode.HALF_UP).toFloat()
                                bean.maxTemp = bigA.setScale(1, RoundingMode.HALF_UP).toFloat()
                                bean.minTemp = bigC.setScale(1, RoundingMode.HALF_UP).toFloat()
                                bean.createTime = System.currentTimeMillis()
                            }
                            // Written outside the lock and never cleared here, so once set the
                            // recorder keeps storing the latest bean values.
                            canUpdate = true
                        }
                    }
                }
                delay(1000L)
            }
        }

        //根据类型显示标签
        binding.monitorCurrentVol.setText(
            getString(
                if (selectBean.type == 1) R.string.chart_temperature
                else R.string.chart_temperature_high
            )
        )
        // Point mode shows a single temperature; line and area modes also show the second value
        // row and its image.
        binding.monitorRealVol.visibility = if (selectBean.type == 1) View.GONE else View.VISIBLE
        binding.monitorRealImg.visibility = if (selectBean.type != 1) View.VISIBLE else View.GONE
        //开始记录
        recordThermal()
    }

    /** 记录保存温度数据, 固定时间读取，间隔一秒 */
    private fun recordThermal() {
        // Runs on the IO dispatcher because each database insert blocks.
        recordJob = lifecycleScope.launch(Dispatchers.IO) {
            isRecord = true
            var count = 0L
            // Every row from this session shares thermalId and startTime, which group the readings
            // of one recording.
            val thermalId = TimeTool.showDateSecond()
            val startTime = System.currentTimeMillis()
            val type = when (selectBean.type) {
                1 -> "point"
                2 -> "line"
                else -> "fence"
            }
            while (isRecord) {
                if (canUpdate) {
                    val thermalEntity = synchronized(bean) { ThermalEntity().apply {
                        userId = SharedManager.getUserId()
                        this.thermalId = thermalId
                        thermal = NumberTools.to02f(bean.centerTemp)
                        thermalMax = NumberTools.to02f(bean.maxTemp)
                        thermalMin = NumberTools.to02f(bean.minTemp)
                        this.type = type
                        this.startTime = startTime
                        createTime = System.currentTimeMillis()
                    } }
                    // The row is inserted first; the chart update is then posted to the main
                    // thread, since views must be changed there.
                    AppDatabase.getInstance().thermalDao().insert(thermalEntity)
                    count++
                    launch(Dispatchers.Main) {
                        binding.mpChartView.addPointToChart(thermalEntity, 0, selectBean.type)
                    }
                    //等待下一次记录
                    delay(timeMillis)
                } else {
                    //数据未就绪, 快速重试
                    delay(100)
                }
                // Refreshes the elapsed-time label on every pass: every 100 ms while waiting for
                // data, about once a second afterwards.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.tvTime.text = TimeTool.showVideoLongTime(System.currentTimeMillis() - startTime)
                }
            }
            XLog.w("停止记录, 数据量:$count")
        }
    }

    override fun onClick(v: View) {
        // The first tap without a selection only opens the dialog; a tap after select() starts
        // measuring.
        if (v == binding.motionStartBtn) {
            //开始测量
            if (selectIndex == null) {
                MonitorSelectDialog.Builder(this@M256MonitorCapture1Activity)
                    .setPositiveListener { whichButton ->
                        updateUI()

                        when (whichButton) {

                            1 -> {
                                EventBus.getDefault().post(ThermalActionEvent(2001))
                            }

                            2 -> {
                                EventBus.getDefault().post(ThermalActionEvent(2002))
                            }

                            else -> {
                                EventBus.getDefault()
                                    .post(ThermalActionEvent(2003))
                            }
                        }

                    }.create().show()
                return
            }
            lifecycleScope.launch {
                // If the fragment has no frame yet, nothing happens and the user must tap again.
                if (!m256ThermalFragment!!.frameReady) {
                    return@launch
                }
                lifecycleScope.launch {
                    //必须是选择了的才能进入动态显示页面
                    val selectIndex = selectIndex ?: return@launch

                    // Stops the fragment's own task before the selection overlay is redrawn.
                    m256ThermalFragment!!.stopTask()

                    //绘制选点或选线
                    binding.thermalFragment.viewTreeObserver
                        .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            // Removes itself on the first layout pass, so the temperature view is
                            // reset and the selection is drawn once, after the visibility changes
                            // below have re-laid out the container.
                            override fun onGlobalLayout() {
                                binding.thermalFragment.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                m256ThermalFragment?.restTempView()
                                m256ThermalFragment?.addTempLine(selectIndex)
                            }
                        })
                    //隐藏操作栏
                    binding.motionActionLay.visibility = View.GONE
                    //显示图表栏
                    binding.chartLay.visibility = View.VISIBLE
                    //显示加载条
                    showLoadingDialog()
                    // Shows the loading dialog for 500 ms before the sampling and recording loops
                    // begin.
                    delay(500)
                    dismissLoadingDialog()
                    startChart()
                }
            }
        }
    }

    /** 选择测温元素 */
    fun select(selectIndex: SelectPositionBean?) {
        // Only stores the selection and logs it as JSON; measuring starts from onClick.
        this.selectIndex = selectIndex

        XLog.i("绘制的点线面：" + Gson().toJson(selectIndex))
    }

    /**
     * After a region is chosen, swaps the selection button for the start button.
     */
    fun updateUI() {
        binding.motionStartBtn.visibility = View.VISIBLE
        binding.motionBtn.visibility = View.GONE
    }

    override fun disConnected(device: DeviceAllType) {
        // Only a disconnect of the M256 type closes this screen; other devices are ignored.
        if (device == DeviceAllType.M256) {//设备断开
            finish()
        }
    }

    /**
     * Read from EnvironRepository on the first correction and then cached for the life of the
     * activity.
     */
    var config : EnvironBean? = null

    /**
     * Time of the last gain query, used to limit queries to one per 5000 ms.
     */
    var basicGainGetTime = 0L

    /**
     * Holds the last gain value read from the engine; 0 selects low gain, and any other value
     * selects high gain.
     */
    val basicGainGetValue = IntArray(1)

    override fun tempCorrectByTs(temp: Float?): Float {
        var temp = temp
        try {
            if (config == null) {
                config = EnvironRepository.readConfig(false)
            }
            val initValue = EnvironBean()
            // Correction is applied only when radiation, environment or distance differs from a
            // fresh EnvironBean's defaults; otherwise the raw temperature is returned.
            if ((initValue.radiation != config!!.radiation)
                || initValue.environment != config!!.environment
                || initValue.distance != config!!.distance
            ) {
                // The timestamp is updated even if the query failed or the engine was null. A call
                // at 0 s queries, calls at 1 s to 5 s reuse the value, and a call at 5.001 s
                // queries again.
                if (System.currentTimeMillis() - basicGainGetTime > 5000) {
                    try {
                        if (DeviceIrcmdControlManager.getInstance().ircmdEngine != null) {
                            DeviceIrcmdControlManager.getInstance().ircmdEngine.basicGainGet(
                                basicGainGetValue
                            )
                        }
                    } catch (e: Exception) {
                        XLog.e("增益获取失败")
                    }
                    basicGainGetTime = System.currentTimeMillis()
                }
                val currentGainStatus: Int
                // Positions are fixed by the temperatureCorrection call: temperature, radiation,
                // environment passed twice, distance, then the constant 0.8.
                val correctionParamGain: FloatArray = floatArrayOf(
                    temp!!,
                    config!!.radiation,
                    config!!.environment,
                    config!!.environment,
                    config!!.distance,
                    0.8f
                )
                currentGainStatus = basicGainGetValue[0]
                // Both tau tables must be loaded in the application; otherwise the uncorrected
                // value is returned.
                if ((BaseApplication.getInstance().tau_data_H != null
                            && BaseApplication.getInstance().tau_data_L != null)
                ) {
                    return LibIRTempAC020.temperatureCorrection(
                        correctionParamGain[0],
                        BaseApplication.getInstance().tau_data_H,
                        BaseApplication.getInstance().tau_data_L,
                        correctionParamGain[1],
                        correctionParamGain[2],
                        correctionParamGain[3],
                        correctionParamGain[4],
                        correctionParamGain[5],
                        (if (currentGainStatus == 0) GainStatus.LOW_GAIN else GainStatus.HIGH_GAIN)
                    )
                } else {
                    return temp!!
                }
            } else {
                return temp!!
            }
        } catch (e: Exception) {
            // Any exception or error, including a null temperature hitting !!, returns the input
            // unchanged, or 0 when it is null.
            return temp ?: 0f
        } catch (e: Throwable) {
            return temp ?: 0f
        }
    }

    override fun finish() {
        super.finish()
        // Posts the save event only after recording has begun.
        if (isRecord) {
            EventBus.getDefault().post(MonitorSaveEvent())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels both loops so they stop reading the fragment and updating views after
        // destruction.
        showTask?.cancel()
        recordJob?.cancel()
    }
}
