/*
 * Streams an OkHttp response body into destFile and reports start, progress, success or failure
 * through overridable hooks. OkHttp calls onFailure and onResponse on a worker thread, and each
 * hook is posted to the main looper. HTTP error codes and IO errors both end in the file-based
 * onFailure.
 */
package com.evvelor.baselib.utils.http

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody

abstract class FileDownloadCallback(val destFile: File) : Callback {
    /**
     * Bound to the main looper so that hooks posted from the worker thread run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onFailure(call: Call, e: IOException) {
        handler.post {
            onFailure(destFile, e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            response.close()
            // A non-success status becomes an IOException and goes through the Call overload,
            // which posts the file-based failure hook.
            onFailure(call, IOException("Unexpected code ${response.code}"))
            return
        }
        val body: ResponseBody = response.body!!
        val length = body.contentLength()
        var fos: FileOutputStream? = null
        try {
            val `is`: InputStream = body.byteStream()
            fos = FileOutputStream(destFile)
            handler.post {
                onStart(destFile, length)
            }
            var len: Int
            var sum = 0
            val buf = ByteArray(2048)
            while (`is`.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
                fos.flush()
                sum += len
                if (length > 0) {
                    // The division is done in floating point and then truncated. For example, with
                    // length 10000 and sum 2048, 204800.0 / 10000 = 20.48, which gives 20. When
                    // contentLength is -1 (unknown), this is skipped and only onStart and
                    // onSuccess fire.
                    val progress = (sum * 100.0 / length).toInt()
                    handler.post {
                        onProgress(destFile, progress)
                    }
                }
            }
            fos.close()
            `is`.close()
            response.close()
        } catch (e: IOException) {
            // An error from close is swallowed so that the original read or write error is the one
            // reported.
            runCatching { fos?.close() }
            response.close()
            onFailure(call, e)
            return
        }
        // This is reached only after the whole body is written, because the catch returns early.
        handler.post {
            onSuccess(destFile)
        }
    }

    open fun onSuccess(file: File) = Unit

    open fun onProgress(file: File, progress: Int) = Unit

    open fun onStart(file: File, contentLength: Long) = Unit

    open fun onFailure(file: File, e: IOException) = Unit
}
