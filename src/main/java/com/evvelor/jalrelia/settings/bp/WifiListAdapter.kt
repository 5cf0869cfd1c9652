/*
 * Binds each scanned network to a row, showing its SSID and a signal icon chosen from its rssi.
 */
package com.evvelor.jalrelia.settings.bp

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.blepro.ble.data.Bp2Wifi
import com.jalrelia.device.R
import com.evvelor.remotelinkerlib.R as RemoteLinkerR

class WifiListAdapter(layoutResId: Int, data: MutableList<Bp2Wifi>) :
    BaseQuickAdapter<Bp2Wifi, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Bp2Wifi) {
        holder.getView<TextView>(R.id.item_wifi_name).text = item.ssid
        val wifiStrengthView = holder.getView<ImageView>(R.id.iv_wifi_strength)

        // Both ranges are inclusive, and values above -70 or below -100 fall to icon1. For
        // example, -65 gives icon1, -75 icon2, -95 icon3 and -105 icon1.
        when (item.rssi) {
            in -89..-70 -> wifiStrengthView.setImageResource(RemoteLinkerR.drawable.wifi_sign_icon2)
            in -100..-90 -> wifiStrengthView.setImageResource(RemoteLinkerR.drawable.wifi_sign_icon3)
            else -> wifiStrengthView.setImageResource(RemoteLinkerR.drawable.wifi_sign_icon1)
        }
    }
}
