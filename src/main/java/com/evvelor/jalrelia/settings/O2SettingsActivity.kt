/*
 * Builds the settings screen for an oxygen device. At start it shows or hides setting rows by the
 * device model number and branch code, loads per-device switch values from the data store, and
 * wires row clicks to sub-screens. In subUI it observes the settings view model's O2Config; each
 * emission fills the value labels, sets the vibration switch and attaches the switch listeners.
 * The home view model's config is forwarded to initConfigState through an observer that is held
 * until onDestroy. The offline, figure, motion and close-all controls write boolean keys built
 * from the current DeviceInfo.
 */
package com.evvelor.jalrelia.settings

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.device.DeviceVersionTool
import com.evvelor.baselib.mvvm.ToastEvent
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.remote.RemoteBindState
import com.evvelor.baselib.view.ViSwitch
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.config.O2DeviceSettingTool
import com.evvelor.device.config.O2SettingValueConfig
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.home.viewmodel.BaseOxyMainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.o2.BloodOxygenRemindActivity
import com.evvelor.jalrelia.settings.o2.IntervalActivity
import com.evvelor.jalrelia.settings.o2.MotionReminderActivity
import com.evvelor.jalrelia.settings.o2.NoValueRemindActivity
import com.evvelor.jalrelia.settings.o2.PulseRateRemindActivity
import com.evvelor.jalrelia.settings.o2.ScreenBrightnessActivity
import com.evvelor.jalrelia.settings.o2.ScreenModeActivity
import com.evvelor.jalrelia.settings.o2.SoundVibrationsActivity
import com.evvelor.jalrelia.settings.o2.ThresholdValueActivity
import com.evvelor.jalrelia.settings.o2.UncomfortableReminderActivity
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.O2Config
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

/**
 * The model-specific rows live in binding.deviceO2. Every method casts viewModel to
 * O2BleSettingViewModel, so the settings view model must be of that type.
 */
class O2SettingsActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {
    override fun injectDeviceSettingVM() {
        // Registers O2BleSettingViewModel under the fixed share tag "tag_setting_view_model",
        // which the casts of viewModel in this class depend on.
        injectShareViewModel(this, O2BleSettingViewModel::class.java, "tag_setting_view_model")
    }


    /**
     * Kept in a field so the same instance passed to observeForever in subUI can be removed in
     * onDestroy. A lambda created inline could not be removed. A null config is passed on to
     * initConfigState as it is.
     */
    private val configObserver = Observer<O2Config?> { config ->
        (viewModel as O2BleSettingViewModel).initConfigState(config)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initViews()
        initClickListener()
        // The bus observer is tied to this activity's lifecycle. A true value finishes the screen
        // and false is ignored.
        LiveEventBus.get<Boolean>("notify_close_o2_setting_activity")
            .observe(this) { b -> if (b) finish() }
    }

    private fun initViews() {
        LogUtils.d("initViews homeVM:$homeVM device:${homeVM.device}")
        // When homeVM has no device, nothing here runs. The rows keep their layout defaults, and
        // the offline and figure switches are never loaded, because initOfflineAndFigureSwitchView
        // is only called from initViewVisibility.
        homeVM.device?.apply {
            initViewVisibility(
                BranchCodeUtil.isLookee(this.branchCode, (viewModel as O2BleSettingViewModel).model),
                this.branchCode
            )

            // For BBMS branch codes other than the two sleep-sock variants, the SpO2 threshold row
            // is replaced by the uncomfortable-reminder row. initViewVisibility does not touch
            // either row, so this choice stands.
            if (BranchCodeUtil.isBBMS(this.branchCode)){
                if (!BranchCodeUtil.isBbsm2SleepSock(this.branchCode)
                    && !BranchCodeUtil.isBbsm3SleepSock(this.branchCode)){
                    binding.deviceO2.rlSetThresholdReminder.isVisible = false
                    binding.deviceO2.uncomfortableReminder.isVisible = true
                }
            }
        }
    }

    /**
     * Both switches start from their key defaults, so they still get a value when there is no
     * current device. The stored per-device values replace those defaults when a device exists.
     * For PF10II models both rows are hidden, but their checked state is still set.
     */
    private fun initOfflineAndFigureSwitchView() {
        var isOfflineSwitch  = AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue
        var isFigureOutSwitch =  AppSettingReminderDSKey.SAVE_FIGURE_OUT.defaultValue
        if (BleControl.isPF10II(viewModel.model)) {
            binding.deviceO2.deviceOfflineReminder.isVisible = false
            binding.deviceO2.rlFigureReminder.isVisible = false
        }

        (appShareVM.curDevice.value as DeviceInfo?)?.apply {
            isOfflineSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(this),
                AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue
            )
            isFigureOutSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.SAVE_FIGURE_OUT.buildKeyWithDeviceInfo(this),
                AppSettingReminderDSKey.SAVE_FIGURE_OUT.defaultValue
            )
            LogUtils.d(
                "initViews name:${deviceName} mac:${mac} offlineSwitch:${isOfflineSwitch}"
            )
        }
        // Setting isChecked in code does not write back to the store, because the offline and
        // figure listeners return early unless the view is pressed.
        binding.deviceO2.setOfflineSwitch.isChecked = isOfflineSwitch
        binding.deviceO2.setFigureSwitch.isChecked = isFigureOutSwitch
    }

    /**
     * The remote-linker support result is not returned here. It arrives through
     * remoteLinkerSupportState, which subUI observes to show the remote row. Nothing is requested
     * when there is no current device.
     */
    override fun initData() {
        super.initData()
        (appShareVM.curDevice.value as DeviceInfo?)?.let{
            (viewModel as O2BleSettingViewModel).initRemoteLinkerSupportState(
                this,
                it,
                appShareVM.curModel
            )
        }

    }

    /**
     * First hides a fixed set of rows, then the when on model shows again only those that apply. A
     * model matching no branch keeps all of them hidden, and llSetReminder, rlScreenMode, llSetO2
     * and llSettingDevices keep their layout state. For example, model 124 takes the second
     * branch: intensity, screen mode, reminder group and brightness are shown, volume and llSetO2
     * are hidden, and the interval row is shown as well. Model 4 gets the same rows without the
     * interval.
     */
    private fun initViewVisibility(isLookee: Boolean, branchCode: String) {
        LogUtils.d("initViewVisibility")
        // The website row is shown only when isLookee is false.
        binding.website.isVisible = !isLookee
        binding.deviceO2.run {
            rlFigureReminder.isVisible = false
            rlScreenBrightness.isVisible = false
            rlIntensityVibration.isVisible = false
            rlVolumeReminder.isVisible = false
            rlNoValueReminder.isVisible = false
            movingReminder.isVisible = false
            closeAllReminders.isVisible = false
            rlMeasurementInterval.isVisible = false
        }

        val model = viewModel.model
        when (model) {
            // These models show only llSetO2 from the four flags. Intensity, volume and screen
            // mode are all false, so setVisibility also hides llSettingDevices.
            1, 2, 3, 5 -> {
                setVisibility(vibrationStrong = false, volumeSize = false, screenMode = false, vibrationMode = true)
                binding.deviceO2.llSetReminder.isVisible = false
            }

            4, 63, 124,130,144, 180,203 ->{
                setVisibility(vibrationStrong = true, volumeSize = false, screenMode = true, vibrationMode = false)
                binding.deviceO2.llSetReminder.isVisible = true
                binding.deviceO2.rlScreenBrightness.isVisible = true
                // Only 124, 144 and 180 in this group get the measurement interval row.
                if(model == 124 || model == 144 || model == 180){
                    binding.deviceO2.rlMeasurementInterval.isVisible = true
                }
            }

            112 -> {
                binding.deviceO2.llSetReminder.isVisible = true
                binding.deviceO2.rlScreenBrightness.isVisible = true
                setVisibility(vibrationStrong = false, volumeSize = false, screenMode = true, vibrationMode = false)
            }

            175 -> {
                binding.deviceO2.llSetReminder.isVisible = true
                binding.deviceO2.rlScreenBrightness.isVisible = true
                binding.deviceO2.rlMeasurementInterval.isVisible = true
                binding.deviceO2.rlFigureReminder.isVisible = true
                setVisibility(vibrationStrong = true, volumeSize = true, screenMode = true, vibrationMode = false)
            }

            // All four flags are false, so the whole llSettingDevices group is hidden along with
            // the pulse-rate row.
            6,69 -> {
                binding.deviceO2.rlPrReminder.isVisible = false
                setVisibility(vibrationStrong = false, volumeSize = false, screenMode = false, vibrationMode = false)
            }

            13,64 -> {
                setVisibility(vibrationStrong = false, volumeSize = true, screenMode = false, vibrationMode = false)
            }

            20, 133, 134, 181 -> {
                setVisibility(vibrationStrong = false, volumeSize = false, screenMode = false, vibrationMode = false)
            }

            // These rows were already hidden at the top of this method. Setting them again only
            // keeps them hidden alongside the SpO2 row's new label.
            22, 114-> {
                binding.deviceO2.setSpo2Reminder.setText(R.string.Oxygen_Reminder)
                binding.deviceO2.rlNoValueReminder.isVisible = false
                binding.deviceO2.movingReminder.isVisible = false
                binding.deviceO2.closeAllReminders.isVisible = false
                setVisibility(vibrationStrong = false, volumeSize = false, screenMode = false, vibrationMode = false)
            }

            // Model 29 shows the no-value, moving and close-all rows. Models 65 and 199 show the
            // no-value row, then use the branch code to choose: with isBbsmPlusSetting, the baby
            // moving row is shown and close-all stays hidden; otherwise the standard moving row
            // and close-all are shown.
            29,65, 199 -> {
                if (model == 29) {
                    binding.deviceO2.setSpo2Reminder.setText(R.string.Oxygen_Reminder)
                    binding.deviceO2.rlNoValueReminder.isVisible = true
                    binding.deviceO2.movingReminder.isVisible = true
                    binding.deviceO2.closeAllReminders.isVisible = true
                    setVisibility(vibrationStrong = false, volumeSize = false, screenMode = false, vibrationMode = false)
                } else {
                    binding.deviceO2.setSpo2Reminder.setText(R.string.Oxygen_Reminder)
                    binding.deviceO2.rlNoValueReminder.isVisible = true
                    if (BranchCodeUtil.isBbsmPlusSetting(branchCode)){
                        binding.deviceO2.movingReminderBaby.isVisible = true
                        binding.deviceO2.movingReminder.isVisible = false
                    }else{
                        binding.deviceO2.movingReminder.isVisible = true
                        binding.deviceO2.closeAllReminders.isVisible = true
                    }
                    setVisibility(vibrationStrong = false, volumeSize = false, screenMode = false, vibrationMode = false)
                }
            }
            // setVisibility with volumeSize true sets the same volume row again.
            10 -> {
                binding.deviceO2.rlVolumeReminder.isVisible = true
                setVisibility(vibrationStrong = false, volumeSize = true, screenMode = false, vibrationMode = false)
            }
            25,101 -> {
                binding.deviceO2.rlFigureReminder.isVisible = true
                binding.deviceO2.llSetReminder.isVisible = true
                setVisibility(vibrationStrong = true, volumeSize = true, screenMode = true, vibrationMode = false)
            }
            11,113 -> {
                binding.deviceO2.rlFigureReminder.isVisible = true
                binding.deviceO2.rlScreenBrightness.isVisible = true
                setVisibility(vibrationStrong = false, volumeSize = true, screenMode = true, vibrationMode = false)
            }
        }
        // Runs after the when above, so the PF10II check can hide rlFigureReminder even where a
        // branch showed it.
        initOfflineAndFigureSwitchView()
    }

    /**
     * Each flag drives one row. llSettingDevices is only ever hidden here, never shown, and
     * vibrationMode does not count toward that test. For example, models 1, 2, 3 and 5 pass only
     * vibrationMode true, so llSetO2 is shown while llSettingDevices is hidden.
     */
    private fun setVisibility(
        vibrationStrong: Boolean,
        volumeSize: Boolean,
        screenMode: Boolean,
        vibrationMode: Boolean,
    ) {
        binding.deviceO2.run {
            rlIntensityVibration.isVisible = vibrationStrong
            rlVolumeReminder.isVisible = volumeSize
            rlScreenMode.isVisible = screenMode
            llSetO2.isVisible = vibrationMode
            if (!vibrationStrong && !volumeSize && !screenMode) {
                llSettingDevices.isVisible = false
            }
        }

    }

    /**
     * Only the listed models touch the vibration switch. A motor value of "0" turns it off, and
     * any other value, including empty, turns it on. Other models leave the switch as it was.
     */
    private fun refreshMotorSwitchUI(it: O2Config) {
        when ((viewModel as O2BleSettingViewModel).model) {
            1, 2, 3, 4, 5, 6, 69, 175,180,203,130,144,124 -> {
                it.motor.apply {
                    if (!TextUtils.isEmpty(this) && this == "0") {
                            setSwitchState(false)
                        } else {
                            setSwitchState(true)
                        }

                }
            }

        }


    }

    private fun setSwitchState(isChecked: Boolean) {
        binding.deviceO2.setVibrationSwitch.isChecked = isChecked

    }

    /**
     * 根据实际明细，初始化UI
     */
    private fun showDetailsData(it: O2Config) {
        // The heart rate label shows the low and high thresholds, for example "50 , 120".
        binding.deviceO2.setThresholdVal.text = "${it.oxyThr}%"
        binding.deviceO2.setHeartVal.text = "${it.heartRateLowThr} , ${it.heartRateHighThr}"
        // An empty motor leaves the intensity label unchanged. Otherwise motor is parsed as an
        // Int, and the string id is looked up with 0 as the third argument.
        if (it.motor.isNotEmpty()) {
            val vibrationVoiceVoice = it.motor.toInt()

            binding.deviceO2.setIntensityVibrationVal.text =
                getString(
                    O2SettingValueConfig.vibrationVoiceStrId(
                        (viewModel as O2BleSettingViewModel).model,
                        vibrationVoiceVoice,
                        0
                    )
                )
        }
        // lightingMode is parsed without an emptiness check, so it must always hold a number for
        // this line to succeed.
        binding.deviceO2.setScreenModeVal.text =
            getString(O2SettingValueConfig.getScreeModeStr(it.lightingMode.toInt()))
        // These branches choose on appShareVM.curModel, while the string lookups use
        // viewModel.model.
        when (appShareVM.curModel) {
            // For these models the volume label comes from motor with a null third argument, and
            // brightness comes from lightStrength.
            11,13,113,64 -> {
                if (it.motor.isNotEmpty()) {
                    val vibrationVoiceVoice = it.motor.toInt()
                    binding.deviceO2.setThresholdVolumeVal.text =
                        getString(
                            O2SettingValueConfig.vibrationVoiceStrId(
                                (viewModel as O2BleSettingViewModel).model,
                                vibrationVoiceVoice,
                                null
                            )
                        )
                }
                binding.deviceO2.setScreenBrightnessVal.text = getString(
                    O2SettingValueConfig.getScreenBrightnessStr(it.lightStrength.toInt())
                )
            }
            // The interval label is shown in seconds and only for isOxyII models. Model 175 also
            // takes its volume label from buzzer instead of motor.
            112,130,144, 175,180,124,4,203->{
                binding.deviceO2.setScreenBrightnessVal.text =
                    getString(O2SettingValueConfig.getScreenBrightnessStr(it.lightStrength.toInt()))
                if (BleControl.isOxyII(viewModel.model)) {
                    binding.deviceO2.setMeasurementInterval.text = "${it.storageInterval}s"
                }
                if(appShareVM.curModel == 175){
                    binding.deviceO2.setThresholdVolumeVal.text = getString(O2SettingValueConfig.vibrationVoiceStrId((viewModel as O2BleSettingViewModel).model, it.buzzer.toInt(), null))

                }
            }

            29, 65, 199 -> {
                if (it.noValueThr.isNotEmpty()) {
                    // getInvalidReminderDelayStr returns text that is used directly, not a
                    // resource id passed to getString.
                    binding.deviceO2.setNoValueReminder.text = O2SettingValueConfig.getInvalidReminderDelayStr(it.noValueThr.toInt())
                }

            }
            10 -> {
                if (it.motor.isNotEmpty()) {
                    val vibrationVoiceVoice = it.motor.toInt()
                    binding.deviceO2.setThresholdVolumeVal.text =
                        getString(
                            O2SettingValueConfig.vibrationVoiceStrId(
                                (viewModel as O2BleSettingViewModel).model,
                                vibrationVoiceVoice,
                                null
                            )
                        )
                }
            }

            // The volume label comes from buzzer with 1 as the third argument. An empty or null
            // buzzer leaves the label unchanged.
            25, 101 -> {
                if (!it.buzzer.isNullOrEmpty()) {
                    val volumeSize = it.buzzer.toInt()
                    binding.deviceO2.setThresholdVolumeVal.text = getString(O2SettingValueConfig.vibrationVoiceStrId((viewModel as O2BleSettingViewModel).model, volumeSize, 1))
                }
            }
            1, 2, 3, 5, 6, 69 -> {
                // The intensity comes from getCurDisplayMotor rather than from this config's motor
                // field, and seThresholdVal repeats oxyThr with a percent sign.
                binding.deviceO2.setIntensityVal.text =
                    getString(O2SettingValueConfig.vibrationVoiceStrId((viewModel as O2BleSettingViewModel).model, (viewModel as O2BleSettingViewModel).getCurDisplayMotor(), 0))
                binding.deviceO2.seThresholdVal.text = "${it.oxyThr}%"
            }

        }
        // Runs for every model. initCloseAllReminderUI acts only on models 29, 65 and 199, and
        // initBbsmReminderUI only on isBbsmPlusSetting branch codes. initBbsmEventAndClick sets
        // the motion switch listeners again on each emission.
        val warningReminder =  binding.deviceO2.closeAllReminders
        initCloseAllReminderUI(warningReminder)
        val vsMovingReminder =  binding.deviceO2.vsMovingReminder
        initBbsmReminderUI(vsMovingReminder,it)
        val switchReminder =  binding.deviceO2.vsMovingReminder
        initBbsmEventAndClick(switchReminder)
    }

    /**
     * Reapplies the close-all state and the motion switch on every resume, so values changed while
     * the screen was paused are shown. When the settings config is still null, the motion switch
     * is not refreshed.
     */
    override fun onResume() {
        super.onResume()
        val warningReminder =  binding.deviceO2.closeAllReminders
        initCloseAllReminderUI(warningReminder)
        (viewModel as O2BleSettingViewModel).o2Config.value?.let{
            val switchReminder =  binding.deviceO2.vsMovingReminder
            initBbsmReminderUI(switchReminder,it)
        }
    }

    /**
     * Only models 29, 65 and 199 are handled, and only once the home view model has a config. The
     * row is enabled with the dark color only when BLE is connected and babyO2nHasSettingReminder
     * is true. In every other case it is greyed and disabled. Other models leave the row as it is.
     */
    private fun initCloseAllReminderUI(warningReminder: TextView) {
        val model = (viewModel as O2BleSettingViewModel).model

        when (model){
            29, 65, 199 ->{
                (homeVM as BaseOxyMainViewModel).o2Config.value?.let{
                    val curDevice = appShareVM.curDevice.value as DeviceInfo
                    val hasSettingReminder = O2DeviceSettingTool.babyO2nHasSettingReminder(this,it,curDevice)
                    var color  = com.evvelor.baselib.R.color.checked_false
                    var enable = false
                    if(appShareVM.isBleConnected(model)){
                        color  = if(hasSettingReminder) com.evvelor.baselib.R.color.color_374151 else com.evvelor.baselib.R.color.checked_false
                        enable = hasSettingReminder
                    }
                    warningReminder.setTextColor(getColor(color))
                    warningReminder.isEnabled = enable
                }
            }
            else -> {

            }
        }

    }

    /**
     * Acts only for isBbsmPlusSetting branch codes. A motionSwitch of "0" sets the switch off, and
     * any other value, including empty, sets it on.
     */
    private fun initBbsmReminderUI(movingSwitch: ViSwitch,o2config:O2Config) {

        (appShareVM.curDevice.value as DeviceInfo?)?.let{
            if (BranchCodeUtil.isBbsmPlusSetting(it.branchCode)){
                //false:OFF | true:ON
                movingSwitch.isChecked = o2config.motionSwitch != "0"
            }
        }
    }

    /**
     * The click action runs the BLE guard. Every checked change is sent to o2SetMtSW along with
     * isPressed, including changes made in code by initBbsmReminderUI. Only user presses are also
     * saved under the per-device motion reminder key.
     */
    private fun initBbsmEventAndClick(movingReminder: ViSwitch){
        movingReminder.setClickAction {
            switchActionByBle()
        }
        movingReminder.setOnCheckedChangeListener { view, isChecked ->
            (viewModel as O2BleSettingViewModel).o2SetMtSW(this,if(isChecked) 1 else 0,view.isPressed)

            if(view.isPressed){
                appShareVM.curDevice.value?.let{
                    dataStoreUtils.putData(
                        AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(it),
                        isChecked
                    )
                }
            }


        }
    }

    /**
     * The rows guarded by switchActionByBle open their sub-screen only when it returns true. The
     * SpO2 threshold, pulse-rate, no-value and motion rows open without that guard.
     */
    private fun initClickListener() {
        binding.deviceO2.uncomfortableReminder.singleClick {
            if (switchActionByBle()){
                navigate(UncomfortableReminderActivity::class.java)
            }
        }
        //血氧阈值设置
        binding.deviceO2.rlSetThresholdReminder.singleClick {
            navigate(BloodOxygenRemindActivity::class.java)

        }

        //脉率阈值设置
        binding.deviceO2.rlPrReminder.singleClick {
           navigate(PulseRateRemindActivity::class.java)

        }

        //声音震动强度
        binding.deviceO2.rlIntensityVibration.singleClick {
            if (switchActionByBle()){
                // SoundVibrationsActivity is opened with false from this row and from
                // rlSetIntensity, and with true from the volume row.
                navigate(SoundVibrationsActivity::class.java, false)
            }
        }

        //声音震动强度和音量
        binding.deviceO2.rlVolumeReminder.singleClick {
            if (switchActionByBle()){
                navigate(SoundVibrationsActivity::class.java, true)
            }

        }

        //显示屏模式
        binding.deviceO2.rlScreenMode.singleClick {
            if (switchActionByBle()) {
                navigate(ScreenModeActivity::class.java, true)
            }
        }

        //屏幕亮度
        binding.deviceO2.rlScreenBrightness.singleClick {
            if (switchActionByBle()) {
                navigate(ScreenBrightnessActivity::class.java)
            }

        }

        //Interval
        binding.deviceO2.rlMeasurementInterval.singleClick {
            if (switchActionByBle()){
                navigate(IntervalActivity::class.java)
            }

        }
        binding.deviceO2.tvConnectRemote.singleClick {
            // Nothing happens until a current device is known.
            appShareVM.curDevice.value?.let{
                (viewModel as O2BleSettingViewModel).onClickConnectRemote(this,it)
            }
        }
        //强度设置
        binding.deviceO2.rlSetIntensity.singleClick {
            // Besides the BLE guard, this row and rlSetThreshold require the vibration switch to
            // be on. Otherwise a toast asks the user to turn it on.
            if (switchActionByBle()) {
                if (binding.deviceO2.setVibrationSwitch.isChecked) {
                    navigate(SoundVibrationsActivity::class.java, false)
                } else {
                    showToast(ToastEvent(getString(R.string.turn_on_switch)))
                }

            }
        }
        // 阈值设置
        binding.deviceO2.rlSetThreshold.singleClick {
            if (switchActionByBle()) {
                if (binding.deviceO2.setVibrationSwitch.isChecked) {
                    navigate(ThresholdValueActivity::class.java)
                } else {
                    showToast(ToastEvent(getString(R.string.turn_on_switch)))
                }

            }
        }

        binding.deviceO2.rlNoValueReminder.singleClick {
            navigate(NoValueRemindActivity::class.java)
        }

        binding.deviceO2.movingReminder.singleClick {
            navigate(MotionReminderActivity::class.java)
        }
        binding.deviceO2.closeAllReminders.singleClick {
            LogUtils.d("closeAllReminders singleClick")
            if (switchActionByBle()){
                // Only after confirmation does the view model clear the reminders. Then five
                // per-device keys are set to false. With no current device, only the view model
                // call runs.
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    context = this,
                    left = R.string.are_you_sure_close_all_reminders,
                    returnClick = {
                        (viewModel as O2BleSettingViewModel).babyChangeAllReminder(true)
                        appShareVM.curDevice.value?.let{
                            dataStoreUtils.putData(
                                AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(it),
                                false
                            )
                            dataStoreUtils.putData(
                                AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(it),
                                false
                            )
                            dataStoreUtils.putData(
                                AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(it),
                                false
                            )

                            dataStoreUtils.putData(
                                AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(it),
                                false
                            )

                            dataStoreUtils.putData(
                                AppSettingReminderDSKey.NO_VALUES_SWITCH.buildKeyWithDeviceInfo(it),
                                false
                            )
                        }
                    }
                )
            }


        }

    }

    /**
     * observeForever is not tied to this activity's lifecycle, which is why onDestroy removes
     * configObserver.
     */
    override fun subUI() {
        super.subUI()
        (homeVM as? BaseOxyMainViewModel)?.o2Config?.observeForever(configObserver)

        (viewModel as O2BleSettingViewModel).o2Config.observe(this, { config ->
            config?.let {
                // A null config skips the labels and the motor switch, but the software version
                // check and the listener setup below still run on every emission.
                showDetailsData(it)
                refreshMotorSwitchUI(it)
            }
            refreshSoftwareVer()

            // Listeners are attached after this emission's labels and switch states are set, so
            // the first refresh does not trigger them.
            setSwitchChangedListener()

        })
        (viewModel as O2BleSettingViewModel).remoteLinkerSupportState.observe(this){
            // The remote row is hidden only for UnSupport. Its text reads "connected" only for
            // BindBySelf.
            binding.deviceO2.llRemote.isVisible = it != RemoteBindState.UnSupport
            binding.deviceO2.tvConnectRemote.text = getString(
                if(it == RemoteBindState.BindBySelf) R.string.connected
                else R.string.connect_remote
            )
        }
    }

    private fun setSwitchChangedListener() {

        when ((viewModel as O2BleSettingViewModel).model) {
            // Same model list as refreshMotorSwitchUI. Unlike the offline and figure listeners,
            // this listener does not filter on isPressed.
            1, 2, 3, 4, 5, 6, 69 ,175,180,203,130,144,124-> {
                binding.deviceO2.setVibrationSwitch.setOnCheckedChangeListener { view, isChecked ->
                    (viewModel as O2BleSettingViewModel).o2Config.value?.motor  ?.takeIf { it.isNotEmpty() }?.let {
                        // Sends the current motor level together with the new on/off state.
                        // Nothing is sent while motor is null or empty.
                        showLoadingView(true)
                        (viewModel as O2BleSettingViewModel).o2SetMotor(this, it.toInt(), isChecked)
                    }

                }
                binding.deviceO2.setVibrationSwitch.setClickAction {
                    switchActionByBle()
                }
            }
        }
        // Only user presses count. The hint dialog is shown first, then the key is written, then
        // the close-all row state is worked out again from the new setting.
        binding.deviceO2.setOfflineSwitch.setOnCheckedChangeListener { view, isChecked ->
            if(!view.isPressed) return@setOnCheckedChangeListener

            O2DeviceSettingTool.settingHintDialog(this,isChecked,AppSettingReminderDSKey._OFFLINE_SWITCHDSKey)
            appShareVM.curDevice.value?.let{
                dataStoreUtils.putData(
                    AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(it),
                    isChecked
                )
            }
            initCloseAllReminderUI(binding.deviceO2.closeAllReminders)
        }
        // Writes the key and then shows the hint dialog, and both happen only when a current
        // device exists.
        binding.deviceO2.setFigureSwitch.setOnCheckedChangeListener { view, isChecked ->
            if(!view.isPressed) return@setOnCheckedChangeListener
            appShareVM.curDevice.value?.let{
                LogUtils.d("setFigureSwitch name:${it.deviceName} mac:${it.mac} isChecked:${isChecked}")
                dataStoreUtils.putData(
                    AppSettingReminderDSKey.SAVE_FIGURE_OUT.buildKeyWithDeviceInfo(it),
                    isChecked
                )
                O2DeviceSettingTool.settingHintDialog(this,isChecked,AppSettingReminderDSKey.SAVE_FIGURE_OUT)

            }
        }
    }

    /**
     * Only model 10 is checked. An OxyLink software version that DeviceVersionTool does not treat
     * as new hides the pulse-rate row, and nothing here shows it again.
     */
    private fun refreshSoftwareVer() {
        if ((viewModel as O2BleSettingViewModel).model == 10) {
            homeVM.device?.let {
                it.apply {
                    // 检验OxyLink新旧版本
                    if (!DeviceVersionTool.isNewOxyLink((viewModel as O2BleSettingViewModel).model, softwareVer)) {
                        binding.deviceO2.rlPrReminder.isVisible = false
                    }
                }
            }
        }
    }

    override fun getDeviceSelfLayout(): View {
        // Returns the deviceO2 layout as this screen's device-specific section.
        return binding.deviceO2.root
    }

    /**
     * Removes the forever observer. Without this, the home view model's config would keep calling
     * initConfigState after this activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        (homeVM as? BaseOxyMainViewModel)?.o2Config?.removeObserver(configObserver)
    }
}
