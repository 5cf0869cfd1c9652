/*
 * Settings screen for the motion reminder. The device switch sends Bluetooth command 290 with "1"
 * or "0", while the dashboard switch only saves the "motion_reminder_switch" preference. BleUtils
 * refresh is paused from setContentData until onDestroy.
 */
package com.zalrinix.o2smart.activity

import android.widget.CompoundButton
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.SpUtils
import kotlinx.android.synthetic.main.activity_motion_reminder.*

class MotionReminderActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    override fun getTitleResId(): Int {
        return R.string.babyo2_moving_reminder
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_motion_reminder
    }

    override fun onConnectState(state: Boolean) {

    }

    override fun setContentData() {
        BleUtils.setIsRefresh(false)
        // Stored device info at index 20. Any value other than "0" shows the device switch as on,
        // and a null value throws here.
        val motion = SpUtils.getDeviceInfo(this, 20)!!
        movingDeviceSwitch.isChecked = (motion != "0")
        val movingSwitch = SpUtils.getMotionSwitch(this)
        movingDashboardSwitch.isChecked = movingSwitch
        // Listeners are attached after the initial states are set, so loading them sends no
        // command.
        movingDeviceSwitch.setOnCheckedChangeListener(this)
        movingDashboardSwitch.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView!!.id == R.id.movingDeviceSwitch) {
            // 290: motion reminder on the device
            BleUtils.sendBleCmd(
                this,
                290,
                if (isChecked) "1" else "0"
            )
        } else if (buttonView.id == R.id.movingDashboardSwitch) {
            SpUtils.putBoolean(this, "motion_reminder_switch", isChecked)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BleUtils.setIsRefresh(true)
    }

}
