package com.dorritro.tc001

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.tc001.databinding.ActivityMoreHelpBinding

/**
 * The connect-device help (route /app/app/more_help). Extra connection_type: 0 is the Wi-Fi
 * devices' connection (TS004, TC007), any other value the USB cable's. The setting link opens the
 * phone's settings page for that connection.
 */
class MoreHelpActivity : BaseActivity<ActivityMoreHelpBinding>() {

    private var connectionType = 0

    override fun initContentLayoutId() = R.layout.activity_more_help

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectionType = intent.getIntExtra("connection_type", 0)
        binding.titleView.setLeftDrawable(R.drawable.ic_back_white_svg)
        binding.titleView.setLeftClickListener { finish() }
        val isWifi = connectionType == 0
        binding.tvTitle.setText(if (isWifi) R.string.more_help_title_wifi else R.string.more_help_title_line)
        val tips = if (isWifi) {
            listOf(R.string.more_help_wifi_tip1, R.string.more_help_wifi_tip2, R.string.more_help_wifi_tip3, R.string.more_help_wifi_tip4)
        } else {
            listOf(R.string.more_help_line_tip1, R.string.more_help_line_tip2, R.string.more_help_line_tip3, R.string.more_help_line_tip4)
        }
        listOf(binding.mainGuideTip1, binding.mainGuideTip2, binding.mainGuideTip3, binding.mainGuideTip4).forEachIndexed { i, view ->
            view.setGuide(i + 1, tips[i])
        }
        binding.disconnectTip1.setGuide(1, if (isWifi) R.string.more_help_wifi_disconnect1 else R.string.more_help_line_disconnect1)
        binding.disconnectTip2.setGuide(2, if (isWifi) R.string.more_help_wifi_disconnect2 else R.string.more_help_line_disconnect2)
        binding.ivTvSetting.setOnClickListener {
            startActivity(Intent(if (isWifi) Settings.ACTION_WIFI_SETTINGS else Settings.ACTION_SETTINGS))
        }
    }
}
