/*
 * Runs a live ECG dashboard screen. It builds the wave and grid views, shows one status panel per
 * measurement state, and animates the waveform from data held in DataController.
 * updateDashboardState reads Constant.dashboardState; states 1 and 2 start two static
 * java.util.Timer tasks, and the other handled states stop them. The wave task takes a 5-point
 * batch every period ms, flattens it unless recording (state 2), feeds it back, and posts a UI
 * refresh of heart rate, battery, signal warning, recording time and the trace. The watch task
 * re-times the wave task once a second from the DataController.dataRec backlog, and timerOwner
 * records which instance started the shared timers.
 */
package com.evvelor.lib.duoek.fragment;

import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.DateConvert;
import com.evvelor.lib.duoek.utils.LogUtils;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.duoek.widget.EcgBkg;
import com.evvelor.lib.duoek.widget.EcgView;
import com.evvelor.v2.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class DashboardFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null until then, which is why most view
     * accesses below are null-checked.
     */
    @BindView(R2.id.battery_view)
    BatteryView batteryView;
    @BindView(R2.id.hr)
    TextView hr;
    @BindView(R2.id.dashboard_measuring_seconds)
    TextView dashboardMeasuringSeconds;
    @BindView(R2.id.dashboard_preparing_hint)
    TextView dashboardPreparingHint;
    @BindView(R2.id.dashboard_recording_hint)
    TextView dashboardRecordingHint;
    @BindView(R2.id.dashboard_record_saving)
    TextView dashboardRecordSaving;
    @BindView(R2.id.dashboard_tip_text)
    TextView dashboardTipText;
    @BindView(R2.id.dashboard_tip_img)
    ImageView dashboardTipImg;
    @BindView(R2.id.dashboard_tip_hint)
    TextView dashboardTipHint;
    @BindView(R2.id.dashboard_tip_img_1)
    ImageView dashboardTipImg1;
    @BindView(R2.id.dashboard_tip_hint_1)
    TextView dashboardTipHint1;
    @BindView(R2.id.dashboard_tip_img_2)
    ImageView dashboardTipImg2;
    @BindView(R2.id.dashboard_tip_hint_2)
    TextView dashboardTipHint2;
    @BindView(R2.id.dashboard_tip_img_3)
    ImageView dashboardTipImg3;
    @BindView(R2.id.dashboard_tip_hint_3)
    TextView dashboardTipHint3;

    /**
     * These timer fields are static, so every instance of this fragment shares them; starting
     * timers from one instance cancels those started by another.
     */
    private static TimerTask waveTask;
    private static TimerTask watchTask;
    private static Timer waveTimer;
    private static Timer watchTimer;
    /**
     * Set by startTimer so that onDestroy stops the shared timers only when this instance was the
     * last one to start them.
     */
    private static DashboardFragment timerOwner;
    /**
     * Read only when the wave timer is scheduled, so a new value from the watch task takes effect
     * only through the wave-timer restart that follows it.
     */
    private static int period = 1000 / 25 + 1;//用41ms刷新，frequency = 24.39 Hz
    /**
     * Created in code and added to the wave layout in onCreateView, not bound from the layout.
     */
    public EcgView ecgView;
    RelativeLayout waveLayout;

    public EcgBkg ecgBkg;
    RelativeLayout waveBkg;
    public static boolean isFiltered = false;

    private Context context;

    @BindView(R2.id.ll_container_offline)
    LinearLayout ll_container_offline;
    @BindView(R2.id.ll_container_guidance)
    LinearLayout ll_container_guidance;
    @BindView(R2.id.ll_container_preparing)
    LinearLayout ll_container_preparing;
    @BindView(R2.id.ll_container_recording)
    LinearLayout ll_container_recording;
    @BindView(R2.id.ll_container_saving)
    LinearLayout ll_container_saving;
    @BindView(R2.id.ll_container_save_ok)
    LinearLayout ll_container_save_ok;
    @BindView(R2.id.ll_container_not_save)
    LinearLayout ll_container_not_save;
    @BindView(R2.id.ll_container_waiting)
    LinearLayout ll_container_waiting;

    @BindView(R2.id.tv_btn_amp_switcher)
    TextView tv_btn_amp_switcher;

    @BindView(R2.id.ll_container_wave_signal_poor)
    LinearLayout ll_container_wave_signal_poor;
    @BindView(R2.id.iv_red_heart)
    ImageView iv_red_heart;
    @BindView(R2.id.tv_recording_time)
    TextView tv_recording_time;

    /**
     * Non-null while the blinking countdown runs; startCountdownTimer uses it as a guard so only
     * one countdown exists at a time.
     */
    private CountDownTimer countDownTimer;
    /**
     * Blink toggle for the seconds label, flipped on every countdown tick and not reset when a
     * countdown ends.
     */
    private boolean isIsFiltered;

    @BindView(R2.id.iv_dashboard_preparing_loading)
    ImageView iv_dashboard_preparing_loading;
    @BindView(R2.id.iv_dashboard_saving_loading)
    ImageView iv_dashboard_saving_loading;

    @Override
    protected int getContentViewId() {

        return R.layout.duoek_fragment_dashboard;
    }


    /**
     * Cycles the wave amplitude through the three entries of DataController.amp and shows the
     * selected value on the switcher button.
     */
    @OnClick({R2.id.tv_wave_amp, R2.id.tv_btn_amp_switcher})
    public void changeAmp() {
        // Ignored unless preparing (1) or recording (2), the only states in which the wave timers
        // run.
        if (Constant.dashboardState != 1 && Constant.dashboardState != 2) {
            return;
        }
        // Modulo 3 wraps the key: 0 -> 1 -> 2 -> 0, so it always indexes one of three amplitude
        // entries.
        ++DataController.ampKey;
        DataController.ampKey %= 3;
        Logger.d(DashboardFragment.class, "changeAmp");
        Logger.d(DashboardFragment.class, String.format(getString(R.string.wave_amp), DataController.amp[DataController.ampKey]));
        tv_btn_amp_switcher.setText(String.format(getString(R.string.wave_amp), DataController.amp[DataController.ampKey]));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("onCreate");
        // Keeps the display on while the dashboard's activity window is shown, so a measurement is
        // not interrupted by screen timeout.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The context is kept for creating the wave views in onCreateView; calScreen must run
        // before any wave point is placed because it sets DataController.maxIndex and mm2px.
        context = getActivity();
        calScreen();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d("onCreateView");
        LogUtils.d("inflater == " + inflater);
        // Inflated with no parent, so the root layout's own layout params are not applied from a
        // container.
        View v = inflater.inflate(R.layout.duoek_fragment_dashboard, null);

        LogUtils.d("v == null " + (v == null));

        waveBkg = v.findViewById(R.id.rl_wave_bkg);
        // A measure spec of 0 is UNSPECIFIED mode with size 0, so the layout is measured at its
        // content size.
        waveBkg.measure(0, 0);
        ecgBkg = new EcgBkg(context);
        waveBkg.addView(ecgBkg);

        //wave
        waveLayout = v.findViewById(R.id.rl_wave);
        LogUtils.d("waveLayout == null " + (waveLayout == null));
        waveLayout.measure(0, 0);
        ecgView = new EcgView(context);
        waveLayout.addView(ecgView);

        // Binding must come after the views are built and before setScreenTip, which writes to
        // bound text and image views.
        ButterKnife.bind(this, v);
        setScreenTip();


        return v;
    }

    /**
     * Picks the guidance and hint content for the current device. It looks up the DeviceInfo whose
     * id matches the stored "currentDeviceId" and swaps in an alternate tip set for two branch
     * codes.
     */
    private void setScreenTip() {
        sharedPrefHelper = SharedPrefHelper.newInstance(context);
        DeviceInfo deviceInfo = realm.where(DeviceInfo.class).equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId")).findFirst();
        String branchCode = deviceInfo.getBranchCode();
        // An empty or null branch code, or any other code, keeps the texts and images from the
        // layout.
        if (!TextUtils.isEmpty(branchCode) && (branchCode.equals("40100001") | branchCode.equals("40100002"))) {
            dashboardTipText.setText(R.string.duoek_tv_screen_tip);
            // The alternate set hides the first tip and points the other three tips at their own
            // images and lead hints.
            dashboardTipImg.setVisibility(View.GONE);
            dashboardTipHint.setVisibility(View.GONE);
            dashboardTipImg1.setImageResource(R.drawable.er2_guide_tip1);
            dashboardTipImg2.setImageResource(R.drawable.er2_guide_tip2);
            dashboardTipImg3.setImageResource(R.drawable.er2_guide_tip3);
            dashboardTipHint1.setText(R.string.duoek_tv_guidance_lead3);
            dashboardTipHint2.setText(R.string.duoek_tv_guidance_lead4);
            dashboardTipHint3.setText(R.string.duoek_tv_guidance_lead2);

            // The preparing, recording and saving hints are also replaced, so these states show
            // different wording for these devices.
            dashboardPreparingHint.setText(R.string.duoek_state_measure_disable);
            dashboardRecordingHint.setText(R.string.duoek_tv_recording_tips_news);
            dashboardRecordSaving.setText(R.string.duoek_tv_record_saving_tips_news);
        }
        com.evvelor.baselib.utils.LogUtils.e("设备信息：" + deviceInfo.toString());

    }

    /**
     * Converts the screen width to a count of wave points at 125 points per 25 mm. Example:
     * widthPixels 1080 at xdpi 400 is 2.7 in = 68.58 mm; 68.58 / 25 * 125 = 342.9, floored to 342.
     */
    public void calScreen() {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // number of wave points that fit across the screen width
        DataController.maxIndex = (int) Math.floor(dm.widthPixels / dm.xdpi * 25.4 / 25.0 * 125.0);
        // Millimetres covered by one pixel horizontally, e.g. 25.4 / 400 = 0.0635 mm at xdpi 400.
        DataController.mm2px = 25.4f / dm.xdpi;
    }

    /**
     * Claims ownership before starting, so onDestroy of this instance will stop these timers.
     */
    private void startTimer() {
        timerOwner = this;
        startWatchTimer();
        startWaveTimer();
    }

    /**
     * Starts a once-per-second task that adapts the wave refresh period to the backlog size, after
     * cancelling any earlier watch timer.
     */
    private void startWatchTimer() {
        stopWatchTimer();
        watchTimer = new Timer();
        watchTask = new TimerTask() {
            @Override
            public void run() {
                if (period == 0) {
                    return;
                }
                // Lengths from 101 to 199 leave the period as it is, so small swings in the
                // backlog do not retune the timer every second.
                if (DataController.dataRec.length > 100 && DataController.dataRec.length < 200) {
                    return;
                }
                // Given the window above, this branch means a length of 200 or more. It gives 39
                // ms, about 25.6 ticks or 128 points per second, to drain the backlog. A length of
                // 100 or less gives 41 ms, about 24.4 ticks or 122 points per second.
                if (DataController.dataRec.length > 150) {
                    period = 1000 / 25 - 1;
                } else {
                    period = 1000 / 25 + 1;
                }

                // Uses the same class lock as the static synchronized stopWatchTimer. A task that
                // stopWatchTimer has replaced or cleared no longer matches watchTask, so it cannot
                // restart the wave timer after a stop.
                synchronized (DashboardFragment.class) {
                    if (watchTask == this) startWaveTimer();
                }
            }
        };
        // First run after 1 s, then every 1 s; each run outside the 101..199 window restarts the
        // wave timer even when the period is unchanged.
        watchTimer.schedule(watchTask, 1000, 1000);
    }

    /**
     * Replaces any running wave timer with one that ticks every period ms. Each tick pushes one
     * batch to DataController and requests a UI refresh.
     */
    private void startWaveTimer() {
        stopWaveTimer();
        waveTimer = new Timer();
        waveTask = new TimerTask() {
            @Override
            public void run() {
                // The batch is taken on every tick whatever the state, so data keeps moving at the
                // same pace while not recording.
                float[] data = DataController.draw(5);
                // Outside recording the trace is flattened: a batch of n points becomes n zeros,
                // since a new Java float array is zero-filled. A null or empty batch becomes an
                // empty array, so feed never receives null.
                if (Constant.dashboardState != 2) {
                    if (data == null || data.length == 0) {
                        data = new float[0];
                    } else {
                        data = new float[data.length];
                    }
                }
                DataController.feed(data);
                // Runs on the Timer thread; refreshWave moves the view work onto the UI thread.
                refreshWave();
            }
        };
        // First tick after 5 ms, then fixed-delay repeats at the period read now.
        waveTimer.schedule(waveTask, 5, period);
    }

    /**
     * Cancelling the task as well as the timer keeps a cancelled task from running again; both
     * fields are nulled so later calls are no-ops.
     */
    private void stopWaveTimer() {
        if (waveTask != null) {
            waveTask.cancel();
            waveTask = null;
        }
        if (waveTimer != null) {
            waveTimer.cancel();
            waveTimer = null;
        }
    }

    private static synchronized void stopWatchTimer() {
        if (watchTimer != null) {
            watchTimer.cancel();
            watchTimer = null;
        }
        // Cleared even when no timer exists, which makes any still-running watch task fail its
        // ownership check.
        watchTask = null;
    }

    private void stopTimer() {
        stopWatchTimer();
        stopWaveTimer();
    }

    @Override
    public void onDestroy() {
        // A newer instance may already own the shared timers; only this instance's are stopped.
        if (timerOwner == this) {
            stopTimer();
            timerOwner = null;
        }
        super.onDestroy();
    }


    /**
     * Copies the latest battery state and percentage into the battery widget. Nothing happens
     * until DataController.batteryInfo has been set or while the widget is unbound.
     */
    public void setBatteryInfo() {
        if (DataController.batteryInfo == null) {
            return;
        }
        int batteryState = DataController.batteryInfo.getState();
        byte batteryPower = DataController.batteryInfo.getPercent();
        if (batteryView != null) {
            batteryView.setState(batteryState);
            batteryView.setPower(batteryPower);
        }
    }


    /**
     * Called from the wave timer thread on every tick. It returns at once when the fragment has no
     * activity, and otherwise posts all view updates to the UI thread.
     */
    private void refreshWave() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Only rates from 30 to 250 inclusive are shown, e.g. 72 shows "72" with the heart
            // icon, while 25 or 0 shows "- -" and hides it.
            if (DataController.hr >= 30 && DataController.hr <= 250) {
                hr.setText(String.valueOf(DataController.hr));
                iv_red_heart.setVisibility(View.VISIBLE);
            } else {
                hr.setText("- -");
                iv_red_heart.setVisibility(View.GONE);
            }

            setBatteryInfo();

            if (Constant.dashboardState == 1 || Constant.dashboardState == 2) {
                if (ll_container_wave_signal_poor != null) {

                    // A poor signal also cancels the blinking seconds countdown through
                    // closeTimer; the warning hides again once the flag clears.
                    if (Constant.isSignalPoor) {
                        ll_container_wave_signal_poor.setVisibility(View.VISIBLE);
                        closeTimer();
                    } else {
                        ll_container_wave_signal_poor.setVisibility(View.GONE);
                    }
                }
            }

            if (Constant.dashboardState == 2) {
                if (tv_recording_time != null) {
                    // The recording time is reformatted on every tick from Constant.recordTime,
                    // separated by ':'.
                    tv_recording_time.setText(DateConvert.getFormatTime(Constant.recordTime, ':'));
                }

                // Called on every tick while recording, but the guard and the 30-second check
                // inside make it start at most one countdown at a time.
                startCountdownTimer(Constant.recordTime);//30s
            }


            // Requests a redraw of the wave view on each tick.
            ecgView.invalidate();

        });
    }

    //开启了录制30S计时
    private void startCountdownTimer(int recordTime) {

        // Only a recordTime of exactly 30 starts a countdown, and only when none is already
        // running. After one finishes the field is null, so a later tick that still reads 30
        // starts another.
        com.evvelor.baselib.utils.LogUtils.e("测量时间：" + recordTime);
        if (countDownTimer != null) {
            return;
        }

        if (recordTime == 30) {
            // Runs 4000 ms with 500 ms ticks; each tick flips the seconds label between visible
            // and gone, so it blinks for about 4 s.
            countDownTimer = new CountDownTimer(4000, 500) {//倒计时

                @Override
                public void onTick(long millisUntilFinished) {
                    isIsFiltered = !isIsFiltered;

                    if (isIsFiltered) {
                        dashboardMeasuringSeconds.setVisibility(View.VISIBLE);
                    } else {
                        dashboardMeasuringSeconds.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    // Ending the countdown hides the label and clears the field through the same
                    // path a poor signal uses.
                    closeTimer();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Stops the blink and leaves the seconds label hidden; safe to call when no countdown exists.
     */
    private void closeTimer() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        dashboardMeasuringSeconds.setVisibility(View.GONE);
    }

    /**
     * Hides the heart icon until a valid rate arrives, and drives both loading spinners from one
     * rotate animator.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (iv_red_heart != null)
            iv_red_heart.setVisibility(View.GONE);

        ValueAnimator animator = (ValueAnimator) AnimatorInflater.loadAnimator(view.getContext(), R.animator.rotate);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator's value is used directly as a rotation in degrees; null checks
                // cover the spinners before binding.
                float value = (Float) animation.getAnimatedValue();
                if (iv_dashboard_preparing_loading != null) {
                    iv_dashboard_preparing_loading.setRotation(value);
                }

                if (iv_dashboard_saving_loading != null) {
                    iv_dashboard_saving_loading.setRotation(value);
                }

            }
        });
        animator.start();
    }

    /**
     * Switches the screen to the layout for Constant.dashboardState. It sets the battery icon,
     * resets the heart rate and clears the wave, and it starts or stops the timers. It touches
     * views, so it has to run on the UI thread. Values outside -2..6 change nothing.
     */
    public void updateDashboardState() {
        int dashboardState = Constant.dashboardState;
        Logger.d(DashboardFragment.class, "Constant.dashboardState == " + dashboardState);
        // State -2 hides the battery, every status panel and the guidance, and leaves the waiting
        // panel as it was.
        if (Constant.dashboardState == -2) {
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }

            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            // The timers are stopped here and in every state except 1 and 2, so no wave ticks or
            // refreshes run while idle.
            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_container_wave_signal_poor != null)
                ll_container_wave_signal_poor.setVisibility(View.GONE);

            if (ll_container_guidance != null)
                ll_container_guidance.setVisibility(View.GONE);

            if (ecgBkg != null)
                ecgBkg.setVisibility(View.VISIBLE);

            if (ll_container_offline != null)
                ll_container_offline.setVisibility(View.GONE);

            if (ll_container_preparing != null)
                ll_container_preparing.setVisibility(View.GONE);

            if (ll_container_recording != null)
                ll_container_recording.setVisibility(View.GONE);

            if (ll_container_saving != null)
                ll_container_saving.setVisibility(View.GONE);

            if (ll_container_save_ok != null)
                ll_container_save_ok.setVisibility(View.GONE);

            if (ll_container_not_save != null)
                ll_container_not_save.setVisibility(View.GONE);
        } else if (Constant.dashboardState == -1) {
            // State -1 matches -2 except that the offline panel is shown.
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }

            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_container_wave_signal_poor != null)
                ll_container_wave_signal_poor.setVisibility(View.GONE);

            if (ll_container_guidance != null)
                ll_container_guidance.setVisibility(View.GONE);

            if (ecgBkg != null)
                ecgBkg.setVisibility(View.VISIBLE);

            if (ll_container_offline != null)
                ll_container_offline.setVisibility(View.VISIBLE);

            if (ll_container_preparing != null)
                ll_container_preparing.setVisibility(View.GONE);

            if (ll_container_recording != null)
                ll_container_recording.setVisibility(View.GONE);

            if (ll_container_saving != null)
                ll_container_saving.setVisibility(View.GONE);

            if (ll_container_save_ok != null)
                ll_container_save_ok.setVisibility(View.GONE);

            if (ll_container_not_save != null)
                ll_container_not_save.setVisibility(View.GONE);
        } else if (Constant.dashboardState == 0) {
            // State 0 shows the battery and no status panel.
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_container_wave_signal_poor != null)
                ll_container_wave_signal_poor.setVisibility(View.GONE);

            // A battery state of 1 shows the grid instead of the guidance; any other battery state
            // shows the guidance and hides the grid.
            if (Constant.batteryState == 1) {
                if (ll_container_guidance != null)
                    ll_container_guidance.setVisibility(View.GONE);
                if (ecgBkg != null) {
                    ecgBkg.setVisibility(View.VISIBLE);
                }
            } else {
                if (ll_container_guidance != null)
                    ll_container_guidance.setVisibility(View.VISIBLE);
                if (ecgBkg != null) {
                    ecgBkg.setVisibility(View.GONE);
                }
            }

            if (ll_container_offline != null)
                ll_container_offline.setVisibility(View.GONE);

            if (ll_container_preparing != null)
                ll_container_preparing.setVisibility(View.GONE);

            if (ll_container_recording != null)
                ll_container_recording.setVisibility(View.GONE);

            if (ll_container_saving != null)
                ll_container_saving.setVisibility(View.GONE);

            if (ll_container_save_ok != null)
                ll_container_save_ok.setVisibility(View.GONE);

            if (ll_container_not_save != null)
                ll_container_not_save.setVisibility(View.GONE);

            if (ll_container_waiting != null)
                ll_container_waiting.setVisibility(View.GONE);
        } else if (Constant.dashboardState == 1) {
            // State 1 shows the preparing panel with a running, flattened wave.
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            // The wave is cleared before the timers start, so the new trace begins empty;
            // startTimer also replaces timers already running from an earlier state.
            startTimer();

            if (ll_container_wave_signal_poor != null)
                ll_container_wave_signal_poor.setVisibility(View.GONE);
            if (ll_container_guidance != null)
                ll_container_guidance.setVisibility(View.GONE);
            if (ecgBkg != null)
                ecgBkg.setVisibility(View.VISIBLE);

            if (ll_container_offline != null)
                ll_container_offline.setVisibility(View.GONE);
            if (ll_container_preparing != null)
                ll_container_preparing.setVisibility(View.VISIBLE);
            if (ll_container_recording != null)
                ll_container_recording.setVisibility(View.GONE);
            if (ll_container_saving != null)
                ll_container_saving.setVisibility(View.GONE);
            if (ll_container_save_ok != null)
                ll_container_save_ok.setVisibility(View.GONE);
            if (ll_container_not_save != null)
                ll_container_not_save.setVisibility(View.GONE);
            if (ll_container_waiting != null)
                ll_container_waiting.setVisibility(View.GONE);
        } else if (Constant.dashboardState == 2) {
            // State 2 shows the recording panel; only in this state does the wave task pass real
            // data to DataController.feed.
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }
            // Moving from state 1 to 2 restarts both timers and clears the trace left from
            // preparing.
            startTimer();


            if (ll_container_wave_signal_poor != null)
                ll_container_wave_signal_poor.setVisibility(View.GONE);

            if (ll_container_guidance != null)
                ll_container_guidance.setVisibility(View.GONE);

            if (ecgBkg != null)
                ecgBkg.setVisibility(View.VISIBLE);

            if (ll_container_offline != null)
                ll_container_offline.setVisibility(View.GONE);

            if (ll_container_preparing != null)
                ll_container_preparing.setVisibility(View.GONE);

            if (ll_container_recording != null)
                ll_container_recording.setVisibility(View.VISIBLE);

            if (ll_container_saving != null)
                ll_container_saving.setVisibility(View.GONE);

            if (ll_container_save_ok != null)
                ll_container_save_ok.setVisibility(View.GONE);

            if (ll_container_not_save != null)
                ll_container_not_save.setVisibility(View.GONE);

            if (ll_container_waiting != null)
                ll_container_waiting.setVisibility(View.GONE);
        } else if (Constant.dashboardState == 3) {
            // State 3 shows the saving panel with the wave stopped.
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_container_wave_signal_poor != null)
                ll_container_wave_signal_poor.setVisibility(View.GONE);

            if (ll_container_guidance != null)
                ll_container_guidance.setVisibility(View.GONE);

            if (ecgBkg != null)
                ecgBkg.setVisibility(View.VISIBLE);

            if (ll_container_offline != null)
                ll_container_offline.setVisibility(View.GONE);

            if (ll_container_preparing != null)
                ll_container_preparing.setVisibility(View.GONE);

            if (ll_container_recording != null)
                ll_container_recording.setVisibility(View.GONE);

            if (ll_container_saving != null)
                ll_container_saving.setVisibility(View.VISIBLE);

            if (ll_container_save_ok != null)
                ll_container_save_ok.setVisibility(View.GONE);

            if (ll_container_not_save != null)
                ll_container_not_save.setVisibility(View.GONE);

            if (ll_container_waiting != null)
                ll_container_waiting.setVisibility(View.GONE);
        } else if (Constant.dashboardState == 4) {
            // State 4 shows the saved panel.
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_container_wave_signal_poor != null)
                ll_container_wave_signal_poor.setVisibility(View.GONE);

            if (ll_container_guidance != null)
                ll_container_guidance.setVisibility(View.GONE);

            if (ecgBkg != null)
                ecgBkg.setVisibility(View.VISIBLE);

            if (ll_container_offline != null)
                ll_container_offline.setVisibility(View.GONE);

            if (ll_container_preparing != null)
                ll_container_preparing.setVisibility(View.GONE);

            if (ll_container_recording != null)
                ll_container_recording.setVisibility(View.GONE);

            if (ll_container_saving != null)
                ll_container_saving.setVisibility(View.GONE);

            if (ll_container_save_ok != null)
                ll_container_save_ok.setVisibility(View.VISIBLE);

            if (ll_container_not_save != null)
                ll_container_not_save.setVisibility(View.GONE);

            if (ll_container_waiting != null)
                ll_container_waiting.setVisibility(View.GONE);
        } else if (Constant.dashboardState == 5) {
            // State 5 hides the save panels.
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_container_wave_signal_poor != null)
                ll_container_wave_signal_poor.setVisibility(View.GONE);

            if (ll_container_guidance != null)
                ll_container_guidance.setVisibility(View.GONE);

            if (ecgBkg != null)
                ecgBkg.setVisibility(View.VISIBLE);

            if (ll_container_offline != null)
                ll_container_offline.setVisibility(View.GONE);

            if (ll_container_preparing != null)
                ll_container_preparing.setVisibility(View.GONE);

            if (ll_container_recording != null)
                ll_container_recording.setVisibility(View.GONE);

            if (ll_container_saving != null)
                ll_container_saving.setVisibility(View.GONE);

            if (ll_container_save_ok != null)
                ll_container_save_ok.setVisibility(View.GONE);

            // The not-saved panel is shown only when Constant.is30sStart is false; otherwise it is
            // hidden.
            if (ll_container_not_save != null && !Constant.is30sStart) {
                ll_container_not_save.setVisibility(View.VISIBLE);
            } else {
                if (ll_container_not_save != null) {
                    ll_container_not_save.setVisibility(View.GONE);
                }
            }

            if (ll_container_waiting != null)
                ll_container_waiting.setVisibility(View.GONE);
        } else if (Constant.dashboardState == 6) {
            // State 6 shows only the waiting panel.
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }

            if (hr != null) {
                hr.setText("--");
            }

            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }

            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_container_wave_signal_poor != null)
                ll_container_wave_signal_poor.setVisibility(View.GONE);

            if (ll_container_guidance != null)
                ll_container_guidance.setVisibility(View.GONE);

            if (ecgBkg != null)
                ecgBkg.setVisibility(View.VISIBLE);

            if (ll_container_offline != null)
                ll_container_offline.setVisibility(View.GONE);

            if (ll_container_preparing != null)
                ll_container_preparing.setVisibility(View.GONE);

            if (ll_container_recording != null)
                ll_container_recording.setVisibility(View.GONE);

            if (ll_container_saving != null)
                ll_container_saving.setVisibility(View.GONE);

            if (ll_container_save_ok != null)
                ll_container_save_ok.setVisibility(View.GONE);

            if (ll_container_not_save != null)
                ll_container_not_save.setVisibility(View.GONE);

            if (ll_container_waiting != null)
                ll_container_waiting.setVisibility(View.VISIBLE);
        }
    }

}
