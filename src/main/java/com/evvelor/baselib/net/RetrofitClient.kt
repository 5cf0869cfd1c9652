package com.evvelor.baselib.net

import com.evvelor.baselib.net.remote.getOkHttpClient
import com.evvelor.common.util.gson.GsonUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the Call-based [ApiService] and builds the signed headers its requests carry. The base
 * URL is the current node; BaseUrlInterceptor moves each request to the chosen host.
 */
object RetrofitManager {

    @get:JvmName("commonService")
    val commonService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(NodeConfig.curBaseUrl)
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson() ?: Gson()))
            .build()
            .create(ApiService::class.java)
    }

    fun getCommonService(): ApiService = commonService

    /**
     * The header for a request whose parameters are [params]: its content type, the time it was
     * built and a signature over the parameters in key order plus that time.
     */
    fun header(params: Map<String, *>, contentType: String = ContentType.JSON): Map<String, String> {
        val timestamp = System.currentTimeMillis().toString()
        return hashMapOf(
            "Content-Type" to contentType,
            "timestamp" to timestamp,
            "sign" to sign(params, timestamp)
        )
    }

    /**
     * The header for a multipart upload. It carries no content type, because the body sets its
     * own with the part boundary.
     */
    fun fileHeader(): Map<String, String> {
        val timestamp = System.currentTimeMillis().toString()
        return hashMapOf("timestamp" to timestamp, "sign" to sign(emptyMap<String, Any>(), timestamp))
    }

    private fun sign(params: Map<String, *>, timestamp: String): String {
        val text = params.entries.sortedBy { it.key }.joinToString("&") { (key, value) ->
            "$key=" + when (value) {
                is IntArray -> value.joinToString(",", "[", "]")
                is LongArray -> value.joinToString(",", "[", "]")
                else -> value?.toString() ?: ""
            }
        }
        return "$text&timestamp=$timestamp".md5()
    }
}

/**
 * Runs the request built by [dsl] in [scope]; the same as scope.retrofit(dsl).
 */
fun <ResultType> retrofit(scope: CoroutineScope, dsl: RetrofitCoroutineDsl<ResultType>.() -> Unit) {
    scope.retrofit(dsl)
}
