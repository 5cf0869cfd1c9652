/*
 * Sends byte commands to a BLE characteristic through RxBleHelper and reports each outcome to
 * caller-supplied callbacks. Callers first set the connection and the characteristic UUID string,
 * then call write or writeLong. Both methods build the same characteristic write and differ only
 * in their listener types and the subscription field they use. Each method keeps its own
 * subscription, so starting a new write cancels a still-pending one of the same kind but leaves
 * the other kind running.
 */
package com.evvelor.v2.ble.io;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.v2.ble.RxBleHelper;
import com.evvelor.v2.ble.callback.OnCmdSendError;
import com.evvelor.v2.ble.callback.OnCmdSendListener;
import com.evvelor.v2.ble.callback.OnLongCmdSendError;
import com.evvelor.v2.ble.callback.OnLongCmdSendListener;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.UUID;

public class BleWriter {
    private RxBleHelper mRxBleHelper;
    private RxBleConnection mRxBleConnection;

    private String writeUUID;

    /**
     * Subscription of the latest writeLong; it is disposed when the next writeLong starts, so only
     * the newest long write delivers callbacks.
     */
    private Disposable writeLongDisposable;
    private Disposable writeDisposable;

    public BleWriter(Context context) {
        mRxBleHelper = RxBleHelper.newInstance(context.getApplicationContext());
    }

    public void setRxBleConnection(RxBleConnection rxBleConnection) {
        this.mRxBleConnection = rxBleConnection;
    }

    public void setWriteUUID(String writeUUID) {
        this.writeUUID = writeUUID;
    }

    public void writeLong(byte[] data, OnLongCmdSendListener listener, OnLongCmdSendError error) {
        // Disposing the earlier subscription means its listener and error callback are never
        // called.
        if (writeLongDisposable != null && !writeLongDisposable.isDisposed()) {
            writeLongDisposable.dispose();
        }
        // writeUUID must already be set, because UUID.fromString throws on null or malformed text
        // before any write is attempted.
        Single<byte[]> writeSingle = mRxBleHelper.writeCharacteristic(mRxBleConnection, UUID.fromString(writeUUID), data);
        if (writeSingle != null) {
            writeLongDisposable = writeSingle.subscribe(bytes -> {
                Logger.d(BleWriter.class,"BleWriter writeLong onNext");
                StringBuilder sb = new StringBuilder(bytes.length);
                for (byte b : bytes) sb.append(String.format("%02X ", b));
                listener.OnLongCmdSend(bytes);
            }, throwable -> {
                Logger.e(BleWriter.class,"BleWriter writeLong onError");
                Logger.e(BleWriter.class,throwable.getMessage(),throwable);
                error.OnLongCmdSendError(throwable);
            });
        } else {
            // No callback is invoked on this path, so the caller gets neither a success nor an
            // error.
            Logger.e(BleWriter.class,"BleWriter writeLong onError single == null");
        }
    }

    public void write(byte[] data, OnCmdSendListener listener, OnCmdSendError error) {
        // This leaves writeLongDisposable untouched, so a long write already in flight continues.
        if (writeDisposable != null && !writeDisposable.isDisposed()) {
            writeDisposable.dispose();
        }
        Single<byte[]> writeSingle = mRxBleHelper.writeCharacteristic(mRxBleConnection, UUID.fromString(writeUUID), data);
        if (writeSingle != null) {
            writeDisposable = writeSingle.subscribe(bytes -> {
                Logger.d(BleWriter.class,"BleWriter write onNext");
                StringBuilder sb = new StringBuilder(bytes.length);
                for (byte b : bytes) sb.append(String.format("%02X ", b));
                listener.OnCmdSend(bytes);
            }, throwable -> {
                Logger.e(BleWriter.class,"BleWriter write onError");
                Logger.e(BleWriter.class,throwable.getMessage(),throwable);
                error.onCmdSendError(throwable);
            });
        } else {
            Logger.e(BleWriter.class,"BleWriter write onError single == null");
        }
    }
}
