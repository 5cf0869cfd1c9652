/*
 * Fragment that finds a BLE device and connects to it, on one of two paths chosen by substring
 * tests on btName. For most models the user types a four-character code into the PinView, and
 * checkDevice looks in the shared O2Constant.mLeDevices list for a device named exactly btName, a
 * space and the code. For O2Ring names the PIN entry is hidden, and onDeviceFound picks the first
 * device whose advertising data carries a fixed manufacturer value. Both paths reach
 * proceedConnect through mHandler; it arms a 15-second timer that BLE data broadcasts cancel, and
 * if the timer fires a retry dialog disconnects, resets and scans again. mBle is only set in
 * onStart, so scanning and connecting do nothing before then.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTConstant;
import com.evvelor.lib.jalrelia.listener.BleScanCallback;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.xtremeprog.sdk.ble.BleService;
import com.xtremeprog.sdk.ble.IBle;
import com.xtremeprog.sdk.ble.LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

import pl.droidsonroids.gif.GifImageView;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link O2SNScanFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class O2SNScanFragment extends Fragment implements BleScanCallback {

    /**
     * Bundle keys; newInstance writes only the device class and the BT name, and onCreate reads
     * them back.
     */
    private static final String ARG_DEVICE_CLASS = "device_class";
    private static final String ARG_BT_NAME = "bt_name";
    private static final String ARG_NAMES = "names";
    private static final String ARG_ADDRS = "addrs";
    /**
     * A single space until arguments or onButtonPressed replace it; shown as the title in
     * onCreateView.
     */
    private String deviceClass = " ";
    /**
     * Model name used in substring tests here and in the callbacks; it must be set through the
     * arguments before onCreateView, because it is dereferenced there without a null check.
     */
    private String btName;
    /**
     * Null until the first proceedConnect; the try/catch blocks around cancel() absorb the
     * NullPointerException when no timer was ever created.
     */
    private Timer connectTimer;
    private String connectingDeviceAddress;
    private OnFragmentInteractionListener mListener;
    private IBle mBle;
    private String SNCode;
    @BindView(R2.id.pin_tip)
    TextView pin_tip;
    @BindView(R2.id.btn_back)
    LinearLayout btnBack;
    @BindView(R2.id.device_title)
    TextView deviceTitle;
    @BindView(R2.id.pinview)
    PinView pinView;
    @BindView(R2.id.device_image)
    ImageView device_image;
    @BindView(R2.id.gif_o2ring_connect)
    GifImageView gifImageView;
    @BindView(R2.id.tv_progress)
    TextView tvProgress;
    @BindView(R2.id.ll_progress)
    LinearLayout linearProgress;

    private InputMethodManager inputMethodManager;
    /**
     * Registered in onCreateView with BleService's filter and unregistered in onDestroy; any
     * characteristic read or change counts as a live connection and stops the timeout.
     */
    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();

            if ("com.xtremeprog.sdk.ble.characteristic_read".equals(action)
                    || "com.xtremeprog.sdk.ble.characteristic_changed".equals(action)) {
                LogTool.d("get byte data from device");
                try {
                    connectTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; only
     * these three codes act, and any other code, including those sent from onConnectEvent, passes
     * through without effect.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // SN entered
                case O2Constant.MSG_SN_ENTERED:
                    SNCode = (String) msg.obj;
                    Toast.makeText(getActivity().getApplicationContext(), "Device Found", Toast.LENGTH_SHORT).show();
                    checkDevice(SNCode);
                    break;

                // connect timeout
                case O2Constant.MSG_CONNECT_TIMER:
                    // The Timer fires on its own thread, so the dialog is shown from here instead.
                    checkConnectSuccess();
                    break;
                // O2Ring found by manufacturer data
                case O2Constant.MSG_DEVICE_FOUND:
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    LogTool.d("scanRecord Manufacture device name -- " + device.getName());
                    // On the O2Ring path the code is never matched; the advertised device is
                    // connected directly.
                    proceedConnect(device.getAddress());
                    break;
            }
        }
    };

    /**
     * Set in onDeviceFound and reset in the retry dialog; while true, further matching O2Ring
     * advertisements are ignored, so one scan yields at most one connect.
     */
    private volatile boolean o2ringPairFound = false;

    /**
     * Runs when the connect timer fires; if the fragment is detached, getActivity() is null and no
     * dialog is shown. Pressing ok disconnects a connected device, clears the code for non-O2Ring
     * models, closes the progress dialog, reopens the O2Ring match and restarts the scan.
     */
    private void checkConnectSuccess() {
        O2Constant.addDeviceClick = false;
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.retry_connect))
                    .setCancelable(false).setTitle(getString(R.string.timeout))
                    .setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();

                        if (O2Constant.connected) {
                            requestDisconnect(mBle, connectingDeviceAddress);
                        }
                        if (!btName.contains("O2Ring")) {
                            pinView.setText("");
                        }
                        JProgressDialog.cancel();
                        o2ringPairFound = false;
                        scanLeDevice(true);
                    }).create().show();
        }
    }

    public O2SNScanFragment() {
        // Required empty public constructor
    }

    /**
     * Runs the disconnect on an xUtils background task; a null IBle or address returns silently.
     */
    private void requestDisconnect(final IBle mBle, final String address) {
        if (mBle == null || address == null) {
            return;
        }

        x.task().run(() -> mBle.disconnect(address));
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment O2SNScanFragment.
     */
    public static O2SNScanFragment newInstance(String deviceClass, String btName) {
        O2SNScanFragment fragment = new O2SNScanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DEVICE_CLASS, deviceClass);
        args.putString(ARG_BT_NAME, btName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments btName stays null.
        if (getArguments() != null) {
            deviceClass = getArguments().getString(ARG_DEVICE_CLASS);
            btName = getArguments().getString(ARG_BT_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.evvelor.lib.jalrelia.R.layout.fragment_snscan, container, false);
        // Binding must happen before initListener and the view setup below touch the views.
        ButterKnife.bind(this, view);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initListener();

        // Checked in order, so the first substring found decides the layout; a name matching none
        // keeps the layout's default image and tip.
        if (btName.contains("O2Ring")) {
            pinView.setVisibility(View.GONE);
            pinView.setFocusable(false);
            device_image.setVisibility(View.GONE);
            gifImageView.setVisibility(View.VISIBLE);
            pin_tip.setText(getResources().getString(R.string.pin_tip_o2ring_touch));
            LogTool.d("device snoreo2");
        } else {
            device_image.setVisibility(View.VISIBLE);
            gifImageView.setVisibility(View.GONE);
            if (btName.contains("O2BAND")) {
                device_image.setImageDrawable(getResources().getDrawable(R.drawable.sno2_sn));
            } else if (btName.contains("WearO2")) {
                device_image.setImageDrawable(getResources().getDrawable(R.drawable.wearo2_sn));
                pin_tip.setText(getResources().getString(R.string.pin_tip_o2ring));
            } else if (btName.contains("SleepO2")) {
                device_image.setImageDrawable(getResources().getDrawable(R.drawable.slpo2_sn));
                pin_tip.setText(R.string.sn_tip_spo2);
                ViewGroup.LayoutParams params = device_image.getLayoutParams();
                // LayoutParams sizes are in pixels, so this is 400 px regardless of screen
                // density.
                params.height = 400;
                params.width = 400;
                device_image.setLayoutParams(params);
            } else if (btName.contains("SleepU")) {
                device_image.setImageDrawable(getResources().getDrawable(R.drawable.sleepu_sn));
            }
        }
        deviceTitle.setText(deviceClass);

        getActivity().registerReceiver(mBleReceiver, BleService.getIntentFilter());
        return view;
    }


    /**
     * Clears any partial code, focuses the PinView and opens the soft keyboard.
     */
    private void requestPinEntryFocus() {
        pinView.setText("");
        pinView.requestFocus();
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initListener() {
        pinView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogTool.d(start + before + count + "onTextChanged"
                        + s.toString());

                // Only a length of exactly 4 triggers: typing "1", "12" and "123" does nothing,
                // "1234" shows progress, hides the keyboard and sends "1234" for checkDevice.
                // Clearing the text to "" on a miss gives length 0 and triggers nothing.
                if (s.length() == 4) {
                    JProgressDialog.show(getActivity());
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    SNCode = s.toString();
                    MsgUtils.sendMsg(mHandler, SNCode, O2Constant.MSG_SN_ENTERED);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.i("beforeTextChanged", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged", s.toString());
            }
        });


        // Back hides the keyboard, clears the shared addDeviceClick flag and pops this fragment
        // off the back stack.
        btnBack.setOnClickListener(v -> {
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

            O2Constant.addDeviceClick = false;
            getFragmentManager().popBackStack();
        });
    }


    /**
     * Replaces the model fields; views already set up in onCreateView are not refreshed.
     */
    public void onButtonPressed(String deviceClass, String btName) {
        this.deviceClass = deviceClass;
        this.btName = btName;
    }

    @Override
    public void onStart() {
        super.onStart();
        final BaseApplication app = (BaseApplication) getActivity().getApplicationContext();
        // Requires the application map to hold a BleApplication under its class name, otherwise
        // the cast or the call fails.
        mBle = ((BleApplication) BaseApplication.getAppHashMap().get(BleApplication.class.getName())).getIBle();
    }


    private void startScan() {
        // Waits 500 ms before scanning.
        new Handler().postDelayed(() -> searchingState(), 500);
    }

    private void searchingState() {
        scanLeDevice(true);
    }

    /**
     * Start and stop run on a background task; both do nothing while mBle or the shared device
     * list is null, for example before onStart.
     */
    private void scanLeDevice(final boolean enable) {
        if (O2Constant.mLeDevices == null || mBle == null) {
            return;
        }
        if (enable) {
            x.task().run(() -> mBle.startScan());
        } else {
            x.task().run(() -> mBle.stopScan());
        }
    }

    /**
     * Linear search on the exact name; with btName "SleepO2" and code "1234" only a device named
     * "SleepO2 1234" matches. The list can hold the same device more than once, and the first
     * match wins. On a miss the user gets a retry dialog and an empty PinView.
     */
    public void checkDevice(String SN) {
        String requiredName = btName + " " + SN;

        boolean deviceFound = false;
        String deviceAddr = "";
        if (!O2Constant.mLeDevices.isEmpty()) {
            for (int i = 0; i < O2Constant.mLeDevices.size(); i++) {
                LogUtils.d(O2Constant.mLeDevices.get(i).getName() + "==device list==" + O2Constant.mLeDevices.get(i).getAddress());
                if (SN != null && requiredName.equals(O2Constant.mLeDevices.get(i).getName())) {
                    deviceFound = true;
                    deviceAddr = O2Constant.mLeDevices.get(i).getAddress();
                    break;
                }
            }
        }

        if (deviceFound) {
            proceedConnect(deviceAddr);
        } else {
            LogUtils.d("sn dnf");
            showDialog();
            pinView.setText("");
        }
    }

    /**
     * The progress dialog and the timer are set up before the connect request, so a request that
     * never produces data still ends in the timeout dialog.
     */
    private void proceedConnect(String deviceAddr) {
        // This is the address the timeout dialog disconnects, for both the SN and the 1014 path.
        connectingDeviceAddress = deviceAddr;
        JProgressDialog.show(getActivity());
        connectTimer();
        requestConnect(mBle, deviceAddr);
    }

    /**
     * Closes the progress dialog shown by onTextChanged before telling the user the code was not
     * found.
     */
    private void showDialog() {
        JProgressDialog.cancel();
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.retry_sn))
                .setCancelable(false).setNeutralButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Asynchronous like requestDisconnect; null arguments do nothing.
     */
    private void requestConnect(final IBle mBle, final String address) {
        if (mBle == null || address == null) {
            return;
        }

        x.task().run(new Runnable() {
            @Override
            public void run() {
                mBle.requestConnect(address);
            }
        });
    }


    /**
     * Marks a connect as pending in the shared addDeviceClick flag, and checkConnectSuccess clears
     * it. The TimerTask runs once, after 15000 ms, on the Timer's thread, so it only posts
     * MSG_CONNECT_TIMER to the handler.
     */
    private void connectTimer() {
        O2Constant.addDeviceClick = true;
        // Each call cancels the previous Timer before replacing the field, so only the most recent
        // Timer can fire.
        if (connectTimer != null) {
            connectTimer.cancel();
        }
        connectTimer = new Timer();
        connectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MsgUtils.sendMsg(mHandler, O2Constant.MSG_CONNECT_TIMER);
            }
        }, 15000);
    }


    @Override
    public void onDeviceFound(final BluetoothDevice device, byte[] scanRecord) {
        // The first space-separated token of the name, so "O2Ring 1234" gives "O2Ring"; a null
        // name gives "".
        String modelName = device.getName() == null ? "" : device.getName().split(" ")[0];
        // Every advertisement from a supported model is appended while nothing is connected, so
        // repeated advertisements add the same device again.
        if (ArrayUtils.contains(BTConstant.supportDeviceBtName, modelName) && !O2Constant.connected) {
            LogUtils.d("device found==" + device.getName() + "==" + device.getAddress());
            O2Constant.mLeDevices.add(device);

            Map<Integer, String> pairs = parseRecord(scanRecord);
            // manufacturer specific data: AD type 0xFF, keyed as a signed byte
            String scanRecordManufacture = pairs.get(-1);
            LogTool.d(device.getName() + "--" + btName + "--scanRecord SN Manufacture--" + scanRecordManufacture);

            // Needs all four conditions; the flag is set and the scan stopped before the handler
            // is told, so later callbacks in the same scan are ignored.
            if (!o2ringPairFound && btName.contains("O2Ring") &&
                    "O2Ring".equals(modelName) && "4EF301".equals(scanRecordManufacture)) {
                o2ringPairFound = true;
                scanLeDevice(false);
                MsgUtils.sendMsg(mHandler, device, O2Constant.MSG_DEVICE_FOUND);
            }
        } else {
            LogUtils.d("非02设备--snscan" + device.getName() + "--" + device.getAddress());
        }
    }

    @Override
    public void onConnectEvent(boolean connected) {
        if (connected) {
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_CONNECTED);
        } else {
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_DISCONNECTED);
        }
    }

    @Override
    public void onServiceDiscovered(final BluetoothDevice device) {
        // Posts the device on the default EventBus for whichever subscribers are registered.
        EventBus.getDefault().post(device);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching throws.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume for non-O2Ring models, any partly typed code is cleared and the keyboard
        // reopened.
        if (btName.contains("O2Ring")) {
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
        mListener = null;
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scan, unregisters the receiver and cancels any pending timeout.
        scanLeDevice(false);
        getActivity().unregisterReceiver(mBleReceiver);
        try {
            connectTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Splits BLE advertising data into its fields, mapping each AD type
     * (as a signed byte) to its value as a hex string.
     */
    public static Map<Integer, String> parseRecord(byte[] advData) {
        // Each advertising field is a length byte L, which counts the type byte, then a type byte,
        // then L-1 data bytes. For 03 FF 12 34, L=3, the type is -1, end=2+3-1=4, bytes 2 to 3
        // give "1234", and the result is {-1: "1234"}. A repeated type overwrites the earlier
        // value.
        Map<Integer, String> map = new HashMap<>();
        int offset = 0;

        if (advData == null) {
            return map;
        }

        int fieldLength, fieldName;
        while (offset < advData.length) {
            // Masking keeps the length in 0..255; the type byte below is not masked, so types
            // above 0x7F become negative, such as 0xFF giving -1.
            fieldLength = advData[offset++] & 0xFF;
            // Parsing stops at a zero length (trailing padding), a missing type byte, a zero type
            // or a field running past the array, keeping the fields parsed so far.
            if (fieldLength == 0) {
                break;
            }
            if (offset >= advData.length) {
                break;
            }
            fieldName = advData[offset++];
            if (fieldName == 0) {
                break;
            }
            int end = offset + fieldLength - 1;
            if (end > advData.length) {
                break;
            }
            byte[] fieldValue = Arrays.copyOfRange(advData, offset, end);
            // A field with L=1 has no data bytes, gives an empty copy and is left out of the map.
            if (fieldValue != null && fieldValue.length > 0) {
                StringBuilder sb = new StringBuilder(2 * fieldValue.length);
                for (int j = 0; j < fieldValue.length; j++) {
                    // Formatter treats a negative byte as unsigned, so (byte) 0xF3 gives "F3", two
                    // uppercase digits per byte.
                    String temp = String.format("%02X", fieldValue[j]);
                    sb.append(temp);
                }
                map.put(fieldName, sb.toString());
            }
            // Moves to the next field's length byte.
            offset = end;
        }
        return map;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
