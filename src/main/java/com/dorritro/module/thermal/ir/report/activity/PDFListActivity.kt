/*
 * Loads report pages from ReportRepository into a RecyclerView inside a refresh and load-more
 * layout. load() tracks the last page fetched in page. A refresh fetches page 1 and replaces the
 * rows; a load more fetches the next page and appends it. Deleting goes through a confirm dialog
 * and ReportRepository.delete before the row is removed locally, and a ReportCreateEvent reloads
 * from page 1.
 */
package com.dorritro.module.thermal.ir.report.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lms.sdk.LMS
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityPdfListBinding
import com.dorritro.module.thermal.ir.databinding.ItemPdfBinding
import com.dorritro.module.thermal.ir.event.ReportCreateEvent
import com.dorritro.module.thermal.ir.report.bean.ReportData
import com.dorritro.module.thermal.ir.report.repository.ReportRepository
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The reports of the signed-in account (route /report/list), the TC007's for a TC007 ("IS_TC007"),
 * newest first, a page at a time: pulling down reloads, scrolling to the end loads the next page. A
 * row opens the report (ReportDetailActivity); swiping it shows delete. Without a signed-in account
 * it asks for one.
 */
class PDFListActivity : BaseActivity<ActivityPdfListBinding>() {

    private var isTC007 = false
    /**
     * The last page loaded successfully; it is 0 before any load.
     */
    private var page = 0
    private val adapter = Adapter()

    override fun initContentLayoutId(): Int = R.layout.activity_pdf_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTC007 = intent.getBooleanExtra("IS_TC007", false)
        binding.titleView.setTitleText(R.string.home_report_lists)
        binding.titleView.setLeftClickListener { finish() }
        binding.fragmentPdfRecycler.layoutManager = LinearLayoutManager(this)
        binding.fragmentPdfRecycler.adapter = adapter
        binding.fragmentPdfRecyclerLay.setOnRefreshListener { load(true) }
        binding.fragmentPdfRecyclerLay.setOnLoadMoreListener { load(false) }
        // Without a login the screen stays open but empty and loads nothing; the refresh listener
        // set above can still load later.
        if (!LMS.getInstance().isLogin) {
            LMS.getInstance().activityLogin()
            return
        }
        load(true)
    }

    private fun load(isRefresh: Boolean) {
        lifecycleScope.launch {
            // Pages start at 1. A refresh always fetches page 1, and load more fetches page + 1,
            // so after pages 1 and 2 it asks for 3.
            val next = if (isRefresh) 1 else page + 1
            val list = ReportRepository.list(next, PAGE_SIZE, isTC007)
            // A null list means the request failed: the indicator stops as failed, and the rows,
            // page and load-more state stay as they were.
            if (isRefresh) binding.fragmentPdfRecyclerLay.finishRefresh(list != null) else binding.fragmentPdfRecyclerLay.finishLoadMore(list != null)
            if (list == null) return@launch
            // page advances only after success, so a failed load more asks for the same page next
            // time.
            page = next
            if (isRefresh) adapter.dataList.clear()
            adapter.dataList.addAll(list)
            adapter.notifyDataSetChanged()
            // A full page may have more after it: 20 rows keep load more on, while 7 turn it off.
            // A last page of exactly 20 leads to one more, empty request, which then turns it off.
            binding.fragmentPdfRecyclerLay.setEnableLoadMore(list.size >= PAGE_SIZE)
        }
    }

    private fun delete(data: ReportData) {
        TipDialog.Builder(this)
            .setMessage(R.string.report_delete_tips)
            .setPositiveListener(R.string.app_ok) {
                lifecycleScope.launch {
                    // The row is removed only after the repository reports success; on false
                    // nothing changes and no message is shown.
                    if (ReportRepository.delete(data.id)) {
                        adapter.dataList.remove(data)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            .setCancelListener(R.string.app_cancel)
            .create().show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReportCreate(event: ReportCreateEvent) {
        // Reloads from page 1 so that a newly created report is fetched.
        load(true)
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        val dataList = ArrayList<ReportData>()
        private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemPdfBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = dataList[position]
            val info = data.report.report_info
            // Rows are recycled, so a swipe left open on an earlier item is closed before binding.
            holder.binding.swipeLayout.resetStatus()
            holder.binding.itemPdfTitle.text = info.report_name
            // An empty author or place is skipped and the rest are joined with " · "; with
            // neither, the line is empty.
            holder.binding.itemPdfContent.text = listOf(info.report_author, info.report_place).filter { it.isNotEmpty() }.joinToString(" · ")
            // createTime is read as milliseconds since the epoch and shown in the fixed English
            // pattern above.
            holder.binding.tvTime.text = format.format(Date(data.createTime))
            holder.binding.itemMessageLay.setOnClickListener {
                ARouter.getInstance().build("/report/detail")
                    .withSerializable(ExtraKey.REPORT_BEAN, data.report)
                    .navigation(this@PDFListActivity)
            }
            holder.binding.tvDel.setOnClickListener { delete(data) }
        }

        override fun getItemCount(): Int = dataList.size

        inner class ViewHolder(val binding: ItemPdfBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * The page size sent to the repository, and the row count that keeps load more enabled.
         */
        private const val PAGE_SIZE = 20
    }
}
