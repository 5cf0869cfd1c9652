/*
 * Shows a toolbar with a back button above a list of the EX device records in the EX Realm. A tap
 * stores the chosen device's name in preferences and then switches to IxnedexActivity.
 */
package com.evvelor.ixnedex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelor.baselib.realm.dto.ex.RealmDevice;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.ixnedex.R;
import com.evvelor.ixnedex.databinding.ActivityExDevicesBinding;
import com.evvelor.ixnedex.objects.Constant;
import com.evvelor.ixnedex.objects.ExDeviceAdapter;

import io.realm.RealmResults;

/**
 * Lists the stored EX devices. Picking one saves it as the current device and opens its records
 * in IxnedexActivity without connecting.
 */
public class ExDevicesActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate, which is the only place that reads its toolbar, title, back button and
     * list.
     */
    private ActivityExDevicesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExDevicesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.exToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.exToolbarTitle.setText(R.string.ixnedex_ex);
        binding.exActionBack.setOnClickListener(v -> finish());

        // The EX devices are stored by IxnedexActivity.readDevice under names containing "Ixnedex".
        RealmResults<RealmDevice> devices = IxnedexApplication.exRealm.where(RealmDevice.class)
                .contains("name", "Ixnedex")
                .findAll();
        ExDeviceAdapter adapter = new ExDeviceAdapter(this, devices);
        // The listener only forwards the tapped record to selectDevice.
        adapter.setOnClickListener(new ExDeviceAdapter.DeviceClickListener() {
            @Override
            public void myOnClick(RealmDevice data, View v) {
                selectDevice(data);
            }
        });
        binding.exDeviceList.setAdapter(adapter);
    }

    /**
     * A null record is ignored. Constant.btConnectFlag is cleared before IxnedexActivity starts.
     * The name is saved under two keys, the EX device key and the general current-device key, and
     * finish takes this list off the back stack.
     */
    private void selectDevice(RealmDevice device) {
        if (device == null) {
            return;
        }
        Constant.btConnectFlag = false;
        BasePrefUtils.savePreferences(this, "current_ixnedex_ex_device", device.getName());
        BasePrefUtils.savePreferences(this, "current_device_name", device.getName());
        startActivity(new Intent(this, IxnedexActivity.class));
        finish();
    }
}
