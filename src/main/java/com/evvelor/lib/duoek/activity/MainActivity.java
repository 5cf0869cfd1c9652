/*
 * Lets the user find nearby BLE devices, connect to one, and then move on to the home screen or a
 * firmware-update screen. On create it binds to BleService. One second after each resume it passes
 * itself to startBle, and handles the state values and the onReady call it gets as OnScanCallback.
 * onReady starts a name-filtered scan and starts it again whenever discovery ends. Found devices
 * fill a grid of categories and recent devices, or go to ScanDeviceFragment while that fragment is
 * shown. Tapping a device connects, reads device info, stores the paired address, sets the device
 * clock and opens HomeActivity. dHandler is handed to the fragment, so message 2000 from either
 * side pops the fragment off the back stack.
 */
package com.evvelor.lib.duoek.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.adapter.recyclerview.DeviceRecyclerAdapter;
import com.evvelor.lib.duoek.adapter.recyclerview.ItemType;
import com.evvelor.lib.duoek.adapter.recyclerview.VH;
import com.evvelor.lib.duoek.ble.BleService;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.fragment.ScanDeviceFragment;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.MsgUtils;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.item.TimeData;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.bluetooth.callback.OnScanCallback;
import com.evvelor.v2.utils.Logger;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;

import java8.util.stream.StreamSupport;

/**
 * Acts as its own scan-state callback, scan-result receiver and connect-result receiver, so
 * BleService reports every stage of the search-and-connect flow back to this activity.
 */
public class MainActivity extends BaseActivity implements OnScanCallback, OnDeviceScanResult, OnBleConnectResult {

    /**
     * Request codes let the result callbacks tell the flows apart: code 1 is matched in
     * onRequestPermissionsResult, and codes 3 and 4 are passed to startActivityForResult.
     */
    private final static int REQUEST_CODE_LOCATION_PERMISSION = 1;
    private final static int REQUEST_CODE_OTHER_PERMISSION = 2;
    private final static int REQUEST_ENABLE_BT = 3;
    private final static int REQUEST_LOCATION_SETTINGS = 4;

    @BindView(R2.id.ll_search_container)
    LinearLayout ll_search_container;
    @BindView(R2.id.rl_progress_indicator)
    RelativeLayout rl_progress_indicator;
    @BindView(R2.id.iv_indicator)
    ImageView iv_indicator;
    @BindView(R2.id.tv_indicator)
    TextView tv_indicator;
    @BindView(R2.id.rvListDevice)
    RecyclerView rvListDevice;
    @BindView(R2.id.fl_content_container)
    FrameLayout fl_content_container;

    /**
     * Kept in a field so the subscriber can dispose of itself once discovery is intercepted or
     * already running, and so onDestroy can dispose of it if it is still live.
     */
    Disposable observeDiscoveryDisposable;
    DeviceRecyclerAdapter deviceListAdapter;

    /**
     * categoryList keeps one ScanResult per first word of the device name, and recentDeviceList
     * keeps one per MAC address; both lists are the adapter's backing data and are appended to in
     * onBleDeviceFound.
     */
    ArrayList<ScanResult> categoryList = new ArrayList<>();
    ArrayList<ScanResult> recentDeviceList = new ArrayList<>();

    BleService mBleService;
    BluetoothDevice mCurrentDevice;

    /**
     * Bound to the main looper, so the pop-back-stack request runs on the UI thread whichever
     * thread sends message 2000.
     */
    Handler dHandler;

    DialogHelper locationPermissionDialog;
    DialogHelper locationEnableDialog;

    /**
     * Each flag starts true and is set false when the user taps No, or when the permission or
     * location service turns out to be on; once false, state callbacks stop opening that dialog
     * and at most show a toast.
     */
    private boolean needShowLocationPermissionDialog = true;
    private boolean needShowLocationEnableDialog = true;

    LocationManager mLocationManager;

    /**
     * 0 means the search grid is shown and 1 means ScanDeviceFragment is shown; connect2NewDevice
     * sets 1, popBackStack sets 0, and onBleDeviceFound routes results by this value.
     */
    private int currentContainer = 0;

    ScanDeviceFragment scanDeviceFragment;

    /**
     * Holds the return value of bindService, so onDestroy calls unbindService only after a bind
     * that was accepted.
     */
    private boolean mBleServiceBound = false;

    ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast to LocalBinder only works when the service runs in this process. Calling
            // startService after binding keeps the service running after onDestroy unbinds.
            BleService.LocalBinder binder = (BleService.LocalBinder) service;
            mBleService = binder.getService();
            Intent servIntent = new Intent(getApplicationContext(), BleService.class);
            startService(servIntent);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Every method that touches mBleService checks it for null first, except searchDevice,
            // which is only reached from onReady after that check.
            mBleService = null;
        }
    };

    @Override
    protected void setWindowFeatureAndFlag() {
        // requestWindowFeature only takes effect before any content is set, so this hook has to
        // run before the layout is inflated; FLAG_KEEP_SCREEN_ON keeps the display on while
        // scanning and connecting.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only message 2000 is handled; popBackStack both pops the fragment and restores the
        // search view.
        dHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // pop back stack request
                if (msg.what == 2000) {
                    popBackStack();
                }
            }
        };

        // Devices without BLE get a toast and finish, but the rest of onCreate still runs,
        // including the service bind.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, R.string.toast_ble_not_supported, Toast.LENGTH_SHORT).show();
            finish();
        }

        mBleServiceBound = bindService(new Intent(getApplicationContext(), BleService.class), mBleServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void initView() {
        // Three columns: every category and device item takes one cell, and the span lookup below
        // gives some rows the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3,
                GridLayoutManager.VERTICAL, false);
        rvListDevice.setLayoutManager(gridLayoutManager);

        deviceListAdapter = new DeviceRecyclerAdapter<ScanResult>(categoryList, recentDeviceList) {
            @Override
            public void convert(VH holder, int position, ScanResult data, int viewType) {
                // The name is split on spaces. A name of "ABC 1234" gives category "ABC" and
                // second part "1234"; a one-word name gives an empty second part.
                String deviceName = data.getBleDevice().getBluetoothDevice().getName();
                String nameCatrgoty = deviceName.split(" ")[0];
                String macAddress = data.getBleDevice().getMacAddress();
                String nameDevice = deviceName.split(" ").length > 1 ? deviceName.split(" ")[1] : "";
                // Adapter view types are compared by ItemType ordinal, so the adapter must report
                // getItemViewType as the same ordinals.
                if (viewType == ItemType.ITEM_TYPE_CATEGORY.ordinal()) {
                    ImageView iv_category_img = (ImageView) holder.getView(R.id.iv_category_img);
                    // The picture is chosen by the first word of the name; other first words set
                    // no image in this branch.
                    if (nameCatrgoty.equals("ER1")) {
                        iv_category_img.setImageResource(R.drawable.drawable_device_er1);
                    } else if (nameCatrgoty.equals("O2Ring")) {
                        iv_category_img.setImageResource(R.drawable.o2_ring_device);
                    } else if (nameCatrgoty.equals("DuoEk")) {
                        iv_category_img.setImageResource(R.drawable.drawable_device_er2);
                    }
                    ((TextView) holder.getView(R.id.tv_category_name)).setText(nameCatrgoty);
                } else if (viewType == ItemType.ITEM_TYPE_DEVICE.ordinal()) {
                    ImageView iv_device_img = (ImageView) holder.getView(R.id.iv_device_img);
                    if (nameCatrgoty.equals("ER1")) {
                        iv_device_img.setImageResource(R.drawable.drawable_device_er1);
                    } else if (nameCatrgoty.equals("O2Ring")) {
                        iv_device_img.setImageResource(R.drawable.o2_ring_device);
                    } else if (nameCatrgoty.equals("DuoEk")) {
                        iv_device_img.setImageResource(R.drawable.drawable_device_er2);
                    }
                    ((TextView) holder.getView(R.id.tv_device_name)).setText(nameCatrgoty);
                    ((TextView) holder.getView(R.id.sn_text)).setText(nameDevice);
                    // Shows the MAC address without separators: "AA:BB:CC:DD:EE:FF" is shown as
                    // "AABBCCDDEEFF".
                    String tempMac = macAddress.replace(":", "");
                    ((TextView) holder.getView(R.id.tv_device_address)).setText(tempMac);
                }

            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, ScanResult data, int viewType) {
                // Only device rows start a connection; taps on category rows are ignored.
                if (viewType == ItemType.ITEM_TYPE_DEVICE.ordinal()) {
                    /**
                     * connect device
                     */
                    processConnect(data.getBleDevice().getBluetoothDevice());
                }
            }
        };
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 and position categoryList.size()+1 take all 3 columns. With 2
                // categories, positions 0 and 3 are full width, 1 and 2 are category cells, and 4
                // onward are device cells.
                if (position == 0)
                    return 3;
                else if (position == categoryList.size() + 1)
                    return 3;
                else
                    return 1;
            }
        });
        rvListDevice.setAdapter(deviceListAdapter);
    }

    private void locationPermissionDialogInit() {
        // The dialog is rebuilt each time it is needed. No turns off further prompts and shows a
        // toast; Yes asks the system for coarse location.
        locationPermissionDialog =
                DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_option);
        locationPermissionDialog.setStyle(R.style.DuoekCustomDialogTheme)
                .setVisible(R.id.tv_dialog_title, View.GONE)
                .setText(R.id.tv_dialog_msg, R.string.toast_permission_location)
                .setText(R.id.tv_btn_positive, R.string.yes)
                .setText(R.id.tv_btn_negative, R.string.no)
                .setDialogCancelable(false)
                .addListener(R.id.tv_btn_negative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the flag first means later LOCATION_PERMISSION_NOT_GRANTED
                        // states skip checkLocationPermission altogether.
                        needShowLocationPermissionDialog = false;
                        locationPermissionDialogDismiss();
                        Toast.makeText(getApplicationContext(), R.string.toast_permission_location,
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .addListener(R.id.tv_btn_positive, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        locationPermissionDialogDismiss();
                        // request permission
                        ActivityCompat.requestPermissions(
                                MainActivity.this,
                                new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
                                REQUEST_CODE_LOCATION_PERMISSION);
                    }
                });
    }

    private void locationPermissionDialogShow() {
        // Shows the dialog only when it has been built, is not already showing, the isActivityShow
        // flag is set and prompting is still allowed, so repeated state callbacks do not stack
        // dialogs.
        if (null != locationPermissionDialog && !locationPermissionDialog.isShowing() &&
                isActivityShow && needShowLocationPermissionDialog) {
            locationPermissionDialog.show(getSupportFragmentManager(),
                    "locationPermissionDialog");
        }
    }

    private void locationPermissionDialogDismiss() {
        if (null != locationPermissionDialog && locationPermissionDialog.isShowing()) {
            locationPermissionDialog.closeDialog();
        }
    }

    private void locationEnableDialogInit() {
        // Built the same way as the permission dialog, but Yes opens the system location settings
        // with request code 4, which onActivityResult handles.
        locationEnableDialog =
                DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_option);
        locationEnableDialog.setStyle(R.style.DuoekCustomDialogTheme)
                .setVisible(R.id.tv_dialog_title, View.GONE)
                .setText(R.id.tv_dialog_msg, R.string.tv_dialog_msg_location_service)
                .setText(R.id.tv_btn_positive, R.string.yes)
                .setText(R.id.tv_btn_negative, R.string.no)
                .setDialogCancelable(false)
                .addListener(R.id.tv_btn_negative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        needShowLocationEnableDialog = false;
                        locationEnableDialogDismiss();
                        Toast.makeText(getApplicationContext(), R.string.tv_dialog_msg_location_service,
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .addListener(R.id.tv_btn_positive, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        locationEnableDialogDismiss();
                        // Keeps prompting allowed, so onActivityResult can show the dialog again
                        // if the user comes back with location still off.
                        needShowLocationEnableDialog = true;
                        Intent locationIntent =
                                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(locationIntent, REQUEST_LOCATION_SETTINGS);
                    }
                });
    }

    private void locationEnableDialogShow() {
        if (null != locationEnableDialog && !locationEnableDialog.isShowing() &&
                isActivityShow && needShowLocationEnableDialog) {
            locationEnableDialog.show(getSupportFragmentManager(), "locationEnableDialog");
        }
    }

    private void locationEnableDialogDismiss() {
        if (null != locationEnableDialog && locationEnableDialog.isShowing()) {
            locationEnableDialog.closeDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs one second after every resume. If the service connection has not arrived by then,
        // prepareSearchBT does nothing, and nothing retries until the next resume.
        dHandler.postDelayed(this::prepareSearchBT, 1000L);
    }

    public void prepareSearchBT() {
        if (mBleService != null) {
            mBleService.startBle(this);
        }
    }

    @Override
    public void onHandleScanPrepareState(RxBleClient.State bleState) {
        // Each readiness problem gets its own action: a missing adapter ends the activity,
        // bluetooth off opens the system enable request, and missing permission or location
        // service prompts only while its flag allows.
        switch (bleState) {
            case BLUETOOTH_NOT_AVAILABLE:
                Toast.makeText(getApplicationContext(), R.string.toast_bt_not_available,
                        Toast.LENGTH_LONG).show();
                finish();
                break;
            case LOCATION_PERMISSION_NOT_GRANTED:
                if (needShowLocationPermissionDialog) {
                    checkLocationPermission();
                }
                break;
            case BLUETOOTH_NOT_ENABLED:
                // enable bluetooth service.
                enableBluetooth();
                break;
            case LOCATION_SERVICES_NOT_ENABLED:
                // enable location service.
                if (needShowLocationEnableDialog) {
                    enableLocationService();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onReady() {
        if (mBleService != null) {
            // Each discovery event restarts the scan while the service is neither intercepting
            // discovery nor discovering. Otherwise the subscription disposes of itself, and after
            // that no automatic restart happens. searchDevice is also called once here so scanning
            // starts at once.
            observeDiscoveryDisposable = mBleService.observeDiscovery()
                                                    .subscribe((discoveryRet) -> {
                                                        if (!mBleService.isInterceptDiscovery() &&
                                                                !mBleService.isDiscovering()) {
                                                            // if discovery is finished, then start discovery again.
                                                            searchDevice();
                                                        } else {
                                                            if (!observeDiscoveryDisposable.isDisposed()) {
                                                                observeDiscoveryDisposable.dispose();
                                                            }
                                                        }
                                                    });
            searchDevice();
        }
    }

    private void checkLocationPermission() {
        // Does nothing when coarse location is already granted. If the system says a rationale
        // should be shown, the custom dialog (or a toast) explains first; otherwise the permission
        // is requested directly.
        if (ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (needShowLocationPermissionDialog) {
                    locationPermissionDialogInit();
                    locationPermissionDialogShow();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.toast_permission_location, Toast.LENGTH_SHORT).show();
                }
            } else {
                // request permission
                ActivityCompat.requestPermissions(
                        this,
                        new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
                        REQUEST_CODE_LOCATION_PERMISSION);
            }
        }
    }

    private void enableBluetooth() {
        // The result comes back with REQUEST_ENABLE_BT, which onActivityResult does not match;
        // scanning resumes through the delayed prepareSearchBT when the activity is resumed again.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }

    private void enableLocationService() {
        // Checks the flag again because this is also reachable while the flag may have changed
        // between callbacks.
        if (needShowLocationEnableDialog) {
            locationEnableDialogInit();
            locationEnableDialogShow();
        } else {
            Toast.makeText(getApplicationContext(), R.string.tv_dialog_msg_location_service, Toast.LENGTH_SHORT).show();
        }
    }

    private void searchDevice() {
        // A scan is only started when none is running. The filter returns true to keep a result
        // and false to drop it: null results, devices or names, and names that are empty after
        // trimming, are dropped before the prefix checks.
        if (!mBleService.isDiscovering()) {
            mBleService.scanBleDevice(this,
                    rxResult -> {
                        if (rxResult == null) {
                            return false;
                        }
                        if (rxResult.getBleDevice() == null) {
                            return false;
                        }
                        if (rxResult.getBleDevice().getBluetoothDevice() == null) {
                            return false;
                        }
                        if (TextUtils.isEmpty(rxResult.getBleDevice().getBluetoothDevice().getName())) {
                            return false;
                        }
                        String name = rxResult.getBleDevice().getBluetoothDevice().getName().trim();
                        if (TextUtils.isEmpty(name)) {
                            return false;
                        }
                        if (name.startsWith("VBeat")
                        ) {
                            return true;
                        }
                        if (name.startsWith("VBeat")) {
                            return true;
                        }
                        if (name.startsWith("DuoEK")) {
                            String sourceRecord =
                                    DataConvert.bytesToHex(rxResult.getScanRecord().getBytes()).substring(10,16);
                            Logger.d(MainActivity.class,"sourceRecord == "+sourceRecord);
                            return true;
                        }
                        return false;
                    });
        }
    }

    @Override
    public void onBleDeviceFound(ScanResult scanRet) {
        // While ScanDeviceFragment is shown, every result is forwarded to it and the grid lists
        // are left unchanged.
        String name = scanRet.getBleDevice().getBluetoothDevice().getName();
        String macAddress = scanRet.getBleDevice().getMacAddress();
        String category = name.split(" ")[0];
        if (currentContainer == 1) {
            if (scanDeviceFragment != null) {
                scanDeviceFragment.onBleDeviceFound(scanRet);
            }
        } else {
            // A result is added as a category only if no stored result has the same first word of
            // its name; for example, a second "ABC 5678" after "ABC 1234" adds no new category.
            if (!StreamSupport.stream(categoryList)
                              .anyMatch(it -> category.equals(it.getBleDevice()
                                                                .getName()
                                                                .split(" ")[0]))) {
                categoryList.add(scanRet);
                deviceListAdapter.notifyItemInserted(categoryList.size());
            }
            // Recent devices are de-duplicated by MAC address, so each device appears once however
            // often it advertises.
            if (!StreamSupport.stream(recentDeviceList).anyMatch(device -> macAddress.equals(device.getBleDevice().getMacAddress())
            )) {
                if (!TextUtils.isEmpty(name)?name.contains("Updater"):false){
                    recentDeviceList.add(scanRet);
                    deviceListAdapter.notifyDataSetChanged();
                }else {
                    recentDeviceList.add(scanRet);
                    deviceListAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Hides the indicator and search view, shows the fragment container, and adds
     * ScanDeviceFragment on the back stack so popBackStack can remove it. The fragment is created
     * only if the field is null, and it is given dHandler so it can ask for the pop.
     */
    private void connect2NewDevice(ScanResult ret) {
        progressDialogDismiss();
        if (ll_search_container != null) {
            ll_search_container.setVisibility(View.GONE);
        }
        if (fl_content_container != null) {
            fl_content_container.setVisibility(View.VISIBLE);
        }
        if (scanDeviceFragment == null) {
            scanDeviceFragment = ScanDeviceFragment.newInstance(getApplicationContext(), dHandler);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content_container,
                scanDeviceFragment).addToBackStack(null).commit();

        currentContainer = 1;
    }

    /**
     * Does nothing if the back stack is empty. Otherwise it restores the search view, drops the
     * fragment reference so the next connect2NewDevice creates a new one, and sets the routing
     * state back to the grid.
     */
    private void popBackStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();

            if (ll_search_container != null) {
                ll_search_container.setVisibility(View.VISIBLE);
            }

            scanDeviceFragment = null;

            progressDialogDismiss();

            currentContainer = 0;
        }
    }

    /**
     * Registers this activity for connect results before connecting, so onBleConnected or
     * onBleConnectedError arrive here. The search view is hidden and the connecting indicator
     * shown until one of those arrives.
     */
    private void processConnect(BluetoothDevice data) {
        if (mBleService != null) {
            mCurrentDevice = data;
            mBleService.setBleConnectResult(this);
            mBleService.connectBLE(data,"14839AC4-7D7E-415C-9A42-167340CF2339",
                                                                  "0734594A-A8E7-4B1A-A6B1-CD5243059A57",
                                                                  "8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3");
            ll_search_container.setVisibility(View.GONE);
            progressDialogShow();
        }

    }

    private void progressDialogShow() {
        if (rl_progress_indicator != null) {
            rl_progress_indicator.setVisibility(View.VISIBLE);
        }
        if (iv_indicator != null) {
            // The indicator image's background must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            AnimationDrawable animationDrawable = (AnimationDrawable) iv_indicator.getBackground();
            animationDrawable.start();

            progressDialogState(R.string.ble_status_connecting);
        }
    }

    private void progressDialogState(int strIdRes) {
        // tv_indicator is not null-checked here; progressDialogShow only reaches this call after
        // checking iv_indicator.
        tv_indicator.setText(strIdRes);
    }

    public void progressDialogDismiss() {
        if (rl_progress_indicator != null) {
            rl_progress_indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after a normal connect. On the device-info response it stores the connected MAC under
     * "key_paired_" plus the first word of the name, for example "key_paired_ABC", then sets the
     * clock. A success carrying any other command value does nothing, and the indicator stays
     * visible.
     */
    public void retrieveDeviceInfo() {
        if (mBleService != null) {
            mBleService.retrieveDeviceInfo(new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg pkg) {
                    // device info response
                    if (pkg.getCmd() == -31) {
                        if (mBleService != null) {
                            RxBleDevice rxBleDevice = mBleService.getCurrentRxBleDevice();

                            String deviceType =
                                    rxBleDevice.getBluetoothDevice().getName().split(" ")[0];
                            sharedPrefHelper.putStringValue("key_paired_".concat(deviceType),
                                    rxBleDevice.getMacAddress());
                        }

                        setTimeDuoek();
                    }
                }

                // On failure the progress indicator is hidden and the search view is shown again.
                @Override
                public void onFailed(Throwable throwable, byte errCode) {
                    // The error code is only logged; the user sees the search view again and can
                    // tap another device.
                    Exception e = new Exception("retrieveDeviceInfo exception errorCode == " + errCode, throwable);
                    e.printStackTrace();
                    progressDialogDismiss();
                    if (ll_search_container != null) {
                        ll_search_container.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void setTimeDuoek() {
        if (mBleService != null) {
            // Sends the phone's current time. The set-time response and a failure both lead to
            // HomeActivity, so a failed clock update does not block the user; a success carrying
            // any other command value leaves the user on this screen.
            TimeData item = new TimeData(new Date());
            mBleService.setDeviceTime(item, new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg pkg) {
                    // set time response
                    if (pkg.getCmd() == -20) {
                        if (mBleService != null) {
                            // Pairs with setBleConnectResult in processConnect and is called
                            // before this activity finishes.
                            mBleService.resetBleConnectResult();
                        }
                        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailed(Throwable throwable, byte errCode) {
                    if (mBleService != null) {
                        mBleService.resetBleConnectResult();
                    }
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onBleConnected() {
        // Stops discovery before the next step. A device whose non-empty name contains "Updater"
        // goes to DFUActivity with its address and name as extras; any other device continues with
        // retrieveDeviceInfo.
        if (mBleService!=null){
            mBleService.cancelDiscovery();
            RxBleDevice bleDevice =
                    mBleService.getCurrentRxBleDevice();
            if (bleDevice != null &&bleDevice.getName()!=null&&
                    !TextUtils.isEmpty(bleDevice.getName())?bleDevice.getName().contains("Updater"):false){
                Intent intent = new Intent(MainActivity.this, DFUActivity.class);
                intent.putExtra("dfuDeviceAddress", bleDevice.getMacAddress());
                intent.putExtra("dfuDeviceName", bleDevice.getName());
                mBleService.resetBleConnectResult();
                startActivity(intent);
                finish();
            }else {
                retrieveDeviceInfo();
            }

        }

    }

    @Override
    public void onBleConnectedError(Throwable throwable) {
        // Puts the screen back in search mode and tells the user the connection failed; the scan
        // restart logic in onReady is not touched.
        progressDialogDismiss();
        if (ll_search_container != null) {
            ll_search_container.setVisibility(View.VISIBLE);
        }
        Toast.makeText(getApplicationContext(), R.string.ble_status_connect_failed, Toast.LENGTH_LONG)
             .show();
    }

    @OnClick(R2.id.ll_offline_measure_container)
    public void offline() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted turns off further prompts. A denial the system still allows a rationale for
        // shows the dialog again (or a toast once prompting is off). A denial without rationale
        // means the user chose never to be asked again or policy forbids it, so only a long toast
        // is shown.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                needShowLocationPermissionDialog = false;
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {// denied
                if (needShowLocationPermissionDialog) {
                    locationPermissionDialogInit();
                    locationPermissionDialogShow();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.toast_permission_location, Toast.LENGTH_SHORT).show();
                }
            } else {  // Never ask again selected, or device policy prohibits the app from having that permission.
                Toast.makeText(getApplicationContext(), R.string.toast_permission_location, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            // Location counts as enabled only when both the GPS and the network provider are on;
            // with only one of them on, the user is prompted again while the flag allows.
            mLocationManager =
                    (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            boolean isEnabledGPS = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isEnabledNetwork =
                    mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (isEnabledGPS && isEnabledNetwork) {
                // Turning the flag off stops the LOCATION_SERVICES_NOT_ENABLED state from opening
                // the dialog again.
                needShowLocationEnableDialog = false;
                Toast.makeText(getApplicationContext(), R.string.tv_dialog_msg_location_service, Toast.LENGTH_LONG).show();
                locationEnableDialogDismiss();
            } else {
                if (needShowLocationEnableDialog) {
                    locationEnableDialogInit();
                    locationEnableDialogShow();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.tv_dialog_msg_location_service, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes of the discovery subscription if onReady created it and it has not already
        // disposed of itself, so no rescan is triggered after the activity is gone.
        if (observeDiscoveryDisposable != null && !observeDiscoveryDisposable.isDisposed()) {
            observeDiscoveryDisposable.dispose();
        }
        // Unbinding happens whenever the bind succeeded, even if the service never connected.
        if (mBleServiceBound){
            mBleServiceBound = false;
            unbindService(mBleServiceConnection);
        }
    }

    @Override
    public void onBackPressed() {
        // With a fragment on the back stack, back posts message 2000 instead of popping directly,
        // so popBackStack restores the search view and the routing state along with the pop;
        // otherwise back behaves as usual.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            MsgUtils.sendMsg(dHandler, 2000);
        } else {
            super.onBackPressed();
        }
    }

}
