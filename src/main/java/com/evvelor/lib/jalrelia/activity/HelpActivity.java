/*
 * Shows the user manual screen, hiding sections that do not apply to the current device. The
 * medium and vibration-mark sections are hidden when O2Constant.isWearO2 is set. The vibration
 * section is hidden when the device's branch code is listed in NoVibrationDevices. The screen
 * registers with AppManager and closes when the back row is tapped.
 */
package com.evvelor.lib.jalrelia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.O2Constant;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Des:用户手册页
 */
public class HelpActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R2.id.lin_help_back)
    LinearLayout lin_help_back;

    @BindView(R2.id.vibration_help)
    LinearLayout vibration_help;
    @BindView(R2.id.vibration_mark_help)
    LinearLayout vibration_mark_help;
    @BindView(R2.id.tv_help_top)
    LinearLayout tv_help_top;
    @BindView(R2.id.tv_help_medium)
    LinearLayout tv_help_medium;
    @BindView(R2.id.tv_help_bottom)
    LinearLayout tv_help_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);
        // Registered with AppManager after binding, so it is tracked alongside the app's other
        // activities.
        AppManager.getInstance().addActivity(this);
        initViews();
    }

    private void initViews() {
        if (O2Constant.isWearO2){
            tv_help_medium.setVisibility(View.GONE);
            vibration_mark_help.setVisibility(View.GONE);
        }
        // O2Constant.sO2Device is read with no null check, so a device must be set before this
        // screen opens.
        if (ArrayUtils.contains(O2Constant.NoVibrationDevices, O2Constant.sO2Device.getBranchCode())) {
            vibration_help.setVisibility(View.GONE);
        }
        lin_help_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lin_help_back) {
            finish();
        }
    }
}
