/*
 * Wraps the Nordic BleManager for a device that talks over one GATT service. That service has a
 * write characteristic for commands and a notify and/or indicate characteristic for replies. The
 * constructor calls initUUID, so subclasses fill the UUID fields before any connection. On
 * connect, LpGattCallback resolves the characteristics and accepts or rejects the device, then
 * initialize registers the receive callbacks and runs buildRequestQueue. buildRequestQueue queues
 * the subclass's dealReqQueue requests ahead of enabling notifications. Received data is passed to
 * the NotifyListener, and sendCmd writes command bytes split to the MTU.
 */
package com.welsanex.blepro.base;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.welsanex.blepro.utils.ByteArrayKt;
import com.welsanex.blepro.utils.LepuBleLog;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.RequestQueue;

/**
 * Nordic BleManager with one write and one notify characteristic (and an optional indicate one).
 * Subclasses name the UUIDs in initUUID and add their MTU / priority requests in dealReqQueue.
 */
public abstract class LpBleManager extends BleManager {
    private static final String TAG = "LpBleManager";

    protected UUID service_uuid;
    protected UUID write_uuid;
    protected UUID notify_uuid;
    protected UUID indicate_uuid;

    protected BluetoothGattCharacteristic write_char;
    protected BluetoothGattCharacteristic notify_char;
    protected BluetoothGattCharacteristic indicate_char;

    private boolean isUpdater = false;
    private NotifyListener notifyListener;

    public LpBleManager(@NonNull Context context) {
        super(context);
        // Runs inside the base constructor, so a subclass's own field initializers have not
        // executed yet when initUUID runs.
        initUUID();
    }

    public abstract void initUUID();

    public abstract RequestQueue dealReqQueue(RequestQueue requestQueue);

    public boolean isUpdater() {
        return isUpdater;
    }

    public void setUpdater(boolean updater) {
        isUpdater = updater;
    }

    public NotifyListener getNotifyListener() {
        return notifyListener;
    }

    public void setNotifyListener(NotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    /** Sends the bytes on the write characteristic, split into MTU-sized packets. */
    public void sendCmd(byte[] bytes) {
        // write_char is null before services are resolved and after they are invalidated, so the
        // command is dropped then.
        if (write_char == null) {
            LepuBleLog.e(TAG, "sendCmd: no write characteristic");
            return;
        }
        // split() breaks bytes longer than the current MTU allows into several consecutive writes.
        writeCharacteristic(write_char, bytes)
                .split()
                .done(device -> LepuBleLog.d(TAG, "send cmd done: " + ByteArrayKt.bytesToHex(bytes)))
                .fail((device, status) -> LepuBleLog.e(TAG, "send cmd fail(" + status + "): " + ByteArrayKt.bytesToHex(bytes)))
                .enqueue();
    }

    /** Routes notifications (and indications, when the device has them) to the listener. */
    public void setNotify() {
        // Callbacks are set only for characteristics that were actually resolved.
        if (notify_char != null) {
            setNotificationCallback(notify_char).with((device, data) -> onReceived(device, data));
        }
        if (indicate_char != null) {
            setIndicationCallback(indicate_char).with((device, data) -> onReceived(device, data));
        }
    }

    private void onReceived(BluetoothDevice device, no.nordicsemi.android.ble.data.Data data) {
        // The listener is read once, so a concurrent setNotifyListener cannot change it between
        // the null check and the call.
        NotifyListener listener = notifyListener;
        if (listener != null) {
            listener.onNotify(device, data);
        } else {
            log(Log.WARN, "notification with no listener");
        }
    }

    /** Queues the subclass requests, then enables notifications / indications. */
    public void buildRequestQueue() {
        // The subclass's requests (MTU, priority) run first in the atomic queue. Enabling
        // notifications comes after them.
        RequestQueue queue = dealReqQueue(beginAtomicRequestQueue());
        if (notify_char != null) {
            queue.add(enableNotifications(notify_char));
        }
        if (indicate_char != null) {
            queue.add(enableIndications(indicate_char));
        }
        queue.done(device -> LepuBleLog.d(TAG, "request queue done"))
                .fail((device, status) -> LepuBleLog.e(TAG, "request queue fail: " + status))
                .enqueue();
    }

    @Override
    public int getMinLogPriority() {
        // Verbose library logs are emitted only while LepuBleLog debugging is on.
        return LepuBleLog.isDebug() ? Log.VERBOSE : Log.INFO;
    }

    @Override
    public void log(int priority, @NonNull String message) {
        // Every priority is written at debug level.
        LepuBleLog.d(TAG, message);
    }

    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return new LpGattCallback();
    }

    /** Finds the service and characteristics named by the UUIDs. */
    protected class LpGattCallback extends BleManagerGattCallback {
        @Override
        protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            // No service UUID means no service is found.
            BluetoothGattService service = service_uuid == null ? null : gatt.getService(service_uuid);
            if (service != null) {
                write_char = write_uuid == null ? null : service.getCharacteristic(write_uuid);
                notify_char = notify_uuid == null ? null : service.getCharacteristic(notify_uuid);
                indicate_char = indicate_uuid == null ? null : service.getCharacteristic(indicate_uuid);
            }
            if (service == null) {
                // an updater (DFU) connection doesn't offer the data service
                return isUpdater;
            }
            boolean writeRequest = false;
            if (write_char != null) {
                int props = write_char.getProperties();
                boolean write = (props & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0;
                boolean writeNoResponse = (props & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0;
                // Write-without-response is preferred whenever the characteristic supports it.
                write_char.setWriteType(writeNoResponse
                        ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                        : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                writeRequest = write || writeNoResponse;
            }
            boolean receive = notify_char != null || indicate_char != null;
            // The device is accepted only with a writable characteristic and at least one way to
            // receive. For example, a service with notify but no write characteristic is rejected.
            return write_char != null && writeRequest && receive;
        }

        @Override
        protected void initialize() {
            // Callbacks are registered before the queue enables notifications, so the first
            // notified data already has a receiver.
            setNotify();
            buildRequestQueue();
        }

        @Override
        protected void onServicesInvalidated() {
            // Cleared so that sendCmd refuses to write once the services are gone.
            write_char = null;
            notify_char = null;
            indicate_char = null;
        }
    }
}
