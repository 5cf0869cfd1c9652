/*
 * Shows the current member's blood sugar records in a grouped, expandable list, filtered by a date
 * range and by tab: tab 0 shows all records and tab 1 shows starred ones. A change of member
 * reloads records through the view model; each result replaces `data`, and `updateFilter` narrows
 * it into the adapter. `updateListState` switches between browse mode and a batch mode. In batch
 * mode rows are selected, then deleted or reassigned to another member. `totalSelected` and each
 * record's `listShowingState` and `isSelect` carry that mode between the click handlers, and
 * `updateListState` resets them together.
 */
package com.evvelor.jalrelia.history.glu

import android.content.res.ColorStateList
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.angcyo.tablayout.configTabLayoutConfig
import com.chad.library.adapter.base.entity.node.BaseNode
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.jalrelia.databinding.ActivityHistoryTempListBinding
import com.evvelor.jalrelia.history.BaseHistoryListActivity
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.evvelor.jalrelia.history.UserPopup
import com.evvelor.jalrelia.history.setData
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import com.lxj.xpopup.XPopup
import kotlin.properties.Delegates
import org.joda.time.DateTime

class GluListActivity : BaseHistoryListActivity<ActivityHistoryTempListBinding, GlucoseHistoryViewModel>() {

    private var bloodSugarUnit = 0
    private var uricAcidUnit = 0

    /**
     * 当前成员
     */
    var userData: UserData? = null
    internal val adapter by lazy { NodeTreeAdapter(7) }

    /**
     * 成员集合
     */
    private val memberList = mutableListOf<UserData>()


    private var isSelectAll = false

    /**
     * Setting the count recolors the assign and delete controls. When it is 0 they share one
     * color; otherwise assign and delete each get their own color. Every change to the count,
     * including the reset in `updateListState`, goes through here.
     */
    private var totalSelected by Delegates.observable(0) { p, old, new ->
        binding.ivBelong.backgroundTintList = ColorStateList.valueOf(colorCompat(if (new == 0) com.evvelor.baselib.R.color.color_9ca3af else com.evvelor.baselib.R.color.color_3784fb))
        binding.tvBelong.setTextColor(colorCompat(if (new == 0) com.evvelor.baselib.R.color.color_9ca3af else com.evvelor.baselib.R.color.color_3784fb))
        binding.ivDelete.backgroundTintList = ColorStateList.valueOf(colorCompat(if (new == 0) com.evvelor.baselib.R.color.color_9ca3af else com.evvelor.baselib.R.color.color_ff2727))
        binding.tvDelete.setTextColor(colorCompat(if (new == 0) com.evvelor.baselib.R.color.color_9ca3af else com.evvelor.baselib.R.color.color_ff2727))
    }

    /**
     * Holds the full unfiltered result of the last load, while the adapter holds only the
     * filtered, grouped subset.
     */
    internal val data = mutableListOf<BloodSugarData>()

    override fun getLayoutId() = com.evvelor.jalrelia.R.layout.activity_history_temp_list

    override fun createViewModel(): GlucoseHistoryViewModel = GlucoseHistoryViewModel()


    override fun onDateSelected(days: Int, start: String, end: String) {
        updateFilter(days, start, end)
    }

    /**
     * With a non-empty `start` it filters on an explicit range; otherwise `days` picks a preset
     * window, and -1 means no date limit. Either way the tab index is also compared against
     * `starFlag`.
     */
    internal fun updateFilter(days: Int, start: String, end: String) {
        val toFilter = if (start.isNotEmpty()) {
            binding.tvTime.text = start.replace("-", "/") + "-" + end.replace("-", "/")
            val lStart = start.toDateLong("yyyy-MM-dd")
            // One day, 86,400,000 ms, is added so that records made at any time on the end date
            // fall inside the range.
            val lEnd = end.toDateLong("yyyy-MM-dd") + (24 * 60 * 60 * 1000)
            data.filter {
                val measureTime = it.measureTime
                if (binding.tabLayout.currentItemIndex == 0)
                    // Half-open range test: a record passes when lStart ≤ measureTime < lEnd. On
                    // tab 1 it must also have starFlag 1.
                    !(lStart > measureTime || measureTime >= lEnd)
                else
                    !(lStart > measureTime || measureTime >= lEnd || it.starFlag != 1)
            }

        } else {
            // With no records it returns an empty list and leaves the time label unchanged.
            if (data.isEmpty()) {
                emptyList()
            } else {
                binding.tvTime.text = when (days) {
                    7 -> getString(R.string.Latest_7_Days)
                    30 -> getString(R.string.Latest_1_Month)
                    90 -> getString(R.string.Latest_3_Months)
                    180 -> getString(R.string.Latest_6_Months)
                    365 -> getString(R.string.Latest_1_Year)
                    else -> getString(R.string.wl_all)
                }
                // The preset window is counted back from the first record's time, not from now.
                // For `days` 7 it keeps records strictly later than that time minus seven days.
                val dateTime = DateTime(data.first().measureTime).minusDays(days)
                val time = dateTime.millis
                if (days == -1) {
                    data.filter {
                        // Tab 1 keeps only records whose `starFlag` is 1, because the tab index
                        // itself is compared to the flag.
                        binding.tabLayout.currentItemIndex == 0 || binding.tabLayout.currentItemIndex == it.starFlag
                    }
                } else {
                    data.filter {
                        if (binding.tabLayout.currentItemIndex == 0)
                            it.measureTime > time
                        else
                            it.measureTime > time && binding.tabLayout.currentItemIndex == it.starFlag
                    }
                }

            }
        }

        // Each displayed record carries the current units, so rows and the detail screen format
        // values with them.
        toFilter.forEach {
            it.bloodSugarUnit = bloodSugarUnit
            it.uricAcidUnit = uricAcidUnit
        }
        adapter.setData(toFilter, 7)
        // A hidden batch button means batch mode is on, so the new rows are put into batch state
        // too. This also clears any selection and zeroes the count.
        if (binding.ivRight.visibility != View.VISIBLE)
            updateListState(1)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // Falls back to 0 when the shared unit has no value yet.
        bloodSugarUnit = appShareVM.bloodSugarUnit.value ?: 0
        intent.extras?.let {
            uricAcidUnit = it.getInt("uricAcidUnit")
        }

        binding.ivBack.singleClick {
            finish()
        }

        binding.top.visibility = View.VISIBLE
        binding.top.singleClick {
            if (data.isEmpty()) {
                return@singleClick
            }
            openDateDialog()
        }

        val rlv = binding.rv

        adapter.run {
            addChildClickViewIds(com.evvelor.jalrelia.R.id.star)
            // Only record rows react; group headers are skipped. The listener returns true in both
            // cases so the long press is consumed.
            setOnItemLongClickListener { adapter, view, position ->
                if (this.data[position] !is FirstNode) {
                    DialogUtils.showCustomizeConfirmHoriDialog(
                        this@GluListActivity, 0,
                        R.string.delete_this_record,
                        R.string.cancel,
                        R.string.delete,
                        {
                            // The loading view is hidden again by the `mBloodSugarDelete`
                            // observer.
                            showLoadingView(true)
                            viewModel.deleteBloodSugarData(this.data[position] as BloodSugarData)
                        }
                    )
                }
                return@setOnItemLongClickListener true
            }

            // Tapping a header expands or collapses its group with animation. Tapping a record
            // either opens its detail screen (state 0) or toggles its selection (state 1).
            setOnItemClickListener { adapter_, view_, position_ ->
                (this.data[position_] as? FirstNode)?.let {
                    expandOrCollapse(position_, true, true, 110)
                    return@setOnItemClickListener
                }
                val bean = this.data[position_] as BloodSugarData
                when (bean.listShowingState) {
                    0 -> {
                        val intent = Intent(this@GluListActivity, GlucoseDetailActivity::class.java)
                        intent.putExtra("BloodSugarData", bean)
                        intent.putExtra("bloodSugarUnit", bloodSugarUnit)
                        intent.putExtra("uricAcidUnit", uricAcidUnit)
                        startActivity(intent)
                    }
                    1 -> {
                        bean.isSelect = !bean.isSelect
                        if (bean.isSelect)
                            totalSelected++
                        else
                            totalSelected--
                        notifyItemChanged(position_)
                    }
                }
            }
            // The star flag is flipped in memory before it is saved. The row is updated only in
            // the callback.
            setOnItemChildClickListener { adapter, view, position ->

                val bean = this.data[position] as BloodSugarData
                if (bean.starFlag == 0) {
                    bean.starFlag = 1
                } else {
                    bean.starFlag = 0
                }
                viewModel.updateStar(bean) {
                    // On the starred tab, an unstarred record is removed from its parent group
                    // instead of being redrawn.
                    if (binding.tabLayout.currentItemIndex == 1 && bean.starFlag == 0) {
                        nodeRemoveData(this.data[findParentNode(position)] as BaseNode, this.data[position] as BaseNode)
                    } else {
                        notifyItemChanged(position)
                    }
                }
                return@setOnItemChildClickListener
            }

        }
        rlv.adapter = adapter

        appShareVM.bloodSugarUnit.observe(this) {
        }
        // Every member change triggers a reload. A null member sends empty ids, and a missing
        // `dataType` extra sends 0.
        appShareVM.curMember.observe(this) {
            userData = it
            viewModel.getAllBloodSugarData(
                it?.userId ?: "",
                it?.memberId?.toString() ?: "",
                intent.extras?.getInt("dataType") ?: 0,
            )
        }

        // Each load replaces `data` completely and reapplies the range kept by the base class
        // (`days`, `start`, `end`).
        viewModel.mBloodSugarAllData.observe(this) {
            viewModel.showLoadingView(false)
            data.clear()
            data.addAll(it)

            updateFilter(days, start, end)
        }

        viewModel.mBloodSugarDelete.observe(this) {
            viewModel.showLoadingView(false)
        }
        viewModel.distribution.observe(this) {
            viewModel.showLoadingView(false)
        }

        viewModel.userList.observe(this) { users ->
            memberList.clear()
            // The current member is left out of the list of members that records can be assigned
            // to when the popup opens.
            memberList.addAll(users)
        }

        // Members are requested once, so `memberList` is filled before the assign popup can be
        // used.
        viewModel.getUserMembers()

        /**
         * 批量删除
         * */
        binding.ivRight.singleClick {
            updateListState(1)
        }

        // Leaving batch mode also clears the select-all toggle and its label.
        binding.tvCancel.singleClick {
            isSelectAll = false
            binding.tvAll.text = getString(R.string.wl_all)
            updateListState(0)
        }

        binding.tvAll.singleClick {
            isSelectAll = !isSelectAll
            binding.tvAll.text = getString(if (isSelectAll) R.string.deselect_all else R.string.wl_all)
            // The list is flattened from group children, so only records in the filtered adapter
            // are affected. Groups without children contribute nothing.
            val flatMap = adapter.data.flatMap { it.childNode ?: emptyList<BaseNode>() }.map { it as BloodSugarData }
            flatMap.forEach { it.isSelect = isSelectAll }
            // The count is set directly to the number of visible records rather than being
            // incremented per row.
            totalSelected = if (isSelectAll) flatMap.size else 0
            adapter.notifyDataSetChanged()
        }

        // Does nothing when nothing is selected. The popup receives the selected count along with
        // the candidate members.
        binding.ctlBelong.singleClick {
            if (totalSelected == 0)
                return@singleClick
            val pop = XPopup.Builder(this).asCustom(UserPopup(this)) as UserPopup
            pop.addMember(memberList.filter { it.memberId != userData?.memberId }, totalSelected)
                .setOnAdoptListener { user ->
                    val list = adapter.data.flatMap { it.childNode ?: emptyList<BaseNode>() }.map { it as BloodSugarData }.filter { it.isSelect }
                    showLoadingView(true)
                    // Batch mode is left right after the request is sent, which clears the
                    // selection before the result arrives.
                    viewModel.distributionBloodSugarData(user.userId, user.memberId.toString(), list)
                    updateListState(0)

                }
                .setOnAddMemberListener {
                    val intent = Intent(this@GluListActivity, UserInformationActivity::class.java)
                    // Opens the member editor with `user_type` 1 so that a new member can be added
                    // from the popup.
                    intent.putExtra("user_type", 1)
                    startActivity(intent)
                }
                .show()

        }

        // Needs at least one selected record, and deletes only after confirmation. A missing
        // member sends an empty user id.
        binding.ctlDelete.singleClick {
            if (totalSelected == 0)
                return@singleClick
            DialogUtils.showCustomizeConfirmHoriDialog(
                this@GluListActivity, 0,
                R.string.delete_these_record,
                R.string.cancel,
                R.string.delete, {
                    val list = adapter.data.flatMap { it.childNode ?: emptyList<BaseNode>() }.map { it as BloodSugarData }.filter { it.isSelect }

                    showLoadingView(true)
                    viewModel.deleteBloodSugarDatas(userData?.userId ?: "", list as MutableList<BloodSugarData>)
                    updateListState(0)
                }
            )
        }

        binding.tabLayout.configTabLayoutConfig {
            // The list is refiltered only when records are loaded and the change is reported with
            // `fromUser` false.
            setOnSelectIndexChange { fromIndex, toIndexList, fromUser, animate ->
                if (data.isNotEmpty() && !fromUser)
                    updateFilter(days, start, end)
            }
        }

    }

    override fun getGuideTargetView(): View = binding.ivRight

    override fun setIsHomeActivity(): Boolean {
        return false

    }

    override fun setStatusBarColor(): Int = 0

    /**
     * State 0 restores the normal toolbar and state 1 shows the batch controls. For any state,
     * every displayed record gets that state and loses its selection, and the count and select-all
     * label are reset.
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
            1 -> { //批量删除
                binding.tvToolBarName.visibility = View.GONE
                binding.ivBack.visibility = View.GONE
                binding.ivRight.visibility = View.GONE

                binding.tvCancel.visibility = View.VISIBLE
                binding.tvAll.visibility = View.VISIBLE
                binding.ctlBelong.visibility = View.VISIBLE
                binding.ctlDelete.visibility = View.VISIBLE
            }
        }
        adapter.data.flatMap { it.childNode ?: emptyList<BaseNode>() }.map { it as BloodSugarData }.forEach {
            it.listShowingState = state
            it.isSelect = false
        }
        adapter.notifyDataSetChanged()
        totalSelected = 0
        isSelectAll = false
        binding.tvAll.text = getString(R.string.wl_all)

    }
}
