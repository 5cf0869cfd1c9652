/*
 * Turns download status events into view model state. Progress is ignored, completion publishes
 * the target file, and an error shows its message as a toast and publishes null.
 */
package com.evvelor.jalrelia.history.fhr

import com.evvelor.baselib.net.DownloadStatus
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class DownloadFileCollector(
    private val viewModel: FetalHrHistoryViewModel,
    private val file: File
) : FlowCollector<DownloadStatus> {
    override suspend fun emit(value: DownloadStatus) {
        when (value) {
            is DownloadStatus.Progress -> {
            }
            is DownloadStatus.Done -> {
                viewModel._file.value = file
            }
            is DownloadStatus.Err -> {
                viewModel.showToast(value.t.message)
                // Publishing null means observers do not keep seeing a previously delivered file
                // after a failed download.
                viewModel._file.value = null
            }
        }
    }
}
