/*
 * A list adapter that draws one device row per DeviceInfo. The name and serial/MAC text use the
 * highlight color when the row matches the current device by isSameDevice, and the default color
 * otherwise. A model derived from the device name chooses the icon and the product name.
 */
package com.evvelor.jalrelia.dashboard.base

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.R
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.device.isSameDevice
import com.jalrelia.db.room.DeviceInfo

class DeviceChangeDialogAdapter(
    layoutResId: Int,
    mData: MutableList<DeviceInfo>?,
    val curDevice: DeviceInfo?
) : BaseQuickAdapter<DeviceInfo, BaseViewHolder>(layoutResId, mData) {

    override fun convert(holder: BaseViewHolder, item: DeviceInfo) {
        // The default color is reassigned to the highlight only on a match, so with a null
        // curDevice no row is highlighted.
        var textColor = context.getColor(R.color.color_374151)
        curDevice?.let {
            if (curDevice.isSameDevice(item)) {
                textColor = context.getColor(R.color.color_3784fb)
            }
        }
        holder.getView<TextView>(com.evvelor.jalrelia.R.id.tv_device_name).setTextColor(textColor)
        holder.getView<TextView>(com.evvelor.jalrelia.R.id.tv_device_sn_or_mac).setTextColor(textColor)

        val model = DeviceTools.deviceNameToModel(item.deviceName)

        holder.setImageResource(com.evvelor.jalrelia.R.id.iv_device, DeviceTools.getDevicePng(model, item))
        holder.setText(com.evvelor.jalrelia.R.id.tv_device_name, DeviceTools.getProductName(context, model, item))
        holder.setText(
            com.evvelor.jalrelia.R.id.tv_device_sn_or_mac,
            DeviceTools.getDisplaySnOrMac(if (item.deviceType == 77){
                item.deviceSn.ifEmpty { DeviceTools.getSnWithDeviceName(item.deviceName) }
            }else{
                item.deviceSn
            }, item.mac)
        )
    }

}
