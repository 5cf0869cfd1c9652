/*
 * Lets the user pick a screen mode and sends it over BLE with command 263. BleUtils refresh is off
 * from content setup until onDestroy turns it back on, and each ProcessDataEvent rebinds the list.
 */
package com.zalrinix.o2smart.activity

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.adapter.ScreenModeAdapter
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.event.ProcessDataEvent
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.O2Tools

import kotlinx.android.synthetic.main.activity_screen_mode.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: 屏幕模式
 */
class ScreenModeActivity : BaseActivity() {

    private lateinit var adapter: ScreenModeAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_screen_mode
    }

    override fun getTitleResId(): Int {
        return R.string.screen_mode
    }

    override fun setContentData() {
        BleUtils.setIsRefresh(false)
        adapter = ScreenModeAdapter(this, DataUtils.getScreenMode())
        O2Tools.initRecycler(this, recyclerScreenMode)
        recyclerScreenMode.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            var model = 0
            // Only two values are sent: position 1 maps to 2, and any other position, including 0,
            // sends 0.
            if (position == 1) {
                model = 2
            }
            // The mode is sent as a decimal string, "0" or "2".
            BleUtils.sendBleCmd(this@ScreenModeActivity, 263, model.toString())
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
        // Re-enabled after super.onDestroy, so refresh resumes once this screen is gone.
        BleUtils.setIsRefresh(true)
    }
}
