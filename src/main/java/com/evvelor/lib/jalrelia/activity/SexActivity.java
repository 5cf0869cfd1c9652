/*
 * Lets the user pick male or female on a wheel and, on leaving, uploads the patient record to the
 * cloud. Each selection made while the network is available is saved to preferences under "gender"
 * and kept in the gender field. Both exits, the back key and the back button, go through
 * finishActivity. With a non-empty choice and a network, it shows a progress dialog, posts the
 * patient JSON, saves the returned user id, fetches the patient by medical id and then finishes;
 * otherwise it finishes at once.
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

/**
 * Detail: 当前登录用户的性别设置
 */
public class SexActivity extends AppCompatActivity implements WheelPicker.OnItemSelectedListener, View.OnClickListener {

    @BindView(R2.id.wheel_view)
    WheelPicker mWheelPicker;
    /**
     * Stays null until a selection is made while online; finishActivity uploads only when it holds
     * a non-empty value.
     */
    private String gender;

    @BindView(R2.id.lin_sex_back)
    LinearLayout lin_sex_back;
    private SweetAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_sex);
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);
        lin_sex_back.setOnClickListener(this);
        initPicker();
    }

    private void initPicker() {

        mWheelPicker.setOnItemSelectedListener(this);
        final List<String> strings = new ArrayList<>();
        strings.add(getResources().getString(R.string.male));
        strings.add(getResources().getString(R.string.female));
        mWheelPicker.setData(strings);
        // Two visible rows, one for each of the two labels.
        mWheelPicker.setVisibleItemCount(2);

        //根据上次选择或初始显示性别
        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "gender") != null) {
            if (PreferenceUtils.readStrPreferences(getApplicationContext(), "gender").equals(getResources().getString(R.string.male))) {
                mWheelPicker.setSelectedItemPosition(0); //性别：男
            } else {
                mWheelPicker.setSelectedItemPosition(1); //性别：女
            }
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        LogTool.d(data);
        //需要判断当前网络已经连接
        if (NetWorkUtils.isNetWorkAvailable(getApplicationContext())) {
            // Saves the label text shown on the wheel, which is the string initPicker compares
            // against.
            PreferenceUtils.savePreferences(getApplicationContext(), "gender", (String) data);
            gender = (String) data;
        }
    }

    private void finishActivity() {
        //需要判断当前网络是否已经连接,不连接则不上传
        if (gender != null && !gender.equals("") && NetWorkUtils.isNetWorkAvailable(getApplicationContext())) {
            dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            dialog.setTitleText(getResources().getString(R.string.loading));
            dialog.show();

            // 提交患者信息。Firstly post patient info to server.
            RequestParams post = new RequestParams(O2Constant.cloudUrl("https://cloud.example/patient"));
            // The authorization header comes from InternetUtils, the body is the patient record
            // sent as FHIR JSON, and the connect timeout is 60 seconds.
            post.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
            post.addHeader("Content-Type", "application/json+fhir");
            post.setAsJsonContent(true);
            post.setBodyContent(InternetUtils.patientToString(getApplicationContext()));
            post.setConnectTimeout(60000);
            x.http().post(post, new Callback.CommonCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    // The returned user id is saved first, and the search URL is then built from
                    // the stored medicalId preference.
                    InternetUtils.saveUserId(result, getApplicationContext());

                    RequestParams patientSearch = new RequestParams(O2Constant.cloudUrl("https://cloud.example/patient/search/") + PreferenceUtils.readStrPreferences(getApplicationContext(), "medicalId"));
                    patientSearch.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
                    patientSearch.setConnectTimeout(60000);
                    x.http().get(patientSearch, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            LogTool.d(result.toString());
                            InternetUtils.savePatientResource(result, getApplicationContext());
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // 查询失败。
                            Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                            cex.printStackTrace();
                        }

                        // Runs after the search succeeds or fails, so the screen closes either
                        // way; the dialog is dismissed only while the activity is not destroyed.
                        @Override
                        public void onFinished() {
                            //提交完成。
                            if (!isDestroyed()) dialog.dismiss();
                            SexActivity.this.finish();
                        }
                    });
                }

                // A failed post skips the search, shows a network-error toast and closes the
                // screen.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // 提交失败。
                    // post failed
                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    if (!isDestroyed()) dialog.dismiss();
                    SexActivity.this.finish();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    cex.printStackTrace();
                }

                // Left empty because, on success, the screen closes only after the search
                // completes.
                @Override
                public void onFinished() {
                    //提交完成。
                }
            });
        } else {
            SexActivity.this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // For the back key super.onKeyDown is skipped, so closing is left to finishActivity,
            // which may wait for the upload.
            case KeyEvent.KEYCODE_BACK:
                finishActivity();
                return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_sex_back) {
            finishActivity();
        }
    }
}
