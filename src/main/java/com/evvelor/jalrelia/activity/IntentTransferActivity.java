/*
 * Forwards a request to one of three screens chosen by the "path_key" extra. The path is looked up
 * in a table of route strings. On a match, the received intent, extras included, is redirected to
 * that activity class and started, and this activity finishes. An unknown or absent path leaves
 * this screen open with its own layout.
 */
package com.evvelor.jalrelia.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelor.lib.jalrelia.activity.AboutActivity;
import com.evvelor.lib.jalrelia.activity.HelpCenterActivity;
import com.evvelor.lib.jalrelia.activity.HelpCenterLookeeActivity;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.jalrelia.R;

import java.util.HashMap;

public class IntentTransferActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, Class> map = new HashMap<>();
        map.put("/oxy/AboutActivity", AboutActivity.class);
        map.put("/oxy/HelpCenterActivity", HelpCenterActivity.class);
        map.put("/oxy/HelpCenterLookee", HelpCenterLookeeActivity.class);
        setContentView(R.layout.activity_intent_transfer);

        Intent intent = getIntent();
        String path = intent.getStringExtra("path_key");
        LogTool.wtf(this, path);
        // A missing extra yields a null key, which the map never holds, so it counts as no match.
        Class aClass = map.get(path);
        LogTool.wtf(this, (aClass == null) ? null : aClass.getCanonicalName());
        if (aClass != null) {
            // Reusing the incoming intent rather than a new one carries all its extras to the
            // target screen.
            intent.setClass(this, aClass);
            startActivity(intent);
            finish();
        }
    }
}
