/*
 * Shows the current member's latest monitor records in a list, opening a detail screen on tap and
 * deleting a record after confirmation on long press. Whenever the shared current member changes,
 * the view model is asked for that member's last records, and the resulting LiveData replaces the
 * adapter's list. A delete remembers the pressed position, shows a loading view and removes that
 * row only when the delete result arrives as true.
 */
package com.evvelor.jalrelia.history.monitor

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentMonitorHistoryBinding
import com.jalrelia.db.room.UserData

class MonitorHistoryFragment :
    BaseBVMFragment<FragmentMonitorHistoryBinding, MonitorHistoryViewModel>() {

    override fun getLayoutId() = R.layout.fragment_monitor_history

    override fun createViewModel() = MonitorHistoryViewModel()

    /**
     * Rebinds every row without reloading data, so each row is drawn again after the base class
     * reports a time change.
     */
    override fun onTimeChange() {
        super.onTimeChange()
        adapter.notifyDataSetChanged()
    }

    private val adapter: MonitorDataAdapter by lazy { MonitorDataAdapter() }

    private var userData: UserData? = null

    override fun initialize(savedInstanceState: Bundle?) {
        binding.tvMore.singleClick {
            startActivity(Intent(requireContext(), MonitorListActivity::class.java))
        }

        val rv = binding.rv
        // Position of the record whose deletion is pending
        var pos = 0
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), MonitorDetailActivity::class.java)
            // The record is cast to Parcelable so the detail screen can read it back under the
            // "MonitorData" key; an item that is not Parcelable would throw here.
            intent.putExtra("MonitorData", adapter.data[position] as Parcelable)
            startActivity(intent)
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            DialogUtils.showCustomizeConfirmHoriDialog(
                requireContext(),
                0,
                com.evvelor.common.R.string.delete_this_record,
                com.evvelor.common.R.string.cancel,
                com.evvelor.common.R.string.delete,
                {
                    // Skips the delete if the list shrank while the dialog was open, so a stale
                    // position never indexes past the end.
                    if (position < adapter.data.size) {
                        showLoadingView(true)
                        // Saved for the mMonitorDelete observer below, which removes the row at
                        // this index.
                        pos = position
                        viewModel.deleteMonitorData(adapter.data[position])
                    }
                }
            )
            // Returning true consumes the long press so it is not also handled as a click.
            true
        }
        rv.adapter = adapter

        appShareVM.curMember.observe(viewLifecycleOwner) {
            userData = it
            // With no member, both ids are sent as empty strings.
            viewModel.getLastMonitorData(
                it?.userId ?: "",
                it?.memberId?.toString() ?: ""
            )
        }

        viewModel.mLastMonitorData.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
        viewModel.mMonitorDelete.observe(viewLifecycleOwner) {
            showLoadingView(false)
            if (it) {
                // Checks the size again because a reload may have replaced the list before the
                // result arrived.
                if (adapter.data.size > pos) {
                    adapter.data.removeAt(pos)
                    adapter.notifyItemRemoved(pos)
                    // Rebinds the rows after the removed one so their bound positions match the
                    // shorter list.
                    adapter.notifyItemRangeChanged(pos, adapter.data.size - pos)

                }
            }
        }
    }
}
