/*
 * Shows the current device's serial number and firmware version and the app version, and opens the
 * disclaimer and license screens. Seven taps on the app-version row within one second toggle admin
 * mode. When admin mode is off, a password dialog opens and setAdminMode checks the entry; when it
 * is on, the taps turn it off at once. The mode lives in Constant.isAdminMode, and the version
 * text is shown in blue while it is on. initView relies on BaseActivity having opened realm and
 * sharedPrefHelper first.
 */
package com.evvelor.lib.duoek.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.AppVersionUtils;
import com.evvelor.lib.duoek.utils.Constant;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_device_sn_val)
    TextView tv_device_sn_val;
    @BindView(R.id.tv_device_ver_val)
    TextView tv_device_ver_val;
    @BindView(R.id.rl_disclaimer)
    RelativeLayout rlDisclaimer;
    @BindView(R.id.tv_app_version)
    TextView tv_app_version;

    @BindView(R.id.tv_app_version_val)
    TextView tv_app_version_val;

    @BindView(R.id.rl_license)
    RelativeLayout rlLicense;
    /**
     * Used by isFastClick. Because the field is static, it applies across every instance of this
     * activity.
     */
    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms
    // to hit the admin mode button
    static final int COUNTS = 7;//点击次数
    static final long DURATION = 1000;//规定有效时间
    /**
     * Holds the times of the last COUNTS taps, oldest at index 0. It starts as all zeros.
     */
    long[] mHits = new long[COUNTS];
    DeviceInfo deviceInfo;
    /**
     * Static, so the debounce holds even after the activity is reopened.
     */
    private static long lastClickTime;
    DialogHelper adminActivateDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The device id is read from preferences as an int. When no row matches, the serial and
        // version views keep their layout text.
        deviceInfo = realm.where(DeviceInfo.class)
                .equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId"))
                .findFirst();
        if (deviceInfo != null) {
            String serialnum = deviceInfo.getSerialNum();
            tv_device_sn_val.setText(serialnum);
            tv_device_ver_val.setText(deviceInfo.getFwVersion());
        }
        if (Constant.isAdminMode) {
            if (tv_app_version != null) {
                tv_app_version.setTextColor(getResources().getColor(R.color.colorBlueLight));
            }
            if (tv_app_version_val != null) {
                tv_app_version_val.setTextColor(getResources().getColor(R.color.colorBlueLight));
            }
        } else {
            if (tv_app_version != null) {
                tv_app_version.setTextColor(getResources().getColor(R.color.colorBlack));
            }

            if (tv_app_version_val != null) {
                tv_app_version_val.setTextColor(getResources().getColor(R.color.colorBlack));
            }

        }
        if (tv_app_version_val != null) {
            tv_app_version_val.setText(AppVersionUtils.getVersionName(getApplicationContext()));
        }
    }

    @OnClick({R.id.rl_app_version})
    public void onAppVersionClick() {
        continuousClick();
    }


    private void continuousClick() {
        // Shifts the taps left and appends the newest, so mHits[0] is the time of the
        // seventh-latest tap. Example: the clock reads 50000 and the taps were 49100 through
        // 49900. Then mHits[0] = 49100 ≥ 49000, so the toggle fires. Unfilled slots stay 0 and
        // fail the check.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            // Clearing the history means seven fresh taps are needed; an eighth tap cannot fire
            // the toggle again right away.
            this.mHits = new long[COUNTS];
            if (!Constant.isAdminMode) {
                showActivateDialog();
            } else {
                Toast.makeText(getApplicationContext(), "Admin mode deactivated", Toast.LENGTH_SHORT).show();
                // Clears the stored flag as well as the in-memory one, so both agree that admin
                // mode is off.
                sharedPrefHelper.putBooleanValue("KEY_ADMIN_MODE",false);
                Constant.isAdminMode = false;
                if (tv_app_version != null) {
                    tv_app_version.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                if (tv_app_version_val != null) {
                    tv_app_version_val.setTextColor(getResources().getColor(R.color.colorBlack));
                }
            }
        }
    }

    private void showActivateDialog() {
        // A new dialog is built on every trigger. It is shown only while the activity is in the
        // foreground; a fragment transaction after state is saved would throw.
        adminActivateDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_admin_activate);
        adminActivateDialog.setStyle(R.style.DuoekCustomDialogTheme)
                .setDialogCancelable(false)
                .setGravity(Gravity.CENTER)
                .addListener(R.id.tv_btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The trimmed entry is checked, and the dialog closes whether or not it
                        // matched.
                        String pwd = ((EditText) (adminActivateDialog.getView(R.id.et_dialog_admin_activate_hint))).getText().toString().trim();
                        setAdminMode(pwd);
                        adminActivateDialog.closeDialog();
                    }
                })
                .addListener(R.id.tv_btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adminActivateDialog.closeDialog();
                    }
                });
        if (adminActivateDialog != null && !adminActivateDialog.isShowing() && isActivityShow) {
            adminActivateDialog.show(getSupportFragmentManager(), "adminActivateDialog");
        }
    }

    private void setAdminMode(String pwd) {
        // Empty or unmatched entries do nothing and show no message.
        if (TextUtils.isEmpty(pwd)) {
            return;
        }
        // The permanent password comes from a string resource, and this branch also stores the
        // flag under KEY_ADMIN_MODE.
        if (pwd.equals(getString(R.string.admin_mode_permanent_pwd))) {
            Toast.makeText(getApplicationContext(), "Admin mode activated", Toast.LENGTH_SHORT).show();
            sharedPrefHelper.putBooleanValue("KEY_ADMIN_MODE",true);
            Constant.isAdminMode = true;
            if (tv_app_version != null) {
                tv_app_version.setTextColor(getResources().getColor(R.color.colorBlueLight));
            }
            if (tv_app_version_val != null) {
                tv_app_version_val.setTextColor(getResources().getColor(R.color.colorBlueLight));
            }
        } else if (pwd.equals("404")) {
            // Unlike the branch above, this one sets only the in-memory flag and writes no
            // preference.
            Toast.makeText(getApplicationContext(), "Admin mode activated", Toast.LENGTH_SHORT).show();
            Constant.isAdminMode = true;
            if (tv_app_version != null) {
                tv_app_version.setTextColor(getResources().getColor(R.color.colorBlueLight));
            }
            if (tv_app_version_val != null) {
                tv_app_version_val.setTextColor(getResources().getColor(R.color.colorBlueLight));
            }
        }
    }

    @OnClick({R.id.rl_disclaimer})
    public void showDisclaimer() {
        // Ignores a tap that comes within 1000 ms of the previous call.
        if (isFastClick()) {
            return;
        }
        startActivity(new Intent(getApplicationContext(), DisclaimerActivity.class));
    }

    /**
     * The binding class attaches this handler to R.id.lin_help_back.
     */
    @OnClick({3207})
    public void back() {
        finish();
    }

    /**
     * Records the time of every call, rejected ones included. Example: calls at times 0, 500 and
     * 1600 return false, true and false, because the gaps are 500 and 1100.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            isClick = true;
        } else {

            isClick = false;
        }
        lastClickTime = currentTime;
        return isClick;
    }


    @OnClick(R.id.rl_license)
    public void onViewClicked() {
        // Starts an implicit intent by its action string. startActivity throws
        // ActivityNotFoundException when no activity handles it.
        Intent it = new Intent("jalrelia.license");
        startActivity(it);
    }
}
