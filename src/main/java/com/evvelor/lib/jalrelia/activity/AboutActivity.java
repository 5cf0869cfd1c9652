/*
 * Shows the about screen: app version, device serial and firmware version, and tappable
 * terms-of-use and privacy texts. onCreate reads the intent extras, applies a theme before
 * inflating the layout, fetches the BLE handle and builds the link spans. onResume refills the
 * device fields on every return and restyles the screen for admin mode. Seven taps on the
 * app-version row within three seconds either toggle admin mode at once, when it is already on, or
 * ask for a code first. activeAdminMode flips the process-wide CommonConstant.isAdminMode flag,
 * may persist it and then calls flushUI.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.constant.CommonConstant;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.databinding.ActivityAboutBinding;
import com.evvelor.lib.jalrelia.tools.ToastUtils;
import com.evvelor.lib.jalrelia.utils.AppVersionUtils;
import com.evvelor.lib.jalrelia.utils.CustomerUtil;
import com.xtremeprog.sdk.ble.IBle;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Entering this code in adminModeCheck toggles admin mode and also saves the new state to
     * preferences.
     */
    private final static String PERM_ADMIN_CODE = "404";
    /**
     * Entering this code toggles admin mode for the running process only, without saving it.
     */
    private final static String TEMP_ADMIN_CODE = "204";
    /**
     * Window in milliseconds that seven consecutive taps must fall inside.
     */
    private final static long INTERVAL = 3000;

    String sn;

    String wareVersion = "";

    boolean hasSn = true;

    int theme_key = 0;/////////////主题


    /**
     * Uptime stamps of the last seven taps, oldest at index 0; the initial zeros make the first
     * six taps look old, so they never trigger.
     */
    private long[] mHints = new long[7];
    private IBle mBle;

    ActivityAboutBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The explicit reads below set the same four fields again, with defaults true and 0, so
        // they decide the final values.
        ARouter.getInstance().inject(this);
        Intent intent = getIntent();
        sn = intent.getStringExtra("sn");
        wareVersion = intent.getStringExtra("version");
        hasSn = intent.getBooleanExtra("hasSn", true);
        theme_key = intent.getIntExtra("theme_key", 0);
        // A nonzero theme_key is used as a style resource id; either branch runs before
        // setContentView so the inflated views pick up the theme.
        if (theme_key != 0) {
            setTheme(theme_key);
        } else {
            ThemeConstant.setThemeBeforeSetView(this);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.setAc(this);
        ThemeConstant.setToolbar(this, R.string.about_version);
        AppManager.getInstance().addActivity(this);
        BaseApplication application = (BaseApplication) getApplication();
        // Expects the base application's map to hold an entry under exactly this class-name key.
        BleApplication bleApplication = (BleApplication) application.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");
        this.mBle = bleApplication.getIBle();
        initView();
    }
    private void initView() {
        String d = getResources().getString(R.string.terms_of_use);
        String p = getResources().getString(R.string.privacy_policy);
        int blueColor = getResources().getColor(R.color.blue);
        ForegroundColorSpan colorSpanBlue = new ForegroundColorSpan(blueColor);
        // CustomerUtil.isCnUser() chooses between the two terms address variants; the privacy
        // address below follows the same rule.
        URLSpan tu = new URLSpan(CustomerUtil.isCnUser() ?
                "https://vendor.example/docs/termsOfUse.html?" :
                "https://vendor.example/docs/termsOfUse.html?lang=3");
        URLSpan pp = new URLSpan(CustomerUtil.isCnUser() ?
                "https://vendor.example/docs/privacy.html?" :
                "https://vendor.example/docs/privacy.html?lang=3");
        SpannableString spannableStringD = new SpannableString(d);
        SpannableString spannableStringP = new SpannableString(p);

        // Each span covers the whole string, so the full text is both colored and tappable.
        spannableStringD.setSpan(tu, 0, d.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringD.setSpan(colorSpanBlue, 0, d.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringP.setSpan(pp, 0, p.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringP.setSpan(colorSpanBlue, 0, p.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The privacy row is hidden when the CustomerUtil device check on the application context
        // is true.
        if (CustomerUtil.isLookeeDevice(getApplicationContext())) {
            binding.clPrivacy.setVisibility(View.GONE);
        } else {
            binding.clPrivacy.setVisibility(View.VISIBLE);
        }
        binding.tvTerms.setText(spannableStringD);
        binding.tvPrivacy.setText(spannableStringP);
        // LinkMovementMethod is what lets a tap on the URLSpan open its address; without it the
        // text is only colored.
        binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

    }



    @Override
    public void onResume() {
        super.onResume();
        // Running on each resume refreshes the serial, version and admin styling after returning
        // from another screen.
        initDevice();
        flushUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initListener() {
        binding.rlDisclaimer.setOnClickListener(this);
    }


    private void initDevice() {
        binding.valAppVersion.setText(AppVersionUtils.getVersionName(this));

        // hasSn shows or hides the serial and firmware rows together.
        binding.rlDeviceSn.setVisibility(hasSn ? View.VISIBLE : View.GONE);
        binding.rlDeviceVer.setVisibility(hasSn ? View.VISIBLE : View.GONE);
        // With no serial extra, the values come from O2Constant.sO2Device; any exception while
        // reading it is printed and both fields keep their earlier text.
        if(sn == null){
            try {
                binding.valDeviceSn.setText(O2Constant.sO2Device.getSN());
                binding.valDeviceVer.setText(O2Constant.sO2Device.getSoftwareVer());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            binding.valDeviceSn.setText(sn);
            binding.valDeviceVer.setText(wareVersion);
        }


        String currentDeviceName = BasePrefUtils.readStrPreferences(this, "current_device_name");
        // A stored device name containing this marker switches to the serial list saved in
        // preferences.
        if (!TextUtils.isEmpty(currentDeviceName) && currentDeviceName.contains("LEM1")) {
            String m1_name = BasePrefUtils.readStrPreferences(this, "current_m1_name");
            // The model is the second space-separated word of the stored name, e.g. "A B2" gives
            // "B2", which is then searched for in each saved serial.
            String m1_model = m1_name.split(" ")[1];
            String m1_sns = BasePrefUtils.readStrPreferences(this, "current_m1_sn", "");
            // The firmware row is hidden for this device kind, even when hasSn made it visible
            // above.
            binding.rlDeviceVer.setVisibility(View.GONE);
            // current_m1_sn holds either one serial (empty if none was saved yet) or a
            // comma-separated list. From a list the last entry containing the model wins; if
            // none matches, the serial set earlier stays.
            if(!m1_sns.contains(",")){
                binding.valDeviceSn.setText(m1_sns);
            }else {
                String[] strArray = m1_sns.split(",");
                for (int i = 0; i < strArray.length; i++) {
                    if (strArray[i].contains(m1_model)){
                        binding.valDeviceSn.setText(strArray[i]);
                    }
                    LogUtils.e("连接的设备名："+strArray[i]);
                }
            }

            LogUtils.e("连接的设备名："+m1_name);
            LogUtils.e("连接的设备名："+m1_sns);
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed are ignored.
        int id = v.getId();
        if (id == R.id.rl_disclaimer) {
            // theme_key is passed on so the disclaimer screen can use the same theme.
            startActivity(new Intent(AboutActivity.this, DisclaimerActivity.class).putExtra("theme_key", theme_key));
        } else if (id == R.id.rl_app_version) {
            clickCount();
        } else if (id == R.id.rl_admin_mode) {
            startActivity(new Intent(AboutActivity.this, AdminModeActivity.class));
        } else if(id == R.id.rl_license) {
            startActivity(new Intent(this, LicenseActivity.class));
        }
    }

    /**
     * Shifts the stamps left, appends the current uptime and compares against the oldest; e.g.
     * taps at 10000, 10400, …, 12400 leave mHints[0]=10000, and 12400−10000=2400 ≤ 3000 triggers,
     * while each further tap within 400 ms triggers again.
     */
    private void clickCount() {
        System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
        mHints[mHints.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mHints[0] <= INTERVAL) {
            // When admin mode is already on, the saved preference is passed as the persist flag,
            // so the toggle-off is written back only if the saved state was on.
            if (CommonConstant.isAdminMode) {
                activeAdminMode(BasePrefUtils.readBoolPreferences(this, "KEY_ADMIN_MODE"));
            } else {
                adminModeCheck();
            }
        }
    }

    private void adminModeCheck() {
        // The entered text is read only when OK is pressed; text matching neither code just closes
        // the dialog with no change.
        final EditText editText = new EditText(this);
        new AlertDialog.Builder(this)
                .setView(editText)
                .setTitle(R.string.enter_pwd)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String contents = editText.getText().toString();
                    if (TEMP_ADMIN_CODE.equals(contents)) {
                        activeAdminMode(false);
                    } else if (PERM_ADMIN_CODE.equals(contents)) {
                        activeAdminMode(true);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    private void activeAdminMode(boolean isPermAdminMode) {
        // The flag is toggled, not set; this path is reached from the dialog only while admin mode
        // is off, so a valid code turns it on.
        CommonConstant.isAdminMode = !CommonConstant.isAdminMode;
        if (isPermAdminMode) {
            // Only the permanent code path saves, and it stores the value after the toggle.
            BasePrefUtils.savePreferences(this, "KEY_ADMIN_MODE", Boolean.valueOf(CommonConstant.isAdminMode));
        }
        ToastUtils.show(this, CommonConstant.isAdminMode ? getString(R.string.admin_mode_active) :
                getString(R.string.admin_mode_deactive));

        // Applies the new state to the version label color and the admin row at once.
        flushUI();
    }

    private void flushUI() {
        // Admin mode shows the version label in light blue and reveals the admin-mode row;
        // otherwise black and hidden.
        binding.tvAppVersion.setTextColor(CommonConstant.isAdminMode ?
                getResources().getColor(R.color.light_blue) : getResources().getColor(R.color.black));
        binding.rlAdminMode.setVisibility(CommonConstant.isAdminMode ? View.VISIBLE : View.GONE);
    }

}
