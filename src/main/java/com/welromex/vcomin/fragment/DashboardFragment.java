/*
 * Shows a live fetal heart-rate chart and records a session from heart-rate readings delivered
 * over EventBus, with optional microphone audio and kick marks. Each "notify" event adds one chart
 * point and, while recording, one heart-rate byte; kick taps add a chart icon and a two-byte
 * offset. Recording starts in recordClicked, runs a one-second duration timer and stops at
 * "05:00", on a second click, on disconnect, on the home event or on view destruction. All of
 * these go through recordComplete, which saves a DataRecord to Realm, either at once or after the
 * recorder's file callback. Shared state lives in static Constant fields such as isRecording,
 * curStartDate and isSoundOn.
 */
package com.welromex.vcomin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting310.components.Description;
import com.github.mikephil.charting310.components.Legend;
import com.github.mikephil.charting310.components.LimitLine;
import com.github.mikephil.charting310.components.XAxis;
import com.github.mikephil.charting310.components.YAxis;
import com.github.mikephil.charting310.data.Entry;
import com.github.mikephil.charting310.data.LineData;
import com.github.mikephil.charting310.data.LineDataSet;
import com.github.mikephil.charting310.formatter.ValueFormatter;
import com.github.mikephil.charting310.interfaces.datasets.ILineDataSet;
import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.activity.RecordDetailActivity;
import com.welromex.fetaldoppler.databinding.FdVcmFragmentDashboardBinding;
import com.welromex.fetaldoppler.eventbus.AppExitEvent;
import com.welromex.fetaldoppler.eventbus.ConnectStateEvent;
import com.welromex.fetaldoppler.eventbus.InteractionEvent;
import com.welromex.fetaldoppler.realm.DataRecord;
import com.welromex.fetaldoppler.utility.LogTool;
import com.welromex.fetaldoppler.utility.MsgUtils;
import com.welromex.fetaldoppler.utility.MyStringUtils;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

import static com.welromex.fetaldoppler.constant.Constant.curSoundFileUri;
import static com.welromex.fetaldoppler.constant.Constant.curStartDate;
import static com.welromex.fetaldoppler.constant.Constant.dir;
import static com.welromex.fetaldoppler.constant.Constant.getRealmConfig;
import static com.welromex.fetaldoppler.constant.Constant.isAppExit;
import static com.welromex.fetaldoppler.constant.Constant.isConnected;
import static com.welromex.fetaldoppler.constant.Constant.isRecording;
import static com.welromex.fetaldoppler.constant.Constant.isSoundOn;
import static com.welromex.fetaldoppler.utility.PdPrefUtil.readBoolPreferences;

public class DashboardFragment extends Fragment {
    private static final String ONE_SPACE = " ";
    private static final String TWO_SPACE = "  ";
    private static final float POINT_RATE = 300.0F;
    public static final String PINK = "#FC92AE";
    public static final String DARK_GREEN = "#3FB838";
    public static final String LIGHT_GREEN = "#E7F8ED";

    /**
     * Message code for the once-a-second duration tick; it only has to differ from KICK_COUNTDOWN
     * in the handler switch.
     */
    private static final int RECORD_COUNT = 332;
    /**
     * Number of points one chart holds; at POINT_RATE points per x unit this fills the x axis from
     * 0 to 5, after which the chart is cleared.
     */
    private static final float TOTAL_COUNT = 1500F;

    private static final int KICK_COUNTDOWN = 123;

    private FdVcmFragmentDashboardBinding binding;
    private Context mContext;

    private Timer recordTimer;
    private Timer kickTimer;
    /**
     * Note typed while a record is in progress and not yet saved; saveRecordToRealm attaches it
     * and then sets it back to null.
     */
    private String pendingNote;
    /**
     * Timer tasks post their codes here so that view updates run in handleMessage rather than on
     * the Timer threads.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RECORD_COUNT:
                    pointers = MyStringUtils.getNextPointers(pointers, 1);
                    String durationStr = String.format("%02d", pointers[1]) + ":" + String.format("%02d", pointers[2]);
                    binding.durationVal.setText(durationStr);
                    // The stop check compares the displayed text, so the record ends when the
                    // shown duration reaches exactly five minutes, the same length as the
                    // recorder's 300000 ms limit.
                    if (binding.durationVal.getText().toString().equals("05:00")) {
                        if (recordTimer != null) {
                            recordTimer.cancel();
                        }
                        EventBus.getDefault().post(new InteractionEvent("stop_cmd"));
                        recordComplete();
                    }
                    break;
                // Kick cooldown: initKick sets restTime to 3, and ticks show 3, 2, 1 and 0. On the
                // 0 tick the timer is cancelled and the button is restored; restTime then drops to
                // -1.
                case KICK_COUNTDOWN:
                    binding.kicksBtn.setText("" + restTime);
                    if (restTime == 0) {
                        if (kickTimer != null) {
                            kickTimer.cancel();
                        }
                        binding.kicksBtn.setEnabled(true);
                        binding.kicksBtn.setText("+");
                        binding.kicksBtn.setBackgroundResource(R.mipmap.pink_bg);
                    }
                    restTime--;
                    break;
            }
        }
    };
    private boolean recordInited = false;
    private Date chartStartDate;
    private Date recordStartDate;

    /**
     * Explains a microphone and storage request the user has declined before; OK resumes the
     * request and Cancel abandons it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(mContext)
                    .setTitle(R.string.fd_permission_require)
                    .setMessage(R.string.fd_record_permission)
                    .setPositiveButton(getString(R.string.fd_ok), (dialog, which) -> rationale.resume())
                    .setNegativeButton(getString(R.string.fd_cancel), (dialog, which) -> {
                        rationale.cancel();
                    })
                    .create()
                    .show();
        }
    };

    private StatusListener statusListener = new StatusListener() {

        @Override
        public void onStartRecording() {
        }

        // Feeds every 60th sample to the wave view to thin the audio for display; for a 640-sample
        // buffer that is indices 0, 60 up to 600, which is 11 samples.
        @Override
        public void onRecordData(short[] data, int length) {
            for (int i = 0; i < length; i += 60) {
                binding.waveView.addData(data[i]);
            }
        }

        @Override
        public void onVoiceVolume(int volume) {
        }

        @Override
        public void onRecordError(int code, String errorMsg) {
            LogTool.d("录音错误" + errorMsg);
        }

        @Override
        public void onStopRecording() {
        }

        // Both file callbacks end in saveRecordToRealm, so when sound is on the record is saved
        // from here rather than from recordComplete.
        @Override
        public void onFileSaveFailed(String error) {
            Toast.makeText(mContext, "error saving record file", Toast.LENGTH_SHORT).show();
            saveRecordToRealm(false);
        }

        @Override
        public void onFileSaveSuccess(String fileUri) {
            LogTool.d("文件保存成功,路径是" + fileUri);
            curSoundFileUri = fileUri;
            saveRecordToRealm(true);
        }
    };

    /**
     * Request code 100 matches readyRecord. On a grant the audio recorder starts. On a denial,
     * sound is switched off so recordComplete saves without waiting for a file callback.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 100) {
                record();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                isSoundOn = false;
                Toast.makeText(mContext, "no permission to record sound", Toast.LENGTH_SHORT).show();
            }
            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                AndPermission.defaultSettingDialog((Activity) mContext, 300).show();
            }
        }
    };

    /**
     * Asks for microphone and storage; listener decides whether recording audio actually starts.
     */
    private void readyRecord() {
        AndPermission.with(mContext)
                .requestCode(100)
                .permission(Permission.MICROPHONE, Permission.STORAGE)
                .rationale(rationaleListener)
                .callback(listener)
                .start();
    }

    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;

    /**
     * Writes a 16 kHz mono 16-bit WAV at the path named after the current record, capped at 300000
     * ms, which is five minutes.
     */
    private void record() {
        idealRecorder.setRecordFilePath(getSaveFilePath());
        idealRecorder
                .setRecordConfig(recordConfig)
                .setMaxRecordTime(300000)
                .setVolumeInterval(200);
        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();
    }

    /**
     * The file name uses curStartDate, the same millisecond value that is saved as the record's
     * date, so the audio and the record share one key.
     */
    private String getSaveFilePath() {
        return new File(dir, curStartDate + ".wav").getAbsolutePath();
    }

    /**
     * Value of graphPointCount when recording began; clearChart shifts it by the points removed,
     * so graphPointCount minus this still counts points since the start.
     */
    private int recordStartPoint = 0;
    private int graphPointCount = 0;
    /**
     * Duration counter; indices 1 and 2 are shown as the two "mm:ss" fields.
     */
    private int[] pointers = {0, 0, 0};
    private int kicks = 0;

    /**
     * One unsigned heart-rate byte per reading while recording. The list is synchronized and is
     * cleared after each save.
     */
    private List<Byte> hrRecords = Collections.synchronizedList(new ArrayList<>());
    /**
     * Two bytes per kick, encoded in addKick.
     */
    private List<Byte> kickRecords = Collections.synchronizedList(new ArrayList<>());
    /**
     * Rolling window of at most 1500 readings; addRecord drops the oldest once curIndex reaches
     * 1500.
     */
    private List<HrData> hrDataList = new ArrayList<HrData>();
    private List<Boolean> kickDataList = new ArrayList<>();
    private int curIndex = 0;
    private int restTime;

    /**
     * A reading plus whether a record was running when it arrived.
     */
    private class HrData {
        int hr;
        boolean isRecording;

        public HrData() {
        }

        public HrData(int hr, boolean isRecording) {
            this.hr = hr;
            this.isRecording = isRecording;
        }
    }


    private void stopRecord() {
        idealRecorder.stop();
    }

    /**
     * Resets the flags before saving. With sound on, stopping the recorder leads to a file
     * callback that saves; without sound the record is saved here directly.
     */
    private void recordComplete() {
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        isRecording = false;
        recordInited = false;
        LogTool.wtf("isSoundOn",""+isSoundOn);
        if (isSoundOn) {
            stopRecord();
        } else {
            saveRecordToRealm(false);
        }
    }

    /**
     * Builds statistics from unsigned bytes, so a stored (byte) -56 reads back as 200. Zeros count
     * toward the max but are skipped for the min and average. For readings 0, 140 and 150 the
     * result is max 150, min 140 and average 290 / 2 = 145, and integer division truncates.
     */
    private void saveRecordToRealm(boolean hasSound) {
        kicks = 0;
        byte[] dataBytes = new byte[hrRecords.size()];
        long hr = 0;
        long hrSum = 0;
        int maxHr = 0;
        int minHr = 0;
        int i = 0;
        for (int index = 0; index < hrRecords.size(); index++) {
            Byte hrByte = hrRecords.get(index);
            int curHr = (int) hrByte & 0xFF;
            if (curHr > maxHr) {
                maxHr = curHr;
            }
            if ((minHr == 0 && curHr != 0)//处理初始情况
                    || (minHr != 0 && curHr != 0 && curHr < minHr)) {
                minHr = curHr;
            }
            hrSum += curHr;
            if (curHr != 0) {
                i++;
                hr = hrSum / i;
            }
            dataBytes[index] = hrByte;
        }
        byte[] kickBytes = new byte[kickRecords.size()];
        for (int index = 0; index < kickRecords.size(); index++) {
            kickBytes[index] = kickRecords.get(index);
        }


        DataRecord dataRecord = new DataRecord();
        dataRecord.setDate(recordStartDate.getTime());
        dataRecord.setAvgHr((int) hr);
        dataRecord.setMaxHr(maxHr);
        dataRecord.setMinHr(minHr);
        dataRecord.setDataRecords(dataBytes);
        dataRecord.setKickRecords(kickBytes);
        dataRecord.setDuration(binding.durationVal.getText().toString());
        dataRecord.setHasSound(hasSound);
        // The kick count is parsed from the displayed label rather than from the kicks field,
        // which is reset to 0 above.
        dataRecord.setKicks(Integer.valueOf(binding.kicksVal.getText().toString()));
        dataRecord.setDeviceType(1);
        dataRecord.setSoundFileName(curSoundFileUri);
        if (pendingNote != null) dataRecord.setNote(pendingNote);
        pendingNote = null;
        // Writes an unmanaged copy in one transaction; the lists are cleared only after the
        // commit.
        Realm realm = Realm.getInstance(getRealmConfig());
        realm.beginTransaction();
        realm.copyToRealm(dataRecord);
        realm.commitTransaction();
        realm.close();
        hrRecords.clear();
        kickRecords.clear();
        refreshTip(R.string.fd_tip_saved);
        // The record button becomes usable again only while connected; recordClicked disabled it
        // when stopping.
        if (isConnected) {
            binding.recordBtn.setEnabled(true);
        }
        binding.recordBtn.setText(R.string.fd_record);
        binding.waveView.clear();

        LogTool.wtf("appExit value", String.valueOf(isAppExit));
        // On app exit the exit event is posted instead of opening the detail screen. The detail
        // screen gets the same date value the record was stored under.
        if (isAppExit) {
            LogTool.wtf("appExit send");
            EventBus.getDefault().post(new AppExitEvent());
        } else {
            startActivity(new Intent(mContext, RecordDetailActivity.class)
                    .putExtra("recordDate", recordStartDate.getTime()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        idealRecorder = IdealRecorder.getInstance();
        // Microphone at 16000 Hz, mono, 16-bit PCM, used by every record() call.
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 16000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    private Entry formerEntry;
    private ArrayList<String> xVals = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setCtx hands this fragment to the layout binding. The reading text stays hidden until a
        // connection event shows it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fd_vcm_fragment_dashboard, null, false);
        binding.setCtx(this);
        binding.fdToolbar.title.setText(R.string.fd_nav_dashboard);
        binding.response.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView unregisters but onCreate does not run again for a recreated view, so
        // registration is restored here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initChart();
        binding.note.setOnClickListener(v -> {
            // curStartDate stays 0 until the first record starts, so there is no record to attach
            // a note to yet.
            if (curStartDate == 0) {
                return;
            }
            showNoteDialog();
        });
        if (readBoolPreferences(mContext, "sound_switch")) {
            binding.tipNoSound.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the saved record by curStartDate. If none exists but a record is running, the note
     * goes into pendingNote. The Realm instance stays open while the dialog is shown and is closed
     * in the dismiss listener.
     */
    private void showNoteDialog() {
        Realm realm = Realm.getInstance(getRealmConfig());
        DataRecord dataRecord = realm.where(DataRecord.class).equalTo("date", curStartDate).findFirst();
        EditText editText = new EditText(mContext);
        if (dataRecord != null) {
            editText.setText(dataRecord.getNote());
        } else if (isRecording) {
            editText.setText(pendingNote);
        }
        new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(editText)
                .setTitle(R.string.fd_write_note)
                .setPositiveButton(R.string.fd_ok, (dialog, which) -> {
                    String note = editText.getText().toString();
                    realm.beginTransaction();
                    // While recording, the note is kept and written when the record is saved.
                    if (dataRecord != null) {
                        // dataRecord is a managed object, so this change is persisted by the
                        // surrounding commit.
                        dataRecord.setNote(note);
                        binding.note.setText(note);
                    } else if (isRecording) {
                        pendingNote = note;
                        binding.note.setText(note);
                    }
                    realm.commitTransaction();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.fd_cancel, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> realm.close())
                .create()
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Reads the sound preference again for each record and clears the previous file path before
     * the counters and timer start.
     */
    private void initRecord() {
        isSoundOn = readBoolPreferences(mContext, "sound_switch");
        curSoundFileUri = null;
        recordInited = true;
        initKick();
        startRecord();
    }

    /**
     * Builds TOTAL_COUNT labels from the current time, each advanced by 60 with getNextPointers
     * and shown as fields 0 and 1. The x-axis formatter maps x value n to label n.
     */
    private void initTimeAxis() {
        //设置底部X轴坐标
        chartStartDate = new Date(System.currentTimeMillis());
        String startTimeStr = MyStringUtils.makeTriTimeString(chartStartDate);
        String[] split = startTimeStr.split(":");
        // This local array hides the pointers field, so the duration counter is left alone.
        int[] pointers = new int[3];
        for (int i = 0; i < split.length; i++) {
            int val = Integer.parseInt(split[i]);
            pointers[i] = val;
        }
        for (int j = 0; j < TOTAL_COUNT; j++) {
            String timeStr = String.format("%02d", pointers[0]) + ":" + String.format("%02d", pointers[1]);
            xVals.add(timeStr);

            pointers = MyStringUtils.getNextPointers(pointers, 60);
        }
    }

    /**
     * Kicks count only while recording. Each tap disables the button for the countdown in
     * mHandler, so rapid taps are not counted twice.
     */
    private void initKick() {
        binding.kicksVal.setText("0");
        binding.kicksBtn.setOnClickListener(v -> {
            if (isRecording) {
                addKick();
                binding.kicksBtn.setEnabled(false);
                binding.kicksBtn.setBackgroundResource(R.mipmap.add_bg);
                kickTimer = new Timer();
                kicks++;
                binding.kicksVal.setText("" + kicks);
                restTime = 3;
                kickTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        MsgUtils.sendMsg(mHandler, KICK_COUNTDOWN);
                    }
                }, 0, 1000);

            }
        });
    }

    /**
     * Each kick gets its own invisible-line data set holding one icon at y 61, just above the axis
     * minimum of 60, at the current chart x.
     */
    private void addKick() {
        LineData data = binding.chart1.getData();
        if (data != null) {
            LineDataSet set = createKickSet();
            data.addDataSet(set);
            Drawable drawable = getResources().getDrawable(R.mipmap.kick);
            int pointCount = graphPointCount;
            set.addEntry(new Entry(pointCount / POINT_RATE, 61, drawable));

            LogTool.wtf("kick point", "" + pointCount);
            // Points since recording began, stored in base 255 as a high and a low byte. For 600
            // that is 2 and 90, since 2 * 255 + 90 = 600. Values above 127 wrap to negative bytes,
            // so readers must mask with 0xFF. After a chart reset the adjusted recordStartPoint
            // keeps this counting on: a start at 1400 becomes -100, and point 50 then gives 150.
            int secondCount = pointCount - recordStartPoint;
            byte[] bytes = new byte[2];
            byte val1 = (byte) (secondCount / 255);
            byte val2 = (byte) (secondCount % 255);
            bytes[0] = val1;
            bytes[1] = val2;
            for (byte kickByte : bytes) {
                kickRecords.add(kickByte);
            }
            set.notifyDataSetChanged();
            data.notifyDataChanged();
            binding.chart1.notifyDataSetChanged();
            binding.chart1.invalidate();

        }
    }

    /**
     * Each reading becomes its own two-point data set joining the previous entry to this one, so
     * each segment can have its own colour and visibility.
     */
    private void addRecord(int hr) {
        if (curIndex < 1500) {
            curIndex++;
        } else {
            hrDataList.remove(0);
        }
        hrDataList.add(new HrData(hr, isRecording));

        LineData data = binding.chart1.getData();
        if (data != null) {
            graphPointCount++;
            LineDataSet set = createSet();
            data.addDataSet(set);
            if (isRecording) {
                set.setColor(getResources().getColor(R.color.fd_dark_green));
            } else {
                set.setColor(getResources().getColor(R.color.fd_darkGray));
            }
            // A segment is hidden when this reading is 0 or the previous one is below the 60
            // floor. For example, going from 0 to 140 draws no line climbing from below the axis.
            if (hr != 0) {
                if (formerEntry != null && formerEntry.getY() < 60) {
                    set.setVisible(false);
                } else {
                    set.setVisible(true);
                }

            } else {
                set.setVisible(false);
            }
            // x is graphPointCount / 300, so point 300 lands at x 1.0 and point 1500 at the axis
            // maximum of 5.
            Entry entry = new Entry(graphPointCount / POINT_RATE, hr);
            if (formerEntry != null) {
                set.addEntry(formerEntry);
            }
            set.addEntry(entry);
            formerEntry = entry;

            // The ONE_SPACE set from createCurPointSet always holds only the latest entry, drawn
            // as the current-point circle.
            LineDataSet dataSetByLabel = (LineDataSet) data.getDataSetByLabel(ONE_SPACE, true);
            dataSetByLabel.clear();
            dataSetByLabel.addEntry(entry);

            data.notifyDataChanged();
            binding.chart1.notifyDataSetChanged();
            binding.chart1.setMaxVisibleValueCount(700);
            binding.chart1.invalidate();
        }
    }

    @NonNull
    private LineDataSet createKickSet() {
        // TWO_SPACE keeps kick sets apart from the ONE_SPACE current-point set found by label in
        // addRecord. The zero-width line with no circles leaves only the icon.
        LineDataSet set = new LineDataSet(null, TWO_SPACE);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setLineWidth(0f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        return set;
    }

    /**
     * curStartDate must be set before readyRecord because getSaveFilePath uses it for the audio
     * file name. The timer's first tick runs immediately and then once a second.
     */
    private void startRecord() {
        isRecording = true;
        curStartDate = recordStartDate.getTime();

        if (isSoundOn) readyRecord();
        refreshTip(R.string.fd_tip_during_record);
        for (int i = 0; i < pointers.length; i++) {
            pointers[i] = 0;
        }
        binding.durationVal.setText("00:00");
        recordTimer = new Timer();
        recordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MsgUtils.sendMsg(mHandler, RECORD_COUNT);
            }
        }, 0, 1000);
    }

    /**
     * Rebuilds the labels and replaces the chart data, so it also serves as the reset step in
     * clearChart.
     */
    private void initChart() {
        xVals.clear();
        initTimeAxis();
        Description description = binding.chart1.getDescription();
        description.setEnabled(false);
        binding.chart1.setTouchEnabled(false);//是否可以触摸
        binding.chart1.setDragEnabled(false);//声明是否可以拖拽
        binding.chart1.setScaleEnabled(false);//是否可以缩放x,y轴
        binding.chart1.setDrawGridBackground(false);
        binding.chart1.setPinchZoom(false);//如果禁止，x,y轴分别缩放

        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);
        binding.chart1.setData(data);
        // The current-point set is added first, before any segment or kick sets.
        data.addDataSet(createCurPointSet());
        Legend l = binding.chart1.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        // A zero form size and white text keep the legend from showing.
        l.setFormSize(0);
        l.setTextColor(Color.WHITE);

        XAxis xl = binding.chart1.getXAxis();
        xl.setTextColor(Color.BLACK);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setAxisMaximum(5);
        xl.setAxisMinimum(0);

        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return xVals.get((int) value);
            }
        });

        xl.setLabelCount(5);
        xl.setDrawGridLines(true);
        xl.setGridLineWidth(1f);
        xl.setGridColor(Color.parseColor(PINK));
        xl.setAvoidFirstLastClipping(true);
        xl.setEnabled(true);

        YAxis leftAxis = binding.chart1.getAxisLeft();
        leftAxis.setMaxWidth(30);
        leftAxis.setMinWidth(30);
        // This minimum of 1 is replaced by the minimum of 60 set a few lines later, so the axis
        // covers 60 to 240.
        leftAxis.setAxisMinimum(1f);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMaximum(240);
        leftAxis.setAxisMinimum(60);
        leftAxis.setLabelCount(19);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor(PINK));


        YAxis rightAxis = binding.chart1.getAxisRight();
        rightAxis.setMaxWidth(30);
        rightAxis.setMinWidth(30);
        rightAxis.setAxisMinimum(1f);
        rightAxis.setTextColor(Color.BLACK);
        rightAxis.setAxisMaximum(240);
        rightAxis.setAxisMinimum(60);
        // The right axis shows no labels and only adds its 7 grid lines.
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        rightAxis.setLabelCount(7);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(Color.parseColor(PINK));

        binding.chart1.getAxisLeft().setDrawLimitLinesBehindData(true);

        // 25 wide light-green lines every 2 bpm from 110 to 158 are drawn behind the data as a
        // shaded band.
        float limitStart = 110f;
        for (int i = 0; i < 25; i++) {
            LimitLine limitLine = new LimitLine(limitStart, "");
            limitLine.setLineColor(Color.parseColor(LIGHT_GREEN));
            limitLine.setLineWidth(5f);
            leftAxis.addLimitLine(limitLine);
            limitStart += 2f;
        }
    }

    private ILineDataSet createCurPointSet() {
        LineDataSet set = new LineDataSet(null, ONE_SPACE);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(1f);
        set.setLineWidth(2f);
        set.setDrawCircles(true);
        set.setCircleColor(Color.parseColor(DARK_GREEN));
        set.setCircleRadius(4f);
        set.setDrawCircleHole(false);
        set.setFillAlpha(255);
        set.setFillColor(Color.parseColor(DARK_GREEN));
        set.setDrawValues(false);
        return set;
    }

    @NonNull
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(1f);
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setCircleRadius(4f);
        set.setDrawCircleHole(false);
        set.setFillAlpha(255);
        set.setFillColor(Color.parseColor(DARK_GREEN));
        set.setDrawValues(false);
        return set;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInteractionEvent(InteractionEvent event) {
        switch (event.getKey()) {
            case "home_watcher":
                LogTool.wtf("homeWatcher");
                // If a record is running, the exit event is posted after the save in
                // saveRecordToRealm; otherwise it is posted at once.
                isAppExit = true;
                if (isRecording) {
                    recordComplete();
                } else {
                    EventBus.getDefault().post(new AppExitEvent());
                }
                break;
            case "sound_switch":
                binding.tipNoSound.setVisibility(readBoolPreferences(mContext, "sound_switch") ? View.GONE : View.VISIBLE);
                break;
            case "notify_set":
                refreshTip(R.string.fd_tip_before_record);
                break;
            case "notify":
                int hr = event.getHr();
                LogTool.d("hr:" + hr);
                // The cast keeps the low 8 bits; saveRecordToRealm masks them back to 0 to 255.
                if (isRecording) hrRecords.add((byte) hr);

                String val = hr == 0 ? "--" : String.valueOf(hr);
                binding.response.setText(val);

                addRecord(hr);
                LogTool.wtf("entry count", "" + graphPointCount);
                // 1500 points reach the end of the x axis, so the chart starts over.
                if (graphPointCount == TOTAL_COUNT) {
                    clearChart();
                }
                break;
        }
    }

    /**
     * Shifts recordStartPoint so offsets since recording began stay continuous. The new chart is
     * labelled from the current time, and formerEntry is cleared so the first new segment does not
     * connect to the old chart.
     */
    private void clearChart() {
        binding.chart1.clearValues();
        recordStartPoint -= graphPointCount;
        graphPointCount = 0;
        chartStartDate = new Date(System.currentTimeMillis());
        initChart();
        formerEntry = null;
        binding.chart1.invalidate();
    }

    private void refreshTip(int strId) {
        binding.tip.setText(strId);
        Drawable drawable = getResources().getDrawable(R.mipmap.tip_alert);
        // The saved tip uses the save icon; every other tip uses the alert icon.
        if (strId == R.string.fd_tip_saved) {
            drawable = getResources().getDrawable(R.mipmap.tip_save);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tip.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateEvent(ConnectStateEvent event) {
        if (event.isConnected()) {
            clearChart();
            binding.response.setVisibility(View.VISIBLE);
            binding.offlineTip.setVisibility(View.GONE);
            binding.recordBtn.setEnabled(true);
            binding.kicksBtn.setBackgroundResource(R.mipmap.pink_bg);
            binding.recordBtn.setText(R.string.fd_record);
        } else {
            binding.kicksBtn.setBackgroundResource(R.mipmap.add_bg);
            binding.response.setVisibility(View.GONE);
            binding.offlineTip.setVisibility(View.VISIBLE);
            binding.recordBtn.setText(R.string.fd_record);
            binding.recordBtn.setEnabled(false);
            if (isRecording) {
                recordComplete();
            }
            // This runs after recordComplete, so when the save happened at once the offline tip
            // replaces the saved tip.
            refreshTip(R.string.fd_tip_offline);
        }
    }

    private void sendStop() {
    }

    /**
     * Toggles recording. Stopping disables the button until saveRecordToRealm enables it again.
     * Starting sets the record date and the chart point the kick offsets are measured from.
     */
    public void recordClicked() {
        if (isRecording) {
            binding.recordBtn.setEnabled(false);
            if (recordTimer != null) {
                recordTimer.cancel();
            }
            recordComplete();
        } else {
            recordStartDate = new Date(System.currentTimeMillis());
            recordStartPoint = graphPointCount;
            initRecord();
            binding.recordBtn.setText(R.string.fd_top);
        }
    }

    private void refreshRecordBtn(int strId, int bgResId) {
        binding.recordBtn.setText(strId);
        binding.recordBtn.setBackgroundResource(bgResId);
    }

    @Override

    public void onDestroyView() {
        // The save writes to binding views, so a running record is finished while the view still
        // exists.
        if (isRecording) {
            recordComplete();
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }



}
