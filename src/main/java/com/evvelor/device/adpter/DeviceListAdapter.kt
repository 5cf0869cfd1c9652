/*
 * Binds each DeviceInfo row of a BaseQuickAdapter list to its image, product name, serial-or-MAC
 * line, branch code (or "--" when empty) and a checked or unchecked icon for the current device.
 * The model is derived from the device name first, and that model feeds both the image and the
 * product name lookups.
 */
package com.evvelor.device.adpter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.device.DeviceTools
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.device.R

class DeviceListAdapter(layoutResId: Int, data: MutableList<DeviceInfo>?) :
    BaseQuickAdapter<DeviceInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DeviceInfo) {
        val model = DeviceTools.deviceNameToModel(item.deviceName)
        holder.setImageResource(R.id.iv_device, DeviceTools.getDevicePng(model, item))
            .setText(R.id.tv_device_name, DeviceTools.getProductName(context, model, item))
            .setText(R.id.tv_device_sn_or_mac, DeviceTools.getDisplaySnOrMac(if(item.deviceType == 77){
                // For deviceType 77, an empty stored serial is replaced by one derived from the
                // device name; other types pass deviceSn unchanged.
                item.deviceSn.ifEmpty { DeviceTools.getSnWithDeviceName(item.deviceName) }
            } else {
                item.deviceSn
            }, item.mac))
            .setText(
                R.id.tv_code,
                context.getString(com.evvelor.common.R.string.branchCode) + " : " + item.branchCode.ifEmpty { "--" })
            .getView<ImageView>(R.id.iv_current)
            .setImageResource(if (item.isCurrent) R.mipmap.icon_checked else R.mipmap.icon_uncheck)
    }
}
