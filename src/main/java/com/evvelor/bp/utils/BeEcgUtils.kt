/*
 * Gets the stored ECG result for a user, device and file and returns either its filtered samples
 * or its raw wave bytes decoded into 16-bit samples.
 */
package com.evvelor.bp.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.realm.bleUtils.ByteUtils
import com.evvelor.baselib.realm.dao.bp.Bp2RealmDao
import com.evvelor.baselib.realm.dto.bp.BeEcgResult

object BeEcgUtils {

    /**
     * Returns an empty array when no stored result matches the user, device and file name.
     */
    fun getEcgAnalyzeData(context: Context, userId: String, fileName: String, deviceName: String) :DoubleArray{
        var ecgAnalyzeData = doubleArrayOf()
        val currentRecord = Bp2RealmDao.queryEcgResultItem(userId, deviceName, fileName)
        if (currentRecord != null) {
            ecgAnalyzeData = currentRecord.getFilterData()
            LogUtils.e("BeEcgUtils getEcgAnalyzeData ecgAnalyzeData ："+ecgAnalyzeData.size)
        }
        return ecgAnalyzeData
    }

    fun getTxtWaveDate(currentRecord: BeEcgResult): ShortArray {
        val fileContent = currentRecord.wave
        // Two bytes per sample after dropping the last two, so 10 bytes give 4 samples at i = 0,
        // 2, 4, 6; odd sizes round down.
        val originalWaveArray = ShortArray((fileContent.size - 2) / 2)
        run {
            var i = 0
            // each sample is two bytes; the last two bytes are not wave data
            while (i <= fileContent.size - 4) {
                val n = i / 2
                val high = fileContent[i]
                val low = fileContent[i + 1]
                // The first byte of each pair is passed as the high byte and the second as the low
                // byte.
                originalWaveArray[n] = ByteUtils.toSignedShort(high, low).toShort()
                i += 2
            }
        }
        return originalWaveArray
    }

}
