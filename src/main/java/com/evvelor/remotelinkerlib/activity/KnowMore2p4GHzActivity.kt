/*
 * Builds one styled text for tvEmail: a tip string in black, followed by a contact-email string
 * shown in a blue color, underlined and carrying a ClickableSpan. All of the work happens in
 * initData, while the listener and view setup hooks are left empty. The screen's toolbar binding
 * is supplied to the base class.
 */
package com.evvelor.remotelinkerlib.activity

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.databinding.ActivityKnowMore2p4ghzBinding

@SuppressLint("SetTextI18n")
class KnowMore2p4GHzActivity : BaseRemoteLinkerActivity<ActivityKnowMore2p4ghzBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_know_more_2p4ghz
    }

    override fun initData() {
        val firstEntity1 =getString(com.evvelor.common.R.string.remote_linker_light_guide_tip4)
        val firstEntity2 =getString(com.evvelor.common.R.string.wifi_requirement_contact_email)
        val spannableStringBuilder = SpannableStringBuilder()
        val spannableFirstEntity1= SpannableString(firstEntity1)
        // Each span covers its whole segment, from 0 to that segment's length, before the segment
        // is appended, so the offsets are relative to the segment alone and need no shifting
        // inside the builder.
        spannableFirstEntity1.setSpan(ForegroundColorSpan(resources.getColor(com.evvelor.baselib.R.color.color_black)), 0, firstEntity1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spannableFirstEntity1)
        val spannableFirstEntity2= SpannableString(firstEntity2)
        spannableFirstEntity2.setSpan(ForegroundColorSpan(resources.getColor(com.evvelor.baselib.R.color.color_3784fb)), 0, firstEntity2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The email segment carries three spans over the same range: color, underline and the
        // click span below.
        spannableFirstEntity2.setSpan(UnderlineSpan(), 0, firstEntity2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableFirstEntity2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

            }
        }, 0, firstEntity2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Appending a SpannableString keeps its spans, and the result reads tip then email with no
        // separator added here.
        spannableStringBuilder.append(spannableFirstEntity2)
        binding.tvEmail.setText(spannableStringBuilder)

    }

    override fun initListener() {
    }

    override fun initView() {
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding? {
        return binding.toolbar
    }


}
