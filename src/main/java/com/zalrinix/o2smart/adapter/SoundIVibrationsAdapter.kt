/*
 * Shows a radio-style list of volume levels when isType is true and vibration levels when it is
 * false. Each row's label comes from VOICE_DATA or VIBRATION_DATA by position, and the row is
 * checked when its item equals the device's stored setting. The setting is read again from SpUtils
 * on every bind, so refreshing the adapter after a save moves the check.
 */
package com.zalrinix.o2smart.adapter

import android.content.Context
import android.widget.CheckedTextView
import com.evvelor.lib.jalrelia.adapter.CommonRecyclerAdapter
import com.evvelor.lib.jalrelia.adapter.RecyclerHolder
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.config.VIBRATION_DATA
import com.zalrinix.o2smart.config.VOICE_DATA
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils

/**
 * 音量 震动适配器
 */
class SoundIVibrationsAdapter(
    private val mContext: Context, list: MutableList<Int>,
    private val isType: Boolean
) : CommonRecyclerAdapter<Int>(
    mContext, R.layout.item_volume_intensity, list
) {
    override fun convert(holder: RecyclerHolder, item: Int, position: Int) {
        val view = holder.getView<CheckedTextView>(R.id.item_volume_value)
        var deviceItem = 0
        // Volume reads device info slot 4 in wave-data style and slot 7 otherwise; vibration reads
        // the UI motor value in that style and slot 4 otherwise; each !! throws if nothing is
        // stored.
        if (isType) {
            deviceItem = if (O2Tools.isWaveDataStyle(mContext)) {
                SpUtils.getDeviceInfo(mContext, 4)!!.toInt()
            } else {
                SpUtils.getDeviceInfo(mContext, 7)!!.toInt()
            }
            // Labels are taken by position, not by item, so the list must follow the array's order
            // and be no longer than the array.
            val voice = VOICE_DATA[position]
            view.setText(voice)
        } else {
            deviceItem = if (O2Tools.isUIMotorO2Style(mContext)) {
                SpUtils.getUIMotor(mContext)!!
            } else {
                SpUtils.getDeviceInfo(mContext, 4)!!.toInt()
            }

            val vibration = VIBRATION_DATA[position]
            view.setText(vibration)
        }
        LogUtils.e(mContext, "类型：$item")
        LogUtils.e(mContext, "类型：$deviceItem")
        // The match is on the item value, so a stored 2 checks the row whose item is 2, whatever
        // its position.
        if (item == deviceItem) {
            view.isChecked = true
            view.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background)
        } else {
            view.isChecked = false
            view.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background)
        }
    }
}
