/*
 * Drives the connect step of adding a blood-pressure monitor: it binds to KtBleService, trades
 * Messenger messages with it, and opens the device's main screen once the handshake ends. A sticky
 * BluetoothFoundEvent whose model equals deviceType stores the device and hands it to handler,
 * which calls connect or connectBpw. The service's replies then reach clientHandler in order:
 * connect result, device info, then time sync. For type 32, the time sync is followed by a cloud
 * bind-state check, an optional bind request and a Wi‑Fi config read, which picks BpwMainActivity
 * or WifiSetupActivity. The static isConnectingFlag, mService and isBind are shared across these
 * steps and decide whether each request is sent.
 */
package com.evvelor.jalrelia.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.baselib.dto.BleDeviceInfo;
import com.evvelor.baselib.obj.Bluetooth;
import com.evvelor.bp.activity.BP2AMainActivity;
import com.evvelor.bp.activity.BpMainActivity;
import com.evvelor.bp.data.BpConstant;
import com.evvelor.bp.data.GlobalData;
import com.evvelor.bp.dialog.DialogHelper;
import com.evvelor.bp.utils.ToastUtils;
import com.evvelor.bpw.Config;
import com.evvelor.bpw.Server;
import com.evvelor.bpw.Wifi;
import com.evvelor.bpw.activity.BpwMainActivity;
import com.evvelor.bpw.activity.WifiSetupActivity;
import com.evvelor.bpw.cloud.HttpUtils;
import com.evvelor.bpw.data.Bp2wConstant;
import com.evvelor.ktble.BleData;
import com.evvelor.ktble.ble.BleMsgUtils;
import com.evvelor.ktble.ble.KtBleService;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.eventbus.BluetoothFoundEvent;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class BpScanFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "BpScanFragment";
    /**
     * Static, so every instance of this fragment shares it. It is true from the moment a connect
     * request is sent until a failure, a disconnect reply or navigation clears it. While it is
     * true, both connect methods and disconnect return without doing anything.
     */
    public static boolean isConnectingFlag = false;
    private Context mContext;
    private Bluetooth tryConnectDevice = null;
    /**
     * Becomes true only when the service acknowledges registration (message 98) and false on its
     * unregister ack (99). bindService skips binding while it is true, and getBP2WifiConfig sends
     * nothing until it is.
     */
    private Boolean isBind = false;
    /**
     * Tracks whether bindService has been called, apart from the registration ack, so
     * unbindService calls Context.unbindService at most once per bind.
     */
    private boolean isServiceBound = false;
    /**
     * Messenger to KtBleService, set in onServiceConnected and cleared on the unregister ack;
     * requests are not sent while it is null.
     */
    private Messenger mService = null;
    /**
     * 0 while binding is in progress, 1 once the device is bound to the account; showBpwBindDialog
     * picks its text and animation from it.
     */
    private int currentBpwBindState = 0;
    /**
     * Set to 1 by the first Wi‑Fi config reply, so later replies to this instance are ignored and
     * navigation happens once.
     */
    private int currentWifiConfigState = 0;
    /**
     * Passed as an extra to the next screen. It is set to 0x01 when the bind-state check reports 0
     * or when bindDevice gets 200.
     */
    private int needCheckDeviceData = 0x00;
    DialogHelper bpWifiConfigDialog;
    DialogHelper bpWifiDlDataDialog;
    DialogHelper bpWifiBindDialog;

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.device_title)
    TextView deviceTitle;
    @BindView(R.id.gif_bp_device_image)
    GifImageView gif_bp_device_image;
    @BindView(R.id.tv_bp_bind_tips)
    TextView tv_bp_bind_tips;

    private static final int BP2_CONNECT = 2;

    /**
     * Receives the service's replies on the main thread. msg.what names the request being answered
     * and arg1 carries its status, so this one handler drives the whole connect, info, time-sync
     * and Wi‑Fi sequence.
     */
    private final Handler clientHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int arg = msg.arg1;
            Log.d(TAG, "BpScanFragment: " + msg.what + "--" + msg.arg1);

            switch (msg.what) {
                case 98: // register
                    Log.d(TAG, "BpScanFragment: client MSG_REGISTER");
                    isBind = true;
                    break;
                case 99: // unregister
                    Log.d(TAG, "BpScanFragment: client MSG_UNREGISTER");
                    mService = null;
                    isBind = false;

                    break;
                case 1: // connect result
                    if (arg == 200) {
                        // The connect succeeded, so the next step is the device info request; its
                        // reply arrives here as what 3.
                        getInfo();

                    } else if (arg == 300) {
                        JProgressDialog.cancel();
                        Log.e(TAG, "BpScanFragment: Connect Timeout");
                        // The flag is cleared before disconnect because disconnect returns early
                        // while the flag is still true, which would leave the link open.
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;

                    } else if (arg == 500) {
                        JProgressDialog.cancel();
                        Log.e(TAG, "BpScanFragment: Connect Error");
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;

                    } else if (arg == 203) {
                        JProgressDialog.cancel();
                        Log.e(TAG, "BpScanFragment: Disconnected");
                        isConnectingFlag = false;
                        // No disconnect request here, since the log marks the link as already
                        // down; only local state and the dialog are reset.
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;

                    } else if (arg == 204) {
                        JProgressDialog.cancel();
                        Log.e(TAG, "BpScanFragment: CODE_DISCONNECTED_M");
                        isConnectingFlag = false;
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;
                    }
                    break;
                case 3: // device info result
                    if (arg == 200) {
                        BleDeviceInfo deviceInfo = (BleDeviceInfo) msg.obj;
                        Log.d(TAG, deviceInfo.toString());
                        // Stores the info and the pending device in the app-wide GlobalData and
                        // BleData holders before the time sync; getDeviceBindState and bindDevice
                        // later read the serial and name from them.
                        GlobalData.Companion.setInfo(deviceInfo);
                        BleData.Companion.setBluetooth(tryConnectDevice);
                        BleData.Companion.setConnected(true);
                        // Uses the name from the scan result, and falls back to the name the
                        // device reported when no scanned device is held.
                        if (tryConnectDevice != null) {
                            BpConstant.initDeviceDir(mContext, tryConnectDevice.getName());
                        } else {
                            BpConstant.initDeviceDir(mContext, deviceInfo.getName());
                        }
                        setTime();

                    } else if (arg == 300) {
                        Log.e(TAG, "BpScanFragment: getInfo Timeout");
                        JProgressDialog.cancel();
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;

                    } else if (arg == 500) {
                        Log.e(TAG, "BpScanFragment: getInfo Error");
                        JProgressDialog.cancel();
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;

                    } else if (arg == 400) {
                        Log.e(TAG, "BpScanFragment: getInfo Busy");
                        JProgressDialog.cancel();
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;

                    } else {
                        Log.e(TAG, "BpScanFragment: getInfo Error Unknown");
                        JProgressDialog.cancel();
                        isConnectingFlag = false;
                        disconnect();
                        dismissBpwBindDialog();
                        currentBpwBindState = 0;
                    }
                    break;
                case 4: // time synced
                    // Time sync is the last BLE step. Type 32 continues with the cloud bind check.
                    // Every other type goes straight to its main screen: BP2AMainActivity for 23
                    // and 31, BpMainActivity otherwise.
                    if (deviceType == 32) {
                        getDeviceBindState();
                    } else {
                        JProgressDialog.cancel();
                        isConnectingFlag = false;
                        if (mContext != null) {
                            Intent intent1 = new Intent(mContext, BpMainActivity.class);
                            if (deviceType == 23 || deviceType == 31) {
                                intent1 = new Intent(mContext, BP2AMainActivity.class);
                            }
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent1);
                            // The client is unregistered before leaving. The hosting activity is
                            // finished 500 ms after the new activity has been started.
                            if (handler != null) {
                                if (mService != null) {
                                    BleMsgUtils.Companion.unregister(mClient, mService);
                                }
                                handler.postDelayed(() -> {
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }, 500);
                            }
                        }
                    }
                    break;
                case 103: // bp2w wifi config
                    if (currentWifiConfigState != 0) {
                        return;
                    }
                    currentWifiConfigState = 1;
                    // The payload is the raw config bytes, which Config parses into server and
                    // Wi‑Fi parts. A null payload still leaves the state at 1, so no later reply
                    // is handled either.
                    byte[] data = (byte[]) msg.obj;
                    if (data != null) {
                        Config config = new Config(data);
                        Server server = config.getServer();
                        Wifi wifi = config.getWifi();
                        Log.d(TAG, "BleMsg.MSG_BP2W_GET_WIFI_CONFIG wifi == " + (int) wifi.getState() + "server = " + (int) server.getState());

                        // both wifi and server connected
                        if (wifi.getState() == 2
                                && server.getState() == 2) {
                            // When both states equal 2, it waits 2000 ms, then opens
                            // BpwMainActivity with the top of the stack cleared. It then
                            // unregisters and finishes the host activity 500 ms after that.
                            handler.postDelayed(() -> {
                                isConnectingFlag = false;
                                Intent intent1 = new Intent(mContext, BpwMainActivity.class);
                                intent1.putExtra("needCheckDeviceData", needCheckDeviceData);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent1);

                                if (mService != null) {
                                    BleMsgUtils.Companion.unregister(mClient, mService);
                                }
                                handler.postDelayed(() -> {
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }, 500);
                            }, 2000);
                        } else {
                            // Any other pair of states sends the user to WifiSetupActivity with
                            // need2Main 0x01, and the host finishes on the next main-loop turn.
                            isConnectingFlag = false;
                            Intent intent = new Intent(mContext, WifiSetupActivity.class);
                            intent.putExtra("need2Main", 0x01);
                            intent.putExtra("needCheckDeviceData", needCheckDeviceData);
                            mContext.startActivity(intent);
                            if (mService != null) {
                                BleMsgUtils.Companion.unregister(mClient, mService);
                            }
                            handler.post(() -> {
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            });
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Reply address handed to the service with every request, so all replies land in
     * clientHandler.
     */
    private final Messenger mClient = new Messenger(clientHandler);
    /**
     * Defaults to 19. setDeviceType must run before onCreateView to affect the title, image and
     * tips, and the value is compared with each found device's model.
     */
    private int deviceType = 19;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Moves the connect request onto the main looper. The found event is delivered on a background
     * thread, and tryConnectDevice is read here when the message runs.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BP2_CONNECT:
                    if (deviceType == 32) {
                        connectBpw(tryConnectDevice);
                    } else {
                        connect(tryConnectDevice);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * After binding, wraps the service binder in a Messenger and registers mClient; the service's
     * 98 ack then sets isBind.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG, "BpScanFragment: onServiceConnected");
            mService = new Messenger(service);

            BleMsgUtils.Companion.register(mClient, mService);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Log.d(TAG, "BpScanFragment: onServiceDisconnected");
        }
    };

    /**
     * mContext is already set here because onAttach runs before onCreate. The service is started,
     * not only bound, so it keeps running after this fragment unbinds.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KtBleService.startService(mContext.getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title, GIF and tip text are chosen by deviceType; an unknown type keeps the layout's
        // defaults.
        View view = inflater.inflate(R.layout.fragment_bp_scan, container, false);
        ButterKnife.bind(this, view);
        btnBack.setOnClickListener(this);

        if (deviceType == 19) {
            deviceTitle.setText(R.string.bp2);
        } else if (deviceType == 23) {
            deviceTitle.setText(R.string.bp2a);
        } else if (deviceType == 31) {
            deviceTitle.setText(R.string.bp2a);
        } else if (deviceType == 32) {
            deviceTitle.setText(R.string.bp2Wifi);
        }
        if (gif_bp_device_image != null) {
            gif_bp_device_image.setVisibility(View.VISIBLE);
            if (deviceType == 19) {
                gif_bp_device_image.setImageResource(R.drawable.drawable_gif_device_bp2_conn_n);
            } else if (deviceType == 23) {
                gif_bp_device_image.setImageResource(R.drawable.drawable_gif_device_bp2a_conn_n);
            } else if (deviceType == 31) {
                gif_bp_device_image.setImageResource(R.drawable.drawable_gif_device_bp2t_conn_n);
            } else if (deviceType == 32) {
                gif_bp_device_image.setImageResource(R.drawable.drawable_gif_bpw_conn);
            }
        }
        if (tv_bp_bind_tips != null) {
            tv_bp_bind_tips.setVisibility(View.VISIBLE);
            if (deviceType == 19) {
                tv_bp_bind_tips.setText(R.string.bp_scan_device_connect);
            } else if (deviceType == 23) {
                tv_bp_bind_tips.setText(R.string.bp_scan_device_connect);
            } else if (deviceType == 31) {
                tv_bp_bind_tips.setText(R.string.bp2t_scan_device_connect);
            } else if (deviceType == 32) {
                tv_bp_bind_tips.setText(R.string.bp2w_scan_device_connect);
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding and event registration are paired with onStop, so both happen each time the
        // fragment starts. Registering here also delivers a sticky found event that was already
        // posted.
        bindService();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unbindService();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery means a device found before this fragment started is still seen on
     * registration. Only events keyed pair_device_found whose model equals deviceType are used;
     * for example, a found model 23 is ignored while deviceType is 19.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onBluetoothFoundEvent(BluetoothFoundEvent event) {
        if (event.getKey().equals("pair_device_found")) {
            if (event.getBluetooth() != null) {
                Log.e(TAG, "BpScanFragment: onBluetoothFoundEvent event.getBluetooth() == " + event.getBluetooth().getName());
                Log.e(TAG, "BpScanFragment: onBluetoothFoundEvent event.getBluetooth() == " + event.getBluetooth().getModel() + "| deviceType == " + deviceType);
                if (event.getBluetooth() != null) {
                    int model = event.getBluetooth().getModel();
                    if (model == deviceType) {
                        Log.e(TAG, "BpScanFragment: onBluetoothFoundEvent deviceName == " + event.getBluetooth().getName());
                        tryConnectDevice = event.getBluetooth();
                        // The value 2 matches BP2_CONNECT, so handler runs the connect on the main
                        // thread.
                        MsgUtils.sendMsg(handler, 2);
                    }
                }
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 101, the user goes on to BpwMainActivity whatever resultCode or data
        // are. The host activity then finishes on the following main-loop turn.
        if (requestCode == 101) {
            handler.post(() -> {
                isConnectingFlag = false;

                Intent intent1 = new Intent(mContext, BpwMainActivity.class);
                intent1.putExtra("needCheckDeviceData", needCheckDeviceData);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent1);
                if (mService != null) {
                    BleMsgUtils.Companion.unregister(mClient, mService);
                }
                handler.post(() -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Pops this fragment only while it is attached, and clears the add-device click
                // flag in every case.
                if (isAdded()) {
                    getParentFragmentManager().popBackStack();
                }
                O2Constant.addDeviceClick = false;
                break;
            default:
                break;
        }
    }

    /**
     * Any dialog still showing is dismissed, and a fresh, non-cancelable one is built on each
     * call. State 0 shows the binding text with the animated icon, while state 1 hides the icon
     * and shows the finished text. The dialog is shown only while the fragment is attached.
     */
    private void showBpwBindDialog() {
        if (bpWifiBindDialog != null && bpWifiBindDialog.isShowing()) {
            bpWifiBindDialog.dismiss();
        }
        bpWifiBindDialog = DialogHelper.Companion.newInstance(mContext, R.layout.bpw_dialog_bind);
        bpWifiBindDialog.setStyle(R.style.BpBottomDialogTheme)
                .setDialogCancelable(false)
                .setGravity(Gravity.CENTER);
        ImageView iv_bpw_state = (ImageView) bpWifiBindDialog.getView(R.id.iv_bpw_state);
        TextView tv_bpw_state = (TextView) bpWifiBindDialog.getView(R.id.tv_bpw_state);
        if (currentBpwBindState == 0) {
            iv_bpw_state.setVisibility(View.VISIBLE);
            tv_bpw_state.setText(R.string.tv_bpw_state_binding);
            ((AnimationDrawable) iv_bpw_state.getBackground()).start();
            if (isAdded()) {
                bpWifiBindDialog.show(getParentFragmentManager(), "bpWifiBindDialog");
            }
        } else if (currentBpwBindState == 1) {
            iv_bpw_state.setVisibility(View.GONE);
            tv_bpw_state.setText(R.string.tv_bpw_state_bind_finished);
            if (isAdded()) {
                bpWifiBindDialog.show(getParentFragmentManager(), "bpWifiBindDialog");
            }
        }
    }

    private void dismissBpwBindDialog() {
        if (bpWifiBindDialog != null && bpWifiBindDialog.isShowing()) {
            bpWifiBindDialog.dismiss();
        }
    }

    /**
     * Sends request 2 to the service to drop the link, then resets the bind dialog state. It does
     * nothing while a connect is in flight or when there is no service Messenger.
     */
    private void disconnect() {
        if (isConnectingFlag) {
            return;
        }
        if (mService != null) {
            Log.d(TAG, "try disconnect ");
            BleMsgUtils.Companion.sendMsg(mClient, mService, 2);
            isConnectingFlag = false;
            dismissBpwBindDialog();
            currentBpwBindState = 0;
        }
    }

    /**
     * Sends request 1 with the device and shows a progress dialog. The flag is raised after
     * sending, so repeated found events do not start a second connect. With no Messenger yet,
     * nothing is sent and the flag stays false.
     */
    private void connect(Bluetooth b) {
        if (isConnectingFlag) {
            return;
        }
        if (mService != null) {
            JProgressDialog.show(mContext);
            Log.d(TAG, "try connect " + b.getName() + ": " + b.getMacAddr());
            BleMsgUtils.Companion.sendMsg(mClient, mService, 1, b);
            isConnectingFlag = true;
        }
    }

    /**
     * Type 32 version of connect: the bind dialog in its binding state takes the place of the
     * progress dialog.
     */
    private void connectBpw(Bluetooth b) {
        Log.d(TAG, "try connect connectBpw b.getName() == " + b.getName() + " : isConnectingFlag == " + isConnectingFlag);
        if (isConnectingFlag) {
            return;
        }
        if (mService != null) {
            currentBpwBindState = 0;
            showBpwBindDialog();

            Log.d(TAG, "try connect connectBpw " + b.getName() + ": " + b.getMacAddr());
            BleMsgUtils.Companion.sendMsg(mClient, mService, 1, b);
            isConnectingFlag = true;
        }
    }

    /**
     * Sends request 3; the device info reply reaches clientHandler as what 3.
     */
    private void getInfo() {
        if (mService != null) {
            Log.d(TAG, "try get info ");
            BleMsgUtils.Companion.sendMsg(mClient, mService, 3);
        }
    }

    /**
     * Request 4 is sent 50 ms later through a Handler on the calling thread's looper, which is the
     * main looper since only clientHandler calls this. mService is checked again in case it was
     * cleared during the delay.
     */
    private void setTime() {
        if (mService != null) {
            new Handler().postDelayed(() -> {
                if (mService != null) {
                    Log.d(TAG, "try sync time");
                    BleMsgUtils.Companion.sendMsg(mClient, mService, 4);
                }
            }, 50);
        }
    }

    /**
     * Request 103 is sent only after registration has been acknowledged. It is posted to the main
     * looper and checks mService again when it runs.
     */
    private void getBP2WifiConfig() {
        if (isBind) {
            handler.post(() -> {
                if (mService != null) {
                    Log.d(TAG, "try get bp2w wifi config");
                    BleMsgUtils.Companion.sendMsg(mClient, mService, 103);
                }
            });
        }
    }

    /**
     * Binds only while no registration is acknowledged; BIND_AUTO_CREATE creates the service if it
     * is not running.
     */
    private void bindService() {
        Log.d(TAG, "BpScanFragment: bindService isBind == " + isBind);
        if (!isBind) {
            Intent intent = new Intent(mContext, KtBleService.class);
            mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            isServiceBound = true;
        }
    }

    /**
     * Unregisters the client first if the service acknowledged it, then releases the binding only
     * if bindService made one.
     */
    private void unbindService() {
        Log.d(TAG, "BpScanFragment: unbindService isBind == " + isBind);
        if (isBind) {
            BleMsgUtils.Companion.unregister(mClient, mService);
        }
        if (isServiceBound) {
            mContext.unbindService(connection);
            isServiceBound = false;
        }
    }

    // bp2w
    private void getDeviceBindState() {
        // getContext is null once the fragment is detached. In that case the attempt is dropped
        // and the dialog closed instead of calling the cloud.
        if (getContext() == null) {
            isConnectingFlag = false;
            dismissBpwBindDialog();
            return;
        }
        // The user id and token come from preferences, and the serial from GlobalData, which the
        // device info reply fills; missing info gives an empty serial.
        String userId = PreferenceUtils.readStrPreferences(mContext, "new_user_id");
        String deviceSN = GlobalData.Companion.getInfo() != null ? GlobalData.Companion.getInfo().getSn() : "";
        String token = PreferenceUtils.readStrPreferences(mContext, "new_token");

        HttpUtils.INSTANCE.getDeviceBindState(mContext, userId, deviceSN, token, ((integer, integer2) -> {
            // When the first value is 0, the second is stored as the bind state. A bind state of 0
            // skips straight to the finished dialog and the Wi‑Fi config read, and any other value
            // binds the device. A nonzero first value also goes to bindDevice.
            if (integer == 0) {
                Bp2wConstant.Companion.setDeviceBind(integer2);
                if (integer2 != 0) {
                    bindDevice();
                } else {
                    needCheckDeviceData = 0x01;
                    currentBpwBindState = 1;
                    showBpwBindDialog();
                    getBP2WifiConfig();
                }
            } else {
                bindDevice();
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Asks the cloud to bind the device serial and scanned name to the user. A 200 reply records
     * bind state 0, shows the finished dialog and reads the Wi‑Fi config. A 405 reply or any other
     * code clears the flag, disconnects and shows a matching error toast.
     */
    public void bindDevice() {
        if (getContext() == null) {
            isConnectingFlag = false;
            dismissBpwBindDialog();
            return;
        }
        String userId = PreferenceUtils.readStrPreferences(getContext(), "new_user_id");
        String deviceSN = GlobalData.Companion.getInfo() != null ? GlobalData.Companion.getInfo().getSn() : "";
        String deviceName = BleData.Companion.getBluetooth() != null ? BleData.Companion.getBluetooth().getName() : "";
        String token = PreferenceUtils.readStrPreferences(getContext(), "new_token");
        HttpUtils.INSTANCE.bindDevice(mContext, userId, deviceSN, deviceName, token, ((integer, integer2) -> {
            if (integer.intValue() == 200) {
                Bp2wConstant.Companion.setDeviceBind(0);
                needCheckDeviceData = 0x01;
                currentBpwBindState = 1;
                showBpwBindDialog();
                getBP2WifiConfig();
            } else if (integer.intValue() == 405) {
                // The flag is cleared first so that disconnect actually sends its request.
                isConnectingFlag = false;
                disconnect();
                dismissBpwBindDialog();
                ToastUtils.show(mContext, R.string.bpw_error_405);
            } else {
                isConnectingFlag = false;
                disconnect();
                dismissBpwBindDialog();
                ToastUtils.show(mContext, R.string.bpw_msg_bind_device_eror);
            }
            return Unit.INSTANCE;
        }));
    }

}
