/*
 * Wraps the phone's Bluetooth adapter and the RxBleClient: startBleJobs follows the BLE client's
 * state, scanBluetooth runs classic discovery through a broadcast receiver, scanBleDevice runs a
 * BLE scan, and the connection methods pass work on to RxBleHelper or the RxBleConnection. At most
 * one found-device receiver and one BLE scan are held at a time, and cancelDiscovery stops both.
 * State changes and BLE scan results are delivered on the main thread.
 */
package com.evvelor.v2.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.evvelor.v2.ble.RxBleHelper;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.bluetooth.callback.OnScanCallback;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.UUID;

/**
 * Bluetooth jobs of the services: adapter state, classic discovery (with an optional intercept
 * that stops reporting found devices), BLE scans, and the connection calls of RxBleHelper.
 */
@SuppressLint("MissingPermission")
public class BluetoothPresenter {
    private static volatile BluetoothPresenter instance;

    private final Context context;
    private final RxBleHelper rxBleHelper;
    /**
     * Null on a device without Bluetooth; every use of the adapter checks for it.
     */
    private final BluetoothAdapter adapter;
    /**
     * Read on each found device, so turning it on stops reports at once while discovery keeps
     * running.
     */
    private boolean interceptDiscovery = false;
    private Disposable stateDisposable;
    private Disposable bleScanDisposable;
    /**
     * The receiver registered by scanBluetooth, or null when none is registered.
     */
    private BroadcastReceiver foundReceiver;

    private BluetoothPresenter(Context context) {
        this.context = context.getApplicationContext();
        this.rxBleHelper = RxBleHelper.newInstance(this.context);
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Only the first call's context is used.
     */
    public static BluetoothPresenter newInstance(Context context) {
        if (instance == null) {
            synchronized (BluetoothPresenter.class) {
                if (instance == null) {
                    instance = new BluetoothPresenter(context);
                }
            }
        }
        return instance;
    }

    public boolean isInterceptDiscovery() {
        return interceptDiscovery;
    }

    public void setInterceptDiscovery(boolean interceptDiscovery) {
        this.interceptDiscovery = interceptDiscovery;
    }

    public boolean isBTEnable() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean isDiscovering() {
        return adapter != null && adapter.isDiscovering();
    }

    public void cancelDiscovery() {
        // Stops classic discovery, then the BLE scan, then removes the found-device receiver.
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        if (bleScanDisposable != null && !bleScanDisposable.isDisposed()) {
            bleScanDisposable.dispose();
        }
        if (foundReceiver != null) {
            try {
                context.unregisterReceiver(foundReceiver);
            } catch (IllegalArgumentException ignored) {
                // already unregistered
            }
            // Cleared in either case so the next scanBluetooth registers a fresh receiver.
            foundReceiver = null;
        }
    }

    /**
     * Reports every client state to the callback, and onReady once scanning is possible.
     */
    public void startBleJobs(OnScanCallback callback) {
        // Only one state subscription is kept, so calling this again doesn't report each change
        // twice.
        if (stateDisposable != null && !stateDisposable.isDisposed()) {
            stateDisposable.dispose();
        }
        RxBleClient client = rxBleHelper.getRxBleClient();
        // The current state is reported at once, since observeStateChanges emits only later
        // changes.
        callback.onHandleScanPrepareState(client.getState());
        if (client.getState() == RxBleClient.State.READY) {
            callback.onReady();
        }
        stateDisposable = client.observeStateChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    callback.onHandleScanPrepareState(state);
                    if (state == RxBleClient.State.READY) {
                        callback.onReady();
                    }
                }, throwable -> Logger.e(BluetoothPresenter.class, "state error", throwable));
    }

    /**
     * Emits the discovery broadcast actions (started, found, finished) while subscribed.
     */
    public Observable<String> observeDiscovery() {
        // Each subscriber registers its own receiver, which is removed on dispose; the stream
        // never completes by itself, so callers must dispose it.
        return Observable.create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (intent.getAction() != null) {
                        emitter.onNext(intent.getAction());
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            context.registerReceiver(receiver, filter);
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        });
    }

    /**
     * Classic discovery; each found device that passes the predicate goes to onDeviceFound unless
     * discovery is intercepted.
     */
    public void scanBluetooth(OnDeviceScanResult result, Predicate<BluetoothDevice> predicate) {
        if (adapter == null) {
            result.onDeviceScanError(new IllegalStateException("no bluetooth adapter"));
            return;
        }
        // Stops any earlier discovery and BLE scan and removes the earlier receiver before this
        // one is registered.
        cancelDiscovery();
        foundReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                try {
                    // The predicate may throw; its exception goes to onDeviceScanError and later
                    // devices are still handled.
                    if (device != null && !interceptDiscovery && predicate.test(device)) {
                        result.onDeviceFound(device);
                    }
                } catch (Exception e) {
                    result.onDeviceScanError(e);
                }
            }
        };
        // The receiver stays registered after discovery finishes, until cancelDiscovery or the
        // next scanBluetooth.
        context.registerReceiver(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        adapter.startDiscovery();
    }

    /**
     * BLE scan; each result that passes the predicate goes to onBleDeviceFound.
     */
    public void scanBleDevice(OnDeviceScanResult result, Predicate<ScanResult> predicate) {
        // Only one BLE scan runs; disposing the previous subscription stops it.
        if (bleScanDisposable != null && !bleScanDisposable.isDisposed()) {
            bleScanDisposable.dispose();
        }
        // An exception from the predicate ends the scan through onDeviceScanError.
        bleScanDisposable = searchDevice()
                .filter(predicate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::onBleDeviceFound, result::onDeviceScanError);
    }

    public Observable<ScanResult> searchDevice() {
        // The scan runs while subscribed and stops on dispose; low latency trades more radio time
        // for quicker results.
        return rxBleHelper.getRxBleClient().scanBleDevices(new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build());
    }

    public RxBleDevice getRxBleDevice(String macAddress) {
        return rxBleHelper.getRxBleDevice(macAddress);
    }

    public Observable<RxBleConnection> connect(RxBleDevice device) {
        return rxBleHelper.connect(device);
    }

    public Observable<RxBleConnection.RxBleConnectionState> observeConnectionStateChanges(RxBleDevice device) {
        return rxBleHelper.observeConnectionStateChanges(device);
    }

    public Single<BluetoothGattService> discoverServices(RxBleConnection connection, String serviceUUID) {
        // The Single fails when the UUID string is malformed or no discovered service has that
        // UUID.
        return connection.discoverServices().flatMap(services -> services.getService(UUID.fromString(serviceUUID)));
    }

    public Single<BluetoothGattCharacteristic> getCharacteristic(RxBleConnection connection, String characteristicUUID) {
        // The characteristic is looked up across all discovered services, not one service.
        return connection.discoverServices().flatMap(services -> services.getCharacteristic(UUID.fromString(characteristicUUID)));
    }
}
