/*
 * Shows the signed-in account's avatar, email, name and pro badge, plus the server's count of
 * backed-up records. The purchase history and delete rows are hidden when cloud backup is not
 * offered. Tapping the avatar opens an image picker; the cropped, compressed result becomes the
 * avatar and its path is saved as a preference. Delete data and delete account each ask for
 * confirmation in a dialog and then post to the server, and a successful account deletion clicks
 * the sign-out button. Sign-out clears credentials, turns backup off, posts an upload event, and
 * on a task resets the upload flags of every stored device and sleep record before closing the
 * screen.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Intent;
import com.evvelor.lib.jalrelia.application.O2Constant;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.eventbusevent.UploadDataEvent;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.evvelor.lib.jalrelia.tools.MyFileProvider;
import com.evvelor.lib.jalrelia.tools.ToastUtils;
import com.evvelor.lib.jalrelia.utils.CustomerUtil;
import com.evvelor.lib.jalrelia.utils.InternetUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.utils.StatusUtils;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyAccountActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these views, so they are null until that call.
     */
    @BindView(R2.id.avatar)
    ImageView avatar;
    @BindView(R2.id.total_backuped_val)
    TextView total_backuped_val;
    @BindView(R2.id.account_email)
    TextView account_email;
    @BindView(R2.id.user_name)
    TextView user_name;
    @BindView(R2.id.btn_sign_out)
    Button btn_sign_out;
    @BindView(R2.id.rl_purchase_history)
    RelativeLayout rl_purchase_history;
    @BindView(R2.id.rl_delete_data)
    RelativeLayout rl_delete_data;
    @BindView(R2.id.rl_delete_account)
    RelativeLayout rl_delete_account;
    @BindView(R2.id.vip_badge)
    RelativeLayout vip_badge;
    @BindView(R2.id.delete_account_tip)
    TextView delete_account_tip;

    /**
     * Assigned only inside the clearUploadStatus task.
     */
    private DbManager db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_my_account);
        // The toolbar is set after setContentView because it needs the inflated layout; the calls
        // after ButterKnife.bind use the bound views.
        ThemeConstant.setToolbar(this, R.string.my_account);
        ButterKnife.bind(this);
        setSupportCloudBackup(isSupprotCloudBackup());
        initListener();
        loadUserInfo();
        updateSyncedDataVal();
    }

    /**
     * Returns false for devices matched by CustomerUtil.isLookeeDevice. Otherwise it returns true
     * only when the user is neither an EU nor a CN user, so a non-matching device with an EU user
     * gets false.
     */
    private boolean isSupprotCloudBackup() {
        if (CustomerUtil.isLookeeDevice(this)) {
            return false;
        } else {
            if (!CustomerUtil.isEuUser() && !CustomerUtil.isCnUser())
                return true;
        }
        return false;
    }

    /**
     * GONE removes the rows from the layout, so no empty space is left.
     */
    private void setSupportCloudBackup(boolean isSupport) {
        if (isSupport) {
            rl_purchase_history.setVisibility(View.VISIBLE);
            rl_delete_data.setVisibility(View.VISIBLE);
            rl_delete_account.setVisibility(View.VISIBLE);
            rl_delete_account.setVisibility(View.VISIBLE);
            delete_account_tip.setVisibility(View.VISIBLE);
        } else {
            rl_purchase_history.setVisibility(View.GONE);
            rl_delete_data.setVisibility(View.GONE);
            rl_delete_account.setVisibility(View.GONE);
            rl_delete_account.setVisibility(View.GONE);
            delete_account_tip.setVisibility(View.GONE);
        }
    }

    private void loadUserInfo() {
        loadAvatar();

        // INVISIBLE keeps the badge's space in the layout for non-pro users.
        vip_badge.setVisibility(StatusUtils.isProUser(this) ? View.VISIBLE : View.INVISIBLE);

        // A missing email or name leaves the text empty.
        String email = PreferenceUtils.readStrPreferences(this, "email");
        account_email.setText(email);

        String name = PreferenceUtils.readStrPreferences(this, "name");
        user_name.setText(name);
    }

    private void updateSyncedDataVal() {
        // Requests the first page of the user's uploads; only its "total" field is used.
        RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.health-sync.example/oxiupload/resource/byuser?page=1"));
        params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
        params.addHeader("Accept", "application/json+fhir");
        params.addHeader("Content-Type", "application/json+fhir");
        params.setAsJsonContent(true);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                LogTool.d(result.toString());
                try {
                    // When the status is not "ok", the count view keeps its layout state. A total
                    // of "12" is shown as "12 " followed by the backup_data_val text.
                    if (result.getString("status").equals("ok")) {
                        String total = result.getString("total");
                        total_backuped_val.setText(total + " " + getString(R.string.backup_data_val));
                        total_backuped_val.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogTool.d("onError");
                Toast.makeText(MyAccountActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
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
    }

    private void loadAvatar() {
        // The preference holds the file path saved by onActivityResult.
        if (PreferenceUtils.readStrPreferences(this, "avatar") != null) {
            // On API 24 and later, a content URI is built through MyFileProvider. Its authority is
            // the package name plus ".fileProvider", so package a.b gives a.b.fileProvider. Older
            // versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(PreferenceUtils.readStrPreferences(this, "avatar"));
                Uri imageUri = MyFileProvider.getUriForFile(this, getPackageName().concat(".") + "fileProvider", file);
                avatar.setImageURI(imageUri);
            } else {
                avatar.setImageURI(Uri.fromFile(new File(PreferenceUtils.readStrPreferences(this, "avatar"))));
            }
        } else {
            // Clearing the image lets the default drawable set as background show through.
            avatar.setImageURI(null);
            avatar.setBackgroundResource(R.drawable.user_default);
        }
    }

    private void initListener() {
        avatar.setOnClickListener(this);
        rl_purchase_history.setOnClickListener(this);
        rl_delete_data.setOnClickListener(this);
        rl_delete_account.setOnClickListener(this);
        btn_sign_out.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.avatar) {
            LogTool.d("isSignedUp--" + PreferenceUtils.isSignedUp(this));
            // The picker opens only for a signed-up user; for anyone else the tap does nothing.
            if (PreferenceUtils.isSignedUp(this)) {
                // Asks for exactly one image, cropped to a square and compressed as PNG. The
                // request code 188 must match the case in onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)// maxSize
                        .minSelectNum(1)// minSize
                        .imageSpanCount(4)// columnCount
                        .selectionMode(PictureConfig.SINGLE)//SINGLE or MULTIPLE
                        .previewImage(false)// show big image
                        .isCamera(true)//show camera image
                        .imageFormat(PictureMimeType.PNG)
                        .isZoomAnim(true)
                        .enableCrop(true)// crop
                        .compress(true)//compress
                        .withAspectRatio(1, 1)
                        .hideBottomControls(false)
                        .isGif(false)// is gif?
                        .freeStyleCropEnabled(false)// free crop?
                        .circleDimmedLayer(false)// is circle?
                        .showCropFrame(true)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .isDragFrame(false)
                        .forResult(188);//request code
            }
        } else if (id == R.id.rl_purchase_history) {
            Intent orderIntent = new Intent(this, PurchaseHistoryActivity.class);
            startActivity(orderIntent);
        } else if (id == R.id.rl_delete_data) {
            SweetAlertDialog deleteDataDialog = new SweetAlertDialog(this);
            deleteDataDialog.setTitle(R.string.confirm_delete_data);
            deleteDataDialog.setCancelButton(R.string.cancel, SweetAlertDialog::dismissWithAnimation);
            // The request starts and the dialog closes at once; the outcome appears later as a
            // toast.
            deleteDataDialog.setConfirmClickListener(sDialog -> {
                deleteDataOnline();
                sDialog.dismissWithAnimation();
            }).show();
        } else if (id == R.id.rl_delete_account) {
            SweetAlertDialog deleteAccountDialog = new SweetAlertDialog(this);
            deleteAccountDialog.setTitle(R.string.confirm_delete_account);
            deleteAccountDialog.setCancelButton(R.string.cancel, SweetAlertDialog::dismissWithAnimation);
            deleteAccountDialog.setConfirmClickListener(sDialog -> {
                deleteAccount();
                sDialog.dismissWithAnimation();
            }).show();
        } else if (id == R.id.btn_sign_out) {
            // Sign-out clears the stored credentials, turns off backup and tells subscribers about
            // the change. clearUploadStatus then finishes the screen.
            PreferenceUtils.cleanUserPass(getApplicationContext());
            PreferenceUtils.savePreferences(this, "backupSwitch", false);
            EventBus.getDefault().post(new UploadDataEvent(false, 2));
            clearUploadStatus();
        }
    }

    private void deleteAccount() {
        RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.health-sync.example/user/destory"));
        params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
        params.addHeader("Accept", "application/json+fhir");
        params.addHeader("Content-Type", "application/json+fhir");
        params.setAsJsonContent(true);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                LogTool.d(result.toString());
                try {
                    // On "ok" a fixed text is shown and the sign-out button is clicked, which runs
                    // the whole sign-out branch. Any other status shows the reply's "error" text;
                    // a reply without that key throws and is only logged.
                    if (result.getString("status").equals("ok")) {
                        ToastUtils.show(MyAccountActivity.this, "账号已删除");
                        btn_sign_out.performClick();
                    } else {
                        String msg = result.getString("error");
                        ToastUtils.show(MyAccountActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogTool.d("onError");
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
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
    }

    private void deleteDataOnline() {
        RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.health-sync.example/user/deletedata"));
        params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
        params.addHeader("Accept", "application/json+fhir");
        params.addHeader("Content-Type", "application/json+fhir");
        params.setAsJsonContent(true);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                LogTool.d(result.toString());
                try {
                    // Same reply handling as deleteAccount, but a successful data deletion does
                    // not sign the user out.
                    if (result.getString("status").equals("ok")) {
                        ToastUtils.show(MyAccountActivity.this, "数据已清除");
                    } else {
                        String msg = result.getString("error");
                        ToastUtils.show(MyAccountActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogTool.d("onError");
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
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
    }

    private void clearUploadStatus() {
        // The progress dialog opened here is cancelled at the end of the task, just before the
        // screen closes.
        JProgressDialog.show(this);
        x.task().run(() -> {
            BaseApplication baseApplication = (BaseApplication) getApplication();
            // The DaoConfig comes from the BleApplication stored in the application map under its
            // class name; without that entry the lookup fails.
            DbManager.DaoConfig config = ((BleApplication) (BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication"))).getDaoConfig();
            db = x.getDb(config);
            try {
                List<O2Device> o2DeviceList = db.findAll(O2Device.class);
                List<SleepData> sleepDataList = db.findAll(SleepData.class);

                if (o2DeviceList != null) {
                    for (O2Device o2Device : o2DeviceList) {
                        // One update per device, matched by serial number, sets isInfoUpload to
                        // false.
                        db.update(O2Device.class, WhereBuilder.b("mSN", "=", o2Device.getSN()), new KeyValue("isInfoUpload", false));
                    }
                }

                if (sleepDataList != null) {
                    for (SleepData sleepData : sleepDataList) {
                        // One update per sleep record, matched by id, sets mIsUploaded to false.
                        db.update(SleepData.class, WhereBuilder.b("mId", "=", sleepData.getId()), new KeyValue("mIsUploaded", false));
                    }
                }
            } catch (DbException e) {
                // A database error stops the loops, but the dialog is still cancelled and the
                // screen still closes.
                e.printStackTrace();
            }
            JProgressDialog.cancel();
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList)
                        Log.i("图片-----》", media.getPath());
                    // Only the first selection is used, and only when it is both cropped and
                    // compressed, since its compressed path is what gets shown.
                    if (selectList.get(0) != null && selectList.get(0).isCut() && selectList.get(0).isCompressed()) {
                        Log.i("图片-----》", selectList.get(0).getCompressPath());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            File file = new File(selectList.get(0).getCompressPath());
                            Uri imageUri = MyFileProvider.getUriForFile(this, getPackageName().concat(".") + "fileProvider", file);
                            avatar.setImageURI(imageUri);
                        } else {
                            avatar.setImageURI(Uri.fromFile(new File(selectList.get(0).getCompressPath())));
                        }
                        // Saving this path lets loadAvatar show the same image the next time the
                        // screen opens.
                        PreferenceUtils.savePreferences(this, "avatar", selectList.get(0).getCompressPath());
                    }
                    break;
            }
        }
    }

}
