// Stand-in for the xtremeprog BLE SDK's BleService (com.xtremeprog.sdk.ble): a bound service that
// hands out an IBle working over Android's Bluetooth API (BluetoothAdapter scan, BluetoothGatt
// connection) and broadcasts every result as one of the "com.xtremeprog.sdk.ble.*" actions the app
// listens for. GATT requests are queued per device and run one at a time, as GATT requires.
package com.xtremeprog.sdk.ble;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class BleService extends Service {

    public static final String BLE_NOT_SUPPORTED = "com.xtremeprog.sdk.ble.not_supported";
    public static final String BLE_NO_BT_ADAPTER = "com.xtremeprog.sdk.ble.no_bt_adapter";
    public static final String BLE_DEVICE_FOUND = "com.xtremeprog.sdk.ble.device_found";
    public static final String BLE_GATT_CONNECTED = "com.xtremeprog.sdk.ble.gatt_connected";
    public static final String BLE_GATT_DISCONNECTED = "com.xtremeprog.sdk.ble.gatt_disconnected";
    public static final String BLE_SERVICE_DISCOVERED = "com.xtremeprog.sdk.ble.service_discovered";
    public static final String BLE_CHARACTERISTIC_READ = "com.xtremeprog.sdk.ble.characteristic_read";
    public static final String BLE_CHARACTERISTIC_NOTIFICATION = "com.xtremeprog.sdk.ble.characteristic_notification";
    public static final String BLE_CHARACTERISTIC_WRITE = "com.xtremeprog.sdk.ble.characteristic_write";
    public static final String BLE_CHARACTERISTIC_CHANGED = "com.xtremeprog.sdk.ble.characteristic_changed";
    public static final String BLE_REQUEST_FAILED = "com.xtremeprog.sdk.ble.request_failed";
    public static final String BLE_READ_RSSI = "com.xtremeprog.sdk.ble.read_rssi";

    private static final String EXTRA_DEVICE = "DEVICE";
    private static final String EXTRA_ADDRESS = "ADDRESS";
    private static final String EXTRA_NAME = "NAME";
    private static final String EXTRA_RSSI = "RSSI";
    private static final String EXTRA_SCAN_RECORD = "SCAN_RECORD";
    private static final String EXTRA_UUID = "UUID";
    private static final String EXTRA_VALUE = "VALUE";
    private static final String EXTRA_STATUS = "STATUS";
    private static final String EXTRA_REMARK = "REMARK";

    /** Client characteristic configuration descriptor, switched on for notifications. */
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Every action this service broadcasts. */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BLE_NOT_SUPPORTED);
        filter.addAction(BLE_NO_BT_ADAPTER);
        filter.addAction(BLE_DEVICE_FOUND);
        filter.addAction(BLE_GATT_CONNECTED);
        filter.addAction(BLE_GATT_DISCONNECTED);
        filter.addAction(BLE_SERVICE_DISCOVERED);
        filter.addAction(BLE_CHARACTERISTIC_READ);
        filter.addAction(BLE_CHARACTERISTIC_NOTIFICATION);
        filter.addAction(BLE_CHARACTERISTIC_WRITE);
        filter.addAction(BLE_CHARACTERISTIC_CHANGED);
        filter.addAction(BLE_REQUEST_FAILED);
        filter.addAction(BLE_READ_RSSI);
        return filter;
    }

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();
    /**
     * Always works over Android's own Bluetooth API; the library picks among the Samsung, Broadcom
     * and Android 4.3 Bluetooth stacks by what the phone provides.
     */
    private final AndroidBle mBle = new AndroidBle();

    @Override
    public void onCreate() {
        super.onCreate();
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            broadcast(new Intent(BLE_NOT_SUPPORTED));
        } else if (adapter() == null) {
            broadcast(new Intent(BLE_NO_BT_ADAPTER));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mBle.stopScan();
        mBle.closeAll();
        super.onDestroy();
    }

    public IBle getBle() {
        return mBle;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private void broadcast(Intent intent) {
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private static String nameOf(BluetoothDevice device) {
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Request.run results: waiting for Android's callback, finished at once, or refused. */
    private static final int STARTED = 0;
    private static final int FINISHED = 1;
    private static final int REFUSED = 2;

    /** One queued GATT operation. */
    private abstract static class Request {
        final String remark;

        Request(String remark) {
            this.remark = remark;
        }

        abstract int run(BluetoothGatt gatt);
    }

    /** The connection to one device: its GATT handle and its queue of pending requests. */
    private final class Link extends BluetoothGattCallback {
        final String address;
        BluetoothGatt gatt;
        boolean connected;
        final ArrayDeque<Request> queue = new ArrayDeque<>();
        Request current;

        Link(String address) {
            this.address = address;
        }

        synchronized void enqueue(Request request) {
            queue.add(request);
            if (current == null) {
                next();
            }
        }

        /** Runs the next queued request; a refused one is reported and skipped. */
        private synchronized void next() {
            current = null;
            while (!queue.isEmpty() && gatt != null && connected) {
                Request request = queue.poll();
                current = request;
                int result;
                try {
                    result = request.run(gatt);
                } catch (SecurityException e) {
                    result = REFUSED;
                }
                if (result == STARTED) {
                    return;
                }
                current = null;
                if (result == REFUSED) {
                    failed(request.remark);
                }
            }
            if (!connected) {
                queue.clear();
            }
        }

        private synchronized void done() {
            next();
        }

        private void failed(String remark) {
            Intent intent = new Intent(BLE_REQUEST_FAILED);
            intent.putExtra(EXTRA_ADDRESS, address);
            intent.putExtra(EXTRA_REMARK, remark);
            broadcast(intent);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true;
                Intent intent = new Intent(BLE_GATT_CONNECTED);
                intent.putExtra(EXTRA_DEVICE, g.getDevice());
                intent.putExtra(EXTRA_ADDRESS, address);
                broadcast(intent);
                try {
                    if (!g.discoverServices()) {
                        failed("discover services");
                    }
                } catch (SecurityException e) {
                    failed("discover services");
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                synchronized (this) {
                    connected = false;
                    queue.clear();
                    current = null;
                }
                mBle.forget(this);
                try {
                    g.close();
                } catch (SecurityException ignored) {
                }
                Intent intent = new Intent(BLE_GATT_DISCONNECTED);
                intent.putExtra(EXTRA_DEVICE, g.getDevice());
                intent.putExtra(EXTRA_ADDRESS, address);
                broadcast(intent);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothDevice device = g.getDevice();
                Intent intent = new Intent(BLE_SERVICE_DISCOVERED);
                intent.putExtra(EXTRA_DEVICE, device);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_NAME, nameOf(device));
                broadcast(intent);
            } else {
                failed("discover services");
            }
        }

        private void characteristicValue(String action, BluetoothGattCharacteristic c, byte[] value) {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ADDRESS, address);
            intent.putExtra(EXTRA_UUID, c.getUuid().toString());
            intent.putExtra(EXTRA_VALUE, value == null ? new byte[0] : value);
            broadcast(intent);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            characteristicValue(BLE_CHARACTERISTIC_CHANGED, c, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            characteristicValue(BLE_CHARACTERISTIC_CHANGED, c, c.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            String remark = current == null ? null : current.remark;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Intent intent = new Intent(BLE_CHARACTERISTIC_WRITE);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_UUID, c.getUuid().toString());
                intent.putExtra(EXTRA_STATUS, status);
                intent.putExtra(EXTRA_REMARK, remark);
                broadcast(intent);
            } else {
                failed(remark);
            }
            done();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            String remark = current == null ? null : current.remark;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Intent intent = new Intent(BLE_CHARACTERISTIC_NOTIFICATION);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_UUID, d.getCharacteristic().getUuid().toString());
                intent.putExtra(EXTRA_STATUS, status);
                broadcast(intent);
            } else {
                failed(remark);
            }
            done();
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            String remark = current == null ? null : current.remark;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Intent intent = new Intent(BLE_READ_RSSI);
                intent.putExtra(EXTRA_ADDRESS, address);
                intent.putExtra(EXTRA_RSSI, rssi);
                broadcast(intent);
            } else {
                failed(remark);
            }
            done();
        }
    }

    /** The IBle handed out by this service. */
    private final class AndroidBle implements IBle {
        private final Map<String, Link> mLinks = new HashMap<>();
        private BluetoothLeScanner mScanner;

        private final ScanCallback mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                Intent intent = new Intent(BLE_DEVICE_FOUND);
                intent.putExtra(EXTRA_DEVICE, result.getDevice());
                intent.putExtra(EXTRA_RSSI, result.getRssi());
                intent.putExtra(EXTRA_SCAN_RECORD,
                        result.getScanRecord() == null ? new byte[0] : result.getScanRecord().getBytes());
                broadcast(intent);
            }

            @Override
            public void onScanFailed(int errorCode) {
                Intent intent = new Intent(BLE_REQUEST_FAILED);
                intent.putExtra(EXTRA_STATUS, errorCode);
                intent.putExtra(EXTRA_REMARK, "scan");
                broadcast(intent);
            }
        };

        @Override
        public boolean adapterEnabled() {
            BluetoothAdapter adapter = adapter();
            return adapter != null && adapter.isEnabled();
        }

        @Override
        public synchronized void startScan() {
            BluetoothAdapter adapter = adapter();
            if (adapter == null) {
                broadcast(new Intent(BLE_NO_BT_ADAPTER));
                return;
            }
            if (!adapter.isEnabled()) {
                return;
            }
            try {
                stopScan();
                mScanner = adapter.getBluetoothLeScanner();
                if (mScanner != null) {
                    mScanner.startScan(mScanCallback);
                }
            } catch (SecurityException e) {
                mScanner = null;
                LogUtils.e("scan not permitted: " + e.getMessage());
            }
        }

        @Override
        public synchronized void stopScan() {
            if (mScanner == null) {
                return;
            }
            try {
                mScanner.stopScan(mScanCallback);
            } catch (SecurityException | IllegalStateException e) {
                LogUtils.e("stop scan: " + e.getMessage());
            }
            mScanner = null;
        }

        @Override
        public boolean requestConnect(String address) {
            BluetoothAdapter adapter = adapter();
            if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
                return false;
            }
            Link link;
            synchronized (this) {
                if (mLinks.containsKey(address)) {
                    return true;
                }
                link = new Link(address);
                mLinks.put(address, link);
            }
            try {
                BluetoothDevice device = adapter.getRemoteDevice(address);
                link.gatt = device.connectGatt(BleService.this, false, link);
            } catch (SecurityException | IllegalArgumentException e) {
                LogUtils.e("connect " + address + ": " + e.getMessage());
            }
            if (link.gatt == null) {
                forget(link);
                return false;
            }
            return true;
        }

        @Override
        public void disconnect(String address) {
            Link link;
            synchronized (this) {
                link = mLinks.get(address);
            }
            if (link != null && link.gatt != null) {
                try {
                    link.gatt.disconnect();
                } catch (SecurityException e) {
                    LogUtils.e("disconnect " + address + ": " + e.getMessage());
                }
            }
        }

        @Override
        public BleGattService getService(String address, UUID uuid) {
            Link link = connectedLink(address);
            if (link == null) {
                return null;
            }
            BluetoothGattService service = link.gatt.getService(uuid);
            return service == null ? null : new BleGattService(service);
        }

        @Override
        public boolean requestCharacteristicNotification(String address, BleGattCharacteristic characteristic) {
            Link link = connectedLink(address);
            if (link == null || characteristic == null) {
                return false;
            }
            final BluetoothGattCharacteristic c = characteristic.getGattCharacteristic();
            link.enqueue(new Request("notification") {
                @Override
                @SuppressWarnings("deprecation")
                int run(BluetoothGatt gatt) {
                    if (!gatt.setCharacteristicNotification(c, true)) {
                        return REFUSED;
                    }
                    BluetoothGattDescriptor d = c.getDescriptor(CCC_DESCRIPTOR);
                    if (d == null) {
                        // No descriptor to write: notifications are on once Android routes them.
                        Intent intent = new Intent(BLE_CHARACTERISTIC_NOTIFICATION);
                        intent.putExtra(EXTRA_ADDRESS, link.address);
                        intent.putExtra(EXTRA_UUID, c.getUuid().toString());
                        broadcast(intent);
                        return FINISHED;
                    }
                    d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    return gatt.writeDescriptor(d) ? STARTED : REFUSED;
                }
            });
            return true;
        }

        @Override
        public boolean requestWriteCharacteristic(String address, BleGattCharacteristic characteristic,
                                                  String remark) {
            Link link = connectedLink(address);
            if (link == null || characteristic == null) {
                return false;
            }
            final BluetoothGattCharacteristic c = characteristic.getGattCharacteristic();
            // The value is taken now: the app sets the next frame into the same object right after.
            final byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue();
            link.enqueue(new Request(remark) {
                @Override
                @SuppressWarnings("deprecation")
                int run(BluetoothGatt gatt) {
                    c.setValue(value);
                    return gatt.writeCharacteristic(c) ? STARTED : REFUSED;
                }
            });
            return true;
        }

        @Override
        public boolean readRssi(String address) {
            Link link = connectedLink(address);
            if (link == null) {
                return false;
            }
            link.enqueue(new Request("read rssi") {
                @Override
                int run(BluetoothGatt gatt) {
                    return gatt.readRemoteRssi() ? STARTED : REFUSED;
                }
            });
            return true;
        }

        private synchronized Link connectedLink(String address) {
            Link link = address == null ? null : mLinks.get(address);
            return link != null && link.connected && link.gatt != null ? link : null;
        }

        synchronized void forget(Link link) {
            if (mLinks.get(link.address) == link) {
                mLinks.remove(link.address);
            }
        }

        void closeAll() {
            Map<String, Link> links;
            synchronized (this) {
                links = new HashMap<>(mLinks);
                mLinks.clear();
            }
            for (Link link : links.values()) {
                if (link.gatt != null) {
                    try {
                        link.gatt.close();
                    } catch (SecurityException ignored) {
                    }
                }
            }
        }
    }
}
