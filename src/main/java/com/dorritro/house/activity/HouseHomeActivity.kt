/*
 * Hosts the house-inspection home, with two swipeable pages and a shared edit mode. The pages are
 * the inspection list and the report list, joined to the tab strip by TabLayoutMediator.
 * TabViewModel is held at activity scope. The edit and exit buttons set isEditModeLD, and the
 * observer swaps the title bar for the edit bar. The number shown on the edit bar comes from
 * selectSizeLD.
 */
package com.dorritro.house.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorritro.house.R
import com.dorritro.house.databinding.ActivityHouseHomeBinding
import com.dorritro.house.fragment.DetectListFragment
import com.dorritro.house.fragment.ReportListFragment
import com.dorritro.house.viewmodel.TabViewModel
import com.dorritro.lib.core.ktbase.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator

/**
 * House inspection, opened from the assistant page (extra IS_TC007, the device the photos come
 * from). Two pages: the inspections and the reports. The add button starts a new inspection; the
 * edit button switches the pages to choosing rows (TabViewModel).
 */
class HouseHomeActivity : BaseActivity<ActivityHouseHomeBinding>() {

    private val viewModel: TabViewModel by viewModels()

    override fun initContentLayoutId() = R.layout.activity_house_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once and passed on to DetectAddActivity each time the add button is pressed.
        val isTC007 = intent.getBooleanExtra("IS_TC007", false)
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            // Position 0 is the inspection list and position 1 the report list; the tab titles
            // below use the same order.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) DetectListFragment() else ReportListFragment()
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.setText(if (position == 0) R.string.house_detection else R.string.house_detection_report)
        }.attach()
        binding.ivBack.setOnClickListener { finish() }
        binding.ivAdd.setOnClickListener {
            startActivity(Intent(this, DetectAddActivity::class.java).putExtra("IS_TC007", isTC007))
        }
        binding.ivEdit.setOnClickListener { viewModel.isEditModeLD.value = true }
        binding.ivExitEdit.setOnClickListener { viewModel.isEditModeLD.value = false }
        // In edit mode the title bar is hidden, the edit bar shown and swiping between pages
        // turned off; leaving edit mode reverses all three.
        viewModel.isEditModeLD.observe(this) {
            binding.clTitleBar.visibility = if (it) View.GONE else View.VISIBLE
            binding.clEditBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.viewPager2.isUserInputEnabled = !it
        }
        viewModel.selectSizeLD.observe(this) {
            // Shows the selection count as plain text.
            binding.tvEditTitle.text = it.toString()
        }
    }
}
