/*
 * Setup step asking the user to plug in USB. Next opens WifiListSelectActivity and forwards the
 * "data" boolean extra, which defaults to false, through actionStartByIsReset. The screen also
 * subscribes to EventBus and finishes itself when a FINISH_PROGRESS_TIP_ACTIVITY action arrives.
 */
package com.evvelor.remotelinkerlib.activity

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.r1adapterlib.EventAction
import com.evvelor.r1adapterlib.EventActionBus
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.databinding.RemotelinkerPluginUsbBinding
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PluginUSBActivity : BaseRemoteLinkerActivity<RemotelinkerPluginUsbBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.remotelinker_plugin_usb
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.apply {
            tvNext.setOnClickListener {
                actionStartByIsReset(this@PluginUSBActivity, WifiListSelectActivity::class.java,
                    intent.getBooleanExtra("data", false))
            }
        }
    }

    override fun initView() {

    }

    /**
     * Returning true is needed for onEventBus to receive events.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread. Actions other than FINISH_PROGRESS_TIP_ACTIVITY are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: EventActionBus) {
        when (event.action) {
            EventAction.FINISH_PROGRESS_TIP_ACTIVITY -> {
                finish()
            }
        }
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding.toolbar
    }
}
