/*
 * Shows the current member's HrData records as a grouped, expandable list, filtered by a date
 * choice and by an all/starred tab, with an edit mode for deleting records or assigning them to
 * another member. A change of member triggers a load; the loaded records are kept in data and
 * passed through updateFilter, which gives the filtered list to the tree adapter. updateListState
 * switches between browse and edit modes and resets each record's listShowingState and selection.
 * totalSelected counts the selected records and recolors the assign and delete buttons whenever it
 * is assigned.
 */
package com.evvelor.jalrelia.history.hr

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import com.lxj.xpopup.XPopup
import com.evvelor.baselib.R as BaseR
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R as CommonR
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryTempListBinding
import com.evvelor.jalrelia.history.BaseHistoryListActivity
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.evvelor.jalrelia.history.setData
import com.evvelor.jalrelia.history.UserPopup
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.UserInformationActivity

import kotlin.properties.Delegates

import org.joda.time.DateTime

class HrListActivity : BaseHistoryListActivity<ActivityHistoryTempListBinding, HrHistoryViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_history_temp_list

    override fun createViewModel(): HrHistoryViewModel {
        return HrHistoryViewModel()
    }

    override fun onDateSelected(days: Int, start: String, end: String) {
        updateFilter(days, start, end)
    }

    private var isSelectAll = false

    var userData: UserData? = null

    /**
     * Has two modes. A non-empty start filters by the explicit date range. Otherwise days is a
     * count before the first record's measureTime, not before the current time, and -1 means no
     * date limit. The tab adds a second test: index 0 keeps every record, and any other index
     * keeps only records whose starFlag equals that index.
     */
    fun updateFilter(days: Int, start: String, end: String) {
        val list = if (start.isNotEmpty()) {
            // The label shows both dates with slashes in place of dashes, joined by a single dash.
            binding.tvTime.text = start.replace("-", "/") + "-" + end.replace("-", "/")
            val startTime = start.toDateLong("yyyy-MM-dd")
            // The end date parses to its midnight, so 86,400,000 ms (one day) is added to include
            // that whole day. The range excludes its end, so a record at exactly the next
            // midnight does not match.
            val endTime = end.toDateLong("yyyy-MM-dd") + 24 * 60 * 60 * 1000
            data.filter {
                if (binding.tabLayout.currentItemIndex == 0) {
                    it.measureTime in startTime until endTime
                } else {
                    it.measureTime in startTime until endTime && it.starFlag == 1
                }
            }
        } else {
            // With no records the result is empty and tvTime keeps its previous text.
            if (data.isEmpty()) {
                listOf()
            } else {
                binding.tvTime.text = when (days) {
                    -1 -> getString(CommonR.string.wl_all)
                    7 -> getString(CommonR.string.Latest_7_Days)
                    30 -> getString(CommonR.string.Latest_1_Month)
                    90 -> getString(CommonR.string.Latest_3_Months)
                    180 -> getString(CommonR.string.Latest_6_Months)
                    365 -> getString(CommonR.string.Latest_1_Year)
                    else -> getString(CommonR.string.wl_all)
                }
                // For days = 7 this is the first record's time minus seven days, and only records
                // strictly after it are kept. The -1 branch below does not use it.
                val dayList = DateTime(data.first().measureTime).minusDays(days).millis
                if (days == -1) {
                    data.filter {
                        (binding.tabLayout.currentItemIndex == 0) || (binding.tabLayout.currentItemIndex == it.starFlag)
                    }
                } else {
                    data.filter {
                        if (binding.tabLayout.currentItemIndex == 0) {
                            it.measureTime > dayList
                        } else {
                            it.measureTime > dayList && binding.tabLayout.currentItemIndex == it.starFlag
                        }
                    }
                }
            }
        }
        // Passes the same 6 that the adapter is built with.
        setData(adapter, list, 6)

        // Still in edit mode: reapply the edit state to the refreshed items
        if (binding.ivRight.visibility != View.VISIBLE) {
            updateListState(1)
        }
    }

    /**
     * Built lazily, on first access when initialize attaches it to the RecyclerView.
     */
    val adapter: NodeTreeAdapter by lazy {
        NodeTreeAdapter(6)
    }


    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        binding.ivBack.singleClick { finish() }
        binding.top.visibility = View.VISIBLE
        binding.top.singleClick {

            // The date dialog opens only once records have loaded.
            if (data.isEmpty()) {
                return@singleClick
            }

            openDateDialog()
        }

        binding.rv.adapter = adapter.apply {
            addChildClickViewIds(R.id.star)
            // Returning true consumes the long press. On a group header nothing else happens. On a
            // record a confirmation dialog opens, and confirming requests deletion; the loading
            // view is hidden when mHrDelete emits.
            setOnItemLongClickListener { _, _, position ->
                if (adapter.data[position] is FirstNode) return@setOnItemLongClickListener true
                DialogUtils.showCustomizeConfirmHoriDialog(this@HrListActivity, message = CommonR.string.delete_this_record, leftBtn = CommonR.string.cancel, rightBtn = CommonR.string.delete, confirm = {
                    showLoadingView(true)
                    viewModel.deleteHrData(adapter.data[position] as HrData)
                })
                true
            }
            setOnItemClickListener { _, _, position ->
                if (adapter.data[position] is FirstNode) {
                    expandOrCollapse(position, true, true, 110)
                } else {
                    // listShowingState 0 (browse) opens the detail screen with the record under
                    // the extra key "HrData". State 1 (edit) toggles the selection and updates
                    // totalSelected, which recolors the action buttons.
                    val data = adapter.data[position] as HrData
                    if (data.listShowingState == 0) {
                        val intent = Intent(this@HrListActivity, HrDetailActivity::class.java)
                        intent.putExtra("HrData", data)
                        this@HrListActivity.startActivity(intent)
                    } else if (data.listShowingState == 1) {
                        data.isSelect = !data.isSelect
                        if (data.isSelect) {
                            totalSelected += 1
                        } else {
                            totalSelected -= 1
                        }
                        adapter.notifyItemChanged(position)

                    }
                }
            }
            setOnItemChildClickListener { _, _, position ->
                val data = adapter.data[position] as HrData
                // The flag is flipped on the shared record before it is saved, so the list reads
                // the new value when it redraws in the callback.
                if (data.starFlag == 0) {
                    data.starFlag = 1
                } else {
                    data.starFlag = 0
                }
                viewModel.updateStar(data) {
                    // In the starred tab an unstarred record leaves the list
                    if (binding.tabLayout.currentItemIndex == 1 && data.starFlag == 0) {
                        // Removes the record from its group header, found through findParentNode.
                        adapter.nodeRemoveData(adapter.data[adapter.findParentNode(position)], adapter.data[position])
                    } else {
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
        appShareVM.curMember.observe(this@HrListActivity) {
            userData = it
            // Every member change reloads the list. With no member, both ids are empty strings.
            viewModel.getAllHrData(it?.userId ?: "", it?.memberId?.toString() ?: "")
        }
        viewModel.apply {
            mHrAllData.observe(this@HrListActivity) {
                viewModel.showLoadingView(false)
                // Replaces the full record set, then reapplies the current date choice and tab.
                data.clear()
                data.addAll(it)
                updateFilter(days, start, end)
            }
            mHrDelete.observe(this@HrListActivity) {
                viewModel.showLoadingView(false)
            }
            distribution.observe(this@HrListActivity) {
                viewModel.showLoadingView(false)
            }
            userList.observe(this@HrListActivity) {
                memberList.clear()
                // The current member is left out as an assignment target when the popup opens.
                memberList.addAll(it)
            }
        }
        // Loads the members that fill memberList for the assign popup.
        viewModel.getUserMembers()
        binding.ivRight.singleClick {
            updateListState(1)
        }
        binding.tvCancel.singleClick {
            isSelectAll = false
            binding.tvAll.text = getString(CommonR.string.wl_all)
            // updateListState(0) also clears every selection and resets totalSelected.
            updateListState(0)
        }
        binding.tvAll.singleClick {
            isSelectAll = !isSelectAll
            binding.tvAll.text = getString(if (isSelectAll) CommonR.string.deselect_all else CommonR.string.wl_all)
            // Collects the children of every top-level node, so records inside collapsed groups
            // are included. Nodes without children add nothing. Each child is cast to HrData.
            var selectAll = adapter.data.map {
                it.childNode ?: arrayListOf()
            }.flatten().map {
                it as HrData
            }
            selectAll.forEach {
                it.isSelect = isSelectAll
            }
            // The count becomes the number of collected records, so every one of them counts as
            // selected.
            totalSelected = if (isSelectAll) selectAll.size else 0
            adapter.notifyDataSetChanged()
        }
        binding.ctlBelong.singleClick {
            // Nothing opens while no record is selected.
            if (totalSelected == 0) return@singleClick
            val userPopup = XPopup.Builder(this).asCustom(UserPopup(this)) as UserPopup
            // The popup lists every loaded member except the current one, and receives the
            // selection count.
            userPopup.addMember(memberList.filter { me -> me.memberId != userData?.memberId }, totalSelected)
                .setOnAdoptListener {
                    val selected = adapter.data.map {
                        it.childNode ?: arrayListOf()
                    }.flatten().map {
                        it as HrData
                    }.filter {
                        it.isSelect
                    }
                    showLoadingView(true)
                    // Sends the selected records to the chosen member's userId and memberId, then
                    // leaves edit mode at once without waiting for the result.
                    viewModel.distributionHrData(it.userId, it.memberId.toString(), selected)
                    updateListState(0)
                }
                .setOnAddMemberListener {
                    val intent = Intent(this, UserInformationActivity::class.java)
                    // Opens the member screen with user_type 1 so that a new member can be added
                    // from the popup.
                    intent.putExtra("user_type", 1)
                    startActivity(intent)
                }
                .show()
        }
        binding.ctlDelete.singleClick {
            if (totalSelected == 0) return@singleClick
            // Deletion happens only after confirmation. The selection is collected inside the
            // confirm callback, so it reflects the state at that moment.
            DialogUtils.showCustomizeConfirmHoriDialog(this, message = CommonR.string.delete_these_record, leftBtn = CommonR.string.cancel, rightBtn = CommonR.string.delete, confirm = {
                val selected = adapter.data.map {
                    it.childNode ?: arrayListOf()
                }.flatten().map {
                    it as HrData
                }.filter {
                    it.isSelect
                }
                showLoadingView(true)
                viewModel.deleteHrDatas(userData?.userId ?: "", selected)
                updateListState(0)
            })
        }
        binding.tabLayout.configTabLayoutConfig {
            // Switching tabs refilters with the stored date choice. Reselecting the current tab,
            // or having no records, does nothing.
            onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                if (data.isNotEmpty() && reselect.not()) {
                    updateFilter(days, start, end)
                }
            }
        }
    }

    /**
     * The observer runs on every assignment, even when the value is unchanged. Zero greys out both
     * actions; any other count gives assign the blue tint and delete the red tint.
     */
    private var totalSelected: Int by Delegates.observable(0) { _, _, newValue ->
        binding.ivBelong.backgroundTintList = ColorStateList.valueOf(colorCompat(if (newValue == 0) BaseR.color.color_9ca3af else BaseR.color.color_3784fb))
        binding.tvBelong.setTextColor(colorCompat(if (newValue == 0) BaseR.color.color_9ca3af else BaseR.color.color_3784fb))
        binding.ivDelete.backgroundTintList = ColorStateList.valueOf(colorCompat(if (newValue == 0) BaseR.color.color_9ca3af else BaseR.color.color_ff2727))
        binding.tvDelete.setTextColor(colorCompat(if (newValue == 0) BaseR.color.color_9ca3af else BaseR.color.color_ff2727))
    }

    private val memberList = mutableListOf<UserData>()

    /**
     * State 0 shows the normal toolbar and state 1 shows the edit controls. Any other value leaves
     * visibility as it is, but every record still gets that listShowingState.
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
            else -> {}
        }


        // Reaches the records through each node's childNode list, so records in collapsed groups
        // are reset too.
        adapter.data.map {
            it.childNode ?: arrayListOf()
        }.flatten().map {
            it as HrData
        }.apply {
            forEach {
                it.listShowingState = state
                it.isSelect = false
            }
        }

        adapter.notifyDataSetChanged()
        // Assigning zero also greys out the action buttons through the observer.
        totalSelected = 0
        isSelectAll = false
        binding.tvAll.text = getString(CommonR.string.wl_all)
    }


    /**
     * The full loaded set, which updateFilter reads on every refilter. The adapter only ever holds
     * a filtered copy.
     */
    val data = mutableListOf<HrData>()

    override fun getGuideTargetView(): View? {
        // The edit button is the view that the guide highlights.
        return binding.ivRight
    }

    override fun setStatusBarColor(): Int = 0

    override fun setIsHomeActivity(): Boolean = false
}
