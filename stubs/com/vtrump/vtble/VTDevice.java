// Stand-in for the VTrump scale SDK (com.vtrump.vtble.VTDevice): a discovered scale and its Bluetooth device.
package com.vtrump.vtble;

import android.bluetooth.BluetoothDevice;

public class VTDevice {
    private final BluetoothDevice btDevice;

    public VTDevice(BluetoothDevice btDevice) {
        this.btDevice = btDevice;
    }

    public BluetoothDevice getBtDevice() {
        return btDevice;
    }
}
