/*
 * Stream copy that reports the running byte total to a callback.
 */
@file:JvmName("UrlDownloadKt")

package com.evvelor.baselib.net

import java.io.InputStream
import java.io.OutputStream

inline fun InputStream.copyTo(
    out: OutputStream,
    bufferSize: Int = DEFAULT_BUFFER_SIZE,
    progress: (Long) -> Unit
): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    // Progress fires after the next read. For example, 10000 bytes with an 8192 buffer reports
    // 8192, then 10000.
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
        progress(bytesCopied)
    }
    return bytesCopied
}
