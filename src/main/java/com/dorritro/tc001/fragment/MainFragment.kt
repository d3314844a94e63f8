/*
 * Keeps the main tab's device list in step with the connection. refresh runs on each resume and on
 * every connect or disconnect callback: it works out the one connected type and gives it, then the
 * filtered type list, to the adapter. The adapter marks the row equal to that type as connected.
 * The click listener checks the same adapter.connectType to decide whether a row opens a screen.
 * hasAnyDevice and isThermCam are layout variables that this class sets for the layout to read.
 */
package com.dorritro.tc001.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.flavor.FlavorUtil
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseFragment
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.lib.core.tools.DeviceTools
import com.dorritro.tc001.DeviceTypeActivity
import com.dorritro.tc001.R
import com.dorritro.tc001.databinding.FragmentMainBinding
import com.dorritro.tc001.databinding.ItemDeviceConnectBinding

/**
 * The main tab: the devices the user has, each with its connection state, or, with none, the
 * invitation to connect one. The add buttons open the device type choice.
 */
class MainFragment : BaseFragment<FragmentMainBinding>() {

    private val adapter = DeviceAdapter()

    override fun initContentLayoutId() = R.layout.fragment_main

    override fun initView(savedInstanceState: Bundle?) {
        binding.isThermCam = FlavorUtil.isThermCam()
        binding.recyclerView.adapter = adapter
        binding.ivAddTopInfrared.setOnClickListener { toDeviceType() }
        binding.ivAddThermCam.setOnClickListener { toDeviceType() }
        binding.tvConnectDevice.setOnClickListener { toDeviceType() }
        adapter.onItemClickListener = {
            // A wired camera opens the IR main screen, as its choice in DeviceTypeActivity does; a connected
            // Wi-Fi device opens its own screen, as its connection did.
            if (it.isLine) {
                // A wired row opens whether or not it is connected, always with IS_TC007 false.
                ARouter.getInstance().build("/ir/irMain").withBoolean("IS_TC007", false).navigation(requireContext())
            } else if (it == adapter.connectType && it.isHandheld) {
                ARouter.getInstance().build("/tc004/DeviceDataActivity").withSerializable("DEVICE_ALL_TYPE", it).navigation(requireContext())
            } else if (it == adapter.connectType && it.isMonocular) {
                ARouter.getInstance().build("/ts004/IRMonocularActivity").navigation(requireContext())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun connected(device: DeviceAllType) {
        refresh()
    }

    override fun disConnected(device: DeviceAllType) {
        refresh()
    }

    private fun toDeviceType() {
        startActivity(Intent(requireContext(), DeviceTypeActivity::class.java))
    }

    /**
     * The list: the attached USB camera (without asking for its permission here), else the device
     * of the Wi-Fi link, and every type the user has connected before, in the order of DeviceAllType.
     */
    private fun refresh() {
        val connectType: DeviceAllType? = if (DeviceTools.isConnect(isAutoRequest = false)) {
            // Maps the USB type onto DeviceAllType by constant name; Enum.valueOf throws if
            // DeviceAllType has no constant with that name.
            DeviceAllType.valueOf(DeviceTools.getConnectType().name)
        } else {
            // UNKNOWN from the socket means no Wi-Fi device, so it becomes null and no row is
            // marked connected.
            WebSocketProxy.getInstance().connectType.takeIf { it != DeviceAllType.UNKNOWN }
        }
        // Set before dataList, whose setter triggers the rebind, so the rebound rows compare
        // against the new connection.
        adapter.connectType = connectType
        // The connected type is listed even without a SharedManager record, so a first connection
        // shows at once; UNKNOWN never appears.
        adapter.dataList = DeviceAllType.values().filter {
            it != DeviceAllType.UNKNOWN && (it == connectType || SharedManager.hasDevice(it))
        }
        binding.hasAnyDevice = adapter.dataList.isNotEmpty()
    }

    private class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {

        var onItemClickListener: ((DeviceAllType) -> Unit)? = null

        var connectType: DeviceAllType? = null

        var dataList: List<DeviceAllType> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemDeviceConnectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val type = dataList[position]
            holder.binding.tvDeviceName.text = type.deviceName
            // The checks run in this order, so a type that is both wired and handheld shows the
            // camera icon; any type matching none of them gets the tc007 icon.
            holder.binding.ivImage.setImageResource(
                when {
                    type.isLine -> R.drawable.ic_device_type_therm_camera
                    type.isMonocular -> R.drawable.ic_device_type_therm_monocular
                    type.isHandheld -> R.drawable.ic_device_type_single_light
                    else -> R.drawable.ic_device_type_tc007
                }
            )
            holder.binding.hasConnect = type == connectType
            holder.binding.canUpgrade = false
            // Applies hasConnect now rather than on the next frame, so a recycled row never shows
            // the previous device's state.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = dataList.size

        inner class ViewHolder(val binding: ItemDeviceConnectBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    // The position is NO_POSITION while the row is being removed or just after the
                    // data is replaced; the click is then dropped.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener?.invoke(dataList[bindingAdapterPosition])
                    }
                }
            }
        }
    }
}
