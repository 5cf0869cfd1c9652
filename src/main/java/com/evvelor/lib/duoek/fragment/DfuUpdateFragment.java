/*
 * Downloads a bootloader zip and an application firmware zip for the connected device and flashes
 * them over Bluetooth through the Nordic DFU service, with combined progress on one donut.
 * setArgument must supply the patch description and the outer handler before the view is created,
 * because onViewCreated deletes old zips, registers the progress listener and starts both
 * downloads. Download progress and the step after the bootloader arrive as messages on the
 * main-thread handler built in onCreate. When the download shares sum to 100, it compares
 * bootloader versions and either flashes the app alone or the bootloader first, then the app. The
 * fields appPro and bootloaderPro are shared by downloads and uploads, and during uploads each
 * fills half of the bar.
 */
package com.evvelor.lib.duoek.fragment;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.ble.DfuService;
import com.evvelor.lib.duoek.element.O2MobilePatchDFU;
import com.evvelor.lib.duoek.internet.DownloadUtils;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.FileDriver;
import com.evvelor.lib.duoek.utils.MsgUtils;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.v2.utils.Logger;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;

public class DfuUpdateFragment extends BaseFragment {

    /**
     * Patch-type codes tag download messages in arg1 and are stored in currentUploadType to pick
     * which half of the bar an upload fills.
     */
    private static final int PATCH_TYPE_APP = 1;
    public static final int PATCH_TYPE_BOOTLOADER = 2;
    private static final String APP_PATCH_NAME = "app.zip";
    private static final String BOOTLOADER_PATCH_NAME = "bootloader.zip";
    /**
     * These fixed paths under Constant.dir are the same ones downloadPatches builds as strings and
     * deleteOldPatch removes, so uploads read exactly what was downloaded.
     */
    private static final File DFU_APP_FILE = new File(Constant.dir, APP_PATCH_NAME);
    private static final File DFU_BOOTLOADER_FILE = new File(Constant.dir, BOOTLOADER_PATCH_NAME);
    /**
     * Only newInstance sets this, as a plain field rather than through the arguments bundle; most
     * entry points return early while it is null.
     */
    private Context context;
    /**
     * The bar shows appPro + bootloaderPro, so every phase resets both before it starts, or a
     * stale share would be added to the new one.
     */
    private int appPro = 0;
    private int bootloaderPro = 0;//因为进度是平分的，只能代表一半的进度
    @BindView(R.id.arc_progress)
    DonutProgress mArcProgress;
    @BindView(R.id.tv_O2_update)
    TextView tv_O2_update;
    private org.xutils.common.Callback.Cancelable mAPPCancelable;
    private org.xutils.common.Callback.Cancelable mBOOTLOADERCancelable;
    /**
     * The outer handler from setArgument receives the completion (1007), error (1020) and
     * reconnect (1021) codes; the field handler below is this fragment's own main-thread handler.
     */
    private Handler mHandler;
    private int errorTime = 0;
    private O2MobilePatchDFU mO2MobilePatch;
    private Handler handler;

    /**
     * uploadZip writes this just before it starts the service, and the listener callbacks read it
     * to tell which patch their progress and completion belong to.
     */
    private volatile int currentUploadType; //0:no,1:app,2:bootloader
    /**
     * Progress listener will be notified about upload status changes.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListener() {


        @Override
        public void onDeviceConnecting(String deviceAddress) {
            Logger.d(DfuUpdateFragment.class, "DFU--onDeviceConnecting:" + deviceAddress);
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            Logger.d(DfuUpdateFragment.class, "DFU--onDeviceConnected:" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            Logger.d(DfuUpdateFragment.class, "DFU--onDfuProcessStarting:" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            Logger.d(DfuUpdateFragment.class, "DFU--onDfuProcessStarted:" + deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            Logger.d(DfuUpdateFragment.class, "DFU--onEnablingDfuMode:" + deviceAddress);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            if (mArcProgress == null) {
                return;
            }

            if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                /**
                 *  bluetooth ota
                 */
                bootloaderPro = percent / 2;

                mArcProgress.setProgress(appPro + bootloaderPro);
            }

            if (currentUploadType == PATCH_TYPE_APP) {
                /**
                 * app ota
                 */
                appPro = percent / 2;
                mArcProgress.setProgress(appPro + bootloaderPro);
            }

        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            Logger.d(DfuUpdateFragment.class, "DFU--onFirmwareValidating:" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            Logger.d(DfuUpdateFragment.class, "DFU--onDeviceDisconnecting:" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            Logger.d(DfuUpdateFragment.class, "DFU--onDeviceDisconnected:" + deviceAddress);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            Logger.d(DfuUpdateFragment.class, "DFU--onDfuCompleted:" + deviceAddress);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                        //升级BT
                        bootloaderPro = 50;
                        appPro = 0;

                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(283);

                        // The device address travels as msg.obj, which case 1019 in onCreate casts
                        // back to a String for the reconnect request.
                        MsgUtils.sendMsg(handler, Constant.deviceInfo.getDeviceMacAddress(), 1019);
                        Logger.d(DfuUpdateFragment.class, "BT升级完成");
                    } else {
                        //升级APP
                        appPro = 0;
                        bootloaderPro = 0;
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(283);
                        MsgUtils.sendMsg(mHandler, 1007);
                        Logger.d(DfuUpdateFragment.class, "APP升级完成");
                        Logger.d(DfuUpdateFragment.class, "全部升级过程完成");
                        // This is set only in the app branch, the last step of either path.
                        Constant.isConnectDfu = true;
                    }
                }
            }, 1000);

        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            Logger.d(DfuUpdateFragment.class, "DFU--onDfuAborted:" + deviceAddress);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            Logger.d(DfuUpdateFragment.class, "DFU--onError：" + deviceAddress + "message:" + message + error + errorType);
            MsgUtils.sendMsg(mHandler, 1020);
        }
    };

    /**
     * Context and sharedPrefHelper are assigned straight onto the new instance instead of going
     * through setArguments.
     */
    public static DfuUpdateFragment newInstance(Context context) {
        DfuUpdateFragment fragment = new DfuUpdateFragment();
        fragment.context = context;
        fragment.sharedPrefHelper = SharedPrefHelper.newInstance(context);
        return fragment;
    }

    /**
     * Call this before onViewCreated, which starts the downloads only when mO2MobilePatch is
     * non-null and otherwise just logs.
     */
    public void setArgument(Handler handler, O2MobilePatchDFU o2MobilePatch) {
        mHandler = handler;
        mO2MobilePatch = o2MobilePatch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so the view updates driven by download messages and the
        // delayed flashing run on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1019:
                        //当BT管控设备断开连接后，去更新APP
                        Logger.d(DfuUpdateFragment.class, "BT升级完成后, 升级APP");
                        // After the bootloader, this asks the outer handler to reconnect (code
                        // 1021), then schedules the app upload 4 s later.
                        String address = (String) msg.obj;
                        reConnectDevice(address);
                        updateO2App();
                        break;

                    case DownloadUtils.MSG_DOWNLOAD_PROGRESS:
                        // download progress: arg1 is the patch type, arg2 its share of the total
                        if (msg.arg1 == PATCH_TYPE_APP) {
                            appPro = msg.arg2;
                        } else if (msg.arg1 == PATCH_TYPE_BOOTLOADER) {
                            bootloaderPro = msg.arg2;
                        }
                        // The shares are stored before the view check, so download progress is
                        // kept even while the bar is not bound.
                        if (mArcProgress == null) {
                            return;
                        }
                        mArcProgress.setProgress(appPro + bootloaderPro);
                        // Exactly 100 means both shares have reached their totals. The bar then
                        // drops to 0 for the upload phase, and flashing starts one second later
                        // using the versions read at that moment.
                        if (mArcProgress.getProgress() == 100) {
                            tv_O2_update.setText("" + getResources().getString(R.string.updating));
                            mArcProgress.setProgress(0);
                            if (getActivity() != null) {
                                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.download_successfully), Toast.LENGTH_SHORT).show();
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String btLoaderVersion = Constant.deviceInfo.getBlVersion();
                                    String btLoaderVersionOnline = mO2MobilePatch.getBootloader().getVersion();

                                    Logger.d(DfuUpdateFragment.class, "device btLoader:" + btLoaderVersion + "--->btLoader onLine:" + btLoaderVersionOnline);
                                    // Only the app is flashed when the device's bootloader version
                                    // equals the online one or contains it, e.g. device "1.2.0"
                                    // against online "1.2". Otherwise the bootloader goes first,
                                    // and its completion leads to the app through message 1019.
                                    if (btLoaderVersion.equals(btLoaderVersionOnline) || btLoaderVersion.contains(btLoaderVersionOnline)) {
                                        //只需要升级APP
                                        Logger.d(DfuUpdateFragment.class, "下载升级设备的文件完成, 只需升级APP");
                                        updateO2App(Constant.deviceInfo.getDeviceMacAddress(), Constant.deviceInfo.getDeviceName());
                                    } else {
                                        //两个都需要升级
                                        Logger.d(DfuUpdateFragment.class, "下载升级设备的文件完成, 两个都要升级，先升级BT");
                                        updateBootloader(Constant.deviceInfo.getDeviceMacAddress(), Constant.deviceInfo.getDeviceName());
                                    }

                                }
                            }, 1000);
                        }
                }
            }
        };
    }


    @Override
    protected int getContentViewId() {
        return R.layout.duoek_fragment_dfu_update;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (tv_O2_update != null) {
            // The loading text shows until the downloads reach 100, when the handler switches it
            // to the updating text.
            String loading = "" + getResources().getString(R.string.dialog_msg_loading);
            tv_O2_update.setText(loading);
        }

        // Old zips are removed before the context check, so the new downloads never sit next to
        // leftover files at the same paths.
        deleteOldPatch();
        if (context == null) {
            return;
        }

        // The listener registered here is unregistered in onDestroy, and its onDfuCompleted
        // callback chains from the bootloader upload to the app upload.
        DfuServiceListenerHelper.registerProgressListener(context, mDfuProgressListener);

        if (mO2MobilePatch != null) {
            Logger.d(DfuUpdateFragment.class, "downloadPatches(mO2MobilePatch)");
            downloadPatches(mO2MobilePatch);
        } else {
            Logger.d(DfuUpdateFragment.class, "mO2MobilePatch == null");
        }


    }


    /**
     * Deletes each zip only if it exists, so an empty directory is fine.
     */
    private void deleteOldPatch() {
        if (FileDriver.isFileExist(Constant.dir, APP_PATCH_NAME)) {
            FileDriver.delFile(Constant.dir, APP_PATCH_NAME);
        }
        if (FileDriver.isFileExist(Constant.dir, BOOTLOADER_PATCH_NAME)) {
            FileDriver.delFile(Constant.dir, BOOTLOADER_PATCH_NAME);
        }

    }


    /**
     * Starts both downloads at once on the same handler, each tagged with its patch type so the
     * handler keeps the two shares apart. The returned cancelables are kept for onDestroy.
     */
    private void downloadPatches(O2MobilePatchDFU updatePatch) {
        if (updatePatch == null) {
            if (context == null) {
                return;
            }
            Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        appPro = 0;
        bootloaderPro = 0;
        Logger.d(DfuUpdateFragment.class, "两个都升");
        // Without a bound progress bar nothing is downloaded, and no error is shown.
        if (mArcProgress == null) {
            return;
        }
        mArcProgress.setMax(100);
        mArcProgress.setProgress(0);

        // getBootloader and getFirmware are dereferenced directly, so the patch must carry both
        // parts.
        mBOOTLOADERCancelable = DownloadUtils.downloadPatch(updatePatch.getBootloader().getFileLocate(),
                Constant.dir + "/" + BOOTLOADER_PATCH_NAME,
                PATCH_TYPE_BOOTLOADER,
                handler);

        mAPPCancelable = DownloadUtils.downloadPatch(updatePatch.getFirmware().getFileLocate(),
                Constant.dir + "/" + APP_PATCH_NAME,
                PATCH_TYPE_APP,
                handler);


        Logger.d(DfuUpdateFragment.class, "两个都升==");
    }

    /**
     * Flashes the bootloader only if its zip exists; if it is missing, the method returns silently
     * and no later step runs.
     */
    private void updateBootloader(String address, String name) {
        appPro = 0;
        bootloaderPro = 0;
        if (FileDriver.isFileExist(Constant.dir, BOOTLOADER_PATCH_NAME)) {
            if (mArcProgress == null) {
                return;
            }
            mArcProgress.setMax(100);
            mArcProgress.setProgress(0);
            uploadZip(DFU_BOOTLOADER_FILE, PATCH_TYPE_BOOTLOADER, address, name);
        }
    }

    /**
     * The 4 s delay follows the reconnect request. The address and name are read from
     * Constant.deviceInfo when the delay ends, not when it is scheduled.
     */
    private void updateO2App() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateO2(Constant.deviceInfo.getDeviceMacAddress(), Constant.deviceInfo.getDeviceName());
            }
        }, 4000);
    }

    private void reConnectDevice(final String address) {
        MsgUtils.sendMsg(mHandler, address, 1021);


    }

    /**
     * Starts the app upload with the bar preset to 50 and bootloaderPro at 50, treating the
     * bootloader half as done. updateO2App(String, String) below performs the same steps.
     */
    public void updateO2(String address, String name) {
        bootloaderPro = 50;
        appPro = 0;
        if (FileDriver.isFileExist(Constant.dir, APP_PATCH_NAME)) {
            if (mArcProgress == null) {
                return;
            }
            mArcProgress.setMax(100);
            mArcProgress.setProgress(50);
            uploadZip(DFU_APP_FILE, PATCH_TYPE_APP, address, name);
        }

    }

    /**
     * Called from the download handler when the bootloader is current, so the bar starts at 50
     * although no bootloader upload took place.
     */
    private void updateO2App(String address, String name) {
        bootloaderPro = 50;
        appPro = 0;
        if (FileDriver.isFileExist(Constant.dir, APP_PATCH_NAME)) {
            if (mArcProgress == null) {
                return;
            }

            mArcProgress.setMax(100);
            mArcProgress.setProgress(50);
            uploadZip(DFU_APP_FILE, PATCH_TYPE_APP, address, name);
        }

    }

    /**
     * Configures and starts the DFU service for one zip. If address, name or context is null it
     * returns before starting, and currentUploadType stays unchanged.
     */
    private void uploadZip(File file, int type, String address, String name) {

        final Uri mFileStreamUri = Uri.fromFile(file);
        if (mFileStreamUri == null) {
            return;
        }
        Logger.d(DfuUpdateFragment.class, "mFileStreamUri:" + mFileStreamUri.getPath());

        if (address == null) {
            return;
        }
        if (name == null) {
            return;
        }


        if (context == null) {
            return;
        }

        final boolean keepBond = false;
        // Packet receipt notifications are turned on only below Android 6.0 (API 23), and then
        // every 12 packets.
        final boolean packetsReceiptNotification = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        final String numberOfPackets = String.valueOf(12);


        final int numOfPackets = Integer.parseInt(numberOfPackets);

        // This is set before start so that the first progress callback is already attributed to
        // the right half.
        currentUploadType = type;
        final DfuServiceInitiator starter = new DfuServiceInitiator(address)
                .setDeviceName(name)
                .setKeepBond(keepBond)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(packetsReceiptNotification)
                .setPacketsReceiptNotificationsValue(numOfPackets)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);

        // The zip's path is passed along with its file URI.
        starter.setZip(mFileStreamUri, mFileStreamUri.getPath());

        // From Android 8.0 (API 26) the service's notification needs a channel, which is created
        // only while an activity is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getActivity() != null) {
                DfuServiceInitiator.createDfuNotificationChannel(getActivity());
            }
        }
        starter.start(context, DfuService.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Downloads that are still running are cancelled, so they stop reporting progress to the
        // handler once the fragment is destroyed.
        DfuServiceListenerHelper.unregisterProgressListener(context, mDfuProgressListener);
        if (mAPPCancelable != null && !mAPPCancelable.isCancelled()) {
            mAPPCancelable.cancel();
        }
        if (mBOOTLOADERCancelable != null && !mBOOTLOADERCancelable.isCancelled()) {
            mBOOTLOADERCancelable.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Scans the running services for DfuService by class name; getActivity must be non-null when
     * this is called.
     */
    private boolean isDfuServiceRunning() {
        final ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (final ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
            if (DfuService.class.getName().equals(service.service.getClassName()))
                return true;
        return false;
    }
}
