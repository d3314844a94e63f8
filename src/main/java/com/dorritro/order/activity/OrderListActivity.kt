/*
 * Shows a paged, pull-to-refresh list of orders with an edit mode for selecting and deleting
 * orders in bulk. Clicks and refresh or load-more gestures are passed to OrderViewModel, and the
 * screen redraws from its LiveData. The rows live in the view model's dataList, which OrderAdapter
 * reads. Deleting goes through a confirm dialog and then reloads from the first page; an
 * OrderDelEvent also triggers that reload.
 */
package com.dorritro.order.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.order.R
import com.dorritro.order.adapter.OrderAdapter
import com.dorritro.order.databinding.ActivityOrderListBinding
import com.dorritro.order.event.OrderDelEvent
import com.dorritro.order.viewmodel.OrderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListActivity : BaseActivity<ActivityOrderListBinding>() {

    private val viewModel by viewModels<OrderViewModel>()
    private lateinit var adapter: OrderAdapter

    override fun initContentLayoutId(): Int {
        return R.layout.activity_order_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.tvDelete.text = getString(R.string.report_delete) + "(0)"
        binding.titleView.setRightClickListener {
            viewModel.switchEditMode()
        }
        binding.tvSelectAll.setOnClickListener {
            viewModel.switchSelectAll()
            // Select-all changes selection state that the adapter reads, so every row is redrawn;
            // the LiveData observers only update the buttons.
            adapter.notifyDataSetChanged()
        }
        binding.tvDelete.setOnClickListener {
            TipDialog.Builder(this)
                .setMessage(getString(R.string.delete_order_tips))
                .setCancelListener(R.string.app_cancel)
                .setPositiveListener(R.string.app_confirm) {
                    deleteOrders()
                }
                .create().show()
        }

        viewModel.isEditLD.observe(this) {
            adapter.isEdit = it
            binding.titleView.setRightText(if (it) getString(R.string.app_cancel) else "")
            binding.titleView.setRightDrawable(if (it) 0 else R.drawable.order_svg_edit)
        }
        viewModel.isSelectAllLD.observe(this) {
            binding.tvSelectAll.isSelected = it
        }
        viewModel.selectCountLD.observe(this) {
            binding.tvDelete.isEnabled = it > 0
            binding.tvDelete.text = getString(R.string.report_delete) + "(${it})"
        }
        viewModel.pageSuccessLD.observe(this) {
            binding.tvErrorTips.visibility = View.GONE
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A page with fewer than 10 items is treated as the last one, so a response of 7
            // orders turns off further load-more.
            binding.refreshLayout.setNoMoreData(it.size < 10)
            adapter.notifyDataSetChanged()
        }
        viewModel.pageErrorLD.observe(this) {
            // A value of 0 means no page has loaded since the last refresh, so the error replaces
            // the list; on later pages the loaded rows stay and only the toast shows.
            if (viewModel.hasLoadPage == 0) {
                viewModel.dataList.clear()
                adapter.notifyDataSetChanged()
                binding.tvErrorTips.visibility = View.VISIBLE
                binding.tvErrorTips.text = it
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            TToast.shortToast(this, it)
        }

        // The adapter is assigned after the observers are registered; LiveData delivers values
        // only once the activity is started, so the observers never see it unset.
        adapter = OrderAdapter(this, viewModel)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            it.setEnableLoadMore(true)
            viewModel.exitEditMode()
            // Resetting the page counter makes queryByPage fetch the first page again, and leaving
            // edit mode drops any selection made on the old rows.
            viewModel.hasLoadPage = 0
            viewModel.queryByPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.queryByPage()
        }
        binding.refreshLayout.setEnableScrollContentWhenLoaded(false)
        // Starting a refresh here runs the refresh listener above, which performs the first load.
        binding.refreshLayout.autoRefresh()
    }

    private fun deleteOrders() {
        showLoadingDialog()
        viewModel.deleteSelect {
            dismissLoadingDialog()
            // The result pairs a success flag with a message that is shown either way.
            if (it.first) {
                viewModel.exitEditMode()
                binding.refreshLayout.autoRefresh()
            }
            TToast.shortToast(this, it.second)
        }
    }

    /**
     * MAIN thread mode makes the refresh run on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderDel(event: OrderDelEvent) {
        binding.refreshLayout.autoRefresh()
    }
}
