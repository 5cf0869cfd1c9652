/*
 * Hosts a three-page screen (history, measurement, settings) switched from a bottom navigation
 * bar, and runs the Bluetooth LE link to the device whose MAC address comes in as an intent extra.
 * onCreate picks the read and write characteristic UUIDs by whether a version extra was passed,
 * builds one shared connection in Constant and watches its state. On CONNECTED, notifications are
 * enabled and a start command is written. Each incoming frame is then validated and posted as an
 * InteractionEvent on EventBus. Connection failures trigger delayed retries, and onDestroy
 * disposes every subscription and clears the shared connection.
 */
package com.welromex.fetaldoppler.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.utils.ConnectionSharingAdapter;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.baselib.utils.LogUtils;
import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.application.BaseActivity;
import com.welromex.fetaldoppler.constant.Constant;
import com.welromex.fetaldoppler.databinding.FdActivityMainBinding;
import com.welromex.fetaldoppler.eventbus.ConnectStateEvent;
import com.welromex.fetaldoppler.eventbus.InteractionEvent;
import com.welromex.fetaldoppler.fragment.FdDashboardFragment;
import com.welromex.fetaldoppler.fragment.FdHistoryFragment;
import com.welromex.fetaldoppler.fragment.FdSettingFragment;
import com.welromex.fetaldoppler.realm.DataRecord;
import com.welromex.fetaldoppler.utility.ByteUtils;
import com.welromex.fetaldoppler.utility.DoubleClickExitHelper;
import com.welromex.fetaldoppler.utility.LogTool;
import com.welromex.fetaldoppler.utility.PdPrefUtil;
import com.evvelor.bp.dialog.JProgressDialog;
import com.welromex.fetaldoppler.widget.MyViewPager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.oom.idealrecorder.IdealRecorder;

public class FdMainActivity extends BaseActivity {


    /**
     * These are intent extra keys. FETAL_MAC carries the device address, and a non-empty
     * FETAL_VERSION selects the isP600L protocol.
     */
    public static final String FETAL_MAC = "fetal_mac";
    public static final String FETAL_VERSION = "fetal_version";
    private String mac_address;
    private final static String TAG = "BleLog";
    /**
     * Hex form of the command that is written once notifications are set up.
     * ByteUtils.hexToByteArray turns it into bytes.
     */
    private final static String startCmdHex = "FFFD0000000000000000FC";

    public FdActivityMainBinding binding;
    Toolbar toolbar;
    private MyViewPager viewPager;
    private BottomNavigationView bnve;

    private FdDashboardFragment measureFragment;
    private FdHistoryFragment historyFragment;
    private FdSettingFragment settingFragment;


    private RxBleDevice bleDevice;
    /**
     * Gathers every Rx subscription made here so that onDestroy can end them together. Once it is
     * disposed, anything added later is disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Context context;
    private Realm realm;
    private DoubleClickExitHelper mDoubleClickExitHelper;

    /**
     * Selects the frame parser in onNotificationReceived and is saved to preferences as
     * "current_p600l".
     */
    private boolean isP600L = false;//当前是否是P600L


    /**
     * These are static, so the UUIDs set by the most recently created instance apply to all code
     * in this class. initUUidSetting sets them before any connection is made.
     */
    private static UUID READ_UUID;
    private static UUID WRITE_UUID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initFields reads its views, and toolbar must be assigned
        // before setSupportActionBar uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.fd_activity_main);
        initFields();
        setSupportActionBar(toolbar);
        // context is set before initUUidSetting, which passes it to the preference helpers.
        context = this;
        IdealRecorder.getInstance().init(this);
        mac_address = getIntent().getStringExtra(FETAL_MAC);
        initUUidSetting();
        initView();
        // The RxBleClient and the shared connection live in Constant, so other classes can reach
        // the same link.
        Constant.bleClient = RxBleClient.create(context);
        // A null or empty address skips all Bluetooth setup.
        if (!TextUtils.isEmpty(mac_address)) {
            JProgressDialog.show(this);
            bleDevice = Constant.bleClient.getBleDevice(mac_address);
            disposables.add(bleDevice.observeConnectionStateChanges()
                    .observeOn(Schedulers.io())
                    .subscribe(this::onConnectionStateChange));
            // ConnectionSharingAdapter lets connectDevice, onConnectionStateChange and sendCmd
            // share one physical connection. establishConnection only connects once something
            // subscribes, which connectDevice does next.
            Constant.setConnection(bleDevice.establishConnection(false)
                    .compose(new ConnectionSharingAdapter()));
            connectDevice();//连接设备
        }

        mDoubleClickExitHelper = new DoubleClickExitHelper(this);

        // This Realm instance stays open until onDestroy closes it.
        realm = Realm.getInstance(Constant.getRealmConfig());
        RealmResults<DataRecord> all = realm.where(DataRecord.class).findAll();
        if (all != null) {
            BasePrefUtils.saveDefaultDeviceName(this, "MD1000AF4", "00010004");
        }
    }

    private void initUUidSetting() {
        String s = getIntent().getStringExtra(FETAL_VERSION);
        // Without a version extra, the default UUID pair and device type 0 are used. Any non-empty
        // value switches to the isP600L UUIDs, device type 2 and a fixed device name.
        if (TextUtils.isEmpty(s)) { //未传版本时使用P600的uuid
            READ_UUID = UUID.fromString("00005502-D102-11E1-9B23-00025B00A5A5");
            WRITE_UUID = UUID.fromString("00005501-D102-11E1-9B23-00025B00A5A5");
            BasePrefUtils.savePreferences(this, "current_device_type", 0);
        } else {
            //P600L的
            isP600L = true;
            READ_UUID = UUID.fromString("0000AE01-0000-1000-8000-00805F9B34FB");
            WRITE_UUID = UUID.fromString("0000AE02-0000-1000-8000-00805F9B34FB");
            String current_device_name = "FHR-666(BLE)";
            BasePrefUtils.saveDefaultDeviceName(this, current_device_name, "");
            BasePrefUtils.savePreferences(this, "current_device_type", 2);
            BasePrefUtils.savePreferences(this, "current_device_name", current_device_name);
        }

        // These run in both branches, so the stored flag always matches isP600L, and sound is
        // switched on each time the activity is created.
        BasePrefUtils.savePreferences(context, "current_p600l", isP600L);
        PdPrefUtil.savePreferences(context, "sound_switch", true);
        LogUtils.e("是否新版本：" + s);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handed entirely to DoubleClickExitHelper, whose return value decides
            // whether the event is consumed.
            return mDoubleClickExitHelper.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance that onCreate opened.
        if (realm != null) {
            realm.close();
            realm = null;
        }
        clearSubscription();
    }

    private void clearSubscription() {
        // Disposing stops the state, notification and write subscriptions. Clearing Constant's
        // connection makes connectDevice and sendCmd return early from then on.
        disposables.dispose();
        Constant.setConnection(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInteractionEvent(InteractionEvent interactionEvent) {
        String key = interactionEvent.getKey();
        switch (key) {
            case "connect_fail"://连接失败
                // onConnectionFailure posts "connect_fail", so this retries discovery every 2200
                // ms on the main thread until discovery succeeds or the connection is cleared.
                new Handler().postDelayed(this::connectDevice, 2200);
                break;
        }
    }

    private void initFields() {
        toolbar = binding.fdToolbar.fdToolbar;
        viewPager = binding.viewPager;
        bnve = binding.bnve.bnve;
    }

    private void initView() {
        // The fragments are created once here and reused by the adapter.
        measureFragment = new FdDashboardFragment();
        historyFragment = new FdHistoryFragment();
        settingFragment = new FdSettingFragment();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Page order is 0 history, 1 measurement, 2 settings. The navigation listener below
        // depends on these indices.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return historyFragment;
                    case 1:
                        return measureFragment;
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

        };

        viewPager.setAdapter(adapter);
        // A limit of count minus 1, which is 2, keeps all three pages alive, so no page is
        // destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        LogTool.wtf("碎片数", viewPager.getChildCount() + "");

        bnve.setOnNavigationItemSelectedListener(item -> {
            // While Constant.isRecording is set, returning false rejects the tab change and keeps
            // the current item selected.
            if (Constant.isRecording) {
                showToast(R.string.fd_finish_measure_notice);
                return false;
            }
            int itemId = item.getItemId();
            if (itemId == R.id.nav_history) {
                // The screen is kept on only for the measurement page. The history tab also posts
                // "history_page" to its listeners.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                toolbar.setTitle(R.string.fd_nav_history);
                viewPager.setCurrentItem(0);
                EventBus.getDefault().post(new InteractionEvent("history_page"));
            } else if (itemId == R.id.nav_measure) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                toolbar.setTitle(R.string.fd_nav_dashboard);
                viewPager.setCurrentItem(1);
            } else if (itemId == R.id.nav_setting) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                toolbar.setTitle(R.string.fd_nav_settings);
                viewPager.setCurrentItem(2);
            }
            return true;
        });
        // With an address, the activity opens on the measurement page. setSelectedItemId also runs
        // the listener above.
        if (mac_address != null) {
            viewPager.setCurrentItem(1);
            setTitle(R.string.fd_nav_dashboard);
            bnve.setSelectedItemId(R.id.nav_measure);
        } else {
            setTitle(R.string.fd_nav_history);
        }
    }

    /**
     * Subscribing to the shared connection starts the link. Services are then discovered and the
     * READ_UUID characteristic is looked up, and only the outcome matters here. An error goes to
     * onConnectionFailure, which leads to the retry in onInteractionEvent.
     */
    public void connectDevice() {
        // Returns until onCreate has stored a connection.
        if (Constant.getConnection() == null) {
            return;
        }
        // Discover characteristics
        disposables.add(Constant.getConnection()
                .flatMapSingle(RxBleConnection::discoverServices)
                .flatMapSingle(services -> services.getCharacteristic(READ_UUID))
                .observeOn(Schedulers.io())
                .subscribe(characteristic -> {
                }, this::onConnectionFailure, this::onConnectionFinished));


    }

    // When connection has failed.
    private void onConnectionFailure(Throwable throwable) {
        // Posting "connect_fail" makes onInteractionEvent schedule another connectDevice.
        LogTool.d("Connection error: " + throwable);
        EventBus.getDefault().post(new InteractionEvent("connect_fail"));
    }

    // When connection has been established.
    private void onConnectionFinished() {
        LogTool.d("onConnectionFinished ble connected");
    }

    /**
     * Runs on an io thread because of the observeOn in onCreate. DISCONNECTED and CONNECTED update
     * the flag and post a ConnectStateEvent, and other states are only logged.
     */
    public void onConnectionStateChange(RxBleConnectionState newState) {
        LogTool.d(newState.toString());
        LogUtils.e("连接状态：" + newState.toString());
        if (newState == RxBleConnectionState.DISCONNECTED) {
            Constant.isConnected = false;
            EventBus.getDefault().post(new ConnectStateEvent(false));
        } else if (newState == RxBleConnectionState.CONNECTED) {
            if (Constant.getConnection() == null) {
                LogTool.d("setup notification error, connection is null");
                return;
            }
            // setupNotification emits an inner Observable once notifications are enabled. doOnNext
            // uses that moment to send the start command on the UI thread, and flatMap(il -> il)
            // flattens the inner stream so each notified byte[] reaches onNotificationReceived.
            disposables.add(Constant.getConnection()
                    .flatMap(connection -> connection.setupNotification(WRITE_UUID))
                    .doOnNext(
                            il -> {
                                runOnUiThread(this::notificationHasBeenSetUp);
                                LogUtils.e("连接成功：");
                            })
                    .flatMap(il -> il)
                    .observeOn(Schedulers.io())
                    .subscribe(this::onNotificationReceived, this::onNotificationSetupFailure));
            // sendCmd drops commands while isConnected is false, so the flag is set here on the
            // same CONNECTED event.
            Constant.isConnected = true;
            EventBus.getDefault().post(new ConnectStateEvent(true));
            LogTool.d("connect state ble connected");
        }
    }

    // When notification setup has failed.
    private void onNotificationSetupFailure(Throwable throwable) {
        // Only logs, and no retry is scheduled for notification failures.
        LogTool.d("Notifications error: " + throwable);
        throwable.printStackTrace();
    }

    private void onNotificationReceived(byte[] bytes) {
        LogTool.d("sreceive bytes: " + bytes.length + " content:" + ByteUtils.bytesToHex(bytes));
        // The frame layout depends on the protocol chosen in initUUidSetting.
        if (isP600L) {
            receiveResponseP600L(bytes);
        } else {
            receiveResponse(bytes);
        }
    }

    private void receiveResponseP600L(byte[] bytes) {
        LogUtils.e("全部指令：" + ByteUtils.bytesToHex(bytes));
        // A frame is accepted only if it is exactly 20 bytes, starts with 0xA5 0x5A and has 4 at
        // index 4. Any other frame is dropped without notice.
        if (bytes == null || bytes.length != 20 ||
                (bytes[0] & 0xFF) != 0xA5 || (bytes[1] & 0xFF) != 0x5A ||
                (bytes[4] & 0xFF) != 4) { //根据校验规则判断数据是否有效1
            return;
        }
        LogUtils.e("数据指令：" + ByteUtils.bytesToHex(bytes));
        // & 0xFF reads the byte unsigned, and the value is capped at 240. For example, a byte of
        // 0xFA reads as 250 and is posted as 240. Byte 14 is passed through uncapped.
        int fs1 = bytes[12] & 0xFF;
        fs1 = Math.min(fs1, 240);
        int sen = bytes[14] & 0xFF;
        EventBus.getDefault().post(new InteractionEvent("notify", fs1, sen));
    }

    private void receiveResponse(byte[] bytes) {
        LogTool.d("response byte[] length" + bytes.length);
        // Accepts only 17-byte frames that begin with 0xFF 0xFC and have 4 at index 2.
        if (bytes == null || bytes.length != 17 ||
                (bytes[0] & 0xFF) != 0xFF || (bytes[1] & 0xFF) != 0xFC ||
                (bytes[2] & 0xFF) != 4) {//根据校验规则判断数据是否有效
            return;
        }

        int hr1 = bytes[11] & 0xFF; // miao
        int hr2 = bytes[12] & 0xFF; // probe

        int hr3 = bytes[13];        // time
        int sn = ByteUtils.byteToInt(bytes[14]); // sensitive

        // Index 11 is preferred, and index 12 is used only when index 11 is 0. For example, 0 and
        // 142 post 142, while 135 and 142 post 135. This path posts a single value.
        int fs1 = hr1 != 0 ? hr1 : hr2; //如果miao是0，获取probe的数据
        LogTool.d("hr1--hr2:" + hr1 + " " + hr2);
        EventBus.getDefault().post(new InteractionEvent("notify", fs1));
    }


    private void notificationHasBeenSetUp() {
        // This event tells listeners that notifications are live before the start command is
        // written.
        EventBus.getDefault().post(new InteractionEvent("notify_set"));//通知发送开启指令
        //开始监听，发送开启指令
        sendCmd(ByteUtils.hexToByteArray(startCmdHex));
        LogTool.d("notification Has Been SetUp");
    }


    /**
     * Calls made before the CONNECTED state, or after the connection is cleared, are ignored
     * without error.
     */
    public void sendCmd(byte[] bytes) {
        if (!Constant.isConnected)
            return;
        if (Constant.getConnection() == null)
            return;
        // Keeps the last command sent in Constant.CMD.
        Constant.CMD = bytes;
        LogTool.d("send cmd" + ByteUtils.bytesToHex(bytes));
        LogUtils.e("发送的指令：" + ByteUtils.bytesToHex(bytes));
        // take(1) completes after one write result, so each call performs a single write. Success
        // and failure are only logged.
        disposables.add(Constant.getConnection()
                .flatMapSingle(connection -> connection.writeCharacteristic(WRITE_UUID, bytes))
                .take(1)
                .subscribe(
                        characteristicValue -> {
                            onWriteSuccess();
                        },
                        this::onWriteFailure
                ));
    }

    // When write is successful.
    private void onWriteSuccess() {
        LogTool.d("Write success");
    }

    // When write has failed.
    private void onWriteFailure(Throwable throwable) {
        LogTool.d("Write error: " + throwable);
    }
}
