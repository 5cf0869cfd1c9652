/*
 * Shows the liability screen with a back control that finishes it, using a theme passed in the
 * "theme_key" extra or the app's default theme.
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
import com.evvelor.lib.jalrelia.constant.ThemeConstant;

public class DisclaimerActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R2.id.lin_help_back)
    LinearLayout lin_help_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0 and falls back to ThemeConstant; any other value is used as a
        // theme id. Either way the theme is set before setContentView.
        int theme = getIntent().getIntExtra("theme_key", 0);
        if (theme == 0) {
            ThemeConstant.setThemeBeforeSetView(this);
        } else {
            setTheme(theme);
        }

        setContentView(R.layout.activity_liability);


        // Binding has to follow setContentView, or lin_help_back isn't found.
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);

        AppManager.getInstance().addActivity(this);

        lin_help_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lin_help_back) {
            finish();
        }
    }
}
