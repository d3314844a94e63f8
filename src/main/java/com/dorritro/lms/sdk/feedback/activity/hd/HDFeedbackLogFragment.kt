/*
 * Each tab is made through newInstance with its status and fetches that status's list from the
 * FeedbackViewModel scoped to the hosting activity, so all tabs share one view model with it. The
 * host drives edit mode, select all and removal through the public methods and learns of selection
 * changes from FeedbackEvent(2). Selection lives in each FeedbackLogBean's isSelect, so a reload
 * that replaces the list drops it.
 */
package com.dorritro.lms.sdk.feedback.activity.hd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.feedback.adapter.FeedbackLogAdapter
import com.dorritro.lms.sdk.feedback.bean.FeedbackEvent
import com.dorritro.lms.sdk.feedback.bean.FeedbackLogBean
import com.dorritro.lms.sdk.feedback.vm.FeedbackViewModel
import org.greenrobot.eventbus.EventBus

/**
 * One tab of the feedback log: the account's feedback of one status (1 in progress, 2 completed).
 * In edit mode a tap selects a row (FeedbackEvent 2 tells the screen).
 */
class HDFeedbackLogFragment : Fragment() {

    private val adapter = FeedbackLogAdapter()
    private var status = 1

    companion object {
        private const val KEY_STATUS = "status"

        fun newInstance(status: Int): HDFeedbackLogFragment {
            val fragment = HDFeedbackLogFragment()
            fragment.arguments = Bundle().apply { putInt(KEY_STATUS, status) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without arguments, or without the key, the tab shows status 1.
        status = arguments?.getInt(KEY_STATUS, 1) ?: 1
        val view = inflater.inflate(R.layout.lms_fragment_feedback_log, container, false)
        val recycler = view.findViewById<RecyclerView>(R.id.rv_feedback)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.isEdit) {
                adapter.data[position].isSelect = !adapter.data[position].isSelect
                adapter.notifyItemChanged(position)
                EventBus.getDefault().post(FeedbackEvent(2))
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
    }

    fun refreshData() {
        // Before the view exists or after it is destroyed nothing is fetched; the callback checks
        // view again, since the answer can arrive after the view is gone.
        if (view == null) {
            return
        }
        ViewModelProvider(requireActivity()).get(FeedbackViewModel::class.java).getFeedbackList(status) { list ->
            if (list != null && view != null) {
                adapter.setList(list)
                (activity as? HDFeedbackLogActivity)?.setRlyEditVisible()
            }
        }
    }

    fun getAdapter(): FeedbackLogAdapter = adapter

    fun setEdit(isEdit: Boolean) {
        if (!isEdit) {
            // Leaving edit mode clears every selection first; the isEdit setter then redraws all
            // rows, so the boxes show unchecked.
            adapter.data.forEach { it.isSelect = false }
        }
        adapter.isEdit = isEdit
    }

    fun setSelectAll(selectAll: Boolean) {
        adapter.data.forEach { it.isSelect = selectAll }
        // isSelect changes do not notify the adapter by themselves, so every row is redrawn here.
        adapter.notifyDataSetChanged()
    }

    fun getSelectItems(): List<FeedbackLogBean> = adapter.data.filter { it.isSelect }

    fun getSelectItemCount(): Int = getSelectItems().size

    /** Takes the rows deleted at the server off the list. */
    fun deleteSelectItem() {
        // Keeps only unselected rows: of rows with ids 1, 2 and 3 with 2 selected, rows 1 and 3
        // remain; nothing is sent to the server here.
        adapter.setList(adapter.data.filter { !it.isSelect })
    }
}
