/*
 * Shows the online backup settings screen: a switch whose state is kept in preferences under
 * "backupSwitch", a subscription row and expiry line shown only to pro users, and a buy button.
 * onCreate applies the theme, inflates the layout, binds the views and attaches listeners.
 * onResume reloads the stored switch state and pro status each time the screen comes back to the
 * front. Toggling the switch by hand saves the new value and posts an UploadDataEvent on the
 * default EventBus. The buy button opens the purchase screen for a logged-in user and otherwise
 * asks the user to sign in first.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.eventbusevent.UploadDataEvent;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.utils.StatusUtils;

import org.greenrobot.eventbus.EventBus;

public class OnlineBackupActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R2.id.rl_online_backup)
    RelativeLayout rl_online_backup;
    @BindView(R2.id.expire_date)
    TextView expire_date;
    @BindView(R2.id.backup_switch)
    Switch switch_backup;

    @BindView(R2.id.rl_terms_condition)
    RelativeLayout rl_terms_condition;
    @BindView(R2.id.rl_privacy)
    RelativeLayout rl_privacy;
    @BindView(R2.id.btn_buy_action)
    Button btn_buy_action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the views inflated from the layout pick it
        // up.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_online_backup);
        // ButterKnife.bind fills the @BindView fields, so every line below that touches
        // switch_backup or the other views must come after it.
        ButterKnife.bind(this);
        // With view state saving off, Android does not restore the switch's checked state from the
        // instance bundle, so the preference read in onResume alone decides it.
        switch_backup.setSaveEnabled(false);
        ThemeConstant.setToolbar(OnlineBackupActivity.this, R.string.online_backup);

        initListener();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The stored value is read again on every resume. The listener is detached while the
        // stored state is applied, so restoring it posts no UploadDataEvent.
        switch_backup.setOnCheckedChangeListener(null);
        // A missing "backupSwitch" preference ends up here as unchecked when readBoolPreferences
        // returns false for it.
        if (PreferenceUtils.readBoolPreferences(OnlineBackupActivity.this, "backupSwitch")) {
            switch_backup.setChecked(true);
        } else {
            switch_backup.setChecked(false);
        }
        // Reattaching after setChecked means only later user toggles reach the lambda; setting the
        // three click listeners again only replaces them with the same activity.
        initListener();
        LogTool.d("onlineBackup onResume -- Pro -- " + StatusUtils.isProUser(OnlineBackupActivity.this));
        // GONE rather than INVISIBLE, so for a non-pro user the row and expiry line take no layout
        // space.
        rl_online_backup.setVisibility(StatusUtils.isProUser(OnlineBackupActivity.this) ? View.VISIBLE : View.GONE);
        expire_date.setVisibility(StatusUtils.isProUser(OnlineBackupActivity.this) ? View.VISIBLE : View.GONE);

        // The expiry text is set even while it is hidden, as the expire_time label, a space, then
        // the stored "expire_at" string.
        expire_date.setText(getString(R.string.expire_time) + " " + PreferenceUtils.readStrPreferences(OnlineBackupActivity.this, "expire_at"));
    }


    /**
     * Attaches this activity as click listener for the terms, privacy and buy views, and the
     * lambda that persists and broadcasts switch changes.
     */
    private void initListener() {
        rl_terms_condition.setOnClickListener(OnlineBackupActivity.this);
        rl_privacy.setOnClickListener(OnlineBackupActivity.this);
        btn_buy_action.setOnClickListener(OnlineBackupActivity.this);

        // Each change saves first and then posts, so a receiver of the event can already read the
        // new value from preferences; checking sends (true, 1) and unchecking sends (false, 2).
        switch_backup.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PreferenceUtils.savePreferences(this, "backupSwitch", true);
                EventBus.getDefault().post(new UploadDataEvent(true, 1));

            } else {
                PreferenceUtils.savePreferences(this, "backupSwitch", false);
                EventBus.getDefault().post(new UploadDataEvent(false, 2));

            }

        });
    }


    @Override
    public void onClick(View v) {
        // privacy and terms rows have no action yet
        int id = v.getId();
        if (id == R.id.btn_buy_action) {
            // A logged-in user goes straight to IabActivity; anyone else gets a confirm dialog
            // instead.
            if (StatusUtils.isLoggedIn(this)) {
                startActivity(new Intent(OnlineBackupActivity.this, IabActivity.class));
            } else {
                // sign_in_to_buy serves as both the title and the confirm label; confirming opens
                // LoginActivity, cancelling only closes the dialog, and coming back here runs
                // onResume again so the pro state is refreshed.
                SweetAlertDialog confirmDialog = new SweetAlertDialog(OnlineBackupActivity.this);
                confirmDialog.setTitle(getString(R.string.sign_in_to_buy));
                confirmDialog.setConfirmText(getString(R.string.sign_in_to_buy));
                confirmDialog.setCancelText(getString(R.string.cancel));

                confirmDialog.setConfirmClickListener(sweetAlertDialog -> {
                    startActivity(new Intent(this, LoginActivity.class));
                    sweetAlertDialog.dismissWithAnimation();
                });
                confirmDialog.setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                });
                confirmDialog.show();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
