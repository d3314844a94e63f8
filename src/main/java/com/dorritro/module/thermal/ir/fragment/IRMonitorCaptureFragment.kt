package com.dorritro.module.thermal.ir.fragment

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseFragment
import com.dorritro.lib.core.tools.DeviceTools
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.activity.IRMonitorActivity
import com.dorritro.module.thermal.ir.databinding.FragmentIrMonitorCaptureBinding

/**
 * The real-time page of the monitor home: start opens the first monitor step of the camera
 * (TC007: its own screen; USB camera: IRMonitorActivity, only while one is connected).
 */
class IRMonitorCaptureFragment : BaseFragment<FragmentIrMonitorCaptureBinding>() {

    override fun initContentLayoutId(): Int = R.layout.fragment_ir_monitor_capture

    override fun initView(savedInstanceState: Bundle?) {
        val isTC007 = arguments?.getBoolean("IS_TC007", false) ?: false
        binding.tvStart.setOnClickListener {
            if (isTC007) {
                ARouter.getInstance().build("/tc007/MonitorCapture1").navigation(requireContext())
            } else if (DeviceTools.isConnect()) {
                startActivity(Intent(requireContext(), IRMonitorActivity::class.java))
            } else {
                TipDialog.Builder(requireContext())
                    .setMessage(R.string.device_connect_tip)
                    .setPositiveListener(R.string.app_confirm)
                    .create().show()
            }
        }
    }
}
