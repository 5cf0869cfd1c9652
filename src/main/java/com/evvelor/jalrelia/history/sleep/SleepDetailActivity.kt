/*
 * Shows the full report for one sleep record. It reads the record's JSON from the intent and fills
 * the summary views: time asleep and awake, sleep-stage percentages with status labels, ODI risk,
 * and SpO2 and pulse ranges. It then reads the raw .dat file from disk, or has the view model
 * download it. setChart decodes that file into 5-byte samples, computes the SpO2 and pulse-rate
 * band fractions and draws the charts. sharePdf reuses those samples and fractions, plus the
 * status labels already on screen, to build an off-screen report, so setChart and initData must
 * run before sharing. Tag and note popups send edits to the view model, and the observers in
 * initialize redraw tags and clear the loading view.
 */
package com.evvelor.jalrelia.history.sleep

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.bloodOxy.SleepDatData
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.view.BoPdfMoveChart
import com.evvelor.baselib.view.BoPdfO2Chart2
import com.evvelor.baselib.view.BoPdfPrChart
import com.evvelor.baselib.view.CirclePieView
import com.evvelor.baselib.view.OxyLevelChart
import com.evvelor.baselib.view.PieEntry
import com.evvelor.baselib.view.SleepOdi
import com.evvelor.baselib.view.SleepPdfChart
import com.evvelor.baselib.view.Watermark
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toHmsString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.common.util.kt.toyMdString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistorySleepDetailBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.history.NotePopup
import com.evvelor.jalrelia.history.bloodOxy.isBaby
import com.evvelor.jalrelia.history.bloodOxy.isChild
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.SleepTag
import com.jalrelia.db.room.UserData
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import com.evvelor.baselib.R as BaseR
import com.evvelor.common.R as CommonR

/**
 * Gets binding and view-model plumbing from BaseHistoryDetailActivity, and gets back-press
 * registration from OnBackPressedDelegationImpl through delegation.
 */
class SleepDetailActivity :
    BaseHistoryDetailActivity<ActivityHistorySleepDetailBinding, SleepHistoryViewModel>(),
    OnBackPressedDelegation by OnBackPressedDelegationImpl() {

    /**
     * Null until a record is loaded. The demo path sets it once from the intent JSON. The other
     * path replaces it on every flow emission. Click handlers and the download observer guard on
     * it before use.
     */
    var sleepData: SleepData? = null

    /**
     * Latest value of appShareVM.curMember. Only sharePdf reads it, for name, gender and birthday.
     */
    private var userData: UserData? = null
    /**
     * Uses English symbols so the decimal separator is always '.'. sharePdf parses format output
     * back with toFloat(), and a ',' separator would make that throw.
     */
    private var format = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))

    /**
     * Decoded samples, one per complete 5-byte record. setChart clears and refills it. sharePdf
     * builds no report while it is empty.
     */
    private val list: MutableList<SleepDatData> = mutableListOf()

    /**
     * Each spo2SecN is the fraction (0..1) of positive SpO2 samples inside its band. setChart sets
     * them and sharePdf reads them. Bands 4 to 6 split band 3 exactly (1..89 = 80..89 + 70..79 +
     * 1..69), so spo2Sec3 equals their sum.
     */
    private var spo2Sec1: Float = 0f // 95-100%
    private var spo2Sec2: Float = 0f // 90-94%
    private var spo2Sec3: Float = 0f // 1-89%
    private var spo2Sec4: Float = 0f // 80-89%
    private var spo2Sec5: Float = 0f // 70-79%
    private var spo2Sec6: Float = 0f // 1-69%
    /**
     * The pulse fractions use the same denominator idea, but the limits depend on isBaby/isChild
     * for the record's deviceType.
     */
    private var prSec1: Float = 0f // 婴儿 > 220,儿童 > 140,成人 > 120
    private var prSec2: Float = 0f // 婴儿 60-220,儿童 50-140,成人 50-120
    private var prSec3: Float = 0f // 婴儿 < 60,其他 < 50
    /**
     * Set in initData by comparing createTime with one fixed value. When true, it shows the
     * watermarks, skips the database flow and device info, and blocks note editing.
     */
    private var isDemo = false   // 示例数据,按固定 createTime 识别

    override fun getLayoutId() = R.layout.activity_history_sleep_detail

    override fun createViewModel() = SleepHistoryViewModel(appShareVM.curModel)

    override fun setStatusBarColor() = BaseR.color.history_toolbar_color_start

    override fun setIsHomeActivity() = false

    /**
     * Observers are registered before getAllSleepTag, initData and onClick start any loading, so
     * their results have somewhere to land.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        appShareVM.curMember.observe(this) {
            userData = it
        }

        // Fires when a download finishes. The chart is drawn only if sleepData is set. Both load
        // paths in initData assign sleepData before calling downloadFile.
        viewModel.mFile.observe(this) {
            showLoadingView(false)
            if (it != null && sleepData != null) {
                setChart(it.readBytes(), sleepData!!)
            }
        }

        // Saving a note only needs the spinner cleared. Nothing else on screen is refreshed here.
        viewModel.mRemark.observe(this) {
            showLoadingView(false)
        }

        // When fewer than five tags have flag 0, all five defaults are passed to addSleepTags, not
        // only the missing ones. For example, three existing flag-0 tags still produce a call with
        // five tags.
        viewModel.mSleepAllTag.observe(this) {
            if (it.filter { it.flag == 0 }.size < 5) {
                viewModel.addSleepTags(
                    listOf(
                        SleepTag(getString(CommonR.string.stay_up), "#54C1FF", 0),
                        SleepTag(getString(CommonR.string.insomnia), "#FF8C39", 0),
                        SleepTag(getString(CommonR.string.dreamy), "#B523FA", 0),
                        SleepTag(getString(CommonR.string.micro_awakening), "#EC6890", 0),
                        SleepTag(getString(CommonR.string.shortness_of_breath), "#FF2727", 0),
                    )
                )
            }
        }

        // After a tag change, chips are rebuilt from sleepData.sleepTags. In the non-demo path the
        // refreshed record also arrives through the flow in initData.
        viewModel.mSleepTagUpdate.observe(this) {
            showLoadingView(false)
            updateTags()
        }

        viewModel.mSleepTagDelete.observe(this) {
            showLoadingView(false)
        }

        viewModel.getAllSleepTag()
        initData()
        onClick()
    }

    /**
     * Redraws the tag chips for the current record and does nothing while sleepData is null.
     * Margins and padding are raw pixel values. Each chip is tinted with Color.parseColor, which
     * throws on a colour string it cannot read.
     */
    fun updateTags() {
        sleepData?.let {
            val margin = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(5, 5, 5, 5)
            }
            // removeAllViews runs before adding, so repeated calls (tag updates, flow emissions)
            // never stack duplicate chips. The "no tags" label shows only for an empty list.
            binding.tvNoTags.isVisible = it.sleepTags.isEmpty()
            binding.tags.removeAllViews()
            for (i in it.sleepTags.indices) {
                binding.tags.addView(TextView(this).apply {
                    setPadding(16, 4, 16, 4)
                    textSize = 14f
                    text = it.sleepTags[i].tag
                    setTextColor(Color.WHITE)
                    setBackgroundResource(R.drawable.btn_bg_color_weight)
                    backgroundTintList = ColorStateList.valueOf(Color.parseColor(it.sleepTags[i].color))
                }, margin)
            }
        }
    }

    /**
     * Everything here depends on the "SleepData" extra. If it is missing or Gson returns null, the
     * screen stays unfilled. The date format given to Gson must match how the sender serialised
     * the record.
     */
    private fun initData() {
        intent?.extras?.apply {
            getString("SleepData")?.let { sleepDataJson ->
                GsonBuilder()
                    .disableHtmlEscaping()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()
                    .fromJson<SleepData>(sleepDataJson, object : TypeToken<SleepData>() {}.type)?.let { data ->
                        isDemo = data.createTime == 1724610391001
                        binding.watermark.isVisible = isDemo
                        binding.watermarkSpo2.isVisible = isDemo
                        binding.watermarkPr.isVisible = isDemo

                        // The demo record is used as passed in. Any other record is re-read
                        // through getSleepData, and collectLatest refreshes sleepData, tags and
                        // charts each time the stored row changes.
                        lifecycleScope.launch {
                            if (isDemo) {
                                sleepData = data
                                // The file path is built from deviceType and startSleep. The same
                                // File is the download target, so a later visit reads it from disk
                                // without downloading again.
                                val file =
                                    File("${DirUtils.mDir}/${data.deviceType}/host//${data.startSleep}.dat")
                                if (file.exists()) {
                                    setChart(file.readBytes(), data)
                                } else {
                                    // With no local file and an empty URL, no chart is drawn and
                                    // no spinner is shown.
                                    if (data.originalFileUrl.isNotEmpty()) {
                                        showLoadingView(true)
                                        viewModel.downloadFile(data.originalFileUrl, file)
                                    }
                                }
                            } else {
                                // flowWithLifecycle stops collecting when the lifecycle drops
                                // below STARTED and resumes when it comes back. Updates made while
                                // the screen was stopped are collected on return.
                                viewModel.getSleepData(data.userId, data.startSleep)
                                    .flowWithLifecycle(lifecycle)
                                    .collectLatest { sleep ->
                                        sleepData = sleep
                                        updateTags()
                                        val file =
                                            File("${DirUtils.mDir}/${sleep.deviceType}/host//${sleep.startSleep}.dat")
                                        if (file.exists()) {
                                            setChart(file.readBytes(), sleep)
                                        } else if (sleep.originalFileUrl.isNotEmpty()) {
                                            showLoadingView(true)
                                            viewModel.downloadFile(sleep.originalFileUrl, file)
                                        }
                                    }
                            }
                        }

                        // The summary below comes from the intent copy, not from the flow's
                        // refreshed record. sleepDuration is in seconds, for example 27000 gives 7
                        // h 30 m. Awake time is the start-to-end span (milliseconds divided by
                        // 1000) minus time asleep. An 8 h span of 28800 s leaves 1800 s, shown as
                        // 0 h 30 m.
                        binding.tvDate.text = data.startSleep.getSleepMillis().toyMdString()
                        binding.tvHourAsleep.text = (data.sleepDuration / 3600).toString()
                        binding.tvMinuteAsleep.text = (data.sleepDuration / 60 % 60).toString()
                        val timeAwake = (data.endSleep - data.startSleep) / 1000 - data.sleepDuration
                        binding.tvHourAwake.text = (timeAwake / 3600).toString()
                        binding.tvMinuteAwake.text = (timeAwake / 60 % 60).toString()
                        // The device source row is filled only for real records. The demo keeps
                        // the layout's default.
                        if (!isDemo) {
                            initDataSourceUI(
                                binding.tvDevice,
                                data.deviceType,
                                data.deviceName,
                                data.branchCode,
                                data.deviceSn,
                                data.deviceMacAddress,
                            )
                        }

                        // The score is stored times ten. 856 is drawn as 856 and labelled "85.6".
                        binding.sleepScore.setValue(data.sleepScore, text = (data.sleepScore / 10f).toString())
                        binding.sleepChart.setValue(data)

                        // Stage percentages are shares of time asleep, not of the whole span. For
                        // example, deepTime 5400 of 27000 s gives 20.0, which is normal because
                        // both range bounds are inclusive.
                        val deepPercent = data.deepTime * 100f / data.sleepDuration
                        val lightPercent = data.lightTime * 100f / data.sleepDuration
                        val remPercent = data.remTime * 100f / data.sleepDuration

                        binding.tvDeepSleepValue.text =
                            "${format.format(deepPercent)}%    ${data.deepTime / 3600} h ${data.deepTime / 60 % 60} m"

                        // Deep sleep is normal at 20–60 %, high above 60 and low below 20. The
                        // same limits are repeated in sharePdf, so change both together.
                        if (deepPercent in 20f..60f) {
                            binding.tvDeepSleepStatus.text = getString(CommonR.string.normal)
                            binding.tvDeepSleepStatus.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_5fd788))
                        } else if (deepPercent > 60f) {
                            binding.tvDeepSleepStatus.text = getString(CommonR.string.on_the_high_side)
                            binding.tvDeepSleepStatus.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_ff8c39))
                        } else {
                            binding.tvDeepSleepStatus.text = getString(CommonR.string.low)
                            binding.tvDeepSleepStatus.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_0451c8))
                        }

                        binding.tvLightSleepValue.text =
                            "${format.format(lightPercent)}%    ${data.lightTime / 3600} h ${data.lightTime / 60 % 60} m"
                        // Light sleep has only two states: 55 % or more is high, anything less is
                        // normal.
                        if (lightPercent >= 55f) {
                            binding.tvLightSleepStatus.text = getString(CommonR.string.on_the_high_side)
                            binding.tvLightSleepStatus.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_ff8c39))
                        } else {
                            binding.tvLightSleepStatus.text = getString(CommonR.string.normal)
                            binding.tvLightSleepStatus.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_5fd788))
                        }

                        binding.tvRemSleepValue.text =
                            "${format.format(remPercent)}%    ${data.remTime / 3600} h ${data.remTime / 60 % 60} m"

                        // REM is normal at 20–25 %, high above 25 and low below 20. sharePdf
                        // repeats these limits.
                        if (remPercent in 20f..25f) {
                            binding.tvRemSleepStatus.text = getString(CommonR.string.normal)
                            binding.tvRemSleepStatus.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_5fd788))
                        } else if (remPercent > 25f) {
                            binding.tvRemSleepStatus.text = getString(CommonR.string.on_the_high_side)
                            binding.tvRemSleepStatus.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_ff8c39))
                        } else {
                            binding.tvRemSleepStatus.text = getString(CommonR.string.low)
                            binding.tvRemSleepStatus.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_0451c8))
                        }

                        binding.tvApneaRiskValue.text = format.format(data.odi)

                        // ODI bands are: under 5 normal, under 15 mild, under 30 moderate, 30 or
                        // more severe. For example, 12.3 is mild. The normal branch leaves the
                        // layout's default icon unchanged.
                        data.odi.let {
                            if (it < 5) {
                                binding.tvApneaRiskType.text = getString(CommonR.string.normal)
                                binding.tvApneaRiskType.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_5fd788))
                            } else if (it < 15f) {
                                binding.tvApneaRiskType.text = getString(CommonR.string.mild)
                                binding.tvApneaRiskType.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_fbae05))
                                binding.ivApneaRisk.setImageDrawable(getDrawable(R.drawable.ic_sleep_suspected_mild))
                            } else if (it < 30f) {
                                binding.tvApneaRiskType.text = getString(CommonR.string.moderate)
                                binding.tvApneaRiskType.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_ff8c39))
                                binding.ivApneaRisk.setImageDrawable(getDrawable(R.drawable.ic_sleep_suspected_moderate))
                            } else if (it >= 30) {
                                binding.tvApneaRiskType.text = getString(CommonR.string.severe)
                                binding.tvApneaRiskType.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_ff2727))
                                binding.ivApneaRisk.setImageDrawable(getDrawable(R.drawable.ic_sleep_suspected_severe))
                            }
                        }

                        binding.tvSpo2RangeValue.text = "${data.lowestSpo2}-${data.maxSpo2}"
                        binding.tvAvgSpo2Value.text = data.averageSpo2.toString()

                        binding.tvPulseRateRangeValue.text = "${data.minPr}-${data.maxPr}"
                        binding.tvAvgPrValue.text = data.averagePr.toString()

                        // The percentages captured here come from the intent copy. The seconds are
                        // read from the current sleepData when tapped, and fall back to 0 when it
                        // is null.
                        binding.tvRemSleepStatus.singleClick {
                            glossary(2, sleepData?.remTime ?: 0, remPercent)
                        }
                        binding.tvLightSleepStatus.singleClick {
                            glossary(1, sleepData?.lightTime ?: 0, lightPercent)
                        }
                        binding.tvDeepSleepStatus.singleClick {
                            glossary(3, sleepData?.deepTime ?: 0, deepPercent)
                        }
                    }
            }
        }
    }

    /**
     * Wires the toolbar fade, back handling, glossary hints, note editing, sharing and tag
     * editing. Called once from initialize.
     */
    private fun onClick() {
        // offset is the scroll distance capped at the toolbar height, divided by that height. With
        // a height of 150 px and scrollY 75, the toolbar is half-blended and ivTop has alpha 0.5.
        // From 150 px on, both reach their final state.
        binding.sv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val offset: Float = min(scrollY, binding.toolbar.height).toFloat() / binding.toolbar.height
            if (offset > 0) {
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        0, colorCompat(this, BaseR.color.history_toolbar_color_start),
                        offset
                    )
                )
                binding.ivTop.alpha = 1 - offset
            } else {
                // With a ratio of 0, blendARGB returns its first colour, 0, so the toolbar becomes
                // fully transparent at the top.
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(0, colorCompat(this, BaseR.color.color_white), 0f)
                )
                binding.ivTop.alpha = 1f
            }
        }

        // Every back press deletes the shared report file before finishing. ivBack goes through
        // the dispatcher so it runs the same cleanup.
        registerOnBackPressedDelegation(this, lifecycle) {
            ShareUtils.deleteShareFile()
            finish()
        }
        binding.ivBack.singleClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.ivApneaRiskHint.singleClick {
            glossary(4)
        }
        binding.ivSleepScoreHint.singleClick {
            glossary(5)
        }
        // Only the counter text is updated here. The "/200" is just a label; this watcher does not
        // cut the text.
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val s = s.toString()
                binding.tvSum.text = "${s.length}/200"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // In the demo the note field is read-only. Otherwise the popup opens prefilled with the
        // trimmed current note, and RemarkSaveCallback handles the result.
        binding.etNote.singleClick {
            if (isDemo) {
                return@singleClick
            }
            (XPopup.Builder(this).autoOpenSoftInput(true).asCustom(NotePopup(this)) as NotePopup).setText(
                binding.etNote.text.toString().trim()
            ).setOnAdoptListener(RemarkSaveCallback(this)).show()
        }
        // The spinner is shown before sharePdf. sharePdf hides it itself when there are no
        // samples.
        binding.ivShare.singleClick {
            lifecycleScope.launch {
                sleepData?.also {
                    showLoadingView(true)
                    sharePdf(it)
                }
            }
        }
        // Tags already on the record are marked selected by matching tag text. The flag is set on
        // the objects held in mSleepAllTag, and this loop only sets it to true.
        binding.ivAdd.singleClick {
            sleepData?.also {
                val allTag = viewModel.mSleepAllTag.value ?: emptyList()
                allTag.forEach {
                    if (sleepData!!.sleepTags.any { tag -> tag.tag == it.tag }) {
                        it.isSelect = true
                    }
                }

                (XPopup.Builder(this@SleepDetailActivity)
                    .isViewMode(true)
                    .enableDrag(false)
                    .autoFocusEditText(false)
                    .asCustom(SleepTagsPopup(this@SleepDetailActivity)) as SleepTagsPopup)
                    .setData(allTag)
                    .setOnSelectListener(TagsUpdateCallback(sleepData!!, this@SleepDetailActivity))
                    .setOnAddListener {
                        // A newly created tag goes through the same addSleepTags path that seeds
                        // the defaults.
                        viewModel.addSleepTags(listOf(it))
                    }
                    .setOnDeleteListener(DeleteTagsCallback(this@SleepDetailActivity, sleepData!!))
                    .show()
            }
        }
    }

    /**
     * The call sites pass 1 for light, 2 for REM, 3 for deep, 4 for the apnea-risk hint and 5 for
     * the score hint. Time and percentage default to 0 for the hints.
     */
    private fun glossary(type: Int, time: Int = 0, percen: Float = 0f) {
        startActivity(Intent(this, ApneaRiskActivity::class.java).apply {
            putExtra("type", type)
            putExtra("time", time)
            putExtra("percentage", percen)
        })
    }

    /**
     * Decodes the raw file, fills list and the band fractions, then draws the SpO2, pulse and
     * movement charts. Any exception is reported through FirebaseUtil and swallowed, so charts
     * that were not reached keep their previous state.
     */
    @SuppressLint("SetTextI18n")
    fun setChart(file: ByteArray, sleepData: SleepData) {
        try {
            list.clear()
            val byteArray = file
            // Bytes are read as unsigned values 0..255, so a byte of -1 becomes 255.
            val number: ArrayList<Int> = ArrayList(byteArray.size)
            for (i in byteArray.indices) {
                number.add(byteArray[i].toInt() and 0xFF)
            }
            if (number.isEmpty()) {
                return
            }
            // 这里过滤多余的数据
            for (i in number.indices step 5) {
                if (number.isNullOrEmpty() || i > number.size - 5) {
                    break
                }
                // Byte 0 is SpO2, byte 1 is pulse and byte 3 is movement; each maps 255 to 0, so
                // the positive filters below leave them out. Byte 2 is not read. Byte 4 provides
                // the flag bits sf and pf.
                val sInt = if (number[i] == 255) {
                    0
                } else {
                    number[i]
                }
                val sf = number[i + 4] and 0x80
                val pInt = if (number[i + 1] == 255) {
                    0
                } else {
                    number[i + 1]
                }
                // The pulse flag mask depends on deviceType: two device types use bit 0x40 alone,
                // and all others use 0x60.
                val pf = if (sleepData.deviceType == 0x13 || sleepData.deviceType == 0x3A) {
                    number[i + 4] and 0x40
                } else {
                    number[i + 4] and 0x60
                }

                val m = if (number[i + 3] == 255) {
                    0
                } else {
                    number[i + 3]
                }
                list.add(SleepDatData(sInt, sf, pInt, pf, m))
            }
            number.clear()

            // Band fractions use only positive SpO2 readings as the denominator. The chart itself
            // gets every sample, zeros included, paired with its sf flag.
            val sleepDownSpo2List = list.map { it.s }.filter { it > 0 }
            binding.spo2Chart.setValue(
                sleepData.startSleep,
                ((sleepData.endSleep - sleepData.startSleep).toInt()) / 1000,
                list.map { listValue -> Pair(listValue.s, listValue.sf != 0) },
                appShareVM.oxyYAxisValues.value?.yValue
            )
            spo2Sec1 = sleepDownSpo2List.count {
                it in 95..100
            }.toFloat() / sleepDownSpo2List.size

            spo2Sec2 = sleepDownSpo2List.count {
                it in 90..94
            }.toFloat() / sleepDownSpo2List.size

            spo2Sec3 = sleepDownSpo2List.count {
                it in 1..89
            }.toFloat() / sleepDownSpo2List.size

            spo2Sec4 = sleepDownSpo2List.count {
                it in 80..89
            }.toFloat() / sleepDownSpo2List.size

            spo2Sec5 = sleepDownSpo2List.count {
                it in 70..79
            }.toFloat() / sleepDownSpo2List.size

            spo2Sec6 = sleepDownSpo2List.count {
                it in 1..69
            }.toFloat() / sleepDownSpo2List.size

            // 婴儿 > 220,儿童 > 140,成人 > 120
            val prDownPrList = list.map { it.p }.filter { it > 0 }
            var prHigh = 120
            var prMid = 50
            var prLow = 49
            if (isBaby(sleepData.deviceType)) {
                prHigh = 220
                prMid = 60
                prLow = 59
            } else if (isChild(sleepData.deviceType)) {
                prHigh = 140
                prMid = 50
                prLow = 49
            }
            prSec1 = prDownPrList.count {
                it in (prHigh + 1)..255
            }.toFloat() / prDownPrList.size

            prSec2 = prDownPrList.count {
                it in prMid..prHigh
            }.toFloat() / prDownPrList.size

            prSec3 = prDownPrList.count {
                it in 1..prLow
            }.toFloat() / prDownPrList.size

            // yellowPoint is chosen by deviceType only and stays 0 for unlisted types. It is
            // passed straight to prChart.
            var yellowPoint = 0
            if (sleepData.deviceType == 0x13) {
                yellowPoint = 2
            } else if (sleepData.deviceType == 0x37 || sleepData.deviceType == 0x43 || sleepData.deviceType == 0x49) {
                yellowPoint = 1
            } else if (sleepData.deviceType == 0x16) {
                yellowPoint = 1
            } else if (sleepData.deviceType == 0x15) {
                yellowPoint = 2
            }

            binding.prChart.setValue(
                sleepData.startSleep,
                ((sleepData.endSleep - sleepData.startSleep).toInt()) / 1000,
                list.map { listValue -> Pair(listValue.p, listValue.pf != 0) },
                yellowPoint
            )

            // The movement section is shown for every branchCode except the two listed. It is
            // never hidden again here.
            if (sleepData.branchCode != "2C100000" && sleepData.branchCode != "2C100002") {
                binding.tvMoveAnalysis.visibility = View.VISIBLE
                binding.ctl4.visibility = View.VISIBLE
            }
            binding.moveChart.setValue(
                sleepData.startSleep,
                ((sleepData.endSleep - sleepData.startSleep).toInt()) / 1000,
                list.map { listValue -> listValue.m },
            )
        } catch (e: Exception) {
            FirebaseUtil.reportException(e)
        }
    }

    /**
     * Builds the shareable report from list and the band fractions left by the last setChart call.
     * It also copies status texts from the on-screen views, so initData and setChart must have
     * run. It uses the sleep argument for data but the sleepData field for the movement check.
     */
    @SuppressLint("SetTextI18n")
    fun sharePdf(sleep: SleepData) {
        if (list.isEmpty()) {
            // 没有解析出图表数据时不生成报告
            showLoadingView(false)
            return
        }
        // launchWhenResumed waits until the activity is resumed before inflating and filling the
        // report.
        lifecycleScope.launchWhenResumed {
            val pdfLayout = layoutInflater.inflate(R.layout.layout_sleep_pdf, null, false)
            // The report is laid out at a fixed 1260 × 1960 px, whatever the screen size.
            pdfLayout.layoutParams = LinearLayout.LayoutParams(1260, 1960)
            pdfLayout.findViewById<TextView>(R.id.name).text =
                "${getString(CommonR.string.name)}: ${userData?.name}"
            // An empty gender gives a blank label, "1" gives male, and any other value gives
            // female.
            val sex = if (userData?.gender?.isEmpty() == true) "" else {
                if (userData?.gender == "1") getString(CommonR.string.male)
                else getString(CommonR.string.female)
            }
            pdfLayout.findViewById<TextView>(R.id.gender).text =
                "${getString(CommonR.string.ai_pdf_sex)} $sex"

            // The date shown is the first ten characters of birthday, so the value must be at
            // least that long or substring throws.
            if (userData?.birthday?.isNotEmpty() == true) {
                pdfLayout.findViewById<TextView>(R.id.age).text =
                    "${getString(CommonR.string.ai_pdf_age)} ${
                        UserInfoTool.getActualAge(userData?.birthday ?: "")
                    } (${userData?.birthday?.substring(0, 10)})"
            } else {
                pdfLayout.findViewById<TextView>(R.id.age).text =
                    "${getString(CommonR.string.ai_pdf_age)}"
            }
            pdfLayout.findViewById<TextView>(R.id.start_time_value).text =
                sleep.startSleep.toyMdHmString(this@SleepDetailActivity)
            pdfLayout.findViewById<TextView>(R.id.end_time_value).text =
                sleep.endSleep.toyMdHmString(this@SleepDetailActivity)
            pdfLayout.findViewById<TextView>(R.id.time_asleep_value).text =
                sleep.sleepDuration.toHmsString()
            // Awake time uses the same formula as the on-screen summary: span in seconds minus
            // time asleep.
            pdfLayout.findViewById<TextView>(R.id.time_awake_value).text =
                ((sleep.endSleep - sleep.startSleep) / 1000 - sleep.sleepDuration).toInt().toHmsString()
            pdfLayout.findViewById<TextView>(R.id.note).text =
                "${getString(CommonR.string.note)}: ${binding.etNote.text}"

            pdfLayout.findViewById<TextView>(R.id.odi_value).text =
                "${getString(CommonR.string.apnea_risk)}:  ${format.format(sleep.odi)}"
            // The ODI label text is copied from the screen, so it reflects the band chosen in
            // initData.
            pdfLayout.findViewById<TextView>(R.id.odi_value_type).text =
                binding.tvApneaRiskType.text.toString()
            pdfLayout.findViewById<SleepOdi>(R.id.sleepOdi).setValue(sleep.odi)

            pdfLayout.findViewById<TextView>(R.id.sleep_score_value).text = "${sleep.sleepScore / 10f}"
            pdfLayout.findViewById<TextView>(R.id.oxy_level_threshold).text =
                getString(CommonR.string.oxy_level_threshold) + ":90"

            pdfLayout.findViewById<TextView>(R.id.textView39).text =
                getString(CommonR.string.pulse_rate_threshold)

            pdfLayout.findViewById<TextView>(R.id.oxy_level_percent).text =
                getString(CommonR.string.Oxygen_Level) + "(%)"
            pdfLayout.findViewById<TextView>(R.id.pulse_rate_percent).text =
                getString(CommonR.string.Pulse_Rate) + "(${getString(CommonR.string.unit_min)})"

            pdfLayout.findViewById<SleepPdfChart>(R.id.sleep_chart).setValue(sleep)
            val o2Chart2: BoPdfO2Chart2 = pdfLayout.findViewById(R.id.spo2_chart)
            // The report charts use sleepDuration as their time span, while the on-screen charts
            // use the end-to-start span.
            o2Chart2.setValue(
                sleep.startSleep,
                sleep.sleepDuration,
                list.map { listValue -> listValue.s },
                appShareVM.oxyYAxisValues.value?.yValue
            )
            val prChart: BoPdfPrChart = pdfLayout.findViewById(R.id.pr_chart)
            prChart.setValue(
                sleep.startSleep,
                sleep.sleepDuration,
                list.map { listValue -> Pair(listValue.p, listValue.pf != 0) })

            if (sleepData?.branchCode != "2C100000" && sleepData?.branchCode != "2C100002") {
                pdfLayout.findViewById<View>(R.id.group_move_chart).visibility = View.VISIBLE
            }
            val moveChart: BoPdfMoveChart = pdfLayout.findViewById(R.id.move_chart)
            moveChart.setValue(
                sleep.startSleep,
                sleep.sleepDuration,
                list.map { listValue -> listValue.m },
            )
            // Fractions are shown as percentages. For example, 0.4567 becomes "45.7%".
            pdfLayout.findViewById<TextView>(R.id.threshold_oxy_95_more_total).text =
                "${format.format(spo2Sec1 * 100f)}%"
            pdfLayout.findViewById<TextView>(R.id.threshold_oxy_95_less_total).text =
                "${format.format(spo2Sec2 * 100f)}%"
            pdfLayout.findViewById<TextView>(R.id.threshold_oxy_90_less_total).text =
                "${format.format(spo2Sec3 * 100f)}%"

            pdfLayout.findViewById<TextView>(R.id.threshold_pr_high_total).text =
                "${format.format(prSec1 * 100f)}%"
            pdfLayout.findViewById<TextView>(R.id.threshold_pr_mid_total).text =
                "${format.format(prSec2 * 100f)}%"
            pdfLayout.findViewById<TextView>(R.id.threshold_pr_low_total).text =
                "${format.format(prSec3 * 100f)}%"

            // Durations are the band fraction times time asleep. For example, 0.5 × 27000 s gives
            // 13500 s before toHmsString.
            pdfLayout.findViewById<TextView>(R.id.threshold_oxy_95_more_duration).text =
                "${(spo2Sec1 * sleep.sleepDuration).toInt().toHmsString()}"
            pdfLayout.findViewById<TextView>(R.id.threshold_oxy_95_less_duration).text =
                "${(spo2Sec2 * sleep.sleepDuration).toInt().toHmsString()}"
            pdfLayout.findViewById<TextView>(R.id.threshold_oxy_90_less_duration).text =
                "${(spo2Sec3 * sleep.sleepDuration).toInt().toHmsString()}"

            pdfLayout.findViewById<TextView>(R.id.threshold_pr_high_duration).text =
                "${(prSec1 * sleep.sleepDuration).toInt().toHmsString()}"
            pdfLayout.findViewById<TextView>(R.id.threshold_pr_mid_duration).text =
                "${(prSec2 * sleep.sleepDuration).toInt().toHmsString()}"
            pdfLayout.findViewById<TextView>(R.id.threshold_pr_low_duration).text =
                "${(prSec3 * sleep.sleepDuration).toInt().toHmsString()}"

            // The bar chart gets the five non-overlapping bands. spo2Sec3 is left out because
            // bands 4 to 6 already split it.
            pdfLayout.findViewById<OxyLevelChart>(R.id.oxyLevelChart)
                .setData(listOf(spo2Sec1, spo2Sec2, spo2Sec4, spo2Sec5, spo2Sec6))

            // These labels must stay in step with the prHigh, prMid and prLow limits in setChart.
            if (isBaby(sleep.deviceType)) {
                pdfLayout.findViewById<TextView>(R.id.pr_threshold_high).text =
                    ">220"
                pdfLayout.findViewById<TextView>(R.id.pr_threshold_mid).text =
                    "60-220"
                pdfLayout.findViewById<TextView>(R.id.pr_threshold_low).text =
                    "<60"
            } else if (isChild(sleep.deviceType)) {
                pdfLayout.findViewById<TextView>(R.id.pr_threshold_high).text =
                    ">140"
                pdfLayout.findViewById<TextView>(R.id.pr_threshold_mid).text =
                    "50-140"
                pdfLayout.findViewById<TextView>(R.id.pr_threshold_low).text =
                    "<50"
            } else {
                pdfLayout.findViewById<TextView>(R.id.pr_threshold_high).text =
                    ">120"
                pdfLayout.findViewById<TextView>(R.id.pr_threshold_mid).text =
                    "50-120"
                pdfLayout.findViewById<TextView>(R.id.pr_threshold_low).text =
                    "<50"
            }

            pdfLayout.findViewById<TextView>(R.id.oxy_max).text =
                "${sleep.maxSpo2}"
            pdfLayout.findViewById<TextView>(R.id.oxy_avg).text =
                "${sleep.averageSpo2}"
            pdfLayout.findViewById<TextView>(R.id.oxy_min).text =
                "${sleep.lowestSpo2}"

            pdfLayout.findViewById<TextView>(R.id.pr_max).text =
                "${sleep.maxPr}"
            pdfLayout.findViewById<TextView>(R.id.pr_avg).text =
                "${sleep.averagePr}"
            pdfLayout.findViewById<TextView>(R.id.pr_min).text =
                "${sleep.minPr}"

            // Each percentage is rounded to one decimal through format and parsed back with
            // toFloat. This round trip relies on the English separator.
            val deepPercent = sleep.deepTime * 100f / sleep.sleepDuration
            val lightPercent = sleep.lightTime * 100f / sleep.sleepDuration
            val remPercent = sleep.remTime * 100f / sleep.sleepDuration
            pdfLayout.findViewById<CirclePieView>(R.id.circle)
                .setTextSize(5f)
                .setData(
                    listOf(
                        PieEntry(
                            format.format(remPercent).toFloat(),
                            colorCompat(this@SleepDetailActivity, BaseR.color.color_54c1ff)
                        ),
                        PieEntry(
                            format.format(lightPercent).toFloat(),
                            colorCompat(this@SleepDetailActivity, BaseR.color.color_3784fb)
                        ),
                        PieEntry(
                            format.format(deepPercent).toFloat(),
                            colorCompat(this@SleepDetailActivity, BaseR.color.color_0451c8)
                        ),
                    )
                )

            pdfLayout.findViewById<TextView>(R.id.duration_rem).text =
                "${sleep.remTime.toHmsString()}"
            pdfLayout.findViewById<TextView>(R.id.duration_light).text =
                "${sleep.lightTime.toHmsString()}"
            pdfLayout.findViewById<TextView>(R.id.duration_deep).text =
                "${sleep.deepTime.toHmsString()}"
            pdfLayout.findViewById<TextView>(R.id.rem_total).text = "${
                format.format(remPercent).toFloat()
            } %"
            pdfLayout.findViewById<TextView>(R.id.light_total).text = "${
                format.format(lightPercent).toFloat()
            } %"
            pdfLayout.findViewById<TextView>(R.id.deep_total).text = "${
                format.format(deepPercent).toFloat()
            } %"

            // Each stage's report label copies the on-screen status text. The icon and colour are
            // recomputed with the same limits used in initData.
            val ivRemRisk = pdfLayout.findViewById<AppCompatImageView>(R.id.rem_risk_iv)
            val tvRemRisk = pdfLayout.findViewById<TextView>(R.id.rem_risk_level)
            tvRemRisk.text = binding.tvRemSleepStatus.text.toString()
            // The watermark text is always set, but its visibility is decided further down by
            // isDemo.
            pdfLayout.findViewById<Watermark>(R.id.watermark).setText(getString(CommonR.string.sample_report))

            if (remPercent in 20f..25f) {
                ivRemRisk.setImageResource(R.drawable.ic_normal_3)
                tvRemRisk.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_5fd788))
            } else if (remPercent > 25) {
                ivRemRisk.setImageResource(R.drawable.ic_high_3)
                tvRemRisk.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_ff8c39))
            } else {
                ivRemRisk.setImageResource(R.drawable.ic_low_3)
                tvRemRisk.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_0451c8))
            }

            val ivLightRisk = pdfLayout.findViewById<AppCompatImageView>(R.id.light_risk_iv)
            val tvLightRisk = pdfLayout.findViewById<TextView>(R.id.light_risk_level)
            tvLightRisk.text = binding.tvLightSleepStatus.text.toString()

            if (lightPercent >= 55f) {
                ivLightRisk.setImageResource(R.drawable.ic_high_2)
                tvLightRisk.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_ff8c39))
            } else {
                ivLightRisk.setImageResource(R.drawable.ic_normal_2)
                tvLightRisk.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_5fd788))
            }

            val ivDeepRisk = pdfLayout.findViewById<AppCompatImageView>(R.id.deep_risk_iv)
            val tvDeepRisk = pdfLayout.findViewById<TextView>(R.id.deep_risk_level)
            tvDeepRisk.text = binding.tvDeepSleepStatus.text.toString()
            if (deepPercent in 20f..60f) {
                ivDeepRisk.setImageResource(R.drawable.ic_normal_3)
                tvDeepRisk.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_5fd788))
            } else if (deepPercent > 60f) {
                ivDeepRisk.setImageResource(R.drawable.ic_high_3)
                tvDeepRisk.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_ff8c39))
            } else {
                ivDeepRisk.setImageResource(R.drawable.ic_low_3)
                tvDeepRisk.setTextColor(colorCompat(this@SleepDetailActivity, BaseR.color.color_0451c8))
            }

            pdfLayout.findViewById<View>(R.id.watermark).isVisible = isDemo

            // The report replaces any earlier one in pdfContainer. Adding it to the window is what
            // gets it measured and laid out, and the global-layout listener registered next waits
            // for that layout.
            binding.pdfContainer.removeAllViews()
            // Further steps are handed to PdfChartLayoutListener, which receives prChart, this
            // activity, the record and the report view.
            binding.pdfContainer.addView(pdfLayout)

            // 等报告布局完成后再生成分享文件
            prChart.viewTreeObserver.addOnGlobalLayoutListener(PdfChartLayoutListener(prChart, this@SleepDetailActivity, sleep, pdfLayout))
        }
    }
}
