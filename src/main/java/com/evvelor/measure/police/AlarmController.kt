/*
 * Drives an alarm shown on views the caller passes in. All of its state lives in this one object
 * and is shared by every caller. setAlarmCondition records whether listening is on and whether the
 * alarm condition holds, and startAlarm turns those two flags, plus the active and countdown
 * flags, into one of three results: blinking red text with a shaking bell and sound from
 * O2ReminderAudioTool, a reset of the views, or a full stop. Tapping the shaking bell, or calling
 * startCountdownByAction, silences the sound and starts a once-per-second countdown on the main
 * thread. A met condition does not alarm again during that countdown. recycle returns every flag
 * to idle.
 */
package com.evvelor.measure.police

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.measure.R
import com.evvelor.measure.oxy.reminder.O2ReminderAudioTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AlarmController {

    private var isListening = false
    private var isAlarmConditionMet = false// 报警条件是否满足
    var isAlarmActive = false // 是否已经触发过报警
    var countDownType = 0  // 倒计时类型：0 点击铃铛，1 主动发起
    var isInCountdown = false // 倒计时状态
    /**
     * Seconds left in the countdown. The countdown loop reads and decrements this value, and both
     * the end of the loop and stopCountdown set it back to maxCount.
     */
    var countdownTime = 120L
    private var maxCount = countdownTime
    private var countdownJob: Job? = null//倒计时任务

    lateinit var shakeAnimator: ObjectAnimator
    lateinit var blinkingAnimator: ObjectAnimator

    /**
     * The countdown loop reads countdownTime on every pass, so a call made during a countdown
     * changes the time that remains. For example, setMaxCount(30) makes the next tick show 30.
     */
    fun setMaxCount(countdown: Long) {
        maxCount = countdown
        countdownTime = countdown
    }

    /**
     * 更新监听状态和报警条件，状态有变化时启动或停止报警
     */
    fun setAlarmCondition(
        context: Context,
        state: Boolean,
        condition: Boolean,
        hrView: TextView?,
        bellView: ImageView,
        countdownView: TextView,
        tipView: TextView?
    ) {
        LogUtils.d("startAlarm，state= ${state} " +
                "condition = ${condition}")
        // A repeated call with the same inputs is skipped when the condition is unmet, or when it
        // is met and an alarm or countdown is already running. A repeat with the condition met and
        // both flags clear still falls through. This is how the alarm fires again after a
        // countdown has expired.
        if (isListening == state && isAlarmConditionMet == condition) {
            // 与之前的状态相同，不需要更新
            if (!isAlarmConditionMet || (isAlarmConditionMet && (isAlarmActive || isInCountdown))) {
                LogUtils.e("没有更新")
                return
            }
        }
        // 更新条件和状态
        isListening = state
        isAlarmConditionMet = condition
        // 根据新的条件决定是否启动或停止报警
        startAlarm(context, hrView, bellView, countdownView, tipView)

    }

    private fun startAlarm(
        context: Context, hrView: TextView?, bellView: ImageView, countdownView: TextView,
        tipView: TextView?
    ) {
        LogUtils.d("startAlarm，isListening= $isListening isAlarmConditionMet = $isAlarmConditionMet, " +
                "isAlarmActive = $isAlarmActive " )
        // Sound, shaking and blinking start only on the first trigger. isAlarmActive then blocks
        // any repeat until stopAlarm or the end of a countdown clears it.
        if (isListening && isAlarmConditionMet && !isAlarmActive) {
            if (!isInCountdown) {
                //第一次触发报警 有声音 有震动 有红色
                LogUtils.d("第一次触发报警")
                if (hrView != null) {
                    startBlinking(hrView)
                }
                if (tipView != null) {
                    visibleTip(tipView, true)
                }
                startShakeAnimation(bellView)
                // The tap handler is registered again on every trigger. onBellClicked ignores taps
                // made while a countdown is running.
                bellView.singleClick {
                    onBellClicked(bellView, countdownView, tipView)
                }
                O2ReminderAudioTool.startAlarm(context, true)
                isAlarmActive = true
            }else{
                LogUtils.d("报警条件都满足，但在倒计时中")
            }

        } else if (isListening) {
            // These branches stop an alarm, or cut a countdown short, once the condition has
            // cleared.
            if (!isAlarmConditionMet && isAlarmActive) {
                // 报警条件不再满足，停止报警逻辑
                LogUtils.d("停止报警,  isInCountdown = $isInCountdown")
                stopAlarm(hrView, bellView, countdownView, tipView) //无声音 无震动 无红色
            }else if (!isAlarmConditionMet && isInCountdown){
                LogUtils.d("停止倒计时")
                stopAlarm(hrView, bellView, countdownView, tipView)
            } else {
                // This branch runs while listening when neither a new alarm nor a stop applies. It
                // only resets the tip, the countdown text and the bell.
                LogUtils.d("监听中,不满足报警/停止条件")
                // 监听但条件不满足，确保没有未完成的报警活动
                if (tipView != null) {
                    visibleTip(tipView, false)
                }
                visibleCountdownView(countdownView, false)
                stopBellShaking(bellView)
            }
        }else {
            //退出监听
            stopAlarm(hrView, bellView, countdownView, tipView)
        }
    }

    /**
     * stopCountdown runs before stopBellShaking so that isInCountdown is already false when the
     * bell icon is chosen.
     */
    private fun stopAlarm(
        hrView: TextView?, bellView: ImageView, countdownView: TextView, tipView: TextView?
    ) {
        LogUtils.d("stopAlarm")
        // 执行停止报警的逻辑
        if (hrView != null) {
            stopBlinking(hrView)
        }
        if (tipView != null) {
            visibleTip(tipView, false)
        }
        stopCountdown(countdownView)
        stopBellShaking(bellView)
        O2ReminderAudioTool.stopAlarmVolume()

        isAlarmActive = false // 重置报警状态，准备下一次报警
    }

    /**
     * Only one blink animator is kept, so any earlier one is cancelled first. Alpha goes from 1 to
     * 0 in 800 ms and then back, so one full blink takes 1.6 s.
     */
    private fun startBlinking(hrView: TextView) {
        //字体闪烁 红 -》白
        if (::blinkingAnimator.isInitialized) {
            blinkingAnimator.cancel()
        }
        hrView.setTextColor(Color.parseColor("#FF2727"))
        blinkingAnimator = ObjectAnimator.ofFloat(hrView, "alpha", 1f, 0f).apply {
            duration = 800
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    private fun stopBlinking(hrView: TextView) {
        LogUtils.d("stopBlinking")
        if (::blinkingAnimator.isInitialized) {
            blinkingAnimator.cancel()
        }
        // Cancelling the animator leaves alpha wherever the blink stopped, so it is set back to
        // fully opaque here.
        hrView.alpha = 1f // 重置透明度
        hrView.setTextColor(Color.parseColor("#FF8C39"))
    }

    private fun startShakeAnimation(bell: ImageView) {
        if (::shakeAnimator.isInitialized) {
            shakeAnimator.cancel()
        }
        bell.setImageResource(R.mipmap.icon_shake_bell)  // 替换为抖动动画开始时的图片
        // The bell swings between -15 and 15 degrees, taking 200 ms each way at constant speed.
        shakeAnimator = ObjectAnimator.ofFloat(bell, "rotation", -15f, 15f).apply {
            duration = 200
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = LinearInterpolator()
            start()
        }
        bell.isClickable = true
    }

    /**
     * The icon is chosen from the flags: one icon while listening in a countdown, one while
     * listening otherwise, and one when not listening. The bell is then made non-clickable.
     */
    internal fun stopBellShaking(bell: ImageView) {
        LogUtils.d("stopBellBlinking isListening = ${isListening} isInCountdown= ${isInCountdown}")
        if (::shakeAnimator.isInitialized) {
            shakeAnimator.cancel()
        }
        bell.rotation = 0f // 确保重置到初始位置

        if (isListening) {
            if (isInCountdown) {
                bell.setImageResource(com.evvelor.baselib.R.drawable.oxy_alarm_5)
            } else {
                bell.setImageResource(com.evvelor.baselib.R.drawable.oxy_alarm_3)
            }
        } else {
            bell.setImageResource(com.evvelor.baselib.R.drawable.oxy_alarm_4)
        }
        bell.isClickable = false
    }

    internal fun visibleTip(tipView: TextView, isVisible: Boolean) {
        tipView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun visibleCountdownView(countdownView: TextView, isVisible: Boolean) {
        countdownView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // 点击铃铛停止报警声音并开始倒计时，倒计时期间不再报警
    fun onBellClicked(bellView: ImageView, countdownView: TextView, tipView: TextView?) {
        if (isInCountdown) {
            return
        }
        O2ReminderAudioTool.stopAlarmVolume()
        // startCountdown sets isInCountdown before stopBellShaking runs, so the bell shows the
        // countdown icon.
        startCountdown(countdownView, bellView, tipView, 0)
        stopBellShaking(bellView)
        bellView.isClickable = false
    }

    /**
     * 主动发起倒计时，已在倒计时中则重新开始
     */
    fun startCountdownByAction(bellView: ImageView, countdownView: TextView, tipView: TextView?) {
        // A running countdown is stopped first, so the new one restarts from maxCount.
        if (isInCountdown) {
            stopCountdown(countdownView)
        }
        O2ReminderAudioTool.stopAlarmVolume()
        startCountdown(countdownView, bellView, tipView, 1)
        stopBellShaking(bellView)
        bellView.isClickable = false
    }


    private fun startCountdown(
        countdownView: TextView,
        bellView: ImageView,
        tipView: TextView?,
        type: Int
    ) {
        countDownType = type
        isInCountdown = true
        // The loop runs on the main thread so it can update the views directly. With countdownTime
        // at 120 it shows 120 down to 1, one second apart, and then falls through to the reset
        // below.
        countdownJob = GlobalScope.launch(Dispatchers.Main) {
            while (countdownTime > 0) {
                countdownView.text = countdownTime.toString()
                countdownView.visibility = View.VISIBLE
                delay(1000)
                countdownTime--
            }
            isInCountdown = false
            countdownTime = maxCount  // Reset countdown time
            countdownView.visibility = View.GONE
            stopBellShaking(bellView)
            // stopBellShaking has just made the bell non-clickable, so this line turns clicks back
            // on for the next alarm.
            bellView.isClickable = true// 允许再次点击
            if (tipView != null) {
                visibleTip(tipView, false)
            }
            // Clearing this flag lets the next setAlarmCondition call alarm again if the condition
            // still holds.
            isAlarmActive = false
        }
    }

    // 停止倒计时并重置状态
    private fun stopCountdown(countdownView: TextView?) {
        // Cancelling the job stops the loop at its next delay. The remaining time is then reset
        // below.
        countdownJob?.cancel()
        countdownJob = null
        isInCountdown = false  // 确保倒计时状态被重置
        countdownTime = maxCount
        if (countdownView != null) {
            visibleCountdownView(countdownView, false)
        }
    }


    fun recycle(countdownView: TextView?, bell: ImageView?) {
        LogUtils.d("recycle")
        stopCountdown(countdownView)
        // No text view is passed to recycle, so the blink animator's own target is used to restore
        // that view's opacity and colour.
        if (::blinkingAnimator.isInitialized) {
            blinkingAnimator.cancel()
            (blinkingAnimator.target as? TextView)?.let { stopBlinking(it) }
        }
        // Listening is turned off before stopBellShaking, so the bell shows the not-listening
        // icon.
        isListening = false
        if (bell != null) {
            stopBellShaking(bell)
        }
        isAlarmConditionMet = false
        isAlarmActive = false
        countDownType = 0
        O2ReminderAudioTool.stopAlarmVolume()
    }
}
