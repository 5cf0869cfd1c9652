/*
 * Admin menu that shows the device's stored branch code and links to the flash-lock dialog, burn
 * settings, device info and a DFU firmware update screen.
 */
package com.zalrinix.o2smart.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.dfu.DeviceDfuUpdateActivity
import com.zalrinix.o2smart.dialog.SweetAlertUtils
import com.zalrinix.o2smart.tool.SpUtils

class AdministratorModeActivity : BaseActivity() {


    override fun setLayoutId(): Int {
        return R.layout.activity_administrator_mode
    }

    override fun getTitleResId(): Int {
        return R.string.admin_mode
    }

    override fun setContentData() {
        findViewById<TextView>(R.id.adminLockFlash).setOnClickListener {
            SweetAlertUtils.showLockFlash(this)
        }
        // BranchCode
        val branchCode = SpUtils.getDeviceInfo(this, 13);
        if (TextUtils.isEmpty(branchCode)) {
            findViewById<TextView>(R.id.adminBranchCode).text = "主机软件无BranchCode字段"
        } else {
            findViewById<TextView>(R.id.adminBranchCode).text = branchCode
        }
        findViewById<TextView>(R.id.adminBurnSetting).setOnClickListener {
            showActivity(AdminBurnActivity::class.java)
        }
        findViewById<TextView>(R.id.adminDeviceInfo).setOnClickListener {
            showActivity(DeviceInfoActivity::class.java)
        }
        findViewById<TextView>(R.id.adminDeviceUpdate).setOnClickListener {
            // The update screen gets the stored DFU address under values and the stored DFU device
            // name under data.
            val intent = Intent(this, DeviceDfuUpdateActivity::class.java)
            intent.putExtra("values", SpUtils.getDfuAddress(this))
            intent.putExtra("data", SpUtils.getDfuDeviceName(this))
            this.startActivity(intent)
        }
    }
    override fun onConnectState(state: Boolean) {

    }
}
