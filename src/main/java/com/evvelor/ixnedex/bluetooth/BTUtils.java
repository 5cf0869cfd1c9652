/*
 * Keeps one RFCOMM link to a paired device and carries command bytes over it. Connects and writes
 * both run on one background executor. A separate thread for each socket reads incoming bytes and
 * posts copies to mainHandler for onReceived. socket and out are volatile because that executor,
 * the read thread and mainHandler all read or clear them.
 */
package com.evvelor.ixnedex.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ixnedex.bluetooth.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The classic Bluetooth (serial port) link of the paired devices, bound by the screens (action
 * "com.evvelor.azur.BTUtils"). The same commands as BleUtils go over an RFCOMM socket.
 */
@SuppressLint("MissingPermission")
public class BTUtils extends BTTransferService {

    private static final String TAG = "BTUtils";

    /**
     * The serial port profile.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final IBinder binder = new LocalBinder();
    /**
     * Single thread: connects and writes run one at a time, in the order they were submitted,
     * never in parallel.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    private volatile BluetoothSocket socket;
    private volatile OutputStream out;

    public class LocalBinder extends Binder {
        public BTUtils getService() {
            return BTUtils.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void interfaceConnect(BluetoothDevice device, BTConnectListener listener) {
        io.execute(() -> {
            // Drops any earlier link first, so a new connect replaces the old socket instead of
            // leaving two open.
            closeSocket();
            BluetoothSocket s;
            try {
                s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                try {
                    s.connect();
                } catch (IOException | RuntimeException e) {
                    // Closes the half-made socket and rethrows to the outer catch. There an
                    // IOException reports ERR_CODE_NORMAL and a RuntimeException reports
                    // ERR_CODE_EXP.
                    closeQuietly(s);
                    throw e;
                }
            } catch (IOException e) {
                Logger.d(TAG, "connect failed: " + e);
                mainHandler.post(() -> listener.onConnectFailed(BTConnectListener.ERR_CODE_NORMAL));
                return;
            } catch (RuntimeException e) {
                Logger.d(TAG, "connect failed: " + e);
                mainHandler.post(() -> listener.onConnectFailed(BTConnectListener.ERR_CODE_EXP));
                return;
            }
            try {
                out = s.getOutputStream();
                InputStream in = s.getInputStream();
                socket = s;
                // The read thread gets this socket and stream as arguments, so it keeps using them
                // even after the socket field changes.
                new Thread(() -> readLoop(s, in), "BTUtils-read").start();
            } catch (IOException e) {
                closeQuietly(s);
                mainHandler.post(() -> listener.onConnectFailed(BTConnectListener.ERR_CODE_NORMAL));
                return;
            }
            mainHandler.post(() -> {
                setConnected(true);
                listener.onConnectSuccess();
            });
        });
    }

    private void readLoop(BluetoothSocket s, InputStream in) {
        byte[] buf = new byte[1024];
        try {
            int n;
            // Ends when read returns -1 at end of stream, or when it throws. Each chunk is copied
            // to exactly n bytes, so the next read into buf cannot alter bytes that a posted task
            // has not yet delivered.
            while ((n = in.read(buf)) > 0) {
                byte[] bytes = Arrays.copyOf(buf, n);
                mainHandler.post(() -> onReceived(bytes));
            }
        } catch (IOException e) {
            Logger.d(TAG, "link closed: " + e);
        }
        mainHandler.post(() -> {
            // Only the loop of the current socket clears the link. A loop whose socket was already
            // replaced finds socket changed and leaves the new connection alone.
            if (socket == s) {
                socket = null;
                out = null;
                setConnected(false);
            }
        });
    }

    @Override
    protected boolean send(byte[] buf) {
        // Reading out once keeps the null check and the write on the same stream, even if a close
        // clears the field meanwhile. true means only that the bytes were queued; a failed write
        // is only logged.
        OutputStream stream = out;
        if (stream == null || buf == null) {
            return false;
        }
        io.execute(() -> {
            try {
                stream.write(buf);
                stream.flush();
            } catch (IOException e) {
                Logger.d(TAG, "write failed: " + e);
            }
        });
        return true;
    }

    private void closeSocket() {
        BluetoothSocket s = socket;
        // The fields are cleared before closing, so send refuses at once. Disconnection is
        // reported only when a socket existed and the link was marked connected.
        socket = null;
        out = null;
        if (s != null) {
            closeQuietly(s);
            mainHandler.post(() -> {
                if (isConnected()) {
                    setConnected(false);
                }
            });
        }
    }

    private static void closeQuietly(BluetoothSocket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    @Override
    public void onDestroy() {
        closeSocket();
        io.shutdown();
        super.onDestroy();
    }
}
