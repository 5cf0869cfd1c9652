/*
 * Scans for supported Bluetooth LE blood pressure monitors, connects to the first match of the
 * expected model through a Messenger-bound BLE service, then walks it through a setup chain before
 * opening the next screen. Scan results go out as EventBus events; the "pair_device_found" event
 * comes back to this activity, which sends BP2_CONNECT to the main-thread handler to start a
 * connection. Service replies arrive on clientHandler and drive the order: connect, read device
 * info, sync time, then for Wi-Fi models check or create the cloud binding, read the Wi-Fi config
 * and route to the main or Wi-Fi setup screen. The static isConnectingFlag, the bind-state fields,
 * tryConnectDevice and mService are shared across these steps, and every failure path resets them.
 */
package com.evvelor.bpw.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evvelor.baselib.dto.BleDeviceInfo;
import com.evvelor.baselib.obj.Bluetooth;
import com.evvelor.baselib.realm.dto.bp.BeDevice;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.baselib.utils.ScanRecordUtil;
import com.evvelor.baselib.utils.sp.SharedPrefHelper;
import com.evvelor.bp.R;
import com.evvelor.bp.activity.BP2AMainActivity;
import com.evvelor.bp.activity.BpApplication;
import com.evvelor.bp.activity.BpMainActivity;
import com.evvelor.bp.data.BpConstant;
import com.evvelor.bp.data.Constant;
import com.evvelor.bp.data.GlobalData;
import com.evvelor.bp.dialog.DialogHelper;
import com.evvelor.bp.dialog.JProgressDialog;
import com.evvelor.bp.event.BpClickEvent;
import com.evvelor.bp.utils.Logger;
import com.evvelor.bp.utils.MsgUtils;
import com.evvelor.bp.utils.ToastUtils;
import com.evvelor.bpw.Config;
import com.evvelor.bpw.Server;
import com.evvelor.bpw.Wifi;
import com.evvelor.bpw.cloud.HttpUtils;
import com.evvelor.bpw.data.Bp2wConstant;
import com.evvelor.bpw.data.BpwConstant;
import com.evvelor.bpw.event.BleDiscoverEvent;
import com.evvelor.bpw.event.BluetoothFoundEvent;
import com.evvelor.bpw.objs.BluetoothController;
import com.evvelor.ktble.BleData;
import com.evvelor.ktble.ble.BleMsgUtils;
import com.evvelor.ktble.ble.KtBleService;

import io.realm.Realm;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

@SuppressLint("LogNotTimber")
public class BpwScanActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag for this screen; every Log and Logger call here uses it.
     */
    private static final String TAG = "BpwScanBLE";
    private Context mContext;

    /**
     * Set in onCreate by ButterKnife.bind and released in onDestroy so the bound views are not
     * kept after the activity is gone.
     */
    protected Unbinder unbinder;
    /**
     * True between onResume and onPause; showBpwBindDialog checks it so the bind dialog is only
     * created and shown while the activity is in the foreground.
     */
    protected boolean isActivityShow = false;

    @BindView(R.id.btn_bp_back)
    LinearLayout tvBtnBack;
    @BindView(R.id.tv_device_title)
    TextView tvDeviceTitle;
    @BindView(R.id.tv_bp_bind_tips)
    TextView tv_bp_bind_tips;

    @BindView(R.id.gif_bp_device_image)
    GifImageView gif_bp_device_image;

    /**
     * bpWifiBindDialog is the only one of these three dialogs that this class creates, shows or
     * dismisses.
     */
    DialogHelper bpWifiConfigDialog;
    DialogHelper bpWifiBindDialog;
    DialogHelper bpWifiDlDataDialog;

    /**
     * Taken from the system BluetoothManager in iniBLE; scanDevice checks it for null and for
     * isEnabled before starting or stopping a scan.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner leScanner;
    /**
     * Static, so it outlives any single instance; it is set once a connect request is sent and
     * blocks connect, connectBpw and disconnect until cleared, and onDestroy clears it so a later
     * screen can connect again.
     */
    public static boolean isConnectingFlag = false;
    /**
     * The device from the last matching "pair_device_found" event; BP2_CONNECT connects to it and
     * the info step stores it as the connected device.
     */
    private Bluetooth tryConnectDevice = null;
    /**
     * Becomes true only when the service confirms registration with an MSG_REGISTER (98) reply,
     * not when the binding itself succeeds; setTime, getBP2WifiConfig, bindService and
     * unbindService all check it.
     */
    private Boolean isBind = false;
    /**
     * Messenger to the BLE service, set in onServiceConnected and cleared on MSG_UNREGISTER; every
     * request is skipped while it is null.
     */
    private Messenger mService = null;
    /**
     * Message code the scan path sends to the main-thread handler to start a connection.
     */
    private static final int BP2_CONNECT = 2;
    // 0: binding, 1: bind finished
    private int currentBpwBindState = 0;
    // 0: wifi config not handled yet, 1: handled
    private int currentWifiConfigState = 0;
    /**
     * Set to 1 once the cloud reports the device bound or a bind succeeds, and passed on as the
     * "needCheckDeviceData" extra to the next screen.
     */
    private int needCheckDeviceData = 0;

    @SuppressLint("HandlerLeak")
    private final Handler clientHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            String what;

            switch (msg.arg1) {
                case 200:
                    what = "CODE_SUCCESS";
                    break;
                case 201:
                    what = "CODE_PROGRESSING";
                    break;
                case 300:
                    what = "CODE_TIMEOUT";
                    break;
                case 400:
                    what = "CODE_BUSY";
                    break;
                case 500:
                    what = "CODE_ERROR";
                    break;
                case 600:
                    what = "CODE_CANCEL";

                    break;
                case 202:
                    what = "CODE_CONNECTED";

                    break;
                case 203:
                    what = "CODE_DISCONNECTED";

                    break;
                case 204:
                    what = "CODE_DISCONNECTED_M";
                    break;


                default:
                    what = "CODE_UNDEFINED";
                    break;
            }


            String functionName;
            switch (msg.what) {
                case 1:
                    functionName = "MSG_CONNECT";

                    break;
                case 2:
                    functionName = "MSG_DISCONNECT";

                    break;
                case 3:
                    functionName = "MSG_GET_INFO";

                    break;
                case 4:
                    functionName = "MSG_SET_TIME";

                    break;
                case 5:
                    functionName = "MSG_DOWNLOAD";

                    break;
                case 6:
                    functionName = "MSG_GET_RT_DATA";

                    break;
                case 7:
                    functionName = "MSG_FILE_LIST";

                    break;
                case 8:
                    functionName = "MSG_GET_RT_STATE";

                    break;
                case 14:
                    functionName = "MSG_GET_CONFIG";

                    break;
                case 98:
                    functionName = "MSG_REGISTER";

                    break;
                case 99:
                    functionName = "MSG_UNREGISTER";

                    break;
                case 101:
                    functionName = "MSG_BP2W_GET_WIFI_LIST";

                    break;
                case 102:
                    functionName = "MSG_BP2W_SET_WIFI_CONFIG";

                    break;
                case 103:
                    functionName = "MSG_BP2W_GET_WIFI_CONFIG";

                    break;
                case 104:
                    functionName = "MSG_BP2W_SET_CONFIG";

                    break;
                case 105:
                    functionName = "MSG_BP2W_GET_CONFIG";
                    break;

                default:
                    functionName = "MSG_UNDEFINED";
                    break;
            }

            Log.d(TAG, "BpwScanActivity: " + functionName + " -- " + what);

            // Only these request codes are acted on; replies to any other request are logged above
            // and otherwise ignored.
            switch (msg.what) {
                case 98: {
                    Log.d(TAG, "BpwScanActivity: client MSG_REGISTER");
                    isBind = true;
                }
                break;
                case 99: {
                    Log.d(TAG, "BpwScanActivity: client MSG_UNREGISTER");
                    mService = null;
                    isBind = false;
                }
                break;
                // Connect result: success moves on to reading device info; the connected code
                // (202) is only logged; every other code ends the attempt and resets the bind
                // state to 0 so the dialog starts in the binding state next time.
                case 1: {
                    if (msg.arg1 == 200) {
                        Log.d(TAG, "BpwScanActivity: BleMsg.MSG_CONNECT BleMsg.CODE_SUCCESS");
                        getInfo();
                    } else if (msg.arg1 == 202) {
                        Log.d(TAG, "BpwScanActivity: BleMsg.MSG_CONNECT BleMsg.CODE_CONNECTED");
                    } else if (msg.arg1 == 500) {
                        JProgressDialog.cancel();
                        Logger.d(TAG, "BpwScanActivity Connect Error");
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;

                    } else if (msg.arg1 == 203) {
                        JProgressDialog.cancel();
                        Logger.d(TAG, "BpwScanActivity Disconnected");
                        isConnectingFlag = false;
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;

                    } else if (msg.arg1 == 300) {
                        JProgressDialog.cancel();
                        Logger.d(TAG, "BpwScanActivity Connect Timeout");
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;

                    } else if (msg.arg1 == 204) {
                        isConnectingFlag = false;
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;

                    } else {
                        JProgressDialog.cancel();
                        Logger.d(TAG, "BpwScanActivity Connect Error Unknown");
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;

                    }
                }
                break;
                // Device info result: on success the info becomes the global device info and
                // tryConnectDevice the connected device, a per-device directory is set up, and the
                // time sync follows; any other code tears the connection down like a connect
                // failure.
                case 3: {
                    if (msg.arg1 == 200) {
                        BleDeviceInfo info = (BleDeviceInfo) msg.obj;
                        Log.d(TAG, "BpwScanActivity getInfo ==  " + info.toString());
                        GlobalData.Companion.setInfo(info);
                        BleData.Companion.setBluetooth(tryConnectDevice);
                        BleData.Companion.setConnected(true);

                        // The directory is named from the scanned device when one is known, and
                        // from the name in the device's own info as a fallback.
                        if (tryConnectDevice != null) {
                            BpConstant.initDeviceDir(mContext, tryConnectDevice.getName());
                        } else {
                            BpConstant.initDeviceDir(mContext, info.getName());
                        }
                        setTime();
                    } else if (msg.arg1 == 500) {
                        Logger.d(TAG, "BpwScanActivity getInfo Error");
                        JProgressDialog.cancel();
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;


                    } else if (msg.arg1 == 300) {
                        Logger.d(TAG, "BpwScanActivity getInfo Timeout");
                        JProgressDialog.cancel();
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;


                    } else if (msg.arg1 == 400) {
                        Logger.d(TAG, "BpwScanActivity getInfo Busy");
                        JProgressDialog.cancel();
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;


                    } else {
                        Logger.d(TAG, "BpwScanActivity getInfo Error Unknown");
                        JProgressDialog.cancel();
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;

                    }
                }
                break;
                // Time sync reply: arg1 is not checked here, so any result moves on. For
                // deviceType 32 the cloud bind check runs; for other types the matching main
                // screen opens and this screen finishes 500 ms later.
                case 4: {
                    if (deviceType == 32) {
                        getDeviceBindState();
                    } else {
                        JProgressDialog.cancel();
                        Intent intent;
                        if (mContext != null) {
                            intent = new Intent(mContext, BpMainActivity.class);
                            // Types 23 and 31 open BP2AMainActivity instead of BpMainActivity.
                            if (deviceType == 23 || deviceType == 31) {
                                intent = new Intent(mContext, BP2AMainActivity.class);
                            }
                            startActivity(intent);
                            if (handler != null) {
                                // Unregistering first means replies meant for the next screen are
                                // not delivered to this finishing activity.
                                if (mService != null) {
                                    BleMsgUtils.Companion.unregister(mClient, mService);
                                }
                                handler.postDelayed(() -> finish(), 500);
                            }
                        }
                    }

                }
                break;
                // Wi-Fi config reply: currentWifiConfigState makes only the first reply count, so
                // a repeated reply cannot start the next screen twice.
                case 103: {
                    Log.d(TAG, "BleMsg.MSG_BP2W_GET_WIFI_CONFIG currentWifiConfigState == " + currentWifiConfigState);
                    if (currentWifiConfigState == 0) {
                        currentWifiConfigState = 1;
                        if (msg.obj != null) {
                            byte[] data = (byte[]) (msg.obj);
                            Config config = new Config(data);
                            Server server = config.getServer();
                            Wifi wifi = config.getWifi();
                            Log.d(TAG, "BleMsg.MSG_BP2W_GET_WIFI_CONFIG wifi == " + wifi.getState() + "server = " + server.getState());
                            // Both states equal to 2 means the device needs no Wi-Fi setup here:
                            // the device is saved, BpwMainActivity opens after a 2000 ms wait with
                            // "rebind" set, and this screen finishes 500 ms after that.
                            if (wifi.getState() == 2 && server.getState() == 2) {
                                BpwConstant.isReloadMain = true;
                                setData();
                                EventBus.getDefault().post(new BpClickEvent(Constant.bp2wRebindFinished, 0));

                                handler.postDelayed(() -> {
                                    BpwScanActivity.isConnectingFlag = false;
                                    Intent intent;
                                    intent = new Intent(mContext, BpwMainActivity.class);
                                    intent.putExtra("needCheckDeviceData", needCheckDeviceData);
                                    intent.putExtra("rebind", true);
                                    startActivity(intent);
                                    handler.postDelayed(() -> {
                                        finish();
                                    }, 500);
                                }, 2000);

                            } else {
                                BpwConstant.isReloadMain = true;
                                setData();
                                EventBus.getDefault().post(new BpClickEvent(Constant.bp2wRebindFinished, 0));

                                Intent intent = new Intent(mContext, WifiSetupActivity.class);
                                intent.putExtra("need2Main", 1);
                                intent.putExtra("needCheckDeviceData", needCheckDeviceData);
                                mContext.startActivity(intent);
                                if (mService != null) {
                                    BleMsgUtils.Companion.unregister(mClient, mService);
                                }
                                handler.post(() -> finish());
                                isConnectingFlag = false;
                            }

                        }

                    }

                }
                break;
            }
        }
    };

    /**
     * Messenger the service uses to reply; it wraps clientHandler, so it must be declared after
     * that field for the handler to be initialized when this line runs.
     */
    private final Messenger mClient = new Messenger(clientHandler);

    /**
     * Expected device model; it is only set here, so the Wi-Fi branches (32) are the ones taken in
     * this class, and scan results of any other model are not connected to.
     */
    private int deviceType = 32;


    /**
     * Saves the device from the global info: builds a BeDevice, stores it with copyToRealmOrUpdate
     * so a device saved before is updated rather than duplicated, and records its name as the
     * current and default device in preferences. Does nothing when no info was read.
     */
    private void setData() {
        if (GlobalData.Companion.getInfo() != null) {
            BleDeviceInfo info = GlobalData.Companion.getInfo();
            BeDevice device = new BeDevice(info);
            GlobalData.Companion.setDevice(device);
            BpApplication.bpRealm.executeTransaction((Realm realm) -> realm.copyToRealmOrUpdate(device));
            GlobalData.Companion.setDeviceName(device.getName());
            BasePrefUtils.savePreferences(mContext, "current_bp2_device", device.getName());
            BasePrefUtils.savePreferences(mContext, "current_device_name", device.getName());
            BasePrefUtils.saveDefaultDeviceName(mContext, device.getName(), device.getBranchCode());

            String deviceName = device.getName();
            // A name already in the bound list marks the device as bound by setting the bind value
            // to 0, the same value a successful cloud bind stores.
            if (BpwConstant.boundDeviceNameList.contains(deviceName)) {
                Bp2wConstant.Companion.setDeviceBind(0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpw_activity_bt_scan);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        mContext = BpwScanActivity.this;
        bindService();
        iniBLE();
    }

    /**
     * Picks the title, connection animation and hint text from deviceType; types with no branch
     * keep whatever the layout defines.
     */
    public void initView() {
        tvBtnBack.setOnClickListener(this);
        if (deviceType == 19) {
            tvDeviceTitle.setText(R.string.bpw_device_bp2);
        } else if (deviceType == 23) {
            tvDeviceTitle.setText(R.string.bpw_device_bp2a);
        } else if (deviceType == 31) {
            tvDeviceTitle.setText(R.string.bpw_device_bp2a);
        } else if (deviceType == 32) {
            tvDeviceTitle.setText(R.string.bpw_device_bp2Wifi);
        }

        if (gif_bp_device_image != null) {
            gif_bp_device_image.setVisibility(View.VISIBLE);
            if (deviceType == 19) {
                gif_bp_device_image.setImageResource(R.drawable.drawable_gif_device_bp2_conn_n);
            } else if (deviceType == 23) {
                gif_bp_device_image.setImageResource(R.drawable.drawable_gif_device_bp2a_conn_n);
            } else if (deviceType == 31) {
                gif_bp_device_image.setImageResource(R.drawable.drawable_gif_device_bp2t_conn_n);
            } else if (deviceType == 32) {
                gif_bp_device_image.setImageResource(R.drawable.drawable_gif_bpw_conn);
            }
        }


        if (tv_bp_bind_tips != null) {
            tv_bp_bind_tips.setVisibility(View.VISIBLE);
            if (deviceType == 19) {
                tv_bp_bind_tips.setText(R.string.bp_scan_device_connect);

            } else if (deviceType == 23) {
                tv_bp_bind_tips.setText(R.string.bp_scan_device_connect);

            } else if (deviceType == 31) {
                tv_bp_bind_tips.setText(R.string.bp2t_scan_device_connect);

            } else if (deviceType == 32) {
                tv_bp_bind_tips.setText(R.string.bp2w_scan_device_connect);

            }
        }

    }

    /**
     * Gets the adapter and LE scanner and starts scanning at once; if Bluetooth is off the scan
     * step asks the user to turn it on.
     */
    public void iniBLE() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        leScanner = bluetoothAdapter.getBluetoothLeScanner();
        startDiscover();

    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShow = false;
    }

    /**
     * Saving state also marks the activity hidden, so no bind dialog is shown between then and the
     * next resume or restore.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @Nullable PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        isActivityShow = false;
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isActivityShow = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        stopDiscover();
        EventBus.getDefault().unregister(this);
        unbindService();
        isConnectingFlag = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "BpwScanActivity onActivityResult requestCode = " + requestCode + " resultCode == " + resultCode);
        // Request 101 runs the same finishing steps as the Wi-Fi-ready path in the config reply,
        // without the 2000 ms wait; other request codes are only logged.
        if (requestCode == 101) {
            BpwConstant.isReloadMain = true;
            setData();
            EventBus.getDefault().post(new BpClickEvent(Constant.bp2wRebindFinished, 0));
            handler.post(() -> {
                BpwScanActivity.isConnectingFlag = false;
                Intent intent;
                intent = new Intent(mContext, BpwMainActivity.class);
                intent.putExtra("needCheckDeviceData", needCheckDeviceData);
                intent.putExtra("rebind", true);
                startActivity(intent);
                finish();
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_action_back) {
            setResult(0);
            isConnectingFlag = false;
            onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onBluetoothFoundEvent(BluetoothFoundEvent event) {
        if (event.getKey().equals("pair_device_found") && event.getBluetooth() != null) {
            Log.d(TAG, "onBluetoothFoundEvent deviceType = " + deviceType + " event.getBluetooth() == " + event.getBluetooth().getModel());
            if (event.getBluetooth() != null && event.getBluetooth().getModel() == deviceType) {
                Log.e(TAG, "onBluetoothFoundEvent deviceName == " + event.getBluetooth().getName());
                tryConnectDevice = event.getBluetooth();
                MsgUtils.sendMsg(handler, BP2_CONNECT);
            }
        }
    }


    // The manufacturer specific data (AD type 0xFF) must be 4EF301
    private boolean isRightScanRecord(byte[] bytes) {
        ScanRecordUtil.parseDeviceName(bytes);
        if ("4EF301".equals(BpwScanActivity.parseRecord(bytes).get(-1))) {
            return true;
        }
        return false;
    }

    /**
     * Starts an unfiltered scan in low-latency mode; results go to leScanCallback.
     */
    public void startDiscover() {
        Log.d(TAG, "start discover");
        scanDevice(true);
    }

    /**
     * Also clears the devices collected so far, so the next scan reports them as new again.
     */
    public void stopDiscover() {
        Log.d(TAG, "stop discover");
        scanDevice(false);
        BluetoothController.clear();
    }

    private void scanDevice(final boolean enable) {
        // Starting and stopping the scan runs on the AsyncTask thread pool instead of the caller's
        // thread.
        AsyncTask.execute(() -> {
            if (enable) {
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    ScanSettings settings;
                    // CALLBACK_TYPE_ALL_MATCHES is set only on Android M and later; older versions
                    // use the builder's default callback type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        settings = new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                                .build();
                    } else {
                        settings = new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .build();
                    }
                    BpwConstant.sBleScanning = true;
                    // The scanner is fetched again when it was null, since getBluetoothLeScanner
                    // returns null while Bluetooth is off.
                    if (leScanner == null) {
                        leScanner = bluetoothAdapter.getBluetoothLeScanner();
                    }
                    leScanner.startScan(null, settings, leScanCallback);
                } else {
                    if (bluetoothAdapter != null) {
                        // With the adapter present but disabled, the enable prompt is posted to
                        // the main-thread handler because dialogs must be shown on the UI thread.
                        handler.post(this::showTurnOnBtDialog);
                    }
                }
            } else {
                // Stopping is skipped when Bluetooth is already off, and sBleScanning then stays
                // as it was.
                if (leScanner != null && leScanCallback != null) {
                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                        BpwConstant.sBleScanning = false;
                        leScanner.stopScan(leScanCallback);
                    }
                }
            }
        });
    }

    /**
     * Turns each scan result into a Bluetooth entry and reports it on EventBus, each post delayed
     * 50 ms. A result with no name is looked up by address among known devices; a name whose model
     * resolves to 0 is dropped.
     */
    private ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            String deviceName = result.getDevice().getName();
            String addr = result.getDevice().getAddress();
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = BluetoothController.getDeviceName(addr);
            }
            int model = Bluetooth.getDeviceModel(deviceName);
            if (model == 0) {
                //不支持的设备过滤掉
                return;
            }
            Bluetooth bluetooth = new Bluetooth(model, deviceName, device, result.getRssi());
            // "support_device_found" is posted only when addDevice returns true, meaning the
            // collection accepted the entry.
            if (BluetoothController.addDevice(bluetooth)) {
                new Handler().postDelayed(() -> EventBus.getDefault().post(new BluetoothFoundEvent("support_device_found", bluetooth)), 50);
            }
            // These models are reported as pairable without any check of their advertising data.
            if (model == 14
                    || model == 15
                    || model == 22) {
                new Handler().postDelayed(() ->
                                EventBus.getDefault().post(new BluetoothFoundEvent("pair_device_found", bluetooth)),
                        50);

            }

            // These models and the group below are reported as pairable only when their
            // manufacturer data matches, checked by isRightScanRecord.
            if (model == 4 || model == 11 || model == 13 || model == 20) {
                byte[] scanRecord = result.getScanRecord().getBytes();
                if (isRightScanRecord(scanRecord)) {
                    new Handler().postDelayed(() -> EventBus.getDefault().post(new BluetoothFoundEvent("pair_device_found", bluetooth)),
                            50);
                }
            }

            if (model == 7
                    || model == 8
                    || model == 16
                    || model == 33
                    || model == 19
                    || model == 23
                    || model == 31
                    || model == 32
                    || model == 25) {
                byte[] scanRecord = result.getScanRecord().getBytes();
                if (isRightScanRecord(scanRecord)) {
                    Logger.d(TAG, "ScanCallback onScanResult deviceName == " + deviceName + "  mac == " + bluetooth.getMacAddr());
                    new Handler().postDelayed(() ->
                                    EventBus.getDefault().post(new BluetoothFoundEvent("pair_device_found", bluetooth)),
                            50);
                }
            }

        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.d(TAG, "scan error: " + errorCode);
            if (errorCode == SCAN_FAILED_ALREADY_STARTED) {
                Log.d(TAG, "already start");
            }
            if (errorCode == SCAN_FAILED_FEATURE_UNSUPPORTED) {
                Log.d(TAG, "scan settings not supported");
            }
            if (errorCode == 6) {
                Log.d(TAG, "too frequently");
            }

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleDiscoverEvent(BleDiscoverEvent event) {
        if (event.isDiscover()) {
            startDiscover();
        } else {
            stopDiscover();
        }
    }

    /**
     * Splits raw advertising data into length-type-value structures and returns each one's payload
     * as upper-case hex keyed by its type byte. For bytes 04 FF 4E F3 01 00: length 4, type 0xFF
     * read as -1, payload from index 2 up to index 5 gives "4EF301" under key -1, then the 0
     * length at index 5 ends the loop. A later structure of the same type replaces an earlier one.
     */
    public static Map<Integer, String> parseRecord(byte[] scanRecord) {
        Map<Integer, String> datas = new HashMap<>();
        int index = 0;
        while (index < scanRecord.length) {
            // The length byte is masked with 0xFF so values above 127 are read as positive; the
            // length counts the type byte plus the payload.
            int length = scanRecord[index++] & 0xFF;
            //Zero value indicates that we are done with the record now
            if (length == 0) break;
            //A structure that runs past the end of the record cannot be read
            if (length > scanRecord.length - index) break;
            int type = scanRecord[index];

            //if the type is zero, then we are past the significant section of the data,
            // and we are thus done
            if (type == 0) break;

            // The payload starts after the type byte and ends before index + length, so a
            // structure with length 1 has an empty payload and is not stored.
            byte[] bytes = Arrays.copyOfRange(scanRecord, index + 1, index + length);
            if (bytes != null && bytes.length > 0) {
                final StringBuilder hex = new StringBuilder(2 * bytes.length);
                for (int i = 0; i < bytes.length; i++) {
                    hex.append(String.format("%02X", bytes[i]));
                }
                datas.put(type, hex.toString());
            }
            // index stands on the type byte here, so adding length lands on the next structure's
            // length byte.
            index += length;
        }
        return datas;
    }

    /**
     * Sends a disconnect request (code 2) and resets the bind dialog state, but only while no
     * connection attempt is marked in progress; callers clear isConnectingFlag first when they
     * want it to run.
     */
    private void disconnect() {
        Log.d(TAG, "BpwScanActivity try disconnect isConnectingFlag == " + isConnectingFlag);
        if (isConnectingFlag) {
            return;
        }
        if (mService != null) {
            Log.d(TAG, "BpwScanActivity try disconnect ");
            BleMsgUtils.Companion.sendMsg(mClient, mService, 2);
            isConnectingFlag = false;
            dismissBpwBindDialog();
            currentBpwBindState = 0;
        }
    }

    /**
     * Asks the user to turn Bluetooth on; confirming opens the system enable request with code
     * 2002, and cancelling closes this screen because scanning cannot start.
     */
    private void showTurnOnBtDialog() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.turn_on_bt));
        pDialog.setConfirmText(getResources().getString(R.string.turn_on));
        pDialog.setConfirmClickListener((SweetAlertDialog sweetAlertDialog) -> {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            this.startActivityForResult(intent, 2002);
            sweetAlertDialog.dismiss();
        });
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelText(getResources().getString(R.string.bpw_action_cancel));
        pDialog.setCancelClickListener((SweetAlertDialog sweetAlertDialog) -> {
            sweetAlertDialog.dismiss();
            BpwScanActivity.this.finish();
        });
        pDialog.show();
    }

    /**
     * Any open bind dialog is dismissed first, so each call replaces it with one that shows the
     * current state: 0 shows the animated binding view, 1 hides the animation and shows the
     * finished text.
     */
    private void showBpwBindDialog() {
        if (bpWifiBindDialog != null && bpWifiBindDialog.isShowing()) {
            bpWifiBindDialog.dismiss();
        }

        // Showing the dialog while the activity is not in the foreground could fail once its state
        // is saved, so nothing is shown then.
        if (!isActivityShow) {
            return;
        }
        bpWifiBindDialog = DialogHelper.Companion.newInstance(mContext, R.layout.bpw_dialog_bind);
        bpWifiBindDialog.setStyle(R.style.BpBottomDialogTheme).setDialogCancelable(false).setGravity(Gravity.CENTER);
        ImageView ivBpwState = (ImageView) bpWifiBindDialog.getView(R.id.iv_bpw_state);
        TextView tvBpwState = (TextView) bpWifiBindDialog.getView(R.id.tv_bpw_state);
        if (currentBpwBindState == 0) {
            if (ivBpwState != null) {
                ivBpwState.setVisibility(View.VISIBLE);
                AnimationDrawable frameAnim = (AnimationDrawable) ivBpwState.getBackground();
                frameAnim.start();
            }


            if (tvBpwState != null) {
                tvBpwState.setText(R.string.tv_bpw_state_binding);
            }

            if (isActivityShow) {
                bpWifiBindDialog.show(getSupportFragmentManager(), "bpWifiBindDialog");
            }
        } else if (currentBpwBindState == 1) {
            if (ivBpwState != null) {
                ivBpwState.setVisibility(View.GONE);
            }

            if (tvBpwState != null) {
                tvBpwState.setText(R.string.tv_bpw_state_bind_finished);
            }

            if (isActivityShow) {
                bpWifiBindDialog.show(getSupportFragmentManager(), "bpWifiBindDialog");
            }
        }

    }


    private void dismissBpwBindDialog() {
        if (bpWifiBindDialog != null && bpWifiBindDialog.isShowing()) {
            bpWifiBindDialog.dismiss();
        }
    }


    /**
     * Used for non-Wi-Fi models: shows a progress dialog and sends the connect request (code 1)
     * with the device. If the service is not connected yet the request is dropped without setting
     * the flag, so a later found event can try again.
     */
    private void connect(Bluetooth b) {
        if (isConnectingFlag) {
            return;
        }
        if (mService != null) {
            JProgressDialog.show(mContext);
            Log.d(TAG, "BpwScanActivity try connect " + b.getName() + ": " + b.getMacAddr());
            BleMsgUtils.Companion.sendMsg(mClient, mService, 1, b);
            isConnectingFlag = true;
        }
    }

    /**
     * The Wi-Fi model version of connect, showing the bind dialog instead of the progress dialog;
     * the same flag and service checks apply.
     */
    private void connectBpw(Bluetooth b) {
        Log.d(TAG, "BpwScanActivity connectBpw " + b.getName() + ": " + b.getMacAddr() + " isConnectingFlag == " + isConnectingFlag);
        if (isConnectingFlag) {
            return;
        }
        if (mService != null) {
            showBpwBindDialog();
            Log.d(TAG, "BpwScanActivity try connect connectBpw " + b.getName() + ": " + b.getMacAddr());
            BleMsgUtils.Companion.sendMsg(mClient, mService, 1, b);
            isConnectingFlag = true;
        }
    }

    /**
     * Sends the device info request (code 3) 50 ms after the connect success, and only if the
     * service is still connected when the delay ends.
     */
    private void getInfo() {
        new Handler().postDelayed(() -> {
            if (mService != null) {
                Log.d(TAG, "BpwScanActivity try get info ");
                BleMsgUtils.Companion.sendMsg(mClient, mService, 3);
            }
        }, 50);
    }

    /**
     * Sends the time sync request (code 4) after a 50 ms delay, and only once registration with
     * the service was confirmed.
     */
    private void setTime() {
        if (isBind) {
            Log.d(TAG, "BpwScanActivity try sync time");
            new Handler().postDelayed(() -> {
                if (mService != null) {
                    BleMsgUtils.Companion.sendMsg(mClient, mService, 4);
                }
            }, 50);
        }
    }

    /**
     * Requests the Wi-Fi config (code 103); the reply is handled once in clientHandler and decides
     * the next screen.
     */
    private void getBP2WifiConfig() {

        Log.d(TAG, "BpwScanActivity getBP2WifiConfig isBind == " + isBind);

        if (isBind) {
            Log.d(TAG, "BpwScanActivity try get bp2w wifi config");
            handler.post(() -> {
                if (mService != null) {
                    Log.d(TAG, "BpwScanActivity getBP2WifiConfig start");
                    BleMsgUtils.Companion.sendMsg(mClient, mService, 103);
                }
            });
        }
    }

    /**
     * Main-thread handler for BP2_CONNECT, which the background EventBus subscriber uses to move
     * connection work onto the UI thread; it also carries the delayed finish steps.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == BP2_CONNECT) {
                Log.d(TAG, "BpwScanActivity: BP2_CONNECT" + " deviceType == " + deviceType);
                if (deviceType == 32) {
                    connectBpw(tryConnectDevice);
                } else {
                    connect(tryConnectDevice);
                }
            }
        }
    };

    /**
     * On connection the service binder is wrapped in a Messenger and the registration request is
     * sent; isBind is set only when the service replies with MSG_REGISTER.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG, "BpwScanActivity: onServiceConnected");
            mService = new Messenger(service);
            BleMsgUtils.Companion.register(mClient, mService);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.d(TAG, "BpwScanActivity: onServiceDisconnected");
        }
    };

    /**
     * Binds with BIND_AUTO_CREATE, so the service is created if it is not already running.
     */
    private void bindService() {
        Log.d(TAG, "BpwScanActivity: bindService isBind == " + isBind);
        if (!isBind) {
            Intent intent = new Intent(mContext, KtBleService.class);
            mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindService() {
        Log.d(TAG, "BpwScanActivity: unbindService isBind == " + isBind);
        // The unregister is sent only after registration was confirmed; the unbind always runs.
        if (isBind) {
            BleMsgUtils.Companion.unregister(mClient, mService);
        }
        // Detach our existing connection.
        mContext.unbindService(connection);
    }

    /**
     * Asks the cloud whether this device is bound to the signed-in user, using the user id and
     * token from preferences and the serial from the device info (empty when no info was read). A
     * status of 0 skips straight to the finished dialog and the Wi-Fi config read; a non-zero
     * status or a failed request falls back to bindDevice.
     */
    private void getDeviceBindState() {
        Log.d(TAG, "BpwScanActivity: getDeviceBindState ");
        SharedPrefHelper sharedPrefHelper = SharedPrefHelper.newInstance(mContext);
        String userId = sharedPrefHelper.readStringValue("new_user_id");
        String deviceSn = "";
        if (GlobalData.Companion.getInfo() != null) {
            deviceSn = GlobalData.Companion.getInfo().getSn();
        }
        String token = sharedPrefHelper.readStringValue("new_token");


        HttpUtils.INSTANCE.getDeviceBindState(mContext, userId, deviceSn, token, (code, deviceStatus) -> {

            if (code == 0) {
                Bp2wConstant.Companion.setDeviceBind(deviceStatus);
                if (deviceStatus != 0) {
                    bindDevice();
                } else {
                    needCheckDeviceData = 1;
                    currentBpwBindState = 1;
                    showBpwBindDialog();
                    BpwConstant.isReloadMain = true;
                    getBP2WifiConfig();
                }
            } else {
                bindDevice();
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * Binds the device to the user in the cloud using the user id, serial, scanned device name and
     * token. A 200 reply marks the device bound and continues with the Wi-Fi config read; 405 and
     * any other code show an error toast and disconnect.
     */
    public void bindDevice() {
        Log.d(TAG, "BpwScanActivity: bindDevice ");
        SharedPrefHelper sharedPrefHelper = SharedPrefHelper.newInstance(mContext);

        Map<String, Object> params = new HashMap<>();
        String userId = sharedPrefHelper.readStringValue("new_user_id");
        params.put("userId", userId);
        String deviceSn = "";
        if (GlobalData.Companion.getInfo() != null) {
            deviceSn = GlobalData.Companion.getInfo().getSn();
        }
        params.put("deviceSn", deviceSn);
        String bluetooth = "";
        if (BleData.Companion.getBluetooth() != null) {
            bluetooth = BleData.Companion.getBluetooth().getName();
        }
        params.put("bluetooth", bluetooth);
        String token = sharedPrefHelper.readStringValue("new_token");
        String time = String.valueOf(System.currentTimeMillis());

        HttpUtils.INSTANCE.bindDevice(mContext, userId, deviceSn, bluetooth, token, (code, msg) -> {
            if (code == 200) {
                Bp2wConstant.Companion.setDeviceBind(0);
                needCheckDeviceData = 1;
                currentBpwBindState = 1;
                showBpwBindDialog();
                getBP2WifiConfig();
            } else if (code == 405) {
                // The flag is cleared before disconnect(), since disconnect() returns without
                // sending anything while it is set.
                isConnectingFlag = false;
                dismissBpwBindDialog();
                ToastUtils.show(mContext, R.string.bpw_error_405);
                disconnect();
            } else {
                isConnectingFlag = false;
                dismissBpwBindDialog();
                ToastUtils.show(mContext, R.string.bpw_msg_bind_device_eror);
                disconnect();
            }
            return Unit.INSTANCE;
        });
    }


}
