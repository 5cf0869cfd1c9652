/*
 * Shows one stored ECG record: its waveform as scrolling rows, the AI analysis state and report
 * entry points, a note editor, lead selection and, for device types 77 and 78, an average SpO2
 * read from a local dat file. initialize reads the record key from the "data" intent extra,
 * collects the record from EcgHistoryViewModel, and only then wires clicks and LiveData observers.
 * A downloaded file arrives through mFile and is turned into a chart via setChart; waveData,
 * lineSize, samplingRate, gain, scale and speed are shared fields that setEcgData and
 * WaveDataAdapter read to build each row. AI analysis runs as request, then id, then polling with
 * a ticker, then result: mAiId starts polling through getAIReport, mAiEcg copies the result into
 * ecgData and persists it, and setReport cancels the ticker once the state is DONE.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp2EcgFile
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.data.ecgai.AnalysisStatusCode
import com.evvelor.baselib.data.ecgai.EcgDataUploading
import com.evvelor.baselib.device.displayHr
import com.evvelor.baselib.filter.FilterUtil
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.AiReportUtils
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.baselib.utils.getEcgResult
import com.evvelor.baselib.view.Er3DetailWaveView
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.data.CkLiteDailyCheckParser
import com.evvelor.lpble.data.CkProDailyCheckParser
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.ecg.er3.Er3Lead
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryEcgDetailBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.history.NotePopup
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.UserData
import java.io.File
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.evvelor.baselib.R as BaseR
import com.evvelor.common.R as CommonR

class EcgDetailActivity : BaseHistoryDetailActivity<ActivityHistoryEcgDetailBinding, EcgHistoryViewModel>(),
    OnBackPressedDelegation {

    companion object {
        /**
         * Picks the per-sample scale factor for a device type by table lookup; only types 77 and
         * 78 also look at connectMode, where mode 1 gives 0.01077 and any other mode gives
         * 0.00128, and any type not listed falls back to 0.00128.
         */
        fun getGain(deviceType: Int, connectMode: Int): Double {
            return when (deviceType) {
                1, 2, 3, 4, 95, 99, 105 -> {
                    0.00309
                }

                53 -> {
                    0.00303
                }

                68 -> {
                    0.002538
                }

                77, 78 -> {
                    if (connectMode == 1) {
                        0.01077
                    } else {
                        0.00128
                    }
                }

                31, 32, 33, 34, 85, 86, 87 -> {
                    0.002467
                }

                88, 89 -> {
                    0.00244140625
                }

                else -> {
                    0.00128
                }
            }
        }
    }

    private val onBackPressedDelegate = OnBackPressedDelegationImpl()

    override fun getLayoutId() = R.layout.activity_history_ecg_detail

    override fun createViewModel() = EcgHistoryViewModel()

    override fun setIsHomeActivity(): Boolean = false

    override fun setStatusBarColor(): Int = BaseR.color.history_toolbar_color_start

    override fun initialize(savedInstanceState: Bundle?) {
        // Usable row width is the screen width minus the start margin of ctl2 on both sides; for
        // example 1080 px with a 32 px margin gives 1016. A missing or non-margin layout params
        // counts as 0.
        width = (resources.displayMetrics.widthPixels -
            ((binding.ctl2.layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
                MarginLayoutParamsCompat.getMarginStart(marginLayoutParams)
            } ?: 0) * 2)

        // Without the "data" extra nothing is collected and no click handlers or observers are
        // attached, so the screen stays inert.
        intent?.getStringExtra("data")?.let {
            // collectLatest drops an unfinished initializeEcgData call whenever the record flow
            // emits again, so only the newest record is applied.
            lifecycleScope.launch {
                viewModel.getEcgData(LoginHelper.userId, it)
                    .collectLatest { initializeEcgData(this@EcgDetailActivity, it) }
            }

            singleClick()
            observe()
        }
    }

    internal var isPc300M5 = false
    internal lateinit var waveData: ShortArray
    internal var width: Int = 0


    // 从本地dat文件展示ckpro和cklite
    internal fun setCkProAndCkLitUi(itemData: EcgData) {
        // stays true when no usable local dat file was read, so it is downloaded instead
        var isParseFailed = true
        // The dat file path is computed even when it does not exist yet, because it is also the
        // download target passed to downloadFile below.
        val datFile = AIFileUtils.getDatFile(itemData.deviceType, itemData.fileName)
        if (datFile.exists()) {
            val buf = datFile.readBytes()
            if (buf.isNotEmpty()) {
                when (itemData.deviceType) {
                    77 -> {
                        CkProDailyCheckParser(buf).parseDlcRecord()?.let {
                            // Values listed in InvalidValue.SPO2 are shown as "--", but avgSpo2
                            // still receives the raw value and is later passed to the report
                            // screen.
                            binding.tvAvgOxy.text =
                                if (InvalidValue.SPO2.contains(it.spo2)) "--" else it.spo2.toString() + "%"
                            binding.clOxy.visibility = View.VISIBLE
                            avgSpo2 = it.spo2
                        }
                    }

                    78 -> {
                        CkLiteDailyCheckParser(buf).parseDlcRecord()?.let {
                            binding.tvAvgOxy.text =
                                if (InvalidValue.SPO2.contains(it.spo2)) "--" else it.spo2.toString() + "%"
                            binding.clOxy.visibility = View.VISIBLE
                            avgSpo2 = it.spo2
                        } ?: LogUtils.w("parseDlcRecord")
                    }

                    else -> {}
                }
                isParseFailed = false
            }
        } else {
            LogUtils.w("本地不存在dat文件")
        }

        if (itemData.fileUrl.isNotEmpty() && isParseFailed) {
            viewModel.downloadFile(itemData.fileUrl, datFile)
        } else {
            LogUtils.w("无法获取dat文件")
        }
    }

    internal var ticker: ReceiveChannel<Unit>? = null

    /**
     * Wires all view listeners; it must run after binding exists and is called once from
     * initialize.
     */
    private fun singleClick() {
        binding.sv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val maxHeight = binding.toolbar.height
            // The scroll offset is clamped to the toolbar height and turned into a 0..1 fraction;
            // with a 100 px toolbar and scrollY 40 the toolbar gets 40% of the history color and
            // ivTop fades to alpha 0.6.
            val fraction = kotlin.math.min(scrollY, maxHeight).toFloat() / maxHeight
            if (fraction > 0) {
                val startColor = 0
                val endColor = this.colorCompat(BaseR.color.history_toolbar_color_start)
                val evaluate = ColorUtils.blendARGB(startColor, endColor, fraction)
                binding.toolbar.setBackgroundColor(evaluate)
                binding.ivTop.alpha = 1 - fraction
            } else {
                val startColor = 0
                val endColor = this.colorCompat(BaseR.color.color_white)
                // blendARGB with ratio 0 returns the start color 0, so at the top of the scroll
                // the toolbar is fully transparent and the white end color has no effect.
                val evaluate = ColorUtils.blendARGB(startColor, endColor, 0f)
                binding.toolbar.setBackgroundColor(evaluate)
                binding.ivTop.alpha = 1f
            }
        }
        binding.ivBack.singleClick {
            finish()
        }
        binding.tvEr3.singleClick {
            ecgData?.let {
                AppNavigateUtil.navigateEr3EcgDetailActivity(this, it.fileName)
            }
        }

        binding.ivShare.singleClick {
            ecgData?.let { data ->
                if (data.isPremiumReport != 0 && data.analysisReport.isEmpty()) {
                    return@let
                }
                if (data.isPremiumReport != 0) {
                    AppNavigateUtil.navigateEcgPdfActivity(this, data.fileName)
                } else {
                    AppNavigateUtil.navigateEcgNewReportActivity(this, data.fileName, avgSpo2)
                }
            }
        }

        // The checks run in a fixed order: records whose branchCode passes codeIsSanR open the
        // report directly, with no login; then login, then a complete user profile; only then is
        // analysisState used to open a report (2) or start analysis (0). Any other state does
        // nothing.
        binding.tvReport.singleClick {
            ecgData?.let {
                if (it.branchCode.codeIsSanR()) {
                    AppNavigateUtil.navigateEcgNewReportActivity(this, it.fileName)
                    return@singleClick
                }
            }

            if (!LoginHelper.hasLoginAndJump(this, true, getString(CommonR.string.need_login_to_ai))) {
                return@singleClick
            }

            // A null userData passes this check, because only an explicit false result blocks.
            if (userData?.let { it.checkUserInfoComplete(false) } == false) {
                showToast(CommonR.string.user_complete_information, true)
                return@singleClick
            }

            if (ecgData?.analysisState == 2) {
                LogUtils.d("ecgdata, " + ecgData)
                ecgData?.let {
                    if (it.isPremiumReport != 0) {
                        AppNavigateUtil.navigateEcgPdfActivity(this@EcgDetailActivity, it.fileName)
                    } else {
                        AppNavigateUtil.navigateEcgNewReportActivity(this@EcgDetailActivity, it.fileName)
                    }
                }
            } else if (ecgData?.analysisState == 0) {
                ecgData?.let {
                    ai(it)
                }
            }
        }

        binding.detail.singleClick {
            ecgData?.let {
                AppNavigateUtil.navigateEcgEnlargeActivity(this@EcgDetailActivity, it.fileName)
            }
        }

        // The int arrays are handed to the toggle listeners as they stand; their handling is
        // inside those listeners.
        binding.changeSpeed.singleClick(click = SpeedToggleListener(intArrayOf(1), this))

        binding.changeField.singleClick(click = ScaleToggleListener(intArrayOf(2), this))

        binding.rv.adapter = adapter

        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Shows the live character count against 200, for example "37/200".
                binding.tvSum.text = "${p0.toString().length}/200"
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.etNote.singleClick {
            // The note is edited in a popup that opens the soft keyboard, starting from the
            // trimmed current text; RemarkInputListener receives the adopted text.
            val view = XPopup.Builder(this).autoOpenSoftInput(true).asCustom(NotePopup(this))
            (view as NotePopup)
                .setText(binding.etNote.text.toString().trim())
                .setOnAdoptListener(RemarkInputListener(this))
                .show()
        }

        binding.tvLeads.singleClick { v ->
            binding.ivLead.rotation = 180f
            val view = XPopup.Builder(this).atView(v).asCustom(LeadsPopup(this))
            (view as LeadsPopup)
                .setPos(pos)
                .setLeadNum((ecgData?.measureMode ?: 5))
                .setIsEuroStandard(isEuroStandard)
                .setOnSelectListener(LeadSelectListener(this))
                .show()
        }
    }

    /**
     * Any earlier AI popup is dismissed first so that only one is tracked in aiPopup. The new one
     * cannot be dismissed by touching outside and gets dataCanPremiumAi, which initEcgAnalysisUi
     * set for this record.
     */
    private fun ai(data: EcgData) {
        aiPopup?.dismiss()
        val view = XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(AiPopup(this, data.dataCanPremiumAi))
        aiPopup = view as AiPopup
        aiPopup?.show()
        viewModel.onClickAiWithFix(data)
    }


    private fun observe() {
        // Lead standard 1, which is also the default when nothing is stored, selects the European
        // lead names; any other value selects the US names.
        val leadStandard = dataStoreUtils.getData("er3_lead_standard", 1)
        isEuroStandard = leadStandard == 1
        binding.tvLeads.text =
            if (isEuroStandard) {
                Er3Lead.II.euDisPlayStr
            } else {
                Er3Lead.II.usDisplayStr
            }
        appShareVM.curMember.observe(this) {
            userData = it
        }
        viewModel.mFile.observe(this) { file ->
            if (file != null && file.length() != 0L) {
                ecgData?.let { data ->
                    val isBP = data.deviceType == 1 || data.deviceType == 95 || data.deviceType == 105
                    val fileCache = if (isBP && data.analysisUrl.isEmpty()) {
                        AIFileUtils.saveAiTxtFile(
                            data.deviceType, data.fileName,
                            Bp2EcgFile(file.readBytes()).waveData.let { AIFileUtils.getTxtWaveData(it) },
                            AppConfig.BP_ECG_TXT_BUFFER
                        )
                    } else if (data.deviceType == 77 || data.deviceType == 78) {
                        setCkProAndCkLitUi(data)
                        null
                    } else {
                        null
                    }

                    setChart(fileCache ?: file)
                }
            } else {
                // A null or empty download only hides the loading view; no chart is drawn.
                showLoadingView(false)
            }
        }

        viewModel.mRemark.observe(this) {
            showLoadingView(false)
        }

        viewModel.mAiHint.observe(this) {
            aiPopup?.dismiss()
            // The hint popup is shown only when the hint carries no url.
            if (it.url.isEmpty()) {
                val view = XPopup.Builder(this).asCustom(AiHintPopup(this))
                (view as AiHintPopup).setTitle(it.title).setMsg(it.message).show()
            }
        }

        viewModel.mAiId.observe(this) { id ->
            if (id > 0) {
                ecgData?.analysisState = 1
                ecgData?.serviceId = id
                getAIReport()
            }
            lifecycleScope.launch {
                dismissAiPopupAfterDelay(this@EcgDetailActivity)
            }
        }

        viewModel.mAiEcg.observe(this) {
            aiPopup?.dismiss()
            // An empty or null result list leaves the record untouched; only the first result is
            // used.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            it.first().let { result ->
                ecgData?.let { data ->
                    data.member = result.member.orEmpty()
                    data.avatar = result.avatar.orEmpty()
                    data.hr = result.heartRate
                    data.aiEvent = result.aiEvent?.toJson() ?: ""
                    result.aiHeartRate?.let { hr -> data.minHr = hr.minHeartRate }
                    result.aiHeartRate?.let { hr -> data.avgHr = hr.averageHeartRate }
                    result.aiHeartRate?.let { hr -> data.maxHr = hr.maxHeartRate }
                    data.fileUrl = result.fileUrl.orEmpty()
                    data.analysisReport = result.analysisReport.orEmpty()
                    data.analysisUrl = result.analysisUrl.orEmpty()
                    // analysisState is overwritten only when the server reports isAnalysis above
                    // 0, so a 0 never resets a state set locally. The merged record is then saved
                    // through updateEcgData and the report UI is redrawn.
                    if (result.isAnalysis > 0) {
                        data.analysisState = result.isAnalysis
                    }
                    data.aiDiagnosisCode = result.aiDiagnosisCode.orEmpty()
                    data.aiDiagnosis = result.aiDiagnosis.orEmpty()
                    data.aiSuggestion = result.aiSuggestion.orEmpty()
                    data.age = result.age
                    data.gender = result.gender
                    data.analysisTime = result.analysisTime.orEmpty()
                    data.isRead = true
                    viewModel.updateEcgData(listOf(data))
                    setReport(data)
                }
            }
        }

        // Upload events are matched to this record by userId, memberId and measureTime together;
        // events for other records are ignored.
        ecgUploadingObserver = Observer {
            ecgData?.takeIf { ecgData ->
                ecgData.userId == it.userId && ecgData.memberId == it.memberId
                        && ecgData.measureTime == it.measureTime
            }?.let { ecgData ->
                ecgData.isUploading = it.isUploading
                ecgData.isUploaded = it.isUploaded
                initEcgAnalysisUi(ecgData, binding.tvReport)
            }
        }
        // The sticky, lifecycle-free registration also delivers the last posted upload event right
        // away, so it has to be removed in onDestroy.
        LiveEventBus.get<EcgDataUploading>("on_history_ecg_uploading").observeStickyForever(ecgUploadingObserver)
    }

    private lateinit var ecgUploadingObserver: Observer<EcgDataUploading>
    private var isEuroStandard = false

    /**
     * Chooses one of three displays. Records whose branchCode passes codeIsSanR always get a "view
     * report" button and the device result text. A DONE analysis gets the AI result list. Any
     * other record gets the device result and an analysis button.
     */
    internal fun setReport(ecgData: EcgData) {
        when {
            ecgData.branchCode.codeIsSanR() -> {
                binding.tvReport.text = getString(CommonR.string.view_report)
                binding.tvReport.setTextColor(colorCompat(BaseR.color.color_3784fb))
                binding.tvReport.backgroundTintList = ColorStateList
                    .valueOf(colorCompat(BaseR.color.color_f0f5ff))
                binding.tvResult.visibility = View.VISIBLE
                if (ecgData.diagnosisResult.isNotEmpty()) {
                    binding.tvResult.text = getEcgResult(
                        this,
                        ecgData.diagnosisResult,
                        ecgData.deviceType,
                        ecgData.branchCode.codeIsSanR()
                    )
                }
            }

            ecgData.analysisState == AnalysisStatusCode.DONE.value -> {
                // Reaching DONE ends the 5-second polling started by getAIReport.
                ticker?.cancel()
                // Diagnoses and suggestions are paired by index; "A,B" with "x" gives (A, x) and
                // (B, ""), and an empty aiDiagnosis still yields one row with an empty diagnosis.
                val results = ecgData.aiDiagnosis.split(",")
                val suggestions = ecgData.aiSuggestion.split("@")
                binding.rvAnalysisResult.adapter =
                    AnalysisResultAdapter().apply {
                        results.forEachIndexed { index, result ->
                            addData(Pair(result, if (index < suggestions.size) suggestions[index] else ""))
                        }
                    }
                binding.rvAnalysisResult.visibility = View.VISIBLE
                binding.tvResult.visibility = View.INVISIBLE
                binding.tvAiResult.visibility = View.VISIBLE
                binding.viewPoint.visibility = View.VISIBLE
                initEcgAnalysisUi(ecgData, binding.tvReport)
                binding.heartRate.text = ecgData.avgHr.displayHr(ecgData.deviceType)
            }

            else -> {
                // Device type 87 keeps the device result hidden but still reserves its space.
                binding.tvResult.visibility = if (ecgData.deviceType == 87) View.INVISIBLE else View.VISIBLE
                if (ecgData.diagnosisResult.isNotEmpty()) {
                    binding.tvResult.text = getEcgResult(
                        this,
                        ecgData.diagnosisResult, ecgData.deviceType, ecgData.branchCode.codeIsSanR()
                    )
                }

                initEcgAnalysisUi(ecgData, binding.tvReport)
            }
        }
    }

    /**
     * Sets the analysis button text and style from the record state. The checks run in order:
     * unsupported record, not logged in, uploading, then analysisState; each earlier match returns
     * before the later ones.
     */
    private fun initEcgAnalysisUi(item: EcgData, textView: TextView) {
        // A measureDuration below 30 hides the button, but its text and style are still set below.
        if (item.measureDuration < 30) {
            textView.visibility = View.INVISIBLE
        } else {
            textView.visibility = View.VISIBLE
        }

        if (AiReportUtils.unSupportEcgAi(item)) {
            textView.text = getString(CommonR.string.view_report)
            textView.setTextColor(colorCompat(BaseR.color.color_3784fb))
            textView.backgroundTintList = ColorStateList
                .valueOf(colorCompat(BaseR.color.color_f0f5ff))
            return
        }

        if (!LoginHelper.hasLogin()) {
            textView.text = getString(CommonR.string.ai_analysis)
            textView.setTextColor(colorCompat(BaseR.color.color_white))
            textView.setBackgroundResource(R.drawable.history_item_btn_blue_shape)
            return
        }

        if (item.isUploading) {
            textView.text = getString(CommonR.string.synchronizing)
            textView.setBackgroundResource(R.drawable.history_item_btn_blue_shape)
            textView.setTextColor(colorCompat(BaseR.color.color_white))
            return
        }

        when (item.analysisState) {
            AnalysisStatusCode.UN.value -> {
                // Premium analysis is offered only for uploaded records that pass the membership
                // check. The result is stored in dataCanPremiumAi, which ai() later passes to
                // AiPopup.
                val canAnalysis =
                    item.isUploaded && MembershipServiceUtil.checkPremiumAiServer(
                        item.createTime,
                        item.branchCode
                    )
                item.dataCanPremiumAi = canAnalysis
                textView.text = getString(
                    if (canAnalysis) {
                        CommonR.string.p_analysis
                    } else {
                        CommonR.string.ai_analysis
                    }
                )

                textView.setTextColor(colorCompat(if (canAnalysis) BaseR.color.color_86691F else BaseR.color.color_white))
                if (canAnalysis) {
                    textView.setBackgroundResource(BaseR.drawable.icon_permium)
                } else {
                    textView.setBackgroundResource(R.drawable.history_item_btn_blue_shape)
                }
            }

            // All four finished or running states share the premium or standard color scheme; only
            // the label differs. Any other state leaves the button as it was.
            AnalysisStatusCode.DONE.value, AnalysisStatusCode.ING_1.value, AnalysisStatusCode.ING_4.value, AnalysisStatusCode.ERROR.value -> {
                val isPremiumReport = item.isPremiumReport == 1
                textView.setTextColor(colorCompat(if (isPremiumReport) BaseR.color.color_86691F else BaseR.color.color_3784fb))

                if (isPremiumReport) {
                    textView.backgroundTintList = ColorStateList.valueOf(colorCompat(BaseR.color.color_fbf8ee))
                } else {
                    textView.backgroundTintList = ColorStateList.valueOf(colorCompat(BaseR.color.color_f0f5ff))
                }
                when (item.analysisState) {
                    AnalysisStatusCode.DONE.value -> {
                        textView.text = getString(if (isPremiumReport) CommonR.string.p_report else CommonR.string.view_report)
                    }
                    AnalysisStatusCode.ING_1.value, AnalysisStatusCode.ING_4.value -> {
                        textView.text = getString(CommonR.string.analyzing)
                    }
                    AnalysisStatusCode.ERROR.value -> {
                        textView.text = getString(CommonR.string.analysis_error)
                    }
                }
            }

            else -> {
            }
        }
    }

    internal var ecgData: EcgData? = null
    internal val adapter by lazy { WaveDataAdapter() }
    /**
     * Each row is an Er3DetailWaveView drawing the filtered slice [start, end) of the shared
     * waveData, scaled by gain. It reads the current samplingRate and speed at bind time, so
     * setEcgData must run after these fields and waveData are set.
     */
    inner class WaveDataAdapter : BaseQuickAdapter<WaveData, BaseViewHolder>(R.layout.item_ecg_wave) {
        override fun convert(holder: BaseViewHolder, item: WaveData) {
            (holder.itemView as Er3DetailWaveView).setData(
                item.time,
                FilterUtil.shortFilter(waveData.toList(), item.start, item.end, gain),
                samplingRate,
                item.scale,
                speed,
                emptyList(),
            )
        }
    }

    private var userData: UserData? = null
    internal var aiPopup: AiPopup? = null

    internal var lineSize = 0
    internal var gain = 1f
    internal var scale = 1f
    internal var speed = 6.25f
    /**
     * Index of the lead shown now; it is passed to the lead popup and used to pick from
     * m5WaveData.
     */
    internal var pos = 1 // 当前的导联
    /**
     * Stays -1 until a dat file is parsed for device type 77 or 78.
     */
    private var avgSpo2 = -1

    internal var samplingRate = 125

    /**
     * One sample array per lead; setM5Chart picks one by index.
     */
    internal var m5WaveData = mutableListOf<ShortArray>() //导联
    internal fun setM5Chart(position: Int) {
        // A position past the end of the list is ignored, and the current waveform stays as it is.
        if (m5WaveData.size <= position) {
            return
        }
        waveData = m5WaveData[position]
        setEcgData()
    }

    internal fun setChart(file: File) {
        // Chart setup runs inside this activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            SetChartResumedLauncher(this@EcgDetailActivity, 1, this@EcgDetailActivity, file)(this)
        }
    }

    /**
     * Cuts waveData into rows of lineSize samples, each stamped with measureTime plus its offset
     * in milliseconds. For example, 3000 samples with lineSize 1250 at 125 Hz give rows [0,1250),
     * [1250,2500) and [2500,3000) at offsets 0, 10000 and 20000. It does nothing before waveData
     * is assigned, and a lineSize of 0 or less makes the step range throw
     * IllegalArgumentException.
     */
    internal fun setEcgData() {
        if (::waveData.isInitialized) {
            val data = mutableListOf<WaveData>()
            val wdSize = waveData.size
            LogUtils.d("short $wdSize")
            for (startIndex in 0 until wdSize step lineSize) {
                data.add(
                    WaveData(
                        ((ecgData?.measureTime ?: 0L) + startIndex * 1000L / samplingRate),
                        startIndex,
                        if (startIndex + lineSize < wdSize) startIndex + lineSize else wdSize,
                        scale,
                    )
                )
            }
            LogUtils.d("short ${data.joinToString()}")
            adapter.setList(data)
        }
    }

    /**
     * The observer exists only if observe ran, which needs the "data" extra, hence the
     * isInitialized check before removing it.
     */
    override fun onDestroy() {
        super.onDestroy()
        ticker?.cancel()
        if (::ecgUploadingObserver.isInitialized) {
            LiveEventBus.get<EcgDataUploading>("on_history_ecg_uploading").removeObserver(ecgUploadingObserver)
        }
    }

    override fun registerOnBackPressedDelegation(
        fragmentActivity: FragmentActivity,
        lifecycle: Lifecycle,
        onBackPressed: () -> Unit
    ) {
        onBackPressedDelegate.registerOnBackPressedDelegation(fragmentActivity, lifecycle, onBackPressed)
    }

    /**
     * Creates a ticker channel that fires every 5000 ms with no initial delay, kept in the ticker
     * field so that setReport and onDestroy can cancel it. The polling itself runs in
     * getAIReportWhenResumed.
     */
    internal fun getAIReport() {
        ticker = ticker(5000, 0)
        lifecycleScope.launch {
            getAIReportWhenResumed(this@EcgDetailActivity, -1, this@EcgDetailActivity)
        }
    }

}
