/*
 * Collects temperature data in shared companion state. The receive method appends raw device bytes
 * to originalArray, and readings go into a flat float trace or a list of timestamped points.
 * clearTrace empties both traces but keeps the raw buffer.
 */
package com.evvelor.measure.oxy.data

import com.blankj.utilcode.util.LogUtils

class TempCacheData {
    companion object {
        @Synchronized
        fun receive(fs: ByteArray?) {
            if (fs == null || fs.isEmpty()) return
            var tempData = ByteArray(originalArray.size + fs.size)
            System.arraycopy(originalArray, 0, tempData, 0, originalArray.size)
            System.arraycopy(fs, 0, tempData, originalArray.size, fs.size)
            originalArray = tempData
            LogUtils.e("demo original data = ${fs.joinToString(" ")}")
        }


        var originalArray = byteArrayOf()
        var tempArray = floatArrayOf()
        var tempDataPoints = mutableListOf<TempDataPoint>()
        fun addTemp(temp: Float) {
            // Zero or negative readings are recorded as 0f, so one entry is added per call.
            tempArray = if (temp > 0) {
                tempArray.plus(temp)
            } else {
                tempArray.plus(0f)
            }
        }

        fun addTemp(data: TempDataPoint) {
            tempDataPoints.add(data)
        }



        fun clearTrace() {
            tempArray = floatArrayOf()
            tempDataPoints.clear()
        }

    }
    // 单组数据结构（温度值+时间戳）
    data class TempDataPoint(val temperature: Float, val timestamp: Long)

}
