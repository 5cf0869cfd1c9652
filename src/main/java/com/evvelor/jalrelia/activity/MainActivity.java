/*
 * Entry screen that gets the app to a connected measuring device. It runs the privacy, permission,
 * Bluetooth and location checks, shows a scan fragment, and scans for LE devices, posting
 * BluetoothFoundEvent for each supported one. Two connection paths follow. In the older path, IBle
 * broadcasts feed dealData, a state machine keyed on the static O2Constant.status: it reads the
 * device info, downloads missing files in 512-byte packages, sets the device clock and opens
 * DetailActivity. In the newer path, BleService runs a callback chain: connect, switcher state,
 * device info, file list, set time, then HomeActivity. Delayed handler messages act as restartable
 * watchdogs across both paths, and most shared state lives in static constant classes.
 */
package com.evvelor.jalrelia.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.polidea.rxandroidble2.RxBleDevice;
import com.evvelor.baselib.AppConfig;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.constant.CommonConstant;
import com.evvelor.baselib.obj.Bluetooth;
import com.evvelor.baselib.obj.OxyfitWaveData;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.baselib.utils.ScanRecordUtil;
import com.evvelor.bp.utils.ToastUtils;
import com.evvelor.bpw.cloud.HttpUtils;
import com.evvelor.bpw.data.BpwConstant;
import com.evvelor.lib.duoek.ble.BleService;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.LogUtils;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.vbeat.activity.HomeActivity;
import com.evvelor.lib.jalrelia.activity.DFUActivity;
import com.evvelor.lib.jalrelia.activity.DetailActivity;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTReadUtils;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.bluetooth.EndReadAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.GetInfoAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.ParaSyncAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.ReadContentAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.StartReadAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.WaveAckPkg;
import com.evvelor.lib.jalrelia.constant.BranchCodes;
import com.evvelor.lib.jalrelia.eventbusevent.FileListEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FinishEvent;
import com.evvelor.lib.jalrelia.eventbusevent.IntEvent;
import com.evvelor.lib.jalrelia.eventbusevent.O2DeviceLinkedEvent;
import com.evvelor.lib.jalrelia.eventbusevent.RequestDeviceData;
import com.evvelor.lib.jalrelia.listener.BleScanCallback;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.evvelor.lib.jalrelia.tools.HomeWatcherReceiver;
import com.evvelor.lib.jalrelia.utils.DoubleClickExitHelper;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MyArrayUtils;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.widget.HorizontalProgressBarWithNumber;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.evvelor.lib.jalrelia.widget.PrivacyTipsDialog;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.item.SwitcherConfig;
import com.evvelor.v2.ble.item.TimeData;
import com.evvelor.v2.ble.item.VbVibrationSwitcherConfig;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.utils.Logger;
import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.eventbus.BleDiscoverEvent;
import com.evvelor.jalrelia.eventbus.BluetoothFoundEvent;
import com.evvelor.jalrelia.eventbus.ConnectDeviceEvent;
import com.evvelor.jalrelia.eventbus.ER2LinkEvent;
import com.evvelor.jalrelia.fragment.AdDialog;
import com.evvelor.jalrelia.fragment.SNScanFragment;
import com.evvelor.jalrelia.fragment.ScanFragment;
import com.evvelor.jalrelia.obj.BluetoothController;
import com.evvelor.jalrelia.utils.AdUtils;
import com.evvelor.jalrelia.utils.FileUtils;
import com.evvelor.jalrelia.utils.OfflineModeUtil;
import com.evvelor.jalrelia.utils.SharedPreUtils;
import com.zalrinix.o2smart.dialog.PermissionsDialog;
import com.zalrinix.o2smart.tool.AppManagerUtils;
import com.zalrinix.o2smart.tool.OldWithUtils;
import com.xtremeprog.sdk.ble.IBle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class MainActivity extends AppCompatActivity implements OnBleConnectResult {

    /**
     * Request code for the location and storage permission request; onRequestPermissionsResult
     * matches only this code before continuing to connectBLE.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 521;
    /**
     * Set when the service binding completes and cleared on disconnect. Every BleService step here
     * checks it for null first, so nothing runs before binding.
     */
    BleService mBleService;
    static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    private static final long SCAN_PERIOD = 10000;
    private static final String TAG = "BLE";
    private DbManager db;
    private Context mContext;
    private ScanFragment scanFragment;
    private BleScanCallback mCallback;
    /**
     * Package index from the latest content reply. addDataToPool uses it as the write offset
     * (curNum * 512), and the retry paths request curNum + 1.
     */
    private int curNum = 0;
    /**
     * Byte count expected for the final content reply: the file remainder plus 8 framing bytes, or
     * 0 when the file size is an exact multiple of 512. It is passed to
     * BTReadUtils.readContentData together with num.
     */
    private int lastPkgBytes;
    private int fileSize;
    /**
     * Number of 512-byte packages in the current file, rounded up. Set from the start-read reply.
     */
    private int num;
    /**
     * Reassembly buffer sized to the current file's byte length. It is replaced for each file.
     */
    private byte[] dataPool;
    private FrameLayout content;
    /**
     * True while downloading the partial list in difference, false for the full fileList. Every
     * place that re-posts FileListEvent or names a saved file chooses the array by this flag.
     */
    private boolean flag = false;
    private String[] fileList;
    private String[] difference;
    private boolean O2_device = false;
    /**
     * One-shot timer that resends the set-time command. Each begin creates a new Timer, because a
     * cancelled java.util.Timer cannot schedule again.
     */
    private Timer timeOutTimer = new Timer();
    /**
     * One-shot timer that re-requests the next content package if no reply arrives. It is
     * recreated for the same reason as timeOutTimer.
     */
    private Timer readDataTimer = new Timer();
    /**
     * Bytes received so far for the current file; the progress percentage is computed from it. It
     * is reset to 0 whenever a new file starts.
     */
    private double downLoadSize = 0;
    /**
     * Message codes for the main handler. Most are used as watchdogs: removeMessages followed by a
     * delayed send keeps one pending instance and restarts its countdown.
     */
    private int handler_GATT_CONNECTED = 11;
    private int handler_GATT_DISCONNECTED = 22;
    private int handler_SERVICE_DISCOVERED = 33;
    private int handler_READDATAWRONG = 44;
    private int handler_SETTIME = 55;
    private int handler_READDEVICEINFO = 66;
    private int handler_GATT_RECONNECTED = 77;
    private int handler_REREADONEDATA = 88;
    private int handler_JProgressDialogCancel = 99;
    private FirebaseAnalytics mFirebaseAnalytics;
    private BluetoothLeScanner leScanner;
    private BluetoothAdapter bluetoothAdapter;
    protected IBle mBle;
    private LinearLayout lin_progress;
    private HorizontalProgressBarWithNumber pb_o2;
    private TextView tv_msg;
    private int fileListLen;
    /**
     * Set in onResume and cleared in onPause; startBleService binds only while this is true.
     */
    protected boolean isActivityShow = false;
    /**
     * Counts set-time replies. After more than two replies without a success code, the flow moves
     * to the detail screen anyway.
     */
    private int setIimeNumbers = 0;
    /**
     * Guards against opening the firmware-update screen twice when onBleConnected fires more than
     * once.
     */
    private boolean isInEr2Dfu = false;
    /**
     * Number of files reported by the device in the BleService path, sent to HomeActivity as the
     * "fileSize" extra. It stays 1 if listing fails.
     */
    private int getFileSize = 1;
    /**
     * Retry counter shared by onBleConnectedError, which gives up at 2, and retrieveDeviceInfo
     * failures, which give up at 10. Each success resets it to 0.
     */
    private int reconnTime = 0;
    /**
     * Device type from the link event. 8 and 33 take the switcher-state route; 7 and 16 take the
     * vibration-switcher route and a different HomeActivity.
     */
    private int deviceType = 8;
    /**
     * Records whether bindService succeeded, so onDestroy unbinds only a real binding.
     */
    private boolean bleServiceBound = false;

    /**
     * Stores the service instance from the local binder. Without it, onER2LinkEvent and the whole
     * BleService chain return early.
     */
    ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            BleService.LocalBinder vb = (BleService.LocalBinder) iBinder;
            mBleService = vb.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBleService = null;
        }
    };

    /**
     * Armed by gotoAnotherActivity for the wave-first device type and consumed once by status 13,
     * so only the first wave packet after arming opens the detail screen.
     */
    private boolean verifyWaveFirst;

    /**
     * Runs on the main looper, so the broadcast receiver's delayed messages and the UI work they
     * trigger run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogTool.d("msg.what ==--" + msg.what);
            // Sent 500 ms after the GATT-connected broadcast, and cancelled if service discovery
            // comes first. It tells the scan fragment the link is up.
            if (msg.what == handler_GATT_CONNECTED) {
                mCallback.onConnectEvent(true);
            } else if (msg.what == handler_GATT_DISCONNECTED) {
                LogTool.d("handler_GATT_DISCONNECTED--" + O2Constant.status);
                // A drop while a file is being read (status 2 or 4) gives up and goes offline. A
                // drop during info or set-time (status 1 or 11) reports the disconnect and starts
                // a new connect attempt.
                if (O2Constant.status == 2 || O2Constant.status == 4) {
                    offLine();
                } else {
                    mCallback.onConnectEvent(false);
                    if (O2Constant.status == 1 || O2Constant.status == 11) {
                        runOnUiThread(() -> startConnect());
                    }
                }

            } else if (msg.what == handler_SERVICE_DISCOVERED) {
                EventBus.getDefault().post(new O2DeviceLinkedEvent((BluetoothDevice) msg.obj));
            } else if (msg.what == handler_READDATAWRONG) {
                setTime();
            } else if (msg.what == handler_SETTIME) {
                setTime();
            } else if (msg.what == handler_READDEVICEINFO) {
                EventBus.getDefault().post(O2Constant.sDevice);
            } else if (msg.what == handler_GATT_RECONNECTED) {
                // Self-rescheduling loop. It posts RequestDeviceData every 2000 ms after GATT
                // connects, until the service-discovered broadcast removes it.
                handler.removeMessages(handler_GATT_RECONNECTED);
                //发现服务
                EventBus.getDefault().post(new RequestDeviceData(true));
                handler.sendEmptyMessageDelayed(handler_GATT_RECONNECTED, 2000);
            } else if (msg.what == handler_REREADONEDATA) {
                // Restarts the current file by re-posting the file list every 3000 ms. A
                // start-read reply (status 2) removes this message, which ends the loop.
                LogTool.d(O2Constant.sFileNum + "Constant.sFileNum");
                downLoadSize = 0;
                handler.removeMessages(handler_REREADONEDATA);
                EventBus.getDefault().post(new FileListEvent(flag ? difference : fileList));
                handler.sendEmptyMessageDelayed(handler_REREADONEDATA, 3000);
            } else if (msg.what == handler_JProgressDialogCancel) {
                // Skipped while finishing, so the progress dialog is not touched for a window that
                // is going away.
                if (!isFinishing()) {
                    JProgressDialog.cancel();
                }
            }
        }
    };

    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Returns true if either the GPS or the network location provider is on. connectBLE needs this
     * from API 23 before it will scan.
     */
    public static boolean isLocationEnable(Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        LogUtils.d(gpsProvider + "-- location service: " + "gps" + " -- " + "network" + " -- " + networkProvider);
        if (networkProvider || gpsProvider) return true;
        return false;
    }

    /************************************dealData**********************************/
    private void dealData(byte[] buf) {
        switch (O2Constant.status) {
            case 1:
                LogTool.d("case Constant.GET_INFO://获取设备信息");
                // Asks for a 520-byte info reply. A null result returns without work, but the
                // watchdog is re-armed first, so the device is re-posted on EventBus after 3 s if
                // nothing more arrives.
                byte[] ecgResult = BTReadUtils.readData(buf, 520, O2Constant.status);
                handler.removeMessages(handler_READDEVICEINFO);
                handler.sendEmptyMessageDelayed(handler_READDEVICEINFO, 3000);
                if (ecgResult == null) {
                    return;
                }
                GetInfoAckPkg getInfoAckPkg = new GetInfoAckPkg(ecgResult);
                String str = getInfoAckPkg.getDataBufStr();
                if (getInfoAckPkg.getDataBufStr() == null) {
                    if (O2Constant.sDevice == null) {
                        return;
                    } else {
                        return;
                    }
                }
                LogTool.d("O2Info:" + str);
                O2Constant.deviceInfo = str;
                // Builds the device model from the info string and the name being connected. A
                // null result stops here with no download or navigation.
                O2Device o2Device = O2Device.decodeO2Device(str,
                        O2Constant.connectingDeviceName);

                LogTool.wtf("linkDeviceName", O2Constant.connectingDeviceName);
                if (o2Device == null)
                    return;
                LogTool.d("link o2Device:" + o2Device.getDeviceName() + o2Device.toDeviceJson());
                O2Constant.sO2Device = o2Device;

                LogTool.d("constant o2Device:" + O2Constant.sO2Device.getDeviceName()
                        + o2Device.toDeviceJson());
                PreferenceUtils.saveConfiguration(MainActivity.this);
                BaseApplication applcation = (BaseApplication) getApplicationContext();
                // The DaoConfig comes from the module application registered under this class-name
                // key in the base application's map.
                DbManager.DaoConfig daoConfig = ((BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication")).getDaoConfig();
                db = x.getDb(daoConfig);
                LogTool.d("dir:" + O2Constant.dir.toString());
                try {
                    // Looks the device up by serial number. A stored device with sleep data gets a
                    // partial download: difference holds the device's file names left after the
                    // array helpers remove those already stored locally. Otherwise the device is
                    // saved and its full file list is used.
                    O2Device entity = db.findById(O2Device.class, o2Device.getSN());
                    if (entity != null && entity.getSleepData(db) != null) {
                        if (entity.getSleepData(db) != null) {
                            List<SleepData> list = entity.getSleepData(db);
                            String[] local_file = new String[list.size()];
                            for (int i = 0; i < list.size(); ++i) {
                                local_file[i] = list.get(i).getFileName();
                            }
                            String[] total_file = O2Constant.sO2Device.getDeviceFiles();
                            difference = MyArrayUtils.substract(total_file, MyArrayUtils.intersect(local_file, total_file));
                            LogTool.d("App需要从设备下载的条目数量：" + difference.length);
                            // In admin mode the user is asked first; otherwise the download starts
                            // at once. An empty difference skips downloading and goes to setting
                            // the time.
                            if (difference.length > 0) {
                                if (CommonConstant.isAdminMode) {
                                    loadPartDataDialog(o2Device);
                                } else {
                                    loadPartialData(o2Device);
                                }
                            } else {
                                //不用下载!!!做进一步操作
                                noDownload(o2Device);
                            }
                        }
                    } else {
                        // Device not seen before, or seen with no stored records: save it and plan
                        // to fetch every file it lists.
                        db.saveOrUpdate(o2Device);
                        fileList = O2Constant.sO2Device.getDeviceFiles();
                        if (fileList.length != 0) {
                            if (CommonConstant.isAdminMode) {
                                loadAllDataDialog();
                            } else {
                                loadAllData();
                            }
                        } else {
                            noDownload(o2Device);
                        }
                    }
                } catch (DbException e) {
                    LogTool.d("数据库发生错误：!" + e.getMessage());
                }
                break;

            // Set-time acknowledgement. The counter increments before the reply is parsed, so
            // incomplete buffers also count toward the limit of two retries.
            case 11://设置时间
                LogTool.d("case Constant.PARA_SYNC_SET_TIME://设置时间");
                setIimeNumbers++;
                handler.removeMessages(handler_READDEVICEINFO);
                handler.removeMessages(handler_SETTIME);
                byte[] paraSyncResult = BTReadUtils.readData(buf, 12,
                        O2Constant.status);
                if (paraSyncResult == null)
                    return;
                // The reply arrived, so the 8 s resend scheduled by setTime is cancelled.
                stopTimeOut();
                ParaSyncAckPkg paraSyncAckPkg = new ParaSyncAckPkg(paraSyncResult);
                // Command 0 means success: the stored device gets the time sent and is reloaded,
                // then navigation follows. Otherwise a retry runs after 1000 ms, until the third
                // failing reply makes the count 3, which is more than 2, and the flow moves on
                // without success.
                if (paraSyncAckPkg.getCmd() == 0) {
                    // Relies on db having been assigned in status 1 of the same session.
                    new Thread(() -> {
                        try {
                            db.update(O2Device.class, WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN()),
                                    new KeyValue("mCurTIME", O2Constant.sCurTime));
                            O2Constant.sO2Device = db.findById(O2Device.class, O2Constant.sO2Device.getSN());
                            LogTool.d("CurPedtar--:" + O2Constant.sO2Device.getCurPedtar());
                        } catch (Exception e) {
                            LogTool.d("设置时间时数据库发送错误--：" + e.getMessage());
                        }
                    }).start();
                    LogTool.d("设置时间成功--");
                    O2Constant.isOfflineMode = false;
                    gotoAnotherActivity(DetailActivity.class);
                } else {
                    if (setIimeNumbers > 2) {
                        O2Constant.isOfflineMode = false;
                        gotoAnotherActivity(DetailActivity.class);
                    } else {
                        handler.sendEmptyMessageDelayed(handler_SETTIME, 1000);
                    }
                }
                break;
            // Start-read reply for one file. The 5 s set-time watchdog is armed here, so a
            // download that stalls ends in setting the time instead of hanging.
            case 2://开始读取数据的状态
                LogTool.wtf("Main", "start read");
                EventBus.getDefault().post(new ConnectDeviceEvent("start_read_data"));
                LogTool.d("  case Constant.START_READ://开始读取数据的状态");
                handler.removeMessages(handler_REREADONEDATA);
                handler.removeMessages(handler_READDEVICEINFO);
                handler.removeMessages(handler_SETTIME);
                handler.sendEmptyMessageDelayed(handler_SETTIME, 5000);
                byte[] recvResult = BTReadUtils.readData(buf, 12,
                        O2Constant.status);
                if (recvResult == null)
                    return;
                LogTool.d("ecgResult" + recvResult.length);
                StartReadAckPkg startReadAckPkg = new StartReadAckPkg(recvResult);
                if (startReadAckPkg.getCmd() == 0) {
                    fileSize = startReadAckPkg.getFileSize();
                    EventBus.getDefault().post(new IntEvent(fileSize, 0));
                    dataPool = new byte[fileSize];
                    // Example: a fileSize of 1300 gives 2 full packages and a remainder of 276, so
                    // num becomes 3 and lastPkgBytes becomes 284. A fileSize of 1024 gives num 2
                    // and lastPkgBytes 0.
                    num = fileSize / 512;
                    lastPkgBytes = fileSize % 512;
                    num += (lastPkgBytes == 0) ? 0 : 1;
                    LogTool.d(num + "num");
                    lastPkgBytes += (lastPkgBytes == 0) ? 0 : 8;
                    LogTool.d(lastPkgBytes + "lastPkgBytes");
                    LogTool.d(fileSize + "fileSize");
                    // Requests package 0; each later package is requested from status 4 as the
                    // previous one arrives.
                    BTWriteUtils.writeReadContentPkg(O2Constant.sDeviceAddress,
                            mBle, "write read content", 0);
                } else {
                    // A non-zero command code skips this file and moves to the next, or finishes
                    // if it was the last.
                    solveWrongData();
                }
                break;
            case 4://数据读取中的状态
                // Each content reply pushes the 5 s watchdog further out, so it fires only after 5
                // s with no package.
                handler.removeMessages(handler_SETTIME);
                handler.sendEmptyMessageDelayed(handler_SETTIME, 5000);
                LogTool.d("  case Constant.READ_CONTENT://数据读取中的状态");
                byte[] ecgRe = BTReadUtils.readContentData(buf, 520, lastPkgBytes, num);
                if (ecgRe == null)
                    return;
                LogTool.d("ecgResult" + ecgRe.length);
                ReadContentAckPkg readContentAckPkg = new ReadContentAckPkg(ecgRe);
                curNum = readContentAckPkg.getPkgNum();
                byte[] dataBuf = readContentAckPkg.getDataBuf();
                // A reply with no payload ends the download and leaves for the detail screen.
                if (dataBuf == null) {
                    stopReadData();
                    gotoAnotherActivity(DetailActivity.class);
                    return;
                }
                downLoadSize = downLoadSize + dataBuf.length;
                // Percentage of the file received, truncated. Example: 1024 of 1300 bytes gives
                // 78.76, shown as 78.
                double process = downLoadSize * 1.0 / fileSize * 100.0;
                int v_process = Double.valueOf(process).intValue();
                LogTool.d("进度：" + v_process);
                pb_o2.setProgress(v_process);
                byte[] dataResult = addDataToPool(dataBuf);
                // Null means more packages remain. The pending re-request timer is cancelled, the
                // next package is requested, and a resend of that same request is scheduled for
                // 3000 ms, which the next reply cancels.
                if (dataResult == null) {
                    stopReadData();
                    BTWriteUtils.writeReadContentPkg(
                            O2Constant.sDeviceAddress, mBle,
                            "write read content", curNum + 1);
                    beginReadData(readDataTimerTask(), (long) 3000);
                } else {
                    // The file is complete. It is stored as a record under the device serial and
                    // the file name at index sFileNum of the active list, then the device is told
                    // the read has ended.
                    stopReadData();
                    String SN = O2Constant.sO2Device.getSN();
                    String filename = flag ? difference[O2Constant.sFileNum]
                            : O2Constant.sO2Device.getDeviceFiles()[O2Constant.sFileNum];
                    SleepData sleepData = new SleepData(SN, filename, dataResult, false);
                    x.task().run(() -> {
                        try {
                            BaseApplication application = ((BaseApplication) getApplicationContext());
                            DbManager.DaoConfig daoConfig1 = ((BleApplication)
                                    BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication")).getDaoConfig();
                            x.getDb(daoConfig1).saveOrUpdate(sleepData);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    });
                    BTWriteUtils.writeEndReadPkg(O2Constant.sDeviceAddress,
                            mBle, "write end read");
                }
                break;
            // End-read reply. fileListLen comes from the last FileListEvent, so the index check
            // compares against the list actually being downloaded.
            case 3://数据读取结束的状态
                LogTool.d("  case Constant.END_READ://数据读取结束的状态");
                byte[] endReadResult = BTReadUtils.readData(buf, 12,
                        O2Constant.status);
                if (endReadResult == null)
                    return;
                handler.removeMessages(handler_SETTIME);
                LogTool.d("ecgResult" + endReadResult.length);
                EndReadAckPkg endReadAckPkg = new EndReadAckPkg(endReadResult);
                // Moves to the next file. The 2000 ms REREADONEDATA message starts the restart
                // loop that keeps re-posting the list until a start-read reply arrives.
                if (O2Constant.sFileNum != fileListLen - 1) {
                    O2Constant.sFileNum++;
                    LogTool.d(O2Constant.sFileNum + "Constant.sFileNum");
                    downLoadSize = 0;
                    EventBus.getDefault().post(new FileListEvent(flag ? difference : fileList));
                    handler.removeMessages(handler_REREADONEDATA);
                    handler.sendEmptyMessageDelayed(handler_REREADONEDATA, 2000);
                } else {
                    downLoadSize = 0;
                    // Reset to -1 so the next loadAllData or loadPartialData increment starts
                    // again at index 0.
                    O2Constant.sFileNum = -1;
                    LogTool.d("所有的设备文件读取结束!!!做下一步操作");
                    runOnUiThread(() -> lin_progress.setVisibility(View.INVISIBLE));
                    setTime();
                    setIimeNumbers = 0;
                }
                break;
            case 13:
                // Oxyfit: the first wave packet after connecting carries the state passed to the detail screen
                synchronized (this) {
                    if (!verifyWaveFirst) {
                        return;
                    }
                    if (!BranchCodes.isOxyfit()) {
                        return;
                    }
                    Intent intent = new Intent(this, DetailActivity.class);
                    // An empty buffer still opens the detail screen, just without the "state"
                    // extra.
                    if (buf != null && buf.length != 0) {
                        byte[] waveResult = BTReadUtils.readWaveData(buf);
                        if (waveResult == null) {
                            return;
                        }
                        WaveAckPkg waveAckPkg = new WaveAckPkg(waveResult);
                        intent.putExtra("state", new OxyfitWaveData(waveAckPkg.getDataBuf()).getState());
                    }
                    verifyWaveFirst = false;
                    startActivity(intent);
                    if (O2Constant.isReConnect) {
                        O2Constant.isOfflineMode = false;
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves the device even when it has no new files, then continues with the time sync.
     */
    private void noDownload(final O2Device o2Device) {
        LogTool.d("不用下载!!!做进一步操作");
        try {
            db.saveOrUpdate(o2Device);
        } catch (DbException e) {
            e.printStackTrace();
        }
        setTime();
    }

    /**
     * Cancel skips the download but still syncs the clock, so the flow always continues. Confirm
     * clears isAutoDownload before the partial download.
     */
    private void loadPartDataDialog(final O2Device o2Device) {
        AlertDialog alertdialog = new AlertDialog.Builder(
                MainActivity.this).setTitle("下载数据").setCancelable(false)
                .setMessage("是否下载设备上的数据").setPositiveButton("确定", (dialog, which) -> {
                    O2Constant.isAutoDownload = false;
                    loadPartialData(o2Device);
                }).setNegativeButton("取消", (dialog, which) -> {
                    setTime();
                }).create();
        alertdialog.show();
    }

    /**
     * Marks the partial list as active and advances sFileNum; after a completed run it is -1, so
     * the first request is for index 0. The FileListEvent then sends the start-read for that
     * index.
     */
    private void loadPartialData(final O2Device o2Device) {
        try {
            flag = true;
            O2Constant.sFileNum = O2Constant.sFileNum + 1;
            // Posted to the UI thread because this can run from the receiver path and swaps the
            // visible layout.
            runOnUiThread(() -> {
                JProgressDialog.cancel();
                initProgress();
            });
            db.saveOrUpdate(o2Device);
            EventBus.getDefault().post(new FileListEvent(difference));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dialog as for partial downloads, but confirming sets isAutoDownload to true and
     * downloads every file.
     */
    private void loadAllDataDialog() {
        AlertDialog alertdialog = new AlertDialog.Builder(
                MainActivity.this).setTitle("下载数据").setCancelable(false)
                .setMessage("是否下载设备上的数据").setPositiveButton("确定", (dialog, which) -> {
                    O2Constant.isAutoDownload = true;
                    loadAllData();
                }).setNegativeButton("取消", (dialog, which) -> {
                    setTime();
                }).create();
        alertdialog.show();
    }

    /**
     * Full-list counterpart of loadPartialData. It also advances sFileNum before posting the list.
     */
    private void loadAllData() {
        flag = false;
        O2Constant.sFileNum = O2Constant.sFileNum + 1;
        runOnUiThread(() -> {
            JProgressDialog.cancel();
            initProgress();
        });
        JProgressDialog.cancel();
        EventBus.getDefault().post(new FileListEvent(fileList));
    }

    private void loadDataDialog(final O2Device o2Device) {
        AlertDialog alertdialog = new AlertDialog.Builder(
                MainActivity.this).setTitle("下载数据").setCancelable(false)
                .setMessage("是否下载设备上的数据").setPositiveButton("确定", (dialog, which) -> {
                    noDownload(o2Device);
                    O2Constant.isAutoDownload = true;
                }).setNegativeButton("取消", (dialog, which) -> {
                    setTime();
                }).create();
        alertdialog.show();
    }

    /**
     * Used when a start-read is refused. It advances like the end-read case but arms no restart
     * loop, and setTime runs once the last index is reached.
     */
    private void solveWrongData() {
        if (O2Constant.sFileNum != fileListLen - 1) {
            O2Constant.sFileNum++;
            LogTool.d("solveWrongData--Constant.sFileNum：" + O2Constant.sFileNum);
            EventBus.getDefault().post(new FileListEvent(flag ? difference : fileList));
        } else {
            O2Constant.sFileNum = -1;
            runOnUiThread(() -> lin_progress.setVisibility(View.INVISIBLE));
            setTime();
        }
    }

    /**
     * Cancels any earlier resend before scheduling, so at most one set-time resend is pending.
     * Always returns true.
     */
    private boolean beginTimeOut(TimerTask task, Long time) {
        stopTimeOut();
        timeOutTimer = new Timer();
        timeOutTimer.schedule(task, time);
        LogTool.d("start Timer");
        return true;
    }

    /**
     * Safe to call repeatedly; the field is nulled after cancelling.
     */
    private boolean stopTimeOut() {
        if (timeOutTimer != null) {
            timeOutTimer.cancel();
        }
        timeOutTimer = null;
        LogTool.d("stop Timer");
        return true;
    }

    /**
     * Sends the time once more when the 8 s timeout expires without an acknowledgement.
     */
    private TimerTask setTimeTimerTask() {
        return new TimerTask() {

            @Override
            public void run() {
                sendSetTimeData();
            }
        };
    }

    /**
     * Does not cancel an earlier timer itself; every caller runs stopReadData just before.
     */
    private boolean beginReadData(TimerTask task, Long time) {
        readDataTimer = new Timer();
        readDataTimer.schedule(task, time);
        LogTool.d("start Timer");
        return true;
    }

    private boolean stopReadData() {
        if (readDataTimer != null) {
            readDataTimer.cancel();
        }
        readDataTimer = null;
        LogTool.d("stop Timer");
        return true;
    }

    /**
     * Re-requests the package after the last one received, using curNum as it stands when the
     * timer fires.
     */
    private TimerTask readDataTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                BTWriteUtils.writeReadContentPkg(O2Constant.sDeviceAddress,
                        mBle, "write read content", curNum + 1);
            }
        };
    }

    /**
     * Three outcomes. With no device or no link it navigates at once. When
     * MyStringUtils.isSetTimeAvailable accepts the device's stored time, it sends the time and
     * arms an 8 s resend. Otherwise it navigates without setting the time.
     */
    private void setTime() {
        if (O2Constant.sO2Device == null || !O2Constant.connected)
            gotoAnotherActivity(DetailActivity.class);
        else if (MyStringUtils.isSetTimeAvailable(O2Constant.sO2Device
                .getCurTIME())) {
            if (isFinishing()) {
                return;
            }
            // The progress dialog is shown only when the flow began from an add-device click.
            if (O2Constant.addDeviceClick) {
                JProgressDialog.show(MainActivity.this);
            }
            x.task().run(new Runnable() {

                @Override
                public void run() {
                    sendSetTimeData();
                    beginTimeOut(setTimeTimerTask(), 8000L);
                }
            });
        } else {
            gotoAnotherActivity(DetailActivity.class);
        }
    }

    /**
     * For the wave-first device type this does not navigate. It requests a wave packet and arms
     * verifyWaveFirst, and status 13 later opens the detail screen with the state read from that
     * packet. Other types start the target screen and finish here.
     */
    private void gotoAnotherActivity(Class<?> tar) {
        LogUtils.d("conn gotoanother activity");
        LogUtils.d(O2Constant.sO2Device == null ? "no device" : O2Constant.sO2Device.getDeviceType());
        // Reset so a later connection gets a fresh set of set-time retries.
        setIimeNumbers = 0;
        if (O2Constant.sO2Device != null && O2Constant.sO2Device.getDeviceType().equals("Oxyfit")) {
            verifyWaveFirst = true;
            BTWriteUtils.writeWavePkg(O2Constant.sDeviceAddress, mBle, "write wave", (byte) 0);
        } else {
            startActivity(new Intent(this, tar));
            if (O2Constant.isReConnect) {
                O2Constant.isOfflineMode = false;
            }
            finish();
        }
    }

    /**
     * Builds the SetTIME parameter and records the same kind of string in sCurTime, which status
     * 11 stores as the device's current time once the device acknowledges. The status value passed
     * to the write is 11.
     */
    private void sendSetTimeData() {
        JSONObject para_sync = new JSONObject();
        try {
            para_sync.put("SetTIME", MyStringUtils.makeSetTimeString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        O2Constant.sCurTime = MyStringUtils.makeSetTimeString();
        LogTool.d("当前时间" + O2Constant.sCurTime);
        BTWriteUtils.writeParaSyncPkg(para_sync,
                O2Constant.sDeviceAddress, mBle, "write para sync",
                11);
    }

    /**
     * Assigns the progress views used by onFileListEvent and onIntEvent, resets the bar to 0 of
     * 100, and hides the fragment container behind the progress layout. It touches views, so
     * callers run it on the UI thread.
     */
    private void initProgress() {
        lin_progress = (LinearLayout) findViewById(R.id.lin_progress);
        pb_o2 = findViewById(R.id.pb_o2);
        tv_msg = findViewById(R.id.tv_msg);
        pb_o2.setProgress(0);
        pb_o2.setMax(100);
        content.setVisibility(View.INVISIBLE);
        lin_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Copies one package into the pool at curNum * 512. It returns null for an empty buffer, a
     * missing pool, or a package that would overflow; otherwise it returns the pool only when
     * curNum is the last index. Example: with num 3, package 2 carries 276 bytes at offset 1024,
     * ends at 1300, fits, and returns the full pool.
     */
    public byte[] addDataToPool(byte[] buf) {

        if (buf == null || buf.length == 0 || dataPool == null)
            return null;
        int curPos = curNum * 512;
        if (curPos + buf.length > dataPool.length)
            return null;
        for (int i = 0; i < buf.length; i++) {
            dataPool[curPos + i] = buf[i];
        }
        LogTool.d(dataPool.length + "dataPool");
        LogTool.d(curPos + "curPos");
        LogTool.d(curNum + "curNum");
        if (curNum == num - 1) {
            return dataPool;
        } else
            return null;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so the inflated views use it.
        setTheme(R.style.ViTheme);
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mContext = this;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.connect_ble);

        getBp2wBoundDeviceList();

        content = findViewById(R.id.content);
        // Receives the IBle broadcasts that drive dealData. onDestroy unregisters it.
        registerReceiver(mBleReceiver, com.xtremeprog.sdk.ble.BleService.getIntentFilter());
        registerHomeKeyReceiver(this);
        EventBus.getDefault().register(this);
        AppManager.getInstance().addActivity(this);
        AppManagerUtils.Companion.getInstance().addActivity(this);
        mDoubleClickExitHelper = new DoubleClickExitHelper(this, mBle);
        FileUtils.iniDir(this);
        // Starts the user-facing flow: privacy, then permissions, Bluetooth and location, then
        // scanning.
        checkPrivacy();
        dlAd();
        // Delayed by 200 ms so onResume has set isActivityShow by the time startBleService checks
        // it; otherwise the service would not be bound.
        handler.postDelayed(this::startBleService, 200);
    }

    private void initScan() {
        initData();
    }

    /**
     * Binds and also starts the service; a started service stays alive after onDestroy unbinds,
     * until it is stopped.
     */
    public void startBleService() {
        if (isActivityShow) {
            bleServiceBound = bindService(new Intent(getApplicationContext(), BleService.class), mBleServiceConnection, BIND_AUTO_CREATE);
            startService(new Intent(getApplicationContext(), BleService.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShow = true;
        OldWithUtils.Companion.saveUserAccountInfo(MainActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShow = false;
    }

    /**
     * Needs both the stored device name and the branch code. On a separate thread it posts the ad
     * request, downloads the image, and saves the ad record only after the image download
     * succeeds, so showAd never reads a record without its image.
     */
    private void dlAd() {
        String model = PreferenceUtils.readStrPreferences(mContext, "current_device_name");
        String code = PreferenceUtils.readStrPreferences(mContext, "current_device_branch_code");
        if (model != null && code != null) {
            String payload = AdUtils.Companion.makeRequest(AdUtils.Companion.makeDeviceMode(model), code);
            new Thread(() -> {
                String adStr = AdUtils.Companion.post(AdUtils.Companion.getAD_URL(), payload);
                if (adStr != null) {
                    AdUtils.AdResponse ad = AdUtils.Companion.readAd(adStr);
                    boolean dl = AdUtils.Companion.download("ad.png", ad.getImgSrc());
                    if (dl) {
                        SharedPreUtils.Companion.save(mContext, "saved_ad", AdUtils.Companion.makeAdStr(ad));
                    }
                }
            }).start();
        }
    }


    /**
     * AdUtils.needShowAd decides whether to show. When it agrees, both timestamps are written in
     * milliseconds before and after showing the stored ad.
     */
    private void showAd() {
        Log.d("KOTLIN", "try show ad");
        if (!AdUtils.Companion.needShowAd(mContext)) {
            Log.d("KOTLIN", "not needShowAd");
            return;
        }
        Log.d("KOTLIN", "needShowAd");
        SharedPreUtils.Companion.save(mContext, "last_ad_shown", System.currentTimeMillis());
        AdUtils.AdResponse ad = AdUtils.Companion.readAd(SharedPreUtils.Companion.readString(mContext, "saved_ad"));
        AdDialog dialog = new AdDialog();
        dialog.setAd(ad);
        dialog.show(getSupportFragmentManager(), "AdDialog");
        SharedPreUtils.Companion.save(mContext, "skip_ad_today", System.currentTimeMillis());
    }

    @SuppressLint("InflateParams")
    private void DisclaimerAlert() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.disclaimer_dialog, null);
        CheckBox disclaimerCheckbox = dialogView.findViewById(R.id.disclaimer_checkbox);
        Button confirmButton = dialogView.findViewById(R.id.confirm_button);
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false)
                .setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        confirmButton.setOnClickListener(v -> {
            if (disclaimerCheckbox.isChecked()) {
                PreferenceUtils.savePreferences(MainActivity.this, "disclaimer_checkbox", true);
            }
            alertDialog.dismiss();
            initScan();
        });
    }

    /**
     * From API 23 runtime permissions are checked first; older versions have them at install and
     * go straight to setup and connecting.
     */
    private void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            O2Constant.initDir(this);
            connectBLE();
        }
    }

    /**
     * Agreeing is saved so later launches skip the dialog. Declining exits the whole app through
     * AppManager.
     */
    public void showPrivacy() {
        PrivacyTipsDialog dialog = new PrivacyTipsDialog(this);
        dialog.show();
        dialog.setListener(aBoolean -> {
            if (aBoolean) {
                PreferenceUtils.savePreferences(mContext, "agree_privacy", true);
                dialog.dismiss();
                initScan();
            } else {
                AppManager.getInstance().appExit();
            }
        });
    }

    private void checkPrivacy() {
        if (!PreferenceUtils.readBoolPreferences(mContext, "agree_privacy")) {
            showPrivacy();
        } else {
            initScan();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            O2Constant.initDir(this);
            connectBLE();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Removes any earlier dialog with the same tag, so repeated checks do not stack dialogs.
     */
    private void showPermissionDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("PERMISSION");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        PermissionsDialog dialog = new PermissionsDialog();
        dialog.show(ft, "PERMISSION");
        dialog.setOnClickListener(() -> {
            requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE});
        });
    }

    public void requestPermission(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, CALL_PHONE_REQUEST_CODE);
    }

    /**
     * The grant results are not inspected here; connectBLE runs its own adapter and location
     * checks next.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_PHONE_REQUEST_CODE) {
            O2Constant.initDir(this);
            connectBLE();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 101) {
            connectBLE();
        }
    }

    /**
     * 连接蓝牙设备部分，方法入口。
     */
    private void startConnect() {
        if (!O2Constant.connected) {
            showDialog();
            iniBLE();
        } else {
            gotoAnotherActivity(DetailActivity.class);
        }
    }


    /**
     * The scan fragment receives connect and disconnect notices from the handler through this
     * callback.
     */
    private void setCallback(ScanFragment dialog) {
        mCallback = dialog;
    }

    public void setCallback(SNScanFragment dialog) {
        mCallback = dialog;
    }


    /**
     * Acts only when the scan fragment is not visible. The fragment is created once and becomes
     * the connection callback; it is committed only if it is not already added.
     */
    private void showDialog() {
        if (scanFragment == null || !scanFragment.isVisible()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            if (scanFragment == null) {
                scanFragment = new ScanFragment();
                setCallback(scanFragment);
            }
            if (!scanFragment.isAdded()) {
                ft.add(scanFragment, "dialog");
                ft.replace(R.id.content, scanFragment);
                ft.commit();
            }
            ft.replace(R.id.content, scanFragment);
        }
    }

    private DoubleClickExitHelper mDoubleClickExitHelper;

    /**
     * Turns IBle broadcasts into delayed handler messages and dealData calls. Connected sets the
     * static flag and starts the 2000 ms RequestDeviceData loop. Service-discovered cancels the
     * connect notice and that loop, then posts the linked device 500 ms later.
     */
    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            String action = i.getAction();
            if ("com.xtremeprog.sdk.ble.gatt_connected".equals(action)) {
                LogTool.d("connected");
                showDialog();
                O2Constant.connected = true;
                handler.removeMessages(handler_GATT_CONNECTED);
                handler.sendEmptyMessageDelayed(handler_GATT_CONNECTED, 500L);
                handler.removeMessages(handler_GATT_RECONNECTED);
                handler.sendEmptyMessageDelayed(handler_GATT_RECONNECTED, 2000);

            } else if ("com.xtremeprog.sdk.ble.gatt_disconnected".equals(action)) {
                LogTool.d("disconnected--status is:" + O2Constant.status);
                O2Constant.connected = false;
                handler.removeMessages(handler_GATT_DISCONNECTED);
                handler.sendEmptyMessageDelayed(handler_GATT_DISCONNECTED, 500);
            } else if ("com.xtremeprog.sdk.ble.service_discovered"
                    .equals(action)) {
                LogTool.d("BLE service");
                BluetoothDevice device = i.getExtras().getParcelable("DEVICE");
                handler.removeMessages(handler_GATT_CONNECTED);
                handler.removeMessages(handler_GATT_RECONNECTED);
                handler.removeMessages(handler_SERVICE_DISCOVERED);
                Message msg = new Message();
                msg.what = handler_SERVICE_DISCOVERED;
                msg.obj = device;
                handler.sendMessageDelayed(msg, 500L);

            } else if ("com.xtremeprog.sdk.ble.characteristic_read".equals(action)
                    || "com.xtremeprog.sdk.ble.characteristic_changed".equals(action)) {
                LogTool.d("get byte data from device");
                // Empty payloads are ignored; anything else goes to dealData under the current
                // status.
                byte[] buf = i.getExtras().getByteArray("VALUE");
                if (buf.length == 0)
                    return;
                LogTool.d(buf.length + "buf");
                try {
                    dealData(buf);
                } catch (Exception e) {
                    LogTool.d("读取数据出错： dealData(buf);----" + e.getMessage());
                    handler.sendEmptyMessageDelayed(handler_READDATAWRONG, 1000L);
                }
            } else if ("com.xtremeprog.sdk.ble.characteristic_write".equals(action)) {
                // Write and failure broadcasts only toggle the shared requestFailed flag, which
                // other code may read.
                O2Constant.requestFailed = false;
                LogTool.d("write success!");
            } else if ("com.xtremeprog.sdk.ble.request_failed".equals(action)) {
                O2Constant.requestFailed = true;
            } else if ("com.xtremeprog.sdk.ble.not_supported".equals(action)) {
                LogTool.d("ble not supported");
            } else if ("com.xtremeprog.sdk.ble.characteristic_notification".equals(action)) {
                LogTool.d("ble notification");
            } else if ("com.xtremeprog.sdk.ble.no_bt_adapter".equals(action)) {
                if (mBle != null) {
                    mBle.adapterEnabled();
                }
            } else if ("com.xtremeprog.sdk.ble.device_found".equals(action)) {

            }
        }
    };

    /**
     * Checks in order: Bluetooth on, then location on (needed from API 23 for LE scanning), then
     * show an ad and connect. Each failure opens a dialog that also offers offline mode.
     */
    private void connectBLE() {
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            if (isLocationEnable(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                showAd();
                startConnect();
            } else {
                showLocationDialog();
            }
        } else {
            showTurnOnBtDialog();
        }
    }

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system sends when the home key is
     * pressed. onDestroy unregisters it.
     */
    private HomeWatcherReceiver mHomeKeyReceiver = null;
    private void registerHomeKeyReceiver(Context context) {
        LogTool.d("registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver(Context context) {
        LogTool.d("unregisterHomeKeyReceiver");
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    /**
     * Confirming asks the system to enable Bluetooth with request code 2002, which returns through
     * onActivityResult to connectBLE. Cancelling leaves for offline mode.
     */
    private void showTurnOnBtDialog() {
        SweetAlertDialog turnOnBtDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        turnOnBtDialog.setTitleText(getResources().getString(R.string.turn_on_bt));
        turnOnBtDialog.setConfirmText(getResources().getString(R.string.turn_on));
        turnOnBtDialog.setConfirmClickListener(sDialog -> {
            LogTool.d("选择打开蓝牙");
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 2002);
            sDialog.dismiss();
        });
        turnOnBtDialog.setCanceledOnTouchOutside(false);
        turnOnBtDialog.setCancelText(getResources().getString(R.string.offline));
        turnOnBtDialog.setCancelClickListener(sDialog -> {
            sDialog.dismiss();
            goToOffline();
        });
        turnOnBtDialog.show();
    }

    /**
     * Hands off to the offline module picker and closes this screen.
     */
    private void goToOffline() {
        OfflineModeUtil.pickModule(this);
        finish();
    }

    /**
     * Cannot be dismissed without a choice: open location settings (result code 1, back through
     * onActivityResult) or go offline.
     */
    protected void showLocationDialog() {
        LogUtils.d("location service dialog");
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.location_service_dialog, null);
        SweetAlertDialog locationDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        locationDialog.setCustomView(dialogView);
        locationDialog.setConfirmButton(R.string.settings_open, sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(gpsOptionsIntent, 1);
                }
        );
        locationDialog.setCancelButton(R.string.offline, sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            goToOffline();
        });
        locationDialog.setCancelable(false);
        locationDialog.show();
    }

    /**
     * Runs on an EventBus background thread. It records the list length that the end-read and
     * wrong-data steps compare with, then sends the start-read for index sFileNum when that index
     * is within the list.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onFileListEvent(FileListEvent event) {
        String[] lFileList = event.getFileList();
        fileListLen = lFileList.length;
        pb_o2.setProgress(0);
        if (O2Constant.sFileNum < fileListLen) {
            LogTool.d("Constant.sFileNum::--" + O2Constant.sFileNum);
            BTWriteUtils.writeStartReadPkg(O2Constant.sDeviceAddress, mBle,
                    "write start read", lFileList[O2Constant.sFileNum]);
            com.evvelor.baselib.utils.LogUtils.e("下载的文件名：" + lFileList[O2Constant.sFileNum]);
        }
    }

    /**
     * Type 0 comes from the start-read step and updates the "file n of total" label. Example:
     * sFileNum 1 with 3 files shows "2/3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntEvent(IntEvent event) {
        if (event.getType() == 0) {
            int size = event.getEvent();
            pb_o2.setMax(100);
            tv_msg.setText((O2Constant.sFileNum + 1) + "/" + fileListLen);
        }
    }

    /**
     * onDestroy posts FinishEvent(true) only after unregistering, so it closes other subscribers
     * and not this instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        if (event.isFinish()) {
            finish();
        }
    }

    /**
     * Stops scanning and both timers, cancels the handler loops, unregisters both receivers and
     * EventBus, and clears static scan state. It unbinds the service only if bindService
     * succeeded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopDiscover();
        Logger.d(MainActivity.class, "onDestroy");
        handler.removeMessages(handler_JProgressDialogCancel);
        handler.sendEmptyMessage(handler_JProgressDialogCancel);
        handler.removeMessages(handler_GATT_RECONNECTED);
        handler.removeMessages(handler_REREADONEDATA);
        stopTimeOut();
        stopReadData();
        unregisterReceiver(mBleReceiver);
        unregisterHomeKeyReceiver(this);
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new FinishEvent(true));
        JProgressDialog.cancel();
        O2Constant.addDeviceClick = false;
        O2Constant.mLeDevices.clear();
        if (bleServiceBound) {
            bleServiceBound = false;
            unbindService(mBleServiceConnection);
        }
    }

    /**
     * Back with exactly one back-stack entry goes to the double-click exit helper. Any other key,
     * or a deeper stack, restores the scan fragment as the callback and clears the add-device
     * flag.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.getSupportFragmentManager().getBackStackEntryCount() == 1) {
            return mDoubleClickExitHelper.onKeyDown(keyCode, event);
        } else {
            setCallback(scanFragment);
            O2Constant.addDeviceClick = false;
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Name passed with the link event. retrieveDeviceInfo sends it to the device and saves it as
     * the current device name on success.
     */
    private String tmpVBeatDeviceName;

    /**
     * Runs on a background thread and needs the bound service. The key selects whether to connect
     * by device object or by address.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onER2LinkEvent(ER2LinkEvent event) {
        Logger.d(MainActivity.class, "onER2LinkEvent");
        if (mBleService == null) {
            return;
        }
        switch (event.getKey()) {
            case "action_link":
                processConnect(event.getDevice(), event.getDeviceType(), event.getDeviceName());
                break;
            case "address_link":
                processConnect(event.getAddress(), event.getDeviceType(), event.getDeviceName());
                break;
        }
    }

    /**
     * Sticky, so a linked event posted before registration is still delivered. A name containing
     * "Updater" opens the firmware-update screen with the new and last-used addresses. Any other
     * device is recorded as the active device, and the info request is written; its reply comes
     * back through mBleReceiver into dealData.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onO2DeviceLinkedEvent(O2DeviceLinkedEvent event) {
        LogTool.wtf(this, "o2Device linked");
        BluetoothDevice device = event.getDevice();
        String lastDeviceAddress = PreferenceUtils.readStrPreferences(getApplicationContext(), "device_address");
        boolean isUpdater = O2Constant.connectingDeviceName != null && O2Constant.connectingDeviceName.contains("Updater");
        LogTool.d("device.getName():-->" + device.getName() + "---BTConstant.BOOTLOADER_DEVICE_NAME");
        if (isUpdater) {
            x.task().post(() -> {
                O2Constant.reConnectEvent = false;
                Intent intent;
                String lastDeviceName = PreferenceUtils.readStrPreferences(getApplicationContext(), "current_device_name");
                intent = new Intent(MainActivity.this, DFUActivity.class);
                intent.putExtra("dfuDeviceAddress", device.getAddress());
                intent.putExtra("dfuDeviceName", device.getName());
                intent.putExtra("defaultDeviceAddress", lastDeviceAddress);
                intent.putExtra("defaultDeviceName", lastDeviceName);
                startActivity(intent);
                MainActivity.this.finish();
            });
        } else {
            LogTool.d(device.getAddress() + ":deviceEvent");
            O2Constant.sDevice = device;
            O2Constant.sDeviceAddress = device.getAddress();
            x.view().inject(MainActivity.this);
            PreferenceUtils.savePreferences(getApplicationContext(), "device_address", device.getAddress());
            BaseApplication applcation = (BaseApplication) getApplication();
            // The IBle instance comes from the module application in the base application's map,
            // the same lookup used by offLine and scanLeDevice.
            mBle = ((BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication")).getIBle();
            O2Constant.reConnectEvent = false;
            LogUtils.d("发送设备信息");
            BTWriteUtils.writeInfoPkg(device.getAddress(), mBle, "write info");
        }
    }

    private void cancelJProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    JProgressDialog.cancel();
                }
            }
        });
    }

    /**
     * Used when the link drops mid-download. It stops IBle scanning, clears isReConnect and moves
     * to the detail screen; if no IBle exists it returns with no navigation.
     */
    private void offLine() {
        BaseApplication applcation = (BaseApplication) getApplication();
        mBle = ((BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication")).getIBle();
        if (mBle == null) {
            return;
        }
        scanLeDevice(false);
        O2Constant.isReConnect = false;
        gotoAnotherActivity(DetailActivity.class);
        finish();
    }

    /**
     * Fetches IBle again each call and does nothing when it is null; enable chooses between
     * startScan and stopScan.
     */
    private void scanLeDevice(final boolean enable) {
        BaseApplication applcation = (BaseApplication) getApplication();
        mBle = ((BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication")).getIBle();
        if (mBle == null) {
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
            x.task().run(() -> {
                mBle.stopScan();
            });
        }
    }

    /**
     * Starts a BleService connection only when no attempt is flagged and the service reports it is
     * disconnected. The flag is set before connecting, so repeated link events are ignored until
     * onBleConnectedError clears it. The dialog is posted to the main handler because this runs on
     * an EventBus background thread.
     */
    private void processConnect(BluetoothDevice address, int type, String deviceName) {
        if (Constant.isConnectingFlag) {
            return;
        }
        deviceType = type;
        if (mBleService != null && mBleService.isBleDisconnected() && !Constant.isConnectingFlag) {
            Constant.isConnectingFlag = true;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    JProgressDialog.cancel();
                    JProgressDialog.show(MainActivity.this);
                }
            });
            reconnTime = 0;
            mBleService.setBleConnectResult(MainActivity.this);
            String deviceAddress = address.getAddress();
            Logger.d(MainActivity.class, "processConnect device address == " + deviceAddress);
            mBleService.connectBLE(address, "14839AC4-7D7E-415C-9A42-167340CF2339",
                    "0734594A-A8E7-4B1A-A6B1-CD5243059A57", "8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3");
            tmpVBeatDeviceName = deviceName;
        }
    }

    /**
     * Same steps as the device-object overload, for callers that have only an address.
     */
    private void processConnect(String address, int type, String deviceName) {
        boolean connectingFlag = Constant.isConnectingFlag;
        Logger.d(MainActivity.class, "isConnectingFlag == " + connectingFlag);
        if (Constant.isConnectingFlag) {
            return;
        }
        deviceType = type;
        if (mBleService != null && mBleService.isBleDisconnected() && !Constant.isConnectingFlag) {
            Constant.isConnectingFlag = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    JProgressDialog.cancel();
                    JProgressDialog.show(MainActivity.this);
                }
            });
            reconnTime = 0;
            mBleService.setBleConnectResult(MainActivity.this);
            Logger.d(MainActivity.class, "processConnect address == " + address);
            mBleService.connectBLE(address, "14839AC4-7D7E-415C-9A42-167340CF2339",
                    "0734594A-A8E7-4B1A-A6B1-CD5243059A57", "8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3");
            tmpVBeatDeviceName = deviceName;
        }
    }


    /**
     * Called by BleService once the link is up. A name containing "Updater" opens the update
     * screen, only once per activity. Otherwise the per-type callback is set before
     * discoverDataTunnel, so it is in place for the service to invoke; it starts the switcher,
     * device info, file list and time chain.
     */
    @Override
    public void onBleConnected() {
        if (mBleService != null) {
            reconnTime = 0;
            mBleService.cancelDiscovery();
            RxBleDevice rxBleDevice = mBleService.getCurrentRxBleDevice();
            boolean isErDuoUpdateDevice = false;
            if (rxBleDevice != null) {
                String deviceName = rxBleDevice.getName();
                if (deviceName != null && !TextUtils.isEmpty(deviceName)) {
                    isErDuoUpdateDevice = deviceName.contains("Updater");
                }
            }

            if (isErDuoUpdateDevice && !isInEr2Dfu) {
                isInEr2Dfu = true;
                Intent intent = new Intent(this, com.evvelor.lib.duoek.activity.DFUActivity.class);
                intent.putExtra("dfuDeviceAddress", rxBleDevice.getMacAddress());
                intent.putExtra("dfuDeviceName", rxBleDevice.getName());
                startActivity(intent);
                finish();
            } else {
                Logger.d(MainActivity.class, "onBleConnected");
                mBleService.setOnGattCharacteristicCallback(() -> {
                    // Types other than 8, 33, 7 and 16 get no follow-up, so the chain stops after
                    // tunnel discovery.
                    switch (deviceType) {
                        case 8:
                        case 33:
                            retrieveSwitcherState();
                            break;
                        case 7:
                        case 16:
                            retrieveVbSwitcherState();
                            break;
                    }
                });
                Logger.d(MainActivity.class, "discoverDataTunnel");
                mBleService.discoverDataTunnel();
            }
        }
    }

    @Override
    public void onBleConnectedError(Throwable throwable) {
        reconnTime++;
        Logger.d(MainActivity.class, "onBleConnectedError reconnTime == " + reconnTime);
        if (reconnTime == 2) {
            reconnTime = 0;
            JProgressDialog.cancel();
            Constant.autoConnect = false;
            EventBus.getDefault().post(new ER2LinkEvent("link_error"));
        } else {
            Constant.isConnectingFlag = false;
        }
    }

    /**
     * The switcher state is stored on success, but either outcome continues to retrieveDeviceInfo,
     * so a failed read does not stop the chain.
     */
    private void retrieveSwitcherState() {
        if (mBleService != null) {
            mBleService.retrieveSwitcherState(new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg respPkg) {
                    SwitcherConfig switcherConfig = SwitcherConfig.parse(respPkg.getData());
                    Constant.switcherState = switcherConfig.getSwitcher();
                    retrieveDeviceInfo();
                }

                @Override
                public void onFailed(Throwable throwable, byte b) {
                    retrieveDeviceInfo();
                }
            });
        }
    }

    /**
     * Also stores the two heart-rate targets in shared preferences. As with the other switcher
     * read, failure still continues to retrieveDeviceInfo.
     */
    private void retrieveVbSwitcherState() {
        if (mBleService != null) {
            mBleService.retrieveSwitcherState(new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg respPkg) {
                    VbVibrationSwitcherConfig vbVibrationSwitcherConfig = VbVibrationSwitcherConfig.parse(respPkg.getData());
                    Constant.vibrationSwitcherState = vbVibrationSwitcherConfig.getSwitcher();
                    SharedPrefHelper sp = SharedPrefHelper.newInstance(getApplicationContext());
                    sp.putIntValue("HR_TARGET_1", vbVibrationSwitcherConfig.getHr1());
                    sp.putIntValue("HR_TARGET_2", vbVibrationSwitcherConfig.getHr2());

                    Logger.d(MainActivity.class, "retrieveVbSwitcherState");
                    boolean vibrationSwitcherState = vbVibrationSwitcherConfig.getSwitcher();
                    Logger.d(MainActivity.class, "vibrationSwitcherState == " + vibrationSwitcherState);
                    int h1 = vbVibrationSwitcherConfig.getHr1();
                    Logger.d(MainActivity.class, "h1 == " + h1);
                    int h2 = vbVibrationSwitcherConfig.getHr2();
                    Logger.d(MainActivity.class, "h2 == " + h2);

                    retrieveDeviceInfo();
                }

                @Override
                public void onFailed(Throwable throwable, byte b) {
                    retrieveDeviceInfo();
                }
            });
        }
    }

    /**
     * Only a reply with command -31 counts as success. It saves the device name and a
     * default-device entry, using the device's branch code when present and the literal fallback
     * otherwise, then lists files. Failures retry at once: the tenth consecutive failure resets
     * the counter, disables auto-connect, disconnects and posts link_error.
     */
    public void retrieveDeviceInfo() {
        Logger.d(MainActivity.class, "retrieveDeviceInfo");
        if (mBleService != null) {
            mBleService.retrieveDeviceInfo(tmpVBeatDeviceName, new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg respPkg) {
                    if (respPkg.getCmd() == -31) {
                        if (mBleService != null) {
                            String currentDeviceName = tmpVBeatDeviceName;
                            PreferenceUtils.savePreferences(getApplicationContext(), "current_device_name", currentDeviceName);
                            PreferenceUtils.savePreferences(getApplicationContext(), "current_duoek_device", currentDeviceName);
                            if (Constant.deviceInfo == null) {
                                BasePrefUtils.saveDefaultDeviceName(getApplicationContext(), currentDeviceName, "0000000000");
                            }
                            if (Constant.deviceInfo != null && !TextUtils.isEmpty(Constant.deviceInfo.getBranchCode())) {
                                BasePrefUtils.saveDefaultDeviceName(getApplicationContext(), currentDeviceName, Constant.deviceInfo.getBranchCode());
                            } else {
                                BasePrefUtils.saveDefaultDeviceName(getApplicationContext(), currentDeviceName, "0000000000");
                            }
                        }
                        reconnTime = 0;
                        Logger.d(MainActivity.class, "retrieveDeviceInfo onCmdSuccess listFiles");
                        listFiles();
                    }
                }

                @Override
                public void onFailed(Throwable throwable, byte b) {
                    if (mBleService != null) {
                        reconnTime++;
                        if (reconnTime == 10) {
                            reconnTime = 0;
                            Constant.autoConnect = false;
                            mBleService.disconnect();
                            EventBus.getDefault().post(new ER2LinkEvent("link_error"));
                        } else {
                            Logger.d(MainActivity.class, "retrieveDeviceInfo onFailed retrieveDeviceInfo reconnTime == " + reconnTime);
                            retrieveDeviceInfo();
                        }
                    }
                }
            });
        }
    }

    /**
     * A reply with command -15 records how many files the service reports. A failure still moves
     * on to setting the time; any other reply code stops the chain.
     */
    private void listFiles() {
        if (mBleService != null) {
            Logger.d(MainActivity.class, "listFiles");
            mBleService.listFile(deviceType, new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg respPkg) {
                    if (respPkg.getCmd() == -15) {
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

    /**
     * Sends the phone's current time. Both a -20 success reply and a failure clear the service's
     * callbacks and open the type's HomeActivity. NEW_TASK with CLEAR_TASK replaces the whole
     * task, so back does not return here.
     */
    public void setTimeDuoek() {
        if (mBleService != null) {
            TimeData timeData = new TimeData(new Date());
            mBleService.setDeviceTime(timeData, new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg respPkg) {
                    if (respPkg.getCmd() == -20) {
                        if (mBleService != null) {
                            mBleService.resetBleConnectResult();
                            mBleService.resetOnGattCharacteristicCallback();
                        }
                        Logger.d(MainActivity.class, "setTimeDuoek onCmdSuccess launch HomeActivity");
                        Intent intent = new Intent();
                        com.evvelor.baselib.utils.LogUtils.e("设备类型Main：" + deviceType);
                        switch (deviceType) {
                            case 33:
                            case 8:
                                intent.setClass(getApplicationContext(), com.evvelor.lib.duoek.activity.HomeActivity.class);
                                break;
                            case 7:
                            case 16:
                                intent.setClass(getApplicationContext(), HomeActivity.class);
                                break;
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("fileSize", getFileSize);
                        intent.putExtra("isConnected", true);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailed(Throwable throwable, byte b) {
                    if (mBleService != null) {
                        mBleService.resetBleConnectResult();
                        mBleService.resetOnGattCharacteristicCallback();
                    }
                    Logger.d(MainActivity.class, "setTimeDuoek onFailed launch HomeActivity");
                    Intent intent = new Intent();
                    switch (deviceType) {
                        case 33:
                        case 8:
                            intent.setClass(getApplicationContext(), com.evvelor.lib.duoek.activity.HomeActivity.class);
                            break;
                        case 7:
                        case 16:
                            intent.setClass(getApplicationContext(), HomeActivity.class);
                            break;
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

    /**
     * Parses the advertisement and compares the value stored under key -1 with the constant hex
     * string. Key -1 holds AD type 0xFF, manufacturer-specific data, read as a signed byte; the
     * match is on the whole string, not a prefix.
     */
    private boolean isRightScanRecord(byte[] scanRecord) {
        ScanRecordUtil.parseDeviceName(scanRecord);
        Map<Integer, String> result = parseRecord(scanRecord);
        String COID = "4EF301";
        String devMID = result.get(-1);
        return COID.equals(devMID);
    }


    /**
     * Posts a scan start; the work itself runs in scanDevice off the calling thread.
     */
    public void startDiscover() {
        Log.d(TAG, "start discover");
        scanDevice(true);
    }

    /**
     * Also clears the found-device list, so a later scan reports every device as new again.
     */
    public void stopDiscover() {
        Log.d(TAG, "stop discover");
        scanDevice(false);
        BluetoothController.clear();
    }

    /**
     * Runs on AsyncTask's shared executor. Null filters mean every advertiser is reported. From
     * API 23 every matching advertisement is requested, not only first sightings. With Bluetooth
     * off, starting shows the enable dialog on the main handler instead. Stopping happens only
     * while the adapter is on.
     */
    private void scanDevice(final boolean enable) {
        AsyncTask.execute(() -> {
            if (enable) {
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    ScanSettings settings;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build();
                    else
                        settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

                    O2Constant.sBleScanning = true;
                    if (leScanner == null) {
                        leScanner = bluetoothAdapter.getBluetoothLeScanner();
                    }
                    leScanner.startScan(null, settings, leScanCallback);
                } else if (bluetoothAdapter != null) {
                    handler.post(() -> showTurnOnBtDialog());
                }
            } else {
                if (leScanner != null && leScanCallback != null) {
                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                        O2Constant.sBleScanning = false;
                        leScanner.stopScan(leScanCallback);
                    }
                }
            }
        });
    }

    /**
     * Filters results to supported models and reports them on EventBus, each post delayed by 50
     * ms. A nameless device takes a cached name by MAC before the model lookup. Model 0 is
     * dropped.
     */
    private ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();

            String deviceName = result.getDevice().getName();
            String mac = result.getDevice().getAddress();
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = BluetoothController.getDeviceName(mac);
            }
            Logger.d(MainActivity.class, "ScanCallback onScanResult deviceName == " + deviceName + "  mac == " + mac);
            int model = Bluetooth.getDeviceModel(deviceName);
            // 0: unsupported device
            if (model == 0) {
                return;
            }

            Bluetooth deviceInfo = new Bluetooth(model, deviceName, device, result.getRssi());
            // support_device_found is posted only when the controller accepts the device, so
            // repeat advertisements do not repeat the event.
            if (BluetoothController.addDevice(deviceInfo)) {//添加成功
                new Handler().postDelayed(() -> EventBus.getDefault().post(new BluetoothFoundEvent("support_device_found", deviceInfo)), 50);
            }

            // These models are offered for pairing on every result, with no manufacturer-data
            // check.
            if (model == 14 || model == 15 || model == 22) {
                new Handler().postDelayed(() -> EventBus.getDefault().post(new BluetoothFoundEvent("pair_device_found", deviceInfo)), 50);
            }

            if ((model == 4 || model == 11 || model == 13 || model == 20) && isRightScanRecord(result.getScanRecord().getBytes())) {
                new Handler().postDelayed(() -> EventBus.getDefault().post(new BluetoothFoundEvent("pair_device_found", deviceInfo)), 50);
            }

            // These models are offered for pairing only when the manufacturer data matches. Model
            // 32 is also offered to the controller's own-device list and announced when added
            // there.
            if (model == 7 || model == 8 || model == 16 || model == 33 || model == 19
                    || model == 23 || model == 31 || model == 32 || model == 25) {
                if (isRightScanRecord(result.getScanRecord().getBytes())) {
                    Logger.d(MainActivity.class, "BluetoothFoundEvent.PAIR_DEVICE_FOUND " + deviceName);
                    new Handler().postDelayed(() -> EventBus.getDefault().post(new BluetoothFoundEvent("pair_device_found", deviceInfo)), 50);
                }

                // 32: BP2W
                if (model == 32) {
                    int boundDeviceSize = BpwConstant.boundDeviceNameList.size();
                    String deviceName2 = deviceInfo.getName();
                    Logger.d(MainActivity.class, "BluetoothFoundEvent.SUPPORT_DEVICE_FOUND BpwConstant.boundDeviceNameList == " + boundDeviceSize + " deviceName = " + deviceName2);
                    if (BluetoothController.addMyDevice(deviceInfo)) {//添加成功
                        new Handler().postDelayed(() -> EventBus.getDefault().post(new BluetoothFoundEvent("support_device_found", deviceInfo)), 50);
                    }
                }
            }
        }

        // Only logs. A failed scan is not retried here.
        @Override
        public void onScanFailed(int errorCode) {
            Log.d(TAG, "scan error: " + errorCode);
            if (errorCode == SCAN_FAILED_ALREADY_STARTED) {
                Log.d(TAG, "already start");
            }
            if (errorCode == SCAN_FAILED_FEATURE_UNSUPPORTED) {
                Log.d(TAG, "scan settings not supported");
            }
            // 6: scanning too frequently
            if (errorCode == 6) {
                Log.d(TAG, "too frequently");
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {

        }
    };

    /**
     * Must run before scanDevice, which returns without scanning while bluetoothAdapter is null.
     */
    public void iniBLE() {
        BluetoothManager btMgr = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = btMgr.getAdapter();
        leScanner = bluetoothAdapter.getBluetoothLeScanner();
    }


    /**
     * Lets fragments start or stop scanning without holding the scanner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleDiscoverEvent(BleDiscoverEvent event) {
        if (event.isDiscover()) {
            startDiscover();
        } else {
            stopDiscover();
        }
    }

    /**
     * Walks advertisement structures of the form length byte, type byte, then length minus 1 data
     * bytes, until a zero length or zero type. Each value is stored as uppercase hex under its
     * signed type, and a repeated type overwrites the earlier one. Example: 03 FF 12 34 gives key
     * -1 with value "1234". A length that runs past the end is padded with zero bytes by
     * copyOfRange.
     */
    public static Map<Integer, String> parseRecord(byte[] scanRecord) {
        int curPos = 0;
        Map<Integer, String> list = new HashMap<>();
        while (curPos < scanRecord.length) {
            // length and type are read as signed bytes, so type 0xFF is stored under key -1
            int length = scanRecord[curPos++];
            if (length == 0) {
                break;
            }
            int type = scanRecord[curPos++];
            if (type == 0) {
                break;
            }
            byte[] data = Arrays.copyOfRange(scanRecord, curPos, curPos + length - 1);
            curPos += length - 1;
            if (data != null && data.length > 0) {
                StringBuilder stringBuilder = new StringBuilder(data.length * 2);
                for (byte byteChar : data) stringBuilder.append(String.format("%02X", byteChar));
                list.put(type, stringBuilder.toString());
            }
        }
        return list;
    }

    /**
     * Collects the device types of all registered module applications and continues only if a
     * particular model name is among them. It then needs a stored user id and token before asking
     * the server for the bound-device list.
     */
    private void getBp2wBoundDeviceList() {
        List<String> deviceModelList = new ArrayList<>();
        for (String moduleName : AppConfig.moduleApps) {
            BaseApplication application = BaseApplication.getAppHashMap().get(moduleName);
            if (application != null) {
                List<String> list = application.getModuleDeviceTypeList();
                if (list != null && list.size() > 0) {
                    deviceModelList.addAll(list);
                }
            }
        }

        String tag = "Main";
        Log.d(tag, "getBp2wBoundDeviceList deviceModelList.contains(BP2W_DEVICE_NAME) == " + deviceModelList.contains("BP2 Connect"));
        if (!deviceModelList.contains("BP2 Connect")) {
            return;
        }

        String userId = PreferenceUtils.readStrPreferences(mContext, "new_user_id");
        String authorization = PreferenceUtils.readStrPreferences(mContext, "new_token");
        Log.d(tag, "getBp2wBoundDeviceList userId == " + userId);
        if (TextUtils.isEmpty(userId)) {//没登入
            return;
        }
        Log.d(tag, "getBp2wBoundDeviceList authorization empty == " + TextUtils.isEmpty(authorization));
        if (TextUtils.isEmpty(authorization)) {//没登入
            return;
        }

        // 405 shows its own message. Code 0 warns only when the shared bound-name list is still
        // empty, and any other code shows the list error. The Kotlin callback must return Unit.
        HttpUtils.INSTANCE.getBoundDeviceList(mContext, userId, authorization, (code, list) -> {
            if (code == 405) {
                ToastUtils.show(mContext, R.string.bpw_error_405);
            } else if (code == 0) {
                if (BpwConstant.boundDeviceNameList.size() == 0) {
                    ToastUtils.show(mContext, R.string.bpw_msg_bind_dev_list_eror);
                }
            } else {
                ToastUtils.show(mContext, R.string.bpw_msg_bind_dev_list_eror);
            }
            return Unit.INSTANCE;
        });
    }
}
