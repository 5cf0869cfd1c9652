/*
 * Shows plain numeric threshold values as radio rows and checks the one that matches a stored
 * device setting. The isType string picks which setting is compared, so one class serves two
 * settings. The stored value is read on every bind.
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
class UpperLowerThresholdAdapter(private val mContext: Context, list: MutableList<Int>, isType: String) :
    CommonRecyclerAdapter<Int>(
        mContext,
        R.layout.item_threshold_value,
        list
    ) {
    /**
     * Assigned in init from the constructor argument; only the exact string "1" selects slot 10.
     */
    private val isType: String
    override fun convert(holder: RecyclerHolder, item: Int, position: Int) {
        val view: CheckedTextView = holder.getView(R.id.item_threshold_value)
        // Unlike ThresholdValueAdapter, no percent sign is added.
        view.text = item.toString()
        var deviceItem = 0
        // "1" compares against device info slot 10 and any other string against slot 9; for
        // example, with a stored 120 under "1", only the row whose item is 120 is checked.
        deviceItem = if (isType == "1") {
            SpUtils.getDeviceInfo(mContext, 10)!!.toInt()
        } else {
            SpUtils.getDeviceInfo(mContext, 9)!!.toInt()
        }
        if (deviceItem == item) {
            view.isChecked = true
            view.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background)
        } else {
            view.isChecked = false
            view.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background)
        }
    }

    init {
        this.isType = isType
    }
}
