/*
 * Runs a two-stage firmware update of a Bluetooth LE device with the Nordic DFU library. It asks
 * an update server where the patches are, downloads a bootloader zip and an app zip, and writes
 * the bootloader to the device. It then reconnects to the device and writes the app. The handler
 * ties the stages together: download progress, the reconnect code 1019, and the success and
 * failure codes all pass through it. The BLE receiver starts the app stage once services are
 * discovered after the reconnect. One donut view shows 0–100 for the whole job, built from the
 * shared appPro and bootloaderPro fields, while currentUploadType tells the DFU listener which
 * stage is running.
 */
package com.evvelor.lib.jalrelia.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.DfuService;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.element.O2MobilePatch_DFU;
import com.evvelor.lib.jalrelia.internet.DownloadUtils;
import com.evvelor.lib.jalrelia.tools.HomeWatcherReceiver;
import com.evvelor.lib.jalrelia.tools.NetWorkUtils;
import com.evvelor.lib.jalrelia.utils.FileDriver;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.utils.RegisterReceiverUtils;
import com.xtremeprog.sdk.ble.BleService;
import com.xtremeprog.sdk.ble.IBle;
import com.xtremeprog.sdk.ble.LogUtils;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DFUActivity extends AppCompatActivity {
    private static final String BOOTLOADER_PATCH_NAME = "bootloader.zip";
    private static final String APP_PATCH_NAME = "app.zip";
    /**
     * The same two paths are rebuilt as dir + "/" + name in downloadPatches, so downloads land
     * exactly where uploadZip and the existence checks look.
     */
    private static final File DFU_BOOTLOADER_FILE = new File(O2Constant.dir, BOOTLOADER_PATCH_NAME);
    private static final File DFU_APP_FILE = new File(O2Constant.dir, APP_PATCH_NAME);
    /**
     * These type codes travel as arg1 of download progress messages and are stored in
     * currentUploadType during DFU, so the same values must be used in both places.
     */
    private static final int PATCH_TYPE_BOOTLOADER = 2;
    private static final int PATCH_TYPE_APP = 1;
    @BindView(R.id.dfu_progress)
    DonutProgress dfu_progress;
    @BindView(R.id.tv_dfu_update)
    TextView tv_dfu_update;
    /**
     * Cancel handles are kept only so onDestroy can stop downloads that are still running.
     */
    private org.xutils.common.Callback.Cancelable mAPPCancelable;
    private org.xutils.common.Callback.Cancelable mBOOTLOADERCancelable;
    private IBle mBle;
    /**
     * Each stage's share of the donut; the view always shows their sum, so each stage resets or
     * presets both before it starts.
     */
    private int appPro = 0;
    private int bootloaderPro = 0;
    /**
     * Set just before each DFU start and read by the progress and completion callbacks to decide
     * which half of the bar a percent fills and which step follows.
     */
    private volatile int currentUploadType;
    /**
     * Reacts only to connection changes and service discovery; the service_discovered broadcast
     * after the post-bootloader reconnect is what starts the app upload.
     */
    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.xtremeprog.sdk.ble.gatt_connected".equals(action)) {
                LogTool.d("DFU Activity BLE_GATT_CONNECTED");
                O2Constant.connected = true;
            } else if ("com.xtremeprog.sdk.ble.gatt_disconnected".equals(action)) {
                LogTool.d("DFU Activity BLE_GATT_DISCONNECTED");
                O2Constant.connected = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), R.string.disconnected, Toast.LENGTH_SHORT).show();
                    }
                });

            } else if ("com.xtremeprog.sdk.ble.service_discovered".equals(action)) {
                LogTool.d("DFU Activity BLE_SERVICE_DISCOVERED");
                // Extras are read without a null check, so this action is expected to always carry
                // ADDRESS and NAME.
                final String address = intent.getExtras().getString("ADDRESS");
                final String name = intent.getExtras().getString("NAME");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // updateO2 runs on the UI thread because it touches the donut view.
                        updateO2(address, name);
                    }
                });
            } else if ("com.xtremeprog.sdk.ble.device_found".equals(action)) {
                LogTool.d("DFU Activity BLE_DEVICE_FOUND");
            }
        }
    };
    private String defaultDeviceAddress = null;
    private String defaultDeviceName = null;

    /**
     * Target of the update, taken from the launching intent; it names the device in the version
     * query and is the address used for the bootloader upload and the reconnect.
     */
    private String dfuDeviceAddress = null;
    private String dfuDeviceName = null;
    /**
     * DFU errors are counted across both stages and never reset here; the third one ends the
     * update.
     */
    private int errorTime = 0;
    /**
     * Counts failed version queries; see onError in getO2Version for the retry limit.
     */
    private int versionErrorTime = 0;
    /**
     * A Handler built with no Looper uses the creating thread's looper, here the main thread, so
     * every case below may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // arg1 is the patch type and arg2 the latest value for that download; the bar
                // shows their sum, e.g. app 50 plus bootloader 50 gives 100.
                case DownloadUtils.MSG_DOWNLOAD_PROGRESS: // patch download progress
                    if (msg.arg1 == PATCH_TYPE_APP) {// app
                        appPro = msg.arg2;
                    } else if (msg.arg1 == PATCH_TYPE_BOOTLOADER) {// boot loader
                        bootloaderPro = msg.arg2;
                    }
                    // The view is null once bindings are cleared, so late messages are dropped.
                    if (null == dfu_progress) {
                        return;
                    }
                    dfu_progress.setProgress(appPro + bootloaderPro);
                    // The bootloader upload starts only when the summed progress reads exactly
                    // 100; the bar is reset to 0 first so the DFU stage starts from an empty bar.
                    if (dfu_progress.getProgress() == 100) {
                        dfu_progress.setProgress(0);
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.download_successfully), Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Without a target address from the intent, nothing follows the
                                // downloads.
                                if (null != dfuDeviceAddress && dfuDeviceAddress.length() != 0) {
                                    updateBootloader(dfuDeviceAddress, dfuDeviceName);
                                }
                            }
                        }, 1000);
                    }
                    break;
                case O2Constant.MSG_SHOW_UPDATE_SUCCESS: // all updates succeeded
                    LogUtils.d("update all success");
                    showUpdateSuccess();
                    break;
                case O2Constant.MSG_SHOW_UPDATE_FAILED: // all updates failed
                    LogUtils.d("update all failed");
                    showUpdateFailedDialog();
                    break;
                // Sent by onDfuCompleted after the bootloader stage and by onError for a retry;
                // msg.obj carries the address to reconnect to.
                case 1019: // bootloader updated, reconnect for the app update
                    LogTool.d("bootloader update success");
                    String deviceAddress = (String) msg.obj;
                    reConnectDevice(deviceAddress);
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Waits 3 seconds before asking the BLE layer to connect; the service_discovered broadcast
     * that follows leads to updateO2.
     */
    private void reConnectDevice(final String deviceAddress) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBle.requestConnect(deviceAddress);
            }
        }, 3000);
    }

    /**
     * Scanning is started or stopped on the xUtils task pool rather than the caller's thread; with
     * no IBle it does nothing.
     */
    private void scanLeDevice(boolean enable) {
        if (null == mBle) {
            return;
        }
        if (enable) {
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    mBle.startScan();
                }
            });
        } else {
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    mBle.stopScan();
                }
            });
        }
    }

    /**
     * The dialog can't be cancelled or dismissed by touch, so confirming is the only way out, and
     * confirming ends the whole app through AppManager.
     */
    private void showUpdateFailedDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.update_failed));
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmText(getResources().getString(R.string.ok));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                if (mBle != null) {
                    // Only a known current device is disconnected, but the connected flag is
                    // cleared in both cases.
                    if (O2Constant.sDevice != null) {
                        mBle.disconnect(O2Constant.sDevice.getAddress());
                    }
                    O2Constant.connected = false;
                }
                sDialog.dismissWithAnimation();
                AppManager.getInstance().appExit();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Confirming clears the shared device globals in O2Constant and the stored device name before
     * closing this screen, so no stale device stays selected.
     */
    private void showUpdateSuccess() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.restart_app));
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmText(getResources().getString(R.string.ok));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {

                O2Constant.sDevice = null;
                O2Constant.sO2Device = null;
                O2Constant.connected = false;

                sDialog.dismiss();
                finish();
                PreferenceUtils.removeStrPreferences(DFUActivity.this, "current_device_name");
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Relaunches the app through its own launch intent, then closes this screen through
     * AppManager.
     */
    private void restartApp() {
        Intent intent = getPackageManager().
                getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        startActivity(intent);
        AppManager.getInstance().finishActivity(DFUActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole update.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The theme has to be set before setContentView, and ButterKnife.bind needs the inflated
        // layout, so these three calls keep this order.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_dfu);
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);
        AppManager.getInstance().addActivity(this);
        // The receivers and the DFU listener are registered before getO2Version, so no broadcast
        // or progress event from the update can be missed.
        registerReceiver(mBleReceiver, BleService.getIntentFilter());
        registerHomeKeyReceiver(this);
        RegisterReceiverUtils.registerConnectionChangeReceiver(this);
        BaseApplication application = (BaseApplication) getApplication();
        // The IBle instance comes from the BleApplication stored in BaseApplication's map under
        // its fully qualified class name.
        mBle = ((BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication")).getIBle();
        if (null != getIntent()) {
            defaultDeviceAddress = getIntent().getStringExtra("defaultDeviceAddress");
            defaultDeviceName = getIntent().getStringExtra("defaultDeviceName");
            dfuDeviceAddress = getIntent().getStringExtra("dfuDeviceAddress");
            dfuDeviceName = getIntent().getStringExtra("dfuDeviceName");
        }
        // Patches left from an earlier run are removed before anything downloads, so the file
        // existence checks in updateBootloader and updateO2 only see this session's downloads.
        deleteOldPatch();
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
        getO2Version();

    }

    private void deleteOldPatch() {
        if (FileDriver.isFileExist(O2Constant.dir, APP_PATCH_NAME)) {
            FileDriver.delFile(O2Constant.dir, APP_PATCH_NAME);
        }
        if (FileDriver.isFileExist(O2Constant.dir, BOOTLOADER_PATCH_NAME)) {
            FileDriver.delFile(O2Constant.dir, BOOTLOADER_PATCH_NAME);
        }
    }

    /**
     * 获取最新版本信息
     */
    private void getO2Version() {
        // With no network the user is told and the update simply does not start; there is no retry
        // on this path.
        if (!NetWorkUtils.isNetWorkAvailable(this)) {
            Toast.makeText(getApplicationContext(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
            LogUtils.d("网络不可用");
            return;
        }
        x.task().post(new Runnable() {
            @Override
            public void run() {
                org.xutils.common.Callback.CacheCallback getO2Version = new org.xutils.common.Callback.CacheCallback<JSONObject>() {
                    @Override
                    public boolean onCache(JSONObject result) {
                        // Returning false means a cached response is not accepted.
                        return false;
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        LogUtils.d(result.toString());
                        // The JSON reply is mapped by Gson onto the patch description; downloads
                        // start only when that yields an object.
                        O2MobilePatch_DFU o2MobilePatch_DFU = new Gson().fromJson(result.toString(), O2MobilePatch_DFU.class);
                        if (o2MobilePatch_DFU != null) {
                            downloadPatches(o2MobilePatch_DFU);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Each failure schedules another query 2 seconds later until the count
                        // reaches 3, so there are at most three requests: errors 1 and 2 retry,
                        // error 3 shows a toast and stops.
                        versionErrorTime++;
                        if (versionErrorTime < 3) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getO2Version();
                                }
                            }, 2000);
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                };
                try {
                    JSONObject js_request = new JSONObject();
                    // Builds the server's device key from the target name, e.g. "O2M 1234" becomes
                    // "o2max 1234", is lowercased and keeps only the first word, "o2max". "O2BAND"
                    // is replaced before "O2M".
                    String deviceName = dfuDeviceName.replace("O2BAND", "snoreo2")
                            .replace("O2M", "o2max")
                            .toLowerCase().split(" ")[0];
                    // A two-character result, e.g. "O2 ABCD" giving "o2", is sent as "ceo2"
                    // instead.
                    js_request.put("deviceName", deviceName.length() == 2 ? "ceo2" : deviceName);
                    js_request.put("os", "android");
                    js_request.put("appVersion", getVersionName());
                    // The serial and both device versions are sent as fixed literals, not read
                    // from the device.
                    js_request.put("sn", "0000000000");
                    js_request.put("deviceBtlVersion", "0.0.0");
                    js_request.put("deviceAppVersion", "0.0.0");
                    LogTool.d("js_request--" + js_request.toString());
                    // The body is posted as JSON with 5 second connect and read timeouts; the
                    // reply goes to the callback above.
                    RequestParams mRequestParams = new RequestParams(O2Constant.cloudUrl("https://api.device-maker.example/update/o2s/query"));
                    mRequestParams.setAsJsonContent(true);
                    mRequestParams.setBodyContent(js_request.toString());
                    mRequestParams.setConnectTimeout(5000);
                    mRequestParams.setReadTimeout(5000);
                    x.http().post(mRequestParams, getO2Version);

                } catch (Exception e) {
                    LogTool.d("device update post error" + e.toString());
                }
            }
        });
    }

    /**
     * Returns this app's versionName from the PackageManager; flags 0 asks for no extra package
     * details.
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    private void downloadPatches(O2MobilePatch_DFU o2MobilePatch_dfu) {
        if (o2MobilePatch_dfu == null) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        // Both shares restart at 0 because download progress is summed in the handler.
        appPro = 0;
        bootloaderPro = 0;
        LogUtils.d("两个都升");
        // If the view is already unbound, no download starts.
        if (null == dfu_progress) {
            return;
        }
        dfu_progress.setMax(100);
        dfu_progress.setProgress(0);
        // Both downloads run at the same time, each tagged with its type; which one finishes first
        // does not matter because the next step waits for the summed progress.
        mBOOTLOADERCancelable = DownloadUtils.downloadPatch(o2MobilePatch_dfu.getBootloader().getFileLocate(),
                O2Constant.dir + "/" + BOOTLOADER_PATCH_NAME, PATCH_TYPE_BOOTLOADER, handler);
        mAPPCancelable = DownloadUtils.downloadPatch(o2MobilePatch_dfu.getFirmware().getFileLocate(),
                O2Constant.dir + "/" + APP_PATCH_NAME, PATCH_TYPE_APP, handler);
        LogUtils.d("两个都升==");
    }

    /**
     * Starts the first DFU stage. If bootloader.zip is missing, nothing is uploaded and no message
     * is sent.
     */
    private void updateBootloader(final String deviceAddress, final String deviceName) {
        appPro = 0;
        bootloaderPro = 0;

        // 升级boot loader
        if (FileDriver.isFileExist(O2Constant.dir, BOOTLOADER_PATCH_NAME)) {
            if (null == dfu_progress) {
                return;
            }
            dfu_progress.setMax(100);
            dfu_progress.setProgress(0);
            uploadZip(DFU_BOOTLOADER_FILE, PATCH_TYPE_BOOTLOADER, deviceAddress, deviceName);
        }
    }

    /**
     * Upload the DFU zip file to the device
     *
     * @param file DFU zip file
     */
    private void uploadZip(File file, int type, String deviceAddress, String deviceName) {

        // The library reads the zip from this file URI.
        final Uri mFileStreamUri = Uri.fromFile(file);
        if (mFileStreamUri == null) {
            return;
        }

        LogUtils.d(mFileStreamUri.getPath());

        // A missing address or name ends the upload silently, with no error message sent to the
        // handler.
        if (deviceAddress == null) {
            return;
        }
        if (deviceName == null) {
            return;
        }
        // Allows the DFU library to use the buttonless service to switch the device into
        // bootloader mode.
        final boolean enableUnsafeExperimentalButtonlessServiceInSecureDfu = true;

        // 包接收通知仅在 Android M 以下启用
        boolean enableNotification = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        // Packet receipt notifications every 12 packets; the value matters only on devices below
        // Android M, where notifications are enabled.
        String numOfPacketsText = String.valueOf(12);
        int numOfPackets = Integer.parseInt(numOfPacketsText);
        // The type must be stored before the service starts, because its callbacks read it to
        // place progress and choose the next stage.
        currentUploadType = type;
        final DfuServiceInitiator starter = new DfuServiceInitiator(deviceAddress)
                .setDeviceName(deviceName)
                .setKeepBond(false)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(enableNotification)
                .setPacketsReceiptNotificationsValue(numOfPackets)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(enableUnsafeExperimentalButtonlessServiceInSecureDfu);
        starter.setZip(mFileStreamUri, mFileStreamUri.getPath());


        // The update runs in DfuService; results come back through mDfuProgressListener,
        // registered in onCreate.
        starter.start(this, DfuService.class);
    }

    /**
     * Clears the notification with this fixed id after each stage completes and when the screen is
     * destroyed.
     */
    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(283);
    }

    /**
     * 升级至该版本
     */
    private void updateO2(final String deviceAddress, final String deviceName) {
        // The bootloader half counts as done, so the bar starts at 50 and the app's percent fills
        // the rest; the app zip is uploaded only if it exists.
        bootloaderPro = 50;
        appPro = 0;
        // 升级APP
        if (FileDriver.isFileExist(O2Constant.dir, APP_PATCH_NAME)) {
            if (null == dfu_progress) {
                return;
            }
            dfu_progress.setMax(100);
            dfu_progress.setProgress(50);
            uploadZip(DFU_APP_FILE, PATCH_TYPE_APP, deviceAddress, deviceName);
        }
    }

    /**
     * Most callbacks only show the stage name; the update flow itself depends only on
     * onProgressChanged, onDfuCompleted and onError.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            LogTool.d("DFU--onDeviceConnecting:" + deviceAddress);
            tv_dfu_update.setText("DeviceConnecting");
        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            LogTool.d("DFU--onDeviceConnected:" + deviceAddress);
            tv_dfu_update.setText("DeviceConnected");
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            LogTool.d("DFU--onDfuProcessStarting:" + deviceAddress);
            tv_dfu_update.setText("DfuProcessStarting");
        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            LogTool.d("DFU--onDfuProcessStarted:" + deviceAddress);
            tv_dfu_update.setText("DfuProcessStarted");
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            LogTool.d("DFU--onEnablingDfuMode:" + deviceAddress);
            tv_dfu_update.setText("EnablingDfuMode");
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            tv_dfu_update.setText("ProgressChanged");
            if (null == dfu_progress) {
                return;
            }
            // Each stage maps its 0–100 percent onto 50 points, e.g. bootloader at 80% gives 40 +
            // app 0 = 40, and app at 60% gives 30 + bootloader 50 = 80.
            if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                bootloaderPro = percent / 2;
                dfu_progress.setProgress(appPro + bootloaderPro);
            }
            if (currentUploadType == PATCH_TYPE_APP) {
                appPro = percent / 2;
                dfu_progress.setProgress(appPro + bootloaderPro);
            }
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            LogTool.d("DFU--onFirmwareValidating:" + deviceAddress);
            tv_dfu_update.setText("FirmwareValidating");
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            LogTool.d("DFU--onDeviceDisconnecting:" + deviceAddress);
            tv_dfu_update.setText("DeviceDisconnecting");
        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            LogTool.d("DFU--onDeviceDisconnected:" + deviceAddress);
            tv_dfu_update.setText("DeviceDisconnected");
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            LogTool.d("DFU--onDfuCompleted:" + deviceAddress);
            tv_dfu_update.setText("DfuCompleted");
            // After a 1 second delay, completion of the bootloader stage presets the bar to half
            // and sends 1019 to reconnect for the app stage; completion of any other type ends the
            // update with the success dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                        bootloaderPro = 50;
                        appPro = 0;
                        cancelNotification();
                        LogUtils.d("dfuDeviceAddress:" + dfuDeviceAddress);
                        if (null != dfuDeviceAddress
                                && dfuDeviceAddress.length() != 0) {
                            MsgUtils.sendMsg(handler, dfuDeviceAddress, 1019);
                        }
                    } else {
                        appPro = 0;
                        bootloaderPro = 0;
                        cancelNotification();
                        MsgUtils.sendMsg(handler, O2Constant.MSG_SHOW_UPDATE_SUCCESS);
                    }
                }
            }, 1000);
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            LogTool.d("DFU--onDfuAborted:" + deviceAddress);
            tv_dfu_update.setText("DfuAborted");
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            LogTool.d("DFU--onError：" + deviceAddress + "message:" + message + error + errorType);
            tv_dfu_update.setText("Error");
            errorTime++;
            if (errorTime >= 3) {
                handler.sendEmptyMessage(O2Constant.MSG_SHOW_UPDATE_FAILED);
            } else {
                // retry by reconnecting the device
                Message msg = new Message();
                msg.what = 1019;
                msg.obj = deviceAddress;
                handler.sendMessageDelayed(msg, 2000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Everything registered in onCreate is released here, and any download still running is
        // cancelled.
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
        unregisterReceiver(mBleReceiver);
        unregisterHomeKeyReceiver(this);
        RegisterReceiverUtils.unregisterConnectionChangeReceiver(this);
        // A download is cancelled only if it has not been cancelled already.
        if (mAPPCancelable != null && !mAPPCancelable.isCancelled()) {
            mAPPCancelable.cancel();
        }
        if (mBOOTLOADERCancelable != null && !mBOOTLOADERCancelable.isCancelled()) {
            mBOOTLOADERCancelable.cancel();

        }
        EventBus.getDefault().unregister(this);
        cancelNotification();
        // Leaving this screen ends the whole app through AppManager.
        AppManager.getInstance().appExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back exits all tracked activities before the default back handling runs.
                AppManager.getInstance().appExit();
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 注册home键广播接收者
     */
    private HomeWatcherReceiver mHomeKeyReceiver = null;

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS, and keeps the receiver so it can be unregistered
     * later.
     */
    private void registerHomeKeyReceiver(Context context) {
        LogTool.d("registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver(Context context) {
        LogTool.d("receiver，unregisterHomeKeyReceiver");
        // The receiver is unregistered only if it was registered.
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }
}
