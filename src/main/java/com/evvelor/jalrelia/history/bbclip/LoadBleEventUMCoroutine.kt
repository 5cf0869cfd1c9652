/*
 * Loads a clip's event items. If a local event DAT file under the device's host directory reads
 * successfully, it is parsed at once; otherwise it is downloaded, and EventFileLoader handles the
 * result.
 */
package com.evvelor.jalrelia.history.bbclip

import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.FileUtils
import com.evvelor.common.util.kt.LocalFileType
import com.jalrelia.db.room.BbClipData

import java.io.File

suspend fun BbMonitorHistoryViewModel.loadBleEventUM(data: BbClipData) {
    data.run {
        val res = FileUtils.readHostDirFileAsync(deviceType, eventFileName, LocalFileType.DAT)
        if (res != null) {
            val eventUMs = parseFileToMonitorEventUM(res)
            _monitorEventUMs.value = eventUMs
        } else {
            LogUtils.d("本地没有事件原始文件，去下载")
            // An empty URL gives nothing to fetch, so only an error is logged and the event list
            // stays unchanged.
            if (eventFileUrl.isNotEmpty()) {
                val localPath =
                    File("${DirUtils.mDir}/$deviceType/host/", "$eventFileName${LocalFileType.DAT.ext}")
                downloadFile(eventFileUrl, localPath, EventFileLoader(this@loadBleEventUM)::invoke)
            } else {
                LogUtils.e("无法下载事件原始文件")
            }
        }
    }
}
