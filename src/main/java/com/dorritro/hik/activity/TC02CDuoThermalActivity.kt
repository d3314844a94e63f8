/*
 * Drives a live thermal-camera screen for the TC002C_DUO device. It wires HikHelper's temperature,
 * frame, error and ready callbacks into the surface and overlay views, and routes each menu, popup
 * and dialog choice into saveSetBean, the views and HikHelper calls. Capture runs through a small
 * state machine on cameraState (INIT, DELAY, TAKING): the countdown ends in centerCamera, which
 * takes single, burst or AI photos through camera() or starts a recording in startVideo, and
 * stopContinuaOrVideo returns to INIT. limitTempMin, limitTempMax, customPseudoBean and the
 * pseudo-colour bar share the colour-range state, which refreshCustomPseudo resets. An inner
 * orientation listener turns the picture when the phone is held upright or upside down.
 */
package com.dorritro.hik.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.toColorInt
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.elvishew.xlog.XLog
import com.example.suplib.wrapper.SupHelp
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.dorritro.dc.lib.DCApp
import com.dorritro.flavor.FlavorUtil
import com.dorritro.hik.R
import com.dorritro.hik.databinding.ActivityTc02cDuoThermalBinding
import com.dorritro.lib.core.bean.event.JumpAiEvent
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.CarDetectDialog
import com.dorritro.lib.core.dialog.LongTextDialog
import com.dorritro.lib.core.dialog.NotTipsSelectDialog
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.dialog.TipEmissivityDialog
import com.dorritro.lib.core.dialog.TipShutterDialog
import com.dorritro.lib.core.listener.BitmapViewListener
import com.dorritro.lib.core.tools.CheckDoubleClick
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.PermissionTool
import com.dorritro.lib.core.tools.ScreenTool
import com.dorritro.lib.core.tools.SpanBuilder
import com.dorritro.lib.core.tools.TimeTool
import com.dorritro.lib.core.tools.ToastTools
import com.dorritro.lib.core.tools.UnitTempTools
import com.dorritro.lib.core.utils.AiHelper
import com.dorritro.lib.core.utils.BitmapUtils
import com.dorritro.lib.core.utils.ImageUtils
import com.dorritro.lib.ui.dialog.TipPreviewDialog
import com.dorritro.lib.ui.widget.seekbar.OnRangeChangedListener
import com.dorritro.lib.ui.widget.seekbar.RangeSeekBar
import com.dorritro.libcom.AlarmHelp
import com.dorritro.libcom.dialog.ColorPickDialog
import com.dorritro.libcom.dialog.TempAlarmSetDialog
import com.dorritro.libhik.util.HikHelper
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.menu.constant.CameraType
import com.dorritro.menu.constant.FenceType
import com.dorritro.menu.constant.SettingType
import com.dorritro.menu.constant.TwoLightType
import com.dorritro.module.thermal.ir.activity.AiPhotoActivity
import com.dorritro.module.thermal.ir.activity.BaseIRActivity
import com.dorritro.module.thermal.ir.activity.BaseIRActivity.CameraState
import com.dorritro.module.thermal.ir.event.GalleryAddEvent
import com.dorritro.module.thermal.ir.frame.FrameStruct
import com.dorritro.module.thermal.ir.popup.CameraItemPopup
import com.dorritro.module.thermal.ir.popup.SeekBarPopup
import com.dorritro.module.thermal.ir.utils.IRConfigData
import com.dorritro.module.thermal.ir.video.VideoRecordFFmpeg
import com.dorritro.module.thermal.ir.view.TemperatureBaseView
import com.dorritro.pseudo.activity.PseudoSetActivity
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.dorritro.thermal.base.popup.EmissivityTipPopup
import com.dorritro.thermal.base.repository.EnvironRepository
import java.io.File
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * saveSetBean, cameraState, currentMin and currentMax are not declared here and are inherited from
 * the BaseIRActivity hierarchy; the lint suppression covers the text built in code for the Max/Min
 * label and the recording timer.
 */
@SuppressLint("SetTextI18n")
class TC02CDuoThermalActivity : BaseIRActivity<ActivityTc02cDuoThermalBinding>() {
    companion object {
        private const val LOG_TAG = "IRThermalHikActivity"
    }

    /**
     * Recorder for the running video. Each startVideo call creates a new one, stopContinuaOrVideo
     * stops it, and the camera-options popup updates its audio state while it exists.
     */
    var videoRecord: VideoRecordFFmpeg? = null

    /**
     * The one popup currently tracked; each show method stores its popup here so that menu
     * actions, tab changes and rotation can dismiss it before something else opens.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Burst-shot coroutine started in centerCamera; cancelling it in stopContinuaOrVideo ends the
     * burst before all shots are taken.
     */
    private var continuousJob: Job? = null
    /**
     * Once-per-second recording timer; cancelled and cleared when recording stops.
     */
    private var videoTimeJob: Job? = null

    /**
     * Custom palette state, read from shared storage when the activity is built and replaced only
     * at the end of refreshCustomPseudo; while its isUseCustomPseudo is true, the range lock is
     * hidden and picking a fixed palette needs a confirmation.
     */
    var customPseudoBean = CustomPseudoBean.loadFromShared()

    /** 热成像数据流的最小温值 */
    override var limitTempMin: Float = Float.MIN_VALUE
        set(value) {
            // Each assignment reaches the surface view at once, so a range picked on the seek bar
            // applies to the next drawn frame. Float.MIN_VALUE here and Float.MAX_VALUE below are
            // the markers for no lower and no upper limit, and the temperature listener checks for
            // them before converting.
            field = value
            binding.hikSurfaceView.setLimitTempMin(value)
        }
    /** 热成像数据流的最大温值 */
    override var limitTempMax: Float = Float.MAX_VALUE
        set(value) {
            field = value
            binding.hikSurfaceView.setLimitTempMax(value)
        }

    /** 趋势图是否是删除状态下选中的 */
    private var hasClickTrendDel = true

    /**
     * Only RESULT_OK applies and saves the returned palette. A cancelled edit keeps the current one.
     */
    private val pseudoSetResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Applying the palette runs in lifecycleScope, so it is dropped if the activity is
            // destroyed first.
            lifecycleScope.launch {
                applyPseudoResult(result)
            }
        }
    }

    override fun initContentLayoutId(): Int {
        return R.layout.activity_tc02c_duo_thermal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.i("$LOG_TAG onCreate()")

        // The listener adds itself as a lifecycle observer, so it reads the sensor only between
        // onResume and onPause.
        MyOrientationEventListener(this).register()

        //热成像关联UI界面
        HikHelper.bind(this)
        //热成像回调各项数据
        //温度
        HikHelper.setTempListener { tempArray ->
            binding.temperatureView.refreshTemp(tempArray)
        }
        //画面
        HikHelper.setFrameListener{ yuvData, temparr ->
            binding.hikSurfaceView.refresh(yuvData, temparr)
        }
        //异常
        HikHelper.setOnErrorListener {
            // On an error the loading dialog is closed, and the tip's only button finishes the
            // activity.
            dismissLoadingDialog()
            TipDialog.Builder(this)
                .setMessage(R.string.tips_hik_callback_error)
                .setPositiveListener(R.string.app_got_it) {
                    finish()
                }
                .create()
                .show()
        }
        //启动完成
        HikHelper.setOnReadyListener {
            lifecycleScope.launch {
                // Saved settings are applied only after the ready callback fires, inside
                // lifecycleScope.
                applySettings()
            }
        }

        // The starting icon follows the pick-image flag, while the click below chooses by the
        // current camera type; the camera-switch listener in initMenu keeps the icon in step with
        // that type.
        val isPickImage = intent.getBooleanExtra("IS_PICK_IMAGE", false)
        binding.titleView.setRightDrawable(if (isPickImage) R.drawable.svg_ir_title_ai else R.drawable.svg_ir_title_config)
        binding.titleView.setRight2Drawable(if (saveSetBean.isOpenAmplify) R.drawable.svg_tisr_on else R.drawable.svg_tisr_off)
        binding.titleView.setRightClickListener {
            if (binding.menuSecondView.getCameraType() == CameraType.AI) {
                showAiTipsDialog(false)
            } else {
                EmissivityTipPopup(this, false).show(binding.titleView)
            }
        }
        binding.titleView.setRight2ClickListener {
            switchAmplify()
        }

        binding.timeDownView.setOnFinishListener {
            // SetCameraModeAction runs in its own coroutine and is not awaited, so the steps below
            // run straight away.
            lifecycleScope.launch(block = SetCameraModeAction(this))
            // 倒计时结束，拍照模式下先更新相机模式，再执行拍摄
            if (binding.menuSecondView.getCameraType() == CameraType.PHOTO) {
                binding.menuSecondView.updateCameraModel()
            }
            centerCamera()
        }

        if (saveSetBean.isOpenAmplify) {
            // OpenCL is loaded on the IO dispatcher at start only when amplification was saved as
            // on.
            lifecycleScope.launch(Dispatchers.IO) {
                SupHelp.getInstance().loadOpencl()
            }
        }

        // The surface view gets the saved amplification, rotation, alarm and palette before the
        // first frame arrives.
        binding.hikSurfaceView.setOpenAmplify(saveSetBean.isOpenAmplify)
        binding.hikSurfaceView.setRotateAngle(saveSetBean.rotateAngle)
        binding.hikSurfaceView.setAlarmBean(saveSetBean.alarmBean)
        binding.hikSurfaceView.setPseudoCode(saveSetBean.pseudoColorMode)

        // When the preview reports a close while still marked as previewing, any popup is
        // dismissed and switchPinPState takes its close path, clearing the saved flag and the menu
        // selection.
        binding.cameraPreView.setCameraPreViewCloseListener {
            if (binding.cameraPreView.isPreviewing) { //双光镜已关闭
                popupWindow?.dismiss()
                switchPinPState(false)
            }
        }
        // Saved picture-in-picture is restored only when camera permission is already granted; the
        // reopening is queued on the preview view with a 500 ms delay.
        if (saveSetBean.isOpenPInP && XXPermissions.isGrantedPermissions(this, Permission.CAMERA)) {
            binding.cameraPreView.postDelayed({
                switchPinPState(false)
            }, 500)
        }

        // These read saveSetBean and the intent; refreshCustomPseudo must run after initPseudoBar,
        // since it overrides the seek-bar state set there when a custom palette is active.
        initPseudoBar()
        initTempView()
        initCarDetect()
        initMenu()

        refreshCustomPseudo(customPseudoBean)
        rotateUI(saveSetBean.isRotatePortrait)

        // AlarmHelp is seeded with the saved alarm, so the first temperature callback can already
        // raise an alarm.
        AlarmHelp.getInstance(this).updateData(saveSetBean.alarmBean)

        lifecycleScope.launch {
            // The emissivity tip waits one second after creation and then leads into the AI tips
            // (see showEmissivityTipsDialog).
            delay(1_000)
            showEmissivityTipsDialog()
        }

        binding.tvExportLog.setOnClickListener {
            lifecycleScope.launch {
                // The log export is launched in lifecycleScope.
                HikHelper.exportLog(this@TC02CDuoThermalActivity)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        XLog.i("$LOG_TAG onRestart()")
    }

    override fun onResume() {
        super.onResume()
        XLog.i("$LOG_TAG onResume()")
        // Each resume logs a page-view event, reloads the gallery thumbnail for this device and
        // resumes alarm playback; the screen stays on only while in the foreground, and onPause
        // clears the flag.
        DCApp.collectEvent(this, "Enter_OutputPage_PageView")
        binding.menuSecondView.refreshImg(DeviceAllType.TC002C_DUO)
        AlarmHelp.getInstance(this).onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        XLog.i("$LOG_TAG onPause()")
        AlarmHelp.getInstance(this).pause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        XLog.i("$LOG_TAG onStop()")
        // Passing false makes stopContinuaOrVideo post the gallery event through a new main-thread
        // scope rather than lifecycleScope.
        stopContinuaOrVideo(false) //停止连拍/录像（如果有的话）
    }

    override fun onDestroy() {
        super.onDestroy()
        XLog.i("$LOG_TAG onDestroy()")
        binding.tempLayout.stopAnimation()
        // AlarmHelp is told whether settings are kept, through saveSetBean.isSaveSetting.
        AlarmHelp.getInstance(this).onDestroy(saveSetBean.isSaveSetting)
    }

    override fun disConnected(device: DeviceAllType) {
        // Disconnects of any other device type are ignored.
        if (device == DeviceAllType.TC002C_DUO) { //热成像被拔
            XLog.i("$LOG_TAG 目标设备断开，退出热成像界面")
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun galleryAdd(event: GalleryAddEvent) {
        // Posted after each saved capture; the menu thumbnail is reloaded on the main thread.
        binding.menuSecondView.refreshImg(DeviceAllType.TC002C_DUO)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpAiEvent(event: JumpAiEvent) {
        // Going to the AI flow closes this screen.
        finish()
    }

    private fun initPseudoBar() {
        binding.clPseudoBar.isVisible = saveSetBean.isOpenPseudoBar
        if (ScreenTool.isIPad(this)) {
            binding.clPseudoBar.setPadding(0, SizeUtils.dp2px(40f), 0, SizeUtils.dp2px(40f))
        }
        binding.ivPseudoBarLock.setOnClickListener {
            // The lock is INVISIBLE while a custom palette is active (see refreshCustomPseudo),
            // and this check leaves its state alone then. Selected means the range can be dragged:
            // the seek bar is enabled and both indicators get an orange background.
            if (it.isVisible) {
                it.isSelected = !it.isSelected
                binding.pseudoSeekBar.isEnabled = it.isSelected
                binding.pseudoSeekBar.leftSeekBar.setIndicatorBackgroundColor(if (it.isSelected) "#E17606".toColorInt() else Color.TRANSPARENT)
                binding.pseudoSeekBar.rightSeekBar.setIndicatorBackgroundColor(if (!it.isSelected) Color.TRANSPARENT else "#E17606".toColorInt())
                if (!it.isSelected) { //手动关锁定温度条，把极值改 Float 的
                    // Unlocking returns both limits to their no-limit markers and redraws the bar
                    // over the current frame min and max.
                    limitTempMin = Float.MIN_VALUE
                    limitTempMax = Float.MAX_VALUE
                    binding.pseudoSeekBar.setRangeAndPro(limitTempMin, limitTempMax, currentMin, currentMax)
                }
            }
        }

        binding.ivPseudoBarInput.setOnClickListener {
            // The editor is started for a result so that pseudoSetResult receives the edited
            // palette.
            val intent = Intent(this@TC02CDuoThermalActivity, PseudoSetActivity::class.java)
            intent.putExtra("IS_TC007", false)
            pseudoSetResult.launch(intent)
        }

        // The bar starts locked, with indicators shown to one decimal place; only the lock button
        // enables dragging.
        binding.pseudoSeekBar.isEnabled = false
        binding.pseudoSeekBar.setIndicatorTextDecimalFormat("0.0")

        binding.pseudoSeekBar.setPseudocode(saveSetBean.pseudoColorMode)
        binding.pseudoSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(seekBar: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean, mode: Int) {
                // mode tells which thumbs hold a limit: 1 only the left, 2 only the right, 3 both,
                // and any other value clears both. Values arrive in the display unit and are
                // converted to Celsius, so with mode 1 and a left value of 50, limitTempMin
                // becomes current2c(50) while limitTempMax returns to Float.MAX_VALUE.
                limitTempMin = if (mode == 1 || mode == 3) UnitTempTools.current2c(leftValue) else Float.MIN_VALUE
                limitTempMax = if (mode == 2 || mode == 3) UnitTempTools.current2c(rightValue) else Float.MAX_VALUE
            }

            override fun onStartTrackingTouch(seekBar: RangeSeekBar, isLeft: Boolean) { }

            override fun onStopTrackingTouch(seekBar: RangeSeekBar, isLeft: Boolean) { }
        })
    }

    private fun initTempView() {
        // The overlay starts in full-frame mode, showing frame max, min and centre.
        binding.temperatureView.setMode(TemperatureBaseView.Mode.FULL)
        binding.temperatureView.setTextColor(saveSetBean.tempTextColor)
        binding.temperatureView.setTempTextSize(saveSetBean.tempTextSize)
        binding.temperatureView.setRotateAngle(saveSetBean.rotateAngle)
        // The data grid is 256×192 in landscape and 192×256 when the saved rotation is portrait;
        // rotate() repeats this after each turn.
        binding.temperatureView.setTempSize(
            if (saveSetBean.isRotatePortrait) 192 else 256,
            if (saveSetBean.isRotatePortrait) 256 else 192
        )

        binding.temperatureView.setOnTempChangeListener { minTemp, maxTemp ->
            AlarmHelp.getInstance(this).alarmData(maxTemp, minTemp, binding.tempLayout)
            // Temperatures arrive in Celsius; currentMin and currentMax keep them in the display
            // unit for the seek bar.
            currentMin = UnitTempTools.c2current(minTemp)
            currentMax = UnitTempTools.c2current(maxTemp)
            // With a custom palette the bar is fixed, so only the Max/Min text changes. Otherwise
            // the bar is redrawn with the frame range and any locked limits, converted to the
            // display unit unless they still hold their no-limit markers.
            if (customPseudoBean.isUseCustomPseudo) {
                binding.tvTempContent.text = "Max:${UnitTempTools.getShowStr(maxTemp)}\nMin:${UnitTempTools.getShowStr(minTemp)}"
            } else {
                val minTempCurrent = if (limitTempMin != Float.MIN_VALUE) UnitTempTools.c2current(limitTempMin) else Float.MIN_VALUE
                val maxTempCurrent = if (limitTempMax != Float.MAX_VALUE) UnitTempTools.c2current(limitTempMax) else Float.MAX_VALUE
                binding.pseudoSeekBar.setRangeAndPro(minTempCurrent, maxTempCurrent, currentMin, currentMax)
            }
            // While a capture or recording runs, the pseudo bar is re-laid out and its bitmap
            // refreshed on each update, since camera() and the video recorder put that bar into
            // their output.
            if (cameraState == CameraState.TAKING) {
                binding.clPseudoBar.requestLayout()
                binding.clPseudoBar.updateBitmap()
            }
        }
        binding.temperatureView.setOnTrendChangeListener {
            // Each trend sample redraws the chart.
            binding.trendView.refreshChart(it)
        }
        binding.temperatureView.setOnTrendOperateListener { isShow ->
            if (isShow) {
                // The chart is expanded only on the first show after hasClickTrendDel is re-armed
                // by a delete or a rotation; later shows leave it as the user set it.
                if (hasClickTrendDel) {
                    hasClickTrendDel = false
                    binding.trendView.expand()
                }
            } else {
                // Hiding the trend empties the chart rather than hiding the view.
                binding.trendView.setToEmpty()
            }
        }

    }

    private fun initCarDetect() {
        // The car-detect strip appears only when the screen was opened with IS_CAR_DETECT_ENTER;
        // its text comes from stored info, and the dialog below rewrites it after each edit.
        binding.llCarDetect.isVisible = intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false)
        binding.tvCarDetect.text = SharedManager.getCarDetectInfo().buildString()

        binding.ivCarDetect.setOnClickListener {
            LongTextDialog(this, SharedManager.getCarDetectInfo().item, SharedManager.getCarDetectInfo().description).show()
        }

        binding.tvCarDetect.setOnClickListener {
            CarDetectDialog(this) { carDetectInfo ->
                binding.tvCarDetect.text = carDetectInfo.buildString()
            }.show()
        }
    }

    private fun initMenu() {
        binding.menuFirstView.setOnTabClickListener {
            // Switching tabs closes any popup; the overlay accepts touch edits only on tab 1, and
            // the second menu follows the first menu's position.
            popupWindow?.dismiss()
            binding.temperatureView.setEnabled(it.getSelectPosition() == 1)
            binding.menuSecondView.selectPosition(it.getSelectPosition())
        }

        binding.menuSecondView.setOnAiClickCallback {
            DCApp.collectEvent(this, "Click_OutputPage_AIDetectionButton", "from", "Tab")
        }
        binding.menuSecondView.setOnCameraSwitchListener {
            if (it == CameraType.AI) {
                popupWindow?.dismiss()
            }
            // Any camera-type change stops a running burst, recording or countdown first, so no
            // capture keeps running under the new type.
            stopContinuaOrVideo() //切换相机类型时，停止连拍/录像
            binding.titleView.setRightDrawable(if (it == CameraType.AI) R.drawable.svg_ir_title_ai else R.drawable.svg_ir_title_config)
        }
        binding.menuSecondView.setOnCameraClickListener {
            when (it) {
                0 -> { // 点击快门先申请文件读写权限
                    when (cameraState) {
                        // From INIT the shutter only requests file permission and hands
                        // DelayedCaptureAction over as the follow-up step.
                        CameraState.INIT -> PermissionTool.requestFile(this, DelayedCaptureAction(this))
                        CameraState.DELAY -> { //停止延时
                            cameraState = CameraState.INIT
                            binding.timeDownView.cancel()
                            binding.menuSecondView.setToCamera()
                        }
                        CameraState.TAKING -> { //录像内停止录像/连拍内停止连拍。但不可 AI 拍照下点了快门停止 AI 拍照
                            if (binding.menuSecondView.getCameraType() != CameraType.AI) {
                                stopContinuaOrVideo()
                            }
                        }
                        else -> { }
                    }
                }
                // Code 1 updates the camera model, and code 2 toggles the camera-options popup.
                1 -> lifecycleScope.launch { binding.menuSecondView.updateCameraModel() }
                2 -> showCameraItemPopup()
                3 -> {
                    // Code 3 leaves for the AI screen, passing on the car-detect flag, and closes
                    // this one.
                    val isCarDetectEnter = intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false)
                    DCApp.collectEvent(this, "Click_OutputPage_AIDetectionButton", "from", "Button")
                    AiHelper.jumpAI(this, isCarDetectEnter = isCarDetectEnter)
                    finish()
                }
            }
        }
        binding.menuSecondView.setOnFenceListener { fenceType, isChecked ->
            when (fenceType) {
                FenceType.POINT -> binding.temperatureView.setMode(TemperatureBaseView.Mode.POINT)
                FenceType.LINE -> binding.temperatureView.setMode(TemperatureBaseView.Mode.LINE)
                FenceType.RECT -> binding.temperatureView.setMode(TemperatureBaseView.Mode.RECT)
                FenceType.FULL -> binding.temperatureView.setShowFull(isChecked)
                // Trend mode may show a tip that can be muted, then makes the chart visible but
                // closed; the first trend shown then expands it through the operate listener.
                FenceType.TREND -> {
                    binding.temperatureView.setMode(TemperatureBaseView.Mode.TREND)
                    if (SharedManager.isNeedShowTrendTips()) {
                        NotTipsSelectDialog(this)
                            .setTipsResId(R.string.thermal_trend_tips)
                            .setOnConfirmListener { SharedManager.setNeedShowTrendTips(!it) }
                            .show()
                    }
                    if (!binding.trendView.isVisible) {
                        binding.trendView.isVisible = true
                        binding.trendView.close()
                    }
                }
                FenceType.DEL -> {
                    // Delete clears all measurements, hides the chart and re-arms the one-time
                    // expand.
                    hasClickTrendDel = true
                    binding.temperatureView.setMode(TemperatureBaseView.Mode.CLEAR)
                    binding.trendView.isGone = true
                }
                else -> { }
            }
        }

        binding.menuSecondView.setOnTwoLightListener { type, isSelect ->
            popupWindow?.dismiss()
            when (type) {
                TwoLightType.P_IN_P -> { //画中画
                    // switchPinPState returns false only when a fast double tap is ignored; the
                    // menu selection is then set back to match the preview.
                    if (!switchPinPState(true)) {
                        binding.menuSecondView.setTwoLightSelected(TwoLightType.P_IN_P, binding.cameraPreView.isPreviewing)
                    }
                }
                TwoLightType.BLEND_EXTENT -> { //融合/透出
                    if (binding.cameraPreView.isPreviewing || !isSelect) { //双光已开启，或，即将关闭的融合类型
                        if (isSelect) { //顺便调下透明度
                            showBlendExtentPopup()
                        }
                    } else { //双光未开启
                        // With the preview off, choosing blend first opens the camera; the alpha
                        // popup appears only if that call was not rejected as a double tap.
                        if (switchPinPState(false)) {
                            showBlendExtentPopup()
                        } else {
                            binding.menuSecondView.setTwoLightSelected(TwoLightType.BLEND_EXTENT, false)
                        }
                    }
                }
                else -> { }
            }
        }

        binding.menuSecondView.setOnColorListener { _, colorCode, _ ->
            if (customPseudoBean.isUseCustomPseudo) { // 不支持设置多个伪彩模式,优先自定义的伪彩
                // Only one palette can be active. Yes turns the custom palette off, saves the
                // fixed code to settings, surface view and bar, and refreshCustomPseudo then
                // restores the lock and clears the limits; No changes nothing.
                TipDialog.Builder(this)
                    .setTitleMessage(getString(R.string.app_tip))
                    .setMessage(R.string.tip_change_pseudo_mode)
                    .setPositiveListener(R.string.app_yes) {
                        customPseudoBean.isUseCustomPseudo = false
                        saveSetBean.setPseudoColorMode(colorCode)
                        binding.hikSurfaceView.setPseudoCode(colorCode)
                        binding.pseudoSeekBar.setPseudocode(colorCode)
                        refreshCustomPseudo(customPseudoBean)
                    }
                    .setCancelListener(R.string.app_no) { }
                    .create().show()
            } else {
                // Without a custom palette the code goes straight to settings, surface view and
                // bar.
                saveSetBean.setPseudoColorMode(colorCode)
                binding.hikSurfaceView.setPseudoCode(colorCode)
                binding.pseudoSeekBar.setPseudocode(colorCode)
            }
        }

        binding.menuSecondView.setOnSettingListener { type, isSelect ->
            popupWindow?.dismiss()
            when (type) {
                SettingType.PSEUDO_BAR -> {
                    // Each tap flips the saved bar flag, then the bar and menu item follow it.
                    saveSetBean.setOpenPseudoBar(!saveSetBean.isOpenPseudoBar)
                    binding.clPseudoBar.isVisible = saveSetBean.isOpenPseudoBar
                    binding.menuSecondView.setSettingSelected(SettingType.PSEUDO_BAR, saveSetBean.isOpenPseudoBar)
                }
                SettingType.CONTRAST -> {
                    // isSelect is the state before the tap; the popup opens only from unselected,
                    // selects the item itself, and its dismiss listener clears it again.
                    if (!isSelect) {
                        showContrastPopup()
                    }
                }
                SettingType.DETAIL -> {
                    if (!isSelect) {
                        showSharpnessPopup()
                    }
                }
                SettingType.ALARM -> showTempAlarmSetDialog()
                SettingType.ROTATE -> {
                    // Each tap turns the picture 90 degrees the other way: 0 → 270 → 180 → 90 → 0.
                    saveSetBean.setRotateAngle(if (saveSetBean.rotateAngle == 0) 270 else saveSetBean.rotateAngle - 90)
                    rotate()
                }
                SettingType.FONT -> {
                    ColorPickDialog(this, saveSetBean.tempTextColor, saveSetBean.tempTextSize).apply {
                        setOnPickListener { color, textSize ->
                            saveSetBean.setTempTextColor(color)
                            saveSetBean.setTempTextSize(textSize)
                            // The overlay and the menu follow the picked colour and size; the font
                            // item shows as selected whenever the values differ from the defaults.
                            binding.temperatureView.setTextColor(color)
                            binding.temperatureView.setTempTextSize(textSize)
                            binding.menuSecondView.setSettingSelected(SettingType.FONT, !saveSetBean.isTempTextDefault)
                        }
                    }.show()
                }
                SettingType.MIRROR -> {
                    // isSelect is the old state, so the new mirror flag is its inverse, which is
                    // saved, shown on the menu and sent to HikHelper.
                    saveSetBean.setOpenMirror(!isSelect)
                    binding.menuSecondView.setSettingSelected(SettingType.MIRROR, !isSelect)
                    lifecycleScope.launch {
                        HikHelper.setMirror(!isSelect)
                    }
                }
                else -> { }
            }
        }
        binding.menuSecondView.setOnTempLevelListener { tempLevel ->
            saveSetBean.setTemperatureMode(tempLevel)
            // The level is saved first, and the HikHelper call reads it back from saveSetBean.
            lifecycleScope.launch {
                HikHelper.setTemperatureMode(saveSetBean.temperatureMode)
            }
            if (tempLevel == 0 && SharedManager.isTipHighTemp()) { // 切为高温模式的提示
                // The high-temperature tip can be muted: its cancel callback stores the inverse of
                // its flag as the show-again setting.
                TipShutterDialog.Builder(this)
                    .setTitle(R.string.tc_high_temp_test)
                    .setMessage(SpanBuilder(getString(R.string.tc_high_temp_test_tips1))
                        .appendDrawable(this, R.drawable.svg_title_temp,
                            SizeUtils.sp2px(24f)
                        )
                        .append(getString(R.string.tc_high_temp_test_tips2)))
                    .setCancelListener { SharedManager.setTipHighTemp(!it) }
                    .create()
                    .show()
            }
            if (tempLevel == -1) {
                // Level -1 shows the automatic-mode toast.
                ToastTools.showShort(R.string.auto_open)
            }
        }

        // In pick-image mode the menu enters AI pick mode and switchCameraType gets the inverse of
        // that flag; the AI entry is hidden for the ThermCam flavour. The lines after this mirror
        // saved settings into the menu.
        val isPickImage = intent.getBooleanExtra("IS_PICK_IMAGE", false)
        binding.menuSecondView.setAiPickMode(isPickImage)
        binding.menuSecondView.setShowAiEntry(!FlavorUtil.isThermCam())
        binding.menuSecondView.switchCameraType(!isPickImage)
        binding.menuSecondView.setFenceSelectType(FenceType.FULL)
        binding.menuSecondView.setPseudoColor(saveSetBean.pseudoColorMode)
        binding.menuSecondView.setSettingRotate(saveSetBean.rotateAngle)
        binding.menuSecondView.setSettingSelected(SettingType.MIRROR, saveSetBean.isOpenMirror)
        binding.menuSecondView.setSettingSelected(SettingType.PSEUDO_BAR, saveSetBean.isOpenPseudoBar)
        binding.menuSecondView.setSettingSelected(SettingType.ALARM, saveSetBean.alarmBean.isOpen)
        binding.menuSecondView.setSettingSelected(SettingType.FONT, saveSetBean.isTempTextDefault.not())
        binding.menuSecondView.setTempLevel(saveSetBean.temperatureMode)
        binding.menuSecondView.setTempUnitCode(SharedManager.getTemperature())
    }

    private fun rotate() {
        // Called after rotateAngle changes: each view that draws in data coordinates gets the new
        // angle, and the grid size swaps between 256×192 and 192×256.
        binding.menuSecondView.setSettingRotate(saveSetBean.rotateAngle)
        binding.hikSurfaceView.setRotateAngle(saveSetBean.rotateAngle)
        binding.temperatureView.setRotateAngle(saveSetBean.rotateAngle)
        binding.temperatureView.setTempSize(
            if (saveSetBean.isRotatePortrait) 192 else 256,
            if (saveSetBean.isRotatePortrait) 256 else 192
        )
        // Passing through CLEAR drops measurements placed under the old angle before full-frame
        // mode is set again; the menu, the trend chart and the one-time expand flag are reset to
        // match.
        binding.temperatureView.setMode(TemperatureBaseView.Mode.CLEAR)
        binding.temperatureView.setMode(TemperatureBaseView.Mode.FULL)
        binding.menuSecondView.setFenceSelectType(FenceType.FULL)
        hasClickTrendDel = true
        binding.trendView.isGone = true
        rotateUI(saveSetBean.isRotatePortrait)
    }

    /** 拍摄照片/录制视频 */
    fun centerCamera() {
        // Runs when the countdown ends, choosing the capture by the menu's camera type.
        when (binding.menuSecondView.getCameraType()) {
            CameraType.AI -> {
                // AI capture saves to the cache and opens AiPhotoActivity; state returns to INIT
                // once camera() returns.
                lifecycleScope.launch {
                    camera(true)
                    cameraState = CameraState.INIT
                }
            }
            CameraType.PHOTO -> {
                cameraState = CameraState.TAKING
                val continuousBean = SharedManager.getContinuousBean()
                if (continuousBean.isOpen) { //连拍
                    // A burst takes count shots, each followed by a wait of continuaTime. With
                    // count 3 and 1000 ms, shots start at about 0, 1 and 2 s plus the time each
                    // shot takes, and INIT is set after the wait that follows the third.
                    // Cancelling continuousJob ends the loop and skips the two lines after it,
                    // which stopContinuaOrVideo covers.
                    continuousJob = lifecycleScope.launch {
                        binding.tvContinuousTips.isVisible = true
                        flow {
                            repeat(continuousBean.count) {
                                emit(it)
                                delay(continuousBean.continuaTime)
                            }
                        }.collect {
                            camera(false)
                        }
                        cameraState = CameraState.INIT
                        binding.tvContinuousTips.isVisible = false
                    }
                } else { //单拍
                    lifecycleScope.launch {
                        camera(false)
                        cameraState = CameraState.INIT
                    }
                }
            }
            CameraType.VIDEO -> startVideo()
            else -> { }
        }
    }

    /**
     * 开始录像
     */
    private fun startVideo() {
        // Returns without changing any state when the recorder check refuses.
        if (!VideoRecordFFmpeg.canStartVideoRecord(this)) return

        cameraState = CameraState.TAKING
        // The bar bitmap is refreshed before the recorder is built from the views below.
        binding.clPseudoBar.updateBitmap()

        binding.menuSecondView.setToRecord(false) //禁用相机切换以及关闭底部 menu

        videoRecord = VideoRecordFFmpeg(
            binding.hikSurfaceView, binding.cameraPreView, binding.temperatureView, false, binding.clPseudoBar, binding.tempLayout, carDetectLayout = binding.llCarDetect
        )
        // The stop callback is moved onto the UI thread; an over-long recording also shows a tip,
        // and in both cases stopContinuaOrVideo resets state.
        videoRecord?.stopVideoRecordListener = { isLongTime ->
            runOnUiThread {
                if (isLongTime) { //视频录制时长超限自动停止时给出提示
                    TipDialog.Builder(this)
                        .setMessage(R.string.tip_video_record)
                        .create()
                        .show()
                }
                stopContinuaOrVideo() //录像自动停止，修改录像状态
            }
        }
        // The saved audio choice is applied before recording starts.
        videoRecord?.updateAudioState(saveSetBean.isRecordAudio)
        videoRecord?.startRecord()

        // The timer counts whole seconds from zero as mm:ss, so 75 becomes 01:15; minutes are
        // never folded into hours, so 6000 s shows 100:00.
        videoTimeJob = lifecycleScope.launch {
            //以每秒刷新的频率开始视频录制计时
            flow {
                var second = 0
                while (true) {
                    emit(second++)
                    delay(1_000)
                }
            }.collect {
                binding.tvVideoTime.text = String.format("%02d:%02d", it / 60, it % 60)
            }
        }
        binding.tvVideoTime.isVisible = true
    }

    /** 停止连拍/录像 */
    private fun stopContinuaOrVideo(isLifecycle: Boolean = true) {
        // Leaving DELAY or TAKING resets state to INIT and restores the menu; from INIT or any
        // other state the call does nothing.
        when (cameraState) {
            CameraState.DELAY -> { //停止延时
                cameraState = CameraState.INIT
                binding.timeDownView.cancel()
                binding.menuSecondView.setToCamera()
            }
            CameraState.TAKING -> {
                cameraState = CameraState.INIT
                binding.menuSecondView.setToCamera()

                // Burst, recording and timer are all torn down here, whichever one was running.
                continuousJob?.cancel()
                binding.tvContinuousTips.isGone = true

                videoRecord?.stopRecord()
                videoTimeJob?.cancel()
                videoTimeJob = null
                binding.tvVideoTime.isGone = true

                (if (isLifecycle) lifecycleScope else CoroutineScope(Dispatchers.Main)).launch(Dispatchers.Main) {
                    // The gallery refresh is posted on the main thread, through lifecycleScope
                    // normally or a new main scope when isLifecycle is false.
                    EventBus.getDefault().post(GalleryAddEvent())
                }
            }
            else -> { }
        }
    }

    /**
     * 拍照
     */
    private suspend fun camera(isAiMode: Boolean) = withContext(Dispatchers.Default) {
        // Runs on Dispatchers.Default; only the pseudo-bar refresh moves to the main thread.
        // Layers are built in order: thermal image, visible-light preview, pseudo bar, temperature
        // marks, car-detect strip, watermark.
        withContext(Dispatchers.Main) { binding.clPseudoBar.updateBitmap() }
        //热成像绘制的温度信息
        var mergeBitmap = binding.hikSurfaceView.scaleBitmap
        //可见光
        if (saveSetBean.isOpenPInP) {
            // With picture-in-picture on, the preview bitmap is merged with the thermal image, and
            // that merged result is also saved to app storage.
            mergeBitmap = BitmapUtils.mergeBitmapByViewNonNull(
                mergeBitmap,
                binding.cameraPreView.bitmap,
                binding.cameraPreView as BitmapViewListener
            )
            ImageUtils.saveImageToApp(mergeBitmap)
        }
        //伪彩条
        if (binding.clPseudoBar.isVisible) {
            val pseudoBitmap = binding.clPseudoBar.drawToBitmap()
            // The pseudo bar sits on the right edge, centred vertically: for a 1080×1440 image and
            // a 120×800 bar it goes at x 960, y 320.
            mergeBitmap = BitmapUtils.mergeBitmap(
                mergeBitmap,
                pseudoBitmap,
                mergeBitmap.width - pseudoBitmap.width,
                (mergeBitmap.height - pseudoBitmap.height) / 2
            )
        }
        //温度最大、最小、中心三个数值
        if (binding.temperatureView.mode != TemperatureBaseView.Mode.CLEAR) {
            // The overlay draws itself straight onto the merged bitmap unless measurements are
            // cleared.
            val canvas = Canvas(mergeBitmap)
            binding.temperatureView.draw(canvas) //把温度绘制到图片上
        }
        //车辆信息
        if (binding.llCarDetect.isVisible) {
            // The car-detect strip is placed at the top-left corner.
            mergeBitmap = BitmapUtils.mergeBitmap(
                mergeBitmap,
                binding.llCarDetect.drawToBitmap(),
                0,
                0
            )
        }
        //水印图
        val watermarkBean = SharedManager.getWatermarkBean()
        // AI captures get no watermark; the time text is empty unless enabled, and the pseudo
        // bar's width is passed when it is visible.
        if (watermarkBean.isOpen && !isAiMode) {
            mergeBitmap = BitmapUtils.drawWatermark(
                mergeBitmap,
                watermarkBean.waterMarkIsLogo,
                watermarkBean.title,
                watermarkBean.address,
                if (watermarkBean.isAddTime) TimeTool.getNowTime() else "", //拍摄时间，根据是否配置了水印图是否显示时间信息
                if (binding.pseudoSeekBar.isVisible) binding.pseudoSeekBar.measuredWidth else 0 //伪彩条 width
            )
        }
        //保存图片并返回文件名，AI 模式保存到缓存，否则保存到系统相册
        var filename = if (isAiMode) {
            // Only the file name is kept, with the upper-case .JPG suffix removed; it names the
            // frame file below and rebuilds the AI image path.
            ImageUtils.save2Cache(mergeBitmap)
        } else {
            ImageUtils.save2DCIM(mergeBitmap)
        }.name.replace(".JPG", "")
        //保存 *.pic
        val config = EnvironRepository.readConfig(false)
        // The metadata records the grid as 256×192 when the image is wider than tall and 192×256
        // otherwise, along with palette, overlay, watermark, alarm and environment values from
        // EnvironRepository.
        val code = FrameStruct.toCode(
            DeviceAllType.TC002C_DUO.name,
            if (mergeBitmap.width > mergeBitmap.height) 256 else 192,
            if (mergeBitmap.width > mergeBitmap.height) 192 else 256,
            saveSetBean.rotateAngle,
            saveSetBean.pseudoColorMode,
            saveSetBean.rotateAngle,
            saveSetBean.rotateAngle,
            customPseudoBean,
            binding.clPseudoBar.isVisible,
            saveSetBean.tempTextColor,
            watermarkBean,
            saveSetBean.alarmBean,
            0,
            saveSetBean.tempTextSize,
            config.environment,
            config.distance,
            config.radiation,
            saveSetBean.isOpenAmplify,
            watermarkBean.waterMarkIsLogo
        )
        // The raw frame copied from HikHelper is stored with that metadata under the same name.
        ImageUtils.saveFrame(code, HikHelper.copyFrameData(), filename, isAiMode)

        //发布接收刷新相册广播
        if (isAiMode) {
            // For AI, the cache file path is rebuilt from aiImageCacheDir and the stripped name
            // plus .JPG, and the car-detect flag is passed on.
            val isCarDetect = intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false)
            val intent = Intent(this@TC02CDuoThermalActivity, AiPhotoActivity::class.java)
            intent.putExtra("IS_TC007", false)
            intent.putExtra("IS_CAR_DETECT_ENTER", isCarDetect)
            intent.putExtra("FILE_ABSOLUTE_PATH", File(FileConfig.aiImageCacheDir, "$filename.JPG").absolutePath)
            startActivity(intent)
        } else {
            // Normal captures tell listeners, this screen included, that the gallery changed.
            EventBus.getDefault().post(GalleryAddEvent())
        }
    }

    /**
     * 切换双光镜状态
     * @param isShowTips 是否给出提示
     * @return 是否切换成功。true:开启/关闭成功；false:开启失败
     */
    private fun switchPinPState(isShowTips: Boolean): Boolean {
        // A tap too soon after the last one is ignored and reported as false; this is the only
        // false result, as both the close and the open branch return true, even while a permission
        // request is pending.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return false
        }
        if (binding.cameraPreView.isPreviewing) { //双光已开启，需要关闭
            // Closing clears the saved flag, hides and closes the preview, and deselects the menu
            // item.
            saveSetBean.setOpenPInP(false)
            binding.cameraPreView.isVisible = false
            binding.cameraPreView.closeCamera()
            binding.menuSecondView.setTwoLightSelected(TwoLightType.P_IN_P, false)
        } else { //双光未开启，需要开启
            // Without camera permission the item is deselected first; the grant callback selects
            // it again, so a refusal leaves it off.
            if (!PermissionTool.hasCameraPermission(this)) {
                binding.menuSecondView.setTwoLightSelected(TwoLightType.P_IN_P, false)
            }
            PermissionTool.requestCamera(this) {
                saveSetBean.setOpenPInP(true)
                binding.cameraPreView.isVisible = true
                binding.cameraPreView.setCameraAlpha(saveSetBean.pInPAlpha / 100f)
                // openCamera is queued with post, so it runs on a later main-loop pass after the
                // view is made visible and given its saved alpha.
                binding.cameraPreView.post {
                    binding.cameraPreView.openCamera()
                }
                binding.menuSecondView.setTwoLightSelected(TwoLightType.P_IN_P, true)

                // The preview tip appears only when the caller asks for it and it is not muted;
                // closing it stores the inverse of its reminder flag.
                if (isShowTips && SharedManager.isTipPinP()) {
                    val tipPreviewDialog = TipPreviewDialog.newInstance()
                    tipPreviewDialog.setCloseEvent { isReminder ->
                        SharedManager.setTipPinP(!isReminder)
                    }
                    tipPreviewDialog.show(supportFragmentManager, "")
                }
            }
        }
        return true
    }

    private fun rotateUI(isPortrait: Boolean) {
        val set = ConstraintSet()
        set.clone(binding.clRoot)
        // The thermal area keeps the grid's shape: 0.75 (3:4) in portrait and 1.3333334 (4:3) in
        // landscape, matching 192×256 and 256×192; the bar is then redrawn for the new size.
        set.setDimensionRatio(R.id.thermal_lay, (if (isPortrait) 0.75f else 1.3333334f).toString())
        set.applyTo(binding.clRoot)
        binding.clPseudoBar.requestLayout()
        binding.clPseudoBar.updateBitmap()
    }

    fun refreshCustomPseudo(newData: CustomPseudoBean) {
        // With a custom palette the Max/Min text replaces the lock, the bar takes the custom
        // colours and breakpoints, and the menu shows no fixed palette (-1).
        val isUseCustomPseudo = newData.isUseCustomPseudo
        binding.tvTempContent.isVisible = isUseCustomPseudo
        binding.ivPseudoBarLock.visibility = (if (isUseCustomPseudo) View.INVISIBLE else View.VISIBLE)
        binding.ivPseudoBarInput.setImageResource(if (isUseCustomPseudo) R.drawable.ir_model else R.drawable.ic_color_edit)
        // Colours are reversed before going to the seek bar; a null list is passed on as null.
        binding.pseudoSeekBar.setColorList(newData.getColorList()?.reversedArray())
        binding.pseudoSeekBar.setPlaces(newData.getPlaceList())
        binding.hikSurfaceView.refreshCustomPseudo(newData)
        binding.menuSecondView.setPseudoColor(if (isUseCustomPseudo) -1 else saveSetBean.pseudoColorMode)

        // Locked limits are always cleared. For a custom palette the bar is then pinned to the
        // palette's own min and max in the display unit, disabled and unlocked, with transparent
        // indicators.
        limitTempMin = Float.MIN_VALUE
        limitTempMax = Float.MAX_VALUE
        binding.pseudoSeekBar.setRangeAndPro(limitTempMin, limitTempMax, currentMin, currentMax)
        if (isUseCustomPseudo) {
            val minTemp = UnitTempTools.c2current(newData.getMinTemp())
            val maxTemp = UnitTempTools.c2current(newData.getMaxTemp())
            binding.pseudoSeekBar.isEnabled = false
            binding.ivPseudoBarLock.isSelected = false
            binding.pseudoSeekBar.setRangeAndPro(minTemp, maxTemp, minTemp, maxTemp)
            binding.pseudoSeekBar.leftSeekBar.setIndicatorBackgroundColor(Color.TRANSPARENT)
            binding.pseudoSeekBar.rightSeekBar.setIndicatorBackgroundColor(Color.TRANSPARENT)
        }
        // Stored last; the temperature listener checks this bean to choose between the Max/Min
        // text and the bar.
        customPseudoBean = newData
    }

    private fun switchAmplify() {
        // Amplification can be toggled only if an earlier OpenCL load succeeded; the library is
        // loaded again on the IO dispatcher and checked once more before the flag flips, and each
        // failure shows the same tip.
        if (SupHelp.getInstance().loadOpenclSuccess) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) { SupHelp.getInstance().loadOpencl() }
                if (SupHelp.getInstance().loadOpenclSuccess) {
                    saveSetBean.setOpenAmplify(!saveSetBean.isOpenAmplify)
                    binding.hikSurfaceView.setOpenAmplify(saveSetBean.isOpenAmplify)
                    // The title icon and a toast follow the new state.
                    binding.titleView.setRight2Drawable(if (saveSetBean.isOpenAmplify) R.drawable.svg_tisr_on else R.drawable.svg_tisr_off)
                    if (saveSetBean.isOpenAmplify) {
                        TToast.shortToast(this@TC02CDuoThermalActivity, R.string.tips_tisr_on)
                    } else {
                        TToast.shortToast(this@TC02CDuoThermalActivity, R.string.tips_tisr_off)
                    }
                } else {
                    TipDialog.Builder(this@TC02CDuoThermalActivity)
                        .setMessage(R.string.tips_tisr_fail)
                        .setPositiveListener(R.string.app_got_it) { }
                        .create()
                        .show()
                }
            }
        } else {
            TipDialog.Builder(this)
                .setMessage(R.string.tips_tisr_fail)
                .setPositiveListener(R.string.app_got_it) { }
                .create()
                .show()
        }
    }

    private fun showEmissivityTipsDialog() {
        if (SharedManager.isHideEmissivityTips()) { //隐藏环境温度、距离就不再弹发射率提示了
            // With the emissivity tip hidden the AI tips come straight away; the lambda given to
            // showAiTipsDialog sets the AI camera type.
            showAiTipsDialog(true) {
                binding.menuSecondView.setCameraType(CameraType.AI)
            }
            return
        }
        // The dialog shows environment temperature, distance and emissivity with its text label;
        // on dismiss its flag decides whether the tip stays hidden, and the AI tips follow.
        val bean = EnvironRepository.readConfig(false)
        val emissivity = IRConfigData.getTextByEmissivity(this, bean.radiation)
        TipEmissivityDialog.Builder(this)
            .setDataBean(
                bean.environment,
                bean.distance,
                bean.radiation,
                emissivity
            )
            .create()
            .apply {
                setOnDismissListener {
                    SharedManager.setHideEmissivityTips(it)
                    showAiTipsDialog(true) {
                        binding.menuSecondView.setCameraType(CameraType.AI)
                    }
                }
            }
            .show()
    }

    private fun showCameraItemPopup() {
        // A second tap on the options button closes the open popup instead of opening another.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }
        popupWindow?.dismiss()
        CameraItemPopup(this, saveSetBean).apply {
            setOnDelayClickListener {
                !binding.timeDownView.isRunning //倒计时正在进行时，屏蔽操作
            }
            setOnAutoCLickListener {
                lifecycleScope.launch {
                    // The auto-shutter change sends saveSetBean.isAutoShutter to HikHelper, and
                    // the shutter button calls HikHelper.shutter directly.
                    HikHelper.setAutoShutter(saveSetBean.isAutoShutter)
                }
            }
            setOnShutterClickListener { HikHelper.shutter() }
            setOnAudioCLickListener {
                // Turning sound off needs no permission; turning it on waits for record-audio
                // permission, and a running recorder is updated either way.
                if (saveSetBean.isRecordAudio) { //关闭声音
                    saveSetBean.setRecordAudio(false)
                    setAudioSelect(false)
                    videoRecord?.updateAudioState(false)
                } else { //打开声音
                    PermissionTool.requestRecordAudio(this@TC02CDuoThermalActivity) {
                        saveSetBean.setRecordAudio(true)
                        setAudioSelect(true)
                        videoRecord?.updateAudioState(true)
                    }
                }
            }
            showAsUp(binding.menuSecondView)
            popupWindow = this
        }
    }

    private fun showBlendExtentPopup() {
        // Alpha is stored as a percentage and passed to the preview as 0 to 1, so 60 becomes 0.6;
        // dismissing the popup deselects the blend item.
        SeekBarPopup(this, true).apply {
            titleResId = R.string.ios_double_light
            progress = saveSetBean.pInPAlpha
            onValueChangeListener = { progress ->
                saveSetBean.setPInPAlpha(progress)
                binding.cameraPreView.setCameraAlpha(progress / 100f)
            }
            setOnDismissListener {
                binding.menuSecondView.setTwoLightSelected(TwoLightType.BLEND_EXTENT, false)
            }
            // Shown over the thermal area; the second argument is true in landscape.
            show(binding.thermalLay, !saveSetBean.isRotatePortrait)
            popupWindow = this
        }
    }

    private fun showContrastPopup() {
        binding.menuSecondView.setSettingSelected(SettingType.CONTRAST, true)
        SeekBarPopup(this).apply {
            // Contrast is stored as 0-255 and shown as 0-100: a stored 128 gives 128 / 2.56 = 50.
            // Picking 100 gives 256, capped at 255, while HikHelper.setContrast gets the 0-100
            // progress.
            progress = NumberTools.scale(saveSetBean.contrastValue / 2.56F, 0).toInt()
            onValuePickListener = { progress ->
                saveSetBean.setContrastValue(min((progress * 2.56F).toInt(), 0xFF))
                lifecycleScope.launch {
                    HikHelper.setContrast(progress)
                }
            }
            setOnDismissListener { binding.menuSecondView.setSettingSelected(SettingType.CONTRAST, false) }
            show(binding.thermalLay, !saveSetBean.isRotatePortrait)
            popupWindow = this
        }
    }

    private fun showSharpnessPopup() {
        binding.menuSecondView.setSettingSelected(SettingType.DETAIL, true)
        SeekBarPopup(this).apply {
            // Detail is stored in five steps, 0 to 4, shown as 0, 25, 50, 75 and 100. A pick of 60
            // gives 60 × 4 / 100 = 2.4, rounded to 2, so the slider snaps back to 50 and 50 is
            // sent to HikHelper.
            progress = (saveSetBean.ddeConfig * 100F / 4).toInt()
            onValuePickListener = { progress ->
                saveSetBean.setDdeConfig((progress * 4 / 100f).roundToInt())
                val value = (saveSetBean.ddeConfig * 100F / 4).toInt()
                this.progress = value
                lifecycleScope.launch {
                    HikHelper.setDDE(value)
                }
            }
            setOnDismissListener { binding.menuSecondView.setSettingSelected(SettingType.DETAIL, false) }
            show(binding.thermalLay, !saveSetBean.isRotatePortrait)
            popupWindow = this
        }
    }

    /**
     * 显示高低温报警设置弹框
     */
    private fun showTempAlarmSetDialog() {
        TempAlarmSetDialog(this, false).apply {
            setAlarmBean(saveSetBean.alarmBean)
            // A saved alarm goes to settings, menu, surface view and AlarmHelp; each limit and the
            // ringtone are passed as null when their switch is off.
            setOnSaveListener {
                saveSetBean.setAlarmBean(it)
                binding.menuSecondView.setSettingSelected(SettingType.ALARM, it.isOpen)
                binding.hikSurfaceView.setAlarmBean(it)
                AlarmHelp.getInstance(this@TC02CDuoThermalActivity)
                    .updateData(
                        if (it.isLowOpen) it.lowTemp else null,
                        if (it.isHighOpen) it.highTemp else null,
                        if (it.isRingtoneOpen) it.ringtoneType else null
                    )
            }
            show()
        }
    }

    /**
     * Turns the picture when the phone is held upright or upside down and system auto-rotate is
     * on. The two flags make each turn happen once per excursion: the upright turn needs a reading
     * in 46-314 first, and the upside-down turn needs a reading above 225 or below 135 since the
     * last one.
     */
    private inner class MyOrientationEventListener(val activity: ComponentActivity) : OrientationEventListener(activity), DefaultLifecycleObserver {
        /**
         * Starts false, so an upright reading right after start does not force a turn.
         */
        private var hasRotate45to315 = false
        /**
         * Starts true, so the first upside-down reading can turn the picture.
         */
        private var hasRotate225to135 = true

        fun register() {
            activity.lifecycle.addObserver(this)
        }

        override fun onResume(owner: LifecycleOwner) {
            enable()
        }

        override fun onPause(owner: LifecycleOwner) {
            disable()
        }

        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN) {
                return
            }
            if (orientation in 46..314) {
                hasRotate45to315 = true
            }
            if (orientation > 225 || orientation < 135) {
                hasRotate225to135 = true
            }
            // Auto-rotate is read from system settings on every reading. The side ranges, 46-134
            // and 226-314, only set the overlay's sensor angle, to 90 or 270 depending on whether
            // reverse portrait is requested.
            val rotateIsOpen: Boolean = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1
            val leftPortraitAngle = 270  //竖屏向左旋转角度
            val togglePortraitAngle = 90  //竖屏切换模式角度

            when (orientation) {
                in 0..45, in 315..360 -> {
                    // Upright (0-45 or 315-360): overlay text is drawn unturned. With auto-rotate
                    // on and the flag armed, the picture is set to 270 if it is not already,
                    // rotate() resets the views, and the screen is locked to portrait.
                    binding.temperatureView.setSensorRotate(0)
                    if (rotateIsOpen && hasRotate45to315) {
                        hasRotate45to315 = false
                        if (saveSetBean.rotateAngle != leftPortraitAngle) {
                            saveSetBean.setRotateAngle(leftPortraitAngle)
                            if (saveSetBean.rotateAngle == 0 || saveSetBean.rotateAngle == 180) {
                                popupWindow?.dismiss()
                            }
                            rotate()
                            binding.cameraPreView.setRotation(false)
                        }
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
                in 46..134 -> binding.temperatureView.setSensorRotate(if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) togglePortraitAngle else leftPortraitAngle)
                in 135..225 -> {
                    // Upside down (135-225): with auto-rotate on and the flag armed, the picture
                    // is set to 90, the preview gets setRotation(true) and the screen is locked to
                    // reverse portrait; without auto-rotate only the overlay text turns 180
                    // degrees.
                    if (rotateIsOpen) {
                        if (hasRotate225to135) {
                            hasRotate225to135 = false
                            if (saveSetBean.rotateAngle != togglePortraitAngle) {
                                saveSetBean.setRotateAngle(togglePortraitAngle)
                                if (saveSetBean.rotateAngle == 0 || saveSetBean.rotateAngle == 180) {
                                    popupWindow?.dismiss()
                                }
                                rotate()
                                binding.cameraPreView.setRotation(true)
                            }
                            binding.temperatureView.setSensorRotate(0)
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        }
                    } else {
                        binding.temperatureView.setSensorRotate(180)
                    }
                }
                in 226..314 -> binding.temperatureView.setSensorRotate(if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) togglePortraitAngle else leftPortraitAngle)
            }
        }

    }
}
