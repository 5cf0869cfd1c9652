/*
 * Shows one member's temperature history as a chart of daily averages over a 7-day or 30-day
 * window, with the first three records in a list below it. Selecting a member loads its latest
 * records; that result anchors both windows at the newest measurement day, fills the list and
 * calls getData. The window query's result is bucketed per day by getWeekData or getMonthData, and
 * setChartData then draws it and wires chart swipes that shift the window and reload.
 * Pull-to-refresh works only for device types 77 and 78: it posts "on_history_refresh" and reports
 * the outcome when "on_history_refreshed" arrives.
 */
package com.evvelor.jalrelia.history.temp

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.temp.TempChartData
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.utils.cel2FahTemp
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentTempHistoryBinding
import com.evvelor.jalrelia.history.bloodOxy.MiniMonitorPopup
import com.evvelor.jalrelia.history.bloodOxy.showGuidePop
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days

class TempHistoryFragment : BaseBVMFragment<FragmentTempHistoryBinding, TempHistoryViewModel>() {
    /**
     * Set by the curDevice observer; its deviceType decides whether pull-to-refresh is enabled and
     * whether a sync is requested.
     */
    private var deviceInfo: DeviceInfo? = null
    /**
     * True while a sync started by a pull is outstanding; it gates the result hint and the
     * disconnect message, and is cleared by refreshHint or by switching to another device type.
     */
    var isRefresh = false
    private var userData: UserData? = null

    private val adapter: TempDataAdapter by lazy {
        TempDataAdapter()
    }
    /**
     * Day of the newest measurement; forward swipes stop once a window ends on this day.
     */
    private var lastDay = DateTime.now()

    /**
     * Last day of the week window, which covers nowWeek minus 6 days through nowWeek; nowMonth
     * plays the same role for the 30-day window.
     */
    private var nowWeek = DateTime.now()
    private var nowMonth = DateTime.now()
    private var isWeek = true

    /**
     * Per-day averages kept in Celsius, where 0f marks a day without readings; setChartData
     * converts them only for display.
     */
    private val weekData = mutableListOf<TempChartData>()
    private val monthData = mutableListOf<TempChartData>()
    private var isCelsius = true

    /**
     * English symbols keep the decimal separator a dot whatever the device locale, so 36.5 is
     * shown as "36.5".
     */
    private val decimalFormat = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))

    override fun onTimeChange() {
        super.onTimeChange()
        // Rebinds every row after the base class reports a time change.
        adapter.notifyDataSetChanged()
    }


    override fun createViewModel(): TempHistoryViewModel {
        return TempHistoryViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_temp_history
    }

    /**
     * Waits delay milliseconds, then closes the spinner and clears isRefresh; with non-empty text
     * it also shows that text in tvRefresh for 3 seconds, while empty text only closes the
     * spinner.
     */
    private fun refreshHint(text : String = "",delay: Long = 2000L) {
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

    override fun initialize(savedInstanceState: Bundle?) {
        // position of the record waiting for deletion
        var pos = 0

        // Clicks on the tab that is already active do nothing, so the data is not reloaded twice.
        binding.tvWeek.singleClick {
            if (!isWeek) {
                changeTvBg(binding.tvWeek)
                isWeek = true
                getData()
            }
        }

        binding.tvMonth.singleClick {
            if (isWeek) {
                changeTvBg(binding.tvMonth)
                isWeek = false
                getData()
            }
        }

        binding.tvMore.singleClick {
            Intent(requireContext(), TempListActivity::class.java).apply {
                putExtra("isCelsius", isCelsius)
            }.also {
                startActivity(it)
            }
        }

        binding.rv.adapter = adapter.apply {
            addChildClickViewIds(R.id.star) // 添加一个，可多个
            setOnItemClickListener { _, _, position ->
                // 查看详情
                Intent(requireContext(), TempDetailActivity::class.java).apply {
                    // The cast requires the list items to be Parcelable so they can be passed to
                    // the detail screen.
                    putExtra("temp", adapter.data[position] as Parcelable)
                    putExtra("isCelsius", isCelsius)
                }.also {
                    startActivity(it)
                }
            }
            // The confirm listener stores the row's position in pos before deleting, and the
            // mTempDelete observer reads it later; only one pending deletion is tracked at a time.
            // Returning true consumes the long press.
            setOnItemLongClickListener { _, _, position ->
                DialogUtils.showCustomizeConfirmHoriDialog(requireContext(),
                    content = com.evvelor.common.R.string.delete_this_record,
                    cancel = com.evvelor.common.R.string.cancel,
                    confirm = com.evvelor.common.R.string.delete,
                    confirmListener = {
                        showLoadingView(true)
                        pos = position
                        viewModel.deleteTemp(adapter.data[position] as TempData)
                    })
                true
            }
            setOnItemChildClickListener { _, _, position ->
                val data = adapter.data[position] as TempData
                // Toggles the flag on the row object itself before saving; any value other than 0
                // becomes 0.
                if (data.starFlag == 0) {
                    data.starFlag = 1
                } else {
                    data.starFlag = 0
                }
                viewModel.updateStar(data) {
                    notifyItemChanged(position)
                }
            }
        }

        appShareVM.tempUnit.observe(viewLifecycleOwner) {
            // A tempUnit value of 0 means Celsius; stored values are not converted, only the chart
            // is redrawn and each row is flagged.
            isCelsius = it == 0
            setChartData()
            if (adapter.data.isNotEmpty()) {
                adapter.data.forEach {
                    (it as TempData).isCelsius = isCelsius
                }
                adapter.notifyDataSetChanged()
            }
        }

        appShareVM.curMember.observe(viewLifecycleOwner) {
            userData = it
            // With no member, both keys become empty strings.
            viewModel.getLastTempData(it?.userId ?: "", it?.memberId?.toString() ?: "")
        }

        viewModel.mTempData.observe(viewLifecycleOwner) {
            // The result goes into the bucket for the currently active tab only.
            if (isWeek) {
                getWeekData(it)
            } else {
                getMonthData(it)
            }
            setChartData()
        }

        viewModel.mLastTempData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // Both windows are anchored at the first record's day D, so the week covers D-6
                // through D and the month covers D-29 through D.
                lastDay = DateTime(
                    it.first().measureTime,
                    DateTimeZone.getDefault()
                )
                nowWeek = lastDay
                nowMonth = lastDay
                // Only the first three records are listed, each tagged with the current unit.
                adapter.setList(it.take(3).onEach { it.isCelsius = isCelsius })
                binding.tvMore.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                // No records: the previous member's rows and the more link are cleared.
                adapter.setList(emptyList())
                binding.tvMore.visibility = View.GONE
            }

            // Reloads the chart in both branches; when there are no records, the windows keep
            // their previous anchors.
            getData()
        }

        viewModel.mTempDelete.observe(viewLifecycleOwner) {
            showLoadingView(false)
            // The size check skips removal if the list has shrunk since the confirm.
            // notifyItemRangeChanged rebinds the rows after pos, whose positions have shifted.
            if (it && adapter.data.size > pos) {
                adapter.data.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                adapter.notifyItemRangeChanged(pos, adapter.data.size - pos)
            }
        }

        LiveEventBus.get<Boolean>("on_history_refreshed")
            .observe(viewLifecycleOwner) {
                // The hint appears only when this fragment started the sync; a true event shows
                // the "all synchronized" text, and false only closes the spinner.
                if (isRefresh) {
                    refreshHint(if (it) getString(com.evvelor.common.R.string.all_data_has_been_synchronized) else "")
                }
                if ((deviceInfo?.deviceType == 77 || deviceInfo?.deviceType == 78)) {
                    // The guide is shown once, only while this fragment and its parent are
                    // visible, and the stored flag is then set to false.
                    if (sp().getBoolean("show_refresh_guide", true)
                        && !isHidden
                        && parentFragment?.isHidden == false
                    ) {
                        showGuidePop(requireContext())
                        sp().putBoolean("show_refresh_guide", false)
                    }
                    binding.refresh.setEnableRefresh(true)
                }
            }

        binding.refresh.setEnableLoadmore(false)
        binding.refresh.setHeaderView(ProgressLayout(requireContext()))
        binding.refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // When connected with device type 77 or 78, curBleMode 1 shows a popup instead of
                // syncing; otherwise a sync is requested. Any other device leaves isRefresh false,
                // so refreshHint just closes the spinner after 2 seconds.
                if (appShareVM.isBleConnected()) {
                    if (deviceInfo?.deviceType == 77 || deviceInfo?.deviceType == 78 ) {
                        if ((activity as HomeActivity).curBleMode == 1){
                            XPopup.Builder(requireContext()).asCustom(MiniMonitorPopup(requireContext())).show()
                        }else {
                            isRefresh = true
                            LiveEventBus.get<Any>("on_history_refresh")
                                .post(true)
                        }
                    }

                    // This always closes the spinner after the default delay. A later
                    // "on_history_refreshed" event may still show the result text, so a started
                    // sync keeps isRefresh set.
                    if (isRefresh) lifecycleScope.launch(Dispatchers.Main) {
                        delay(2000L)
                        binding.refresh.finishRefreshing()
                    } else refreshHint()
                } else {
                    refreshHint(getString(com.evvelor.common.R.string.device_not_connected_cannot_sync))
                }
            }
        })

        appShareVM.bleConnected.observe(viewLifecycleOwner) {
            // The map is keyed by curModel; only an explicit false reports a failure, and a
            // missing entry is ignored.
            if (it[appShareVM.curModel] == false) {
                if (isRefresh) {
                    refreshHint(getString(com.evvelor.common.R.string.device_not_connected_cannot_sync))
                }
            }
        }

        appShareVM.curDevice.observe(viewLifecycleOwner) {
            deviceInfo = it
            if (deviceInfo?.deviceType == 77 || deviceInfo?.deviceType == 78) {
                binding.refresh.setEnableRefresh(true)
            } else {
                // Switching to another device type drops any pending sync state and disables
                // pulling.
                isRefresh = false
                binding.refresh.setEnableRefresh(false)
                binding.refresh.setEnableOverScroll(false)
            }
        }
    }

    /**
     * The second key is the member id, even though the variable is named device. The range runs
     * from the start of the first day to the end of the anchor day, so it covers 7 or 30 whole
     * days.
     */
    private fun getData() {
        val user = userData?.userId ?: ""
        val device = userData?.memberId?.toString() ?: ""
        if (isWeek) {
            viewModel.getTempData(
                user, device,
                nowWeek.minusDays(6).millisOfDay().withMinimumValue().millis,
                nowWeek.millisOfDay().withMaximumValue().millis
            )
        } else {
            viewModel.getTempData(
                user, device,
                nowMonth.minusDays(29).millisOfDay().withMinimumValue().millis,
                nowMonth.millisOfDay().withMaximumValue().millis
            )
        }
    }


    private fun setChartData() {
        binding.tvUnit.text =
            getString(if (isCelsius) com.evvelor.common.R.string.temp_unit_C else com.evvelor.common.R.string.temp_unit_F)
        val data = if (isWeek) {
            weekData
        } else {
            monthData
        }
        // Empty buckets leave the previous chart as it is.
        if (data.isEmpty()) return
        val list = data.map {
            TempChartData(
                it.date,
                if (!isCelsius && it.value > 0f) {
                    cel2FahTemp(it.value)
                } else {
                    it.value
                }
            )
        }.toMutableList()
        binding.chart.setValue(list)
            .setOnSelectListener { index, value, data ->
                if (value.value > 0f) {
                    binding.tvTemp.text = decimalFormat.format(value.value)
                } else {
                    binding.tvTemp.text = "--"
                }
                binding.tvDate.text = value.date
            }
            .setOnMoveListener {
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
                // Reloads even when no shift happened, for example on a forward swipe at lastDay.
                getData()
            }
            .startAnimation()
    }


    /**
     * Slot i holds the day nowWeek-(6-i), so slot 0 is the oldest. Only records with mode below 4
     * are averaged, and readings 36.4 and 36.8 give 36.6. A day with no match averages to NaN and
     * is stored as 0. Each day is a half-open range ending at its last millisecond, so a record at
     * exactly that instant is left out.
     */
    private fun getWeekData(list: List<TempData>) {
        weekData.clear()
        for (i in 0 until 7) {
            val time = nowWeek.minusDays(6 - i)

            if (list.isEmpty()) {
                weekData.add(TempChartData("${time.year}/${time.monthOfYear}/${time.dayOfMonth}", 0f))
            } else {
                val start = time.millisOfDay().withMinimumValue().millis
                val end = time.millisOfDay().withMaximumValue().millis
                val value = list.filter {
                    start <= it.measureTime && it.measureTime < end
                }.filter {
                    it.mode < 4
                }.map {
                    it.temp
                }.average().toFloat().let {
                    if (it.isNaN()) 0f else it
                }

                weekData.add(TempChartData("${time.year}/${time.monthOfYear}/${time.dayOfMonth}", value))
            }
        }
    }

    /**
     * Same per-day bucketing as getWeekData, over 30 slots where slot 0 is nowMonth-29.
     */
    private fun getMonthData(list: List<TempData>) {
        monthData.clear()
        for (i in 0 until 30) {
            val time = nowMonth.minusDays(29 - i)

            if (list.isEmpty()) {
                monthData.add(TempChartData("${time.year}/${time.monthOfYear}/${time.dayOfMonth}", 0f))
            } else {
                val start = time.millisOfDay().withMinimumValue().millis
                val end = time.millisOfDay().withMaximumValue().millis
                val value = list.filter {
                    start <= it.measureTime && it.measureTime < end
                }.filter {
                    it.mode < 4
                }.map {
                    it.temp
                }.average().toFloat().let {
                    if (it.isNaN()) 0f else it
                }
                monthData.add(TempChartData("${time.year}/${time.monthOfYear}/${time.dayOfMonth}", value))
            }
        }
    }

    /**
     * Resets both tabs to the grey unselected style, then highlights tv.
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
