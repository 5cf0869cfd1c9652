/*
 * Registers a new account. The sign-up button is enabled only while both agreement boxes are
 * ticked, and a tap validates the form before posting it to the signup endpoint. A reply without
 * an "email" key counts as success: the name, password and email are stored in preferences, and
 * other screens are told over EventBus to close the login screen. A reply with that key means the
 * address is taken. A network error wipes the stored account data and re-enables the button so the
 * user can retry.
 */
package com.evvelor.lib.jalrelia.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.eventbusevent.CloseLoginActivityEvent;
import com.evvelor.lib.jalrelia.fragment.PrivacyDialog;
import com.evvelor.lib.jalrelia.tools.ToastUtils;
import com.evvelor.lib.jalrelia.utils.AccountUtil;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.utils.UIUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.http.body.UrlEncodedParamsBody;
import org.xutils.x;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener, PrivacyDialog.OnAgreeClickedListener {
    public static final String TAG = "SignUpActivity";
    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then, so no
     * listener may be attached earlier.
     */
    @BindView(R.id.lin_account_back)
    LinearLayout lin_account_back;
    @BindView(R.id.input_name)
    EditText input_name;
    @BindView(R.id.input_email)
    EditText input_email;
    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.confirm_password)
    EditText confirm_password;
    @BindView(R.id.check_1)
    CheckBox checkBox1;
    @BindView(R.id.agree_text_1)
    TextView agree_text_1;
    @BindView(R.id.check_2)
    CheckBox checkBox2;
    @BindView(R.id.agree_text_2)
    TextView agree_text_2;
    @BindView(R.id.btn_signup)
    Button btn_signup;

    private PrivacyDialog privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView because the layout takes its styling from the
        // theme when it is inflated.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_signup);
        // Binding must follow setContentView, and initListener below relies on the bound fields
        // being non-null.
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);
        initListener();
        // LinkMovementMethod makes link spans in the agreement texts respond to taps.
        agree_text_1.setMovementMethod(LinkMovementMethod.getInstance());
        agree_text_2.setMovementMethod(LinkMovementMethod.getInstance());
        loadEditTextIcon(new Pair[]{
                new Pair<>(R.drawable.person, input_name),
                new Pair<>(R.drawable.email, input_email),
                new Pair<>(R.drawable.password, input_password),
                new Pair<>(R.drawable.password, confirm_password)
        });
    }

    /**
     * setCompoundDrawables draws each drawable within its own bounds, so every icon gets a square
     * whose sides are 30 dp converted by UIUtils.dp2px. Without setBounds the icon would have zero
     * size and would not show.
     */
    private void loadEditTextIcon(Pair<Integer, EditText>[] iconText) {
        for (Pair<Integer, EditText> pair : iconText) {
            Drawable nav_up = getResources().getDrawable(pair.first);
            nav_up.setBounds(0, 0, (int) UIUtils.dp2px(this, 30), (int) UIUtils.dp2px(this, 30));
            pair.second.setCompoundDrawables(nav_up, null, null, null);
        }
    }

    private void initListener() {
        input_email.setOnClickListener(this);
        input_password.setOnClickListener(this);
        lin_account_back.setOnClickListener(this);
        btn_signup.setOnClickListener(this);

        // Both boxes share one listener that reads both states, so the button is enabled only when
        // both are ticked. For example, box 1 ticked and box 2 unticked leaves it disabled,
        // whichever box changed.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            btn_signup.setEnabled(checkBox1.isChecked() && checkBox2.isChecked());
        };
        checkBox1.setOnCheckedChangeListener(onCheckedChangeListener);
        checkBox2.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Stops at once if validate fails. Otherwise the button stays disabled and the progress dialog
     * stays visible until a success or error callback undoes them.
     */
    private void register() {
        if (!validate()) {
            return;
        }

        btn_signup.setEnabled(false);

        final SweetAlertDialog pDialog = new SweetAlertDialog(SignUpActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.authenticating));
        pDialog.show();

        String name = input_name.getText().toString();

        String email = input_email.getText().toString();
        String password = input_password.getText().toString();
        // confirm_pwd is final because the success callback stores it. After validate passes it
        // equals the password.
        final String confirm_pwd = confirm_password.getText().toString();
        LogTool.d(email);
        RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.health-vendor.example/user/signup"));

        List<KeyValue> dataParams = new ArrayList<>();
        dataParams.add(new KeyValue("name", name));
        dataParams.add(new KeyValue("email", email));
        dataParams.add(new KeyValue("password", password));
        dataParams.add(new KeyValue("password_confirmation", confirm_pwd));
        // The endpoint receives the keys name, email, password and password_confirmation, so
        // renaming one changes the request.
        try {
            //设置体参数
            params.setRequestBody(new UrlEncodedParamsBody(dataParams, "UTF-8"));
        } catch (IOException e) {
            LogTool.d("IOException:" + e.getMessage());
        }

        // 60 * 1000 = 60000 ms, a one-minute connect timeout.
        params.setConnectTimeout(60 * 1000);
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                LogTool.d("onSuccess:" + response.toString());
                pDialog.dismissWithAnimation();
                // A reply carrying an "email" key is read as the address already being registered.
                // In that case nothing is stored and the button is re-enabled; any other reply
                // counts as success.
                if (response.has("email")) {
                    ToastUtils.show(getApplicationContext(), getString(R.string.email_used));
                    btn_signup.setEnabled(true);
                } else {
                    // These are among the keys that cleanUserPass removes. The password is taken
                    // from the confirmation field, which validate has made equal to it.
                    PreferenceUtils.savePreferences(getApplicationContext(), "name", name);
                    PreferenceUtils.savePreferences(getApplicationContext(), "password", confirm_pwd);
                    PreferenceUtils.savePreferences(getApplicationContext(), "email", email);
                    onSignupSuccess();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                pDialog.dismissWithAnimation();
                LogTool.d("onError:" + ex.toString());
                ex.printStackTrace();
                ToastUtils.show(SignUpActivity.this, getString(R.string.network_error));
                cleanUserPass();
                onSignupFailed();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                LogTool.d("cancelled");
            }

            @Override
            public void onFinished() {
                LogTool.d("finished");
            }
        });
    }

    public void onSignupFailed() {
        btn_signup.setEnabled(true);
    }

    /**
     * AccountUtil.validateAccount decides the outcome. On true, a CloseLoginActivityEvent(true) is
     * posted to the default EventBus; otherwise a login-failed toast is shown. The activity
     * finishes in both cases.
     */
    public void onSignupSuccess() {
        btn_signup.setEnabled(true);
        if (AccountUtil.validateAccount(SignUpActivity.this)) {
            EventBus.getDefault().post(new CloseLoginActivityEvent(true));
        } else {
            ToastUtils.show(getApplicationContext(), getString(R.string.login_failed));
        }
        finish();
    }


    /**
     * Checks run in order and only the first failure is reported. First, the email must be
     * non-empty and match Patterns.EMAIL_ADDRESS. Next, the password needs at least 6 characters,
     * so "abc12" (length 5) fails. Last, the confirmation must equal the password, so "secret1"
     * confirmed as "secret2" gives the mismatch toast. The name is not checked.
     */
    public boolean validate() {
        boolean valid = false;

        String name = input_name.getText().toString();
        String email = input_email.getText().toString();
        String password = input_password.getText().toString();
        String confirm_pwd = confirm_password.getText().toString();

        if (name.isEmpty()) {

        }
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtils.show(getApplicationContext(), getString(R.string.error_invalid_email));
        } else if ((password.isEmpty() || password.length() < 6)) {
            ToastUtils.show(getApplicationContext(), getString(R.string.error_invalid_password));
        } else if (!((password.isEmpty()) || password.equals(confirm_pwd))) {
            ToastUtils.show(getApplicationContext(), getString(R.string.confirm_pwd_dismatch));
        } else {
            valid = true;
        }
        return valid;
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lin_account_back) {
            finish();
        } else if (id == R.id.btn_signup) {
            register();
        } else if (id == R.id.input_email) {
            // A tap on either field turns its cursor on and makes it focusable by touch.
            input_email.setCursorVisible(true);
            input_email.setFocusableInTouchMode(true);
        } else if (id == R.id.input_password) {
            input_password.setCursorVisible(true);
            input_password.setFocusableInTouchMode(true);
        } else if (id == R.id.btn_sign_out) {
            cleanUserPass();
            input_email.setText("");
        }
    }

    @Override
    public void onAgreeClicked(boolean agree) {
        if (privacyDialog != null && privacyDialog.isVisible()) {
            privacyDialog.dismiss();
        }
        if (agree) {
            register();
        }
    }

    /**
     * Removes stored account, profile and token keys from preferences and empties both password
     * fields. The name and email fields keep their text.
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
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "stepSize");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "new_user_id");
        PreferenceUtils.removeStrPreferences(getApplicationContext(), "new_token");
        input_password.setText("");
        confirm_password.setText("");
    }
}
