/*
 * Shows a contact screen taken entirely from its layout. It applies the theme before inflating,
 * registers with AppManager, and closes when the back row is tapped.
 */
package com.evvelor.lib.jalrelia.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;

public class HelpCenterLookeeActivity extends AppCompatActivity {


    @BindView(R2.id.lin_help_back)
    LinearLayout btnBack;

    @BindView(R2.id.lookee_phone)
    TextView lookeePhone;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView so that the inflated views use it.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_help_center_lookee);
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);
        AppManager.getInstance().addActivity(this);

        btnBack.setOnClickListener(view -> finish());

    }



}
