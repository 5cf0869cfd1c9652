/*
 * Reads an OkHttp response body as one string and posts it, or an IOException, to overridable
 * hooks on the main thread. The HTTP status code is never checked, so a non-empty error body still
 * reaches onHttpResponse.
 */
package com.evvelor.baselib.utils.http

import android.os.Handler
import android.os.Looper
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

abstract class HttpCallback : Callback {
    val handler = Handler(Looper.getMainLooper())

    open fun onHttpFailure(call: Call, e: IOException) = Unit

    open fun onHttpResponse(call: Call, responseBody: String) = Unit

    override fun onFailure(call: Call, e: IOException) {
        handler.post {
            onHttpFailure(call,e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.body != null) {
            val string = try {
                // string() reads the whole body. A read error is posted as a failure and stops the
                // method.
                response.body!!.string()
            } catch (e: IOException) {
                handler.post {
                    onHttpFailure(call, e)
                }
                return
            }
            // An empty body and a null body produce the same message, so onHttpFailure cannot tell
            // them apart.
            if (string.isNotEmpty()) {
                handler.post {
                    onHttpResponse(call,string)
                }
            } else {
                handler.post {
                    onHttpFailure(call, IOException("response body is empty!"))
                }
            }
        } else {
            handler.post {
                onHttpFailure(call, IOException("response body is empty!"))
            }
        }
    }
}
