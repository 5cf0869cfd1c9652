/*
 * Drives the baby sleep dashboard for an oxygen device: it starts on a guide layout, then fills
 * SpO2, pulse, motion, wake count, sleep state and stage durations in the bbsmS3Dashboard views
 * from each realtime packet. Packets enter through refreshRtUI, which first asks the view model
 * for four reminder flags and stores them in fields, then calls spo2AndPrPolice to turn those
 * flags into blinking values, an alarm gif, alarm sound and a one-time bubble. isStopClick is set
 * by tapping the alarm icon or by startCountdownTimer, and cleared by restoreInitial; while set it
 * keeps the alarm muted. Guide video config is fetched by the view model and observed in subUI,
 * which opens the guide popup that onDestroy dismisses. A disconnect resets the panel to
 * placeholders.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import coil.request.ImageRequest
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.OxyIIBleResponse
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.data.media.OperationGuideVideoConfig
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.CoilHelper
import com.evvelor.common.R
import com.evvelor.common.util.kt.setDrawableStart
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toHm
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.device.sp.oxyReminderBubbleKey
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.oxy.dialog.BbsmUseGuidePopup
import com.evvelor.measure.oxy.reminder.O2ReminderAudioTool
import com.evvelor.measure.util.media.MediaFileNet
import com.evvelor.jalrelia.dashboard.base.BaseO2DashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.BabyO2DashboardViewModel
import com.evvelor.jalrelia.history.weight.LargeContentPopup
import com.evvelor.jalrelia.home.viewmodel.BaseO2MainViewModel
import com.evvelor.jalrelia.home.viewmodel.O2MainViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.config.O2Config
import java.util.Timer

/**
 * Baby variant of the oxygen dashboard. It reuses the base fragment's binding, homeVM, appShareVM,
 * alpha animators, countdown state and data store, and fills only the baby sleep panel.
 */
class BabySleepDashFragment : BaseO2DashboardFragment<BabyO2DashboardViewModel>() {
    /**
     * Guide popup built by showBbsmGuideDialog, kept so onDestroy can dismiss it and drop the
     * reference.
     */
    private var bbsmGuideDialog: BbsmUseGuidePopup? = null
    /**
     * Only cancelled and cleared, in restoreInitial.
     */
    private var flickerTimer: Timer? = null
    /**
     * Recomputed in spo2AndPrPolice before each alarm attempt. When true and either the SpO2 or
     * the PR reminder switch is off, the alarm sound is stopped instead of started.
     */
    private var isNoSpo2BabyO2 = false
    /**
     * Mutes the alarm block in spo2AndPrPolice while true. It is set by an alarm icon tap and by
     * startCountdownTimer, and only restoreInitial clears it.
     */
    private var isStopClick: Boolean = false
    /**
     * Motion reminder flag from the latest packet; with the SpO2, PR and no-value flags it decides
     * whether spo2AndPrPolice alarms.
     */
    private var motionState = false
    /**
     * No-value reminder flag from the latest packet.
     */
    private var noValuesState = false
    /**
     * SpO2 reminder flag. It is also passed to getSpo2Color, so it keeps its last value when a
     * packet arrives without an o2Config.
     */
    private var spo2PoliceState = false
    /**
     * When false, a packet with an invalid SpO2 or PR also resets alarm state through
     * restoreInitial.
     */
    private var isNewBabyVer = true


    override fun getLayoutId(): Int {
        // The layout comes from this app module, while strings use the common module's R, which is
        // why both R classes appear below.
        return com.evvelor.jalrelia.R.layout.blood_oxygen_dash_fragment
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
    }

    /**
     * Before any realtime data arrives, only the guide layout is visible. The realtime row and the
     * baby panel start hidden here.
     */
    override fun initView(activity: FragmentActivity) {
        super.initView(activity)
        // Lets the base fragment show battery state before realtime packets start carrying battery
        // values.
        setBatteryDataBeforeRtStarted()
        binding.oxyDashboardRtDataLl.visibility = View.GONE
        binding.bbsmS3Dashboard.root.visibility = View.GONE
        binding.oxyDashboardGuideLayout.visibility = View.VISIBLE

        // Whether the help link appears is decided by the view model.
        binding.oxyDashboardGuideVideoHelp.isVisible = viewModel.measureVideoHelpLinkVisible()


        // The home view model chooses the guide picture for the current model.
        binding.oxyDashboardGuideImage.setImageResource(
            (homeVM as BaseO2MainViewModel).getSpo2GuideImage(appShareVM.curModel))

        // Only starts the fetch. The popup opens later, when bbsmVideoUrls changes and the subUI
        // observer reacts.
        if (viewModel.isShowBbsmGuideDialog()) {
            viewModel.getBbsmOperationGuideVideoConfig()
        }

        // With no current device the two labels keep their layout defaults.
        appShareVM.curDevice.value?.let {
            // Sleep-sock branch codes label the value as plain SpO2 with a "%" unit. Other branch
            // codes label it as an average oxygen level with a "%(10" + localized minute + ")"
            // unit.
            val isBbsmS3SleepSock = BranchCodeUtil.isBbsm3SleepSock(it.branchCode)
            binding.bbsmS3Dashboard.tvSpo2Tag.setText(getString(if (isBbsmS3SleepSock) {
                R.string.spo2
            } else {
                R.string.Avg_Oxygen_Level
            }))
            binding.bbsmS3Dashboard.tvSpo2Unit.setText(if (isBbsmS3SleepSock) {
                "%"
            } else {
                "%(10" + getString(R.string.min) + ")"
            })
        }
    }

    override fun initClick(activity: FragmentActivity) {
        super.initClick(activity)
        // The elvis fetch runs whenever the outer let yields null: no config yet, no current
        // device, or a null branch code. With config and a device present, the tap opens the popup
        // at once.
        binding.oxyDashboardGuideVideoHelp.singleClick {
            viewModel.bbsmVideoUrls.value?.let { configList ->
                appShareVM.curDevice.value?.let {
                    it.branchCode?.let { branchCode ->
                        showBbsmGuideDialog(activity, configList, branchCode)

                    }
                }
            } ?: viewModel.getBbsmOperationGuideVideoConfig()

        }
        // Joins six tip strings with newlines, so each tip shows on its own line in a scrollable
        // explanation popup.
        binding.bbsmS3Dashboard.tvStateHint.singleClick {
            XPopup.Builder(requireActivity()).asCustom(
                LargeContentPopup(requireActivity(),
                    getString(R.string.explain),
                    getString(R.string.bbsm_s3_state_tip_1) + "\n" +
                            getString(R.string.bbsm_s3_state_tip_11) + "\n" +
                            getString(R.string.bbsm_s3_state_tip_2) + "\n" +
                            getString(R.string.bbsm_s3_state_tip_21) + "\n" +
                            getString(R.string.bbsm_s3_state_tip_3) + "\n" +
                            getString(R.string.bbsm_s3_state_tip_31),
                    true))
                .show()
        }
        // Four title and tip pairs (pulse, SpO2, movement, awakenings), each on its own line.
        binding.bbsmS3Dashboard.tvMetrics.singleClick {
            XPopup.Builder(requireActivity()).asCustom(
                LargeContentPopup(requireActivity(),
                    getString(R.string.explain),
                    getString(R.string.Pulse_Rate) + "\n" +
                            getString(R.string.bbsm_s3_sleep_quality_tip_pr) + "\n" +
                            getString(R.string.spo2) + "\n" +
                            getString(R.string.bbsm_s3_sleep_quality_tip_spo2) + "\n" +
                            getString(R.string.movement) + "\n" +
                            getString(R.string.bbsm_s3_sleep_quality_tip_movement) + "\n" +
                            getString(R.string.awakenings) + "\n" +
                            getString(R.string.bbsm_s3_sleep_quality_tip_awake),
                    true))
                .show()
        }
        // An intro line, three state title and tip pairs, then a closing tip.
        binding.bbsmS3Dashboard.tvSleepState.singleClick {
            XPopup.Builder(requireActivity()).asCustom(
                LargeContentPopup(requireActivity(),
                    getString(R.string.explain),
                    getString(R.string.bbsm_s3_sleep_state_tip) + "\n" +
                            getString(R.string.light_sleep) + "\n" +
                            getString(R.string.bbsm_s3_sleep_state_light_tip) + "\n" +
                            getString(R.string.deep_sleep) + "\n" +
                            getString(R.string.bbsm_s3_sleep_state_deep_tip) + "\n" +
                            getString(R.string.awake) + "\n" +
                            getString(R.string.bbsm_s3_sleep_state_awake_tip) + "\n" +
                            getString(R.string.bbsm_s3_sleep_state_tip_1),
                    true
                ))
                .show()
        }
    }

    /**
     * The config observer is registered only for the BBSM_S3 model. For other models a fetched
     * config opens no popup from here.
     */
    override fun subUI() {
        super.subUI()

        if (BleControl.isBBSM_S3(viewModel.model)) {
            viewModel.bbsmVideoUrls.observe(this) { configList ->
                if (configList != null) {
                    activity?.let { activity ->
                        appShareVM.curDevice.value?.let {
                            it.branchCode?.let { branchCode ->
                                showBbsmGuideDialog(activity, configList, branchCode)
                            }
                        }

                        // Runs for every non-null config while the fragment has an activity, even
                        // when the popup could not open for lack of a device or branch code.
                        viewModel.onBbsmGuideShowed(viewModel.model)
                    }
                }
            }
        }
    }

    /**
     * Each of the four listener callbacks looks up one MediaFileNet entry by both type and caseId.
     * It plays the first matching URL in the video activity, titled "operation guide", then
     * dismisses the popup. The listener captures this call's config list and activity.
     */
    private fun showBbsmGuideDialog(
        activity: FragmentActivity,
        config: List<OperationGuideVideoConfig>,
        branchCode: String
    ) {
        if (bbsmGuideDialog == null || bbsmGuideDialog?.show() == null) {
            // Built with outside-touch dismissal turned off.
            bbsmGuideDialog = XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(BbsmUseGuidePopup(activity, branchCode)) as BbsmUseGuidePopup


            bbsmGuideDialog?.setListener(object : BbsmUseGuidePopup.BbsmUseGuideClickListener {
                override fun onClickSock(dialog: BbsmUseGuidePopup) {
                    // Both type and caseId must match; with duplicates the first entry wins. If
                    // nothing matches, no video opens but the popup still closes.
                    val list = config.filter {
                        it.type == MediaFileNet.BBSM_SOCKS_OPERATION_GUIDE_VIDEO.type && it.caseId == MediaFileNet.BBSM_SOCKS_OPERATION_GUIDE_VIDEO.caseId
                    }
                    if (list.isNotEmpty()) {
                        list.first().let {
                            AppNavigateUtil.navigateVideoPlayActivity(activity,
                                it.url,
                                getString(R.string.operation_guide))
                        }
                    }
                    dialog.dismiss()

                }

                override fun onClickOnePieceWrap(dialog: BbsmUseGuidePopup) {
                    // Same lookup as the sock option, for the one-piece wrap video.
                    val list = config.filter {
                        it.type == MediaFileNet.BBSM_ONE_PIECE_WRAP_OPERATION_GUIDE_VIDEO.type && it.caseId == MediaFileNet.BBSM_ONE_PIECE_WRAP_OPERATION_GUIDE_VIDEO.caseId
                    }
                    if (list.isNotEmpty()) {
                        list.first().let {
                            AppNavigateUtil.navigateVideoPlayActivity(activity,
                                it.url,
                                getString(R.string.operation_guide))
                        }
                    }
                    dialog.dismiss()

                }

                override fun onClickSplitWrap(dialog: BbsmUseGuidePopup) {
                    // Same lookup, for the split wrap video.
                    val list = config.filter {
                        it.type == MediaFileNet.BBSM_SPLIT_WRAP_OPERATION_GUIDE_VIDEO.type && it.caseId == MediaFileNet.BBSM_SPLIT_WRAP_OPERATION_GUIDE_VIDEO.caseId
                    }
                    if (list.isNotEmpty()) {
                        list.first().let {
                            AppNavigateUtil.navigateVideoPlayActivity(activity,
                                it.url,
                                getString(R.string.operation_guide))
                        }
                    }
                    dialog.dismiss()

                }

                override fun onClickVideo(dialog: BbsmUseGuidePopup) {
                    // Same lookup, for the BBSM_CODE_0000_0001 entry.
                    val list = config.filter {
                        it.type == MediaFileNet.BBSM_CODE_0000_0001.type && it.caseId == MediaFileNet.BBSM_CODE_0000_0001.caseId
                    }
                    if (list.isNotEmpty()) {
                        list.first().let {
                            AppNavigateUtil.navigateVideoPlayActivity(activity,
                                it.url,
                                getString(R.string.operation_guide))
                        }
                    }
                    dialog.dismiss()
                }


            })

            // Shown only after the listener is attached, so every option is handled from its first
            // tap.
            bbsmGuideDialog?.show()
        }
    }


    /**
     * Only a disconnect changes this panel here; the connected view is refreshed by refreshRtUI. A
     * model missing from the map counts as disconnected, through ?: false.
     */
    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        super.refreshDeviceConStateChangeUI(connectMap)
        val isConnected: Boolean = connectMap[viewModel.model] ?: false
        LogUtils.d("bbsms3 refreshBleStateChangeUI isConnected=$isConnected")
        if (!isConnected) {
            setDefaultConnectedView()
        }
    }

    /**
     * Only OxyIIBleResponse.RtParam packets are handled; anything else is ignored. Battery goes to
     * the home view model first. The reminder flags and alarm handling run only when o2Config has
     * a value, and the rest of the method then redraws the panel from the packet.
     */
    override fun refreshRtUI(activity: FragmentActivity, data: Any, brancode: String) {
        if (data !is OxyIIBleResponse.RtParam) {
            return
        }
        (homeVM as BaseO2MainViewModel).batteryInfoChanged(BatteryInfo(data.batteryPercent, data.batteryState))
        (homeVM as BaseO2MainViewModel).o2Config.value?.let { config ->
            val curFragmentName = (homeVM as BaseO2MainViewModel).curFragmentName
            // Each flag is computed by the view model from the config, the reading, sensorState,
            // the current fragment name and the device.
            spo2PoliceState =
                viewModel.isSpo2Reminder(activity, config, data.spo2, data.sensorState, curFragmentName, appShareVM.curDevice.value)
            prPoliceState =
                viewModel.isPrReminder(activity, config, data.pr, data.sensorState, curFragmentName, appShareVM.curDevice.value)
            motionState =
                viewModel.isMotionReminder(data.vectorIvState, data.sensorState, curFragmentName, appShareVM.curDevice.value)
            noValuesState = viewModel.isNoValueReminder(data.invalidIvState,
                1,
                curFragmentName,
                appShareVM.curDevice.value)

            // Called only after all four fields are updated, because spo2AndPrPolice reads them
            // all.
            spo2AndPrPolice(activity, brancode)

            LogUtils.e(
                this,
                "isNoSpo2BabyO2 = $isNoSpo2BabyO2, 血氧告警：$spo2PoliceState 脉率告警：$prPoliceState 体动告警：$motionState 无效值告警：$noValuesState"
            )
        }

        // Colors use the current flags, or the previous ones when no config was present.
        binding.bbsmS3Dashboard.tvSpo2.setTextColor(
            ContextCompat.getColor(requireContext(),
                viewModel.getSpo2Color(data.spo2, spo2PoliceState))
        )

        binding.bbsmS3Dashboard.tvPr.setTextColor(
            ContextCompat.getColor(requireContext(),
                viewModel.getPrColor(data.pr, mTYPE, prPoliceState)))

        // One invalid value blanks the whole row. Example: valid SpO2 with an invalid PR still
        // shows "--" for SpO2, PR, motion and awakenings, and setPosition(-1) hides the sleep
        // marker.
        val noValue =
            InvalidValue.SPO2.contains(data.spo2) || InvalidValue.PR.contains(data.pr)
        LogUtils.d("noValue=${noValue} spo2=${data.spo2} pr=${data.pr}")
        if (noValue) {
            if (!isNewBabyVer) restoreInitial()
            binding.bbsmS3Dashboard.tvPr.text = "--"
            binding.bbsmS3Dashboard.tvSpo2.text = "--"
            binding.bbsmS3Dashboard.tvMotion.text = "--"
            binding.bbsmS3Dashboard.tvAwake.text = "--"
            binding.bbsmS3Dashboard.sleepView.setPosition(-1)
        } else {
            binding.bbsmS3Dashboard.tvSpo2.text = "${data.spo2}"
            binding.bbsmS3Dashboard.tvPr.text = "${data.pr}"
            // quiet buckets: 0..3 is quiet, 4..6 wriggling, 7..10 active, each with its own center
            // image and marker position. For example, quiet = 5 shows state image 2 at position 5
            // with "wriggling". Any other value, negative or above 10, hides the marker and shows
            // "--".
            when (data.quiet) {
                in 0..3 ->  {
                    binding.bbsmS3Dashboard.sleepView.setCenterImage(com.evvelor.jalrelia.R.mipmap.bb_sleep_state_1)
                        .setPosition(data.quiet)
                    binding.bbsmS3Dashboard.tvMotion.text = getString(R.string.quiet)
                }
                in 4..6 ->  {
                    binding.bbsmS3Dashboard.sleepView.setCenterImage(com.evvelor.jalrelia.R.mipmap.bb_sleep_state_2)
                        .setPosition(data.quiet)
                    binding.bbsmS3Dashboard.tvMotion.text = getString(R.string.wriggling)
                }
                in 7..10 ->  {
                    binding.bbsmS3Dashboard.sleepView.setCenterImage(com.evvelor.jalrelia.R.mipmap.bb_sleep_state_3)
                        .setPosition(data.quiet)
                    binding.bbsmS3Dashboard.tvMotion.text = getString(R.string.active)

                }
                else ->  {
                    binding.bbsmS3Dashboard.sleepView.setPosition(-1)
                    binding.bbsmS3Dashboard.tvMotion.text = "--"

                }
            }

            // The wake count shows only once a session start time exists (a nonzero
            // startTimestamp).
            binding.bbsmS3Dashboard.tvAwake.text =
                if (data.startTimestamp != 0) "${data.wakeCount}"
                else "--"
        }

        // A positive totalDuration means a sleep session exists. Within it, a sensorState other
        // than 1 is shown as a detached probe, with no icon and no duration line.
        if (data.totalDuration > 0) {
            if (data.sensorState != 1) {
                binding.bbsmS3Dashboard.tvState.text =
                    "${getString(R.string.probe_detached_please_wear_device)}"
                binding.bbsmS3Dashboard.tvState.setDrawableStart(0)
                binding.bbsmS3Dashboard.tvDuration.visibility = View.GONE
            } else {
                // sleepState 1 maps to light sleep and 2 to deep sleep, both with the sleep icon.
                // Every other value maps to awake, with the awake icon.
                val state = when (data.sleepState) {
                    1 -> getString(R.string.sound_or_light_sleep) to com.evvelor.baselib.R.drawable.ic_sleep_24dp
                    2 -> getString(R.string.deep_sleep) to com.evvelor.baselib.R.drawable.ic_sleep_24dp
                    else -> getString(R.string.awake) to com.evvelor.jalrelia.R.drawable.ic_awake
                }
                binding.bbsmS3Dashboard.tvState.text = state.first
                binding.bbsmS3Dashboard.tvState.setDrawableStart(state.second)
            }

            // durations are in minutes, toHm takes seconds
            val totalDurationFormatHm = ((data.lightDuration + data.deepDuration + data.awakeDuration) * 60).toHm()
            // The total is the sum of the three stage durations, not totalDuration. The hour part
            // is left out when it is zero, so the text shows minutes only.
            binding.bbsmS3Dashboard.tvDuration.text =
                "${getString(R.string.sleep_cycle_duration)}: ${if (totalDurationFormatHm.first > 0) totalDurationFormatHm.first.toString() + "h" else ""}${totalDurationFormatHm.second}min"
            binding.bbsmS3Dashboard.tvDuration.visibility = View.VISIBLE

            // State codes for claSleepDurationPercent: 0 is awake, 1 light sleep and 2 deep sleep.
            binding.bbsmS3Dashboard.proAwake.setProgress(claSleepDurationPercent(0, data))
            binding.bbsmS3Dashboard.proLightSleep.setProgress(claSleepDurationPercent(1, data))
            binding.bbsmS3Dashboard.proDeepSleep.setProgress(claSleepDurationPercent(2, data))

            // Each stage uses the same minutes-to-seconds conversion and h/min format as the
            // total, leaving out a zero hour part.
            binding.bbsmS3Dashboard.tvAwakeDuration.text =
                "${if ((data.awakeDuration * 60).toHm().first > 0) (data.awakeDuration * 60).toHm().first.toString() + "h" else ""}${(data.awakeDuration * 60).toHm().second}min"
            binding.bbsmS3Dashboard.tvLightduration.text =
                "${if ((data.lightDuration * 60).toHm().first > 0) (data.lightDuration * 60).toHm().first.toString() + "h" else ""}${(data.lightDuration * 60).toHm().second}min"
            binding.bbsmS3Dashboard.tvDeepDuration.text =
                "${if ((data.deepDuration * 60).toHm().first > 0) (data.deepDuration * 60).toHm().first.toString() + "h" else ""}${(data.deepDuration * 60).toHm().second}min"


        } else {
            // With no session, the state icon is always cleared and the bars and stage texts are
            // reset below.
            binding.bbsmS3Dashboard.tvState.setDrawableStart(0)
            // A sensorState other than 1 asks the user to put the device on and shows the empty
            // sleep image. Otherwise the probe is on but no sleep has been recorded.
            if (data.sensorState != 1) {
                binding.bbsmS3Dashboard.tvState.text =
                    "${getString(R.string.please_put_on_the_device)}"
                binding.bbsmS3Dashboard.tvDuration.visibility = View.GONE
                binding.bbsmS3Dashboard.sleepView.setCenterImage(com.evvelor.measure.R.mipmap.bb_sleep_state_0)
            } else {
                binding.bbsmS3Dashboard.tvState.text = "${getString(R.string.no_sleep_data_yet)}"
                binding.bbsmS3Dashboard.tvDuration.visibility = View.GONE
            }

            binding.bbsmS3Dashboard.proAwake.setProgress(0)
            binding.bbsmS3Dashboard.proLightSleep.setProgress(0)
            binding.bbsmS3Dashboard.proDeepSleep.setProgress(0)

            binding.bbsmS3Dashboard.tvAwakeDuration.text = "--"
            binding.bbsmS3Dashboard.tvLightduration.text = "--"
            binding.bbsmS3Dashboard.tvDeepDuration.text = "--"

        }
    }


    /**
     * Same placeholders as a packet with no session and a detached sensor: "--" values, a wear
     * prompt, a hidden marker with the empty image, and zeroed bars.
     */
    private fun setDefaultConnectedView() {
        binding.bbsmS3Dashboard.tvPr.text = "--"
        binding.bbsmS3Dashboard.tvSpo2.text = "--"
        binding.bbsmS3Dashboard.tvMotion.text = "--"
        binding.bbsmS3Dashboard.tvAwake.text = "--"
        binding.bbsmS3Dashboard.tvState.text = "${getString(R.string.please_put_on_the_device)}"
        binding.bbsmS3Dashboard.tvState.setDrawableStart(0)
        binding.bbsmS3Dashboard.tvDuration.visibility = View.GONE

        binding.bbsmS3Dashboard.sleepView.setPosition(-1)
            .setCenterImage(com.evvelor.jalrelia.R.mipmap.bb_sleep_state_0)

        binding.bbsmS3Dashboard.proAwake.setProgress(0)
        binding.bbsmS3Dashboard.proLightSleep.setProgress(0)
        binding.bbsmS3Dashboard.proDeepSleep.setProgress(0)

        binding.bbsmS3Dashboard.tvAwakeDuration.text = "--"
        binding.bbsmS3Dashboard.tvLightduration.text = "--"
        binding.bbsmS3Dashboard.tvDeepDuration.text = "--"
    }

    /**
     * Returns a stage's share of the three summed durations as a truncated whole percent. Example:
     * awake 3, light 4, deep 0 gives a total of 7, so awake is 3/7*100 = 42.86, which becomes 42,
     * and light is 57. The three bars can therefore add up to less than 100. A zero total returns
     * 0 before dividing, and an unknown state returns 0.
     */
    private fun claSleepDurationPercent(state: Int, data: OxyIIBleResponse.RtParam): Int {
        val sleepDataRowSize = data.deepDuration + data.lightDuration + data.awakeDuration
        if (sleepDataRowSize == 0) {
            return 0
        }
        val percent: Float = when (state) {
            0 -> data.awakeDuration.toFloat() / sleepDataRowSize.toFloat()
            1 -> data.lightDuration.toFloat() / sleepDataRowSize.toFloat()
            2 -> data.deepDuration.toFloat() / sleepDataRowSize.toFloat()
            else -> 0f
        }
        // toInt truncates toward zero, then the value is clamped to the 0..100 progress range.
        return (percent * 100).toInt().coerceIn(0..100)
    }

    /**
     * Besides the base reset, this re-arms the alarm by clearing isStopClick. spo2AndPrPolice
     * calls it whenever no flag is set, so a later alarm sounds again.
     */
    override fun restoreInitial() {
        super.restoreInitial()
        flickerTimer?.cancel()
        flickerTimer = null
        isStopClick = false
    }

    /**
     * Sets isStopClick so the alarm block stays skipped during and after the countdown, until
     * restoreInitial runs.
     */
    override fun startCountdownTimer() {
        super.startCountdownTimer()
        isStopClick = true
    }

    /**
     * First phase: each blink animator is created once while its flag is true and cancelled and
     * nulled when the flag turns false. Building only when null keeps a running blink from
     * restarting on every packet. Second phase: sounds the alarm if any flag is set and it is not
     * muted and not counting down. Last, it attaches the tap-to-mute handler.
     */
    private fun spo2AndPrPolice(activity: Activity, branchCode: String) {
        if (spo2PoliceState || prPoliceState || motionState || noValuesState) {
            if (spo2PoliceState) {
                if (spo2AlphaAnimator == null) {
                    //血氧闪烁效果
                    spo2AlphaAnimator =
                        ObjectAnimator.ofFloat(binding.bbsmS3Dashboard.tvSpo2, "alpha", 1f, 0f, 1f)
                    spo2AlphaAnimator?.apply {
                        duration = 600
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.RESTART
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                binding.bbsmS3Dashboard.tvSpo2.alpha = 1f
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                        })
                        start()
                    }
                }
            } else {
                // cancel fires onAnimationCancel, which sets the SpO2 text back to full opacity
                // before the field is cleared.
                spo2AlphaAnimator?.let {
                    it.cancel()
                    spo2AlphaAnimator = null
                }
            }

            if (prPoliceState) {
                if (prAlphaAnimator == null) {
                    //脉率闪烁效果
                    prAlphaAnimator =
                        ObjectAnimator.ofFloat(binding.bbsmS3Dashboard.tvPr, "alpha", 0f)
                    prAlphaAnimator?.apply {
                        duration = 600
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.RESTART
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                binding.bbsmS3Dashboard.tvPr.alpha = 1f
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                        })
                        start()
                    }
                }
            } else {
                // Cancelling restores the pulse text's alpha to 1 through its cancel listener.
                prAlphaAnimator?.let {
                    it.cancel()
                    prAlphaAnimator = null
                }
            }
        } else {
            // No flag set: everything resets, including isStopClick.
            restoreInitial()
        }

        // Alarms only while a flag is set, the user has not muted, and no countdown is running.
        if ((spo2PoliceState || prPoliceState || motionState || noValuesState) && !isStopClick && !isCountdownState) {
            // Only SpO2 or PR alarms show tvState. Motion and no-value alarms sound without it,
            // and the icon tap below acts only while tvState is visible.
            if (spo2PoliceState || prPoliceState) binding.tvState.visibility = View.VISIBLE

            // Starts from the switch defaults. The stored per-device values replace them only when
            // a current device exists.
            var isSpo2OpenWarning = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
            var isPrOpenWarning = AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
            appShareVM.curDevice.value?.let { curDevice ->
                isSpo2OpenWarning = dataStoreUtils.getData(
                    AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                        curDevice),
                    AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
                )

                isPrOpenWarning = dataStoreUtils.getData(
                    AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                        curDevice),
                    AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
                )

            }
            // A missing branch code or spo2Switch is passed as an empty string.
            val branCode = (homeVM as BaseO2MainViewModel).device?.branchCode ?: ""
            isNoSpo2BabyO2 = viewModel.isNoSpo2BabyO2(branCode,
                ((homeVM as BaseO2MainViewModel).o2Config.value as? O2Config)?.spo2Switch ?: "")
            // This branch silences instead of alarming: it stops the sound and skips the gif.
            if (isNoSpo2BabyO2 && (!isSpo2OpenWarning || !isPrOpenWarning)) {
                LogUtils.d("特殊设备，特殊条件不报警 $isSpo2OpenWarning, $isPrOpenWarning")
                O2ReminderAudioTool.stopAlarmVolume()

            } else {
                val alarmIcon: ImageView = binding.alarmIcon
                // Loads the animated alarm gif into the icon through Coil's gif loader.
                CoilHelper.gifImageLoader().enqueue(
                    ImageRequest.Builder(alarmIcon.context)
                        .data(com.evvelor.baselib.R.drawable.oxy_alarm)
                        .target(alarmIcon)
                        .build()
                )

                // Sound plays only with a current device. The low-level flag is decided from the
                // branch code and whether the alarm is for SpO2 or PR rather than only motion or
                // no value.
                if (appShareVM.curDevice.value != null) {
                    O2ReminderAudioTool.startAlarm(
                        activity,
                        true,
                        isLowLevelAlarm(branchCode, spo2PoliceState || prPoliceState)
                    )
                }
            }

            //判断是否需要展示
            if (dataStoreUtils.getData(oxyReminderBubbleKey(LoginHelper.userId), true)) {
                // The bubble shows once per user: the key defaults to true and is written false
                // right after.
                binding.deviceManager.reminderBubble.visibility = View.VISIBLE
                dataStoreUtils.putData(oxyReminderBubbleKey(LoginHelper.userId), false)
            }
        }

        // Registered again on every packet, replacing the previous handler. A tap mutes the alarm,
        // hides the state text, swaps in the static icon and starts the countdown, which also sets
        // isStopClick.
        binding.alarmIcon.singleClick {
            if (binding.tvState.visibility != View.VISIBLE) return@singleClick
            isStopClick = true
            O2ReminderAudioTool.stopAlarmVolume()
            binding.tvState.visibility = View.GONE
            binding.alarmIcon.setImageResource(com.evvelor.baselib.R.drawable.oxy_alarm_5)
            startCountdownTimer()
        }
    }

    override fun createViewModel(): BabyO2DashboardViewModel {
        // The view model is tied to the model that is current when the fragment creates it.
        return BabyO2DashboardViewModel(appShareVM.curModel)
    }

    override fun createDeviceHomeVM() {
        // Shares the home view model under a fixed tag, so the other screens that use this tag see
        // the same instance.
        injectShareViewModel(O2MainViewModel::class.java,
            "tag_home_view_model"
        )
    }

    override fun setLogoView(): ImageView {
        // Gives the base fragment the logo view to manage.
        return binding.beLogo as ImageView
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        // Gives the base fragment the top device bar, which also holds the reminder bubble shown
        // above.
        return binding.deviceManager
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closes the guide popup along with the fragment.
        clearBbsmGuideDialog()
    }

    private fun clearBbsmGuideDialog() {
        // Dismisses the popup, then drops the reference so the next showBbsmGuideDialog builds a
        // new one.
        bbsmGuideDialog?.dismiss()
        bbsmGuideDialog = null
    }
}
