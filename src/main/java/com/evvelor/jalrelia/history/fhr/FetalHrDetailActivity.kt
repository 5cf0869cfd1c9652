/*
 * Shows one stored fetal heart-rate recording: its summary values, a heart-rate chart built from a
 * binary record file, an editable note, and, when the record has sound, a WAV player with a seek
 * bar and a waveform. initData reads the BabyToneData passed in the intent and fills the labels.
 * It also collects the stored row from the view model and either draws the chart from a local .dat
 * file or asks the view model to download it; the WAV is played from disk or downloaded the same
 * way. Finished downloads come back through mFile, whose observer sends WAV files to play and
 * other files to setChart. The play button, seek bar, completion listener and teardown paths all
 * share the playback state in isPlaying, millis, mediaPlayer and mTimer.
 */
package com.evvelor.jalrelia.history.fhr

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.view.PlayAudioCallBack
import com.evvelor.baselib.view.WaveformOptions
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toHmsString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryFetalHrDetailBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.history.NotePopup
import com.evvelor.jalrelia.history.hr.shareFile
import com.jalrelia.db.room.BabyToneData
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Back presses go through the delegation registered in initialize, which stops playback and
 * deletes the share file before finishing.
 */
@SuppressLint("SetTextI18n")
class FetalHrDetailActivity :
    BaseHistoryDetailActivity<ActivityHistoryFetalHrDetailBinding, FetalHrHistoryViewModel>(),
    OnBackPressedDelegation by OnBackPressedDelegationImpl() {

    /**
     * Latest row collected from the view model. It stays null until the first emission, so the
     * chart observer and the note popup do nothing before then.
     */
    var babyToneData: BabyToneData? = null

    /**
     * Local WAV path, set only when the record has sound; the share button reads it.
     */
    private var file: File? = null
    private var isShowLine: Boolean = false
    /**
     * True between a play tap and a pause tap or playback completion. The play button reads it to
     * choose start or pause, and the seek bar reads it to decide whether to restart the waveform.
     */
    private var isPlaying: Boolean = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Waveform position in milliseconds, passed to startPlay when playback resumes. The audio view
     * callback and the seek bar update it, and completion resets it to 0.
     */
    private var millis: Long = 0
    /**
     * A cancelled Timer cannot be scheduled again, so startTimer creates a new one for each
     * playback run. Pause, completion, back and onDestroy cancel it.
     */
    private var mTimer: Timer? = null

    override fun getLayoutId() = R.layout.activity_history_fetal_hr_detail

    override fun createViewModel() = FetalHrHistoryViewModel()

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.history_toolbar_color_start
    }

    /**
     * Every second from now, copies the player's position to the seek bar and the start label. The
     * task runs on the Timer's own thread, so it touches views only through runOnUiThread. The
     * seek bar max is the duration in ms, so progress is in ms too; a position of 65,400 ms shows
     * 01:05.
     */
    private fun startTimer() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    mediaPlayer?.let {
                        binding.seekBar.progress = it.currentPosition
                        binding.tvStart.text = convertToMinutes(it.currentPosition / 1000)
                    }
                }
            }
        }, 0, 1000)
        mTimer = timer
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initialize(savedInstanceState: Bundle?) {
        // Over the first toolbar-height pixels of scroll, fades the toolbar from transparent to
        // the history colour and fades ivTop the other way. With a 120 px toolbar, y 60 gives div
        // 0.5, a half-blended toolbar and ivTop alpha 0.5; any y of 120 or more clamps div to 1.
        binding.sv.setOnScrollChangeListener { _, _, y, _, _ ->
            val threshold = binding.toolbar.height
            val min = min(y, threshold)
            val div = min.toFloat() / threshold.toFloat()
            if (div > 0f) {
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(com.evvelor.baselib.R.color.history_toolbar_color_start),
                        div
                    )
                )
                binding.ivTop.alpha = 1f - div
            } else {
                // Blending with fraction 0 returns Color.TRANSPARENT, so at the top the toolbar is
                // fully transparent and ivTop is opaque.
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(com.evvelor.baselib.R.color.color_white),
                        0f
                    )
                )
                binding.ivTop.alpha = 1f
            }
        }
        initData()
        binding.ivBack.singleClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.ivMagnifier.singleClick {
            // Toggles the chart's line display and swaps the icon to match the new state.
            isShowLine = !isShowLine
            binding.chart.setShowLine(isShowLine)
            it.setImageResource(
                if (isShowLine) R.drawable.ic_magnifier2 else R.drawable.ic_magnifier
            )
        }
        // Downloaded files arrive here. A null value only ends loading. A name containing "wav" is
        // the sound file and goes to play. Any other file is drawn as chart data, but only once
        // babyToneData is known.
        viewModel.mFile.observe(this) {
            if (it == null) {
                showLoadingView(false)
            }
            if (it?.name?.contains("wav") == true) {
                showLoadingView(false)
                play(it)
                return@observe
            }
            babyToneData?.let { babyToneData ->
                it?.let { setChart(it, babyToneData) }
            }
        }
        // The result of the remark update ends loading whatever its value.
        viewModel.mRemark.observe(this) {
            showLoadingView(false)
        }
        // Both branches and the colour and icon choices read the old isPlaying, which flips last.
        // Tapping while paused starts the waveform at millis, starts the player and a new timer,
        // then sets the e5e7eb tint and pause icon, and isPlaying becomes true.
        binding.tvPlayPause.singleClick {
            if (!isPlaying) {
                binding.audioView.startPlay(millis)
                mediaPlayer?.start()
                startTimer()
            } else {
                binding.audioView.stopPlay()
                mediaPlayer?.pause()
                mTimer?.cancel()
            }
            binding.tvPlayPause.backgroundTintList = ColorStateList.valueOf(
                colorCompat(
                    if (!isPlaying) {
                        com.evvelor.baselib.R.color.color_e5e7eb
                    } else {
                        com.evvelor.baselib.R.color.color_3784fb
                    }
                )
            )
            binding.tvPlayPause.setImageResource(
                if (!isPlaying) {
                    R.drawable.ic_baseline_pause_24
                } else {
                    R.drawable.ic_baseline_play_arrow_24
                }
            )
            isPlaying = !isPlaying
        }
        binding.audioView.setPlayAudioCallBack(object : PlayAudioCallBack {
            // Keeps millis in step with the waveform so a later resume continues from this point.
            override fun onPlaying(timeInMillis: Long) {
                this@FetalHrDetailActivity.millis = timeInMillis
            }

            override fun onPlayingFinish() {

            }
        })
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Timer-driven updates arrive with fromUser false, so they never loop back into
                // seekTo. Only user drags seek, and while playing the waveform restarts at the
                // player's new position.
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                    millis = progress.toLong()
                    if (isPlaying) {
                        binding.audioView.stopPlay()
                        binding.audioView.startPlay(mediaPlayer?.currentPosition?.toLong() ?: 0)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // The part of the file name before the first dot must parse as a Long, or toLong throws.
        binding.ivShare.singleClick {
            file?.let {
                if (it.exists()) {
                    // copy the recording to a share file named by its timestamp, then share it
                    val shareTarget = ShareUtils.createFile(
                        it.name.split(".")[0].toLong(),
                        LocalFileType.WAV
                    )
                    FileInputStream(it).use { input ->
                        FileOutputStream(shareTarget).use { output ->
                            input.copyTo(output)
                        }
                    }
                    this.shareFile(shareTarget, "audio/wav")
                }
            }
        }
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 200; nothing here enforces that limit.
                val length = s.toString().length
                binding.tvSum.text = "${length}/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Opens the note popup filled with the trimmed note. Adopted text equal to the stored
        // remark is ignored.
        binding.etNote.singleClick {
            val notePopup =
                XPopup.Builder(this).autoOpenSoftInput(true).asCustom(NotePopup(this)) as NotePopup
            notePopup.setText(binding.etNote.text.toString().trim())
                .setOnAdoptListener {
                    if (babyToneData?.remark != it) {
                        binding.etNote.setText(it)
                        // A changed copy is saved; babyToneData takes the remark only when the
                        // stored row does, so a failed save can be retried.
                        babyToneData?.copy(remark = it, updateTime = System.currentTimeMillis())?.let { data ->
                            showLoadingView(true)
                            viewModel.updateFetalHrRemark(data)
                        }
                    }
                }
                .show()
        }
        // Cancels the timer, stops and releases the player, and deletes the share file before
        // finishing. The fields are nulled, so onDestroy finds nothing left to release.
        registerOnBackPressedDelegation(this, lifecycle) {
            mTimer?.cancel()
            mTimer = null
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            ShareUtils.deleteShareFile()
            finish()
        }
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    /**
     * Covers exits that skip the back handler; the null-safe calls do nothing if that handler
     * already ran.
     */
    override fun onDestroy() {
        mTimer?.cancel()
        mTimer = null
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Without extras or a "FetalHr" parcel, nothing is shown. Labels come straight from the
     * parcel, while the collected row later updates babyToneData, the note and the chart.
     */
    private fun initData() {
        intent.extras?.let { bundle ->
            bundle.getParcelable<BabyToneData>("FetalHr")?.run {
                lifecycleScope.launch {
                    // Collection pauses while the lifecycle is below STARTED. collectLatest
                    // cancels unfinished work when a newer row arrives, and each row is marked
                    // read.
                    viewModel.getBabyToneData(userId, measureTime).flowWithLifecycle(lifecycle)
                        .collectLatest {
                            it?.let { data ->
                                viewModel.updateRead(data)
                                babyToneData = data
                                // The remark fills only an empty note, so later emissions never
                                // overwrite text already shown.
                                if (data.remark.isNotEmpty()) {
                                    //有备注
                                    if (binding.etNote.text?.isEmpty() == true) {
                                        binding.etNote.setText(data.remark)
                                    }
                                }
                                val file = File(
                                    "${DirUtils.mDir}/${data.deviceType}/host//${data.fileName}.dat"
                                )
                                // With no local .dat file and no dataRecords, no chart is drawn.
                                // Otherwise the download result reaches setChart through the mFile
                                // observer.
                                if (file.exists()) {
                                    setChart(file, data)
                                } else {
                                    if (data.dataRecords.isNotEmpty()) {
                                        viewModel.downloadFile(data.dataRecords, file)
                                    }
                                }
                            }

                        }
                }
                val startTime = measureTime.toyMdHmString(this@FetalHrDetailActivity)
                binding.tvDate.text = startTime
                binding.tvStartTimeValue.text = startTime
                binding.tvRecordingTimeValue.text = testDuration.toHmsString()
                binding.tvMaxValue.text = maxHr.toString()
                binding.tvAvgValue.text = averageHr.toString()
                binding.tvMinValue.text = minHr.toString()
                binding.tvHrValue.text = averageHr.toString()
                binding.tvFetalMovementValue.text = kicks.toString()
                // The player group and share button appear only when hasSound is 1.
                binding.group.visibility = if (hasSound == 1) View.VISIBLE else View.GONE
                binding.ivShare.visibility = if (hasSound == 1) View.VISIBLE else View.GONE
                if (hasSound == 1) {
                    // The WAV plays at once if it exists on disk. Otherwise it is downloaded with
                    // the loading view shown and played from the mFile observer.
                    file = File("${DirUtils.mDir}/${deviceType}/media//${fileName}.wav")
                    file?.let {
                        if (it.exists()) {
                            play(it)
                        } else {
                            if (soundFileUrl.isNotEmpty()) {
                                showLoadingView(true)
                                viewModel.downloadFile(soundFileUrl, it)
                            }
                        }
                    }
                }

                initDataSourceUI(
                    binding.tvDevice,
                    deviceType,
                    deviceName,
                    branchCode,
                    deviceSn,
                    deviceMacAddress
                )
            }
        }
    }

    /**
     * Reads the whole file and returns without drawing if it is empty. Kick records are
     * comma-separated, empty entries are dropped, and each entry is parsed as a float and then
     * truncated, so "12.7,,30" gives 12 and 30.
     */
    fun setChart(file: File, babyToneData: BabyToneData) {
        val byteArray = file.readBytes()
        if (byteArray.isEmpty()) {
            return
        }
        // record length per device type
        val ra = when (babyToneData.deviceType) {
            37 -> {
                17
            }

            38 -> {
                5
            }

            else -> {
                20
            }
        }
        // offset of the heart rate byte inside a record
        val offset = when (babyToneData.deviceType) {
            37 -> {
                11
            }

            38 -> {
                3
            }

            else -> {
                12
            }
        }
        val byteArrayToListInt = mutableListOf<Int>()
        // Each record is ra bytes, and only the heart rate byte is read. The bound keeps i +
        // offset inside the array. For example, 100 bytes with ra 20 read the records starting at
        // 0, 20, 40, 60 and 80, which gives five values.
        for (i in byteArray.indices step ra) {
            // For device type 37, a 40-byte file reads records at 0 and 17 but not 34, because 34
            // > 40 − 17. The values come from bytes 11 and 28.
            if (i <= byteArray.size - ra)
                // Masking with 0xff reads the byte as unsigned 0–255, so a stored -106 becomes
                // 150.
                byteArrayToListInt.add(byteArray[i + offset].toInt() and 0xff)
        }
        binding.chart.setValue(
            babyToneData.measureTime,
            babyToneData.testDuration,
            byteArrayToListInt,
            babyToneData.kickRecords.split(",").filter { it.isNotEmpty() }
                .map { it.toFloat().toInt() })
    }

    /**
     * Releases any earlier player, then prepares a new one asynchronously. Duration, seek range
     * and waveform are set only once preparation finishes.
     */
    private fun play(file: File) {
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setDataSource(applicationContext, Uri.parse(file.absolutePath))
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener {
                val duration = it.duration
                binding.seekBar.max = duration
                binding.tvEnd.text = convertToMinutes(duration / 1000)
                WaveformOptions.getSampleFrom(this, file.absolutePath) {
                    // Samples are scaled by the largest one; an empty sample list falls back to
                    // Byte.MAX_VALUE as the divisor.
                    val max = it.maxOrNull()?.toFloat() ?: Byte.MAX_VALUE.toFloat()
                    val list = it.map { i -> i.toFloat() / max }
                    binding.audioView.setAudioSource(list)
                    // The frequency is samples per second, so 6,000 samples over 60,000 ms give
                    // 100. The guard avoids dividing by zero.
                    if (duration > 0) {
                        binding.audioView.setAudioSourceFrequency(list.size * 1000 / duration)
                    }
                }
            }
            // Returns the UI to its stopped state. millis goes back to 0 so the next play starts
            // the waveform from the beginning.
            mediaPlayer?.setOnCompletionListener {
                mTimer?.cancel()
                mTimer = null
                millis = 0
                isPlaying = false
                binding.tvPlayPause.backgroundTintList =
                    ColorStateList.valueOf(colorCompat(com.evvelor.baselib.R.color.color_3784fb))
                binding.tvPlayPause.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                binding.audioView.reset()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Whole hours are dropped, so 3,725 seconds becomes 125 seconds and shows 02:05.
     */
    private fun convertToMinutes(seconds: Int): String {
        val min = (seconds % 3600) / 60
        val second = seconds % 60
        return String.format("%02d:%02d", min, second)
    }
}
