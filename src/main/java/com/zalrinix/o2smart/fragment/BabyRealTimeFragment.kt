/*
 * Shows live readings from a baby oxygen monitor and runs the alarm for them, in one fragment.
 * Each RealDataEvent updates the battery view, recomputes the four alarm flags and redraws the
 * SpO2 and pulse-rate arcs and charts, or shows placeholders when the readings are invalid.
 * spo2AndPrPolice then drives the alarm: it starts a flicker timer and sounds the alarm, the pause
 * button starts a countdown, and restoreInitial resets it all. The flags isStopClick and
 * isCountdownState are shared between these steps and decide whether the sound may restart.
 * isNewBabyVer is set once in setContentData and chooses between two paths for hint text, volume
 * observer and alarm handling.
 */
package com.zalrinix.o2smart.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.activity.WebViewActivity
import com.zalrinix.o2smart.base.BaseFragment
import com.zalrinix.o2smart.config.BLACK_COLOR
import com.zalrinix.o2smart.dialog.DialogUtils
import com.zalrinix.o2smart.event.RealDataEvent
import com.zalrinix.o2smart.receiver.AudioBabyObserver
import com.zalrinix.o2smart.receiver.AudioContentObserver
import com.zalrinix.o2smart.tool.ChartBabyUtils
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_baby_real_time_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BabyRealTimeFragment : BaseFragment() {

    /**
     * Set when the user taps pause; while true spo2AndPrPolice will not restart the sound, until
     * restoreInitial clears it.
     */
    private var isStopClick = false
    private var motionState = false
    /**
     * Toggled on every flicker tick; an arc in alarm draws its text only while this is true.
     */
    var isFlicker = false
    private var countDownTimer: CountDownTimer? = null
    private var flickerTimer: Timer? = null
    /**
     * True while the pause countdown runs; restoreInitial leaves a running countdown in place
     * while this is set, unless isCloseReminder returns true.
     */
    private var isCountdownState = false
    private var mAudioBabyObserver: AudioBabyObserver? = null
    /**
     * Taken from O2Tools.isStationBox in setContentData, which must run before offlineVisibility
     * reads it.
     */
    private var isNewBabyVer = false
    /**
     * These alarm flags are recomputed on every event and read by spo2AndPrPolice, fontsFlicker,
     * the flicker timer and setNewBabyText.
     */
    var spo2State = false
    var prState = false
    var noValuesState = false

    override fun setLayoutId(): Int {
        return R.layout.activity_baby_real_time_fragment
    }

    /**
     * Runs on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnRealDataEvent(event: RealDataEvent) {
        SpUtils.putInt(mActivity, "save_battery", event.battery)
        val isLoad = event.batteryState
        val battery = event.battery
        O2Tools.showBattery(battery, isLoad, bvDashBattery)

        val spo2 = event.spO2
        val pr = event.pr
        val pi = event.pi
        val lead = event.leadState.toInt()
        val motion = event.motion
        val alarm = event.reminderState
        //Detect spo2, pr and motion state.
        spo2State = O2Tools.isBabyO2Reminder(mActivity, 0, spo2, pr, alarm, lead)
        prState = O2Tools.isBabyO2Reminder(mActivity, 1, spo2, pr, alarm, lead)
        motionState = O2Tools.isBabyO2Reminder(mActivity, 2, spo2, pr, alarm, lead)
        //Detect invalid values alarm
        noValuesState = O2Tools.isBabyO2Reminder(mActivity, 3, spo2, pr, alarm, lead)

        dashLevelImg.setImageResource(DataUtils.getPiImageResId(pi))
        // A reading counts as invalid when spo2 is 0 or -1 or pr is 0 or 0xFFFF; for example spo2
        // 98 with pr 65535 shows placeholders and draws no chart point.
        val iceErrorState = spo2 == 0 || spo2 == -1 || pr == 0 || pr == 0xFFFF
        if (iceErrorState) {//invalid value
            // Only the older path resets the alarm here; the new path lets spo2AndPrPolice below
            // decide, so noValuesState can still raise an alarm on an invalid reading.
            if (!isNewBabyVer) restoreInitial()
            setErrDataVisibility()
        } else {
            val value = spo2.toString()
            val percent = "%"
            O2Tools.setProgressValues(true, arcSpo2Progress, value, percent, spo2)
            O2Tools.setProgressValues(false, arcPrProgress, pr.toString(), "", pr)
            dashImg.visibility = View.INVISIBLE
            dashImgGif.visibility = View.VISIBLE

            ChartBabyUtils.drawCharts(true, spo2.toByte(), pr, chartSpO2)
            ChartBabyUtils.drawCharts(false, spo2.toByte(), pr, chartPr)
            ChartBabyUtils.drawMoving(motion, chartMoving)
            if (!isNewBabyVer) spo2AndPrPolice()
        }
        // On the new path the alarm check runs for valid and invalid readings alike, after the
        // motion view and status text are updated.
        if (isNewBabyVer) {
            O2Tools.setBabyMotion(mActivity, motionState, dashMovingGif)
            setNewBabyText(lead.toInt(), iceErrorState, isLoad)
            spo2AndPrPolice()
        } else {
            O2Tools.setLeadState(mActivity, lead, dashHintText)
        }
        LogUtils.e(
            this,
            "showDashData：血氧：$spo2 脉率：$pr PI值：$pi 电量：${event.battery} 电量状态：${event.batteryState} 导联状态：${event.leadState} 体动：${motion} 报警：${alarm}"
        )
        LogUtils.e(
            this,
            "血氧告警：$spo2State 脉率告警：$prState 体动告警：$motionState 无效值告警：$noValuesState"
        )
    }

    override fun setContentData() {
        isNewBabyVer = O2Tools.isStationBox(mActivity)
        // The slots fill indexes 0 to 6 of the seven-slot array; a view not found leaves null,
        // which the forEach calls in offlineVisibility skip.
        visibilityViews[0] = view?.findViewById(R.id.dashTimerVal)
        visibilityViews[1] = view?.findViewById(R.id.dashVolumeImg)
        visibilityViews[2] = view?.findViewById(R.id.dashPause)
        visibilityViews[3] = view?.findViewById(R.id.dashPiHint)
        visibilityViews[4] = view?.findViewById(R.id.dashRssiImg)
        visibilityViews[5] = view?.findViewById(R.id.bvDashBattery)
        visibilityViews[6] = view?.findViewById(R.id.linearDashPi)
        initClickListener()
        ChartBabyUtils.initChartsSetting(mActivity, chartSpO2, chartPr, chartMoving)
        // True when the fragment was not entered in offline mode, so the connected layout is shown
        // at start.
        val isClose = !SpUtils.isOfflineEnter(mActivity)
        offlineVisibility(isClose)
        DialogUtils.showBabyHintDialog(mActivity)
        dashMovingGif.visibility = View.INVISIBLE
        if (isNewBabyVer) dashPiHint.visibility = View.INVISIBLE
        dashRssiImg.setImageLevel(100)
    }

    private fun initClickListener() {
        DataUtils.setBabyIcon(mActivity, babyAvatar)
        babyAvatar.setOnClickListener(View.OnClickListener {
            O2Tools.galleryPictures(this)
        })
        helpImg.setOnClickListener(View.OnClickListener {
            mActivity.showActivity(
                WebViewActivity::class.java,
                "3", "https://vendor.example/pages/faqs-babyo2"
            )
        })
        rlLowerDialog.setOnClickListener(View.OnClickListener {
            // The dialog appears only when isLowerVolume reports a low volume; otherwise the tap
            // does nothing.
            if (O2Tools.isLowerVolume(mActivity))
                DialogUtils.showDefaultDialog(mActivity, 0)
        })
        dashTextPi.setOnClickListener {
            O2Tools.showHintDialog(
                mActivity,
                R.string.help_information,
                R.string.pi_tip,
                R.string.ok
            )
        }
    }

    /**
     * True shows the connected layout; on false the offline reminder fires only when
     * isDeviceBabyO2 holds.
     */
    override fun onConnectState(state: Boolean) {
        offlineVisibility(state)
        if (!state) {
            if (O2Tools.isDeviceBabyO2(mActivity)) O2Tools.offlineIsRealTimeReminder(mActivity)
        }
    }

    /**
     * Views hidden while the device is offline
     */
    private val visibilityViews = arrayOfNulls<View>(7)
    /**
     * True is the connected layout: views shown, the volume observer registered and the alarm
     * controls hidden. False resets the alarm, hides the views and shows the offline text with
     * placeholder values.
     */
    private fun offlineVisibility(visibility: Boolean) {
        if (visibility) {
            visibilityViews.forEach { it?.visibility = View.VISIBLE }
            // The timer and pause views are in visibilityViews but are hidden again at once,
            // because they belong only to an active alarm or countdown.
            dashTimerVal.visibility = View.INVISIBLE
            dashPause.visibility = View.INVISIBLE
            dashHintText.text = ""
            registerReceiver(true)
            if (isNewBabyVer) {
                dashPiHint.visibility = View.INVISIBLE
                O2Tools.isNewBabyVolumeVis(mActivity, dashLowVolume)
                O2Tools.stopAlarmVolume()
            } else {
                O2Tools.isVolumeVis(mActivity, dashPiHint)
                dashLowVolume.visibility = View.GONE
            }
        } else {
            restoreInitial()
            visibilityViews.forEach { it?.visibility = View.INVISIBLE }
            dashHintText.text = getString(R.string.device_offline)
            dashHintText.visibility = View.VISIBLE
            dashLowVolume.visibility = View.GONE
            dashMovingGif.visibility = View.GONE
            setErrDataVisibility()
        }
    }

    private var mAudioContentObserver: AudioContentObserver? = null
    /**
     * The new path hands off to registerBabyReceiver; the older one watches all of Settings.System
     * with descendants so the hint text can follow volume changes.
     */
    private fun registerReceiver(isRegister: Boolean) {
        if (isNewBabyVer) {
            registerBabyReceiver(isRegister)
            return
        }
        if (isRegister) {
            // Any previous observer is removed first, so repeated connect events do not stack
            // observers.
            mAudioContentObserver?.let { mActivity.contentResolver.unregisterContentObserver(it) }
            val hintText: TextView = dashPiHint
            // A Handler made without arguments uses the current thread's looper, which here is the
            // main thread.
            val handler = Handler()
            mAudioContentObserver = AudioContentObserver(hintText, mActivity, handler)
            mActivity.contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI, true,
                mAudioContentObserver!!
            )
        } else {
            if (mAudioContentObserver != null) {
                mActivity.contentResolver.unregisterContentObserver(mAudioContentObserver!!)
            }
        }
    }

    /**
     * Works the same way as registerReceiver but updates dashLowVolume through AudioBabyObserver.
     */
    private fun registerBabyReceiver(isRegister: Boolean) {
        if (isRegister) {
            mAudioBabyObserver?.let { mActivity.contentResolver.unregisterContentObserver(it) }
            val hintText = dashLowVolume
            val handler = Handler()
            mAudioBabyObserver = AudioBabyObserver(hintText, mActivity, handler)
            mActivity.contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI, true,
                mAudioBabyObserver!!
            )
        } else {
            if (mAudioBabyObserver != null)
                mActivity.contentResolver.unregisterContentObserver(mAudioBabyObserver!!)
        }
    }

    /**
     * Releases the observer and stops both timers, so no tick touches the views after the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        registerReceiver(false)
        countDownTimer?.cancel()
        flickerTimer?.cancel()
    }

    /**
     * Show placeholders for invalid values
     */
    private fun setErrDataVisibility() {
        // Each arc gets "--" with a value of 0, so the progress shows empty.
        O2Tools.setProgressValues(true, arcSpo2Progress, "--", "%", 0)
        O2Tools.setProgressValues(false, arcPrProgress, "--", "", 0)
        dashImg.visibility = View.VISIBLE
        dashImgGif.visibility = View.INVISIBLE
    }

    /**
     * alarm SPO2 PR
     */
    private fun spo2AndPrPolice() {
        // With no flag set, everything is reset; otherwise the flicker timer is started, which
        // does nothing if one is already running.
        if (!spo2State && !prState && !motionState && !noValuesState) {
            restoreInitial()
        } else {
            startFlickerTimer()
        }

        // The sound starts only when not paused and not counting down; for example spo2State true
        // with isStopClick false and isCountdownState false shows pause, sets the alarming icon,
        // sounds the alarm and colours the text.
        if ((spo2State || prState || motionState || noValuesState)
            && !isStopClick && !isCountdownState
        ) {
            dashPause.visibility = View.VISIBLE
            dashVolumeImg.setImageResource(R.drawable.baby_alarming)
            O2Tools.startAlarmVolume(mActivity)
            // blinks
            fontsFlicker()
        }
        // The listener is set again on every call; a tap stops the sound, swaps pause for the
        // countdown value and starts the countdown.
        dashPause.setOnClickListener {
            isStopClick = true
            O2Tools.stopAlarmVolume()
            dashTimerVal.visibility = View.VISIBLE
            dashPause.visibility = View.INVISIBLE
            dashVolumeImg.setImageResource(R.drawable.baby_alarm_pause)
            startCountdownTimer()
        }
    }

    /**
     * Set the parameter flash screen
     */
    private fun fontsFlicker() {
        // An arc turns red only when its flag and the matching user switch are both on; an
        // invalid-values alarm with its switch on turns both arcs red.
        val noValuesFlicker = noValuesState && SpUtils.getNoValuesSwitch(mActivity)
        if ((spo2State && SpUtils.getSpO2Switch(mActivity))) {
            arcSpo2Progress.textColor = Color.RED
        } else if (noValuesFlicker) {
            arcSpo2Progress.textColor = Color.RED
        } else {
            arcSpo2Progress.textColor = Color.parseColor(BLACK_COLOR)
        }
        if ((prState && SpUtils.getPrSwitch(mActivity))) {
            arcPrProgress.textColor = Color.RED
        } else if (noValuesFlicker) {
            arcPrProgress.textColor = Color.RED
        } else {
            arcPrProgress.textColor = Color.parseColor(BLACK_COLOR)
        }
    }

    /**
     * Restore initial settings
     */
    private fun restoreInitial() {
        // A countdown in progress survives readings that return to normal, so a pause stays in
        // force unless isCloseReminder says reminders are off.
        if (!isCountdownState || O2Tools.isCloseReminder(mActivity)) {
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null
                dashTimerVal.visibility = View.INVISIBLE
            }
            isCountdownState = false
        }
        flickerTimer?.cancel()
        flickerTimer = null
        O2Tools.stopAlarmVolume()
        isStopClick = false
        dashPause.visibility = View.INVISIBLE
        if (isNewBabyVer) {
            // A countdown still running keeps the paused icon instead of the normal volume icon.
            if (isCountdownState) {
                dashVolumeImg.setImageResource(R.drawable.baby_alarm_pause)
            } else {
                O2Tools.setDashVolumeImg(mActivity, dashVolumeImg)
            }
            O2Tools.isNewBabyVolumeVis(mActivity, dashLowVolume)
        } else {
            dashVolumeImg.setImageResource(R.drawable.baby_alarm_on)
            O2Tools.isStopVolumeVis(mActivity, dashPiHint, dashPause)
        }
        // Both arcs are reset to black with text drawn, so no arc is left hidden in the middle of
        // a flicker.
        arcSpo2Progress.textColor = Color.parseColor(BLACK_COLOR)
        arcPrProgress.textColor = Color.parseColor(BLACK_COLOR)
        arcSpo2Progress.enableDrawText(true)
        arcPrProgress.enableDrawText(true)
    }

    /**
     * Flashing timer
     */
    private fun startFlickerTimer() {
        // Only one timer exists at a time; it fires at once and then every 800 ms, so an alarming
        // value shows for 800 ms and hides for 800 ms.
        if (flickerTimer == null) {
            flickerTimer = Timer()
            flickerTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // runBlocking holds the timer thread until the coroutine on the main
                    // dispatcher has updated the views.
                    runBlocking {
                        launch(Dispatchers.Main) {
                            isFlicker = !isFlicker
                            // The flags are read on every tick, so an arc whose alarm clears goes
                            // back to steady text on the next tick.
                            if (!spo2State && !noValuesState) {
                                arcSpo2Progress.enableDrawText(true)
                            } else {
                                arcSpo2Progress.enableDrawText(isFlicker)
                            }
                            if (!prState && !noValuesState) {
                                arcPrProgress.enableDrawText(true)
                            } else {
                                arcPrProgress.enableDrawText(isFlicker)
                            }
                        }
                    }
                }
            }, 0, 800)
        }
    }

    /**
     * baby o2 status display string
     */
    private fun setNewBabyText(leadState: Int, signal: Boolean, batteryState: String?) {
        if (isNewBabyVer) {
            // Later assignments win, so priority from highest is charging, then lead state 0, then
            // lead state 2 or invalid signal, then both alarms, then PR, then SpO2, then the
            // default; for example SpO2 and PR alarms with leadState 0 show the lead tip.
            var status = R.string.baby_stance
            status = if (spo2State) R.string.babyo2_spo2_range else status
            status = if (prState) R.string.babyo2_pr_range else status
            status = if (spo2State && prState) R.string.babyo2_spo2_pr_range else status
            status = if (leadState == 2 || signal) {
                R.string.no_signal
            } else {
                status
            }
            status = if (leadState == 0) {
                R.string.baby_lead_state_tip
            } else {
                status
            }
            status = if (!TextUtils.isEmpty(batteryState)
                && batteryState == "1"
            ) {
                R.string.device_is_charging
            } else {
                status
            }
            dashHintText.text = getString(status)
            dashHintText.visibility = View.VISIBLE
        }
    }

    /**
     * start a 120 s countdown time
     */
    private fun startCountdownTimer() {
        // A second tap during a running countdown does nothing, because the timer is still set.
        if (countDownTimer == null) {
            isStopClick = true
            isCountdownState = true
            // The first tick reports just under 121000 ms, so integer division shows 120 first,
            // then counts down each second.
            countDownTimer = object : CountDownTimer(121000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    dashTimerVal.text = (millisUntilFinished / 1000).toString()
                    // fontsFlicker runs on each tick, so the colours follow changing alarm flags
                    // while the sound is paused.
                    fontsFlicker()
                }

                override fun onFinish() {
                    // isCountdownState is cleared first, so restoreInitial takes its first branch
                    // and sets countDownTimer to null, which lets the next pause start a new
                    // countdown.
                    isCountdownState = false
                    restoreInitial()
                }
            }
            countDownTimer?.start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // For request 188 with RESULT_OK, the returned intent is assumed to be non-null
                // and is loaded into the avatar.
                188 -> {
                    O2Tools.showGlideIcon(mActivity, 1, data!!, babyAvatar)
                }
            }
        }
    }
}
