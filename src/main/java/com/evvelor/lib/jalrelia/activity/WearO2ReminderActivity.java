/*
 * Screen for turning the device's motor reminder on or off and showing how strong it is. Toggling
 * the switch sends a SetMotor JSON packet over Bluetooth and copies the value into the shared
 * O2Constant state (sO2Device, sCurMotor, formerIntensity). Each resume re-reads that state to set
 * the switch and the strength label. Connection events from EventBus, registered in onCreate and
 * dropped in onDestroy, enable or grey out the switch row; while connected, the intensity row
 * follows the switch.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.databinding.ActivityWearO2ReminderBinding;
import com.evvelor.lib.jalrelia.eventbusevent.BooleanEvent;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手表提醒
 */
public class WearO2ReminderActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Used as both the extra's key and its value when IntensityActivity is opened.
     */
    public static final String VOLUME = "volume";
    ActivityWearO2ReminderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wear_o2_reminder);
        // Hands the activity to the layout's data-binding variable, so layout expressions can call
        // into it.
        binding.setRa(this);
        ThemeConstant.setToolbar(this, R.string.reminder_in_device_volume);
        // Paired with the unregister in onDestroy; EventBus throws if the same instance is
        // registered twice, so this must happen once per create.
        EventBus.getDefault().register(this);


    }

    /**
     * Switch handler: turning on restores formerIntensity, the last non-zero strength seen in
     * initView, both on the device and in sO2Device, while turning off sends "0". Either way the
     * label is then redrawn from sO2Device.
     */
    public void onCheck() {
        if (binding.stSwitch.isChecked()) {
            checkSwitch(O2Constant.formerIntensity);
            O2Constant.sO2Device.setCurMotor(O2Constant.formerIntensity);
            doChecked();
        } else {
            O2Constant.sO2Device.setCurMotor("0");
            checkSwitch("0");
            doNotChecked();
        }
        showMotorVal();
    }

    /**
     * Sends one SetMotor packet, e.g. {"SetMotor":"12"}, to the device at sDeviceAddress and
     * records the same string in sCurMotor.
     */
    private void checkSwitch(String str) {
        JSONObject json = new JSONObject();
        try {
            json.put("SetMotor", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        O2Constant.sCurMotor = str;
        BTWriteUtils.writeParaSyncPkg(json, O2Constant.sDeviceAddress, O2Constant.iBle, "write para sync", 8);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Syncs the screen with the stored strength: "0" unchecks the switch and disables the
     * intensity row, and any other value is kept in formerIntensity so a later switch-on can
     * restore it. With no device nothing changes.
     */
    private void initView() {
        if (O2Constant.sO2Device == null) {

        } else if ("0".equals(O2Constant.sO2Device.getCurMotor())) {
            binding.stSwitch.setChecked(false);
            doNotChecked();
        } else {
            O2Constant.formerIntensity = O2Constant.sO2Device.getCurMotor();

        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        initView();
        if (O2Constant.sO2Device != null) {
            showMotorVal();
        }

    }

    /**
     * Parses curMotor as an integer and buckets it into five alarm labels: 1–5 gives alarm[0],
     * 6–10 alarm[1], 11–17 alarm[2], 18–22 alarm[3] and above 22 alarm[4], while 0 or less shows
     * off. For example, 12 fails the >22 and >17 tests and passes >10, so alarm[2] is shown.
     */
    private void showMotorVal() {
        int motor = Integer.valueOf(O2Constant.sO2Device.getCurMotor()).intValue();

        if (motor > 22) {
            binding.tvIntensityVal.setText(O2Constant.alarm[4]);
        } else if (motor > 17) {
            binding.tvIntensityVal.setText(O2Constant.alarm[3]);
        } else if (motor > 10) {
            binding.tvIntensityVal.setText(O2Constant.alarm[2]);
        } else if (motor > 5) {
            binding.tvIntensityVal.setText(O2Constant.alarm[1]);
        } else if (motor > 0) {
            binding.tvIntensityVal.setText(O2Constant.alarm[0]);
        } else {
            binding.tvIntensityVal.setText(R.string.off);

        }


    }


    /**
     * Delivered on the main thread, so the view changes it triggers run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBooleanEvent(BooleanEvent event) {
        LogTool.d("initDevice onBooleanEvent");
        if (event.isConnected()) {
            doConnected();
        } else {
            doDisConnect();
        }
    }

    /**
     * Re-enables the switch row and lets the intensity row follow the switch, usable only while it
     * is checked.
     */
    private void doConnected() {
        ViewUtil.enableControls(true, new ViewGroup[]{binding.rlSwitch});
        if (binding.stSwitch.isChecked()) {
            doChecked();
        } else {
            doNotChecked();
        }

    }

    /**
     * While disconnected, both rows are disabled whatever the switch state.
     */
    private void doDisConnect() {
        ViewUtil.enableControls(false, new ViewGroup[]{binding.rlSwitch});
        doNotChecked();
    }

    private void doChecked() {
        ViewUtil.enableControls(true, new ViewGroup[]{binding.rlIntensity});
    }

    private void doNotChecked() {
        ViewUtil.enableControls(false, new ViewGroup[]{binding.rlIntensity});
    }


    @Override
    public void onClick(View v) {
        // Only the intensity row opens the strength picker; other clicks are ignored.
        if (v.getId() == R.id.rl_intensity) {
            startActivity(new Intent(this, IntensityActivity.class).putExtra(VOLUME, VOLUME));
        }
    }
}
