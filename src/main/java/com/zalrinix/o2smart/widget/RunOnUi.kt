package com.zalrinix.o2smart.widget

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs block on the main thread: at once when already there, otherwise posted to it.
 */
fun changeRunOnUi(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post(block)
    }
}

/**
 * Runs block on the main thread after delay milliseconds.
 */
fun ktxRunOnUiDelay(delay: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delay)
}
