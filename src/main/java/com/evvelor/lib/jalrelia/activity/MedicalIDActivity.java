/*
 * Lets the user enter a medical ID and shows the stored one when the screen opens. The ID is acted
 * on only when the user leaves through the back key or the back view, since both exits call
 * finishActivity. That method closes at once when the ID is empty or unchanged; otherwise it shows
 * a progress dialog and searches the server for a patient with that ID. A found patient is passed
 * to InternetUtils.savePatientResource. An "error" status clears the stored profile strings and
 * posts a new patient record built from preferences, whose reply goes to InternetUtils.saveUserId.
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
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.mesurement.Patient;
import com.evvelor.lib.jalrelia.utils.InternetUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MedicalIDActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these fields through the generated binding, so they are
     * null before that call and after unbind.
     */
    @BindView(R2.id.lin_medical_ID_back)
    LinearLayout lin_medical_ID_back;

    private SweetAlertDialog dialog;

    @BindView(R2.id.et_medical_ID)
    EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView so the inflated layout picks it up.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_medical_id);
        // Binding needs the inflated layout, and initListener uses the bound views, so this order
        // must hold.
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);
        initListener();
    }

    private void initListener() {

        // The field is pre-filled only when an ID is stored; otherwise it keeps the layout's
        // default text.
        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "medicalId") != null) {
            mEditText.setText(PreferenceUtils.readStrPreferences(getApplicationContext(), "medicalId"));
        }
        lin_medical_ID_back.setOnClickListener(this);
        // Focusing the field selects all of its text, so typing replaces the old ID instead of
        // adding to it.
        mEditText.setSelectAllOnFocus(true);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to finishActivity instead of the superclass, so when the ID has
        // changed the screen closes only after the lookup.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        String medicalId = mEditText.getText().toString();
        // With no stored ID, oldId is "", so any non-empty input counts as changed. For example,
        // nothing stored and "A1" typed runs the lookup, while "A1" stored and "A1" typed finishes
        // at once.
        final String oldId;
        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "medicalId") != null)
            oldId = PreferenceUtils.readStrPreferences(getApplicationContext(), "medicalId");
        else
            oldId = "";

        // A changed ID is looked up on the server; if no patient is found, a new one is created
        if (!medicalId.equals("") && !medicalId.equals(oldId)) {
            // This local dialog shadows the field of the same name, and both callbacks dismiss
            // this local one.
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            dialog.setTitleText(getResources().getString(R.string.loading));
            dialog.show();

            // The typed ID is appended directly to the search address that O2Constant.cloudUrl
            // returns.
            RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.health-sync.example/patient/search/") + medicalId);
            params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
            // The connect timeout is in milliseconds, so 60000 is 60 seconds.
            params.setConnectTimeout(60000);
            org.xutils.x.http().get(params, new Callback.CommonCallback<JSONObject>() {

                @Override
                public void onSuccess(JSONObject result) {
                    LogTool.d("outside -- onSuccess:" + result.toString());
                    try {
                        // A status of "error" is treated as no patient found. A reply without a
                        // "status" key throws, and the catch below only logs, leaving the dialog
                        // shown and the screen open.
                        if (result.getString("status").equals("error")) {
                            // cleanBaseInfo runs before the request body is built, so
                            // patientToString reads the preferences after they have been removed.
                            cleanBaseInfo();
                            RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.health-sync.example/patient"));
                            params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
                            params.addHeader("Content-Type", "application/json+fhir");
                            params.setAsJsonContent(true);
                            params.setBodyContent(patientToString(medicalId));
                            params.setConnectTimeout(60000);
                            org.xutils.x.http().post(params, new Callback.CommonCallback<JSONObject>() {

                                @Override
                                public void onSuccess(JSONObject result) {
                                    LogTool.d("outside -- onSuccess---after error---->onSuccess : " + result.toString());
                                    // The dialog is dismissed and the screen closed in onFinished,
                                    // not here.
                                    InternetUtils.saveUserId(result, getApplicationContext());
                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    ex.printStackTrace();
                                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                                    LogTool.d(" x.http().post--  onError:");
                                }

                                @Override
                                public void onCancelled(CancelledException cex) {
                                    cex.printStackTrace();
                                }

                                @Override
                                public void onFinished() {
                                    // onFinished follows success, error or cancel of the POST, so
                                    // the screen closes in all three cases.
                                    if (!isDestroyed()) dialog.dismiss();
                                    finish();
                                }
                            });

                        } else {
                            LogTool.d("outside -- onSuccess---success : " + result.toString());
                            // Any status other than "error" is taken as a found patient.
                            InternetUtils.savePatientResource(result, getApplicationContext());
                            if (!isDestroyed()) dialog.dismiss();
                            finish();
                        }
                    } catch (JSONException e) {
                        LogTool.d("JSONException:" + e.getMessage());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    LogTool.d("out side onError:");
                    // A failed lookup also clears the stored profile, including the stored medical
                    // ID, before the screen closes.
                    cleanBaseInfo();
                    if (!isDestroyed()) dialog.dismiss();
                    finish();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    // The outer onFinished is empty, so a cancelled lookup neither dismisses the
                    // dialog nor closes the screen.
                    cex.printStackTrace();
                }

                @Override
                public void onFinished() {

                }
            });


        } else {
            // Reached when the ID is empty or equals the stored one; nothing is sent.
            finish();
        }
    }

    /**
     * Builds the JSON body for a new patient from stored preferences. A missing string becomes
     * "--" and a missing birthday becomes "0000-00-00". Height other than the placeholder gets
     * the localized cm suffix appended, so "170" becomes "170" followed by that text. Weight is
     * sent exactly as stored, and the last field is always "--".
     */
    private String patientToString(String medicalId) {
        String name;
        String userGender;
        String birthday;
        String height;
        String weight;
        int userId;

        // user_id is read as an int and is not among the keys cleanBaseInfo removes, so it is
        // still available after the error path.
        userId = PreferenceUtils.readIntPreferences(getApplicationContext(), "user_id");
        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "name") == null) {
            name = "--";
        } else {
            name = PreferenceUtils.readStrPreferences(getApplicationContext(), "name");
        }

        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "gender") == null) {
            userGender = "--";
        } else {
            userGender = PreferenceUtils.readStrPreferences(getApplicationContext(), "gender");
        }

        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "birthday") == null) {
            birthday = "0000-00-00";
        } else {
            birthday = PreferenceUtils.readStrPreferences(getApplicationContext(), "birthday");
        }

        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "height") == null) {
            height = "--";
        } else if (PreferenceUtils.readStrPreferences(getApplicationContext(), "height").equals(getResources().getString(R.string.useless_val))) {
            height = PreferenceUtils.readStrPreferences(getApplicationContext(), "height");
        } else {
            height = PreferenceUtils.readStrPreferences(getApplicationContext(), "height") + getApplicationContext().getResources().getString(R.string.cm);
        }

        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "weight") == null) {
            weight = "--";
        } else {
            weight = PreferenceUtils.readStrPreferences(getApplicationContext(), "weight");
        }

        Patient.IdentifierBean identifierBean = new Patient.IdentifierBean("https://cloud.health-sync.example", O2Constant.sO2Device.getSN(), medicalId);
        // O2Constant.sO2Device must be set here, because its serial number goes into the
        // identifier together with the typed ID.
        Patient patient = new Patient("Patient", userId, new Patient.IdentifierBean("https://cloud.health-sync.example", O2Constant.sO2Device.getSN(), medicalId), name,
                userGender, birthday, height, weight, "--");
        // Gson turns the Patient's fields into the JSON body, which is also logged.
        Gson gson = new Gson();
        String j = gson.toJson(patient);
        LogTool.d(j);
        return j;
    }


    @Override
    public void onClick(View v) {
        // The back view takes the same path as the back key.
        if (v.getId() == R.id.lin_medical_ID_back) {
            finishActivity();
        }
    }

    /**
     * Removes every profile string key, including medicalId and patientId. user_id and any other
     * keys stay in place.
     */
    private void cleanBaseInfo() {
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "patientId");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "name");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "medicalId");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "gender");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "height");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "height_left");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "height_right");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "weight");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "birthday");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "year");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "month");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "day");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "stepSize");
    }
}
