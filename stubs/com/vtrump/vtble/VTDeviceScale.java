// Stand-in for the VTrump scale SDK (com.vtrump.vtble.VTDeviceScale): a body fat scale; results arrive as a JSON string.
package com.vtrump.vtble;

import android.bluetooth.BluetoothDevice;

import org.json.JSONObject;

public class VTDeviceScale extends VTDevice {

    /** Scale results; a listener overrides the ones it needs. */
    public interface VTDeviceScaleListener {
        /** One result as a JSON string ({"code":…, "details":{"weight":…}}). */
        default void onDataAvailable(String res) {
        }

        default void onRssiReceived(int rssi) {
        }
    }

    /** Heart-rate readings of a scale that measures them. */
    public interface OnHRDataListener {
        void onHRDataAvailable(String data);
    }

    private VTDeviceScaleListener listener;
    private JSONObject userInfo = new JSONObject();

    public VTDeviceScale(BluetoothDevice btDevice) {
        super(btDevice);
    }

    public void setScaleDataListener(VTDeviceScaleListener listener) {
        this.listener = listener;
    }

    /** A result the scale sends ({"code":…, "details":{"weight":…}}), handed to the data listener. */
    public void send(String res) {
        if (listener != null) listener.onDataAvailable(res);
    }

    /** The person being measured (age, height, gender), used for the body figures. */
    public void setmUserInfo(JSONObject userInfo) {
        this.userInfo = userInfo;
    }

    /** Whether this scale measures heart rate: the scales this stand-in knows do not. */
    public boolean isSupportHR() {
        return false;
    }

    /**
     * Asks for heart-rate readings during the next [seconds]; only a scale that supports it sends
     * any, so here the listener is never called.
     */
    public void enableHRData(int seconds, OnHRDataListener listener) {
    }
}
