/*
 * Runs the live thermal view for the TC001 Max camera: IrAc020Helper delivers each frame to
 * irSurfaceView when saveSetBean.isOnlyIr is set and to dualSurfaceView otherwise, and both views
 * pass their temperature arrays to temperatureView, whose min/max callback drives AlarmHelp and
 * the pseudo-color range bar. Menu callbacks registered in initMenu write user choices into
 * saveSetBean and push them to both surface views, the camera command engine or a popup, and
 * popupWindow keeps the latest popup so later actions can dismiss it. Capture is a small state
 * machine on cameraState (INIT, DELAY, TAKING): the shutter handler starts a countdown or calls
 * centerCamera, which runs camera() for photos and AI shots, a burst job or startVideo, and
 * stopContinuaOrVideo brings each of these paths back to INIT. MyOrientationEventListener watches
 * the sensor while the screen is resumed and, with system auto-rotate on, sets rotateAngle, calls
 * rotate() and locks the activity to portrait or reverse portrait.
 */
package com.dorritro.tc01max.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Canvas
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.elvishew.xlog.XLog
import com.gartelor.ac020library.bean.DualCommonParams
import com.gartelor.iruvc.utils.DualCameraParams
import com.example.suplib.wrapper.SupHelp
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.infisense.usbir.utils.IRImageHelp
import com.infisense.usbir.utils.OpencvTools
import com.dorritro.dc.lib.DCApp
import com.dorritro.flavor.FlavorUtil
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.setContrast
import com.dorritro.lib.ac020.extension.setEnhanceLevel
import com.dorritro.lib.ac020.util.IrAc020CorrectUtil
import com.dorritro.lib.ac020.util.IrDecorUtil
import com.dorritro.lib.core.bean.event.JumpAiEvent
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.config.RouterConfig
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.CarDetectDialog
import com.dorritro.lib.core.dialog.LongTextDialog
import com.dorritro.lib.core.dialog.NotTipsSelectDialog
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.dialog.TipEmissivityDialog
import com.dorritro.lib.core.dialog.TipShutterDialog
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
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.menu.constant.CameraType
import com.dorritro.menu.constant.FenceType
import com.dorritro.menu.constant.SettingType
import com.dorritro.menu.constant.TwoLightType
import com.dorritro.module.thermal.ir.activity.AiPhotoActivity
import com.dorritro.module.thermal.ir.activity.BaseIRActivity
import com.dorritro.module.thermal.ir.event.GalleryAddEvent
import com.dorritro.module.thermal.ir.frame.FrameStruct
import com.dorritro.module.thermal.ir.popup.CameraItemPopup
import com.dorritro.module.thermal.ir.popup.SeekBarPopup
import com.dorritro.module.thermal.ir.utils.IRConfigData
import com.dorritro.module.thermal.ir.video.VideoRecorder
import com.dorritro.module.thermal.ir.view.TemperatureBaseView
import com.dorritro.pseudo.activity.PseudoSetActivity
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.dorritro.tc01max.R
import com.dorritro.tc01max.databinding.ActivityTc01MaxThermalBinding
import com.dorritro.thermal.base.popup.EmissivityTipPopup
import com.dorritro.thermal.base.repository.EnvironRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Description : 热成像主界面
 */
class TC01MaxThermalActivity : BaseIRActivity<ActivityTc01MaxThermalBinding>() {
    companion object {
        private const val LOG_TAG = "TC001Max"
        /**
         * Both delays are in milliseconds: DELAY_SWITCH_MODE is how long the loading dialog stays
         * up when a two-light choice swaps between the IR-only and dual surfaces, and DELAY_ROTATE
         * is the pause between stepping rotateAngle from the menu and calling rotate().
         */
        private const val DELAY_SWITCH_MODE = 300L
        private const val DELAY_ROTATE = 300L
    }

    /**
     * The most recently shown popup (camera items, blend, fusion distance, contrast or detail);
     * menu handlers call dismiss on it before acting, so a stale popup does not stay over a
     * changed view.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Created by startVideo and kept afterwards; stopContinuaOrVideo and the audio toggle reach it
     * only through ?. calls, so nothing happens on them before the first recording.
     */
    var videoRecord: VideoRecorder? = null
    /**
     * Drives the mm:ss label during recording; its loop never ends by itself, so
     * stopContinuaOrVideo must cancel it.
     */
    private var videoTimeJob: Job? = null
    /**
     * Burst-shooting job; cancelling it in stopContinuaOrVideo stops the remaining shots of a
     * continuous capture.
     */
    private var continuousJob: Job? = null
    /**
     * Starts true and follows the camera's automatic gain callback; it picks the correction passed
     * to IrAc020CorrectUtil.correct and is written into each saved frame header as 0 for high gain
     * and 1 for low gain.
     */
    var isHighGain = true
    /**
     * Replaced only at the end of refreshCustomPseudo; its isUseCustomPseudo flag decides whether
     * picking a built-in palette needs a confirmation first.
     */
    var customPseudoBean = CustomPseudoBean.loadFromShared()
    private val irImageHelp = IRImageHelp()

    override fun initContentLayoutId(): Int  = R.layout.activity_tc01_max_thermal

    /**
     * Lower display limit in Celsius, where Float.MIN_VALUE means no limit (the temperature
     * listener tests for exactly that value); the setter copies each value into both surface views
     * so the limit holds in whichever one is visible.
     */
    override var limitTempMin: Float = Float.MIN_VALUE
        set(value) {
            field = value
            binding.irSurfaceView.limitTempMin = value
            binding.dualSurfaceView.limitTempMin = value
        }

    /**
     * Upper display limit in Celsius, where Float.MAX_VALUE means no limit; like the lower one,
     * every assignment reaches both surface views.
     */
    override var limitTempMax: Float = Float.MAX_VALUE
        set(value) {
            field = value
            binding.irSurfaceView.limitTempMax = value
            binding.dualSurfaceView.limitTempMax = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading dialog is closed either after initIrEngine finishes in the ready callback or
        // at once by the error callback.
        showLoadingDialog()
        XLog.i("TC001Max onCreate()")

        //检测屏幕的旋转
        MyOrientationEventListener(this).register()

        // Exactly one surface view is visible, chosen by isOnlyIr, and the frame listener below
        // routes frames by the same flag, so these two must stay in step.
        binding.dualSurfaceView.isVisible = !saveSetBean.isOnlyIr
        binding.irSurfaceView.isVisible = saveSetBean.isOnlyIr

        // Both surface views feed the same temperatureView, so its overlay and min/max callback
        // work in either display mode.
        binding.dualSurfaceView.onTempListener = { tempArray ->
            binding.temperatureView.refreshTemp(tempArray, false)
        }
        binding.irSurfaceView.onTempListener = { tempArray ->
            binding.temperatureView.refreshTemp(tempArray, false)
        }
        // Contour detection reads saveSetBean.alarmBean on each call, so alarm changes made later
        // in the settings dialog apply without re-registering this listener.
        binding.irSurfaceView.onAlarmListener = { argbArray, tempArray, startPx, endPx ->
            IRImageHelp.contourDetection(
                saveSetBean.alarmBean, argbArray, tempArray, startPx, endPx)
        }
        // The IR view hands over the source pixels with their size and a destination array, and
        // OpencvTools.supImage fills the destination.
        binding.irSurfaceView.onAmplifyListener = { srcArray, width, height, dstArray ->
            OpencvTools.supImage(srcArray, width, height, dstArray)
        }

        // Set before bind so the helper starts with temperature make-up matching the saved range:
        // temperatureMode 0 (high range) turns it off, -1 and 1 turn it on.
        IrAc020Helper.isTempMakeUpOpen = saveSetBean.temperatureMode != 0
        IrAc020Helper.bind(this)
        // isOnlyIr is read per frame, so frames go to the matching surface view as soon as the
        // flag changes.
        IrAc020Helper.onFrameListener = { frameData ->
            if (saveSetBean.isOnlyIr) {
                binding.irSurfaceView.refresh(frameData)
            } else {
                binding.dualSurfaceView.refresh(frameData)
            }
        }
        // Every error code leads to the same dialog, and acknowledging it closes the screen.
        IrAc020Helper.onErrorListener = { errorCode ->
            dismissLoadingDialog()
            TipDialog.Builder(this)
                .setMessage(getString(R.string.tips_hik_callback_error))
                .setPositiveListener(R.string.app_got_it) {
                    finish()
                }.create().show()
        }
        // The loading dialog stays up until initIrEngine has set the camera from what is saved (the
        // serial number's registration and fusion distance, contrast, detail, gain) and the environment
        // correction, on IO.
        IrAc020Helper.onReadyListener = { isCompensateFinish ->
            lifecycleScope.launch(Dispatchers.IO) {
                initIrEngine(isCompensateFinish)
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                }
            }
        }
        // The helper asks these two callbacks for the current setting, so toggling the auto
        // shutter or changing the temperature level is seen without rebinding.
        IrAc020Helper.onAutoShutterCallback = {
            saveSetBean.isAutoShutter
        }
        IrAc020Helper.onTempMakeUpCallback = {
            saveSetBean.temperatureMode != 0
        }
        // The lambda parameter shadows the field, hence the qualified this; high gain re-enables
        // temperature make-up and low gain stops it.
        IrAc020Helper.onGainChangeByAutoListener = { isHighGain ->
            this@TC01MaxThermalActivity.isHighGain = isHighGain
            if (isHighGain) {
                IrAc020Helper.isTempMakeUpOpen = true
            } else {
                IrAc020Helper.stopTempMakeUp()
            }
        }
        // The FPS, serial-number and make-up labels are hidden on this screen.
        binding.tvFpsCallback.isVisible = false
        binding.tvFpsDual.isVisible = false
        binding.tvSN.isVisible = false
        binding.tvMakeUpEvent.isVisible = false

        // IS_PICK_IMAGE picks the AI icon for the title; initMenu reads the same extra again to
        // set the menu's AI pick mode.
        val isPickImage = intent.getBooleanExtra("IS_PICK_IMAGE", false)
        binding.titleView.setRightDrawable(
            if (isPickImage) R.drawable.svg_ir_title_ai else R.drawable.svg_ir_title_config)
        binding.titleView.setRight2Drawable(
            if (saveSetBean.isOpenAmplify) R.drawable.svg_tisr_on else R.drawable.svg_tisr_off)
        //点击显示AI识别提示或发射率说明
        binding.titleView.setRightClickListener {
            if (binding.menuSecondView.cameraType == CameraType.AI) {
                showAiTipsDialog(false)
                return@setRightClickListener
            }

            EmissivityTipPopup(this, false).show(binding.titleView)
        }
        binding.titleView.setRight2ClickListener {
            switchAmplify()
        }

        //延时拍摄倒计时结束后操作
        binding.timeDownView.setOnFinishListener {
            // In photo mode the shutter button is reset from its countdown look before
            // centerCamera changes cameraState to TAKING.
            if (binding.menuSecondView.cameraType == CameraType.PHOTO) {
                binding.menuSecondView.updateCameraModel()
            }
            centerCamera()
        }

        // OpenCL is loaded on IO at startup only when amplification was saved as on; otherwise
        // switchAmplify is the only place that loads it.
        if (saveSetBean.isOpenAmplify) {
            lifecycleScope.launch(Dispatchers.IO) {
                SupHelp.getInstance().loadOpencl()
            }
        }

        binding.irSurfaceView.isOpenAmplify = saveSetBean.isOpenAmplify
        // Rotation and mirroring go to both surface views so switching between IR-only and dual
        // display keeps the same orientation.
        binding.irSurfaceView.rotateAngle = saveSetBean.rotateAngle
        binding.dualSurfaceView.rotateAngle = saveSetBean.rotateAngle

        binding.irSurfaceView.isMirror = saveSetBean.isOpenMirror
        binding.dualSurfaceView.isMirror = saveSetBean.isOpenMirror

        binding.irSurfaceView.setPseudoCode(saveSetBean.pseudoColorMode)
        binding.dualSurfaceView.setPseudoCode(saveSetBean.pseudoColorMode)
        // fusionType 0 shows visible light only, 1 IR only, 2 the SPO mode, and any other value
        // the mixed mode.
        when (saveSetBean.fusionType) {
            0 -> {
                binding.dualSurfaceView.mixMode = DualCommonParams.DualMixMode.SINGLE_VL
            }
            1 -> {
                binding.dualSurfaceView.mixMode = DualCommonParams.DualMixMode.SINGLE_IR
            }
            2 -> {
                binding.dualSurfaceView.mixMode = DualCommonParams.DualMixMode.MODE_SPO
            }
            else -> {
                binding.dualSurfaceView.mixMode = DualCommonParams.DualMixMode.MODE_MIX
            }
        }

        //画中画关闭监听
        binding.cameraPreView.setCameraPreViewCloseListener {
            // Only acts while the preview runs; switchPinPState then sees isPreviewing and turns
            // picture-in-picture off.
            if (binding.cameraPreView.isPreviewing) {
                popupWindow?.dismiss()
                switchPinPState(false)
            }
        }
        // Picture-in-picture is restored only if it was saved as open and the camera permission is
        // already granted, so no permission prompt appears at start; switchPinPState opens it 500
        // ms later without the tips dialog.
        if (saveSetBean.isOpenPInP && XXPermissions.isGrantedPermissions(this, Permission.CAMERA)) {
            binding.cameraPreView.postDelayed({
                switchPinPState(false)
            }, 500)
        }
        // refreshCustomPseudo runs after initPseudoBar so its reset of the lock, limits and seek
        // bar colors is the state the user first sees.
        initPseudoBar()
        initTempView()
        initCarDetect()
        initMenu()

        refreshCustomPseudo(customPseudoBean)

        // Sets the thermal area's aspect ratio from the saved orientation before the first frame
        // is drawn.
        rotateUI(saveSetBean.isRotatePortrait)

        // The alarm helper starts with the saved thresholds; later edits come through
        // showTempAlarmSetDialog.
        AlarmHelp.getInstance(this).updateData(saveSetBean.alarmBean)
        // Launched in lifecycleScope, so the emissivity tip never appears if the activity is
        // destroyed within the first second.
        lifecycleScope.launch {
            delay(1_000)
            showEmissivityTipsDialog()
        }
    }

    override fun onRestart() {
        super.onRestart()
        XLog.i("TC001Max onRestart()")
        // Environment settings may have been edited on another screen, so returning reloads
        // emissivity, ambient temperature and distance into the correction utility.
        val environ = EnvironRepository.readConfig(false)
        IrAc020CorrectUtil.initConfig(environ.radiation, environ.environment, environ.distance)
    }

    override fun onResume() {
        super.onResume()
        XLog.i("TC001Max onResume()")
        // An analytics event is recorded on every resume, not just the first.
        DCApp.collectEvent(this, "Enter_OutputPage_PageView")
        // Refreshes the gallery thumbnail, which may have changed while another screen was in
        // front.
        binding.menuSecondView.refreshImg(DeviceAllType.TC001_MAX)
        AlarmHelp.getInstance(this).onResume()
        // The screen stays on only while this activity is resumed; onPause clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        XLog.i("TC001Max onPause()")
        AlarmHelp.getInstance(this).pause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    override fun onStop() {
        super.onStop()
        XLog.i("TC001Max onStop() start")
        // Passing false makes a running capture post its gallery event from a standalone
        // main-thread scope, not lifecycleScope; the main thread is then blocked for 200 ms before
        // onStop returns.
        stopContinuaOrVideo(false)
        SystemClock.sleep(200)
        XLog.i("TC001Max onStop() end")
    }

    override fun onDestroy() {
        super.onDestroy()
        XLog.i("TC001Max onDestroy()")
        // Stops the alarm animation on the temperature layout before AlarmHelp is told to tear
        // down with the isSaveSetting choice.
        binding.tempLayout.stopAnimation()
        AlarmHelp.getInstance(this).onDestroy(saveSetBean.isSaveSetting)
    }

    override fun disConnected(device: DeviceAllType) {
        // Disconnects of other device types are ignored; only losing the TC001 Max closes this
        // screen.
        if (device == DeviceAllType.TC001_MAX) {
            XLog.i("TC001Max 目标设备断开，退出热成像界面")
            finish()
        }
    }

    /**
     * 接收到了新的图片.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun galleryAdd(event: GalleryAddEvent) {
        // Runs for every GalleryAddEvent, including the ones this screen posts after each photo or
        // video, so the thumbnail shows the newest file.
        binding.menuSecondView.refreshImg(DeviceAllType.TC001_MAX)
    }

    /**
     * AI识别图像事件.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpAiEvent(event: JumpAiEvent) {
        // Any JumpAiEvent closes this screen, leaving the AI flow in front.
        finish()
    }

    private fun initPseudoBar() {
        binding.clPseudoBar.visibility =
            if (saveSetBean.isOpenPseudoBar) View.VISIBLE else View.GONE
        // On tablets the bar gets 40 dp of top and bottom padding.
        if (ScreenTool.isIPad(this)) {
            binding.clPseudoBar.setPadding(0, SizeUtils.dp2px(40f), 0, SizeUtils.dp2px(40f))
        }

        // The lock icon's selected state means the range can be edited: selecting it enables the
        // seek bar and colors both indicators, and deselecting clears both limits to their
        // no-limit values and resets the bar to the current frame's min and max.
        binding.ivPseudoBarLock.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.pseudoSeekBar.isEnabled = it.isSelected
            binding.pseudoSeekBar.leftSeekBar.setIndicatorBackgroundColor(
                if (it.isSelected) 0xffe17606.toInt() else 0)
            binding.pseudoSeekBar.rightSeekBar.setIndicatorBackgroundColor(
                if (it.isSelected) 0xffe17606.toInt() else 0)
            if (!it.isSelected) {
                limitTempMin = Float.MIN_VALUE
                limitTempMax = Float.MAX_VALUE
                binding.pseudoSeekBar.setRangeAndPro(
                    limitTempMin,
                    limitTempMax,
                    currentMin,
                    currentMax
                )
            }
        }

        binding.ivPseudoBarInput.setOnClickListener {
            // PseudoSetActivity is opened for a non-TC007 device with temperature editing off; its
            // result comes back through pseudoSetResult.
            val intent = Intent(this, PseudoSetActivity::class.java)
            intent.putExtra("IS_TC007", false)
            intent.putExtra("CAN_EDIT_TEMP", false)
            pseudoSetResult.launch(intent)
        }

        // The bar starts locked and read-only until the lock icon is selected.
        binding.pseudoSeekBar.isEnabled = false
        binding.pseudoSeekBar.setIndicatorTextDecimalFormat("0.0")
        binding.pseudoSeekBar.setPseudocode(saveSetBean.pseudoColorMode)
        binding.pseudoSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            // tempMode says which thumbs are active: 1 only the left, 2 only the right, 3 both,
            // anything else neither. For example tempMode 1 sets limitTempMin to leftValue
            // converted by current2c into Celsius and resets limitTempMax to Float.MAX_VALUE.
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean, tempMode: Int) {
                limitTempMin = if (tempMode == 1 || tempMode == 3) {
                    UnitTempTools.current2c(leftValue)
                } else {
                    Float.MIN_VALUE
                }
                limitTempMax = if (tempMode == 2 || tempMode == 3) {
                    UnitTempTools.current2c(rightValue)
                } else {
                    Float.MAX_VALUE
                }
            }
            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
        })
    }

    private fun initTempView() {
        // FULL mode starts whole-frame min/max tracking, which the menu mirrors below with
        // setFenceSelectType(FenceType.FULL).
        binding.temperatureView.setMode(TemperatureBaseView.Mode.FULL)
        binding.temperatureView.setTextColor(saveSetBean.tempTextColor)
        binding.temperatureView.setTempTextSize(saveSetBean.tempTextSize)
        binding.temperatureView.setRotateAngle(0)
        // The temperature grid is 256 by 192 in landscape and swaps to 192 by 256 in portrait;
        // rotate() sets it the same way.
        binding.temperatureView.setTempSize(
            if (saveSetBean.isRotatePortrait) 192 else 256,
            if (saveSetBean.isRotatePortrait) 256 else 192)
        // On each min/max update the alarm check runs first with Celsius values, then the values
        // are converted to the display unit for the bar, while the no-limit sentinels are passed
        // through unconverted so the bar still sees no limit.
        binding.temperatureView.setOnTempChangeListener { minTemp, maxTemp ->
            AlarmHelp.getInstance(this).alarmData(maxTemp, minTemp, binding.tempLayout)

            currentMin = UnitTempTools.c2current(minTemp)
            currentMax = UnitTempTools.c2current(maxTemp)
            val limitMin = if (limitTempMin != Float.MIN_VALUE) UnitTempTools.c2current(
                limitTempMin
            ) else Float.MIN_VALUE
            val limitMax = if (limitTempMax != Float.MAX_VALUE) UnitTempTools.c2current(
                limitTempMax
            ) else Float.MAX_VALUE
            binding.pseudoSeekBar.setRangeAndPro(limitMin, limitMax, currentMin, currentMax)
            // While a photo or video is being taken the bar is re-laid out and its bitmap rebuilt,
            // because camera() and the recorder use that bitmap rather than the live view.
            if (cameraState == CameraState.TAKING) {
                binding.clPseudoBar.requestLayout()
                binding.clPseudoBar.updateBitmap()
            }
        }
        binding.temperatureView.setOnTrendChangeListener {
            binding.trendView.refreshChart(it)
        }
        // Only the first trend line added after startup, a delete or a rotation expands the chart;
        // later additions leave it as it is until hasClickTrendDel is set again.
        binding.temperatureView.setOnTrendOperateListener { isAdd ->
            if (isAdd) {
                if (!hasClickTrendDel) {
                    return@setOnTrendOperateListener
                }

                hasClickTrendDel = false
                binding.trendView.expand()

            } else {
                // Removing the trend line empties the chart but leaves the trend view visible.
                binding.trendView.setToEmpty()
            }
        }
        // Every temperature shown passes through IrAc020CorrectUtil with the current gain, so a
        // gain switch changes the correction at once.
        binding.temperatureView.setOnCorrectCallback { temp: Float ->
            IrAc020CorrectUtil.correct(temp, isHighGain)
        }
    }
    /**
     * True at start and set again by the delete fence and by rotate(); the first trend addition
     * clears it.
     */
    private var hasClickTrendDel = true

    private fun initCarDetect() {
        // The car detection strip is shown only when the screen was opened with
        // IS_CAR_DETECT_ENTER set; camera() then merges it into saved photos.
        binding.llCarDetect.visibility = if (intent.getBooleanExtra(
                "IS_CAR_DETECT_ENTER", false)
            ) View.VISIBLE else View.GONE
        binding.tvCarDetect.text = SharedManager.getCarDetectInfo().buildString()
        binding.ivCarDetect.setOnClickListener {
            // SharedManager.getCarDetectInfo() is read three times here, once per argument.
            LongTextDialog(
                this,
                SharedManager.getCarDetectInfo().item,
                SharedManager.getCarDetectInfo().description
            )
                .show()
        }
        binding.tvCarDetect.setOnClickListener {
            // Picking a new entry in the dialog updates the strip's text.
            CarDetectDialog(this) {
                binding.tvCarDetect.text = it.buildString()
            }.show()
        }
    }

    private fun initMenu() {
        binding.menuFirstView.setOnTabClickListener {
            popupWindow?.dismiss()
            // Dragging points, lines or rectangles on the temperature view works only while the
            // first menu's tab 1 is selected.
            binding.temperatureView.isEnabled = it.selectPosition == 1
            binding.menuSecondView.selectPosition(it.selectPosition)
        }

        binding.menuSecondView.setOnAiClickCallback {
            DCApp.collectEvent(this, "Click_OutputPage_AIDetectionButton", "from", "Tab")
        }

        binding.menuSecondView.setOnCameraSwitchListener {
            // Changing camera type ends any countdown, burst or recording first; switching to AI
            // also closes the popup and shows the AI icon in the title.
            if (it == CameraType.AI) {
                popupWindow?.dismiss()
            }
            stopContinuaOrVideo()
            binding.titleView.setRightDrawable(if (it == CameraType.AI) R.drawable.svg_ir_title_ai else R.drawable.svg_ir_title_config)
        }
        binding.menuSecondView.setOnCameraClickListener {
            // Click codes: 0 is the shutter, 1 opens the gallery, 2 the photo and video options
            // popup, 3 the AI detection screen.
            when (it) {
                0 -> {
                    when (cameraState) {
                        CameraState.INIT -> {
                            // Capture starts inside the callback given to
                            // PermissionTool.requestFile, so nothing is taken until that callback
                            // runs.
                            PermissionTool.requestFile(this@TC01MaxThermalActivity) {
                                // A countdown is used only in photo mode with a delay above zero;
                                // delayValue is in seconds, so 3 becomes 3000 ms, and the finish
                                // listener set in onCreate then calls centerCamera.
                                if (binding.menuSecondView.cameraType == CameraType.PHOTO && saveSetBean.delayValue > 0) {
                                    cameraState = CameraState.DELAY
                                    binding.timeDownView.setSeconds(saveSetBean.delayValue * 1000L)
                                    binding.timeDownView.start()
                                } else {
                                    centerCamera()
                                }
                            }
                        }

                        CameraState.DELAY -> {
                            // A second press during the countdown cancels it and restores the
                            // shutter button.
                            cameraState = CameraState.INIT
                            binding.timeDownView.cancel()
                            binding.menuSecondView.updateCameraModel()
                        }

                        CameraState.TAKING -> {
                            // A press while TAKING stops a burst or recording, but in AI mode it
                            // is ignored so the single AI shot can finish.
                            if (binding.menuSecondView.cameraType != CameraType.AI) {
                                stopContinuaOrVideo()
                            }
                        }

                        else -> {}
                    }
                }

                1 -> {
                    lifecycleScope.launch {
                        // Any capture is stopped before leaving for the gallery.
                        stopContinuaOrVideo()
                        ARouter.getInstance().build(RouterConfig.IR_GALLERY_HOME)
                            .navigation(this@TC01MaxThermalActivity)
                    }
                }

                2 -> {
                    showCameraItemPopup()
                }

                3 -> {
                    // The AI screen is told whether the user came from car detection, and this
                    // screen closes behind it.
                    val isCarDetect = intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false)
                    DCApp.collectEvent(this, "Click_OutputPage_AIDetectionButton", "from", "Button")
                    AiHelper.jumpAI(this, null, true, isCarDetect)
                    finish()
                }
            }
        }

        binding.menuSecondView.setOnFenceListener { fenceType, isSelect ->
            when (fenceType) {
                FenceType.POINT -> {
                    binding.temperatureView.setMode(TemperatureBaseView.Mode.POINT)
                }

                FenceType.LINE -> {
                    binding.temperatureView.setMode(TemperatureBaseView.Mode.LINE)
                }

                FenceType.RECT -> {
                    binding.temperatureView.setMode(TemperatureBaseView.Mode.RECT)
                }

                // FULL is a toggle: isSelect turns whole-frame tracking on or off without changing
                // the current drawing mode.
                FenceType.FULL -> {
                    binding.temperatureView.setShowFull(isSelect)
                }

                FenceType.TREND -> {
                    // Each time the trend fence is picked, the tips dialog appears while
                    // SharedManager.isNeedShowTrendTips() is true; the dialog itself handles the
                    // do-not-show-again choice.
                    binding.temperatureView.setMode(TemperatureBaseView.Mode.TREND)

                    if (SharedManager.isNeedShowTrendTips()) {
                        NotTipsSelectDialog(this)
                            .setTipsResId(R.string.thermal_trend_tips)
                            .setOnConfirmListener {

                            }
                            .show()
                    }

                    // The trend view is shown, collapsed, only the first time; picking trend again
                    // while it is visible returns early.
                    if (binding.trendView.visibility == View.VISIBLE) {
                        return@setOnFenceListener
                    }

                    binding.trendView.visibility = View.VISIBLE
                    binding.trendView.close()
                }

                FenceType.DEL -> {
                    // Clearing also hides the trend view and re-arms the expand on the next trend
                    // addition.
                    hasClickTrendDel = true
                    binding.temperatureView.setMode(TemperatureBaseView.Mode.CLEAR)
                    binding.trendView.visibility = View.GONE
                }
                else -> {

                }
            }
        }
        binding.menuSecondView.setOnTwoLightListener { type, isSelect ->
            popupWindow?.dismiss()
            when (type) {
                TwoLightType.P_IN_P -> {
                    // switchPinPState returns false only on a fast double click; the menu item is
                    // then set back to the real preview state.
                    if (!switchPinPState(true)) {
                        binding.menuSecondView.setTwoLightSelected(
                            TwoLightType.P_IN_P, binding.cameraPreView.isPreviewing
                        )
                    }
                }

                TwoLightType.BLEND_EXTENT -> {
                    // Blend extent needs the picture-in-picture preview: if it is off, selecting
                    // blend tries to open it and deselects blend when that call is rejected, while
                    // deselecting does nothing.
                    if (!binding.cameraPreView.isPreviewing) {
                        if (isSelect) {
                            if (!switchPinPState(false)) {
                                binding.menuSecondView.setTwoLightSelected(
                                    TwoLightType.BLEND_EXTENT, false
                                )
                                return@setOnTwoLightListener
                            }
                        } else {
                            return@setOnTwoLightListener
                        }
                    }
                    // Only selecting opens the popup; its dismiss listener deselects the menu
                    // item.
                    if (isSelect) {
                        showBlendExtentPopup()
                    }
                }

                TwoLightType.TWO_LIGHT_1 -> {
                    // The loading dialog is shown only when coming from IR-only, because only then
                    // does the visible surface change from irSurfaceView to dualSurfaceView.
                    if (saveSetBean.fusionType == DualCameraParams.FusionType.IROnly.value) {
                        lifecycleScope.launch {
                            showLoadingDialog()
                            delay(DELAY_SWITCH_MODE)
                            dismissLoadingDialog()
                        }
                    }

                    saveSetBean.fusionType = DualCameraParams.FusionType.LPYFusion.value
                    binding.dualSurfaceView.mixMode = DualCommonParams.DualMixMode.MODE_MIX
                    binding.dualSurfaceView.isVisible = true
                    binding.irSurfaceView.isVisible = false
                }

                TwoLightType.TWO_LIGHT_2 -> {
                    if (saveSetBean.fusionType == DualCameraParams.FusionType.IROnly.value) {
                        lifecycleScope.launch {
                            showLoadingDialog()
                            delay(DELAY_SWITCH_MODE)
                            dismissLoadingDialog()
                        }
                    }

                    saveSetBean.fusionType = DualCameraParams.FusionType.MeanFusion.value
                    binding.dualSurfaceView.mixMode = DualCommonParams.DualMixMode.MODE_SPO
                    binding.dualSurfaceView.isVisible = true
                    binding.irSurfaceView.isVisible = false
                }

                TwoLightType.IR -> {
                    // Going to IR-only always swaps surfaces, so the loading dialog is shown
                    // without a check.
                    lifecycleScope.launch {
                        showLoadingDialog()
                        delay(DELAY_SWITCH_MODE)
                        dismissLoadingDialog()
                    }

                    saveSetBean.fusionType = DualCameraParams.FusionType.IROnly.value
                    binding.dualSurfaceView.mixMode = DualCommonParams.DualMixMode.SINGLE_IR
                    binding.dualSurfaceView.isVisible = false
                    binding.irSurfaceView.isVisible = true
                }

                TwoLightType.LIGHT -> {
                    if (saveSetBean.fusionType == DualCameraParams.FusionType.IROnly.value) {
                        lifecycleScope.launch {
                            showLoadingDialog()
                            delay(DELAY_SWITCH_MODE)
                            dismissLoadingDialog()
                        }
                    }

                    saveSetBean.fusionType = DualCameraParams.FusionType.VLOnly.value
                    binding.dualSurfaceView.mixMode = DualCommonParams.DualMixMode.SINGLE_VL
                    binding.dualSurfaceView.isVisible = true
                    binding.irSurfaceView.isVisible = false
                }

                TwoLightType.CORRECT -> {
                    // Fusion correction runs only on selection; deselecting is handled by the
                    // correction popup's dismiss listener.
                    if (isSelect) {
                        lifecycleScope.launch {
                            TC01MaxThermalActivityFusionSwitch(this@TC01MaxThermalActivity).execute()
                        }
                    }
                }

                else -> {}
            }
        }

        binding.menuSecondView.setOnColorListener { skinType, pseudoCode, _ ->
            if (customPseudoBean.isUseCustomPseudo) {
                TipDialog.Builder(this)
                    .setTitleMessage(getString(R.string.app_tip))
                    .setMessage(R.string.tip_change_pseudo_mode)
                    .setPositiveListener(R.string.app_yes) {
                        customPseudoBean.isUseCustomPseudo = false
                        customPseudoBean.saveToShared()
                        saveSetBean.pseudoColorMode = pseudoCode
                        binding.irSurfaceView.setPseudoCode(pseudoCode)
                        binding.dualSurfaceView.setPseudoCode(pseudoCode)
                        binding.pseudoSeekBar.setPseudocode(pseudoCode)
                        // Reapplying the now-disabled custom bean restores the built-in table,
                        // unlocks nothing and resets the range limits.
                        refreshCustomPseudo(customPseudoBean)
                    }.setCancelListener(R.string.app_no) { }.create().show()
            } else {
                saveSetBean.pseudoColorMode = pseudoCode
                binding.irSurfaceView.setPseudoCode(pseudoCode)
                binding.dualSurfaceView.setPseudoCode(pseudoCode)
                binding.pseudoSeekBar.setPseudocode(pseudoCode)
            }
        }
        binding.menuSecondView.setOnSettingListener { type, isSelected ->
            popupWindow?.dismiss()
            when (type) {
                SettingType.PSEUDO_BAR -> {
                    // The pseudo bar flips the saved value rather than trusting isSelected, and
                    // the menu is then set from the saved value.
                    saveSetBean.isOpenPseudoBar = !saveSetBean.isOpenPseudoBar
                    binding.clPseudoBar.visibility =
                        if (saveSetBean.isOpenPseudoBar) View.VISIBLE else View.GONE
                    binding.menuSecondView.setSettingSelected(
                        SettingType.PSEUDO_BAR, saveSetBean.isOpenPseudoBar
                    )
                }

                SettingType.CONTRAST -> {
                    // The popup opens only when the item was not already selected; its dismiss
                    // listener deselects it.
                    if (!isSelected) {
                        showContrastPopup()
                    }
                }

                SettingType.DETAIL -> {
                    if (!isSelected) {
                        showSharpnessPopup()
                    }
                }

                SettingType.ALARM -> {
                    // The dialog saves to saveSetBean only when the user confirms it.
                    showTempAlarmSetDialog()
                }

                SettingType.ROTATE -> {
                    lifecycleScope.launch {
                        // Each press turns the view 90 degrees: 0 becomes 270, then 180, 90 and
                        // back to 0; rotate() runs after DELAY_ROTATE.
                        saveSetBean.rotateAngle =
                            if (saveSetBean.rotateAngle == 0) 270 else saveSetBean.rotateAngle - 90
                        delay(DELAY_ROTATE)
                        rotate()
                    }
                }

                SettingType.FONT -> {
                    ColorPickDialog(
                        this,
                        saveSetBean.tempTextColor,
                        saveSetBean.tempTextSize
                    ).let {
                        it.setOnPickListener { newTextColor, newTextSize ->
                            saveSetBean.tempTextColor = newTextColor
                            saveSetBean.tempTextSize = newTextSize
                            binding.temperatureView.setTextColor(newTextColor)
                            binding.temperatureView.setTempTextSize(newTextSize)
                            // The font item is shown selected whenever color or size differs from
                            // the default.
                            binding.menuSecondView.setSettingSelected(
                                SettingType.FONT, !saveSetBean.isTempTextDefault)
                        }
                        it.show()
                    }
                }

                SettingType.MIRROR -> {
                    // isSelected is the state before the click, so the new mirror state is its
                    // negation, applied to the setting, the menu and both surface views.
                    saveSetBean.isOpenMirror = !isSelected
                    binding.menuSecondView.setSettingSelected(SettingType.MIRROR, !isSelected)
                    binding.irSurfaceView.isMirror = !isSelected
                    binding.dualSurfaceView.isMirror = !isSelected
                }

                else -> {}
            }
        }

        binding.menuSecondView.setOnTempLevelListener { tempLevel ->
            val levelStr = when (tempLevel) {
                -1 -> "自动识别"
                0 -> "高温档"
                1 -> "常温档"
                else -> "??"
            }
            XLog.i("TC001Max 准备切换到${levelStr}")
            // The gain switch runs in lifecycleScope, so the second log line is written only after
            // it finishes.
            lifecycleScope.launch {
                // temperatureMode -1 is auto, 0 is high range (low gain) and 1 is normal range (high gain).
                GainSwitch(tempLevel, this@TC01MaxThermalActivity, getString(R.string.operation_failed_tips)).execute()
                XLog.i("TC001Max 已切换到${levelStr}")
            }
            // The high-temperature tip is shown only for the high range and only while
            // SharedManager.isTipHighTemp() is true.
            if (tempLevel == 0 && SharedManager.isTipHighTemp()) {
                TipShutterDialog.Builder(this)
                    .setTitle(R.string.tc_high_temp_test).setMessage(
                        SpanBuilder(getString(R.string.tc_high_temp_test_tips1))
                            .appendDrawable(this, R.drawable.svg_title_temp, SizeUtils.sp2px(24f))
                            .append(getString(R.string.tc_high_temp_test_tips2))
                    )
                    .setCancelListener { }
                    .create().show()
            }
            // Auto mode shows a short toast.
            if (tempLevel == -1) {
                ToastTools.showShort(R.string.auto_open)
            }
        }

        val isPickImage = intent.getBooleanExtra("IS_PICK_IMAGE", false)
        // In pick mode the menu starts on the AI camera type instead of the normal one, since
        // switchCameraType receives the negated flag.
        binding.menuSecondView.setAiPickMode(isPickImage)
        binding.menuSecondView.setShowAiEntry(!FlavorUtil.isThermCam())

        binding.menuSecondView.switchCameraType(!isPickImage)
        binding.menuSecondView.setFenceSelectType(FenceType.FULL)
        binding.menuSecondView.setPseudoColor(saveSetBean.pseudoColorMode)
        binding.menuSecondView.setSettingRotate(saveSetBean.rotateAngle)

        binding.menuSecondView.setSettingSelected(SettingType.MIRROR, saveSetBean.isOpenMirror)
        binding.menuSecondView.setSettingSelected(
            SettingType.PSEUDO_BAR, saveSetBean.isOpenPseudoBar)
        binding.menuSecondView.setSettingSelected(
            SettingType.ALARM, saveSetBean.alarmBean.isOpen)
        binding.menuSecondView.setSettingSelected(
            SettingType.FONT, !saveSetBean.isTempTextDefault)

        binding.menuSecondView.setTempLevel(saveSetBean.temperatureMode)
        binding.menuSecondView.setTempUnitCode(SharedManager.getTemperature())
        // Maps the saved fusionType to the menu item; an unknown value shows TWO_LIGHT_1.
        binding.menuSecondView.setTwoLightType(
            when (saveSetBean.fusionType) {
                DualCameraParams.FusionType.LPYFusion.value -> TwoLightType.TWO_LIGHT_1
                DualCameraParams.FusionType.MeanFusion.value -> TwoLightType.TWO_LIGHT_2
                DualCameraParams.FusionType.IROnly.value -> TwoLightType.IR
                DualCameraParams.FusionType.VLOnly.value -> TwoLightType.LIGHT
                else -> TwoLightType.TWO_LIGHT_1
            }
        )
    }

    /**
     * 切换了横竖方向.
     */
    fun rotate() {
        // All views that depend on rotateAngle are updated here together, after the caller has
        // changed the saved angle.
        binding.menuSecondView.setSettingRotate(saveSetBean.rotateAngle)
        binding.irSurfaceView.rotateAngle = saveSetBean.rotateAngle
        binding.dualSurfaceView.rotateAngle = saveSetBean.rotateAngle
        binding.temperatureView.setTempSize(
            if (saveSetBean.isRotatePortrait) 192 else 256,
            if (saveSetBean.isRotatePortrait) 256 else 192
        )
        // Clearing before returning to FULL drops any points, lines or rectangles placed for the
        // old orientation, and the menu and trend state are reset to match.
        binding.temperatureView.setMode(TemperatureBaseView.Mode.CLEAR)
        binding.temperatureView.setMode(TemperatureBaseView.Mode.FULL)
        binding.menuSecondView.setFenceSelectType(FenceType.FULL)

        hasClickTrendDel = true
        binding.trendView.visibility = View.GONE
        // rotateUI changes the thermal area's aspect ratio, so it has to follow the temperature
        // size change.
        rotateUI(saveSetBean.isRotatePortrait)
    }

    /**
     * 各个拍照模式的入口.
     */
    fun centerCamera() {
        // The camera type decides the path; cameraState is set back to INIT only when the capture
        // coroutine ends, so a press in between finds TAKING.
        when (binding.menuSecondView.cameraType) {
            CameraType.AI -> {
                lifecycleScope.launch {
                    // In AI mode camera() saves to cache and opens AiPhotoActivity, so no gallery
                    // event is posted.
                    camera(true)
                    cameraState = CameraState.INIT
                }
            }

            CameraType.PHOTO -> {
                cameraState = CameraState.TAKING
                val continuousBean = SharedManager.continuousBean
                if (continuousBean.isOpen) {
                    // A burst takes continuousBean.count shots; emit waits for each camera() call
                    // to finish, then the flow waits continuaTime, so the gap is capture time plus
                    // continuaTime, and a wait also follows the last shot. With count 3 the state
                    // returns to INIT after the third wait.
                    continuousJob = lifecycleScope.launch {
                        binding.tvContinuousTips.visibility = View.VISIBLE
                        flow {
                            repeat(continuousBean.count) {
                                emit(it)
                                delay(continuousBean.continuaTime)
                            }
                        }.collect {
                            camera(false)
                        }
                        // Reached only if the job was not cancelled; stopContinuaOrVideo resets
                        // state and hides the tip itself on cancel.
                        cameraState = CameraState.INIT
                        binding.tvContinuousTips.visibility = View.GONE
                    }
                } else {
                    lifecycleScope.launch {
                        camera(false)
                        cameraState = CameraState.INIT
                    }
                }
            }

            CameraType.VIDEO -> {
                lifecycleScope.launch {
                    // startVideo itself sets TAKING, so a refusal for low storage leaves
                    // cameraState unchanged.
                    startVideo()
                }
            }
            else -> {

            }
        }
    }

    /**
     * 开始录制视频.
     */
    private suspend fun startVideo() {
        // Recording is refused when SDCardUtils reports less than 500,000,000 available; the
        // dialog has no action and the state stays as it was.
        if (SDCardUtils.getExternalAvailableSize() < 500_000_000) {
            TipDialog.Builder(this)
                .setTitleMessage(StringUtils.getString(R.string.app_tip))
                .setMessage(R.string.album_report_aleart)
                .setPositiveListener(R.string.app_confirm) {

                }.setCanceled(true).create().show()
            return
        }

        // TAKING makes the temperature listener keep the pseudo bar bitmap fresh for the recorder;
        // the shutter button switches to its recording look and the dual view starts capturing
        // frames.
        cameraState = CameraState.TAKING
        binding.clPseudoBar.updateBitmap()
        binding.menuSecondView.setToRecord(false)
        binding.dualSurfaceView.isFrameCaptureEnable = true

        // The recorder is created 200 ms after frame capture is enabled.
        delay(200)

        // The recorder is told the orientation at creation, so rotating during a recording does
        // not change it.
        videoRecord = VideoRecorder(saveSetBean.isRotatePortrait)
        videoRecord?.onFrameCallback = VideoBitmapProvider(this)
        videoRecord?.stopVideoRecordListener = StopVideoLambda(this)
        videoRecord?.updateAudioState(saveSetBean.isRecordAudio)
        videoRecord?.startRecord()
        videoTimeJob = lifecycleScope.launch {
            var second = 0
            while (true) {
                // Shows elapsed minutes and seconds, e.g. 75 seconds becomes "01:15"; the loop
                // ends only when stopContinuaOrVideo cancels the job.
                binding.tvVideoTime.text = String.format(Locale.ENGLISH, "%02d:%02d", second / 60, second % 60)
                delay(1000)
                second++
            }
        }
        binding.tvVideoTime.visibility = View.VISIBLE
    }

    fun stopContinuaOrVideo(isLifecycle: Boolean = true) {
        // INIT and any other state do nothing, so this can be called freely when switching modes
        // or leaving the screen.
        when (cameraState) {
            CameraState.DELAY -> {
                cameraState = CameraState.INIT
                binding.timeDownView.cancel()
                binding.menuSecondView.updateCameraModel()
            }
            CameraState.TAKING -> {
                cameraState = CameraState.INIT
                binding.menuSecondView.setToCamera()
                // One branch handles both photo bursts and video, so the unused parts are
                // harmless: cancelling a null job or stopping a null recorder does nothing.
                continuousJob?.cancel()
                binding.tvContinuousTips.visibility = View.GONE
                videoRecord?.stopRecord()
                videoTimeJob?.cancel()
                videoTimeJob = null
                binding.tvVideoTime.visibility = View.GONE
                binding.dualSurfaceView.isFrameCaptureEnable = false
                // With isLifecycle false the delayed event is posted from a new main-thread scope
                // not tied to the activity, so it still fires if the activity is destroyed within
                // the 500 ms.
                val scope = if (isLifecycle) lifecycleScope else CoroutineScope(Dispatchers.Main)
                scope.launch(Dispatchers.Main) {
                    delay(500)
                    EventBus.getDefault().post(GalleryAddEvent())
                }
            }
            else -> {}
        }
    }

    suspend fun camera(isAiMode: Boolean) {
        // Builds the saved image in layers, each drawn on the result of the last: main view,
        // picture-in-picture, pseudo bar, temperature overlay, car detection strip, watermark.
        // Moving a step changes what covers what in the output.
        withContext(Dispatchers.Default) {
            //准备
            withContext(Dispatchers.Main) {
                // The bar bitmap is rebuilt on the main thread before the rest runs on the Default
                // dispatcher.
                binding.clPseudoBar.updateBitmap()
            }

            //主图
            var mainBitmap = if (saveSetBean.isOnlyIr) {
                // The main image comes from whichever surface view is shown, matching the frame
                // routing set in onCreate.
                binding.irSurfaceView.getScaleBitmap()
            } else {
                binding.dualSurfaceView.getScaleBitmap()
            }
            //画中画
            if (saveSetBean.isOpenPInP) {
                // The camera preview bitmap is merged using the preview view's geometry, and this
                // merged image is also stored through saveImageToApp.
                mainBitmap = BitmapUtils.mergeBitmapByViewNonNull(mainBitmap, binding.cameraPreView.bitmap, binding.cameraPreView)
                ImageUtils.saveImageToApp(mainBitmap)
            }

            //伪彩条
            if (binding.clPseudoBar.visibility == View.VISIBLE) {
                // The bar is placed against the right edge and centered vertically, e.g. a 1080 by
                // 1440 image with a 120 by 600 bar puts it at x 960, y 420.
                val clPseudoBitmap = binding.clPseudoBar.drawToBitmap()
                mainBitmap = BitmapUtils.mergeBitmap(
                    mainBitmap, clPseudoBitmap,
                    mainBitmap.width - clPseudoBitmap.width,
                    (mainBitmap.height - clPseudoBitmap.height) / 2
                )
            }
            //温度绘制
            if (binding.temperatureView.mode != TemperatureBaseView.Mode.CLEAR) {
                // The temperature view draws straight onto the image's canvas unless its mode is
                // CLEAR.
                binding.temperatureView.draw(Canvas(mainBitmap))
            }
            //车辆检测信息
            if (binding.llCarDetect.visibility == View.VISIBLE) {
                // The car detection strip goes in the top-left corner.
                mainBitmap = BitmapUtils.mergeBitmap(
                    mainBitmap, binding.llCarDetect.drawToBitmap(),
                    0,0
                )
            }
            //水印
            val watermarkBean = SharedManager.getWatermarkBean()
            // AI shots never get a watermark; when the pseudo seek bar is shown its width is
            // passed so the watermark can allow for it.
            if (watermarkBean.isOpen && !isAiMode) {
                val addText = if (watermarkBean.isAddTime) TimeTool.getNowTime() else ""
                mainBitmap = BitmapUtils.drawWatermark(
                    mainBitmap, watermarkBean.waterMarkIsLogo, watermarkBean.title, watermarkBean.address, addText,
                    if (binding.pseudoSeekBar.visibility == View.VISIBLE) binding.pseudoSeekBar.measuredWidth else 0
                )
            }

            // AI shots go to the cache and others to DCIM; the name without ".JPG" is used both
            // for the frame file and for rebuilding the AI image path below.
            var file = if (isAiMode) ImageUtils.save2Cache(mainBitmap) else ImageUtils.save2DCIM(mainBitmap)
            val fileName = file.name.replace(".JPG", "")

            // The frame header records the layout (256 by 192 for a landscape image, 192 by 256
            // for portrait), palette, overlays, gain (0 high, 1 low), environment settings and
            // amplification, next to the raw data.
            val environ = EnvironRepository.readConfig(false)
            //帧数据头
            val frameCode = FrameStruct.toCode(
                "TC001_Max",
                if (mainBitmap.width > mainBitmap.height) 256 else 192,
                if (mainBitmap.width > mainBitmap.height) 192 else 256,
                saveSetBean.rotateAngle,
                saveSetBean.pseudoColorMode,
                saveSetBean.rotateAngle,
                saveSetBean.rotateAngle,
                customPseudoBean,
                binding.clPseudoBar.visibility == View.VISIBLE,
                saveSetBean.tempTextColor,
                watermarkBean,
                saveSetBean.alarmBean,
                if (isHighGain) 0 else 1,
                saveSetBean.tempTextSize,
                environ.environment,
                environ.distance,
                environ.radiation,
                saveSetBean.isOpenAmplify,
                watermarkBean.waterMarkIsLogo
            )

            // The raw frame holds three blocks: temperature data of 192 * 256 * 2 = 98304 bytes at
            // offset 0, a first image of the same size at 98304, and a second image of 1024 * 768
            // * 3 = 2359296 bytes at 196608. When the view is mirrored each block is flipped in
            // portrait and mirrored in landscape, so the saved data matches the saved picture.
            val temp16Data = IrAc020Helper.copyFrameData()
            val isMirror = if (saveSetBean.isOnlyIr) {
                binding.irSurfaceView.isMirror
            } else {
                binding.dualSurfaceView.isMirror
            }
            if (isMirror) {
                if (saveSetBean.isRotatePortrait) { //竖屏
                    IrDecorUtil.flipArray(temp16Data, 256, 2, 0, 192 * 256 * 2); //温度数据
                    IrDecorUtil.flipArray(temp16Data, 256, 2, 192 * 256 * 2, 192 * 256 * 2); //第一路图像数据
                    IrDecorUtil.flipArray(temp16Data, 1024, 3, 192 * 256 * 2 + 192 * 256 * 2, 1024 * 768 * 3); //第二路图像数据
                } else { //横屏
                    IrDecorUtil.mirrorArray(temp16Data, 256, 2, 0, 192 * 256 * 2); //温度数据
                    IrDecorUtil.mirrorArray(temp16Data, 256, 2, 192 * 256 * 2, 192 * 256 * 2); //第一路图像数据
                    IrDecorUtil.mirrorArray(temp16Data, 1024, 3, 192 * 256 * 2 + 192 * 256 * 2, 1024 * 768 * 3); //第二路图像数据
                }
            }

            // Raw data is stored under the same name as the picture, with isAiMode choosing where
            // it goes.
            ImageUtils.saveFrame(frameCode, temp16Data, fileName, isAiMode)

            if (isAiMode) {
                // The local intent shadows the activity's intent, so the car detection flag is
                // read into carDetectEnter first.
                val carDetectEnter = intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false)
                val intent = Intent(this@TC01MaxThermalActivity, AiPhotoActivity::class.java)
                intent.putExtra("IS_TC007", false)
                intent.putExtra("IS_CAR_DETECT_ENTER", carDetectEnter)
                intent.putExtra("FILE_ABSOLUTE_PATH", File(FileConfig.aiImageCacheDir, "$fileName.JPG").absolutePath)
                startActivity(intent)
            } else {
                // Normal photos post a gallery event, which refreshes the thumbnail through
                // galleryAdd.
                EventBus.getDefault().post(GalleryAddEvent())
            }
        }
    }

    private fun switchPinPState(isShowTips: Boolean): Boolean {
        // Returns false only for a fast double click; otherwise it returns true even when the
        // camera permission request has not finished yet.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return false
        }
        if (binding.cameraPreView.isPreviewing) {
            // Closing clears the saved flag, hides and closes the preview, and deselects the menu
            // item.
            saveSetBean.isOpenPInP = false
            binding.cameraPreView.visibility = View.GONE
            binding.cameraPreView.closeCamera()
            binding.menuSecondView.setTwoLightSelected(TwoLightType.P_IN_P, false)
        } else {
            // Without the permission the item is deselected first; the requestCamera callback
            // selects it again when it runs.
            if (!PermissionTool.hasCameraPermission(this)) {
                binding.menuSecondView.setTwoLightSelected(TwoLightType.P_IN_P, false)
            }
            PermissionTool.requestCamera(this@TC01MaxThermalActivity) {
                saveSetBean.isOpenPInP = true
                binding.cameraPreView.visibility = View.VISIBLE
                // pInPAlpha is a 0 to 100 percentage, so 60 gives an alpha of 0.6.
                binding.cameraPreView.setCameraAlpha(saveSetBean.pInPAlpha / 100f)
                // The camera is opened in a post after the view is made visible.
                binding.cameraPreView.post {
                    binding.cameraPreView.openCamera()
                }
                binding.menuSecondView.setTwoLightSelected(TwoLightType.P_IN_P, true)
                //显示画中画提示弹窗
                if (isShowTips && SharedManager.isTipPinP()) {
                    // The tips dialog is shown only when asked by the caller and while
                    // SharedManager.isTipPinP() is true.
                    TipPreviewDialog.newInstance().run {
                        setCloseEvent {
                        }
                        show(this@TC01MaxThermalActivity.supportFragmentManager, "")
                    }
                }
            }
        }
        return true
    }

    /**
     * 旋转UI
     */
    private fun rotateUI(isPortrait: Boolean) {
        val set = ConstraintSet()
        set.clone(binding.clRoot)
        // The ratio is passed as a string: 0.75 for portrait and about 1.333 for landscape.
        set.setDimensionRatio(R.id.thermal_lay, ((if (isPortrait) 192f / 256 else 256f / 192).toString()))
        set.applyTo(binding.clRoot)
        // The pseudo bar is re-laid out and its bitmap rebuilt for the new size.
        binding.clPseudoBar.requestLayout()
        binding.clPseudoBar.updateBitmap()
    }

    /**
     * 重新加载自定义伪彩.
     */
    fun refreshCustomPseudo(newData: CustomPseudoBean) {
        val isUseCustomPseudo = newData.isUseCustomPseudo
        binding.ivPseudoBarInput.setImageResource(if (isUseCustomPseudo) R.drawable.ir_model else R.drawable.ic_color_edit)
        // Colors are reversed for the seek bar, and placeList sets where each color sits along it.
        binding.pseudoSeekBar.setColorList(newData.getColorList()?.reversedArray())
        binding.pseudoSeekBar.setPlaces(newData.placeList)
        binding.irSurfaceView.pseudoTable = newData.pseudoTable
        binding.dualSurfaceView.pseudoTable = newData.pseudoTable
        // A custom palette shows as -1 in the menu so no built-in entry is marked.
        binding.menuSecondView.setPseudoColor(if (isUseCustomPseudo) -1 else saveSetBean.pseudoColorMode)
        // Any new palette resets the range to no limits and locks the bar again, as if the lock
        // icon had just been deselected.
        limitTempMin = Float.MIN_VALUE
        limitTempMax = Float.MAX_VALUE
        binding.pseudoSeekBar.setRangeAndPro(limitTempMin, limitTempMax, currentMin, currentMax)
        binding.ivPseudoBarLock.isSelected = false
        binding.pseudoSeekBar.isEnabled = false
        binding.pseudoSeekBar.leftSeekBar.setIndicatorBackgroundColor(0)
        binding.pseudoSeekBar.rightSeekBar.setIndicatorBackgroundColor(0)
        // The field is replaced last, after every view has been updated from newData.
        customPseudoBean = newData
    }

    private val pseudoSetResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // A missing extra falls back to a fresh CustomPseudoBean, which is still saved and
                // applied.
                val newData: CustomPseudoBean =
                    it.data?.getParcelableExtra("CUSTOM_PSEUDO_BEAN")
                        ?: CustomPseudoBean()
                newData.saveToShared()
                refreshCustomPseudo(newData)
            }
        }

    private fun switchAmplify() {
        // Amplification can be toggled only after an earlier load succeeded; OpenCL is loaded
        // again on IO and checked again before the setting flips.
        if (SupHelp.getInstance().loadOpenclSuccess) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    SupHelp.getInstance().loadOpencl()
                }
                if (SupHelp.getInstance().loadOpenclSuccess) {
                    // Only irSurfaceView receives the amplify flag; the dual view is not told.
                    saveSetBean.isOpenAmplify = !saveSetBean.isOpenAmplify
                    binding.irSurfaceView.isOpenAmplify = saveSetBean.isOpenAmplify
                    binding.titleView.setRight2Drawable(
                        if (saveSetBean.isOpenAmplify) R.drawable.svg_tisr_on else R.drawable.svg_tisr_off)
                    if (saveSetBean.isOpenAmplify) {
                        TToast.shortToast(this@TC01MaxThermalActivity, R.string.tips_tisr_on)
                    } else {
                        TToast.shortToast(this@TC01MaxThermalActivity, R.string.tips_tisr_off)
                    }
                } else {
                    TipDialog.Builder(this@TC01MaxThermalActivity)
                        .setMessage(R.string.tips_tisr_fail)
                        .setPositiveListener(R.string.app_got_it) {}.create().show()
                }
            }
        } else {
            TipDialog.Builder(this)
                .setMessage(R.string.tips_tisr_fail)
                .setPositiveListener(R.string.app_got_it) {}.create().show()
        }
    }

    /**
     * 尝试展示发射率说明弹窗.
     * 一旦进入首页，则直接展示该弹窗.
     */
    private fun showEmissivityTipsDialog() {
        //如果不需要显示，则使用 AI 识别
        if (SharedManager.isHideEmissivityTips()) {
            // When the emissivity tip is hidden, the AI tips dialog comes next, and its callback
            // switches the camera type to AI.
            showAiTipsDialog(true) {
                binding.menuSecondView.setCameraType(CameraType.AI)
            }
            return
        }
        val environBean = EnvironRepository.readConfig(false)
        TipEmissivityDialog.Builder(this)
            .setDataBean(
                environBean.environment,
                environBean.distance,
                environBean.radiation,
                IRConfigData.getTextByEmissivity(this, environBean.radiation)
            ).create().let {
            // Closing the emissivity dialog stores its hide choice and then moves on to the AI
            // tips the same way.
            it.setOnDismissListener {
                SharedManager.setHideEmissivityTips(it)
                showAiTipsDialog(true) {
                    binding.menuSecondView.setCameraType(CameraType.AI)
                }
            }
            it.show()
        }
    }

    /**
     * 显示照片视频弹窗.
     */
    private fun showCameraItemPopup() {
        // A second press while the popup is open just closes it.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
            return
        }
        popupWindow?.dismiss()
        val cameraItemPopup = CameraItemPopup(this, saveSetBean)
        cameraItemPopup.setOnDelayClickListener {
            // Returning false while the countdown runs blocks delay changes.
            return@setOnDelayClickListener !binding.timeDownView.isRunning
        }

        cameraItemPopup.setOnAutoCLickListener {
        }

        cameraItemPopup.setOnShutterClickListener {
            // The auto shutter setting is read by the helper through onAutoShutterCallback, so
            // flipping it here is enough.
            saveSetBean.isAutoShutter = !saveSetBean.isAutoShutter
            cameraItemPopup.setShutterSelect(saveSetBean.isAutoShutter)
        }

        cameraItemPopup.setOnAudioCLickListener {
            // Turning audio off is immediate; turning it on waits for the record audio permission,
            // and a running recorder is updated in both cases.
            if (saveSetBean.isRecordAudio) {
                saveSetBean.isRecordAudio = false
                cameraItemPopup.setAudioSelect(false)
                videoRecord?.updateAudioState(false)
            } else {
                PermissionTool.requestRecordAudio(this) {
                    saveSetBean.isRecordAudio = true
                    cameraItemPopup.setAudioSelect(true)
                    videoRecord?.updateAudioState(true)
                }
            }
        }
        cameraItemPopup.showAsUp(binding.menuSecondView)
        popupWindow = cameraItemPopup
    }

    /**
     * 设置双光融合弹窗.
     */
    private fun showBlendExtentPopup() {
        val extentPopup = SeekBarPopup(this, true)
        extentPopup.titleResId = R.string.ios_double_light
        // The slider shares pInPAlpha with the preview, so moving it changes the preview alpha
        // live as a 0 to 100 percentage.
        extentPopup.progress = saveSetBean.pInPAlpha
        extentPopup.onValueChangeListener = {
            saveSetBean.pInPAlpha = it
            binding.cameraPreView.setCameraAlpha(it / 100f)
        }
        extentPopup.setOnDismissListener {
            binding.menuSecondView.setTwoLightSelected(TwoLightType.BLEND_EXTENT, false)
        }
        // The popup is shown on the thermal area in landscape layout unless the screen is in
        // portrait.
        extentPopup.show(binding.thermalLay, !saveSetBean.isRotatePortrait)
        popupWindow = extentPopup
    }

    /**
     * 显示双光矫正弹窗.
     */
    fun showDualCorrectPopup() {
        // Without disparity values from the view, the range defaults to 0 to 100.
        val min = binding.dualSurfaceView.minDisparity ?: 0
        val max = binding.dualSurfaceView.maxDisparity ?: 100
        val calibPopup = SeekBarPopup(this, true)
        calibPopup.titleResId = R.string.fussion_distance
        calibPopup.min = min
        calibPopup.max = max
        // The slider runs opposite to disparity: progress = min + max - disparity, and a slider
        // value maps back the same way, e.g. with 0 to 100 a disparity of 30 shows as 70 and
        // moving to 80 applies disparity 20.
        calibPopup.progress = min + max - (binding.dualSurfaceView.curDisparity ?: max)
        calibPopup.onValueChangeListener = {
            binding.dualSurfaceView.refreshDisparity(min + max - it)
        }
        calibPopup.onValuePickListener = SetDisparityLambda(min, max)
        // The label shows the fusion distance with two decimals and an "m"; a missing distance
        // shows 0.00m, and values below 0 or above 10 are logged before being shown anyway.
        calibPopup.valueFormater = {
            val distance: Float = binding.dualSurfaceView.getCurDistance() ?: run {
                XLog.e("TC001Max dualSurfaceView curDistance is null!")
                0f
            }
            if (distance > 10f || distance < 0f) {
                XLog.e("TC001Max 获取到的融合距离为:${distance} !")
            }
            String.format(Locale.ENGLISH, "%.2f", distance) + "m"
        }
        calibPopup.setOnDismissListener {
            binding.menuSecondView.setTwoLightSelected(TwoLightType.CORRECT, false)
        }
        calibPopup.show(binding.thermalLay, !saveSetBean.isRotatePortrait)
        popupWindow = calibPopup
    }

    /**
     * 显示对比度弹窗.
     */
    private fun showContrastPopup() {
        // The menu item is selected while the popup is open and deselected on dismiss.
        binding.menuSecondView.setSettingSelected(SettingType.CONTRAST, true)
        val popup = SeekBarPopup(this)
        // contrastValue is stored as 0 to 255 and the slider shows 0 to 100, e.g. a stored 128
        // gives 50.
        popup.progress = NumberTools.scale(saveSetBean.contrastValue / 2.56f, 0).toInt()
        // A picked 100 is stored as 256 capped to 255, while the engine receives the slider value
        // itself.
        popup.onValuePickListener = {
            val contrast = (it * 2.56f).toInt().coerceAtMost(255)
            saveSetBean.contrastValue = contrast
            IrAc020Helper.irCmdEngine?.setContrast(it)
        }
        popup.setOnDismissListener {
            binding.menuSecondView.setSettingSelected(SettingType.CONTRAST, false)
        }
        popup.show(binding.thermalLay, !saveSetBean.isRotatePortrait)
        popupWindow = popup
    }

    /**
     * 显示锐度弹窗.
     */
    private fun showSharpnessPopup() {
        binding.menuSecondView.setSettingSelected(SettingType.DETAIL, true)
        val popup = SeekBarPopup(this)
        // ddeConfig is a level from 0 to 4 and the slider shows it times 25, e.g. level 2 is 50.
        popup.progress = (saveSetBean.ddeConfig * 100f / 4).toInt()
        // A pick is snapped to the nearest level: 60 gives 2.4, rounded to 2, so the slider jumps
        // to 50 and the engine gets 50.
        popup.onValuePickListener = {
            saveSetBean.ddeConfig = (it * 4 / 100f).roundToInt()
            val value = (saveSetBean.ddeConfig * 100f / 4).toInt()
            popup.progress = value
            IrAc020Helper.irCmdEngine?.setEnhanceLevel(value)
        }
        popup.setOnDismissListener {
            binding.menuSecondView.setSettingSelected(SettingType.DETAIL, false)
        }
        popup.show(binding.thermalLay, !saveSetBean.isRotatePortrait)
        popupWindow = popup
    }

    /**
     * 显示温度报警设置弹窗.
     */
    private fun showTempAlarmSetDialog() {
        val dialog = TempAlarmSetDialog(this, false)
        dialog.setAlarmBean(saveSetBean.alarmBean)
        dialog.setOnSaveListener {
            saveSetBean.alarmBean = it
            binding.menuSecondView.setSettingSelected(SettingType.ALARM, it.isOpen)
            // Only enabled thresholds and ringtone are passed; a disabled one is given as null.
            AlarmHelp.getInstance(this).updateData(
                if (it.isLowOpen) it.lowTemp else null,
                if (it.isHighOpen) it.highTemp else null,
                if (it.isRingtoneOpen) it.ringtoneType else null,
            )
        }
        dialog.show()
    }


    /**
     * Enabled on resume and disabled on pause through the lifecycle observer, so the sensor is
     * read only while the screen is in front.
     */
    private inner class MyOrientationEventListener(val activity: ComponentActivity) :
        OrientationEventListener(activity), DefaultLifecycleObserver {

        /**
         * These two flags latch that the device has left a range, so each turn into upright or
         * upside down is handled once. The upside-down flag starts true so that case acts on first
         * entry, while the upright case first needs a turn away.
         */
        private var hasRotate45to315 = false  //是否转过 (45° ~ 315°)
        private var hasRotate225to135 = true   //是否转过 (225° ~ 135°] 不包含135°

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
            // No reading means the device is lying flat or the value is unknown; nothing changes.
            if (orientation == ORIENTATION_UNKNOWN) {
                return
            }

            // Any reading from 46 to 314 counts as having left upright.
            if (orientation in 46..314) {
                hasRotate45to315 = true
            }

            // Any reading above 225 or below 135 counts as having left upside down.
            if (orientation > 225 || 135 > orientation) {
                hasRotate225to135 = true
            }

            // Reads the system auto-rotate setting on every reading, so the screen is re-locked
            // only while it is on.
            val isRotate = Settings.System.getInt(
                contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1

            // Upright is 0 to 45 or 315 to 360. Temperature text is always set upright; with
            // auto-rotate the view turns only if the device has been away since the last handling,
            // e.g. 10 then 100 then 10 acts once, and further upright readings return early.
            if (orientation in 0..45 || orientation in 315..360) { //如果是竖向

                binding.temperatureView.setSensorRotate(0)
                if (!isRotate) {  //如果未开启自动旋转 只需设置显示温度的方向
                    return
                }

                if (!hasRotate45to315) {  //如果未从 45 ~ 315 转过
                    return
                } else {
                    hasRotate45to315 = false
                }

                // Upright uses rotateAngle 270; rotate() and the preview rotation run only when
                // the angle actually changes.
                if (saveSetBean.rotateAngle != 270) {
                    saveSetBean.rotateAngle = 270

                    if (saveSetBean.rotateAngle == 0 || saveSetBean.rotateAngle == 180) {
                        popupWindow?.dismiss()
                    }
                    rotate()
                    binding.cameraPreView.setRotation(false)
                }

                //锁定竖向
                this@TC01MaxThermalActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            } else if (orientation in 46..134) { //如果是横向
                // Sideways keeps the screen locked and only turns the temperature text, 90
                // degrees, or 270 when the screen is locked upside down.
                binding.temperatureView.setSensorRotate(
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) 270 else 90
                )
            } else if (orientation in 135..225) {
                // Upside down is 135 to 225. With auto-rotate the view switches to rotateAngle 90
                // once per visit and the screen locks to reverse portrait; without it only the
                // temperature text turns 180 degrees.
                if (isRotate) {
                    if (!hasRotate225to135) {  //如果未 从225 ~ 135 转过
                        return
                    } else {
                        hasRotate225to135 = false
                    }

                    if (saveSetBean.rotateAngle != 90) {
                        saveSetBean.rotateAngle = 90
                        if (saveSetBean.rotateAngle == 0 || saveSetBean.rotateAngle == 180) {
                            popupWindow?.dismiss()
                        }
                        rotate()

                        binding.cameraPreView.setRotation(true)
                    }

                    binding.temperatureView.setSensorRotate(0)
                    this@TC01MaxThermalActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT

                } else {
                    binding.temperatureView.setSensorRotate(180)
                }
            } else if (orientation in 226..314) {
                // The other side, 226 to 314, turns the text 270 degrees, or 90 when the screen is
                // locked upside down.
                binding.temperatureView.setSensorRotate(
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) 90 else 270
                )
            }
        }
    }
}
