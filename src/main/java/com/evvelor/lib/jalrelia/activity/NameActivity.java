/*
 * Lets the user edit their name. The name is loaded from the "name" preference when the screen
 * opens. Both the back key and the back link go through finishActivity. It saves a changed name
 * locally and, when a network is available, posts the profile while a progress dialog shows. The
 * screen closes once the request ends.
 */
package com.evvelor.lib.jalrelia.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.tools.NetWorkUtils;
import com.evvelor.lib.jalrelia.utils.InternetUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Detail: the signed-in user's name. Leaving the screen saves a changed name and, when online,
 * uploads the profile like the other profile screens.
 */
public class NameActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etName;
    /**
     * The name read at creation; null when none was saved, and then any non-empty entry counts as
     * changed.
     */
    private String oldName;
    private SweetAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_name);
        O2Constant.initStatusBar(this);
        LinearLayout linNameBack = findViewById(R.id.lin_name_back);
        linNameBack.setOnClickListener(this);
        etName = findViewById(R.id.et_name);
        oldName = PreferenceUtils.readStrPreferences(getApplicationContext(), "name");
        if (oldName != null) {
            etName.setText(oldName);
            // Puts the cursor after the last character of the loaded name.
            etName.setSelection(oldName.length());
        }
    }

    private void finishActivity() {
        String name = etName.getText().toString().trim();
        // Blank or unchanged names leave without saving; for example "  Ann " trims to "Ann",
        // which equals a stored "Ann", so the screen just closes.
        if (name.isEmpty() || name.equals(oldName)) {
            finish();
            return;
        }
        // Saved before the network check, so an edit made offline is still kept on the phone.
        PreferenceUtils.savePreferences(getApplicationContext(), "name", name);
        if (!NetWorkUtils.isNetWorkAvailable(getApplicationContext())) {
            finish();
            return;
        }
        // Kept in a field so onFinished can dismiss it after the request.
        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(getResources().getString(R.string.loading));
        dialog.show();

        RequestParams post = new RequestParams(O2Constant.cloudUrl("https://cloud.example/patient"));
        post.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
        post.addHeader("Content-Type", "application/json+fhir");
        post.setAsJsonContent(true);
        post.setBodyContent(InternetUtils.patientToString(getApplicationContext()));
        // 60000 ms, so a connection attempt may wait up to a minute.
        post.setConnectTimeout(60000);
        x.http().post(post, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                LogTool.d(result.toString());
                InternetUtils.saveUserId(result, getApplicationContext());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                cex.printStackTrace();
            }

            @Override
            public void onFinished() {
                // onFinished follows success, error and cancel alike. The dialog is dismissed only
                // while the activity still exists, and the screen is finished in every case.
                if (!isDestroyed()) dialog.dismiss();
                NameActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super is not called, so closing is left to finishActivity, which may
        // wait for the upload to end.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The back link takes the same path as the back key.
        if (v.getId() == R.id.lin_name_back) {
            finishActivity();
        }
    }
}
