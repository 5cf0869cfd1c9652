/*
 * Shows a fetal heart-rate history screen: a chart of each day's highest and lowest heart rate
 * over a 7-day or 30-day window, plus the three newest records, which can be opened, deleted or
 * starred. Choosing a member loads that member's latest records. The first of those records sets
 * the end day of both windows, then getData requests the records inside the current window. Those
 * records arrive in mFetalHrData and are grouped per day into weekData or monthData, depending on
 * isWeek, before reaching the chart. The chart's move listener shifts the window and requests
 * again, and isWeek decides which window every step uses.
 */
package com.evvelor.jalrelia.history.fhr

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.evvelor.baselib.data.badytone.HrChartData
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentFetalHrHistoryBinding
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.UserData

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days

class FetalHrHistoryFragment :
    BaseBVMFragment<FragmentFetalHrHistoryBinding, FetalHrHistoryViewModel>() {

    private var userData: UserData? = null
    /**
     * True means the 7-day view; it selects the window, the day list and the date field used by
     * getData, the data observer and the move listener.
     */
    private var isWeek: Boolean = true
    private val weekData = mutableListOf<HrChartData>()
    private val monthData = mutableListOf<HrChartData>()
    private val adapter by lazy { FetalHrDataAdapter() }

    /**
     * lastDay is the newest record's day and caps forward moves; nowWeek and nowMonth hold the
     * last day of each window. All three stay at the current time until the latest records arrive.
     */
    private var lastDay = DateTime.now()
    private var nowWeek = DateTime.now()
    private var nowMonth = DateTime.now()

    /**
     * Rebinds every row after the base class reports a time change.
     */
    override fun onTimeChange() {
        super.onTimeChange()
        adapter.notifyDataSetChanged()
    }

    override fun createViewModel(): FetalHrHistoryViewModel = FetalHrHistoryViewModel()

    override fun getLayoutId(): Int = R.layout.fragment_fetal_hr_history

    override fun initialize(savedInstanceState: Bundle?) {

        // Acts only when switching modes, so tapping the active tab sends no new request.
        binding.tvWeek.singleClick {
            if (!isWeek) {
                changeTvBg(it)
                isWeek = true
                getData()
            }
        }

        binding.tvMonth.singleClick {
            if (isWeek) {
                changeTvBg(it)
                isWeek = false
                getData()
            }
        }

        binding.tvMore.singleClick {
            startActivity(Intent(requireContext(), FetalHrListActivity::class.java))
        }

        // Position of the record awaiting deletion
        var pos = 0
        adapter.apply {
            // Registers the star view so that taps on it reach the child click listener instead of
            // opening the detail screen.
            addChildClickViewIds(R.id.star)
            setOnItemClickListener { _, _, position ->
                val intent = Intent(requireContext(), FetalHrDetailActivity::class.java)
                intent.putExtra("FetalHr", adapter.data[position])
                startActivity(intent)
            }
            // pos is set only when deletion is confirmed; the mFetalHrDelete observer later
            // removes the row at that index.
            setOnItemLongClickListener { _, _, position ->
                DialogUtils.showCustomizeConfirmHoriDialog(
                    context = requireContext(),
                    titleText = com.evvelor.common.R.string.delete_this_record,
                    cancelBtText = com.evvelor.common.R.string.cancel,
                    confirmBtText = com.evvelor.common.R.string.delete,
                    confirmCallback = {
                        showLoadingView(true)
                        pos = position
                        viewModel.deleteBabyToneData(adapter.data[position])
                    })
                // Returning true consumes the long press.
                true
            }
            setOnItemChildClickListener { adapter, _, position ->
                val data = (adapter.data[position] as BabyToneData)
                // Flips the flag on the adapter's own object before saving; any value other than 0
                // becomes 0.
                if (data.starFlag == 0) {
                    data.starFlag = 1
                } else {
                    data.starFlag = 0
                }
                // Inside apply, this is the adapter, so the fragment's viewModel must be
                // qualified; the row redraws only once updateStar calls back.
                this@FetalHrHistoryFragment.viewModel.updateStar(data){
                    this.notifyItemChanged(position)
                }
            }
        }
        binding.rv.adapter = adapter

        appShareVM.curMember.observe(viewLifecycleOwner) {
            this.userData = it
            // A missing user or member is sent as an empty string.
            viewModel.getLastBabyToneData(userData?.userId ?: "", userData?.memberId?.toString() ?: "")
        }

        viewModel.mFetalHrData.observe(viewLifecycleOwner) {
            if (isWeek) {
                getWeekData(it)
            } else {
                getMonthData(it)
            }
            setChartData()
        }

        viewModel.mLastFetalHrData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // The first record's time, read in the device time zone, becomes lastDay, and both
                // windows are reset to end on it.
                lastDay = DateTime(it.first().measureTime, DateTimeZone.getDefault())
                nowWeek = lastDay
                nowMonth = lastDay

                // Only three rows appear here; tvMore opens the full list.
                adapter.setList(it.take(3))

                binding.tvMore.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                // No records: the previous member's rows and the more link are cleared.
                adapter.setList(emptyList())
                binding.tvMore.visibility = View.GONE
            }
            // Runs in both branches, so the chart is refreshed even for a member with no records;
            // the windows then keep their previous end days.
            getData()
        }
        viewModel.mFetalHrDelete.observe(viewLifecycleOwner) {
            showLoadingView(false)
            // The size check skips removal when pos no longer points inside the current list.
            if (it && adapter.data.size > pos) {
                adapter.data.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                // Rebinds the rows after the removed one so that their positions match their new
                // indexes.
                adapter.notifyItemRangeChanged(pos, adapter.data.size - pos)
            }
        }
    }

    /**
     * The week range runs from the start of day D-6 to the last millisecond of day D, where D is
     * nowWeek: seven calendar days inclusive. The month range covers 30 days the same way.
     */
    private fun getData() {
        if (isWeek) {
            viewModel.getBabyToneData(
                this.userData?.userId ?: "",
                this.userData?.memberId?.toString() ?: "",
                nowWeek.minusDays(6).millisOfDay().withMinimumValue().millis,
                nowWeek.millisOfDay().withMaximumValue().millis
            )
        } else {
            viewModel.getBabyToneData(
                this.userData?.userId ?: "",
                this.userData?.memberId?.toString() ?: "",
                nowMonth.minusDays(29).millisOfDay().withMinimumValue().millis,
                nowMonth.millisOfDay().withMaximumValue().millis
            )
        }
    }

    private fun getWeekData(data: List<BabyToneData>) {
        weekData.clear()
        // One entry per day, oldest first: index 0 is nowWeek minus 6 days and index 6 is nowWeek
        // itself.
        for (i in 0..6) {
            val temp = nowWeek.minusDays(6 - i)
            if (data.isEmpty()) {
                val hrChartData = HrChartData("${temp.year}/${temp.monthOfYear}/${temp.dayOfMonth}", 0.0, 0.0)
                weekData.add(hrChartData)
            } else {
                val start = temp.millisOfDay().withMinimumValue().millis
                val end = temp.millisOfDay().withMaximumValue().millis
                val temp2 = data.filter { it.measureTime >= start && it.measureTime < end }
                val max = temp2.maxOfOrNull { it.maxHr.toDouble() } ?: 0.0
                // Zero minimums are skipped, so a record without a low reading cannot pull the
                // day's minimum to 0. A day with no records gets 0.0 for both values.
                val min = temp2.filter { it.minHr > 0f }.minOfOrNull { it.minHr.toDouble() } ?: 0.0
                val hrChartData = HrChartData("${temp.year}/${temp.monthOfYear}/${temp.dayOfMonth}", max, min)
                weekData.add(hrChartData)
            }
        }
    }

    private fun getMonthData(data: List<BabyToneData>) {
        monthData.clear()
        // Same grouping as getWeekData, but over 30 days ending on nowMonth.
        for (i in 0..29) {
            val temp = nowMonth.minusDays(29 - i)
            if (data.isEmpty()) {
                val hrChartData = HrChartData("${temp.year}/${temp.monthOfYear}/${temp.dayOfMonth}", 0.0, 0.0)
                monthData.add(hrChartData)
            } else {
                val start = temp.millisOfDay().withMinimumValue().millis
                val end = temp.millisOfDay().withMaximumValue().millis
                val temp2 = data.filter { it.measureTime >= start && it.measureTime < end }
                val max = temp2.maxOfOrNull { it.maxHr.toDouble() } ?: 0.0
                val min = temp2.filter { it.minHr > 0f }.minOfOrNull { it.minHr.toDouble() } ?: 0.0
                val hrChartData = HrChartData("${temp.year}/${temp.monthOfYear}/${temp.dayOfMonth}", max, min)
                monthData.add(hrChartData)
            }
        }
    }

    private fun setChartData() {
        val data = if (isWeek) weekData else monthData
        // Stays empty only until the first grouping runs, so the chart is not set up before any
        // data has arrived.
        if (data.isEmpty()) {
            return
        }
        binding.fetalChart.setValue(data).setOnSelectListener { _, u ->
            binding.tvHrRange.text = if (u.maxHr == 0.0) "--" else "${u.minHr.toInt()}-${u.maxHr.toInt()}"
            binding.tvDate.text = u.date
        }.setOnMoveListener {
            if (isWeek) {
                // True moves back. A back step of 6 days moves the window end from day D to D-6,
                // so neighbouring windows share one day.
                if (it) {
                    nowWeek = nowWeek.minusDays(6)
                } else {
                    // Moves forward only while the window end is not on lastDay. For example, two
                    // back steps end the window at lastDay-12, two forward steps return it to
                    // lastDay, and further forward moves are ignored.
                    if (Days.daysBetween(lastDay, nowWeek).days != 0) {
                        nowWeek = nowWeek.plusDays(6)
                    }
                }
            } else {
                if (it) {
                    nowMonth = nowMonth.minusDays(29)
                } else {
                    if (Days.daysBetween(lastDay, nowMonth).days != 0) {
                        nowMonth = nowMonth.plusDays(29)
                    }
                }
            }
            // Requests again even when a forward move was blocked, so the current window is
            // reloaded.
            getData()
        }.startAnimation()
    }

    /**
     * Both tabs are reset to grey with no background before tv is highlighted, so only one tab
     * looks active.
     */
    private fun changeTvBg(tv: TextView) {
        binding.tvWeek.background = null
        binding.tvWeek.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvMonth.background = null
        binding.tvMonth.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        tv.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_white))
        tv.background = requireContext().drawable(com.evvelor.baselib.R.drawable.shape_tv_bg)
    }
}
