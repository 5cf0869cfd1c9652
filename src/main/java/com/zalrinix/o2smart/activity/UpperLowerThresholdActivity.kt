/*
 * Lets the user pick the low or the high threshold, depending on whether values is "1", and sends
 * the pick to the device over BLE. values chooses both the title and the list type, so it must
 * parse as an Int or setContentData throws. Each row click shows a timer dialog and sends that
 * row's value, and ProcessDataEvent posts redraw the list.
 */
package com.zalrinix.o2smart.activity

import androidx.recyclerview.widget.RecyclerView
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.adapter.UpperLowerThresholdAdapter
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.event.ProcessDataEvent
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.O2Tools
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpperLowerThresholdActivity : BaseActivity() {

    private lateinit var adapter: UpperLowerThresholdAdapter
    override fun setLayoutId(): Int = R.layout.activity_upper_lower_threshold

    /**
     * Any values other than "1", including "2", gives the upper-threshold title.
     */
    override fun getTitleResId(): Int =
            if (values == "1") R.string.hr_low_threshold else R.string.hr_up_threshold

    override fun onConnectState(isConnected: Boolean) {

    }

    override fun setContentData() {
        val thresholdList = DataUtils.getThresholdList(this,values.toInt())
        adapter = UpperLowerThresholdAdapter(this, thresholdList,values)
        O2Tools.initRecycler(this, findViewById<RecyclerView>(R.id.rlUpperLowerThreshold))
        findViewById<RecyclerView>(R.id.rlUpperLowerThreshold).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            O2Tools.showTimerDialog(this, 1)
            // The value is read from a fresh DataUtils list of the same type, not from the
            // adapter, and is sent as its decimal string.
            val value = DataUtils.getThresholdList(this,values.toInt())[position].toString()
            // 259 sets the low threshold, 260 the high one
            val cmd = if (values == "1") 259 else 260
            BleUtils.sendBleCmd(this, cmd, value)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProcessDataEvent(event: ProcessDataEvent) {
        adapter.notifyDataSetChanged()
    }

}
