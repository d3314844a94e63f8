/*
 * Second step of the guide: it shows what the device hotspot name looks like and sends the user to
 * the system Wi-Fi settings to join it. On each restart, for example after returning from
 * settings, and on a connection reported while resumed, checkConnect opens the device data screen.
 * It then posts TC04WifiConnectEvent so the first tips page closes too, and finishes. Leaving
 * through the title bar or the back gesture posts TC04Tips2BackEvent instead, so the first page
 * skips its next connection check.
 */
package com.dorritro.thermal.tc004.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.dorritro.flavor.FlavorUtil
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.device.DeviceConfig
import com.dorritro.lib.core.device.DeviceHandheld
import com.dorritro.lib.core.device.toHandheld
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.lib.core.utils.NetWorkUtils
import com.dorritro.lib.core.utils.WifiUtil
import com.dorritro.thermal.tc004.R
import com.dorritro.thermal.tc004.databinding.ActivityTc04ConnectTips2Binding
import com.dorritro.thermal.tc004.event.TC04Tips2BackEvent
import com.dorritro.thermal.tc004.event.TC04WifiConnectEvent
import org.greenrobot.eventbus.EventBus

class TC04ConnectTips2Activity : BaseActivity<ActivityTc04ConnectTips2Binding>() {

    override fun initContentLayoutId() = R.layout.activity_tc04_connect_tips2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Same required extra as the first page; a missing value makes the cast throw.
        val deviceType = intent.getSerializableExtra("DEVICE_ALL_TYPE") as DeviceAllType
        binding.isThermCam = FlavorUtil.isThermCam()
        binding.deviceType = deviceType

        if (FlavorUtil.isThermCam()) {
            binding.ivConnectTip.setImageResource(R.drawable.ic_tc04_connect_tips2_thermal_cam)
            // The ThermCam flavor lists every supported hotspot name pattern at once, so the text
            // does not depend on the chosen type.
            binding.tvTips.text = getString(R.string.tc004_connect_tips3_therm, "ThermalCamera04_xxxx\nThermalCamera05_xxxx\nT04L_XXXXXX\nT04M_XXXXXX")
        } else {
            // Each handheld type gets its own illustration and hotspot name pattern inserted into
            // the tips string; unlisted types keep the layout defaults.
            when (deviceType.toHandheld()) {
                DeviceHandheld.TC004 -> {
                    binding.ivConnectTip.setImageResource(R.drawable.ic_tc04_connect_tips2_thermal_cam)
                    binding.tvTips.text = getString(R.string.tc004_connect_tips3, "ThermalCamera04_xxxx")
                }
                DeviceHandheld.TC004_LITE -> {
                    binding.ivConnectTip.setImageResource(R.drawable.ic_tc04_connect_tips2_t04)
                    binding.tvTips.text = getString(R.string.tc004_connect_tips3, "T04L_XXXXXX")
                }
                DeviceHandheld.TC004_MINI -> {
                    binding.ivConnectTip.setImageResource(R.drawable.ic_tc04_connect_tips2_t04)
                    binding.tvTips.text = getString(R.string.tc004_connect_tips3, "T04M_XXXXXX")
                }
                DeviceHandheld.TC005 -> {
                    binding.ivConnectTip.setImageResource(R.drawable.ic_tc04_connect_tips2_thermal_cam)
                    binding.tvTips.text = getString(R.string.tc004_connect_tips3, "ThermalCamera05_xxxx")
                }
                else -> {}
            }
        }
        binding.tvNext.setOnClickListener {
            jumpWifiSetting()
        }
        // Both exits post the event before finishing, so the first page is already flagged when
        // its onRestart runs.
        binding.titleView.setLeftClickListener {
            //发通知主动回到 Tip1 界面
            EventBus.getDefault().post(TC04Tips2BackEvent())
            finish()
        }
        // This callback replaces the default back handling, so it must call finish() itself.
        onBackPressedDispatcher.addCallback {
            //发通知主动回到 Tip1 界面
            EventBus.getDefault().post(TC04Tips2BackEvent())
            finish()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Unlike the first page there is no skip flag here: every restart runs the check.
        checkConnect()
    }

    override fun connected(device: DeviceAllType) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            checkConnect()
        }
    }

    /** WIFI 是否已连接 */
    private fun checkConnect() {
        val connectType: DeviceAllType = WebSocketProxy.getInstance().getConnectType()
        // Unlike the first page, this one finishes itself right after posting the event.
        if (connectType.isHandheld) { //WebSocket 已连接
            ARouter.getInstance().build("/tc004/DeviceDataActivity").withSerializable(
                "DEVICE_ALL_TYPE",
                connectType
            ).navigation(this)
            EventBus.getDefault().post(TC04WifiConnectEvent())
            finish()
            return
        }
        // A null SSID returns quietly and the page stays open.
        val ssid: String = WifiUtil.getCurrentWifiSSID(this) ?: return
        val deviceType = DeviceConfig.run { ssid.toDeviceAllType() }
        if (deviceType.isHandheld) {
            // Same steps as the first page: mark the device as known and start the WebSocket named
            // by the SSID before navigating.
            SharedManager.setHasDevice(deviceType, true)
            NetWorkUtils.switchNetwork(true)
            WebSocketProxy.getInstance().startWebSocket(ssid)
            ARouter.getInstance().build("/tc004/DeviceDataActivity").withSerializable(
                "DEVICE_ALL_TYPE",
                deviceType
            ).navigation(this)
            //关闭提示页
            EventBus.getDefault().post(TC04WifiConnectEvent())
            finish()
        }
    }

    /**
     * 跳转系统 Wifi 设置界面。
     */
    private fun jumpWifiSetting() {
        // Falls back to the main settings screen when nothing handles the Wi-Fi settings action;
        // if that also has no handler, only an error is logged and nothing opens.
        var intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        if (intent.resolveActivity(packageManager) == null) {
            XLog.e("【TC004/TC005】 不可能！WIFI 设置 Intent 没有对应 Activity! " + "尝试跳转系统设置首页")
            intent = Intent(Settings.ACTION_SETTINGS)
            if (intent.resolveActivity(packageManager) == null) {
                XLog.e("【TC004/TC005】 不可能！系统设置首页 Intent 没有对应 Activity!")
                return
            }
        }
        startActivity(intent)
    }
}
