/*
 * Lets the user type an e-mail address to invite into a care group and sends the invite through
 * the activity-scoped CareGroupViewModel. The send button is enabled only while the field holds
 * text. A click trims the input, checks its format and, when a user id is present, calls
 * checkEmailNode. The fragment then watches inviteResult and moves to the invite record screen
 * once it turns true.
 */
package com.evvelor.jalrelia.health.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.baselib.mvvm.BaseBindFragment
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentGroupInviteEmailBinding
import com.evvelor.jalrelia.health.viewmodel.CareGroupViewModel
import java.util.regex.Pattern

class CareGroupInviteEmailFragment :
    BaseBindFragment<FragmentGroupInviteEmailBinding>() {


    /**
     * Assigned at the start of initialize. The back button, the send flow and the observer all use
     * it, and reading a lateinit before assignment throws.
     */
    private lateinit var navHostController: NavController

    /**
     * Scoped to the activity, so this fragment and CareGroupInviteRecordFragment get the same
     * instance; the invite outcome is read back through its inviteResult.
     */
    private val mViewModel: CareGroupViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CareGroupViewModel::class.java)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_group_invite_email
    }

    override fun initialize(savedInstanceState: Bundle?) {
        navHostController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        binding.toolbar.ivBack.singleClick {
            navHostController.navigateUp()
        }
        binding.toolbar.tvTitle.text = getString(com.evvelor.common.R.string.care_group_guide_1)

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The button follows the raw text, not the trimmed value. A field of only spaces
            // therefore enables it, and the click then fails the format check and shows the error
            // toast. A null Editable leaves the button unchanged.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        binding.send.setBackgroundResource(R.drawable.color_3784fb_radius_10)
                        binding.send.setTextColor(requireContext().getColor(com.evvelor.baselib.R.color.color_white))
                        binding.send.isEnabled = true
                    } else {
                        binding.send.setBackgroundResource(R.drawable.color_f3f4f6_radius_10)
                        binding.send.setTextColor(requireContext().getColor(com.evvelor.baselib.R.color.color_9ca3af))
                        binding.send.isEnabled = false
                    }
                }
            }
        })
        binding.send.singleClick {
            val email = binding.editText.text.toString().trim()
            // Basic e-mail address format check
            val pattern= Pattern.compile("[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+")
            val matcher=pattern.matcher(email)

            if (matcher.matches()){
                LogUtils.d("匹配")
                // With no user id the click ends here silently, with no toast.
                if (LoginHelper.userId.isNullOrEmpty()){
                    return@singleClick
                }
                // toInt throws NumberFormatException if the stored id is not a decimal integer
                // string.
                mViewModel.checkEmailNode(appShareVM, LoginHelper.userId.toInt(), email)
            }else{
                LogUtils.d("不匹配")
                ToastUtils.showLong(getString(com.evvelor.common.R.string.email_error))
            }

        }
        initObserver()
    }

    private fun initObserver() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed. Only true
        // navigates; false leaves the user on this screen.
        mViewModel.inviteResult.observe(viewLifecycleOwner) {
            if (it) {
                LogUtils.d("careGroupInviteRecordFragment")
                navHostController.navigate(R.id.careGroupInviteRecordFragment)
            }
        }
    }

}
