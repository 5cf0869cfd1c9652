/*
 * Lets the user pick a threshold from a list and sends it to the device over BLE. setContentData
 * turns off BleUtils refreshing, loads the list for a type derived from deviceType, and sends a
 * row's value when it is clicked. ProcessDataEvent posts redraw the list, and onDestroy may turn
 * refreshing back on.
 */
package com.zalrinix.o2smart.activity

import androidx.recyclerview.widget.RecyclerView
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.adapter.ThresholdValueAdapter
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.event.ProcessDataEvent
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.O2Tools
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThresholdValueActivity : BaseActivity() {

    private lateinit var adapter: ThresholdValueAdapter

    override fun setLayoutId(): Int = R.layout.activity_threshold_value

    override fun getTitleResId(): Int = R.string.threshold

    override fun onConnectState(isConnected: Boolean) {

    }

    override fun setContentData() {
        BleUtils.setIsRefresh(false)
        // Device type 5 reads list type 3; every other device reads type 0.
        val type = if (deviceType == 5) 3 else 0
        val thresholdList = DataUtils.getThresholdList(this,type)

        adapter = ThresholdValueAdapter(this, thresholdList)
        O2Tools.initRecycler(this, findViewById<RecyclerView>(R.id.recyclerThreshold))
        findViewById<RecyclerView>(R.id.recyclerThreshold).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val value = DataUtils.getThresholdList(this, type)[position]
            // Values under 85 only add a warning dialog; the command below is still sent.
            if (value < 85) {
                O2Tools.showAvgHelpDialog(this, "", getString(R.string.threshold_tip))
            }
            // send the chosen threshold to the device (command 257)
            BleUtils.sendBleCmd(this, 257, value.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProcessDataEvent(event: ProcessDataEvent?) {
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Refreshing comes back only for device types 1 to 3; for other types it stays off after
        // this screen closes.
        if (deviceType == 1 || deviceType == 2 || deviceType == 3) {
            BleUtils.setIsRefresh(true)
        }
    }

}
