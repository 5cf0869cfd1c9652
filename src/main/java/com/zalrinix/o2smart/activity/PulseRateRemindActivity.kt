/*
 * Settings screen for pulse-rate reminders. It shows the stored lower and upper limits, opens
 * UpperLowerThresholdActivity for either one, and hides or relabels rows by connected device
 * model. Vibration and sound toggles go to O2Tools.sendVibrationVolume, while the dashboard toggle
 * is only saved as a preference.
 */
package com.zalrinix.o2smart.activity

import android.widget.CompoundButton
import android.view.View
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import kotlinx.android.synthetic.main.activity_pulse_rate_remind.*

class PulseRateRemindActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    override fun setLayoutId(): Int {
        return R.layout.activity_pulse_rate_remind
    }

    override fun getTitleResId(): Int {
        return R.string.pr_reminder
    }

    override fun setContentData() {
        BleUtils.setIsRefresh(false)
        // Models not matched below keep every row visible.
        val deviceModel = SpUtils.getInt(this, "connect_device_model")
        rlPrLowThreshold.setOnClickListener {
            // The lower-limit row passes "1" and the upper-limit row passes "2", so the threshold
            // screen can tell them apart.
            showActivity(
                UpperLowerThresholdActivity::class.java,
                "1"
            )
        }
        rlPrUpThreshold.setOnClickListener {
            showActivity(
                UpperLowerThresholdActivity::class.java,
                "2"
            )
        }
        if (deviceModel == 4 || deviceModel == 9) {
            rlRateSoundReminder.visibility = View.GONE
            rateVibrationReminder.text = getString(R.string.pr_reminder_in_device)
        } else if (deviceModel == 10) {
            rlRateSoundReminder.visibility = View.GONE
            rateVibrationReminder.text = getString(R.string.babyo2_pr_reminder_in_station)
        } else if (deviceModel == 5) {
            // Models 5 and 6 both hide the vibration and sound rows, leaving the dashboard switch.
            rlRateVibrationReminder.visibility = View.GONE
            rlRateSoundReminder.visibility = View.GONE
        } else if (deviceModel == 6) {
            rlRateVibrationReminder.visibility = View.GONE
            rlRateSoundReminder.visibility = View.GONE
            dashBoardReminder()
        }
        // Passes false where the oxygen reminder screen passes true. Listeners are attached
        // afterwards, so the initial states send nothing.
        O2Tools.initSwitchData(this, false, stVibrationSwitch, stSoundSwitch)
        stVibrationSwitch.setOnCheckedChangeListener(this)
        stSoundSwitch.setOnCheckedChangeListener(this)
        dashBoardReminder()
    }

    override fun onConnectState(isConnected: Boolean) {

    }

    private fun dashBoardReminder() {
        // The checked state is set before the listener is attached. A second call replaces the
        // listener, so each tap shows one dialog and one save.
        dasPrBoardSwitch.isChecked = SpUtils.getPrSwitch(this)
        dasPrBoardSwitch.setOnCheckedChangeListener { _, isChecked ->
            O2Tools.settingHintDialog(this, isChecked, 3)
            SpUtils.putBoolean(this, "pr_reminder_switch", isChecked)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        O2Tools.sendVibrationVolume(
            this,
            false,
            buttonView.id,
            stVibrationSwitch,
            stSoundSwitch
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        BleUtils.setIsRefresh(true)
    }

    override fun onResume() {
        super.onResume()
        // The lower limit is device info index 10 and the upper limit is index 9. Both are re-read
        // on every resume.
        tvHrLowThresholdVal.text = SpUtils.getDeviceInfo(this, 10)
        tvHrUpThresholdVal.text = SpUtils.getDeviceInfo(this, 9)
    }

}
