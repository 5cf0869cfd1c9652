/*
 * Base for fragments that show a live single-lead ECG. Subclasses supply the sample rate, the tick
 * period, the parent views and the work done on each tick. initialize sizes the wave to the screen
 * and adds the grid and wave views. startTimer then runs two java.util.Timer threads that share
 * the fragment's lock with stopTimer. stopTimer, also called from onDestroy, cancels both timers
 * and resets the wave, the HR data and the filter.
 */
package com.evvelor.jalrelia.dashboard.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.utilpro.AlgorithmUtil
import com.evvelor.measure.data.BatteryInfo
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.hr.HrDataConst
import com.evvelor.measure.ecg.hr.HrTaskHelper
import com.evvelor.measure.view.BatteryView
import com.evvelor.measure.view.ecg.EcgBkg
import com.evvelor.measure.view.ecg.EcgView
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Single-lead ECG dashboards (DuoEK/ER2, ER1, PC-80B, Checkme Pro): one wave view over its grid,
 * the heart rate and two timers. The wave timer feeds and redraws the wave every period ms; the
 * watch timer lets the subclass adjust the period once a second.
 */
abstract class BaseDuoekEcgDashboardFragment<B : ViewDataBinding, VM : BaseDashboardViewModel> : BaseEcgDashboardFragment<B, VM>() {
    var tvHr: TextView? = null
    var ivHr: ImageView? = null
    var batteryView: BatteryView? = null
    var ecgBkg: EcgBkg? = null
    var ecgView: EcgView? = null

    /**
     * Read once in initialize; calScreen throws if this returns 0.
     */
    abstract fun initSampleRate(): Int
    /**
     * In ms between wave ticks. It must be above 0, because Timer.schedule throws for a period of
     * 0 or less, and the catch in startWaveTimer then leaves no wave task running.
     */
    abstract fun initPeriod(): Long

    var sampleRate: Int = 0
    var period: Long = 0

    abstract fun setEcgViewParent(): ViewGroup?

    abstract fun setEcgBkgParent(): ViewGroup?

    abstract fun setTvHrView(): TextView?

    abstract fun setIvHrView(): ImageView?

    abstract fun feedWaveDataInTask()
    /**
     * Runs on the watch timer thread once a second. It may change period, which takes effect when
     * the wave timer is rebuilt right after.
     */
    abstract fun changeWavePeriodInTask()
    /**
     * Runs on the main thread through refreshRealtimeUI after each wave tick.
     */
    abstract fun refreshRtParamUI()
    abstract fun changeAmp(): Int

    /**
     * FLAG_KEEP_SCREEN_ON on the host window keeps the display on while the live wave is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // These must be set before initEcgView runs: calScreen needs sampleRate, and the timers
        // later use period.
        sampleRate = initSampleRate()
        period = initPeriod()
        initEcgView()
    }

    open fun initEcgView() {
        calScreen()
        EcgDataController.clear()
        // 250 Hz waves are drawn at half width, so the screen holds the same time span.
        val waveCoefficient = when (sampleRate) {
            250 -> 0.5F
            // 150 Hz waves use 0.9; any other rate keeps full width.
            150 -> 0.9F
            else -> 1F
        }
        context?.let { ctx ->
            setEcgBkgParent()?.addView(EcgBkg(ctx).also { ecgBkg = it })
            setEcgViewParent()?.addView(EcgView(ctx).also {
                it.setWaveCoefficient(waveCoefficient)
                ecgView = it
            })
        }
        tvHr = setTvHrView()
        ivHr = setIvHrView()
    }

    fun calScreen() {
        // A rate of 0 would make maxIndex 0, so it throws instead.
        if (sampleRate == 0) throw Exception("error: sampleRate == 0")
        val dm = this.resources.displayMetrics
        // Samples that fit across the screen at 25 mm/s.
        EcgDataController.maxIndex = Math.floor(dm.widthPixels / dm.xdpi * 25.4 / 25 * sampleRate).toInt()
        // 25.4 / xdpi, which is 0.0635 at 400 dpi.
        EcgDataController.mm2px = 25.4f / dm.xdpi
    }

    open fun startTimer(hasHrWave: Boolean = true) {
        // Repeated calls don't stack timers; stopTimer() clears the flag.
        if (!timerStarted) {
            LogUtils.d("BaseDuoekEcgDashboardFragment startTimer... ")
            startWatchTimer()
            startWaveTimer()
            if (hasHrWave) {
                HrDataConst.initHrTimer(this.viewModel.model)
            }
            startHrWorker(context)
            timerStarted = true
        }
    }

    open fun startWatchTimer() {
        stopWatchTimer()
        watchTimer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                changeWavePeriodInTask()
                // stopTimer holds this same lock while it nulls watchTask. A run already in
                // progress then sees it is no longer the current task and does not restart the
                // wave timer after a stop.
                synchronized(this@BaseDuoekEcgDashboardFragment) {
                    if (watchTask === this) startWaveTimer()
                }
            }
        }
        watchTask = task
        try {
            // First run after 1 s, then every 1 s. Each run rebuilds the wave timer even if period
            // did not change, so the next wave tick comes 5 ms later.
            watchTimer?.schedule(task, 1000, 1000)
        } catch (e: Exception) {
        }
    }

    open fun startWaveTimer() {
        // Replaces any running wave timer, so only one timer feeds the view.
        stopWaveTimer()
        waveTimer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                feedWaveDataInTask()
                refreshRealtimeUI()
            }
        }
        waveTask = task
        try {
            // First tick after 5 ms; a period of 0 or less makes schedule throw, and no task is
            // scheduled.
            waveTimer?.schedule(task, 5, period)
        } catch (e: Exception) {
        }
    }

    open fun stopTimer() {
        LogUtils.d("BaseDuoekEcgDashboardFragment stopTimer clearWave... ")
        synchronized(this) {
            stopWatchTimer()
            stopWaveTimer()
        }
        // Runs after both timers are cancelled. Clearing timerStarted at the end lets a later
        // startTimer run again.
        clearWave()
        HrTaskHelper.clearHrData()
        AlgorithmUtil.resetFilter()
        timerStarted = false
    }

    open fun stopWaveTimer() {
        // Cancelling the TimerTask stops its future runs; cancelling the Timer discards everything
        // it has scheduled and ends its thread.
        waveTask?.cancel()
        waveTask = null
        waveTimer?.cancel()
        waveTimer = null
    }

    open fun stopWatchTimer() {
        watchTimer?.cancel()
        watchTimer = null
        watchTask?.cancel()
        watchTask = null
    }

    var watchTimer: Timer? = null
    var watchTask: TimerTask? = null
    var waveTimer: Timer? = null
    var waveTask: TimerTask? = null
    private var timerStarted = false

    /**
     * Refreshes the device bar (name, connection) for the new connection map; the dashboards add
     * their own state handling on top.
     */
    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        refreshDeviceManageUIByConnectState(connectMap)
    }

    fun changeEcgViewDrawSwitch(drawSwitch: Boolean) {
        ecgView?.setWaveDrawSwitch(drawSwitch)
    }

    fun refreshRealtimeUI() {
        // The wave timer calls this from its own thread, so the launch moves view work to the main
        // thread. lifecycleScope drops the work once the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            refreshRtParamUI()
            ecgView?.invalidate()
        }
    }

    fun clearWave() {
        ecgView?.let {
            it.clear()
            it.invalidate()
        }
    }

    /**
     * A null value leaves the battery view as it was.
     */
    fun refreshBattery(batteryInfo: BatteryInfo?) {
        if (batteryInfo != null) {
            batteryView?.visibility = View.VISIBLE
            batteryView?.state = batteryInfo.state
            batteryView?.power = batteryInfo.percent.toFloat()
        }
    }

    fun refreshHr(hr: Int?, maxHr: Int = 250) {
        setLastHr(hr)
        // Only 30–maxHr (250 unless the device says otherwise) is shown as a number; null also
        // hides the text.
        val isSafeHrValue = (hr != null && hr >= 30 && hr <= maxHr)
        // Example: hr 25 shows "- -" and hides the icon but keeps the text visible.
        tvHr?.text = if (!isSafeHrValue) "- -" else "$hr"
        ivHr?.visibility = if (isSafeHrValue) View.VISIBLE else View.GONE
        tvHr?.visibility = if (hr != null) View.VISIBLE else View.GONE
    }

    /**
     * With a null context, which a fragment has when it is not attached, this does nothing.
     */
    fun startHrWorker(context: Context?) {
        if (context != null) {
            HrDataConst.release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both timers after super.onDestroy, so no tick keeps feeding the wave once the
        // fragment is gone.
        stopTimer()
    }
}
