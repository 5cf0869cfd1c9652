/*
 * Shows the screen for a failed linker search. Retry restarts from PressButTwiceActivity, passing
 * the isReset flag read from the "data" argument, then finishes the host so back navigation skips
 * this failure. Support opens RemoteLinkerSupportActivity without finishing.
 */
package com.evvelor.remotelinkerlib.fragment

import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.activity.PressButTwiceActivity
import com.evvelor.remotelinkerlib.activity.RemoteLinkerSupportActivity
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerFragment
import com.evvelor.remotelinkerlib.databinding.FragmentSearchLinkerFailedBinding
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import com.evvelor.remotelinkerlib.utils.jumpToActivity

class SearchLikerFiledFragment : BaseRemoteLinkerFragment<FragmentSearchLinkerFailedBinding>() {

    /**
     * False when no arguments were supplied or "data" is absent. The Bundle is read only once, on
     * the first click that needs it.
     */
    private val isReset by lazy {
        arguments?.getBoolean(
            "data",
            false
        )?:false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_linker_failed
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
