/*
 * Drives a live dashboard for a connected pulse-oximetry device: it shows SpO2, heart rate,
 * battery, perfusion and lead state, and runs a buzzer, vibration and flashing-text alarm. A start
 * TimerEvent builds the connected or offline view and starts a timer that polls the device over
 * BLE every 3 s. Each FlushDashBoardEvent then repaints the gauges and decides whether to raise or
 * clear the alarm. Background Timer threads post codes to mHandler, so that all view changes run
 * through its switch. alarmStatus, pageHide and the timer fields are shared by the event handlers,
 * the click handler and those callbacks.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.activity.DetailActivity;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2BaseFragment;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.constant.BranchCodes;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.databinding.PiTipDialogBinding;
import com.evvelor.lib.jalrelia.eventbusevent.BooleanEvent;
import com.evvelor.lib.jalrelia.eventbusevent.DetailFragInteractionEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushDashBoardEvent;
import com.evvelor.lib.jalrelia.eventbusevent.ServiceEvent;
import com.evvelor.lib.jalrelia.eventbusevent.TimerEvent;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.mesurement.ParaInstantData;
import com.evvelor.lib.jalrelia.tools.ToastUtils;
import com.evvelor.lib.jalrelia.tools.VolumeChangeObserver;
import com.evvelor.lib.jalrelia.utils.CustomerUtil;
import com.evvelor.lib.jalrelia.utils.GeneralUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.evvelor.lib.jalrelia.utils.PiUtil;
import com.evvelor.lib.jalrelia.utils.PrefUtil;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.oxysmart.widget.ArcProgress;
import com.evvelor.lib.jalrelia.widget.BatteryView;
import com.xtremeprog.sdk.ble.IBle;
import com.xuexiang.xaop.annotation.SingleClick;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class DashboardFragment extends O2BaseFragment implements VolumeChangeObserver.VolumeChangeListener {

    /**
     * Message codes for mHandler's switch. Senders put them in Message.what and sometimes pass a
     * payload in obj, such as the flicker flag or the countdown value.
     */
    private static final int TEXT_FLICKER = 223;
    private static final int REST_TIMER_GONE = 112;
    private static final int FLUSH_REST_TIME = 563;
    private static final int REST_TIMER_END = 623;

    /**
     * 5 * 60 * 1000 = 300000 ms. SpO2 must read as invalid for longer than this before the
     * null-value alarm fires.
     */
    private static final int INVALID_VALUE_PERIOD = 5 * 60 * 1000;

    @BindView(R2.id.tv_battery_val)
    TextView tv_battery_val;

    @BindView(R2.id.rl_fragment_head)
    RelativeLayout rl_fragment_head;

    @BindView(R2.id.tv_state)
    TextView tv_state;

    @BindView(R2.id.arc_o2_progress)
    ArcProgress arc_o2_progress;

    @BindView(R2.id.arc_hr_progress)
    ArcProgress arc_hr_progress;

    @BindView(R2.id.gif_hr)
    GifImageView gif_hr;

    @BindView(R2.id.alarmIcon)
    GifImageView alarmIcon;

    @BindView(R2.id.btn_mute)
    Button btnMute;

    @BindView(R2.id.bv_dash_battery)
    BatteryView bv_dash_battery;

    @BindView(R2.id.tv_fitness_hr)
    TextView tv_fitness_hr;

    @BindView(R2.id.tv_fitness_spo2)
    TextView tv_fitness_spo2;

    @BindView(R2.id.restTime)
    TextView restTime;

    @BindView(R2.id.volumeTip)
    TextView volumeTip;

    @BindView(R2.id.onlineState)
    TextView onlineStateTip;

    @BindView(R2.id.leadOff)
    TextView leadStateTip;

    @BindView(R2.id.pi_val)
    ImageView piVal;
    @BindView(R2.id.pi_tip)
    ImageView piTip;
    @BindView(R2.id.ll_pi)
    LinearLayout llPi;


    /**
     * Set in onAttach and cleared in onDetach. Every method that reads it, including the setup
     * called from onCreate, assumes the fragment is attached.
     */
    private Context mContext;
    /**
     * Polls the device for instant data. correctMode replaces it with a new Timer, because a
     * cancelled Timer cannot take new tasks.
     */
    private Timer mTimer = new Timer();
    private Timer mPicTimer = new Timer();
    private IBle mBle;

    /**
     * True after a start TimerEvent and false after a cancel. onServiceEvent only rebuilds the
     * device view while it is true.
     */
    private boolean flag = false;

    private volatile int alarmStatus;//0->ALARM_OFF | 1->ALARM_PAUSE | 3->ALARM_ON | 4->ALARMING
    private static final int ALARM_OFF = 0;
    private static final int ALARM_PAUSE = 1;
    private static final int ALARM_ON = 3;
    private static final int ALARMING = 4;


    private AlertDialog alertDialog;
    private MediaPlayer alarmSound;
    private MediaPlayer alarmSoundSample;
    private Vibrator vibrator;
    private Timer pauseAlarmTimer;
    private Timer restTimer;
    private Thread mDBThread;
    private SettingsContentObserver mSettingsContentObserver;
    private VolumeChangeObserver mVolumeChangeObserver;
    /**
     * Music-stream volume. setAudio sets it first, and SettingsContentObserver refreshes it;
     * volumeTipControl reads it.
     */
    private int currentVolume;

    private DbManager db;
    /**
     * Kept across view recreation, so onCreateView inflates the layout only once and then rebinds
     * the same views.
     */
    private View rootView;


    /**
     * Timer tasks run on their own threads, so they post codes here and every view change happens
     * on this handler's thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // This literal is the value of REST_TIMER_GONE, which onBooleanEvent sends on
                // disconnect to hide the countdown.
                case 112:
                    restTime.setVisibility(View.GONE);
                    break;
                case TEXT_FLICKER:
                    // cancelTextFlicker nulls flickerTimer. A flicker message that was already
                    // queued is dropped here, so it cannot hide text that was just turned back on.
                    if (flickerTimer == null) break;
                    boolean flickerBothArcText = (boolean) msg.obj;
                    // Toggling on each 500 ms tick makes the text blink: it is drawn for one tick
                    // and hidden for the next.
                    flickerSwitch = !flickerSwitch;
                    LogTool.wtf(this, "flickerSwitch : " + flickerSwitch);
                    LogTool.wtf(this, "flickerBothArcText : " + flickerBothArcText);
                    arc_o2_progress.enableDrawText(flickerSwitch);
                    if (flickerBothArcText) {
                        arc_hr_progress.enableDrawText(flickerSwitch);
                    }
                    break;
                case FLUSH_REST_TIME:
                    if (O2Constant.connected) {
                        restTime.setVisibility(View.VISIBLE);
                    }
                    restTime.setText(String.valueOf(msg.obj));
                    break;
                case REST_TIMER_END:
                    restTime.setVisibility(View.GONE);
                    if (alarmStatus != ALARM_OFF) {
                        flushAlarmIcon(ALARM_ON);
                    }
                    break;
                // Sent every 5 s by doBatteryTimer while the device charges. It steps the level by
                // 20 and wraps to zero: 60 goes to 80, 80 goes to exactly 100, 90 or 100 goes to
                // 0.
                case 1009:
                    // charging animation of the battery view
                    if (bv_dash_battery.getPower() + 20 > 100)
                        bv_dash_battery.setPower(0);
                    else if (bv_dash_battery.getPower() + 20 == 100)
                        bv_dash_battery.setPower(100);
                    else
                        bv_dash_battery.setPower(bv_dash_battery.getPower() + 20);
                    break;
                case 1008:
                    flushBV();
                    break;
            }
        }
    };

    /**
     * Hides the heart-rate text and shows it again after 1000 ms, using a new main-thread handler.
     */
    private void flushBV() {
        tv_fitness_hr.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(() -> tv_fitness_hr.setVisibility(View.VISIBLE), 1000);

    }

    /**
     * Starts true, so no alarm fires until a "flush_buzzer" interaction marks the page as visible.
     * "stop_buzzer" sets it back to true.
     */
    private volatile boolean pageHide = true;    //switch page will set true or false

    private boolean flickerSwitch = false;

    /**
     * Zero means no run of invalid SpO2 readings is being timed. Otherwise it holds the time of
     * the first invalid reading in the current run.
     */
    private long nullValueTimeStamp = 0;

    /**
     * Read from a theme attribute in onCreateView. It turns on the alarm for long invalid runs and
     * also makes the heart-rate text flicker with SpO2.
     */
    private boolean hasNullValueAlarm;

    /**
     * Logs the RSSI only when the read reports GATT_SUCCESS.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogTool.d(String.format("BluetoothGatt ReadRssi[%d]", rssi));
            }
        }
    };

    /**
     * Registers for EventBus first, so the handlers below receive events. It then takes the BLE
     * handle and database from the BleApplication stored in BaseApplication's map under its class
     * name. The volume setup uses mContext, which onAttach has already set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        BleApplication application = (BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = application.getIBle();
        db = x.getDb(application.getDaoConfig());

        //volume change
        initVolumeAndVibe();
        registerVolumeChangeReceiver();
    }

    /**
     * Watches the whole Settings.System tree, descendants included, so a volume change there
     * triggers SettingsContentObserver.onChange.
     */
    private void registerVolumeChangeReceiver() {
        mSettingsContentObserver = new SettingsContentObserver(mContext, new Handler());
        mContext.getApplicationContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, mSettingsContentObserver);
    }

    private void unregisterVolumeChangeReceiver() {
        mContext.getApplicationContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);

    }

    /**
     * Maximum music-stream volume. volumeTipControl divides by it.
     */
    private int max;

    private void initVolumeAndVibe() {
        mVolumeChangeObserver = new VolumeChangeObserver(mContext);
        mVolumeChangeObserver.setVolumeChangeListener(this);
        LogTool.d("initVolume = " + mVolumeChangeObserver.getCurrentMusicVolume());

        //AudioManager audio settings for adjusting the volume
        setAudio();

    }

    /**
     * Takes a snapshot of the music volume and its maximum and logs the ringer mode. It also
     * creates the two players: alarmSound for the continuous alarm and alarmSoundSample for
     * one-off plays.
     */
    private void setAudio() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                LogTool.d("audio manager: Normal Mode");
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                LogTool.d("audio manager: Vibrate Mode");
                break;
            case AudioManager.RINGER_MODE_SILENT:
                LogTool.d("audio manager: Silent Mode");
                break;
            default:
                break;
        }

        alarmSound = MediaPlayer.create(mContext, R.raw.buzzer_alarm);
        // Returning false tells MediaPlayer the error was not handled. The error codes are also
        // shown to the user as a toast.
        alarmSound.setOnErrorListener((mp, what, extra) -> {
            LogTool.wtf(MediaPlayer.class, what + " -- what | extra -- " + extra);
            ToastUtils.show(mContext, what + " -- what | extra -- " + extra);
            return false;
        });

        // Looping keeps the buzzer sounding until stopSound pauses it.
        alarmSound.setLooping(true);
        alarmSoundSample = MediaPlayer.create(mContext, R.raw.buzzer_alarm);
        alarmSoundSample.setOnErrorListener((mp, what, extra) -> {
            LogTool.wtf(MediaPlayer.class, what + " -- what | extra -- " + extra);
            ToastUtils.show(mContext, what + " -- what | extra -- " + extra);
            return false;
        });

    }

    /**
     * The isPlaying check keeps repeated alarm triggers from restarting playback.
     */
    private void playSound() {
        if (alarmSound != null && !alarmSound.isPlaying()) {
            LogTool.d("INFOMESSAGE", "MediaPlayer playing.");
            alarmSound.start();
        }
    }

    /**
     * Pauses instead of stopping, so the prepared player can start again later without being
     * prepared anew.
     */
    private void stopSound() {
        if (alarmSound != null && alarmSound.isPlaying())
            alarmSound.pause();
    }


    /**
     * Inflates the layout through a copy of the inflater that uses the current theme, so that
     * theme attributes such as hasNullValueAlarm resolve against it.
     */
    @Override
    public View onCreateView(LayoutInflater inflateri, ViewGroup container, Bundle savedInstanceState) {

        int themeInt = ThemeConstant.getThemeResId();

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this.getActivity(), themeInt);
        LayoutInflater inflater = inflateri.cloneInContext(contextThemeWrapper);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        }
        ButterKnife.bind(this, rootView);
        // When a device is known, the alarm icon follows the buzzer preference, which defaults to
        // true. A PAUSE or ALARMING state is left unchanged, so recreating the view does not reset
        // an alarm already in progress.
        if (O2Constant.sO2Device != null) {
            flushBuzzerUI();
            boolean vol_switch = PrefUtil.readBoolDefTruePresetPref(mContext, "wearo2_buzzer_switch");

            if (!vol_switch) {
                flushAlarmIcon(ALARM_OFF);
            } else {
                if (alarmStatus != ALARM_PAUSE && alarmStatus != ALARMING) {
                    flushAlarmIcon(ALARM_ON);
                }
            }
        }

        hasNullValueAlarm = getBoolByAttr(mContext, R.attr.hasNullValueAlarm);
        LogTool.wtf(this, hasNullValueAlarm + "");

        GeneralUtils.Companion.setPlusVisibility(onlineStateTip, mContext);
        return rootView;
    }


    /**
     * Shows the perfusion tip dialog. Its stub must be inflated before the dialog is shown, and
     * the positive button only dismisses it.
     */
    private void setUpPiTip() {
        PiTipDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.pi_tip_dialog, null, false);
        View root = binding.getRoot();
        binding.piTip3Stub.getViewStub().inflate();

        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(root);
        binding.btnPositive.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The volume receiver is registered here and removed in onPause. The RSSI read only happens
     * when a BLE device is known, and its result is logged.
     */
    @Override
    public void onResume() {
        mVolumeChangeObserver.registerReceiver();
        super.onResume();
        if (O2Constant.sDevice == null) return;
        LogTool.d("BluetoothGatt readRemoteRssi : " + O2Constant.iBle.readRssi(O2Constant.sDevice.getAddress()));
    }

    /**
     * Stores the new state in alarmStatus and redraws the icon. ALARMING shows the animated GIF
     * and the mute button; any other state hides the button and shows a static themed drawable.
     * The cast means the host context must be a DetailActivity.
     */
    private void flushAlarmIcon(int flag) {
        // Clears the previous image first, so a GIF from an earlier ALARMING state is not left
        // behind.
        alarmIcon.setImageURI(null);

        // Default image. It stays in use for any status value other than the four named states.
        int alarmingBg = R.attr.alarm_off;
        alarmStatus = flag;
        if (alarmStatus == ALARMING) {
            LogTool.wtf("alarmStatus", "ING");
            alarmingBg = R.attr.alarming;
            btnMute.setVisibility(View.VISIBLE);
            try {
                GifDrawable gifDrawable = new GifDrawable(getResources(),
                        ((DetailActivity) mContext).getDrawableResId(R.attr.alarming));

                alarmIcon.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
                LogTool.wtf(this, "create GifDrawable error");
            }
        } else {
            btnMute.setVisibility(View.GONE);
            if (alarmStatus == ALARM_ON) {
                LogTool.wtf("alarmStatus", "ON");
                alarmingBg = R.attr.alarm_on;
            } else if (alarmStatus == ALARM_OFF) {
                LogTool.wtf("alarmStatus", "OFF");
                alarmingBg = R.attr.alarm_off;
            } else if (alarmStatus == ALARM_PAUSE) {
                LogTool.wtf("alarmStatus", "PAUSE");
                alarmingBg = R.attr.alarm_pause;
            }
            alarmIcon.setImageDrawable(((DetailActivity) mContext).drawable(alarmingBg));
        }
    }


    @Override
    public void onPause() {
        mVolumeChangeObserver.unregisterReceiver();
        super.onPause();
    }

    /**
     * A cancel stops the polling, battery and picture timers. If the device is connected and its
     * mode parses to 1, it also saves the last shown battery value to the database on a worker
     * thread. Any other event rebuilds the device view and drops that pending save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerEvent(TimerEvent timerEvent) {
        if (timerEvent.isCancel()) {
            mTimer.cancel();
            O2Constant.cancelBatteryTimer();
            mPicTimer.cancel();
            if (O2Constant.connected && (Integer.valueOf(O2Constant.sO2Device.getCurMode())) == 1) {
                mDBThread = new Thread(() -> {
                    try {
                        db.update(O2Device.class,
                                WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN()),
                                new KeyValue("mCurBAT",
                                        PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "current_device_power")));

                        O2Device loaded = db.findById(O2Device.class,
                                O2Constant.sO2Device.getSN());
                        // The reload is applied on the main thread only if this thread is still
                        // the current mDBThread. A start event that has since cleared the field
                        // makes the stale result be discarded.
                        Thread self = Thread.currentThread();
                        mHandler.post(() -> {
                            if (mDBThread == self) {
                                O2Constant.sO2Device = loaded;
                            }
                        });
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                });
                mDBThread.start();
            }
            flag = false;
        } else {
            initDevice();
            // Clearing the pending save thread keeps a late database reload from replacing the
            // device object set up by initDevice.
            if (mDBThread != null) {
                mDBThread.interrupt();
                mDBThread = null;
            }
            flag = true;
        }
    }

    /**
     * Chooses the offline view or the connected view from O2Constant.connected.
     */
    private void initDevice() {
        if (!O2Constant.connected) {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText(R.string.device_offline);
            onlineStateTip.setVisibility(View.INVISIBLE);
            notCorrectMode();
        } else {
            correctMode();
        }
    }

    /**
     * Offline view: battery hidden, both gauges show "--" with their default colours.
     */
    private void notCorrectMode() {
        tv_battery_val.setVisibility(View.INVISIBLE);
        bv_dash_battery.setVisibility(View.INVISIBLE);
        arc_o2_progress.setMainText("--");
        if (arc_o2_progress.getMainText().equals("--")) {
            arc_o2_progress.resetColor();
            arc_o2_progress.setSuffixText(" ");
        } else {
            arc_o2_progress.setSuffixText("%");
        }

        arc_hr_progress.setMainText("--");
        arc_hr_progress.resetColor();
    }


    private void charging() {
        tv_battery_val.setVisibility(View.VISIBLE);
        bv_dash_battery.setVisibility(View.VISIBLE);
        tv_battery_val.setText(getResources().getString(R.string.charging));
        bv_dash_battery.setCharging(true);
        bv_dash_battery.setColor(getResources().getColor(R.color.green));
    }

    /**
     * Sets the level from the stored battery string. Below 30 it turns red: a value of 29 is red,
     * 30 is green.
     */
    private void notCharging() {
        bv_dash_battery.setCharging(false);
        bv_dash_battery.setPower(MyStringUtils.getBAT(O2Constant.sO2Device.getCurBAT()));
        tv_battery_val.setText(O2Constant.sO2Device.getCurBAT());
        if (MyStringUtils.getBAT(O2Constant.sO2Device.getCurBAT()) < 30) {
            bv_dash_battery.setColor(getResources().getColor(R.color.red));
        } else {
            bv_dash_battery.setColor(getResources().getColor(R.color.green));
        }
    }


    /**
     * Connected view: shows the state, fills the battery from the stored device record and starts
     * polling. The heart-rate placeholder text is swapped for the GIF.
     */
    private void correctMode() {
        tv_state.setVisibility(View.INVISIBLE);
        tv_battery_val.setVisibility(View.VISIBLE);
        bv_dash_battery.setVisibility(View.VISIBLE);
        onlineStateTip.setVisibility(View.VISIBLE);
        tv_battery_val.setText(O2Constant.sO2Device.getCurBAT());
        bv_dash_battery.setPower(MyStringUtils.getBAT(O2Constant.sO2Device.getCurBAT()));
        // A battery state of "1" means charging. Charging shows a label instead of a level.
        if ((O2Constant.sO2Device.getCurBatState()).equals("1")) {
            charging();

        } else {
            notCharging();
        }
        // A cancelled java.util.Timer cannot be rescheduled, so each connection gets a new one. It
        // asks the device for instant parameters after 100 ms and then every 3 s, and stops
        // polling once a request has failed. The previous one is cancelled first.
        mTimer.cancel();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread. Once a request has failed, it cancels the related
                // timers too; onServiceEvent clears requestFailed and restarts polling.
                if (O2Constant.requestFailed) {
                    mTimer.cancel();
                    O2Constant.cancelBatteryTimer();
                    mPicTimer.cancel();
                } else {
                    BTWriteUtils.writeInstantParaPkg(O2Constant.sDeviceAddress, mBle);
                }
            }
        }, 100, 3000);

        tv_fitness_hr.setVisibility(View.GONE);
        gif_hr.setVisibility(View.VISIBLE);
    }

    /**
     * Creates at most one shared battery animation timer in O2Constant. It sends code 1009 every 5
     * s, starting after 5 s. O2Constant.cancelBatteryTimer stops it.
     */
    private void doBatteryTimer() {
        if (O2Constant.batteryTimer == null) {
            O2Constant.batteryTimer = new Timer();

            O2Constant.batteryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    MsgUtils.sendMsg(mHandler, 1009);
                }
            }, 5000, 5000);
        }
    }


    /**
     * Repaints the dashboard from one instant-data packet. Alarm evaluation, lead state and the
     * perfusion image only run when BranchCodes.hasAppReminder() holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlushDashBoardEvent(FlushDashBoardEvent flushDashBoardEvent) {
        ParaInstantData paraInstantData = flushDashBoardEvent.getParaInstantData();
        //according Pi visibility

        if (BranchCodes.hasPi()) {
            llPi.setVisibility(View.VISIBLE);
        }

        if (BranchCodes.hasAppReminder()) {
            int piVal = paraInstantData.getmPiVal();
            byte leadState = paraInstantData.getmLeadState();
            LogTool.wtf(piVal + ":Pi", leadState + ":leadState");
            // The perfusion value is mapped to an image resource by PiUtil.
            this.piVal.setImageResource(PiUtil.getPiImageResId(piVal));
            if (BranchCodes.isBuzzer()) {
                if (leadState == 0) {
                    leadStateTip.setVisibility(View.VISIBLE);
                } else if (leadState == 1) {
                    leadStateTip.setVisibility(View.INVISIBLE);
                }
            }

            // An SpO2 value of -1 or 0 means there is no reading and is shown as "--".
            arc_o2_progress.setMainText(paraInstantData.getSpO2Val() == -1 || paraInstantData.getSpO2Val() == 0 ? "--" : paraInstantData.getSpO2Val() + "");
            if (arc_o2_progress.getMainText().equals("--")) {
                arc_o2_progress.setSuffixText(" ");
                if (hasNullValueAlarm) {
                    long current = System.currentTimeMillis();
                    // Example: the first "--" at time T stores T. A later "--" at T + 300001 ms
                    // calls checkAlarm(true). Any valid reading resets the stamp to 0.
                    if (nullValueTimeStamp == 0) {
                        nullValueTimeStamp = current;
                    } else if (current - nullValueTimeStamp > INVALID_VALUE_PERIOD) {
                        checkAlarm(true);
                    }
                }
            } else {
                nullValueTimeStamp = 0;
                arc_o2_progress.setSuffixText("%");
                // Maps SpO2 70..100 onto progress 0..100. For example, 95 gives (95 - 70) * 3.333
                // = 83.
                int target = (int) ((paraInstantData.getSpO2Val() - 70) * (100 / 30f));
                this.arc_o2_progress.setProgress(target);
            }

            byte spO2Val = paraInstantData.getSpO2Val();
            // Threshold 90 as an example. A valid 88 raises the alarm, and 95 clears it. Exactly
            // 90 matches neither branch, so the current alarm state stays. With the null-value
            // alarm on, -1 or 0 also matches neither branch, so an invalid-value alarm keeps
            // running. Without it, such values clear the alarm.
            if (spO2Val != -1 && spO2Val != 0 && spO2Val < Integer.valueOf(O2Constant.sO2Device.getCurOxiThr())) {
                checkAlarm(false);
            } else if (spO2Val != Integer.valueOf(O2Constant.sO2Device.getCurOxiThr()) && (!hasNullValueAlarm || (spO2Val != -1 && spO2Val != 0))) {
                stopBuzzerAlarm();
                // A paused alarm keeps its paused icon until the rest countdown ends.
                if (alarmStatus != ALARM_OFF && alarmStatus != ALARM_PAUSE) {
                    flushAlarmIcon(ALARM_ON);
                }
                cancelTextFlicker();
                arc_o2_progress.resetColor();
                arc_hr_progress.resetColor();
            }
        } else {
            arc_o2_progress.setMainText(paraInstantData.getSpO2Val() == -1 || paraInstantData.getSpO2Val() == 0 ? "--" : paraInstantData.getSpO2Val() + "");
            if (arc_o2_progress.getMainText().equals("--")) {
                arc_o2_progress.setSuffixText(" ");
            } else {
                arc_o2_progress.setSuffixText("%");
                int target = (int) ((paraInstantData.getSpO2Val() - 70) * (100 / 30f));
                this.arc_o2_progress.setProgress(target);
            }
        }


        // A heart rate of 65535 or 0 means no reading and is shown as "--". In that case the
        // placeholder text replaces the heart GIF.
        arc_hr_progress.setMainText(paraInstantData.getHrVal() == 65535 || paraInstantData.getHrVal() == 0 ? "--" : paraInstantData.getHrVal() + "");

        if (!arc_hr_progress.getMainText().equals("--")) {
            // Maps 30..250 bpm onto 0..100. For example, 75 gives (75 - 30) * 0.4545 = 20.
            int target = (int) ((paraInstantData.getHrVal() - 30) * (100 / 220f));
            this.arc_hr_progress.setProgress(target);
            tv_fitness_hr.setVisibility(View.GONE);
            gif_hr.setVisibility(View.VISIBLE);
        } else {
            tv_fitness_hr.setVisibility(View.VISIBLE);
            gif_hr.setVisibility(View.GONE);
        }

        // A charging state of 1 starts the shared battery animation. Any other value shows the
        // percentage and stops the animation. Red means below 30.
        if (paraInstantData.getChargingState() == 1) {

            tv_battery_val.setText(getResources().getString(R.string.charging));
            bv_dash_battery.setCharging(true);
            bv_dash_battery.setColor(getResources().getColor(R.color.green));
            doBatteryTimer();
        } else {
            tv_battery_val.setText(paraInstantData.getBatteryVal() + "%");
            bv_dash_battery.setPower(paraInstantData.getBatteryVal());
            bv_dash_battery.setCharging(false);
            O2Constant.cancelBatteryTimer();
            if (paraInstantData.getBatteryVal() < 30) {
                bv_dash_battery.setColor(getResources().getColor(R.color.red));
            } else {
                bv_dash_battery.setColor(getResources().getColor(R.color.green));
            }
        }
        // Stores the battery text such as "85%". The cancel path of onTimerEvent writes this value
        // into the database.
        PreferenceUtils.savePreferences(getActivity().getApplicationContext(), "current_device_power", paraInstantData.getBatteryVal() + "%");

    }

    /**
     * Only acts while the page is visible and the alarm is not off. It colours the text, starts
     * flickering and, unless the alarm is paused, sounds the buzzer. When the alarm is off, it
     * just restores the SpO2 colour.
     */
    private void checkAlarm(boolean nullValue) {
        if (!pageHide && alarmStatus != ALARM_OFF) {
            arc_o2_progress.setAlertTextColor();
            if (nullValue) {
                arc_hr_progress.setAlertTextColor();
            }
            // Only one flicker timer runs at a time. Its nullValue flag, fixed when it is created,
            // decides whether the heart-rate text blinks too.
            if (flickerTimer == null) {
                flickerTimer = new Timer();
                flickerTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LogTool.wtf(DashboardFragment.class, "flickTimer start");
                        MsgUtils.sendMsg(mHandler, nullValue, TEXT_FLICKER);
                    }
                }, 0, 500);
            }
            if (alarmStatus != ALARM_PAUSE) {
                startBuzzerAlarm();
            }
        } else if (alarmStatus == ALARM_OFF) {
            arc_o2_progress.resetColor();
        }
    }

    /**
     * Null whenever no flicker is running. mHandler checks this to drop stale ticks.
     */
    private Timer flickerTimer;

    private void startTextFlicker() {
    }

    /**
     * Stops the blinking and makes sure the text ends up visible. The blinking may have stopped in
     * its hidden phase.
     */
    private void cancelTextFlicker() {
        if (flickerTimer != null) {
            flickerTimer.cancel();
            flickerTimer = null;
        }
        arc_o2_progress.enableDrawText(true);
        if (hasNullValueAlarm) {
            arc_hr_progress.enableDrawText(true);
        }
    }

    /**
     * Marks the alarm as ALARMING before volumeTipControl runs. Since that method only shows the
     * tip for ALARM_ON, the tip is hidden while the alarm sounds.
     */
    private void startBuzzerAlarm() {
        flushAlarmIcon(ALARMING);
        LogTool.wtf(this, "buzzer alarm");
        volumeTipControl();
        vibeAndRing(true);
    }

    /**
     * true starts the looping sound and vibration; false cancels the vibration, if one was
     * started, and pauses the sound.
     */
    private void vibeAndRing(boolean launch) {
        if (launch) {
            playSound();
            vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            // The pattern waits 0 ms and then vibrates 1000 ms. A repeat index of 0 makes it loop
            // until cancel.
            vibrator.vibrate(new long[]{0, 1000}, 0);
        } else {
            if (vibrator != null) {
                vibrator.cancel();
            }
            stopSound();
        }
    }


    /**
     * Stops the sound and vibration and cancels every timer. Then it clears mHandler's queue, so
     * no message that was already posted touches the views. After that it releases the players and
     * unregisters the observers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        vibeAndRing(false);
        mTimer.cancel();
        mPicTimer.cancel();
        if (flickerTimer != null) {
            flickerTimer.cancel();
            flickerTimer = null;
        }
        if (pauseAlarmTimer != null) {
            pauseAlarmTimer.cancel();
        }
        if (restTimer != null) {
            restTimer.cancel();
            restTimer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        releaseSound();
        unregisterVolumeChangeReceiver();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Released players are set to null. The null checks in playSound and sampleAlarm then skip
     * them.
     */
    private void releaseSound() {
        if (alarmSound != null) {
            alarmSound.release();
            alarmSound = null;
        }
        if (alarmSoundSample != null) {
            alarmSoundSample.release();
            alarmSoundSample = null;
        }
    }

    /**
     * "stop_buzzer" and "flush_buzzer" report that the page was hidden or shown. "buzzer_toggle"
     * switches the alarm on, with a sample play, or off, which clears flicker, colour and any
     * pause countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailFragInteractionEvent(DetailFragInteractionEvent event) {
        LogTool.wtf(getClass(), "interact", event.getKey());
        switch (event.getKey()) {
            case "stop_buzzer":
                pageHide = true;
                stopBuzzerAlarm();
                break;
            case "flush_buzzer":
                pageHide = false;
                flushBuzzerUI();
                break;
            case "buzzer_toggle":
                if (event.isValue()) {
                    flushAlarmIcon(ALARM_ON);
                    sampleAlarm();
                } else {
                    cancelTextFlicker();
                    arc_o2_progress.resetColor();
                    flushAlarmIcon(ALARM_OFF);
                    cancelRestTime();
                }
                break;
        }
    }

    /**
     * Vibrates for 2 s every time it is called. The one-shot sample sound only plays when the
     * buzzer preference, default true, is on and the sample is not already playing.
     */
    private void sampleAlarm() {
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(2000);

        boolean vol_switch = PrefUtil.readBoolDefTruePresetPref(getContext(), "wearo2_buzzer_switch");
        if (alarmSoundSample != null && !alarmSoundSample.isPlaying() && vol_switch) {
            LogTool.d("INFOMESSAGE", "MediaPlayer playing.");
            alarmSoundSample.start();
        }
    }

    /**
     * Shows the alarm icon only while connected and refreshes the low-volume tip. It does nothing
     * without a device or without app reminders.
     */
    private void flushBuzzerUI() {
        if (O2Constant.sO2Device == null) return;
        if (!BranchCodes.hasAppReminder()) return;
        volumeTipControl();
        alarmIcon.setVisibility(O2Constant.connected ? View.VISIBLE : View.INVISIBLE);
    }

    private void stopBuzzerAlarm() {
        vibeAndRing(false);
    }


    /**
     * On disconnect it tears down alarms, timers and the live values and shows the offline view.
     * The alert dialog only appears while the dashboard page is the current pager page and
     * CustomerUtil's device check does not match. On reconnect it dismisses that dialog and
     * restores the online indicators.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBooleanEvent(BooleanEvent booleanEvent) {
        flushBuzzerUI();
        GeneralUtils.Companion.setPlusVisibility(onlineStateTip, mContext);
        if (!booleanEvent.isConnected()) {
            leadStateTip.setVisibility(View.INVISIBLE);
        }
        if (!booleanEvent.isConnected()) {
            llPi.setVisibility(View.GONE);
            stopBuzzerAlarm();
            cancelTextFlicker();
            arc_o2_progress.setMainText("--");
            btnMute.setVisibility(View.GONE);
            MsgUtils.sendMsg(mHandler, REST_TIMER_GONE);

            initDevice();
            mTimer.cancel();
            O2Constant.cancelBatteryTimer();

            tv_fitness_hr.setVisibility(View.VISIBLE);
            gif_hr.setVisibility(View.GONE);

            // pager position of the dashboard page
            int appStart = !BranchCodes.isDashboardFirst() ? 1 : 0;
            if (appStart == booleanEvent.getPagerPosition() && !CustomerUtil.isLookeeDevice(mContext))
                showDisconnectDialog();

        } else {
            if (alertDialog != null) {
                alertDialog.cancel();
                alertDialog = null;
            }

            tv_state.setVisibility(View.INVISIBLE);
            onlineStateTip.setVisibility(View.VISIBLE);
            // A non-null restTimer means a mute countdown is still running, so it is shown again.
            if (restTimer != null) {
                restTime.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Skipped when BranchCodes.isO2PlusDevice() holds and the offline reminder preference, default
     * true, is off. Otherwise it plays the sample alert.
     */
    private void showDisconnectDialog() {
        if (BranchCodes.isO2PlusDevice()
                && !PrefUtil.readBoolDefTruePresetPref(mContext, "device_offline_reminder_switch"))
            return;

        sampleAlarm();
        // Only one dialog is kept. It is cancelled and set to null on reconnect, which allows the
        // next disconnect to show it again.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(mContext)
                    .setTitle(" ")
                    .setIcon(R.drawable.alert)
                    .setMessage(R.string.device_offline)
                    .setPositiveButton(R.string.dialog_ok, (di, which) -> di.dismiss())
                    .create();
            alertDialog.show();
        }
    }

    /**
     * Restarts polling after the service event, but only while the dashboard is started. Clearing
     * requestFailed first keeps the new timer from cancelling itself on its first run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvent(ServiceEvent serviceEvent) {
        if (flag) {
            O2Constant.requestFailed = false;
            initDevice();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;

    }


    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;

    }

    /**
     * Mute only acts while the alarm is sounding. The perfusion tip button opens its dialog.
     */
    @SingleClick
    @OnClick({R2.id.btn_mute, R2.id.pi_tip})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.btn_mute) {
            if (alarmStatus == ALARMING) {
                btnMute.setVisibility(View.GONE);
                pauseBuzzerAlarm();
            }
        } else if (id == R.id.pi_tip) {
            setUpPiTip();
        }
    }

    /**
     * Silences the alarm for 120 s. One timer ends the pause after 120000 ms. A second timer posts
     * the remaining seconds every 1000 ms, starting at once: 120, 119, and so on.
     */
    private void pauseBuzzerAlarm() {
        vibeAndRing(false);
        flushAlarmIcon(ALARM_PAUSE);

        pauseAlarmTimer = new Timer();
        pauseAlarmTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                cancelRestTime();
            }
        }, 120000);
        // getAndDecrement posts the current value and then lowers it, so the first number shown is
        // 120.
        AtomicInteger restTime = new AtomicInteger(120);
        restTimer = new Timer();
        restTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MsgUtils.sendMsg(mHandler, restTime.getAndDecrement(), FLUSH_REST_TIME);
            }
        }, 0, 1000);
    }

    /**
     * May run on a timer thread, so the view reset goes through REST_TIMER_END. That message hides
     * the countdown and returns the icon to ON unless the alarm is off.
     */
    private void cancelRestTime() {
        if (pauseAlarmTimer != null) {
            pauseAlarmTimer.cancel();
        }
        if (restTimer != null) {
            restTimer.cancel();
            restTimer = null;
        }
        MsgUtils.sendMsg(mHandler, REST_TIMER_END);
    }

    /**
     * Only logs. The low-volume tip is driven by SettingsContentObserver instead.
     */
    @Override
    public void onVolumeChanged(int volume) {
        LogTool.wtf(this, "volume:" + volume);
    }

    /**
     * Shows the low-volume tip only when the volume ratio is under 0.3, the alarm is ALARM_ON and
     * a device is connected.
     */
    private void volumeTipControl() {
        if (!BranchCodes.hasAppReminder()) {
            return;
        }

        // Example: volume 4 of a maximum of 15 gives 0.267, which is under 0.3, so the tip shows.
        // Volume 5 gives 0.333, which hides it.
        double ration = currentVolume / (float) max;
        if (ration < 0.3 && alarmStatus == ALARM_ON && O2Constant.connected) {
            volumeTip.setVisibility(View.VISIBLE);
        } else {
            volumeTip.setVisibility(View.GONE);
        }
    }


    /**
     * Inner class, so it can write the fragment's currentVolume field directly.
     */
    public class SettingsContentObserver extends ContentObserver {
        Context context;

        public SettingsContentObserver(Context c, Handler handler) {
            super(handler);
            context = c;
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        /**
         * Any Settings.System change re-reads the music volume and refreshes the tip, whether or
         * not the change was to volume.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            AudioManager audio = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            System.out.println("currVolume:" + currentVolume);
            volumeTipControl();
        }
    }
}
