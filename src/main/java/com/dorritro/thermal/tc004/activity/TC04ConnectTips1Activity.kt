/*
 * First step of the TC004/TC005 Wi-Fi connection guide: it shows a device-specific illustration
 * and leads to the second tips page. When the page comes back to the front, or BaseActivity
 * reports a connection while it is resumed, checkConnect looks for a live WebSocket or a device
 * hotspot SSID and opens the device data screen. The second page posts TC04Tips2BackEvent when the
 * user backs out of it, which skips one restart check here. TC04WifiConnectEvent closes this page
 * once the connection flow has moved on.
 */
package com.dorritro.thermal.tc004.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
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
import com.dorritro.thermal.tc004.databinding.ActivityTc04ConnectTips1Binding
import com.dorritro.thermal.tc004.event.TC04Tips2BackEvent
import com.dorritro.thermal.tc004.event.TC04WifiConnectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TC04ConnectTips1Activity : BaseActivity<ActivityTc04ConnectTips1Binding>() {

    /**
     * Cleared by TC04Tips2BackEvent so that returning from the second page by back does not re-run
     * the connection check; onRestart sets it true again after skipping once.
     */
    private var isNeedCheckConnect = true

    override fun initContentLayoutId(): Int = R.layout.activity_tc04_connect_tips1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the extra is missing or is not a DeviceAllType, so callers must
        // always pass it.
        val deviceType = intent.getSerializableExtra("DEVICE_ALL_TYPE") as DeviceAllType
        binding.isThermCam = FlavorUtil.isThermCam()
        binding.deviceType = deviceType
        if (FlavorUtil.isThermCam()) {
            binding.ivConnectTip.setImageResource(R.drawable.ic_tc04_connect_tips1_thermal_cam)
        } else {
            // Handheld types without a branch keep the layout's default image.
            when (deviceType.toHandheld()) {
                DeviceHandheld.TC004 -> binding.ivConnectTip.setImageResource(R.drawable.ic_tc04_connect_tips1_thermal_cam)
                DeviceHandheld.TC004_LITE -> binding.ivConnectTip.setImageResource(R.drawable.ic_tc04_connect_tips1_t04)
                DeviceHandheld.TC004_MINI -> binding.ivConnectTip.setImageResource(R.drawable.ic_tc04_connect_tips1_t04)
                DeviceHandheld.TC005 -> binding.ivConnectTip.setImageResource(R.drawable.ic_tc04_connect_tips1_thermal_cam)
                else -> {}
            }
        }

        binding.tvNext.setOnClickListener {
            startActivity(Intent(this, TC04ConnectTips2Activity::class.java).apply {
                putExtra("DEVICE_ALL_TYPE", deviceType)
            })
        }
    }

    override fun onRestart() {
        super.onRestart()

        if (isNeedCheckConnect) {
            checkConnect()
        } else {
            isNeedCheckConnect = true
        }
    }

    override fun connected(device: DeviceAllType) {
        // Ignored unless resumed, so a connection made while this page is hidden does not navigate
        // from it.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            checkConnect()
        }
    }

    /** WIFI 是否已连接 */
    private fun checkConnect() {
        val connectType: DeviceAllType = WebSocketProxy.getInstance().getConnectType()
        if (connectType.isHandheld) { //WebSocket 已连接
            // Already connected: this branch only navigates and broadcasts TC04WifiConnectEvent,
            // and this page is closed by onTC04WifiConnectEvent rather than by a direct finish().
            ARouter.getInstance().build("/tc004/DeviceDataActivity").withSerializable(
                "DEVICE_ALL_TYPE",
                connectType
            ).navigation(this)
            EventBus.getDefault().post(TC04WifiConnectEvent())
            return
        }
        // With no readable SSID there is nothing to check yet, and the page stays open.
        val ssid: String = WifiUtil.getCurrentWifiSSID(this) ?: return
        // The SSID name alone decides the device type; a non-handheld result leaves the page open.
        val deviceType = DeviceConfig.run { ssid.toDeviceAllType() }
        if (deviceType.isHandheld) {
            SharedManager.setHasDevice(deviceType, true)
            NetWorkUtils.switchNetwork(true)
            WebSocketProxy.getInstance().startWebSocket(ssid)
            ARouter.getInstance().build("/tc004/DeviceDataActivity").withSerializable(
                "DEVICE_ALL_TYPE",
                deviceType
            ).navigation(this)
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTC04WifiConnectEvent(event: TC04WifiConnectEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTC04WifiConnectEvent(event: TC04Tips2BackEvent) {
        isNeedCheckConnect = false
    }

}
