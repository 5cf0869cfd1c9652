/*
 * Hosts a three-page main screen (history, measuring dashboard, settings) behind a bottom
 * navigation bar, and when started with a device address extra it drives a Bluetooth LE link to
 * that device. onCreate creates the client, stores a shared connection observable in Constant,
 * watches connection state, and starts connectDevice. On CONNECTED it enables notifications on the
 * read characteristic, which leads to writing the start command, and matching five-byte replies
 * are posted as "notify" events. Connection errors post "connect_fail", which onInteractionEvent
 * answers by retrying after a delay. Link status lives in static fields of Constant that other
 * screens share, and this activity's subscriptions are disposed together in onDestroy.
 */
package com.welromex.vcomin.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.utils.ConnectionSharingAdapter;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.application.BaseActivity;
import com.welromex.fetaldoppler.constant.Constant;
import com.welromex.fetaldoppler.databinding.FdActivityMainBinding;
import com.welromex.fetaldoppler.eventbus.ConnectStateEvent;
import com.welromex.fetaldoppler.eventbus.InteractionEvent;
import com.welromex.fetaldoppler.fragment.FdHistoryFragment;
import com.welromex.fetaldoppler.fragment.FdSettingFragment;
import com.welromex.fetaldoppler.realm.DataRecord;
import com.welromex.fetaldoppler.utility.ByteUtils;
import com.welromex.fetaldoppler.utility.DoubleClickExitHelper;
import com.welromex.fetaldoppler.utility.LogTool;
import com.evvelor.bp.dialog.JProgressDialog;
import com.welromex.fetaldoppler.widget.MyViewPager;
import com.welromex.vcomin.fragment.DashboardFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.oom.idealrecorder.IdealRecorder;

public class MainActivity extends BaseActivity {
    private static final String TAG = "VCM_MainActivity";
    /**
     * Intent extra key for the device address. An empty value skips connecting but, being
     * non-null, still opens the dashboard page in initView.
     */
    public static final String VCM_MAC = "vcm_mac";
    Toolbar toolbar;
    private MyViewPager viewPager;
    public FdActivityMainBinding binding;
    private Realm realm;
    private BottomNavigationView bnve;
    private DoubleClickExitHelper mDoubleClickExitHelper;
    private DashboardFragment measureFragment;
    private FdHistoryFragment historyFragment;
    private FdSettingFragment settingFragment;
    private String mac_address;
    private RxBleDevice bleDevice;
    private Context context;
    /**
     * Collects the state, discovery and notification subscriptions so onDestroy can dispose them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Command frames kept as hex text and converted with ByteUtils.hexToByteArray just before
     * writing.
     */
    private static final String startCmdHex = "FFFD0000000000000000FC";
    private static final String stopCmdHex = "FFFA0A0A";
    /**
     * Replies arrive as notifications on READ_UUID, and commands are written to WRITE_UUID.
     */
    private static final UUID READ_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initFields reads views from it, and setSupportActionBar
        // needs the toolbar that initFields assigns.
        binding = DataBindingUtil.setContentView(this, R.layout.fd_activity_main);
        initFields();
        setSupportActionBar(toolbar);
        context = getApplicationContext();
        //init audio encode
        IdealRecorder.getInstance().init(this);
        //get device mac address
        mac_address = getIntent().getStringExtra(VCM_MAC);
        initView();
        Constant.bleClient = RxBleClient.create(context);
        if (!TextUtils.isEmpty(mac_address)) {
            JProgressDialog.show(this);
            bleDevice = Constant.bleClient.getBleDevice(mac_address);
            // This watcher is registered before the link is opened, and it delivers state
            // callbacks on an io thread.
            disposables.add(bleDevice.observeConnectionStateChanges()
                    .observeOn(Schedulers.io())
                    .subscribe(this::onConnectionStateChange));
            // establishConnection is lazy and connects only when connectDevice subscribes;
            // ConnectionSharingAdapter lets later subscribers for notifications and writes reuse
            // that one link instead of opening another.
            Constant.setConnection(bleDevice.establishConnection(false).compose(new ConnectionSharingAdapter()));
            connectDevice();
        }
        mDoubleClickExitHelper = new DoubleClickExitHelper(this);
        // Kept open until onDestroy closes it.
        realm = Realm.getInstance(Constant.getRealmConfig());
        RealmResults<DataRecord> test = realm.where(DataRecord.class).findAll();
        if (test != null) {
            BasePrefUtils.saveDefaultDeviceName(this, "VCOMIN", "00010004");
            LogTool.wtf(TAG, "有数据", BasePrefUtils.readStrPreferences(this, "current_device_name"));
        } else {
            LogTool.wtf(TAG, "无数据");
        }
        //current device type vcomin
        BasePrefUtils.savePreferences(this, "current_device_type", 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The helper decides whether Back exits.
            return mDoubleClickExitHelper.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after closing keeps a second pass from closing the instance again.
        if (realm != null) {
            realm.close();
            realm = null;
        }
        clearSubscription();
    }

    private void clearSubscription() {
        // Disposing the subscriptions releases their hold on the shared link, and nulling it makes
        // connectDevice and sendCmd return early afterwards.
        disposables.clear();
        Constant.setConnection(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInteractionEvent(InteractionEvent event) {
        String key = event.getKey();
        switch (key) {
            case "connect_fail":
                // Retries on the main thread after 2200 ms; each further failure posts another
                // "connect_fail", so retries repeat, and a retry that runs after onDestroy finds
                // the connection null and stops.
                new Handler().postDelayed(this::connectDevice,2200);
                break;
            default:
                break;
        }
    }

    private void initFields() {
        toolbar = binding.fdToolbar.fdToolbar;
        viewPager = binding.viewPager;
        bnve = binding.bnve.bnve;
    }

    private void setToolbarStatus(int type) {
        switch (type) {

        }
    }

    private void initView() {
        measureFragment = new DashboardFragment();
        historyFragment = new FdHistoryFragment();
        settingFragment = new FdSettingFragment();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

        // Page indexes must match the setCurrentItem calls in the navigation listener: 0 history,
        // 1 dashboard, 2 settings.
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
        // A limit of 2 keeps all three fragments alive while switching pages.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        bnve.setOnNavigationItemSelectedListener((item) -> {
            // While a measurement is recording, switching is refused, and returning false leaves
            // the selected item unchanged.
            if (Constant.isRecording) {
                showToast(R.string.fd_finish_measure_notice);
                return false;
            }
            int itemId = item.getItemId();
            if (itemId == R.id.nav_history) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                toolbar.setTitle(R.string.fd_nav_history);
                setToolbarStatus(0);
                viewPager.setCurrentItem(0);
                EventBus.getDefault().post(new InteractionEvent("history_page"));
            } else if (itemId == R.id.nav_measure) {
                // The screen is kept on only while the dashboard page is shown.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                toolbar.setTitle(R.string.fd_nav_dashboard);
                setToolbarStatus(0);
                viewPager.setCurrentItem(1);
            } else if (itemId == R.id.nav_setting) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                toolbar.setTitle(R.string.fd_nav_settings);
                setToolbarStatus(0);
                viewPager.setCurrentItem(2);
            }
            return true;
        });
        // setSelectedItemId runs the listener above, which also sets the toolbar title and the
        // keep-screen-on flag for the dashboard.
        if (mac_address != null) {
            viewPager.setCurrentItem(1);
            setTitle(R.string.fd_nav_dashboard);
            bnve.setSelectedItemId(R.id.nav_measure);
        } else {
            setTitle(R.string.fd_nav_history);
        }
    }

    public void connectDevice() {
        // No shared link exists when no address was given or after onDestroy.
        if (Constant.getConnection() == null) {
            LogTool.d("connection is null");
            return;
        }
        // Subscribing starts the shared connection; discovering services and then finding the
        // write characteristic counts as success, and the characteristic value is ignored. An
        // error anywhere in this chain goes to onConnectionFailure.
        disposables.add(Constant.getConnection()
                .flatMapSingle(rxBleConnection -> rxBleConnection.discoverServices())
                .flatMapSingle(rxBleDeviceServices -> rxBleDeviceServices.getCharacteristic(WRITE_UUID))
                .observeOn(Schedulers.io())
                .subscribe(
                        characteristic -> {
                        },
                        this::onConnectionFailure,
                        this::onConnectionFinished
                ));
    }

    private void onConnectionFailure(Throwable throwable) {
        Log.d(TAG, "Connection error: " + throwable);
        // onInteractionEvent receives this and schedules a retry of connectDevice.
        EventBus.getDefault().post(new InteractionEvent("connect_fail"));
    }

    private void onConnectionFinished() {
        Log.d(TAG, "onConnectionFinished ble connected");
    }

    /**
     * Called on an io thread because of observeOn in onCreate.
     */
    public void onConnectionStateChange(RxBleConnection.RxBleConnectionState newState) {
        Log.d(TAG, newState.toString());
        if (newState == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
            //disconnect
            Constant.isConnected = false;
            EventBus.getDefault().post(new ConnectStateEvent(false));
        } else if (newState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            if (Constant.getConnection() == null) {
                Log.d(TAG, "setup notification error, connection is null");
                return;
            }
            // doOnNext fires once notifications are enabled and hops to the UI thread to send the
            // start command; the second flatMap then flattens the inner observable into individual
            // byte arrays for onNotificationReceived.
            disposables.add(Constant.getConnection()
                    .flatMap(rxBleConnection -> rxBleConnection.setupNotification(READ_UUID))
                    .doOnNext(notificationObservable -> runOnUiThread(this::notificationHasBeenSetUp))
                    .flatMap(notificationObservable -> notificationObservable)
                    .observeOn(Schedulers.io())
                    .subscribe(this::onNotificationReceived, this::onNotificationSetupFailure));
            //connected
            Constant.isConnected = true;
            EventBus.getDefault().post(new ConnectStateEvent(true));
            Log.d(TAG, "connect state ble connected");
        }
    }

    private void setupNotification() {
        if (Constant.getConnection() == null) {
            Log.d(TAG, "setup notification error, connection is null");
            return;
        }
        Constant.getConnection()
                .flatMap(rxBleConnection -> rxBleConnection.setupNotification(READ_UUID))
                .doOnNext(notificationObservable -> runOnUiThread(this::notificationHasBeenSetUp))
                .flatMap(notificationObservable -> notificationObservable)
                .observeOn(Schedulers.io())
                .subscribe(this::onNotificationReceived, this::onNotificationSetupFailure);
    }

    private void onNotificationSetupFailure(Throwable throwable) {
        Log.d(TAG, "Notifications error: " + throwable);
        throwable.printStackTrace();
    }

    private void onNotificationReceived(byte[] bytes) {
        Log.d(TAG, "sreceive bytes: " + bytes.length + " content:" + ByteUtils.bytesToHex(bytes));
        receiveResponse(bytes);
    }

    private void receiveResponse(byte[] bytes) {
        Log.d(TAG, "response byte[] length == " + bytes.length);
        // Frames of any length other than 5 are ignored.
        if (bytes.length != 5) {
            return;
        }
        // Masking with 0xff compares bytes as unsigned values, since Java bytes are signed and
        // 0xAA is stored as -86. A frame 55 AA 01 03 xx posts "notify" with value 3.
        if ((bytes[0] & 0xff) == 0x55 &&
                (bytes[1] & 0xff) == 0xAA &&
                (bytes[2] & 0xff) == 0x01) {
            int tool = bytes[3] & 0xff;
            byte code = bytes[4];
            EventBus.getDefault().post(new InteractionEvent("notify", tool));

        }
    }

    private void notificationHasBeenSetUp() {
        EventBus.getDefault().post(new InteractionEvent("notify_set"));
        // The start command is written only after notifications on the read characteristic are
        // enabled.
        sendCmd(ByteUtils.hexToByteArray(startCmdHex));
        Log.d(TAG, "notification Has Been SetUp");
    }

    private void stopMeasure() {
        sendCmd(ByteUtils.hexToByteArray(stopCmdHex));
    }

    public void sendCmd(byte[] cmd) {
        // Commands are dropped silently when the link is down or the shared connection is gone.
        if (!Constant.isConnected) {
            return;
        }
        if (Constant.getConnection() == null) {
            return;
        }
        // Stores the last command in Constant.CMD for other code to read.
        Constant.CMD = cmd;
        Log.d(TAG, "send cmd" + ByteUtils.bytesToHex(cmd));
        // take(1) ends the subscription after the first write result, so it stops holding the
        // shared connection.
        Constant.getConnection()
                .flatMapSingle(rxBleConnection -> rxBleConnection.writeCharacteristic(WRITE_UUID, cmd))
                .take(1)
                .subscribe(
                        bytes -> onWriteSuccess(),
                        this::onWriteFailure
                );
    }

    private void onWriteSuccess() {
        Log.d(TAG, "Write success");
    }

    private void onWriteFailure(Throwable throwable) {
        Log.d(TAG, "Write error: " + throwable);
    }

    private void initBle() {
        RxBleDevice bleDevice = RxBleClient.create(this).getBleDevice("02:00:00:00:00:01");
        bleDevice.establishConnection(false)
                .flatMap(rxBleConnection -> rxBleConnection.setupNotification(WRITE_UUID))
                .doOnNext(notificationObservable -> {

                })
                .flatMap(notificationObservable -> notificationObservable)
                .subscribe(bytes -> {

                }, throwable -> {

                });
    }
}
