/*
 * Sets up BLE notifications on the shared connection observable and reports the result through
 * broadcasts whose first argument is 1. A coroutine in the caller's scope races the setup against
 * a 10 second delay, and an AtomicBoolean lets only the first finisher broadcast. Each incoming
 * byte array then goes to onNotificationReceived on the io scheduler. The subscription is added to
 * connectionDisposable.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.evvelor.ktble.BleData
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal fun KtBleService.setNotifyRequest(scope: CoroutineScope) {
    val jobTimeOut = AtomicBoolean(false)

    // notify time out 10 sec
    val job = scope.launch {
        delay(10000)
        // If setup already claimed the flag, the timer exits without broadcasting 300.
        if (!jobTimeOut.compareAndSet(false, true)) return@launch
        BleMsgUtils.broadcastMsg(mService!!, 1, 300)
        Log.d("KtBleService", "set notify time out")
    }


    val disposableNotify = connectionObservable
        .flatMap { rxBleConnection -> rxBleConnection.setupNotification(notify_uuid) }
        .doOnNext { notificationObservable ->
            Log.d("KtBleService", "notify set up success")

            // If the timer won, 300 was already sent, so 200 is skipped and isConnected is left
            // unchanged.
            if (!jobTimeOut.compareAndSet(false, true)){
                Log.d("KtBleService", "set notify time out")
            }else{
                BleMsgUtils.broadcastMsg(mService!!, 1, 200)
                BleData.isConnected = true
            }
            job.cancel()
            jobTimeOut.set(true)
        }
        .flatMap { notificationObservable -> notificationObservable }
        .observeOn(Schedulers.io())
        .subscribe(
            { bytes -> onNotificationReceived(bytes) }
        ) { throwable ->
            if (throwable is BleDisconnectedException) {
                // A disconnect is reported with the same 300 code as the timeout; other errors are
                // logged and saved through bleLog when it is not null.
                BleMsgUtils.broadcastMsg(mService!!, 1, 300)
            } else {
                Log.d("KtBleService", "receive notify error: " + throwable.message)
                throwable.printStackTrace()
                bleLog?.saveCrashInfoToFile(throwable)
            }
        }


    connectionDisposable.add(disposableNotify)


}
