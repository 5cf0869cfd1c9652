/*
 * Screen showing the device's low and high heart-rate thresholds, with vibration and sound
 * switches for the alert. The two threshold rows open HRLowThresholdActivity and
 * HRUpThresholdActivity, and onResume re-reads both values from sO2Device so that changes made
 * there show on return. Toggling a switch opens a timer dialog and sends the switch states through
 * GeneralUtils; any DealDataEvent closes that dialog. onConnectState enables or disables the four
 * rows to follow the connection.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.ConnectStateActivity;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.eventbusevent.DealDataEvent;
import com.evvelor.lib.jalrelia.utils.GeneralUtils;
import com.evvelor.lib.jalrelia.utils.ViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartRateRemindActivity extends ConnectStateActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R2.id.tv_hr_lowthreshold_val)
    TextView tvHrLowthresholdVal;
    @BindView(R2.id.rl_hr_lowthreshold)
    RelativeLayout rlHrLowthreshold;
    @BindView(R2.id.tv_hr_upthreshold)
    TextView tvHrUpthreshold;
    @BindView(R2.id.tv_hr_upthreshold_val)
    TextView tvHrUpthresholdVal;
    @BindView(R2.id.rl_hr_upthreshold)
    RelativeLayout rlHrUpthreshold;
    @BindView(R2.id.rl_vibration_switch)
    RelativeLayout rlVibrationSwitch;
    @BindView(R2.id.rl_sound_switch)
    RelativeLayout rlSoundSwitch;
    @BindView(R2.id.st_vibration_switch)
    Switch stVibrationSwitch;
    @BindView(R2.id.st_sound_switch)
    Switch stSoundSwitch;


    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_heart_rate_remind);
        ButterKnife.bind(this);
        initSwitchView();
        // O2Constant.isRefresh stays false while this screen exists and is set back to true in
        // onDestroy.
        O2Constant.isRefresh = false;
    }

    private void initSwitchView() {
        // Listeners are attached after initSwitchData, so any state it sets cannot fire
        // onCheckedChanged and send a packet.
        GeneralUtils.Companion.initSwitchData(false, stVibrationSwitch, stSoundSwitch);
        stVibrationSwitch.setOnCheckedChangeListener(this);
        stSoundSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The values are read in onResume rather than at setup, so values written by the threshold
        // screens appear when the user comes back.
        tvHrLowthresholdVal.setText(O2Constant.sO2Device.getHeartRateLowThr());
        tvHrUpthresholdVal.setText(O2Constant.sO2Device.getHeartRateHighThr());
    }

    @Override
    public int getTitleResId() {
        return R.string.pr_reminder;
    }

    @Override
    public void onConnectState(boolean isConnected) {
        // All four rows are enabled or disabled together with the connection state.
        ViewUtil.enableControls(isConnected, new ViewGroup[]{rlVibrationSwitch, rlSoundSwitch, rlHrLowthreshold, rlHrUpthreshold});
    }

    @OnClick({R2.id.rl_hr_lowthreshold, R2.id.rl_hr_upthreshold})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_hr_lowthreshold) {
            startActivity(new Intent(this, HRLowThresholdActivity.class));
        } else if (id == R.id.rl_hr_upthreshold) {
            startActivity(new Intent(this, HRUpThresholdActivity.class));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Both switches share this handler; the id tells sendVibrationVolume which one changed.
        GeneralUtils.Companion.showTimerDialog(this);
        GeneralUtils.Companion.sendVibrationVolume(false, id, stVibrationSwitch, stSoundSwitch);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealDataEvent(DealDataEvent e) {
        // Closes the dialog on any DealDataEvent, without checking which command it answers.
        GeneralUtils.Companion.closeTimerDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        O2Constant.isRefresh = true;
    }
}
