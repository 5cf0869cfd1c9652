/*
 * Shows one member's fetal heart rate records as a grouped, filterable list, with single and batch
 * delete, starring, and reassignment to another member. Records arrive from the view model into
 * the unfiltered data list. updateFilter narrows data by date range or day count and by the
 * current tab, then hands the result to the adapter. A list state of 0 or 1 chooses whether taps
 * open a record's details or toggle its selection. totalSelected counts selected records and
 * drives the colour of the batch buttons.
 */
package com.evvelor.jalrelia.history.fhr

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.R
import com.evvelor.baselib.xpopup.showCustomizeConfirmHoriDialog
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.jalrelia.databinding.ActivityHistoryTempListBinding
import com.evvelor.jalrelia.history.BaseHistoryListActivity
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.evvelor.jalrelia.history.UserPopup
import com.evvelor.jalrelia.history.setData
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.UserData
import kotlin.properties.Delegates
import org.joda.time.DateTime

class FetalHrListActivity :
    BaseHistoryListActivity<ActivityHistoryTempListBinding, FetalHrHistoryViewModel>() {

    /**
     * Holds the filtered records as tree nodes: FirstNode headers whose child nodes are
     * BabyToneData records.
     */
    val adapter by lazy { NodeTreeAdapter(5) }
    /**
     * Filled by the userList observer and offered as reassignment targets.
     */
    private var memberList = mutableListOf<UserData>()
    private var isSelectAll = false
    /**
     * Every record loaded for the current member, before any filtering; updateFilter always
     * filters from this list, never from the adapter's contents.
     */
    val data = mutableListOf<BabyToneData>()

    /**
     * Observable, so each assignment recolours the batch buttons: grey when nothing is selected,
     * blue for reassign and red for delete otherwise.
     */
    private var totalSelected by Delegates.observable(0) { _, _, newValue ->
        binding.ivBelong.backgroundTintList =
            ColorStateList.valueOf(colorCompat(if (newValue == 0) R.color.color_9ca3af else R.color.color_3784fb))
        binding.tvBelong.setTextColor(colorCompat(if (newValue == 0) R.color.color_9ca3af else R.color.color_3784fb))
        binding.ivDelete.backgroundTintList =
            ColorStateList.valueOf(colorCompat(if (newValue == 0) R.color.color_9ca3af else R.color.color_ff2727))
        binding.tvDelete.setTextColor(colorCompat(if (newValue == 0) R.color.color_9ca3af else R.color.color_ff2727))
    }

    var userData: UserData? = null

    override fun getLayoutId() = com.evvelor.jalrelia.R.layout.activity_history_temp_list

    override fun createViewModel() = FetalHrHistoryViewModel()

    override fun setIsHomeActivity() = false

    override fun getGuideTargetView() = binding.ivRight

    override fun setStatusBarColor() = 0

    override fun onDateSelected(days: Int, start: String, end: String) {
        updateFilter(days, start, end)
    }

    /**
     * Builds the visible list from data in one of three ways: an explicit start-end range, a day
     * count relative to the first record, or everything.
     */
    fun updateFilter(days: Int, start: String, end: String) {
        val list = when {
            // The explicit range takes precedence over days whenever start is non-empty.
            start.isNotEmpty() -> {
                // The label shows the dates with slashes, so yyyy-MM-dd is shown as yyyy/MM/dd.
                binding.tvTime.text = "${start.replace("-", "/")}-${end.replace("-", "/")}"
                val startDate = start.toDateLong("yyyy-MM-dd")
                // Adds one day (24 * 60 * 60 * 1000 = 86,400,000 ms) so that records measured
                // during the end day are included, since the end date parses to the start of that
                // day. The range excludes its end, so a record at the next midnight is left out.
                val endDate = end.toDateLong("yyyy-MM-dd") + 24 * 60 * 60 * 1000L
                // Tab 0 shows every record in the range; any other tab keeps only starred records
                // (starFlag 1).
                data.filter { it ->
                    if (binding.tabLayout.currentItemIndex == 0) {
                        it.measureTime in startDate until endDate
                    } else {
                        it.measureTime in startDate until endDate && it.starFlag == 1
                    }
                }
            }

            // Checked before the else branch so that data.first() below never runs on an empty
            // list.
            data.isEmpty() -> emptyList()

            else -> {
                binding.tvTime.text = when (days) {
                    -1 -> getString(com.evvelor.common.R.string.wl_all)
                    7 -> getString(com.evvelor.common.R.string.Latest_7_Days)
                    30 -> getString(com.evvelor.common.R.string.Latest_1_Month)
                    90 -> getString(com.evvelor.common.R.string.Latest_3_Months)
                    180 -> getString(com.evvelor.common.R.string.Latest_6_Months)
                    365 -> getString(com.evvelor.common.R.string.Latest_1_Year)
                    else -> getString(com.evvelor.common.R.string.wl_all)
                }
                // The cut-off counts back from the first record's time, not from now. For days = 7
                // and a first record at time T, filterTime is T minus 7 days, and only records
                // strictly after that are kept.
                DateTime(data.first().measureTime).minusDays(days).millis.let { filterTime ->
                    if (days == -1) {
                        // With days = -1 no date limit applies; a record is kept on tab 0, or when
                        // the tab index equals its starFlag.
                        data.filter { it ->
                            binding.tabLayout.currentItemIndex == 0 || binding.tabLayout.currentItemIndex == it.starFlag
                        }
                    } else {
                        data.filter { it ->
                            if (binding.tabLayout.currentItemIndex == 0) {
                                it.measureTime > filterTime
                            } else {
                                it.measureTime > filterTime && binding.tabLayout.currentItemIndex == it.starFlag
                            }
                        }
                    }
                }
            }
        }
        setData(adapter, list, 5)
        // ivRight is hidden only in selection mode, so new data is put back into state 1, which
        // marks the new records selectable and clears all selections.
        if (binding.ivRight.visibility != View.VISIBLE) {
            updateListState(1)
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // singleClick is used for each button to debounce repeated taps.
        binding.ivBack.singleClick { finish() }
        binding.top.visibility = View.VISIBLE
        binding.top.singleClick {
            // With no records there are no dates to pick from, so the picker is not opened.
            if (data.isEmpty()) return@singleClick
            openDateDialog()
        }
        binding.rv.let {
            adapter.run {
                addChildClickViewIds(com.evvelor.jalrelia.R.id.star)
                // Header rows are ignored. Returning true consumes the long press, so no plain
                // click follows it.
                setOnItemLongClickListener { _, _, position ->
                    if (adapter.data[position] is FirstNode) return@setOnItemLongClickListener true
                    showCustomizeConfirmHoriDialog(
                        this@FetalHrListActivity,
                        title = com.evvelor.common.R.string.delete_this_record,
                        buttonLeftTxt = com.evvelor.common.R.string.cancel,
                        buttonRightTxt = com.evvelor.common.R.string.delete,
                        buttonRight = {
                            showLoadingView(true)
                            viewModel.deleteBabyToneData(adapter.data[position] as BabyToneData)
                        },
                    )
                    true
                }
                // A header click toggles its group. A record click depends on its
                // listShowingState, set by updateListState.
                setOnItemClickListener { _, _, position ->
                    if (adapter.data[position] is FirstNode) {
                        expandOrCollapse(position, true, true, 110)
                        return@setOnItemClickListener
                    } else {
                        val fetalHr = adapter.data[position] as BabyToneData
                        when (fetalHr.listShowingState) {
                            // State 0 is normal mode: the whole record is passed to the detail
                            // screen as the "FetalHr" extra.
                            0 -> {
                                startActivity(Intent(this@FetalHrListActivity, FetalHrDetailActivity::class.java).also {
                                    it.putExtra("FetalHr", fetalHr)
                                })
                            }
                            // State 1 is selection mode: the selection flag and the counter change
                            // together, so totalSelected stays equal to the number of selected
                            // records.
                            1 -> {
                                fetalHr.isSelect = !fetalHr.isSelect
                                if (fetalHr.isSelect) {
                                    totalSelected++
                                } else {
                                    totalSelected--
                                }
                                this@FetalHrListActivity.adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }

                // The star view is the only child click view registered.
                setOnItemChildClickListener { _, _, position ->
                    val fetalHr = this@FetalHrListActivity.adapter.data[position] as BabyToneData
                    // The flag is flipped locally before the update call, and the callback then
                    // relies on the new value.
                    fetalHr.starFlag = if (fetalHr.starFlag == 0) 1 else 0
                    viewModel.updateStar(fetalHr) {
                        // On the starred tab, an unstarred record leaves the list
                        if (binding.tabLayout.currentItemIndex == 1 && fetalHr.starFlag == 0) {
                            this@FetalHrListActivity.adapter.run {
                                // The record is removed from its parent header's children, so it
                                // disappears without a full refilter.
                                nodeRemoveData(
                                    data[findParentNode(
                                        position
                                    )] as BaseNode, data[position] as BaseNode
                                )
                            }
                        } else {
                            this.notifyItemChanged(position)
                        }
                    }
                }
                it.adapter = this
            }
        }

        // Reloads the records whenever the current member changes, passing empty strings when
        // there is no member.
        appShareVM.curMember.observe(this) { user ->
            userData = user
            viewModel.getAllBabyToneData(user?.userId ?: "", user?.memberId?.toString() ?: "")
        }
        // Replaces data with the loaded records and applies the current days, start and end again.
        viewModel.mFetalHrAllData.observe(this) {
            viewModel.showLoadingView(false)
            data.clear()
            data.addAll(it)
            updateFilter(days, start, end)
        }

        viewModel.mFetalHrDelete.observe(this) {
            viewModel.showLoadingView(false)
        }

        viewModel.userList.observe(this) { users ->
            memberList.clear()
            // The current member is left out of the reassignment choices when the popup opens.
            memberList.addAll(users)
        }

        viewModel.distribution.observe(this) {
            viewModel.showLoadingView(false)
        }
        // Starts loading the member list that fills memberList for the reassignment popup.
        viewModel.getUserMembers()

        // Enters selection mode.
        binding.ivRight.singleClick {
            updateListState(1)
        }
        // Leaves selection mode. updateListState(0) also clears every selection and the counter.
        binding.tvCancel.singleClick {
            isSelectAll = false
            binding.tvAll.text = getString(com.evvelor.common.R.string.wl_all)
            updateListState(0)
        }
        // Toggles select-all across all records under every header and sets the button label to
        // match.
        binding.tvAll.singleClick {
            isSelectAll = !isSelectAll
            binding.tvAll.text = if (isSelectAll) {
                getString(com.evvelor.common.R.string.deselect_all)
            } else {
                getString(com.evvelor.common.R.string.wl_all)
            }
            // Assumes that every child node is a BabyToneData; any other child type would fail at
            // the cast.
            adapter.data.flatMap {
                it.childNode ?: arrayListOf()
            }.map {
                it as BabyToneData
            }.forEach {
                it.isSelect = isSelectAll
            }
            // Equals the number of child records when everything is selected, and 0 otherwise.
            totalSelected = adapter.data.flatMap {
                it.childNode ?: arrayListOf()
            }.map {
                it as BabyToneData
            }.run { if (isSelectAll) size else 0 }
            adapter.notifyDataSetChanged()
        }
        binding.ctlBelong.singleClick {
            // Does nothing until at least one record is selected.
            if (totalSelected == 0) return@singleClick
            XPopup.Builder(this)
                .asCustom(UserPopup(this))
                .also {
                    (it as UserPopup).addMember(memberList.filter { user -> user.memberId != userData?.memberId }, totalSelected)
                        .setOnAdoptListener {
                            showLoadingView(true)
                            // Sends the selected records to the chosen member, then leaves
                            // selection mode right away, without waiting for the distribution
                            // result.
                            viewModel.distributionFetalHeart(
                                it.userId,
                                it.memberId.toString(),
                                adapter.data.flatMap {
                                    it.childNode ?: arrayListOf()
                                }.map {
                                    it as BabyToneData
                                }.filter {
                                    it.isSelect
                                })
                            updateListState(0)
                        }
                        .setOnAddMemberListener {
                            // Opens the member editor with user_type 1 so a new member can be
                            // added.
                            startActivity(
                                Intent(
                                    this,
                                    UserInformationActivity::class.java
                                ).putExtra("user_type", 1)
                            )
                        }
                    it.show()
                }
        }
        binding.ctlDelete.singleClick {
            // Does nothing until at least one record is selected.
            if (totalSelected == 0) return@singleClick
            // On confirmation, the selected records are collected into a local list named data,
            // which shadows the field, and are deleted as one batch. The user id is an empty
            // string when there is no current member.
            showCustomizeConfirmHoriDialog(
                this@FetalHrListActivity,
                title = com.evvelor.common.R.string.delete_these_record,
                buttonLeftTxt = com.evvelor.common.R.string.cancel,
                buttonRightTxt = com.evvelor.common.R.string.delete,
                buttonRight = {
                    val data = adapter.data.flatMap {
                        it.childNode ?: arrayListOf()
                    }.map {
                        it as BabyToneData
                    }.filter { it.isSelect }
                    showLoadingView(true)
                    viewModel.deleteBabyToneDatas(userData?.userId ?: "", data)
                    updateListState(0)
                },

                )
        }

        // A tab change refilters only when records exist and the change was not reported as a
        // click.
        binding.tabLayout.configTabLayoutConfig {
            onSelectIndexChange = { _, _, isClick, _ ->
                if (this@FetalHrListActivity.data.isNotEmpty() && !isClick) {
                    updateFilter(days, start, end)
                }
            }
        }
    }

    /**
     * 0 is normal mode, with the title, back and edit buttons. 1 is selection mode, with cancel,
     * select-all, reassign and delete. Other values leave visibility unchanged but still reset the
     * records below.
     */
    override fun updateListState(listState: Int) {
        when (listState) {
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
        // Every record gets the new state and loses its selection, so no selection carries over
        // between modes.
        adapter.data.flatMap {
            it.childNode ?: arrayListOf()
        }.map { it as BabyToneData }.forEach {
            it.listShowingState = listState
            it.isSelect = false
        }
        adapter.notifyDataSetChanged()
        // Reset after the refresh. The observer then greys the batch buttons, and the select-all
        // flag and label return to their initial values.
        totalSelected = 0
        isSelectAll = false
        binding.tvAll.text = getString(com.evvelor.common.R.string.wl_all)
    }
}
