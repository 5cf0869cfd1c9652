/*
 * Lets the user edit their body weight and, on leaving, uploads it to the cloud if it changed. On
 * open the stored weight preference is shown without its unit. The back key and the back row both
 * go through finishActivity, which closes at once for empty or unchanged input. Otherwise it posts
 * a full patient record built from saved preferences, then fetches the stored patient back and
 * saves it. The progress dialog is dismissed, and the screen closed, either by the upload's error
 * path or when the follow-up fetch completes.
 */
package com.evvelor.lib.jalrelia.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.mesurement.Patient;
import com.evvelor.lib.jalrelia.utils.InternetUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WeightActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both views are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.et_weight)
    EditText mEditText;
    @BindView(R.id.lin_weight_back)
    LinearLayout lin_weight_back;
    /**
     * Created only when an upload starts; the network callbacks dismiss it.
     */
    private SweetAlertDialog pDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_weight);
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);
        initViews();
    }

    private void initViews() {
        //显示已保存的体重（去掉单位）
        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "weight") != null
                && !PreferenceUtils.readStrPreferences(getApplicationContext(), "weight").equals("--")) {
            String temp = PreferenceUtils.readStrPreferences(getApplicationContext(), "weight");
            // Expects the stored value to end in a two-character unit, e.g. "70kg" becomes "70"; a
            // missing value or the "--" placeholder leaves the field empty.
            mEditText.setText(temp.substring(0, temp.length() - 2));
        }
        lin_weight_back.setOnClickListener(this);
        // Selecting all on focus lets typing replace the old value directly.
        mEditText.setSelectAllOnFocus(true);

    }

    /**
     * Three outcomes: empty input closes without any network call; input plus the kg string that
     * equals the stored weight counts as unchanged and closes; anything else is uploaded. With a
     * kg string of "kg", entering 70 over a stored "70kg" counts as unchanged. With nothing stored
     * the comparison is against "kg", which only empty input could match, and that case is handled
     * first.
     */
    private void finishActivity() {
        String new_weight = mEditText.getText().toString();
        if (new_weight.equals("")) {//如果从来没有设定过体重，并且点击退出，体重空输入，则返回。不请求网络。
            finish();
        } else if ((new_weight + getResources().getString(R.string.kg)).equals
                (PreferenceUtils.readStrPreferences(getApplicationContext(), "weight") == null ?
                        "kg" : PreferenceUtils.readStrPreferences(getApplicationContext(), "weight"))) {
            finish();
        } else {

            // Stays on screen until one of the callbacks below dismisses it.
            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText(getResources().getString(R.string.loading));
            pDialog.show();

            // Posts the patient record as FHIR JSON with a 60-second connect timeout.
            RequestParams requestParams = new RequestParams(O2Constant.cloudUrl("https://cloud.example/patient"));
            requestParams.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
            requestParams.addHeader("Content-Type", "application/json+fhir");
            requestParams.setAsJsonContent(true);
            requestParams.setBodyContent(patientToString(new_weight));
            requestParams.setConnectTimeout(60 * 1000);

            //请求服务器，返回的数据是个Json对象
            x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    // The user id is saved before the follow-up search is built, and medicalId is
                    // read from preferences only at this point.
                    InternetUtils.saveUserId(result, getApplicationContext());
                    //上传成功后，读取保存在服务器的用户信息
                    RequestParams requestParams = new RequestParams(O2Constant.cloudUrl("https://cloud.example/patient/search/") + (PreferenceUtils.readStrPreferences(getApplicationContext(), "medicalId")));
                    requestParams.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
                    requestParams.setConnectTimeout(60 * 1000);
                    //请求服务器，返回的数据是个Json对象
                    x.http().get(requestParams, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            LogTool.d("JSONObject:==" + result.toString());
                            //存储从服务器拿到的信息
                            InternetUtils.savePatientResource(result, getApplicationContext());
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            LogTool.d("onError--- x.http()");
                            //网络错误
                            Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                            cex.printStackTrace();
                        }

                        @Override
                        public void onFinished() {
                            pDialog.dismiss();
                            finish();
                        }
                    });
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogTool.d("onError---");
                    //网络错误
                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    finish();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    cex.printStackTrace();
                }

                // Left empty so that, on success, the dialog stays up through the second request.
                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * Builds the patient JSON, filling any unset field with "--", and the birthday with
     * "0000-00-00". Height gets the cm string appended only when it is set and not the
     * placeholder. Weight always gets a literal "kg".
     */
    private String patientToString(String new_weight) {
        int id = PreferenceUtils.readIntPreferences(getApplicationContext(), "user_id");
        String medical_id = PreferenceUtils.readStrPreferences(getApplicationContext(), "medicalId") == null ? "--" : PreferenceUtils.readStrPreferences(getApplicationContext(), "medicalId");
        String gender = PreferenceUtils.readStrPreferences(getApplicationContext(), "gender") == null ?
                "--" : PreferenceUtils.readStrPreferences(getApplicationContext(), "gender");
        String birth = PreferenceUtils.readStrPreferences(getApplicationContext(), "birthday") == null ?
                "0000-00-00" : PreferenceUtils.readStrPreferences(getApplicationContext(), "birthday");
        String storedHeight = PreferenceUtils.readStrPreferences(getApplicationContext(), "height");
        String height = storedHeight == null ?
                "--" : storedHeight.equals(getResources().getString(R.string.useless_val)) ?
                storedHeight : storedHeight + getApplicationContext().getResources().getString(R.string.cm);
        String weight = new_weight + "kg";
        String name = PreferenceUtils.readStrPreferences(getApplicationContext(), "name") == null ?
                "--" : PreferenceUtils.readStrPreferences(getApplicationContext(), "name");
        // Smoking status is not collected on this screen and is always sent as "--".
        String smoke = "--";

        //build a patient class
        Patient patient = new Patient("Patient", id, new Patient.IdentifierBean("https://cloud.example",
                O2Constant.sO2Device.getSN(), medical_id), name, gender, birth, height, weight, smoke);
        // The identifier uses the SN of sO2Device, so a device must be set before an upload; Gson
        // then serializes every Patient field into the body string.
        Gson gson = new Gson();
        String jsonPatient = gson.toJson(patient);
        LogTool.d("jsonPatient---" + jsonPatient);
        return jsonPatient;
    }

    /**
     * Back is routed through finishActivity and super is not called for it, so the screen closes
     * only when finishActivity calls finish, possibly after the upload.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
            finishActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_weight_back) {
            finishActivity();
        }
    }
}
