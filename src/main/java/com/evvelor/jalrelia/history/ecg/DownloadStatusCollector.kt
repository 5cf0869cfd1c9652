/*
 * Turns download statuses for one record into view-model actions: Done passes the record and
 * downloaded file to checkEcgTextUrl, Err shows the error message and sets _aiId to -1, and other
 * statuses are ignored.
 */
package com.evvelor.jalrelia.history.ecg

import com.evvelor.baselib.net.DownloadStatus
import com.jalrelia.db.room.EcgData

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

internal class DownloadStatusCollector(private val viewModel: EcgHistoryViewModel, private val ecgData: EcgData, private val ecgDatFile: File) :
    FlowCollector<DownloadStatus>{
    override suspend fun emit(value: DownloadStatus) {
        when (value) {
            is DownloadStatus.Done -> {
                viewModel.checkEcgTextUrl(ecgData, ecgDatFile)
            }
            is DownloadStatus.Err -> {
                viewModel.showToast(value.t.message)
                viewModel._aiId.value = -1L
            }
            else -> {}
        }
    }
}
