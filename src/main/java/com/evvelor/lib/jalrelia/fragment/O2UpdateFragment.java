/*
 * Downloads a firmware patch for the O2 device, then hands the file's bytes to the device update
 * code while showing progress on an arc widget. setArgument must supply the patch and a status
 * handler before the view is created, because onCreateView deletes any old app.bin and starts the
 * download at once. The download task reports percentages to the inner handler; at the maximum it
 * calls updateO2, which reads the file and posts an UpdateO2Event. Later ProgressEvent and
 * EndUpdateEvent messages drive the same widget and report success through the status handler.
 * Connection state and device references are shared through static O2Constant fields, and
 * onDestroy clears them.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.element.O2MobilePatch;
import com.evvelor.lib.jalrelia.eventbusevent.EndUpdateEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FinishEvent;
import com.evvelor.lib.jalrelia.eventbusevent.ProgressEvent;
import com.evvelor.lib.jalrelia.eventbusevent.UpdateO2Event;
import com.evvelor.lib.jalrelia.internet.FileDownloadTask;
import com.evvelor.lib.jalrelia.utils.FileDriver;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.xtremeprog.sdk.ble.IBle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class O2UpdateFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before the view exists.
     */
    @BindView(R2.id.arcProgress)
    ArcProgress mArcProgress;

    private Handler mHandler;

    private View rootView;

    /**
     * The patch is read in onCreateView and the handler gets the status messages, so this must be
     * called before the fragment's view is created.
     */
    public void setArgument(Handler mHandler, O2MobilePatch mO2MobilePatch) {
        this.mHandler = mHandler;
        this.mO2MobilePatch = mO2MobilePatch;
    }

    private IBle mBle;
    private O2MobilePatch mO2MobilePatch;

    private FileDownloadTask appDownloadTask;
    private int appPro = 0;
    private double downLoadSize = 0;
    private byte[] fileBuf;//升级文件
    private static final String APP_PATCH_NAME = "app.bin";
    /**
     * Compared with msg.arg1 of download messages to tell which patch the percentage belongs to.
     */
    public static final int PATCH_TYPE_APP = 0x01;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_o2_update, container, false);
        ButterKnife.bind(this, rootView);

        BaseApplication mApp = (BaseApplication) getActivity().getApplicationContext();
        // The BLE application is fetched from BaseApplication's map by class name and cast, so the
        // map must hold a BleApplication under that key.
        BaseApplication mBaseApp = BaseApplication.getAppHashMap().get(BleApplication.class.getName());
        mBle = ((BleApplication) mBaseApp).getIBle();
        //升级流程
        deleteOldPatch();//删除旧的升级包
        downloadNewPatch(mO2MobilePatch);//从服务器下载新升级包

        return rootView;
    }

    private void deleteOldPatch() {
        if (FileDriver.isFileExist(O2Constant.dir, APP_PATCH_NAME)) {
            FileDriver.delFile(O2Constant.dir, APP_PATCH_NAME);
        }
    }

    private void downloadNewPatch(O2MobilePatch o2MobilePatch) {
        // With no patch, only a failure toast appears; nothing downloads and the arc stays empty.
        if (o2MobilePatch == null) {
            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
            return;
        } else {
            appPro = 0;
            // Saves the file as app.bin in O2Constant.dir, the same path that deleteOldPatch
            // clears and updateO2 reads, and sends progress messages to the inner handler.
            appDownloadTask = new FileDownloadTask(o2MobilePatch.getFileLocate(), 5, O2Constant.dir + "/" + APP_PATCH_NAME, 1, handler);
            appDownloadTask.start();
            mArcProgress.setMax(100);
        }
    }

    private void updateO2() {
        // O2Constant.connected is a static flag shared with the BLE code; when it is false, the
        // owner is told through mHandler and no write is tried.
        if (!O2Constant.connected) {
            LogTool.d("蓝牙已断开，无法写入升级");
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_SHOW_CANT_UPDATE_IN_OFFLINE);
            return;
        }

        //设备内部固件升级进度条
        mArcProgress.setBottomText(getResources().getString(R.string.updating));
        appPro = 0;

        // If the file is missing, nothing is posted and the arc only shows the updating text.
        if (FileDriver.isFileExist(O2Constant.dir, APP_PATCH_NAME)) {
            mArcProgress.setMax(100);
            fileBuf = FileDriver.read(O2Constant.dir, APP_PATCH_NAME);
            // The post runs on xUtils' task executor, so the subscriber that takes the bytes is
            // not invoked from this click or handler path.
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    // 利用eventbus将数组传递到设备更新的地方
                    EventBus.getDefault().post(new UpdateO2Event(fileBuf));
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressEvent(ProgressEvent event) {
        // Each event carries a chunk size that is added to a running total, not an absolute
        // position.
        downLoadSize = downLoadSize + event.getProgress();
        // For example, a 2000-byte file after two 500-byte chunks gives 1000 / 2000 * 100 = 50.0.
        double size = downLoadSize * 1.0 / event.getFileSize() * 100;
        // intValue truncates, so 33.3 becomes 33.
        int progress = Double.valueOf(size).intValue();
        mArcProgress.setProgress(progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndUpdateEvent(EndUpdateEvent event) {
        // The event's progress value is shown directly as the final arc value.
        int result = event.getProgress();
        mArcProgress.setProgress(result);
        mArcProgress.setBottomText(getResources().getString(R.string.completed));
        MsgUtils.sendMsg(mHandler, O2Constant.MSG_SHOW_UPDATE_SUCCESS);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 1004 is a download progress report, with arg1 as the patch type and arg2 as
            // the percentage.
            if (msg.what == 1004) {
                // For any other patch type, appPro keeps its last value, and that value is shown
                // again.
                if (msg.arg1 == PATCH_TYPE_APP) {
                    appPro = msg.arg2;
                }
                mArcProgress.setProgress(appPro);
                // Reaching the maximum of 100 means the download has finished. The arc is reset to
                // 0 so that it can show device update progress next.
                if (mArcProgress.getProgress() == mArcProgress.getMax()) {
                    mArcProgress.setProgress(0);

                    // getActivity is null once the fragment is detached, so the toast is skipped
                    // then.
                    if (getActivity() != null) {
                        //Toast提示需要使用Application的上下文
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.download_successfully), Toast.LENGTH_SHORT).show();
                    }
                    //下载完成后开始升级设备
                    updateO2();
                    if (appDownloadTask != null) {
                        LogTool.d("停止O2下载线程");
                        // The download thread is stopped once its file is complete, since its work
                        // is done.
                        appDownloadTask.interrupt();
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * POSTING runs this on the thread that posted the event, and a true flag closes the whole app
     * through AppManager.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onFinishEvent(FinishEvent event) {
        boolean isFinish = event.isFinish();
        if (isFinish) {
            AppManager.getInstance().appExit();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appDownloadTask != null) {
            LogTool.d("停止O2下载线程");
            appDownloadTask.interrupt();
        }
        // The device is disconnected only if the shared flag says it is connected, and the flag is
        // then cleared for other screens.
        if (mBle != null && O2Constant.connected) {
            mBle.disconnect(O2Constant.sDeviceAddress);
            O2Constant.connected = false;
        }
        // The static device references are cleared so that a later screen does not reuse this
        // session's device.
        O2Constant.sDevice = null;
        O2Constant.sO2Device = null;
        // This matches the register call in onCreate; without it, EventBus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
