/*
 * Shows the screen offered while WLAN is off. One button asks the host WifiListSelectActivity to
 * enable WLAN. The other opens manual SSID and password entry, passing the reset flag read from
 * the "data" argument, which is false when absent.
 */
package com.evvelor.remotelinkerlib.fragment

import com.evvelor.common.util.kt.singleClick
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.activity.WifiListSelectActivity
import com.evvelor.remotelinkerlib.activity.WifiSSIDAndPswActivity
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerFragment
import com.evvelor.remotelinkerlib.databinding.LayoutWifiSelectEnableWlanBinding
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import com.evvelor.remotelinkerlib.utils.setVisiableByBoolean

class WifiSelectEnableWLANFragment : BaseRemoteLinkerFragment<LayoutWifiSelectEnableWlanBinding>() {
    private val isReset by lazy { arguments?.getBoolean("data") ?: false }

    override fun getLayoutId(): Int {
        return R.layout.layout_wifi_select_enable_wlan
    }

    override fun initData() {

    }

    private fun getWifiListSelectActivity() = (activity as? WifiListSelectActivity)

    override fun initListener() {
        // No effect when the host activity is not a WifiListSelectActivity.
        binding.tvEnableWlan.singleClick {
            getWifiListSelectActivity()?.clickEnableWLAN()
        }
        binding.tvInputWifiName.setOnClickListener {
            // Skipped when the fragment is no longer attached to an activity.
            activity?.let {
                it.actionStartByIsReset(WifiSSIDAndPswActivity::class.java, isReset)
            }
        }
    }

    override fun initView() {
        // The 2.4G hint is hidden whenever isSupportRMV200 returns true.
        binding.tv2d4G.setVisiableByBoolean(!isSupportRMV200())
    }
}
