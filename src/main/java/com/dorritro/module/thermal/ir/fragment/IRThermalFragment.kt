package com.dorritro.module.thermal.ir.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.flavor.FlavorUtil
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.device.DeviceLineType
import com.dorritro.lib.core.ktbase.BaseFragment
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.lib.core.tools.DeviceTools
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.FragmentThermalIrBinding

/**
 * The hub's camera page: whether the camera (USB, or the TC007 with argument IS_TC007) is
 * connected, and with one connected the button that opens its live view.
 */
class IRThermalFragment : BaseFragment<FragmentThermalIrBinding>(), View.OnClickListener {

    private var isTC007 = false

    override fun initContentLayoutId(): Int = R.layout.fragment_thermal_ir

    override fun initView(savedInstanceState: Bundle?) {
        isTC007 = arguments?.getBoolean("IS_TC007", false) ?: false
        binding.isTC007 = isTC007
        binding.isThermCam = FlavorUtil.isThermCam()
        binding.clOpenThermal.setOnClickListener(this)
        refreshConnect()
    }

    override fun onResume() {
        super.onResume()
        refreshConnect()
    }

    override fun connected(device: DeviceAllType) {
        refreshConnect()
    }

    override fun disConnected(device: DeviceAllType) {
        refreshConnect()
    }

    private fun refreshConnect() {
        binding.hasConnect = if (isTC007) {
            WebSocketProxy.getInstance().getConnectType() == DeviceAllType.TC007
        } else {
            DeviceTools.isConnect(isAutoRequest = false)
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.clOpenThermal) {
            openThermal(requireContext(), isTC007, false)
        }
    }

    companion object {
        /**
         * Opens the live view of the connected camera: the TC007's, or that of the USB camera's type
         * (nothing without one). [isCarDetectEnter] when it is opened for car detection.
         */
        fun openThermal(context: Context, isTC007: Boolean, isCarDetectEnter: Boolean) {
            val path = if (isTC007) {
                "/tc007/IRThermal07Activity"
            } else {
                when (DeviceTools.getConnectType()) {
                    DeviceLineType.TC001, DeviceLineType.TS001 -> "/ir/frame"
                    DeviceLineType.TC001_PLUS -> "/ir/frame/plush"
                    DeviceLineType.TC001_MAX -> "/tc001Max/IRThermalTC01MaxActivity"
                    DeviceLineType.TC002C_DUO -> "/irHik/irHikMain"
                    DeviceLineType.M256 -> "/lite/tcLite"
                    DeviceLineType.UNKNOWN -> return
                }
            }
            ARouter.getInstance().build(path).withBoolean("IS_CAR_DETECT_ENTER", isCarDetectEnter).navigation(context)
        }
    }
}
