/*
 * Hosts three fragment pages in a ViewPager2 with swiping turned off, so only the bottom bar
 * changes the page. The page-change callback keeps the bar's selected state in step with the page
 * shown. The adapter passes the IS_TC007 flag in every page's arguments and picks the TC007 or the
 * USB version of the "more" page. The gallery and report items leave through ARouter with the same
 * flag, and setMoreRedPoint is public so other code can mark the "more" item.
 */
package com.dorritro.module.thermal.ir.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.flavor.FlavorUtil
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityIrMainBinding
import com.dorritro.module.thermal.ir.fragment.AbilityFragment
import com.dorritro.module.thermal.ir.fragment.IRThermalFragment
import com.dorritro.module.thermal.ir.fragment.MoreLineFragment
import com.dorritro.module.thermal.ir.fragment.MoreTC07Fragment

/**
 * The IR hub (route /ir/irMain) of a USB camera, or of the TC007 with extra IS_TC007. Its pages are
 * the camera page (first, in the middle of the bottom bar), the assistant and the "more" settings;
 * the gallery and report items open their screens. Extra IS_CAR_DETECT_ENTER opens the live view
 * for car detection at once.
 */
class IRMainActivity : BaseActivity<ActivityIrMainBinding>(), View.OnClickListener {

    private var isTC007 = false

    override fun initContentLayoutId(): Int = R.layout.activity_ir_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTC007 = intent.getBooleanExtra("IS_TC007", false)
        binding.isThermCam = FlavorUtil.isThermCam()
        // With swiping off, the page changes only through setCurrentItem calls from the bar.
        binding.viewPager.isUserInputEnabled = false
        // The limit equals the page count, so all three pages stay created and switching never
        // recreates the camera page.
        binding.viewPager.offscreenPageLimit = PAGE_COUNT
        binding.viewPager.adapter = PageAdapter()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                refreshTabSelect(position)
            }
        })
        // Called directly so the bar shows the right item even if no page change is reported for
        // the item that is already current.
        binding.viewPager.setCurrentItem(PAGE_THERMAL, false)
        refreshTabSelect(PAGE_THERMAL)

        binding.clIconGallery.setOnClickListener(this)
        binding.clIconMonitor.setOnClickListener(this)
        binding.viewMainThermal.setOnClickListener(this)
        binding.clIconReport.setOnClickListener(this)
        binding.clIconMine.setOnClickListener(this)

        // Skipped when the activity is recreated, so a rotation does not open the live view a
        // second time.
        if (savedInstanceState == null && intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false)) {
            IRThermalFragment.openThermal(this, isTC007, true)
        }
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against the bound views by equality; other views do nothing.
        when (v) {
            binding.clIconGallery -> ARouter.getInstance().build("/ir/gallery/home").withBoolean("IS_TC007", isTC007).navigation(this)
            binding.clIconMonitor -> binding.viewPager.setCurrentItem(PAGE_ABILITY, false)
            binding.viewMainThermal -> binding.viewPager.setCurrentItem(PAGE_THERMAL, false)
            binding.clIconReport -> ARouter.getInstance().build("/report/list").withBoolean("IS_TC007", isTC007).navigation(this)
            binding.clIconMine -> binding.viewPager.setCurrentItem(PAGE_MORE, false)
        }
    }

    /** Shows or hides the red point on the "more" item (a newer firmware is available). */
    fun setMoreRedPoint(isShow: Boolean) {
        binding.viewRedPointMine.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Each page lights only its own item. For example, position 1 selects the monitor icon and
     * text and clears the others. The camera item has only a background to select.
     */
    private fun refreshTabSelect(position: Int) {
        binding.ivIconMonitor.isSelected = position == PAGE_ABILITY
        binding.tvIconMonitor.isSelected = position == PAGE_ABILITY
        binding.ivMainBg.isSelected = position == PAGE_THERMAL
        binding.ivIconMine.isSelected = position == PAGE_MORE
        binding.tvIconMine.isSelected = position == PAGE_MORE
    }

    private inner class PageAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = PAGE_COUNT

        override fun createFragment(position: Int): Fragment {
            // Positions map through the companion constants: 0 is the camera page, 1 is the
            // assistant, and 2 is the "more" page for the camera kind.
            val fragment = when (position) {
                PAGE_ABILITY -> AbilityFragment()
                PAGE_THERMAL -> IRThermalFragment()
                else -> if (isTC007) MoreTC07Fragment() else MoreLineFragment()
            }
            // Every page gets the same flag in its arguments.
            fragment.arguments = Bundle().apply { putBoolean("IS_TC007", isTC007) }
            return fragment
        }
    }

    /**
     * The indices must stay within 0 until PAGE_COUNT and match the choice made in createFragment
     * and refreshTabSelect.
     */
    companion object {
        private const val PAGE_THERMAL = 0
        private const val PAGE_ABILITY = 1
        private const val PAGE_MORE = 2
        private const val PAGE_COUNT = 3
    }
}
