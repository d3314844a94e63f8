/*
 * Runs a USB thermal camera preview with an overlay that measures temperature at a point, along a
 * line or inside a rectangle. initView sets up the preview manager, the overlay sizing and USB
 * monitoring. It then starts configJob, which waits until mLiteHandler gets message 1002 (this
 * clears isConfigWait) before applying shutter, pseudocolor, contrast, mirror and gain settings.
 * Each raw temperature frame from the preview callback is copied into temperatureBytes, rotated
 * into dstTempBytes by rotateAngle and handed to the TemperatureView, which also receives this
 * fragment as its listener for temperature correction. EventBus actions pick the measurement shape
 * and start a once-per-second task that reports the selection to M256MonitorCapture1Activity, and
 * teardown runs through closeFragment or onDestroyView.
 */
package com.example.thermal_lite.fragment

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.usb.UsbDevice
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.elvishew.xlog.XLog
import com.gartelor.irutilslibrary.LibIRProcess
import com.gartelor.irutilslibrary.LibIRTempAC020
import com.gartelor.irutilslibrary.bean.GainStatus
import com.gartelor.irutilslibrary.bean.IRPROCSRCFMTType
import com.gartelor.irutilslibrary.bean.Line
import com.gartelor.iruvc.utils.SynchronizedBitmap
import com.gartelor.iruvccamera.usb.USBMonitor
import com.example.thermal_lite.R
import com.example.thermal_lite.activity.M256MonitorCapture1Activity
import com.example.thermal_lite.bean.RotateDegree
import com.example.thermal_lite.camera.CameraPreviewManager
import com.example.thermal_lite.camera.DeviceControlManager
import com.example.thermal_lite.camera.DeviceIrcmdControlManager
import com.example.thermal_lite.camera.OnUSBConnectListener
import com.example.thermal_lite.camera.TempCompensation
import com.example.thermal_lite.camera.USBMonitorManager
import com.example.thermal_lite.databinding.FragmentM256ThermalBinding
import com.example.thermal_lite.util.IRTool
import com.infisense.usbir.inf.ILiteListener
import com.infisense.usbir.view.ITsTempListener
import com.infisense.usbir.view.TemperatureView
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.ktbase.BaseFragment
import com.dorritro.module.thermal.ir.bean.SelectPositionBean
import com.dorritro.module.thermal.ir.event.ThermalActionEvent
import com.dorritro.thermal.base.bean.EnvironBean
import com.dorritro.thermal.base.repository.EnvironRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class M256ThermalFragment : BaseFragment<FragmentM256ThermalBinding>(),ITsTempListener, ILiteListener {

    companion object {

        /**
         * Stores isPick in the fragment arguments under the key "isPick", which onCreate reads
         * back; a fresh Bundle is created, so no other arguments are carried.
         */
        fun newInstance(isPick:Boolean): M256ThermalFragment {
            val fragment = M256ThermalFragment()
            val bundle = Bundle()
            bundle.putBoolean("isPick",isPick)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 是否暂停
     */
    protected var isPause = false

    /**
     * When true, configJob applies the saved pseudocolor mode; otherwise it forces mode 3.
     */
    protected var isPick = false

    /**
     * Set in onConnect to the control block of the camera that just connected; the same block is
     * passed to handleStartPreview.
     */
    protected var ctrlBlock: USBMonitor.UsbControlBlock? = null

    var frameReady = false

    private var mProgressDialog: ProgressDialog? = null
    override fun initContentLayoutId(): Int {
        return R.layout.fragment_m256_thermal
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments or without the key, isPick keeps its default of false.
        arguments?.let {
            if(it.containsKey("isPick")){
                isPick = requireArguments().getBoolean("isPick")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs on the main thread through lifecycleScope. It shows the loading dialog, waits one
        // second, then initializes the pieces in order: preview manager and overlay before USB
        // monitoring, so that the frame callback and handler exist before a camera can connect and
        // start previewing.
        lifecycleScope.launch {
            showLoadingDialog()
            delay(1000)

            // ImageRes_t takes its sizes as Char, so the 256 by 192 source frame size is converted
            // with toChar; the rotate calls in the frame callback read these values.
            imageRes.width = 256.toChar()
            imageRes.height = 192.toChar()
            initPreviewManager()
            initCameraSize()
            initUSBMonitorManager()
            DeviceControlManager.getInstance().init()
            USBMonitorManager.getInstance().registerMonitor()

            // configJob polls every 200 ms until message 1002 clears isConfigWait, so device
            // settings are only sent once frames are flowing; cancelling the scope also ends the
            // wait through isActive.
            configJob = lifecycleScope.launch {
                while (isConfigWait && isActive) {//延时操作
                    delay(200)
                }
                delay(500)
                // Auto shutter stays off while the settings below are applied and during the
                // two-second pause, and is switched back on only after the gain change.
                IRTool.setAutoShutter(false)

                if(isPick){
                    CameraPreviewManager.getInstance().setPseudocolorMode(SaveSettingUtil.pseudoColorMode)
                }else{
                    CameraPreviewManager.getInstance().setPseudocolorMode(3)
                }
                CameraPreviewManager.getInstance().setColorList(null,null,false,0.0f,0.0f)
                CameraPreviewManager.getInstance().setAlarmBean(null)


                //对比度
                IRTool.basicGlobalContrastLevelSet(50)
                //镜像翻转
                IRTool.basicMirrorAndFlipStatusSet(false)
                CameraPreviewManager.getInstance()?.setLimit(Float.MAX_VALUE,Float.MIN_VALUE)
                delay(2000)
                // The gain change runs on the IO dispatcher so the main thread is not blocked
                // while the command is sent.
                withContext(Dispatchers.IO){
                    //切换模式
                    IRTool.basicGainSet(SaveSettingUtil.temperatureMode)
                }
                IRTool.setAutoShutter(true)

            }

            // This line runs right after configJob is launched, without waiting for it, because
            // launch returns immediately.
            binding.temperatureView.setiLiteListener(this@M256ThermalFragment)
        }



    }

    private var configJob: Job? = null
    /**
     * Delegates to IRTool.autoStart and returns its result; being suspend, it can only be called
     * from a coroutine.
     */
    suspend fun autoStart(): Boolean {
        return IRTool.autoStart()
    }

    /**
     * 温度框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun action(event: ThermalActionEvent) {
        // Re-enables touch on the overlay, which addTempLine turns off, before switching modes.
        // Action codes other than 2001 to 2003 only do this.
        binding.temperatureView.isEnabled=true
        Log.w("123","event:"+event.action)
        when (event.action) {
            // Each action code sets a region mode (0 point, 1 line, 2 rectangle) and starts
            // polling with the matching SelectPositionBean type (1, 2, 3).
            2001 -> {
                binding.temperatureView.visibility=View.VISIBLE
                binding.temperatureView.setTemperatureRegionMode(0)//点
                readPosition(1)
            }
            2002 -> {
                binding.temperatureView.visibility=View.VISIBLE
                binding.temperatureView.setTemperatureRegionMode(1)//线
                readPosition(2)
            }
            2003 -> {
                binding.temperatureView.visibility=View.VISIBLE
                binding.temperatureView.setTemperatureRegionMode(2)//面
                readPosition(3)
            }
        }
    }

    private var showTask: Job? = null
    /**
     * 坐标变化过程中获取实时的温度值。
     */
    private fun readPosition(type: Int) {
        // Only a still-running task is cancelled. Either way the reference is replaced below, so
        // at most one polling loop started here is kept at a time.
        showTask?.apply {
            if(isActive){
                cancel()
                showTask=null
            }
        }
        // Loops until cancelled by stopTask, by the next readPosition call or by the lifecycle
        // scope, calling updateTemp after each one-second delay.
        showTask = lifecycleScope.launch {
            while (true) {
                delay(1000)
                updateTemp(type)
            }
        }
    }
    fun stopTask() {
        showTask?.cancel()
    }

    private fun updateTemp(type: Int) {
        // Bounds of the rotated 192-wide by 256-tall overlay. RectF.contains(x, y) includes the
        // left and top edges and excludes the right and bottom ones. For example, point (100, 200)
        // passes, while (192, 10) gives a null selection.
        val rectF = RectF(0f, 0f, 192f, 256f)
        val selectionBean: SelectPositionBean? = when (type) {
            1 -> {
                if (binding.temperatureView.point != null
                        && rectF.contains(binding.temperatureView.point.x.toFloat(),
                                binding.temperatureView.point.y.toFloat())) {
                    SelectPositionBean(
                            type = 1,
                            startPosition = binding.temperatureView.point
                    )
                } else null
            }
            2 -> {
                // A line is only checked for existence, not against the bounds.
                if (binding.temperatureView.line != null) {
                    SelectPositionBean(
                            type = 2,
                            startPosition = binding.temperatureView.line.start,
                            endPosition = binding.temperatureView.line.end
                    )
                } else null
            }
            3 -> {
                if (binding.temperatureView.rectangle != null) {
                    // The four-argument contains is true only when the whole rectangle lies within
                    // the 0..192 by 0..256 bounds, so a rectangle reaching past an edge yields
                    // null.
                    if (rectF.contains(binding.temperatureView.rectangle.left.toFloat(),
                                    binding.temperatureView.rectangle.top.toFloat(),
                                    binding.temperatureView.rectangle.right.toFloat(),
                                    binding.temperatureView.rectangle.bottom.toFloat())
                    ) {
                        SelectPositionBean(
                                type = 3,
                                startPosition = Point(binding.temperatureView.rectangle.left, binding.temperatureView.rectangle.top),
                                endPosition = Point(binding.temperatureView.rectangle.right,
                                        binding.temperatureView.rectangle.bottom)
                        )
                    } else null
                } else null
            }
            else -> null
        }
        // The selection is forwarded even when it is null, so the activity also learns when
        // nothing valid is selected; in any other host activity the result is dropped.
        if (requireActivity() is M256MonitorCapture1Activity) {
            (requireActivity() as M256MonitorCapture1Activity).select(selectionBean)
        }
    }

    /**
     * USB
     */
    private var mOnUSBConnectListener: OnUSBConnectListener? = null
    private fun initUSBMonitorManager() {
        //usb插拔
        USBMonitorManager.getInstance().init()
        // Only three callbacks act: onDetach finishes the activity, and onConnect stores the
        // control block and starts the preview after a one-second delay. The others are empty.
        mOnUSBConnectListener = object : OnUSBConnectListener {

            override fun onAttach(device: UsbDevice) {

            }

            override fun onDetach(device: UsbDevice) {
                requireActivity().finish()
            }

            override fun onConnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock, createNew: Boolean) {
                this@M256ThermalFragment.ctrlBlock = ctrlBlock
                lifecycleScope.launch {
                    delay(1000)
                    DeviceControlManager.getInstance().handleStartPreview(ctrlBlock)
                }

            }

            override fun onDisconnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock) {
            }

            override fun onCancel(device: UsbDevice) {

            }

            override fun onGranted(usbDevice: UsbDevice, granted: Boolean) {

            }

            override fun onCompleteInit() {

            }

        }
        // Registered under the class name; both teardown paths remove it with the same key.
        USBMonitorManager.getInstance().addOnUSBConnectListener(M256ThermalFragment::class.java.name, mOnUSBConnectListener)
    }
    var config: EnvironBean? = null


    /**
     * Bound to the looper of the thread that constructs the fragment, and throws if that thread
     * has none. It is handed to CameraPreviewManager in initPreviewManager, and its message codes
     * drive the loading dialog and the configuration gate.
     */
    val mLiteHandler: Handler = object : Handler(Looper.myLooper()!!) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // After a further one-second delay, this hides the dialog, marks frames ready and
                // clears isConfigWait. That releases configJob and lets tempCorrectByTs start
                // correcting.
                1002 -> {
                    lifecycleScope.launch {
                        delay(1000)
                        dismissLoadingDialog()
                        frameReady=true
                        isConfigWait = false
                    }

                }
                // Codes 1003 and 1005 hide the loading dialog and show an error toast; code 1007
                // shows a toast without touching the dialog.
                1003 -> {
                    dismissLoadingDialog()
                    Toast.makeText(requireActivity(), "handle init fail !", Toast.LENGTH_LONG).show()
                }
                1005 -> {
                    dismissLoadingDialog()
                    Toast.makeText(requireActivity(), "preview fail !", Toast.LENGTH_LONG).show()
                }
                1006 -> {

                    msg.obj as Double
                }
                1007 -> {
                    Toast.makeText(requireActivity(), "Sun protected", Toast.LENGTH_LONG).show()

                }
                else -> {
                }
            }
        }
    }

    /**
     * 是否配置好参数，可以渲染
     */
    protected var isConfigWait = true

    /**
     * 预览管理
     */
    private fun initPreviewManager() {
        // Loads the environment settings that tempCorrectByTs compares and feeds into the
        // correction.
        config = EnvironRepository.readConfig(false)
        CameraPreviewManager.getInstance().init(binding.cameraView, mLiteHandler)
        CameraPreviewManager.getInstance().setImageRotate(RotateDegree.DEGREE_270)
        // A null frame skips the copy, so the previous contents of temperatureBytes are rotated
        // and shown again.
        CameraPreviewManager.getInstance().setOnTempDataChangeCallback { bytes: ByteArray? ->
            if (bytes != null) System.arraycopy(bytes, 0, temperatureBytes, 0, temperatureBytes.size)
            // With the default 270 the frame is rotated left 90 degrees and 180 is a plain copy;
            // any angle not listed leaves dstTempBytes as it was.
            when(rotateAngle){
                0 ->LibIRProcess.rotate180(temperatureBytes,imageRes, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14,dstTempBytes)
                90 -> LibIRProcess.rotateRight90(temperatureBytes, imageRes, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, dstTempBytes)
                180 -> System.arraycopy(temperatureBytes, 0, dstTempBytes, 0, dstTempBytes.size)
                270 -> LibIRProcess.rotateLeft90(temperatureBytes, imageRes, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, dstTempBytes)
            }
            // The same dstTempBytes array is also given to the view in initCameraSize, so the view
            // always receives this one shared buffer.
            binding.temperatureView.setTemperature(dstTempBytes)

        }
        binding.temperatureView.setMonitor(true)
        binding.temperatureView.start()

    }

    /**
     * 原始温度
     */
    protected var temperatureBytes = ByteArray(98304)

    /**
     * origin image, width, height frame data
     */
    private val imageRes = LibIRProcess.ImageRes_t()

    /**
     * 旋转后的温度
     */
    val dstTempBytes = ByteArray(98304)
    /**
     * Picks the rotation branch in the frame callback; it is read on every frame, so a change
     * applies from the next frame.
     */
    var rotateAngle = 270
    internal var mPreviewWidth = 256
    internal var mPreviewHeight =192
    internal var temperaturerun = false


    private val syncimage = SynchronizedBitmap()

    /**
     * 温度框与红外相机适配
     */
    private fun initCameraSize() {
        binding.temperatureView.setSyncimage(syncimage)
        binding.temperatureView.setTemperature(dstTempBytes)
        binding.temperatureView.setUseIRISP(false)
        // Deferred with post until the view is laid out, then one more second. The temperaturerun
        // flag keeps this block from running twice.
        binding.temperatureView.post {
            lifecycleScope.launch {
                if (!temperaturerun) {
                    temperaturerun = true;
                    binding.temperatureView.visibility = View.VISIBLE
                    delay(1000)
                    // Height is passed first, so the overlay is sized 192 by 256, matching the
                    // 270-degree rotation and the bounds used in updateTemp.
                    binding.temperatureView.setImageSize(mPreviewHeight, mPreviewWidth, this@M256ThermalFragment)
                    binding.temperatureView.setTemperatureRegionMode(5)
                }
            }
        }

    }

    /**
     * 清除测温线
     */
    fun restTempView() {
        binding.temperatureView.restView();
        binding.temperatureView.clear();
    }

    fun getTemperatureView(): TemperatureView {
        return binding.temperatureView
    }

    /**
     * Draws a stored selection and disables touch on the overlay. Type 3 dereferences both
     * positions with !!, so it throws if either is null; type 2 passes them unchecked into Line.
     */
    fun addTempLine(selectBean: SelectPositionBean){
        binding.temperatureView.visibility=View.VISIBLE
        binding.temperatureView.isEnabled=false
        when(selectBean.type){
            1->{
                binding.temperatureView.addScalePoint(selectBean.startPosition)
                binding.temperatureView.setTemperatureRegionMode(0)
            }
            2->{
                binding.temperatureView.addScaleLine(Line(selectBean.startPosition, selectBean.endPosition))
                binding.temperatureView.setTemperatureRegionMode(1)
            }
            3->{
                binding.temperatureView.addScaleRectangle(Rect(selectBean.startPosition!!.x,
                        selectBean.startPosition!!.y,
                        selectBean.endPosition!!.x,
                        selectBean.endPosition!!.y))
                binding.temperatureView.setTemperatureRegionMode(2)
            }
        }

        binding.temperatureView.drawLine()
    }

    /**
     * Scales the preview manager's bitmap to the camera view's current size. The view must be laid
     * out, because Bitmap.createScaledBitmap throws on a width or height of zero.
     */
    fun getBitmap(): Bitmap {
        return Bitmap.createScaledBitmap(
                CameraPreviewManager.getInstance().scaledBitmap(),
                binding.cameraView.width,
                binding.cameraView.height,
                true)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // isPause makes the first onResume skip handleResumeDualPreview, so preview is only
        // resumed after a matching onPause.
        if (isPause) {
            DeviceControlManager.getInstance().handleResumeDualPreview()
            isPause = false
        }
    }

    /**
     * Pausing the preview here pairs with the resume in onResume, and clearing the flag lets the
     * screen turn off again.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        isPause = true
        DeviceControlManager.getInstance().handlePauseDualPreview()
    }
    /**
     * Stops and releases the preview, USB monitor and device managers in that order. Nulling
     * mOnUSBConnectListener makes the later onDestroyView skip a second release, and any exception
     * is logged instead of thrown.
     */
    public fun closeFragment(){
        try {
            DeviceControlManager.getInstance().handlePauseDualPreview()
            DeviceControlManager.getInstance().handleStopPreview()
            USBMonitorManager.getInstance().unregisterMonitor()
            if(mOnUSBConnectListener!=null){
                USBMonitorManager.getInstance().removeOnUSBConnectListener(M256ThermalFragment::class.java.name)
                mOnUSBConnectListener=null
            }
            USBMonitorManager.getInstance().destroyMonitor()
            DeviceControlManager.getInstance().release()
            CameraPreviewManager.getInstance().releaseSource()
        }catch (e: Exception){
            XLog.e(":lite销毁异常--"+e.message)
        }
    }
    override fun onDestroyView() {
        // The overlay is stopped before the base class destroys the view.
        binding.temperatureView.stop()
        super.onDestroyView()
        try {
            // A null listener means closeFragment already released everything, so the release only
            // runs once.
            if(mOnUSBConnectListener!=null){
                DeviceControlManager.getInstance().handleStopPreview()
                USBMonitorManager.getInstance().unregisterMonitor()
                USBMonitorManager.getInstance().removeOnUSBConnectListener(M256ThermalFragment::class.java.name)
                mOnUSBConnectListener=null
                USBMonitorManager.getInstance().destroyMonitor()
                DeviceControlManager.getInstance().release()
                CameraPreviewManager.getInstance().releaseSource()
            }
        }catch (e: Exception){
            XLog.e(":lite销毁异常--"+e.message)
        }
    }

    /**
     * Time of the last gain query, starting at zero, so the first correction always queries the
     * gain.
     */
    var basicGainGetTime: Long = 0
    /**
     * Single-element out-parameter filled by basicGainGet. Zero selects LOW_GAIN and any other
     * value HIGH_GAIN.
     */
    val basicGainGetValue = IntArray(1)


    /**
     * Returns the input unchanged while configuration is pending, and also when the stored
     * radiation, environment and distance all equal a freshly built EnvironBean. Otherwise it
     * corrects with the tau tables if both exist. Any Throwable, including a null temp hitting !!,
     * is swallowed and the result falls back to temp, or 0f when temp is null.
     */
    override fun tempCorrectByTs(temp: Float?): Float {
        try {
            if (config == null) {
                config = EnvironRepository.readConfig(false)
            }
            if (isConfigWait) return temp!!
            val bean = EnvironBean()
            if (bean.radiation == config!!.radiation && bean.environment == config!!.environment && bean.distance == config!!.distance) {
                return temp!!
            }
            // Queries the gain at most once every 5000 ms. For example, calls at 0 ms and 3000 ms
            // after a query reuse the stored value, and one at 5001 ms queries again. The time is
            // updated even when the query fails.
            if (System.currentTimeMillis() - basicGainGetTime > 5000) {
                try {
                    val ircmdEngine = DeviceIrcmdControlManager.getInstance().getIrcmdEngine()
                    ircmdEngine?.basicGainGet(basicGainGetValue)
                } catch (e: Exception) {
                    XLog.e("增益获取失败")
                }
                basicGainGetTime = System.currentTimeMillis()
            }
            // Environment is passed in two argument slots, and the last value is a fixed 0.8f.
            val arry = floatArrayOf(
                    temp!!,
                    config!!.radiation,
                    config!!.environment,
                    config!!.environment,
                    config!!.distance,
                    0.8f
            )
            // Without both tau tables no correction happens, and the method returns temp from the
            // final line.
            if(BaseApplication.instance.tau_data_H!=null&&BaseApplication.instance.tau_data_L!=null){
                val result = LibIRTempAC020.temperatureCorrection(
                        arry[0],
                        BaseApplication.instance.tau_data_H,
                        BaseApplication.instance.tau_data_L,
                        arry[1],
                        arry[2],
                        arry[3],
                        arry[4],
                        arry[5], if (basicGainGetValue[0] == 0) GainStatus.LOW_GAIN else GainStatus.HIGH_GAIN
                )
                return result
            }

        }catch (e: Throwable){}
        return temp ?: 0f

    }

    override fun getDeltaNucAndVTemp(): Float {
        val deltaNucAndVTemp = TempCompensation.getInstance().deltaNucAndVTemp
        return 0f
    }

    /**
     * Delegates directly to the shared TempCompensation instance.
     */
    override fun compensateTemp(temp: Float): Float {
       return TempCompensation.getInstance().compensateTemp(temp)
    }

}
