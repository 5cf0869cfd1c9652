/*
 * Runs the three-page main screen (history, dashboard, settings) for a Bluetooth device and drives
 * it through a bound BleService. One main-looper Handler carries two kinds of work: numbered
 * messages from the history and settings fragments, and the repeating runnables. The first
 * runnable re-lists device files every 2 seconds on the history page and downloads them as paired
 * items. The second polls real-time data every 200 ms while the dashboard page is shown. Real-time
 * and battery events arrive from EventBus on a background thread, update static state in Constant
 * and DataController, and are posted to the Handler before they touch the dashboard fragment.
 * Settings commands report back through this activity's OnCmdCallback, and a firmware query at
 * startup can put a badge on the settings tab.
 */
package com.evvelor.lib.duoek.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.baselib.filter.FilterUtil;
import com.evvelor.baselib.tools.IntentTool;
import com.evvelor.baselib.utils.http.BaseHttpUtils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.adapter.viewpager.ViewPagerAdapter;
import com.evvelor.lib.duoek.ble.BleService;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.dialog.JProgressDialog;
import com.evvelor.lib.duoek.element.O2MobilePatchDFU;
import com.evvelor.lib.duoek.fragment.DashboardFragment;
import com.evvelor.lib.duoek.fragment.HistoryFragment;
import com.evvelor.lib.duoek.fragment.SettingsFragment;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.RecordFileItem;
import com.evvelor.lib.duoek.utils.AppVersionUtils;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.LogUtils;
import com.evvelor.lib.duoek.utils.MyStringUtils;
import com.evvelor.lib.duoek.utils.NetWorkUtils;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.lib.duoek.widget.HorizontalProgressBarWithNumber;
import com.evvelor.lib.vbeat.widget.NoSwipeViewPager;
import com.evvelor.v2.ble.callback.OnBatteryInfoCallback;
import com.evvelor.v2.ble.callback.OnBleConnectStateChangedListener;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.callback.OnRealTimeCallback;
import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.ble.item.RealtimeData;
import com.evvelor.v2.ble.item.SwitcherConfig;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.event.BleBatteryEvent;
import com.evvelor.v2.event.BleRealtimeEvent;
import com.evvelor.v2.utils.DataConvert;
import com.evvelor.v2.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The connection-state callbacks are registered in onServiceConnected. The activity passes itself
 * as the OnCmdCallback for lock, reset and switcher commands, so onCmdSuccess and onFailed receive
 * results for all of them.
 */
public class HomeActivity extends BaseActivity implements OnBleConnectStateChangedListener, OnRealTimeCallback, OnBatteryInfoCallback, OnCmdCallback {

    /**
     * Gates the timeDoNext loop: when it is false, timeDoNext returns without rescheduling itself.
     * It is static, so its value is shared by every instance of this activity in the process.
     */
    private static boolean runDashboardTask = false;

    /**
     * Stays true until the admin download dialog is answered or the user leaves the history page.
     * While it is true, checkAdminMode in admin mode shows the dialog instead of listing files.
     */
    private boolean isNeedCheckAdminDialog = true;
    /**
     * listFiles returns early while this is false. It is forced back to true whenever admin mode
     * is off, so only an admin who cancels the dialog can keep it false.
     */
    private boolean isAutoDownload = true;

    @BindView(R.id.nav_view)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.viewpager)
    NoSwipeViewPager viewPager;

    private SettingsFragment settingsFragment;
    private HistoryFragment historyFragment;
    private DashboardFragment dashboardFragment;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * The order of this list sets the page indexes used everywhere: 0 history, 1 dashboard, 2
     * settings. The navigation listener, setCurrentPage and every currentPageNum check rely on
     * that order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The bottom-navigation item checked last, so setCurrentPage can uncheck it before checking
     * the new one.
     */
    private MenuItem prevMenuItem;

    /**
     * Mirrors the selected pager page. The download chain, the connection callbacks and the
     * dashboard updates all test it before acting.
     */
    private int currentPageNum = 0;

    DeviceInfo deviceInfo;

    /**
     * Created in initParam on the main looper. Fragments and background callbacks use it to get
     * work onto the UI thread.
     */
    Handler handler;
    BleService mBleService;

    /**
     * Binding is asynchronous, so mBleService stays null until this callback fires. That is why
     * almost every method below checks it for null first.
     */
    ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BleService.LocalBinder binder = (BleService.LocalBinder) service;
            mBleService = binder.getService();
            // From here on, BleService reports link changes to onConnected and onDisconnected.
            mBleService.setConnectSateChangeListener(HomeActivity.this);
            Intent intent = new Intent(getApplicationContext(), BleService.class);
            // Also starts the service after binding, so it is a started service as well as a bound
            // one.
            startService(intent);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Setting the field to null makes every guarded call below treat the service as gone.
            mBleService = null;
        }
    };

    /**
     * Read from the "fileSize" extra, with 1 as the default. A value above 0 sends onCreate down
     * the branch that opens the history page with a loading dialog.
     */
    private int initFileSize = 1;
    /**
     * File names from the most recent listFile reply. pairFiles reads this list.
     */
    private List<String> fileList = new ArrayList<>();
    /**
     * Index into recordFileItemList of the item being downloaded. Each finished or failed item
     * increments it, and it returns to 0 when a batch ends or is abandoned.
     */
    private int currentFileNum = 0;
    /**
     * Last ViewPager scroll state. Downloads start only when it is SCROLL_STATE_IDLE, so a swipe
     * in progress stops the chain.
     */
    private int currentScrollState = 0;

    private Dialog loadingDialog;
    private ImageView iv_indicator;
    private TextView tv_indicator;
    /**
     * Text and percent that updateProgress pushes into the progress dialog. The text is set per
     * item and the percent by the read callbacks.
     */
    private String dialogMsg;
    private int dialogProgress;
    private Dialog progressDialog;
    private TextView tv_msg;
    private HorizontalProgressBarWithNumber pb_num;
    private DialogHelper adminDownloadDataDialog;
    private DialogHelper delRecordDialog;
    private DialogHelper factoryRestDialog;
    private DialogHelper resetEndDialog;

    /**
     * True during the 2-second window after a first back press. A second press inside that window
     * exits.
     */
    private boolean isOnKeyBacking;
    private Toast mBackToast;//弹出提醒退出
    /**
     * Closes the double-back window and hides its toast. backPressed posts it 2 seconds after the
     * first press.
     */
    private Runnable onBackTimeRunnable = new Runnable() {
        @Override
        public void run() {
            isOnKeyBacking = false;
            if (mBackToast != null) {
                mBackToast.cancel();//隐藏Toast
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_home;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the app directories once per process; the static flag skips the call on later
        // launches.
        if (!Constant.isAppDirCreated) {
            Constant.initAppDir(getApplicationContext());
        }

        // Loads admin mode and the selected device into static Constant fields. Realm's findFirst
        // gives null when no row matches the stored id.
        Constant.isAdminMode = sharedPrefHelper.readBooleanValue("KEY_ADMIN_MODE", false);
        Constant.deviceInfo = realm.where(DeviceInfo.class).equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId")).findFirst();

        // BIND_AUTO_CREATE creates the service if needed. The service reference arrives later in
        // onServiceConnected.
        bindService(new Intent(getApplicationContext(), BleService.class), mBleServiceConnection, Context.BIND_AUTO_CREATE);
        // Enables the @Subscribe methods below. onDestroy and exitApp unregister again.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        initFileSize = intent.getIntExtra("fileSize", 1);
        boolean isConnected = intent.getBooleanExtra("isConnected", false);

        // Four start-up cases. For example, fileSize=3 and connected opens history with a loading
        // dialog and runs checkAdminMode a second later. fileSize=0 and connected opens the
        // dashboard with no dialog. Not connected always opens history.
        if (initFileSize > 0) {
            if (isConnected) {
                // checkAdminMode runs after one second. listFiles inside it still returns without
                // listing unless the service is bound and connected by then.
                handler.postDelayed(() -> HomeActivity.this.checkAdminMode(), 1000);
                loadingDialogShow();
                setCurrentPage(0);
                Constant.dashboardState = 0;
                Constant.batteryState = 2;
                // Set only on the connected branches. exitApp and onDestroy clear it before they
                // disconnect.
                Constant.autoConnect = true;
            } else {
                // When not connected, the loading dialog is shown and then closed after one second
                // without any listing.
                handler.postDelayed(() -> HomeActivity.this.loadingDialogDismiss(), 1000);
                loadingDialogShow();
                setCurrentPage(0);
                Constant.dashboardState = -1;
                Constant.batteryState = 2;
            }
        } else {
            Logger.d(HomeActivity.class, "onCreate isConnected == " + isConnected);
            if (isConnected) {
                Constant.dashboardState = 0;
                Constant.batteryState = 2;
                setCurrentPage(1);
                Constant.autoConnect = true;
            } else {
                Constant.dashboardState = -1;
                Constant.batteryState = 2;
                setCurrentPage(0);
            }
        }
    }

    @Override
    protected void initParam() {
        // Posts from background EventBus threads and BLE callbacks run on the UI thread because
        // the Handler uses the main looper. Messages come from the fragments given this handler in
        // setupViewpager, and from getO2Version for code 27.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 11:
                        IntentTool.startActivityWithoutData(HomeActivity.this, "/oxy/HelpCenterActivity");
                        break;
                    case 5:
                        intent2(DeviceInfoActivity.class);
                        break;
                    case 4:
                        intent2(BurnSNActivity.class);
                        break;
                    case 2:
                        intent2(DeviceUpdateActivity.class);
                        break;
                    case 12:
                        intent2(AboutActivity.class);
                        break;
                    case 3:
                        sendLockFlashCmd();
                        break;
                    case 7:
                        showResetAllDialog(false);
                        break;
                    case 6:
                        showResetAllDialog(true);
                        break;
                    case 8:
                        // Switching device type is refused while a BLE link is up; the user only
                        // gets a toast.
                        if (mBleService != null && mBleService.isBleConnected()) {
                            Toast.makeText(getApplicationContext(), R.string.toast_change_device_offline, Toast.LENGTH_LONG).show();
                        } else {
                            // intent2Action copies only productTypeName from this bundle into the
                            // intent.
                            Bundle bundle = new Bundle();
                            bundle.putString("productTypeName", "DuoEK");
                            intent2Action("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE", bundle);
                        }
                        break;
                    case 19:
                        retrieveSwitcherState();
                        break;
                    case 17:
                        onSwitcherClick(true);
                        break;
                    case 18:
                        onSwitcherClick(false);
                        break;
                    case 21:
                        // arg1 carries the record position chosen in the history fragment.
                        showDeleteDialog(message.arg1);
                        break;
                    case 27:
                        // arg1 is 1 when getO2Version found newer firmware and 0 otherwise.
                        int deviceUpdateState = message.arg1;
                        notifyDeviceUpdate(deviceUpdateState);
                        break;
                }
                // Returning false from a Handler.Callback lets the Handler's own handleMessage run
                // as well.
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        // activate the Toolbar / Actionbar
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Maps each menu item to its page index. Returning true marks the item selected, and the
        // pager's onPageSelected then runs the page logic.
        bottomNavigationView.setOnNavigationItemSelectedListener((MenuItem item) -> {
            int actionId = item.getItemId();
            if (actionId == R.id.navigation_history) {
                toolbar_title.setText(R.string.title_history);
                viewPager.setCurrentItem(0);
                return true;
            } else if (actionId == R.id.navigation_dashboard) {
                toolbar_title.setText(R.string.title_dashboard);
                viewPager.setCurrentItem(1);
                return true;
            } else if (actionId == R.id.navigation_settings) {
                toolbar_title.setText(R.string.title_settings);
                viewPager.setCurrentItem(2);
                return true;
            }
            return false;
        });

        // The fragments receive handler here, so initParam must already have created it.
        setupViewpager();

        // If no row matches, deviceInfo is null. The NullPointerException that follows in
        // getO2Version's try blocks is caught and logged, so no version query is sent.
        deviceInfo = realm.where(DeviceInfo.class).equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId")).findFirst();
        getO2Version();
    }

    private void setupViewpager() {
        historyFragment = HistoryFragment.newInstance();
        // Hands the pager to the history fragment.
        historyFragment.setParent(viewPager);
        historyFragment.setHandler(handler);

        dashboardFragment = new DashboardFragment();

        settingsFragment = SettingsFragment.newInstance();
        settingsFragment.setHandler(handler);

        fragments.add(historyFragment);
        fragments.add(dashboardFragment);
        fragments.add(settingsFragment);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addAll(fragments);

        viewPager.setAdapter(viewPagerAdapter);
        // With a limit of 3, all three fragments stay alive, so the fragment fields always point
        // at live pages.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A swipe more than halfway off page 0 closes both dialogs at once, before the
                // page change is reported.
                if (position == 0) {
                    if (positionOffset > 0.5) {
                        loadingDialogDismiss();
                        dismissProgress();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                setCurrentPage(position);

                // Entering history schedules a listing 2 seconds later, unless admin mode is on.
                // Leaving history drops the admin-dialog check, closes the dialogs, cancels the
                // pending listing and stops any file transfer on the device.
                if (position == 0) {
                    if (!Constant.isAdminMode) {
                        handler.postDelayed(runnable, 2000);
                    }
                } else {
                    isNeedCheckAdminDialog = false;
                    loadingDialogDismiss();
                    dismissProgress();
                    handler.removeCallbacks(runnable);
                    cancelFilesDownload();
                }

                // Only the dashboard runs the 200 ms poll and the service's monitor tool. Every
                // other page stops both and clears the waveform data in DataController.
                if (position == 1) {
                    onDashboardSelected();
                    runDashboardTask = true;
                    handler.postDelayed(timeDoNext, 200);
                    startMonitorCmdTool();
                } else {
                    onDashboardUnselected();
                    handler.removeCallbacks(timeDoNext);
                    runDashboardTask = false;
                    stopMonitorCmdTool();
                    DataController.clear();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                currentScrollState = state;
            }
        });
    }

    /**
     * Keeps currentPageNum, the pager, the toolbar title and the checked menu item in step.
     * position must be a valid menu index, 0 to 2 here.
     */
    private void setCurrentPage(int position) {
        currentPageNum = position;
        viewPager.setCurrentItem(position);

        switch (position) {
            case 0:
                toolbar_title.setText(R.string.title_history);
                break;
            case 1:
                toolbar_title.setText(R.string.title_dashboard);
                break;
            case 2:
                toolbar_title.setText(R.string.title_settings);
                break;
        }

        // On the first call there is no previous item, so item 0 is unchecked instead.
        if (prevMenuItem != null) {
            prevMenuItem.setChecked(false);
        } else {
            bottomNavigationView.getMenu().getItem(0).setChecked(false);
        }

        bottomNavigationView.getMenu().getItem(position).setChecked(true);
        prevMenuItem = bottomNavigationView.getMenu().getItem(position);
    }

    /**
     * Asks the device to stop a file read only when a link is up; otherwise it does nothing.
     */
    private void cancelFilesDownload() {
        if (mBleService != null && mBleService.isBleConnected()) {
            mBleService.cancelFileDownload();
        }
    }

    /**
     * Does nothing when a loading dialog already exists, so repeated calls keep a single dialog.
     * visible is a View visibility constant for the text under the animation.
     */
    private void loadingDialogShow(int visible) {
        if (loadingDialog != null) {
            return;
        }
        loadingDialog = new Dialog(HomeActivity.this, R.style.DuoekCustomDialogTheme);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.duoek_dialog_loading);
        iv_indicator = (ImageView) loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
        tv_indicator = (TextView) loadingDialog.findViewById(R.id.tv_dialog_loading_indicator);
        tv_indicator.setVisibility(visible);

        if (iv_indicator != null) {
            // The indicator's background must be an AnimationDrawable for this cast to succeed.
            AnimationDrawable animationDrawable = (AnimationDrawable) iv_indicator.getBackground();//動畫圖片
            animationDrawable.start();
        }
        // The dialog cannot be cancelled by the user, so only loadingDialogDismiss closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void loadingDialogShow() {
        loadingDialogShow(View.VISIBLE);
    }

    private void loadingDialogDismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field lets the next loadingDialogShow build a new dialog.
            loadingDialog = null;
        }
    }

    /**
     * Replaces the loading dialog with the progress dialog. If the progress dialog is showing,
     * only its text and bar change. Otherwise it is built lazily and shown only when the activity
     * is visible and on page 0.
     */
    private void updateProgress() {
        loadingDialogDismiss();
        if (progressDialog != null && progressDialog.isShowing()) {
            tv_msg.setText(dialogMsg);
            pb_num.setProgress(dialogProgress);

            Logger.d(HomeActivity.class, "updateProgress dialog visible");
        } else {
            if (progressDialog == null) {
                Logger.d(HomeActivity.class, "updateProgress create new dialog");
                progressDialog = new Dialog(HomeActivity.this);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(R.layout.duoek_dialog_progress_bar);
                tv_msg = (TextView) progressDialog.findViewById(R.id.tv_hp_msg);
                tv_msg.setText(dialogMsg);
                pb_num = (HorizontalProgressBarWithNumber) progressDialog.findViewById(R.id.hpb);
                // The maximum of 100 matches the whole-percent values produced by the read
                // callbacks.
                pb_num.setMax(100);
                pb_num.setProgress(dialogProgress);
                progressDialog.setCancelable(false);
            }

            boolean isActivityShow = this.isActivityShow;
            Logger.d(HomeActivity.class, "updateProgress isActivityShow == " + isActivityShow);
            if (this.isActivityShow && currentPageNum == 0) {
                Logger.d(HomeActivity.class, "updateProgress dialog show");
                progressDialog.show();
            }
        }
    }

    private void dismissProgress() {
        Logger.d(HomeActivity.class, "dismissProgressDialog");
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes the next updateProgress build a fresh dialog with the
            // current text and percent.
            progressDialog = null;
        }
    }

    public void onDashboardSelected() {
        if (dashboardFragment != null) {
            dashboardFragment.updateDashboardState();
        }
    }

    /**
     * Resets the record time and heart rate. It then sets dashboardState to -2 when a link is up
     * and -1 when not, zeroes batteryState and resets the filter, so the next dashboard session
     * starts with clean filter state.
     */
    public void onDashboardUnselected() {
        Constant.recordTime = 0;
        DataController.hr = 0;

        // && binds tighter than ||, so either a connected service or Constant.isBleConnected() is
        // enough for the first branch.
        if (mBleService != null && mBleService.isBleConnected() || Constant.isBleConnected()) {
            Constant.dashboardState = -2;
            Constant.batteryState = 0;
        } else {
            Constant.dashboardState = -1;
            Constant.batteryState = 0;
        }

        FilterUtil.INSTANCE.resetFilter();
        if (dashboardFragment != null) {
            dashboardFragment.updateDashboardState();
        }
    }

    /**
     * Repeats the page logic for whichever page is current. History gets a listing in 2 seconds.
     * The dashboard restarts polling, with dashboardState set to -1 first. The settings fragment
     * is told, and the switcher state is read after 1 second, which retrieveSwitcherState delays
     * by a further second.
     */
    @Override
    public void onConnected() {
        Logger.d(HomeActivity.class, "HomeActivity onConnected ");

        if (currentPageNum == 0) {
            handler.postDelayed(runnable, 2000);
        }

        if (currentPageNum == 1) {
            Constant.dashboardState = -1;
            onDashboardSelected();
            runDashboardTask = true;
            handler.postDelayed(timeDoNext, 200);
            startMonitorCmdTool();
        } else {
            onDashboardUnselected();
            runDashboardTask = false;
            handler.removeCallbacks(timeDoNext);
            stopMonitorCmdTool();
        }

        if (settingsFragment != null) {
            settingsFragment.onConnected();
            handler.postDelayed(() -> HomeActivity.this.retrieveSwitcherState(), 1000);
        }
    }

    /**
     * Stops the history re-poll and the dashboard poll and clears dashboard data.
     * showResetAllEndDialog and the switcher methods also call it directly when they find no link.
     */
    @Override
    public void onDisconnected() {
        Logger.d(HomeActivity.class, "HomeActivity onDisconnected ");

        if (currentPageNum == 0) {
            handler.removeCallbacks(runnable);
        }

        if (dashboardFragment != null) {
            onDashboardUnselected();
            handler.removeCallbacks(timeDoNext);
            runDashboardTask = false;
            stopMonitorCmdTool();
            DataController.clear();
        }

        if (settingsFragment != null) {
            settingsFragment.onDisconnected();
        }
    }

    /**
     * Example: in admin mode with the check still pending, the loading dialog is closed and the
     * admin dialog asks whether to download. In every other case the files are listed directly.
     */
    private void checkAdminMode() {
        if (Constant.isAdminMode) {
            if (isNeedCheckAdminDialog) {
                loadingDialogDismiss();
                showAdminDownloadDialog();
            } else {
                listFiles();
            }
        } else {
            listFiles();
        }
    }

    /**
     * Confirm turns auto download on and lists files at once. Cancel turns it off, and the later
     * listings triggered by onConnected and onPageSelected then return early while admin mode
     * stays on.
     */
    private void showAdminDownloadDialog() {
        adminDownloadDataDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_admin_download);
        adminDownloadDataDialog.setStyle(R.style.DuoekCustomDialogTheme).setDialogCancelable(false)
                .setGravity(Gravity.CENTER)
                .addListener(R.id.tv_btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adminDownloadDataDialog.closeDialog();
                        isNeedCheckAdminDialog = false;
                        isAutoDownload = true;
                        loadingDialogShow();
                        HomeActivity.this.listFiles();
                    }
                })
                .addListener(R.id.tv_btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adminDownloadDataDialog.closeDialog();
                        isNeedCheckAdminDialog = false;
                        isAutoDownload = false;
                    }
                });

        // The dialog is shown only while the activity is visible. Otherwise nothing appears and
        // isNeedCheckAdminDialog stays true.
        if (adminDownloadDataDialog != null && !adminDownloadDataDialog.isShowing() && isActivityShow) {
            adminDownloadDataDialog.show(getSupportFragmentManager(), "adminActivateDialog");
        }
    }

    private void showDeleteDialog(int position) {
        // position is the record index the history fragment sent in arg1. It is only used once the
        // user confirms.
        delRecordDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_del_rec);
        delRecordDialog.setStyle(R.style.DuoekCustomDialogTheme).setDialogCancelable(false)
                .setGravity(Gravity.CENTER)
                .addListener(R.id.tv_del_rec_btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delRecordDialog.closeDialog();
                        HomeActivity.this.deleteRecord(position);
                    }
                })
                .addListener(R.id.tv_del_rec_btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delRecordDialog.closeDialog();
                    }
                });

        if (delRecordDialog != null && !delRecordDialog.isShowing() && isActivityShow) {
            delRecordDialog.show(getSupportFragmentManager(), "delRecordDialog");
        }
    }

    /**
     * Deletes only if the history page is still current when the user confirms.
     */
    private void deleteRecord(int position) {
        if (currentPageNum == 0) {
            if (historyFragment != null) {
                historyFragment.deleteRec(position);
            }
        }
    }

    /**
     * Returns without doing anything unless the service is bound and connected and the history
     * page is current. The device's reply arrives in onCmdSuccess with command value -15. A
     * non-empty list on an idle history page starts pairing and downloading. An empty list closes
     * the dialogs and schedules the next listing in 2 seconds.
     */
    private void listFiles() {
        if (mBleService == null || currentPageNum != 0 || !mBleService.isBleConnected())
            return;

        if (!Constant.isAdminMode) {
            isAutoDownload = true;
        }

        if (!isAutoDownload) return;

        mBleService.listFile(new OnCmdCallback() {
            @Override
            public void onCmdSuccess(RespPkg respPkg) {
                if (respPkg.getCmd() == -15) {
                    fileList = mBleService.getFileList();
                    for (String fileName : fileList) {
                        Logger.d("HomeActivity", "fileList fileName == " + fileName);
                    }
                    Logger.d("HomeActivity", "fileList.size() == " + fileList.size());
                    if (fileList.size() > 0) {
                        if (currentPageNum == 0 && currentScrollState == ViewPager.SCROLL_STATE_IDLE) {
                            Logger.d("HomeActivity", "pairFiles");
                            // Prepares the service's file reader before the first readFile of the
                            // batch.
                            mBleService.setFileReaderAvailable();
                            pairFiles();
                            downloadFiles();
                        }
                    } else {
                        Logger.d(HomeActivity.class, "listFile no new file");
                        loadingDialogDismiss();
                        dismissProgress();
                        handler.postDelayed(runnable, 2000);
                    }
                }
            }

            // A failed listing closes the dialogs; no re-poll is scheduled from here.
            @Override
            public void onFailed(Throwable throwable, byte errorCode) {
                Logger.d(HomeActivity.class, "listFile onFailed  errorCode == " + errorCode);
                loadingDialogDismiss();
                dismissProgress();
            }
        });
    }

    /**
     * Built by pairFiles and consumed in order by downloadFiles, with currentFileNum as the
     * cursor.
     */
    List<RecordFileItem> recordFileItemList = new ArrayList<>();

    /**
     * Sorts the "R" and "a" names and pairs each R name with the same name after replace('R','a').
     * For example, "R0012" takes "a0012" off the a list. Any a names left over, such as "a0013",
     * become items with no R file and are added after all R items. replace changes every uppercase
     * R in the name, not only the first.
     */
    private void pairFiles() {
        recordFileItemList.clear();

        List<String> recFileList = StreamSupport.stream(fileList)
                .filter(s -> s.startsWith("R"))
                .sorted()
                .collect(Collectors.toList());


        List<String> actFileList = StreamSupport.stream(fileList)
                .filter(s -> s.startsWith("a"))
                .sorted()
                .collect(Collectors.toList());


        for (String recfile : recFileList) {
            RecordFileItem recordFileItem = new RecordFileItem();
            recordFileItem.setrFile(recfile);
            String actfile = recfile.replace('R', 'a');
            if (actFileList.contains(actfile)) {
                recordFileItem.setaFile(actfile);
                actFileList.remove(actfile);
            }
            recordFileItemList.add(recordFileItem);
        }

        for (String actfile : actFileList) {
            RecordFileItem recordFileItem = new RecordFileItem();
            recordFileItem.setaFile(actfile);
            recordFileItemList.add(recordFileItem);
        }
    }

    /**
     * Called again after each item finishes, so this method acts as the loop step. Once the index
     * passes the end, it resets and re-polls in 2 seconds, but only outside admin mode. If the
     * page has changed, a scroll is under way or the activity is hidden, the batch is dropped and
     * a listing is scheduled in 2 seconds.
     */
    private void downloadFiles() {
        loadingDialogDismiss();
        if (currentPageNum == 0 && currentScrollState == ViewPager.SCROLL_STATE_IDLE && isActivityShow) {
            if (currentFileNum < recordFileItemList.size()) {
                loadingDialogDismiss();
                RecordFileItem recordFileItem = recordFileItemList.get(currentFileNum);

                downloadFileItem(recordFileItem);
            } else {
                currentFileNum = 0;
                Logger.d(HomeActivity.class, "downloadFiles all files downloaded.");
                loadingDialogDismiss();
                dismissProgress();

                if (currentPageNum == 0 && !Constant.isAdminMode) {
                    handler.postDelayed(runnable, 2000);
                }
            }
        } else {
            loadingDialogDismiss();
            dismissProgress();
            boolean isActivityShow = this.isActivityShow;
            Logger.d(HomeActivity.class, "downloadFiles isActivityShow == " + isActivityShow);
            currentFileNum = 0;
            recordFileItemList.clear();
            handler.postDelayed(runnable, 2000);
        }
    }

    private void downloadFileItem(RecordFileItem recordFileItem) {
        // Shows the item's position in the batch, for example "2/5" for the third file index 1 of
        // five items.
        dialogMsg = "".concat(String.valueOf(currentFileNum + 1)).concat("/").concat(String.valueOf(recordFileItemList.size()));
        dialogProgress = 0;
        String rFile = recordFileItem.getrFile();
        String aFile = recordFileItem.getaFile();
        // An item with an R file reads that first, and rFileDownload chains its a file afterwards.
        // An item without one reads only its a file.
        if (!TextUtils.isEmpty(rFile)) {
            rFileDownload(rFile, aFile);
        } else {
            aFileDownload(aFile);
        }
    }

    /**
     * Kept as fields so that removeCallbacks can cancel the same instances that were posted.
     */
    Runnable runnable = () -> listFiles();
    Runnable timeDoNext = () -> timeDoNext();

    /**
     * Success moves on to the paired a file, or to the next item if there is none. Error -7 drops
     * the whole batch, and its dialogs are closed through the handler. Any other error moves to
     * the next item, so this item's a file is not read in this pass.
     */
    private void rFileDownload(String rFile, String aFile) {
        loadingDialogDismiss();
        downloadFile(rFile, new ReadBleFileListener() {
            @Override
            public void onBleReadPartFinished(String fileName, byte fileType, float v) {
                // Scales the fraction to a whole percent by truncation, for example 0.456 becomes
                // 45.
                int progress = (int) (v * 100);
                String progressMsg = fileName.concat(" ").concat(String.valueOf(progress)).concat("%");
                Logger.e(HomeActivity.class, "progress msg == " + progressMsg);
                dialogProgress = progress;
                updateProgress();
            }

            @Override
            public void onBleReadSuccess(String fileName, byte fileType, byte[] bytes) {
                String successMsg = fileName.concat(" download success");
                Logger.e(HomeActivity.class, "progress msg == " + successMsg);
                dialogProgress = 100;

                updateProgress();

                if (!TextUtils.isEmpty(aFile)) {
                    aFileDownload(aFile);
                } else {
                    currentFileNum++;
                    downloadFiles();
                }
            }

            @Override
            public void onReadFailed(String fileName, byte fileType, byte errorCode) {
                String errMsg = fileName.concat(" download error, errorStr == " + DataConvert.getHexUppercase(errorCode));
                Logger.e(HomeActivity.class, "progress msg == " + errMsg);
                if (errorCode == -7) {
                    currentFileNum = 0;
                    recordFileItemList.clear();
                    handler.post(() -> HomeActivity.this.loadingDialogDismiss());
                    handler.post(() -> HomeActivity.this.dismissProgress());
                } else {
                    updateProgress();
                    currentFileNum++;
                    downloadFiles();
                }

            }
        });
    }


    /**
     * Same progress handling as the R read. Success or an ordinary error advances to the next
     * item. Error -7 drops the batch and schedules a new listing in 2 seconds.
     */
    private void aFileDownload(String fileName) {
        loadingDialogDismiss();
        downloadFile(fileName, new ReadBleFileListener() {
            @Override
            public void onBleReadPartFinished(String fileName, byte fileType, float v) {
                int progress = (int) (v * 100);
                String progressMsg = fileName.concat(" ").concat(String.valueOf(progress)).concat("%");
                Logger.e(HomeActivity.class, "progress msg == " + progressMsg);
                dialogProgress = progress;
                updateProgress();
            }

            @Override
            public void onBleReadSuccess(String fileName, byte fileType, byte[] bytes) {
                String successMsg = fileName.concat(" download success");
                Logger.e(HomeActivity.class, "progress msg == " + successMsg);
                dialogProgress = 100;
                updateProgress();
                currentFileNum++;

                downloadFiles();
            }

            @Override
            public void onReadFailed(String fileName, byte fileType, byte errorCode) {
                String errMsg = fileName.concat(" download error, errorStr == " + DataConvert.getHexUppercase(errorCode));
                Logger.e(HomeActivity.class, "progress msg == " + errMsg);
                if (errorCode == -7) {
                    currentFileNum = 0;
                    recordFileItemList.clear();
                    handler.post(() -> HomeActivity.this.loadingDialogDismiss());
                    handler.post(() -> HomeActivity.this.dismissProgress());
                    handler.postDelayed(runnable, 2000);
                } else {
                    updateProgress();
                    currentFileNum++;
                    downloadFiles();
                }
            }
        });
    }


    /**
     * Without a bound and connected service, the listener's onReadFailed is called at once with
     * error -2. The caller's ordinary-error branch then skips to the next item, so every remaining
     * item fails in turn.
     */
    private void downloadFile(String fileName, ReadBleFileListener readBleFileListener) {
        if (mBleService == null || !mBleService.isBleConnected()) {
            readBleFileListener.onReadFailed(fileName, (byte) 0, (byte) -2);
        } else {
            mBleService.readFile(fileName, (byte) 0, 2000, readBleFileListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the settings fragment's admin state each time the activity returns to the
        // foreground.
        loadSettingsStatus();
    }

    private void loadSettingsStatus() {
        if (settingsFragment != null) {
            settingsFragment.onAdminModeChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return backPressed();
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The first press arms a 2-second window, shows the toast and returns false without calling
     * the superclass. A second press inside the window cancels the timer and toast and exits.
     */
    public boolean backPressed() {
        if (isOnKeyBacking) {//2s内再次选择back键，退出程序
            handler.removeCallbacks(onBackTimeRunnable);
            if (mBackToast != null) {
                mBackToast.cancel();//隐藏Toast
            }
            exitApp();
            return true;//返回true拦截事件
        } else {
            isOnKeyBacking = true;
            if (mBackToast == null) {
                mBackToast = Toast.makeText(getApplicationContext(), R.string.duoek_tip_double_click_exit, Toast.LENGTH_SHORT);
            }
            mBackToast.show();
            handler.postDelayed(onBackTimeRunnable, 2000);
        }
        return false;
    }

    /**
     * Unregisters from EventBus. If a link is up, it clears autoConnect and disconnects, then
     * unbinds and ends the process with System.exit.
     */
    private void exitApp() {
        EventBus.getDefault().unregister(this);
        if (mBleService != null) {
            if (Constant.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                Constant.autoConnect = false;
                mBleService.disconnect();
            }
            unbindService(mBleServiceConnection);
        }
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending runnable and message: the polls, the re-listings, the delayed
        // commands and the back-press timer.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (mBleService != null) {
            if (Constant.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                Constant.autoConnect = false;
                mBleService.disconnect();
            }
            unbindService(mBleServiceConnection);
            mBleService = null;
        }
    }


    public void getRealTimeData() {
        if (mBleService != null) {
            mBleService.getRealTimeData();
        }
    }

    /**
     * Requests one real-time sample, then reposts itself every 200 ms until runDashboardTask turns
     * false.
     */
    private void timeDoNext() {
        if (!runDashboardTask) {
            return;
        }

        getRealTimeData();
        handler.postDelayed(timeDoNext, 200);
    }

    private void startMonitorCmdTool() {
        if (mBleService != null) {
            mBleService.startMonitorCmdTool();
        }
    }

    private void stopMonitorCmdTool() {
        if (mBleService != null) {
            mBleService.stopMonitorCmdTool();
        }
    }

    /**
     * Runs on an EventBus background thread. Fragment work is therefore posted to the handler,
     * while the static fields in Constant and DataController are written directly from this
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBleRealtimeEvent(BleRealtimeEvent event) {
        RealtimeData realtimeData = event.getRealtimeData();
        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.setState(realtimeData.getBatteryState());
        batteryInfo.setPercent(realtimeData.getPercent());
        batteryInfo.setVoltage(realtimeData.getBatteryVoltage());
        DataController.batteryInfo = batteryInfo;

        if (dashboardFragment != null && currentPageNum == 1) {
            handler.post(() -> dashboardFragment.setBatteryInfo());
        }

        // currentPageNum is read here from the background thread, without synchronisation.
        Constant.recordTime = realtimeData.getRecordTime();
        DataController.hr = realtimeData.getHr();
        Constant.lastState = realtimeData.getLastState();
        Constant.currentState = realtimeData.getCurrentState();
        Constant.isSignalPoor = realtimeData.isSignalPoor();

        int lastDashboarState = Constant.dashboardState;
        int lastBatteryState = Constant.batteryState;

        Constant.dashboardState = Constant.currentState;

        // is30sStart is cleared whenever the current state is not 5, 3 or 6.
        if (Constant.currentState != 5
                && Constant.currentState != 3
                && Constant.currentState != 6) {
            if (Constant.is30sStart) {
                Constant.is30sStart = false;
            }
        }

        Constant.batteryState = realtimeData.getBatteryState();

        // The dashboard is refreshed only on a change. For example, if the old and new
        // dashboardState are both 2 and batteryState is unchanged, nothing is posted.
        if (Constant.dashboardState != lastDashboarState || Constant.batteryState != lastBatteryState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (dashboardFragment != null && currentPageNum == 1) {
                        dashboardFragment.updateDashboardState();
                    }
                }
            });
        }

        float[] waveData = realtimeData.getWaveData().getDatas();
        if (waveData != null) {
            // Each sample goes through the filter one at a time. When the filter returns an empty
            // array nothing is passed on; otherwise its output is narrowed to floats and appended
            // to DataController.
            for (int i = 0; i < waveData.length; i++) {
                double data = waveData[i];
                double[] doubleData = FilterUtil.INSTANCE.filter(data, false);
                if (doubleData.length > 0) {
                    float[] floatData = new float[doubleData.length];
                    for(int j = 0; j < doubleData.length; j++){
                        floatData[j] = (float) doubleData[j];
                    }
                    DataController.receive(floatData);
                }
            }
        }
    }

    /**
     * Stores the battery reading for later use and does not refresh any view.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBleBatteryEvent(BleBatteryEvent event) {
        BatteryInfo batteryInfo = event.getBatteryInfo();
        DataController.batteryInfo = batteryInfo;
    }

    /**
     * Dispatches on the reply's command value. -18 and -29 open the reset-all and factory-reset
     * completion dialogs, -21 shows the flash-lock toast, and 4 and 0 are the switcher write and
     * read. For the read, the switcher flag is parsed from the reply data first.
     */
    @Override
    public void onCmdSuccess(RespPkg respPkg) {
        if (respPkg.getCmd() == -18) {
            showResetAllEndDialog(true);
        } else if (respPkg.getCmd() == -21) {
            ToastUtils.show(getApplicationContext(), "锁Flash成功");
        } else if (respPkg.getCmd() == -29) {
            showResetAllEndDialog(false);
        } else if (respPkg.getCmd() == 4) {
            updateSwitcherState();
        } else if (respPkg.getCmd() == 0) {
            Constant.switcherState = SwitcherConfig.parse(respPkg.getData()).getSwitcher();
            updateSwitcherState();
        }
    }

    /**
     * For a failed switcher write (4), the toast is chosen from the current switcherState, the
     * flag is then inverted, and the loading dialog and settings view are refreshed. A failed read
     * (0) logs the code in hex and refreshes the settings view.
     */
    @Override
    public void onFailed(byte cmdType, Throwable throwable, byte errorCode) {
        if (cmdType == 4) {
            if (Constant.switcherState) {
                ToastUtils.show(getApplicationContext(), getString(R.string.deuoek_toast_turn_on_heart_beat_sound_error));
            } else {
                ToastUtils.show(getApplicationContext(), getString(R.string.deuoek_toast_turn_off_heart_beat_sound_error));
            }

            Constant.switcherState = !Constant.switcherState;
            loadingDialogDismiss();
            updateSwitcherState();
        } else if (cmdType == 0) {
            String errorCodeStr = DataConvert.getHexUppercase(errorCode);
            Logger.e(HomeActivity.class, "onFailed errCode == " + errorCodeStr);
            ToastUtils.show(getApplicationContext(), getString(R.string.deuoek_toast_retrieve_heart_beat_sound_state_error));
            updateSwitcherState();
        }
    }

    /**
     * Sends only when both the service and Constant report a link; otherwise a disconnected toast
     * is shown.
     */
    private void sendLockFlashCmd() {
        if (mBleService != null && mBleService.isBleConnected() && Constant.isBleConnected()) {
            mBleService.sendLockFlash(this);
        } else {
            Toast.makeText(getApplicationContext(), R.string.ble_status_disconnected, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * isResetAll picks both the dialog title and which command the OK button sends. Handler code 6
     * passes true and code 7 passes false.
     */
    private void showResetAllDialog(boolean isResetAll) {
        factoryRestDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_factory_reset);
        if (isResetAll) {
            factoryRestDialog.setText(R.id.duoek_factory_reset_tv_title, R.string.duoek_note_reset_all);
        } else {
            factoryRestDialog.setText(R.id.duoek_factory_reset_tv_title, R.string.duoek_note_factory_reset);
        }
        factoryRestDialog.setStyle(R.style.DuoekCustomDialogTheme).setDialogCancelable(false).setGravity(Gravity.CENTER)
                .addListener(R.id.btn_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isResetAll) {
                            sendResetAll();
                        } else {
                            sendFactoryReset();
                        }
                        factoryRestDialog.closeDialog();
                    }
                })
                .addListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        factoryRestDialog.closeDialog();
                    }
                });

        if (factoryRestDialog != null && !factoryRestDialog.isShowing() && isActivityShow) {
            factoryRestDialog.show(getSupportFragmentManager(), "factoryRestDialog");
        }

    }

    private void sendResetAll() {
        if (mBleService != null && mBleService.isBleConnected() && Constant.isBleConnected()) {
            mBleService.sendResetAll(this);
        } else {
            Toast.makeText(getApplicationContext(), R.string.ble_status_disconnected, Toast.LENGTH_LONG).show();
        }
    }

    private void sendFactoryReset() {
        if (mBleService != null && mBleService.isBleConnected() && Constant.isBleConnected()) {
            mBleService.sendFactoryReset(this);
        } else {
            Toast.makeText(getApplicationContext(), R.string.ble_status_disconnected, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * OK marks the link as DISCONNECTED in Constant and runs onDisconnected in this activity,
     * without going through the service.
     */
    private void showResetAllEndDialog(boolean isResetAll) {
        resetEndDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_reset_end);
        if (isResetAll) {
            resetEndDialog.setText(R.id.duoek_factory_reset_end_tv_title, R.string.duoek_reset_all_completed);
        } else {
            resetEndDialog.setText(R.id.duoek_factory_reset_end_tv_title, R.string.duoek_factory_reset_completed);
        }
        resetEndDialog.setStyle(R.style.DuoekCustomDialogTheme).setDialogCancelable(false).setGravity(Gravity.CENTER)
                .addListener(R.id.btn_reset_end_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetEndDialog.closeDialog();
                        Constant.connectionState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
                        HomeActivity.this.onDisconnected();
                    }
                });

        if (resetEndDialog != null && !resetEndDialog.isShowing() && isActivityShow) {
            resetEndDialog.show(getSupportFragmentManager(), "resetEndDialog");
        }
    }

    private void intent2(Class cls) {
        Intent intent = new Intent(getApplicationContext(), cls);
        startActivity(intent);
    }


    /**
     * action activity
     * @param action
     */
    private void intent2Action(String action) {
        Intent intent = new Intent(action);
        startActivity(intent);
    }

    /**
     * action activity params
     * @param action
     * @param bundle
     */
    private void intent2Action(String action, Bundle bundle) {
        // Only productTypeName is copied across, defaulting to "DuoEK" when the bundle lacks it.
        Intent intent = new Intent(action);

        String productTypeName = bundle.getString("productTypeName", "DuoEK");
        intent.putExtra("productTypeName", productTypeName);
        startActivity(intent);
    }

    /**
     * Builds the switcher config from the static Constant values, shows the loading dialog and
     * sends it one second later. The result comes back as command 4. Without a link, the user gets
     * a toast, the settings view is refreshed and onDisconnected runs.
     */
    private void onSwitcherClick(boolean switchOn) {
        if (mBleService != null && mBleService.isBleConnected() && Constant.isBleConnected()) {
            SwitcherConfig config = new SwitcherConfig();
            config.setSwitcher(switchOn);
            config.setVector(Constant.vector);
            config.setMotionCount(Constant.motionCount);
            config.setMotionWindows(Constant.motionWindows);

            loadingDialogShow(View.VISIBLE);
            handler.postDelayed(() -> {
                mBleService.setSwitcherState(config, HomeActivity.this);
            }, 1000);
        } else {
            Toast.makeText(getApplicationContext(), R.string.ble_status_disconnected, Toast.LENGTH_LONG).show();
            updateSwitcherState();
            onDisconnected();
        }
    }

    /**
     * The read is sent after a one-second delay and answers as command 0 in onCmdSuccess or
     * onFailed.
     */
    private void retrieveSwitcherState() {
        if (mBleService != null && mBleService.isBleConnected() && Constant.isBleConnected()) {
            handler.postDelayed(() -> {
                mBleService.retrieveSwitcherState(HomeActivity.this);
            }, 1000);
        } else {
            updateSwitcherState();
            onDisconnected();
        }
    }

    /**
     * Also closes the loading dialog opened by onSwitcherClick, since every switcher outcome ends
     * here.
     */
    private void updateSwitcherState() {
        loadingDialogDismiss();
        if (settingsFragment != null) {
            settingsFragment.updateSwitcherState();
        }
    }

    // check device latest version
    private void getO2Version() {
        // Without a network, any global progress dialog is cancelled, a toast is shown and the
        // query is skipped.
        if (!NetWorkUtils.isNetWorkAvailable(this)) {
            JProgressDialog.cancel();
            Toast.makeText(getApplicationContext(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        Callback.CacheCallback callback = new Callback.CacheCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                LogUtils.d("onSuccess:" + result.toString());

                try {
                    // Replies are ignored when the stored device type is 1611.
                    if (deviceInfo.getDeviceType() != 1611) {
                        LogUtils.d("onSuccess:" + result.toString());

                        Gson gson = new Gson();
                        O2MobilePatchDFU o2MobilePatchDFU = gson.fromJson(result.toString(), O2MobilePatchDFU.class);
                        if (o2MobilePatchDFU != null) {
                            // Compares the server's firmware version with the device's. The result
                            // goes to the main thread as message 27, with arg1 set to 1 when an
                            // update is available and 0 otherwise.
                            boolean isAvailable = MyStringUtils.isUpdateAvailable(o2MobilePatchDFU.getFirmware().getVersion(), deviceInfo.getFwVersion());
                            if (!isAvailable) {
                                LogUtils.d("版本已是最新");

                                Message message = handler.obtainMessage();
                                message.what = 27;
                                message.arg1 = 0;
                                handler.sendMessage(message);
                            } else {
                                Message message = handler.obtainMessage();
                                message.what = 27;
                                message.arg1 = 1;
                                handler.sendMessage(message);
                            }
                        } else {
                            LogUtils.d("onSuccess: 网络请求到DFU的json：o2MobilePatch == null");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.d("JSONException" + e.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.d("device update onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(JSONObject result) {
                return false;
            }
        };

        try {
            JSONObject object = new JSONObject();

            String deviceName = deviceInfo.getDeviceName();
            // Normalises the device name. For example, "DuoEK 1234" becomes "er2 1234", stays the
            // same in lower case, and split keeps "er2".
            deviceName = deviceName.replace("DuoEK", "er2").replace("VBeat", "er1").toLowerCase().split(" ")[0];
            object.put("deviceName", deviceName);
            Logger.d(DeviceUpdateActivity.class, "deviceName == " + deviceName);

            object.put("os", "android");
            Logger.d(DeviceUpdateActivity.class, "os == android");

            object.put("appVersion", AppVersionUtils.getVersionName(getApplicationContext()));
            String appVersion = AppVersionUtils.getVersionName(getApplicationContext());
            Logger.d(DeviceUpdateActivity.class, "appVersion == " + appVersion);

            object.put("sn", deviceInfo.getSerialNum());
            String sn = deviceInfo.getSerialNum();
            Logger.d(DeviceUpdateActivity.class, "sn == " + sn);

            object.put("deviceBtlVersion", deviceInfo.getBlVersion());
            String deviceBtlVersion = deviceInfo.getBlVersion();
            Logger.d(DeviceUpdateActivity.class, "deviceBtlVersion == " + deviceBtlVersion);

            object.put("deviceAppVersion", deviceInfo.getFwVersion());
            String deviceAppVersion = deviceInfo.getFwVersion();
            Logger.d(DeviceUpdateActivity.class, "deviceAppVersion == " + deviceAppVersion);

            LogUtils.d("js_request--" + object.toString());
            // The JSON object is sent as the POST body, with 5-second connect and read timeouts.
            // The reply reaches the callback above.
            RequestParams params = new RequestParams(BaseHttpUtils.cloudUrl("https://api.firmware-service.example/update/o2s/query"));
            params.setAsJsonContent(true);
            params.setBodyContent(object.toString());//请求放到post的body中
            params.setConnectTimeout(5 * 1000);
            params.setReadTimeout(5 * 1000);
            x.http().post(params, callback);
        } catch (Exception e) {
            LogUtils.d("device update post error" + e.toString());
        }
    }

    /**
     * Shows the settings-tab badge only for state 1 and passes the state on to the settings
     * fragment.
     */
    private void notifyDeviceUpdate(int state) {
        BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.navigation_settings);
        if (badge != null) {
            if (state == 1) {
                badge.setVisible(true);
            } else {
                badge.setVisible(false);
            }
        }

        if (settingsFragment != null) {
            settingsFragment.notifyDeviceUpdate(state);
        }
    }
}
