/*
 * Lets the user pick a birth date on a wheel picker, saves it to preferences, and on leaving
 * uploads the patient record before closing. initViews restores the picker from the saved year,
 * month and day. onDateSelected fills the birthday field and the four preference keys, but only
 * while the network is available. The back key and the back row both go through finishActivity.
 * That method closes at once when nothing was picked in this instance or the device is offline.
 * Otherwise it POSTs the patient body, saves the returned user id, GETs the record by medicalId,
 * and finishes when that second call ends.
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

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.tools.NetWorkUtils;
import com.evvelor.lib.jalrelia.utils.InternetUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;

import java.util.Date;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BirthdayActivity extends AppCompatActivity implements View.OnClickListener, WheelDatePicker.OnDateSelectedListener {

    /**
     * Filled by BirthdayActivity_ViewBinding when ButterKnife.bind runs in onCreate, so both
     * fields are null before that call.
     */
    @BindView(R.id.lin_birthday_back)
    LinearLayout lin_birthday_back;
    @BindView(R.id.wheel_birthday)
    WheelDatePicker mWheelDatePicker;

    /**
     * Null until onDateSelected runs with the network available, and never read from preferences,
     * so a new instance starts empty even if a date was saved earlier; finishActivity uses it to
     * decide whether to upload.
     */
    private String birthday;

    /**
     * Created only on the upload path of finishActivity and dismissed from the request callbacks.
     */
    private SweetAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView inflates the layout, or the views
        // would not pick it up.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_birthday);
        // Must follow setContentView so the bound ids exist; initViews depends on the bound
        // fields.
        ButterKnife.bind(this);
        O2Constant.initStatusBar(this);
        initViews();
    }

    private void initViews() {
        lin_birthday_back.setOnClickListener(this);
        mWheelDatePicker.setOnDateSelectedListener(this);
        mWheelDatePicker.setAtmospheric(true);
        mWheelDatePicker.setCurved(true);
        mWheelDatePicker.setSelectedItemTextColor(getResources().getColor(R.color.black));
        mWheelDatePicker.setItemTextSize((int) getResources().getDimension(R.dimen.activity_content_text_size));
        mWheelDatePicker.setCyclic(false);
        // The picker reads as year-month-day, with "-" after the year and month and nothing after
        // the day.
        mWheelDatePicker.getTextViewYear().setText("-");
        mWheelDatePicker.getTextViewMonth().setText("-");
        mWheelDatePicker.getTextViewDay().setText("");
        mWheelDatePicker.getTextViewYear().setTextColor(getResources().getColor(R.color.black));
        mWheelDatePicker.getTextViewMonth().setTextColor(getResources().getColor(R.color.black));
        mWheelDatePicker.getTextViewDay().setTextColor(getResources().getColor(R.color.black));
        // Selectable years run from 1900 to 2050 inclusive.
        mWheelDatePicker.setYearStart(1900);
        mWheelDatePicker.setYearEnd(2050);
        // Restores the picker only when all three keys are present; each value goes through
        // Integer.valueOf, so a stored "05" becomes month 5 and a non-numeric value would throw
        // NumberFormatException.
        if (PreferenceUtils.readStrPreferences(getApplicationContext(), "year") != null && PreferenceUtils.readStrPreferences(getApplicationContext(), "month") != null && PreferenceUtils.readStrPreferences(getApplicationContext(), "day") != null) {
            mWheelDatePicker.setYearAndMonth(Integer.valueOf(PreferenceUtils.readStrPreferences(getApplicationContext(), "year")), Integer.valueOf(PreferenceUtils.readStrPreferences(getApplicationContext(), "month")));
            mWheelDatePicker.setSelectedDay(Integer.valueOf(PreferenceUtils.readStrPreferences(getApplicationContext(), "day")));
        }
    }

    private void finishActivity() {
        // With no date picked in this instance, or with no network, the activity closes without
        // uploading.
        if (birthday == null || birthday.equals("") || !NetWorkUtils.isNetWorkAvailable(getApplicationContext())) {
            finish();
        } else {
            dialog = new SweetAlertDialog(BirthdayActivity.this, SweetAlertDialog.PROGRESS_TYPE);
            dialog.setTitleText(getResources().getString(R.string.loading));
            dialog.show();
            RequestParams requestParams = new RequestParams(O2Constant.cloudUrl("https://cloud.vendor.example/patient"));
            requestParams.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
            requestParams.addHeader("Content-Type", "application/json+fhir");
            // The body is sent as JSON, with the FHIR JSON content type set in the header above.
            requestParams.setAsJsonContent(true);
            requestParams.setBodyContent(InternetUtils.patientToString(getApplicationContext()));
            requestParams.setConnectTimeout(60000);
            // The request is asynchronous, so the activity stays open behind the progress dialog
            // until a callback calls finish.
            x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    // The user id from the POST response is saved before the search request is
                    // built.
                    InternetUtils.saveUserId(result, getApplicationContext());
                    // The search URL is the cloud patient-search address with the stored medicalId
                    // appended.
                    RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.vendor.example/patient/search/") + PreferenceUtils.readStrPreferences(getApplicationContext(), "medicalId"));
                    params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
                    params.setConnectTimeout(60000);
                    x.http().get(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            LogTool.d(result.toString());
                            InternetUtils.savePatientResource(result, getApplicationContext());
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // Only shows the error; the onFinished below still dismisses the
                            // dialog and closes the activity.
                            Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                            cex.printStackTrace();
                        }

                        @Override
                        public void onFinished() {
                            // Skips the dismiss if the activity is already destroyed, because its
                            // window is gone; finish is still called.
                            if (!isDestroyed()) dialog.dismiss();
                            finish();
                        }
                    });
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A failed POST shows the error and closes the screen; the date already
                    // written to preferences in onDateSelected stays saved.
                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    if (!isDestroyed()) dialog.dismiss();
                    finish();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    cex.printStackTrace();
                }

                // Left empty because closing is handled in onError, or in the search request's
                // onFinished after a successful POST.
                @Override
                public void onFinished() {

                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to finishActivity instead of super.onKeyDown, so closing can wait for the
        // upload to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_birthday_back) {
            finishActivity();
        }
    }

    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {
        LogTool.d(date.toString());
        // Offline selections are dropped completely, so birthday stays unset and finishActivity
        // just closes.
        if (NetWorkUtils.isNetWorkAvailable(getApplicationContext())) {
            birthday = O2Constant.SDF.format(date);
            String year = O2Constant.SDF_Y.format(date);
            String month = O2Constant.SDF_M.format(date);
            String day = O2Constant.SDF_D.format(date);
            LogTool.d(birthday);
            LogTool.d(year);
            LogTool.d(month);
            LogTool.d(day);
            // year, month and day are the keys initViews reads back to restore the picker next
            // time.
            PreferenceUtils.savePreferences(getApplicationContext(), "birthday", birthday);
            PreferenceUtils.savePreferences(getApplicationContext(), "year", year);
            PreferenceUtils.savePreferences(getApplicationContext(), "month", month);
            PreferenceUtils.savePreferences(getApplicationContext(), "day", day);
        }
    }
}
