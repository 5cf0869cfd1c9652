/*
 * Runs the alarm side of the blood-oxygen dashboard on top of the shared dashboard fragment.
 * Real-time items come in through an observer on the view model's rtData and go to the subclass's
 * refreshRtUI. spo2AndPrPolice then checks SpO2 and pulse rate against the oxygen config. While an
 * alarm holds, the out-of-range value blinks, a sound plays and the icon shows an animated image;
 * tapping the icon mutes it and starts a countdown. SPO2_POLICE, isCountdownState, both animators
 * and countDownTimer are shared state that restoreInitial resets; disconnects, in-range samples
 * and the end of the countdown all go through it.
 */
package com.evvelor.jalrelia.dashboard.base

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import coil.request.ImageRequest
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.baselib.data.bloodOxy.OxyYAxisValue
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.CoilHelper
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.sp.oxyReminderBubbleKey
import com.evvelor.lpble.control.BleControl
import com.evvelor.measure.oxy.data.O2RtDataUM
import com.evvelor.measure.oxy.reminder.AudioContentObserver
import com.evvelor.measure.oxy.reminder.O2ReminderAudioTool
import com.evvelor.measure.oxy.widget.PrView
import com.evvelor.jalrelia.databinding.BloodOxygenDashFragmentBinding
import com.evvelor.jalrelia.home.viewmodel.BaseOxyMainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The binding must be BloodOxygenDashFragmentBinding or a subtype, so every alarm view used below
 * exists; subclasses supply Y-axis setup and real-time rendering.
 */
abstract class BaseOxyDashboardFragment<B : BloodOxygenDashFragmentBinding, VM: BaseOxyDashboardViewModel> : BaseDashboardFragment<B,VM>() {

    /**
     * Pulse-rate view profile; it stays ADULT until initView checks the model, where the child-oxy
     * check wins over the baby-oxy check.
     */
    var mTYPE: PrView.TYPE = PrView.TYPE.ADULT

    var prAlphaAnimator: ObjectAnimator? = null
    var spo2AlphaAnimator : ObjectAnimator? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * True while the mute countdown runs; restoreInitial keeps the timer only while this is set
     * and not all app reminders are closed.
     */
    var isCountdownState = false
    /**
     * Set when the user taps the alarm icon during an alarm; while true, spo2AndPrPolice does not
     * start sound or the animated icon again. Every restoreInitial call clears it.
     */
    var SPO2_POLICE = false
    /**
     * Both alarm flags are recomputed from the view model on every spo2AndPrPolice call that finds
     * a config.
     */
    var prPoliceState = false
    var spoPolice2State = false
    /**
     * Kept so onDestroy can unregister the same instance it registered.
     */
    var mAudioContentObserver: AudioContentObserver? = null



    override fun initView(activity: FragmentActivity) {
        // Returns early, with nothing registered, when the model doesn't support app alarms or
        // there is no activity.
        registerReceiver(true)

        mTYPE = if (BleControl.isChildOxy(appShareVM.curModel)) {
            PrView.TYPE.CHILD
        } else {
            if (BleControl.isBabyOxy(appShareVM.curModel)) {
                PrView.TYPE.BABY
            } else {
                PrView.TYPE.ADULT
            }
        }
        binding.oxyPrView.setType(mTYPE)


    }


    override fun subUI() {
        super.subUI()

        // observeForever is not bound to the lifecycle, so onDestroy must remove rtDataObserver;
        // the Y-axis observer below follows this fragment's lifecycle instead.
        viewModel.rtData.observeForever(rtDataObserver)

        appShareVM.oxyYAxisValues.observe(this, Observer {
            LogUtils.d("血氧Y坐标 ${it.name}, ${it.yValue.toList()}")
            setOxyViewYAxis(it)
        })
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        // A model missing from the map counts as disconnected, which clears values and resets the
        // alarm state.
        refreshPoliceByConnect(connectMap[viewModel.model]?:false)
    }

    /**
     * Called with each emitted Y-axis value; subclasses apply it to their chart.
     */
    abstract fun setOxyViewYAxis(cur: OxyYAxisValue)


    private fun refreshPoliceByConnect(connect: Boolean) {
        LogUtils.d("refreshPoliceByConnect..." + connect + ", isSupportAppPolice = " + viewModel.isSupportAppSpoAndPrPolice)
        // This hides the countdown text; going offline also ends a running countdown below, so
        // no later tick shows it again.
        binding.dashTimerVal.setVisibility(View.GONE)
        // Sound is stopped on every connection change, whether the device connected or dropped.
        O2ReminderAudioTool.stopAlarmVolume()
        //更新报警安卓端部分UI.
        //判断蓝牙连接
        if (connect) {//是否设备有判断能力
            // The icon appears only for models that support app alarms; after an earlier tap
            // (SPO2_POLICE) it shows the same image the tap sets.
            if (viewModel.isSupportAppSpoAndPrPolice) {
                binding.alarmIcon.setVisibility(View.VISIBLE)
                if (SPO2_POLICE) {//用户点击过报警图标
                    binding.alarmIcon.setImageResource(R.drawable.oxy_alarm_5)
                } else {
                    binding.alarmIcon.setImageResource(R.drawable.oxy_alarm_4)
                }
            }
        } else {
            // Dashes replace the stale readings and the alarm views are hidden.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.tvSpo2Value.text = "--"
                binding.tvPrValue.text = "--"
                binding.tvPiValue.text = "--"
                binding.alarmIcon.visibility = View.GONE
                binding.tvState.visibility =
                    View.GONE
            }

            // Cleared first so restoreInitial cancels a running mute countdown.
            isCountdownState = false
            restoreInitial()
        }

    }

    /**
     * Resets the alarm UI. The countdown survives only while isCountdownState is true and not all
     * reminders are closed. Example: muted with 60 s left and reminders on, the timer keeps
     * running and the icon keeps the tapped image; otherwise the timer is cancelled and
     * setDashVolumeImg picks the icon. The flag, sound, state text and both animators are always
     * reset.
     */
    open fun restoreInitial() {
        if (!isCountdownState || viewModel.isAllAppReminderClosed(viewModel.model, appShareVM.curDevice.value)) {
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null
                binding.dashTimerVal.visibility = View.GONE
            }
            isCountdownState = false
        }
        SPO2_POLICE = false
        O2ReminderAudioTool.stopAlarmVolume()
        binding.tvState.visibility =
            View.GONE
        if (isCountdownState) {
            binding.alarmIcon.setImageResource(R.drawable.oxy_alarm_5)
        } else {
            viewModel.setDashVolumeImg(binding.alarmIcon, appShareVM.curDevice.value)
        }

        // Cancelling fires onAnimationCancel, which restores full opacity; nulling lets the next
        // alarm build a new animator.
        spo2AlphaAnimator?.cancel()
        spo2AlphaAnimator = null

        prAlphaAnimator?.cancel()
        prAlphaAnimator = null
    }

    /**
     * Drops the item when the fragment has no activity; a missing device gives an empty branch
     * code.
     */
    private val rtDataObserver = Observer<Any> {
        activity?.also { c ->
            val branchCode = (appShareVM.curDevice.value)?.branchCode ?: ""
            refreshRtUI(c, it, branchCode)
        }



    }

    /**
     * Receives each real-time item untyped; the subclass decides what it holds.
     */
    abstract fun refreshRtUI(activity: FragmentActivity, data: Any, branchCode: String)



    /**
     * Checks one sample and drives all alarm UI. Does nothing without an activity or before
     * o2Config has a value; homeVM must be a BaseOxyMainViewModel or the cast throws.
     */
    fun spo2AndPrPolice(data: O2RtDataUM, branchCode: String) {
        val activity = activity ?: return

        (homeVM as BaseOxyMainViewModel).o2Config.value?.let { config ->
            // these models always use a fixed lead state
            val leadState = if (viewModel.model == 4
                || viewModel.model == 6
                || viewModel.model == 203
                || viewModel.model == 69
                || viewModel.model == 63
                || viewModel.model == 124
                || viewModel.model == 144
                || viewModel.model == 134
                || viewModel.model == 181
                || viewModel.model == 175
                || viewModel.model == 133
                || viewModel.model == 130
                || viewModel.model == 180
            ) {
                1
            } else {
                // Every model not listed uses the lead state reported in the sample.
                data.leadState
            }

            spoPolice2State = viewModel.isSpo2Reminder(
                activity,
                config,
                data.spo2,
                leadState,
                (homeVM as BaseOxyMainViewModel).curFragmentName,
                appShareVM.curDevice.value
            )

            prPoliceState = viewModel.isPrReminder(activity, config, data.pr, leadState, (homeVM as BaseOxyMainViewModel).curFragmentName, appShareVM.curDevice.value)

            LogUtils.d(this, "血氧报警：${spoPolice2State}")
            LogUtils.d(this, "脉率报警：${prPoliceState}")
            //只要spo2和pr有一个超过范围，都需要进行报警显示
            if (!spoPolice2State && !prPoliceState) {
                // Both values in range: same full reset as when the countdown ends.
                restoreInitial()
            }else{
                if (spoPolice2State) {
                    // Built once per alarm, so repeated samples don't restart the blink; it goes
                    // 1→0→1 every 600 ms until cancelled.
                    if (spo2AlphaAnimator == null) {
                        spo2AlphaAnimator = ObjectAnimator.ofFloat(binding.tvSpo2Value, "alpha", 1f, 0.0f, 1f)
                        val oa = spo2AlphaAnimator
                        oa?.duration = 600
                        oa?.repeatCount = ValueAnimator.INFINITE
                        oa?.repeatMode = ValueAnimator.RESTART
                        oa?.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {

                            }

                            override fun onAnimationEnd(animation: Animator) {

                            }

                            override fun onAnimationCancel(animation: Animator) {
                                binding.tvSpo2Value.alpha = 1f
                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }
                        })
                        spo2AlphaAnimator?.start()
                    }

                } else {
                    spo2AlphaAnimator?.let {
                        spo2AlphaAnimator?.cancel()
                        spo2AlphaAnimator = null
                    }

                }
                if(prPoliceState){
                    if (prAlphaAnimator == null) {
                        // With a single value this fades from the current alpha to 0, and RESTART
                        // jumps back to the start each 600 ms cycle.
                        prAlphaAnimator = ObjectAnimator.ofFloat(binding.tvPrValue, "alpha", 0f)
                        val oa = prAlphaAnimator
                        oa?.duration = 600
                        oa?.repeatCount = ValueAnimator.INFINITE
                        oa?.repeatMode = ValueAnimator.RESTART
                        oa?.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {

                            }

                            override fun onAnimationEnd(animation: Animator) {

                            }

                            override fun onAnimationCancel(animation: Animator) {
                                binding.tvPrValue.alpha = 1f
                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }
                        })
                        prAlphaAnimator?.start()
                    }

                }else{
                    // PR back in range while SpO2 still alarms: only the PR blink stops.
                    prAlphaAnimator?.let {
                        prAlphaAnimator?.cancel()
                        prAlphaAnimator = null
                    }

                }
            }




            // Sound, state text and animated icon start only when an alarm is active, not yet
            // tapped and no countdown runs. Example: during a countdown an out-of-range sample
            // blinks the value but stays silent.
            if ((spoPolice2State || prPoliceState) && !SPO2_POLICE && !isCountdownState) {
                binding.tvState.visibility =
                    View.VISIBLE
                O2ReminderAudioTool.startAlarm(activity, true, isLowLevelAlarm(branchCode, spoPolice2State || prPoliceState))
                val view = binding.alarmIcon
                CoilHelper.gifImageLoader().enqueue(
                    ImageRequest.Builder(view.context).data(R.drawable.oxy_alarm).target(view).build()
                )
                // The bubble shows only the first time per user: the flag defaults to true and is
                // written false right after.
                if (dataStoreUtils.getData(oxyReminderBubbleKey(LoginHelper.userId), true)) {
                    binding.deviceManager.reminderBubble.visibility =
                        View.VISIBLE

                    dataStoreUtils.putData(oxyReminderBubbleKey(LoginHelper.userId), false)
                }
            }



            // The handler is set again on each call; a tap acts only while the state text is
            // visible, that is while the alarm sounds.
            binding.alarmIcon.singleClick {
                if (binding.tvState.visibility != View.VISIBLE) {
                    return@singleClick
                } else {
                    SPO2_POLICE = true
                    O2ReminderAudioTool.stopAlarmVolume()
                    binding.tvState.visibility =
                        View.GONE
                    binding.alarmIcon.setImageResource(R.drawable.oxy_alarm_5)
                    startCountdownTimer()

                }
            }
        }

    }

    /**
     * Cancels any earlier timer so only one ticks, then counts 121000 ms in 1 s steps; the first
     * tick shows 120 because millisUntilFinished is just under 121000 and integer division drops
     * the rest.
     */
    open fun startCountdownTimer() {
        countDownTimer?.cancel()
        isCountdownState = true
        countDownTimer =
            object : CountDownTimer(121000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.dashTimerVal.visibility = View.VISIBLE
                    binding.dashTimerVal.text = "${millisUntilFinished / 1000}"
                }

                // isCountdownState is cleared first, so restoreInitial cancels and clears the
                // timer and hides the countdown text.
                override fun onFinish() {
                    isCountdownState = false
                    restoreInitial()
                }
            }
                .start()

    }




    /**
     * False whenever isPrOrSpo2 is true, otherwise it follows the branch code.
     */
    fun isLowLevelAlarm(branchCode: String, isPrOrSpo2: Boolean) = BranchCodeUtil.supportLowLevelAlarmCode(branchCode) && !isPrOrSpo2

    /**
     * Registering and unregistering both return early when app alarms are unsupported or there is
     * no activity; unregistering also skips when no observer was created.
     */
    private fun registerReceiver(isRegister: Boolean) {
        if(!viewModel.isSupportAppSpoAndPrPolice){
            return
        }
        if(activity == null){
            return
        }
        (activity as Activity?)!!.apply {
            if(isRegister){
                mAudioContentObserver = AudioContentObserver(Handler())
                // The true flag also reports changes under descendant URIs of the system settings.
                this.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, mAudioContentObserver!!)
            }else{
                if(mAudioContentObserver != null){
                    this.contentResolver.unregisterContentObserver(mAudioContentObserver!!)
                }
            }

        }

    }

    /**
     * Hides the first-time reminder bubble whenever the base class handles a bubble dismissal.
     */
    override fun onBubbleDismiss() {
        super.onBubbleDismiss()
        if (binding.deviceManager.reminderBubble.visibility == View.VISIBLE) {
            binding.deviceManager.reminderBubble.visibility =
                View.GONE
        }
    }

    /**
     * Removes the settings and rtData observers and cancels the timer before super, so no later
     * tick or sample updates this fragment's views.
     */
    override fun onDestroy() {
        registerReceiver(false)
        viewModel.rtData.removeObserver(rtDataObserver)
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
