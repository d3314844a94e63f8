package com.dorritro.tc004.activity

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.device.DeviceConfig
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.lib.core.utils.WifiUtil
import com.dorritro.tc004.R
import com.dorritro.tc004.databinding.ActivityDeviceAddBinding
import com.dorritro.tc004.databinding.ItemDeviceAddBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Pairing with a Wi-Fi monocular (TS004, TS004 Pro) or a TC007: looks for the device's Wi-Fi network (the network
 * the phone is on and the networks in reach whose name is of the wanted type) and lists what it finds. Connect
 * opens the link to the device when the phone is on its network, else the system Wi-Fi settings to join it. Once
 * the device is connected its live view opens; with need_finish the screen only closes, back to its caller.
 *
 * Extras: is_ts004 (a monocular, else a TC007), dev_type ("TS004", "TS004Pro" or "TC007"), need_finish.
 */
class DeviceAddActivity : BaseActivity<ActivityDeviceAddBinding>() {

    companion object {
        /** How often the networks are looked at again while the screen is shown. */
        private const val SCAN_INTERVAL_MS = 2000L
    }

    private var isTS004 = false
    private var devType = ""
    private var needFinish = false
    private val adapter = DeviceAdapter()
    private var scanJob: Job? = null

    override fun initContentLayoutId(): Int = R.layout.activity_device_add

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTS004 = intent.getBooleanExtra("is_ts004", false)
        devType = intent.getStringExtra("dev_type") ?: if (isTS004) "TS004" else "TC007"
        needFinish = intent.getBooleanExtra("need_finish", false)

        binding.titleView.setTitleText(wantedType().deviceName)
        binding.tvTopTips.setText(if (isTS004) R.string.ts004_guide_text2 else R.string.tc007_connect_tips1)
        binding.tvScanTips.setText(R.string.ts004_guide_text6)
        binding.tvScanTips.setOnClickListener {
            ARouter.getInstance().build("/ts004/ConnectTipsActivity")
                .withBoolean("IS_TC007", !isTS004)
                .withString("dev_type", devType)
                .navigation(this)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        scanJob = lifecycleScope.launch {
            while (true) {
                scan()
                delay(SCAN_INTERVAL_MS)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        scanJob?.cancel()
    }

    override fun connected(device: DeviceAllType) {
        if (device != wantedType()) {
            return
        }
        // the main screen lists it from now on
        SharedManager.setHasDevice(device, true)
        if (!needFinish) {
            if (device == DeviceAllType.TC007) {
                ARouter.getInstance().build("/tc007/IRThermal07Activity").navigation(this)
            } else {
                ARouter.getInstance().build("/ts004/IRMonocularActivity").navigation(this)
            }
        }
        finish()
    }

    /** The type the caller asked for, from dev_type. */
    private fun wantedType(): DeviceAllType = when (devType) {
        "TS004Pro" -> DeviceAllType.TS004_PRO
        "TC007" -> DeviceAllType.TC007
        else -> if (isTS004) DeviceAllType.TS004 else DeviceAllType.TC007
    }

    private fun isWanted(ssid: String): Boolean = DeviceConfig.run { ssid.toDeviceAllType() } == wantedType()

    /** The wanted devices' networks in reach, the one the phone is on first. */
    private fun scan() {
        val found = ArrayList<String>()
        WifiUtil.getCurrentWifiSSID(this)?.takeIf { isWanted(it) }?.let { found.add(it) }
        val manager = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val results = try {
            manager?.scanResults
        } catch (e: SecurityException) {
            null
        }
        results?.mapNotNull { it.SSID }?.filter { isWanted(it) && it !in found }?.distinct()?.let { found.addAll(it) }
        adapter.setSsids(found)
        binding.tvScanState.text = if (found.isEmpty()) getString(R.string.device_add_scanning) else getString(R.string.device_add_found, found.size)
    }

    /** Joins the device's network [ssid]: the link is opened when the phone is on it, else the user joins it. */
    private fun connect(ssid: String) {
        if (WifiUtil.getCurrentWifiSSID(this) == ssid) {
            WebSocketProxy.getInstance().startWebSocket(ssid)
        } else {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    private inner class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.Holder>() {

        private var ssids: List<String> = emptyList()

        fun setSsids(list: List<String>) {
            if (list != ssids) {
                ssids = list
                notifyDataSetChanged()
            }
        }

        inner class Holder(val itemBinding: ItemDeviceAddBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemDeviceAddBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = ssids.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val ssid = ssids[position]
            holder.itemBinding.tvName.text = ssid
            holder.itemBinding.ivIcon.setImageResource(
                when (wantedType()) {
                    DeviceAllType.TS004 -> R.drawable.ic_device_type_ts004
                    DeviceAllType.TS004_PRO -> R.drawable.ic_device_type_ts004_pro
                    else -> R.drawable.ic_device_type_tc007
                }
            )
            holder.itemBinding.tvConnect.setOnClickListener { connect(ssid) }
        }
    }
}
