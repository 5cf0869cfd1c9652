/*
 * Wraps a JSON string as an OkHttp request body with a UTF-8 JSON media type, and also offers it
 * as a plain function callable from Java.
 */
@file:JvmName("RepositoryKt")

package com.evvelor.baselib.repository

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String.getRequestBody(): RequestBody {
    return toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

@JvmName("getRequestBodyOf")
fun getRequestBody(json: String): RequestBody = json.getRequestBody()
