package com.evvelor.baselib.obj;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * A device found by a scan: its model number, advertised name, the BluetoothDevice and the signal
 * strength. The static tables give each model number its names; the numbers are those of the BLE
 * SDK's scan (com.welsanex.blepro.objs.Bluetooth).
 */
public class Bluetooth implements Parcelable {

    /** Model numbers run from 0 (unknown) to this bound. */
    private static final int MODEL_COUNT = 210;

    /** Advertised name of each model, "" when unknown. */
    public static final String[] DEVICE_MODEL_NAME = new String[MODEL_COUNT];
    /** The name shown to the user for each model. */
    public static final String[] DEVICE_PRODUCT_NAME = new String[MODEL_COUNT];
    /** The model name in lower case with "_" between words, e.g. "checkme_o2", for statistics. */
    public static final String[] DEVICE_MODEL_NAME_INTERNAL = new String[MODEL_COUNT];

    static {
        for (int i = 0; i < MODEL_COUNT; i++) {
            String name = com.welsanex.blepro.objs.Bluetooth.getDeviceName(i);
            DEVICE_MODEL_NAME[i] = name;
            DEVICE_PRODUCT_NAME[i] = name;
            DEVICE_MODEL_NAME_INTERNAL[i] = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
        }
        // The body fat scale is paired through its own app module, not by an advertised name.
        DEVICE_PRODUCT_NAME[24] = "Body Fat Scale";
        DEVICE_MODEL_NAME_INTERNAL[24] = "body_fat_scale";
        // The BP2 Wi-Fi advertises "BP2W …"; its product name is BP2 Connect.
        DEVICE_PRODUCT_NAME[32] = "BP2 Connect";
    }

    private final int model;
    private final String name;
    private final BluetoothDevice device;
    private final int rssi;

    public Bluetooth(int model, String name, BluetoothDevice device, int rssi) {
        this.model = model;
        this.name = name;
        this.device = device;
        this.rssi = rssi;
    }

    protected Bluetooth(Parcel in) {
        model = in.readInt();
        name = in.readString();
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        rssi = in.readInt();
    }

    /** The model whose advertised name starts the given name; 0 when none does. */
    public static int getDeviceModel(String deviceName) {
        int model = com.welsanex.blepro.objs.Bluetooth.getDeviceModel(deviceName);
        return model < MODEL_COUNT ? model : 0;
    }

    public int getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMacAddr() {
        return device == null ? "" : device.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(model);
        dest.writeString(name);
        dest.writeParcelable(device, flags);
        dest.writeInt(rssi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Bluetooth> CREATOR = new Creator<Bluetooth>() {
        @Override
        public Bluetooth createFromParcel(Parcel in) {
            return new Bluetooth(in);
        }

        @Override
        public Bluetooth[] newArray(int size) {
            return new Bluetooth[size];
        }
    };

    @Override
    public String toString() {
        return "Bluetooth{model=" + model + ", name=" + name + ", macAddr=" + getMacAddr() + ", rssi=" + rssi + "}";
    }
}
