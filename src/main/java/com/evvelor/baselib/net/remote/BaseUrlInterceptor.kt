/*
 * Rewrites the scheme, host and port of each outgoing request while keeping its path and query.
 * The target comes from an optional "url_name" header: without it the current
 * NodeConfig.curBaseUrl is used, and with it one of a few fixed or NodeConfig-supplied hosts is
 * chosen. The header is stripped before the request is sent.
 */
package com.evvelor.baselib.net.remote

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.utils.http.BaseHttpUtils
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class BaseUrlInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            var request = chain.request()
            val oldHttpUrl = request.url
            val builder = request.newBuilder()
            // headers() returns every value of the header, or an empty list when it is absent;
            // only the first value picks the host, and unknown values keep the default base.
            val nodeType = request.headers("url_name")

            // Default base URL; falls back to the request's own URL
            var baseUrl =
                NodeConfig.curBaseUrl.toHttpUrlOrNull() ?: oldHttpUrl

            if (nodeType.isNotEmpty()) {
                builder.removeHeader("url_name")
                when (nodeType[0]) {
                    "O2" -> {
                        baseUrl =
                            "https://api.o2-service.example".toHttpUrlOrNull() ?: baseUrl
                    }

                    "link" -> {
                        baseUrl =
                            "https://cloud.link-service.example".toHttpUrlOrNull() ?: baseUrl
                    }
                    "node" -> {
                        baseUrl = NodeConfig.curNodeConfigUrl.toHttpUrlOrNull() ?: baseUrl
                    }
                    "login" -> {
                        val loginUrl = NodeConfig.curLoginConfigUrl.toHttpUrlOrNull()
                        if (loginUrl == null) {
                            // An empty or unparsable login URL is only logged, so the request goes
                            // to the default base instead of failing.
                            LogUtils.e("已经退出登录了 NodeConfig.curLoginConfigUrl为空")
                        } else {
                            baseUrl = loginUrl
                        }
                    }
                }
            }
            //重建新的HttpUrl，修改需要修改的url部分
            val newFullUrl = oldHttpUrl
                .newBuilder()
                .scheme(baseUrl.scheme)
                .host(baseUrl.host)
                .port(baseUrl.port)
                .build()
            //重建这个request，通过builder.url(newFullUrl).build()；
            //然后返回一个response至此结束修改
            return chain.proceed(builder.url(BaseHttpUtils.cloudUrl(newFullUrl.toString())).build())
        } catch (e: Exception) {
            // Every caught exception, including an IOException thrown by proceed, is wrapped in a
            // new IOException, so failures leave this interceptor as that type.
            throw IOException(e)
        }
    }
}
