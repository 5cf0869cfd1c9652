/*
 * Lists reminder repeat delays from DataUtils.getDelayTimeList(). Tapping a row turns its position
 * into seconds and sends that over BLE with command 292, and each ProcessDataEvent received on the
 * main thread rebinds the list.
 */
package com.zalrinix.o2smart.activity

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.adapter.ReminderDelayTimeAdapter
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.event.ProcessDataEvent
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools

import kotlinx.android.synthetic.main.activity_reminder_delay_time.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: 提醒重复时间
 */
class ReminderDelayTimeActivity : BaseActivity() {

    /**
     * Assigned in setContentData; the event handler uses it, so an event arriving before setup
     * would throw.
     */
    private lateinit var adapter: ReminderDelayTimeAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_reminder_delay_time
    }

    override fun getTitleResId(): Int {
        return R.string.reminder_delay_time
    }

    override fun setContentData() {
        adapter = ReminderDelayTimeAdapter(this, DataUtils.getDelayTimeList())
        O2Tools.initRecycler(this, recyclerDelayTime)
        recyclerDelayTime.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            var delay = 0
            // the last item is 30 s, the others count down from 300 s in 60 s steps
            delay = if (position == 5) {
                30
            } else {
                // Position 0 gives 300, 1 gives 240, 2 gives 180, 3 gives 120 and 4 gives 60.
                300 - position * 60
            }
            // The seconds go out as a decimal string, e.g. "240".
            BleUtils.sendBleCmd(this@ReminderDelayTimeActivity, 292, delay.toString())
            LogUtils.e(this@ReminderDelayTimeActivity, "时间阈值：$delay")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onProcessDataEvent(event: ProcessDataEvent?) {
        // Rebinds all rows so they show the latest device data.
        adapter.notifyDataSetChanged()
    }

    override fun onConnectState(state: Boolean) {
    }
}
