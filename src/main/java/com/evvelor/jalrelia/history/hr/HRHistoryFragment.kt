/*
 * Shows a member's heart-rate history as a chart over a 7-day, 30-day or 12-month window, with the
 * newest three records listed below it. When the shared current member changes, the newest records
 * load first. The first of them sets lastDay and anchors all three windows, and only then does
 * getData ask the view model for the active window. Each mHrData result is grouped by day or month
 * into weekData, monthData or yearData and drawn by setChartData. Swiping the chart moves the
 * active tab's anchor and fetches again, so type and the anchors together decide every query.
 */
package com.evvelor.jalrelia.history.hr

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import com.evvelor.baselib.data.badytone.HrChartData
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentHrHistoryBinding
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.UserData

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Months

class HRHistoryFragment : BaseBVMFragment<FragmentHrHistoryBinding, HrHistoryViewModel>() {

    /**
     * Values of type. Each one picks the window length in getData, the bucket builder in the
     * mHrData observer and the list passed to the chart.
     */
    companion object {
        const val WEEK = 0
        const val MONTH = 1
        const val YEAR = 2
    }

    private var type = WEEK
    private var userData: UserData? = null
    private val adapter: HrDataAdapter by lazy {
        HrDataAdapter()
    }

    /**
     * Day of the newest record. Forward paging stops once the active anchor is zero whole days, or
     * months, from it.
     */
    private var lastDay = DateTime.now()
    /**
     * Per-tab anchors, each marking the last day of its window. Because they are kept apart, each
     * tab keeps its own paging when the user switches tabs.
     */
    private var nowWeek = DateTime.now()
    private var nowMonth = DateTime.now()
    private var nowYear = DateTime.now()

    /**
     * Chart buckets. Only the active tab's list is rebuilt, and it is rebuilt in full on every
     * fetch.
     */
    private val weekData: MutableList<HrChartData> = mutableListOf()
    private val monthData: MutableList<HrChartData> = mutableListOf()
    private val yearData: MutableList<HrChartData> = mutableListOf()

    /**
     * Rebinds every visible row when the base class reports a time change, so the rows show the
     * new time.
     */
    override fun onTimeChange() {
        super.onTimeChange()
        adapter.notifyDataSetChanged()
    }

    override fun createViewModel(): HrHistoryViewModel {
        return HrHistoryViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hr_history
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // A tab switches and fetches only when it is not already active. type must be set before
        // changeTvBg, because that method reads it to show or hide the divider lines.
        binding.tvWeek.singleClick {
            if (type != WEEK) {
                type = WEEK
                changeTvBg(it)
                getData()
            }
        }
        binding.tvMonth.singleClick {
            if (type != MONTH) {
                type = MONTH
                changeTvBg(it)
                getData()
            }
        }
        binding.tvYear.singleClick {
            if (type != YEAR) {
                type = YEAR
                changeTvBg(it)
                getData()
            }
        }
        binding.tvMore.singleClick {
            startActivity(Intent(requireContext(), HrListActivity::class.java))
        }
        // Row index of the pending delete. The long-press confirm writes it, and the mHrDelete
        // observer reads it, so only the latest confirmed row is tracked.
        var pos = 0
        binding.rv.adapter = adapter.apply {
            // Registers the star view so that taps on it go to the child click listener below.
            addChildClickViewIds(R.id.star)
            setOnItemClickListener { _, _, position ->
                val intent = Intent(requireContext(), HrDetailActivity::class.java)
                // The row is cast to Parcelable to travel as the "HrData" extra, so list items
                // must be Parcelable.
                intent.putExtra("HrData", this@apply.data[position] as Parcelable)
                startActivity(intent)
            }
            // After the user confirms, the row index is stored in pos and loading stays on until
            // mHrDelete answers. Returning true consumes the long press.
            setOnItemLongClickListener { _, _, position ->
                DialogUtils.showCustomizeConfirmHoriDialog(
                    requireContext(),
                    content = com.evvelor.common.R.string.delete_this_record,
                    cancel = com.evvelor.common.R.string.cancel,
                    confirm = com.evvelor.common.R.string.delete,
                    onConfirmClick = {
                        showLoadingView(true)
                        pos = position
                        viewModel.deleteHrData(this@apply.data[position] as HrData)
                    }
                )
                true
            }
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.data[position] as HrData
                // A flag of 0 becomes 1, and any other value becomes 0.
                if (data.starFlag == 0) {
                    data.starFlag = 1
                } else {
                    data.starFlag = 0
                }
                // The row object is changed in place before it is saved, and the callback redraws
                // only that row.
                viewModel.updateStar(data) {
                    notifyItemChanged(position)
                }

            }
        }

        appShareVM.curMember.observe(viewLifecycleOwner) {
            userData = it
            // With no member, empty ids are sent.
            viewModel.getLastHrData(it?.userId ?: "", it?.memberId?.toString() ?: "")
        }

        // type is read when the result arrives, so a tab switched mid-fetch groups the data by the
        // new tab.
        viewModel.mHrData.observe(viewLifecycleOwner) {
            when (type) {
                WEEK -> getWeekData(it)
                MONTH -> getMonthData(it)
                YEAR -> getYearData(it)
            }
            setChartData()
        }
        viewModel.mLastHrData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // Every new member's data resets all three anchors to the newest record's day in
                // the default zone, which drops any paging.
                lastDay = DateTime(it.first().measureTime, DateTimeZone.getDefault())
                nowWeek = lastDay
                nowMonth = lastDay
                nowYear = lastDay
                adapter.setList(it.take(3))
                binding.tvMore.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                // No records: the previous member's rows and the more link are cleared.
                adapter.setList(emptyList())
                binding.tvMore.visibility = View.GONE
            }
            // Runs after the anchors are set, so the first fetch ends on the newest record's day.
            getData()
        }
        viewModel.mHrDelete.observe(viewLifecycleOwner) {
            showLoadingView(false)
            // Removes the row only on success and only while pos is still inside the list.
            if (it && adapter.data.size > pos) {
                adapter.data.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                // Rebinds the rows after the removed one so their click positions match the list
                // again.
                adapter.notifyItemRangeChanged(pos, adapter.data.size - pos)
            }
        }
    }

    private fun getData() {
        when (type) {
            // For anchor day D, the range runs from 00:00 on D-6 to 23:59:59.999 on D, which is 7
            // days.
            WEEK -> viewModel.getHrData(
                userData?.userId ?: "",
                userData?.memberId?.toString() ?: "",
                nowWeek.minusDays(6).millisOfDay().withMinimumValue().millis,
                nowWeek.millisOfDay().withMaximumValue().millis
            )

            // For anchor day D, the range runs from 00:00 on D-29 to the end of D, which is 30
            // days.
            MONTH -> viewModel.getHrData(
                userData?.userId ?: "",
                userData?.memberId?.toString() ?: "",
                nowMonth.minusDays(29).millisOfDay().withMinimumValue().millis,
                nowMonth.millisOfDay().withMaximumValue().millis
            )

            // The start is 00:00 on the 1st of the month 11 months back.
            YEAR -> viewModel.getHrData(
                userData?.userId ?: "",
                userData?.memberId?.toString() ?: "",
                nowYear.minusMonths(11).withDayOfMonth(1).millisOfDay().withMinimumValue().millis,
                nowYear.millisOfDay().withMaximumValue().millis
            )
        }
    }

    /**
     * Builds twelve month buckets, oldest first, with i = 11 as the anchor's month. Each bucket
     * holds the highest maxHr and lowest minHr measured that month, or 0.0 if the month has no
     * records. Labels are "year/month" with no zero padding. An empty input skips filtering and
     * yields twelve zero buckets.
     */
    private fun getYearData(it: List<HrData>) {
        yearData.clear()
        for (i in 0..11) {
            val date = nowYear.minusMonths(11 - i)
            if (it.isEmpty()) {
                yearData.add(HrChartData("${date.year}/${date.monthOfYear}", 0.0, 0.0))
            } else {
                val startMillis =
                    date.withDayOfMonth(1).millisOfDay().withMinimumValue().millis
                val endMillis =
                    date.plusMonths(1).withDayOfMonth(1).millisOfDay().withMinimumValue().millis - 1
                it.filter { hd -> hd.measureTime in startMillis until endMillis }.let { list ->
                    yearData.add(
                        HrChartData("${date.year}/${date.monthOfYear}",
                            list.maxOfOrNull { it.maxHr.toDouble() } ?: 0.0,
                            list.minOfOrNull { it.minHr.toDouble() } ?: 0.0)
                    )
                }
            }

        }
    }

    /**
     * Builds seven day buckets, oldest first, ending on the anchor day and labelled
     * "year/month/day". Each bucket holds the day's highest maxHr and lowest minHr, or zeros if
     * the day has no records.
     */
    private fun getWeekData(it: List<HrData>) {
        weekData.clear()
        for (i in 0..6) {
            val date = nowWeek.minusDays(6 - i)
            if (it.isEmpty()) {
                weekData.add(HrChartData("${date.year}/${date.monthOfYear}/${date.dayOfMonth}", 0.0, 0.0))
            } else {
                val startMillis =
                    date.millisOfDay().withMinimumValue().millis
                val endMillis =
                    date.millisOfDay().withMaximumValue().millis
                it.filter { hd -> hd.measureTime in startMillis until endMillis }.let { list ->
                    weekData.add(
                        HrChartData("${date.year}/${date.monthOfYear}/${date.dayOfMonth}",
                            list.maxOfOrNull { it.maxHr.toDouble() } ?: 0.0,
                            list.minOfOrNull { it.minHr.toDouble() } ?: 0.0)
                    )
                }
            }
        }
    }

    /**
     * Builds thirty day buckets in the same way as getWeekData, counting back 29 days from the
     * anchor.
     */
    private fun getMonthData(hrData: List<HrData>) {
        monthData.clear()
        for (i in 0..29) {
            val date = nowMonth.minusDays(29 - i)
            if (hrData.isEmpty()) {
                monthData.add(
                    HrChartData("${date.year}/${date.monthOfYear}/${date.dayOfMonth}", 0.0, 0.0)
                )
            } else {
                val startMillis =
                    date.millisOfDay().withMinimumValue().millis
                val endMillis =
                    date.millisOfDay().withMaximumValue().millis
                hrData.filter { hd -> hd.measureTime in startMillis until endMillis }.let { list ->
                    monthData.add(
                        HrChartData("${date.year}/${date.monthOfYear}/${date.dayOfMonth}",
                            list.maxOfOrNull { it.maxHr.toDouble() } ?: 0.0,
                            list.minOfOrNull { it.minHr.toDouble() } ?: 0.0)
                    )
                }
            }
        }
    }

    /**
     * Draws the active tab's buckets and wires up the selection and paging listeners. This runs
     * after every fetch, so the listeners are set again each time.
     */
    private fun setChartData() {
        val data = when (type) {
            WEEK -> weekData
            MONTH -> monthData
            else -> {
                yearData
            }
        }
        if (data.isEmpty()) {
            return
        }

        // A selected bucket with maxHr 0.0 counts as having no data and shows "--". Otherwise it
        // shows "min-max" as whole numbers.
        binding.chart.setValue(data, type == YEAR)
            .setOnSelectListener { _, item ->
                binding.tvHr.text =
                    if (item.maxHr == 0.0) "--" else "${item.minHr.toInt()}-${item.maxHr.toInt()}"
                binding.tvDate.text = item.date
            }.setOnMoveListener {
                // true pages back one period; false pages forward unless already at the latest record
                when (type) {
                    WEEK -> {
                        if (it) {
                            // The anchor steps back 6 days while the window spans 7, so
                            // consecutive weeks share one day.
                            nowWeek = nowWeek.minusDays(6)
                        } else {
                            // Example: one step back puts the anchor at lastDay-6. Stepping
                            // forward returns it to lastDay, where the difference is 0, so later
                            // forward swipes do nothing.
                            if (Days.daysBetween(lastDay, nowWeek).days != 0) {
                                nowWeek = nowWeek.plusDays(6)
                            }
                        }
                    }

                    MONTH -> {
                        if (it) {
                            // The anchor steps back 29 days while the window spans 30, so
                            // consecutive pages share one day.
                            nowMonth = nowMonth.minusDays(29)
                        } else {
                            if (Days.daysBetween(lastDay, nowMonth).days != 0) {
                                nowMonth = nowMonth.plusDays(29)
                            }
                        }
                    }

                    YEAR -> {
                        if (it) {
                            // The anchor steps back 11 months while the window spans 12, so
                            // consecutive pages share one month.
                            nowYear = nowYear.minusMonths(11)
                        } else {
                            if (Months.monthsBetween(lastDay, nowYear).months != 0) {
                                nowYear = nowYear.plusMonths(11)
                            }
                        }
                    }
                }
                // Fetches the shifted window, and the mHrData observer then redraws the chart.
                getData()
            }.startAnimation()
    }

    /**
     * Resets all three tabs to grey with no background, then highlights the tapped one.
     */
    private fun changeTvBg(tv: TextView) {
        binding.tvWeek.background = null
        binding.tvWeek.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvMonth.background = null
        binding.tvMonth.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvYear.background = null
        binding.tvYear.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        tv.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_white))
        tv.background = requireContext().drawable(com.evvelor.baselib.R.drawable.shape_tv_bg)
        // The YEAR tab shows tvLine1 and the WEEK tab shows tvLine2. The MONTH tab shows neither.
        binding.tvLine1.visibility = if (type == YEAR) View.VISIBLE else View.GONE
        binding.tvLine2.visibility = if (type == WEEK) View.VISIBLE else View.GONE
    }

}
