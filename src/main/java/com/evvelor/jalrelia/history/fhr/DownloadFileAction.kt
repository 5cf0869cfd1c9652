/*
 * Downloads url into file and hands each emitted status to DownloadFileCollector. It suspends
 * until the download flow completes.
 */
package com.evvelor.jalrelia.history.fhr

import com.evvelor.baselib.net.UrlDownload
import java.io.File

class DownloadFileAction(
    private val url: String,
    private val file: File,
    private val viewModel: FetalHrHistoryViewModel
) {
    suspend operator fun invoke() {
        UrlDownload.download(url, file)
            .collect(DownloadFileCollector(viewModel, file))
    }
}
