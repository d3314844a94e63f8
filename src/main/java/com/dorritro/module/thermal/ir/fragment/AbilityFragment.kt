/*
 * Shows a page of clickable tiles and a horizontal strip of guide cards, and opens a screen or web
 * page for whichever is tapped. initView reads the device-mode flag from the fragment arguments,
 * wires every tile to the single onClick handler and builds the card list. That flag is then sent
 * on to the house and monitoring screens and picks which car-detection path runs. A lifecycle
 * observer logs a page-view event each time the view resumes.
 */
package com.dorritro.module.thermal.ir.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.dc.lib.DCApp
import com.dorritro.house.activity.HouseHomeActivity
import com.dorritro.lib.core.bean.event.WinterClickEvent
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseFragment
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.lib.core.tools.DeviceTools
import com.dorritro.lib.core.utils.ARouterUtil
import com.dorritro.lib.core.utils.AiHelper
import com.dorritro.lib.ui.widget.MyItemDecoration
import com.dorritro.lms.sdk.UrlConstant
import com.dorritro.lms.sdk.utils.LanguageUtil
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.activity.MonitoryHomeActivity
import com.dorritro.module.thermal.ir.databinding.FragmentAbilityBinding
import com.dorritro.module.user.R as UserR

import org.greenrobot.eventbus.EventBus

/**
 * 功能介绍
 */
class AbilityFragment : BaseFragment<FragmentAbilityBinding>(), View.OnClickListener {
    /**
     * Set only in initView; it is false unless the arguments carry "IS_TC007" as true.
     */
    private var isTC007: Boolean = false

    override fun initContentLayoutId(): Int = R.layout.fragment_ability

    override fun initView(savedInstanceState: Bundle?) {
        // A missing arguments bundle and a missing key both give false.
        isTC007 = arguments?.getBoolean("IS_TC007", false) ?: false
        binding.clAi.setOnClickListener(this)
        binding.clWinter.setOnClickListener(this)
        binding.clHouse.setOnClickListener(this)
        binding.clCar.setOnClickListener(this)
        binding.clMonitory.setOnClickListener(this)

        // Outer edges get 16 and gaps between cards get 6 on each side, in whatever unit
        // MyItemDecoration uses.
        val itemDecoration = MyItemDecoration(requireContext())
        itemDecoration.setWholeLeft(16f)
        itemDecoration.setWholeRight(16f)
        itemDecoration.setItemLeft(6f)
        itemDecoration.setItemRight(6f)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = MyAdapter(requireContext())

        // Bound to the view lifecycle, so the observer goes away with the view, and it fires on
        // every resume, including returns from screens launched here.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                DCApp.collectEvent(requireContext(), "Enter_AssistantPage_PageView")
            }
        })
    }

    override fun onClick(v: View?) {
        // Each branch compares v with a bound view, so a null v or any other view matches no
        // branch and does nothing.
        when (v) {
            binding.clAi -> {
                DCApp.collectEvent(requireContext(), "Click_AssistantPage_AIDetectionButton")
                AiHelper.jumpAI(requireContext())
            }
            binding.clWinter -> {
                // The guide index is requested with showHeader=1 and the current language id, and
                // the web screen's own title bar is turned off.
                val url = UrlConstant.BASE_URL + "h5/share/#/detectionGuidanceIndex?showHeader=" + "1" + "&languageId=" + LanguageUtil.getLanguageId(requireContext())
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withBoolean("IS_SHOW_TITLE", false).withString("URL", url).withString("", getString(UserR.string.testing_guidance))
                    .navigation(requireContext())
            }
            binding.clHouse -> {
                startActivity(Intent(requireContext(), HouseHomeActivity::class.java).apply {
                    putExtra("IS_TC007", isTC007)
                })
            }
            binding.clCar -> {
                // In TC007 mode the screen opens only when the socket connection type is exactly
                // TC007; otherwise the tap silently does nothing.
                if (isTC007) {
                    if (WebSocketProxy.getInstance().getConnectType() === DeviceAllType.TC007) {
                        ARouter.getInstance().build("/tc007/IRThermal07Activity").withBoolean("IS_CAR_DETECT_ENTER", true).navigation(requireContext())
                    }
                } else {
                    // In the other mode, a failed connection check shows a confirm-only tip dialog
                    // instead of navigating.
                    if (DeviceTools.isConnect(false, true)) {
                        ARouterUtil.jumpIrMain(requireActivity(),true)
                    } else {
                        TipDialog.Builder(requireContext())
                            .setMessage(R.string.device_connect_tip)
                            .setPositiveListener(R.string.app_confirm)
                            .create().show()
                    }
                }
            }
            binding.clMonitory -> {
                startActivity(Intent(requireContext(), MonitoryHomeActivity::class.java).apply {
                    putExtra("IS_TC007", isTC007)
                })
            }
        }
    }

    private class MyAdapter(val context: Context) : RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        /**
         * Card size scales with screen width with integer truncation: a 1080 px wide screen gives
         * height 1080*87/375 = 250 and width 250*146/87 = 419.
         */
        private val itemHeight = context.resources.displayMetrics.widthPixels * 87 / 375
        private val itemWidth = itemHeight * 146 / 87
        /**
         * The type strings "1" to "4" go into the detail URL; they follow list order, not the
         * numbers in the drawable names.
         */
        private val dataList = arrayListOf(
            H5Data(R.drawable.ic_ability_guide_1_pest, R.string.check_guide_01, "1"),
            H5Data(R.drawable.ic_ability_guide_4_wall, R.string.check_guide_04, "2"),
            H5Data(R.drawable.ic_ability_guide_3_radiator, R.string.check_guide_03, "3"),
            H5Data(R.drawable.ic_ability_guide_2_window, R.string.check_guide_02, "4"),
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Each card is a plain TextView sized in code, with bold white text sitting at the
            // bottom over its background image.
            val itemView = TextView(context).apply {
                gravity = Gravity.BOTTOM
                textSize = 14f
                setTextColor(Color.WHITE)
                setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f))
                paint.isFakeBoldText = true
                layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
            }
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = dataList[position]
            holder.textView.setBackgroundResource(data.drawableId)
            holder.textView.setText(data.stringId)
            // Before opening the detail page, the tap stores the winter-click flag and posts
            // WinterClickEvent so other subscribers can react.
            holder.textView.setOnClickListener {
                SharedManager.setHasClickWinter(true)
                EventBus.getDefault().post(WinterClickEvent())
                // The detail page gets showHeader=2 plus the card's type, and this time the web
                // screen shows its title bar.
                val url = UrlConstant.BASE_URL + "h5/share/#/detectionGuidanceDetail?showHeader=" + "2" + "&type=" + data.type + "&languageId=" + LanguageUtil.getLanguageId(context)
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withBoolean("IS_SHOW_TITLE", true)
                    .withString("URL", url)
                    .withString("", context.getString(R.string.testing_guidance))
                    .navigation(context)
            }
        }

        /**
         * Fixed at the four entries in dataList.
         */
        override fun getItemCount(): Int = dataList.size
        /**
         * Holds a card's background drawable, its label string resource and the guide type used in
         * its URL.
         */
        private data class H5Data(val drawableId: Int, val stringId: Int, val type: String)

        /**
         * Keeps the card's TextView so binding can set its background, text and click handler.
         */
        class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
    }
}
