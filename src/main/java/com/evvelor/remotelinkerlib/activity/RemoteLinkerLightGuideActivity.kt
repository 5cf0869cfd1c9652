/*
 * Builds the tip text shown in tvTip4 on the light guide screen: the tip4 string comes first, then
 * the contact email, and each part is styled on its own. All the work happens in initData.
 * initView and initListener are empty, and the toolbar binding is handed to the base class through
 * setToolbarBinding.
 */
package com.evvelor.remotelinkerlib.activity

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.databinding.ActivityRemoteLinkerLightGuideBinding

class RemoteLinkerLightGuideActivity : BaseRemoteLinkerActivity<ActivityRemoteLinkerLightGuideBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_remote_linker_light_guide

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initData() {
        val tip4 = getString(com.evvelor.common.R.string.remote_linker_light_guide_tip4)
        val email = getString(com.evvelor.common.R.string.wifi_requirement_contact_email)
        val spannedBuilder: SpannableStringBuilder = SpannableStringBuilder()
        val spanText4: SpannableString = SpannableString(tip4)
        // The span covers the whole tip from index 0 to tip4.length. With
        // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start would pick up the color and text
        // added at the end would not. For example, a 20-character tip is colored over indices 0 to
        // 19.
        spanText4.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    com.evvelor.baselib.R.color.color_333333
                )
            ), 0, tip4.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Appending copies the spans into the builder, so the email spans added next start at
        // offset tip4.length.
        spannedBuilder.append(spanText4)

        // The color, underline and click spans all cover the full address, so the whole email is
        // styled as one unit.
        val spantText5 = SpannableString(email)
        spantText5.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    com.evvelor.baselib.R.color.color_3784fb
                ),
            ), 0, email.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spantText5.setSpan(UnderlineSpan(), 0, email.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spantText5.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

        }, 0, email.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannedBuilder.append(spantText5)
        // binding!! throws if binding is still null when initData runs.
        binding!!.tvTip4.setText(spannedBuilder)
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding!!.toolbar
    }
}
