/*
 * Crops a Coil image to a circle: a square bitmap as wide as the input's shorter side gets a
 * filled oval, then the input is drawn over it with SRC_IN, so only pixels inside the oval remain.
 */
package com.evvelor.baselib.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

import coil.size.Size
import coil.transform.Transformation

import kotlin.math.min

class CustomCircleCropTransformation : Transformation {
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val minSize = min(input.width, input.height)
        val output = Bitmap.createBitmap(
            minSize, minSize, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, minSize, minSize)
        val rectF = RectF(rect)

        canvas.drawOval(rectF, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // The source rect is the top-left minSize square, so a 400x300 input keeps columns 0 to
        // 299.
        canvas.drawBitmap(input, rect, rectF, paint)

        return output
    }

    /**
     * Equality, hash and cacheKey all depend only on the class, so any two instances are
     * interchangeable for Coil caching.
     */
    override fun equals(other: Any?): Boolean {
        return other is CustomCircleCropTransformation
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override val cacheKey: String
        get() = javaClass.name
}
