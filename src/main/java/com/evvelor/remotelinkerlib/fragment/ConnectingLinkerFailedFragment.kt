/*
 * Shows the screen for a failed linker connection and routes the user onward. The isReset flag
 * comes from the "data" argument and is passed along when retrying through PressButTwiceActivity,
 * after which the host activity is finished. The support button opens RemoteLinkerSupportActivity
 * and leaves the host open.
 */
package com.evvelor.remotelinkerlib.fragment

import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.activity.PressButTwiceActivity
import com.evvelor.remotelinkerlib.activity.RemoteLinkerSupportActivity
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerFragment
import com.evvelor.remotelinkerlib.databinding.FragmentConnectingLinkerFailedBinding
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import com.evvelor.remotelinkerlib.utils.jumpToActivity

class ConnectingLinkerFailedFragment : BaseRemoteLinkerFragment<FragmentConnectingLinkerFailedBinding>() {

    /**
     * Read once, on first access, from the "data" argument. It is false when no arguments were set
     * or the key is absent.
     */
    private val isReset by lazy {
        arguments?.getBoolean(
            "data",
            false
        )?:false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_connecting_linker_failed
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.tvSetUpNetwork.setOnClickListener {
            activity?.let {
                actionStartByIsReset(
                    it,
                    PressButTwiceActivity::class.java,
                    isReset = isReset
                )
            }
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
