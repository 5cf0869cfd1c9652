/*
 * A one-second main-thread tick counts the recording time, and each real-time frame appends its
 * heart rate to a list while recording is on. Kicks store the list's size at the time of the tap.
 * Stopping the record takes one of two paths. With sound on, it stops the recorder, and the
 * recorder's status listener saves the record once the file is done. Without sound, it saves at
 * once. Saving computes the statistics, writes the record through the home view model and then
 * opens the detail screen. All of this shares the view model's flags isRecording, isSoundOn,
 * curStartDate and curSoundFileUri.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.permission.PermissionXUtil
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.FdDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentFdDashboardBinding
import com.evvelor.jalrelia.history.fhr.FetalHrDetailActivity
import com.evvelor.jalrelia.home.viewmodel.FdMainViewModel
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper
import tech.oom.idealrecorder.IdealRecorder
import tech.oom.idealrecorder.StatusListener
import java.io.File
import java.util.Date

/**
 * Dashboard of the Babytone fetal dopplers: shows the live fetal heart rate, records up to five
 * minutes with kick marks, and saves the record through [FdMainViewModel.saveRecordToRealm].
 * With recording on in the device's settings ("baby_tone_record") and the microphone allowed, the
 * session's sound is recorded too, into media/<record's file name>.wav.
 */
class FdDashboardFragment : BaseDashboardFragment<FragmentFdDashboardBinding, FdDashboardViewModel>() {

    /**
     * Main-looper handler that drives recordTick. Removing its callbacks in stopRecord and
     * onDestroy is what ends the ticking.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** One heart-rate value per received frame while recording; 0 means no reading. */
    private val hrRecords = mutableListOf<Int>()

    /** Index into [hrRecords] at each kick. */
    private val kickRecords = mutableListOf<Long>()
    /**
     * Kept equal to kickRecords.size: both change together in the kick click, and both are reset
     * in startRecord.
     */
    private var kicks = 0
    /**
     * Counts the ticks of the current record, from 0 up to MAX_RECORD_SECONDS.
     */
    private var durationSec = 0

    /**
     * The recorder is obtained through getInstance rather than created per fragment.
     */
    private val recorder = IdealRecorder.getInstance()

    /** With sound, the record is saved once the recorder has saved its file; without a file, without sound. */
    private val soundListener = object : StatusListener() {
        // Clearing isSoundOn makes a later stop save directly instead of waiting on the recorder,
        // and marks the record as having no sound.
        override fun onRecordError(code: Int, errorMsg: String?) {
            viewModel.isSoundOn = false
        }

        // With sound on, this listener and onFileSaveFailed are the only paths to saveRecord, so
        // each record is saved once after the file has ended.
        override fun onFileSaveSuccess(fileUri: String?) {
            viewModel.curSoundFileUri = fileUri
            saveRecord()
        }

        override fun onFileSaveFailed(error: String?) {
            saveRecord()
        }
    }

    private val recordTick = object : Runnable {
        override fun run() {
            // A tick that was already posted when recording stopped returns without rescheduling
            // itself.
            if (!viewModel.isRecording) return
            durationSec++
            showDuration()
            // A record lasts at most five minutes.
            if (durationSec >= MAX_RECORD_SECONDS) {
                // On the 300th tick the display reads 05:00 and the record stops and is saved.
                stopRecord()
            } else {
                // The tick is rescheduled only below the limit, so at most one tick is pending at
                // a time.
                handler.postDelayed(this, 1000L)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_fd_dashboard

    override fun setLogoView(): ImageView = binding.beLogo

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding = binding.deviceManager

    override fun createViewModel(): FdDashboardViewModel = FdDashboardViewModel(appShareVM.curModel)

    override fun createDeviceHomeVM() {
        // saveRecord casts homeVM to FdMainViewModel, so the home view model made here must be of
        // that type.
        injectShareViewModel(FdMainViewModel::class.java, "tag_home_view_model")
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        binding.tvMoreNote.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun initView(activity: FragmentActivity) {
        binding.tvFhrValue.text = "--"
        binding.tvKicks.text = "0"
        binding.tvBtnKick.text = "+"
        binding.tvBtnRecord.setText(R.string.fd_record)
        showDuration()
        // The record button starts out enabled only when the device is already connected.
        refreshRecordUi(LpBleUtil.isBleConnected(viewModel.model))
    }

    override fun initClick(activity: FragmentActivity) {
        binding.tvBtnRecord.singleClick {
            // The same button toggles between start and stop, following isRecording.
            if (viewModel.isRecording) stopRecord() else startRecord()
        }
        binding.tvBtnKick.singleClick {
            // Kicks outside a record are ignored.
            if (!viewModel.isRecording) return@singleClick
            // The kick's position is the number of heart-rate samples so far. For example, a kick
            // after 12 frames stores 12.
            kicks++
            kickRecords.add(hrRecords.size.toLong())
            binding.tvKicks.text = kicks.toString()
        }
        binding.tvMoreNote.singleClick {
            val config = appShareVM.curDeviceConfig.value
            if (config != null) viewModel.intentFAQWeb(activity, config.myPageHelpUrl)
        }
    }

    override fun subUI() {
        super.subUI()
        // Frames that carry neither a number nor bytes are dropped before anything is shown or
        // recorded.
        viewModel.rtData.observe(viewLifecycleOwner) { data ->
            val hr = hrOf(data) ?: return@observe
            // Only 50 to 240 is shown. Other values, 0 included, show "--" but are still appended
            // to hrRecords while recording.
            binding.tvFhrValue.text = if (hr in 50..240) hr.toString() else "--"
            if (viewModel.isRecording) {
                hrRecords.add(hr)
                // toByte keeps the low 8 bits, so a rate of 150 reaches the helper as the byte
                // -106.
                BloodOxyDataHelper.receive(byteArrayOf(hr.toByte()))
            }
        }
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        super.refreshDeviceManageUIByConnectState(connectMap)
        // A model missing from the map counts as disconnected.
        val connected = connectMap[viewModel.model] ?: false
        if (!connected) {
            binding.tvFhrValue.text = "--"
            // A record cut by a disconnect is saved with what it has.
            if (viewModel.isRecording) stopRecord()
        }
        // Runs after any stop, so the tip and button reflect the record's end.
        refreshRecordUi(connected)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so it cannot touch the binding after destruction.
        handler.removeCallbacksAndMessages(null)
        if (viewModel.isRecording) {
            // The flag is cleared before stopping or saving, so a late permission result or tick
            // cannot act on this record.
            viewModel.isRecording = false
            if (viewModel.isSoundOn) recorder.stop() else saveRecord()
        }
    }

    private fun refreshRecordUi(connected: Boolean) {
        // While a record runs, the button stays enabled so the record can be stopped even offline.
        binding.tvBtnRecord.isEnabled = connected || viewModel.isRecording
        binding.tvTip.setText(
            when {
                !connected -> R.string.fd_tip_offline
                viewModel.isRecording -> R.string.fd_tip_during_record
                else -> R.string.fd_tip_before_record
            }
        )
    }

    private fun showDuration() {
        // For example, 125 seconds shows as 02:05.
        binding.tvDuration.text = String.format("%02d:%02d", durationSec / 60, durationSec % 60)
    }

    private fun startRecord() {
        // Every per-record list, counter and flag is reset before isRecording turns on, so old
        // samples never leak into a new record.
        hrRecords.clear()
        kickRecords.clear()
        kicks = 0
        durationSec = 0
        BloodOxyDataHelper.clear()
        binding.tvKicks.text = "0"
        showDuration()
        // This start time becomes both the record's date and the sound file's name.
        viewModel.curStartDate = System.currentTimeMillis()
        viewModel.curSoundFileUri = null
        viewModel.isSoundOn = false
        viewModel.isRecording = true
        // Sound recording defaults to on when the setting was never stored.
        if (dataStoreUtils.getData("baby_tone_record", true)) {
            // The permission result can arrive later, so sound starts only if the record is still
            // running by then.
            PermissionXUtil.permissionX(requireActivity(), PermissionXUtil.getMicPermissionList()) { granted, _, _ ->
                if (granted && viewModel.isRecording) recordSound()
            }
        }
        binding.tvBtnRecord.text = getString(com.evvelor.common.R.string.stop)
        refreshRecordUi(true)
        // The first tick comes one second after the start.
        handler.postDelayed(recordTick, 1000L)
    }

    private fun stopRecord() {
        // Guards against a second stop, for example a disconnect after the stop button, which
        // would otherwise save twice.
        if (!viewModel.isRecording) return
        viewModel.isRecording = false
        handler.removeCallbacks(recordTick)
        binding.tvBtnRecord.setText(R.string.fd_record)
        refreshRecordUi(LpBleUtil.isBleConnected(viewModel.model))
        // With sound on, saving waits for the recorder's onFileSaveSuccess or onFileSaveFailed.
        if (viewModel.isSoundOn) recorder.stop() else saveRecord()
    }

    /** Records the session's sound into the device's media folder, named as the record will be (its start time). */
    private fun recordSound() {
        // Without a device, no sound is recorded and isSoundOn stays false, so stopping saves
        // directly.
        val deviceType = homeVM.device?.deviceType ?: return
        DirUtils.initDir(requireContext(), deviceType.toString(), true)
        // Set before the recorder starts, so a stop from this point on goes through recorder.stop.
        viewModel.isSoundOn = true
        recorder.init(requireContext())
        // The file is named by the start time in milliseconds, matching the record's date.
        recorder.setRecordFilePath(File(DirUtils.mediaDir, "${viewModel.curStartDate}.wav").absolutePath)
        // microphone, 16 kHz, mono, 16-bit PCM
        recorder.setRecordConfig(IdealRecorder.RecordConfig(1, 16000, 16, 2))
            .setMaxRecordTime(MAX_RECORD_SECONDS * 1000L)
            .setVolumeInterval(200)
        // The listener must be set before start so that errors and save results reach
        // soundListener.
        recorder.setStatusListener(soundListener)
        recorder.start()
    }

    private fun saveRecord() {
        // Zero means no reading: the minimum and average take only non-zero values.
        val valid = hrRecords.filter { it != 0 }
        // Integer division over the non-zero samples. For example, [0, 140, 150] gives 290 / 2 =
        // 145, and [140, 141] gives 140.
        val avg = if (valid.isEmpty()) 0L else valid.sum().toLong() / valid.size
        val min = valid.minOrNull() ?: 0
        val max = valid.maxOrNull() ?: 0
        // When the fragment is already detached, as when saving from onDestroy, the application
        // context is used. The sound flag sent with the record is true only if a file URI arrived.
        val context = context ?: Utils.getApp()
        (homeVM as FdMainViewModel).saveRecordToRealm(
            context,
            Date(viewModel.curStartDate),
            avg,
            min,
            max,
            hrRecords.toIntArray(),
            kickRecords.toLongArray(),
            durationSec,
            kicks.toString(),
            viewModel.isSoundOn && viewModel.curSoundFileUri != null,
            appShareVM.curMember.value
        ) { data ->
            LogUtils.d("fetal record saved ${data.fileName}")
            // The save result can come back after the fragment is removed. In that case the
            // binding and startActivity are not touched.
            if (!isAdded) return@saveRecordToRealm
            binding.tvTip.setText(R.string.fd_tip_saved)
            // Navigation to the detail screen is skipped when the app is exiting.
            if (!viewModel.isAppExit) {
                startActivity(Intent(requireContext(), FetalHrDetailActivity::class.java).putExtra("FetalHr", data))
            }
        }
    }

    /** The Babytone real-time event carries the heart rate as a number or as its raw byte. */
    private fun hrOf(data: Any?): Int? = when (data) {
        is Number -> data.toInt()
        is ByteArray -> data.firstOrNull()?.toInt()?.and(0xff)
        else -> null
    }

    companion object {
        /**
         * Bounds both the tick count and the recorder's own maximum time of 300000 ms.
         */
        private const val MAX_RECORD_SECONDS = 300
    }
}
