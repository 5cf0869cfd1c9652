/*
 * Pairs one device family, named by btName. For code-entry families the user types four characters
 * into the pin view, and the fragment looks for a scanned device named "<btName> <code>". On a
 * match, proceedConnect starts a 15-second timer and asks O2Constant.iBle to connect. Touch-link
 * families skip the code: an EventBus found-event whose advertised family matches marks the device
 * and sends it to mHandler. The timer stops on a characteristic broadcast, a start_read_data event
 * or onDestroy; if it fires, checkConnectSuccess offers a retry and resets the pairing state.
 */
package com.evvelor.jalrelia.fragment;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chaos.view.PinView;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.obj.Bluetooth;
import com.evvelor.baselib.utils.ScanRecordUtil;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTConstant;
import com.evvelor.lib.jalrelia.listener.BleScanCallback;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.eventbus.BluetoothFoundEvent;
import com.evvelor.jalrelia.eventbus.ConnectDeviceEvent;
import com.evvelor.jalrelia.eventbus.SupportDeviceFoundEvent;
import com.evvelor.jalrelia.obj.BluetoothController;
import com.xtremeprog.sdk.ble.BleService;
import com.xtremeprog.sdk.ble.IBle;
import com.xtremeprog.sdk.ble.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

import pl.droidsonroids.gif.GifImageView;

public class SNScanFragment extends Fragment implements BleScanCallback {

    /**
     * Bundle keys under which newInstance stores its arguments and onCreate reads them back.
     */
    private static final String ARG_DEVICE_CLASS = "device_class";
    private static final String ARG_BT_NAME = "bt_name";


    private static final int MSG_ER2_FOUND = 213;
    /**
     * mHandler answers this code with showDeviceNotFound.
     */
    private static final int MSG_SEARCH_TIMER = 335;
    /**
     * Shown as the title in onCreateView; onCreate replaces this default with the argument.
     */
    private String deviceClass = " ";

    private Context context;

    private InputMethodManager inputMethodManager;
    /**
     * Latest four-character code from the pin view, set in onTextChanged and again when mHandler
     * receives it.
     */
    private String SNCode;
    private Unbinder unbinder;
    /**
     * Filled by scanLeDevice from BleApplication; connect and disconnect calls use O2Constant.iBle
     * instead.
     */
    private IBle mBle;
    /**
     * Family name that picks the layout branch and the matching rules; it must be non-null by
     * onCreateView, since the first branch test calls contains on it.
     */
    private String btName;


    /**
     * 超时计时
     */
    private Timer connectTimer;
    /**
     * 读数据的广播接收器
     */
    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        /**
         * 接收从device中返回的数据
         */
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            // Either a read or a change notification shows the link is carrying data, so the
            // progress dialog and the 15-second timeout both stop; other actions are ignored.
            if ("com.xtremeprog.sdk.ble.characteristic_read".equals(action)
                    || "com.xtremeprog.sdk.ble.characteristic_changed".equals(action)) {
                LogTool.wtf("snscan", "get byte data from device");
                JProgressDialog.cancel();
                // Null until proceedConnect has run once.
                if (connectTimer != null) {
                    connectTimer.cancel();
                }
            }
        }
    };
    /**
     * Address of the device being paired; volatile because the EventBus background handlers write
     * it while the main thread reads it in checkConnectSuccess.
     */
    private volatile String connectingDeviceAddress;

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    /**
     * Shows the touch animation in the O2Ring, Oxyfit, KidsO2 and BabyO2 branches and is hidden
     * otherwise.
     */
    @BindView(R.id.gif_o2ring_connect)
    GifImageView gifImageView;
    @BindView(R.id.device_title)
    TextView deviceTitle;
    @BindView(R.id.device_image)
    GifImageView device_image;
    @BindView(R.id.pin_tip)
    TextView pin_tip;

    /**
     * Code entry; reaching exactly four characters starts the lookup, and setText("") resets it.
     */
    @BindView(R.id.pinview)
    PinView pinView;

    @BindView(R.id.ll_progress)
    LinearLayout linearProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the fragment; timer and EventBus background threads post here to reach the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogTool.wtf(ScanFragment.class, msg.what + "-----");
            switch (msg.what) {
                case MSG_SEARCH_TIMER:
                    showDeviceNotFound();
                    break;
                /*
                 * 通知连接本体超时
                 */
                case O2Constant.MSG_CONNECT_TIMER:
                    checkConnectSuccess();
                    break;
                /*
                 * 获取输入的SN码
                 */
                case O2Constant.MSG_SN_ENTERED:
                    // msg.obj is the String sent by onTextChanged; SNCode is overwritten with it
                    // before the lookup.
                    SNCode = (String) msg.obj;
                    checkDevice(SNCode);
                    break;
                // device to connect
                case O2Constant.MSG_DEVICE_FOUND:
                    // The object must be a Bluetooth, as checkDevice sends; any other type throws
                    // ClassCastException.
                    Bluetooth bluetooth = (Bluetooth) msg.obj;
                    LogTool.d("scanRecord Manufacture device name -- " + bluetooth.getName());
                    proceedConnect(bluetooth);
                    break;

            }
        }
    };

    /**
     * Same reset as a failed checkDevice: error dialog, empty pin view, no pending name. Clearing
     * the text fires onTextChanged with length 0, which sends nothing.
     */
    private void showDeviceNotFound() {
        LogUtils.d("sn dnf");
        showDialog();
        pinView.setText("");
        enteredDeviceName = null;
    }

    /**
     * Guard so that only the first matching touch-link advertisement starts a connection;
     * checkConnectSuccess clears it for a retry.
     */
    private volatile boolean o2ringPairFound = false;
    private volatile boolean o2PairFound = false;
    private volatile boolean er2PairFound = false;
    /**
     * Full name being looked up, e.g. "O2BAND 1234"; null when no lookup is pending.
     */
    volatile String enteredDeviceName;
    private Timer searchEnteredDeviceTimer;

    public SNScanFragment() {
        // Required empty public constructor
    }

    /**
     * Supply the display title and the family name; onCreate reads both back before onCreateView
     * needs btName.
     */
    public static SNScanFragment newInstance(String deviceClass, String btName) {
        SNScanFragment fragment = new SNScanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DEVICE_CLASS, deviceClass);
        args.putString(ARG_BT_NAME, btName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on mHandler when the 15-second timer fires; context is null after onDetach, and then no
     * dialog appears at all.
     */
    private void checkConnectSuccess() {
        O2Constant.addDeviceClick = false;//超时或者连接出现错误后可以再添加设备
        if (context != null) {
            new AlertDialog.Builder(context).setMessage(getString(R.string.retry_connect)).setCancelable(false).setTitle(getString(R.string.timeout)).setPositiveButton("ok", (dialog, which) -> {
                dialog.dismiss();
                if (O2Constant.connected) {
                    // A link is dropped only if the shared connected flag is set; with a null
                    // connectingDeviceAddress, requestDisconnect does nothing.
                    requestDisconnect(O2Constant.iBle, connectingDeviceAddress);
                }
                // Touch-link families keep their pin view hidden, so only code-entry families get
                // their text cleared for a new try; this is an exact match on btName, unlike the
                // contains tests in onCreateView.
                if (!ArrayUtils.contains(BTConstant.TouchLinkDeviceBtName, btName)) {
                    pinView.setText("");
                }
                JProgressDialog.cancel();
                o2ringPairFound = false;
                o2PairFound = false;
                enteredDeviceName = null;
                er2PairFound = false;
                // Fetches mBle again; the flags cleared above let the next found-event or code
                // start over.
                scanLeDevice(true);
            }).create().show();
        }
    }


    /**
     * Skipped when either value is null; the disconnect itself is handed to xUtils' task runner
     * instead of being called inline.
     */
    private void requestDisconnect(final IBle ble, final String address) {
        if (ble != null && address != null) {
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    ble.disconnect(address);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, deviceClass keeps " " and btName stays null.
        if (getArguments() != null) {
            deviceClass = getArguments().getString(ARG_DEVICE_CLASS);
            btName = getArguments().getString(ARG_BT_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_snscan, container, false);
        // Fills the annotated view fields through SNScanFragment_ViewBinding; the returned
        // Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, view);

        // context was set in onAttach, which runs before onCreateView.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        initListener();
        com.evvelor.baselib.utils.LogUtils.e("设备名：" + btName);
        // The first four branches are touch-link families that show the animation and hide the pin
        // view; every other name shows device_image and keeps pin entry. contains matches the
        // family anywhere, so "O2Ring 1234" takes this branch.
        if (btName.contains("O2Ring")) {
            pinView.setVisibility(View.GONE);
            pinView.setFocusable(false);
            device_image.setVisibility(View.GONE);
            gifImageView.setImageResource(R.drawable.o2ring_connect);
            gifImageView.setVisibility(View.VISIBLE);
            pin_tip.setText(getResources().getString(R.string.pin_tip_o2ring_touch));

            LogTool.d("device ", btName);
        } else if (btName.contains("Oxyfit")) {
            pinView.setVisibility(View.GONE);
            pinView.setFocusable(false);
            gifImageView.setFocusable(true);
            device_image.setVisibility(View.GONE);
            pin_tip.setText(R.string.pin_tip_oxyfit_touch);
            gifImageView.setVisibility(View.VISIBLE);
            gifImageView.setImageResource(R.drawable.oxyfit_connect);
            LogTool.d("device ", btName);
        } else if (btName.contains("KidsO2")) {
            pinView.setVisibility(View.GONE);
            pinView.setFocusable(false);
            device_image.setVisibility(View.GONE);
            gifImageView.setImageResource(R.drawable.kido2_sn);
            gifImageView.setVisibility(View.VISIBLE);
            pin_tip.setText(getResources().getString(R.string.pin_tip_o2ring_touch));

            LogTool.d("device ", btName);
        } else if (btName.contains("BabyO2")) {
            pinView.setVisibility(View.GONE);
            pinView.setFocusable(false);
            device_image.setVisibility(View.GONE);
            gifImageView.setImageResource(R.drawable.babyo2_sn);
            gifImageView.setVisibility(View.VISIBLE);
            pin_tip.setText(getResources().getString(R.string.pin_tip_baby));

            LogTool.d("device ", btName);
        } else {
            device_image.setVisibility(View.VISIBLE);
            gifImageView.setVisibility(View.GONE);
            // O2BAND is tested with contains, while "O2" and "O2M" need an exact match, so longer
            // names such as "O2M" never fall into the "O2" branch.
            if (btName.contains("O2BAND")) {
                device_image.setImageDrawable(getResources().getDrawable(R.drawable.sno2_sn));
            } else if ("O2".equals(btName)) {
                pin_tip.setText(R.string.ping_tip_ceo2);
                pin_tip.setGravity(Gravity.START);
            } else if (btName.contains("WearO2")) {
                device_image.setImageDrawable(getResources().getDrawable(R.drawable.wearo2_sn));
                pin_tip.setText(getResources().getString(R.string.pin_tip_o2ring));
            } else if (btName.contains("Oxylink")) {
                device_image.setImageDrawable(getResources().getDrawable(R.drawable.oxylink_sn));
                pin_tip.setText(getResources().getString(R.string.pin_tip_o2ring));
            } else if (btName.contains("SleepO2")) {
                device_image.setImageDrawable(getResources().getDrawable(R.drawable.slpo2_sn));
                pin_tip.setText(R.string.sn_tip_spo2);
                ViewGroup.LayoutParams layoutParams = device_image.getLayoutParams();
                // Layout params are in pixels, so this is 400 by 400 pixels whatever the screen
                // density.
                layoutParams.height = 400;
                layoutParams.width = 400;
                device_image.setLayoutParams(layoutParams);
            } else if (btName.contains("SleepU")) {
                device_image.setImageDrawable(getResources().getDrawable(R.drawable.sleepu_sn));
            } else if (btName.equals("O2M")) {
                pin_tip.setText(R.string.o2m_hint);
                device_image.setImageDrawable(getResources().getDrawable(R.drawable.o2m_devices_img));
            }
        }

        deviceTitle.setText(deviceClass);
        // Paired with the unregisterReceiver call in onDestroy.
        context.registerReceiver(mBleReceiver, BleService.getIntentFilter());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Clears any old code, focuses the pin view and asks the input method to show the keyboard;
     * onResume calls it for code-entry families.
     */
    private void requestPinEntryFocus() {
        pinView.setText("");
        pinView.requestFocus();
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initListener() {

        pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("beforeTextChanged", s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogTool.d(start + before + count + "onTextChanged" + s.toString());
                // Runs on every edit, so the lookup starts each time the text reaches exactly four
                // characters; typing 1, 2, 3, 4 sends "1234", and deleting one and retyping sends
                // it again.
                if (s.length() == 4) {
                    JProgressDialog.show(context);
                    // getActivity() must be non-null here; the keyboard is hidden before the
                    // lookup's result dialog can appear.
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0); //隐藏
                    SNCode = s.toString();
                    // Hands the code to mHandler instead of calling checkDevice directly, so the
                    // lookup runs after this text callback returns.
                    MsgUtils.sendMsg(mHandler, SNCode, O2Constant.MSG_SN_ENTERED);
                    LogTool.d("SNScanFra");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged", s.toString());
            }
        });

        // Clearing addDeviceClick lets the user start another add after leaving; popBackStack is
        // skipped when no fragment manager is available.
        btnBack.setOnClickListener((view) -> {

            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0); //隐藏

            O2Constant.addDeviceClick = false;
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }


        });
    }

    /**
     * Replaces the title and family name without touching the views; only later checks, such as
     * the one in onResume, see the new name.
     */
    public void onButtonPressed(String deviceName, String btname) {
        this.deviceClass = deviceName;
        this.btName = btname;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers any stored sticky found-events at once, so a device advertised
        // before this point can still start pairing.
        EventBus.getDefault().register(this);
    }

    private void startScan() {
        // Waits 500 ms on a new handler for the current thread's looper before calling
        // searchingState.
        new Handler().postDelayed(() -> searchingState(), 500);
    }

    private void searchingState() {
        scanLeDevice(true);
    }

    /**
     * Looks up BleApplication in BaseApplication's app map by class name and stores its IBle in
     * mBle; bleApplication must be present, or the toString call throws.
     */
    private void scanLeDevice(final boolean enable) {
        BaseApplication baseApplication = (BaseApplication) (context.getApplicationContext());
        BleApplication bleApplication = (BleApplication) BaseApplication.getAppHashMap().get(BleApplication.class.getName());
        LogTool.wtf("get bleApplication in snScan", bleApplication.toString());
        this.mBle = bleApplication.getIBle();
    }

    /**
     * 根据输入的sn码来与扫描到的远程连接设备做匹配
     */
    public void checkDevice(String SNcode) {
        // Family plus a space plus the code, e.g. btName "SleepU" and code "1234" give "SleepU
        // 1234", which must equal a scanned name exactly.
        enteredDeviceName = btName + " " + SNcode;
        // Only logs the shared raw device list; the match below uses BluetoothController's list.
        for (BluetoothDevice leDevice : O2Constant.mLeDevices) {
            LogTool.wtf("snScan", leDevice.getName());
        }
        Bluetooth device = null;
        boolean connectDeviceFlag = false;
        ArrayList<Bluetooth> scannedDeviceList = BluetoothController.getDevices();
        if (!scannedDeviceList.isEmpty()) {
            for (int i = 0; i < scannedDeviceList.size(); i++) {
                LogUtils.d(scannedDeviceList.get(i).getName() + "==device list==" + scannedDeviceList.get(i).getMacAddr());
                // The first exact match wins, and its address is stored before the loop breaks; a
                // null SNcode never matches.
                if (SNcode != null && enteredDeviceName.equals(scannedDeviceList.get(i).getName())) {
                    connectDeviceFlag = true;
                    device = scannedDeviceList.get(i);
                    connectingDeviceAddress = device.getMacAddr();
                    break;
                }
            }
        }
        if (connectDeviceFlag) {
            // The progress dialog is hidden here, and proceedConnect shows it again once mHandler
            // handles the found message.
            JProgressDialog.cancel();
            MsgUtils.sendMsg(mHandler, device, O2Constant.MSG_DEVICE_FOUND);
        } else {
            LogUtils.d("sn dnf");
            // No match: error dialog, cleared pin view and no pending name, so a new
            // four-character code starts a fresh lookup.
            showDialog();
            pinView.setText("");
            enteredDeviceName = null;
        }
    }

    /**
     * 连接前操作
     */
    private void proceedConnect(Bluetooth device) {
        // Blocks the screen while connecting and records the device name in the shared
        // O2Constant.connectingDeviceName.
        JProgressDialog.show(context);
        connectingDeviceAddress = device.getMacAddr();
        O2Constant.connectingDeviceName = device.getName();

        if (searchEnteredDeviceTimer != null) {
            searchEnteredDeviceTimer.cancel();
        }
        // The timer starts before the connect request, so a request that never answers still ends
        // in checkConnectSuccess after 15 seconds.
        connectTimer();
        requestConnect(O2Constant.iBle, connectingDeviceAddress);
    }

    /**
     * Progress is cancelled even when no dialog can be shown because the fragment is detached.
     */
    private void showDialog() {
        JProgressDialog.cancel();
        if (context != null) {
            new AlertDialog.Builder(context).setMessage(getString(R.string.retry_sn)).setCancelable(false).setNeutralButton("ok", (dialog, which) -> dialog.dismiss()).create().show();
        }
    }

    /**
     * 连接设备
     */
    private void requestConnect(final IBle ble, final String address) {
        LogTool.wtf(ScanFragment.class, "requestConnect");
        // A null ble is only logged; the check below then skips the request, and only the
        // 15-second timer ends the attempt.
        if (ble == null) {
            LogTool.wtf("snScan", "mBle is null");
        }
        if (ble != null && address != null) {

            x.task().run(new Runnable() {
                @Override
                public void run() {
                    ble.requestConnect(address);
                }
            });
        }
    }

    /**
     * 15秒连接计时开始
     */
    private void connectTimer() {
        // Each call makes a new Timer and keeps it in connectTimer; its single task runs after
        // 15000 ms on the timer's own thread and only posts MSG_CONNECT_TIMER, so
        // checkConnectSuccess runs on mHandler's thread.
        O2Constant.addDeviceClick = true; //准备读取设备数据的时候不再添加设备,等待超时或者读数据成功或者读数据失败的时候可以添加新设备
        connectTimer = new Timer();
        connectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MsgUtils.sendMsg(mHandler, O2Constant.MSG_CONNECT_TIMER);
            }
        }, 15000L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectDeviceEvent(ConnectDeviceEvent connectDeviceEvent) {
        LogTool.wtf("snScan", "start read");
        // Only start_read_data matters: reading has begun, so the progress dialog and the timeout
        // stop, just as in the broadcast receiver.
        switch (connectDeviceEvent.getKey()) {
            case "start_read_data":
                JProgressDialog.cancel();
                if (connectTimer != null) {
                    connectTimer.cancel();
                }
                break;

            default:
                break;
        }
    }

    /**
     * BACKGROUND mode runs this off the main thread, and sticky delivery can pass on an event that
     * was posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBluetoothFoundEvent(BluetoothFoundEvent bluetoothFoundEvent) {

        BluetoothDevice device = bluetoothFoundEvent.getBluetooth().getDevice();
        String deviceName = bluetoothFoundEvent.getBluetooth().getName();
        LogTool.wtf("snscan  onBluetoothFoundEvent", device.getName() + "--" + deviceName);

        String btName_bluetoothFound = null;
        if (deviceName != null) {
            // The part before the first space is the family, e.g. "O2Ring 1234" gives "O2Ring"; a
            // null name leaves it null, so no family matches.
            btName_bluetoothFound = deviceName.split(" ")[0];

        }
        if (!o2ringPairFound) {
            // The fragment's family and the device's family must agree; each of the four
            // touch-link families is checked as its own pair.
            if ((btName.contains("Oxyfit") && "Oxyfit".equals(btName_bluetoothFound)) || (btName.contains("O2Ring") && "O2Ring".equals(btName_bluetoothFound)) || (btName.contains("KidsO2") && "KidsO2".equals(btName_bluetoothFound)) || (btName.contains("BabyO2") && "BabyO2".equals(btName_bluetoothFound))) {
                o2ringPairFound = true;
                connectingDeviceAddress = device.getAddress();
                // The dialog is posted to mHandler because this method runs on a background
                // thread.
                mHandler.post(() -> JProgressDialog.show(context));
                MsgUtils.sendMsg(mHandler, bluetoothFoundEvent.getBluetooth(), 1014);
                return;
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onSupportDeviceFoundEvent(SupportDeviceFoundEvent supportDeviceFoundEvent) {
        BluetoothDevice device = supportDeviceFoundEvent.getDevice();
        byte[] record = supportDeviceFoundEvent.getScanRecord();
        // Reads the name out of the raw scan record through ScanRecordUtil instead of from the
        // device object.
        String deviceName = ScanRecordUtil.parseDeviceName(record);
        LogTool.wtf("snscan", device.getName() + "--" + deviceName);
        String btName_supportDeviceFound = null;
        if (deviceName != null) {
            btName_supportDeviceFound = deviceName.split(" ")[0];

        }
        // O2Ring can also pair from raw scan records: besides the family match, the record's 0xFF
        // entry from parseRecord, stored under -1 because Java bytes are signed, must be exactly
        // "4EF301".
        if (!o2ringPairFound && (btName.contains("O2Ring")) && "O2Ring".equals(btName_supportDeviceFound)) {
            if ("4EF301".equals(parseRecord(record).get(-1))) {
                o2ringPairFound = true;
                connectingDeviceAddress = device.getAddress();
                // The handler takes a Bluetooth at 1014; the event's own BluetoothDevice is wrapped.
                MsgUtils.sendMsg(mHandler, new Bluetooth(Bluetooth.getDeviceModel(deviceName), deviceName, device, 0), 1014);
            }
        }

        // Apart from pairing, any supported family is added once to the shared
        // O2Constant.mLeDevices while nothing is connected; BluetoothDevice equality compares
        // addresses, so a repeated advertisement is not added again.
        if (ArrayUtils.contains(BTConstant.supportDeviceBtName, btName_supportDeviceFound) && !O2Constant.mLeDevices.contains(device) && !O2Constant.connected) {
            LogUtils.d("SNScanFragment device found==" + device.getName() + "==" + device.getAddress());
            O2Constant.mLeDevices.add(device);
        } else {
            LogUtils.d("SNScanFragment 非02设备--snscan" + device.getName() + "--" + device.getAddress());
        }

    }


    @Override
    public void onDeviceFound(BluetoothDevice device, byte[] scanRecord) {

    }

    @Override
    public void onConnectEvent(boolean isConnected) {
        if (isConnected) {
            // Relays the link state to mHandler as a message.
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_CONNECTED);
        } else {
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_DISCONNECTED);
        }
    }

    @Override
    public void onServiceDiscovered(BluetoothDevice device) {
        // Posts the BluetoothDevice itself on the default bus, reaching any subscriber for that
        // type.
        EventBus.getDefault().post(device);
    }

    @Override
    public void onAttach(Context context) {
        // Kept for dialogs, the receiver and system services; onDetach sets it back to null.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exact membership test: touch-link names keep the pin view unfocusable, and every other
        // name gets a cleared, focused pin view and the keyboard.
        if (ArrayUtils.contains(BTConstant.TouchLinkDeviceBtName, btName)) {
            pinView.setFocusable(false);
        } else {
            requestPinEntryFocus();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The dialog helpers check for null so that they do not use a detached context.
        context = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Balances the register in onStart, so events stop reaching the fragment once it stops.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        JProgressDialog.cancel();
        // context is still set here because onDestroy runs before onDetach; this undoes the
        // registerReceiver call from onCreateView.
        this.context.unregisterReceiver(mBleReceiver);

        // Cancels any pending timeout so that it does not fire after the fragment is gone.
        if (connectTimer != null) {
            connectTimer.cancel();
        }

        if (searchEnteredDeviceTimer != null) {
            searchEnteredDeviceTimer.cancel();
        }
    }

    /**
     * Splits an advertising record into its length-type-data structures and maps each type to its
     * data as upper-case hex.
     */
    public static Map<Integer, String> parseRecord(byte[] scanRecord) {
        Map<Integer, String> map = new HashMap<>();
        int index = 0;
        while (index < scanRecord.length) {
            // Each structure starts with a length byte that counts the type byte plus the data; a
            // zero length marks the padding after the last structure.
            int length = scanRecord[index++];
            if (length == 0) break;
            // The type stays a signed byte, so 0xFF is stored under -1.
            int type = scanRecord[index];
            if (type == 0) break;
            // Data is the length - 1 bytes after the type, e.g. bytes 04 09 41 42 43 give type 9
            // and "414243"; if the record ends early, copyOfRange pads with zero bytes.
            byte[] data = Arrays.copyOfRange(scanRecord, index + 1, index + length);
            if (data != null && data.length > 0) {
                StringBuilder hex = new StringBuilder(data.length * 2);
                for (int i = 0; i < data.length; i++) {
                    hex.append(String.format("%02X", data[i]));
                }
                // A repeated type overwrites the earlier entry.
                map.put(type, hex.toString());
            }
            // Moves past the type and data onto the next length byte: 1 + 4 = 5 in the example
            // above.
            index += length;
        }
        return map;
    }


}
