/*
 * Handles a downloaded recording file: the view model parses its bytes into a pair, whose first
 * part becomes the record items and second the event items.
 */
package com.evvelor.jalrelia.history.bbclip

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.BbClipData

import java.io.File

class DownloadedRecordingFileCallback(val model: BbMonitorHistoryViewModel, private val data: BbClipData) :
    Function1<File?, Unit> {
    override fun invoke(file: File?) {
        // A null file leaves both lists untouched.
        file?.let {
            LogUtils.d("下载了录制原始文件")
            val value = model.parseRecordingFileToMonitorUM(data, file.readBytes())
            model._monitorRecordUMs.value = value.first
            model._monitorEventUMs.value = value.second
        }
    }
}
