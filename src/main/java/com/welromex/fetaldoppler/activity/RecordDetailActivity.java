/*
 * Shows one saved fetal heart-rate recording, looked up in Realm by the date passed in the
 * starting intent, as a chart, summary values, a note and optional audio playback. onCreate builds
 * the chart first: initChart fills xVals, then addKick and addRecord decode the record's byte
 * arrays into chart data sets and also fill valList and timeList, which the audio setup later in
 * onCreate reads. pointRate, chosen from the device type, divides every sample index into an x
 * position, so axis labels, heart-rate curve and kick markers share one scale. Note edits are
 * written back to the same record, and sharing captures part of the screen as a bitmap, with or
 * without the audio file.
 */
package com.welromex.fetaldoppler.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chibde.visualizer.LineBarVisualizer;
import com.github.mikephil.charting310.charts.LineChart;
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
import com.github.mikephil.charting310.utils.ColorTemplate;
import com.evvelor.baselib.fragment.NoteDialogFragment;
import com.evvelor.baselib.utils.LogUtils;
import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.application.BaseActivity;
import com.welromex.fetaldoppler.constant.Constant;
import com.welromex.fetaldoppler.databinding.FdActivityRecordDetailBinding;
import com.welromex.fetaldoppler.realm.DataRecord;
import com.welromex.fetaldoppler.utility.LogTool;
import com.welromex.fetaldoppler.utility.MyStringUtils;
import com.welromex.fetaldoppler.utility.ShareUtils;
import com.welromex.fetaldoppler.utility.ToolBarUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nl.solmerel.audiowife.AudioWife;

public class RecordDetailActivity extends BaseActivity implements NoteDialogFragment.OnNoteDialogListener {
    private static final String DATE_PATTERN = "EEE, MMM dd";
    public static final String RECORD_DATE = "recordDate";
    FdActivityRecordDetailBinding binding;

    private Context mContext;

    /**
     * Managed object from mRealm; it stays usable only while mRealm is open, which lasts until
     * onDestroy closes it.
     */
    private DataRecord record;
    private Realm mRealm;
    //x轴坐标的集合
    ArrayList<String> xVals = new ArrayList<>();
    //心率曲线的点
    private ArrayList<Entry> entryList = new ArrayList<>();

    /**
     * Samples per x-axis unit: 60 by default, 300 when the record's device type is 1; at 60 the
     * sample at index 119 sits at x = (119 + 1) / 60 = 2.0.
     */
    private float pointRate = 60f;
    public String PINK = "#F0D1D7";

    /**
     * Parallel per-sample lists: timeList holds a clock label and valList the heart-rate text ("0"
     * where the byte is zero) for each byte of the record's data; both stay empty until addRecord
     * runs.
     */
    private List<String> timeList = new ArrayList<>();
    private List<String> valList = new ArrayList<>();
    private LineChart chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.fd_activity_record_detail);
        long date = getIntent().getLongExtra(RECORD_DATE, 0);
        if (date == 0) {
            LogTool.d("记录不存在");
        }

        mRealm = Realm.getInstance(Constant.getRealmConfig());
        // Records are matched on their stored date value, which is also the key the caller passes
        // in.
        record = mRealm.where(DataRecord.class).equalTo("date", date).findFirst();

        chart = binding.chart1;

        String title = MyStringUtils.getDateStringFromTime(record.getDate(), DATE_PATTERN);
        ToolBarUtil.setToolBar(this, binding.fdToolbar.fdToolbar, title);


        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initToolBarMenu();

        LogTool.d("recordFilePath: " + record.getSoundFileName());
        // Must run before the audio block below, because addRecord, reached from here, is what
        // fills timeList and valList for the size check and the player UI.
        initChart();

        //画音频录音部分
        if (record.getSoundFileName() != null) {
            if (timeList.size() > 0 && valList.size() > 0) {
                // Shows the first sample's time and value before any playback starts.
                binding.viewLine.updateView(0, -1, timeList.get(0), valList.get(0));
            }

            Uri audioUri;
            audioUri = Uri.fromFile(new File(record.getSoundFileName()));

            // The player's default UI receives the same per-sample lists together with the line
            // view and details view, so playback can be paired with the recorded values.
            AudioWife.getInstance()
                    .init(mContext, audioUri)
                    .useDefaultUi(binding.playControl, getLayoutInflater(), binding.viewLine, timeList, valList, binding.recordDetails);
            LineBarVisualizer linebarVisualizer = binding.visualizer;
            linebarVisualizer.setColor(ContextCompat.getColor(this, R.color.fd_green));
            linebarVisualizer.setDensity(70);
            // Binds the visualizer to the player's audio session, so this has to follow the
            // AudioWife init call above.
            linebarVisualizer.setPlayer(AudioWife.getInstance().getPlayerSessionId());
            binding.tipNoRecord.setVisibility(View.GONE);
        }

        binding.note.setText(record.getNote());
        // A zero average, maximum or minimum is shown as "--", while the kick count is shown even
        // when it is zero.
        String response = record.getAvgHr() == 0 ? "--" : String.valueOf(record.getAvgHr());
        binding.response.setText(response);
        String max = record.getMaxHr() == 0 ? "--" : String.valueOf(record.getMaxHr());
        binding.maxVal.setText(max);
        String min = record.getMinHr() == 0 ? "--" : String.valueOf(record.getMinHr());
        binding.minVal.setText(min);
        binding.durationVal.setText(record.getDuration());
        binding.kicksVal.setText(String.valueOf(record.getKicks()));

        binding.note.setOnClickListener(v -> showNoteDialog());
    }

    private void initToolBarMenu() {
        binding.fdToolbar.fdToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.share) {
                // isEmpty covers both a null and an empty file name, so records without audio only
                // offer the picture-only share dialog.
                if (TextUtils.isEmpty(record.getSoundFileName())) {
                    sharePicDialog();
                } else {
                    shareSoundDialog();
                }
                return true;
            }
            // Any item other than share falls through to the superclass menu handling.
            return super.onOptionsItemSelected(item);
        });
        binding.fdToolbar.fdToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void shareSoundDialog() {
        new AlertDialog.Builder(RecordDetailActivity.this).
                setTitle(R.string.fd_share_content)
                .setMessage(R.string.fd_choose_type)
                .setNeutralButton(R.string.fd_cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .setNegativeButton(R.string.fd_graphic, (dialogInterface, i) -> {
                    shareItem();
                    dialogInterface.dismiss();
                })
                .setPositiveButton(R.string.fd_graphic_audio, (dialogInterface, i) -> {
                    shareItem(record.getSoundFileName());
                    dialogInterface.dismiss();
                })
                .create()
                .show();
    }

    private void sharePicDialog() {
        new AlertDialog.Builder(RecordDetailActivity.this).
                setTitle(R.string.fd_share_content)
                .setMessage(R.string.fd_choose_type)
                .setNeutralButton(R.string.fd_cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .setNegativeButton(R.string.fd_graphic, (dialogInterface, i) -> {
                    shareItem();
                    dialogInterface.dismiss();
                })
                .create()
                .show();
    }

    @Override
    public void onNoteInput(String note) {
        binding.note.setText(note);
        // Setting a field on a managed Realm object needs an open write transaction, which
        // executeTransaction supplies and commits.
        mRealm.executeTransaction(realm -> {
            record.setNote(note);
            realm.copyToRealmOrUpdate(record);
        });
    }

    private void shareItem(String audioPath) {
        Bitmap bitmap = getViewToBitmap();
        ShareUtils.shareToNet(this, bitmap, audioPath);
    }

    private void shareItem() {
        Bitmap bitmap = getViewToBitmap();
        ShareUtils.shareToNet(this, bitmap);
    }

    private Bitmap getViewToBitmap() {

        // The whole window's decor view is rendered into its drawing cache, so the capture
        // includes the status bar that is cropped off below.
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // 得到状态栏高度
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The visible display frame starts below the status bar, so its top edge gives the status
        // bar height.
        int statusBarHeight = frame.top;
        LogTool.d("report height status" + statusBarHeight);
        //得到屏幕宽高
        Display display = getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        int screenWidth = outPoint.x;
        int screenHeight = outPoint.y;
        LogTool.d(screenWidth + "--report height size" + screenHeight);

        //得到 标题栏和 ToolBar 高度
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Both views are measured with UNSPECIFIED specs, but only their widths come from the
        // measurement; the heights used for cropping come from getHeight, the size from the last
        // layout.
        binding.fdToolbar.fdToolbar.measure(w, h);
        int topViewWidth = binding.fdToolbar.fdToolbar.getMeasuredWidth();
        int topViewHeight = binding.fdToolbar.fdToolbar.getHeight();


        binding.sharePart.measure(w, h);
        int bottomViewWidth = binding.sharePart.getMeasuredWidth();
        int bottomViewHeight = binding.sharePart.getHeight();

        //去掉状态栏，加上 toolbar
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, statusBarHeight, screenWidth, topViewHeight + bottomViewHeight);

        return bitmap2;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.fd_menu_record_detail, menu);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground.
        AudioWife.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player and then closes the Realm opened in onCreate, after which
        // record can no longer be read.
        AudioWife.getInstance().release();
        if (mRealm != null) {
            mRealm.close();
        }
    }

    private void showNoteDialog() {
        NoteDialogFragment noteDialogFragment = new NoteDialogFragment();
        // Builds note suggestions from every record: notes sorted ascending, null and empty ones
        // skipped, and the contains check dropping duplicates so each text appears once.
        RealmResults<DataRecord> dataRecordRealm = mRealm.where(DataRecord.class).findAll();
        dataRecordRealm = dataRecordRealm.sort("note", Sort.ASCENDING);
        ArrayList<String> defaultNotes = new ArrayList<>();
        // The loop variable shadows the record field only inside this loop.
        for (DataRecord record : dataRecordRealm) {
            if (record.getNote() != null && record.getNote().length() != 0 && !defaultNotes.contains(record.getNote())) {
                defaultNotes.add(record.getNote());
            }
        }

        noteDialogFragment.setDefaultNotes(defaultNotes);
        // Outside the loop record again means the field, so the dialog starts with the current
        // recording's note.
        noteDialogFragment.setNote(record.getNote());

        noteDialogFragment.show(getSupportFragmentManager(), "NoteDialog");
    }

    /**
     * 初始化自定义波形
     */
    private void initChart() {
        initParams();
        initTimeAxis();
        LineData lineData;
        Description description;
        Legend legend;
        XAxis xAxis;
        YAxis leftAxis;
        YAxis rightAxis;

        // no description text
        description = binding.chart1.getDescription();
        description.setEnabled(false);
        // disable touch gestures
        binding.chart1.setTouchEnabled(false);

        // disable scaling and dragging
        binding.chart1.setDragEnabled(false);
        binding.chart1.setScaleEnabled(false);
        binding.chart1.setDrawGridBackground(false);
        // if disabled, scaling can be done on x- and y-axis separately
        binding.chart1.setPinchZoom(false);
        lineData = new LineData();
        lineData.setValueTextColor(Color.WHITE);
        binding.chart1.setData(lineData);
        legend = binding.chart1.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        // A zero form size leaves no swatch drawn in the legend.
        legend.setFormSize(0f);
        legend.setTextColor(Color.WHITE);

        xAxis = binding.chart1.getXAxis();
        xAxis.setTextColor(Color.BLACK);

        // 设置X轴的位置(默认在上方)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x range 0 to 5 covers the first 5 * pointRate samples, e.g. 300 samples at 60 per
        // unit.
        xAxis.setAxisMaximum(5f);
        xAxis.setAxisMinimum(0f);

        //刻画条目显示X轴的坐标值
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Label values lie within the 0 to 5 axis range, so the cast to int only reads
                // xVals entries 0 to 5.
                return xVals.get((int) value);
            }
        });

        //设置X轴显示的条目个数
        xAxis.setLabelCount(5);
        //是否绘制X轴上的表格线（背景线）
        xAxis.setDrawGridLines(true);
        xAxis.setGridLineWidth(1);
        xAxis.setGridColor(Color.parseColor(PINK));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);

        leftAxis = binding.chart1.getAxisLeft();
        leftAxis.setMinWidth(30f);
        leftAxis.setMaxWidth(30f);
        leftAxis.setAxisMinimum(1f);
        leftAxis.setTextColor(Color.BLACK);

        // This range replaces the minimum of 1 set above; 60 to 240 with 19 labels gives a label
        // every 10.
        leftAxis.setAxisMaximum(240f);
        leftAxis.setAxisMinimum(60f);
        leftAxis.setLabelCount(19);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor(PINK));

        rightAxis = binding.chart1.getAxisRight();
        rightAxis.setMaxWidth(30f);
        rightAxis.setMinWidth(30f);
        rightAxis.setAxisMinimum(1f);
        rightAxis.setTextColor(Color.BLACK);

        rightAxis.setAxisMaximum(240f);
        rightAxis.setAxisMinimum(60f);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Right-axis labels are blanked so it only adds grid lines, 7 of them over 60 to
                // 240, one every 30.
                return "";
            }
        });
        rightAxis.setLabelCount(7);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(Color.parseColor(PINK));
        binding.chart1.getAxisLeft().setDrawLimitLinesBehindData(true);

        // Draws 25 wide light lines at 110, 112, up to 158 behind the data, which together form a
        // shaded band across that range.
        float value = 110f;
        for (int i = 0; i < 25; i++) {
            LimitLine limitLine = new LimitLine(value, "");

            limitLine.setLineColor(Color.parseColor("#E7F8ED"));
            limitLine.setLineWidth(3f);

            leftAxis.addLimitLine(limitLine);
            value += 2;
        }

        // Kick data sets are added before the heart-rate sets, so in addRecord the newest set in
        // the list is always the current heart-rate run.
        addKick();
        addRecord();

        chart.getLineData().notifyDataChanged();
        //notify chart data have changed
        chart.invalidate();
    }

    private void initParams() {
        // Device type 1 gets 300 samples per x unit; every other type keeps 60.
        if (1 == record.getDeviceType()) {
            pointRate = 300f;
        }
    }

    /**
     * 添加数据
     */
    private void addRecord() {

        LineData lineData = chart.getLineData();
        List<ILineDataSet> list = lineData.getDataSets();
        byte[] dataRecords = record.getDataRecords();
        for (int i = 0; i < dataRecords.length; i++) {
            // Masking with 0xff turns the signed byte into 0 to 255, so 200 stored as -56 reads
            // back as 200.
            int intByte = dataRecords[i] & 0xff;;
            if (intByte == 0) {
                // x is (i + 1) / pointRate, so the first sample sits at 1 / pointRate, not 0; the
                // data flag records whether the byte is nonzero.
                entryList.add(new Entry((i + 1) / pointRate, intByte, false));
                valList.add("0");
            } else {
                entryList.add(new Entry((i + 1) / pointRate, intByte, true));
                valList.add(intByte+"");
            }
        }
        // Builds one clock label per data byte, matching the entries just added to valList.
        getTimeList();
        LogUtils.e("dataRecords：" + dataRecords.length);

        if (entryList.isEmpty()) {
            return;
        }

        // Consecutive samples with the same flag share one data set; for bytes 0, 140, 142, 0 this
        // makes three sets: zero, then 140 and 142, then zero.
        Entry before = entryList.get(0);
        LineDataSet lineDataSet = createRecordSet((boolean) before.getData());
        lineDataSet.addEntry(before);
        lineData.addDataSet(lineDataSet);
        if (entryList.size() == 1) {
            return;
        }
        for (int i = 1; i < entryList.size(); i++) {
            Entry entry = entryList.get(i);
            if ((boolean) before.getData() == (boolean) entry.getData()) {
                // list is the live list of data sets in lineData, so its last index is the set
                // most recently added.
                lineData.getDataSetByIndex(list.size() - 1).addEntry(entryList.get(i));
            } else {
                lineDataSet = createRecordSet((boolean) entry.getData());
                lineDataSet.addEntry(entry);
                lineData.addDataSet(lineDataSet);
            }
            before = entry;

        }
        chart.setMaxVisibleValueCount(700);
    }

    private LineDataSet createRecordSet(boolean b) {
        LineDataSet set = new LineDataSet(null, "");

        // Runs of zero bytes become invisible sets, leaving gaps in the curve where there was no
        // reading.
        set.setVisible(b);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(getResources().getColor(R.color.fd_dark_green));
        set.setCircleColor(Color.WHITE);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(9f);
        set.setDrawValues(false);
        return set;
    }

    private void addKick() {
        byte[] kickRecords = record.getKickRecords();

        if (kickRecords == null) {
            return;
        }
        // Kick positions come in byte pairs; a trailing odd byte is ignored.
        for (int i = 0; i < kickRecords.length / 2; i++) {
            int high = kickRecords[i * 2] & 0xff;
            int low = kickRecords[i * 2 + 1] & 0xff;
            LogTool.d(high + " -- high, low -- " + low);
            // For example high 1 and low 10 give 1 * 255 + 10 = 265, which at pointRate 60 lands
            // near x = 4.42.
            long kickIndex = high * 255 + low;
            LogTool.d(kickRecords.length + "-- length , kickIndex: " + kickIndex);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.kick);
            LineDataSet lineDataSet = createKickSet();
            // y is 61, just above the axis minimum of 60, so each kick's icon sits along the
            // bottom; every kick gets its own single-entry data set.
            lineDataSet.addEntry(new Entry(kickIndex / pointRate, 61, drawable));//画胎动
            chart.getLineData().addDataSet(lineDataSet);

        }
        chart.setMaxVisibleValueCount(700);
        chart.getLineData().notifyDataChanged();
        chart.invalidate();
    }

    private LineDataSet createKickSet() {
        LineDataSet set = new LineDataSet(null, "");

        // Zero line width, no circles and no values leave nothing drawn for the set but its
        // entry's icon.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setLineWidth(0f);
        set.setDrawCircles(false);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setDrawValues(false);
        return set;
    }

    /**
     * 初始化时钟坐标time
     */
    private void initTimeAxis() {

        // The start time text is split on ':' into up to three numbers; with fewer parts the
        // remaining slots of mPointer stay 0.
        String[] split = MyStringUtils.makeTriTimeString(new Date(record.getDate())).split(":");

        int[] mPointer = new int[3];
        for (int i = 0; i < split.length; i++) {
            mPointer[i] = Integer.valueOf((split[i]));
        }

        // Creates 5 * pointRate labels, 300 at 60 or 1500 at 300, each produced from the previous
        // one by MyStringUtils.getNextPointers with 60.
        for (int i = 0; i < 5 * pointRate; i++) {
            String currentDate = String.format("%02d", mPointer[0]) + ":" + String.format("%02d", mPointer[1]) + ":" + String.format("%02d", mPointer[2]);
            xVals.add(currentDate);
            mPointer = MyStringUtils.getNextPointers(mPointer, 60L);
            LogUtils.e("currentDate：" + currentDate);
            LogUtils.e("currentDate：" + String.format("%02d", mPointer[2]));
        }

    }

    private void getTimeList() {

        //转换时分秒
        Date curDate = new Date(record.getDate());
        // These Date getters use the local time zone, and formatting then parsing returns the same
        // number, e.g. 5 gives "05" and back 5.
        int hs = Integer.parseInt(String.format("%02d", curDate.getHours()));
        int ms = Integer.parseInt(String.format("%02d", curDate.getMinutes()));
        int ss = Integer.parseInt(String.format("%02d", curDate.getSeconds()));
        // This is seconds since midnight, e.g. 14:05:09 gives 50709. There is one label per
        // sample, one second apart. Labels are "00:ss" under a minute, "mm:ss" under an hour and
        // "hh:mm:ss" otherwise. Hours wrap at midnight, so 86400 gives "00:00:00".
        int time = hs * 60 * 60 + ms * 60 + ss;

        // One label per data byte, so timeList ends up the same length as valList.
        for (int i = time; i < record.getDataRecords().length + time; i++) {
            String timeA = "";
            if (i < 60) {
                timeA = String.format("00:%02d", (i % 60));
            } else if (i < 3600) {
                timeA = String.format("%02d:%02d", (i / 60), (i % 60));
            } else {
                timeA = String.format("%02d:%02d:%02d", (i / (3600)) % 24, (i % 3600 / 60), (i % 60));
            }
            timeList.add(timeA);
            LogUtils.e("时间A：" + timeA);
        }
        LogUtils.e("时间：" + timeList.size());
    }
}
