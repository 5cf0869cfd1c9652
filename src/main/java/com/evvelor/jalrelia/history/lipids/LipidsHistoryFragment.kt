/*
 * Shows a member's blood lipid history as a chart of daily cholesterol or triglyceride ranges over
 * a 7- or 30-day window, plus up to three recent records in a list. When the member changes, the
 * latest records are loaded. The newest record's time becomes the anchor day that ends both
 * windows, and getData then asks for readings in the current window. The readings that come back
 * are grouped into per-day buckets for both lipid types at once, so switching type only redraws
 * the chart, while switching week/month or paging runs a new query. All of this state lives in
 * fragment fields shared by the observers and click handlers.
 */
package com.evvelor.jalrelia.history.lipids

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.evvelor.baselib.data.badytone.HrChartData
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentLipidsHistoryBinding
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.UserData

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days

class LipidsHistoryFragment :
    BaseBVMFragment<FragmentLipidsHistoryBinding, LipidsHistoryViewModel>() {
    private val adapter: LipidsDataAdapter by lazy { LipidsDataAdapter() }
    /**
     * Called by the base fragment on a time change; every row is rebound so its displayed values
     * are drawn again.
     */
    override fun onTimeChange() {
        super.onTimeChange()
        adapter.notifyDataSetChanged()
    }

    /**
     * Also passed to the list and detail screens, and given to getCHOL/getTRIG to convert the
     * readings shown on the chart.
     */
    private var bloodLipidsUnit = 0  // 0 mmol/L, otherwise mg/dL
    private var userData: UserData? = null
    override fun createViewModel(): LipidsHistoryViewModel {
        return LipidsHistoryViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lipids_history
    }

    /**
     * Anchors: lastDay is the newest record's day, and nowWeek and nowMonth are the last days of
     * the current windows. All three reset to lastDay whenever the latest records reload.
     */
    private var lastDay = DateTime.now()
    private var nowWeek = DateTime.now()
    private var nowMonth = DateTime.now()
    override fun initialize(savedInstanceState: Bundle?) {
        binding.chart.setColor(
            requireContext().colorCompat(com.evvelor.baselib.R.color.color_fbae05),
            requireContext().colorCompat(com.evvelor.baselib.R.color.color_fbce69)
        )
        // Acts only on a real change of type; the buckets for both types already exist, so no
        // query is needed.
        binding.tvChol.singleClick {
            if (!isChol) {
                isChol = true
                changeTypeTvBg(it)
                binding.tvPointHint.text = getString(com.evvelor.common.R.string.CHOL)
                setChartData()
            }

        }
        binding.tvTrig.singleClick {
            if (isChol) {
                isChol = false
                changeTypeTvBg(it)
                binding.tvPointHint.text = getString(com.evvelor.common.R.string.TRIG)
                setChartData()
            }
        }
        // The window length changes here, so data is fetched again instead of reusing the buckets.
        binding.tvWeek.singleClick {
            if (!isWeek) {
                isWeek = true
                changeTvBg(it)
                getData()
            }
        }
        binding.tvMonth.singleClick {
            if (isWeek) {
                isWeek = false
                changeTvBg(it)
                getData()
            }
        }
        binding.tvMore.singleClick {
            val intent = Intent(requireContext(), LipidsListActivity::class.java)
            intent.putExtra("bloodLipidsUnit", bloodLipidsUnit)
            startActivity(intent)
        }
        val rv = binding.rv
        adapter.addChildClickViewIds(com.evvelor.jalrelia.R.id.star)
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireContext(), LipidsDetailActivity::class.java)
            intent.putExtra("lipids", adapter.data[position] as Parcelable)
            intent.putExtra("bloodLipidsUnit", bloodLipidsUnit)
            startActivity(intent)
        }
        // The row index is recorded when delete is confirmed and read back in the
        // mBloodLipidsDelete observer to remove that row.
        var pos = 0
        adapter.setOnItemLongClickListener { adapter, view, position ->
            DialogUtils.showCustomizeConfirmHoriDialog(requireContext(),
                content = com.evvelor.common.R.string.delete_this_record,
                cancel = com.evvelor.common.R.string.cancel,
                confirm = com.evvelor.common.R.string.delete,
                okClickCallback = {
                    showLoadingView(true)
                    pos = position
                    viewModel.deleteBloodLipidsData(adapter.data[position] as BloodLipidsData)
                })
            true
        }
        // The star flag flips 0 to 1 and any other value to 0; the record object is changed before
        // updateStar runs, and the row redraws in its callback.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as BloodLipidsData
            data.starFlag = if (data.starFlag == 0) 1 else 0
            viewModel.updateStar(data) {
                adapter.notifyItemChanged(position)
            }
        }
        rv.adapter = adapter
        // A unit change runs the chart query again and stamps the new unit onto the rows already
        // shown, so the list and chart stay in the same unit.
        appShareVM.bloodLipidsUnit.observe(viewLifecycleOwner) {
            bloodLipidsUnit = it!!
            binding.tvUnit.text = if (bloodLipidsUnit == 0) "mmol/L" else "mg/dL"
            getData()
            if (adapter.data.isNotEmpty()) {
                adapter.data.forEach { data ->
                    data.bloodLipidsUnit = bloodLipidsUnit
                }
                adapter.notifyDataSetChanged()
            }
        }
        appShareVM.curMember.observe(viewLifecycleOwner) {
            userData = it
            // With no member selected, both ids are sent as empty strings.
            viewModel.getLastBloodLipidsData(it?.userId ?: "", it?.memberId?.toString() ?: "")
            viewModel.onlyPc300Data(it?.userId ?: "", it?.memberId?.toString() ?: "")

        }
        viewModel.onlyPc300Data.observe(viewLifecycleOwner) {
            binding.tabs2.isGone = it
        }
        // Both the cholesterol and triglyceride buckets for the active window are rebuilt, and
        // then only the selected type is drawn.
        viewModel.mBloodLipidsData.observe(viewLifecycleOwner) {
            if (isWeek) {
                getWeekData(it!!)
            } else
                getMonthData(it!!)

            setChartData()
        }
        // The first record's measureTime sets every anchor, so the chart opens on the window
        // ending that day; the list keeps at most three records.
        viewModel.mLastBloodLipidsData.observe(viewLifecycleOwner) {
            if (it!!.isNotEmpty()) {
                lastDay = DateTime(it.first().measureTime, DateTimeZone.getDefault())
                nowWeek = lastDay
                nowMonth = lastDay
                adapter.setList(it.take(3).onEach { data ->
                    data.bloodLipidsUnit = bloodLipidsUnit
                })
                binding.tvMore.isVisible = it.isNotEmpty()
            } else {
                // No records: the previous member's rows and the more link are cleared.
                adapter.setList(emptyList())
                binding.tvMore.isVisible = false
            }
            getData()
        }
        viewModel.mBloodLipidsDelete.observe(viewLifecycleOwner) {
            showLoadingView(false)
            // The size check stops removeAt from going out of range if the list was replaced
            // before the delete finished. The range-changed call rebinds the rows after pos so
            // their click positions match their new indices.
            if (it && adapter.data.size > pos) {
                adapter.data.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                adapter.notifyItemRangeChanged(pos,adapter.data.size - pos)
            }
        }
    }

    private var isWeek = true
    private var isChol = true
    private val cholWeekData: MutableList<HrChartData> = mutableListOf()
    private val trigWeekData: MutableList<HrChartData> = mutableListOf()
    private val cholMonthData: MutableList<HrChartData> = mutableListOf()
    private val trigMonthData: MutableList<HrChartData> = mutableListOf()

    private fun setChartData() {
        val dataList = if (isChol) {
            if (isWeek) cholWeekData else cholMonthData
        } else {
            if (isWeek) trigWeekData else trigMonthData
        }

        // Before any data has arrived, the lists are empty and the chart is left as it was; once
        // filled, they always hold 7 or 30 entries.
        if (dataList.isEmpty()) {
            return
        }
        binding.chart.setValue(dataList).setOnSelectListener { pair, i ->
            val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))
            val compare1 = df.format(i.minHr)
            val compare2 = df.format(i.maxHr)
            binding.tvRange.text =
                if (i.maxHr == 0.0) "--" else if (compare2 == compare1) compare2 else "$compare1-$compare2"
            binding.tvDate.text = i.date
        }.setOnMoveListener {
            // true pages back and false pages forward. A step of 6 days (week) or 29 days (month)
            // makes the new window start on the old window's last day, so one day overlaps. Paging
            // forward is possible only while the anchor's whole-day distance from lastDay is not
            // 0.
            if (isWeek) {
                if (it) {
                    nowWeek = nowWeek.minusDays(6)
                } else {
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
            getData()
        }.startAnimation()
    }

    /**
     * The span runs from the start of the first day to the last millisecond of the anchor day. For
     * example, with the anchor on the 10th, a week covers the 4th at 00:00 through the 10th at
     * 23:59:59.999.
     */
    private fun getData() {
        if (isWeek) {
            viewModel.getBloodLipidsData(userData?.userId ?: "",userData?.memberId?.toString() ?: "",nowWeek.minusDays(6).millisOfDay().withMinimumValue().millis,
                nowWeek.millisOfDay().withMaximumValue().millis)
        } else {
            viewModel.getBloodLipidsData(userData?.userId ?: "",userData?.memberId?.toString() ?: "",nowMonth.minusDays(29).millisOfDay()
                .withMinimumValue().millis,
                nowMonth.millisOfDay().withMaximumValue().millis)
        }
    }

    /**
     * Builds seven buckets from oldest to newest. Labels are year/month/day without zero padding,
     * so month 3, day 5 gives "/3/5".
     */
    private fun getWeekData(data: List<BloodLipidsData>) {
        cholWeekData.clear()
        trigWeekData.clear()
        for (i in 0 until 7) {
            val dateTime = nowWeek.minusDays(6 - i)
            val date =
                dateTime.year.toString() + "/" + dateTime.monthOfYear + "/" + dateTime.dayOfMonth


            // With no readings at all, every day gets a zero bucket, which the chart shows as --.
            if (data.isEmpty()) {
                cholWeekData.add(HrChartData(date, 0.0, 0.0))
                trigWeekData.add(HrChartData(date, 0.0, 0.0))
            } else {
                val minQuery = dateTime.millisOfDay().withMinimumValue().millis
                val maxQuery = dateTime.millisOfDay().withMaximumValue().millis

                // The upper bound is exclusive, so a reading at the day's very last millisecond is
                // not counted.
                val dayData = data.filter {
                    it.measureTime?.let { time ->
                        time >= minQuery && time < maxQuery
                    } ?: false
                }
                // The converted values are written onto the records themselves and then used for
                // the min and max.
                dayData.forEach {
                    it.chol = it.getCHOL(bloodLipidsUnit)
                    it.trig = it.getTRIG(bloodLipidsUnit)
                }
                val maxHr = dayData.maxOfOrNull { it.chol } ?: 0.0
                // Zero values are left out of the minimum so that an absent value cannot pull it
                // down. A day with no readings gets 0 for both its min and max.
                val minHr = dayData.filter { it.chol > 0 }.minOfOrNull { it.chol } ?: 0.0
                cholWeekData.add(HrChartData(date, maxHr, minHr))
                val maxHr2 = dayData.maxOfOrNull { it.trig } ?: 0.0
                val minHr2 = dayData.filter { it.trig > 0 }.minOfOrNull { it.trig } ?: 0.0
                trigWeekData.add(HrChartData(date, maxHr2, minHr2))
            }
        }
    }

    /**
     * Same bucketing as getWeekData, but for the 30 days ending at nowMonth.
     */
    private fun getMonthData(data: List<BloodLipidsData>) {
        cholMonthData.clear()
        trigMonthData.clear()
        for (i in 0 until 30) {
            val dateTime = nowMonth.minusDays(29 - i)
            val date =
                dateTime.year.toString() + "/" + dateTime.monthOfYear + "/" + dateTime.dayOfMonth
            if (data.isEmpty()) {
                cholMonthData.add(HrChartData(date, 0.0, 0.0))
                trigMonthData.add(HrChartData(date, 0.0, 0.0))
            } else {
                val minQuery = dateTime.millisOfDay().withMinimumValue().millis
                val maxQuery = dateTime.millisOfDay().withMaximumValue().millis

                val dayData = data.filter {
                    it.measureTime?.let { time ->
                        time >= minQuery && time < maxQuery
                    } ?: false
                }
                dayData.forEach {
                    it.chol = it.getCHOL(bloodLipidsUnit)
                    it.trig = it.getTRIG(bloodLipidsUnit)
                }
                val maxHr = dayData.maxOfOrNull { it.chol } ?: 0.0
                val minHr = dayData.filter { it.chol > 0 }.minOfOrNull { it.chol } ?: 0.0
                cholMonthData.add(HrChartData(date, maxHr, minHr))
                val maxHr2 = dayData.maxOfOrNull { it.trig } ?: 0.0
                val minHr2 = dayData.filter { it.trig > 0 }.minOfOrNull { it.trig } ?: 0.0
                trigMonthData.add(HrChartData(date, maxHr2, minHr2))
            }
        }
    }

    /**
     * Resets both week/month tabs to the unselected look, then highlights the tapped one.
     */
    private fun changeTvBg(tv: TextView) {
        binding.tvWeek.background = null
        binding.tvWeek.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvMonth.background = null
        binding.tvMonth.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))

        tv.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_white))
        tv.background =
            requireContext().drawable(com.evvelor.baselib.R.drawable.shape_tv_bg)
    }

    /**
     * Same as changeTvBg for the cholesterol/triglyceride tabs, using a gradient background.
     */
    private fun changeTypeTvBg(tv: TextView) {
        binding.tvChol.background = null
        binding.tvChol.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvTrig.background = null
        binding.tvTrig.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))

        tv.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_white))
        tv.background =
            requireContext().drawable(R.drawable.btn_bg_gradient2)
    }
}
