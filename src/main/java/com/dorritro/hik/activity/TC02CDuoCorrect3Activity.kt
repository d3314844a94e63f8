/*
 * Shows the stream delivered through HikHelper's frame callback on the surface view, and finishes
 * when the TC002C_DUO device disconnects. onCreate registers frame, error and ready listeners. The
 * correction button stops the stream, clears the listeners and moves to TC02CDuoCorrect4Activity.
 * The hasClickNext flag tells onStop and onDestroy whether that hand-off already did the cleanup.
 */
package com.dorritro.hik.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import com.dorritro.hik.databinding.ActivityTc02cDuoCorrect3Binding
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.libhik.util.HikHelper

import kotlinx.coroutines.launch

class TC02CDuoCorrect3Activity : BaseActivity<ActivityTc02cDuoCorrect3Binding>() {

    /**
     * Set when the correction button hands off. Android runs this screen's onStop and onDestroy
     * after the next activity starts, so the flag keeps them from stopping the stream or clearing
     * listeners a second time.
     */
    private var hasClickNext: Boolean = false

    override fun initContentLayoutId(): Int = com.dorritro.hik.R.layout.activity_tc02c_duo_correct3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        HikHelper.bind(this, false)
        HikHelper.setFrameListener { yuvArray, tempArray ->
            binding.hikSurfaceView.refresh(yuvArray, tempArray)
        }
        // Any reported error shows a dialog, and its confirm button closes this screen.
        HikHelper.setOnErrorListener {
            val msg = getString(com.dorritro.hik.R.string.tips_hik_callback_error)
            TipDialog.Builder(this)
                .setMessage(msg)
                .setPositiveListener(com.dorritro.hik.R.string.app_got_it) {
                    finish()
                }.create().show()
        }
        HikHelper.setOnReadyListener {
            // The configuration calls run in this order inside lifecycleScope, whose coroutine is
            // cancelled when the activity is destroyed.
            lifecycleScope.launch {
                HikHelper.initConfig()
                HikHelper.setContrast(50)
                HikHelper.setEnhanceLevel(50)
                HikHelper.setAutoShutter(true)
            }
        }

        binding.tvCorrection.setOnClickListener {
            hasClickNext = true
            HikHelper.clearListener()
            HikHelper.stopStream()
            startActivity(Intent(this@TC02CDuoCorrect3Activity, TC02CDuoCorrect4Activity::class.java))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen stays on only while this activity is in the foreground, because onPause
        // clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        if (!hasClickNext) {
            HikHelper.stopStream()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!hasClickNext) {
            HikHelper.clearListener()
        }
    }

    /**
     * Disconnects of other device types are ignored.
     */
    override fun disConnected(device: DeviceAllType) {
        if (device == DeviceAllType.TC002C_DUO) {
            finish()
        }
    }
}
