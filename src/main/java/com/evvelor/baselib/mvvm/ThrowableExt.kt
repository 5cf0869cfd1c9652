package com.evvelor.baselib.mvvm

/**
 * The exception that really went wrong: wrappers are followed to their innermost cause, so a
 * wrapped ConnectException is reported as itself.
 */
fun getReal(e: Throwable): Throwable {
    var real = e
    while (true) {
        val cause = real.cause ?: return real
        if (cause === real) return real
        real = cause
    }
}
