/*
 * Shows the connected device's firmware version and lets the user request a firmware update.
 * onCreate loads the DeviceInfo whose id is stored in shared preferences and registers with
 * EventBus. A patch event, delivered on the main thread, stores the patch. When BLE is connected
 * and a network is available, the event also compares the patch's firmware version with the
 * device's to enable or disable the update button. Tapping update checks the network and BLE, then
 * sends message 1002 through the Handler if no patch is held. If a newer version exists, it sends
 * the patch with message 1003 instead.
 */
package com.evvelor.lib.duoek.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.ble.BTConstant;
import com.evvelor.lib.duoek.element.O2MobilePatchDFU;
import com.evvelor.lib.duoek.element.O2MobilePatchDFUEvent;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.LogUtils;
import com.evvelor.lib.duoek.utils.MsgUtils;
import com.evvelor.lib.duoek.utils.MyStringUtils;
import com.evvelor.lib.duoek.utils.NetWorkUtils;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description DFU信息
 */
public class DfuInfoFragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.lin_update_back)
    LinearLayout lin_update_back;
    @BindView(R.id.FragmentO2InfoTvSoftware)
    TextView mSoftware;
    @BindView(R.id.FragmentO2InfoTvSoftwareNew)
    TextView mSoftwareNew;
    @BindView(R.id.FragmentO2InfoBnUpdate)
    Button mUpdate;
    @BindView(R.id.rl_update_back)
    RelativeLayout rl_update_back;
    @BindView(R.id.tv_last_ver)
    TextView tv_last_ver;
    @BindView(R.id.version_up_to_date)
    TextView version_up_to_date;

    /**
     * Set true only in onClick, just before the update message is sent, and never reset in this
     * class.
     */
    boolean isUpdateAvailable = false;
    private Context context;
    /**
     * Receives messages 1002 and 1003 from onClick, and is null unless setHandler is called.
     */
    private Handler handler;
    /**
     * initView and both version comparisons call getFwVersion on this record, so it must be found
     * in onCreate.
     */
    private DeviceInfo deviceInfo;
    /**
     * Null until the first O2MobilePatchDFUEvent arrives. Whether it is null decides which message
     * a tap on update sends.
     */
    private O2MobilePatchDFU o2MobilePatch;
    /**
     * onCreate reads sharedPrefHelper, which this factory fills from the given context, so the
     * fragment is meant to be created here.
     */
    public static DfuInfoFragment newInstance(Context context) {
        DfuInfoFragment fragment = new DfuInfoFragment();
        fragment.context = context;
        fragment.sharedPrefHelper = SharedPrefHelper.newInstance(context);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finds the device by the integer id saved under KEY_CURRENT_DEVICE_ID. Realm's findFirst
        // returns null when no row matches.
        deviceInfo = realm.where(DeviceInfo.class).equalTo("id", sharedPrefHelper.readIntValue(BTConstant.KEY_CURRENT_DEVICE_ID)).findFirst();
        // The subscriber is not sticky, so a patch event posted before this registration is not
        // received.
        EventBus.getDefault().register(this);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_fragment_dfu_info;
    }

    @Override
    protected void initView() {
        if (lin_update_back != null) {
            lin_update_back.setOnClickListener(this);
        }
        if (mUpdate != null) {
            mUpdate.setOnClickListener(this);
        }
        if (mSoftware != null) {
            // Shows the firmware version of the device record loaded in onCreate.
            mSoftware.setText(deviceInfo.getFwVersion());
        }
    }

    /**
     * Enables the update button and shows the new version and release note. While no patch is
     * held, the text is not changed and earlier text stays.
     */
    private void canDownload() {
        if (mUpdate != null) {
            mUpdate.setEnabled(true);
            mUpdate.setBackgroundResource(R.color.colorBlueLight);
        }
        if (version_up_to_date != null) {
            version_up_to_date.setVisibility(View.VISIBLE);
            if (o2MobilePatch != null) {
                // For example, a note of "Bug fixes" is shown as "Release Note: Bug fixes".
                version_up_to_date.setText("Release Note: ".concat(o2MobilePatch.getReleaseNote()));
            }
        }
        if (mSoftwareNew != null) {
            mSoftwareNew.setVisibility(View.VISIBLE);
            if (o2MobilePatch != null) {
                mSoftwareNew.setText(o2MobilePatch.getFirmware().getVersion());
            }
        }
        if (tv_last_ver != null)
            tv_last_ver.setVisibility(View.VISIBLE);
    }

    /**
     * Disables and greys the button and hides the new-version views. version_up_to_date stays
     * visible with its text unchanged.
     */
    private void canNotDownLoad() {
        if (mUpdate != null) {
            mUpdate.setEnabled(false);
            mUpdate.setBackgroundResource(R.color.colorGrayDark);
        }
        if (version_up_to_date != null) {
            version_up_to_date.setVisibility(View.VISIBLE);
        }
        if (mSoftwareNew != null)
            mSoftwareNew.setVisibility(View.GONE);
        if (tv_last_ver != null)
            tv_last_ver.setVisibility(View.GONE);
    }
    /**
     * ThreadMode.MAIN delivers on the UI thread, so the view updates below are allowed even when
     * the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnO2MobilePatchEvent(O2MobilePatchDFUEvent o2MobilePatchEvent) {
        LogUtils.d("DUF接收事件");
        // The patch is kept even while BLE or the network is down, so a later tap can use it
        // without waiting for a new event.
        this.o2MobilePatch = o2MobilePatchEvent.getO2MobilePatch();
        // With BLE disconnected or no network, the button keeps whatever state it had.
        if(Constant.isBleConnected() && NetWorkUtils.isNetWorkAvailable(getActivity())) {
            if (o2MobilePatch != null) {
                String lastVersion = o2MobilePatch.getFirmware().getVersion();
                String curVersion = deviceInfo.getFwVersion();
                LogUtils.d("DUF接收事件,从服务器中获取到的版本：" + lastVersion + "当前版本：" + curVersion);
                // The newer-version check decides between the enabled and disabled states.
                if (MyStringUtils.isUpdateAvailable(lastVersion, curVersion)) {
                    canDownload();
                } else {
                    canNotDownLoad();
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate, so EventBus stops delivering to this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.FragmentO2InfoBnUpdate) {
            // The checks run in a fixed order, network first and BLE second, so with both missing
            // only the network message appears.
            if (!NetWorkUtils.isNetWorkAvailable(getActivity())) {
                // The Cancel action's handler is empty. Snackbar dismisses itself when its action
                // is tapped, so Cancel only closes the bar.
                Snackbar.make(v, R.string.network_not_available, Snackbar.LENGTH_SHORT).setAction(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                LogUtils.d("网络不可用");
            } else if (!Constant.isBleConnected()) {
                Snackbar.make(v, R.string.ble_disconnected, Snackbar.LENGTH_SHORT).setAction(R.string.cancel, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                LogUtils.d("BLE未连接");
            } else {
                // With no patch held, the tap only sends 1002. The user must tap again after a
                // patch event arrives before message 1003 can be sent.
                if (o2MobilePatch == null && NetWorkUtils.isNetWorkAvailable(getActivity())) {
                    // ask the host to fetch the patch info from the server
                    MsgUtils.sendMsg(handler, 1002);
                } else if (Constant.isBleConnected() && NetWorkUtils.isNetWorkAvailable(getActivity())) {
                    if (o2MobilePatch != null) {
                        String lastVersion = o2MobilePatch.getFirmware().getVersion();
                        String curVersion = deviceInfo.getFwVersion();
                        LogUtils.d("lastVersion:" + lastVersion + ", curVersion:" + curVersion);
                        // Repeats the event handler's comparison at tap time, using the stored
                        // patch.
                        if (!MyStringUtils.isUpdateAvailable(lastVersion, curVersion)) {
                            Snackbar.make(v, R.string.version_up_to_date, Snackbar.LENGTH_SHORT).setAction(R.string.cancel, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                            LogUtils.d("版本已是最新");
                        } else {
                            isUpdateAvailable = true;
                            // ask the host to start the BLE firmware update
                            MsgUtils.sendMsg(handler, o2MobilePatch, 1003);
                        }
                    }
                }
            }
        } else if (id == R.id.lin_update_back) {
            // The back area finishes the hosting activity rather than popping this fragment.
            if (getActivity() != null)
                getActivity().finish();
        }
    }
}
