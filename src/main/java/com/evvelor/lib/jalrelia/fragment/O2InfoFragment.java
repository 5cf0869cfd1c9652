/*
 * Shows the connected device's software version next to the newest patch version and lets the user
 * start an update. Lifecycle and EventBus callbacks share one cached O2MobilePatch, the static
 * O2Constant.sO2Device and the O2Constant.connected flag. onResume asks the host handler for the
 * version when nothing is cached, and OnO2MobilePatchEvent stores the patch that arrives.
 * Connection, service and network events then recolour the update button. Every message this
 * fragment sends goes to the handler given through setHandler. A click runs network, Bluetooth,
 * patch and battery checks before handing the patch to that handler with MSG_UPDATE_AVAILABLE.
 */
package com.evvelor.lib.jalrelia.fragment;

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
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.element.O2MobilePatch;
import com.evvelor.lib.jalrelia.eventbusevent.BooleanEvent;
import com.evvelor.lib.jalrelia.eventbusevent.NetWorkEvent;
import com.evvelor.lib.jalrelia.eventbusevent.O2MobilePatchEvent;
import com.evvelor.lib.jalrelia.eventbusevent.ServiceEvent;
import com.evvelor.lib.jalrelia.tools.NetWorkUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.evvelor.lib.jalrelia.widget.LowPowerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to both its update button and the back row itself, so onClick dispatches on the clicked
 * view's id.
 */
public class O2InfoFragment extends Fragment
        implements View.OnClickListener {
    @BindView(R2.id.FragmentO2InfoTextSoftware)
    TextView mSoftware;
    @BindView(R2.id.FragmentO2InfoTextSoftwareNew)
    TextView mSoftwareNew;
    @BindView(R2.id.FragmentO2InfoBnUpdate)
    Button mUpdate;
    /**
     * Latest patch from OnO2MobilePatchEvent, null until the first one arrives; while it is null,
     * onResume and a click request the version instead of comparing versions.
     */
    private O2MobilePatch o2MobilePatch;
    private View rootView;
    /**
     * Host handler set through setHandler; every MsgUtils.sendMsg call here targets it, both for
     * the version request and for handing over the patch.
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

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so the subscriber methods below can run
        // whenever the fragment exists, not only while it is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_o2_info, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initUI runs on every resume, so the current-version text is reread from
        // O2Constant.sO2Device each time the fragment comes back.
        initUI();
        // With no cached patch only the version request is made, and the display is left to
        // OnO2MobilePatchEvent; with no patch and no network neither branch changes the display.
        if ((o2MobilePatch == null) && NetWorkUtils.isNetWorkAvailable(getActivity())) {
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_GET_VERSION);
        } else {
            if (O2Constant.connected && NetWorkUtils.isNetWorkAvailable(getActivity()) && (o2MobilePatch != null)) {
                mSoftwareNew.setText(o2MobilePatch.getVersion());
                // Argument order is patch version first, device version second, as in every
                // comparison here; when no update is reported only the visibilities switch to the
                // up-to-date state and the button keeps whatever background it had.
                if (MyStringUtils.isUpdateAvailable(o2MobilePatch.getVersion(), O2Constant.sO2Device.getSoftwareVer())) {
                    mUpdate.setBackgroundResource(R.color.light_blue);
                    version_up_to_date.setVisibility(View.GONE);
                    mSoftwareNew.setVisibility(View.VISIBLE);
                    tv_last_ver.setVisibility(View.VISIBLE);
                } else {
                    version_up_to_date.setVisibility(View.VISIBLE);
                    mSoftwareNew.setVisibility(View.GONE);
                    tv_last_ver.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initUI() {
        mSoftware.setText(O2Constant.sO2Device.getSoftwareVer());
        lin_update_back.setOnClickListener(this);
        mUpdate.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnO2MobilePatchEvent(O2MobilePatchEvent o2MobilePatchEvent) {
        // The new patch replaces any earlier one and is kept even when the connection or network
        // check below fails, so later events and clicks can still compare against it.
        o2MobilePatch = o2MobilePatchEvent.getO2MobilePatch();
        mSoftwareNew.setText(o2MobilePatch.getVersion());
        if (O2Constant.connected && NetWorkUtils.isNetWorkAvailable(getActivity()) && (o2MobilePatch != null)) {
            if (MyStringUtils.isUpdateAvailable(o2MobilePatch.getVersion(), O2Constant.sO2Device.getSoftwareVer())) {
                mUpdate.setBackgroundResource(R.color.light_blue);
                version_up_to_date.setVisibility(View.GONE);
                mSoftwareNew.setVisibility(View.VISIBLE);
                tv_last_ver.setVisibility(View.VISIBLE);
            } else {
                version_up_to_date.setVisibility(View.VISIBLE);
                mSoftwareNew.setVisibility(View.GONE);
                tv_last_ver.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBooleanEvent(BooleanEvent booleanEvent) {
        // Uses the connection flag carried by the event rather than O2Constant.connected; when any
        // check fails only the button is greyed, and the text visibilities stay as they were last
        // set.
        if (booleanEvent.isConnected() && NetWorkUtils.isNetWorkAvailable(getActivity())
                && (o2MobilePatch != null) && MyStringUtils.isUpdateAvailable(o2MobilePatch.getVersion(),
                O2Constant.sO2Device.getSoftwareVer())
        ) {
            mUpdate.setBackgroundResource(R.color.light_blue);
            version_up_to_date.setVisibility(View.GONE);
            mSoftwareNew.setVisibility(View.VISIBLE);
            tv_last_ver.setVisibility(View.VISIBLE);
        } else {
            mUpdate.setBackgroundResource(R.color.transparent_grey);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvent(ServiceEvent serviceEvent) {
        // Same decision as onBooleanEvent but keyed on the event's success flag; Bluetooth
        // connection is not checked here.
        if (serviceEvent.isSuccessed() && NetWorkUtils.isNetWorkAvailable(getActivity())
                && (o2MobilePatch != null) && MyStringUtils.isUpdateAvailable(o2MobilePatch.getVersion(),
                O2Constant.sO2Device.getSoftwareVer())
        ) {
            mUpdate.setBackgroundResource(R.color.light_blue);
            version_up_to_date.setVisibility(View.GONE);
            mSoftwareNew.setVisibility(View.VISIBLE);
            tv_last_ver.setVisibility(View.VISIBLE);
        } else {
            mUpdate.setBackgroundResource(R.color.transparent_grey);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkEvent(NetWorkEvent netWorkEvent) {
        // Network state comes from the event instead of NetWorkUtils, while Bluetooth state still
        // comes from O2Constant.connected.
        if (netWorkEvent.isConnected() && O2Constant.connected && (o2MobilePatch != null)
                && MyStringUtils.isUpdateAvailable(o2MobilePatch.getVersion(),
                O2Constant.sO2Device.getSoftwareVer())
        ) {
            mUpdate.setBackgroundResource(R.color.light_blue);
            version_up_to_date.setVisibility(View.GONE);
            mSoftwareNew.setVisibility(View.VISIBLE);
            tv_last_ver.setVisibility(View.VISIBLE);
        } else {
            mUpdate.setBackgroundResource(R.color.transparent_grey);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so the bus drops its reference to this
        // fragment when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The checks run in a fixed order and the first failing one decides: no network, then no
        // Bluetooth, then no patch yet, then low battery; only when all pass is the update
        // requested.
        if (id == R.id.FragmentO2InfoBnUpdate) {
            if (!NetWorkUtils.isNetWorkAvailable(getActivity())) {
                // The empty listener only adds a Cancel action; tapping it just dismisses the
                // Snackbar.
                Snackbar.make(view, R.string.network_not_available,
                        Snackbar.LENGTH_SHORT).setAction(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                LogTool.d("网络不可用");
            } else if (!O2Constant.connected) {
                Snackbar.make(view, R.string.ble_disconnected,
                        Snackbar.LENGTH_SHORT).setAction(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                LogTool.d("BLE未连接");
            } else if ((o2MobilePatch == null) && NetWorkUtils.isNetWorkAvailable(getActivity())) {
                MsgUtils.sendMsg(mHandler, O2Constant.MSG_GET_VERSION);
            } else {
                // Threshold of 30 on the value from makeBATVal: 29 opens the low-power dialog, 30
                // goes on to the update.
                if (MyStringUtils.makeBATVal(O2Constant.sO2Device.getCurBAT()) < 30) {
                    // Removing any dialog already tagged lowPowerDialog in the same transaction
                    // keeps at most one on screen, addToBackStack lets Back pop it, and show
                    // commits the transaction.
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment prev = getFragmentManager().findFragmentByTag("lowPowerDialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    LowPowerDialog lowPowerDialog = new LowPowerDialog();
                    lowPowerDialog.show(ft, "lowPowerDialog");
                    // Confirming the dialog closes the whole activity, not just the dialog.
                    lowPowerDialog.setOnClickOKListener(new LowPowerDialog.OnClickOKListener() {
                        @Override
                        public void onClickOK() {
                            getActivity().finish();
                        }
                    });
                } else {
                    // Re-checks every condition and adds the version comparison; when the device
                    // is already on the patch version the click does nothing and shows no message.
                    if (O2Constant.connected && NetWorkUtils.isNetWorkAvailable(getActivity())
                            && (o2MobilePatch != null) && MyStringUtils.makeBATVal(O2Constant.sO2Device.getCurBAT()) >= 30
                            && MyStringUtils.isUpdateAvailable(o2MobilePatch.getVersion(), O2Constant.sO2Device.getSoftwareVer())) {
                        o2MobilePatch.getVersion();
                        O2Constant.sO2Device.getSoftwareVer();
                        // The patch object itself travels with MSG_UPDATE_AVAILABLE, so the
                        // handler receives the version data for the update.
                        MsgUtils.sendMsg(mHandler, o2MobilePatch, O2Constant.MSG_UPDATE_AVAILABLE);
                    }
                }
            }
        } else if (id == R.id.lin_update_back) {
            // The back row closes the hosting activity rather than popping this fragment.
            getActivity().finish();
        }
    }
}
