/*
 * Admin screen for the connected device. It shows the device's branch code, opens three
 * sub-screens, and sends a flash-lock command only after two confirmations. Device state comes
 * from shared fields of O2Constant, and the online controls are enabled only while onConnectState
 * reports a connection.
 */
package com.evvelor.lib.jalrelia.activity

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.pedant.SweetAlert.SweetAlertDialog
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.application.ConnectStateActivity
import com.evvelor.lib.jalrelia.application.O2Constant
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils
import com.evvelor.lib.jalrelia.databinding.ActivityAdminModeBinding
import com.evvelor.lib.jalrelia.utils.ViewUtil

class AdminModeActivity : ConnectStateActivity() {

    internal lateinit var binding: ActivityAdminModeBinding
    /**
     * Runs on every resume. The branch code appears only if the raw device info string mentions
     * BranchCode; if the field is present but the parsed value is null, a fixed notice is shown
     * instead. Without the field, a different fixed notice is shown.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (O2Constant.deviceInfo != null && O2Constant.deviceInfo.contains("BranchCode")) {
            binding.branchCodeVal.text = if (O2Constant.sO2Device.branchCode == null) "BranchCode未烧录" else O2Constant.sO2Device.branchCode
        } else {
            binding.branchCodeVal.text = "主机软件无BranchCode字段"
        }
    }

    override fun getTitleResId(): Int {
        return R.string.admin_mode
    }

    override fun setMyContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin_mode)
        // Exposes this activity to the layout's binding expressions under the name ac.
        binding.ac = this
    }

    override fun onConnectState(isConnect: Boolean) {
        ViewUtil.enableControls(isConnect, binding.llOnline)
    }

    /**
     * The lock packet is written only after two confirmations. The first dialog's OK opens a
     * second dialog, and only that dialog's OK sends the command to O2Constant.sDeviceAddress.
     * Cancelling either dialog just dismisses it.
     */
    fun lockFlash() {
        SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("!!!! \n Lock Flash?")
                .setConfirmText(resources.getString(R.string.ok))
                .setCancelText(resources.getString(R.string.cancel))
                .setConfirmClickListener(SweetAlertDialog.OnSweetClickListener { sweetAlertDialog ->
                    sweetAlertDialog.dismissWithAnimation()
                    SweetAlertDialog(this@AdminModeActivity, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("确认锁Flash？")
                            .setConfirmText(resources.getString(R.string.ok))
                            .setConfirmClickListener(SweetAlertDialog.OnSweetClickListener {
                                it.dismiss()
                                BTWriteUtils.writeLockFlashPkg(O2Constant.sDeviceAddress, O2Constant.iBle, "write lock flash")
                            })
                            .setCancelClickListener { sweetAlertDialog ->
                                sweetAlertDialog.dismissWithAnimation()
                            }
                            .show()
                })
                .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation() })
                .show()
    }

    /**
     * Any view id other than the three rows maps to null, and the method returns without starting
     * an activity.
     */
    fun jumpTo(v: View) {
        val activity: Class<*>?
        when (v.id) {
            R.id.rl_device_update -> activity = DeviceUpdateActivity::class.java
            R.id.rl_burn_setting -> activity = BurnSettingActivity::class.java
            R.id.rl_device_info -> activity = DeviceInfoActivity::class.java
            else -> activity = null
        }
        if (activity == null)
            return
        val intent = Intent(this, activity)
        startActivity(intent)
    }
}
