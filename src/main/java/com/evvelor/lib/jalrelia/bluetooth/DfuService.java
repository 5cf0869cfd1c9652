package com.evvelor.lib.jalrelia.bluetooth;

import android.app.Activity;

import com.evvelor.lib.jalrelia.activity.DeviceUpdateActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The Nordic DFU service that sends a firmware package to the device; its notification opens the
 * update screen.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return DeviceUpdateActivity.class;
    }
}
