/*
 * Shows a member's glucose, ketone and uric acid history as a week or month bar chart, with a
 * short list of recent records. The user can page through time, star, open or delete records, and
 * pull to sync from a device. Loading is chained: a member change asks the view model for the
 * latest glucose records, whose observer then asks for ketone, whose observer asks for uric acid.
 * Each result shows or hides its tab and may choose the selected type. Setting dataType, switching
 * week or month, changing units or paging the chart all call getData, and the mBloodSugarData
 * observer turns the returned records into day buckets and redraws the chart. Each type keeps its
 * own newest day and window anchors, so switching tabs returns to that type's last viewed page.
 */
package com.evvelor.jalrelia.history.glu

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
import com.evvelor.baselib.data.badytone.HrChartData
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.databinding.FragmentGlucoseHistoryBinding
import com.evvelor.jalrelia.history.bloodOxy.MiniMonitorPopup
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.DeviceInfo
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
import kotlin.properties.Delegates

/**
 * All state lives in fields here, while the observers registered in initialize use
 * viewLifecycleOwner, so they stop with the view but the fields persist.
 */
class GlucoseHistoryFragment : BaseBVMFragment<FragmentGlucoseHistoryBinding, GlucoseHistoryViewModel>() {
    override fun createViewModel(): GlucoseHistoryViewModel = GlucoseHistoryViewModel()
    override fun getLayoutId(): Int = com.evvelor.jalrelia.R.layout.fragment_glucose_history
    /**
     * Current device from curDevice; onRefresh reads it to decide whether a pull may start a sync.
     */
    private var deviceInfo: DeviceInfo? = null
    /**
     * True while a sync request posted from onRefresh is pending; refreshHint clears it, and the
     * bleConnected observer shows the not-connected hint only while it is set.
     */
    var isRefresh = false
    private val adapter by lazy { GlucoseDataAdapter() }

    /**
     * lastXDay holds the day of the first record returned for that type, and the now fields hold
     * the last day of the week or month window on screen. All start at the current time and are
     * reset to lastXDay when data arrives, which also becomes the limit for paging forward.
     */
    private var lastGluDay = DateTime.now()
    private var nowGluWeek = DateTime.now()
    private var nowGluMonth = DateTime.now()
    private var lastKetDay = DateTime.now()
    private var nowKetWeek = DateTime.now()
    private var nowKetMonth = DateTime.now()
    private var lastUaDay = DateTime.now()
    private var nowUaWeek = DateTime.now()
    private var nowUaMonth = DateTime.now()
    /**
     * Chooses 7 day or 30 day windows for getData, the bucket builders and setChartData.
     */
    private var isWeek = true
    /**
     * Chart buckets, one per day, rebuilt on every mBloodSugarData result.
     */
    private val weekData = mutableListOf<HrChartData>()
    private val monthData = mutableListOf<HrChartData>()
    /**
     * Unit selectors from appShareVM; a bloodSugarUnit of 0 is labelled mmol/L and any other value
     * mg/dL.
     */
    private var bloodSugarUnit = 0
    private var uricAcidUnit = 0
    private var userData: UserData? = null
    /**
     * Full lists from the latest-data queries; the adapter shows at most the first three of the
     * selected type.
     */
    val gluData = mutableListOf<BloodSugarData>()
    val ketData = mutableListOf<BloodSugarData>()
    val uaData = mutableListOf<BloodSugarData>()

    // 0 = glucose, 1 = ketone, anything else = uric acid
    private var dataType by Delegates.observable(-1) { prop, old, new ->
        when (new) {
            // Each branch relabels the hint, highlights its tab and fills the list; the initial
            // value is -1, so the first assignment from a data observer runs one of these.
            0 -> {
                binding.tvPointHint.text = getString(R.string.GLU)
                binding.tvGlu.changeTypeTvBg()
                setAdapter(gluData)
            }
            1 -> {
                binding.tvPointHint.text = getString(R.string.KET)
                binding.tvKet.changeTypeTvBg()
                setAdapter(ketData)
            }
            else -> {
                binding.tvPointHint.text = getString(R.string.UA)
                binding.tvUa.changeTypeTvBg()
                setAdapter(uaData)
            }
        }
        // Delegates.observable runs this callback after the new value is stored, so changeTypeTvBg
        // and getData here already read the new type. It fires on every assignment, even one with
        // the same value, which is why the tab clicks check the current type first.
        getData()
    }
    /**
     * Counts the visible type tabs, and tabs2 is shown only when two or more types have data. The
     * data observers change it only when a tab's visibility actually flips, so repeated results
     * don't count twice.
     */
    private var dataTypeSum by Delegates.observable(0) { prop, old, new ->
        binding.tabs2.setVisibility(if (new > 1)View.VISIBLE else View.GONE )
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.chart.setColor(
            colorCompat(requireContext(), com.evvelor.baselib.R.color.new_battery_color_100),
            colorCompat(requireContext(), com.evvelor.baselib.R.color.new_battery_color_80)
        )

        // Week and month toggles act only when switching mode: changeTvBg highlights the clicked
        // one and getData refetches with the current type's window.
        binding.tvWeek.singleClick {
            if (!isWeek) {
                it.changeTvBg()
                isWeek = true
                getData()
            }
        }
        binding.tvMonth.singleClick {
            if (isWeek) {
                it.changeTvBg()
                isWeek = false
                getData()
            }

        }

        binding.tvGlu.singleClick {
            if (dataType !=0)dataType = 0
        }
        binding.tvKet.singleClick {
            if (dataType != 1) dataType = 1
        }
        binding.tvUa.singleClick {
            if (dataType !=2)dataType = 2
        }
        // Opens the full list for the selected type; only the uric acid unit is passed along.
        binding.tvMore.singleClick {
            val intent = Intent(requireContext(), GluListActivity::class.java)
            intent.putExtra("dataType", dataType)
            intent.putExtra("uricAcidUnit", uricAcidUnit)

            startActivity(intent)
        }


        // Position of the row awaiting deletion, set when the dialog is confirmed and read by the
        // mBloodSugarDelete observer; it holds one position at a time.
        var pos = 0

        binding.rv.apply {
            adapter = this@GlucoseHistoryFragment.adapter
            // Registers the star icon so taps on it reach the child click listener rather than the
            // row click.
            this@GlucoseHistoryFragment.adapter.addChildClickViewIds(com.evvelor.jalrelia.R.id.star)
            this@GlucoseHistoryFragment.adapter.setOnItemClickListener { _, _, i ->
                val intent = Intent(requireContext(), GlucoseDetailActivity::class.java)
                // The record goes as a Parcelable with both units so the detail screen can format
                // its values.
                intent.putExtra("BloodSugarData", this@GlucoseHistoryFragment.adapter.data[i] as Parcelable)
                intent.putExtra("bloodSugarUnit", bloodSugarUnit)
                intent.putExtra("uricAcidUnit", uricAcidUnit)
                startActivity(intent)
            }
            // Long press asks for confirmation; returning true consumes the press so no row click
            // follows.
            this@GlucoseHistoryFragment.adapter.setOnItemLongClickListener { _, _, i ->
                DialogUtils.showCustomizeConfirmHoriDialog(
                    requireContext(),
                    contentTextId = R.string.delete_this_record,
                    cancelTextId = R.string.cancel,
                    commitTextId = R.string.delete,
                    onConfirm = {
                        showLoadingView(true)
                        pos = i
                        viewModel.deleteBloodSugarData(this@GlucoseHistoryFragment.adapter.data[i] as BloodSugarData)
                    }
                )
                true
            }
            this@GlucoseHistoryFragment.adapter.setOnItemChildClickListener { quickAdapter, _, i ->
                val temp = quickAdapter.data[i] as BloodSugarData
                // Flips the flag locally first, 0 becoming 1 and any other value 0; the row is
                // redrawn only when updateStar calls back.
                if (temp.starFlag == 0) temp.starFlag = 1
                else temp.starFlag = 0
                viewModel.updateStar(temp) {
                    this@GlucoseHistoryFragment.adapter.notifyItemChanged(i)
                }
            }
        }


        // A unit change relabels the chart unit and runs changeData, which refetches the chart and
        // restamps the listed records.
        appShareVM.bloodSugarUnit.observe(viewLifecycleOwner) {
            bloodSugarUnit = it
            binding.tvUnit.text = if (it == 0) "mmol/L" else "mg/dL"
            changeData()
        }
        appShareVM.uricAcidUnit.observe(viewLifecycleOwner) {
            uricAcidUnit = it
            changeData()
        }

        // Starts the load chain for the selected member; null ids become empty strings.
        appShareVM.curMember.observe(viewLifecycleOwner){
            userData = it
            viewModel.getLastGluData(it?.userId ?: "", it?.memberId?.toString() ?: "")
        }

        viewModel.mLastGluData.observe(viewLifecycleOwner){
            // A non-empty glucose result selects glucose unconditionally and anchors both windows
            // on the first record's day. The ketone and uric acid observers select their type only
            // while nothing is selected (dataType < 0).
            if (!it.isNullOrEmpty()){
                gluData.clear()
                gluData.addAll(it)
                if (binding.tvGlu.visibility != View.VISIBLE) dataTypeSum++
                binding.tvGlu.visibility =View.VISIBLE
                lastGluDay =DateTime(gluData.first().measureTime , DateTimeZone.getDefault())
                nowGluWeek = lastGluDay
                nowGluMonth = lastGluDay
                dataType = 0
            }else{
                // With no glucose the tab hides, and if glucose was selected the selection moves
                // to another visible tab. When both remain visible the later assignment wins, so
                // uric acid is chosen, and each assignment runs its own fetch.
                if (dataTypeSum>0 && binding.tvGlu.visibility == View.VISIBLE)dataTypeSum--
                binding.tvGlu.visibility =View.GONE
                if (dataType == 0){
                    if (binding.tvKet.visibility == View.VISIBLE)dataType = 1
                    if (binding.tvUa.visibility ==View.VISIBLE){
                        dataType =2
                    }
                }
            }
            // Requested only after the glucose result is handled, so the ketone observer sees the
            // updated tab visibility and selection.
            viewModel.getLastKetData(userData?.userId ?: "", userData?.memberId?.toString() ?: "")
        }
        viewModel.mLastKetData.observe(viewLifecycleOwner){
            if (!it.isNullOrEmpty()){
                ketData.clear()
                ketData.addAll(it)
                if (binding.tvKet.visibility != View.VISIBLE) dataTypeSum++
                binding.tvKet.visibility =View.VISIBLE
                lastKetDay =DateTime(ketData.first().measureTime , DateTimeZone.getDefault())
                nowKetWeek = lastKetDay
                nowKetMonth = lastKetDay
                if (dataType<0)dataType = 1
            }else{
                if (dataTypeSum>0 && binding.tvKet.visibility == View.VISIBLE)dataTypeSum--
                binding.tvKet.visibility =View.GONE
                if (dataType == 1){
                    if (binding.tvGlu.visibility == View.VISIBLE)dataType = 0
                    if (binding.tvUa.visibility ==View.VISIBLE){
                        dataType =2
                    }
                }
            }
            // Last step of the chain; the uric acid observer requests nothing further.
            viewModel.getLastUaData(userData?.userId ?: "", userData?.memberId?.toString() ?: "")

        }
        viewModel.mLastUaData.observe(viewLifecycleOwner){
            if (!it.isNullOrEmpty()){
                uaData.clear()
                uaData.addAll(it)
                binding.tvLine2.visibility =View.VISIBLE
                if (binding.tvUa.visibility != View.VISIBLE) dataTypeSum++
                binding.tvUa.visibility =View.VISIBLE
                lastUaDay =DateTime(uaData.first().measureTime , DateTimeZone.getDefault())
                nowUaWeek = lastUaDay
                nowUaMonth = lastUaDay
                if (dataType<0)dataType = 2
            }else{
                if (dataTypeSum>0 && binding.tvUa.visibility == View.VISIBLE)dataTypeSum--
                binding.tvLine2.visibility =View.GONE
                binding.tvUa.visibility = View.GONE
                if (dataType == 2){
                    if (binding.tvGlu.visibility == View.VISIBLE)dataType = 0
                    if (binding.tvKet.visibility ==View.VISIBLE){
                        dataType =1
                    }
                }
            }
        }
        // Builds day buckets for the current mode and redraws, using dataType and the units as
        // they stand when the result arrives.
        viewModel.mBloodSugarData.observe(viewLifecycleOwner) {
            if (isWeek) getWeekData(it)
            else getMonthData(it)
            setChartData()

        }
        viewModel.mBloodSugarDelete.observe(viewLifecycleOwner) {
            showLoadingView(false)
            // Nothing is removed when the delete failed, but the loading view is hidden either
            // way.
            if (!it) return@observe
            if (adapter.data.size > pos) {
                adapter.data.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                // Rebinds the rows after the removed one so the positions used by the click
                // listeners match the shorter list.
                adapter.notifyItemRangeChanged(pos, adapter.data.size - pos)
            }

        }


        // Pull to refresh only, with no load more; the curDevice observer enables it for device
        // type 77.
        binding.refresh.setEnableLoadmore(false)
        binding.refresh.setHeaderView(ProgressLayout(requireContext()))
        binding.refresh.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // For a connected device of type 77, host mode 1 shows MiniMonitorPopup instead of
                // syncing; otherwise a sync is requested through the on_history_refresh event. In
                // every connected case the spinner closes after two seconds with no hint.
                if (appShareVM.isBleConnected()) {
                    if (deviceInfo != null) {
                        if (deviceInfo!!.deviceType == 77) {
                            if ((activity as HomeActivity).curBleMode == 1) {
                                val view = XPopup.Builder(requireContext())
                                    .asCustom(MiniMonitorPopup(requireContext())) as MiniMonitorPopup
                                view.show()
                            } else {
                                isRefresh = true
                                LiveEventBus.get<Any>("on_history_refresh").post(true)
                            }
                        }
                    }
                    refreshHint()
                } else {
                    val hintStr = getString(R.string.device_not_connected_cannot_sync)
                    refreshHint(hintStr)
                }
            }
        })
        appShareVM.bleConnected.observe(viewLifecycleOwner) {
            // bleConnected maps models to connection state, and a disconnect of the current model
            // during a pending sync shows the not-connected hint. A missing entry gives null and
            // shows nothing.
            if (it[appShareVM.curModel] == false) {
                if (isRefresh) {
                    val hintStr = getString(R.string.device_not_connected_cannot_sync)
                    refreshHint(hintStr)
                }
            }
        }
        appShareVM.curDevice.observe(viewLifecycleOwner) {
            deviceInfo = it
            // Refresh is enabled only for a device of type 77; any other device, or none, disables
            // refresh and overscroll and clears the pending sync flag.
            if (it != null && it.deviceType == 77) {
                binding.refresh.setEnableRefresh(true)
            } else {
                isRefresh = false
                binding.refresh.apply {
                    setEnableRefresh(false)
                    setEnableOverScroll(false)
                }
            }
        }
        
        
    }

    /**
     * Waits delay ms on the main thread, closes the refresh spinner and clears isRefresh, then
     * shows a non-empty hintStr in tvRefresh for three seconds. The coroutine belongs to
     * lifecycleScope and is cancelled when that lifecycle ends.
     */
    private fun refreshHint(hintStr: String = "", delay: Long = 2000) {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(delay)
            binding.refresh.finishRefreshing()
            isRefresh = false
            if (hintStr.isNotEmpty()) {
                binding.tvRefresh.run {
                    text = hintStr
                    visibility = View.VISIBLE
                    delay(3 * 1000)
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Rebinds every row when the base class reports a time change.
     */
    override fun onTimeChange() {
        super.onTimeChange()
        adapter.notifyDataSetChanged()
    }

    /**
     * Refetches the chart first, since the bucket builders convert values with the current units,
     * then stamps the units onto the listed rows and redraws them.
     */
    private fun changeData() {
        getData()
        if (adapter.data.isEmpty()) return
        adapter.data.forEach {
            it.bloodSugarUnit = bloodSugarUnit
            it.uricAcidUnit = uricAcidUnit
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Empty only before the first fetch result, because both bucket builders always add 7 or 30
     * entries. Both listeners are attached again on each redraw.
     */
    private fun setChartData() {
        val list = if (isWeek) weekData else monthData
        if (list.isEmpty()) return
        binding.chart.setValue(list)
            .setOnSelectListener { _, hrChartData ->
                val sdf = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))
                var max = sdf.format((hrChartData.maxHr))
                val min = sdf.format(hrChartData.minHr)
                binding.tvRange.text = if (hrChartData.maxHr == 0.0) "--"
                else if (max == min) max
                else "$min-$max"
                binding.tvDate.text = hrChartData.date
            }
            .setOnMoveListener {
                // true moves to older data. Week steps are 6 days, so with anchor D the window
                // D-6..D becomes D-12..D-6 and the two pages share day D-6. Month steps of 29 days
                // work the same way over 30 day windows.
                if (isWeek) {
                    if (it) {
                        when (dataType) {
                            0 -> nowGluWeek = nowGluWeek.minusDays(6)
                            1 -> nowKetWeek = nowKetWeek.minusDays(6)
                            else -> nowUaWeek = nowUaWeek.minusDays(6)
                        }
                    } else {
                        // Moving newer is allowed only while the anchor is off the type's newest
                        // day. Anchors start on that day and move in fixed steps, so stepping
                        // forward lands on it exactly and stops there.
                        if (Days.daysBetween(getLastDay(), getNowWeek()).days != 0) {
                            when (dataType) {
                                0 -> nowGluWeek = nowGluWeek.plusDays(6)
                                1 -> nowKetWeek = nowKetWeek.plusDays(6)
                                else -> nowUaWeek = nowUaWeek.plusDays(6)
                            }
                        }
                    }
                } else {
                    if (it) {
                        when (dataType) {
                            0 -> nowGluMonth = nowGluMonth.minusDays(29)
                            1 -> nowKetMonth = nowKetMonth.minusDays(29)
                            else -> nowUaMonth = nowUaMonth.minusDays(29)
                        }
                    } else {
                        if (Days.daysBetween(getLastDay(), getNowMonth()).days != 0) {
                            when (dataType) {
                                0 -> nowGluMonth = nowGluMonth.plusDays(29)
                                1 -> nowKetMonth = nowKetMonth.plusDays(29)
                                else -> nowUaMonth = nowUaMonth.plusDays(29)
                            }
                        }
                    }
                }
                // Refetches with the moved anchor, and the result redraws the chart through the
                // mBloodSugarData observer.
                getData()
            }
            .startAnimation()
    }

    /**
     * Builds seven day buckets ending at the current type's week anchor, where i = 0 is the anchor
     * minus 6 days and i = 6 is the anchor. For each day it keeps records of the selected type
     * measured that local day, converts glucose and uric acid values to the chosen unit in place,
     * and stores the largest value and the smallest positive one. A day with no records gets 0.0
     * for both.
     */
    private fun getWeekData(list: List<BloodSugarData>) {
        weekData.clear()
        for (i in 0 until 7) {
            val day = getNowWeek().minusDays(6 - i)
            val getDate = "${day.year}/${day.monthOfYear}/${day.dayOfMonth}"
            if (list.isEmpty()) {
                weekData.add(HrChartData(getDate, 0.0, 0.0))
            } else {
                // First and last milliseconds of that local day.
                val min = day.millisOfDay().withMinimumValue().millis
                val max = day.millisOfDay().withMaximumValue().millis
                val temp = list.filter { s -> (min <= s.measureTime && s.measureTime < max) && s.type == dataType }
                temp.forEach {
                    // Overwrites value on the record objects themselves; type 1 values stay as
                    // stored.
                    if (it.type == 0) it.value = it.getGlu(bloodSugarUnit)
                    if (it.type == 2) it.value = it.getUA(uricAcidUnit)
                }
                weekData.add(
                    HrChartData(
                        getDate,
                        temp.maxOfOrNull { b -> b.value.toDouble() } ?: 0.0,
                        temp.filter { f -> f.value > 0 }.minOfOrNull { b -> b.value.toDouble() }
                            ?: 0.0))
            }
        }
    }

    /**
     * Same as getWeekData but over 30 days, from the anchor minus 29 days to the anchor.
     */
    private fun getMonthData(list: List<BloodSugarData>) {
        monthData.clear()
        for (i in 0 until 30) {
            val day = getNowMonth().minusDays(29 - i)
            val getDate = "${day.year}/${day.monthOfYear}/${day.dayOfMonth}"
            if (list.isEmpty()) {
                monthData.add(HrChartData(getDate, 0.0, 0.0))
            } else {
                val min = day.millisOfDay().withMinimumValue().millis
                val max = day.millisOfDay().withMaximumValue().millis
                val temp = list.filter { s -> (min <= s.measureTime && s.measureTime < max) && s.type == dataType }
                temp.forEach {
                    if (it.type == 0) it.value = it.getGlu(bloodSugarUnit)
                    if (it.type == 2) it.value = it.getUA(uricAcidUnit)
                }
                monthData.add(
                    HrChartData(
                        getDate,
                        temp.maxOfOrNull { b -> b.value.toDouble() } ?: 0.0,
                        temp.filter { f -> f.value > 0 }.minOfOrNull { b -> b.value.toDouble() }
                            ?: 0.0))
            }
        }
    }

    /**
     * Newest record day for the selected type; like the two getters below, any type other than 0
     * and 1 uses the uric acid fields.
     */
    private fun getLastDay(): DateTime {
        return when (dataType) {
            0 -> lastGluDay
            1 -> lastKetDay
            else -> lastUaDay
        }
    }

    private fun getNowWeek(): DateTime {
        return when (dataType) {
            0 -> nowGluWeek
            1 -> nowKetWeek
            else -> nowUaWeek
        }
    }

    private fun getNowMonth(): DateTime {
        return when (dataType) {
            0 -> nowGluMonth
            1 -> nowKetMonth
            else -> nowUaMonth
        }
    }

    /**
     * Requests records for the visible window, from 00:00 of its first day to the end of the
     * anchor day in the default time zone. In week mode with anchor D, that is the start of D-6 to
     * the end of D, seven days in all. The query carries no type, so the bucket builders filter by
     * dataType, and results arrive through mBloodSugarData.
     */
    fun getData() {
        if (isWeek) {
            viewModel.getBloodSugarData(
                userData?.userId ?: "", userData?.memberId?.toString() ?: "",
                getNowWeek().minusDays(6).millisOfDay().withMinimumValue().millis,
                getNowWeek().millisOfDay().withMaximumValue().millis
            )
        } else {
            viewModel.getBloodSugarData(
                userData?.userId ?: "", userData?.memberId?.toString() ?: "",
                getNowMonth().minusDays(29).millisOfDay().withMinimumValue().millis,
                getNowMonth().millisOfDay().withMaximumValue().millis
            )
        }
    }

    /**
     * Clears both mode buttons, then highlights the receiver.
     */
    private fun TextView.changeTvBg() {
        binding.tvWeek.background = null
        binding.tvWeek.setTextColor(colorCompat(requireContext(), com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvMonth.background = null
        binding.tvMonth.setTextColor(colorCompat(requireContext(), com.evvelor.baselib.R.color.color_9ca3af))
        setTextColor(colorCompat(requireContext(), com.evvelor.baselib.R.color.color_white))
        background = requireContext().drawable(com.evvelor.baselib.R.drawable.shape_tv_bg)
    }

    /**
     * Clears all three type tabs and highlights the receiver. It reads dataType, which the
     * observer has already updated, to show tvLine1 only for type 2 and tvLine2 only for type 0.
     */
    fun TextView.changeTypeTvBg() {
        binding.tvGlu.background = null
        binding.tvGlu.setTextColor(colorCompat(requireContext(), com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvKet.background = null
        binding.tvKet.setTextColor(colorCompat(requireContext(), com.evvelor.baselib.R.color.color_9ca3af))
        binding.tvUa.background = null
        binding.tvUa.setTextColor(colorCompat(requireContext(), com.evvelor.baselib.R.color.color_9ca3af))
        setTextColor(colorCompat(requireContext(), com.evvelor.baselib.R.color.color_3784fb))
        background = requireContext().drawable(com.evvelor.jalrelia.R.drawable.bg_tab_glu_blue)
        binding.tvLine1.visibility = if (dataType==2)View.VISIBLE else View.GONE
        binding.tvLine2.visibility = if (dataType!=0)View.GONE else View.VISIBLE
    }

    /**
     * Shows at most the first three records, stamped with the current units so the rows format
     * them; an empty list leaves the adapter and tvMore unchanged.
     */
    fun setAdapter(data:List<BloodSugarData>){
        if (data.isEmpty())return
        val temp = data.take(3)
        temp.forEach {
            it.bloodSugarUnit = bloodSugarUnit
            it.uricAcidUnit = uricAcidUnit
        }
        adapter.setList(temp)
        binding.tvMore.visibility =  if (data.isEmpty()) View.GONE else View.VISIBLE
    }
}
