/*
 * Runs a dashboard screen that shows a live ECG sweep, heart rate, battery level, heart-rate
 * target lines and ECG recording controls, all keyed off the shared Constant.dashboardState.
 * updateDashboardState is the hub: each state value sets which views show, and only states 1 and 2
 * start the timers, while every other listed state stops them. Two static timers are shared by all
 * instances. A wave timer pulls five-sample chunks from DataController, feeds them back and posts
 * a redraw to the UI thread, and a once-a-second watch timer retunes the wave period from the size
 * of DataController.dataRec and restarts the wave timer. Taps and state changes reach the host
 * only as empty messages on the Handler given to setHandler.
 */
package com.evvelor.lib.vbeat.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.evvelor.lib.duoek.fragment.BaseFragment;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.DateConvert;
import com.evvelor.lib.duoek.utils.LogUtils;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.duoek.widget.EcgBkg;
import com.evvelor.lib.duoek.widget.EcgView;
import com.evvelor.lib.vbeat.event.VibrationConfigEvent;
import com.evvelor.lib.vbeat.widget.HRTraceBgView;
import com.evvelor.lib.vbeat.widget.HRTraceView;
import com.evvelor.v2.utils.Logger;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This fragment hosts the view that displays the main information, such as wave, hr and battery.
 * This fragment displays the information in different state according to the value of {@code Constant.dashboardState}.
 */
public class DashboardFragment extends BaseFragment {
    /**
     * Set in onCreate and used in onCreateView to build EcgBkg and EcgView, and in initView for
     * preferences.
     */
    private Context context;  //hosting activity
    /**
     * Container for the EcgView added in onCreateView; it is found by id there, not bound by
     * ButterKnife.
     */
    RelativeLayout waveLayout;

    @BindView(R2.id.tv_top_status)
    TextView tv_top_status;

    @BindView(R2.id.iv_top_help)
    ImageView iv_top_help;

    @BindView(R2.id.hr)
    TextView hr;
    @BindView(R2.id.batteryView)
    BatteryView batteryView;

    /**
     * Built in code in onCreateView rather than bound, so it is null until then; refreshWave uses
     * ecgView without a null check and relies on onCreateView having run first.
     */
    public EcgBkg ecgBkg;

    public EcgView ecgView;

    @BindView(R2.id.iv_red_heart)
    ImageView iv_red_heart;

    @BindView(R2.id.ll_bottom_bar)
    LinearLayout ll_bottom_bar;

    /**
     * Holds the EcgBkg and is found by id in onCreateView.
     */
    RelativeLayout waveBkg;

    ValueAnimator xmlAnimator;

    /**
     * Timer state is static, so a newer instance replaces an older instance's timers; watchTask is
     * cleared under the class lock that the watch task also takes before it restarts the wave
     * timer.
     */
    private static TimerTask watchTask;
    private static TimerTask waveTask;
    private static Timer watchTimer;
    private static Timer waveTimer;
    /**
     * The instance that last called startTimer; onDestroy stops the timers only while this still
     * points at the destroyed instance.
     */
    private static DashboardFragment timerOwner;
    /**
     * Written by the watch task as 39 or 41 and read each time the wave timer is scheduled; at 0
     * the watch task does nothing.
     */
    private static int period = 41;//interval of the wave timer in ms
    /**
     * Receives empty messages 22 (help tap), 23 (record button tap) and 24 (stop recording); while
     * it is null, taps are ignored.
     */
    Handler handler;

    @BindView(R2.id.tv_ecg_recording_time)
    TextView tv_ecg_recording_time;

    @BindView(R2.id.ll_container_ecg_recording_time)
    LinearLayout ll_container_ecg_recording_time;

    @BindView(R2.id.ll_max_recording_time)
    LinearLayout maxRecordingTimmeView;

    @BindView(R2.id.tv_btn_ecg_record)
    TextView tv_btn_ecg_record;

    @BindView(R2.id.hr_trace_bg_view)
    HRTraceBgView hr_trace_bg_view;

    @BindView(R2.id.hr_trace_view)
    HRTraceView hr_trace_view;

    /**
     * To create a new instance of DashboardFragment
     *
     * @return DashboardFragment
     */
    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    /**
     * set the Handler which receives the help, record and stop-record messages
     *
     * @param handler handler to notify
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_vb_fragment_dashboard;
    }

    @OnClick(R2.id.iv_amp)
    public void changeAmp() {
        // Amplitude switches only in states 1 and 2; (ampKey + 1) % 2 flips the index between 0
        // and 1, e.g. 1 becomes 0, and the chosen DataController.amp entry is only logged here.
        if (Constant.dashboardState == 1 || Constant.dashboardState == 2) {
            DataController.ampKey = (DataController.ampKey + 1) % 2;
            Logger.d(com.evvelor.lib.duoek.fragment.DashboardFragment.class,"changeAmp");
            Logger.d(com.evvelor.lib.duoek.fragment.DashboardFragment.class,String.format(getString(R.string.wave_amp), DataController.amp[DataController.ampKey]));
        }
    }

    /**
     * Called to do initial creation of a fragment.
     * This is called after onAttach(Activity) and before onCreateView(LayoutInflater, ViewGroup, Bundle).
     *
     * @param savedInstanceState If the fragment is being re-created from a previous saved state, this is the state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("onCreate");
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// keep the screen on
        // Must be set before onCreateView and initView, which both use it.
        context = getActivity();
        calScreen();
        // Each new fragment starts at amplitude index 0, whatever an earlier instance left in the
        // shared DataController.
        DataController.ampKey = 0;
    }

    /**
     * Called once the fragment has been created in order for it to create its user interface.
     * Fragments are responsible for creating their own user interface.
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState Bundle the fragment is reconstructed from a previous saved state.
     * @return View return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from the XML are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.duoek_vb_fragment_dashboard, null);
        waveBkg = (RelativeLayout) view.findViewById(R.id.rl_wave_bkg);
        // measure(0, 0) passes an UNSPECIFIED spec of size 0, measuring the layout at its wanted
        // size before the custom view is added.
        waveBkg.measure(0, 0);
        ecgBkg = new EcgBkg(context);
        waveBkg.addView(ecgBkg);
        waveLayout = (RelativeLayout) view.findViewById(R.id.rl_wave);
        waveLayout.measure(0, 0);
        ecgView = new EcgView(context);
        waveLayout.addView(ecgView);
        // Binding fills the @BindView fields after the custom views are added; ecgBkg, ecgView,
        // waveBkg and waveLayout are assigned by hand above.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // sharedPrefHelper is an inherited field; it is set before updateHrLimitLine so the limits
        // come from stored values, not the 120/170 defaults.
        sharedPrefHelper = SharedPrefHelper.newInstance(context);
        if (ecgBkg != null) {
            // Passes three colour resource ids to the grid background; skipped if the background
            // has not been built.
            ecgBkg.setColors(
                    R.color.color_vb_dashboard_ecg_bkg,
                    R.color.color_vb_dashboard_ecg_grid_5mm,
                    R.color.color_vb_dashboard_ecg_grid_1mm
            );
        }
        updateHrLimitLine();
    }


    /**
     * calculate the parameter according to the actual dimensions
     * {@code DisplayMetrics} will see it atached {@code Display}
     */
    public void calScreen() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Width in pixels over xdpi gives inches, times 25.4 gives millimetres, then /25 and *125;
        // e.g. 1080 px at xdpi 400 is 2.7 in, 68.58 mm, 2.7432, 342.9, floored to a maxIndex of
        // 342.
        DataController.maxIndex = (int) Math.floor(metrics.widthPixels / metrics.xdpi * 25.4 / 25 * 125);
        // From the same metrics, 25.4 / xdpi, e.g. 0.0635 at xdpi 400.
        DataController.mm2px = 25.4f / metrics.xdpi;
    }

    private void startTimer() {
        // Recorded before starting, so that onDestroy of this instance can tell it owns the
        // running timers.
        timerOwner = this;
        startWatchTimer();
        startWaveTimer();
    }

    private void startWatchTimer() {
        // Cancels any earlier watch timer first, so this path leaves one watch timer running.
        stopWatchTimer();
        watchTimer = new Timer();
        watchTask = new TimerTask() {
            @Override
            public void run() {
                if (period == 0)
                    return;
                // Sizes from 101 to 199 keep the current period and skip the restart.
                if (DataController.dataRec.length > 100 &&
                        DataController.dataRec.length < 200)
                    return;
                // Outside that band, 200 or more buffered samples give 39 ms and 100 or fewer give
                // 41 ms; e.g. a length of 250 gives 39 and 80 gives 41.
                period = DataController.dataRec.length > 150 ? 39 : 41;
                // Same lock as the static synchronized stopWatchTimer: once stopWatchTimer has
                // cleared watchTask, a run already in progress sees it is no longer current and
                // does not recreate the wave timer.
                synchronized (DashboardFragment.class) {
                    if (watchTask == this) startWaveTimer();
                }
            }
        };
        // First check after 1 s, then every 1 s; each check that passes restarts the wave timer
        // even when period has not changed.
        watchTimer.schedule(watchTask, 1000, 1000);
    }

    private void startWaveTimer() {
        // A cancelled java.util.Timer cannot schedule again, so every restart cancels the old pair
        // and builds a new Timer and TimerTask with the current period.
        stopWaveTimer();
        waveTimer = new Timer();
        waveTask = new TimerTask() {
            @Override
            public void run() {
                // Asks DataController for five samples per tick; the result may be null or empty,
                // as the checks below allow.
                float[] tmp = DataController.draw(5);
                Logger.d(DashboardFragment.class, "DataController.draw(5) == " + Arrays.toString (tmp));
                // Outside state 2 the samples are replaced by zeros of the same length, so the
                // sweep still advances but draws a flat line; null or empty becomes an empty
                // array.
                if (Constant.dashboardState != 2) {
                    if (tmp == null || tmp.length == 0)
                        tmp = new float[0];
                    else
                        tmp = new float[tmp.length];
                }
                // feed runs before refreshWave queues the redraw, on this timer thread.
                DataController.feed(tmp);
                refreshWave();
            }
        };
        // First run after 5 ms, then every period ms; at 41 ms that is about 24 ticks a second, up
        // to about 122 samples.
        waveTimer.schedule(waveTask, 5, period);
    }

    private void stopWaveTimer() {
        // Cancels and nulls both task and timer; does nothing when neither exists.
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
        // Cleared even when no timer exists, so a task still running sees that it is stale.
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

    private void startRedHeartAnim() {

    }

    private void stopRedHeartAnim() {

    }

    /**
     * Called immediately after {@code onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     *
     * @param view               View The View returned by {@code onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateDashboardState();
    }

    /**
     * set the battery image according to the {@code DataController.batteryInfo}
     */
    public void setBatteryInfo() {
        // With no battery data yet, the view is left as it is; batteryView stays null until
        // binding.
        if (DataController.batteryInfo == null)
            return;
        int state = DataController.batteryInfo.getState();
        byte power = DataController.batteryInfo.getPercent();
        if (batteryView != null) {
            batteryView.setState(state);
            batteryView.setPower(power);
        }
    }

    /**
     * show the hr with the {@code DataController.hr},
     * refresh the battery image according to {@code DataController.batteryInfo}
     * and redraw the wave view
     */
    private void refreshWave() {
        // Called from the wave timer thread; it is skipped once the fragment has no activity, and
        // all view work is posted to the main thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                int hrValue = DataController.hr;
                // Only 30 to 250 bpm count as a reading: e.g. 72 shows "72", while 28 shows "- -"
                // and hides the heart icon.
                if (hrValue >= 30 && hrValue <= 250) {
                    hr.setText(String.valueOf(hrValue));
                    iv_red_heart.setVisibility(View.VISIBLE);
                    startRedHeartAnim();
                } else {
                    hr.setText("- -");
                    iv_red_heart.setVisibility(View.GONE);
                    stopRedHeartAnim();
                }
                setBatteryInfo();
                if (Constant.dashboardState == 1) {

                } else if (Constant.dashboardState == 2) {

                } else {

                }
                // A redraw is requested on every tick, whatever the state.
                ecgView.invalidate();
            });
        }
    }

    @OnClick(R2.id.iv_top_help)
    public void onTopHelpClick(View view) {
        if (handler != null) {
            // Sends message 22 on a help icon tap; the host decides what follows.
            handler.sendEmptyMessage(22);
        }
    }

    @OnClick(R2.id.tv_btn_ecg_record)
    public void onEcgRecordClick(View view) {
        if (handler != null) {
            // Sends message 23 whether recording is on or off; the host tracks which.
            handler.sendEmptyMessage(23);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VibrationConfigEvent evt) {
        // Delivered on the main thread, so views can be updated directly; the stored targets are
        // read again.
        updateHrLimitLine();
    }

    public void stopRecordEcg() {
        if (handler != null) {
            // Message 24; several dashboard states send it on every updateDashboardState call, so
            // the host gets it even when nothing was recording.
            handler.sendEmptyMessage(24);
        }
    }

    public void showMaxRecordingTimeView() {
        if (maxRecordingTimmeView != null) {
            maxRecordingTimmeView.setVisibility(View.VISIBLE);
            // Hides after 5000 ms; each call queues its own hide, so a second call 3 s after the
            // first is hidden 2 s later by the first call's hide.
            maxRecordingTimmeView.postDelayed(() -> {
                maxRecordingTimmeView.setVisibility(View.GONE);
            },5 * 1000);
        }
    }

    public void updateHrLimitLine() {
        // The defaults apply when preferences are not set up yet or a key is missing, e.g. nothing
        // stored gives a band of 120 to 170.
        int low = 120;
        int high = 170;
        if (sharedPrefHelper != null) {
            low = sharedPrefHelper.readIntValue("HR_TARGET_1", 120);
            high = sharedPrefHelper.readIntValue("HR_TARGET_2", 170);
        }

        if (hr_trace_bg_view != null) {
            // Both views get the same low and high pair; only the background view takes the label
            // visibility from Constant.isHrLabelVisible.
            hr_trace_bg_view.setValues(low, high);
            hr_trace_bg_view.setHrLabelVisible(Constant.isHrLabelVisible);
        }
        if (hr_trace_view != null) {
            hr_trace_view.setValues(low, high);
        }
    }

    public void updateRecordingState() {
        // Returns until all three views are bound.
        if (tv_btn_ecg_record == null || ll_container_ecg_recording_time == null
                || tv_ecg_recording_time == null) {
            return;
        }
        // Only values 0 and 1 are handled; any other value leaves the button and timer text as
        // they were.
        if (Constant.vbRecordingState == 0) {
            tv_btn_ecg_record.setSelected(false);
            tv_btn_ecg_record.setText(R.string.duoek_vb_db_btn_start_record_ecg);
            // INVISIBLE rather than GONE, so the container keeps its space in the layout.
            ll_container_ecg_recording_time.setVisibility(View.INVISIBLE);
        } else if (Constant.vbRecordingState == 1) {
            tv_btn_ecg_record.setSelected(true);
            tv_btn_ecg_record.setText(R.string.duoek_vb_db_btn_stop_record_ecg);
            ll_container_ecg_recording_time.setVisibility(View.VISIBLE);
            // Formats Constant.vbRecordingTime with ":" separators; the shown time changes only
            // when this method is called again.
            String tm = DateConvert.getRecordTime(Constant.vbRecordingTime, ":", true);
            Logger.d(DashboardFragment.class, "Constant.vbRecordingTime == " + tm);
            tv_ecg_recording_time.setText(tm);
        }
    }

    public void updateDashboardState() {
        Logger.d(com.evvelor.lib.duoek.fragment.DashboardFragment.class, "updateDashboardState");
        int dbState = Constant.dashboardState;
        Logger.d(com.evvelor.lib.duoek.fragment.DashboardFragment.class, "Constant.dashboardState == " + dbState);
        // Each branch sets every listed view explicitly, so the result depends only on the new
        // state; values outside -2 to 7 change nothing and leave any timers running.
        if (Constant.dashboardState == -2) {
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }
            if (hr != null) {
                hr.setText("--");
                hr.setVisibility(View.GONE);
            }
            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }
            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.GONE);
            }
            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.GONE);
            }
            // Timers stop in every state except 1 and 2; the wave is then cleared and redrawn
            // empty.
            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                // INVISIBLE keeps the bottom bar's space, as in every state except 2.
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }
        } else if (Constant.dashboardState == -1) {
            // offline state
            if (batteryView != null) {
                batteryView.setVisibility(View.GONE);
            }
            if (hr != null) {
                hr.setText("--");
                hr.setVisibility(View.GONE);
            }
            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }
            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.VISIBLE);
                tv_top_status.setText(R.string.duoek_vb_dashboard_tv_status_offline);
            }
            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.VISIBLE);
            }
            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }
            // Offline also tells the host to stop recording; states -2 and 2 are the only listed
            // states that do not.
            stopRecordEcg();
        } else if (Constant.dashboardState == 0) {
            // online, preparing
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
                hr.setVisibility(View.GONE);
            }
            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }
            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.VISIBLE);
                // States 0, 1, 4, 5 and 6 all show this same preparing text with the help icon.
                tv_top_status.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing);
            }
            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.VISIBLE);
            }
            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }
            stopRecordEcg();
        } else if (Constant.dashboardState == 1) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
                hr.setVisibility(View.GONE);
            }
            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }
            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.VISIBLE);
                tv_top_status.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing);
            }
            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.VISIBLE);
            }

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }
            // Cleared before startTimer, so the sweep begins from an empty view; startTimer
            // restarts both timers even if they are already running.
            startTimer();

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }
            // State 1 runs the timers, but the wave task feeds only zeros here.
            stopRecordEcg();
        } else if (Constant.dashboardState == 2) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
                // State 2 alone combines visible HR, live samples and the bottom bar.
                hr.setVisibility(View.VISIBLE);
            }
            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }
            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.GONE);
            }
            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.GONE);
            }

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }
            // Timers restart on each call made in this state, with the period the watch task last
            // set.
            startTimer();

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.VISIBLE);
            }

        } else if (Constant.dashboardState == 3) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
                // State 3 shows the HR view with "--", but the timers are stopped, so refreshWave
                // does not update it.
                hr.setVisibility(View.VISIBLE);
            }
            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }
            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.GONE);
            }
            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.GONE);
            }
            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }
            stopRecordEcg();
        } else if (Constant.dashboardState == 4) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
                hr.setVisibility(View.GONE);
            }
            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }
            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.VISIBLE);
                tv_top_status.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing);
            }
            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.VISIBLE);
            }
            // States 4, 5 and 6 run the same steps as state 0.
            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }
            stopRecordEcg();
        } else if (Constant.dashboardState == 5) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
                hr.setVisibility(View.GONE);
            }
            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }
            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.VISIBLE);
                tv_top_status.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing);
            }
            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.VISIBLE);
            }
            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }
            stopRecordEcg();
        } else if (Constant.dashboardState == 6) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
                hr.setVisibility(View.GONE);
            }
            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }
            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.VISIBLE);
                tv_top_status.setText(R.string.duoek_vb_dashboard_tv_status_online_preparing);
            }
            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.VISIBLE);
            }
            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }
            stopRecordEcg();
        } else if (Constant.dashboardState == 7) {
            if (batteryView != null) {
                batteryView.setVisibility(View.VISIBLE);
            }
            if (hr != null) {
                hr.setText("--");
                // State 7 sets the views exactly as state 3 does.
                hr.setVisibility(View.VISIBLE);
            }
            if (iv_red_heart != null) {
                iv_red_heart.setVisibility(View.GONE);
            }
            if (tv_top_status != null) {
                tv_top_status.setVisibility(View.GONE);
            }
            if (iv_top_help != null) {
                iv_top_help.setVisibility(View.GONE);
            }
            stopTimer();

            if (ecgView != null) {
                ecgView.clear();
                ecgView.invalidate();
            }

            if (ll_bottom_bar != null) {
                ll_bottom_bar.setVisibility(View.INVISIBLE);
            }
            // As in the other stopped states, the host gets message 24 each time this state is
            // applied.
            stopRecordEcg();
        }
    }
}
