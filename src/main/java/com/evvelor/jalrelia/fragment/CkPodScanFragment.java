/*
 * Shows a three-column grid of the model 22 devices held by BluetoothController and refreshes it
 * whenever the scan reports one. Found events arrive on an EventBus background thread while the
 * fragment is started. For model 22 they only send CKPOD_FOUND to a main-looper handler. Both that
 * handler and onResume rebuild devices wholesale from BluetoothController, so the list and adapter
 * are only touched on the main thread. A tap runs open, which stops the scan, launches the module
 * and schedules this activity's finish on the same handler.
 */
package com.evvelor.jalrelia.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.obj.Bluetooth;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.eventbus.BleDiscoverEvent;
import com.evvelor.jalrelia.eventbus.BluetoothFoundEvent;
import com.evvelor.jalrelia.obj.BluetoothController;
import com.evvelor.jalrelia.utils.NameUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the Checkme Pod devices (model 22) found by the scan. A tap stops the scan and opens the
 * Checkme Pod module with the device as the "linkIxnedexIntent" extra; this screen's activity
 * finishes 500 ms later.
 */
public class CkPodScanFragment extends BaseFragment {

    /**
     * Used both as the index into Bluetooth.DEVICE_PRODUCT_NAME and as the model filter for events
     * and BluetoothController lookups.
     */
    private static final int MODEL = 22;
    private static final int CKPOD_FOUND = 1;

    LinearLayout btnBack;
    TextView deviceTitle;
    TextView chooseDeiceTv;
    RecyclerView addDeviceGridview;

    private final List<Bluetooth> devices = new ArrayList<>();
    private final DeviceAdapter adapter = new DeviceAdapter();

    /**
     * Bound to the main looper so refresh can touch the adapter whatever thread sent the message.
     * It also runs the delayed finish from open.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CKPOD_FOUND) {
                refresh();
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ckpod_scan;
    }

    @Override
    protected void initView() {
        deviceTitle.setText(Bluetooth.DEVICE_PRODUCT_NAME[MODEL]);
        chooseDeiceTv.setText(getString(R.string.choose_a_device).concat(":"));
        btnBack.setOnClickListener(v -> back());
        // Three cells per row; each cell comes from DeviceAdapter.
        addDeviceGridview.setLayoutManager(new GridLayoutManager(context, 3));
        addDeviceGridview.setAdapter(adapter);
    }

    private void back() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
        // The shared addDeviceClick flag is reset even when there is no fragment manager to pop.
        O2Constant.addDeviceClick = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // If the last BluetoothFoundEvent was posted sticky, registering here delivers it at once.
        // A device found before this screen started still triggers a refresh.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Devices found while the fragment is stopped are not reported here. The refresh in
        // onResume reads the controller again to cover them.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky and on a background thread: the list itself is rebuilt on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBluetoothFoundEvent(BluetoothFoundEvent event) {
        // Other models are ignored. The event's own device is never added here; the handler only
        // re-reads the controller.
        if (event.getBluetooth().getModel() == MODEL) {
            MsgUtils.sendMsg(handler, CKPOD_FOUND);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // Clearing before addAll makes the list a copy of the controller's current model 22 set.
        // Repeated found events for one device never add duplicate rows.
        devices.clear();
        devices.addAll(BluetoothController.getDevices(MODEL));
        adapter.notifyDataSetChanged();
    }

    private void open(Bluetooth b) {
        // Sent before the launch so the scan stops as the module opens.
        EventBus.getDefault().post(new BleDiscoverEvent(false));
        Intent intent = new Intent(context, com.evvelor.checkpod.activity.HomeActivity.class);
        // NEW_TASK together with SINGLE_TOP lets an existing top instance of HomeActivity receive
        // the intent instead of a new instance being stacked on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("linkIxnedexIntent", b);
        startActivity(intent);
        // finish waits 500 ms on the main handler. The null check covers the fragment having left
        // its activity by then.
        handler.postDelayed(() -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }, 500);
    }

    private class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each cell uses my_device_item. An empty anonymous ViewHolder is enough because the
            // child views are looked up by id on every bind.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_device_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Bluetooth b = devices.get(position);
            ((ImageView) holder.itemView.findViewById(R.id.image)).setImageResource(NameUtils.GetDeviceImgRes(MODEL));
            ((TextView) holder.itemView.findViewById(R.id.text)).setText(Bluetooth.DEVICE_PRODUCT_NAME[MODEL]);
            // "Checkme Pod 1234" shows "1234"; any other name is shown whole.
            String name = b.getName() == null ? "" : b.getName();
            // A null name becomes "", which splits into one empty part and shows as "". "Checkme
            // Pod 12 34" splits into four parts and shows "12". "Checkme Pod" alone has two parts
            // and shows whole.
            String[] parts = name.split(" ");
            ((TextView) holder.itemView.findViewById(R.id.sn_text))
                    .setText(name.startsWith("Checkme Pod") && parts.length > 2 ? parts[2] : name);
            // The listener captures this row's device, so a recycled cell opens the device it now
            // shows.
            holder.itemView.setOnClickListener(v -> open(b));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    }
}
