/*
 * Uploads one ECG record in two stages. If either stored URL is empty, it first uploads whichever
 * local dat, txt and xml files exist. It then copies the returned URLs into the record and stores
 * the record again. Next it checks that every file type the device requires has a URL, and returns
 * null otherwise. Finally it posts the record's metadata and returns the parsed response. The
 * check must follow the file stage so that freshly returned URLs count.
 */
package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.data.ecgai.EcgUploadRes
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toDateString
import com.jalrelia.db.room.EcgData

import java.io.File

suspend fun Repository.uploadEcg(ecgData: EcgData): Response<EcgUploadRes>? {
    if (ecgData.fileUrl.isEmpty() || ecgData.analysisUrl.isEmpty()) {
        // 上传数据文件，更新meta
        val fileList = mutableListOf<File>()
        // NUL characters are removed from the stored name before the local file paths are built.
        val dat = AIFileUtils.getDatFile(ecgData.deviceType, ecgData.fileName.replace("\u0000", ""))
        val txt = AIFileUtils.getTxtFile(ecgData.deviceType, ecgData.fileName.replace("\u0000", ""))
        val xml = AIFileUtils.getXmlFile(ecgData.deviceType, ecgData.fileName.replace("\u0000", ""))
        if (dat.exists()) {
            fileList.add(dat)
        }
        if (txt.exists()) {
            fileList.add(txt)
        }
        if (xml.exists()) {
            fileList.add(xml)
        }
        if (fileList.isNotEmpty()) {
            val dataUpload = fileUpload(fileList)
            if (dataUpload is Response.Success) {
                LogUtils.d("数据文件上传完成 $dataUpload")
                // Each returned map is read as uploaded file name to URL. For a record named
                // "abc", "abc.txt" fills analysisUrl. "abc.dat" and "abc.xml" both fill fileUrl,
                // so the last one iterated wins.
                val uploadUrlMap = dataUpload.data as List<MutableMap<String, String>>?
                uploadUrlMap?.forEach { map ->
                    map.forEach { (t, u) ->
                        if (t == "${ecgData.fileName}.dat" || t == "${ecgData.fileName}.xml") {
                            ecgData.fileUrl = u
                        } else if (t == "${ecgData.fileName}.txt") {
                            ecgData.analysisUrl = u
                        }
                    }
                }
                // This runs only on a successful upload. Once both URLs are set, a later call
                // skips the whole upload stage.
                insertEcgData(ecgData)
            }
        }
    }
    LogUtils.d("upload完成后 rul: ${ecgData.fileUrl}, ${ecgData.analysisUrl}")
    //检查是否上传需要的文件
    val needFile = AIFileUtils.needUploadFileTypes(ecgData.deviceType)
    // The DAT and XML requirements are both satisfied by fileUrl alone, because there is no
    // separate URL for each.
    if (needFile.contains(LocalFileType.DAT.ext) && ecgData.fileUrl.isEmpty()) {
        LogUtils.e("缺少dat")
        return null
    }
    if (needFile.contains(LocalFileType.TXT.ext) && ecgData.analysisUrl.isEmpty()) {
        LogUtils.e("缺少txt")
        return null
    }
    if (needFile.contains(LocalFileType.XML.ext) && ecgData.fileUrl.isEmpty()) {
        LogUtils.e("缺少xml")
        return null
    }

    // Returning null here can happen after the files were already uploaded and stored.
    val api = api ?: return null
    val map = sortedMapOf<String, Any?>()
    map["fileUrl"] = ecgData.fileUrl
    map["analysisUrl"] = ecgData.analysisUrl


    map["userId"] = ecgData.userId
    map["memberId"] = ecgData.memberId
    map["measureTime"] =
        ecgData.measureTime.toDateString("yyyy-MM-dd'T'HH:mm:ss'Z'")
    map["measureDuration"] = ecgData.measureDuration
    map["deviceType"] = ecgData.deviceType
    map["deviceSn"] = ecgData.deviceSn
    // The record's fileName is sent twice, as fileId and as fileName.
    map["fileId"] = ecgData.fileName
    map["diagnosisResult"] = ecgData.diagnosisResult
    map["member"] = ecgData.member
    map["heartRate"] = ecgData.hr
    map["remark"] = ecgData.remark
    map["measureMode"] = ecgData.measureMode
    map["filterMode"] = ecgData.filterMode
    map["connectMode"] = ecgData.connectMode
    map["fileName"] = ecgData.fileName
    map["branchCode"] = ecgData.branchCode
    map["dataFrom"] = ecgData.dataFrom

    val res = api.uploadEcgSenior(map)
    return executeResponse(res)
}
