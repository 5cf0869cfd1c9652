// Stand-in for the VTrump scale SDK (com.vtrump.vtble.VTDeviceScale): a body fat scale; results arrive as a JSON string.
package com.vtrump.vtble;

import android.bluetooth.BluetoothDevice;

import org.json.JSONObject;

public class VTDeviceScale extends VTDevice {

    public interface VTDeviceScaleListener {
        void onDataAvailable(String res);
    }

    private VTDeviceScaleListener listener;
    private JSONObject userInfo = new JSONObject();

    public VTDeviceScale(BluetoothDevice btDevice) {
        super(btDevice);
    }

    public void setScaleDataListener(VTDeviceScaleListener listener) {
        this.listener = listener;
    }

    /** The person being measured (age, height, gender), used for the body figures. */
    public void setmUserInfo(JSONObject userInfo) {
        this.userInfo = userInfo;
    }
}
