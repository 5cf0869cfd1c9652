/*
 * Screen for choosing a lower and an upper heart-rate target on two wheel pickers and for
 * switching vibration on or off; each change is sent through the bound BleService as a
 * VbVibrationSwitcherConfig after a one-second delay on a main-thread Handler, and the reply comes
 * back to this activity as the command callback. The two wheels limit each other: the left runs
 * from minimum to right - 1 and the right from left + 1 to maximum, and each list is rebuilt when
 * the other wheel settles. A confirmed set or retrieve writes the switch state to
 * Constant.vibrationSwitcherState and the targets to shared preferences, then posts a
 * VibrationConfigEvent on EventBus. Success and failure both end in updateSwitcherState, which
 * re-enables the switch and redraws the indicator and labels from preferences. The service is
 * bound in onCreate and unbound in onDestroy, and mBleService stays null until the connection
 * callback has run.
 */
package com.evvelor.lib.vbeat.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.lib.duoek.ble.BleService;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.lib.duoek.widget.SwitchButton;
import com.evvelor.lib.vbeat.event.VibrationConfigEvent;
import com.evvelor.lib.vbeat.widget.HRTargetIndicator;
import com.evvelor.lib.vbeat.widget.VbWheelPicker;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.item.VbVibrationSwitcherConfig;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.utils.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HRTargetActivity extends BaseActivity implements OnCmdCallback {

    @BindView(R2.id.btn_switch_vibration)
    SwitchButton btn_switch_vibration;
    @BindView(R2.id.indicator_hrt)
    HRTargetIndicator indicator_hrt;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R2.id.wheel_picker_left)
    VbWheelPicker leftWheelPicker;
    @BindView(R2.id.wheel_picker_right)
    VbWheelPicker rightWheelPicker;

    @BindView(R2.id.tv_hr_target_01_value)
    TextView tv_hr_target_01_value;
    @BindView(R2.id.tv_hr_target_02_value)
    TextView tv_hr_target_02_value;
    /**
     * Config last built for sending or parsed from a retrieve reply; onCmdSuccess for command 4
     * persists this field, so it must hold the sent values when the reply arrives.
     */
    VbVibrationSwitcherConfig config;
    BleService mBleService;
    /**
     * Overall wheel bounds: the left list starts at minimum and the right list ends at maximum.
     */
    private int minimum = 80;
    private int maximum = 200;
    private List leftData;
    private List rightData;
    /**
     * Defaults only; initView replaces both with hr2 - 1 and hr1 + 1 before the lists are built.
     */
    private int mLeftMaxValue = 169;
    private int mRightMinValue = 121;
    private int left;
    private int right;

    /**
     * When one wheel starts scrolling (state 2), the other wheel's state is copied into its pre
     * field. A wheel's selection is then ignored if the other wheel was scrolling at that moment
     * and is now idle.
     */
    private int preLeftScrollState = 0;
    private int leftScrollState = 0;
    private int preRightScrollState = 0;
    private int rightScrollState = 0;

    private int hr1 = 120;
    private int hr2 = 170;

    private Dialog loadingDialog;
    private ImageView iv_indicator;
    private TextView tv_indicator;

    private Handler handler;

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_vb_hr_target;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindService(new Intent(getApplicationContext(), BleService.class),
                mBleServiceConnection,
                BIND_AUTO_CREATE);
    }

    @Override
    protected void initParam() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void initView() {
        // Falls back to 120 and 170 when nothing has been stored yet.
        hr1 = sharedPrefHelper.readIntValue("HR_TARGET_1", 120);
        hr2 = sharedPrefHelper.readIntValue("HR_TARGET_2", 170);

        Logger.d(HRDetailActivity.class, "initView");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar_title.setText(R.string.duoek_tv_hr_target);

        indicator_hrt.setValues(hr1, hr2);
        tv_hr_target_01_value.setText(String.valueOf(hr1));
        tv_hr_target_02_value.setText(String.valueOf(hr2));

        // Starts from the process-wide last confirmed state, not from a fresh read of the device.
        btn_switch_vibration.setChecked(Constant.vibrationSwitcherState);
        btn_switch_vibration.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Bound views are set to null by the view binding's unbind, so a late callback
                // must not touch them.
                if (null == btn_switch_vibration) {
                    return;
                }

                if (btn_switch_vibration.isChecked()) {
                    // Locked while the command is pending; updateSwitcherState or the disconnected
                    // branch of onVbSwitcherClick unlocks it again.
                    btn_switch_vibration.setClickable(false);
                    btn_switch_vibration.setEnabled(false);

                    onVbSwitcherClick(true);
                } else {
                    btn_switch_vibration.setClickable(false);
                    btn_switch_vibration.setEnabled(false);

                    onVbSwitcherClick(false);
                }
            }
        });

        // With the defaults 120 and 170, the left max becomes 169 and the right min 121, so
        // neither wheel can reach or cross the other's value.
        left = hr1;
        right = hr2;
        mLeftMaxValue = right - 1;
        mRightMinValue = left + 1;

        // data
        leftData = DataConvert.range(minimum, mLeftMaxValue);
        rightData = DataConvert.range(mRightMinValue, maximum);
        leftWheelPicker.setData(leftData);
        rightWheelPicker.setData(rightData);
        leftWheelPicker.setOnWheelChangeListener(mLeftListener);
        rightWheelPicker.setOnWheelChangeListener(mRightListener);
        // A position is the value minus the list's first value: 120 - 80 gives position 40 on the
        // left, and 170 - 121 gives position 49 on the right.
        leftWheelPicker.setSelectedItemPosition(left - minimum, false);
        rightWheelPicker.setSelectedItemPosition(right - mRightMinValue, false);
    }

    private void onVbSwitcherClick(boolean switchState) {
        // Needs both the service's own connection flag and the global Constant flag. Otherwise the
        // toggle is undone from the stored state.
        if (null != mBleService && mBleService.isBleConnected() && Constant.isBleConnected()) {

            config = new VbVibrationSwitcherConfig();
            config.setSwitcher(switchState);

            int l = 0;
            int r = 0;
            VbWheelPicker lPicker = leftWheelPicker;
            if (null != lPicker) {
                int leftCurrentIndex = lPicker.getCurrentItemPosition();
                // Reads the values the wheels show now rather than the left and right fields.
                l = (int) (lPicker.getData().get(leftCurrentIndex));
            }
            VbWheelPicker rPicker = rightWheelPicker;
            if (null != rPicker) {
                int rightCurrentIndex = rPicker.getCurrentItemPosition();
                r = (int) (rPicker.getData().get(rightCurrentIndex));
            }

            // A value of 0 only happens when a picker is null, and then the config keeps its own
            // default for that target.
            if (l != 0) {
                config.setHr1(l);
            }

            if (r != 0) {
                config.setHr2(r);
            }

            // The lambda reads the config field when it runs one second later, so a config built
            // in the meantime is the one that gets sent.
            handler.postDelayed(() -> {
                mBleService.setVbSwitcherState(config, this);
            }, 1000);
        } else {
            Toast.makeText(getApplicationContext(), R.string.ble_status_disconnected, Toast.LENGTH_LONG).show();
            updateSwitcherState();

            if (null != btn_switch_vibration) {
                btn_switch_vibration.setClickable(true);
                btn_switch_vibration.setEnabled(true);
            }
        }
    }

    /**
     * Used by wheel changes: sends the given targets with the switch's current checked state.
     * Unlike the other overload, it does not lock the switch first.
     */
    private void onVbSwitcherClick(boolean switchState, int hr1, int hr2) {
        if (null != mBleService && mBleService.isBleConnected() && Constant.isBleConnected()) {

            config = new VbVibrationSwitcherConfig();
            config.setSwitcher(switchState);

            config.setHr1(hr1);
            config.setHr2(hr2);

            handler.postDelayed(() -> {
                mBleService.setVbSwitcherState(config, this);
            }, 1000);
        } else {
            Toast.makeText(getApplicationContext(), R.string.ble_status_disconnected, Toast.LENGTH_LONG).show();
            updateSwitcherState();
        }
    }

    /**
     * Asks the device for its current config after the same one-second delay. The reply reaches
     * onCmdSuccess with command 0.
     */
    private void retrieveSwitcherState() {
        if (null != mBleService && mBleService.isBleConnected() && Constant.isBleConnected()) {
            handler.postDelayed(() -> {
                mBleService.retrieveSwitcherState(this);
            }, 1000);
        } else {
            updateSwitcherState();
        }
    }

    @Override
    public void onCmdSuccess(RespPkg pkg) {
        // 4: set switcher state, 0: get switcher state
        if (pkg.getCmd() == 4) {
            Logger.d(HRTargetActivity.class, "onCmdSuccess CMD_SET_SWITCHER_STATE");

            // The device accepted the sent config, so it becomes the stored and global state.
            Constant.vibrationSwitcherState = config.getSwitcher();
            sharedPrefHelper.putIntValue("HR_TARGET_1", config.getHr1());
            sharedPrefHelper.putIntValue("HR_TARGET_2", config.getHr2());
            boolean cs = config.getSwitcher();
            Logger.d(HRTargetActivity.class, "vibrationSwitcherState == " + cs);
            int h1 = config.getHr1();
            Logger.d(HRTargetActivity.class, "h1 == " + h1);
            int h2 = config.getHr2();
            Logger.d(HRTargetActivity.class, "h2 == " + h2);

            updateSwitcherState();

            VibrationConfigEvent event = new VibrationConfigEvent();
            event.setConfig(config);
            EventBus.getDefault().post(event);
        } else if (pkg.getCmd() == 0) {
            // Replaces the field with the device's reported config, so later set replies start
            // from the device's values.
            config = VbVibrationSwitcherConfig.parse(pkg.getData());

            Constant.vibrationSwitcherState = config.getSwitcher();
            sharedPrefHelper.putIntValue("HR_TARGET_1", config.getHr1());
            sharedPrefHelper.putIntValue("HR_TARGET_2", config.getHr2());

            updateSwitcherState();

            VibrationConfigEvent event = new VibrationConfigEvent();
            event.setConfig(config);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onFailed(byte cmd, Throwable throwable, final byte errCode) {
        // Only commands 4 and 0 are handled. Preferences are not written, so updateSwitcherState
        // puts the screen back to the last confirmed values.
        if (cmd == 4) {
            ToastUtils.show(getApplicationContext(), getString(R.string.deuoek_toast_set_vibration_error));

            updateSwitcherState();
        } else if (cmd == 0) {
            String errorCode = com.evvelor.v2.utils.DataConvert.getHexUppercase(errCode);
            Logger.e(HomeActivity.class, "onFailed errCode == " + errorCode);

            ToastUtils.show(getApplicationContext(), getString(R.string.deuoek_toast_retrieve_vb_vibration_state_error));

            updateSwitcherState();
        }
    }

    private void updateSwitcherState() {
        if (null != btn_switch_vibration) {
            btn_switch_vibration.setChecked(Constant.vibrationSwitcherState);
            btn_switch_vibration.setClickable(true);
            btn_switch_vibration.setEnabled(true);
        }

        // Labels and indicator are redrawn from preferences, but the wheels are not moved. After a
        // failure, the wheels can therefore show values that differ from the labels.
        hr1 = sharedPrefHelper.readIntValue("HR_TARGET_1", 120);
        hr2 = sharedPrefHelper.readIntValue("HR_TARGET_2", 170);
        updateLTarget(hr1);
        updateRTarget(hr2);
    }

    private void loadingDialogShow(int visibility) {
        // Only one loading dialog exists at a time; a second call while it is shown does nothing.
        if (null != loadingDialog) {
            return;
        }

        loadingDialog = new Dialog(HRTargetActivity.this, R.style.DuoekCustomDialogTheme);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.duoek_dialog_loading);

        iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
        tv_indicator = loadingDialog.findViewById(R.id.tv_dialog_loading_indicator);
        // The visibility applies only to the text; the animated image is always shown.
        tv_indicator.setVisibility(visibility);

        if (null != iv_indicator) {
            AnimationDrawable animationDrawable = (AnimationDrawable) iv_indicator
                    .getBackground();
            animationDrawable.start();
        }

        // Not cancelable, so it stays up until loadingDialogDismiss, which also clears the field
        // so the next show builds a new dialog.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void loadingDialogShow() {
        loadingDialogShow(View.VISIBLE);
    }

    private void loadingDialogDismiss() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * New low value paired with the high value currently selected on the right wheel.
     */
    private void dialogUpdateLTarget(int lValue) {
        onVbSwitcherClick(btn_switch_vibration.isChecked(), lValue, right);
    }

    /**
     * New high value paired with the low value currently selected on the left wheel.
     */
    private void dialogUpdateRTarget(int rValue) {
        onVbSwitcherClick(btn_switch_vibration.isChecked(), left, rValue);
    }

    /**
     * Updates only the low end of the indicator and its label; the wheels are left as they are.
     */
    private void updateLTarget(int lValue) {
        if (null != indicator_hrt) {
            indicator_hrt.setLowValue(lValue);
        }

        if (null != tv_hr_target_01_value) {
            tv_hr_target_01_value.setText(String.valueOf(lValue));
        }
    }

    private void updateRTarget(int rValue) {
        if (null != indicator_hrt) {
            indicator_hrt.setHighValue(rValue);
        }

        if (null != tv_hr_target_02_value) {
            tv_hr_target_02_value.setText(String.valueOf(rValue));
        }
    }

    @OnClick({R2.id.tv_bar_back, R2.id.iv_bar_back})
    public void back() {
        onBackPressed();
    }

    ServiceConnection mBleServiceConnection = new ServiceConnection() {

        // The cast assumes the service returns its LocalBinder, meaning it runs in this process.
        // startService keeps it running after this activity unbinds.
        public void onServiceConnected(ComponentName className, IBinder rawBinder) {
            BleService.LocalBinder binder = (BleService.LocalBinder) rawBinder;
            mBleService = binder.getService();
            Intent BleService = new Intent(getApplicationContext(), BleService.class);
            startService(BleService);
        }

        public void onServiceDisconnected(ComponentName classname) {
            // With the field null, later sends take the disconnected branch and show the toast.
            mBleService = null;
        }

    };

    // scroll state 2: scrolling, 0: idle
    WheelPicker.OnWheelChangeListener mLeftListener = new WheelPicker.OnWheelChangeListener() {
        @Override
        public void onWheelScrolled(int offset) {

        }

        @Override
        public void onWheelSelected(int position) {
            if (null != leftWheelPicker && null != rightWheelPicker) {

                // A selection left over from the right wheel's just-finished scroll is ignored.
                if (preRightScrollState == 2
                        && rightScrollState == 0) {
                    return;
                }

                // Stops the right wheel before its list is replaced, so the right value stays
                // fixed while its range moves.
                rightWheelPicker.stopScroll();

                left = (int) leftWheelPicker.getData().get(position);
                // Example: left moves to 130, the right list becomes 131 to maximum, and a right
                // value of 170 is reselected at position 170 - 131 = 39.
                mRightMinValue = left + 1;
                rightData = DataConvert.range(mRightMinValue, maximum);
                rightWheelPicker.setData(rightData);
                int toRight = right - mRightMinValue;
                rightWheelPicker.setSelectedItemPosition(toRight, false);

                dialogUpdateLTarget(left);
            }
        }

        @Override
        public void onWheelScrollStateChanged(int state) {
            leftScrollState = state;
            if (leftScrollState == 2) {
                // Records the right wheel's state at the moment the left wheel starts moving.
                preRightScrollState = rightScrollState;
            }
        }
    };

    WheelPicker.OnWheelChangeListener mRightListener = new WheelPicker.OnWheelChangeListener() {
        @Override
        public void onWheelScrolled(int offset) {

        }

        @Override
        public void onWheelSelected(int position) {

            if (null != leftWheelPicker && null != rightWheelPicker) {
                if (preLeftScrollState == 2
                        && leftScrollState == 0) {
                    return;
                }

                leftWheelPicker.stopScroll();

                right = (int) rightWheelPicker.getData().get(position);
                mLeftMaxValue = right - 1;
                // The left list always begins at minimum, so a position on it maps to the same
                // value as before; only its end moves, to right - 1.
                leftData = DataConvert.range(minimum, mLeftMaxValue);
                leftWheelPicker.setData(leftData);

                dialogUpdateRTarget(right);
            }
        }

        @Override
        public void onWheelScrollStateChanged(int state) {
            rightScrollState = state;
            if (rightScrollState == 2) {
                preLeftScrollState = leftScrollState;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding made in onCreate is released whether or not onServiceConnected has run.
        unbindService(mBleServiceConnection);
    }
}
