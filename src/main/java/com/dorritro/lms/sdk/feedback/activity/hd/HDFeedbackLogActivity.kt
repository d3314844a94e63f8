/*
 * Hosts a two-tab pager of HDFeedbackLogFragment lists and an edit mode for deleting several
 * entries at once. The activity keeps the edit and select-all flags and pushes them into
 * mCurrentFrag through refreshView, which every click and tab change ends in. A click on tv_save
 * is reused as the one way to leave edit mode. Deleting collects the selected ids, asks for
 * confirmation and calls deleteBatchFeedback; the deleteFeedbackResult observer then removes the
 * items and leaves edit mode. FeedbackEvent type 1 reloads both fragments and type 2 recomputes
 * select-all; the EventBus registration in initView is undone in onDestroy.
 */
package com.dorritro.lms.sdk.feedback.activity.hd

import android.view.View

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.activity.LmsBaseActivity
import com.dorritro.lms.sdk.feedback.bean.FeedbackEvent
import com.dorritro.lms.sdk.feedback.vm.FeedbackViewModel
import com.dorritro.lms.sdk.utils.updateAppBg
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.lms.sdk.weiget.VciClassicDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HDFeedbackLogActivity : LmsBaseActivity() ,View.OnClickListener{

    /**
     * Assigned in initView; the observer in initData and the delete confirmation both depend on
     * it.
     */
    private lateinit var viewModel: FeedbackViewModel
    /**
     * Each lazy view caches its first lookup, so these views must not be read before the layout
     * from setLayoutResID is inflated.
     */
    private val tv_save by lazy { findViewById<android.widget.TextView>(R.id.tv_save) }
    private val iv_right by lazy { findViewById<android.widget.ImageView>(R.id.iv_right) }
    private val tv_select by lazy { findViewById<android.widget.TextView>(R.id.tv_select) }
    private val tv_delete by lazy { findViewById<android.widget.TextView>(R.id.tv_delete) }
    private val rly_parent by lazy { findViewById<View>(R.id.rly_parent) }
    private val rly_select by lazy { findViewById<View>(R.id.rly_select) }
    private val tab_feedback by lazy { findViewById<TabLayout>(R.id.tab_feedback) }
    private val viewPage by lazy { findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPage) }

    override fun setLayoutResID(): Int {
        return R.layout.activity_feedback_log_hd
    }

    /**
     * While true, tv_save and the select bar are shown, iv_right is hidden, and the current
     * fragment is told to edit.
     */
    private var mIsEdit = false
    /**
     * Toggled by tv_select and recomputed from selected and total counts on tab change and type-2
     * events; it sets the tv_select label.
     */
    private var mIsSelectAll = false

    /**
     * Indexed by tab position in parallel with mFragmentList; the adapter counts titles but
     * indexes fragments, so both lists must keep the same length.
     */
    private var mFragmentTitleList: List<CharSequence> = ArrayList<CharSequence>()
    private var mFragmentList: List<Fragment> = ArrayList<Fragment>()
    /**
     * Fragment of the selected tab; every select, delete and edit action targets only this one.
     */
    var mCurrentFrag : HDFeedbackLogFragment? = null

    override fun initView() {
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        setTitle(getString(R.string.mine_my_feedback))
        setTitleBack { finish() }
        tv_save.setText(R.string.lms_app_cancel)

        iv_right.visibility = View.GONE
        tv_save.visibility = View.GONE

        mFragmentTitleList = arrayListOf(
            getString(R.string.mine_feedback_doing),
            getString(R.string.tab_feedback_completed)
        )
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
        // position. Looking up "f0" and "f1" therefore reuses fragments restored after recreation
        // instead of creating copies that are never shown.
        mFragmentList = arrayListOf(
            supportFragmentManager.findFragmentByTag("f0") ?: HDFeedbackLogFragment.newInstance(1),
            supportFragmentManager.findFragmentByTag("f1") ?: HDFeedbackLogFragment.newInstance(2)
        )
        viewPage.adapter = VpFragmentAdapter(supportFragmentManager, lifecycle)
        // A limit of 4 is above the two pages, so both fragments stay created while either tab is
        // shown.
        viewPage.offscreenPageLimit = 4
        TabLayoutMediator(tab_feedback!!, viewPage) { tab: TabLayout.Tab, position: Int ->
            tab.text = mFragmentTitleList[position]
        }.attach()

        // Tab 0 is selected at start, so its fragment begins as the current one.
        mCurrentFrag = mFragmentList[0] as HDFeedbackLogFragment

        updateColor()
    }

    fun updateColor(){
        rly_parent.updateAppBg(1)
        iv_right.setImageResource(R.mipmap.ic_feedback_edit_artidiag)
        tab_feedback.setTabTextColors(
            mContext.getColor(R.color.lms_color_333),
            mContext.getColor(R.color.lms_white)
        )
        // Only tab 0 gets the blue background here; the tab listener sets both backgrounds on
        // later selections.
        ViewCompat.setBackground(tab_feedback.getTabAt(0)!!.view, mContext.resources.getDrawable(R.drawable.table_blue_shape))

    }

    override fun initData() {
        // The loading dialog is dismissed whether or not the delete succeeded; on success the
        // selection is removed from the current fragment and edit mode is left.
        viewModel.deleteFeedbackResult.observe(this) {
            lmsDialogDismiss()
            if (it) {
                mCurrentFrag?.deleteSelectItem()
                // performClick runs the onClick registered in setListener, which clears mIsEdit
                // and calls refreshView.
                tv_save.performClick()
                TToast.shortToast(mContext, getString(R.string.test_results_delete_success))
            }
        }
    }

    override fun setListener() {
        iv_right.setOnClickListener(this)
        tv_save.setOnClickListener(this)
        tv_select.setOnClickListener(this)
        tv_delete.setOnClickListener(this)

        //tab监听
        tab_feedback?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Switching tabs retargets edit actions, recomputes select-all from the new
                // fragment's counts and, through the tv_save click, leaves edit mode.
                mCurrentFrag = mFragmentList[tab!!.position] as HDFeedbackLogFragment
                getSelectStatus()
                tv_save.performClick()

                //tab监听，改变对应背景色
                if (tabList.size <= 0) {
                    for (i in 0..tab_feedback.tabCount - 1) {
                        tabList.put(tab_feedback.getTabAt(i)!!.position, tab_feedback.getTabAt(i)!!)
                    }
                }

                // For example, selecting tab 1 gives tab 0 the white shape and tab 1 the blue
                // shape.
                if (tab.position == 0){
                    ViewCompat.setBackground( tabList[0]!!.view, mContext.resources.getDrawable(R.drawable.table_blue_shape))
                    ViewCompat.setBackground( tabList[1]!!.view, mContext.resources.getDrawable(R.drawable.table_white_shape))
                }else{
                    ViewCompat.setBackground( tabList[0]!!.view, mContext.resources.getDrawable(R.drawable.table_white_shape))
                    ViewCompat.setBackground( tabList[1]!!.view, mContext.resources.getDrawable(R.drawable.table_blue_shape))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }
    var tabList : HashMap<Int, TabLayout.Tab> = HashMap()
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_right -> {
                mIsEdit = true
                refreshView()
            }
            R.id.tv_save -> {
                mIsEdit = false
                refreshView()
            }
            R.id.tv_select -> {
                // Flips select-all, forwards it to the fragment, then refreshView re-reads the
                // selected count for the delete label.
                mIsSelectAll = !mIsSelectAll
                mCurrentFrag?.setSelectAll(mIsSelectAll)
                refreshView()
            }
            R.id.tv_delete -> {
                // With nothing selected, no dialog is shown.
                if (mCurrentFrag!!.getSelectItemCount() <= 0) {
                    return
                }

                // Ids are captured now, so the request sends this selection; the result arrives
                // through the deleteFeedbackResult observer.
                val reportDataList = arrayListOf<Int>()
                mCurrentFrag!!.getSelectItems()
                    .forEach {
                        reportDataList.add(it.id)
                    }

                val dialog = VciClassicDialog(this)
                dialog.setMessage(getString(R.string.appointment_log_delete))
                dialog.setLeftListener(R.string.lms_app_cancel) {
                    dialog.dismiss()
                }
                dialog.setRightListener(R.string.lms_app_confirm) {
                    dialog.dismiss()
                    lmsLoadDialog.show()
                    viewModel.deleteBatchFeedback(reportDataList)
                }
                dialog.show()
            }
            else -> {

            }
        }
    }
    /**
     * Example: editing with 3 items selected hides iv_right, shows tv_save and rly_select, enables
     * delete and labels it with "(3)". When mCurrentFrag is null, the delete button is left
     * unchanged.
     */
    private fun refreshView() {
        if (mIsEdit) {
            iv_right.visibility = View.GONE
            tv_save.visibility = View.VISIBLE
            rly_select.visibility = View.VISIBLE

        } else {
            iv_right.visibility = View.VISIBLE
            tv_save.visibility = View.GONE
            rly_select.visibility = View.GONE
        }
        mCurrentFrag?.setEdit(mIsEdit)
        setIsSelectAll(mIsSelectAll)
        mCurrentFrag?.getSelectItemCount()?.let {
            tv_delete.isEnabled = it > 0
            tv_delete.text = getString(R.string.report_delete) + "(" + it + ")"
        }
        // Runs last so that, outside edit mode, iv_right shows only if the list has items.
        setRlyEditVisible()
    }

    fun setRlyEditVisible() {
        // Does nothing until the current fragment has an adapter.
        if (mCurrentFrag?.getAdapter() == null) {
            return
        }
        if (mIsEdit) {
            iv_right.visibility = View.GONE
        } else {
            val size = mCurrentFrag!!.getAdapter().data.size
            // Example: an empty list hides iv_right so edit mode cannot be entered.
            iv_right.visibility = if (size > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * If editing, clears both flags and leaves edit mode through the tv_save click; it does
     * nothing when no adapter exists.
     */
    fun activeRefresh() {
        if (mCurrentFrag?.getAdapter() == null) {
            return
        }
        if (mIsEdit) {
            mIsEdit = false
            mIsSelectAll = false
            tv_save.performClick()
        }
    }

    /**
     * Stores the flag and sets the tv_select label to match.
     */
    private fun setIsSelectAll(selectAll: Boolean) {
        mIsSelectAll = selectAll
        if (
            mIsSelectAll
        ){
            tv_select.text = getString(R.string.lms_deselect_all)
        }else{
            tv_select.text = getString(R.string.report_select_all)
        }
    }

    /**
     * 刷新选中数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshLayout(bean: FeedbackEvent) {
        if (bean.type == 1) {
            for (fragment in mFragmentList) {
                (fragment as HDFeedbackLogFragment).refreshData()
            }
        } else if (bean.type == 2) {
            // Example: 5 of 5 selected gives true and 4 of 5 gives false; an empty list gives true
            // because 0 equals 0.
            mIsSelectAll =
                mCurrentFrag!!.getSelectItemCount() == mCurrentFrag!!.getAdapter().data.size
            refreshView()
        }
    }

    /**
     * Updates only the flag, not the label. When mCurrentFrag is null, both sides are null and
     * compare equal, which yields true.
     */
    fun getSelectStatus() {
        val currentSelectNum = mCurrentFrag?.getSelectItemCount()
        val allNum = mCurrentFrag?.getAdapter()?.data?.size
        mIsSelectAll = currentSelectNum == allNum
    }

    /**
     * Vp自定义适配器
     */
    private inner class VpFragmentAdapter(fa: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fa, lifecycle) {

        override fun getItemCount(): Int = mFragmentTitleList.size

        /**
         * Returns the prebuilt fragment for each position instead of creating a new one.
         */
        override fun createFragment(position: Int): Fragment = mFragmentList[position]
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }
}
