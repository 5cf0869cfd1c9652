/*
 * Drives the discover tab: setContentData tints the header, reads four flags (a stored device
 * kind, two country checks and link support) and picks which discover block, logo and
 * remote-linker entry to show. remoteLinker shows the common block and chooses the remote image
 * from the saved device name. onResume refreshes account, backup and record views, and EventBus
 * handlers on the main thread start cloud sync after a login or upload setting change. The
 * handlers then track progress events through numbered states in which upload completion starts a
 * sleep data download and download completion starts a device info download. dbManager, set in
 * setContentData, is shared by onResume and every sync call.
 */
package com.zalrinix.o2smart.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrinix.o2smart.R;
import com.zalrinix.o2smart.base.BaseFragment;
import com.zalrinix.o2smart.cloud.LoginEnterActivity;
import com.zalrinix.o2smart.cloud.MyAccountEnterActivity;
import com.zalrinix.o2smart.cloud.OnlineBackupEnterActivity;
import com.zalrinix.o2smart.event.DataSyncEvent;
import com.zalrinix.o2smart.event.LoginSuccessEvent;
import com.zalrinix.o2smart.event.UploadSettingEvent;
import com.zalrinix.o2smart.http.SyncDataHttpUtils;
import com.zalrinix.o2smart.tool.CloudDataSyncUtils;
import com.zalrinix.o2smart.tool.DbSQLiteUtils;
import com.zalrinix.o2smart.tool.LogUtils;
import com.zalrinix.o2smart.tool.O2Tools;
import com.zalrinix.o2smart.tool.OldWithUtils;
import com.zalrinix.o2smart.tool.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现
 */
public class FoundFragment extends BaseFragment {

    @BindView(R.id.pic_my_account)
    ImageView picMyAccount;
    @BindView(R.id.vip_badge)
    LinearLayout LinearVipBadge;
    @BindView(R.id.sign_in_up)
    TextView signInUp;
    @BindView(R.id.pic_threshold)
    ImageView picThreshold;
    @BindView(R.id.tv_backup_status)
    TextView tvBackupStatus;
    @BindView(R.id.recordCounts)
    TextView recordCounts;
    @BindView(R.id.upload_status)
    TextView uploadStatus;
    /**
     * Field names follow the code, not the ids: linearEnglish holds common_discover and
     * linearChina holds lookee_discover.
     */
    @BindView(R.id.common_discover)
    LinearLayout linearEnglish;
    @BindView(R.id.lookee_discover)
    LinearLayout linearChina;

    @BindView(R.id.discover_logo)
    ImageView discoverLogo;
    @BindView(R.id.discover_website)
    TextView discoverWebsite;

    @BindView(R.id.vip_plan_indicator)
    TextView vipPlanIndicator;

    @BindView(R.id.online_backup)
    RelativeLayout onlineBackup;

    /**
     * Set in setContentData, so it is null before that; every sync and download call below passes
     * it on.
     */
    private DbSQLiteUtils dbManager;
    /**
     * Starts true, cleared by progress states 1 and 4 and never set back in this class; onResume
     * passes it to showRecordsAndTime.
     */
    private boolean syncDataState = true;
    /**
     * These three are looked up with findViewById in setContentData rather than bound by
     * annotation, so they are null until it runs.
     */
    private TextView titleBg;

    private LinearLayout linearRemote;
    private ImageView remoteImg;


    public FoundFragment() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_found_fragment;
    }

    @Override
    public void setContentData() {
        // One color tints both the header background and the website text.
        int styleColor = O2Tools.Companion.getStyleColor(mActivity,true);
        titleBg = mView.findViewById(R.id.titleBg);
        linearRemote = mView.findViewById(R.id.linear_remote);
        remoteImg = mView.findViewById(R.id.remote_img);
        titleBg.setBackgroundColor(styleColor);
        discoverWebsite.setTextColor(styleColor);

        /** 数据库初始化 */
        dbManager = DbSQLiteUtils.Companion.getGetInstance();
          /** 中国版logo展示 */
        boolean isLookeeVr = SpUtils.Companion.isLookeeDevice(mActivity);
        // Branch example: a non-Lookee device with isCnUser true and no link support gets the
        // Chinese block with the wellue logo; with link support it instead loses the online backup
        // row and gets the remote entry.
        boolean isChineseUser = O2Tools.Companion.isCountIsoCodes();
        boolean isLinkSupport = OldWithUtils.Companion.isLinkSupportDevice(mActivity);
        boolean isCnUser = O2Tools.Companion.isCnUser();

        LogUtils.Companion.e(this,"found1："+isLookeeVr);
        LogUtils.Companion.e(this,"found2："+isChineseUser);
        LogUtils.Companion.e(this,"found3："+isLinkSupport);
        LogUtils.Companion.e(this,"found4："+isCnUser);

        /** 公共版logo展示 */
        if (isLookeeVr) {
            linearChina.setVisibility(View.VISIBLE);
            linearEnglish.setVisibility(View.GONE);
            discoverLogo.setImageResource(R.drawable.lookee_icon);
            discoverWebsite.setText(R.string.lookee_website);
        }else {
              // Either country check is enough to enter this branch.
              if (isChineseUser || isCnUser) {
                  if (isLinkSupport) {
                      onlineBackup.setVisibility(View.GONE);
                      remoteLinker(true);
                  }else {
                      linearChina.setVisibility(View.VISIBLE);
                      linearEnglish.setVisibility(View.GONE);
                      discoverLogo.setImageResource(R.drawable.discovery_wellue);
                      discoverWebsite.setText(R.string.wellue_website);
                  }
            }else {
                  // Users outside both country checks always get the common block; the remote
                  // entry appears only with link support.
                  remoteLinker(isLinkSupport);
            }
        }
        LogUtils.Companion.e(this, "保存的设备名：" + SpUtils.Companion.getSaveDeviceName(mActivity));
    }
     // Shows the common discover layout with the remote linker entry and its device image
    private void remoteLinker(boolean isLinkDevice){
        // Both visibilities are set whatever the argument; the argument only decides whether the
        // remote entry is shown.
        linearChina.setVisibility(View.GONE);
        linearEnglish.setVisibility(View.VISIBLE);
        if (isLinkDevice) {
            linearRemote.setVisibility(View.VISIBLE);
        }else {
            linearRemote.setVisibility(View.GONE);
        }
        // Lowercased so the check is case-insensitive, e.g. "OxyLink 01" becomes "oxylink 01" and
        // picks the oxylink image.
        String name = SpUtils.Companion.getSaveDeviceName(mActivity).toLowerCase();
        int connectDrawable;
        // An empty name falls back to the o2ring image, the same as any name without "oxylink".
        if (TextUtils.isEmpty(name)) {
            connectDrawable = R.drawable.remotelinker_o2ring_baselib;
        }else {
            connectDrawable =  name.contains("oxylink") ? R.drawable.remote_linker_connect_oxylink_baselib:R.drawable.remotelinker_o2ring_baselib;
        }
        remoteImg.setImageResource(connectDrawable);
        // Set on each call, replacing any earlier listener on the entry.
        linearRemote.setOnClickListener(v->OldWithUtils.Companion.remoteLinkerClick(mActivity));
    }

    @OnClick({R.id.rl_my_account, R.id.online_backup})
    public void onClick(View view) {
        // Both ids reach this method through the debouncing listeners set up by
        // FoundFragment_ViewBinding.
        int id = view.getId();
        if (id == R.id.rl_my_account) {
            // Login state decides the target screen: the account screen when logged in, otherwise
            // the login screen.
            if (SpUtils.Companion.isLogin(mActivity)) {
                mActivity.showActivity(MyAccountEnterActivity.class);
            } else {
                mActivity.showActivity(LoginEnterActivity.class);
            }
        } else if (id == R.id.online_backup) {
            mActivity.showActivity(OnlineBackupEnterActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isLinkSupport = OldWithUtils.Companion.isLinkSupportDevice(mActivity);
        // The refresh runs when setContentData stored a database manager or the device supports
        // link; the remote-linker refresh below runs either way.
        if (dbManager != null || isLinkSupport) {
            // display user's icon and vip badge
            O2Tools.Companion.showUserIcon(mActivity, picMyAccount, LinearVipBadge);
            // display user's backup status
            O2Tools.Companion.showBackupStatus(mActivity,tvBackupStatus);
            // display user's information
            if (SpUtils.Companion.isLogin(mActivity)) {
                // Logged in shows two user info lines joined by a newline in 16 size text; logged
                // out shows the login prompt at 20 and hides the upload status.
                signInUp.setText(SpUtils.Companion.getUserInfo(mActivity,0) + '\n' + SpUtils.Companion.getUserInfo(mActivity,1) );
                signInUp.setTextSize(16);
                uploadStatus.setVisibility(View.VISIBLE);
            } else {
                signInUp.setText(getString(R.string.login));
                signInUp.setTextSize(20);
                uploadStatus.setVisibility(View.GONE);
            }
            // display records and last backup time
            O2Tools.Companion.showRecordsAndTime(mActivity,recordCounts,uploadStatus,syncDataState);
        }
        OldWithUtils.Companion.refreshRemoteLinkerInfo(mActivity);
    }

    @Override
    public void onConnectState(boolean isConnect) {

    }


    // =========================================Event Bus======================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginSuccessEvent(LoginSuccessEvent event) {
        // Delivered on the main thread, so the sync starts there; login and upload setting events
        // trigger the same sync with the shared dbManager.
        CloudDataSyncUtils.Companion.syncCloudData(mActivity, dbManager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUploadSettingEvent(UploadSettingEvent event) {
        CloudDataSyncUtils.Companion.syncCloudData(mActivity, dbManager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUploadProgressEvent(DataSyncEvent event) {
        int dataSyncProgress = event.getDataSyncProgress();
        int dataSyncState = event.getDataSyncState();
        int dataCountSize = event.getDataCountSize();


        // States are handled as: 0 start (show counts), 1 uploading, 2 upload done, 3 download
        // done, 4 downloading, 5 finished; any other value is only logged.
        if (dataSyncState == 0) {
            //开始下载,上传
            recordCounts.setVisibility(View.VISIBLE);
            uploadStatus.setVisibility(View.VISIBLE);
            // Boxed only to call toString; with count 10 the label reads "10 " plus the records
            // text.
            Integer integer = dataCountSize;
            recordCounts.setText(integer.toString()  + " " + getString(R.string.records));

        } else if (dataSyncState == 1) {
            //上传中
            uploadStatus.setText(getString(R.string.updating)  + "" + dataSyncProgress + "/" + dataCountSize);
            // Example: progress 3 of count 10 shows the updating text followed by "3/10".
            syncDataState = false;

        } else if (dataSyncState == 2) {
            //上传完成,开始下载服务器数据
            saveRecordsTime(dataCountSize);
            
            SyncDataHttpUtils.Companion.downloadSleepData(mActivity,dbManager);

        } else if (dataSyncState == 3) {
            //下载完成
            Integer integer = dataCountSize;
            recordCounts.setText( integer.toString() + " " + getString(R.string.records));
            // Shows the downloaded record count, then chains a device info download.
            SyncDataHttpUtils.Companion.downloadDeviceInfo(mActivity,dbManager);
        } else if (dataSyncState == 4) {
            //下载中
            uploadStatus.setText(getString(R.string.updating) +  dataSyncProgress + "/" + dataCountSize);
            syncDataState = false;
        } else if (dataSyncState == 5) {
            // State 5 only records the completion time and count; it starts no further download.
            saveRecordsTime(dataCountSize);
        }
        LogUtils.Companion.e(this,"下载状态："+dataSyncState);
        LogUtils.Companion.e(this,"下载进度："+dataSyncProgress);
        LogUtils.Companion.e(this,"下载总量："+dataCountSize);
    }

    private void saveRecordsTime(int dataCountSize) {
        // Both values are written before the label is built, so getSyncTime is read after the new
        // values are stored.
        SpUtils.Companion.putLong(mActivity,"sync_finish_time",System.currentTimeMillis());
        SpUtils.Companion.putInt(mActivity,"sync_finish_number",dataCountSize);
        uploadStatus.setText(getString(R.string.updated_at) + " " + SpUtils.Companion.getSyncTime(mActivity));
    }
}
