/*
 * A full-screen information dialog that shows a Wi-Fi requirement image. Below the image it shows
 * a sentence built from two string resources: contact tip text in color333333, then an email
 * string colored color3A86D6 and underlined. Only the iv_delete icon closes the dialog, because
 * outside taps are disabled.
 */
package com.evvelor.remotelinkerlib.view

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evvelor.remotelinkerlib.R

class LearnMoreDialog : BaseFullScreenDialog() {
    override val isCanceledOnTouchOutSide: Boolean
        get() = false
    override val dialogLayoutId: Int
        get() = R.layout.remote_linker_learn_more_dialog

    override fun initView() {
        val contactTip = context.resources.getString(R.string.wifi_requirement_contact_tip)
        val contactEmail = context.resources.getString(R.string.wifi_requirement_contact_email)
        val spannableStringBuilder =
            SpannableStringBuilder().append(SpannableString(contactTip).also { s ->
                s.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.color333333)),
                    0,
                    contactTip.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            })
        // The email is styled like a link but gets no click span or movement method here, so
        // tapping it does nothing.
        spannableStringBuilder.append(SpannableString(contactEmail).also { s ->
            s.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color3A86D6)),
                0,
                contactEmail.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            s.setSpan(
                UnderlineSpan(), 0, contactEmail.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        })
        findViewById<TextView>(R.id.tv_please_contact).text = spannableStringBuilder
        // Glide loads the drawable resource into iv_img, using the dialog's context for its
        // request lifecycle.
        Glide.with(context).load(R.drawable.remote_linker_wifi_requirement_img)
            .into(findViewById<ImageView>(R.id.iv_img))
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener { dismiss() }
    }
}
