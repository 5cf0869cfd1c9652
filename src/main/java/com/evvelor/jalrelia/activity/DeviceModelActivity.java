/*
 * Lists device models contributed by the app's modules and opens the matching data-source screen
 * when one is tapped. The inherited onCreate calls initView, which builds deviceModelList from
 * each module's device types plus an optional "M1" entry and filters it through DataUtils. Only
 * then does it hand the list to a RecyclerView adapter. Taps arrive from the adapter as an RxJava
 * stream of item strings, throttled and moved to the main thread. processClick compares each
 * string against known model names to pick the target activity and its extras.
 */
package com.evvelor.jalrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.baselib.AppConfig;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.bp.activity.BpDataSourceActivity;
import com.evvelor.bpm.activity.HomeActivityNB;
import com.evvelor.lib.duoek.activity.DataSourceActivity;
import com.evvelor.lib.duoek.adapter.recyclerview.BaseRecyclerAdapter;
import com.evvelor.lib.duoek.adapter.recyclerview.VH;
import com.evvelor.lib.oxysmart.activity.OxysmDataSourceActivity;
import com.evvelor.lib.jalrelia.activity.O2DataSourceActivity;
import com.evvelor.lib.jalrelia.utils.O2DeviceNameUtil;
import com.evvelor.ixnedex.activity.ExDevicesActivity;
import com.evvelor.v2.utils.Logger;
import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.m1.SelectModelActivity;
import com.evvelor.jalrelia.utils.UtilsKt;
import com.zalrinix.o2smart.activity.SelectDevicesActivity;
import com.zalrinix.o2smart.tool.DataUtils;
import com.zalrinix.o2smart.tool.O2Tools;
import com.welromex.fetaldoppler.activity.FdDataSourceActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeviceModelActivity extends BaseActivity {
    /**
     * processClick compares list entries against these names with equals, so only an exact match
     * routes to the corresponding screen.
     */
    public static final String CHECKME_POD_NAME = "Checkme Pod";
    public static final String EX_DEVICE_NAME = "Ixnedex EX";

    private List<String> deviceModelList = new ArrayList<>();
    BaseRecyclerAdapter<String> recyclerAdapter;
    LinearLayoutManager linearLayoutManager;
    Observable<String> observable;
    Disposable disposable;

    @BindView(R.id.rv_device_model_list)
    RecyclerView rv_device_model_list;

    @BindView(R.id.tv_data_date)
    TextView tvDataDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme comes from the "modelTheme" extra, defaulting to AppTheme. It is set before
        // super.onCreate because the base class inflates the layout there, and the theme must
        // already be in place.
        setTheme(getIntent().getIntExtra("modelTheme", R.style.AppTheme));
        super.onCreate(savedInstanceState);
        // tvDataDate is bound inside super.onCreate, so it can only be used after that call; any
        // non-empty "start_bp2" extra replaces the header text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("start_bp2"))) {
            tvDataDate.setText("Select Device");
        }
    }

    @Override
    protected void initView() {
        // Order matters: the list is built and replaced by the filtered result before the adapter
        // is created, so the adapter receives the filtered list.
        addDeviceModelFromModules();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        Logger.d(DataSourceActivity.class, "setupRecyclerView");

        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        //设置recyclerView的布局方式，纵向
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_device_model_list.setLayoutManager(linearLayoutManager);

        // List.remove(Object) drops only the first "oem" entry when the name occurs more than
        // once.
        deviceModelList.remove("oem");

        recyclerAdapter = new BaseRecyclerAdapter<String>(deviceModelList, R.layout.duoek_device_model_item) {

            @Override
            public void convert(VH holder, int position, String data) {
                TextView tv = (TextView) holder.getView(R.id.tv_device_model);

                UtilsKt.setTextCount(DeviceModelActivity.this, tv, data);
            }

            // Left empty; taps are handled through the getPositionClicks stream subscribed below.
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, String data) {

            }
        };

        rv_device_model_list.setAdapter(recyclerAdapter);

        observable = recyclerAdapter.getPositionClicks();
        if (observable != null) {
            // throttleFirst lets one tap through and ignores further taps for one second. Taps at
            // 0 s, 0.4 s and 1.2 s act on the first and third only, so a double tap cannot start
            // two activities. observeOn keeps startActivity on the UI thread.
            disposable = observable.throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        DeviceModelActivity.this.processClick(s);
                    });
        }
    }

    private void processClick(String data) {
        LogUtils.e("设备名:" + data);
        // O2 models go to SelectDevicesActivity first, with the short codes "o2" and "o2m"
        // replaced by full names before being passed as the "values" extra; for example, "o2m"
        // becomes "Checkme O2 Max".
        if (O2Tools.Companion.isSelectO2Device(data)) {
            Intent intent = new Intent(getApplicationContext(), SelectDevicesActivity.class);
            if (data.equals("o2")) {
                data = "Checkme O2";
            } else if (data.equals("o2m")) {
                data = "Checkme O2 Max";
            }
            LogUtils.e("设备名:" + data);
            intent.putExtra("values", data);
            startActivity(intent);
        } else {
            // The checks below are separate ifs, not an else chain: each check that matches starts
            // its own screen, and a name that matches none starts nothing.
            if ("DuoEK".equals(data) || "VBeat".equals(data) || "ER1".equals(data) || "ER2".equals(data)) {
                Intent intent = new Intent(getApplicationContext(), DataSourceActivity.class);
                intent.putExtra("productTypeName", data);
                startActivity(intent);
            }
            if ("OxySmart".equals(data) || "PC-60FW".equals(data) || "POD-2W".equals(data) || "FS20F".equals(data)
                    || "Spot-Check Monitor ".equals(data) || "Infrared Thermometer".equals(data)) {
                Intent intent = new Intent(getApplicationContext(), OxysmDataSourceActivity.class);
                intent.putExtra("productTypeName", data);
                startActivity(intent);
            }
            if ("BP2".equals(data)) {
                Intent intent = new Intent(DeviceModelActivity.this, BpDataSourceActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
            if ("BPM B02".equals(data)) {
                // Saves the device under "current_device_name" before opening HomeActivityNB; the
                // stored value is "BPM-B02" with a hyphen, unlike the list entry "BPM B02".
                BasePrefUtils.savePreferences(DeviceModelActivity.this, "current_device_name", "BPM-B02");
                startActivity(new Intent(DeviceModelActivity.this, HomeActivityNB.class));
            }
            if ("BP2A".equals(data)) {
                Intent intent = new Intent(DeviceModelActivity.this, BpDataSourceActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
            if ("BO2T".equals(data)) {
                startActivity(new Intent(DeviceModelActivity.this, com.evvelor.bpm.activity.DataSourceActivity.class));
            }
            if ("BP2 Connect".equals(data)) {
                Intent intent = new Intent(DeviceModelActivity.this, com.evvelor.bpw.activity.DataSourceActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
            if (EX_DEVICE_NAME.equals(data)) {
                startActivity(new Intent(DeviceModelActivity.this, ExDevicesActivity.class));
            }
            if (CHECKME_POD_NAME.equals(data)) {
                startActivity(new Intent(DeviceModelActivity.this, com.evvelor.checkpod.activity.DataSourceActivity.class));
            }
            // Any name accepted by O2DeviceNameUtil opens O2DataSourceActivity, with the name
            // passed as "productTypeName".
            if (O2DeviceNameUtil.isDeviceTypeO2Device(data)) {
                startActivity(new Intent(DeviceModelActivity.this, O2DataSourceActivity.class).putExtra("productTypeName", data));
            }
            if ("Babytone".equals(data)) {
                startActivity(new Intent(DeviceModelActivity.this, FdDataSourceActivity.class));
            }
            if ("Body Fat".equals(data)) {
                startActivity(new Intent(DeviceModelActivity.this, com.evvelor.lib.bodyfat.activity.DataSourceActivity.class));
            }
            if (data.equals("M1")) {
                startActivity(new Intent(DeviceModelActivity.this, SelectModelActivity.class));
            }
        }
    }

    @OnClick(R.id.lin_device_back)
    public void back() {
        this.onBackPressed();
    }

    private void addDeviceModelFromModules() {
        // Modules are visited in AppConfig.moduleApps order, so the list keeps that order. A
        // module with no registered BaseApplication, or with a null or empty type list, adds
        // nothing.
        for (String app : AppConfig.moduleApps) {
            BaseApplication baseApplication = BaseApplication.getAppHashMap().get(app);
            if (baseApplication != null) {
                if (baseApplication.getModuleDeviceTypeList() != null && baseApplication.getModuleDeviceTypeList().size() > 0) {
                    deviceModelList.addAll(baseApplication.getModuleDeviceTypeList());
                }
            }
        }

        // "M1" is appended only when the "current_m1_name" preference is non-empty, so it sits
        // last before filtering.
        if (!TextUtils.isEmpty(BasePrefUtils.readStrPreferences(this, "current_m1_name"))) {
            deviceModelList.add("M1");
        }

        LogUtils.e("设备列表过滤前：" + deviceModelList);
        // Replaces the list object itself; setupRecyclerView runs afterwards and uses this new
        // list.
        deviceModelList = DataUtils.Companion.getConnectDeviceList(deviceModelList);
        LogUtils.e("设备列表过滤后：" + deviceModelList);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_model;
    }
}
