/*
 * Shows a three-column grid of the model 9 devices held by BluetoothController and keeps it
 * current while the scan runs. Found events come in on an EventBus background thread between
 * onStart and onStop. For model 9 they only send IXNEDEX_FOUND to a main-looper handler. The
 * handler and onResume both rebuild devices from the controller on the main thread. Tapping a cell
 * calls open, which stops the scan, starts IxnedexActivity and later finishes this activity
 * through the same handler.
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
import com.evvelor.ixnedex.activity.IxnedexActivity;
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
 * Lists the Ixnedex EX devices (model 9) found by the scan. A tap stops the scan and opens
 * IxnedexActivity with the device as the "linkIxnedexIntent" extra; this screen's activity
 * finishes 500 ms later.
 */
public class IxnedexScanFragment extends BaseFragment {

    /**
     * Serves as the event filter and as the model passed to BluetoothController and NameUtils.
     */
    private static final int MODEL = 9;
    private static final int IXNEDEX_FOUND = 1;

    LinearLayout btnBack;
    TextView deviceTitle;
    RecyclerView addDeviceGridview;

    private final List<Bluetooth> devices = new ArrayList<>();
    private final DeviceAdapter adapter = new DeviceAdapter();

    /**
     * Main-looper handler, so refresh runs on the UI thread even when triggered from the
     * background subscriber. The delayed finish in open also runs here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == IXNEDEX_FOUND) {
                refresh();
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ixnedex_scan;
    }

    @Override
    protected void initView() {
        // The heading comes from a string resource, the same one each grid cell shows.
        deviceTitle.setText(R.string.ixnedex_ex);
        btnBack.setOnClickListener(v -> back());
        addDeviceGridview.setLayoutManager(new GridLayoutManager(context, 3));
        addDeviceGridview.setAdapter(adapter);
    }

    private void back() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
        // Cleared whether or not the fragment manager could pop this screen.
        O2Constant.addDeviceClick = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A sticky subscriber receives the most recent sticky BluetoothFoundEvent right at
        // registration, so a device seen earlier still triggers a refresh.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports stop with onStop. Anything found meanwhile is picked up by refresh in onResume.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky and on a background thread: the list itself is rebuilt on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onBluetoothFoundEvent(BluetoothFoundEvent event) {
        // Only the model is checked. The device in the event is not used directly, because refresh
        // reads the controller's full list.
        if (event.getBluetooth().getModel() == MODEL) {
            MsgUtils.sendMsg(handler, IXNEDEX_FOUND);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // Rebuilds from scratch, so the grid mirrors BluetoothController exactly and a device
        // reported twice still appears once.
        devices.clear();
        devices.addAll(BluetoothController.getDevices(MODEL));
        adapter.notifyDataSetChanged();
    }

    private void open(Bluetooth b) {
        // Stops the scan before the device screen starts.
        EventBus.getDefault().post(new BleDiscoverEvent(false));
        Intent intent = new Intent(context, IxnedexActivity.class);
        // SINGLE_TOP with NEW_TASK reuses an IxnedexActivity already at the top instead of
        // stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("linkIxnedexIntent", b);
        startActivity(intent);
        // The finish is deferred 500 ms. getActivity may be null by then, so it is checked first.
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
            // Cells share my_device_item. The holder keeps no fields, as views are found by id in
            // onBindViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_device_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Bluetooth b = devices.get(position);
            ((ImageView) holder.itemView.findViewById(R.id.image)).setImageResource(NameUtils.GetDeviceImgRes(MODEL));
            ((TextView) holder.itemView.findViewById(R.id.text)).setText(R.string.ixnedex_ex);
            // "Ixnedex EX 1234" shows "1234"; a name without a space is shown whole.
            String name = b.getName() == null ? "" : b.getName();
            // The last space-separated part is always shown: a null name becomes "" and shows "",
            // and "Ixnedex EX" shows "EX".
            String[] parts = name.split(" ");
            ((TextView) holder.itemView.findViewById(R.id.sn_text)).setText(parts[parts.length - 1]);
            // The captured device is this row's current one, so recycled cells stay correct.
            holder.itemView.setOnClickListener(v -> open(b));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    }
}
