package com.evvelor.baselib.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs

/**
 * Reads the amplitude envelope of a recorded WAV (PCM) file for an audio waveform view.
 */
object WaveformOptions {

    /** Number of peak samples made from a file. */
    private const val SAMPLE_COUNT = 1000

    /**
     * Reads [path] on a worker thread and hands its peak amplitudes (one per chunk, at most
     * [SAMPLE_COUNT]) to [onSuccess] on the main thread. A file that can't be read gives an empty
     * array.
     */
    @JvmStatic
    fun getSampleFrom(context: Context, path: String, onSuccess: (IntArray) -> Unit) {
        val handler = Handler(context.mainLooper ?: Looper.getMainLooper())
        Thread {
            val samples = try {
                readPeaks(File(path))
            } catch (e: Exception) {
                IntArray(0)
            }
            handler.post { onSuccess(samples) }
        }.start()
    }

    private fun readPeaks(file: File): IntArray {
        val bytes = file.readBytes()
        if (bytes.size < 12) return IntArray(0)
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        var bitsPerSample = 16
        var dataStart = 0
        var dataSize = bytes.size
        val isWav = String(bytes, 0, 4, Charsets.US_ASCII) == "RIFF" &&
            String(bytes, 8, 4, Charsets.US_ASCII) == "WAVE"
        if (isWav) {
            // Walks the chunks for "fmt " (sample width) and "data" (the samples).
            var pos = 12
            while (pos + 8 <= bytes.size) {
                val id = String(bytes, pos, 4, Charsets.US_ASCII)
                val size = buffer.getInt(pos + 4)
                if (id == "fmt " && pos + 8 + 16 <= bytes.size) {
                    bitsPerSample = buffer.getShort(pos + 8 + 14).toInt()
                } else if (id == "data") {
                    dataStart = pos + 8
                    dataSize = minOf(size, bytes.size - dataStart)
                    break
                }
                pos += 8 + size + (size and 1)
            }
        }
        val bytesPerSample = if (bitsPerSample == 8) 1 else 2
        val total = dataSize / bytesPerSample
        if (total <= 0) return IntArray(0)
        val count = minOf(SAMPLE_COUNT, total)
        val chunk = total / count
        return IntArray(count) { c ->
            var peak = 0
            for (i in c * chunk until (c + 1) * chunk) {
                val at = dataStart + i * bytesPerSample
                val v = if (bytesPerSample == 1) (bytes[at].toInt() and 0xff) - 128 else buffer.getShort(at).toInt()
                peak = maxOf(peak, abs(v))
            }
            peak
        }
    }
}
