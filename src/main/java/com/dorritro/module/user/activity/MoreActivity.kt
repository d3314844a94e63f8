package com.dorritro.module.user.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.user.R
import com.dorritro.module.user.databinding.ActivityMoreBinding

/**
 * The TS004's "more" screen (route /user/ts004More): device information, the TS004 FAQ and the
 * electronic manuals.
 */
class MoreActivity : BaseActivity<ActivityMoreBinding>() {

    override fun initContentLayoutId() = R.layout.activity_more

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setLeftClickListener { finish() }
        binding.tvDeviceInfo.setOnClickListener {
            ARouter.getInstance().build("/user/device_information").withBoolean("IS_TC007", false).navigation(this)
        }
        binding.tvQuestion.setOnClickListener {
            ARouter.getInstance().build("/user/question").withBoolean("isTS001", false).navigation(this)
        }
        binding.tvManual.setOnClickListener {
            ARouter.getInstance().build("/user/electronic_manual").navigation(this)
        }
    }
}
