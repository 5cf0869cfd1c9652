/*
 * Lists stored DeviceInfo records from Realm, narrowed to the productTypeName extra of the
 * launching intent when one is given, and lets the user pick one as the current device. BleService
 * is bound from onCreate to onDestroy so that a click can be turned away with a toast while a BLE
 * link is up. A picked device is written to preferences as the default device name, as the paired
 * MAC address under its name prefix and as currentDeviceId. The task is then finished and a
 * HomeActivity chosen by the record's product type is started.
 */
package com.evvelor.lib.duoek.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.adapter.recyclerview.VH;
import com.evvelor.lib.duoek.adapter.recyclerview.realm.BaseRealmRecyclerViewAdapter;
import com.evvelor.lib.duoek.ble.BleService;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.MyStringUtils;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;

public class DataSourceActivity extends BaseActivity {

    @BindView(3491)
    RecyclerView rv_device_list;

    LinearLayoutManager linearLayoutManager;

    BaseRealmRecyclerViewAdapter<DeviceInfo> deviceInfoBaseRealmRecyclerViewAdapter;

    /**
     * Results shared by the adapter and processClick; processClick does nothing while they are
     * null or empty.
     */
    private RealmResults<DeviceInfo> realmResults;

    Observable<DeviceInfo> observable;

    Disposable disposable;

    BleService mBleService;

    /**
     * Result of bindService; onDestroy calls unbindService only when this is true.
     */
    private boolean mBleServiceBound;

    /**
     * Mirror of the currentDeviceId preference, read in initView and read back after a device is
     * chosen.
     */
    private int currentDeviceId;

    /**
     * Product type of the chosen device, set by processClick and read by restartApp to choose the
     * home screen.
     */
    private String productTypeName;

    /**
     * Main-looper handler used to run restartApp on a later turn of the main loop.
     */
    Handler handler;

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_data_source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBleService stays null until onServiceConnected runs, and until then isSwitchRefused
        // lets every click through.
        mBleServiceBound = bindService(new Intent(getApplicationContext(), BleService.class), mBleServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding made in onCreate is released here, whether or not onServiceConnected has run.
        if (mBleServiceBound) {
            mBleServiceBound = false;
            unbindService(mBleServiceConnection);
        }
    }

    @Override
    protected void initView() {

        handler = new Handler(Looper.getMainLooper());

        currentDeviceId = sharedPrefHelper.readIntValue("currentDeviceId");

        // A missing or empty extra means no filter, so every DeviceInfo record is listed; this
        // local is separate from the productTypeName field.
        String productTypeName = getIntent().getStringExtra("productTypeName");
        if (TextUtils.isEmpty(productTypeName)) {
            realmResults = realm.where(DeviceInfo.class).findAll();
        } else {
            realmResults = realm.where(DeviceInfo.class).equalTo("productTypeName", productTypeName).findAll();
        }
        // The list gets a layout manager and adapter only when the query reports it is loaded.
        if (realmResults.isLoaded()) {
            Logger.d(DataSourceActivity.class, "initView");
            int number = realmResults.size();
            Logger.d(DataSourceActivity.class, "initView == " + number);

            setupRecyclerView();

        }
    }

    private void setupRecyclerView() {
        Logger.d(DataSourceActivity.class, "setupRecyclerView");
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_device_list.setLayoutManager(linearLayoutManager);
        // Each row shows the device name as passed through MyStringUtils.changeDeviceName; clicks
        // reach this screen through getPositionClicks, not onItemClick.
        deviceInfoBaseRealmRecyclerViewAdapter = new BaseRealmRecyclerViewAdapter<DeviceInfo>(realmResults, R.layout.duoek_device_item) {
            @Override
            public void convert(VH holder, int position, DeviceInfo item, int viewType) {

                ((TextView) holder.getView(R.id.ctv_device)).setText(MyStringUtils.changeDeviceName(item.getDeviceName()));

            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, DeviceInfo item) {

            }
        };

        rv_device_list.setAdapter(deviceInfoBaseRealmRecyclerViewAdapter);

        // 设置监听
        observable = deviceInfoBaseRealmRecyclerViewAdapter.getPositionClicks();
        // A null click stream leaves the list with no click handling.
        if (observable != null) {
            // take(1) delivers only the first click that is not turned away while BLE is connected.
            disposable = observable.observeOn(AndroidSchedulers.mainThread()).filter(inputEvent -> !isSwitchRefused()).take(1).subscribe(inputEvent -> processClick(inputEvent));
        }

    }

    /**
     * Returns true and shows a toast only when the service is bound and reports a connected link;
     * an unbound service never refuses.
     */
    private boolean isSwitchRefused() {
        if (null != mBleService && mBleService.isBleConnected()) {
            Toast.makeText(getApplicationContext(), R.string.toast_change_device_offline, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    private void processClick(DeviceInfo deviceInfo) {

        // The same connection check is made again here, so processClick refuses on its own when a
        // link is up.
        if (null != mBleService && mBleService.isBleConnected()) {
            Toast.makeText(getApplicationContext(), R.string.toast_change_device_offline, Toast.LENGTH_LONG).show();
            return;
        }

        if (realmResults == null) return;

        if (realmResults.size() == 0) return;

        if (deviceInfo == null) return;

        String deviceName = deviceInfo.getDeviceName();

        Logger.d(DataSourceActivity.class, "processClick deviceName == " + deviceName);

        // A record with no branch code is saved with a fixed default code.
        if (TextUtils.isEmpty(deviceInfo.getBranchCode())) {
            BasePrefUtils.saveDefaultDeviceName(this, deviceName, "00000000");
        } else {
            BasePrefUtils.saveDefaultDeviceName(this, deviceName, deviceInfo.getBranchCode());
        }

        // Example: a name "Abc 1234" gives prefix "Abc", so the MAC is stored under
        // key_paired_Abc; a name with no space uses the whole name as prefix.
        String[] strings = deviceName.split(" ");
        String prefix = strings[0];
        sharedPrefHelper.putStringValue("key_paired_".concat(prefix), deviceInfo.getDeviceMacAddress());

        // The id is written and then read back, so the field matches what was persisted.
        sharedPrefHelper.putIntValue("currentDeviceId", deviceInfo.getId());
        currentDeviceId = sharedPrefHelper.readIntValue("currentDeviceId");

        deviceInfoBaseRealmRecyclerViewAdapter.notifyDataSetChanged();

        productTypeName = deviceInfo.getProductTypeName();

        // 重新启动app
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on a later turn of the main loop, after this click handling has returned.
                restartApp();
            }
        });

    }

    @OnClick(3206)
    public void back() {
        finish();
    }

    /**
     * On connect the service is also started, so it keeps running after this activity unbinds.
     */
    ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            BleService.LocalBinder binder = (BleService.LocalBinder) iBinder;
            mBleService = binder.getService();
            Intent intent = new Intent(getApplicationContext(), BleService.class);
            startService(intent);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBleService = null;
        }
    };

    private void restartApp() {
        Intent intent = new Intent();
        if ("DuoEK".equals(productTypeName) || "ER2".equals(productTypeName)) {

            intent.setClass(getApplicationContext(), HomeActivity.class);

        } else if ("VBeat".equals(productTypeName) || "ER1".equals(productTypeName)) {

            intent.setClass(getApplicationContext(), com.evvelor.lib.vbeat.activity.HomeActivity.class);

        }
        // A product type that matches none of the four names leaves the intent without a
        // component, so nothing is closed and the screen stays open.
        if (intent.getComponent() == null) {
            return;
        }

        // The isClosed check keeps the Realm instance from being closed a second time.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }

        // Finishes this activity and those below it in the task that share its affinity before the
        // home screen is started.
        finishAffinity();

        // The new home screen receives a fileSize of 1 and a not-connected state.
        intent.putExtra("fileSize", 1);
        intent.putExtra("isConnected", false);
        startActivity(intent);
    }

}
