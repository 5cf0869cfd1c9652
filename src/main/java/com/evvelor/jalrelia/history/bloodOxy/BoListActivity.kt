/*
 * Shows a member's blood-oxygen history as a grouped, expandable list with a date filter, a
 * starred tab, and a multi-select mode for deleting records or assigning them to another member.
 * Records arrive through the view model's observed data once the current member is known. They are
 * copied into the unfiltered data list, and updateFilter rebuilds the adapter from that list using
 * the chosen range and the current tab. updateListState switches the toolbar between browsing and
 * selecting and clears every record's selection, while totalSelected counts the checked records
 * and recolours the assign and delete buttons.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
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
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import kotlin.properties.Delegates
import org.joda.time.DateTime

class BoListActivity : BaseHistoryListActivity<ActivityHistoryTempListBinding, BloodOxyHistoryViewModel>() {

    /**
     * Tracks whether the "all" button currently selects or deselects, and decides the button's
     * label.
     */
    private var isSelectAll = false
    /**
     * Set from the current-member observer. It is the member whose records are loaded, the member
     * left out of the assign targets, and the user id passed to batch delete.
     */
    var userData: UserData? = null

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_history_temp_list
    }

    override fun createViewModel(): BloodOxyHistoryViewModel {
        return BloodOxyHistoryViewModel(appShareVM.curModel)
    }

    override fun getGuideTargetView(): View {
        return binding.ivRight
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    // 0: normal browsing, 1: multi-select mode
    override fun updateListState(state: Int) {
        // Any value other than 0 or 1 leaves the toolbar as it is but still applies the state to
        // every record below.
        when (state) {
            0 -> {
                isSelectAll = false
                binding.tvAll.text = getString(com.evvelor.common.R.string.wl_all)
                binding.tvToolBarName.isVisible = true
                binding.ivBack.isVisible = true
                binding.ivRight.isVisible = true
                binding.tvCancel.isVisible = false
                binding.tvAll.isVisible = false
                binding.ctlBelong.isVisible = false
                binding.ctlDelete.isVisible = false
            }
            1 -> {
                binding.tvToolBarName.isVisible = false
                binding.ivBack.isVisible = false
                binding.ivRight.isVisible = false
                binding.tvCancel.isVisible = true
                binding.tvAll.isVisible = true
                binding.ctlBelong.isVisible = true
                binding.ctlDelete.isVisible = true
            }
        }
        // Only child nodes are records, so group nodes are skipped. The state and the cleared
        // selection are written onto each record so that every row redraws in the matching mode.
        adapter.data.flatMap { it.childNode ?: mutableListOf() }
            .map { it as BloodOxyData }.forEach {
                it.listShowingState = state
                it.isSelect = false
            }
        // A full refresh is used because every child row may have changed.
        adapter.notifyDataSetChanged()
        // Resetting the count through the observable delegate also turns the assign and delete
        // buttons grey.
        totalSelected = 0
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun onDateSelected(days: Int, start: String, end: String) {
        updateFilter(days, start, end)
    }

    /**
     * When the count is zero, both buttons and their labels are grey. Otherwise assign is blue and
     * delete is red. The recolouring runs on every assignment, including a change from 0 to 0.
     */
    private var totalSelected: Int by Delegates.observable(0) { property, oldValue, newValue ->
        binding.ivBelong.backgroundTintList =
            ColorStateList.valueOf(colorCompat(if (newValue == 0) R.color.color_9ca3af else R.color.color_3784fb))
        binding.tvBelong.setTextColor(colorCompat(if (newValue == 0) R.color.color_9ca3af else R.color.color_3784fb))
        binding.ivDelete.backgroundTintList =
            ColorStateList.valueOf(colorCompat(if (newValue == 0) R.color.color_9ca3af else R.color.color_ff2727))
        binding.tvDelete.setTextColor(colorCompat(if (newValue == 0) R.color.color_9ca3af else R.color.color_ff2727))
    }

    private val adapter by lazy { NodeTreeAdapter(1) }
    /**
     * Members offered as assign targets. It is refilled whenever the view model's user list emits.
     */
    private val memberList = mutableListOf<UserData>()

    private fun updateFilter(days: Int, startTime: String, endTime: String) {
        // The three branches are: an explicit start date gives a custom range, no records gives an
        // empty list, and otherwise a preset number of days is used.
        val list: List<BloodOxyData> = if (startTime.isNotEmpty()) {
            binding.tvTime.text = "${startTime.replace("-", "/")}-${endTime.replace("-", "/")}"
            val start = startTime.toDateLong("yyyy-MM-dd")!!
            // Adding one day in milliseconds (24 * 60 * 60 * 1000 = 86,400,000) makes the end date
            // inclusive, so records before the following midnight are kept.
            val end = endTime.toDateLong("yyyy-MM-dd")!! + 24 * 60 * 60 * 1000
            data.filter {
                // Tab 0 keeps every record in the range. Tab 1 also requires starFlag == 1, so
                // only starred records show.
                if (binding.tabLayout.currentItemIndex == 0) (start <= it.measureTime!! && it.measureTime!! < end) else (start <= it.measureTime!! && it.measureTime!! < end && it.starFlag == 1)
            }
        } else if (data.isEmpty()) {
            emptyList()
        } else {
            binding.tvTime.text = getString(
                when (days) {
                    7 -> com.evvelor.common.R.string.Latest_7_Days
                    30 -> com.evvelor.common.R.string.Latest_1_Month
                    90 -> com.evvelor.common.R.string.Latest_3_Months
                    180 -> com.evvelor.common.R.string.Latest_6_Months
                    365 -> com.evvelor.common.R.string.Latest_1_Year
                    else -> com.evvelor.common.R.string.wl_all
                }
            )
            // The cut-off is counted back from the first record's measure time, not from the
            // current time. For example, with days = 7 it lies exactly seven days before that
            // record, and only records strictly later are kept.
            val targetTime = DateTime(data.first().measureTime).minusDays(days).millis
            // A value of -1 means no time limit. Only the tab rule applies: tab 0 keeps
            // everything, and tab 1 keeps records whose starFlag equals 1.
            if (days == -1) {
                data.filter { binding.tabLayout.currentItemIndex == 0 || binding.tabLayout.currentItemIndex == it.starFlag }
            } else {
                data.filter { if (binding.tabLayout.currentItemIndex == 0) (it.measureTime!! > targetTime) else (it.measureTime!! > targetTime && binding.tabLayout.currentItemIndex == it.starFlag) }
            }
        }
        setData(adapter, list, 1, false)
        // A hidden right icon means multi-select mode is active. Re-applying state 1 marks the
        // freshly built rows as selectable and resets the selection count.
        if (!binding.ivRight.isVisible) {
            updateListState(1)
        }
    }

    /**
     * The full, unfiltered record set from the last emission. Every filter pass starts from this
     * list, so filtering never loses records.
     */
    private val data = mutableListOf<BloodOxyData>()

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        intent?.let {
            // A true "data" extra opens the screen directly in multi-select mode.
            if (it.getBooleanExtra("data", false)) {
                updateListState(1)
            }
        }
        binding.ivBack.singleClick {
            finish()
        }
        binding.top.isVisible = true
        binding.top.singleClick {
            // The date picker only opens when there are records to filter.
            if (data.isEmpty()) return@singleClick
            openDateDialog()
        }
        binding.rv.adapter = adapter
        adapter.addChildClickViewIds(com.evvelor.jalrelia.R.id.star)
        // A tap on a group header expands or collapses it. A tap on a record either opens its
        // detail view or, in selection mode, toggles its checkbox and adjusts the count by one.
        adapter.setOnItemClickListener { _, view, position ->
            if (this.adapter.data[position] is FirstNode) {
                adapter.expandOrCollapse(position, true, true, 110)
            } else {
                val item = this.adapter.data[position] as BloodOxyData
                when (view.id) {
                    com.evvelor.jalrelia.R.id.item -> {
                        when (item.listShowingState) {
                            0 -> {
                                // The record is marked read and its row is redrawn before
                                // navigating.
                                item.isRead = true
                                adapter.notifyItemChanged(position)
                                AppNavigateUtil.navigateBoDetailActivity(this, item)
                            }
                            1 -> {
                                item.isSelect = !item.isSelect
                                if (item.isSelect) {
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
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            if (this.adapter.data[position] is FirstNode) {
                return@setOnItemLongClickListener true
            }
            DialogUtils.showCustomizeConfirmHoriDialog(
                this@BoListActivity, 0, com.evvelor.common.R.string.delete_this_record,
                com.evvelor.common.R.string.cancel, com.evvelor.common.R.string.delete, {
                    // The position is checked again when the dialog is confirmed, because the list
                    // may have shrunk while the dialog was open.
                    if (position < this.adapter.data.size) {
                        showLoadingView(true)
                        viewModel.deleteBloodOxyData(this@BoListActivity.adapter.data[position] as BloodOxyData)
                    }
                }
            )
            return@setOnItemLongClickListener true
        }
        // The star flag is flipped locally between 0 and 1 before the update request is sent. The
        // callback then adjusts the list using the position captured at the time of the click.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = this.adapter.data[position] as BloodOxyData
            if (item.starFlag == 0) {
                item.starFlag = 1
            } else {
                item.starFlag = 0
            }
            viewModel.updateStar(item) {
                // In the starred tab, a record that has just been unstarred no longer matches the
                // filter, so its node is removed from its parent group instead of being redrawn.
                if (binding.tabLayout.currentItemIndex == 1 && item.starFlag == 0) {
                    val parent = this.adapter.data[this.adapter.findParentNode(position)]
                    val child = this.adapter.data[position]
                    this.adapter.nodeRemoveData(
                        parent as BaseNode,
                        child as BaseNode
                    )
                } else {
                    this.adapter.notifyItemChanged(position)
                }
            }
        }
        appShareVM.curMember.observe(this) {
            userData = it
            viewModel.getAllBloodOxyAllData(userData?.userId ?: "", userData?.memberId?.toString() ?: "")
        }
        // The size of the previous emission is kept in the observer's closure and works together
        // with the equality check below.
        var size = 0
        viewModel.mBloodOxyAllDataAllData.observe(this) {
            viewModel.showLoadingView(false)
            // An emission identical to the current records is ignored. The list is rebuilt when
            // the count or the records change.
            if (size != it.size || data != it) {
                size = it.size
                data.clear()
                data.addAll(it)
                // Rebuilds the list with the range and tab already chosen, so new data keeps the
                // current filter.
                updateFilter(days, start, end)
            }
        }
        viewModel.mBloodOxyDelete.observe(this) {
            viewModel.showLoadingView(false)
        }
        viewModel.userList.observe(this) {
            memberList.clear()
            // The current member is excluded from the assign targets when the popup opens.
            memberList.addAll(it)
        }
        viewModel.distribution.observe(this) {
            viewModel.showLoadingView(false)
        }
        // Loads the member list once at start-up so it is ready when the assign popup opens.
        viewModel.getBoUserMembers()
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
            binding.tvAll.text =
                if (isSelectAll) getString(com.evvelor.common.R.string.deselect_all) else getString(
                    com.evvelor.common.R.string.wl_all
                )
            // Every record in every group is updated, whether the group is expanded or not.
            adapter.data.flatMap { it.childNode ?: mutableListOf() }
                .map { it as BloodOxyData }.forEach {
                    it.isSelect = isSelectAll
                }
            // The count becomes the total number of records across all groups, or 0 when
            // deselecting.
            totalSelected = if (isSelectAll) adapter.data.flatMap { it.childNode ?: mutableListOf() }
                .map { it as BloodOxyData }.size else 0
            adapter.notifyDataSetChanged()
        }
        binding.ctlBelong.singleClick {
            // With nothing selected, the assign button does nothing.
            if (totalSelected == 0) return@singleClick
            XPopup.Builder(this@BoListActivity).asCustom(UserPopup(this@BoListActivity))
                .let { it as UserPopup }
                .addMember(memberList.filter { it.memberId != userData?.memberId }.toMutableList(), totalSelected)
                .setOnAdoptListener {
                    // Collects the checked records when a member is picked. The chosen member's
                    // ids become the request's target, and the screen leaves selection mode right
                    // after sending it.
                    val list = this@BoListActivity.adapter.data.flatMap { it.childNode ?: mutableListOf() }
                        .map { it as BloodOxyData }.filter { it.isSelect }
                    showLoadingView(true)
                    viewModel.distributionOxygenData(
                        it.userId,
                        it.memberId.toString(),
                        list
                    )
                    updateListState(0)
                }
                .setOnAddMemberListener {
                    // The "add member" action opens the member form with user_type set to 1.
                    val intent = Intent(this, UserInformationActivity::class.java)
                    intent.putExtra("user_type", 1)
                    startActivity(intent)
                }
                .show()
        }
        binding.ctlDelete.singleClick {
            if (totalSelected == 0) return@singleClick
            DialogUtils.showCustomizeConfirmHoriDialog(
                this@BoListActivity,
                0,
                com.evvelor.common.R.string.delete_these_record,
                com.evvelor.common.R.string.cancel,
                com.evvelor.common.R.string.delete,
                {
                    // The checked records are gathered when deletion is confirmed. Selection mode
                    // is then reset straight after the request is sent, without waiting for its
                    // result.
                    val list = this@BoListActivity.adapter.data.flatMap { it.childNode ?: mutableListOf() }
                        .map { it as BloodOxyData }.filter { it.isSelect }
                    showLoadingView(true)
                    viewModel.deleteBloodOxyDatas(
                        userData?.userId ?: "",
                        list
                    )
                    updateListState(0)
                }
            )
        }
        binding.tabLayout.configTabLayoutConfig {
            onSelectIndexChange = { position, selectIndexList, isInterceptSelectEvent, isUserInteractive ->
                if (data.isNotEmpty() && !isInterceptSelectEvent) {
                    updateFilter(days, start, end)
                }
            }
        }
    }
}
