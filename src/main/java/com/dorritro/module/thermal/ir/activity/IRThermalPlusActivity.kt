/*
 * Runs a dual-camera thermal screen that fuses an infrared UVC stream with a visible-light UVC
 * stream. A USB connect event posts a message to a main-looper handler, which starts the visible
 * camera, builds the dual view around the IR camera, loads the registration parameters from the
 * device and then starts preview. Visible frames are copied into a fixed buffer and pushed into
 * the dual camera. IR frames come back through onIrFrame, where they are split into image and
 * temperature halves, pseudo-coloured, clipped to temperature limits and overlaid with alarm
 * contours. The fusion mode picked in the menu is persisted and applied to both the dual view and
 * the temperature overlay, and a steering view adjusts horizontal disparity either live or by
 * writing it to the device. onResume and onStop call dualStart and dualStop, and restartDualCamera
 * runs that same pair again.
 */
package com.dorritro.module.thermal.ir.activity

import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.gartelor.irutilslibrary.LibIRProcess
import com.gartelor.irutilslibrary.bean.PseudoColorType
import com.gartelor.iruvc.ircmd.IRCMD
import com.gartelor.iruvc.utils.CommonParams
import com.gartelor.iruvc.utils.DualCameraParams
import com.gartelor.iruvc.utils.DualCameraParams.FusionType.IROnly
import com.gartelor.iruvc.utils.DualCameraParams.FusionType.IROnlyNoFusion
import com.gartelor.iruvc.utils.DualCameraParams.FusionType.LPYFusion
import com.gartelor.iruvc.utils.DualCameraParams.FusionType.MeanFusion
import com.gartelor.iruvc.utils.DualCameraParams.FusionType.VLOnly
import com.gartelor.iruvc.utils.IIRFrameCallback
import com.gartelor.iruvc.utils.SynchronizedBitmap
import com.gartelor.iruvc.uvc.ConnectCallback
import com.gartelor.iruvc.uvc.UVCCamera
import com.gartelor.iruvccamera.usb.USBMonitor
import com.example.suplib.wrapper.SupHelp
import com.infisense.usbdual.Const
import com.infisense.usbdual.camera.DualViewWithExternalCameraCommonApi
import com.infisense.usbdual.camera.IRUVCDual
import com.infisense.usbdual.camera.USBMonitorManager
import com.infisense.usbdual.inf.OnUSBConnectListener
import com.infisense.usbir.extension.setMirror
import com.infisense.usbir.utils.IRImageHelp
import com.infisense.usbir.utils.PseudocodeUtils
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.tools.ToastTools
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.menu.constant.TwoLightType
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityIrThermalDoubleBinding
import com.dorritro.module.thermal.ir.utils.DualParamsUtil
import com.dorritro.module.thermal.ir.utils.IRCmdTool
import com.dorritro.module.thermal.ir.video.VideoRecordFFmpeg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.InputStream

class IRThermalPlusActivity : IRThermalNightActivity<ActivityIrThermalDoubleBinding>(), OnUSBConnectListener, IIRFrameCallback {
    /**
     * Stays null until initDualCamera runs after a connect message, and dualStop sets it back to
     * null, so the safe calls on it do nothing while no device is attached.
     */
    private var dualView: DualViewWithExternalCameraCommonApi? = null
    /**
     * initView sets these to height 256 and width 192; they reach the dual view constructor as the
     * IR frame size, height first.
     */
    private var imageHeight = 0
    private var imageWidth = 0
    /**
     * The same flag goes to the USB monitor, the temperature view and the dual view, so all three
     * agree on the IR data format.
     */
    private var isUseIRISP = false
    private var snStr = ""
    private var irPid = 22576
    /**
     * Read from saved settings, so the screen reopens in the last chosen fusion mode.
     */
    private var mCurrentFusionType: DualCameraParams.FusionType =
        DualParamsUtil.fusionTypeToParams(SaveSettingUtil.fusionType)
    /**
     * Size of the fused output; dualStart and setFusion give it to the temperature overlay in
     * every mode except IROnlyNoFusion.
     */
    private var dualCameraWidth = 480
    private var dualCameraHeight = 640
    /**
     * Current disparity. Live steering moves update it, and so does the value read from the device
     * in initDefIntegralArgsDISPValue.
     */
    private var dualDisp = 30

    override fun initContentLayoutId(): Int {
        return R.layout.activity_ir_thermal_double
    }

    override fun initCommonViews(): CommonViews {
        return CommonViews(
            binding.cameraView,
            binding.titleView,
            binding.tvTitleTemp,
            binding.tvTitleObserve,
            binding.timeDownView,
            binding.thermalRecyclerNight,
            binding.viewMenuFirst,
            binding.temperatureView,
            binding.temperatureSeekbar,
            binding.viewStubCamera.viewStub,
            binding.tvTempContent,
            binding.clSeekBar,
            binding.clTrendOpen,
            binding.viewChartTrend,
            binding.llTrendClose,
            binding.popTimeLay,
            binding.cameraPreview,
            binding.distanceMeasureView,
            binding.thermalText,
            binding.ivTrendClose,
            binding.ivTrendOpen,
            binding.zoomView,
            binding.compassView,
            binding.temperatureIvLock,
            binding.temperatureIvInput,
            binding.thermalLay,
            binding.llCarDetect,
            binding.tvCarDetect,
            binding.ivCarDetect,
            binding.tvTypeInd,
            binding.spaceChart,
            binding.tempBg,
            binding.popTimeText
        )
    }

    override fun initView() {
        super.initView()
        // These must be set before the USB monitor is initialised, because a connect can lead to
        // initDualCamera, which reads them.
        imageWidth = 192
        imageHeight = 256
        USBMonitorManager.getInstance().init(irPid, isUseIRISP, defaultDataFlowMode)
        USBMonitorManager.getInstance().addOnUSBConnectListener(this)
        // The single-stream view is hidden. Frames are shown on the dual texture view instead.
        binding.cameraView.visibility = View.GONE
        binding.dualTextureViewNativeCamera.visibility = View.VISIBLE
        binding.thermalSteeringView.setListener { action, moveX ->
            setDisp(
                action,
                moveX
            )
        }
        // A saved value that matches none of the four branches, such as IROnlyNoFusion, leaves the
        // menu highlight unchanged.
        val fusionType = SaveSettingUtil.fusionType
        if (fusionType == LPYFusion.value) {
            binding.thermalRecyclerNight.setTwoLightType(TwoLightType.TWO_LIGHT_1)
        } else if (fusionType == MeanFusion.value) {
            binding.thermalRecyclerNight.setTwoLightType(TwoLightType.TWO_LIGHT_2)
        } else if (fusionType == IROnly.value) {
            binding.thermalRecyclerNight.setTwoLightType(TwoLightType.IR)
        } else if (fusionType == VLOnly.value) {
            binding.thermalRecyclerNight.setTwoLightType(TwoLightType.LIGHT)
        }
    }

    /**
     * Actions -1 and 1 apply moveX to the camera at once and save nothing. Any other action reads
     * the device's OEM block, writes moveX into it as decimal text and, on success, closes the
     * steering view and clears the correction menu item.
     */
    private fun setDisp(action: Int, moveX: Int) {
        if (action == -1 || action == 1) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher, so dualView may already have been cleared by
                // dualStop; the safe call then only updates dualDisp.
                dualDisp = moveX
                dualView?.getDualUVCCamera()?.setDisp(moveX)
            }
        } else {
            val bytesA = ByteArray(1024)
            ircmd?.oemRead(CommonParams.ProductType.P2, bytesA)
            val str = moveX.toString()
            val bytes = str.toByteArray(charset("UTF-8"))
            // Only the decimal text of moveX is written, starting at byte 194. For example, -12
            // becomes the three bytes "-12" at offsets 194 to 196. The old offset's text is cleared
            // first; the rest of the 1024-byte block keeps what oemRead returned, so the write
            // sends the other fields back as they were.
            var i = 194
            // Zeroes bytes from 194 onward for as long as they are a minus sign or a digit.
            // Example: an old value "150" and a new value "8" end as "8" followed by two zero
            // bytes, not "850".
            while (i < bytesA.size && bytesA[i].toInt().toChar() in "-0123456789") bytesA[i++] = 0
            System.arraycopy(bytes, 0, bytesA, 194, bytes.size)
            val ansInt = ircmd?.oemWrite(CommonParams.ProductType.P2, bytesA)
            // A null result means ircmd was null, and it is reported as a failure just like a
            // nonzero device status.
            if (ansInt == null || ansInt != 0) {
                TToast.shortToast(this, R.string.correction_fail)
            } else {
                if (binding.thermalSteeringView.visibility == View.VISIBLE) {
                    binding.thermalSteeringView.visibility = View.GONE
                    binding.thermalRecyclerNight.setTwoLightSelected(TwoLightType.CORRECT, false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only registers USB and starts the temperature view; the cameras are built later, when
        // the connect message is handled.
        dualStart()
    }

    override fun onStop() {
        super.onStop()
        // dualStop clears dualView and the visible camera, so the next connect after onResume
        // builds both again.
        dualStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued connect or restart messages so they cannot run against a destroyed
        // activity.
        mIrHandler.removeCallbacksAndMessages(null)
        USBMonitorManager.getInstance().removeOnUSBConnectListener(this)
    }

    override fun getProductName(): String {
        return "TC_PLUS"
    }

    /**
     * Each fusion choice updates the field, persists it and applies it through setFusion. Choosing
     * IR-only or visible-only also closes the disparity correction view. Menu types not handled
     * here go to the parent class.
     */
    override fun setTwoLight(twoLightType: TwoLightType, isSelected: Boolean) {
        when (twoLightType) {
            TwoLightType.TWO_LIGHT_1 -> {
                mCurrentFusionType = LPYFusion
                SaveSettingUtil.fusionType = mCurrentFusionType.value
                setFusion(mCurrentFusionType)
            }
            TwoLightType.TWO_LIGHT_2 -> {
                mCurrentFusionType = MeanFusion
                SaveSettingUtil.fusionType = mCurrentFusionType.value
                setFusion(mCurrentFusionType)
            }
            TwoLightType.IR -> {
                mCurrentFusionType = IROnly
                SaveSettingUtil.fusionType = mCurrentFusionType.value
                setFusion(mCurrentFusionType)
                binding.thermalRecyclerNight.setTwoLightSelected(TwoLightType.CORRECT, false)
                binding.thermalSteeringView.visibility = View.GONE
            }
            TwoLightType.LIGHT -> {
                mCurrentFusionType = VLOnly
                SaveSettingUtil.fusionType = mCurrentFusionType.value
                setFusion(mCurrentFusionType)
                binding.thermalSteeringView.visibility = View.GONE
                binding.thermalRecyclerNight.setTwoLightSelected(TwoLightType.CORRECT, false)
            }
            TwoLightType.CORRECT -> {
                if (isSelected) {
                    binding.thermalSteeringView.visibility = View.VISIBLE
                    // Correction is only shown with one of the two fusion modes active. From
                    // IR-only or visible-only it switches to LPYFusion and moves the menu
                    // highlight to match.
                    if (mCurrentFusionType != LPYFusion && mCurrentFusionType != MeanFusion) {
                        mCurrentFusionType = LPYFusion
                        binding.thermalRecyclerNight.setTwoLightType(TwoLightType.TWO_LIGHT_1)
                        SaveSettingUtil.fusionType = mCurrentFusionType.value
                        setFusion(mCurrentFusionType)
                    }
                } else {
                    binding.thermalSteeringView.visibility = View.GONE
                }
            }
            else -> {
                super.setTwoLight(twoLightType, isSelected)
            }
        }
    }

    /**
     * Copies the current IR and temperature frame into imageEditBytes, reallocating it whenever
     * the sizes differ, then returns the dual view's scaled bitmap.
     */
    override fun getCameraViewBitmap(): Bitmap {
        var frameIrAndTempData = dualView?.frameIrAndTempData
        if (dualView == null || frameIrAndTempData == null || imageEditBytes.size != frameIrAndTempData.size) {
            imageEditBytes = ByteArray(dualView!!.frameIrAndTempData.size)
        }
        System.arraycopy(
            dualView!!.frameIrAndTempData,
            0,
            imageEditBytes,
            0,
            imageEditBytes.size
        )
        return dualView?.getScaledBitmap()!!
    }

    override fun setPColor(code: Int) {
        // onIrFrame reads this field on the next frame whenever no custom colour list is set.
        pseudoColorMode = code
        binding.temperatureSeekbar.setPseudocode(pseudoColorMode)
        SaveSettingUtil.pseudoColorMode = pseudoColorMode
        binding.thermalRecyclerNight.setPseudoColor(code)
    }

    /**
     * Pushes the saved custom pseudo-colour settings into irImageHelp.
     */
    override fun startISP() {
        setCustomPseudoColorList(
            customPseudoBean.getColorList(),
            customPseudoBean.placeList,
            customPseudoBean.isUseGray,
            customPseudoBean.maxTemp, customPseudoBean.minTemp
        )
    }

    override fun setCustomPseudoColorList(
        colorList: IntArray, places: FloatArray, isUseGray: Boolean, customMaxTemp: Float,
        customMinTemp: Float
    ) {
        // onIrFrame checks the colour list stored here to choose between the custom path and the
        // built-in palettes.
        irImageHelp.setColorList(colorList, places, isUseGray, customMaxTemp, customMinTemp)
    }

    /**
     * The camera rotation is the UI angle plus 90 degrees, wrapping around: 0 maps to ROTATE_90,
     * 90 to ROTATE_180, 180 to ROTATE_270 and 270 to ROTATE_0. Any other angle leaves the camera
     * rotation as it was.
     */
    override fun setRotate(rotateInt: Int) {
        super.setRotate(rotateInt)
        // Posted to the UI thread because setRotate may be called from elsewhere, while the view
        // must be changed on the main thread.
        runOnUiThread {
            binding.thermalSteeringView.setRotationIR(rotateInt)
        }
        when (rotateInt) {
            0 ->  dualView?.getDualUVCCamera()?.setImageRotate(DualCameraParams.TypeLoadParameters.ROTATE_90)
            90 ->  dualView?.getDualUVCCamera()?.setImageRotate(DualCameraParams.TypeLoadParameters.ROTATE_180)
            180 ->  dualView?.getDualUVCCamera()?.setImageRotate(DualCameraParams.TypeLoadParameters.ROTATE_270)
            270 ->  dualView?.getDualUVCCamera()?.setImageRotate(DualCameraParams.TypeLoadParameters.ROTATE_0)
        }
    }

    private fun dualStart() {
        USBMonitorManager.getInstance().registerUSB()
        binding.temperatureView.setUseIRISP(isUseIRISP)
        // IROnlyNoFusion sizes the overlay from the raw IR constants. Every other mode uses the
        // 480 by 640 fused size, the same rule that setFusion applies.
        if (mCurrentFusionType == DualCameraParams.FusionType.IROnlyNoFusion) {
            binding.temperatureView.setImageSize(
                Const.IR_HEIGHT,
                Const.IR_WIDTH,
                null
            )
        } else {
            binding.temperatureView.setImageSize(
                dualCameraWidth,
                dualCameraHeight,
                null
            )
        }
        binding.temperatureView.productType = 1
        binding.cameraView.productType = 1
        binding.temperatureView.start()
    }

    /**
     * Does nothing unless the cameras are running. It runs on the handler's main looper, so the
     * 200 ms sleep blocks the UI thread between stop and start.
     */
    private fun restartDualCamera() {
        if (isrun) {
            USBMonitorManager.getInstance().setReStart(true)
            dualStop()
            SystemClock.sleep(200)
            dualStart()
        }
    }

    /**
     * Runs on the main dispatcher. It reads the registration bytes, loads them with the given
     * rotation, then takes the disparity that IRCmdTool holds after that read and applies it to
     * both the steering view and the camera. Preview starts only after these steps.
     */
    internal fun initDefIntegralArgsDISPValue(typeLoadParameters: DualCameraParams.TypeLoadParameters) {
        lifecycleScope.launch {
            // 读取设备中的双光配准参数
            val dualBeans = IRCmdTool.getDualBytes(USBMonitorManager.getInstance().getIrcmd())
            dualView?.getDualUVCCamera()?.loadParameters(dualBeans, typeLoadParameters)
            dualDisp = IRCmdTool.dispNumber
            binding.thermalSteeringView.setMoveX(dualDisp)
            dualView?.getDualUVCCamera()?.setDisp(dualDisp)
            dualView?.startPreview()
        }
    }

    internal fun initDualCamera() {
        // Repeated connect messages return here, so only one dual view exists until dualStop
        // clears it.
        if (dualView != null) {
            return
        }
        val rotateAngle = saveSetBean.rotateAngle
        // Same plus-90 wrap as setRotate. For example, a saved 90 gives 180 and a saved 270 gives
        // 0.
        val angel = if (rotateAngle == 270) 0 else rotateAngle + 90
        dualView = DualViewWithExternalCameraCommonApi(
            binding.dualTextureViewNativeCamera,
            USBMonitorManager.getInstance().getUvcCamera(),
            defaultDataFlowMode,
            imageHeight,
            imageWidth,
            vlCameraWidth,
            vlCameraHeight,
            dualCameraWidth,
            dualCameraHeight
            , isUseIRISP,
            angel,
            this
        )
        // The temperature view receives frames from the dual view and a direct handle to its
        // camera. Both are dropped in dualStop.
        dualView!!.addFrameCallback(binding.temperatureView)
        binding.temperatureView.setDualUVCCamera(dualView!!.getDualUVCCamera())
        initPseudoColor()
        initAmplify(true)
        dualView?.setHandler(mIrHandler)
        // Marks the pipeline as running, which restartDualCamera and irStart check.
        isrun = true
    }

    /**
     * Eleven slots are allocated; initPseudoColor fills only index 0.
     */
    private var psedocolor: Array<ByteArray>? = null
    /**
     * Reads White_Hot.bin from assets into a buffer one byte longer than available() reports and
     * sets the last byte to zero; a file of N bytes gives N+1. The result is loaded as the
     * white-hot table and the current fusion mode is applied. If an IOException is thrown,
     * setFusion is skipped on this path.
     */
    private fun initPseudoColor() {
        //伪彩条
        var inputStream: InputStream? = null

        try {
            psedocolor = Array(11) { ByteArray(0) }
            val STR = "pseudocolor/"
            val path0 = STR + "White_Hot.bin"
            inputStream = assets.open(path0)
            val len_0 = inputStream.available()
            //白热 索引0
            val size = len_0 + 1
            psedocolor!![0] = ByteArray(size)
            inputStream.read(psedocolor!![0])
            psedocolor!![0][len_0] = 0x00

            dualView!!.getDualUVCCamera().loadPseudocolor(
                CommonParams.PseudoColorUsbDualType.WHITE_HOT_MODE,
                psedocolor!![0]
            )
            setFusion(mCurrentFusionType)
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if(inputStream!=null) inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Before a dual view exists, only the temperature view takes the mode; initPseudoColor applies
     * it again once the view is built.
     */
    private fun setFusion(fusionType: DualCameraParams.FusionType) {
        dualView?.setCurrentFusionType(fusionType)
        binding.temperatureView.setCurrentFusionType(fusionType)
        if (fusionType == IROnlyNoFusion) {
            binding.temperatureView.setImageSize(
                Const.IR_HEIGHT,
                Const.IR_WIDTH,
                null
            )
        } else {
            binding.temperatureView.setImageSize(
                dualCameraWidth,
                dualCameraHeight,
                null
            )
        }
    }

    /**
     * The visible-light camera. startVLCamera creates it on every connect and dualStop releases
     * it.
     */
    private var vlUVCCamera: IRUVCDual? = null
    internal var vlPid: Int = 12337//0x3031
    internal var vlFps: Int = 30//帧数
    internal var vlCameraWidth: Int = 1280 //UVC接口宽
    internal var vlCameraHeight: Int = 720//UVC接口高
    /**
     * Sized once, when the object is built, from the defaults: 1280 × 720 × 3 = 2,764,800 bytes.
     * Changing the width or height fields later does not resize it.
     */
    private var vlData = ByteArray(vlCameraWidth * vlCameraHeight * 3)

    /**
     * The command channel the visible camera creates is stored through setUVCCameraICMD. Each
     * frame is copied into vlData and passed to the dual camera, but frames are dropped while the
     * dual camera is missing or Const.isDeviceConnected is false.
     */
    internal fun startVLCamera(pid: Int, fps: Int, cameraWidth: Int, cameraHeight: Int) {
        vlUVCCamera =
            IRUVCDual(cameraWidth, cameraHeight, this, pid, fps, object : ConnectCallback {
                override fun onIRCMDCreate(ircmd: IRCMD) {
                    setUVCCameraICMD(ircmd)
                }

                override fun onCameraOpened(uvcCamera: UVCCamera) {
                }
            }) { bs ->
                if (dualView?.getDualUVCCamera() != null && Const.isDeviceConnected) {
                    // Copies exactly vlData.size bytes, so each incoming frame must be at least
                    // that long.
                    System.arraycopy(bs, 0, vlData, 0, vlData.size)
                    dualView?.getDualUVCCamera()?.updateFrame(
                        41,
                        vlData,
                        vlCameraWidth,
                        vlCameraHeight
                    )
                }
            }
        // Shares the IR handler, so restart and loading messages from either camera go through the
        // same dispatch.
        vlUVCCamera!!.setHandler(mIrHandler)
        vlUVCCamera?.registerUSB()
        vlUVCCamera?.TAG = "mjpeg"
    }

    /**
     * Both the visible camera callback and onIRCMDInit call this, so the later call sets the ircmd
     * used by setDisp and restoreMirror. Clearing configWait undoes the flag that dualStop sets.
     */
    private fun setUVCCameraICMD(ircmd: IRCMD) {
        this.ircmd = ircmd
        snStr = IRCmdTool.getSNStr(ircmd);
        configWait = false
    }

    /**
     * Flags are cleared first so frame consumers stop, then the temperature view, USB and command
     * channel are released. After 100 ms the preview chain is stopped: the dual camera first, then
     * the visible camera, and after another 100 ms the dual view itself. The sleeps block the
     * calling thread.
     */
    private fun dualStop() {
        isrun = false
        syncimage.valid = false
        configWait = true
        binding.temperatureView.stop()
        USBMonitorManager.getInstance().unregisterUSB()
        ircmd?.onDestroy()
        ircmd = null
        SystemClock.sleep(100)
        if (dualView != null) {
            dualView!!.removeFrameCallback(binding.temperatureView)
            dualView?.getDualUVCCamera()?.onPausePreview();
            USBMonitorManager.getInstance().stopPreview()
            if (vlUVCCamera != null) {
                vlUVCCamera!!.unregisterUSB()
                vlUVCCamera!!.stopPreview()
                vlUVCCamera = null
            }
            SystemClock.sleep(100)
            dualView!!.stopPreview()
            dualView = null
        }
    }

    override fun onAttach(device: UsbDevice) {

    }

    override fun onGranted(usbDevice: UsbDevice, granted: Boolean) {
    }

    /**
     * The only USB callback that acts. It posts to the main-looper handler, so camera setup runs
     * there.
     */
    override fun onConnect(
        device: UsbDevice,
        ctrlBlock: USBMonitor.UsbControlBlock,
        createNew: Boolean
    ) {
        mIrHandler.sendEmptyMessage(Const.HANDLE_CONNECT)
    }

    override fun onDisconnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock) {
    }

    override fun onDettach(device: UsbDevice) {
    }

    override fun onCancel(device: UsbDevice) {
    }

    /**
     * Dispatches on the main looper. A connect starts the visible camera, builds the dual view and
     * loads parameters, always with ROTATE_270. A restart message calls restartDualCamera, and the
     * restart-message code ends the activity after a toast. Codes with no branch are ignored.
     */
    private val mIrHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == Const.RESTART_USB) {
                restartDualCamera()
            } else if (msg.what == Const.HANDLE_CONNECT) {
                lifecycleScope.launch(Dispatchers.Main) {
                    startVLCamera(vlPid, vlFps, vlCameraWidth, vlCameraHeight)
                    initDualCamera()
                    initDefIntegralArgsDISPValue(DualCameraParams.TypeLoadParameters.ROTATE_270)
                }
            } else if (msg.what == Const.HANDLE_REGISTER) {
                USBMonitorManager.getInstance().registerUSB()
            } else if (msg.what == Const.SHOW_LOADING) {
                showLoadingDialog()
            } else if (msg.what == Const.HIDE_LOADING) {
                dismissLoadingDialog()
            } else if (msg.what == Const.SHOW_RESTART_MESSAGE) {
                Toast.makeText(
                    this@IRThermalPlusActivity,
                    "please restart app or reinsert device",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    /**
     * Left empty here; USB is started through dualStart and the connect message, so irStart's call
     * does nothing.
     */
    override fun startUSB(isRestart: Boolean, isBadFrames: Boolean) {
    }

    /**
     * Callback from the dual view once its command channel exists; the channel is stored the same
     * way as the visible camera's.
     */
    override fun onIRCMDInit(ircmd: IRCMD?) {
        setUVCCameraICMD(ircmd!!)
    }

    override fun onCompleteInit() {
        // Posted so the dialog is dismissed on the main thread whichever thread calls this.
        mIrHandler.sendEmptyMessage(Const.HIDE_LOADING)
    }

    override fun onSetPreviewSizeFail() {
        mIrHandler.sendEmptyMessage(Const.SHOW_RESTART_MESSAGE)
    }

    private val irImageHelp: IRImageHelp by lazy {
        IRImageHelp()
    }

    /**
     * The incoming frame holds the image first (256 × 192 × 2 = 98,304 bytes) and then the same
     * amount of temperature data, so it must be at least 196,608 bytes. The image is turned into
     * ARGB using the custom palette if one is set, otherwise the saved mode. Temperature limits
     * and alarm contours are then applied in that order.
     */
    override fun onIrFrame(irFrame: ByteArray):ByteArray {
        System.arraycopy(irFrame, 0, preIrData, 0, preIrData.size)
        System.arraycopy(irFrame, preIrData.size, preTempData, 0, preTempData.size)
        //伪彩转换
        if (irImageHelp.colorList != null) {
            // With a custom list, the base palette is a fixed one, and customPseudoColor below
            // recolours the pixels from the list.
            LibIRProcess.convertYuyvMapToARGBPseudocolor(
                preIrData,
                Const.IR_WIDTH * Const.IR_HEIGHT, PseudoColorType.PSEUDO_1,
                preIrARGBData
            )
        } else {
            LibIRProcess.convertYuyvMapToARGBPseudocolor(
                preIrData,
                Const.IR_WIDTH * Const.IR_HEIGHT, PseudocodeUtils.changePseudocodeModeByOld(pseudoColorMode),
                preIrARGBData
            )
        }

        irImageHelp.customPseudoColor(
            preIrARGBData,
            preTempData,
            Const.IR_WIDTH,
            Const.IR_HEIGHT
        )

        //最高温最低温
        if (customPseudoBean.isUseCustomPseudo) {//自定义伪彩，
            // The custom palette gets extreme float bounds, while the built-in palettes get the
            // user's limits.
            irImageHelp.setPseudoColorMaxMin(
                preIrARGBData,
                preTempData, Float.MAX_VALUE, Float.MIN_VALUE,
                Const.IR_WIDTH,
                Const.IR_HEIGHT
            )
        } else {
            irImageHelp.setPseudoColorMaxMin(
                preIrARGBData,
                preTempData, limitTempMax, limitTempMin,
                Const.IR_WIDTH,
                Const.IR_HEIGHT
            )
        }
        //绘制告警图像
        val contourData = IRImageHelp.contourDetection(
            alarmBean, preIrARGBData ,
            preTempData, Const.IR_HEIGHT, Const.IR_WIDTH
        )
        // The contour result replaces the ARGB buffer. The same array is returned on every call,
        // so the next frame overwrites what the caller received.
        System.arraycopy(
            contourData, 0, preIrARGBData, 0,
            preIrARGBData.size
        )
        return preIrARGBData
    }

    /**
     * Exceptions from stopping the job, the countdown or the recording are swallowed, and the
     * finally block still releases the command channel.
     */
    override fun irStop() {
        try {
            configJob?.cancel()
            binding.timeDownView.cancel()
            stopContinuaOrVideo(false)
        } catch (ignored: Exception) {
        } finally {
            ircmd?.onDestroy()
            ircmd = null
        }
    }

    override fun initVideoRecordFFmpeg() {

            // The recorder gets whatever dualView holds at this moment; a view rebuilt after a
            // later reconnect is not passed to it.
            videoRecord =  VideoRecordFFmpeg(
                binding.cameraView,
                binding.cameraPreview,
                binding.temperatureView,
                curChooseTabPos == 1, binding.clSeekBar,
                binding.tempBg,
                binding.compassView, dualView, false,
                binding.llCarDetect
            )

    }

    override fun irStart() {
        // Runs only when the pipeline is not already running, and sets isrun before configParam so
        // a second call returns early.
        if(!isrun){
            binding.tvTypeInd.visibility=View.GONE
            startUSB(false,false)
            startISP()
            isrun = true
            configParam()
            binding.thermalRecyclerNight.updateCameraModel()
            initIRConfig()
        }
    }
    /**
     * Shared frame buffers for onIrFrame: 256 × 192 pixels, with 4 bytes per ARGB pixel and 2
     * bytes per pixel for the raw image and the temperature.
     */
    private val preIrARGBData = ByteArray(256 * 192 * 4)
    private val preIrData: ByteArray = ByteArray(256 * 192 * 2)
    private val preTempData = ByteArray(256 * 192 * 2)

    override fun restoreMirror() {
        // Does nothing while ircmd is null, for example between dualStop and the next
        // command-channel callback.
        ircmd?.setMirror(false)
    }

    /**
     * The gain changes run in an IO coroutine, while the loading dialog is dismissed and the
     * temperature level reset straight away, without waiting for that coroutine.
     */
    override fun autoConfig() {
        lifecycleScope.launch(Dispatchers.IO) {
            if(dualView!=null) {
                if (dualView?.auto_gain_switch == false) {
                    // Auto gain is turned on, with a toast, only if it was off; setGainSelChar(-1)
                    // then runs in both cases.
                    switchAutoGain(true);
                    ToastTools.showShort(R.string.auto_open)
                }
                setGainSelChar(-1)
            }
        }
        dismissLoadingDialog()
        binding.thermalRecyclerNight.setTempLevel(-1)
    }

    override fun switchAutoGain(auto_gain_switch:Boolean) {
        // Only sets the flag on the current dual view; with no view, it does nothing.
        dualView?.auto_gain_switch = auto_gain_switch;
    }

    override fun onTempGainSwitch() {
        dualView?.setGainStatus(gainStatus)
    }

    /**
     * Tries to load the native super-resolution library on IO on each toggle. On
     * UnsatisfiedLinkError it records the failure and shows a tip dialog on the UI thread. While
     * loadOpenclSuccess is false, the toggle, icon, saved setting and toast are all skipped.
     */
    override fun switchAmplify() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    SupHelp.getInstance().initA4KCPP()
                } catch (error: UnsatisfiedLinkError) {
                    SupHelp.getInstance().loadOpenclSuccess = false
                    runOnUiThread {
                        TipDialog.Builder(this@IRThermalPlusActivity)
                            .setMessage(R.string.tips_tisr_fail)
                            .setPositiveListener(R.string.app_got_it) {

                            }.create().show()
                    }
                    XLog.e("超分初始化失败")
                }
            }
            if(!SupHelp.getInstance().loadOpenclSuccess){
                return@launch
            }
            // Flips the setting, applies it to the dual view, updates the title icon and persists
            // it, in that order.
            isOpenAmplify = isOpenAmplify.not()
            dualView?.setOpenAmplify(isOpenAmplify)
            binding.titleView.setRight2Drawable(if (isOpenAmplify) R.drawable.svg_tisr_on else R.drawable.svg_tisr_off)
            SaveSettingUtil.isOpenAmplify = isOpenAmplify
            if (isOpenAmplify) {
                TToast.shortToast(this@IRThermalPlusActivity, R.string.tips_tisr_on)
            } else {
                TToast.shortToast(this@IRThermalPlusActivity, R.string.tips_tisr_off)
            }
        }
    }

    /**
     * The icon shows the current state right away. The native load is tried only when amplify is
     * on, and the flag is passed to the dual view even if that load failed.
     */
    override fun initAmplify(show: Boolean) {
        lifecycleScope.launch {
            binding.titleView.setRight2Drawable(if (isOpenAmplify) R.drawable.svg_tisr_on else R.drawable.svg_tisr_off)
            withContext(Dispatchers.IO) {
                if(isOpenAmplify)
                try {
                    SupHelp.getInstance().initA4KCPP()
                } catch (error: UnsatisfiedLinkError) {
                    SupHelp.getInstance().loadOpenclSuccess = false
                    XLog.e("超分初始化失败")
                }
            }
            dualView?.setOpenAmplify(isOpenAmplify)
        }
    }
}
