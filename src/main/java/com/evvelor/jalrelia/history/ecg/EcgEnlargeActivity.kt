/*
 * Shows one stored ECG recording in a landscape, enlarged view that can be scrolled and switched
 * between leads. Once the record arrives from the view model, initData picks a loader based on
 * device type, data source and measure mode. That loader either keeps the whole signal in memory
 * as shorts (waveList, m5WaveData) or keeps per-lead files (er3WaveData) that are read one window
 * at a time. Dragging the wave, moving the seek bar or choosing an event all update curStartIndex,
 * the first sample of the visible window. They then redraw through setData or setEr3Data, and both
 * of those end in setWaveViewData, which adds the event markers that fall inside the window.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.view.marginStart
import androidx.lifecycle.lifecycleScope
import com.welsanex.blepro.ble.cmd.Er3BleResponse
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.R
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.filter.FilterUtil
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.baselib.view.EventTime
import com.evvelor.baselib.view.getLineSize
import com.evvelor.common.util.XmlUtil
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.measure.ecg.er3.Er3Lead
import com.evvelor.jalrelia.databinding.ActivityHistoryEcgEnlargeBinding
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.EcgEventData
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CustomAdapt

class EcgEnlargeActivity : BaseBVMActivity<ActivityHistoryEcgEnlargeBinding, EcgHistoryViewModel>(),
    CustomAdapt {

    /**
     * Usable drawing width in pixels, taken from the screen width minus the wave view's start
     * margin on both sides. It is the divisor when a drag distance is turned into samples.
     */
    private var width = 0
    /**
     * Number of samples in one visible window, computed by getLineSize from the sampling rate and
     * width. It stays 0 until a loader has run.
     */
    private var lineSize = 0
    /**
     * Starts at 125 and is only changed by the loaders that set it. The device 85/86 file path
     * keeps 125.
     */
    private var samplingRate = 125
    /**
     * Index of the first visible sample. Each navigation path clamps it to the range 0 to
     * seekBar.max - lineSize.
     */
    private var curStartIndex = 0
    private var measureMode = 0
    private var gain = 1f
    private var deviceType = 0
    private var connectMode = 0
    private var measureTime = 0L
    private var leadType = 0
    private var measureDuration = 0
    private var isEuroStandard = false
    private var isEr3 = false
    private var dataFrom = 0
    private var isPc300M5 = false

    /**
     * Runs only when the intent carries a "data" extra. Without it the method returns before
     * initView, so no listeners are attached.
     */
    override fun initialize(savedInstanceState: Bundle?) {

        width = resources.displayMetrics.widthPixels - binding.waveView.marginStart * 2
        if (intent != null) {
            val data = intent.getStringExtra("data") ?: return
            // collectLatest calls initData again for every non-null record the flow emits.
            lifecycleScope.launch {
                viewModel.getEcgData(LoginHelper.userId, data).collectLatest {
                    if (it != null) {
                        initData(it)
                    }
                }
            }
            initView()
        }

    }

    private fun initView() {
        binding.ivBack.singleClick {
            finish()
        }

        // dx is the drag distance in pixels, converted to samples by the ratio lineSize/width. A
        // leftward drag (negative dx) moves the window forward. With lineSize 1250 and width 1000,
        // dx = -100 adds 125 to curStartIndex.
        binding.waveView.setOnSelectListener { dx ->
            curStartIndex += -(dx * lineSize / width).toInt()
            if (curStartIndex < 0) {
                curStartIndex = 0
            }
            if (curStartIndex + lineSize > binding.seekBar.max) {
                curStartIndex = binding.seekBar.max - lineSize
            }
            // A loaded in-memory signal takes priority. Otherwise the window is read from the lead
            // files.
            if (waveList.isNotEmpty()) {
                setData(waveList)
            } else {
                setEr3Data()
            }
            // Maps the start index onto the full seek range. With max 10000 and lineSize 1250, a
            // start of 4375 gives 4375/8750*10000 = 5000.
            binding.seekBar.progress =
                (curStartIndex.toFloat() / (binding.seekBar.max - lineSize) * binding.seekBar.max)
                    .roundToInt()
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // This is the inverse of the drag mapping. Progress 5000 of 10000 with
                    // lineSize 1250 gives a start of 0.5*8750 = 4375, so the last window ends
                    // exactly at max.
                    curStartIndex =
                        (progress.toFloat() / binding.seekBar.max * (binding.seekBar.max - lineSize))
                            .roundToInt()
                    if (curStartIndex + lineSize > binding.seekBar.max) {
                        curStartIndex = binding.seekBar.max - lineSize
                    }
                    // Only user moves redraw here. Progress set from code also triggers this
                    // callback, but it is ignored to avoid a loop.
                    if (waveList.isNotEmpty()) {
                        setData(waveList)
                    } else {
                        setEr3Data()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Rebuilds the event list on every emission. It restores the isSelected flag of the
        // current index, precomputes each HH:mm:ss label from the measure time plus markPosition
        // converted to milliseconds, and re-centers the window.
        viewModel.mEcgEventData.observe(this) {
            binding.ctl13.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            eventList.clear()
            eventList.addAll(it)
            eventList.forEachIndexed { index, ecgEventData ->
                if (index == eventSelectIndex) {
                    ecgEventData.isSelected = true
                }
                ecgEventData.time = (measureTime + ecgEventData.markPosition * 1000L / samplingRate).toDateString("HH:mm:ss", this)
            }
            updateStartIndex()
        }

        binding.tvLeads.singleClick {
            binding.ivLead.rotation = 180f
            // The popup is opened with the current lead index, measure mode and lead naming
            // standard. Its listener redraws only when a different position is picked, but it
            // always resets the arrow rotation.
            val leadsPopup = XPopup.Builder(this).atView(it).asCustom(LeadsPopup(this)) as LeadsPopup
            leadsPopup.setPos(indexLead).setLeadNum(measureMode).setIsEuroStandard(isEuroStandard)
                .setOnSelectListener { index, text ->
                    if (indexLead != index) {
                        indexLead = index
                        binding.tvLeads.text = text

                        // For this device the popup position is not the array index: position 0
                        // reads array 1, positions 2 to 5 read arrays 8 to 11, positions 6 to 10
                        // read arrays 3 to 7, and position 11 reads array 0.
                        if (isPc300M5) {
                            // popup positions map onto the lead order of the M5 wave data
                            when (index) {
                                0 -> {
                                    setData(m5WaveData[1].toList())
                                }

                                1 -> {
                                    setData(m5WaveData[2].toList())
                                }

                                2 -> {
                                    setData(m5WaveData[8].toList())
                                }

                                3 -> {
                                    setData(m5WaveData[9].toList())
                                }

                                4 -> {
                                    setData(m5WaveData[10].toList())
                                }

                                5 -> {
                                    setData(m5WaveData[11].toList())
                                }

                                6 -> {
                                    setData(m5WaveData[3].toList())
                                }

                                7 -> {
                                    setData(m5WaveData[4].toList())
                                }

                                8 -> {
                                    setData(m5WaveData[5].toList())
                                }

                                9 -> {
                                    setData(m5WaveData[6].toList())
                                }

                                10 -> {
                                    setData(m5WaveData[7].toList())
                                }

                                11 -> {
                                    setData(m5WaveData[0].toList())
                                }
                            }
                        } else {
                            // File-based data reads the window from er3WaveData[indexLead], which
                            // has just been updated. In-memory data is indexed by the popup
                            // position directly.
                            if (dataFrom == 1) {
                                setEr3Data()
                            } else {
                                setData(m5WaveData[index].toList())
                            }
                        }
                    }
                    binding.ivLead.rotation = 0f
                }
                .show()

        }

        // The stored lead standard defaults to 1 and picks which display string is used for lead
        // II. Lead II is the lead every loader shows first.
        val temStandard = (dataStoreUtils.getData("er3_lead_standard", 1) as Number).toInt()
        isEuroStandard = temStandard == 1
        binding.tvLeads.text =
            if (temStandard == 1) Er3Lead.II.euDisPlayStr else Er3Lead.II.usDisplayStr

        // Before moving the selection back, the old event is deselected. The observable setter on
        // eventSelectIndex then selects the new one and refreshes the label and arrow tints.
        binding.ivLeft.singleClick {
            if (eventSelectIndex > 0) {
                eventList[eventSelectIndex].isSelected = false
                eventSelectIndex -= 1
                updateStartIndex()
            }
        }

        binding.ivRight.singleClick {
            if (eventSelectIndex < eventList.size - 1) {
                // Starting from -1 (nothing selected) is allowed here, so the first press selects
                // event 0.
                if (eventSelectIndex > -1){
                    eventList[eventSelectIndex].isSelected = false
                }
                eventSelectIndex += 1
                updateStartIndex()
            }
        }

        binding.ivList.singleClick {
            (XPopup.Builder(this).atView(it).asCustom(EventPopup(this)) as EventPopup)
                .setEvent(eventList).setOnSelectListener {
                    if(eventSelectIndex>-1) {
                        eventList[eventSelectIndex].isSelected = false
                    }
                    eventSelectIndex = it
                    updateStartIndex()
                }.show()
        }
    }

    /**
     * Starts loading events for the record, then copies the record's settings into fields. The
     * wave loaders below depend on those fields: gain, measureTime, deviceType, measureMode and
     * dataFrom.
     */
    private fun initData(data: EcgData) {
        viewModel.getEcgEventData(data.fileName, data.serviceId)
        gain =
            EcgDetailActivity.getGain(data.deviceType, data.connectMode)
                .toFloat()
        measureTime = data.measureTime
        measureDuration = data.measureDuration
        deviceType = data.deviceType
        connectMode = data.connectMode
        measureMode = data.measureMode
        dataFrom = data.dataFrom
        // Only device type 68 with a positive measure mode uses the multi-lead wave-bytes format.
        isPc300M5 = deviceType == 68 && measureMode > 0
        binding.tvTime.text = data.measureTime.toyMdHmString(this, data.branchCode.codeIsSanR())
        // Average heart rate is shown first. The single hr value is used only when the average is
        // not positive, and "- -" when both are unusable.
        binding.tvHr.text = if (data.avgHr > 0) {
            data.avgHr.toString()
        } else if (data.hr <= 0) {
            "- -"
        } else {
            data.hr.toString()
        }
        binding.seekBar.setValue(data.measureTime, data.measureDuration)
        // Translates a few measure modes into leadType codes and passes every other value through
        // unchanged. The result is handed to the wave-bytes parser, and the XML path checks it for
        // 3, 4 and 5.
        leadType = when (data.measureMode) {
            12 -> {
                0
            }

            6 -> {
                1
            }

            5 -> {
                2
            }

            31 -> {
                4
            }

            32 -> {
                5
            }

            51 -> {
                6
            }

            61 -> {
                7
            }

            else -> {
                data.measureMode
            }
        }
        if (isPc300M5) {
            val dat = AIFileUtils.getDatFile(data.deviceType, data.fileName)
            if (dat.exists()) {
                // The lead switch is shown only when the decimal digits of measureMode contain no
                // 3.
                if (!measureMode.toString().contains("3")) {
                    binding.tvLeads.visibility = View.VISIBLE
                    binding.ivLead.visibility = View.VISIBLE
                }
                samplingRate = 250
                lineSize = getLineSize(this, samplingRate, width, 25f)
                // The whole file is parsed into one short array per lead. Array 2 is shown first,
                // which is popup position 1, matching the default indexLead of 1.
                m5WaveData = Er3BleResponse.getAllLeadShortsFromWaveBytes(dat.readBytes(), leadType)
                setData(m5WaveData[2].toList())
            }

        } else {
            if ((data.deviceType == 85 || data.deviceType == 86) && data.dataFrom == 1) {
                indexLead = 0
                // Only the "_II" lead file is used, so indexLead is forced to 0 to point at the
                // single list entry.
                val wave = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_II")
                if (wave.exists()) {
                    lineSize = getLineSize(this, samplingRate, width, 25f)
                    er3WaveData = listOf(wave)
                    // The file holds 16-bit samples, so the sample count is the byte length
                    // divided by 2.
                    binding.seekBar.max = wave.length().toInt() / 2
                    setEr3Data()
                }

            } else if (data.deviceType == 88) {
                isEr3 = true
                samplingRate = 250
                lineSize = getLineSize(this, samplingRate, width, 25f)
                if (!measureMode.toString().contains("3")) {
                    binding.tvLeads.visibility = View.VISIBLE
                    binding.ivLead.visibility = View.VISIBLE
                }
                if (data.dataFrom == 1) {
                    val wave1 = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_I")
                    val wave2 = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_II")
                    val wave3 = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_III")
                    val wave4 = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_aVR")
                    val wave5 = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_aVL")
                    val wave6 = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_aVF")
                    val wave7 = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_V1")
                    val wave8 = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_V2")
                    val wave9 = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_V3")
                    val wave10 = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_V4")
                    val wave11 = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_V5")
                    val wave12 = AIFileUtils.getDatFile(data.deviceType, data.fileName + "_V6")
                    // Presence is checked only on the lead II file. The list keeps all twelve
                    // files in popup order, and the default indexLead of 1 selects the "_II" file.
                    if (wave2.exists()) {
                        er3WaveData = listOf(
                            wave1,
                            wave2,
                            wave3,
                            wave4,
                            wave5,
                            wave6,
                            wave7,
                            wave8,
                            wave9,
                            wave10,
                            wave11,
                            wave12
                        )
                        binding.seekBar.max = wave2.length().toInt() / 2
                        setEr3Data()
                    }
                } else {
                    val file = AIFileUtils.getXmlFile(data.deviceType, data.fileName)
                    if (file.exists()) {
                        // Each lead's values are divided by a fixed constant and truncated to
                        // Short before being stored as one array per lead in m5WaveData.
                        XmlUtil.getHl7XmlMvData(file).forEach {
                            m5WaveData.add(it.map { data -> ((data.toFloat() / 0.0024414062f).toInt()).toShort() }
                                .toShortArray())
                        }
                        if (m5WaveData.isNotEmpty()) {
                            // For leadType 3, 4 or 5 the first array is shown. Otherwise the
                            // second is shown.
                            if (leadType == 3 || leadType == 4 || leadType == 5) {
                                setData(m5WaveData[0].toList())
                            } else {
                                setData(m5WaveData[1].toList())
                            }
                        }
                    }
                }
            } else {
                val file = AIFileUtils.getTxtFile(data.deviceType, data.fileName)
                if (file.exists()) {
                    val str = file.readText()
                    // A leading "F" shifts the header by one field. The sampling rate is read from
                    // the field at that offset, and samples start after 3 header fields, or 4 when
                    // shifted.
                    val offset = if (str.startsWith("F")) {
                        1
                    } else {
                        0
                    }
                    val pos = if (offset == 1) {
                        4
                    } else {
                        3
                    }
                    val waveStr = str.split(",")
                    if (waveStr.size > pos) {
                        // Empty fields, "-" placeholders and values outside the Short range are
                        // dropped before conversion.
                        val wave =
                            waveStr.takeLast(waveStr.size - pos).filter { it.isNotEmpty() && it != "-" && it.toInt() in -32768..32767 }
                                .map { it.toShort() }
                        samplingRate = waveStr[offset].toInt()
                        lineSize = getLineSize(this, samplingRate, width, 25f)
                        setData(wave)
                    }
                }
            }
        }

    }

    /**
     * Events shown in the marker strip and popup. The list is replaced in place whenever the view
     * model emits.
     */
    private val eventList = ArrayList<EcgEventData>()
    /**
     * Each new value is used as an index, so only values from 0 to eventList.size - 1 may be
     * assigned. The setter marks that event, shows its time, and dims the left or right arrow at
     * the first or last event.
     */
    private var eventSelectIndex: Int by Delegates.observable(
        -1
    ) { _, _, newValue ->
        eventList[newValue].isSelected = true
        binding.tvMarkTime.text = eventList[newValue].time
        binding.ivLeft.imageTintList = ColorStateList.valueOf(
            colorCompat(this, if (newValue == 0) R.color.color_bed7fe else R.color.color_3784fb)
        )
        binding.ivRight.imageTintList = ColorStateList.valueOf(
            colorCompat(
                this,
                if (newValue == eventList.size - 1) R.color.color_bed7fe else R.color.color_3784fb
            )
        )
    }

    /**
     * With an event selected, the window is placed around its markPosition. Then the end is
     * clamped to seekBar.max, the seek bar is synced, and the view is redrawn from whichever
     * source is loaded.
     */
    private fun updateStartIndex() {
        if (eventSelectIndex > -1) {
            // Centering applies when markPosition is at least half a window. For example, with
            // lineSize 1250 a mark at 5000 starts the window at 4375.
            curStartIndex = if (eventList[eventSelectIndex].markPosition < lineSize / 2) {
                eventList[eventSelectIndex].markPosition / 2
            } else {
                eventList[eventSelectIndex].markPosition - lineSize / 2
            }
        }

        if (curStartIndex + lineSize > binding.seekBar.max) {
            curStartIndex = binding.seekBar.max - lineSize
        }

        binding.seekBar.progress =
            (curStartIndex.toFloat() / (binding.seekBar.max - lineSize) * binding.seekBar.max)
                .roundToInt()
        if (waveList.isNotEmpty()) {
            setData(waveList)
        } else {
            setEr3Data()
        }
    }

    private var waveList: List<Short> = emptyList()
    private var er3WaveData: List<File> = emptyList()
    /**
     * Position in the lead popup. For file-based data it is also the index into er3WaveData.
     */
    private var indexLead = 1
    /**
     * One ShortArray per lead for the in-memory formats, filled by either the wave-bytes parser or
     * the XML reader.
     */
    private var m5WaveData: MutableList<ShortArray> = ArrayList() // M5导出数据

    /**
     * Stores the full signal and sets the seek range to its length. It then filters and draws only
     * the samples from curStartIndex to curStartIndex + lineSize, scaled by gain.
     */
    private fun setData(temp: List<Short>) {
        binding.seekBar.max = temp.size
        waveList = temp
        if (curStartIndex < 0) {
            curStartIndex = 0
        }
        var endSize = lineSize + curStartIndex
        if (endSize < 0) {
            endSize = 0
        }

        val fs = FilterUtil.shortFilter(temp, curStartIndex, endSize, gain)

        setWaveViewData(fs)
    }

    /**
     * Reads only the current window from the selected lead file. The seek range is set by the
     * loader from the file size.
     */
    private fun setEr3Data() {
        if (curStartIndex < 0) {
            curStartIndex = 0
        }
        if (er3WaveData.isNotEmpty()) {
            er3WaveData[indexLead]?.also {
                var data = shortFilter(it, curStartIndex, curStartIndex + lineSize, gain)
                // For device 88, filtered points whose magnitude exceeds 30000 after dividing out
                // the gain are drawn as 0.
                if (deviceType == 88) {
                    data = data.map { if (abs(it / gain) > 30_000) 0.0 else it }.toDoubleArray()
                }
                setWaveViewData(data)
            }
        }
    }

    /**
     * Clears the loading view, collects the events whose markPosition lies inside the window, and
     * hands the window's start time in milliseconds to the wave view. At 250 Hz, a mark at sample
     * 500 is placed 2000 ms after measureTime.
     */
    private fun setWaveViewData(dou: DoubleArray) {
        showLoadingView(false)
        val pos = ArrayList<EventTime>()
        eventList.forEachIndexed { index, ecgEventData ->
            if (curStartIndex <= ecgEventData.markPosition && ecgEventData.markPosition < curStartIndex + lineSize) {
                pos.add(
                    EventTime(
                        (ecgEventData.markPosition - curStartIndex) % lineSize,
                        ecgEventData.markPosition,
                        (measureTime + ecgEventData.markPosition * 1000L / samplingRate).toDateString(
                            "HH:mm:ss",
                            this
                        ),
                        index == eventSelectIndex
                    )
                )
            }
        }

        binding.waveView.setData(
            measureTime + curStartIndex * 1000L / samplingRate,
            dou,
            samplingRate,
            pos
        )
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the enlarged wave always fills a landscape screen.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Together with isBaseOnWidth returning false, the layout is scaled against a 360 dp screen
     * height.
     */
    override fun getSizeInDp(): Float {
        return 360f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_history_ecg_enlarge
    }

    override fun createViewModel(): EcgHistoryViewModel {
        return EcgHistoryViewModel()
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }
}
