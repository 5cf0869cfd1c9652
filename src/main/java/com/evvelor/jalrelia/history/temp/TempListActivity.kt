/*
 * Shows one member's temperature records as a grouped tree list, filtered by a date range and by
 * an all or starred tab. Records arrive from the view model into data, updateFilter narrows them,
 * and setData hands them to the tree adapter, with group headers (FirstNode) whose children are
 * TempData rows. A selection mode, switched by updateListState, lets the user pick rows to delete
 * or move to another member. totalSelected and isSelectAll track that selection and must be reset
 * whenever the list state changes.
 */
package com.evvelor.jalrelia.history.temp

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.R
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.jalrelia.databinding.ActivityHistoryTempListBinding
import com.evvelor.jalrelia.history.BaseHistoryListActivity
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.evvelor.jalrelia.history.UserPopup
import com.evvelor.jalrelia.history.setData
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import kotlin.properties.Delegates
import org.joda.time.DateTime

class TempListActivity : BaseHistoryListActivity<ActivityHistoryTempListBinding, TempHistoryViewModel>() {

    var userData: UserData? = null
    /**
     * The same 4 is passed to setData in updateFilter, so the adapter and the grouping call are
     * kept in step.
     */
    val adapter: NodeTreeAdapter by lazy { NodeTreeAdapter(4) }
    /**
     * Read from the launching intent in initialize and copied onto every shown record and into the
     * detail screen's intent.
     */
    var isCelsius = true

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_history_temp_list
    }

    override fun createViewModel(): TempHistoryViewModel = TempHistoryViewModel()

    /**
     * Called by the base class when the user picks a range; an empty start means a preset span in
     * days rather than a custom range.
     */
    override fun onDateSelected(days: Int, start: String, end: String) {
        updateFilter(days, start, end)
    }

    /**
     * Builds the visible list from data: a non-empty startTime wins, else an empty data gives an
     * empty list, else a preset span is used. Tab 0 keeps every record, and tab 1 keeps only
     * records whose starFlag is 1.
     */
    private fun updateFilter(selectedDays: Int, startTime: String, endTime: String) {
        val dataList = when {
            startTime.isNotEmpty() -> {
                // Dashes in the yyyy-MM-dd inputs are shown as slashes, so 2020-01-05 and
                // 2020-01-10 read "2020/01/05-2020/01/10".
                binding.tvTime.text =
                    "${startTime.replace("-", "/")}-${endTime.replace("-", "/")}"
                val find =
                    startTime.toDateLong("yyyy-MM-dd")
                // Adding 86,400,000 ms (one day) to the end date's start makes the whole end day
                // count. The upper bound is exclusive, so a record at exactly the next midnight is
                // left out.
                val max = endTime.toDateLong("yyyy-MM-dd") + 24 * 60 * 60 * 1000
                data.filter {
                    if (binding.tabLayout.currentItemIndex == 0) {
                        find <= it.measureTime && it.measureTime < max
                    } else {
                        find <= it.measureTime && it.measureTime < max && it.starFlag == 1
                    }
                }
            }
            data.isEmpty() -> {
                listOf<TempData>()
            }
            else -> {
                binding.tvTime.text = getString(
                    when (selectedDays) {
                        7 -> com.evvelor.common.R.string.Latest_7_Days
                        30 -> com.evvelor.common.R.string.Latest_1_Month
                        90 -> com.evvelor.common.R.string.Latest_3_Months
                        180 -> com.evvelor.common.R.string.Latest_6_Months
                        365 -> com.evvelor.common.R.string.Latest_1_Year
                        else -> com.evvelor.common.R.string.wl_all
                    }
                )
                // The span is counted back from the first record in data, not from the current
                // time; data is known to be non-empty here because of the branch above. With
                // selectedDays 7 and a first record at day 20, only records strictly after day 13
                // at that same time of day are kept.
                val minusDate = DateTime(data.first().measureTime).minusDays(selectedDays).millis
                // A value of -1 means no time limit, so only the tab filter applies; here the tab
                // index is compared directly with starFlag.
                if (selectedDays == -1) {
                    data.filter {
                        binding.tabLayout.currentItemIndex == 0 || binding.tabLayout.currentItemIndex == it.starFlag
                    }
                } else {
                    data.filter {
                        (binding.tabLayout.currentItemIndex == 0 && it.measureTime > minusDate) ||
                                (it.measureTime > minusDate && binding.tabLayout.currentItemIndex == it.starFlag)
                    }
                }
            }
        }
        dataList.forEach {
            it.isCelsius = isCelsius
        }
        setData(adapter, dataList, 4)
        // If the screen is in selection mode, the rebuilt rows are put back into that mode, which
        // also clears every selection and the counter.
        if (binding.ivRight.visibility != View.VISIBLE) updateListState(1)
    }

    private var isSelectAll = false
    val data = mutableListOf<TempData>()
    /**
     * Any change recolours the move and delete buttons: grey at zero, blue for move and red for
     * delete otherwise.
     */
    private var totalSelected: Int by Delegates.observable(0) { _, _, newValue ->
        binding.ivBelong.backgroundTintList = ColorStateList.valueOf(colorCompat(if (newValue == 0) R.color.color_9ca3af else R.color.color_3784fb))
        binding.tvBelong.setTextColor(colorCompat(if (newValue == 0) R.color.color_9ca3af else R.color.color_3784fb))
        binding.ivDelete.backgroundTintList = ColorStateList.valueOf(colorCompat(if (newValue == 0) R.color.color_9ca3af else R.color.color_ff2727))
        binding.tvDelete.setTextColor(colorCompat(if (newValue == 0) R.color.color_9ca3af else R.color.color_ff2727))
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        // The date picker only opens once there are records to filter.
        binding.top.singleClick {
            if (data.isEmpty()) return@singleClick
            openDateDialog()
        }
        binding.ivBack.singleClick {
            finish()
        }
        intent.extras?.run {
            isCelsius = getBoolean("isCelsius")
        }
        adapter.addChildClickViewIds(com.evvelor.jalrelia.R.id.star)
        // Long press on a record asks for confirmation and deletes that one record; a header long
        // press is consumed and does nothing.
        adapter.setOnItemLongClickListener { _, _, position ->
            if (adapter.data[position] is FirstNode) return@setOnItemLongClickListener true
            DialogUtils.showCustomizeConfirmHoriDialog(
                this@TempListActivity,
                0,
                com.evvelor.common.R.string.delete_this_record,
                com.evvelor.common.R.string.cancel,
                com.evvelor.common.R.string.delete,
                {
                    showLoadingView(true)
                    viewModel.deleteTemp(adapter.data[position] as TempData)
                }
            )
            true
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position] is FirstNode) {
                // A header tap only expands or collapses its group.
                adapter.expandOrCollapse(position, true, true, 110)
                return@setOnItemClickListener
            } else {
                // State 0 is normal browsing and opens the detail screen; state 1 is selection
                // mode and toggles this row, keeping totalSelected equal to the number of selected
                // rows.
                when ((adapter.data[position] as TempData).listShowingState) {
                    0 -> {
                        val intent = Intent(this@TempListActivity, TempDetailActivity::class.java)
                        intent.putExtra("temp", adapter.data[position] as Parcelable)
                        intent.putExtra("isCelsius", isCelsius)
                        startActivity(intent)
                    }
                    1 -> {
                        (adapter.data[position] as TempData).apply {
                            isSelect = !isSelect
                            if (isSelect) {
                                totalSelected += 1
                            } else {
                                totalSelected -= 1
                            }
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }

        adapter.setOnItemChildClickListener { _, _, position ->
            (adapter.data[position] as TempData).run {
                if (starFlag == 0) {
                    starFlag = 1
                } else {
                    starFlag = 0
                }
                viewModel.updateStar(this) {
                    // On the starred tab, a record that was just unstarred is removed from its
                    // group instead of being redrawn. The position captured at click time is used
                    // to find both the row and its parent.
                    if (binding.tabLayout.currentItemIndex == 1 && starFlag == 0) {
                        adapter.nodeRemoveData(
                            adapter.data[adapter.findParentNode(position)] as BaseNode,
                            adapter.data[position] as BaseNode
                        )
                    } else {
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }

        binding.rv.adapter = adapter

        appShareVM.curMember.observe(this) {
            userData = it
            // A missing member falls back to empty ids for the query.
            viewModel.getAllTempData(
                it?.userId ?: "",
                it?.memberId?.toString() ?: ""
            )
        }

        viewModel.mTempAllData.observe(this) {
            // Replacing data and refiltering with the base class's stored days, start and end
            // keeps the current range and tab across reloads.
            viewModel.showLoadingView(false)
            // data always holds the full unfiltered set. The current date and tab filter is
            // applied to it here, and again on a date or tab change.
            data.clear()
            data.addAll(it)
            it.forEach { tempData ->
                tempData.isCelsius = isCelsius
            }
            updateFilter(days, start, end)
        }

        // These observers only end the loading state; the list itself is not changed here.
        viewModel.mTempDelete.observe(this) {
            viewModel.showLoadingView(false)
        }

        viewModel.distribution.observe(this) {
            viewModel.showLoadingView(false)
        }

        viewModel.userList.observe(this) { list ->
            memberList.clear()
            // The current member is left out when the reassign popup opens, so it offers only
            // other members.
            memberList.addAll(list)
        }
        // Members are fetched once at start-up for the reassign popup.
        viewModel.getUserMembers()

        // The right icon enters selection mode.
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
            binding.tvAll.text = getString(
                if (isSelectAll) com.evvelor.common.R.string.deselect_all
                else com.evvelor.common.R.string.wl_all
            )
            // Each node's childNode list is flattened and every child is treated as a TempData
            // row. When select-all is on, the counter becomes the total number of those children.
            adapter.data.toMutableList()
                .flatMap { it.childNode ?: arrayListOf() }
                .map { it as TempData }
                .forEach {
                    it.isSelect = isSelectAll
                }
            adapter.notifyDataSetChanged()
            totalSelected =
                if (isSelectAll) adapter.data.flatMap { it.childNode ?: arrayListOf() }.size else 0
        }

        binding.ctlBelong.singleClick {
            // Nothing happens with no rows selected, so the popup never opens empty.
            if (totalSelected == 0) return@singleClick
            val userPopup =
                XPopup.Builder(this@TempListActivity).asCustom(UserPopup(this@TempListActivity)) as UserPopup
            userPopup.addMember(memberList.filter { it.memberId != userData?.memberId }, totalSelected)
                .setOnAdoptListener {
                    // The selected rows are gathered when the user confirms a member, not when the
                    // popup opens.
                    val list =
                        adapter.data.toMutableList()
                            .flatMap { it.childNode ?: arrayListOf() }
                            .map { it as TempData }
                            .filter { it.isSelect }
                    showLoadingView(true)
                    viewModel.distributionTempData(it.userId, it.memberId.toString(), list)
                    // Selection mode is left at once, before the view model reports back.
                    updateListState(0)
                }
                .setOnAddMemberListener {
                    // Lets the user create a member from the popup; user_type 1 is passed as
                    // shown.
                    startActivity(
                        Intent(this@TempListActivity, UserInformationActivity::class.java)
                            .putExtra(
                                "user_type",
                                1
                            )
                    )
                }
                .show()
        }

        binding.ctlDelete.singleClick {
            // As with reassigning, the delete dialog only opens when at least one row is selected.
            if (totalSelected == 0) return@singleClick
            DialogUtils.showCustomizeConfirmHoriDialog(
                this@TempListActivity,
                0,
                com.evvelor.common.R.string.delete_these_record,
                com.evvelor.common.R.string.cancel,
                com.evvelor.common.R.string.delete,
                {
                    showLoadingView(true)
                    // The user id falls back to an empty string when no member has been set yet.
                    viewModel.deleteTempDatas(
                        userData?.userId ?: "",
                        adapter.data.toMutableList()
                            .flatMap { it.childNode ?: arrayListOf() }
                            .map { it as TempData }
                            .filter { it.isSelect }
                    )
                    updateListState(0)
                }
            )
        }

        binding.tabLayout.configTabLayoutConfig {
            setOnSelectIndexChange { _, _, ifChange, _ ->
                if (data.isNullOrEmpty() || ifChange) return@setOnSelectIndexChange
                updateFilter(days, start, end)
            }
        }
    }

    /**
     * Filled from userList; the current member is filtered out when the popup is built, not here.
     */
    private val memberList = mutableListOf<UserData>()

    /**
     * State 0 shows the normal toolbar and state 1 the selection toolbar with cancel, select-all,
     * move and delete. Either way every child row takes the new state and is deselected, and the
     * counter, select-all flag and its label are reset, so a state change never keeps an old
     * selection.
     */
    override fun updateListState(newListState: Int) {
        when (newListState) {
            0 -> {
                binding.tvToolBarName.visibility = View.VISIBLE
                binding.ivBack.visibility = View.VISIBLE
                binding.ivRight.visibility = View.VISIBLE
                binding.tvCancel.visibility = View.GONE
                binding.tvAll.visibility = View.GONE
                binding.ctlBelong.visibility = View.GONE
                binding.ctlDelete.visibility = View.GONE
            }
            1 -> {
                binding.tvToolBarName.visibility = View.GONE
                binding.ivBack.visibility = View.GONE
                binding.ivRight.visibility = View.GONE
                binding.tvCancel.visibility = View.VISIBLE
                binding.tvAll.visibility = View.VISIBLE
                binding.ctlBelong.visibility = View.VISIBLE
                binding.ctlDelete.visibility = View.VISIBLE
            }
        }
        // Values other than 0 and 1 change no views but are still written to every row.
        adapter.data.toMutableList()
            .flatMap { it.childNode ?: arrayListOf() }
            .map { it as TempData }
            .forEach {
                it.listShowingState = newListState
                it.isSelect = false
            }
        adapter.notifyDataSetChanged()
        totalSelected = 0
        isSelectAll = false
        binding.tvAll.text = getString(com.evvelor.common.R.string.wl_all)
    }

    /**
     * The right icon, which enters selection mode, is the view offered for the guide.
     */
    override fun getGuideTargetView(): View? {
        return binding.ivRight
    }
}
