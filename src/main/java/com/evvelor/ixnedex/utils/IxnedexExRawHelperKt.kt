/*
 * Writes an ECG item's raw bytes to a .dat file and its waveform to a comma-separated .txt file in
 * dir. Both names come from the item's date through a shared stem. The .txt path converts bytes
 * with IxnedexExRawHelper.getTxtWaveDate. Each writer returns the file name on success and null
 * otherwise.
 */
@file:JvmName("IxnedexExRawHelperKt")

package com.evvelor.ixnedex.utils

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem
import com.evvelor.baselib.utils.StringUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * 1mV对应的波形系数
 */
var EX_COEFFICIENT_1MV = 768.0f

/**
 * 生成dat文件，保存本地
 * @return 保存的dat file name，获取不到为null
 */
fun RealmEcgItem.saveRawDatFile(dir: File): String? {
    LogUtils.d("enter ex saveRawDatFile")

    var datFileName: String? = null
    try {
        // Nothing is written when the item has no raw bytes; a failed write or any exception also
        // returns null.
        this.file ?: return null

        if (!dir.exists()) {
            dir.mkdirs()
        }

        datFileName = date.makeExDatFileName()
        val file = File(dir, datFileName)
        if (!file.exists()) file.createNewFile()
        val bSave = FileIOUtils.writeFileFromBytesByStream(file, this.file)

        LogUtils.e("ixnedex_ex dat: 保存= $bSave, path : ${file.absolutePath}")

        return if (bSave) datFileName
        else null
    } catch (e: Exception) {
        LogUtils.e("ixnedex_ex, 本地保存dat 失败")
        return null
    }
}

/**
 * 生成txt文件，保存本地
 * @return 保存的txt file name，获取不到为null
 */
fun RealmEcgItem.saveWaveTxtFile(dir: File): String? {

    LogUtils.d("enter ex saveWaveTxtFile")
    try {
        if (!dir.exists()) {
            dir.mkdirs()
        }

        //没有数据，直接返回
        val waveDate = this.waveDate
        if (waveDate == null) {
            LogUtils.e("waveDate is null")
            return null
        }

        // Inside run the file name is the receiver, so the return this below hands back the name.
        date.makeExTxtFileName().run {
            val file = File(dir, this)
            if (!file.exists()) file.createNewFile()

            //波形数据以short类型写入txt
            val waves = IxnedexExRawHelper.getTxtWaveDate(waveDate)

            LogUtils.d("ixnedex_ex 开始生成txt.....")

            val waveCount = waves.size

            // FileWriter without append replaces older content. For waves 1, 2, 3 the file reads
            // 250,II,779.97,1,2,3, with no comma after the last value.
            BufferedWriter(FileWriter(file)).use { bw ->
                bw.write("250,II,779.97,")
                for (i in 0 until waveCount - 1) {
                    bw.write("${waves[i]},")
                }
                if (waveCount > 0) bw.write("${waves[waveCount - 1]}")
            }
            LogUtils.d("ixnedex_ex 保存成功 txt path : ${file.absolutePath}")

            return this
        }

    } catch (e: IOException) {
        LogUtils.d("write ixnedex_ex txt ai file error: $e")
    }
    return null
}

//dat文件名称
fun Long.makeExDatFileName(): String {
    // Uses the same stem as makeExTxtFileName, so a measurement's two files differ only by
    // extension.
    return "${StringUtils.makeFileName(this)}.dat"
}

//AI解析用txt名称
fun Long.makeExTxtFileName(): String {
    return "${StringUtils.makeFileName(this)}.txt"
}

/**
 * Static forms for Java that take the item as a parameter. They need their own JVM names because
 * the extension compiles to the same static signature.
 */
@JvmName("saveRawDatFileOf")
fun saveRawDatFile(item: RealmEcgItem, dir: File): String? = item.saveRawDatFile(dir)

@JvmName("saveWaveTxtFileOf")
fun saveWaveTxtFile(item: RealmEcgItem, dir: File): String? = item.saveWaveTxtFile(dir)
