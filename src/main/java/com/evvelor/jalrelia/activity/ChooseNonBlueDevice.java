/*
 * Screen for choosing a device that does not use Bluetooth. clickBPM posts a BleDiscoverEvent with
 * false on the default EventBus and opens HomeActivityNB. It then finishes the activity held in
 * mainActivity and this one, and disconnects the shared BleInterface.
 */
package com.evvelor.jalrelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelor.bpm.activity.HomeActivityNB;
import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.eventbus.BleDiscoverEvent;
import com.evvelor.jalrelia.m1.ble.BleInterface;

import org.greenrobot.eventbus.EventBus;

public class ChooseNonBlueDevice extends AppCompatActivity {

    public static Activity mainActivity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_nonblue_device);
    }

    public void clickBPM(View view) {
        EventBus.getDefault().post(new BleDiscoverEvent(false));
        startActivity(new Intent(ChooseNonBlueDevice.this, HomeActivityNB.class));
        if (mainActivity != null) {
            mainActivity.finish();
            // Cleared after finishing so the static field stops referencing the finished activity.
            mainActivity = null;
        }
        finish();

        BleInterface.Companion.getGetInstance().disconnect();
    }

    public void back(View view) {
        onBackPressed();
    }
}
