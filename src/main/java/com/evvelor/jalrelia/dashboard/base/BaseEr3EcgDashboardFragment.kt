/*
 * Runs a live ECG dashboard. Subclasses supply the sample rate, the timer period and the views;
 * this base fits the wave to the screen width, adds the background and wave views, then drives two
 * timers. The wave timer feeds samples and redraws every period. The watch timer fires each
 * second, lets the subclass change the period, and restarts the wave timer so the new period takes
 * effect. stopTimer, which onDestroy also calls, cancels both timers and clears the waves,
 * heart-rate data and filter.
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
import com.evvelor.measure.ecg.er3.Er3DataController
import com.evvelor.measure.ecg.hr.HrDataConst
import com.evvelor.measure.ecg.hr.HrTaskHelper
import com.evvelor.measure.view.BatteryView
import com.evvelor.measure.view.ecg.Er3EcgBkg
import com.evvelor.measure.view.ecg.Er3EcgView
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseEr3EcgDashboardFragment<B : ViewDataBinding, VM : BaseDashboardViewModel> : BaseEcgDashboardFragment<B, VM>() {
    var tvHr: TextView? = null
    var ivHr: ImageView? = null
    var batteryView: BatteryView? = null
    var ecgBkg: Er3EcgBkg? = null
    var ecgView1: Er3EcgView? = null
    var ecgView2: Er3EcgView? = null
    var ecgView3: Er3EcgView? = null
    var ecgView4: Er3EcgView? = null

    abstract fun initSampleRate(): Int
    abstract fun initPeriod(): Long

    var sampleRate: Int = 0
    var period: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // This order is required: initView calls calScreen, which throws when sampleRate is 0, and
        // startWaveTimer later schedules with period.
        sampleRate = initSampleRate()
        period = initPeriod()
        initView()
    }

    open fun initViewClick() {
    }

    open fun initView() {
        calScreen()
            // Scale handed to addEcgView: 250 Hz gives 0.5, 150 Hz gives 0.9, and 125 Hz or any
            // other rate gives 1.
            val waveCoefficient = when (sampleRate) {
            250 -> 0.5F
            150 -> 0.9F
            125 -> 1.0F
            else -> 1F
        }
        setEcgBkgParent().addView(Er3EcgBkg(context).also { ecgBkg = it })
        addEcgView(waveCoefficient)
        tvHr = setTvHrView()
        ivHr = setIvHrView()
        LogUtils.d("waveCoefficient=${waveCoefficient} ")
    }

    abstract fun addEcgView(wave: Float)

    abstract fun setEcgBkgParent(): ViewGroup

    abstract fun setTvHrView(): TextView

    abstract fun setIvHrView(): ImageView


    fun calScreen() {
        if (sampleRate == 0) throw Exception("error: sampleRate == 0")
        val dm = this.resources.displayMetrics
        // Screen width in mm (pixels / xdpi * 25.4), divided by 25 mm per second, times
        // sampleRate, gives the samples across the screen. For example, 1080 px at 400 dpi and 250
        // Hz gives 68.58 mm, then 2.7432 s, then 685.8, floored to 685.
        Er3DataController.maxIndex = Math.floor(dm.widthPixels / dm.xdpi * 25.4 / 25 * sampleRate).toInt()
        // 25.4 / xdpi is the width of one pixel in millimetres.
        Er3DataController.mm2px = 25.4f / dm.xdpi
        Er3DataController.ampKey = 0
    }

    open fun startTimer(hasHrWave: Boolean = true) {
        // timerStarted turns repeat calls into no-ops until stopTimer clears it.
        if (!timerStarted) {
            LogUtils.d( "BaseEcgDashboardFragment startTimer... ")
            startWatchTimer()
            startWaveTimer()
            if (hasHrWave) {
                HrDataConst.initHrTimer(this.viewModel.model)

            }
            startHrWorker(context)
            timerStarted = true
        }
    }

    @Synchronized
    open fun startWatchTimer() {
        stopWatchTimer()
        watchTimer = Timer()

        // Each second, run the subclass's period hook, then rebuild the wave timer so it picks up
        // any new period.
        val task = object : TimerTask() {
            override fun run() {
                changeWavePeriodInTask()
                synchronized(this@BaseEr3EcgDashboardFragment) {
                    // Identity check under the fragment lock: a task replaced or cancelled by
                    // stopWatchTimer no longer matches watchTask, so a late run cannot restart the
                    // wave timer.
                    if (watchTask === this) {
                        startWaveTimer()
                    }
                }
            }
        }
        watchTask = task
        try {
            // First run after 1 s, then every 1 s. Exceptions from schedule are swallowed, leaving
            // no watch task scheduled.
            watchTimer?.schedule(task, 1000, 1000)
        } catch (e: Exception) {
        }
    }

    @Synchronized
    open fun startWaveTimer() {
        // Cancelling first keeps at most one wave timer alive per fragment.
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
            // Starts after 5 ms and repeats every period ms. If period is 0 or less, schedule
            // throws, the exception is swallowed, and no wave data is fed.
            waveTimer?.schedule(task, 5, period)
        } catch (e: Exception) {
        }
    }

    open fun stopTimer() {
        LogUtils.d( "BaseEcgDashboardFragment stopTimer clearWave... ")
        stopWatchTimer()
        stopWaveTimer()
        clearWave()
        HrTaskHelper.clearHrData()
        AlgorithmUtil.resetFilter()
        timerStarted = false
    }

    @Synchronized
    open fun stopWaveTimer() {
        if (waveTask != null) {
            waveTask!!.cancel()
            waveTask = null
        }
        if (waveTimer != null) {
            waveTimer!!.cancel()
            waveTimer = null
        }
    }

    @Synchronized
    open fun stopWatchTimer() {
        if (watchTimer != null) {
            watchTimer!!.cancel()
            watchTimer = null
        }
        if (watchTask != null) {
            watchTask!!.cancel()
            watchTask = null
        }
    }

    var watchTimer: Timer? = null
    var watchTask: TimerTask? = null
    var waveTimer: Timer? = null
    var waveTask: TimerTask? = null
    private var timerStarted = false
    abstract fun feedWaveDataInTask()
    abstract fun changeWavePeriodInTask()
    abstract fun refreshRtParamUI()
    abstract fun changeAmp(): Int

    fun changeEcgViewDrawSwitch(drawSwitch: Boolean) {
        LogUtils.d("enter changeEcgViewDrawSwitch...")
        ecgView1?.setWaveDrawSwitch(drawSwitch)
        ecgView2?.setWaveDrawSwitch(drawSwitch)
        ecgView3?.setWaveDrawSwitch(drawSwitch)
        ecgView4?.setWaveDrawSwitch(drawSwitch)
    }

    fun refreshRealtimeUI() {
        // TimerTask runs on the timer's own thread. Views must change on the main thread, so the
        // refresh is posted through the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.Main) {
            refreshRtParamUI()
            ecgView1?.invalidate()
            ecgView2?.invalidate()
            ecgView3?.invalidate()
            ecgView4?.invalidate()
        }
    }

    fun clearWave() {
        LogUtils.d( "BaseEcgDashboardFragment clearWave... ")
        if (ecgView1 != null) {
            ecgView1!!.clear()
            ecgView1!!.invalidate()
        }
        if (ecgView2 != null) {
            ecgView2!!.clear()
            ecgView2!!.invalidate()
        }
        if (ecgView3 != null) {
            ecgView3!!.clear()
            ecgView3!!.invalidate()
        }
        if (ecgView4 != null) {
            ecgView4!!.clear()
            ecgView4!!.invalidate()
        }
    }

    fun refreshBattery(batteryInfo: BatteryInfo?) {
        if (batteryInfo != null) {
            batteryView?.visibility = View.VISIBLE
            batteryView?.state = batteryInfo.state
            batteryView?.power = batteryInfo.percent.toFloat()
        }
    }

    fun refreshHr(hr: Int?) {
        setLastHr(hr)
        // Only 30 to 250 bpm inclusive shows the number and icon. For example, 25 shows "- -" with
        // the icon gone, but the text stays visible because hr is not null.
        val isSafeHrValue = (hr != null && hr >= 30 && hr <= 250)
        tvHr?.let {
            it.text = if (!isSafeHrValue) {
                "- -"
            } else {
                "$hr"
            }
        }
        ivHr?.let {
            it.visibility = if (isSafeHrValue) View.VISIBLE else View.GONE
        }
        // Text visibility depends only on whether hr is null, not on its range.
        tvHr?.visibility = if (hr != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun startHrWorker(context: Context?) {
        // Releases HrDataConst only when a context is present; with null it does nothing.
        if (context != null) {
            HrDataConst.release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timers so no task touches views after the fragment is destroyed.
        stopTimer()
    }
}
