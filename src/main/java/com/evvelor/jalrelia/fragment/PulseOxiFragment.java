/*
 * Waits for a discovered Bluetooth device of model 15 and connects to it at once through a bound
 * KtBleService, with no device list. When the service reports success it opens the oxysmart
 * HomeActivity. Discovery events arrive on a background thread and are posted to handler as
 * BP2_CONNECT. Commands go to the service through BleMsgUtils with mClient as the reply address,
 * and reports come back to ClientHandler. Binding and the event subscription last from onStart to
 * onStop.
 */
package com.evvelor.jalrelia.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.baselib.obj.Bluetooth;
import com.evvelor.lib.oxysmart.activity.HomeActivity;
import com.evvelor.lib.oxysmart.ble.BleMsgUtils;
import com.evvelor.lib.oxysmart.ble.KtBleService;
import com.evvelor.lib.oxysmart.data.GlobalData;
import com.evvelor.lib.oxysmart.utils.MsgUtils;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.evvelor.v2.utils.Logger;
import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.eventbus.BluetoothFoundEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PulseOxiFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "PulseOxiFragment";

    private static final int BP2_FOUND = 1;
    private static final int BP2_CONNECT = 2;

    @BindView(R.id.btn_back)
    LinearLayout btnBack;

    /**
     * Static, so it is shared by every instance. A connect attempt sets it, and a timeout, error
     * or disconnect report sets it back to false.
     */
    public static boolean isConnectingFlag = false;

    private Context mContext;
    /**
     * Set by each model 15 discovery event. It may change again before the service reports back.
     */
    private Bluetooth tryConnectDevice = null;
    /**
     * Captured in connect, so report 202 stores the device whose connect was actually sent, even
     * if a later event has replaced tryConnectDevice.
     */
    private Bluetooth connectingDevice = null;
    /**
     * Set true after bindService without checking its return value. unbindService reads it to
     * decide whether to unbind.
     */
    private boolean isBound = false;
    private int retries = 0;
    private Boolean isBind = false;
    private Messenger mService = null;
    /**
     * Created with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that builds the fragment. what selects the kind of report and arg1 carries the state code.
     */
    private Handler ClientHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msgWhat = msg.arg1;
            switch (msg.what) {
                // service bound
                case 98:
                    isBind = true;
                    break;
                // connection state report
                case 1:
                    // Only 202 records the device being connected in GlobalData.
                    if (msgWhat == 202) {
                        GlobalData.Companion.setBluetooth(connectingDevice);
                    } else if (msgWhat == 300) {
                        JProgressDialog.cancel();
                        isConnectingFlag = false;
                        if (mContext != null)
                        Toast.makeText(mContext, "Connect Timeout", Toast.LENGTH_SHORT).show();
                        // After a timeout, command 2 is sent to the service with mClient as the
                        // reply address.
                        BleMsgUtils.Companion.sendMsg(mClient, mService, 2);
                    } else if (msgWhat == 500) {
                        JProgressDialog.cancel();
                        isConnectingFlag = false;
                        if (mContext != null)
                        Toast.makeText(mContext, "Connect Error", Toast.LENGTH_SHORT).show();
                    } else if (msgWhat == 203) {
                        JProgressDialog.cancel();
                        isConnectingFlag = false;
                        if (mContext != null)
                        Toast.makeText(mContext, "Disconnected", Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 == 200){
                        Logger.d("OxySmartScanFragment","intentOxySmart");
                        JProgressDialog.cancel();
                        intentPoMain();
                    }
                    break;
                // service unbound
                case 99:
                    isBind = false;
                    mService = null;
                    break;
                default:
                    break;
            }
        }
    };

    private Messenger mClient = new Messenger(ClientHandler);

    /**
     * Handles only BP2_CONNECT, which moves connect from the event's background thread onto this
     * handler's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BP2_CONNECT:
                    connect(tryConnectDevice);
                    break;
                default:
                    break;
            }
        }
    };

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            mService = new Messenger(service);
            BleMsgUtils.Companion.register(mClient, mService);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Unregisters mClient when the service connection drops unexpectedly.
            BleMsgUtils.Companion.unregister(mClient, mService);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on onAttach having set mContext before onCreate runs.
        KtBleService.startService(mContext.getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_po_scan,
                container, false);
        // The views must be bound before the click listener is set, because btnBack is null until
        // then.
        ButterKnife.bind(this, view);
        btnBack.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        bindService();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unbindService();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBluetoothFoundEvent(BluetoothFoundEvent event) {

        // Every model 15 event starts a connect attempt. Because the subscription is sticky, the
        // last such event is delivered again on each onStart.
        if (event.getBluetooth().getModel() == 15) {
            tryConnectDevice = event.getBluetooth();
            MsgUtils.sendMsg(handler, BP2_CONNECT);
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
        mContext = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
                // Clears the global add-device flag after popping the back stack.
                O2Constant.addDeviceClick=false;
                break;
        }
    }

    private void connect(Bluetooth b) {
        // Returns at once while any instance has a connect pending. The static flag is set only
        // after the command has been sent.
        if (isConnectingFlag) return;
        // Nothing happens until the service has sent what 98, so an early discovery event is
        // dropped.
        if (isBind) {
            JProgressDialog.show(mContext);
            Log.d(TAG, "try connect " + b.getName() + ": " + b.getMacAddr());
            connectingDevice = b;
            BleMsgUtils.Companion.sendMsg(mClient, mService, 1, b);
            isConnectingFlag = true;
        }
    }

    private void bindService() {
        Intent bIntent = new Intent(mContext, KtBleService.class);
        mContext.bindService(bIntent, connection, Context.BIND_AUTO_CREATE);
        isBound = true;
    }

    private void unbindService() {
        // Unregisters only after the service has confirmed with what 98, then unbinds if
        // bindService was called.
        if (isBind) {
            BleMsgUtils.Companion.unregister(mClient, mService);
        }
        if (isBound) {
            mContext.unbindService(connection);
            isBound = false;
        }
    }

    private void intentPoMain() {
        Intent intent = new Intent(mContext, HomeActivity.class);
        // CLEAR_TOP, unlike the flags used in OxySmartScanFragment, also removes activities above
        // an existing HomeActivity instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);

        if (handler != null) {
            // Finishes the host activity 500 ms after HomeActivity starts, if the fragment is
            // still attached.
            handler.postDelayed(() -> {
                if (getActivity() != null)
                getActivity().finish();
            }, 500);
        }
    }
}
