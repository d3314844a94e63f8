package com.dorritro.module.thermal.ir.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.device.DeviceLineType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.DeviceTools
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityIrCorrectionTwoBinding
import com.dorritro.module.thermal.ir.event.CorrectionFinishEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Image correction, step 2, route /ir/correction2: cover the lens. "IS_TC007" (the camera is a TC007) goes on to the next step;
 * the M256, TC001 Max and TC002C Duo go on to their own correction screen;
 * the screen closes when the correction ends.
 */
class IRCorrectionTwoActivity : BaseActivity<ActivityIrCorrectionTwoBinding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_ir_correction_two

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setLeftClickListener { finish() }
        binding.tvNext.setOnClickListener {
            val isTC007 = intent.getBooleanExtra("IS_TC007", false)
            // The USB cameras with a correction screen of their own go on there.
            val path = if (isTC007) null else when (DeviceTools.getConnectType()) {
                DeviceLineType.M256 -> "/lite/correction3"
                DeviceLineType.TC001_MAX -> "/tc001Max/IRCorrectTC01MaxThreeActivity"
                DeviceLineType.TC002C_DUO -> "/irHik/correction3"
                else -> null
            }
            if (path != null) {
                ARouter.getInstance().build(path).navigation(this)
            } else {
                startActivity(Intent(this, IRCorrectionThreeActivity::class.java).putExtra("IS_TC007", isTC007))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCorrectionFinish(event: CorrectionFinishEvent) {
        finish()
    }
}
