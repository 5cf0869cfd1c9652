/*
 * Scans for supported Bluetooth LE oximeter devices, lists them in two grids and connects to the
 * one the user picks or to a single remembered device. Scan and connection callbacks arrive
 * through BleScanCallback and the mBleReceiver broadcast, and are passed as messages to mHandler,
 * which does all view updates. deviceFound sorts each device into a handler message. Those
 * messages fill data_list, which backs the "my devices" grid, and data_list_add_device, which
 * backs the add-device grid. The shared lists and flags on O2Constant (mLeDevices, addDeviceClick,
 * connected) carry state to other screens. A 3 s timer drives auto-connect, and a 15 s one-shot
 * timer bounds each connect that a grid tap starts.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.activity.BThelpActivity;
import com.evvelor.lib.jalrelia.activity.DetailActivity;
import com.evvelor.lib.jalrelia.activity.HelpCenterActivity;
import com.evvelor.lib.jalrelia.activity.HelpCenterLookeeActivity;
import com.evvelor.lib.jalrelia.activity.MainActivity;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTConstant;
import com.evvelor.lib.jalrelia.listener.BleScanCallback;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.xtremeprog.sdk.ble.BleService;
import com.xtremeprog.sdk.ble.IBle;
import com.xtremeprog.sdk.ble.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

/**
 * The three BleScanCallback methods do no view work themselves; they only post to mHandler or to
 * EventBus.
 */
public class O2ScanFragment extends Fragment implements BleScanCallback, View.OnClickListener {

    /**
     * Reassigned from BleApplication on every scanLeDevice call and offline-data click, so it is
     * null until one of those has run.
     */
    private IBle mBle;

    @BindView(R.id.bt_tip)
    TextView btTip;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.add_device_grid)
    GridView addDeviceGrid;
    @BindView(R.id.linear_progress)
    LinearLayout linearProgress;
    @BindView(R.id.bt_help)
    TextView btHelp;
    @BindView(R.id.choose_device)
    LinearLayout chooseDevice;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.btn_service)
    Button btnService;

    /**
     * Inflated only once per fragment instance, then rebound by ButterKnife each time onCreateView
     * runs.
     */
    private View RootView;
    private Unbinder unbinder;
    @BindView(R.id.my_devices)
    LinearLayout myDevices;
    @BindView(R.id.my_device_pb)
    ProgressBar myDevicePb;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.btn_offline)
    Button btnOffline;
    @BindView(R.id.my_device_list)
    LinearLayout myDeviceList;
    private SimpleAdapter adapter;
    private SimpleAdapter adapterAddDevice;
    /**
     * from and to are parallel arrays: the key at index i fills the view with id to[i] in each
     * my_device_item tile, so their order must match.
     */
    String[] from = {"image", "text", "sn_text", "mac_text"};
    int[] to = {R.id.image, R.id.text, R.id.sn_text, R.id.mac_text};
    /**
     * addKey[0] and addKey[1] are also the map keys that showAddDeviceButton writes, so renaming
     * one means changing both places.
     */
    String[] addKey = {"image0", "text0"};
    int[] addValue = {R.id.image, R.id.text};
    /**
     * Created lazily and reused by every add-device tap.
     */
    O2SNScanFragment snScanFragment;
    /**
     * Filled by initDefaultDevice on each onCreateView without being cleared; repeated names are
     * harmless because it is only queried with contains.
     */
    ArrayList<String> defaultDeviceNames = new ArrayList<>();        //list for default devices

    /**
     * Nothing shown here sets this true, so each of the three special branches in deviceFound can
     * fire.
     */
    private boolean defaultConnectFlag = false;


    /**
     * Repeats every 3 s to trigger checkDefaultDevice. A cancelled Timer cannot be rescheduled, so
     * initTimer builds a new one.
     */
    private Timer timer;
    /**
     * One-shot connect timeout, created anew by connectTimer() on each my-devices tap.
     */
    private Timer connectTimer;

    /**
     * Set only by MSG_CHOOSE_DEVICE; disConnectState reconnects to this device's address.
     */
    private BluetoothDevice device;
    /**
     * Any characteristic read or change broadcast is taken as proof the link is working, so the
     * pending 15 s timeout is cancelled. If no tap has created connectTimer yet, cancel throws and
     * the catch absorbs it.
     */
    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if ("com.xtremeprog.sdk.ble.characteristic_read".equals(action) || "com.xtremeprog.sdk.ble.characteristic_changed".equals(action)) {
                LogTool.d("get byte data from device");
                try{
                    connectTimer.cancel();
                    //connect success,cancel connect timer
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    };

    private void clearDeviceInfo() {
        O2Constant.mLeDevices.clear();
        LogTool.d("device info cleared");
    }

    private static class ViewHolder {
        TextView deviceName;

    }

    /**
     * Each map is one grid tile. data_list is keyed by from, data_list_add_device by addKey, and
     * both only grow while the fragment lives.
     */
    private List<Map<String, Object>> data_list = new ArrayList<>();
    private List<Map<String, Object>> data_list_add_device = new ArrayList<>();

    /**
     * Name prefixes (the text before the first space) that already have an add-device tile, so
     * each prefix appears once.
     */
    private ArrayList<String> addDeviceClass = new ArrayList<>();


    /**
     * Every device-carrying case casts msg.obj to BluetoothDevice. Cases 1022 and 1019 must match
     * the numbers deviceFound sends.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case O2Constant.MSG_CONNECTED: {
                    connectingState();
                    break;
                }
                case O2Constant.MSG_DEVICE_FOUND: {
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    deviceFound(device);
                    break;
                }
                case O2Constant.MSG_ADD_DEVICE: {
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    addDevice(device);
                    break;
                }
                // Sent for names in defaultDeviceNames. lastDevicesFound must run before
                // addDevice, because addDevice puts the device into mLeDevices and
                // lastDevicesFound adds no tile for a device already there.
                case 1022: {
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    LogTool.d("last device found msg --" + device.getName());
                    lastDevicesFound(device, true);
                    addDevice(device);
                    break;
                }
                case O2Constant.MSG_UPDATER_DEVICE: {
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    LogTool.d("last device found msg --" + device.getName());
                    lastDevicesFound(device, true);
                    addDevice(device);
                    break;
                }
                // Arrives every 3 s until timer is cancelled.
                case O2Constant.MSG_SCAN_TIMER: {
                    checkDefaultDevice();
                    break;
                }
                case O2Constant.MSG_CONNECT_TIMER:{
                    checkConnectSuccess();
                    break;
                }
                // Sent for the last used device. Unlike 1022, this path leaves the progress panel
                // up and the timer running, so checkDefaultDevice can still auto-connect.
                case 1019: {
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    shide(device);
                    break;
                }
                case O2Constant.MSG_DISCONNECTED: {
                    disConnectState();
                    break;
                }
                // Stops scanning before connecting. The device is stored in the field so a later
                // disconnect can reconnect to it.
                case O2Constant.MSG_CHOOSE_DEVICE: {
                    device = (BluetoothDevice) msg.obj;
                    if (device == null || mBle == null) {
                        break;
                    }
                    String mac = device.getAddress();
                    scanLeDevice(false);
                    requestConnect(mBle, mac);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Runs 15 s after a grid tap unless the receiver cancelled the timer. OK tears down any link,
     * rescans, clears addDeviceClick so the grid takes taps again, and closes the progress dialog.
     * The catch covers a detached fragment, where getString throws.
     */
    private void checkConnectSuccess() {
        try{
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.retry_connect))
                    .setCancelable(false)
                    .setTitle(getString(R.string.timeout))
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (O2Constant.connected) {
                                requestDisconnect(mBle, connectingDeviceAddress);
                            }
                            scanLeDevice(true);
                            O2Constant.addDeviceClick = false;
                            JProgressDialog.cancel();
                        }
                    }).create().show();
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * Reconnects only when a device was chosen through MSG_CHOOSE_DEVICE. The connect is posted 50
     * ms later, while the progress bar shows at once.
     */
    private void disConnectState() {
        LogUtils.d("reConnect");
        if (mBle == null || device == null) {
            return;
        }

        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestConnect(mBle, device.getAddress());
            }
        }, 50);
        connectingState();
    }


    /**
     * ButterKnife.bind must come before any view access. initTimer starts the 3 s polling, and the
     * receiver is registered each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (RootView == null) {
            // Inflated with a null parent, so the layout root's XML layout params are not resolved
            // against container.
            RootView = inflater.inflate(R.layout.fragment_scan, null);
        }
        unbinder = ButterKnife.bind(this, RootView);
        btHelp.getPaint().setUnderlineText(true);
        linearProgress.setVisibility(View.VISIBLE);
        InitHelpCenter();
        initListener();
        initTimer();
        initDefaultDevice();
        getActivity().registerReceiver(mBleReceiver, BleService.getIntentFilter());
        return RootView;
    }

    /**
     * Stops polling and drops any queued scan-timer message so checkDefaultDevice cannot touch
     * views after unbind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeMessages(O2Constant.MSG_SCAN_TIMER);
        unbinder.unbind();
    }

    /**
     * The saved branch code picks which help activity the service button opens; a code in neither
     * list hides the button.
     */
    private void InitHelpCenter() {
        String currentBranchCode = PreferenceUtils.readStrPreferences(getActivity(), "current_device_branch_code");
        if (ArrayUtils.contains(O2Constant.vtmSellingDevices, currentBranchCode)) {
            btnService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                }
            });
        } else if (ArrayUtils.contains(O2Constant.lookeeSellingDevices, currentBranchCode)) {
            btnService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), HelpCenterLookeeActivity.class));
                }
            });
        } else {
            btnService.setVisibility(View.GONE);
        }
    }

    /**
     * Reads one saved name per key in O2Constant.defaultDevicePrefKeys, plus the last device's
     * name and address.
     */
    private void initDefaultDevice() {
        for (int i = 0; i < O2Constant.defaultDevicePrefKeys.length; i++) {
            defaultDeviceNames.add(PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), O2Constant.defaultDevicePrefKeys[i]));
        }
        curDeviceName = PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "current_device_name");
        curDeviceAddress = PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "device_address");
    }


    /**
     * Handles the last used device: it gets a my-devices tile (shown without hiding the progress
     * panel) and an add-device tile. The activity check skips work if the message arrives after
     * detach.
     */
    public void shide(BluetoothDevice device) {
        if (getActivity() != null) {
            lastDevicesFound(device, false);
            showAddDeviceButton(device);
            addDeviceInfo(device);
        }
    }

    /**
     * First run is immediate (delay 0), then every 3000 ms.
     */
    private void initTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                MsgUtils.sendMsg(mHandler, timer, O2Constant.MSG_SCAN_TIMER);
            }
        }, 0, 3000);
    }


    /**
     * Auto-connects only when exactly one device has been recorded and its full name equals the
     * saved current_device_name. For example, one recorded device whose name equals the saved one
     * stops the scan, shows "connecting", cancels polling and connects. With two recorded devices
     * nothing happens and the user must pick.
     */
    private void checkDefaultDevice() {
        String preDeviceName = PreferenceUtils.readStrPreferences(getActivity(), "current_device_name");
        if (O2Constant.mLeDevices.size() == 1 && preDeviceName != null &&
                preDeviceName.equals(O2Constant.mLeDevices.get(0).getName())) {
            scanLeDevice(false);
            tvProgress.setText(getString(R.string.connecting));
            timer.cancel();
            requestConnect(mBle, O2Constant.mLeDevices.get(0).getAddress());
        }
    }

    /**
     * O2Constant.addDeviceClick works as a one-tap latch for both grids: the first tap sets it and
     * later taps are ignored until something clears it, such as the timeout dialog.
     */
    private void initListener() {
        btnOffline.setOnClickListener(viewOfflineData);
        btHelp.setOnClickListener(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!O2Constant.addDeviceClick) {
                    O2Constant.addDeviceClick = true;
                    // mac_text holds the address that lastDevicesFound stored for this tile.
                    TextView text = (TextView) view.findViewById(R.id.mac_text);
                    LogTool.d("Grid text" + text.getText().toString());
                    connectingDeviceAddress = text.getText().toString();
                    JProgressDialog.show(getActivity());
                    connectTimer();
                    requestConnect(mBle, text.getText().toString());
                }

            }
        });
        addDeviceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!O2Constant.addDeviceClick) {
                    O2Constant.addDeviceClick = true;
                    TextView text = (TextView) view.findViewById(R.id.text);
                    String deviceName = text.getText().toString();//Checkme O2
                    LogTool.d("add device Grid text --" + deviceName);
                    // The replacements undo the display renaming done in showAddDeviceButton, so
                    // the SN scan gets the Bluetooth name prefix as well as the shown label.
                    String deviceNamePre = deviceName.replace("Checkme O2", "O2").replace("SnoreO2", "O2BAND");//O2
                    turnToSNScan(deviceName, deviceNamePre);
                }


            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_help) {
            startActivity(new Intent(getActivity(), BThelpActivity.class));
        }
    }


    /**
     * Arguments are handed over before the fragment is added on top of R.id.content with a
     * back-stack entry. The host must be MainActivity for the callback cast.
     */
    private void turnToSNScan(String cls_name,  String bt_name) {
        if (snScanFragment == null) {
            snScanFragment = new O2SNScanFragment();
            LogTool.d("new snscanFrag");
        }
        LogTool.d("Addr array" + O2Constant.mLeDevices.toString());
        snScanFragment.onButtonPressed(cls_name,  bt_name);
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, snScanFragment).addToBackStack(null).commit();
        ((MainActivity) getActivity()).setCallback(snScanFragment);
    }

    /**
     * Waits 500 ms before showing the search state; the activity check covers detach within that
     * delay.
     */
    @Override
    public void onStart() {
        super.onStart();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) searchingState();
            }
        }, 500);


    }

    /**
     * Matches on the name up to the first space, e.g. a name "XYZ 0123" is checked as "XYZ", and
     * ignores every device while O2Constant.connected is set. A null name throws inside the try
     * and the device is skipped.
     */
    @Override
    public void onDeviceFound(BluetoothDevice device, byte[] scanRecord) {
        try {
            String deviceName = device.getName().split(" ")[0];

            if (ArrayUtils.contains(BTConstant.supportDeviceBtName, deviceName) && !O2Constant.connected) {
                LogUtils.d("scanfrag device found==" + device.getName() + "==" + device.getAddress());
                MsgUtils.sendMsg(mHandler, device, O2Constant.MSG_DEVICE_FOUND);
            } else {
                LogUtils.d("非02设备--scan" + device.getName() + "--" + device.getAddress());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both outcomes go through mHandler so the state changes run in its handler.
     */
    @Override
    public void onConnectEvent(boolean connected) {
        if (connected) {
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_CONNECTED);
        } else {
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_DISCONNECTED);
        }
    }


    /**
     * Classifies on an x.task() worker and posts the result back. Checks run in priority order:
     * last used name, then any name containing "Updater", then a saved default name, else a plain
     * new device. A name that is both last used and default is sent only as 1019.
     */
    private void deviceFound(final BluetoothDevice device) {
        x.task().run(new Runnable() {
            @Override
            public void run() {
                if(getActivity() == null ){
                    return;
                }
                if(device.getName() == null){
                    return;
                }
                String deviceName = device.getName();
                boolean findLastDevice = curDeviceName != null  && curDeviceName.equals(deviceName) && !defaultConnectFlag;
                boolean findUpdaterDevice = deviceName.contains("Updater")&& !defaultConnectFlag;
                boolean isDefaultDevice = defaultDeviceNames.contains(deviceName) && !defaultConnectFlag;   //this is default device

                if (findLastDevice) {
                    MsgUtils.sendMsg(mHandler, device, 1019);
                } else if (findUpdaterDevice) {
                    MsgUtils.sendMsg(mHandler, device, O2Constant.MSG_UPDATER_DEVICE);
                } else if (isDefaultDevice) {
                    MsgUtils.sendMsg(mHandler, device, 1022);
                    LogTool.d("last device found msg send --" + deviceName);
                } else {
                    MsgUtils.sendMsg(mHandler, device, O2Constant.MSG_ADD_DEVICE);
                }
            }
        });

    }

    /**
     * Dedup uses mLeDevices, checked before addDeviceInfo records the device, so each device gets
     * at most one tile. showChooseDevice true also swaps the progress panel for the device list
     * and stops polling.
     */
    public void lastDevicesFound(BluetoothDevice device, boolean showChooseDevice) {
        if (showChooseDevice) {
            linearProgress.setVisibility(View.GONE);
            chooseDevice.setVisibility(View.VISIBLE);
            btHelp.setVisibility(View.GONE);
            btTip.setVisibility(View.GONE);
            timer.cancel();
        }
        myDeviceList.setVisibility(View.VISIBLE);
        myDevices.setVisibility(View.VISIBLE);

        if (device != null && !O2Constant.mLeDevices.contains(device)) {
            addDeviceInfo(device);
            Map<String, Object> map = new HashMap<String, Object>();
            // Icon choice tests the name prefix with contains in this order, so the first matching
            // substring wins; unmatched prefixes get the default icon.
            String btName = device.getName().split(" ")[0];

            if (btName.contains("SleepO2")) {
                map.put("image", R.drawable.slpo2_device);
            } else if (btName.contains("O2BAND")) {
                map.put("image", R.drawable.sno2_device);
            } else if (btName.contains("O2Ring")) {
                map.put("image", R.drawable.o2ring_device);
            } else if (btName.contains("WearO2")) {
                map.put("image", R.drawable.wearo2_device);
            } else if (btName.contains("SleepU")) {
                map.put("image", R.drawable.sleepu_device);
            } else {
                map.put("image", R.drawable.checko2_device);
            }

            // Only the first supported name gets a label prefix; other prefixes show O2BAND
            // renamed and are otherwise unchanged.
            if (BTConstant.supportDeviceBtName[0].equals(btName)) {

                map.put("text", "Checkme " + btName);
            } else {
                map.put("text", btName.replace("O2BAND", "SnoreO2"));
            }
            if (device.getName().contains("Updater")) {
                map.put("sn_text", "Updater");
            } else {
                // Shows the last four characters of the full name, so the name must be at least
                // four characters long.
                map.put("sn_text", device.getName().substring(device.getName().length() - 4));
            }

            map.put("mac_text", device.getAddress());

            data_list.add(map);
            //新建适配器
            adapter = new SimpleAdapter(getActivity(), data_list, R.layout.my_device_item, from, to);
            gridView.setAdapter(adapter);
            LogTool.d(device.getName() + "Grid added" + device.getAddress() + "\n" + O2Constant.mLeDevices.toString());
        }
    }

    /**
     * Recording the device here means a later lastDevicesFound call for it adds no my-devices
     * tile.
     */
    private void addDevice(BluetoothDevice device) {
        linearProgress.setVisibility(View.GONE);
        chooseDevice.setVisibility(View.VISIBLE);
        btHelp.setVisibility(View.GONE);
        btTip.setVisibility(View.GONE);
        addDeviceInfo(device);
        showAddDeviceButton(device);
        timer.cancel();
    }

    /**
     * A device with a null name gets no tile. Otherwise one tile per name prefix, built the same
     * way as the my-devices icon and label.
     */
    private void showAddDeviceButton(BluetoothDevice device) {

        String className = null;
        if (device.getName() != null) {
            className = device.getName().split(" ")[0];
        }
        LogTool.d(className + "addDeviceClass --" + addDeviceClass.toString());
        if (!addDeviceClass.contains(className) && className != null) {
            addDeviceClass.add(className);
            Map<String, Object> map = new HashMap<String, Object>();

            if (className.contains("SleepO2")) {
                map.put(addKey[0], R.drawable.slpo2_device);

            } else if (className.contains("O2BAND")) {
                map.put(addKey[0], R.drawable.sno2_device);
            } else if (className.contains("O2Ring")) {
                map.put(addKey[0], R.drawable.o2ring_device);
            } else if (className.contains("WearO2")) {
                map.put(addKey[0], R.drawable.wearo2_device);
            } else if (className.contains("SleepU")) {
                map.put(addKey[0], R.drawable.sleepu_device);
            } else if (className.contains("Oxyfit")) {
                map.put(addKey[0], R.drawable.oxyfit_device);
            } else {
                map.put(addKey[0], R.drawable.checko2_device);
            }

            if (BTConstant.supportDeviceBtName[0].equals(className)) {
                map.put(addKey[1], "Checkme " + className);
            } else {
                map.put(addKey[1], className.replace("O2BAND", "SnoreO2"));
            }

            data_list_add_device.add(map);
            //新建适配器
            if (getActivity() != null) {
                adapterAddDevice = new SimpleAdapter(getActivity(), data_list_add_device, R.layout.add_device_grid_item, addKey, addValue);
                addDeviceGrid.setAdapter(adapterAddDevice);
            }
            LogTool.d("add device Grid added --" + device.getName());
        }

    }

    /**
     * Duplicates are filtered by BluetoothDevice.equals, which compares hardware addresses.
     */
    private void addDeviceInfo(BluetoothDevice device) {
        if (device != null && !O2Constant.mLeDevices.contains(device)) {
            O2Constant.mLeDevices.add(device);
        }
    }


    /**
     * Called 500 ms after onStart; resets the progress panel before scanning.
     */
    private void searchingState() {
        linearProgress.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        tvProgress.setText(R.string.search_device);
        scanLeDevice(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        scanLeDevice(true);
    }

    /**
     * Stops the connect timeout, unregisters the receiver registered in onCreateView and stops
     * scanning.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if(connectTimer != null){
                connectTimer.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        getActivity().unregisterReceiver(mBleReceiver);
        scanLeDevice(false);
    }


    private void connectingState() {
        progress.setVisibility(View.VISIBLE);
    }


    /**
     * Looks up BleApplication in the app map by its full class name and refreshes mBle from it.
     * Start and stop calls run on an x.task() worker; a null IBle only logs and returns.
     */
    private void scanLeDevice(final boolean enable) {

        BaseApplication baseApplication = (BaseApplication) getActivity().getApplicationContext();
        BleApplication app = (BleApplication) baseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = app.getIBle();

        if (mBle == null) {
            LogTool.d("mBle == null ");
            LogTool.d("mBle == null ");
            LogTool.d("mBle == null ");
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
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    mBle.stopScan();
                }
            });
        }
    }

    /**
     * The IBle comes in as a parameter, which hides the field. A null IBle or address is ignored;
     * the connect runs on an x.task() worker.
     */
    private void requestConnect(final IBle mBle, final String mac) {
        if (mBle == null || mac == null) {
            return;
        }
        x.task().run(new Runnable() {
            @Override
            public void run() {
                mBle.requestConnect(mac);
            }
        });
        LogUtils.d("--request connect--" + mac);
    }

    /**
     * Schedules a single MSG_CONNECT_TIMER 15000 ms from now; the receiver cancels it once data
     * flows.
     */
    private void connectTimer(){
        connectTimer = new Timer();
        connectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MsgUtils.sendMsg(mHandler,O2Constant.MSG_CONNECT_TIMER);
            }
        }, 15000L);
    }

    /**
     * Same guards and worker thread as requestConnect.
     */
    private void requestDisconnect(final IBle mBle, final String mac) {
        if (mBle == null || mac == null) {
            return;
        }
        x.task().run(new Runnable() {
            @Override
            public void run() {
                mBle.disconnect(mac);

            }
        });

    }

    /**
     * Set by a my-devices tap and used by the timeout dialog to disconnect that device.
     */
    String connectingDeviceAddress;
    /**
     * Both read from preferences in initDefaultDevice; curDeviceName drives the last-device branch
     * in deviceFound.
     */
    String curDeviceAddress;
    String curDeviceName;

    /**
     * Posts the device on the default EventBus.
     */
    @Override
    public void onServiceDiscovered(BluetoothDevice device) {
        EventBus.getDefault().post(device);
    }

    /**
     * Opens saved data without connecting: stops scanning, clears isReConnect, starts
     * DetailActivity and finishes the host. If no IBle is available it returns with the progress
     * dialog shown and addDeviceClick left set.
     */
    private View.OnClickListener viewOfflineData = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JProgressDialog.show(getActivity());
            O2Constant.addDeviceClick = true;
            BaseApplication application = (BaseApplication) getActivity().getApplicationContext();
            BleApplication bleApplication = (BleApplication) application.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");//自定义类需全类名
            mBle = bleApplication.getIBle();
            if (mBle == null) {
                return;
            }
            scanLeDevice(false);
            O2Constant.isReConnect = false;
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            startActivity(intent);
            getActivity().finish();

        }
    };
}
