/*
 * Shows the account, backup and device-discovery screen, and keeps its record count and
 * sync-status line current. On each resume it reads login, subscription and preference state into
 * the bound views. It then picks one of two discovery panels by device and region checks, and
 * starts a background xUtils count of undeleted SleepData rows. That count lives in
 * totalLocalRecords, which the background task and the EventBus handler onUploadStatusEvent
 * (status codes 1 to 9) both read and change. onResume sets the shared sync flag in O2Constant,
 * and refreshTotalStatus reads it to post a status-4 event back to this fragment.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.common.BaseLibCommonDeviceInfo;
import com.evvelor.baselib.common.CommonDelegate;
import com.evvelor.baselib.common.RemoteLinkerSignInFunction;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.activity.IabActivity;
import com.evvelor.lib.jalrelia.activity.LoginActivity;
import com.evvelor.lib.jalrelia.activity.MyAccountActivity;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.eventbusevent.SyncStatusEvent;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.evvelor.lib.jalrelia.tools.MyFileProvider;
import com.evvelor.lib.jalrelia.utils.CustomerUtil;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MyDateUtils;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.utils.RemoteLinkerUtils;
import com.evvelor.lib.jalrelia.utils.StatusUtils;
import com.evvelor.lib.jalrelia.widget.RemoteLinkerItemView;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Acts as the click listener for the account row and the online backup row; onClick tells them
 * apart by view id.
 */
public class DiscoverFragment extends Fragment implements View.OnClickListener {
    @BindView(R2.id.common_discover)
    RelativeLayout common_discover;

    @BindView(R2.id.lookee_discover)
    RelativeLayout lookee_discover;

    @BindView(R2.id.rl_my_account)
    RelativeLayout rl_my_account;
    @BindView(R2.id.remote_linker_item)
    RemoteLinkerItemView remoteLinkerItem;
    @BindView(R2.id.sign_in_up)
    TextView sign_in_up;
    @BindView(R2.id.detail_text)
    TextView detail_text;
    @BindView(R2.id.pic_my_account)
    ImageView pic_my_account;
    @BindView(R2.id.tv_my_account_val)
    TextView tv_my_account_val;
    @BindView(R2.id.tv_my_account)
    TextView tv_my_account;
    @BindView(R2.id.vip_badge)
    RelativeLayout vip_badge;
    @BindView(R2.id.online_backup)
    RelativeLayout rl_online_backup;
    @BindView(R2.id.tv_backup_status)
    TextView tv_backup_status;
    @BindView(R2.id.vip_plan_indicator)
    TextView vip_plan_indicator;
    @BindView(R2.id.recordCounts)
    TextView recordCounts;
    @BindView(R2.id.upload_status)
    TextView upload_status;
    /**
     * Number of local SleepData rows not marked deleted. It is written from the background task
     * and from main-thread bus events, hence the atomic. A value of 0 is treated as not yet
     * counted, so a real count of 0 is queried again on every refresh.
     */
    AtomicInteger totalLocalRecords = new AtomicInteger(0);

    /**
     * Set in onAttach and cleared in onDetach; onResume and the refresh helpers read preferences
     * and status through it.
     */
    Context context;
    /**
     * Set by status 7 to the remote count minus the local count, so it can be zero or negative.
     */
    int download_toal;
    /**
     * Holds the count carried by the last status-8 event.
     */
    int upload_total;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        // Binding must come before initListener, because the listener targets are null until the
        // views are bound.
        ButterKnife.bind(this, view);
        initListener();
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; between the two, onUploadStatusEvent receives
        // SyncStatusEvent posts on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Signed out shows only sign_in_up; signed in hides it and shows the detail text, email
        // and name.
        boolean isLogin = StatusUtils.isLoggedIn(context);
        sign_in_up.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        detail_text.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tv_my_account.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tv_my_account_val.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        refreshUserInfo();
        // The count row is shown only to pro users. With the backup switch off, its text becomes
        // the interrupted message, but refreshTotalStatus may overwrite it with a count when a
        // sync is needed.
        recordCounts.setVisibility(StatusUtils.isProUser(context) ? View.VISIBLE : View.GONE);
        if (!PreferenceUtils.readBoolPreferences(context, "backupSwitch")) {
            recordCounts.setText(R.string.update_interrupter);
        }
        // global sync status 1 means nothing is left to sync, so the upload status is hidden
        if (StatusUtils.needSync(context)) {
            // Sync needed with flag 1 resets it to 0 so the status line shows; sync needed with
            // flag 3 keeps 3; nothing to sync forces 1 and hides the line.
            if (O2Constant.globalSyncStatus == 1) {
                O2Constant.globalSyncStatus = 0;
            }
        } else {
            O2Constant.globalSyncStatus = 1;
        }
        // Every flag value other than 1 leaves the status line visible.
        upload_status.setVisibility(O2Constant.globalSyncStatus == 1 ? View.GONE : View.VISIBLE);
        refreshTotalStatus();
        PreferenceUtils.readStrPreferences(context, "current_device_branch_code");
        // A device match shows the other panel. EU and CN users get common_discover with the
        // backup rows hidden when the link supports the device type, otherwise the other panel
        // with a swapped logo and website text. Any other region gets common_discover with the
        // backup rows left unchanged.
        if (CustomerUtil.isLookeeDevice(context)) {
            lookee_discover.setVisibility(View.VISIBLE);
            common_discover.setVisibility(View.GONE);
        } else if (CustomerUtil.isEuUser()) {
            LogUtils.i("isEnUser");
            if (CustomerUtil.isLinkSupportThisTypeDevice(getActivity())) {
                LogUtils.i("欧盟地区isLinkSupportThisTypeDevice");
                showLinkUI();
                setBackupItemVisiable(false);
            } else {
                LogUtils.i("is not LinkSupportThisTypeDevice");
                lookee_discover.setVisibility(View.VISIBLE);
                common_discover.setVisibility(View.GONE);
                ((ImageView) lookee_discover.findViewById(R.id.discover_logo)).setImageResource(R.drawable.discovery_wellue);
                // INVISIBLE keeps the tip's layout space; the CN branch below leaves the tip
                // shown.
                lookee_discover.findViewById(R.id.lookee_discover_tip).setVisibility(View.INVISIBLE);
                ((TextView) lookee_discover.findViewById(R.id.discover_website)).setText(getString(R.string.wellue_website));

            }
        } else if (CustomerUtil.isCnUser()) {
            LogUtils.i("中国地区isCnUser");
            if (CustomerUtil.isLinkSupportThisTypeDevice(getActivity())) {
                showLinkUI();
                setBackupItemVisiable(false);
            } else {
                lookee_discover.setVisibility(View.VISIBLE);
                common_discover.setVisibility(View.GONE);
                ((ImageView) lookee_discover.findViewById(R.id.discover_logo)).setImageResource(R.drawable.discovery_wellue);
                ((TextView) lookee_discover.findViewById(R.id.discover_website)).setText(getString(R.string.wellue_website));
            }
        } else {
            LogUtils.i("其他地区else");
            showLinkUI();
        }
    }

    /**
     * Does not touch the backup rows; callers set those separately through setBackupItemVisiable.
     */
    private void showLinkUI() {
        lookee_discover.setVisibility(View.GONE);
        common_discover.setVisibility(View.VISIBLE);
    }

    /**
     * The indicator and the online backup row always share one visibility.
     */
    private void setBackupItemVisiable(boolean isVisiable) {
        if (isVisiable) {
            vip_plan_indicator.setVisibility(View.VISIBLE);
            rl_online_backup.setVisibility(View.VISIBLE);
        } else {
            vip_plan_indicator.setVisibility(View.GONE);
            rl_online_backup.setVisibility(View.GONE);
        }
    }

    /**
     * Counts undeleted rows off the main thread, then posts back to the main thread. There it
     * shows the count and, for sync flag 0 or 3, posts a status-4 event that onUploadStatusEvent
     * turns into the updated-at text.
     */
    private void refreshTotalStatus() {
        LogTool.d("totalRecords -- " + totalLocalRecords.get());
        x.task().run(() -> {
            // Queries only while no count is held; a count from an earlier query or from status 2,
            // 7 or 9 events is reused as is.
            if (totalLocalRecords.get() == 0) {
                BaseApplication application = (BaseApplication) context.getApplicationContext();
                // The database config comes from the BleApplication instance stored in the shared
                // app map under its class name.
                BleApplication bleApp = (BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");
                DbManager db = x.getDb(bleApp.getDaoConfig());
                try {
                    // Rows whose isDeleted is null or false count as undeleted; rows with null,
                    // false, true and false give 3.
                    List<SleepData> undeleted = db.selector(SleepData.class).where("isDeleted", "=", null).or("isDeleted", "=", false).findAll();
                    int undeletedCount = undeleted != null ? undeleted.size() : 0;
                    totalLocalRecords.set(undeletedCount);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
            x.task().post(() -> {
                // The getActivity check guards getString, which needs an attached fragment; the
                // text is set only while a sync is needed.
                if (StatusUtils.needSync(context) && getActivity() != null) {
                    recordCounts.setText(totalLocalRecords.get() + " " + getString(R.string.records));
                }
                LogTool.d("globalSyncStatus -- " + O2Constant.globalSyncStatus);
                // Flags 0 and 3 both end in the updated-at text; flag 1 leaves the line hidden as
                // onResume set it.
                if (O2Constant.globalSyncStatus == 3 || O2Constant.globalSyncStatus == 0) {
                    long updateTime = PreferenceUtils.readLongPreferences(getActivity(), "syncUpdatedTime");
                    EventBus.getDefault().post(new SyncStatusEvent(4, updateTime));
                }
            });
        });
    }

    private void showSyncStatus() {

    }

    /**
     * A null email or name leaves the previous text in place rather than clearing it.
     */
    private void refreshUserInfo() {
        String email = PreferenceUtils.readStrPreferences(context, "email");
        if (email != null) {
            tv_my_account.setText(email);
        }

        String name = PreferenceUtils.readStrPreferences(context, "name");
        if (name != null) {
            tv_my_account_val.setText(name);
        }

        if (PreferenceUtils.readStrPreferences(context, "avatar") != null) {
            // From API 24 the stored avatar path is turned into a URI through MyFileProvider with
            // authority package name plus ".fileProvider"; older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File avatarFile = new File(PreferenceUtils.readStrPreferences(context, "avatar"));
                Uri fileUri = MyFileProvider.getUriForFile(context,
                        context.getPackageName() + "." + "fileProvider",
                        avatarFile);
                pic_my_account.setImageURI(fileUri);
            } else {
                pic_my_account.setImageURI(Uri.fromFile(new File(PreferenceUtils.readStrPreferences(context, "avatar"))));
            }
        } else {
            // Clearing the image lets the background drawable show, chosen by login state.
            pic_my_account.setImageURI(null);
            pic_my_account.setBackgroundResource(StatusUtils.isLoggedIn(context) ? R.drawable.user_default : R.drawable.user_unsigned_default);
        }

        // INVISIBLE rather than GONE, so non-pro users keep the space of the badge and backup
        // status.
        vip_badge.setVisibility(StatusUtils.isProUser(context) ? View.VISIBLE : View.INVISIBLE);
        tv_backup_status.setVisibility(StatusUtils.isProUser(context) ? View.VISIBLE : View.INVISIBLE);
        // Reads the same backupSwitch preference that onResume checks.
        tv_backup_status.setText(PreferenceUtils.readBoolPreferences(context, "backupSwitch") ? R.string.on : R.string.off);
        refreshRemoteLinkerInfo();
    }

    /**
     * Passes the current device's name, serial and branch code to the remote linker module only
     * when a device with a non-empty name is set. The account info is saved either way.
     */
    private void refreshRemoteLinkerInfo() {
        if (O2Constant.sO2Device != null && !StringUtils.isEmpty(O2Constant.sO2Device.getDeviceName())) {
            String deviceName = O2Constant.sO2Device.getDeviceName();
            String sn = O2Constant.sO2Device.getSN();
            String branchCode = O2Constant.sO2Device.getBranchCode();
            BaseLibCommonDeviceInfo baseLibCommonDeviceInfo = new BaseLibCommonDeviceInfo();
            baseLibCommonDeviceInfo.deviceName = deviceName;
            baseLibCommonDeviceInfo.deviceSN = sn;
            baseLibCommonDeviceInfo.branchCode = branchCode;
            CommonDelegate.getInstance().getRemoteLinkerDelegate().saveDeviceInfoToRemoteLinkerModule(baseLibCommonDeviceInfo);
        }
        RemoteLinkerUtils.saveUserAccountInfo(getActivity());
    }

    /**
     * Recounts undeleted rows in the background, stores the count and posts it as status 2 so the
     * main-thread handler updates the count text; the uploaded totals are only logged.
     */
    private void refreshUploadStatus() {
        x.task().run(() -> {
            try {
                BaseApplication application = (BaseApplication) context.getApplicationContext();
                BleApplication bleApp = (BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");
                DbManager db = x.getDb(bleApp.getDaoConfig());
                List<SleepData> undeleted = db.selector(SleepData.class).where("isDeleted", "=", null).or("isDeleted", "=", false).findAll();
                if (undeleted != null) {
                    int undeletedCount = undeleted.size();
                    totalLocalRecords.set(undeletedCount);
                    EventBus.getDefault().post(new SyncStatusEvent(2, undeletedCount));
                    // Uploaded rows are counted in two queries, isDeleted false and isDeleted
                    // null, and summed for the log; 4 and 2 log 6.
                    List<SleepData> uploaded = db.selector(SleepData.class).where("isDeleted", "=", false)
                            .and("mIsUploaded", "=", true)
                            .findAll();
                    List<SleepData> uploadedAll = db.selector(SleepData.class).where("isDeleted", "=", null)
                            .and("mIsUploaded", "=", true)
                            .findAll();
                    int uploadedCount = uploaded != null ? uploaded.size() : 0;
                    int uploadedAllCount = uploadedAll != null ? uploadedAll.size() : 0;
                    LogTool.d((uploadedCount + uploadedAllCount) + " -- upload | all -- " + undeletedCount);
                }
            } catch (DbException e) {
                e.printStackTrace();
                LogTool.d("error in getting sleep data item count");
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host context once detached.
        context = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs the bound views, so it is called from onCreateView after ButterKnife.bind.
     */
    private void initListener() {
        rl_my_account.setOnClickListener(this);
        rl_online_backup.setOnClickListener(this);
        remoteLinkerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed up with a current device leads to the remote linker bind check; signed up
                // without a device does nothing; not signed up opens login.
                if (PreferenceUtils.isSignedUp(getActivity())) {
                    if (O2Constant.sO2Device != null) {
                        CommonDelegate.getInstance().getRemoteLinkerDelegate().checkRemoteLinkerBind(getActivity(), PreferenceUtils.isSignedUp(getActivity()), O2Constant.sO2Device.getDeviceName());
                    }
                } else {
                    // SINGLE_TOP reuses a LoginActivity already on top instead of stacking
                    // another.
                    startActivity(new Intent(getActivity(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }
        });
    }

    /**
     * Runs on the main thread, so it updates views directly. Codes 1 and 5 show progress against
     * the upload or download total; 2 sets the count; 3 shows uploaded of total; 4 shows the last
     * sync time; 6 shows the interrupted text; 7 and 8 store totals; 9 adds one record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadStatusEvent(SyncStatusEvent event) {
        LogTool.d("onUploadStatusEvent -- " + event.getStatus());
        int count;
        switch (event.getStatus()) {
            case 1:
                // A count of 5 with totalUpload 20 shows the updating text followed by 5/20.
                upload_status.setText(getString(R.string.updating) + " " + event.getUndeledtedDataCount() + "/" + O2Constant.totalUpload);
                break;
            case 2:
                count = event.getUndeledtedDataCount();
                recordCounts.setText(count + " " + getString(R.string.records));
                // Storing the count makes the next refreshTotalStatus skip its query.
                totalLocalRecords.set(count);
                break;
            case 3:
                // Joins the counts with " of ", e.g. 3 of 10.
                upload_status.setText(getString(R.string.updating) + " " + event.getUndeledtedUploadedDataCount() + " of " + event.getUndeledtedDataCount());
                break;
            case 4:
                // Rereads syncUpdatedTime instead of using the value carried by the event.
                long updateTime = PreferenceUtils.readLongPreferences(getActivity(), "syncUpdatedTime");
                LogTool.d("load update time -- " + updateTime);
                upload_status.setText(getString(R.string.updated_at) + " " + MyDateUtils.makeSyncUpdatedTime(updateTime));
                break;
            case 5:
                upload_status.setText(getString(R.string.updating) + " " + event.getUndeledtedDataCount() + "/" + O2Constant.totalDownload);
                break;
            case 6:
                upload_status.setText(getString(R.string.update_interrupter));
                break;
            case 7:
                // 120 remote and 100 local gives 20; 80 remote and 100 local gives -20, so
                // totalDownload falls back to the full 80.
                count = event.getUndeledtedDataCount() - totalLocalRecords.get();
                download_toal = count;
                O2Constant.totalDownload = download_toal > 0 ? download_toal : event.getUndeledtedDataCount();
                break;
            case 8:
                count = event.getUndeledtedDataCount();
                upload_total = count;
                break;
            case 9:
                // Each status-9 event adds one record without a database query, e.g. 100 becomes
                // 101.
                count = totalLocalRecords.incrementAndGet();
                recordCounts.setText(count + " " + getString(R.string.records));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Acts only when a current device with a non-empty name is set. The callback checks
        // sign-up at the moment the delegate calls it, not when the dialog is set up.
        if (O2Constant.sO2Device != null && !StringUtils.isEmpty(O2Constant.sO2Device.getDeviceName())) {
            refreshRemoteLinkerInfo();
            LogUtils.i("hardwareVer->" + O2Constant.sO2Device.getHardwareVer() + "  softwareVer->" + O2Constant.sO2Device.getSoftwareVer());
            CommonDelegate.getInstance().getRemoteLinkerDelegate().showSupportRemoteLinkerDialog(getActivity(), new RemoteLinkerSignInFunction() {
                @Override
                public boolean isSignIn() {
                    return PreferenceUtils.isSignedUp(getActivity());
                }
            }, O2Constant.sO2Device.getDeviceName(), O2Constant.sO2Device.getSoftwareVer());
        }
    }

    @Override
    public void onClick(View v) {
        // The account row opens MyAccountActivity when signed up and login otherwise; the backup
        // row opens IabActivity.
        int id = v.getId();
        if (id == R.id.rl_my_account) {
            if (PreferenceUtils.isSignedUp(getActivity())) {
                startActivity(new Intent(getActivity(), MyAccountActivity.class));
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        } else if (id == R.id.online_backup) {
            startActivity(new Intent(getActivity(), IabActivity.class));
        }
    }
}
