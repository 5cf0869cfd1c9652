/*
 * Android bound service that holds a single BLE connection and routes scanning, commands and file
 * transfers through it. Scanning and discovery calls are forwarded to a BluetoothPresenter.
 * connectBLE stores the target device and UUIDs, then connect subscribes through RxBleHelper. On
 * success the service stores the RxBleConnection, marks itself CONNECTED and starts watching state
 * changes that keep connectionState current. Each command and file call checks isBleConnected,
 * then builds a fresh BleCmdRw, BleFileReader or BleFileWriter wired to that connection and the
 * stored UUIDs.
 */
package com.evvelor.v2.service;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.evvelor.v2.ble.RxBleHelper;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.io.BleCmdRw;
import com.evvelor.v2.ble.io.BleFileReader;
import com.evvelor.v2.ble.io.BleFileWriter;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.ble.listener.WriteBleFileListener;
import com.evvelor.v2.ble.protocol.Convertible;
import com.evvelor.v2.bluetooth.BluetoothPresenter;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.bluetooth.callback.OnScanCallback;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

public class BleService extends Service implements OnBleConnectResult {
    BluetoothPresenter mBluetoothPresenter;

    private RxBleHelper mRxBleHelper;
    /**
     * Set by connectBLE from the device's address; connect does nothing while it is null.
     */
    public RxBleDevice mCurrentRxBleDevice;
    /**
     * The service and characteristic UUIDs are kept from connectBLE and handed to every reader and
     * writer created later.
     */
    private String serviceUUID;
    private String readUUID;
    private String writeUUID;
    /**
     * Assigned only when a connection succeeds, and shared by every command and file transfer
     * after that.
     */
    RxBleConnection mRxBleConnection;
    private Disposable connectDisposable;
    private Disposable connectStateChangeDisposable;
    /**
     * Starts as DISCONNECTED and becomes CONNECTED on connect success. After that, each
     * state-change emission overwrites it, and isBleConnected reads it.
     */
    RxBleConnection.RxBleConnectionState connectionState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
    /**
     * Kept between calls so that readFile can refuse a new read while this reader's state is not
     * -1.
     */
    BleFileReader fileReader;

    private Disposable readDisposable;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both helpers are created once per service instance, and every later call uses them.
        mRxBleHelper = RxBleHelper.newInstance(getApplicationContext());
        mBluetoothPresenter = BluetoothPresenter.newInstance(getApplicationContext());
    }

    /**
     * Lets clients in the same process get this service instance and call its public methods
     * directly.
     */
    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    public LocalBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Disposing these ends the connection subscription and the state watcher. connectionState
        // is not reset here.
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
        if (connectStateChangeDisposable != null && !connectStateChangeDisposable.isDisposed()) {
            connectStateChangeDisposable.dispose();
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
    }

    /**
     * This method and the discovery and scanning methods below it only forward to the presenter,
     * passing callbacks and predicates through unchanged.
     */
    public boolean isInterceptDiscovery() {
        return mBluetoothPresenter.isInterceptDiscovery();
    }

    public void setInterceptDiscovery(boolean isInterceptDiscovery) {
        mBluetoothPresenter.setInterceptDiscovery(isInterceptDiscovery);
    }

    public boolean isDiscovering() {
        return mBluetoothPresenter.isDiscovering();
    }

    public void cancelDiscovery() {
        mBluetoothPresenter.cancelDiscovery();
    }

    public void startBle(OnScanCallback mOnScanCallback) {
        mBluetoothPresenter.startBleJobs(mOnScanCallback);
    }

    public Observable<String> observeDiscovery() {
        return mBluetoothPresenter.observeDiscovery();
    }

    public void scanBluetooth(OnDeviceScanResult mOnDeviceScanResult, Predicate<BluetoothDevice> bluetoothDevicePredicate) {
        mBluetoothPresenter.scanBluetooth(mOnDeviceScanResult, bluetoothDevicePredicate);
    }

    public void scanBleDevice(OnDeviceScanResult mOnDeviceScanResult, Predicate<ScanResult> bleDevicePredicate) {
        mBluetoothPresenter.scanBleDevice(mOnDeviceScanResult, bleDevicePredicate);
    }

    /*************
     * BLE Connection*
     *************/

    public void connectBLE(BluetoothDevice mBluetoothDevice, String serviceUUID, String readUUID, String writeUUID, OnBleConnectResult mBleConnectResult) {
        // mBluetoothDevice must be non-null, because its MAC address is used to look up the
        // RxBleDevice.
        this.mCurrentRxBleDevice = mRxBleHelper.getRxBleDevice(mBluetoothDevice.getAddress());
        this.serviceUUID = serviceUUID;
        this.readUUID = readUUID;
        this.writeUUID = writeUUID;
        // The UUIDs are stored before connecting, so commands sent from the success callback
        // already see them.
        this.connect(mBleConnectResult);
    }


    public void connect(OnBleConnectResult mBleConnectResult) {
        // If connectBLE has not set a device, nothing is subscribed and mBleConnectResult is never
        // called.
        if (this.mCurrentRxBleDevice != null) {

            // Emissions are observed on the main thread, so the field writes and callbacks below
            // run there.
            connectDisposable = mRxBleHelper
                    .connect(mCurrentRxBleDevice)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            rxBleConnection -> {
                                Logger.e(BleService.class, "connectBLE connected");
                                // The connection and the CONNECTED state are stored before the
                                // caller is notified, so a caller can send commands from inside
                                // onBleConnected. Only then does the service's own handler start
                                // watching the connection state.
                                this.mRxBleConnection = rxBleConnection;
                                connectionState = RxBleConnection.RxBleConnectionState.CONNECTED;
                                mBleConnectResult.onBleConnected();
                                onBleConnected();
                            },
                            e -> {
                                Logger.e(BleService.class, "connectBLE onError");
                                Logger.e(BleService.class, e.getMessage(), e);
                                // The caller is told first, then the service's own handler
                                // disposes the connection subscription. connectionState is left
                                // unchanged.
                                mBleConnectResult.onBleConnectedError(e);
                                onBleConnectedError(e);
                            },
                            () -> {
                                Logger.d(BleService.class, "connectBLE onComplete");

                            },
                            disposable -> {
                                Logger.d(BleService.class, "connectBLE onSubscribe");
                            }
                    );
        }
    }

    @Override
    public void onBleConnected() {
        Logger.d(BleService.class, " onBleConnected");
        // A discovery still running is stopped once a BLE link exists.
        this.cancelDiscovery();
        // Any earlier watcher is disposed first, so only one subscription writes connectionState.
        // For example, a DISCONNECTED emission makes isBleConnected return false and blocks later
        // commands.
        if (connectStateChangeDisposable != null && !connectStateChangeDisposable.isDisposed()) {
            connectStateChangeDisposable.dispose();
        }
        connectStateChangeDisposable = mRxBleHelper
                .observeConnectionStateChanges(mCurrentRxBleDevice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectionState -> {
                    String status = connectionState.toString();
                    Logger.d(BleService.class, "ConnectionState == " + status);
                    this.connectionState = connectionState;
                });
    }


    @Override
    public void onBleConnectedError(Throwable throwable) {
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
    }


    public boolean isBleConnected() {
        // Only CONNECTED counts, so CONNECTING and DISCONNECTING both return false.
        return this.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    public void disconnect() {
        // Only the connection subscription is disposed. connectionState changes only when the
        // state watcher emits.
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
    }

    /*************
     * BLE COMMAND *
     *************/

    public <T extends Convertible> void sendBleCmd(byte cmd, byte pkgNumber, T body, long timeout, OnCmdCallback mOnCmdCallback) {
        // Serializes the body through convert2Data, then uses the byte-array overload.
        sendBleCmd(cmd, pkgNumber, body.convert2Data(), timeout, mOnCmdCallback);
    }

    public void sendBleCmd(byte cmd, byte pkgNumber, byte[] body, long timeout, OnCmdCallback mOnCmdCallback) {
        // When not connected, nothing is sent and mOnCmdCallback is never invoked. Otherwise a new
        // BleCmdRw is configured with the current connection and UUIDs for this single command.
        if (isBleConnected()) {
            BleCmdRw bleCmdRw = BleCmdRw.newInstance(getApplicationContext());
            bleCmdRw.setRxBleConnection(mRxBleConnection);
            bleCmdRw.setUUIDs(readUUID, writeUUID);
            bleCmdRw.send(cmd, pkgNumber, body, mOnCmdCallback, timeout);
        }
    }

  /*============================================long Command==================================== */
    
    public <T extends Convertible> void sendBleLongCmd(byte cmd, byte pkgNumber, T body, long timeout, OnCmdCallback mOnCmdCallback) {
        sendBleLongCmd(cmd, pkgNumber, body.convert2Data(), timeout, mOnCmdCallback);
    }

    /**
     * Same setup as sendBleCmd, but the body goes to sendLong.
     */
    public void sendBleLongCmd(byte cmd, byte pkgNumber, byte[] body, long timeout, OnCmdCallback mOnCmdCallback) {
        if (isBleConnected()) {
            BleCmdRw bleCmdRw = BleCmdRw.newInstance(getApplicationContext());
            bleCmdRw.setRxBleConnection(mRxBleConnection);
            bleCmdRw.setUUIDs(readUUID, writeUUID);
            bleCmdRw.sendLong(cmd, pkgNumber, body, mOnCmdCallback, timeout);
        }
    }



/*============================================File==================================== */
    public void readFile(String path, byte type, long timeout, ReadBleFileListener readBleFileListener) {
        Logger.d("BleService","sendBleLongCmd isBleConnected() == " + isBleConnected());
        // a previous read is still in progress
        if (fileReader!=null && fileReader.getCurrentState()!=-1 ){
            Logger.d("BleService","fileReader.getCurrentState() == " + fileReader.getCurrentState());
            readBleFileListener.onReadFailed(path,(byte) 0 ,(byte) -3);
            return;
        }
        // The new reader replaces the stored one, so later calls check its state. When not
        // connected, nothing happens and readBleFileListener is not called.
        if (isBleConnected()) {
            fileReader = BleFileReader.newInstance(getApplicationContext());
            fileReader.setRxBleConnection(mRxBleConnection);
            fileReader.setUUIDs(readUUID, writeUUID);
            fileReader.readFile(path, type, timeout, readBleFileListener);
            Logger.d("BleService","readFile readFile() " + path);
        }
    }

    public void writeFile(String path, byte type, long timeout, WriteBleFileListener writeBleFileListener) {
        // Each write gets its own BleFileWriter that is not kept. Unlike readFile, there is no
        // check for a write already in progress, and nothing happens when not connected.
        if (isBleConnected()) {
            BleFileWriter fileWriter = BleFileWriter.newInstance(getApplicationContext());
            fileWriter.setRxBleConnection(mRxBleConnection);
            fileWriter.setUUIDs(readUUID, writeUUID);
            fileWriter.writeFile(path, type, timeout, writeBleFileListener);
        }
    }

}
