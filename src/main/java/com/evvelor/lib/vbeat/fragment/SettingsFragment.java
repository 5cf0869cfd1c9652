/*
 * Shows the settings page for the current device. On setup it looks up the stored device by the id
 * saved in preferences, fills in its name, MAC and branch code, restores the saved heart-beat
 * switch and shows the saved heart-rate target pair. Connection and admin-mode changes come in
 * through onConnected, onDisconnected and onAdminModeChanged, which show or hide sections based on
 * static Constant flags; onResume reruns the admin-mode check so the layout catches up with
 * changes made while hidden. Most row taps are passed on as numbered empty messages to a Handler
 * the host supplies through setHandler, while a few open web pages or other screens directly.
 * While started, the fragment listens on the default EventBus so a vibration config change
 * refreshes the heart-rate target text.
 */
package com.evvelor.lib.vbeat.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.baselib.common.CommonDelegate;
import com.evvelor.baselib.utils.BaseCustomUtils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.fragment.BaseFragment;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.SwitchButton;
import com.evvelor.lib.vbeat.event.VibrationConfigEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsFragment extends BaseFragment {
    /**
     * SettingsFragment_ViewBinding fills these view fields and sets them back to null on unbind,
     * which is why the state callbacks below check them for null before use.
     */
    @BindView(R2.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R2.id.tv_device_mac)
    TextView tv_device_mac;
    @BindView(R2.id.ll_container_status_connected)
    LinearLayout ll_container_status_connected;
    @BindView(R2.id.ll_container_admin_mode)
    LinearLayout ll_container_admin_mode;
    @BindView(R2.id.tv_val_branch_code)
    TextView tv_val_branch_code;

    @BindView(R2.id.rl_add_remote_view_vb)
    RelativeLayout rl_add_remote_view_vb;

    @BindView(R2.id.rl_add_no_blue_vb)
    RelativeLayout rl_add_no_blue_vb;


    @BindView(R2.id.rl_container_switcher)
    RelativeLayout rl_container_switcher;
    /**
     * Bound to the layout id btn_switch_btn, not an id matching the field name; this button drives
     * the heart-beat switch.
     */
    @BindView(R2.id.btn_switch_btn)
    SwitchButton btn_vb_heart_beat_switch_btn;

    @BindView(R2.id.rl_container_hr_target)
    RelativeLayout rl_container_hr_target;

    @BindView(R2.id.tv_val_hr_target)
    TextView tv_val_hr_target;

    @BindView(R2.id.tv_val_vector_config)
    TextView tv_val_vector_config;


    @BindView(R2.id.rl_container_data_source)
    RelativeLayout rl_container_data_source;

    /**
     * 防止快速重复点击
     */
    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Static, so every instance of this fragment and any caller of isFastClick share one click
     * timer; it starts at 0, so the first tap after process start always passes.
     */
    private static long lastClickTime = 0;
    /**
     * Record loaded from Realm in initView; it stays null when no stored device matches the saved
     * id, and the name, MAC and branch code texts are then left unset.
     */
    DeviceInfo deviceInfo;

    /**
     * Returns true when less than MIN_DELAY_TIME (1000 ms) has passed since the previous call, and
     * records the current time on every call, even a rejected one. Taps at t, t+600 and t+1500
     * give false, true, true: the third is measured from the rejected second tap (900 ms), not
     * from the accepted first one.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean flag;
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = currentTime;
        return flag;
    }

    public static SettingsFragment newInstance() {

        return new SettingsFragment();
    }

    /**
     * Supplied by the host; while it is null, the handler-routed taps and the web-link rows do
     * nothing.
     */
    Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.vb_fragment_settings;
    }

    @Override
    protected void initView() {
        // sharedPrefHelper is an inherited field that is first created here; updateHRTargetStatus
        // skips its work until this has run.
        sharedPrefHelper = SharedPrefHelper.newInstance(context);
        // Read with no default; the result is matched against DeviceInfo.id in the Realm query
        // below.
        int currentDeviceId = sharedPrefHelper.readIntValue("currentDeviceId");
        deviceInfo = realm.where(DeviceInfo.class).equalTo("id", currentDeviceId).findFirst();
        if (deviceInfo != null) {
            String deviceName = deviceInfo.getDeviceName();
            // Only the displayed text is rewritten; the device name stored in the record is left
            // as it is.
            if (deviceName.contains("VBeat")) {
                deviceName = deviceName.replace("VBeat", "VisualBeat");
            }
            tv_device_name.setText(deviceName);
            // Colons are stripped for display, so AA:BB:CC:DD:EE:FF is shown as AABBCCDDEEFF.
            String perValue = deviceInfo.getDeviceMacAddress().replace(":", "");
            tv_device_mac.setText(perValue);
            tv_val_branch_code.setText(deviceInfo.getBranchCode());
        }
        // The switch state is kept in two places: a static Constant flag read elsewhere, and a
        // preference (default false) that survives restarts. setChecked runs before the listener
        // is attached, so restoring the state does not trigger a write.
        Constant.vbHeartbeatSwitcherState =sharedPrefHelper.readBooleanValue("KEY_HEART_BEAT_STATE",false);
        btn_vb_heart_beat_switch_btn.setChecked(Constant.vbHeartbeatSwitcherState);
        btn_vb_heart_beat_switch_btn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Reads the button itself rather than the isChecked argument; both branches keep
                // the static flag and the preference in step.
                if (btn_vb_heart_beat_switch_btn.isChecked()) {
                    Constant.vbHeartbeatSwitcherState = true;
                    sharedPrefHelper.putBooleanValue("KEY_HEART_BEAT_STATE", true);
                } else {
                    Constant.vbHeartbeatSwitcherState = false;
                    sharedPrefHelper.putBooleanValue("KEY_HEART_BEAT_STATE",false);
                }
            }
        });
        // Defaults of 120 and 170 apply when no target was saved, giving the text 120/170; when
        // the vibration switch flag is off, the off string is shown instead of the numbers.
        int hr1 = sharedPrefHelper.readIntValue("HR_TARGET_1", 120);
        int hr2 = sharedPrefHelper.readIntValue("HR_TARGET_2", 170);
        if (Constant.vibrationSwitcherState) {
            tv_val_hr_target.setText(String.valueOf(hr1).concat("/").concat(String.valueOf(hr2)));
        } else {
            tv_val_hr_target.setText(R.string.duoek_vb_vibration_state_off);
        }
        // Both add rows are hidden when isCurrentLookeDevice is true for the hosting activity, and
        // shown otherwise.
        if (BaseCustomUtils.isCurrentLookeDevice(getActivity())) {
            rl_add_remote_view_vb.setVisibility(View.GONE);
            rl_add_no_blue_vb.setVisibility(View.GONE);
        } else {
            rl_add_remote_view_vb.setVisibility(View.VISIBLE);
            rl_add_no_blue_vb.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


    /**
     * Shows the connected section and, inside it, the admin section only when Constant.isAdminMode
     * is set; the admin section is left untouched if the connected container is not bound. The
     * data-source row is hidden while connected.
     */
    public void onConnected() {
        if (ll_container_status_connected != null) {
            ll_container_status_connected.setVisibility(View.VISIBLE);
            if (ll_container_admin_mode != null) {
                if (Constant.isAdminMode) {
                    ll_container_admin_mode.setVisibility(View.VISIBLE);
                } else {
                    ll_container_admin_mode.setVisibility(View.GONE);
                }
            }
        }
        if (rl_container_data_source != null) {
            rl_container_data_source.setVisibility(View.GONE);
        }
    }

    /**
     * Reverse of onConnected: hides the connected section, which contains the admin section, and
     * shows the data-source row again.
     */
    public void onDisconnected() {
        if (ll_container_status_connected != null) {
            ll_container_status_connected.setVisibility(View.GONE);
        }
        if (rl_container_data_source != null) {
            rl_container_data_source.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes every connection-dependent section from Constant.isBleConnected() and
     * Constant.isAdminMode, so the result does not depend on which callback ran last. In admin
     * mode it also refreshes the branch code, taking it from Constant.deviceInfo rather than the
     * Realm record read in initView.
     */
    public void onAdminModeChanged() {
        if (Constant.isBleConnected()) {
            if (ll_container_status_connected != null) {
                ll_container_status_connected.setVisibility(View.VISIBLE);
            }
            if (Constant.isAdminMode) {
                if (ll_container_admin_mode != null) {
                    ll_container_admin_mode.setVisibility(View.VISIBLE);
                    tv_val_branch_code.setText(Constant.deviceInfo.getBranchCode());
                }
            } else {
                if (ll_container_admin_mode != null) {
                    ll_container_admin_mode.setVisibility(View.GONE);
                }
            }
            if (rl_container_data_source != null) {
                rl_container_data_source.setVisibility(View.GONE);
            }
        } else {
            if (ll_container_status_connected != null) {
                ll_container_status_connected.setVisibility(View.GONE);
            }
            if (rl_container_data_source != null) {
                rl_container_data_source.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerun here so that connection or admin changes made while the fragment was paused are
        // shown on return.
        onAdminModeChanged();

    }

    /**
     * Same formatting as in initView; the null check turns any call that arrives before initView
     * into a no-op.
     */
    public void updateHRTargetStatus() {
        if (sharedPrefHelper != null) {
            int hr1 = sharedPrefHelper.readIntValue("HR_TARGET_1", 120);
            int hr2 = sharedPrefHelper.readIntValue("HR_TARGET_2", 170);
            if (Constant.vibrationSwitcherState) {
                tv_val_hr_target.setText(String.valueOf(hr1).concat("/").concat(String.valueOf(hr2)));
            } else {
                tv_val_hr_target.setText(R.string.duoek_vb_vibration_state_off);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so VibrationConfigEvent posts reach this fragment
        // only while it is started; events posted while it is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VibrationConfigEvent vibrationConfigEvent) {
        updateHRTargetStatus();
    }

    @OnClick({R2.id.rl_container_hr_target, R2.id.rl_container_device_update, R2.id.rl_container_lock_flash,
            R2.id.rl_container_burn_sn_code, R2.id.rl_container_device_info, R2.id.tv_reset_all,
            R2.id.tv_factory_reset, R2.id.rl_container_data_source, R2.id.rl_container_help_center,
            R2.id.rl_container_about_app, R2.id.rl_container_visit_wellue, R2.id.rl_buy_accessories,
            R2.id.rl_new_products, R2.id.rl_add_remote_view_vb, R2.id.rl_add_no_blue_vb})
    public void onClick(View v) {
        // A second throttle on top of the binding's debouncing listener; a rejected tap still
        // resets the timer (see isFastClick).
        if (isFastClick()) {
            return;
        }
        // Compared against R ids, as the binding also uses them. Most branches only forward a
        // fixed message code to the host handler and do nothing when no handler is set, so what
        // each code means is decided by whoever handles it.
        int i = v.getId();
        if (i == R.id.rl_container_hr_target) {
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }

        } else if (i == R.id.rl_container_device_update) {
            if (handler != null) {
                handler.sendEmptyMessage(2);
            }

        } else if (i == R.id.rl_container_lock_flash) {
            if (handler != null) {
                handler.sendEmptyMessage(3);
            }
        } else if (i == R.id.rl_container_burn_sn_code) {
            if (handler != null) {
                handler.sendEmptyMessage(4);
            }

        } else if (i == R.id.rl_container_device_info) {
            if (handler != null) {
                handler.sendEmptyMessage(5);
            }

        } else if (i == R.id.tv_reset_all) {
            if (handler != null) {
                handler.sendEmptyMessage(6);
            }

        } else if (i == R.id.tv_factory_reset) {
            if (handler != null) {
                handler.sendEmptyMessage(7);
            }

        } else if (i == R.id.rl_container_data_source) {
            if (handler != null) {
                handler.sendEmptyMessage(8);
            }

        } else if (i == R.id.rl_container_help_center) {
            if (handler != null) {
                handler.sendEmptyMessage(11);
            }

        } else if (i == R.id.rl_container_about_app) {
            if (handler != null) {
                handler.sendEmptyMessage(12);
            }

        } else if (i == R.id.rl_container_visit_wellue) {
            // The three web rows share startIntent, which opens the link only when a handler is
            // set.
            String url = "https://shop.example/";
            startIntent(url);

        } else if (i == R.id.rl_new_products) {
            String url = "https://shop.example/pages/app-landing-page-for-new-arrivals";
            startIntent(url);

        } else if (i == R.id.rl_buy_accessories) {
            String url = "https://shop.example/pages/accessories-for-brand-products";
            startIntent(url);


        } else if (i == R.id.rl_add_remote_view_vb) {
            // Logged-in users go straight to the share-code screen; everyone else is shown a
            // dialog instead.
            if (CommonDelegate.getInstance().getRemoteLinkerDelegate().isLoginInAccount()) {
                CommonDelegate.getInstance().getRemoteLinkerDelegate().jumpToAcceptShareCodeActivity(getActivity());
            } else {
                CommonDelegate.getInstance().getRemoteLinkerDelegate().showAddOtherRemoteViewDialog();
            }


        } else if (i == R.id.rl_add_no_blue_vb) {
            // Implicit intent identified by a custom action only; Android's startActivity throws
            // ActivityNotFoundException when nothing on the device handles it.
            Intent intent = new Intent();
            intent.setAction("noBle.app");
            startActivity(intent);


        }
    }

    /**
     * Builds a browsable ACTION_VIEW intent for the URL. The launch only happens when handler is
     * set, the same condition the handler-routed rows use, though the handler itself is not called
     * here.
     */
    private void startIntent(String url) {
        if (handler != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            startActivity(intent);
        }
    }
}
