/*
 * Shows the device chooser screen and sends a tapped, found or newly added device to the screen or
 * pairing flow for its model number. initRecyclerData fills one list of headers, add entries,
 * scanned devices and remote linkers for a three-column grid, and taps are routed by item type to
 * chooseDevice or pairNewDevice. Two services bound in onStart reply over Messenger:
 * bpClientHandler drives a connect, read-info, set-time sequence for some models and clientHandler
 * a connect for others. Both handlers read tryConnectDevice, so it is set before each request.
 * Timers, EventBus events and the static O2Constant.addDeviceClick tap guard coordinate
 * auto-entry, timeouts and repeated taps.
 */
package com.evvelor.jalrelia.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.common.AllLinkersBean;
import com.evvelor.baselib.common.BaseLibCommonDeviceInfo;
import com.evvelor.baselib.common.CommonDelegate;
import com.evvelor.baselib.common.MyLinkerBean;
import com.evvelor.baselib.common.NormalRemoteLinkerBean;
import com.evvelor.baselib.common.ShareByOtherLinkerBean;
import com.evvelor.baselib.constant.BaseSharedPrefKey;
import com.evvelor.baselib.constant.CommonConstant;
import com.evvelor.baselib.dto.BleDeviceInfo;
import com.evvelor.baselib.dto.BpmDeviceInfo;
import com.evvelor.baselib.events.EventMessage;
import com.evvelor.baselib.events.RemoteLinkerEventMsg;
import com.evvelor.baselib.obj.Bluetooth;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.baselib.utils.BaseUtils;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.bp.activity.BP2AMainActivity;
import com.evvelor.bp.activity.BpMainActivity;
import com.evvelor.bp.data.BpConstant;
import com.evvelor.bp.utils.ToastUtils;
import com.evvelor.bpm.activity.HomeActivity;
import com.evvelor.bpm.activity.HomeActivityNB;
import com.evvelor.bpm.data.BpmCmd;
import com.evvelor.bpm.data.GlobalData;
import com.evvelor.bpw.activity.BpwMainActivity;
import com.evvelor.bpw.data.Bp2wConstant;
import com.evvelor.ktble.BleData;
import com.evvelor.ktble.ble.BleMsgUtils;
import com.evvelor.lib.duoek.activity.DFUActivity;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.oxysmart.ble.KtBleService;
import com.evvelor.lib.jalrelia.activity.BThelpActivity;
import com.evvelor.lib.jalrelia.activity.HelpCenterActivity;
import com.evvelor.lib.jalrelia.activity.HelpCenterLookeeActivity;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.listener.BleScanCallback;
import com.evvelor.lib.jalrelia.utils.CustomerUtil;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.utils.RemoteLinkerUtils;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.evvelor.ixnedex.activity.IxnedexActivity;
import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.activity.ChooseNonBlueDevice;
import com.evvelor.jalrelia.adapter.GridDividerItemDecoration;
import com.evvelor.jalrelia.adapter.ItemHeaderDecoration;
import com.evvelor.jalrelia.adapter.ScanDeviceAdapter;
import com.evvelor.jalrelia.eventbus.BleDiscoverEvent;
import com.evvelor.jalrelia.eventbus.BluetoothFoundEvent;
import com.evvelor.jalrelia.eventbus.ER2LinkEvent;
import com.evvelor.jalrelia.m1.utils.M1Tools;
import com.evvelor.jalrelia.obj.BluetoothController;
import com.evvelor.jalrelia.obj.ScanDeviceBean;
import com.evvelor.jalrelia.utils.NetRequestUtils;
import com.evvelor.jalrelia.utils.OfflineModeUtil;
import com.evvelor.jalrelia.utils.UtilsKt;
import com.zalrinix.o2smart.cloud.LoginEnterActivity;
import com.zalrinix.o2smart.tool.O2Tools;
import com.zalrinix.o2smart.tool.OldWithUtils;
import com.zalrinix.o2smart.tool.SpUtils;
import com.welromex.fetaldoppler.activity.FdMainActivity;
import com.welromex.vcomin.activity.MainActivity;
import com.xtremeprog.sdk.ble.BleService;
import com.xtremeprog.sdk.ble.IBle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * The class is also a BleScanCallback: onConnectEvent passes connect state to mHandler and
 * onServiceDiscovered republishes the device on EventBus.
 */
public class ScanFragment extends Fragment implements View.OnClickListener, BleScanCallback {
    private static final String TAG = "SCAN_FRAGMENT";
    private static final int SUPPORT_DEVICE = 0x148;


    private View rootView;

    ProgressBar progress;
    TextView tvProgress;
    ProgressBar myDevicePb;
    LinearLayout linearProgress;
    Button btnOffline;
    Button btnService;
    Button btnAddOtherRemoteView;
    TextView btHelp;
    TextView btTip;
    RecyclerView mRecyclerView;
    // views of the older grid layout, still bound by ScanFragment_ViewBinding
    LinearLayout chooseDevice;
    android.widget.GridView addDeviceGrid;
    LinearLayout myDevices;
    LinearLayout myDeviceList;
    android.widget.GridView gridView;
    String[] from = new String[] { "image", "text", "sn_text", "mac_text"};
    int[] to = new int[] { R.id.image, R.id.text, R.id.sn_text, R.id.mac_text };
    String[] addKey = new String[] { "image0", "text0" };
    int[] addValue = new int[] { R.id.image, R.id.text };
    public List<BluetoothDevice> lastDevices = Collections.synchronizedList(new ArrayList<>());
    String curDeviceName;
    String curDeviceAddress;
    /**
     * Names of previously linked devices, appended by initDefaultDevice; deviceFound checks each
     * found name against this list.
     */
    ArrayList<String> defaultDeviceNames = new ArrayList<>();
    PulseOxiFragment mPulseOxiFragment;
    boolean isLookeeDevice = false;


    /**
     * Address given to the last requestConnect; the OK button of the timeout dialog disconnects
     * this address.
     */
    String connectingDeviceAddress;
    private IBle mBle;

    /**
     * Becomes true once the chooser is revealed, either by a saved body-fat device in
     * initRecyclerData or by the first supported-device event. From then on the list also includes
     * BluetoothController's default scan devices.
     */
    private boolean isShowChooseDevice = false;
    /**
     * While true, deviceFound reports every device as MSG_ADD_DEVICE.
     */
    private boolean defaultConnectFlag = false;
    /**
     * Keeps initTimer from being scheduled more than once per fragment instance.
     */
    private boolean timerInited = false;

    private Timer timer;
    private Activity mContext;
    SNScanFragment snScanFragment;
    ScanDeviceFragment scanDeviceFragment;
    OxySmartScanFragment oxySmartScanFragment;
    AlertDialog alertDialog;
    CkPodScanFragment ckPodScanFragment;
    IxnedexScanFragment ixnedexScanFragment;
    BpScanFragment bpScanFragment;
    BpScanFragment bp2aScanFragment;
    /**
     * Last supported device whose name contains LEM1. A model-27 tap uses it, and it stays null
     * until such a device is found.
     */
    private Bluetooth m1Bluetooth;

    /**
     * One backing list shared by the adapter, the span lookup and both item decorations;
     * initRecyclerData rebuilds it in place.
     */
    private List<ScanDeviceBean> mList = new ArrayList<>();
    private ScanDeviceAdapter mAdapter;

    private Boolean isBpBind = false;
    private Messenger bpService = null;
    private boolean bpServiceBound = false;
    /**
     * Handler of incoming messages from service.
     */
    private final Handler bpClientHandler = new Handler() {
        // Handles replies from the BP service. msg.what echoes the request code sent through
        // BleMsgUtils (1 connect, 3 info, 4 time, 24 state) and arg1 carries the status. A
        // successful connect leads to info, then time, then the model's main screen; model 26
        // first goes through an extra state request that opens HomeActivity.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int status = msg.arg1;
            Log.d(TAG, "BpFragment: " + msg.what + "--" + msg.arg1);
            switch (msg.what) {
                case 1:
                    // Status 202 only records tryConnectDevice in BleData and leaves the progress
                    // dialog open; the info step records the device again.
                    if (status == 202) {
                        BleData.Companion.setBluetooth(tryConnectDevice);
                    } else if (status == 300) {
                        JProgressDialog.cancel();
                        Log.d(TAG, "Connect Timeout");
                        if (bpService != null) {
                            // After a connect timeout, request code 2 is also sent to the service
                            // before the tap guard is cleared.
                            BleMsgUtils.Companion.sendMsg(mBpClient, bpService, 2);
                        }
                        // Each failure path clears the shared tap guard, so the user can start
                        // another add or connect.
                        if (O2Constant.addDeviceClick) {
                            O2Constant.addDeviceClick = false;
                        }
                    } else if (status == 500) {
                        JProgressDialog.cancel();
                        Log.d(TAG, "Connect Error");
                        if (O2Constant.addDeviceClick) {
                            O2Constant.addDeviceClick = false;
                        }
                    } else if (status == 203) {
                        JProgressDialog.cancel();
                        Log.d(TAG, "Disconnected");
                        if (O2Constant.addDeviceClick) {
                            O2Constant.addDeviceClick = false;
                        }

                    } else if (status == 200) {
                        // Status 200 moves on to the info request. With no device to continue
                        // with, the dialog closes instead.
                        if (tryConnectDevice != null) {
                            getBpInfo();
                        } else {
                            JProgressDialog.cancel();
                            if (O2Constant.addDeviceClick) {
                                O2Constant.addDeviceClick = false;
                            }
                        }
                    }
                    break;
                case 3:
                    // Info reply. It acts only while tryConnectDevice is set; otherwise it just
                    // closes the dialog and clears the guard.
                    if (tryConnectDevice != null) {
                        if (status == 200) {
                            // Models 19, 23, 31 and 32 deliver a parsed BleDeviceInfo in msg.obj.
                            // Model 26 delivers raw bytes, which are parsed here into
                            // BpmDeviceInfo. Any other model stores nothing but still goes on to
                            // setBpTime.
                            if (tryConnectDevice.getModel() == 19 || tryConnectDevice.getModel() == 23 || tryConnectDevice.getModel() == 31 || tryConnectDevice.getModel() == 32) {
                                BleDeviceInfo info = (BleDeviceInfo) msg.obj;
                                com.evvelor.bp.data.GlobalData.Companion.setInfo(info);
                                BleData.Companion.setBluetooth(tryConnectDevice);
                                BpConstant.initDeviceDir(mContext, tryConnectDevice.getName());
                            } else if (tryConnectDevice.getModel() == 26){
                                byte[] data = (byte[]) msg.obj;
                                BpmDeviceInfo deviceInfo = new BpmDeviceInfo(data,tryConnectDevice.getName());
                                GlobalData.INSTANCE.setInfo(deviceInfo);
                                BleData.Companion.setBluetooth(tryConnectDevice);
                            }
                            // Time sync follows every successful info reply, whatever the model.
                            setBpTime();
                        } else if (status == 300) {
                            if (mContext != null)
                                Log.d(TAG, "getInfo Timeout");
                            // An info timeout sends the info request again.
                            getBpInfo();
                        } else if (status == 500) {
                            if (mContext != null)
                                Log.d(TAG, "getInfo Error");
                            if (bpService != null) {
                                // An info error sends request code 2, as a connect timeout does.
                                BleMsgUtils.Companion.sendMsg(mBpClient, bpService, 2);
                            }
                        }
                    } else {
                        JProgressDialog.cancel();
                        if (O2Constant.addDeviceClick) {
                            O2Constant.addDeviceClick = false;
                        }
                    }
                    break;
                case 4:
                    // Time-set reply. arg1 is not checked here, so any status continues to the
                    // next screen while a device is set.
                    if (tryConnectDevice != null) {
                        JProgressDialog.cancel();
                        if (mContext != null) {
                            // Model 26 needs one more round trip (request 24) before its screen
                            // opens; its dialog is already closed at this point.
                            if (tryConnectDevice.getModel() == 26) {
                                setBpmState();
                            } else {
                                Intent intent = new Intent(mContext, BpMainActivity.class);

                                // The target defaults to BpMainActivity. Models 23 and 31 go to
                                // BP2AMainActivity. Model 32 goes to BpwMainActivity with a
                                // needCheckDeviceData extra of 0 and its device bind reset to 0.
                                if (tryConnectDevice.getModel() == 23 || tryConnectDevice.getModel() == 31) {
                                    intent = new Intent(mContext, BP2AMainActivity.class);
                                }else if (tryConnectDevice.getModel() == 32) {
                                    intent = new Intent(mContext, BpwMainActivity.class);
                                    intent.putExtra("needCheckDeviceData", 0);
                                    Bp2wConstant.Companion.setDeviceBind(0);
                                }

                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                if (mHandler != null) {
                                    // mBpClient is unregistered first so the service stops sending
                                    // to it. The host activity finishes 500 ms after the new
                                    // screen starts, and is skipped if the fragment has detached
                                    // by then.
                                    if (bpService != null) {
                                        BleMsgUtils.Companion.unregister(mBpClient, bpService);
                                    }

                                    mHandler.postDelayed(() -> {
                                        if (getActivity() != null)
                                            getActivity().finish();
                                    }, 500);
                                }
                            }
                        }
                    } else {
                        JProgressDialog.cancel();
                        if (O2Constant.addDeviceClick) {
                            O2Constant.addDeviceClick = false;
                        }
                    }
                    break;
                case 99:
                    Log.d(TAG, "BpFragment: client MSG_UNREGISTER");
                    JProgressDialog.cancel();
                    // The service has confirmed the unregister. Dropping the Messenger makes the
                    // later bpService null checks skip their sends.
                    isBpBind = false;
                    bpService = null;
                    break;
                case 98: //register
                    // isBpBind turns true only when the service confirms registration with what ==
                    // 98, not when bindService returns. unbindBpService tests this flag before
                    // unregistering.
                    Log.d(TAG, "BpFragment: client MSG_REGISTER");
                    isBpBind = true;
                    break;
                case 24:

                    // Worked example: status 200 with a first payload byte of 0x03 gives page 1. A
                    // byte of 0x01, or any status other than 200, gives page 0. currentDeviceState
                    // is always sent as 0; the state byte is only logged.
                    int page = 0;
                    byte deviceState = 0x00;
                    if (status == 200) {
                        byte[] data = (byte[]) msg.obj;
                        BpmCmd bpmCmd = new BpmCmd(data);
                        deviceState = bpmCmd.getData()[0];

                        if (deviceState == 0x02 || deviceState == 0x03 || deviceState == 0x04) {
                            page = 1;
                        }
                    }
                    Intent intent = new Intent(mContext, HomeActivity.class);

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra("currentBpmPage", page);
                    intent.putExtra("currentDeviceState", 0);

                    Log.d(TAG, "BpFragment: currentBpmPage == " + page);
                    Log.d(TAG, "BpFragment: currentDeviceState == " + deviceState);
                    mContext.startActivity(intent);

                    if (mHandler != null) {
                        if (bpService != null) {
                            BleMsgUtils.Companion.unregister(mBpClient, bpService);
                        }

                        mHandler.postDelayed(() -> {
                            if (getActivity() != null)
                                getActivity().finish();
                        }, 500);

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Class for interacting with the main interface of the service.
     */
    private ServiceConnection bpConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG, "BpFragment: onServiceConnected");
            // This is called when the connection with the service has been
            // established, giving us the object we can use to
            // interact with the service.  We are communicating with the
            // service using a Messenger, so here we get a client-side
            // representation of that from the raw IBinder object.
            bpService = new Messenger(service);

            // We want to monitor the service for as long as we are
            // connected to it.

            BleMsgUtils.Companion.register(mBpClient, bpService);

        }

        public void onServiceDisconnected(ComponentName arg0) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected.
            Log.d(TAG, "BpFragment: onServiceDisconnected");
        }
    };


    /**
     * Target we publish for the service to send messages to this client.
     */
    private Messenger mBpClient = new Messenger(bpClientHandler);
    private Boolean isBind = false;
    private boolean serviceBound = false;
    // service
    private Messenger mService = null;
    /**
     * Handler of incoming messages from service.
     */
    private final Handler clientHandler = new Handler() {
        // Handles replies from the oxysmart service for models sent through connect(). Failure
        // statuses 300, 500 and 203 are also shown as toasts. Status 200 closes the dialog and
        // opens the model's screen through intentOxySmart. postDelayedHandler also feeds this
        // handler a synthetic what 1 with arg1 300.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int status = msg.arg1;
            Log.d(TAG, "ScanFragment: " + msg.what + "--" + msg.arg1);
            switch (msg.what) {
                case 1:
                    if (status == 202) {
                        com.evvelor.lib.oxysmart.data.GlobalData.Companion.setBluetooth(tryConnectDevice);
                    } else if (status == 300) {
                        JProgressDialog.cancel();
                        ToastUtils.show(mContext, "Connect Timeout");
                        com.evvelor.lib.oxysmart.ble.BleMsgUtils.Companion.sendMsg(mClient, mService, 2);

                        if (O2Constant.addDeviceClick) {
                            O2Constant.addDeviceClick = false;
                        }
                    } else if (status == 500) {
                        JProgressDialog.cancel();
                        ToastUtils.show(mContext, "Connect Error");
                        if (O2Constant.addDeviceClick) {
                            O2Constant.addDeviceClick = false;
                        }
                    } else if (status == 203) {
                        JProgressDialog.cancel();
                        ToastUtils.show(mContext, "Disconnected");
                        if (O2Constant.addDeviceClick) {
                            O2Constant.addDeviceClick = false;
                        }

                    } else if (status == 200) {
                        JProgressDialog.cancel();
                        if (tryConnectDevice != null) {
                            intentOxySmart();
                        }
                    }
                    break;
                case 98: //register
                    // Registration is confirmed; unbindService unregisters only when this is true.
                    isBind = true;
                    break;
                case 99://unRegister
                    JProgressDialog.cancel();
                    // The unregister is confirmed, so the Messenger is dropped.
                    isBind = false;
                    mService = null;
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Class for interacting with the main interface of the service.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // This is called when the connection with the service has been
            // established, giving us the object we can use to
            // interact with the service.  We are communicating with the
            // service using a Messenger, so here we get a client-side
            // representation of that from the raw IBinder object.
            mService = new Messenger(service);

            // We want to monitor the service for as long as we are
            // connected to it.
            com.evvelor.lib.oxysmart.ble.BleMsgUtils.Companion.register(mClient, mService);

        }

        // Unlike the BP connection, losing this service clears the registration flag, so
        // unbindService then skips the unregister. mService itself is left as it is.
        public void onServiceDisconnected(ComponentName arg0) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected.
            isBind = false;
        }
    };
    private Timer connectTimer;

    /**
     * Target we publish for the service to send messages to this client.
     */
    private Messenger mClient = new Messenger(clientHandler);

    /**
     * Opens the screen for tryConnectDevice's model: 17, 18, and the group 14/15/30/35 each have
     * their own HomeActivity. Any other model opens nothing and the host stays. The host finishes
     * 500 ms after the start.
     */
    private void intentOxySmart() {
        switch (tryConnectDevice.getModel()) {
            case 17:

                Intent intent=new Intent(mContext, com.evvelor.lib.pc100.activity.HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                if (mHandler != null) {
                    mHandler.postDelayed(() -> {
                        if (getActivity() != null)
                            getActivity().finish();
                    }, 500);
                }

                break;
            case 18:
                Intent intentAoj20A=new Intent(mContext, com.evvelor.lib.aoj20a.activity.HomeActivity.class);
                intentAoj20A.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentAoj20A);
                if (mHandler != null) {
                    mHandler.postDelayed(() -> {
                        if (getActivity() != null)
                            getActivity().finish();
                    }, 500);
                }
                break;
            case 14:
            case 15:
            case 30:
            case 35:
                Intent intent1=new Intent(mContext, com.evvelor.lib.oxysmart.activity.HomeActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                if (mHandler != null) {
                    mHandler.postDelayed(() -> {
                        if (getActivity() != null)
                            getActivity().finish();
                    }, 500);
                }
                break;
        }
    }

    /**
     * Posted for 3 s later by initRecyclerData when a B02 flag is saved and no connected device is
     * listed. It stops the default timer and discovery, records BPM-B02 as the current device
     * name, opens HomeActivityNB and finishes the host. A type-9 tap does the same steps at once.
     */
    final Runnable noBleTask = new Runnable() {
        @Override
        public void run() {
            cancelDefaultTimer();

            EventBus.getDefault().post(new BleDiscoverEvent(false));

            BasePrefUtils.savePreferences(mContext, "current_device_name", "BPM-B02");
            Intent intent = new Intent(mContext, HomeActivityNB.class);
            startActivity(intent);
            getActivity().finish();
        }
    };



    public ScanFragment() {
    }

    /**
     * The layout is inflated only once per instance and then reused; its views are looked up again
     * on every call. The broadcast receiver registered here is released only in onDestroy.
     * mContext must already be set by onAttach.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {

                rootView = inflater.inflate(R.layout.fragment_scan2, null);

        }



        // initView runs first because every later step touches the views it finds.
        initView(rootView);
        btHelp.getPaint().setUnderlineText(true);
        linearProgress.setVisibility(View.VISIBLE);

        InitHelpCenter();
        initListener();

        iniConnectedDeviceList();



        // 注冊ACTION_READ等监听位置;
        mContext.registerReceiver(mBleReceiver, BleService.getIntentFilter());

        return rootView;
    }

    private void initView(View rootView) {
        progress = (ProgressBar) rootView.findViewById(R.id.pb);
        tvProgress = (TextView) rootView.findViewById(R.id.tv_progress);
        myDevicePb = (ProgressBar) rootView.findViewById(R.id.my_device_pb);
        linearProgress = (LinearLayout) rootView.findViewById(R.id.ll_progress);
        btnOffline = (Button) rootView.findViewById(R.id.btn_offline);
        btnService = (Button) rootView.findViewById(R.id.btn_service);
        btnAddOtherRemoteView = (Button) rootView.findViewById(R.id.btn_add_other_remote_view);
        btTip = (TextView) rootView.findViewById(R.id.bt_tip);
        btHelp = (TextView) rootView.findViewById(R.id.bt_help);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rcv_device);
    }

    /**
     * Lookee 设备不能添加远程查看
     */
    private void searchUserAllLinkers() {
        // Called on each onResume. The isLookeeDevice check runs before the network request, so
        // those devices never request linkers. The result is not read here; onEventBus rebuilds
        // the list when an EventMessage with code 7000 arrives.
        isLookeeDevice = SpUtils.Companion.isLookeeDevice(mContext);
        if (isLookeeDevice) {
            btnAddOtherRemoteView.setVisibility(View.GONE);
            return;
        } else {
            btnAddOtherRemoteView.setVisibility(View.VISIBLE);
        }
        NetRequestUtils.Companion.searchUserAllLinkers(getActivity());
    }

    /**
     * Rebuilds mList in this order: the add-device header (type 0), the default scan devices once
     * the chooser is shown, and a type-8 entry unless isLookeeDevice. Then come the saved body-fat
     * pair (type 1 header, type 3 model 24), the scanned devices, the B02 entry (type 9) and the
     * remote linkers. connectedDeviceSize counts device items but not headers or the type-8 entry.
     */
    private void initRecyclerData() {
        // The adapter is created here only on the first call; iniConnectedDeviceList then replaces
        // it with one bound to the same list.
        if (mAdapter == null) mAdapter = new ScanDeviceAdapter(mList, getActivity());
        // Clearing the list instead of assigning a new one keeps the adapter, the span lookup and
        // the decorations on the same list.
        if (mList != null) {
            mList.clear();
        } else {
            mList = new ArrayList<>();
        }
        String bodyFatDevice = BasePrefUtils.readStrPreferences(getContext(), "current_body_device", "");

        Log.d(TAG, "initRecyclerData: getContext() == " + getContext() + "bodyFatDevice == " + bodyFatDevice);
        if (!TextUtils.isEmpty(bodyFatDevice)) {
            showChooseDevice();
            isShowChooseDevice = true;

        }
        int connectedDeviceSize = 0;


        boolean isMyDevice = false;

        mList.add(new ScanDeviceBean(0, R.string.add_device));
        if (isShowChooseDevice) {
            mList.addAll(BluetoothController.getScanDefaultDevices());
        }

        // Worked example: with the chooser shown and two default scan devices, the size is 3, so
        // connectedDeviceSize is 2. With the chooser hidden it is 0.
        connectedDeviceSize = mList.size() - 1;
        if (!isLookeeDevice) mList.add(new ScanDeviceBean(8, R.string.add_device));



        if (!TextUtils.isEmpty(bodyFatDevice)) {
            // 默认绑定的设备
            mList.add(new ScanDeviceBean(1, R.string.my_devices));
            // Model-24 item with type 3; chooseDevice(int) routes it, since it carries no
            // Bluetooth object.
            mList.add(new ScanDeviceBean(3, R.string.my_devices, 24));


            isMyDevice = true;
        }



        List<ScanDeviceBean> scanList = BluetoothController.getScanDevices();
        // Scanned devices get a type 1 header unless the body-fat branch already added one.
        // Example: no body-fat device, two scanned devices, chooser hidden, not isLookeeDevice
        // gives [0 header, 8, 1 header, device, device] with connectedDeviceSize 2.
        if (scanList.size() > 0) {
            showChooseDevice();
            if (TextUtils.isEmpty(bodyFatDevice)) {
                mList.add(new ScanDeviceBean(1, R.string.my_devices));
                isMyDevice = true;
            }
            connectedDeviceSize += scanList.size();
            mList.addAll(scanList);
        }

        if (!isLookeeDevice) {
            boolean have_B02 = BasePrefUtils.readBoolPreferences(getContext(),"BPM_B02");
            if (have_B02) {
                if (!isMyDevice) {
                    mList.add(new ScanDeviceBean(1, R.string.my_devices));
                }

                // Adds the B02 entry. The first time this runs with no connected device listed,
                // noBleTask is posted for 3 s later. startNonBle never resets, so the countdown is
                // posted at most once per instance.
                mList.add(new ScanDeviceBean(9, R.string.add_device));
                //开始蓝牙连接倒计时
                if (!startNonBle && connectedDeviceSize == 0) {
                    startNonBle = true;
                    nonBleHandler.postDelayed(noBleTask, 3000);
                }
                // If any device is listed, the pending countdown is removed. A device that appears
                // within the 3 s therefore cancels the B02 auto-entry.
                if (connectedDeviceSize>0) nonBleHandler.removeCallbacksAndMessages(null);

            }
        } else {
            // isLookeeDevice devices never get the B02 entry, and any pending countdown is
            // dropped.
            nonBleHandler.removeCallbacksAndMessages(null);
        }
        addRemoteLinksList();

        LogUtils.wtf("notifyDataSetChanged");
        // The adapter is told about the new contents after every rebuild.
        mAdapter.notifyDataSetChanged();

    }



    boolean startNonBle = false;
    private final Handler nonBleHandler = new Handler();

    /**
     * 将远程查看的Linker加入RecyclerView列表
     */
    private void addRemoteLinksList(){
        // The type-4 Remote View header is added only when at least one linker exists. Own linkers
        // come before shared ones, and an empty list adds nothing.
        if (!SpUtils.Companion.isLookeeDevice(mContext)) {
            ArrayList<ScanDeviceBean> myLinker = UtilsKt.getAllMyLinker();
            ArrayList<ScanDeviceBean> shareLinker = UtilsKt.getAllShareByOtherLinker();

            if (myLinker.isEmpty() && shareLinker.isEmpty()) {
                LogUtils.i("没有自己绑定的link，也没有别人分享的link");
            } else {
                mList.add(new ScanDeviceBean(4, R.string.Remote_View));
            }

            mList.addAll(myLinker);
            mList.addAll(shareLinker);
        }
    }

    /**
     * initDefaultDevice runs first, so the linked-device names are saved and given to
     * BluetoothController before initRecyclerData reads its lists.
     */
    private void iniConnectedDeviceList() {

        initDefaultDevice();

        initRecyclerData();
        mAdapter = new ScanDeviceAdapter( mList , getActivity());
        // Three-column grid. Headers of types 0, 1 and 4 span the whole row; every other item
        // takes one cell.
        GridLayoutManager gm = new GridLayoutManager(getActivity(), 3);
        gm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup indexes mList directly, so it depends on mList being the adapter's
                // own list.
                int type = mList.get(position).getItemType();
                return (type == 0 || type == 1 || type == 4) ? 3 : 1;
            }
        });
        mRecyclerView.setLayoutManager(gm);

        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(getActivity(), mList));
        mRecyclerView.addItemDecoration(new ItemHeaderDecoration(getActivity(),mList));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener((view, f, pos) -> {
                Log.e(TAG, "onItemClick mList.size() == " + mList.size() + " | position == " + pos);
                Log.e(TAG, "onItemClick ScanDeviceBean == " + f);

                // A null item means the list was being refreshed, so the tap is dropped.
                if (f == null) {
                    Log.e(TAG, "onItemClick recyclerview refresh ");
                    return ;
                }
                int type = f.getItemType();
                LogUtils.e("onItemClick 设备类型："+type);
                Log.d(TAG, "onItemClick == " + type);
                // Model 27, and any model O2Tools accepts, are handled before the item type is
                // read. An add-device item of these models therefore opens the device screen
                // directly. Model 27 passes m1Bluetooth, which is null until an LEM1 device is
                // found.
                if (f.getModel() == 27) {
                    M1Tools.Companion.startM1Activity(mContext, m1Bluetooth);
                    return;
                }

                // O2保存密码直接进入页面
                if (O2Tools.Companion.isO2Connect(f.getModel())) {
                    O2Tools.Companion.startConnectActivity(mContext, false, f.getModel(), null);
                    return;
                }

                // Header rows ignore taps.
                if (type == 0 || type == 1 || type == 4) {

                    //my-device

                } else if (type == 2) {
                    // addDeviceClick blocks a second add while one is running. onResume, the
                    // failure replies and the timeout dialog clear it again.
                    if (!O2Constant.addDeviceClick) {
                        O2Constant.addDeviceClick = true;

                        Log.d(TAG, "iniConnectedDeviceList: deviceInfo.getModel() == " + f.getModel());
                        //add device
                        if (f.getModel() == 32) {
                            //if bp2w token为空情况。重新引导登录流程
                            String token = PreferenceUtils.readStrPreferences(mContext, "new_token");
                            // Model 32 needs a saved token, user id and user name. If any of them
                            // is empty, the B02 countdown is cancelled and the login screen opens
                            // with REQ_LOGIN_BP2_WIFI; on RESULT_OK, onActivityResult continues
                            // with pairNewDevice(32).
                            String user__id = PreferenceUtils.readStrPreferences(mContext, "new_user_id");
                            String user__name = PreferenceUtils.readStrPreferences(mContext, "new_user_name");
                            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(user__id) ||TextUtils.isEmpty(user__name)) {

                                BaseUtils.saveCurrentDeviceType(1);

                                Intent intent = new Intent(getContext(), LoginEnterActivity.class);
                                intent.putExtra("device_type_color", 256);
                                intent.putExtra(RemoteLinkerEventMsg.intentLoginType,3);
                                nonBleHandler.removeCallbacksAndMessages(null);
                                ChooseNonBlueDevice.mainActivity = getActivity();
                                startActivityForResult(intent, REQ_LOGIN_BP2_WIFI);

                            } else {

                                pairNewDevice(f.getModel());
                            }
                        } else {
                            pairNewDevice(f.getModel());
                        }
                    }

                } else if (type == 3) {
                    //active device
                    if (f.getModel() != 24) {
                        // Items of any model except 24 carry a Bluetooth object; model 24 has none
                        // and is routed by its number.
                        chooseDevice(f.getBluetooth());
                    } else {
                        chooseDevice(f.getModel());
                    }

                } else if (type == 5) {
                    // Type 5 leads to the accept-share-code flow, and types 6 and 7 to the setup
                    // screen of the tapped remote linker.
                    jumpToAcceptShareCodeActivity();
                } else if (type == 6 || type == 7) {
                    jumpToRemoteLinkerSetupActivity(f);
                } else if (type == 8) {
                    //不用连接设备，直接进入App
                    nonBleHandler.removeCallbacksAndMessages(null);
                    // Type 8 cancels the B02 countdown and passes the host activity to
                    // ChooseNonBlueDevice through a static field.
                    ChooseNonBlueDevice.mainActivity = getActivity();
                    startActivity(new Intent(mContext, ChooseNonBlueDevice.class));
                } else if (type == 9) {
                    //直接进入B02
                    nonBleHandler.removeCallbacksAndMessages(null);
                    // Type 9 enters B02 at once, with the same steps noBleTask runs after its
                    // delay.
                    EventBus.getDefault().post(new BleDiscoverEvent(false));
                    BasePrefUtils.savePreferences(mContext, "current_device_name", "BPM-B02");
                    startActivity(new Intent(mContext, HomeActivityNB.class));
                    getActivity().finish();
                }


        });


    }


    /**
     * 点击RemoteLinker列中快捷入口之后，跳转到某一个Linker SetUp页面
     */
    private void jumpToRemoteLinkerSetupActivity(ScanDeviceBean f) {
        // Copies the tapped linker's name, serial and branch code into a BaseLibCommonDeviceInfo
        // for the remote-linker module, then opens its setup screen. Own linkers pass their id
        // with remoteId -1. Shared linkers pass linkId and their own id, and also save the
        // sharer's name. Any other bean passes 0 and -1 with the target fields left unset.
        NormalRemoteLinkerBean bean = f.getRemoteLinkerBean();

        BaseLibCommonDeviceInfo target = new BaseLibCommonDeviceInfo();
        int linkerId = 0;
        int remoteId = -1;
        if (bean instanceof MyLinkerBean) {
            MyLinkerBean myLinkerBean = (MyLinkerBean) bean;
            linkerId = myLinkerBean.id;
            target.deviceName = myLinkerBean.deviceName;
            target.deviceSN = myLinkerBean.sn;
            // branchCode becomes a string through concatenation with an empty string.
            target.branchCode = myLinkerBean.branchCode + "";

        } else if (bean instanceof ShareByOtherLinkerBean) {
            ShareByOtherLinkerBean shareByOtherBean = (ShareByOtherLinkerBean) bean;
            linkerId = shareByOtherBean.linkId;
            remoteId = shareByOtherBean.id;

            target.deviceName = shareByOtherBean.deviceName;
            target.deviceSN = shareByOtherBean.deviceSn;
            target.branchCode = shareByOtherBean.branchCode + "";

            CommonDelegate.getInstance().getRemoteLinkerDelegate().saveShareByUserName(shareByOtherBean.userFromName);


        }
        // The account info is saved before the jump for both kinds of linker.
        RemoteLinkerUtils.saveUserAccountInfo(getActivity());
        CommonDelegate.getInstance().getRemoteLinkerDelegate().saveDeviceInfoToRemoteLinkerModule(target);

        CommonDelegate.getInstance().getRemoteLinkerDelegate().jumpToRemoteLinkerSetUpActivity(linkerId, remoteId);

    }


    /**
     * 跳转到输入Linker接受分享码界面
     */
    private void jumpToAcceptShareCodeActivity() {
        // Reached from type-5 items and from the add-other-remote-view button. A logged-out user
        // gets the add-remote-view dialog; otherwise the account info is saved before the accept
        // screen opens.
        if (!SpUtils.Companion.isLogin(mContext)) {
            CommonDelegate.getInstance().getRemoteLinkerDelegate().showAddOtherRemoteViewDialog();
        } else {
            OldWithUtils.Companion.saveUserAccountInfo(mContext);
            CommonDelegate.getInstance().getRemoteLinkerDelegate().jumpToAcceptShareCodeActivity(mContext);
        }
    }

    /**
     * Picks the help screen by device kind. isLookeeDevice devices get their own help center,
     * devices CustomerUtil lists as having none hide the button with no listener set, and all
     * others open HelpCenterActivity.
     */
    private void InitHelpCenter() {
        String linkerBrandCode = PreferenceUtils.readStrPreferences(mContext, "current_device_branch_code");

        if (CustomerUtil.isLookeeDevice(mContext)) {
            btnService.setOnClickListener(v -> startActivity(new Intent(mContext, HelpCenterLookeeActivity.class)));
        } else if (CustomerUtil.isNoHelpCenterDevice(mContext)) {
            btnService.setVisibility(View.GONE);
        } else {
            btnService.setOnClickListener(v -> startActivity(new Intent(mContext, HelpCenterActivity.class)));
        }
    }

    /**
     * Builds the set of linked-device names from three sources and saves it back. The sources are
     * the value stored under each default pref key (keyed by its first word), the last-device map,
     * and the previously saved set. Example: a pref value "A 12" and a last-device entry "A" → "A
     * 34" leave only "A 34" from the map, which is then added to the saved set.
     */
    private void initDefaultDevice() {
        Map<String, String> defaultMap = new HashMap<>();
        for (String name : O2Constant.defaultDevicePrefKeys) {
            String deviceName = PreferenceUtils.readStrPreferences(mContext.getApplicationContext(), name);
            if (!TextUtils.isEmpty(deviceName)) {
                if (deviceName.split(" ")[0] != null) {
                    defaultMap.put(deviceName.split(" ")[0], deviceName);
                } else {
                    defaultMap.put(deviceName, deviceName);
                }
            }
        }

        // Entries from the last-device map replace pref values that have the same key.
        Map<String, String> lastDevices = BasePrefUtils.loadLastDeviceMap(mContext);
        for (Map.Entry<String, String> entry : lastDevices.entrySet()) {

            defaultMap.put(entry.getKey(), entry.getValue());
        }

        Set<String> mLinkedDevices = BasePrefUtils.readLinkedDevices(mContext);
        Set<String> actualLinkedDevices = new HashSet<>(mLinkedDevices);

        for (Map.Entry<String, String> entry : defaultMap.entrySet()) {
            actualLinkedDevices.add(entry.getValue());
        }

        // The merged set is persisted, and nothing here removes a name, so names only accumulate
        // across runs.
        BasePrefUtils.saveLinkedDevices(mContext, actualLinkedDevices);
        // defaultDeviceNames is appended to, not replaced; deviceFound looks names up in it.
        defaultDeviceNames.addAll(actualLinkedDevices);
        new BluetoothController().setConnectedList(defaultDeviceNames);

        // curDeviceName decides auto-entry in processSupportDevice and checkDefaultDevice.
        curDeviceName = PreferenceUtils.readStrPreferences(mContext, "current_device_name");
        curDeviceAddress = PreferenceUtils.readStrPreferences(mContext, "device_address");


    }


    /**
     * One-shot timer. 3 s after the first supported device named curDeviceName, MSG_SCAN_TIMER
     * reaches mHandler on the main thread, which runs checkDefaultDevice. cancelDefaultTimer stops
     * the timer, and onDestroy also removes a message still pending.
     */
    private void initTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                MsgUtils.sendMsg(mHandler, timer, O2Constant.MSG_SCAN_TIMER);
            }
        }, 3000);
    }


    /**
     * Auto-enters the current device only when it is the only found device and no own or shared
     * linkers are loaded; if any linkers exist, the user chooses. Example: two found devices, or
     * one with another name, do nothing.
     */
    private void checkDefaultDevice() {
        boolean isMyLinkerEmpty = AllLinkersBean.myLinkerBean.isEmpty();
        boolean isShareLinkerEmpty = AllLinkersBean.shareByOtherLinkerBean.isEmpty();
        LogUtils.i("isMyLinkerEmpty->" + isMyLinkerEmpty + " isShareLinkerEmpty->" + isShareLinkerEmpty);
        if (BluetoothController.getDevices().size() == 1 && curDeviceName != null && curDeviceName.equals(BluetoothController.getDevices().get(0).getName())) {
            if (isMyLinkerEmpty && isShareLinkerEmpty) {
                chooseDevice(BluetoothController.getDevices().get(0));
            } else {
                LogUtils.i("扫描到只有一个连接过的设备，有绑定过的电视棒或者分享被人的电视棒，就不要直接进入设备");
            }
        }
    }

    /**
     * Sets the tap guard and stops discovery for any model. Only model 24 opens a screen (the
     * body-fat HomeActivity) and finishes the host.
     */
    private void chooseDevice(int model) {
        if (!O2Constant.addDeviceClick)
            O2Constant.addDeviceClick = true;
        EventBus.getDefault().post(new BleDiscoverEvent(false));
        if (model == 24) {
            Intent intent = new Intent(mContext, com.evvelor.lib.bodyfat.activity.HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Dispatches a found device by model. Models 8, 33, 7 and 16 post an ER2LinkEvent with the
     * device address. BP and oxysmart models set tryConnectDevice before the request, models 9 and
     * 22 open their modules, and 12, 28 and 21 open screens with the MAC. Any other model takes
     * the IBle path with a 15 s timeout.
     */
    private void chooseDevice(Bluetooth b) {
        Log.d(TAG, "chooseDevice  Bluetooth O2Constant.addDeviceClick == " + O2Constant.addDeviceClick);
        if (!O2Constant.addDeviceClick)
            O2Constant.addDeviceClick = true;
        EventBus.getDefault().post(new BleDiscoverEvent(false));

        if (b.getModel() == 27) {
            M1Tools.Companion.startM1Activity(mContext, b);
            return;
        }

        // O2Tools is asked first, so a model it accepts never reaches the branches below.
        if (O2Tools.Companion.isO2Connect(b.getModel())) {
            O2Tools.Companion.startConnectActivity(mContext, true, b.getModel(), b);
        } else if (b.getModel() == 8) {
            ER2LinkEvent er2LinkEvent = new ER2LinkEvent("address_link", b.getMacAddr());
            er2LinkEvent.setDeviceName(b.getName());
            er2LinkEvent.setDeviceType(8);
            EventBus.getDefault().post(er2LinkEvent);
        } else if (b.getModel() == 33) {
            ER2LinkEvent er2LinkEvent = new ER2LinkEvent("address_link", b.getMacAddr());
            er2LinkEvent.setDeviceName(b.getName());
            er2LinkEvent.setDeviceType(33);
            EventBus.getDefault().post(er2LinkEvent);
        } else if (b.getModel() == 7) {
            ER2LinkEvent er2LinkEvent = new ER2LinkEvent("address_link", b.getMacAddr());
            er2LinkEvent.setDeviceName(b.getName());
            er2LinkEvent.setDeviceType(7);
            EventBus.getDefault().post(er2LinkEvent);
        } else if (b.getModel() == 16) {
            ER2LinkEvent er2LinkEvent = new ER2LinkEvent("address_link", b.getMacAddr());
            er2LinkEvent.setDeviceName(b.getName());
            er2LinkEvent.setDeviceType(16);
            EventBus.getDefault().post(er2LinkEvent);
        } else if (b.getModel() == 9) {
            // Only model 9 shows the progress dialog before leaving; model 22 goes straight to the
            // module.
            JProgressDialog.show(mContext);
            startIxnedexModule(b);
        } else if (b.getModel() == 19 || b.getModel() == 23 || b.getModel() == 31 || b.getModel() == 32) {
            // tryConnectDevice must be set before connectBp, because its Updater branch and the
            // bpClientHandler replies both read it.
            tryConnectDevice = b;
            connectBp(b);
        } else if (b.getModel() == 26) {
            tryConnectDevice = b;
            connectBp(b);
        } else if (b.getModel() == 12) {
            startActivity(new Intent(mContext, FdMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("fetal_mac", b.getMacAddr()));
        } else if (b.getModel() == 28) {
            startP600L(b.getMacAddr());
        } else if (b.getModel() == 21) {
            startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("vcm_mac", b.getMacAddr()));
        } else if (b.getModel() == 14 || b.getModel() == 30 || b.getModel() == 35 || b.getModel() == 15 || b.getModel() == 17 || b.getModel() == 18) {
            tryConnectDevice = b;
            connect(b);
        } else if (b.getModel() == 22) {
            startIxnedexModule(b);
        } else {
            // The timer starts before the request, so a request that is never answered still
            // reaches showConnectTimeout.
            JProgressDialog.show(mContext);
            connectTimer();
            requestConnect(O2Constant.iBle, b);
        }

    }

    /**
     * Sends request 1 with the device to the oxysmart service after showing the dialog; the
     * replies arrive in clientHandler.
     */
    private void connect(Bluetooth b) {
        JProgressDialog.show(mContext);
        Log.d(TAG, "try connect " + b.getName() + ": " + b.getMacAddr());
        com.evvelor.lib.oxysmart.ble.BleMsgUtils.Companion.sendMsg(mClient, mService, 1, b);
    }

    /**
     * A name containing Updater opens DFUActivity with tryConnectDevice's address and name, so
     * callers set tryConnectDevice first, as both callers do. Otherwise request 1 goes to the BP
     * service only once it is connected. Before that the call does nothing and shows no dialog.
     */
    private void connectBp(Bluetooth b) {
        if (b.getName().contains("Updater")) {
            Log.d(TAG, "try connectBp updater" + b.getName() + ": " + b.getMacAddr());
            if (tryConnectDevice != null && getActivity() != null) {
                Intent intent = new Intent(getActivity(), DFUActivity.class);
                intent.putExtra("dfuDeviceAddress", tryConnectDevice.getMacAddr());
                intent.putExtra("dfuDeviceName", tryConnectDevice.getName());
                startActivity(intent);
                getActivity().finish();
            }
        } else if (bpService != null) {
            JProgressDialog.show(mContext);
            Log.d(TAG, "try connectBp " + b.getName() + ": " + b.getMacAddr());
            BleMsgUtils.Companion.sendMsg(mBpClient, bpService, 1, b);
        }
    }

    /**
     * Request 3, answered in case 3 of bpClientHandler. It is skipped without notice when the
     * service Messenger is gone.
     */
    private void getBpInfo() {
        if (bpService != null) {
            Log.d(TAG, "try get info ");
            BleMsgUtils.Companion.sendMsg(mBpClient, bpService, 3);
        }
    }

    /**
     * Request 4 is sent 50 ms later on the calling thread's looper, and bpService is checked again
     * at that moment. The reply is case 4.
     */
    private void setBpTime() {
        new Handler().postDelayed( () -> {
            if (bpService != null) {
                Log.d(TAG, "try sync time");
                BleMsgUtils.Companion.sendMsg(mBpClient, bpService, 4);
            }
        }, 50);
    }

    /**
     * Request 24, also after 50 ms; its reply opens HomeActivity with the page chosen in case 24.
     */
    private void setBpmState() {
        new Handler().postDelayed( () -> {
            if (bpService != null) {
                BleMsgUtils.Companion.sendMsg(mBpClient, bpService, 24);
            }
        }, 50);
    }


    /**
     * The found Bluetooth object travels to the next screen as the "linkIxnedexIntent" extra.
     * This screen finishes 500 ms later.
     */
    private void startIxnedexModule(Bluetooth b) {
        // Only model 9 (IxnedexActivity) and model 22 (the checkpod HomeActivity) open a screen;
        // other models do nothing.
        if (b.getModel() == 9) {
            Intent intent = new Intent(mContext, IxnedexActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("linkIxnedexIntent", b);
            startActivity(intent);
            new Handler().postDelayed(() -> {
                if (getActivity() != null)
                    getActivity().finish();
            }, 500);
        } else if (b.getModel() == 22) {
        Intent intent= new Intent(mContext, com.evvelor.checkpod.activity.HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("linkIxnedexIntent", b);
            startActivity(intent);
            new Handler().postDelayed(() -> {
                if (getActivity() != null)
                    getActivity().finish();
            }, 500);
        }
    }

    /**
     * The offline button has its own listener; the help link and the add-remote-view button share
     * onClick, which tells them apart by view id.
     */
    private void initListener() {
        btnOffline.setOnClickListener(viewOfflineData);
        btHelp.setOnClickListener(this);
        btnAddOtherRemoteView.setOnClickListener(this);
    }

    private View.OnClickListener viewOfflineData = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignored while a device add or connect is running. If the current device name
            // contains "BP2W " and no new user id is saved, login opens first with
            // REQ_LOGIN_BP2_WIFI_BT_OFFLINE, and onActivityResult finishes the offline entry.
            // Otherwise OfflineModeUtil picks the module and the host finishes.
            if(!O2Constant.addDeviceClick){
                EventBus.getDefault().post(new BleDiscoverEvent(false));
                int deviceType = BasePrefUtils.readIntPreferences(mContext, "current_device_type");
                String userName = PreferenceUtils.readStrPreferences(mContext, "current_device_name");
                String newUser__id = PreferenceUtils.readStrEmptyPreferences(mContext, "new_user_id");

                if (!TextUtils.isEmpty(userName) && userName.contains("BP2W ") && newUser__id.isEmpty()){
                    BaseUtils.saveCurrentDeviceType(1);

                    Intent intent = new Intent(getContext(), LoginEnterActivity.class);
                    intent.putExtra("device_type_color", 256);
                    intent.putExtra(RemoteLinkerEventMsg.intentLoginType,3);
                    startActivityForResult(intent,REQ_LOGIN_BP2_WIFI_BT_OFFLINE);
                } else {
                    OfflineModeUtil.pickModule(mContext);
                    cancelDefaultTimer();
                    if (getActivity()!=null){
                        getActivity().finish();
                    }
                }

            }
        }
    };


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_help) {
            Intent intent = new Intent(mContext, BThelpActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.btn_add_other_remote_view) {
            jumpToAcceptShareCodeActivity();
        }
    }

    /**
     * Routes an add-device tap by model index. Some models stack a scan fragment on R.id.content
     * with back navigation. Models 26, 15, 18, 28, 12 and 21 connect to or open the first device
     * of that model already found, and with none found they get a synthetic timeout after 5 s.
     * Every other index goes to SNScanFragment, which reads names from Bluetooth's arrays at that
     * index, so the index must be in range there.
     */
    private void pairNewDevice(int idx) {
        LogUtils.e("设备类型："+idx);
        // Model 24 opens the body-fat screen with a fixed extra and finishes the host.
        if (idx == 24) {
            Intent intent = new Intent(mContext, com.evvelor.lib.bodyfat.activity.HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("linkIxnedexIntent", "Evvelor");
            startActivity(intent);
            getActivity().finish();
        } else if (idx == 9) {
            if (ixnedexScanFragment == null) {
                ixnedexScanFragment = new IxnedexScanFragment();
            }
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, ixnedexScanFragment).addToBackStack(null).commit();
        } else if (idx == 19) {
            // BP scan fragments are created new on every tap. The SN, ScanDevice, OxySmart,
            // Ixnedex and CkPod fragments are reused once created.
            bpScanFragment = new BpScanFragment();
            bpScanFragment.setDeviceType(19);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, bpScanFragment).addToBackStack(null).commit();
        }  else if (idx == 23) {
            bp2aScanFragment = new BpScanFragment();
            bp2aScanFragment.setDeviceType(23);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, bp2aScanFragment).addToBackStack(null).commit();
        } else if (idx == 31) {
            bpScanFragment = new BpScanFragment();
            bpScanFragment.setDeviceType(31);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, bpScanFragment).addToBackStack(null).commit();
        } else if (idx == 32) {
            bpScanFragment = new BpScanFragment();
            bpScanFragment.setDeviceType(32);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, bpScanFragment).addToBackStack(null).commit();
        } else if (idx == 7 || idx == 8 || idx == 16 || idx == 33) {
            if (scanDeviceFragment == null) {
                scanDeviceFragment = ScanDeviceFragment.newInstance();
            }
            // The reused fragment is set to the tapped model before it is added.
            scanDeviceFragment.setDeviceType(idx);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, scanDeviceFragment).addToBackStack(null).commit();
        } else if (idx == 14 || idx == 17 || idx == 30 || idx == 35) {
            if (oxySmartScanFragment == null) {
                oxySmartScanFragment = new OxySmartScanFragment();
            }
            oxySmartScanFragment.setDeviceType(idx);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, oxySmartScanFragment).addToBackStack(null).commit();
        } else if (idx == 22) {
            if (ckPodScanFragment == null) {
                ckPodScanFragment = new CkPodScanFragment();
            }
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, ckPodScanFragment).addToBackStack(null).commit();
        } else if (idx == 26) {
            List<Bluetooth> bp550Devices2 = BluetoothController.getDevices(26);
            List<Bluetooth> bp550Devices1 = BluetoothController.getMyDevices(26);
            // Takes the first model-26 device BluetoothController already holds; with none,
            // postDelayedHandler reports a timeout 5 s later.
            if (bp550Devices2.size() > 0) {
                Bluetooth b = BluetoothController.getDevices(26).get(0);
                tryConnectDevice = b;
                connectBp(b);
            } else {
                postDelayedHandler();
            }
        } else if (idx == 15) {
            if (BluetoothController.getDevices(15).size() > 0) {
                Bluetooth b = BluetoothController.getDevices(15).get(0);
                tryConnectDevice = b;
                connect(b);
            } else {
                postDelayedHandler();
            }
        } else if (idx == 18) {
            if (BluetoothController.getDevices(18).size() > 0) {
                Bluetooth b = BluetoothController.getDevices(18).get(0);
                tryConnectDevice = b;
                connect(b);
            } else {
                postDelayedHandler();
            }
        } else if (idx == 28) {
            if (BluetoothController.getDevices(28).size() > 0) {
                Bluetooth b = BluetoothController.getDevices(28).get(0);
                startP600L(b.getMacAddr());
            } else {
                postDelayedHandler();
            }
        } else if (idx == 12) {
            if (BluetoothController.getDevices(12).size() > 0) {
                Bluetooth b = BluetoothController.getDevices(12).get(0);
                startActivity(new Intent(mContext, FdMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("fetal_mac", b.getMacAddr()));
            } else {
                postDelayedHandler();
            }
        } else if (idx == 21) {
            if (BluetoothController.getDevices(21).size() > 0) {
                Bluetooth b = BluetoothController.getDevices(21).get(0);
                startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("vcm_mac", b.getMacAddr()));
            } else {
                postDelayedHandler();
            }
        } else {
            if (snScanFragment == null) {
                snScanFragment = new SNScanFragment();
                LogTool.wtf(this, "new SnScanFrag");
            }

            // Index 25 uses the product-name array with one substitution. Other indexes use the
            // model-name array with three substitutions to form the short name.
            if (idx == 25) {
                snScanFragment.onButtonPressed(Bluetooth.DEVICE_PRODUCT_NAME[idx], Bluetooth.DEVICE_PRODUCT_NAME[idx].replace("Checkme O2 Max", "O2M"));
            } else {
                snScanFragment.onButtonPressed(Bluetooth.DEVICE_MODEL_NAME[idx], Bluetooth.DEVICE_MODEL_NAME[idx].replace("Checkme O2", "O2").replace("Ixnedex EX", "Ixnedex").replace("SnoreO2", "O2BAND"));
            }
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, snScanFragment).addToBackStack(null).commit();
        }
    }

    /**
     * Sends a synthetic connect timeout: 5 s later clientHandler gets what 1 with arg1 300. It
     * closes the dialog, shows Connect Timeout, sends request 2 to the oxysmart service and clears
     * the tap guard. Model 26 also uses this path, even though its real replies go to
     * bpClientHandler.
     */
    private void postDelayedHandler() {
        clientHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = clientHandler.obtainMessage();
                message.arg1 = 300;
                message.what = 1;
                clientHandler.sendMessage(message);
            }
        }, 5000);
    }

    /**
     * Opens the same screen as model 12, with an extra fetal_version entry.
     */
    private void startP600L(String mac) {
        startActivity(new Intent(mContext, FdMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("fetal_mac", mac).putExtra("fetal_version", "fetal_version"));
        LogUtils.e("设备地址：" + mac);
    }

    /**
     * Binding and EventBus registration pair with onStop, so the services and event subscriptions
     * are live only while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();


        bindBpService();
        bindService();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        unbindBpService();
        unbindService();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, byte[] scanRecord) {
    }

    /**
     * Runs on an xUtils background task and sorts a device name in priority order: current device,
     * a name containing Updater, a previously linked name, otherwise new. Each case sends its own
     * message to mHandler, and while defaultConnectFlag is true every device counts as new.
     * Nothing is sent for an unnamed device or before onAttach.
     */
    private void deviceFound(final BluetoothDevice device) {
        x.task().run(() -> {
            if (mContext == null) {
                return;
            }
            if (device.getName() != null) {
                String name = device.getName();
                if (name == null)
                    return;
                boolean isDefault = curDeviceName != null && curDeviceName.equals(name) && !defaultConnectFlag;
                boolean isUpdater = name.contains("Updater") && !defaultConnectFlag;
                boolean isDefaultList = defaultDeviceNames.contains(name) && !defaultConnectFlag;

                if (isDefault) {
                    MsgUtils.sendMsg(mHandler, device, O2Constant.MSG_DEFAULT_DEVICE);
                } else if (isUpdater) {
                    MsgUtils.sendMsg(mHandler, device, O2Constant.MSG_UPDATER_DEVICE);
                } else if (isDefaultList) {
                    MsgUtils.sendMsg(mHandler, device, O2Constant.MSG_LAST_DEVICE);
                    LogTool.d("last device found msg send --" + name);
                } else {
                    MsgUtils.sendMsg(mHandler, device, O2Constant.MSG_ADD_DEVICE);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * mContext is set here. onCreateView and nearly every other method rely on it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    /**
     * Clears the tap guard, so coming back to this screen always allows a new tap. It also
     * refreshes admin mode, restarts discovery and reloads the linkers.
     */
    @Override
    public void onResume() {
        super.onResume();
        O2Constant.addDeviceClick = false;
        CommonConstant.isAdminMode = BasePrefUtils.isAdminMode(mContext);
        LogTool.wtf(this, "isAdminMode", String.valueOf(CommonConstant.isAdminMode));

        EventBus.getDefault().post(new BleDiscoverEvent(true));

        //search move share Linkers
        searchUserAllLinkers();
    }

    /**
     * Stops discovery while the screen is hidden; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new BleDiscoverEvent(false));
    }

    /**
     * Code 7000 rebuilds the list on the main thread, but only while attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        if (eventMessage.getCode() == 7000 && mContext != null)
            initRecyclerData();
    }

    /**
     * Stops each delayed path that could still act on this fragment: the auto-entry timer and its
     * pending message, the B02 countdown and the connect timer. It also releases the receiver
     * registered in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelDefaultTimer();
        mHandler.removeMessages(O2Constant.MSG_SCAN_TIMER);
        nonBleHandler.removeCallbacks(noBleTask);
        try {
            if (connectTimer != null) {
                connectTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //unregister Ble Broadcast
        mContext.unregisterReceiver(mBleReceiver);
    }

    private void connectingState() {
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * The connect runs on a background task. The address and name are recorded after the request,
     * so the timeout dialog can disconnect that address. Nothing happens when the IBle or the
     * address is null, and a timer that chooseDevice has started keeps running.
     */
    private void requestConnect(final IBle mBle, final Bluetooth bluetooth) {
        String addr = bluetooth.getMacAddr();
        if (mBle != null && addr != null) {
            x.task().run(() -> {
                mBle.requestConnect(addr);
                connectingDeviceAddress = addr;
                O2Constant.connectingDeviceName = bluetooth.getName();
                LogTool.wtf("linkDeviceName", bluetooth.getName());
            });
            LogUtils.d("--request connect--" + bluetooth.getMacAddr());
        }
    }


    /**
     * 15 s after the start, MSG_CONNECT_TIMER goes to mHandler, unless mBleReceiver cancels the
     * timer first on a characteristic read or change broadcast.
     */
    private void connectTimer() {
        connectTimer = new Timer();
        connectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MsgUtils.sendMsg(mHandler, O2Constant.MSG_CONNECT_TIMER);
            }
        }, 15000);
    }

    private void requestDisconnect(final IBle mBle, final String addr) {
        if (mBle != null && addr != null) {
            x.task().run(() -> mBle.disconnect(addr));
        }
    }

    /**
     * Main-thread handler that the timers, the scan callback and background events send to, so
     * their UI work runs on the main thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case O2Constant.MSG_DEVICE_FOUND: {
                    BluetoothDevice d = (BluetoothDevice) msg.obj;
                    deviceFound(d);
                }
                break;
                case O2Constant.MSG_CONNECTED:
                    connectingState();

                    break;
                case O2Constant.MSG_CONNECT_TIMER:
                    showConnectTimeout();
                    break;
                case O2Constant.MSG_SCAN_TIMER:
                    checkDefaultDevice();

                    break;
                default:
                    break;
            }
        }
    };

    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();
            // Any data read from the device counts as a working connection and stops the 15 s
            // timeout.
            if ("com.xtremeprog.sdk.ble.characteristic_read".equals(action) || "com.xtremeprog.sdk.ble.characteristic_changed".equals(action)) {
                LogTool.d("get byte data from device");
                try {
                    if (connectTimer != null)
                        connectTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Shows at most one timeout dialog at a time. Its OK button disconnects the pending address if
     * O2Constant reports a connection, shows the chooser again, restarts discovery, and clears the
     * tap guard, the progress dialog and the connecting flag. Exceptions, such as getString on a
     * detached fragment, are only printed.
     */
    private void showConnectTimeout() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(getString(R.string.retry_connect))
                    .setCancelable(false)
                    .setTitle(getString(R.string.timeout))
                    .setPositiveButton("ok", (dialog, id) -> {
                        dialog.dismiss();
                        if (O2Constant.connected) {
                            requestDisconnect(O2Constant.iBle, connectingDeviceAddress);
                        }

                        showChooseDevice();
                        EventBus.getDefault().post(new BleDiscoverEvent(true));
                        O2Constant.addDeviceClick = false;
                        JProgressDialog.cancel();
                        Constant.isConnectingFlag = false;
                    });
            alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelDefaultTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Device of the current BP or oxysmart connect, read by both reply handlers and set before
     * each request.
     */
    private Bluetooth tryConnectDevice;

    /**
     * Delivered on a background thread. A link_error result is treated like the 15 s timeout and
     * passed to mHandler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onER2LinkEvent(ER2LinkEvent event) {
        if ("link_error".equals(event.getKey())) {
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_CONNECT_TIMER);
        }
    }

    /**
     * Each supported-device event is handled on the main thread by processSupportDevice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothFoundEvent(BluetoothFoundEvent event) {
        if ("support_device_found".equals(event.getKey()) ){
            processSupportDevice(event.getBluetooth());
        }
    }

    /**
     * The first event reveals the chooser and arms auto-entry, but only if that first device is
     * the current one; otherwise the default timer is cancelled. Every event also records an LEM1
     * device and rebuilds the list.
     */
    private void processSupportDevice(Bluetooth bluetooth) {
        if (!isShowChooseDevice) {
            isShowChooseDevice = true;
            Log.d(TAG, "Device found");
            showChooseDevice();
            if (bluetooth.getName().equals(curDeviceName) && !timerInited) {
                timerInited = true;
                initTimer();
            } else {
                cancelDefaultTimer();
            }
        }

        if (bluetooth.getName().contains("LEM1")) {
            m1Bluetooth = bluetooth;
        }

        initRecyclerData();
    }

    /**
     * Hides the progress row, the help link and the tip; onCreateView shows the progress row
     * again.
     */
    private void showChooseDevice() {
        linearProgress.setVisibility(View.GONE);
        if (btHelp != null) {
            btHelp.setVisibility(View.GONE);
        }
        btTip.setVisibility(View.GONE);
    }

    /**
     * Request codes for the two login detours. onActivityResult acts only on RESULT_OK, so a
     * cancelled login leaves the user on this screen.
     */
    public static final int REQ_LOGIN_BP2_WIFI = 10;

    public static final int REQ_LOGIN_BP2_WIFI_BT_OFFLINE = 11;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == REQ_LOGIN_BP2_WIFI) {

                pairNewDevice(32);

            } else if (requestCode == REQ_LOGIN_BP2_WIFI_BT_OFFLINE) {

                OfflineModeUtil.pickModule(mContext);
                cancelDefaultTimer();
                if (getActivity()!=null){
                    getActivity().finish();
                }

            }
        }
    }



    /**
     * Passes the scanner's connect state to mHandler; MSG_CONNECTED shows the progress bar.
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
     * Republishes the discovered device as an EventBus event.
     */
    @Override
    public void onServiceDiscovered(BluetoothDevice device) {
        EventBus.getDefault().post(device);
    }

    /**
     * serviceBound tracks only the bindService call. Registration is confirmed later by what 98 in
     * clientHandler, after connection registers mClient.
     */
    private void bindService() {
        if (!serviceBound) {
            Intent intent = new Intent(mContext, KtBleService.class);
            mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            serviceBound = true;
        }
    }

    /**
     * Unregisters before unbinding so the service stops sending to mClient. The unregister needs
     * the service's confirmed registration; the unbind only a bind made in bindService.
     */
    private void unbindService() {
        if (isBind) {
            com.evvelor.lib.oxysmart.ble.BleMsgUtils.Companion.unregister(mClient, mService);
        }
        if (serviceBound) {
            mContext.unbindService(connection);
            serviceBound = false;
        }
    }

    /**
     * Same pattern for the BP service: bpServiceBound prevents a second bind, and bpConnection
     * registers mBpClient once the service is connected.
     */
    private void bindBpService() {
        Log.d(TAG, "BpFragment: bindBpService isBpBind == " + isBpBind);
        if (!bpServiceBound) {
            Intent intent = new Intent(mContext, com.evvelor.ktble.ble.KtBleService.class);
            mContext.bindService(intent, bpConnection, Context.BIND_AUTO_CREATE);
            bpServiceBound = true;
        }
    }

    private void unbindBpService() {
        Log.d(TAG, "BpFragment: unbindBpService isBpBind == " + isBpBind);
        if (isBpBind) {
            BleMsgUtils.Companion.unregister(mBpClient, bpService);
        }
        if (bpServiceBound) {
            mContext.unbindService(bpConnection);
            bpServiceBound = false;
        }
    }
}
