/*
 * Runs a timed lens-cover correction on the TC002C_DUO camera through HikHelper. It binds the
 * helper, draws each frame, starts a 60-second countdown 2 s after creation, runs the
 * shutter-and-correct sequence when 50 s remain, and shows a completion dialog when the countdown
 * ends. Every exit (confirming, the exit dialog, onStop, a device disconnect) ends in
 * postFinishEvent and finish().
 */
package com.dorritro.hik.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.dorritro.hik.R
import com.dorritro.hik.databinding.ActivityTc02cDuoCorrect4Binding
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.libhik.util.HikHelper
import com.dorritro.module.thermal.ir.event.CorrectionFinishEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 描述　: 锅盖校正
 */
class TC02CDuoCorrect4Activity : BaseActivity<ActivityTc02cDuoCorrect4Binding>() {

    companion object {
        /** 倒计时时长（秒） */
        private const val COUNT_DOWN_SECOND = 60

        /** 热机时间（秒） */
        private const val PREHEAT_SECOND = 10
    }

    override fun initContentLayoutId(): Int = R.layout.activity_tc02c_duo_correct4

    /**
     * Several exits can run one after another, for example a dialog's confirm calls finish(),
     * which then leads to onStop. This flag keeps CorrectionFinishEvent to one post per activity
     * instance.
     */
    private var isFinishEventPosted = false

    private fun postFinishEvent() {
        if (!isFinishEventPosted) {
            isFinishEventPosted = true
            EventBus.getDefault().post(CorrectionFinishEvent())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading dialog stays up until HikHelper reports ready or error.
        showLoadingDialog()
        binding.titleView.setLeftClickListener { showExitTipsDialog() }
        // The callback is enabled from the start, so a system back press always asks first instead
        // of closing the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitTipsDialog()
            }
        })
        HikHelper.bind(this)
        // Each frame's YUV and temperature arrays go straight to the surface view to be drawn.
        HikHelper.setFrameListener { yuvArray, tempArray ->
            binding.hikSurfaceView.refresh(yuvArray, tempArray)
        }
        HikHelper.setOnErrorListener {
            dismissLoadingDialog()
            // This dialog's only action is finish(), and the onStop that follows posts the finish
            // event.
            TipDialog.Builder(this).setMessage(getString(R.string.tips_hik_callback_error))
                .setPositiveListener(R.string.app_got_it) {
                    finish()
                }
                .create()
                .show()
        }
        HikHelper.setOnReadyListener {
            dismissLoadingDialog()
        }
        // Starts the correction once, when the listener reports 60 - 10 = 50, after the 10 s
        // preheat.
        binding.timeDownView.setOnTimeListener {
            // 热机结束后开始校正
            if (it == COUNT_DOWN_SECOND - PREHEAT_SECOND) {
                startCorrect()
            }
        }
        binding.timeDownView.setOnFinishListener {
            // This skips the dialog when the countdown ends while the activity is already leaving
            // or destroyed.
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
        }
        // The countdown starts 2 s after onCreate. lifecycleScope drops the wait if the activity
        // is destroyed first.
        lifecycleScope.launch {
            delay(2000)
            binding.timeDownView.downSecond(COUNT_DOWN_SECOND, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen on, since leaving the screen triggers onStop, which ends the correction.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag here lets the screen sleep once this screen is no longer in front.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        // Any stop, such as going to the background or locking the screen, cancels the countdown
        // so neither listener fires later. It then reports the end and closes, so a correction is
        // never resumed.
        binding.timeDownView.cancel()
        postFinishEvent()
        finish()
    }

    override fun disConnected(device: DeviceAllType) {
        // Only a TC002C_DUO disconnect ends the correction.
        if (device == DeviceAllType.TC002C_DUO) {
            binding.timeDownView.cancel()
            postFinishEvent()
            finish()
        }
    }

    /**
     * Auto shutter off, a shutter, the pot correction, then auto shutter on again; the countdown
     * keeps going meanwhile.
     */
    private fun startCorrect() {
        // The steps are spaced by two 2 s delays, about 4 s in all, well inside the 50 s left on
        // the countdown. Because the coroutine lives in lifecycleScope, it stops at the next delay
        // if the activity is destroyed.
        lifecycleScope.launch {
            XLog.i("关闭自动快门")
            HikHelper.setAutoShutter(false)
            XLog.i("锅盖校正-打快门")
            HikHelper.shutter()
            delay(2_000)
            XLog.i("锅盖校正-开始")
            HikHelper.startCorrect()
            delay(2_000)
            XLog.i("开启自动快门")
            HikHelper.setAutoShutter(true)
            XLog.i("锅盖校正完成")
        }
    }

    /**
     * 显示退出相关提示界面
     */
    private fun showExitTipsDialog() {
        // Answering no does nothing, so the countdown and any correction already started keep
        // running.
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
