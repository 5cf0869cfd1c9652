/*
 * Runs a two-stage firmware update over Bluetooth LE for the device whose address and name arrive
 * as intent extras. It asks a firmware server for the current packages and downloads a bootloader
 * zip and an app zip at the same time. It then sends the bootloader package through the Nordic DFU
 * library, reconnects to the device through the bound BleService, and sends the app package.
 * Download progress, DFU results, retries and final outcomes all pass through one main-thread
 * Handler keyed by message codes. The progress ring shows a single 0–100 scale in which each stage
 * fills one half, held in the shared fields appPro and bootloaderPro.
 */
package com.evvelor.lib.duoek.activity;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;
import com.evvelor.baselib.utils.http.BaseHttpUtils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.ble.BleService;
import com.evvelor.lib.duoek.ble.DfuService;
import com.evvelor.lib.duoek.element.O2MobilePatchDFU;
import com.evvelor.lib.duoek.internet.DownloadUtils;
import com.evvelor.lib.duoek.utils.AppVersionUtils;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.FileDriver;
import com.evvelor.lib.duoek.utils.MsgUtils;
import com.evvelor.lib.duoek.utils.NetWorkUtils;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.utils.Logger;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.json.JSONObject;
import org.xutils.common.Callback.CacheCallback;
import org.xutils.common.Callback.Cancelable;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnBleConnectResult so that the reconnect started after the bootloader stage reports
 * back to onBleConnected, which starts the app stage.
 */
public class DFUActivity extends BaseActivity implements OnBleConnectResult {
    @BindView(R2.id.dfu_progress)
    DonutProgress dfu_progress;
    /**
     * Type codes travel as arg1 of download messages and are stored in currentUploadType; they
     * decide which half of the progress a report updates.
     */
    private static final int PATCH_TYPE_APP = 1;
    private static final int PATCH_TYPE_BOOTLOADER = 2;
    private Handler handler;

    /**
     * During DFU each half holds 0–50 (percent/2) and the ring shows their sum, so a finished
     * bootloader plus the app at 40% shows 50 + 20 = 70.
     */
    private int appPro = 0;
    private int bootloaderPro = 0;

    private static final String APP_PATCH_NAME = "app.zip";
    private static final String BOOTLOADER_PATCH_NAME = "bootloader.zip";
    /**
     * These are the same paths that downloadPatches writes to and that deleteOldPatch and the
     * existence checks look up, so the names must stay in step.
     */
    private static final File DFU_APP_FILE = new File(Constant.download_dir, APP_PATCH_NAME);
    private static final File DFU_BOOTLOADER_FILE = new File(Constant.download_dir, BOOTLOADER_PATCH_NAME);
    private Cancelable mAPPCancelable;
    private Cancelable mBOOTLOADERCancelable;

    private String defaultDeviceAddress = null;
    private String defaultDeviceName = null;
    BleService mBleService;
    private String dfuDeviceAddress = null;
    private String dfuDeviceName = null;
    /**
     * Volatile because uploadZip writes it and the DFU progress and completion callbacks read it
     * to tell which stage they belong to.
     */
    private volatile int currentUploadType;
    @BindView(R2.id.tv_dfu_update)
    TextView tv_dfu_update;
    /**
     * Counts DFU errors across both stages for the activity's whole life and is only ever
     * incremented, so the third error in any stage ends the update; versionErrorTime works the
     * same way for the version query.
     */
    private int errorTime = 0;
    private int versionErrorTime = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_dfu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding supplies mBleService, which the reconnect and the result dialogs need; it is
        // set asynchronously and stays null until the connection arrives.
        bindService(new Intent(getApplicationContext(), BleService.class), mBleServiceConnection, Context.BIND_AUTO_CREATE);
        if (getIntent() != null){
            dfuDeviceAddress = getIntent().getStringExtra("dfuDeviceAddress");
            dfuDeviceName = getIntent().getStringExtra("dfuDeviceName");
        }
        // The later stages only check that a zip exists, not which run wrote it, so files from an
        // earlier run are cleared before anything starts.
        deleteOldPatch();

        // Registered before any upload can start so that no DFU callback is lost; onDestroy
        // unregisters it.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
        getO2Version();
    }

    @Override
    protected void initParam() {

        // Bound to the main looper so that view updates and dialogs triggered by download threads,
        // DFU callbacks and delayed retries all run on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // arg1 carries the patch type and arg2 its progress; each stored value is
                    // replaced, not added to, and the two are summed into the ring.
                    case DownloadUtils.MSG_DOWNLOAD_PROGRESS: // 进度

                        if (msg.arg1 == PATCH_TYPE_APP) {// APP
                            appPro = msg.arg2;

                        } else if (msg.arg1 == PATCH_TYPE_BOOTLOADER) {// BOOTLOADER
                            bootloaderPro = msg.arg2;
                        }
                        if (dfu_progress == null) return;
                        dfu_progress.setProgress(appPro + bootloaderPro);
                        // Fires only when the two download values add up to exactly 100. The ring
                        // then resets for the DFU stages, and after one second the bootloader
                        // upload starts, but only if an address was passed in.
                        if (dfu_progress.getProgress() == 100) {
                            dfu_progress.setProgress(0);
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.download_successfully), Toast.LENGTH_SHORT).show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (dfuDeviceAddress != null && dfuDeviceAddress.length() != 0){

                                        updateBootloader(dfuDeviceAddress, dfuDeviceName);
                                    }

                                }
                            }, 1000);
                        }
                        break;
                    // Sent once the app stage completes and leads to the success dialog.
                    case 1007:
                        Logger.d(DFUActivity.class, "update all success");
                        showUpdateSuccess();
                        break;
                    // Carries a device address in obj. It is sent after the bootloader stage
                    // completes and after an app-stage error; both cases reconnect and then upload
                    // the app again.
                    case 1019:
                        Logger.d(DFUActivity.class, "bootloader update success");
                        String address = (String) msg.obj;
                        Logger.d(DFUActivity.class, "address == "+address);
                        reConnectDevice(address);
                        break;

                    // Sent after three failed version queries or three DFU errors.
                    case 1020:
                        Logger.d(DFUActivity.class, "update all failed");
                        showUpdateFailedDialog();
                        break;
                }
            }
        };

    }

    private void deleteOldPatch() {
        if (FileDriver.isFileExist(Constant.download_dir, APP_PATCH_NAME)){
            FileDriver.delFile(Constant.download_dir, APP_PATCH_NAME);
        }
        if (FileDriver.isFileExist(Constant.download_dir, BOOTLOADER_PATCH_NAME)){
            FileDriver.delFile(Constant.download_dir, BOOTLOADER_PATCH_NAME);
        }
    }

    /**
     * 获取新的固件版本
     */
    private void getO2Version() {
        Logger.d(DFUActivity.class, "getO2Version");

        // Without a network the method returns after the toast, with no retry and no failure
        // dialog.
        if (!NetWorkUtils.isNetWorkAvailable(this)) {
            Toast.makeText(getApplicationContext(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
            Logger.d(DFUActivity.class, "网络不可用");

            return;
        }
        x.task().post(new Runnable() {
            @Override
            public void run() {
                CacheCallback<JSONObject> jojo = new CacheCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.d(DFUActivity.class, "getO2Version onSuccess result == " + result.toString());
                        O2MobilePatchDFU mobilePatchDFU = new Gson().fromJson(result.toString(), O2MobilePatchDFU.class);
                        if (mobilePatchDFU != null) {
                            downloadPatches(mobilePatchDFU);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.d(DFUActivity.class, "getO2Version onError");
                        // Failures are retried every two seconds until versionErrorTime reaches 3;
                        // that third failure sends 1020 instead of retrying.
                        versionErrorTime ++;
                        if (versionErrorTime < 3) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getO2Version();
                                }
                            }, 2000);
                        } else {
                            handler.sendEmptyMessage(1020);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Logger.d(DFUActivity.class, "getO2Version onCancelled");

                    }

                    @Override
                    public void onFinished() {
                        Logger.d(DFUActivity.class, "getO2Version onFinished");
                    }

                    @Override
                    public boolean onCache(JSONObject result) {
                        Logger.d(DFUActivity.class, "getO2Version onCache");
                        // Returning false means the cached reply is not accepted, so the network
                        // result decides.
                        return false;
                    }
                };
                try {
                    JSONObject obj = new JSONObject();
                    // "BP2A" is replaced before "BP2" so it is not left as "bp2a"
                    String deviceName = dfuDeviceName.replace("DuoEK", "er2").
                            replace("VBeat", "er1").
                            replace("BP2A", "bp2").
                            replace("BP2", "bp2").toLowerCase();
                    // Keeps only the text before the first space, so a name such as "abc 1234" is
                    // sent as "abc" after lowercasing.
                    deviceName = deviceName.split(" ")[0];
                    obj.put("deviceName", deviceName);
                    obj.put("os", "android");
                    obj.put("appVersion", AppVersionUtils.getVersionName(getApplicationContext()));
                    // The serial number and both device versions are fixed values, not read from
                    // the device.
                    obj.put("sn", "0000000000");
                    obj.put("deviceBtlVersion", "0.0.0");
                    obj.put("deviceAppVersion", "0.0.0");

                    String js_request = obj.toString();
                    Logger.d(DFUActivity.class, "js_request--"+js_request);
                    RequestParams params = new RequestParams(BaseHttpUtils.cloudUrl("https://api.firmware-vendor.example/update/o2s/query"));
                    params.setAsJsonContent(true);
                    params.setBodyContent(obj.toString());
                    // Sets five-second connect and read limits. A timeout ends in onError and
                    // counts toward the three attempts.
                    params.setConnectTimeout(5000);
                    params.setReadTimeout(5000);
                    x.http().post(params, jojo);
                } catch (Exception e) {
                    String error = e.toString();
                    Logger.d(DFUActivity.class, "device update post error"+error);
                }

            }
        });

    }

    /**
     * @param updatePatch 获取补丁文件的目标版本信息
     */
    private void downloadPatches(O2MobilePatchDFU updatePatch) {
        if (updatePatch == null) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        // Both halves restart at zero because download messages write absolute values into them.
        appPro = 0;
        bootloaderPro = 0;
        Logger.d(DFUActivity.class, "两个都升");
        // If the view is already unbound, neither download starts.
        if (dfu_progress == null) return;
        dfu_progress.setMax(100);
        dfu_progress.setProgress(0);

        // Both downloads run at once and report through the same handler, told apart by their type
        // code.
        mBOOTLOADERCancelable = DownloadUtils.downloadPatch(updatePatch.getBootloader().getFileLocate(), Constant.download_dir + "/"+BOOTLOADER_PATCH_NAME, PATCH_TYPE_BOOTLOADER, handler);
        mAPPCancelable = DownloadUtils.downloadPatch(updatePatch.getFirmware().getFileLocate(), Constant.download_dir + "/"+APP_PATCH_NAME, PATCH_TYPE_APP, handler);

        Logger.d(DFUActivity.class, "两个都升==");

    }

    private void updateBootloader(String address, String name) {
        appPro = 0;
        bootloaderPro = 0;
        // If the bootloader file is missing, nothing is uploaded and the flow stops here.
        if (FileDriver.isFileExist(Constant.download_dir, BOOTLOADER_PATCH_NAME)) {
            if (dfu_progress == null) return;
            dfu_progress.setMax(100);
            dfu_progress.setProgress(0);

            uploadZip(DFU_BOOTLOADER_FILE, PATCH_TYPE_BOOTLOADER, address, name);
        }
    }

    /**
     * Both stages upload through this method. It records the stage in currentUploadType before
     * starting, so later callbacks can assign their progress to the right half.
     */
    private void uploadZip(File firmware, int type, String address, String name) {
        final Uri mFileStreamUri = Uri.fromFile(firmware);
        if (mFileStreamUri == null) return;


        Logger.d(DFUActivity.class, mFileStreamUri.getPath());
        // A missing address or name returns silently, before currentUploadType changes.
        if (address == null) return;
        if (name == null) return;
        final boolean keepBond = false;
        final boolean forceDfu = false;
        // Packet receipt notifications are enabled only below Android 6.0 (API 23). When they are
        // on, the device acknowledges every 12 packets.
        final boolean enablePRNs = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        String value = String.valueOf("12");
        final int numberOfPackets = Integer.parseInt(value);
        // Lets the library switch the device into DFU mode through the buttonless service under
        // Secure DFU.
        final boolean enableUnsafeExperimentalButtonlessServiceInSecureDfu = true;
        currentUploadType = type;
        final DfuServiceInitiator starter = new DfuServiceInitiator(address)
                .setDeviceName(name)
                .setKeepBond(keepBond)
                .setForceDfu(forceDfu)
                .setPacketsReceiptNotificationsEnabled(enablePRNs)
                .setPacketsReceiptNotificationsValue(numberOfPackets)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(enableUnsafeExperimentalButtonlessServiceInSecureDfu);
        starter.setZip(mFileStreamUri, mFileStreamUri.getPath());

        // Android 8.0 and later need a notification channel for the notifications the DFU service
        // posts while it runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(getApplicationContext());
        }

        // Starts the upload in DfuService; all further results arrive through
        // mDfuProgressListener.
        starter.start(this, DfuService.class);
    }

    private final DfuProgressListener mDfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            Logger.d(DFUActivity.class, "DFU--onDeviceConnecting:" + deviceAddress);
            tv_dfu_update.setText("DeviceConnecting");

        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            Logger.d(DFUActivity.class, "DFU--onDeviceConnected:" + deviceAddress);
            tv_dfu_update.setText("DeviceConnected");

        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            Logger.d(DFUActivity.class, "DFU--onDfuProcessStarting:" + deviceAddress);
            tv_dfu_update.setText("DfuProcessStarting");

        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            Logger.d(DFUActivity.class, "DFU--onDfuProcessStarted:" + deviceAddress);
            tv_dfu_update.setText("DfuProcessStarted");

        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            Logger.d(DFUActivity.class, "DFU--onEnablingDfuMode:" + deviceAddress);
            tv_dfu_update.setText("EnablingDfuMode");

        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent,
                                      final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            tv_dfu_update.setText("ProgressChanged");

            if (dfu_progress == null) return;
            // With the bootloader at 60%, its half is 30. With the app at 60%, its half is 30,
            // added to the bootloader's 50, so the ring shows 80.
            if (currentUploadType == PATCH_TYPE_BOOTLOADER){
                bootloaderPro = percent/2;
                dfu_progress.setProgress(appPro + bootloaderPro);
            }
            if (currentUploadType == PATCH_TYPE_APP){
                appPro = percent/2;
                dfu_progress.setProgress(appPro + bootloaderPro);

            }
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            Logger.d(DFUActivity.class, "DFU--onFirmwareValidating:" + deviceAddress);
            tv_dfu_update.setText("FirmwareValidating");

        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            Logger.d(DFUActivity.class, "DFU--onDeviceDisconnecting:" + deviceAddress);
            tv_dfu_update.setText("DeviceDisconnecting");

        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {

            Logger.d(DFUActivity.class, "DFU--onDeviceDisconnected:" + deviceAddress);
            tv_dfu_update.setText("DeviceDisconnected");
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            Logger.d(DFUActivity.class, "DFU--onDfuCompleted:" + deviceAddress);
            tv_dfu_update.setText("DfuCompleted");
            // Waits one second before acting on completion.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A finished bootloader stage pins its half at 50 and asks the handler to
                    // reconnect. A finished app stage clears both halves and reports overall
                    // success.
                    if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                        bootloaderPro = 50;
                        appPro = 0;
                        cancelNotification();
                        String address = dfuDeviceAddress;
                        Logger.d(DFUActivity.class, "dfuDeviceAddress:" + address);
                        // With no address from the intent, the flow stops after the bootloader
                        // stage.
                        if (dfuDeviceAddress != null && dfuDeviceAddress.length() != 0) {

                            MsgUtils.sendMsg(handler, dfuDeviceAddress, 1019);

                        }

                    }else {
                        appPro = 0;
                        bootloaderPro = 0;
                        cancelNotification();
                        MsgUtils.sendMsg(handler, 1007);
                    }
                }
            }, 1000);

        }

        // Only updates the status text; no retry or dialog follows.
        @Override
        public void onDfuAborted(final String deviceAddress) {

            Logger.d(DFUActivity.class, "DFU--onDfuAborted:" + deviceAddress);
            tv_dfu_update.setText("DfuAborted");

        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            Logger.d(DFUActivity.class, "DFU--onError：" + deviceAddress + "message:" + message+ error+errorType);
            tv_dfu_update.setText("Error");
            errorTime ++;
            // The third error shows the failure dialog. Before that, a bootloader error reruns
            // updateBootloader after two seconds, which also resets both halves to zero. An app
            // error sends 1019 after two seconds, using the address from this callback, to
            // reconnect and retry the app stage.
            if (errorTime >= 3){
                handler.sendEmptyMessage(1020);

            }else if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateBootloader(dfuDeviceAddress, dfuDeviceName);
                    }
                }, 2000);
            }else {
                Message updateMsg = new Message();
                updateMsg.what = 1019;
                updateMsg.obj = deviceAddress;
                handler.sendMessageDelayed(updateMsg, 2000);
            }
        }
    };


    ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast relies on BleService returning its LocalBinder from onBind.
            BleService.LocalBinder binder = (BleService.LocalBinder) iBinder;
            mBleService = binder.getService();
            Intent gattServiceIntent = new Intent(getApplicationContext(), BleService.class);
            // Also starting the service keeps it running when onDestroy unbinds.
            startService(gattServiceIntent);


        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBleService = null;
        }
    };

    private void cancelNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes the notification with this fixed id before the next step runs.
        manager.cancel(283);
    }

    /**
     * Shows a success dialog that cannot be dismissed any other way. Its button disconnects the
     * BLE service if bound, resets the shared connection state in Constant and closes the
     * activity.
     */
    private void showUpdateSuccess(){
        SweetAlertDialog restart_app = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        restart_app.setTitleText(getResources().getString(R.string.restart_app));
        restart_app.setCanceledOnTouchOutside(false);
        restart_app.setCancelable(false);
        restart_app.setConfirmText(getResources().getString(R.string.ok));
        restart_app.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                if (mBleService != null) {
                    mBleService.disconnect();

                    Constant.initConnectionState();

                }

                sweetAlertDialog.dismissWithAnimation();
                Constant.isConnectingFlag = false;
                finish();

            }
        });
        restart_app.show();
    }

    /**
     * Has the same button behaviour as the success dialog, with error styling and the
     * update-failed title.
     */
    private void showUpdateFailedDialog() {

        SweetAlertDialog restart_app = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        restart_app.setTitleText(getResources().getString(R.string.update_failed));
        restart_app.setCanceledOnTouchOutside(false);
        restart_app.setCancelable(false);
        restart_app.setConfirmText(getResources().getString(R.string.ok));
        restart_app.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (mBleService != null) {
                    mBleService.disconnect();
                    Constant.initConnectionState();

                }


                sweetAlertDialog.dismissWithAnimation();
                Constant.isConnectingFlag = false;
                finish();
            }
        });
        restart_app.show();
    }

    /**
     * Relaunches the app's launch activity with the task cleared, then closes this one.
     */
    private void restartApp() {

        Intent restartApp = getPackageManager().
                getLaunchIntentForPackage(getPackageName());
        restartApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        restartApp.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        startActivity(restartApp);
        finish();
    }

    private void reConnectDevice(final String address) {
        // Waits three seconds, then calls connectDfu with this activity as the callback. Success
        // arrives in onBleConnected and failure in onBleConnectedError. If mBleService is still
        // null, nothing happens and the flow stops.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBleService != null) {
                    mBleService.connectDfu(address, DFUActivity.this);

                }
            }
        }, 3000);
    }

    @Override
    public void onBleConnected() {

        // Uses the address from the intent, not the one that reConnectDevice received.
        updateO2(dfuDeviceAddress, dfuDeviceName);
    }

    private void updateO2(String address, String name) {
        // The bootloader half is already done, so the ring starts at 50 and the app stage fills
        // the rest.
        bootloaderPro = 50;
        appPro = 0;

        if (FileDriver.isFileExist(Constant.download_dir, APP_PATCH_NAME)) {
            if (dfu_progress == null) return;
            dfu_progress.setMax(100);
            dfu_progress.setProgress(50);

            uploadZip(DFU_APP_FILE, PATCH_TYPE_APP, address, name);
        }
    }

    @Override
    public void onBleConnectedError(Throwable throwable) {
        // Only clears Constant.isConnectDfu; no dialog or retry follows.
        Constant.isConnectDfu = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the downloads and removing the handler's queued messages and runnables stops
        // retries and reconnects from firing after the activity is gone.
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
        if (mAPPCancelable != null) {
            mAPPCancelable.cancel();
        }
        if (mBOOTLOADERCancelable != null) {
            mBOOTLOADERCancelable.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        unbindService(mBleServiceConnection);
    }
}
