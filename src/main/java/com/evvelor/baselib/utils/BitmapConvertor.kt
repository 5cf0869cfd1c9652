package com.evvelor.baselib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * Draws a user name as a small black-and-white picture for a device screen and packs such a
 * picture into 1 bit per pixel: rows from the top, 8 pixels per byte with the leftmost pixel in
 * the highest bit, a set bit for a dark pixel.
 */
class BitmapConvertor(private val context: Context) {

    /** The name in black on white, [ICON_HEIGHT] pixels high and a multiple of 8 wide. */
    fun generateBitmap(name: String): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = ICON_HEIGHT * 0.8f
        }
        val textWidth = paint.measureText(name).toInt().coerceAtLeast(1)
        val width = ((textWidth + 7) / 8) * 8
        val bitmap = Bitmap.createBitmap(width, ICON_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val baseline = (ICON_HEIGHT - paint.descent() - paint.ascent()) / 2
        canvas.drawText(name, 0f, baseline, paint)
        return bitmap
    }

    /**
     * The picture packed as described above. [fileName], when given, also receives the bytes
     * under the app's files directory.
     */
    fun convertBitmapSync(bitmap: Bitmap, fileName: String?): ByteArray {
        val width = bitmap.width
        val height = bitmap.height
        val rowBytes = (width + 7) / 8
        val data = ByteArray(rowBytes * height)
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val c = pixels[y * width + x]
                val luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000
                if (luminance < 128) {
                    val index = y * rowBytes + x / 8
                    data[index] = (data[index].toInt() or (0x80 ushr (x % 8))).toByte()
                }
            }
        }
        if (fileName != null) {
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use { it.write(data) }
        }
        return data
    }

    companion object {
        const val ICON_HEIGHT = 16
    }
}
