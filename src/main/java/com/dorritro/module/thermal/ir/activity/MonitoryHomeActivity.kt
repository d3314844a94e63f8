/*
 * Puts the two monitoring pages in a ViewPager2 whose positions drive the tab labels. The TC007
 * flag read from the launching intent reaches only the real-time page, through its fragment
 * arguments.
 */
package com.dorritro.module.thermal.ir.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityMonitorHomeBinding
import com.dorritro.module.thermal.ir.fragment.IRMonitorCaptureFragment
import com.dorritro.module.thermal.ir.fragment.IRMonitorHistoryFragment

/**
 * Temperature monitoring, opened from the hub's assistant page (extra IS_TC007): the real-time
 * page starts a new monitor, the history page lists the recordings stored.
 */
class MonitoryHomeActivity : BaseActivity<ActivityMonitorHomeBinding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_monitor_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isTC007 = intent.getBooleanExtra("IS_TC007", false)
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            // Position 0 is the real-time page and any other position the history page. The flag
            // goes into a Bundle rather than a constructor, so it survives when the system
            // recreates the fragment.
            override fun createFragment(position: Int): Fragment = if (position == 0) {
                IRMonitorCaptureFragment().apply { arguments = Bundle().apply { putBoolean("IS_TC007", isTC007) } }
            } else {
                IRMonitorHistoryFragment()
            }
        }
        // attach() needs the adapter set first and builds one tab per page, labelled by the same
        // position split.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.setText(if (position == 0) R.string.chart_real_time else R.string.chart_history)
        }.attach()
    }
}
