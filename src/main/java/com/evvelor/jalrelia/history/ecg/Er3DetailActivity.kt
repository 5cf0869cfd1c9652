package com.evvelor.jalrelia.history.ecg

import com.welsanex.utilpro.AlgorithmUtil
import java.io.File
import java.io.FileInputStream

/**
 * Reads 16-bit little-endian samples, with indices counted in samples. Returns the filtered range
 * fromIndex until toIndex scaled by gain, or an empty array on any error.
 */
fun shortFilter(file: File, fromIndex: Int, toIndex: Int, gain: Float): DoubleArray {
    try {
        // Extra samples are read around the requested range so the filter can settle,
        // then trimmed off again after filtering.
        var realEnd = file.length().toInt() / 2
        val realLeft: Int
        var paddingRight: Int

        if (fromIndex < 512) {
            realLeft = 0
            paddingRight = 384 - toIndex % 128
            if (toIndex == realEnd) {
                paddingRight = 0
            } else {
                realEnd = toIndex + paddingRight
            }
        } else {
            paddingRight = realEnd - toIndex
            if (paddingRight < 512) {
                realLeft = fromIndex - 256 - (128 - (realEnd - fromIndex) % 128)
            } else {
                // Pads 256 samples on each side plus enough on the left to make the read a
                // multiple of 128: from 1000 to 2000 reads 720 until 2256, which is 1536 samples.
                realLeft = fromIndex - 256 - (128 - (toIndex - fromIndex) % 128)
                paddingRight = 256
                realEnd = toIndex + 256
            }
        }
        val needRead = (realEnd - realLeft)
        val buf = ByteArray(needRead * 2)
        val bis = FileInputStream(file)
        bis.skip(realLeft * 2L)
        bis.read(buf, 0, needRead * 2)
        bis.close()
        AlgorithmUtil.resetFilter()
        val short = AlgorithmUtil.shortFilter(buf.toShortArray())
        return short.toList().subList(fromIndex - realLeft, buf.size / 2 - paddingRight).map { it.toDouble() * gain }.toDoubleArray()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return doubleArrayOf()
}

fun ByteArray.toShortArray(): ShortArray {
    val shorts = ShortArray(this.size shr 1)
    for (i in shorts.indices) {
        shorts[i] = (this[i * 2].toInt() and 0xff or ((this[i * 2 + 1].toInt() and 0xff) shl 8)).toShort()
    }
    return shorts
}
