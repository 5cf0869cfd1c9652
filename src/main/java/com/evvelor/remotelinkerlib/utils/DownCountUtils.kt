/*
 * Counts ticks from an Rx interval whose events are delivered on the Android main thread, calling
 * onNext per tick and onFinish once at the end. resetDownCount first cancels any running sequence
 * and zeroes the count, so each instance has at most one live sequence. stopDownCount cancels it
 * early.
 */
package com.evvelor.remotelinkerlib.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class DownCountUtils {

    private var count = 0
    private var loopDis: Disposable? = null

    fun resetDownCount(
        startCount: Long = 0,
        TimeInterval: Long = 1000,
        timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
        take: Long = 30,
        onNext: ((Int) -> Unit)? = null,
        onFinish: ((Int) -> Unit)? = null
    ) {
        stopDownCount()
        count = 0
        val observable =
            Observable.interval(startCount, TimeInterval, timeUnit)
                .take(take)
                .observeOn(AndroidSchedulers.mainThread())
        loopDis = observable.subscribe {
            // With take = 30, ticks 1 to 29 go to onNext and tick 30 goes only to onFinish. With
            // take = 0 no tick arrives, so neither callback runs.
            count++
            if (count >= take) {
                onFinish?.invoke(count)
            } else {
                onNext?.invoke(count)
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
