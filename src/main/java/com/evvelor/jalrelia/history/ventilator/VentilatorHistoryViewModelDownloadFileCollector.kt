/*
 * Turns download status events into a single callback: completion passes the target file, an error
 * passes null, and progress is ignored.
 */
package com.evvelor.jalrelia.history.ventilator

import com.evvelor.baselib.net.DownloadStatus

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

internal class VentilatorHistoryViewModelDownloadFileCollector(
    private val res: (File?) -> Unit,
    private val file: File,
) : FlowCollector<DownloadStatus> {
    override suspend fun emit(value: DownloadStatus) {
        when (value) {
            is DownloadStatus.Progress -> {
                // progress updates are ignored
            }
            is DownloadStatus.Done -> {
                res(file)
            }
            is DownloadStatus.Err -> {
                // Callers get null instead of the exception, so they cannot tell failure causes
                // apart.
                res(null)
            }
        }
    }
}
