/*
 * Shows the support contact email in tvEmail on the support screen. The email is colored and
 * underlined over its full length in the same way as the light guide screen, but it gets no click
 * span. The other lifecycle hooks are empty.
 */
package com.evvelor.remotelinkerlib.activity

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.databinding.ActivityRemoteLinkerSupportBinding

class RemoteLinkerSupportActivity :
    BaseRemoteLinkerActivity<ActivityRemoteLinkerSupportBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_remote_linker_support

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun initData() {
        val email = getString(com.evvelor.common.R.string.wifi_requirement_contact_email)
        val spannedBuilder: SpannableStringBuilder = SpannableStringBuilder()
        val spantText5 = SpannableString(email)
        // The range runs from 0 to email.length, so the color covers every character of the
        // address.
        spantText5.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    com.evvelor.baselib.R.color.color_3784fb
                ),
            ), 0, email.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spantText5.setSpan(UnderlineSpan(), 0, email.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannedBuilder.append(spantText5)
        // The builder holds only the email. It is used so the styled text is passed as a single
        // CharSequence.
        binding!!.tvEmail.setText(spannedBuilder)
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        // The safe call is followed by !!, so this still throws if binding is null.
        return binding?.toolbar!!
    }
}
