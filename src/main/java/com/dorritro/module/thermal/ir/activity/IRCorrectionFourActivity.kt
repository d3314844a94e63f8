/*
 * Runs one image correction, shows whether it worked, and then posts CorrectionFinishEvent so that
 * every screen subscribed to it finishes, this one included. The button starts a coroutine in
 * lifecycleScope and keeps it in correctJob. That field is non-null only while the correction
 * runs, and exit() reads it to decide between leaving at once and asking first. On the USB path,
 * usbCorrect borrows the shared USBMonitorManager command channel, opening it itself when nothing
 * holds it. isOpenedHere then tells onDestroy to close only a channel this screen opened.
 */
package com.dorritro.module.thermal.ir.activity

import android.hardware.usb.UsbManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.device.DeviceConfig.isTcTs
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityIrCorrectionFourBinding
import com.dorritro.module.thermal.ir.event.CorrectionFinishEvent
import com.gartelor.iruvc.utils.CommonParams
import com.infisense.usbdual.camera.USBMonitorManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Image correction, step 4 (route /ir/correction4): the button runs the camera's correction and
 * the result is shown; confirming it ends the correction (CorrectionFinishEvent), which closes
 * every step. Leaving while it runs asks first. A TC007 ("IS_TC007") corrects over Wi-Fi; a USB
 * camera (TS001 / TC001) takes its command channel's B update (the live view's manual shutter),
 * the channel opened here when no screen holds it.
 */
class IRCorrectionFourActivity : BaseActivity<ActivityIrCorrectionFourBinding>() {

    /**
     * Set when the button launches the correction and cleared when the result arrives, so a
     * non-null value means a correction is running.
     */
    private var correctJob: Job? = null
    /**
     * Becomes true only when usbCorrect has initialised and registered the monitor itself. A
     * channel opened by another screen is never closed here.
     */
    private var isOpenedHere = false

    override fun initContentLayoutId(): Int = R.layout.activity_ir_correction_four

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isTC007 = intent.getBooleanExtra("IS_TC007", false)
        binding.titleView.setLeftClickListener { exit() }
        // Both the system back action and the title's back button go through exit(), so neither
        // can leave a running correction without the question.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exit()
            }
        })
        binding.tvTips.setText(R.string.tip_correction_3)
        binding.tvNext.setOnClickListener {
            // The button is hidden for good, so one visit can start only one correction.
            binding.tvNext.visibility = View.GONE
            binding.tvTime.setText(R.string.start_correction)
            correctJob = lifecycleScope.launch {
                // A null reply from the TC007 counts as failure through the == true test. The USB
                // path runs on the IO dispatcher because it can wait up to five seconds.
                val isSuccess = if (isTC007) TC007Repository.setCorrection()?.isSuccess == true else withContext(Dispatchers.IO) { usbCorrect() }
                // Cleared before the result dialog is shown, so leaving afterwards finishes at
                // once instead of asking.
                correctJob = null
                binding.tvTime.text = ""
                TipDialog.Builder(this@IRCorrectionFourActivity)
                    .setMessage(if (isSuccess) R.string.correction_complete else R.string.correction_fail)
                    .setPositiveListener(R.string.app_confirm) {
                        // Posting the event instead of calling finish() also closes the earlier
                        // steps.
                        EventBus.getDefault().post(CorrectionFinishEvent())
                    }
                    .create().show()
            }
        }
    }

    /** Success when the camera accepts the command. */
    private suspend fun usbCorrect(): Boolean {
        val manager = USBMonitorManager.getInstance()
        // A null ircmd means the command channel is not open.
        if (manager.ircmd == null) {
            // The first attached device that passes isTcTs is used; with none, the correction
            // fails at once.
            val device = (getSystemService(USB_SERVICE) as UsbManager).deviceList.values.firstOrNull { it.isTcTs() } ?: return false
            manager.init(device.productId, false, CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT)
            manager.registerUSB()
            isOpenedHere = true
            // Checks every 100 ms for at most 5000 ms, which is about 50 checks. On timeout ircmd
            // stays null and the next line yields false.
            withTimeoutOrNull(5000) { while (manager.ircmd == null) delay(100) }
        }
        // Only a return value of 0 counts as accepted. A still-null ircmd gives null, which is not
        // 0, so the result is false.
        return manager.ircmd?.updateOOCOrB(CommonParams.UpdateOOCOrBType.B_UPDATE) == 0
    }

    override fun onDestroy() {
        if (isOpenedHere) {
            USBMonitorManager.getInstance().unregisterUSB()
            USBMonitorManager.getInstance().stopPreview()
        }
        super.onDestroy()
    }

    /** Leaving while the correction runs stops it, after asking. */
    private fun exit() {
        if (correctJob == null) {
            finish()
            return
        }
        TipDialog.Builder(this)
            .setMessage(R.string.tips_cancel_correction)
            .setPositiveListener(R.string.app_confirm) {
                // Cancelling the job keeps the result dialog from appearing. The posted event then
                // closes this step and the earlier ones.
                correctJob?.cancel()
                EventBus.getDefault().post(CorrectionFinishEvent())
            }
            .setCancelListener(R.string.app_cancel)
            .create().show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCorrectionFinish(event: CorrectionFinishEvent) {
        finish()
    }
}
