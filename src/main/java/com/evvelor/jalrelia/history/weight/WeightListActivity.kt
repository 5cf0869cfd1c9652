/*
 * Shows the current member's weight records as a grouped, collapsible history list and lets the
 * user filter it by date range and starred tab, compare exactly two records, or export a chosen
 * set as a spreadsheet to share. Every record from the view model is kept in data, and
 * updateFilter derives the visible tree from it. The list has three modes, 0 normal, 1 compare and
 * 2 export, and updateListState stamps the mode onto every row and clears all selections.
 * totalSelected is recounted after each selection change, and its observer updates the compare and
 * export buttons. exportData builds the title row and the value rows, and the view model returns a
 * file that the mFile observer shares.
 */
package com.evvelor.jalrelia.history.weight

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.dp
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.common.util.unit.WeightUnit
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryWeightListBinding
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.evvelor.jalrelia.history.bp.TimePopup
import com.evvelor.jalrelia.history.setData
import com.evvelor.jalrelia.utils.fat.CalculateUtils
import com.evvelor.jalrelia.utils.fat.DataUtils
import com.evvelor.jalrelia.utils.fat.FatConfig
import com.evvelor.jalrelia.utils.fat.calcHeartIndex
import com.evvelor.jalrelia.utils.fat.getBodyFatWeight
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData
import org.joda.time.DateTime
import kotlin.properties.Delegates

class WeightListActivity : BaseBVMActivity<ActivityHistoryWeightListBinding,
    WeightHistoryViewModel>() {

    /**
     * True while the list is in compare mode (state 1). updateListState keeps it in step, and the
     * totalSelected observer reads it.
     */
    internal var isCompare = false
    /**
     * Quick-select window for export: 0 means none, 30 or 90 means the last that many days, and
     * 100 means every row.
     */
    private var selectDays = 0
    /**
     * Member last delivered by curMember. It is used for age and heart-index values in export and
     * for the obesity columns.
     */
    private var userData: UserData? = null
    /**
     * Full unfiltered record list from the last mWeightAllData emission. It is never shown
     * directly; updateFilter always derives the visible rows from it.
     */
    internal val data = mutableListOf<BodyFatData>()
    /**
     * Preset window in days for updateFilter. -1 means all records; it is used only while start is
     * empty.
     */
    protected var days = -1
    /**
     * Custom range bounds in yyyy-MM-dd form. When start is empty, the preset in days applies
     * instead.
     */
    protected var start: String = ""
    protected var end: String = ""
    internal val adapter by lazy { NodeTreeAdapter(3) }
    /**
     * Any write to this field triggers the observer. In compare mode the compare button looks
     * active only when exactly 2 rows are chosen. In the other modes both export buttons look
     * active when at least 1 is chosen.
     */
    private var totalSelected: Int by Delegates.observable(0) { _, _, newValue ->
        if (isCompare) {
            binding.tvCompare.isSelected = newValue == 2
        } else {
            binding.bottom.isSelected = newValue > 0
            binding.bottom2.isSelected = newValue > 0
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_history_weight_list
    }

    override fun createViewModel(): WeightHistoryViewModel {
        return WeightHistoryViewModel()
    }

    /**
     * The popup is seeded with the current range. On confirm, the choice is stored, so the next
     * dialog and any later refilter reuse it, and then the list is refiltered.
     */
    fun openDateDialog() {
        val pop = XPopup.Builder(this)
            .isViewMode(true)
            .autoFocusEditText(false)
            .asCustom(TimePopup(this)) as TimePopup
        pop
            .setRange(days, start, end)
            .setOnSelectListener { d, startStr, endStr ->
                days = d
                start = startStr
                end = endStr
                onDateSelected(d, startStr, endStr)
            }
            .show()

    }

    private fun onDateSelected(days: Int, start: String, end: String) {
        updateFilter(days, start, end)
    }

    /**
     * Rebuilds the visible tree from data and sets the time label. A custom range is used when
     * start is set, otherwise the preset in days. Tab index 1 keeps only starred records.
     * Afterwards the current mode is reapplied, which also clears any selection.
     */
    internal fun updateFilter(days: Int, start: String, end: String) {
        val filteredData = if (start.isNotEmpty()) {
            binding.tvTime.text =
                "${start.replace("-", "/")}-${end.replace("-", "/")}"
            val s = start.toDateLong("yyyy-MM-dd")
            // Adding one day makes the end date inclusive. The range is the half-open interval
            // [start midnight, day after end midnight), so a record measured late on the end date
            // is still kept.
            val e = end.toDateLong("yyyy-MM-dd") + DateUtils.DAY_IN_MILLIS
            data.filter {
                if (binding.tabLayout.currentItemIndex == 0) {
                    s <= it.measureTime && it.measureTime < e
                } else {
                    s <= it.measureTime && it.measureTime < e && it.starFlag == 1
                }
            }
        } else {
            // With no records, the list is emptied and the time label is left as it was.
            if (data.isEmpty()) {
                emptyList()
            } else {
                binding.tvTime.text = getString(
                    when (days) {
                        -1 -> com.evvelor.common.R.string.wl_all
                        7 -> com.evvelor.common.R.string.Latest_7_Days
                        30 -> com.evvelor.common.R.string.Latest_1_Month
                        90 -> com.evvelor.common.R.string.Latest_3_Months
                        180 -> com.evvelor.common.R.string.Latest_6_Months
                        365 -> com.evvelor.common.R.string.Latest_1_Year
                        else -> com.evvelor.common.R.string.wl_all
                    }
                )
                // The preset window is counted back from the first record's time, not from now.
                // With days = 7, only records later than 7 days before that first record pass the
                // strict > test below. For days = -1 the value is computed but not used.
                val start = DateTime(data.first().measureTime).minusDays(days).millis
                if (days == -1) {
                    data.filter {
                        // With all records selected, tab 0 keeps everything and tab 1 keeps only
                        // records whose starFlag equals 1.
                        binding.tabLayout.currentItemIndex == 0 || binding.tabLayout.currentItemIndex == it.starFlag
                    }
                } else {
                    data.filter {
                        if (binding.tabLayout.currentItemIndex == 0) {
                            it.measureTime > start
                        } else {
                            it.measureTime > start && binding.tabLayout.currentItemIndex == it.starFlag
                        }
                    }
                }
            }
        }
        setData(adapter, filteredData, 3)
        // Passing the current mode stamps the new rows with it and resets the counters. If the
        // bottom sheet is showing, export mode is kept.
        updateListState(
            if (isCompare) 1
            else if (binding.bottomSheetLayout.visibility == View.VISIBLE) 2
            else 0
        )
    }

    /**
     * The mode comes from the "Compare" extra. The listeners and the adapter are attached before
     * the observers start loading data.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        isCompare = intent.getBooleanExtra("Compare", false)
        updateListState(if (isCompare) 1 else 0)

        initListener()
        initObserver()
    }

    private fun initListener() {
        binding.ivBack.singleClick { finish() }
        binding.filter.singleClick {
            // The date filter is ignored until some records have loaded.
            if (data.isEmpty()) return@singleClick
            openDateDialog()
        }
        binding.rv.let { rv ->
            adapter.apply {
                addChildClickViewIds(R.id.star)
            }
            // Group headers (FirstNode) cannot be deleted. For a record, the loading view stays up
            // until mWeightDelete emits. Returning true consumes the long press.
            adapter.setOnItemLongClickListener { adapter, _, position ->
                if (adapter.data[position] !is FirstNode) {
                    DialogUtils.showCustomizeConfirmHoriDialog(
                        this,
                        stringResId = com.evvelor.common.R.string.delete_this_record,
                        negText = com.evvelor.common.R.string.cancel,
                        posText = com.evvelor.common.R.string.delete,
                        posListener = {
                            showLoadingView(true)
                            viewModel.deleteBodyFatData(adapter.data[position] as BodyFatData)

                        })
                }
                true
            }
            // A tap on a header expands or collapses its group. A tap on a record acts according
            // to the mode stamped on it by updateListState.
            adapter.setOnItemClickListener { _, _, position ->
                if (adapter.data[position] is FirstNode) {
                    adapter.expandOrCollapse(position, true, true, 110)
                    return@setOnItemClickListener
                }

                val a = adapter.data[position] as BodyFatData
                when (a.listShowingState) {
                    0 -> {//普通状态
                        val intent = Intent(this, WeightDetailActivity::class.java)
                        intent.putExtra("data", a)
                        startActivity(intent)
                    }

                    1 -> {//选择要对比的对象
                        if (a.isSelect) {
                            a.isSelect = false
                            adapter.notifyItemChanged(position)
                        } else if (totalSelected < 2) {
                            a.isSelect = true
                            adapter.notifyItemChanged(position)
                        }
                        totalSelected = adapter.data.flatMap { it.childNode ?: listOf() }
                            .map { it as BodyFatData }.count { it.isSelect }
                    }

                    2 -> {
                        a.isSelect = !a.isSelect
                        adapter.notifyItemChanged(position)
                        totalSelected = adapter.data.flatMap { it.childNode ?: listOf() }
                            .map { it as BodyFatData }.count { it.isSelect }
                    }

                }
            }
            // The star flag flips between 0 and 1 in memory before it is saved. In the save
            // callback, unstarring a row while the starred tab (index 1) is showing removes that
            // row from its parent group; otherwise the row is only redrawn.
            adapter.setOnItemChildClickListener { _, view, position ->
                val a = adapter.data[position] as BodyFatData
                if (a.starFlag == 0) a.starFlag = 1 else a.starFlag = 0
                viewModel.updateStar(a) {
                    if (binding.tabLayout.currentItemIndex == 1 && a.starFlag == 0) {
                        adapter.nodeRemoveData(
                            adapter.data[adapter.findParentNode(position)] as BaseNode,
                            adapter.data[position] as BaseNode
                        )
                    } else {
                        adapter.notifyItemChanged(position)
                    }
                }
            }
            rv.adapter = adapter
        }
        // When the sheet is fully open, the list is padded by the sheet's height so the last rows
        // stay reachable. When it is fully closed, the padding drops to 120dp. The export content
        // and ll swap visibility only at progress 0.
        binding.bottomSheetLayout.setOnProgressListener { progress ->
            if (progress == 1f) {
                binding.rv.setPadding(0, 0, 0, binding.bottomSheetLayout.height)
            }
            if (progress == 0f) {
                binding.rv.setPadding(0, 0, 0, 120f.dp.toInt())
            }
            binding.clDataExportContent.visibility =
                if (progress == 0f) View.INVISIBLE else View.VISIBLE
            binding.ll.visibility = if (progress == 0f) View.VISIBLE else View.GONE
        }
        binding.top.singleClick {
            binding.bottomSheetLayout.toggle()
        }

        binding.ivToolBarMore.singleClick {
            DialogUtils.showCustomAttachDialog(this,
                it,
                arrayOf(getString(com.evvelor.common.R.string.compare), getString(com.evvelor.common.R.string.export)),
                intArrayOf(com.evvelor.baselib.R.drawable.wl_compare_img, com.evvelor.baselib.R.drawable.wl_export_img),
                {
                    // The menu index maps to a mode: item 0 (compare) becomes state 1 and item 1
                    // (export) becomes state 2.
                    updateListState(it + 1)
                },
                bgColor = com.evvelor.baselib.R.color.color_022964,
                ifLowApi23 = true,
                allShadow = true
            )
        }
        binding.tvCompare.singleClick {
            // Exactly two selected rows, in list order, are sent to the compare screen as a
            // parcelable list under "data".
            if (totalSelected == 2) {
                val l = adapter.data.flatMap { it.childNode ?: listOf() }
                    .map { it as BodyFatData }.filter { it.isSelect }
                val intent = Intent(this, WeightCompareActivity::class.java)
                intent.putParcelableArrayListExtra("data", ArrayList(l))
                startActivity(intent)
            }
        }

        // exportData must run before updateListState(0), because that call clears every isSelect
        // flag the export reads. bottom2 repeats the same sequence.
        binding.bottom.singleClick {
            if (totalSelected > 0) {
                exportData()
                updateListState(0)
                changeTvBg(null)
            }
        }
        binding.bottom2.singleClick {
            if (totalSelected > 0) {
                exportData()
                updateListState(0)
                changeTvBg(null)
            }
        }
        // Tapping the already active window turns it off: it calls select(0, null, false), which
        // clears the highlight and all selections. Tapping another window applies that one
        // instead. The month, season and all buttons share this pattern.
        binding.tvSelectMonth.singleClick { tv ->
            select(if (selectDays == 30) 0 else 30, if (selectDays == 30) null else tv, selectDays != 30)

        }
        binding.tvSelectSeason.singleClick { tv ->
            select(if (selectDays == 90) 0 else 90, if (selectDays == 90) null else tv, selectDays != 90)
        }
        binding.tvSelectAll.singleClick { tv ->
            select(if (selectDays == 100) 0 else 100, if (selectDays == 100) null else tv,
                selectDays != 100)

        }
        binding.tvCancel.singleClick {
            changeTvBg(null)
            updateListState(0)
        }
        binding.tabLayout.configTabLayoutConfig {
            // The list is refiltered on a tab change only when data is present and the change was
            // not made by the user.
            setOnSelectIndexChange { _, _, fromUser, _ ->
                if (data.isNotEmpty() && !fromUser) {
                    updateFilter(days, start, end)
                }
            }

        }
    }

    /**
     * The order matters: selectDataByType reads the selectDays value just stored, and changeTvBg
     * highlights the tapped button, or none when tv is null.
     */
    private fun select(days: Int, tv: TextView?, isSelect: Boolean) {
        selectDays = days
        changeTvBg(tv)
        selectDataByType(isSelect)
    }

    private fun initObserver() {
        appShareVM.run {
            curMember.observe(this@WeightListActivity) {
                userData = it
                // A null member is sent as empty ids, and each member switch reloads all of that
                // member's records.
                viewModel.getAllWeightData(it?.userId ?: "", it?.memberId?.toString() ?: "")
            }
        }
        viewModel.run {
            mWeightAllData.observe(this@WeightListActivity) {
                showLoadingView(false)
                this@WeightListActivity.data.clear()
                this@WeightListActivity.data.addAll(it)
                // The stored range and tab are re-applied, so a reload keeps the user's current
                // filter.
                updateFilter(days, start, end)
            }
            mWeightDelete.observe(this@WeightListActivity) {
                showLoadingView(false)
            }

            mFile.observe(this@WeightListActivity) {
                showLoadingView(false)
                if (it != null) {
                    // The file is shared through the FileProvider authority packageName plus
                    // ".fileProvider". The read grant flag lets the chosen app open the URI.
                    val fileUri = FileProvider.getUriForFile(applicationContext,
                        packageName + ".fileProvider",
                        it)
                    val sendIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "application/vnd.ms-excel"
                        putExtra(Intent.EXTRA_STREAM, fileUri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        putExtra(Intent.EXTRA_SUBJECT, it.name)
                    }
                    startActivity(Intent.createChooser(sendIntent, it.name))
                }
            }
        }
    }

    /**
     * Changes the toolbar, the bottom sheet and the list padding for the mode (0 normal, 1
     * compare, 2 export). In export mode the sheet is scrolled fully open. It then stamps the mode
     * onto every record row and clears all selections and counters.
     */
    internal fun updateListState(state: Int) {
        isCompare = state == 1
        binding.ivBack.visibility = if (state == 0) View.VISIBLE else View.GONE
        binding.ivToolBarMore.visibility = if (state == 0) View.VISIBLE else View.GONE
        binding.tvCancel.visibility = if (state > 0) View.VISIBLE else View.GONE
        binding.bottomSheetLayout.visibility = if (state == 2) View.VISIBLE else View.GONE
        binding.tvCompare.visibility = if (isCompare) View.VISIBLE else View.GONE
        when (state) {
            0 -> {// normal
                binding.tvToolBarName.text = getText(com.evvelor.common.R.string.nav_history)
                binding.rv.setPadding(0, 0, 0, 0)
            }

            1 -> {
                binding.tvToolBarName.text = getText(com.evvelor.common.R.string.compare)
                binding.rv.setPadding(0, 0, 0, 100f.dp.toInt())
            }

            2 -> {
                binding.tvToolBarName.text = getText(com.evvelor.common.R.string.export)
                binding.bottomSheetLayout.scroll(1f)
            }
        }
        adapter.data.flatMap { it.childNode ?: listOf() }
            .map { it as BodyFatData }.onEach {
                it.listShowingState = state
                it.isSelect = false
            }
        adapter.notifyDataSetChanged()
        // Setting this to 0 fires the observer after isCompare has been updated, so the right
        // buttons become inactive.
        totalSelected = 0
        selectDays = 0
    }

    /**
     * When selectDays is below 100, all rows are first deselected and then, if select is true,
     * only rows measured within the last selectDays days before now are chosen. With 100, every
     * row is set to select. Example: with 12 rows, 3 of them from the last 30 days, choosing the
     * month window leaves totalSelected = 3.
     */
    private fun selectDataByType(select: Boolean) {
        adapter.data.flatMap { it.childNode ?: listOf() }
            .map { it as BodyFatData }.let { r ->
                if (r.isNotEmpty()) {
                    r.forEach { it.isSelect = if (selectDays < 100) false else select }
                    adapter.notifyDataSetChanged()
                }
                if (select) {
                    var selected = r
                    if (selectDays < 100) {
                        val dateNow = DateTime.now()
                        val start = dateNow.minusDays(selectDays).millis
                        val end = dateNow.millis
                        selected = r.filter { it.measureTime in start until end }
                        if (selected.isNotEmpty()) {
                            selected.forEach { it.isSelect = true }
                            adapter.notifyDataSetChanged()
                        }
                    }
                    totalSelected = selected.size
                } else {
                    totalSelected = 0
                }
            }
    }

    /**
     * Builds the columns from the device types in the selection. The date column always comes
     * first. Then comes one of two label sets, chosen by whether types 44 or 80 appear, and then
     * extra labels when types 51 or 79 appear. Each row follows that same column order.
     */
    private fun exportData() {
        val selectData = adapter.data.flatMap { it.childNode ?: listOf() }
            .map { it as BodyFatData }.filter { it.isSelect }
        val title = mutableListOf<String>()
        val type = selectData.map { it.deviceType }.distinct()

        title.add(getString(com.evvelor.common.R.string.date))

        if (type.contains(44) || type.contains(80)) {
            FatConfig.WL_F4_LABEL_TITLE
        } else {
            FatConfig.WL_F5_LABEL_TITLE
        }.forEach {
            title.add(getString(it))
        }

        if (type.contains(51) || type.contains(79)) {
            FatConfig.WL_F8_LABEL_TITLE.forEach {
                title.add(getString(it))
            }
        }

        val content = ArrayList<ArrayList<String>>()

        // Weight is exported in the user's unit setting: 0 for kg, 1 for lb, 2 for
        // stone-and-pound. Any other value falls back to kg.
        val unit = when (UnitUtils.weightUnit) {
            0 -> WeightUnit.KG
            1 -> WeightUnit.LB
            2 -> WeightUnit.ST_LB_STR
            else -> WeightUnit.KG
        }

        selectData.forEach {
            content.add(
                arrayListOf<String>().apply {
                    add(TimeUtils.getF5BodyFatTime(it.measureTime))
                    add(UnitUtils.transformWeightUnit(
                        it.weightKg.toString(),
                        WeightUnit.KG,
                        unit))
                    val dateStr = TimeUtils.getDateStrYmd(it.measureTime, "yyyy-MM-dd", true)
                    // Age is measured at the record's own date, not today. Without a member, an
                    // empty birthday is passed.
                    val age = UserInfoTool.getActualAge(userData?.birthday ?: "", dateStr)
                    // For ages under 16, fat percent and BMI are written as 0.0.
                    if (age < 16) {
                        add("0.0")
                        add("0.0")
                    } else {
                        add(DataUtils.retainTheDecimal(it.bodyFatPercent.toString()))
                        add(DataUtils.retainTheDecimal(it.bmi.toString()))
                    }
                    // Rows for records flagged as baby, or for ages under 16, get placeholder
                    // zeros in every metric column, including the optional type-dependent columns.
                    // This keeps them aligned with the title row.
                    if (it.babyFlag != 0 || age < 16) {
                        if (type.contains(44) || type.contains(80)) {
                            add("0")
                            add("0.0")
                        }
                        add("0.0")
                        add("0.0")
                        add("0.0")
                        add("0")
                        add("0.0")
                        add("0.0")
                        add("0.0")
                        add("0.0")
                        add("0")
                        add("0.0")
                        if (type.contains(51) || type.contains(79)) {
                            add("0.0")
                            add("0")
                            add("0")
                        }
                    } else {
                        if (type.contains(44) || type.contains(80)) {
                            add(it.hr.toString())
                            // A stored heart index is used when it is present; otherwise it is
                            // computed from the record and the member.
                            add(DataUtils.retainTheDecimal(it.heartIndex.ifEmpty {
                                it.calcHeartIndex(userData)
                            }))
                        }
                        add(UnitUtils.changeWeightNoUnitDouble(it.getBodyFatWeight(0).toString()))
                        add(UnitUtils.changeWeightNoUnitDouble(it.boneMass.toString()))
                        add(DataUtils.retainTheDecimal(it.moisturePercent.toString()))
                        add(DataUtils.retainTheDecimal(it.bmr.toString()))
                        add(UnitUtils.changeWeightNoUnitDouble(it.getBodyFatWeight(1).toString()))
                        add(DataUtils.retainTheDecimal(it.proteinPercent.toString()))
                        add(DataUtils.retainTheDecimal(it.visceralFat.toString()))
                        add(DataUtils.retainTheDecimal(it.subcutaneousFatPercent.toString()))
                        add(DataUtils.retainTheDecimal(it.physicalAge.toString()))
                        add(UnitUtils.changeWeightNoUnitDouble(it.getBodyFatWeight(2).toString()))
                        if (type.contains(51) || type.contains(79)) {
                            add(UnitUtils.changeWeightNoUnitDouble(it.getBodyFatWeight(4)
                                .toString()))

                            // The obesity-level and body-type text cells are added only when
                            // member data is loaded.
                            userData?.let { u ->
                                add(CalculateUtils.getObesityLevelStr(this@WeightListActivity, it.obesityDegree))
                                add(CalculateUtils.getBodyTypeStr(this@WeightListActivity, it.bodyType))
                            }

                        }
                    }
                }
            )
        }
        // The first and last selected records' times are formatted and passed to exportCsv with
        // the table. The loading view stays up until mFile emits.
        val start = TimeUtils.getPdfShareTime(selectData.first().measureTime)
        val end = TimeUtils.getPdfShareTime(selectData.last().measureTime)

        showLoadingView(true)
        viewModel.exportCsv(start, end, title, content)
    }

    /**
     * Resets all three quick-select buttons to their default background and text color, then
     * highlights tv if one is given. Passing null leaves none highlighted.
     */
    private fun changeTvBg(tv: TextView?) {
        binding.tvSelectMonth.background = drawable(com.evvelor.baselib.R.drawable.shape_tabs_bg)
        binding.tvSelectMonth
            .setTextColor(
                colorCompat(com.evvelor.baselib.R.color.color_374151)
            )
        binding.tvSelectSeason.background = drawable(com.evvelor.baselib.R.drawable.shape_tabs_bg)
        binding.tvSelectSeason
            .setTextColor(
                colorCompat(com.evvelor.baselib.R.color.color_374151)
            )
        binding.tvSelectAll.background = drawable(com.evvelor.baselib.R.drawable.shape_tabs_bg)
        binding.tvSelectAll
            .setTextColor(
                colorCompat(com.evvelor.baselib.R.color.color_374151)
            )

        tv?.setTextColor(
            colorCompat(com.evvelor.baselib.R.color.color_ffffff)
        )
        tv?.background = drawable(R.drawable.btn_bg_gradient)
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }
}
