/*
 * Builds and refreshes a settings screen for a Bluetooth device. It reads stored device values
 * through SpUtils, shows or hides rows based on a stored model number and O2Tools style checks,
 * and opens sub-screens, web pages or dialogs from click listeners. setContentData runs first. It
 * fills values and per-model visibility only when the device is connected and the app was not
 * entered offline; otherwise it shows the disconnected layout. Connection changes arrive through
 * onConnectState, and EventBus events either reload values or react to a close-all result. The
 * isBinding flag is shared by showDetailsData and the offline and figure switch listeners, so
 * values set by code are not saved again and do not open dialogs.
 */
package com.zalrinix.o2smart.fragment

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.evvelor.baselib.events.O2ClearLoginInfoEvent
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.lib.jalrelia.constant.ThemeConstant
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.activity.AboutO2Activity
import com.zalrinix.o2smart.activity.BloodOxygenRemindActivity
import com.zalrinix.o2smart.activity.HelpCenterActivity
import com.zalrinix.o2smart.activity.MotionReminderActivity
import com.zalrinix.o2smart.activity.NoValueRemindActivity
import com.zalrinix.o2smart.activity.PulseRateRemindActivity
import com.zalrinix.o2smart.activity.ScreenBrightnessActivity
import com.zalrinix.o2smart.activity.ScreenModeActivity
import com.zalrinix.o2smart.activity.SoundVibrationsActivity
import com.zalrinix.o2smart.activity.ThresholdValueActivity
import com.zalrinix.o2smart.activity.WebViewActivity
import com.zalrinix.o2smart.base.BaseFragment
import com.zalrinix.o2smart.config.BLACK_COLOR
import com.zalrinix.o2smart.config.GREY_COLOR
import com.zalrinix.o2smart.dfu.DeviceDfuUpdateActivity
import com.zalrinix.o2smart.dialog.DialogUtils
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.event.ProcessDataEvent
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.OldWithUtils
import com.zalrinix.o2smart.tool.SpUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingFragment : BaseFragment() {
    /**
     * True only while showDetailsData assigns stored values to the offline and figure switches.
     * Their checked-change listeners return early while it is set, so restoring state neither
     * writes preferences nor opens hint dialogs.
     */
    private var isBinding = false

    override fun setLayoutId(): Int = R.layout.activity_setting_fragment

    /**
     * Receives the new connection state. connectOrDisState handles both directions, including
     * reloading details and visibility on connect.
     */
    override fun onConnectState(state: Boolean) {
        connectOrDisState(state)
    }

    override fun setContentData() {
        requireView().findViewById<TextView>(R.id.titleBg).setBackgroundColor(
            O2Tools.getStyleColor(
                mActivity,
                true
            )
        )
        // The device name appears in both the connected and disconnected layouts; only its text
        // color changes with connection state.
        requireView().findViewById<TextView>(R.id.setDeviceName)
            .setText(SpUtils.getSaveDeviceName(mActivity))
        // Both conditions must hold to show live settings, so an offline entry takes the
        // disconnected layout even when BLE reports a connection. This order of showDetailsData,
        // initVisibility, then initCheckedChangeListener is repeated in connectOrDisState on
        // reconnect.
        if (!SpUtils.isOfflineEnter(mActivity) && BleUtils.isConnectState()) {
            showDetailsData()
            initVisibility()
            initCheckedChangeListener()
        } else {
            disConnect()
        }
        // Attached on both paths, so the listeners already exist when a later reconnect arrives;
        // connectOrDisState does not attach them again.
        initClickListener()

        // When isLookeeDevice is true, the five shortcut entries below are hidden together;
        // otherwise all five are shown.
        val visibilityFlag = if (SpUtils.isLookeeDevice(mActivity)) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.setNewProduct).visibility = visibilityFlag
        requireView().findViewById<TextView>(R.id.setBuyAccessories).visibility = visibilityFlag
        requireView().findViewById<TextView>(R.id.setWebsite).visibility = visibilityFlag
        requireView().findViewById<TextView>(R.id.setRemoteView).visibility = visibilityFlag
        requireView().findViewById<TextView>(R.id.setNoBle).visibility = visibilityFlag
    }

    /**
     * 设置界面中超越不同设备类型的一些参数配置
     */
    private fun initVisibility() {
        // Model number read from preferences. Only 0, 4, 5, 6, 8, 9 and 10 are matched below. Any
        // other value leaves the four rows handled by setVisibility as they already were.
        val deviceType = SpUtils.getInt(mActivity, "connect_device_model")
        // Seven views start hidden on every call, so each branch below only has to reveal what its
        // model needs. The disconnected label is hidden here because this method runs only on
        // connected paths.
        requireView().findViewById<RelativeLayout>(R.id.rlFigureReminder).visibility=View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rlScreenBrightness).visibility=View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rlVolumeReminder).visibility=View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rlNoValueReminder).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.movingReminder).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.closeAllReminders).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.setDisconnected).visibility=View.GONE

        // The style check takes precedence over the stored model. In that style the reminder
        // section is hidden and only the O2 section is shown, through setVisibility(false, false,
        // false, true).
        if (O2Tools.isO2FourStyle(mActivity)) {
            requireView().findViewById<LinearLayout>(R.id.llSetReminder).visibility = View.GONE
            setVisibility(false, false, false, true)
        } else {
            when (deviceType) {
                // Model 8 hides the pulse-rate reminder and all four setVisibility rows.
                8 -> {
                    requireView().findViewById<RelativeLayout>(R.id.rlPrReminder).visibility = View.GONE
                    setVisibility(false, false, false, false)
                }
                // Model 0 is the only branch that sets the reminder section visible explicitly. It
                // also reveals the figure reminder and shows vibration intensity, sound size and
                // screen mode, while the O2 section stays hidden.
                0 -> {
                    requireView().findViewById<RelativeLayout>(R.id.rlFigureReminder).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llSetReminder).visibility =
                        View.VISIBLE
                    setVisibility(true, true, true, false)
                }
                // Model 5 shows only the sound size row of the four.
                5 -> {
                    setVisibility(false, true, false, false)
                }
                // Model 10 relabels the SpO2 reminder title and reveals the no-value reminder,
                // motion reminder and close-all entries that were hidden above. All four
                // setVisibility rows are hidden.
                10 -> {
                    requireView().findViewById<TextView>(R.id.setSpo2Reminder)
                        .setText(R.string.babyo2_oxgen_reminder)
                    requireView().findViewById<RelativeLayout>(R.id.rlNoValueReminder).visibility=
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.movingReminder).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.closeAllReminders).visibility =
                        View.VISIBLE
                    setVisibility(false, false, false, false)
                }
                9 -> {
                    // Model 9 keeps the pulse-rate reminder only when isNewOxylink is true, and it
                    // always reveals the volume reminder row.
                    if (!O2Tools.isNewOxylink(mActivity)){
                        requireView().findViewById<RelativeLayout>(R.id.rlPrReminder).visibility = View.GONE
                    }
                    requireView().findViewById<RelativeLayout>(R.id.rlVolumeReminder).visibility = View.VISIBLE
                    setVisibility(false, false, false, false)
                }
                // Models 4 and 6 both show screen brightness and screen mode. Model 4 adds
                // vibration intensity; model 6 adds sound size and the figure reminder.
                4 -> {
                    requireView().findViewById<RelativeLayout>(R.id.rlScreenBrightness).visibility = View.VISIBLE
                    setVisibility(true, false, true, false)
                }
                6 -> {
                    requireView().findViewById<RelativeLayout>(R.id.rlScreenBrightness).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.rlFigureReminder).visibility = View.VISIBLE
                    setVisibility(false, true, true, false)
                }
            }
        }
    }

    /**
     * Maps each flag to VISIBLE or GONE for, in order, the vibration intensity row, the sound size
     * row, the screen mode row and the O2 section. For example, (true, false, true, false) shows
     * vibration and screen mode and hides the other two. GONE is used rather than INVISIBLE, so
     * hidden rows take no space.
     */
    private fun setVisibility(
        booleanVibration: Boolean,
        booleanSize: Boolean,
        booleanMode: Boolean,
        booleanO2: Boolean
    ) {
        val vibration = if (booleanVibration) View.VISIBLE else View.GONE
        val size = if (booleanSize) View.VISIBLE else View.GONE
        val mode = if (booleanMode) View.VISIBLE else View.GONE
        val o2 = if (booleanO2) View.VISIBLE else View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rlIntensityVibration).visibility =
            vibration
        requireView().findViewById<RelativeLayout>(R.id.rlSoundSize).visibility = size
        requireView().findViewById<RelativeLayout>(R.id.rlScreenMode).visibility = mode
        requireView().findViewById<LinearLayout>(R.id.llSetO2).visibility = o2
    }

    /**
     * 初始化O2需要特殊选择状态的开关
     */
    private fun initCheckedChangeListener() {
        // Acts only in the five style; for other styles this method changes nothing.
        if (O2Tools.isO2FiveStyle(mActivity)) {
            // Detaching the listener first means the isChecked assignment inside setSwitchState
            // does not send command 275 while the stored state is restored.
            requireView().findViewById<SwitchMaterial>(R.id.setVibrationSwitch).setOnCheckedChangeListener(null)
            val vibrationVol = SpUtils.getDeviceInfo(mActivity, 4)
            // Only a stored value of exactly "0" turns the switch off. Null, empty or any other
            // value, such as "3", turns it on.
            if (!TextUtils.isEmpty(vibrationVol) && vibrationVol == "0") {
                setSwitchState(false)
            } else {
                setSwitchState(true)
            }
            // Runs on user toggles. It disables refresh and shows a loading dialog, then sends
            // command 275 with the saved UI motor level when switched on, or "0" when switched
            // off; for example, level 2 switched on sends "2". When switched off, the UI level is
            // also stored under vibration_level. setSwitchState assigns the value the switch
            // already has, so this listener is not entered a second time.
            requireView().findViewById<SwitchMaterial>(R.id.setVibrationSwitch).setOnCheckedChangeListener { _, isCheck ->
                BleUtils.setIsRefresh(false)
                LoadingDialog.showDialog(mActivity)
                val uiVibrationLevel =
                    SpUtils.getUIMotor(mActivity)!!
                BleUtils.sendBleCmd(
                    mActivity,
                    275,
                    if (isCheck) "$uiVibrationLevel" else "0"
                )
                setSwitchState(isCheck)
                if (!isCheck){
                    SpUtils.putInt(mActivity,"vibration_level",uiVibrationLevel)
                }
            }
        }
    }

    /**
     * 显示设备断开状态的界面
     */
    private fun disConnect() {
        // Reverse of the connected layout. The three settings sections are hidden, the device
        // chooser turns black and is enabled so a device can be picked, the device name turns
        // grey, and the disconnected label is shown, matching the colors of
        // connectOrDisState(false).
        requireView().findViewById<LinearLayout>(R.id.llSetReminder).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llSettingDevices).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llSetO2).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.setChooseDevice)
            .setTextColor(Color.parseColor(BLACK_COLOR))
        requireView().findViewById<TextView>(R.id.setDeviceName)
            .setTextColor(Color.parseColor(GREY_COLOR))
        requireView().findViewById<TextView>(R.id.setDisconnected).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.setChooseDevice).isEnabled = true
    }

    /**
     * 详细配置信息
     */
    private fun showDetailsData() {
        // Logs the whole stored device data before individual values are read.
        LogUtils.e(this, "设备信息：${SpUtils.getDeviceData(mActivity)}")
        // The model from the activity selects the branch below. The model-10 check further down
        // reads the stored connect_device_model value instead.
        val deviceType = mActivity.deviceType
        // Index 3 is shown with a percent sign, so a stored "92" becomes "92%". The same text is
        // reused for the five-style threshold row.
        val threshold = SpUtils.getDeviceInfo(mActivity, 3)
        requireView().findViewById<TextView>(R.id.setThresholdVal).text = "$threshold%"

        // Index 10 is shown first and index 9 second, joined with " , ". Stored values 100 and 60
        // give "100 , 60".
        val pr = SpUtils.getDeviceInfo(mActivity, 10)
        val hr = SpUtils.getDeviceInfo(mActivity, 9)
        requireView().findViewById<TextView>(R.id.setHeartVal).text = "$pr , $hr"

        val switchState =
            SpUtils.getDeviceOffline(mActivity)!!
        // Set before the two switch assignments and cleared after them, so their listeners skip
        // saving and dialogs for these changes made by code.
        isBinding = true
        requireView().findViewById<SwitchMaterial>(R.id.setOfflineSwitch).isChecked = switchState

        //人体轮廓记录开关
        val activeCurveSwitch = SpUtils.getFigureSwitch(mActivity)
        requireView().findViewById<SwitchMaterial>(R.id.setFigureSwitch).isChecked = activeCurveSwitch
        isBinding = false

        // The vibration text is updated only when the stored value at index 4 is a numeric string.
        val vibration = SpUtils.getDeviceInfo(mActivity, 4)?.toIntOrNull()
        if (vibration != null) {
            O2Tools.getVibrationVoice(
                mActivity,
                vibration,
                requireView().findViewById<TextView>(R.id.setIntensityVibrationVal),
                0
            )
        }
        requireView().findViewById<TextView>(R.id.setScreenModeVal).text = O2Tools.setModel(mActivity)

        // These branches are exclusive, and the five-style check comes first. In that style the
        // model-specific volume and brightness texts below are not filled, so a five-style device
        // stored as model 4 gets no brightness text here.
        if (O2Tools.isO2FiveStyle(mActivity)) {
            val motor = SpUtils.getUIMotor(mActivity)!!
            O2Tools.getVibrationVoice(
                mActivity,
                motor,
                requireView().findViewById<TextView>(R.id.setIntensityVal),
                0
            )
            requireView().findViewById<TextView>(R.id.seThresholdVal).text = "$threshold%"
        }else if (deviceType == 0) {
            // The volume at index 7 is applied only when it parses as a whole number; otherwise
            // the volume text keeps its previous value.
            val volume = SpUtils.getDeviceInfo(mActivity, 7).toIntOrNull()
            if (volume != null) O2Tools.getVibrationVoice(
                mActivity,
                volume,
                requireView().findViewById<TextView>(R.id.setThresholdVolumeVal),
                1
            )
        } else if (deviceType == 4) {
            // Model 4 fills only the brightness text.
            requireView().findViewById<TextView>(R.id.setScreenBrightnessVal).text =
                O2Tools.setScreenBrightness(mActivity)
        } else if (deviceType == 9) {
            // Model 9 writes its volume into its own volume row, not the threshold volume text
            // used by models 0, 5 and 6.
            O2Tools.getDeviceVolume(
                mActivity,
                requireView().findViewById<TextView>(R.id.setVolumeVal)
            )
        } else if (deviceType == 6 || deviceType == 5) {
            // Models 5 and 6 share the threshold volume text with model 0, and they also fill
            // brightness.
            O2Tools.getDeviceVolume(
                mActivity,
                requireView().findViewById<TextView>(R.id.setThresholdVolumeVal)
            )
            requireView().findViewById<TextView>(R.id.setScreenBrightnessVal).text =
                O2Tools.setScreenBrightness(mActivity)
        }

        // Only stored model 10 fills the no-value reminder delay text.
        if (SpUtils.getInt(
                mActivity,
                "connect_device_model"
            ) == 10
        ) {
            DataUtils.getDelayTime(
                mActivity,
                requireView().findViewById<TextView>(R.id.noValueReminder)
            )
        }

        // Refreshes the close-all entry on every call, whatever the model.
        O2Tools.setCloseAllReminder(
            mActivity,
            requireView().findViewById<TextView>(R.id.closeAllReminders)
        )
    }

    /**
     * Does nothing while disconnected. When connected, it enables or disables the intensity and
     * threshold rows and their titles together with the switch; for example, false disables both
     * rows and both titles.
     */
    private fun setSwitchState(isChecked: Boolean) {
        if (BleUtils.isConnectState()) {
            O2Tools.realEnable(
                isChecked, requireView().findViewById(R.id.rlSetIntensity),
                requireView().findViewById(R.id.rlSetThreshold)
            )
            O2Tools.enableControls(
                isChecked, requireView().findViewById(R.id.setIntensityTitle),
                requireView().findViewById(R.id.setThresholdTitle)
            )
            // The switch is set last. Inside the vibration listener this equals the value just
            // toggled, so no second change event fires.
            requireView().findViewById<SwitchMaterial>(R.id.setVibrationSwitch).isChecked = isChecked
        }
    }

    private fun connectOrDisState(state: Boolean) {
        // When connected, the disconnected label is hidden and the device name is black. When
        // disconnected, the label is shown and the name is grey.
        val visibility = if (state) View.GONE else View.VISIBLE
        val color = if (state) BLACK_COLOR else GREY_COLOR
        requireView().findViewById<TextView>(R.id.setDeviceName)
            .setTextColor(Color.parseColor(color))
        requireView().findViewById<TextView>(R.id.setDisconnected).visibility = visibility
        //按连接状态启用或禁用设置项
        O2Tools.realEnable(
            state,
            requireView().findViewById(R.id.rlSetThresholdReminder),
            requireView().findViewById(R.id.rlPrReminder),
            requireView().findViewById(R.id.rlReminderInApp),
            requireView().findViewById(R.id.rlIntensityVibration),
            requireView().findViewById(R.id.rlSoundSize),
            requireView().findViewById(R.id.rlVolumeReminder),
            requireView().findViewById(R.id.rlScreenMode),
            requireView().findViewById(R.id.rlDeviceUpdate),
            requireView().findViewById(R.id.rlVibrationSwitch),
            requireView().findViewById(R.id.rlSetIntensity),
            requireView().findViewById(R.id.rlSetThreshold),
            requireView().findViewById(R.id.rlFigureReminder),
            requireView().findViewById(R.id.rlNoValueReminder),
            requireView().findViewById(R.id.rlScreenBrightness)
        )
        O2Tools.enableControls(
            state,
            requireView().findViewById(R.id.setSpo2Reminder),
            requireView().findViewById(R.id.setPrReminder),
            requireView().findViewById(R.id.setOfflineReminder),
            requireView().findViewById(R.id.setIntensityVibration),
            requireView().findViewById(R.id.setSoundSize),
            requireView().findViewById(R.id.setVolumeReminder),
            requireView().findViewById(R.id.setScreenMode),
            requireView().findViewById(R.id.setDeviceUpdate),
            requireView().findViewById(R.id.setThresholdVal),
            requireView().findViewById(R.id.setHeartVal),
            requireView().findViewById(R.id.setIntensityVibrationVal),
            requireView().findViewById(R.id.setThresholdVolumeVal),
            requireView().findViewById(R.id.setVolumeVal),
            requireView().findViewById(R.id.setScreenModeVal),
            requireView().findViewById(R.id.setChooseDevice),
            requireView().findViewById(R.id.setFactoryReset),
            requireView().findViewById(R.id.setVibrationTitle),
            requireView().findViewById(R.id.setIntensityTitle),
            requireView().findViewById(R.id.setThresholdTitle),
            requireView().findViewById(R.id.setFigureReminder),
            requireView().findViewById(R.id.setNoValueReminder),
            requireView().findViewById(R.id.noValueReminder),
            requireView().findViewById(R.id.movingReminder),
            requireView().findViewById(R.id.setScreenBrightnessVal)
        )
        // The two switches are enabled here directly, apart from the row and label helpers above.
        requireView().findViewById<SwitchMaterial>(R.id.setOfflineSwitch).isEnabled = state
        requireView().findViewById<SwitchMaterial>(R.id.setFigureSwitch).isEnabled = state

        O2Tools.setCloseAllReminder(
            mActivity,
            requireView().findViewById(R.id.closeAllReminders)
        )
        // The chooser colors are the reverse of the name colors. While connected, it is grey and
        // disabled; while disconnected, it is black and enabled. A device can therefore be chosen
        // only when none is connected.
        val textColor: String =
            if (state) GREY_COLOR else BLACK_COLOR
        requireView().findViewById<TextView>(R.id.setChooseDevice)
            .setTextColor(Color.parseColor(textColor))
        requireView().findViewById<TextView>(R.id.setChooseDevice).isEnabled = !state
        // The three sections are shown again before initVisibility runs, so its per-model hiding
        // has the last word. The vibration switch listener is attached again on this path.
        if (state) {
            requireView().findViewById<LinearLayout>(R.id.llSetReminder).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llSettingDevices).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llSetO2).visibility = View.VISIBLE
            showDetailsData()
            initVisibility()
            initCheckedChangeListener()
        }
    }

    private fun initClickListener() {
        // Each row opens its own sub-screen through the activity's showActivity; none of them
        // checks connection, because connectOrDisState disables the rows instead.
        requireView().findViewById<RelativeLayout>(R.id.rlSetThresholdReminder)
            .setOnClickListener {
                mActivity.showActivity(BloodOxygenRemindActivity::class.java)
            }
        requireView().findViewById<RelativeLayout>(R.id.rlPrReminder).setOnClickListener {
            mActivity.showActivity(PulseRateRemindActivity::class.java)
        }
        // The vibration intensity row and rlSetIntensity open the sound and vibration screen with
        // false, while sound size and volume reminder pass true.
        requireView().findViewById<RelativeLayout>(R.id.rlIntensityVibration).setOnClickListener {
            mActivity.showActivity(SoundVibrationsActivity::class.java, false)
        }
        requireView().findViewById<RelativeLayout>(R.id.rlSoundSize).setOnClickListener {
            mActivity.showActivity(SoundVibrationsActivity::class.java, true)
        }
        requireView().findViewById<RelativeLayout>(R.id.rlVolumeReminder).setOnClickListener {
            mActivity.showActivity(SoundVibrationsActivity::class.java, true)
        }
        requireView().findViewById<RelativeLayout>(R.id.rlScreenMode).setOnClickListener {
            mActivity.showActivity(ScreenModeActivity::class.java, true)
        }
        requireView().findViewById<TextView>(R.id.setFactoryReset).setOnClickListener {
            // The factory reset dialog receives this fragment as well as the activity.
            O2Tools.showFactoryResetDialog(true, this@SettingFragment, mActivity)
        }
        requireView().findViewById<RelativeLayout>(R.id.rlDeviceUpdate).setOnClickListener {
            // Refresh is disabled before the firmware update screen opens, as in the vibration
            // switch listener.
            BleUtils.setIsRefresh(false)
            mActivity.showActivity(DeviceDfuUpdateActivity::class.java)
        }
        requireView().findViewById<RelativeLayout>(R.id.rlScreenBrightness).setOnClickListener {
            mActivity.showActivity(ScreenBrightnessActivity::class.java)
        }
        requireView().findViewById<TextView>(R.id.setChooseDevice).setOnClickListener {
            // Starts an implicit intent by custom action, carrying the current theme resource id
            // as modelTheme; no activity class is named.
            startActivity(
                Intent().setAction("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE")
                    .putExtra("modelTheme", ThemeConstant.getThemeResId())
            )
        }
        // These three entries open fixed web addresses through startActionUrl. They are among the
        // entries hidden by the isLookeeDevice check in setContentData.
        requireView().findViewById<TextView>(R.id.setNewProduct).setOnClickListener {
            O2Tools.startActionUrl(mActivity,"https://vendor.example/pages/app-landing-page-for-new-arrivals")
        }
        requireView().findViewById<TextView>(R.id.setWebsite).setOnClickListener {
            O2Tools.startActionUrl(mActivity,"https://vendor.example/")
        }
        requireView().findViewById<TextView>(R.id.setBuyAccessories).setOnClickListener {
            O2Tools.startActionUrl(mActivity,"https://vendor.example/pages/accessories")
        }
        requireView().findViewById<TextView>(R.id.setHelpCenter).setOnClickListener {
            // When isLookeeDevice is true, the built-in help screen opens. Otherwise
            // WebViewActivity opens with "0" and a fixed web address.
            if (SpUtils.isLookeeDevice(mActivity)){
                mActivity.showActivity(HelpCenterActivity::class.java)
            }else{
                mActivity.showActivity(
                    WebViewActivity::class.java,
                    "0",
                    "https://vendor.example/pages/faqs"
                )
            }
        }
        requireView().findViewById<TextView>(R.id.setSettingAbout).setOnClickListener {
            mActivity.showActivity(AboutO2Activity::class.java)
        }
        // Persists the choice under "save_figure_out", then shows hint dialog type 1. Assigning
        // isChecked from stored values in showDetailsData, as in onResume or on reconnect, does
        // not run this listener's body.
        requireView().findViewById<SwitchMaterial>(R.id.setFigureSwitch)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isBinding) return@setOnCheckedChangeListener
                SpUtils.putBoolean(mActivity, "save_figure_out", isChecked)
                O2Tools.settingHintDialog(mActivity, isChecked,1)
        }
        requireView().findViewById<RelativeLayout>(R.id.rlSetIntensity).setOnClickListener {
            mActivity.showActivity(SoundVibrationsActivity::class.java, false)
        }
        requireView().findViewById<RelativeLayout>(R.id.rlSetThreshold).setOnClickListener {
            mActivity.showActivity(ThresholdValueActivity::class.java)
        }

        requireView().findViewById<TextView>(R.id.setRemoteView).setOnClickListener {
            // The remote view and no-BLE entries hand off to OldWithUtils with the activity.
            OldWithUtils.startWifiBox(mActivity)
        }
        requireView().findViewById<TextView>(R.id.setNoBle).setOnClickListener {
            OldWithUtils.startNoBle(mActivity)
        }
        requireView().findViewById<RelativeLayout>(R.id.rlNoValueReminder).setOnClickListener {
            mActivity.showActivity(NoValueRemindActivity::class.java)
        }
        requireView().findViewById<TextView>(R.id.movingReminder).setOnClickListener {
            mActivity.showActivity(MotionReminderActivity::class.java)
        }
        // Guarded by isBinding like the figure switch. On a user toggle it shows hint dialog type
        // 2, stores the choice under device_offline_switch, then refreshes the close-all entry so
        // that entry follows the new setting.
        requireView().findViewById<SwitchMaterial>(R.id.setOfflineSwitch).setOnCheckedChangeListener { _, isChecked ->
            if (isBinding) return@setOnCheckedChangeListener
            O2Tools.settingHintDialog(mActivity, isChecked,2)
            SpUtils.putBoolean(
                mActivity,
                "device_offline_switch",
                isChecked
            )
            O2Tools.setCloseAllReminder(
                mActivity,
                requireView().findViewById(R.id.closeAllReminders)
            )
        }
        requireView().findViewById<TextView>(R.id.closeAllReminders).setOnClickListener {
            // The close-all dialog, type 3, opens only while connected; taps while disconnected do
            // nothing.
            if (BleUtils.isConnectState()) {
                DialogUtils.showDefaultDialog(mActivity, 3)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProcessDataEvent(event: ProcessDataEvent) {
        // Command 24 reloads all displayed values, and command 293 handles a close-all result.
        // Other command types are ignored.
        when (event.CMD_TYPE) {
            24 -> {
                showDetailsData()
            }
            293 -> {
                // Re-enables refresh and records the closed state through SpUtils, then disables
                // the close-all entry and turns it grey. The offline switch is unchecked while
                // isBinding is false, so if it was on, its listener runs: hint dialog type 2
                // appears and false is stored under device_offline_switch.
                BleUtils.setIsRefresh(true)
                SpUtils.closeAllReminder(mActivity)
                requireView().findViewById<TextView>(R.id.closeAllReminders).isEnabled = false
                requireView().findViewById<SwitchMaterial>(R.id.setOfflineSwitch).isChecked = false
                requireView().findViewById<TextView>(R.id.closeAllReminders)
                    .setTextColor(Color.parseColor(GREY_COLOR))
            }
        }
    }

    /**
     * Sticky, so a clear-login event posted before this subscriber is registered is still
     * delivered when it registers. Stored user info is cleared with an empty callback, then
     * BaseUtils logs out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onO2ClearLoginInfoEvent(event: O2ClearLoginInfoEvent) {
        O2Tools.clearAllUserInfo(mActivity) {}
        BaseUtils.loginOut()
    }

    override fun onResume() {
        super.onResume()
        // Reloads values on each resume unless the app was entered offline. Unlike setContentData,
        // BLE connection is not checked here, so stored values are loaded even while disconnected.
        if (!SpUtils.isOfflineEnter(mActivity)){
            showDetailsData()
        }
    }
}
