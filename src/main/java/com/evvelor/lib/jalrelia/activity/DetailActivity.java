/*
 * Main tabbed screen for a connected BLE oximetry device: it turns BleService broadcasts into
 * parsed replies, runs device-info refresh, file download, settings sync and, on the
 * BranchCodes.isOxyfit() branch, periodic wave polling. mBleReceiver passes every characteristic
 * value to dealData, which decodes it according to the shared O2Constant.status and often writes
 * the next request through BTWriteUtils, so one reply drives the next command. Downloads move
 * through fileList using O2Constant.sFileNum, gather packets in dataPool and save each finished
 * file as a SleepData row. EventBus joins this activity to its fragments and helpers: page changes
 * post timer and info events, and EventMessage codes open or close the progress dialog and start
 * or stop polling. Most device state lives in static O2Constant fields that other classes also
 * read and write.
 */
package com.evvelor.lib.jalrelia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.constant.CommonConstant;
import com.evvelor.baselib.events.DeviceSelectedEvent;
import com.evvelor.baselib.events.EventBusUtils;
import com.evvelor.baselib.events.EventMessage;
import com.evvelor.baselib.events.RemoteLinkerEventMsg;
import com.evvelor.baselib.obj.OxyfitWaveData;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTReadUtils;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.bluetooth.BurnSNAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.GetFactoryResetResultAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.GetInfoAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.GetInstantParaAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.ParaSyncAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.ReadContentAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.StartReadAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.WaveAckPkg;
import com.evvelor.lib.jalrelia.constant.BranchCodes;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.databinding.BabyNewUserDialogBinding;
import com.evvelor.lib.jalrelia.eventbusevent.BeginUpdateEvent;
import com.evvelor.lib.jalrelia.eventbusevent.BooleanEvent;
import com.evvelor.lib.jalrelia.eventbusevent.DealDataEvent;
import com.evvelor.lib.jalrelia.eventbusevent.DetailFragInteractionEvent;
import com.evvelor.lib.jalrelia.eventbusevent.DownloadEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FactoryResetEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FileListEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushBVEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushDashBoardEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushUpLoadEvent;
import com.evvelor.lib.jalrelia.eventbusevent.GetInfoEvent;
import com.evvelor.lib.jalrelia.eventbusevent.GetInfoTimerEvent;
import com.evvelor.lib.jalrelia.eventbusevent.IntEvent;
import com.evvelor.lib.jalrelia.eventbusevent.KeyboardEvent;
import com.evvelor.lib.jalrelia.eventbusevent.ServiceEvent;
import com.evvelor.lib.jalrelia.eventbusevent.TimerEvent;
import com.evvelor.lib.jalrelia.eventbusevent.UploadDataEvent;
import com.evvelor.lib.jalrelia.fragment.BabyDashboardFragment;
import com.evvelor.lib.jalrelia.fragment.DashboardFragment;
import com.evvelor.lib.jalrelia.fragment.DeviceFragment;
import com.evvelor.lib.jalrelia.fragment.DiscoverFragment;
import com.evvelor.lib.jalrelia.fragment.HomeFragment;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.mesurement.ParaInstantData;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.evvelor.lib.jalrelia.service.LocalService;
import com.evvelor.lib.jalrelia.tools.HomeWatcherReceiver;
import com.evvelor.lib.jalrelia.tools.NetWorkUtils;
import com.evvelor.lib.jalrelia.tools.SoftKeyboardStateHelper;
import com.evvelor.lib.jalrelia.tools.ToastUtils;
import com.evvelor.lib.jalrelia.update.event.ClickEvent;
import com.evvelor.lib.jalrelia.utils.AccountUtil;
import com.evvelor.lib.jalrelia.utils.CustomerUtil;
import com.evvelor.lib.jalrelia.utils.DoubleClickExitHelper;
import com.evvelor.lib.jalrelia.utils.InternetUtils;
import com.evvelor.lib.jalrelia.utils.JsonUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MyArrayUtils;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.utils.StatusUtils;
import com.evvelor.lib.jalrelia.widget.HorizontalProgressBarWithNumber;
import com.xtremeprog.sdk.ble.BleService;
import com.xtremeprog.sdk.ble.IBle;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Holds the ViewPager with its fragments and the bottom navigation bar, and listens for page
 * changes and the soft keyboard. It relays keyboard open and close to other subscribers as
 * KeyboardEvent.
 */
public class DetailActivity extends O2BaseActivity implements ViewPager.OnPageChangeListener,
        SoftKeyboardStateHelper.SoftKeyboardStateListener {
    /**
     * Bundle key for the current pager page; onSaveInstanceState writes it and onCreate reads it
     * so a recreated activity opens on the same tab.
     */
    private final static String KEY_SELECTED_POSITION = "key_selected_position";
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Keeps the created tab items so refreshNavBar can recolour them after a theme change without
     * building the bar again.
     */
    ArrayList<BottomNavigationItem> mBottomNavigationItems = new ArrayList();
    ViewPagerAdapter adapter;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar mBottomNavBar;
    @BindView(R.id.bottom_action_bar)
    RelativeLayout bottomActionBar;
    @BindView(R.id.btn_cancel_sel)
    ImageView btnCancelSel;
    @BindView(R.id.btn_delete_sel)
    ImageView btnDeleteSel;
    int allWaveLength = 0;

    private LocalService mService;
    private Context mContext;
    protected IBle mBle;
    private ArrayList<Fragment> mFragment;
    private BluetoothDevice mDevice;
    /**
     * Last page reported by onPageSelected; it is sent inside the BooleanEvent posted on GATT
     * connect and disconnect.
     */
    private int pagerPosition = 0;
    private ShapeBadgeItem shapeBadgeItem;
    private TextBadgeItem textBadgeItem;
    /**
     * Message codes read by handler; DeviceFragment gets this handler in onAttachFragment and can
     * send them to show or hide the badge dot on tab 2.
     */
    private int showRedPoint = 1;
    private int hideRedPoint = 2;
    /**
     * Packet number of the last content reply; addDataToPool uses it as the write offset and the
     * retry timer asks for curNum + 1.
     */
    private int curNum = 0;
    /**
     * Number of 512-byte content packets in the current file, counting a shorter last packet, set
     * when the start-read reply (status 2) arrives.
     */
    private int num;
    /**
     * Expected byte length of the shorter final packet, or 0 when the file size is an exact
     * multiple of 512; it is passed to readContentData.
     */
    private int lastPkgBytes;
    // 下载文件总的大小
    private volatile int fileSize;
    /**
     * Buffer the size of the current file that content packets are copied into at offset
     * packetNumber * 512.
     */
    private byte[] dataPool;
    // 待下载的文件列表
    private String fileList[];
    // 下载进度
    private volatile double downLoadSize = 0.0;
    private DeviceFragment deviceFragment;
    private DbManager db;
    // 定时读取文件
    private Timer readDataTimer = new Timer();
    /**
     * Repeating wave-request timer for the isOxyfit branch, made by initOxyfit and cancelled when
     * code 1004 arrives with true.
     */
    private Timer mOxyfitTimer;
    private HorizontalProgressBarWithNumber pb_num;
    private TextView tv_msg;
    /**
     * Background thread that writes the battery level to the database when polling stops; it is
     * interrupted if polling resumes.
     */
    private Thread mDBThread;
    private Dialog downloadDialog;
    private DoubleClickExitHelper mDoubleClickExitHelper;
    /**
     * Makes the wave handler post the connection state once, on the first wave packet received by
     * this activity.
     */
    private boolean isFirst = true;
    private HomeWatcherReceiver mHomeKeyReceiver = null;
    /**
     * Message code for the download watchdog: when no status 2 or 4 reply comes within 5 seconds,
     * the handler posts GetInfoTimerEvent(true).
     */
    private int handler_READ_TIMEOUT = 3;
    /**
     * Number of pages and tabs: 4 by default, 3 on the isOxyfit branch, so the Discover page
     * (index 3) is not created there.
     */
    private int supportTabCount = 4;

    /**
     * Created during field initialisation on the activity's thread, so its messages run on the
     * main looper; the badge colour changes need that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == showRedPoint) {
                LogUtils.d("show redpoint msg");
                shapeBadgeItem.setShapeColorResource(R.color.red);
            } else if (msg.what == hideRedPoint) {
                shapeBadgeItem.setShapeColorResource(R.color.transparent);
            } else if (msg.what == handler_READ_TIMEOUT) {
                // 自动下载读取数据超时
                EventBus.getDefault().post(new GetInfoTimerEvent(true));
                LogUtils.d("auto download readData timeout");
            }
        }
    };

    @Override
    public void onAttachFragment(final Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DeviceFragment) {
            deviceFragment = (DeviceFragment) fragment;
            deviceFragment.setHandler(handler);
        }
    }

    /**
     * Swaps the handler used by dealData for the read timeout messages; messages already posted
     * stay on the old handler.
     */
    public void setHandler(final Handler handler2) {
        handler = handler2;
    }

    /**
     * Decodes one characteristic value according to O2Constant.status, the command last sent, and
     * does nothing while no current device is loaded. Every branch first asks BTReadUtils for a
     * whole reply of the expected length; a null result leaves all state as it was, so the next
     * value is tried again. Several branches write the follow-up request at once, which chains
     * info, start-read, content and end-read replies into one download.
     */
    private void dealData(byte[] result) {
        byte[] strData = null;
        if (O2Constant.sO2Device == null)
            return;
        int status = O2Constant.status;
        switch (status) {
            case 1: // 获取设备信息
                strData = BTReadUtils.readData(result, 1 * 512 + 8, 1);
                if (strData == null) {
                    return;
                }
                GetInfoAckPkg getInfoAckPkg = new GetInfoAckPkg(strData);
                if (getInfoAckPkg.getCmd() == 0) {
                    if (getInfoAckPkg.getDataBufStr() == null) {
                        return;
                    }
                    final String deviceInfo = getInfoAckPkg.getDataBufStr();
                    // This first decode only checks that the info string parses with the scanned
                    // device name; the preferences below are written from the sO2Device that is
                    // current now, and the freshly decoded device replaces it only when the
                    // background task finishes.
                    if (O2Device.decodeO2Device(deviceInfo, O2Constant.sDevice.getName()) == null) {
                        return;
                    }

                    PreferenceUtils.savePreferences(getApplicationContext(), "current_device_name", O2Constant.sO2Device.getDeviceName());
                    PreferenceUtils.savePreferences(getApplicationContext(), "current_device_SN", O2Constant.sO2Device.getSN());
                    x.task().run(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // 解析设备信息，保存或更新到数据库，并记录到 O2Constant
                                final O2Device o2Device = O2Device.decodeO2Device(deviceInfo, O2Constant.connectingDeviceName);
                                db.saveOrUpdate(o2Device);
                                O2Constant.deviceInfo = deviceInfo;
                                O2Constant.sO2Device = o2Device;
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // The info reply is shared by several flows, and the flags say which one asked for
                // it: a reconnect sends ServiceEvent and may restart wave polling once, a timer or
                // first home load may start a download, and a click from the device tab asks that
                // page to refresh.
                if (O2Constant.reConnectEvent) {
                    EventBus.getDefault().post(new ServiceEvent(true));
                    if (BranchCodes.isOxyfit()) {
                        postOxyfitState(O2Constant.connected);
                        LogUtils.wtf("O2Constant.doOnceReconnect=" + O2Constant.doOnceReconnect);
                        // doOnceReconnect is set by onDeviceEvent, so polling restarts once per
                        // reconnect and not on every later info reply.
                        if (O2Constant.doOnceReconnect) {
                            O2Constant.doOnceReconnect = false;
                            initOxyfit();
                        }
                    }
                } else if ((O2Constant.getInfoTimerEvent || O2Constant.isHomeFirstInit)) {
                    // Automatic download runs when auto-download is on or the app is not in admin
                    // mode; the isOxyfit branch is left out here and handled by the check below.
                    if ((O2Constant.isAutoDownload || !CommonConstant.isAdminMode) && !BranchCodes.isOxyfit()) {
                        startDownloadEvent();
                    }
                } else if (O2Constant.getInfoClick) {
                    O2Constant.getInfoClick = false;
                    EventBus.getDefault().post(new FlushBVEvent(true));
                }
                // OXYFit 设备下载事件
                if (BranchCodes.isOxyfit() && O2Constant.getInfoEventForOxiDown && O2Constant.isFingerOut) {
                    if (O2Constant.isAutoDownload || !CommonConstant.isAdminMode) {
                        LogUtils.wtf("oxyfit startDownloadEvent");
                        EventBusUtils.post(new EventMessage<>(1004, true));
                        startDownloadEvent();
                    }
                }
                break;

            case 2:// 开始读取数据,获取要下载的文件大小
                // Restarts the 5 second watchdog, because a start-read reply means the transfer is
                // still alive.
                handler.removeMessages(handler_READ_TIMEOUT);
                handler.sendEmptyMessageDelayed(handler_READ_TIMEOUT, 5000L);
                strData = BTReadUtils.readData(result, 12, 2);
                if (strData == null) {
                    return;
                }
                LogUtils.d("result" + strData.length);
                StartReadAckPkg startReadAckPkg = new StartReadAckPkg(strData);
                if (startReadAckPkg.getCmd() == 0 && startReadAckPkg.getFileSize() > 0) {
                    fileSize = startReadAckPkg.getFileSize();
                    dataPool = new byte[fileSize];
                    // Example: fileSize 1300 gives 1300 / 512 = 2 full packets and a remainder of
                    // 276, so num becomes 3 and lastPkgBytes becomes 276 + 8 = 284, matching the
                    // extra 8 in the 1 * 512 + 8 full-packet length. For fileSize 1024, num is 2
                    // and lastPkgBytes stays 0.
                    num = fileSize / 512;
                    lastPkgBytes = fileSize % 512;
                    num = num + (lastPkgBytes == 0 ? 0 : 1);// 有几个包
                    lastPkgBytes = lastPkgBytes + (lastPkgBytes == 0 ? 0 : 8);
                    LogUtils.d(num + "num");
                    LogUtils.d(lastPkgBytes + "lastPkgBytes");
                    LogUtils.d(fileSize + "fileSize");
                    // Asks for packet 0; each content reply then asks for the packet after it.
                    BTWriteUtils.writeReadContentPkg(O2Constant.sDeviceAddress, mBle, 0);
                } else {
                    // A non-zero command or an empty file skips this file and moves on or ends the
                    // download.
                    requestNextFile(fileList);
                }
                break;
            case 3: // 停止读取数据
                // End-read acknowledgement, sent by the device after writeEndReadPkg below; only
                // then does the next file start.
                strData = BTReadUtils.readData(result, 12, 3);
                if (strData == null) {
                    return;
                }
                LogUtils.d("result" + strData.length);
                requestNextFile(fileList);
                break;
            case 4:// 读取数据内容
                handler.removeMessages(handler_READ_TIMEOUT);
                handler.sendEmptyMessageDelayed(handler_READ_TIMEOUT, 5000L);
                // Full packets are 512 + 8 bytes long and the last packet has lastPkgBytes; num
                // tells the reader which packet is the last one.
                strData = BTReadUtils.readContentData(result, 1 * 512 + 8, lastPkgBytes, num);
                if (strData == null) {
                    return;
                }
                LogUtils.d("result" + strData.length);
                ReadContentAckPkg readContentAckPkg = new ReadContentAckPkg(strData);
                curNum = readContentAckPkg.getPkgNum();
                byte[] temp = readContentAckPkg.getDataBuf();

                downLoadSize += temp.length;
                // Example: after 512 of 1300 bytes, 512 / 1300 * 100 = 39.38, so 39 is reported;
                // the value reaches 100 when the last packet arrives.
                int mProgress = Double.valueOf(downLoadSize * 1.0d / fileSize * 100).intValue();
                LogUtils.d("进度：" + mProgress);
                if (BranchCodes.isOxyfit()) {
                    // The file index in the progress event is one-based: sFileNum 0 is shown as
                    // file 1 of fileList.length.
                    EventBusUtils.post(new EventMessage<>(1007, mProgress, O2Constant.sFileNum + 1, fileList.length));
                } else {
                    EventBus.getDefault().post(new IntEvent(mProgress, O2Constant.sFileNum + 1, fileList.length));
                }
                // addDataToPool returns null both for a middle packet and for a packet it rejects,
                // so either way the next packet is requested.
                strData = addDataToPool(temp);
                if (strData == null) { // 继续接收
                    stopReadData();
                    // The old retry timer is cancelled before the request so that only one retry
                    // is ever pending; the new timer sends the same request again after 15 seconds
                    // if no reply arrives first.
                    BTWriteUtils.writeReadContentPkg(O2Constant.sDeviceAddress, mBle, curNum + 1);
                    beginReadData(readDataTimerTask(), 15000L);
                } else {
                    stopReadData();
                    // Last packet: the whole pool becomes a SleepData row named after the current
                    // file and saved on a background task, then the end-read command is sent,
                    // whose reply (status 3) starts the next file.
                    String sn = O2Constant.sO2Device.getSN();
                    if (fileList != null) {
                        // sFileNum indexes fileList. The guard stops a late packet from indexing
                        // outside the list after the download was reset or ended.
                        if (O2Constant.sFileNum < 0 || O2Constant.sFileNum > (fileList.length - 1)) {
                            return;
                        }
                        final String name = fileList[O2Constant.sFileNum];
                        final SleepData sleepData = new SleepData(sn, name, strData, false);
                        x.task().run(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    BaseApplication context = (BaseApplication) getApplicationContext();
                                    BleApplication application = (BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");
                                    DbManager db = x.getDb(application.getDaoConfig());
                                    db.saveOrUpdate(sleepData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        BTWriteUtils.writeEndReadPkg(O2Constant.sDeviceAddress, mBle);
                    }
                }
                break;
            case 13:
                // Wave packets are handled under the activity's lock. A wave state of 1 sets
                // DataHashLinked once; after that, a state of 0 marks the finger as out, stops
                // polling and asks for device info, whose reply then starts the download through
                // the check in case 1.
                synchronized (this) {
                    if (BranchCodes.isOxyfit()) {
                        if (isFirst) {
                            postOxyfitState(O2Constant.connected);
                            isFirst = false;
                        }
                        byte[] res = BTReadUtils.readWaveData(result);
                        if (res == null) {
                            return;
                        }
                        WaveAckPkg waveAckPkg = new WaveAckPkg(res);
                        OxyfitWaveData targetData = new OxyfitWaveData(waveAckPkg.getDataBuf());
                        EventBusUtils.post(new EventMessage<>(1003, targetData));// 回传数据
                        // A reconnect is also reported here because on this branch wave packets
                        // may arrive before an info reply.
                        if (O2Constant.reConnectEvent) {
                            EventBus.getDefault().post(new ServiceEvent(true));
                        }
                        if (targetData.getState() == 1 && !O2Constant.DataHashLinked) {
                            O2Constant.DataHashLinked = true;
                        }
                        // Download triggers are ignored while the current page has download turned
                        // off (page 2 on this branch).
                        if (!O2Constant.getInfoEventForOxiDown) {
                            return;
                        }
                        // 停止循环请求即数据开始下载
                        if (targetData.getState() == 0 && (!O2Constant.sOxyfitTimerCanceled || O2Constant.isFingerOut) && O2Constant.DataHashLinked) {
                            O2Constant.isFingerOut = true;
                            EventBusUtils.post(new EventMessage<>(1004, true));
                            BTWriteUtils.writeInfoPkg(O2Constant.sDeviceAddress, mBle, "write info");
                            LogUtils.wtf("停止波形请求设备信息下载数据");
                        }
                        // 开启循环波形请求
                        if (targetData.getState() == 1 && O2Constant.sOxyfitTimerCanceled) {
                            O2Constant.isFingerOut = false;
                            EventBusUtils.post(new EventMessage<>(1004, false));
                            LogUtils.wtf("新开启循环请求实时波形");
                        }
                    }
                    break;
                }
            //获取传回来的实时参数，然后更新首页数据
            case 12:
                // Live reading reply; the parsed values go to the dashboard through
                // FlushDashBoardEvent.
                strData = BTReadUtils.readData(result, 12 + 9, 12);
                if (strData == null) {
                    return;
                }
                GetInstantParaAckPkg getInstantParaAckPkg = new GetInstantParaAckPkg(strData);
                if (getInstantParaAckPkg.getCmd() == 0) {
                    byte[] dataBuf = getInstantParaAckPkg.getDataBuf();
                    if (dataBuf != null) {
                        ParaInstantData paraInstantData = new ParaInstantData(getInstantParaAckPkg.getDataBuf());
                        EventBus.getDefault().post(new FlushDashBoardEvent(paraInstantData));
                    }
                }
                break;
            // Setting acknowledgements: each status maps to the O2Device column and the O2Constant
            // value that was sent with the command, and dealDBUpdate stores that value once the
            // device confirms it.
            case 8:
                dealDBUpdate(result, 8, "mCurMotor", O2Constant.sCurMotor);
                break;
            case 17:
                dealDBUpdate(result, 17, "mHeartRateLowThr", O2Constant.sHeartRateLowThr);
                break;
            case 18:
                dealDBUpdate(result, 18, "mHeartRateHighThr", O2Constant.sHeartRateHighThr);
                break;
            case 9:
                dealDBUpdate(result, 9, "mCurOxiThr", O2Constant.sCurOxiThr);
                break;
            case 20:
                dealDBUpdate(result, 20, "mOxiSwitch", O2Constant.sOxiSwitch);
                break;
            case 15:
                dealDBUpdate(result, 15, "mLightingMode", O2Constant.sLightingMode);
                break;
            case 23://关闭报警
                dealDBUpdate(result, 23, "mCurBuzzer", O2Constant.sCurBuzzer);
                break;
            case 16:
                dealDBUpdate(result, 16, "mHeartRateSwitch", O2Constant.sHeartRateSwitch);
                break;
            case 19:
                strData = BTReadUtils.readData(result, 12, 19);
                if (strData == null) {
                    return;
                }
                // Light-strength acknowledgement: on success the column is updated, the device row
                // is reloaded and intensityClick is cleared; on failure brightnessClick is cleared
                // instead.
                ParaSyncAckPkg lightStrengthAck = new ParaSyncAckPkg(strData);
                if (lightStrengthAck.getCmd() == 0) {
                    x.task().run(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                db.update(O2Device.class, WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN()), new KeyValue("mLightStrength", O2Constant.sLightStrength));
                                O2Constant.sO2Device = db.findById(O2Device.class, O2Constant.sO2Device.getSN());
                                LogUtils.d(O2Constant.sO2Device.getLightStrength());
                                EventBus.getDefault().post(new DealDataEvent(true));
                                O2Constant.intensityClick = false;
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    EventBus.getDefault().post(new DealDataEvent(false));
                    O2Constant.brightnessClick = false;
                }
                break;
            case 10:
                strData = BTReadUtils.readData(result, 12, 10);
                if (strData == null) {
                    return;
                }
                ParaSyncAckPkg paraSyncAckPkg = new ParaSyncAckPkg(strData);
                if (paraSyncAckPkg.getCmd() == 0) {
                    x.task().run(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                db.update(O2Device.class, WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN()), new KeyValue("mCurPedtar", O2Constant.sCurPedtar));
                                O2Constant.sO2Device = db.findById(O2Device.class, O2Constant.sO2Device.getSN());
                                LogUtils.d(O2Constant.sO2Device.getCurPedtar());
                            } catch (DbException e) {
                                e.printStackTrace();
                            }

                            // Posted outside the try block, so subscribers get a success event
                            // even when the database update throws.
                            EventBus.getDefault().post(new DealDataEvent(true));
                        }
                    });
                } else {
                    EventBus.getDefault().post(new DealDataEvent(false));
                }
                break;
            case O2Constant.FACTORY_RESET: // 恢复出厂设置
                LogUtils.d(O2Constant.status + " Constant.FACTORY_RESET://恢复出厂设置");
                // Unlike most branches, a missing reply is reported as a failed reset so the
                // waiting screen does not stay waiting.
                strData = BTReadUtils.readData(result, 12, O2Constant.status);
                if (strData == null) {
                    EventBus.getDefault().post(new FactoryResetEvent(false));
                    return;
                }
                GetFactoryResetResultAckPkg packge = new GetFactoryResetResultAckPkg(strData);
                if (packge.getCmd() == 0) {
                    LogUtils.d("恢复出厂设置成功");
                    EventBus.getDefault().post(new FactoryResetEvent(true));
                } else {
                    EventBus.getDefault().post(new FactoryResetEvent(false));
                }
                break;
            case O2Constant.BURN_SN: // 分配SN
                strData = BTReadUtils.readData(result, 12, O2Constant.status);
                if (strData == null) {
                    return;
                }
                BurnSNAckPkg burnSNAckPkg = new BurnSNAckPkg(strData);
                if (burnSNAckPkg.getCmd() == 0) {
                    // After a new serial number is written, device info is requested again so that
                    // case 1 reloads the device under its new SN.
                    BTWriteUtils.writeInfoPkg(O2Constant.sDevice.getAddress(), O2Constant.iBle, "write info");// 重新获取设备信息
                    runOnUiThread(() -> ToastUtils.show(getApplicationContext(), "设置成功"));
                }
                break;
            default:
                break;
        }
    }

    //处理数据更新
    private void dealDBUpdate(byte[] result, final int statues, final String key, final String values) {
        byte[] strData;
        strData = BTReadUtils.readData(result, 12, statues);
        if (strData == null) {
            return;
        }
        ParaSyncAckPkg paraSyncAckPkg = new ParaSyncAckPkg(strData);
        if (paraSyncAckPkg.getCmd() == 0) {
            x.task().run(new Runnable() {

                @Override
                public void run() {
                    try {
                        db.update(O2Device.class, WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN()), new KeyValue(key, values));
                        O2Constant.sO2Device = db.findById(O2Device.class, O2Constant.sO2Device.getSN());
                        if (statues == 8) {
                            EventBus.getDefault().post(new DealDataEvent(8, true));
                        } else {
                            EventBus.getDefault().post(new DealDataEvent(true));
                        }
                        O2Constant.OxiSwitchClick = false;
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (statues == 8) {
                EventBus.getDefault().post(new DealDataEvent(8, false));
            } else {
                EventBus.getDefault().post(new DealDataEvent(false));
            }
            O2Constant.OxiSwitchClick = false;
        }
    }

    private void postOxyfitState(boolean connected) {
        // Posts code 1002 with the connection flag and the device name, or an empty name when no
        // device is set; it does nothing off the isOxyfit branch.
        if (BranchCodes.isOxyfit()) {
            EventBusUtils.post(new EventMessage<>(1002, connected, O2Constant.sDevice != null ? O2Constant.sDevice.getName() : ""));
        }
    }

    private void startDownloadEvent() {
        // Builds the download list off the main thread from the database and the current device.
        // With no list, the isOxyfit branch requests a single wave so polling goes on. With a
        // list, the isOxyfit branch posts 1005 true, which opens the progress dialog and starts
        // the first file; other branches post DownloadEvent only while the getInfo timer is
        // enabled.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                String[] downList = MyArrayUtils.downloadList(db, O2Constant.sO2Device);
                if (downList == null) {
                    if (BranchCodes.isOxyfit()) {
                        LogUtils.wtf("轮播请求波形");
                        BTWriteUtils.writeWavePkg(O2Constant.sDeviceAddress, mBle, "write wave", Byte.valueOf("0"));
                    }
                    return;
                }
                if (BranchCodes.isOxyfit() && O2Constant.getInfoEventForOxiDown) {
                    EventBusUtils.post(new EventMessage<Object>(1005, downList, true));
                } else if ((O2Constant.getInfoTimerEvent)) {
                    EventBus.getDefault().post(new DownloadEvent(true, downList));
                }
            }
        });
    }

    private boolean beginReadData(TimerTask task, Long time) {
        // A new Timer is needed each time because a cancelled java.util.Timer cannot schedule
        // again.
        readDataTimer = new Timer();
        readDataTimer.schedule(task, time);
        LogUtils.d("start Timer");
        return true;
    }

    /**
     * Safe to call repeatedly and when no timer exists; it always leaves readDataTimer null until
     * the next beginReadData.
     */
    private boolean stopReadData() {

        if (readDataTimer != null) {
            readDataTimer.cancel();
        }
        readDataTimer = null;
        LogUtils.d("stop Timer");
        return true;
    }

    private TimerTask readDataTimerTask() {
        // Reads curNum when it runs, not when it is created, so it asks for the packet after the
        // latest one received.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                BTWriteUtils.writeReadContentPkg(O2Constant.sDeviceAddress, mBle, curNum + 1);

            }
        };
        return timerTask;
    }

    /**
     * sFileNum is the index of the file just finished. Example: with 3 files and sFileNum 1 the
     * next file (index 2) starts; with sFileNum 2 the download ends, sFileNum goes back to -1 and
     * the list is reported as done.
     */
    private void requestNextFile(String[] fileList) {
        if (O2Constant.sFileNum < (fileList.length - 1)) {
            downloadNextFile(fileList);
        } else {
            downLoadSize = 0.0;
            O2Constant.sFileNum = -1;
            LogUtils.d("读取文件结束!!!做下一步操作");
            if (BranchCodes.isOxyfit()) {
                EventBusUtils.post(new EventMessage<>(1005, fileList, false));
                EventBusUtils.post(new EventMessage<>(1004, false));
            } else {
                EventBus.getDefault().post(new DownloadEvent(false, fileList));
            }
        }
    }

    private void downloadNextFile(String[] fileList) {
        // Moves to the next index, resets progress for it, and sends start-read for that file,
        // whose reply is status 2.
        O2Constant.sFileNum++;
        LogUtils.i(O2Constant.sFileNum + "Constant.sFileNum");
        EventBus.getDefault().post(new IntEvent(0, O2Constant.sFileNum + 1, fileList.length));
        downLoadSize = 0.0;
        if (O2Constant.sFileNum < fileList.length) {
            LogUtils.d(O2Constant.sFileNum + "Constant.sFileNum");
            BTWriteUtils.writeStartReadPkg(O2Constant.sDeviceAddress, mBle, fileList[O2Constant.sFileNum]);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSelectedEvent(DeviceSelectedEvent deviceSelected) {
        LogUtils.d("device selected: " + deviceSelected.getDeviceType());

        finish();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onFileListEvent(FileListEvent event) {
        String[] fileLists = event.getFileList();
        if (fileLists == null || fileLists.length == 0) {
            return;
        }
        fileList = fileLists;
        O2Constant.sFileNum++;
        if (O2Constant.sFileNum < fileList.length) {
            LogUtils.i(O2Constant.sFileNum + "Constant.sFileNum" + "----fileList.length== " + fileList.length);
            BTWriteUtils.writeStartReadPkg(O2Constant.sDeviceAddress, mBle, fileList[O2Constant.sFileNum]);
        }
    }

    /**
     * 添加接收到的包到包池
     *
     * @param data 接收到的包数据
     * @return 最后一个包写入后返回完整的包池，否则返回 null
     */
    public byte[] addDataToPool(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }

        if (dataPool != null) {
            // Example: packet 2 goes to offset 1024; with a 1300-byte pool, a 276-byte packet ends
            // at exactly 1300 and is accepted, while a larger one would be rejected.
            int curPos = curNum * 512;

            // Rejects negative packet numbers, int overflow of the offset and data that would run
            // past the pool, returning null without copying.
            if (curNum < 0 || curPos < 0 || (data.length + curPos) > dataPool.length) {
                return null;
            }
            System.arraycopy(data, 0, dataPool, curPos, data.length);
            LogUtils.d(dataPool.length + "dataPool");
            LogUtils.d(curPos + "curPos");
            LogUtils.d(curNum + "curNum");
            // Completion is decided only by the packet number: receiving packet num - 1 returns
            // the pool, since earlier packets are not tracked one by one.
            if (curNum == num - 1) {
                return dataPool;
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadPref must run before setContentView because it picks the theme ID that ThemeConstant
        // applies, and initDefaultIntensity reads an attribute from that theme.
        mContext = this;

        loadPref();

        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_detail);
        initDefaultIntensity();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both receivers are unregistered in onDestroy.
        registerReceiver(mBleReceiver, BleService.getIntentFilter());
        registerHomeKeyReceiver(this);

        ButterKnife.bind(this);

        // Set before initViews, which uses it to build the tabs and fragments.
        supportTabCount = BranchCodes.isOxyfit() ? 3 : 4;
        mViewPager.setOffscreenPageLimit(supportTabCount - 1);
        EventBus.getDefault()
                .register(this);
        AppManager.getInstance()
                .addActivity(this);

        // Uses mBle loaded by loadPref, so it has to come after that call.
        mDoubleClickExitHelper = new DoubleClickExitHelper(this, mBle);
        boolean isOffline = getIntent().getBooleanExtra("isOffline", false);
        enterType = getIntent().getIntExtra("state", 0);
        int pos = 0;
        // A saved page wins; otherwise the isOxyfit branch opens page 1 when offline or when the
        // "state" extra is not 1, and every other case opens page 0.
        if (savedInstanceState != null) {
            pos = savedInstanceState.getInt(KEY_SELECTED_POSITION, 0);
        } else if (isOffline && BranchCodes.isOxyfit() || !isOffline && BranchCodes.isOxyfit() && enterType != 1) {
            pos = 1;
        }

        initViews(pos);

        new SoftKeyboardStateHelper(findViewById(R.id.rl_detail)).addSoftKeyboardStateListener(this);
        // Exactly one of these first-load flags is set, matching which fragment is on page 0; case
        // 1 of dealData checks isHomeFirstInit.
        O2Constant.isDashboardFirstInit = BranchCodes.isDashboardFirst();
        O2Constant.isHomeFirstInit = !BranchCodes.isDashboardFirst();

        // The introduction dialog shows until the user finishes it, because its last step saves
        // BABY_NEW_USER.
        if (BranchCodes.isBabyO2() && !PreferenceUtils.readBoolPreferences(this, "BABY_NEW_USER")) {
            if (CustomerUtil.isLookeeDevice(getApplicationContext())) {
                BabyNewUser4LookeeDialog();
            } else {
                BabyNewUserDialog();
            }
        }
        // Command 2 hides the multi-select action bar in onClickEvent; command 3 goes to other
        // subscribers.
        btnCancelSel.setOnClickListener(v -> {
            EventBus.getDefault().post(new ClickEvent((byte) 2, 0));
        });
        btnDeleteSel.setOnClickListener(v -> {
            EventBus.getDefault().post(new ClickEvent((byte) 3, 0));
        });
    }

    private void initOxyfit() {
        // Sends a wave request after 100 ms and then every 400 ms on a new timer, and clears
        // sOxyfitTimerCanceled so the wave handler and onOxyfitTimerEvent know polling is running.
        LogUtils.d("initOxyfit");
        mOxyfitTimer = new Timer();
        mOxyfitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                BTWriteUtils.writeWavePkg(O2Constant.sDeviceAddress, mBle, "write wave", Byte.valueOf("0"));
                if (O2Constant.sDevice == null) {
                }
            }
        }, 100, 400);
        O2Constant.sOxyfitTimerCanceled = false;
    }

    /**
     * 宝宝的弹窗
     */
    private void BabyNewUserDialog() {
        // Four-step guide in one non-cancelable dialog: Next moves forward and Back moves backward
        // through titles, texts and image levels, and step 4 saves the flag and closes it.
        BabyNewUserDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.baby_new_user_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false).setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();

        // A mutable holder is needed because the click lambdas can only capture effectively final
        // locals.
        AtomicInteger step = new AtomicInteger(1);

        binding.btnPositive.setOnClickListener(v -> {
            LogUtils.d("btn text", binding.btnPositive.getText().toString());
            // Image levels follow the step being shown: leaving step 1 sets level 2, and so on.
            binding.indicator.setImageLevel(step.get() + 1);
            binding.babyTipImage.setImageLevel(step.get() + 1);
            switch (step.get()) {
                case 1:
                    binding.tipTitle.setText(R.string.tip_title_2);
                    binding.textmsg.setText(R.string.tip_text2);
                    binding.btnNegative.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.tipTitle.setText(R.string.tip_title_3);
                    binding.textmsg.setText(R.string.tip_text3);
                    break;
                case 3:
                    binding.tipTitle.setText(R.string.tip_title_4);
                    binding.textmsg.setText(R.string.tip_text4);
                    binding.btnPositive.setText(R.string.finish);
                    binding.seeMore.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    PreferenceUtils.savePreferences(this, "BABY_NEW_USER", true);
                    dialog.dismiss();
                    break;
            }
            // The counter moves after the switch, so each case handles the step being left; after
            // step 4 the dialog is already gone.
            step.getAndIncrement();
        });
        binding.btnNegative.setOnClickListener(v -> {
            binding.indicator.setImageLevel(step.get() - 1);
            binding.babyTipImage.setImageLevel(step.get() - 1);
            switch (step.get()) {
                case 2:
                    binding.tipTitle.setText(R.string.tip_title_1);
                    binding.textmsg.setText(R.string.tip_text1);
                    binding.btnNegative.setVisibility(View.GONE);
                    break;
                case 3:
                    binding.tipTitle.setText(R.string.tip_title_2);
                    binding.textmsg.setText(R.string.tip_text2);
                    break;
                case 4:
                    binding.tipTitle.setText(R.string.tip_title_3);
                    binding.textmsg.setText(R.string.tip_text3);
                    binding.btnPositive.setText(R.string.next);
                    binding.seeMore.setVisibility(View.GONE);
                    break;
            }
            // Back is only visible from step 2 on, so the counter never goes below 1.
            step.getAndDecrement();
        });
    }

    /**
     * Lookee 设备的新用户弹窗，共三步，不显示小圆点
     */
    private void BabyNewUser4LookeeDialog() {
        // Three-step version of the same dialog with the page indicator hidden; its third Next
        // saves the same flag, so neither dialog shows again.
        BabyNewUserDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.baby_new_user_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false).setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        //令小圆点不可见
        binding.indicator.setVisibility(View.GONE);
        AtomicInteger step = new AtomicInteger(1);

        binding.btnPositive.setOnClickListener(view -> {
            LogTool.wtf(this, "btn text", binding.btnPositive.getText().toString());
            binding.babyTipImage.setImageLevel(step.get() + 1);
            switch (step.get()) {
                case 1:
                    binding.tipTitle.setText(R.string.tip_title_2);
                    binding.textmsg.setText(R.string.tip_text2);
                    binding.btnNegative.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.tipTitle.setText(R.string.tip_title_3);
                    binding.textmsg.setText(R.string.tip_text3);
                    binding.btnPositive.setText(R.string.finish);
                    break;
                case 3:
                    PreferenceUtils.savePreferences(this, "BABY_NEW_USER", true);
                    dialog.dismiss();
                    break;
            }
            step.getAndIncrement();
        });
        binding.btnNegative.setOnClickListener(view -> {
            binding.babyTipImage.setImageLevel(step.get() - 1);
            switch (step.get()) {
                case 2:
                    binding.tipTitle.setText(R.string.tip_title_1);
                    binding.textmsg.setText(R.string.tip_text1);
                    binding.btnNegative.setVisibility(View.GONE);
                    break;
                case 3:
                    binding.tipTitle.setText(R.string.tip_title_2);
                    binding.textmsg.setText(R.string.tip_text2);
                    binding.btnPositive.setText(R.string.next);
                    break;
            }
            step.getAndDecrement();
        });
    }

    /**
     * Value of the "state" extra; 1 keeps the isOxyfit branch on page 0 when it starts online.
     */
    private int enterType;

    @Override
    protected void onStart() {
        super.onStart();
        // Bind to LocalService
        Intent intent = new Intent(this, LocalService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    private void loadPref() {
        // The BLE interface and the database both come from the BleApplication stored in the
        // application map under its class name.
        mBle = ((BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication"))
                .getIBle();
        DbManager.DaoConfig daoConfig = ((BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication"))
                .getDaoConfig();
        db = x.getDb(daoConfig);
        // With no current device, the one saved in preferences is loaded by SN, or the first
        // stored device when no SN is saved; finding none falls back to the default theme and tab
        // icons.
        if (O2Constant.sO2Device == null) {
            LogUtils.d("sO2Device is null");
            try {
                if (PreferenceUtils.readStrPreferences(this, "current_device_SN") == null) {
                    O2Constant.sO2Device = db.selector(O2Device.class)
                            .findFirst();
                } else {
                    O2Constant.sO2Device = db.findById(O2Device.class, PreferenceUtils.readStrPreferences(this, "current_device_SN"));
                }
                if (O2Constant.sO2Device == null) {
                    LogUtils.d("find sO2Device is null");
                    O2Constant.ThemeID = R.style.AppTheme_Default;
                    O2Constant.isWearO2 = false;
                    O2Constant.nav_items_selected = ThemeConstant.nav_items_selected_default;
                } else {
                    PreferenceUtils.loadTheme(this);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        } else {
            PreferenceUtils.loadTheme(this);
            wtf("sO2Device is not null:" + O2Constant.sO2Device.getDeviceName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set elsewhere when the theme colour changes; the flag is cleared first so the refresh
        // runs once.
        if (O2Constant.needRefreshNavBar) {
            O2Constant.needRefreshNavBar = false;
            refreshNavBar();
        }
        wtf("DetailActivity onResume ", O2Constant.deviceType);

    }

    private void initDefaultIntensity() {
        // Reads a string attribute of the current theme; the theme must define
        // default_alarm_intensity as a string or typedValue.string is null.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.default_alarm_intensity, typedValue, true);
        O2Constant.formerIntensity = typedValue.string.toString();
        LogUtils.d("formerIntensity", O2Constant.formerIntensity);
    }

    private void refreshNavBar() {
        // Recolours each tab with the theme's primary colour, moves to page 2 and calls initialise
        // so the bar redraws with the new colours.
        for (int i = 0; i < mBottomNavigationItems.size(); i++) {
            mBottomNavigationItems.get(i)
                    .setActiveColorResource(getColorResId(R.attr.colorPrimary));
        }
        mBottomNavBar.setFirstSelectedPosition(2);
        mViewPager.setCurrentItem(2);
        mBottomNavBar.initialise();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the page shown now, which onCreate restores.
        outState.putInt(KEY_SELECTED_POSITION, mViewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    private void initViews(int pos) {
        // Builds the badge, tabs, fragment list and pager adapter, then selects pos on both the
        // bar and the pager.
        mBottomNavBar.setMode(BottomNavigationBar.MODE_FIXED);

        textBadgeItem = new TextBadgeItem()
                .setBorderWidth(3).setAnimationDuration(200)
                .setBackgroundColorResource(R.color.transparent)
                .setHideOnSelect(false)
                .setTextColor(R.color.transparent)
                .setText("1");
        // The dot starts transparent; the handler's showRedPoint and hideRedPoint messages change
        // only its colour.
        shapeBadgeItem = new ShapeBadgeItem()
                .setShape(ShapeBadgeItem.SHAPE_OVAL)
                .setSizeInDp(this, 10, 10)
                .setShapeColorResource(R.color.transparent)
                .setHideOnSelect(false)
                .setAnimationDuration(200);

        mBottomNavBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // The O2Constant icon and title arrays need at least supportTabCount entries; tab 2
        // carries the dot badge.
        for (int i = 0; i < supportTabCount; i++) {
            Log.d("DetailActivity", "initViews: O2Constant.nav_items_selected.length == " + O2Constant.nav_items_selected.length);
            Log.d("DetailActivity", "initViews: O2Constant.nav_item_titles.length == " + O2Constant.nav_item_titles.length);
            BottomNavigationItem tab0 = new BottomNavigationItem(O2Constant.nav_items_selected[i], O2Constant.nav_item_titles[i])
                    .setActiveColorResource(getColorResId(R.attr.colorPrimary));
            if (i == 2) {
                tab0.setBadgeItem(shapeBadgeItem);
            }
            mBottomNavBar.addItem(tab0);
            mBottomNavigationItems.add(tab0);
        }
        // Tab taps move the pager without animation, and onPageSelected does the rest. Leaving
        // page 0 also closes HomeFragment's progress dialog after 500 ms, using its page (1 when
        // dashboard-first, else 0).
        mBottomNavBar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                mViewPager.setCurrentItem(position, false);
                if (position != 0) {
                    mBottomNavBar.postDelayed(() -> {
                        if (adapter != null)
                            ((HomeFragment) adapter.getItem(BranchCodes.isDashboardFirst() ? 1 : 0)).dismissProgressDialog();
                    }, 500);
                }
            }
        });

        // Built once per activity instance; the order here fixes page indexes: on dashboard-first
        // branches page 0 is the dashboard and page 1 HomeFragment, otherwise the reverse, with
        // DeviceFragment on page 2 and DiscoverFragment on page 3.
        if (mFragment == null) {
            mFragment = new ArrayList();
            boolean isDashboardFirst = BranchCodes.isDashboardFirst();
            for (int i = 0; i < supportTabCount; i++) {
                if (i == 0) {
                    if (isDashboardFirst) {
                        if (BranchCodes.isOxyfit()) {
                            mFragment.add((Fragment) ARouter.getInstance()
                                    .build("/oxysmart/oxyfitDashboard")
                                    .navigation());
                            // Wave polling starts as soon as the routed dashboard is created.
                            initOxyfit();
                        } else {
                            mFragment.add(new BabyDashboardFragment());
                        }
                    } else {
                        HomeFragment homeFragment = new HomeFragment();
                        homeFragment.setViewPager(mViewPager);
                        mFragment.add(homeFragment);
                    }
                } else if (i == 1) {
                    if (isDashboardFirst) {
                        HomeFragment homeFragment = new HomeFragment();
                        homeFragment.setViewPager(mViewPager);
                        mFragment.add(homeFragment);
                    } else {
                        mFragment.add(new DashboardFragment());
                    }
                } else if (i == 2) {
                    deviceFragment = new DeviceFragment();
                    mFragment.add(deviceFragment);
                } else if (i == 3) {
                    mFragment.add(new DiscoverFragment());
                }
            }
        }
        // adapter is handed to DeviceFragment and used for getItem lookups, while the pager itself
        // ends up showing the anonymous adapter set below; both read the same mFragment list.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        if (deviceFragment != null) {
            deviceFragment.setAdapter(adapter);
        }
        mViewPager.setOffscreenPageLimit(supportTabCount - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(final int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        });

        mBottomNavBar.initialise();
        mBottomNavBar.setFirstSelectedPosition(pos);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(pos);

    }

    // eventBus
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBeginUpdate(BeginUpdateEvent event) {
        // Closes this screen when an update begins.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBooleanEvent(BooleanEvent booleanEvent) {
        if (booleanEvent.isConnected()) {
            scanLeDevice(false);
        } else {
            scanLeDevice(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(ClickEvent event) {
        // Command 1 swaps the navigation bar for the selection action bar, commands 2 and 4 swap
        // them back, and command 5 highlights the delete button while the count in the event is
        // above zero.
        byte cmd = event.getCmd();
        switch (cmd) {
            case 1:
                Log.d("DetailActivity", "onClickEvent: CLICK_ACTION_MUL_SELECT_START");
                bottomActionBar.setVisibility(View.VISIBLE);
                mBottomNavBar.setVisibility(View.GONE);
                break;
            case 2:
            case 4:
                bottomActionBar.setVisibility(View.GONE);
                mBottomNavBar.setVisibility(View.VISIBLE);
                break;
            case 5:
                if (event.getData() > 0) {
                    btnDeleteSel.setSelected(true);
                } else {
                    btnDeleteSel.setSelected(false);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDeviceEvent(BluetoothDevice bluetoothDevice) {
        LogUtils.wtf("reconnected device");
        O2Constant.sDevice = bluetoothDevice;
        O2Constant.sDeviceAddress = O2Constant.sDevice.getAddress();
        PreferenceUtils.savePreferences(getApplicationContext(), "device_address", O2Constant.sDeviceAddress);
        O2Constant.reConnectEvent = true;
        if (BranchCodes.isOxyfit()) {
            O2Constant.doOnceReconnect = true;
            // Oxyfit 刚连上手指是脱落状态
            EventBusUtils.post(new EventMessage<>(1004, true));
        }
        BTWriteUtils.writeInfoPkg(O2Constant.sDeviceAddress, mBle);
    }


    private void scanLeDevice(final boolean enable) {
        // Does nothing when the BLE interface was not available at loadPref.
        if (mBle == null) {
            return;
        }
        if (enable) {
            mBle.startScan();
        } else {
            mBle.stopScan();
        }
    }

    private void registerHomeKeyReceiver(Context context) {
        Log.i("MPAndroidChart", "registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver();
        // Watches ACTION_CLOSE_SYSTEM_DIALOGS through HomeWatcherReceiver.
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver(Context context) {
        Log.i("MPAndroidChart", "unregisterHomeKeyReceiver");
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    /**
     * Turns BleService broadcasts into shared flags, events and dealData calls; actions are
     * matched by their string names, and the empty branches ignore those actions.
     */
    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.xtremeprog.sdk.ble.read_rssi".equals(action)) {
                int rssi = intent.getExtras()
                        .getInt("RSSI");
                LogUtils.i("detail activity -- rssi== " + rssi);

                EventBus.getDefault()
                        .post(new DetailFragInteractionEvent("read_rssi", rssi));
            } else if ("com.xtremeprog.sdk.ble.gatt_connected".equals(action)) {
                O2Constant.connected = true;
                EventBus.getDefault()
                        .post(new BooleanEvent(true, pagerPosition));
                postOxyfitState(true);
                LogUtils.d("detail activity -- device connected");
            } else if ("com.xtremeprog.sdk.ble.gatt_disconnected".equals(action)) {
                O2Constant.connected = false;
                postOxyfitState(false);
                EventBus.getDefault()
                        .post(new BooleanEvent(false, pagerPosition));
                // The disconnect toast is skipped when the customer setting for sound and
                // vibration is on; the toast is posted to the UI thread.
                if (!CustomerUtil.isSoundVibration(DetailActivity.this))
                    runOnUiThread(() ->
                            Toast.makeText(getApplicationContext(), R.string.disconnected, Toast.LENGTH_SHORT)
                                    .show()
                    );
            } else if ("com.xtremeprog.sdk.ble.service_discovered".equals(action)) {
                if (mDevice != null) {
                    EventBus.getDefault()
                            .post(mDevice);
                }
            } else if ("com.xtremeprog.sdk.ble.characteristic_read".equals(action) || "com.xtremeprog.sdk.ble.characteristic_changed".equals(action)) {
                Bundle bundle = intent.getExtras();
                byte[] result = bundle.getByteArray("VALUE");
                if (result != null) {
                    dealData(result);
                }
            } else if ("com.xtremeprog.sdk.ble.characteristic_write".equals(action)) {
                // A successful write clears the failure flag and also reports the device as
                // connected on the isOxyfit branch.
                O2Constant.requestFailed = false;
                postOxyfitState(true);
                LogUtils.d("write success!");
            } else if ("com.xtremeprog.sdk.ble.request_failed".equals(action)) {
                O2Constant.requestFailed = true;
                postOxyfitState(false);
                runOnUiThread(() ->
                        Toast.makeText(getApplicationContext(), "BLE request failed!", Toast.LENGTH_SHORT).show()
                );
            } else if ("com.xtremeprog.sdk.ble.not_supported".equals(action)) {
            } else if ("com.xtremeprog.sdk.ble.characteristic_notification".equals(action)) {
            } else if ("com.xtremeprog.sdk.ble.no_bt_adapter".equals(action)) {
            } else if ("com.xtremeprog.sdk.ble.device_found".equals(action)) {
                // Auto-reconnect: only a found device whose address matches the last connected
                // device is connected, and it is kept in mDevice so service_discovered can post it
                // to onDeviceEvent.
                if (O2Constant.isReConnect) {
                    // 扫描到上次连接的设备时重新连接
                    BluetoothDevice device = intent.getExtras()
                            .getParcelable("DEVICE");
                    if (device != null) {
                        if (device.getAddress() != null && !device.getAddress()
                                .equals("")) {
                            if (O2Constant.sDevice != null && O2Constant.sDevice.getAddress()
                                    .equals(device.getAddress())) {
                                mBle.requestConnect(device.getAddress());
                                mDevice = device;
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Releases the receivers, the EventBus registration, the page listener, both timers and
        // the service binding, and resets the theme ID so the next screen starts from the default
        // theme.
        super.onDestroy();
        unregisterReceiver(mBleReceiver);
        unregisterHomeKeyReceiver(this);
        EventBus.getDefault()
                .unregister(this);
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (mOxyfitTimer != null) {
            mOxyfitTimer.cancel();
        }
        stopReadData();
        mFragment = null;
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        O2Constant.ThemeID = R.style.AppTheme_Default;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to DoubleClickExitHelper, which decides whether this press leaves; other keys
        // keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mDoubleClickExitHelper.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * {@link ServiceConnection} 用于和内部服务建立连接
     * 获得回调的 {@link ServiceConnection#onServiceConnected(ComponentName, IBinder)} 方法后，
     * 即可获得 {@link LocalService} 对象
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            LocalService.LocalBinder binder = (LocalService.LocalBinder) service;
            mService = binder.getService();
            // 已登录、账号有效且需要同步时，发起上传
            if (StatusUtils.isLoggedIn(DetailActivity.this)) {
                if (AccountUtil.validateAccount(DetailActivity.this)) {
                    if (O2Constant.needInitSync && StatusUtils.needSync(DetailActivity.this))
                        mService.postUploadEvent();
                }
            }
            mBound = true;
            LogUtils.d("service binded to DetailActivity");
        }


        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
            LogUtils.d("connection to localService is disconnected");
        }
    };


    // 标识是否与 mService 建立了连接
    private boolean mBound = false;

    // page listener
    @Override
    public void onPageSelected(final int position) {
        // The dashboard page is 0 on dashboard-first branches and 1 otherwise. Off the isOxyfit
        // branch, entering the dashboard resumes the buzzer and its timer and leaving it stops
        // them; the device page (2) asks for info once per visit through getInfoClick, and every
        // other page turns that request off.
        pagerPosition = position;
        mBottomNavBar.selectTab(position, false);
        LogTool.wtf(this, "pagePosition:" + position);
        int mDashboardPosition = BranchCodes.isDashboardFirst() ? 0 : 1;
        if (BranchCodes.isOxyfit()) {
            oxyfitPageSelected(position, mDashboardPosition);
        } else {
            if (position == mDashboardPosition) {
                dashboardSelected();
            } else {
                // 停止蜂鸣器音频
                EventBus.getDefault().post(new DetailFragInteractionEvent("stop_buzzer"));
                EventBus.getDefault().post(new TimerEvent(true));
            }
            if (position == 2) {
                if (!O2Constant.getInfoClick) {
                    O2Constant.getInfoClick = true;
                    EventBus.getDefault().post(new GetInfoEvent(false));
                }
            } else {
                EventBus.getDefault().post(new GetInfoEvent(true));
                O2Constant.getInfoClick = false;
            }
            setGetInfoTimer(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void setGetInfoTimer(final int position) {

        int mDashboardPosition = BranchCodes.isDashboardFirst() ? 1 : 0;

        if (position == mDashboardPosition || (BranchCodes.isOxyfit() && position == 0)) {
            if (!O2Constant.getInfoTimerEvent) {
                O2Constant.getInfoTimerEvent = true;
            }
            EventBus.getDefault().post(new GetInfoTimerEvent(false));
            LogUtils.d("getInfoTimerEvent started");
        } else {
            EventBus.getDefault().post(new GetInfoTimerEvent(true));
            O2Constant.getInfoTimerEvent = false;
            LogUtils.d("getInfoTimerEvent canceled");
            // 关闭下载页面提示
            downLoadSize = 0.0;
            O2Constant.sFileNum = -1;
            LogUtils.d("读取文件结束!!!做下一步操作");
            EventBus.getDefault().post(new DownloadEvent(false, fileList));
            ((HomeFragment) adapter.getItem(mDashboardPosition)).dismissProgressDialog();
        }
    }

    private void oxyfitPageSelected(int position, int mDashboardPosition) {
        // Pages 0 and 1 allow finger-out downloads; page 0, when it is the dashboard, also posts
        // 1004 false to resume polling. Page 2 turns downloads off, resets the file index and
        // closes the progress dialog through 1005 false.
        Boolean flag = false;
        if (position == mDashboardPosition) {
            O2Constant.getInfoEventForOxiDown = true;
            EventBusUtils.post(new EventMessage<>(1004, flag));
        } else if (position == 1) {
            O2Constant.getInfoEventForOxiDown = true;
        } else if (position == 2) {
            O2Constant.getInfoEventForOxiDown = false;
            downLoadSize = 0.0;
            O2Constant.sFileNum = -1;
            LogUtils.d("读取文件结束!!!做下一步操作");
            EventBusUtils.post(new EventMessage<>(1005, fileList, flag));
            dismissProgressDialog();
        }
    }

    private void dashboardSelected() {
        // 取消蜂鸣器音频
        EventBus.getDefault()
                .post(new DetailFragInteractionEvent("flush_buzzer"));
        EventBus.getDefault().post(new TimerEvent(false));
        wtf("dashboard selected");
    }

    // 上传：已保存账号信息、网络可用且有未上传的数据时执行
    private void upLoadingData(DbManager db) {
        if ((O2Constant.sO2Device != null) && (PreferenceUtils.readStrPreferences(getApplicationContext(), "email") != null)
                && (PreferenceUtils.readStrPreferences(getApplicationContext(), "password") != null) && PreferenceUtils.readStrPreferences(getApplicationContext(), "medicalId") != null) {
            if (NetWorkUtils.isNetWorkAvailable(getApplicationContext())) {

                try {
                    List<SleepData> uploadingData = O2Constant.sO2Device.getSleepData(db);

                    if (uploadingData != null) {
                        if (uploadingData.size() == 0) {
                            return;
                        }
                        NotLoadDataList(uploadingData);
                    } else {
                        return;
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps only records not yet marked uploaded, then sends the patient and device records and
     * the readings themselves.
     */
    private void NotLoadDataList(List<SleepData> uploadingData) {
        List<SleepData> tempSleepDataList = new ArrayList<>();
        for (SleepData tempData : uploadingData) {
            if (!tempData.isUploaded()) {
                tempSleepDataList.add(tempData);
            }
        }
        uploadDeviceData(tempSleepDataList);
        upLoadingDataList(tempSleepDataList);
    }

    // 先上传设备，再上传数据
    private void uploadDeviceData(final List<SleepData> tempSleepDataList) {
        EventBus.getDefault()
                .post(new FlushUpLoadEvent(true));
        O2Constant.uploading = 1;
        RequestParams paramsPatient = new RequestParams(O2Constant.cloudUrl("https://cloud.vendor.example/patient"));
        paramsPatient.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
        paramsPatient.addHeader("Content-Type", "application/json+fhir");
        paramsPatient.setAsJsonContent(true);
        paramsPatient.setBodyContent(InternetUtils.patientToString(getApplicationContext()));
        paramsPatient.setConnectTimeout(60 * 1000);

        x.http().post(paramsPatient, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
                arg0.printStackTrace();
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(JSONObject arg0) {
                InternetUtils.saveUserId(arg0, getApplicationContext());
                x.task().run(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault()
                                .post(new FlushUpLoadEvent(true));
                        O2Constant.uploading = 1;
                        RequestParams paramsDevice = new RequestParams(O2Constant.cloudUrl("https://cloud.vendor.example/oxiupload/device/create"));
                        paramsDevice.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
                        paramsDevice.addHeader("Accept", "application/json+fhir");
                        paramsDevice.addHeader("Content-Type", "application/json+fhir");
                        paramsDevice.setAsJsonContent(true);
                        paramsDevice.setBodyContent(JsonUtils.makeDeviceData(getApplicationContext(), O2Constant.sO2Device));
                        paramsDevice.setConnectTimeout(60 * 1000);

                        x.http().post(paramsDevice, new Callback.CommonCallback<JSONObject>() {

                            @Override
                            public void onCancelled(Callback.CancelledException arg0) {

                            }

                            @Override
                            public void onError(Throwable arg0, boolean arg1) {
                                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                                arg0.printStackTrace();
                            }

                            @Override
                            public void onFinished() {
                                LogUtils.d("finish===");

                                upLoadingDataList(tempSleepDataList);
                            }

                            @Override
                            public void onSuccess(JSONObject arg0) {
                                LogUtils.d(arg0.toString());
                                upLoadingDataList(tempSleepDataList);
                            }
                        });
                    }
                });

            }
        });


    }

    private void upLoadingDataList(List<SleepData> uploadingData) {
        // Sends the patient record first; only after it succeeds is each reading posted on its own
        // request, so a failed patient request uploads nothing.
        if (uploadingData.size() == 0)
            return;
        EventBus.getDefault()
                .post(new FlushUpLoadEvent(true));
        O2Constant.uploading = 1;
        RequestParams paramsPatient = new RequestParams(O2Constant.cloudUrl("https://cloud.vendor.example/patient"));
        paramsPatient.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
        paramsPatient.addHeader("Content-Type", "application/json+fhir");
        paramsPatient.setAsJsonContent(true);
        paramsPatient.setBodyContent(InternetUtils.patientToString(getApplicationContext()));
        paramsPatient.setConnectTimeout(60 * 1000);

        x.http().post(paramsPatient, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
                arg0.printStackTrace();
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(JSONObject arg0) {
                InternetUtils.saveUserId(arg0, getApplicationContext());

                x.task().run(new Runnable() {

                    @Override
                    public void run() {
                        for (final SleepData sleepData : uploadingData) {
                            EventBus.getDefault()
                                    .post(new FlushUpLoadEvent(true));
                            O2Constant.uploading = 1;
                            LogUtils.d(sleepData.getSN());
                            RequestParams paramsObservation = new RequestParams(O2Constant.cloudUrl("https://cloud.vendor.example/oxiupload/resource/create"));
                            paramsObservation.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
                            paramsObservation.addHeader("Accept", "application/json+fhir");
                            paramsObservation.addHeader("Content-Type", "application/json+fhir");
                            paramsObservation.setAsJsonContent(true);
                            paramsObservation.setBodyContent(JsonUtils.makeSleepData(getApplicationContext(), sleepData));
                            paramsObservation.setConnectTimeout(60 * 1000);

                            x.http().post(paramsObservation, new Callback.CommonCallback<JSONObject>() {

                                @Override
                                public void onCancelled(Callback.CancelledException arg0) {
                                }

                                @Override
                                public void onError(Throwable arg0, boolean arg1) {
                                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                                    arg0.printStackTrace();
                                }

                                @Override
                                public void onFinished() {
                                    LogUtils.d("finish===");
                                    EventBus.getDefault()
                                            .post(new FlushUpLoadEvent(false));
                                    // uploading becomes 2 when any reading request finishes,
                                    // success or not, and FlushUpLoadEvent(false) lets the UI stop
                                    // its busy state.
                                    O2Constant.uploading = 2;
                                }

                                @Override
                                public void onSuccess(JSONObject arg0) {
                                    LogUtils.d(arg0.toString());
                                    try {
                                        // A record is marked uploaded by the current device SN and
                                        // the record's file name, so the next upLoadingData run
                                        // leaves it out.
                                        db.update(SleepData.class, WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN())
                                                        .and("mFileName", "=", sleepData.getFileName()),
                                                new KeyValue("mIsUploaded", true));
                                    } catch (DbException e) {
                                        e.printStackTrace();
                                    }
                                    EventBus.getDefault()
                                            .post(new FlushUpLoadEvent(false));
                                    O2Constant.uploading = 2;
                                }
                            });
                        }
                    }
                });

            }
        });

    }

    private String observationToJson(SleepData sleepData) {
        // Device mode 0 is serialised as sleep-mode data; every other mode uses the fitness-mode
        // format.
        if (sleepData.getDeviceMode() == 0) {
            return JsonUtils.makeSleepModeData(getApplicationContext(), sleepData);
        } else {
            return JsonUtils.makeFitnessModeData(getApplicationContext(), sleepData);
        }

    }

    // softKeyboard
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // Opening the keyboard posts false and closing it posts true, so subscribers read the flag
        // as whether the bottom area should show.
        EventBus.getDefault()
                .post(new KeyboardEvent(false));

    }

    @Override
    public void onSoftKeyboardClosed() {
        EventBus.getDefault()
                .post(new KeyboardEvent(true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // No results are handled here; the call only passes the result on to the base class and
        // attached fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Serves pages straight from mFragment, so the list must be built before the pager asks for
     * pages; FragmentPagerAdapter calls getItem only for positions it has not added yet.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteLinkerEvent(RemoteLinkerEventMsg msg) {
        // Code 7001 opens the login screen without stacking a second copy; code 7002 disconnects
        // the current device and clears the reconnect flags so device_found no longer reconnects
        // it.
        if (msg.getCode() == 7001) {
            startActivity(new Intent(this, LoginActivity.class)
                    .putExtra(RemoteLinkerEventMsg.intentLoginType, msg.getLoginType())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (msg.getCode() == 7002) {
            IBle iBle = ((BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication")).getIBle();
            if (O2Constant.connected && iBle != null && O2Constant.sDevice != null) {
                LogUtils.i("O2Constant.sDevice.getAddress() " + O2Constant.sDevice.getAddress());
                iBle.disconnect(O2Constant.sDevice.getAddress());
                O2Constant.connected = false;
                O2Constant.isReConnect = false;
                O2Constant.reConnectEvent = false;
            }
        }
    }

    /**
     * 手指脱落时停止波形轮询，手指重新放入时恢复轮询
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOxyfitTimerEvent(EventMessage eventMessage) {
        if (!BranchCodes.isOxyfit()) return;

        if (eventMessage.getCode() != 1004) return;

        if ((boolean) eventMessage.getData()) {
            mOxyfitTimer.cancel();
            O2Constant.sOxyfitTimerCanceled = true;
            O2Constant.cancelBatteryTimer();
            // 仅在已连接且 curMode 为 1 时更新数据库中的电量
            if (O2Constant.connected && Integer.valueOf(O2Constant.sO2Device.getCurMode()) == 1) {
                mDBThread = new Thread(() -> {
                    try {
                        db.update(O2Device.class, WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN()),
                                new KeyValue("mCurBAT", PreferenceUtils.readStrPreferences(getApplicationContext(), "current_device_power")));
                        O2Constant.sO2Device = db.findById(O2Device.class, O2Constant.sO2Device.getSN());
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                });
                mDBThread.start();
            }
        } else {
            if (O2Constant.sOxyfitTimerCanceled) {
                initOxyfit();
                postOxyfitState(O2Constant.connected);
                if (mDBThread != null) {
                    mDBThread.interrupt();
                    mDBThread = null;
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOxyfitDownloadEvent(EventMessage event) {
        if (event.getCode() != 1005) return;
        if (((boolean) event.getWhat())) {
            if (downloadDialog != null && downloadDialog.isShowing()) return;
            LogTool.wtf("onOxyfitDownloadEvent ONSHOW");
            showProgressDialog((String[]) event.getData(), this);
        } else {
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                //数据下载完后就开启上传服务
                EventBusUtils.post(new EventMessage<>(1006));
                EventBus.getDefault().post(new UploadDataEvent(true));
            }
        }
    }

    private void showProgressDialog(String[] downList, Context context) {
        // The dialog starts at 0 percent showing file 1 of the list; posting FileListEvent
        // afterwards starts the first start-read request on a background thread.
        downloadDialog = new Dialog(context);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.widget_progress);
        tv_msg = (TextView) downloadDialog.findViewById(R.id.tv_msg);
        pb_num = (HorizontalProgressBarWithNumber) downloadDialog.findViewById(R.id.pb_num);
        pb_num.setMax(100);
        pb_num.setProgress(0);
        tv_msg.setText("1" + "/" + downList.length);
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        EventBus.getDefault().post(new FileListEvent(downList));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntEvent(EventMessage intEvent) {
        if (intEvent.getCode() != 1007) return;
        pb_num.setMax(100);
        pb_num.setProgress((Integer) intEvent.getWhat());
        tv_msg.setText(intEvent.getData() + "/" + intEvent.getData0());
    }

    /**
     * Closes the download dialog if it is showing; HomeFragment's own progress dialog is closed
     * separately.
     */
    public void dismissProgressDialog() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }
}
