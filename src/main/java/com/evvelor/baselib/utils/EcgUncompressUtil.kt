/*
 * Expands compressed ECG bytes into samples: bytes from offset 10 onward go one at a time through
 * Er2DataConvert, results equal to Short.MIN_VALUE are dropped, and trailing Short.MAX_VALUE
 * samples are trimmed.
 */
package com.evvelor.baselib.utils

object EcgUncompressUtil {

    fun uncompressEcgData(data: ByteArray): ShortArray {
        // Input shorter than 30 bytes gives a negative size and throws; the loop reads data[10] up
        // to data[size - 21].
        val s = ShortArray(data.size - 30)
        val ecgConvert = Er2DataConvert()
        var j = 0
        for (i in s.indices) {
            if (i + 10 < data.size) {
                val n = data[i + 10]
                val sample = ecgConvert.unCompressAlgECG(n)
                if (sample != Short.MIN_VALUE && j < s.size) s[j++] = sample
            }
        }

        // 统计末尾的无效点数
        var m = 0
        var k = j - 1
        while (k >= 0 && (s[k] == Short.MAX_VALUE)) {
            m++
            k--
        }
        // 剔除无效点后的 ECG 数据长度
        val l = j - m
        val ecg = ShortArray(l)
        val sec = l / 1250
        for (i in ecg.indices) {
            ecg[i] = s[i]
        }
        return ecg
    }
}
