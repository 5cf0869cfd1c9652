/*
 * Shows the latest monitoring clips for the current member in a pull-to-refresh list. Tapping a
 * row opens its detail screen, and a long press deletes the record after confirmation. Pulling
 * down posts a history-refresh event only when a BLE link is up, and isRefresh ties that pull to a
 * later on_history_refreshed event or a lost link, either of which ends it through refreshHint.
 * Each member change makes the view model load the latest data, and its dataLast result replaces
 * the adapter list and shows or hides the more button. Time zone or unit changes only rebind the
 * rows.
 */
package com.evvelor.jalrelia.history.bbclip

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentBbClipListBinding
import com.evvelor.jalrelia.utils.AppNavigateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BbMonitorHistoryFragment :
        BaseBVMFragment<FragmentBbClipListBinding, BbMonitorHistoryViewModel>() {

    private val adapter by lazy { BbClipAdapter() }

    var isRefresh = false // 刷新开始时置true, 完成时置false

    override fun createViewModel(): BbMonitorHistoryViewModel = BbMonitorHistoryViewModel()

    override fun getLayoutId(): Int = R.layout.fragment_bb_clip_list

    /**
     * Waits, closes the refresh header and clears isRefresh. Only a non-empty text is then shown
     * for three seconds, so an empty text just ends the pull quietly.
     */
    private fun refreshHint(text: String = "", delay: Long = 2000) {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(delay)
            binding.refresh.finishRefreshing()
            isRefresh = false
            if (text.isNotEmpty()) {
                binding.tvRefresh.text = text
                binding.tvRefresh.visibility = View.VISIBLE
                delay(3000)
                binding.tvRefresh.visibility = View.GONE
            }
        }
    }

    /*
     * 时区/单位标准 改变需要刷新
     */
    override fun onTimeChange() {
        super.onTimeChange()
        // Rows format their values when bound, so a full rebind is enough to apply the new time
        // zone or unit standard.
        adapter.notifyDataSetChanged()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.tvMore.singleClick {
            activity?.let { it1 -> AppNavigateUtil.navigateMonitorListActivity(it1) }
        }
        initAdapter()
        subUi()
    }

    private fun initAdapter() {
        val rv = binding.rv
        adapter.setOnItemClickListener { _, _, position ->
            activity?.let { it1 ->
                AppNavigateUtil.navigateBbMonitorDetailActivity(
                        it1,
                        adapter.data[position].fileName
                )
            }
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            // 删除
            DialogUtils.showCustomizeConfirmHoriDialog(requireContext(),
                content = com.evvelor.common.R.string.delete_this_record,
                negativeText = com.evvelor.common.R.string.cancel,
                positiveText = com.evvelor.common.R.string.delete,
                onPositive = {
                    if (position < adapter.data.size) {
                        showLoadingView(true)
                        viewModel.deleteData(LoginHelper.userId, listOf(adapter.data[position]),
                            { isRemoveSuccess ->
                                showLoadingView(false)
                                // The size is checked again because the list can change while the
                                // delete runs. Without the check, removeAt could throw or remove
                                // the wrong row.
                                if (isRemoveSuccess && adapter.data.size > position) {
                                    adapter.data.removeAt(position)
                                    adapter.notifyItemRemoved(position)
                                    // Rows after the removed one shift up and are rebound. For
                                    // example, with 5 rows and position 1 removed, 4 rows remain
                                    // and the range (1, 3) is refreshed.
                                    adapter.notifyItemRangeChanged(position, adapter.data.size - position)
                                }
                            })
                    }
                }
            )
            // Returning true consumes the long press, so no click follows it.
            true
        }
        rv.adapter = adapter
        binding.refresh.apply {
            // Load-more is turned off because this list only ever shows the latest data.
            setEnableLoadmore(false)
            setHeaderView(ProgressLayout(requireContext()))
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    // With no BLE link, no sync is requested. The hint is shown and the header
                    // closes after the default delay. With a link the header also closes after
                    // that delay, but isRefresh stays set so the sync-finished hint still shows.
                    val text = if (appShareVM.isBleConnected()) {
                        isRefresh = true
                        LiveEventBus.get<Any>("on_history_refresh")
                            .post(true)
                        ""
                    } else {
                        getString(com.evvelor.common.R.string.device_not_connected_cannot_sync)
                    }
                    if (text.isNotEmpty()) refreshHint(text) else lifecycleScope.launch(Dispatchers.Main) {
                        delay(2000)
                        binding.refresh.finishRefreshing()
                    }
                }
            })
        }
        // Events are ignored unless a pull from this fragment is pending. A true value ends the
        // pull with the all-synchronized hint, and false ends it without a hint.
        LiveEventBus.get<Boolean>("on_history_refreshed").observe(viewLifecycleOwner) {
            if (isRefresh) {
                val text = if (it) getString(com.evvelor.common.R.string.all_data_has_been_synchronized) else ""
                refreshHint(text)
            }
        }
    }

    private fun subUi() {

        appShareVM.bleConnected.observe(viewLifecycleOwner, Observer { m ->
            if (m[appShareVM.curModel] == false && isRefresh) {
                refreshHint(getString(com.evvelor.common.R.string.device_not_connected_cannot_sync))
            }
        })

        appShareVM.curDevice.observe(viewLifecycleOwner, Observer { d ->
            if (d != null) {
                // Refresh is only ever turned on here. A null device leaves the current setting as
                // it is.
                binding.refresh.setEnableRefresh(true)
            }
        })
        appShareVM.curMember.observe(viewLifecycleOwner, {
            // Each member change starts a new load, and the result arrives through dataLast.
            viewModel.getLastData(it)
        })


        viewModel.dataLast.observe(viewLifecycleOwner, Observer { data ->
            if (data.isNotEmpty()) {
                binding.tvMore.visibility = View.VISIBLE
            } else {
                binding.tvMore.visibility = View.GONE
            }
            // setList replaces the whole list. An empty result clears the rows and hides the more
            // button.
            adapter.setList(data)
        })

    }
}
