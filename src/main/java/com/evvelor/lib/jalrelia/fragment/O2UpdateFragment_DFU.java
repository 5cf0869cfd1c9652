/*
 * Downloads the bootloader and application firmware zips for the connected O2 device, flashes them
 * over Bluetooth with the Nordic DFU service, and shows the combined progress on one ring.
 * onCreateView clears old zips, registers the DFU listener and starts both downloads. When the
 * summed download progress reads 100, the bootloader is uploaded first if the device version
 * differs from the online one; otherwise the app zip is uploaded directly. A finished bootloader
 * upload posts back to the internal handler, which reconnects and then uploads the app.
 * setArgument must run before the view is created.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.DfuService;
import com.evvelor.lib.jalrelia.element.O2MobilePatch_DFU;
import com.evvelor.lib.jalrelia.eventbusevent.FinishEvent;
import com.evvelor.lib.jalrelia.eventbusevent.NewServiceEvent;
import com.evvelor.lib.jalrelia.internet.DownloadUtils;
import com.evvelor.lib.jalrelia.utils.FileDriver;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.xtremeprog.sdk.ble.IBle;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class O2UpdateFragment_DFU extends Fragment {
    /**
     * Bound with an optional lookup, so this is null when the layout lacks the view; every method
     * that draws progress checks it first.
     */
    @BindView(R2.id.arc_progress)
    DonutProgress mArcProgress;
    @BindView(R2.id.tv_O2_update)
    TextView tv_O2_update;

    /**
     * Handler supplied by the owner through setArgument. It receives the success, failure and
     * reconnect messages, and is separate from the handler field below, which drives this
     * fragment's own steps.
     */
    private Handler mHandler;
    private IBle mBle;

    /**
     * Passed as arg1 with download progress and stored in currentUploadType during upload, so the
     * app half and the bootloader half of the ring can be told apart.
     */
    private static final int PATCH_TYPE_APP = 1;
    public static final int PATCH_TYPE_BOOTLOADER = 2;
    /**
     * Kept so that onDestroy can cancel a download that is still running.
     */
    private org.xutils.common.Callback.Cancelable mAPPCancelable;
    private org.xutils.common.Callback.Cancelable mBOOTLOADERCancelable;

    private Context mContext;
    private O2MobilePatch_DFU mO2MobilePatch;
    private static final String APP_PATCH_NAME = "app.zip";
    private static final String BOOTLOADER_PATCH_NAME = "bootloader.zip";
    /**
     * These are the same paths the downloads write to (dir + "/" + name), and they are used as the
     * upload sources.
     */
    private static final File DFU_APP_FILE = new File(O2Constant.dir, APP_PATCH_NAME);
    private static final File DFU_BOOTLOADER_FILE = new File(O2Constant.dir, BOOTLOADER_PATCH_NAME);
    /**
     * Set in uploadZip and read by the DFU listener to choose which half of the ring to move and
     * which step follows a completed upload; 0 means no upload has started yet.
     */
    private volatile int currentUploadType = 0;
    /**
     * During upload each holds percent / 2, so the bootloader covers 0–50 of the ring and the app
     * covers 50–100; during download they hold whatever DownloadUtils reports in arg2.
     */
    private int appPro = 0;
    private int bootloaderPro = 0;
    private double downLoadSize = 0;
    /**
     * Counts DFU errors over the fragment's whole life; nothing here resets it, so the third error
     * in total reports failure.
     */
    private int errorTime = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept until onDetach; delayed tasks and uploadZip check it for null so they skip work
        // once the fragment is detached.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Internal handler that receives download progress from DownloadUtils and the bootloader-done
     * message from onDfuCompleted. The no-argument constructor binds it to the looper of the
     * thread that builds the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                // download progress of a patch, arg1 = patch type, arg2 = progress
                case DownloadUtils.MSG_DOWNLOAD_PROGRESS:
                    if (msg.arg1 == PATCH_TYPE_APP) {
                        appPro = msg.arg2;
                    } else if (msg.arg1 == PATCH_TYPE_BOOTLOADER) {
                        bootloaderPro = msg.arg2;
                    }
                    // Without the progress view the completion check below never runs, so no
                    // upload starts from this path.
                    if (mArcProgress == null) {
                        return;
                    }
                    mArcProgress.setProgress(appPro+bootloaderPro);
                    // Example: app reports 50 and bootloader reports 50, so the sum is 100 and
                    // both downloads count as finished; the ring then resets to 0 for the upload
                    // phase.
                    if (mArcProgress.getProgress() == 100) {
                        tv_O2_update.setText(""+getResources().getString(R.string.updating));
                        mArcProgress.setProgress(0);
                        if(getActivity() != null) {
                            Toast.makeText(getActivity().getApplicationContext(),
                                    getResources().getString(R.string.download_successfully), Toast.LENGTH_SHORT).show();
                        }
                        // This local name shadows the mHandler field; the version check runs 1 s
                        // after the downloads complete.
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(() -> {
                            String device_btLoader = O2Constant.sO2Device.getBootloaderVer();
                            String btLoader = mO2MobilePatch.getBootloader().getVersion();
                            LogTool.d("device btLoader:" + device_btLoader + "--->btLoader onLine:" + btLoader);
                            //升级bootloader是否
                            if (!device_btLoader.equals(btLoader) && !device_btLoader.contains(btLoader)) {
                                updateBootloader(O2Constant.sDevice.getAddress(), O2Constant.sDevice.getName());
                            } else {
                                // Here the address is passed unchanged, unlike updateO2, which
                                // runs it through makeNewMacAddress.
                                updateO2App(O2Constant.sDevice.getAddress(), O2Constant.connectingDeviceName);
                            }
                        }, 1000);
                    }
                    break;

                // bootloader upload finished, obj = device address
                case O2Constant.MSG_BOOTLOADER_UPDATE_SUCCESS:
                    String address = (String) msg.obj;
                    LogTool.d("bootloader update success: " + MyStringUtils.makeNewMacAddress(address));
                    // The reconnect fires 3 s from now and the app upload 4 s from now, so the
                    // connect request comes before the upload starts.
                    reConnectDevice(address);
                    updateO2App();
                    break;
            }
        }
    };

    /**
     * Starts the app upload 4 s later through updateO2, which converts the address with
     * makeNewMacAddress.
     */
    private void updateO2App() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateO2(O2Constant.sDevice.getAddress(), O2Constant.sDevice.getName());
            }
        }, 4000);
    }

    /**
     * Asks the BLE layer to connect after 3 s; mBle is set in onCreateView, so this needs the view
     * to have been created.
     */
    private void reConnectDevice(final String address) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBle.requestConnect(address);
            }
        }, 3000);
    }

    /**
     * Delivered on the main thread; it starts the app upload for the event's address and name,
     * whatever state the downloads are in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvent(NewServiceEvent service) {
        String address = service.getAddress();
        String name = service.getName();
        LogTool.d("update O2:" + address + "---" + name);
        updateO2App(address, name);
    }


    /**
     * Must be called before onCreateView: the patch decides whether downloads start, and the
     * handler receives the final result.
     */
    public void setArgument(Handler handler, O2MobilePatch_DFU mobilePatch) {
        mHandler = handler;
        mO2MobilePatch = mobilePatch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; this registration is what delivers
        // NewServiceEvent and FinishEvent.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_o2_update_dfu, container, false);
        ButterKnife.bind(this, view);

        BaseApplication app = (BaseApplication) mContext.getApplicationContext();
        // Requires the shared application map to hold the BLE application under this exact class
        // name.
        mBle = ((BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication")).getIBle();
        // Old zips are deleted first, so the later FileDriver.isFileExist checks only see files
        // written by this session.
        deleteOldPatch();
        // Registered before any upload can start, and unregistered in onDestroy.
        DfuServiceListenerHelper.registerProgressListener(mContext, mDfuProgressListener);
        if (mO2MobilePatch != null) {
            downloadPatches(mO2MobilePatch);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_O2_update.setText(""+getResources().getString(R.string.loading));
    }

    private void deleteOldPatch() {

        if (FileDriver.isFileExist(O2Constant.dir, APP_PATCH_NAME)) {
            FileDriver.delFile(O2Constant.dir, APP_PATCH_NAME);
        }

        if (FileDriver.isFileExist(O2Constant.dir, BOOTLOADER_PATCH_NAME)) {
            FileDriver.delFile(O2Constant.dir, BOOTLOADER_PATCH_NAME);
        }

    }

    private void downloadPatches(O2MobilePatch_DFU mPatch) {

        // A null patch shows the failure toast, or returns silently if the fragment is detached.
        if (mPatch == null) {
            if(mContext == null) return;

            Toast.makeText(mContext.getApplicationContext(), getResources().getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
            return;
        }

        // Both halves are reset so that the summed download progress starts from 0.
        appPro = 0;
        bootloaderPro = 0;
        LogTool.d("两个都升");

        if (mArcProgress == null) {
            return;
        }
        mArcProgress.setMax(100);
        mArcProgress.setProgress(0);
        // Both downloads run at once, each tagged with its patch type so the handler can track
        // their progress separately.
        mBOOTLOADERCancelable = DownloadUtils.downloadPatch(mPatch.getBootloader().getFileLocate(), O2Constant.dir + "/" + BOOTLOADER_PATCH_NAME, PATCH_TYPE_BOOTLOADER, handler);
        mAPPCancelable = DownloadUtils.downloadPatch(mPatch.getFirmware().getFileLocate(), O2Constant.dir + "/" + APP_PATCH_NAME, PATCH_TYPE_APP, handler);
        LogTool.d("两个都升==");

    }

    /**
     * Does nothing when the bootloader zip is absent, which leaves the flow stopped with no
     * message.
     */
    private void updateBootloader(String address, String name) {
        appPro = 0;
        bootloaderPro = 0;
        if (FileDriver.isFileExist(O2Constant.dir, BOOTLOADER_PATCH_NAME)) {

            if (mArcProgress == null) {
                return;
            }
            mArcProgress.setMax(100);
            mArcProgress.setProgress(0);
            uploadZip(DFU_BOOTLOADER_FILE, PATCH_TYPE_BOOTLOADER, address, name);
        }

    }

    private void updateO2(String address, String name) {
        // bootloaderPro is set to 50 so that app upload progress is drawn from the ring's
        // midpoint; for example, 40% gives 50 + 20 = 70.
        bootloaderPro = 50;
        appPro = 0;
        if (FileDriver.isFileExist(O2Constant.dir, APP_PATCH_NAME)) {

            if (mArcProgress == null) {
                return;
            }
            mArcProgress.setMax(100);
            mArcProgress.setProgress(50);

            // The address goes through makeNewMacAddress before the upload; updateO2App below
            // passes it unchanged.
            uploadZip(DFU_APP_FILE, PATCH_TYPE_APP, MyStringUtils.makeNewMacAddress(address), name);
        }

    }

    /**
     * Same steps as updateO2, but the address is used as given. Called from the version check and
     * from NewServiceEvent.
     */
    private void updateO2App(String address, String name) {
        bootloaderPro = 50;
        appPro = 0;
        if (FileDriver.isFileExist(O2Constant.dir, APP_PATCH_NAME)) {

            if (mArcProgress == null) {
                return;
            }
            mArcProgress.setMax(100);
            mArcProgress.setProgress(50);

            uploadZip(DFU_APP_FILE, PATCH_TYPE_APP, address, name);
        }

    }

    /**
     * 开始升级
     *
     * @param filePath   升级文件的路径
     * @param patch_type 升级类型
     */
    private void uploadZip(File filePath, int patch_type, String address, String name) {
        Uri uri = Uri.fromFile(filePath);
        if (uri == null) {
            return;
        }

        LogTool.d("mFileStreamUri:" + uri.getPath());
        // A missing address, name or context ends the call without starting DFU or reporting
        // anything.
        if (address == null) {
            return;
        }
        if (name == null) {
            return;
        }
        if (mContext == null) {
            return;
        }
        boolean restoreBond = false;
        boolean forceDfu = false;
        // Packet receipt notifications are used only below API 23, with one notification every 12
        // packets.
        boolean enablePRNs = Build.VERSION.SDK_INT < 23;
        String valueDefault = "12";
        String valuePrn = "12";
        int numOfPacketsPRN = Integer.parseInt(valuePrn != null ? valuePrn : valueDefault);
        // Set before the service starts, so the listener's first progress callback already knows
        // the phase.
        currentUploadType = patch_type;

        // The bond is not kept and DFU mode is not forced. The buttonless service of secure DFU is
        // allowed, so the device can be switched into DFU mode without a button press.
        final DfuServiceInitiator starter = new DfuServiceInitiator(address)
                .setDeviceName(name)
                .setKeepBond(restoreBond)
                .setForceDfu(forceDfu)
                .setPacketsReceiptNotificationsEnabled(enablePRNs)
                .setPacketsReceiptNotificationsValue(numOfPacketsPRN)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);


        starter.setZip(uri, uri.getPath());
        // Starts DfuService; progress, completion and errors come back through
        // mDfuProgressListener.
        starter.start(mContext, DfuService.class);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onFinishEvent(FinishEvent event) {
        if (event.isFinish()) {
            AppManager.getInstance().appExit(); //退出响应
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mContext is still set at this point because onDetach runs after onDestroy.
        DfuServiceListenerHelper.unregisterProgressListener(mContext, mDfuProgressListener);
        if (mAPPCancelable != null && !mAPPCancelable.isCancelled()) {
            mAPPCancelable.cancel();
        }
        if (mBOOTLOADERCancelable != null && !mBOOTLOADERCancelable.isCancelled()) {
            mBOOTLOADERCancelable.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Most callbacks here only log; only progress, completion and error drive the update flow.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            LogTool.d("DFU--onDeviceConnecting:" + deviceAddress);
        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            LogTool.d("DFU--onDeviceConnected:" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            LogTool.d("DFU--onDfuProcessStarting:" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            LogTool.d("DFU--onDfuProcessStarted:" + deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            LogTool.d("DFU--onEnablingDfuMode:" + deviceAddress);
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed,
                                      final int currentPart, final int partsTotal) {
            if (mArcProgress == null) {
                return;
            }

            // Upload percent maps onto half the ring: bootloader 0–100% becomes 0–50, and app
            // 0–100% becomes 50–100 on top of the preset 50. Integer division means 99% shows as
            // 49.
            if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                bootloaderPro = percent / 2;
                mArcProgress.setProgress(appPro + bootloaderPro);
            }

            if (currentUploadType == PATCH_TYPE_APP) {
                appPro = percent / 2;
                mArcProgress.setProgress(appPro + bootloaderPro);
            }
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            LogTool.d("DFU--onFirmwareValidating:" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            LogTool.d("DFU--onDeviceDisconnecting:" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            LogTool.d("DFU--onDeviceDisconnected:" + deviceAddress);
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            LogTool.d("DFU--onDfuCompleted:" + deviceAddress);
            // This local name shadows the mHandler field, hence the qualified
            // O2UpdateFragment_DFU.this.mHandler below. The work runs 1 s later and is dropped if
            // the fragment was detached in the meantime.
            Handler mHandler = new Handler();
            mHandler.postDelayed(() -> {
                if (mContext == null) {
                    return;
                }
                // After a bootloader upload the ring stays at half and control returns to the
                // internal handler to reconnect and flash the app. After an app upload, the
                // owner's handler is told of success.
                if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                    bootloaderPro = 50;
                    appPro = 0;
                    NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(283);
                    MsgUtils.sendMsg(handler, O2Constant.sDevice.getAddress(), O2Constant.MSG_BOOTLOADER_UPDATE_SUCCESS);
                } else {
                    appPro = 0;
                    bootloaderPro = 0;
                    NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(283);
                    MsgUtils.sendMsg(O2UpdateFragment_DFU.this.mHandler, O2Constant.MSG_SHOW_UPDATE_SUCCESS);
                }
            }, 1000);

        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            LogTool.d("DFU--onDfuAborted:" + deviceAddress);
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            LogTool.d("DFU--onError：" + deviceAddress + "message:" + message + error + errorType);
            // The first and second errors ask the owner to reconnect to the failing address, and
            // the third reports failure: errors 1 and 2 send MSG_RECONNECT_BLE, error 3 sends
            // MSG_SHOW_UPDATE_FAILED.
            errorTime++;
            if (errorTime >= 3) {
                MsgUtils.sendMsg(mHandler, O2Constant.MSG_SHOW_UPDATE_FAILED);
            } else {
                MsgUtils.sendMsg(mHandler, deviceAddress, O2Constant.MSG_RECONNECT_BLE);
            }
        }
    };

    /**
     * Scans the running services for DfuService by class name; getActivity() must be non-null when
     * this is called.
     */
    private boolean isDfuServiceRunning() {
        final ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (final ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DfuService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


}
