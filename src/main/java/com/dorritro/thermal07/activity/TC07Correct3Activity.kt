package com.dorritro.thermal07.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.thermal.ir.activity.IRCorrectionFourActivity
import com.dorritro.module.thermal.ir.databinding.ActivityIrCorrectionThreeBinding

/**
 * Image correction of the TC007, step 3 (route /tc007/IR07CorrectionThreeActivity): keep the lens
 * covered and still; the button goes on to the correction itself, which the camera runs over Wi-Fi
 * (IRCorrectionFourActivity with IS_TC007).
 */
class TC07Correct3Activity : BaseActivity<ActivityIrCorrectionThreeBinding>() {

    override fun initContentLayoutId(): Int = com.dorritro.module.thermal.ir.R.layout.activity_ir_correction_three

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setLeftClickListener { finish() }
        binding.tvNext.setOnClickListener {
            startActivity(Intent(this, IRCorrectionFourActivity::class.java).putExtra("IS_TC007", true))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun disConnected(device: DeviceAllType) {
        if (device == DeviceAllType.TC007) {
            finish()
        }
    }
}
