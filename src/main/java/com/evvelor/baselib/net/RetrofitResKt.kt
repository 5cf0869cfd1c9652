/*
 * Response helpers: isSuccess treats five ResCode values as success, and getResCodeEnum maps a raw
 * code to its ResCode entry.
 */
@file:JvmName("RetrofitResKt")

package com.evvelor.baselib.net

fun RetrofitRes<*>.isSuccess(noShowFailCode: Int = 0): Boolean {
    return when (code) {
        ResCode.CODE_200.value -> true
        ResCode.CODE_90009.value -> true
        ResCode.CODE_90008.value -> true
        ResCode.CODE_90006.value -> true
        ResCode.CODE_90005.value -> true
        else -> {
            return false
        }
    }
}

/**
 * Returns the first ResCode whose value equals code, or null when none matches.
 */
fun getResCodeEnum(code: Int): ResCode? {
    return ResCode.values().filter {
        it.value == code
    }.run {
        if (isEmpty()) {
            null
        } else {
            first()
        }
    }
}
