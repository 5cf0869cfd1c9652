/*
 * Shows one stored heart-rate recording, looked up by the id passed in the launching Intent. It
 * draws a pie chart of time spent in three heart-rate zones, a heart-rate line chart and a motion
 * bar chart, and shows max, average, duration and a note. initView builds the chart data inside an
 * asynchronous Realm transaction; on success, loadRecord reads the record again on the main
 * thread, fills the views and sets up the charts in a fixed order. Both time-series charts share
 * one touch listener. A screenshot button and screenshot detection both lead to a share chooser,
 * and a note dialog saves the edited note through another asynchronous transaction.
 */
package com.evvelor.lib.vbeat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.text.CharFilter;
import com.evvelor.lib.duoek.text.CharRepeatFilter;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.DateConvert;
import com.evvelor.lib.duoek.utils.MyStringUtils;
import com.evvelor.lib.vbeat.model.VbHrRecord;
import com.evvelor.lib.vbeat.utils.MyBarLineChartTouchListener;
import com.evvelor.lib.vbeat.utils.ScreenshotDetectionDelegate;
import com.evvelor.lib.vbeat.utils.ScreenshotUtils;
import com.evvelor.lib.vbeat.widget.BgColor;
import com.evvelor.lib.vbeat.widget.HrChart;
import com.evvelor.lib.vbeat.widget.MotionBarChar;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.xutils.x;

/**
 * Implements the screenshot listener so the delegate below can report captured screenshots, and a
 * denied storage permission, back to this activity.
 */
public class HRDetailActivity extends BaseActivity implements ScreenshotDetectionDelegate.ScreenshotDetectionListener {
    /**
     * Message code that the main-thread handler reacts to; a message with this code must carry the
     * captured image Uri in msg.obj.
     */
    private static final int RESULT_TAKE_SCREENSHOT = 1;

    /**
     * Reassigned each time loadingDialogShow runs, so loadingDialogDismiss only reaches the most
     * recently shown dialog.
     */
    private Dialog loadingDialog;
    Handler handler;

    private VbHrRecord record;
    DialogHelper editNoteDialog;

    private ImageView iv_indicator;

    /**
     * Built with this activity as both its context and its listener; detection runs only between
     * onStart and onStop.
     */
    private ScreenshotDetectionDelegate screenshotDetectionDelegate =
            new ScreenshotDetectionDelegate(this, this);

    /**
     * Read from the "record_id" extra in initView and defaults to 0 when the extra is absent;
     * every Realm lookup in this class filters on it.
     */
    private long recordId;
    
    @BindView(R2.id.pie_chat_hr)
    PieChart pie_chat_hr;
    @BindView(R2.id.hr_chart)
    HrChart hr_chart;
    @BindView(R2.id.bar_chart_motion)
    MotionBarChar bar_chart_motion;
    @BindView(R2.id.tv_time_condition01)
    TextView tv_time_condition01;
    @BindView(R2.id.tv_time_condition02)
    TextView tv_time_condition02;
    @BindView(R2.id.tv_time_condition03)
    TextView tv_time_condition03;
    @BindView(R2.id.tv_vb_record_note_val)
    TextView tv_vb_record_note_val;
    @BindView(R2.id.tv_vb_record_max_hr_val)
    TextView tv_vb_record_max_hr_val;
    @BindView(R2.id.tv_vb_record_avg_hr_val)
    TextView tv_vb_record_avg_hr_val;
    @BindView(R2.id.tv_vb_record_recording_time_val)
    TextView tv_vb_record_recording_time_val;
    @BindView(R2.id.tv_condition2_label)
    TextView tv_condition2_label;
    @BindView(R2.id.tv_condition1_label)
    TextView tv_condition1_label;
    @BindView(R2.id.tv_condition3_label)
    TextView tv_condition3_label;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Defaults for the lower and upper zone thresholds; initPieChart replaces them from
     * preferences, and the axis formatter, getBg and setVerticalValues read them afterwards.
     */
    private int hr1 = 120;
    private int hr2 = 170;

    /**
     * Shared timestamp labels written by makeHrData and then makeMovementData on the transaction
     * thread. Because the motion builder runs second, its labels and middleValue are the ones the
     * motion axis formatter reads.
     */
    ArrayList<String> xVals = new ArrayList<>();
    private String middleValue;
    /**
     * Built in the background transaction in initView and only handed to the charts in loadRecord,
     * after the transaction has succeeded.
     */
    LineData hrData;
    BarData motionData;

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_vb_record_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper so a screenshot result sent from another thread can dismiss the
        // dialog and start the share chooser on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case RESULT_TAKE_SCREENSHOT:
                        loadingDialogDismiss();
                        Uri imageUri = (Uri) msg.obj;
                        onScreenCaptured(imageUri);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void initView() {
        Logger.d(HRDetailActivity.class, "HRDetailActivity initView");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // A missing extra yields 0, and the queries below then look for a record with id 0.
        recordId = getIntent().getLongExtra("record_id", 0);
        Logger.d(HRDetailActivity.class, "HRDetailActivity record_id == " + recordId);
        loadingDialogShow();
        HRDetailActivity activity = this;
        // The lambda's realm parameter is the transaction's own background Realm and hides the
        // activity field. If no record matches, the lambda returns early and hrData and motionData
        // stay null.
        realm.executeTransactionAsync(realm -> {
            VbHrRecord record = realm.where(VbHrRecord.class)
                    .equalTo("id", recordId)
                    .findFirst();
            if (record == null) return;
            hrData = makeHrData(record);
            motionData = makeMovementData(record);
        }, () -> {
            // Runs after the transaction commits. activity is captured so loadRecord runs on this
            // instance once the chart data fields are set.
            activity.loadRecord();
        }, e -> {
            // On a failed transaction the stack trace is printed and the loading dialog is closed,
            // so the screen is not left blocked.
            e.printStackTrace();
            loadingDialogDismiss();
        });
    }

    /**
     * Queries the record again on the calling thread, because a Realm object read inside the
     * background transaction cannot be used on another thread. initPieChart must run before
     * initHrChart, since it loads hr1 and hr2, which the heart-rate axis labels and background
     * bands use.
     */
    private void loadRecord() {
        Log.d("TIME_CONSUMING", "start load VbHrRecord");
        record = realm.where(VbHrRecord.class)
                .equalTo("id", recordId)
                .findFirst();
        Log.d("TIME_CONSUMING", "finish load VbHrRecord");
        // With no matching record, the method returns here and no view or chart is filled in.
        if (record == null) return;
        Log.d("TIME_CONSUMING", "set VbHrRecord hr data");
        toolbar_title.setText(record.getDateStr("EEE, MMM dd"));
        tv_vb_record_recording_time_val.setText(record.getRecordTime());
        // Max and average are shown as plain integers with a "/min" suffix, for example 152
        // becomes "152/min".
        tv_vb_record_max_hr_val.setText(String.valueOf(record.getMaxHr()).concat("/min"));
        tv_vb_record_avg_hr_val.setText(String.valueOf(record.getAvgHr()).concat("/min"));
        tv_vb_record_note_val.setText(record.getNoteStr());
        Log.d("TIME_CONSUMING", "finish VbHrRecord hr data");
        Log.d("TIME_CONSUMING", "VbHrRecord initPieChart");
        initPieChart();
        Log.d("TIME_CONSUMING", "VbHrRecord initHrChart");
        initHrChart();
        Log.d("TIME_CONSUMING", "VbHrRecord initMotionChart");
        initMotionChart();
        Log.d("TIME_CONSUMING", "VbHrRecord setChartListener");
        setChartListener();
        loadingDialogDismiss();
    }

    /**
     * Loads the zone thresholds from preferences, counts the samples in each zone and shows each
     * count as a slice and as a duration. For example, samples 100, 130 and 180 with thresholds
     * 120 and 170 give c1 = 1, c2 = 1 and c3 = 1.
     */
    private void initPieChart() {
        hr1 = sharedPrefHelper.readIntValue("HR_TARGET_1", 120);
        hr2 = sharedPrefHelper.readIntValue("HR_TARGET_2", 170);

        // The three filters split samples into below hr1, from hr1 up to but not including hr2,
        // and hr2 or above. While hr1 is below hr2, every sample is counted exactly once.
        int c1 = (int) record.getHrDataStream().filter(it -> it < hr1).count();
        int c2 = (int) record.getHrDataStream().filter(it -> it >= hr1 && it < hr2).count();
        int c3 = (int) record.getHrDataStream().filter(it -> it >= hr2).count();
        // Slices are ordered high zone, middle zone, low zone, to match the red, orange and light
        // green colors added below in the same order.
        int[] values = new int[] { c3, c2, c1 };
        ArrayList<Entry> hrs = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // Entry takes the value first and the slice index second.
            hrs.add(new Entry(values[i], i));
        }

        String[] type = new String[] { "Present Days", "Absents", "Leaves" };
        // A local list that hides the xVals field, so the pie chart labels do not touch the
        // timestamps used by the motion chart.
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < type.length; i++) {
            xVals.add(type[i]);
        }
        PieDataSet pieDataSet = new PieDataSet(hrs, "");
        List<Integer> colors = new ArrayList<>();
        colors.add(getApplicationContext().getResources().getColor(R.color.colorRed));
        colors.add(getApplicationContext().getResources().getColor(R.color.colorOrange));
        colors.add(getApplicationContext().getResources().getColor(R.color.colorGreenLight));
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(xVals, pieDataSet);
        // Slice values, center text, hole, slice labels and legend are all switched off; the zone
        // sizes are read from the duration texts set below.
        pieData.setDrawValues(false);
        pie_chat_hr.setData(pieData);
        pie_chat_hr.setDescription("");
        pie_chat_hr.setDrawCenterText(false);
        pie_chat_hr.setDrawHoleEnabled(false);
        pie_chat_hr.setDrawSliceText(false);
        pie_chat_hr.setRotationEnabled(false);
        pie_chat_hr.invalidate();
        pie_chat_hr.getLegend().setEnabled(false);
        // Labels are filled from the thresholds just loaded, so they always match the pie's bucket
        // boundaries.
        tv_condition3_label.setText(getString(R.string.duoek_detail_vb_hr_gt, hr2));
        tv_condition2_label.setText(getString(R.string.duoek_detail_vb_hr_gt_and_lt, hr1, hr2));
        tv_condition1_label.setText(getString(R.string.duoek_detail_vb_hr_less_than, hr1));

        // each sample covers 2 seconds
        tv_time_condition01.setText(DateConvert.getRecordTime(c1 * 2));
        tv_time_condition02.setText(DateConvert.getRecordTime(c2 * 2));
        tv_time_condition03.setText(DateConvert.getRecordTime(c3 * 2));
    }

    /**
     * Sets up the heart-rate line chart: no offsets, so the plot fills the view; horizontal zoom
     * up to 50x; only the right axis shown, inside the chart; and zone bands drawn behind the
     * line.
     */
    private void initHrChart() {
        hr_chart.setPadding(0, 0, 0, 0);
        hr_chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        hr_chart.notifyDataSetChanged();
        hr_chart.invalidate();

        hr_chart.setBorderColor(getResources().getColor(R.color.colorGreenLight));
        hr_chart.setDescription("");
        hr_chart.setDoubleTapToZoomEnabled(false);
        hr_chart.setHighlightPerDragEnabled(true);
        hr_chart.setTouchEnabled(true);
        hr_chart.setDragEnabled(true);
        hr_chart.setScaleEnabled(true);
        hr_chart.setDrawGridBackground(false);
        hr_chart.getViewPortHandler().setMaximumScaleX(50.0f);
        hr_chart.setDrawBorders(false);
        hr_chart.getXAxis().setEnabled(false);
        hr_chart.getAxisLeft().setEnabled(false);
        hr_chart.getAxisRight().setEnabled(true);
        hr_chart.getLegend().setEnabled(false);
        YAxis rightAxis = hr_chart.getAxisRight();
        rightAxis.setYOffset(-8f);
        rightAxis.setTextColor(getResources().getColor(R.color.colorWhite));
        rightAxis.setDrawGridLines(false);
        rightAxis.setGranularityEnabled(false);
        // A fixed range of 30 to 210 with 19 forced labels puts one label every 10, at 30, 40, and
        // so on up to 210.
        rightAxis.setAxisMaxValue(210f);
        rightAxis.setAxisMinValue(30f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setLabelCount(19, true);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Only 30 and the labels nearest hr1 and hr2 get a text label. Every other label is
                // left blank.
                if (value == 30f) return "30";
                // The threshold is rounded to the nearest tick. For hr1 = 125, Math.round(12.5f)
                // is 13, so the tick at 130 shows "125".
                if (value == Math.round(hr1 / 10f) * 10f) return "" + hr1;
                if (value == Math.round(hr2 / 10f) * 10f) return "" + hr2;
                return "";
            }
        });
        hr_chart.setDrawBgColor(true);
        hr_chart.setBackgroundLabelColor(getResources().getColor(R.color.colorWhite));
        // The bands come from getBg and depend on hr1 and hr2, which initPieChart has already
        // loaded.
        hr_chart.setBgColor(getBg());
        // Gives HrChart the two thresholds, upper first and then lower.
        hr_chart.setVerticalValues(hr2, hr1);
        Log.d("TIME_CONSUMING", "VbHrRecord load hr chart data");
        // hrData stays null when the background transaction found no record.
        hr_chart.setData(hrData);
        Log.d("TIME_CONSUMING", "VbHrRecord hr_chart redraw");
        hr_chart.postInvalidate();
    }

    /**
     * Turns the stored heart-rate samples into one white line set on the right axis, labeled with
     * one timestamp every 2 seconds from the record's date. It also stores the timestamp near the
     * midpoint in middleValue.
     */
    private LineData makeHrData(VbHrRecord record) {
        List<Integer> arrayList = Arrays.asList(ArrayUtils.toObject(record.getHrData()));
        xVals = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            // Sample i is stamped i * 2000 ms after the recording start, for example sample 3 is 6
            // seconds in.
            Date d = new Date(record.getCurrentDate().getTime() + i * 2000);
            String s = MyStringUtils.makeTimeString(d);
            xVals.add(s);
            // Picks label number size / 2, counting from one. For 10 samples that is i = 4. With a
            // single sample, size / 2 is 0, nothing matches and middleValue keeps its earlier
            // value.
            if (i + 1 == arrayList.size() / 2) {
                middleValue = s;
            }
        }
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < arrayList.size(); i++) {
            // Samples from 30 to 250 are plotted, and values above 209 are capped at 209 so they
            // stay under the axis maximum of 210. For example 230 is drawn at 209, while its entry
            // data keeps the text "230".
            boolean between = arrayList.get(i) < 251 && arrayList.get(i) > 29;
            if (between) {
                yVals.add(new Entry(arrayList.get(i) > 209 ? 209f : arrayList.get(i), i, arrayList.get(i).toString()));
            } else {
                // Samples outside 30 to 250 are plotted at 0, below the axis minimum of 30. The
                // raw value is still kept as entry data.
                yVals.add(new Entry(0f, i, arrayList.get(i).toString()));
            }
        }
        LineDataSet lineDataSet = new LineDataSet(yVals, getResources().getString(R.string.heart_rate));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setColor(getResources().getColor(R.color.colorWhite));
        lineDataSet.setLineWidth(2.0f);
        lineDataSet.setCircleRadius(0.0f);
        lineDataSet.setFillAlpha(65);
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.enableDashedHighlightLine(10, 5, 0);
        lineDataSet.setDrawValues(true);
        // Values are turned on but this formatter returns an empty string for every point, so no
        // numbers appear above the line.
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        return new LineData(xVals, dataSets);
    }

    /**
     * Three bands cover the whole axis, from 30 to 210. With thresholds 120 and 170: 30 to 120 is
     * light green, 120 to 170 orange, and 170 to 210 red. Neighbouring bands share their boundary
     * value.
     */
    private ArrayList<BgColor> getBg() {
        ArrayList<BgColor> source = new ArrayList<BgColor>();
        source.add(new BgColor(30, hr1, ContextCompat.getColor(getApplicationContext(), R.color.colorGreenLight)));
        source.add(new BgColor(hr1, hr2, ContextCompat.getColor(getApplicationContext(), R.color.colorOrange)));
        source.add(new BgColor(hr2, 210, ContextCompat.getColor(getApplicationContext(), R.color.colorRed)));
        return source;
    }

    /**
     * Sets up the motion bar chart with 16 dp offsets on the left, right and bottom and none on
     * top. It allows horizontal zoom up to 50x and gives it a bottom time axis whose labels change
     * with the zoom level.
     */
    private void initMotionChart() {
        bar_chart_motion.setPadding(0, 0, 0, 0);
        bar_chart_motion.setViewPortOffsets(DataConvert.dp2px(getApplicationContext(), 16), 0, DataConvert.dp2px(getApplicationContext(), 16), DataConvert.dp2px(getApplicationContext(), 16));
        bar_chart_motion.notifyDataSetChanged();
        bar_chart_motion.invalidate();

        bar_chart_motion.setDoubleTapToZoomEnabled(false);
        bar_chart_motion.setHighlightPerDragEnabled(true);
        bar_chart_motion.setTouchEnabled(true);
        bar_chart_motion.setDragEnabled(true);
        bar_chart_motion.setScaleEnabled(true);
        bar_chart_motion.setDrawGridBackground(false);
        bar_chart_motion.getViewPortHandler().setMaximumScaleX(50.0f);
        bar_chart_motion.setDrawBorders(true);
        bar_chart_motion.setBorderWidth(0.5f);
        bar_chart_motion.setBorderColor(getResources().getColor(R.color.colorGreenLight));
        // Both y axes are switched off here, but the leftAxis and rightAxis blocks below switch
        // them on again. Those later calls win, so both axes are active with the range 0 to 255
        // and blank labels.
        bar_chart_motion.getXAxis().setEnabled(true);
        bar_chart_motion.getAxisLeft().setEnabled(false);
        bar_chart_motion.getAxisRight().setEnabled(false);
        bar_chart_motion.getLegend().setEnabled(false);
        XAxis bottomAxis = bar_chart_motion.getXAxis();
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bottomAxis.setTextSize(12f);
        bottomAxis.setTextColor(getResources().getColor(R.color.colorBlack));
        bottomAxis.setDrawGridLines(false);
        bottomAxis.setDrawAxisLine(false);
        bottomAxis.setAxisLineColor(getResources().getColor(R.color.colorGreenLight));
        bottomAxis.setDrawLabels(true);
        bottomAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                // When fully zoomed out, only the first timestamp is drawn on the axis, while the
                // last timestamp goes into the description and middleValue into the middle label.
                // When zoomed in, every timestamp is drawn and both extra labels are cleared. This
                // formatter therefore also changes chart state each time the axis is drawn.
                if (viewPortHandler.isFullyZoomedOut()) {
                    bar_chart_motion.setDescription(xVals.get(xVals.size() - 1));
                    bar_chart_motion.setMiddleLabel(middleValue);
                    if (index == 0) {
                        return original;
                    }
                    return "";
                }
                bar_chart_motion.setDescription("");
                bar_chart_motion.setMiddleLabel("");
                return original;
            }
        });

        YAxis leftAxis = bar_chart_motion.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinValue(0f);
        // The 0 to 255 range matches the cap in makeMovementData, so the tallest bar reaches the
        // top of the plot.
        leftAxis.setAxisMaxValue(255f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return "";
            }
        });

        YAxis rightAxis = bar_chart_motion.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinValue(0f);
        rightAxis.setAxisMaxValue(255f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return "";
            }
        });
        // Shows the last timestamp before the first draw. It reads the xVals left by
        // makeMovementData, so it needs at least one motion sample.
        bar_chart_motion.setDescription(xVals.get(xVals.size() - 1));
        Log.d("TIME_CONSUMING", "VbHrRecord load motion chart data");
        bar_chart_motion.setData(motionData);
        Log.d("TIME_CONSUMING", "VbHrRecord bar_chart_motion redraw");
        // Redraw is scheduled 500 ms later rather than right away.
        bar_chart_motion.postInvalidateDelayed(500);
    }

    /**
     * Turns the stored motion samples into light green bars on the right axis, with the same
     * 2-second timestamp labels and middle label as makeHrData. Running after makeHrData, it
     * replaces xVals and middleValue with labels counted from the motion samples.
     */
    private BarData makeMovementData(VbHrRecord record) {
        List<Integer> movementsData = Arrays.asList(ArrayUtils.toObject(record.getMotionData()));
        xVals = new ArrayList<>();
        for (int i = 0; i < movementsData.size(); i++) {
            Date d = new Date(record.getCurrentDate().getTime() + i * 2000);
            String s = MyStringUtils.makeTimeString(d);
            xVals.add(s);
            if (i + 1 == movementsData.size() / 2) {
                middleValue = s;
            }
        }
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < movementsData.size(); i++) {
            // Values above 255 are capped at 255 to fit the axis range. The raw value is kept as
            // entry data, for example 300 is drawn at 255 and keeps "300".
            entries.add(new BarEntry(movementsData.get(i) > 255 ? 255f : movementsData.get(i), i, movementsData.get(i).toString()));
        }
        BarDataSet set = new BarDataSet(entries, "");
        set.setColor(getResources().getColor(R.color.colorGreenLight));
        set.setDrawValues(false);
        set.setHighlightEnabled(false);
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        return new BarData(xVals, dataSets);
    }

    private void setChartListener() {
        if (hr_chart != null && bar_chart_motion != null) {
            // One listener gets both charts and both touch matrices, so a gesture on either chart
            // is handled with access to both viewports. It is only installed when both views are
            // bound.
            MyBarLineChartTouchListener mTouchListener = new MyBarLineChartTouchListener<>(hr_chart, bar_chart_motion, hr_chart.getViewPortHandler().getMatrixTouch(), bar_chart_motion.getViewPortHandler().getMatrixTouch());
            hr_chart.setOnTouchListener(mTouchListener);
            bar_chart_motion.setOnTouchListener(mTouchListener);
        }
    }

    /**
     * Creates a new non-cancelable, untitled dialog each time and starts the indicator's frame
     * animation. The indicator's background must be an AnimationDrawable, or the cast fails.
     */
    private void loadingDialogShow() {
        loadingDialog = new Dialog(this, R.style.DuoekCustomDialogTheme);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.duoek_dialog_loading);
        iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
        if (iv_indicator != null) {
            AnimationDrawable ad = (AnimationDrawable) iv_indicator.getBackground();
            ad.start();
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Closes the dialog only if one exists and is still showing, so it is harmless to call again
     * after a dismissal.
     */
    private void loadingDialogDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        screenshotDetectionDelegate.startScreenshotDetection();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TIME_CONSUMING", "HRDetailActivity onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        screenshotDetectionDelegate.stopScreenshotDetection();
    }

    @OnClick(R2.id.tv_btn_screenshot)
    public void takeScreenShot() {
        // Captures the whole window's root view, so the image includes everything on screen,
        // toolbar included.
        View rootView = getWindow().getDecorView().getRootView();
        if (rootView == null) return;
        loadingDialogShow();
        // The capture is handed to x.task() together with handler, and the result reaches
        // onScreenCaptured(Uri) through a RESULT_TAKE_SCREENSHOT message.
        x.task().post(() -> {
            ScreenshotUtils.takeScreenShot(getApplicationContext(), recordId, rootView, handler);
        });
    }

    @Override
    public void onScreenCaptured(String path, Uri uri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "VisualBeat Heart Detail");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the image Uri.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(shareIntent, 0);
        // The chooser is only started when at least one activity can handle ACTION_SEND for
        // image/png; otherwise nothing happens.
        if (resInfoList != null && resInfoList.size() > 0) {
            startActivity(Intent.createChooser(shareIntent, "VisualBeat Heart Detail"));
        }
    }

    @Override
    public void onScreenCaptured(Uri uri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "VisualBeat Heart Detail");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(shareIntent, 0);
        if (resInfoList != null && resInfoList.size() > 0) {
            startActivity(Intent.createChooser(shareIntent, "VisualBeat Heart Detail"));
        }
    }

    @Override
    public void onScreenCapturedWithDeniedPermission() {
        Toast.makeText(this, R.string.read_external_storage_permission_denied_dialog_message, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Note text as stored when the edit dialog opened, used to fill the input field.
     */
    String note;
    @OnClick(R2.id.tv_btn_note_edit)
    public void editNote() {
        record = realm.where(VbHrRecord.class)
                .equalTo("id", recordId)
                .findFirst();
        if (record == null) return;
        note = record.getNoteStr();
        editNoteDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_note_edit);
        editNoteDialog.setStyle(R.style.DuoekCustomDialogTheme)
                .setDialogCancelable(false)
                .setGravity(Gravity.CENTER)
                .setText(R.id.et_note_edit, note).addListener(R.id.tv_btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding whitespace is trimmed before saving, so a note of only spaces is
                // saved as empty and clears the note flag.
                String str = ((EditText) editNoteDialog.getView(R.id.et_note_edit)).getText().toString().trim();
                saveNote(str);

                editNoteDialog.closeDialog();
            }
        }).addListener(R.id.tv_btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editNoteDialog.closeDialog();
            }
        });
        EditText et_note_edit = (EditText) editNoteDialog.getView(R.id.et_note_edit);
        oldStr = et_note_edit.getText().toString().trim();
        et_note_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                // Saves the text before each change so afterTextChanged can put it back.
                oldStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When an edit makes the trimmed text longer than 120 characters, the previous
                // text is restored. Restoring fires the watcher again, but the restored text is
                // within the limit, so it does not loop.
                if (s.toString().trim().length() > 120) {
                    et_note_edit.setText(oldStr);
                }
            }
        });
        // Replaces any filters the field already had with the line-break and repeated-whitespace
        // filters.
        et_note_edit.setFilters(new InputFilter[]{
                CharFilter.newlineCharFilter(),
                CharFilter.returnCharFilter(),
                CharRepeatFilter.whitespaceCharFilter()
        });
        if (editNoteDialog != null && !editNoteDialog.isShowing() && isActivityShow) {
            editNoteDialog.show(getSupportFragmentManager(), "editNoteDialog");
        }
    }
    /**
     * Text before the latest edit, kept by the watcher for the 120-character rollback.
     */
    String oldStr;

    /**
     * Writes the note in an asynchronous transaction and updates the note label only after the
     * write succeeds. If no record matches the id, nothing is written, yet the success callback
     * still sets the label.
     */
    private void saveNote(String value) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                record = bgRealm.where(VbHrRecord.class)
                        .equalTo("id", recordId)
                        .findFirst();
                if (record != null) {
                    record.setNoteStr(value);
                    // The note flag is 1 for a non-empty note and 0 for an empty one, so it always
                    // matches the text just saved.
                    if (!TextUtils.isEmpty(record.getNoteStr())) {
                        record.setNote(1);
                        bgRealm.insertOrUpdate(record);
                    } else {
                        record.setNote(0);
                        bgRealm.insertOrUpdate(record);
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The success callback may run after the views are unbound, so the label is
                // checked before it is written.
                if (tv_vb_record_note_val != null) {
                    tv_vb_record_note_val.setText(value);
                }
            }
        });
    }

    @OnClick(R2.id.tv_btn_back)
    public void back() {
        // The back button in the layout behaves the same as the system back action.
        onBackPressed();
    }
    
}
