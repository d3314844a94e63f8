package com.dorritro.module.thermal.ir.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.device.DeviceLineType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.DeviceTools
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityManualStep1Binding
import com.dorritro.module.thermal.ir.event.ManualFinishBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Dual-light manual registration, step 1 (route /calibrate/manual/first, "IS_TC007" for the TC007):
 * when the infrared and visible pictures do not line up (before / after), the button goes on to
 * align them by hand (the TC001 Max in its own step 2); the screen closes when the registration is
 * saved (ManualFinishBean).
 */
class ManualStep1Activity : BaseActivity<ActivityManualStep1Binding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_manual_step1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setLeftClickListener { finish() }
        binding.tvManual.setOnClickListener {
            if (!intent.getBooleanExtra("IS_TC007", false) && DeviceTools.getConnectType() == DeviceLineType.TC001_MAX) {
                ARouter.getInstance().build("/tc001Max/ManualTC01MaxStep2Activity").navigation(this)
            } else {
                startActivity(Intent(this, ManualStep2Activity::class.java).putExtra("IS_TC007", intent.getBooleanExtra("IS_TC007", false)))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onManualFinish(event: ManualFinishBean) {
        finish()
    }
}
