/*
 * Shows a member's weight and body-composition history as a list of the newest records and a chart
 * that averages records per day (week and 30-day views) or per month (year view). A change of
 * member loads the newest records. Those records set the anchor dates
 * lastDay/nowWeek/nowMonth/nowYear, and then getData requests the range for the selected window.
 * The result comes back through mBodyFatData and is bucketed by getWeekData, getMonthData or
 * getYearData, and setChartData then draws the metric chosen by dataType. Tapping a chart point
 * rebuilds the metric rows, tapping a row switches dataType, and paging the chart shifts the
 * anchor and reloads.
 */
package com.evvelor.jalrelia.history.weight

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.data.bodyfat.BodyFatChartData
import com.evvelor.baselib.data.temp.TempChartData
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.unit.WeightUnit
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentWeightHistoryBinding
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.DeviceInfo
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Months

class WeightHistoryFragment : BaseBVMFragment<FragmentWeightHistoryBinding, WeightHistoryViewModel>() {
    /**
     * Selected window: WEEK, MONTH or YEAR. It decides both the query range in getData and which
     * bucket list setChartData draws.
     */
    private var type = 0
    /**
     * Day of the newest loaded record. Paging forward on the chart stops once the anchor reaches
     * it. It holds the current time until mLastBodyFatData delivers a record for the current
     * member.
     */
    private var lastDay = DateTime.now()
    /**
     * Last day of each window. All three anchors are reset to lastDay when the newest records
     * load, so every view first ends on the day of the newest measurement.
     */
    private var nowWeek = DateTime.now()
    private var nowMonth = DateTime.now()
    private var nowYear = DateTime.now()
    /**
     * Its deviceType is passed to the add-data screen, and 41 is sent when it is null.
     */
    private var hasBTDevice: DeviceInfo? = null
    /**
     * When true, setChartData builds only the weight and BMI rows in the metric list.
     */
    private var onlyS5Device = false
    private var decimalFormat = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))

    companion object {
        // Values of type.
        const val WEEK = 0
        const val MONTH = 1
        const val YEAR = 2

        // Values of dataType, one per metric. Each BodyFatType row carries one of them, so a
        // tapped row maps back to a chart series.
        const val weight = 3
        const val bodyFatPercent = 4
        const val bmi = 5
        const val musclePercent = 6
        const val boneMass = 7
        const val moisturePercent = 8
        const val bmr = 9
        const val smPercent = 10
        const val proteinPercent = 11
        const val visceralFat = 12
        const val subcutaneousFatPercent = 13
        const val physicalAge = 14
        const val fatMass = 15
        const val waterWeight = 16
        const val proteinMass = 17
        const val muscleRate = 18
    }

    /**
     * Metric plotted on the chart, starting with weight.
     */
    private var dataType = weight

    /**
     * Goal weight as a kg string; when empty, setTargetWeight shows "--".
     */
    private var targetWeight = ""
    private val adapter by lazy { BodyFatDataAdapter() }
    private val typeAdapter by lazy { BodyFatTypeAdapter() }

    /**
     * One entry per chart point, rebuilt on every load: 7 days, 30 days or 12 months, each holding
     * averaged values.
     */
    private val weekData = arrayListOf<BodyFatChartData>()
    private val monthData = arrayListOf<BodyFatChartData>()
    private val yearData = arrayListOf<BodyFatChartData>()

    /**
     * Rebinds every row of the record list after the base class has handled the time change.
     */
    override fun onTimeChange() {
        super.onTimeChange()
        adapter.notifyDataSetChanged()
    }

    override fun createViewModel(): WeightHistoryViewModel {
        return WeightHistoryViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_weight_history
    }

    override fun initialize(savedInstanceState: Bundle?) {

        // A click on the tab that is already selected is ignored. Otherwise the tab sets type,
        // restyles the tabs and reloads; type must be set first because changeTvBg reads it to
        // show the divider lines.
        binding.tvWeek.singleClick {
            if (type != 0) {
                type = 0
                changeTvBg(it)
                getData()
            }
        }

        binding.tvMonth.singleClick {
            if (type != 1) {
                type = 1
                changeTvBg(it)
                getData()
            }

        }

        binding.tvYear.singleClick {
            if (type != 2) {
                type = 2
                changeTvBg(it)
                getData()
            }
        }

        binding.goalWeightLayout.singleClick {
            startActivity(Intent(requireContext(), WeightSettingGoalActivity::class.java))
        }

        // Both this entry and the compare entry open the same list screen; only the "Compare"
        // extra differs.
        binding.tvMore.singleClick {
            val intent = Intent(requireContext(), WeightListActivity::class.java)
            intent.putExtra("Compare", false)
            startActivity(intent)
        }
        binding.clCompare.singleClick {
            val intent = Intent(requireContext(), WeightListActivity::class.java)
            intent.putExtra("Compare", true)
            startActivity(intent)
        }
        binding.addDataContainer.singleClick {
            startActivity(
                Intent(
                    requireContext(),
                    WeightAddDataActivity::class.java
                ).putExtra(
                    "deviceType",
                    hasBTDevice?.deviceType ?: 41
                )
            )
        }
        // position of the record pending deletion
        var pos = 0
        binding.rv.apply {
            // Item clicks open the detail screen with the record, long clicks ask to delete it,
            // and clicks on the star view toggle its star flag.
            adapter = this@WeightHistoryFragment.adapter.apply {
                addChildClickViewIds(R.id.star)
                setOnItemClickListener { _, _, position ->
                    startActivity(
                        Intent(requireContext(), WeightDetailActivity::class.java).putExtra(
                            "data",
                            data[position]
                        )
                    )
                }
                setOnItemLongClickListener { _, _, position ->
                    DialogUtils.showCustomizeConfirmHoriDialog(
                        requireContext(),
                        0,
                        com.evvelor.common.R.string.delete_this_record,
                        com.evvelor.common.R.string.cancel,
                        com.evvelor.common.R.string.delete,
                        {
                            // The position is stored only after the user confirms, so the
                            // mWeightDelete observer removes this row when the view model reports
                            // success.
                            pos = position
                            showLoadingView(true)
                            viewModel.deleteBodyFatData(data[position])
                        }
                    )
                    true
                }

                // Flips starFlag on the record object itself: 0 becomes 1, and any other value
                // becomes 0. Only that row is refreshed, once the view model's update calls back.
                setOnItemChildClickListener { _, _, position ->
                    val bodyFatData = (data[position] as BodyFatData).apply {
                        starFlag = if (starFlag == 0) {
                            1
                        } else {
                            0
                        }
                    }
                    viewModel.updateStar(bodyFatData) { notifyItemChanged(position) }
                }
            }
        }

        binding.weightDataRv.apply {
            adapter = typeAdapter.apply {
                // A metric tap clears every selection, marks the tapped row, switches dataType,
                // shows the row's value and redraws the chart for the new metric.
                setOnItemClickListener { _, _, position ->
                    data[position].let {
                        typeAdapter.data.forEach {
                            it.isSelect = false
                        }
                        it.isSelect = true
                        typeAdapter.notifyDataSetChanged()
                        dataType = it.type
                        // Two-part values such as "10:5" (the st:lb form) show "--" only when both
                        // parts parse to zero.
                        if (it.value.contains(":")) {
                            val list = it.value.split(":")
                            binding.tvWeight.text =
                                if (list[0].toFloat() == 0f && list[1].toFloat() == 0f) {
                                    "--"
                                } else {
                                    it.value
                                }

                        } else {
                            // Single values such as "0" or "0.0" show "--".
                            binding.tvWeight.text = if (it.value.toFloat() == 0f) {
                                "--"
                            } else {
                                it.value
                            }
                        }

                        binding.tvUnit.text = it.unit
                        binding.tvPointHint.text = it.name
                        setChartData()
                    }
                }
            }
        }

        // On a unit change, the chart is redrawn in the new unit, the goal is reformatted and the
        // list rows are rebound if there are any.
        appShareVM.weightUnit.observe(viewLifecycleOwner) {
            setChartData()
            setTargetWeight()
            if (adapter.data.isNotEmpty()){
                adapter.notifyDataSetChanged()
            }

        }


        viewModel.onlyS5Device.observe(viewLifecycleOwner){
            onlyS5Device = it
        }
        // A member change starts the load chain. Its mLastBodyFatData result ends by calling
        // getData. Without a member, empty ids are sent.
        appShareVM.curMember.observe(viewLifecycleOwner) {
            viewModel.onlyS5Device(it?.userId ?: "")
            viewModel.getLastBodyFatData(it?.userId ?: "", it?.memberId?.toString() ?: "")
            targetWeight = it?.targetWeight ?: ""
            setTargetWeight()
        }

        // A goal weight posted under the "targetWeightUpdate" key replaces the cached value and is
        // reformatted.
        LiveEventBus.get<String>("targetWeightUpdate").observe(viewLifecycleOwner) {
            targetWeight = it
            setTargetWeight()
        }

        // The loading view is hidden whatever the outcome. The row at pos is removed only on
        // success and only while pos is still in range. The range-change notice rebinds the rows
        // after it so their click positions stay current.
        viewModel.mWeightDelete.observe(viewLifecycleOwner) { b ->
            showLoadingView(false)
            if (b) {
                if (adapter.data.size > pos) {
                    adapter.data.removeAt(pos)
                    adapter.notifyItemRemoved(pos)
                    adapter.notifyItemRangeChanged(pos, adapter.data.size - pos)
                }
            }
        }

        // Records are used only when the first one belongs to the current member, with memberIds
        // compared as strings. Otherwise the list is set to data unchanged and the anchors are
        // kept. Both paths end in getData.
        viewModel.mLastBodyFatData.observe(viewLifecycleOwner) { data ->
            if (data.isNotEmpty() && data.first().memberId == (appShareVM.curMember.value?.memberId?.toString() ?: "")) {
                data.apply {
                    // The first record is taken as the newest. All three anchors move to its
                    // measure time in the default zone.
                    lastDay = DateTime(first().measureTime, DateTimeZone.getDefault())
                    nowWeek = lastDay
                    nowMonth = nowWeek
                    nowYear = nowWeek
                }.subList(0, if (data.size >= 3) {
                    3
                } else {
                    data.size
                }).apply {
                    onEach {
                        // Rounds four fields to one decimal on the record objects themselves, for
                        // example 70.26 formats to "70.3" and is stored as 70.3.
                        it.weightKg = decimalFormat.format(it.weightKg).toDouble()
                        it.weightLb = decimalFormat.format(it.weightLb).toDouble()
                        it.bmi = decimalFormat.format(it.bmi).toDouble()
                        it.bodyFatPercent = decimalFormat.format(it.bodyFatPercent).toDouble()
                    }
                }.let {
                    adapter.setList(it)
                    // In this branch data is not empty, so tvMore is always made visible here.
                    binding.tvMore.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
                }
            } else {
                adapter.setList(data)
            }
            getData()
        }
        // Buckets the loaded range for the current window, then redraws with the current metric.
        viewModel.mBodyFatData.observe(viewLifecycleOwner) {
            when (type) {
                WEEK -> getWeekData(it)
                MONTH -> getMonthData(it)
                YEAR -> getYearData(it)
            }
            setChartData()
        }
        // Cached only for the add-data button's deviceType.
        viewModel.hasBTDevice.observe(this) {
            hasBTDevice = it
        }

    }

    /**
     * This loads records for the selected window, using epoch millis in the default zone. WEEK
     * covers 7 whole days ending with nowWeek's day, and MONTH covers 30 days ending with
     * nowMonth's day. YEAR runs from the first day of the month 11 months before nowYear to the
     * end of nowYear's day.
     */
    private fun getData() {
        // For example, with nowWeek on the 10th of a month, WEEK asks for the 4th at 00:00:00.000
        // up to the 10th at 23:59:59.999.
        when (type) {
            WEEK -> {
                viewModel.getBodyFatData(
                    appShareVM.curMember.value?.userId ?: "",
                    appShareVM.curMember.value?.memberId?.toString() ?: "",
                    nowWeek.minusDays(6).millisOfDay().withMinimumValue().millis,
                    nowWeek.millisOfDay().withMaximumValue().millis
                )
            }
            MONTH -> {
                viewModel.getBodyFatData(
                    appShareVM.curMember.value?.userId ?: "",
                    appShareVM.curMember.value?.memberId?.toString() ?: "",
                    nowMonth.minusDays(29).millisOfDay().withMinimumValue().millis,
                    nowMonth.millisOfDay().withMaximumValue().millis
                )
            }
            YEAR -> {
                viewModel.getBodyFatData(
                    appShareVM.curMember.value?.userId ?: "",
                    appShareVM.curMember.value?.memberId?.toString() ?: "",
                    nowYear.minusMonths(11).withDayOfMonth(1).millisOfDay().withMinimumValue().millis,
                    nowYear.millisOfDay().withMaximumValue().millis
                )

            }

        }
    }

    /**
     * Converts the kg goal to the chosen unit with one decimal. Units other than 1 and 2 are shown
     * in kg, and the label comes from UnitUtils.getUnitStr.
     */
    private fun setTargetWeight() {
        binding.tvWeightValue.text = if (targetWeight.isEmpty()) {
            "--"
        } else {
            when (UnitUtils.weightUnit) {
                0 -> { // kg
                    UnitUtils.transformWeightUnit(
                        targetWeight, WeightUnit.KG, WeightUnit.KG,
                        1
                    )
                }
                1 -> {
                    UnitUtils.transformWeightUnit(
                        targetWeight, WeightUnit.KG, WeightUnit.LB,
                        1
                    )
                }
                2 -> {
                    UnitUtils.transformWeightUnit(
                        targetWeight, WeightUnit.KG, WeightUnit.ST_LB_STR,
                        1
                    )
                }
                else -> {
                    UnitUtils.transformWeightUnit(
                        targetWeight, WeightUnit.KG, WeightUnit.KG,
                        1
                    )
                }
            }
        }
        binding.tvWeightUnit.text = UnitUtils.getUnitStr(requireContext())

    }

    /**
     * Builds 12 monthly buckets, oldest first: i = 0 is 11 months before nowYear, and i = 11 is
     * nowYear's month. With no data, the buckets are still added empty, so the chart gets a full
     * axis of zero values after round turns NaN into 0.
     */
    private fun getYearData(data: List<BodyFatData>) {
        yearData.clear()
        for (i in 0 until 12) {
            nowYear.minusMonths(11 - i).apply chart@{
                if (data.isEmpty()) {
                    yearData.add(getBodyFatChartData(listOf(), this))
                } else {
                    // A bucket runs from the first of the month at midnight to one millisecond
                    // before the first of the next month.
                    val startTime = this.withDayOfMonth(1).millisOfDay().withMinimumValue().millis
                    val stopTime =
                        this.plusMonths(1).withDayOfMonth(1).millisOfDay().withMinimumValue().millis - 1
                    yearData.add(getBodyFatChartData(data.filter {
                        startTime <= it.measureTime && it.measureTime < stopTime
                    }, this))
                }
            }
        }

    }

    /**
     * Builds 7 daily buckets, oldest first, ending on nowWeek's day. Passing false gives
     * year/month/day labels.
     */
    private fun getWeekData(data: List<BodyFatData>) {
        weekData.clear()
        for (i in 0 until 7) {
            nowWeek.minusDays(6 - i).apply chart@{
                if (data.isEmpty()) {
                    weekData.add(getBodyFatChartData(listOf(), this, false))
                } else {
                    val startTime = this.millisOfDay().withMinimumValue().millis
                    val stopTime = this.millisOfDay().withMaximumValue().millis
                    weekData.add(getBodyFatChartData(data.filter {
                        startTime <= it.measureTime && it.measureTime < stopTime
                    }, this, false))
                }

            }
        }
    }

    /**
     * Same as getWeekData but with 30 days ending on nowMonth's day, matching the MONTH range in
     * getData.
     */
    private fun getMonthData(data: List<BodyFatData>) {
        monthData.clear()
        for (i in 0 until 30) {
            nowMonth.minusDays(29 - i).apply chart@{
                if (data.isEmpty()) {
                    monthData.add(getBodyFatChartData(listOf(), this, false))
                } else {
                    val startTime = this.millisOfDay().withMinimumValue().millis
                    val stopTime = this.millisOfDay().withMaximumValue().millis
                    monthData.add(getBodyFatChartData(data.filter {
                        startTime <= it.measureTime && it.measureTime < stopTime
                    }, this, false))
                }

            }
        }
    }

    /**
     * Draws the bucket list for type, where any value other than WEEK or MONTH draws yearData. It
     * returns early while the list is empty, which is the case before the first mBodyFatData
     * result arrives.
     */
    private fun setChartData() {
        val chartData = when (type) {
            WEEK -> {
                weekData
            }
            MONTH -> {
                monthData
            }
            else -> {
                yearData
            }
        }

        if (chartData.isEmpty()) return
        // unit and unitStr are used only by the point-selection listener to convert and label the
        // metric rows.
        val unit = when (UnitUtils.weightUnit) {
            1 -> WeightUnit.LB
            2 -> WeightUnit.ST_LB_STR
            else -> WeightUnit.KG
        }
        var unitStr = when (UnitUtils.weightUnit) {
            0 -> getString(com.evvelor.common.R.string.unit_kg)
            1 -> getString(com.evvelor.common.R.string.unit_lb)
            2 -> {
                getString(com.evvelor.common.R.string.unit_st) + ":" + getString(com.evvelor.common.R.string.unit_lb)
            }
            else -> getString(com.evvelor.common.R.string.unit_kg)
        }
        // Mass metrics are plotted in kg as weightKg × percent / 100 through getPercent: weightKg
        // 70.0 with bodyFatPercent 20.0 plots fatMass 14.0. The musclePercent id plots muscle
        // mass, while muscleRate plots the raw percentage.
        val chartList = when (dataType) {
            weight -> {
                chartData.map { TempChartData(it.date, it.weightKg.toFloat()) }
            }
            bodyFatPercent -> {
                chartData.map { TempChartData(it.date, it.bodyFatPercent.toFloat()) }
            }
            bmi -> {
                chartData.map { TempChartData(it.date, it.bmi.toFloat()) }
            }
            musclePercent -> {
                chartData.map { TempChartData(it.date, getPercent(it.weightKg, it.musclePercent).toFloat()) }
            }
            boneMass -> {
                chartData.map { TempChartData(it.date, it.boneMass.toFloat()) }
            }
            moisturePercent -> {
                chartData.map { TempChartData(it.date, it.moisturePercent.toFloat()) }
            }
            bmr -> {
                chartData.map { TempChartData(it.date, it.bmr.toFloat()) }
            }
            smPercent -> {
                chartData.map { TempChartData(it.date, getPercent(it.weightKg, it.smPercent).toFloat()) }
            }
            proteinPercent -> {
                chartData.map { TempChartData(it.date, it.proteinPercent.toFloat()) }
            }
            visceralFat -> {
                chartData.map { TempChartData(it.date, it.visceralFat.toFloat()) }
            }
            subcutaneousFatPercent -> {
                chartData.map { TempChartData(it.date, it.subcutaneousFatPercent.toFloat()) }
            }
            physicalAge -> {
                chartData.map { TempChartData(it.date, it.physicalAge.toFloat()) }
            }
            fatMass -> {
                chartData.map { TempChartData(it.date, getPercent(it.weightKg, it.bodyFatPercent).toFloat()) }
            }
            waterWeight -> {
                chartData.map { TempChartData(it.date, getPercent(it.weightKg, it.moisturePercent).toFloat()) }
            }
            proteinMass -> {
                chartData.map { TempChartData(it.date, getPercent(it.weightKg, it.proteinPercent).toFloat()) }
            }
            muscleRate -> {
                chartData.map { TempChartData(it.date, it.musclePercent.toFloat()) }
            }
            else -> {
                chartData.map { TempChartData(it.date, it.weightKg.toFloat()) }
            }
        }

        // The third argument is true only for the year view. The last argument passes the user's
        // weight unit only for metrics plotted in kg, so the chart can convert them; every other
        // metric gets 0.
        binding.chart.setValue(
            chartList,
            emptyList(),
            type == YEAR,
            if ((dataType == weight ||
                        dataType == musclePercent ||
                        dataType == boneMass ||
                        dataType == smPercent ||
                        dataType == fatMass ||
                        dataType == waterWeight ||
                        dataType == proteinMass)
            ) {
                UnitUtils.weightUnit
            } else {
                0
            }
        )
            .setOnSelectListener { i, value, _ ->
                binding.tvDate.text = value.date
                chartData[i].apply {
                    val weight = UnitUtils.transformWeightUnit(
                        weightKg.toString(),
                        WeightUnit.KG,
                        unit,
                        1
                    )
                    // muscle and sm are rounded to one decimal by getPercent before conversion.
                    val muscle = UnitUtils.transformWeightUnit(
                        getPercent(weightKg, musclePercent), WeightUnit.KG,
                        unit,
                        1
                    )
                    val bone = UnitUtils.transformWeightUnit(
                        boneMass.toString(),
                        WeightUnit.KG,
                        unit,
                        1
                    )
                    val sm = UnitUtils.transformWeightUnit(
                        getPercent(weightKg, smPercent),
                        WeightUnit.KG,
                        unit,
                        1
                    )
                    // fatMass, waterMass and muscleMass convert the unrounded product. muscleMass
                    // holds weightKg × proteinPercent and fills the protein-mass row.
                    val fatMass = UnitUtils.transformWeightUnit(
                        (weightKg * bodyFatPercent / 100).toString(),
                        WeightUnit.KG,
                        unit,
                        1
                    )
                    val waterMass = UnitUtils.transformWeightUnit(
                        (weightKg * moisturePercent / 100).toString(),
                        WeightUnit.KG,
                        unit,
                        1
                    )
                    val muscleMass = UnitUtils.transformWeightUnit(
                        (weightKg * proteinPercent / 100).toString(),
                        WeightUnit.KG,
                        unit,
                        1
                    )

                    // A chosen value of 0 or less, as in an empty bucket, shows "--". Mass metrics
                    // show their converted strings, and every other metric shows the chart's
                    // float.
                    binding.tvWeight.text = if (value.value > 0)
                        when (dataType) {
                            WeightHistoryFragment.weight -> {
                                weight
                            }
                            WeightHistoryFragment.musclePercent -> {
                                muscle
                            }
                            WeightHistoryFragment.boneMass -> {
                                bone
                            }
                            WeightHistoryFragment.smPercent -> {
                                sm
                            }
                            WeightHistoryFragment.fatMass -> {
                                fatMass
                            }
                            waterWeight -> {
                                waterMass
                            }
                            proteinMass -> {
                                muscleMass
                            }
                            else -> {
                                value.value.toString()
                            }
                        }
                    else {
                        "--"
                    }
                    // Rebuilds the metric rows for the selected point. A row is marked selected
                    // when its id equals dataType. Members flagged isBaby get only the weight row,
                    // onlyS5Device members get weight and BMI, and everyone else gets all 16 rows.
                    // A null member counts as not a baby.
                    val dateList = arrayListOf<BodyFatType>()
                    dateList.add(
                        BodyFatType(
                            getString(com.evvelor.common.R.string.weight),
                            weight, unitStr, WeightHistoryFragment.weight, dataType == WeightHistoryFragment.weight
                        )
                    )
                    if (appShareVM.curMember.value?.isBaby != true){
                        dateList.add(
                            BodyFatType(
                                getString(com.evvelor.common.R.string.bmi),
                                bmi.toString(), "", WeightHistoryFragment.bmi, dataType == WeightHistoryFragment.bmi
                            )
                        )
                        if (!onlyS5Device){
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.body_fat),
                                    bodyFatPercent.toString(), "%", WeightHistoryFragment.bodyFatPercent, dataType == WeightHistoryFragment.bodyFatPercent
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.fat_mass),
                                    fatMass, unitStr, WeightHistoryFragment.fatMass, dataType == WeightHistoryFragment.fatMass
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.muscle_mass), muscle, unitStr, WeightHistoryFragment.musclePercent, dataType == WeightHistoryFragment.musclePercent
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.muscle_mass_rate), musclePercent.toString(), "%", muscleRate, dataType == muscleRate
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.bone_mass),
                                    bone, unitStr, WeightHistoryFragment.boneMass, dataType == WeightHistoryFragment.boneMass
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.body_water),
                                    moisturePercent.toString(), "%", WeightHistoryFragment.moisturePercent, dataType == WeightHistoryFragment.moisturePercent
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.water_weight),
                                    waterMass, unitStr, waterWeight, dataType == waterWeight
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.BMR),
                                    bmr.toString(), "Kcal/d", WeightHistoryFragment.bmr, dataType == WeightHistoryFragment.bmr
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.skeletal_muscle_mass),
                                    sm, unitStr, WeightHistoryFragment.smPercent, dataType == WeightHistoryFragment.smPercent
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.protein_ratio),
                                    proteinPercent.toString(), "%", WeightHistoryFragment.proteinPercent, dataType == WeightHistoryFragment.proteinPercent
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.protein_mass),
                                    muscleMass, unitStr, proteinMass, dataType == proteinMass
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.visceral_fat),
                                    visceralFat.toString(), getString(com.evvelor.common.R.string.level), WeightHistoryFragment.visceralFat, dataType == WeightHistoryFragment.visceralFat
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.subcutaneous_fat),
                                    subcutaneousFatPercent.toString(), "%", WeightHistoryFragment.subcutaneousFatPercent, dataType == WeightHistoryFragment.subcutaneousFatPercent
                                )
                            )
                            dateList.add(
                                BodyFatType(
                                    getString(com.evvelor.common.R.string.body_age),
                                    physicalAge.toString(), getString(com.evvelor.common.R.string.years_old), WeightHistoryFragment.physicalAge, dataType == WeightHistoryFragment.physicalAge
                                )
                            )
                        }

                    }
                    typeAdapter.setList(dateList)

                    // The unit label follows the selected row, and it is empty when no row matches
                    // dataType, as for a baby after another metric was chosen.
                    binding.tvUnit.text = typeAdapter.data.find { it.isSelect}?.unit ?: ""
                }
            }.setOnMoveListener { isPrevious ->
                type.run {
                    when (this) {
                        WEEK -> {
                            if (isPrevious) {
                                nowWeek = nowWeek.minusDays(6)
                            } else {
                                if (Days.daysBetween(
                                        lastDay,
                                        nowWeek
                                    ).days != 0
                                ) {
                                    nowWeek = nowWeek.plusDays(6)
                                }

                            }
                        }
                        MONTH -> {
                            if (isPrevious) {
                                nowMonth = nowMonth.minusDays(29)
                            } else {
                                if (Days.daysBetween(
                                        lastDay,
                                        nowMonth
                                    ).days != 0
                                ) {
                                    nowMonth = nowMonth.plusDays(29)
                                }

                            }
                        }
                        YEAR -> {
                            if (isPrevious) {
                                nowYear = nowYear.minusMonths(11)
                            } else {
                                if (Months.monthsBetween(
                                        lastDay,
                                        nowYear
                                    ).months != 0
                                ) {
                                    nowYear = nowYear.plusMonths(11)
                                }

                            }
                        }
                    }
                }
                // Reloads even when the anchor did not move.
                getData()
            }
            .startAnimation()
    }

    /**
     * Returns one-decimal text of initial × percent / 100, for example 72.0 and 25.0 give "18.0".
     */
    private fun getPercent(initial: Double, percent: Double): String {
        return decimalFormat.format(initial * percent / 100)
    }

    /**
     * Averages each field over only its values above zero, so records missing a metric do not pull
     * it down: weights 70.0, 0 and 71.0 average 70.5. An empty list averages to NaN, which round
     * turns into 0.0. The label is "year/month" when isYear is true and "year/month/day"
     * otherwise, without zero padding; getYearData relies on the default of true.
     */
    private fun getBodyFatChartData(
        list: List<BodyFatData>,
        currentDay: DateTime,
        isYear: Boolean = true
    ): BodyFatChartData {
        fun round(double: Double): Double {
            return if (double.isNaN()) {
                0.0
            } else {
                // Parsing the formatted text back works because decimalFormat always uses '.' as
                // its separator.
                decimalFormat.format(double).toDouble()
            }
        }

        val weight = list.map { it.weightKg }.filter { it > 0 }.average()
        val weightLb = list.map { it.weightLb }.filter { it > 0 }.average()
        val bodyFatPercent = list.map { it.bodyFatPercent }.filter { it > 0 }.average()
        val bmi = list.map { it.bmi }.filter { it > 0 }.average()
        val musclePercent = list.map { it.musclePercent }.filter { it > 0 }.average()
        val boneMass = list.map { it.boneMass }.filter { it > 0 }.average()
        val moisturePercent = list.map { it.moisturePercent }.filter { it > 0 }.average()
        val bmr = list.map { it.bmr }.filter { it > 0 }.average()
        val smPercent = list.map { it.smPercent }.filter { it > 0 }.average()
        val proteinPercent = list.map { it.proteinPercent }.filter { it > 0 }.average()
        val visceralFat = list.map { it.visceralFat }.filter { it > 0 }.average()
        val subcutaneousFatPercent =
            list.map { it.subcutaneousFatPercent }.filter { it > 0 }.average()
        val physicalAge = list.map { it.physicalAge }.filter { it > 0 }.average()

        // For example, a day in month 3 on the 7th gives a label ending "/3/7" in the daily views.
        return BodyFatChartData(
            "${currentDay.year}/${currentDay.monthOfYear}${if (isYear) "" else "/${currentDay.dayOfMonth}"}",
            round(weight),
            round(weightLb),
            round(bodyFatPercent),
            round(bmi),
            round(musclePercent),
            round(boneMass),
            round(moisturePercent),
            round(bmr),
            round(smPercent),
            round(proteinPercent),
            round(visceralFat),
            round(subcutaneousFatPercent),
            round(physicalAge)
        )
    }

    /**
     * Resets all three tabs to grey with no background, then highlights tv. tvLine1 is visible
     * only for YEAR and tvLine2 only for WEEK, so MONTH hides both; type must already hold the new
     * window.
     */
    private fun changeTvBg(tv: TextView) {
        binding.tvWeek.apply {
            background = null
            setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        }

        binding.tvMonth.apply {
            background = null
            setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        }

        binding.tvYear.apply {
            background = null
            setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        }

        tv.apply {
            setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_white))
            background = requireContext().drawable(com.evvelor.baselib.R.drawable.shape_tv_bg)
            binding.tvLine1.visibility = if (type == YEAR) View.VISIBLE else View.GONE
            binding.tvLine2.visibility = if (type == WEEK) View.VISIBLE else View.GONE
        }

    }
}
