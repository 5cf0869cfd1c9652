/*
 * Shows a full-screen dialog asking the user to confirm that a named Wi-Fi network is not 5 GHz,
 * with two buttons and an underlined know-more line. The plain constructor only applies the theme.
 * The second constructor inflates the layout, builds pressed-state backgrounds for the buttons,
 * fills in texts and colors, and wires the listeners. Every click handler runs its optional
 * callback first and then dismisses the dialog, so the callback runs while the dialog is still
 * showing.
 */
package com.evvelor.remotelinkerlib.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.utils.createDrawable
import com.evvelor.remotelinkerlib.utils.createSelectorDrawable

open class MakeSureNot5GHzDialog : Dialog {

    constructor(
        context: Context,
        themeResId: Int = R.style.RemoteLinkerFullscreenDialogStyle
    ) : super(context, themeResId)

    constructor(
        context: Context,
        wifiName: String,
        leftListener: (() -> Unit)? = null,
        rightListener: (() -> Unit)? = null,
        clickKnowMoreListener: (() -> Unit)? = null,
        isSingleOption: Boolean = false,
        leftTextString: String = context.getString(com.evvelor.common.R.string.cancel),
        rightTextString: String = context.getString(com.evvelor.common.R.string.dia_continue),
        leftTextColor: Int = context.resources.getColor(com.evvelor.baselib.R.color.color_3784fb),
        rightTextColor: Int = context.resources.getColor(com.evvelor.baselib.R.color.color_3784fb)
    ) : this(context, R.style.RemoteLinkerFullscreenDialogStyle) {
        // The feature request has to come before setContentView, because Android rejects window
        // features requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.layout_make_sure_wifi_not_5g)
        setCanceledOnTouchOutside(true)
        // A transparent window background with a full-size layout leaves all visible drawing to
        // the inflated layout.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
        //创建背景
        val leftBg1 = createDrawable(
            Color.WHITE,
            0f, 0f, 0f, 0f,
            if (isSingleOption) ConvertUtils.dp2px(14f).toFloat() else 0f,
            if (isSingleOption) ConvertUtils.dp2px(14f).toFloat() else 0f,
            ConvertUtils.dp2px(14f).toFloat(), ConvertUtils.dp2px(14f).toFloat()
        )
        val leftBg2 = createDrawable(
            context.resources.getColor(com.evvelor.baselib.R.color.color_808080),
            0f, 0f, 0f, 0f,
            if (isSingleOption) ConvertUtils.dp2px(14f).toFloat() else 0f,
            if (isSingleOption) ConvertUtils.dp2px(14f).toFloat() else 0f,
            ConvertUtils.dp2px(14f).toFloat(), ConvertUtils.dp2px(14f).toFloat()
        )

        val leftBg = createSelectorDrawable(normalDrawable = leftBg1, pressDrawable = leftBg2)
        val rightBg1 = createDrawable(
            Color.WHITE,
            0f, 0f, 0f, 0f, ConvertUtils.dp2px(14f).toFloat(),
            ConvertUtils.dp2px(14f).toFloat(),
            0f, 0f
        )
        val rightBg2 = createDrawable(
            context.resources.getColor(com.evvelor.baselib.R.color.color_808080),
            0f, 0f, 0f, 0f, ConvertUtils.dp2px(14f).toFloat(),
            ConvertUtils.dp2px(14f).toFloat(),
            0f, 0f
        )
        val rightBg = createSelectorDrawable(normalDrawable = rightBg1, pressDrawable = rightBg2)

        val tvLeft = findViewById<TextView>(R.id.tv_left)
        val tvRight = findViewById<TextView>(R.id.tv_right)
        val tvMsg2 = findViewById<TextView>(R.id.tv_msg2)
        val tvMsg3 = findViewById<TextView>(R.id.tv_msg3)

        tvLeft.background = leftBg
        tvRight.background = rightBg

        tvLeft.text = leftTextString
        tvRight.text = rightTextString
        tvLeft.setTextColor(leftTextColor)
        tvRight.setTextColor(rightTextColor)
        // Both button listeners are optional. When one is null, its button only dismisses the
        // dialog.
        tvLeft.setOnClickListener {
            leftListener?.invoke()
            this.dismiss()
        }
        tvRight.setOnClickListener {
            rightListener?.invoke()
            this.dismiss()
        }

        val tip2 = context.getString(com.evvelor.common.R.string.make_sure_wifi_not_5g_tip2)
        // The tip2 string is used as a format pattern, so wifiName appears only where that string
        // holds a placeholder.
        tvMsg2.text = String.format(tip2, wifiName)

        val tips3 = context.getString(com.evvelor.common.R.string.make_sure_wifi_not_5g_tip3)
        val ss = SpannableString(tips3)
        // Underlines the whole tip3 text, from index 0 to its length.
        ss.setSpan(UnderlineSpan(), 0, tips3.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvMsg3.text = ss
        // The know-more callback also runs before the dismiss, the same as the two buttons.
        tvMsg3.setOnClickListener {
            clickKnowMoreListener?.invoke()
            this.dismiss()
        }

    }

}
