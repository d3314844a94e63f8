/*
 * Runs a two-pass gain calibration of the connected infrared device while showing its live frames
 * and a 60-second countdown. onCreate binds IrAc020Helper, routes frames to the surface view, and
 * on ready switches the engine to high gain. It starts the countdown two seconds later. When the
 * countdown reaches 50, startCorrect runs on the IO dispatcher: it turns the automatic shutter
 * off, runs doPot on high gain, switches to low gain, runs doPot again, then restores the shutter
 * and high gain. Every exit path goes through postFinishEvent, so CorrectionFinishEvent is posted
 * at most once per activity.
 */
package com.dorritro.tc01max.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.gartelor.ac020library.IrcmdEngine
import com.gartelor.ac020library.bean.IrcmdError
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.getIsHighGain
import com.dorritro.lib.ac020.extension.potAutoStart
import com.dorritro.lib.ac020.extension.potRestore
import com.dorritro.lib.ac020.extension.potSave
import com.dorritro.lib.ac020.extension.setAutoShutter
import com.dorritro.lib.ac020.extension.setIsHighGain
import com.dorritro.lib.ac020.extension.shutter
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.thermal.ir.event.CorrectionFinishEvent
import com.dorritro.tc01max.R
import com.dorritro.tc01max.databinding.ActivityTc01MaxCorrect4Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 描述　: 高增益 OOC 标定
 */
class TC01MaxCorrect4Activity : BaseActivity<ActivityTc01MaxCorrect4Binding>() {

    /**
     * COUNT_DOWN_SECOND minus PREHEAT_SECOND gives 50, the countdown value that triggers
     * startCorrect. GAIN_WAIT_TIME sets how many one-second sleeps follow the switch to low gain.
     */
    companion object {
        /** 增益切换等待时间（秒） */
        private const val GAIN_WAIT_TIME = 5

        /** 倒计时时长（秒） */
        private const val COUNT_DOWN_SECOND = 60

        /** 热机时间（秒） */
        private const val PREHEAT_SECOND = 10
    }

    override fun initContentLayoutId(): Int = R.layout.activity_tc01_max_correct4

    /**
     * Guard flag, because the finish dialog, the exit dialog, abortCorrect, disConnected and
     * onStop can each reach postFinishEvent, often one after another.
     */
    private var isFinishEventPosted = false

    /**
     * Sets the flag before posting. A later call, such as onStop running after a dialog's
     * finish(), therefore sends nothing.
     */
    private fun postFinishEvent() {
        if (!isFinishEventPosted) {
            isFinishEventPosted = true
            EventBus.getDefault().post(CorrectionFinishEvent())
        }
    }

    /**
     * The back button and the title's left button both open the same confirm dialog rather than
     * closing the screen directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadingDialog()
        binding.titleView.setLeftClickListener { showExitTipsDialog() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitTipsDialog()
            }
        })
        IrAc020Helper.isAutoSwitchGainEnable = false
        IrAc020Helper.isTempMakeUpOpen = false
        IrAc020Helper.bind(this)
        IrAc020Helper.onFrameListener = {
            binding.irSurfaceView.refresh(it)
        }
        IrAc020Helper.onErrorListener = {
            dismissLoadingDialog()
            TipDialog.Builder(this).setMessage(getString(R.string.tips_hik_callback_error))
                .setPositiveListener(R.string.app_got_it) {
                    finish()
                }
                .create()
                .show()
        }
        // Launched on IO, but the dialog dismissal is switched to Main first. The comparison with
        // false means a null gain reading leaves the gain unchanged.
        IrAc020Helper.onReadyListener = {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main){
                    dismissLoadingDialog()
                }
                val irCmdEngine = IrAc020Helper.irCmdEngine
                if (irCmdEngine != null) {
                    val isHighGain = irCmdEngine.getIsHighGain()
                    if (isHighGain == false) {
                        XLog.i("切换到高增益")
                        irCmdEngine.setIsHighGain(true)
                    }
                }
            }
        }
        // Both callbacks always return false.
        IrAc020Helper.onAutoShutterCallback = {
            false
        }
        IrAc020Helper.onTempMakeUpCallback = {
            false
        }
        // Fires startCorrect only on the single value 50, so the calibration starts once per
        // countdown.
        binding.timeDownView.setOnTimeListener {
            // 热机结束后开始标定
            if (it == COUNT_DOWN_SECOND - PREHEAT_SECOND) {
                startCorrect()
            }
        }
        // Returns early if the activity is already finishing or destroyed, for example after
        // abortCorrect. This avoids building a dialog on a closing window.
        binding.timeDownView.setOnFinishListener {
            try {
                if (isFinishing || isDestroyed) {
                    return@setOnFinishListener
                }
                XLog.i("60 秒倒计时完毕，显示完成弹框")
                TipDialog.Builder(this)
                    .setMessage(R.string.correction_complete)
                    .setPositiveListener(R.string.app_confirm) {
                        postFinishEvent()
                        finish()
                    }
                    .create().show()
            } catch (e: Exception) {
            }
        }
        // The countdown starts two seconds after creation, independent of whether the ready
        // listener has fired.
        lifecycleScope.launch {
            delay(2000)
            binding.timeDownView.downSecond(COUNT_DOWN_SECOND, false)
        }
    }

    /**
     * The screen is kept on only between onResume and onPause.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Leaving the foreground ends the session: the countdown is cancelled, the finish event is
     * posted once, and the activity closes.
     */
    override fun onStop() {
        super.onStop()
        binding.timeDownView.cancel()
        postFinishEvent()
        finish()
    }

    /**
     * Only a disconnect of TC001_MAX ends the session; other device types are ignored.
     */
    override fun disConnected(device: DeviceAllType) {
        if (device == DeviceAllType.TC001_MAX) {
            binding.timeDownView.cancel()
            postFinishEvent()
            finish()
        }
    }

    /**
     * The sleeps alone total 23.3 s (0.3 + 9 for the first doPot + 5 + 9 for the second), so the
     * sequence fits within the 50 countdown seconds left when it starts, plus engine call time.
     */
    private fun startCorrect() {
        lifecycleScope.launch(Dispatchers.IO) {
            val engine = IrAc020Helper.irCmdEngine
            if (engine == null) {
                XLog.e("irCmdEngine is null!")
                return@launch
            }
            XLog.i("关闭自动快门")
            var result = engine.setAutoShutter(false)
            // A failure here is only logged and calibration continues.
            if (result != IrcmdError.IRCMD_SUCCESS) {
                XLog.e("高增益 OOC 标定-关闭自动快门失败：${result.message}")
            }
            delay(300)
            if (!doPot(engine, true)) {
                abortCorrect(engine)
                return@launch
            }
            XLog.i("切换到低增益")
            result = engine.setIsHighGain(false)
            if (result != IrcmdError.IRCMD_SUCCESS) {
                XLog.e("切换到低增益失败：${result.message}")
                // Returns here before the low-gain pass, after turning the automatic shutter back on.
                abortCorrect(engine)
                return@launch
            }
            XLog.i("切换增益后等待${GAIN_WAIT_TIME}秒")
            // i runs 0 to 5, but it sleeps only for 0 through 4, giving five one-second waits.
            for (i in 0..GAIN_WAIT_TIME) {
                if (i < GAIN_WAIT_TIME) {
                    delay(1_000)
                }
            }
            if (!doPot(engine, false)) {
                abortCorrect(engine)
                return@launch
            }
            // Success path: restores the automatic shutter and high gain without closing the
            // activity. The countdown's finish dialog then ends the session.
            XLog.i("开启自动快门")
            IrAc020Helper.irCmdEngine?.setAutoShutter(true)
            XLog.i("切换到高增益")
            result = engine.setIsHighGain(true)
            if (result != IrcmdError.IRCMD_SUCCESS) {
                XLog.e("切换到高增益：${result.message}")
            }
            XLog.i("锅盖标定完成")
        }
    }

    /**
     * Called from the IO coroutine. It sends the engine commands there without checking results,
     * then hops to Main for the view and finish calls.
     */
    private suspend fun abortCorrect(engine: IrcmdEngine) {
        engine.setAutoShutter(true)
        engine.setIsHighGain(true)
        withContext(Dispatchers.Main) {
            binding.timeDownView.cancel()
            postFinishEvent()
            finish()
        }
    }

    /**
     * Runs potRestore, shutter, potAutoStart and potSave in that order, waiting 5 s, 2 s and 2 s
     * between them. It returns false at the first result that is not IRCMD_SUCCESS, skipping the
     * later steps. isHigh only changes the log text.
     */
    private suspend fun doPot(irCmdEngine: IrcmdEngine, isHigh: Boolean): Boolean {
        XLog.i("${if(isHigh) "高" else "低"}增益锅盖标定-重置锅盖标定数据")
        var result = irCmdEngine.potRestore()
        if (result != IrcmdError.IRCMD_SUCCESS) {
            XLog.e("${if(!isHigh) "低" else "高"}增益锅盖标定-重置锅盖标定数据失败：${result.message}")
            return false
        }

        delay(5_000)
        XLog.i("${if(isHigh) "高" else "低"}增益锅盖标定-打快门")
        result = irCmdEngine.shutter()
        if (result != IrcmdError.IRCMD_SUCCESS) {
            XLog.e("${if(!isHigh) "低" else "高"}增益锅盖标定-打快门失败：${result.message}")
            return false
        }

        delay(2_000)
        XLog.i("${if(isHigh) "高" else "低"}增益锅盖标定-开始自动锅盖标定")
        result = irCmdEngine.potAutoStart()
        if (result != IrcmdError.IRCMD_SUCCESS) {
            XLog.e("${if(!isHigh) "低" else "高"}增益锅盖标定-开始自动锅盖标定失败：${result.message}")
            return false
        }
        delay(2_000)
        XLog.i("保存锅盖标定结果")
        result = irCmdEngine.potSave()
        if (result != IrcmdError.IRCMD_SUCCESS) {
            XLog.e("保存锅盖标定结果失败：${result.message}")
            return false
        }
        return true
    }

    /**
     * 显示退出相关提示界面
     */
    private fun showExitTipsDialog() {
        // Confirming ends the session through postFinishEvent and finish. Choosing no leaves the
        // countdown and calibration running.
        TipDialog.Builder(this)
            .setTitleMessage(getString(R.string.app_tip))
            .setMessage(R.string.tips_cancel_correction)
            .setPositiveListener(R.string.app_yes) {
                postFinishEvent()
                finish()
            }
            .setCancelListener(R.string.app_no) {
            }
            .create().show()
    }

}
