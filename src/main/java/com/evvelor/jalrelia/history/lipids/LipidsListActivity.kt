/*
 * Shows the current member's blood lipid records in a grouped, expandable list, filtered by a date
 * range and by an all/starred tab, with a selection mode for deleting records or moving them to
 * another member. A change of current member makes the view model load all records. The result
 * replaces data, and updateFilter then picks the visible subset and hands it to setData.
 * updateListState switches every record row between browse mode (0) and selection mode (1), and
 * clears all selections. Every assignment to totalSelected recolours the move and delete controls,
 * grey at zero and coloured otherwise.
 */
package com.evvelor.jalrelia.history.lipids

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.R
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.jalrelia.history.BaseHistoryListActivity
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.evvelor.jalrelia.history.UserPopup
import com.evvelor.jalrelia.history.setData
import com.evvelor.jalrelia.databinding.ActivityHistoryTempListBinding
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import org.joda.time.DateTime
import kotlin.properties.Delegates

class LipidsListActivity : BaseHistoryListActivity<ActivityHistoryTempListBinding, LipidsHistoryViewModel>() {
    override fun setStatusBarColor(): Int = 0

    override fun setIsHomeActivity(): Boolean = false

    /**
     * Read from the "bloodLipidsUnit" extra in initialize and left at 0 when there are no extras.
     * It is written onto every displayed record and passed to the detail screen.
     */
    private var bloodLipidsUnit = 0
    var userData: UserData? = null

    /**
     * The same 8 is passed to setData in updateFilter.
     */
    internal val adapter by lazy {
        NodeTreeAdapter(8)
    }
    private var isSelectAll = false

    private var memberList = mutableListOf<UserData>()

    /**
     * Delegates.observable runs this callback on every assignment, even when the value is
     * unchanged, so resetting to 0 always greys out the controls.
     */
    private var totalSelected: Int by Delegates.observable(0) { _, _, newValue ->
        binding.ivBelong.backgroundTintList = ColorStateList.valueOf(if (newValue == 0) colorCompat(R.color.color_9ca3af) else colorCompat(R.color.color_3784fb))
        binding.tvBelong.setTextColor(if (newValue == 0) colorCompat(R.color.color_9ca3af) else colorCompat(R.color.color_3784fb))
        binding.ivDelete.backgroundTintList = ColorStateList.valueOf(if (newValue == 0) colorCompat(R.color.color_9ca3af) else colorCompat(R.color.color_ff2727))
        binding.tvDelete.setTextColor(if (newValue == 0) colorCompat(R.color.color_9ca3af) else colorCompat(R.color.color_ff2727))
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_history_temp_list
    }

    override fun createViewModel(): LipidsHistoryViewModel {
        return LipidsHistoryViewModel()
    }

    /**
     * A new date choice simply refilters the loaded records.
     */
    override fun onDateSelected(days: Int, start: String, end: String) {
        updateFilter(days, start, end)
    }

    /**
     * Holds the full, unfiltered result of the last load; updateFilter only reads from it.
     */
    internal val data = mutableListOf<BloodLipidsData>()
    /**
     * Takes one of three paths: an explicit start/end range when start is non-empty, an empty
     * result when nothing is loaded, or otherwise a window of days before the first record. The
     * header text is not changed on the empty path.
     */
    internal fun updateFilter(days: Int, start: String, end: String) {
        var realList = listOf<BloodLipidsData>()
        if (start.isNotEmpty()) {
            binding.tvTime.text = "${start.replace("-", "/")}-${end.replace("-", "/")}"
            val sTime = start.toDateLong("yyyy-MM-dd")
            // The end date parses to its own midnight, so one day (86,400,000 ms) is added to take
            // in the whole end day. The range excludes its end, so a record at the next midnight
            // does not match.
            val eTime = end.toDateLong("yyyy-MM-dd") + 24 * 3600 * 1000
            realList = data.filter {
                // Tab 0 shows every record in range; any other tab shows only records whose
                // starFlag is 1.
                if (binding.tabLayout.currentItemIndex == 0) {
                    it.measureTime in sTime until eTime
                } else {
                    it.measureTime in sTime until eTime && it.starFlag == 1
                }
            }
        } else if (data.isEmpty()) {
            realList = listOf()
        } else {
            binding.tvTime.text = when (days) {
                -1 -> getString(com.evvelor.common.R.string.wl_all)
                7 -> getString(com.evvelor.common.R.string.Latest_7_Days)
                30 -> getString(com.evvelor.common.R.string.Latest_1_Month)
                90 -> getString(com.evvelor.common.R.string.Latest_3_Months)
                180 -> getString(com.evvelor.common.R.string.Latest_6_Months)
                365 -> getString(com.evvelor.common.R.string.Latest_1_Year)
                else -> getString(com.evvelor.common.R.string.wl_all)
            }
            // The window is measured from the first loaded record's measureTime, not from the
            // current clock.
            val toDay = DateTime(data.first().measureTime)
            val startDay = toDay.minusDays(days)
            val startL = startDay.millis
            // Days of -1 means no date limit. Comparing the tab index with starFlag keeps every
            // record on tab 0 and only starFlag 1 records on tab 1.
            realList = if (days == -1) {
                data.filter { binding.tabLayout.currentItemIndex == 0 || binding.tabLayout.currentItemIndex == it.starFlag }
            } else {
                data.filter {
                    if (binding.tabLayout.currentItemIndex == 0) {
                        // The comparison is strict. For example, with days 7 and a first record at
                        // noon, a record at noon exactly seven days earlier is left out.
                        it.measureTime > startL
                    } else {
                        it.measureTime > startL && binding.tabLayout.currentItemIndex == it.starFlag
                    }
                }
            }
        }
        // onEach changes each record's unit in place and returns the same list, so the adapter
        // gets records that already carry the current unit.
        setData(adapter, realList.onEach { bloodLipidsData -> bloodLipidsData.bloodLipidsUnit = bloodLipidsUnit }, 8, false)
        // A hidden ivRight means selection mode is on, so the rebuilt rows are switched back to
        // state 1 and the selection count is reset to 0.
        if (binding.ivRight.visibility != View.VISIBLE) {
            updateListState(1)
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        val bundle = intent.extras
        bundle?.let {
            // getInt gives 0 when the key is missing.
            bloodLipidsUnit = it.getInt("bloodLipidsUnit")
        }
        binding.ivBack.singleClick {
            finish()
        }
        binding.top.visibility = View.VISIBLE
        binding.top.singleClick {
            // The date dialog opens only once records have been loaded.
            if (data.isEmpty()) {
                return@singleClick
            }
            openDateDialog()
        }
        val rv = binding.rv
        with(adapter) {
            // Registers the star icon so that its taps reach the child click listener below
            // instead of the row click.
            addChildClickViewIds(com.evvelor.jalrelia.R.id.star)
            // A long press on a record row (not a group header) asks before deleting that one
            // record. Returning true consumes the press, so no normal click follows.
            setOnItemLongClickListener { _, _, position ->
                if (adapter.data[position] !is FirstNode) {
                    DialogUtils.showCustomizeConfirmHoriDialog(
                        this@LipidsListActivity,
                        content = com.evvelor.common.R.string.delete_this_record,
                        cancel = com.evvelor.common.R.string.cancel,
                        confirm = com.evvelor.common.R.string.delete,
                        onConfirm = {
                            this@LipidsListActivity.showLoadingView(true)
                            viewModel.deleteBloodLipidsData(adapter.data[position] as BloodLipidsData)
                        }
                    )
                }
                true
            }
            setOnItemClickListener { _, _, position ->
                if (adapter.data[position] is FirstNode) {
                    expandOrCollapse(position, true, true, 110)
                } else {
                    val item = (adapter.data[position] as BloodLipidsData)
                    // State 0 (browse) opens the detail screen with the record and unit. State 1
                    // (select) toggles the record and moves totalSelected by one, which recolours
                    // the controls.
                    when (item.listShowingState) {
                        0 -> {
                            startActivity(
                                Intent(this@LipidsListActivity, LipidsDetailActivity::class.java).also {
                                    it.putExtra("lipids", item)
                                    it.putExtra("bloodLipidsUnit", bloodLipidsUnit)
                                }
                            )
                        }
                        1 -> {
                            item.isSelect = !item.isSelect
                            if (item.isSelect) {
                                totalSelected++
                            } else {
                                totalSelected--
                            }
                            notifyItemChanged(position)
                        }
                    }
                }
            }
            // The star flag is flipped on the local object before the update is sent.
            setOnItemChildClickListener { _, view, position ->
                val item = (adapter.data[position] as BloodLipidsData)
                if (item.starFlag == 0) {
                    item.starFlag = 1
                } else {
                    item.starFlag = 0
                }
                viewModel.updateStar(item) {
                    // On the starred tab, a record that has just lost its star is removed from its
                    // group; otherwise only the row is redrawn.
                    if (binding.tabLayout.currentItemIndex == 1 && item.starFlag == 0) {
                        adapter.nodeRemoveData(adapter.data[findParentNode(position)], adapter.data[position])
                    } else {
                        notifyItemChanged(position)
                    }
                }
            }
            rv.adapter = this
        }

        // Every change of current member reloads all records. A null member sends empty strings
        // for both ids.
        appShareVM.curMember.observe(this) {
            userData = it
            viewModel.getAllBloodLipidsData(it?.userId ?: "", it?.memberId?.toString() ?: "")
        }
        with(viewModel) {
            // Each load result replaces data and is refiltered with the current days, start and
            // end values.
            mBloodLipidsAllData
                .observe(this@LipidsListActivity) {
                    viewModel.showLoadingView(false)
                    data.run {
                        clear()
                        addAll(it)
                        updateFilter(days, start, end)
                    }
                }
            // This observer and the distribution observer below only hide the loading view.
            mBloodLipidsDelete
                .observe(this@LipidsListActivity) {
                    viewModel.showLoadingView(false)
                }
            distribution
                .observe(this@LipidsListActivity) {
                    viewModel.showLoadingView(false)
                }
            userList.observe(this@LipidsListActivity) {
                memberList.clear()
                // The current member is left out when the popup opens, so records cannot be
                // assigned to the member they already belong to.
                memberList.addAll(it)
            }
            // Requests the member list that fills memberList through the userList observer above.
            getUserMembers()
        }
        // Enters selection mode.
        binding.ivRight.singleClick {
            updateListState(1)
        }
        // Leaves selection mode and resets the select-all label.
        binding.tvCancel.singleClick {
            isSelectAll = false
            binding.tvAll.text = getString(com.evvelor.common.R.string.wl_all)
            updateListState(0)
        }
        // Toggles every record under the adapter's nodes at once and sets the count to match. For
        // example, groups of 3 and 2 records give totalSelected 5, or 0 when deselecting.
        binding.tvAll.singleClick {
            isSelectAll = !isSelectAll
            binding.tvAll.text = getString(if (isSelectAll) com.evvelor.common.R.string.deselect_all else com.evvelor.common.R.string.wl_all)
            val data = adapter.data
                .flatMap {
                    it.childNode ?: listOf()
                }.map {
                    it as BloodLipidsData
                }.onEach {
                    it.isSelect = isSelectAll
                }
            totalSelected = if (isSelectAll) {
                data.size
            } else {
                0
            }
            adapter.notifyDataSetChanged()
        }
        // Does nothing until at least one record is selected.
        binding.ctlBelong.singleClick {
            if (totalSelected == 0) {
                return@singleClick
            }
            (XPopup.Builder(this)
                .asCustom(UserPopup(this)) as UserPopup)
                .addMember(memberList.filter { user -> user.memberId != userData?.memberId }, totalSelected)
                .setOnAdoptListener {
                    // Sends the selected records to the chosen member's userId and memberId, then
                    // returns to browse mode, which clears the selection.
                    val selectedList = adapter.data
                        .flatMap {
                            it.childNode ?: listOf()
                        }.map {
                            it as BloodLipidsData
                        }.filter {
                            it.isSelect
                        }
                    showLoadingView(true)
                    viewModel.distributionBloodLipidsData(it.userId, it.memberId.toString(), selectedList)
                    updateListState(0)
                }
                .setOnAddMemberListener {
                    // Lets the user create a new member from the popup, opening the member screen
                    // with user_type 1.
                    startActivity(
                        Intent(this, UserInformationActivity::class.java).also {
                            it.putExtra("user_type", 1)
                        }
                    )
                }
                .show()
        }
        // Batch delete, which asks for confirmation first. Records are deleted under the current
        // user's userId, or an empty string when there is none, and the screen then returns to
        // browse mode.
        binding.ctlDelete.singleClick {
            if (totalSelected == 0) {
                return@singleClick
            }
            DialogUtils.showCustomizeConfirmHoriDialog(
                this,
                content = com.evvelor.common.R.string.delete_these_record,
                cancel = com.evvelor.common.R.string.cancel,
                confirm = com.evvelor.common.R.string.delete,
                onConfirm = {
                    val selectedList =
                        adapter.data
                            .flatMap {
                                it.childNode ?: listOf()
                            }.map {
                                it as BloodLipidsData
                            }.filter {
                                it.isSelect
                            }
                    showLoadingView(true)
                    viewModel.deleteBloodLipidsDatas(userData?.userId ?: "", selectedList)
                    updateListState(0)
                }
            )
        }

        // Tab changes refilter only when records exist and the change was not triggered by a
        // click.
        binding.tabLayout.configTabLayoutConfig {
            // config tab change callback
            setOnSelectIndexChange { _, selectIndexList, isTriggerByClick, isReselect ->
                if (data.isNotEmpty() && !isTriggerByClick) {
                    updateFilter(days, start, end)
                }
            }
        }
    }

    /**
     * State 0 restores the toolbar and hides the selection controls; state 1 does the reverse. For
     * any state, every record row takes that state, all selections are cleared and totalSelected
     * drops to 0.
     */
    override fun updateListState(state: Int) {
        when (state) {
            0 -> {
                isSelectAll = false
                binding.tvAll.text = getString(com.evvelor.common.R.string.wl_all)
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
        adapter.data
            .flatMap {
                it.childNode ?: listOf()
            }.map {
                it as BloodLipidsData
            }.onEach {
                it.listShowingState = state
                it.isSelect = false
            }
        adapter.notifyDataSetChanged()
        totalSelected = 0
    }

    /**
     * The guide points at ivRight, the button that enters selection mode.
     */
    override fun getGuideTargetView() = binding.ivRight
}
