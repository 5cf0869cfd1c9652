/*
 * Drives an SpO2 dashboard screen. It sizes a scrolling waveform to the free screen width, and it
 * switches between live-data and guide panels as the device connects or drops. It raises an
 * offline alert when a connection is lost. Subclasses supply the sample rate, the wave period and
 * the per-tick data feed, and initView must run before anything else because calScreen rejects a
 * zero sampleRate. Two java.util.Timer pairs drive the waveform: a watch timer fires every second,
 * asks the subclass for a new period and restarts the wave timer with it, and the wave timer calls
 * feedWaveDataInTask at that period. Both timers are cancelled, and the waveform is cleared, by
 * stopTimer, which onDestroy also calls.
 */
package com.evvelor.jalrelia.dashboard.base

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.UIDataConvert
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.measure.oxy.reminder.O2ReminderAudioTool
import com.evvelor.measure.oxy.widget.NewOxyView
import com.evvelor.measure.oxy.widget.OxyDataController
import com.evvelor.jalrelia.databinding.BloodOxygenDashFragmentBinding
import com.evvelor.jalrelia.home.viewmodel.BaseSpo2MainViewModel
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import kotlin.math.floor

abstract class BaseSpo2DashboardFragment<VM : BaseSpo2DashboardViewModel> :
    BaseOxyDashboardFragment<BloodOxygenDashFragmentBinding, VM>() {

    /**
     * Set once in initView from initSampleRate; NewOxyView and the maxIndex formula both depend on
     * it.
     */
    private var sampleRate = 0
    /**
     * Milliseconds between wave-timer runs; it starts from initPeriod and is then replaced each
     * second by the watch task.
     */
    private var period: Long = 0
    private var oxyView: NewOxyView? = null

    /**
     * The last two connection results, kept so that a connected-to-disconnected transition can be
     * detected.
     */
    private var curState: Boolean = false
    private var preState: Boolean = false

    /**
     * Watch timer and task, replaced together by startWatchTimer and cleared together by
     * stopWatchTimer.
     */
    private var watchTimer: Timer? = null
    private var watchTask: TimerTask? = null

    /**
     * Wave timer and task; at most one pair is live because startWaveTimer stops the previous one
     * first.
     */
    private var waveTimer: Timer? = null
    private var waveTask: TimerTask? = null

    override fun createDeviceHomeVM() {
        injectShareViewModel(BaseSpo2MainViewModel::class.java, "tag_home_view_model"
        )
    }

    override fun initView(activity: FragmentActivity) {
        // The order matters: calScreen reads sampleRate, and the view is built after the data
        // source it will draw is sized.
        sampleRate = initSampleRate()
        period = initPeriod()
        calScreen()
        oxyView = NewOxyView(activity, sampleRate)
        binding.oxyViewContainer.addView(oxyView)
    }

    override fun initClick(activity: FragmentActivity) {
        binding.generalGuideLayout.tvMoreNote.singleClick {
            val curDeviceConfig = appShareVM.curDeviceConfig.value
            if (curDeviceConfig != null) {
                val url = curDeviceConfig.myPageHelpUrl
                viewModel.intentFAQWeb(activity, url)
            } else {
                LogUtils.d("url == null")
            }
        }
        binding.moreMeasurementNotes.singleClick {
            val curDeviceConfig = appShareVM.curDeviceConfig.value
            if (curDeviceConfig != null) {
                val url = curDeviceConfig.myPageHelpUrl
                viewModel.intentFAQWeb(activity, url)
            } else {
                LogUtils.d("url == null")
            }
        }
    }

    private fun calScreen() {
        if (sampleRate == 0) {
            throw Exception("error: sampleRate == 0")
        }
        val screenMetrics = resources.displayMetrics
        val other_px = UIDataConvert.dp2px(this.activity, 82)
        LogUtils.d(
            *arrayOfNulls<Any?>(1).apply {
                this[0] =
                    "resources.displayMetrics = " + resources.displayMetrics + " otherPx = " + other_px + "}"
            })

        // number of samples that fit the free screen width at 25 mm/s
        OxyDataController.maxIndex =
            floor((screenMetrics.widthPixels - other_px) / screenMetrics.xdpi * 25.4 / 25 * sampleRate).toInt()
        val maxSample = OxyDataController.maxIndex
        // The value is millimetres per pixel along x; at xdpi 400 it is 0.0635.
        OxyDataController.mm2px = 25.4f / screenMetrics.xdpi
        // Publishing through LiveData lets the observer in subUI hand the new buffer to oxyView.
        viewModel.waveDataSrc.value = OxyDataController.iniDataSrc(maxSample)
    }

    override fun subUI() {
        super.subUI()
        viewModel.waveDataSrc.observe(viewLifecycleOwner) {
            oxyView?.run {
                // lifecycleScope runs this on the main thread, so the view update is safe even if
                // the value was posted elsewhere.
                lifecycleScope.launch {
                    setDataSrc(it)
                    invalidate()
                }
            }
        }
        viewModel.pbSpoValue.observe(viewLifecycleOwner) {
            binding.pbSpo2Values.progress = it
        }
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        super.refreshDeviceConStateChangeUI(connectMap)
//      如果是当前页面已经打开的设备，并处于连接的状态，那么需要根据当前设备是否支持实时并隐藏显示的UI
        val connected = connectMap[viewModel.model] ?: false
        if (connected) {
            //设备连接
            waveViewDrawKeep(true)
            lifecycleScope.launch(Dispatchers.Main) {
                binding.oxyViewContainer.visibility = View.VISIBLE
                binding.oxyDashboardGuideLayout.visibility = View.GONE
                binding.oxyDashboardRtDataLl.visibility = View.VISIBLE
                binding.generalGuideLayout.root.visibility = View.GONE
            }
            if (BleControl.isAp20(appShareVM.curModel)) {
                LpBleUtil.ap20EnableRtData(appShareVM.curModel, 2, true)
            }
        } else {
            //设备断开
            waveViewDrawKeep(false)
            lifecycleScope.launch(Dispatchers.Main) {
                // For SP20 the general guide replaces the oxy guide when disconnected.
                if (BleControl.isSp20(appShareVM.curModel)) {
                    binding.oxyDashboardGuideLayout.visibility = View.GONE
                    binding.generalGuideLayout.root.visibility = View.VISIBLE
                } else {
                    binding.oxyDashboardGuideLayout.visibility = View.VISIBLE
                    binding.generalGuideLayout.root.visibility = View.GONE
                }
                binding.oxyViewContainer.visibility = View.GONE
                binding.oxyDashboardRtDataLl.visibility = View.GONE
            }
        }
        // Shift the history before reading the transition below.
        preState = curState
        curState = connected
        val `interface` = LpBleUtil.getInterface(viewModel.model)
        val flag = `interface`?.isAutoReconnect ?: false
        LogUtils.d("ble connect preState=" + preState + " curState=" + curState + "  flag= " + flag)
        // The alert fires only on a true-to-false change, when the device interface has
        // auto-reconnect set, and while the fragment is attached.
        if (preState && !curState && flag && context != null) {
            val curDeviceInfo = appShareVM.curDevice.value
            if (curDeviceInfo != null) {
                activity?.run { offlineIsRealTimeReminder(this, curDeviceInfo) }
            }
        }
    }

    private fun offlineIsRealTimeReminder(context: Activity, deviceInfo: DeviceInfo) {
        // The reminder is skipped unless the dashboard is the fragment currently shown.
        if (BaseApplication.curFragmentName != FragmentName.DASHBOARD) {
            return
        }
        val offlineSwitch = dataStoreUtils.getData(
            AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(deviceInfo),
            AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue
        )
        // The sound depends on the per-device offline switch; the dialog is shown either way.
        if (offlineSwitch) {
            O2ReminderAudioTool.startAlarm(
                context, false,
                isLowLevelAlarm(deviceInfo.branchCode, false)
            )
        }
        val msg = context.getString(com.evvelor.common.R.string.device_offline_notification)
        DialogUtils.showCustomizeConfirmVerticalDialog(
            context,
            dialogMessage = msg,
            singleButton = true,
        )
    }

    abstract fun initSampleRate(): Int

    abstract fun initPeriod(): Long

    abstract fun feedWaveDataInTask()

    abstract fun changeWavePeriodInTask(): Long

    fun waveViewInvalidate() {
        binding.oxySpo2View.invalidate()
        binding.oxyPrView.invalidate()
    }

    fun waveViewDrawKeep(keep: Boolean) {
        binding.oxySpo2View.setRedraw(keep)
        binding.oxyPrView.setRedraw(keep)
    }


    open fun startTimer() {
        LogUtils.d("BaseSpo2DashboardFragment startTimer... ")

        startWatchTimer()
    }

    open fun startWatchTimer() {
        stopWatchTimer()

        watchTimer = Timer()
        watchTask = object : TimerTask() {
            override fun run() {
                // The new period is computed outside the lock; inside it, the identity check drops
                // a task that stopWatchTimer or a newer startWatchTimer has since replaced, so a
                // stale tick cannot restart the wave timer.
                val newPeriod = changeWavePeriodInTask()
                synchronized(this@BaseSpo2DashboardFragment) {
                    if (watchTask !== this) return
                    period = newPeriod
                    startWaveTimer()
                }
            }
        }
        try {
            // The first tick comes after 1 s, then every 1 s; any exception from schedule is
            // swallowed, leaving no watch timer running.
            watchTimer?.schedule(watchTask, 1000, 1000)
        } catch (_: Exception) {
        }
    }

    open fun startWaveTimer() {
        stopWaveTimer()

        waveTimer = Timer()
        waveTask = object : TimerTask() {
            override fun run() {
                feedWaveDataInTask()
            }
        }
        try {
            // With no initial delay, the first feed happens at once; schedule throws if period is
            // not positive, and that case is caught silently here too.
            waveTimer?.schedule(waveTask, 0, period)
        } catch (_: Exception) {
        }
    }

    open fun stopTimer() {
        LogUtils.d("BaseSpo2DashboardFragment stopTimer clearWave... ")
        // This lock is the same monitor the watch task uses, so a tick in progress finishes its
        // wave restart before both timers are cancelled, and later ticks fail the identity check.
        synchronized(this) {
            stopWatchTimer()
            stopWaveTimer()
        }
        // Runs outside the lock and on the caller's thread.
        clearWave()
    }

    open fun stopWaveTimer() {
        // Nulling the fields makes repeated stop calls harmless.
        waveTask?.run {
            cancel()
            waveTask = null
        }
        waveTimer?.run {
            cancel()
            waveTimer = null
        }
    }

    open fun stopWatchTimer() {
        watchTimer?.run {
            cancel()
            watchTimer = null
        }
        watchTask?.run {
            cancel()
            watchTask = null
        }
    }

    private fun clearWave() {
        LogUtils.d("BaseSpo2DashboardFragment clearWave... ")
        oxyView?.run {
            clear()
            invalidate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timers here keeps them from feeding the wave after the fragment is
        // destroyed.
        stopTimer()
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        // Called by the base class to toggle the extra measurement-notes link.
        if (show) {
            binding.moreMeasurementNotes.visibility = View.VISIBLE
        } else {
            binding.moreMeasurementNotes.visibility = View.GONE
        }
    }

}
