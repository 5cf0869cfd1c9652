/*
 * Collects the download flow for url into file, publishing the file on completion, or null with a
 * toast on error.
 */
package com.evvelor.jalrelia.history.temp

import com.evvelor.baselib.net.DownloadStatus
import com.evvelor.baselib.net.UrlDownload
import java.io.File

internal suspend fun TempHistoryViewModel.downloadFile(url: String, file: File) {
    UrlDownload.download(url, file).collect {
        // Progress and other statuses are ignored.
        when (it) {
            is DownloadStatus.Progress -> {}
            is DownloadStatus.Done -> {
                _file.value = file
            }
            is DownloadStatus.Err -> {
                showToast(it.t.message)
                _file.value = null
            }
            else -> {}
        }
    }
}
