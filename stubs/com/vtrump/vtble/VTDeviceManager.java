// Stand-in for the VTrump scale SDK (com.vtrump.vtble.VTDeviceManager): the entry point of the scale SDK.
// No scale protocol runs here: start-up reports it is ready, a scan finds only the scales handed
// to advertise() while it runs and ends with a time-out after its duration, and stopping a scan
// reports that it stopped.
package com.vtrump.vtble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class VTDeviceManager {

    public interface VTDeviceManagerListener {
        default void onInited() {
        }

        default void onDeviceDiscovered(VTDevice device, int code) {
        }

        default void onDeviceConnected(VTDevice device) {
        }

        default void onDeviceDisconnected(VTDevice device) {
        }

        default void onDeviceServiceDiscovered(VTDevice device) {
        }

        default void onDeviceAdvDiscovered(VTDevice device) {
        }

        default void onScanStop() {
        }

        default void onScanTimeOut() {
        }

        default void onBleAdapterDisable(String address) {
        }
    }

    private static VTDeviceManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VTDevice> activeDevices = new ArrayList<>();
    private VTDeviceManagerListener listener;
    private String key;
    private int rssiLimit;
    private boolean init;
    private boolean scanning;
    private final Runnable timeout = () -> {
        scanning = false;
        if (listener != null) listener.onScanTimeOut();
    };

    public static synchronized VTDeviceManager getInstance() {
        if (instance == null) instance = new VTDeviceManager();
        return instance;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDeviceManagerListener(VTDeviceManagerListener listener) {
        this.listener = listener;
    }

    public void startBle(Context context) {
        init = true;
        if (listener != null) listener.onInited();
    }

    public void setRssiLimit(int rssiLimit) {
        this.rssiLimit = rssiLimit;
    }

    public boolean isInit() {
        return init;
    }

    /** Scans for [timeoutSec] seconds for the given models. */
    public void startScan(int timeoutSec, List<VTModelIdentifier> models) {
        handler.removeCallbacks(timeout);
        scanning = true;
        handler.postDelayed(timeout, timeoutSec * 1000L);
    }

    /** A scale advertising: reported found while a scan runs, ignored otherwise. */
    public void advertise(VTDevice device) {
        if (!scanning || listener == null) return;
        if (!activeDevices.contains(device)) activeDevices.add(device);
        listener.onDeviceAdvDiscovered(device);
    }

    public void stopScan() {
        handler.removeCallbacks(timeout);
        if (scanning) {
            scanning = false;
            if (listener != null) listener.onScanStop();
        }
    }

    public void releaseBleManager() {
        handler.removeCallbacks(timeout);
        scanning = false;
        init = false;
        activeDevices.clear();
    }

    public List<VTDevice> getActiveDeviceList() {
        return activeDevices;
    }
}
