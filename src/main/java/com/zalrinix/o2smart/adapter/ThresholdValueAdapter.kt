/*
 * Shows each threshold as a radio row with a percent sign, so 90 becomes "90%", and checks the row
 * equal to the value stored in device info slot 3.
 */
package com.zalrinix.o2smart.adapter

import android.content.Context
import android.widget.CheckedTextView
import com.evvelor.lib.jalrelia.adapter.CommonRecyclerAdapter
import com.evvelor.lib.jalrelia.adapter.RecyclerHolder
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.SpUtils

/**
 * 阈值适配器
 */
class ThresholdValueAdapter(private val mContext: Context, list: MutableList<Int>) :
    CommonRecyclerAdapter<Int>(
        mContext,
        R.layout.item_threshold_value,
        list
    ) {
    override fun convert(holder: RecyclerHolder, item: Int, position: Int) {
        val view: CheckedTextView = holder.getView(R.id.item_threshold_value)
        view.text = item.toString() + "%"
        // Read again on every bind, so refreshing the adapter after a save moves the check; the !!
        // throws if no value is stored.
        val deviceItem: Int = SpUtils.getDeviceInfo(mContext, 3)!!.toInt()
        if (deviceItem == item) {
            view.isChecked = true
            view.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background)
        } else {
            view.isChecked = false
            view.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background)
        }
    }
}
