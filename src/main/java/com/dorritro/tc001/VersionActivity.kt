/*
 * Fills the version page once in onCreate: a title bar whose back arrow finishes the activity,
 * then the app name and version name, both read at run time through AppUtils.
 */
package com.dorritro.tc001

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.tc001.databinding.ActivityVersionBinding

/**
 * The app's version page (route /app/version), opened from the Mine tab's version row.
 */
class VersionActivity : BaseActivity<ActivityVersionBinding>() {

    override fun initContentLayoutId() = R.layout.activity_version

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setTitleText(R.string.setting_version)
        binding.titleView.setLeftDrawable(R.drawable.ic_back_white_svg)
        binding.titleView.setLeftClickListener { finish() }
        binding.tvAppName.text = AppUtils.getAppName()
        // The version name gets a leading V, so a version name of 1.2.0 shows as V1.2.0.
        binding.tvVersion.text = "V${AppUtils.getAppVersionName()}"
    }
}
