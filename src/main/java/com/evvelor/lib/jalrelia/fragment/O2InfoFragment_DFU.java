/*
 * Compares the firmware version of a DFU patch with the device's software version, offers the
 * update, and reports to the calling activity whether an update was found. onCreateView starts in
 * the up-to-date state. onResume either requests the version through the host handler or redraws
 * from the cached patch, and the EventBus subscribers switch between canDownload and
 * canNotDownLoad or grey the button. The isUpdateAvailable flag links this UI to the activity
 * result, which setUpdateResult writes on every resume, in onDestroy, and when a click hands over
 * an available update. A click is refused while the device state is "2"; otherwise it runs
 * network, Bluetooth, patch and battery checks in turn.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.activity.DetailActivity;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.element.O2MobilePatch_DFU;
import com.evvelor.lib.jalrelia.eventbusevent.BooleanEvent;
import com.evvelor.lib.jalrelia.eventbusevent.NetWorkEvent;
import com.evvelor.lib.jalrelia.eventbusevent.O2MobilePatchEvent_DFU;
import com.evvelor.lib.jalrelia.eventbusevent.ServiceEvent;
import com.evvelor.lib.jalrelia.tools.NetWorkUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.evvelor.lib.jalrelia.widget.LowPowerDialog;
import com.evvelor.lib.jalrelia.widget.MeasuringDialog;
import com.xtremeprog.sdk.ble.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class O2InfoFragment_DFU extends Fragment
        implements View.OnClickListener {
    @BindView(R2.id.FragmentO2InfoTextSoftware)
    TextView mSoftware;
    @BindView(R2.id.FragmentO2InfoTextSoftwareNew)
    TextView mSoftwareNew;
    @BindView(R2.id.FragmentO2InfoBnUpdate)
    Button mUpdate;
    /**
     * Latest DFU patch from OnO2MobilePatchEvent, and its firmware version is the one compared;
     * while it is null, onResume and a click request the version instead.
     */
    private O2MobilePatch_DFU o2MobilePatch;
    /**
     * Host handler from setHandler; it receives both the version request and the patch handed over
     * for the update.
     */
    private Handler mHandler;
    @BindView(R2.id.version_up_to_date)
    TextView version_up_to_date;
    @BindView(R2.id.rl_update_back)
    RelativeLayout rl_update_back;
    @BindView(R2.id.lin_update_back)
    LinearLayout lin_update_back;
    @BindView(R2.id.tv_last_ver)
    TextView tv_last_ver;
    /**
     * Sent back as the "update" extra by setUpdateResult. Only onResume and an update click that sends
     * 1003 set it; event handlers that call canDownload leave it unchanged.
     */
    boolean isUpdateAvailable = false;

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events are delivered for the fragment's
        // whole life, not only while it is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_o2_info, container, false);
        ButterKnife.bind(this, rootView);
        // Starts in the up-to-date state: the new-version text and its label stay hidden until a
        // newer firmware version turns them on through canDownload or onResume.
        canNotDownLoad();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initUI();
        // Without a cached patch only the version request is made, and the display is left to
        // OnO2MobilePatchEvent.
        if ((o2MobilePatch == null) && NetWorkUtils.isNetWorkAvailable(getActivity())) {
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_GET_VERSION);
            LogUtils.d("DfuInfo get version");
        } else {
            if (O2Constant.connected && NetWorkUtils.isNetWorkAvailable(getActivity()) && (o2MobilePatch != null)) {
                mSoftwareNew.setText(o2MobilePatch.getFirmware().getVersion());
                if (MyStringUtils.isUpdateAvailable(o2MobilePatch.getFirmware().getVersion(), O2Constant.sO2Device.getSoftwareVer())) {
                    // Nothing in this class resets it to false, so once true the result keeps
                    // reporting 1 even if a later check finds no update.
                    isUpdateAvailable = true;
                    mUpdate.setBackgroundResource(R.color.light_blue);
                    version_up_to_date.setVisibility(View.GONE);
                    mSoftwareNew.setVisibility(View.VISIBLE);
                    tv_last_ver.setVisibility(View.VISIBLE);
                } else {
                    canNotDownLoad();
                }
            }
        }
        // Runs after either branch, so the activity result is rewritten on every resume even when
        // nothing above changed the flag.
        setUpdateResult();
    }

    /**
     * Sets the result for the caller: code 3, with "update" 1 when an update was found, else 0.
     */
    private void setUpdateResult() {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("update", isUpdateAvailable ? 1 : 0);
        getActivity().setResult(3, intent);
    }

    private void initUI() {
        mSoftware.setText(O2Constant.sO2Device.getSoftwareVer());
        lin_update_back.setOnClickListener(this);
        mUpdate.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnO2MobilePatchEvent(O2MobilePatchEvent_DFU o2MobilePatchEvent) {
        LogTool.d("DUF接收事件");
        // The new patch replaces any earlier one and is kept even when the checks below fail, so
        // later events and clicks can compare against it.
        o2MobilePatch = o2MobilePatchEvent.getO2MobilePatch();
        mSoftwareNew.setText(o2MobilePatch.getFirmware().getVersion());
        if (O2Constant.connected && NetWorkUtils.isNetWorkAvailable(getActivity()) && (o2MobilePatch != null)) {
            String serverVer = o2MobilePatch.getFirmware().getVersion();
            String curVer = O2Constant.sO2Device.getSoftwareVer();
            LogTool.d("DUF接收事件,从服务器中获取到的版本：" + serverVer + "当前版本：" + curVer);
            // A newer firmware version turns the download state on, and an equal or older one
            // turns it back off through canNotDownLoad.
            if (MyStringUtils.isUpdateAvailable(serverVer, curVer)) {
                canDownload();
            } else {
                canNotDownLoad();
            }
        }
    }

    /**
     * Only changes visibilities; the button's enabled state and background are left alone, so a
     * button coloured by canDownload keeps that colour.
     */
    private void canNotDownLoad() {
        version_up_to_date.setVisibility(View.VISIBLE);
        mSoftwareNew.setVisibility(View.GONE);
        tv_last_ver.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBooleanEvent(BooleanEvent booleanEvent) {
        // The event's connection flag replaces O2Constant.connected here; on failure only the
        // background turns grey, without disabling the button or restoring the up-to-date texts.
        if (booleanEvent.isConnected() && NetWorkUtils.isNetWorkAvailable(getActivity())
                && (o2MobilePatch != null) && MyStringUtils.isUpdateAvailable(o2MobilePatch.getFirmware().getVersion(),
                O2Constant.sO2Device.getSoftwareVer())
        ) {
            canDownload();
        } else {
            mUpdate.setBackgroundResource(R.color.transparent_grey);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvent(ServiceEvent serviceEvent) {
        // Same decision as onBooleanEvent but keyed on the service event's success flag; Bluetooth
        // connection is not checked.
        if (serviceEvent.isSuccessed() && NetWorkUtils.isNetWorkAvailable(getActivity())
                && (o2MobilePatch != null) && MyStringUtils.isUpdateAvailable(o2MobilePatch.getFirmware().getVersion(),
                O2Constant.sO2Device.getSoftwareVer())
        ) {
            canDownload();
        } else {
            mUpdate.setBackgroundResource(R.color.transparent_grey);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkEvent(NetWorkEvent netWorkEvent) {
        // Network state comes from the event rather than NetWorkUtils, while Bluetooth state still
        // comes from O2Constant.connected.
        if (netWorkEvent.isConnected() && O2Constant.connected && (o2MobilePatch != null)
                && MyStringUtils.isUpdateAvailable(o2MobilePatch.getFirmware().getVersion(),
                O2Constant.sO2Device.getSoftwareVer())
        ) {
            canDownload();
        } else {
            mUpdate.setBackgroundResource(R.color.transparent_grey);
        }
    }

    /**
     * The only method in this class that enables the button and paints it light blue; it also
     * shows the new version and hides the up-to-date text.
     */
    private void canDownload() {
        mUpdate.setEnabled(true);
        mUpdate.setBackgroundResource(R.color.light_blue);
        version_up_to_date.setVisibility(View.GONE);
        mSoftwareNew.setVisibility(View.VISIBLE);
        tv_last_ver.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The result must be set before the activity finishes to reach the caller, so it is also
        // set in onResume and on an update click.
        setUpdateResult();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.FragmentO2InfoBnUpdate) {
            // This check comes before all others and returns early, so while the device state is
            // "2" no network, Bluetooth or battery check runs and no message is sent; confirming
            // the dialog finishes the activity.
            if (O2Constant.sO2Device.getCurState().equals("2")) {
                // Any dialog already tagged measuringDialog is removed in the same transaction so
                // at most one is shown, and show commits it with a back-stack entry.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                Fragment prev = getFragmentManager().findFragmentByTag("measuringDialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                MeasuringDialog measuringDialog = new MeasuringDialog();
                measuringDialog.show(ft, "measuringDialog");
                measuringDialog.setOnClickOKListener(new MeasuringDialog.OnClickOKListener() {
                    @Override
                    public void onClickOK() {
                        getActivity().finish();
                    }
                });
                return;
            }
            if (!NetWorkUtils.isNetWorkAvailable(getActivity())) {
                Snackbar.make(view, R.string.network_not_available,
                        Snackbar.LENGTH_SHORT).setAction(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                LogUtils.d("网络不可用");
            } else if (!O2Constant.connected) {
                Snackbar.make(view, R.string.ble_disconnected,
                        Snackbar.LENGTH_SHORT).setAction(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                LogUtils.d("BLE未连接");
            } else if ((o2MobilePatch == null) && NetWorkUtils.isNetWorkAvailable(getActivity())) {
                MsgUtils.sendMsg(mHandler, O2Constant.MSG_GET_VERSION);
            } else {
                // Battery gate on the value from makeBATVal: 29 opens the low-power dialog, whose
                // OK finishes the activity, while 30 or more continues.
                if (MyStringUtils.makeBATVal(O2Constant.sO2Device.getCurBAT()) < 30) {
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment prev = getFragmentManager().findFragmentByTag("lowPowerDialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    LowPowerDialog lowPowerDialog = new LowPowerDialog();
                    lowPowerDialog.show(ft, "lowPowerDialog");
                    lowPowerDialog.setOnClickOKListener(new LowPowerDialog.OnClickOKListener() {
                        @Override
                        public void onClickOK() {
                            getActivity().finish();
                        }
                    });
                } else {
                    // Repeats the connection, network, patch and battery checks before comparing
                    // versions; when the firmware is not newer, the user gets a version-up-to-date
                    // Snackbar and nothing is sent.
                    if (O2Constant.connected && NetWorkUtils.isNetWorkAvailable(getActivity())
                            && (o2MobilePatch != null) && MyStringUtils.makeBATVal(O2Constant.sO2Device.getCurBAT()) >= 30) {
                        String lastVersion = o2MobilePatch.getFirmware().getVersion();
                        String curVersion = O2Constant.sO2Device.getSoftwareVer();
                        LogTool.d("lastVersion:" + lastVersion + ", curVersion:" + curVersion);
                        if (!MyStringUtils.isUpdateAvailable(lastVersion, curVersion)) {
                            Snackbar.make(view, R.string.version_up_to_date,
                                    Snackbar.LENGTH_SHORT).setAction(R.string.cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                            LogUtils.d("版本已是最新");
                        } else {
                            // Set before message 1003 hands the patch to the handler, so the
                            // result reports 1.
                            isUpdateAvailable = true;
                            setUpdateResult();
                            // The whole DFU patch travels with MSG_UPDATE_AVAILABLE to the host
                            // handler.
                            MsgUtils.sendMsg(mHandler, o2MobilePatch, O2Constant.MSG_UPDATE_AVAILABLE);
                        }
                    }
                }
            }
        } else if (id == R.id.lin_update_back) {
            // The back row closes the hosting activity, which hands the caller the result last set
            // through setUpdateResult.
            getActivity().finish();
        }
    }
}
