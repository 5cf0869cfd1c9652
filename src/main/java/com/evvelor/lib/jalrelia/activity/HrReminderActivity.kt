/*
 * Heart-rate reminder settings. A switch turns the reminder on or off on the device, and two rows
 * open the low and high threshold screens. The switch starts from
 * O2Constant.sO2Device.heartRateSwitch, and each toggle is sent as a JSON parameter packet. The
 * threshold rows are enabled only while connected and switched on.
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
import com.evvelor.lib.jalrelia.databinding.ActivityHrReminderBinding
import com.evvelor.lib.jalrelia.utils.ViewUtil
import org.json.JSONException
import org.json.JSONObject

class HrReminderActivity : ConnectStateActivity() {
    /**
     * Calls findViewById after super.onCreate, so the content view must already be set by then or
     * the lookups find nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mHrSwitch = findViewById<Switch>(R.id.st_hr_switch)
        mHrSwitch.isChecked = isHrSwitchOn
        hrChecked(isHrSwitchOn)

    }

    private val isHrSwitchOn: Boolean
        get() = O2Constant.sO2Device.heartRateSwitch != null && O2Constant.sO2Device.heartRateSwitch == "1"

    override fun onPostResume() {
        // Rereads both thresholds on every resume, so values changed on the threshold screens
        // appear on return.
        super.onPostResume()
        val hrBelow = findViewById<TextView>(R.id.tv_hr_lowthreshold_val)
        hrBelow.text = O2Constant.sO2Device.heartRateLowThr
        val hrAbove = findViewById<TextView>(R.id.tv_hr_upthreshold_val)
        hrAbove.text = O2Constant.sO2Device.heartRateHighThr
    }

    internal lateinit var binding: ActivityHrReminderBinding
    override fun setMyContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hr_reminder)
        binding.ctx = this
    }

    override fun getTitleResId(): Int {
        return R.string.pr_reminder
    }

    override fun onConnectState(isConnect: Boolean) {
        // Order matters. The first call sets all three rows by connection state, then hrChecked
        // narrows the threshold rows. For example, connected with the switch off leaves them
        // disabled.
        ViewUtil.enableControls(isConnect,findViewById<RelativeLayout>(R.id.rl_hr_switch),findViewById<RelativeLayout>(R.id.rl_hr_lowthreshold),
                findViewById<RelativeLayout>(R.id.rl_hr_upthreshold))
        hrChecked(isConnect && findViewById<Switch>(R.id.st_hr_switch).isChecked)
    }

    private fun hrChecked(checked: Boolean) {
        ViewUtil.enableControls(checked,findViewById<RelativeLayout>(R.id.rl_hr_lowthreshold),
                findViewById<RelativeLayout>(R.id.rl_hr_upthreshold))
    }

    /**
     * Besides sending SetHRSwitch, records the value in O2Constant.sHeartRateSwitch.
     */
    private fun hrSwitch(value: String) {
        val paraJson = JSONObject()
        try {
            paraJson.put("SetHRSwitch", value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        O2Constant.sHeartRateSwitch = value
        BTWriteUtils.writeParaSyncPkg(paraJson, O2Constant.sDeviceAddress, O2Constant.iBle, "write para sync", 16)
    }

    fun onHrAboveClick() {
        jumpTo(HRUpThresholdActivity::class.java)
    }

    fun onHrBelowClick()  {
        jumpTo(HRLowThresholdActivity::class.java)
    }

    /**
     * Both branches keep sO2Device.heartRateSwitch in step with the value sent, so later reads of
     * isHrSwitchOn match what the device was told.
     */
    fun onHrSwitchChecked()  {
        hrChecked(findViewById<Switch>(R.id.st_hr_switch).isChecked)
        if(findViewById<Switch>(R.id.st_hr_switch).isChecked){
            hrSwitch("1")
            O2Constant.sO2Device.heartRateSwitch = "1"
        }else{
            O2Constant.sO2Device.heartRateSwitch = "0"
            hrSwitch("0")
        }
    }
}
