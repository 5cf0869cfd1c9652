/*
 * Shows one stored monitoring record, looked up by the id passed in the launching intent. Each
 * record the view model's flow emits is marked read, kept in monitorData and passed to initView
 * (times, duration, averages, note) and initAdapter (chart, posture shares, event list).
 * initAdapter starts the view model's record and event LiveData only on the first emission, and
 * setTimeUi turns each group's summed seconds into labels. initClick sets up the toolbar fade,
 * sharing, note editing and back handling; sharing and note saving read monitorData and do nothing
 * until a record has arrived.
 */
package com.evvelor.jalrelia.history.monitor

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.monitor.MonitorRecordUM
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toHmString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryMonitorDetailBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.history.NotePopup
import com.evvelor.jalrelia.history.bbclip.BbMonitorHistoryViewModel
import com.evvelor.jalrelia.history.bloodOxy.SavePicPopup
import com.jalrelia.db.room.BbClipData

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kotlin.math.min

/**
 * Back handling comes from OnBackPressedDelegationImpl by delegation; initClick registers the
 * callback through registerOnBackPressedDelegation.
 */
class BbMonitorDetailActivity :
    BaseHistoryDetailActivity<ActivityHistoryMonitorDetailBinding, BbMonitorHistoryViewModel>(),
    OnBackPressedDelegation by OnBackPressedDelegationImpl() {

    /**
     * Stays null until the flow first emits a non-null record, and is replaced by each later
     * emission.
     */
    var monitorData: BbClipData? = null
    private val adapter by lazy { MonitorItemAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_history_monitor_detail

    override fun createViewModel(): BbMonitorHistoryViewModel = BbMonitorHistoryViewModel()

    override fun setStatusBarColor(): Int = com.evvelor.baselib.R.color.history_toolbar_color_start

    override fun initialize(savedInstanceState: Bundle?) {

        // Without a "data" extra nothing is loaded and initClick never runs, so the screen gets no
        // click, scroll or back handlers.
        intent.getStringExtra("data")?.let { uuid ->
            lifecycleScope.launch {
                // flowWithLifecycle stops collecting while the lifecycle is below STARTED and
                // resumes after; collectLatest cancels unfinished handling of an older record when
                // a newer one arrives.
                viewModel.getMonitorData(LoginHelper.userId, uuid).flowWithLifecycle(lifecycle)
                    .collectLatest {
                        it?.let {
                            viewModel.updateRead(it)
                            monitorData = it
                            initView(it)
                            initAdapter(it)
                        }
                    }
            }
            // This runs right after launch returns, before any record is collected, so handlers
            // exist while monitorData is still null.
            initClick()
        }
    }

    fun initView(data: BbClipData) {
        val beginDate = data.measureTime.toyMdHmString(this)
        // measureTime is used as milliseconds and measureDuration as seconds, hence the factor
        // 1000; 7200 gives an end time two hours after the start.
        val endDate =
            (data.measureTime + data.measureDuration * 1000).toHmString(this)
        binding.tvDate.text = "$beginDate-$endDate"
        // Whole hours of the session; 5400 seconds gives 1, and the minutes line below gives 5400
        // / 60 % 60 = 30.
        val hAsleep = data.measureDuration / 3600
        if (hAsleep == 0) {
            binding.tvHourAsleep.visibility = View.GONE
            binding.tvUnit0.visibility = View.GONE
        } else binding.tvHourAsleep.text = hAsleep.toString()
        val mAsleep = data.measureDuration / 60 % 60
        if (mAsleep == 0) {
            binding.tvMinuteAsleep.visibility = View.GONE
            binding.tvUnit1.visibility = View.GONE
        } else binding.tvMinuteAsleep.text = mAsleep.toString()
        binding.tvAbdominalMovementAvg.text = data.avgRate.toString()
        // avgTemp is held in tenths of a degree Celsius: 365 shows as 36.5 in Celsius, or is
        // converted from 36.5 for Fahrenheit.
        binding.tvFeelingTemperatureAvg.text = if (appShareVM.isCelsius()) {
            (data.avgTemp / 10f).toString()
        } else {
            TempUtils.getCelsiusToFahrenheit(data.avgTemp / 10f)
        }
        binding.tvUnit4.text = if (appShareVM.isCelsius()) "℃" else "℉"
        // The remark is copied in only while the field is empty, so a later emission does not
        // overwrite text already in the note.
        if (data.remark.isNotEmpty() && binding.etNote.text?.isEmpty() == true) {
            binding.etNote.setText(data.remark)
        }
        binding.tvDevice.initDataSourceUI(
            data.deviceType,
            data.deviceName,
            data.branchCode,
            data.deviceSn,
            data.deviceMacAddress
        )
    }

    fun initAdapter(data: BbClipData) {
        // A null value means the records were never loaded, so loading and both observers are set
        // up once even though initAdapter runs on every emission.
        if (viewModel.monitorRecordUMs.value == null) {
            viewModel.loadRecordUM(data)
            viewModel.monitorRecordUMs.observe(this) { list ->
                list?.let {
                    // The chart and all group labels are recomputed from the same data record
                    // captured here on the first call.
                    binding.sleepChart.setValue(data.measureTime, data.measureDuration, it)
                    val mDuration = data.measureDuration
                    val sumRecordUM = arrayListOf<List<MonitorRecordUM>>()
                    // Groups by index: 0 gesture 0, 1 gestures 1 and 2, 2 gesture 3, 3 gesture 4,
                    // all excluding lead-off records; the when below maps each index to its pair
                    // of views.
                    sumRecordUM.add(it.filter { it.gesture == 0 && !it.isLeadOff })
                    sumRecordUM.add(it.filter { (it.gesture == 1 || it.gesture == 2) && !it.isLeadOff })
                    sumRecordUM.add(it.filter { it.gesture == 3 && !it.isLeadOff })
                    sumRecordUM.add(it.filter { it.gesture == 4 && !it.isLeadOff })
                    // Lead-off records form group 4 whatever their gesture, so they never count
                    // toward a posture group.
                    sumRecordUM.add(it.filter { it.isLeadOff })
                    for (index in sumRecordUM.indices) {
                        val urls = sumRecordUM[index]
                        var d = 0
                        urls.forEach { url ->
                            d += url.duration
                        }
                        // An empty group keeps p at 0.0, which setTimeUi shows as "0%" and "0m".
                        var p = 0.0
                        var p100 = 0
                        if (urls.isNotEmpty()) {
                            // p is the group's share of the whole session and p100 its percent
                            // truncated down: 1800 of 7200 seconds gives 0.25 and 25, while 30 of
                            // 7200 gives p100 0.
                            p = d / mDuration.toDouble()
                            p100 = (p * 100).toInt()
                        }
                        LogUtils.d("mDuration = $mDuration, index = $index, d = $d,  p = $p, p100 = $p100")
                        when (index) {
                            0 -> {
                                binding.tvOnBackTime.setTimeUi(
                                    binding.tvOnBackPer,
                                    d,
                                    p,
                                    p100
                                )
                            }

                            1 -> {
                                binding.tvLeftRightSideTime.setTimeUi(
                                    binding.tvLeftRightSidePer,
                                    d,
                                    p,
                                    p100
                                )
                            }

                            2 -> {
                                binding.tvOnStomachTime.setTimeUi(
                                    binding.tvOnStomachPer,
                                    d,
                                    p,
                                    p100
                                )
                            }

                            3 -> {
                                binding.tvSitUpTime.setTimeUi(
                                    binding.tvSitUpPer,
                                    d,
                                    p,
                                    p100
                                )
                            }

                            4 -> {
                                binding.tvOfflinePoorlyWormTime.setTimeUi(
                                    binding.tvOfflinePoorlyWormPer,
                                    d,
                                    p,
                                    p100
                                )
                            }
                        }
                    }
                }
            }
            // Shows the notification title and list only when there is at least one event; a null
            // or empty list hides both.
            viewModel.monitorEventUMs.observe(this) { events ->
                if (!events.isNullOrEmpty()) {
                    binding.tvNotification.visibility = View.VISIBLE
                    binding.rv.visibility = View.VISIBLE
                    adapter.setList(events)
                } else {
                    binding.tvNotification.visibility = View.GONE
                    binding.rv.visibility = View.GONE
                }
            }
        }
        // Set on every call; the adapter is created lazily once, so the same instance is
        // reattached.
        binding.rv.adapter = adapter
    }

    private fun TextView.setTimeUi(tvP: TextView, d: Int, p: Double, p100: Int) {
        // "<1%" covers a nonzero share that truncates to 0 percent, such as 30 of 7200 seconds.
        tvP.text = when {
            p == 0.0 -> "0%"
            p100 == 0 -> "<1%"
            else -> "${p100}%"
        }
        val hour = d / 3600
        val minute = d / 60 % 60

        // With no leftover minutes: 0 seconds gives "0m", 30 seconds "<1m", 3600 "1h"; otherwise
        // hours are omitted when zero, so 600 gives "10m" and 5400 "1h30m".
        text = if (minute == 0) when {
            p == 0.0 -> "0m"
            (p > 0.0 && hour == 0) -> "<1m"
            else -> "${hour}h"
        } else {
            "${if (hour > 0) "${hour}h" else ""}${minute}m"
        }
    }

    private fun initClick() {
        binding.sv.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            val mostScrollHet = binding.toolbar.height
            // Scroll beyond one toolbar height is capped, keeping the ratio in 0 to 1; with a 150
            // px toolbar, scrollY 75 gives 0.5, a half-blended background and ivTop at alpha 0.5.
            var scrollRadio =
                min(scrollY, mostScrollHet).toFloat() / mostScrollHet
            if (scrollRadio > 0) {
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(this, com.evvelor.baselib.R.color.history_toolbar_color_start),
                        scrollRadio
                    )
                )
                binding.ivTop.alpha = 1 - scrollRadio
            } else {
                // At ratio 0 blendARGB returns its first colour, so the toolbar becomes fully
                // transparent and the white colour has no effect.
                scrollRadio = 0f
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(this, com.evvelor.baselib.R.color.color_white),
                        scrollRadio
                    )
                )
                binding.ivTop.alpha = 1f
            }
        }
        binding.ivBack.singleClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.ivShare.singleClick {
            // The image is labelled with the record's own device. Sharing does nothing before
            // the record is loaded.
            monitorData?.let {
                // The scroll view is reset to the top before it is handed to SavePicPopup.
                binding.sv.scrollTo(0, 0)
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        SavePicPopup(
                            this,
                            binding.sv,
                            DeviceTools.getProductNameByDeviceType(
                                this@BbMonitorDetailActivity,
                                it.deviceType,
                                it.branchCode
                            )
                        )
                    ).show()
            }
        }
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val sb = s.toString()
                // The counter shows the current character count against 200 and updates on every
                // edit, including setText calls.
                binding.tvSum.text = "${sb.length}/200"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The popup opens with the note's current text trimmed of surrounding whitespace.
        binding.etNote.singleClick {
            (XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(NotePopup(this)) as NotePopup)
                .setText(binding.etNote.text.toString().trim())
                .setOnAdoptListener { text: String ->
                    monitorData?.let {
                        // Adopting text equal to the stored remark does nothing, so no loading
                        // view or save is triggered.
                        if (it.remark == text) return@setOnAdoptListener
                        showLoadingView(true)
                        binding.etNote.setText(text)
                        // The loading view stays up until the view model calls back from the
                        // remark update.
                        viewModel.updateMonitorRemark(it, text) { showLoadingView(false) }
                    }
                }.show()
        }
        // On back, the share file is deleted before the activity finishes.
        registerOnBackPressedDelegation(this, lifecycle) {
            ShareUtils.deleteShareFile()
            finish()
        }
    }

    override fun setIsHomeActivity(): Boolean = false

}
