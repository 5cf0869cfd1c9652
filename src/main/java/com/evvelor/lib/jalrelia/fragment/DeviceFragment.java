/*
 * Device settings screen for the connected measuring device. It loads the current device record
 * from the local database into the shared O2Constant.sO2Device, picks branch-specific layout
 * stubs, and fills labels for battery, thresholds, vibration and screen settings. EventBus events
 * for connection, service discovery, network, info, data acks, firmware patch and factory reset
 * drive refreshes through initDevice, flushUI, doConnected and doDisConnect. Switch changes and
 * factory reset are written to the device over BLE through BTWriteUtils. The update badge is
 * recoloured locally and mirrored as a message to a handler the host can supply through
 * setHandler.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.common.CommonDelegate;
import com.evvelor.baselib.events.EventBusUtils;
import com.evvelor.baselib.events.EventMessage;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.activity.AboutActivity;
import com.evvelor.lib.jalrelia.activity.BloodOxygenRemindActivity;
import com.evvelor.lib.jalrelia.activity.DetailActivity;
import com.evvelor.lib.jalrelia.activity.DeviceUpdateActivity;
import com.evvelor.lib.jalrelia.activity.HRLowThresholdActivity;
import com.evvelor.lib.jalrelia.activity.HRUpThresholdActivity;
import com.evvelor.lib.jalrelia.activity.HeartRateRemindActivity;
import com.evvelor.lib.jalrelia.activity.HelpCenterActivity;
import com.evvelor.lib.jalrelia.activity.HelpCenterLookeeActivity;
import com.evvelor.lib.jalrelia.activity.HrReminderActivity;
import com.evvelor.lib.jalrelia.activity.IntensityActivity;
import com.evvelor.lib.jalrelia.activity.ScreenBrightnessActivity;
import com.evvelor.lib.jalrelia.activity.ScreenModeActivity;
import com.evvelor.lib.jalrelia.activity.ScreenModeNewActivity;
import com.evvelor.lib.jalrelia.activity.SoundSizeActivity;
import com.evvelor.lib.jalrelia.activity.SpO2ReminderActivity;
import com.evvelor.lib.jalrelia.activity.ThresholdActivity;
import com.evvelor.lib.jalrelia.activity.WearO2ReminderActivity;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.constant.BranchCodes;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.element.O2MobilePatch;
import com.evvelor.lib.jalrelia.element.O2MobilePatch_DFU;
import com.evvelor.lib.jalrelia.eventbusevent.BooleanEvent;
import com.evvelor.lib.jalrelia.eventbusevent.DealDataEvent;
import com.evvelor.lib.jalrelia.eventbusevent.DetailFragInteractionEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FactoryResetEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushBVEvent;
import com.evvelor.lib.jalrelia.eventbusevent.GetInfoEvent;
import com.evvelor.lib.jalrelia.eventbusevent.NetWorkEvent;
import com.evvelor.lib.jalrelia.eventbusevent.O2MobilePatchEvent_DFU;
import com.evvelor.lib.jalrelia.eventbusevent.ServiceEvent;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.tools.NetWorkUtils;
import com.evvelor.lib.jalrelia.tools.ToastUtils;
import com.evvelor.lib.jalrelia.utils.CustUtils;
import com.evvelor.lib.jalrelia.utils.CustomerUtil;
import com.evvelor.lib.jalrelia.utils.GeneralUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.evvelor.lib.jalrelia.utils.PrefUtil;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.utils.RemoteLinkerUtils;
import com.evvelor.lib.jalrelia.utils.UpdateVersionUtils;
import com.evvelor.lib.jalrelia.utils.ViewUtil;
import com.evvelor.lib.jalrelia.widget.BatteryView;
import com.evvelor.lib.jalrelia.widget.FactoryResetCompletedDialog;
import com.evvelor.lib.jalrelia.widget.FactoryResetDialog;
import com.xtremeprog.sdk.ble.IBle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.x;

public class DeviceFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.rl_fragment_head)
    RelativeLayout rl_fragment_head;
    @BindView(R.id.rl_add_no_blue)
    RelativeLayout rl_no_blue;
    @BindView(R.id.rl_choose_device)
    RelativeLayout rl_choose_device;
    @BindView(R.id.rl_switch)
    RelativeLayout rl_switch;
    @BindView(R.id.rl_screen_brightness)
    RelativeLayout rl_screen_brightness;
    @BindView(R.id.rl_screen_mode)
    RelativeLayout rl_screen_mode;
    @BindView(R.id.rl_device_update)
    RelativeLayout rl_device_update;
    @BindView(R.id.rl_factory_reset)
    RelativeLayout rl_factory_reset;
    @BindView(R.id.rl_customer_service)
    RelativeLayout rl_customer_service;
    @BindView(R.id.rl_setting_about)
    RelativeLayout rl_setting_about;
    @BindView(R.id.rl_add_other_remote_view)
    RelativeLayout rl_add_other_remote_view;
    @BindView(R.id.rl_threshold)
    RelativeLayout rl_threshold;
    @BindView(R.id.rl_intensity)
    RelativeLayout rl_intensity;
    @BindView(R.id.hr_reminder)
    RelativeLayout hrReminder;
    @BindView(R.id.rl_visit_wellue)
    RelativeLayout rl_visit_wellue;
    @BindView(R.id.rl_threshold_plus)
    RelativeLayout rlThresholdPlus;
    @BindView(R.id.rl_reminder_in_device)
    RelativeLayout rlReminderInApp;
    @BindView(R.id.rlOfflineReminder)
    RelativeLayout rlOfflineReminder;
    @BindView(R.id.rl_intensity_vibration_plus)
    RelativeLayout rlIntensityVibrationPlus;
    @BindView(R.id.rl_sound_size)
    RelativeLayout rlSoundSize;
    @BindView(R.id.rl_screen_mode_plus)
    RelativeLayout rlScreenModePlus;
    @BindView(R.id.tvScreenModeValues)
    TextView tvScreenModeValues;
    @BindView(R.id.tvThresholdVolumePlus)
    TextView tvThresholdVolumePlus;
    @BindView(R.id.tvIntensityVibrationPlus)
    TextView tvIntensityVibrationPlus;
    @BindView(R.id.tvHrReminderVal)
    TextView tvHrReminderVal;
    @BindView(R.id.rl_hr_reminder_plus)
    RelativeLayout rlHrReminderPlus;
    @BindView(R.id.tvThresholdValPlus)
    TextView tvThresholdValPlus;
    @BindView(R.id.tvHeartValPlus)
    TextView tvHeartValPlus;
    @BindView(R.id.linearReminder)
    LinearLayout linearReminder;
    @BindView(R.id.linearDevice)
    LinearLayout linearDevice;

    @BindView(R.id.rl_new_products)
    RelativeLayout rlNewProducts;
    @BindView(R.id.rl_buy_accessories)
    RelativeLayout rlBuyAccessories;
    @BindView(R.id.st_switch)
    Switch st_switch;
    @BindView(R.id.bv_battery)
    BatteryView bv_battery;
    @BindView(R.id.tv_battery)
    TextView tv_battery;
    @BindView(R.id.tv_choose_device)
    TextView tv_choose_device;
    @BindView(R.id.tv_switch)
    TextView tv_switch;
    @BindView(R.id.tv_screen_brightness)
    TextView tv_screen_brightness;
    @BindView(R.id.tv_screen_mode)
    TextView tv_screen_mode;
    @BindView(R.id.tv_screen_brightness_val)
    TextView tv_screen_brightness_val;
    @BindView(R.id.tv_screen_mode_val)
    TextView tv_screen_mode_val;
    @BindView(R.id.tv_device_update)
    TextView tv_device_update;
    @BindView(R.id.tv_factory_reset)
    TextView tv_factory_reset;
    @BindView(R.id.o2_name)
    TextView o2_name;
    @BindView(R.id.o2_disconnected)
    TextView o2_disconnected;
    @BindView(R.id.tv_intensity)
    TextView tv_intensity;
    @BindView(R.id.tvReminderSwitch)
    TextView tvReminderSwitch;

    @BindView(R.id.tv_threshold)
    TextView tv_threshold;
    @BindView(R.id.reminderSwitch)
    Switch reminderSwitch;
    @BindView(R.id.reminderSwitchPlus)
    Switch reminderSwitchPlus;
    @BindView(R.id.offlineReminderSwitch)
    Switch offlineReminderSwitch;
    @BindView(R.id.update_redpoint)
    TextView update_redpoint;
    @BindView(R.id.tv_threshold_val)
    TextView tv_threshold_val;

    @BindView(R.id.tv_intensity_val)
    TextView tv_intensity_val;
    @BindView(R.id.online_settings_page)
    LinearLayout online_settings_page;
    @BindView(R.id.initial_vibration_page)
    LinearLayout initial_vibration_page;
    /**
     * Created on the first factory-reset tap and reused on later taps, so the OK listener is set
     * again on the same instance each time the dialog is shown.
     */
    FactoryResetDialog factoryResetDialog = null;
    @BindView(R.id.alarm_title)
    TextView alarmTitle;


    /**
     * Labels greyed out together by doDisConnect and re-enabled by doConnected through
     * setEnableTextViews; built once in onCreateView after binding.
     */
    private ArrayList<TextView> textViewArrayList;
    private ArrayList<TextView> vibTextsArrayList;
    private ArrayList<TextView> o2RingHRCheckList;

    public DeviceFragment() {
    }

    /**
     * Set in onAttach and cleared in onDetach, so code that runs after the fragment is detached
     * reads null here.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Does nothing beyond the base class until setHandler swaps it out; showRedPoint and
     * hideRedPoint send their message codes here, so the badge state only reaches outside code
     * once a real handler is supplied.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
        }
    };

    public void setHandler(Handler handler1) {
        handler = handler1;
    }

    private DetailActivity.ViewPagerAdapter adapter;

    public void setAdapter(DetailActivity.ViewPagerAdapter adapter) {
        this.adapter = adapter;

    }

    private IBle mBle;
    private DbManager db;
    /**
     * Message codes sent to the handler above: 1 when the update badge is shown, 2 when it is
     * hidden.
     */
    private int showRedPoint = 1;
    private int hideRedPoint = 2;
    private O2MobilePatch o2MobilePatch;
    /**
     * Latest firmware patch received through OnO2MobilePatchEvent; while it is null, onResume asks
     * for the version instead of comparing versions.
     */
    private O2MobilePatch_DFU o2MobilePatchDfu;
    private DetailActivity detailActivity;

    private boolean shouldRefresh = false;
    /**
     * True between onPause and onResume; showFactoryResetComplete checks it and skips showing its
     * dialog while the fragment is paused.
     */
    private boolean isPaused;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods can fire for
        // the whole life of the fragment object.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through a cloned inflater wrapped in the app's current theme, so
        // themed attributes in the layout resolve against that theme rather than the host
        // activity's.
        int resId = ThemeConstant.getThemeResId();
        Context context = new ContextThemeWrapper(mContext, resId);
        final LayoutInflater cloneInContext = inflater.cloneInContext(context);
        View viewPager = cloneInContext.inflate(R.layout.fragment_device, container, false);

        // Exactly one pair of stubs is inflated per branch: the SpO2 threshold stub plus
        // vs_intensity1 for app-reminder builds, the SpO2 threshold plus vs_intensity for the
        // isOxyfit branch, otherwise the plain threshold plus vs_intensity.
        if (BranchCodes.hasAppReminder()) {
            ViewStub vsThresholdPlus = viewPager.findViewById(R.id.vs_threshold_spo2);
            vsThresholdPlus.inflate();

            ViewStub vsIntensity1 = viewPager.findViewById(R.id.vs_intensity1);
            vsIntensity1.inflate();
        } else {
            LogUtils.wtf(BranchCodes.hasAppReminder() + "0000");
            if (BranchCodes.isOxyfit()) {
                ViewStub vsThreshold = viewPager.findViewById(R.id.vs_threshold_spo2);
                vsThreshold.inflate();
                ViewStub vsIntensity = viewPager.findViewById(R.id.vs_intensity);
                vsIntensity.inflate();
            } else {
                ViewStub vsThreshold = viewPager.findViewById(R.id.vs_threshold);
                ViewStub vsIntensity = viewPager.findViewById(R.id.vs_intensity);
                vsThreshold.inflate();
                vsIntensity.inflate();
            }
        }
        // Binding must come after the stub inflation above; views inside a stub are not in the
        // hierarchy until it is inflated.
        ButterKnife.bind(this, viewPager);

        BaseApplication applicationContext = (BaseApplication) getActivity().getApplicationContext();
        // The BLE application object is looked up by its class-name key in the shared app map, and
        // both the BLE handle and the database manager come from it.
        BleApplication application = (BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = application.getIBle();
        db = x.getDb(application.getDaoConfig());

        textViewArrayList = new ArrayList<>(Arrays.asList
                (o2_name, tv_switch, tv_screen_brightness, tv_screen_mode, tv_device_update, tv_intensity,
                        tv_threshold, tv_factory_reset));
        vibTextsArrayList = new ArrayList<>(Arrays.asList(
                tv_intensity, tv_intensity_val, tv_threshold, tv_threshold_val
        ));

        // initView sets the switches' starting checked states before initListener attaches their
        // listeners, so that initial setup does not trigger BLE writes or preference saves.
        initView();
        setAudio();
        initListener();
        return viewPager;
    }

    /**
     * Only runs with a non-empty branch code; plus-type devices show the reminder and device
     * sections and hide the initial vibration page, and the two listed device codes also hide that
     * page.
     */
    private void initVisibility() {
        String branchCode = O2Constant.sO2Device.getBranchCode();
        if (!TextUtils.isEmpty(branchCode)) {
            if (BranchCodes.isO2PlusDevice()) {
                linearReminder.setVisibility(View.VISIBLE);
                linearDevice.setVisibility(View.VISIBLE);
                initial_vibration_page.setVisibility(View.GONE);
            }
            if (branchCode.equals(O2Constant.O22303_DEVICES) || branchCode.equals(O2Constant.O22101_DEVICES)) {
                initial_vibration_page.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The shop and help rows start hidden and are shown again below only when the device record
     * and customer checks allow it.
     */
    private void initView() {
        rl_customer_service.setVisibility(View.GONE);
        rl_visit_wellue.setVisibility(View.GONE);
        rlNewProducts.setVisibility(View.GONE);
        rlBuyAccessories.setVisibility(View.GONE);


        try {
            // With no saved serial, the first O2Device row in the database is used; otherwise the
            // row whose id equals the saved serial. Any exception is only logged, so the shared
            // device may end up null and the method then returns early.
            if (PreferenceUtils.readStrPreferences(mContext, "current_device_SN") == null) {
                O2Constant.sO2Device = db.selector(O2Device.class).findFirst();
            } else {
                O2Constant.sO2Device = db.findById(O2Device.class, PreferenceUtils.readStrPreferences
                        (mContext, "current_device_SN"));
            }
            // For non-app-reminder builds, a stored motor of "0" leaves the vibration switch
            // checked only on the isOxyfit branch; any other value is remembered in
            // formerIntensity so switching vibration back on restores it.
            if (!BranchCodes.hasAppReminder()) {
                if (O2Constant.sO2Device.getCurMotor() != null && O2Constant.sO2Device.getCurMotor().equals("0")) {
                    st_switch.setChecked(BranchCodes.isOxyfit());
                } else {
                    O2Constant.formerIntensity = O2Constant.sO2Device.getCurMotor();
                }
            }


        } catch (Exception e) {
            LogTool.d("DeviceFragment---initView:" + e.getMessage());
        }

        if (O2Constant.sO2Device == null) {
            return;
        }

        initVisibility();

        if (BranchCodes.hasAppReminder()) {
            if (!PrefUtil.readBoolDefTruePresetPref(mContext, "wearo2_buzzer_switch")) {
                reminderSwitch.setChecked(false);
            }
        }


        if (O2Constant.sO2Device != null) {
            String deviceName = O2Constant.sO2Device.getDeviceName();
            LogUtils.e("deviceName：" + deviceName + "branchCode：" + O2Constant.sO2Device.getBranchCode());

            // substring(0, 3) needs a name of at least three characters. For a name ending in
            // "1234" with branch code "21010002", the label becomes a fixed prefix followed by
            // "1234".
            if (O2Constant.sO2Device.getDeviceName().substring(0, 3).equals("O2 ")) {
                LogTool.d("BranchCode -- checko2" + O2Constant.sO2Device.getBranchCode());
                if (O2Constant.sO2Device.getBranchCode().length() != 0 && O2Constant.sO2Device.getBranchCode().equals("21010002")) {
                    o2_name.setText("Checkme O2 Lite " + deviceName.substring(deviceName.length() - 4));
                } else {
                    o2_name.setText(O2Constant.sO2Device.getProductName());
                    // When CustUtils.getMedCert() returns the character '1', the whole online
                    // settings page is hidden for this device type.
                    if(CustUtils.getMedCert() == '1'){
                        online_settings_page.setVisibility(View.GONE);
                    }
                }
                hideO2RingSetting();
            } else if (O2Constant.sO2Device.getBranchCode().length() != 0 && O2Constant.sO2Device.getBranchCode().substring(0, 4).equals("2303")) {
                LogTool.d("BranchCode" + O2Constant.sO2Device.getBranchCode());
                o2_name.setText("SleepO2 Lite" + deviceName.substring(deviceName.length() - 5));
                hideO2RingSetting();
            } else {
                LogTool.d("BranchCode" + O2Constant.sO2Device.getBranchCode());
                o2_name.setText(O2Constant.sO2Device.getProductName());

                if (!O2Constant.sO2Device.getDeviceName().contains("O2Ring")) {
                    hideO2RingSetting();
                }
            }

            // The help row follows CustomerUtil.isNoHelpCenterDevice: hidden when it returns true,
            // shown otherwise.
            if (CustomerUtil.isNoHelpCenterDevice(mContext)) {
                rl_customer_service.setVisibility(View.GONE);
            } else {
                rl_customer_service.setVisibility(View.VISIBLE);
            }
            final String branchCode = O2Constant.sO2Device.getBranchCode();
            // The three shop rows share one visibility: hidden when CustomerUtil.isWebsiteVis
            // returns true or the branch code is empty, shown otherwise.
            if (CustomerUtil.isWebsiteVis(mContext) || TextUtils.isEmpty(branchCode)) {
                rl_visit_wellue.setVisibility(View.GONE);
                rlNewProducts.setVisibility(View.GONE);
                rlBuyAccessories.setVisibility(View.GONE);
            } else {
                rl_visit_wellue.setVisibility(View.VISIBLE);
                rlNewProducts.setVisibility(View.VISIBLE);
                rlBuyAccessories.setVisibility(View.VISIBLE);
            }
            // One preference, true by default, seeds both offline-reminder switches, and both
            // listeners write back to that same key.
            boolean readBoolDefTruePresetPref = PrefUtil.readBoolDefTruePresetPref(mContext, "device_offline_reminder_switch");
            reminderSwitchPlus.setChecked(readBoolDefTruePresetPref);
            displayOxyfitSetting();
            if (BranchCodes.hasOfflineReminder()) {
                rlOfflineReminder.setVisibility(View.VISIBLE);
                offlineReminderSwitch.setChecked(readBoolDefTruePresetPref);
            }
        } else {
            o2_name.setText("");
            rl_customer_service.setVisibility(View.GONE);
        }
    }

    private void displayOxyfitSetting() {
        if (BranchCodes.isOxyfit()) {
            rlReminderInApp.setVisibility(View.GONE);
        }
    }

    /**
     * requireNonNull throws if the fragment has no activity, and getPackageInfo can throw
     * NameNotFoundException; both reach the caller through the throws clause.
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = Objects.requireNonNull(getActivity())
                .getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        return packageInfo.versionName;
    }

    /**
     * Runs on the main thread; it serves the version request posted from onResume and the battery
     * animation ticks posted every second by doBatteryTimer.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case O2Constant.MSG_GET_VERSION:
                    UpdateVersionUtils.Companion.getO2Version(mContext);
                    break;
                // Each tick adds 20 to the shown power: 40 becomes 60, 80 becomes exactly 100, and
                // 90 would pass 100 so it wraps to 0, giving a repeating fill animation.
                case 1009:
                    // battery animation while charging
                    if (bv_battery.getPower() + 20 > 100) {
                        bv_battery.setPower(0);
                    } else if (bv_battery.getPower() + 20 == 100) {
                        bv_battery.setPower(100);
                    } else {
                        bv_battery.setPower(bv_battery.getPower() + 20);
                    }
                    break;
            }
        }
    };

    /**
     * Every row is routed to onClick, which branches on the view id.
     */
    private void initListener() {
        rl_no_blue.setOnClickListener(this);
        rlReminderInApp.setOnClickListener(this);
        rl_threshold.setOnClickListener(this);
        rl_choose_device.setOnClickListener(this);
        rl_device_update.setOnClickListener(this);
        rl_intensity.setOnClickListener(this);
        rl_factory_reset.setOnClickListener(this);
        rl_customer_service.setOnClickListener(this);
        rl_setting_about.setOnClickListener(this);
        rl_add_other_remote_view.setOnClickListener(this);
        rl_screen_brightness.setOnClickListener(this);
        rl_screen_mode.setOnClickListener(this);
        hrReminder.setOnClickListener(this);
        rl_visit_wellue.setOnClickListener(this);
        rlNewProducts.setOnClickListener(this);
        rlBuyAccessories.setOnClickListener(this);
        rlThresholdPlus.setOnClickListener(this);
        rlHrReminderPlus.setOnClickListener(this);
        rlIntensityVibrationPlus.setOnClickListener(this);
        rlSoundSize.setOnClickListener(this);
        rlScreenModePlus.setOnClickListener(this);

        // Only acts on non-app-reminder builds with a loaded device. Checking sends
        // formerIntensity to the device and stores it on the shared record; unchecking stores and
        // sends "0" and disables the intensity and threshold rows.
        st_switch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (O2Constant.sO2Device == null) return;
            if (!BranchCodes.hasAppReminder()) {
                if (st_switch.isChecked()) {
                    checkSwitch(O2Constant.formerIntensity);

                    O2Constant.sO2Device.setCurMotor(O2Constant.formerIntensity);

                    doChecked();
                } else {
                    O2Constant.sO2Device.setCurMotor("0");
                    checkSwitch("0");
                    doNotChecked();
                }
            }
        });
        // The new state is saved and broadcast as a buzzer_toggle event before anything else.
        // Turning it on also shows a notice built from HTML, with the middle phrase in bold and
        // the items separated by line breaks.
        reminderSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            PrefUtil.saveDefaultPref(mContext, "wearo2_buzzer_switch", isChecked);
            EventBus.getDefault().post(new DetailFragInteractionEvent("buzzer_toggle", isChecked));
            if (isChecked) {
                Spanned spanned = Html.fromHtml("- " + getString(R.string.alarm_notice_1) + "<br/>- " +
                        getString(R.string.alarm_notice_21) + " <b>" + getString(R.string.alarm_notice_22) +
                        "</b><br/>- " + getString(R.string.alarm_notice_3) + "<br/>- " + getString(R.string.alarm_notice_4));
                new AlertDialog.Builder(mContext).setTitle(R.string.notice).setMessage(spanned).
                        setPositiveButton(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
            }
        });
        offlineReminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PrefUtil.saveDefaultPref(mContext, "device_offline_reminder_switch", isChecked);
        });
        reminderSwitchPlus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PrefUtil.saveDefaultPref(mContext, "device_offline_reminder_switch", isChecked);
        });
    }

    /**
     * Resets isPaused, then either requests the firmware version (no cached patch and network
     * available) or compares the cached patch to the device version when connected. The badge and
     * battery views are refreshed in both cases.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        LogUtils.wtf("device onResume");
        if (O2Constant.sO2Device != null) {
            postOxyfitTimerEvent(false);
            if (o2MobilePatchDfu == null && NetWorkUtils.isNetWorkAvailable(getActivity())) {
                MsgUtils.sendMsg(mHandler, O2Constant.MSG_GET_VERSION);

            } else if (O2Constant.connected && NetWorkUtils.isNetWorkAvailable(getActivity()) && o2MobilePatchDfu != null) {
                final String cloudVersion = o2MobilePatchDfu.getFirmware().getVersion();
                final String curVersion = O2Constant.sO2Device.getSoftwareVer();
                com.xtremeprog.sdk.ble.LogUtils.d("get version cur" + curVersion);
                if (MyStringUtils.isUpdateAvailable(cloudVersion, curVersion)) {
                    showRedPoint();
                } else {
                    hideRedPoint();
                }
            }
        }
        flushAddOtherRemoteViewItem();
        flushUI();
    }

    /**
     * Caches the patch for the later connect and network handlers. The badge is shown only while
     * connected; with no newer version it is hidden; a newer version seen while disconnected
     * leaves the badge as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnO2MobilePatchEvent(O2MobilePatchEvent_DFU o2MobilePatchEvent) {
        LogTool.d("DUF接收事件");
        o2MobilePatchDfu = o2MobilePatchEvent.getO2MobilePatch();
        final String cloudVersionDFU = o2MobilePatchDfu.getFirmware().getVersion();
        final String curVersion = O2Constant.sO2Device.getSoftwareVer();
        LogTool.d("DUF接收事件,从服务器中获取到的版本：" + cloudVersionDFU + "当前版本：" + curVersion);
        if (MyStringUtils.isUpdateAvailable(cloudVersionDFU, curVersion)) {
            if (O2Constant.connected) {
                showRedPoint();
            }
        } else { //No update
            hideRedPoint();
        }
    }

    /**
     * Refreshes labels first, then sets the badge: hidden on disconnect or without network, shown
     * only when connected with network and a cached patch newer than the device software.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBooleanEvent(BooleanEvent event) {
        initDevice();
        LogTool.d("initDevice onBooleanEvent");
        if (!event.isConnected()) {
            doDisConnect();
            hideRedPoint();
        } else if (event.isConnected()  && NetWorkUtils.isNetWorkAvailable(getActivity())) { //有网络
            if (o2MobilePatchDfu != null && MyStringUtils.isUpdateAvailable(o2MobilePatchDfu.getFirmware().getVersion(), O2Constant.sO2Device.getSoftwareVer())) { //有新版本
                com.xtremeprog.sdk.ble.LogUtils.d("boolen event");
                showRedPoint();
            } else { //No update
                hideRedPoint();
            }
        } else {//无网络
            hideRedPoint();
        }

        // Plus-type devices sound the alarm when the offline-reminder preference is on; other
        // devices sound it when CustomerUtil.isSoundVibration returns false. vibeAndRing then
        // checks again that the device is disconnected and the preference is set.
        if (BranchCodes.isO2PlusDevice()) {
            if (PrefUtil.readBoolDefTruePresetPref(mContext, "device_offline_reminder_switch")) {
                vibeAndRing();
            }
        } else {
            if (!CustomerUtil.isSoundVibration(getActivity())) {
                vibeAndRing();
            }
        }
    }

    /**
     * On success the connected layout is applied and the badge is shown when a newer patch is
     * cached; if there is no update the badge is not hidden here. On failure it is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvent(ServiceEvent event) {
        initDevice();
        LogTool.d("initDevice onServiceEvent");
        if (event.isSuccessed()) {
            doConnected();
            if (NetWorkUtils.isNetWorkAvailable(getActivity())) { //有网络
                if (o2MobilePatchDfu != null && MyStringUtils.isUpdateAvailable(o2MobilePatchDfu.getFirmware().getVersion(), O2Constant.sO2Device.getSoftwareVer())) { //有新版本
                    showRedPoint();
                    com.xtremeprog.sdk.ble.LogUtils.d("Service event");
                }
            }
        } else {
            hideRedPoint();
        }
    }


    /**
     * Shows the badge only when the network is up, the device is connected and the cached patch is
     * newer; every other case hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkEvent(NetWorkEvent event) {
        if (event.isConnected() && O2Constant.connected) { //有网络
            if (o2MobilePatchDfu != null && MyStringUtils.isUpdateAvailable(o2MobilePatchDfu.getFirmware().getVersion(), O2Constant.sO2Device.getSoftwareVer())) { //有新版本
                showRedPoint();
            } else { //No update
                hideRedPoint();
            }
        } else {//无网络
            hideRedPoint();
        }
    }

    /**
     * Recolours the badge locally and also sends the show code to whichever handler is current.
     */
    private void showRedPoint() {
        update_redpoint.setTextColor(Color.parseColor("#ff4343"));
        update_redpoint.invalidate();
        com.xtremeprog.sdk.ble.LogUtils.d("----show redpoint");
        MsgUtils.sendMsg(handler, showRedPoint);
    }

    /**
     * A fully transparent colour hides the badge text without changing its visibility or layout.
     */
    private void hideRedPoint() {
        update_redpoint.setTextColor(Color.parseColor("#00000000"));
        MsgUtils.sendMsg(handler, hideRedPoint);
        com.xtremeprog.sdk.ble.LogUtils.d("devFrag hide redpoint");
    }

    /**
     * Re-reads the device labels, then applies the connected or disconnected layout; in offline
     * mode the online settings page is also hidden while disconnected.
     */
    private void flushUI() {
        LogTool.d("initDevice in flushUI--isOfflineMode -- " + O2Constant.isOfflineMode);
        initDevice();
        if (O2Constant.connected) {
            doConnected();
        } else {
            doDisConnect();
            if(O2Constant.isOfflineMode){
                online_settings_page.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both remote-view rows are hidden together for Lookee devices and shown for all others.
     */
    private void flushAddOtherRemoteViewItem() {
        if (CustomerUtil.isLookeeDevice(getActivity())) {
            rl_no_blue.setVisibility(View.GONE);
            rl_add_other_remote_view.setVisibility(View.GONE);
        } else {
            rl_no_blue.setVisibility(View.VISIBLE);
            rl_add_other_remote_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disables the online settings controls but re-enables the in-app and offline reminder rows,
     * so reminders can still be changed while disconnected; device selection stays clickable.
     */
    private void doDisConnect() {
        update_redpoint.setTextColor(Color.parseColor("#00000000"));
        bv_battery.setVisibility(View.GONE);
        tv_battery.setVisibility(View.GONE);
        o2_disconnected.setVisibility(View.VISIBLE);
        rl_choose_device.setClickable(true);
        ViewUtil.enableControls(false, online_settings_page);
        ViewUtil.enableControls(true, rlReminderInApp);
        ViewUtil.enableControls(true, rlOfflineReminder);
        setEnableTextViews(false, textViewArrayList);
        tv_choose_device.setEnabled(true);
    }

    private void setEnableTextViews(boolean enabled, ArrayList<TextView> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setEnabled(enabled);
        }
    }

    /**
     * The timer is shared through O2Constant, and callers only come here when it is null. Ticks
     * start after one second, repeat every second, and are posted to mHandler so the view updates
     * happen on the main thread.
     */
    private void doBatteryTimer() {
        if (O2Constant.batteryTimer == null) {
            O2Constant.batteryTimer = new Timer();
        }
        O2Constant.batteryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MsgUtils.sendMsg(mHandler, 1009);
            }
        }, 1000, 1000);
    }

    /**
     * After 50 ms the reconnect flag is cleared and an info packet is written to the current
     * device address.
     */
    private void doGetInfo() {
        x.task().postDelayed(() -> {
            O2Constant.reConnectEvent = false;
            BTWriteUtils.writeInfoPkg(O2Constant.sDeviceAddress, mBle, "write info");
        }, 50);
    }

    /**
     * A cancel event stops the battery animation and refreshes. Otherwise, only while connected,
     * device info is requested, the animation starts if the battery state is "1" and no timer runs
     * yet, and the screen refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInfoEvent(GetInfoEvent event) {
        if (event.isCancel()) {
            O2Constant.cancelBatteryTimer();
            flushUI();
        } else {
            if (O2Constant.connected) {
                doGetInfo();
                if (O2Constant.sO2Device.getCurBatState().equals("1") && O2Constant.batteryTimer == null) {
                    doBatteryTimer();
                }
                flushUI();
            }
        }
    }

    /**
     * Starts the battery animation under the same rule as onGetInfoEvent, then refreshes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlushEvent(FlushBVEvent event) {
        if (O2Constant.sO2Device.getCurBatState().equals("1") && O2Constant.batteryTimer == null) {
            doBatteryTimer();
        }
        flushUI();
    }

    /**
     * The power level is left to the timer animation; only the label, the charging flag and the
     * green colour are set here.
     */
    private void charging() {
        tv_battery.setText(getResources().getString(R.string.charging));
        bv_battery.setCharging(true);
        bv_battery.setColor(getResources().getColor(R.color.green));
    }

    /**
     * Stops the animation and shows the stored level; when MyStringUtils.getBAT gives a value
     * below 30 the battery is drawn red, otherwise green.
     */
    private void notCharging() {
        O2Constant.cancelBatteryTimer();
        bv_battery.setCharging(false);
        bv_battery.setPower(MyStringUtils.getBAT(O2Constant.sO2Device.getCurBAT()));
        tv_battery.setText(O2Constant.sO2Device.getCurBAT());
        if (MyStringUtils.getBAT(O2Constant.sO2Device.getCurBAT()) < 30) {
            bv_battery.setColor(getResources().getColor(R.color.red));
        } else {
            bv_battery.setColor(getResources().getColor(R.color.green));
        }
    }

    /**
     * Any battery state other than "1" is treated as not charging. Device selection is locked
     * while connected, and the vibration controls follow the current switch state.
     */
    private void doConnected() {
        if (O2Constant.sO2Device != null) {
            if (!O2Constant.sO2Device.getCurBatState().equals("1")) {
                notCharging();
            } else {
                charging();
            }
        }
        o2_disconnected.setVisibility(View.GONE);
        rl_choose_device.setClickable(false);
        rl_device_update.setClickable(true);
        rl_factory_reset.setClickable(true);
        rl_screen_mode.setClickable(true);
        rl_screen_brightness.setClickable(true);
        ViewUtil.enableControls(true, online_settings_page);
        setEnableTextViews(true, textViewArrayList);
        tv_choose_device.setEnabled(false);
        if (st_switch.isChecked()) {
            doChecked();
        } else {
            doNotChecked();
        }
        st_switch.setClickable(true);
        st_switch.setEnabled(true);

    }

    /**
     * The value is stored in O2Constant.sCurMotor before the parameter-sync packet {"SetMotor":
     * value} is written with code 8.
     */
    private void checkSwitch(String cur_motor) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SetMotor", cur_motor);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        O2Constant.sCurMotor = cur_motor;
        BTWriteUtils.writeParaSyncPkg(jsonObject, O2Constant.sDeviceAddress, mBle, "write para sync", 8);
    }

    /**
     * Same pattern as checkSwitch, with the key SetHRSwitch, the shared field sHeartRateSwitch and
     * code 16.
     */
    private void hrSwitch(String switch_flag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SetHRSwitch", switch_flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        O2Constant.sHeartRateSwitch = switch_flag;
        BTWriteUtils.writeParaSyncPkg(jsonObject, O2Constant.sDeviceAddress, mBle, "write para sync", 16);
    }

    private void doChecked() {
        ViewUtil.enableControls(true, initial_vibration_page);
    }

    /**
     * App-reminder builds leave the intensity and threshold rows enabled even when vibration is
     * off.
     */
    private void doNotChecked() {
        if (!BranchCodes.hasAppReminder()) {
            ViewUtil.enableControls(false, rl_intensity);
            ViewUtil.enableControls(false, rl_threshold);
        }
    }

    /**
     * Releases the player and the shared battery timer before unregistering from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseSound();
        O2Constant.cancelBatteryTimer();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every label update is inside one try block, so a null field or a non-numeric string from
     * Integer.valueOf stops the remaining updates and is only logged.
     */
    private void initDevice() {
        if (O2Constant.sO2Device == null) return;

        try {
            showMotorVal();
            initSetting();
            if (BranchCodes.hasAlarmSwitch()) {
                // With the heart-rate switch at "1" and thresholds "50" and "120", the label reads
                // "50, 120"; any other value shows the off text.
                if (O2Constant.sO2Device.getHeartRateSwitch() != null &&
                        O2Constant.sO2Device.getHeartRateSwitch().equals("1")) {
                    tvHrReminderVal.setText(O2Constant.sO2Device.getHeartRateLowThr()
                            .concat(", ".concat(O2Constant.sO2Device.getHeartRateHighThr())));
                    LogTool.d("initDevice hrswitch on");
                } else {
                    tvHrReminderVal.setText(R.string.off);
                }

                if (O2Constant.sO2Device.getOxiSwitch() != null &&
                        O2Constant.sO2Device.getOxiSwitch().equals("1")) {
                    tv_threshold_val.setText(O2Constant.sO2Device.getCurOxiThr().concat("%"));
                } else {
                    tv_threshold_val.setText(R.string.off);
                    // An SpO2 alarm switch that is off also resets the vibration switch, so it
                    // stays checked only on the isOxyfit branch.
                    st_switch.setChecked(BranchCodes.isOxyfit());
                }

                // Only when O2Constant.deviceType equals this literal: lighting mode 0, 1 and 2
                // map to standard, always off and always on, and light strength 0, 1 and 2 map to
                // low, medium and high. Any other number leaves the label unchanged.
                if ("O2Ring".equals(O2Constant.deviceType)) {
                    int lightingMode = Integer.valueOf(O2Constant.sO2Device.getLightingMode());
                    if (lightingMode == 0) {
                        tv_screen_mode_val.setText(R.string.standard);
                    } else if (lightingMode == 1) {
                        tv_screen_mode_val.setText(R.string.always_off);
                    } else if (lightingMode == 2) {
                        tv_screen_mode_val.setText(R.string.always_on);
                    }

                    int lightStrength = Integer.valueOf(O2Constant.sO2Device.getLightStrength());

                    if (lightStrength == 0) {
                        tv_screen_brightness_val.setText(R.string.low_bright);
                    } else if (lightStrength == 1) {
                        tv_screen_brightness_val.setText(R.string.medium_bright);
                    } else if (lightStrength == 2) {
                        tv_screen_brightness_val.setText(R.string.high_bright);
                    }

                }
            } else if ("Oxylink".equals(O2Constant.deviceType)) {
                // For this device type a motor value of "0" shows off instead of the threshold
                // percentage.
                if (O2Constant.sO2Device.getCurMotor().equals("0")) {
                    tv_threshold_val.setText(R.string.off);
                } else {
                    tv_threshold_val.setText(O2Constant.sO2Device.getCurOxiThr().concat("%"));
                }
            } else {
                tv_threshold_val.setText(O2Constant.sO2Device.getCurOxiThr().concat("%"));
                if (O2Constant.sO2Device.getCurMotor().equals("0")) {
                    st_switch.setChecked(BranchCodes.isOxyfit());
                }
            }

        } catch (Exception e) {

            LogTool.d("DeviceFragment-initDevice:" + e.getMessage());
        }
    }

    /**
     * Choosing a device opens the picker through an implicit action with the theme id, and marks
     * the nav bar for refresh; outside the isOxyfit branch it also clears the current device and
     * enters offline mode.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_choose_device) {

            Intent intent = new Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE")
                    .putExtra("modelTheme", ThemeConstant.getThemeResId());
            startActivity(intent);

            O2Constant.needRefreshNavBar = true;
            O2Constant.needInitSync = false;
            if (!BranchCodes.isOxyfit()) {
                O2Constant.sDevice = null;
                O2Constant.isOfflineMode = true;
            }
        } else {
            if (id == R.id.rl_add_no_blue) {
                Intent intent1 = new Intent();
                intent1.setAction("noBle.app");
                this.startActivity(intent1);
            } else if (id == R.id.rl_device_update) {
                startActivityForResult(new Intent(getActivity(), DeviceUpdateActivity.class), 3);
            } else if (id == R.id.rl_intensity) {
                startActivity(new Intent(getActivity(), IntensityActivity.class));
            } else if (id == R.id.rl_screen_brightness) {
                startActivity(new Intent(getActivity(), ScreenBrightnessActivity.class));
            } else if (id == R.id.rl_screen_mode) {
                startActivity(new Intent(getActivity(), ScreenModeActivity.class));
            } else if (id == R.id.rl_hr_upthreshold) {
                startActivity(new Intent(getActivity(), HRUpThresholdActivity.class));
            } else if (id == R.id.rl_hr_lowthreshold) {
                startActivity(new Intent(getActivity(), HRLowThresholdActivity.class));
            } else if (id == R.id.rl_factory_reset) {
                showFactryResetDialog();
            } else if (id == R.id.rl_customer_service) {
                PreferenceUtils.readStrPreferences(getActivity(), "current_device_branch_code");
                if (CustomerUtil.isLookeeDevice(mContext)) {
                    startActivity(new Intent(mContext, HelpCenterLookeeActivity.class));
                } else {
                    startActivity(new Intent(mContext, HelpCenterActivity.class));
                }
            } else if (id == R.id.rl_setting_about) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            } else if (id == R.id.rl_add_other_remote_view) {
                // Signed-up users save their account info and go straight to the share-code
                // screen; everyone else gets the add-remote-view dialog.
                if (PreferenceUtils.isSignedUp(getActivity())) {// from device page to add more than one remote view
                    RemoteLinkerUtils.saveUserAccountInfo(getActivity());
                    CommonDelegate.getInstance().getRemoteLinkerDelegate().jumpToAcceptShareCodeActivity(getActivity());
                } else {
                    CommonDelegate.getInstance().getRemoteLinkerDelegate().showAddOtherRemoteViewDialog();
                }
            } else if (id == R.id.rl_threshold) {
                // The plain ThresholdActivity is opened only when neither hasAppReminder nor
                // isOxyfit is true; otherwise the SpO2 reminder screen opens.
                if (!BranchCodes.hasAppReminder() && !BranchCodes.isOxyfit()) {
                    startActivity(new Intent(getActivity(), ThresholdActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SpO2ReminderActivity.class));
                }
            } else if (id == R.id.hr_reminder) {
                startActivity(new Intent(getActivity(), HrReminderActivity.class));
            } else if (id == R.id.rl_reminder_in_device) {
                startActivity(new Intent(mContext, WearO2ReminderActivity.class));
            } else if (id == R.id.rl_visit_wellue) {
                startIntent("https://shop.example/");
            } else if (id == R.id.rl_new_products) {
                startIntent("https://shop.example/pages/app-landing-page-for-new-arrivals");
            } else if (id == R.id.rl_buy_accessories) {
                startIntent("https://shop.example/pages/accessories-for-products");
            } else if (id == R.id.rl_threshold_plus) {
                startActivity(new Intent(getActivity(), BloodOxygenRemindActivity.class));
            } else if (id == R.id.rl_hr_reminder_plus) {
                startActivity(new Intent(getActivity(), HeartRateRemindActivity.class));
            } else if (id == R.id.rl_intensity_vibration_plus) {
                // The same activity serves both rows; this one passes the "volume" extra and the
                // sound-size row passes none.
                Intent intentVolume = new Intent(getActivity(), SoundSizeActivity.class);
                intentVolume.putExtra("volume", "volume");
                startActivity(intentVolume);
            } else if (id == R.id.rl_sound_size) {
                Intent intentVibration = new Intent(getActivity(), SoundSizeActivity.class);
                startActivity(intentVibration);
            } else if (id == R.id.rl_screen_mode_plus) {
                startActivity(new Intent(getActivity(), ScreenModeNewActivity.class));
            }
            // Runs after every click except device selection, including ids that match none of the
            // branches above.
            postOxyfitTimerEvent(true);
        }
    }

    /**
     * Opens the address in any app that handles browsable VIEW intents.
     */
    private void startIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * For names containing either listed string: above 60 very strong, 41–60 strong, 21–40 medium,
     * 4–20 weak, 1–3 very weak; 0 or less leaves the label unchanged. Integer.valueOf throws on a
     * null or non-numeric motor value.
     */
    private void showMotorVal() {
        int cur_motor = Integer.valueOf(O2Constant.sO2Device.getCurMotor());

        if (O2Constant.sO2Device.getDeviceName().contains("O2BAND") || O2Constant.sO2Device.getDeviceName().contains("Oxyfit")) {
            if (cur_motor > 60) {
                tv_intensity_val.setText(R.string.very_strong);
            } else if (cur_motor > 40) {
                tv_intensity_val.setText(R.string.strong);
            } else if (cur_motor > 20) {
                tv_intensity_val.setText(R.string.medium);
            } else if (cur_motor > 3) {
                tv_intensity_val.setText(R.string.weak);
            } else if (cur_motor > 0) {
                tv_intensity_val.setText(R.string.very_weak);
            }
        } else {
            // Buzzer builds use the five O2Constant.alarm labels: for example 25 gives alarm[4],
            // 12 gives alarm[2], 3 gives alarm[0], and 0 shows off.
            if (BranchCodes.isBuzzer()) { //1~5
                if (cur_motor > 22) {
                    tv_intensity_val.setText(O2Constant.alarm[4]);
                } else if (cur_motor > 17) {
                    tv_intensity_val.setText(O2Constant.alarm[3]);
                } else if (cur_motor > 10) {
                    tv_intensity_val.setText(O2Constant.alarm[2]);
                } else if (cur_motor > 5) {
                    tv_intensity_val.setText(O2Constant.alarm[1]);
                } else if (cur_motor > 0) {
                    tv_intensity_val.setText(O2Constant.alarm[0]);
                } else {
                    tv_intensity_val.setText(R.string.off);
                }
            } else {
                // The lower bound for weak is 27 here. A value of 25 shows very weak in this
                // branch, and in the branch below it shows weak unless O2Constant.deviceType
                // equals the literal tested, which also raises the bound to 27.
                if (BranchCodes.isLowestAlarm27()) {
                    if (cur_motor > 80) {
                        tv_intensity_val.setText(R.string.very_strong);
                    } else if (cur_motor > 60) {
                        tv_intensity_val.setText(R.string.strong);
                    } else if (cur_motor > 40) {
                        tv_intensity_val.setText(R.string.medium);
                    } else if (cur_motor > 27) {
                        tv_intensity_val.setText(R.string.weak);
                    } else {
                        tv_intensity_val.setText(R.string.very_weak);
                    }
                } else {
                    if (cur_motor > 80) {
                        tv_intensity_val.setText(R.string.very_strong);
                    } else if (cur_motor > 60) {
                        tv_intensity_val.setText(R.string.strong);
                    } else if (cur_motor > 40) {
                        tv_intensity_val.setText(R.string.medium);
                    } else if (cur_motor > ("O2Ring".equals(O2Constant.deviceType) ? 27 : 20)) {
                        tv_intensity_val.setText(R.string.weak);
                    } else {
                        tv_intensity_val.setText(R.string.very_weak);
                    }
                }
            }
        }
    }

    /**
     * Only acknowledged commands refresh anything: status 8 redraws the motor label and status 23
     * redraws the settings rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDealDataEvent(DealDataEvent event) {
        if (O2Constant.status == 8 && event.getAckCmdOK()) {
            showMotorVal();
        } else if (O2Constant.status == 23 && event.getAckCmdOK()) {
            initSetting();
        }
    }

    /**
     * Any dialog already tagged factoryResetDialog is removed in the same transaction before the
     * reused instance is shown.
     */
    private void showFactryResetDialog() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("factoryResetDialog");

        if (prev != null) {
            fragmentTransaction.remove(prev);
        }

        fragmentTransaction.addToBackStack(null);

        if (factoryResetDialog == null) {
            factoryResetDialog = new FactoryResetDialog();
        }

        factoryResetDialog.show(fragmentTransaction, "factoryResetDialog");

        // OK writes the reset packet to the address of O2Constant.sDevice. After 3 seconds the
        // completed dialog is shown if the fragment is still added; a successful FactoryResetEvent
        // can show it sooner, and a later call replaces the earlier dialog by tag.
        factoryResetDialog.setOnClickOKListener(() -> {
            postOxyfitTimerEvent(true);
            BTWriteUtils.writeFactoryResetPkg(O2Constant.sDevice.getAddress(), mBle);

            DeviceFragment self = this;
            new Handler().postDelayed(() -> {
                if (self.isAdded()) {
                    self.showFactoryResetComplete();
                }
            }, 3000);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFactoryResetEvent(FactoryResetEvent event) {
        if (event.isSuccess()) {
            com.xtremeprog.sdk.ble.LogUtils.d("onFactoryResetEvent 成功");
            showFactoryResetComplete();
        } else {
            com.xtremeprog.sdk.ble.LogUtils.d("onFactoryResetEvent 不成功");
        }
    }

    /**
     * Posts the timer event with false first. The completed dialog is only shown while not paused;
     * otherwise the transaction is built and then dropped.
     */
    private void showFactoryResetComplete() {
        postOxyfitTimerEvent(false);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("factoryResetEndDialog");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.addToBackStack(null);
        FactoryResetCompletedDialog dialog = new FactoryResetCompletedDialog();
        if (!isPaused) {
            dialog.show(fragmentTransaction, "factoryResetEndDialog");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        LogUtils.wtf("device opause");
    }

    /**
     * Bound by ButterKnife to the same row that initListener also routes to onClick.
     */
    @OnClick(R.id.hr_reminder)
    public void onHrReminderClicked() {
        startActivity(new Intent(mContext, HrReminderActivity.class));
        postOxyfitTimerEvent(true);
    }

    /**
     * Only on the isOxyfit branch with a loaded device; both branches post event code 1004
     * carrying the add flag.
     */
    private void postOxyfitTimerEvent(boolean add) {
        if (BranchCodes.isOxyfit()) {
            if (O2Constant.sO2Device == null) return;
            if (add) {
                EventBusUtils.post(new EventMessage<>(1004, add));
            } else {
                EventBusUtils.post(new EventMessage<>(1004, add));
            }
        }
    }

    /*----------------------Alarm sound & vibration*------------------------*/
    private Vibrator vibrator;
    /**
     * Created once in onCreateView and released in onDestroy.
     */
    private MediaPlayer alarmSound;

    /**
     * The error listener logs and toasts the what and extra codes; returning false means
     * MediaPlayer goes on to call its completion listener.
     */
    private void setAudio() {
        alarmSound = MediaPlayer.create(mContext, R.raw.buzzer_alarm);
        alarmSound.setOnErrorListener((mediaPlayer, what, extra) -> {
            LogTool.wtf(MediaPlayer.class, what + " -- what | extra -- " + extra);
            ToastUtils.show(mContext, what + " -- what | extra -- " + extra);
            return false;
        });
    }

    /**
     * Sounds the alarm only while disconnected with the offline-reminder preference on: a 2000 ms
     * vibration plus the buzzer sound.
     */
    private void vibeAndRing() {
        Context context = getContext();
        boolean readBoolDefTruePresetPref = PrefUtil.readBoolDefTruePresetPref(context, "device_offline_reminder_switch");
        if (!O2Constant.connected && readBoolDefTruePresetPref) {
            vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(2000);
            playSound();
        }
    }

    /**
     * A sound that is already playing is not restarted, so repeated disconnect events do not
     * overlap.
     */
    private void playSound() {
        if (alarmSound != null && !alarmSound.isPlaying()) {
            LogTool.d("MediaPlayer playing.");
            alarmSound.start();
        }
    }

    /**
     * Nulling the field after release makes playSound skip the player instead of calling into a
     * released instance.
     */
    private void releaseSound() {
        if (alarmSound != null) {
            alarmSound.release();
            alarmSound = null;
        }
    }

    /**
     * Plus-type devices only. A threshold of "94" shows "94%", thresholds "50" and "120" show "50
     * , 120", and lighting mode "0", "1" or "2" maps to standard, always off or always on. Motor
     * and buzzer values must parse as integers for the vibration and volume labels.
     */
    private void initSetting() {
        if (O2Constant.sO2Device == null) {
            return;
        }
        if (BranchCodes.isO2PlusDevice()) {
            String oxiThr = O2Constant.sO2Device.getCurOxiThr();
            tvThresholdValPlus.setText(oxiThr.concat("%"));

            String heartRateLowThr = O2Constant.sO2Device.getHeartRateLowThr();
            String heartRateHighThr = O2Constant.sO2Device.getHeartRateHighThr();
            tvHeartValPlus.setText(heartRateLowThr + " , " + heartRateHighThr);
            int motor = Integer.valueOf(O2Constant.sO2Device.getCurMotor());
            GeneralUtils.Companion.getVibration(getActivity(), motor, tvIntensityVibrationPlus);
            int volume = Integer.valueOf(O2Constant.sO2Device.getCurBuzzer());
            GeneralUtils.Companion.getVoice(getActivity(), volume, tvThresholdVolumePlus);
            String curLightingMode = O2Constant.sO2Device.getLightingMode();
            if (!TextUtils.isEmpty(curLightingMode)) {
                if (curLightingMode.equals("0")) {
                    tvScreenModeValues.setText(getString(R.string.standard));
                } else if (curLightingMode.equals("1")) {
                    tvScreenModeValues.setText(getString(R.string.always_off));
                } else if (curLightingMode.equals("2")) {
                    tvScreenModeValues.setText(getString(R.string.always_on));
                }
            }
        }

    }

    private void hideO2RingSetting() {
    }
}
