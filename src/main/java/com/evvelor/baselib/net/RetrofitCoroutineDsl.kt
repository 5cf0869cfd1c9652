/*
 * Holds the setup for one Retrofit call: the Call to run, whether failure messages are shown, and
 * the success, complete and failure callbacks. Callbacks are set only through the public functions
 * and can be read only inside the module. clean() drops all three.
 */
package com.evvelor.baselib.net

import retrofit2.Call

class RetrofitCoroutineDsl<ResultType> {

    var api: Call<ResultType>? = null

    var showFailedMsg = true


    internal var onSuccess: ((ResultType) -> Unit)? = null
        private set
    internal var onComplete: (() -> Unit)? = null
        private set
    internal var onFailed: ((String, Int) -> Unit)? = null
        private set

    internal fun clean() {
        onSuccess = null
        onComplete = null
        onFailed = null
    }

    fun onSuccess(block: (ResultType) -> Unit) {
        onSuccess = block
    }

    fun onComplete(block: () -> Unit) {
        onComplete = block
    }

    fun onFailed(block: (msg: String, code: Int) -> Unit) {
        onFailed = block
    }
}
