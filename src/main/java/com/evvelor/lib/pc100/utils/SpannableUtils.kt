/*
 * Colors the first character of a string and shows the result in the given TextView.
 */
package com.evvelor.lib.pc100.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

class SpannableUtils {
    companion object {
        fun getSpannableStr(string: String, textView: TextView) {
            val spannableText = SpannableString(string)
            val string1Color = ForegroundColorSpan(Color.parseColor("#6293A9"))
            // The span covers index 0 to 1, so an empty string throws.
            spannableText.setSpan(string1Color, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = spannableText
        }
    }
}
