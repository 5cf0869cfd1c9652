/*
 * Signs a user in with email and password through two back-end calls in sequence, and stores the
 * returned account data in preferences. A tap on the sign-in view runs validate and then a
 * form-encoded POST. Its JSON reply fills the user_id, name, email, trial, membership and expiry
 * keys. loginUpdate then posts the stored email and password to a second endpoint, and saves
 * token, id and name as new_* keys when all are present. Failures other than a reply containing
 * "error" clear stored credentials and re-enable the button. On success, loginType decides whether
 * the screen returns RESULT_OK or saves linker account info; either way it then finishes.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.common.CommonDelegate;
import com.evvelor.baselib.constant.CommonConstant;
import com.evvelor.baselib.events.RemoteLinkerEventMsg;
import com.evvelor.baselib.utils.http.BaseHttpUtils;
import com.evvelor.baselib.utils.http.HttpCallback;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.eventbusevent.CloseLoginActivityEvent;
import com.evvelor.lib.jalrelia.eventbusevent.UploadDataEvent;
import com.evvelor.lib.jalrelia.fragment.PrivacyDialog;
import com.evvelor.lib.jalrelia.tools.ToastUtils;
import com.evvelor.lib.jalrelia.utils.InternetUtils;
import com.evvelor.lib.jalrelia.utils.JsonUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.utils.RemoteLinkerUtils;
import com.evvelor.lib.jalrelia.utils.StatusUtils;
import com.evvelor.lib.jalrelia.utils.UIUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.http.body.UrlEncodedParamsBody;
import org.xutils.x;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, PrivacyDialog.OnAgreeClickedListener {
    public static final String TAG = "LoginActivity";
    @BindView(R.id.lin_account_back)
    LinearLayout lin_account_back;//back up to last
    @BindView(R.id.input_email)
    EditText input_email;
    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.btn_signin)
    AppCompatTextView btn_login;
    @BindView(R.id.link_forget_pwd)
    TextView link_forget_pwd;
    @BindView(R.id.link_signup)
    AppCompatTextView link_signup;
    @BindView(R.id.link_delete_account)
    TextView link_delete_account;

    /**
     * Opened in onCreate from the application's DAO config; uploadStat reads it to build the
     * statistics body.
     */
    private DbManager db;

    private PrivacyDialog privacyDialog;
    /**
     * Read from the launching intent and 0 when absent. Only 2 and 3 change behaviour, in
     * jumpToLinkActivity and onLoginSuccess; any other value acts like 0.
     */
    private int loginType = 0; // 0: common login, 2: share account login, 3: login directly for the linker activity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView inflates the layout, or the views are
        // built with the previous theme.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, since binding looks up the inflated views; every @BindView
        // field is null until this returns.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so that CloseLoginActivityEvent can finish this
        // screen while it exists.
        EventBus.getDefault().register(this);

        O2Constant.initStatusBar(this);

        initIntent();

        initListener();
        loadEditTextIcon();

        // The application object is taken from a map keyed by its class name. The entry must exist
        // and be a BleApplication, or the cast or the getDaoConfig call throws.
        BaseApplication baseApp = BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");
        BleApplication app = (BleApplication) baseApp;
        db = x.getDb(app.getDaoConfig());

        // This link gets no click listener; its clickable spans work through this movement method.
        link_delete_account.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initIntent() {
        Intent intent = getIntent();
        loginType = intent.getIntExtra(RemoteLinkerEventMsg.intentLoginType, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadEditTextIcon() {
        Drawable emailIcon = getResources().getDrawable(R.drawable.email);
        // setCompoundDrawables draws each drawable at the bounds it already has, so without
        // setBounds to a 30dp square the icon would have zero size.
        emailIcon.setBounds(0, 0, (int) UIUtils.dp2px(LoginActivity.this, 30), (int) UIUtils.dp2px(LoginActivity.this, 30));//Left top right bottom
        input_email.setCompoundDrawables(emailIcon, null, null, null);
        Drawable passwordIcon = getResources().getDrawable(R.drawable.password);
        passwordIcon.setBounds(0, 0, (int) UIUtils.dp2px(LoginActivity.this, 30), (int) UIUtils.dp2px(LoginActivity.this, 30));//Left top right bottom
        input_password.setCompoundDrawables(passwordIcon, null, null, null);
    }

    private void initListener() {
        // Prefills the form from saved values; when readStrPreferences returns null, the field
        // keeps its layout text.
        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "email") != null) {
            input_email.setText(PreferenceUtils.readStrPreferences(getApplicationContext(), "email"));
        }
        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "password") != null) {
            input_password.setText(PreferenceUtils.readStrPreferences(getApplicationContext(), "password"));
        }
        // set the click listener
        input_email.setOnClickListener(this);
        input_password.setOnClickListener(this);
        lin_account_back.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        link_forget_pwd.setOnClickListener(this);
        link_signup.setOnClickListener(this);

        // Hidden only when neither an email nor a password is stored; either one alone makes the
        // link visible.
        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "email") == null
                && PreferenceUtils.readStrPreferences(getApplicationContext(), "password") == null) {
            link_delete_account.setVisibility(View.GONE);
        } else {
            link_delete_account.setVisibility(View.VISIBLE);
        }
    }

    private void login() {
        // When validation fails, validate has already shown a toast and nothing is sent.
        if (!validate()) {
            return;
        }
        // Disabled so a second tap cannot start a parallel login; the error-reply branch,
        // onLoginFailed and onLoginSuccess each re-enable it.
        btn_login.setEnabled(false);
        final SweetAlertDialog dialog = new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(getResources().getString(R.string.authenticating));
        dialog.show();

        String email = input_email.getText().toString();
        String password = input_password.getText().toString();
        LogTool.d(email);
        // The typed password is stored before the request because loginUpdate reads it back from
        // preferences. The email is stored only later, from the server reply.
        PreferenceUtils.savePreferences(getApplicationContext(),
                "password", password);

        RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.example/user/login"));
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("email", email));
        list.add(new KeyValue("password", password));
        try {
            // If encoding fails, the exception is only logged and the request goes out without
            // this body.
            UrlEncodedParamsBody urlEncodedParamsBody = new UrlEncodedParamsBody(list, "UTF-8");
            params.setRequestBody(urlEncodedParamsBody);
        } catch (IOException e) {
            LogTool.d("IOException:" + e.getMessage());
        }
        // Connect timeout of sixty seconds, given in milliseconds.
        params.setConnectTimeout(60000);
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                LogTool.d("onSuccess:" + result.toString());
                dialog.dismissWithAnimation();
                // Rejection is detected by the substring error anywhere in the reply text, as key
                // or value. This branch does not call cleanUserPass, so stored values stay.
                if (result.toString().contains("error")) {
                    ToastUtils.show(getApplicationContext(),
                            getString(R.string.email_pwd_invalid));
                    btn_login.setEnabled(true);
                } else {
                    try {
                        int defaultValue = 0;
                        String strValue = "";
                        // getInt and getString throw JSONException when a key is missing or
                        // unconvertible, so all six fields are required. A failure part-way leaves
                        // earlier keys saved, except those cleanUserPass removes, such as name and
                        // email.
                        int user_id = result.getInt("user_id");
                        PreferenceUtils.savePreferences(LoginActivity.this, "user_id", user_id);

                        strValue = result.getString("name");
                        PreferenceUtils.savePreferences(LoginActivity.this, "name", strValue);

                        strValue = result.getString("email");
                        PreferenceUtils.savePreferences(LoginActivity.this, "email", strValue);


                        defaultValue = result.getInt("has_trial");
                        PreferenceUtils.savePreferences(LoginActivity.this, "has_trial", defaultValue);

                        strValue = result.getString("membership");
                        PreferenceUtils.savePreferences(LoginActivity.this, "membership", strValue);
                        LogTool.d("--membership-" + PreferenceUtils.readStrPreferences(LoginActivity.this, "membership"));

                        strValue = result.getString("expire_at");
                        PreferenceUtils.savePreferences(LoginActivity.this, "expire_at", strValue);

                        // The second login starts only after every field of the first reply is
                        // stored; its outcome decides success.
                        loginUpdate();
                    } catch (JSONException e) {
                        LogTool.d("JSONException:" + e.getMessage());
                        e.printStackTrace();
                        cleanUserPass();
                        onLoginFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismissWithAnimation();
                LogTool.d("onError:" + ex.toString());
                ex.printStackTrace();
                cleanUserPass();
                onLoginFailed();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogTool.d("cancelled");
            }

            @Override
            public void onFinished() {
                LogTool.d("finished");
            }
        });
    }

    /**
     * Shared failure exit: it shows a long toast and re-enables the sign-in view. Callers clear
     * stored data themselves before calling it.
     */
    public void onLoginFailed() {
        Toast.makeText(LoginActivity.this, R.string.login_failed,
                Toast.LENGTH_LONG).show();
        btn_login.setEnabled(true);
    }


    public void loginUpdate() {
        // Current time in milliseconds, passed to httpPost together with the form values.
        String ts = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        // Both values come from preferences: the email saved from the first reply and the password
        // as typed. A missing key puts null into the map.
        params.put("email", PreferenceUtils.readStrPreferences(getApplicationContext(), "email"));
        params.put("password", PreferenceUtils.readStrPreferences(getApplicationContext(), "password"));
        BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_LOGIN, ts, params, new HttpCallback() {
            @Override
            public void onHttpFailure(Call call, IOException e) {
                Log.d(TAG, "loginUpdate onFailure:  " + e.getMessage());
                e.printStackTrace();
                cleanUserPass();
                onLoginFailed();
            }

            @Override
            public void onHttpResponse(Call call, String response) {
                Log.d(TAG, "loginUpdate onResponse: " + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing code reads as 0 and counts as failure; only 200 goes on.
                    int code = obj.optInt("code", 0);
                    JSONObject data = obj.optJSONObject("data");
                    JSONObject user = null;
                    String id = "", name = "", token = "";
                    if (code == 200) {
                        if (data != null) {
                            user = data.optJSONObject("user");
                            token = data.optString("token");
                        }
                        if (user != null) {
                            id = user.optString("id");
                            name = user.optString("name");
                        }
                        // All three values must be non-empty. For example,
                        // {"code":200,"data":{"token":"t"}} has no user, so id stays empty and the
                        // login is rejected here.
                        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
                            cleanUserPass();
                            onLoginFailed();
                        } else {
                            PreferenceUtils.savePreferences(LoginActivity.this, "new_token", token);
                            PreferenceUtils.savePreferences(LoginActivity.this, "new_user_id", id);
                            PreferenceUtils.savePreferences(LoginActivity.this, "new_user_name", name);
                            onLoginSuccess();
                        }
                    } else {
                        cleanUserPass();
                        onLoginFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cleanUserPass();
                    onLoginFailed();
                }
            }
        });
    }

    public void onLoginSuccess() {
        btn_login.setEnabled(true);
        //login success and upload data to cloud
        if (StatusUtils.isProUser(this)) {
            PreferenceUtils.savePreferences(LoginActivity.this, "backupSwitch", true);
            EventBus.getDefault().post(new UploadDataEvent(true, 1));
        }
        uploadStat();

        // Type 3 hands RESULT_OK back to the caller. Every other type saves the linker account
        // info, and only type 2 then opens another screen.
        if (loginType == 3) {
            setResult(RESULT_OK);
        } else {
            RemoteLinkerUtils.saveUserAccountInfo(this);
            jumpToLinkActivity();
        }

        // Reached in both branches, so the screen always closes after a successful login.
        this.finish();
    }

    private void jumpToLinkActivity() {
        if (loginType == 2) {
            // Reset so that a later call on this instance does not open the share-code screen
            // again.
            loginType = 0;
            CommonDelegate.getInstance().getRemoteLinkerDelegate().jumpToAcceptShareCodeActivity(LoginActivity.this);
        }
    }

    private void uploadStat() {
        // Runs as an xUtils background task. The reply is only logged and does not change the
        // login outcome, which is already settled.
        x.task().run(() -> {
            RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.example/user/count"));
            params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
            params.addHeader("Accept", "application/json+fhir");
            params.addHeader("Content-Type", "application/json+fhir");
            params.setAsJsonContent(true);
            // The JSON body is built from the local database through db, which onCreate must have
            // opened.
            params.setBodyContent(JsonUtils.makeLocaleStat(db));
            params.setConnectTimeout(60000);

            x.http().post(params, new Callback.CommonCallback<JSONObject>() {

                @Override
                public void onSuccess(JSONObject result) {
                    LogTool.d(result.toString());
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogTool.d("upload statistic data onError");
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    LogTool.d("finish===");
                }
            });
        });
    }

    /**
     * The email is checked first, so an attempt shows at most one toast. Example: a valid email
     * with password abc (three characters) fails the length check, shows the password error and
     * focuses that field; four characters pass.
     */
    public boolean validate() {
        boolean valid = false;

        String email = input_email.getText().toString();
        String password = input_password.getText().toString();

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtils.show(getApplicationContext(), getResources().getString(R.string.error_invalid_email));
        } else if (password.isEmpty() || password.length() < 4) {
            ToastUtils.show(getApplicationContext(), getResources().getString(R.string.error_invalid_password));
            input_password.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lin_account_back) {
            this.finish();
        } else if (id == R.id.btn_signin) {
            login();
        } else if (id == R.id.input_email) {
            // Tapping a field turns on its cursor and touch focus; nothing in this class turns
            // them off again.
            input_email.setCursorVisible(true);
            input_email.setFocusableInTouchMode(true);
        } else if (id == R.id.input_password) {
            input_password.setCursorVisible(true);
            input_password.setFocusableInTouchMode(true);
        } else if (id == R.id.link_forget_pwd) {
            Uri uri = Uri.parse("https://cloud.example/password/reset");
            this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (id == R.id.link_signup) {
            startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
        }

    }

    /**
     * Delivered on the main thread, so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseLoginActivityEvent(CloseLoginActivityEvent event) {
        this.finish();
    }

    @Override
    public void onAgreeClicked(boolean isAgree) {
        // The dialog is dismissed only when it exists and is visible; login starts only if the
        // user agreed.
        if (privacyDialog != null && privacyDialog.isVisible()) {
            privacyDialog.dismiss();
        }
        if (isAgree) {
            login();
        }

    }

    /**
     * Removes the password, profile keys, new_user_id and new_token, and empties the password
     * field. The email field text is kept, and keys such as user_id, membership and new_user_name
     * are not removed.
     */
    private void cleanUserPass() {
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "email");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "password");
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
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "new_user_id");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "new_token");
        input_password.setText("");

    }

}
