/*
 * Turns raw ECG wave bytes into sample arrays, and writes or finds the per-measurement .dat and
 * .txt files. getEcgFilterWaveDate builds on getShortEcgWaveData and divides its samples by
 * EX_COEFFICIENT_1MV. Both keep the last input copy and its result in object-wide fields, so
 * repeated calls with equal content reuse one array. exCreateLocalRawByEcgDetail first backfills
 * an item that lacks file or waveDate through exUpdateOldEcgToAi, then writes both files.
 */
package com.evvelor.ixnedex.utils

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.bleUtils.ByteUtils
import com.evvelor.baselib.realm.dao.ixnedex.IxnedexExRealmDao
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem
import com.jalrelia.ecgai.util.ex.ExEcgDiagnosis
import java.io.File

object IxnedexExRawHelper {

    /**
     * Last millivolt result, paired with ecgFilterSource, a copy of the bytes it came from; the
     * copy means later changes to the caller's array cannot affect the cache check.
     */
    private var ecgFilterData: DoubleArray? = null

    private var shortArrayData: ShortArray? = null

    private var ecgFilterSource: ByteArray? = null

    private var shortArraySource: ByteArray? = null

    @JvmStatic
    fun getEcgFilterWaveDate(waveData: ByteArray): DoubleArray {
        // The result is kept until a waveData with different content is passed, and the same
        // array is returned for repeated calls with equal data.
        if (ecgFilterData == null || ecgFilterSource?.contentEquals(waveData) != true) {
            val waveShortData = getShortEcgWaveData(waveData)
            val filteredWaveData = DoubleArray(waveShortData.size)

            // Each sample is divided by the count for one millivolt, e.g. 384 / 768 = 0.5.
            val coefficient = EX_COEFFICIENT_1MV.toDouble()
            waveShortData.forEachIndexed { index, shortUV ->
                filteredWaveData[index] = shortUV / coefficient
            }
            ecgFilterData = filteredWaveData
            ecgFilterSource = waveData.copyOf()
        }
        return ecgFilterData!!
    }

    fun getShortEcgWaveData(waveData: ByteArray): ShortArray {
        // Cached like ecgFilterData, and recomputed when a waveData with different content is passed.
        if (shortArrayData == null || shortArraySource?.contentEquals(waveData) != true) {
            // Two fewer slots than input bytes, so input under 2 bytes gives a negative size and
            // throws.
            val waveDataShort = ShortArray(waveData.size - 2)
            // Each step reads the samples at byte offsets i and i+2. Slot i gets their integer
            // mean and slot i+1 the second sample, e.g. samples 100 and 201 give 150 and 201. The
            // sum is taken in Int, so it cannot overflow Short before halving.
            for (i in 0..waveDataShort.size - 3 step 2) {
                var data = ByteUtils.toSignedShort(waveData[i], waveData[i + 1]).toInt()
                val nextData = ByteUtils.toSignedShort(waveData[i + 2], waveData[i + 3])
                data += nextData
                data /= 2
                waveDataShort[i] = data.toShort()
                waveDataShort[i + 1] = nextData.toShort()
            }
            shortArrayData = waveDataShort
            shortArraySource = waveData.copyOf()
        }
        return shortArrayData!!
    }

    fun hasLocalRawAndTxt(
        deviceId: Int,
        dir: File,
        measureTime: Long
    ): Boolean {
        // Returns true only when both files for measureTime exist in dir; the .txt check is
        // skipped once the .dat is missing.
        val dat = exGetEcgDatFile(dir, measureTime)
        if (!dat.exists()) return false

        val txt = exGetEcgTxtFile(dir, measureTime)
        if (!txt.exists()) return false
        return true
    }

    fun exCreateLocalRawByEcgDetail(
        userId: String,
        deviceName: String,
        ecgItem: RealmEcgItem,
        dir: File
    ) {
        //旧数据缺少file或waveDate时，需要从detail中提取
        if (ecgItem.file == null || ecgItem.waveDate == null) {
            exUpdateOldEcgToAi(userId, deviceName, ecgItem)
        }
        // Both writers run even if the backfill found no detail; then the matching writer returns
        // null for the still-missing field, and the returned names are discarded here.
        ecgItem.saveRawDatFile(dir)
        ecgItem.saveWaveTxtFile(dir)
    }

    /**
     * AI版之前的旧Ecg，转化到RealmEcgItem
     */
    fun exUpdateOldEcgToAi(
        userId: String,
        deviceName: String,
        ecgItem: RealmEcgItem
    ): RealmEcgItem {
        LogUtils.d("这是AI版之前的旧数据")
        // Looked up by the item's date and deviceName; if none is found, the item is returned
        // unchanged.
        var realmDetail = IxnedexExRealmDao.queryExEcgDetailsByDate(ecgItem.date, deviceName)
        realmDetail?.let { ecgDetail ->
            ecgDetail.userId = userId
            BaseApplication.PUB_EX_REALM.executeTransaction {
                with(ecgItem) {
                    indicator = ExEcgDiagnosis(ecgDetail.diagnosisBytes).indicator
                    diagnosisBytes = ecgDetail.diagnosisBytes
                    file = ecgDetail.file
                    waveDate = ecgDetail.wavedate
                    waveDateSize = ecgDetail.wavedateSize
                    this.userId = userId
                    member = setMemberByUser(ecgItem)
                }
                LogUtils.d("处理了旧数据 date = ${ecgItem.date}")
            }
        }
        return ecgItem
    }

    /**
     * ecg波形byte数据转为生成txt文件用的short数组
     * @param waveData Byte源
     *
     * @return txt short[]
     */
    fun getTxtWaveDate(waveData: ByteArray): ShortArray {
        // One short per byte pair, leaving out the last two bytes and any odd trailing byte: 10
        // bytes give 4 shorts from offsets 0, 2, 4 and 6, and 9 bytes give 3. Fewer than 4 bytes
        // give an empty array.
        val waveDataShort = ShortArray((waveData.size - 2).coerceAtLeast(0)/2)
        for (i in 0..waveData.size - 4 step 2) {
            val data = ByteUtils.toSignedShort(waveData[i], waveData[i + 1])
            waveDataShort[i/2] = data
        }
        return waveDataShort
    }

    fun exGetEcgDatFile(dir: File, measureTime: Long): File {
        // Built from measureTime the same way saveRawDatFile names its output from the item's
        // date, so the two match when date equals measureTime.
        val fileName = measureTime.makeExDatFileName()
        return File(dir, fileName)
    }

    fun exGetEcgTxtFile(dir: File, measureTime: Long): File {
        val fileName = measureTime.makeExTxtFileName()
        return File(dir, fileName)
    }

}
