/*
 * Turns stored ECG records into sample arrays. Raw wave bytes are read in pairs as signed shorts.
 * The filter paths also interpolate between neighbouring samples and run FilterUtil.shortFilter,
 * and the double path then divides by AppConfig.ECG_STANDAR_BUFFER. The public methods look up a
 * BpwEcgResult, reuse any filtered wave the record already holds, and otherwise compute one from
 * its wave bytes.
 */
package com.evvelor.bpw.utils

import android.content.Context
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.filter.FilterUtil
import com.evvelor.baselib.realm.bleUtils.ByteUtils
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.utils.FileDriver
import io.realm.Realm
import java.io.File

object BpEcgUtils {

    /**
     * 设置 ECG 滤波数据
     * @param wave ECG 数据字节数组
     * @return DoubleArray ECG 双精度滤波数据
     */
    private fun setFilterData(wave: ByteArray): DoubleArray {
        // The array is indexed by byte offset, so it receives two entries per sample. For 10 bytes
        // holding samples s0..s4, it becomes [(s0+s1)/2, s1, (s1+s2)/2, s2, (s2+s3)/2, s3,
        // (s3+s4)/2, s4], which doubles the sample rate. The wave must hold at least 2 bytes.
        val shortWave = ShortArray(wave.size - 2)
        for (i in 0..shortWave.size - 2 step 2) {
            val val1 = ByteUtils.toSignedShort(wave[i], wave[i + 1])
            val val2 = ByteUtils.toSignedShort(wave[i + 2], wave[i + 3])
            // The two shorts are added as Int, so the sum cannot overflow before it is halved, and
            // the division truncates toward zero.
            shortWave[i] = ((val1 + val2) / 2).toShort()
            shortWave[i + 1] = val2
        }

        val filtedData = FilterUtil.shortFilter(shortWave)
        // A null filter result yields an empty array.
        val txtFilteredOneData = DoubleArray(filtedData?.size ?: 0)
        val ecgStandarBuffer = AppConfig.ECG_STANDAR_BUFFER
        if (filtedData != null) {
            for (i in filtedData.indices) {
                txtFilteredOneData[i] = filtedData[i] / ecgStandarBuffer
            }
        }
        return txtFilteredOneData
    }


    /**
     * 设置 Short ECG 滤波数据
     * @param wave  ECG 数据字节数组
     * @return ShortArray ECG Short 滤波数据
     */
    private fun setShortFilterData(wave: ByteArray): ShortArray {
        // This uses the same interpolation as setFilterData, but the filtered shorts are returned
        // without scaling to doubles.
        val shortWave = ShortArray(wave.size - 2)
        for (i in 0..shortWave.size - 2 step 2) {
            val val1 = ByteUtils.toSignedShort(wave[i], wave[i + 1])
            val val2 = ByteUtils.toSignedShort(wave[i + 2], wave[i + 3])
            shortWave[i] = ((val1 + val2) / 2).toShort()
            shortWave[i + 1] = val2
        }
        val filtedData = FilterUtil.shortFilter(shortWave)

        // A null filter result becomes an empty array.
        return filtedData ?: shortArrayOf()
    }

    /**
     * 获取 ECG 分析数据，已有滤波数据时直接返回，否则根据 ECG 数据重新滤波后返回
     * @param filterWave 已有的滤波数组
     * @param wave       ECG 数据字节数组
     * @return DoubleArray ECG 滤波数据
     */
    fun getEcgAnalyzeOldData(filterWave: DoubleArray, wave: ByteArray): DoubleArray {
        // Only an empty array counts as missing, so a non-empty stored filtered wave is returned
        // without being filtered again.
        return if (filterWave.isEmpty()) {
            setFilterData(wave)
        } else {
            filterWave
        }
    }

    /**
     * 加载 ECG 波数据
     * @param context   API 上下文
     * @param fileName  文件名
     * @param deviceSn  设备序列号
     * @return DoubleArray ECG 双精度值数组
     */
    fun getEcgAnalyzeData(context: Context, fileName: String, deviceSn: String): DoubleArray {
        // This stays empty when no record matches.
        var data: DoubleArray = doubleArrayOf()
        // The lookup and the possible setFileContent call run inside one Realm transaction.
        BaseApplication.BP_REALM.executeTransaction { realm: Realm ->
            var currentRecord: BpwEcgResult? = null
            // An empty user id matches on device serial and file name only. Otherwise the user id
            // must match as well.
            if (BaseUtils.getUserId().length == 0) {
                currentRecord = realm.where(BpwEcgResult::class.java).equalTo("deviceSn", deviceSn).equalTo("fileName", fileName).and().findFirst()
            } else {
                currentRecord = realm.where(BpwEcgResult::class.java).equalTo("deviceSn", deviceSn).equalTo("fileName", fileName).and().equalTo("userId", BaseUtils.getUserId()).and().findFirst()
            }
            if (currentRecord != null) {
                val byte: ByteArray = currentRecord.bytes
                val txtFilename: File = BpConstant.getBp2wEcgDataFile(context, GlobalData.deviceName, currentRecord)

                // The ECG file is read from disk only when the record holds no bytes. Its content
                // is stored on the record only when it is longer than 48 bytes, so a shorter file
                // leaves the record unchanged.
                if (byte.isEmpty()) {
                    val bytes: ByteArray = FileDriver.read(txtFilename.parentFile, txtFilename.name)
                    LogUtils.e("loadWaveData bytes.size -> " + bytes.size)
                    if (bytes.size > 48) {
                        currentRecord.setFileContent(bytes)
                    }
                }

                val filterWave = currentRecord.filterWave
                data = getEcgAnalyzeOldData(filterWave, currentRecord.wave)
            }
        }

        return data
    }

    /**
     * 获取 Short 类型滤波数据
     * @param context       API 上下文
     * @param fileName      文件名
     * @param deviceName    设备名
     * @return ShortArray   Short 类型的 ECG 数据
     */
    fun getShortFilterData(context: Context, fileName: String, deviceName: String): ShortArray {
        val currentRecord: BpwEcgResult? = BpwRealmDao.queryBpDetails(fileName, deviceName)
        // The !! throws when no record matches, whereas getTxtWaveDate returns null in that case.
        val ecgBuffer: ByteArray = currentRecord!!.wave
        LogUtils.e("getShortFilterData：" + ecgBuffer.size)

        LogUtils.e("getShortFilterData：" + currentRecord.bytes.size)

        val filterWave = currentRecord.filterShortWave
        // A stored filtered short wave is reused, and only an empty one triggers filtering of the
        // raw wave.
        if (filterWave.isEmpty()) {
            val filterWaveShort = setShortFilterData(currentRecord.wave)
            return filterWaveShort
        } else {
            return filterWave
        }
    }

    /**
     * 加载 TXT 波数据
     * @param fileName    文件名
     * @param deviceName  设备名
     * @return ShortArray 处理后的 Short 类型的 ECG 数据，无记录时为 null
     */
    fun getTxtWaveDate(fileName: String, deviceName: String): ShortArray? {
        // Returns null when no record matches.
        val currentRecord: BpwEcgResult = BpwRealmDao.queryBpDetails(fileName, deviceName) ?: return null
        return getTxtWaveDate(currentRecord)
    }

    /**
     * 加载 TXT 波数据
     * @param currentRecord ECG 检测结果数据
     * @return ShortArray   返回 Short 类型的波数据
     */
    fun getTxtWaveDate(currentRecord: BpwEcgResult): ShortArray {
        val ecgBuffer: ByteArray = currentRecord.wave

        // Fewer than 2 bytes yields an empty array.
        if (ecgBuffer.size < 2) {
            return shortArrayOf()
        }

        // 每两个字节合成一个点，忽略最后两个字节
        val byteCount = ecgBuffer.size - 2
        // For 8 bytes, byteCount is 6, which gives 3 samples from bytes 0-1, 2-3 and 4-5.
        val shortWave = ShortArray(byteCount / 2)
        for (i in 0..byteCount - 2 step 2) {
            val disp = ByteUtils.toSignedShort(ecgBuffer[i], ecgBuffer[i + 1])
            // i / 2 maps each byte offset to its sample index.
            shortWave[i / 2] = (disp.toShort()).toShort()
        }
        return shortWave
    }
}
