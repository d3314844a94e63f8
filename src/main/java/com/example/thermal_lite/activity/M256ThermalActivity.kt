/*
 * Drives a live thermal camera screen for a USB infrared module. It listens for USB events, starts
 * the preview through DeviceControlManager once a device connects, and receives raw temperature
 * frames from CameraPreviewManager, which it rotates to the saved angle and hands to
 * temperatureView for full-frame, point, line, rectangle and trend measurement. Taps on the bottom
 * menu (fence, pseudo-color, settings, two-light and camera) go to handler methods that change
 * shared state: saveSetBean, the temperature limits, cameraState and the current popup. Capture
 * merges the preview and its overlays into one bitmap and saves it with a FrameStruct header and
 * the raw frame data, while video goes through VideoRecordFFmpeg. A one-off coroutine restores
 * contrast, mirror, HDR mode and auto-shutter only after the module reports ready, and temperature
 * correction stays off until then.
 */
package com.example.thermal_lite.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.elvishew.xlog.XLog
import com.gartelor.ac020library.bean.HdrMode
import com.gartelor.irutilslibrary.LibIRProcess
import com.gartelor.irutilslibrary.LibIRTempAC020
import com.gartelor.irutilslibrary.bean.GainStatus
import com.gartelor.irutilslibrary.bean.IRPROCSRCFMTType
import com.gartelor.iruvc.utils.SynchronizedBitmap
import com.gartelor.iruvccamera.usb.USBMonitor
import com.example.suplib.wrapper.SupHelp
import com.example.thermal_lite.R
import com.example.thermal_lite.bean.RotateDegree
import com.example.thermal_lite.camera.CameraPreviewManager
import com.example.thermal_lite.camera.DeviceControlManager
import com.example.thermal_lite.camera.DeviceIrcmdControlManager
import com.example.thermal_lite.camera.OnUSBConnectListener
import com.example.thermal_lite.camera.TempCompensation
import com.example.thermal_lite.camera.USBMonitorManager
import com.example.thermal_lite.databinding.ActivityM256ThermalBinding
import com.example.thermal_lite.util.IRTool
import com.infisense.usbir.inf.ILiteListener
import com.infisense.usbir.view.ITsTempListener
import com.dorritro.dc.lib.DCApp
import com.dorritro.flavor.FlavorUtil
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.bean.event.JumpAiEvent
import com.dorritro.lib.core.comm.IrParam
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.config.FileConfig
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
import com.dorritro.module.thermal.ir.video.VideoRecordFFmpeg
import com.dorritro.pseudo.activity.PseudoSetActivity
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.dorritro.thermal.base.bean.EnvironBean
import com.dorritro.thermal.base.popup.EmissivityTipPopup
import com.dorritro.thermal.base.repository.EnvironRepository

import java.io.File
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The two listener interfaces are what temperatureView calls back through setiLiteListener(this)
 * and setImageSize(..., this). Their methods, tempCorrectByTs, getDeltaNucAndVTemp and
 * compensateTemp, sit at the end of the class.
 */
class M256ThermalActivity : BaseIRActivity<ActivityM256ThermalBinding>() , ITsTempListener, ILiteListener{


    /**
     * Built once in initOrientationEventListener. It is enabled again in onResume and
     * startOrientation and disabled in onPause, so it only receives sensor updates while the
     * screen is in the foreground.
     */
    private var orientationEventListener: OrientationEventListener? = null
    private var mOnUSBConnectListener: OnUSBConnectListener? = null

    /**
     * startOrientation sets this to 1 when system auto-rotate is off and to 2 when it is on. It
     * starts at 0 until the first configuration change.
     */
    var mOrientation: Int = 0
    var isRotation = false
    /**
     * Set in onPause and cleared in onResume only after handleResumeDualPreview has run, so the
     * first onResume after creation does not try to resume a preview that was never paused. While
     * it is true, tempCorrectByTs returns readings uncorrected.
     */
    private var isPause = false
    /**
     * Holds the control block from the latest onConnect callback. handleStartPreview receives the
     * same block directly.
     */
    private var ctrlBlock: USBMonitor.UsbControlBlock? = null
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. onRangeChanged ignores range
     * changes outside that window, so the setRangeAndPro calls made on every frame by the
     * temperatureView listener never overwrite the user's limits.
     */
    var isTouchSeekBar = false
    /**
     * Holds whichever popup was shown last (blend, contrast or camera item). Most menu handlers
     * dismiss it first, so at most one of these popups is open at a time.
     */
    var popupWindow: PopupWindow? = null
    var videoRecord: VideoRecordFFmpeg? = null
    /**
     * Runs a burst-shot sequence from centerCamera. stopContinuaOrVideo cancels it when a burst is
     * interrupted.
     */
    private var continuousJob: Job? = null
    /**
     * Ticks the recording timer label once per second. It is cancelled and nulled in
     * stopContinuaOrVideo.
     */
    private var videoTimeJob: Job? = null
    var temperaturerun = false
    private var initRotate = 0
    private var correctRotate = 0
    /**
     * Unrotated preview size. initCameraSize passes it to temperatureView as is for 0/180 degrees
     * and swapped (192 × 256) for 90/270 degrees.
     */
    private var mPreviewWidth = 256
    private var mPreviewHeight = 192
    var pseudoColorMode = SaveSettingUtil.pseudoColorMode
    private var alarmBean = SaveSettingUtil.alarmBean
    var temperatureMode = SaveSettingUtil.temperatureMode
    /**
     * camera() holds dataLock while it composes a snapshot. The same object is given to
     * temperatureView through setSyncimage in initCameraSize.
     */
    private val syncimage = SynchronizedBitmap()
    private val cameraWidth = 256
    /**
     * Frame buffers below are sized cameraWidth × cameraHeight, that is 256 × 384 = 98,304 bytes.
     */
    private val cameraHeight = 192 + 192
    private val tempHeight = 192
    private var imageWidth = 256
    private var imageHeight = 192
    /**
     * Filled with a copy of every raw frame in the temp-data callback and used as the source of
     * the rotation. initCameraSize also hands it to temperatureView before the first frame
     * arrives, and later frames replace it there with dstTempBytes.
     */
    @Volatile
    private var temperatureBytes = ByteArray(cameraHeight * cameraWidth)
    var customPseudoBean = CustomPseudoBean.loadFromShared()
    /**
     * Set to 256 × 192 in initView before initPreviewManager registers the callback, because every
     * LibIRProcess rotate call reads its source size from here.
     */
    private val imageRes = LibIRProcess.ImageRes_t()
    /**
     * Receives the rotated frame in the temp-data callback and is what temperatureView measures
     * from, once frames arrive.
     */
    private val dstTempBytes = ByteArray(cameraWidth * cameraHeight)
    private var cameraAlpha = SaveSettingUtil.twoLightAlpha
    private var configJob: Job? = null
    /**
     * Stays true until mLiteHandler gets message 1002. It holds the configuration-restore loop in
     * initDataIR and makes tempCorrectByTs return raw values.
     */
    private var isConfigWait = true
    var isReverseRotation = true
    /**
     * One-element buffer that basicGainGet writes into. tempCorrectByTs treats 0 as low gain and
     * any other value as high gain, and ParamTemperature sets it to 1 when mode 1 is chosen.
     */
    val basicGainGetValue = IntArray(1)
    /**
     * Time in milliseconds of the last gain read. Starting at 0 makes the first corrected reading
     * query the engine at once.
     */
    var basicGainGetTime = 0L

    /**
     * 是否第一次点击头部移除全部
     */
    private var hasClickTrendDel = true

    /**
     * Receives the result of PseudoSetActivity. On RESULT_OK with no bean in the extras, a default
     * CustomPseudoBean is applied instead, and the applied bean is then persisted, so the next
     * launch restores it through CustomPseudoBean.loadFromShared.
     */
    private val pseudoSetResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val customPseudoBean = it.data?.getParcelableExtra<CustomPseudoBean>("CUSTOM_PSEUDO_BEAN")
                ?: CustomPseudoBean()
            updateImageAndSeekbarColorList(customPseudoBean)
            customPseudoBean.saveToShared()
        }
    }

    /**
     * Bound to the looper of the thread that builds the activity, so messages from
     * CameraPreviewManager (given this handler in initPreviewManager) are handled on that thread.
     * Code 1002 ends the configuration wait; the other listed codes only show a toast.
     */
    private val mLiteHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1002 -> isConfigWait = false
                1003 -> Toast.makeText(this@M256ThermalActivity, "handle init fail !", Toast.LENGTH_LONG).show()
                1005 -> Toast.makeText(this@M256ThermalActivity, "preview fail !", Toast.LENGTH_LONG).show()
                1007 -> Toast.makeText(this@M256ThermalActivity, "Sun private", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun initContentLayoutId(): Int = R.layout.activity_m256_thermal

    /**
     * initView runs first so that the preview manager, the USB listener and every view callback
     * exist before USB monitoring starts. DeviceControlManager.create then runs on the IO
     * dispatcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        //注册USB监听
        USBMonitorManager.getInstance().registerMonitor()
        lifecycleScope.launch(Dispatchers.IO) {
            DeviceControlManager.create()
        }
    }

    /**
     * Toggling is only offered when the OpenCL library previously loaded. It reloads on IO and
     * checks loadOpenclSuccess again afterwards, so a failed reload shows the failure tip instead
     * of flipping the setting.
     */
    private fun switchAmplify() {
        if(SupHelp.getInstance().loadOpenclSuccess) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    SupHelp.getInstance().loadOpenclSafely()
                }
                if (!SupHelp.getInstance().loadOpenclSuccess) {
                    TipDialog.Builder(this@M256ThermalActivity)
                        .setMessage(R.string.tips_tisr_fail)
                        .setPositiveListener(R.string.app_got_it) {
                        }.create().show()
                } else {
                    // The new flag is pushed to CameraPreviewManager and the title icon together,
                    // so the icon always matches what the preview uses.
                    saveSetBean.isOpenAmplify = !saveSetBean.isOpenAmplify
                    CameraPreviewManager.getInstance().setOpenAmplify(saveSetBean.isOpenAmplify)
                    binding.titleView.setRight2Drawable(if (saveSetBean.isOpenAmplify) R.drawable.svg_tisr_on else R.drawable.svg_tisr_off)
                    if (saveSetBean.isOpenAmplify) {
                        TToast.shortToast(
                            this@M256ThermalActivity,
                            com.example.thermal_lite.R.string.tips_tisr_on
                        )
                    } else {
                        TToast.shortToast(
                            this@M256ThermalActivity,
                            com.example.thermal_lite.R.string.tips_tisr_off
                        )
                    }
                }
            }
        } else {
            TipDialog.Builder(this@M256ThermalActivity)
                .setMessage(R.string.tips_tisr_fail)
                .setPositiveListener(R.string.app_got_it) {
                }.create().show()
        }
    }

    /**
     * The order matters: imageRes must be set before initPreviewManager registers the frame
     * callback, and the image rotation must be set before initCameraSize reads it back to size the
     * views.
     */
    private fun initView() {
        imageRes.width = 256.toChar()
        imageRes.height = 192.toChar()
        binding.temperatureSeekbar.setIndicatorTextDecimalFormat("0.0")
        initPreviewManager()
        // Saved angle to preview rotation. 90 and 270 map to themselves, while 180 maps to
        // DEGREE_0 and 0 (or any other value) maps to DEGREE_180. For example, rotateAngle 0 shows
        // the image turned 180 degrees. initPreviewManager and updateRotateAngle repeat this same
        // table.
        val degree = when (saveSetBean.rotateAngle) {
            90 -> RotateDegree.DEGREE_90
            180 -> RotateDegree.DEGREE_0
            270 -> RotateDegree.DEGREE_270
            else -> RotateDegree.DEGREE_180   //默认180

        }
        CameraPreviewManager.getInstance().setImageRotate(degree)
        initCameraSize()
        initUSBMonitorManager()

        DeviceControlManager.getInstance().init()
        // When the screen is opened to pick an image for AI, the title icon, the menu pick mode
        // and the starting camera type all switch to the AI variant.
        val isAI = intent.getBooleanExtra("IS_PICK_IMAGE",false)
        binding.titleView.setRightDrawable(if (isAI) R.drawable.svg_ir_title_ai else R.drawable.svg_ir_title_config)
        binding.titleView.setRight2Drawable(if (saveSetBean.isOpenAmplify) R.drawable.svg_tisr_on else R.drawable.svg_tisr_off)

        // In AI mode the right title button opens the AI tips; in every other camera type it opens
        // the emissivity popup.
        binding.titleView.setRightClickListener {
            if (binding.thermalRecyclerNight.cameraType == CameraType.AI) {
                showAiTipsDialog(false)
            } else {
                EmissivityTipPopup(this, false).show(binding.titleView)
            }
        }
        binding.titleView.setRight2ClickListener {
            switchAmplify()
        }
        // Runs when the delayed-capture countdown ends: it resets the menu for photo mode, runs
        // the camera setter and then takes the shot or starts the recording.
        binding.timeDownView.setOnFinishListener {
            if (binding.thermalRecyclerNight.cameraType == CameraType.PHOTO) {
                binding.thermalRecyclerNight.updateCameraModel()
            }
            M256ThermalActivityCameraSetter(this)()
            centerCamera()
        }
        // With amplification saved as on, the OpenCL load is started on IO at launch, so the first
        // frames do not wait for it on the UI thread.
        if(saveSetBean.isOpenAmplify) {
            lifecycleScope.launch(Dispatchers.IO) {
                SupHelp.getInstance().loadOpenclPfmForce("M001")
            }
        }
        CameraPreviewManager.getInstance().setOpenAmplify(saveSetBean.isOpenAmplify)
        // Closing the picture-in-picture view goes through cameraPreviewConfig(false), which turns
        // the camera off and clears the saved two-light flag.
        binding.cameraPreview.setCameraPreViewCloseListener {
            if (isOpenPreview) {
                popupWindow?.dismiss()
                cameraPreviewConfig(false)
            }
        }
        // Touch measurement on temperatureView is enabled only while tab 1 is selected. In observe
        // mode the menu receives the position plus 10, so tab 2 becomes 12.
        binding.viewMenuFirst.setOnTabClickListener {
            popupWindow?.dismiss()
            binding.temperatureView.setEnabled(it.selectPosition == 1)
            binding.thermalRecyclerNight.selectPosition(it.selectPosition + if (it.isObserveMode) 10 else 0)
        }

        // addTemperatureListener, called later in this method, registers the same handler again.
        // The later one is the listener that stays attached.
        binding.temperatureIvLock.setOnClickListener {
            if (binding.temperatureIvLock.visibility != View.VISIBLE) return@setOnClickListener

            // contentDescription doubles as the lock state: "lock" means the seekbar is currently
            // fixed, and clicking it unlocks editing. The else branch drops any user limits
            // through setDefLimit before locking again.
            if (binding.temperatureIvLock.contentDescription == "lock") {
                //清除锁定
                updateTemperatureSeekBar(true)
            } else {
                //再次恢复锁定
                setDefLimit()
                updateTemperatureSeekBar(false)
            }
        }
        binding.thermalRecyclerNight.setAiPickMode(isAI)
        binding.thermalRecyclerNight.setShowAiEntry(!FlavorUtil.isThermCam())
        binding.thermalRecyclerNight.switchCameraType(!isAI)

        binding.thermalRecyclerNight.setFenceSelectType(FenceType.FULL)
        binding.thermalRecyclerNight.setTempUnitCode(SharedManager.temperature)
        binding.thermalRecyclerNight.setTempLevel(temperatureMode)
        binding.thermalRecyclerNight.setOnAiClickCallback{
            DCApp.collectEvent(this, "Click_OutputPage_AIDetectionButton", "from", "Tab")
        }
        binding.thermalRecyclerNight.setOnCameraSwitchListener {
            if (it == CameraType.AI) {
                popupWindow?.dismiss()
            }
            stopContinuaOrVideo()
            binding.titleView.setRightDrawable(if (it == CameraType.AI) R.drawable.svg_ir_title_ai else R.drawable.svg_ir_title_config)
        }
        binding.thermalRecyclerNight.setOnCameraClickListener {
            setCamera(it)
        }
        binding.thermalRecyclerNight.setOnFenceListener { fenceType, isSelected ->
            setTemp(fenceType, isSelected)
        }
        // While a custom pseudo-color map is active, choosing a built-in palette first asks for
        // confirmation. The lambda class receives the code and applies it on "yes".
        binding.thermalRecyclerNight.setOnColorListener { position, code, index ->
            if (customPseudoBean.isUseCustomPseudo) {
                TipDialog.Builder(this)
                    .setTitleMessage(getString(R.string.app_tip))
                    .setMessage(R.string.tip_change_pseudo_mode)
                    .setPositiveListener(
                        R.string.app_yes, M256ThermalActivityUseBuiltInPseudoLambda(this, code)
                    ).setCancelListener(
                        R.string.app_no
                    ) {
                    }
                    .create()
                    .show()
            } else {
                setPColor(code)
            }
        }
        binding.thermalRecyclerNight.setOnSettingListener { type, isSelected ->
            setSetting(type, isSelected)
        }
        // Each level change is written to the module through setConfigForIr. Picking level 0 shows
        // the high-temperature tip unless the user dismissed it for good.
        binding.thermalRecyclerNight.setOnTempLevelListener {
            temperatureMode = it
            setConfigForIr(IrParam.ParamTemperature, temperatureMode)
            if (it == 0 && SharedManager.isTipHighTemp) {
                TipShutterDialog.Builder(this)
                        .setTitle(R.string.tc_high_temp_test)
                        .setMessage(SpanBuilder(getString(R.string.tc_high_temp_test_tips1)).appendDrawable(this, R.drawable.svg_title_temp, SizeUtils.sp2px(24F)).append(getString(R.string.tc_high_temp_test_tips2)))
                        .setCancelListener {
                            // The dialog's checkbox value is stored inverted: checking it turns
                            // the tip off for later.
                            SharedManager.isTipHighTemp = !it
                        }.create().show()
            }
        }
        binding.thermalRecyclerNight.setOnTwoLightListener { type, isSelected ->
            setTwoLight(type, isSelected)
        }
        updateTemperatureSeekBar(false)
        binding.temperatureView.setTextSize(saveSetBean.tempTextSize)
        binding.temperatureView.setLinePaintColor(saveSetBean.tempTextColor)
        binding.temperatureView.setiLiteListener(this)
        // Trend data can arrive off the main thread, so the chart refresh is posted to
        // Dispatchers.Main.
        binding.temperatureView.setOnTrendChangeListener {
            // 主线程
            lifecycleScope.launch(Dispatchers.Main) {
                binding.viewChartTrend.refresh(it)
            }
        }
        // Only the first trend added after a reset (DEL or rotation sets hasClickTrendDel back to
        // true) opens the expanded chart panel automatically.
        binding.temperatureView.setOnTrendAddListener {
            if(hasClickTrendDel) {
                hasClickTrendDel = false
                binding.clTrendOpen.visibility = View.VISIBLE
                binding.llTrendClose.visibility = View.GONE
            }
        }
        binding.temperatureView.setOnTrendRemoveListener {
            binding.viewChartTrend.setToEmpty()
        }
        // Called for each analysed frame with Celsius max/min. currentMin and currentMax are kept
        // in the display unit for the seekbar, while the limits stay in Celsius and are converted
        // only for display.
        binding.temperatureView.setListener { maxTmp, minTmp, bytes ->
            currentMin = UnitTempTools.c2current(minTmp)
            currentMax = UnitTempTools.c2current(maxTmp)
            runOnUiThread {
                if (customPseudoBean.isUseCustomPseudo) {
                    // With a custom map the seekbar range is fixed to the map's own min/max, so
                    // the live extremes are shown as text, rounded to whole degrees.
                    binding.tvTempContent.text = "Max:${
                        UnitTempTools.getShowStr(
                            maxTmp,
                            decimals = 0,
                            includeUnit = false
                        )
                    }\n" +
                        "Min:${
                            UnitTempTools.getShowStr(
                                minTmp,
                                decimals = 0,
                                includeUnit = false
                            )
                        }"
                } else {
                    // Float.MIN_VALUE and Float.MAX_VALUE mark "no limit" and are compared by
                    // equality. They pass through unconverted so the sentinels survive into
                    // setRangeAndPro.
                    val tempMin =
                        if (limitTempMin == Float.MIN_VALUE) Float.MIN_VALUE else UnitTempTools.c2current(
                            limitTempMin
                        )
                    val tempMax =
                        if (limitTempMax == Float.MAX_VALUE) Float.MAX_VALUE else UnitTempTools.c2current(
                            limitTempMax
                        )
                    binding.temperatureSeekbar.setRangeAndPro(
                        tempMin,
                        tempMax,
                        currentMin,
                        currentMax
                    )

                    // The preview gets the limits here only when both ends are set. One-sided
                    // limits reach it from onRangeChanged and setDefLimit.
                    if (limitTempMin != Float.MIN_VALUE && limitTempMax != Float.MAX_VALUE) {
                        CameraPreviewManager.getInstance()?.setLimit(limitTempMax, limitTempMin)
                    }
                }

                // During a recording the pseudo bar bitmap is rebuilt every frame so the captured
                // bar follows the live range.
                if (cameraState == CameraState.TAKING) {
                    binding.clSeekBar.requestLayout()
                    binding.clSeekBar.updateBitmap()
                }

                // Alarm checks run on every frame and use the tempBg view to show the alarm state.
                AlarmHelp.getInstance(application).alarmData(maxTmp, minTmp, binding.tempBg)
            }
        }

        addTemperatureListener()

        // The saved two-light state is restored by opening the picture-in-picture preview without
        // the first-use tip.
        if (SaveSettingUtil.isOpenTwoLight) {
            cameraPreviewConfig(false)
        }

        // The emissivity tip waits one second after setup. Its dismissal chains into the AI tips
        // dialog.
        lifecycleScope.launch {
            delay(1000)
            showEmissivityTips()
        }

        initOrientationEventListener()
        if (SaveSettingUtil.isOpenTwoLight) {
            cameraPreviewConfig(false)
        }

        binding.ivTrendClose.setOnClickListener {
            binding.clTrendOpen.visibility = View.GONE
            binding.llTrendClose.visibility = View.VISIBLE
        }

        binding.ivTrendOpen.setOnClickListener {
            binding.clTrendOpen.visibility = View.VISIBLE
            binding.llTrendClose.visibility = View.GONE
        }
        // initDataIR pushes the saved settings to the preview and starts the restore coroutine.
        // loadTauData runs in lifecycleScope and comes from the base class.
        initCarDetect()
        initDataIR()
        lifecycleScope.launch { loadTauData() }
    }



    /**
     * A new gallery item refreshes the thumbnail in the menu for this device type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun galleryAdd(event: GalleryAddEvent) {
        binding.thermalRecyclerNight.refreshImg(DeviceAllType.M256)
    }

    /**
     * Opening the AI screen from elsewhere closes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpAiEvent(event: JumpAiEvent) {
        finish()
    }

    private fun initOrientationEventListener() {
        orientationEventListener = M256ThermalActivityOrientationListener(this)
        orientationEventListener!!.enable()
    }

    /**
     * Called from onConfigurationChanged. It re-enables the orientation listener and records
     * whether system auto-rotate is on.
     */
    fun startOrientation() {
        orientationEventListener?.enable()
        mOrientation = if (Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 0) {
            1
        } else {
            2
        }
    }
    /**
     * When the emissivity tip is hidden, the AI tips are shown directly. Both paths pass a
     * callback that switches the camera type to AI.
     */
    private fun showEmissivityTips() {
        if (SharedManager.isHideEmissivityTips) {
            showAiTipsDialog(true) {
                 binding.thermalRecyclerNight.setCameraType(CameraType.AI)
            }
            return
        }
        val bean = EnvironRepository.readConfig(false)

        var tempMaterialStr = ""
        // Collects the names of every material whose emissivity string equals the configured
        // radiation. For example, radiation 0.95 matching "A" and "B" builds "label : A/B/", and
        // the trailing slash is cut below.
        IRConfigData.irConfigData(this).forEach { tmpConfigBean ->
            if ("${bean.radiation}" == tmpConfigBean.value) {
                if(tempMaterialStr.isEmpty()) {
                    tempMaterialStr = resources.getString(R.string.tc_temp_test_materials) + " : "
                }
                tempMaterialStr = "${tempMaterialStr}${tmpConfigBean.name}/"
            }
        }

        if(tempMaterialStr.isNotEmpty()) {
            tempMaterialStr = tempMaterialStr.substring(0, tempMaterialStr.length - 1)
        }

        TipEmissivityDialog.Builder(this)
            .setDataBean(bean.environment, bean.distance, bean.radiation, tempMaterialStr)
            .create().apply {
                // The dismiss value is stored as the "hide" flag before the AI tips are shown, so
                // the emissivity tip is skipped on the next launch if the user asked for that.
                setOnDismissListener {
                    SharedManager.isHideEmissivityTips = it
                    showAiTipsDialog(true) {
                        binding.thermalRecyclerNight.setCameraType(CameraType.AI)
                    }
                }
            }.show()
    }

    /**
     * 添加温度条的监听
     */
    private fun addTemperatureListener() {
        // Wires the lock icon, the custom pseudo-color editor and the range seekbar. Its lock
        // handler replaces the one registered earlier in initView.
        binding.temperatureIvLock.setOnClickListener {
            if (binding.temperatureIvLock.visibility != View.VISIBLE) return@setOnClickListener

            if (binding.temperatureIvLock.contentDescription == "lock") {
                //清除锁定
                updateTemperatureSeekBar(true)
            } else {
                //再次恢复锁定
                setDefLimit()
                updateTemperatureSeekBar(false)
            }
        }

        // The editor returns its result through pseudoSetResult, which applies and saves the
        // custom map.
        binding.temperatureIvInput.setOnClickListener {
            val intent = Intent(this, PseudoSetActivity::class.java)
            intent.putExtra("IS_TC007", false)
            pseudoSetResult.launch(intent)
        }

        binding.temperatureSeekbar.setOnRangeChangedListener(object :OnRangeChangedListener{
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean,
                tempMode: Int
            ) {
                // tempMode says which thumbs are active: 1 sets only the lower limit, 2 only the
                // upper, 3 both, and any other value clears both to the no-limit sentinels.
                // Seekbar values are in the display unit and are turned back into Celsius before
                // they reach the preview.
                if (isTouchSeekBar) {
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
                    CameraPreviewManager.getInstance()?.setLimit(limitTempMax, limitTempMin)
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                isTouchSeekBar = true
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                isTouchSeekBar = false
            }
        })

        // Replaces the fence listener already set in initView with an identical handler.
        binding.thermalRecyclerNight.setOnFenceListener { fenceType, isSelected ->
            setTemp(fenceType, isSelected)
        }
    }

    /**
     * 设置自定义伪彩数据
     */
    private fun setCustomPseudoColorList(
        list: IntArray?,
        place: FloatArray?,
        isUseGray: Boolean,
        maxTemp: Float,
        minTemp: Float
    ) {
        // Pushes the color stops, their positions and the temperature span of the custom map to
        // the preview renderer.
        CameraPreviewManager.getInstance()?.setColorList(list, place, isUseGray, maxTemp, minTemp)
    }

    /**
     * 更新图标和编辑seekbar上的颜色、坐标信息
     */
    fun updateImageAndSeekbarColorList(customPseudoBean: CustomPseudoBean?) {
        // A null bean changes nothing. Colors are reversed for the seekbar but passed to the
        // preview in stored order.
        customPseudoBean?.let {
            binding.temperatureSeekbar.setColorList(customPseudoBean.getColorList()?.reversedArray())
            binding.temperatureSeekbar.setPlaces(customPseudoBean.placeList)
            setCustomPseudoColorList(
                customPseudoBean.getColorList(),
                customPseudoBean.placeList,
                customPseudoBean.isUseGray,
                customPseudoBean.maxTemp,
                customPseudoBean.minTemp
            )

            // A custom map takes over the seekbar: the lock icon is hidden, user limits are
            // cleared and the range becomes the map's min/max, converted to the display unit. The
            // menu is given -1 for the palette.
            if (customPseudoBean.isUseCustomPseudo) {
                binding.temperatureIvLock.setVisibility(View.INVISIBLE)
                binding.tvTempContent.setVisibility(View.VISIBLE)

                setDefLimit()
                updateTemperatureSeekBar(false)

                binding.temperatureSeekbar.setRangeAndPro(
                    UnitTempTools.c2current(customPseudoBean.minTemp),
                    UnitTempTools.c2current(customPseudoBean.maxTemp),
                    UnitTempTools.c2current(customPseudoBean.minTemp),
                    UnitTempTools.c2current(customPseudoBean.maxTemp)
                )
                binding.thermalRecyclerNight.setPseudoColor(-1)
                binding.temperatureIvInput.setImageResource(R.drawable.ir_model)
            } else {
                binding.temperatureIvLock.visibility = View.VISIBLE
                binding.thermalRecyclerNight.setPseudoColor(pseudoColorMode)
                // Limits are reset only when going from a custom map back to built-in. This check
                // reads the previous bean, which is why the field is reassigned last, on the line
                // below.
                if (this.customPseudoBean.isUseCustomPseudo){
                    setDefLimit()
                }
                binding.tvTempContent.visibility = View.GONE
                binding.temperatureIvInput.setImageResource(R.drawable.ic_color_edit)
            }
            this.customPseudoBean = customPseudoBean
        }
    }

    /**
     * 设置温度条采集范围固定值
     */
    fun setDefLimit() {
        // Clears both limits to their no-limit sentinels in the preview and in the seekbar. The
        // current live min/max stay as the thumb positions.
        limitTempMax = Float.MAX_VALUE
        limitTempMin = Float.MIN_VALUE
        CameraPreviewManager.getInstance()?.setLimit(limitTempMax, limitTempMin)
        binding.temperatureSeekbar.setRangeAndPro(
            limitTempMin,
            limitTempMax,
            currentMin,
            currentMax
        )
    }

    /**
     * 更新温度条UI
     */
    private fun updateTemperatureSeekBar(isLock: Boolean) {
        // isLock true makes the seekbar editable and shows the unlock icon with contentDescription
        // "unlock". false disables it and stores "lock", the value the lock click handler tests.
        binding.temperatureSeekbar.setEnabled(isLock)
        binding.temperatureSeekbar.drawIndPath(isLock)
        binding.temperatureIvLock.setImageResource(if (isLock) R.drawable.svg_pseudo_bar_unlock else R.drawable.svg_pseudo_bar_lock)
        binding.temperatureIvLock.contentDescription = if (isLock) "unlock" else "lock"

        if (isLock) {
            // Unlocking resets tempMode to 0 and colours both indicator labels. Locking sets their
            // background to 0, which is fully transparent.
            binding.temperatureSeekbar.setTempMode(0)
            binding.temperatureSeekbar.leftSeekBar.indicatorBackgroundColor = 0xffe17606.toInt()
            binding.temperatureSeekbar.rightSeekBar.indicatorBackgroundColor = 0xffe17606.toInt()
            binding.temperatureSeekbar.invalidate()
        } else {
            binding.temperatureSeekbar.leftSeekBar.indicatorBackgroundColor = 0
            binding.temperatureSeekbar.rightSeekBar.indicatorBackgroundColor = 0
            binding.temperatureSeekbar.invalidate()
        }
    }


    /**
     * Any open popup is closed before the two-light change.
     */
    private fun setTwoLight(type: TwoLightType, isSelected: Boolean) {
        popupWindow?.dismiss()
        when (type) {
            TwoLightType.P_IN_P -> {
                // cameraPreviewConfig returns false only when the tap is rejected as a fast double
                // click. The menu selection is then set back to the real preview state.
                if (!cameraPreviewConfig(true)) {
                    binding.thermalRecyclerNight.setTwoLightSelected(TwoLightType.P_IN_P, isOpenPreview)
                }
            }
            TwoLightType.BLEND_EXTENT -> {
                // Blending needs the visible-light preview. When it is closed the preview is
                // opened first and the alpha popup follows, and if opening is rejected the menu
                // item is deselected.
                if (!isOpenPreview && isSelected) {
                    if (cameraPreviewConfig(false)) {
                        showBlendExtentPopup()
                    } else {
                        binding.thermalRecyclerNight.setTwoLightSelected(TwoLightType.BLEND_EXTENT, false)
                    }
                } else if(isSelected){
                    showBlendExtentPopup()
                }
            }
            else -> {}
        }
    }

    private fun setSetting(type: SettingType, isSelected: Boolean) {
        popupWindow?.dismiss()
        when (type) {
            SettingType.ROTATE -> {
                // Each tap turns 90 degrees: 0 → 270 → 180 → 90 → 0.
                saveSetBean.rotateAngle = if (saveSetBean.rotateAngle == 0) 270 else saveSetBean.rotateAngle - 90
                updateRotateAngle(saveSetBean.rotateAngle)
            }
            SettingType.PSEUDO_BAR -> {
                saveSetBean.isOpenPseudoBar = !saveSetBean.isOpenPseudoBar
                binding.clSeekBar.visibility = if (saveSetBean.isOpenPseudoBar) View.VISIBLE else View.GONE
                binding.thermalRecyclerNight.setSettingSelected(SettingType.PSEUDO_BAR, saveSetBean.isOpenPseudoBar)
            }
            // The menu marks FONT as selected whenever the picked color and size differ from the
            // defaults, as reported by isTempTextDefault.
            SettingType.FONT -> {
                val dialog = ColorPickDialog(this, saveSetBean.tempTextColor, saveSetBean.tempTextSize)
                dialog.setOnPickListener { color, size ->
                    saveSetBean.tempTextColor = color
                    saveSetBean.tempTextSize = size
                    binding.temperatureView.setTextSize(saveSetBean.tempTextSize)
                    binding.temperatureView.setLinePaintColor(saveSetBean.tempTextColor)
                    binding.thermalRecyclerNight.setSettingSelected(SettingType.FONT, !saveSetBean.isTempTextDefault)
                }
                dialog.show()
            }
            // The popup opens only when the item is not already selected. showContrastPopup
            // selects it and clears it on dismiss.
            SettingType.CONTRAST -> {
                if (!isSelected) {
                    showContrastPopup()
                }
            }
            // The mirror flag is toggled, sent to the module through IRTool and mirrored in the
            // menu.
            SettingType.MIRROR -> {
                saveSetBean.isOpenMirror = !saveSetBean.isOpenMirror
                IRTool.basicMirrorAndFlipStatusSet(saveSetBean.isOpenMirror)
                binding.thermalRecyclerNight.setSettingSelected(SettingType.MIRROR, saveSetBean.isOpenMirror)
            }
            SettingType.ALARM -> {
                showTempAlarmSetDialog()
            }
            else -> {}
        }
    }

    /**
     * Alpha is kept as a 0–100 percentage and given to the preview as a fraction, so 60 becomes
     * 0.6. Every change is saved at once.
     */
    private fun showBlendExtentPopup() {
        val popup = SeekBarPopup(this, true)
        popup.titleResId = R.string.ios_double_light
        popup.progress = cameraAlpha
        popup.onValueChangeListener = { progress ->
            cameraAlpha = progress
            SaveSettingUtil.twoLightAlpha = cameraAlpha
            binding.cameraPreview.setCameraAlpha(cameraAlpha / 100f)
        }
        popup.setOnDismissListener {
            binding.thermalRecyclerNight.setTwoLightSelected(TwoLightType.BLEND_EXTENT, false)
        }
        // The popup's orientation flag is the inverse of isRotatePortrait.
        popup.show(binding.thermalLay, !saveSetBean.isRotatePortrait)
        popupWindow = popup
    }

    /**
     * Product tag written into the FrameStruct header of every saved picture.
     */
    private fun getProductName(): String {
        return "TCLite"
    }

    private fun setConfigForIr(type: IrParam, data: Any?) {
        when (type) {
            // Disabled thresholds and ringtone are passed as null, so AlarmHelp receives only the
            // active parts of the alarm.
            IrParam.ParamAlarm -> {
                CameraPreviewManager.getInstance().setAlarmBean(alarmBean)

                SaveSettingUtil.alarmBean = alarmBean
                AlarmHelp.getInstance(this).updateData(
                    if (alarmBean.isLowOpen) { alarmBean.lowTemp } else { null }, //低温报警
                    if (alarmBean.isHighOpen) { alarmBean.highTemp } else { null }, //高温报警
                    if (alarmBean.isRingtoneOpen) { alarmBean.ringtoneType } else { null }//铃声开启
                )
            }
            // The whole switch runs in a coroutine because the HDR command goes to the device on
            // the IO dispatcher.
            IrParam.ParamTemperature -> {
                lifecycleScope.launch {

                    // Mode 1 forces the cached gain to 1, so tempCorrectByTs uses high gain until
                    // its next five-second refresh.
                    if (temperatureMode == 1) {
                        basicGainGetValue[0] = 1
                    }
                    withContext(Dispatchers.IO) {
                        try {
                            // Mode -1 selects industrial HDR and every other mode selects old. The
                            // second argument is 0 only for mode 1. A failing command is logged
                            // and the mode is still saved.
                            DeviceIrcmdControlManager.getInstance().ircmdEngine?.setHdrMode(
                                if (temperatureMode == -1) {
                                    HdrMode.industrial
                                } else {
                                    HdrMode.old
                                },
                                if (temperatureMode == 1) 0.toByte() else 1.toByte()
                            )
                        } catch (e: Exception) {
                            XLog.e("初始化切换模式失败")
                        }
                    }

                    // The auto toast must be checked before the saved mode is overwritten, or it
                    // could never see a change.
                    if (temperatureMode == -1 && SaveSettingUtil.temperatureMode != temperatureMode) {
                        ToastTools.showShort(R.string.auto_open)
                    }
                    SaveSettingUtil.temperatureMode = temperatureMode
                }
            }
            IrParam.ParamPColor -> {
                CameraPreviewManager.getInstance().setPseudocolorMode(data as Int)
            }
            else -> {
            }
        }
    }

    /**
     * Set to true only inside the post callback after openCamera, and set back to false when the
     * preview is closed.
     */
    private var isOpenPreview = false
    private fun cameraPreviewConfig(needShowTip: Boolean): Boolean {
         // Returns false only for a fast double tap. Every other path returns true, even when the
         // camera permission is still being requested.
         if (CheckDoubleClick.isFastDoubleClick()) return false
         if (isOpenPreview) {
            isOpenPreview = false
            binding.cameraPreview.closeCamera()
            binding.thermalRecyclerNight.setTwoLightSelected(TwoLightType.P_IN_P, false)
            binding.cameraPreview.visibility = View.INVISIBLE
            SaveSettingUtil.isOpenTwoLight = false
        } else {
            // Without permission the menu item is deselected first, and the grant callback selects
            // it again.
            if (!PermissionTool.hasCameraPermission(this)) {
                binding.thermalRecyclerNight.setTwoLightSelected(TwoLightType.P_IN_P, false)
            }
            PermissionTool.requestCamera(this) {
                binding.thermalRecyclerNight.setTwoLightSelected(TwoLightType.P_IN_P, true)
                binding.cameraPreview.visibility = View.VISIBLE
                binding.cameraPreview.setCameraAlpha(cameraAlpha / 100f)
                // Opening is posted to the view's queue so the camera starts after the VISIBLE
                // change is processed, and isOpenPreview is set together with it.
                binding.cameraPreview.post {
                    isOpenPreview = true
                    binding.cameraPreview.openCamera()
                    SaveSettingUtil.isOpenTwoLight = true
                }
                // The picture-in-picture tip appears only for a menu-triggered open and until the
                // user opts out.
                if (needShowTip && SharedManager.isTipPinP) {
                    TipPreviewDialog.newInstance().apply {
                        setCloseEvent {
                            SharedManager.isTipPinP = !it
                        }
                    }.show(supportFragmentManager, "")
                }
            }

        }
        return true
    }

    /**
     * Sets the image rotation, connects the preview manager to cameraView and mLiteHandler,
     * registers the frame callback and starts temperatureView.
     */
    private fun initPreviewManager() {

        val degree = when (saveSetBean.rotateAngle) {
            90 -> RotateDegree.DEGREE_90
            180 -> RotateDegree.DEGREE_0
            270 -> RotateDegree.DEGREE_270
            else -> RotateDegree.DEGREE_180

        }

        CameraPreviewManager.getInstance().setImageRotate(degree)
        CameraPreviewManager.getInstance().init(binding.cameraView, mLiteHandler)
        CameraPreviewManager.getInstance().setOnTempDataChangeCallback {
            // A null frame skips the copy, and the previous frame is rotated again. The copy
            // length is temperatureBytes.size (98,304), so each frame must be at least that long.
            if (it != null) {
                System.arraycopy(it, 0, temperatureBytes, 0, temperatureBytes.size)
            }
            // Same angle table as initView, seen from the data side. Saved 180 is the unrotated
            // orientation and is copied straight, while 0 is turned 180 degrees. Angles outside
            // 0/90/180/270 leave dstTempBytes as it was.
            when (saveSetBean.rotateAngle) {
                0 -> LibIRProcess.rotate180(
                    temperatureBytes,
                    imageRes,
                    IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14,
                    dstTempBytes
                )

                90 -> LibIRProcess.rotateRight90(
                    temperatureBytes,
                    imageRes,
                    IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14,
                    dstTempBytes
                )

                180 ->         System.arraycopy(temperatureBytes, 0, dstTempBytes, 0, dstTempBytes.size)

                270 ->         LibIRProcess.rotateLeft90(
                    temperatureBytes,
                    imageRes,
                    IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14,
                    dstTempBytes
                )
            }

            // The view receives the rotated buffer every frame, so measurements follow the
            // displayed orientation.
            binding.temperatureView.temperature = dstTempBytes
        }

        binding.temperatureView.start()
    }

    /**
     * Reads the rotation already set on CameraPreviewManager, so setImageRotate must run first.
     */
    private fun initCameraSize() {
        val rotate = CameraPreviewManager.getInstance().imageRotate
        if (RotateDegree.DEGREE_0 == rotate || RotateDegree.DEGREE_180 == rotate) {
            binding.temperatureView.setImageSize(mPreviewWidth, mPreviewHeight, this)
        } else if (RotateDegree.DEGREE_90 == rotate || RotateDegree.DEGREE_270 == rotate) {
            binding.temperatureView.setImageSize(mPreviewHeight, mPreviewWidth, this)
        }


        val layoutParams = binding.thermalLay.layoutParams as ConstraintLayout.LayoutParams
        if (RotateDegree.DEGREE_90 == CameraPreviewManager.getInstance().imageRotate
            || RotateDegree.DEGREE_270 == CameraPreviewManager.getInstance().imageRotate
        ) {
            // For 90/270 the container becomes portrait (192:256), otherwise landscape (256:192).
            layoutParams.dimensionRatio = "192:256"
        } else {
            layoutParams.dimensionRatio = "256:192"
        }

        runOnUiThread {
            binding.thermalLay.layoutParams = layoutParams
        }

        binding.thermalLay.post {
            binding.clSeekBar.requestLayout()
        }

        // Waits until the container has been measured with the orientation the setting expects,
        // then gives its exact size to the temperature, thermal and visible-light views. The
        // listener stays attached until that happens and then removes itself.
        binding.thermalLay.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                if(saveSetBean.isRotatePortrait && binding.thermalLay.measuredHeight > binding.thermalLay.measuredWidth) {
                    val layoutParams=binding.temperatureView.layoutParams
                    layoutParams.width=binding.thermalLay.measuredWidth
                    layoutParams.height=binding.thermalLay.measuredHeight
                    binding.temperatureView.layoutParams=layoutParams

                    mPreviewLayoutParams= RelativeLayout.LayoutParams(binding.thermalLay.measuredWidth,binding.thermalLay.measuredHeight)
                    binding.cameraView.layoutParams=mPreviewLayoutParams
                    binding.cameraPreview.layoutParams=mPreviewLayoutParams

                    binding.thermalLay.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else if(!saveSetBean.isRotatePortrait && binding.thermalLay.measuredHeight < binding.thermalLay.measuredWidth) {
                    val layoutParams=binding.temperatureView.layoutParams
                    layoutParams.width=binding.thermalLay.measuredWidth
                    layoutParams.height=binding.thermalLay.measuredHeight
                    binding.temperatureView.layoutParams=layoutParams

                    mPreviewLayoutParams= RelativeLayout.LayoutParams(binding.thermalLay.measuredWidth,binding.thermalLay.measuredHeight)
                    binding.cameraView.layoutParams=mPreviewLayoutParams
                    binding.cameraPreview.layoutParams=mPreviewLayoutParams


                    binding.thermalLay.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })


        // Until the first frame arrives the view reads the unrotated buffer. useIRISP is turned
        // off for this view.
        binding.temperatureView.setSyncimage(syncimage)
        binding.temperatureView.temperature = temperatureBytes
        binding.temperatureView.useIRISP = false
        binding.clSeekBar.requestLayout()
        binding.clSeekBar.updateBitmap()

        // The pseudo bar is refreshed once more after the temperature view has been laid out.
        binding.temperatureView.post {
            lifecycleScope.launch {
                binding.clSeekBar.requestLayout()
                binding.clSeekBar.updateBitmap()
            }
        }
    }


    /**
     * Only connect and detach are handled. Connect keeps the control block and starts the preview
     * in lifecycleScope, while detaching the device closes the screen.
     */
    private fun initUSBMonitorManager() {
        USBMonitorManager.getInstance().init()
        mOnUSBConnectListener = object : OnUSBConnectListener {
            override fun onAttach(usbDevice: UsbDevice?) {
            }

            override fun onGranted(usbDevice: UsbDevice?, granted: Boolean) {
            }

            override fun onConnect(
                usbDevice: UsbDevice?,
                usbControlBlock: USBMonitor.UsbControlBlock,
                createNew: Boolean
            ) {
                this@M256ThermalActivity.ctrlBlock = usbControlBlock
                lifecycleScope.launch {
                    DeviceControlManager.getInstance().handleStartPreview(usbControlBlock)
                }
            }

            override fun onCompleteInit() {}

            override fun onDisconnect(
                usbDevice: UsbDevice?,
                usbControlBlock: USBMonitor.UsbControlBlock?
            ) {
            }

            override fun onDetach(usbDevice: UsbDevice?) {
                finish()
            }

            override fun onCancel(usbDevice: UsbDevice?) {

            }

        }
        // Registered under this class name. onDestroy removes it with the same key.
        USBMonitorManager.getInstance().addOnUSBConnectListener(M256ThermalActivity::class.java.name, mOnUSBConnectListener)
    }




    /**
     * The dialog is created once and kept. Each opening loads the current alarmBean, and saving
     * updates the menu, the field and the preview/alarm config.
     */
    private fun showTempAlarmSetDialog() {
        if (tempAlarmSetDialog == null) {
            tempAlarmSetDialog = TempAlarmSetDialog(this, false)
            tempAlarmSetDialog!!.setOnSaveListener {
                binding.thermalRecyclerNight.setSettingSelected(SettingType.ALARM, it.isHighOpen || it.isLowOpen)
                this@M256ThermalActivity.alarmBean = it
                setConfigForIr(IrParam.ParamAlarm, this@M256ThermalActivity.alarmBean)
            }
        }
        tempAlarmSetDialog?.setAlarmBean(alarmBean)
        tempAlarmSetDialog?.show()
    }

    private var tempAlarmSetDialog: TempAlarmSetDialog? = null

    /**
     * The menu item stays selected while the popup is open.
     */
    private fun showContrastPopup() {
        binding.thermalRecyclerNight.setSettingSelected(SettingType.CONTRAST, true)
        val popup = SeekBarPopup(this)
        // The stored contrast is 0–255 and the popup works in 0–100. For example, 128 / 2.56 = 50,
        // and picking 100 gives 256, which is capped at 255.
        popup.progress = NumberTools.scale(saveSetBean.contrastValue / 2.56f, 0).toInt()
        popup.onValuePickListener = {
            saveSetBean.contrastValue = (it * 2.56f).toInt().coerceAtMost(0xFF)//255
            IRTool.basicGlobalContrastLevelSet(it)
        }
        popup.setOnDismissListener {
            binding.thermalRecyclerNight.setSettingSelected(SettingType.CONTRAST, false)
        }
        popup.show(binding.thermalLay, !saveSetBean.isRotatePortrait)
        popupWindow = popup
    }

    //更新旋转角度
    fun updateRotateAngle(rotateAngle: Int) {
        // The current limits are pushed to the preview right away. The rest runs in lifecycleScope
        // so it can wait 100 ms after re-sizing.
        CameraPreviewManager.getInstance().setLimit(limitTempMax, limitTempMin)

        lifecycleScope.launch {
            // Regions and trend UI are cleared because their coordinates belong to the old
            // orientation. Mode 3 is set on the view and hasClickTrendDel is reset so the next
            // trend opens the chart again.
            binding.temperatureView.clear()
            binding.temperatureView.setTemperatureRegionMode(3)
            hasClickTrendDel = true
            binding.spaceChart.visibility = View.GONE
            binding.clTrendOpen.visibility = View.GONE
            binding.llTrendClose.visibility = View.GONE
            val degree = when (rotateAngle) {
                90 -> RotateDegree.DEGREE_90
                180 -> RotateDegree.DEGREE_0
                270 -> RotateDegree.DEGREE_270
                else -> RotateDegree.DEGREE_180
            }
            CameraPreviewManager.getInstance().setImageRotate(degree)
            initCameraSize()
            // The short delay lets the new layout apply before the fence selection returns to FULL
            // and the menu shows the angle.
            delay(100)
            binding.thermalRecyclerNight.setFenceSelectType(FenceType.FULL)
            binding.thermalRecyclerNight.setSettingRotate(rotateAngle)
        }
    }

    /**
     * The palette code goes to the preview, the seekbar, the saved settings and the menu in one
     * step, so they stay in sync.
     */
    fun setPColor(code: Int) {
        pseudoColorMode = code
        setConfigForIr(IrParam.ParamPColor, pseudoColorMode)
        binding.temperatureSeekbar.setPseudocode(pseudoColorMode)
        SaveSettingUtil.pseudoColorMode = pseudoColorMode
        binding.thermalRecyclerNight.setPseudoColor(pseudoColorMode)
    }

   private fun setTemp(fenceType: FenceType, isSelected: Boolean) {

        binding.temperatureView.isEnabled = true
        when (fenceType) {
            FenceType.FULL -> {
                binding.temperatureView.visibility = View.VISIBLE
                binding.temperatureView.setShowFull(isSelected)
            }
            FenceType.POINT -> {
                binding.temperatureView.visibility = View.VISIBLE
                binding.temperatureView.setTemperatureRegionMode(0)
            }
            FenceType.LINE -> {
                binding.temperatureView.visibility = View.VISIBLE
                binding.temperatureView.setTemperatureRegionMode(1)
            }

            FenceType.RECT -> {
                binding.temperatureView.visibility = View.VISIBLE
                binding.temperatureView.setTemperatureRegionMode(2)
            }
            FenceType.TREND -> {
                if (SharedManager.isNeedShowTrendTips) {
                    NotTipsSelectDialog(this)
                        .setTipsResId(R.string.thermal_trend_tips)
                        .setOnConfirmListener {
                            SharedManager.isNeedShowTrendTips =
                                it
                        }
                        .show()
                }
                binding.temperatureView.visibility = View.VISIBLE
                binding.temperatureView.setTemperatureRegionMode(4)
                // When the trend chart is already showing, the open/closed state of its panel is
                // kept.
                if (binding.spaceChart.visibility == View.VISIBLE) return
                binding.spaceChart.visibility = View.VISIBLE
                binding.clTrendOpen.visibility = View.GONE
                binding.llTrendClose.visibility = View.VISIBLE
            }
            // Clears all regions, hides the overlay and resets hasClickTrendDel so the next trend
            // opens the panel again.
            FenceType.DEL -> {
                hasClickTrendDel = true
                binding.temperatureView.clear()
                binding.temperatureView.visibility = View.INVISIBLE
                binding.temperatureView.setTemperatureRegionMode(5)
                binding.spaceChart.visibility = View.GONE
                binding.clTrendOpen.visibility = View.GONE
                binding.llTrendClose.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Actions from the menu: 0 is shoot/record, 1 is gallery, 2 is the camera options popup and 3
     * is AI.
     */
    private fun setCamera(action: Int) {
        when (action) {
            0 -> {
                //拍摄或录像
                when (cameraState) {
                    // File permission is requested first. A delay above 0 starts a countdown in
                    // DELAY state (except in AI mode), and the countdown's finish listener fires
                    // the shot.
                    CameraState.INIT -> {
                        PermissionTool.requestFile(this) {
                            if (binding.thermalRecyclerNight.cameraType != CameraType.AI && saveSetBean.delayCaptureSecond > 0) {
                                cameraState = CameraState.DELAY
                                binding.thermalRecyclerNight.setToRecord(true)
                                binding.timeDownView.downSecond(saveSetBean.delayCaptureSecond)
                            } else {
                                centerCamera()
                            }
                        }
                    }
                    // Tapping again during the countdown cancels it and returns to INIT.
                    CameraState.DELAY -> {
                        cameraState = CameraState.INIT
                        binding.timeDownView.cancel()
                        binding.thermalRecyclerNight.updateCameraModel()
                        M256ThermalActivityCameraSetter(this)()
                    }
                    // In AI mode a tap while TAKING is ignored. Otherwise it stops the burst or
                    // recording.
                    CameraState.TAKING -> {
                        if (binding.thermalRecyclerNight.cameraType != CameraType.AI) {
                            stopContinuaOrVideo()
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                //相册
                lifecycleScope.launch {
                    // The state is captured before stopping. An active capture gets 500 ms to
                    // finish before the gallery opens.
                    val flag = cameraState == CameraState.TAKING
                    stopContinuaOrVideo()
                    if (flag) {
                        delay(500)
                    }
                    ARouter.getInstance().build("/ir/gallery/home")
                        .withSerializable("DEVICE_ALL_TYPE", DeviceAllType.M256)
                        .navigation()
                }
            }
            2 -> {
                showCameraItemPopup()
            }
            // The flag is read from the launch intent and passed on to the AI screen, and this
            // screen then closes.
            3 -> {
                val isCarDetectEnter = intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false)
                DCApp.collectEvent(this, "Click_OutputPage_AIDetectionButton", "from", "Button")
                AiHelper.jumpAI(
                    this,
                    showToast = true,
                    isCarDetectEnter = isCarDetectEnter
                )
                finish()
            }
        }
    }

    /**
     * A second tap closes the open popup instead of opening a new one.
     */
    private fun showCameraItemPopup() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }
        popupWindow?.dismiss()
        val popup = CameraItemPopup(this, saveSetBean)
        // Returns false while a countdown is running. The popup receives this answer through its
        // delay-click callback.
        popup.setOnDelayClickListener {
            !binding.timeDownView.isRunning
        }
        popup.setOnAutoCLickListener {
        }
        popup.setOnShutterClickListener{
            IRTool.basicShutterManualAction()
        }
        // Turning audio off needs no permission. Turning it on asks for the record permission
        // first, and a running recorder is updated either way.
        popup.setOnAudioCLickListener {
            if (saveSetBean.isRecordAudio) {
                saveSetBean.isRecordAudio = false
                popup.setAudioSelect(false)
                videoRecord?.updateAudioState(false)
            } else {
                PermissionTool.requestRecordAudio(this) {
                    saveSetBean.isRecordAudio = true
                    popup.setAudioSelect(true)
                    videoRecord?.updateAudioState(true)
                }
            }
        }
        popup.showAsUp(binding.thermalMenuLay)
        popupWindow = popup
    }

    //拍摄动作-静态拍摄
    fun camera(isAICameraType: Boolean) {
        // camera() launches the capture on the Default dispatcher and returns right away. The
        // pseudo bar bitmap is refreshed on Main in parallel. Any exception in the sequence is
        // logged and the picture is not saved.
        lifecycleScope.launch(Dispatchers.Default) {
            launch(Dispatchers.Main) {
                binding.clSeekBar.updateBitmap()
            }
            try {
                // The lock on syncimage.dataLock keeps frame data from changing while the snapshot
                // and the frame data are read.
                synchronized(syncimage.dataLock) {
                    var temBitmap = getCameraViewBitmap()
                    // With picture-in-picture open, the visible-light image is merged onto the
                    // thermal bitmap and also saved to the app separately.
                    if (isOpenPreview) {
                        temBitmap = BitmapUtils.mergeBitmapByView(
                            temBitmap,
                            binding.cameraPreview.getBitmap(),
                            binding.cameraPreview
                        )
                        binding.cameraPreview.getBitmap()?.let {
                            ImageUtils.saveImageToApp(it)
                        }
                    }

                    // Mode 5 (DEL) means there are no regions, so no overlay is drawn.
                    if (binding.temperatureView.temperatureRegionMode != 5) {
                        //绘制文字内容到图片上面
                        val regionAndValueBitmap = binding.temperatureView.regionAndValueBitmap
                        temBitmap = BitmapUtils.mergeBitmap(
                            temBitmap,
                            regionAndValueBitmap,
                            0,
                            0
                        )
                    }


                    val isShow = binding.clSeekBar.visibility == View.VISIBLE
                    if (isShow) {
                        val pseudo = binding.clSeekBar.drawToBitmap()
                        // The pseudo bar is right-aligned and centred vertically. For example, a
                        // 1080×810 image with a 100×600 bar puts the bar at x=980, y=105.
                        temBitmap = BitmapUtils.mergeBitmap(
                            temBitmap,
                            pseudo,
                            temBitmap.width - pseudo.width,
                            (temBitmap.height - pseudo.height) / 2
                        )
                        pseudo.recycle()
                    }

                    val watermarkBean = SharedManager.getWatermarkBean()
                    // The watermark is left out of AI captures. When the seekbar is visible, its
                    // width is passed so the watermark can avoid it.
                    if (watermarkBean.isOpen && !isAICameraType) {
                        temBitmap = BitmapUtils.drawWatermark(
                            temBitmap,
                            watermarkBean.waterMarkIsLogo, watermarkBean.title, watermarkBean.address,
                            if (watermarkBean.isAddTime) TimeTool.getNowTime() else "",
                            if (binding.temperatureSeekbar.visibility == View.VISIBLE) binding.temperatureSeekbar.measuredWidth else 0
                        )
                    }
                    //合并物体监测
                    if(binding.llCarDetect.visibility == View.VISIBLE) {
                        temBitmap =  BitmapUtils.mergeBitmap(
                            temBitmap,
                            binding.llCarDetect.drawToBitmap(),
                            0,
                            0)
                    }

                    // AI captures go to the cache for the AI screen and others go to DCIM. The
                    // name without ".JPG" ties the frame file to the picture.
                    val picFile = if (isAICameraType) {
                        ImageUtils.save2Cache(temBitmap)
                    } else {
                        ImageUtils.save2DCIM(temBitmap)
                    }
                    val picName = picFile.name.replace(".JPG", "")
                    val basicGainGet = IntArray(1)
                    DeviceIrcmdControlManager.getInstance().ircmdEngine?.basicGainGet(basicGainGet)!!

                    // The header angle is derived from the saved one: 90 becomes 270, others
                    // become |angle − 180|. So 0 becomes 180, 180 becomes 0 and 270 becomes 90.
                    val rotate = if (saveSetBean.rotateAngle == 90) {
                        270
                    } else {
                        abs(saveSetBean.rotateAngle - 180)
                    }
                    val productName = getProductName()
                    // The header size follows the bitmap shape: landscape gives 256×192 and
                    // portrait gives 192×256.
                    val picWidth = if (temBitmap.height < temBitmap.width) {
                        256
                    } else {
                        192
                    }
                    val picHeight = if (temBitmap.height < temBitmap.width) {
                        192
                    } else {
                        256
                    }
                    val customPseudocolor = customPseudoBean
                    // The header stores everything needed to redraw the picture later: rotation,
                    // palette, custom map, pseudo bar flag, text style, watermark, alarm, gain and
                    // environment. Environment values default to 0 when no config is loaded.
                    val frameStruct = FrameStruct.toCode(
                        productName,
                        picWidth,
                        picHeight,
                        rotate,
                        pseudoColorMode,
                        initRotate,
                        correctRotate,
                        customPseudocolor,
                        isShow, //温度条是否需要绘制上去
                        saveSetBean.tempTextColor,
                        watermarkBean,
                        alarmBean,
                        basicGainGet.get(0),
                        saveSetBean.tempTextSize,
                        config?.environment ?: 0f,
                        config?.distance ?: 0f,
                        config?.radiation ?: 0f,
                        saveSetBean.isOpenAmplify, waterMarkIsLogo = watermarkBean.waterMarkIsLogo
                    )
                    ImageUtils.saveFrame(
                        frameStruct,
                       CameraPreviewManager.getInstance().frameIrAndTempData,
                        picName,
                        isAICameraType
                    )
                    // AI captures open AiPhotoActivity with the cached file path. Others notify
                    // the gallery through EventBus.
                    if (isAICameraType) {
                        val isCarDetectEnter = intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false)
                        val intent = Intent(this@M256ThermalActivity, AiPhotoActivity::class.java)
                        intent.putExtra("IS_TC007", false)
                        intent.putExtra("IS_CAR_DETECT_ENTER", isCarDetectEnter)
                        intent.putExtra("FILE_ABSOLUTE_PATH", File(FileConfig.aiImageCacheDir, "$picName.JPG").absolutePath)
                        startActivity(intent)
                    } else {
                        EventBus.getDefault().post(GalleryAddEvent())
                    }
                }
            } catch (e: java.lang.Exception) {
                XLog.e(e.message)
            }
        }
    }
    /**
     * Scales the preview manager's bitmap to the on-screen size of cameraView, so overlays
     * captured at view size line up with it.
     */
    private fun getCameraViewBitmap(): Bitmap {
        val scaledBitmap = CameraPreviewManager.getInstance().scaledBitmap()
        return Bitmap.createScaledBitmap(
            scaledBitmap,
            binding.cameraView.width,
            binding.cameraView.height,
            true
        )
    }

    /**
     * 视频录制
     */
    private fun initVideoRecordFFmpeg() {
        // The recorder receives every layer it composes: thermal, visible-light, temperature
        // overlay, pseudo bar, alarm background and car-detect layout.
        videoRecord = VideoRecordFFmpeg(binding.cameraView, binding.cameraPreview,
            binding.temperatureView, true, binding.clSeekBar, binding.tempBg,
            null, null, carDetectLayout = binding.llCarDetect)
    }

    private var mPreviewLayoutParams:RelativeLayout.LayoutParams?=null

    //录像
    private fun startVideo() {
        // Returns without changing state when VideoRecordFFmpeg.canStartVideoRecord refuses.
        if (!VideoRecordFFmpeg.canStartVideoRecord(this)) {
            return
        }
        cameraState = CameraState.TAKING
        binding.clSeekBar.updateBitmap()
        binding.thermalRecyclerNight.setToRecord(false)

        initVideoRecordFFmpeg()
        // The recorder can stop itself, optionally with a tip. This callback then runs the normal
        // stop path on the UI thread.
        videoRecord?.stopVideoRecordListener = { needShowTip ->
            runOnUiThread {
                if (needShowTip) {
                    TipDialog.Builder(this)
                        .setMessage(R.string.tip_video_record)
                        .create().show()
                }
                stopContinuaOrVideo()
            }
        }
        videoRecord?.updateAudioState(saveSetBean.isRecordAudio)
        videoRecord?.startRecord()

        //运行任务
        videoTimeJob = lifecycleScope.launch() {
            // Emits the elapsed seconds 0, 1, 2, … once per second. They are shown as
            // milliseconds, so 65 becomes TimeTool.showVideoTime(65000).
            flow {
                var seconds = 0L
                while (true) {
                    emit(seconds++)
                    delay(1000)
                }
            }.collect {
                binding.popTimeText.text = TimeTool.showVideoTime(it * 1000)
            }
        }

        binding.popTimeLay.visibility = View.VISIBLE
    }

    /**
     * Works for both the countdown and an active capture. Any other state leaves everything as it
     * is.
     */
    private fun stopContinuaOrVideo(isLifecycle: Boolean = true) {
        when (cameraState) {
            CameraState.DELAY -> {
                cameraState = CameraState.INIT
                binding.timeDownView.cancel()
                binding.thermalRecyclerNight.updateCameraModel()
                M256ThermalActivityCameraSetter(this)()
            }
            CameraState.TAKING -> {
                cameraState = CameraState.INIT
                M256ThermalActivityCameraSetter(this)()
                continuousJob?.cancel()
                binding.tvTypeInd.visibility = View.GONE
                videoRecord?.stopRecord()
                videoTimeJob?.cancel()
                videoTimeJob = null
                binding.popTimeLay.visibility = View.GONE

                // From onStop (isLifecycle false) the gallery event is posted in a new Main scope
                // instead of lifecycleScope.
                val scope = if(isLifecycle){ lifecycleScope}else{CoroutineScope(Dispatchers.Main)}
                scope.launch(Dispatchers.Main) {
                    EventBus.getDefault().post(GalleryAddEvent())
                }
            }
            else -> {}
        }
    }

    //拍摄动作
    private fun centerCamera(){
        // Starts the action for the current camera type. The state becomes TAKING for photos and
        // in startVideo for video.
        val cameraType = binding.thermalRecyclerNight.cameraType
        when (cameraType) {
            CameraType.PHOTO -> {
                //拍照
                cameraState = CameraState.TAKING
                val continuousBean = SharedManager.getContinuousBean()
                if (continuousBean.isOpen) {
                    //连拍
                    continuousJob = lifecycleScope.launch() {
                        // A burst emits count times with continuaTime between shots. With count 3
                        // and 1000 ms the shots come at about 0, 1 and 2 s, and INIT follows after
                        // the last delay.
                        binding.tvTypeInd.visibility = View.VISIBLE
                        flow {
                            repeat(continuousBean.count) {
                                emit(it)
                                delay(continuousBean.continuaTime)
                            }
                        }.collect {
                            camera(false)
                        }
                        cameraState = CameraState.INIT
                        binding.tvTypeInd.visibility = View.GONE
                    }
                } else {
                    // camera() returns once its own coroutine is launched, so INIT is set as soon
                    // as the shot is scheduled, not when the file is written.
                    lifecycleScope.launch {
                        camera(false)
                        cameraState = CameraState.INIT
                    }
                }
            }
            CameraType.VIDEO -> {
                //录像
                startVideo()
            }
            CameraType.AI -> {
                lifecycleScope.launch {
                    camera(true)
                    cameraState = CameraState.INIT
                }
            }
            else -> {}
        }
    }

    /**
     * Applies the saved palette, pseudo bar, alarm, font, rotation and temperature level, then
     * starts the coroutine that restores module settings once the module is ready.
     */
    private fun initDataIR() {
        // With the constants above this gives imageWidth 192 and imageHeight 256.
        imageWidth = cameraHeight - tempHeight
        imageHeight = cameraWidth

        CameraPreviewManager.getInstance().setAlarmBean(alarmBean)
        AlarmHelp.getInstance(this).updateData(
            alarmBean
        )
        CameraPreviewManager.getInstance().setPseudocolorMode(pseudoColorMode)
        binding.temperatureSeekbar.setPseudocode(pseudoColorMode)
        binding.clSeekBar.visibility =
            if (saveSetBean.isOpenPseudoBar) View.VISIBLE else View.GONE
        binding.thermalRecyclerNight.setSettingSelected(SettingType.PSEUDO_BAR, saveSetBean.isOpenPseudoBar)
        // Without a custom map the preview gets a null color list, which turns custom coloring
        // off.
        if (customPseudoBean.isUseCustomPseudo)
            updateCustomPseudo()
        else {
            CameraPreviewManager.getInstance()
                .setColorList(null, null, false, 0f, 0f)
            binding.temperatureSeekbar.getProgressColor()
            binding.temperatureIvLock.visibility = View.VISIBLE
            binding.tvTempContent.visibility = View.GONE
            binding.temperatureIvInput.setImageResource(R.drawable.ic_color_edit)
            binding.thermalRecyclerNight.setPseudoColor(pseudoColorMode)
        }

        binding.thermalRecyclerNight.setSettingSelected(SettingType.ALARM,alarmBean.isHighOpen ||alarmBean.isLowOpen)
        binding.thermalRecyclerNight.setSettingSelected(SettingType.FONT, !saveSetBean.isTempTextDefault)
        binding.temperatureView.setTextSize(saveSetBean.tempTextSize)
        binding.temperatureView.setLinePaintColor(saveSetBean.tempTextColor)
        binding.thermalRecyclerNight.setSettingRotate(saveSetBean.rotateAngle)
        binding.thermalRecyclerNight.setTempLevel(temperatureMode)

        //每隔200ms检测一次，模组就绪后开始恢复配置
        configJob = lifecycleScope.launch {
            // Checks every 200 ms until mLiteHandler receives 1002 or the job is cancelled (onStop
            // cancels configJob).
            while (isConfigWait && isActive) {
                delay(200)
            }
            // Auto shutter is turned off for the restore. Contrast is converted from 0–255 to
            // percent (128 → 50) before mirror and limits are applied.
            delay(500)
            IRTool.setAutoShutter(false)
            IRTool.basicGlobalContrastLevelSet((saveSetBean.contrastValue / 255f * 100).toInt())
            IRTool.basicMirrorAndFlipStatusSet(saveSetBean.isOpenMirror)
            binding.thermalRecyclerNight.setSettingSelected(SettingType.MIRROR, saveSetBean.isOpenMirror)
            CameraPreviewManager.getInstance()?.setLimit(limitTempMax, limitTempMin)
            delay(2000L)

            // Industrial HDR with argument 0 is applied on IO. A failure is only logged.
            withContext(Dispatchers.IO) {
                try {
                    DeviceIrcmdControlManager.getInstance().ircmdEngine?.setHdrMode(HdrMode.industrial, 0.toByte())
                } catch (e: java.lang.Exception) {
                    XLog.e("初始化切换模式失败")
                }
            }
            M256ThermalActivityInitDataIRTask(this@M256ThermalActivity)()

            // The saved auto-shutter choice comes back only after 30 seconds, so auto shutter
            // stays off for that time.
            delay(30000L)
            //恢复自动快门设定
            IRTool.setAutoShutter(saveSetBean.isAutoShutter)

            XLog.i("模组配置恢复成功")
        }
    }

    /**
     * Applies the saved custom map to the seekbar, the preview and the menu. Unlike
     * updateImageAndSeekbarColorList, it does not clear the limits.
     */
    private fun updateCustomPseudo() {
        binding.temperatureSeekbar.setColorList(customPseudoBean.getColorList()?.reversedArray())
        binding.temperatureSeekbar.setPlaces(customPseudoBean.placeList)
        binding.temperatureIvLock.visibility = View.INVISIBLE
        binding.temperatureSeekbar.setRangeAndPro(
            UnitTempTools.c2current(customPseudoBean.minTemp),
            UnitTempTools.c2current(customPseudoBean.maxTemp),
            UnitTempTools.c2current(customPseudoBean.minTemp),
            UnitTempTools.c2current(customPseudoBean.maxTemp)
        )
        setCustomPseudoColorList(
            customPseudoBean.getColorList(),
            customPseudoBean.placeList,
            customPseudoBean.isUseGray,
            customPseudoBean.maxTemp,
            customPseudoBean.minTemp
        )
        binding.tvTempContent.visibility = View.VISIBLE
        binding.thermalRecyclerNight.setPseudoColor(-1)
        binding.temperatureIvInput.setImageResource(R.drawable.ir_model)
    }

    override fun onStart() {
        super.onStart()
        // The camera mode in the menu is refreshed each time the screen becomes visible.
        binding.thermalRecyclerNight.updateCameraModel()
    }

    override fun onResume() {
        super.onResume()
        DCApp.collectEvent(this, "Enter_OutputPage_PageView")
        AlarmHelp.getInstance(this).onResume()
        // The screen stays on only between onResume and onPause.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //保持屏幕不锁屏
        if (isPause) {
            DeviceControlManager.getInstance().handleResumeDualPreview()
            isPause = false
        }
        binding.thermalRecyclerNight.refreshImg(DeviceAllType.M256)
        // The environment config is reloaded on every resume, so changes from another screen reach
        // tempCorrectByTs and the next capture.
        config = EnvironRepository.readConfig(false)
        orientationEventListener?.enable()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        startOrientation()
    }

    /**
     * The orientation listener, alarm and countdown are paused, and isPause marks that the dual
     * preview needs resuming later.
     */
    override fun onPause() {
        super.onPause()
        orientationEventListener?.disable()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        AlarmHelp.getInstance(this).pause()
        binding.timeDownView.cancel()
        isPause = true
        DeviceControlManager.getInstance().handlePauseDualPreview()
    }


    override fun onStop() {
        super.onStop()
        configJob?.cancel()
        binding.timeDownView.cancel()
        // Stops any countdown, burst or recording, and uses the non-lifecycle scope to post the
        // gallery event.
        stopContinuaOrVideo(false)
    }

    /**
     * Stopping compensation and preview and unregistering the monitor come before super.onDestroy.
     * Listener removal and release of the device and preview come after it, and exceptions there
     * are only logged.
     */
    override fun onDestroy() {
        TempCompensation.getInstance().stopTempCompensation(false)
        DeviceControlManager.getInstance().handleStopPreview()
        USBMonitorManager.getInstance().unregisterMonitor()
        super.onDestroy()
        CameraPreviewManager.getInstance().setOpenAmplify(false)
        //销毁
        binding.temperatureView.stop()
        AlarmHelp.getInstance(application).onDestroy(SaveSettingUtil.isSaveSetting)


        try {
            if (mOnUSBConnectListener != null) {
                USBMonitorManager.getInstance().removeOnUSBConnectListener(M256ThermalActivity::class.java.name)
                mOnUSBConnectListener = null
            }
            //销毁usb接入监听
            USBMonitorManager.getInstance().destroyMonitor()

            //发送设备模块销毁
            DeviceControlManager.getInstance().release()

            CameraPreviewManager.getInstance().releaseSource()
        } catch (e: java.lang.Exception) {
            XLog.e("lite销毁异常-" + e.message)
        }

        // Sleeps 100 ms on the calling thread at the end of teardown.
        SystemClock.sleep(100)
    }


    /**
     * Correction runs only when not paused, after the module is ready, with a non-default
     * environment and tau data present. Otherwise the reading comes back unchanged, or as 0 for
     * null. Any exception also returns the input.
     */
    override fun tempCorrectByTs(temp: Float?): Float {

        if (isPause) {
            return temp!!
        }

        try {
            if (config == null) {
                config = EnvironRepository.readConfig(false)
            }

            // Until the configuration restore may start, readings are returned uncorrected.
            if (isConfigWait) {
                return temp ?: 0f
            }

            val defTmp = EnvironBean()
            // If radiation, environment and distance all equal a new EnvironBean's defaults, there
            // is nothing to correct for.
            if (config!!.radiation == defTmp.radiation && config!!.environment == defTmp.environment && config!!.distance == defTmp.distance) {
                return temp ?: 0f
            }

            val currentTime = System.currentTimeMillis()
            // The gain is re-read at most every 5 s. At one reading per 100 ms that is about one
            // device query in 50. The time is updated even when the read fails.
            if (currentTime - basicGainGetTime > 5000) {   //每隔5s更新一次
                try {
                    DeviceIrcmdControlManager.getInstance().ircmdEngine?.basicGainGet(basicGainGetValue)
                } catch (e: Exception) {
                    XLog.e("增益获取失败")
                }
                basicGainGetTime = System.currentTimeMillis()
            }

            val tmp = temp!!
            // Positional inputs for temperatureCorrection: reading, radiation, environment passed
            // twice, distance, and a fixed 0.8.
            val dataCorrection = floatArrayOf(tmp,
                config!!.radiation,
                config!!.environment,
                config!!.environment,
                config!!.distance, 0.8f)
            // Both tau tables on BaseApplication must be loaded. A cached gain of 0 selects
            // LOW_GAIN and any other value HIGH_GAIN.
            if (BaseApplication.getInstance().tau_data_H != null && BaseApplication.getInstance().tau_data_L != null) {
                return LibIRTempAC020.temperatureCorrection(dataCorrection[0],
                    BaseApplication.getInstance().tau_data_H,
                    BaseApplication.getInstance().tau_data_L,
                    dataCorrection[1],
                    dataCorrection[2],
                    dataCorrection[3],
                    dataCorrection[4],
                    dataCorrection[5],
                    if (basicGainGetValue[0] == 0) GainStatus.LOW_GAIN else GainStatus.HIGH_GAIN)
            }
            return tmp
        } catch (e: Exception) {
            return temp ?: 0f
        } catch (e: Throwable) {
            return temp ?: 0f
        }
    }

    override fun getDeltaNucAndVTemp(): Float {
        TempCompensation.getInstance().getDeltaNucAndVTemp()
        return 0f
    }

    /**
     * Delegates to TempCompensation, which onDestroy also stops.
     */
    override fun compensateTemp(temp: Float): Float {
        return TempCompensation.getInstance().compensateTemp(temp)
    }

    /**
     * Environment settings read lazily by tempCorrectByTs and refreshed in onResume. camera() uses
     * 0 for each value while it is null.
     */
    var config: EnvironBean? = null

    /**
     * 物体识别
     */
    private fun initCarDetect() {
        // The detection bar is shown only when the screen was opened from car detection. Its text
        // and dialog read the shared car-detect info, and editing it updates both.
        binding.llCarDetect.visibility = if(intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false)) View.VISIBLE else View.GONE
        binding.tvCarDetect.text = SharedManager.getCarDetectInfo().buildString()

        binding.ivCarDetect.setOnClickListener {
            LongTextDialog(this, SharedManager.getCarDetectInfo().item, SharedManager.getCarDetectInfo().description).show()
        }
        binding.tvCarDetect.setOnClickListener {
            val dialog = CarDetectDialog(this) {
                SharedManager.setCarDetectInfo(it)
                binding.tvCarDetect.text = SharedManager.getCarDetectInfo().buildString()
            }
            dialog.show()
        }
    }
}
