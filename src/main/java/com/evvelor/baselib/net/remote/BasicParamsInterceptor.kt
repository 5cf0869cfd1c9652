/*
 * Sets a fixed group of headers on each request passing through it; build() gives the interceptor
 * a copy of the Builder's pairs, so later addHeaderParam calls don't reach an interceptor already
 * built.
 */
package com.evvelor.baselib.net.remote

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the same header parameters to every request.
 */
class BasicParamsInterceptor private constructor(private val headerParams: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any value the request already has under that name.
        headerParams.forEach { (key, value) ->
            builder.header(key, value)
        }
        return chain.proceed(builder.build())
    }

    class Builder {
        private val headerParams = LinkedHashMap<String, String>()

        fun addHeaderParam(key: String, value: String): Builder {
            headerParams[key] = value
            return this
        }

        fun build(): BasicParamsInterceptor = BasicParamsInterceptor(LinkedHashMap(headerParams))
    }
}
