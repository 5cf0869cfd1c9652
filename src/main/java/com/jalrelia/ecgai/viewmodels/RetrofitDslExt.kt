package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.net.RetrofitCoroutineDsl
import retrofit2.Call

// The request blocks of this package set up RetrofitCoroutineDsl through accessor names.

fun <T> RetrofitCoroutineDsl<T>.setApi(call: Call<T>?) {
    api = call
}

fun RetrofitCoroutineDsl<*>.setShowFailedMsg(show: Boolean) {
    showFailedMsg = show
}

@set:JvmName("setIsShowFailedMsg")
var RetrofitCoroutineDsl<*>.isShowFailedMsg: Boolean
    get() = showFailedMsg
    set(value) {
        showFailedMsg = value
    }
