/*
 * Shows a live preview from the shared IrAc020Helper device during one correction step and moves
 * on to TC01MaxCorrect4Activity when the correction button is tapped. onCreate registers the
 * frame, error, ready, auto-shutter and make-up callbacks on IrAc020Helper before calling init,
 * and onStart starts the preview. The hasClickNext flag records that hand-off. Once it is set,
 * onStop and onDestroy no longer stop the preview or clear the listeners, because the click
 * handler has already done both.
 */
package com.dorritro.tc01max.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.setAutoShutter
import com.dorritro.lib.ac020.extension.setContrast
import com.dorritro.lib.ac020.extension.setEnhanceLevel
import com.dorritro.lib.ac020.extension.setIsProfessionMode
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.libcom.bean.SaveSettingBean
import com.dorritro.tc01max.R
import com.dorritro.tc01max.databinding.ActivityTc01MaxCorrect3Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TC01MaxCorrect3Activity : BaseActivity<ActivityTc01MaxCorrect3Binding>() {

    override fun initContentLayoutId(): Int {
        return R.layout.activity_tc01_max_correct3
    }
    /**
     * Stays false until the correction button is tapped.
     */
    private var hasClickNext = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadingDialog()
        IrAc020Helper.isAutoSwitchGainEnable = false
        IrAc020Helper.isTempMakeUpOpen = false
        IrAc020Helper.onFrameListener = {
            binding.irSurfaceView.refresh(it)
        }
        IrAc020Helper.onErrorListener = {
            dismissLoadingDialog()
            TipDialog.Builder(this@TC01MaxCorrect3Activity)
                .setMessage(getString(R.string.tips_hik_callback_error))
                .setPositiveListener(R.string.app_got_it) {
                    finish()
                }.create().show()
        }
        // The Boolean this callback receives decides whether auto shutter is turned on in addition
        // to the fixed settings.
        IrAc020Helper.onReadyListener = {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                }
                // Because irCmdEngine is accessed with safe calls, every setting is skipped if it
                // is null.
                IrAc020Helper.irCmdEngine?.setIsProfessionMode(true)
                IrAc020Helper.irCmdEngine?.setContrast(50)
                IrAc020Helper.irCmdEngine?.setEnhanceLevel(50)
                if (it) {
                    IrAc020Helper.irCmdEngine?.setAutoShutter(true)
                }
            }
        }
        // A new SaveSettingBean is created on every callback to read the auto-shutter choice.
        IrAc020Helper.onAutoShutterCallback = {
            SaveSettingBean().isAutoShutter
        }
        // This callback always answers false.
        IrAc020Helper.onTempMakeUpCallback = {
            false
        }
        // init runs only after all listeners are assigned, so early frames, errors or ready events
        // already have handlers.
        IrAc020Helper.init()
        binding.tvCorrection.setOnClickListener {
            // Set before finish so onStop and onDestroy do not stop preview or clear listeners a
            // second time.
            hasClickNext = true
            IrAc020Helper.clearListener()
            IrAc020Helper.stopPreview()
            startActivity(Intent(this, TC01MaxCorrect4Activity::class.java))
            finish()
        }
    }
    override fun onStart() {
        super.onStart()
        // Preview restarts on every start, pairing with the stop in onStop when leaving without
        // tapping next.
        IrAc020Helper.startPreview()
    }
    override fun onResume() {
        super.onResume()
        // The screen is kept on only while the activity is resumed, and onPause clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    override fun onStop() {
        super.onStop()
        if(!hasClickNext)IrAc020Helper.stopPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(!hasClickNext)IrAc020Helper.clearListener()
    }

    override fun disConnected(device: DeviceAllType) {
        // Only a TC001_MAX disconnect closes this screen, and other device types are ignored.
        if (device == DeviceAllType.TC001_MAX){
            finish()
        }
    }
}
