/*
 * Shows one stored ECG record as a scrolling list of waveform rows, with event marks, lead choice,
 * paper speed and scale. initData maps the record to a lead type and looks for per-lead sample
 * files. If they are missing, it unpacks the local dat file with an unzip worker, or downloads it
 * so the mFile observer unpacks it. setChart sizes the rows and the seek bar; setEr3Data cuts the
 * chosen lead file into rows of lineSize samples, which WaveDataAdapter filters with shortFilter
 * on each bind. Event selection runs through eventSelectIndex, and the seek bar and list scrolling
 * drive each other by row index.
 */
package com.evvelor.jalrelia.history.ecg

import com.welsanex.utilpro.AlgorithmUtil
import java.io.File
import java.io.FileInputStream
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.net.work.Er1UnZipWorker
import com.evvelor.baselib.net.work.Er3UnZipWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.view.Er3DetailWaveView
import com.evvelor.baselib.view.EventTime
import com.evvelor.baselib.view.getLineSize
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateString
import com.evvelor.measure.ecg.er3.Er3Lead
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryEr3DetailBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.EcgEventData
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Reads samples fromIndex until toIndex from a file of 16-bit little-endian samples, plus padding.
 * It filters them with AlgorithmUtil after a reset, trims the padding and multiplies by gain.
 * Except when toIndex is the last sample near the file start, the read spans whole 128-sample
 * blocks. For example, 1000 to 2000 in a 5000-sample file: 1000 % 128 is 104, so reading runs from
 * 1000-256-24 = 720 to 2256. That is 1536 samples, or 12 blocks, and the result is filtered
 * samples 280 to 1280. Any exception yields an empty array.
 */
fun shortFilter(file: File, fromIndex: Int, toIndex: Int, gain: Float): DoubleArray {
    try {
        // Extra samples are read around the requested range so the filter can settle,
        // then trimmed off again after filtering.
        var realEnd = file.length().toInt() / 2
        val realLeft: Int
        var paddingRight: Int

        // Near the start, reading begins at sample 0. For example, toIndex 1000 gives 384 - 104 =
        // 280 samples of right padding and a read of 1280 samples; when toIndex is already the
        // last sample, nothing is added on the right.
        if (fromIndex < 512) {
            realLeft = 0
            paddingRight = 384 - toIndex % 128
            if (toIndex == realEnd) {
                paddingRight = 0
            } else {
                realEnd = toIndex + paddingRight
            }
        } else {
            paddingRight = realEnd - toIndex
            // When fewer than 512 samples remain after toIndex, reading runs to the end of the
            // file, and the whole tail beyond toIndex is the padding trimmed later.
            if (paddingRight < 512) {
                realLeft = fromIndex - 256 - (128 - (realEnd - fromIndex) % 128)
            } else {
                realLeft = fromIndex - 256 - (128 - (toIndex - fromIndex) % 128)
                paddingRight = 256
                realEnd = toIndex + 256
            }
        }
        val needRead = (realEnd - realLeft)
        val buf = ByteArray(needRead * 2)
        val bis = FileInputStream(file)
        bis.skip(realLeft * 2L)
        bis.read(buf, 0, needRead * 2)
        bis.close()
        AlgorithmUtil.resetFilter()
        val short = AlgorithmUtil.shortFilter(buf.toShortArray())
        // buf.size / 2 equals needRead, so this keeps exactly the samples from fromIndex up to
        // toIndex inside the block that was read.
        return short.toList().subList(fromIndex - realLeft, buf.size / 2 - paddingRight).map { it.toDouble() * gain }.toDoubleArray()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return doubleArrayOf()
}

/**
 * A distinct JVM name is needed because the extension below would otherwise compile to the same
 * static toShortArray(byte[]) method in this file's class.
 */
@JvmName("toShortArrayOf")
fun toShortArray(bytes: ByteArray): ShortArray = bytes.toShortArray()

/**
 * Pairs bytes little-endian, so bytes 0x34, 0x12 give 0x1234; a trailing odd byte is ignored
 * because the length is halved with shr 1.
 */
fun ByteArray.toShortArray(): ShortArray {
    val shorts = ShortArray(this.size shr 1)
    for (i in shorts.indices) {
        shorts[i] = (this[i * 2].toInt() and 0xff or ((this[i * 2 + 1].toInt() and 0xff) shl 8)).toShort()
    }
    return shorts
}

class Er3DetailActivity : BaseHistoryDetailActivity<ActivityHistoryEr3DetailBinding, EcgHistoryViewModel>(),
    OnBackPressedDelegation {
    /**
     * Samples per second of the wave files, which initData sets to 250 for device type 88; it
     * turns sample positions into timestamps.
     */
    var samplingRate = 125
    private var measureTime: Long = 0L
    /**
     * Samples per row; it is 0 until setChart runs and must be positive before rows are built.
     */
    var lineSize = 0
    var scale: Float = 1f
    private var gain: Float = 1f
    /**
     * Paper speed in mm/s, cycled by the speed button and passed to getLineSize and to each row
     * view.
     */
    var speed = 6.25f
    private lateinit var curFile: File
    /**
     * Pixels available to a row: the screen width minus the start margin of ctl2 on both sides,
     * set in initialize before any chart is drawn.
     */
    var width = 0
    val eventList = mutableListOf<EcgEventData>()
    /**
     * Index into eventList of the selected event, or -1 for none. Every assignment marks that
     * event selected, shows its time, dims the left arrow on the first event and the right arrow
     * on the last, then redraws the rows; callers clear the previous event's flag themselves.
     */
    private var eventSelectIndex by Delegates.observable(-1) { _, _, new ->
        eventList[new].isSelected = true
        binding.tvMarkTime.text = eventList[new].time
        binding.ivLeft.imageTintList = ColorStateList.valueOf(
            colorCompat(
                if (new == 0) com.evvelor.baselib.R.color.color_bed7fe else com.evvelor.baselib.R.color.color_3784fb
            )
        )
        binding.ivRight.imageTintList = ColorStateList.valueOf(
            colorCompat(
                if (new == eventList.size - 1) com.evvelor.baselib.R.color.color_bed7fe else com.evvelor.baselib.R.color.color_3784fb
            )
        )
        // The seek bar counts rows, not samples. For example, markPosition 3000 with lineSize 1000
        // gives row 3. The bar is left as is until setChart sets lineSize once a wave file is
        // shown.
        if (lineSize > 0) binding.seekBar.progress = eventList[new].markPosition / lineSize
        adapter.notifyDataSetChanged()
    }
    /**
     * Absolute paths of the lead files, read at indexLead: one path for device types 85 and 86,
     * and twelve for type 88 in the order I, II, III, aVR, aVL, aVF, V1 to V6.
     */
    var er3WaveData = listOf<String>()
    private var isEuro = false
    private var leadType = 0
    /**
     * Index into er3WaveData; 1 is the lead II slot for type 88, and initData sets 0 for types 85
     * and 86.
     */
    var indexLead = 1
    private var dataFrom = 0
    var ecgData: EcgData? = null
    /**
     * The override at the end of the class forwards back-press registration to this instance.
     */
    private val onBackPressedDelegation = OnBackPressedDelegationImpl()
    override fun getLayoutId(): Int {
        return R.layout.activity_history_er3_detail
    }

    override fun createViewModel(): EcgHistoryViewModel {
        return EcgHistoryViewModel()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, com.evvelor.common.R.string.ecg_details, false, {
            finish()
        })
        val layoutParams = binding.ctl2.layoutParams
        width = resources.displayMetrics.widthPixels - (if (layoutParams is ViewGroup.MarginLayoutParams)
            MarginLayoutParamsCompat.getMarginStart(layoutParams) else 0) * 2

        val data = intent?.getStringExtra("data")
        data?.let {
            lifecycleScope.launch {
                viewModel.getEcgData(LoginHelper.userId, it).collectLatest { ecgData ->
                    ecgData?.let { initData(ecgData) }
                }
            }
            // Click handlers and observers are set up only when a record id was passed.
            singleClick()
            observe()
        }
    }

    fun initData(data: EcgData) {
        measureTime = data.measureTime
        // Results arrive through mEcgEventData, which observe() handles.
        viewModel.getEcgEventData(data.fileName, data.serviceId)
        gain = EcgDetailActivity.getGain(data.deviceType, data.connectMode).toFloat()
        dataFrom = data.dataFrom
        ecgData = data
        // Measure mode of the record mapped to the lead type expected by the unzip worker
        leadType = when (data.measureMode) {
            0x05 -> {
                2
            }
            0x06 -> {
                1
            }
            0x0C -> {
                0
            }
            0x33 -> {
                6
            }
            0x3D -> {
                7
            }
            0x1F -> {
                4
            }
            0x20 -> {
                5
            }
            else -> {
                data.measureMode
            }
        }
        showLoadingView(true)

        // Types 85 and 86 have one lead. An existing _II file is shown directly; otherwise a local
        // dat file is unpacked by Er1UnZipWorker; otherwise the dat file is downloaded and the
        // mFile observer unpacks it.
        if (data.deviceType == 85 || data.deviceType == 86) {
            val datFile = AIFileUtils.getDatFile(data.deviceType, data.fileName)
            val path = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_II")
            indexLead = 0
            if (path.exists()) {
                er3WaveData = listOf(path.absolutePath)
                setChart(path)
            } else if (datFile.exists()) {
                val result = Er1UnZipWorker.run(this, datFile.absolutePath, data.deviceType, data.fileName)
                result.observe(this) {
                    it?.let { workInfo ->
                        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                            workInfo.outputData.getString("result")?.let { filePath ->
                                er3WaveData = listOf(filePath)
                                // The dat file is removed only when the record has a download URL;
                                // without one it is kept.
                                if (data.fileUrl.isNotEmpty()) {
                                    datFile.delete()
                                }
                                setChart(File(filePath))
                            }
                        }
                    }
                }
            } else if (data.fileUrl.isNotEmpty()) {
                // With no local file and no URL, nothing here hides the loading view shown above.
                viewModel.downloadFile(data.fileUrl, datFile)
            }
        }
        if (data.deviceType == 88) {
            samplingRate = 250
            // This tests the decimal digits of measureMode: 0x0C is "12", which has no 3, so the
            // lead picker replaces the plain ECG label.
            if (!data.measureMode.toString().contains("3")) {
                binding.tvEcg.visibility = View.GONE
                binding.tvLeads.visibility = View.VISIBLE
                binding.ivLead.visibility = View.VISIBLE
            }
            val datFile = AIFileUtils.getDatFile(data.deviceType, data.fileName)
            val pathI = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_I")
            val pathII = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_II")
            val pathIII = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_III")

            val pathaVR = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_aVR")
            val pathaVL = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_aVL")
            val pathaVF = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_aVF")

            val pathV1 = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_V1")
            val pathV2 = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_V2")
            val pathV3 = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_V3")
            val pathV4 = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_V4")
            val pathV5 = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_V5")
            val pathV6 = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_V6")
            // An existing lead II file counts as a finished split, so all twelve paths are listed
            // and lead II is shown first.
            if (pathII.exists()) {
                er3WaveData = listOf(
                    pathI.absolutePath,
                    pathII.absolutePath,
                    pathIII.absolutePath,
                    pathaVR.absolutePath,
                    pathaVL.absolutePath,
                    pathaVF.absolutePath,
                    pathV1.absolutePath,
                    pathV2.absolutePath,
                    pathV3.absolutePath,
                    pathV4.absolutePath,
                    pathV5.absolutePath,
                    pathV6.absolutePath,
                )
                setChart(pathII)
            } else if (datFile.exists()) {
                val result = Er3UnZipWorker.run(this, datFile.absolutePath, leadType, data.fileName)
                result.observe(this) {
                    it?.let { workInfo ->
                        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                            workInfo.outputData.getString("result")?.let { s ->
                                val gson: Gson =
                                    GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                val list: List<String>? =
                                    gson.fromJson(s, object : TypeToken<List<String?>?>() {}.type)
                                list?.let { result ->
                                    er3WaveData = result
                                    if (data.fileUrl.isNotEmpty()) {
                                        datFile.delete()
                                    }
                                    // Index 1 is the slot that holds the _II path in the list
                                    // built above, so the first chart matches indexLead 1.
                                    result[1]?.let { setChart(File(it)) }
                                }

                            }


                        }
                    }
                }

            } else if (data.fileUrl.isNotEmpty()) {
                viewModel.downloadFile(data.fileUrl, datFile)
            }
        }
        binding.seekBar.setValue(data.measureTime, data.measureDuration)

    }

    private fun observe() {
        // The stored lead standard, 1 by default, picks European or US lead labels.
        isEuro = (dataStoreUtils.getData("er3_lead_standard", 1) as Int) == 1
        binding.tvLeads.text = if (isEuro) {
            Er3Lead.II.euDisPlayStr
        } else {
            Er3Lead.II.usDisplayStr
        }
        // Handles the dat file after a download started by initData. It unpacks the file with the
        // worker for the record's device type, as initData does for a local file.
        viewModel.mFile.observe(this) { file ->
            if (file == null || file.length() == 0L) {
                showLoadingView(false)
                return@observe
            }
            ecgData?.let { data ->
                when (data.deviceType) {
                    85,
                    86 -> {
                        val result =
                            Er1UnZipWorker.run(this, file.absolutePath, data.deviceType, data.fileName)
                        result.observe(this) { workInfo ->
                            workInfo?.let {
                                if (it.state == WorkInfo.State.SUCCEEDED) {
                                    val path = it.outputData.getString("result")
                                    path?.let {
                                        er3WaveData = listOf(it)
                                        setChart(File(it))
                                        data.fileUrl?.let { url ->
                                            if (url.isNotEmpty()) {
                                                // The downloaded dat file is deleted once unpacked,
                                                // but only if the record has a URL.
                                                file.delete()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    88 -> {
                        val result = Er3UnZipWorker.run(this, file.absolutePath, leadType, data.fileName)
                        result.observe(this) {
                            it?.let { workInfo ->
                                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                                    workInfo.outputData.getString("result")?.let { s ->
                                        val gson: Gson =
                                            GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss")
                                                .create()
                                        val list: List<String>? =
                                            gson.fromJson(s, object : TypeToken<List<String?>?>() {}.type)
                                        list?.let { result ->
                                            er3WaveData = result
                                            result[1]?.let { setChart(File(it)) }
                                            data.fileUrl?.let {
                                                if (it.isNotEmpty()) {
                                                    file.delete()
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

            }

        }
        viewModel.mEcgEventData.observe(this) {
            // An empty list keeps any earlier events and only dims the right arrow.
            if (it.isNotEmpty()) {
                eventList.clear()
                eventList.addAll(it)
                eventList.forEachIndexed { index, data ->
                    if (index == eventSelectIndex) data.isSelected = true
                    // 1000 / samplingRate is integer milliseconds per sample, 8 at 125 Hz, so
                    // markPosition 3000 falls 24000 ms after measureTime.
                    data.time = (measureTime + (1000 / samplingRate * data.markPosition)).toDateString(
                        "HH:mm:ss",
                        this
                    )
                }
                adapter.notifyDataSetChanged()
            } else {
                binding.ivRight.imageTintList =
                    ColorStateList.valueOf(colorCompat(com.evvelor.baselib.R.color.color_bed7fe))
            }
        }
    }

    private fun singleClick() {
        binding.detail.singleClick {
            ecgData?.let {
                AppNavigateUtil.navigateEcgEnlargeActivity(this, it.fileName)
            }
        }
        // Speed cycles 6.25, 12.5, 25 and back; flagSpeed lives in this closure and starts at 1,
        // matching the default speed.
        var flagSpeed = 1
        binding.changeSpeed.singleClick {
            flagSpeed += 1

            if (flagSpeed > 3) flagSpeed = 1

            speed = when (flagSpeed) {
                1 -> 6.25f
                2 -> 12.5f
                else -> 25f
            }
            binding.changeSpeed.text = "${speed}mm/s"
            // Rows and the seek bar range are rebuilt from the new lineSize, and the current scale
            // carries into the new rows.
            lineSize = getLineSize(this, samplingRate, width, speed)
            setEr3Data()
            // The seek bar max is the row count plus one; for example, 10000 samples at lineSize
            // 500 give 21. curFile is unset until a lead file has been shown.
            if (::curFile.isInitialized) binding.seekBar.max = curFile.length().toInt() / 2 / lineSize + 1
        }
        // Scale cycles 0.5, 1, 2, starting from 1; it is written into the existing rows, so no
        // rows are rebuilt.
        var flagScale = 2
        binding.changeField.singleClick {
            flagScale += 1
            if (flagScale > 3) flagScale = 1
            scale = when (flagScale) {
                1 -> .5f
                2 -> 1f
                else -> 2f
            }
            binding.changeField.text = "x $scale"
            adapter.data.forEach {
                it.scale = scale
            }
            adapter.notifyDataSetChanged()
        }
        // Choosing another lead rebuilds the rows from that lead's file with the same lineSize;
        // choosing the current lead only resets the arrow icon.
        binding.tvLeads.singleClick {
            binding.ivLead.rotation = 180f
            val leadsPopup = XPopup.Builder(this).atView(it).asCustom(LeadsPopup(this)) as LeadsPopup
            // 0x05 is used while no record is loaded.
            leadsPopup.setPos(indexLead).setLeadNum(ecgData?.measureMode ?: 0x05).setIsEuroStandard(isEuro)
                .setOnSelectListener { index, lead ->
                    if (indexLead != index) {
                        indexLead = index
                        binding.tvLeads.text = lead
                        setEr3Data()
                    }
                    binding.ivLead.rotation = 0f
                }.show()
        }

        binding.rv.adapter = adapter
        // Holds the last scroll state seen among IDLE and DRAGGING. SETTLING is ignored, so after
        // a drag the value stays DRAGGING through the fling until the list stops.
        var isDragging = 0
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isDragging = newState
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isDragging != RecyclerView.SCROLL_STATE_DRAGGING) return
                // Progress is the scroll fraction times the seek max. For example, offset 500,
                // range 2500 and extent 500 give 500 / 2000 = 0.25; with max 11 that is 2.75,
                // which rounds to 3.
                binding.seekBar.progress = ((recyclerView.computeVerticalScrollOffset() * 1f /
                        (recyclerView.computeVerticalScrollRange().coerceAtLeast(0) - recyclerView.computeVerticalScrollExtent())) *
                        binding.seekBar.max).roundToInt()
            }
        })
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by list scrolling is not sent back to the list, where it would
                // fight the drag; other changes scroll to the row at index progress.
                if (isDragging == RecyclerView.SCROLL_STATE_DRAGGING) return
                binding.rv.scrollToPosition(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
        binding.ivLeft.singleClick {
            // Stops at the first event; the old event's flag is cleared before the index moves.
            if (eventSelectIndex > 0) {
                eventList[eventSelectIndex].isSelected = false
                eventSelectIndex -= 1
            }
        }
        binding.ivRight.singleClick {
            // From -1 the first press selects event 0; pressing stops at the last event.
            if (eventSelectIndex < eventList.size - 1) {
                if (eventSelectIndex > -1) eventList[eventSelectIndex].isSelected = false
                eventSelectIndex += 1
            }
        }
        binding.ivList.singleClick {
            val eventPopup = XPopup.Builder(this).atView(it).asCustom(EventPopup(this)) as EventPopup
            // Any event can be picked; the previous one is unselected first.
            eventPopup.setEvent(eventList).setOnSelectListener { index ->
                if (eventSelectIndex > -1) {
                    eventList[eventSelectIndex].isSelected = false
                }
                eventSelectIndex = index
            }.show()
        }
    }

    /**
     * lineSize must be set before setEr3Data, which steps through the samples by it; this call
     * passes no speed, unlike the speed button.
     */
    fun setChart(file: File) {
        lineSize = getLineSize(this, samplingRate, width)
        // The seek bar counts rows: the sample count (bytes / 2) divided by lineSize, plus one.
        binding.seekBar.max = file.length().toInt() / 2 / lineSize + 1
        setEr3Data()
        showLoadingView(false)
    }

    fun setEr3Data() {
        if (er3WaveData.isNotEmpty()) {
            // indexLead must lie within er3WaveData; an empty file leaves the current rows and
            // curFile unchanged.
            val file = File(er3WaveData[indexLead])
            if (file.length() > 0) {
                curFile = file
                val list = mutableListOf<WaveData>()
                // File holds 16-bit samples; split them into rows of lineSize samples
                val totalSize = file.length().toInt() / 2
                // step requires lineSize above 0; at 0, Kotlin throws IllegalArgumentException.
                for (start in 0 until totalSize step lineSize) {
                    // Row start time: at 125 Hz with lineSize 1000, the third row starts at sample
                    // 2000, 16000 ms after measureTime.
                    val time = measureTime + start * 1000L / samplingRate
                    // The last row ends at the final sample and may be shorter than lineSize.
                    val end = if (start + lineSize < totalSize) start + lineSize else totalSize
                    list.add(WaveData(time, start, end, scale))
                }
                adapter.setList(list)
            }
        }

    }

    inner class WaveDataAdapter :
        BaseQuickAdapter<WaveData, BaseViewHolder>(R.layout.item_ecg_wave) {
        override fun convert(holder: BaseViewHolder, item: WaveData) {
            // Each bind reads and filters its row from curFile again; an exception there gives an
            // empty row.
            val data = shortFilter(curFile, item.start, item.end, gain)

            ecgData?.let {
                if (it.deviceType == 88) {
                    // Out-of-range samples are drawn as zero
                    data.forEachIndexed { index, d ->
                        if (abs(d / gain) > 30000) {
                            data[index] = 0.0
                        }
                    }
                }
            }
            val mutableList = mutableListOf<EventTime>()
            eventList.forEachIndexed { index, ecgEventData ->
                if (item.start <= ecgEventData.markPosition && ecgEventData.markPosition < item.end) {
                    mutableList.add(
                        EventTime(
                            (ecgEventData.markPosition - item.start) % lineSize,
                            ecgEventData.markPosition,
                            (measureTime + ecgEventData.markPosition * 1000L / samplingRate).toDateString(
                                "HH:mm:ss",
                                this@Er3DetailActivity
                            ),
                            index == eventSelectIndex
                        )
                    )
                }
            }
            val view = holder.itemView as Er3DetailWaveView
            view.setData(item.time, data, samplingRate, item.scale, speed, mutableList)
        }

    }

    private val adapter: WaveDataAdapter by lazy { WaveDataAdapter() }

    /**
     * Forwards to the private delegate instead of using class delegation.
     */
    override fun registerOnBackPressedDelegation(
        fragmentActivity: FragmentActivity,
        lifecycle: Lifecycle,
        onBackPressed: () -> Unit,
    ) = onBackPressedDelegation.registerOnBackPressedDelegation(fragmentActivity, lifecycle, onBackPressed)

    override fun setIsHomeActivity(): Boolean = false
    /**
     * 0 is the same value as Color.TRANSPARENT.
     */
    override fun setStatusBarColor(): Int = 0
}
