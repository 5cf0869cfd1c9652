/*
 * Shows live SpO2, pulse rate, perfusion index, battery and lead state from RealDataEvent
 * messages, and raises sound and visual alarms when readings trip the reminder checks.
 * setContentData finds the views and builds the first online or offline layout, and onConnectState
 * rebuilds it on every connection change. Each event either resets both arcs to "--" or shows the
 * values and, when reminders are on, runs the alarm check, which blinks the arc text and starts
 * the alarm sound. The flags SPO2_POLICE, isCountdownState, spo2State and prState connect the
 * alarm check, the mute button, the 121-second mute countdown and restoreInitial, which stops the
 * sound and restores the normal look.
 */
package com.zalrinix.o2smart.fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zalrinix.o2smart.R;
import com.zalrinix.o2smart.base.BaseFragment;
import com.zalrinix.o2smart.config.ColorConfigKt;
import com.zalrinix.o2smart.dialog.HintTipDialog;
import com.zalrinix.o2smart.event.RealDataEvent;
import com.zalrinix.o2smart.receiver.AudioContentObserver;
import com.zalrinix.o2smart.tool.DataUtils;
import com.zalrinix.o2smart.tool.LogUtils;
import com.zalrinix.o2smart.tool.O2Tools;
import com.zalrinix.o2smart.tool.SpUtils;
import com.zalrinix.o2smart.widget.ArcProgress;
import com.zalrinix.o2smart.widget.BatteryLevelView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class RealTimeFragment extends BaseFragment {

    /**
     * Set when the user taps mute, so the alarm check does not restart the sound; restoreInitial
     * clears it.
     */
    private boolean SPO2_POLICE = false;
    private boolean prState = false;
    private TextView tvDashLead;
    /**
     * Read once in setContentData; it decides whether threshold alarms run and whether the alarm
     * icon, lead text and PI row are shown online.
     */
    private boolean isNeedPolice;
    private HintTipDialog hintTipDialog;
    private boolean figureOutPolice;
    /**
     * Toggled on each alarming reading, so arc text is drawn on one reading and hidden on the
     * next.
     */
    private boolean isFlicker;
    private boolean spo2State;
    private CountDownTimer countDownTimer;
    private TextView dashTimerVal;
    /**
     * True while the mute countdown runs; restoreInitial then keeps the timer unless reminders are
     * closed.
     */
    private boolean isCountdownState = false;
    @BindView(R.id.alarm_icon)
    GifImageView alarmIcon;
    private TextView titleBg;
    private ImageView realPrImg;
    @BindView(R.id.pi_val)
    ImageView piValImg;
    private TextView realMute;
    private AudioContentObserver mAudioContentObserver;
    private int modeType;
    /**
     * Static, so it holds the last battery level from any instance's event.
     */
    public static int REAL_BATTERY;
    @BindView(R.id.arc_o2_progress)
    ArcProgress arcSpo2Progress;
    @BindView(R.id.arc_hr_progress)
    ArcProgress arcPrProgress;
    @BindView(R.id.tv_fitness_hr)
    GifImageView tvFitnessPr;
    @BindView(R.id.bv_dash_battery)
    BatteryLevelView bvDashBattery;
    @BindView(R.id.online_state)
    TextView onlineState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_pi)
    LinearLayout linearPi;

    @Override
    public int setLayoutId() {
        return R.layout.activity_real_time_fragment;
    }

    @Override
    public void setContentData() {
        realPrImg = mView.findViewById(R.id.real_Pr_img);
        View btPiTip = mView.findViewById(R.id.piTip);
        tvDashLead = mView.findViewById(R.id.tvDashLead);
        titleBg = mView.findViewById(R.id.titleBg);
        realMute = mView.findViewById(R.id.real_mute);
        dashTimerVal = mView.findViewById(R.id.dash_timer_val);
        titleBg.setBackgroundColor(O2Tools.Companion.getStyleColor(mActivity, true));
        btPiTip.setOnClickListener(v -> O2Tools.Companion.showHintDialog(mActivity,R.string.help_information,R.string.pi_tip,R.string.ok));
        modeType = mActivity.getDeviceType();
        isNeedPolice = O2Tools.Companion.policeReminder(mActivity);
        // The settings observer is registered only when not entering offline; onDestroy
        // unregisters it.
        boolean offlineEnter = SpUtils.Companion.isOfflineEnter(mActivity);
        offlineVisibility(!offlineEnter);
        if (!offlineEnter){
            registerReceiver(true);
        }
    }

    @Override
    public void onConnectState(boolean isOnLineMode){
        offlineVisibility(isOnLineMode);
        if (!isOnLineMode){
            O2Tools.Companion.offlineIsRealTimeReminder(mActivity);
        }
    }

    /**
     * Resets the dashboard for online (true) or offline (false): alarm state is cleared, both arcs
     * show "--", and battery and online label follow the state.
     */
    private void offlineVisibility(boolean state){
        int visible = state ? View.VISIBLE : View.INVISIBLE;
        realMute.setVisibility(View.INVISIBLE);
        dashTimerVal.setVisibility(View.INVISIBLE);
        // Cleared first so restoreInitial also ends a running mute countdown.
        isCountdownState = false;
        restoreInitial();
        onlineState.setVisibility(visible);
        if (state){
            if (isNeedPolice){
                alarmIcon.setVisibility(View.VISIBLE);
                tvDashLead.setVisibility(View.VISIBLE);
                linearPi.setVisibility(View.VISIBLE);
                // Devices without PI or lead data hide the lead text and PI row, but isNewO2Ring
                // shows them again.
                if (O2Tools.Companion.isNoPiLeadState(mActivity)){
                    tvDashLead.setVisibility(View.INVISIBLE);
                    linearPi.setVisibility(View.INVISIBLE);
                    if (O2Tools.Companion.isNewO2Ring(mActivity)){
                        tvDashLead.setVisibility(View.VISIBLE);
                        linearPi.setVisibility(View.VISIBLE);
                    }
                }
                O2Tools.Companion.isStopVolumeVis(mActivity, tvState, realMute);
            }else {
                alarmIcon.setVisibility(View.INVISIBLE);
                tvDashLead.setVisibility(View.INVISIBLE);
                linearPi.setVisibility(View.INVISIBLE);
                // Device type 4 still runs the volume check without reminders, though tvState is
                // hidden straight after.
                if (modeType == 4){
                    O2Tools.Companion.isStopVolumeVis(mActivity, tvState, realMute);
                }
                tvState.setVisibility(View.INVISIBLE);
            }
        }else {
            alarmIcon.setVisibility(View.INVISIBLE);
            tvDashLead.setVisibility(View.INVISIBLE);
            linearPi.setVisibility(View.INVISIBLE);
            tvState.setText(R.string.device_offline);
            tvState.setVisibility(View.VISIBLE);
            tvState.setTextColor(Color.parseColor(ColorConfigKt.getISREAD_COLOR()));
        }
        LogUtils.Companion.e(this, "状态："+state);
        bvDashBattery.setVisibility(visible);
        O2Tools.Companion.setProgressValues(arcSpo2Progress,"--","",0);
        O2Tools.Companion.setProgressValues(arcPrProgress,"--","",0);
        realPrImg.setVisibility(View.VISIBLE);
        tvFitnessPr.setVisibility(View.GONE);
    }

    /**
     * Acts only for the SpO2 reminder style; with false it unregisters an existing observer but
     * keeps the reference.
     */
    private void registerReceiver(boolean register){
        if (O2Tools.Companion.isSpo2ReminderStyle(mActivity) ){
            if (register){
                mAudioContentObserver = new AudioContentObserver(tvState, mActivity,new Handler());
                mActivity.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI,true,mAudioContentObserver);
            }else if(mAudioContentObserver != null){
                mActivity.getContentResolver().unregisterContentObserver(mAudioContentObserver);
            }
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so views can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRealDataEvent(RealDataEvent event) {
        REAL_BATTERY = event.getBattery();
        O2Tools.Companion.showBattery(event.getBattery(),event.getBatteryState(),bvDashBattery);
        int spO2 = event.getSpO2();
        int pr = event.getPr();
        byte leadState = event.getLeadState();
        int pi = event.getPi();

        // 0, -1 and 65535 mark readings without a valid value
        if (spO2 == 0 || spO2 == -1 || pr == 0 || pr == 65535) {
            // Clearing the flag first lets restoreInitial cancel a running mute countdown, so an
            // invalid reading ends muting.
            isCountdownState = false;
            if (isNeedPolice) {
                restoreInitial();
            }
            O2Tools.Companion.setProgressValues(arcSpo2Progress,"--","",0);
            O2Tools.Companion.setProgressValues(arcPrProgress,"--","",0);
            realPrImg.setVisibility(View.VISIBLE);
            tvFitnessPr.setVisibility(View.GONE);
        }else {
            O2Tools.Companion.setProgressValues(arcSpo2Progress,String.valueOf(spO2),"%",spO2);
            O2Tools.Companion.setProgressValues(arcPrProgress,String.valueOf(pr),"",pr);
            realPrImg.setVisibility(View.GONE);
            tvFitnessPr.setVisibility(View.VISIBLE);

            if (isNeedPolice) {
                spo2AndPrPolice(spO2,pr,leadState);
            }

        }

        // Runs for valid and invalid readings alike, since a finger out usually gives no value.
        if (O2Tools.Companion.fingerOutStyle(mActivity)) {
            fingerOutPolice(leadState);
        }

        // PI image and lead text are updated only for the real-time style or the new ring.
        if (O2Tools.Companion.isRealTimeStyle(mActivity) || O2Tools.Companion.isNewO2Ring(mActivity)) {
            piValImg.setImageResource(DataUtils.Companion.getPiImageResId(pi));
            O2Tools.Companion.setLeadState(mActivity, leadState, tvDashLead);
        }

        LogUtils.Companion.e(this,"showDashData："+"血氧："+ spO2 + " 脉率："+pr + " PI值：" + pi +
                " 电量："+REAL_BATTERY +" 电量状态："+event.getBatteryState() + " 导联状态："+ leadState);

    }

    /**
     * Example: with modeType 4 and leadState 0, newState becomes 1, so both reminder checks treat
     * the lead as on. prState is only recomputed for the pulse reminder style; otherwise it keeps
     * its last value, false at start.
     */
    private void spo2AndPrPolice(int spo2,int pr,int leadState){
        int newState = leadState;
        // device types 4 and 8 are always treated as lead-on
        if (modeType == 4 || modeType == 8){
            newState = 1;
        }
        spo2State = O2Tools.Companion.isSpo2Reminder(mActivity,spo2, newState);
        if (O2Tools.Companion.isPrReminderStyle(mActivity)){
            prState = O2Tools.Companion.isPrReminder(mActivity,pr,newState);
        }

        LogUtils.Companion.e(this,"血氧报警：" + spo2State);
        LogUtils.Companion.e(this,"脉率报警：" + prState);

        // No alarm resets the display on each reading; an alarm toggles the blink, so the text
        // blinks once per event.
        if (!spo2State && !prState){
            restoreInitial();
        }else {
            startFlickerTimer();
        }
        // Sound starts only when not muted and no countdown runs; during a countdown alarms still
        // blink but stay silent.
        if ((spo2State || prState) && !SPO2_POLICE && !isCountdownState){
            realMute.setVisibility(View.VISIBLE);
            alarmIcon.setImageResource(R.drawable.volume_alarming);
            tvState.setVisibility(View.INVISIBLE);
            O2Tools.Companion.startAlarmVolume(mActivity);
            fontsFlicker();
        }

        // The listener is set again on each alarm check; a tap stops the sound, shows the pause
        // icon and starts the countdown.
        realMute.setOnClickListener(v -> {
            SPO2_POLICE = true;
            O2Tools.Companion.stopAlarmVolume();
            realMute.setVisibility(View.INVISIBLE);
            alarmIcon.setImageResource(R.drawable.volume_pause);
            startCountdownTimer();
        });

    }

    private void startFlickerTimer(){
        isFlicker = !isFlicker;
        if (spo2State){
            arcSpo2Progress.enableDrawText(isFlicker);
        }
        if (prState){
            arcPrProgress.enableDrawText(isFlicker);
        }
    }

    /**
     * Only one countdown exists at a time; a tap while one runs does nothing more. It lasts 121000
     * ms with 1000 ms ticks, and integer division shows seconds, e.g. 120500 ms shows 120.
     */
    private void startCountdownTimer(){
        if (countDownTimer == null){
            isCountdownState = true;
            countDownTimer = new CountDownTimer(121 * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    dashTimerVal.setVisibility(View.VISIBLE);
                    // Each tick also reapplies the alarm colours, since muting leaves the blinking
                    // running.
                    dashTimerVal.setText("" + millisUntilFinished / 1000);
                    fontsFlicker();
                }

                // Clearing the flag first lets restoreInitial cancel and null the timer, so a
                // later mute can start a new one.
                public void onFinish() {
                    isCountdownState = false;
                    restoreInitial();
                }
            }.start();
        }
    }

    /**
     * Text turns red only when that value is alarming and its switch in SpUtils is on; otherwise
     * it uses the title background colour.
     */
    private void fontsFlicker(){
        int num = Color.parseColor(ColorConfigKt.getTITLE_BG_COLOR());
        if (spo2State && SpUtils.Companion.getSpO2Switch(mActivity)){
            arcSpo2Progress.setTextColor(Color.RED);
        }else {
            arcSpo2Progress.setTextColor(num);
        }
        if (prState && SpUtils.Companion.getPrSwitch(mActivity)){
            arcPrProgress.setTextColor(Color.RED);
        }else {
            arcPrProgress.setTextColor(num);
        }
    }

    /**
     * A running countdown survives unless isCloseReminder says reminders are closed; everything
     * else resets every time.
     */
    private void restoreInitial(){
        if (!isCountdownState || O2Tools.Companion.isCloseReminder(mActivity)) {
            if (countDownTimer != null){
                countDownTimer.cancel();
                countDownTimer = null;
                dashTimerVal.setVisibility(View.INVISIBLE);
            }
            isCountdownState = false;
        }
        // Clearing mute here, even during a countdown, lets the sound start again once the
        // countdown ends.
        SPO2_POLICE = false;
        O2Tools.Companion.stopAlarmVolume();
        realMute.setVisibility(View.INVISIBLE);

        O2Tools.Companion.setDashVolumeImg(mActivity,alarmIcon);
        O2Tools.Companion.isStopVolumeVis(mActivity,tvState,realMute);

        int num = Color.parseColor(ColorConfigKt.getTITLE_BG_COLOR());
        arcSpo2Progress.setTextColor(num);
        arcPrProgress.setTextColor(num);

        // Turns drawing back on in case the blink left the text hidden.
        arcSpo2Progress.enableDrawText(true);
        arcPrProgress.enableDrawText(true);
    }

    /**
     * figureOutPolice is set when the user dismisses the dialog and stops repeat alarms until
     * leadState 1 clears it.
     */
    private void fingerOutPolice(int leadState) {
        if (O2Tools.Companion.isFingerOutReminder(mActivity,leadState)) {
            if (!figureOutPolice){
                O2Tools.Companion.startAlarmVolume(mActivity);
                showFigureDialog();
            }

        }
        if (leadState == 1){
            figureOutPolice = false;
        }

    }

    /**
     * A new dialog is shown only when hintTipDialog is null; its OK listener stops the sound and
     * nulls it, so only one shows until dismissed.
     */
    private void showFigureDialog() {
        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
        // Any fragment still tagged "PiDialog" is removed in the same transaction before a new one
        // is shown.
        Fragment prev = mActivity.getSupportFragmentManager().findFragmentByTag("PiDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        if (hintTipDialog == null){
            hintTipDialog = new HintTipDialog(R.string.lead_state_tip, R.string.kids_figure_out_hint, R.string.ok);
            hintTipDialog.setOnClickListener(() -> {
                O2Tools.Companion.stopAlarmVolume();
                figureOutPolice = true;
                hintTipDialog = null;
            });
            hintTipDialog.show(ft, "PiDialog");
        }
    }

    /**
     * Cancelling the timer stops ticks from touching views after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        registerReceiver(false);
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
