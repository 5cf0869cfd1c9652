/*
 * Shows a member's monitor clip records as a grouped, expandable list, filters them by date, and
 * lets the user select records to delete or assign to another member. Observers drive loading: the
 * current member from appShareVM triggers a fetch, the result replaces data, and updateFilter
 * rebuilds the adapter from it. updateListState switches the screen between browse (0) and select
 * (1) mode. Each clip's listShowingState mirrors that mode, and item clicks read it to either open
 * details or toggle selection. totalSelected counts selected clips and recolors the bottom actions
 * on every change, and every batch action returns the screen to browse mode.
 */
package com.evvelor.jalrelia.history.monitor

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.R
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.jalrelia.databinding.ActivityHistoryTempListBinding
import com.evvelor.jalrelia.history.BaseHistoryListActivity
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.evvelor.jalrelia.history.UserPopup
import com.evvelor.jalrelia.history.bbclip.BbMonitorHistoryViewModel
import com.evvelor.jalrelia.history.setData
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import kotlin.properties.Delegates
import org.joda.time.DateTime

class MonitorListActivity : BaseHistoryListActivity<ActivityHistoryTempListBinding, BbMonitorHistoryViewModel>() {

    /**
     * This single instance is attached to binding.rv in initAdapter and refilled by updateFilter,
     * and collectClips reads clips from its nodes.
     */
    private val adapter by lazy { NodeTreeAdapter(12) }
    /**
     * Holds every member the view model returns, including the current one, and is refilled on
     * each userList update.
     */
    private val memberList by lazy { mutableListOf<UserData>() }
    /**
     * The current member from appShareVM; its ids drive loading and batch deletion, and its
     * memberId is filtered out of the assign popup.
     */
    var userData: UserData? = null
    /**
     * Tracks the select-all toggle and drives the tvAll label; updateListState clears it.
     */
    private var isSelectAll = false
    /**
     * Only the new value matters: zero paints both action icons and labels grey, while any other
     * count paints assign blue and delete red. Resetting to 0 also runs this handler, so the
     * controls grey out again.
     */
    private var totalSelected by Delegates.observable(0) { _, oldValue, newValue ->

        binding.apply {
            ivBelong.backgroundTintList = ColorStateList.valueOf(
                if (newValue == 0) colorCompat(R.color.color_9ca3af)
                else colorCompat(R.color.color_3784fb)
            )
            tvBelong.setTextColor(
                if (newValue == 0) colorCompat(R.color.color_9ca3af)
                else colorCompat(R.color.color_3784fb)
            )

            ivDelete.backgroundTintList = ColorStateList.valueOf(
                if (newValue == 0) colorCompat(R.color.color_9ca3af)
                else colorCompat(R.color.color_ff2727)
            )
            tvDelete.setTextColor(
                if (newValue == 0) colorCompat(R.color.color_9ca3af)
                else colorCompat(R.color.color_ff2727)
            )
        }
    }
    override fun createViewModel() = BbMonitorHistoryViewModel()
    /**
     * Holds the unfiltered records from the last load; updateFilter always filters from this list,
     * so a range can be narrowed or widened without reloading.
     */
    private val data by lazy { mutableListOf<BbClipData>() }
    override fun getLayoutId() = com.evvelor.jalrelia.R.layout.activity_history_temp_list


    /**
     * An empty start string marks a preset range, and a non-empty one marks a custom range.
     */
    override fun onDateSelected(days: Int, start: String, end: String) {
        updateFilter(days, start, end)
    }

    /**
     * Builds the shown list from data and sets the range label. A custom range parses both days as
     * yyyy-MM-dd and keeps records from the start day through the whole end day. A preset keeps
     * records newer than selectDay days before the first record, or all records for -1. Any day
     * count not listed below is labelled as all.
     */
    private fun updateFilter(selectDay: Int, startDay: String, endDay: String) {
        val list = if (startDay.isNotEmpty()) {
            binding.tvTime.text = startDay.replace("-", "/") + "-" + endDay.replace("-", "/")
            // custom
            val start = startDay.toDateLong("yyyy-MM-dd")
            // toDateLong gives the start of the end day, so one day (86,400,000 ms) is added to
            // take in records from the whole end day. The range excludes its end, so a record at
            // exactly the following midnight does not match.
            val end = endDay.toDateLong("yyyy-MM-dd") + 24L * 60 * 60 * 1000
            data.filter {
                it.measureTime in start until end
            }
        } else { //date picker
            // With no records the label is left unchanged and the adapter is cleared.
            if (data.isEmpty()) emptyList()
            else {
                binding.tvTime.text = getString(
                    when (selectDay) {
                        7 -> com.evvelor.common.R.string.Latest_7_Days
                        30 -> com.evvelor.common.R.string.Latest_1_Month
                        90 -> com.evvelor.common.R.string.Latest_3_Months
                        180 -> com.evvelor.common.R.string.Latest_6_Months
                        365 -> com.evvelor.common.R.string.Latest_1_Year
                        else -> com.evvelor.common.R.string.wl_all
                    }
                )

                // The window is measured back from the first record's measureTime, not from the
                // current time. With selectDay 7 and the first record at time T, records after T
                // minus 7 days are kept, and a record exactly at that boundary is dropped by the
                // strict comparison.
                val time = DateTime(data.first().measureTime).minusDays(selectDay).millis

                // With -1 the computed time is ignored and every record is shown.
                if (selectDay == -1) data else data.filter {
                    it.measureTime > time
                }
            }
        }
        // A hidden ivRight means select mode is active, so updateListState(1) reapplies that mode
        // to every clip and clears any earlier selection.
        adapter.setData(list, 12)
        if (binding.ivRight.visibility != View.VISIBLE) updateListState(1)
    }


    /**
     * Wires the click handlers and the adapter before subscribing to data, then requests the
     * member list used by the assign popup.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initClick()
        initAdapter()
        subUI()
        viewModel.getUserMembers()
    }

    private fun initAdapter() {
        binding.rv.run {
            this@MonitorListActivity.adapter.apply {
                // A long press on a record, but not on a group header, asks for confirmation and
                // deletes that one record under LoginHelper.userId. The record is read at its
                // position when confirm is pressed. Returning true consumes the press.
                setOnItemLongClickListener { _, view, position ->
                    if (this.data[position] !is FirstNode) {
                        DialogUtils.showCustomizeConfirmHoriDialog(
                            this@MonitorListActivity,
                            msgId = com.evvelor.common.R.string.delete_this_record,
                            cancelBtnTextId = com.evvelor.common.R.string.cancel,
                            confirmBtnTextId = com.evvelor.common.R.string.delete, confirmAction = {
                                showLoadingView(true)
                                viewModel.deleteData(
                                    LoginHelper.userId,
                                    listOf(this.data[position] as BbClipData)
                                ) {
                                    showLoadingView(false)
                                }
                            })
                    }
                    true
                }
                // Headers expand or collapse. A record opens its detail screen by fileName in
                // browse mode (0) or toggles its selection in select mode (1), with totalSelected
                // kept in step so the action colors follow. Any other state does nothing.
                setOnItemClickListener { _, view, position ->
                    if (this.data[position] is FirstNode) {
                        expandOrCollapse(position, true, true, 110)
                    } else {
                        val clipData = this.data[position] as BbClipData
                        when (clipData.listShowingState) {
                            0 -> AppNavigateUtil.navigateBbMonitorDetailActivity(
                                this@MonitorListActivity,
                                clipData.fileName
                            )
                            1 -> {
                                clipData.apply {
                                    isSelect = !isSelect
                                    if (isSelect) totalSelected ++
                                    else totalSelected --
                                    notifyItemChanged(position)
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            this.adapter = this@MonitorListActivity.adapter
        }
    }

    private fun subUI() {
        // Each load hides the loading view, replaces data wholesale and reapplies the current
        // days, start and end filter.
        viewModel.mMonitorAllData.observe(this) {
            showLoadingView(false)
            data.clear()
            data.addAll(it)
            updateFilter(days, start, end)
        }

        viewModel.userList.observe(this) {
            memberList.clear()
            // The current member is left out when the popup opens, so it is never offered as the
            // target.
            memberList.addAll(it)
        }

        // Switching member reloads records for that member; a null member sends empty ids.
        appShareVM.curMember.observe(this) { user ->
            userData = user
            viewModel.getAllBbMonitorData(userData?.userId ?: "", userData?.memberId?.toString() ?: "")
        }
    }

    private fun initClick() {
        binding.apply {
            ivBack.singleClick {
                finish()
            }
            top.visibility = View.VISIBLE
            // The date dialog opens only once records are loaded, since preset ranges are measured
            // from data.first().
            top.singleClick {
                if (data.isEmpty()) {
                    return@singleClick
                }
                openDateDialog()
            }
            ivRight.singleClick {
                updateListState(1)
            }
            tvCancel.singleClick {
                updateListState(0)
                isSelectAll = false
                tvAll.text = getString(com.evvelor.common.R.string.wl_all)
            }
            // Flips selection on every clip returned by collectClips and sets the count to match.
            // The local data here shadows the record list field.
            tvAll.singleClick {
                isSelectAll = !isSelectAll
                tvAll.text =
                    getString(if (isSelectAll) com.evvelor.common.R.string.deselect_all else com.evvelor.common.R.string.wl_all)
                val data = collectClips()
                data.forEach { it.isSelect = isSelectAll }
                totalSelected = if (isSelectAll) data.size else 0
                adapter.notifyDataSetChanged()
            }
            // Assigning needs at least one selected clip. The popup gets the other members and the
            // count. On adopt, the selected clips are collected before updateListState(0), because
            // that call clears isSelect on every clip. The mode resets without waiting for the
            // request's callback.
            ctlBelong.singleClick {
                if (totalSelected == 0) return@singleClick
                (XPopup.Builder(this@MonitorListActivity)
                    .asCustom(UserPopup(this@MonitorListActivity)) as UserPopup)
                    .addMember(memberList.filter { user -> user.memberId != userData?.memberId }, totalSelected)
                    .setOnAdoptListener { user ->
                        val selectData = collectClips().filter { it.isSelect }
                        showLoadingView(true)
                        viewModel.distributionMonitorData(
                            user.userId,
                            user.memberId.toString(),
                            selectData
                        ) {
                            showLoadingView(false)
                        }
                        updateListState(0)
                    }.setOnAddMemberListener {
                        val intent = Intent(
                            this@MonitorListActivity,
                            UserInformationActivity::class.java
                        )
                        intent.putExtra("user_type", 1)
                        startActivity(intent)
                    }
                    .show()

            }
            // Batch delete follows the same order as assign: nothing happens with no selection,
            // and the selection is read inside the confirm action before updateListState(0) clears
            // it. Deletion uses userData's userId, which is empty when no member is set.
            ctlDelete.singleClick {
                if (totalSelected == 0) return@singleClick
                DialogUtils.showCustomizeConfirmHoriDialog(
                    this@MonitorListActivity,
                    msgId = com.evvelor.common.R.string.delete_these_record,
                    cancelBtnTextId = com.evvelor.common.R.string.cancel,
                    confirmBtnTextId = com.evvelor.common.R.string.delete, confirmAction = {
                        showLoadingView(true,)
                        val data = collectClips().filter { it.isSelect }

                        viewModel.deleteData(
                            userData?.userId ?: "",
                            data
                        ) {
                            showLoadingView(false)

                        }

                        updateListState(0)

                    })

            }
        }

    }

    /**
     * Flattens the children of each adapter node into one list. Every child must be a BbClipData
     * or the cast throws, and nodes without children add nothing.
     */
    private fun collectClips(): List<BbClipData> {
        val nodes = arrayListOf<BaseNode>()
        adapter.data.forEach {
            nodes.addAll(it.childNode ?: arrayListOf())
        }
        return nodes.map { it as BbClipData }
    }

    /**
     * State 0 shows the normal toolbar and state 1 the selection bar; any other value changes no
     * views. Whatever the state, every clip takes it as listShowingState and loses its selection.
     * The counters then reset, which greys the actions through totalSelected.
     */
    override fun updateListState(state: Int) {
        when (state) {
            0 -> {
                binding.apply {
                    tvToolBarName.visibility = View.VISIBLE
                    ivBack.visibility = View.VISIBLE
                    ivRight.visibility = View.VISIBLE

                    tvCancel.visibility = View.GONE
                    tvAll.visibility = View.GONE
                    ctlBelong.visibility = View.GONE
                    ctlDelete.visibility = View.GONE
                }
            }

            1 -> {
                binding.apply {
                    tvToolBarName.visibility = View.GONE
                    ivBack.visibility = View.GONE
                    ivRight.visibility = View.GONE
                    tvCancel.visibility = View.VISIBLE
                    tvAll.visibility = View.VISIBLE
                    ctlBelong.visibility = View.VISIBLE
                    ctlDelete.visibility = View.VISIBLE
                }

            }
        }
        collectClips().forEach {
            it.listShowingState = state
            it.isSelect = false
        }
        adapter.notifyDataSetChanged()
        totalSelected = 0
        isSelectAll = false
        binding.tvAll.text = getString(com.evvelor.common.R.string.wl_all)
    }

    /**
     * Returns ivRight, the button that enters select mode.
     */
    override fun getGuideTargetView(): View {
        return binding.ivRight
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }


}
