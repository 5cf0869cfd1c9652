/*
 * Lists discovered Bluetooth devices that have one model number in a grid and connects to the one
 * the user taps, through a bound KtBleService. Messages go both ways over Messengers. Connect
 * commands go out through BleMsgUtils with mClient as the reply address, and the service's reports
 * come back to ClientHandler on the main looper. Discovery events arrive on a background thread
 * and are forwarded to handler, which reloads the list from BluetoothController. Binding and the
 * event subscription last from onStart to onStop. A success report opens the matching home
 * activity and then finishes the host activity.
 */
package com.evvelor.jalrelia.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welromex.fetaldoppler.adapter.QuickAdapter;
import com.evvelor.baselib.obj.Bluetooth;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.oxysmart.ble.BleMsgUtils;
import com.evvelor.lib.oxysmart.ble.KtBleService;
import com.evvelor.lib.oxysmart.data.GlobalData;
import com.evvelor.lib.pc100.activity.HomeActivity;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.evvelor.v2.utils.Logger;
import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.eventbus.BluetoothFoundEvent;
import com.evvelor.jalrelia.obj.BluetoothController;
import com.evvelor.jalrelia.utils.UtilsKt;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OxySmartScanFragment extends BaseFragment {
    private static final String TAG = "OxySmartScanFragment";

    /**
     * These are what codes for the local handler only. They are separate from the codes the
     * service sends to ClientHandler.
     */
    private static final int OXYSMART_FOUND = 1;
    private static final int OXYSMART_CONNECT = 2;

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.device_title)
    TextView deviceTitle;
    @BindView(R.id.rv_add_device)
    RecyclerView addDeviceRecyclerView;
    @BindView(R.id.tv_choose_a_device_tip)
    TextView tipTextView;
    @BindView(R.id.tv_choose_a_device)
    TextView tipTitleTextView;

    private Activity activity;
    private Context mContext;
    /**
     * Set by a tap on a grid item. It is read when connecting, stored in GlobalData on report 202,
     * and its model picks the activity to open on report 200.
     */
    private Bluetooth tryConnectDevice = null;
    private int retries = 0;
    /**
     * Becomes true only when the service sends what 98. Until then connect drops taps without any
     * feedback.
     */
    private Boolean isBind = false;
    /**
     * Holds the return value of bindService, so a failed bind leaves it false and the next onStart
     * tries again.
     */
    private boolean isServiceBound = false;
    private Messenger mService = null;
    /**
     * what picks the kind of report and arg1 carries the connection state code. The handler runs
     * on the main looper, so it may show toasts and dismiss the progress dialog.
     */
    private Handler ClientHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msgWhat = msg.arg1;
            Log.d(TAG, "OxySmartScanFragment: "+msg.what+"--"+msg.arg1);
            switch (msg.what) {
                // service bound
                case 98:
                    isBind = true;
                    break;
                // connection state report
                case 1:
                    // Code 202 only records the device in GlobalData. It does not dismiss the
                    // dialog, so the user waits for a later 200 or failure report.
                    if (msgWhat == 202) {
                        GlobalData.Companion.setBluetooth(tryConnectDevice);
                    } else if (msgWhat == 300) {
                        JProgressDialog.cancel();
                        Toast.makeText(mContext, "Connect Timeout", Toast.LENGTH_SHORT).show();
                        // After a timeout, command 2 is sent to the service with mClient as the
                        // reply address.
                        BleMsgUtils.Companion.sendMsg(mClient, mService, 2);
                    } else if (msgWhat == 500) {
                        JProgressDialog.cancel();
                        Toast.makeText(mContext, "Connect Error", Toast.LENGTH_SHORT).show();
                    } else if (msgWhat == 203) {
                        JProgressDialog.cancel();
                        Toast.makeText(mContext, "Disconnected", Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 == 200){
                        Logger.d(TAG,"intentOxySmart");
                        JProgressDialog.cancel();
                        intentOxySmart();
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

    /**
     * The reply address passed with every register, unregister and command, so the service's
     * reports reach ClientHandler.
     */
    private Messenger mClient = new Messenger(ClientHandler);

    private QuickAdapter<Bluetooth> adapter;

    private List<Bluetooth> bpDevices = new ArrayList<>();

    /**
     * Work from taps and background events is posted here so that it runs on the main thread,
     * where the adapter and views may be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OXYSMART_CONNECT:
                    connect(tryConnectDevice);
                    break;
                case OXYSMART_FOUND:
                    // The list is reloaded in full from BluetoothController for deviceType, not
                    // taken from the event's single device. Clearing the data set first keeps
                    // devices from showing twice.
                    bpDevices = BluetoothController.getDevices(deviceType);
                    adapter.getDataSet().clear();
                    adapter.getDataSet().addAll(bpDevices);
                    adapter.notifyDataSetChanged();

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
            // The binder is wrapped in a Messenger, and mClient is registered with it. isBind is
            // set later, by the service's what 98 reply, not here.
            mService = new Messenger(service);
            BleMsgUtils.Companion.register(mClient, mService);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {

        }
    };

    /**
     * Defaults to 14. initView, onResume, the item layout choice and the event filter all read it,
     * so call setDeviceType before the fragment starts. Changing it later does not redo any of
     * these.
     */
    private int deviceType = 14;

    public void setDeviceType(int type) {
        deviceType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext was set in onAttach, which runs before onCreate. The service is started with
        // the application context so that it is not tied to this fragment.
        KtBleService.startService(mContext.getApplicationContext());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_oxy_smart_scan;
    }

    @Override
    protected void initView() {
        // Models 14, 30 and 35 differ only in their title string and share initData. Model 17 sets
        // the same views inline. Any other value leaves the title and tip as the layout has them.
        if (deviceType == 14) {
            initData(R.string.title_oxy_smart);
        } else if (deviceType == 30) {
            initData(R.string.title_PC_60FW);
        } else if (deviceType == 35) {
            initData(R.string.title_POD_2B);
        } else if (deviceType == 17) {
            deviceTitle.setText(R.string.title_device_pc100);
            // The tip title is the choose_a_device string with a colon appended, and the second
            // tip line is hidden.
            String pc100DeviceTitle = getString(R.string.choose_a_device).concat(":");
            tipTitleTextView.setText(pc100DeviceTitle);
            tipTextView.setVisibility(View.GONE);
        }

        LogUtils.e("传过来的：" + deviceType);

    }

    private void initData(int stringId) {
        deviceTitle.setText(stringId);
        String pc100DeviceTitle = getString(R.string.choose_a_device).concat(":");
        tipTitleTextView.setText(pc100DeviceTitle);
        tipTextView.setVisibility(View.GONE);
    }


    @OnClick(R.id.btn_back)
    public void back() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
        // Clears the global add-device click flag whether or not a back stack entry was popped.
        O2Constant.addDeviceClick = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding here and undoing it in onStop pairs each bind with one unbind across repeated
        // start and stop cycles.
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
     * Sticky, so the last posted event is delivered again as soon as onStart registers. BACKGROUND
     * delivery means the list update has to go through handler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBluetoothFoundEvent(BluetoothFoundEvent event) {

        // Only events whose model equals deviceType trigger a refresh. Devices of other models are
        // ignored here.
        if (event.getBluetooth().getModel() == deviceType) {
            Log.d(TAG, "ex found " + event.getBluetooth().getName());
            MsgUtils.sendMsg(handler, OXYSMART_FOUND);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    /**
     * The adapter and layout manager are rebuilt on every resume, so the grid shows
     * BluetoothController's current list each time the fragment returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        bpDevices = BluetoothController.getDevices(deviceType);
        adapter = new QuickAdapter<Bluetooth>(bpDevices) {

            @Override
            public int getLayoutId(int viewType) {
                if (deviceType == 17) {
                    return R.layout.oxys_scan_device_item;
                }
                return R.layout.my_device_item;
            }

            @Override
            public void convert(VH holder, final Bluetooth data, int position) {

                if (data.getModel() == 14) {
                    holder.setImage(R.id.image, R.drawable.oxysmart);


                    // For example, "OxySmart 1234" shows "1234". Names without the prefix are
                    // shown whole.
                    if (data.getName().startsWith("OxySmart")) {
                        holder.setText(R.id.sn_text, data.getName().replace("OxySmart ", ""));
                    } else {
                        holder.setText(R.id.sn_text, data.getName());
                    }
                } else if (data.getModel() == 30) {
                    holder.setImage(R.id.image, R.drawable.oxy_pc_60fw);


                    // replace removes the prefix wherever it appears. For example, "PC-60F_SN0042"
                    // shows "0042".
                    holder.setText(R.id.sn_text, data.getName().replace("PC-60F_SN", ""));
                } else if (data.getModel() == 35) {
                    holder.setImage(R.id.image, R.drawable.oxy_pod_2b);


                    holder.setText(R.id.sn_text, data.getName().replace("POD-2B_SN", ""));
                } else if (data.getModel() == 17) {
                    holder.setImage(R.id.image, R.drawable.pc100);
                    // Shows the text between the first and second colon. For example, "name:0042"
                    // shows "0042", and "a:b:c" shows "b".
                    holder.setText(R.id.sn_text, data.getName().split(":")[1]);
                }

                // DEVICE_PRODUCT_NAME is indexed directly by the model number, so the model must
                // be a valid index into it.
                holder.setText(R.id.text, Bluetooth.DEVICE_PRODUCT_NAME[data.getModel()]);
                // A tap records the device and posts OXYSMART_CONNECT, so connect runs on the main
                // thread through handler.
                holder.itemView.setOnClickListener(view -> {
                    tryConnectDevice = data;
                    MsgUtils.sendMsg(handler, OXYSMART_CONNECT);
                });
            }
        };

        // Three columns for every model except 17. For 17, the count is as many item widths as fit
        // across the screen. With a 1080-pixel screen and 300-pixel items, integer division gives
        // 3.
        int gridCount = 3;

        if (deviceType == 17) {
            int width = UtilsKt.getLayoutWidth(context, R.layout.oxys_scan_device_item);
            gridCount = context.getResources().getDisplayMetrics().widthPixels / width;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, gridCount);
        addDeviceRecyclerView.setLayoutManager(gridLayoutManager);
        addDeviceRecyclerView.setAdapter(adapter);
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

    private void connect(Bluetooth b) {
        // The progress dialog opens only when the service has confirmed binding. It stays until
        // ClientHandler gets a 200, 300, 500 or 203 report.
        if (isBind) {
            JProgressDialog.show(mContext);
            Log.d(TAG, "try connect " + b.getName() + ": " + b.getMacAddr());
            // Command 1 carries the Bluetooth object, with mClient as the reply address for the
            // state reports.
            BleMsgUtils.Companion.sendMsg(mClient, mService, 1, b);
        }
    }

    private void bindService() {
        if (!isServiceBound) {
            Intent bIntent = new Intent(mContext, KtBleService.class);
            isServiceBound = mContext.bindService(bIntent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindService() {
        if (mService != null) {
            // Unregistering comes first, while mService still refers to the bound service.
            BleMsgUtils.Companion.unregister(mClient, mService);
        }
        if (isServiceBound) {
            mContext.unbindService(connection);
            isServiceBound = false;
        }
    }

    private void intentOxySmart() {
        int model = tryConnectDevice.getModel();
        // Model 17 opens the pc100 HomeActivity, and 14, 30 or 35 open the oxysmart one. Any other
        // model opens nothing and leaves the screen as it is.
        if (model == 17) {
            Intent intent = new Intent(mContext, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
            if (handler != null) {
                // Unregistering mClient stops further reports from reaching this fragment once the
                // next screen has been opened.
                if (mService != null){
                    BleMsgUtils.Companion.unregister(mClient, mService);
                }
                // The host activity is finished 500 ms later. The getActivity check covers the
                // fragment having been detached by then.
                handler.postDelayed(() -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }, 500);
            }
        } else if (model == 14 || model == 30 || model == 35) {
            Intent intent = new Intent(mContext, com.evvelor.lib.oxysmart.activity.HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
            if (handler != null) {
                if (mService != null){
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

}
