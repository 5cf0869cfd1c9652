/*
 * Writes debug and error messages to the Android log only after setDebug(true); messages without a
 * tag go under the shared tag.
 */
package com.welsanex.blepro.utils

import android.util.Log

object LepuBleLog {
    private const val TAG = "LepuBleLog"

    /**
     * Off by default, so nothing is logged until setDebug turns it on.
     */
    private var debug = false

    @JvmStatic
    val isDebug: Boolean
        get() = debug

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun d(msg: String) {
        if (debug) Log.d(TAG, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (debug) Log.d(tag, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        if (debug) Log.e(TAG, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (debug) Log.e(tag, msg)
    }
}
