/*
 * Represents a download's state: finished with its file, failed with a throwable, or an integer
 * progress value.
 */
package com.evvelor.baselib.net

import java.io.File

sealed class DownloadStatus {
    data class Done(val file: File) : DownloadStatus()
    data class Err(val t: Throwable) : DownloadStatus()
    data class Progress(val progress: Int) : DownloadStatus()
}
