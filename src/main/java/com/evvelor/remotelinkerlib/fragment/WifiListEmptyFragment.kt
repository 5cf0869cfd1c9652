/*
 * Shows the empty-result state of the Wi-Fi list, with pull-to-refresh and a manual-entry link. A
 * pull gesture asks the hosting WifiListSelectActivity to search again. The spinner is cleared
 * through stopRefreshing, which other code can also call. Manual entry opens
 * WifiSSIDAndPswActivity with the isReset flag from the "data" argument.
 */
package com.evvelor.remotelinkerlib.fragment

import com.evvelor.baselib.R as BaseR
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.activity.WifiListSelectActivity
import com.evvelor.remotelinkerlib.activity.WifiSSIDAndPswActivity
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerFragment
import com.evvelor.remotelinkerlib.databinding.LayoutWifiListEmptyBinding
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import com.evvelor.remotelinkerlib.utils.setVisiableByBoolean

class WifiListEmptyFragment constructor() : BaseRemoteLinkerFragment<LayoutWifiListEmptyBinding>() {

    private val isReset by lazy {
        arguments?.getBoolean(
            "data",
            false
        )?:false
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_wifi_list_empty
    }

    override fun initView() {
        binding.tv2d4G.setVisiableByBoolean(!isSupportRMV200())
        // Nothing happens on refresh if the host is not a WifiListSelectActivity, because the safe
        // cast then yields null.
        binding.swipeRefreshLayout.setOnRefreshListener { getWifiListSelectActivity()?.searchWifi()
        }
        binding.swipeRefreshLayout.setColorSchemeResources(BaseR.color.color3A86D6)
        stopRefreshing()
    }

    override fun initListener() {
        binding.tvInputWifiName.setOnClickListener { activity?.let { it1 -> actionStartByIsReset(it1, WifiSSIDAndPswActivity::class.java, isReset = isReset) } }
    }

    override fun initData() {

    }


    /**
     * 获取当前FragmentActivity实例到方法中
     *
     * @return WifiListSelectActivity?
     */
    private fun getWifiListSelectActivity(): WifiListSelectActivity? {
        return activity as? WifiListSelectActivity
    }

    /**
     * Public so other code can end the spinner. It only clears the spinner while the fragment is
     * resumed; otherwise the refresh state is left as it is.
     */
    fun stopRefreshing() {
        // 停止刷新UI效果
        if (isResumed) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
