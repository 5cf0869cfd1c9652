/*
 * Lists the stored O2 devices whose name prefix matches a product type. loadDevices fills the
 * devices list from the xUtils database. onCreate then shows one name per device, in the same
 * order, or an empty-view message when none match. Tapping a row puts that device into
 * O2Constant's shared state and opens DetailActivity.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.O2DeviceNameUtil;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline data source for one O2 product type (the "productTypeName" extra): lists the O2 devices
 * of that type stored on the phone; picking one opens its records without a connection.
 */
public class O2DataSourceActivity extends AppCompatActivity {

    /**
     * Row positions in the list view index straight into this list, because the names are added in
     * the same order.
     */
    private final List<O2Device> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o2_data_source);
        findViewById(R.id.lin_o2_data_source_back).setOnClickListener(v -> finish());

        String productTypeName = getIntent().getStringExtra("productTypeName");
        // Must run before the names are built, since both the list and the empty view depend on
        // its result.
        loadDevices(productTypeName);

        List<String> names = new ArrayList<>();
        for (O2Device device : devices) {
            names.add(device.getDeviceName());
        }
        ListView listView = findViewById(R.id.lv_o2_data_source);
        TextView emptyView = findViewById(R.id.tv_o2_data_source_empty);
        // Also shown when the extra is missing, because loadDevices then leaves the list empty.
        emptyView.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> openDevice(devices.get(position)));
    }

    /**
     * The stored devices whose name starts with the Bluetooth prefix of the product type.
     */
    private void loadDevices(String productTypeName) {
        // Cleared first so repeated loads never add duplicates.
        devices.clear();
        if (productTypeName == null) {
            return;
        }
        String prefix = O2DeviceNameUtil.getBtPrefixFromDeviceType(productTypeName);
        try {
            // The database config comes from the BleApplication instance that BaseApplication
            // keeps in its map under the class name.
            DbManager db = x.getDb(((BleApplication) BaseApplication.getAppHashMap()
                    .get(BleApplication.class.getName())).getDaoConfig());
            List<O2Device> all = db.findAll(O2Device.class);
            // A null result is treated as no stored devices.
            if (all == null) {
                return;
            }
            for (O2Device device : all) {
                String name = device.getDeviceName();
                // Compares the first space-separated word of the name; with prefix "ABC", "ABC
                // 1234" matches but "ABC1234" does not, and unnamed devices are skipped.
                if (name != null && name.split(" ")[0].equals(prefix)) {
                    devices.add(device);
                }
            }
        } catch (DbException e) {
            // The exception can only come from opening the database or reading it, both before the
            // loop, so the list stays empty.
            LogTool.d(e.toString());
        }
    }

    private void openDevice(O2Device device) {
        // The device, its serial and the two flags are set before startActivity, so the detail
        // screen already sees them when it starts.
        O2Constant.sO2Device = device;
        PreferenceUtils.savePreferences(getApplicationContext(), "current_device_SN", device.getSN());
        O2Constant.addDeviceClick = true;
        O2Constant.isReConnect = false;
        startActivity(new Intent(this, DetailActivity.class));
    }
}
