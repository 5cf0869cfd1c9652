/*
 * Subscribes to notifications on one characteristic of a BLE connection, passing each received
 * byte array to a listener and errors to a second callback. setRxBleConnection and setReadUUID
 * must be called before setupNotification, which keeps at most one live subscription.
 */
package com.evvelor.v2.ble.io;

import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.v2.ble.callback.OnCmdReceiveError;
import com.evvelor.v2.ble.callback.OnCmdReceiveListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class BleReader {

    private RxBleConnection mRxBleConnection;
    private String readUUID;
    private Disposable readDisposable;

    public void setRxBleConnection(RxBleConnection mRxBleConnection) {
        this.mRxBleConnection = mRxBleConnection;
    }

    public void setReadUUID(String readUUID) {
        this.readUUID = readUUID;
    }

    public Disposable setupNotification(OnCmdReceiveListener cmdReceiveListener, OnCmdReceiveError cmdReceiveError) {
        // Disposing the earlier subscription first prevents each notification from being delivered
        // twice.
        if (readDisposable != null && !readDisposable.isDisposed()) {
            readDisposable.dispose();
        }
        readDisposable = mRxBleConnection.setupNotification(UUID.fromString(readUUID))
                .flatMap(notificationObservable -> notificationObservable)
                .observeOn(Schedulers.io())
                .subscribe(cmdReceiveListener::onCmdReceive, cmdReceiveError::onCmdReceiverError);
        return readDisposable;
    }

    public void resetNotificationSubscription() {
        if (readDisposable != null && !readDisposable.isDisposed()) {
            readDisposable.dispose();
        }
    }

}
