/*
 * Sleep history screen showing the current member's recent sleep records in a list and a week,
 * month or year chart. When the member changes, the view model loads the latest records, and the
 * first one anchors lastDay and the three window ends. getData then requests records for the
 * selected window. Each mSleepData result is bucketed by getWeekData, getMonthData or getYearData
 * and drawn by setChartData, whose move listener shifts the window and calls getData again.
 * Pull-to-refresh and onResume run SleepCreateWorker, and a record-count check can show a feedback
 * popup at most once per user key.
 */
package com.evvelor.jalrelia.history.sleep

import org.joda.time.DateTime
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.sleep.SleepChartData
import com.evvelor.baselib.data.user.NpsData
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.net.NetworkTool
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.net.work.SleepCreateWorker
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentSleepHistoryBinding
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.UserData
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Months

// Times from 20:00 on are counted toward the next day's sleep
fun Long.getSleepMillis(): Long {
    // Uses the default time zone, so a start at 22:30 on the 3rd maps to 22:30 on the 4th, while
    // 07:00 on the 4th is unchanged and both fall into the 4th's day bucket.
    val dateTime = DateTime(this)
    return if (dateTime.hourOfDay >= 20) dateTime.plusDays(1).millis else this
}

class SleepHistoryFragment : BaseBVMFragment<FragmentSleepHistoryBinding, SleepHistoryViewModel>() {
    /**
     * Values of type: they select which window getData queries and which list setChartData draws,
     * and the move listener matches on the same literals 0, 1 and 2.
     */
    companion object {
        const val WEEK = 0
        const val MONTH = 1
        const val YEAR = 2
    }

    private var type: Int = 0
    internal var userData: UserData? = null

    //初始化adapter
    private val adapter: SleepDataAdapter by lazy { SleepDataAdapter() }
    private val typeAdapter: SleepDataTypeAdapter by lazy { SleepDataTypeAdapter() }

    /**
     * Day of the latest record; rightward chart moves stop once a window end reaches it. It stays
     * at now until mLastSleepData delivers a record.
     */
    private var lastDay = DateTime.now()
    /**
     * End of the week, month and year windows. Each is reset to lastDay when new latest data
     * arrives and is then moved independently by chart swipes.
     */
    private var nowWeek = DateTime.now()
    private var nowMonth = DateTime.now()
    private var nowYear = DateTime.now()
    /**
     * The codes 3, 4 and 5 match the three SleepDataType entries built in setChartData; 4 switches
     * the header from a time to a score.
     */
    private var dataType: Int = 3           //当前点击的是睡眠时长/睡眠评分/深睡时长

    /**
     * Chart buckets rebuilt from scratch on each mSleepData emission: 7 daily entries for week, 30
     * for month and 12 monthly entries for year.
     */
    private val weekData = mutableListOf<SleepChartData>()
    private val monthData = mutableListOf<SleepChartData>()
    private val yearData = mutableListOf<SleepChartData>()

    override fun onTimeChange() {
        super.onTimeChange()
        adapter.notifyDataSetChanged()
    }

    override fun createViewModel(): SleepHistoryViewModel {
        return SleepHistoryViewModel(appShareVM.curModel)
    }

    override fun getLayoutId() = R.layout.fragment_sleep_history

    /**
     * Always ends the refresh animation. A non-empty text is shown in tvRefresh and hidden again
     * 3000 ms later via the calling thread's looper.
     */
    internal fun refreshHint(text: String = "") {
        binding.refresh.finishRefreshing()
        if (text.isNotEmpty()) {
            binding.tvRefresh.visibility = View.VISIBLE
            binding.tvRefresh.text = text
            Handler(Looper.myLooper() ?: return).postDelayed(
                { binding.tvRefresh.visibility = View.GONE },
                3000
            )
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // 初始化刷新控件
        binding.refresh.setEnableLoadmore(false)
        binding.refresh.setHeaderView(ProgressLayout(requireContext()))
        binding.refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Without a network the refresh ends at once with a toast and no hint.
                if (NetworkTool.isNetworkConnected(requireContext())) {
                    viewModel.requestBuried(null, 52)
                    // The worker's LiveData emission ends the refresh with the all-loaded hint;
                    // observation is bound to the view lifecycle.
                    SleepCreateWorker.run(requireContext()).observe(viewLifecycleOwner) {
                        refreshHint(getString(com.evvelor.common.R.string.all_sleep_data_loaded))
                    }
                } else {
                    showToast(com.evvelor.common.R.string.unable_to_analyze2)
                    refreshHint()
                }
            }
        })

        binding.tvWeek.singleClick {
            // Taps on the range already selected are ignored, so no query is repeated. type is set
            // before changeTvBg because it reads type for the divider lines.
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
        // Keeps exactly one entry selected, stores its code in dataType and redraws from the
        // existing buckets without a new query.
        typeAdapter.setOnItemClickListener { _, _, position ->
            val item = typeAdapter.data[position]
            typeAdapter.data.forEach { it.isSelect = false }
            item.isSelect = true
            typeAdapter.notifyDataSetChanged()
            dataType = item.type
            setChartData()
        }
        binding.sleepDataRv.adapter = typeAdapter

        binding.tvSleepTips.singleClick {
            showTips()
        }

        binding.tvMore.singleClick {
            startActivity(Intent(requireContext(), SleepListActivity::class.java))
        }

        //初始化recyclerview
        var pos = 0
        binding.rv.adapter = adapter.apply {
            addChildClickViewIds(R.id.star)
            setOnItemClickListener { _, _, position ->
                val intent = Intent(requireContext(), SleepDetailActivity::class.java)
                // The whole record travels to the detail screen as JSON under the "SleepData"
                // extra.
                intent.putExtra("SleepData", adapter.data[position].toJson())
                startActivity(intent)
            }
            setOnItemLongClickListener { _, _, position ->
                val item = adapter.data[position]
                // A record whose createTime equals this constant gets no delete dialog, yet the
                // long press is still consumed by returning true.
                if (item.createTime != 1724610391001L) {
                    DialogUtils.showCustomizeConfirmHoriDialog(requireContext(),
                        messageText = com.evvelor.common.R.string.delete_this_record,
                        cancelText = com.evvelor.common.R.string.cancel,
                        confirmText = com.evvelor.common.R.string.delete,
                        onConfirm = {
                            showLoadingView(true)
                            pos = position
                            viewModel.deleteSleepDatas(
                                item.userId, listOf(item)
                            )
                        })
                }
                true
            }
            setOnItemChildClickListener { adapter, _, position ->
                val item = adapter.data[position] as SleepData
                // Flips starFlag between 0 and 1, with any non-zero value becoming 0, on the row's
                // own object. The row is redrawn only in the update callback.
                if (item.starFlag == 0) {
                    item.starFlag = 1
                } else {
                    item.starFlag = 0
                }
                viewModel.updateStar(item) {
                    this.notifyItemChanged(position)
                }

            }
        }

        // Per-user flags reread from shared preferences each time the member changes. The size
        // query runs only while at least one of the two popups has not been shown.
        var showSleepFeedback_20 = false
        var showSleepFeedback_5 = false
        appShareVM.curMember.observe(viewLifecycleOwner) {
            userData = it
            showSleepFeedback_20 =
                sp().getBoolean("showSleepFeedback_20_${userData?.userId}", false)
            showSleepFeedback_5 = sp().getBoolean("showSleepFeedback_5_${userData?.userId}", false)
            // Empty strings are sent when there is no current member.
            viewModel.getLastSleepData(
                requireContext(),
                it?.userId ?: "",
                it?.memberId?.toString() ?: ""
            )
            if (!showSleepFeedback_20 || !showSleepFeedback_5) {
                viewModel.getSleepDataSize(userData?.userId ?: "")
            }
        }
        viewModel.mSleepData.observe(viewLifecycleOwner) {
            // Buckets the result with the builder for the current type, then redraws the chart.
            when (type) {
                WEEK -> getWeekData(it)
                MONTH -> getMonthData(it)
                YEAR -> getYearData(it)
            }
            setChartData()
        }

        viewModel.mLastSleepData.observe(viewLifecycleOwner) {
            // With no records the list is cleared and tvMore hidden. getData still runs with the
            // windows keeping their current anchors.
            if (it.isEmpty()) {
                adapter.setList(it)
                binding.tvMore.visibility = View.GONE
                getData()
                return@observe
            }
            // The first record is treated as the latest and stamped with the current member's ids.
            // Its shifted start sets lastDay, so a record starting at 21:00 anchors all windows on
            // the following day.
            val lastData = it.first()
            lastData.userId = userData?.userId ?: ""
            lastData.memberId = (userData?.memberId ?: 0L).toString()
            lastDay = DateTime(
                lastData.startSleep.getSleepMillis(),
                DateTimeZone.getDefault()
            )
            nowWeek = lastDay
            nowMonth = lastDay
            nowYear = lastDay
            adapter.setList(it)
            binding.tvMore.visibility =
                if (it.isEmpty() || lastData.createTime == 1724610391001L) View.GONE else View.VISIBLE
            getData()
        }

        viewModel.mSleepDelete.observe(viewLifecycleOwner) {
            showLoadingView(false)
            // Removes the row only on success and only while pos is still inside the list. The
            // range notification rebinds the rows after it so their positions stay current.
            if (it && adapter.data.size > pos) {
                adapter.data.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                adapter.notifyItemRangeChanged(pos, adapter.data.size - pos)
            }
        }

        viewModel.mSleepDataSize.observe(viewLifecycleOwner) {
            // The larger threshold is checked first: 25 records with the _20 flag unset shows only
            // that popup, while 10 records shows the _5 popup if its flag is unset.
            if (it > 21 && !showSleepFeedback_20) {
                showSleepFeedback("showSleepFeedback_20_${userData?.userId}")
            } else if (it > 6 && !showSleepFeedback_5) {
                showSleepFeedback("showSleepFeedback_5_${userData?.userId}")
            }
        }
    }

    private fun showTips() {
        XPopup.Builder(requireContext())
            .asCustom(SleepTipsPopup(requireContext()))
            .show()
    }

    internal fun showSleepFeedback(sharedKey: String) {
        // The flag is written before showing, so the key is never offered again even if the sheet
        // is closed. Whatever the sheet delivers, including a -1 score from close, is submitted
        // with the userId parsed as Int, or 0 without a member.
        sp().putBoolean(sharedKey, true)
        (XPopup.Builder(requireContext())
            .asCustom(SleepFeedbackPopup(requireContext())) as SleepFeedbackPopup)
            .setOnSelectListener { data: NpsData ->
                viewModel.submitSleepFeedback(
                    userData?.userId?.toInt() ?: 0, data.score, data.suggestion
                )
            }
            .show()
    }

    private fun getData() {
        // Queries whole days. With nowWeek on the 10th, week spans the 4th 00:00 to the 10th
        // 23:59:59.999. Month spans 30 days ending on nowMonth, and year starts on the first day
        // of the month 11 months before nowYear.
        when (type) {
            WEEK -> {
                viewModel.getSleepData(
                    userData?.userId ?: "", userData?.memberId?.toString() ?: "",
                    nowWeek.minusDays(6).millisOfDay().withMinimumValue().millis,
                    nowWeek.millisOfDay().withMaximumValue().millis
                )
            }

            MONTH -> {
                viewModel.getSleepData(
                    userData?.userId ?: "", userData?.memberId?.toString() ?: "",
                    nowMonth.minusDays(29).millisOfDay().withMinimumValue().millis,
                    nowMonth.millisOfDay().withMaximumValue().millis
                )
            }

            YEAR -> {
                viewModel.getSleepData(
                    userData?.userId ?: "", userData?.memberId?.toString() ?: "",
                    nowYear.minusMonths(11).withDayOfMonth(1).millisOfDay().withMinimumValue().millis,
                    nowYear.millisOfDay().withMaximumValue().millis
                )
            }
        }
    }

    //处理年图表数据
    private fun getYearData(sleepList: List<SleepData>) {
        yearData.clear()
        if (sleepList.isNotEmpty()) {
            // Advances startSleep in place for records starting at hour 20 or later, changing the
            // objects the view model delivered before they are bucketed.
            sleepList.forEach {
                it.startSleep =
                    if (TimeUtils.getDateStrHms(it.startSleep, "HH").toInt() >= 20) {
                        it.startSleep + 1440 * 1000
                    } else it.startSleep
            }
        }
        (0..11).forEach {
            // it = 0 is the month 11 before nowYear and 11 is nowYear's own month, so entries run
            // from oldest to newest.
            val tmpDateTime = nowYear.minusMonths(11 - it)
            val startOfMonth =
                tmpDateTime.withDayOfMonth(1).millisOfDay().withMinimumValue().millis
            val endOfMonth =
                tmpDateTime.plusMonths(1).withDayOfMonth(1).millisOfDay().withMinimumValue().millis - 1
            val dayOfMonthList = mutableListOf<SleepData>()

            sleepList.forEach {
                if (it.startSleep.getSleepMillis() >= startOfMonth && it.startSleep.getSleepMillis() < endOfMonth) {
                    dayOfMonthList.add(it)
                }
            }
            // A month without records gets only its year/month label. A month with records
            // averages duration, score and deep time with integer division, so durations 28800 and
            // 25200 give 27000.
            if (sleepList.isEmpty() || dayOfMonthList.isEmpty()) {
                yearData.add(SleepChartData("${tmpDateTime.year}/${tmpDateTime.monthOfYear}"))
                return@forEach
            }
            yearData.add(
                SleepChartData(
                    "${tmpDateTime.year}/${tmpDateTime.monthOfYear}",
                    dayOfMonthList.sumOf { it.sleepDuration } / dayOfMonthList.size,
                    dayOfMonthList.sumOf { it.sleepScore } / dayOfMonthList.size,
                    dayOfMonthList.sumOf { it.deepTime } / dayOfMonthList.size
                )
            )
        }
    }

    //处理周图表数据
    private fun getWeekData(sleepList: List<SleepData>) {
        weekData.clear()
        if (sleepList.isNotEmpty()) {
            sleepList.forEach {
                it.startSleep =
                    if (TimeUtils.getDateStrHms(it.startSleep, "HH").toInt() >= 20) {
                        it.startSleep + 1440 * 1000
                    } else it.startSleep
            }
        }
        (0..6).forEach {
            // Builds 7 daily entries, oldest first. Unlike the year view, each day sums its
            // records instead of averaging them, and a day with no records carries zero totals.
            val tmpDateTime = nowWeek.minusDays(6 - it)
            if (sleepList.isEmpty()) {
                weekData.add(SleepChartData("${tmpDateTime.year}/${tmpDateTime.monthOfYear}/${tmpDateTime.dayOfMonth}"))
            } else {
                val startOfWeek =
                    tmpDateTime.millisOfDay().withMinimumValue().millis
                // Day bounds run from 00:00 to 23:59:59.999. The comparison uses the shifted
                // start, so evening sleep counts toward the following day.
                val endOfWeek = tmpDateTime.millisOfDay().withMaximumValue().millis
                val dayOfWeekList = mutableListOf<SleepData>()
                sleepList.forEach {
                    if (it.startSleep.getSleepMillis() >= startOfWeek && it.startSleep.getSleepMillis() < endOfWeek) {
                        dayOfWeekList.add(it)
                    }
                }
                weekData.add(
                    SleepChartData(
                        "${tmpDateTime.year}/${tmpDateTime.monthOfYear}/${tmpDateTime.dayOfMonth}",
                        dayOfWeekList.sumOf { it.sleepDuration },
                        dayOfWeekList.sumOf { it.sleepScore },
                        dayOfWeekList.sumOf { it.deepTime }
                    )
                )
            }
        }
    }

    //处理月图表数据
    private fun getMonthData(sleepList: List<SleepData>) {
        monthData.clear()
        if (sleepList.isNotEmpty()) {
            sleepList.forEach {
                it.startSleep =
                    if (TimeUtils.getDateStrHms(it.startSleep, "HH").toInt() >= 20) {
                        it.startSleep + 1440 * 1000
                    } else it.startSleep
            }
        }
        (0..29).forEach {
            // Same per-day summing as the week view, over the 30 days ending at nowMonth.
            val tmpDateTime = nowMonth.minusDays(29 - it)
            if (sleepList.isEmpty()) {
                monthData.add(SleepChartData("${tmpDateTime.year}/${tmpDateTime.monthOfYear}/${tmpDateTime.dayOfMonth}"))
            } else {
                val startOfWeek =
                    tmpDateTime.millisOfDay().withMinimumValue().millis
                val endOfWeek = tmpDateTime.millisOfDay().withMaximumValue().millis
                val dayOfWeekList = mutableListOf<SleepData>()
                sleepList.forEach {
                    if (it.startSleep.getSleepMillis() >= startOfWeek && it.startSleep.getSleepMillis() < endOfWeek) {
                        dayOfWeekList.add(it)
                    }
                }
                monthData.add(
                    SleepChartData(
                        "${tmpDateTime.year}/${tmpDateTime.monthOfYear}/${tmpDateTime.dayOfMonth}",
                        dayOfWeekList.sumOf { it.sleepDuration },
                        dayOfWeekList.sumOf { it.sleepScore },
                        dayOfWeekList.sumOf { it.deepTime }
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume sends event 53 and starts SleepCreateWorker without observing its result;
        // the context check skips the work when the fragment is detached.
        viewModel.requestBuried(null, 53)
        context?.run {
            SleepCreateWorker.run(this)
        }

    }

    private fun setChartData() {
        val data: MutableList<SleepChartData> = when (type) {
            WEEK -> weekData
            MONTH -> monthData
            else -> yearData
        }
        // Nothing is drawn until the list for the current type has been filled at least once.
        if (data.isEmpty()) {
            return
        }
        // For the score code, the minute field and both unit labels are hidden and the header
        // shows only the score.
        val isShowTime = dataType != 4
        binding.chart
            .setValue(data, type == YEAR, dataType)
            .setOnSelectListener { _, item ->
                binding.tvMinute.visibility = if (isShowTime) View.VISIBLE else View.GONE
                binding.tvUnit0.visibility = if (isShowTime) View.VISIBLE else View.GONE
                binding.tvUnit1.visibility = if (isShowTime) View.VISIBLE else View.GONE
                if (isShowTime) {
                    var value = if (dataType == 3) item.totalSleep else item.deepSleep
                    // Values are treated as seconds: 27000 shows 7 hours and 30 minutes, and zero
                    // shows -- in both fields.
                    binding.tvHour.text = if (value == 0) "--" else (value / 3600).toString()
                    binding.tvMinute.text = if (value == 0) "--" else (value / 60 % 60).toString()
                } else {
                    // The score is shown divided by 10 with integer division, so 853 shows 85, and
                    // zero shows --.
                    binding.tvHour.text =
                        "${if (item.score != 0) (item.score / 10) else "--"}"
                }
                binding.tvDate.text = item.date
                // Rebuilds the three type entries from the selected bucket each time a bar is
                // selected, keeping the entry that matches dataType selected.
                typeAdapter.setList(
                    listOf(
                        SleepDataType(
                            getString(com.evvelor.common.R.string.time_asleep),
                            item.totalSleep,
                            3,
                            dataType == 3
                        ),
                        SleepDataType(
                            getString(com.evvelor.common.R.string.sleep_score),
                            item.score,
                            4,
                            dataType == 4
                        ),
                        SleepDataType(
                            getString(com.evvelor.common.R.string.deep_sleep),
                            item.deepSleep,
                            5,
                            dataType == 5
                        )
                    )
                )
            }
            .setOnMoveListener { isLeft ->
                when (type) {
                    // Left moves toward older data. Right moves stop once the window end is on
                    // lastDay's day: with lastDay on the 10th and nowWeek on the 4th, the
                    // difference is -6, so the window moves to the 10th, after which the
                    // difference is 0 and further right moves are ignored.
                    0 -> {
                        if (isLeft) {
                            nowWeek = nowWeek.minusDays(6)
                        } else {
                            if (Days.daysBetween(lastDay, nowWeek).days != 0)
                                nowWeek = nowWeek.plusDays(6)
                        }
                    }

                    1 -> {
                        if (isLeft) {
                            nowMonth = nowMonth.minusDays(29)
                        } else {
                            if (Days.daysBetween(lastDay, nowMonth).days != 0)
                                nowMonth = nowMonth.plusDays(29)
                        }
                    }

                    2 -> {
                        if (isLeft) {
                            nowYear = nowYear.minusMonths(11)
                        } else {
                            // Uses a month difference, so a year window moves right only while its
                            // end is in a different month from lastDay.
                            if (Months.monthsBetween(lastDay, nowYear).months != 0)
                                nowYear = nowYear.plusMonths(11)
                        }
                    }
                }
                // Every move, including an ignored right move, requests data again for the current
                // window.
                getData()
            }.startAnimation()

    }

    /**
     * Resets all three range tabs to the unselected look before highlighting the tapped one.
     * tvLine1 shows only for year and tvLine2 only for week, so both are hidden for month.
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
        binding.tvLine1.visibility = if (type == YEAR) View.VISIBLE else View.GONE
        binding.tvLine2.visibility = if (type == WEEK) View.VISIBLE else View.GONE
    }

}
