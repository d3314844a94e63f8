package com.dorritro.module.thermal.ir.activity

import android.content.Intent
import android.os.Bundle
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityIrCorrectionBinding
import com.dorritro.module.thermal.ir.event.CorrectionFinishEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Image correction, step 1, route /ir/correction: the camera must be connected and warm. "IS_TC007" (the camera is a TC007) goes on to the next step;
 * the screen closes when the correction ends.
 */
class IRCorrectionActivity : BaseActivity<ActivityIrCorrectionBinding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_ir_correction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setLeftClickListener { finish() }
        binding.tvNext.setOnClickListener {
            startActivity(Intent(this, IRCorrectionTwoActivity::class.java).putExtra("IS_TC007", intent.getBooleanExtra("IS_TC007", false)))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCorrectionFinish(event: CorrectionFinishEvent) {
        finish()
    }
}
