/*
 * Shows a member's ventilator history: a day card for the latest daily record, or a trend chart
 * for week, month, six-month or year ranges, plus a short list of recent records. A change of the
 * current member in appShareVM makes the view model reload; its LiveData (queryTime, lastListData,
 * lastOneData, dbData) then redraws the views. The date type, picked calendar day, chart index and
 * chart parameter are all kept in the view model. Every tab switch, calendar pick or chart tap
 * writes that state before redrawing. Pull-to-refresh posts "on_history_refresh" and waits for
 * "on_history_refreshed", and the isRefresh flag links the two.
 */
package com.evvelor.jalrelia.history.ventilator

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.net.work.DownloadVentilatorWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.gson.MedicalMetricScale
import com.evvelor.common.util.gson.getP95RealValue
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toHm
import com.evvelor.common.util.kt.toMdString
import com.evvelor.common.util.kt.toyMdString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentVentorlatorHistoryBinding
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import com.jalrelia.db.room.calculateAHI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VentilatorHistoryFragment :
    BaseBVMFragment<FragmentVentorlatorHistoryBinding, VentilatorHistoryViewModel>() {
    /**
     * Holds the recent daily records, at most three of them. It is rebound in full whenever
     * onTimeChange fires.
     */
    val adapter by lazy {
        VentilatorDataAdapter()
    }
    private val paramAdapter by lazy {
        VentilatorParamAdapter()
    }
    /**
     * Holds the popup most recently opened from the calendar icon. It is replaced each time the
     * icon is tapped.
     */
    private var calenderPopup: CalenderPopup? = null
    /**
     * Set from appShareVM.curDevice. While it is null, a pull-to-refresh starts no sync and only
     * stops the spinner.
     */
    private var deviceInfo: DeviceInfo? = null
    /**
     * Waits `delay` ms, then stops the spinner and clears isRefresh. A non-empty text is then
     * shown for a further 3 s. Example: refreshHint("x") stops the spinner at 2 s and shows the
     * hint from 2 s to 5 s. The coroutine runs in the fragment's lifecycleScope.
     */
    private fun refreshHint(text: String = "", delay: Long = 2000) {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(delay)
            binding.refresh.finishRefreshing()
            isRefresh = false
            // An empty text only ends the refresh and shows no hint.
            if (text.isNotEmpty()) {
                binding.tvRefresh.text = text
                binding.tvRefresh.visibility = View.VISIBLE
                delay(3000)
                binding.tvRefresh.visibility = View.GONE
            }
        }
    }

    /**
     * Set when a pull starts a sync and cleared by refreshHint. A connection loss or an
     * "on_history_refreshed" event yields a hint only while it is set.
     */
    var isRefresh = false
    /**
     * Rebinds every visible row after the base class reports a time change. The list data itself
     * is not touched.
     */
    override fun onTimeChange() {
        super.onTimeChange()
        adapter.notifyDataSetChanged()
    }

    override fun createViewModel(): VentilatorHistoryViewModel {
        return VentilatorHistoryViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ventorlator_history
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Runs for the initial member and again on each change. The tab clicks are rebound with
        // the new ids. The calendar pick is cleared, so the reload shows that member's latest data
        // instead of a date picked for someone else.
        appShareVM.curMember.observe(viewLifecycleOwner) {
            it?.let { member ->
                initDayTypeView(member.userId, member.memberId.toString())
                context?.let {
                    viewModel.selectedCalendar = null
                    viewModel.getLastDataList(it, member.userId, member.memberId.toString())
                }
            }
        }
        appShareVM.bleConnected.observe(viewLifecycleOwner, {
            // bleConnected is looked up by the current model. Only an explicit false counts as a
            // disconnect; a missing entry gives null and is ignored.
            if (it[appShareVM.curModel] == false) {
                if (isRefresh) {
                    refreshHint(getString(com.evvelor.common.R.string.device_not_connected_cannot_sync))
                }
            }
        })
        appShareVM.curDevice.observe(viewLifecycleOwner) {
            deviceInfo = it
            // Pull-to-refresh stays disabled until a device value has arrived. onRefresh still
            // checks deviceInfo for null.
            binding.refresh.setEnableRefresh(true)
        }
        // The pair holds the start and end of the queried range. The Day tab shows only the end as
        // a full date; other tabs show "start-end" as month-day values.
        viewModel.queryTime.observe(viewLifecycleOwner) {
            it?.let {
                when (viewModel.curDateType) {
                    DateType.DAY -> {
                        binding.tvTime.text = it.second.toyMdString(requireContext())
                    }

                    else -> {
                        binding.tvTime.text = it.first.toMdString() + "-" + it.second.toMdString()
                    }
                }
            }
        }
        initRecycleViewLayout()
        initRefreshView()
        // The Day tab is highlighted at start-up, before any tab has been tapped.
        changeTvBg(binding.tvDay)
        initChart()
        initClick()
    }

    private fun initClick() {
        binding.tvMore.singleClick {
            activity?.let {
                AppNavigateUtil.navigateVentilatorListActivity(it)
            }
        }
        binding.ivCalender.singleClick {
            context?.let { initCalendarView(it) }
        }
        binding.tvTips.singleClick {
            activity?.let {
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    it,
                    com.evvelor.common.R.string.tips,
                    com.evvelor.common.R.string.ventilator_history_tip,
                    confirmStrId = com.evvelor.common.R.string.confirm,
                    isHideCancel = true,
                )
            }
        }
    }


    /**
     * Does nothing until lastOneData holds a record. The calendar opens on that record's
     * usageDate. Just before the popup shows, the days to mark are fetched for the current member
     * and handed to the popup through the callback.
     */
    private fun initCalendarView(context: Context) {
        val lastData = viewModel.lastOneData.value
        lastData ?: return
        val calenderPop: BasePopupView = XPopup.Builder(context)
            .isViewMode(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView) {
                    if (popupView is CalenderPopup) {
                        appShareVM.curMember.value?.let {
                            viewModel.querySchemeCalendar(
                                it.userId,
                                it.memberId.toString()
                            ) { list ->
                                popupView.setData(list)
                            }
                        }
                    }
                }
            })
            .asCustom(
                CalenderPopup(
                    context,
                    viewModel.getCalendar(lastData.usageDate)
                )
            )
        // The cast holds because asCustom was given a CalenderPopup. Picking a day reloads the
        // data for that date with the member current at the time of the tap.
        calenderPopup = (calenderPop as CalenderPopup).apply {
            show()
            setOnCalendarSelect { calendar ->
                LogUtils.d("setOnCalendarSelect ${calendar.day}")
                appShareVM.curMember.value?.let {
                    viewModel.getLastDataBySelectCalendar(
                        context,
                        it.userId,
                        it.memberId.toString(),
                        calendar
                    )
                }
            }
        }
    }

    /**
     * Each listener captures the ids passed in here. Because the member observer calls this again,
     * a newer member's ids replace the older ones.
     */
    private fun initDayTypeView(userId: String, memberId: String) {

        binding.tvDay.singleClick {
            changeDateType(userId, memberId, DateType.DAY, it as TextView)
        }
        binding.tvWeek.singleClick {
            changeDateType(userId, memberId, DateType.WEEK, it as TextView)
        }
        binding.tvMonth.singleClick {
            changeDateType(userId, memberId, DateType.MONTH, it as TextView)
        }
        binding.tvSixMonth.singleClick {
            changeDateType(userId, memberId, DateType.SIX_MONTH, it as TextView)
        }
        binding.tvYear.singleClick {
            changeDateType(userId, memberId, DateType.YEAR, it as TextView)
        }
    }

    /**
     * Tapping the tab that is already selected does nothing, so it causes no reload. Day reuses
     * the cached lastOneData without a query. Every other type reloads: it uses the picked
     * calendar day when there is one, otherwise the latest data.
     */
    private fun changeDateType(userId: String, memberId: String, toType: DateType, tv: TextView) {
        if (viewModel.curDateType == toType) {
            return
        }
        viewModel.curDateType = toType
        changeTvBg(tv)
        when (viewModel.curDateType) {
            DateType.DAY -> {
                binding.day.root.visibility = View.VISIBLE
                binding.dayChart.root.visibility = View.GONE
                viewModel.lastOneData.value?.let { refreshLastOneView(it) }
            }

            else -> {
                binding.day.root.visibility = View.GONE
                binding.dayChart.root.visibility = View.VISIBLE
                context?.let {
                    // A day picked in the calendar popup stays the anchor across switches between
                    // range tabs.
                    if (viewModel.selectedCalendar != null) {
                        viewModel.selectedCalendar?.let { selectedCalendar ->
                            viewModel.getLastDataBySelectCalendar(
                                it, userId, memberId,
                                selectedCalendar
                            )
                        }
                    } else {
                        viewModel.getLastDataList(it, userId, memberId)
                    }
                }
            }
        }
    }

    /**
     * A row tap opens the daily detail by fileName and deviceSn. A long press asks before
     * deleting. The star child view toggles the favourite flag.
     */
    private fun initRecycleViewLayout() {
        binding.rv.adapter = adapter.apply {
            addChildClickViewIds(R.id.star)
            setOnItemClickListener { _, _, position ->
                activity?.let {
                    val data = this.data[position]
                    AppNavigateUtil.navigateVentilatorDailyDetailActivity(
                        it,
                        data.fileName,
                        data.deviceSn
                    )
                }
            }
            setOnItemLongClickListener { _, _, position ->
                DialogUtils.showCustomizeConfirmHoriDialog(
                    requireContext(),
                    cancelBtnStrId = com.evvelor.common.R.string.cancel,
                    confirmBtnStrId = com.evvelor.common.R.string.delete,
                    confirmCallback = {
                        if (position < this.data.size) {
                            showLoadingView(true)
                            // The position was captured when the long press happened. The list may
                            // have changed while the dialog was open, which is why the size is
                            // checked before deleting and again in the async callback.
                            viewModel.deleteData(listOf(this.data[position])) { success ->
                                showLoadingView(false)
                                if (success && adapter.data.size > position) {
                                    adapter.run {
                                        this.data.removeAt(position)
                                        notifyItemRemoved(position)
                                        // The rows after the removed one are rebound so their
                                        // stored positions stay right. Example: removing row 0 of
                                        // 3 leaves 2 rows and rebinds the range (0, 2).
                                        notifyItemRangeChanged(position, this.data.size - position)
                                    }
                                }
                            }
                        }
                    },
                    title = com.evvelor.common.R.string.delete_this_record,
                )
                true
            }
            setOnItemChildClickListener { adapter, _, position ->
                val item = adapter.data[position] as VentilatorStatisticsDailyData
                // Flips 0 to 1. Any other value becomes 0. The item is changed at once, but the
                // row is redrawn only when updateStar calls back.
                if (item.starFlag == 0) {
                    item.starFlag = 1
                } else
                    item.starFlag = 0
                viewModel.updateStar(item) {
                    notifyItemChanged(position)
                }
            }
        }
        viewModel.lastListData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                // Only the first three records are listed; the full list is reached through
                // tvMore. Which of the card and the chart is visible follows the current date
                // type.
                adapter.setList(it.take(3))
                binding.tvMore.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                binding.day.root.visibility =
                    if (viewModel.curDateType == DateType.DAY) View.VISIBLE else View.GONE
                binding.dayChart.root.visibility =
                    if (viewModel.curDateType == DateType.DAY) View.GONE else View.VISIBLE
            } else {
                // With no records, the list and more link are cleared and both the day card and
                // the chart are hidden.
                adapter.setList(emptyList())
                binding.tvMore.visibility = View.GONE
                binding.day.root.visibility = View.GONE
                binding.dayChart.root.visibility = View.GONE
            }
        }

        // A null record is ignored, so the card keeps its previous content.
        viewModel.lastOneData.observe(viewLifecycleOwner) {
            it?.let {
                refreshLastOneView(it)
            }
        }
    }

    private fun initChart() {
        // New chart data from the database redraws both the series and the header.
        viewModel.dbData.observe(viewLifecycleOwner) {
            refreshChartView(true)
        }
        binding.dayChart.chart.setOnDataSelectedListener { index, dataSet ->
            LogUtils.d("setOnDataSelectedListener index = $index " + dataSet.toString())
            // Selecting a point keeps the series. Only the selection index, the parameter list and
            // the header value are refreshed.
            viewModel.selectChartIndex = index
            refreshChartView(false)
        }
        paramAdapter.setOnItemClickListener { _, _, position ->
            val item = paramAdapter.data[position]
            // Exactly one parameter stays selected. Switching it reloads the series and axis for
            // that parameter.
            paramAdapter.data.forEach { it.isSelect = false }
            item.isSelect = true
            viewModel.curVentilatorParam = item.param
            refreshChartView()
        }
        binding.dayChart.rcvParam.adapter = paramAdapter
    }


    /**
     * When needChangeData is true, the series for the current parameter is taken from chartData
     * and drawn on that parameter's fixed axis ticks. Example: DURATION ticks at 0, 6, 12, 18 and
     * 24. When it is false, only the parameter list and header are redrawn. A missing series is
     * drawn as empty.
     */
    private fun refreshChartView(needChangeData: Boolean = true) {
        if (needChangeData) {
            val data = viewModel.chartData[viewModel.curVentilatorParam]
            val axis = when (viewModel.curVentilatorParam) {
                VentilatorParam.SCORE -> {
                    floatArrayOf(0f, 20f, 40f, 60f, 80f, 100f)
                }

                VentilatorParam.DURATION -> {
                    floatArrayOf(0f, 6f, 12f, 18f, 24f)
                }

                VentilatorParam.AHI -> {
                    floatArrayOf(0f, 15f, 30f, 45f)
                }

                VentilatorParam.LAKE_95 -> {
                    floatArrayOf(0f, 30f, 60f, 90f, 120f)
                }

                VentilatorParam.REMOVE_COUNT -> {
                    floatArrayOf(0f, 3f, 6f, 9f, 12f)
                }
            }
            binding.dayChart.chart.setData(
                data ?: emptyList(),
                axis,
                viewModel.selectChartIndex,
                viewModel.curDateType
            )
        }
        // The parameter items are rebuilt on every call so they show the current selection and
        // values.
        val paramData = viewModel.buildParamItemData()
        paramAdapter.setList(paramData)
        paramAdapter.notifyDataSetChanged()
        val chartParamData = viewModel.getCurChartTempData()
        // With no selected point, the time and unit are cleared, but tvValue keeps its earlier
        // text.
        binding.dayChart.tvTime.text = chartParamData?.date ?: ""
        if (chartParamData != null) {
            //更新表头信息
            val value = chartParamData.value
            when (viewModel.curVentilatorParam) {
                VentilatorParam.SCORE -> {
                    // The score is cut to a whole number.
                    binding.dayChart.tvValue.text = value.toInt().toString()
                }

                VentilatorParam.DURATION -> {
                    // The value is truncated to an Int before toHm splits it into the two
                    // displayed parts.
                    val pair = value.toInt().toHm()
                    binding.dayChart.tvValue.text = "${pair.first}h${pair.second}min"
                }

                else -> {
                    // -1f is shown as "- -".
                    binding.dayChart.tvValue.text = if (value == -1f) "- -" else value.toString()
                }

            }
        }
        binding.dayChart.tvUnit.text = chartParamData?.unit ?: ""
    }

    private fun refreshLastOneView(data: VentilatorStatisticsDailyData) {
        // The day card is only filled while the Day tab is active. Other types ignore the record.
        if (viewModel.curDateType != DateType.DAY) {
            return
        }
        LogUtils.d("refreshLastOneView")
        binding.tvTime.text = data.usageDate.toyMdString(requireContext())
        binding.day.tvUserTime.text =
            "${data.recordingTime / 3600}h${data.recordingTime / 60 % 60}min"
        binding.day.tvUseTimeSocre.text = data.useTimeScore.toString()

        // The P95 leak is read with the LEAK scale. A result of -1f shows "- -" with no unit.
        val leakValue = data.leakMM.getP95RealValue(MedicalMetricScale.LEAK)
        binding.day.tvLeak.text = if (leakValue == -1f) "- -" else "${leakValue}L/min"
        binding.day.tvLeakSocre.text = data.leakP95Score.toString()

        binding.day.tvAhi.text = "${data.calculateAHI()}/h"
        binding.day.tvAhiSocre.text = data.ahiScore.toString()

        binding.day.tvRemoveCount.text = "${data.removeNumber}${getString(com.evvelor.common.R.string.times)}"
        binding.day.tvRemoveNumberSocre.text = data.removeNumberScore.toString()

        binding.day.ringScore.setValue(data.todayScore.toFloat())
        binding.day.tvScore.text = data.todayScore.toString()
        // The click is rebound on every refresh, so it opens whichever record the card currently
        // shows.
        binding.day.root.singleClick {
            activity?.let {
                AppNavigateUtil.navigateVentilatorDailyDetailActivity(
                    it,
                    data.fileName,
                    data.deviceSn
                )
            }
        }
    }

    private fun initRefreshView() {
        // Bound to the view's lifecycle, so a recreated view does not add another observer.
        LiveEventBus.get<Any>("on_history_refreshed").observe(viewLifecycleOwner) {
            // A true result shows the "all data synchronized" hint. Any other value ends the
            // refresh without a hint. Events that arrive while no pull is active are ignored.
            if (isRefresh) {
                refreshHint(
                    if (it == true) {
                        getString(
                            com.evvelor.common.R.string.all_data_has_been_synchronized
                        )
                    } else {
                        ""
                    }
                )
            }
        }
        // Only pull-down is used. Load-more at the bottom is turned off.
        binding.refresh.setEnableLoadmore(false)
        binding.refresh.setHeaderView(ProgressLayout(requireContext()))
        binding.refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                LogUtils.d("onRefresh...")
                // With a device known, both branches mark the refresh and post the sync request.
                // When BLE is not connected, DownloadVentilatorWorker is also started for the
                // logged-in user.
                if (deviceInfo != null) {
                    if (appShareVM.isBleConnected()) {
                        isRefresh = true
                        LiveEventBus.get<Any>("on_history_refresh").post(true)
                    } else {
                        isRefresh = true
                        LiveEventBus.get<Any>("on_history_refresh").post(true)
                        DownloadVentilatorWorker.run(requireContext(), LoginHelper.userId)
                    }
                }
                // The spinner stops after 2 s. A sync started over BLE keeps isRefresh set, so its
                // later "on_history_refreshed" event still shows the result; otherwise isRefresh is
                // cleared then.
                if (isRefresh && appShareVM.isBleConnected()) lifecycleScope.launch(Dispatchers.Main) {
                    delay(2000)
                    binding.refresh.finishRefreshing()
                } else refreshHint("")
            }
        })
    }

    /**
     * All five tabs are reset to grey text with no background. Then only the given tab gets white
     * text and the highlight shape.
     */
    private fun changeTvBg(tv: TextView) {
        binding.tvDay.background = null
        binding.tvDay.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvWeek.background = null
        binding.tvWeek.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvMonth.background = null
        binding.tvMonth.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvSixMonth.background = null
        binding.tvSixMonth.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvYear.background = null
        binding.tvYear.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af))
        tv.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_white))
        tv.background = requireContext().drawable(com.evvelor.baselib.R.drawable.shape_tv_bg)
    }
}
