package com.evvelor.bpw.objs;

import com.evvelor.baselib.obj.Bluetooth;

import java.util.ArrayList;
import java.util.List;

/**
 * The supported devices found by the running scan, one entry per address.
 */
public class BluetoothController {

    private static final List<Bluetooth> devices = new ArrayList<>();

    /**
     * Adds the device; false when its address is already listed (the entry is then refreshed).
     */
    public static synchronized boolean addDevice(Bluetooth bluetooth) {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getMacAddr().equals(bluetooth.getMacAddr())) {
                devices.set(i, bluetooth);
                return false;
            }
        }
        devices.add(bluetooth);
        return true;
    }

    /**
     * The name of the listed device with this address, or null.
     */
    public static synchronized String getDeviceName(String addr) {
        for (Bluetooth b : devices) {
            if (b.getMacAddr().equals(addr)) {
                return b.getName();
            }
        }
        return null;
    }

    public static synchronized void clear() {
        devices.clear();
    }
}
