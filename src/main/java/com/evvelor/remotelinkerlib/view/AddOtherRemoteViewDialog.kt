/*
 * Shows a full-screen dialog, which ignores outside taps, that either closes or starts a login
 * screen through an implicit intent action. Its message is a tip string followed by a "learn more"
 * phrase that is colored, underlined and clickable, and a tap on it opens the learn-more link from
 * whichever activity is on top. All wiring happens in initView, an override from
 * BaseFullScreenDialog.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.evvelor.baselib.events.RemoteLinkerEventMsg
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.utils.openLearnMoreLink

class AddOtherRemoteViewDialog : BaseFullScreenDialog() {
    override val isCanceledOnTouchOutSide: Boolean
        get() = false

    override val dialogLayoutId: Int
        get() = R.layout.remote_linker_add_other_remote_view_dialog

    override fun initView() {
        findViewById<TextView>(R.id.tv_left).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            //确定
            val intent = Intent("com.evvelor.jalrelia.o2smart.LOGIN_ACTIVITY")
            // With SINGLE_TOP, an instance of the target that is already on top of the task is
            // reused rather than stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The value 2 is passed under the shared login-type key so the receiving screen can
            // branch on it.
            intent.putExtra(
                RemoteLinkerEventMsg.intentLoginType, 2
            )
            LogUtils.i("成功来到这里")
            // The intent is started from ActivityUtils' current top activity rather than from the
            // dialog's context, and only then does the dialog close.
            ActivityUtils.getTopActivity().startActivity(intent)
            dismiss()
        }
        val tipString = Utils.getApp().getString(R.string.add_other_remote_view_tip)
        val learnMoreString = Utils.getApp().getString(R.string.learn_more)
        // The spans sit on indices 0 to the learn-more length of learnMoreSpan. Appending shifts
        // them, so a 20-character tip plus a 10-character phrase styles builder positions 20 to
        // 30.
        val builder = SpannableStringBuilder().append(SpannableString(tipString))
        val learnMoreSpan = SpannableString(learnMoreString)
        //设置文字的前景色
        learnMoreSpan.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color3A86D6)),
            0, learnMoreString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        learnMoreSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val topActivity = ActivityUtils.getTopActivity()
                topActivity.openLearnMoreLink()
            }
        }, 0, learnMoreString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        learnMoreSpan.setSpan(
            UnderlineSpan(), 0, learnMoreString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(learnMoreSpan)

        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the phrase would
        // only be drawn.
        findViewById<TextView>(R.id.tv_msg).setMovementMethod(LinkMovementMethod.getInstance())
        findViewById<TextView>(R.id.tv_msg).setText(builder)
    }
}
