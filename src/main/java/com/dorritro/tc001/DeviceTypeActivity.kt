/*
 * Shows a list of supported thermal devices, opens the setup screen for the one the user taps, and
 * closes itself once a matching device connects. The private adapter builds a fixed list of rows,
 * with one list for the ThermCam flavor and another for every other flavor. Each row holds a
 * section-title flag and one or two device tiles. A tile tap passes its DeviceAllType back through
 * onItemClickListener, and the activity keeps it in clientType. connected and the TC04 Wi-Fi event
 * handler compare against clientType to decide whether to finish, so nothing closes the screen
 * before the first tap.
 */
package com.dorritro.tc001

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.dorritro.flavor.FlavorUtil
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.DeviceTools
import com.dorritro.tc001.databinding.ActivityDeviceTypeBinding
import com.dorritro.tc001.databinding.ItemDeviceTypeBinding
import com.dorritro.thermal.tc004.activity.TC04PermissionActivity
import com.dorritro.thermal.tc004.event.TC04WifiConnectEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceTypeActivity : BaseActivity<ActivityDeviceTypeBinding>() {

    /**
     * The most recent tile the user tapped. Each tap overwrites it, so only the latest choice
     * decides which connection closes the screen.
     */
    private var clientType: DeviceAllType? = null

    override fun initContentLayoutId() = R.layout.activity_device_type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.recyclerView.adapter = MyAdapter(this).apply {
            // The branch order matters: isLine is checked first, then isHandheld, then an exact
            // TC007 match, then isMonocular. A type that matches none of them only updates
            // clientType and opens nothing.
            onItemClickListener = {
                clientType = it
                if (it.isLine) {
                    ARouter.getInstance().build("/ir/irMain").withBoolean("IS_TC007", false).navigation(this@DeviceTypeActivity)
                    // This finishes at once if DeviceTools.isConnect() already reports a
                    // connection. Otherwise the screen stays open, so connected() can close it
                    // when a line device attaches.
                    if (DeviceTools.isConnect()) {
                        finish()
                    }
                } else if (it.isHandheld) {
                    startActivity(Intent(this@DeviceTypeActivity, TC04PermissionActivity::class.java).apply {
                        putExtra("DEVICE_ALL_TYPE", it)
                    })
                } else if (it == DeviceAllType.TC007) {
                    // TC007 uses the same add-device route as the monoculars but sends is_ts004 as
                    // false. Because it is tested before isMonocular, TC007 always takes this
                    // branch.
                    ARouter.getInstance().build("/ts004/DeviceAddActivity")
                        .withBoolean("is_ts004", false)
                        .withString("dev_type", "TC007")
                        .navigation(this@DeviceTypeActivity)
                } else if (it.isMonocular) {
                    ARouter.getInstance().build("/ts004/DeviceAddActivity")
                        .withBoolean("is_ts004", true)
                        .withString("dev_type", if (it == DeviceAllType.TS004) "TS004" else "TS004Pro")
                        .navigation(this@DeviceTypeActivity)
                }
            }
        }
    }

    /**
     * The screen closes on an exact type match, or when the connected type and the chosen type are
     * both line devices or both handheld. For example, if the user picked one line model and a
     * different line model connects, the screen still finishes. Choices outside those two families
     * close only on an exact match.
     */
    override fun connected(type: DeviceAllType) {
        if (type == clientType) {
            finish()
        } else if (type.isLine && clientType?.isLine == true) {
            finish()
        } else if (type.isHandheld && clientType?.isHandheld == true) {
            finish()
        }
    }

    /**
     * Runs on the main thread, so finish() is called from the UI thread. Only a handheld choice
     * closes the screen here; any other choice, or no choice yet, ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTC04WifiConnectEvent(event: TC04WifiConnectEvent) {
        if (clientType?.isHandheld == true) {
            finish()
        }
    }

    private class MyAdapter(val context: Context) : RecyclerView.Adapter<MyAdapter.ViewHolder>() {

        var onItemClickListener: ((DeviceAllType) -> Unit)? = null

        /**
         * Each row always shows firstType. A null secondType hides the second tile, and isTitle
         * controls whether the section header appears above the row.
         */
        private data class ItemInfo(
            /** 是否是标题 */
            val isTitle: Boolean,
            /** 该标题下的第一项 */
            val firstType: DeviceAllType,
            /** 该标题下的第二项 */
            val secondType: DeviceAllType?
        )

        /**
         * In the ThermCam flavor all three rows are titled. In the other flavor only the first row
         * of each section is titled, and the untitled rows after it share its header.
         */
        private val dataList = if (FlavorUtil.isThermCam()) {
            arrayListOf(
                ItemInfo(true, DeviceAllType.TC001, null),
                ItemInfo(true, DeviceAllType.TS004, DeviceAllType.TS004_PRO),
                ItemInfo(true, DeviceAllType.TC004, DeviceAllType.TC005)
            )
        }
        else {
            arrayListOf(
                ItemInfo(true, DeviceAllType.TS001, DeviceAllType.TC001),
                ItemInfo(false, DeviceAllType.TC001_PLUS, DeviceAllType.TC002C_DUO),
                ItemInfo(false, DeviceAllType.TC001_MAX, null),
                ItemInfo(true, DeviceAllType.TS004, DeviceAllType.TS004_PRO),
                ItemInfo(false, DeviceAllType.TC004, DeviceAllType.TC005),
                ItemInfo(false, DeviceAllType.TC004_MINI, DeviceAllType.TC004_LITE),
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemDeviceTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val firstType = dataList[position].firstType
            val secondType = dataList[position].secondType

            // Visibility is set in both directions because a recycled holder may still carry the
            // previous row's state.
            holder.binding.tvTitle.visibility = if (dataList[position].isTitle) View.VISIBLE else View.GONE
            // Only firstType decides the header. ThermCam uses fixed English labels for the line,
            // monocular and other families, while every other flavor picks between two string
            // resources depending on isLine alone.
            holder.binding.tvTitle.text =
                if (FlavorUtil.isThermCam()) {
                    if (firstType.isLine) {
                        "Camera"
                    }
                    else if (firstType.isMonocular) {
                        "Monocular"
                    }
                    else {
                        "Handheld Camera"
                    }
                }
                else if (firstType.isLine) {
                    context.getString(R.string.tc_connect_line)
                }
                else {
                    context.getString(R.string.tc_connect_wifi)
                }

            holder.binding.tvItem1.text = getDisplayName(firstType)
            holder.binding.ivItem1.setImageResource(getDrawableRes(firstType))
            // When secondType is null, only the group is hidden. The second tile's text and image
            // keep whatever a recycled holder last held, but they cannot be seen.
            holder.binding.groupItem2.visibility = if (secondType != null) View.VISIBLE else View.GONE
            if (secondType != null) {
                holder.binding.tvItem2.text = getDisplayName(secondType)
                holder.binding.ivItem2.setImageResource(getDrawableRes(secondType))
            }

            if (FlavorUtil.isThermCam()) {
                // The current constraints are cloned, each image's vertical bias is set to 0.33
                // for line types and 0 otherwise, and the result is applied back. Because this
                // runs on every bind, recycled rows never keep a stale bias. The other flavor
                // never touches the bias, so the layout's own values stay in place.
                val constraintSet = ConstraintSet()
                constraintSet.clone(holder.binding.clRoot)
                constraintSet.setVerticalBias(R.id.iv_item1, if (firstType.isLine) { 0.33f } else { 0f })
                constraintSet.setVerticalBias(R.id.iv_item2, if (secondType != null && secondType.isLine) { 0.33f } else { 0f })
                constraintSet.applyTo(holder.binding.clRoot)
            }
        }

        /**
         * The when has no else branch, so adding a DeviceAllType entry will not compile until it
         * is handled here. ThermCam replaces model names with an empty label, a single or dual
         * string, or a resolution. Other flavors use deviceName, except M256 and UNKNOWN, which
         * are always empty.
         */
        private fun getDisplayName(type: DeviceAllType): String {
            return when(type) {
                DeviceAllType.TC001, DeviceAllType.TS001, DeviceAllType.TC001_PLUS, DeviceAllType.TC001_MAX, DeviceAllType.TC002C_DUO, DeviceAllType.TC007 ->
                    if (FlavorUtil.isThermCam()) {
                        ""
                    } else {
                        type.deviceName
                    }

                DeviceAllType.TC004, DeviceAllType.TC004_MINI ->
                    if (FlavorUtil.isThermCam()) {
                        Utils.getApp().getString(R.string.tc_connect_single)
                    } else {
                        type.deviceName
                    }

                DeviceAllType.TC004_LITE, DeviceAllType.TC005 ->
                    if (FlavorUtil.isThermCam()) {
                        Utils.getApp().getString(R.string.tc_connect_double)
                    } else {
                        type.deviceName
                    }

                DeviceAllType.TS004 ->
                    if (FlavorUtil.isThermCam()) {
                        "256*192"
                    } else {
                        type.deviceName
                    }

                DeviceAllType.TS004_PRO ->
                    if (FlavorUtil.isThermCam()) {
                        "384*288"
                    } else {
                        type.deviceName
                    }

                DeviceAllType.M256, DeviceAllType.UNKNOWN ->
                    ""
            }
        }

        /**
         * This is also an exhaustive when. Under ThermCam the icons collapse to four families:
         * camera, single light, dual light and monocular. M256 and UNKNOWN ignore the flavor.
         */
        private fun getDrawableRes(type: DeviceAllType): Int {
            return when(type) {
                DeviceAllType.TC001 ->
                    if (FlavorUtil.isThermCam()) R.drawable.ic_device_type_therm_camera
                    else R.drawable.ic_device_type_tc001
                DeviceAllType.TS001 ->
                    if (FlavorUtil.isThermCam()) R.drawable.ic_device_type_therm_camera
                    else R.drawable.ic_device_type_ts001
                DeviceAllType.TC001_PLUS ->
                    if (FlavorUtil.isThermCam()) R.drawable.ic_device_type_therm_camera
                    else R.drawable.ic_device_type_tc001_plus
                DeviceAllType.TC001_MAX ->
                    if (FlavorUtil.isThermCam()) R.drawable.ic_device_type_therm_camera
                    else R.drawable.ic_device_type_tc001_max
                DeviceAllType.TC002C_DUO ->
                    if (FlavorUtil.isThermCam()) R.drawable.ic_device_type_therm_camera
                    else R.drawable.ic_device_type_tc002c_duo
                DeviceAllType.M256 ->
                    R.drawable.ic_device_type_therm_camera
                DeviceAllType.TC004 ->
                    if (FlavorUtil.isThermCam()) R.drawable.ic_device_type_single_light
                    else R.drawable.ic_device_type_tc004
                DeviceAllType.TC004_MINI ->
                    if (FlavorUtil.isThermCam()) R.drawable.ic_device_type_single_light
                    else R.drawable.ic_device_type_tc004_mini
                DeviceAllType.TC004_LITE ->
                    if (FlavorUtil.isThermCam()) R.drawable.ic_device_type_dual_light
                    else R.drawable.ic_device_type_tc004_lite
                DeviceAllType.TC005 ->
                    if (FlavorUtil.isThermCam()) R.drawable.ic_device_type_dual_light
                    else R.drawable.ic_device_type_tc005
                DeviceAllType.TC007 ->
                    if (FlavorUtil.isThermCam()) R.drawable.ic_device_type_therm_camera
                    else R.drawable.ic_device_type_tc007
                DeviceAllType.TS004 ->
                    if (FlavorUtil.isThermCam()) R.drawable.ic_device_type_therm_monocular
                    else R.drawable.ic_device_type_ts004
                DeviceAllType.TS004_PRO ->
                    if (FlavorUtil.isThermCam()) R.drawable.ic_device_type_therm_monocular
                    else R.drawable.ic_device_type_ts004_pro
                DeviceAllType.UNKNOWN ->
                    R.drawable.ic_device_type_tc001
            }
        }

        override fun getItemCount(): Int = dataList.size

        /**
         * The listeners are attached once per holder and read bindingAdapterPosition at click
         * time, so a rebound holder reports its current row. NO_POSITION means the holder is
         * detached or its position is not yet known, so those clicks are dropped.
         */
        inner class ViewHolder(val binding: ItemDeviceTypeBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.viewBgItem1.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener?.invoke(dataList[bindingAdapterPosition].firstType)
                    }
                }
                binding.viewBgItem2.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        // Tapping the second tile on a row without a secondType does nothing,
                        // although the group is hidden in that case anyway.
                        dataList[bindingAdapterPosition].secondType?.let {
                            onItemClickListener?.invoke(it)
                        }
                    }
                }
            }
        }
    }
}
