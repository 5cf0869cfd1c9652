/*
 * Shows a discovery screen whose user-info area opens the account screen when logged in and the
 * login flow otherwise. Each time the fragment resumes, it refreshes the sign-in prompt, name and
 * email. Both paths read login state from BaseUtils when they run, so a login finished elsewhere
 * shows up when the user returns.
 */
package com.jalrelia.ecgai.ui.fragment

import android.os.Bundle
import android.content.Intent
import android.view.View

import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.DebouncedOnClickListener
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.databinding.EcgAiDiscoveryLayoutBinding
import com.jalrelia.ecgai.mvvm.BaseBVMFragment
import com.jalrelia.ecgai.ui.activity.AiMyAccountActivity
import com.jalrelia.ecgai.viewmodels.AiDiscoveryViewModel

class AiDiscoveryFragment : BaseBVMFragment<EcgAiDiscoveryLayoutBinding, AiDiscoveryViewModel>() {
    override fun createViewModel(): AiDiscoveryViewModel = AiDiscoveryViewModel()

    override fun getLayoutId(): Int = R.layout.ecg_ai_discovery_layout

    override fun initialize(savedInstanceState: Bundle?) {
        // The 500 ms debounce keeps a quick double tap from starting two activities.
        binding.clContainerUserInfo.setOnClickListener(object : DebouncedOnClickListener(500L) {
            override fun onDebouncedClick(v: View?) {
                // When the fragment is detached, activity is null and the tap does nothing.
                activity?.let {
                    if (BaseUtils.hasLogin()) {
                        it.startActivity(Intent(it, AiMyAccountActivity::class.java))
                    }else {
                        BaseUtils.startLoginActivity(it)
                    }
                }
            }
        })
    }

    /**
     * Left empty, so this screen never shows a loading or empty state.
     */
    override fun showLoadingView(isShow: Boolean) {
    }

    override fun showEmptyView(isShow: Boolean) {
    }

    /**
     * Runs on every resume so that returning from the login or account screens updates the header.
     */
    override fun onResume() {
        super.onResume()
        val hasLogin = BaseUtils.hasLogin()
        // Logged in gives an empty sign-in label plus name and email; logged out gives only the
        // sign-in text, with name and email cleared.
        binding.tvSignIn.text = if (hasLogin) "" else getString(R.string.ai_login)
        binding.tvUserName.text = if (hasLogin) BaseUtils.getUserName() else ""
        binding.tvEmail.text = if (hasLogin) BaseUtils.getUserEmail() else ""
    }
}
