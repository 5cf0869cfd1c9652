/*
 * Scans over Bluetooth LE for one device family, chosen by the deviceType extra, and connects to
 * the first match. It then runs a chain of setup commands and opens a home screen. onCreate binds
 * BleService, and every step checks the service reference that mBleServiceConnection sets.
 * onResume posts searchDevice, which starts a filtered scan and schedules restartScanDevice; that
 * method cancels discovery and posts searchDevice again, so scanning runs in repeating cycles. A
 * match triggers connectBLE, and after connecting each command's callback starts the next:
 * switcher state, device info (retried), file list, then time sync. The isDisableConnect flag and
 * the handler posts keep scanning and connecting from overlapping.
 */
package com.evvelor.lib.duoek.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.polidea.rxandroidble2.scan.ScanResult;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.ble.BleService;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.item.SwitcherConfig;
import com.evvelor.v2.ble.item.TimeData;
import com.evvelor.v2.ble.item.VbVibrationSwitcherConfig;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.utils.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ScanDeviceActivity extends BaseActivity implements OnDeviceScanResult, OnBleConnectResult{
    /**
     * Assigned only by mBleServiceConnection, so it is null until binding completes and after the
     * service disconnects. Every step guards on it, so a searchDevice that runs before binding
     * does nothing.
     */
    BleService mBleService;

    @BindView(R2.id.pin_tip)
    TextView pin_tip;
    @BindView(R2.id.duoek_tv_pin_tip_step_1)
    TextView duoek_tv_pin_tip_step_1;
    @BindView(R2.id.duoek_tv_pin_tip_step_2)
    TextView duoek_tv_pin_tip_step_2;
    @BindView(R2.id.duoek_tv_pin_tip_end)
    TextView duoek_tv_pin_tip_end;
    @BindView(R2.id.tv_duoek_scan_device_title)
    TextView tv_duoek_scan_device_title;
    @BindView(R2.id.iv_duoek_device_image)
    ImageView iv_duoek_device_image;

    private Disposable observeDiscoveryDisposable;

    /**
     * Holds the size of the service's file list after listFiles succeeds. It is sent to the home
     * screen as the "fileSize" extra and stays 0 if listing fails.
     */
    private int getFileSize = 0;

    /**
     * Blocks new connect attempts. It is set when connectBLE starts and again after time sync, and
     * cleared on a connect error or when device-info retries run out. While it is true,
     * searchDevice only cancels discovery and onBleDeviceFound ignores results.
     */
    private boolean isDisableConnect = false;

    /**
     * Chooses the title, image, hints, scan predicate, switcher query and home screen, and is read
     * from the "deviceType" extra in onCreate. For values other than 7, 8 or 16, initCreatedView
     * changes no views and searchDevice starts no scan.
     */
    private int deviceType = 8;
    /**
     * Counts failed device-info attempts and is reset on connect and on success. Failures seen at
     * 0, 1, 2 and 3 increment it and retry; the fifth failure finds 4 and gives up, so there are
     * five attempts in all.
     */
    private int reconnTime = 0;

    /**
     * Created by loadingDialogShow and set back to null by loadingDialogDismiss, so the next show
     * builds a fresh dialog.
     */
    private Dialog loadingDialog;
    private ImageView iv_indicator;
    TextView tv_indicator;
    private String dialogMsg;

    /**
     * handleMessage is empty, so this handler only runs posted Runnables on the main looper.
     */
    Handler dHandler;

    private boolean isServiceBound = false;
    /**
     * Kept as fields so the same Runnable instances reach removeCallbacks. A new method reference
     * would not match a pending post and could not be removed.
     */
    private final Runnable searchDeviceTask = this::searchDevice;
    private final Runnable restartScanTask = this::restartScanDevice;

    // Accepts devices whose name has the model prefix and whose scan record carries source id 4EF301
    private Predicate<ScanResult> vBeatTest = scanResult -> {
        // Each missing link from result to device to BluetoothDevice to name rejects the result
        // instead of throwing inside the scan filter.
        if (scanResult == null) {
            return false;
        }
        if (scanResult.getBleDevice() == null) {
            return false;
        }
        if (scanResult.getBleDevice().getBluetoothDevice() == null) {
            return false;
        }
        if (TextUtils.isEmpty(scanResult.getBleDevice().getBluetoothDevice().getName())) {
            return false;
        }
        // A name made only of whitespace passes the isEmpty check above but becomes empty after
        // trim and is rejected here.
        final String name = scanResult.getBleDevice().getBluetoothDevice().getName().trim();
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        // The parsed record is looked up with the boxed key -1. If there is no entry the lookup
        // gives null, and the constant-first equals below then rejects the device without
        // throwing.
        Map<?, ?> dataRecord = DataConvert.parseRecord(scanResult.getScanRecord().getBytes());
        String sourceId = (String) dataRecord.get(-1);

        Logger.d(ScanDeviceActivity.class,"deviceName == " + name + " sourceRecord == " + sourceId);

        boolean isEligibleDevice = false;
        if (name.startsWith("VBeat") && "4EF301".equals(sourceId)) {
            isEligibleDevice = true;
        }
        return isEligibleDevice;
    };

    /**
     * Makes the same checks as vBeatTest but requires a different name prefix; searchDevice uses
     * it when deviceType is 16.
     */
    private Predicate<ScanResult> er1Test = scanResult -> {
        if (scanResult == null) {
            return false;
        }
        if (scanResult.getBleDevice() == null) {
            return false;
        }
        if (scanResult.getBleDevice().getBluetoothDevice() == null) {
            return false;
        }
        if (TextUtils.isEmpty(scanResult.getBleDevice().getBluetoothDevice().getName())) {
            return false;
        }
        final String name = scanResult.getBleDevice().getBluetoothDevice().getName().trim();
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        Map<?, ?> dataRecord = DataConvert.parseRecord(scanResult.getScanRecord().getBytes());
        String sourceId = (String) dataRecord.get(-1);

        Logger.d(ScanDeviceActivity.class,"deviceName == " + name + " sourceRecord == " + sourceId);

        boolean isEligibleDevice = false;
        if (name.startsWith("ER1") && "4EF301".equals(sourceId)) {
            isEligibleDevice = true;
        }
        return isEligibleDevice;
    };

    /**
     * Same checks again with its own name prefix; searchDevice uses it when deviceType is 8.
     */
    private Predicate<ScanResult> duoEKTest = scanResult -> {
        if (scanResult == null) {
            return false;
        }
        if (scanResult.getBleDevice() == null) {
            return false;
        }
        if (scanResult.getBleDevice().getBluetoothDevice() == null) {
            return false;
        }
        if (TextUtils.isEmpty(scanResult.getBleDevice().getBluetoothDevice().getName())) {
            return false;
        }
        final String name = scanResult.getBleDevice().getBluetoothDevice().getName().trim();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        Map<?, ?> dataRecord = DataConvert.parseRecord(scanResult.getScanRecord().getBytes());
        String sourceId = (String) dataRecord.get(-1);

        Logger.d(ScanDeviceActivity.class,"deviceName == " + name + " sourceRecord == " + sourceId);

        boolean isEligibleDevice = false;
        if (name.startsWith("DuoEK") && "4EF301".equals(sourceId)) {
            isEligibleDevice = true;
        }
        return isEligibleDevice;
    };

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_scan_devices;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An anonymous subclass with an empty handleMessage; only posted Runnables do anything
        // here.
        dHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
            }
        };
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, the default 8 matches the field's initial value.
            deviceType = intent.getIntExtra("deviceType", 8);
            Logger.d(ScanDeviceActivity.class,"onCreate deviceType == deviceType");
        }

        // bindService returns before the service connects. If binding hasn't finished when the
        // delayed searchDevice runs, that run does nothing and schedules no restart. Scanning then
        // waits until onResume or a connect error posts searchDevice again.
        initCreatedView();
        isServiceBound = bindService(new Intent(getApplicationContext(), BleService.class), mBleServiceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Builds one line from two runs: the label in labelColor, then the content appended in
     * contentColor. Both colors are resource ids resolved through getResources, and each span
     * covers its whole string.
     */
    private void setText(TextView textView, String label, int labelColor, String content, int contentColor) {
        Spannable string = new SpannableString(label);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(labelColor)), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(string);
        Spannable string1 = new SpannableString(content);
        string1.setSpan(new ForegroundColorSpan(getResources().getColor(contentColor)), 0, string1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(string1);
    }

    private void initCreatedView() {
        // Types 7 and 16 show a single hint in pin_tip and hide the three step views. Type 8 fills
        // the two step views with two-colour label and value text and leaves pin_tip as the layout
        // sets it. Only the title and image views are null-checked.
        if ((deviceType == 7) || (deviceType == 16)) {
            if (tv_duoek_scan_device_title != null) {
                if (deviceType == 7) {
                    tv_duoek_scan_device_title.setText(R.string.duoek_device_pro_name_er1);
                } else if (deviceType == 16) {
                    tv_duoek_scan_device_title.setText(R.string.duoek_device_pro_name_er1_n);
                }
            }
            if (iv_duoek_device_image != null) {
                iv_duoek_device_image.setImageResource(R.drawable.drawable_device_er1_conn);
            }
            pin_tip.setVisibility(View.VISIBLE);
            pin_tip.setText(R.string.duoek_pin_tip_er1_touch_step_2_value);

            duoek_tv_pin_tip_step_1.setVisibility(View.GONE);
            duoek_tv_pin_tip_step_2.setVisibility(View.GONE);
            duoek_tv_pin_tip_end.setVisibility(View.GONE);
        } else if (deviceType == 8) {
            if (tv_duoek_scan_device_title != null) {
                tv_duoek_scan_device_title.setText(R.string.duoek_device_pro_name_er2);
            }
            if (iv_duoek_device_image != null) {
                iv_duoek_device_image.setImageResource(R.drawable.drawable_device_er2_conn);
            }

            setText(duoek_tv_pin_tip_step_1, getString(R.string.duoek_pin_tip_er2_touch_step_1_label), R.color.colorBlue4B,getString(R.string.duoek_pin_tip_er2_touch_step_1_value), R.color.colorGrayDark);
            setText(duoek_tv_pin_tip_step_2, getString(R.string.duoek_pin_tip_er2_touch_step_2_label), R.color.colorBlue4B, getString(R.string.duoek_pin_tip_er2_touch_step_2_value), R.color.colorGrayDark);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pending scan steps are cleared first, so each return to this screen runs a single cycle
        // starting after 1500 ms.
        dHandler.removeCallbacks(searchDeviceTask);
        dHandler.removeCallbacks(restartScanTask);
        dHandler.postDelayed(searchDeviceTask, 1500);
    }

    /**
     * Runs 15 s after each scan start, cancels discovery and posts searchDevice 5 s later. A cycle
     * is therefore 15 s of scanning and a 5 s pause. When the service is null it posts nothing,
     * which ends the cycle.
     */
    private void restartScanDevice() {
        if (mBleService != null) {
            boolean bdiscovery = mBleService.isDiscovering();
            Logger.e(ScanDeviceActivity.class, "mBleService.isDiscovering() == " + bdiscovery);
            mBleService.cancelDiscovery();
            Logger.e(ScanDeviceActivity.class, "device cancel discovery");
            dHandler.postDelayed(searchDeviceTask, 5000);
        }
    }

    private void searchDevice() {
        if (mBleService != null) {
            // Once a connection is under way or finished, a pending run only cancels discovery and
            // schedules no restart, which ends the cycle.
            if (isDisableConnect) {
                mBleService.cancelDiscovery();
            } else {
                Logger.d(ScanDeviceActivity.class, "ScanDeviceActivity searchDevice ");
                // The restart is posted before the type check. For an unknown deviceType, restart
                // still fires and posts searchDevice again, so the cycle keeps running without
                // scanning.
                dHandler.postDelayed(restartScanTask, 15000);
                if (deviceType == 7) {
                    Logger.d(ScanDeviceActivity.class, "ScanDeviceActivity searchDevice MODEL_ER1");
                    // Passing this activity as the OnDeviceScanResult sends every result that
                    // passes the predicate to onBleDeviceFound.
                    mBleService.scanBleDevice(ScanDeviceActivity.this, vBeatTest);
                } else if (deviceType == 16) {
                    Logger.d(ScanDeviceActivity.class, "ScanDeviceActivity searchDevice MODEL_ER1_N");
                    mBleService.scanBleDevice(ScanDeviceActivity.this, er1Test);
                } else if (deviceType == 8) {
                    Logger.d(ScanDeviceActivity.class, "ScanDeviceActivity searchDevice MODEL_ER2");
                    mBleService.scanBleDevice(ScanDeviceActivity.this, duoEKTest);
                } else {
                    Logger.d(ScanDeviceActivity.class, "ScanDeviceActivity searchDevice unknown device type");
                }
            }
        }
    }

    @Override
    public void onBleDeviceFound(ScanResult scanResult) {
        // Connects only when the service reports no connection and no attempt is pending. Setting
        // isDisableConnect right after connectBLE makes further matches during the attempt do
        // nothing.
        if (mBleService != null) {
            if ((mBleService.isBleDisconnected())) {
                if (!isDisableConnect) {
                    loadingDialogShow(getString(R.string.ble_status_connecting));
                    // Registered before connecting so onBleConnected or onBleConnectedError gets
                    // the outcome. setTimeDuoek detaches it again with resetBleConnectResult.
                    mBleService.setBleConnectResult(this);
                    // The three UUID strings go to the service unchanged for this connection.
                    mBleService.connectBLE(scanResult.getBleDevice().getBluetoothDevice(), "14839AC4-7D7E-415C-9A42-167340CF2339", "0734594A-A8E7-4B1A-A6B1-CD5243059A57", "8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3");

                    isDisableConnect = true;
                }
            }
        }

    }


    @Override
    public void onBleConnected() {
        // Clears the retry count, stops discovery and sets Constant.autoConnect. It then starts
        // the setup chain with the switcher query that matches deviceType.
        if (mBleService != null) {
            reconnTime = 0;
            mBleService.cancelDiscovery();
            Constant.autoConnect = true;
            if (deviceType == 8) {
                retrieveSwitcherState();
            } else if (deviceType == 7 || deviceType == 16) {
                retrieveVbSwitcherState();
            }
        }
    }

    @Override
    public void onBleConnectedError(Throwable throwable) {
        // Re-enables connecting, closes the dialog, clears Constant.autoConnect and posts
        // searchDevice after 1500 ms to restart the scan cycle.
        isDisableConnect = false;
        loadingDialogDismiss();
        Constant.autoConnect = false;
        dHandler.postDelayed(searchDeviceTask, 1500);
    }

    private void retrieveSwitcherState() {
        if (mBleService != null) {
            // On success the parsed switcher goes into Constant.switcherState. Both outcomes
            // continue to retrieveDeviceInfo, so a failed query does not stop setup.
            mBleService.retrieveSwitcherState(new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg resp) {
                    Constant.switcherState = SwitcherConfig.parse(resp.getData()).getSwitcher();
                    retrieveDeviceInfo();
                }

                @Override
                public void onFailed(Throwable throwable, byte b) {
                    retrieveDeviceInfo();
                }
            });
        }
    }

    private void retrieveVbSwitcherState() {
        if (mBleService != null) {
            // Uses the same service call as retrieveSwitcherState but parses the reply as a
            // vibration config. It stores the switcher in Constant.vibrationSwitcherState and the
            // getHr1 and getHr2 values under HR_TARGET_1 and HR_TARGET_2. Both outcomes continue
            // to retrieveDeviceInfo.
            mBleService.retrieveSwitcherState(new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg resp) {
                    VbVibrationSwitcherConfig vbVibrationSwitcherConfig = VbVibrationSwitcherConfig.parse(resp.getData());
                    Constant.vibrationSwitcherState = vbVibrationSwitcherConfig.getSwitcher();

                    SharedPrefHelper sharedPrefHelper = SharedPrefHelper.newInstance(getApplicationContext());
                    sharedPrefHelper.putIntValue("HR_TARGET_1", vbVibrationSwitcherConfig.getHr1());
                    sharedPrefHelper.putIntValue("HR_TARGET_2", vbVibrationSwitcherConfig.getHr2());

                    retrieveDeviceInfo();
                }

                @Override
                public void onFailed(Throwable throwable, byte b) {
                    retrieveDeviceInfo();
                }
            });
        }
    }


    public void retrieveDeviceInfo() {
        if (mBleService != null) {
            mBleService.retrieveDeviceInfo(new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg resp) {
                    // Only a reply with command -31 goes on to save names and list files. For any
                    // other command the callback ends with no further step.
                    if (resp.getCmd() == -31) {

                        if (mBleService != null) {
                            // The connected device's name is saved under two keys.
                            // saveDefaultDeviceName pairs it with Constant.deviceInfo's branch
                            // code, or with the ten-zero fallback when deviceInfo is null or its
                            // code is empty.
                            String currentDeviceName = mBleService.getCurrentRxBleDevice().getBluetoothDevice().getName();

                            BasePrefUtils.savePreferences(getApplicationContext(), "current_device_name", currentDeviceName);
                            BasePrefUtils.savePreferences(getApplicationContext(), "current_duoek_device", currentDeviceName);

                            if (Constant.deviceInfo != null && !TextUtils.isEmpty(Constant.deviceInfo.getBranchCode())) {
                                BasePrefUtils.saveDefaultDeviceName(getApplicationContext(), currentDeviceName, Constant.deviceInfo.getBranchCode());
                            } else {
                                BasePrefUtils.saveDefaultDeviceName(getApplicationContext(), currentDeviceName, "0000000000");
                            }
                        }

                        reconnTime = 0;
                        listFiles();
                    }

                }

                @Override
                public void onFailed(Throwable throwable, byte b) {
                    if (mBleService != null) {
                        // On the fifth failure (see reconnTime) it disconnects, re-enables
                        // connecting, closes the dialog through the main-looper handler and
                        // restarts scanning after 1500 ms. Earlier failures call this method again
                        // at once.
                        if (reconnTime == 4) {
                            reconnTime = 0;
                            Constant.autoConnect = false;
                            mBleService.disconnect();
                            isDisableConnect = false;
                            dHandler.post(() -> loadingDialogDismiss());
                            dHandler.postDelayed(searchDeviceTask, 1500);
                        } else {
                            reconnTime++;
                            retrieveDeviceInfo();
                        }
                    }
                }
            });
        }

    }

    private void listFiles() {
        if (mBleService != null) {
            // On success with command -15, it records the size of the service's file list and then
            // syncs the time. A failure also goes on to sync the time, with getFileSize left at 0.
            mBleService.listFile(deviceType, new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg resp) {
                    if (resp.getCmd() == -15) {
                        List<String> fileList = mBleService.getFileList();
                        getFileSize = fileList.size();
                        setTimeDuoek();
                    }

                }

                @Override
                public void onFailed(Throwable throwable, byte b) {
                    setTimeDuoek();
                }
            });
        }
    }

    public void setTimeDuoek() {
        if (mBleService != null) {
            // Sends the current time. The success path (command -20) and the failure path do the
            // same wrap-up, so a failed sync still ends on the home screen.
            TimeData timeData = new TimeData(new Date());
            mBleService.setDeviceTime(timeData, new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg resp) {
                    if (resp.getCmd() == -20) {
                        Logger.e(ScanDeviceActivity.class, "sync current time to remote device success");
                        if (mBleService != null) {
                            // Detaching the connect callback and setting isDisableConnect makes
                            // any pending searchDevice only cancel discovery once this screen has
                            // handed off.
                            mBleService.resetBleConnectResult();
                            isDisableConnect = true;
                            mBleService.cancelDiscovery();
                        }
                        loadingDialogDismiss();
                        Constant.is30sStart = true;

                        Intent intent = new Intent();
                        // Type 8 opens this package's HomeActivity; types 7 and 16 open the
                        // HomeActivity in the other package.
                        if (deviceType == 8) {
                            intent.setClass(getApplicationContext(), HomeActivity.class);
                        } else if ((deviceType == 7) || (deviceType == 16)) {
                            intent.setClass(getApplicationContext(), com.evvelor.lib.vbeat.activity.HomeActivity.class);
                        }
                        // NEW_TASK with CLEAR_TASK starts the home screen in a cleared task,
                        // removing this screen and any below it from the back stack. The extras
                        // report the file count and that a connection is up.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("fileSize", getFileSize);
                        intent.putExtra("isConnected", true);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailed(Throwable throwable, byte b) {
                    Logger.e(ScanDeviceActivity.class, "sync current time to remote device error");
                    if (mBleService != null) {
                        mBleService.resetBleConnectResult();
                        isDisableConnect = true;
                        mBleService.cancelDiscovery();
                    }
                    loadingDialogDismiss();
                    Constant.is30sStart = true;

                    Intent intent = new Intent();
                    if (deviceType == 8) {
                        intent.setClass(getApplicationContext(), HomeActivity.class);
                    } else if ((deviceType == 7) || (deviceType == 16)) {
                        intent.setClass(getApplicationContext(), com.evvelor.lib.vbeat.activity.HomeActivity.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("fileSize", getFileSize);
                    intent.putExtra("isConnected", true);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    private void loadingDialogShow(String msg) {

        // If a dialog is already showing, only its message changes. Otherwise a new non-cancelable
        // dialog is built, its views are looked up and the indicator's background frame animation
        // starts.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            tv_indicator.setText(msg);
        } else {
            loadingDialog = new Dialog(this, R.style.DuoekCustomDialogTheme);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.duoek_dialog_loading);
            iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
            tv_indicator = loadingDialog.findViewById(R.id.tv_dialog_loading_indicator);
            tv_indicator.setText(msg);
            if (iv_indicator != null) {
                AnimationDrawable animationDrawable = (AnimationDrawable) iv_indicator.getBackground();
                animationDrawable.start();
            }
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    private void loadingDialogDismiss() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // Unwraps the dialog's context to its base. If that is an Activity that is
                // finishing or destroyed, dismiss is skipped, but the reference below is cleared
                // either way.
                Context mContext = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                if (mContext instanceof Activity) {
                    if (!(((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
                        loadingDialog.dismiss();
                    }
                } else
                    loadingDialog.dismiss();
            }
            loadingDialog = null;
        }

    }

    ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast to LocalBinder means this connection works only with the in-process
            // BleService binder.
            final BleService.LocalBinder binder = (BleService.LocalBinder) service;
            mBleService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Nulling the reference turns every guarded step into a no-op until the service
            // connects again.
            mBleService = null;
        }
    };


    @OnClick(R2.id.back)
    public void back() {
        // Discovery is cancelled before leaving so the scan doesn't keep calling back into this
        // activity.
        if (mBleService != null) {
            mBleService.cancelDiscovery();
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // After default back handling, it starts the activity for the scan-device action string
        // and posts finish 500 ms later. If onDestroy runs first, removeCallbacksAndMessages drops
        // that post.
        super.onBackPressed();
        startActivity(new Intent("com.evvelor.jalrelia.action.ACTION_INTENT_SCAN_DEVICE"));
        dHandler.postDelayed(this::finish, 500);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending post: searchDevice, restartScanDevice and the dialog
        // dismissal. None of them can run after destroy.
        dHandler.removeCallbacksAndMessages(null);
        if (mBleService != null) {
            // The running scan holds this activity as its callback.
            mBleService.cancelDiscovery();
        }
        if (isServiceBound) {
            // Unbinds whenever the bind in onCreate succeeded.
            isServiceBound = false;
            unbindService(mBleServiceConnection);
        }
    }
}
