/*
 * Blood-oxygen reminder settings screen with vibration and sound switches and a threshold row.
 * onConnectState enables or disables those rows to match the device connection. Toggling a switch
 * shows a waiting dialog and sends both switch states through GeneralUtils, and a DealDataEvent on
 * the main thread closes that dialog. The threshold text is read from O2Constant.sO2Device on
 * resume and again whenever a FlushBVEvent arrives. O2Constant.isRefresh is false from setup until
 * the screen is destroyed.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.ConnectStateActivity;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.BranchCodes;
import com.evvelor.lib.jalrelia.eventbusevent.DealDataEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushBVEvent;
import com.evvelor.lib.jalrelia.utils.GeneralUtils;
import com.evvelor.lib.jalrelia.utils.ViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 血氧
 * 提醒设置界面
 */
public class BloodOxygenRemindActivity extends ConnectStateActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.vibration_switch)
    Switch vibrationSwitch;
    @BindView(R.id.volume_switch)
    Switch volumeSwitch;
    @BindView(R.id.tv_threshold_val)
    TextView tvThresholdVal;
    @BindView(R.id.rl_vibration_blood)
    RelativeLayout rlVibrationBlood;
    @BindView(R.id.rl_sound_blood)
    RelativeLayout rlSoundBlood;
    @BindView(R.id.rl_threshold)
    RelativeLayout rlThreshold;

    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_blood_oxygen_remind);
        ButterKnife.bind(this);
        // Runs after bind because it uses the bound switches.
        initSwitchData();
        // Set back to true in onDestroy.
        O2Constant.isRefresh = false;
    }

    @Override
    public int getTitleResId() {
        return R.string.spo2_reminder;
    }

    @Override
    public void onConnectState(boolean connect) {
        // The threshold, vibration and sound rows can only be used while the device is connected.
        ViewUtil.enableControls(connect, new ViewGroup[]{rlThreshold, rlVibrationBlood, rlSoundBlood});
    }

    /**
     * 初始化switch开关状态
     * 设置阈值点击监听
     */
    private void initSwitchData() {
        // Initial states are applied before the listeners are attached, so restoring them does not
        // fire onCheckedChanged and send a command.
        GeneralUtils.Companion.initSwitchData(true, vibrationSwitch, volumeSwitch);
        vibrationSwitch.setOnCheckedChangeListener(this);
        volumeSwitch.setOnCheckedChangeListener(this);
        //设置阈值界面
        rlThreshold.setOnClickListener(view -> {
            // Opens ThresholdActivity only when the build has neither the app reminder nor Oxyfit;
            // in every other case it opens SpO2ReminderActivity.
            startActivity(new Intent(this, (!BranchCodes.hasAppReminder() && !BranchCodes.isOxyfit()) ? ThresholdActivity.class : SpO2ReminderActivity.class));
        });
    }

    /**
     * 提醒开关监听
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // The dialog opened here stays up until onDealDataEvent closes it.
        GeneralUtils.Companion.showTimerDialog(BloodOxygenRemindActivity.this);
        // The id tells which switch changed; the leading true is the same flag initSwitchData
        // passes.
        GeneralUtils.Companion.sendVibrationVolume(true, id, vibrationSwitch, volumeSwitch);
    }

    /**
     * 接收广播事件
     * 关闭加载框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealDataEvent(DealDataEvent event) {
        GeneralUtils.Companion.closeTimerDialog();
    }

    /**
     * 监听阈值改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlushEvent(FlushBVEvent event) {
        //更新阈值
        tvThresholdVal.setText((O2Constant.sO2Device.getCurOxiThr()).concat("%"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        O2Constant.isRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rereads the threshold on return, so a value changed on the threshold screen shows at
        // once.
        tvThresholdVal.setText((O2Constant.sO2Device.getCurOxiThr()).concat("%"));
    }
}
