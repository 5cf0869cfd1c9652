/*
 * Downloads a URL into a file as a cold Flow of DownloadStatus events. It emits Progress
 * percentages and then Done, or deletes the file and emits Err on failure. The work runs on
 * Dispatchers.IO.
 */
package com.evvelor.baselib.net

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.OkHttpClient
import okhttp3.Request

object UrlDownload {
    fun download(url: String, file: File): Flow<DownloadStatus> {
        return flow {
            if (!file.exists()) {
                file.parentFile!!.mkdirs()
                file.createNewFile()
            }
            val request = Request.Builder().url(url).get().build()
            val response = OkHttpClient.Builder().build().newCall(request).execute()
            // A failed status becomes an IOException, which the catch below turns into Err.
            if (!response.isSuccessful) {
                response.close()
                throw IOException(response.toString())
            }
            // With no body, the flow ends without emitting Done.
            val body = response.body ?: return@flow
            val total = body.contentLength()
            val out = FileOutputStream(file)
            val input = body.byteStream()
            // progress is reported as a percentage of the content length
            out.use {
                input.use {
                    // The percentage is skipped when the length is unknown, because OkHttp reports
                    // -1. For example, 512 of 2048 bytes emits 25.
                    input.copyTo(out) { value ->
                        if (total > 0) {
                            emit(DownloadStatus.Progress((value.toDouble() / total.toDouble() * 100).toInt()))
                        }
                    }
                }
            }

            emit(DownloadStatus.Done(file))
        }.catch {
            file.delete()
            emit(DownloadStatus.Err(it))
        }.flowOn(Dispatchers.IO)

    }
}
