/*
 * Helpers that enlarge or shrink the end of a TextView's text, set a start compound drawable at a
 * given or intrinsic size, and measure text height with a Paint. The resource-id setDrawableStart
 * loads the drawable and passes it to the Drawable overload.
 */
@file:JvmName("WidgetExKt")

package com.evvelor.common.util.kt

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * 设置末尾 length 个字符的字号
 */
fun TextView.setEllipsizeLength(length: Int, size: Int = 14) {
    val text = text
    if (text.isEmpty()) return
    // With "abcdef" and length 2, the span covers indices 4 to 6, so "ef" is drawn at size dp.
    if (text.length < length) return
    // Rebuilding from a plain string drops any spans the text already had.
    val spannableStrBld = SpannableStringBuilder(text.toString())
    spannableStrBld.setSpan(
        AbsoluteSizeSpan(size, true),
        text.length - length,
        text.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    setText(spannableStrBld)
}

fun TextView.setLeftImg(context: Context, resId: Int) {
    val drawable = ContextCompat.getDrawable(context, resId)
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}



fun TextView.setDrawableStart(
    drawable: Drawable?,
    width: Int = -1,
    height: Int = -1
) {
    drawable?.apply {
        // Both sides must be positive for a custom size; bounds must be set here because
        // setCompoundDrawablesRelative does not size the drawable.
        if (width > 0 && height > 0) {
            setBounds(0, 0, width, height)
        } else {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }
    // Slots 1 to 3 are top, end and bottom, and they are kept so only the start slot changes.
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3])
}


/**
 * Set text drawable at start
 */
fun TextView.setDrawableStart(
    @DrawableRes drawableResId: Int,
    width: Int = -1,
    height: Int = -1
) {
    var drawable: Drawable? = null
    // A resource id of 0 passes null, which clears the start slot.
    if (drawableResId != 0) {
        drawable = ContextCompat.getDrawable(context, drawableResId)
    }
    setDrawableStart(drawable, width, height)
}



/**
 * Measures only the glyphs present in text, so "a" comes out shorter than "Ag".
 */
fun Paint.measureTextHeight(text: String): Int {
    val bounds = Rect()
    this.getTextBounds(text, 0, text.length, bounds)
    return bounds.height()
}
