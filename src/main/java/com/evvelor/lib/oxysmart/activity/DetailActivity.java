/*
 * Shows one stored oximetry record. It loads the record whose id arrives in the launching intent
 * from the application's Realm, fills the summary text fields, and after layout draws two line
 * charts: SpO2 samples and pulse-rate samples, each with a hidden series for invalid samples. The
 * search button toggles value labels and highlighting on all four data sets. The command button
 * opens a note dialog; the edited note comes back as a CommandEvent over EventBus and is written
 * to Realm. The share button goes through mHandler: code 1010 captures the screen and hands it to
 * ShareUtils off the main thread, and code 1011 carries the Uri to send. The field height, taken
 * from the SpO2 chart's measured height, sizes the gradients of both charts, so drawing has to
 * wait for layout.
 */
package com.evvelor.lib.oxysmart.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evvelor.lib.oxysmart.OxySmartApplication;
import com.evvelor.lib.oxysmart.R;
import com.evvelor.lib.oxysmart.data.O2Constant;
import com.evvelor.lib.oxysmart.dialog.CommandDialog;
import com.evvelor.lib.oxysmart.eventbus.CommandEvent;
import com.evvelor.lib.oxysmart.objs.realm.OxySmartData;
import com.evvelor.lib.oxysmart.utils.DateTimeKt;
import com.evvelor.lib.oxysmart.utils.MsgUtils;
import com.evvelor.lib.vbeat.utils.MyBarLineChartTouchListener;
import com.evvelor.lib.oxysmart.utils.ShareUtils;
import com.evvelor.lib.oxysmart.utils.Utils;
import com.evvelor.lib.oxysmart.widget.HrChart;
import com.evvelor.lib.oxysmart.widget.HrMarkerView;
import com.evvelor.lib.oxysmart.widget.SpO2Chart;
import com.evvelor.lib.oxysmart.widget.SpO2MarkerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {
    TextView titleTv, recordingTimeTv, durationTv, avgSpo2Tv, avgPrTv, highestSpo2Tv, highestPrTimeTv;
    TextView lowestSpo2TimeTv, lowestPrTv, noteTv;
    Button btnSearch, btnShare, btnCmd;
    /**
     * Record shown on this screen. It is null when no row matches id_2, and makeSpo2Data and
     * makePrData then return null.
     */
    OxySmartData data;
    HrChart mPrChart;
    SpO2Chart mSpO2Chart;
    /**
     * Each chart holds two sets: the visible valid samples and a hidden set of placeholder points
     * for invalid samples. initHighlight changes all four together.
     */
    LineDataSet mSpO2DataSet, mPrDataSet, mSpO2DataSetInvalid, mPrDataSetInvalid;
    /**
     * Search mode. When true, values are drawn and highlighting is enabled on every data set.
     */
    boolean searchClicked = false;
    /**
     * Record id from the intent. onCommandEvent reuses it to look the row up again inside the
     * write transaction.
     */
    long id_2 = 0L;
    private Handler mHandler;
    /**
     * File name returned by ShareUtils on the worker thread. Only the pre-Nougat branch of
     * shareUri reads it.
     */
    private String shareFileName;
    /**
     * Screen capture taken on the main thread in handler case 1010, then passed to ShareUtils by
     * shareToNet.
     */
    Bitmap bitmap;

    /**
     * Captures the whole window through the decor view's drawing cache and crops the status bar
     * off the top. The crop starts at the visible frame's top edge and keeps the display height
     * minus that edge. For example, a 1080x2340 display with a 63 px status bar gives a 1080x2277
     * bitmap taken from y = 63. Bitmap.createBitmap throws IllegalArgumentException if the crop
     * reaches past the cache's bounds.
     */
    private Bitmap getViewToBitmap() {
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap drawingCache = view.getDrawingCache();

        /**
         * 获取状态栏高度
         */
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;


        /**
         * 获取屏幕长和高
         */
        Display display =  getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;


        /**
         * 去掉状态栏
         */
        return Bitmap.createBitmap(drawingCache, 0, statusBarHeight, width,
                height - statusBarHeight);
    }

    /**
     * Order matters here. The EventBus registration and the handler exist before any click can
     * fire, the record is loaded before initView reads it, and chart drawing is deferred with
     * post.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oxys_activity_detail);
        EventBus.getDefault().register(this);
        // Handler bound to the main looper, so work posted from other threads, such as the
        // EventBus background callback, runs on the UI thread. Both cases touch views or start
        // activities.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    // Expects msg.obj to be the Uri of the saved image. Any other object fails the
                    // cast with ClassCastException.
                    case 1011:
                        Uri uri = (Uri) msg.obj;
                        shareUri(uri);
                        break;
                    // The capture happens here on the main thread because it reads the view
                    // hierarchy. Only the file work is moved to another thread, by shareToNet.
                    case 1010:
                        bitmap = getViewToBitmap();
                        shareToNet();
                        break;

                }
            }
        };
        // A missing extra gives 0, which is looked up like any other id. findFirst returns null
        // when no row matches.
        id_2 = getIntent().getLongExtra("id", 0);
        data = OxySmartApplication.oxySmartRealm.where(OxySmartData.class).equalTo("id", id_2).findFirst();
        initView();
        initData();
        // post runs the block after the view has been laid out, so getMeasuredHeight returns the
        // real chart height rather than 0. height has to be set before drawCharts because both
        // gradients are built from it.
        mSpO2Chart.post(() -> {
            mSpO2Chart.getHeight();
            mSpO2Chart.getWidth();
            setLineChartHeight(mSpO2Chart.getMeasuredHeight());
            drawCharts();
        });
    }

    /**
     * Stores the SpO2 chart's height in the field height. makeSpo2Wave and makePrWave both use it
     * as the gradient length, so the pulse chart's gradient is also scaled to the SpO2 chart's
     * height.
     */
    private void setLineChartHeight(int measuredHeight) {
        height = measuredHeight;
    }

    private void initView() {
        View incView = findViewById(R.id.lin_help_back);
        incView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        noteTv = findViewById(R.id.tv_note_val);
        mSpO2Chart = findViewById(R.id.chart_spo2);
        mPrChart = findViewById(R.id.chart_hr);
        btnSearch = findViewById(R.id.btn_search);
        btnShare = findViewById(R.id.btn_share);
        btnCmd = findViewById(R.id.btn_command);
        // With no record found the method returns here, so the record's values are not shown and
        // the charts stay empty; the record is null when no row has the id passed in the intent
        // (default 0).
        if (data == null) return;
        // Title is the record date in month-day form for the device locale.
        titleTv = findViewById(R.id.tv_detail_title);
        titleTv.setText(Utils.Companion.getDateStr(data.getDate(), "MMM dd", Locale.getDefault()));
        recordingTimeTv = findViewById(R.id.tv_recording_time_val);
        // Recording time passes the number of SpO2 samples to the formatter as the time value.
        // Duration, below, comes from the stored statistics.
        recordingTimeTv.setText(DateTimeKt.getShortFormatTime(data.getSpo2Array().length, "h", "m", "s"));
        durationTv = findViewById(R.id.tv_duration_val);
        durationTv.setText(DateTimeKt.getShortFormatTime(data.getStatisticsDuration(), "h", "m", "s"));
        //计算每项值
        avgSpo2Tv = findViewById(R.id.tv_av_spo2_val);
        // Each statistic shows "--" when it is 0, so a stored zero counts as no value. SpO2 values
        // get a percent sign and pulse values do not; an average SpO2 of 96 shows as "96%".
        String str = String.valueOf(data.getAvgSpo2()) + "%";
        avgSpo2Tv.setText(data.getAvgSpo2() == 0 ? "--" : str);
        avgPrTv = findViewById(R.id.tv_av_pr_val);
        String prStr = String.valueOf(data.getAvgPr());
        avgPrTv.setText(data.getAvgPr() == 0 ? "--" : prStr);
        highestSpo2Tv = findViewById(R.id.tv_highest_spo2_val);
        String spo2Str = String.valueOf(data.getMaxSpo2()) + "%";
        highestSpo2Tv.setText(data.getMaxSpo2() == 0 ? "--" : spo2Str);
        highestPrTimeTv = findViewById(R.id.tv_highest_pr_val);
        String maxPrStr = String.valueOf(data.getMaxPr());
        highestPrTimeTv.setText(data.getMaxPr() == 0 ? "--" : maxPrStr);
        lowestSpo2TimeTv = findViewById(R.id.tv_lowest_spo2_val);
        String minSpo2Str = String.valueOf(data.getMinSpo2()) + "%";
        lowestSpo2TimeTv.setText(data.getMinSpo2() == 0 ? "--" : minSpo2Str);
        lowestPrTv = findViewById(R.id.tv_lowest_pr_val);
        String minPrStr = String.valueOf(data.getMinPr());
        lowestPrTv.setText(data.getMinPr() == 0 ? "--" : minPrStr);
        noteTv.setText(data.getNote());
    }

    /**
     * Only wires the three buttons. It runs even when the record is null, so the buttons still
     * respond.
     */
    private void initData() {
        btnSearch.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnCmd.setOnClickListener(this);
    }

    /**
     * Applies searchClicked to both charts. The getData checks also keep the data-set fields from
     * being touched before they exist, because chart data stays null until makeSpo2Data and
     * makePrData supply it.
     */
    private void initHighlight() {
        if (mSpO2Chart.getData() != null) {
            // Value labels are turned on for the whole LineData, but the invalid sets' formatter
            // prints only spaces, so only valid samples show numbers.
            mSpO2Chart.getData().setDrawValues(searchClicked);
            mSpO2DataSet.setHighlightEnabled(searchClicked);
            mSpO2DataSetInvalid.setHighlightEnabled(searchClicked);
            mSpO2Chart.invalidate();
        }
        if (mPrChart.getData() != null) {
            mPrChart.getData().setDrawValues(searchClicked);
            mPrDataSet.setHighlightEnabled(searchClicked);
            mPrDataSetInvalid.setHighlightEnabled(searchClicked);
            mPrChart.invalidate();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_search) {
            // Each press flips the mode and swaps the button background to show which state is
            // active.
            searchClicked = !searchClicked;
            if (searchClicked) {
                btnSearch.setBackgroundResource(R.drawable.view_detail_blue);
            } else {
                btnSearch.setBackgroundResource(R.drawable.view_detail);
            }
            initHighlight();
        } else if (id == R.id.btn_command) {
            makeCommand();
        } else if (id == R.id.btn_share) {

                // Only code 1010 is sent here. The capture and the share start from the handler's
                // case 1010.
                MsgUtils.sendMsg(mHandler, 1010);

        }
    }

    /**
     * Runs ShareUtils.shareToNet on an xUtils task thread with the captured bitmap and mHandler.
     * The returned file name is written into shareFileName from that thread.
     */
    private void shareToNet() {
      x.task().run(new Runnable() {
            @Override
            public void run() {
                shareFileName = ShareUtils.shareToNet(getApplicationContext(), bitmap, mHandler);
            }
        });
    }

    /**
     * Sends the saved image through ACTION_SEND in a new task. On Android N and later, the
     * received Uri is attached with read and write grant flags and a chooser is shown. Earlier
     * versions build a file Uri from O2Constant.pic_dir and shareFileName and start the intent
     * directly, and do nothing when no file name has been stored.
     */
    private void shareUri(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Health Data Measured by O2"); // 主题
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, "Email:"));
        } else {
            if (!TextUtils.isEmpty(shareFileName)) {
                Uri urif = Uri.fromFile(new File(O2Constant.pic_dir, shareFileName));
                intent.putExtra(Intent.EXTRA_STREAM, urif);
                startActivity(intent);
            }
        }
    }

    /**
     * Chart height in pixels, set by setLineChartHeight. It is 0 until the post in onCreate runs.
     */
    private int height;

    /**
     * Replaces any open note dialog rather than stacking a second one. The old fragment with the
     * same tag is removed in the same transaction that shows the new one, and addToBackStack lets
     * back dismiss it. The dialog starts with the note currently on screen.
     */
    private void makeCommand() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("commandDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        CommandDialog fragment = CommandDialog.newInstance(noteTv.getText().toString());
        fragment.show(ft, "commandDialog");
    }

    /**
     * Receives the edited note on an EventBus background thread. The write is posted to the main
     * looper because executeTransactionAsync needs a Looper thread for its callback, and the
     * success callback then sets noteTv on that thread. The row is fetched again by id_2 inside
     * the transaction because that code runs on its own background Realm; a row that no longer
     * exists is skipped.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCommandEvent(CommandEvent commandEvent) {
        String command = commandEvent.getCommand();
        mHandler.post(() -> OxySmartApplication.oxySmartRealm.executeTransactionAsync(
                realm -> {
                    OxySmartData oxySmartData = realm.where(
                            OxySmartData.class).equalTo("id", id_2).findFirst();
                    if (oxySmartData != null) {
                        oxySmartData.setNote(command);
                        realm.insertOrUpdate(oxySmartData);
                    }
                }, () -> noteTv.setText(command)));
    }

    /**
     * Builds the SpO2 chart first, then the pulse chart, then the touch listener. The listener is
     * set last, after both charts have their data.
     */
    private void drawCharts() {
        makeSpo2Wave();
        makePrWave();
        setChartListener();
    }

    //----------------------血氧图表----------------------
    private void makeSpo2Wave() {
        // Configures the SpO2 chart. Dragging, scaling and drag highlighting are enabled, and
        // double-tap zoom is disabled.
        mSpO2Chart.setDescription("");
        mSpO2Chart.setDescriptionColor(getResources().getColor(R.color.line_grey));
        mSpO2Chart.setDescriptionTextSize(12.0f);
        mSpO2Chart.setNoDataTextDescription(getResources().getString(R.string.no_data));

        mSpO2Chart.setDoubleTapToZoomEnabled(false);    //双击缩放禁用
        mSpO2Chart.setHighlightPerDragEnabled(true);
        mSpO2Chart.setTouchEnabled(true);
        mSpO2Chart.setDragEnabled(true);
        mSpO2Chart.setScaleEnabled(true);
        mSpO2Chart.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        mSpO2Chart.setDrawBorders(true);
        mSpO2Chart.setBorderColor(getResources().getColor(R.color.line_grey));
        mSpO2Chart.setBorderWidth(0.5f);

        XAxis xAxis = mSpO2Chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.colorWhite));
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getResources().getColor(R.color.line_grey));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));

        // Returns only spaces, so the bottom axis keeps room for labels but shows no times. The
        // HH:mm:ss labels built by makeSpo2Data still stay in the LineData.
        xAxis.setValueFormatter((value, axis, viewPortHandler) -> {
            return "     ";
        });

        YAxis leftAxis = mSpO2Chart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.colorWhite));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        // A fixed 70-100 range with 4 forced labels gives ticks at 70, 80, 90 and 100. The
        // formatter turns 90.0 into "  90".
        leftAxis.setAxisMaxValue(100f);
        leftAxis.setAxisMinValue(70f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setLabelCount(4, true);
        leftAxis.setMaxWidth(30f);
        leftAxis.setMinWidth(30f);
        leftAxis.setGridColor(getResources().getColor(R.color.line_grey));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        leftAxis.setValueFormatter((value, axis) -> "  " + (int) value);
        // The right axis mirrors the left range so the grid lines match, but its formatter blanks
        // the labels.
        YAxis rightAxis = mSpO2Chart.getAxisRight();
        rightAxis.setTextColor(R.color.colorWhite);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setAxisMaxValue(100f);
        rightAxis.setAxisMinValue(70f);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setLabelCount(4, true);
        rightAxis.setGridColor(getResources().getColor(R.color.line_grey));
        rightAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        rightAxis.setValueFormatter((value, axis) -> "       ");
        // Gradient on the chart's render paint runs vertically from 0 to height. The stops are
        // fractions of that height, so with height 400 the colours sit at y = 100, 128, 200 and
        // about 344 px, and are clamped beyond the ends.
        Paint renderer = mSpO2Chart.getRenderer().getPaintRender();
        renderer.setShader(new LinearGradient(0, 0, 0, height, new int[]{getResources().getColor(R.color.chart_green), getResources().getColor(R.color.chart_orange),
                getResources().getColor(R.color.chart_red), getResources().getColor(R.color.chart_red)}, new float[]{0.25f, 0.32f, 0.5f, 0.861f},
                Shader.TileMode.CLAMP));
        mSpO2Chart.setData(makeSpo2Data());
        // The marker is built after setData so it receives the new LineData.
        SpO2MarkerView spO2MarkerView = new SpO2MarkerView(this, R.layout.oxym_spo2_marker_view, mSpO2Chart.getLineData());
        mSpO2Chart.setMarkerView(spO2MarkerView);
        mSpO2Chart.animateX(300);
        Legend legend = mSpO2Chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        // Form size 0 hides the legend swatch, so the set labels appear as text only.
        legend.setFormSize(0f);
        legend.setTextSize(13f);
        legend.setTextColor(R.color.colorWhite);
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mSpO2Chart.invalidate();
    }

    /**
     * Splits the SpO2 samples into two sets. Non-zero bytes become visible entries at their value,
     * and zero samples become hidden placeholders at 90, the middle of the 70-100 axis. Each entry
     * keeps its sample index as x, so samples [97, 0, 95] put x 0 and 2 in the valid set and x 1
     * in the invalid set, leaving a gap in the line.
     */
    private LineData makeSpo2Data() {
        if (data == null) return null;
        List<Byte> oxySmartArrayValues = Arrays.asList(ArrayUtils.toObject(data.getSpo2Array()));
        //准备x轴
        ArrayList<String> xVals = new ArrayList<>();
        //每秒产生一个数据，故以秒为单位初始化x轴
        long useTime = data.getDate().getTime();
        // One label per sample: the record start time plus i seconds, formatted in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        for (int i = 0; i < oxySmartArrayValues.size(); i++) {
            Date date = new Date();
            date.setTime((useTime + i * 1000));
            String str = sdf.format(date);
            xVals.add(str);
        }
        //初始化y轴
        ArrayList<Entry> yVals = new ArrayList<>();
        ArrayList<Entry> yValsInvalid = new ArrayList<>();
        for (int i = 0; i < oxySmartArrayValues.size(); i++) {
            // The Byte is unboxed for the comparison, so this is a value test, not a reference
            // test.
            if (oxySmartArrayValues.get(i) == 0) {
                yValsInvalid.add(new Entry((float) 90.0, i, "invalid_mark"));
            } else {
                yVals.add(new Entry(oxySmartArrayValues.get(i), i, "valid_mark"));
            }
        }

        mSpO2DataSet = new LineDataSet(yVals, "");
        mSpO2DataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mSpO2DataSet.setColor(getResources().getColor(R.color.colorWhite));
        mSpO2DataSet.setCircleColor(getResources().getColor(R.color.line_grey));
        mSpO2DataSet.setLineWidth(1.0f);
        mSpO2DataSet.setCircleSize(0f);
        mSpO2DataSet.setFillAlpha(65);
        mSpO2DataSet.setFillColor(getResources().getColor(R.color.line_grey));
        mSpO2DataSet.setHighlightEnabled(false);
        mSpO2DataSet.enableDashedHighlightLine(10f, 5f, 0f);
        mSpO2DataSet.setHighLightColor(getResources().getColor(R.color.ListBkg));
        mSpO2DataSet.setHighlightLineWidth(1f);
        mSpO2DataSet.setDrawValues(false);
        mSpO2DataSet.setValueTextColor(getResources().getColor(R.color.ListBkg));
        mSpO2DataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> "" + (int) value);

        // The label is "invalid_spo2" only when there are no valid samples. Otherwise it is a
        // single space, so the legend shows nothing readable for this set.
        mSpO2DataSetInvalid = new LineDataSet(yValsInvalid, "invalid_spo2");
        // Hidden set: its points are not drawn, but the set stays in the chart data.
        mSpO2DataSetInvalid.setVisible(false);
        if (!yVals.isEmpty()) {
            mSpO2DataSetInvalid.setLabel(" ");
        }
        mSpO2DataSetInvalid.setAxisDependency(YAxis.AxisDependency.LEFT);
        mSpO2DataSetInvalid.setColor(getResources().getColor(R.color.colorWhite));
        mSpO2DataSetInvalid.setCircleColor(getResources().getColor(R.color.line_grey));
        mSpO2DataSetInvalid.setLineWidth(1.0f);
        mSpO2DataSetInvalid.setCircleSize(0f);
        mSpO2DataSetInvalid.setFillAlpha(65);
        mSpO2DataSetInvalid.setFillColor(getResources().getColor(R.color.line_grey));
        mSpO2DataSetInvalid.setHighlightEnabled(false);
        mSpO2DataSetInvalid.enableDashedHighlightLine(10f, 5f, 0f);
        mSpO2DataSetInvalid.setHighLightColor(getResources().getColor(R.color.ListBkg));
        mSpO2DataSetInvalid.setHighlightLineWidth(1f);
        mSpO2DataSetInvalid.setDrawValues(false);
        mSpO2DataSetInvalid.setValueTextColor(getResources().getColor(R.color.ListBkg));
        // The blank formatter keeps placeholder values from being printed when search mode turns
        // values on.
        mSpO2DataSetInvalid.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> "  ");
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(mSpO2DataSet);
        sets.add(mSpO2DataSetInvalid);
        return new LineData(xVals, sets);
    }

    //---------------------心率图表---------------------
    private void makePrWave() {
        // Configures the pulse chart with the same touch settings as the SpO2 chart.
        mPrChart.setDescription("");
        mPrChart.setDescriptionColor(getResources().getColor(R.color.line_grey));
        mPrChart.setDescriptionTextSize(12.0f);
        mPrChart.setNoDataTextDescription(getResources().getString(R.string.no_data));
        // Empty no-data text keeps the pulse chart blank when it has no data.
        mPrChart.setNoDataText("");
        mPrChart.setDoubleTapToZoomEnabled(false);    //双击缩放禁用
        mPrChart.setHighlightPerDragEnabled(true);
        mPrChart.setTouchEnabled(true);
        mPrChart.setDragEnabled(true);
        mPrChart.setScaleEnabled(true);
        Paint renderer = mPrChart.getRenderer().getPaintRender();
        // The render paint is passed to the hardware layer here, and its shader is set further
        // down.
        mPrChart.setLayerType(View.LAYER_TYPE_HARDWARE, renderer);

        mPrChart.setDrawBorders(true);
        mPrChart.setBorderColor(getResources().getColor(R.color.line_grey));
        mPrChart.setBorderWidth(0.5f);

        XAxis xAxis = mPrChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.line_grey));
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getResources().getColor(R.color.line_grey));
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));

        YAxis leftAxis = mPrChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.colorWhite));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        // A 30-150 range with 5 forced labels gives ticks at 30, 60, 90, 120 and 150. The
        // formatter puts the R.string.low text in front of 150 only.
        leftAxis.setAxisMaxValue(150f);
        leftAxis.setAxisMinValue(30f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGridColor(getResources().getColor(R.color.line_grey));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        leftAxis.setLabelCount(5, true);
        leftAxis.setMaxWidth(30f);
        leftAxis.setMinWidth(30f);
        leftAxis.setValueFormatter((value, axis) -> {
            if (value == 150f)
                return getResources().getString(R.string.low) + ((int) value);
            else return (int) value + "";
        });
        YAxis rightAxis = mPrChart.getAxisRight();
        rightAxis.setTextColor(R.color.colorWhite);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setAxisMaxValue(150f);
        rightAxis.setAxisMinValue(30f);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setGridColor(getResources().getColor(R.color.line_grey));
        rightAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        rightAxis.setLabelCount(5, true);
        rightAxis.setValueFormatter((value, axis) -> "       ");
        // Same vertical gradient as the SpO2 chart, with the colour order reversed and the SpO2
        // chart's height used. With height 400 the stops fall at about y = 88, 166, 200 and 340
        // px.
        renderer.setShader(new LinearGradient(0, 0, 0, height,
                new int[]{getResources().getColor(R.color.chart_red), getResources().getColor(R.color.chart_orange), getResources().getColor(R.color.chart_green)
                        , getResources().getColor(R.color.chart_green)}, new float[]{0.22f, 0.416f, 0.5f, 0.85f}, Shader.TileMode.CLAMP));
        mPrChart.setData(makePrData());
        HrMarkerView sMarkerView = new HrMarkerView(this, R.layout.oxys_hr_marker_view, mPrChart.getLineData());
        mPrChart.setMarkerView(sMarkerView);
        mPrChart.animateX(300);
        Legend legend = mPrChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(0f);
        legend.setTextSize(13f);
        legend.setTextColor(R.color.colorWhite);
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT); //设置图例位置
        mPrChart.invalidate();
    }

    /**
     * Same split as makeSpo2Data, applied to pulse values. A value of 0, or anything above 150
     * (the axis maximum), becomes a hidden placeholder at 120. Valid entries carry their value as
     * a string, which the valid set's formatter prints. For [72, 0, 180] the valid set holds x 0
     * and the invalid set holds x 1 and 2.
     */
    private LineData makePrData() {
        if (data == null) return null;
        List<Short> oxySmartArrayPrValues = Arrays.asList(ArrayUtils.toObject(data.getPrValues()));
        /**=========================PR图========================*/
        ArrayList<String> xVals2 = new ArrayList<>();
        long useTime2 = data.getDate().getTime();
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
        for (int i = 0; i < oxySmartArrayPrValues.size(); i++) {
            Date date = new Date();
            date.setTime((useTime2 + i * 1000));
            String str = sdf2.format(date);
            xVals2.add(str);
        }
        //初始化y轴
        ArrayList<Entry> yVals2 = new ArrayList<>();
        ArrayList<Entry> yVals3 = new ArrayList<>();
        for (int i = 0; i < oxySmartArrayPrValues.size(); i++) {
            // The Short is unboxed for both comparisons, so these are value tests.
            if (oxySmartArrayPrValues.get(i) > 150 || oxySmartArrayPrValues.get(i) == 0) {
                yVals3.add(new Entry((float) 120.0, i, "invalid_mark"));
            } else {
                yVals2.add(new Entry(oxySmartArrayPrValues.get(i), i, oxySmartArrayPrValues.get(i).toString()));
            }
        }
        mPrDataSet = new LineDataSet(yVals2, "");
        // Valid pulse values use the right axis and placeholders use the left. Both axes span
        // 30-150, so all points share one scale.
        mPrDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        mPrDataSet.setColor(getResources().getColor(R.color.colorWhite));
        mPrDataSet.setCircleColor(getResources().getColor(R.color.line_grey));
        mPrDataSet.setLineWidth(1.0f);
        mPrDataSet.setCircleSize(0f);
        mPrDataSet.setFillAlpha(65);
        mPrDataSet.setHighlightEnabled(false);
        mPrDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        mPrDataSet.setHighLightColor(getResources().getColor(R.color.ListBkg));
        mPrDataSet.setHighlightLineWidth(1f);
        mPrDataSet.setDrawValues(false);
        mPrDataSet.setValueTextColor(getResources().getColor(R.color.colorWhite));
        mPrDataSet.setFillColor(getResources().getColor(R.color.line_grey));
        mPrDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> entry.getData().toString());
        mPrDataSetInvalid = new LineDataSet(yVals3, "");
        mPrDataSetInvalid.setVisible(false);
        // The label is always a single space here, unlike the SpO2 placeholder set.
        mPrDataSetInvalid.setLabel(" ");
        mPrDataSetInvalid.setAxisDependency(YAxis.AxisDependency.LEFT);
        mPrDataSetInvalid.setColor(getResources().getColor(R.color.colorWhite));
        mPrDataSetInvalid.setCircleColor(getResources().getColor(R.color.line_grey));
        mPrDataSetInvalid.setLineWidth(1.0f);
        mPrDataSetInvalid.setCircleSize(0f);
        mPrDataSetInvalid.setFillAlpha(65);
        mPrDataSetInvalid.setFillColor(getResources().getColor(R.color.line_grey));
        mPrDataSetInvalid.setHighlightEnabled(false);
        mPrDataSetInvalid.enableDashedHighlightLine(10f, 5f, 0f);
        mPrDataSetInvalid.setHighLightColor(getResources().getColor(R.color.ListBkg));
        mPrDataSetInvalid.setHighlightLineWidth(1f);
        mPrDataSetInvalid.setDrawValues(false);
        mPrDataSetInvalid.setValueTextColor(getResources().getColor(R.color.colorWhite));
        mPrDataSetInvalid.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> "  ");
        ArrayList<ILineDataSet> sets2 = new ArrayList<>();
        sets2.add(mPrDataSet);
        sets2.add(mPrDataSetInvalid);
        return new LineData(xVals2, sets2);
    }

    /**
     * One MyBarLineChartTouchListener instance, given both charts and both touch matrices, is set
     * on each chart. A touch on either chart therefore goes through the same object.
     */
    private void setChartListener() {
        if (mSpO2Chart != null && mPrChart != null) {
            MyBarLineChartTouchListener spO2Touch = new MyBarLineChartTouchListener(mSpO2Chart, mPrChart, mSpO2Chart.getViewPortHandler().getMatrixTouch(),
                    mPrChart.getViewPortHandler().getMatrixTouch());
            mSpO2Chart.setOnTouchListener(spO2Touch);
            mPrChart.setOnTouchListener(spO2Touch);
        }
    }

    /**
     * Unregisters from EventBus to match the registration in onCreate. Without it, the bus would
     * keep a reference to the destroyed activity and keep delivering CommandEvents to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
