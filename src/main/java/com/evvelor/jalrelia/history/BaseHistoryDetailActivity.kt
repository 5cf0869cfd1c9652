/*
 * Base activity for history detail pages that writes a data-source label into a TextView. The
 * label is the localized data_sources string plus the device description from DeviceTools. Two
 * overloads take separate device fields or a DeviceInfo record, and an extension form forwards to
 * the first overload.
 */
package com.evvelor.jalrelia.history

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.mvvm.BaseViewModel
import com.jalrelia.db.room.DeviceInfo

/**
 * the parent activity of history detail page,
 * role: initDataSourceUI
 */
abstract class BaseHistoryDetailActivity<B : ViewDataBinding, VM : BaseViewModel> :
    BaseBVMActivity<B, VM>() {

    /**
     * Replaces the view's text with the data_sources string, one space, then the text DeviceTools
     * returns for these fields.
     */
    fun initDataSourceUI(
        textView: TextView,
        deviceType: Int,
        deviceName: String,
        branchCode: String,
        sn: String,
        mac: String
    ) {
        textView.text = "${getString(com.evvelor.common.R.string.data_sources)} ${
            DeviceTools.getProductNameAndSnByDeviceType(
                this,
                deviceType,
                deviceName,
                branchCode,
                sn,
                mac
            )
        }"
    }

    /**
     * On the JVM, the receiver becomes the first parameter, so without JvmName this would have the
     * same signature as the member above and fail to compile.
     */
    @JvmName("initDataSourceUIExt")
    fun TextView.initDataSourceUI(deviceType: Int, deviceName: String, branchCode: String, sn: String, mac: String) =
        initDataSourceUI(this, deviceType, deviceName, branchCode, sn, mac)

    /**
     * Builds the same label from a DeviceInfo. Its deviceSn field feeds the sn position.
     */
    fun initDataSourceUI(
        textView: TextView,
        device: DeviceInfo
    ) {
        textView.text = "${getString(com.evvelor.common.R.string.data_sources)} ${
            DeviceTools.getProductNameAndSnByDeviceType(
                this,
                device.deviceType,
                device.deviceName,
                device.branchCode,
                device.deviceSn,
                device.mac
            )
        }"
    }

}
