/*
 * Applies a loaded sleep record to the screen: it marks the record read, keeps it, fills the note,
 * and takes the chart bytes from a local file or downloads them.
 */
package com.evvelor.jalrelia.history.sleep

import com.evvelor.common.util.DirUtils
import com.jalrelia.db.room.SleepData
import java.io.File

class SleepDataLoadedAction(private val activity: SleepDetailActivity) {
    operator fun invoke(data: SleepData?) {
        data?.let {
            activity.viewModel.updateRead(it)
            activity.sleepData = it
            // The remark fills the note only while the note is empty, keeping any text already
            // typed.
            if (it.remark.isNotEmpty() && activity.binding.etNote.text?.isEmpty() == true) {
                activity.binding.etNote.setText(it.remark)
            }

            val localFile = File(DirUtils.mDir + "/" + it.deviceType + "/host//" + it.startSleep + ".dat")
            if (localFile.exists()) {
                activity.setChart(localFile.readBytes(), it)
            } else {
                if (it.originalFileUrl.isNotEmpty()) {
                    activity.showLoadingView(true)
                    activity.viewModel.downloadFile(it.originalFileUrl, localFile)
                }
            }
        }
        // Tags refresh even when no record arrived.
        activity.updateTags()
    }
}
