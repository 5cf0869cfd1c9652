/*
 * Runs the BLE device picker. It scans for peripherals, lists those whose name starts with "O2 ",
 * connects to the one that is tapped, and closes once that device's services are discovered. The
 * button and list listeners drive scans and connections through the shared IBle. A broadcast
 * receiver reacts to the BLE service's state actions and rewrites the progress panel, the title
 * and the button label. The button's label also serves as the screen's mode, so every path that
 * changes state must set it to match. isFinishMainActivity decides in onDestroy whether a
 * FinishEvent asks other subscribers to close as well.
 */
package com.evvelor.lib.jalrelia.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.eventbusevent.BooleanEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FinishEvent;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.widget.MyListView;
import com.xtremeprog.sdk.ble.BleService;
import com.xtremeprog.sdk.ble.IBle;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class DeviceScanActivity extends AppCompatActivity {

    private MyListView lvDevice;
    private Button btnAction;
    private Button btnOfflineData;
    private TextView tvConnectProgress;
    private ProgressBar progress;
    private LinearLayout linearProgress;
    /**
     * Request code that onActivityResult matches to detect a refused Bluetooth-enable prompt.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private LeDeviceListAdapter mLeDeviceListAdapter;
    /**
     * Set by the item-click listener to the tapped entry. The disconnect branch reuses it to
     * reconnect, the service-discovered branch posts it, and Exit clears it.
     */
    private BluetoothDevice device;
    private IBle mBle;
    /**
     * Read only in onDestroy, where true posts FinishEvent(true). Exit paths set it to true, and
     * paths that only close this screen set it to false.
     */
    private boolean isFinishMainActivity = false;

    /**
     * Handles each action string in BleService.getIntentFilter(). Any action not tested here does
     * nothing, and each UI change is posted through runOnUiThread.
     */
    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if ("com.xtremeprog.sdk.ble.not_supported".equals(action)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isFinishMainActivity = true;
                        AppManager.getInstance().appExit();
                    }
                });
            } else if ("com.xtremeprog.sdk.ble.device_found".equals(action)) {

                Bundle extras = intent.getExtras();
                final BluetoothDevice device = extras.getParcelable("DEVICE");
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Lists only names that start with "O2 ", space included, and lists
                        // nothing while O2Constant.connected is set. addDevice skips entries that
                        // are already listed.
                        if (device != null && device.getName() != null &&
                                !device.getName().equals("") &&
                                device.getName().startsWith("O2 ") && !O2Constant.connected) {
                            mLeDeviceListAdapter.addDevice(device);

                            mLeDeviceListAdapter.notifyDataSetChanged();
                            // The first match swaps the progress panel for the list and relabels
                            // the button from Stop to Exit. From then on a click quits the app
                            // instead of stopping the scan.
                            lvDevice.setVisibility(View.VISIBLE);
                            linearProgress.setVisibility(View.GONE);
                            setTitle(R.string.choose_device);
                            btnAction.setText(R.string.exit);

                        } else if (device != null) {
                            LogTool.d("非02设备--" + device.getName() + "--" + device.getAddress());
                        }
                    }
                });

            } else if ("com.xtremeprog.sdk.ble.no_bt_adapter".equals(action)) {
                if (mBle != null)
                    mBle.adapterEnabled();
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),
                                "No bluetooth adapter", Toast.LENGTH_SHORT).show();
                        isFinishMainActivity = true;
                        AppManager.getInstance().appExit();
                    }
                });

            } else if ("com.xtremeprog.sdk.ble.gatt_connected".equals(action)) {

                // The flag is set before the UI update is posted, so device_found broadcasts that
                // arrive in between are no longer added to the list.
                O2Constant.connected = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lvDevice.setVisibility(View.GONE);
                        linearProgress.setVisibility(View.VISIBLE);
                        setTitle(R.string.loading);
                        progress.setVisibility(View.VISIBLE);
                        tvConnectProgress.setText(R.string.connecting);
                        btnAction.setText(R.string.exit);
                    }
                });
                // Reports the connection state to EventBus subscribers: true here, false on
                // disconnect.
                EventBus.getDefault().post(new BooleanEvent(true));

            } else if ("com.xtremeprog.sdk.ble.gatt_disconnected".equals(action)) {

                O2Constant.connected = false;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.setVisibility(View.GONE);
                        tvConnectProgress.setText(R.string.connect_fail);
                        setTitle(R.string.loading);
                        btnAction.setText(R.string.scan);
                        // device here is this activity's field, the tapped device, not the one
                        // from a found broadcast. If it is set, a reconnect is requested 20 ms
                        // later and the panel goes back to the connecting state, replacing the
                        // "connect fail" text just shown.
                        if (device != null && mBle != null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBle.requestConnect(device.getAddress());
                                }
                            }, 20);
                            linearProgress.setVisibility(View.VISIBLE);
                            progress.setVisibility(View.VISIBLE);
                            lvDevice.setVisibility(View.GONE);
                            tvConnectProgress.setText(R.string.connecting);
                            setTitle(R.string.loading);
                            btnAction.setText(R.string.exit);
                        }
                    }
                });
                EventBus.getDefault().post(new BooleanEvent(false));

            } else if ("com.xtremeprog.sdk.ble.service_discovered".equals(action)) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the xUtils task executor and posts the chosen device over
                        // EventBus only while O2Constant.sDevice is still null.
                        x.task().run(new Runnable() {
                            @Override
                            public void run() {
                                if (O2Constant.sDevice == null) {
                                    EventBus.getDefault().post(device);
                                }
                            }
                        });
                        // With the flag false, onDestroy posts no FinishEvent, so only this picker
                        // closes.
                        isFinishMainActivity = false;
                        finish();
                    }
                });
            } else if ("com.xtremeprog.sdk.ble.request_failed".equals(action)) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            }
        }
    };

    /**
     * Lets another screen close this picker. A FinishEvent whose isFinish is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent finishEvent) {
        if (finishEvent.isFinish()) {
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the window does not close it, and onKeyDown swallows Back, so only the
        // buttons or an event can leave this screen.
        setFinishOnTouchOutside(false);
        // The receiver and EventBus are registered before initViews starts a scan, so the first
        // found-device broadcasts are caught. onDestroy undoes both registrations.
        registerReceiver(mBleReceiver, BleService.getIntentFilter());
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_scan);

        // Centres the window. Assigning flags replaces any flags already set with
        // FLAG_LAYOUT_INSET_DECOR alone.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        setTitle(R.string.loading);
        initViews(this);

        btnAction.setOnClickListener(scanDevice);
        btnOfflineData.setOnClickListener(viewOfflineData);
    }

    public void initViews(Context context) {

        // Fetches the IBle from the BleApplication stored in BaseApplication's map under its class
        // name. If that entry is absent, getIBle is called on null and throws.
        mBle = ((BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication")).getIBle();
        // Asks the user to turn Bluetooth on when it is off. The answer arrives in
        // onActivityResult.
        if (mBle != null && !mBle.adapterEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
        mLeDeviceListAdapter = new LeDeviceListAdapter();
        lvDevice = (MyListView) findViewById(R.id.lv_device);
        btnAction = (Button) findViewById(R.id.btn_action);
        btnOfflineData = (Button) findViewById(R.id.btn_offline_data);
        tvConnectProgress = (TextView) findViewById(R.id.tv_connect_progress);
        progress = (ProgressBar) findViewById(R.id.progress);
        linearProgress = (LinearLayout) findViewById(R.id.linear_progress);

        lvDevice.setAdapter(mLeDeviceListAdapter);
        // Scanning starts as soon as the views are found. btnAction must already be bound here,
        // because scanLeDevice relabels it to Stop.
        scanLeDevice(true);
        // Stops the parent from taking touch gestures away from the list.
        lvDevice.getParent().requestDisallowInterceptTouchEvent(true);
        lvDevice.setOnItemClickListener(connectDevice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // User chose not to enable Bluetooth.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_CANCELED) {
            // Refusing Bluetooth closes only this screen, because the flag stays false.
            isFinishMainActivity = false;
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns false without calling super, so the default Back handling that would finish
            // this activity never starts.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered first so no later broadcast touches the views. The scan is
        // then stopped and the list emptied.
        unregisterReceiver(mBleReceiver);
        scanLeDevice(false);
        mLeDeviceListAdapter.clear();
        EventBus.getDefault().unregister(this);
        // Read after all other teardown, so whichever path last set the flag decides whether
        // FinishEvent(true) is sent.
        if (isFinishMainActivity) {
            EventBus.getDefault().post(new FinishEvent(true));
        }
    }

    /**
     * Keeps found devices in arrival order. getItemId simply returns the position.
     */
    private class LeDeviceListAdapter extends BaseAdapter {
        private ArrayList<BluetoothDevice> mLeDevices;
        private LayoutInflater mInflator;

        private LeDeviceListAdapter() {
            super();
            mLeDevices = new ArrayList<>();
            mInflator = DeviceScanActivity.this.getLayoutInflater();
        }

        private void addDevice(BluetoothDevice device) {
            // contains uses BluetoothDevice equality, which compares addresses, so repeated
            // advertisements from one device add only one row.
            if (!mLeDevices.contains(device)) {
                mLeDevices.add(device);
            }
        }

        private BluetoothDevice getDevice(int position) {
            return mLeDevices.get(position);
        }

        private void clear() {
            mLeDevices.clear();
        }

        @Override
        public int getCount() {
            return mLeDevices.size();
        }

        @Override
        public Object getItem(int i) {
            return mLeDevices.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Inflates a new row and caches its TextView in a ViewHolder tag only when no recycled
            // view is passed in. Otherwise the cached holder is reused.
            if (view == null) {
                view = mInflator.inflate(R.layout.listitem_device, null);
                viewHolder = new ViewHolder();
                viewHolder.deviceName = (TextView) view.findViewById(R.id.device_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            BluetoothDevice device = mLeDevices.get(i);
            String deviceName = device.getName();
            // Sets the text only for names containing "O2". addDevice receives only names starting
            // with "O2 ", so this branch normally applies.
            if (deviceName != null && deviceName.length() > 0 && deviceName.contains("O2")) {
                viewHolder.deviceName.setText(deviceName);
            } else {
                Log.d("VD", "非02设备");
            }
            return view;
        }

    }

    static class ViewHolder {
        TextView deviceName;
    }

    /**
     * The button's current label selects its action. Scan clears the list and starts discovery
     * again, Stop hides the panel and halts the scan, and Exit disconnects the chosen device and
     * quits the app.
     */
    private View.OnClickListener scanDevice = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Compares the label with getString, so these three labels must match what
            // scanLeDevice and the receiver set. Any other label makes a click do nothing.
            if (btnAction.getText().equals(getString(R.string.scan))) {
                mLeDeviceListAdapter.clear();
                linearProgress.setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);
                tvConnectProgress.setText(R.string.searching);
                scanLeDevice(true);
                Log.d("CD", "click");
            } else if (btnAction.getText().equals(getString(R.string.stop))) {
                linearProgress.setVisibility(View.GONE);
                scanLeDevice(false);
                Log.d("CD", "noClick");
            } else if (btnAction.getText().equals(getString(R.string.exit))) {
                // app exit
                isFinishMainActivity = true;
                // Disconnects only when both an IBle and a chosen device exist. device is cleared
                // afterwards either way.
                if (mBle != null && device != null)
                    mBle.disconnect(device.getAddress());
                device = null;
                AppManager.getInstance().appExit();
            }
        }
    };

    /**
     * Opens DetailActivity without any connection. isReConnect is cleared first, and the flag
     * makes this picker's onDestroy post FinishEvent(true).
     */
    private View.OnClickListener viewOfflineData = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            O2Constant.isReConnect = false;
            Intent intent = new Intent(DeviceScanActivity.this, DetailActivity.class);
            startActivity(intent);
            isFinishMainActivity = true;
            finish();
        }
    };

    /**
     * Stops the scan, requests the connection at once and swaps the list for the connecting panel
     * 300 ms later. The result comes back as a gatt_connected or gatt_disconnected broadcast. With
     * no IBle, nothing happens beyond storing the device.
     */
    private AdapterView.OnItemClickListener connectDevice = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // stop scanning
            device = mLeDeviceListAdapter.getDevice(position);
            final String address = device.getAddress();
            if (device == null)
                return;
            if (mBle != null) {
                mBle.stopScan();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLeDeviceListAdapter.clear();
                        linearProgress.setVisibility(View.VISIBLE);
                        lvDevice.setVisibility(View.GONE);
                        tvConnectProgress.setText(R.string.connecting);
                        setTitle(R.string.loading);
                    }
                }, 300);
                mBle.requestConnect(address);
            }
        }
    };

    /**
     * Fetches IBle from the application map again on every call, so mBle follows the current
     * instance. With no IBle it returns without touching the button label.
     */
    private void scanLeDevice(boolean enable) {
        BaseApplication application = (BaseApplication) getApplication();
        BleApplication bleApplication = (BleApplication) BaseApplication.
                getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = bleApplication.getIBle();
        if (mBle == null)
            return;
        if (enable) {
            mBle.startScan();
            // This label is what scanDevice reads next: Stop while scanning, Scan when idle.
            btnAction.setText(R.string.stop);
        } else {
            mBle.stopScan();
            btnAction.setText(R.string.scan);
        }
    }

}
