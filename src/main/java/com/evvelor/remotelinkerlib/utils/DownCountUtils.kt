package com.evvelor.remotelinkerlib.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class DownCountUtils {

    private var count = 0
    private var loopDis: Disposable? = null

    fun resetDownCount(
        initialDelay: Long = 0,
        period: Long = 1000,
        timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
        take: Long = 30,
        periodListener: ((Int) -> Unit)? = null,
        finishListener: ((Int) -> Unit)? = null
    ) {
        // Disposing the previous run first keeps two intervals from sharing count.
        stopDownCount()
        count = 0
        val observable =
            Observable.interval(initialDelay, period, timeUnit)
                .take(take)
                .observeOn(AndroidSchedulers.mainThread())
        loopDis = observable.subscribe {
            count++
            if (count >= take) {
                finishListener?.invoke(count)
            } else {
                periodListener?.invoke(count)
            }
        }

    }

    fun stopDownCount() {
        loopDis?.let {
            if (it.isDisposed) null
            else it
        }?.dispose()
    }

}
