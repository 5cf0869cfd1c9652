/*
 * Lets the user pick a height from 0 to 300 on a wheel and uploads the patient record when the
 * screen is left. Each pick is written to the "height" preference and to heightLeft, but only
 * while the network is available. Leaving through the back row or the back key goes through
 * finishActivity. If a height was picked, it shows a progress dialog, posts the patient record,
 * saves the returned user id, then fetches the patient by the stored medicalId before closing. If
 * nothing was picked, the activity closes at once.
 */
package com.evvelor.lib.jalrelia.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.tools.NetWorkUtils;
import com.evvelor.lib.jalrelia.utils.InternetUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HeightActivity extends AppCompatActivity implements View.OnClickListener, WheelPicker.OnItemSelectedListener {

    @BindView(R2.id.lin_height_back)
    LinearLayout lin_height_back;
    @BindView(R2.id.wheel_height_left)
    WheelPicker wheel_height_left;

    /**
     * Last height picked, as the wheel's string. It stays null until a pick happens while the
     * network is available, and it decides whether leaving triggers the upload.
     */
    private String heightLeft;
    /**
     * Progress dialog for the upload. Either the outer error callback or the inner finished
     * callback dismisses it.
     */
    private SweetAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_height);
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);
        initViews();
    }

    private void initViews() {
        lin_height_back.setOnClickListener(this);
        wheel_height_left.setOnItemSelectedListener(this);
        // heights 0..300
        List<String> data = new ArrayList<>();
        // The wheel gets 301 entries, so each position equals its own height value. That lets a
        // stored height be used directly as the index: a stored "175" selects position 175.
        for (int i = 0; i < 301; i++) {
            data.add(i + "");
        }
        wheel_height_left.setData(data);
        wheel_height_left.setVisibleItemCount(10);
        // The stored height is skipped when it is absent or equals the placeholder string
        // resource. A value that is not a number lands in the catch below, and the wheel keeps its
        // default position.
        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "height") != null && !PreferenceUtils.readStrPreferences(getApplicationContext(), "height").equals(getResources().getString(R.string.useless_val))) {
            try {
                int height = Integer.parseInt(PreferenceUtils.readStrPreferences(getApplicationContext(), "height").trim());
                wheel_height_left.setSelectedItemPosition(height);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any close path that should upload goes through here. The request chain ends the activity
     * itself, so finish is called only from the callbacks or from the no-pick branch.
     */
    private void finishActivity() {
        if (heightLeft != null && !heightLeft.equals("")) {
            dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            dialog.setTitleText(getResources().getString(R.string.loading));
            dialog.show();

            // Posts the patient JSON that InternetUtils builds from the app context, with a FHIR
            // JSON content type and a 60-second connect timeout.
            RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.vendor.example/patient"));
            params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
            params.addHeader("Content-Type", "application/json+fhir");
            params.setAsJsonContent(true);
            params.setBodyContent(InternetUtils.patientToString(getApplicationContext()));
            params.setConnectTimeout(60000);
            x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    // The user id from the post response is saved before the follow-up request is
                    // built.
                    InternetUtils.saveUserId(result, getApplicationContext());
                    // The search URL is the base search path with the stored medicalId appended.
                    RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.vendor.example/patient/search/") + PreferenceUtils.readStrPreferences(getApplicationContext(), "medicalId"));
                    params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
                    params.setConnectTimeout(60000);
                    x.http().get(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            LogTool.d("JSONObject---" + result.toString());
                            InternetUtils.savePatientResource(result, getApplicationContext());

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            LogTool.d("onError--- x.http()");
                            Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                            cex.printStackTrace();
                        }

                        // This runs after either success or error of the search. Both outcomes
                        // therefore dismiss the dialog and close the screen. The isDestroyed check
                        // avoids dismissing a dialog whose activity is already gone.
                        @Override
                        public void onFinished() {
                            if (!isDestroyed()) dialog.dismiss();
                            finish();
                        }
                    });

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogTool.d("onError---");
                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    // The outer onFinished is empty, so a failed post must dismiss and close here.
                    if (!isDestroyed()) dialog.dismiss();
                    finish();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    cex.printStackTrace();
                }

                @Override
                public void onFinished() {
                }
            });
        } else {
            // No height was picked, so there is nothing to upload.
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lin_height_back) {
            finishActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            // Returning false without calling super skips the default back handling. The activity
            // closes through finishActivity instead.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        LogTool.d("onItemSelected:" + data);
        if (picker.getId() == R.id.wheel_height_left) {
            // A pick made while offline is neither stored nor remembered. heightLeft keeps its
            // earlier value, or null.
            if (NetWorkUtils.isNetWorkAvailable(getApplicationContext())) {
                // The cast holds because the wheel data list holds only strings.
                PreferenceUtils.savePreferences(getApplicationContext(), "height", (String) data);
                heightLeft = (String) data;
            }
        }
    }

}
