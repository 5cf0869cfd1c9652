/*
 * Produces a blurred copy of a bitmap by scaling it to 40% of each side (e.g. 1000x500 becomes
 * 400x200) and running the RenderScript blur intrinsic over it, so the result keeps the reduced
 * size. Each call creates its own RenderScript context and destroys all four RenderScript objects
 * before returning.
 */
package com.evvelor.bpm.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import kotlin.math.roundToInt

const val BITMAP_SCALE = 0.4f
const val BLUR_RADIUS = 15f

fun blur(context: Context, image: Bitmap): Bitmap {
    val width = (image.width * BITMAP_SCALE).roundToInt()

    val height = (image.height * BITMAP_SCALE).roundToInt()

    val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
    // This copy serves only as a destination of matching size and format; the blur overwrites its
    // pixels.
    val outputBitmap = Bitmap.createBitmap(inputBitmap)

    val rs = RenderScript.create(context)
    val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
    val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
    theIntrinsic.setRadius(BLUR_RADIUS)
    theIntrinsic.setInput(tmpIn)
    theIntrinsic.forEach(tmpOut)
    tmpOut.copyTo(outputBitmap)
    tmpIn.destroy()
    tmpOut.destroy()
    theIntrinsic.destroy()
    rs.destroy()

    return outputBitmap
}
