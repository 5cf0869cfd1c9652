/*
 * Shows the detail screen for one saved blood-oxygen record, which arrives as the parcelable
 * "data" intent extra. initData fills the summary texts and picks which sections are visible by
 * deviceType and branch code. It then collects the full record from the view model and hands each
 * emission to initData(bloodOxyData). The SpO2 file from viewModel.mFile drives chart drawing, and
 * the charts stay aligned by forwarding selection, scale and scroll to each other. Sharing renders
 * an off-screen PDF view or builds CSV rows from fields such as bo, data, mO2Score and the
 * prSec/spo2Sec fractions; the view model writes the files and the observers share them.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.evvelor.jalrelia.history.bloodOxy.setChart as setChartFromFile
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.view.BoDetailScore
import com.evvelor.baselib.view.BoPdfMoveChart
import com.evvelor.baselib.view.BoPdfO2Chart2
import com.evvelor.baselib.view.BoPdfPrChart
import com.evvelor.baselib.view.OxyLevelChart
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R as CommonR
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.kt.toHm
import com.evvelor.common.util.kt.toHmsString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.common.util.kt.getCountryDayString
import com.evvelor.common.util.kt.getLang
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryBoDetailBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.history.NotePopup
import com.evvelor.jalrelia.history.hr.shareFile
import com.evvelor.jalrelia.history.weight.LargeContentPopup
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.claSleepDurationPercent
import com.jalrelia.db.room.getSleepQualityStr
import com.jalrelia.db.room.hasSleepCycle

import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Back presses go through OnBackPressedDelegationImpl, so the handler registered in initialize
 * runs instead of the default finish.
 */
class BoDetailActivity : BaseHistoryDetailActivity<ActivityHistoryBoDetailBinding, BloodOxyHistoryViewModel>(), OnBackPressedDelegation by OnBackPressedDelegationImpl() {

    override fun getLayoutId(): Int {
        return R.layout.activity_history_bo_detail
    }

    /**
     * The view model is built with the device model that appShareVM currently holds.
     */
    override fun createViewModel(): BloodOxyHistoryViewModel {
        return BloodOxyHistoryViewModel(appShareVM.curModel)
    }

    override fun setIsHomeActivity(): Boolean = false

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.history_toolbar_color_start
    }

    /**
     * Parsed chart series for the record. sharePdf returns without doing anything until this has
     * been initialized.
     */
    lateinit var data: Data

    /**
     * spo2 and pr pair each sample value with a Boolean flag. The PDF SpO2 chart receives only the
     * values, while the PDF pulse-rate chart receives the full pairs.
     */
    data class Data(
        val spo2: List<Pair<Int, Boolean>>,
        val pr: List<Pair<Int, Boolean>>,
        val move: List<Int>,
        val quietList: List<Int>,
        val o2Score: Float
    )

    /**
     * Record used by the chart observer, share, help and the deviceType-104 checks. While it is
     * null, those handlers either skip their work or treat the 104 test as false.
     */
    var bo: BloodOxyData? = null
    /**
     * Set in initData to true when the record's deviceType is one of the listed O2-family types.
     * It decides whether ctl3 and ctl4 are shown.
     */
    var flag = false
    /**
     * Toggled by the magnifier button and pushed to every linked chart with setShowLine.
     */
    private var isShowLine = false
    private var userData: UserData? = null
    /**
     * Shared two-decimal formatter. The getHourFall helpers replace its symbols with
     * default-locale symbols whose decimal separator is forced to '.', and sharePdf uses it
     * afterwards for percentages.
     */
    var decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH))
    /**
     * Starts at -1. sharePdf prints and plots it when it is below 11 and the record lasts at least
     * an hour, and prints "--" when it is 11 or more.
     */
    var mO2Score = -1f

    override fun initialize(savedInstanceState: Bundle?) {
        // Fades the toolbar in as the page scrolls. Example: toolbar height 200 and scroll y 50
        // give decimal 0.25, so the toolbar is blended 25% from transparent toward the start color
        // and ivTop's alpha is 0.75. At a scroll of 200 or more the toolbar is fully colored and
        // ivTop is invisible.
        binding.sv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, i1, _, _ ->
            val toolbarHeight = binding.toolbar.height
            // Capping the scroll at the toolbar height keeps the fraction between 0 and 1.
            val decimal = min(i1, toolbarHeight).toFloat() / toolbarHeight
            if (decimal > 0) {
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        0,
                        colorCompat(com.evvelor.baselib.R.color.history_toolbar_color_start),
                        decimal
                    )
                )
                binding.ivTop.alpha = 1 - decimal
            } else {
                // Blending with fraction 0 returns the first color, 0, so the toolbar is
                // transparent at the top of the page.
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        0,
                        colorCompat(com.evvelor.baselib.R.color.color_white),
                        0f
                    )
                )
                binding.ivTop.alpha = 1f
            }
        })
        // Leaving the screen deletes any file made for sharing before the activity finishes.
        registerOnBackPressedDelegation(this, lifecycle) {
            ShareUtils.deleteShareFile()
            finish()
        }
        // Reads the intent record and starts loading before any chart listeners or observers
        // exist.
        initData()
        binding.ivBack.singleClick {
            this.onBackPressedDispatcher.onBackPressed()
        }
        // The sport and sleep charts are updated only for deviceType 104, the type for which
        // setSleepView shows the sleep group.
        binding.ivMagnifier.singleClick {
            isShowLine = !isShowLine
            binding.spo2Chart.setShowLine(isShowLine)
            binding.prChart.setShowLine(isShowLine)
            binding.moveChart.setShowLine(isShowLine)
            binding.rrChart.setShowLine(isShowLine)
            if (bo?.deviceType == 104) {
                binding.sportChart.setShowLine(isShowLine)
                binding.sleep.sleepChart.setShowLine(isShowLine)
            }
            it.setImageResource(if (isShowLine) R.drawable.ic_magnifier2 else R.drawable.ic_magnifier)
        }
        // Each chart's listeners forward a selected x, a pinch scale or a horizontal move to the
        // other charts, never back to the source chart, so that all charts show the same time
        // window.
        binding.spo2Chart.apply {
            setOnSelectListener { value: Float ->
                binding.prChart.setXSlider(value)
                binding.moveChart.setXSlider(value)
                binding.rrChart.setXSlider(value)
                if (bo?.deviceType == 104) {
                    binding.sportChart.setXSlider(value)
                    binding.sleep.sleepChart.setXSlider(value)
                }
            }
            // The scale gesture sends its factor together with the focus point, so every linked
            // chart zooms around the same x and y.
            setOnScaleListener { scale, x, y ->
                binding.prChart.setScale(scale, x, y)
                binding.moveChart.setScale(scale, x, y)
                binding.rrChart.setScale(scale, x, y)
                if (bo?.deviceType == 104) {
                    binding.sportChart.setScale(scale, x, y)
                    binding.sleep.sleepChart.setScale(scale, x, y)
                }
            }
            setOnXMoveListener { move, previous ->
                binding.prChart.setXMove(move, previous)
                binding.moveChart.setXMove(move, previous)
                binding.rrChart.setXMove(move, previous)
                if (bo?.deviceType == 104) {
                    binding.sportChart.setXMove(move, previous)
                    binding.sleep.sleepChart.setXMove(move, previous)
                }
            }
        }
        // The pulse-rate chart mirrors the SpO2 chart's wiring: it drives SpO2, move and rr, plus
        // sport and sleep for deviceType 104.
        binding.prChart.apply {
            setOnSelectListener { value: Float ->
                binding.spo2Chart.setXSlider(value)
                binding.moveChart.setXSlider(value)
                binding.rrChart.setXSlider(value)
                if (bo?.deviceType == 104) {
                    binding.sportChart.setXSlider(value)
                    binding.sleep.sleepChart.setXSlider(value)
                }
            }
            setOnScaleListener { scale, x, y ->
                binding.spo2Chart.setScale(scale, x, y)
                binding.moveChart.setScale(scale, x, y)
                binding.rrChart.setScale(scale, x, y)
                if (bo?.deviceType == 104) {
                    binding.sportChart.setScale(scale, x, y)
                    binding.sleep.sleepChart.setScale(scale, x, y)
                }
            }
            setOnXMoveListener { move, previous ->
                binding.spo2Chart.setXMove(move, previous)
                binding.moveChart.setXMove(move, previous)
                binding.rrChart.setXMove(move, previous)
                if (bo?.deviceType == 104) {
                    binding.sportChart.setXMove(move, previous)
                    binding.sleep.sleepChart.setXMove(move, previous)
                }
            }
        }
        // The move chart forwards only to the SpO2 and pulse-rate charts. It does not forward to
        // rr, sport or sleep.
        binding.moveChart.apply {
            setOnSelectListener { value: Float ->
                binding.spo2Chart.setXSlider(value)
                binding.prChart.setXSlider(value)
            }
            setOnScaleListener { scale, x, y ->
                binding.spo2Chart.setScale(scale, x, y)
                binding.prChart.setScale(scale, x, y)
            }
            setOnXMoveListener { move, previous ->
                binding.spo2Chart.setXMove(move, previous)
                binding.prChart.setXMove(move, previous)
            }
        }
        // Like the move chart, the rr chart drives only the SpO2 and pulse-rate charts.
        binding.rrChart.apply {
            setOnSelectListener { value: Float ->
                binding.spo2Chart.setXSlider(value)
                binding.prChart.setXSlider(value)
            }
            setOnScaleListener { scale, x, y ->
                binding.spo2Chart.setScale(scale, x, y)
                binding.prChart.setScale(scale, x, y)
            }
            setOnXMoveListener { move, previous ->
                binding.spo2Chart.setXMove(move, previous)
                binding.prChart.setXMove(move, previous)
            }
        }
        // The sport chart drives SpO2, pulse rate and the sleep chart, with no deviceType check,
        // but it does not drive move or rr.
        binding.sportChart.apply {
            setOnSelectListener { value: Float ->
                binding.spo2Chart.setXSlider(value)
                binding.prChart.setXSlider(value)
                binding.sleep.sleepChart.setXSlider(value)
            }
            setOnScaleListener { scale, x, y ->
                binding.spo2Chart.setScale(scale, x, y)
                binding.prChart.setScale(scale, x, y)
                binding.sleep.sleepChart.setScale(scale, x, y)
            }
            setOnXMoveListener { move, previous ->
                binding.spo2Chart.setXMove(move, previous)
                binding.prChart.setXMove(move, previous)
                binding.sleep.sleepChart.setXMove(move, previous)
            }
        }
        // The sleep chart drives SpO2, pulse rate and sport, which keeps the two sleep-related
        // charts in step with each other.
        binding.sleep.sleepChart.apply {
            setOnSelectListener { value: Float ->
                binding.spo2Chart.setXSlider(value)
                binding.prChart.setXSlider(value)
                binding.sportChart.setXSlider(value)
            }
            setOnScaleListener { scale, x, y ->
                binding.spo2Chart.setScale(scale, x, y)
                binding.prChart.setScale(scale, x, y)
                binding.sportChart.setScale(scale, x, y)
            }
            setOnXMoveListener { move, previous ->
                binding.spo2Chart.setXMove(move, previous)
                binding.prChart.setXMove(move, previous)
                binding.sportChart.setXMove(move, previous)
            }
        }

        // Does nothing while bo is null. hasSport is false for a bbsm2 record without a bbsm2
        // sleep sock, and that choice selects the generic share title instead of the blood-oxygen
        // one. The share and save-picture choices are handled by the lambdas that receive this
        // record.
        binding.ivShare.singleClick {
            bo?.let { bo ->
                val hasSport = !DeviceTools.isBBsm2ButNoBbsm2SleepSock(bo.deviceType, bo.branchCode)
                val popup = XPopup.Builder(this).asCustom(SharePopup(this)) as SharePopup
                popup.setTitle(getString(if (hasSport) CommonR.string.share_blood_oxygen_records else CommonR.string.share_records))
                    .setShowBinary(false)
                    .setShowSavePic(true)
                    .setOnSelectListener(ShareBloodOxyClickLambda(this, bo, hasSport))
                    .setOnSelectSavePicListener(SavePicLambda(this, bo, popup))
                    .show()
            }
        }
        // The extra is the record's deviceType, or null when no record is set.
        binding.ivHelp.singleClick {
            startActivity(Intent(this, BoHelpActivity::class.java).apply {
                putExtra("deviceType", bo?.deviceType)
            })
        }
        // Every emission clears the loading view. A non-null file is drawn only once bo is set;
        // for deviceType 104 the sleep chart coroutine is launched before the main chart
        // coroutine.
        viewModel.mFile.observe(this) {
            showLoadingView(false)
            if (it != null) {
                bo?.also { bo ->
                    if (bo.deviceType == 104) {
                        setSleepChart(it, bo)
                    }
                    setChart(it, bo)
                }

            }
        }
        // A saved remark only clears the loading view here.
        viewModel.mRemark.observe(this) {
            showLoadingView(false)
        }
        // The PDF and CSV observers share the file the view model produced, using a MIME type for
        // each format.
        viewModel.isPdfCreate.observe(this) {
            showLoadingView(false)
            this.shareFile(it, "application/pdf")
        }
        viewModel.isCsvCreate.observe(this) {
            showLoadingView(false)
            this.shareFile(it, "application/vnd.ms-excel")
        }
        // After every edit the counter shows the current length over 200, for example "37/200".
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val string = p0.toString()
                val length = string.length
                binding.tvSum.text = "$length/200"
            }

            override fun afterTextChanged(p0: Editable?) {}

        })
        // Tapping the note opens an editor popup preloaded with the trimmed current text, and
        // RemarkChangedLambda handles the adopted text.
        binding.etNote.singleClick {
            (XPopup.Builder(this).autoOpenSoftInput(true).asCustom(NotePopup(this)) as NotePopup)
                .setText(binding.etNote.text.toString().trim()).setOnAdoptListener(RemarkChangedLambda(this)).show()
        }
        // Keeps the current member for the PDF's name, gender and age lines.
        appShareVM.curMember.observe(this) {
            userData = it
        }

        // Captured by the popup observer and the tvMore click; it holds the URL chosen most
        // recently.
        var url = ""
        viewModel.mPopupData.observe(this) {
            if (it.flag) {
                binding.ctl11.visibility = View.VISIBLE
                // nightMode 0 picks the dark URL and 1 the light URL. Any other value, including
                // the default 2, follows the system's current night-mode flag.
                url = when (sp().getInt("nightMode", 2)) {
                    0 -> it.blackUrl
                    1 -> it.whiteUrl
                    else -> {
                        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) it.blackUrl else it.whiteUrl

                    }
                }
            }
        }
        // The second popup is shown only when the data has isPopup set and type 10. The close
        // button, text, image, end time and jump action are all bound from that data.
        viewModel.popupData2.observe(this) {
            it?.also { data ->
                if (data.isPopup && data.type == 10) {

                    //显示弹窗
                    binding.popup2.visibility = View.VISIBLE

                    binding.popup2Close.singleClick(click = HidePopup2Lambda(this))

                    binding.popup2Content.text = data.content
                    val popup2Img: ImageView = binding.popup2Img
                    // Coil loads pictureUrl straight into the popup image view.
                    Coil.imageLoader(popup2Img.context).enqueue(
                        ImageRequest.Builder(popup2Img.context).data(data.pictureUrl).target(popup2Img).build()
                    )
                    // The end time is formatted with getCountryDayString after converting
                    // data.endTime to Long.
                    binding.popup2Time.text =
                        getString(CommonR.string.end_in) + ":" + data.endTime.toLong()
                            .getCountryDayString()

                    binding.popup2Jump.singleClick(click = JumpAdLambda(this, data))
                }
            }

        }
        // Asks for confirmation first. Only the confirm button runs ClosePopupAndBuriedLambda;
        // cancel just closes the dialog.
        binding.ivClose.singleClick {
            DialogUtils.showCustomizeConfirmHoriDialog(this,
                title = CommonR.string.dont_show_message_again,
                btn2String = CommonR.string.cancel,
                btn1String = CommonR.string.sure,
                onClickBtn1 = ClosePopupAndBuriedLambda(this))
        }

        // Opens the chosen URL with the app language appended, then reports event 13 through
        // requestBuried.
        binding.tvMore.singleClick {
            this.enterWebViewActivity(url + getLang(), getString(CommonR.string.solution_sleep_problems))
            viewModel.requestBuried(appShareVM, 13)
        }

    }

    /**
     * Reads the record from the "data" extra and does nothing when there are no extras or no
     * parcelable. The rest of the method assigns type, starts loading, sets section visibility and
     * fills the summary texts.
     */
    private fun initData() {
        intent.extras?.let {
            it.getParcelable<BloodOxyData>("data")?.let { bloodOxy ->
                type = when (bloodOxy.deviceType) {
                    55, 67, 73 -> 1
                    104 -> 2
                    21 -> 2
                    22 -> 1
                    57, 58 -> 2
                    19 -> 2
                    else -> 0
                }
                // flowWithLifecycle pauses collection while the activity is below its active
                // state. collectLatest cancels the handling of an older record when a newer one
                // arrives.
                lifecycleScope.launch {
                    viewModel.getBloodOxyData(bloodOxy.userId, bloodOxy.measureTime)
                        .flowWithLifecycle(lifecycle).collectLatest { bloodOxyData ->
                            initData(bloodOxyData)
                        }
                }
                // Only deviceType 104 fills and shows the sleep section.
                if (bloodOxy.deviceType == 104) {
                    setSleepView(bloodOxy)
                }
                // For deviceType 77 with recorded sleep, shows the count and duration of readings
                // below 90%.
                if (bloodOxy.deviceType == 77) {
                    if (bloodOxy.sleepDuration > 0) {
                        binding.ctl22.visibility = View.VISIBLE
                        binding.tv90DropsValue.text = "${bloodOxy.low90Count}"
                        binding.tv90TimeValue.text = "${bloodOxy.low90PercentDuration.toHmsString()}"
                    }
                }
                // There are three layouts. A bbsm2 record without a sleep sock hides the SpO2
                // chart and its sections. A record with a positive maxSpo2 gets the normal layout.
                // Otherwise most sections are hidden and ctl8 and ctl9 are shown.
                if (DeviceTools.isBBsm2ButNoBbsm2SleepSock(bloodOxy.deviceType, bloodOxy.branchCode)) {
                    binding.ivHelp.visibility = View.GONE
                    binding.spo2Chart.visibility = View.GONE
                    binding.line.visibility = View.VISIBLE
                    binding.ctl3.visibility = View.GONE
                    binding.ctl4.visibility = View.GONE
                    binding.groupOxygenLevelRange.visibility = View.GONE
                    binding.tvOxygenLevelDistribution.visibility = View.GONE
                    binding.ctl6.visibility = View.GONE
                } else if (bloodOxy.maxSpo2 > 0) {
                    // True when deviceType is any of 10–18, 20, 22, 24, 59, 60, 81, 82, 97 or 98.
                    // For example, 14 gives true and 77 gives false.
                    flag =
                        !(bloodOxy.deviceType != 10 && bloodOxy.deviceType != 11 && bloodOxy.deviceType != 12 && bloodOxy.deviceType != 17 && bloodOxy.deviceType != 13 && bloodOxy.deviceType != 14 && bloodOxy.deviceType != 20 && bloodOxy.deviceType != 22 && bloodOxy.deviceType != 60 && bloodOxy.deviceType != 18 && bloodOxy.deviceType != 16 && bloodOxy.deviceType != 24 && bloodOxy.deviceType != 15 && bloodOxy.deviceType != 59 && bloodOxy.deviceType != 81 && bloodOxy.deviceType != 82 && bloodOxy.deviceType != 97 && bloodOxy.deviceType != 98)
                    binding.ctl3.visibility = if (flag) View.VISIBLE else View.GONE
                    binding.ctl4.visibility = if (flag) View.VISIBLE else View.GONE
                    // A Vibeat store-brand device hides ctl3 and ctl4 even when flag is true.
                    if (BranchCodeUtil.isVibeatStoreBrand(bloodOxy.branchCode, DeviceTools.deviceNameToModel(bloodOxy.deviceName))) {
                        binding.ctl3.visibility = View.GONE
                        binding.ctl4.visibility = View.GONE
                    }
                } else {
                    binding.ivShare.visibility = View.GONE
                    binding.ctl1.visibility = View.GONE
                    binding.ctl2.visibility = View.GONE
                    binding.ctl3.visibility = View.GONE
                    binding.ctl4.visibility = View.GONE
                    binding.ctl5.visibility = View.GONE
                    binding.tvOxygenLevelDistribution.visibility = View.GONE
                    binding.ctl6.visibility = View.GONE
                    binding.tvPulseRateDistribution.visibility = View.GONE
                    binding.ctl7.visibility = View.GONE
                    binding.ctl8.visibility = View.VISIBLE
                    binding.ctl9.visibility = View.VISIBLE
                    // ctl10 appears only for deviceType 23 in this no-SpO2 layout.
                    binding.ctl10.visibility = if (bloodOxy.deviceType == 23) View.VISIBLE else View.GONE
                }
                // Raw drop counts are shown as stored. The per-hour texts come from the helpers,
                // which cap the count and handle records shorter than an hour.
                binding.tvDropsPrOver3Value.text = "${bloodOxy.m3PercentOdi}"
                binding.tvDropsPrOver4Value.text = "${bloodOxy.m4PercentOdi}"
                binding.tvDropsHour3Value.text = getHourFall3Percent(this, bloodOxy)
                binding.tvDropsHour4Value.text = getHourFall4Percent(this, bloodOxy)
                // The popup request runs only when ctl3 ended up visible, which means a flagged,
                // non-Vibeat record with SpO2 data, and the user is logged in.
                if (binding.ctl3.visibility == View.VISIBLE && LoginHelper.hasLogin())
                    viewModel.getPopup()

                val measureTimeStr = bloodOxy.measureTime.toyMdHmString(this)
                // measureTime is in milliseconds and measureDuration in seconds. Example: a
                // duration of 5400 adds 5,400,000 ms, so a 22:00 start shows 23:30 as the end.
                val measureEndTimeStr = (bloodOxy.measureTime + bloodOxy.measureDuration * 1000).toDateString("HH:mm", this)
                binding.tvDate.text = "$measureTimeStr - $measureEndTimeStr"
                binding.tvStartTimeValue.text = measureTimeStr
                binding.tvStartTimeValue2.text = measureTimeStr
                // Averages listed in InvalidValue.SPO2 are shown as "--" instead of a number.
                binding.tvSpo2Value.text =
                    if (InvalidValue.SPO2.contains(bloodOxy.averageSpo2)) "--" else "${bloodOxy.averageSpo2}"
                binding.tvPrValue.text = "${bloodOxy.averagePr}"
                binding.tvRecordingTimeValue.text = "${bloodOxy.measureDuration.toHmsString()}"
                binding.tvOxygenLevelRangeValue.text = "${bloodOxy.lowestSpo2}" + "-" + "${bloodOxy.maxSpo2}"
                binding.tvPulseRateRangeValue.text = "${bloodOxy.minPr}" + "-" + "${bloodOxy.maxPr}"
                binding.tvAverageSpo2Value2.text =
                    if (InvalidValue.SPO2.contains(bloodOxy.averageSpo2)) "--" else "${bloodOxy.averageSpo2}"
                binding.tvAveragePrValue2.text = "${bloodOxy.averagePr}"

                // The SpO2 band labels are fixed. Only the pulse-rate bands below depend on the
                // device.
                binding.tvO11.text = "95%-100%"
                binding.tvO12.text = "90%-94%"
                binding.tvO13.text = "<90%"
                // Pulse-rate bands depend on the age group: baby uses 60–220, child uses 50–140
                // and everything else uses 50–120, per minute.
                if (isBaby(bloodOxy.deviceType)) {
                    binding.tvP11.text = ">220 ${getString(CommonR.string.unit_min)}"
                    binding.tvP12.text = "60-220 ${getString(CommonR.string.unit_min)}"
                    binding.tvP13.text = "<60 ${getString(CommonR.string.unit_min)}"
                } else if (isChild(bloodOxy.deviceType)) {
                    binding.tvP11.text = ">140 ${getString(CommonR.string.unit_min)}"
                    binding.tvP12.text = "50-140 ${getString(CommonR.string.unit_min)}"
                    binding.tvP13.text = "<50 ${getString(CommonR.string.unit_min)}"
                } else {
                    binding.tvP11.text = ">120 ${getString(CommonR.string.unit_min)}"
                    binding.tvP12.text = "50-120 ${getString(CommonR.string.unit_min)}"
                    binding.tvP13.text = "<50 ${getString(CommonR.string.unit_min)}"
                }

                // Fills the data-source row from the record's device identity.
                binding.tvDevice.initDataSourceUI(
                    bloodOxy.deviceType,
                    bloodOxy.deviceName,
                    bloodOxy.branchCode,
                    bloodOxy.deviceSn,
                    bloodOxy.deviceMacAddress
                )

            }
        }
    }

    // Drops per hour, with the count capped at 250
    private fun getHourFall4Percent(context: Context, bo: BloodOxyData): String {
        // Returns the "less than one hour" text for records shorter than 3600 s. Otherwise it
        // divides the capped count by the duration in hours.
        val string: String
        if (bo.measureDuration < 3600) {
            string = context.getString(CommonR.string.less_than_one_hour)
        } else {
            // The mask keeps only the low byte, 0–255. Example: a count of 255 over 7200 s is
            // capped to 250 and divided by 2.0, giving ">125.00"; a count of 30 over 5400 s gives
            // "20.00".
            val count = bo.m4PercentOdi and 0xff
            val perHour = (if (count > 250) 250 else count) / (bo.measureDuration / 3600.0)
            // New symbols use the default locale, but the decimal separator is forced to '.', so
            // the result reads the same whatever the device language. The shared formatter keeps
            // these symbols afterwards.
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            decimalFormat.decimalFormatSymbols = symbols
            string = (if (count > 250) ">" else "") + decimalFormat.format(perHour)
        }
        return string
    }

    /**
     * Same calculation as getHourFall4Percent, but applied to the 3% drop count m3PercentOdi.
     */
    private fun getHourFall3Percent(context: Context, bo: BloodOxyData): String {
        val string: String
        if (bo.measureDuration < 3600) {
            string = context.getString(CommonR.string.less_than_one_hour)
        } else {
            val count = bo.m3PercentOdi and 0xff
            val perHour = (if (count > 250) 250 else count) / (bo.measureDuration / 3600.0)
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            decimalFormat.decimalFormatSymbols = symbols
            string = (if (count > 250) ">" else "") + decimalFormat.format(perHour)
        }
        return string
    }

    /**
     * Fractions of the recording time spent in each pulse-rate and SpO2 band. They stay 0 until
     * assigned. sharePdf multiplies them by measureDuration: a spo2Sec1 of 0.5 on a 7200 s record
     * gives 3600 s and prints as "50.00%".
     */
    var prSec1 = 0f
    var prSec2 = 0f
    var prSec3 = 0f
    var spo2Sec1 = 0f
    var spo2Sec2 = 0f
    var spo2Sec3 = 0f
    var spo2Sec4 = 0f
    var spo2Sec5 = 0f
    var spo2Sec6 = 0f
    /**
     * Device group chosen in initData from deviceType: 0, 1 or 2.
     */
    var type = 0

    /**
     * Fills the sleep section for one record. Without a sleep cycle the score, times and averages
     * show "--" and the no-sleep and no-data notes appear.
     */
    private fun setSleepView(it: BloodOxyData) {
        binding.groupBbsmS3.visibility = View.VISIBLE
        val hasSleepCycle = it.hasSleepCycle()
        val sleepScoreStr = it.getSleepQualityStr(this)
        if (hasSleepCycle) binding.sleep.sleepScore.setValue(it.sleepQualityScore.toFloat(), text = sleepScoreStr, prefix = "")
        else {
            binding.sleep.sleepScore.setValue(0f, text = "--", prefix = "")
        }
        binding.sleep.tvNoSleep.visibility = if (!hasSleepCycle) View.VISIBLE else View.GONE
        binding.sleep.tvNoData.visibility = if (!hasSleepCycle) View.VISIBLE else View.GONE
        it.apply {
            // Time asleep is shown as sleep plus awake duration, split into hours and minutes by
            // toHm.
            binding.sleep.tvHourAsleep.text = if (hasSleepCycle) (sleepDuration + awakeDuration).toHm().first.toString() else "--"
            binding.sleep.tvMinuteAsleep.text = if (hasSleepCycle) (sleepDuration + awakeDuration).toHm().second.toString() else "--"
            binding.sleep.tvHourAwake.text = if (hasSleepCycle) awakeDuration.toHm().first.toString() else "--"
            binding.sleep.tvMinuteAwake.text = if (hasSleepCycle) awakeDuration.toHm().second.toString() else "--"
            binding.sleep.tvSpo2.text = if (InvalidValue.SPO2.contains(averageSpo2)) "--" else "${averageSpo2}"
            binding.sleep.tvPr.text = if (InvalidValue.PR.contains(averagePr)) "--" else "${averagePr}"
            // The stage bars are filled only when sleepDuration is positive. Indices 0, 1 and 2 of
            // claSleepDurationPercent are paired with the awake, light and deep durations.
            if (sleepDuration > 0) {
                val dat = it.claSleepDurationPercent(0)
                binding.proAwake.progress = dat.toInt()
                // The hour part is dropped when it is 0. For example, toHm giving (1, 5) prints
                // "1h5min", while (0, 45) prints "45min".
                binding.tvAwakeDuration.text = "${dat}%  ${awakeDuration.toHm().let { "${if (it.first > 0) "${it.first}h" else ""}${it.second}min" }}"
                val dat2 = it.claSleepDurationPercent(1)
                binding.proLight.progress = dat2.toInt()
                binding.tvLightDuration.text = "${dat2}%  ${lightSleepDuration.toHm().let { "${if (it.first > 0) "${it.first}h" else ""}${it.second}min" }}"
                val dat3 = it.claSleepDurationPercent(2)
                binding.proDeep.progress = dat3.toInt()
                binding.tvDeepDuration.text = "${dat3}%  ${deepSleepDuration.toHm().let { "${if (it.first > 0) "${it.first}h" else ""}${it.second}min" }}"
            }
        }
        // Shows the three attribution tips, one per line, in a large-content popup.
        binding.sleep.tvSleepTag.singleClick {
            val content = getString(
                CommonR.string.sleep_record_attribution_tip_1
            ) + "\n" + getString(CommonR.string.sleep_record_attribution_tip_2) + "\n" + getString(CommonR.string.sleep_record_attribution_tip_3)
            XPopup.Builder(
                this
            ).asCustom(
                LargeContentPopup(
                    this, getString(CommonR.string.sleep_record_attribution), content, true
                )
            ).show()
        }
    }

    /**
     * Calls the package-level setChart, imported under the alias setChartFromFile so it does not
     * clash with this member. Launching it in lifecycleScope cancels it when the activity is
     * destroyed.
     */
    fun setChart(spo2File: File, bo: BloodOxyData) {
        lifecycleScope.launch {
            setChartFromFile(spo2File, bo)
        }
    }

    /**
     * Passes the launched coroutine's scope and the activity to the sleep-chart drawing routine.
     */
    fun setSleepChart(spo2File: File, bo: BloodOxyData) {
        lifecycleScope.launch {
            setSleepChartCoroutine(this, spo2File, this@BoDetailActivity, bo)
        }
    }

    /**
     * Formats a number of seconds. For example, 3725 gives "1 h 2 m 5 s" and 59 gives "59 s". Zero
     * hours or minutes are left out, but seconds always appear, so 3600 gives "1 h 0 s".
     */
    fun getDuration(sec: Int): String {
        val hours = sec / 3600
        val minutes = sec / 60 % 60
        val seconds = sec % 60
        var s = ""
        if (hours > 0) {
            s = "$hours h "
        }
        if (minutes > 0) {
            s += "$minutes m "
        }
        s += "$seconds s"
        return s
    }

    /**
     * Builds the report off screen from the layout at 1260×1800. It fills the view from userData,
     * bo, data and the band fractions, puts it in pdfContainer, and leaves PDF creation to a
     * layout listener.
     */
    fun sharePdf(bo: BloodOxyData) {
        if (!::data.isInitialized) return
        val view = layoutInflater.inflate(R.layout.layout_oxy_pdf, null, false)
        view.layoutParams = LinearLayout.LayoutParams(1260, 1800)
        view.findViewById<TextView>(R.id.name).text = "${getString(CommonR.string.name)}: ${userData?.name}"
        // An empty gender prints nothing and "1" prints male. Every other value, null included,
        // prints the female string.
        val sex = when (userData?.gender) {
            "" -> ""
            "1" -> getString(CommonR.string.male)
            else -> getString(CommonR.string.female)
        }
        view.findViewById<TextView>(R.id.gender).text = getString(CommonR.string.ai_pdf_sex) + " " + sex
        // The birthday line assumes at least 10 characters and prints only the first 10 next to
        // the computed age.
        if (userData?.birthday?.isNotEmpty() == true) {
            val age = UserInfoTool.getActualAge(userData?.birthday ?: "")
            val birthday = userData?.birthday?.substring(0, 10)
            view.findViewById<TextView>(R.id.age).text =
                getString(CommonR.string.ai_pdf_age) + " " + age + " (" + birthday + ")"
        } else
            view.findViewById<TextView>(R.id.age).text = getString(CommonR.string.ai_pdf_age)
        view.findViewById<TextView>(R.id.start_time_key).text = getString(CommonR.string.start_time)
        view.findViewById<TextView>(R.id.start_time_value).text = bo.measureTime.toyMdHmString(this)
        view.findViewById<TextView>(R.id.end_time_key).text = getString(CommonR.string.end_time)
        view.findViewById<TextView>(R.id.end_time_value).text =
            (bo.measureTime + bo.measureDuration * 1000L).toyMdHmString(this)
        view.findViewById<TextView>(R.id.duration_key).text = getString(CommonR.string.Duration)
        view.findViewById<TextView>(R.id.duration_value).text = bo.measureDuration.toHmsString()
        view.findViewById<TextView>(R.id.note).text = "${getString(CommonR.string.note)}: ${binding.etNote.text}"
        // The O2 score follows the same rule as the per-hour drops: records under an hour show the
        // "less than one hour" text instead.
        if (bo.measureDuration < 3600) {
            view.findViewById<TextView>(R.id.o2_score_value).text = getString(CommonR.string.less_than_one_hour)
        } else {
            if (mO2Score < 11) {
                view.findViewById<TextView>(R.id.o2_score_value).text = mO2Score.toString()
                view.findViewById<BoDetailScore>(R.id.o2_score).setValue(mO2Score)
            } else {
                view.findViewById<TextView>(R.id.o2_score_value).text = "--"
            }
        }
        view.findViewById<TextView>(R.id.oxy_level_threshold).text =
            "${getString(CommonR.string.oxy_level_threshold)}:90"
        view.findViewById<TextView>(R.id.textView39).text =
            getString(CommonR.string.pulse_rate_threshold)
        val oxyLevelPercent = view.findViewById<TextView>(R.id.oxy_level_percent)
        oxyLevelPercent.text =
            "${getString(CommonR.string.Oxygen_Level)}(%)"
        view.findViewById<TextView>(R.id.pulse_rate_percent).text =
            "${getString(CommonR.string.Pulse_Rate)}(${getString(CommonR.string.unit_min)})"

        val spo2Chart = view.findViewById<BoPdfO2Chart2>(R.id.spo2_chart)
        // Only the sample values go to the PDF SpO2 chart. The Y-axis values come from appShareVM
        // and may be null.
        spo2Chart.setValue(
            bo.measureTime,
            bo.measureDuration,
            data.spo2.map { it.first },
            (appShareVM.oxyYAxisValues.value)?.yValue
        )

        val prChart = view.findViewById<BoPdfPrChart>(R.id.pr_chart)
        prChart.setValue(
            bo.measureTime,
            bo.measureDuration,
            data.pr,
        )
        val oxyMoveChart = view.findViewById<BoPdfMoveChart>(R.id.move_chart)
        oxyMoveChart.setValue(
            bo.measureTime,
            bo.measureDuration,
            data.move,
        )
        // Repeats the on-screen pulse-rate bands for baby, child and other devices, without the
        // unit.
        if (isBaby(bo.deviceType)) {
            view.findViewById<TextView>(R.id.pr_threshold_high).text = ">220"
            view.findViewById<TextView>(R.id.pr_threshold_mid).text = "60-220"
            view.findViewById<TextView>(R.id.pr_threshold_low).text = "<60"
        } else if (isChild(bo.deviceType)) {
            view.findViewById<TextView>(R.id.pr_threshold_high).text = ">140"
            view.findViewById<TextView>(R.id.pr_threshold_mid).text = "50-140"
            view.findViewById<TextView>(R.id.pr_threshold_low).text = "<50"
        } else {
            view.findViewById<TextView>(R.id.pr_threshold_high).text = ">120"
            view.findViewById<TextView>(R.id.pr_threshold_mid).text = "50-120"
            view.findViewById<TextView>(R.id.pr_threshold_low).text = "<50"
        }
        // The full report is used for O2-family types, Wearpulse type 11 and any device with one
        // of the Vibeat branch codes.
        if (isO2(bo) || isWearplusO2M(bo) || isVibeatO2(bo)) {
            view.findViewById<TextView>(R.id.drops3_value).text =
                "${getString(CommonR.string.new_drops_3)}:${bo.m3PercentOdi}"
            view.findViewById<TextView>(R.id.drops3_per_hour_value).text =
                "${getString(CommonR.string.drops_per_hour)}:${getHourFall3Percent(this, bo)}"
            view.findViewById<TextView>(R.id.drops4_value).text =
                "${getString(CommonR.string.new_drops)}:${bo.m4PercentOdi}"
            view.findViewById<TextView>(R.id.drops4_per_hour_value).text =
                "${getString(CommonR.string.drops_per_hour)}:${getHourFall4Percent(this, bo)}"
            // Vibeat devices hide both drop groups. The other O2 types hide parts by deviceType:
            // 77 and 78 hide the score, imageView9 and the move chart; 82 and 98 hide the score
            // and the move chart.
            if (isVibeatO2(bo)) {
                LogUtils.d("isVibeat")
                (view.findViewById<Group>(R.id.group_drop4)).visibility = View.GONE
                (view.findViewById<Group>(R.id.group_drop3)).visibility = View.GONE
            } else {
                LogUtils.d("isO2")
                if (bo.deviceType == 77) {
                    (view.findViewById<ConstraintLayout>(R.id.o2_score_container)).visibility = View.GONE
                    (view.findViewById<ConstraintLayout>(R.id.imageView9)).visibility = View.GONE
                    (view.findViewById<Group>(R.id.group_move_chart)).visibility = View.GONE
                    // The below-90% figures are added only when the type-77 record has sleep
                    // recorded.
                    if (bo.sleepDuration > 0) {
                        (view.findViewById<ConstraintLayout>(R.id.imageView99)).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.drops90_value).text =
                            "${getString(CommonR.string.new_drops_90)}:${bo.low90Count}"
                        view.findViewById<TextView>(R.id.drops90_time_value).text =
                            "${getString(CommonR.string.less_90_time)}:${bo.low90PercentDuration.toHmsString()}"
                    }
                } else if (bo.deviceType == 78) {
                    (view.findViewById<ConstraintLayout>(R.id.o2_score_container)).visibility = View.GONE
                    (view.findViewById<ConstraintLayout>(R.id.imageView9)).visibility = View.GONE
                    (view.findViewById<Group>(R.id.group_move_chart)).visibility = View.GONE
                } else if (bo.deviceType == 82 || bo.deviceType == 98) {
                    (view.findViewById<ConstraintLayout>(R.id.o2_score_container)).visibility = View.GONE
                    (view.findViewById<Group>(R.id.group_move_chart)).visibility = View.GONE
                }
            }
            view.findViewById<TextView>(R.id.oxy_max).text = "${bo.maxSpo2}"
            view.findViewById<TextView>(R.id.oxy_avg).text =
                if (InvalidValue.SPO2.contains(bo.averageSpo2)) "--" else "${bo.averageSpo2}"
            view.findViewById<TextView>(R.id.oxy_min).text = "${bo.lowestSpo2}"
            view.findViewById<TextView>(R.id.pr_max).text = "${bo.maxPr}"
            view.findViewById<TextView>(R.id.pr_avg).text =
                if (InvalidValue.PR.contains(bo.averagePr)) "--" else "${bo.averagePr}"
            view.findViewById<TextView>(R.id.pr_min).text = "${bo.minPr}"
            val oxyLevelChart = view.findViewById<OxyLevelChart>(R.id.oxyLevelChart)
            // Five fractions go to the level chart. spo2Sec3 is not in this list, but it is used
            // below for the below-90 duration.
            val currentPercentages = listOf(spo2Sec1, spo2Sec2, spo2Sec4, spo2Sec5, spo2Sec6)
            oxyLevelChart.setData(currentPercentages)
            // The totals are copied from the screen's text views, so the PDF repeats whatever
            // those views show at this moment.
            view.findViewById<TextView>(R.id.total_95_100).text = binding.tvO31.text.toString()
            view.findViewById<TextView>(R.id.duration_95_100).text =
                "${(spo2Sec1 * bo.measureDuration).toInt().toHmsString()}"
            view.findViewById<TextView>(R.id.total_90_94).text = binding.tvO32.text.toString()
            view.findViewById<TextView>(R.id.duration_90_94).text =
                "${(spo2Sec2 * bo.measureDuration).toInt().toHmsString()}"
            // Fractions are turned into percentages with two decimals, for example 0.125 gives
            // "12.50%".
            view.findViewById<TextView>(R.id.total_80_89).text =
                "${decimalFormat.format(spo2Sec4 * 100)}%"
            view.findViewById<TextView>(R.id.duration_80_89).text =
                "${(spo2Sec4 * bo.measureDuration).toInt().toHmsString()}"
            view.findViewById<TextView>(R.id.total_70_79).text =
                "${decimalFormat.format(spo2Sec5 * 100)}%"
            view.findViewById<TextView>(R.id.duration_70_79).text =
                "${(spo2Sec5 * bo.measureDuration).toInt().toHmsString()}"
            view.findViewById<TextView>(R.id.total_70).text =
                "${decimalFormat.format(spo2Sec6 * 100)}%"
            view.findViewById<TextView>(R.id.duration_70).text =
                "${(spo2Sec6 * bo.measureDuration).toInt().toHmsString()}"
            view.findViewById<TextView>(R.id.threshold_oxy_95_more_total).text =
                binding.tvO31.text.toString()
            view.findViewById<TextView>(R.id.threshold_oxy_95_less_total).text =
                binding.tvO32.text.toString()
            view.findViewById<TextView>(R.id.threshold_oxy_90_less_total).text =
                binding.tvO33.text.toString()
            view.findViewById<TextView>(R.id.threshold_pr_high_total).text =
                binding.tvP31.text.toString()
            view.findViewById<TextView>(R.id.threshold_pr_mid_total).text =
                binding.tvP32.text.toString()
            view.findViewById<TextView>(R.id.threshold_pr_low_total).text =
                binding.tvP33.text.toString()
            // Each duration is the band fraction times measureDuration, truncated to whole seconds
            // before toHmsString.
            view.findViewById<TextView>(R.id.threshold_oxy_95_more_duration).text =
                "${(spo2Sec1 * bo.measureDuration).toInt().toHmsString()}"
            view.findViewById<TextView>(R.id.threshold_oxy_95_less_duration).text =
                "${(spo2Sec2 * bo.measureDuration).toInt().toHmsString()}"
            view.findViewById<TextView>(R.id.threshold_oxy_90_less_duration).text =
                "${(spo2Sec3 * bo.measureDuration).toInt().toHmsString()}"
            view.findViewById<TextView>(R.id.threshold_pr_high_duration).text =
                "${(prSec1 * bo.measureDuration).toInt().toHmsString()}"
            view.findViewById<TextView>(R.id.threshold_pr_mid_duration).text =
                "${(prSec2 * bo.measureDuration).toInt().toHmsString()}"
            view.findViewById<TextView>(R.id.threshold_pr_low_duration).text =
                "${(prSec3 * bo.measureDuration).toInt().toHmsString()}"

        } else if (DeviceTools.isBBsm2ButNoBbsm2SleepSock(bo.deviceType, bo.branchCode)) {
            (view.findViewById<Group>(R.id.group_drop4)).visibility = View.GONE
            (view.findViewById<Group>(R.id.group_drop3)).visibility = View.GONE
            (view.findViewById<ConstraintLayout>(R.id.include2)).visibility = View.GONE
            (view.findViewById<ConstraintLayout>(R.id.include22)).visibility = View.VISIBLE
            (view.findViewById<ConstraintLayout>(R.id.include3)).visibility = View.GONE
            view.findViewById<OxyLevelChart>(R.id.oxyLevelChart).visibility = View.GONE
            (view.findViewById<ConstraintLayout>(R.id.include4)).visibility = View.GONE
            (view.findViewById<ConstraintLayout>(R.id.o2_score_container)).visibility = View.GONE
            // The average is prefixed by the fd_avg label and shown as "--" when InvalidValue.SPO2
            // lists it.
            view.findViewById<TextView>(R.id.oxy_avg2).text =
                getString(CommonR.string.fd_avg) + if (!InvalidValue.SPO2.contains(bo.averageSpo2)) "${bo.averageSpo2}" else "--"
            spo2Chart.visibility = View.GONE
            oxyLevelPercent.visibility = View.GONE
            view.findViewById<TextView>(R.id.textView20).text = getString(CommonR.string.report)
            view.findViewById<TextView>(R.id.pr_max).text = "${bo.maxPr}"
            view.findViewById<TextView>(R.id.pr_avg).text = "${bo.averagePr}"
            view.findViewById<TextView>(R.id.pr_min).text = "${bo.minPr}"
        } else {
            (view.findViewById<Group>(R.id.group_drop4)).visibility = View.GONE
            (view.findViewById<Group>(R.id.group_drop3)).visibility = View.GONE
            (view.findViewById<ConstraintLayout>(R.id.include3)).visibility = View.GONE
            view.findViewById<OxyLevelChart>(R.id.oxyLevelChart).visibility = View.GONE
            (view.findViewById<ConstraintLayout>(R.id.include4)).visibility = View.GONE
            (view.findViewById<ConstraintLayout>(R.id.o2_score_container)).visibility = View.GONE
            (view.findViewById<Group>(R.id.group_move_chart)).visibility = View.GONE
            view.findViewById<TextView>(R.id.oxy_max).text = "${bo.maxSpo2}"
            view.findViewById<TextView>(R.id.oxy_avg).text =
                if (InvalidValue.SPO2.contains(bo.averageSpo2)) "--" else "${bo.averageSpo2}"
            view.findViewById<TextView>(R.id.oxy_min).text = "${bo.lowestSpo2}"
            view.findViewById<TextView>(R.id.pr_max).text = "${bo.maxPr}"
            view.findViewById<TextView>(R.id.pr_avg).text = "${bo.averagePr}"
            view.findViewById<TextView>(R.id.pr_min).text = "${bo.minPr}"
        }
        // Clearing the container first keeps only the latest report view attached.
        binding.pdfContainer.removeAllViews()
        binding.pdfContainer.addView(view)
        // Create the PDF once the report view has been laid out
        prChart.viewTreeObserver.addOnGlobalLayoutListener(SharePdfLayoutListener(prChart, view, this, bo))
    }

    /**
     * Returns at once when there are no SpO2 samples. Each pulse-rate sample becomes one row with
     * a timestamp, an optional SpO2 cell, the pulse rate and an optional motion cell. The title
     * row is built with the same conditions, and createCsv produces the file that the isCsvCreate
     * observer shares.
     */
    fun getCsvFile(isSaveSpo2: Boolean, bo: BloodOxyData) {
        if (bo.sp02List.size == 0) return
        val date = Date().apply { time = bo.measureTime }
        // Integer division of seconds by the sample count. Example: 3600 s and 900 samples give 4
        // s per row. When there are more samples than seconds the result is 0, and every row gets
        // the start time.
        val secondsPerRecord = bo.measureDuration / bo.sp02List.size
        val data = arrayListOf<java.util.ArrayList<String>>()
        for (i in bo.prList.indices) {
            val rowList = arrayListOf<String>()
                .apply { add(date.time.toDateString()) }
            if (bo.sp02List.isNotEmpty() && isSaveSpo2) {
                // Zero or negative SpO2 values and pulse rates are written as "--". Motion is
                // written as "--" only when it is negative.
                if (i < bo.sp02List.size) rowList.add(if (bo.sp02List[i] > 0) bo.sp02List[i].toString() else "--")
            }
            rowList.add(if (bo.prList[i] > 0) bo.prList[i].toString() else "--")
            if (bo.movementList.isNotEmpty()) {
                if (i < bo.movementList.size) rowList.add(if (bo.movementList[i] >= 0) bo.movementList[i].toString() else "--")
            }
            data.add(rowList)
            // Advances the shared Date by one record interval in milliseconds for the next row.
            date.time += secondsPerRecord * 1000
        }
        val title = arrayListOf<String>()
            .apply { add(getString(CommonR.string.time)) }
        if (bo.sp02List.isNotEmpty() && isSaveSpo2) title.add(getString(CommonR.string.Oxygen_Level))
        title.add(getString(CommonR.string.Pulse_Rate))
        if (bo.movementList.isNotEmpty()) title.add(getString(CommonR.string.motion))
        showLoadingView(false)
        viewModel.createCsv(
            bo.measureTime.toDateString("yyyyMMddHHmmss"),
            title.toTypedArray(),
            data,
                DeviceTools.getProductNameAndSnByDeviceType(
                    this,
                    bo.deviceType,
                    bo.deviceName,
                    bo.branchCode,
                    bo.deviceSn,
                    bo.deviceMacAddress
                )
        )
    }

    /**
     * The O2 family by deviceType. Unlike the flag in initData it includes 29, 30, 77 and 78 and
     * leaves out 14.
     */
    private fun isO2(bo: BloodOxyData): Boolean {
        return when (bo.deviceType) {
            10, 11, 12, 13, 15, 16, 17, 18, 20, 22, 24, 29, 30, 59, 60, 77, 78, 81, 82, 97, 98 -> true
            else -> false
        }
    }

    /**
     * Matches only deviceType 11 combined with a Wearpulse branch code.
     */
    private fun isWearplusO2M(bo: BloodOxyData): Boolean {
        return bo.deviceType == 11 && BranchCodeUtil.isWearpulse(bo.branchCode)
    }

    /**
     * Exact string match of branchCode against a fixed list, with deviceType ignored. A null
     * branch code matches none of them.
     */
    private fun isVibeatO2(bo: BloodOxyData): Boolean {
        return arrayOf(
            "24010004",
            "25010001",
            "28010002",
            "29010001",
            "21070002",
            "2C020000",
            "2C030000"
        ).contains(bo.branchCode)
    }
}
