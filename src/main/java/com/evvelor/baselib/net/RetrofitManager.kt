/*
 * Runs a Retrofit call from a coroutine scope through a builder DSL, and adds MD5 and hex string
 * helpers. The builder is applied on the main thread. The call is skipped when there is no
 * network, executed on the IO dispatcher, and its outcome goes to the builder's success, failure
 * and completion callbacks on the main thread.
 */
package com.evvelor.baselib.net

import com.blankj.utilcode.util.ToastUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.R
import com.evvelor.baselib.utils.BaseUtils
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.security.MessageDigest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

/**
 * Hashes the string's UTF-8 bytes and returns 32 uppercase hex characters.
 */
fun String.md5() = MessageDigest.getInstance("MD5").digest(toByteArray()).hex()

/**
 * Each byte becomes exactly two digits, so a negative byte such as -1 is written as FF.
 */
fun ByteArray.hex() = joinToString("") { "%02X".format(it) }

fun <ResultType> CoroutineScope.retrofit(dsl: RetrofitCoroutineDsl<ResultType>.() -> Unit) {
    launch(Dispatchers.Main) {
        val coroutine = RetrofitCoroutineDsl<ResultType>().apply(dsl)
        // When offline, the coroutine returns before any builder callback runs, including
        // onComplete.
        if (!BaseUtils.isConnected(BaseApplication.context)) {
            ToastUtils.showShort(BaseApplication.context.getString(R.string.net_unavailable))
            BaseUtils.closeLoadingDialog()
            return@launch
        }

        val api: Call<ResultType>? = coroutine.api
        // Without a call to run, the coroutine also ends silently without onComplete.
        if (api == null) return@launch

        // Runs the blocking call on IO; network errors are reported and yield a null response
        val work = async(Dispatchers.IO) {
            // ConnectException and SocketTimeoutException extend IOException, so they must be
            // caught first. Codes -3, -2 and -1 tell the three apart, and onFailed runs on the main
            // thread here.
            try {
                api.execute()
            } catch (e: ConnectException) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { coroutine.onFailed?.invoke(BaseApplication.context.getString(R.string.net_unavailable), -3) }
                async(Dispatchers.Main) {
                    BaseUtils.closeLoadingDialog()
                }
                null
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { coroutine.onFailed?.invoke(BaseApplication.context.getString(R.string.net_timeout), -2) }
                async(Dispatchers.Main) {
                    BaseUtils.closeLoadingDialog()
                }
                null
            } catch (e: IOException) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { coroutine.onFailed?.invoke(BaseApplication.context.getString(R.string.unknown_net_error), -1) }
                async(Dispatchers.Main) {
                    BaseUtils.closeLoadingDialog()
                }
                null
            }
        }

        // If the IO job is cancelled, the HTTP call is cancelled too and the builder's clean hook
        // runs.
        work.invokeOnCompletion {
            if (work.isCancelled) {
                api.cancel()
                coroutine.clean()
            }
        }

        // Cancelling the outer coroutine while it waits cancels the call before the cancellation
        // is rethrown.
        val response = try { work.await() } catch (e: CancellationException) { api.cancel(); throw e }
        // A null response means an IO failure was already reported, so only onComplete follows.
        response?.run {
            if (isSuccessful) {
                coroutine.onSuccess?.invoke(body() as ResultType)
            } else {
                // Non-2xx replies pass the error body text, or an empty string, and the HTTP code.
                if (coroutine.showFailedMsg) {
                    coroutine.onFailed?.invoke(errorBody()?.string().orEmpty(), code())
                }
            }
        }
        // Runs after success, an HTTP error or an IO failure.
        coroutine.onComplete?.invoke()
    }
}
