/*
 * Fills an item_sn_data row from a DeviceSnStatus. The icon comes from a model derived from the
 * device name, combined with the device type. SN text gets an "SN:" prefix, and content fills the
 * time field.
 */
package com.jalrelia.user.mine.ui.manager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.user.DeviceSnStatus
import com.evvelor.baselib.device.DeviceTools
import com.jalrelia.user.R

class SNAdapter : BaseQuickAdapter<DeviceSnStatus, BaseViewHolder>(R.layout.item_sn_data) {
    override fun convert(holder: BaseViewHolder, item: DeviceSnStatus) {
        val deviceName = item.deviceName
        val devModel = DeviceTools.deviceNameToModel(deviceName)
        holder.setImageResource(R.id.iv, DeviceTools.getDevicePng(devModel, item.deviceType))
            .setText(R.id.tv_name, item.deviceName)
            .setText(R.id.tv_hint, item.title)
            .setText(R.id.tv_sn, "SN:" + item.deviceSn)
            .setText(R.id.tv_time, item.content)
            .setText(
                R.id.tv_status,
                context.getString(if (item.status == 1) com.evvelor.common.R.string.actived else com.evvelor.common.R.string.expired)
            )
            .setGone(R.id.tv_active, item.status > 0)
            .setVisible(R.id.tv_status, item.status != 0)

    }

}
