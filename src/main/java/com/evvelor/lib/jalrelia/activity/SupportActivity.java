/*
 * Shows a support page whose back control finishes the activity. A non-zero theme_key extra is
 * applied directly as a theme resource; zero, or no extra, falls back to ThemeConstant's setup.
 * The theme is chosen before setContentView so the inflated views pick it up. The activity is also
 * registered with AppManager.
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

public class SupportActivity extends AppCompatActivity {
    @BindView(R2.id.lin_help_back)
    LinearLayout btnBack;
    @BindView(R2.id.service_mail)
    TextView service_mail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int theme_key=getIntent().getIntExtra("theme_key",0);
        if (theme_key==0){
            ThemeConstant.setThemeBeforeSetView(this);
        }else {
            setTheme(theme_key);
        }
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);
        AppManager.getInstance().addActivity(this);

        btnBack.setOnClickListener(view -> finish());

    }


}
