/*
 * Builds the shared OkHttp client. Interceptors run in the order added: URL rewriting first, then
 * common header parameters, then signing, then logging, so later interceptors see the rewritten
 * URL. Every call gets 120-second timeouts, no pooled idle connections and no automatic retry.
 */
package com.evvelor.baselib.net.remote

import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.utils.AppVersionUtils
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.Calendar
import java.util.concurrent.TimeUnit


fun getOkHttpClient(): OkHttpClient {
    val builder = OkHttpClient().newBuilder()
    val cal =  Calendar.getInstance()
    // The offset is in milliseconds and includes daylight saving; for example, UTC+8 gives
    // 28800000, which is sent below as 480 minutes.
    val offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)
    val sign = BasicParamsInterceptor.Builder()
        .addHeaderParam("timezone", (offset / 1000 / 60).toString())
        .addHeaderParam("Connection", "close")
        .addHeaderParam("platform", "1")
        .addHeaderParam("version", AppVersionUtils.getVersionName(BaseApplication.context))
        .build()
    val logger = HttpLogger()
    val loggingInterceptor= HttpLoggingInterceptor(logger).apply {
        level = HttpLoggingInterceptor.Level.NONE
    }
    builder.addInterceptor(BaseUrlInterceptor())
    builder.addInterceptor(sign)
    val headerInterceptor=SignInterceptor(BaseApplication.context)
    builder.addInterceptor(headerInterceptor)
    builder.addInterceptor(loggingInterceptor)
    builder.connectTimeout(120, TimeUnit.SECONDS)
    builder.readTimeout(120, TimeUnit.SECONDS)
    builder.writeTimeout(120, TimeUnit.SECONDS)
    builder.connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
    builder.retryOnConnectionFailure(false)
    return builder.build()
}
