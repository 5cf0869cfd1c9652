/*
 * Uploads one ECG record. It reloads the record, writes a text file of wave samples and a binary
 * data file, and sends both over HTTP. It then saves the returned ECG id and passes the DAO's
 * result to the listener.
 */
package com.evvelor.bpw.utils

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.bp.R
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.utils.FileDriver
import com.evvelor.bpw.cloud.HttpUtils

import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.FileWriter

object Bp2WifiUploadEcgUtils {
    fun uploadAiEcgData(
        activity: AppCompatActivity,
        bpwEcgResult: BpwEcgResult,
        listener: (BpwEcgResult) -> Unit
    ) {
        // With no network it shows a toast and returns before any file or database work, so the
        // listener is not called.
        if (!BaseUtils.isConnected(activity)) {
            BaseUtils.showToast(activity, R.string.net_unavailable)
            return
        }

        // A missing device name or serial becomes an empty string, and both are only logged.
        var deviceId = GlobalData.deviceName
        if (deviceId == null) {
            deviceId = ""
        }
        var sn = GlobalData.device?.sn
        if (sn == null) {
            sn = ""
        }
        LogUtils.e("uploadAiEcgData：" + BaseUtils.getUserId())
        LogUtils.e("uploadAiEcgData：$deviceId")
        LogUtils.e("uploadAiEcgData：$sn")
        LogUtils.e("uploadAiEcgData：" + bpwEcgResult.bytes)
        // The stored time is multiplied by 1000 before formatting, so a stored 2 becomes 2000.
        val time = TimeUtils.getUploadTime(bpwEcgResult.time * 1000)

        val ecgDataFile =
            BpConstant.getBp2wEcgDataFile(activity, GlobalData.deviceName, bpwEcgResult)
        LogUtils.e("uploadAiEcgData： > ${ecgDataFile.exists()} > ${ecgDataFile.parentFile} > ${ecgDataFile.name}")

        // The record is read again by file name, and if none is found the upload stops without
        // notice.
        val cpEcgData = BpwRealmDao.queryBpEcgData(bpwEcgResult.fileName) ?: return
        if (ecgDataFile.exists()) {
            val cpData = FileDriver.read(ecgDataFile.parentFile, ecgDataFile.name)
            // The file's bytes replace the content only when there are more than 48 of them, so a
            // short or unread file leaves the content as it was loaded.
            if (cpData != null && cpData.size > 48) {
                cpEcgData.fileContent = cpData
            }
        } else {
            cpEcgData.fileContent = cpEcgData.bytes
        }

        val ecgTxtFile =
            BpConstant.getBp2wEcgTxtFile(activity, GlobalData.deviceName, cpEcgData)
        // The text file is created if it is missing, and FileWriter then overwrites it in full.
        if (!ecgTxtFile.exists()) {
            ecgTxtFile.createNewFile()
        }

        // Wave samples are written comma-separated after the header buffer
        BufferedWriter(FileWriter(ecgTxtFile)).use { writerTxt ->
            val ecgWaveData = BpEcgUtils.getTxtWaveDate(cpEcgData)
            val waveLength = ecgWaveData.size
            writerTxt.write(AppConfig.BP_ECG_TXT_BUFFER)
            // Commas go only between samples. The last sample, if there is one, is
            // written after the loop.
            for (i in 0 until waveLength - 1) {
                writerTxt.write(ecgWaveData[i].toString())
                writerTxt.write(','.code)
            }
            if (waveLength > 0) {
                writerTxt.write(ecgWaveData[waveLength - 1].toString())
            }
            writerTxt.flush()
        }

        val ecgFile = BpConstant.getBp2wEcgDataFile(activity, GlobalData.deviceName, cpEcgData)
        if (!ecgFile.exists()) {
            ecgFile.createNewFile()
        }
        val writerString = cpEcgData.bytes
        // The binary file is rewritten only when the upload state is 0; otherwise whatever file
        // sits at that path is sent unchanged.
        if (cpEcgData.uploadState == 0.toByte()) {
            BufferedOutputStream(FileOutputStream(ecgFile)).use { outputStream ->
                outputStream.write(writerString)
                outputStream.flush()
            }
        }
        BaseUtils.showLoadingDialog(activity)
        // The loading dialog stays open until the HTTP callback closes it.
        cpEcgData.isUploading = true
        HttpUtils.uploadEcgData(
            activity,
            cpEcgData.deviceSn,
            cpEcgData.deviceType,
            "ecgFile", ecgFile,
            "txtFile", ecgTxtFile,
            cpEcgData.hr,
            time,
            cpEcgData.fileName.substring(0, 14),
            cpEcgData.measureState,
            BpwEcgResult.array2Result(cpEcgData.diagnose),
            cpEcgData.userId,
            cpEcgData.name,
            cpEcgData.note,
            BaseUtils.getUserToken(),
            cpEcgData
        ) { re, ecgId, ecgData ->
            BaseUtils.closeLoadingDialog()
            // The ECG id is stored against both the record id and the reply's data id.
            BpwRealmDao.saveEcgIdForRealm(ecgId, cpEcgData.id, ecgData.id
            ) { ret ->
                listener(ret)
            }
        }
    }
}
