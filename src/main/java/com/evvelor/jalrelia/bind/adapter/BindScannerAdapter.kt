/*
 * Fills each row of a Bluetooth scan list with a device image, a name line and a serial-or-MAC
 * line. convert chooses one of two layouts per item: names that LpBleUtil.isUpdater accepts are
 * shown raw with an empty second line, while others get a product name and a serial or MAC derived
 * through DeviceTools.
 */
package com.evvelor.jalrelia.bind.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R

class BindScannerAdapter(
    layoutResId: Int,
    data: MutableList<Bluetooth>?,
    private val isSubDevice: Boolean = false
) :
    BaseQuickAdapter<Bluetooth, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Bluetooth) {
        val model = item.model
        holder.setImageResource(R.id.device_img, DeviceTools.getDevicePng(model))
        if (LpBleUtil.isUpdater(item.name)) {
            holder.setText(R.id.device_name, item.name)
            // Clearing the text matters because row views are recycled, so a row could otherwise
            // keep the serial or MAC of an earlier device.
            holder.setText(R.id.device_sn_or_mac, "")
        } else {
            // isSubDevice is fixed per adapter, so every non-updater row in one list uses the same
            // product-name variant.
            holder.setText(
                R.id.device_name,
                DeviceTools.getProductName(context, model, isSubDevice = isSubDevice)
            )
            holder.setText(
                R.id.device_sn_or_mac,
                DeviceTools.getDisplaySnOrMac(
                    DeviceTools.getSnWithDeviceName(item.name),
                    item.macAddr
                )
            )
        }
    }
}
