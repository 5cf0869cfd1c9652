/*
 * Shows one stored ECG record as a paged report: it finds or fetches the recording file, turns it
 * into sample lists and cuts them into report pages. initialize wires the observers. Each mCode
 * emission chooses a local file, an unzip worker or a download by deviceType and dataFrom. Each
 * mFile emission then passes the result to setChart. setChart fills one of four wave buffers
 * (waveData, m5WaveData, singleAIWaveData, multAIWaveData), and getData turns whichever is filled
 * into PdfData pages. PdfAdapter renders and caches the filtered waves per page, while
 * getReportFirst builds the separate first page, so wave pages are numbered from 2.
 */
package com.evvelor.jalrelia.history.ecg

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.blepro.ble.cmd.Er3BleResponse
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.filter.FilterUtil
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.net.work.Er1UnZipWorker
import com.evvelor.baselib.net.work.Er3UnZipWorker
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.getEcgResult
import com.evvelor.baselib.view.getPingMuSize
import com.evvelor.baselib.view.ReportHrWave
import com.evvelor.baselib.view.ReportLeadWave
import com.evvelor.baselib.view.ReportWave
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.XmlUtil
import com.evvelor.common.util.gson.NumberUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toBean
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.common.util.kt.toHmsString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryEcgReportNewBinding
import com.jalrelia.db.room.AiEvent
import com.jalrelia.db.room.EcgData
import java.io.File
import kotlinx.coroutines.launch
import com.evvelor.baselib.R as BaseR
import com.evvelor.common.R as CommonR

/**
 * Back handling comes from the delegated OnBackPressedDelegationImpl and is registered in
 * initialize. The sample buffers and page list below are mutable activity state that setChart,
 * getData and the adapter share.
 */
class EcgNewReportActivity: BaseBVMActivity<ActivityHistoryEcgReportNewBinding, EcgHistoryViewModel>(),
    OnBackPressedDelegation by OnBackPressedDelegationImpl() {
    /**
     * Read as the receiver of the mCode observer; nothing happens there while it is null.
     */
    internal var ecgData: EcgData? = null
    /**
     * Both flags are set in the mCode observer before setChart runs, and setChart branches on
     * them.
     */
    private var isEr3 = false
    private var isEuroStandard = false
    private var isPc300M5 = false
    /**
     * Selects which lead arrays getEr3Data, getM5Data and the unzip workers keep; its value is
     * passed through unchanged in this code.
     */
    internal var leadType = 0
    private var waveData: List<Short>? = null
    internal var er3WaveData: List<String> = emptyList()
    internal val adapter by lazy { PdfAdapter() }
    /**
     * Applied when the adapter first filters each page's samples.
     */
    internal var gain = 1.0f
    /**
     * -1 means no value; the SpO2 line on the first page is shown only when it differs.
     */
    internal var spo2 = -1
    /**
     * Overwritten to 250 for the three-or-more-lead paths, or by the rate field of a text file. It
     * also converts event seconds into sample offsets, so it must be set before slicing.
     */
    private var samplingRate = 125
    /**
     * One list per lead, filled by getM5Data or by the unsegmented XML path and reordered there
     * for display.
     */
    private val m5WaveData: MutableList<List<Short>> = mutableListOf()
    /**
     * One short snippet per AI event, around 7 seconds each.
     */
    private val singleAIWaveData: MutableList<List<Short>> = mutableListOf()
    /**
     * Per AI event, one snippet per lead over the same time window.
     */
    private val multAIWaveData: MutableList<List<List<Short>>> = mutableListOf()
    internal val pdfDataList: MutableList<PdfData> = mutableListOf()
    /**
     * Starts at 2 and is raised by getData once the wave pages are counted; the first page prints
     * it.
     */
    internal var totalPage = 2
    /**
     * Wave area height used to derive how many rows fit on a page.
     */
    private val A4WaveH = 1600
    /**
     * A single shared instance given to every report view the adapter creates, with a fixed height
     * of 1700.
     */
    val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1700).apply {
        addRule(RelativeLayout.CENTER_HORIZONTAL)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_history_ecg_report_new
    }

    override fun createViewModel(): EcgHistoryViewModel {
        return EcgHistoryViewModel()
    }

    /**
     * All setup depends on a "data" string extra; without it no observer, click or back handler is
     * registered.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        intent.extras?.let {
            val data = it.getString("data")
            if (data != null) {
                // The extra "data_1" carries the SpO2 value, defaulting to -1 when absent.
                spo2 = intent?.extras?.getInt("data_1", -1) ?: -1
                // Each non-null current-member emission launches loadEcgData with the raw extra,
                // so a member change reloads.
                appShareVM.curMember.observe(this) {
                    it?.let {
                        lifecycleScope.launch {
                            loadEcgData(data, it)
                        }
                    }
                }
                binding.ivBack.singleClick {
                    onBackPressedDispatcher.onBackPressed()
                }
                binding.tvTitle.setText(getString(CommonR.string.ecg_report))
                appShareVM.isDisplayMemberInvitationEntrance.observe(this) {
                    if (it) {
                        binding.tvRight.visibility = View.VISIBLE
                        // The membership entry is shown and clickable only while the shared flag
                        // is true.
                        binding.tvRight.singleClick(click = EcgNewReportActivityMembershipClick(this))
                    } else {
                        binding.tvRight.visibility = View.GONE
                    }
                }
                binding.send.singleClick {
                    lifecycleScope.launch {
                        shareReport()
                    }
                }
                // The loading pipeline starts when the code arrives. Every branch either calls
                // setChart on a local file, starts an unzip worker whose listener continues, or
                // downloads into the target file so that the mFile observer continues.
                viewModel.mCode.observe(this){
                    ecgData?.apply {
                        // The logo flag is false for deviceType 53 regardless of the code, and
                        // otherwise false only for the five listed codes; a null code leaves just
                        // the deviceType test.
                        showLogo = if (it != null) {
                            deviceType != 53 && !listOf(
                                "40100001",
                                "40100002",
                                "40100003",
                                "40100004",
                                "40100008"
                            ).contains(it)
                        } else {
                            deviceType != 53
                        }
                        // These must be assigned here, before setChart, since setChart reads them
                        // to pick the parser.
                        isPc300M5 = deviceType == 68 && measureMode > 0
                        isEr3 = deviceType == 88
                        if (isPc300M5) {
                            val file = AIFileUtils.getDatFile(deviceType, fileName)
                            if (file.exists()) {
                                setChart(file)
                            } else {
                                if (fileUrl.isNotEmpty()) {
                                    viewModel.downloadFile(fileUrl, file)
                                }
                            }
                        } else if ((deviceType == 85 || deviceType == 86) && dataFrom == 1) {
                            val datFile = AIFileUtils.getDatFile(deviceType, fileName)
                            val file = AIFileUtils.getDatFile(deviceType, "${fileName}_II")
                            if (file.exists()) {
                                // A single path, so getLeadData(0, ...) reads lead II for these
                                // types.
                                er3WaveData = listOf(file.absolutePath)
                                setChart(file)
                            } else {
                                if (datFile.exists()) {
                                    val unUnZipWorkInfo = Er1UnZipWorker.run(
                                        this@EcgNewReportActivity,
                                        datFile.absolutePath,
                                        deviceType,
                                        fileName
                                    )
                                    unUnZipWorkInfo.observe(this@EcgNewReportActivity) { EcgNewReportActivityWorkResultListener(this@EcgNewReportActivity, this, datFile)(it) }
                                } else {
                                    if (fileUrl.isNotEmpty()) {
                                        viewModel.downloadFile(fileUrl, datFile)
                                    }
                                }
                            }
                        } else if (isEr3) {
                            // dataFrom 0 means an XML record parsed in getEr3Data; any other value
                            // means a packed .dat that is split into per-lead files.
                            if (dataFrom == 0) {
                                val file = AIFileUtils.getXmlFile(deviceType, fileName)
                                if (file.exists()) {
                                    setChart(file)
                                } else {
                                    if (fileUrl.isNotEmpty()) {
                                        viewModel.downloadFile(fileUrl, file)
                                    }
                                }
                            } else {
                                val file = AIFileUtils.getDatFile(deviceType, fileName)
                                val lead1 = AIFileUtils.getDatFile(deviceType, "${fileName}_I")
                                val lead2 = AIFileUtils.getDatFile(deviceType, "${fileName}_II")
                                val lead3 = AIFileUtils.getDatFile(deviceType, "${fileName}_III")
                                val aVR = AIFileUtils.getDatFile(deviceType, "${fileName}_aVR")
                                val aVL = AIFileUtils.getDatFile(deviceType, "${fileName}_aVL")
                                val aVF = AIFileUtils.getDatFile(deviceType, "${fileName}_aVF")
                                val v1 = AIFileUtils.getDatFile(deviceType, "${fileName}_V1")
                                val v2 = AIFileUtils.getDatFile(deviceType, "${fileName}_V2")
                                val v3 = AIFileUtils.getDatFile(deviceType, "${fileName}_V3")
                                val v4 = AIFileUtils.getDatFile(deviceType, "${fileName}_V4")
                                val v5 = AIFileUtils.getDatFile(deviceType, "${fileName}_V5")
                                val v6 = AIFileUtils.getDatFile(deviceType, "${fileName}_V6")

                                // The lead II file stands for the whole split: if it exists, all
                                // twelve paths are assumed present and getLeadData reads them in
                                // this order.
                                if (lead2.exists()) {
                                    er3WaveData = listOf(
                                        lead1.absolutePath,
                                        lead2.absolutePath,
                                        lead3.absolutePath,
                                        aVR.absolutePath,
                                        aVL.absolutePath,
                                        aVF.absolutePath,
                                        v1.absolutePath,
                                        v2.absolutePath,
                                        v3.absolutePath,
                                        v4.absolutePath,
                                        v5.absolutePath,
                                        v6.absolutePath
                                    )
                                    // Only lead II's size is used later, as the sample count for
                                    // every lead.
                                    setChart(lead2)
                                } else {
                                    if (file.exists()) {
                                        val unUnZipWorkInfo = Er3UnZipWorker.run(
                                            this@EcgNewReportActivity,
                                            file.absolutePath,
                                            leadType,
                                            fileName
                                        )
                                        unUnZipWorkInfo.observe(this@EcgNewReportActivity) { EcgNewReportActivityWorkResultJsonListener(this@EcgNewReportActivity, this, file)(it) }
                                    } else {
                                        if (fileUrl.isNotEmpty()) {
                                            viewModel.downloadFile(fileUrl, file)
                                        }
                                    }
                                }
                            }
                        } else {
                            // The default path reads a comma-separated text file. With no analysis
                            // URL, the raw .dat is downloaded instead and handled by the mFile
                            // observer.
                            val file = AIFileUtils.getTxtFile(deviceType, fileName)
                            if (file.exists()) {
                                setChart(file)
                            } else {
                                if (analysisUrl.isNotEmpty()) {
                                    viewModel.downloadFile(analysisUrl, file)
                                } else if (fileUrl.isNotEmpty()) { //没有分析文件
                                    val file = AIFileUtils.getDatFile(deviceType, fileName)
                                    viewModel.downloadFile(fileUrl, file)
                                }
                            }
                        }
                    }
                }
                viewModel.mFile.observe(this) {
                    // A missing or zero-length download stops the spinner and goes no further.
                    if (it == null || it.length() == 0L) {
                        showLoadingView(false)
                    } else {
                        // Compressed downloads are first unzipped by a worker and reach setChart
                        // through the listener; all other downloads go straight to setChart.
                        if (ecgData?.deviceType == 88 && ecgData?.dataFrom == 1) { //压缩文件
                            val unUnZipWorkInfo = Er3UnZipWorker
                                .run(
                                this@EcgNewReportActivity,
                                it.absolutePath,
                                    leadType,
                                    ecgData?.fileName?:""
                                )
                            unUnZipWorkInfo.observe(this@EcgNewReportActivity) { workInfo -> EcgNewReportActivityWorkResultJsonFileListener(this@EcgNewReportActivity, it)(workInfo) }
                        } else if ((ecgData?.deviceType == 85 || ecgData?.deviceType == 86) && ecgData?.dataFrom == 1) { //压缩文件
                            val unUnZipWorkInfo = Er1UnZipWorker

                                .run(
                                    this@EcgNewReportActivity,
                                    it.absolutePath,
                                    ecgData?.deviceType?:0,
                                    ecgData?.fileName?:""
                                )
                            unUnZipWorkInfo.observe(this@EcgNewReportActivity) { workInfo -> EcgNewReportActivityWorkResultPathListener(this@EcgNewReportActivity, it)(workInfo) }
                        } else {
                            setChart(it)
                        }
                    }
                }
                // On back, the temporary share file is deleted before the screen closes.
                registerOnBackPressedDelegation(this, lifecycle) {
                    ShareUtils.deleteShareFile()
                    finish()
                }
                // The stored value defaults to 1, so the flag is true unless the setting holds
                // another value; the adapter passes it to the lead and event wave views.
                isEuroStandard = dataStoreUtils.getData("er3_lead_standard", 1) == 1
            }
        }
    }

    /**
     * Fills one sample buffer from the file, then defers page building until the activity is
     * resumed. Any parse error, such as a non-numeric field, is caught here: it stops the loader
     * and is reported instead of crashing.
     */
    internal fun setChart(file: File) {
        try {
            if (isPc300M5) {
                getM5Data(file, leadType)
            } else if (isEr3) {
                // Set before getEr3Data, which converts event times into sample offsets with this
                // rate.
                samplingRate = 250
                getEr3Data(file, leadType)
            } else {
                LogUtils.d("singleAIWaveData")
                if ((ecgData?.deviceType == 85 || ecgData?.deviceType == 86) && ecgData?.dataFrom == 1) { //解压data
                    // Lead type 3 forces the single-lead branch of getEr3Data, which reads
                    // er3WaveData[0], the "_II" path.
                    getEr3Data(file, 3)
                } else {
                    val text = file.readText()
                    // A leading "F" shifts the header by one field. In "F,250,a,b,10,12", bike is
                    // 1, count is 4, the rate is 250 and the samples start at "10".
                    val bike = if (text.startsWith("F")) 1 else 0
                    val count = bike + 3
                    val fields = text.split(",")
                    samplingRate = fields[bike].toInt()
                    // A zero or negative rate in the header falls back to 125 samples per second.
                    if (samplingRate <= 0) {
                        samplingRate = 125
                    }
                    // A file holding only the header fields leaves every buffer empty, so getData
                    // builds no wave pages.
                    if (fields.size > count) {
                        val data = ArrayList<Short>()
                        val strings = fields.takeLast(fields.size - count)
                        // Empty fields and "-" placeholders are skipped; anything else must parse
                        // as a Short, or the catch below handles it.
                        strings.filter { it.isNotEmpty() && it != "-" }.forEach {
                            data.add(it.toShort())
                        }
                        if (ecgData?.deviceType == 85 || ecgData?.deviceType == 86) {
                            val json = ecgData?.aiEvent
                            // Events are present only if the JSON text contains "eventCode"; then
                            // only per-event snippets are kept, and waveData stays null.
                            if (json != null && json.contains("eventCode")) {
                                singleAIWaveData.addAll(getSingleAIEventData(data))
                            } else {
                                waveData = data
                            }
                        } else {
                            waveData = data
                        }
                    }
                }
            }
            ecgData?.also {
                // Page building waits until the activity is resumed, so a record loaded in the
                // background is not laid out until the screen is visible.
                lifecycleScope.launchWhenResumed {
                    launchSetChartWhenResumed(this@EcgNewReportActivity, 1, this@EcgNewReportActivity, it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showLoadingView(false)
            FirebaseUtil.reportException(e)
        }
    }

    /**
     * Builds the wave pages from whichever buffer is filled, checked in the order single-event,
     * multi-lead event, multi-lead, then plain. Page 1 is the summary from getReportFirst, so
     * curPage starts at 2.
     */
    internal fun getData(ecgData: EcgData) {
        val json = ecgData.aiEvent
        val aiEvents = json.toBean<List<AiEvent>>()
        if (singleAIWaveData.isNotEmpty()) {
            if (aiEvents.size > 2) {
                // Three events per page, rounded up. With 7 events, totalPage becomes 3 and pages
                // are built for i = 0, 3 and 6; each stores totalPage + 1 = 4, and the increment
                // below makes the field 4 as well.
                totalPage = aiEvents.size / 3 + if (aiEvents.size % 3 == 0) 0 else 1
                for (i in 0..aiEvents.lastIndex step 3) {
                    pdfDataList.add(
                        PdfData(
                            dataSrc2 = if (i + 2 < aiEvents.size) {
                                listOf(
                                    singleAIWaveData[i],
                                    singleAIWaveData[i + 1],
                                    singleAIWaveData[i + 2]
                                )
                            } else {
                                // Last, partial group: at i = 6 with 7 events this keeps only
                                // index 6. Snippets and events are matched by index, so both lists
                                // must keep the same order.
                                singleAIWaveData.subList(i, aiEvents.size).toList()
                            },
                            events = if (i + 2 < aiEvents.size) {
                                listOf(
                                    aiEvents[i],
                                    aiEvents[i + 1],
                                    aiEvents[i + 2]
                                )
                            } else {
                                aiEvents.subList(i, aiEvents.size)
                            },
                            curPage = i / 3 + 2,
                            totalPage = totalPage + 1
                        )
                    )
                }
                totalPage++
            } else {
                // One or two events fit on a single page; totalPage keeps its current value while
                // the page is given 2.
                pdfDataList.add(
                    PdfData(
                        dataSrc2 = singleAIWaveData,
                        events = aiEvents,
                        curPage = 2,
                        totalPage = 2
                    )
                )
            }
        } else if (multAIWaveData.isNotEmpty()) {
            // One page per event. Each page gets the full per-event lead list but only its own
            // event.
            totalPage = aiEvents.size + 1
            aiEvents.forEachIndexed { index, item: AiEvent ->
                pdfDataList.add(
                    PdfData(
                        dataSrc3 = multAIWaveData,
                        events = listOf(item),
                        curPage = index + 2,
                        totalPage = totalPage
                    )
                )
            }
        } else if (m5WaveData.isNotEmpty()) {
            // Posted so the rv view has a measured width. pdfDataList and totalPage therefore
            // change only when this block runs, after getData returns.
            binding.rv.post {
                // Padding is counted twice, once for each side, using the left padding.
                val width = binding.rv.width - binding.rv.paddingLeft * 2
                val unit = getPingMuSize(this) / 3f
                val rate = samplingRate
                // samples per row times 7 rows, minus the calibration pulse
                val pageSize = ((width / (5 * unit)).toInt() * 5 * unit / unit * 0.04f * rate).toInt() * 7 -
                        (rate * 0.6f).toInt()
                // Ceiling division based on the first lead's length, and every lead is sliced with
                // the same bounds, so the leads are assumed to be equally long.
                val pages = if (m5WaveData[0].size <= pageSize) 1 else (m5WaveData[0].size + pageSize - 1) / pageSize
                totalPage = pages
                for (page in 0 until pages) {
                    val from = pageSize * page
                    var to = from + pageSize
                    if (to > m5WaveData[0].size) {
                        to = m5WaveData[0].size
                    }
                    val leads = mutableListOf<List<Short>>()
                    for (lead in m5WaveData) {
                        leads.add(lead.subList(from, to))
                    }
                    pdfDataList.add(
                        PdfData(
                            dataSrc2 = leads,
                            curPage = page + 2,
                            totalPage = totalPage + 1,
                            maxLines = if (m5WaveData.size > 8) 12 else 10
                        )
                    )
                }
                totalPage++
            }
        } else {
            waveData?.let { wave ->
                binding.rv.post {
                    val width = binding.rv.width - binding.rv.paddingLeft * 2
                    val unit = getPingMuSize(this) / 3f
                    val rate = samplingRate
                    // Rows that fit in A4WaveH. With a unit of 4, this is 1600 / 100 = 16 rows.
                    val maxLines = (A4WaveH / (unit * 25)).toInt()
                    // Samples per row: grid units rounded down to a multiple of 5, times 0.04,
                    // times the rate. With width 1000, unit 4 and rate 125: 1000 / 20 = 50, giving
                    // 250 units, 10 seconds and 1250 samples. Times 16 rows, minus 75, that is
                    // 19925.
                    val pageSize = ((width / (5 * unit)).toInt() * 5 * unit / unit * 0.04f * rate).toInt() * maxLines -
                            (rate * 0.6f).toInt()
                    LogUtils.d("fullPageEcgSize = $pageSize")
                    // One page when the record fits, otherwise the quotient rounded up.
                    // 12000 samples at 5925 per page give 3 pages, and the last holds the 150
                    // leftover samples.
                    val pages = if (wave.size <= pageSize) 1 else (wave.size + pageSize - 1) / pageSize
                    totalPage = pages
                    for (page in 0 until pages) {
                        val from = pageSize * page
                        var to = from + pageSize
                        if (to > wave.size) {
                            to = wave.size
                        }
                        pdfDataList.add(
                            PdfData(
                                dataSrc1 = wave.subList(from, to),
                                curPage = page + 2,
                                totalPage = totalPage + 1,
                                maxLines = maxLines
                            )
                        )
                    }
                    totalPage++
                }
            }
        }
    }

    /**
     * Inflates the summary page (patient, times, heart rate, diagnosis and page count) with the
     * fixed 1700 height. totalPage is printed as given, so it must already include the wave pages.
     */
    internal fun getReportFirst(ecgData: EcgData, totalPage: Int, spo2: Int): View {
        val page: View = LayoutInflater.from(this).inflate(
            BaseR.layout.ecg_report_first, binding.rv, false
        )
        page.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1700)
            .apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        val logo = page.findViewById<ImageView>(R.id.iv_logo)
        // The logo stays hidden unless the branch and model check below passes.
        logo.visibility = View.GONE
        logo.setImageResource(BaseR.drawable.wellue_logo) //默认是wellule
        if (BranchCodeUtil.isLookee(ecgData.branchCode, DeviceTools.deviceNameToModel(ecgData.deviceName))) {
            logo.visibility = View.VISIBLE
            logo.setImageResource(BaseR.mipmap.lookee_icon)
        }
        val pdf_doctor = page.findViewById<TextView>(BaseR.id.pdf_doctor)
        val pdf_date = page.findViewById<TextView>(BaseR.id.pdf_date)
        // Doctor and date labels appear only for deviceType 68 in a measure mode above 0, the same
        // test that sets isPc300M5.
        if (ecgData.deviceType == 68 && ecgData.measureMode > 0) {
            pdf_doctor.visibility = View.VISIBLE
            pdf_date.visibility = View.VISIBLE
            pdf_doctor.text = getString(CommonR.string.doctor) + ":"
            pdf_date.text = getString(CommonR.string.date) + ":"
        }
        val ex_report_page = page.findViewById<TextView>(BaseR.id.ex_report_page)
        val ex_report_lead = page.findViewById<ImageView>(BaseR.id.ex_report_lead)
        val ex_report_mode = page.findViewById<TextView>(BaseR.id.ex_report_mode)
        val tv_name = page.findViewById<TextView>(R.id.tv_name)
        tv_name.text = getString(CommonR.string.name) + ":  "
        val pdf_name_values = page.findViewById<TextView>(BaseR.id.pdf_name_values)
        pdf_name_values.text = ecgData.member
        // Gender 1 prints male and any other positive value female; 0 or less leaves the view as
        // inflated.
        if (ecgData.gender > 0) {
            val pdf_sex_values = page.findViewById<TextView>(BaseR.id.pdf_sex_values)
            pdf_sex_values.text = getString(if (ecgData.gender == 1) CommonR.string.male else CommonR.string.female)
        }
        val pdf_age_values = page.findViewById<TextView>(BaseR.id.pdf_age_values)
        pdf_age_values.text = if (0 == ecgData.age) "--" else ecgData.age.toString()
        val linear_analysis_time = page.findViewById<LinearLayout>(BaseR.id.linear_analysis_time)
        val pdf_aiDiagnosis = page.findViewById<TextView>(BaseR.id.pdf_aiDiagnosis)
        val pdf_suggestion_title = page.findViewById<TextView>(BaseR.id.pdf_suggestion_title)
        val pdf_aiSuggestion = page.findViewById<TextView>(BaseR.id.pdf_aiSuggestion)
        val pdf_analysis_time = page.findViewById<TextView>(BaseR.id.pdf_analysis_time)
        val isSanR = ecgData.branchCode.codeIsSanR()
        // State 2 shows the AI result block; any other state hides it and shows the device's own
        // result text instead.
        if (ecgData.analysisState == 2) { //有分析结果
            pdf_aiDiagnosis.text = ecgData.aiDiagnosis
            if (ecgData.aiDiagnosisCode == "901") {
                pdf_aiSuggestion.text = getString(CommonR.string.ai_poor_data_quality)
            } else {
                // Diagnoses are split on "," and suggestions on "@", then paired by index, and a
                // diagnosis without a suggestion is dropped. For "A,B,C" with "x@y", the text is
                // "A\nx\nB\ny\n".
                val aiDiagnoseArray = ecgData.aiDiagnosis.split(",")
                val aiSuggestArray = ecgData.aiSuggestion.split("@")
                val stringBuilder = StringBuilder()
                for ((index, name) in aiDiagnoseArray.withIndex()) {
                    if (index < aiSuggestArray.size) {
                        stringBuilder.append(name).append("\n")
                            .append(aiSuggestArray[index]).append("\n")
                    }
                }
                pdf_aiSuggestion.text = stringBuilder.toString()
            }
            if (TextUtils.isEmpty(ecgData.analysisTime).not()) {
                // Written raw first, then overwritten if the text matches the 'T' date pattern or
                // is a plain number of milliseconds that toyMdHmString formats.
                pdf_analysis_time.text = ecgData.analysisTime
                if (ecgData.analysisTime.contains("T")) {
                    pdf_analysis_time.text = ecgData.analysisTime.toDateLong(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'", true
                    ).toyMdHmString(
                        this, isSanR
                    )
                }
                if (NumberUtils.isIntOrLong(ecgData.analysisTime)) {
                    pdf_analysis_time.text = ecgData.analysisTime.toLong().toyMdHmString(this, isSanR)
                }
            }
        } else {
            linear_analysis_time.visibility = View.GONE
            pdf_aiDiagnosis.visibility = View.GONE
            pdf_aiSuggestion.visibility = View.GONE
            if (ecgData.diagnosisResult.isNotEmpty()) {
                pdf_suggestion_title.text = getEcgResult(this, ecgData.diagnosisResult, ecgData.deviceType, ecgData.branchCode.codeIsSanR())
            }
            // The SpO2 line appears only for types 77 and 78 without AI analysis, and only when an
            // SpO2 value came in the intent.
            if ((ecgData.deviceType == 77 || ecgData.deviceType == 78) && spo2 != -1) {
                val tv_spo2 = page.findViewById<TextView>(BaseR.id.tv_spo2)
                tv_spo2.text = "${getString(CommonR.string.Avg_O2)}: ${spo2}%"
                tv_spo2.visibility = View.VISIBLE
            }
        }
        val tv_start_time = page.findViewById<TextView>(R.id.tv_start_time)
        tv_start_time.text = getString(CommonR.string.start_time) + ":  "
        val pdf_measuring_time = page.findViewById<TextView>(BaseR.id.pdf_measuring_time)
        pdf_measuring_time.text = ecgData.measureTime.toyMdHmString(this@EcgNewReportActivity, isSanR)
        val tv_measure_time = page.findViewById<TextView>(R.id.tv_measure_time)
        tv_measure_time.text = getString(CommonR.string.measurement_time) + ":  "
        val pdf_recording_duration = page.findViewById<TextView>(BaseR.id.pdf_recording_duration)
        pdf_recording_duration.text = ecgData.measureDuration.toHmsString()
        val pdf_hr_values = page.findViewById<TextView>(BaseR.id.pdf_hr_values)
        // The average rate is preferred, then the single reading, then "- -" when both are zero or
        // less.
        val hr = if (ecgData.avgHr > 0) ecgData.avgHr.toString() else if (ecgData.hr > 0) ecgData.hr.toString() else "- -"
        pdf_hr_values.text = "${getString(CommonR.string.HR)}: $hr${getString(CommonR.string.unit_min)}"
        val pdf_note_values = page.findViewById<TextView>(BaseR.id.pdf_note_values)
        pdf_note_values.text = getString(CommonR.string.note) + ": " + ecgData.remark.replace("\n", " ")
        val pdf_hint = page.findViewById<View>(BaseR.id.pdf_hint)
        pdf_hint.visibility = if (!isSanR) View.VISIBLE else View.GONE
        // For these three types the measure mode picks the mode text and the lead image; any mode
        // outside 1 to 6 keeps the layout defaults.
        if (ecgData.deviceType == 35 || ecgData.deviceType == 36 || ecgData.deviceType == 110) {
            when (ecgData.measureMode) {
                1, 3 -> ex_report_mode.setText(CommonR.string.ex_report_mode_i)
                2, 4, 5 -> ex_report_mode.setText(CommonR.string.ex_report_mode_ii)
                6 -> ex_report_mode.setText(CommonR.string.ex_report_mode_chest)
            }
            when (ecgData.measureMode) {
                1 -> ex_report_lead.setImageResource(BaseR.mipmap.ex_mode_1)
                2 -> ex_report_lead.setImageResource(BaseR.mipmap.ex_mode_2)
                3 -> ex_report_lead.setImageResource(BaseR.mipmap.ex_mode_3)
                4 -> ex_report_lead.setImageResource(BaseR.mipmap.ex_mode_4)
                5 -> ex_report_lead.setImageResource(BaseR.mipmap.ex_mode_5)
                6 -> ex_report_lead.setImageResource(BaseR.mipmap.ex_mode_6)
            }
        }
        ex_report_page.text = "1/$totalPage"
        return page
    }

    /**
     * Cuts a window of 3.5 seconds on each side of each event. The offset in seconds is the event
     * time minus measureTime, divided by 1000. At rate 125, an event at 10 s gives samples 812 to
     * 1687; one at 1 s is clamped to 3.5 s, giving 0 to 875.
     */
    private fun getSingleAIEventData(data: List<Short>): List<List<Short>> {
        val list = mutableListOf<List<Short>>()
        ecgData?.also {
            val json = it.aiEvent
            val aiEvents = json.toBean<List<AiEvent>>()
            aiEvents.forEachIndexed { _, item: AiEvent ->
                val time = item.eventTime.toDateLong() - it.measureTime
                var sec = time.toInt() / 1000f
                if (sec < 3.5f) {
                    sec = 3.5f
                }
                // Pulls the window back from the end. With measureDuration 30 and an event at 28
                // s, sec becomes 26.5, giving samples 2875 to 3750, further capped at data.size.
                if (sec + 3.5f > it.measureDuration) { //防止调节后超出最后一片
                    sec = it.measureDuration - 3.5f
                }
                list.add(
                    data.subList(
                        (samplingRate * (sec - 3.5f)).toInt(),
                        if (samplingRate * (sec + 3.5f) > data.size) {
                            data.size
                        } else {
                            (samplingRate * (sec + 3.5f)).toInt()
                        }
                    )
                )
            }
        }
        return list
    }

    /**
     * Turns ER3-style data into one of the buffers. For XML (dataFrom 0), the floats are scaled to
     * Shorts. Otherwise samples are read per lead from er3WaveData, and the file is used only for
     * its size. Lead types 3 to 5 are treated as single-lead.
     */
    private fun getEr3Data(file: File, leadType: Int) {
        ecgData?.also { ecg ->
            if (ecg.dataFrom == 0) {
                val list = XmlUtil.getHl7XmlMvData(file)
                if ((leadType == 3) || (leadType == 4) || (leadType == 5)) {
                    val data = ArrayList<Short>()
                    // Single-lead types use only the first array that XmlUtil returns.
                    val floatArray = list[0]
                    floatArray.forEach {
                        // Each value is divided by the fixed scale and truncated to Short; values
                        // outside the Short range wrap around.
                        data.add((it / 0.0024414062f).toInt().toShort())
                    }
                    if (ecg.aiEvent.contains("eventCode")) {
                        singleAIWaveData.addAll(getSingleAIEventData(data))
                    } else {
                        waveData = data.toList()
                    }
                } else {
                    if (ecg.aiEvent.contains("eventCode")) {
                        val json = ecg.aiEvent
                        val aiEvents = json.toBean<List<AiEvent>>()
                        aiEvents.forEachIndexed { _, item: AiEvent ->
                            val time = item.eventTime.toDateLong() - ecg.measureTime
                            var sec = time.toInt() / 1000f
                            if (sec < 3.5f) {
                                sec = 3.5f
                            }
                            if (sec + 3.5f > ecg.measureDuration) { //防止调节后超出最后一片
                                sec = ecg.measureDuration - 3.5f
                            }
                            // For each event, every lead is converted in full again and then
                            // sliced to the same window, so the lists in multAIWaveData hold leads
                            // in XmlUtil order.
                            val list1 = mutableListOf<List<Short>>()
                            list.forEach {
                                val data = ArrayList<Short>()
                                it.forEach { it ->
                                    data.add((it / 0.00244140625).toInt().toShort())
                                }
                                list1.add(
                                    data.subList(
                                        (samplingRate * (sec - 3.5f)).toInt(),
                                        if (samplingRate * (sec + 3.5f) > it.size) {
                                            it.size
                                        } else {
                                            (samplingRate * (sec + 3.5f)).toInt()
                                        }
                                    )
                                )
                            }
                            multAIWaveData.add(list1)
                        }
                    } else {
                        // Without events, all XML leads go into m5WaveData, which getData pages
                        // through the multi-lead branch.
                        list.forEach {
                            val data = ArrayList<Short>()
                            it.forEach { it ->
                                data.add((it / 0.00244140625).toInt().toShort())
                            }
                            m5WaveData.add(data)
                        }
                    }
                }
            } else {
                // Two bytes per sample, taken from the given file. A 30000-byte lead file gives
                // 15000 samples, used as the end for every lead.
                val maxLength = file.length().toInt() / 2
                if (ecg.aiEvent.contains("eventCode")) {
                    val json = ecg.aiEvent
                    val aiEvents = json.toBean<List<AiEvent>>()
                    aiEvents.forEachIndexed { _, item: AiEvent ->
                        val time = item.eventTime.toDateLong() - ecg.measureTime
                        var sec = time.toInt() / 1000f
                        if (sec < 3.5f) {
                            sec = 3.5f
                        }
                        if (sec + 3.5f > ecg.measureDuration) { //防止调节后超出最后一片
                            sec = ecg.measureDuration - 3.5f
                        }
                        val from = (samplingRate * (sec - 3.5f)).toInt()
                        val to = if (samplingRate * (sec + 3.5f) > maxLength) {
                            maxLength
                        } else {
                            (samplingRate * (sec + 3.5f)).toInt()
                        }
                        if ((leadType == 3) || (leadType == 4) || (leadType == 5)) {
                            singleAIWaveData.add(
                                getLeadData(
                                    0,
                                    from,
                                    to
                                )
                            )
                        } else {
                            // Leads 0 to 6 are always taken, then index 10 for lead types 1 and 7
                            // (8 leads), or 7 to 11 for type 0 (12 leads); other types keep 7.
                            val list = mutableListOf<List<Short>>()
                            list.add(getLeadData(0, from, to))
                            list.add(getLeadData(1, from, to))
                            list.add(getLeadData(2, from, to))
                            list.add(getLeadData(3, from, to))
                            list.add(getLeadData(4, from, to))
                            list.add(getLeadData(5, from, to))
                            list.add(getLeadData(6, from, to))
                            if ((leadType == 1) || (leadType == 7)) {
                                list.add(getLeadData(10, from, to))
                            }
                            if (leadType == 0) {
                                list.add(getLeadData(7, from, to))
                                list.add(getLeadData(8, from, to))
                                list.add(getLeadData(9, from, to))
                                list.add(getLeadData(10, from, to))
                                list.add(getLeadData(11, from, to))
                            }
                            multAIWaveData.add(list)
                        }
                    }
                } else {
                    // Without events, only the first path is read, from start to end.
                    waveData = getLeadData(0, 0, maxLength)
                }
            }
        }
    }

    /**
     * Reads samples from index form to index to of the lead file at that position in er3WaveData;
     * an empty path list or an empty file gives an empty list.
     */
    private fun getLeadData(indexLead: Int, form: Int, to: Int): List<Short> {
        if (er3WaveData.isNotEmpty()) {
            er3WaveData[indexLead]?.also { path ->
                val file = File(path)
                if (file.length() > 0) {
                    return shortFilter(file, form, to)
                }
            }
        }
        return emptyList()
    }

    /**
     * Splits the raw wave bytes into per-lead arrays, keeps the ones the lead type calls for, then
     * reorders m5WaveData by its size. These checks run after filtering, so they act on positions
     * in the kept list.
     */
    private fun getM5Data(file: File, leadType: Int) {
        val data = file.readBytes()
        val leadsData = Er3BleResponse.getAllLeadShortsFromWaveBytes(data, leadType)
        leadsData.forEachIndexed { index, shortArray ->
            if (((leadType == 3) || (leadType == 4) || (leadType == 5)) && index == 2) {
                waveData = shortArray.toList()
            }
            if (((leadType == 2) || (leadType == 6)) && index != 0 && index != 4 && index != 5 && index != 6 && index != 7) {
                m5WaveData.add(shortArray.toList())
            }
            if (((leadType == 1) || (leadType == 7)) && index != 0 && index != 4 && index != 5 && index != 6) {
                m5WaveData.add(shortArray.toList())
            }

            if (leadType == 0) {
                m5WaveData.add(shortArray.toList())
            }
        }

        samplingRate = 250

        if (m5WaveData.size == 7) {
            // Seven leads: the third moves to the end, giving 0,1,3,4,5,6,2.
            m5WaveData.add(m5WaveData.removeAt(2))
        }

        if (m5WaveData.size == 12) {
            // Twelve leads: five moves of index 3 send elements 3 to 7 to the end, then the first
            // moves last, giving 1,2,8,9,10,11,3,4,5,6,7,0.
            repeat(5){
                m5WaveData.add(m5WaveData.removeAt(3))
            }
            m5WaveData.add(m5WaveData.removeAt(0))

        }

        if (m5WaveData.size == 8) {
            // Eight leads: two moves give 0,1,4,5,6,7,2,3. Only one of these size checks can
            // match, since none of the moves changes the size.
            repeat(2){
                m5WaveData.add(m5WaveData.removeAt(2))
            }
        }

    }

    override fun onlyLightAppTheme(): Boolean {
        return true
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    /**
     * Chooses the view from which PdfData fields are filled. dataSrc1 gives a single-lead wave, a
     * positive maxLines gives a lead wave, dataSrc2 alone gives one event per lead list, and
     * otherwise dataSrc3 gives multi-lead events. Filtered arrays are cached on the item.
     */
    inner class PdfAdapter : BaseQuickAdapter<PdfData, BaseViewHolder>(BaseR.layout.ecg_report_sec) {
        override fun convert(holder: BaseViewHolder, item: PdfData) {
            val rlWave = holder.itemView.findViewById<RelativeLayout>(R.id.rl_wave)
            // Views are recycled, so the old wave view is removed before a new one is added.
            rlWave.removeAllViews()
            if (item.dataSrc1.isNotEmpty()) {
                // The cache counts as valid whenever it is non-empty, so a later gain change does
                // not reach items that were already filtered unless their data fields are cleared.
                if (item.data1.isEmpty()) {
                    item.data1 = FilterUtil.shortFilter(item.dataSrc1, 0, item.dataSrc1.size, gain)
                }
                val report = ReportWave(context, item.data1, item.maxLines, samplingRate, item.curPage, item.totalPage)
                report.setLayoutParams(layoutParams)
                rlWave.addView(report)
            } else {
                if (item.maxLines > 0) {
                    if (item.data2.isEmpty()) {
                        item.data2 = item.dataSrc2.map {
                            FilterUtil.shortFilter(it, 0, it.size, gain, true)
                        }
                    }
                    val report = ReportLeadWave(
                        context, item.data2, item.maxLines, samplingRate, isEuroStandard, item.curPage, item.totalPage
                    )
                    report.setLayoutParams(layoutParams)
                    rlWave.addView(report)
                } else {
                    if (item.dataSrc2.isNotEmpty()) {
                        if (item.data3.isEmpty()) {
                            // Each single-lead snippet is wrapped as a one-lead list, so the same
                            // event view serves both event layouts.
                            item.data3 = item.dataSrc2.map {
                                listOf(FilterUtil.shortFilter(it, 0, it.size, gain, true))
                            }
                        }
                        val report = ReportHrWave(
                            context, item.data3, item.events, samplingRate, isEuroStandard, item.curPage, item.totalPage
                        )
                        report.setLayoutParams(layoutParams)
                        rlWave.addView(report)
                    } else {
                        if (item.data3.isEmpty()) {
                            item.data3 = item.dataSrc3.map {
                                it.map {
                                    FilterUtil.shortFilter(it, 0, it.size, gain, true)
                                }
                            }
                        }
                        val report = ReportHrWave(
                            context, item.data3, item.events, samplingRate, isEuroStandard, item.curPage, item.totalPage
                        )
                        report.setLayoutParams(layoutParams)
                        rlWave.addView(report)
                    }
                }
            }
        }
    }

    /**
     * The dataSrc fields hold raw samples and are fixed at construction. The mutable data fields
     * are filter caches that the adapter fills on first bind. maxLines stays 0 for the event
     * pages.
     */
    data class PdfData(
        val dataSrc1: List<Short> = emptyList(),
        val dataSrc2: List<List<Short>> = emptyList(),
        val dataSrc3: List<List<List<Short>>> = emptyList(),
        val curPage: Int,
        val totalPage: Int,
        val maxLines: Int = 0,
        val events: List<AiEvent> = emptyList(),
        var data1: DoubleArray = doubleArrayOf(),
        var data2: List<DoubleArray> = emptyList(),
        var data3: List<List<DoubleArray>> = emptyList()
    )
}
