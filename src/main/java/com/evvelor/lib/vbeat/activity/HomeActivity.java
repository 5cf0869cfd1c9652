/*
 * Hosts the three-page home screen (history, dashboard, settings) and connects it to a bound
 * BleService. The fragments post Message codes to one shared main-looper handler, which opens
 * activities or dialogs and starts or stops ECG recording. While page 0 is shown, a repeating 2 s
 * runnable lists files on the device and downloads them one after another, driving a progress
 * dialog. While page 1 is shown, timeDoNext requests real-time data every 200 ms; EventBus
 * real-time events then write into static fields of Constant and DataController, feed filtered
 * wave samples onward, and, while recording, buffer raw bytes that a 500 ms timer flushes through
 * VbEcgRecordDao. Page changes, connect and disconnect callbacks start and stop these loops, and
 * most state is shared through those static fields.
 */
package com.evvelor.lib.vbeat.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.baselib.filter.FilterUtil;
import com.evvelor.baselib.tools.IntentTool;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.activity.AboutActivity;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.lib.duoek.activity.BurnSNActivity;
import com.evvelor.lib.duoek.activity.DeviceInfoActivity;
import com.evvelor.lib.duoek.activity.DeviceUpdateActivity;
import com.evvelor.lib.duoek.adapter.viewpager.ViewPagerAdapter;
import com.evvelor.lib.duoek.ble.BleService;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.lib.duoek.widget.HorizontalProgressBarWithNumber;
import com.evvelor.lib.vbeat.fragment.DashboardFragment;
import com.evvelor.lib.vbeat.fragment.HistoryFragment;
import com.evvelor.lib.vbeat.fragment.SettingsFragment;
import com.evvelor.lib.vbeat.model.VbEcgRecordDao;
import com.evvelor.lib.vbeat.utils.DataCache;
import com.evvelor.lib.vbeat.utils.VBConstant;
import com.evvelor.lib.vbeat.widget.NoSwipeViewPager;
import com.evvelor.v2.ble.callback.OnBatteryInfoCallback;
import com.evvelor.v2.ble.callback.OnBleConnectStateChangedListener;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.callback.OnRealTimeCallback;
import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.ble.item.RealtimeData;
import com.evvelor.v2.ble.item.VbVibrationSwitcherConfig;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.event.BleBatteryEvent;
import com.evvelor.v2.event.BleRealtimeEvent;
import com.evvelor.v2.utils.DataConvert;
import com.evvelor.v2.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself with the service for connection changes and acts as the OnCmdCallback for the
 * lock-flash and reset commands, so onCmdSuccess must tell those responses apart by command code.
 */
public class HomeActivity extends BaseActivity
    implements OnBleConnectStateChangedListener, OnRealTimeCallback, OnBatteryInfoCallback, OnCmdCallback {

  @BindView(R2.id.toolbar) Toolbar toolbar;
  @BindView(R2.id.toolbar_title) TextView toolbar_title;
  /**
   * In-layout banner used by both showAlertDialog overloads in place of a real dialog; each show
   * hides it again after 1 s.
   */
  @BindView(R2.id.linear_alert_window) LinearLayout llAlertWindow;
  @BindView(R2.id.text_alert_title) TextView tvAlertTitle;
  /**
   * Swiping is turned off with setSwipEnable(false) when a recording starts and back on in
   * resetEcgRecord.
   */
  @BindView(R2.id.vp) NoSwipeViewPager viewPager;
  @BindView(R2.id.navigation) BottomNavigationView bottomNavigationView;

  // Fragment
  private HistoryFragment historyFragment;
  private DashboardFragment dashboardFragment;
  private SettingsFragment settingsFragment;
  /**
   * Last checked bottom-navigation item, kept so setCurrentPage can uncheck it before checking the
   * new one.
   */
  private MenuItem prevMenuItem;
  private DialogHelper adminDownloadDataDialog;
  private DialogHelper alertDialog;
  private DialogHelper delRecordDialog;
  private DialogHelper factoryRestDialog;
  private DialogHelper resetEndDialog;
  /**
   * Stays true until the admin download dialog is answered or the user leaves page 0;
   * checkAdminMode shows that dialog only while it is set.
   */
  private boolean isNeedCheckAdminDialog = true;
  /**
   * In admin mode the admin dialog's buttons set this; outside admin mode listFiles forces it back
   * to true before each listing.
   */
  private boolean isAutoDownload = true;
  private boolean isListFile = true;
  /**
   * True during the 2 s window after a first back press; a second press inside the window exits.
   */
  private boolean isOnKeyBacking;
  private Toast mBackToast;
  private DialogHelper dashboardTipDialog;

  private List<Fragment> fragments = new ArrayList<>();
  private ViewPagerAdapter viewPagerAdapter;
  /**
   * Page index: 0 history, 1 dashboard, 2 settings. File listing runs only on 0, real-time polling
   * only on 1.
   */
  private int currentPageNum = 0;
  /**
   * Read from the "fileSize" extra with a default of 1; a value above 0 makes onCreate open the
   * history page with a loading dialog.
   */
  private int initFileSize = 1;
  /**
   * Names from the latest file listing; currentFileNum is the cursor of the sequential download
   * and goes back to 0 when the batch finishes or is aborted.
   */
  private List<String> fileList = new ArrayList<>();
  private int currentFileNum = 0;
  /**
   * Last ViewPager scroll state; downloads only start or continue while it is 0 (idle).
   */
  private int currentScrollState = 0;
  /**
   * Pushes a heart-rate value into VBConstant every second once the dashboard is selected while
   * connected; cancelled only in onDestroy.
   */
  private Timer hrTimer;
  private TimerTask hrTask;
  /**
   * Exists only while a recording runs; cancelled and nulled when it stops.
   */
  private Timer ecgTimer;
  private TimerTask ecgTask;
  private DialogHelper progressDialog;
  private TextView tv_msg;
  private HorizontalProgressBarWithNumber pb_num;
  /**
   * Text and percent that updateProgress writes into the progress dialog; set by downloadFileItem
   * and the download listener.
   */
  private String dialogMsg;
  private int dialogProgress;
  private Dialog loadingDialog;
  private ImageView iv_indicator;
  private TextView tv_indicator ;
  /**
   * Static flag checked by timeDoNext; clearing it stops the 200 ms polling chain at its next run.
   */
  private static boolean runDashboardTask;

  /**
   * Created in initParam on the main looper and handed to every fragment, so fragment Message
   * codes and all UI work posted from background threads run here.
   */
  Handler handler;

  BleService mBleService;
  ServiceConnection mBleServiceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      // The service is known only from this point; listener registration and the heartbeat call
      // need it, so they cannot happen in onCreate.
      BleService.LocalBinder binder = (BleService.LocalBinder) iBinder;
      mBleService = binder.getService();
      mBleService.setConnectSateChangeListener(HomeActivity.this);
      mBleService.heartBeat();
      // If the dashboard was already shown, onDashboardSelected ran earlier with mBleService null
      // and skipped starting the HR timer, so it is run again now.
      if (currentPageNum == 1) {
        onDashboardSelected();
      }
      // Starting the already bound service makes it a started service, so it keeps running after
      // unbindService until it is stopped.
      Intent intent = new Intent(getApplicationContext(), BleService.class);
      startService(intent);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
      // Cleared so every later use, which first checks mBleService against null, skips service
      // calls.
      mBleService = null;
    }
  };

  @Override
  protected int getContentViewId() {
    return R.layout.duoek_vb_activity_home;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Static flag makes the app directory set up once per process, not once per activity.
    if (!Constant.isAppDirCreated) Constant.initAppDir(getApplicationContext());

    // Admin mode and the current device record go into static Constant fields that the fragments
    // and other screens read.
    Constant.isAdminMode = sharedPrefHelper.readBooleanValue("KEY_ADMIN_MODE", false);
    Constant.deviceInfo = realm.where(DeviceInfo.class)
        .equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId"))
        .findFirst();

    // Binding is asynchronous; mBleService stays null until onServiceConnected, which is why
    // service calls below are null-guarded.
    bindService(new Intent(getApplicationContext(), BleService.class), mBleServiceConnection,
        BIND_AUTO_CREATE);
    EventBus.getDefault().register(this);

    // The two extras pick the start page. Example: fileSize 3 and connected opens page 0 with a
    // loading dialog and runs checkAdminMode after 1 s; fileSize 0 and connected opens the
    // dashboard directly.
    Intent intent = getIntent();
    initFileSize = intent.getIntExtra("fileSize", 1);
    boolean isConnected = intent.getBooleanExtra("isConnected", false);

    if (initFileSize > 0) {
      if (isConnected) {
        // Uses handler, which initParam creates; it must already be set when this line runs.
        handler.postDelayed(this::checkAdminMode, 1000);
        loadingDialogShow();
        setCurrentPage(0);
        // dashboardState starts at 0 when connected and -1 when not; real-time events later
        // overwrite it with the device's current state.
        Constant.dashboardState = 0;
        Constant.batteryState = 2;
        Constant.autoConnect = true;
        Constant.isHrLabelVisible = true;
      } else {
        // Not connected: nothing is listed, so the loading dialog is simply removed after 1 s.
        handler.postDelayed(this::loadingDialogDismiss, 1000);
        loadingDialogShow();
        setCurrentPage(0);
        Constant.dashboardState = -1;
        Constant.batteryState = 2;
        Constant.isHrLabelVisible = false;
      }
    } else {
      Logger.d(HomeActivity.class, "onCreate isConnected == " + isConnected);
      if (isConnected) {
        Constant.dashboardState = 0;
        Constant.batteryState = 2;
        setCurrentPage(1);
        Constant.autoConnect = true;
        Constant.isHrLabelVisible = true;
      } else {
        Constant.dashboardState = -1;
        Constant.batteryState = 2;
        setCurrentPage(0);
        Constant.isHrLabelVisible = false;
      }
    }
  }

  @Override
  protected void initParam() {
    // Returning false from Handler.Callback lets Handler.handleMessage run afterwards; the default
    // one does nothing.
    handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
      @Override public boolean handleMessage(Message message) {
        switch (message.what) {
          case 11: // help
            IntentTool.startActivityWithoutData(HomeActivity.this, "/oxy/HelpCenterActivity");
            break;
          case 1: // HR target
            intent2(HRTargetActivity.class);
            break;
          case 2: // device update
            intent2(DeviceUpdateActivity.class);
            break;
          case 12: // about
            intent2(AboutActivity.class);
            break;
          case 4: // burn SN
            intent2(BurnSNActivity.class);
            break;
          case 5: // device info
            intent2(DeviceInfoActivity.class);
            break;
          case 8: // switch device
            // Switching device is refused while a BLE link is up; otherwise another screen is
            // opened through an implicit action carrying the product type name.
            if (mBleService != null && mBleService.isBleConnected()) {
              Toast.makeText(getApplicationContext(), R.string.toast_change_device_offline,
                  Toast.LENGTH_LONG).show();
            } else {
              Bundle bundle = new Bundle();
              bundle.putString("productTypeName", "DuoEK");
              intent2Action("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE", bundle);
            }
            break;
          case 3: // lock flash
            sendLockFlashCmd();
            break;
          case 6: // reset all
            showResetAllDialog(true);
            break;
          case 7: // factory reset
            showResetAllDialog(false);
            break;
          // Codes 21 to 24 come from the fragments; 21 carries the list position of the record to
          // delete in arg1.
          case 21:
            showDeleteDialog(message.arg1);
            break;
          case 22:
            showDashboardTipDialog();
            break;
          case 23:
            onEcgRecordClick();
            break;
          case 24:
            stopRecordEcg();
            break;
        }
        return false;
      }
    });

    // Loads the stored heartbeat switcher state into Constant, false if never saved.
    Constant.vbHeartbeatSwitcherState = sharedPrefHelper.readBooleanValue("KEY_HEART_BEAT_STATE", false);
  }

  @Override
  protected void initView() {
    toolbar.setTitle("");
    setSupportActionBar(toolbar);

    // While a recording runs (vbRecordingState 1), tapping any tab other than the dashboard only
    // shows the banner, and returning false leaves the selection unchanged.
    bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
      int menuId = item.getItemId();
      // 1: ECG recording in progress
      if (Constant.vbRecordingState != 1) {
        if (menuId == R.id.navigation_history) {
          toolbar_title.setText(R.string.title_history);
          viewPager.setCurrentItem(0);
          return true;
        } else if (menuId == R.id.navigation_dashboard) {
          toolbar_title.setText(R.string.title_dashboard);
          viewPager.setCurrentItem(1);
          return true;
        } else if (menuId == R.id.navigation_settings) {
          toolbar_title.setText(R.string.title_settings);
          viewPager.setCurrentItem(2);
          return true;
        }
        return false;
      } else {
        if (menuId != R.id.navigation_dashboard) {
          showAlertDialog();
        }
        return false;
      }
    });
    setupViewpager();
  }

  /**
   * Adds the fragments in a fixed order, which sets the page indices 0, 1 and 2 that the rest of
   * the class compares against.
   */
  private void setupViewpager() {
    historyFragment = HistoryFragment.newInstance();
    historyFragment.setParent(viewPager);
    historyFragment.setHandler(handler);
    dashboardFragment = DashboardFragment.newInstance();
    dashboardFragment.setHandler(handler);
    settingsFragment = SettingsFragment.newInstance();
    settingsFragment.setHandler(handler);
    fragments.add(historyFragment);
    fragments.add(dashboardFragment);
    fragments.add(settingsFragment);
    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
    viewPagerAdapter.addAll(fragments);
    viewPager.setAdapter(viewPagerAdapter);
    // A limit of 3 keeps all three pages retained, so the fragment fields keep pointing at live
    // fragments while another page is shown.
    viewPager.setOffscreenPageLimit(3);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
        // Once a swipe off page 0 is more than halfway across, the loading and progress dialogs
        // are removed without waiting for the selection.
        if (i == 0 && v > 0.5) {
          loadingDialogDismiss();
          dismissProgress();
        }
      }

      @Override
      public void onPageSelected(int i) {
        setCurrentPage(i);
        if (i == 0) {
          if (!Constant.isAdminMode) handler.postDelayed(runnable, 2000);
        } else {
          isNeedCheckAdminDialog = false;
          loadingDialogDismiss();
          dismissProgress();
          handler.removeCallbacks(runnable);
          cancelFilesDownload();
        }
        if (i == 1) {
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
      public void onPageScrollStateChanged(int i) {
        currentScrollState = i;
      }
    });
  }

  /**
   * Keeps currentPageNum, the pager, the toolbar title and the checked menu item in step; the
   * index must be a valid menu position, 0 to 2.
   */
  private void setCurrentPage(int currentPage) {
    currentPageNum = currentPage;
    viewPager.setCurrentItem(currentPage);
    switch (currentPageNum) {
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

    if (prevMenuItem != null) {
      prevMenuItem.setChecked(false);
    } else {
      // On the first call there is no previous item, so the default first item is unchecked
      // instead.
      bottomNavigationView.getMenu().getItem(0).setChecked(false);
    }
    bottomNavigationView.getMenu().getItem(currentPageNum).setChecked(true);
    prevMenuItem = bottomNavigationView.getMenu().getItem(currentPageNum);
  }

  private void cancelFilesDownload() {
    if (mBleService != null && mBleService.isBleConnected()) {
      mBleService.cancelFileDownload();
    }
  }

  /**
   * Does nothing if a loading dialog already exists, so at most one is shown; loadingDialogDismiss
   * nulls the field so the next call builds a new one.
   */
  private void loadingDialogShow(int visibility) {
    if (loadingDialog != null) return;
    loadingDialog = new Dialog(this, R.style.DuoekCustomDialogTheme);
    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    loadingDialog.setContentView(R.layout.duoek_dialog_loading);
    iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
    tv_indicator = loadingDialog.findViewById(R.id.tv_dialog_loading_indicator);
    tv_indicator.setVisibility(visibility);
    if (iv_indicator != null) {
      // The indicator's background is cast to AnimationDrawable and started so the spinner
      // animates.
      AnimationDrawable animationDrawable = (AnimationDrawable) iv_indicator.getBackground();
      animationDrawable.start();
    }
    loadingDialog.setCancelable(false);
    loadingDialog.show();
  }

  /**
   * Same as the one-argument overload but also sets the indicator text, which ECG saving uses for
   * an empty or "saving" message.
   */
  private void loadingDialogShow(int visibility, String msg) {
    if (loadingDialog != null) return;
    loadingDialog = new Dialog(this, R.style.DuoekCustomDialogTheme);
    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    loadingDialog.setContentView(R.layout.duoek_dialog_loading);
    iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
    tv_indicator = loadingDialog.findViewById(R.id.tv_dialog_loading_indicator);
    tv_indicator.setVisibility(visibility);
    tv_indicator.setText(msg);
    if (iv_indicator != null) {
      AnimationDrawable animationDrawable = (AnimationDrawable) iv_indicator.getBackground();
      animationDrawable.start();
    }
    loadingDialog.setCancelable(false);
    loadingDialog.show();
  }
  private void loadingDialogShow() {
    loadingDialogShow(View.VISIBLE);
  }
  private void loadingDialogDismiss() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  /**
   * Replaces the loading dialog with the progress dialog. If that dialog is showing, only its text
   * and bar change; otherwise it is built once and shown only when the activity is visible, page 0
   * is selected and it is not already added.
   */
  private void updateProgress() {
    loadingDialogDismiss();
    if (progressDialog != null
        && progressDialog.isShowing()) {
      tv_msg.setText(dialogMsg);
      pb_num.setProgress(dialogProgress);
      Logger.d(HomeActivity.class, "updateProgress dialog visible");
    } else {
      if (progressDialog == null) {
        Logger.d(HomeActivity.class, "updateProgress create new dialog");
        progressDialog = DialogHelper.newInstance(getApplicationContext(),
            R.layout.duoek_dialog_progress_bar);
        tv_msg = (TextView) progressDialog.getView(R.id.tv_hp_msg);
        tv_msg.setText(dialogMsg);
        pb_num = (HorizontalProgressBarWithNumber) progressDialog.getView(R.id.hpb);
        pb_num.setMax(100);
        pb_num.setProgress(dialogProgress);
        progressDialog.setCancelable(false);
      }
      boolean isShow = this.isActivityShow;
      Logger.d(HomeActivity.class, "updateProgress isActivityShow == " + isShow);
      if (this.isActivityShow
          && currentPageNum == 0
          && !progressDialog.isShowing()) {
        Logger.d(HomeActivity.class, "updateProgress dialog show");
        if (!progressDialog.isAdded()) {
          progressDialog.show(getSupportFragmentManager(), "progressDialog");
        }
      }
    }
  }

  /**
   * The field is nulled only when the dialog was showing, so a dialog built but never shown is
   * reused by the next updateProgress.
   */
  private void dismissProgress() {
    Logger.d(HomeActivity.class, "dismissProgressDialog");
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }


  /**
   * Refreshes the dashboard and, while connected, starts a 1 s timer that feeds VBConstant.addHR.
   * On the dashboard it prefers DataController.hr from real-time packets and falls back to hrGATT
   * when that is 0; elsewhere it always uses hrGATT. Example: hr 0 and hrGATT 72 adds 72.
   */
  public void onDashboardSelected() {
    if (dashboardFragment != null) {
      dashboardFragment.updateDashboardState();
    }

    if (mBleService != null && mBleService.isBleConnected()) {
      // Guards against a second timer; since the fields are cleared only in onDestroy, one timer
      // is created at most per activity.
      if (hrTimer == null || hrTask == null) {
        hrTimer = new Timer();
        hrTask = new TimerTask() {
          @Override
          public void run() {
            if (currentPageNum == 1) {
              if (DataController.hr != 0) {
                VBConstant.addHR(DataController.hr);
              } else {
                VBConstant.addHR(DataController.hrGATT);
              }
            } else {
              VBConstant.addHR(DataController.hrGATT);
            }
          }
        };
        hrTimer.scheduleAtFixedRate(hrTask, 1000, 1000);
      }

      handler.post(() -> {
        if (settingsFragment != null) {
          settingsFragment.onConnected();
          loadSettingsStatus();
        }
      });
    }
  }

  /**
   * Leaving the dashboard resets heart rate, record time and the signal filter; state -2 is used
   * while still connected, -1 otherwise, and the fragment is redrawn.
   */
  public void onDashboardUnselected() {
    Constant.recordTime = 0;
    DataController.hr = 0;
    if (mBleService != null && (mBleService.isBleConnected() || Constant.isBleConnected())) {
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
   * The file-list runnable is removed before being posted again so a reconnect does not leave two
   * 2 s loops running.
   */
  @Override public void onConnected() {
    Logger.d(HomeActivity.class, "HomeActivity onConnected ");
    if (currentPageNum == 0) {
      handler.removeCallbacks(runnable);
      handler.postDelayed(runnable, 2000);
    }

    if (currentPageNum == 1) {
      // State is set to -1 until the first real-time event overwrites it with the device's current
      // state.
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
      // The vibration switcher and HR targets are read from the device 1 s after connecting, once
      // settings has been told about the connection.
      handler.postDelayed(() -> retrieveVbSwitcherState(), 1000);
    }
  }

  /**
   * On disconnect, file listing, the polling chain, command monitoring and dashboard data are all
   * stopped and reset, and the settings page is told.
   */
  @Override public void onDisconnected() {
    Logger.d(HomeActivity.class, "HomeActivity onDisconnected ");
    if (currentPageNum == 0) {
      handler.removeCallbacks(runnable);
    }

    // recording only runs on the dashboard page
    if (currentPageNum == 1) {
      // Only the dashboard can have a recording running, since navigation blocks leaving it while
      // recording.
      stopRecordEcg();
    }

    if (dashboardFragment != null) {
      Constant.recordTime = 0;
      DataController.hr = 0;
      Constant.dashboardState = -1;
      Constant.batteryState = 0;
      FilterUtil.INSTANCE.resetFilter();
      if (dashboardFragment != null) {
        dashboardFragment.updateDashboardState();
      }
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
   * Runs 1 s after a connected start: in admin mode, before the prompt is answered, it asks first;
   * otherwise it lists files at once.
   */
  private void checkAdminMode() {
    if (Constant.isAdminMode && isNeedCheckAdminDialog) {
      loadingDialogDismiss();
      showAdminDownloadDialog();
    } else {
      listFiles();
    }
  }

  /**
   * Confirm enables auto download, shows loading and lists files; cancel disables downloads. Both
   * clear isNeedCheckAdminDialog, so the prompt is not shown again. The dialog is shown only while
   * the activity is visible.
   */
  private void showAdminDownloadDialog() {
    adminDownloadDataDialog = DialogHelper.newInstance(getApplicationContext(),
        R.layout.duoek_dialog_admin_download);
    adminDownloadDataDialog.setStyle(R.style.DuoekCustomDialogTheme)
        .setDialogCancelable(false)
        .setGravity(Gravity.CENTER)
        .addListener(R.id.tv_btn_confirm, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            adminDownloadDataDialog.closeDialog();
            isNeedCheckAdminDialog = false;
            isAutoDownload = true;
            loadingDialogShow();
            listFiles();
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
    if (adminDownloadDataDialog != null
        && !adminDownloadDataDialog.isShowing()
        && this.isActivityShow) {
      adminDownloadDataDialog.show(getSupportFragmentManager(), "adminActivateDialog");
    }
  }

  /**
   * The position is captured when the dialog opens and is deleted only if page 0 is still selected
   * at confirm time.
   */
  private void showDeleteDialog(int position) {
    delRecordDialog = DialogHelper.newInstance(getApplicationContext(),
        R.layout.duoek_dialog_del_rec);
    delRecordDialog.setStyle(R.style.DuoekCustomDialogTheme).setDialogCancelable(false)
        .setGravity(Gravity.CENTER)
        .addListener(R.id.tv_del_rec_btn_confirm, new View.OnClickListener() {
          @Override public void onClick(View view) {
            delRecordDialog.closeDialog();
            deleteRecord(position);
          }
        })
        .addListener(R.id.tv_del_rec_btn_cancel, new View.OnClickListener() {
          @Override public void onClick(View view) {
            delRecordDialog.closeDialog();
          }
        });
    if (delRecordDialog != null
        && !delRecordDialog.isShowing()
        && this.isActivityShow) {
      delRecordDialog.show(getSupportFragmentManager(), "delRecordDialog");
    }
  }

  private void deleteRecord(int position) {
    if (currentPageNum == 0) {
      if (historyFragment != null) {
        historyFragment.deleteRec(position);
      }
    }
  }

  private void showDashboardTipDialog() {
    dashboardTipDialog = DialogHelper.newInstance(getApplicationContext(),
        R.layout.duoek_vb_dialog_dashboard_tip);
    dashboardTipDialog.setStyle(R.style.DuoekCustomDialogTheme).setDialogCancelable(false)
        .setGravity(Gravity.CENTER)
        .addListener(R.id.iv_btn_confirm, new View.OnClickListener() {
          @Override public void onClick(View view) {
            dashboardTipDialog.closeDialog();
          }
        });
    if (dashboardTipDialog != null
        && !dashboardTipDialog.isShowing()
        && this.isActivityShow) {
      dashboardTipDialog.show(getSupportFragmentManager(), "dashboardTipDialog");
    }
  }

  /**
   * Body of the 2 s history loop; most outcomes of listFiles and downloadFiles post it again with
   * a 2 s delay.
   */
  Runnable runnable = this::listFiles;

  /**
   * Without the service or off page 0 it retries in 2 s. If the link is down it returns without
   * rescheduling; onConnected restarts the loop. In admin mode it lists only after the admin
   * prompt was confirmed.
   */
  private void listFiles() {
    if (mBleService != null
        && currentPageNum == 0
        && isListFile) {
      if (!mBleService.isBleConnected()) {
        return;
      }

      if (!Constant.isAdminMode) isAutoDownload = true;
      if (!isAutoDownload) return;
      mBleService.listFile(7, new OnCmdCallback() {
        @Override
        public void onCmdSuccess(RespPkg pkg) {
          // -15: file list response
          if (pkg.getCmd() == -15) {
            // The list is replaced by the service's current one; currentFileNum is already 0 from
            // the end of the previous batch.
            fileList = mBleService.getFileList();
            for (String s : fileList) {
              Logger.d("HomeActivity", "fileList fileName == " + s);
            }

            Logger.d("HomeActivity", "fileList.size() == " + fileList.size());
            // Downloading starts only if the user is still on page 0 and not mid-swipe; an empty
            // list clears the dialogs and tries again in 2 s.
            if (fileList.size() > 0) {
              if (currentPageNum == 0
                  && currentScrollState == 0) {
                Logger.d("HomeActivity", "pairFiles");
                mBleService.setFileReaderAvailable();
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

        @Override
        public void onFailed(Throwable throwable, byte errorCode) {
          Logger.d(HomeActivity.class, "listFile onFailed  errorCode == " + errorCode);
          loadingDialogDismiss();
          dismissProgress();
          handler.postDelayed(runnable, 2000);
        }
      });
    } else {
      handler.postDelayed(runnable, 2000);
    }
  }

  /**
   * Driven by the download callbacks: each success or non-fatal failure moves currentFileNum on
   * and calls back in here. Example with 3 files: after the third success currentFileNum is 3,
   * equal to the size, so it resets to 0 and relists 2 s later. Leaving page 0, scrolling, or
   * hiding the activity aborts the batch and clears the list.
   */
  private void downloadFiles() {
    loadingDialogDismiss();
    if (currentPageNum == 0
        && currentScrollState == 0
        && this.isActivityShow) {
      if (currentFileNum < fileList.size()) {
        loadingDialogDismiss();
        downloadFileItem(fileList.get(currentFileNum));
      } else {
        currentFileNum = 0;
        Logger.d(HomeActivity.class, "downloadFiles all files downloaded.");
        loadingDialogDismiss();
        dismissProgress();
        // In admin mode no new listing is scheduled after a batch finishes.
        if (currentPageNum == 0 && !Constant.isAdminMode) {
          handler.postDelayed(runnable, 2000);
        }
      }
    } else {
      loadingDialogDismiss();
      dismissProgress();
      boolean isShow = this.isActivityShow;
      Logger.d(HomeActivity.class, "downloadFiles isActivityShow == " + isShow);
      currentFileNum = 0;
      fileList.clear();
      handler.postDelayed(runnable, 2000);
    }
  }

  /**
   * Builds a counter such as "2/5" for the second of five files and resets the bar to 0 before the
   * transfer starts.
   */
  private void downloadFileItem(String filename) {
    dialogMsg = ""
        .concat(String.valueOf((currentFileNum + 1)))
        .concat("/")
        .concat(String.valueOf(fileList.size()));
    dialogProgress = 0;
    fileDownload(filename);
  }

  private void fileDownload(String filename) {
    loadingDialogDismiss();
    downloadFile(filename, new ReadBleFileListener() {
      @Override
      public void onBleReadPartFinished(String filename, byte fileType, float percent) {
        // percent is a fraction; 0.375 gives progress 37. The file-name message is only logged,
        // and the dialog shows dialogMsg and dialogProgress, updated on the handler.
        int progress = (int) (percent * 100);
        String msg = filename
            .concat(" ")
            .concat(String.valueOf(progress))
            .concat("%");
        Logger.e(HomeActivity.class, "progress msg == " + msg);
        dialogProgress = progress;
        handler.post(() -> updateProgress());
      }

      @Override
      public void onBleReadSuccess(String filename, byte fileType, byte[] data) {
        String msg = filename
            .concat(" download success");
        Logger.e(HomeActivity.class, "progress msg == " + msg);
        currentFileNum++;
        downloadFiles();
      }

      @Override
      public void onReadFailed(String fileName, byte fileType, byte errorCode) {
        String msg = fileName
            .concat(" download error, errCode == " + errorCode
                + " errorStr == " + DataConvert.getHexUppercase(errorCode));
        Logger.e(HomeActivity.class, "progress msg == " + msg);
        // Error -7 ends the whole batch without rescheduling the listing loop; any other error
        // skips this file and continues with the next.
        if (errorCode == -7) {
          currentFileNum = 0;
          fileList.clear();
          handler.post(() -> loadingDialogDismiss());
          handler.post(() -> dismissProgress());
        } else {
          handler.post(() -> updateProgress());
          currentFileNum++;
          downloadFiles();
        }
      }
    });
  }

  /**
   * When not connected it reports failure code -2 synchronously, which takes the non -7 path, so
   * each remaining file fails at once and the batch runs to its end.
   */
  private void downloadFile(String filename, ReadBleFileListener listener) {
    if (mBleService == null || !mBleService.isBleConnected()) {
      listener.onReadFailed(filename, (byte) 0, (byte) -2);
    } else {
      mBleService.readFile(7, filename, (byte) 0, 2000L, listener);
    }
  }

  /**
   * Refreshes the HR limit line and settings on every resume, so values changed in activities
   * started from here show on return.
   */
  @Override
  protected void onResume() {
    super.onResume();
    loadDashboardState();
    loadSettingsStatus();
  }

  private void loadDashboardState() {
    if (dashboardFragment != null) {
      dashboardFragment.updateHrLimitLine();
    }
  }

  private void loadSettingsStatus() {
    if (settingsFragment != null) {
      settingsFragment.onAdminModeChanged();
      settingsFragment.updateHRTargetStatus();
    }
  }

  /**
   * Back is handled entirely by backPressed, which always consumes the key.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return backPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  private Runnable onBackTimeRunnable = new Runnable() {
    @Override
    public void run() {
      // Ends the double-press window 2 s after the first press and hides the hint toast.
      isOnKeyBacking = false;
      if (mBackToast != null) {
        mBackToast.cancel();
      }
    }
  };

  /**
   * First press shows a hint and opens a 2 s window; a second press inside it exits, unless a
   * recording runs, in which case the banner is shown and the window closes.
   */
  public boolean backPressed() {
    if (isOnKeyBacking) {
      handler.removeCallbacks(onBackTimeRunnable);
      if (mBackToast != null) {
        mBackToast.cancel();
      }

      if (Constant.vbRecordingState != 1) {
        isOnKeyBacking = false;
        exitApp();
      } else {
        showAlertDialog();
        isOnKeyBacking = false;
      }
      return true;
    } else {
      isOnKeyBacking = true;
      if (mBackToast == null) {
        mBackToast = Toast.makeText(getApplicationContext(),
            R.string.duoek_tip_double_click_exit, Toast.LENGTH_SHORT);
      }
      mBackToast.show();
      handler.postDelayed(onBackTimeRunnable, 2000);
      return true;// show quit tip
    }
  }

  /**
   * Disconnects only if Constant reports a connected link, clearing autoConnect first, then
   * unbinds and ends the process with System.exit.
   */
  private void exitApp() {
    EventBus.getDefault().unregister(HomeActivity.this);
    if (mBleService != null) {
      if (Constant.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
        Constant.autoConnect = false;
        mBleService.disconnect();
      }
      unbindService(mBleServiceConnection);
    }
    System.exit(0);
  }

  /**
   * Stops the file-list and polling runnables and both timers, unregisters from EventBus, and
   * disconnects and unbinds as exitApp does.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    handler.removeCallbacks(runnable);
    handler.removeCallbacks(timeDoNext);
    if (hrTimer != null) {
      hrTimer.cancel();
      hrTimer = null;
      hrTask = null;
    }
    if (ecgTimer != null) {
      ecgTimer.cancel();
      ecgTimer = null;
    }
    EventBus.getDefault().unregister(HomeActivity.this);
    if (mBleService != null) {
      if (Constant.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
        Constant.autoConnect = false;
        mBleService.disconnect();
      }
      unbindService(mBleServiceConnection);
    }
  }

  public void getRealTimeData() {
    if (mBleService != null) {
      mBleService.getRealTimeData();
    }
  }

  Runnable timeDoNext = this::timeDoNext;

  /**
   * Polls real-time data every 200 ms while runDashboardTask is set; stopping sites both clear the
   * flag and remove the pending callback so no extra run happens.
   */
  private void timeDoNext() {
    if (!runDashboardTask) return;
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
   * Runs on an EventBus background thread, so every fragment update is posted to the handler. A
   * packet arriving while Constant says disconnected marks the link connected and refreshes
   * settings.
   */
  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onBleRealtimeEvent(BleRealtimeEvent event) {
    Logger.d(HomeActivity.class, "onBleRealtimeEvent");
    if (!Constant.isBleConnected()) {
      Constant.connectionState = RxBleConnection.RxBleConnectionState.CONNECTED;
      handler.post(() -> {
        if (settingsFragment != null) {
          settingsFragment.onConnected();
          loadSettingsStatus();
        }
      });
    }

    RealtimeData rtData = event.getRealtimeData();
    // Battery fields from the packet are copied into a new BatteryInfo shared through
    // DataController, and the dashboard is told only while it is the current page.
    BatteryInfo batteryInfo = new BatteryInfo();
    batteryInfo.setState(rtData.getBatteryState());
    batteryInfo.setPercent(rtData.getPercent());
    batteryInfo.setVoltage(rtData.getBatteryVoltage());
    DataController.batteryInfo = batteryInfo;
    if (dashboardFragment != null && currentPageNum == 1) {
      handler.post(() -> dashboardFragment.setBatteryInfo());
    }

    Constant.recordTime = rtData.getRecordTime();
    DataController.hr = rtData.getHr();
    int hr = DataController.hr;
    Logger.d(HomeActivity.class, "DataController.hr == " + hr);
    Constant.lastState = rtData.getLastState();
    Constant.currentState = rtData.getCurrentState();
    Constant.isSignalPoor = rtData.isSignalPoor();
    int oldDashboardState = Constant.dashboardState;
    Constant.dashboardState = Constant.currentState;
    int dashboardState = Constant.dashboardState;
    Logger.d(HomeActivity.class, "Constant.dashboardState == " + dashboardState);
    // is30sStart is cleared once the device state is none of 5, 3 and 6.
    if (Constant.currentState != 5
        && Constant.currentState != 3
        && Constant.currentState != 6
        && Constant.is30sStart) {
      Constant.is30sStart = false;
    }
    int oldBatteryState = Constant.batteryState;
    Constant.batteryState = rtData.getBatteryState();

    // The dashboard is redrawn only when the device state or the battery state changed from the
    // previous packet, not on every packet.
    if (Constant.dashboardState != oldDashboardState
        || Constant.batteryState != oldBatteryState) {
      handler.post(new Runnable() {
        @Override public void run() {
          if (dashboardFragment != null && currentPageNum == 1) {
            dashboardFragment.updateDashboardState();
          }
        }
      });
    }

    // Each sample goes through the shared filter on its own; a call may return no output or
    // several values, and only non-empty results are passed on as floats.
    float[] datas = rtData.getWaveData().getDatas();
    if (datas != null) {
      for (int i = 0; i < datas.length; i++) {
        double[] result = FilterUtil.INSTANCE.filter(datas[i], false);
        if (result.length > 0) {
          float[] temp = new float[result.length];
          for (int j = 0; j < result.length; j++) {
            temp[j] = (float) result[j];
          }
          DataController.receive(temp);
        }
      }
    }

    // While recording, the raw wave bytes minus the first 2 are buffered in DataCache for the ECG
    // timer to flush; subarray returns an empty array if there are fewer than 3 bytes.
    if (Constant.vbRecordingState == 1) {
      byte[] bytes = rtData.getWaveData().getBytes();
      DataCache.put(ArrayUtils.subarray(bytes, 2, bytes.length));
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onBleBatteryEvent(BleBatteryEvent event) {
    // Battery events replace the shared info; the dashboard is not redrawn from here.
    DataController.batteryInfo = event.getBatteryInfo();
  }

  /**
   * Handles responses to the lock-flash and reset commands sent with this as callback: -18 shows
   * the reset-all completion dialog, -29 the factory-reset one, and -21 a toast.
   */
  @Override
  public void onCmdSuccess(RespPkg pkg) {
    if (pkg.getCmd() == -18) {
      showResetAllEndDialog(true);
    } else if (pkg.getCmd() == -21) {
      ToastUtils.show(getApplicationContext(), "锁Flash成功");
    } else if (pkg.getCmd() == -29) {
      showResetAllEndDialog(false);
    }
  }

  @Override
  public void onFailed(byte cmd, Throwable throwable, byte i) {

  }

  /**
   * Sends only when both the service and Constant report a connection; otherwise a disconnected
   * toast is shown.
   */
  private void sendLockFlashCmd() {
    if (mBleService == null
        || !mBleService.isBleConnected()
        || !Constant.isBleConnected()) {
      Toast.makeText(getApplicationContext(), R.string.ble_status_disconnected,
          Toast.LENGTH_LONG).show();
      return;
    }

    mBleService.sendLockFlash(this);
  }

  /**
   * Message 6 passes true, which titles the dialog with the reset-all text and sends sendResetAll
   * on OK; message 7 passes false for the factory-reset text and sendFactoryReset.
   */
  private void showResetAllDialog(boolean isFactory) {
    factoryRestDialog = DialogHelper.newInstance(getApplicationContext(),
        R.layout.duoek_dialog_factory_reset);
    if (isFactory) {
      factoryRestDialog.setText(R.id.duoek_factory_reset_tv_title,
          R.string.duoek_note_reset_all);
    } else {
      factoryRestDialog.setText(R.id.duoek_factory_reset_tv_title,
          R.string.duoek_note_factory_reset);
    }
    factoryRestDialog.setStyle(R.style.DuoekCustomDialogTheme)
        .setDialogCancelable(false)
        .setGravity(Gravity.CENTER)
        .addListener(R.id.btn_ok, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (isFactory) {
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
    if (factoryRestDialog != null
        && !factoryRestDialog.isShowing()
        && this.isActivityShow) {
      factoryRestDialog.show(getSupportFragmentManager(), "factoryRestDialog");
    }
  }

  private void sendResetAll() {
    if (mBleService == null
        || !mBleService.isBleConnected()
        || !Constant.isBleConnected()) {
      Toast.makeText(getApplicationContext(), R.string.ble_status_disconnected,
          Toast.LENGTH_LONG).show();
      return;
    }

    mBleService.sendResetAll(this);
  }

  private void sendFactoryReset() {
    if (mBleService == null
        || !mBleService.isBleConnected()
        || !Constant.isBleConnected()) {
      Toast.makeText(getApplicationContext(), R.string.ble_status_disconnected,
          Toast.LENGTH_LONG).show();
      return;
    }

    mBleService.sendFactoryReset(this);
  }

  private void showResetAllEndDialog(boolean isResetAll) {
    resetEndDialog = DialogHelper.newInstance(getApplicationContext(),
        R.layout.duoek_dialog_reset_end);
    if (isResetAll) {
      resetEndDialog.setText(R.id.duoek_factory_reset_end_tv_title,
          R.string.duoek_reset_all_completed);
    } else {
      resetEndDialog.setText(R.id.duoek_factory_reset_end_tv_title,
          R.string.duoek_factory_reset_completed);
    }
    resetEndDialog.setStyle(R.style.DuoekCustomDialogTheme)
        .setDialogCancelable(false)
        .setGravity(Gravity.CENTER)
        .addListener(R.id.btn_reset_end_ok, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            resetEndDialog.closeDialog();
          }
        });
    if (resetEndDialog != null
        && !resetEndDialog.isShowing()
        && this.isActivityShow) {
      resetEndDialog.show(getSupportFragmentManager(), "resetEndDialog");
    }
  }

  private void intent2(Class toClass) {
    startActivity(new Intent(getApplicationContext(), toClass));
  }

  private void intent2Action(String action) {
    startActivity(new Intent(action));
  }

  /**
   * Only productTypeName is copied out of the bundle, with a fixed default if the key is absent.
   */
  private void intent2Action(String action, Bundle bundle) {
    Intent intent = new Intent(action);
    intent.putExtra("productTypeName",
        bundle.getString("productTypeName", "DuoEK"));
    startActivity(intent);
  }

  /**
   * Reads the vibration switcher config from the device, stores the switcher in Constant and both
   * HR targets in shared preferences, then refreshes the settings status and the dashboard limit
   * line; failure only shows a toast.
   */
  private void retrieveVbSwitcherState() {
    if (mBleService != null) {

      mBleService.retrieveSwitcherState(new OnCmdCallback() {
        @Override
        public void onCmdSuccess(RespPkg pkg) {
          VbVibrationSwitcherConfig config =
              VbVibrationSwitcherConfig.parse(pkg.getData());
          Constant.vibrationSwitcherState = config.getSwitcher();
          SharedPrefHelper spHelper =
              SharedPrefHelper.newInstance(getApplicationContext());
          spHelper.putIntValue("HR_TARGET_1", config.getHr1());
          spHelper.putIntValue("HR_TARGET_2", config.getHr2());
          if (settingsFragment != null) {
            settingsFragment.updateHRTargetStatus();
          }
          if (dashboardFragment != null) {
            dashboardFragment.updateHrLimitLine();
          }
        }

        @Override
        public void onFailed(Throwable throwable, byte i) {
          ToastUtils.show(getApplicationContext(),
              getString(R.string.deuoek_toast_retrieve_vb_vibration_state_error));
        }
      });
    }
  }

  //region vb ecg

  private void onEcgRecordClick() {
    // Toggles recording. Starting clears DataCache first so the new record holds no leftover
    // bytes, locks swiping and starts a 500 ms flush timer; stopping follows the same steps as
    // stopRecordEcg.
    Logger.d(HomeActivity.class, "onEcgRecordClick");
    int recordingState = Constant.vbRecordingState;
    Logger.d(HomeActivity.class, "Constant.vbRecordingState == " + recordingState);
    // 0: stopped, 1: recording
    if (Constant.vbRecordingState == 0) {
      DataCache.clear();
      Constant.vbRecordingState = 1;
      viewPager.setSwipEnable(false);
      ecgTimer = new Timer();
      ecgTask = new TimerTask() {
        @Override
        public void run() {
          // At 1800 recorded seconds the stop is posted to the main thread; this tick still
          // flushes its data.
          if (Constant.vbRecordingTime == 1800) {//30min automatically
            handler.post(HomeActivity.this::stopRecordEcg);
          }
          // take(size()) drains everything buffered since the last tick and appends it with the
          // current heart rate.
          updateRecordData(DataController.hr, DataCache.take(DataCache.size()));
          handler.post(() -> {
            if (dashboardFragment != null) {
              dashboardFragment.updateRecordingState();
            }
          });
        }
      };
      // First tick after 100 ms, then every 500 ms; ticks run on the timer thread, so UI work is
      // posted.
      ecgTimer.scheduleAtFixedRate(ecgTask, 100, 500);
      if (dashboardFragment != null) {
        dashboardFragment.showMaxRecordingTimeView();
      }
      // The create call is posted right away, so it is queued on the handler ahead of the update
      // posted by the first tick 100 ms later.
      createEcgRecord();
    } else if (Constant.vbRecordingState == 1) {
      Constant.curVbRecordingId = -1;
      Constant.vbRecordingState = 0;
      if (ecgTimer != null) {
        ecgTimer.cancel();
        ecgTimer = null;
      }
      // Both branches call resetEcgRecord(5); they differ only in the indicator text, empty under
      // 30 s and a saving message otherwise.
      if (Constant.vbRecordingTime < 30) {
        loadingDialogShow(View.VISIBLE, "");
        resetEcgRecord(5);
      } else {
        loadingDialogShow(View.VISIBLE, getString(R.string.dialog_msg_saving));
        resetEcgRecord(5);
      }
    }
  }

  /**
   * Does nothing unless a recording runs; reached from message 24, from onDisconnected and from
   * the 1800 s limit.
   */
  public void stopRecordEcg() {
    Logger.d(HomeActivity.class, "stopRecordEcg");
    int dashboardState = Constant.dashboardState;
    Logger.d(HomeActivity.class, "stopRecordEcg Constant.dashboardState == "
        + dashboardState);
    int recordingState = Constant.vbRecordingState;
    Logger.d(HomeActivity.class, "stopRecordEcg Constant.vbRecordingState == "
        + recordingState);
    if (Constant.vbRecordingState == 1) {
      Constant.curVbRecordingId = -1;
      Constant.vbRecordingState = 0;
      if (ecgTimer != null) {
        ecgTimer.cancel();
        ecgTimer = null;
      }

      if (Constant.vbRecordingTime < 30) {
        loadingDialogShow(View.VISIBLE, "");
        resetEcgRecord(5);
      } else {
        loadingDialogShow(View.VISIBLE, getString(R.string.dialog_msg_saving));
        resetEcgRecord(5);
      }
    }
  }

  /**
   * delay is in seconds; 5 waits 5000 ms before dismissing loading and showing the result.
   * vbRecordingTime is read after the wait and only then zeroed, so it must not be reset before
   * this runs. The zero-delay path shows only the under-30 s warning.
   */
  private void resetEcgRecord(int delay) {
    if (delay > 0) {
      handler.postDelayed(() -> {
        loadingDialogDismiss();
        if (Constant.vbRecordingTime < 30) {
          showAlertDialog(R.string.duoek_vb_toast_less_than_30);
        } else {
          showAlertDialog(R.string.duoek_vb_toast_saved_ok);
        }
        Constant.vbRecordingTime = 0;
        viewPager.setSwipEnable(true);
        if (dashboardFragment != null) {
          dashboardFragment.updateRecordingState();
        }
      }, delay * 1000);
    } else {
      handler.post(() -> {
        if (Constant.vbRecordingTime < 30) {
          showAlertDialog(R.string.duoek_vb_toast_less_than_30);
        }
        Constant.vbRecordingTime = 0;
        viewPager.setSwipEnable(true);
        if (dashboardFragment != null) {
          dashboardFragment.updateRecordingState();
        }
      });
    }
  }

  private void createEcgRecord() {
    handler.post(
        () -> VbEcgRecordDao.newInstance(getApplicationContext()).createRecord());
  }

  /**
   * The cast keeps the low 8 bits; an average of 150 becomes (byte) -106, the same bit pattern as
   * unsigned 150.
   */
  private void updateRecordData(final int avgHr, final byte[] data) {
    byte avgHeartRate = (byte) avgHr;
    handler.post(() -> {
      VbEcgRecordDao.newInstance(getApplicationContext())
          .updateRecordData(avgHeartRate, data);
    });
  }

  //endregion

  //region Alert

  private void showAlertDialog() {
    // Shows the stop-recording-first text in the banner for 1 s; returns if the views are not
    // bound.
    if (llAlertWindow == null || tvAlertTitle == null) return;
    llAlertWindow.setVisibility(View.VISIBLE);
    tvAlertTitle.setText(R.string.duoek_dialog_msg_stop_recording_try_again);
    handler.postDelayed(()-> {
      if(llAlertWindow != null) {
        llAlertWindow.setVisibility(View.GONE);
      }
    }, 1000);
  }

  /**
   * Same banner with a given string resource, used for the recording result messages.
   */
  private void showAlertDialog(int id) {
    if (llAlertWindow == null || tvAlertTitle == null) return;
    llAlertWindow.setVisibility(View.VISIBLE);
    tvAlertTitle.setText(id);
    handler.postDelayed(()-> {
      if(llAlertWindow != null) {
        llAlertWindow.setVisibility(View.GONE);
      }
    }, 1000);
  }
  //endregion

}
