/*
 * Streams dual-camera preview frames from IrAc020Helper into the dual surface view, then lets the
 * user freeze one frame and align the two images by hand, dragging the move view for translation
 * and the seek bar for angle. onCreate registers every helper callback before calling init, and
 * the ready callback restores the offsets, angle and data saved for the device serial. Pressing
 * the photo button stops preview and, once the surface view's init callback fires, enables the
 * controls. Confirm saves the 24-byte result and the control positions per serial, posts
 * ManualFinishBean and closes. binding.hasTakePhoto is shared with onStart and onStop so preview
 * stays stopped after capture.
 */
package com.dorritro.tc01max.activity

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.setAutoShutter
import com.dorritro.lib.ac020.extension.setContrast
import com.dorritro.lib.ac020.extension.setEnhanceLevel
import com.dorritro.lib.ac020.extension.setIsProfessionMode
import com.dorritro.lib.core.common.SNSaveManager
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.libcom.bean.SaveSettingBean
import com.dorritro.module.thermal.ir.event.ManualFinishBean
import com.dorritro.tc01max.R
import com.dorritro.tc01max.databinding.ActivityTc01MaxManual2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * TC001 Max 手动合轴页
 */
class TC01MaxManual2Activity : BaseActivity<ActivityTc01MaxManual2Binding>(), View.OnClickListener {
    companion object {
        /**
         * Milliseconds; used both as the move view's interval and as the seek bar's throttle
         * below.
         */
        private const val OPERATE_INTERVAL = 70    //移动坐标 / seek变化时间间隔
    }

    override fun initContentLayoutId(): Int = R.layout.activity_tc01_max_manual2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showLoadingDialog()

        /** 在初始化 SDK 前可调用的配置 */
        IrAc020Helper.isTempMakeUpOpen = false

        /** 相机预览帧回调 */
        IrAc020Helper.onFrameListener = { frameData ->
            binding.dualSurfaceView.refresh(frameData)
        }
        IrAc020Helper.onErrorListener = {
            dismissLoadingDialog()
            TipDialog.Builder(this)
                .setMessage(getString(R.string.tips_hik_callback_error))
                .setPositiveListener(R.string.app_got_it) {
                    finish()
                }.create().show()
        }
        // Restores the previous alignment for this serial, so a returning user starts from the
        // saved positions. Contrast and enhance level are fixed at 50, and auto shutter is turned
        // on only when the callback reports compensation finished.
        IrAc020Helper.onReadyListener = { isCompensateFinish ->
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                }
                binding.moveView.offsetX = SNSaveManager.getManualOffsetX(IrAc020Helper.sn)
                binding.moveView.offsetY = SNSaveManager.getManualOffsetY(IrAc020Helper.sn)
                binding.seekBar.progress = SNSaveManager.getManualAngle(IrAc020Helper.sn)
                binding.dualSurfaceView.loadDualParam(SNSaveManager.getManualData(IrAc020Helper.sn))
                binding.dualSurfaceView.refreshDisparity(SNSaveManager.getCurDisparity(IrAc020Helper.sn))

                IrAc020Helper.irCmdEngine?.setIsProfessionMode(true)
                IrAc020Helper.irCmdEngine?.setContrast(50)
                IrAc020Helper.irCmdEngine?.setEnhanceLevel(50)
                if (isCompensateFinish){
                    IrAc020Helper.irCmdEngine?.setAutoShutter(true)
                }
            }
        }
        /** 自动快门回调，根据项目情况设置 */
        IrAc020Helper.onAutoShutterCallback = {
                    SaveSettingBean().isAutoShutter
            }
        /** 温度补偿回调，根据项目情况设置 */
        IrAc020Helper.onTempMakeUpCallback = {
            false
        }
                
        /** 监听设置完成后初始化 */
        IrAc020Helper.init()

        binding.dualSurfaceView.setPseudoCode(3)
        binding.tvPhoto.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        // Confirm, move view and seek bar all stay disabled until a photo is taken; the delayed
        // coroutine in onClick enables them.
        binding.tvConfirm.isEnabled = false

        binding.moveView.isEnabled = false
        binding.moveView.maxX = SizeUtils.dp2px(10f)
        binding.moveView.maxY = SizeUtils.dp2px(50f)
        binding.moveView.intervalMillis = OPERATE_INTERVAL
        // The offsets are scaled by 1024 over the view width and 768 over the view height. For
        // example, 5 on a 500 px wide view gives 5 * 1024 / 500 = 10.24. The x bytes come first
        // and the y bytes follow, giving one 8-byte translate.
        binding.moveView.onMoveListener = { offsetXPer1024, offsetYPer768 ->
            val xBytes = toSmallByteArray(offsetXPer1024 * 1024f / binding.moveView.width)
            val yBytes = toSmallByteArray(offsetYPer768 * 768f / binding.moveView.height)
            binding.dualSurfaceView.addManualTranslate(xBytes + yBytes)
        }

        binding.seekBar.isEnabled = false
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Time of the last accepted change; it starts at 0, so the first change always passes.
            private var beforeTime = 0L
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val currentTime = System.currentTimeMillis()
                // Any change arriving within 70 ms of the last accepted one is dropped.
                if (currentTime - beforeTime >= OPERATE_INTERVAL){
                    beforeTime = currentTime
                    // Progress 1000 maps to 0, and each 100 steps is 1.0: 1250 gives 2.5 and 900
                    // gives -1.0.
                    binding.dualSurfaceView.setManualAngle(toSmallByteArray((progress - 1000) / 100f))
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

    }

    override fun onStart() {
        super.onStart()
        // After a photo, preview is not restarted on returning to the foreground, so the frozen
        // frame stays on screen.
        if (!binding.hasTakePhoto){
            IrAc020Helper.startPreview()
        }
    }

    override fun onResume() {
        super.onResume()
        /** 防止设备休眠的方式之一，设置窗口常亮标识 */
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        /** 防止设备休眠的方式之一，清除窗口常亮标识 */
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        /** 未拍照时停止预览 */
        if (!binding.hasTakePhoto){
            IrAc020Helper.stopPreview()
        }
        SystemClock.sleep(200)
    }

    override fun onDestroy() {
        super.onDestroy()
        /** 生命周期结束时移除监听 */
        IrAc020Helper.clearListener()
    }

    /**
     * Only a TC001_MAX disconnect closes this screen; other device types are ignored.
     */
    override fun disConnected(device: DeviceAllType) {
        if (device == DeviceAllType.TC001_MAX) {
            finish()
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.tvPhoto){
            // The frame is copied before preview is stopped, so the frozen image is the one
            // showing at the moment of the press.
            val frameData = IrAc020Helper.copyFrameData()
            // One-shot listener: it clears itself first, redraws the copied frame, then after 500
            // ms pushes the current dual params, starts manual alignment and enables the controls.
            // It is registered before stopPreview is called.
            binding.dualSurfaceView.onInitListener = {
                binding.dualSurfaceView.onInitListener = null
                binding.dualSurfaceView.refresh(frameData)
                lifecycleScope.launch {
                    delay(500)
                    binding.dualSurfaceView.updateDualParam(binding.dualSurfaceView.dualParamArray)
                    binding.dualSurfaceView.startManualAlign()
                    binding.seekBar.isEnabled = true
                    binding.moveView.isEnabled = true
                    binding.tvConfirm.isEnabled = true
                }
            }
            binding.hasTakePhoto = true
            IrAc020Helper.stopPreview()
        }
        else if (v == binding.tvConfirm){
            showLoadingDialog()
            binding.dualSurfaceView.finishManualAlign()

            // getManualResult fills this 24-byte buffer. It is saved alongside the offsets and
            // seek progress under the serial, so onReadyListener can reload them next time.
            val result = ByteArray(24)
            binding.dualSurfaceView.getManualResult(result)
            SNSaveManager.setManualOffsetX(IrAc020Helper.sn, binding.moveView.offsetX)
            SNSaveManager.setManualOffsetY(IrAc020Helper.sn, binding.moveView.offsetY)
            SNSaveManager.setManualAngle(IrAc020Helper.sn, binding.seekBar.progress)
            SNSaveManager.setManualData(IrAc020Helper.sn, result)
            // Lets other components know that manual alignment has finished.
            EventBus.getDefault().post(ManualFinishBean())

            dismissLoadingDialog()
            finish()
        }
    }

    /**
     * Writes the float's IEEE 754 bit pattern low byte first, with byte i holding the bits shifted
     * right by 8 * i. For example, 1.0f has bits 0x3F800000 and becomes [0x00, 0x00, 0x80, 0x3F].
     */
    private fun toSmallByteArray(floatValue: Float): ByteArray {
        val bytes = ByteArray(4)
        val bits32 = java.lang.Float.floatToIntBits(floatValue)
        for (i in bytes.indices) {
            bytes[i] = (bits32 shr i * 8).toByte()
        }
        return bytes
    }
}
