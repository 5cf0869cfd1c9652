/*
 * Offers two routes when Wi-Fi selection needs location access. The user can grant the permission,
 * which is delegated to the hosting WifiListSelectActivity, or type the network name by hand in
 * WifiSSIDAndPswActivity. The isReset flag from the "data" argument is carried into that
 * manual-entry screen.
 */
package com.evvelor.remotelinkerlib.fragment

import com.evvelor.common.util.kt.singleClick
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.activity.WifiListSelectActivity
import com.evvelor.remotelinkerlib.activity.WifiSSIDAndPswActivity
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerFragment
import com.evvelor.remotelinkerlib.databinding.LayoutWifiSelectEnableLocationBinding
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import com.evvelor.remotelinkerlib.utils.setVisiableByBoolean

class GrantLocationFragment :
    BaseRemoteLinkerFragment<LayoutWifiSelectEnableLocationBinding>() {

    private val isReset by lazy {
        arguments?.getBoolean(
            "data",
            false
        )?:false
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_wifi_select_enable_location
    }


    /**
     * 获取当前FragmentActivity实例到方法中
     *
     * @return WifiListSelectActivity?
     */
    private fun getWifiListSelectActivity(): WifiListSelectActivity? {
        // Safe cast that returns null under any other host, so the permission button then does
        // nothing.
        return activity as? WifiListSelectActivity
    }

    override fun initView() {
        binding.tv2d4G.setVisiableByBoolean(!isSupportRMV200())
    }

    override fun initListener() {
        binding.tvGrantLocationPermission.singleClick {
            getWifiListSelectActivity()?.clickGrantLocationPermission()
        }

        // Unlike the failure screens, the host is not finished here, so returning from manual
        // entry comes back to this screen.
        binding.tvInputWifiName.singleClick { activity?.let { it1 ->
            actionStartByIsReset(it1,
                WifiSSIDAndPswActivity::class.java,isReset = isReset)
        } }
    }

    override fun initData() {

    }
}
