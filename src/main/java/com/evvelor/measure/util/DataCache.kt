/*
 * Buffers incoming ECG bytes and raw bytes in growable arrays and keeps a running heart-rate
 * value, all guarded by one synchronized lock on the object. Producers append with put or
 * putOriginalData, a consumer drains fixed-size chunks from the ECG buffer with take, and clear
 * resets both buffers and the heart-rate state together.
 */
package com.evvelor.measure.util

import com.blankj.utilcode.util.LogUtils

/**
 * 记录数据，保存在缓存中。缓存提供动态化大小
 */
object DataCache {
    var cacheEcgData: ByteArray = byteArrayOf()
    var cacheOriginalData: ByteArray = byteArrayOf()
    var cacheHrData: Float = 0f
    private var num = 0

    @Synchronized
    fun put(fs: ByteArray?) {
        fs?.let {
            if (it.isNotEmpty())
                // Each append allocates a new array and copies the old contents plus the new
                // bytes, so its cost grows with the buffer size.
                cacheEcgData += it
        }
    }

    @Synchronized
    fun putOriginalData(fs: ByteArray?) {
        fs?.let {
            if (it.isNotEmpty())
                cacheOriginalData += it
        }
    }

    @Synchronized
    fun take(volume: Int): ByteArray? {
        // With 100 bytes buffered, take(120) returns null and leaves the buffer untouched.
        if (volume == 0 || volume > cacheEcgData.size) {
            return null
        }
        val temp = ByteArray(volume)
        // With 100 bytes buffered and volume 30, the first 30 bytes are returned and the remaining
        // 70 become the new buffer.
        val out = ByteArray(cacheEcgData.size - volume)
        System.arraycopy(cacheEcgData, 0, temp, 0, volume)
        System.arraycopy(cacheEcgData, volume, out, 0, cacheEcgData.size - volume)
        cacheEcgData = out
        return temp
    }

    @Synchronized
    fun size(): Int {
        return cacheEcgData.size
    }

    @Synchronized
    fun clear() {
        LogUtils.d("data clear")
        if (cacheEcgData.isNotEmpty()) {
            cacheEcgData = byteArrayOf()
        }
        if (cacheOriginalData.isNotEmpty()) {
            cacheOriginalData = byteArrayOf()
        }
        cacheHrData = 0f
        num = 0
    }

    @Synchronized
    fun putHr(data: Int) {
        // Readings outside 30..250 are ignored and do not increase the count.
        if (data in 30..250) {
            if (num > 0) {
                // Each new reading is averaged with the current value, so recent readings weigh
                // more: 60, then 80, then 90 gives 70, then 80.
                cacheHrData = (cacheHrData + data) / 2
            } else {
                cacheHrData += data
            }
            num++
        }
    }
}
