/*
 * Shows a member's blood-pressure records as an expandable list, filters them by date and starred
 * tab, and offers a multi-select mode for delete, share and moving records to another member, plus
 * PDF and CSV export. Records arrive through viewModel LiveData after appShareVM.curMember emits,
 * and updateFilter narrows data to the chosen range and tab before handing the result to the node
 * adapter. updateListState switches between browse mode (0) and selection mode (1), and every path
 * that changes a selection also updates totalSelected. bpStandard picks the US range tables (1) or
 * the EU tables (any other value) for the PDF legend, the PDF counts and bpColorDrawable, the
 * top-level function that maps a reading to a coloured dot.
 */
package com.evvelor.jalrelia.history.bp

import android.content.Intent
import android.os.Bundle
import android.util.LruCache
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.temp.TempChartData
import com.evvelor.baselib.view.BpDetailChart
import com.evvelor.baselib.view.PolylinePointChart
import com.evvelor.baselib.view.euRangeDia
import com.evvelor.baselib.view.euRangeSys
import com.evvelor.baselib.view.usRangeDia
import com.evvelor.baselib.view.usRangeSys
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryTempListBinding
import com.evvelor.jalrelia.history.BaseHistoryListActivity
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.evvelor.jalrelia.history.UserPopup
import com.evvelor.jalrelia.history.bloodOxy.SharePopup
import com.evvelor.jalrelia.history.setData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.UserData

import kotlin.properties.Delegates

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days

/**
 * Keeps three pieces of state in step: data, which holds every loaded record of the current
 * member; the adapter's node tree, which updateFilter builds from data; and totalSelected, the
 * number of tree rows whose isSelect is true.
 */
class BpListActivity : BaseHistoryListActivity<ActivityHistoryTempListBinding, BPHistoryViewModel>() {

    /**
     * State of the select-all toggle. tvCancel and updateListState(0) reset it to false.
     */
    private var isSelectAll: Boolean = false
    var userData: UserData? = null
    internal val adapter by lazy(BpListAdapterProvider)
    private val memberList = arrayListOf<UserData>()
    /**
     * Unfiltered source for every list that updateFilter builds. The filters only read it, so it
     * must already hold records for anything to appear.
     */
    val data = arrayListOf<BpData>()
    override fun getLayoutId(): Int = R.layout.activity_history_temp_list

    /**
     * Read once, on first use, from the data store under "bp_standard", with 0 as the default. A
     * value of 1 selects the US range tables and any other value selects the EU tables. The value
     * is also written onto each record that updateFilter shows.
     */
    private val bpStandard by lazy { dataStoreUtils.getData("bp_standard", 0) }

    override fun createViewModel(): BPHistoryViewModel = BPHistoryViewModel()

    override fun onDateSelected(days: Int, start: String, end: String) {
        updateFilter(days, start, end)
    }

    /**
     * An explicit start/end range takes priority over days. Otherwise days counts back from the
     * first record in data, and -1 means no date limit. Tab 0 shows every record; the star tab
     * (index 1) shows only records whose starFlag equals 1.
     */
    fun updateFilter(days: Int, start: String, end: String) {
        val list = if (start.isNotEmpty()) {
            binding.tvTime.text =
                start.replace("-", "/") + "-" + end.replace("-", "/")
            val startTime = start.toDateLong("yyyy-MM-dd")
            // 结束日期包含当天
            val endTime = end.toDateLong("yyyy-MM-dd") + 86400000

            data.filter {
                if (binding.tabLayout.currentItemIndex == 0) {
                    it.measureTime in startTime until endTime
                } else {
                    it.measureTime in startTime until endTime && it.starFlag == 1
                }
            }.map {
                // This changes the same objects held in data in place, not copies, so bpStandard
                // also stays set on them for later filters.
                it.bpStandard = bpStandard
                it
            }
        } else {
            // With no explicit range and no records, the list is empty and tvTime keeps its
            // previous text.
            if (data.isEmpty()) emptyList()
            else {
                // The known day counts map to their labels. -1 and any other count show the "all"
                // label.
                binding.tvTime.text = when (days) {
                    7 -> getString(com.evvelor.common.R.string.Latest_7_Days)
                    30 -> getString(com.evvelor.common.R.string.Latest_1_Month)
                    90 -> getString(com.evvelor.common.R.string.Latest_3_Months)
                    180 -> getString(com.evvelor.common.R.string.Latest_6_Months)
                    365 -> getString(com.evvelor.common.R.string.Latest_1_Year)
                    else -> getString(com.evvelor.common.R.string.wl_all)
                }

                // The cut-off is days before the measureTime of data's first element, not before
                // the current time. For example, with days = 7 and a first record on day D, only
                // records strictly later than D minus 7 days are kept.
                val time = DateTime(data.first().measureTime).minusDays(days).millis
                // -1 applies no date limit. On a non-zero tab, a record's starFlag must equal the
                // tab index.
                if (days == -1) {
                    data.filter {
                        if (binding.tabLayout.currentItemIndex == 0) {
                            true
                        } else
                            binding.tabLayout.currentItemIndex == it.starFlag
                    }
                        .map {
                            it.bpStandard = bpStandard
                            it
                        }
                } else {
                    data.filter {
                        if (binding.tabLayout.currentItemIndex == 0) {
                            it.measureTime > time
                        } else {
                            it.measureTime > time && binding.tabLayout.currentItemIndex == it.starFlag
                        }
                    }
                        .map {
                            it.bpStandard = bpStandard
                            it
                        }
                }
            }
        }
        // After the list is replaced, selection mode (shown by ivRight being hidden) is applied
        // again. This gives the new rows listShowingState 1, clears their isSelect and sets
        // totalSelected back to 0.
        setData(adapter, list, 2)
        if (binding.ivRight.visibility != View.VISIBLE) {
            updateListState(1)
        }
    }

    /**
     * Order of setup: adapter listeners, then LiveData observers, then button handlers. The
     * curMember observer is what loads records, so data stays empty until it fires.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        binding.top.visibility = View.VISIBLE
        binding.ivBack.singleClick {
            finish()
        }

        // A true "data" extra opens the screen directly in selection mode.
        if (intent != null && intent.getBooleanExtra("data", false)) updateListState(1)
        val rv = binding.rv
        adapter.apply {
            addChildClickViewIds(R.id.star)
            // A long press on a record row, but not on a group header, asks for confirmation;
            // DeleteBpItemAction receives the position and the node. Returning true consumes the
            // long press, so no ordinary click follows it.
            setOnItemLongClickListener { _, _, position ->
                val node = this@BpListActivity.adapter.data[position]
                if (node !is FirstNode)
                    DialogUtils.showCustomizeConfirmHoriDialog(
                        this@BpListActivity,
                        0,
                        com.evvelor.common.R.string.delete_this_record,
                        com.evvelor.common.R.string.cancel,
                        com.evvelor.common.R.string.delete,
                        DeleteBpItemAction(
                            position,
                            this@BpListActivity,
                            node
                        )
                    )
                true
            }

            // Tapping a group header expands or collapses it and stops. Any other row is cast to
            // BpData, and the cast throws if that row is something else.
            setOnItemClickListener { _, view, position ->
                // expanded 或 collapsed
                if (this@BpListActivity.adapter.data[position] is FirstNode) {
                    expandOrCollapse(position, true, true, 110)
                    return@setOnItemClickListener
                }

                val bp = this@BpListActivity.adapter.data[position] as BpData
                if (view.id == R.id.item) {
                    // In browse mode (0) the record opens in BpDetailActivity under the "bp"
                    // extra. In selection mode (1) isSelect flips, totalSelected moves by one in
                    // the same direction, and only that row is redrawn. Other values do nothing.
                    when (bp.listShowingState) {
                        0 -> {
                            val intent = Intent(
                                this@BpListActivity,
                                BpDetailActivity::class.java
                            )
                            intent.putExtra("bp", bp)
                            startActivity(intent)
                        }
                        1 -> {
                            bp.isSelect = !bp.isSelect
                            if (bp.isSelect) {
                                totalSelected++
                            } else {
                                totalSelected--
                            }
                            notifyItemChanged(position)
                        }

                    }
                }
            }

            // Only the star view is registered for child clicks. A starFlag of 0 becomes 1 and any
            // other value becomes 0. The change goes through viewModel.updateStar, and
            // NotifyBpItemChanged receives the item, the adapter and the position to refresh that
            // row.
            setOnItemChildClickListener { _, view, position ->
                val item = this@BpListActivity.adapter.data[position] as BpData
                if (item.starFlag == 0) {
                    item.starFlag = 1
                } else {
                    item.starFlag = 0
                }
                viewModel.updateStar(
                    item,
                    NotifyBpItemChanged(
                        this@BpListActivity, item, this, position
                    )
                )
            }
            rv.adapter = this
        }


        // Every member change reloads all records. A null member, or a null memberId, passes empty
        // strings in place of the missing ids.
        appShareVM.curMember.observe(this) {
            userData = it
            viewModel.getAllBpData(it?.userId ?: "", it?.memberId?.toString() ?: "")
        }

        viewModel.apply {
            mBpAllData.observe(
                this@BpListActivity, BpListLoadedHandler(
                    this,
                    this@BpListActivity
                )
            )
            mBpDelete.observe(this@BpListActivity, HideLoadingOnBpDelete(this))
            distribution.observe(this@BpListActivity, HideLoadingOnDistribution(this))
            isPdfCreate.observe(
                this@BpListActivity,
                SharePdfResult(this, this@BpListActivity)
            )

            // isCsvCreate carries the result of viewModel.createCsv, which shareCsv starts, and
            // ShareExcelResult handles it.
            isCsvCreate.observe(
                this@BpListActivity,
                ShareExcelResult(this, this@BpListActivity)
            )

            userList.observe(this@BpListActivity) { list ->
                memberList.clear()
                // The current member is left out when the popup opens, so records can only be
                // moved to another member.
                memberList.addAll(list)
            }
            // The member request is sent after the userList observer is attached, so its result
            // fills memberList for the move popup.
            getUserMembers()
        }

        // The date picker opens only when there are records to filter.
        binding.top.singleClick {
            if (data.isEmpty()) return@singleClick
            openDateDialog()
        }

        // Sharing needs records and at least one selected row. The popup is told how many rows are
        // selected, and ShareSelectedHandler receives the user's choice.
        binding.ctlShare.singleClick {
            if (data.isEmpty()) return@singleClick // if no data, do nothing when touch share
            if (totalSelected == 0) return@singleClick
            val popupShare = XPopup.Builder(this)
                .asCustom(SharePopup(this)) as SharePopup
            popupShare.setShowBinary(false)
                .setSize(totalSelected)
                .setOnSelectListener(ShareSelectedHandler(this))
                .show()

        }

        // Moving records needs a selection. The popup can also add a new member through
        // OpenUserInfoAction.
        binding.ctlBelong.singleClick {
            if (totalSelected == 0) return@singleClick
            val popup =
                XPopup.Builder(this)
                    .asCustom(UserPopup(this)) as UserPopup
            popup.addMember(memberList.filter { it.memberId != userData?.memberId }, totalSelected)
                .setOnAdoptListener(DistributeSelectedHandler(this))
                .setOnAddMemberListener(OpenUserInfoAction(this))
                .show()
        }

        // Switches to selection mode.
        binding.ivRight.singleClick {
            updateListState(1)
        }

        // Leaves selection mode. updateListState(0) resets the label again and also clears every
        // row's listShowingState and isSelect.
        binding.tvCancel.singleClick {
            isSelectAll = false
            binding.tvAll.text = getString(com.evvelor.common.R.string.wl_all)
            updateListState(0)
        }

        // Select-all works on the childNode lists of every entry in adapter.data. It sets each
        // child's isSelect to the new toggle value, sets totalSelected to the number of children
        // or to 0, and redraws every row.
        binding.tvAll.singleClick {
            isSelectAll = !isSelectAll
            binding.tvAll.text =
                getString(if (isSelectAll) com.evvelor.common.R.string.deselect_all else com.evvelor.common.R.string.wl_all
            )

            val list = adapter.data.flatMap {
                (it.childNode ?: arrayListOf())
            }.map { it as BpData }
            list.forEach { it.isSelect = isSelectAll }
            totalSelected = if (isSelectAll) list.size else 0
            adapter.notifyDataSetChanged()
        }

        // Does nothing when no row is selected; otherwise it asks for confirmation and hands the
        // deletion to DeleteSelectedBp.
        binding.ctlDelete.singleClick {
            if (totalSelected == 0) return@singleClick
            DialogUtils.showCustomizeConfirmHoriDialog(
                this,
                0,
                com.evvelor.common.R.string.delete_these_record,
                com.evvelor.common.R.string.cancel,
                com.evvelor.common.R.string.delete,
                DeleteSelectedBp(this@BpListActivity)
            )
        }

        // A tab change goes through FilterChangeHandler, and updateFilter reads the current tab
        // index whenever it builds a list.
        binding.tabLayout.configTabLayoutConfig {
            setOnSelectIndexChange(FilterChangeHandler(this@BpListActivity))
        }
    }


    override fun getGuideTargetView(): AppCompatImageView = binding.ivRight

    /**
     * State 0 restores the toolbar and hides the bulk actions; state 1 does the reverse. Both then
     * set every child record's listShowingState to the new state, clear isSelect and set
     * totalSelected to 0, so the count and the flags start out matched. Any other state value
     * performs only this reset.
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
                binding.ctlShare.visibility = View.GONE
                binding.ctlDelete.visibility = View.GONE
            }
            1 -> {
                binding.tvToolBarName.visibility = View.GONE
                binding.ivBack.visibility = View.GONE
                binding.ivRight.visibility = View.GONE
                binding.tvCancel.visibility = View.VISIBLE
                binding.tvAll.visibility = View.VISIBLE
                binding.ctlBelong.visibility = View.VISIBLE
                binding.ctlShare.visibility = View.VISIBLE
                binding.ctlDelete.visibility = View.VISIBLE
            }
        }
        // Only childNode entries are changed, and each one must be BpData or the cast throws.
        val all = adapter.data.flatMap {
            (it.childNode ?: arrayListOf())
        }.map { it as BpData }
        all.forEach {
            it.listShowingState = state
            it.isSelect = false
        }
        adapter.notifyDataSetChanged()
        totalSelected = 0
    }

    //出pdf
    private fun getAvgData(bps: List<BpData>): Pair<List<TempChartData>,
            List<TempChartData>> {
        // Builds daily averages for the PDF trend chart. bps must not be empty, because first()
        // and last() throw on an empty list. Buckets run back from the day of first(). The span is
        // daysBetween(last, first) + 2, with a minimum of 7: records 3 days apart give 5, which is
        // raised to 7 buckets; records 10 days apart give 12.
        val endTime = bps.last().measureTime
        val startTime = bps.first().measureTime
        val day =
            Days.daysBetween(DateTime(endTime), DateTime(startTime)).days + 2
        val day1 = kotlin.math.max(7, day)
        val end = DateTime(startTime, DateTimeZone.getDefault())
        val sysList = arrayListOf<TempChartData>()
        val diaList = arrayListOf<TempChartData>()
        repeat(day1) {
            val date = end.minusDays(it)
            // Each bucket starts at local midnight of date and ends one millisecond before the
            // next midnight, and until excludes that end value.
            val st = date.millisOfDay().withMinimumValue().millis
            val ed = date.plusDays(1).millisOfDay().withMinimumValue().millis - 1
            // A day with no readings averages to NaN and is stored as 0f, so the chart still gets
            // one point per day.
            val avgSys = bps.filter {
                it.measureTime in st until ed
            }.map {
                it.sys
            }.average()
            sysList.add(
                TempChartData(
                    "${date.year}/${date.monthOfYear}/${date.dayOfMonth}",
                    if (avgSys.isNaN()) 0f else avgSys.toFloat()
                )
            )
            val avgDia = bps.filter { it.measureTime in st until ed }
                .map { it.dia }.average()
            diaList.add(
                TempChartData(
                    "${date.year}/${date.monthOfYear}/${date.dayOfMonth}",
                    if (avgDia.isNaN()) 0f else avgDia.toFloat()
                )
            )
        }
        // The buckets were built newest first, so reversing the lists puts the oldest day first
        // for the chart.
        return Pair(sysList.reversed(), diaList.reversed())
    }

    /**
     * Inflates layout_bp_pdf and fills in its header, legend counts, record table and both charts.
     * It then places the page in pdfContainer and registers SharePdfLayoutListener, which receives
     * rv, this activity and the page on rv's global layout. bps must not be empty.
     */
    fun sharePdf(bps: List<BpData>) {
        val localView = layoutInflater.inflate(R.layout.layout_bp_pdf, null, false)
        localView.findViewById<TextView>(R.id.tv_name).text =
            "${getString(com.evvelor.common.R.string.name)}: ${userData?.name}"
        localView.findViewById<TextView>(
            R.id.tv_device
        ).text =
            getString(com.evvelor.common.R.string.device) + ": " + bps.first()
                .deviceName
        localView.findViewById<TextView>(R.id.tv_time).text =
                bps.first().measureTime.toDateString("yyyy/MM/dd") + "-" +
                bps.last().measureTime.toDateString("yyyy/MM/dd")

        // Standard 1 uses a four-row legend. The rows tied to tv2/tv3/tv4 and tv8/tv9/tv10 are
        // made invisible, and the remaining rows get US labels and the colours that
        // bpColorDrawable uses for type 1: light green, yellow, orange and pink.
        if (bpStandard == 1) {
            localView.findViewById<TextView>(R.id.tv3).visibility = View.INVISIBLE
            localView.findViewById<TextView>(R.id.tv12).text = getString(com.evvelor.common.R.string.above_140_90_mmHg)
            localView.findViewById<TextView>(R.id.tv6).text = "130-139/80-89 mmHg"
            localView.findViewById<TextView>(R.id.tv25).text = "120-129/<80 mmHg"
            localView.findViewById<TextView>(R.id.tv15).text = getString(com.evvelor.common.R.string.below_120_80_mmHg)
            localView.findViewById<TextView>(R.id.tv9).visibility = View.INVISIBLE

            localView.findViewById<View>(R.id.tv2).visibility = View.INVISIBLE
            localView.findViewById<View>(R.id.tv11).setBackgroundColor(getColor(com.evvelor.baselib.R.color.bp_pink))
            localView.findViewById<View>(R.id.tv5).setBackgroundColor(getColor(com.evvelor.baselib.R.color.bp_orange))
            localView.findViewById<View>(R.id.tv24).setBackgroundColor(getColor(com.evvelor.baselib.R.color.bp_yellow))
            localView.findViewById<View>(R.id.tv14)
                .setBackgroundColor(getColor(com.evvelor.baselib.R.color.bp_light_green))
            localView.findViewById<View>(R.id.tv8).visibility = View.INVISIBLE

            // Each count is a separate filter over bps, listed from US index 3 (top legend row)
            // down to index 0. Index 3 counts a reading if either value is in range. Index 2
            // counts it if one value is in range and the other is at most that band's top. Index 1
            // needs sys in range and dia at most the top. Index 0 needs both values in range.
            val stage1 = bps
                .filter {
                    it.sys in usRangeSys[3].first..usRangeSys[3].last
                            || it.dia in usRangeDia[3].first..usRangeDia[3].last
                }.size
            val stage2 = bps
                .filter {
                    (it.sys in usRangeSys[2].first..usRangeSys[2].last
                            && it.dia <= usRangeDia[2].last || it.sys <= usRangeSys[2].last && it.dia in usRangeDia[2].first..usRangeDia[2].last)
                }.size
            val stage3 = bps
                .filter {
                    it.sys in usRangeSys[1].first..usRangeSys[1].last
                            && it.dia <= usRangeDia[1].last
                }.size
            val stage4 = bps
                .filter {
                    it.sys in usRangeSys[0].first..usRangeSys[0].last
                            && it.dia in usRangeDia[0].first..usRangeDia[0].last
                }.size
            localView.findViewById<TextView>(R.id.tv4).visibility = View.INVISIBLE
            localView.findViewById<TextView>(R.id.tv13).text =
                "$stage1 ${getString(com.evvelor.common.R.string.times)}"
            localView.findViewById<TextView>(R.id.tv7).text =
                "$stage2 ${getString(com.evvelor.common.R.string.times)}"
            localView.findViewById<TextView>(R.id.tv26).text =
                "$stage3 ${getString(com.evvelor.common.R.string.times)}"
            localView.findViewById<TextView>(R.id.tv16).text =
                "$stage4 ${getString(com.evvelor.common.R.string.times)}"
            localView.findViewById<TextView>(
                R.id.tv10
            ).visibility = View.INVISIBLE
        } else {
            // Any other standard uses all six legend rows with EU labels, coloured from deep green
            // at the bottom to red at the top, which are the same colours bpColorDrawable gives
            // for the EU table.
            localView.findViewById<TextView>(R.id.tv3)
                .text = getString(
                com.evvelor.common.R.string.above_180_110_mmHg
            )
            localView.findViewById<TextView>(R.id.tv12).text = "160-179/100-109 mmHg"
            localView.findViewById<TextView>(R.id.tv6).text = "140-159/90-99 mmHg"
            localView.findViewById<TextView>(R.id.tv25).text = "130-139/85-89 mmHg"
            localView.findViewById<TextView>(R.id.tv15).text = "120-129/80-84 mmHg"
            localView.findViewById<TextView>(R.id.tv9).text =
                getString(com.evvelor.common.R.string.below_120_80_mmHg)

            localView.findViewById<View>(R.id.tv2).setBackgroundColor(getColor(com.evvelor.baselib.R.color.bp_red))
            localView.findViewById<View>(R.id.tv11)
                .setBackgroundColor(getColor(com.evvelor.baselib.R.color.bp_pink))
            localView.findViewById<View>(R.id.tv5).setBackgroundColor(getColor(com.evvelor.baselib.R.color.bp_orange))
            localView.findViewById<View>(R.id.tv24)
                .setBackgroundColor(getColor(com.evvelor.baselib.R.color.bp_yellow))
            localView.findViewById<View>(R.id.tv14)
                .setBackgroundColor(getColor(com.evvelor.baselib.R.color.bp_light_green))
            localView.findViewById<View>(R.id.tv8)
                .setBackgroundColor(getColor(com.evvelor.baselib.R.color.bp_deep_green))

            // The EU counts run from index 5 (either value in range) down to index 0 (both values
            // in range). Indices 1 to 4 use the mixed rule: one value inside the band and the
            // other no higher than the band's top.
            val stage1 = bps
                .filter {
                    (it.sys in euRangeSys[5].first..euRangeSys[5].last
                            || it.dia in euRangeDia[5].first..euRangeDia[5].last)
                }.size
            val stage2 = bps
                .filter {
                    (it.sys in euRangeSys[4].first..euRangeSys[4].last
                            && it.dia <= euRangeDia[4].last || it.sys <= euRangeSys[4].last && it.dia in euRangeDia[4].first..euRangeDia[4].last)
                }.size
            val stage3 = bps
                .filter {
                    (it.sys in euRangeSys[3].first..euRangeSys[3].last
                            && it.dia <= euRangeDia[3].last || it.sys <= euRangeSys[3].last && it.dia in euRangeDia[3].first..euRangeDia[3].last)
                }.size
            val stage4 = bps
                .filter {
                    (it.sys in euRangeSys[2].first..euRangeSys[2].last
                            && it.dia <= euRangeDia[2].last || it.sys <= euRangeSys[2].last && it.dia in euRangeDia[2].first..euRangeDia[2].last)
                }.size
            val stage5 = bps
                .filter {
                    (it.sys in euRangeSys[1].first..euRangeSys[1].last
                            && it.dia <= euRangeDia[1].last || it.sys <= euRangeSys[1].last && it.dia in euRangeDia[1].first..euRangeDia[1].last)
                }.size
            val stage6 = bps
                .filter {
                    (it.sys in euRangeSys[0].first..euRangeSys[0].last
                            && it.dia in euRangeDia[0].first..euRangeDia[0].last)
                }.size

            localView.findViewById<TextView>(R.id.tv4).text =
                "$stage1 ${getString(com.evvelor.common.R.string.times)}"
            localView.findViewById<TextView>(R.id.tv13).text =
                "$stage2 ${getString(com.evvelor.common.R.string.times)}"
            localView.findViewById<TextView>(R.id.tv7).text =
                "$stage3 ${getString(com.evvelor.common.R.string.times)}"
            localView.findViewById<TextView>(R.id.tv26).text =
                "$stage4 ${getString(com.evvelor.common.R.string.times)}"
            localView.findViewById<TextView>(R.id.tv16).text =
                "$stage5 ${getString(com.evvelor.common.R.string.times)}"
            localView.findViewById<TextView>(R.id.tv10).text =
                "$stage6 ${getString(com.evvelor.common.R.string.times)}"
        }
        val rv = localView.findViewById<RecyclerView>(R.id.rv)
        // pdfContainer holds only one page, so the earlier page is removed before the new one is
        // added.
        binding.pdfContainer.removeAllViews()
        binding.pdfContainer.addView(localView)
        // Each export starts with an empty cache, so row views from an earlier export are dropped.
        // sizeOf is not overridden, so cacheSize limits the number of entries, not their size in
        // bytes.
        lru = LruCache(cacheSize)

        // The table adapter receives the same bpStandard, so each row's dot follows the same table
        // as the legend.
        val pdfAdapter = BpPdfAdapter(bpStandard)
        pdfAdapter.setList(bps)
        rv.adapter = pdfAdapter

        localView.findViewById<BpDetailChart>(
            R.id.chart
        ).setValue(bps, bpStandard)

        // The systolic averages become chart2's first series and the diastolic averages its
        // second; the two colours are given in that same order.
        val pair = getAvgData(bps)
        localView.findViewById<PolylinePointChart>(R.id.chart2)
            .setShowLine(false)
            .setColor(
                colorCompat(
                    com.evvelor.baselib.R.color.color_ff8c39
                ), colorCompat(com.evvelor.baselib.R.color.color_5fd788)
            )
            .setValue(pair.first, pair.second)

        rv.viewTreeObserver.addOnGlobalLayoutListener(
            SharePdfLayoutListener(
                rv, this, localView
            )
        )
    }

    /**
     * Binds each row of the PDF table and stores each bound row view in the activity's lru under
     * its 1-based row number.
     */
    inner class BpPdfAdapter(private val bpStandard: Int) :
        BaseQuickAdapter<BpData, BaseViewHolder>(R.layout.item_pdf_bp) {
        override fun convert(holder: BaseViewHolder, bp: BpData) {
            // isSinus is true only for the deviceType codes listed here. Rows from any other
            // device show "/" for MAP.
            val isSinus =
                bp.deviceType in listOf(
                    0x02,
                    0x04,
                    0x03,
                    0x01,
                    0x5F,
                    0x05,
                    0x63,
                    0x6b,
                    0x69,
                    0x6a
                )
            // tv_num is the 1-based row number. Pulse pressure is sys minus dia, so 120/80 gives
            // 40 mmHg. MAP shows "/" unless isSinus is true and map is above 0. The title view
            // stays visible only on the first row.
            holder.setText(
                R.id.tv_num,
                (holder.adapterPosition + 1).toString()
            )
                .setText(
                    R.id.tv_time,
                    bp.measureTime.toyMdHmString(this@BpListActivity)
                )
                .setText(R.id.tv_value, "${bp.sys}/${bp.dia} mmHg")
                .setText(R.id.tv_pulse, "${bp.pulseRate} bpm")
                .setText(R.id.tv_pulse_pressure, "${bp.sys - bp.dia} mmHg")
                .setText(
                    R.id.tv_map,
                    if (!isSinus || bp.map <= 0) "/" else "${bp.map} mmHg"
                )
                .setText(R.id.tv_note, bp.remark)
                .setGone(R.id.title, holder.adapterPosition > 0)
            holder.getView<AppCompatImageView>(R.id.tv_color)
                .setImageResource(bpColorDrawable(bpStandard, bp.sys, bp.dia))

            // Even 1-based rows (2, 4, …) get the grey background and odd rows get white.
            holder.getView<LinearLayout>(R.id.ll)
                .setBackgroundColor(
                    context.colorCompat(
                        if ((holder.adapterPosition + 1) % 2 == 0)
                            com.evvelor.baselib.R.color.color_f3f4f6_f3f4f6 else com.evvelor.baselib.R.color.color_ffffff
                    )
                )

            // Rebinding the same position replaces that entry, so each row number holds at most
            // one view.
            lru.put(holder.adapterPosition + 1, holder.itemView)
        }
    }

    /**
     * Builds one CSV row per record, with columns in the same order as header: time, SYS, DIA,
     * MAP, pulse and note. viewModel.createCsv produces the file, and its result reaches
     * ShareExcelResult through isCsvCreate.
     */
    fun shareCsv(bps: List<BpData>) {
        val content = bps.mapTo(ArrayList()) {
            arrayListOf<String>().apply {
                add(it.measureTime.toDateString())
                add(it.sys.toString())
                add(it.dia.toString())
                add(it.map.toString())
                add(it.pulseRate.toString())
                add(it.remark)
            }
        }
        val header = arrayListOf<String>().apply {
            add(getString(com.evvelor.common.R.string.time))
            add(getString(com.evvelor.common.R.string.SYS))
            add(getString(com.evvelor.common.R.string.DIA))
            add(getString(com.evvelor.common.R.string.MAP))
            add(getString(com.evvelor.common.R.string.Pulse_Rate))
            add(getString(com.evvelor.common.R.string.note))
        }
        viewModel.createCsv(header.toTypedArray(), content)
    }

    override fun setStatusBarColor(): Int = 0

    override fun setIsHomeActivity(): Boolean = false

    override fun onDestroy() {
        ShareUtils.deleteShareFile()
        super.onDestroy()
    }

    /**
     * Number of selected record rows. Single-row clicks raise and lower it, select-all sets it to
     * the full child count or 0, and updateListState resets it to 0. Share, move and delete all do
     * nothing while it is 0.
     */
    private var totalSelected by Delegates.observable(0) { _, _, _ ->

    }

    /**
     * maxMemory() returns bytes, so this value is in kilobytes, and cacheSize is one eighth of it.
     */
    private val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt() //最大的运行的内存
    private val cacheSize = maxMemory / 8 //设置缓存的大小
    /**
     * Cache of row views filled by BpPdfAdapter. Each call to sharePdf replaces it with an empty
     * cache.
     */
    var lru: LruCache<Int, View> = LruCache(cacheSize)
}

/**
 * Maps a reading to a dot drawable: type 1 uses the US tables and any other type uses the EU
 * tables. Bands are tested from the lowest upward and the first match returns, so a reading that
 * matches none of them gets the top colour, pink for US and red for EU.
 */
fun bpColorDrawable(type: Int, sys: Int, dia: Int): Int {
    when (type) {
//        美国血压范围
        1 -> {
            // US bands 0 and 1 need both sys and dia inside the band's range.
            if (sys in usRangeSys[0] && dia in usRangeDia[0]) {
                return R.drawable.shape_bp_circle_light_green.also { return it }
            }
            if (sys in usRangeSys[1] && dia in usRangeDia[1]) {
                return R.drawable.shape_bp_circle_yellow.also { return it }
            }

            // Mixed rule: sys inside usRangeSys[2] with dia at or below the top of usRangeDia[2]
            // gives orange, even when dia lies in a lower band; the reverse pairing works the same
            // way.
            if ((sys in usRangeSys[2] && dia <= usRangeDia[2].last)
                || (sys <= usRangeSys[2].last && dia in usRangeDia[2])
            ) {
                return R.drawable.shape_bp_circle_orange.also { return it }
            }
            return R.drawable.shape_bp_circle_pink.also { return it }
        }

//        欧洲血压范围
        else -> {
            // EU band 0 needs both values inside its ranges. Bands 1 to 4 below use the mixed
            // rule, one value in the band and the other no higher than the band's top.
            if (sys in euRangeSys[0] && dia in euRangeDia[0]) {
                return R.drawable.shape_bp_circle_deep_green.also { return it }
            }
            if ((sys in euRangeSys[1] && dia <= euRangeDia[1].last)
                || (sys <= euRangeSys[1].last && dia in euRangeDia[1])
            ) {
                return R.drawable.shape_bp_circle_light_green.also { return it }
            }

            if ((sys in euRangeSys[2] && dia <= euRangeDia[2].last)
                || (sys <= euRangeSys[2].last && dia in euRangeDia[2])
            ) {
                return R.drawable.shape_bp_circle_yellow.also { return it }
            }

            if ((sys in euRangeSys[3] && dia <= euRangeDia[3].last)
                || (sys <= euRangeSys[3].last && dia in euRangeDia[3])
            ) {
                return R.drawable.shape_bp_circle_orange.also { return it }
            }
            if ((sys in euRangeSys[4] && dia <= euRangeDia[4].last)
                || (sys <= euRangeSys[4].last && dia in euRangeDia[4]) ) {
                return R.drawable.shape_bp_circle_pink.also { return it }
            }
            // Nothing is tested after EU band 4, so any reading that failed every earlier check is
            // red.
            return R.drawable.shape_bp_circle_red.also { return it }
        }
    }
}
