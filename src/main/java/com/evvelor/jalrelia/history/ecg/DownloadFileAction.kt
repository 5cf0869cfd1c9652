/*
 * Downloads url into file and reports the result through the view model: _file receives the file
 * on success, or null after an error toast.
 */
package com.evvelor.jalrelia.history.ecg

import com.evvelor.baselib.net.DownloadStatus
import com.evvelor.baselib.net.UrlDownload

import java.io.File

internal class DownloadFileAction(
    private val url: String,
    private val file: File,
    private val viewModel: EcgHistoryViewModel
) {
    suspend operator fun invoke() {
        // invoke suspends while the download flow is collected, and Progress updates are ignored.
        UrlDownload.download(url, file).collect { s ->
            when (s) {
                is DownloadStatus.Done -> viewModel._file.value = file
                is DownloadStatus.Err -> {
                    viewModel.showToast(s.t.message)
                    viewModel._file.value = null
                }
                is DownloadStatus.Progress -> {}
            }
        }
    }
}
