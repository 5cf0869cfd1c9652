/*
 * Shows live readings from a connected measuring device on one dashboard page: SpO2 and pulse
 * arcs, three 900-slot rolling charts (SpO2, pulse, motion), battery, signal level and state tips,
 * plus an in-app alarm with looping sound, vibration, flickering text and a two-minute pause.
 * EventBus events drive it. TimerEvent starts or stops the per-second request timer.
 * FlushDashBoardEvent carries each reading, which updates arcs and charts and decides whether to
 * alarm. BooleanEvent reports connection changes, and DetailFragInteractionEvent reports page
 * visibility, RSSI and buzzer toggles. java.util.Timer tasks run off the main thread and reach
 * views only by posting codes to mHandler. alarmStatus, pageHide, nullValueTimeStamp, the rolling
 * arrays and the global O2Constant fields are shared by all these paths.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting310.charts.BarChart;
import com.github.mikephil.charting310.charts.BarLineChartBase;
import com.github.mikephil.charting310.charts.LineChart;
import com.github.mikephil.charting310.components.Description;
import com.github.mikephil.charting310.components.Legend;
import com.github.mikephil.charting310.components.XAxis;
import com.github.mikephil.charting310.components.YAxis;
import com.github.mikephil.charting310.data.BarData;
import com.github.mikephil.charting310.data.BarDataSet;
import com.github.mikephil.charting310.data.BarEntry;
import com.github.mikephil.charting310.data.Entry;
import com.github.mikephil.charting310.data.LineData;
import com.github.mikephil.charting310.data.LineDataSet;
import com.github.mikephil.charting310.formatter.ValueFormatter;
import com.github.mikephil.charting310.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting310.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting310.utils.ColorTemplate;
import com.github.mikephil.charting310.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.activity.DetailActivity;
import com.evvelor.lib.jalrelia.activity.O2BaseActivity;
import com.evvelor.lib.jalrelia.activity.ReportHelpActivity;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2BaseFragment;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.constant.BranchCodes;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.databinding.FragmentBabyDashboardBinding;
import com.evvelor.lib.jalrelia.databinding.PiTipDialogBinding;
import com.evvelor.lib.jalrelia.eventbusevent.BooleanEvent;
import com.evvelor.lib.jalrelia.eventbusevent.DetailFragInteractionEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushDashBoardEvent;
import com.evvelor.lib.jalrelia.eventbusevent.ServiceEvent;
import com.evvelor.lib.jalrelia.eventbusevent.TimerEvent;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.mesurement.ParaInstantData;
import com.evvelor.lib.jalrelia.tools.MyFileProvider;
import com.evvelor.lib.jalrelia.tools.ToastUtils;
import com.evvelor.lib.jalrelia.tools.VolumeChangeObserver;
import com.evvelor.lib.jalrelia.utils.CustomerUtil;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.evvelor.lib.jalrelia.utils.PiUtil;
import com.evvelor.lib.jalrelia.utils.PrefUtil;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.widget.BatteryView;
import com.evvelor.lib.jalrelia.widget.GradientArcProgress;
import com.xtremeprog.sdk.ble.IBle;
import com.xuexiang.xaop.annotation.SingleClick;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class BabyDashboardFragment extends O2BaseFragment implements VolumeChangeObserver.VolumeChangeListener {
    /**
     * Message codes handled by mHandler; together with the literal 1009 used for the charging
     * animation, all of them differ, so one switch can dispatch them.
     */
    private static final int TEXT_FLICKER = 223;
    /**
     * Alarm states kept in alarmStatus and passed to flushAlarmIcon; they are only compared with
     * each other and are not sent as handler messages.
     */
    private static final int ALARM_OFF = 0;
    private static final int ALARM_PAUSE = 1;
    private static final int ALARM_ON = 3;
    private static final int ALARMING = 4;
    private static final int REST_TIMER_GONE = 112;
    private static final int FLUSH_REST_TIME = 563;
    private static final int REST_TIMER_END = 623;
    private static final int DRAW_ZERO_VALUE = 4563;
    /**
     * Length of each rolling chart buffer and the x-axis maximum of every chart; at the
     * one-per-second rate of the zero-value timer, 900 slots cover 900 seconds, i.e. 15 minutes.
     */
    private static final int TOTAL_POINTS = 900;
    /**
     * 1000 * 60 * 5 = 300000 ms; SpO2 must keep reading "--" for longer than this before the
     * null-value alarm starts.
     */
    private static final int INVALID_VALUE_PERIOD = 1000 * 60 * 5;
    private static final float LINE_WIDTH = 1.8f;
    /**
     * Taken from the application in onCreate and passed to BTWriteUtils by the polling timer in
     * correctMode.
     */
    private IBle mBle;
    /**
     * xUtils database opened from the application's DaoConfig; only the background thread in
     * onTimerEvent uses it.
     */
    private DbManager db;

    @BindView(R2.id.bv_dash_battery)
    BatteryView bv_dash_battery;
    @BindView(R2.id.arc_o2_progress)
    GradientArcProgress arc_o2_progress;
    @BindView(R2.id.arc_hr_progress)
    GradientArcProgress arc_hr_progress;
    @BindView(R2.id.btn_mute)
    TextView btnMute;
    @BindView(R2.id.restTime)
    TextView restTime;
    @BindView(R2.id.gif_alarm_icon)
    GifImageView alarmIcon;
    @BindView(R2.id.rssi)
    ImageView rssi;
    @BindView(R2.id.iv_avatar)
    ImageView avatar;
    @BindView(R2.id.tv_state)
    TextView tv_state;
    @BindView(R2.id.chart_hr)
    LineChart chartHr;
    @BindView(R2.id.chart_motion)
    BarChart chartMotion;
    @BindView(R2.id.ll_pi)
    LinearLayout llPi;
    @BindView(R2.id.pi_val)
    ImageView piVal;
    @BindView(R2.id.pi_tip)
    ImageView piTip;
    @BindView(R2.id.volume_pi_tip)
    TextView volumePiTip;
    @BindView(R2.id.tv_battery_val)
    TextView tv_battery_val;
    @BindView(R2.id.btn_about)
    Button btnAbout;
    @BindView(R2.id.tv_fitness_spo2)
    TextView tv_fitness_spo2;
    @BindView(R2.id.chart_spO2)
    LineChart chartSpO2;

    private FragmentBabyDashboardBinding binding;
    /**
     * Cached across onCreateView calls so a recreated view hierarchy reuses the same inflated
     * layout and binding.
     */
    private View rootView;
    /**
     * Polling timer for instant parameters; correctMode replaces it with a new Timer because a
     * cancelled java.util.Timer cannot schedule further tasks.
     */
    private Timer mTimer = new Timer();
    private Timer mPicTimer = new Timer();
    /**
     * Background thread that saves battery level; its identity is compared when it posts back, so
     * a replaced or cleared thread's result is dropped.
     */
    private Thread mDBThread;
    /**
     * True between TimerEvent(false) and TimerEvent(true); onServiceEvent re-initialises the
     * device only while it is set.
     */
    private boolean flag = false;
    /**
     * volume observer
     */
    private SettingsContentObserver mSettingsContentObserver;
    private Context mContext;
    private ArrayList<String> xVals = new ArrayList<String>();

    private DetailActivity.ViewPagerAdapter adapter;
    public void setAdapter(DetailActivity.ViewPagerAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * Music-stream volume and its maximum; their ratio drives the low-volume tip. currentVolume is
     * refreshed by SettingsContentObserver, while max is read only in setAudio.
     */
    private int currentVolume;
    private int max;
    private int labelColor;

    /**
     * Opens a single-image picker with a square, circle-dimmed crop and compression; the request
     * code 188 must match the one checked in onActivityResult.
     */
    @OnClick(R2.id.iv_avatar)
    public void onAvatarClicked() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(false)
                .forResult(188);
    }

    /**
     * Starts the help screen and passes it a fixed FAQ page address under the "faq_url" key.
     */
    @OnClick(R2.id.btn_about)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, ReportHelpActivity.class);
        intent.putExtra("faq_url", "https://vendor.example/pages/faqs-babyo2");
        startActivity(intent);
    }
    /**
     * Written only by flushAlarmIcon; volatile because Timer threads and the main thread both see
     * it.
     */
    private volatile int alarmStatus;
    /**
     * Read from a theme attribute in onCreateView; when set, a long run of missing SpO2 values
     * also raises the alarm and pulse text flickers with it.
     */
    private boolean hasNullValueAlarm;
    /**
     * Rolling buffers with the newest value at index 899; each append shifts every value one slot
     * left and drops index 0. mHints holds the raw SpO2 bytes.
     */
    private int[] hrRecords = new int[TOTAL_POINTS];
    private byte[] mMotions = new byte[TOTAL_POINTS];
    private byte[] mHints = new byte[TOTAL_POINTS];
    /**
     * Scratch list shared by the three chart builders; each clears it first, and all of them run
     * on the main thread, so their use of it does not interleave.
     */
    private ArrayList<Entry> entryList = new ArrayList<>();
    private AlertDialog alertDialog;
    private Vibrator vibrator;
    private VolumeChangeObserver mVolumeChangeObserver;
    private MediaPlayer alarmSound;
    private MediaPlayer alarmSoundSample;
    private Timer flickerTimer;
    private Timer pauseAlarmTimer;
    private Timer restTimer;
    /**
     * Bound to the looper of the thread that constructs the fragment; Timer tasks send their codes
     * here so that view changes run on that thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("DefaultLocale")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1009: {
                    // Charging animation steps power by 20 and wraps: 0→20→40→60→80, then
                    // 80+20==100 gives 100, and 100+20>100 resets to 0.
                    if (bv_dash_battery.getPower() + 20 > 100) {
                        bv_dash_battery.setPower(0);
                    } else if (bv_dash_battery.getPower() + 20 == 100) {
                        bv_dash_battery.setPower(100);
                    } else {
                        bv_dash_battery.setPower(bv_dash_battery.getPower() + 20);
                    }
                    break;
                }
                case REST_TIMER_END:
                    restTime.setVisibility(View.GONE);
                    // End of the pause countdown returns the icon to ON unless the buzzer was
                    // switched off meanwhile.
                    if (alarmStatus != ALARM_OFF) flushAlarmIcon(ALARM_ON);
                    break;
                case FLUSH_REST_TIME:
                    // Text is updated even while disconnected so the countdown is correct when
                    // onBooleanEvent shows it again.
                    if (O2Constant.connected) restTime.setVisibility(View.VISIBLE);
                    restTime.setText(String.valueOf(msg.obj));
                    break;
                case REST_TIMER_GONE:
                    restTime.setVisibility(View.GONE);
                    break;
                case TEXT_FLICKER: {
                    // Drops flicker messages still queued after cancelTextFlicker has nulled the
                    // timer, so text is not hidden again after the alarm ends.
                    if (flickerTimer == null) break;
                    // msg.obj carries checkAlarm's isNullValueAlarm flag; only that kind of alarm
                    // flickers the pulse text as well.
                    boolean flickerBothArcText = (boolean) msg.obj;
                    flickerSwitch = !flickerSwitch;
                    LogTool.wtf(this, "flickerSwitch : " + flickerSwitch);
                    LogTool.wtf(this, "flickerBothArcText : " + flickerBothArcText);
                    arc_o2_progress.enableDrawText(flickerSwitch);
                    if (flickerBothArcText) arc_hr_progress.enableDrawText(flickerSwitch);
                    break;
                }
                case DRAW_ZERO_VALUE: {
                    // Skipped when detached, because the chart builders call getResources and need
                    // a host.
                    if (getActivity() != null) {
                        addRecord((byte) 0);
                        addRecord(chartHr, hrRecords, 0);
                        addMotion(chartMotion, mMotions, (byte) 0);
                    }
                    break;
                }
            }
        }
    };
    /**
     * Starts true; "flush_buzzer" sets it false and "stop_buzzer" sets it true, and checkAlarm
     * only sounds the alarm while it is false.
     */
    private volatile boolean pageHide = true;
    private boolean flickerSwitch = false;
    /**
     * Millisecond time of the first "--" SpO2 reading in the current run; 0 means no run is being
     * timed.
     */
    private long nullValueTimeStamp = 0;
    /**
     * Non-null while the zero-fill timer runs; drawInvalidValueToGraph checks for null so only one
     * such timer exists.
     */
    private Timer addInvalidValueTimer;
    /**
     * Blanks axis labels; shared by several axes of all three charts.
     */
    private ValueFormatter emptyValueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return "";
        }
    };
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogTool.d(String.format("BluetoothGatt ReadRssi[%d]", rssi));
            }
        }
    };

    /**
     * Relies on mContext set in onAttach. Registering with EventBus here, before onCreateView,
     * lets the events posted there reach this fragment; onDestroy unregisters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The application is looked up in a map by its class name and cast, so that entry must
        // hold a BleApplication.
        BleApplication application = (BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication");
        mBle = application.getIBle();
        db = x.getDb(application.getDaoConfig());
        initVolumeAndVibe();
        registerVolumeChangeReceiver();
    }

    /**
     * Hides the about/FAQ button when CustomerUtil's device check returns true for this context,
     * and shows it otherwise.
     */
    private void initView() {
        if (CustomerUtil.isLookeeDevice(getContext())){
            btnAbout.setVisibility(View.GONE);
        }else{
            btnAbout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Observes Settings.System and its descendants; onChange runs on the Handler created here.
     * onDestroy unregisters through the same application-context resolver.
     */
    private void registerVolumeChangeReceiver() {
        mSettingsContentObserver = new SettingsContentObserver(mContext, new Handler());
        mContext.getApplicationContext().getContentResolver().registerContentObserver
                (Settings.System.CONTENT_URI, true, mSettingsContentObserver);
    }

    private void unregisterVolumeChangeReceiver() {
        mContext.getApplicationContext().getContentResolver().unregisterContentObserver
                (mSettingsContentObserver);
    }

    /**
     * The VolumeChangeObserver listener only logs (see onVolumeChanged); its receiver is
     * registered in onResume and unregistered in onPause.
     */
    private void initVolumeAndVibe() {
        mVolumeChangeObserver = new VolumeChangeObserver(mContext);
        mVolumeChangeObserver.setVolumeChangeListener(this);
        LogTool.d("initVolume = " + mVolumeChangeObserver.getCurrentMusicVolume());
        setAudio();
    }

    /**
     * Reads the music-stream maximum and current volume; the ringer mode is only logged. Two
     * players are built from the same raw sound: alarmSound loops for real alarms and
     * alarmSoundSample plays once as a preview.
     */
    private void setAudio() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                LogTool.d("audio manager: Silent Mode");
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                LogTool.d("audio manager: Vibrate Mode");
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                LogTool.d("audio manager: Normal Mode");
                break;
        }
        alarmSound = MediaPlayer.create(mContext, R.raw.buzzer_alarm);
        alarmSound.setOnErrorListener((mp, what, extra) -> {
            LogTool.wtf(MediaPlayer.class, what + " -- what | extra -- " + extra);
            ToastUtils.show(mContext, what + " -- what | extra -- " + extra);
            // Returning false from an error listener lets MediaPlayer go on to its completion
            // handling, per the MediaPlayer contract.
            return false;
        });
        alarmSound.setLooping(true);
        alarmSoundSample = MediaPlayer.create(mContext, R.raw.buzzer_alarm);
        alarmSoundSample.setOnErrorListener((mp, what, extra) -> {
            LogTool.wtf(MediaPlayer.class, what + " -- what | extra -- " + extra);
            ToastUtils.show(mContext, what + " -- what | extra -- " + extra);
            return false;
        });
    }

    /**
     * Starts only when not already playing, so repeated alarm checks do not restart the sound.
     */
    private void playSound() {
        if (alarmSound != null && !alarmSound.isPlaying()) {
            LogTool.d("INFOMESSAGE", "MediaPlayer playing.");
            alarmSound.start();
        }
    }

    /**
     * pause rather than stop keeps the player prepared, so playSound can start it again without
     * preparing.
     */
    private void stopSound() {
        if (alarmSound != null && alarmSound.isPlaying()) {
            alarmSound.pause();
        }
    }

    /**
     * Charts are configured before their descriptions because setChartDescription reads the left
     * axis max width (30) that the init methods set.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAvatar();
        initChart();
        initChart(chartHr);
        makeMovementWave();
        initView();
        setChartDescription(chartMotion, getString(R.string.motion), chartMotion.getAxisLeft().getMaxWidth() / 2);
        setChartDescription(chartSpO2, getString(R.string.baby_oxy).concat(getString(R.string.space_brace_percent)));
        setChartDescription(chartHr, getString(R.string.Pulse_Rate));
        labelColor = color(R.attr.labelColor);

        //init x axis values(0~899)
        for (int i = 0; i < TOTAL_POINTS; i++) {
            xVals.add(i + "");
        }
    }

    private void initTimeAxis() {

    }

    /**
     * Sets the chart's built-in description text, aligned left, just above the plot area's
     * top-left corner and shifted right by half the axis width minus v.
     */
    private void setChartDescription(BarLineChartBase chart, String title, float v) {
        // 默认定制
        Description description = chart.getDescription();
        TextView textView = new TextView(mContext);
        textView.setText(title);
        textView.setTextSize(12);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(description.getTypeface());
        paint.setTextSize(description.getTextSize());
        paint.setColor(description.getTextColor());
        paint.setTextAlign(description.getTextAlign());

        // Worked values: left axis max width 30 and v 0 give contentLeft + dp(15); the motion
        // chart passes v = 15, giving contentLeft + dp(0).
        float x = chart.getViewPortHandler().contentLeft() + Utils.convertDpToPixel( ( chart.getAxisLeft().getMaxWidth() / 2) - v);
        float y = chart.getViewPortHandler().contentTop() - Utils.convertDpToPixel( 3 );

        description.setText(title);
        description.setTextAlign(Paint.Align.LEFT);
        description.setPosition(x, y);
        LogTool.wtf("x,y", x + "," + y);
        description.setTextSize(12);
        description.setTextColor(Color.BLACK);
    }
    private void setChartDescription(BarLineChartBase chart, String title) {
       setChartDescription(chart, title, 0);
    }

    /**
     * Loads the saved avatar path as a circle-cropped image, or a camera icon when no path has
     * been saved.
     */
    private void loadAvatar() {
        if (PreferenceUtils.readStrPreferences(mContext, "baby_avatar") != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(PreferenceUtils.readStrPreferences(mContext, "baby_avatar"));
                Uri uri = MyFileProvider.getUriForFile(mContext,
                        mContext.getPackageName().concat(".") + "fileProvider", file);
                RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                Glide.with(this).load(uri).apply(options).into(avatar);
            } else {
                RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                Glide.with(this).load(Uri.fromFile(new File(PreferenceUtils.readStrPreferences(mContext,
                        "baby_avatar")))).apply(options).into(avatar);
            }
        } else {
            avatar.setImageURI(null);
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(this).load(R.drawable.icon_cam).apply(options).into(avatar);
        }
    }

    /**
     * Configures the motion bar chart: draggable and scalable only along x, x range 0..900
     * labelled only at both ends, y range 0..255 with blank labels.
     */
    private void makeMovementWave() {
        // 不能双击表格右下角X轴消失
        chartMotion.setDoubleTapToZoomEnabled(false);
        // 按每次拖动显示当前标记值
        chartMotion.setHighlightPerDragEnabled(true);
        // 确定是否能够拖动
        chartMotion.setTouchEnabled(true);
        chartMotion.setDragEnabled(true);
        // 能否缩放
        chartMotion.setScaleEnabled(true);
        chartMotion.setScaleYEnabled(false);

        Paint paintRender = chartMotion.getRenderer().getPaintRender();
        // Draws the chart in a software layer using the renderer's paint.
        chartMotion.setLayerType(View.LAYER_TYPE_SOFTWARE, paintRender);

        chartMotion.setDrawBarShadow(false);
        chartMotion.setDrawBorders(true);
        chartMotion.setBorderColor(getResources().getColor(R.color.line_grey));
        chartMotion.setBorderWidth(0.5f);
        chartMotion.setDrawGridBackground(false);
        XAxis xAxis = chartMotion.getXAxis();
        // 位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.BLACK);
        // 设置最大值
        xAxis.setAxisMaximum(900);
        // 设置最小值
        xAxis.setAxisMinimum(0);
        // 设置标签个数
        xAxis.setLabelCount(2, true);
        // 不绘制网格线
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getResources().getColor(R.color.line_grey));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Example: value 0 gives the "quarter_ago" string, 900 gives "now", and any other
                // value gives an empty label.
                if (value == 0) {
                    return getString(R.string.quarter_ago);
                } else if (value == 900) {
                    return getString(R.string.now);
                }
                return "";
            }
        });

        YAxis axisLeft = chartMotion.getAxisLeft();
        axisLeft.setEnabled(true);
        // 设置最大值，避免看不到峰值
        axisLeft.setSpaceTop(1);
        // 不绘制水平线
        axisLeft.setDrawGridLines(false);
        // 不自动绘制标签点
        axisLeft.setGranularityEnabled(false);
        axisLeft.setDrawAxisLine(false);
        // 255 matches the top of the unsigned range produced by values[i]&0xff in addMotion.
        axisLeft.setAxisMaximum(255);
        axisLeft.setAxisMinimum(0);
        axisLeft.setMaxWidth(30);
        axisLeft.setMinWidth(30);
        axisLeft.setValueFormatter(emptyValueFormatter);
        YAxis axisRight = chartMotion.getAxisRight();
        axisRight.setEnabled(true);
        axisRight.setDrawGridLines(false);
        axisRight.setGranularityEnabled(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setMaxWidth(30);
        axisRight.setMinWidth(30);
        axisRight.setAxisMaximum(255);
        axisRight.setAxisMinimum(0);
        axisRight.setValueFormatter(emptyValueFormatter);
        // 添加空数据
        chartMotion.setData(new BarData());
        // 设置动画
        chartMotion.animateX(TOTAL_POINTS);

        // 设置顶部说明文字
        Legend legend = chartMotion.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(0f);
        List<Integer> res = new ArrayList<>();
        res.add(getResources().getColor(R.color.light_blue));
        legend.setTextSize(13);
        legend.setTextColor(labelColor);
        chartMotion.invalidate();
    }

    /**
     * Configures the SpO2 line chart as non-interactive, with x 0..900 and blank x labels.
     */
    private void initChart() {
        xVals.clear();
        initTimeAxis();
        chartSpO2.setTouchEnabled(false);
        chartSpO2.setDragEnabled(false);
        chartSpO2.setScaleEnabled(false);
        chartSpO2.setDrawGridBackground(false);
        chartSpO2.setPinchZoom(false);

        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);
        chartSpO2.setData(data);

        Legend legend = chartSpO2.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(0f);
        legend.setTextColor(Color.WHITE);

        XAxis x = chartSpO2.getXAxis();
        x.setTextColor(Color.BLACK);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setAxisMaximum(900);
        x.setAxisMinimum(0);
        x.setValueFormatter(emptyValueFormatter);
        x.setLabelCount(900);
        x.setDrawGridLines(false);
        x.setAvoidFirstLastClipping(true);
        x.setEnabled(true);

        YAxis leftAxis = chartSpO2.getAxisLeft();
        leftAxis.setMaxWidth(30);
        leftAxis.setMinWidth(30);
        leftAxis.setAxisMinimum(1);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMaximum(100);
        // This later setAxisMinimum(70) replaces the earlier 1, so the shown SpO2 range is 70–100,
        // the same range the arc maps to 0–100.
        leftAxis.setAxisMinimum(70);
        leftAxis.setLabelCount(4);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.line_grey));

        YAxis rightAxis = chartSpO2.getAxisRight();
        rightAxis.setMaxWidth(30);
        rightAxis.setMinWidth(30);
        rightAxis.setAxisMinimum(1);
        rightAxis.setTextColor(Color.BLACK);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        rightAxis.setGridLineWidth(1f);
        rightAxis.setDrawGridLines(false);
    }

    /**
     * Configures the pulse line chart the same way. The left axis spans 50..230 with 4 forced
     * labels at 50, 110, 170 and 230 (step 180/3 = 60).
     */
    private void initChart(LineChart chartHr) {
        xVals.clear();
        initTimeAxis();
        chartHr.setTouchEnabled(false);
        chartHr.setDragEnabled(false);
        chartHr.setScaleEnabled(false);
        chartHr.setDrawGridBackground(false);
        chartHr.setPinchZoom(false);

        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);
        chartHr.setData(data);

        Legend legend = chartHr.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(0f);
        legend.setTextColor(Color.WHITE);

        XAxis x = chartHr.getXAxis();
        x.setTextColor(Color.BLACK);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setAxisMaximum(900);
        x.setAxisMinimum(0);
        x.setValueFormatter(emptyValueFormatter);
        x.setLabelCount(900);
        x.setDrawGridLines(false);
        x.setAvoidFirstLastClipping(true);
        x.setEnabled(true);

        YAxis leftAxis = chartHr.getAxisLeft();
        leftAxis.setMaxWidth(30);
        leftAxis.setMinWidth(30);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMaximum(230);
        leftAxis.setAxisMinimum(50);
        leftAxis.setLabelCount(4, true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.line_grey));

        YAxis rightAxis = chartHr.getAxisRight();
        rightAxis.setMaxWidth(30);
        rightAxis.setMinWidth(30);
        rightAxis.setAxisMinimum(1);
        rightAxis.setTextColor(Color.BLACK);
        rightAxis.setAxisMaximum(250);
        // The later minimum 30 replaces the earlier 1; the right axis spans 30..250 with blank
        // labels.
        rightAxis.setAxisMinimum(30);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        rightAxis.setLabelCount(2);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setDrawGridLines(false);
    }


    /**
     * Resolves a theme colour through the host, which must be an O2BaseActivity.
     */
    private int color(int attrId) {
        return ((O2BaseActivity) mContext).color(attrId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the theme chosen by ThemeConstant rather than the activity's default
        // theme.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(),
                ThemeConstant.getThemeResId()));
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_baby_dashboard,
                    container, false);
            rootView = binding.getRoot();
        }
        // Views are rebound each time because ButterKnife binding belongs to this call, even when
        // rootView is reused.
        ButterKnife.bind(this, rootView);
        if (O2Constant.sO2Device != null) {
            flushBuzzerUI();
            // Buzzer preference off forces the OFF icon; otherwise ON is shown unless a pause or
            // an active alarm is in progress, which is kept.
            if (!PrefUtil.readBoolDefTruePresetPref(mContext, "wearo2_buzzer_switch"))
                flushAlarmIcon(ALARM_OFF);
            else if (alarmStatus != ALARM_PAUSE && alarmStatus != ALARMING)
                flushAlarmIcon(ALARM_ON);
        }
        hasNullValueAlarm = getBoolByAttr(mContext, R.attr.hasNullValueAlarm);
        LogTool.wtf(this, hasNullValueAlarm + "");
        // Posted from the main thread, so this fragment's own MAIN subscribers also receive it:
        // "flush_buzzer" sets pageHide false, and TimerEvent(false) runs the start path of
        // onTimerEvent.
        EventBus.getDefault().post(new DetailFragInteractionEvent("flush_buzzer"));
        EventBus.getDefault().post(new TimerEvent(false));
        if (O2Constant.isOfflineMode) {
            rssi.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }

    /**
     * Builds a tip dialog from its own binding, inflates its ViewStub section before showing, and
     * dismisses it from the positive button.
     */
    private void setUpPiTip() {
        PiTipDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.pi_tip_dialog, null, false);
        View rootView = binding.getRoot();
        ViewStub stub = binding.piTip3Stub.getViewStub();
        stub.inflate();
        AlertDialog piTipDlg = new AlertDialog.Builder(mContext).create();
        piTipDlg.setView(rootView);
        binding.btnPositive.setOnClickListener(v -> piTipDlg.dismiss());
        piTipDlg.show();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The volume receiver lives only while the fragment is resumed; onPause unregisters it.
     */
    @Override
    public void onResume() {
        mVolumeChangeObserver.registerReceiver();
        super.onResume();
    }


    /**
     * Stores the new status and swaps the icon: ALARMING shows an animated GIF and the mute
     * button, and every other state shows a static themed drawable and hides mute.
     */
    private void flushAlarmIcon(int alarmStatus) {
        // Clears the previous image first, so if the GIF fails to load the icon stays blank
        // instead of showing a stale state.
        alarmIcon.setImageURI(null);
        int drawableId = R.attr.alarm_off;
        this.alarmStatus = alarmStatus;
        if (this.alarmStatus == ALARMING) {
            LogTool.wtf("alarmStatus", "ING");
            drawableId = R.attr.alarming;
            btnMute.setVisibility(View.VISIBLE);
            GifDrawable gifFromResource;
            try {
                // The GIF resource comes from the host, so the host must be a DetailActivity; an
                // IOException is only logged.
                gifFromResource = new GifDrawable(getResources(), ((DetailActivity) mContext).
                        getDrawableResId(R.attr.alarming));
                alarmIcon.setImageDrawable(gifFromResource);
            } catch (IOException e) {
                e.printStackTrace();
                LogTool.wtf(this, "create GifDrawable error");
            }
        } else {
            btnMute.setVisibility(View.GONE);
            if (this.alarmStatus == ALARM_ON) {
                LogTool.wtf("alarmStatus", "ON");
                drawableId = R.attr.alarm_on;
            } else if (this.alarmStatus == ALARM_OFF) {
                LogTool.wtf("alarmStatus", "OFF");
                drawableId = R.attr.alarm_off;
            } else if (this.alarmStatus == ALARM_PAUSE) {
                LogTool.wtf("alarmStatus", "PAUSE");
                drawableId = R.attr.alarm_pause;
            }
            // A status other than the four known ones keeps the default alarm_off drawable.
            alarmIcon.setImageDrawable(((DetailActivity) mContext).drawable(drawableId));
        }
    }


    @Override
    public void onPause() {
        mVolumeChangeObserver.unregisterReceiver();
        super.onPause();
    }

    /**
     * Cancel stops polling, the battery animation and mPicTimer, saves battery for mode 1 devices
     * and starts zero-filling the charts. Start stops zero-filling when connected, re-initialises
     * the device and discards any pending save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerEvent(TimerEvent timerEvent) {
        wtf("timerEvent: " + timerEvent.isCancel());
        if (timerEvent.isCancel()) {
            mTimer.cancel();
            O2Constant.cancelBatteryTimer();
            mPicTimer.cancel();
            if (O2Constant.connected) {
                if (Integer.valueOf(O2Constant.sO2Device.getCurMode()) == 1) {
                    // Writes the last saved battery string into this device's mCurBAT column off
                    // the main thread, then reloads the row.
                    mDBThread = new Thread(() -> {
                        try {
                            db.update(O2Device.class, WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN()),
                                    new KeyValue("mCurBAT", PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),
                                            "current_device_power")));//记忆电池电量
                            O2Device loaded = db.findById(O2Device.class, O2Constant.sO2Device.getSN());
                            Thread self = Thread.currentThread();
                            // The reloaded device replaces O2Constant.sO2Device only if this
                            // thread is still mDBThread; the start path nulls it, so a late result
                            // is ignored.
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
            }
            flag = false;
            // Keeps the charts scrolling with zeros while no readings arrive.
            drawInvalidValueToGraph();
        } else {
            if (O2Constant.connected) {
                cancelInvalidTimer();
            }
            initDevice();
            // Interrupting and clearing mDBThread makes any post still pending from that thread
            // fail its identity check.
            if (mDBThread != null) {
                mDBThread.interrupt();
                mDBThread = null;
            }
            flag = true;
        }
    }

    /**
     * Nulls the field after cancelling so drawInvalidValueToGraph can start a new timer later.
     */
    private void cancelInvalidTimer() {
        if (addInvalidValueTimer != null) {
            addInvalidValueTimer.cancel();
            addInvalidValueTimer = null;
        }
    }


    /**
     * First tick after 100 ms, then one every 1000 ms, each appending a zero to all three charts
     * through DRAW_ZERO_VALUE; not started in offline mode.
     */
    private void drawInvalidValueToGraph() {//update graph to 0 value per second
        if (addInvalidValueTimer == null && !O2Constant.isOfflineMode) {
            addInvalidValueTimer = new Timer();
            addInvalidValueTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    MsgUtils.sendMsg(mHandler, DRAW_ZERO_VALUE);
                }
            }, 100, 1000);
        }
    }

    /**
     * Offline shows the offline tip and clears the readings; connected shows battery and starts
     * polling.
     */
    private void initDevice() {
        wtf("isConnected:", O2Constant.connected + "");
        if (!O2Constant.connected) {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText(R.string.device_offline);
            notCorrectMode();
        } else {
            correctMode();
        }
    }

    /**
     * Hides the battery widgets and sets both arcs to "--" with default colours.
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
        bv_dash_battery.setColor(getResources().getColor(R.color.baby_batt_green));
    }

    /**
     * Battery below 30 is drawn red and green otherwise; the value comes from the stored device's
     * battery string.
     */
    private void notCharging() {
        bv_dash_battery.setCharging(false);
        bv_dash_battery.setPower(MyStringUtils.getBAT(O2Constant.sO2Device.getCurBAT()));
        tv_battery_val.setText(O2Constant.sO2Device.getCurBAT());
        if (MyStringUtils.getBAT(O2Constant.sO2Device.getCurBAT()) < 30) {
            bv_dash_battery.setColor(getResources().getColor(R.color.red));
        } else {
            bv_dash_battery.setColor(getResources().getColor(R.color.baby_batt_green));
        }
    }

    /**
     * Shows the stored battery state, then restarts the per-second request timer and the pulse
     * animation.
     */
    private void correctMode() {
        tv_battery_val.setVisibility(View.VISIBLE);
        bv_dash_battery.setVisibility(View.VISIBLE);
        tv_battery_val.setText(O2Constant.sO2Device.getCurBAT());
        bv_dash_battery.setPower(MyStringUtils.getBAT(O2Constant.sO2Device.getCurBAT()));
        if (O2Constant.sO2Device.getCurBatState().equals("1")) {
            charging();
        } else {
            notCharging();
        }
        // Cancel and replace, so repeated calls leave only one polling timer.
        mTimer.cancel();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // After a failed write, polling, the battery animation and mPicTimer are all
                // stopped instead of sending another request.
                if (O2Constant.requestFailed) {//connect to device and write failed
                    mTimer.cancel();
                    O2Constant.cancelBatteryTimer();
                    mPicTimer.cancel();
                } else {//request instant parameters
                    BTWriteUtils.writeInstantParaPkg(O2Constant.sDeviceAddress, mBle);
                }
                // The RSSI read needs a known device; its return value is only logged here.
                if (O2Constant.sDevice == null) return;
                LogTool.d("BluetoothGatt readRemoteRssi : " + O2Constant.iBle.readRssi(O2Constant.sDevice.getAddress()));
            }
        }, 100, 1000);
        animateHr(true);
    }

    /**
     * Shows the animated pulse drawable while a pulse value is present and the static icon
     * otherwise.
     */
    private void animateHr(boolean b) {
        binding.gifHr.setImageResource(b?R.drawable.baby_hr:R.drawable.icon_hr);
    }

    /**
     * The timer lives in O2Constant, so at most one exists at a time; it sends 1009 every 5 s
     * after a 5 s delay until O2Constant.cancelBatteryTimer runs.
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
     * Handles one reading: updates tips, appends a point to each chart, sets the arcs and battery,
     * and when app reminders are enabled decides whether to start or stop the alarm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlushDashBoardEvent(FlushDashBoardEvent flushDashBoardEvent) {
        ParaInstantData paraInstantData = flushDashBoardEvent.getParaInstantData();
        LogTool.wtf(this, paraInstantData.toString());
        // The PI panel is shown on each reading where supported; setStateTip hides it again for
        // charging or probe-off.
        if (BranchCodes.hasPi()) llPi.setVisibility(View.VISIBLE);

        rssi.setVisibility(View.VISIBLE);
        if (BranchCodes.hasAppReminder()) {
            int pi = paraInstantData.getmPiVal();
            piVal.setImageResource(PiUtil.getPiImageResId(pi));
            // A PI below 5 adds the low-PI tip, and 5 or more removes it.
            editTip(R.string.pi_low, pi < 5);//change it to volumePiTip
            byte leadState = paraInstantData.getmLeadState();
            // Lead state 0 means probe off: the alarm is stopped and the null-value timing
            // restarts.
            if (leadState == 0) {
                setStateTip(R.string.probe_off);
                stopReminderResetNullValueTime();
            }
            if (leadState == 2) {
                setStateTip(R.string.no_signal);
            }
            LogTool.wtf(pi + ":Pi", leadState + ":leadState");
            byte spO2Val = paraInstantData.getSpO2Val();
            // Each reading appends exactly one point to each chart, keeping the three buffers
            // aligned.
            addRecord(spO2Val);
            addRecord(chartHr, hrRecords, paraInstantData.getHrVal());
            addMotion(chartMotion, mMotions, paraInstantData.getmVector());
            LogTool.wtf(this, "motion:" + paraInstantData.getmVector());
            // SpO2 of -1 or 0 means no value and is shown as "--".
            arc_o2_progress.setMainText((paraInstantData.getSpO2Val() == -1 || paraInstantData.getSpO2Val() == 0) ? "--" : (int)paraInstantData.getSpO2Val() + "");
            if (arc_o2_progress.getMainText().equals("--")) {
                arc_o2_progress.setSuffixText(" ");
                // Example: the first "--" at t=0 records the time and silences reminders; a "--"
                // at t=301 s exceeds 300000 ms and calls checkAlarm(true). Probe-off readings
                // (lead state 0) are not timed.
                if (hasNullValueAlarm && leadState != 0) {
                    setStateTip(R.string.no_signal);
                    long cur = System.currentTimeMillis();
                    if (nullValueTimeStamp == 0) {
                        nullValueTimeStamp = cur;
                        stopReminder();
                    } else if (cur - nullValueTimeStamp > INVALID_VALUE_PERIOD) {//5 min
                        checkAlarm(true);
                    }else {
                        stopReminder();
                    }
                }
            } else {
                setStateTip("");//normal
                nullValueTimeStamp = 0;
                arc_o2_progress.setSuffixText("%");//add % only
                // Maps 70..100 onto the arc's 0..100: 94 gives (94-70)*3.33 = 80, 70 gives 0, and
                // 100 gives 100.
                int sweep = (int)((paraInstantData.getSpO2Val() - 70) * (10.0f / 3));//70~100 --> 0~100 also on Arc
                arc_o2_progress.setProgress(sweep);
                // The threshold is parsed from the stored device's string, so it must be numeric.
                if (spO2Val != -1 && spO2Val != 0 && spO2Val < Integer.parseInt(O2Constant.sO2Device.getCurOxiThr())) {
                    checkAlarm(false);
                    setStateTip(R.string.oxy_beyond_range);
                }else if (spO2Val != Integer.parseInt(O2Constant.sO2Device.getCurOxiThr())
                        && (!hasNullValueAlarm || (spO2Val != -1 && spO2Val != 0))){
                    stopBuzzerAlarm();
                    if (alarmStatus != ALARM_OFF && alarmStatus != ALARM_PAUSE) flushAlarmIcon(ALARM_ON);
                    cancelTextFlicker();
                    arc_o2_progress.resetColor();
                    arc_hr_progress.resetColor();
                }
            }
        } else {//no app indication
            arc_o2_progress.setMainText((paraInstantData.getSpO2Val() == -1 || paraInstantData.getSpO2Val() == 0) ? "--" : (int)paraInstantData.getSpO2Val() + "");
            if (arc_o2_progress.getMainText().equals("--")) {
                arc_o2_progress.setSuffixText(" ");
            } else {
                arc_o2_progress.setSuffixText("%");//add % only
                int sweep = (int)((paraInstantData.getSpO2Val() - 70) * (10.0f / 3));//70~100 --> 0~100 also on Arc
                arc_o2_progress.setProgress(sweep);
            }
        }

        // Pulse of 0xFFFF or 0 means no value.
        arc_hr_progress.setMainText((paraInstantData.getHrVal() == 0xFFFF || paraInstantData.getHrVal() == 0) ? "--" : paraInstantData.getHrVal() + "");
        if (!arc_hr_progress.getMainText().equals("--")) {
            // Maps 30..250 onto 0..100: 140 gives (140-30)*10/22 = 50, and 250 gives 100.
            int sweep = (int)((paraInstantData.getHrVal() - 30) * (10.0f / 22));//30~250 --> 0~100 also on Arc
            arc_hr_progress.setProgress(sweep);
            animateHr(true);
        } else {
            animateHr(false);
        }
        // Charging shows the charging tip, which also hides the PI panel, and starts the step
        // animation; otherwise the reported percent is shown and the animation is stopped.
        if (paraInstantData.getChargingState() == 1) {
            setStateTip(R.string.in_charge);
            tv_battery_val.setText(getResources().getString(R.string.charging));
            bv_dash_battery.setCharging(true);
            bv_dash_battery.setColor(getResources().getColor(R.color.baby_batt_green));
            doBatteryTimer();
        } else {
            tv_battery_val.setText((int)paraInstantData.getBatteryVal() + "%");
            bv_dash_battery.setPower(paraInstantData.getBatteryVal());
            bv_dash_battery.setCharging(false);
            O2Constant.cancelBatteryTimer();
            if (paraInstantData.getBatteryVal() < 30) {
                bv_dash_battery.setColor(getResources().getColor(R.color.red));
            } else {
                bv_dash_battery.setColor(getResources().getColor(R.color.baby_batt_green));
            }
        }
        // Saved as text such as "85%"; onTimerEvent later writes it to the database.
        PreferenceUtils.savePreferences(mContext, "current_device_power", (int)paraInstantData.getBatteryVal() + "%");//记忆电池电量
    }

    /**
     * volumePiTip holds several tips, each followed by a space. Showing appends "tip " once;
     * hiding removes "tip ". Example: "A " plus B gives "A B ", and removing A gives "B ".
     */
    private void editTip(int warning, boolean show) {
        String s = volumePiTip.getText().toString();
        String ss = s.replace(getString(warning).concat(" "), "");
        LogTool.wtf("volume text", s);
        if (show) {
            if (!s.contains(getString(warning))) {
                volumePiTip.setText(s.concat(getString(warning) + " "));
            }
        } else {
            volumePiTip.setText(ss);
        }
    }

    private void setStateTip(String s) {
        tv_state.setText(s);
    }

    /**
     * The charging and probe-off tips also hide the PI panel and its low-PI tip.
     */
    private void setStateTip(int s) {
        tv_state.setText(s);
        if (s == R.string.in_charge || s == R.string.probe_off){
            hidePiAbout();
        }
    }
    private void hidePiAbout() {
        llPi.setVisibility(View.GONE);
        editTip(R.string.pi_low, false);
    }

    /**
     * Rebuilds the whole bar data from the 900 motion values; &0xff reads bytes as 0..255, e.g.
     * (byte)-56 becomes 200, which fits the 0..255 axis.
     */
    private void addMotion(BarChart chart, byte[] mHints, byte motion) {
        chart.clearValues();
        entryList.clear();
        chart.invalidate();
        // Shifts the buffer left one slot and writes the new value at the end.
        System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
        mHints[mHints.length - 1] = motion;
        byte[] values = mMotions;

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            barEntries.add(new BarEntry(i, values[i]&0xff));
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, getResources().getString(R.string.motion));
        barDataSet.setColor(getResources().getColor(R.color.chart_motion));
        barDataSet.setDrawValues(false);
        barDataSet.setHighlightEnabled(false);
        barDataSet.setBarShadowColor(getResources().getColor(R.color.chart_motion));

        List<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(barDataSet); // add the datasets
        BarData barData = new BarData(iBarDataSets);

        chart.setData(barData);
        chart.invalidate();
    }

    /**
     * Rebuilds the line data from all 900 values. Zero values are flagged invalid, and each run of
     * equal validity becomes one data set, so invalid runs draw as gaps.
     */
    private void addRecord(LineChart chart, int[] mHints, int hrVal) {
        chart.clearValues();
        entryList.clear();
        chart.setData(new LineData());
        chart.invalidate();
        System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
        mHints[mHints.length - 1] = hrVal;
        int[] hrRecords = mHints;
        LineData lineData = chart.getLineData();
        List<ILineDataSet> dataSets = lineData.getDataSets();

        for (int i = 0; i < hrRecords.length; i++) {
            int val = hrRecords[i];
            // The validity flag is stored as the entry's data and read back below.
            if (val == 0) {
                entryList.add(new Entry(i + 1, val, false));
            } else {
                entryList.add(new Entry(i + 1, val, true));
            }
        }
        if (entryList.isEmpty()) {
            return;
        }
        // consecutive entries with the same validity share one data set
        Entry first = entryList.get(0);
        // Example: values 0,0,98,97,0 give an invisible set {x1,x2}, a visible set {x3,x4} and an
        // invisible set {x5}.
        LineDataSet temp = createRecordSet(((boolean) first.getData()));
        temp.addEntry(first);
        lineData.addDataSet(temp);
        if (entryList.size() == 1) {
            return;
        }

        for (int i = 1; i < entryList.size(); i++) {
            Entry second = entryList.get(i);
            if (((boolean) first.getData()) == ((boolean) second.getData())) {
                // Same validity as the previous entry: appends to the last data set added, so each
                // run continues its own set.
                lineData.getDataSetByIndex(dataSets.size() - 1).
                        addEntry(entryList.get(i));
            } else {
                temp = createRecordSet(((boolean) second.getData()));
                temp.addEntry(second);
                lineData.addDataSet(temp);
            }
            first = second;
        }
        chart.invalidate();
    }
    /**
     * Same run grouping for SpO2, using the raw-byte buffer; &0xff turns each stored byte into
     * 0..255 before the zero check.
     */
    private void addRecord(byte spO2Val) {
        chartSpO2.clearValues();
        entryList.clear();
        chartSpO2.setData(new LineData());
        chartSpO2.invalidate();
        System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
        mHints[mHints.length - 1] = spO2Val;
        byte[] hints = mHints;
        LineData lineData = chartSpO2.getLineData();
        List<ILineDataSet> dataSets = lineData.getDataSets();

        for (int i = 0; i < hints.length; i++) {
            int val = hints[i] & 0xff;
            if (val == 0) {
                entryList.add(new Entry(i + 1, val, false));
            } else {
                entryList.add(new Entry(i + 1, val, true));
            }
        }


        if (entryList.isEmpty()) {
            return;
        }
        Entry first = entryList.get(0);
        LineDataSet temp = createRecordSet(((boolean) first.getData()));
        temp.addEntry(first);
        lineData.addDataSet(temp);
        if (entryList.size() == 1) {
            return;
        }

        for (int i = 1; i < entryList.size(); i++) {
            Entry second = entryList.get(i);
            if (((boolean) first.getData()) == ((boolean) second.getData())) {
                lineData.getDataSetByIndex(dataSets.size() - 1).
                        addEntry(entryList.get(i));
            } else {
                temp = createRecordSet(((boolean) second.getData()));
                temp.addEntry(second);
                lineData.addDataSet(temp);
            }
            first = second;
        }
        chartSpO2.invalidate();
    }
    /**
     * Invalid runs get invisible sets, which leaves gaps in the line; every set is a green cubic
     * line on the left axis with no circles or value labels.
     */
    private LineDataSet createRecordSet(boolean isValid) {
        LineDataSet set1 = new LineDataSet(null, "");
        set1.setVisible(isValid);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getResources().getColor(R.color.baby_green));
        set1.setCircleColor(Color.WHITE);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.1f);
        set1.setLineWidth(LINE_WIDTH);
        set1.setDrawCircles(false);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setValueTextColor(Color.WHITE);
        set1.setValueTextSize(9f);
        set1.setDrawValues(false);
        set1.setLabel("oxy");
        return set1;
    }

    /**
     * Alarm only while the page is visible and the alarm is not OFF: colours turn red, text starts
     * flickering and, unless paused, sound and vibration start. With the alarm OFF, only the SpO2
     * colour is reset.
     */
    private void checkAlarm(boolean isNullValueAlarm) {
        if (!pageHide && alarmStatus != ALARM_OFF) {
            arc_o2_progress.setAlertTextColor();
            if (isNullValueAlarm) arc_hr_progress.setAlertTextColor();
            // Only one flicker timer runs; every 500 ms it toggles text drawing, so text blinks
            // once per second.
            if (flickerTimer == null) {
                flickerTimer = new Timer();
                flickerTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LogTool.wtf(DashboardFragment.class, "flickTimer start");
                        MsgUtils.sendMsg(mHandler, isNullValueAlarm, TEXT_FLICKER);
                    }
                }, 0, 500);
            }
            // A paused alarm still turns text red and flickers it, but stays silent.
            if (alarmStatus != ALARM_PAUSE) startBuzzerAlarm();//pause -> do not start
        } else if (alarmStatus == ALARM_OFF){
            arc_o2_progress.resetColor();
        }
    }

    private void startTextFlicker() {

    }

    /**
     * Stops flickering and restores text drawing. The pulse arc is restored only when null-value
     * alarms are enabled, the only case in which it flickers.
     */
    private void cancelTextFlicker() {
        if (flickerTimer != null) {
            flickerTimer.cancel();
            flickerTimer = null;
        }
        arc_o2_progress.enableDrawText(true);
        arc_o2_progress.resetColor();

        if (hasNullValueAlarm)arc_hr_progress.enableDrawText(true);
    }

    /**
     * The icon is set to ALARMING before volumeTipControl runs, so the low-volume tip, shown only
     * in state ON, is removed while alarming.
     */
    private void startBuzzerAlarm() {
        flushAlarmIcon(ALARMING);
        LogTool.wtf(this, "buzzer alarm");
        volumeTipControl();
        vibeAndRing(true);
    }

    /**
     * Pattern {0, 1000} with repeat index 0 vibrates 1 s with no pause between repeats, which is
     * continuous until cancel.
     */
    private void vibeAndRing(boolean start) {
        if (start){
            playSound();

            vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {0, 1000};
            vibrator.vibrate(pattern, 0);
        }else {
            if (vibrator != null) vibrator.cancel();
            stopSound();
        }
    }


    /**
     * Cancels every timer owned here, stops vibration, releases both players and unregisters the
     * settings observer and EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
        cancelInvalidTimer();
        if (flickerTimer != null) {
            flickerTimer.cancel();
            flickerTimer = null;
        }
        if (pauseAlarmTimer != null) pauseAlarmTimer.cancel();
        if (restTimer != null) {
            restTimer.cancel();
            restTimer = null;
        }
        if (vibrator != null) vibrator.cancel();
        releaseSound();
        unregisterVolumeChangeReceiver();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Nulls the players after release so later null checks in playSound, stopSound and sampleAlarm
     * skip them.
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
     * Handles requests from the host: RSSI level, page shown or hidden, and the buzzer switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailFragInteractionEvent(DetailFragInteractionEvent detailFragInteractionEvent) {
        LogTool.wtf(getClass(), "interact", detailFragInteractionEvent.getKey());

        switch (detailFragInteractionEvent.getKey()) {
            case "read_rssi":
                int rssi = detailFragInteractionEvent.getIntValue();
                // Maps RSSI -127..20 to level 0..100: -60 gives 67*100/147 = 45.
                this.rssi.setImageLevel((int) (((float) (rssi + 127) * 100) / 147.0f));
                LogTool.wtf(this, "rssi:" + rssi);
                break;
            case "flush_buzzer":
                pageHide = false;
                flushBuzzerUI();
                break;
            case "stop_buzzer":
                pageHide = true;
                stopBuzzerAlarm();
                break;
            // Switching on shows ON and plays a sample. Switching off clears null timing, flicker
            // and colours, sets OFF and cancels any pause; REST_TIMER_END then leaves the icon
            // OFF.
            case "buzzer_toggle": {
                if (detailFragInteractionEvent.isValue()) {
                    flushAlarmIcon(ALARM_ON);
                    sampleAlarm();
                } else {
                    nullValueTimeStamp = 0;
                    cancelTextFlicker();
                    arc_o2_progress.resetColor();
                    flushAlarmIcon(ALARM_OFF);
                    cancelRestTime();
                }
                break;
            }
        }
    }

    /**
     * Plays the one-shot sample only if the buzzer preference is on and it is not already playing,
     * but vibrates 1000 ms in either case.
     */
    private void sampleAlarm() {
        boolean isBuzzOn = PrefUtil.readBoolDefTruePresetPref(getContext(), "wearo2_buzzer_switch");
        if (alarmSoundSample != null && !alarmSoundSample.isPlaying() && isBuzzOn) {
            LogTool.d("INFOMESSAGE", "MediaPlayer playing.");
            alarmSoundSample.start();
        }

        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
    }

    /**
     * Does nothing until a device is known; with app reminders it refreshes the volume tip and
     * shows the alarm icon only while connected.
     */
    private void flushBuzzerUI() {
        if (O2Constant.sO2Device == null) return;
        if (BranchCodes.hasAppReminder()) {
            volumeTipControl();
            alarmIcon.setVisibility(O2Constant.connected?View.VISIBLE:View.INVISIBLE);
        }
    }
    private void stopBuzzerAlarm() {
        vibeAndRing(false);
    }

    /**
     * Disconnect clears the readings, stops polling and reminders, starts zero-filling and, if the
     * event's pager position is this page, shows the offline dialog. Reconnect dismisses that
     * dialog and re-shows a running pause countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBooleanEvent(BooleanEvent booleanEvent) {
        flushBuzzerUI();
        // The dashboard's pager index depends on the branch ordering: 0 when it is first,
        // otherwise 1.
        int dashboardPageCur = BranchCodes.isDashboardFirst() ? 0 : 1;
        if (!booleanEvent.isConnected()) {//if (!connected || connecting not done)
            hidePiAbout();
            rssi.setVisibility(View.INVISIBLE);
            arc_o2_progress.setMainText("--");
            btnMute.setVisibility(View.GONE);
            MsgUtils.sendMsg(mHandler, REST_TIMER_GONE);
            initDevice();
            mTimer.cancel();
            O2Constant.cancelBatteryTimer();
            animateHr(false);
            stopReminderResetNullValueTime();
            if (dashboardCond(dashboardPageCur, booleanEvent)) {
                showDisconnectDialog();
            }
            // Keeps the charts scrolling with zeros while disconnected.
            drawInvalidValueToGraph();
        } else {
            if (dashboardCond(dashboardPageCur, booleanEvent)) {
                // Zero-filling is stopped here only when the event's pager position is this page.
                cancelInvalidTimer();
            }
            if (alertDialog != null) {
                alertDialog.cancel();
                alertDialog = null;
            }
            if (restTimer != null) {
                restTime.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Also restarts null-value timing, so a later "--" run is timed from its own start.
     */
    private void stopReminderResetNullValueTime() {
        stopReminder();
        nullValueTimeStamp = 0;
    }

    /**
     * Silences sound and vibration, stops flicker and returns the icon from ALARMING to ON; other
     * states are kept.
     */
    private void stopReminder() {
        stopBuzzerAlarm();
        cancelTextFlicker();
        if (alarmStatus == ALARMING) flushAlarmIcon(ALARM_ON);
    }

    /**
     * The sample alarm plays on every call, but the dialog is built and shown only while
     * alertDialog is null; only the reconnect path clears it.
     */
    private void showDisconnectDialog() {
        sampleAlarm();
        if (alertDialog == null) {//no need to add (!isShown)
            alertDialog = new AlertDialog.Builder(mContext)
                    .setTitle(" ")
                    .setIcon(R.drawable.alert)
                    .setMessage(R.string.device_offline)
                    .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                        dialog.dismiss();
                    }).create();
            alertDialog.show();
        }
    }

    private boolean dashboardCond(int dashboardPageCur, BooleanEvent booleanEvent) {
        return dashboardPageCur == booleanEvent.getPagerPosition();
    }

    /**
     * Only while flag is set (after TimerEvent(false)): clears the failure flag and
     * re-initialises, which restarts polling when connected.
     */
    @SuppressLint("DefaultLocale")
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
        // Must be set before onCreate, which uses it to build the audio players and register
        // observers.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Mute only acts during an active alarm; the PI panel opens the PI tip dialog.
     */
    @OnClick({R2.id.btn_mute, R2.id.ll_pi})
    @SingleClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_mute) {
            if (alarmStatus == ALARMING) {
                btnMute.setVisibility(View.GONE);
                pauseBuzzerAlarm();
            }
        } else if (id == R.id.ll_pi) {
            setUpPiTip();
        }
    }

    /**
     * Silences the alarm, sets PAUSE and starts two timers: one ends the pause after 120000 ms (2
     * min), the other sends the countdown each second.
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
        // Atomic so the Timer task can update a value captured by the anonymous class;
        // getAndDecrement sends 120 first, then 119, 118, and so on.
        AtomicInteger i = new AtomicInteger(120);
        restTimer = new Timer();
        restTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MsgUtils.sendMsg(mHandler, i.getAndDecrement(), FLUSH_REST_TIME);
            }
        }, 0, 1000);
    }

    /**
     * Called from timer threads too, so the view change goes through REST_TIMER_END instead of
     * touching views here.
     */
    private void cancelRestTime() {
        if (pauseAlarmTimer != null) pauseAlarmTimer.cancel();
        if (restTimer != null) {
            restTimer.cancel();
            restTimer = null;
        }
        MsgUtils.sendMsg(mHandler, REST_TIMER_END);
    }

    @Override
    public void onVolumeChanged(int volume) {
        LogTool.wtf(this, "volume:" + volume);
    }


    //on settings volume change -> volumeTipControl get in onSettingsChange...
    private void volumeTipControl() {
        if (BranchCodes.hasAppReminder()) {
            float volPercent = (float) currentVolume / max;
            if (volPercent < 0.3 && alarmStatus == ALARM_ON && O2Constant.connected) {
                volumePiTip.setVisibility(View.VISIBLE);
                editTip(R.string.volume_low, true);
                LogTool.wtf(this, "volume low");
            } else {
                editTip(R.string.volume_low, false);
            }
        }
    }

    /**
     * Handles the picker result for request 188; only the first selection is used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia lm : selectList) {
                    Log.i("图片-----》", lm.getPath());
                }
                if (selectList.get(0) != null) {
                    // The path is saved only when the image was both cropped and compressed, and
                    // it is the compressed file's path.
                    if (selectList.get(0).isCut() && selectList.get(0).isCompressed()) {
                        Log.i("图片-----》", selectList.get(0).getCompressPath());
                        PreferenceUtils.savePreferences(mContext, "baby_avatar", selectList.get(0).getCompressPath());
                        loadAvatar();
                    }
                }
            }
        }
    }

    /**
     * Refreshes currentVolume from the music stream whenever any Settings.System value changes,
     * then re-evaluates the low-volume tip.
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
         * Runs on the Handler given at registration, so it can update the tip view directly.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            System.out.println("currVolume:" + currentVolume);
            volumeTipControl();
        }
    }
}
