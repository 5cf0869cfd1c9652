/*
 * Shows a member's blood-oxygen history as a chart over a week, 30-day or 12-month window, with a
 * short list of the latest records, pull-to-refresh sync and first-use guides. Changing the
 * current member loads the latest records, and their last day anchors the windows. getData then
 * asks the view model for the window's records. The mBloodOxyData observer splits those records
 * into per-day or per-month BoChartData buckets, which setChartData hands to the chart. The
 * selected range (type), data series (mDataType) and sleep series (curSleepType) are shared state
 * read by every redraw, and the device list decides which series tabs appear.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.bloodOxy.BoChartData
import com.evvelor.baselib.data.bloodOxy.getSleepQualityStr
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.device.isRemoteDevice
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.net.work.SleepCreateWorker
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.view.BOChart
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.datastore.DataStoreUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentBloodOxyHistoryBinding
import com.evvelor.jalrelia.history.dialog.CheckMeO2MaxQuestionPopup
import com.evvelor.jalrelia.history.weight.LargeContentPopup
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.hasSleepCycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Months
import com.evvelor.jalrelia.history.GuidePopup

/**
 * Keeps the window anchors and bucket lists in fields, so chart swipes and tab taps only change
 * that state and then re-run getData or setChartData.
 */
class BloodOxyHistoryFragment :
    BaseBVMFragment<FragmentBloodOxyHistoryBinding, BloodOxyHistoryViewModel>() {

    /**
     * Binds every list row again after the base class signals a time change.
     */
    override fun onTimeChange() {
        super.onTimeChange()
        adapter.notifyDataSetChanged()
    }

    /**
     * Reads appShareVM.curModel once, when the view model is created.
     */
    override fun createViewModel(): BloodOxyHistoryViewModel {
        return BloodOxyHistoryViewModel(appShareVM.curModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_blood_oxy_history
    }

    /**
     * Lists at most three of the latest records; each row's view type comes from toBoMultiEntity.
     */
    private val adapter by lazy { BoMultiAdapter() }

    /**
     * Holds the five sleep-series rows shown under the chart in sleep mode; they are rebuilt on
     * each chart selection.
     */
    private val sleepTypeAdapter by lazy { BoSleepDataTypeAdapter() }

    /**
     * Row index of the record awaiting deletion; set when the user confirms and read when
     * mBloodOxyDelete reports the result.
     */
    var pos = 0

    /**
     * Selected time range; it starts at WEEK, and the DAY branches throughout do nothing.
     */
    private var type = BOChart.DateType.WEEK

    /**
     * Last day of the week window; getData covers this day and the six before it, and chart swipes
     * move it.
     */
    private var nowWeek = DateTime.now()

    /**
     * Last day of the 30-day window, moved by swipes in 29-day steps.
     */
    private var nowMonth = DateTime.now()

    /**
     * Anchor of the 12-month window; its month is the last of the twelve buckets.
     */
    private var nowYear = DateTime.now()


    /**
     * Seven per-day buckets, cleared and rebuilt on each week load; monthData holds thirty per-day
     * buckets and yearData twelve per-month ones.
     */
    private val weekData: MutableList<BoChartData> = mutableListOf()

    private val monthData: MutableList<BoChartData> = mutableListOf()

    private val yearData: MutableList<BoChartData> = mutableListOf()

    /**
     * Series drawn by the chart and picked by the label tabs; changeBabyOrAdult may reset it when
     * the device list changes.
     */
    private var mDataType: BOChart.DataType = BOChart.DataType.SPO2

    /**
     * True when some known device passes the score-oximeter checks; this switches the visible tabs
     * between score tabs and child tabs.
     */
    private var showScoreTabs = false

    /**
     * True when some known device has type 104, which shows the sleep tab.
     */
    private var showSleepTab = false

    /**
     * Current member, the source of the user and member ids for every query; empty strings are
     * sent while it is null.
     */
    private var userData: UserData? = null

    /**
     * Sleep series used by the chart and the value panel while the sleep tab is selected.
     */
    var curSleepType: BOChart.SleepType = BOChart.SleepType.TOTAL

    /**
     * Pairs each series descriptor with its label view; drives tab clicks, tab visibility and
     * highlighting.
     */
    lateinit var allTabText: List<kotlin.Pair<O2DataTypeView, TextView>>

    override fun initialize(savedInstanceState: Bundle?) {
        // Must be filled before initView, which attaches a click handler to each pair; reading it
        // earlier throws because it is lateinit.
        allTabText = listOf(
            O2DataTypeView.SCORE to binding.tvLabelScore,
            O2DataTypeView.LOWEST_O2 to binding.tvLabelLowest,
            O2DataTypeView.DROP to binding.tvLabelDrop,
            O2DataTypeView.SLEEP to binding.tvLabelSleep,
            O2DataTypeView.SPO2 to binding.tvLabelBo,
            O2DataTypeView.PR to binding.tvLabelPr,
        )
        // Tabs and list adapters are wired before observers are attached, since observer callbacks
        // call changeLabelBg and setChartData.
        initView()
        initObserver()
        //创建睡眠历史记录
        SleepCreateWorker.run(requireContext())
        viewModel.requestBuried(null, 54)
    }

    /**
     * Runs on both hide and show; showO2MaxQuestionPopup returns early unless the page is visible
     * to the user.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        activity?.let {
            showO2MaxQuestionPopup(it)
        }


    }

    /**
     * Offers the question popup only when all of these hold: the page is visible, Bluetooth is
     * connected, the current device has type 11, the reminder flag is still on, and at least one
     * record of device type 11 is stored. The stored-count query runs in a coroutine on
     * lifecycleScope.
     */
    private fun showO2MaxQuestionPopup(context: Context) {
        LogUtils.d("showO2MaxQuestionPopup, isVisibleToUser = ${isVisibleToUser}, currentState = ${currentState}")
        //页面可见时才显示弹窗
        if (!isVisibleToUser)
            return
        //蓝牙没有连接时不显示
        if (!appShareVM.isBleConnected())
            return
        //当前设备不是CheckMe O2 Max时不显示
        val curDevice = appShareVM.curDevice.value
        if (curDevice?.deviceType != 11) return
        //用户选择过Don't remind me时不显示
        val dontShow = DataStoreUtils.getInstance(context).getData("show_o2_max_question_popup", true)
        // The flag defaults to true, so this check passes while nothing has been stored under that
        // key.
        if (!dontShow) return
        lifecycleScope.launch {
            //只有记录缓存有记录（即有数据）才显示弹窗
            val saved = viewModel.queryDataCountByDeviceType(11)
            // The popup cannot be closed with back or an outside tap, and the confirm listener set
            // here is empty.
            if (saved > 0)
                (XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(CheckMeO2MaxQuestionPopup(context)) as CheckMeO2MaxQuestionPopup).apply {
                        setOnConfirmListener { _, _, _ -> }
                    }.show()
        }
    }


    /**
     * Latest value from appShareVM.curDevice; decides whether pull-to-refresh and the refresh
     * guide are offered.
     */
    private var deviceInfo: DeviceInfo? = null

    /**
     * True only for the sixteen listed device types; a null device gives false because every
     * comparison is then false.
     */
    private fun canShowRefreshHint(deviceInfo: DeviceInfo?): Boolean {

        return (deviceInfo?.deviceType == 20)
                || (deviceInfo?.deviceType == 11)
                || (deviceInfo?.deviceType == 10)
                || (deviceInfo?.deviceType == 12)
                || (deviceInfo?.deviceType == 15)
                || (deviceInfo?.deviceType == 17)
                || (deviceInfo?.deviceType == 59)
                || (deviceInfo?.deviceType == 16)
                || (deviceInfo?.deviceType == 18)
                || (deviceInfo?.deviceType == 22)
                || (deviceInfo?.deviceType == 19)
                || (deviceInfo?.deviceType == 21)
                || (deviceInfo?.deviceType == 77)
                || (deviceInfo?.deviceType == 78)
                || (deviceInfo?.deviceType == 81)
                || (deviceInfo?.deviceType == 97)
    }

    private fun initObserver() {
        // Load-more is turned off, so the layout acts only as a pull-down sync trigger with a
        // progress header.
        binding.refresh.setEnableLoadmore(false)
        binding.refresh.setHeaderView(ProgressLayout(requireContext()))
        binding.refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            // When connected, types 77 and 78 with curBleMode 1 get a popup and no sync; every
            // other connected case sets isRefresh and posts on_history_refresh. refreshHint runs
            // in every branch, so the spinner stops after its delay even while a sync is still
            // running.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                var hint = ""
                if (appShareVM.isBleConnected()) {
                    if (deviceInfo?.deviceType == 77 || deviceInfo?.deviceType == 78) {
                        if ((activity as HomeActivity).curBleMode == 1) {
                            //当处于Standby模式时弹popup指引用户切换Monitor模式之后再操作
                            XPopup.Builder(requireContext())
                                .asCustom(MiniMonitorPopup(requireContext())).show()
                        } else {
                            isRefresh = true
                            LiveEventBus.get<Any>("on_history_refresh").post(true)
                        }
                    } else {
                        isRefresh = true
                        LiveEventBus.get<Any>("on_history_refresh").post(true)
                    }
                } else {
                    hint = getString(com.evvelor.common.R.string.device_not_connected_cannot_sync)
                }
                refreshHint(hint)
            }
        })
        // Answers a sync. If this page started it, true brings the all-synchronized toast and
        // false only stops the spinner. Any answer may also show the refresh guide once, when the
        // device supports refresh and both this page and its parent are shown.
        LiveEventBus.get<Boolean>("on_history_refreshed").observe(viewLifecycleOwner) {
            if (isRefresh) {
                val hint = if (it) {
                    getString(com.evvelor.common.R.string.all_data_has_been_synchronized)
                } else ""
                refreshHint(hint)
            }
            // 首次同步完成后显示下拉刷新引导
            if (canShowRefreshHint(deviceInfo) && sp().getBoolean("show_refresh_guide", true) && !isHidden && parentFragment != null && !parentFragment!!.isHidden) {
                showGuidePop(requireContext())
                // Written right after showing, so the guide appears at most once while this
                // preference persists.
                sp().putBoolean("show_refresh_guide", false)
            }
        }
        // The map is keyed by model; a false entry for this page's model ends a pending refresh
        // with the not-connected toast, while a missing entry does nothing.
        appShareVM.bleConnected.observe(viewLifecycleOwner) {
            if (it[appShareVM.curModel] == false) {
                if (isRefresh) {
                    val hint = getString(com.evvelor.common.R.string.device_not_connected_cannot_sync)
                    refreshHint(hint)
                }
            }
        }

        // Device types outside canShowRefreshHint lose pull-to-refresh and overscroll, and a
        // pending refresh is dropped so later sync answers show no toast.
        appShareVM.curDevice.observe(viewLifecycleOwner) {
            deviceInfo = it
            if (canShowRefreshHint(it)) {
                binding.refresh.setEnableRefresh(true)
            } else {
                isRefresh = false
                binding.refresh.setEnableRefresh(false)
                binding.refresh.setEnableOverScroll(false)
            }
        }

        // 当前成员
        appShareVM.curMember.observe(viewLifecycleOwner) {
            userData = it
            // Passes the member's user id, the listed device types and the listed codes to the
            // view model; an empty id is sent when no member is set.
            viewModel.isNotViBeatDeviceExist(
                it?.userId ?: "", listOf(
                    20,
                    10,
                    11,
                    12,
                    13,
                    14,
                    15,
                    16,
                    17,
                    18,
                    22,
                    24,
                    59,
                    60,
                    81,
                    97,
                ), listOf("21070002", "24010004", "25010001", "28010002", "29010001")
            )
            // Starts the load chain: the latest records re-anchor the windows and then trigger
            // getData.
            viewModel.getLastBloodOxyData(it?.userId ?: "", it?.memberId?.toString() ?: "")
        }

        viewModel.hasViBeatDevice.observe(this) {
            // The drop tab label is visible whenever the view model holds a non-null value.
            binding.tvLabelDrop.isVisible = it != null
        }

        viewModel.mLastBloodOxyData.observe(viewLifecycleOwner) {
            LogUtils.d("mLastBloodOxyData $it")
            if (it.isNotEmpty()) {
                // Non-empty results anchor all three windows on viewModel.lastDay instead of the
                // current date.
                nowWeek = viewModel.lastDay
                nowMonth = viewModel.lastDay
                nowYear = viewModel.lastDay
                // Only the first three records are listed; tvMore opens the full list screen.
                adapter.setList(it.take(3).map {
                    it.toBoMultiEntity()
                })
                binding.tvMore.isVisible = it.isNotEmpty()

                LogUtils.d()
                // Posted to the list so the guide highlight is measured after the rows are laid
                // out.
                binding.rv.post {
                    activity?.let {
                        showGuideView(it, binding.guideView)
                    }
                }
            } else {
                // No records: the previous member's rows and the more link are cleared.
                adapter.setList(emptyList())
                binding.tvMore.isVisible = false
            }
            // Runs for empty results too, so the chart query is repeated for the newly selected
            // member.
            getData()
        }

        viewModel.mBloodOxyData.observe(viewLifecycleOwner) {
            LogUtils.d("数据 startTime ${it.map { it.sleepStartTime }}")
            LogUtils.d("数据 endTime ${it.map { it.sleepEndTime }}")
            LogUtils.d("数据 endTime ${it.map { it.sleepDuration }}")
            // Buckets the records by the range selected at arrival time; DAY leaves the buckets
            // untouched.
            when (type) {
                BOChart.DateType.DAY -> {}
                BOChart.DateType.WEEK -> getWeekData(it)
                BOChart.DateType.MONTH -> getMonthData(it)
                BOChart.DateType.YEAR -> getYearData(it)
            }
            // Redraws even when no records came back, because the bucket builders still add one
            // dated, empty bucket per slot.
            setChartData()
        }

        viewModel.mBloodOxyDelete.observe(viewLifecycleOwner) {
            // The loading view is hidden for both success and failure.
            showLoadingView(false)
            if (it) {
                // The size check skips removal when pos no longer falls inside the list.
                if (adapter.data.size > pos) {
                    adapter.data.removeAt(pos)
                    adapter.notifyItemRemoved(pos)
                    // Rebinds the rows after the removed one so their positions are current for
                    // the click handlers.
                    adapter.notifyItemRangeChanged(pos, adapter.data.size - pos)
                }
            }
        }

        // The load starts before its observer is attached; LiveData still delivers the latest
        // value once the observer is attached.
        viewModel.loadAllDevice()

        viewModel.deviceList.observe(viewLifecycleOwner) {
            if (it != null) {
                // Remote devices are tested with model 0, and others get a model from their name.
                // A device counts only if its model passes one of the four BleControl checks and
                // isScoreOxy also passes.
                showScoreTabs = it.any {
                    val model = if (it.isRemoteDevice()) 0 else DeviceTools.deviceNameToModel(it.deviceName)
                    when {
                        BleControl.isO2(model) || BleControl.isFingerOxyBlood(model) || BleControl.isOxyII(model)
                                || BleControl.isPF10II(model) -> {
                            DeviceTools.isScoreOxy(model, it.deviceType)
                        }
                        else -> false
                    }
                }
                showSleepTab = it.any { it.deviceType == 104 }
                // Tab sets and the selected series are settled before the chart redraws.
                changeBabyOrAdult()
                setChartData()
            }
        }

        // The question popup is offered again on each connection report; its own checks decide
        // whether it actually shows.
        appShareVM.bleConnected.observe(this){ map ->
            if (appShareVM.isBleConnected()){
                activity?.let { showO2MaxQuestionPopup(it) }
            }
        }
    }

    /**
     * Shows a toast only for a non-empty hint, then waits delay milliseconds (2000 by default) on
     * the main thread before closing the refresh header.
     */
    private fun refreshHint(hint: String = "", delay: Long = 2000L) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (hint.isNotEmpty()) ToastUtils.showShort(hint)
            kotlinx.coroutines.delay(delay)
            binding.refresh.finishRefreshing()
        }
    }

    /**
     * Set by onRefresh; within this class it is cleared only by the curDevice observer, so later
     * sync answers keep showing toasts.
     */
    var isRefresh = false

    private fun initView() {
        // Each range tab reacts only when it changes the range: it restyles the tabs and reloads
        // the window, and the chart redraws when the records arrive.
        binding.tvWeek.singleClick {
            if (type != BOChart.DateType.WEEK) {
                // Assigned before changeTvBg, which reads type to show the range's divider lines.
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

        // Keeps a single selection among the sleep rows and redraws the chart for the chosen sleep
        // series.
        sleepTypeAdapter.setOnItemClickListener { _, _, position ->
            val item = (sleepTypeAdapter.data[position] as BoSleepDataType)
            sleepTypeAdapter.data.forEach { (it as BoSleepDataType).isSelect = false }
            item.isSelect = true
            sleepTypeAdapter.notifyDataSetChanged()
            curSleepType = item.type
            setChartData()
        }

        binding.sleepTypeRv.adapter = sleepTypeAdapter

        // Selecting another series restyles the tabs, redraws the chart and switches the value
        // panel; tapping the active tab does nothing.
        allTabText.forEach {
            it.second.singleClick { _ ->
                if (mDataType != it.first.type) {
                    mDataType = it.first.type
                    changeLabelBg()
                    setChartData()
                    updatePointView()
                }
            }

        }


        // The attribution explanation opens only in sleep mode, which is also the only mode in
        // which changeLabelBg shows this hint.
        binding.tvDateHint.singleClick {
            when (mDataType) {
                BOChart.DataType.SLEEP -> {
                    val content =
                        getString(com.evvelor.common.R.string.sleep_record_attribution_tip_1) + "\n" +
                                getString(com.evvelor.common.R.string.sleep_record_attribution_tip_2) + "\n" + getString(
                            com.evvelor.common.R.string.sleep_record_attribution_tip_3
                        )
                    XPopup.Builder(requireActivity()).asCustom(
                        LargeContentPopup(
                            requireActivity(),
                            getString(com.evvelor.common.R.string.sleep_record_attribution),
                            content,
                            true
                        )
                    ).show()
                }
                else -> {}
            }
        }

        binding.tvMore.singleClick {
            startActivity(Intent(requireContext(), BoListActivity::class.java))
        }

        binding.rv.adapter = adapter.apply {
            setHasStableIds(true)
            // Taps on the star view reach the child click handler instead of opening the record.
            addChildClickViewIds(R.id.star)

            setOnItemClickListener { _, _, position ->
                val entity = adapter.data[position] as BoMultiEntity
                activity?.let {
                    AppNavigateUtil.navigateBoDetailActivity(it, entity.data)
                }
            }

            // A long press asks for confirmation; the index is saved in pos before the
            // asynchronous delete so the result observer knows which row to remove.
            setOnItemLongClickListener { _, _, position ->
                DialogUtils.showCustomizeConfirmHoriDialog(
                    requireContext(),
                    content = com.evvelor.common.R.string.delete_this_record,
                    cancel = com.evvelor.common.R.string.cancel,
                    confirm = com.evvelor.common.R.string.delete,
                    confirmAction = {
                        pos = position
                        showLoadingView(true)
                        viewModel.deleteBloodOxyData((data[position] as BoMultiEntity).data)
                    }
                )
                // Returning true consumes the long press.
                true
            }

            // Flips starFlag on the record itself between 0 and 1 (any non-zero value becomes 0),
            // then rebinds the row once updateStar calls back.
            setOnItemChildClickListener { adapter, _, position ->
                val data = ((adapter.data[position]) as BoMultiEntity).data
                if (data.starFlag == 0) {
                    data.starFlag = 1
                } else {
                    data.starFlag = 0
                }
                viewModel.updateStar(data) {
                    this@apply.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Switches the panel under the chart between the sleep rows and the value readout, and sets
     * the legend and unit for the chosen series.
     */
    private fun updatePointView() {
        when (mDataType) {
            BOChart.DataType.SLEEP -> {
                binding.sleepTypeRv.visibility = View.VISIBLE
                binding.clSleepValue.visibility = View.VISIBLE
                binding.groupPoint.visibility = View.GONE
                binding.tvPoint1Hint.visibility = View.GONE
                binding.tvPoint1.visibility = View.GONE
                binding.tvUnit.visibility = View.GONE
                binding.tvBo.visibility = View.GONE
            }
            else -> {
                binding.sleepTypeRv.visibility = View.GONE
                binding.clSleepValue.visibility = View.GONE
                binding.tvBo.visibility = View.VISIBLE
                binding.tvUnit.visibility = View.VISIBLE
                when (mDataType) {
                    BOChart.DataType.SPO2 -> {
                        binding.groupPoint.visibility = View.VISIBLE
                        binding.tvPoint1Hint.visibility = View.VISIBLE
                        binding.tvPoint1Hint.text = "<70%"
                        binding.tvUnit.text = "%"

                        binding.tvPoint1.visibility = View.VISIBLE
                        binding.tvPoint1.backgroundTintList = ColorStateList.valueOf(
                            requireContext().colorCompat(com.evvelor.baselib.R.color.colorStateIndicator_07)
                        )

                    }
                    BOChart.DataType.PR -> {
                        binding.groupPoint.visibility = View.GONE
                        binding.tvPoint1Hint.text = getString(com.evvelor.common.R.string.PR)
                        binding.tvPoint1Hint.visibility = View.VISIBLE
                        binding.tvPoint1.visibility = View.VISIBLE
                        binding.tvUnit.text = getString(com.evvelor.common.R.string.unit_min)

                        binding.tvPoint1.backgroundTintList = ColorStateList.valueOf(
                            requireContext().colorCompat(com.evvelor.baselib.R.color.color_ff8c39)
                        )
                    }
                    BOChart.DataType.SCORE -> {
                        binding.groupPoint.visibility = View.GONE
                        // INVISIBLE keeps the legend's space, so the panel layout does not shift
                        // between series.
                        binding.tvPoint1.visibility = View.INVISIBLE
                        binding.tvPoint1Hint.visibility = View.INVISIBLE
                        binding.tvUnit.text = ""
                    }
                    BOChart.DataType.DROP -> {
                        binding.groupPoint.visibility = View.GONE
                        binding.tvPoint1.visibility = View.INVISIBLE
                        binding.tvPoint1Hint.visibility = View.INVISIBLE
                        binding.tvUnit.text = getString(com.evvelor.common.R.string.times)
                    }
                    BOChart.DataType.LOWEST_O2 -> {
                        binding.groupPoint.visibility = View.VISIBLE
                        binding.tvPoint1Hint.visibility = View.VISIBLE
                        binding.tvPoint1Hint.text = "<70%"
                        binding.tvPoint1.visibility = View.VISIBLE
                        binding.tvUnit.text = "%"
                        binding.tvPoint1.backgroundTintList = ColorStateList.valueOf(
                            requireContext().colorCompat(com.evvelor.baselib.R.color.colorStateIndicator_07)
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * With score tabs, SPO2, PR and SLEEP fall back to SCORE; without them, SCORE, LOWEST_O2, DROP
     * and SLEEP fall back to SPO2, so SLEEP is left in both cases. Tabs flagged isSleep follow
     * showSleepTab, isChild tabs show only without score tabs, and the rest show only with them.
     */
    private fun changeBabyOrAdult() {
        if (showScoreTabs) {
            if (mDataType == BOChart.DataType.SPO2 || mDataType == BOChart.DataType.PR || mDataType == BOChart.DataType.SLEEP) {
                mDataType = BOChart.DataType.SCORE
                updatePointView()
            }
        } else {
            if (mDataType == BOChart.DataType.SCORE || mDataType == BOChart.DataType.LOWEST_O2 || mDataType == BOChart.DataType.DROP || mDataType == BOChart.DataType.SLEEP) {
                mDataType = BOChart.DataType.SPO2
                updatePointView()
            }
        }
        allTabText.forEach {
            if (it.first.isSleep) {
                it.second.isVisible = showSleepTab
            } else {
                if (it.first.isChild) {
                    it.second.isVisible = !showScoreTabs
                } else {
                    it.second.isVisible = showScoreTabs
                }
            }

        }
        changeLabelBg()
    }

    /**
     * Week covers the anchor day and six before it (seven days), and month covers the anchor and
     * twenty-nine before it (thirty days). Year runs from the first of the month eleven months
     * back to the anchor (twelve months). Each window runs from 00:00:00.000 of its first day to
     * 23:59:59.999 of the anchor day.
     */
    private fun getData() {
        when (type) {
            BOChart.DateType.DAY -> {}
            BOChart.DateType.WEEK -> {
                //传一周的数据
                viewModel.getBloodOxyData(
                    userData?.userId ?: "",
                    userData?.memberId?.toString()
                        ?: "",
                    nowWeek.minusDays(6).millisOfDay().withMinimumValue().millis,
                    nowWeek.millisOfDay().withMaximumValue().millis
                )
            }
            BOChart.DateType.MONTH -> {
                //传一个月的数据
                viewModel.getBloodOxyData(
                    userData?.userId ?: "",
                    userData?.memberId?.toString()
                        ?: "",
                    nowMonth.minusDays(29).millisOfDay().withMinimumValue().millis,
                    nowMonth.millisOfDay().withMaximumValue().millis
                )
            }
            BOChart.DateType.YEAR -> {
                //传一年的数据
                viewModel.getBloodOxyData(
                    userData?.userId ?: "",
                    userData?.memberId?.toString() ?: ""
                    , nowYear.minusMonths(11).withDayOfMonth(1).millisOfDay().withMinimumValue().millis,
                    nowYear.millisOfDay().withMaximumValue().millis
                )
            }
        }
    }

    /**
     * Builds twelve monthly buckets ending with nowYear's month: i = 1 gives the month eleven
     * months back and i = 12 gives the anchor month.
     */
    private fun getYearData(list: List<BloodOxyData>) {
        yearData.clear()
        for (i in 1..12) {
            val now = nowYear.minusMonths(12 - i)
            // An empty result still yields dated empty buckets, so the chart keeps all its slots.
            if (list.isEmpty()) {
                yearData.add(getBoChartData(listOf(), listOf(), now))
            } else {
                // From the first millisecond of the month to one millisecond before the next month
                // starts.
                val startTime = now.withDayOfMonth(1).millisOfDay().withMinimumValue().millis
                val endTime = now.plusMonths(1).withDayOfMonth(1).millisOfDay()
                    .withMinimumValue().millis - 1

                yearData.add(
                    getBoChartData(
                        list.filter {
                            // Vital values are bucketed by measure time and sleep totals by the
                            // time sleep ended, so a night counts in the period where it ends.
                            it.measureTime in startTime until endTime
                        },
                        list.filter {
                            it.sleepEndTime in startTime until endTime
                        },
                        now
                    )
                )
            }
        }
    }

    /**
     * Seven daily buckets ending on nowWeek: i = 1 is six days back and i = 7 is the anchor day.
     * Buckets pass false for isYear so their labels include the day.
     */
    private fun getWeekData(list: List<BloodOxyData>) {
        weekData.clear()
        for (i in 1..7) {
            val now = nowWeek.minusDays(7 - i)
            if (list.isEmpty()) {
                weekData.add(
                    getBoChartData(
                        listOf(),
                        listOf(),
                        now,
                        false
                    )
                )
            } else {
                val startTime = now.millisOfDay().withMinimumValue().millis
                val endTime = now.millisOfDay().withMaximumValue().millis

                weekData.add(
                    getBoChartData(
                        list.filter {
                            it.measureTime in startTime until endTime
                        },
                        list.filter {
                            it.sleepEndTime in startTime until endTime
                        },
                        now,
                        false
                    )
                )
            }
        }
    }

    /**
     * Thirty daily buckets ending on nowMonth: i = 1 is twenty-nine days back and i = 30 is the
     * anchor day.
     */
    private fun getMonthData(list: List<BloodOxyData>) {
        monthData.clear()
        for (i in 1..30) {
            val now = nowMonth.minusDays(30 - i)
            if (list.isEmpty()) {
                monthData.add(getBoChartData(listOf(), listOf(), now, false))
            } else {
                val startTime = now.millisOfDay().withMinimumValue().millis
                val endTime = now.millisOfDay().withMaximumValue().millis

                monthData.add(
                    getBoChartData(
                        list.filter {
                            it.measureTime in startTime until endTime
                        },
                        list.filter {
                            it.sleepEndTime in startTime until endTime
                        },
                        now,
                        false
                    )
                )
            }
        }
    }

    /**
     * Rebuilds the five sleep rows from the selected bucket and marks the row matching
     * curSleepType as selected.
     */
    private fun setSleepTypeDataList(it: BoChartData) {
        sleepTypeAdapter.setList(
            listOf<BoSleepDataType>(
                BoSleepDataType(
                    getString(com.evvelor.common.R.string.time_asleep),
                    it.sleepDuration,
                    BOChart.SleepType.TOTAL,
                    curSleepType == BOChart.SleepType.TOTAL
                ),
                BoSleepDataType(
                    getString(com.evvelor.common.R.string.sleep_quality),
                    it.sleepQuality,
                    BOChart.SleepType.QUALITY,
                    curSleepType == BOChart.SleepType.QUALITY
                ),
                BoSleepDataType(
                    getString(com.evvelor.common.R.string.deep_sleep),
                    it.deepDuration,
                    BOChart.SleepType.DEEP,
                    curSleepType == BOChart.SleepType.DEEP
                ),
                BoSleepDataType(
                    getString(com.evvelor.common.R.string.light_sleep),
                    it.lightDuration,
                    BOChart.SleepType.LIGHT,
                    curSleepType == BOChart.SleepType.LIGHT
                ),
                BoSleepDataType(
                    getString(com.evvelor.common.R.string.awake),
                    it.awakeDuration,
                    BOChart.SleepType.AWAKE,
                    curSleepType == BOChart.SleepType.AWAKE
                )
            )
        )
    }

    /**
     * Draws the selected range's buckets with the current series, y-axis values and sleep series.
     * A selection fills the date and value panel, and a swipe moves that range's anchor and
     * reloads.
     */
    private fun setChartData() {
        val data = when (type) {
            BOChart.DateType.WEEK -> weekData
            BOChart.DateType.MONTH -> monthData
            else -> yearData
        }
        // Nothing is drawn until the range's buckets exist, as when the device list arrives before
        // any records.
        if (data.isEmpty()) return
        binding.boChart.setData(
            data,
            type,
            mDataType,
            appShareVM.oxyYAxisValues.value?.yValue,
            curSleepType
        ).setOnSelectListener {
            binding.tvDate.text = it.date
            when (mDataType) {
                BOChart.DataType.SLEEP -> {
                    setSleepTypeDataList(it)
                    val visibility = curSleepType != BOChart.SleepType.QUALITY
                    binding.tvMinute.isVisible = visibility
                    binding.tvUnit0.isVisible = visibility
                    binding.tvUnit1.isVisible = visibility
                    if (visibility) {
                        val value = when (curSleepType) {
                            BOChart.SleepType.AWAKE -> {
                                it.awakeDuration
                            }
                            BOChart.SleepType.LIGHT -> {
                                it.lightDuration
                            }
                            BOChart.SleepType.DEEP -> {
                                it.deepDuration
                            }
                            BOChart.SleepType.TOTAL -> {
                                it.sleepDuration
                            }
                            BOChart.SleepType.QUALITY -> {
                                it.sleepQuality
                            }
                        }
                        // Durations are seconds: 27000 gives 7 hours (27000 / 3600) and 30 minutes
                        // (27000 / 60 % 60); zero shows "--" in both fields.
                        binding.tvHour.text =
                            if (value == 0) "--" else (value / 3600).toString()
                        binding.tvMinute.text =
                            if (value == 0) "--" else (value / 60 % 60).toString()
                    } else {
                        // In quality mode the minute fields are hidden, and the hour field carries
                        // the quality label.
                        binding.tvHour.text = it.getSleepQualityStr(requireContext())
                    }

                }
                else -> {
                    binding.tvBo.text = when (mDataType) {
                        BOChart.DataType.SPO2 -> {
                            // Values read as "min-max" (92 and 98 give "92-98"), as a single
                            // number when both match, and as "--" when the max is zero, which is
                            // what an empty bucket holds.
                            if (it.spo2Max == 0) "--" else if (it.spo2Max == it.spo2Min) "${it.spo2Max}" else "${it.spo2Min}-${it.spo2Max}"
                        }
                        BOChart.DataType.PR -> {
                            if (it.prMax == 0) "--" else if (it.prMax == it.prMin) "${it.prMax}" else "${it.prMin}-${it.prMax}"
                        }
                        BOChart.DataType.SCORE -> {
                            if (it.scoreMax == 0f) "--" else if (it.scoreMax == it.scoreMin) "${it.scoreMax}" else "${it.scoreMin}-${it.scoreMax}"
                        }
                        BOChart.DataType.DROP -> {
                            if (it.dropMax == 0) "--" else if (it.dropMax == it.dropMin) "${it.dropMax}" else "${it.dropMin}-${it.dropMax}"
                        }
                        BOChart.DataType.LOWEST_O2 -> {
                            // For lowest O2 a single value is taken from lowestMin.
                            if (it.lowestMax == 0) "--" else if (it.lowestMin == it.lowestMax) "${it.lowestMin}" else "${it.lowestMin}-${it.lowestMax}"
                        }
                        else -> ""
                    }
                }
            }

        }.setOnMoveListener {
            // true moves back in time. Going back 6 days means the new week window ends on the day
            // the old one began. Going forward adds 6 days only while Days.daysBetween reports a
            // non-zero gap between viewModel.lastDay and the anchor.
            when (type) {
                BOChart.DateType.DAY -> {}
                BOChart.DateType.WEEK -> {
                    //左边
                    if (it) {
                        nowWeek = nowWeek.minusDays(6)
                    } else {
                        if (Days.daysBetween(viewModel.lastDay, nowWeek).days != 0) {
                            nowWeek = nowWeek.plusDays(6)
                        }
                    }
                }
                // Month steps by 29 days and year by 11 months, so consecutive windows in each
                // range share one day or one month.
                BOChart.DateType.MONTH -> {
                    //左边
                    if (it) {
                        nowMonth = nowMonth.minusDays(29)
                    } else {
                        if (Days.daysBetween(viewModel.lastDay, nowMonth).days != 0) {
                            nowMonth = nowMonth.plusDays(29)
                        }
                    }
                }
                BOChart.DateType.YEAR -> {
                    //左边
                    if (it) {
                        nowYear = nowYear.minusMonths(11)
                    } else {
                        if (Months.monthsBetween(viewModel.lastDay, nowYear).months != 0) {
                            nowYear = nowYear.plusMonths(11)
                        }
                    }
                }
            }
            // Reloading sends new records through mBloodOxyData, which rebuilds the buckets and
            // calls setChartData again.
            getData()

        }.startAnimation()
    }

    /**
     * Summarises one period: vital values come from resList and sleep totals from sleepList; empty
     * lists give zeros throughout.
     */
    private fun getBoChartData(
        resList: List<BloodOxyData>,
        sleepList: List<BloodOxyData>,
        currentDay: DateTime,
        isYear: Boolean = true
    ) = resList.filter {
        (it.lowestSpo2 in 1..100 && it.maxSpo2 in 1..100) || it.averageSpo2 in 1..100
    }.let {
        // Records need both lowest and max SpO2 in 1..100, or an average in that range. A record
        // with maxSpo2 0 and averageSpo2 96 is kept and counts as 96 toward the max.
        val max = it.maxOfOrNull { if (it.maxSpo2 in 1..100) it.maxSpo2 else it.averageSpo2 } ?: 0
        val min =
            it.minOfOrNull { if (it.lowestSpo2 in 1..100) it.lowestSpo2 else it.averageSpo2 } ?: 0
        // Pulse uses 1..254 as its valid range and falls back to averagePr the same way.
        val prMax = it.maxOfOrNull { if (it.maxPr in 1..254) it.maxPr else it.averagePr } ?: 0
        val prMin = it.minOfOrNull { if (it.minPr in 1..254) it.minPr else it.averagePr } ?: 0
        val floatMax = it.maxOfOrNull { it.m4PercentOdi } ?: 0
        // Zero m4PercentOdi values are left out of the minimum but can still set the maximum.
        val floatMin = it.filter { it.m4PercentOdi != 0 }.minOfOrNull { it.m4PercentOdi } ?: 0
        // Blank and "--" scores are dropped, and the rest are parsed as floats and kept only
        // within 0.1 to 10.0: "7.5" stays, while "12" and unparsable text go.
        val odi = it.mapNotNull { it.o2Score.ifBlank { null }.takeIf { it != "--" }?.toFloatOrNull() }.filter { it in 0.1f..10.0f }
        val scoreMax = odi.maxOrNull() ?: 0f
        val scoreMin = odi.minOrNull() ?: 0f

        // Only records for which hasSleepCycle is true count toward sleep totals; this filtered
        // list shadows the parameter.
        val sleepList = sleepList.filter { it.hasSleepCycle() }
        val date =
            "${currentDay.year}/${currentDay.monthOfYear}${if (isYear) "" else "/${currentDay.dayOfMonth}"}"
        // Each record's total adds its awake time to its sleep duration.
        val totalDuration = sleepList.sumOf { it.sleepDuration + it.awakeDuration }
        val deepDuration = sleepList.sumOf { it.deepSleepDuration }
        val lightDuration = sleepList.sumOf { it.lightSleepDuration }
        val awakeDuration = sleepList.sumOf { it.awakeDuration }
        // Integer average guarded against an empty list: scores 70 and 85 give 155 / 2 = 77.
        val score = if (sleepList.isEmpty()) {
            0
        } else {
            sleepList.sumOf { it.sleepQualityScore } / sleepList.size
        }

        BoChartData(
            date,
            max,
            min,
            prMax,
            prMin,
            scoreMax,
            scoreMin,
            floatMax,
            floatMin,
            max,
            min,
            totalDuration,
            deepDuration,
            lightDuration,
            awakeDuration,
            score

        )
    }


    /**
     * Clears all three range tabs and highlights tv. tvLine1 shows only for YEAR and tvLine2 only
     * for WEEK, so this must run after type is set.
     */
    private fun changeTvBg(tv: TextView) {
        binding.tvWeek.background = null
        binding.tvWeek.setTextColor(
            requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af)
        )
        binding.tvMonth.background = null
        binding.tvMonth.setTextColor(
            requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af)
        )
        binding.tvYear.background = null
        binding.tvYear.setTextColor(
            requireContext().colorCompat(com.evvelor.baselib.R.color.color_9ca3af)
        )
        tv.setTextColor(requireContext().colorCompat(com.evvelor.baselib.R.color.color_white))
        tv.background = requireContext().drawable(com.evvelor.baselib.R.drawable.shape_tv_bg)
        binding.tvLine1.isVisible = type == BOChart.DateType.YEAR
        binding.tvLine2.isVisible = type == BOChart.DateType.WEEK
    }

    /**
     * The active series tab shows its text on the gradient without an icon; every other tab shows
     * only its icon, with empty text.
     */
    private fun changeLabelBg() {
        allTabText.forEach {
            it.second.background = null
            it.second.setTextColor(
                requireContext().colorCompat(com.evvelor.baselib.R.color.color_374151)
            )
            if (it.first.type == mDataType) {
                it.second.text = getString(it.first.text)
                it.second.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                it.second.setTextColor(
                    requireContext().colorCompat(com.evvelor.baselib.R.color.color_white)
                )
                it.second.background = requireContext().drawable(R.drawable.btn_bg_gradient2)
            } else {
                it.second.setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().drawable(it.first.drawable),
                    null,
                    null,
                    null
                )
                it.second.text = ""
            }

        }
        binding.tvDateHint.isVisible = mDataType == BOChart.DataType.SLEEP

    }

    // 新功能引导界面
    private fun showGuideView(activity: Activity, v: View) {
        // Shows the list highlight guide once. A stored flag blocks repeats, and the guide is
        // skipped while a parent fragment exists but is not visible.
        try {
            if (!isAdded) {
                return
            }
            if (!SharedPrefHelper.newInstance().readBooleanValue("guide_view_version_5.1.8_2") && (parentFragment == null || parentFragment!!.isVisible)) {
                // Declared first so the highlight's click handler can remove the guide once show
                // has returned the controller.
                var controller: Controller? = null
                val guidePage =
                    GuidePage.newInstance().setEverywhereCancelable(true).addHighLightWithOptions(
                        v, HighlightOptions.Builder().setOnClickListener {
                            controller?.remove()
                        }
                            .setRelativeGuide(
                                RelativeGuide(
                                    com.evvelor.baselib.R.layout.guide_view_algin_top_center,
                                    Gravity.TOP,
                                    10
                                )
                            )
                            .build()
                    )
                controller = NewbieGuide.with(activity).setLabel("guide_view_version_5.1.8_2")
                    .setOnGuideChangedListener(BloodOxyGuideListener(activity))
                    .addGuidePage(guidePage)
                    .show()
                // The flag is written right after show, and the catch writes it too, so a failing
                // guide is not retried on each load.
                SharedPrefHelper.newInstance().putBooleanValue("guide_view_version_5.1.8_2", true)

            }
        } catch (e: Exception) {
            SharedPrefHelper.newInstance().putBooleanValue("guide_view_version_5.1.8_2", true)
        }
    }

}

// Item view types: 1 = score oxy, 2 = sleep oxy, 0 = plain oxy
fun BloodOxyData.toBoMultiEntity(): BoMultiEntity {
    // The score check runs first, so a record that passes both checks becomes view type 1.
    val dModel = DeviceTools.deviceNameToModel(deviceName)
    return when {
        DeviceTools.isScoreOxy(dModel, deviceType) -> {
            BoMultiEntity(
                1,
                this
            )
        }
        DeviceTools.isSleepOxy(deviceType) -> {
            BoMultiEntity(
                2,
                this
            )
        }
        else -> BoMultiEntity(
            0,
            this
        )
    }
}

/**
 * JvmName gives the extension its own JVM method, since it and showGuidePop(Context) would
 * otherwise compile to the same static signature.
 */
@JvmName("showGuidePopExt")
fun Context.showGuidePop() = showGuidePop(this)

/**
 * Builds and shows a new popup on every call; this function does no once-only check.
 */
fun showGuidePop(context: Context) {
    val pop =
        XPopup.Builder(context).asCustom(GuidePopup(context)) as GuidePopup
    pop.show()
}

/**
 * Maps a sleep score to a label: 0 or less gives "--", 1 to 59 poor, 60 to 79 fair, and 80 and up
 * good, so 75 reads fair.
 */
fun BoSleepDataType.getSleepQualityStr(context: Context): String {
    if (value <= 0) return "--"
    return when (value) {
        in 1 until 60 -> {
            context.getString(com.evvelor.common.R.string.poor)
        }
        in 60 until 80 -> {
            context.getString(com.evvelor.common.R.string.fair)
        }
        else -> {
            context.getString(com.evvelor.common.R.string.good)
        }
    }
}
