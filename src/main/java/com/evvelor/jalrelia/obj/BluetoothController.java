package com.evvelor.jalrelia.obj;

import com.evvelor.baselib.obj.Bluetooth;
import com.evvelor.bpw.data.BpwConstant;
import com.evvelor.jalrelia.adapter.ScanDeviceAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The supported devices found by the running scan, one entry per address, and the rows the scan
 * list builds from them. A device whose name was linked before (setConnectedList) or that is
 * bound to the account (addMyDevice) is one of "my devices"; every other found model is offered
 * under "add device".
 */
public class BluetoothController {

    private static final List<Bluetooth> devices = new ArrayList<>();
    private static final List<Bluetooth> myDevices = new ArrayList<>();
    private static final Set<String> connectedNames = new LinkedHashSet<>();

    /**
     * Remembers the names of the devices linked before; found devices with one of these names are
     * listed as "my devices".
     */
    public void setConnectedList(Collection<String> names) {
        synchronized (BluetoothController.class) {
            connectedNames.clear();
            if (names != null) {
                connectedNames.addAll(names);
            }
        }
    }

    /**
     * Adds the device; false when its address is already listed (the entry is then refreshed).
     */
    public static synchronized boolean addDevice(Bluetooth bluetooth) {
        return put(devices, bluetooth);
    }

    /**
     * Adds a device bound to the account (its name is in BpwConstant.boundDeviceNameList) to
     * "my devices"; false when it is not bound or already listed.
     */
    public static synchronized boolean addMyDevice(Bluetooth bluetooth) {
        if (bluetooth.getName() == null || !BpwConstant.boundDeviceNameList.contains(bluetooth.getName())) {
            return false;
        }
        return put(myDevices, bluetooth);
    }

    private static boolean put(List<Bluetooth> list, Bluetooth bluetooth) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMacAddr().equals(bluetooth.getMacAddr())) {
                list.set(i, bluetooth);
                return false;
            }
        }
        list.add(bluetooth);
        return true;
    }

    public static synchronized ArrayList<Bluetooth> getDevices() {
        return new ArrayList<>(devices);
    }

    /**
     * The found devices of one model, in the order they were found.
     */
    public static synchronized ArrayList<Bluetooth> getDevices(int model) {
        return ofModel(devices, model);
    }

    /**
     * The bound devices of one model found by the scan.
     */
    public static synchronized ArrayList<Bluetooth> getMyDevices(int model) {
        return ofModel(myDevices, model);
    }

    private static ArrayList<Bluetooth> ofModel(List<Bluetooth> list, int model) {
        ArrayList<Bluetooth> out = new ArrayList<>();
        for (Bluetooth b : list) {
            if (b.getModel() == model) {
                out.add(b);
            }
        }
        return out;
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

    /**
     * "Add device" rows: one per model found that is not one of my devices, in the order found.
     */
    public static synchronized List<ScanDeviceBean> getScanDefaultDevices() {
        Set<Integer> models = new LinkedHashSet<>();
        for (Bluetooth b : devices) {
            if (!isMine(b)) {
                models.add(b.getModel());
            }
        }
        List<ScanDeviceBean> rows = new ArrayList<>();
        for (int model : models) {
            rows.add(new ScanDeviceBean(ScanDeviceAdapter.TYPE_DATA.DEFAULT_DEVICE,
                    ScanDeviceAdapter.TYPE_STICKY.DEFAULT_DEVICE_STR, model));
        }
        return rows;
    }

    /**
     * "My devices" rows: the found devices linked before and the bound devices, one per address.
     */
    public static synchronized List<ScanDeviceBean> getScanDevices() {
        List<Bluetooth> mine = new ArrayList<>();
        for (Bluetooth b : devices) {
            if (isMine(b)) {
                put(mine, b);
            }
        }
        for (Bluetooth b : myDevices) {
            put(mine, b);
        }
        List<ScanDeviceBean> rows = new ArrayList<>();
        for (Bluetooth b : mine) {
            rows.add(new ScanDeviceBean(ScanDeviceAdapter.TYPE_DATA.MY_DEVICE,
                    ScanDeviceAdapter.TYPE_STICKY.MY_DEVICE_STR, b));
        }
        return rows;
    }

    private static boolean isMine(Bluetooth b) {
        if (b.getName() != null && connectedNames.contains(b.getName())) {
            return true;
        }
        for (Bluetooth m : myDevices) {
            if (m.getMacAddr().equals(b.getMacAddr())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forgets the devices found by the scan; the linked names stay.
     */
    public static synchronized void clear() {
        devices.clear();
        myDevices.clear();
    }
}
