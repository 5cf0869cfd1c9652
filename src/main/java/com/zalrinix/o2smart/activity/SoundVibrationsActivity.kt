/*
 * One screen serves both sound level and vibration level, chosen by booleanValues: true gives the
 * sound title and command 262, false gives the vibration title and command 261. A tap sends the
 * entry of DataUtils.getSoundVibration at that position, not the index. BleUtils refresh is off
 * while the screen is open and is restored on destroy unless deviceType is 8.
 */
package com.zalrinix.o2smart.activity

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.adapter.SoundIVibrationsAdapter
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.event.ProcessDataEvent
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools

import kotlinx.android.synthetic.main.activity_sound_vibrations.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: 声音等级和震动等级
 */
class SoundVibrationsActivity : BaseActivity() {

    private lateinit var adapter: SoundIVibrationsAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_sound_vibrations
    }

    override fun getTitleResId(): Int {
        return if (booleanValues) R.string.sound_size else R.string.vibration
    }

    override fun setContentData() {
        BleUtils.setIsRefresh(false)
        adapter = SoundIVibrationsAdapter(this, DataUtils.getSoundVibration(this), booleanValues)
        O2Tools.initRecycler(this, recyclerSound)
        recyclerSound.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            val value: String = DataUtils.getSoundVibration(this)[position].toString()
            // In wave data style, command 261 is sent whatever booleanValues says.
            if (O2Tools.isWaveDataStyle(this)) {
                BleUtils.sendBleCmd(this@SoundVibrationsActivity, 261, value)
            } else {
                val cmd = if (booleanValues) {
                    262
                } else {
                    261
                }
                BleUtils.sendBleCmd(this@SoundVibrationsActivity, cmd, value)
                LogUtils.e(this@SoundVibrationsActivity, "CMD_SET_MOTOR：$deviceType")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onProcessDataEvent(event: ProcessDataEvent) {
        adapter.notifyDataSetChanged()
    }

    override fun onConnectState(isConnected: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // For deviceType 8, refresh stays off after this screen closes.
        if (deviceType != 8) {
            BleUtils.setIsRefresh(true)
        }
    }
}
