/*
 * Downloads url into file and hands the outcome to res through the collector; run suspends until
 * the download flow completes.
 */
package com.evvelor.jalrelia.history.ventilator

import com.evvelor.baselib.net.UrlDownload

import java.io.File

internal class VentilatorHistoryViewModelDownloadFile(
    private val url: String,
    private val file: File,
    private val res: (File?) -> Unit,
) {
    suspend fun run() {
        val flow = UrlDownload.download(url, file)
        flow.collect(VentilatorHistoryViewModelDownloadFileCollector(res, file))
    }
}
