/*
 * Settings screen for oxygen-level reminders. It loads switch states from stored device info,
 * sends vibration and volume toggles to O2Tools.sendVibrationVolume, and saves the dashboard
 * toggle as a preference. BleUtils refresh is paused from setContentData until onDestroy. For
 * device type 8, the vibration switch also sets sleepUChecked. That flag decides whether the
 * vibration-pattern row is usable, and initSleepU redraws the row on each resume and on each event
 * with command type 261.
 */
package com.zalrinix.o2smart.activity

import android.graphics.Color
import android.view.View
import android.widget.CompoundButton
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.config.BLACK_COLOR
import com.zalrinix.o2smart.config.GREY_COLOR
import com.zalrinix.o2smart.event.ProcessDataEvent
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import kotlinx.android.synthetic.main.activity_blood_oxygen_remind.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BloodOxygenRemindActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    /**
     * Tracks the vibration switch for device type 8 only. When true, the vibration-pattern row is
     * clickable and black; when false, it is disabled and grey.
     */
    private var sleepUChecked = false
    override fun setLayoutId(): Int {
        return R.layout.activity_blood_oxygen_remind
    }

    override fun getTitleResId(): Int {
        return if (O2Tools.isStationBox(this)) R.string.babyo2_oxgen_reminder else R.string.spo2_reminder
    }

    override fun setContentData() {
        BleUtils.setIsRefresh(false)
        if (O2Tools.isPrReminder(this)) {
            // Stored device info at index 4 counts as on for any number other than 0. The call
            // throws if the value is null or not a number.
            val value = SpUtils.getDeviceInfo(this, 4)!!.toInt()
            vibrationSwitch.isChecked = value != 0
        } else {
            O2Tools.initSwitchData(this, true, vibrationSwitch, volumeSwitch)
        }
        // Listeners are attached only after the initial states are set, so loading those states
        // sends no command.
        vibrationSwitch.setOnCheckedChangeListener(this)
        volumeSwitch.setOnCheckedChangeListener(this)
        rlThreshold.setOnClickListener { showActivity(ThresholdValueActivity::class.java) }
        dasSpo2BoardSwitch.isChecked = SpUtils.getSpO2Switch(this)
        dasSpo2BoardSwitch.setOnCheckedChangeListener { _, isChecked ->
            O2Tools.settingHintDialog(this, isChecked, 0)
            // The dashboard reminder is only a local preference; no Bluetooth command is sent for
            // it.
            SpUtils.putBoolean(this, "spo2_reminder_switch", isChecked)
        }
        if (O2Tools.isReminderStyle(this)) {
            rlSoundReminder.visibility = View.GONE
            if (O2Tools.isStationBox(this)) {
                spo2VibrationReminder.text = getString(R.string.babyo2_oxgen_reminder_in_station)
                oxgenDashboardReminder.text = getString(R.string.babyo2_oxgen_reminder_in_dashboard)
                tvThreshold.text = getString(R.string.babyo2_threshold)
            } else {
                spo2VibrationReminder.text = getString(R.string.spo2_reminder_in_device)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProcessDataEvent(event: ProcessDataEvent) {
        // command type 261 refreshes the vibration settings row
        if (event.CMD_TYPE == 261) {
            initSleepU()
        }
    }

    private fun initSleepU() {
        val motorValue = SpUtils.getUIMotor(this)!!
        O2Tools.getVibrationVoice(this, motorValue, setSpo2VibrationVal, 0)
        rlSpo2Vibration.isEnabled = sleepUChecked
        val colorStr = if (sleepUChecked) BLACK_COLOR else GREY_COLOR
        setSpo2Vibration.setTextColor(Color.parseColor(colorStr))
        rlSpo2Vibration.setOnClickListener {
            showActivity(SoundVibrationsActivity::class.java, false)
        }
        LogUtils.e(this, "boolean：$sleepUChecked")
    }

    override fun onConnectState(isConnected: Boolean) {}

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        O2Tools.sendVibrationVolume(this, true, buttonView.id, vibrationSwitch, volumeSwitch)
        if (buttonView.id == R.id.vibrationSwitch && getDeviceType() == 8) {
            sleepUChecked = isChecked
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BleUtils.setIsRefresh(true)
    }

    override fun onResume() {
        super.onResume()
        val spo2Value = SpUtils.getDeviceInfo(this, 3)
        // For example, a stored "90" shows as "90%". The value is re-read on every resume,
        // including on return from the screens this one opens.
        tvThresholdVal.text = "$spo2Value%"
        if (getDeviceType() == 8) {
            rlSpo2Vibration.visibility = View.VISIBLE
            val value = SpUtils.getDeviceInfo(this, 4)!!.toInt()
            vibrationSwitch.isChecked = value != 0
            sleepUChecked = value != 0
            initSleepU()
        } else {
            rlSpo2Vibration.visibility = View.GONE
        }
    }
}
