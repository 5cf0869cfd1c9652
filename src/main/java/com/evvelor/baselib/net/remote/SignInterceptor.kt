package com.evvelor.baselib.net.remote

import android.content.Context
import com.evvelor.baselib.user.LoginHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's token to every request; requests go out without it while nobody is
 * signed in.
 */
class SignInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = LoginHelper.token
        if (token.isNotEmpty()) {
            builder.header("token", token)
        }
        return chain.proceed(builder.build())
    }
}
