package com.evvelor.remotelinkerlib.utils

/**
 * Indexed by a nibble 0 to 15, giving uppercase digits, e.g. 10 gives 'A'.
 */
val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

/**
 * Text and size measures shared by the wave views.
 */
object WaveViewUtils {

    fun convertDpToPixel(context: android.content.Context, dp: Float): Float =
        dp * context.resources.displayMetrics.density

    fun getStringWidth(paint: android.graphics.Paint, str: String): Float = paint.measureText(str)

    /** Height from the top to the bottom of the font. */
    fun getStringHeight(paint: android.graphics.Paint): Float =
        paint.fontMetrics.let { it.descent - it.ascent }

    /** Distance from the baseline up to the top of the font. */
    fun getStringTopHeight(paint: android.graphics.Paint): Float = -paint.fontMetrics.ascent

    /** Distance from the baseline down to the bottom of the font. */
    fun getStringBottomHeight(paint: android.graphics.Paint): Float = paint.fontMetrics.descent
}
