package com.evvelor.v2.ble;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.UUID;

/**
 * One RxBleClient per process, with the device, connection and write calls the services use.
 */
public class RxBleHelper {
    private static volatile RxBleHelper instance;
    private final RxBleClient rxBleClient;

    private RxBleHelper(Context context) {
        rxBleClient = RxBleClient.create(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used.
     */
    public static RxBleHelper newInstance(Context context) {
        if (instance == null) {
            synchronized (RxBleHelper.class) {
                if (instance == null) {
                    instance = new RxBleHelper(context);
                }
            }
        }
        return instance;
    }

    public RxBleClient getRxBleClient() {
        return rxBleClient;
    }

    public RxBleDevice getRxBleDevice(String macAddress) {
        return rxBleClient.getBleDevice(macAddress);
    }

    /**
     * The connection lasts while the returned observable is subscribed.
     */
    public Observable<RxBleConnection> connect(RxBleDevice device) {
        return device.establishConnection(false);
    }

    public Observable<RxBleConnection.RxBleConnectionState> observeConnectionStateChanges(RxBleDevice device) {
        return device.observeConnectionStateChanges();
    }

    /**
     * Writes data to the characteristic; data longer than one 20-byte write goes out as a long
     * write. Returns null without a connection.
     */
    public Single<byte[]> writeCharacteristic(RxBleConnection connection, UUID uuid, byte[] data) {
        if (connection == null || uuid == null || data == null) {
            return null;
        }
        if (data.length <= 20) {
            return connection.writeCharacteristic(uuid, data);
        }
        return connection.createNewLongWriteBuilder()
                .setCharacteristicUuid(uuid)
                .setBytes(data)
                .build()
                .lastOrError();
    }
}
