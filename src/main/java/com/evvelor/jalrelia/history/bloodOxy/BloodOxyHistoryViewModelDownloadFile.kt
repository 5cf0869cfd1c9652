/*
 * Collects the download flow for url into file and publishes the result: the file on completion,
 * or null plus a toast of the error message on failure, while other statuses are ignored.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.evvelor.baselib.net.DownloadStatus
import com.evvelor.baselib.net.UrlDownload
import java.io.File

internal suspend fun bloodOxyHistoryViewModelDownloadFile(
    url: String,
    file: File,
    model: BloodOxyHistoryViewModel
) {
    UrlDownload.download(url, file).collect {
        when (it) {
            is DownloadStatus.Done -> {
                model._file.value = file
            }

            is DownloadStatus.Err -> {
                model.showToast(it.t.message)
                model._file.value = null
            }

            else -> {}
        }
    }
}
