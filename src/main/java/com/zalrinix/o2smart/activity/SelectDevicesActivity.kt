/*
 * Lists the device types stored in the local database for the name held in values and switches the
 * app to the one tapped. Setup first derives the device model from values, saves it under
 * "connect_device_model", and then themes the status bar and title bar. A tap saves the chosen
 * device's visible name, serial, branch code and software version, then opens the main activity.
 */
package com.zalrinix.o2smart.activity

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.adapter.SelectDevicesAdapter
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.tool.DbSQLiteUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import com.zalrinix.o2smart.tool.StatusBarUtil

import kotlinx.android.synthetic.main.activity_slect_devices.*

class SelectDevicesActivity : BaseActivity() {
    private lateinit var adapter: SelectDevicesAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_slect_devices
    }

    override fun getTitleResId(): Int {
        return R.string.select_device
    }

    override fun setContentData() {
        val model = O2Tools.getDeviceModel(values)
        SpUtils.putInt(this, "connect_device_model", model)
        // getStyleColor is called with false for the status bar and with true for the title bar.
        StatusBarUtil.setColor(this, O2Tools.getStyleColor(this, false))
        titleBar.setBackgroundColor(O2Tools.getStyleColor(this, true))
        LogUtils.e(this, "选择设备名：$values")

        val devices = DbSQLiteUtils.getInstance.getDeviceTypeList(values)
        adapter = SelectDevicesAdapter(this, devices)
        O2Tools.initRecycler(this, recyclerSelectDevices)
        recyclerSelectDevices.adapter = adapter

        adapter.setOnItemClickListener { view, view1, position ->
            val devicesSn = devices.get(position).sn
            val visibilityName = O2Tools.getVisibilityName(devices[position])
            val branchCodes = devices.get(position).branchCode
            val swVersion = devices.get(position).softwareVer
            LogUtils.e(this@SelectDevicesActivity, "数据库名：${devices[position].deviceName}")
            O2Tools.saveDeviceChangeInfo(this@SelectDevicesActivity, visibilityName, devicesSn, branchCodes, swVersion)
            O2Tools.startMainActivity(this@SelectDevicesActivity, false)
        }
    }

    override fun onConnectState(state: Boolean) {}
}
