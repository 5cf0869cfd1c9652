/*
 * Shows a centered popup telling the user how many VIP days they have. The day number is
 * highlighted inside a localized sentence, and there are done and privacy actions. setData must
 * run before the popup is created, because onCreate formats the text from days only once.
 */
package com.evvelor.baselib.xpopup

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.singleClick

class VipTransformPopup(context: Context) : CenterPopupView(context) {

    private lateinit var tvDayContent: AppCompatTextView
    private lateinit var done: AppCompatTextView
    private lateinit var tvPrivacyAndStatement: AppCompatTextView

    private var onClickPrivacy: (() -> Unit)? = null
    private var onClickDismiss: (() -> Unit)? = null
    /**
     * Stays 0 unless setData sets it. The value fills the format placeholder in the localized
     * string.
     */
    private var days = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vip_transform
    }

    override fun onCreate() {
        super.onCreate()

        done = findViewById(R.id.done)
        // The popup closes first, then the optional dismiss callback runs.
        done.singleClick {
            dismiss()
            onClickDismiss?.invoke()
        }

        tvDayContent = findViewById(R.id.day_content)
        // The resource string is expected to contain a placeholder that format fills with days.
        val content = context.getString(com.evvelor.common.R.string.vip_transform_content).format(days)
        val ssb = SpannableStringBuilder(content)
        // The span covers the first place the day number appears in the formatted text. For
        // example, with days = 30 the span starts where "30" appears, and end is start + 2.
        val start = content.indexOf(days.toString())
        val end = content.indexOf(days.toString()) + days.toString().length

        // The true flag makes 20 a density-independent size, so the number renders at 20dp.
        ssb.setSpan(AbsoluteSizeSpan(20, true), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_3784fb, null)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvDayContent.text = ssb

        tvPrivacyAndStatement = findViewById(R.id.privacy_and_statement)

        // Unlike done, this click does not dismiss the popup. It only runs the privacy callback if
        // one is set.
        tvPrivacyAndStatement.singleClick {
            onClickPrivacy?.invoke()
        }

    }

    fun setData(days: Int, onClickPrivacy: () -> Unit, onClickDismiss: () -> Unit) {
        this.days = days
        this.onClickPrivacy = onClickPrivacy
        this.onClickDismiss = onClickDismiss
    }

}
