/*
 * Shows the screen for a failed Wi-Fi connection and offers a retry or support. Retry sends the
 * user back to WifiListSelectActivity carrying the isReset flag read from the "data" argument,
 * then finishes the host. Support opens RemoteLinkerSupportActivity without closing anything.
 */
package com.evvelor.remotelinkerlib.fragment

import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.activity.RemoteLinkerSupportActivity
import com.evvelor.remotelinkerlib.activity.WifiListSelectActivity
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerFragment
import com.evvelor.remotelinkerlib.databinding.FragmentConnectingWifiFailedBinding
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import com.evvelor.remotelinkerlib.utils.jumpToActivity
import com.evvelor.remotelinkerlib.utils.setVisiableByBoolean

class ConnectingWifiFailedFragment : BaseRemoteLinkerFragment<FragmentConnectingWifiFailedBinding>(){

    private val isReset by lazy {
        arguments?.getBoolean(
            "data",
            false
        )?:false
    }

    override fun getLayoutId(): Int{
        return R.layout.fragment_connecting_wifi_failed
    }

    override fun initView() {
        // The 2.4G hint container is toggled through setVisiableByBoolean with the inverse of
        // isSupportRMV200().
        binding.ll2d4G.setVisiableByBoolean(!isSupportRMV200())
    }

    override fun initListener() {
        LogUtils.d("initListener")
        binding.tvSetUpNetwork.singleClick{
            activity?.let {
                actionStartByIsReset(
                    it,
                    WifiListSelectActivity::class.java,
                    isReset = isReset
                )
            }
            // Finishing after launching the next screen removes this failure screen from the back
            // stack. When the fragment is detached, activity is null and both calls are skipped.
            activity?.finish()
        }
        binding.tvContactCustomerSupport.setOnClickListener {
            activity?.let {
                jumpToActivity(it, RemoteLinkerSupportActivity::class.java)
            }
        }
    }

    override fun initData() {

    }
}
