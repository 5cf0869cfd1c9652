/*
 * Shows a static help layout, styling it with the shared theme before inflation and the status bar
 * after, and closes itself when the back container is tapped.
 */
package com.evvelor.lib.jalrelia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;

public class BThelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the layout inflates with the chosen theme.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_bthelp);
        //设置状态栏颜色
        O2Constant.initStatusBar(this);
        LinearLayout lin_back = (LinearLayout) findViewById(R.id.lin_back);
        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns to whichever screen opened it.
                finish();
            }
        });

    }

}
