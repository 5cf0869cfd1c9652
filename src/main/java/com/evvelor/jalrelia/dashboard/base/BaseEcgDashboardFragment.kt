package com.evvelor.jalrelia.dashboard.base

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.evvelor.measure.police.AlarmController
import com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding

/**
 * Common part of the ECG dashboards: the last heart rate shown and the heart-rate alarm (bell,
 * countdown and tip of hr_alarm_layout). Subclasses tell from their device config whether the
 * alarm is switched on and whether the current rate breaks a limit.
 */
abstract class BaseEcgDashboardFragment<B : ViewDataBinding, VM : BaseDashboardViewModel> : BaseDashboardFragment<B, VM>() {

    /**
     * The last heart rate shown, or null before the first one.
     */
    @set:JvmName("assignLastHr")
    var lastHr: Int? = null

    fun setLastHr(hr: Int?) {
        lastHr = hr
    }

    /** Whether the device config switches the heart-rate alarm on; off unless a dashboard says so. */
    open fun getHrAlarmSwitch(config: Any): Boolean = false

    /** Whether curHr breaks the alarm limits of the device config. */
    open fun getHrAlarmCondition(config: Any, curHr: Int): Boolean = false

    /**
     * The included alarm layout, or null for a dashboard without a heart-rate alarm.
     */
    open fun setHrAlarmBinding(): HrAlarmLayoutBinding? = null

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        setHrAlarmBinding()?.let { alarm ->
            // A tap on the ringing bell silences it and starts the countdown.
            alarm.ivAlarm.setOnClickListener {
                AlarmController.onBellClicked(alarm.ivAlarm, alarm.tvCountdown, alarm.tvTip)
            }
        }
    }

    /**
     * Passes the alarm switch and condition on to the alarm controller, which starts or stops the
     * alarm when either changes. hrView blinks while the alarm rings.
     */
    fun refreshHrAlarmSwitchAndCondition(hrView: TextView?, switchState: Boolean, condition: Boolean) {
        val alarm = setHrAlarmBinding() ?: return
        val context = activity ?: return
        AlarmController.setAlarmCondition(
            context,
            switchState, condition,
            hrView, alarm.ivAlarm, alarm.tvCountdown, alarm.tvTip
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        setHrAlarmBinding()?.let {
            AlarmController.recycle(it.tvCountdown, it.ivAlarm)
        }
    }
}
