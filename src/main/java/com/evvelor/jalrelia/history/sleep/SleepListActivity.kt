/*
 * Shows one member's sleep records in an expandable grouped list and filters them by a date range
 * or a preset span, and by the "all" or "starred" tab. It also offers a selection mode for bulk
 * deletion. Data flows one way: a change of the current member requests all sleep data, the result
 * replaces `data`, and `updateFilter` narrows it and hands it to the adapter. Tab switches and
 * date picks re-run `updateFilter` with the last chosen range. `updateListState` switches the
 * toolbar between browse (0) and select (1) and stamps that state onto every record row.
 * `totalSelected` tracks the checked rows.
 */
package com.evvelor.jalrelia.history.sleep

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.jalrelia.databinding.ActivityHistoryTempListBinding
import com.evvelor.jalrelia.history.BaseHistoryListActivity
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.evvelor.jalrelia.history.setData
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.UserData
import kotlin.properties.Delegates
import org.joda.time.DateTime

class SleepListActivity :
    BaseHistoryListActivity<ActivityHistoryTempListBinding, SleepHistoryViewModel>() {

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_history_temp_list
    }

    override fun createViewModel(): SleepHistoryViewModel {
        return SleepHistoryViewModel(appShareVM.curModel)
    }

    /**
     * True while "select all" is on; it decides whether the tvAll button reads "deselect all" or
     * "all".
     */
    private var isSelectAll = false
    internal var userData: UserData? = null

    /**
     * Created on first use; the same 10 is passed again to setData in updateFilter.
     */
    internal val adapter: NodeTreeAdapter by lazy { NodeTreeAdapter(10) }

    /**
     * Filled from viewModel.userList with every member except the currently shown one.
     */
    private var memberList: MutableList<UserData> = mutableListOf()

    // List<SleepData>
    internal val data = mutableListOf<SleepData>()

    /**
     * 记录选定条数
     */
    private var totalSelected: Int by Delegates.observable(0) { _, _, newValue ->
        binding.ivDelete.backgroundTintList =
            ColorStateList.valueOf(colorCompat(if (newValue == 0) com.evvelor.baselib.R.color.color_9ca3af else com.evvelor.baselib.R.color.color_ff2727))
        // Every assignment to totalSelected recolours both the delete icon tint and its label:
        // grey at zero, red otherwise, so the control looks inactive until a row is checked.
        binding.tvDelete.setTextColor(colorCompat(if (newValue == 0) com.evvelor.baselib.R.color.color_9ca3af else com.evvelor.baselib.R.color.color_ff2727))
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        binding.ivBack.singleClick {
            finish()
        }
        binding.top.visibility = View.VISIBLE
        binding.top.singleClick {
            // The date dialog only opens once some records are loaded.
            if (data.isEmpty()) return@singleClick
            openDateDialog()
        }

        binding.rv.apply {
            adapter = this@SleepListActivity.adapter.apply {
                addChildClickViewIds(com.evvelor.jalrelia.R.id.star)
                // A long press on a record row (group headers are FirstNode and are ignored) asks
                // for confirmation and deletes just that record under its own userId. Returning
                // true consumes the press.
                setOnItemLongClickListener { _, _, position ->
                    if (this@apply.data[position] !is FirstNode) {
                        DialogUtils.showCustomizeConfirmHoriDialog(
                            this@SleepListActivity,
                            msg = com.evvelor.common.R.string.delete_this_record,
                            cancel = com.evvelor.common.R.string.cancel,
                            confirm = com.evvelor.common.R.string.delete,
                            onConfirmAction = {
                                this@SleepListActivity.showLoadingView(true)
                                val temp = this@apply.data[position] as SleepData
                                viewModel.deleteSleepDatas(temp.userId, listOf(temp))
                            })
                    }
                    true
                }
                setOnItemClickListener { _, _, position ->
                    if (this@apply.data[position] is FirstNode) {
                        this@apply.expandOrCollapse(position, true, true, 110)
                    } else {
                        val item = this@apply.data[position] as SleepData
                        // listShowingState 0 is browse mode, where a tap opens the detail screen
                        // with the record as JSON under the "SleepData" key. State 1 is select
                        // mode, where a tap flips isSelect and moves totalSelected up or down by
                        // one.
                        when (item.listShowingState) {
                            0 -> {
                                this@SleepListActivity.startActivity(
                                    Intent(
                                        this@SleepListActivity,
                                        SleepDetailActivity::class.java
                                    ).apply {
                                        putExtra("SleepData", item.toJson())
                                    })
                            }

                            1 -> {
                                item.isSelect = !item.isSelect
                                if (item.isSelect) {
                                    totalSelected++
                                } else {
                                    totalSelected--
                                }
                                this@apply.notifyItemChanged(position)
                            }
                        }
                    }
                }
                setOnItemChildClickListener { _, _, position ->
                    val item = this@SleepListActivity.adapter.data[position] as SleepData
                    // Only 0 becomes 1; any other starFlag value becomes 0.
                    if (item.starFlag == 0) {
                        item.starFlag = 1
                    } else {
                        item.starFlag = 0
                    }
                    viewModel.updateStar(item) {
                        // On the starred tab (index 1), a record that was just unstarred no longer
                        // belongs in the list. It is removed from its parent group instead of
                        // being redrawn.
                        if (binding.tabLayout.currentItemIndex == 1 && item.starFlag == 0) {
                            val parentNode =
                                this@SleepListActivity.adapter.data[this@apply.findParentNode(position)]
                            val itemNode = this@SleepListActivity.adapter.data[position]
                            this@SleepListActivity.adapter.nodeRemoveData(parentNode, itemNode)
                        } else {
                            this@apply.notifyItemChanged(position)
                        }
                    }
                }
            }
        }

        // Each member change reloads everything for that member; a missing userId or memberId is
        // sent as an empty string.
        appShareVM.curMember.observe(this) {
            this.userData = it
            viewModel.getAllSleepData(this.userData?.userId ?: "", this.userData?.memberId?.toString() ?: "")
        }

        viewModel.mSleepAllData.observe(this) {
            viewModel.showLoadingView(false)
            data.clear()
            data.addAll(it)
            // days, start and end are the last range chosen, so new data keeps the current filter.
            updateFilter(days, start, end)
        }

        viewModel.mSleepDelete.observe(this) {
            // A finished deletion only hides the loading indicator here.
            viewModel.showLoadingView(false)
        }

        viewModel.userList.observe(this) {
            memberList.clear()
            this.memberList.addAll(it.filter { it.memberId != this.userData?.memberId })
        }
        viewModel.getUserMember()

        // The right toolbar icon enters select mode.
        binding.ivRight.singleClick {
            updateListState(1)
        }

        binding.tvCancel.singleClick {
            // Cancelling clears the select-all flag and its label before returning to browse mode.
            isSelectAll = false
            binding.tvAll.text = getString(com.evvelor.common.R.string.wl_all)
            updateListState(0)
        }

        binding.tvAll.singleClick {
            isSelectAll = !isSelectAll
            binding.tvAll.text = getString(if (isSelectAll) com.evvelor.common.R.string.deselect_all else com.evvelor.common.R.string.wl_all)
            // Every child record under every group is checked or unchecked, not just the visible
            // rows. The count below then becomes either the number of all child records or zero.
            adapter.data.flatMap { (it.childNode ?: kotlin.collections.emptyList()) }.map { it as SleepData }.forEach { it.isSelect = isSelectAll }
            totalSelected = if (isSelectAll) adapter.data.flatMap { (it.childNode ?: kotlin.collections.emptyList()) }.map { it as SleepData }.size else 0
            adapter.notifyDataSetChanged()
        }

        binding.ctlDelete.singleClick {
            // The bulk delete does nothing while no row is checked.
            if(totalSelected == 0) return@singleClick
            DialogUtils.showCustomizeConfirmHoriDialog(
                this,
                msg = com.evvelor.common.R.string.delete_these_record,
                cancel = com.evvelor.common.R.string.cancel,
                confirm = com.evvelor.common.R.string.delete,
                onConfirmAction = {
                    val selectedItems = adapter.data.flatMap { (it.childNode ?: kotlin.collections.emptyList()) }.map { it as SleepData }.filter { it.isSelect }
                    this@SleepListActivity.showLoadingView(true)
                    viewModel.deleteSleepDatas(this.userData?.userId ?: "", selectedItems)
                    updateListState(0)
                })
        }

        binding.tabLayout.configTabLayoutConfig {
            onSelectIndexChange = { _, _, reselect, _ ->
                if (this@SleepListActivity.data.isNotEmpty()) {
                    if(!reselect) {
                        updateFilter(this@SleepListActivity.days, this@SleepListActivity.start, this@SleepListActivity.end)
                    }
                }
            }
        }

    }

    override fun onDateSelected(days: Int, start: String, end: String) {
        updateFilter(days, start, end)
    }

    internal fun updateFilter(days: Int, start: String, end: String) {
        // A non-empty start means an explicit date range was picked; otherwise the preset `days`
        // value applies.
        val filterData = if (start.isNotEmpty()) {
            binding.tvTime.text =
                start.replace("-", "/") + "-" + end.replace("-", "/")
            val startTime = start.toDateLong("yyyy-MM-dd")
            // the end day is included in the range
            val endTime = end.toDateLong("yyyy-MM-dd") + 86400000
            data.filter {
                // Tab 0 keeps every record in range; the other tab keeps only records with
                // starFlag 1.
                if (binding.tabLayout.currentItemIndex == 0) {
                    it.measureTime in (startTime until endTime)
                } else {
                    it.measureTime in (startTime until endTime) && it.starFlag == 1
                }
            }
        } else {
            if (data.isEmpty()) {
                // With no records, the list is emptied and tvTime keeps its previous text.
                emptyList()
            } else {
                // Only the day counts 7, 30, 90, 180 and 365 have their own labels; any other
                // value is shown as "all".
                binding.tvTime.text = when (days) {
                    7 -> getString(com.evvelor.common.R.string.Latest_7_Days)
                    30 -> getString(com.evvelor.common.R.string.Latest_1_Month)
                    90 -> getString(com.evvelor.common.R.string.Latest_3_Months)
                    180 -> getString(com.evvelor.common.R.string.Latest_6_Months)
                    365 -> getString(com.evvelor.common.R.string.Latest_1_Year)
                    else -> getString(com.evvelor.common.R.string.wl_all)
                }
                // The span is counted back from the first record's time, not from now. For days =
                // 7, records strictly newer than seven days before data.first().measureTime are
                // kept.
                val latestTime = data.first().measureTime
                val filterTime = DateTime(latestTime).minusDays(days).millis
                // With days = -1 there is no time limit. Comparing the tab index to starFlag makes
                // tab 1 keep only records with starFlag 1.
                if (days == -1) {
                    data.filter {
                        binding.tabLayout.currentItemIndex == 0 || binding.tabLayout.currentItemIndex == it.starFlag
                    }
                } else {
                    data.filter {
                        if (binding.tabLayout.currentItemIndex == 0) {
                            it.measureTime > filterTime
                        } else {
                            it.measureTime > filterTime && binding.tabLayout.currentItemIndex == it.starFlag
                        }
                    }
                }
            }
        }
        adapter.setData(filterData, 10)
        // A hidden right icon means select mode is active. Re-applying state 1 gives the freshly
        // built rows the select state, which also clears any earlier selection and its count.
        if(binding.ivRight.visibility != View.VISIBLE) {
            updateListState(1)
        }
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    /**
     * The guide points at the icon that enters select mode.
     */
    override fun getGuideTargetView(): AppCompatImageView {
        return binding.ivRight
    }

    /**
     * State 0 shows the browse toolbar and state 1 the select toolbar. Any other value leaves the
     * views as they are, but is still written into every record.
     */
    override fun updateListState(state: Int) {
        when (state) {
            0 -> {
                binding.tvToolBarName.visibility = View.VISIBLE
                binding.ivBack.visibility = View.VISIBLE
                binding.ivRight.visibility = View.VISIBLE
                binding.tvCancel.visibility = View.GONE
                binding.tvAll.visibility = View.GONE
                binding.ctlDelete.visibility = View.GONE
            }

            1 -> {
                binding.tvToolBarName.visibility = View.GONE
                binding.ivBack.visibility = View.GONE
                binding.ivRight.visibility = View.GONE
                binding.tvCancel.visibility = View.VISIBLE
                binding.tvAll.visibility = View.VISIBLE
                binding.ctlDelete.visibility = View.VISIBLE
            }
        }
        // Every child record takes the new state and loses its check mark, so switching modes
        // never carries an old selection forward.
        adapter.data.flatMap { (it.childNode ?: kotlin.collections.emptyList()) }.map { it as SleepData }.forEach {
            it.listShowingState = state
            it.isSelect = false
        }
        adapter.notifyDataSetChanged()
        // Set after the redraw; the observer recolours the delete control to grey.
        totalSelected = 0
        isSelectAll = false
        binding.tvAll.text = getString(com.evvelor.common.R.string.wl_all)
    }

}
