/*
 * Runs one BLE GATT connection to a device and feeds commands into it chunk by chunk. A connect
 * opens the GATT, then waits through connection, service discovery and the notification descriptor
 * write before telling the listener, with a 10 s timeout over the whole sequence. Every GATT
 * callback reposts to mainHandler and is ignored unless it comes from the current gatt, so
 * callbacks of a closed connection change nothing. connectListener is non-null only while a
 * connect is pending, and the first outcome clears it, so each connect reports once.
 */
package com.evvelor.ixnedex.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ixnedex.bluetooth.Logger;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.UUID;

/**
 * The BLE device link of the EX and Checkme Pod devices, bound by the screens (action
 * "com.evvelor.ixnedex.bluetooth.BleUtils"). Commands go to the write characteristic of the
 * device's data service in pieces of 20 bytes, and its answers come as notifications.
 */
@SuppressLint("MissingPermission")
public class BleUtils extends BTTransferService {

    private static final String TAG = "BleUtils";

    private static final UUID SERVICE_UUID = UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339");
    private static final UUID WRITE_UUID = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3");
    private static final UUID NOTIFY_UUID = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57");
    private static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * In ms, counted from the connectGatt call until either connectSucceeded or connectFailed
     * removes the task.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int CHUNK_SIZE = 20;

    private final IBinder binder = new LocalBinder();

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    private BTConnectListener connectListener;
    /**
     * Chunks waiting to go out. The writing flag below is true while one chunk is in flight and
     * its onCharacteristicWrite has not come back.
     */
    private final ArrayDeque<byte[]> writeQueue = new ArrayDeque<>();
    private boolean writing;

    private final Runnable connectTimeoutTask = () -> connectFailed(BTConnectListener.ERR_CODE_TIMEOUT);

    public class LocalBinder extends Binder {
        public BleUtils getService() {
            return BleUtils.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setBluetoothModel(int model) {
        this.model = model;
    }

    /**
     * Asks the Checkme Pod for its current readings and wave; they arrive as a BleRTDataEvent.
     */
    public void getRealTimeData() {
        requestRealTimeData();
    }

    @Override
    public void interfaceConnect(BluetoothDevice device, BTConnectListener listener) {
        mainHandler.post(() -> {
            // Closes any previous GATT first so only one connection exists. That old connection's
            // late callbacks then fail the g != gatt check.
            closeGatt();
            connectListener = listener;
            try {
                gatt = device.connectGatt(getApplicationContext(), false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            } catch (RuntimeException e) {
                Logger.d(TAG, "connect failed: " + e);
                connectFailed(BTConnectListener.ERR_CODE_EXP);
                return;
            }
            if (gatt == null) {
                connectFailed(BTConnectListener.ERR_CODE_NORMAL);
                return;
            }
            // Started only when connectGatt returned a gatt; a RuntimeException or a null result
            // fails at once without a timeout.
            mainHandler.postDelayed(connectTimeoutTask, CONNECT_TIMEOUT);
        });
    }

    /**
     * Closes the GATT and reports errCode to the pending listener at most once. With no listener
     * pending (already reported, or cleared by onDestroy) it only closes.
     */
    private void connectFailed(byte errCode) {
        mainHandler.removeCallbacks(connectTimeoutTask);
        closeGatt();
        BTConnectListener listener = connectListener;
        connectListener = null;
        if (listener != null) {
            listener.onConnectFailed(errCode);
        }
    }

    private void connectSucceeded() {
        mainHandler.removeCallbacks(connectTimeoutTask);
        setConnected(true);
        BTConnectListener listener = connectListener;
        connectListener = null;
        if (listener != null) {
            listener.onConnectSuccess();
        }
    }

    private void closeGatt() {
        // Emptying the queue and the writing flag means chunks meant for the old connection never
        // reach a new one.
        writeQueue.clear();
        writing = false;
        writeCharacteristic = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        if (isConnected()) {
            setConnected(false);
        }
    }

    @Override
    protected boolean send(byte[] buf) {
        if (gatt == null || writeCharacteristic == null || buf == null) {
            return false;
        }
        // Example: a 45-byte command queues pieces for bytes 0–19, 20–39 and 40–44. An empty array
        // queues nothing but still returns true.
        for (int i = 0; i < buf.length; i += CHUNK_SIZE) {
            writeQueue.add(Arrays.copyOfRange(buf, i, Math.min(buf.length, i + CHUNK_SIZE)));
        }
        // While a chunk is in flight, new chunks only wait; onCharacteristicWrite sends the next
        // one.
        if (!writing) {
            writeNext();
        }
        return true;
    }

    private void writeNext() {
        byte[] chunk = writeQueue.poll();
        // Stops the chain when the queue is empty or the link is gone, leaving writing false so
        // the next send starts it again.
        if (chunk == null || gatt == null || writeCharacteristic == null) {
            writing = false;
            return;
        }
        writing = true;
        writeCharacteristic.setValue(chunk);
        // A refused write drops the whole queue instead of retrying, since no
        // onCharacteristicWrite will arrive to drive it.
        if (!gatt.writeCharacteristic(writeCharacteristic)) {
            Logger.d(TAG, "write refused");
            writing = false;
            writeQueue.clear();
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            mainHandler.post(() -> {
                if (g != gatt) {
                    return;
                }
                Logger.d(TAG, "state " + newState + " status " + status);
                // A connected state with an error status does not match here; the else branch
                // treats it as a failure.
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!g.discoverServices()) {
                        connectFailed(BTConnectListener.ERR_CODE_NORMAL);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    // While a connect is pending, a drop is reported to the listener as a failure.
                    // After success it only closes and marks the link disconnected.
                    if (connectListener != null) {
                        connectFailed(BTConnectListener.ERR_CODE_NORMAL);
                    } else {
                        closeGatt();
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            mainHandler.post(() -> {
                if (g != gatt) {
                    return;
                }
                // Failed discovery, a missing service or a missing characteristic all end in
                // connectFailed below.
                BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS ? g.getService(SERVICE_UUID) : null;
                BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
                writeCharacteristic = service == null ? null : service.getCharacteristic(WRITE_UUID);
                if (notify == null || writeCharacteristic == null) {
                    connectFailed(BTConnectListener.ERR_CODE_NORMAL);
                    return;
                }
                // setCharacteristicNotification only enables delivery on this side. Writing
                // ENABLE_NOTIFICATION_VALUE to the descriptor asks the device to send. If the
                // descriptor is absent, the connect counts as done at once.
                g.setCharacteristicNotification(notify, true);
                BluetoothGattDescriptor cccd = notify.getDescriptor(CCCD_UUID);
                if (cccd == null) {
                    connectSucceeded();
                    return;
                }
                cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (!g.writeDescriptor(cccd)) {
                    connectFailed(BTConnectListener.ERR_CODE_NORMAL);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            mainHandler.post(() -> {
                // Only the descriptor write of a pending connect decides its outcome; any later
                // descriptor write is ignored.
                if (g != gatt || connectListener == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connectSucceeded();
                } else {
                    connectFailed(BTConnectListener.ERR_CODE_NORMAL);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // Sends the next chunk whatever the status, so one failed chunk does not stall the
            // queue.
            mainHandler.post(() -> {
                if (g == gatt) {
                    writeNext();
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            received(g, value);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            received(g, characteristic.getValue());
        }

        private void received(BluetoothGatt g, byte[] value) {
            if (value == null) {
                return;
            }
            // Copied before posting, so the posted task sees this notification's bytes even if the
            // array is reused afterwards.
            byte[] bytes = value.clone();
            mainHandler.post(() -> {
                if (g == gatt) {
                    onReceived(bytes);
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        // Clearing the listener first means a timeout that is still pending finds no listener and
        // reports nothing.
        connectListener = null;
        closeGatt();
        super.onDestroy();
    }
}
