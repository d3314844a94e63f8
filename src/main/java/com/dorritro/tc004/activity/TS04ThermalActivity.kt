/*
 * Runs the live-view screen of a connected monocular. onCreate adds the video fragment, wires the
 * buttons and fills a horizontal menu of four MonocularBean items, then a coroutine reads the
 * device's current settings and marks the matching items. Taps go through onClick for the buttons
 * and onMenuClick for menu items. Both that first read and later taps change the same beans'
 * isSelect flags in place, and each change is followed by a full adapter refresh. disConnected
 * closes the screen when a monocular drops.
 */
package com.dorritro.tc004.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.repository.TS004Repository
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.tc004.R
import com.dorritro.tc004.activity.video.PlayFragment
import com.dorritro.tc004.bean.MonocularBean
import com.dorritro.tc004.config.MonocularHelp
import com.dorritro.tc004.databinding.ActivityTs04ThermalBinding
import kotlinx.coroutines.launch

/**
 * The live view of a connected TS004 / TS004 Pro monocular: its video (the device's stream, see PlayFragment), a
 * photo taken on the device, the gallery, and a menu of the device's image settings (black hot, range finder,
 * picture in picture), each read from the device when the screen opens and sent to it when tapped.
 */
class TS04ThermalActivity : BaseActivity<ActivityTs04ThermalBinding>(), View.OnClickListener {

    private val menuAdapter = MenuAdapter()

    override fun initContentLayoutId(): Int = R.layout.activity_ts04_thermal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title names the device type of the current socket connection rather than anything
        // passed in the intent.
        binding.titleView.setTitleText(WebSocketProxy.getInstance().connectType.deviceName)
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // only on a fresh start keeps a second player out of render_holder.
        if (savedInstanceState == null) {
            // With an empty url, PlayFragment shows just "No video"; the other arguments do not
            // change what it shows.
            supportFragmentManager.beginTransaction()
                .add(R.id.render_holder, PlayFragment.newInstance("", 1, 1, null, false, true))
                .commit()
        }
        binding.ivBack.setOnClickListener(this)
        binding.ivPortrait.setOnClickListener(this)
        binding.ivExpand.setOnClickListener(this)
        binding.cameraImg.setOnClickListener(this)
        binding.cameraGalleryImg.setOnClickListener(this)
        binding.cameraSettingImg.setOnClickListener(this)

        // The list order is the order in the horizontal bar; the code in each bean decides what a
        // tap does and which device value marks it selected.
        menuAdapter.items = listOf(
            MonocularBean(R.drawable.ic_menu_color_bar_svg, getString(R.string.monocular_black_hot), MonocularHelp.TYPE_SET_BLACK),
            MonocularBean(R.drawable.ic_menu_line_svg, getString(R.string.monocular_range), MonocularHelp.TYPE_SET_RANGE),
            MonocularBean(R.drawable.ic_menu_dual_1_svg, getString(R.string.monocular_pip), MonocularHelp.TYPE_SET_PIP),
            MonocularBean(R.drawable.ic_menu_setting_svg, getString(R.string.monocular_more), MonocularHelp.TYPE_SET_MORE),
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = menuAdapter

        // The steps run in order, and each read awaits the one before. A null response or null
        // data leaves that item unselected, so a failed read shows the setting as off.
        lifecycleScope.launch {
            TS004Repository.syncTime()
            val pseudo = TS004Repository.getPseudoColor()?.data
            val range = TS004Repository.getRangeFind()?.data
            val pip = TS004Repository.getPip()?.data
            menuAdapter.items.forEach {
                when (it.code) {
                    // For example, a pseudo-colour mode of 2 selects black hot, while 1 or an
                    // unread value leaves it unselected.
                    MonocularHelp.TYPE_SET_BLACK -> it.isSelect = pseudo?.mode == MODE_BLACK_HOT
                    MonocularHelp.TYPE_SET_RANGE -> it.isSelect = range?.state == 1
                    MonocularHelp.TYPE_SET_PIP -> it.isSelect = pip?.enable == true
                }
            }
            // The beans were changed in place, so the adapter has to be told to redraw every row.
            menuAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivBack -> finish()
            binding.ivPortrait -> {
                // Flips between portrait and landscape based on the orientation currently in
                // force.
                requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            // Hides or shows the settings menu bar.
            binding.ivExpand -> {
                binding.recyclerView.visibility = if (binding.recyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            // setSnapshot reports success as a Boolean, and the toast reflects it; the photo
            // itself is taken on the device.
            binding.cameraImg -> lifecycleScope.launch {
                if (TS004Repository.setSnapshot()) {
                    TToast.shortToast(this@TS04ThermalActivity, R.string.tip_save_success)
                } else {
                    TToast.shortToast(this@TS04ThermalActivity, R.string.operation_failed_tips)
                }
            }
            // The gallery receives the connected type, so it can tell which device's files to
            // show.
            binding.cameraGalleryImg -> {
                ARouter.getInstance().build("/ir/gallery/home")
                    .withSerializable("DEVICE_ALL_TYPE", WebSocketProxy.getInstance().connectType)
                    .navigation(this)
            }
            // Opens the same route as the menu's "more" item.
            binding.cameraSettingImg -> ARouter.getInstance().build("/user/ts004More").navigation(this)
        }
    }

    /**
     * Any monocular type disconnecting closes this screen; other device types are ignored.
     */
    override fun disConnected(device: DeviceAllType) {
        if (device.isMonocular) {
            finish()
        }
    }

    /** Sends the menu item's setting to the device; the item shows the new state once the device took it. */
    private fun onMenuClick(item: MonocularBean) {
        // "More" only navigates; it has no on/off state to send.
        if (item.code == MonocularHelp.TYPE_SET_MORE) {
            ARouter.getInstance().build("/user/ts004More").navigation(this)
            return
        }
        // The target state is the opposite of what is shown now. The item changes only after the
        // device accepts it, so a failed send leaves the row matching the last known device state.
        val select = !item.isSelect
        lifecycleScope.launch {
            // The else branch serves picture in picture, because "more" has already returned
            // above.
            val isSuccess = when (item.code) {
                // For example, black hot unselected gives select = true and sends mode 2; the next
                // tap sends mode 1.
                MonocularHelp.TYPE_SET_BLACK -> TS004Repository.setPseudoColor(if (select) MODE_BLACK_HOT else MODE_WHITE_HOT)
                MonocularHelp.TYPE_SET_RANGE -> TS004Repository.setRangeFind(if (select) 1 else 0)
                else -> TS004Repository.setPip(select)
            }
            if (isSuccess) {
                item.isSelect = select
                menuAdapter.notifyDataSetChanged()
            } else {
                TToast.shortToast(this@TS04ThermalActivity, R.string.operation_failed_tips)
            }
        }
    }

    private inner class MenuAdapter : RecyclerView.Adapter<MenuAdapter.Holder>() {

        /**
         * Replaced once in onCreate; after that only the beans' isSelect flags change.
         */
        var items: List<MonocularBean> = emptyList()

        inner class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
                // setPadding takes pixels, so the spacing is not scaled to screen density.
                setPadding(24, 12, 24, 12)
            })

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.textView.text = item.name
            // Selected settings are drawn in the fixed accent colour, the others in white.
            holder.textView.setTextColor(if (item.isSelect) Color.parseColor("#FF06AAFF") else Color.WHITE)
            // The item's icon sits above its label as the top compound drawable.
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, item.res, 0, 0)
            // The listener is set again on every bind, so a recycled holder acts on the item now
            // at its position.
            holder.textView.setOnClickListener { onMenuClick(item) }
        }
    }

    companion object {
        /** Pseudo-colour modes of the monocular: white hot (its default) and black hot. */
        private const val MODE_WHITE_HOT = 1
        /**
         * Read back in onCreate to mark black hot and sent by onMenuClick; any other mode value
         * counts as not black hot.
         */
        private const val MODE_BLACK_HOT = 2
    }
}
