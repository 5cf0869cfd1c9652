/*
 * Shows screen brightness options and sends the tapped row's index over BLE with command 276.
 * BleUtils refresh is switched off when the content is set up and back on in onDestroy, so it
 * stays off while this screen is open; each ProcessDataEvent rebinds the list.
 */
package com.zalrinix.o2smart.activity

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.adapter.ScreenBrightnessAdapter
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.event.ProcessDataEvent
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.O2Tools

import kotlinx.android.synthetic.main.activity_screen_brightness.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: 屏幕亮度
 */
class ScreenBrightnessActivity : BaseActivity() {

    private lateinit var adapter: ScreenBrightnessAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_screen_brightness
    }

    override fun getTitleResId(): Int {
        return R.string.screen_brightness
    }

    override fun setContentData() {
        BleUtils.setIsRefresh(false)
        adapter = ScreenBrightnessAdapter(this, DataUtils.getScreenBrightness())
        O2Tools.initRecycler(this, recyclerScreenBrightness)
        recyclerScreenBrightness.adapter = adapter

        // The row index itself is the value: the first row sends "0" and the third sends "2".
        adapter.setOnItemClickListener { adapter, view, position ->
            BleUtils.sendBleCmd(this@ScreenBrightnessActivity, 276, position.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onProcessDataEvent(event: ProcessDataEvent?) {
        adapter.notifyDataSetChanged()
    }

    override fun onConnectState(isConnected: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and restores refresh on every exit.
        BleUtils.setIsRefresh(true)
    }
}
