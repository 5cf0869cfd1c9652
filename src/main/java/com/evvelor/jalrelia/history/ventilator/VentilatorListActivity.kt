/*
 * Shows the current member's daily ventilator records as an expandable tree adapter, filtered by a
 * date range and by tab, where tab 0 shows all records and tab 1 only starred ones. A coroutine
 * collects the view model's flow, refills `data` and calls updateFilter, which picks from that
 * cached list and passes the result to setData; date picks and tab switches call updateFilter
 * again without reloading. updateListState switches every child record between browsing (0) and
 * multi-select (1) and clears the selection. The totalSelected observer recolours the bottom
 * action buttons whenever the selection count changes.
 */
package com.evvelor.jalrelia.history.ventilator

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.entity.node.BaseNode
import com.evvelor.baselib.R
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.jalrelia.databinding.ActivityHistoryTempListBinding
import com.evvelor.jalrelia.history.BaseHistoryListActivity
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.evvelor.jalrelia.history.setData
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import kotlin.properties.Delegates

class VentilatorListActivity : BaseHistoryListActivity<ActivityHistoryTempListBinding, VentilatorHistoryViewModel>() {
    /**
     * The same 13 is passed to setData in updateFilter, so the two values are kept in step.
     */
    private val adapter: NodeTreeAdapter by lazy { NodeTreeAdapter(13) }
    private var isSelectAll = false
    private var memberList: MutableList<UserData> = mutableListOf()
    private var userData: UserData? = null
    /**
     * The observer fires on every assignment, including the ++ and -- in the click listener. Zero
     * gives every icon and label the grey resource; any other count gives the belong and share
     * pairs one colour and the delete pair its own.
     */
    private var totalSelected by Delegates.observable(0){property, oldValue, newValue ->
        binding.ivBelong.backgroundTintList =  ColorStateList.valueOf(if (newValue==0) colorCompat(R.color.color_9ca3af) else  colorCompat(R.color.color_3784fb))
        binding.tvBelong.setTextColor(if (newValue==0) colorCompat(R.color.color_9ca3af) else  colorCompat(R.color.color_3784fb))
        binding.ivShare.backgroundTintList = ColorStateList.valueOf(if (newValue==0) colorCompat(R.color.color_9ca3af) else  colorCompat(R.color.color_3784fb))
        binding.tvShare.setTextColor(if (newValue==0) colorCompat(R.color.color_9ca3af) else  colorCompat(R.color.color_3784fb))
        binding.ivDelete.backgroundTintList =  ColorStateList.valueOf(if (newValue==0)  colorCompat(R.color.color_9ca3af) else colorCompat(R.color.color_ff2727))
        binding.tvDelete.setTextColor(if (newValue==0) colorCompat(R.color.color_9ca3af) else  colorCompat(R.color.color_ff2727))
    }

    override fun getLayoutId(): Int = com.evvelor.jalrelia.R.layout.activity_history_temp_list

    override fun createViewModel(): VentilatorHistoryViewModel = VentilatorHistoryViewModel()

    /**
     * Holds the full unfiltered list from the flow. updateFilter only reads it, and only the
     * collector in initialize clears and refills it.
     */
    val data = mutableListOf<VentilatorStatisticsDailyData>()

    override fun onDateSelected(days: Int, start: String, end: String) {
        updateFilter(days, start, end)
    }

    /**
     * A non-empty start means a custom range was picked. Otherwise `days` selects a preset, where
     * -1 means no date limit.
     */
    private fun updateFilter(days: Int, start: String, end: String) {
        val newData = if (start.isNotEmpty()) {
            binding.tvTime.text = start.replace("-", "/") + "-" + end.replace("-", "/")
            val startTs = start.toDateLong("yyyy-MM-dd")
            // Adding one day in milliseconds makes the end date inclusive. An end of day D covers
            // every record up to D+1 00:00, and because the range is half-open, that midnight
            // itself is excluded.
            val endTs = end.toDateLong("yyyy-MM-dd") + 24 * 3600 * 1000

            // Tab 0 keeps every record in range; any other tab also requires starFlag == 1.
            data.filter {
                if (binding.tabLayout.currentItemIndex == 0) {
                    it.usageDate in startTs until endTs
                } else {
                    it.usageDate in startTs until endTs && it.starFlag == 1
                }
            }

        } else {
            // With nothing loaded, this returns an empty list and leaves tvTime unchanged.
            if (data.isEmpty()) {
                emptyList<VentilatorStatisticsDailyData>()
            } else {
                binding.tvTime.text = when(days) {
                    7 -> getString(com.evvelor.common.R.string.Latest_7_Days)
                    30 -> getString(com.evvelor.common.R.string.Latest_1_Month)
                    90 -> getString(com.evvelor.common.R.string.Latest_3_Months)
                    180 -> getString(com.evvelor.common.R.string.Latest_6_Months)
                    365 -> getString(com.evvelor.common.R.string.Latest_1_Year)
                    else -> getString(com.evvelor.common.R.string.wl_all)
                }

                // The window is measured back from the first cached record, not from today. With
                // days = 7 and that record at time T, only records after T minus 7 days pass; the
                // test is strict, so a record exactly at the boundary is dropped. For days = -1
                // the value is still computed but never used.
                val start = DateTime(data.first().usageDate).minusDays(days).millis
                if (days==-1) {
                    data.filter {
                        // Tab 1 matches records whose starFlag equals 1, which is the same test as
                        // in the custom-range branch.
                        binding.tabLayout.currentItemIndex == 0 || binding.tabLayout.currentItemIndex == it.starFlag
                    }
                } else {
                    data.filter { it.usageDate > start && (binding.tabLayout.currentItemIndex == 0 || binding.tabLayout.currentItemIndex == it.starFlag) }
                }
            }
        }
        setData(adapter, newData, 13, false)
        // A hidden ivRight means selection mode is active. Re-applying state 1 puts the freshly
        // set rows into selection mode and resets the selection and its count, which otherwise
        // would still count rows that were replaced.
        if (binding.ivRight.isVisible) {
            // do nothing
        } else {
            updateListState(1)
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        binding.top.visibility = View.VISIBLE
        binding.ivBack.singleClick {
            finish()
        }
        val rv = binding.rv

        adapter.apply {
            addChildClickViewIds(com.evvelor.jalrelia.R.id.star)
            // A long press on a group header is consumed and does nothing; on a record it asks
            // before deleting that single record.
            setOnItemLongClickListener { _, _, position ->
                val node = adapter.data[position] as BaseNode
                if (node is FirstNode) {
                    true
                } else {
                    DialogUtils.showCustomizeConfirmHoriDialog(
                        this@VentilatorListActivity,
                        title = com.evvelor.common.R.string.delete_this_record,
                        cancel = com.evvelor.common.R.string.cancel,
                        confirm = com.evvelor.common.R.string.delete,
                        onConfirm = {
                            if (position < adapter.data.size) {
                                showLoadingView(true)
                                viewModel.deleteData(listOf(node as VentilatorStatisticsDailyData)) {
                                    showLoadingView(false)
                                }
                            }
                        })
                    true
                }
            }
            // Headers expand or collapse; a record reacts only when the clicked view is the item
            // view, and what it does depends on the mode set by updateListState.
            setOnItemClickListener { _, view, position ->
                if (adapter.data[position] is FirstNode) {
                    expandOrCollapse(position, true, true, 110)
                } else {
                    val nodeSub = adapter.data[position] as VentilatorStatisticsDailyData
                    if (view.id == com.evvelor.jalrelia.R.id.item) {
                        when (nodeSub.listShowingState) {
                            0 -> {
                                // In browsing mode this opens the detail screen by file name and
                                // device serial and marks the row read locally.
                                AppNavigateUtil.navigateVentilatorDailyDetailActivity(this@VentilatorListActivity, nodeSub.fileName, nodeSub.deviceSn)
                                nodeSub.isRead = true
                                adapter.notifyItemChanged(position)
                            }
                            1 -> {
                                // In selection mode this toggles the row and moves the count by
                                // one, which recolours the action buttons.
                                nodeSub.isSelect = !nodeSub.isSelect
                                if (nodeSub.isSelect) {
                                    totalSelected++
                                } else {
                                    totalSelected--
                                }
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
            // Only the star view is registered as a child click. The flag is flipped on the node
            // before updateStar persists it, so the callback sees the new value.
            setOnItemChildClickListener { _, _, position ->
                val node = adapter.data[position] as VentilatorStatisticsDailyData
                if (node.starFlag == 0) {
                    node.starFlag = 1
                } else {
                    node.starFlag = 0
                }
                viewModel.updateStar(node) {
                    // On the starred tab an unstarred record no longer belongs, so it is removed
                    // from its parent group instead of being redrawn. This uses the position from
                    // the click.
                    if (binding.tabLayout.currentItemIndex == 1 &&
                        node.starFlag == 0
                    ) {
                        adapter.nodeRemoveData(adapter.data[adapter.findParentNode(position)], adapter.data[position])
                    } else {
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }

        rv.adapter = adapter
        lifecycleScope.launch {
            // Nothing loads when no member is set. collectLatest replaces `data` on each emission
            // and filters again with the current days, start and end.
            appShareVM.curMember.value?.let {
                userData = it
                showLoadingView(true)
                viewModel.getAllVentilatorDataMoreThan5MinFlow(it.userId, it.memberId.toString()).collectLatest {
                    showLoadingView(false)
                    data.clear()
                    data.addAll(it.orEmpty())
                    updateFilter(days, start, end)
                }
            }
        }


        binding.top.singleClick {
            // The date dialog opens only after records have loaded.
            if (data.isEmpty()) {
                return@singleClick
            }
            openDateDialog()
        }

        binding.ivRight.singleClick {
            updateListState(1)
        }

        binding.tvCancel.singleClick {
            isSelectAll = false
            binding.tvAll.text = getString(com.evvelor.common.R.string.wl_all)
            updateListState(0)
        }

        binding.tvAll.singleClick {
            isSelectAll = !isSelectAll
            binding.tvAll.text = if (isSelectAll) getString(com.evvelor.common.R.string.deselect_all) else getString(com.evvelor.common.R.string.wl_all)
            // Only children of the nodes in adapter.data are collected; nodes without children add
            // nothing, and every child is cast to VentilatorStatisticsDailyData.
            val subNodes = adapter.data.flatMap {
                it.childNode ?: mutableListOf()
            }.map { it as VentilatorStatisticsDailyData }
            subNodes.forEach {
                it.isSelect = isSelectAll
            }
            // Setting the count directly rather than adding keeps it equal to the number of rows
            // toggled here.
            totalSelected = if (isSelectAll) subNodes.size else 0
            adapter.notifyDataSetChanged()
        }

        binding.ctlDelete.singleClick {
            // With nothing selected, the delete button does nothing and no dialog appears.
            if (totalSelected == 0) {
                return@singleClick
            }
            DialogUtils.showCustomizeConfirmHoriDialog(
                this@VentilatorListActivity,
                title = com.evvelor.common.R.string.delete_these_record,
                cancel = com.evvelor.common.R.string.cancel,
                confirm = com.evvelor.common.R.string.delete,
                onConfirm = {
                    adapter.data.flatMap {
                        it.childNode ?: mutableListOf()
                    }.map { it as VentilatorStatisticsDailyData }.filter { it.isSelect }.apply {
                        showLoadingView(true)
                        viewModel.deleteData(this) {
                            showLoadingView(false)
                        }
                    }
                    updateListState(0)
                })
        }

        binding.tabLayout.configTabLayoutConfig {
            onSelectIndexChange = { _, _, reselect, _ ->
                if (data.isNotEmpty() && !reselect) {
                    updateFilter(days, start, end)
                }
            }
        }
    }

    /**
     * 0 shows the normal toolbar with back and the ivRight entry; 1 hides them and shows cancel,
     * select-all and delete. Belong and share stay hidden in both modes.
     */
    override fun updateListState(state: Int) {
        when (state) {
            0 -> {
                binding.tvToolBarName.visibility = View.VISIBLE
                binding.ivBack.visibility = View.VISIBLE
                binding.ivRight.visibility = View.VISIBLE
                binding.tvCancel.visibility = View.GONE
                binding.tvAll.visibility = View.GONE
                binding.ctlBelong.visibility = View.GONE
                binding.ctlShare.visibility = View.GONE
                binding.ctlDelete.visibility = View.GONE
            }
            1 -> {
                binding.tvToolBarName.visibility = View.GONE
                binding.ivBack.visibility = View.GONE
                binding.ivRight.visibility = View.GONE
                binding.tvCancel.visibility = View.VISIBLE
                binding.tvAll.visibility = View.VISIBLE
                binding.ctlBelong.visibility = View.GONE
                binding.ctlShare.visibility = View.GONE
                binding.ctlDelete.visibility = View.VISIBLE
            }
        }
        // Every child record takes the new mode and is deselected, then redrawn. Resetting the
        // count to 0 fires the observer, so the buttons return to the grey resource.
        adapter.data.flatMap {
            it.childNode ?: mutableListOf()
        }.map { it as VentilatorStatisticsDailyData }
            .forEach {
                it.listShowingState = state
                it.isSelect = false
            }
        adapter.notifyDataSetChanged()
        totalSelected = 0
        isSelectAll = false
        binding.tvAll.text = getString(com.evvelor.common.R.string.wl_all)
    }

    override fun getGuideTargetView(): AppCompatImageView {
        // ivRight is the view that enters selection mode.
        return binding.ivRight
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }
}
