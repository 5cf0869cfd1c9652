/*
 * Downloads url into file and reports the outcome through the view model: the file on success, or
 * a toast and null on error.
 */
package com.evvelor.jalrelia.history.sleep

import com.evvelor.baselib.net.DownloadStatus
import com.evvelor.baselib.net.UrlDownload
import java.io.File

class DownloadFileLambda(
  private val url: String,
  private val file: File,
  private val viewModel: SleepHistoryViewModel
) {
  suspend operator fun invoke(){
    // collect suspends until the download flow completes, so invoke must run inside a coroutine.
    UrlDownload.download(url, file).collect {
      when (it) {
        is DownloadStatus.Progress -> {
        }
        is DownloadStatus.Done -> {
          viewModel._file.value = file
        }
        is DownloadStatus.Err -> {
          viewModel.showToast(it.t.message)
          viewModel._file.value = null
        }
      }
    }
  }
}
