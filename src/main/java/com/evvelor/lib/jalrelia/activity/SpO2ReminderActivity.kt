/*
 * SpO2 reminder settings for two device models. If the device reports oxiSwitch, the switch sends
 * SetOxiSwitch and gates the threshold row. If oxiSwitch is null, the same switch instead turns
 * the motor intensity on or off through SetMotor. Each change updates O2Constant.sO2Device and a
 * separate O2Constant field, and also writes a parameter packet.
 */
package com.evvelor.lib.jalrelia.activity

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.application.ConnectStateActivity
import com.evvelor.lib.jalrelia.application.O2Constant
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils
import com.evvelor.lib.jalrelia.databinding.ActivitySpo2ReminderBinding
import com.evvelor.lib.jalrelia.utils.LogTool
import com.evvelor.lib.jalrelia.utils.ViewUtil
import org.json.JSONException
import org.json.JSONObject

class SpO2ReminderActivity : ConnectStateActivity() {

    internal lateinit var binding: ActivitySpo2ReminderBinding

    override fun setMyContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spo2_reminder)
        binding.ctx = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the switch's starting state. An oxiSwitch of "1" checks it; any other non-null
        // value unchecks it and disables the threshold row. With no oxiSwitch, the switch follows
        // curMotor, which must parse as an integer: "3" checks it and "0" unchecks it.
        if (O2Constant.sO2Device.oxiSwitch != null) {
            if (O2Constant.sO2Device.oxiSwitch == "1") {
                val oxiSwitch = findViewById<Switch>(R.id.st_ring_switch)
                oxiSwitch.isChecked = true
                LogTool.d("initDevice oxiSwitch on");
            } else {
                val mRingSwitch = findViewById<Switch>(R.id.st_ring_switch)
                mRingSwitch.isChecked = false
                oxiChecked(false);
            }
        } else {
            val mRingSwitch = findViewById<Switch>(R.id.st_ring_switch)
            val intensity = O2Constant.sO2Device.curMotor.toInt()
            mRingSwitch.isChecked = !(intensity != null && intensity == 0)
        }
    }

    fun onOxiSwitchChecked() {
        if (O2Constant.sO2Device.oxiSwitch != null) {
            oxiChecked(findViewById<Switch>(R.id.st_ring_switch).isChecked)
            if (findViewById<Switch>(R.id.st_ring_switch).isChecked) {
                oxiSwitch("1")
                O2Constant.sO2Device.oxiSwitch = "1"
            } else {
                O2Constant.sO2Device.oxiSwitch = "0"
                oxiSwitch("0")
            }
        } else {
            // Turning on restores O2Constant.formerIntensity rather than a fixed level, and
            // turning off sends "0". This path leaves the threshold row's enabled state unchanged.
            if (findViewById<Switch>(R.id.st_ring_switch).isChecked) {
                val intensity = O2Constant.formerIntensity
                checkSwitch(intensity)
                O2Constant.sO2Device.curMotor = O2Constant.formerIntensity
            } else {
                O2Constant.sO2Device.curMotor = "0"
                checkSwitch("0")
            }
        }
    }

    /**
     * Used only on the motor path. The intensity string is sent as-is, so "0" means off.
     */
    private fun checkSwitch(i: String) {
        val paraJson = JSONObject()
        try {
            paraJson.put("SetMotor", i)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        O2Constant.sCurMotor = i
        BTWriteUtils.writeParaSyncPkg(paraJson, O2Constant.sDeviceAddress, O2Constant.iBle, "write para sync", 8)
    }

    override fun onPostResume() {
        super.onPostResume()
        val oxiThrTv = findViewById<TextView>(R.id.tv_ring_threshold_val)
        // Shown as a percentage: a curOxiThr of 90 gives "90%". It is refreshed on every resume to
        // pick up changes from the threshold screen.
        oxiThrTv.text = "" + O2Constant.sO2Device.curOxiThr + "%"
    }

    override fun getTitleResId(): Int {
        return R.string.spo2_reminder
    }

    /**
     * When disconnected, both rows are disabled. When connected, the final call enables both rows
     * after oxiChecked has applied the switch state.
     */
    override fun onConnectState(isConnect: Boolean) {
        LogTool.wtf(this, "isConnect:" + isConnect)
        if (isConnect) {
            oxiChecked(findViewById<Switch>(R.id.st_ring_switch).isChecked)
        }
        ViewUtil.enableControls(isConnect, findViewById<RelativeLayout>(R.id.rl_ring_switch), findViewById<RelativeLayout>(R.id.rl_ring_threshold))
    }

    private fun oxiChecked(checked: Boolean) {
        ViewUtil.enableControls(checked, findViewById<RelativeLayout>(R.id.rl_ring_threshold))
    }

    /**
     * Used only when the device has an oxiSwitch field. The value is also stored in
     * O2Constant.sOxiSwitch.
     */
    private fun oxiSwitch(str: String) {
        val paraJson = JSONObject()
        try {
            paraJson.put("SetOxiSwitch", str)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        O2Constant.sOxiSwitch = str
        BTWriteUtils.writeParaSyncPkg(paraJson, O2Constant.sDeviceAddress, O2Constant.iBle, "write para sync", 20)
    }

    fun onThrClicked() {
        jumpTo(ThresholdActivity::class.java)
    }
}
