/*
 * Main screen for a Bluetooth recorder. It connects to the device, reads and stores its info,
 * syncs its clock, reads the recording list file, and then downloads each recording that is new
 * into Realm, one file after another. Service and listener callbacks post numeric codes to a
 * Handler, and each case starts the next step: connect (801), get info (900 or 805), parameter
 * sync (803 or 804), list read, then detail reads (1). State is shared through the static Constant
 * fields (binder, btConnectFlag, device, deviceName) and the static mDevice. When the intent
 * carries no device, no connection is made and the tabs are built from the device already stored.
 */
package com.evvelor.ixnedex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ixnedex.bluetooth.Logger;
import com.ixnedex.bluetooth.utils.StringUtils;
import com.evvelor.baselib.data.ecgai.Device;
import com.evvelor.baselib.obj.Bluetooth;
import com.evvelor.baselib.realm.dao.ixnedex.IxnedexExRealmDao;
import com.evvelor.baselib.realm.dto.ex.RealmDevice;
import com.evvelor.baselib.realm.dto.ex.RealmEcgDetail;
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem;
import com.evvelor.baselib.utils.ActivityManager;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.baselib.utils.BaseUtils;
import com.evvelor.baselib.view.NoScrollViewPager;
import com.evvelor.ixnedex.R;
import com.evvelor.ixnedex.bluetooth.BTConnectListener;
import com.evvelor.ixnedex.bluetooth.BTUtils;
import com.evvelor.ixnedex.bluetooth.BleUtils;
import com.evvelor.ixnedex.bluetooth.GetInfoThreadListener;
import com.evvelor.ixnedex.bluetooth.ParaSyncThreadListener;
import com.evvelor.ixnedex.bluetooth.ReadFileListener;
import com.evvelor.ixnedex.fragment.ExAIEcgFragment;
import com.evvelor.ixnedex.fragment.HistoryFragment;
import com.evvelor.ixnedex.fragment.SettingFragment;
import com.evvelor.ixnedex.objects.Constant;
import com.evvelor.ixnedex.utils.DoubleClickExitHelper;
import com.evvelor.ixnedex.utils.MsgUtils;
import com.evvelor.ixnedex.utils.PulbitExDBHelper;
import com.evvelor.ixnedex.viewmodel.ExAiActivityViewModel;
import com.evvelor.ixnedex.widget.ExProgressBarWithNumber;
import com.jalrelia.ecgai.ui.fragment.AiDiscoveryFragment;
import com.jalrelia.ecgai.util.ex.ExEcgDiagnosis;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the four callback interfaces of the Bluetooth service, so the service can report
 * connect, info, sync and file-read outcomes to this activity as each step finishes.
 */
public class IxnedexActivity extends AppCompatActivity implements BTConnectListener, GetInfoThreadListener,
        ParaSyncThreadListener, ReadFileListener {

    private ExAiActivityViewModel mainViewModel;
    private Context mContext;

    public MenuItem prevMenuItem;
    private Realm realm;

    @BindView(R.id.bottom_nav_view)
    BottomNavigationView bnve;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    //loading dialog for connecting
    private AlertDialog loadingDialog;

    /**
     * These two views belong to progessDialog. iniDialog looks them up, and tryDownload and
     * onReadPartFinished update them.
     */
    ExProgressBarWithNumber downloadBar;
    TextView downloadTitle;

    //download dialog for ecg data
    private Dialog progessDialog;

    private SettingFragment settingFragment;
    private Fragment historyFragment;

    private DoubleClickExitHelper mDoubleClickExitHelper;
    private AiDiscoveryFragment aiDiscoveryFragment;

    /**
     * Static so the target device outlives this instance. connectDevice, readDevice and the
     * broadcast receiver all read it.
     */
    public static BluetoothDevice mDevice;

    /**
     * The file requested with read type 2. Its bytes are decoded as the list of recordings by
     * readEcgList or readEcgListForAi.
     */
    public static final String HC_FILE_NAME = "1dlc.dat";

    private List<BluetoothDevice> deviceList = new ArrayList<>();
    private boolean interruptDiscover = false;
    /**
     * Counts connect failures in onConnectFailed. onConnectSuccess overwrites it with 3.
     */
    private int retryTimes = 0;

    /**
     * Recordings found new in the last list read, in list order. tryDownload fetches them one by
     * one, starting at downloadIndex.
     */
    private ArrayList<RealmEcgItem> unDownloadList = new ArrayList<>();
    /**
     * Index of the next entry in unDownloadList to fetch. It goes up by one on every detail read
     * that succeeds or fails, so one bad file does not stall the queue.
     */
    private int downloadIndex = 0;
    /**
     * Set when conn is bound on bonding, so onDestroy unbinds only a connection that was actually
     * made.
     */
    private boolean connBound = false;

    /**
     * setToolbar must run before connectDevice, because it calls iniDialog, which creates the
     * loadingDialog that connectDevice shows. In the connect path the ViewPager is not set up
     * here; readDevice builds it once the device info arrives. removeUndownloadedList runs last in
     * both paths.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_main);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        mainViewModel = new ViewModelProvider(this).get(ExAiActivityViewModel.class);
        Log.e("是独立开发就","圣诞快乐警方金克拉撒旦豆腐干豆腐干豆腐干豆腐干豆腐干风口浪尖");
        mContext = this;
        Constant.iniDir(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mDoubleClickExitHelper = new DoubleClickExitHelper(this);
        realm = IxnedexApplication.exRealm;

        Bluetooth b = getIntent().getParcelableExtra("linkIxnedexIntent");

        setToolbar();

        initReceiver();
        Logger.d("IxnedexActivity", "onCreate b == " + b);
        if (b != null) {
            mDevice = b.getDevice();
            Constant.deviceName = b.getName();
            Logger.d("IxnedexActivity", "onCreate b.getName() == " + b.getName());
            connectDevice();
        } else {
            //connect from main
            Constant.deviceName = BasePrefUtils.readStrPreferences(mContext, "current_ixnedex_ex_device");
            // Finds the stored device whose name matches the saved preference. The next line reads
            // its branch code, so a device with that name must exist in Realm.
            Constant.device = realm.where(RealmDevice.class)
                    .equalTo("name", Constant.deviceName)
                    .findFirst();
            BasePrefUtils.savePreferences(mContext, "current_device_branch_code", Constant.device.getBranchCode());
            // The device type code is picked by checking isLookee first and isDomestic second. The
            // same choice is repeated in readDevice.
            int deviceType = BaseUtils.isLookee(mContext) ? -35 :
                    BaseUtils.isDomestic(mContext) ? 36 : 35;
            BaseUtils.saveDeviceIfoWhenEnterMain(deviceType,
                    Constant.device.getName(), Constant.device.getSn());

            if (BaseUtils.isNormalModel()) {
                initView();
            } else {
                initViewForAI();
            }
        }

        // Items whose detail file never arrived keep a false download flag and are deleted here,
        // for every device. A later list read then finds no row with that date, so it queues them
        // again.
        removeUndownloadedList();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Connection is up. Mark it connected and ask for device info with a 1000 ms
                // timeout; the result returns as 900 or 805.
                case 801:
                    LogUtils.d("connected");
                    Constant.btConnectFlag = true;
                    Constant.binder.interfaceGetInfo(1000, IxnedexActivity.this);
                    break;
                //ecg data file finished, continue with the next one
                case 1:
                    // Code 1 is the read type that onReadSuccess and onReadFailed post after a
                    // detail file, so the queue moves on to the next entry.
                    tryDownload();
                    break;
                // msg.obj carries the info string passed to onGetInfoSuccess.
                case 900:
                    String info = (String) msg.obj;
                    readDevice(info);
                    break;
                // Parameter sync succeeded, so the recording list file is read next.
                case 803:
                    downloadFile(HC_FILE_NAME);
                    break;
                // Without device info, tryDownload still runs. The queue is empty at this point,
                // so its only effect is to close the dialogs.
                case 805:
                    Toast.makeText(mContext, "get info failed", Toast.LENGTH_SHORT).show();
                    tryDownload();
                    break;
                // A failed clock sync does not stop the chain: the list file is read just as on
                // success.
                case 804:
                    downloadFile(HC_FILE_NAME);
                    break;

                default:
                    break;
            }
        }

    };

    //try connecting device for switching access or device
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Constant.binder = BTUtils.LocalBinder.class.cast(service).getService();
            Constant.binder.interfaceConnect(mDevice, IxnedexActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtils.d("--Service Disconnected--");
            Constant.btConnectFlag = false;
            Constant.binder = null;
            unDownloadList = null;
            tryDownload();
        }
    };

    //try connecting device for switching access or device
    private ServiceConnection leConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Constant.binder = BleUtils.LocalBinder.class.cast(service).getService();
            Constant.binder.interfaceConnect(mDevice, IxnedexActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtils.d("--Service Disconnected--");
            Constant.btConnectFlag = false;
            Constant.binder = null;
        }
    };

    /**
     * Both dialogs are non-cancelable, so they close only through loadingDialogDismiss and
     * progressDialogDismiss.
     */
    private void iniDialog() {
        loadingDialog = new AlertDialog.Builder(mContext, R.style.alert_dialog_dark)
                .setView(R.layout.ex_bar_loading).setCancelable(false).create();

        progessDialog = new Dialog(mContext);
        progessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progessDialog.setContentView(R.layout.ex_download_progess);
        downloadTitle = progessDialog.findViewById(R.id.ex_download_title);
        downloadBar = progessDialog.findViewById(R.id.ex_download_progress);
        // A maximum of 100 matches onReadPartFinished, which scales a fraction of 0 to 1 by 100.
        downloadBar.setMax(100);
        downloadBar.setProgress(0);
        downloadTitle.setText("0/0");
        progessDialog.setCancelable(false);

    }

    public void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title text is set 50 ms after the action bar is installed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                toolbarTitle.setText(R.string.heart_check);
            }

        }, 50);

        iniDialog();
    }

    private void initView() {
        historyFragment = new HistoryFragment();
        settingFragment = new SettingFragment();
        // Removing the discovery item leaves two tabs, which match the two pages below.
        bnve.getMenu().removeItem(R.id.nav_discovery);

        // Page 0 is history and page 1 is settings. Any other index returns null, but getCount
        // limits the pager to 0 and 1.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                switch (i) {
                    case 0:
                        return historyFragment;
                    case 1:
                        return settingFragment;
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        // Each tab sets the toolbar title and moves the pager to its page. Returning true marks
        // the item as selected.
        bnve.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_ex_history:
                    toolbarTitle.setText(R.string.heart_check);
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.nav_ex_setting:
                    toolbarTitle.setText(R.string.nav_setting);
                    viewPager.setCurrentItem(1);
                    break;
            }
            return true;
        });
    }

    /**
     * Builds the three-page layout: history for this device, discovery, and settings. The device
     * name must contain a space, because its second space-separated token is passed to Device; a
     * name such as "A B" passes "B".
     */
    private void initViewForAI() {
        // A fresh Bundle is made for each fragment, so the two fragments do not share one
        // arguments object.
        Device currentDevice = new Device(35, Constant.deviceName, Constant.deviceName.split(" ")[1], "", "", "", 0, true, 2);
        BaseUtils.saveCurrentDevice(currentDevice);
        historyFragment = new ExAIEcgFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("current_device", currentDevice);
        historyFragment.setArguments(bundle);
        settingFragment = new SettingFragment();
        aiDiscoveryFragment = new AiDiscoveryFragment();

        bundle = new Bundle();
        bundle.putParcelable("current_device", currentDevice);
        aiDiscoveryFragment.setArguments(bundle);

        // Pages 0, 1 and 2 match the history, discovery and settings tabs in the listener below.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                switch (i) {
                    case 0:
                        return historyFragment;
                    case 1:
                        return aiDiscoveryFragment;
                    case 2:
                        return settingFragment;
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                return 3;
            }
        });

        bnve.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_ex_history:
                    toolbarTitle.setText(R.string.heart_check);
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.nav_discovery:
                    toolbarTitle.setText(R.string.nav_discover);
                    viewPager.setCurrentItem(1);
                    break;
                case R.id.nav_ex_setting:
                    toolbarTitle.setText(R.string.nav_setting);
                    viewPager.setCurrentItem(2);
                    break;
            }
            return true;
        });
    }


    /**
     * Registered in onCreate and unregistered in onDestroy. ACTION_FOUND and the pairing request
     * are received, but nothing is done with them.
     */
    public void initReceiver() {
        // Register for bluetooth device and adapter broadcasts
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        // Registration uses mContext, which onCreate set to this activity before calling here.
        mContext.registerReceiver(mReceiver, filter);
    }

    /**
     * Binding with BIND_AUTO_CREATE starts the service if it is not running. The connect itself
     * begins in leConn.onServiceConnected. It is also called again by onConnectFailed for a retry.
     */
    public void connectDevice() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        LogUtils.d("try connect device: " + mDevice.getName());
        Intent intent = new Intent();
        intent.setAction("com.evvelor.ixnedex.bluetooth.BleUtils");
        intent.setPackage(getPackageName());
        // Binding by action needs setPackage, because Android rejects implicit service intents.
        bindService(intent, leConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Handles the info JSON from code 900. It stores the device, saves it in preferences and
     * Realm, builds the tabs, and then sends the current time as "SetTIME" through
     * interfaceParaSync with a 5000 ms timeout. If the JSON is invalid, it shows a toast and
     * returns before the sync, so the chain stops there.
     */
    public void readDevice(String info) {
        Log.e("是的路口附近开了撒旦风口浪尖","圣诞快乐JFK了解士大夫艰苦拉萨的了解开发圣诞快乐警方解开了士大夫立刻就是的理解");
        try {
            // The RealmDevice is built from mDevice's name and the parsed JSON. Bad JSON throws
            // here, before anything is saved.
            RealmDevice device = new RealmDevice(mDevice.getName(), new JSONObject(info));
            Constant.device = device;
            if (settingFragment != null) {
                settingFragment.setSiteMenuVisible();
            }

            // The same name is saved under several preference keys. On a later launch without a
            // device extra, onCreate reads it back through "current_ixnedex_ex_device".
            BasePrefUtils.savePreferences(mContext, "current_ixnedex_ex_device", mDevice.getName());
            BasePrefUtils.savePreferences(mContext, "current_device_name", mDevice.getName());
            BasePrefUtils.savePreferences(mContext, "current_device_branch_code", device.getBranchCode());
            BasePrefUtils.saveDefaultDeviceName(mContext, mDevice.getName(), device.getBranchCode());

            int deviceType = BaseUtils.isLookee(mContext) ? -35 :
                    BaseUtils.isDomestic(mContext) ? 36 : 35;
            BaseUtils.saveDeviceIfoWhenEnterMain(deviceType, mDevice.getName(), Constant.device.getSn());

            // copyToRealmOrUpdate replaces any stored row for this device rather than adding a
            // duplicate.
            realm.executeTransaction(realm -> {
                realm.copyToRealmOrUpdate(device);
            });

            // The tabs are built only now, once Constant.device is set, so the settings page sees
            // the new device.
            if (BaseUtils.isNormalModel()) {
                initView();
            } else {
                initViewForAI();
            }

            // Both layout builders create a SettingFragment, so settingFragment is set by the time
            // this runs.
            settingFragment.lookeeShow();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Device invalid", Toast.LENGTH_SHORT).show();
            return;
        }

        // A failure to add the time is only logged. The sync request below is still sent, perhaps
        // with an empty object.
        JSONObject obj = new JSONObject();
        try {
            obj.put("SetTIME", StringUtils.makeSetTimeString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Constant.binder.interfaceParaSync(obj, 5000, this);
    }

    /**
     * Decodes the list file into items for the current device. It stores each one whose date is
     * not yet stored for this deviceName, queues it, and then starts downloading. With no current
     * device it returns without calling tryDownload, so the dialogs stay open.
     */
    public void readEcgList(byte[] buf) {

        if (BaseUtils.getCurrentDevice() == null) {
            LogUtils.e("getCurrentDevice is null");
            return;
        }
        LogUtils.d("current records size: " + realm.where(RealmEcgItem.class)
                .equalTo("deviceName", Constant.deviceName)
                .findAll().size());

        // The items are named after BaseUtils.getCurrentDevice(), while duplicates are looked up
        // by Constant.deviceName.
        ArrayList<RealmEcgItem> ecgItemArrayList = RealmEcgItem.Companion.decodeEcgList(BaseUtils.getCurrentDevice().getName(), buf);
        // An empty or undecodable list still calls tryDownload, which closes the dialogs because
        // the queue is empty.
        if (ecgItemArrayList == null || ecgItemArrayList.size() == 0) {
            tryDownload();
            return;
        }

        for (RealmEcgItem item : ecgItemArrayList) {
            RealmResults<RealmEcgItem> items = realm.where(RealmEcgItem.class)
                    .equalTo("deviceName", Constant.deviceName)
                    .equalTo("date", item.getDate()).findAll();
            // Date is the duplicate key. For example, a list of dates 10, 20 and 30 with 20
            // already stored saves and queues only 10 and 30.
            if (items == null || items.size() == 0) {
                realm.executeTransaction(myrealm -> {
                    myrealm.copyToRealm(item);
                    unDownloadList.add(item);
                });
            }
        }

        tryDownload();
    }

    /**
     * Like readEcgList, except that a logged-in user's duplicate check also filters on userId.
     */
    public void readEcgListForAi(byte[] buf) {

        if (BaseUtils.getCurrentDevice() == null) {
            LogUtils.e("getCurrentDevice is null");
            return;
        }
        LogUtils.d("current records size: " + realm.where(RealmEcgItem.class)
                .equalTo("deviceName", Constant.deviceName)
                .findAll().size());

        ArrayList<RealmEcgItem> ecgItemArrayList = RealmEcgItem.Companion.decodeEcgList(BaseUtils.getCurrentDevice().getName(), buf);
        if (ecgItemArrayList == null || ecgItemArrayList.size() == 0) {
            tryDownload();
            return;
        }

        LogUtils.d("decodeEcgList =", ecgItemArrayList.size());

        for (RealmEcgItem item : ecgItemArrayList) {
            RealmResults<RealmEcgItem> items;
            // When logged in, a recording stored under another user id does not count as a
            // duplicate, so it is saved and queued again.
            if (BaseUtils.hasLogin()) {
                items = realm.where(RealmEcgItem.class)
                        .equalTo("deviceName", Constant.deviceName)
                        .equalTo("date", item.getDate())
                        .equalTo("userId", BaseUtils.getUserId())
                        .findAll();

            } else {
                items = realm.where(RealmEcgItem.class)
                        .equalTo("deviceName", Constant.deviceName)
                        .equalTo("date", item.getDate())
                        .findAll();
            }

            if (items == null || items.size() == 0) {
                realm.executeTransaction(myrealm -> {
                    myrealm.copyToRealm(item);
                    unDownloadList.add(item);
                });
            }
        }

        tryDownload();
    }

    /**
     * Saves a downloaded detail file and marks its list item as done. The file name is turned back
     * into the date used to find the item, which is the reverse of the makeFileName call in
     * tryDownload. If no item has that date, nothing is saved.
     */
    public void readEcgDetail(String fileName, byte[] buf) {
        RealmEcgDetail detail = new RealmEcgDetail(fileName, Constant.deviceName, buf);
        long time = com.evvelor.baselib.utils.StringUtils.string2time(fileName);
        RealmEcgItem item = realm.where(RealmEcgItem.class)
                .equalTo("deviceName", Constant.deviceName)
                .equalTo("date", time)
                .findFirst();
        if (item == null) {
            return;
        }

        // The detail row, the download flag, the duration and the indicator from the diagnosis
        // bytes are written in one transaction, so the item is never marked as downloaded without
        // its detail.
        realm.executeTransaction(myrealm -> {
            myrealm.copyToRealm(detail);
            item.setDownloaded(true);
            item.setDuration(detail.getDuration());
            ExEcgDiagnosis diagnosis = new ExEcgDiagnosis(detail.getDiagnosisBytes());
            item.setIndicator(diagnosis.getIndicator());

        });

    }

    /**
     * AI-mode version. The lookup and save run inside the transaction, and the item's updates are
     * left to PulbitExDBHelper.afterBleRealmSaveForAi. If no item matches, the return ends the
     * lambda, so the transaction commits with no change.
     */
    public void readEcgDetailForAi(String fileName, byte[] buf) {
        realm.executeTransaction(myrealm -> {
            RealmEcgDetail detail = new RealmEcgDetail(fileName, Constant.deviceName, buf);
            long time = com.evvelor.baselib.utils.StringUtils.string2time(fileName);
            RealmEcgItem item = myrealm.where(RealmEcgItem.class)
                    .equalTo("deviceName", Constant.deviceName)
                    .equalTo("date", time)
                    .findFirst();
            if (item == null) {
                return;
            }
            myrealm.copyToRealm(detail);
            PulbitExDBHelper.afterBleRealmSaveForAi(item, detail);
        });
    }

    /**
     * The dialog is dismissed only while its activity is still alive. After this the field is
     * null, so later calls do nothing.
     */
    @SuppressLint("RestrictedApi")
    private void loadingDialogDismiss() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // The dialog's context wraps the activity it was created for, so getBaseContext is
                // taken to check whether that activity is finishing or destroyed.
                Context loadingContext = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                if (loadingContext instanceof Activity) {
                    Activity activity = (Activity) loadingContext;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        loadingDialog.dismiss();
                    }
                } else {
                    loadingDialog.dismiss();
                }
            }
            loadingDialog = null;
        }
    }

    /**
     * Same steps as loadingDialogDismiss, applied to the download progress dialog.
     */
    @SuppressLint("RestrictedApi")
    private void progressDialogDismiss() {
        if (progessDialog != null) {
            if (progessDialog.isShowing()) {
                Context loadingContext = ((ContextWrapper) progessDialog.getContext()).getBaseContext();
                if (loadingContext instanceof Activity) {
                    Activity activity = (Activity) loadingContext;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        progessDialog.dismiss();
                    }
                } else {
                    progessDialog.dismiss();
                }
            }
            progessDialog = null;
        }
    }

    /**
     * Moves the download queue on by one file. It closes the loading dialog, and then closes the
     * progress dialog and stops if the device is disconnected, the queue is null or empty, or
     * downloadIndex has passed the end. Otherwise it shows progress and asks for the next file as
     * read type 1. For example, with three queued items and downloadIndex 0 the title reads "1/3";
     * after three reads the index is 3 and the dialog closes.
     */
    public void tryDownload() {
        loadingDialogDismiss();
        if (!Constant.btConnectFlag) {
            progressDialogDismiss();
            return;
        }

        if (unDownloadList == null || unDownloadList.size() == 0) {
            progressDialogDismiss();
            return;
        }

        if (downloadIndex >= unDownloadList.size()) {
            progressDialogDismiss();
            return;
        }

        LogUtils.d("download progress: " + downloadIndex + " total: " + unDownloadList.size());

        RealmEcgItem item = unDownloadList.get(downloadIndex);

        // The dialog is shown on the first file and stays open between files. Progress starts
        // again at 0 for each one.
        if (!progessDialog.isShowing()) {
            progessDialog.show();
        }
        downloadTitle.setText((downloadIndex + 1) + "/" + unDownloadList.size());
        downloadBar.setProgress(0);

        //download current file
        String name = com.evvelor.baselib.utils.StringUtils.makeFileName(item.getDate());
        // The read is sent 150 ms later with a 5000 ms timeout. Its result comes back through
        // onReadSuccess or onReadFailed with type 1.
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                Constant.binder.interfaceReadFile(name, (byte) 1, 5000, IxnedexActivity.this);
            }
        }, 150);
    }

    /**
     * Reads a file as type 2, the list type, with a 1000 ms timeout and a 150 ms delay. Handler
     * cases 803 and 804 call it with HC_FILE_NAME.
     */
    public void downloadFile(String fileName) {
        new android.os.Handler().postDelayed(
                () -> Constant.binder.interfaceReadFile(fileName, (byte) 2, 1000, IxnedexActivity.this), 150);
    }

    /**
     * Deletes every stored item whose isDownloaded flag is false, whatever its device. The query
     * runs outside the transaction, and the deletes run inside it.
     */
    @SuppressLint("CheckResult")
    public void removeUndownloadedList() {
        RealmResults<RealmEcgItem> list = realm.where(RealmEcgItem.class)
                .equalTo("isDownloaded", false)
                .findAll();
        realm.executeTransaction(myrealm -> {
            for (RealmEcgItem item : list) {
                item.deleteFromRealm();
            }
        });
    }

    /**
     * Setting retryTimes to 3 means a later failure, such as a link drop, goes past the retry
     * branch in onConnectFailed.
     */
    @Override
    public void onConnectSuccess() {
        retryTimes = 3;
        MsgUtils.sendMsg(handler, 801);
    }

    /**
     * retryTimes starts at 0, so a fresh connection gets one attempt plus two retries. Failures 1
     * and 2 unbind and reconnect after 100 ms; failure 3 unbinds and falls through to tryDownload.
     * onConnectSuccess sets it to 3, so any failure after a successful connect makes it 4 and
     * never reconnects.
     */
    @Override
    public void onConnectFailed(byte code) {
        MsgUtils.sendMsg(handler, 802);
        retryTimes++;
        if (retryTimes >= 3) {
            if (retryTimes == 3) {
                unbindService(leConn);
            }
            tryDownload();
            return;
        }
        unbindService(leConn);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                connectDevice();
            }

        }, 100);

    }

    /**
     * The info string is sent to the handler as code 900, so readDevice runs inside handleMessage.
     */
    @Override
    public void onGetInfoSuccess(String str) {
        MsgUtils.sendMsg(handler, str, 900);
    }

    /**
     * Sent as 805, which shows a toast and calls tryDownload.
     */
    @Override
    public void onGetInfoFailed(byte code) {
        MsgUtils.sendMsg(handler, 805);
    }

    /**
     * Codes 803 and 804 both lead to the list read. Only the code differs between sync success and
     * failure.
     */
    @Override
    public void onParaSyncSuccess() {
        MsgUtils.sendMsg(handler, 803);
    }

    @Override
    public void onParaSyncFailed(byte code) {
        MsgUtils.sendMsg(handler, 804);
    }

    /**
     * The fraction is scaled to 0 to 100. For example, 0.42 gives 42. The bar is updated directly,
     * and the 806 message is not handled.
     */
    @Override
    public void onReadPartFinished(String fileName, byte type, float percent) {
        LogUtils.d(fileName + "部分完成  " + percent);
        MsgUtils.sendMsg(handler, 806, (int) (percent * 100));
        downloadBar.setProgress((int) (percent * 100));
    }

    /**
     * Type 2 is the list file and type 1 is a detail file. The type is posted to the handler
     * before the data is stored; for type 1 it reaches case 1, which calls tryDownload for the
     * next file.
     */
    @Override
    public void onReadSuccess(String fileName, byte type, byte[] buf) {
        MsgUtils.sendMsg(handler, type);

        if (type == 2) {
            LogUtils.d("current device type = ", BaseUtils.getCurrentDeviceType());
            if (BaseUtils.isNormalModel()) {
                readEcgList(buf);
            } else {
                // When logged in, this runs before readEcgListForAi, whose duplicate check filters
                // on the user id.
                if (BaseUtils.hasLogin()) {
                    IxnedexExRealmDao.exSetUserIdForUnUserData(BaseUtils.getUserId(), Constant.deviceName);
                }
                readEcgListForAi(buf);
            }

        } else if (type == 1) {
            LogUtils.d("current device type = ", BaseUtils.getCurrentDeviceType());

            // The index is advanced before the detail is stored, so the next file is queued even
            // if nothing matches in readEcgDetail.
            downloadIndex++;
            if (BaseUtils.isNormalModel()) {
                readEcgDetail(fileName, buf);
            } else {
                readEcgDetailForAi(fileName, buf);
            }

        }
    }

    /**
     * For a detail file, the message sent below reaches case 1, and tryDownload runs with
     * downloadIndex advanced, so the next file is requested. A failed list read (type 2)
     * goes straight to tryDownload, which closes the dialogs when nothing is queued.
     */
    @Override
    public void onReadFailed(String fileName, byte code, byte type) {
        LogUtils.d(fileName + "下载失败  " + code);
        if (type == 1) {
            downloadIndex++;
        }
        MsgUtils.sendMsg(handler, type, code);
        if (type == 2) {
            tryDownload();
        }
    }

    /**
     * The bond handling binds the classic BTUtils service by action. The ACL handling turns a
     * dropped link into a connection failure.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // found devices are ignored here
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // Runs on any bond-state broadcast, once mDevice reports that it is bonded.
                if (mDevice != null && mDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    LogUtils.d("完成配对");
                    Intent intent1 = new Intent("com.evvelor.azur.BTUtils");
                    intent1.setPackage(getPackageName());
                    connBound = true;
                    bindService(intent1, conn, Context.BIND_AUTO_CREATE);
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                LogUtils.d("msg: disconnected");
                // Only a link that was up is handled, so a disconnect before onConnectSuccess does
                // not reach onConnectFailed here.
                if (Constant.btConnectFlag) {
                    Constant.btConnectFlag = false;
                    if (leConn != null) {
                        unbindService(leConn);
                    }
                    // leConn has just been unbound. After a successful connect retryTimes is 3, so
                    // this call makes it 4, skips a second unbind, and ends in tryDownload, which
                    // closes the dialogs because btConnectFlag is now false.
                    onConnectFailed((byte) -1);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                LogUtils.d("扫描完成");
            }
        }
    };

    /**
     * The classic connection is unbound only if bonding bound it. The BLE connection is unbound,
     * and the service with the BTUtils action is stopped, only while btConnectFlag says the device
     * is connected.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册蓝牙广播
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (connBound) {
            connBound = false;
            unbindService(conn);
        }

        if (Constant.btConnectFlag) {
            Constant.btConnectFlag = false;
            unbindService(leConn);
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.setAction("com.evvelor.azur.BTUtils");
            stopService(intent);
        }
        ActivityManager.getInstance().removeActivity(this);

    }

    /**
     * The back key's result comes from DoubleClickExitHelper. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mDoubleClickExitHelper.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts true on the "activity_resume" LiveEventBus channel each time the activity comes to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LiveEventBus.get("activity_resume").post(true);
    }
}
