/*
 * Fragment for the device scan screen that receives BLE scan results and passes a back press on to
 * the host handler or to the activity.
 */
package com.evvelor.lib.duoek.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.OnClick;

import com.polidea.rxandroidble2.scan.ScanResult;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;

/**
 * context and handler are set only through newInstance(); back() falls back to the activity when the handler is null.
 */
public class ScanDeviceFragment extends BaseFragment implements OnDeviceScanResult {

    public static ScanDeviceFragment newInstance(Context context, Handler handler) {
        ScanDeviceFragment scanDeviceFragment = new ScanDeviceFragment();
        scanDeviceFragment.context = context;
        scanDeviceFragment.handler = handler;
        return scanDeviceFragment;
    }

    private Context context;
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_fragment_scan_device;
    }

    @Override
    public void onBleDeviceFound(ScanResult scanResult) {
        // Takes the six hex characters starting at offset 10 of the hex form of the raw scan
        // record and compares them with 4EF301; substring throws if that hex string is shorter
        // than 16 characters.
        String mac = DataConvert.bytesToHex(scanResult.getScanRecord().getBytes()).substring(10, 16);
        boolean isO2Device = false;
        if ("4EF301".equals(mac)) {
            isO2Device = true;
        }
    }

    @OnClick({R2.id.btn_back})
    public void back() {
        // Without a handler the press falls back to the activity's back handling, and does nothing
        // if no activity is attached; otherwise message what 2000 goes to the handler.
        if (handler == null) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return;
        }
        Message message = handler.obtainMessage();
        message.what = 2000;
        handler.sendMessage(message);
    }
}
