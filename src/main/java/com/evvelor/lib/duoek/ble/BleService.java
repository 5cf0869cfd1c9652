/*
 * Runs an Android bound service that keeps one Bluetooth LE link to a recording device through
 * RxAndroidBle: it scans, connects, reconnects automatically, sends framed commands, downloads
 * files, and stores them with their parsed results in a Realm database. A successful connect runs
 * onBleConnected. That starts the link-state observer and the 5-second reconnect poll, and it
 * subscribes to data and heart-rate notifications once both read and write characteristics are
 * known. Notification bytes collect in a static buffer that hasResponse splits into checked
 * packets, posting realtime and battery events on EventBus. The current device's Realm id, kept in
 * shared preferences as currentDeviceId, links device info, file rows and records across calls.
 */
package com.evvelor.lib.duoek.ble;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.DeviceTime;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.model.FileRealm;
import com.evvelor.lib.duoek.model.ItemResult;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.TopResult;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.FileDriver;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.vbeat.model.VbHrRecord;
import com.evvelor.lib.vbeat.model.VbRecord;
import com.evvelor.lib.vbeat.utils.MediaPlayerPresenter;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.ble.callback.OnBleConnectStateChangedListener;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.callback.OnGattCharacteristicCallback;
import com.evvelor.v2.ble.io.BleCmdRw;
import com.evvelor.v2.ble.io.BleCmdTool;
import com.evvelor.v2.ble.io.BleFileReader;
import com.evvelor.v2.ble.io.BleFileWriter;
import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.ble.item.FactoryConfig;
import com.evvelor.v2.ble.item.FileList;
import com.evvelor.v2.ble.item.RealtimeData;
import com.evvelor.v2.ble.item.SwitcherConfig;
import com.evvelor.v2.ble.item.TimeData;
import com.evvelor.v2.ble.item.VbVibrationSwitcherConfig;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.ble.listener.WriteBleFileListener;
import com.evvelor.v2.ble.protocol.Convertible;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.bluetooth.BluetoothPresenter;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.bluetooth.callback.OnScanCallback;
import com.evvelor.v2.event.BleBatteryEvent;
import com.evvelor.v2.event.BleRealtimeEvent;
import com.evvelor.v2.utils.CRCUtils;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

public class BleService extends Service implements OnBleConnectResult {
    /**
     * Collects raw notification bytes between calls. onNotificationReceived appends each chunk and
     * keeps only what hasResponse leaves unparsed, so a packet split over several notifications is
     * joined here. Because it is static, every instance of the service shares it.
     */
    private static volatile byte[] RESPONSE = new byte[0];
    protected SharedPrefHelper sharedPrefHelper;
    /**
     * Last known link state. connect() and the state observer update it and copy it into
     * Constant.connectionState. isBleConnected, isBleDisconnected and the reconnect logic all read
     * it.
     */
    RxBleConnection.RxBleConnectionState connectionState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
    /**
     * Realm opened in onCreate on the service's thread. Async transactions write through a
     * background Realm, and their success callbacks read back through this one.
     */
    Realm realm;
    /**
     * Outside listener told when connect() or connectDfu() succeeds or fails; set by
     * setBleConnectResult or connectDfu, cleared by resetBleConnectResult.
     */
    OnBleConnectResult onBleConnectResult;
    BluetoothPresenter mBluetoothPresenter;
    private RxBleDevice mCurrentRxBleDevice;
    /**
     * Holds the live connection subscription. Disposing it drops the link, which disconnect(),
     * onUnbind, onDestroy and onTaskRemoved rely on.
     */
    private Disposable connectDisposable;
    /**
     * UUID strings given to connectBLE. readUUID is also the notification source for
     * listenDataFlow, and every command sender, reader and writer gets the read/write pair.
     */
    private String serviceUUID;
    private String readUUID;
    private String writeUUID;
    private String macAddress;
    private Disposable readSingleDisposable;
    private Disposable writeSingleDisposable;
    private Disposable readDisposable;
    public RxBleConnection mRxBleConnection;
    OnGattCharacteristicCallback mOnGattCharacteristicCallback;
    private BluetoothGattCharacteristic readGattCharacteristic;
    private BluetoothGattCharacteristic writeGattCharacteristic;
    private Disposable connectStateChangeDisposable;
    /**
     * Value of connectionState before the latest emission. observeConnectionStateChanges compares
     * the two to find state edges.
     */
    RxBleConnection.RxBleConnectionState lastConnectionState =
            RxBleConnection.RxBleConnectionState.DISCONNECTED;
    /**
     * Sender for commands whose replies arrive only through notifications. sendBleCmdAsync and
     * sendBleLongCmdAsync replace it with a new instance on each call.
     */
    BleCmdTool bleCmdTool;
    OnBleConnectStateChangedListener mOnBleConnectStateChangedListener;
    /**
     * Scan subscription started by heartbeat(). Each poll that finds the link down disposes the
     * previous scan before starting a new one.
     */
    private Disposable reconnectDisposable;
    private boolean keepMonitorTool = false;
    /**
     * Names kept by the filters of the last successful listFile call; getFileList hands out this
     * list itself.
     */
    private List<String> fileList = new ArrayList<>();

    /**
     * Request/response command in progress. Each send unsubscribes the previous one first, so only
     * the newest keeps a subscription.
     */
    BleCmdRw bleCmdRw;
    /**
     * Current download. State -1 marks it idle, and readFile refuses to start while it holds any
     * other state.
     */
    BleFileReader fileReader;
    /**
     * mHandler runs on the main looper and carries the reconnect poll and listener calls.
     * mWorkHandler runs the heartBeat loop on mHandlerThread.
     */
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    private Handler mWorkHandler;
    private String heartRateServiceUUID;
    private String heartRateCharacteristicUUID;
    private Disposable heartRateDisposable;
    public LocalBinder mBinder = new LocalBinder();
    private MediaPlayerPresenter mediaPlayerPresenter;

    /**
     * Pending characteristic lookups made by discoverDataTunnel, one for readUUID and one for
     * writeUUID.
     */
    Single<BluetoothGattCharacteristic> readSingle;
    Single<BluetoothGattCharacteristic> writeSingle;

    @Override
    public void onCreate() {
        super.onCreate();
        mBluetoothPresenter = BluetoothPresenter.newInstance(getApplicationContext());
        sharedPrefHelper = SharedPrefHelper.newInstance(getApplicationContext());
        Realm.init(getApplicationContext());
        // Schema version 4 with DuoEkRealmMigration upgrades databases written under older
        // schemas. allowWritesOnUiThread lets this instance, opened here on the main thread,
        // accept synchronous writes.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("duoek.realm")
                .schemaVersion(4L)
                .migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule())
                .allowWritesOnUiThread(true)
                .build();
        realm = Realm.getInstance(configuration);
        mHandler = new Handler(Looper.getMainLooper());
        // Separate looper for heartBeat, so the per-beat scheduling and sound playback do not
        // queue behind main-thread work.
        mHandlerThread = new HandlerThread("mHandlerThread", 5);
        mHandlerThread.start();
        mWorkHandler = new Handler(mHandlerThread.getLooper());
        bleCmdTool = BleCmdTool.newInstance(getApplicationContext());
        // The service itself receives the tool's connect results, through the same onBleConnected
        // and onBleConnectedError that connect() drives.
        bleCmdTool.setOnBleConnectResult(this);

        // Shared presenter for heartBeat sounds. onUnbind releases it and sets it to null, after
        // which both startMedia forms do nothing.
        mediaPlayerPresenter = MediaPlayerPresenter.getInstance(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (null != mediaPlayerPresenter) {
            mediaPlayerPresenter.release();
            mediaPlayerPresenter = null;
        }

        // Disposing the discovery lookups, the connection and the state observer ends the link
        // when the last client unbinds. realm stays open until onDestroy or onTaskRemoved closes
        // it.
        if (null != readSingleDisposable && !readSingleDisposable.isDisposed()) {
            readSingleDisposable.dispose();
        }

        if (null != writeSingleDisposable && !writeSingleDisposable.isDisposed()) {
            writeSingleDisposable.dispose();
        }

        if (null != connectDisposable && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }

        if (null != connectStateChangeDisposable && !connectStateChangeDisposable.isDisposed()) {
            connectStateChangeDisposable.dispose();
        }
        mCurrentRxBleDevice = null;
        macAddress = "";
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both handlers stops the self-rescheduling heartbeat() and heartBeat() loops.
        // Quitting the thread afterwards ends the work looper, so nothing further can be posted to
        // it.
        mHandler.removeCallbacksAndMessages(null);
        mWorkHandler.removeCallbacksAndMessages(null);
        mHandlerThread.quit();
        if (null != reconnectDisposable && !reconnectDisposable.isDisposed()) {
            reconnectDisposable.dispose();
        }

        if (null != readDisposable && !readDisposable.isDisposed()) {
            readDisposable.dispose();
        }

        if (null != heartRateDisposable && !heartRateDisposable.isDisposed()) {
            heartRateDisposable.dispose();
        }

        if (null != readSingleDisposable && !readSingleDisposable.isDisposed()) {
            readSingleDisposable.dispose();
        }

        if (null != writeSingleDisposable && !writeSingleDisposable.isDisposed()) {
            writeSingleDisposable.dispose();
        }

        if (null != connectDisposable && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }

        if (null != connectStateChangeDisposable && !connectStateChangeDisposable.isDisposed()) {
            connectStateChangeDisposable.dispose();
        }

        // The isClosed check lets this run after onTaskRemoved has already closed realm.
        if (null != realm && !realm.isClosed()) {
            realm.close();
        }
        mCurrentRxBleDevice = null;
        macAddress = "";
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (null != readSingleDisposable && !readSingleDisposable.isDisposed()) {
            readSingleDisposable.dispose();
        }

        if (null != writeSingleDisposable && !writeSingleDisposable.isDisposed()) {
            writeSingleDisposable.dispose();
        }

        if (null != connectDisposable && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }

        if (null != connectStateChangeDisposable && !connectStateChangeDisposable.isDisposed()) {
            connectStateChangeDisposable.dispose();
        }

        if (null != realm && !realm.isClosed()) {
            realm.close();
        }
        mCurrentRxBleDevice = null;
        macAddress = "";
        // Stops the service once its task is removed, which leads on to onDestroy and the rest of
        // the cleanup.
        stopSelf();
    }

    /**
     * Paces a sound to the measured heart rate by rescheduling itself on the work thread. While
     * DataController.hrGATT is 0 it polls every 1000 ms. Otherwise it waits 60000 / rate ms
     * (integer division) and plays one beat when Constant.vbHeartbeatSwitcherState is set. At 75
     * bpm the delay is 800 ms; at 7 bpm it is 8571. Each outside call starts one more independent
     * chain, and all chains end when onDestroy clears mWorkHandler.
     */
    public void heartBeat() {
        long delay;
        int hrGATT = DataController.hrGATT;
        if (0 == hrGATT) {
            delay = 1000;
            mWorkHandler.postDelayed(this::heartBeat, delay);
        } else {
            if (Constant.vbHeartbeatSwitcherState) {
                startMedia();
            }
            delay = 1000 * 60 / hrGATT;

            mWorkHandler.postDelayed(this::heartBeat, delay);
        }
    }

    public void startMedia(String name) {
        if (null != mediaPlayerPresenter) {
            mediaPlayerPresenter.playVoice(name);
        }
    }

    public void startMedia() {
        if (null != mediaPlayerPresenter) {
            mediaPlayerPresenter.playVoice();
        }
    }

    /**
     * Null before any connect call and after onUnbind, onDestroy or onTaskRemoved.
     */
    public RxBleDevice getCurrentRxBleDevice() {
        return mCurrentRxBleDevice;
    }


    /**
     * Discovery control and scanning are passed straight to BluetoothPresenter; the service keeps
     * no scan state of its own.
     */
    public boolean isInterceptDiscovery() {
        return mBluetoothPresenter.isInterceptDiscovery();
    }

    public void setInterceptDiscovery(boolean intercept) {
        mBluetoothPresenter.setInterceptDiscovery(intercept);
    }


    public boolean isDiscovering() {
        return mBluetoothPresenter.isDiscovering();
    }


    public void cancelDiscovery() {
        mBluetoothPresenter.cancelDiscovery();
    }


    public void startBle(OnScanCallback listener) {
        mBluetoothPresenter.startBleJobs(listener);
    }


    public Observable<String> observeDiscovery() {
        return mBluetoothPresenter.observeDiscovery();
    }


    /**
     * The predicate chooses which found BluetoothDevice values reach the callback. scanBleDevice
     * below does the same for BLE ScanResult values.
     */
    public void scanBluetooth(OnDeviceScanResult onDeviceScanResult, Predicate<BluetoothDevice> predicate) {
        mBluetoothPresenter.scanBluetooth(onDeviceScanResult, predicate);
    }


    public void scanBleDevice(OnDeviceScanResult onDeviceScanResult, Predicate<ScanResult> predicate) {
        mBluetoothPresenter.scanBleDevice(onDeviceScanResult, predicate);
    }


    /**
     * Records the target and its UUID strings, gives the read/write pair to bleCmdTool, then
     * connects. serviceUUID is used only by discoverServices. The String overload below does the
     * same from a bare address.
     */
    public void connectBLE(BluetoothDevice btDevice, String rSvcUUID, String rUUID, String wUUID) {
        mCurrentRxBleDevice = mBluetoothPresenter.getRxBleDevice(btDevice.getAddress());
        macAddress = btDevice.getAddress();
        serviceUUID = rSvcUUID;
        readUUID = rUUID;
        writeUUID = wUUID;
        bleCmdTool.setUUIDs(rUUID, wUUID);
        connect();
    }


    public void connectBLE(String btDeviceAddress, String rSvcUUID, String rUUID, String wUUID) {
        mCurrentRxBleDevice = mBluetoothPresenter.getRxBleDevice(btDeviceAddress);
        macAddress = btDeviceAddress;
        serviceUUID = rSvcUUID;
        readUUID = rUUID;
        writeUUID = wUUID;
        bleCmdTool.setUUIDs(rUUID, wUUID);
        connect();
    }

    /**
     * Opens a connection to mCurrentRxBleDevice and does nothing when that is null. Any earlier
     * connection subscription is disposed first, so only one link is held. The connect runs on a
     * new thread and results arrive on the main thread. On success the service's own
     * onBleConnected runs before the outside listener hears of it; on error the outside listener
     * hears first.
     */
    public void connect() {
        if (null != mCurrentRxBleDevice) {
            if (null != connectDisposable && !connectDisposable.isDisposed()) {
                connectDisposable.dispose();
                connectDisposable = null;
            }

            connectDisposable = mBluetoothPresenter.connect(mCurrentRxBleDevice)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rxBleConnection -> {
                        Logger.d(BleService.class, "connectBLE connected");
                        mRxBleConnection = rxBleConnection;

                        // Setting CONNECTED here, before onBleConnected starts the state observer,
                        // means a CONNECTED emission from that observer is not treated as a new
                        // edge and does not run onBleConnected a second time.
                        connectionState = RxBleConnection.RxBleConnectionState.CONNECTED;
                        Constant.connectionState = connectionState;
                        onBleConnected();
                        if (null != onBleConnectResult) {
                            onBleConnectResult.onBleConnected();
                        }
                    }, throwable -> {
                        Logger.e(BleService.class, "connectBLE onError");
                        Logger.e(BleService.class, throwable.getMessage(), throwable);
                        if (null != onBleConnectResult) {
                            onBleConnectResult.onBleConnectedError(throwable);
                        }
                        onBleConnectedError(throwable);
                    },
                            () -> {
                                Logger.d(BleService.class, "connectBLE onComplete");
                            },
                            disposable -> {
                                Logger.d(BleService.class, "connectBLE onSubscribe");
                            });
        }
    }

    /**
     * Connects to a new address with Constant.isConnectDfu set. That stops the state observer from
     * running onBleConnected on later CONNECTED edges, though this path still runs it once through
     * connect(). The stored UUIDs and macAddress stay as they were.
     */
    public void connect(String address) {

        Constant.isConnectDfu = true;
        mCurrentRxBleDevice = mBluetoothPresenter.getRxBleDevice(address);

        connect();
    }


    public void connectDfu(String address, OnBleConnectResult onBleConnectResult) {
        Constant.isConnectDfu = true;
        mCurrentRxBleDevice = mBluetoothPresenter.getRxBleDevice(address);
        setBleConnectResult(onBleConnectResult);
        connectDfu();
    }

    /**
     * Works like connect(), but success only records the link and tells the outside listener. No
     * state observer, reconnect poll or notification setup starts, and errors go only to the
     * listener, never to onBleConnectedError.
     */
    public void connectDfu() {
        if (null != mCurrentRxBleDevice) {
            if (null != connectDisposable && !connectDisposable.isDisposed()) {
                connectDisposable.dispose();
                connectDisposable = null;
            }

            connectDisposable = mBluetoothPresenter.connect(mCurrentRxBleDevice)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rxBleConnection -> {
                        Logger.d(BleService.class, "connectBLE connected");
                        mRxBleConnection = rxBleConnection;
                        connectionState = RxBleConnection.RxBleConnectionState.CONNECTED;
                        Constant.connectionState = connectionState;
                        if (null != onBleConnectResult) {
                            onBleConnectResult.onBleConnected();
                        }
                    }, throwable -> {
                        Logger.e(BleService.class, "connectBLE onError");
                        Logger.e(BleService.class, throwable.getMessage(), throwable);
                        if (null != onBleConnectResult) {
                            onBleConnectResult.onBleConnectedError(throwable);
                        }
                    },
                            () -> {
                                Logger.d(BleService.class, "connectBLE onComplete");
                            },
                            disposable -> {
                                Logger.d(BleService.class, "connectBLE onSubscribe");
                            });
        }
    }


    @Override
    public void onBleConnected() {
        Logger.d(BleService.class, " onBleConnected");
        mBluetoothPresenter.cancelDiscovery();
        observeConnectionStateChanges();
        heartbeat();
        startDataService();
    }


    @Override
    public void onBleConnectedError(Throwable throwable) {
        // Acts only on a drop of an established link: the state must already read DISCONNECTED and
        // the error must be BleDisconnectedException. Other failures reach only the listener
        // notified by connect(). The listener call goes through mHandler so it runs on the main
        // thread. When Constant.autoConnect is set and the link is still down 5 s later, the
        // reconnect poll starts.
        if (isBleDisconnected() && (throwable instanceof BleDisconnectedException)) {
            connectionState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
            mHandler.post(() -> {
                if (null != mOnBleConnectStateChangedListener) {
                    mOnBleConnectStateChangedListener.onDisconnected();
                }
            });
            if (Constant.autoConnect) {
                mHandler.postDelayed(() -> {
                    if (isBleDisconnected()) {
                        heartbeat();
                    }
                }, 5000);
            }
        }
    }


    /**
     * Looks up the read and write characteristics on the current connection in parallel. Whichever
     * lookup finishes second finds the other already set, starts the data service and tells
     * mOnGattCharacteristicCallback. Clearing both fields first means only results from this round
     * can complete the pair. mRxBleConnection must already be set by a successful connect.
     */
    public void discoverDataTunnel() {
        Logger.d(BleService.class, "discoverDataTunnel");
        readGattCharacteristic = null;
        writeGattCharacteristic = null;
        readSingle = getCharacteristic(readUUID);
        Logger.d(BleService.class, "readSingle == " + readSingle);
        if (null != readSingle) {
            readSingleDisposable = readSingle
                    .subscribe(bluetoothGattCharacteristic -> {
                        readGattCharacteristic = bluetoothGattCharacteristic;
                        if (null != writeGattCharacteristic) {
                            startDataService();
                            Logger.d(BleService.class, "readSingle.subscribe startDataService");
                            if (null != mOnGattCharacteristicCallback) {
                                mOnGattCharacteristicCallback.onGattCharacteristicDiscovered();
                            }
                        }
                    }, throwable -> {
                        Logger.e(BleService.class, "readSingle.subscribe error");
                        if (null != readSingleDisposable && !readSingleDisposable.isDisposed()) {
                            readSingleDisposable.dispose();
                        }

                        if (null != writeSingleDisposable && !writeSingleDisposable.isDisposed()) {
                            writeSingleDisposable.dispose();
                        }

                        // disconnect() clears Constant.autoConnect, so it is set back to true
                        // afterwards to let heartbeat() poll for the device again. Swapping these
                        // two lines would leave the poll switched off.
                        disconnect();
                        Constant.autoConnect = true;
                        heartbeat();
                    });
        }

        writeSingle = getCharacteristic(writeUUID);
        Logger.d(BleService.class, "writeSingle == " + writeSingle);
        if (null != readSingle) {
            writeSingleDisposable = writeSingle
                    .subscribe(bluetoothGattCharacteristic -> {
                        writeGattCharacteristic = bluetoothGattCharacteristic;
                        if (null != readGattCharacteristic) {
                            startDataService();
                            Logger.d(BleService.class, "writeSingle.subscribe startDataService");
                            if (null != mOnGattCharacteristicCallback) {
                                mOnGattCharacteristicCallback.onGattCharacteristicDiscovered();
                            }
                        }
                    }, throwable -> {
                        Logger.e(BleService.class, "writeSingle.subscribe error");
                        if (null != readSingleDisposable && !readSingleDisposable.isDisposed()) {
                            readSingleDisposable.dispose();
                        }

                        if (null != writeSingleDisposable && !writeSingleDisposable.isDisposed()) {
                            writeSingleDisposable.dispose();
                        }

                        // Same recovery as a failed read lookup: drop the link, turn auto-connect
                        // back on and resume polling.
                        disconnect();
                        Constant.autoConnect = true;
                        heartbeat();
                    });
        }
    }

    /**
     * Told once per discoverDataTunnel round, when the second characteristic arrives;
     * resetOnGattCharacteristicCallback stops those calls.
     */
    public void setOnGattCharacteristicCallback(OnGattCharacteristicCallback onGattCharacteristicCallback) {
        mOnGattCharacteristicCallback = onGattCharacteristicCallback;
    }

    public void resetOnGattCharacteristicCallback() {
        mOnGattCharacteristicCallback = null;
    }


    /**
     * Looks up the service given as rSvcUUID on the current connection. discoverDataTunnel finds
     * its characteristics without calling this.
     */
    public Single<BluetoothGattService> discoverServices() {
        return mBluetoothPresenter.discoverServices(mRxBleConnection, serviceUUID);
    }


    public Single<BluetoothGattCharacteristic> getCharacteristic(String characteristicUUID) {
        return mBluetoothPresenter.getCharacteristic(mRxBleConnection, characteristicUUID);
    }

    /**
     * Runs only when both characteristics are known. It resubscribes heart-rate and data
     * notifications, each of which disposes its own earlier subscription, and then hands the live
     * connection to bleCmdTool.
     */
    private void startDataService() {
        if (null != readGattCharacteristic
                && null != writeGattCharacteristic) {
            listenHeartRate();
            listenDataFlow();
            bleCmdTool.setRxBleConnection(mRxBleConnection);
        }
    }


    /**
     * Reconnect poll, separate from heartBeat(). While Constant.autoConnect is set it checks the
     * link every 5 s. If the link is not DISCONNECTED or Bluetooth is off, it only reschedules.
     * Otherwise it starts a fresh scan for devices whose non-empty name equals the current
     * device's name, calls connect() for each match, and reschedules. A chain ends at the first
     * tick where autoConnect is false.
     */
    private void heartbeat() {
        if (Constant.autoConnect) {
            mHandler.postDelayed(() -> {
                if (!isBleDisconnected()
                        || !mBluetoothPresenter.isBTEnable()) {
                    heartbeat();
                } else {
                    if (null != reconnectDisposable && !reconnectDisposable.isDisposed()) {
                        reconnectDisposable.dispose();
                    }

                    reconnectDisposable = mBluetoothPresenter.searchDevice()
                            .filter(deviceScanResult -> {
                                String deviceName = deviceScanResult.getBleDevice().getName();
                                return (null != deviceName
                                        && !TextUtils.isEmpty(deviceName)
                                        && deviceName.equals(mCurrentRxBleDevice.getName()));
                            })
                            .subscribe(deviceScanResult -> {
                                // The scanned device object replaces the current one before
                                // connect(), because connect() always targets mCurrentRxBleDevice.
                                mCurrentRxBleDevice = deviceScanResult.getBleDevice();
                                Logger.d(BleService.class, "heartbeat start to reconnect");
                                connect();
                            });
                    heartbeat();
                }
            }, 5000);

        }
    }


    /**
     * Subscribes to notifications on the read characteristic. It flattens the setup Observable
     * into a byte-array stream and sends each chunk to onNotificationReceived on an io thread. The
     * previous subscription is disposed first, so only one stream feeds RESPONSE. Errors are only
     * logged, and the stream stays ended until startDataService runs again.
     */
    public void listenDataFlow() {
        if (null != readDisposable && !readDisposable.isDisposed()) {
            readDisposable.dispose();
        }

        readDisposable = mRxBleConnection.setupNotification(UUID.fromString(readUUID))
                .flatMap(notificationObservable -> notificationObservable)
                .observeOn(Schedulers.io())
                .subscribe(
                        this::onNotificationReceived,
                        throwable -> {
                            Logger.e("BleService", "listenDataFlow error.");
                            Logger.e(BleService.class, throwable.getMessage(), throwable);
                        }
                );
    }


    /**
     * Follows the same pattern for the characteristic numbered 0x2A37, which convertFromInteger
     * widens to a full UUID. Each notification updates DataController.hrGATT through
     * onHeartRateNotificationReceived.
     */
    public void listenHeartRate() {
        if (null != heartRateDisposable && !heartRateDisposable.isDisposed()) {
            heartRateDisposable.dispose();
        }

        heartRateDisposable = mRxBleConnection
                .setupNotification(convertFromInteger(0x2A37))
                .flatMap(notificationObservable -> notificationObservable)
                .observeOn(Schedulers.io())
                .subscribe(
                        this::onHeartRateNotificationReceived,
                        throwable -> {
                            Logger.e("BleService", "listenHeartRate error.");
                            Logger.e(BleService.class, throwable.getMessage(), throwable);
                        }
                );
    }


    /**
     * Receives link-state emissions on the main thread. It shifts the old value into
     * lastConnectionState, mirrors the new one into Constant.connectionState, then tests three
     * edges in turn. Each call replaces the earlier observer.
     */
    public void observeConnectionStateChanges() {
        if (null != connectStateChangeDisposable && !connectStateChangeDisposable.isDisposed()) {
            connectStateChangeDisposable.dispose();
        }

        connectStateChangeDisposable = mBluetoothPresenter.observeConnectionStateChanges(mCurrentRxBleDevice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBleConnectionState -> {
                    Logger.d(BleService.class, "ConnectionState == " + rxBleConnectionState);
                    lastConnectionState = connectionState;
                    connectionState = rxBleConnectionState;
                    Constant.connectionState = connectionState;

                    // Any state changing to DISCONNECTED clears the stored heart rate, so
                    // heartBeat falls back to 1 s polling. It also marks the file reader idle so a
                    // new readFile is accepted, tells the listener, and starts the reconnect poll
                    // on the main thread when auto-connect is on.
                    if ((lastConnectionState != RxBleConnection.RxBleConnectionState.DISCONNECTED)
                            && connectionState == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                        DataController.hrGATT = 0;
                        if (null != fileReader) {
                            fileReader.setCurrentState(-1);
                        }
                        Logger.d(BleService.class, "mOnBleConnectStateChangedListener == " + mOnBleConnectStateChangedListener);
                        if (null != mOnBleConnectStateChangedListener) {
                            mOnBleConnectStateChangedListener.onDisconnected();
                        }
                        if (Constant.autoConnect) {
                            mHandler.post(() -> {
                                if (isBleDisconnected()) {
                                    heartbeat();
                                }
                            });
                        }
                    }

                    // Leaving CONNECTED for any other state, DISCONNECTING included, frees the
                    // reader and tells the listener without waiting for the final DISCONNECTED.
                    if ((lastConnectionState == RxBleConnection.RxBleConnectionState.CONNECTED)
                            && connectionState != RxBleConnection.RxBleConnectionState.CONNECTED) {
                        if (null != fileReader) {
                            fileReader.setCurrentState(-1);
                        }
                        Logger.d(BleService.class, "mOnBleConnectStateChangedListener == " + mOnBleConnectStateChangedListener);
                        if (null != mOnBleConnectStateChangedListener) {
                            mOnBleConnectStateChangedListener.onDisconnected();
                        }
                    }

                    // Entering CONNECTED from any other state tells the listener. onBleConnected
                    // runs again only when Constant.isConnectDfu is false, so DFU links get no
                    // notification setup here.
                    if ((lastConnectionState != RxBleConnection.RxBleConnectionState.CONNECTED)
                            && connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                        if (null != mOnBleConnectStateChangedListener) {
                            mOnBleConnectStateChangedListener.onConnected();
                        }


                        if (!Constant.isConnectDfu) {
                            onBleConnected();
                        }
                    }

                });
    }


    public boolean isBleConnected() {
        return connectionState == RxBleConnection.RxBleConnectionState.CONNECTED;
    }


    public boolean isBleDisconnected() {
        return connectionState == RxBleConnection.RxBleConnectionState.DISCONNECTED;
    }


    /**
     * Drops the link by disposing the connection subscription. Only when one was live does it also
     * clear Constant.autoConnect, which ends the reconnect poll at its next tick.
     */
    public void disconnect() {
        if (null != connectDisposable && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
            connectDisposable = null;
            Constant.autoConnect = false;
        }
    }


    /**
     * Holds a single listener, and a new call replaces the previous one. Its calls always come on
     * the main thread, either from the state observer or through mHandler.
     */
    public void setConnectSateChangeListener(OnBleConnectStateChangedListener listener) {
        mOnBleConnectStateChangedListener = listener;
    }


    public void setBleConnectResult(OnBleConnectResult result) {
        onBleConnectResult = result;
    }


    public void resetBleConnectResult() {
        onBleConnectResult = null;
    }


    /**
     * Serializes the item with convert2Data and reuses the byte[] overload.
     */
    public <T extends Convertible> void sendBleCmd(byte cmd, byte type, T data, long timeout, OnCmdCallback onCmdCallback) {
        sendBleCmd(cmd, type, data.convert2Data(), timeout, onCmdCallback);
    }


    /**
     * Sends one request and waits up to timeout ms for its reply through a new BleCmdRw bound to
     * the current connection and UUID pair. The previous BleCmdRw is unsubscribed first. When the
     * link is not CONNECTED nothing is sent and onCmdCallback is never called.
     */
    public void sendBleCmd(byte cmd, byte type, byte[] payload, long timeout, OnCmdCallback onCmdCallback) {
        if (isBleConnected()) {
            if (null != bleCmdRw) {
                bleCmdRw.unsubscribe();
            }

            bleCmdRw = new BleCmdRw(getApplicationContext());
            bleCmdRw.setRxBleConnection(mRxBleConnection);
            bleCmdRw.setUUIDs(readUUID, writeUUID);
            bleCmdRw.send(cmd, type, payload, onCmdCallback, timeout);
        }
    }


    public <T extends Convertible> void sendBleLongCmd(byte cmd, byte type, T data, long timeout, OnCmdCallback onCmdCallback) {
        sendBleLongCmd(cmd, type, data.convert2Data(), timeout, onCmdCallback);
    }


    /**
     * Follows the same flow as sendBleCmd, but goes through BleCmdRw.sendLong.
     */
    public void sendBleLongCmd(byte cmd, byte type, byte[] payload, long timeout, OnCmdCallback onCmdCallback) {
        if (isBleConnected()) {
            if (null != bleCmdRw) {
                bleCmdRw.unsubscribe();
                bleCmdRw = null;
            }
            bleCmdRw = new BleCmdRw(getApplicationContext());
            bleCmdRw.setRxBleConnection(mRxBleConnection);
            bleCmdRw.setUUIDs(readUUID, writeUUID);
            bleCmdRw.sendLong(cmd, type, payload, onCmdCallback, timeout);
        }
    }


    /**
     * Each device command below passes a fixed command code with type 0 and a 5 s timeout. Those
     * without arguments send an empty payload.
     */
    public void sendLockFlash(OnCmdCallback onCmdCallback) {
        sendBleCmd((byte) -21, (byte) 0, new byte[0], 5 * 1000, onCmdCallback);
    }


    public void sendBurnSnCodeCmd(FactoryConfig config, OnCmdCallback callback) {
        sendBleLongCmd((byte) -22, (byte) 0, config.convert2Data(), 5 * 1000, callback);
    }


    public void sendResetAll(OnCmdCallback onCmdCallback) {
        sendBleCmd((byte) -18, (byte) 0, new byte[0], 5 * 1000, onCmdCallback);
    }


    public void sendFactoryReset(OnCmdCallback onCmdCallback) {
        sendBleCmd((byte) -29, (byte) 0, new byte[0], 5 * 1000, onCmdCallback);
    }


    public void setDeviceTime(TimeData timeData, OnCmdCallback onCmdCallback) {
        sendBleCmd((byte) -20, (byte) 0, timeData.convert2Data(), 5 * 1000, onCmdCallback);
    }


    public void setSwitcherState(SwitcherConfig switcherConfig, OnCmdCallback onCmdCallback) {
        sendBleCmd((byte) 4, (byte) 0, switcherConfig.convert2Data(), 5 * 1000, onCmdCallback);
    }

    /**
     * Uses the same command code 4 as setSwitcherState; only the serialized config bytes differ.
     */
    public void setVbSwitcherState(VbVibrationSwitcherConfig vbSwitcherConfig, OnCmdCallback onCmdCallback) {
        sendBleCmd((byte) 4, (byte) 0, vbSwitcherConfig.convert2Data(), 5 * 1000, onCmdCallback);
    }


    public void retrieveSwitcherState(OnCmdCallback onCmdCallback) {
        sendBleCmd((byte) 0, (byte) 0, new byte[0], 5 * 1000, onCmdCallback);
    }


    /**
     * Asks for device information and, on reply, stores it in Realm in a background transaction
     * before reporting success. The row is matched by serial number or created with id max+1, so
     * reconnecting the same unit updates one row. The name comes from the Bluetooth device and
     * falls back to the stored name. The row's id is saved as currentDeviceId, which listFile,
     * readFile and saveData use to scope their queries.
     */
    public void retrieveDeviceInfo(OnCmdCallback onCmdCallback) {
        Logger.d("BleService", "retrieveDeviceInfo(OnCmdCallback onCmdCallback)");
        sendBleCmd((byte) -31, (byte) 0, new byte[0],
                5 * 1000, new OnCmdCallback() {
                    @Override
                    public void onCmdSuccess(final RespPkg resp) {
                        Logger.d("BleService", "retrieve device information success");
                        final BluetoothDevice device = mCurrentRxBleDevice.getBluetoothDevice();
                        realm.executeTransactionAsync((bgRealm) -> {


                            String deviceName = device.getName();
                            String macAddress = device.getAddress();
                            DeviceInfo info = new DeviceInfo();
                            // An unmanaged DeviceInfo parses the reply only to read its serial
                            // number and bootloader version. The managed row is filled separately
                            // below.
                            info.setData(resp.getData());
                            String serialNum = info.getSerialNum();


                            DeviceInfo realmInfo = null;
                            // An empty serial skips the lookup, so such a reply always creates a
                            // new row.
                            if (!TextUtils.isEmpty(serialNum)) {
                                realmInfo = bgRealm.where(DeviceInfo.class)
                                        .equalTo("serialNum", serialNum)
                                        .findFirst();
                            }

                            if (null == realmInfo) {
                                // The new primary key is one past the current maximum: with ids 1,
                                // 2 and 5 stored the next is 6. max returns null on an empty
                                // table, which gives 1.
                                Number maxId = bgRealm.where(DeviceInfo.class).max("id");
                                if (null == maxId) {
                                    maxId = 1;
                                } else {
                                    maxId = maxId.intValue() + 1;
                                }

                                realmInfo = bgRealm.createObject(DeviceInfo.class, maxId);
                            }

                            // Bytes 24 to 30 of the reply, seven in all because the end index is
                            // exclusive, are parsed into a new DeviceTime and linked as the
                            // current time.
                            byte[] dts = Arrays.copyOfRange(resp.getData(), 24, 31);
                            DeviceTime time = bgRealm.createObject(DeviceTime.class);
                            time.setData(dts);


                            realmInfo.setData(resp.getData());
                            realmInfo.setCurrentTime(time);
                            String devName = device.getName();
                            Logger.d(BleService.class, "device.getName() == " + devName);
                            if (TextUtils.isEmpty(deviceName)) {
                                deviceName = realmInfo.getDeviceName();
                            }
                            realmInfo.setDeviceName(deviceName);
                            String storedName = realmInfo.getDeviceName();
                            Logger.d(BleService.class, "info.getDeviceName == " + storedName);
                            realmInfo.setDeviceMacAddress(macAddress);

                            String tmpName = deviceName;
                            // The product type is the first space-separated word: 'ABC 1234' gives
                            // 'ABC', and a name with no space is kept whole. Any exception thrown
                            // inside the transaction cancels all of it and reaches the error
                            // callback as code -4.
                            String[] names = tmpName.split(" ");
                            String productName = names[0];
                            if (!TextUtils.isEmpty(productName)) {
                                realmInfo.setProductTypeName(productName);
                            }

                            String blv = info.getBlVersion();
                            Logger.d(BleService.class, "javaDeviceInfo.getBlVersion() == " + blv);
                            String storedBlVersion = realmInfo.getBlVersion();
                            Logger.d(BleService.class, "info.getBlVersion() == " + storedBlVersion);

                            // Written from the transaction's thread, so the success callback below
                            // can read the id back on the calling thread.
                            sharedPrefHelper.putIntValue("currentDeviceId", realmInfo.getId());
                        }, () -> {
                            Logger.d("BleService", "Realm save device information success");
                            // The committed row is visible to realm by the time this runs.
                            // initDeviceDir gets the device name here, as readFile also does
                            // before it passes Constant.dir to the reader.
                            DeviceInfo info = realm.where(DeviceInfo.class)
                                    .equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId"))
                                    .findFirst();

                            if (null != info) {
                                Constant.initDeviceDir(getApplicationContext(), info.getDeviceName());
                                Constant.deviceInfo = info;
                            }
                            onCmdCallback.onCmdSuccess(resp);
                        }, (e) -> {
                            Logger.e("BleService", "Realm save device information error");
                            onCmdCallback.onFailed(e, (byte) -4);
                        });
                    }


                    @Override
                    public void onFailed(Throwable throwable, byte errorCode) {
                        Logger.e("BleService", "Realm save device information error");
                        onCmdCallback.onFailed(throwable, (byte) -4);
                    }
                });
    }


    /**
     * Works like the overload above, except that tmpName is the last-resort name. The Bluetooth
     * device name wins, then a name already stored for that serial, then tmpName. The product type
     * is taken from whichever name wins.
     */
    public void retrieveDeviceInfo(final String tmpName, OnCmdCallback onCmdCallback) {
        Logger.d("BleService", "retrieveDeviceInfo(String tmpName, OnCmdCallback onCmdCallback)");
        Logger.d("BleService", "tmpName == " + tmpName);
        sendBleCmd((byte) -31, (byte) 0, new byte[0],
                5 * 1000, new OnCmdCallback() {
                    @Override
                    public void onCmdSuccess(final RespPkg resp) {
                        Logger.d("BleService", "retrieve device information success");
                        final BluetoothDevice device = mCurrentRxBleDevice.getBluetoothDevice();
                        realm.executeTransactionAsync((bgRealm) -> {


                            String nameToSave = tmpName;
                            String deviceName = device.getName();
                            String macAddress = device.getAddress();
                            DeviceInfo info = new DeviceInfo();
                            info.setData(resp.getData());
                            String serialNum = info.getSerialNum();


                            DeviceInfo realmInfo = null;
                            if (!TextUtils.isEmpty(serialNum)) {
                                realmInfo = bgRealm.where(DeviceInfo.class)
                                        .equalTo("serialNum", serialNum)
                                        .findFirst();
                            }

                            if (null == realmInfo) {
                                Number maxId = bgRealm.where(DeviceInfo.class).max("id");
                                if (null == maxId) {
                                    maxId = 1;
                                } else {
                                    maxId = maxId.intValue() + 1;
                                }

                                realmInfo = bgRealm.createObject(DeviceInfo.class, maxId);
                            }

                            byte[] dts = Arrays.copyOfRange(resp.getData(), 24, 31);
                            DeviceTime time = bgRealm.createObject(DeviceTime.class);
                            time.setData(dts);


                            realmInfo.setData(resp.getData());
                            realmInfo.setCurrentTime(time);
                            if (!TextUtils.isEmpty(deviceName)) {
                                nameToSave = deviceName;
                            } else {
                                String previousName = realmInfo.getDeviceName();
                                if (!TextUtils.isEmpty(previousName)) {
                                    nameToSave = previousName;
                                }
                            }
                            String devName = device.getName();
                            Logger.d(BleService.class, "device.getName() == " + devName);

                            realmInfo.setDeviceName(nameToSave);


                            String storedName = realmInfo.getDeviceName();
                            Logger.d(BleService.class, "info.getDeviceName == " + storedName);
                            realmInfo.setDeviceMacAddress(macAddress);

                            String[] names = nameToSave.split(" ");
                            String productName = names[0];
                            if (!TextUtils.isEmpty(productName)) {
                                realmInfo.setProductTypeName(productName);
                            }

                            String blv = info.getBlVersion();
                            Logger.d(BleService.class, "javaDeviceInfo.getBlVersion() == " + blv);
                            String storedBlVersion = realmInfo.getBlVersion();
                            Logger.d(BleService.class, "info.getBlVersion() == " + storedBlVersion);

                            sharedPrefHelper.putIntValue("currentDeviceId", realmInfo.getId());
                        }, () -> {
                            Logger.d("BleService", "Realm save device information success");
                            DeviceInfo info = realm.where(DeviceInfo.class)
                                    .equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId"))
                                    .findFirst();

                            if (null != info) {
                                Constant.initDeviceDir(getApplicationContext(), info.getDeviceName());
                                Constant.deviceInfo = info;
                            }
                            onCmdCallback.onCmdSuccess(resp);
                        }, (e) -> {
                            Logger.e("BleService", "Realm save device information error");
                            onCmdCallback.onFailed(e, (byte) -4);
                        });
                    }


                    @Override
                    public void onFailed(Throwable throwable, byte errorCode) {
                        Logger.e("BleService", "Realm save device information error");
                        onCmdCallback.onFailed(throwable, (byte) -4);
                    }
                });
    }


    /**
     * Fetches the device's file list and keeps in fileList each distinct name whose partner file
     * is also on the device and that has not been saved for the current device. Partners swap R
     * and a: 'R0001' pairs with 'a0001'. replace swaps every such letter, not just the first. A
     * name starting with neither letter gets an empty partner and is dropped. The callback is
     * called only for a -15 reply or a failure.
     */
    public void listFile(OnCmdCallback onCmdCallback) {
        sendBleCmd((byte) -15, (byte) 0, new byte[0], 5 * 1000, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(RespPkg respPkg) {
                if (respPkg.getCmd() == -15) {
                    FileList fileList = new FileList(respPkg.getData());
                    List<String> fileNameList = fileList.listFileName();
                    BleService.this.fileList =
                            StreamSupport.stream(fileNameList)
                                    .distinct()
                                    .filter(s -> {
                                        String anotherFileName = "";

                                        if (s.startsWith("R")) {
                                            anotherFileName = s.replace("R", "a");
                                        } else if (s.startsWith("a")) {
                                            anotherFileName = s.replace("a", "R");
                                        }

                                        // Each name costs one Realm query on realm, scoped by the
                                        // stored currentDeviceId.
                                        return (fileNameList.contains(s)
                                                && fileNameList.contains(anotherFileName)
                                                && (realm.where(FileRealm.class)
                                                .equalTo("fileName", s)
                                                .and()
                                                .equalTo("info.id", sharedPrefHelper.readIntValue("currentDeviceId"))
                                                .findAll()
                                                .size() == 0)

                                        );
                                    })
                                    .collect(Collectors.toList());

                    if (null != onCmdCallback) {
                        onCmdCallback.onCmdSuccess(respPkg);
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable, byte errorCode) {
                if (null != onCmdCallback) {
                    onCmdCallback.onFailed(throwable, errorCode);
                }
            }
        });
    }


    /**
     * Types 8 and 33 use the paired filter above. Types 7 and 16 keep the distinct names that do
     * not start with R and are not yet stored for the current device, sorted in ascending string
     * order. Any other type sends nothing and never calls the callback.
     */
    public void listFile(int deviceType, OnCmdCallback onCmdCallback) {
        if (deviceType == 8 || deviceType == 33) {

            listFile(onCmdCallback);

        }

        if (deviceType == 7 || deviceType == 16) {
            sendBleCmd((byte) -15, (byte) 0, new byte[0], 5 * 1000, new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg respPkg) {
                    if (respPkg.getCmd() == -15) {
                        FileList fileList = new FileList(respPkg.getData());
                        List<String> fileNameList = fileList.listFileName();
                        BleService.this.fileList =
                                StreamSupport.stream(fileNameList)
                                        .distinct()
                                        .filter(s -> !s.startsWith("R"))
                                        .filter(s -> (realm.where(FileRealm.class)
                                                .equalTo("fileName", s)
                                                .and()
                                                .equalTo("info.id", sharedPrefHelper.readIntValue("currentDeviceId"))
                                                .findAll()
                                                .size() == 0)
                                        )
                                        .sorted(String::compareTo)
                                        .collect(Collectors.toList());

                        if (null != onCmdCallback) {
                            onCmdCallback.onCmdSuccess(respPkg);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable throwable, byte errorCode) {
                    if (null != onCmdCallback) {
                        onCmdCallback.onFailed(throwable, errorCode);
                    }
                }
            });
        }
    }


    /**
     * Returns the live list, which each successful listFile replaces; it is empty until the first
     * one.
     */
    public List<String> getFileList() {
        return fileList;
    }


    /**
     * Forces the current reader back to the idle state -1 so the next readFile is accepted.
     */
    public void setFileReaderAvailable() {
        if (null != fileReader
                && fileReader.getCurrentState() != -1) {
            fileReader.setCurrentState(-1);
        }
    }


    /**
     * Downloads one file through a new BleFileReader and saves non-empty data through saveData
     * before reporting success. If a reader is still busy (state not -1), the call fails at once
     * with code -3. If the link is not CONNECTED, the call does nothing and calls no listener
     * method. The target directory is set from the current device's name, looked up by
     * currentDeviceId.
     */
    public void readFile(final String fileName, byte fileType, long timeout, final ReadBleFileListener onReadBleFileListener) {
        Logger.d("BleService", "sendBleLongCmd isBleConnected() == " + isBleConnected());


        if (null != fileReader
                && fileReader.getCurrentState() != -1) {
            Logger.d("BleService", "fileReader.getCurrentState() == " + fileReader.getCurrentState());
            onReadBleFileListener.onReadFailed(fileName, (byte) 0, (byte) -3);
            return;
        }

        if (isBleConnected()) {
            if (null != bleCmdRw) {
                // The command subscription is dropped before the download starts using the same
                // characteristics.
                bleCmdRw.unsubscribe();
            }

            fileReader = new BleFileReader(getApplicationContext());

            fileReader.setRxBleConnection(mRxBleConnection);
            fileReader.setUUIDs(readUUID, writeUUID);

            final DeviceInfo deviceInfo = realm.where(DeviceInfo.class)
                    .equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId"))
                    .findFirst();

            if (null != deviceInfo) {
                Constant.initDeviceDir(getApplicationContext(), deviceInfo.getDeviceName());
            }
            fileReader.setFileDir(Constant.dir);
            fileReader.readFile(fileName, fileType, timeout, new ReadBleFileListener() {
                @Override
                public void onBleReadPartFinished(String fileName, byte fileType, float percent) {
                    onReadBleFileListener.onBleReadPartFinished(fileName, fileType, percent);
                }


                @Override
                public void onBleReadSuccess(final String fileName, final byte fileType, final byte[] fileData) {
                    // Empty data goes straight to the caller without creating any Realm rows.
                    if (fileData.length == 0) {
                        onReadBleFileListener.onBleReadSuccess(fileName, fileType, fileData);
                        return;
                    }

                    saveData(fileName, fileType, fileData, onReadBleFileListener);
                }


                @Override
                public void onReadFailed(String fileName, byte fileType, byte errorCode) {
                    onReadBleFileListener.onReadFailed(fileName, fileType, errorCode);
                }
            });

            Logger.d("BleService", "readFile readFile() " + fileName);
        }
    }

    /**
     * Stores a downloaded file in one background transaction and reports success or code -4. Every
     * file gets a FileRealm row with id max+1, linked to the current device. An R file creates or
     * updates its Record and, if that Record has no Analysis and the paired a file is stored,
     * builds one from it. An a file always gets a new Analysis, filled and linked only when its R
     * Record exists. Either download order ends with the Record linked to an Analysis.
     */
    private void saveData(final String fileName, final byte fileType, final byte[] fileData, final ReadBleFileListener onReadBleFileListener) {
        realm.executeTransactionAsync((mRealm) -> {
            DeviceInfo mDeviceInfo = mRealm.where(DeviceInfo.class)
                    .equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId"))
                    .findFirst();

            Number maxId = mRealm.where(FileRealm.class).max("id");
            if (null == maxId) {
                maxId = 1;
            } else {
                maxId = maxId.intValue() + 1;
            }
            FileRealm mFileRealm = mRealm.createObject(FileRealm.class, maxId);
            mFileRealm.setFileName(fileName);
            mFileRealm.setInfo(mDeviceInfo);
            mFileRealm.setData(fileData);

            if (fileName.startsWith("R")) {
                Record record = mRealm.where(Record.class)
                        .equalTo("fileName", fileName)
                        .and().equalTo("deviceInfo.id", sharedPrefHelper.readIntValue("currentDeviceId"))
                        .findFirst();

                if (record == null) {
                    Number recordId = mRealm.where(Record.class).max("id");
                    if (null == recordId) {
                        recordId = 1;
                    } else {
                        recordId = recordId.intValue() + 1;
                    }
                    record = mRealm.createObject(Record.class, recordId);
                }

                record.setFileName(fileName);
                record.setDeviceInfo(mDeviceInfo);
                record.setStatus(0);

                record.parse(fileData);

                // replace swaps every R in the name, so 'R0001' becomes 'a0001'.
                String anotherFileName = record.getFileName().replace("R", "a");

                // The partner file is matched by name alone, without the device filter.
                FileRealm anotherFile = mRealm.where(FileRealm.class)
                        .equalTo("fileName", anotherFileName)
                        .findFirst();

                if (record.getAnalysis() == null
                        && anotherFile != null
                        && anotherFile.getData() != null) {
                    byte[] anotherFileData = anotherFile.getData();

                    // The first 80 bytes form the summary, and items follow as 32-byte blocks from
                    // offset 80 (32 * 2 + 16). A 176-byte file gives items at 80, 112 and 144,
                    // three in all. A last block shorter than 32 bytes is padded with zeros by
                    // copyOfRange.
                    byte[] topResultBytes = Arrays.copyOfRange(anotherFileData, 0, 80);
                    TopResult topResult = mRealm.createObject(TopResult.class);
                    topResult.parse(topResultBytes);
                    Number analysisId = mRealm.where(Analysis.class).max("id");
                    if (null == analysisId) {
                        analysisId = 1;
                    } else {
                        analysisId = analysisId.intValue() + 1;
                    }
                    Analysis analysis = mRealm.createObject(Analysis.class, analysisId);

                    analysis.setFileName(anotherFileName);
                    analysis.setDeviceInfo(mDeviceInfo);
                    analysis.setTopResult(topResult);

                    // The result is the largest item indicator, starting from 0, so zero or
                    // negative indicators leave it at 0. Indicators 1, 3 and 2 give 3.
                    int result = 0;


                    RealmList<ItemResult> itemResultRealmList = new RealmList<>();

                    for (int i = 32 * 2 + 16; i < anotherFileData.length; i = i + 32) {
                        byte[] itemResultBytes = Arrays.copyOfRange(anotherFileData, i, i + 32);
                        ItemResult itemResult = mRealm.createObject(ItemResult.class, UUID.randomUUID().toString());
                        itemResult.parse(itemResultBytes);
                        // The order stored is the block's byte offset (80, 112, ...), not its
                        // position in the list.
                        itemResult.setOrder(i);

                        int inticator = itemResult.getIndicator();
                        Logger.d(BleService.class, "itemResult.getIndicator() == " + inticator);

                        Logger.d(BleService.class, "result == " + result);

                        if (itemResult.getIndicator() > result) {
                            result = itemResult.getIndicator();
                        }

                        itemResult.setAnalysisId(analysisId.intValue());
                        itemResultRealmList.add(itemResult);
                    }

                    analysis.setResultRealmList(itemResultRealmList);
                    analysis.setResult(result);

                    record.setResult(result);
                    record.setAnalysis(analysis);
                }


            } else if (fileName.startsWith("a")) {
                // The same 80-byte summary and 32-byte item layout applies here. Items and the
                // highest-indicator result are added only when a Record named with the swapped
                // letter exists.
                int result = 0;
                byte[] topResultBytes = Arrays.copyOfRange(fileData, 0, 80);
                TopResult topResult = mRealm.createObject(TopResult.class);
                topResult.parse(topResultBytes);
                Number analysisId = mRealm.where(Analysis.class).max("id");
                if (null == analysisId) {
                    analysisId = 1;
                } else {
                    analysisId = analysisId.intValue() + 1;
                }
                Analysis analysis = mRealm.createObject(Analysis.class, analysisId);

                analysis.setFileName(fileName);
                analysis.setDeviceInfo(mDeviceInfo);
                analysis.setTopResult(topResult);
                String anotherFileName = fileName.replace("a", "R");
                // The Record is matched by file name alone, without the device filter used in the
                // R branch.
                Record mrecord = mRealm.where(Record.class)
                        .equalTo("fileName", anotherFileName)
                        .findFirst();
                if (null != mrecord) {
                    RealmList<ItemResult> itemResultRealmList = new RealmList<>();

                    for (int i = 32 * 2 + 16; i < fileData.length; i = i + 32) {
                        byte[] itemResultBytes = Arrays.copyOfRange(fileData, i, i + 32);
                        ItemResult itemResult = mRealm.createObject(ItemResult.class, UUID.randomUUID().toString());
                        itemResult.parse(itemResultBytes);
                        itemResult.setOrder(i);
                        itemResult.setAnalysisId(analysisId.intValue());
                        itemResultRealmList.add(itemResult);

                        int indicator = itemResult.getIndicator();
                        Logger.d(BleService.class, "itemResult.getIndicator() == " + indicator);

                        Logger.d(BleService.class, "result == " + result);

                        if (itemResult.getIndicator() > result) {
                            result = itemResult.getIndicator();
                        }
                    }

                    analysis.setResultRealmList(itemResultRealmList);
                    analysis.setResult(result);

                    mrecord.setResult(result);
                    mrecord.setAnalysis(analysis);

                }

            }
        }, () -> {
            Logger.d("BleService", "Realm save file data success");
            // Runs on the thread that started the transaction after the commit, so the listener
            // sees the rows already saved.
            onReadBleFileListener.onBleReadSuccess(fileName, fileType, fileData);

        }, (e) -> {
            Logger.e("BleService", "Realm save file data error");
            onReadBleFileListener.onReadFailed(fileName, fileType, (byte) -4);
            new Exception("exception errorCode == -4").printStackTrace();
        });

    }

    /**
     * Follows the same download flow as readFile above, but saves non-empty data by device type: 8
     * and 33 through the paired R/a saveData, 7 and 16 through the heart-rate record path. For any
     * other type the data is neither saved nor reported, and the listener gets no final callback.
     */
    public void readFile(final int deviceType, final String fileName, byte fileType, long timeout, final ReadBleFileListener onReadBleFileListener) {
        Logger.d("BleService", "sendBleLongCmd isBleConnected() == " + isBleConnected());


        if (null != fileReader
                && fileReader.getCurrentState() != -1) {
            Logger.d("BleService", "fileReader.getCurrentState() == " + fileReader.getCurrentState());
            onReadBleFileListener.onReadFailed(fileName, (byte) 0, (byte) -3);
            return;
        }

        if (isBleConnected()) {
            if (null != bleCmdRw) {
                bleCmdRw.unsubscribe();
            }

            fileReader = new BleFileReader(getApplicationContext());

            fileReader.setRxBleConnection(mRxBleConnection);
            fileReader.setUUIDs(readUUID, writeUUID);

            final DeviceInfo deviceInfo = realm.where(DeviceInfo.class)
                    .equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId"))
                    .findFirst();

            if (null != deviceInfo) {
                Constant.initDeviceDir(getApplicationContext(), deviceInfo.getDeviceName());
            }
            fileReader.setFileDir(Constant.dir);
            fileReader.readFile(fileName, fileType, timeout, new ReadBleFileListener() {
                @Override
                public void onBleReadPartFinished(String fileName, byte fileType, float percent) {
                    onReadBleFileListener.onBleReadPartFinished(fileName, fileType, percent);
                }


                @Override
                public void onBleReadSuccess(final String fileName, final byte fileType, final byte[] fileData) {
                    if (fileData.length == 0) {
                        onReadBleFileListener.onBleReadSuccess(fileName, fileType, fileData);
                        return;
                    }

                    if (deviceType == 8 || deviceType == 33) {
                        saveData(fileName, fileType, fileData, onReadBleFileListener);
                    } else if (deviceType == 7 || deviceType == 16) {
                        saveData(deviceType, fileName, fileType, fileData, onReadBleFileListener);
                    }
                }


                @Override
                public void onReadFailed(String fileName, byte fileType, byte errorCode) {
                    onReadBleFileListener.onReadFailed(fileName, fileType, errorCode);
                }
            });

            Logger.d("BleService", "readFile readFile() " + fileName);
        }
    }

    /**
     * Sends types 8 and 33 to the R/a saver. Types 7 and 16 store the FileRealm row and write the
     * bytes to Constant.dir. They then create or update a VbHrRecord parsed from the data and a
     * VbRecord linked to it, each found by file name and current device or created with a long id
     * of max+1. Other types do nothing and leave the listener without a callback.
     */
    private void saveData(final int deviceType, final String fileName, final byte fileType, final byte[] fileData, final ReadBleFileListener onReadBleFileListener) {
        if (deviceType == 8 || deviceType == 33) {

            saveData(fileName, fileType, fileData, onReadBleFileListener);

        } else if (deviceType == 7 || deviceType == 16) {
            realm.executeTransactionAsync((mRealm) -> {
                DeviceInfo mDeviceInfo = mRealm.where(DeviceInfo.class)
                        .equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId"))
                        .findFirst();

                Number maxId = mRealm.where(FileRealm.class).max("id");
                if (null == maxId) {
                    maxId = 1;
                } else {
                    maxId = maxId.intValue() + 1;
                }
                FileRealm mFileRealm = mRealm.createObject(FileRealm.class, maxId);
                mFileRealm.setFileName(fileName);
                mFileRealm.setInfo(mDeviceInfo);
                mFileRealm.setData(fileData);

                // The disk write runs inside the transaction, so if it throws, the Realm changes
                // are cancelled and the listener gets code -4.
                FileDriver.write(Constant.dir, fileName, fileData);

                VbHrRecord mVbHrRecord = mRealm.where(VbHrRecord.class).equalTo("fileName", fileName).and().equalTo("deviceInfo.id", sharedPrefHelper.readIntValue("currentDeviceId")).findFirst();
                if (mVbHrRecord == null) {
                    Number hrRecordId = mRealm.where(VbHrRecord.class).max("id");
                    if (null == hrRecordId) {
                        hrRecordId = 1L;
                    } else {
                        hrRecordId = hrRecordId.longValue() + 1;
                    }
                    mVbHrRecord = mRealm.createObject(VbHrRecord.class, hrRecordId);
                }

                mVbHrRecord.setFileName(fileName);
                mVbHrRecord.setDeviceInfo(mDeviceInfo);
                mVbHrRecord.setStatus(0);

                mVbHrRecord.parse(fileData);

                mRealm.insertOrUpdate(mVbHrRecord);

                VbRecord mVbRecord = mRealm.where(VbRecord.class).equalTo("fileName", fileName).and().equalTo("deviceInfo.id", sharedPrefHelper.readIntValue("currentDeviceId")).findFirst();
                if (mVbRecord == null) {
                    Number vbRecordId = mRealm.where(VbRecord.class).max("id");
                    if (null == vbRecordId) {
                        vbRecordId = 1L;
                    } else {
                        vbRecordId = vbRecordId.longValue() + 1;
                    }
                    mVbRecord = mRealm.createObject(VbRecord.class, vbRecordId);
                }

                mVbRecord.setFileName(fileName);
                mVbRecord.setDeviceInfo(mDeviceInfo);
                mVbRecord.setHrRecord(mVbHrRecord);
                mVbRecord.setRecordType(0);
                mVbRecord.setStatus(0);
                mRealm.insertOrUpdate(mVbRecord);


            }, () -> {
                Logger.d("BleService", "Realm save file data success");
                onReadBleFileListener.onBleReadSuccess(fileName, fileType, fileData);

            }, (e) -> {
                Logger.e("BleService", "Realm save file data error");
                onReadBleFileListener.onReadFailed(fileName, fileType, (byte) -4);
                new Exception("exception errorCode == -4").printStackTrace();
            });
        }
    }


    /**
     * Has no effect when the link is not CONNECTED or when no download has been started.
     */
    public void cancelFileDownload() {
        if (isBleConnected()) {
            if (null != fileReader) {
                fileReader.cancel();
            }
        }
    }


    /**
     * Uploads a file through a new BleFileWriter bound to the current link. When the link is not
     * CONNECTED nothing happens and the listener is not called.
     */
    public void writeFile(String fileName, byte fileType, long timeout, WriteBleFileListener onWriteBleFileListener) {
        if (isBleConnected()) {
            BleFileWriter fileWriter = BleFileWriter.newInstance(getApplicationContext());
            fileWriter.setRxBleConnection(mRxBleConnection);
            fileWriter.setUUIDs(readUUID, writeUUID);
            fileWriter.writeFile(fileName, fileType, timeout, onWriteBleFileListener);
        }
    }


    /**
     * Sends without waiting for a reply. The reply comes on the notification stream, where
     * hasResponse turns a -28 packet into a BleBatteryEvent.
     */
    public void getBatteryInfo() {
        if (isBleConnected()) {
            sendBleCmdAsync((byte) -28, (byte) 0, new byte[0]);
        }
    }


    /**
     * Follows the same fire-and-forget pattern with a one-byte payload. hasResponse posts a
     * command 3 reply as a BleRealtimeEvent.
     */
    public void getRealTimeData() {
        byte checksum = 0x7d;
        byte[] payload = new byte[1];
        payload[0] = checksum;
        if (isBleConnected()) {
            sendBleCmdAsync((byte) 3, (byte) 0, payload);
        } else {
            Logger.e("BleService", "getRealTimeData isBleConnected == false");
        }
    }


    public <T extends Convertible> void sendBleCmdAsync(byte cmd, byte type, T data, long timeout, OnCmdCallback onCmdCallback) {
        sendBleCmdAsync(cmd, type, data.convert2Data());
    }


    /**
     * Replaces bleCmdTool with a new instance, registers this service for its connect results, and
     * sends without a callback, so replies appear only through the notification stream. Nothing is
     * sent unless the link is CONNECTED.
     */
    public void sendBleCmdAsync(byte cmd, byte type, byte[] payload) {
        if (isBleConnected()) {
            bleCmdTool = BleCmdTool.newInstance(getApplicationContext());
            bleCmdTool.setOnBleConnectResult(this);
            bleCmdTool.send(cmd, type, payload);
        }
    }


    public <T extends Convertible> void sendBleLongCmdAsync(byte cmd, byte type, T data, long timeout, OnCmdCallback onCmdCallback) {
        sendBleLongCmdAsync(cmd, type, data.convert2Data());
    }


    /**
     * Long form of sendBleCmdAsync, going through BleCmdTool.sendLong.
     */
    public void sendBleLongCmdAsync(byte cmd, byte type, byte[] payload) {
        if (isBleConnected()) {
            bleCmdTool = BleCmdTool.newInstance(getApplicationContext());
            bleCmdTool.setOnBleConnectResult(this);
            bleCmdTool.sendLong(cmd, type, payload);
        }
    }


    public void startMonitorCmdTool() {
        keepMonitorTool = true;
    }


    public void stopMonitorCmdTool() {
        keepMonitorTool = false;
    }


    public void onHeartRateNotificationReceived(byte[] bytes) {
        // Heart Rate notification has arrived; the second byte holds the rate.
        if (bytes == null) return;
        if (bytes.length < 2) {
            return;
        }
        // Masking keeps the value in 0 to 255. heartBeat reads it to space its beats, and the
        // disconnect edge resets it to 0.
        DataController.hrGATT = bytes[1] & 0xFF;
        Logger.e("BleService", "DataController.hrGATT == " + DataController.hrGATT);
    }


    public void onNotificationReceived(byte[] bytes) {
        if (null == bytes) {
            return;
        }

        // Appends the chunk to RESPONSE, then keeps only the unparsed tail. With 20 bytes
        // buffered, a 5-byte chunk makes a 25-byte buffer and is copied in starting at offset 20.
        int sOffset = RESPONSE.length;
        RESPONSE = Arrays.copyOf(RESPONSE, RESPONSE.length + bytes.length);
        System.arraycopy(bytes, 0, RESPONSE, sOffset, bytes.length);
        RESPONSE = hasResponse(RESPONSE);

    }


    // Parses complete packets out of the buffer and returns the unconsumed remainder.
    byte[] hasResponse(byte[] bytes) {
        // Eight bytes is the size of a packet carrying no data, so a shorter buffer is returned
        // unchanged to wait for more.
        if (bytes.length < 8) {
            return bytes;
        }
        // Scans for a start byte of 165. Stopping before length - 7 keeps the two length bytes at
        // i+5 and i+6 inside the buffer.
        for (int i = 0; i < bytes.length - 7; i++) {
            if (((bytes[i] & 0xff) == 165)) {
                // The length is little-endian: bytes 0x10 and 0x00 give 16, so the packet spans 8
                // + 16 = 24 bytes from i.
                int dataLength = (bytes[i + 5] & 0xff) + ((bytes[i + 6] & 0xff) << 8);
                // A packet not yet fully received makes the scan move on to the next 165 byte. If
                // no packet completes, the whole buffer is returned and waits for further
                // notifications.
                if ((i + (8 + dataLength)) > (bytes.length)) {
                    continue;
                }
                byte[] pkg = Arrays.copyOfRange(bytes, i, i + (8 + dataLength));
                RespPkg respPkg = new RespPkg(pkg);
                int v2CRC8 = CRCUtils.calCRC8(respPkg.getBuf());
                // A packet is accepted only when its command byte equals the bitwise complement of
                // the paired field and its stored CRC8 matches the one computed over the buffer.
                // Otherwise the scan goes past this start byte.
                if (((respPkg.getCmd() == (~respPkg.get_cmd()))) && (respPkg.getCrc8() == v2CRC8)) {
                    if (respPkg.getCmd() == 3) {
                        RealtimeData realtimeData = new RealtimeData(respPkg.getData());
                        EventBus.getDefault().post(new BleRealtimeEvent(realtimeData));
                    }

                    if (respPkg.getCmd() == -28) {
                        BatteryInfo batteryInfo = new BatteryInfo(respPkg.getData());
                        EventBus.getDefault().post(new BleBatteryEvent(batteryInfo));
                    }
                    // Bytes before i and the packet itself are dropped, and the rest is parsed
                    // recursively, so several packets in one buffer are all handled. Valid packets
                    // with other commands are consumed without posting any event.
                    return hasResponse(Arrays.copyOfRange(bytes, i + (8 + dataLength), bytes.length));
                }
            }
        }


        return bytes;
    }

    /**
     * Builds a full UUID from a short number. The number is shifted into bits 32 to 63 of the
     * fixed most significant half, which is paired with the fixed least significant half. For
     * 0x2A37 the most significant half becomes 0x00002A3700001000.
     */
    public UUID convertFromInteger(int i) {
        final long MSB = 0x0000000000001000L;
        final long LSB = 0x800000805F9B34FBL;
        long value = i & 0xFFFFFFFF;
        return new UUID(MSB | (value << 32), LSB);
    }

    /**
     * Returned by onBind, so a client in the same process can call getService and use this
     * instance directly.
     */
    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }


}
