/*
 * Deletes clips locally. For each clip, its database row, keyed by member id and file name, is
 * removed, then its data file and any event file are deleted.
 */
package com.evvelor.jalrelia.history.bbclip

import com.evvelor.common.util.FileUtils
import com.evvelor.common.util.kt.LocalFileType
import com.jalrelia.db.room.BbClipData

suspend fun BbMonitorHistoryViewModel.localDelete(
    data: List<BbClipData>,
    onComplete: (Boolean) -> Unit
) {
    data.forEach { bbClipData ->
        bbClipData.updateTime = System.currentTimeMillis()
        //删除数据库一条记录
        repository.deleteBbClipData(bbClipData.memberId, bbClipData.fileName)
        //删除本地文件
        FileUtils.deleteHostDirFileAsync(bbClipData.deviceType, bbClipData.fileName, LocalFileType.DAT)
        // A clip with an empty event file name has no second file to delete.
        if (bbClipData.eventFileName.isNotEmpty()) {
            FileUtils.deleteHostDirFileAsync(bbClipData.deviceType, bbClipData.eventFileName, LocalFileType.DAT)
        }
    }
    // True is reported whenever the loop runs to its end.
    onComplete(true)
}
