/*
 * Runs one request and reply exchange at a time over a BLE connection. start() records the awaited
 * cmd and callback and subscribes to notifications and a timer; then send or sendLong builds a
 * RequestPkg frame and hands it to BleWriter. Incoming chunks are joined in pool and scanned for
 * frames. The first valid frame with the awaited cmd, a timeout or an error ends the exchange by
 * clearing callback and disposables. The connection and UUIDs must be set before any send, and a
 * new start discards whatever the previous command was waiting for.
 */
package com.evvelor.v2.ble.io;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.protocol.RequestPkg;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.utils.CRCUtils;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Sends one command and waits for its reply: notifications on the read characteristic are
 * collected until a valid frame (0xA5 header, cmd byte and its complement, CRC8) with the same cmd
 * arrives, which goes to onCmdSuccess. No reply within the timeout gives onFailed with -2, a
 * write or notification error gives -1. Each command gets one callback at most, on the main thread
 * (the callers' screens and the service's realm belong to it).
 */
public class BleCmdRw {
    public static final byte ERR_CODE_NORMAL = (byte) -1;
    public static final byte ERR_CODE_TIMEOUT = (byte) -2;

    private static volatile BleCmdRw instance;

    private final BleWriter writer;
    private RxBleConnection mRxBleConnection;
    private String readUUID;
    private String writeUUID;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Bytes received but not yet consumed as a frame; reset at each start, after a match and on
     * unsubscribe.
     */
    private byte[] pool = new byte[0];
    /**
     * The cmd the pending reply must carry; valid frames with any other cmd are skipped.
     */
    private byte waitCmd;
    /**
     * Callback of the pending command, or null when none is pending; taking it and setting null
     * under the lock is what limits each command to one callback.
     */
    private OnCmdCallback callback;

    public BleCmdRw(Context context) {
        writer = new BleWriter(context.getApplicationContext());
    }

    /**
     * Shared instance; only the first call's context is used.
     */
    public static BleCmdRw newInstance(Context context) {
        if (instance == null) {
            synchronized (BleCmdRw.class) {
                if (instance == null) {
                    instance = new BleCmdRw(context);
                }
            }
        }
        return instance;
    }

    public void setRxBleConnection(RxBleConnection rxBleConnection) {
        this.mRxBleConnection = rxBleConnection;
        writer.setRxBleConnection(rxBleConnection);
    }

    public void setUUIDs(String readUUID, String writeUUID) {
        this.readUUID = readUUID;
        this.writeUUID = writeUUID;
        writer.setWriteUUID(writeUUID);
    }

    public void send(byte cmd, byte pkgNo, byte[] data, OnCmdCallback onCmdCallback, long timeout) {
        // start runs before the write so the notification subscription and timer are in place
        // before the device can answer; written bytes are ignored, only write errors matter.
        start(cmd, onCmdCallback, timeout);
        byte[] buf = new RequestPkg().setCmd(cmd).setPkgNo(pkgNo).setData(data).build().getBuf();
        writer.write(buf, bytes -> { }, this::onError);
    }

    public void sendLong(byte cmd, byte pkgNo, byte[] data, OnCmdCallback onCmdCallback, long timeout) {
        start(cmd, onCmdCallback, timeout);
        byte[] buf = new RequestPkg().setCmd(cmd).setPkgNo(pkgNo).setData(data).build().getBuf();
        writer.writeLong(buf, bytes -> { }, this::onError);
    }

    /**
     * Drops the pending command: no callback follows.
     */
    public synchronized void unsubscribe() {
        callback = null;
        disposables.clear();
        pool = new byte[0];
    }

    private synchronized void start(byte cmd, OnCmdCallback onCmdCallback, long timeout) {
        // Disposing the previous notification and timer first keeps a late reply or timeout of the
        // earlier command from reaching the new callback.
        disposables.clear();
        pool = new byte[0];
        waitCmd = cmd;
        callback = onCmdCallback;
        // flatMap unwraps the notification Observable so onReceive gets each chunk, and observeOn
        // moves parsing onto an io thread.
        disposables.add(mRxBleConnection.setupNotification(UUID.fromString(readUUID))
                .flatMap(observable -> observable)
                .observeOn(Schedulers.io())
                .subscribe(this::onReceive, this::onError));
        // The timer fires once after timeout ms; if a reply already arrived, callback is null and
        // fail reports nothing.
        disposables.add(Observable.timer(timeout, TimeUnit.MILLISECONDS)
                .subscribe(t -> fail(new TimeoutException("cmd " + cmd + " timeout"), ERR_CODE_TIMEOUT)));
    }

    private synchronized void onReceive(byte[] bytes) {
        byte[] joined = Arrays.copyOf(pool, pool.length + bytes.length);
        System.arraycopy(bytes, 0, joined, pool.length, bytes.length);
        pool = joined;

        int i = 0;
        // At least 8 bytes from i are needed to read the header and length; with 10 pooled bytes
        // only i from 0 to 2 is tried.
        while (i <= pool.length - 8) {
            if ((pool[i] & 0xff) != 0xA5) {
                i++;
                continue;
            }
            // With length bytes 0x02, 0x00 at i+5 and i+6, a frame starting at 0 ends at 0 + 8 + 2
            // = 10.
            int end = i + 8 + (pool[i + 5] & 0xff) + ((pool[i + 6] & 0xff) << 8);
            if (end > pool.length) {
                // Frame not complete yet: it is kept from i on and waits for more chunks.
                break;
            }
            RespPkg respPkg = new RespPkg(Arrays.copyOfRange(pool, i, end));
            // A bad complement or CRC means this 0xA5 was not a real header, so the scan moves on
            // one byte to resync.
            if (respPkg.getCmd() == (byte) ~respPkg.get_cmd()
                    && respPkg.getCrc8() == CRCUtils.calCRC8(respPkg.getBuf())) {
                i = end;
                // A valid frame for another cmd is skipped whole; only the awaited cmd ends the
                // exchange.
                if (respPkg.getCmd() == waitCmd && callback != null) {
                    OnCmdCallback cb = callback;
                    callback = null;
                    disposables.clear();
                    pool = new byte[0];
                    AndroidSchedulers.mainThread().scheduleDirect(() -> cb.onCmdSuccess(respPkg));
                    return;
                }
                continue;
            }
            i++;
        }
        // Drops everything before i, keeping a partial frame or the last few bytes that could
        // still start one.
        pool = Arrays.copyOfRange(pool, Math.min(i, pool.length), pool.length);
    }

    private void onError(Throwable throwable) {
        Logger.e(BleCmdRw.class, "cmd error", throwable);
        fail(throwable, ERR_CODE_NORMAL);
    }

    /**
     * The disposables are cleared so a timer and a notification can't both report; cmd is captured
     * now because a later start may change waitCmd before the posted call runs.
     */
    private synchronized void fail(Throwable throwable, byte errNum) {
        OnCmdCallback cb = callback;
        callback = null;
        disposables.clear();
        if (cb != null) {
            byte cmd = waitCmd;
            AndroidSchedulers.mainThread().scheduleDirect(() -> cb.onFailed(cmd, throwable, errNum));
        }
    }
}
