/*
 * Settings screen for the no-value reminder. The device switch sends Bluetooth command 291 with
 * "1" or "0", the dashboard switch saves "no_values_reminder_switch", and a row opens
 * ReminderDelayTimeActivity. The delay text is filled by DataUtils.getDelayTime on each resume,
 * and BleUtils refresh is paused from setContentData until onDestroy.
 */
package com.zalrinix.o2smart.activity

import android.widget.CompoundButton
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.SpUtils
import kotlinx.android.synthetic.main.activity_no_value_reminder.*

class NoValueRemindActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    override fun setLayoutId(): Int {
        return R.layout.activity_no_value_reminder
    }

    override fun getTitleResId(): Int {
        return R.string.babyo2_no_value_reminder
    }

    override fun setContentData() {
        BleUtils.setIsRefresh(false)
        // Stored device info at index 21. Any value other than "0" counts as on, and a null value
        // throws here.
        val motion = SpUtils.getDeviceInfo(this, 21)!!
        noValueDeviceSwitch.isChecked = (motion != "0")
        val noValueSwitch = SpUtils.getNoValuesSwitch(this)
        noValueDashboardSwitch.isChecked = noValueSwitch
        rlDelayTime.setOnClickListener { showActivity(ReminderDelayTimeActivity::class.java) }
        // Listeners are attached only after both initial states are set, so loading them sends no
        // command and saves nothing.
        noValueDeviceSwitch.setOnCheckedChangeListener(this)
        noValueDashboardSwitch.setOnCheckedChangeListener(this)
    }

    override fun onConnectState(state: Boolean) {

    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView!!.id == R.id.noValueDeviceSwitch) {
            // 291: no-value reminder on the device
            BleUtils.sendBleCmd(
                this,
                291,
                if (isChecked) "1" else "0"
            )
        } else if (buttonView.id == R.id.noValueDashboardSwitch) {
            SpUtils.putBoolean(this, "no_values_reminder_switch", isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the delay is shown again after returning from
        // ReminderDelayTimeActivity.
        DataUtils.getDelayTime(this, tvDelayTimeVal)
    }

    override fun onDestroy() {
        super.onDestroy()
        BleUtils.setIsRefresh(true)
    }

}
