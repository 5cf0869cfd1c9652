/*
 * Keeps one app-wide mute countdown: when on, an RxJava interval ticks each second on the main
 * thread, lowers countNum and passes it to the one listener; switching off or reaching zero resets
 * it.
 */
package com.evvelor.remotelinkerlib.view

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object MuteCount {
    // seconds left in the mute countdown
    var countNum = 120
    var isRuning = false
    private var muteCountListener: ((Int) -> Unit)? = null

    private var loopDis: Disposable? = null

    fun init() {
        switchMuteCount(false)
    }

    fun setMuteCountListener(listener: ((Int) -> Unit)?) {
        muteCountListener = listener
    }

    fun switchMuteCount(isOpen: Boolean = true) {
        if (isOpen) {
            // Starting again while ticking is ignored, so the count carries on from where it is.
            if (loopDis != null && !loopDis!!.isDisposed) {
                return
            }
            isRuning = true
            loopDis = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    countNum -= 1
                    muteCountListener?.invoke(countNum)
                    // From 120, the ticks report 119 down to 0, and the listener sees 0 before the
                    // reset to 120.
                    if (countNum == 0) {
                        switchMuteCount(false)
                    }
                }
        } else {
            isRuning = false
            countNum = 120
            loopDis?.run {
                if (!this.isDisposed) {
                    this.dispose()
                } else {
                    null
                }
            }
        }
    }

}
