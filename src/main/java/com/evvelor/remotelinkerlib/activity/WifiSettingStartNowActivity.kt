/*
 * Introduces remote linker Wi-Fi setup for the current device, showing its image and a title with
 * its name. The image comes from the "device_name" extra; the title and both buttons come from
 * appShareVM.curDevice. Start disconnects the BLE model and opens PluginUSBActivity, forwarding
 * the "data" flag. The screen closes on a FINISH_PROGRESS_TIP_ACTIVITY event.
 */
package com.evvelor.remotelinkerlib.activity

import android.content.Intent
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.lpble.LpBleUtil
import com.evvelor.r1adapterlib.EventAction
import com.evvelor.r1adapterlib.EventActionBus
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.databinding.RemotelinkerWifiSetupStartNowBinding
import com.evvelor.remotelinkerlib.utils.getRemoteLinkerConnectImgByDeviceType
import com.evvelor.remotelinkerlib.utils.openLearnMoreLink
import com.jalrelia.db.room.DeviceInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WifiSettingStartNowActivity : BaseRemoteLinkerActivity<RemotelinkerWifiSetupStartNowBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.remotelinker_wifi_setup_start_now
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding.toolbar
    }

    override fun initView() {
        // The image is set only when the extra is present; otherwise the layout default stays.
        intent.getStringExtra("device_name")?.let {
            binding.ivDevice.setImageResource(getRemoteLinkerConnectImgByDeviceType(deviceType = it))
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        (appShareVM.curDevice.value as? DeviceInfo)?.let { device ->
            binding.letLinkYoutDevice.text = String.format(resources.getString(com.evvelor.common.R.string.support_remote_dialog_title), device.deviceName)
            // The click handlers are attached only when curDevice holds a DeviceInfo, so otherwise
            // both buttons do nothing.
            binding.tvStartNow.setOnClickListener {
                // Disconnects the BLE link for curModel before the USB step begins.
                LpBleUtil.disconnect(appShareVM.curModel,false)
                val intent = Intent(this, PluginUSBActivity::class.java)
                // The outer intent's "data" flag, defaulting to false, is passed on, so the next
                // screen reads the same flag.
                intent.putExtra("data", this@WifiSettingStartNowActivity.intent.getBooleanExtra("data",false))
                startActivity(intent)
            }
            binding.tvIHaveNotARemoteLinker.setOnClickListener {
                // Opens the learn-more link and leaves this screen in place.
                openLearnMoreLink(this)
            }
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: EventActionBus) {
        // Only this action finishes the screen; all other events are ignored.
        if (event.action == EventAction.FINISH_PROGRESS_TIP_ACTIVITY){
            finish()
        }
    }
}
