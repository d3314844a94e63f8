/*
 * Base class for the live thermal screens. A subclass supplies its views through initCommonViews,
 * which onCreate calls before initView wires all listeners and menus. The camera starts through
 * irStart, run from onStart when a device is connected or from the connected event: startUSB
 * registers with USBMonitorManager, onIRCMDInit keeps the command channel, and onCompleteInit
 * installs ImageThread as the frame callback. ImageThread turns each frame into the shared bitmap
 * and the rotated temperature plane while holding syncimage.dataLock. The camera view, the
 * temperature view, getCameraViewBitmap and setRotate rely on that same lock, and irStop undoes
 * the start.
 */
package com.dorritro.module.thermal.ir.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.gartelor.irutilslibrary.LibIRProcess
import com.gartelor.irutilslibrary.bean.GainStatus
import com.gartelor.irutilslibrary.bean.IRPROCSRCFMTType
import com.gartelor.iruvc.ircmd.IRCMD
import com.gartelor.iruvc.utils.CommonParams
import com.gartelor.iruvc.utils.IFrameCallback
import com.gartelor.iruvc.utils.SynchronizedBitmap
import com.gartelor.iruvccamera.usb.USBMonitor
import com.infisense.usbdual.camera.USBMonitorManager
import com.infisense.usbdual.inf.OnUSBConnectListener
import com.infisense.usbir.extension.setAutoShutter
import com.infisense.usbir.extension.setContrast
import com.infisense.usbir.extension.setEnhanceLevel
import com.infisense.usbir.extension.setMirror
import com.infisense.usbir.utils.IRImageHelp
import com.infisense.usbir.utils.PseudocodeUtils
import com.infisense.usbir.view.ITsTempListener
import com.dorritro.lib.ac020.util.IrAc020CorrectUtil
import com.dorritro.lib.core.bean.AlarmBean
import com.dorritro.lib.core.bean.CameraItemBean
import com.dorritro.lib.core.bean.ContinuousBean
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.device.DeviceConfig.isTcTs
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.dialog.CarDetectDialog
import com.dorritro.lib.core.dialog.LongTextDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.DeviceTools
import com.dorritro.lib.core.tools.TimeTool
import com.dorritro.lib.core.tools.UnitTempTools
import com.dorritro.lib.core.utils.BitmapUtils
import com.dorritro.lib.core.utils.ImageUtils
import com.dorritro.lib.ui.widget.seekbar.OnRangeChangedListener
import com.dorritro.lib.ui.widget.seekbar.RangeSeekBar
import com.dorritro.libcom.bean.SaveSettingBean
import com.dorritro.libcom.dialog.ColorPickDialog
import com.dorritro.libcom.dialog.TempAlarmSetDialog
import com.dorritro.menu.MenuSecondView
import com.dorritro.menu.constant.CameraType
import com.dorritro.menu.constant.FenceType
import com.dorritro.menu.constant.SettingType
import com.dorritro.menu.constant.TwoLightType
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.frame.FrameStruct
import com.dorritro.module.thermal.ir.popup.SeekBarPopup
import com.dorritro.module.thermal.ir.video.VideoRecordFFmpeg
import com.dorritro.pseudo.activity.PseudoSetActivity
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.dorritro.thermal.base.bean.EnvironBean
import com.dorritro.thermal.base.repository.EnvironRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.io.File
import java.nio.ByteBuffer
import kotlin.math.roundToInt

/**
 * The common live screen of the USB thermal cameras (TS001, TC001 Plus). A subclass gives its
 * layout and its views (initCommonViews); this class opens the camera when it is attached (USB
 * connect event, or already attached at start), turns each frame into the pseudo-colour picture
 * and the temperature plane, and runs the menus: photo (delayed, continuous), video, measuring
 * modes, palettes, rotation, gain, super resolution and the camera items.
 */
abstract class IRThermalNightActivity<B : ViewDataBinding> : BaseActivity<B>() {

    /** The views the common code works on. */
    lateinit var commonViews: CommonViews

    /** The camera's command channel while it is open. */
    var ircmd: IRCMD? = null
    /** Whether the camera is running. */
    var isrun = false
    /** True until the command channel is ready. */
    var configWait = true
    /**
     * The job launched by configParam; a new configParam call or irStop cancels it, so at most one
     * runs.
     */
    var configJob: Job? = null
    var isFirst = true

    /**
     * Read once; the menus change its fields in place (rotation, mirror, text colour, bar,
     * contrast, detail), and other code reads them back from here.
     */
    val saveSetBean: SaveSettingBean = SharedManager.getSaveSetBean(null)
    /**
     * Replaced by updateImageAndSeekbarColorList; ImageThread reads isUseCustomPseudo on every
     * frame.
     */
    var customPseudoBean: CustomPseudoBean = CustomPseudoBean.loadFromShared()
    /**
     * ImageThread reads this on every frame, so a palette change from setPColor shows on the next
     * frame.
     */
    var pseudoColorMode = SaveSettingUtil.pseudoColorMode
    /** Limits of the temperature range shown, °C; Float.MAX_VALUE / Float.MIN_VALUE: none. */
    var limitTempMax = Float.MAX_VALUE
    /**
     * Set from the colour bar's onRangeChanged, reset by setDefLimit, and read on every frame by
     * ImageThread and by showTempRange.
     */
    var limitTempMin = Float.MIN_VALUE
    /**
     * Passed to contourDetection on every frame; the alarm dialog replaces it.
     */
    var alarmBean: AlarmBean = SaveSettingUtil.alarmBean
    /** The raw frame (image + temperature) of the last photo. */
    var imageEditBytes = ByteArray(0)
    /**
     * Image and temperature in one frame, which ImageThread.onFrame needs: frames without both
     * halves are dropped there.
     */
    val defaultDataFlowMode = CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT
    /** The first menu's selected tab (1: temperature measuring). */
    var curChooseTabPos = 1
    /**
     * Set by setGainSelChar. It decides the high-gain flag of the temperature correction and is
     * written to a photo's IR file as 1 (high) or 0 (low).
     */
    var gainStatus = GainStatus.HIGH_GAIN
    /**
     * Toggled by switchAmplify only after the native part loads, and set false in initAmplify when
     * the library cannot be linked.
     */
    var isOpenAmplify = SaveSettingUtil.isOpenAmplify
    var isAutoShutter = SaveSettingUtil.isAutoShutter
    var isRecordAudio = SaveSettingUtil.isRecordAudio
    var isTempShowDialog = false
    var audioPosition = 0
    /**
     * Built lazily by video() through initVideoRecordFFmpeg.
     */
    var videoRecord: VideoRecordFFmpeg? = null
    var isVideo = false
    var cameraItemAdapter: CameraItemAdapter? = null
    /**
     * Shared with the camera view and the temperature view; its dataLock guards bitmap, lastFrame,
     * rotate and the temperature plane.
     */
    var syncimage = SynchronizedBitmap()
    var popupWindow: PopupWindow? = null
    var isRotation = false
    var isReverseRotation = true
    /**
     * Set by startOrientation from the system auto-rotate setting.
     */
    var mOrientation = 0
    /** The picture (portrait: bitmapWidth x bitmapHeight). */
    var bitmap: Bitmap? = null
    /**
     * Portrait size: 192 wide and 256 high. bitmapWidthNow and bitmapHeightNow swap the two for
     * the landscape angles.
     */
    var bitmapWidth = IMAGE_HEIGHT
    var bitmapHeight = IMAGE_WIDTH
    /**
     * Created first in initView, because setRotate and isPortrait read it. It is set to null in
     * onDestroy, after which isPortrait falls back to the saved angle.
     */
    var imageThread: ImageThread? = null

    /** The temperature plane shown by the temperature view (rotated like the picture). */
    private var temperatureBytes = ByteArray(IMAGE_WIDTH * IMAGE_HEIGHT * 2)
    private var orientationListener: ActivityOrientationListener? = null
    private var continuousJob: Job? = null
    private var videoTimeJob: Job? = null

    /**
     * Registered as a property, so it exists before the activity starts, as the Activity Result
     * API requires; only RESULT_OK applies the palette.
     */
    private val pseudoSetResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            lifecycleScope.launch { PseudoResultUpdater(this@IRThermalNightActivity, it).invoke() }
        }
    }

    /**
     * Called once from onCreate before initView, and everything else uses commonViews, so no
     * member may touch the views before that call.
     */
    abstract fun initCommonViews(): CommonViews

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonViews = initCommonViews()
        initView()
    }

    /**
     * The order matters. imageThread must exist before updateRotateAngle stores the angle in it,
     * and the temperature array must be attached before setImageSize sizes the view.
     */
    open fun initView() {
        imageThread = ImageThread()
        // Goes through setRotate, which also resizes the temperature view on the UI thread for the
        // saved angle.
        updateRotateAngle(saveSetBean.rotateAngle)
        commonViews.cameraView.setSyncimage(syncimage)
        commonViews.temperatureView.setSyncimage(syncimage)
        commonViews.temperatureView.temperature = temperatureBytes
        commonViews.temperatureView.setImageSize(bitmapWidthNow(), bitmapHeightNow(), tsTempListener)
        commonViews.temperatureView.setTextSize(saveSetBean.tempTextSize)
        commonViews.temperatureView.setLinePaintColor(saveSetBean.tempTextColor)
        // The max and min are moved to the UI thread because showTempRange writes to views.
        commonViews.temperatureView.setListener { max, min, _ ->
            runOnUiThread { showTempRange(max, min) }
        }
        commonViews.temperatureView.setOnTrendChangeListener {
            lifecycleScope.launch(Dispatchers.Main) { ChartTrendRefresher(this@IRThermalNightActivity, it).invoke() }
        }
        commonViews.temperatureView.setOnTrendAddListener {
            commonViews.cl_trend_open.visibility = View.VISIBLE
            commonViews.ll_trend_close.visibility = View.GONE
        }
        commonViews.temperatureView.setOnTrendRemoveListener {
            commonViews.view_chart_trend.setToEmpty()
        }
        commonViews.title_view.setLeftClickListener { finish() }
        commonViews.title_view.setRight2ClickListener { switchAmplify() }
        initAmplify(true)
        commonViews.time_down_view.setOnFinishListener {
            cameraDelayFinish()
        }
        // Touch measuring is on only in tab 1. In observe mode the second menu's position is
        // offset by 10, so tab 2 then selects position 12.
        commonViews.view_menu_first.setOnTabClickListener {
            popupWindow?.dismiss()
            curChooseTabPos = it.selectPosition
            commonViews.temperatureView.isEnabled = it.selectPosition == 1
            commonViews.thermal_recycler_night.selectPosition(it.selectPosition + if (it.isObserveMode) 10 else 0)
        }
        val menu = commonViews.thermal_recycler_night
        // -1 shows automatic gain, which matches ImageThread's initial isAutoGain = true.
        menu.setTempLevel(-1)
        menu.setPseudoColor(pseudoColorMode)
        // Switching the camera type stops any burst or recording; switching to AI also closes the
        // camera-items popup.
        menu.setOnCameraSwitchListener { type ->
            if (type == CameraType.AI) popupWindow?.dismiss()
            stopContinuaOrVideo(false)
        }
        menu.setOnCameraClickListener { code -> setCamera(code) }
        menu.setOnFenceListener { fenceType, isSelected -> setTemp(fenceType, isSelected) }
        menu.setOnColorListener { _, code, _ -> PseudoColorApply(this, code).invoke() }
        menu.setOnTempLevelListener { level -> setGainSelChar(level) }
        menu.setOnTwoLightListener { type, isSelected -> setTwoLight(type, isSelected) }
        menu.setOnSettingListener { type, isSelected -> setSetting(type, isSelected) }
        commonViews.cl_seek_bar.visibility = if (saveSetBean.isOpenPseudoBar) View.VISIBLE else View.GONE
        menu.setSettingSelected(SettingType.PSEUDO_BAR, saveSetBean.isOpenPseudoBar)
        menu.setSettingSelected(SettingType.ALARM, alarmBean.isHighOpen || alarmBean.isLowOpen)
        menu.setSettingSelected(SettingType.FONT, !saveSetBean.isTempTextDefault)
        menu.setSettingSelected(SettingType.MIRROR, saveSetBean.isOpenMirror)
        menu.setSettingRotate(saveSetBean.rotateAngle)
        commonViews.temperature_iv_input.setOnClickListener {
            pseudoSetResult.launch(Intent(this, PseudoSetActivity::class.java).putExtra("IS_TC007", false))
        }
        // "lock": the bar is fixed and a click unlocks it; locking it again drops the limits
        commonViews.temperature_iv_lock.setOnClickListener {
            val isLock = commonViews.temperature_iv_lock.contentDescription == "lock"
            if (!isLock) setDefLimit()
            updateTemperatureSeekBar(isLock)
        }
        // The bar starts locked; the limits start at their no-limit values.
        updateTemperatureSeekBar(false)
        commonViews.temperature_seekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean, tempMode: Int) {
                // tempMode 1 or 3 limits the lower end, 2 or 3 the upper; the bar's values are in the display unit
                limitTempMin = if (tempMode == 1 || tempMode == 3) UnitTempTools.current2c(leftValue) else Float.MIN_VALUE
                limitTempMax = if (tempMode == 2 || tempMode == 3) UnitTempTools.current2c(rightValue) else Float.MAX_VALUE
            }
            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
        })
        // The item positions are 0 delay, 1 auto shutter, 2 manual shutter, 3 audio and 4
        // settings; SettingCameraClick gets the position and the bean.
        cameraItemAdapter = CameraItemAdapter(
            arrayListOf(
                CameraItemBean(type = CameraItemBean.TYPE_DELAY, time = saveSetBean.delayCaptureSecond),
                CameraItemBean(type = CameraItemBean.TYPE_ZDKM, isSel = isAutoShutter),
                CameraItemBean(type = CameraItemBean.TYPE_SDKM),
                CameraItemBean(type = CameraItemBean.TYPE_AUDIO, isSel = isRecordAudio),
                CameraItemBean(type = CameraItemBean.TYPE_SETTING),
            )
        ).also { it.onItemClick = SettingCameraClick(this) }
        orientationListener = ActivityOrientationListener(this)
        startOrientation()
        // Runs last in initView, after the title and menus are wired.
        initCarDetect()
    }

    /** Opened for car detection (IS_CAR_DETECT_ENTER): the bar names the part checked; its tip, and a tap picks another. */
    private fun initCarDetect() {
        // The bar shows only when the screen was opened with IS_CAR_DETECT_ENTER set to true.
        commonViews.ll_car_detect.visibility = if (intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false)) View.VISIBLE else View.GONE
        commonViews.tv_car_detect.text = SharedManager.getCarDetectInfo().buildString()
        commonViews.iv_car_detect.setOnClickListener {
            LongTextDialog(this, SharedManager.getCarDetectInfo().item, SharedManager.getCarDetectInfo().description).show()
        }
        commonViews.tv_car_detect.setOnClickListener { CarDetectDialog(this, CarDetectTextUpdater(this)).show() }
    }

    override fun onStart() {
        super.onStart()
        // The listener is enabled only when the device can detect orientation; onStop disables it
        // again.
        orientationListener?.takeIf { it.canDetectOrientation() }?.enable()
        // With no connected device nothing starts here; connected() starts the camera later.
        if (!isrun && DeviceTools.isConnect()) {
            irStart()
        }
    }

    override fun onStop() {
        super.onStop()
        orientationListener?.disable()
    }

    override fun onDestroy() {
        // The camera is stopped before imageThread is cleared, so no frame reaches a thread that
        // has gone.
        irStop()
        imageThread = null
        super.onDestroy()
    }

    override fun connected(device: DeviceAllType) {
        super.connected(device)
        // isrun prevents a second start when both onStart and this event fire.
        if (!isrun) irStart()
    }

    override fun disConnected(device: DeviceAllType) {
        super.disConnected(device)
        irStop()
        isrun = false
    }

    /** The product named in a photo's IR file. */
    open fun getProductName(): String = "TS001"

    /** Dual-light menu; only dual cameras act on it. */
    open fun setTwoLight(twoLightType: TwoLightType, isSelected: Boolean) {
    }

    /** The picture now shown. */
    open fun getCameraViewBitmap(): Bitmap {
        // Holding the lock, the last raw frame is copied into imageEditBytes (reallocated only
        // when its size differs), so the photo's IR file matches the picture returned. The copy is
        // a new mutable bitmap that later frames do not change. Before any frame, a blank bitmap
        // sized for the current rotation is returned.
        synchronized(syncimage.dataLock) {
            val frame = imageThread?.lastFrame
            if (frame != null) {
                if (imageEditBytes.size != frame.size) imageEditBytes = ByteArray(frame.size)
                System.arraycopy(frame, 0, imageEditBytes, 0, frame.size)
            }
            val bmp = bitmap ?: Bitmap.createBitmap(bitmapWidthNow(), bitmapHeightNow(), Bitmap.Config.ARGB_8888)
            return bmp.copy(Bitmap.Config.ARGB_8888, true)
        }
    }

    /** Applies the built-in palette of this code. */
    open fun setPColor(code: Int) {
        // ImageThread reads pseudoColorMode on the next frame; the bar, the saved setting and the
        // menu take the code too.
        pseudoColorMode = code
        commonViews.temperature_seekbar.setPseudocode(code)
        SaveSettingUtil.pseudoColorMode = code
        commonViews.thermal_recycler_night.setPseudoColor(code)
    }

    /** Starts the image processing with the custom palette (when on). */
    open fun startISP() {
        // The custom palette's colours, places, grey flag and temperature range go to the image
        // helper as they are stored in customPseudoBean.
        setCustomPseudoColorList(
            customPseudoBean.getColorList(), customPseudoBean.placeList, customPseudoBean.isUseGray,
            customPseudoBean.maxTemp, customPseudoBean.minTemp
        )
    }

    open fun setCustomPseudoColorList(
        colorList: IntArray, places: FloatArray, isUseGray: Boolean, customMaxTemp: Float, customMinTemp: Float
    ) {
        // null is passed instead of the colours when the custom palette is off; the places, grey
        // flag and range are passed either way.
        imageThread?.irImageHelp?.setColorList(
            if (customPseudoBean.isUseCustomPseudo) colorList else null, places, isUseGray, customMaxTemp, customMinTemp
        )
    }

    /** Rotation of the picture: 0 / 180 landscape, 90 / 270 portrait. */
    open fun setRotate(rotateInt: Int) {
        // The angle is written under the frame lock, so a frame being processed finishes with a
        // single angle. If imageThread is still null, the angle is not stored.
        synchronized(syncimage.dataLock) {
            imageThread?.rotate = rotateInt
        }
        runOnUiThread {
            // The temperature view is resized for the new orientation on the UI thread, since this
            // can be called off it.
            commonViews.temperatureView.setImageSize(bitmapWidthNow(), bitmapHeightNow(), tsTempListener)
            commonViews.temperatureView.clear()
        }
    }

    /** Opens the attached camera (TS001 / TC001: product ids of DeviceConfig). */
    open fun startUSB(isRestart: Boolean, isBadFrames: Boolean) {
        val usbManager = getSystemService(Context.USB_SERVICE) as UsbManager
        // The first attached device whose isTcTs() is true is used. With none, nothing is
        // registered and no frames arrive.
        val device = usbManager.deviceList.values.firstOrNull { it.isTcTs() } ?: return
        val manager = USBMonitorManager.getInstance()
        manager.init(device.productId, false, defaultDataFlowMode)
        // The listener is added before registerUSB, so it is already in place when registration
        // starts.
        manager.addOnUSBConnectListener(usbConnectListener)
        manager.setReStart(isRestart)
        manager.registerUSB()
    }

    private val usbConnectListener = object : OnUSBConnectListener {
        override fun onAttach(device: UsbDevice) {}
        override fun onGranted(usbDevice: UsbDevice, granted: Boolean) {}
        override fun onConnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock, createNew: Boolean) {}
        override fun onDisconnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock) {}
        override fun onDettach(device: UsbDevice) {}
        override fun onCancel(device: UsbDevice) {}
        // The channel is kept for the mirror, contrast and detail commands, and the rest of the
        // set-up runs in a main-thread coroutine.
        override fun onIRCMDInit(ircmd: IRCMD?) {
            this@IRThermalNightActivity.ircmd = ircmd
            lifecycleScope.launch { startUsbWithContext() }
        }

        override fun onCompleteInit() {
            // Frames reach ImageThread only from here on; configWait turns false at the same
            // moment.
            USBMonitorManager.getInstance().getUvcCamera()?.setFrameCallback(imageThread)
            configWait = false
        }

        override fun onSetPreviewSizeFail() {}
    }

    open fun irStart() {
        // isrun is set after the USB, palette and view starts, and before configParam queues the
        // saved settings.
        if (!isrun) {
            commonViews.tv_type_ind.visibility = View.GONE
            startUSB(false, false)
            // Applies the custom palette to imageThread's helper; it needs imageThread, which
            // initView created.
            startISP()
            commonViews.temperatureView.start()
            isrun = true
            configParam()
            commonViews.thermal_recycler_night.updateCameraModel()
            initIRConfig()
        }
    }

    /**
     * Each step runs in the try block. The finally block always destroys the channel and clears
     * isrun, so a later irStart can run even if a step threw.
     */
    open fun irStop() {
        try {
            configJob?.cancel()
            commonViews.time_down_view.cancel()
            stopContinuaOrVideo(false)
            commonViews.temperatureView.stop()
            USBMonitorManager.getInstance().removeOnUSBConnectListener(usbConnectListener)
            // The frame callback is removed before USB is unregistered, and syncimage is marked
            // invalid so the stored picture is no longer marked valid.
            USBMonitorManager.getInstance().getUvcCamera()?.setFrameCallback(null)
            syncimage.valid = false
            USBMonitorManager.getInstance().unregisterUSB()
            USBMonitorManager.getInstance().stopPreview()
        } catch (e: Exception) {
            XLog.e("停止出图失败: ${e.message}")
        } finally {
            ircmd?.onDestroy()
            ircmd = null
            isrun = false
        }
    }

    /**
     * The measuring-tab flag is taken when the recorder is built, which is the first video() call,
     * and is not updated after that.
     */
    open fun initVideoRecordFFmpeg() {
        videoRecord = VideoRecordFFmpeg(
            commonViews.cameraView, commonViews.cameraPreview, commonViews.temperatureView,
            curChooseTabPos == 1, commonViews.cl_seek_bar, commonViews.temp_bg, commonViews.compassView,
            null, false, commonViews.ll_car_detect
        )
    }

    open fun restoreMirror() {
    }

    /** Back to automatic gain. */
    open fun autoConfig() {
        // Automatic gain needs no camera round trip, so the loading dialog is closed at once and
        // the menu shows -1.
        switchAutoGain(true)
        ShowAutoOpenToast()
        setGainSelChar(-1)
        dismissLoadingDialog()
        commonViews.thermal_recycler_night.setTempLevel(-1)
    }

    open fun switchAutoGain(auto_gain_switch: Boolean) {
        // Read by the image code; it has no effect before imageThread exists.
        imageThread?.isAutoGain = auto_gain_switch
    }

    open fun onTempGainSwitch() {
        IRThermalNightSwitchTempGain(this).invoke()
    }

    /** Turns super resolution on or off. */
    open fun switchAmplify() {
        // The native work runs on the IO dispatcher. If the native part did not load, the flag and
        // the saved setting stay as they were.
        lifecycleScope.launch {
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                IRThermalNightSwitchAmplify(this@IRThermalNightActivity).invoke()
            }
            if (!com.example.suplib.wrapper.SupHelp.getInstance().loadOpenclSuccess) return@launch
            isOpenAmplify = !isOpenAmplify
            SaveSettingUtil.isOpenAmplify = isOpenAmplify
            AmplifyUpdateTask(this@IRThermalNightActivity, true).invoke()
        }
    }

    /**
     * UnsatisfiedLinkError means the native library could not be linked; super resolution is then
     * off for this screen, although the saved setting is not changed.
     */
    open fun initAmplify(show: Boolean) {
        lifecycleScope.launch {
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                try {
                    initAmplifyIfOpen()
                } catch (e: UnsatisfiedLinkError) {
                    isOpenAmplify = false
                }
            }
            AmplifyUpdateTask(this@IRThermalNightActivity, show).invoke()
        }
    }

    /** The image-processing work of a super-resolution change (IO thread). */
    fun amplifyUpdateIo() {
        // Changed under the frame lock, so the switch happens between frames.
        synchronized(syncimage.dataLock) {
            imageThread?.setOpenAmplify(isOpenAmplify)
        }
    }

    /** Applies the saved settings once the camera runs: auto shutter, after a start-up moment. */
    fun configParam() {
        // An earlier queued run is cancelled, so only the latest start applies the delayed
        // settings.
        configJob?.cancel()
        configJob = lifecycleScope.launch {
            configParamDelayed()
        }
    }

    /** The environment settings (emissivity, distance, ambient) for the temperatures. */
    fun initIRConfig() {
        // Read from storage each time the camera starts; tsTempListener reads the
        // isIRConfigDefault result on every temperature.
        val config = EnvironRepository.readConfig(false)
        XLog.i("IR config: ${config.environment} ${config.distance} ${config.radiation}")
        val def = EnvironBean()
        // As the lite camera's view: the default settings leave the readings as measured.
        isIRConfigDefault = config.radiation == def.radiation && config.environment == def.environment && config.distance == def.distance
        IrAc020CorrectUtil.init()
        IrAc020CorrectUtil.initConfig(config.radiation, config.environment, config.distance)
    }

    /**
     * True until initIRConfig runs, so readings pass through uncorrected before the first start.
     * If any one of the three values differs from the default, correction is on.
     */
    private var isIRConfigDefault = true

    /** Corrects each temperature the temperature view shows by the IR config. */
    private val tsTempListener = ITsTempListener { temp ->
        if (isIRConfigDefault) temp else IrAc020CorrectUtil.correct(temp, gainStatus == GainStatus.HIGH_GAIN)
    }

    /** Sends the product's tables (none needed by the stand-in camera) and the saved picture settings to the camera. */
    fun setTsBin() {
        // Each command is skipped while the channel is null. Contrast is stored as 0..255 and sent
        // as 0..100 (255 / 2.56 = 99.6, sent as 100); the detail level 0..4 is sent times 25
        // (level 3 is sent as 75).
        ircmd?.setAutoShutter(isAutoShutter)
        ircmd?.setMirror(saveSetBean.isOpenMirror)
        ircmd?.setContrast((saveSetBean.contrastValue / 2.56f).roundToInt())
        ircmd?.setEnhanceLevel(saveSetBean.ddeConfig * 25)
    }

    /** Stops a continuous capture or a video being recorded. */
    fun stopContinuaOrVideo(isPost: Boolean = false) {
        // Any burst is cancelled every time; the video part runs only while recording.
        continuousJob?.cancel()
        continuousJob = null
        if (isVideo) {
            isVideo = false
            videoRecord?.stopRecord()
            videoTimeJob?.cancel()
            videoTimeJob = null
            commonViews.pop_time_lay.visibility = View.GONE
            commonViews.thermal_recycler_night.setToCamera()
            lifecycleScope.launch { stopContinuaOrVideoDelay() }
        }
    }

    /** Gain: 1 high, 0 low, -1 automatic. */
    fun setGainSelChar(level: Int) {
        // -1 only switches to automatic gain, with no dialog and no camera switch.
        if (level == -1) {
            switchAutoGain(true)
            return
        }
        switchAutoGain(false)
        // Example: level 0 gives LOW_GAIN, and any other level gives HIGH_GAIN.
        gainStatus = if (level == 0) GainStatus.LOW_GAIN else GainStatus.HIGH_GAIN
        isTempShowDialog = true
        showLoadingDialog()
        onTempGainSwitch()
    }

    fun setDefLimit() {
        // These sentinels mean no limit to ImageThread and to showTempRange.
        limitTempMax = Float.MAX_VALUE
        limitTempMin = Float.MIN_VALUE
    }

    /** Unlocks ([isLock] true: the bar's ends can be dragged and show their values) or locks the colour bar. */
    private fun updateTemperatureSeekBar(isLock: Boolean) {
        // Enabled together with drawIndPath when unlocked; contentDescription holds the state that
        // the lock button's click reads back.
        commonViews.temperature_seekbar.isEnabled = isLock
        commonViews.temperature_seekbar.drawIndPath(isLock)
        commonViews.temperature_iv_lock.setImageResource(if (isLock) R.drawable.svg_pseudo_bar_unlock else R.drawable.svg_pseudo_bar_lock)
        commonViews.temperature_iv_lock.contentDescription = if (isLock) "unlock" else "lock"
    }

    /** Takes this custom palette (or the built-in one when it is off) for the picture and the bar. */
    fun updateImageAndSeekbarColorList(customPseudoBean: CustomPseudoBean) {
        this.customPseudoBean = customPseudoBean
        startISP()
        // The bar keeps the built-in code; the custom colours reach the picture through startISP.
        commonViews.temperature_seekbar.setPseudocode(pseudoColorMode)
    }

    fun updateRotateAngle(rotateAngle: Int) {
        setRotate(rotateAngle)
    }

    /** Whether the screen follows the sensor (auto-rotate on) or stays portrait. */
    fun startOrientation() {
        mOrientation = try {
            // ACCELEROMETER_ROTATION 0 means the system's auto-rotate is off.
            if (android.provider.Settings.System.getInt(contentResolver, android.provider.Settings.System.ACCELEROMETER_ROTATION) == 0) {
                Configuration.ORIENTATION_PORTRAIT
            } else {
                Configuration.ORIENTATION_LANDSCAPE
            }
        } catch (e: android.provider.Settings.SettingNotFoundException) {
            // If the setting is missing, portrait is assumed.
            Configuration.ORIENTATION_PORTRAIT
        }
    }

    /** Compass shown when it is on. */
    fun onCompassUpdate(): Boolean {
        commonViews.compassView.visibility = if (SaveSettingUtil.isOpenCompass) View.VISIBLE else View.GONE
        // The return value tells the caller whether the compass is shown.
        return SaveSettingUtil.isOpenCompass
    }

    /**
     * Example: at 90 or 270 the picture is 192 x 256, and at 0 or 180 it is 256 x 192.
     */
    private fun bitmapWidthNow() = if (isPortrait()) bitmapWidth else bitmapHeight
    private fun bitmapHeightNow() = if (isPortrait()) bitmapHeight else bitmapWidth
    /**
     * The saved angle is used when imageThread is null.
     */
    private fun isPortrait() = (imageThread?.rotate ?: saveSetBean.rotateAngle).let { it == 90 || it == 270 }

    private fun showTempRange(max: Float, min: Float) {
        // Both values are shown in the display unit; the centre reading comes from the temperature
        // view.
        val tvMax = UnitTempTools.getShowStr(max)
        val tvMin = UnitTempTools.getShowStr(min)
        commonViews.tv_temp_content.text = "Max:$tvMax\nMin:$tvMin"
        commonViews.thermal_text.text = UnitTempTools.getShowStr(commonViews.temperatureView.centerTemp)
        // the bar spans the frame's range; its ends sit at the limits set (none: at the frame's)
        commonViews.temperature_seekbar.setRangeAndPro(
            if (limitTempMin == Float.MIN_VALUE) limitTempMin else UnitTempTools.c2current(limitTempMin),
            if (limitTempMax == Float.MAX_VALUE) limitTempMax else UnitTempTools.c2current(limitTempMax),
            UnitTempTools.c2current(min), UnitTempTools.c2current(max)
        )
    }

    /** Menu codes of the camera menu: the shutter (photo / video), the gallery, the camera items. */
    private fun setCamera(code: Int) {
        // In video mode the shutter starts or stops recording. In photo mode, a press during a
        // countdown cancels it, a delay above 0 starts a countdown, and otherwise one shot is
        // taken at once.
        when (code) {
            MenuSecondView.CLICK_ACTION -> {
                val menu = commonViews.thermal_recycler_night
                if (menu.cameraType == CameraType.VIDEO) {
                    if (isVideo) stopContinuaOrVideo(false) else video()
                } else if (commonViews.time_down_view.isRunning) {
                    commonViews.time_down_view.cancel()
                } else if (saveSetBean.delayCaptureSecond > 0) {
                    // When the countdown ends, time_down_view calls cameraDelayFinish.
                    commonViews.time_down_view.downSecond(saveSetBean.delayCaptureSecond)
                } else {
                    centerCamera()
                }
            }
            MenuSecondView.CLICK_GALLERY -> ARouter.getInstance().build("/ir/gallery/home").navigation(this)
            MenuSecondView.CLICK_MORE -> showCameraItems()
            // An AI shot goes to the cache and opens the AI screen instead of the gallery.
            MenuSecondView.CLICK_AI -> camera(true)
        }
    }

    private fun cameraDelayFinish() {
        // The camera type is checked again when the countdown ends, so a type switched during the
        // countdown decides what happens.
        if (commonViews.thermal_recycler_night.cameraType == CameraType.VIDEO) video() else centerCamera()
    }

    /** One photo, or a burst when continuous capture is on. */
    fun centerCamera() {
        // With continuous capture on, an earlier burst is cancelled first, so only one burst runs
        // at a time.
        val continuousBean: ContinuousBean = SharedManager.continuousBean
        if (continuousBean.isOpen) {
            continuousJob?.cancel()
            continuousJob = lifecycleScope.launch {
                flow { emitCenterCamera(continuousBean) }.collect { onCenterCameraEmit(it) }
            }
        } else {
            camera(false)
        }
    }

    /** Records a video of the live view. */
    fun video() {
        // A second call while recording does nothing; the shutter stops recordings through
        // stopContinuaOrVideo.
        if (isVideo) return
        if (videoRecord == null) initVideoRecordFFmpeg()
        // The recorder stops by itself after an hour (told with true) or when storage runs out.
        videoRecord?.stopVideoRecordListener = { isLongTime ->
            runOnUiThread {
                if (isLongTime) TipDialog.Builder(this).setMessage(R.string.tip_video_record).create().show()
                stopContinuaOrVideo()
            }
        }
        // The audio choice is passed before each start, so a change in the camera items applies to
        // the next recording.
        videoRecord?.updateAudioState(isRecordAudio)
        videoRecord?.startRecord()
        isVideo = true
        commonViews.thermal_recycler_night.setToRecord(false)
        commonViews.pop_time_lay.visibility = View.VISIBLE
        videoTimeJob = lifecycleScope.launch {
            startVideoTimer().collect(StartVideoTimeCollector(this@IRThermalNightActivity))
        }
    }

    /**
     * Takes a photo: the picture with its marks and temperature bar as a JPG in the gallery, and
     * beside it the raw frame with its settings as an IR file of the same name.
     */
    fun camera(isAICameraType: Boolean) {
        // Runs on the Default dispatcher. The lock is the same one getCameraViewBitmap takes; Java
        // monitors are re-entrant, so taking it twice on one thread does not block.
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                var picture: Bitmap
                synchronized(syncimage.dataLock) {
                    picture = getCameraViewBitmap()
                }
                val view = commonViews.temperatureView
                // Marks are merged only when the view is not in mode 5 (the mode setTemp sets for
                // FenceType.DEL) and has been laid out; the overlay is scaled to the picture's
                // size.
                if (view.temperatureRegionMode != 5 && view.width > 0 && view.height > 0) {
                    val overlay = view.regionAndValueBitmap
                    val scaled = Bitmap.createScaledBitmap(overlay, picture.width, picture.height, true)
                    picture = BitmapUtils.mergeBitmap(picture, scaled, 0, 0)
                }
                val watermarkBean = SharedManager.getWatermarkBean()
                if (watermarkBean.isOpen && !isAICameraType) {
                    // the temperature bar is not in this picture: the watermark may take its width
                    picture = BitmapUtils.drawWatermark(
                        picture, watermarkBean.waterMarkIsLogo, watermarkBean.title, watermarkBean.address,
                        if (watermarkBean.isAddTime) TimeTool.getNowTime() else "", 0
                    )
                }
                // AI shots go to the cache, and all others go to the gallery folder.
                val file = if (isAICameraType) ImageUtils.save2Cache(picture) else ImageUtils.save2DCIM(picture)
                // The extension is removed so the IR file gets the JPG's base name; "IMG_1.JPG"
                // gives "IMG_1".
                val name = file.name.replace(".JPG", "")
                val config = EnvironRepository.readConfig(false)
                // A wider-than-high picture is stored as 256 x 192, and any other as 192 x 256.
                val code = FrameStruct.toCode(
                    getProductName(),
                    picture.width.let { if (it > picture.height) IMAGE_WIDTH else IMAGE_HEIGHT },
                    picture.width.let { if (it > picture.height) IMAGE_HEIGHT else IMAGE_WIDTH },
                    saveSetBean.rotateAngle,
                    pseudoColorMode,
                    saveSetBean.rotateAngle,
                    saveSetBean.rotateAngle,
                    customPseudoBean,
                    commonViews.cl_seek_bar.visibility == View.VISIBLE,
                    saveSetBean.tempTextColor,
                    watermarkBean,
                    alarmBean,
                    if (gainStatus == GainStatus.HIGH_GAIN) 1 else 0,
                    saveSetBean.tempTextSize,
                    config.environment,
                    config.distance,
                    config.radiation,
                    isOpenAmplify,
                    watermarkBean.waterMarkIsLogo
                )
                // imageEditBytes was filled by getCameraViewBitmap under the same lock, so the raw
                // frame belongs to this picture.
                ImageUtils.saveFrame(code, imageEditBytes, name, isAICameraType)
                lastPhoto = file
                if (!isAICameraType) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(com.dorritro.module.thermal.ir.event.GalleryAddEvent())
                } else {
                    // the AI shot stays in the AI cache and is handed to the AI screen by its path
                    val aiIntent = Intent(this@IRThermalNightActivity, AiPhotoActivity::class.java)
                        .putExtra("IS_TC007", false)
                        .putExtra("IS_CAR_DETECT_ENTER", intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false))
                        .putExtra("FILE_ABSOLUTE_PATH", file.absolutePath)
                    // Activities are started on the UI thread; this coroutine runs on a background
                    // dispatcher.
                    runOnUiThread { startActivity(aiIntent) }
                }
            } catch (e: Exception) {
                // Any failure in the shot is only logged, and the user sees no message.
                XLog.e("拍照失败: ${e.message}")
            }
        }
    }

    /** The JPG of the last photo taken. */
    var lastPhoto: File? = null
        private set

    /** The settings menu: alarm, contrast, detail, font, mirror, colour bar, rotation. */
    private fun setSetting(type: SettingType, isSelected: Boolean) {
        // Any open popup is closed before a setting acts.
        popupWindow?.dismiss()
        val menu = commonViews.thermal_recycler_night
        when (type) {
            SettingType.ALARM -> TempAlarmSetDialog(this, false).apply {
                setAlarmBean(alarmBean)
                setOnSaveListener {
                    // the image thread marks the alarm's temperatures from the next frame on
                    alarmBean = it
                    SaveSettingUtil.alarmBean = it
                    menu.setSettingSelected(SettingType.ALARM, it.isHighOpen || it.isLowOpen)
                }
            }.show()
            // A popup opens only when the item is not already selected; showLevelPopup selects the
            // item and the popup's dismiss clears it.
            SettingType.CONTRAST, SettingType.DETAIL -> if (!isSelected) showLevelPopup(type)
            SettingType.FONT -> ColorPickDialog(this, saveSetBean.tempTextColor, saveSetBean.tempTextSize).apply {
                setOnPickListener { color, size ->
                    saveSetBean.tempTextColor = color
                    saveSetBean.tempTextSize = size
                    commonViews.temperatureView.setTextSize(size)
                    commonViews.temperatureView.setLinePaintColor(color)
                    menu.setSettingSelected(SettingType.FONT, !saveSetBean.isTempTextDefault)
                }
            }.show()
            SettingType.MIRROR -> {
                // The setting changes first and is then sent; with no channel only the setting and
                // the menu change.
                saveSetBean.isOpenMirror = !saveSetBean.isOpenMirror
                ircmd?.setMirror(saveSetBean.isOpenMirror)
                menu.setSettingSelected(SettingType.MIRROR, saveSetBean.isOpenMirror)
            }
            SettingType.PSEUDO_BAR -> {
                saveSetBean.isOpenPseudoBar = !saveSetBean.isOpenPseudoBar
                commonViews.cl_seek_bar.visibility = if (saveSetBean.isOpenPseudoBar) View.VISIBLE else View.GONE
                menu.setSettingSelected(SettingType.PSEUDO_BAR, saveSetBean.isOpenPseudoBar)
            }
            SettingType.ROTATE -> {
                // Each press turns 90 degrees back: 0 -> 270 -> 180 -> 90 -> 0.
                saveSetBean.rotateAngle = if (saveSetBean.rotateAngle == 0) 270 else saveSetBean.rotateAngle - 90
                // Through setRotate, so the frames and the temperature view follow the new angle.
                updateRotateAngle(saveSetBean.rotateAngle)
                menu.setSettingRotate(saveSetBean.rotateAngle)
            }
            else -> {}
        }
    }

    /**
     * The contrast (kept 0..255) or detail (kept as a level 0..4) popup, both shown and sent to the
     * camera as 0..100 as the TC001 Max's view does.
     */
    private fun showLevelPopup(type: SettingType) {
        val menu = commonViews.thermal_recycler_night
        menu.setSettingSelected(type, true)
        popupWindow = SeekBarPopup(this).also { popup ->
            popup.progress = if (type == SettingType.CONTRAST) (saveSetBean.contrastValue / 2.56f).roundToInt() else saveSetBean.ddeConfig * 25
            popup.onValuePickListener = {
                if (type == SettingType.CONTRAST) {
                    // Example: a slider value of 100 gives 256, which is capped to 255.
                    saveSetBean.contrastValue = (it * 2.56f).toInt().coerceAtMost(255)
                    ircmd?.setContrast(it)
                } else {
                    // Example: a slider value of 60 gives 60 * 4 / 100 = 2.4, rounded to level 2,
                    // so the slider snaps to 50 and 50 is sent.
                    saveSetBean.ddeConfig = (it * 4 / 100f).roundToInt()
                    popup.progress = saveSetBean.ddeConfig * 25
                    ircmd?.setEnhanceLevel(popup.progress)
                }
            }
            popup.setOnDismissListener { menu.setSettingSelected(type, false) }
            popup.show(commonViews.thermal_lay, !saveSetBean.isRotatePortrait)
        }
    }

    /**
     * Touch measuring is enabled for every choice. Region modes are 0 point, 1 line, 2 rectangle,
     * 4 trend and 5 delete; FULL only toggles the full-frame display.
     */
    private fun setTemp(fenceType: FenceType, isSelected: Boolean) {
        val view = commonViews.temperatureView
        view.isEnabled = true
        when (fenceType) {
            FenceType.POINT -> view.setTemperatureRegionMode(0)
            FenceType.LINE -> view.setTemperatureRegionMode(1)
            FenceType.RECT -> view.setTemperatureRegionMode(2)
            FenceType.FULL -> view.setShowFull(isSelected)
            FenceType.TREND -> view.setTemperatureRegionMode(4)
            FenceType.DEL -> view.setTemperatureRegionMode(5)
        }
    }

    private fun showCameraItems() {
        // A press while the popup is showing closes it, so the button toggles.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = cameraItemAdapter
        // A new popup is made on each opening; it shares the one adapter, so item states persist.
        popupWindow = PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.isOutsideTouchable = true
            it.showAsDropDown(commonViews.title_view)
        }
    }

    /** The camera items (delay, auto shutter, manual shutter, audio, settings). */
    class CameraItemAdapter(val data: List<CameraItemBean>) : RecyclerView.Adapter<CameraItemAdapter.Holder>() {
        /**
         * Called with the adapter position and the item; initView sets SettingCameraClick here.
         */
        var onItemClick: ((Int, CameraItemBean) -> Unit)? = null

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val text = TextView(parent.context)
            /**
             * 12 dp of padding, converted with the screen density.
             */
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(padding, padding, padding, padding)
            return Holder(text)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = data[position]
            holder.text.text = when (bean.type) {
                CameraItemBean.TYPE_DELAY -> "${bean.time}s"
                CameraItemBean.TYPE_ZDKM -> "A"
                CameraItemBean.TYPE_SDKM -> "M"
                CameraItemBean.TYPE_AUDIO -> "MIC"
                else -> "SET"
            }
            holder.text.isSelected = bean.isSel
            holder.text.setOnClickListener {
                // The position is read at click time, since the bound position can change;
                // NO_POSITION means the holder is no longer bound.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(pos, data[pos])
            }
        }

        override fun getItemCount(): Int = data.size
    }

    /**
     * Turns the camera's frames (256 x 192 YUYV image, then the temperature plane) into the
     * picture: palette, custom palette, limits and alarm marks, then the rotation; the temperature
     * plane is rotated the same way for the temperature view.
     */
    inner class ImageThread : IFrameCallback {
        /**
         * Holds the palette settings passed in through setCustomPseudoColorList.
         */
        val irImageHelp = IRImageHelp()
        /**
         * Written only under syncimage.dataLock by setRotate; read at the start of each frame's
         * rotation.
         */
        var rotate = saveSetBean.rotateAngle
        var isAutoGain = true
        /**
         * The last frame array passed to onFrame; getCameraViewBitmap copies it for photos.
         */
        var lastFrame: ByteArray? = null
            private set
        private var openAmplify = isOpenAmplify
        private val image = ByteArray(IMAGE_WIDTH * IMAGE_HEIGHT * 2)
        private val temp = ByteArray(IMAGE_WIDTH * IMAGE_HEIGHT * 2)
        private val argb = ByteArray(IMAGE_WIDTH * IMAGE_HEIGHT * 4)
        private val argbRotated = ByteArray(IMAGE_WIDTH * IMAGE_HEIGHT * 4)
        private val tempRotated = ByteArray(IMAGE_WIDTH * IMAGE_HEIGHT * 2)

        fun setBitmap(bitmap: Bitmap?) {
            synchronized(syncimage.dataLock) {
                this@IRThermalNightActivity.bitmap = bitmap
            }
        }

        fun setOpenAmplify(isOpenAmplify: Boolean) {
            openAmplify = isOpenAmplify
        }

        /**
         * A frame needs 256 x 192 x 4 = 196608 bytes: the YUYV picture first, then the temperature
         * plane of the same size. Shorter frames are dropped.
         */
        override fun onFrame(frame: ByteArray) {
            val pixels = IMAGE_WIDTH * IMAGE_HEIGHT
            if (frame.size < pixels * 4) return
            // Everything up to the bitmap update holds the frame lock that the views, photos and
            // setRotate share.
            synchronized(syncimage.dataLock) {
                lastFrame = frame
                System.arraycopy(frame, 0, image, 0, image.size)
                System.arraycopy(frame, image.size, temp, 0, temp.size)
                LibIRProcess.convertYuyvMapToARGBPseudocolor(
                    image, pixels, PseudocodeUtils.changePseudocodeModeByOld(pseudoColorMode), argb
                )
                // The custom palette is applied over the built-in colouring, with the temperature
                // plane deciding the colours.
                irImageHelp.customPseudoColor(argb, temp, IMAGE_WIDTH, IMAGE_HEIGHT)
                // Limits are applied only with the built-in palette, since the custom palette
                // carries its own range.
                if (!customPseudoBean.isUseCustomPseudo) {
                    irImageHelp.setPseudoColorMaxMin(argb, temp, limitTempMax, limitTempMin, IMAGE_WIDTH, IMAGE_HEIGHT)
                }
                // The alarm marks are drawn using the current alarmBean; the result is the array
                // that is rotated below.
                val marked = IRImageHelp.contourDetection(alarmBean, argb, temp, IMAGE_HEIGHT, IMAGE_WIDTH)
                val res = LibIRProcess.ImageRes_t().apply {
                    width = IMAGE_WIDTH.toChar()
                    height = IMAGE_HEIGHT.toChar()
                }
                // 90 turns right and 270 turns left. 0 and any other value copy the image
                // unrotated, and the temperature plane always gets the same turn.
                val portrait = rotate == 90 || rotate == 270
                when (rotate) {
                    90 -> {
                        LibIRProcess.rotateRight90(marked, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB, argbRotated)
                        LibIRProcess.rotateRight90(temp, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, tempRotated)
                    }
                    180 -> {
                        LibIRProcess.rotate180(marked, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB, argbRotated)
                        LibIRProcess.rotate180(temp, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, tempRotated)
                    }
                    270 -> {
                        LibIRProcess.rotateLeft90(marked, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB, argbRotated)
                        LibIRProcess.rotateLeft90(temp, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, tempRotated)
                    }
                    else -> {
                        System.arraycopy(marked, 0, argbRotated, 0, argbRotated.size)
                        System.arraycopy(temp, 0, tempRotated, 0, tempRotated.size)
                    }
                }
                // Example: at 90 the bitmap is 192 wide and 256 high.
                val w = if (portrait) IMAGE_HEIGHT else IMAGE_WIDTH
                val h = if (portrait) IMAGE_WIDTH else IMAGE_HEIGHT
                var bmp = bitmap
                // A new bitmap is made only when the size changes with the rotation; otherwise the
                // same one is refilled.
                if (bmp == null || bmp.width != w || bmp.height != h) {
                    bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    bitmap = bmp
                }
                // Both the rotated buffer and the bitmap hold 256 x 192 x 4 bytes, as
                // copyPixelsFromBuffer needs.
                bmp!!.copyPixelsFromBuffer(ByteBuffer.wrap(argbRotated))
                // Copied in place into the array the temperature view holds.
                System.arraycopy(tempRotated, 0, temperatureBytes, 0, temperatureBytes.size)
                syncimage.bitmap = bmp
                syncimage.valid = true
            }
            // The current bitmap is read after the lock is released and posted to the camera view
            // on the UI thread.
            val shown = bitmap
            runOnUiThread { commonViews.cameraView.setBitmap(shown) }
        }
    }

    companion object {
        /**
         * The sensor's frame size in pixels in landscape; portrait views swap the two values.
         */
        const val IMAGE_WIDTH = 256
        const val IMAGE_HEIGHT = 192
    }
}
