/*
 * Settings screen that shows the current device's name, MAC and branch code and turns most taps
 * into handler messages for the host. The host calls onConnected, onDisconnected and
 * onAdminModeChanged to show or hide the connected, admin and data source sections, and onResume
 * repeats this from the global Constant state. The switch writes Constant.switcherState and locks
 * itself until updateSwitcherState unlocks it. A shared one-second guard drops rapid taps on every
 * clickable row.
 */
package com.evvelor.lib.duoek.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.baselib.common.CommonDelegate;
import com.evvelor.baselib.utils.BaseCustomUtils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.MyStringUtils;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.SwitchButton;

public class SettingsFragment extends BaseFragment {

    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms
    /**
     * Static, so the tap guard is shared by every instance of this class; it starts at 0, which
     * lets the first tap through.
     */
    private static long lastClickTime;

    /**
     * Returns true when a call comes less than MIN_DELAY_TIME after the previous call, and records
     * the time on every call, rejected or not: with taps at 5000, 5500 and 6200 ms, the first
     * passes, the second is blocked (500 ms) and the third is blocked too (700 ms since 5500).
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @BindView(R2.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R2.id.tv_device_mac)
    TextView tv_device_mac;
    @BindView(R2.id.tv_val_branch_code)
    TextView tv_val_branch_code;
    @BindView(R2.id.ll_container_admin_mode)
    LinearLayout ll_container_admin_mode;
    @BindView(R2.id.ll_container_status_connected)
    LinearLayout ll_container_status_connected;
    @BindView(R2.id.tv_val_vector_config)
    TextView tv_val_vector_config;
    @BindView(R2.id.iv_device_update_indicator)
    ImageView iv_device_update_indicator;
    @BindView(R2.id.rl_container_data_source)
    RelativeLayout rl_container_data_source;
    @BindView(R2.id.rl_container_switcher)
    RelativeLayout rl_container_switcher;
    @BindView(R2.id.btn_switch_btn)
    SwitchButton btn_switch_btn;
    @BindView(R2.id.rl_add_remote_view_duoek)
    RelativeLayout rl_add_remote_view_duoek;
    @BindView(R2.id.rl_add_no_blue)
    RelativeLayout rl_add_no_blue;


    /**
     * Set by the host through setHandler; every handler message below is skipped while it is null.
     */
    Handler handler;
    /**
     * Realm object of the current device, looked up in initView by the stored currentDeviceId; may
     * be null.
     */
    DeviceInfo deviceInfo;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_fragment_settings;
    }

    @Override
    protected void initView() {
        sharedPrefHelper = SharedPrefHelper.newInstance(context);
        deviceInfo = realm.where(DeviceInfo.class).equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId")).findFirst();
        if (deviceInfo != null) {
            String deviceName = MyStringUtils.changeDeviceName(deviceInfo.getDeviceName());
            tv_device_name.setText(deviceName);
            // Colons are stripped for display, so 12:34:56 shows as 123456.
            String mac = deviceInfo.getDeviceMacAddress().replace(":", "");
            tv_device_mac.setText(mac);
            tv_val_branch_code.setText(deviceInfo.getBranchCode());
        }

        rl_container_switcher.setVisibility(View.VISIBLE);
        // The switch starts from the global Constant.switcherState, not from any stored setting.
        btn_switch_btn.setChecked(Constant.switcherState);
        btn_switch_btn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each change sends 17 when checked or 18 otherwise, writes the new state to
                // Constant at once and disables the switch until updateSwitcherState enables it
                // again.
                if (btn_switch_btn.isChecked()) {
                    if (handler != null) {
                        handler.sendEmptyMessage(17);
                    }
                    btn_switch_btn.setClickable(false);
                    btn_switch_btn.setEnabled(false);
                    Constant.switcherState = true;
                } else {
                    if (handler != null) {
                        handler.sendEmptyMessage(18);
                    }
                    btn_switch_btn.setClickable(false);
                    btn_switch_btn.setEnabled(false);
                    Constant.switcherState = false;
                }
            }
        });

        // The remote-view and no-Bluetooth rows are hidden when the BaseCustomUtils check on the
        // activity is true and shown otherwise.
        if (BaseCustomUtils.isCurrentLookeDevice(getActivity())) {
            rl_add_remote_view_duoek.setVisibility(View.GONE);
            rl_add_no_blue.setVisibility(View.GONE);
        } else {
            rl_add_remote_view_duoek.setVisibility(View.VISIBLE);
            rl_add_no_blue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the host on connection; bound views are null until binding, so each is checked
     * first, and a call before the view exists changes nothing.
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
     * Reverses onConnected: hides the connected section and shows the data source row again.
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
     * Re-derives all three sections from Constant: when connected, the connected section shows,
     * the admin rows follow isAdminMode and the data source row hides; when not connected, the
     * connected section hides and the data source row shows.
     */
    public void onAdminModeChanged() {
        if (Constant.isBleConnected()) {
            if (ll_container_status_connected != null) {
                ll_container_status_connected.setVisibility(View.VISIBLE);
            }
            if (Constant.isAdminMode) {
                if (ll_container_admin_mode != null) {
                    ll_container_admin_mode.setVisibility(View.VISIBLE);
                    // The branch code here comes from Constant.deviceInfo and replaces the value
                    // read from Realm in initView.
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
        // Re-syncs the sections with the global connection and admin state each time the screen
        // returns.
        onAdminModeChanged();
    }

    /**
     * Called by the host once a switch request is handled: reloads the checked state from
     * Constant.switcherState and unlocks the switch.
     */
    public void updateSwitcherState() {
        if (btn_switch_btn != null) {
            btn_switch_btn.setChecked(Constant.switcherState);
            btn_switch_btn.setClickable(true);
            btn_switch_btn.setEnabled(true);
        }
    }

    /**
     * Only a value of 1 shows the update indicator; any other value hides it.
     */
    public void notifyDeviceUpdate(int newVersion) {
        if (iv_device_update_indicator != null) {
            if (newVersion == 1) {
                iv_device_update_indicator.setVisibility(View.VISIBLE);
            } else {
                iv_device_update_indicator.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R2.id.rl_container_device_update, R2.id.rl_container_lock_flash, R2.id.rl_container_burn_sn_code,
            R2.id.rl_container_device_info, R2.id.tv_reset_all, R2.id.tv_factory_reset, R2.id.rl_container_data_source,
            R2.id.rl_container_help_center, R2.id.rl_container_about_app, R2.id.rl_container_visit_wellue,
            R2.id.rl_new_products, R2.id.rl_buy_accessories, R2.id.rl_add_remote_view_duoek, R2.id.rl_add_no_blue
    })
    public void onClick(View view) {
        // The guard runs before the id check, so a tap on any of these rows blocks all of them for
        // the next second.
        if (isFastClick()) {
            return;
        }
        int id = view.getId();
        // Each row sends its own message code to the handler; three rows open web pages, and the
        // remote-view and no-Bluetooth rows start screens directly.
        if (id == R.id.rl_container_device_update) {
            if (handler != null) {
                handler.sendEmptyMessage(2);
            }
        } else if (id == R.id.rl_container_lock_flash) {
            if (handler != null) {
                handler.sendEmptyMessage(3);
            }
        } else if (id == R.id.rl_container_burn_sn_code) {
            if (handler != null) {
                handler.sendEmptyMessage(4);
            }
        } else if (id == R.id.rl_container_device_info) {
            if (handler != null) {
                handler.sendEmptyMessage(5);
            }
        } else if (id == R.id.tv_reset_all) {
            if (handler != null) {
                handler.sendEmptyMessage(6);
            }
        } else if (id == R.id.tv_factory_reset) {
            if (handler != null) {
                handler.sendEmptyMessage(7);
            }
        } else if (id == R.id.rl_container_data_source) {
            if (handler != null) {
                handler.sendEmptyMessage(8);
            }
        } else if (id == R.id.rl_container_help_center) {
            if (handler != null) {
                handler.sendEmptyMessage(11);
            }
        } else if (id == R.id.rl_container_about_app) {
            if (handler != null) {
                handler.sendEmptyMessage(12);
            }
        } else if (id == R.id.rl_container_visit_wellue) {
            startIntent("https://shop.example/");
        } else if (id == R.id.rl_new_products) {
            startIntent("https://shop.example/pages/app-landing-page-for-new-arrivals");
        } else if (id == R.id.rl_buy_accessories) {
            startIntent("https://shop.example/pages/accessories-for-shop-products");
        }else if (id == R.id.rl_add_remote_view_duoek) {
            // A signed-in user goes straight to entering a share code; otherwise a dialog is
            // shown.
            if (CommonDelegate.getInstance().getRemoteLinkerDelegate().isLoginInAccount()) {
                CommonDelegate.getInstance().getRemoteLinkerDelegate().jumpToAcceptShareCodeActivity(getActivity());
            } else {
                CommonDelegate.getInstance().getRemoteLinkerDelegate().showAddOtherRemoteViewDialog();
            }
        } else if (id == R.id.rl_add_no_blue) {
            // Implicit intent with a custom action; startActivity throws ActivityNotFoundException
            // when no installed activity declares it.
            Intent intent = new Intent();
            intent.setAction("noBle.app");
            startActivity(intent);
        }
    }

    /**
     * Opens the URL through an ACTION_VIEW intent in the BROWSABLE category; nothing opens while
     * handler is null.
     */
    private void startIntent(String url) {
        if (handler != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

}
