/*
 * Shows one member's blood-pressure history as a chart of hourly, daily or monthly averages over a
 * day, week, month or year window, plus a list of the three newest readings. Choosing a member
 * makes the view model load the newest readings; that observer sets every window's end date to the
 * newest measurement and calls getData. The readings for that range arrive through mBpData, are
 * split into buckets for the current type, and setChartData draws them. Swiping the chart moves
 * the current window's end date and fetches again. Pull-to-refresh starts a BLE sync or a network
 * download, depending on the current device's type, and the "on_history_refreshed" event ends it
 * with a hint.
 */
package com.evvelor.jalrelia.history.bp

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.temp.TempChartData
import com.evvelor.baselib.device.Device
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.net.work.DownloadBpWorker
import com.evvelor.baselib.net.work.DownloadECGWorker
import com.evvelor.baselib.permission.PermissionXUtil
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.view.BOChart
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.measure.b02.BpmOcrActivity
import com.evvelor.jalrelia.databinding.FragmentBpHistoryBinding
import com.evvelor.jalrelia.history.bloodOxy.MiniMonitorPopup
import com.evvelor.jalrelia.history.bloodOxy.showGuidePop
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Months

/**
 * Most state here is fields that the observers registered in initialize read and change, so the
 * order in which LiveData values arrive decides what the chart shows.
 */
class BPHistoryFragment : BaseBVMFragment<FragmentBpHistoryBinding, BPHistoryViewModel>() {
    /**
     * True while a sync started by pulling down is still pending. It decides whether the
     * "on_history_refreshed" event and a BLE disconnect show a hint; refreshHint and a device type
     * without refresh support clear it.
     */
    private var isRefresh: Boolean = false
    /**
     * The last value seen from appShareVM.curDevice. While it is null, or its type is in neither
     * support list, onRefresh starts nothing and only ends the spinner.
     */
    private var deviceInfo: DeviceInfo? = null

    /**
     * Rebinds every list row after the base class handles a time change.
     */
    override fun onTimeChange() {
        super.onTimeChange()
        adapter.notifyDataSetChanged()
    }

    /**
     * Waits `delay` ms, then stops the pull spinner and clears isRefresh. If text is non-empty, it
     * shows text in tvRefresh for 3 s. For example, refreshHint("") only ends the spinner after 2
     * s. It runs in lifecycleScope, so it is cancelled with the fragment; delay(delay) calls the
     * coroutine function with the parameter's value.
     */
    private fun refreshHint(text: String = "", delay: Long = 2000) {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(delay)
            binding.refresh.finishRefreshing()
            isRefresh = false
            if (text.isNotEmpty()) {
                binding.tvRefresh.text = text
                binding.tvRefresh.visibility = View.VISIBLE
                delay(3000)
                binding.tvRefresh.visibility = View.GONE
            }
        }
    }

    /**
     * Lazy, so the first access (the curMember/mLastBpData path or the rv setup in initialize)
     * creates the single adapter that every observer changes.
     */
    private val adapter by lazy { BpDataAdapter() }

    override fun createViewModel(): BPHistoryViewModel = BPHistoryViewModel()

    override fun getLayoutId(): Int = com.evvelor.jalrelia.R.layout.fragment_bp_history

    private var userData: UserData? = null
    /**
     * True charts systolic and diastolic together; false charts only pulse rate. Only the
     * tvBp/tvPr handlers change it.
     */
    private var isBP = true
    private var lastDay = DateTime.now() // 最后一次有数据的日期
    /**
     * End dates of the four windows, one per type, so switching tabs keeps each tab's position.
     * mLastBpData sets all four to lastDay, and the move listener steps them.
     */
    private var nowDay = DateTime.now()
    private var nowWeek = DateTime.now()
    private var nowMonth = DateTime.now()
    private var nowYear = DateTime.now()

    /**
     * Series buffers, refilled in place by getDayData/getWeekData/getMonthData/getYearData. Sizes
     * after a fill: day 24, week 7, month 30, year 12. setChartData passes the lists themselves to
     * the chart.
     */
    private val sysWeekData = arrayListOf<TempChartData>()
    private val diaWeekData = arrayListOf<TempChartData>()
    private val prWeekData = arrayListOf<TempChartData>()
    private val sysMonthData = arrayListOf<TempChartData>()
    private val diaMonthData = arrayListOf<TempChartData>()
    private val prMonthData = arrayListOf<TempChartData>()

    private val sysYearData = arrayListOf<TempChartData>()
    private val diaYearData = arrayListOf<TempChartData>()
    private val prYearData = arrayListOf<TempChartData>()

    private val sysDayData = arrayListOf<TempChartData>()
    private val diaDayData = arrayListOf<TempChartData>()
    private val prDayData = arrayListOf<TempChartData>()

    /**
     * Current window, WEEK at start. getData, the mBpData observer and setChartData all branch on
     * it, so it must be set before getData runs.
     */
    private var type = BOChart.DateType.WEEK


    override fun initialize(savedInstanceState: Bundle?) {

        // Two series colours. The tvBp/tvPr handlers tint tvDia with the same two colours so the
        // value badge matches what is charted.
        binding.chart.setColor(
            colorCompat(requireContext(), com.evvelor.baselib.R.color.color_ff8c39),
            colorCompat(requireContext(), com.evvelor.baselib.R.color.color_5fd788)
        )

        // Only acts when switching from pulse to BP. It redraws from the cached series with no new
        // fetch and shows the systolic views again.
        binding.tvBp.singleClick {
            if (!isBP) {
                changeBpTvBg(it)
                isBP = true
                setChartData()
                binding.tvUnit.text = getString(R.string.mmHg)
                binding.tvSys.visibility = View.VISIBLE
                binding.tvSysHint.visibility = View.VISIBLE
                binding.tvDiaHint.text = getString(R.string.DIA)
                binding.tvDia.backgroundTintList = ColorStateList
                    .valueOf(
                        colorCompat(
                            requireContext(),
                            com.evvelor.baselib.R.color.color_5fd788
                        )
                    )
            }
        }

        // Switches to pulse only. setChartData then passes the pr list as the first series and an
        // empty second series, and the diastolic slot is relabelled PR.
        binding.tvPr.singleClick {
            if (isBP) {
                changeBpTvBg(it)
                isBP = false
                setChartData()
                binding.tvUnit.text = getString(R.string.unit_min)
                binding.tvSys.visibility = View.GONE
                binding.tvSysHint.visibility = View.GONE
                binding.tvDiaHint.text = getString(R.string.PR)
                binding.tvDia.backgroundTintList =
                    ColorStateList.valueOf(
                        colorCompat(
                            requireContext(),
                            com.evvelor.baselib.R.color.color_ff8c39
                        )
                    )
            }
        }

        // Each tab handler fetches only when the type changes. The chart updates later, when
        // mBpData delivers and its observer fills the matching buffers.
        binding.tvDay.singleClick {
            if (type != BOChart.DateType.DAY) {
                type = BOChart.DateType.DAY
                changeTvBg(it)
                getData()
            }
        }

        binding.tvWeek.singleClick {
            if (type != BOChart.DateType.WEEK) {
                type = BOChart.DateType.WEEK
                changeTvBg(it)
                getData()
            }
        }
        binding.tvMonth.singleClick {
            if (type != BOChart.DateType.MONTH) {
                type = BOChart.DateType.MONTH
                changeTvBg(it)
                getData()
            }
        }
        binding.tvYear.singleClick {
            if (type != BOChart.DateType.YEAR) {
                type = BOChart.DateType.YEAR
                changeTvBg(it)
                getData()
            }
        }


        // More and share open the same list screen; share passes true as the extra flag.
        binding.tvMore.singleClick {
            AppNavigateUtil.navigateBpListActivity(requireActivity())
        }

        binding.tvShare.singleClick {
            AppNavigateUtil.navigateBpListActivity(requireActivity(), true)
        }

        // Both containers add a reading. The mLastBpData observer makes only one of them visible,
        // depending on whether any data exists.
        binding.addDataContainer.singleClick {
            addData()
        }
        binding.addDataContainer1.singleClick {
            addData()
        }
        // Row chosen for deletion, set when the delete is confirmed and read by the mBpDelete
        // observer. A second confirm before the first result overwrites it.
        var pos = 0
        binding.rv.adapter = adapter.apply {
            addChildClickViewIds(com.evvelor.jalrelia.R.id.star)
            // Opens the detail screen with the row under extra "bp". The cast to Parcelable throws
            // ClassCastException if the row type is not Parcelable.
            setOnItemClickListener { _, _, position ->
                startActivity(
                    Intent(
                        requireContext(),
                        BpDetailActivity::class.java
                    ).apply {
                        this.putExtra("bp", adapter.data[position] as Parcelable)
                    })
            }
            // Long press asks for confirmation. The bounds check runs again when confirmed,
            // because the list can shrink while the dialog is open. Returning true consumes the
            // press so the click listener does not also fire.
            setOnItemLongClickListener { _, _, position ->
                DialogUtils.showCustomizeConfirmHoriDialog(
                    requireContext(),
                    content = R.string.delete_this_record,
                    cancel = R.string.cancel,
                    confirm = R.string.delete,
                    confirmCallback = {
                        if (position < data.size) {
                            showLoadingView(true)
                            pos = position
                            viewModel.deleteBpData(data[position] as BpData)
                        }

                    })
                true
            }
            // The star toggles in place: 0 becomes 1 and any other value becomes 0. The row is
            // redrawn only after the view model's callback.
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.data[position] as BpData
                data.starFlag = if (data.starFlag == 0) 1 else 0
                viewModel.updateStar(data) {
                    notifyItemChanged(position)
                }
            }
        }

        // Each member change stores the member, then asks whether a BO2 device exists (addData
        // reads this) and loads the newest readings. A null member gives empty ids.
        appShareVM.curMember.observe(viewLifecycleOwner, {
            userData = it
            viewModel.hasBO2Device(userData?.userId ?: "")
            viewModel.getLastBpData(
                userData?.userId ?: "",
                userData?.memberId?.toString() ?: ""
            )
        })

        // Readings are split into buckets for the type current when they arrive, so a result from
        // an earlier tab lands in the buckets of the tab now selected.
        viewModel.mBpData.observe(viewLifecycleOwner, {
            when (type) {
                BOChart.DateType.WEEK -> getWeekData(it)
                BOChart.DateType.MONTH -> getMonthData(it)
                BOChart.DateType.YEAR -> getYearData(it)
                BOChart.DateType.DAY -> getDayData(it)
                else -> {}
            }
            setChartData()
        })

        // Writes the new standard onto every row and resets the list so rows redraw. An empty list
        // is skipped.
        viewModel.bpStandard.observe(viewLifecycleOwner) { s ->
            adapter.data.takeIf {
                it.isNotEmpty()
            }?.let { ds ->
                adapter.setList(ds.map { it.also { it.bpStandard = s } })
            }
        }

        // The first element is taken as the newest reading. Every window ends on its day, so the
        // screen opens on the period holding the last reading, not today. For example, with the
        // last reading 10 days ago, the week window covers the 7 days ending that day. When the
        // list is empty the previous end dates are kept; getData runs in both cases.
        viewModel.mLastBpData.observe(viewLifecycleOwner, {
            if (it.isNotEmpty()) {
                lastDay = DateTime(it.first().measureTime, DateTimeZone.getDefault())
                nowDay = lastDay
                nowWeek = lastDay
                nowMonth = lastDay
                nowYear = lastDay
                // Shows at most three rows and stamps the current standard on each, 0 while the
                // view model has none yet.
                adapter.setList(it.take(3).map { it.apply {bpStandard = viewModel.bpStandard.value ?: 0} })

                binding.tvMore.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                binding.group.visibility = View.VISIBLE
                binding.iv.visibility = View.GONE
                binding.tvNoData.visibility = View.GONE
                binding.addDataContainer.visibility = View.VISIBLE
                binding.addDataContainer1.visibility = View.GONE
                binding.tvShare.visibility = View.VISIBLE
            } else {
                binding.group.visibility = View.GONE
                binding.iv.visibility = View.VISIBLE
                binding.tvNoData.visibility = View.VISIBLE
                binding.addDataContainer.visibility = View.GONE
                binding.addDataContainer1.visibility = View.VISIBLE
                binding.tvShare.visibility = View.GONE
            }
            // Called after the end dates are moved, so the first fetch uses the new anchor.
            getData()

        })

        // Always hides the loading view. On success, it removes the row at pos and rebinds the
        // rows after it, so the positions that the click listeners receive stay right.
        viewModel.mBpDelete.observe(viewLifecycleOwner, {
            showLoadingView(false)
            if (it) {
                if (adapter.data.size > pos) {
                    adapter.data.removeAt(pos)
                    adapter.notifyItemRemoved(pos)
                    adapter.notifyItemRangeChanged(pos, adapter.data.size - pos)
                }
            }
        })

        // A hint appears only if this fragment started the sync. success gives the "all
        // synchronized" text; otherwise the empty hint just stops the spinner.
        LiveEventBus.get<Boolean>("on_history_refreshed").observe(viewLifecycleOwner, { success ->
            if (isRefresh) {
                var hint = ""
                if (success) {
                    hint = getString(R.string.all_data_has_been_synchronized)
                }
                refreshHint(hint)
            }

            // For device type 77, the refresh guide appears once. The preference flag defaults to
            // true and is set false after showing. It shows only while this fragment and its
            // parent are both visible; a null parent counts as hidden.
            deviceInfo?.deviceType?.let { deviceType ->
                if (deviceType == 77) {
                    //判断是否展示过刷新引导
                    if (sp().getBoolean("show_refresh_guide", true)) {
                        if (!isHidden && !(parentFragment?.isHidden ?: true)) {
                            requireContext().showGuidePop()
                            sp().putBoolean("show_refresh_guide", false)
                        }
                    }
                    binding.refresh.setEnableRefresh(true)
                }
            }
        })

        // Pull-down only: no load-more. The header is a progress spinner.
        binding.refresh.setEnableLoadmore(false)
        binding.refresh.setHeaderView(ProgressLayout(requireContext()))
        // The device type picks the path. supportRefreshBleData types sync over BLE when
        // connected; in curBleMode 1 they only show MiniMonitorPopup, without setting isRefresh.
        // They get a "not connected" hint when not connected. supportRefreshNetData types run only
        // while BLE is not connected. Any other type just ends the spinner after 2 s.
        binding.refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                var hint = ""
                deviceInfo?.let { di ->
                    di.deviceType?.takeIf { supportRefreshBleData(it) }?.let {
                        if (appShareVM.isBleConnected()) {
                            // Casts the host to HomeActivity; any other host throws
                            // ClassCastException.
                            if ((activity as HomeActivity).curBleMode == 1) {
                                (XPopup.Builder(requireContext()).asCustom(
                                    MiniMonitorPopup(requireContext())
                                ) as MiniMonitorPopup).show()
                            } else {
                                isRefresh = true
                                LiveEventBus.get<Boolean>("on_history_refresh").post(true)
                            }
                        } else {
                            hint = getString(R.string.device_not_connected_cannot_sync)
                        }
                    }
                    // The network path sets isRefresh, but because BLE is disconnected the code
                    // below takes refreshHint, which clears it after 2 s. A later
                    // "on_history_refreshed" event therefore shows no hint for this pull.
                    di.deviceType?.takeIf { supportRefreshNetData(it) }?.let {
                        if (!appShareVM.isBleConnected()) {
                            isRefresh = true
                            LiveEventBus.get<Boolean>("on_history_refresh").post(true)
                            // WorkManager chain: the ECG download starts only after the BP
                            // download finishes successfully. Both use LoginHelper.userId, not the
                            // member shown here.
                            WorkManager.getInstance(requireContext())
                                .beginWith(DownloadBpWorker.getDownloadBpWorker(LoginHelper.userId)).then(
                                    DownloadECGWorker.getDownloadECGWorker(LoginHelper.userId)
                                ).enqueue()
                        }
                    }
                }

                // The spinner stops after 2 s on every pull. A sync started over BLE keeps
                // isRefresh set, so its later "on_history_refreshed" event still shows the result.
                if (isRefresh && appShareVM.isBleConnected()) lifecycleScope.launch(Dispatchers.Main) {
                    delay(2000)
                    binding.refresh.finishRefreshing()
                } else refreshHint(hint)
            }
        })

        // The map is keyed by the current model. A missing key reads as null, not false, so only
        // an explicit false ends a pending sync with the "not connected" hint.
        appShareVM.bleConnected.observe(viewLifecycleOwner, {
            if (it[appShareVM.curModel] == false) {
                if (isRefresh) {
                    refreshHint(getString(R.string.device_not_connected_cannot_sync))
                }
            }
        })

        // A null device counts as type 0, which is in neither list. Such types disable pull and
        // overscroll and drop any pending refresh flag.
        appShareVM.curDevice.observe(viewLifecycleOwner, {
            deviceInfo = it
            if (!supportRefreshBleData(it?.deviceType ?: 0)
                && !supportRefreshNetData(it?.deviceType ?: 0)
            ) {
                isRefresh = false
                binding.refresh.setEnableRefresh(false)
                binding.refresh.setEnableOverScroll(false)
            } else {
                binding.refresh.setEnableRefresh(true)
            }
        })
    }

    /**
     * When the view model reports a BO2 device, this asks for camera permission, opens the OCR
     * screen with deviceType 7 and registers a listener that saves the captured reading. When it
     * reports none, it opens manual entry.
     */
    private fun addData() {
        val hasBO2 = viewModel.hasBO2Device.value
        hasBO2?.let { device ->
            activity?.let {
                PermissionXUtil.permissionX(it, listOf(
                    "android.permission.CAMERA")
                ) { granted, _, _ ->
                    if (granted) {
                        context?.let { ctx -> startActivity(Intent(ctx, BpmOcrActivity::class.java).putExtra("deviceType", 7)) }
                        // 拍照结果回调
                        BpmOcrActivity.setAddDataListener(object : BpmOcrActivity.AddDataResult {
                            override fun addDataReturnResult(
                                date: Date,
                                sys: Int,
                                dia: Int,
                                pulse: Int,
                                userId: Byte,
                                note: String
                            ) {
                                // fileName and measureTime both come from the capture time in ms.
                                // Device fields come from the BO2 device, and memberId is empty
                                // when no member is selected.
                                viewModel.insertBpData(
                                    BpData(
                                        deviceName = Device.B02.productName,
                                        deviceMacAddress = device.mac,
                                        userId = device.userId,
                                        memberId = userData?.memberId?.toString() ?: "",
                                        deviceType = 7,
                                        fileName =
                                        date.time.toString(),
                                        measureTime = date.time,
                                        remark = note, deviceSn = device.deviceSn,
                                        branchCode = device.branchCode,
                                        sys = sys,
                                        dia = dia,
                                        pulseRate = pulse
                                    )
                                )
                            }

                        })
                    }
                }
            }
        } ?: startActivity(Intent(requireContext(), BpAddDataActivity::class.java))
    }

    /**
     * Picks the three buffers for the current type; any other type falls back to the year buffers.
     * It then reconfigures the chart and registers new listeners on each call.
     */
    private fun setChartData() {
        val sData = when (type) {
            BOChart.DateType.DAY -> sysDayData
            BOChart.DateType.MONTH -> sysMonthData
            BOChart.DateType.YEAR -> sysYearData
            BOChart.DateType.WEEK -> sysWeekData
            else -> sysYearData
        }
        val pData = when (type) {
            BOChart.DateType.DAY -> prDayData
            BOChart.DateType.MONTH -> prMonthData
            BOChart.DateType.YEAR -> prYearData
            BOChart.DateType.WEEK -> prWeekData
            else -> prYearData
        }
        val dData = when (type) {
            BOChart.DateType.DAY -> diaDayData
            BOChart.DateType.MONTH -> diaMonthData
            BOChart.DateType.YEAR -> diaYearData
            BOChart.DateType.WEEK -> diaWeekData
            else -> diaYearData
        }
        // Reads the stored standard: a value other than 1 shows the BP background, and a value
        // other than 0 shows the normal line. So 0 gives background only, 1 gives line only, and
        // any other value gives both.
        var standard = (dataStoreUtils.getData("bp_standard", 0) as Int)
        binding.chart.showBpBg(standard != 1)
            .showNormalLine(standard != 0)
            .setValue(
                if (isBP) sData else pData, if (isBP) dData else emptyList()
            )
            .setOnSelectListener { index, value, tempChartData2 ->
                if (value.value > 0f) {
                    // A zero value marks an empty bucket and shows "--". In BP mode the text is
                    // "sys/dia" truncated, e.g. 128.6 and 81.2 give "128/81".
                    binding.tvValue.text = if (isBP) "${value.value.toInt()}/${tempChartData2?.value?.toInt()}" else "${value.value.toInt()}"
                } else {
                    binding.tvValue.text = "--"
                }
                // Both branches show the point's label: a date for day/week/month, year/month for
                // year.
                binding.tvDate.text = when (type) {
                    BOChart.DateType.DAY->value.date
                    else -> value.date
                }
            }
            .setOnMoveListener {
                // `it` true steps back; false steps forward only while the end date is not on
                // lastDay. Steps are day 1, week 6 days, month 29 days, year 11 months. For
                // example, a month window ending on the 31st of a 31-day month ends on the 2nd
                // after one step back. Every move fetches again.
                LogUtils.d(" ---$it")
                when (type) {
                    BOChart.DateType.DAY -> {
                        if (it) {
                            nowDay = nowDay.minusDays(1)
                        } else {
                            // Days.daysBetween counts whole days. Steps always start from lastDay,
                            // so stepping forward lands exactly on it, and the count reaches 0
                            // there.
                            if (Days.daysBetween(lastDay, nowDay).days != 0) {
                                nowDay = nowDay.plusDays(1)
                            }
                        }
                    }
                    BOChart.DateType.WEEK -> {
                        if (it) {
                            nowWeek = nowWeek.minusDays(6)
                        } else {
                            if (Days.daysBetween(lastDay, nowWeek).days != 0) {
                                nowWeek = nowWeek.plusDays(6)
                            }
                        }
                    }
                    BOChart.DateType.MONTH -> {
                        if (it) {
                            nowMonth = nowMonth.minusDays(29)
                        } else {
                            if (Days.daysBetween(lastDay, nowMonth).days != 0) {
                                nowMonth = nowMonth.plusDays(29)
                            }
                        }
                    }
                    BOChart.DateType.YEAR -> {
                        if (it) {
                            nowYear = nowYear.minusMonths(11)
                        } else {
                            if (Months.monthsBetween(lastDay, nowYear).months != 0) {
                                nowYear = nowYear.plusMonths(11)
                            }
                        }
                    }
                    else -> {}
                }
                getData()
            }.startAnimation()
    }

    /**
     * Fetches readings for the current window, from midnight of its first day to the last ms of
     * its end day. Day covers one day, week 7 days and month 30 days. Year starts on the 1st of
     * the month 11 months back; for example, a window ending on the 15th runs from the 1st of the
     * month 11 months earlier through the 15th. With no member both ids are empty.
     */
    private fun getData() {
        when (type) {
            BOChart.DateType.DAY -> {
                viewModel.getBpData(
                    userData?.userId ?: "",
                    userData?.memberId?.toString() ?: "",
                    nowDay.millisOfDay().withMinimumValue().millis,
                    nowDay.millisOfDay().withMaximumValue().millis
                )
            }
            BOChart.DateType.WEEK -> {
                viewModel.getBpData(
                    userData?.userId ?: "",
                    userData?.memberId?.toString() ?: "",
                    nowWeek.minusDays(6).millisOfDay().withMinimumValue().millis,
                    nowWeek.millisOfDay().withMaximumValue().millis
                )
            }
            BOChart.DateType.MONTH -> {
                viewModel.getBpData(
                    userData?.userId ?: "",
                    userData?.memberId?.toString() ?: "",
                    nowMonth.minusDays(29).millisOfDay().withMinimumValue().millis,
                    nowMonth.millisOfDay().withMaximumValue().millis
                )
            }
            BOChart.DateType.YEAR -> {
                viewModel.getBpData(
                    userData?.userId ?: "",
                    userData?.memberId?.toString() ?: "",
                    nowYear.minusMonths(11).withDayOfMonth(1).millisOfDay().withMinimumValue().millis,
                    nowYear.millisOfDay().withMaximumValue().millis
                )
            }
            else -> {}
        }
    }

    /**
     * Builds 24 hourly buckets from midnight of nowDay, using fixed 3,600,000 ms offsets, and
     * labels every point with that day. An empty hour averages to NaN, which is stored as 0. For
     * example, readings of 120 and 130 at 8:10 and 8:50 give 125 in bucket 8. With no readings at
     * all, the filtering is skipped and all 24 points are 0.
     */
    private fun getDayData(bps: List<BpData>) {
        sysDayData.clear()
        diaDayData.clear()
        prDayData.clear()
        for ( h in 0..23 ) {
            val date = "${nowDay.year}/${nowDay.monthOfYear}/${nowDay.dayOfMonth}"
            if (bps.isEmpty()) {
                sysDayData.add(TempChartData(date, 0f))
                diaDayData.add(TempChartData(date, 0f))
                prDayData.add(TempChartData(date, 0f))
            } else {
                val hourBpList = bps.filter {
                    it.measureTime >= nowDay.millisOfDay().withMinimumValue().millis + h * 60 * 60 * 1000
                            && it.measureTime < nowDay.millisOfDay().withMinimumValue().millis + (h + 1) * 60 * 60 * 1000
                }
                val sys = hourBpList.map { it.sys }.average()
                sysDayData.add(TempChartData(date, if (sys.isNaN()) 0f else sys.toFloat()))
                val dia = hourBpList.map { it.dia }.average()
                diaDayData.add(TempChartData(date, if (dia.isNaN()) 0f else dia.toFloat()))
                val pr = hourBpList.map { it.pulseRate }.average()
                prDayData.add(TempChartData(date, if (pr.isNaN()) 0f else pr.toFloat()))
            }
        }
    }

    /**
     * Seven points, oldest first: i = 0 is six days before nowWeek and i = 6 is nowWeek. Each is
     * the average of that calendar day's readings, 0 when there are none.
     */
    private fun getWeekData(bps: List<BpData>) {
        sysWeekData.clear()
        diaWeekData.clear()
        prWeekData.clear()
        for (i in 0..6) {
            val day = nowWeek.minusDays(6 - i)
            val date = "${day.year}/${day.monthOfYear}/${day.dayOfMonth}"
            if (bps.isEmpty()) {
                sysWeekData.add(TempChartData(date, 0f))
                diaWeekData.add(TempChartData(date, 0f))
                prWeekData.add(TempChartData(date, 0f))
            } else {
                val dayBpList = bps.filter {
                    it.measureTime >= day.millisOfDay().withMinimumValue().millis
                            && it.measureTime < day.millisOfDay().withMaximumValue().millis
                }
                val sys = dayBpList.map { it.sys }.average()
                sysWeekData.add(TempChartData(date, if (sys.isNaN()) 0f else sys.toFloat()))
                val dia = dayBpList.map { it.dia }.average()
                diaWeekData.add(TempChartData(date, if (dia.isNaN()) 0f else dia.toFloat()))
                val pr = dayBpList.map { it.pulseRate }.average()
                prWeekData.add(TempChartData(date, if (pr.isNaN()) 0f else pr.toFloat()))
            }
        }
    }

    /**
     * Thirty points, oldest first: i = 0 is 29 days before nowMonth. Each is a per-day average, 0
     * when there are none.
     */
    private fun getMonthData(bps: List<BpData>) {
        sysMonthData.clear()
        diaMonthData.clear()
        prMonthData.clear()
        for (i in 0..29) {
            val day = nowMonth.minusDays(29 - i)
            val date = "${day.year}/${day.monthOfYear}/${day.dayOfMonth}"
            if (bps.isEmpty()) {
                sysMonthData.add(TempChartData(date, 0f))
                diaMonthData.add(TempChartData(date, 0f))
                prMonthData.add(TempChartData(date, 0f))
            } else {
                val dayBpList = bps.filter {
                    it.measureTime >= day.millisOfDay().withMinimumValue().millis
                            && it.measureTime < day.millisOfDay().withMaximumValue().millis
                }
                val sys = dayBpList.map { it.sys }.average()
                sysMonthData.add(TempChartData(date, if (sys.isNaN()) 0f else sys.toFloat()))
                val dia = dayBpList.map { it.dia }.average()
                diaMonthData.add(TempChartData(date, if (dia.isNaN()) 0f else dia.toFloat()))
                val pr = dayBpList.map { it.pulseRate }.average()
                prMonthData.add(TempChartData(date, if (pr.isNaN()) 0f else pr.toFloat()))
            }
        }
    }

    /**
     * Twelve monthly points labelled "year/month", oldest first, ending with nowYear's month. Each
     * bucket runs from the 1st at midnight to just before the next month's 1st.
     */
    private fun getYearData(bps: List<BpData>) {
        sysYearData.clear()
        diaYearData.clear()
        prYearData.clear()
        for (i in 0..11) {
            val month = nowYear.minusMonths(11 - i)
            val date = "${month.year}/${month.monthOfYear}"
            if (bps.isEmpty()) {
                sysYearData.add(TempChartData(date, 0f))
                diaYearData.add(TempChartData(date, 0f))
                prYearData.add(TempChartData(date, 0f))
            } else {
                val monthBpList = bps.filter {
                    it.measureTime >= month.withDayOfMonth(1).millisOfDay().withMinimumValue().millis
                            && it.measureTime < month.plusMonths(1).withDayOfMonth(1).millisOfDay()
                        .withMinimumValue().millis - 1
                }
                val sys = monthBpList.map { it.sys }.average()
                sysYearData.add(TempChartData(date, if (sys.isNaN()) 0f else sys.toFloat()))
                val dia = monthBpList.map { it.dia }.average()
                diaYearData.add(TempChartData(date, if (dia.isNaN()) 0f else dia.toFloat()))
                val pr = monthBpList.map { it.pulseRate }.average()
                prYearData.add(TempChartData(date, if (pr.isNaN()) 0f else pr.toFloat()))
            }
        }
    }

    /**
     * Turns both toggles grey with no background, then highlights the tapped one.
     */
    private fun changeBpTvBg(tv: TextView) {
        binding.tvBp.background = null
        binding.tvBp.setTextColor(
            colorCompat(
                requireContext(),
                com.evvelor.baselib.R.color.color_9ca3af
            )
        )
        binding.tvPr.background = null
        binding.tvPr.setTextColor(
            colorCompat(
                requireContext(),
                com.evvelor.baselib.R.color.color_9ca3af
            )
        )
        tv.setTextColor(colorCompat(requireContext(), com.evvelor.baselib.R.color.color_white))
        tv.background =
            requireContext().drawable(com.evvelor.jalrelia.R.drawable.btn_bg_gradient2)

    }

    /**
     * Greys all four tabs and highlights the tapped one. Separator visibility follows type:
     * tvLine1 shows for YEAR or DAY, tvLine2 for WEEK or DAY, tvLine for YEAR or MONTH. type must
     * already hold the new value.
     */
    private fun changeTvBg(tv: TextView) {
        binding.tvDay.background = null
        binding.tvDay.setTextColor(
            colorCompat(
                requireContext(),
                com.evvelor.baselib.R.color.color_9ca3af
            )
        )
        binding.tvWeek.background = null
        binding.tvWeek.setTextColor(
            colorCompat(
                requireContext(),
                com.evvelor.baselib.R.color.color_9ca3af
            )
        )
        binding.tvMonth.background = null
        binding.tvMonth.setTextColor(
            colorCompat(
                requireContext(),
                com.evvelor.baselib.R.color.color_9ca3af
            )
        )
        binding.tvYear.background = null
        binding.tvYear.setTextColor(
            colorCompat(
                requireContext(),
                com.evvelor.baselib.R.color.color_9ca3af
            )
        )

        tv.setTextColor(colorCompat(requireContext(), com.evvelor.baselib.R.color.color_white))
        tv.background =
            requireContext().drawable(com.evvelor.baselib.R.drawable.shape_tv_bg)
        binding.tvLine1.visibility =
            if (type == BOChart.DateType.YEAR || type == BOChart.DateType.DAY) View.VISIBLE else View.GONE
        binding.tvLine2.visibility =
            if (type == BOChart.DateType.WEEK || type == BOChart.DateType.DAY) View.VISIBLE else View.GONE
        binding.tvLine.visibility =
            if (type == BOChart.DateType.YEAR || type == BOChart.DateType.MONTH) View.VISIBLE else View.GONE
    }

    /**
     * 是否支持蓝牙刷新
     */
    fun supportRefreshBleData(deviceType: Int): Boolean = when (deviceType) {
        // Only type 77 qualifies. It is disjoint from the network set, so onRefresh takes at most
        // one path.
        77 -> true
        else -> false
    }

    /**
     * 是否支持网络刷新
     */
    fun supportRefreshNetData(deviceType: Int): Boolean = when (deviceType) {
        // Types 1, 95, 105 and 106 refresh through the network download workers, and only while
        // BLE is not connected.
        1,
        95,
        105,
        106 -> true
        else -> false
    }
}
