package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Height in pixels of [text] drawn with [paint].
 */
fun getTextHeight(paint: Paint, text: String): Float {
    val rect = Rect()
    paint.getTextBounds(text, 0, text.length, rect)
    return rect.height().toFloat()
}

/**
 * Pixels per millimetre of the screen, from its horizontal dpi.
 */
fun getPingMuSize(context: Context): Float {
    val xdpi = context.resources.displayMetrics.xdpi
    return xdpi / 25.4f
}

/**
 * The drawable drawn at its own size, with the given alpha (0-255).
 */
fun drawableToBitmap(drawable: Drawable, alpha: Int = 255): Bitmap {
    val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
    val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, width, height)
    drawable.alpha = alpha
    drawable.draw(canvas)
    return bitmap
}

/**
 * Height in pixels of [text] drawn with this paint (same as [getTextHeight]).
 */
@JvmName("textHeightOf")
fun Paint.getTextHeight(text: String): Float = getTextHeight(this, text)

/**
 * Pixels per millimetre of this context's screen (same as [getPingMuSize]).
 */
@JvmName("pingMuSizeOf")
fun Context.getPingMuSize(): Float = getPingMuSize(this)

/**
 * This drawable drawn at its own size (same as [drawableToBitmap]).
 */
@JvmName("bitmapOf")
fun Drawable.drawableToBitmap(alpha: Int = 255): Bitmap = drawableToBitmap(this, alpha)

/** The smallest value; throws NoSuchElementException when empty. */
internal fun IntArray.minOrThrow(): Int = min()

/** The largest value; throws NoSuchElementException when empty. */
internal fun IntArray.maxOrThrow(): Int = max()

/** The smallest value; throws NoSuchElementException when empty. */
internal fun FloatArray.minOrThrow(): Float = min()

/** The largest value; throws NoSuchElementException when empty. */
internal fun FloatArray.maxOrThrow(): Float = max()
