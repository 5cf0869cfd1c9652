/*
 * Re-validates the stored login by posting the saved email and password to the cloud login
 * endpoint through xUtils. A successful JSON reply is copied field by field into preferences,
 * refreshing the user id, name, email, trial flag, membership and expiry. An error whose text
 * contains the invalid-credentials message clears the saved credentials and opens LoginActivity.
 * The request callbacks share the isValidate flag with the enclosing method.
 */
package com.evvelor.lib.jalrelia.utils;

import android.content.Context;
import com.evvelor.lib.jalrelia.application.O2Constant;
import android.content.Intent;

import com.evvelor.lib.jalrelia.activity.LoginActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.http.body.UrlEncodedParamsBody;
import org.xutils.x;

public class AccountUtil {
    public static boolean validateAccount(Context context) {
        // This is an AtomicBoolean and not a plain boolean because the anonymous callback can only
        // capture effectively final locals, yet it has to write the flag from its own methods.
        AtomicBoolean isValidate = new AtomicBoolean(true);

        RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.company.example/user/login"));

        String email = PreferenceUtils.readStrPreferences(context, "email");
        String pass = PreferenceUtils.readStrPreferences(context, "password");

        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("email", email));
        list.add(new KeyValue("password", pass));

        try {
            // The credentials are sent as a UTF-8 form-encoded body; if building the body throws,
            // the failure is only logged and the request is still made.
            params.setRequestBody(new UrlEncodedParamsBody(list, "UTF-8"));
        } catch (IOException e) {
            LogTool.d("IOException:" + e.getMessage());
        }
        // 60 * 1000 gives a connect timeout of 60000 ms.
        params.setConnectTimeout(60 * 1000);
        //先手同步一次数据，如果登录不成功那么就提示登录错误。
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                LogTool.d("onSuccess:" + result.toString());
                try {
                    // Fields are read and saved in order. If a key is missing, getInt or getString
                    // throws JSONException: the fields already saved keep their new values, and
                    // the rest keep their old stored values.
                    int userId = result.getInt("user_id");
                    PreferenceUtils.savePreferences(context, "user_id", userId);
                    String name = result.getString("name");
                    PreferenceUtils.savePreferences(context, "name", name);
                    String email = result.getString("email");
                    PreferenceUtils.savePreferences(context, "email", email);
                    int trial = result.getInt("has_trial");
                    PreferenceUtils.savePreferences(context, "has_trial", trial);
                    String membership = result.getString("membership");
                    PreferenceUtils.savePreferences(context, "membership", membership);
                    LogTool.d("--membership-" + PreferenceUtils.readStrPreferences(context, "membership"));
                    String expiredTime = result.getString("expire_at");
                    PreferenceUtils.savePreferences(context, "expire_at", expiredTime);
                    isValidate.set(true);
                } catch (JSONException e) {
                    LogTool.d("JSONException:" + e.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogTool.d("onError:" + ex.toString());
                //登录失败，去登录页，清空保存数据
                isValidate.set(false);
                // Only this message text leads to clearing the credentials and opening the login
                // screen; any other error, such as a timeout, only sets the flag to false.
                if (ex.toString().contains("Email or Password invalid!")) {
                    PreferenceUtils.cleanUserPass(context);
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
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

        return isValidate.get();
    }
}
