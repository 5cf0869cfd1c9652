/*
 * Runs the start-up and download flow for a Bluetooth LE device and leaves for DetailActivity when
 * the flow ends. A version check against a server can come first, followed by checks for
 * permissions, Bluetooth and location, and then an O2ScanFragment for choosing a device.
 * mBleReceiver turns BLE broadcasts into delayed Handler messages, and several of these act as
 * re-armable watchdogs. dealData advances a state machine keyed on the shared O2Constant.status,
 * which it reads but never sets: device info, start read, packet-by-packet content read, end read,
 * and then setting the device clock. Device files that are not yet stored as SleepData are
 * downloaded one at a time into the xUtils database, with O2Constant.sFileNum as the shared index
 * into the current file list.
 */
package com.evvelor.lib.jalrelia.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTConstant;
import com.evvelor.lib.jalrelia.bluetooth.BTReadUtils;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.bluetooth.EndReadAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.GetInfoAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.ParaSyncAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.ReadContentAckPkg;
import com.evvelor.lib.jalrelia.bluetooth.StartReadAckPkg;
import com.evvelor.lib.jalrelia.element.ServerBean;
import com.evvelor.lib.jalrelia.eventbusevent.FileListEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FinishEvent;
import com.evvelor.lib.jalrelia.eventbusevent.IntEvent;
import com.evvelor.lib.jalrelia.eventbusevent.RequestDeviceData;
import com.evvelor.lib.jalrelia.fragment.O2SNScanFragment;
import com.evvelor.lib.jalrelia.fragment.O2ScanFragment;
import com.evvelor.lib.jalrelia.listener.BleScanCallback;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.evvelor.lib.jalrelia.tools.HomeWatcherReceiver;
import com.evvelor.lib.jalrelia.tools.NetWorkUtils;
import com.evvelor.lib.jalrelia.utils.DoubleClickExitHelper;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MyArrayUtils;
import com.evvelor.lib.jalrelia.utils.MyDateUtils;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.widget.HorizontalProgressBarWithNumber;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.evvelor.lib.jalrelia.widget.UpdateVersionDialog;
import com.xtremeprog.sdk.ble.BleService;
import com.xtremeprog.sdk.ble.IBle;
import com.xtremeprog.sdk.ble.LogUtils;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MainActivity extends AppCompatActivity implements O2SNScanFragment.OnFragmentInteractionListener {
    /**
     * Request code passed to ActivityCompat.requestPermissions; onRequestPermissionsResult acts
     * only on results that carry this code.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 521;
    /**
     * Expected byte count of the final content packet, computed in the start-read step and handed
     * to BTReadUtils.readContentData.
     */
    private int lastPkgBytes;
    /**
     * Buffer for the whole file being downloaded, sized to the reported file size; addDataToPool
     * writes each packet into it at offset curNum * 512.
     */
    private byte[] dataPool;
    /**
     * Number of content packets in the current file, counting a partial last packet as one.
     */
    private int num;
    /**
     * File names reported by the device, used when none of its files are in the database yet (flag
     * false).
     */
    private String[] fileList;
    private LinearLayout lin_progress;
    private HorizontalProgressBarWithNumber pb_o2;
    private TextView tv_msg;
    private DoubleClickExitHelper mDoubleClickExitHelper;
    private BleScanCallback mCallback;
    private FrameLayout content;
    private DbManager db;
    /**
     * Size in bytes of the file now being read, used for allocating dataPool and for the progress
     * percentage.
     */
    private int fileSize;
    /**
     * Device files not yet stored locally; it is the active list only while flag is true.
     */
    private String[] difference;
    /**
     * Length of the list last posted in a FileListEvent; sFileNum == fileListLen - 1 marks the
     * last file.
     */
    private int fileListLen;
    /**
     * Packet number of the last content packet received; the next request asks for curNum + 1.
     */
    private int curNum = 0;
    private O2ScanFragment scanFragment;
    protected IBle mBle;

    /**
     * Selects which list is active: true means difference, false means fileList. The choice
     * affects the file name stored with each SleepData and the list reposted for the next file.
     */
    private boolean flag = false;

    /* 是否为O2设备 */
    private boolean O2_device = false;

    /**
     * One-shot timer that resends the set-time packet after 8 seconds; stopTimeOut replaces it
     * with null, and a new Timer is built for each use because a cancelled Timer cannot schedule
     * again.
     */
    private Timer timeOutTimer = new Timer();

    /**
     * One-shot timer that asks again for the next content packet when none has arrived within 3
     * seconds.
     */
    private Timer readDataTimer = new Timer();

    /**
     * Bytes received so far for the current file; it is reset to 0 whenever a new file is
     * requested.
     */
    private double downLoadSize = 0;

    /**
     * Distinct message.what codes for the handler below. Several of them are removed and re-sent,
     * so that only the newest pending copy fires.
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
    /**
     * Counts buffers handled in the set-time state; after more than two non-zero replies the flow
     * gives up and leaves for DetailActivity.
     */
    private int setIimeNumbers = 0;
    /**
     * Handles the version-check reply. Flag "2" records the check time and continues with
     * initData. Flag "1" records the time and offers an optional update. Flag "0" sets mustupdate
     * so the check runs again at the next start, then shows the update dialog. Any other flag
     * shows the dialog with no preference change.
     */
    org.xutils.common.Callback.CommonCallback call = new org.xutils.common.Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String arg0) {
            LogTool.d("onSuccess" + arg0);
            ServerBean bean = null;
            Gson gson = new Gson();
            bean = gson.fromJson(arg0,ServerBean.class) ;
            O2Constant.serverBean = bean;
            LogTool.d("onSuccess  gson:" +bean.toString());
            try{
                cancelJProgressDialog();
                String flag = bean.getFlag();
                if(flag.equals("2")) {
                    PreferenceUtils.savePreferences(getApplicationContext(), "mustupdate", false);
                    PreferenceUtils.savePreferences(getApplicationContext(), "updateTime", System.currentTimeMillis());
                    initData();
                }else{
                    if(flag.equals("1")){
                        PreferenceUtils.savePreferences(getApplicationContext(), "mustupdate", false);
                        PreferenceUtils.savePreferences(getApplicationContext(), "updateTime", System.currentTimeMillis());
                    }else if(flag.equals("0")){
                        PreferenceUtils.savePreferences(getApplicationContext(), "mustupdate", true);
                    }
                    showDialogUpdate(bean);
                }
            }catch (Exception e){
                LogTool.d("Exception  : "+e.getMessage());
                cancelJProgressDialog();
                initData();
            }
        }

        @Override
        public void onError(Throwable arg0, boolean arg1) {
            LogTool.d("Throwable:"+arg0.getMessage());
            cancelJProgressDialog();
            initData();
        }

        @Override
        public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
            LogTool.d("onCancelled"+arg0.getMessage());
        }

        @Override
        public void onFinished() {
            LogTool.d("onFinished");
        }
    };

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the activity. Every delayed watchdog and retry in this file goes through this
     * handler.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogTool.d("msg.what ==--" + msg.what);
            LogTool.d("oxyfit" +msg.what);
            if (msg.what == handler_GATT_CONNECTED) {
                mCallback.onConnectEvent(true);
            } else if (msg.what == handler_GATT_DISCONNECTED) {
                LogTool.d("handler_GATT_DISCONNECTED--" + O2Constant.status);
                // Losing the link while in status 2 or 4 (file read in progress) goes to offline
                // mode. In status 1 or 11, it shows the scan dialog again so the user can
                // reconnect.
                if (O2Constant.status == 2 || O2Constant.status == 4) {
                    offLine();
                } else {
                    mCallback.onConnectEvent(false);
                    if (O2Constant.status == 1 || O2Constant.status == 11) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startConnect();
                            }
                        });
                    }
                }
            } else if (msg.what == handler_SERVICE_DISCOVERED) {
                mCallback.onServiceDiscovered((BluetoothDevice) msg.obj);
            } else if (msg.what == handler_READDATAWRONG) {
                setTime();
            } else if (msg.what == handler_SETTIME) {
                setTime();
            } else if (msg.what == handler_READDEVICEINFO) {
                EventBus.getDefault().post(O2Constant.sDevice);
            } else if (msg.what == handler_GATT_RECONNECTED) {
                handler.removeMessages(handler_GATT_RECONNECTED);
                EventBus.getDefault().post(new RequestDeviceData(true));
                handler.sendEmptyMessageDelayed(handler_GATT_RECONNECTED, 2000);
            } else if (msg.what == handler_REREADONEDATA) {
                LogTool.d(O2Constant.sFileNum + "Constant.sFileNum");
                downLoadSize = 0;
                handler.removeMessages(handler_REREADONEDATA);
                EventBus.getDefault().post(new FileListEvent(flag ? difference : fileList));
                handler.sendEmptyMessageDelayed(handler_REREADONEDATA, 3000);
            } else if (msg.what == handler_JProgressDialogCancel) {
                if (!isFinishing()) {
                    JProgressDialog.cancel();
                }
            }
        }
    };

    /* 蓝牙接收信息 */
    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            byte[] buf = null;
            final String action = intent.getAction();

            // On connect, a removeMessages followed by a delayed send collapses repeated
            // broadcasts within 500 ms into one onConnectEvent. The 2-second reconnect loop also
            // starts here.
            if ("com.xtremeprog.sdk.ble.gatt_connected".equals(action)) {
                LogTool.d("connected");
                showDialog();
                O2Constant.connected = true;
                handler.removeMessages(handler_GATT_CONNECTED);
                handler.sendEmptyMessageDelayed(handler_GATT_CONNECTED, 500);
                handler.removeMessages(handler_GATT_RECONNECTED);
                handler.sendEmptyMessageDelayed(handler_GATT_RECONNECTED, 2000);
            } else if ("com.xtremeprog.sdk.ble.gatt_disconnected".equals(action)) {
                LogTool.d("disconnected--status is:" + O2Constant.status);
                O2Constant.connected = false;
                handler.removeMessages(handler_GATT_DISCONNECTED);
                handler.sendEmptyMessageDelayed(handler_GATT_DISCONNECTED, 500);

            } else if ("com.xtremeprog.sdk.ble.service_discovered".equals(action)) {
                LogTool.d("BLE service");
                BluetoothDevice device = intent.getExtras().getParcelable("DEVICE");
                handler.removeMessages(handler_GATT_CONNECTED);
                handler.removeMessages(handler_GATT_RECONNECTED);
                handler.removeMessages(handler_SERVICE_DISCOVERED);
                Message message = new Message();
                message.what = handler_SERVICE_DISCOVERED;
                message.obj = device;
                handler.sendMessageDelayed(message, 500);
            } else if ("com.xtremeprog.sdk.ble.characteristic_read".equals(action)
                    || "com.xtremeprog.sdk.ble.characteristic_changed".equals(action)) {
                LogTool.d("get byte data from device");
                buf = intent.getExtras().getByteArray("VALUE");
                // Empty notifications are dropped before reaching dealData.
                if (buf.length == 0)
                    return;
                LogTool.d(buf.length + "buf");
                // A failure inside dealData schedules setTime 1 second later instead of leaving
                // the transfer stalled.
                try {
                    MainActivity.this.dealData(buf);
                } catch (Exception e) {
                    LogTool.d("读取数据出错： dealData(buf);----" + e.getMessage());
                    handler.sendEmptyMessageDelayed(handler_READDATAWRONG, 1000);
                }

            } else if ("com.xtremeprog.sdk.ble.characteristic_write".equals(action)) {
                // requestFailed tracks the result of the last GATT request: a write success clears
                // it and request_failed sets it.
                O2Constant.requestFailed = false;
                LogTool.d("write success!");

            }else if("com.xtremeprog.sdk.ble.request_failed".equals(action)){
                O2Constant.requestFailed = true;
            } else if ("com.xtremeprog.sdk.ble.not_supported".equals(action)) {
                LogTool.d("ble not supported");

            } else if ("com.xtremeprog.sdk.ble.characteristic_notification".equals(action)) {
                LogTool.d("ble notification");

            } else if ("com.xtremeprog.sdk.ble.no_bt_adapter".equals(action)) {
                if (mBle != null)
                    mBle.adapterEnabled();

            } else if ("com.xtremeprog.sdk.ble.device_found".equals(action)) {
                Bundle extras = intent.getExtras();
                final BluetoothDevice device = extras.getParcelable("DEVICE");
                final byte[] scanRecord = extras.getByteArray("SCAN_RECORD");
                try{
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            String deviceName = null;
                            if (device != null && device.getName() != null) {
                                LogTool.d("device found=="+device.getName()+"=="+device.getAddress());
                                deviceName = device.getName().split(" ")[0];
                            }
                            if (ArrayUtils.contains(BTConstant.supportDeviceBtName, deviceName)
                                    && !O2Constant.connected) {
                                LogTool.d("--O2 device found");
                                mCallback.onDeviceFound(device, scanRecord);
                                if ("O2Ring".contains(deviceName)) {
                                    LogTool.d("scanRecord in Main--" + scanRecord);
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };
    private HomeWatcherReceiver mHomeKeyReceiver = null;


    /**
     * Upper-case hex digits used by bytesToHex.
     */
    final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Each byte becomes two characters, high nibble first. For example, 0xAF gives v = 175, 175
     * >>> 4 = 10 gives 'A', and 175 & 0x0F = 15 gives 'F'.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 设备数据接收处理器
     */
    private void dealData(byte[] buf) {

        // Called for each non-empty notification buffer. Every branch passes the buffer to a
        // BTReadUtils reader, and a null result makes the call return without acting, so only
        // complete replies move the state machine forward.
        byte[] result;
        switch (O2Constant.status) {
            case 1://获取设备信息
                LogTool.d("case Constant.GET_INFO://获取设备信息");
                // Every buffer in this state pushes the 3-second info watchdog back, so the info
                // request is repeated only after 3 seconds with no data.
                result = BTReadUtils.readData(buf, 520, O2Constant.status);
                // 重置读取设备信息超时定时器
                handler.removeMessages(handler_READDEVICEINFO);
                handler.sendEmptyMessageDelayed(handler_READDEVICEINFO, 3000);
                if (result == null)
                    return;
                else {
                    GetInfoAckPkg getInfoAckPkg = new GetInfoAckPkg(result);
                    if (getInfoAckPkg.getDataBufStr() == null) {
                        if (O2Constant.sDevice == null)
                            return;
                        else
                            return;
                    } else {
                        String infoStr = getInfoAckPkg.getDataBufStr();
                        LogTool.d("O2Info:" + infoStr);
                        // The reply is decoded using the connected device's name, and the result
                        // is also written to preferences through saveConfiguration.
                        O2Device o2Device = O2Device.decodeO2Device(infoStr,O2Constant.sDevice.getName());

                        if (o2Device == null) {
                            return;
                        } else {
                            LogTool.d("o2Device:" + o2Device.toDeviceJson());
                            O2Constant.sO2Device = o2Device;
                            PreferenceUtils.saveConfiguration(this);
                            BaseApplication app = (BaseApplication) getApplication();
                            BleApplication bleApp = (BleApplication) BaseApplication.getAppHashMap()
                                    .get("com.evvelor.lib.jalrelia.application.BleApplication");
                            db = x.getDb(bleApp.getDaoConfig());
                            LogTool.d("dir:" + O2Constant.dir.toString());
                            try {
                                // The device row is looked up by serial number. If it is missing
                                // or has no sleep data, every file on the device is downloaded.
                                O2Device dbDevice = db.findById(O2Device.class,
                                        o2Device.getSN());
                                if (dbDevice == null
                                        || dbDevice.getSleepData(db) == null) {
                                    db.saveOrUpdate(o2Device);

                                    fileList = O2Constant.sO2Device.getDeviceFiles();
                                    // A device with no files goes straight to setting the clock.
                                    if (fileList.length == 0) {
                                        LogTool.d("主机没有数据文件!");
                                        db.saveOrUpdate(o2Device);
                                        setTime();
                                    } else {
                                        flag = false;
                                        // sFileNum is reset to -1 after the last file, so from
                                        // that value this increment starts the download at index
                                        // 0.
                                        O2Constant.sFileNum++;
                                        MainActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                JProgressDialog.cancel();
                                                initProgress();
                                            }
                                        });
                                        EventBus.getDefault().post(new FileListEvent(fileList));
                                    }
                                } else {
                                    if (dbDevice.getSleepData(db) != null) {
                                        List<SleepData> sleepDataList = dbDevice.getSleepData(db);
                                        String[] fileListFromDb = new String[sleepDataList.size()];
                                        for (int i = 0; i < sleepDataList.size(); i++) {
                                            fileListFromDb[i] = sleepDataList.get(i).getFileName();
                                        }
                                        String[] deviceFiles = O2Constant.sO2Device.getDeviceFiles();
                                        // Only files on the device that are not already stored are
                                        // downloaded. For example, if the device has {a, b, c} and
                                        // the database has {a}, the intersection is {a} and the
                                        // difference is {b, c}.
                                        String[] intersect = MyArrayUtils.intersect(
                                                fileListFromDb, deviceFiles);
                                        difference = MyArrayUtils.substract(deviceFiles, intersect);
                                        LogTool.d("App需要从设备下载的条目数量：" + difference.length);
                                        if (difference.length > 0) {
                                            flag = true;
                                            O2Constant.sFileNum++;
                                            MainActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    JProgressDialog.cancel();
                                                    initProgress();
                                                }
                                            });
                                            db.saveOrUpdate(o2Device);
                                            EventBus.getDefault()
                                                    .post(new FileListEvent(difference));
                                        } else {
                                            LogTool.d("不用下载!!!做进一步操作");
                                            db.saveOrUpdate(o2Device);
                                            setTime();
                                        }
                                    }
                                }
                            } catch (DbException e) {
                                LogTool.d("数据库发生错误：!" + e.getMessage());
                            }
                        }
                    }

                }
                break;

            // Reply to a start-read request. A valid reply cancels the reread and device-info
            // loops and arms a 5-second watchdog that falls back to setTime.
            case 2://开始读取数据的状态
                LogTool.d("  case Constant.START_READ://开始读取数据的状态");
                // 重置setTime超时定时器 5s
                handler.removeMessages(handler_REREADONEDATA);
                handler.removeMessages(handler_READDEVICEINFO);
                handler.removeMessages(handler_SETTIME);
                handler.sendEmptyMessageDelayed(handler_SETTIME, 5000);
                result = BTReadUtils.readData(buf, 12, O2Constant.status);
                if (result == null) {
                    return;
                }

                LogTool.d("result" + result.length);
                StartReadAckPkg pkg = new StartReadAckPkg(result);
                // A non-zero cmd, a negative size, or a size that cannot be allocated skips this
                // file through solveWrongData instead of stopping the whole download.
                if (pkg.getCmd() == 0 && pkg.getFileSize() >= 0) {
                    fileSize = pkg.getFileSize();
                    try {
                        dataPool = new byte[fileSize];
                    } catch (OutOfMemoryError e) {
                        dataPool = null;
                        LogTool.d("fileSize too large: " + fileSize);
                        solveWrongData();
                        break;
                    }
                    // The IntEvent with type 0 makes onIntEvent refresh the "current/total" file
                    // label.
                    EventBus.getDefault().post(new IntEvent(fileSize, 0));
                    // For example, fileSize 1300 gives num = 1300 / 512 = 2 and lastPkgBytes =
                    // 276. Because 276 is not zero, num becomes 3 and lastPkgBytes becomes 276 + 8
                    // = 284.
                    num = fileSize / 512;
                    lastPkgBytes = fileSize % 512;
                    num += lastPkgBytes == 0 ? 0 : 1;
                    LogTool.d(num + "num");
                    lastPkgBytes += lastPkgBytes == 0 ? 0 : 8;
                    LogTool.d(lastPkgBytes + "lastPkgBytes");
                    LogTool.d(fileSize + "fileSize");
                    // Requests content packet 0. Later packets are requested one at a time as each
                    // one arrives.
                    BTWriteUtils.writeReadContentPkg(O2Constant.sDeviceAddress, mBle, "write read content", 0);
                } else {
                    solveWrongData();
                }


                break;
            // Content packet state; each buffer re-arms the 5-second watchdog.
            case 4://数据读取中的状态
                handler.removeMessages(handler_SETTIME);
                handler.sendEmptyMessageDelayed(handler_SETTIME, 5000);
                LogTool.d("  case Constant.READ_CONTENT://数据读取中的状态");

                result = BTReadUtils.readContentData(buf, 520, lastPkgBytes, num);
                if (result == null) {
                    return;
                }

                LogTool.d("result" + result.length);

                ReadContentAckPkg contentAckPkg = new ReadContentAckPkg(result);
                curNum = contentAckPkg.getPkgNum();
                byte[] dataBufLen500 = contentAckPkg.getDataBuf();
                // A packet with no data buffer ends the read and leaves for DetailActivity.
                if (dataBufLen500 == null) {
                    stopReadData();
                    gotoAnotherActivity(DetailActivity.class);
                    return;
                }
                downLoadSize += dataBufLen500.length;
                // Progress is the received bytes as a share of the file. For example, 512 of 1300
                // bytes is 39.38 percent, shown as 39.
                double downProgress = (downLoadSize * 1.0 / fileSize) * 100;
                int percent = downProgress == 100 ? 100 : (int) downProgress;
                LogTool.d("进度：" + percent);
                pb_o2.setProgress(percent);
                byte[] content = addDataToPool(dataBufLen500);
                // A null result means the file is not complete yet. The next packet (curNum + 1)
                // is requested, and a 3-second timer repeats that request if no packet follows.
                if (content == null) {
                    stopReadData();
                    BTWriteUtils.writeReadContentPkg(O2Constant.sDeviceAddress, mBle, "write read content", curNum + 1);
                    beginReadData(readDataTimerTask(), 3000L);
                } else {
                    stopReadData();
                    String deviceId = O2Constant.sO2Device.getSN();
                    // The file name is taken from whichever list is active, at the current
                    // sFileNum.
                    String fileName = flag ? difference[O2Constant.sFileNum] : O2Constant.sO2Device
                            .getDeviceFiles()[O2Constant.sFileNum];
                    final SleepData sleepData = new SleepData(deviceId, fileName, content, false);
                    // The finished file is saved off the UI thread, and end-read is sent without
                    // waiting for the save.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                BaseApplication app = (BaseApplication) getApplicationContext();
                                BleApplication bleApp = (BleApplication) BaseApplication.getAppHashMap()
                                        .get("com.evvelor.lib.jalrelia.application.BleApplication");
                                DbManager db = x.getDb(bleApp.getDaoConfig());
                                db.saveOrUpdate(sleepData);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    BTWriteUtils.writeEndReadPkg(O2Constant.sDeviceAddress, mBle, "write end read");
                }
                break;

            // Reply to end-read. Clearing the watchdog here matters because the next step either
            // sets the time or starts another file.
            case 3://数据读取结束的状态
                LogTool.d("  case Constant.END_READ://数据读取结束的状态");
                result = BTReadUtils.readData(buf, 12, O2Constant.status);
                if (result == null)
                    return;

                // 重置setTime超时定时器
                handler.removeMessages(handler_SETTIME);
                LogTool.d("result" + result.length);

                EndReadAckPkg endReadAckPkg = new EndReadAckPkg(result);

                // After the last file the index is reset to -1 and the clock is set. Otherwise the
                // next file is requested, and a 2-second reread loop runs until its start-read
                // reply arrives.
                if (O2Constant.sFileNum == fileListLen - 1) {//最后一条数据读取完启动设置时间
                    O2Constant.sFileNum = -1;
                    LogTool.d("所有的设备文件读取结束!!!做下一步操作");
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lin_progress.setVisibility(View.INVISIBLE);
                        }
                    });
                    downLoadSize = 0;
                    setTime();
                    setIimeNumbers = 0;
                } else {
                    O2Constant.sFileNum++;
                    LogTool.d(O2Constant.sFileNum + "Constant.sFileNum");
                    downLoadSize = 0;
                    EventBus.getDefault().post(new FileListEvent(flag ? difference : fileList));
                    handler.removeMessages(handler_REREADONEDATA);
                    handler.sendEmptyMessageDelayed(handler_REREADONEDATA, 2000);
                }
                break;

            // Reply to the set-time packet. setIimeNumbers grows with every buffer in this state,
            // including those that readData has not yet completed.
            case 11://设置时间
                LogTool.d("case Constant.PARA_SYNC_SET_TIME://设置时间");
                setIimeNumbers++;
                handler.removeMessages(handler_READDEVICEINFO);
                handler.removeMessages(handler_SETTIME);
                result = BTReadUtils.readData(buf, 12,
                        O2Constant.status);
                if (result == null)
                    return;
                // A complete reply cancels the 8-second resend timer started by setTime.
                stopTimeOut();
                ParaSyncAckPkg paraSyncAckPkg = new ParaSyncAckPkg(result);
                // A zero cmd means success. The new device time is written to the database row and
                // the device is reloaded in the background, while the activity moves on at once.
                if (paraSyncAckPkg.getCmd() == 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                db.update(O2Device.class, WhereBuilder.b("mSN", "=", O2Constant.sO2Device
                                                .getSN()),
                                        new KeyValue("mCurTIME", O2Constant.sCurTime));
                                O2Constant.sO2Device = db.findById(O2Device.class, O2Constant.sO2Device
                                        .getSN());
                                LogTool.d("CurPedtar--:"+O2Constant.sO2Device.getCurPedtar());
                            } catch (DbException e) {
                                LogTool.d("设置时间时数据库发送错误--："+e.getMessage());
                            }
                        }
                    }).start();
                    LogTool.d("设置时间成功--");
                    O2Constant.isOfflineMode = false;
                    gotoAnotherActivity(DetailActivity.class);

                } else {
                    // After more than two failed replies the flow gives up and continues;
                    // otherwise it retries in 1 second.
                    if (setIimeNumbers > 2) {
                        O2Constant.isOfflineMode = false;
                        gotoAnotherActivity(DetailActivity.class);
                    } else {
                        handler.sendEmptyMessageDelayed(handler_SETTIME, 1000);
                    }
                }
                break;
            default:
                break;
        }


    }

    /**
     * Skips the current file, used when a start-read reply is unusable. On the last file it ends
     * the download as case 3 does; otherwise it posts the list so the next index is requested.
     */
    private void solveWrongData() {
        if (O2Constant.sFileNum == fileListLen - 1) {

            O2Constant.sFileNum = -1;
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lin_progress.setVisibility(View.INVISIBLE);
                }
            });

            setTime();
        } else {
            O2Constant.sFileNum++;
            LogTool.d("solveWrongData--Constant.sFileNum："+O2Constant.sFileNum);
            EventBus.getDefault().post(new FileListEvent(flag ? difference : fileList));
        }
    }

    /**
     * Any earlier timeout is cancelled first, so at most one set-time resend is pending.
     */
    private boolean beginTimeOut(TimerTask task, Long delay) {
        stopTimeOut();
        timeOutTimer = new Timer();
        timeOutTimer.schedule(task, delay);
        LogTool.d("start Timer");

        return true;
    }

    private boolean stopTimeOut() {
        if (timeOutTimer != null)
            timeOutTimer.cancel();
        timeOutTimer = null;
        LogTool.d("stop Timer");

        return true;
    }

    /**
     * Builds the one-shot task that resends the set-time packet when no reply arrives before the
     * timeout.
     */
    private TimerTask setTimeTimerTask() {
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                sendSetTimeData();
            }
        };
        return task;
    }


    /**
     * Does not cancel a running timer itself, so callers call stopReadData first, as the packet
     * handler does.
     */
    private boolean beginReadData(TimerTask task, Long delay) {
        readDataTimer = new Timer();
        readDataTimer.schedule(task, delay);
        LogTool.d("start Timer");
        return true;
    }

    /**
     * 停止页面的定时器
     */
    private boolean stopReadData() {
        // Cancels the pending packet re-request. Every new packet calls this, so the 3-second
        // retry fires only after a silent gap.
        if (readDataTimer != null)
            readDataTimer.cancel();
        readDataTimer = null;
        LogTool.d("stop Timer");
        return true;
    }

    private TimerTask readDataTimerTask() {
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // Reads curNum when it runs, so it asks for the packet after the last one
                // received.
                BTWriteUtils.writeReadContentPkg(O2Constant.sDeviceAddress, mBle, "write read content", curNum + 1);
            }
        };
        return task;
    }

    /**
     * Sets the device clock only when a device is known, the link is up, and isSetTimeAvailable
     * accepts the stored device time. In every other case it leaves for DetailActivity.
     */
    private void setTime() {
        if (O2Constant.sO2Device != null && O2Constant.connected) {
            boolean isAvailable = MyStringUtils.isSetTimeAvailable(O2Constant.sO2Device.getCurTIME());
            if (isAvailable) {
                if (!isFinishing()) {
                    // The progress dialog is shown only when addDeviceClick is set.
                    if (O2Constant.addDeviceClick)
                        JProgressDialog.show(this);
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            sendSetTimeData();
                            // The packet is sent on a background task, and an 8-second timer
                            // resends it once if no reply arrives.
                            beginTimeOut(setTimeTimerTask(), 8000L);
                        }
                    });
                }
            } else {
                gotoAnotherActivity(DetailActivity.class);
            }
        } else {
            gotoAnotherActivity(DetailActivity.class);
        }
    }

    /**
     * 发送设置时间数据
     */
    private void sendSetTimeData() {
        // Builds a JSON body with a single SetTIME entry. The time string is also kept in sCurTime
        // so the set-time reply handler can store it in the database.
        JSONObject json;
        json = new JSONObject();
        try {
            json.put("SetTIME", MyStringUtils.makeSetTimeString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        O2Constant.sCurTime = MyStringUtils.makeSetTimeString();
        LogTool.d("当前时间" + O2Constant.sCurTime);
        // Status 11 is passed here, which matches the set-time case in dealData.
        BTWriteUtils.writeParaSyncPkg(json, O2Constant.sDeviceAddress, mBle, "write para sync",
                11);

    }

    /**
     * Every exit to the next screen goes through here: it resets the set-time counter, finishes
     * this activity, and clears offline mode when reconnecting.
     */
    private void gotoAnotherActivity(Class activity) {
        LogUtils.d("conn gotoanother activity");
        //当成功的时候，清楚这个值
        setIimeNumbers = 0;
        startActivity(new Intent(MainActivity.this, activity));
        if (O2Constant.isReConnect)
            O2Constant.isOfflineMode = false;
        finish();
    }

    /**
     * Touches views, so callers run it on the UI thread. It swaps the scan container for the
     * progress layout and starts the bar at 0 of 100.
     */
    private void initProgress() {
        lin_progress = (LinearLayout) findViewById(R.id.lin_progress);
        pb_o2 = (HorizontalProgressBarWithNumber) findViewById(R.id.pb_o2);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        pb_o2.setProgress(0);
        pb_o2.setMax(100);
        content.setVisibility(View.INVISIBLE);
        lin_progress.setVisibility(View.VISIBLE);

    }


    /**
     * Copies one packet into dataPool at offset curNum * 512 and returns the whole pool only when
     * the last packet (curNum == num - 1) has been copied. It returns null on empty input, a
     * missing pool, or a packet that would run past the end.
     */
    public byte[] addDataToPool(byte[] dataBufLen500) {
        if (dataBufLen500 == null || dataBufLen500.length == 0 || dataPool == null)
            return null;

        int curPos = curNum * 512;
        // For example, with fileSize 1300 and curNum 2 the offset is 1024. A 276-byte packet ends
        // exactly at 1300, so it fits and completes the file.
        if (curPos + dataBufLen500.length > dataPool.length)
            return null;
        else {
            for (int i = 0; i < dataBufLen500.length; i++) {
                dataPool[curPos + i] = dataBufLen500[i];
            }
            LogTool.d(dataPool.length + "dataPool");
            LogTool.d(curPos + "curPos");
            LogTool.d(curNum + "curNum");
            if (curNum == num - 1)
                return dataPool;
            else
                return null;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen stays on so a long download is not interrupted by sleep.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.connect_ble);

        content = (FrameLayout) findViewById(R.id.content);
        /* 注册蓝牙接受广播 */
        registerReceiver(mBleReceiver, BleService.getIntentFilter());

        // The receivers and the EventBus are registered in onCreate and released in onDestroy.
        registerHomeKeyReceiver(this);
        //注册Event总线
        EventBus.getDefault().register(this);
        //将当前Activity加入集合
        AppManager.getInstance().addActivity(this);
        //初始化Double Exit Helper
        mDoubleClickExitHelper = new DoubleClickExitHelper(this, mBle);

        // Starts the flow: either a version check or straight to permissions and Bluetooth.
        initScan();

    }

    private void initScan(){
        boolean mustUpdate = PreferenceUtils.readBoolPreferences(getApplicationContext(), "mustupdate");
        // A version check runs when an update was marked mandatory or isNeedUpdate judges the last
        // check time stale, and only when a network is available.
        boolean needUpdate = MyDateUtils.isNeedUpdate(System.currentTimeMillis(), PreferenceUtils.readLongPreferences(getApplicationContext(), "updateTime"));
        LogTool.d("needUpdate:" + needUpdate + ",netWork:" + NetWorkUtils.isNetWorkAvailable(this) + ",check:" + (needUpdate && NetWorkUtils.isNetWorkAvailable(this)));

        if ((mustUpdate || needUpdate) && NetWorkUtils.isNetWorkAvailable(this)) {
            checkVersion();
        }else
            initData();
    }


    /**
     * Shows a non-cancellable disclaimer. Confirming stores the checkbox state only when ticked,
     * then restarts the flow through initScan.
     */
    private void DisclaimerAlert() {
        View disclaimerView = LayoutInflater.from(MainActivity.this).inflate(R.layout.disclaimer_dialog, null);
        CheckBox checkBox = disclaimerView.findViewById(R.id.disclaimer_checkbox);
        Button confirmButton = disclaimerView.findViewById(R.id.confirm_button);

        SweetAlertDialog pDialog = new SweetAlertDialog(this);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false).setView(disclaimerView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        confirmButton.setOnClickListener(view -> {
            if (checkBox.isChecked()) {
                PreferenceUtils.savePreferences(this,"disclaimer_checkbox",true);
            }
            alertDialog.dismiss();
            initScan();
        });


    }

    /**
     * On Android 6.0 and later, runtime permissions are checked first; older versions prepare the
     * data directory and go on to Bluetooth.
     */
    private void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            O2Constant.initDir(this);
            connectBLE();
        }
    }

    public void checkPermission() {
        View permissionDialog = LayoutInflater.from(MainActivity.this).inflate(R.layout.permission_request_dialog, null);
        // Both location (needed for BLE scanning) and storage must be granted before continuing;
        // otherwise an explanation dialog leads to the system request.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            O2Constant.initDir(this);
            connectBLE();
        } else {
            SweetAlertDialog pDialog = new SweetAlertDialog(this);
            pDialog.setTitleText(getResources().getString(R.string.permission_title))
                    .setConfirmText(getResources().getString(R.string.ok))
                    .setCustomView(permissionDialog)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            requestPermission(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION
                                    , android.Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        }
                    }).setCancelable(false);
            pDialog.show();
        }
    }

    public void requestPermission(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, CALL_PHONE_REQUEST_CODE);
    }

    /**
     * Runs checkPermission again for this request code whatever the user chose, so a denial brings
     * back the explanation dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CALL_PHONE_REQUEST_CODE) {

            checkPermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the Bluetooth-enable screen or the location settings checks Bluetooth and
        // location again.
        connectBLE();
    }


    /**
     * An existing connection goes straight to DetailActivity; otherwise the scan dialog is shown.
     */
    private void startConnect() {

        if (!O2Constant.connected) {
            showDialog();
        } else {
            gotoAnotherActivity(DetailActivity.class);
        }
    }

    /**
     * 设置搜索Callback
     *
     * @param dialog
     */
    private void setCallback(O2ScanFragment dialog) {
        // The scan fragment receives connect, service and device-found events through mCallback.
        mCallback = dialog;
    }

    public void setCallback(O2SNScanFragment dialog) {
        mCallback = dialog;
    }

    /**
     * 显示蓝牙选择对话框
     */
    private void showDialog() {
        // The fragment is built once and reused. It is added under the "dialog" tag after any
        // earlier fragment with that tag is removed, and nothing happens if it is already visible.
        if (scanFragment != null && scanFragment.isVisible())
            return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(
                "dialog");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.addToBackStack(null);
        if (scanFragment == null) {
            scanFragment = new O2ScanFragment();
            setCallback(scanFragment);
        }
        if (!scanFragment.isAdded()) {
            fragmentTransaction.add(scanFragment, "dialog");
            fragmentTransaction.replace(R.id.content, scanFragment);
            fragmentTransaction.commit();
        }
        fragmentTransaction.replace(R.id.content, scanFragment);
    }


    /**
     * Bluetooth is checked first, then location on Android 6.0 and later; each has a dialog
     * offering offline use.
     */
    private void connectBLE() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            pDialog.setTitleText(getResources().getString(R.string.turn_on_bt));
            pDialog.setConfirmText(getResources().getString(R.string.turn_on));
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    LogTool.d("选择打开蓝牙");
                    Intent open_ble = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(open_ble, O2Constant.REQUEST_TURN_ON_BT);
                    sweetAlertDialog.dismiss();
                }
            });
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelText(getResources().getString(R.string.offline));
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    // Offline here opens DetailActivity and keeps this activity open.
                    startActivity(new Intent(MainActivity.this,
                            DetailActivity.class));
                }
            });
            pDialog.show();

        } else if(!isLocationEnable(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            showLocationDialog();
        } else{
            startConnect();
        }
    }

    /**
     * Returns true when either the GPS or the network location provider is on.
     */
    public static boolean isLocationEnable(Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


        LogUtils.d(gpsProvider + "-- location service: gps -- network -- " + networkProvider);

        if (gpsProvider || networkProvider)
            return true;
        else
            return false;
    }


    protected void showLocationDialog(){
        LogUtils.d("location service dialog");
        View view = LayoutInflater.from(this).inflate(R.layout.location_service_dialog, null);
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setCustomView(view);
        pDialog.setConfirmButton(R.string.settings_open, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The result of the settings screen goes to onActivityResult, which checks
                // everything again.
                startActivityForResult(intent, 1);
            }
        });

        // Offline opens DetailActivity and finishes this screen.
        pDialog.setCancelButton(R.string.offline, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                startActivity(intent);
                finish();
            }
        });

        pDialog.setCancelable(false);
        pDialog.show();
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }


    /**
     * Runs on a background thread. It records the list length and asks the device to start reading
     * the file at sFileNum, as long as that index is inside the list.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onFileListEvent(FileListEvent fileListEvent) {

        String[] fileList = fileListEvent.getFileList();
        fileListLen = fileList.length;
        pb_o2.setProgress(0);
        if (O2Constant.sFileNum < fileListLen) {
            LogTool.d("Constant.sFileNum::--" + O2Constant.sFileNum);
            BTWriteUtils.writeStartReadPkg(O2Constant.sDeviceAddress, mBle, "write start read", fileList[O2Constant.sFileNum]);
        }


    }

    /**
     * Updates the file counter label on the main thread. For example, sFileNum 0 with three files
     * shows "1/3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntEvent(IntEvent event) {
        if (event.getType() == 0) {
            event.getEvent();
            pb_o2.setMax(100);
            tv_msg.setText((O2Constant.sFileNum + 1) + "/" + fileListLen);
        }
    }

    /**
     * Lets other screens close this one by posting a FinishEvent(true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        if (event.isFinish()) {
            finish();
        }
    }

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system sends when the home key is
     * pressed.
     */
    private void registerHomeKeyReceiver(Context context) {
        Log.i("MPAndroidChart", "registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver(Context context) {
        Log.i("MPAndroidChart", "unregisterHomeKeyReceiver");
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog cancel goes through the handler, which skips it while the activity is
        // finishing. The recurring reconnect and reread loops are removed so they stop firing
        // after destruction.
        handler.removeMessages(handler_JProgressDialogCancel);
        handler.sendEmptyMessage(handler_JProgressDialogCancel);
        handler.removeMessages(handler_GATT_RECONNECTED);
        handler.removeMessages(handler_REREADONEDATA);
        stopTimeOut();
        stopReadData();
        unregisterReceiver(mBleReceiver);
        unregisterHomeKeyReceiver(this);
        EventBus.getDefault().unregister(this);
        // Posted after this activity unregisters, so only other subscribers receive it.
        EventBus.getDefault().post(new FinishEvent(true));
        JProgressDialog.cancel();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager manager = getSupportFragmentManager();
            // When exactly one fragment is on the back stack, Back is handed to the double-click
            // exit helper.
            if (manager.getBackStackEntryCount() == 1) {
                return mDoubleClickExitHelper.onKeyDown(keyCode, event);
            }
        }
        O2Constant.addDeviceClick = false;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sticky subscriber, so it also gets the device posted before registration. It is reposted by
     * the info watchdog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onDeviceEvent(final BluetoothDevice deviceEvent) {
        String defaultDeviceAddress = PreferenceUtils.readStrPreferences(getApplicationContext(), "device_address");
        boolean isDFU = false;
        // A device whose name contains "Updater" is handed to DFUActivity together with the stored
        // default device.
        if (deviceEvent.getName().contains("Updater"))
            isDFU = true;
        LogTool.d("device.getName():-->" + deviceEvent.getName() + "---BTConstant.BOOTLOADER_DEVICE_NAME");
        if (isDFU) {
            x.task().post(new Runnable() {
                @Override
                public void run() {
                    O2Constant.reConnectEvent = false;
                    String defaultDeviceName = PreferenceUtils.readStrPreferences(getApplicationContext(), "current_device_name");
                    Intent gattServiceIntent = new Intent(MainActivity.this, DFUActivity.class);
                    gattServiceIntent.putExtra("dfuDeviceAddress", deviceEvent.getAddress());
                    gattServiceIntent.putExtra("dfuDeviceName", deviceEvent.getName());
                    gattServiceIntent.putExtra("defaultDeviceAddress", defaultDeviceAddress);
                    gattServiceIntent.putExtra("defaultDeviceName", defaultDeviceName);

                    startActivity(gattServiceIntent);
                    finish();
                }
            });
        } else {
            LogTool.d(deviceEvent.getAddress() + ":deviceEvent");
            // Records the chosen device, fetches the IBle instance, and sends the device-info
            // request that starts status 1 handling in dealData.
            O2Constant.sDevice = deviceEvent;
            O2Constant.sDeviceAddress = deviceEvent.getAddress();
            x.view().inject(this);
            PreferenceUtils.savePreferences(getApplicationContext(), "device_address", deviceEvent.getAddress());
            BaseApplication app = (BaseApplication) getApplication();
            BleApplication bleApp = (BleApplication) BaseApplication.getAppHashMap()
                    .get("com.evvelor.lib.jalrelia.application.BleApplication");
            mBle = bleApp.getIBle();
            O2Constant.reConnectEvent = false;
            LogUtils.d("发送设备信息");
            BTWriteUtils.writeInfoPkg(deviceEvent.getAddress(), mBle, "write info");

        }
    }


    /**
     * 版本检测
     */

    public void checkVersion() {
        // Sends the app name, platform, version and language as a JSON POST with 5-second connect
        // and read timeouts; the reply goes to call.
        LogTool.d("checkVersion！");
        // Skipped while finishing, because it shows a progress dialog.
        if (isFinishing())
            return;
        JProgressDialog.show(this);
        try {
            JSONObject object = new JSONObject();
            object.put("appName", "JalreLia");
            object.put("os", "android");
            object.put("appVersion", this.getVersionName());
            object.put("language", Locale.getDefault().getLanguage());

            RequestParams params = new RequestParams(O2Constant.cloudUrl("http://cloud.update-server.example/update/query"));
            params.setAsJsonContent(true);
            params.setBodyContent(object.toString());
            params.setConnectTimeout(5 * 1000);
            params.setReadTimeout(5 * 1000);
            x.http().post(params, call);
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }
    }

    /**
     * 获取版本号
     */
    private String getVersionName() throws Exception {
        // Reads versionName from this package's PackageInfo for the update request.
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * 取消 dialog
     */
    private void cancelJProgressDialog() {
        // Posted to the UI thread because the version callbacks may call it from elsewhere, and
        // skipped once the activity is finishing.
        runOnUiThread(() -> {
            if (!isFinishing())
                JProgressDialog.cancel();
        });
    }

    /**
     * 展示对话框
     */
    private void showDialogUpdate(ServerBean serverBean) {

        // OK opens the store page and exits, clearing the mandatory flag. No exits the app when
        // the update is mandatory (flag "0"); otherwise it records the check time and continues
        // start-up.
        UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog();
        updateVersionDialog.show(getSupportFragmentManager().beginTransaction(),"update_version_dialog");
        updateVersionDialog.setOnClickOKListener(new UpdateVersionDialog.OnClickOKListener() {
            @Override
            public void onClickOK() {
                loadNewVersionProgress();
                PreferenceUtils.savePreferences(getApplicationContext(), "mustupdate", false);
            }

            @Override
            public void onClickNO() {
                if(serverBean.getFlag().equals("0")){
                    AppManager.getInstance().appExit();
                    PreferenceUtils.savePreferences(getApplicationContext(), "mustupdate", true);
                }else {
                        PreferenceUtils.savePreferences(getApplicationContext(), "updateTime", System.currentTimeMillis());
                        initData();
                        updateVersionDialog.dismiss();
                }
            }
        });
    }

    /**
     * 加载最新版本
     */
    private void loadNewVersionProgress() {
        // Opens the app's store page with ACTION_VIEW, then exits the app through AppManager.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evvelor.jalrelia");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        AppManager.getInstance().appExit();
    }

    /* 离线模式节点 */
    private void offLine() {
        // Used when the link drops during a file read. It stops scanning, clears the reconnect
        // flag and opens DetailActivity; nothing happens if no IBle is available.
        BaseApplication app = (BaseApplication) getApplication();
        BleApplication bleApp = (BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = bleApp.getIBle();

        if (mBle == null)
            return;
        scanLeDevice(false);
        O2Constant.isReConnect = false;
        gotoAnotherActivity(DetailActivity.class);
        finish();
    }

    /**
     * Starts or stops the BLE scan on a background task, using the IBle instance held by
     * BleApplication.
     */
    private void scanLeDevice(final boolean enable) {
        BaseApplication app = (BaseApplication) getApplication();
        BleApplication bleApp = (BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = bleApp.getIBle();

        if (mBle == null)
            return;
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

}
