/*
 * Extension functions that name, convert and write ECG wave files for Bp2DbHelper. Both files of a
 * record share a base name taken from the first 14 characters of its fileName. As a result, the
 * .dat from saveRawDatFile and the .txt from saveWaveTxtFile sit side by side in one directory.
 * The converters turn Realm ECG rows into EcgRecordItemUM objects for the AI history list, filling
 * the device fields from the device passed in.
 */
@file:JvmName("Bp2DbHelperKt")

package com.evvelor.bp.utils

import com.blankj.utilcode.util.FileIOUtils
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.data.ecgai.EcgRecordItemUM
import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.baselib.utils.TimeUtils
import io.realm.RealmResults
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * Keeps only the first 14 characters: "ABCDEFGHIJKLMNxyz" becomes "ABCDEFGHIJKLMN.dat". A string
 * shorter than 14 characters makes substring throw.
 */
fun String.makeBp2DatFileName(): String {
    return "${this.substring(0, 14)}.dat"
}

fun String.makeBp2TxtFileName(): String {
    return "${this.substring(0, 14)}.txt"
}


/**
 * The device fields come from the argument, not from the record; measureTime becomes "" when
 * TimeUtils.getUTCDate returns null, while date keeps the raw time.
 */
fun BeEcgResult.convertToEcgRecordItemUM(device: Device): EcgRecordItemUM {
    return EcgRecordItemUM(
        deviceId = device.id,
        deviceName = device.name,
        deviceSN = device.SN,
        id = this.ecgId,
        userId = this.userId,
        measureTime = TimeUtils.getUTCDate(this.time) ?: "",
        member = this.member,
        memberId = this.memberId,
        remark = this.note,
        fileId = this.fileId,
        fileUrl = this.fileUrl,
        analysisUrl = this.analysisUrl,
        isUploaded = this.isUploaded,
        isAnalysis = this.isAnalysis,
        aiDiagnosis = this.aiDiagnosis,
        aiSuggestion = this.aiSuggestion,
        diagnosisBytes = this.diagnose,
        duration = this.duration,
        date = this.time,
        heartRate = this.hr,
        fileName = this.fileName
    )
}

fun RealmResults<BeEcgResult>.convertToEcgRecordItemUMResults(device: Device): List<EcgRecordItemUM> {
    // Copies the results into a plain list first, so the mapping works on a snapshot rather than
    // on the live results.
    val realmList = this.toList()
    com.evvelor.baselib.utils.LogUtils.d(realmList.joinToString())
    return realmList.map { it.convertToEcgRecordItemUM(device) }.toMutableList()
}

/**
 * Writes the raw wave bytes to the .dat file and returns its name without the directory. Returns
 * null when the write reports failure or any exception is thrown.
 */
fun BeEcgResult.saveRawDatFile(dir: File): String? {
    com.blankj.utilcode.util.LogUtils.d("enter ex saveRawDatFile, dir = ${dir.absolutePath}")
    try {

        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName = this.fileName.makeBp2DatFileName()
        com.blankj.utilcode.util.LogUtils.d("bp2 开始生成dat.....${fileName}")
        val file = File(dir, fileName)
        if (!file.exists()) {
            file.createNewFile()
        }
        val isSave = FileIOUtils.writeFileFromBytesByStream(file, this.wave)
        com.blankj.utilcode.util.LogUtils.e("bp2 dat: 保存= ${isSave}, path : ${file.absolutePath}")
        return if (isSave) fileName else null
    } catch (e: Exception) {
        e.printStackTrace()
        com.blankj.utilcode.util.LogUtils.e("bp2, 本地保存dat 失败")
        return null
    }
}

/**
 * Writes the AppConfig.BP_ECG_TXT_BUFFER header, then the decoded samples separated by commas with
 * no trailing comma; samples 3, -1 and 7 give the header followed by "3,-1,7". Returns the file
 * name, or null on IOException.
 */
fun BeEcgResult.saveWaveTxtFile(dir: File): String? {
    com.blankj.utilcode.util.LogUtils.d("enter bp2 ${"saveWaveTxtFile"}")
    try {
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fWave = this.wave
        val fileName = this.fileName.makeBp2TxtFileName()
        val file = File(
            dir,
            fileName
        )
        if (!file.exists()) {
            file.createNewFile()
        }

        val waveTxtData = Bp2DbHelper.getTxtWaveDate(fWave)
        com.blankj.utilcode.util.LogUtils.d("bp2 开始生成txt.....")
        // FileWriter without append replaces any earlier content, and use closes the writer even
        // when a write fails.
        BufferedWriter(FileWriter(file)).use { writer ->
            val size = waveTxtData.size
            writer.write(AppConfig.BP_ECG_TXT_BUFFER)
            for (i in 0 until size - 1) {
                writer.write("${waveTxtData[i]}")
                writer.write(",")
            }
            // With no samples only the header is written. Only IOException is caught here.
            if (size > 0) {
                writer.write("${waveTxtData[size - 1]}")
            }
        }
        com.blankj.utilcode.util.LogUtils.e("bp2 保存成功 txt path : ${file.absolutePath}")

        return fileName
    } catch (e: IOException) {
        com.blankj.utilcode.util.LogUtils.d("write bp2 txt ai file error: $e")
        return null
    }
}
