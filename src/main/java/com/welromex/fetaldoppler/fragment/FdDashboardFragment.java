/*
 * Runs the heart-rate dashboard screen: heart-rate samples and control keys arrive as EventBus
 * InteractionEvents and are drawn on a line chart that restarts every 300 points. While a
 * recording is active, the screen also collects the samples, kick marks and, if the sound
 * preference allows, a WAV file. recordClicked starts a record by stamping the start time,
 * resetting counters and starting a one-second timer. A record ends through recordComplete, which
 * runs on a second click, the five-minute limit, a disconnect, a home_watcher event or view
 * destruction. Saving goes through saveRecordToRealm, and static Constant fields such as
 * isRecording, curStartDate and isSoundOn carry state shared with the rest of the app.
 */
package com.welromex.fetaldoppler.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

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
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.baselib.utils.LogUtils;
import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.activity.RecordDetailActivity;
import com.welromex.fetaldoppler.constant.Constant;
import com.welromex.fetaldoppler.databinding.FdFragmentDashboardBinding;
import com.welromex.fetaldoppler.eventbus.AppExitEvent;
import com.welromex.fetaldoppler.eventbus.ConnectStateEvent;
import com.welromex.fetaldoppler.eventbus.InteractionEvent;
import com.welromex.fetaldoppler.realm.DataRecord;
import com.welromex.fetaldoppler.utility.LogTool;
import com.welromex.fetaldoppler.utility.MsgUtils;
import com.welromex.fetaldoppler.utility.MyStringUtils;
import com.welromex.fetaldoppler.utility.PdPrefUtil;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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

public class FdDashboardFragment extends Fragment {
    public static final String DARK_GREEN = "#3FB838";
    public static final String LIGHT_GREEN = "#E7F8ED";
    public static final String PINK = "#FC92AE";

    private IdealRecorder idealRecorder;

    private IdealRecorder.RecordConfig recordConfig;

    private FdFragmentDashboardBinding binding;

    private static final String ONE_SPACE = " ";

    private static final String TWO_SPACE = "  ";
    private Context mContext;
    private Timer recordTimer;
    /**
     * Message codes for mHandler: each timer sends one of these so handleMessage can tell the
     * duration tick from the kick countdown tick.
     */
    private static final int RECORD_COUNT = 332;
    private static final int KICK_COUNTDOWN = 123;
    private ArrayList<String> xVals = new ArrayList<>();
    private Date recordStartDate;

    /**
     * Timer tasks run on a background thread, so each tick is passed here and handled on the
     * looper of the thread that created this handler, which is where the views are touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RECORD_COUNT:
                    // Advances the three-part counter by one step and shows parts 1 and 2 as a
                    // two-digit pair, so {0,4,59} then displays "05:00" once advanced.
                    pointers = MyStringUtils.getNextPointers(pointers, 1);
                    String durationTime = String.format("%02d", pointers[1]) + ":" + String.format("%02d", pointers[2]);
                    binding.durationVal.setText(durationTime);
                    // 录音时长不超过5分钟
                    if (binding.durationVal.getText().toString().equals("05:00")) {
                        if (recordTimer != null) {
                            recordTimer.cancel();
                        }
                        EventBus.getDefault().post(new InteractionEvent("stop_cmd"));
                        recordComplete();
                    }
                    break;
                case KICK_COUNTDOWN:
                    // With restTime set to 3 by the click, ticks at 0, 1, 2 and 3 seconds show 3,
                    // 2, 1 and then 0, which is replaced at once by "+" as the button is
                    // re-enabled; restTime ends at -1.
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
    /**
     * Set by initRecord and cleared by recordComplete; not read elsewhere in this class.
     */
    private boolean recordInited = false;

    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Shown when the permission library asks for a rationale; the dialog's buttons decide
            // whether the pending request continues.
            AlertDialog.newBuilder(mContext)
                    .setTitle(R.string.fd_permission_require)
                    .setMessage(R.string.fd_record_permission)
                    .setPositiveButton(getString(R.string.fd_ok), (dialog, which) -> {
                        rationale.resume();// 如果用户同意，那么继续请求；
                    })
                    .setNegativeButton(getString(R.string.fd_cancel), (dialog, which) -> {
                        rationale.cancel();// 如果用户不同意，那么取消请求。
                    }).create().show();
        }
    };

    private StatusListener statusListener = new StatusListener() {
        @Override
        public void onStartRecording() {

        }

        @Override
        public void onStopRecording() {


        }

        @Override
        public void onVoiceVolume(int volume) {

        }

        // Feeds every 60th sample of each audio chunk to the wave view, so a chunk of 1280 samples
        // gives indices 0, 60, ... 1260, which is 22 points.
        @Override
        public void onRecordData(short[] data, int length) {

            for (int i = 0; i < length; i += 60) {
                binding.waveView.addData(data[i]);
            }
        }

        @Override
        public void onRecordError(int code, String errorMsg) {
            LogTool.d("录音错误" + errorMsg);
        }

        // Saving still goes ahead when the sound file fails, only with the record marked as having
        // no sound.
        @Override
        public void onFileSaveFailed(String error) {
            Toast.makeText(mContext, "error saving record file", Toast.LENGTH_SHORT).show();
            saveRecordToRealm(false);
        }

        @Override
        public void onFileSaveSuccess(String fileUri) {
            LogTool.d("文件保存成功,路径是" + fileUri);
            // The URI must be stored before saveRecordToRealm runs, because that method copies
            // Constant.curSoundFileUri into the record.
            Constant.curSoundFileUri = fileUri;
            saveRecordToRealm(true);
        }
    };

    /**
     * Receives the result of the request made in readyRecord; request code 100 is the one set
     * there, so only that request starts the recorder.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (requestCode == 100) {
                record();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 100) {
                Toast.makeText(mContext, "no permission to record sound", Toast.LENGTH_SHORT).show();
                // Turning sound off here makes recordComplete save the record directly instead of
                // waiting for a file-save callback that will never come.
                Constant.isSoundOn = false;
            }
            // When the user has chosen never to be asked again, the library's default dialog
            // points them to the system settings, using request code 300.
            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(((Activity) mContext), 300)
                        .show();
            }
        }
    };

    /**
     * Chart point index at which the current record began, kept relative to the current chart:
     * clearChart subtracts the cleared point count, so kick offsets stay measured from the
     * record's start across chart resets.
     */
    private int recordStartPoint = 0;
    /**
     * Heart-rate points on the current chart; each point sits at x = count / 60 and the chart is
     * cleared when it reaches 300, filling the 0 to 5 x axis.
     */
    private int graphPointCount = 0;
    /**
     * Last plotted entry, used as the start of the next segment; null right after the chart is
     * cleared.
     */
    private Entry formerEntry;
    private Date chartStartDate;

    /**
     * Duration counter shown as mm:ss by the record tick; reset to zeros by startRecord.
     */
    private int[] pointers = {0, 0, 0};
    private int kicks = 0;
    /**
     * Filled only while recording, one byte per heart-rate sample; saveRecordToRealm copies both
     * lists into arrays and then clears them.
     */
    private List<Byte> hrRecords = Collections.synchronizedList(new ArrayList<>());
    private List<Byte> kickRecords = Collections.synchronizedList(new ArrayList<>());
    private int restTime;
    /**
     * Rolling window of the latest 300 samples with their recording flag; curIndex counts up to
     * 300, after which each add drops the oldest entry.
     */
    private List<hrData> hrDataList = new ArrayList<>();
    private List<Boolean> kickDataList = new ArrayList<>();
    private int curIndex = 0;
    private Timer kickTimer;
    /**
     * Note typed while recording, before its DataRecord exists; saveRecordToRealm attaches it to
     * the new record and clears it.
     */
    private String pendingNote;

    private void readyRecord() {
        // Asks for microphone and storage together; recording only begins in listener.onSucceed,
        // so the recorder is never started from here directly.
        AndPermission.with(mContext)
                .requestCode(100)
                .permission(Permission.MICROPHONE, Permission.STORAGE)
                .rationale(rationaleListener)
                .callback(listener)
                .start();
    }

    private void record() {
        // The path is built from Constant.curStartDate, which startRecord sets before calling
        // readyRecord, so the WAV file is named after the record's start time in milliseconds.
        idealRecorder.setRecordFilePath(getSaveFilePath());
        // 300000 ms is five minutes, the same limit that the duration tick enforces on screen.
        idealRecorder.setRecordConfig(recordConfig)
                .setMaxRecordTime(300000)
                .setVolumeInterval(200);

        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();

    }

    private String getSaveFilePath() {
        return new File(Constant.dir, Constant.curStartDate + ".wav").getAbsolutePath();
    }

    private void stopRecord() {
        idealRecorder.stop();
    }

    /**
     * 结束录音
     */
    private void recordComplete() {
        // Ends a record from any trigger. With sound on, saving is left to the recorder's save
        // callbacks after stop; without sound, the record is saved at once.
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        Constant.isRecording = false;
        recordInited = false;
        LogTool.wtf("isSoundOn", Constant.isSoundOn + "");
        if (Constant.isSoundOn) {
            stopRecord();
        } else {
            saveRecordToRealm(false);
        }
    }

    /**
     * Builds a DataRecord from the collected samples and kicks, writes it to Realm, resets the
     * dashboard and then either signals app exit or opens the record's detail screen.
     */
    private void saveRecordToRealm(boolean isSound) {
        kicks = 0;
        byte[] records = new byte[hrRecords.size()];
        long avgHr = 0;
        long sumHr = 0;
        int maxHr = 0, minHr = 0, nonZeroCount = 0;
        for (int i = 0; i < hrRecords.size(); i++) {
            Byte hr = hrRecords.get(i);
            // Samples were stored as signed bytes, so the mask restores 0 to 255: a rate of 150 is
            // stored as -106 and read back as 150.
            int value = hr & 0xff;
            maxHr = Math.max(value, maxHr);

            // Zero samples are skipped for the minimum, and for the average only non-zero samples
            // are counted. For samples 0, 140 and 150 this gives max 150, min 140 and average 290
            // / 2 = 145; an all-zero record gives 0 for all three.
            if ((minHr == 0) && (value != 0)) {
                minHr = value;
            } else if ((minHr != 0) && (value != 0)) {
                minHr = Math.min(value, minHr);
            }
            sumHr += value;
            // 平均值只按非零心率计数
            if (value != 0) {
                nonZeroCount++;
                avgHr = sumHr / nonZeroCount;
            }
            records[i] = hr;
        }
        byte[] kickRecordByte = new byte[kickRecords.size()];
        for (int i = 0; i < kickRecords.size(); i++) {
            kickRecordByte[i] = kickRecords.get(i);
        }
        DataRecord dataRecord = new DataRecord();
        dataRecord.setDate(recordStartDate.getTime());
        dataRecord.setAvgHr((int) avgHr);
        dataRecord.setMaxHr(maxHr);
        dataRecord.setMinHr(minHr);
        dataRecord.setDataRecords(records);
        dataRecord.setKickRecords(kickRecordByte);
        // Duration and kick count are read from the screen text here, before the views are reset
        // to "00:00" below, so this order must be kept.
        dataRecord.setDuration(binding.durationVal.getText().toString());
        dataRecord.setHasSound(isSound);
        dataRecord.setKicks(Integer.parseInt(binding.kicksVal.getText().toString()));

        // The stored device type is 2 when this preference is set and 0 otherwise.
        boolean current_p600l = BasePrefUtils.readBoolPreferences(mContext, "current_p600l");
        if (current_p600l) {
            dataRecord.setDeviceType(2);
        } else {
            dataRecord.setDeviceType(0);
        }

        LogUtils.e("设备类型：" + current_p600l);
        LogUtils.e("设备类型：" + dataRecord.getDeviceType());

        dataRecord.setSoundFileName(Constant.curSoundFileUri);
        if (pendingNote != null) dataRecord.setNote(pendingNote);
        pendingNote = null;
        // A separate Realm instance is opened and closed around a single transaction that copies
        // the unmanaged record in.
        Realm mRealm = Realm.getInstance(Constant.getRealmConfig());
        mRealm.beginTransaction();
        mRealm.copyToRealm(dataRecord);
        mRealm.commitTransaction();
        mRealm.close();

        hrRecords.clear();
        kickRecords.clear();

        refreshTip(R.string.fd_tip_saved);
        // The record button is re-enabled only while a device is connected, because recordClicked
        // disables it on stop.
        if (Constant.isConnected) {
            binding.recordBtn.setEnabled(true);
        }
        binding.recordBtn.setText(R.string.fd_record);
        binding.waveView.clear();
        binding.durationVal.setText("00:00");
        LogTool.wtf("appExit value", String.valueOf(Constant.isAppExit));
        // A record finished because of a home_watcher event posts AppExitEvent only after saving,
        // so the exit waits for the data to be written.
        if (Constant.isAppExit) {
            LogTool.wtf("appExit send");
            EventBus.getDefault().post(new AppExitEvent());
        } else {
            // The start time passed here equals the saved record's date, which lets the detail
            // screen find the record.
            startActivity(new Intent(mContext, RecordDetailActivity.class)
                    .putExtra("recordDate", recordStartDate.getTime()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        idealRecorder = IdealRecorder.getInstance();
        // 麦克风、16kHz、单声道、16位PCM
        recordConfig = new IdealRecorder.RecordConfig(1, 16000, 16, 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fd_fragment_dashboard, null, false);
        // Exposes this fragment to the layout's binding expressions.
        binding.setCtx(this);
        binding.fdToolbar.title.setText(R.string.fd_nav_dashboard);
        // The heart-rate text stays hidden until a connection event shows it.
        binding.response.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, matching the view's lifetime, because
        // the event handlers touch the binding.
        EventBus.getDefault().register(this);
        initChart();
        binding.note.setOnClickListener(n -> {
            // curStartDate is non-zero only once a record has been started, so the note dialog has
            // something to attach to.
            if (Constant.curStartDate != 0) {
                showNoteDialog();
            }
        });
        boolean openSound = PdPrefUtil.readBoolPreferences(mContext, "sound_switch");
        if (openSound) {
            binding.tipNoSound.setVisibility(View.GONE);
        }
    }

    private void showNoteDialog() {
        // The Realm instance stays open while the dialog is shown, because dataRecord is a live
        // object edited in the OK handler; the dismiss listener closes it.
        Realm mRealm = Realm.getInstance(Constant.getRealmConfig());
        DataRecord dataRecord = mRealm.where(DataRecord.class)
                .equalTo("date", Constant.curStartDate)
                .findFirst();
        EditText editText = new EditText(mContext);
        // Edits the note of the saved record for the latest start time, or the pending note while
        // that record is still being made; otherwise the dialog starts empty.
        if (dataRecord != null) {
            editText.setText(dataRecord.getNote());
        } else if (Constant.isRecording) {
            editText.setText(pendingNote);
        }
        new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setView(editText)
                .setTitle(R.string.fd_write_note)
                .setPositiveButton(R.string.fd_ok, (dialog, which) -> {
                    String str = editText.getText().toString();
                    // setNote on a live Realm object must run inside a transaction; the
                    // pending-note branch only touches fields, and if neither branch applies the
                    // transaction commits nothing.
                    mRealm.beginTransaction();
                    if (dataRecord != null) {
                        dataRecord.setNote(str);
                        binding.note.setText(str);
                    } else if (Constant.isRecording) {
                        pendingNote = str;
                        binding.note.setText(str);
                    }
                    mRealm.commitTransaction();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.fd_cancel, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(d -> mRealm.close())
                .create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecord() {
        // The sound preference is read once per record, and the old file URI is cleared so a
        // silent record does not keep the previous record's file name.
        Constant.isSoundOn = PdPrefUtil.readBoolPreferences(mContext, "sound_switch");
        Constant.curSoundFileUri = null;

        recordInited = true;
        // The kick button listener is set before startRecord marks the record active.
        initKick();
        startRecord();
    }

    private void initTimeAxis() {
        // The assignment also restarts chartStartDate. Each of the 300 labels shows the first two
        // fields of the time and advances by 60 steps of MyStringUtils.getNextPointers.
        String timeText = MyStringUtils.makeTriTimeString(chartStartDate = new Date(System.currentTimeMillis()));
        String[] timeStrings = timeText.split(":");
        int[] timeInts = new int[3];
        for (int i = 0; i < timeStrings.length; i++) {
            timeInts[i] = Integer.parseInt(timeStrings[i]);
        }

        for (int i = 0; i < 300; i++) {
            String ts = String.format("%02d", timeInts[0]) + ":" + String.format("%02d", timeInts[1]);
            xVals.add(ts);
            timeInts = MyStringUtils.getNextPointers(timeInts, 60);
        }
    }

    private void initKick() {
        binding.kicksVal.setText("0");
        // Clicks only count while recording. The button is then disabled and restored by the
        // KICK_COUNTDOWN ticks about three seconds later, which limits how fast kicks can be
        // added.
        binding.kicksBtn.setOnClickListener(v -> {
            if (Constant.isRecording) {
                addKick();
                binding.kicksBtn.setEnabled(false);
                binding.kicksBtn.setBackgroundResource(R.mipmap.add_bg);
                kickTimer = new Timer();
                binding.kicksVal.setText("" + (++kicks));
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

    private void addKick() {
        // Each kick is its own data set holding one entry at the current x, with y 61 just above
        // the axis minimum of 60, drawn with the kick image.
        LineData data = binding.chart1.getData();
        if (data != null) {
            LineDataSet kickDataSet = createKickSet();
            data.addDataSet(kickDataSet);
            Drawable kickImg = getResources().getDrawable(R.mipmap.kick);
            int entryIndex = graphPointCount; //小彩点数量
            Entry kickEntry = new Entry(graphPointCount / 60f, 61, kickImg);
            kickDataSet.addEntry(kickEntry);
            LogTool.wtf("kick point", "" + entryIndex);
            // The offset from the record's start is stored as two bytes, high = index / 255 and
            // low = index % 255, so offset 600 becomes 2 and 90 (2 × 255 + 90 = 600).
            int kickPointIndex = entryIndex - recordStartPoint;
            byte[] kis = new byte[2];
            kis[0] = (byte) (kickPointIndex / 255);
            kis[1] = (byte) (kickPointIndex % 255);
            for (byte ki : kis) {
                kickRecords.add(ki);
            }
            kickDataSet.notifyDataSetChanged();
            data.notifyDataChanged();
            binding.chart1.notifyDataSetChanged();
            binding.chart1.invalidate();
        }
    }

    private void addRecord(int hr) {
        // The window grows to 300 entries and then keeps its size by removing the oldest before
        // each add.
        if (curIndex < 300) {
            curIndex++;
        } else {
            hrDataList.remove(0);
        }
        hrDataList.add(new hrData(hr, Constant.isRecording));
        LineData data = binding.chart1.getData();
        if (data != null) {
            graphPointCount++;
            // Each sample gets its own two-point data set from formerEntry to the new entry, so
            // every segment can have its own colour (green while recording, grey otherwise) and
            // visibility.
            LineDataSet set = createSet();
            data.addDataSet(set);
            set.setColor(getResources().getColor(Constant.isRecording ? R.color.fd_dark_green : R.color.fd_darkGray));
            // A segment is hidden when the new rate is 0 or the previous one was below 60, the
            // axis minimum. After samples 0, 140 and 142, the 0 to 140 segment is hidden and the
            // 140 to 142 segment is shown.
            if (hr != 0) {
                if (formerEntry != null && formerEntry.getY() < 60) {
                    set.setVisible(false);
                } else {
                    set.setVisible(true);
                }
            } else {
                set.setVisible(false);
            }
            Entry entry = new Entry(graphPointCount / 60f, hr);
            if (formerEntry != null) {
                set.addEntry(formerEntry);
            }
            set.addEntry(entry);
            formerEntry = entry;
            // The marker set is found by its one-space label, which createCurPointSet gives it; it
            // holds only the newest entry, so it draws one dot at the current point.
            LineDataSet curPointSet = (LineDataSet) data.
                    getDataSetByLabel(ONE_SPACE, true);
            curPointSet.clear();
            curPointSet.addEntry(entry);
            data.notifyDataChanged();
            binding.chart1.notifyDataSetChanged();
            binding.chart1.setMaxVisibleValueCount(700);
            binding.chart1.invalidate();
        }
    }

    private LineDataSet createKickSet() {

        // The two-space label keeps kick sets apart from the marker set's one-space label, so the
        // label lookup in addRecord never returns a kick set.
        LineDataSet kickSet = new LineDataSet(null, TWO_SPACE);
        kickSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        kickSet.setLineWidth(0);
        kickSet.setDrawCircles(false);
        kickSet.setDrawValues(false);

        return kickSet;
    }

    private void startRecord() {
        Constant.isRecording = true;
        // curStartDate must be set before readyRecord, because the WAV file name and the note
        // dialog both read it.
        Constant.curStartDate = recordStartDate.getTime();
        if (Constant.isSoundOn) {
            readyRecord();
        }
        refreshTip(R.string.fd_tip_during_record);
        // The timer's first tick runs at once, advancing the reset counter, so "00:01" appears
        // about one second into the record.
        Arrays.fill(pointers, 0);
        binding.durationVal.setText("00:00");
        recordTimer = new Timer();
        recordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MsgUtils.sendMsg(mHandler, RECORD_COUNT);
            }
        }, 0, 1000);
    }

    private void initChart() {
        // initTimeAxis appends labels, so they are cleared first; clearChart calls this method
        // again to rebuild the chart with a new LineData.
        xVals.clear();
        initTimeAxis();
        Description desp = binding.chart1.getDescription();
        desp.setEnabled(false);
        binding.chart1.setTouchEnabled(false);
        binding.chart1.setDragEnabled(false);
        binding.chart1.setScaleEnabled(false);
        binding.chart1.setDrawGridBackground(false);
        binding.chart1.setPinchZoom(false);

        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);
        binding.chart1.setData(data);
        ILineDataSet curPointSet = createCurPointSet();
        data.addDataSet(curPointSet);
        Legend legend = binding.chart1.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(0);
        legend.setTextColor(Color.WHITE);

        XAxis xAxis = binding.chart1.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(5f);
        xAxis.setAxisMinimum(0f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The formatter reads xVals by the whole part of the axis value, so with the axis
                // fixed from 0 to 5 only labels 0 to 5 are read.
                String timeString = xVals.get((int) value);
                return timeString;
            }
        });
        xAxis.setLabelCount(5);
        xAxis.setDrawGridLines(true);
        xAxis.setGridLineWidth(1f);
        xAxis.setGridColor(Color.parseColor(PINK));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);

        YAxis leftAxis = binding.chart1.getAxisLeft();
        leftAxis.setMaxWidth(30f);
        leftAxis.setMinWidth(30f);
        // The later setAxisMinimum(60f) is the one that takes effect; with a range of 60 to 240
        // and 19 labels, left labels fall every 10 beats.
        leftAxis.setAxisMinimum(1f);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMaximum(240f);
        leftAxis.setAxisMinimum(60f);
        leftAxis.setLabelCount(19);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor(PINK));

        YAxis rightAxis = binding.chart1.getAxisRight();
        rightAxis.setMaxWidth(30f);
        rightAxis.setMinWidth(30f);
        rightAxis.setAxisMinimum(1f);
        rightAxis.setTextColor(Color.BLACK);
        rightAxis.setAxisMaximum(240f);
        rightAxis.setAxisMinimum(60f);
        // Right-axis labels are blanked, so this axis only adds its 7 grid lines, every 30 beats
        // across 60 to 240.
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
        // 110~160 之间画浅绿色背景带
        float startValue = 110f;
        // Twenty-five 5-pixel lines at 110, 112, ... 158 are drawn behind the data and merge into
        // one solid band.
        for (int i = 0; i < 25; i++) {
            LimitLine line = new LimitLine(startValue, "");
            line.setLineColor(Color.parseColor(LIGHT_GREEN));
            line.setLineWidth(5f);
            leftAxis.addLimitLine(line);
            startValue += 2f;
        }

    }

    /**
     * Builds the marker set, which always holds the newest entry and is the only set that draws
     * circles.
     */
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

    /**
     * Builds the per-segment set; the caller sets its colour and visibility.
     */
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


    /**
     * 发布和接收需要使用相同的event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInteractionEvent(InteractionEvent ie) {
        LogUtils.e("event：" + ie.getKey());
        switch (ie.getKey()) {
            case "home_watcher":
                LogTool.wtf("homeWatcher");
                Constant.isAppExit = true;
                // When recording, AppExitEvent is posted by saveRecordToRealm once the record is
                // saved; otherwise it is posted here right away.
                if (Constant.isRecording) {
                    recordComplete();
                } else {
                    EventBus.getDefault().post(new AppExitEvent());
                }
                break;
            case "notify_set":
                refreshTip(R.string.fd_tip_before_record);
                break;
            case "notify":
                int hr = ie.getHr();
                LogTool.d("hr:" + hr);
                // Samples are kept only while recording; a rate above 127 is stored as a negative
                // byte and restored by the mask at save.
                if (Constant.isRecording) hrRecords.add((byte) hr);
                String hrRecord = hr == 0 ? "--" : String.valueOf(hr);

                binding.response.setText(hrRecord);
                addRecord(hr);
                LogTool.wtf("entry count", graphPointCount + "");
                // At 300 points the chart has reached x = 5, the axis maximum, so it is cleared
                // and drawing restarts at the left.
                if (graphPointCount == 300) {
                    clearChart();
                }
                initHeartSignal(ie.getPrLevel());

                break;
            case "sound_switch":
                boolean openSound = PdPrefUtil.readBoolPreferences(mContext, "sound_switch");
                binding.tipNoSound.setVisibility(openSound ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Applies only when the current_p600l preference is set: levels 0, 1 and 2 colour one, two or
     * three bars, and any other level leaves the bars unchanged.
     */
    private void initHeartSignal(int prLevel) {
        boolean current_p600l = BasePrefUtils.readBoolPreferences(mContext, "current_p600l");
        if (current_p600l) {
            if (prLevel == 0) {
                binding.viewMin.setBackgroundColor(Color.parseColor("#FA92AC"));
                binding.viewCenter.setBackgroundColor(Color.parseColor("#DBDBDB"));
                binding.viewMax.setBackgroundColor(Color.parseColor("#DBDBDB"));
            } else if (prLevel == 1) {
                binding.viewMin.setBackgroundColor(Color.parseColor("#FA92AC"));
                binding.viewCenter.setBackgroundColor(Color.parseColor("#FA92AC"));
                binding.viewMax.setBackgroundColor(Color.parseColor("#DBDBDB"));
            } else if (prLevel == 2) {
                binding.viewMin.setBackgroundColor(Color.parseColor("#FA92AC"));
                binding.viewCenter.setBackgroundColor(Color.parseColor("#FA92AC"));
                binding.viewMax.setBackgroundColor(Color.parseColor("#FA92AC"));
            }
            LogUtils.e("信号强度：" + prLevel);
        }
    }

    private void clearChart() {
        binding.chart1.clearValues();
        // recordStartPoint must be shifted before graphPointCount is reset. A record begun at
        // point 250 becomes -50 after the reset at 300, so a kick at the new point 10 is stored as
        // offset 60.
        recordStartPoint -= graphPointCount;
        graphPointCount = 0;
        chartStartDate = new Date(System.currentTimeMillis());
        initChart();
        // Without this, the first segment of the new chart would start from the old chart's last
        // point.
        formerEntry = null;
        binding.chart1.invalidate();
    }

    private void refreshTip(int stringId) {
        binding.tip.setText(stringId);
        Drawable drawable = getResources().getDrawable(R.mipmap.tip_alert);
        if (stringId == R.string.fd_tip_saved) {
            drawable = getResources().getDrawable(R.mipmap.tip_save);
        }
        // Drawables passed to setCompoundDrawablesRelative need their bounds set first, or they
        // are not drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tip.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateEvent(ConnectStateEvent cse) {
        binding.recordBtn.setText(R.string.fd_record);
        // Every connection change resets the button, the duration and the chart; a disconnect also
        // disables the record button.
        binding.recordBtn.setEnabled(cse.isConnected());
        binding.durationVal.setText("00:00");
        int visible = cse.isConnected() ? View.VISIBLE : View.GONE;

        boolean current_p600l = BasePrefUtils.readBoolPreferences(mContext, "current_p600l");
        if (current_p600l) {
            binding.heartSignal.setVisibility(visible);
        }

        binding.response.setVisibility(visible);
        LogUtils.e("设备状态：" + cse.isConnected());

        clearChart();
        if (cse.isConnected()) {
            binding.kicksBtn.setBackgroundResource(R.mipmap.pink_bg);
            binding.offlineTip.setVisibility(View.GONE);
        } else {
            binding.kicksBtn.setBackgroundResource(R.mipmap.add_bg);
            binding.offlineTip.setVisibility(View.VISIBLE);
            // An active record is finished on disconnect; the offline tip is set afterwards so it
            // replaces the saved tip shown by a direct save.
            if (Constant.isRecording) recordComplete();
            refreshTip(R.string.fd_tip_offline);
        }
    }

    public void recordClicked() {
        if (Constant.isRecording) {
            // Disabling the button blocks repeated stops until saveRecordToRealm re-enables it.
            binding.recordBtn.setEnabled(false);
            if (recordTimer != null) {
                recordTimer.cancel();
            }
            recordComplete();
        } else {
            // recordStartDate must be set before initRecord, because startRecord reads it for
            // Constant.curStartDate.
            recordStartDate = new Date(System.currentTimeMillis());
            recordStartPoint = graphPointCount;
            initRecord();
            binding.recordBtn.setText(R.string.fd_top);
        }
    }

    private void refreshRecordBtn(int stringId, int bgResId) {
        binding.recordBtn.setText(stringId);
        binding.recordBtn.setBackgroundResource(bgResId);
    }

    @Override
    public void onDestroyView() {
        // An active record is finished while the binding still exists, because saving reads and
        // resets its views.
        if (Constant.isRecording) {
            recordComplete();
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        // The context is kept from attach to detach and is used for preferences, dialogs, toasts
        // and permission requests.
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Pairs a heart-rate value with whether it arrived during a recording.
     */
    private class hrData {
        int hr;
        boolean isRecording;

        public hrData() {
        }

        public hrData(int hr, boolean isRecording) {
            this.hr = hr;
            this.isRecording = isRecording;

        }
    }
}
