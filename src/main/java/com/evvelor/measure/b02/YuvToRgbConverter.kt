package com.evvelor.measure.b02

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image

/**
 * Turns a YUV_420_888 camera frame into the pixels of an ARGB_8888 bitmap of the same size
 * (BT.601 full-range conversion), reading each plane through its row and pixel strides.
 */
class YuvToRgbConverter(context: Context) {

    private var pixels = IntArray(0)

    @Synchronized
    fun yuvToRgb(image: Image, output: Bitmap) {
        require(image.format == ImageFormat.YUV_420_888) { "Only YUV_420_888 is supported" }
        val width = image.width
        val height = image.height
        if (pixels.size != width * height) pixels = IntArray(width * height)
        val yPlane = image.planes[0]
        val uPlane = image.planes[1]
        val vPlane = image.planes[2]
        val yBuf = yPlane.buffer
        val uBuf = uPlane.buffer
        val vBuf = vPlane.buffer
        for (row in 0 until height) {
            val yRow = row * yPlane.rowStride
            val uvRow = (row shr 1)
            for (col in 0 until width) {
                val y = (yBuf.get(yRow + col * yPlane.pixelStride).toInt() and 0xFF)
                val uvCol = (col shr 1)
                val u = (uBuf.get(uvRow * uPlane.rowStride + uvCol * uPlane.pixelStride).toInt() and 0xFF) - 128
                val v = (vBuf.get(uvRow * vPlane.rowStride + uvCol * vPlane.pixelStride).toInt() and 0xFF) - 128
                val r = (y + 1.402f * v).toInt().coerceIn(0, 255)
                val g = (y - 0.344136f * u - 0.714136f * v).toInt().coerceIn(0, 255)
                val b = (y + 1.772f * u).toInt().coerceIn(0, 255)
                pixels[row * width + col] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height)
    }
}
