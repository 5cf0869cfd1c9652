/*
 * Handles a downloaded record file by having the view model parse its bytes into record items,
 * which are then published.
 */
package com.evvelor.jalrelia.history.bbclip

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.BbClipData

import java.io.File

class DownloadedRecordFileCallback(val model: BbMonitorHistoryViewModel, private val data: BbClipData) :
    Function1<File?, Unit> {
    override fun invoke(file: File?) {
        // A null file does nothing, and the record list keeps its previous value.
        file?.let {
            LogUtils.d("下载了原始文件")
            val monitorUMs = model.parseFileToMonitorUM(data, file.readBytes())
            model._monitorRecordUMs.value = monitorUMs
        }
    }
}
