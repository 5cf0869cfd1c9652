/*
 * Downloads a URL into the given file by collecting download statuses, then hands the file to the
 * callback, or null on error.
 */
package com.evvelor.jalrelia.history.bbclip

import com.evvelor.baselib.net.DownloadStatus
import com.evvelor.baselib.net.UrlDownload

import java.io.File

class FileDownloader(
    private val url: String,
    private val file: File,
    private val onComplete: (File?) -> Unit,
    private val viewModel: BbMonitorHistoryViewModel
) {
    suspend fun run() {
        // collect suspends until the download flow ends, and progress statuses are ignored.
        UrlDownload.download(url, file).collect { status ->
            when (status) {
                is DownloadStatus.Progress -> {
                }
                
                is DownloadStatus.Done -> {
                    onComplete(file)
                }
                
                is DownloadStatus.Err -> {
                    // The toast shows before null is reported.
                    viewModel.showToast(status.t.message)
                    onComplete(null)
                }
            }
        }
    }
}
