/*
 * Downloads the ECG record's file URL into the local file, then feeds every download status to
 * DownloadStatusCollector, which updates the view model.
 */
package com.evvelor.jalrelia.history.ecg

import com.evvelor.baselib.net.UrlDownload
import com.jalrelia.db.room.EcgData

import java.io.File

internal class AiDownloader(private val ecgData: EcgData, private val ecgDatFile: File, private val viewModel: EcgHistoryViewModel) {
    suspend operator fun invoke(){
        val status = UrlDownload.download(ecgData.fileUrl, ecgDatFile)
        status.collect(DownloadStatusCollector(viewModel, ecgData, ecgDatFile))
    }
}
