/*
 * Shows live SpO2, pulse rate and PI readings from the current device and drives the blinking,
 * alarm sound and alarm icon that go with them. Each real-time frame enters refreshRtUI, which
 * copies values into OxySmartRtData, asks the view model for four reminder flags (SpO2, pulse
 * rate, motion, no value), then fills in or blanks the value texts. It then hands off to
 * spo2AndPrPolice. That method starts or cancels the blink animators, plays or stops the alarm,
 * and lets a tap on the alarm icon mute it and start a countdown; isStopClick records the mute
 * until restoreInitial clears it. For some models a guide popup offers operation videos, built
 * from the view model's bbsmVideoUrls and dismissed in onDestroy.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import coil.request.ImageRequest
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.data.media.OperationGuideVideoConfig
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.CoilHelper
import com.evvelor.common.R
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.device.sp.oxyReminderBubbleKey
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.oxy.data.O2RtDataUM
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.measure.oxy.dialog.BbsmUseGuidePopup
import com.evvelor.measure.oxy.reminder.O2ReminderAudioTool
import com.evvelor.measure.oxy.widget.OxyDataController
import com.evvelor.measure.util.media.MediaFileNet
import com.evvelor.jalrelia.dashboard.base.BaseO2DashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.BabyO2DashboardViewModel
import com.evvelor.jalrelia.databinding.BloodOxygenDashFragmentBinding
import com.evvelor.jalrelia.home.viewmodel.BaseO2MainViewModel
import com.evvelor.jalrelia.home.viewmodel.O2MainViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper
import java.util.Timer

class BabyRealTimeFragment : BaseO2DashboardFragment<BabyO2DashboardViewModel>() {
    /**
     * Set when the user mutes the alarm by tapping the icon, or when a countdown starts; while
     * true, spo2AndPrPolice skips the sound and popup-state updates. Only restoreInitial resets
     * it.
     */
    private var isStopClick = false
    /**
     * The four reminder flags below are recomputed on every frame in refreshRtUI and read by
     * spo2AndPrPolice; any one of them being true counts as an active alarm.
     */
    private var spo2PoliceState = false
    private var motionState = false
    private var noValuesState = false
    private var flickerTimer: Timer? = null
    /**
     * True for models 29 and 65, set in initView; for these, an invalid reading blanks the values
     * but does not call restoreInitial.
     */
    private var isNewBabyVer = false
    /**
     * Refreshed inside spo2AndPrPolice each time an alarm is evaluated; when true and either
     * reminder switch is off, the alarm sound is stopped instead of started.
     */
    private var isNoSpo2BabyO2 = false
    /**
     * Held so that showBbsmGuideDialog can reuse one popup and onDestroy can dismiss it.
     */
    private var bbsmGuideDialog: BbsmUseGuidePopup? = null

    override fun createViewModel(): BabyO2DashboardViewModel {
        // The view model is bound to the model number held by the shared view model at creation
        // time.
        return BabyO2DashboardViewModel(appShareVM.curModel)
    }

    override fun createDeviceHomeVM() {
        this.injectShareViewModel(O2MainViewModel::class.java, "tag_home_view_model")
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.blood_oxygen_dash_fragment
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun initView(activity: FragmentActivity) {
        super.initView(activity)
        setBatteryDataBeforeRtStarted()
        // The screen starts in guide mode: motion view and guide layout visible, real-time data
        // row hidden.
        binding.oxyMotionView.visibility = View.VISIBLE
        binding.oxyDashboardMotion.visibility = View.VISIBLE
        binding.oxyDashboardGuideLayout.visibility = View.VISIBLE
        binding.oxyDashboardRtDataLl.visibility = View.GONE
        binding.oxyDashboardGuideVideoHelp.visibility =
            if (viewModel.measureVideoHelpLinkVisible()) View.VISIBLE else View.GONE
        // Model numbers are compared directly; a model outside 29 and 65 keeps the default false.
        isNewBabyVer = viewModel.model == 29 || viewModel.model == 65
        binding.piLayout.visibility = if (viewModel.piUiVisible()) View.VISIBLE else View.GONE
        binding.clPb.visibility = View.GONE
        binding.oxyDashboardGuideImage.setImageResource(
            (homeVM as BaseO2MainViewModel).getSpo2GuideImage(
                appShareVM.curModel
            )
        )
        // Sleep-sock variants are excluded, so they keep the standard SpO2 container.
        if (BleControl.isBBSM(appShareVM.curModel) && !DeviceTools.isBbsm2SleepSock(appShareVM.curDevice.value)) {
            binding.spo2Container.visibility = View.GONE
            binding.spo2Bsms.visibility = View.VISIBLE
        }
        // Only fetches the config here; the popup itself is shown from the bbsmVideoUrls observer
        // registered in subBbsmUi.
        if (viewModel.isShowBbsmGuideDialog()) viewModel.getBbsmOperationGuideVideoConfig()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
    }

    override fun initClick(activity: FragmentActivity) {
        super.initClick(activity)
        initMeasureVideoClick(activity, viewModel.model)
    }

    override fun subUI() {
        super.subUI()
        subBbsmUi(viewModel.model)
    }

    private fun subBbsmUi(model: Int) {
        // The observer is registered only for models 13, 29, 64 and 65, with the fragment as
        // lifecycle owner, so updates stop once the fragment is destroyed.
        if (model == 13 || model == 29 || model == 64 || model == 65) {
            viewModel.bbsmVideoUrls.observe(this) { config ->
                config?.run {
                    // A null config or a detached fragment does nothing. onBbsmGuideShowed still
                    // runs when the device has no branch code, even though no popup was shown
                    // then.
                    activity?.let { act ->
                        (appShareVM.curDevice.value)?.branchCode?.run {
                            showBbsmGuideDialog(act, config, this)
                        }
                        viewModel.onBbsmGuideShowed(model)
                    }
                }
            }
        }
    }

    private fun initMeasureVideoClick(activity: FragmentActivity, model: Int) {
        binding.oxyDashboardGuideVideoHelp.singleClick {
            // Other models get a click handler that does nothing.
            if (model == 64 || model == 65) {
                var goOldLink = true
                // goOldLink stays true when there is no cached list or no branch code, which leads
                // to the fetch below.
                viewModel.bbsmVideoUrls.value?.let {
                    (appShareVM.curDevice.value)?.branchCode?.run {
                        showBbsmGuideDialog(activity, it, this);goOldLink = false
                    }
                }
                // No cached video list or device branch code yet: fetch the guide video config
                if (goOldLink) viewModel.getBbsmOperationGuideVideoConfig()
            }
        }
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        super.refreshDeviceConStateChangeUI(connectMap)
        // A model missing from the map is treated as disconnected.
        val isConnected = connectMap[viewModel.model] ?: false
        LogUtils.d("baby refreshBleStateChangeUI isConnected=$isConnected")
        // On connect, controller data is cleared; on disconnect, the trace data in OxySmartRtData
        // and BloodOxyDataHelper is cleared. The wave view is redrawn in both cases.
        if (isConnected) {
            OxyDataController.clear()
        } else {
            OxySmartRtData.clearTrace()
            BloodOxyDataHelper.cancelTraceData()
        }
        super.waveViewInvalidate()
    }

    override fun refreshRtUI(activity: FragmentActivity, data: Any, brancode: String) {
        // Frames of any other type are ignored. Nothing below runs while o2Config has no value,
        // apart from the battery update.
        if (data is O2RtDataUM) {
            with(data) {
                (homeVM as BaseO2MainViewModel).batteryInfoChanged(BatteryInfo(battery, batteryState))
                (homeVM as BaseO2MainViewModel).o2Config.value?.run {
                    val oxyResultSpo2 = data.spo2
                    val oxyResultPr = data.pr
                    val oxyResultPi = data.pi
                    val oxyResultLeadState = data.leadState
                    // Narrowing conversions: spo2 keeps only its low 8 bits and pr its low 16 bits
                    // in the shared OxySmartRtData fields.
                    OxySmartRtData.spo2Value = oxyResultSpo2.toByte()
                    OxySmartRtData.prValue = oxyResultPr.toShort()
                    OxySmartRtData.vectorValue = data.vector
                    val curFragmentName = (homeVM as BaseO2MainViewModel).curFragmentName
                    // Each reminder check gets the lead state and the name of the fragment on
                    // screen, so the same frame can give different flags depending on which screen
                    // is showing.
                    spo2PoliceState = viewModel.isSpo2Reminder(
                        activity,
                        this,
                        oxyResultSpo2,
                        oxyResultLeadState,
                        curFragmentName,
                        appShareVM.curDevice.value
                    )
                    prPoliceState = viewModel.isPrReminder(
                        activity,
                        this,
                        oxyResultPr,
                        oxyResultLeadState,
                        curFragmentName,
                        appShareVM.curDevice.value
                    )
                    motionState = viewModel.isMotionReminder(
                        data.vectorIvState,
                        oxyResultLeadState,
                        curFragmentName,
                        appShareVM.curDevice.value
                    )
                    noValuesState = viewModel.isNoValueReminder(
                        data.invalidIvState,
                        oxyResultLeadState,
                        curFragmentName,
                        appShareVM.curDevice.value
                    )
                    // True when either reading falls in its InvalidValue set. In that case all
                    // four texts show "--" and no trace data is added.
                    val signal = oxyResultSpo2 in InvalidValue.SPO2 || oxyResultPr in InvalidValue.PR
                    LogUtils.d("signal=$signal spo2=$oxyResultSpo2 pr=$oxyResultPr")
                    if (signal) {
                        if (!isNewBabyVer) {
                            restoreInitial()
                        }
                        setErrDataVisibility()
                    } else {
                        BloodOxyDataHelper.addTraceData()
                        binding.tvSpo2Value.setSpo2Text(
                            data.spo2,
                            spo2PoliceState
                        )
                        binding.tvBsmsSpo2Value.setSpo2Text(
                            data.spo2,
                            spo2PoliceState
                        )
                        binding.tvPrValue.setPrText(
                            data.pr,
                            mTYPE.ordinal,
                            prPoliceState
                        )
                        // PI arrives scaled by ten, so a raw value of 25 is shown as "2.5". A raw
                        // value in InvalidValue.PI shows "--".
                        binding.tvPiValue.text = if (oxyResultPi in InvalidValue.PI) {
                            "--"
                        } else {
                            (oxyResultPi.toDouble() / 10.0).toString()
                        }
                    }
                    // Runs on every frame, valid or not, so the animations and alarm follow the
                    // flags just computed.
                    spo2AndPrPolice(activity, brancode)
                    LogUtils.e(this@BabyRealTimeFragment,"isNoSpo2BabyO2 = $isNoSpo2BabyO2, 血氧告警：$spo2PoliceState 脉率告警：$prPoliceState 体动告警：$motionState 无效值告警：$noValuesState")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the guide popup so it does not outlive the fragment.
        clearBbsmGuideDialog()
    }

    private fun setErrDataVisibility() {
        binding.tvSpo2Value.setText("--")
        binding.tvBsmsSpo2Value.setText("--")
        binding.tvPrValue.setText("--")
        binding.tvPiValue.setText("--")
    }

    private fun spo2AndPrPolice(activity: Activity, branchCode: String) {
        // Animation handling. With no flag set, restoreInitial resets everything; otherwise each
        // blinking number is started or stopped based on its own flag.
        if ((spo2PoliceState || prPoliceState || motionState || noValuesState)) {
            if (spo2PoliceState) {
                // Started only once: while an animator is held, later frames leave it running, so
                // the blink does not restart 60 times a second.
                if (spo2AlphaAnimator == null) {
                    // Models 64 and 65 blink the alternate SpO2 text. Alpha runs 1 to 0 to 1 over
                    // 600 ms and repeats until cancelled.
                    val ofFloat = ObjectAnimator.ofFloat(
                        if (appShareVM.curModel == 64 || appShareVM.curModel == 65)
                            binding.tvBsmsSpo2Value else binding.tvSpo2Value, "alpha", 1f, 0f, 1f
                    )
                    ofFloat.duration = 600
                    ofFloat.repeatCount = ValueAnimator.INFINITE
                    ofFloat.repeatMode = ValueAnimator.RESTART
                    ofFloat.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(p0: Animator) {

                        }

                        override fun onAnimationEnd(p0: Animator) {

                        }

                        // Cancelling can leave a text half transparent, so both SpO2 texts are
                        // forced back to full opacity.
                        override fun onAnimationCancel(p0: Animator) {
                            binding.tvSpo2Value.alpha = 1f
                            binding.tvBsmsSpo2Value.alpha = 1f
                        }

                        override fun onAnimationStart(p0: Animator) {

                        }
                    })
                    ofFloat.start()
                    spo2AlphaAnimator = ofFloat
                }
            } else {
                if (spo2AlphaAnimator != null) {
                    spo2AlphaAnimator?.cancel()
                    spo2AlphaAnimator = null
                }
            }
            if (prPoliceState) {
                if (prAlphaAnimator == null) {
                    // With only an end value, the animator fades from the view's current alpha to
                    // 0 and then jumps back at each restart.
                    val ofFloat = ObjectAnimator.ofFloat(binding.tvPrValue, "alpha", 0f)
                    ofFloat.duration = 600
                    ofFloat.repeatCount = ValueAnimator.INFINITE
                    ofFloat.repeatMode = ValueAnimator.RESTART
                    ofFloat.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(p0: Animator) {

                        }

                        override fun onAnimationEnd(p0: Animator) {

                        }

                        override fun onAnimationCancel(p0: Animator) {
                            binding.tvPrValue.alpha = 1f
                        }

                        override fun onAnimationStart(p0: Animator) {

                        }
                    })

                    ofFloat.start()
                    prAlphaAnimator = ofFloat
                }
            } else {
                if (prAlphaAnimator != null) {
                    prAlphaAnimator?.cancel()
                    prAlphaAnimator = null
                }
            }
        } else {
            restoreInitial()
        }
        // Sound and state section. It is skipped entirely while the user has muted the alarm or a
        // countdown is running.
        if ((spo2PoliceState || prPoliceState || motionState || noValuesState)) {
            if (!isStopClick && !isCountdownState) {
                // The state text, which the icon click listener below checks for, appears only for
                // SpO2 or pulse-rate alarms, not for motion or no-value alarms.
                if (spo2PoliceState || prPoliceState) {
                    binding.tvState.visibility = View.VISIBLE
                }
                // The switches fall back to their key defaults when no current device is known;
                // otherwise they are read per device through buildKeyWithDeviceInfo.
                var oxyHit =
                    AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue as Boolean
                var prHit = AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue as Boolean
                appShareVM.curDevice.value?.let {
                    oxyHit = dataStoreUtils.getData(
                        AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                            it
                        ), AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
                    )
                    prHit = dataStoreUtils.getData(
                        AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                            it
                        ), AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
                    )
                }

                isNoSpo2BabyO2 = viewModel.isNoSpo2BabyO2((homeVM as BaseO2MainViewModel).device?.branchCode ?: "",(homeVM as BaseO2MainViewModel).o2Config.value?.spo2Switch ?: "")
                // Example: isNoSpo2BabyO2 true with the SpO2 switch off and the PR switch on gives
                // silence. Both switches must be on for the alarm to sound on such a device.
                if (isNoSpo2BabyO2 && (!oxyHit || !prHit)) {
                    LogUtils.d("特殊设备，特殊条件不报警 $oxyHit, $prHit")
                    O2ReminderAudioTool.stopAlarmVolume()
                } else {
                    val alarmIcon: ImageView = binding.alarmIcon
                    // Loads the animated alarm drawable through the GIF-capable Coil loader into
                    // the alarm icon.
                    CoilHelper.gifImageLoader().enqueue(
                        ImageRequest.Builder(alarmIcon.context)
                            .data(com.evvelor.baselib.R.drawable.oxy_alarm)
                            .target(alarmIcon)
                            .build()
                    )
                    if (appShareVM.curDevice.value != null) {
                        // The last argument marks whether the alarm is a SpO2 or pulse-rate alarm
                        // rather than only motion or no value, and is passed to isLowLevelAlarm
                        // with the branch code.
                        O2ReminderAudioTool.startAlarm(activity,true,isLowLevelAlarm(branchCode,spo2PoliceState || prPoliceState))
                    }
                }
                
                // The reminder bubble is a one-time hint per user. The flag defaults to true and
                // is written false the first time it is shown.
                if (dataStoreUtils.getData(
                        oxyReminderBubbleKey(LoginHelper.userId),
                        true
                    )
                ) {
                    binding.deviceManager.reminderBubble.visibility = View.VISIBLE
                    dataStoreUtils.putData(oxyReminderBubbleKey(LoginHelper.userId), false)
                }
            }
        }
        // The listener is reassigned on every call. A tap works only while the state text is
        // visible; it stops the sound, switches to the static icon and starts the countdown.
        binding.alarmIcon.singleClick {
            LogUtils.d("dddd singleClick")
            if (binding.tvState.visibility != View.VISIBLE) return@singleClick
            isStopClick = true
            O2ReminderAudioTool.stopAlarmVolume()
            binding.tvState.visibility = View.GONE
            binding.alarmIcon.setImageResource(com.evvelor.baselib.R.drawable.oxy_alarm_5)
            startCountdownTimer()
        }
    }

    override fun restoreInitial() {
        super.restoreInitial()
        // Cancels and drops any running timer, then clears isStopClick so the next alarm can sound
        // again.
        if (flickerTimer != null) {
            flickerTimer!!.cancel()
            flickerTimer = null
        }
        isStopClick = false
    }

    override fun startCountdownTimer() {
        super.startCountdownTimer()
        // Marks the alarm as muted for as long as the base countdown holds it. restoreInitial
        // clears it.
        isStopClick = true
    }

    override fun setLogoView(): ImageView = binding.beLogo

    fun showBbsmGuideDialog(activity: FragmentActivity, config: List<OperationGuideVideoConfig>,branchCode:String){
       // A new popup is built when none is held or when show() on the held one returns null.
       // Otherwise that show() call on the existing popup is the whole effect.
       if(bbsmGuideDialog == null || bbsmGuideDialog?.show() == null){
           // Touching outside does not close the popup; it closes only through one of the listener
           // callbacks.
           bbsmGuideDialog=  XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(
               BbsmUseGuidePopup(
                   activity,branchCode) as BasePopupView
           ) as BbsmUseGuidePopup
           bbsmGuideDialog?.let { pop ->

               pop.setListener(object:BbsmUseGuidePopup.BbsmUseGuideClickListener{
                   override fun onClickSock(dialog: BbsmUseGuidePopup) {
                       // Each option looks up the video whose type and caseId both match one
                       // MediaFileNet entry and plays the first match's URL. With no match nothing
                       // plays, but the popup is still dismissed.
                       config.filter { it.type == MediaFileNet.BBSM_SOCKS_OPERATION_GUIDE_VIDEO.type && it.caseId == MediaFileNet.BBSM_SOCKS_OPERATION_GUIDE_VIDEO.caseId }.run {
                           if (isNotEmpty()) {
                               AppNavigateUtil.navigateVideoPlayActivity(
                                   activity,
                                   first().url,
                                   getString(R.string.operation_guide)
                               )
                           }
                       }
                       dialog.dismiss()
                   }

                   override fun onClickOnePieceWrap(dialog: BbsmUseGuidePopup) {
                       config.filter { it.type == MediaFileNet.BBSM_ONE_PIECE_WRAP_OPERATION_GUIDE_VIDEO.type && it.caseId == MediaFileNet.BBSM_ONE_PIECE_WRAP_OPERATION_GUIDE_VIDEO.caseId }.run {
                           if (isNotEmpty()) {
                               AppNavigateUtil.navigateVideoPlayActivity(
                                   activity, first().url, getString(R.string.operation_guide)
                               )
                           }
                       }
                       dialog.dismiss()
                   }

                   override fun onClickSplitWrap(dialog: BbsmUseGuidePopup) {
                       config.filter { it.type == MediaFileNet.BBSM_SPLIT_WRAP_OPERATION_GUIDE_VIDEO.type && it.caseId == MediaFileNet.BBSM_SPLIT_WRAP_OPERATION_GUIDE_VIDEO.caseId }.run {
                           if (isNotEmpty()) {
                               AppNavigateUtil.navigateVideoPlayActivity(
                                   activity,
                                   first().url,
                                   getString(R.string.operation_guide)
                               )
                           }
                       }
                       dialog.dismiss()
                   }

                   override fun onClickVideo(dialog: BbsmUseGuidePopup) {
                       config.filter { it.type == MediaFileNet.BBSM_CODE_0000_0001.type && it.caseId == MediaFileNet.BBSM_CODE_0000_0001.caseId }.run {
                           if (isNotEmpty()) {
                               AppNavigateUtil.navigateVideoPlayActivity(
                                   activity, first().url, getString(R.string.operation_guide)
                               )
                           }
                       }
                       dialog.dismiss()
                   }
               })
           }
           bbsmGuideDialog?.show()
       }
    }

    private fun clearBbsmGuideDialog(){
        // Dropping the reference makes the next showBbsmGuideDialog build a fresh popup.
        bbsmGuideDialog?.dismiss()
        bbsmGuideDialog = null
    }
}
