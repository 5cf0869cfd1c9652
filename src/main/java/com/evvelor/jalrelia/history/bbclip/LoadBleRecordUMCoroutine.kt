/*
 * Loads a clip's record items. The DAT file named by fileName is read from the device's host
 * directory and parsed. Only when that read returns null is the file downloaded from fileUrl, with
 * DownloadedRecordFileCallback parsing it afterwards.
 */
package com.evvelor.jalrelia.history.bbclip

import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.FileUtils
import com.evvelor.common.util.kt.LocalFileType
import com.jalrelia.db.room.BbClipData

import java.io.File

suspend fun BbMonitorHistoryViewModel.loadBleRecordUM(data: BbClipData) {
    data.run {
        val res = FileUtils.readHostDirFileAsync(deviceType, fileName, LocalFileType.DAT)
        if (res != null) {
            val monitorUMs = parseFileToMonitorUM(this, res)
            LogUtils.d("res = ${monitorUMs}")
            _monitorRecordUMs.value = monitorUMs
        } else {
            LogUtils.d("本地没有原始文件，去下载")
            // Without a URL, the record list is left as it was and only an error is logged.
            if (fileUrl.isNotEmpty()) {
                val localPath =
                    File("${DirUtils.mDir}/$deviceType/host/", "$fileName${LocalFileType.DAT.ext}")
                downloadFile(fileUrl, localPath, DownloadedRecordFileCallback(this@loadBleRecordUM, data))
            } else {
                LogUtils.e("无法下载原始文件")
            }
        }
    }
}
