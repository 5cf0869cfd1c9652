/*
 * Loads a recording clip, whose single file yields both record and event items. A local DAT copy
 * is parsed directly; otherwise the file is fetched from fileUrl, and
 * DownloadedRecordingFileCallback applies the same split.
 */
package com.evvelor.jalrelia.history.bbclip

import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.FileUtils
import com.evvelor.common.util.kt.LocalFileType
import com.jalrelia.db.room.BbClipData

import java.io.File

suspend fun BbMonitorHistoryViewModel.loadRecordingUM(data: BbClipData) {
    data.run {
        val res = FileUtils.readHostDirFileAsync(deviceType, fileName, LocalFileType.DAT)
        if (res != null) {
            // The pair's first element feeds the record list and its second the event list, as in
            // the download callback.
            val value = parseRecordingFileToMonitorUM(data, res)
            _monitorRecordUMs.value = value.first
            _monitorEventUMs.value = value.second
        } else {
            LogUtils.d("本地没有录制原始文件，去下载")
            if (fileUrl.isNotEmpty()) {
                val localPath =
                    File("${DirUtils.mDir}/$deviceType/host/", "$fileName${LocalFileType.DAT.ext}")
                downloadFile(fileUrl, localPath, DownloadedRecordingFileCallback(this@loadRecordingUM, data))
            } else {
                LogUtils.e("无法下载录制原始文件")
            }
        }
    }
}
