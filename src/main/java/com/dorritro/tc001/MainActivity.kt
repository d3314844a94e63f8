package com.dorritro.tc001

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.tc001.databinding.ActivityMainBinding
import com.dorritro.module.user.fragment.MineFragment
import com.dorritro.tc001.fragment.MainFragment

/**
 * The main screen (route /app/main): the pages and the bottom bar gallery / main / mine, whose
 * selected item is selectIndex 0 / 1 / 2. The main page is the device list, the mine page the
 * account and settings; the gallery item opens the gallery screen.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun initContentLayoutId() = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment = if (position == 1) MineFragment() else MainFragment()
        }
        binding.viewPage.isUserInputEnabled = false
        binding.selectIndex = 1
        binding.clIconGallery.setOnClickListener {
            ARouter.getInstance().build("/ir/gallery/home").navigation(this)
        }
        binding.viewMain.setOnClickListener { select(1) }
        binding.clIconMine.setOnClickListener { select(2) }
    }

    /** Shows the page of the bottom item: 1 main, 2 mine. */
    private fun select(index: Int) {
        binding.viewPage.setCurrentItem(if (index == 2) 1 else 0, false)
        binding.selectIndex = index
    }
}
