/*
 * Shows the screen for a failed registration with the linker server. Retry reopens
 * WifiListSelectActivity with the isReset flag taken from the "data" argument and finishes the
 * host, so the network setup is repeated. Support opens RemoteLinkerSupportActivity and keeps the
 * host.
 */
package com.evvelor.remotelinkerlib.fragment

import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.activity.RemoteLinkerSupportActivity
import com.evvelor.remotelinkerlib.activity.WifiListSelectActivity
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerFragment
import com.evvelor.remotelinkerlib.databinding.FragmentRegisteringLinkerServerFailedBinding
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import com.evvelor.remotelinkerlib.utils.jumpToActivity

class RegisteringLinkerServerFailedFragment : BaseRemoteLinkerFragment<FragmentRegisteringLinkerServerFailedBinding>(){

    /**
     * Defaults to false when arguments are missing or hold no "data" key. It is evaluated lazily,
     * on the first click that reads it.
     */
    private val isReset by lazy {
        arguments?.getBoolean(
            "data",
            false
        )?:false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_registering_linker_server_failed
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.tvSetUpNetwork.setOnClickListener {
            activity?.let {
                actionStartByIsReset(
                    it,
                    WifiListSelectActivity::class.java,
                    isReset = isReset
                )
            }
            // Finishing after the launch drops this failure screen from the back stack, so Back
            // does not return to it.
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
