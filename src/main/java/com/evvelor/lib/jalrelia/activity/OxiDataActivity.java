/*
 * Shows one stored pulse-oximetry recording: summary values, a saved note, and three charts for
 * SpO2, pulse rate and movement, with CSV and screenshot sharing. On create, initData takes the
 * current SleepDataItem and the "fileName" intent extra, fills the text panels for sleep or
 * fitness mode, and reads the note from the xUtils database. The charts wait for a posted callback
 * that measures the SpO2 chart, derives the shared `height` and `bound` values, and only then
 * builds the charts. makeSpo2Data fills the shared x-axis labels that the HR and movement data
 * also use, so the SpO2 chart must be built first. Note edits arrive as a CommandEvent on a
 * background thread, update the database row keyed by device serial and file name, and then update
 * the label on the UI thread.
 */
package com.evvelor.lib.jalrelia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.eventbusevent.CommandEvent;
import com.evvelor.lib.jalrelia.eventbusevent.UploadDataEvent;
import com.evvelor.lib.jalrelia.globalval.PhoneGlobal;
import com.evvelor.lib.jalrelia.globalval.SleepDataGlobals;
import com.evvelor.lib.jalrelia.mesurement.O2Item;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.evvelor.lib.jalrelia.mesurement.SleepDataItem;
import com.evvelor.lib.jalrelia.tools.MyBarLineChartTouchListener;
import com.evvelor.lib.jalrelia.tools.ShareUtils;
import com.evvelor.lib.jalrelia.update.csv.EasyCsv;
import com.evvelor.lib.jalrelia.update.csv.FileCallback;
import com.evvelor.lib.jalrelia.utils.CustUtils;
import com.evvelor.lib.jalrelia.utils.FileDriver;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.evvelor.lib.jalrelia.utils.SleepReportUtil;
import com.evvelor.lib.jalrelia.utils.Utils;
import com.evvelor.lib.jalrelia.widget.CommandDialog;
import com.evvelor.lib.jalrelia.widget.HrChart;
import com.evvelor.lib.jalrelia.widget.HrMarkerView;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.evvelor.lib.jalrelia.widget.MovementChart;
import com.evvelor.lib.jalrelia.widget.SpO2Chart;
import com.evvelor.lib.jalrelia.widget.SpO2MarkerView;
import com.xtremeprog.sdk.ble.LogUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Implements View.OnClickListener itself, so every button bound in initListener routes through the
 * single onClick dispatcher below.
 */
public class OxiDataActivity extends O2BaseActivity implements View.OnClickListener {

    @BindView(R2.id.lin_back)
    LinearLayout lin_back;

    @BindView(R2.id.tv_data_date)
    TextView tv_data_date;
    @BindView(R2.id.avSpo2Val)
    TextView avSpo2Val;
    @BindView(R2.id.avHRVal)
    TextView avHRVal;
    @BindView(R2.id.lowSpo2Val)
    TextView lowSpo2Val;
    @BindView(R2.id.tvLowHrVal)
    TextView tvLowHrVal;
    @BindView(R2.id.tvHighHrVal)
    TextView tvHighHrVal;
    @BindView(R2.id.durationVal)
    TextView durationVal;
    @BindView(R2.id.sleepTimeVal)
    TextView sleepTimeVal;
    @BindView(R2.id.tvHighSpO2Val)
    TextView tvHighSpO2Val;
    @BindView(R2.id.tv_note)
    TextView tv_note;
    @BindView(R2.id.tv_note_val)
    TextView tv_note_val;
    @BindView(R2.id.linMsgSleep)
    LinearLayout linMsgSleep;

    @BindView(R2.id.mSpO2Chart)
    SpO2Chart mSpO2Chart;
    @BindView(R2.id.mHrChart)
    HrChart mHrChart;
    @BindView(R2.id.mMovementChart)
    MovementChart mMovementChart;


    /**
     * Kept as fields, unlike the HR data sets, so initHighlight can switch their highlighting
     * directly without looking them up by label.
     */
    LineDataSet lineDataSet;
    LineDataSet lineDataSet_invalid;
    LineDataSet lineDataSet1;

    /**
     * Toggled by the search button; initHighlight copies it into the draw-values and highlight
     * flags of the SpO2 and HR charts.
     */
    boolean searchClicked = false;

    @BindView(R2.id.btn_search)
    Button btn_search;
    @BindView(R2.id.btn_command)
    Button btn_command;
    @BindView(R2.id.btn_share)
    Button btn_share;
    @BindView(R2.id.btn_about)
    Button btn_about;
    private Context context;

    private static final int MSG_INIT_DATA = 1;
    private static final int BITMAP_CONVERTED = 3;
    /**
     * Shared between the two handler cases: MSG_SHARE_CLICKED stores a fresh capture here, and
     * BITMAP_CONVERTED shares whatever is stored, which may be null if no capture has been taken.
     */
    Bitmap bitmap;
    /**
     * Comes from the "fileName" intent extra and serves three roles: the name of the raw buffer
     * file, half of the database key together with the device serial, and the subject of the CSV
     * share intent.
     */
    private String fileName;

    private SleepDataItem mDataItem;

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the activity, which is the UI thread. This is required because both cases touch
     * views and dialogs.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case O2Constant.MSG_SHARE_CLICKED:
                    JProgressDialog.show(OxiDataActivity.this);
                    // The window must already be laid out for the capture to hold content; the
                    // progress dialog is shown first and cancelled only after the share call
                    // returns.
                    bitmap = getViewToBitmap();
                    // falls through to share the captured bitmap
                case BITMAP_CONVERTED:
                    ShareUtils.shareToNet(context, bitmap);
                    JProgressDialog.cancel();
                    break;
                case MSG_INIT_DATA:
                    initData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Captures the whole window through the decor view's drawing cache, then crops off the status
     * bar. The top of the visible display frame is taken as its height. For example, on a
     * 1080x2160 display with a 72 px status bar, the result is a 1080x2088 bitmap taken from y=72
     * downward.
     */
    private Bitmap getViewToBitmap() {
        View currentView = this.getWindow().getDecorView();
        currentView.setDrawingCacheEnabled(true);
        currentView.buildDrawingCache();
        Bitmap originBitmap = currentView.getDrawingCache();
        Rect rect = new Rect();
        currentView.getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        LogTool.d("report height status" + statusBarHeight);
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        LogTool.d(screenWidth + "--report height size" + screenHeight);
        // The crop rectangle must fit inside the cached bitmap; createBitmap throws if the display
        // size reported here is larger than the decor view's cache.
        return Bitmap.createBitmap(originBitmap, 0, statusBarHeight,
                screenWidth, screenHeight - statusBarHeight);
    }

    /**
     * Fraction of the HR chart height where its gradient switches to the vibration-mark colour. It
     * is computed in the onCreate post callback and read by makeHrWave, so it must be set before
     * drawCharts runs.
     */
    float bound;

    /**
     * Stores the measured SpO2 chart height in the `height` field; both gradient shaders span from
     * 0 to this value, so a zero height would give them no vertical extent.
     */
    private void setLineChartHeight(int height) {
        this.height = height;
        LogTool.d("LineChart height --" + height);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(Locale.getDefault().getLanguage() + "Locale-----");
        context = this;
        // The theme has to be applied before setContentView, otherwise the inflated views would
        // not pick up the theme attributes later read through color(R.attr...).
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.oxi_sleep_data);
        // Binding must happen right after setContentView, because initListener, the show*View
        // methods and the charts all dereference the bound fields.
        ButterKnife.bind(this);
        initNavBar();
        // Read once here and reused as the text colour for every axis and legend in the three
        // charts.
        labelColor = color(R.attr.labelColor);
        // Registration is needed for onCommandEvent to receive note edits; it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        AppManager.getInstance().addActivity(this);
        O2Constant.initStatusBar(this);
        initListener();
        initSerialsPref();
        initData();
        // post defers the lambda until after the first layout pass, when the chart has a real
        // measured height; reading it directly in onCreate would give 0.
        mSpO2Chart.post(() -> {
            mSpO2Chart.getHeight();
            mSpO2Chart.getWidth();
            int height = mSpO2Chart.getMeasuredHeight();
            setLineChartHeight(height);
            // gradient stop of the HR chart and height of the vibration marks, derived from the chart height
            float a = ((float) 150 - (float) minHr) / (float) 120;
            float b = (float) height - 150 + 32;
            float c = b * a;
            float d = 75;
            // Worked example with minHr = 35 and height = 600: a = 115/120 ≈ 0.958, b = 600 - 150
            // + 32 = 482, c ≈ 461.9, bound = (461.9 + 75)/600 ≈ 0.895. The values 150 and 120
            // match the HR axis maximum and its span 150 - 30 set in makeHrWave.
            bound = (c + d) / (float) height;


            // Using the same numbers, b × (1 - a) = 482 × 0.0417 ≈ 20.1, which is stored in the
            // global that carries the vibration-mark height.
            PhoneGlobal.VibratiobMarkHeight = b * (1 - a);
            LogTool.d(PhoneGlobal.VibratiobMarkHeight + " -- vibeMarkHeight-- LineChart height --" + height);
            // Guards against a second build; the charts are created once per activity instance,
            // after height and bound exist.
            if (!dataInited) {
                dataInited = true;
                drawCharts();
            }
        });
    }

    private void initSerialsPref() {
        CustUtils.getMedCert();
    }

    private void initNavBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering CommandEvents to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes sure the share button is clickable and enabled whenever the screen comes back to
        // the foreground.
        btn_share.setClickable(true);
        btn_share.setEnabled(true);
    }

    /**
     * Works from a global item rather than an intent parcel. `extras` must be non-null, because
     * getString is called on it before any check.
     */
    private void initData() {
        mDataItem = SleepDataGlobals.curItem;
        Bundle extras = getIntent().getExtras();
        fileName = extras.getString("fileName");
        // With no current item the method returns before the views are filled and before the
        // buffer is written; the chart builders then get null data through their own mDataItem
        // checks.
        if (mDataItem == null)
            return;
        // Device mode 0 selects the sleep layout with the full statistics panel; any other mode
        // uses the reduced fitness layout.
        if (mDataItem.getDeviceMode() == 0)
            showSleepModeView(mDataItem);
        else
            showFitnessModeView(mDataItem);
        // Writes the item's raw buffer under O2Constant.dir using the intent-supplied file name.
        FileDriver.write(O2Constant.dir, fileName, mDataItem.getBuf());
    }

    @Override
    public void shareCsv() {
        // Header texts are resolved from string resource IDs, so the CSV column titles follow the
        // app's current language.
        final String[] columnList = new String[O2Constant.SHARE_CSV_TITLE_ID.length];
        for (int i = 0; i < columnList.length; i++) {
            columnList[i] = getString(O2Constant.SHARE_CSV_TITLE_ID[i]);
        }
        // The export name is the device type plus the start time as yyyyMMddHHmmss with .csv
        // appended. Locale.US keeps the digits ASCII whatever the device locale is.
        String fileName = O2Constant.sO2Device.getDeviceType();
        Date date = new Date(mDataItem.getStartTime());
        fileName += "_" + Utils.Companion.getDateStr(date, "yyyyMMddHHmmss", Locale.US) + ".csv";
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        // All five series come from the same step and are read index by index in the loop below,
        // so each must be at least as long as spo2List, or get(j) throws.
        List<Integer> spo2List = mDataItem.getSimpleSpO2List(step);
        List<Integer> prList = mDataItem.getSimplePrList(step);
        List<Integer> othList = mDataItem.getSimpleMovementList(step);
        List<Boolean> vibStrList = mDataItem.getSimpleVibrate(step);
        List<Boolean> refOthList = mDataItem.getSimpleVibrateHr(step);
        Date movement_date = new Date();
        movement_date.setTime(date.getTime());
        String datePattern = getString(R.string.o2_date_pattern);
        // Builds one row per sample: time stamp, SpO2, pulse rate, movement, then the two
        // vibration flags written as "1" or "0".
        for (int j = 0; j < spo2List.size(); ++j) {
            ArrayList<String> data = new ArrayList<>();
            data.add(Utils.Companion.getDateStr(movement_date, datePattern, Locale.US));
            int spo2 = spo2List.get(j);
            // A -1 sample is written as 0xFFFF, i.e. 65535, so invalid readings stay numeric in
            // the file instead of becoming negative.
            data.add("" + (spo2 != -1 ? spo2 : 0xFFFF));
            int pr = prList.get(j);
            data.add("" + (pr != -1 ? pr : 0xFFFF));
            int othValue = othList.get(j);
            data.add("" + (othValue != -1 ? othValue : 0xFFFF));
            data.add(vibStrList.get(j) ? "1" : "0");
            data.add(refOthList.get(j) ? "1" : "0");
            rows.add(data);
            // Each row advances the time stamp by 1000 × step × spacingMinute ms; with both fields
            // set to 2, rows are 4000 ms apart.
            movement_date.setTime(movement_date.getTime() + 1000L * step * spacingMinute);
        }
        // An empty recording shows the no-data toast and returns before any file is created.
        if (rows.isEmpty()) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        EasyCsv easyCsv = new EasyCsv(this);
        easyCsv.createCsvFile(O2Constant.privateCsvDir, fileName, columnList, rows, new FileCallback() {
            @Override
            public void onSuccess(File file) {
                // The authority is the package name plus ".fileProvider";
                // FileProvider.getUriForFile throws unless a provider with exactly this authority
                // is declared.
                String authority = context.getPackageName().concat(".").concat("fileProvider");
                Uri uri = FileProvider.getUriForFile(context, authority, file);
                shareCsvUri(uri);
                Toast.makeText(getApplicationContext(),
                        getString(R.string.csv_exported), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String errMsg) {
                Toast.makeText(getApplicationContext(),
                        getString(R.string.csv_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The subject uses the activity's `fileName` field (the intent extra), not the generated CSV
     * name; the chooser title is the device type followed by " Report".
     */
    private void shareCsvUri(Uri uri) {
        String urlString = O2Constant.sO2Device.getDeviceType();
        String fileName = this.fileName;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/vnd.ms-excel");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, fileName);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read-permission grant lets the receiving app open the content URI without storage
        // access of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, urlString + " Report"));
    }

    /**
     * Routes through the same handler message as the share button, so the screenshot is taken and
     * shared on the UI thread.
     */
    @Override
    public void sharePic() {
        MsgUtils.sendMsg(mHandler, O2Constant.MSG_SHARE_CLICKED);
    }

    /**
     * Configures the movement bar chart: X-axis zoom and drag only (Y scaling disabled), a fixed
     * 0..255 scale, and blank Y labels.
     */
    private void makeMovementWave() {
        mMovementChart.setDescription("");
        mMovementChart.setDescriptionColor(getResources().getColor(R.color.line_grey));
        mMovementChart.setDescriptionTextSize(12);
        mMovementChart.setNoDataTextDescription(getResources().getString(R.string.no_data));
        mMovementChart.setDrawBarShadow(false);
        mMovementChart.setDoubleTapToZoomEnabled(false);
        mMovementChart.setHighlightPerDragEnabled(true);
        mMovementChart.setTouchEnabled(true);
        mMovementChart.setDragEnabled(true);
        mMovementChart.setScaleEnabled(true);
        mMovementChart.setScaleYEnabled(false);

        // Reuses the renderer's paint for the hardware layer, as makeHrWave does; the SpO2 chart
        // passes null instead.
        Paint p = mMovementChart.getRenderer().getPaintRender();
        mMovementChart.setLayerType(View.LAYER_TYPE_HARDWARE, p);

        mMovementChart.setDrawBorders(true);
        mMovementChart.setBorderColor(getResources().getColor(R.color.line_grey));
        mMovementChart.setBorderWidth(0.5f);
        mMovementChart.setDrawGridBackground(false);

        XAxis xAxis = mMovementChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(labelColor);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getResources().getColor(R.color.line_grey));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        xAxis.setDrawLabels(true);

        YAxis axisLeft = mMovementChart.getAxisLeft();
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(false);
        axisLeft.setGranularityEnabled(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setAxisMaxValue(255);
        axisLeft.setAxisMinValue(0);
        // The 30-unit width matches the left axes of the SpO2 and HR charts, so the plot areas of
        // the three stacked charts start at the same x.
        axisLeft.setMaxWidth(30);
        axisLeft.setMinWidth(30);
        // The blank labels keep the axis width reserved while showing no numbers.
        axisLeft.setValueFormatter((v, yAxis) -> "         ");

        YAxis axisRight = mMovementChart.getAxisRight();
        axisRight.setEnabled(true);
        axisRight.setDrawGridLines(false);
        axisRight.setGranularityEnabled(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setAxisMaxValue(255);
        axisRight.setAxisMinValue(0);
        axisRight.setValueFormatter((v, yAxis) -> "       ");

        // Needs xVals, which makeSpo2Data fills, so makeSpo2Wave must run first; drawCharts keeps
        // that order.
        mMovementChart.setData(makeMovementData());
        mMovementChart.animateX(300);

        Legend l = mMovementChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        // A form size of 0 hides the colour key, leaving only the label text above the chart.
        l.setFormSize(0f);
        List<Integer> legendColor = new ArrayList<>();
        legendColor.add(getResources().getColor(R.color.light_blue));
        l.setComputedColors(legendColor);
        l.setTextSize(13f);
        l.setTextColor(labelColor);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mMovementChart.invalidate();
    }

    int labelColor;

    /**
     * Returns null when there is no item or no list, which leaves the chart in its no-data state.
     */
    private BarData makeMovementData() {
        if (mDataItem == null)
            return null;
        List<Integer> othMv_list = mDataItem.getSimpleMovementList(step);
        if (othMv_list == null) return null;
        List<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < othMv_list.size(); i++) {
            // Negative samples, such as the -1 used for invalid data elsewhere, are drawn as
            // 0-height bars so they stay on the 0..255 axis. For example, [12, -1, 40] becomes
            // bars 12, 0, 40 at x 0, 1, 2.
            values.add(new BarEntry(othMv_list.get(i) >= 0 ? othMv_list.get(i) : 0, i));
        }
        BarDataSet movementDataSet = new BarDataSet(values, getResources().getString(R.string.motion));
        movementDataSet.setColor(getResources().getColor(R.color.chart_motion));
        movementDataSet.setBarSpacePercent(5f);
        movementDataSet.setDrawValues(false);
        movementDataSet.setHighlightEnabled(false);
        movementDataSet.setBarShadowColor(getResources().getColor(R.color.chart_motion));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(movementDataSet);
        // Uses the shared xVals labels, so bar indices line up with the SpO2 and HR points drawn
        // at the same x.
        return new BarData(xVals, dataSets);
    }

    /**
     * Sets a fixed 70..100 scale with four evenly spaced labels (70, 80, 90, 100), blank X labels,
     * and a vertical gradient shader that colours the line by height.
     */
    private void makeSpo2Wave() {
        mSpO2Chart.setDescription("");
        mSpO2Chart.setDescriptionColor(getResources().getColor(R.color.line_grey));
        mSpO2Chart.setDescriptionTextSize(12);
        mSpO2Chart.setNoDataTextDescription(getResources().getString(R.string.no_data));
        mSpO2Chart.setDoubleTapToZoomEnabled(false);
        mSpO2Chart.setHighlightPerDragEnabled(true);
        mSpO2Chart.setTouchEnabled(true);
        mSpO2Chart.setDragEnabled(true);
        mSpO2Chart.setScaleEnabled(true);
        // The hardware layer here gets a null paint; the gradient is put onto the renderer's paint
        // further down instead.
        mSpO2Chart.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mSpO2Chart.setDrawBorders(true);
        mSpO2Chart.setBorderColor(getResources().getColor(R.color.line_grey));
        mSpO2Chart.setBorderWidth(0.5f);
        XAxis xAxis = mSpO2Chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(labelColor);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getResources().getColor(R.color.line_grey));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        // The X labels are blanked; the time strings in xVals still exist for the marker view and
        // for the shared x indices.
        xAxis.setValueFormatter((s, i, viewPortHandler) -> "     ");

        YAxis axisLeft = mSpO2Chart.getAxisLeft();
        axisLeft.setTextColor(labelColor);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGranularityEnabled(true);
        axisLeft.setAxisMaxValue(100);
        axisLeft.setAxisMinValue(70);
        axisLeft.setDrawAxisLine(true);
        // Forcing 4 labels on the 70..100 range makes the grid lines fall at 70, 80, 90 and 100.
        axisLeft.setLabelCount(4, true);
        axisLeft.setMaxWidth(30);
        axisLeft.setMinWidth(30);
        axisLeft.setGridColor(getResources().getColor(R.color.line_grey));
        axisLeft.setAxisLineColor(getResources().getColor(R.color.line_grey));
        // The left labels show the integer value with two leading spaces; the right axis returns
        // only spaces so that side reserves width but shows nothing.
        axisLeft.setValueFormatter((value, yAxis) -> "  " + (int) value);

        YAxis axisRight = mSpO2Chart.getAxisRight();
        axisRight.setTextColor(labelColor);
        axisRight.setDrawGridLines(true);
        axisRight.setGranularityEnabled(false);
        axisRight.setAxisMaxValue(100);
        axisRight.setAxisMinValue(70);
        axisRight.setDrawAxisLine(true);
        axisRight.setLabelCount(4, true);
        axisRight.setGridColor(getResources().getColor(R.color.line_grey));
        axisRight.setAxisLineColor(getResources().getColor(R.color.line_grey));
        axisRight.setValueFormatter((value, yAxis) -> "       ");

        LogTool.d("Spo2 LineChart height --" + height);

        // The gradient runs from y=0 to the measured height, so stop fractions are fractions of
        // the view height, not of the data range. CLAMP keeps the end colours beyond the stops.
        Paint p = mSpO2Chart.getRenderer().getPaintRender();
        p.setShader(new LinearGradient(0, 0, 0, height, new int[]{getResources().getColor(R.color.chart_green),
                getResources().getColor(R.color.chart_orange), getResources().getColor(R.color.chart_red),
                getResources().getColor(R.color.chart_red), color(R.attr.vibeMarkColor)},
                new float[]{0.25f, 0.32f, 0.5f, 0.861f, 0.862f}, Shader.TileMode.CLAMP));
        // The marker view is created after setData so it is given the line data just set.
        mSpO2Chart.setData(makeSpo2Data());
        SpO2MarkerView mv = new SpO2MarkerView(this, R.layout.spo2_marker_view, mSpO2Chart.getLineData());
        mSpO2Chart.setMarkerView(mv);
        mSpO2Chart.animateX(300);

        Legend l = mSpO2Chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(0f);
        l.setTextSize(13f);
        l.setTextColor(labelColor);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mSpO2Chart.invalidate();
    }

    /**
     * Besides building the data sets, appends one "HH:mm" label per sample to the shared xVals,
     * which the HR and movement charts reuse.
     */
    private LineData makeSpo2Data() {
        if (mDataItem == null)
            return null;
        List<Integer> spo2_list = mDataItem.getSimpleSpO2List(step);
        if (spo2_list == null)
            return null;
        // Splits the formatted start time on ':' into at most three numbers; `now` has three
        // slots, so a string with more than three fields would throw.
        String[] timeStr = MyStringUtils.makeTriTimeString(new Date(mDataItem.getStartTime())).split(":");
        int[] now = new int[3];
        for (int i = 0; i < timeStr.length; i++) {
            now[i] = Integer.valueOf(timeStr[i]);
        }
        for (int i = 0; i < spo2_list.size(); i++) {
            // Only the first two fields are formatted with zero padding, e.g. now = {7, 5, 0}
            // gives "07:05". getNextPointers then advances by spacingMinute × step.
            String s = String.format("%02d", now[0]) + ":" + String.format("%02d", now[1]);
            xVals.add(s);
            now = MyStringUtils.getNextPointers(now, spacingMinute * step);
        }

        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> invalid_values = new ArrayList<>();

        for (int i = 0; i < spo2_list.size(); i++) {
            // Invalid samples go to a separate hidden set at the fixed value 90, so they leave a
            // gap in the visible line while keeping their x index.
            if (spo2_list.get(i) == -1)
                invalid_values.add(new Entry(90, i, "invalid_mark"));
            else
                values.add(new Entry(spo2_list.get(i), i, "valid_mark"));
        }

        // The vibration flags are read by the SpO2 index, so this list must be at least as long as
        // spo2_list.
        List<Boolean> vibrate_list = mDataItem.getSimpleVibrate(step);
        ArrayList<Entry> vibrate_values = new ArrayList<>();
        for (int i = 0; i < spo2_list.size(); i++) {
            if (vibrate_list.get(i)) {
                // Vibration marks sit at 70, the bottom of the axis, and are drawn by the
                // triangle-mode set below.
                vibrate_values.add(new Entry(70, i, "vibrate_mark"));
            }
        }

        // The line colour set here is overridden on screen by the gradient shader on the renderer
        // paint; fill alpha and colour apply only if filling is turned on.
        lineDataSet = new LineDataSet(values, getString(R.string.O2_chart));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet.setCircleColor(getResources().getColor(R.color.line_grey));
        lineDataSet.setCubicIntensity(1f);
        lineDataSet.setLineWidth(1);
        lineDataSet.setCircleSize(0);
        lineDataSet.setFillAlpha(65);
        lineDataSet.setFillColor(getResources().getColor(R.color.line_grey));
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.Gray));
        lineDataSet.setHighlightLineWidth(1);
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextColor(color(R.attr.valueTextColor));
        lineDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->
                (int) value + "");

        // Hidden by setVisible(false). When valid points exist it is relabelled " " so the legend
        // does not repeat the SpO2 title; with only invalid data it keeps the title.
        lineDataSet_invalid = new LineDataSet(invalid_values, getString(R.string.O2_chart));
        lineDataSet_invalid.setVisible(false);
        if (!values.isEmpty())
            lineDataSet_invalid.setLabel(" ");
        lineDataSet_invalid.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet_invalid.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet_invalid.setCircleColor(getResources().getColor(R.color.line_grey));
        lineDataSet_invalid.setLineWidth(1);
        lineDataSet_invalid.setCircleSize(0);
        lineDataSet_invalid.setFillAlpha(65);
        lineDataSet_invalid.setFillColor(getResources().getColor(R.color.line_grey));
        lineDataSet_invalid.setHighlightEnabled(false);
        lineDataSet_invalid.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet_invalid.setHighLightColor(getResources().getColor(R.color.Gray));
        lineDataSet_invalid.setHighlightLineWidth(1);
        lineDataSet_invalid.setDrawValues(false);
        lineDataSet_invalid.setValueTextColor(color(R.attr.valueTextColor));
        lineDataSet_invalid.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> "  ");

        // Uses triangle mode with zero-radius circles and a null label, so only the mode's shapes
        // mark the vibration points.
        lineDataSet1 = new LineDataSet(vibrate_values, "Vibration");
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet1.setMode(LineDataSet.Mode.TRIANGLE);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setCircleRadius(0f);
        lineDataSet1.setLabel(null);
        lineDataSet1.setHighlightEnabled(false);
        lineDataSet1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> " ");

        // The order matters to any index-based lookup in the chart or marker: valid line first,
        // then hidden invalid points, then vibration marks.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        dataSets.add(lineDataSet_invalid);
        dataSets.add(lineDataSet1);

        return new LineData(xVals, dataSets);
    }

    /**
     * Sets the pulse-rate chart to a fixed 30..150 scale on both axes, with a gradient whose last
     * colour switch sits at the derived `bound`.
     */
    private void makeHrWave() {
        mHrChart.setDescription("");
        mHrChart.setDescriptionColor(getResources().getColor(R.color.line_grey));
        mHrChart.setDescriptionTextSize(12);
        mHrChart.setNoDataTextDescription(getResources().getString(R.string.no_data));
        // The empty no-data text blanks the message shown when makeHrData returns null.
        mHrChart.setNoDataText("");
        mHrChart.setDoubleTapToZoomEnabled(false);
        mHrChart.setHighlightPerDragEnabled(true);
        mHrChart.setTouchEnabled(true);
        mHrChart.setDragEnabled(true);
        mHrChart.setScaleEnabled(true);
        // The same Paint object is used for the hardware layer and, later, for the gradient
        // shader.
        Paint p = mHrChart.getRenderer().getPaintRender();
        mHrChart.setLayerType(View.LAYER_TYPE_HARDWARE, p);
        mHrChart.setDrawBorders(true);
        mHrChart.setBorderColor(getResources().getColor(R.color.line_grey));
        mHrChart.setBorderWidth(0.5f);
        XAxis xAxis = mHrChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(labelColor);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getResources().getColor(R.color.line_grey));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        xAxis.setValueFormatter((s, i, viewPortHandler) -> "     ");

        YAxis axisLeft = mHrChart.getAxisLeft();
        axisLeft.setTextColor(labelColor);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGranularityEnabled(true);
        axisLeft.setAxisMaxValue(150);
        axisLeft.setAxisMinValue(30);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setGridColor(getResources().getColor(R.color.line_grey));
        axisLeft.setAxisLineColor(getResources().getColor(R.color.line_grey));
        // Five forced labels on 30..150 give grid lines at 30, 60, 90, 120 and 150.
        axisLeft.setLabelCount(5, true);
        axisLeft.setMaxWidth(30);
        axisLeft.setMinWidth(30);
        // Only the top label, 150, gets the R.string.low text as a prefix; every other value
        // prints as a plain integer.
        axisLeft.setValueFormatter((value, yAxis) -> {
            if (value == 150)
                return getResources().getString(R.string.low) + (int) value;
            return (int) value + "";
        });

        YAxis axisRight = mHrChart.getAxisRight();
        axisRight.setTextColor(labelColor);
        axisRight.setDrawGridLines(true);
        axisRight.setGranularityEnabled(false);
        axisRight.setAxisMaxValue(150);
        axisRight.setAxisMinValue(30);
        axisRight.setDrawAxisLine(true);
        axisRight.setGridColor(getResources().getColor(R.color.line_grey));
        axisRight.setAxisLineColor(getResources().getColor(R.color.line_grey));
        axisRight.setLabelCount(5, true);
        axisRight.setValueFormatter((value, yAxis) -> "       ");

        // Both final stops equal `bound`, which makes a hard edge: below that fraction of the
        // height the line takes the vibration-mark colour. With bound ≈ 0.895, the switch happens
        // about 89.5% of the way down.
        p.setShader(new LinearGradient(0, 0, 0, height, new int[]{getResources().getColor(R.color.chart_red),
                getResources().getColor(R.color.chart_orange), getResources().getColor(R.color.chart_green),
                getResources().getColor(R.color.chart_green), color(R.attr.vibeMarkColor)},
                new float[]{0.22f, 0.416f, 0.5f, bound, bound}, Shader.TileMode.CLAMP));

        // Reuses the xVals already filled by makeSpo2Data, so makeSpo2Wave has to run first.
        mHrChart.setData(makeHrData());
        HrMarkerView mv = new HrMarkerView(this, R.layout.hr_marker_view, mHrChart.getLineData());
        mHrChart.setMarkerView(mv);
        mHrChart.animateX(300);

        Legend l = mHrChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(0f);
        l.setTextSize(13f);
        l.setTextColor(labelColor);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mHrChart.invalidate();
    }

    /**
     * Splits pulse rate into a valid line, a hidden set of invalid points, and vibration marks,
     * mirroring makeSpo2Data but using 0xFFFF as the invalid value.
     */
    private LineData makeHrData() {
        if (mDataItem == null)
            return null;
        List<Integer> hr_list = mDataItem.getSimplePrList(step);
        if (hr_list == null)
            return null;

        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> invalid_values = new ArrayList<>();

        for (int i = 0; i < hr_list.size(); i++) {
            // Invalid readings (0xFFFF) go to the hidden set at 120. Valid readings above 150 are
            // drawn at the axis top, but the entry keeps the original number as its data.
            if (hr_list.get(i) == 0xFFFF)
                invalid_values.add(new Entry(120, i, "invalid_mark"));
            else
                values.add(new Entry(hr_list.get(i) > 150 ? 150 : hr_list.get(i), i, hr_list.get(i).toString()));
        }

        // Indexed in parallel with hr_list, so it must be at least as long.
        List<Boolean> vibrateHr_list = mDataItem.getSimpleVibrateHr(step);

        ArrayList<Entry> vibrateHr_values = new ArrayList<>();
        for (int i = 0; i < hr_list.size(); i++) {
            if (vibrateHr_list.get(i)) {
                vibrateHr_values.add(new Entry(30, i, "vibrate_mark"));
            }
        }

        LineDataSet lineDataSetHr = new LineDataSet(values, getResources().getString(R.string.PR_chart));
        // The line is tied to the right axis while the other two sets use the left one. Both axes
        // are set to 30..150, so the scales match.
        lineDataSetHr.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSetHr.setColor(getResources().getColor(R.color.light_blue));
        lineDataSetHr.setCircleColor(getResources().getColor(R.color.line_grey));
        lineDataSetHr.setLineWidth(1);
        lineDataSetHr.setCubicIntensity(1f);
        lineDataSetHr.setCircleSize(0);
        lineDataSetHr.setFillAlpha(65);
        lineDataSetHr.setHighlightEnabled(false);
        lineDataSetHr.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSetHr.setHighLightColor(getResources().getColor(R.color.Gray));
        lineDataSetHr.setHighlightLineWidth(1);
        lineDataSetHr.setDrawValues(false);
        lineDataSetHr.setValueTextColor(color(R.attr.valueTextColor));
        lineDataSetHr.setFillColor(getResources().getColor(R.color.line_grey));
        // Prints the entry's stored data, so a clamped point shows its real reading: a reading of
        // 172 is drawn at 150 but labelled "172".
        lineDataSetHr.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->
                entry.getData().toString());

        LineDataSet lineDataSet_invalidHr = new LineDataSet(invalid_values, "invalid_hr");
        lineDataSet_invalidHr.setVisible(false);
        // The " " label is what initHighlight uses to find this set with getDataSetByLabel.
        lineDataSet_invalidHr.setLabel(" ");
        lineDataSet_invalidHr.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet_invalidHr.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet_invalidHr.setCircleColor(getResources().getColor(R.color.line_grey));
        lineDataSet_invalidHr.setLineWidth(1);
        lineDataSet_invalidHr.setCircleSize(0);
        lineDataSet_invalidHr.setFillAlpha(65);
        lineDataSet_invalidHr.setFillColor(getResources().getColor(R.color.line_grey));
        lineDataSet_invalidHr.setHighlightEnabled(false);
        lineDataSet_invalidHr.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet_invalidHr.setHighLightColor(getResources().getColor(R.color.Gray));
        lineDataSet_invalidHr.setHighlightLineWidth(1);
        lineDataSet_invalidHr.setDrawValues(false);
        lineDataSet_invalidHr.setValueTextColor(color(R.attr.valueTextColor));
        lineDataSet_invalidHr.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> "  ");

        // Vibration marks at 30, the bottom of the HR axis, drawn as triangles with no label or
        // values.
        LineDataSet vibrateHr_dataSet = new LineDataSet(vibrateHr_values, "Vibration");
        vibrateHr_dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        vibrateHr_dataSet.setMode(LineDataSet.Mode.TRIANGLE);
        vibrateHr_dataSet.setDrawValues(false);
        vibrateHr_dataSet.setCircleRadius(0f);
        vibrateHr_dataSet.setLabel(null);
        vibrateHr_dataSet.setHighlightEnabled(false);
        vibrateHr_dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "  ";
            }
        });

        // Same order as the SpO2 data: valid line, hidden invalid points, vibration marks.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSetHr);
        dataSets.add(lineDataSet_invalidHr);
        dataSets.add(vibrateHr_dataSet);

        return new LineData(xVals, dataSets);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The search button toggles value display and highlighting on the charts, and swaps its
        // background drawable to show the state.
        if (id == R.id.btn_search) {
            searchClicked = !searchClicked;
            if (searchClicked)
                btn_search.setBackgroundResource(getDrawableResId(R.attr.btnSearchOn));
            else
                btn_search.setBackgroundResource(getDrawableResId(R.attr.btnSearchOff));
            initHighlight();
        } else if (id == R.id.lin_back) {
            finish();
        } else if (id == R.id.btn_share) {
            // Posts the same message as sharePic, so screenshot sharing always goes through the
            // handler.
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_SHARE_CLICKED);
        } else if (id == R.id.btn_command) {
            makeCommand();
        } else if (id == R.id.btn_about || id == R.id.help_o2score) {
            gotoHelp();
        }
    }

    private void gotoHelp() {
        SleepReportUtil.makeAbout(this);
    }

    /**
     * Shows the note editor, seeded with the note currently shown. Any dialog already under the
     * tag is removed in the same transaction so only one is open.
     */
    private void makeCommand() {
        FragmentManager m = getSupportFragmentManager();
        FragmentTransaction ft = m.beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("commandDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding the transaction to the back stack lets Back undo the dialog transaction.
        ft.addToBackStack(null);
        CommandDialog newFragment = CommandDialog.newInstance(tv_note_val.getText().toString());
        newFragment.show(ft, "commandDialog");
    }

    /**
     * Runs off the UI thread because of ThreadMode.BACKGROUND, so the database write does not
     * block the screen; view updates must be posted back.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCommandEvent(CommandEvent event) {
        final String note = event.getCommand();
        DbManager db = x.getDb(((BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication")).getDaoConfig());
        try {
            // Updates every SleepData row matching this device's serial and file name: stores the
            // note and clears mIsUploaded, then posts UploadDataEvent(true).
            db.update(SleepData.class,
                    WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN())
                            .and("mFileName", "=", fileName),
                    new KeyValue("note", note),
                    new KeyValue("mIsUploaded", false));
            EventBus.getDefault().post(new UploadDataEvent(true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The label update is posted through x.task() because this handler runs on a background
        // thread. It runs even when the database update threw, so the screen can show a note that
        // was not stored.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                tv_note_val.setText(note);
            }
        });
    }

    /**
     * Applies searchClicked to the SpO2 and HR charts. The movement chart instead flips its own
     * highlight flag on each call, so it stays in step only if it starts in the same state.
     */
    private void initHighlight() {
        if (mSpO2Chart.getData() != null) {
            mSpO2Chart.getData().setDrawValues(searchClicked);
            lineDataSet.setHighlightEnabled(searchClicked);
            lineDataSet_invalid.setHighlightEnabled(searchClicked);
            mSpO2Chart.invalidate();
        }
        if (mHrChart.getData() != null) {
            mHrChart.getData().setDrawValues(searchClicked);
            // Looks the HR sets up by label; getDataSetByLabel returning null for either label
            // would throw here.
            mHrChart.getData().getDataSetByLabel(getString(R.string.PR_chart), false)
                    .setHighlightEnabled(searchClicked);
            mHrChart.getData().getDataSetByLabel(" ", false)
                    .setHighlightEnabled(searchClicked);
            mHrChart.invalidate();
        }
        if (mMovementChart.getData() != null) {
            mMovementChart.getData()
                    .setHighlightEnabled(!mMovementChart.getData()
                            .isHighlightEnabled());
            mMovementChart.invalidate();
        }
    }

    /**
     * Set inside the post callback in onCreate so the charts are built at most once.
     */
    private boolean dataInited = false;

    /**
     * Posting to a new Handler (created on the UI thread) delays building until after the current
     * message finishes. The order is fixed: SpO2 first to fill xVals, then HR and movement, then
     * the shared touch listener.
     */
    private void drawCharts() {
        Handler handler = new Handler();
        handler.post(() -> {
            makeSpo2Wave();
            makeHrWave();
            makeMovementWave();
            setChartListener();
        });
    }

    /**
     * A single listener instance gets all three charts and their touch matrices and is attached to
     * each chart.
     */
    private void setChartListener() {
        if (mSpO2Chart == null || mMovementChart == null)
            return;
        MyBarLineChartTouchListener tl = new MyBarLineChartTouchListener(mHrChart, mSpO2Chart,
                mHrChart.getViewPortHandler().getMatrixTouch(),
                mSpO2Chart.getViewPortHandler().getMatrixTouch(),
                mMovementChart.getViewPortHandler().getMatrixTouch(),
                mMovementChart);
        mSpO2Chart.setOnTouchListener(tl);
        mHrChart.setOnTouchListener(tl);
        mMovementChart.setOnTouchListener(tl);
    }

    /**
     * Set from the measured SpO2 chart height; both gradient shaders span 0..height.
     */
    private int height;
    /**
     * Used only in the bound calculation in onCreate.
     */
    private int minHr = 35;
    /**
     * Passed to every getSimple* call and, with spacingMinute, sets the x-label and CSV time step:
     * 2 × 2 for labels, 1000 × 2 × 2 ms per CSV row.
     */
    private int step = 2;
    private int spacingMinute = 2;
    /**
     * Filled by makeSpo2Data and shared by the HR and movement data; entries are appended, never
     * cleared.
     */
    ArrayList<String> xVals = new ArrayList<>();

    /**
     * Fitness mode hides the sleep statistics panel and shows only the date and the note, which is
     * captioned with R.string.note.
     */
    private void showFitnessModeView(SleepDataItem mDataItem) {
        List<O2Item> list = mDataItem.getO2List();

        Date startDate = new Date(mDataItem.getStartTime());
        long endTime = mDataItem.getStartTime() + mDataItem.getRecordingTime() * 1000;
        Date endDate = new Date(endTime);
        String date = MyStringUtils.makeDateString(startDate);
        tv_data_date.setText(date);

        linMsgSleep.setVisibility(View.GONE);
        List<O2Item> tempList = new ArrayList<>();
        int sumAvHR = 0;
        for (O2Item item : list) {
            if (item.getHR() != 0xFFFF) {
                tempList.add(item);
                sumAvHR += item.getHR();
            }
        }
        if (tempList.size() != 0) {
            sumAvHR = sumAvHR / tempList.size();
        }

        // Without a connected-device record there is no serial to query by, so the note stays as
        // laid out.
        if (O2Constant.sO2Device == null)
            return;
        DbManager db = x.getDb(((BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication")).getDaoConfig());
        try {
            // Takes the first row matching serial and file name; a null note is shown as an empty
            // string.
            SleepData sleepData = db.selector(SleepData.class)
                    .where("mSN", "=", O2Constant.sO2Device.getSN())
                    .and("mFileName", "=", fileName).findFirst();
            tv_note.setText(R.string.note);
            if (sleepData != null) {
                String note = sleepData.getNote() == null ? "" : sleepData.getNote();
                tv_note_val.setText(note);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sleep mode returns before touching any view when there is no device record, so without it
     * the date and statistics stay unset.
     */
    private void showSleepModeView(SleepDataItem mDataItem) {
        if (O2Constant.sO2Device == null)
            return;
        List<O2Item> list = mDataItem.getO2List();

        Date startDate = new Date(mDataItem.getStartTime());
        long endTime = mDataItem.getStartTime() + mDataItem.getRecordingTime() * 1000;
        Date endDate = new Date(endTime);
        LogTool.d("recording time seconds--" + mDataItem.getRecordingTime() * 1000);
        String date = MyStringUtils.makeDateString(startDate);
        tv_data_date.setText(date);

        linMsgSleep.setVisibility(View.VISIBLE);
        // Masking with 0xFF reads the byte as unsigned, giving 0..255 even if the getter returns a
        // sign-extended negative.
        int odiDiv = mDataItem.getM4PercentODI() & 0xFF;
        // -1 from the item means no value, shown as "--"; otherwise the value is cast to int and
        // shown with a percent sign.
        avSpo2Val.setText(mDataItem.getAverageSPO2() == -1 ? "--" : (int) mDataItem.getAverageSPO2() + "%");
        if (mDataItem.getRecordingTime() < 3600) {
            LogTool.d(mDataItem.getRecordingTime() / 3600d + "---> recording time to hour");
        } else {
            odiDiv = odiDiv > 250 ? 250 : odiDiv;
            Double temp = odiDiv / (mDataItem.getRecordingTime() / 3600d);
            LogTool.d(mDataItem.getRecordingTime() / 3600d + "---> recording time to hour");
            DecimalFormat df = new DecimalFormat("0.0");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(symbols);
        }
        List<O2Item> tempList = new ArrayList<>();
        int sumAvHR = 0;
        for (O2Item item : list) {
            if (item.getHR() != 0xFFFF) {
                tempList.add(item);
                sumAvHR += item.getHR();
            }
        }
        // The average pulse skips 0xFFFF readings and uses integer division, e.g. 60, 62, 65 gives
        // 187/3 = 62. If every reading is invalid, the placeholder string is shown.
        if (tempList.size() != 0) {
            sumAvHR = sumAvHR / tempList.size();
            avHRVal.setText(sumAvHR + "");
        } else {
            avHRVal.setText(R.string.useless_val);
        }
        lowSpo2Val.setText(mDataItem.getLowestSPO2() == -1 ? "--" : (int) mDataItem.getLowestSPO2() + "%");
        tvHighSpO2Val.setText(mDataItem.getHighestSPO2() == -1 ? "--" : (int) mDataItem.getHighestSPO2() + "%");
        // The lowest pulse shows "--" for either -1 or 0xFFFF; the highest checks only -1.
        tvLowHrVal.setText(mDataItem.getLowestHR() == -1 || mDataItem.getLowestHR() == 0xFFFF ? "--" : mDataItem.getLowestHR() + "");
        tvHighHrVal.setText(mDataItem.getHighestHR() == -1 ? "--" : mDataItem.getHighestHR() + "");
        // The values 255 and 65535 are shown as "--"; anything else is formatted by
        // MyStringUtils.secondToMinute.
        durationVal.setText(mDataItem.getLowSPO2Time() == 255 ? "--" : MyStringUtils.secondToMinute(mDataItem.getLowSPO2Time()));
        sleepTimeVal.setText(mDataItem.getRecordingTime() == 65535 ? "--" : MyStringUtils.secondToMinute(mDataItem.getRecordingTime()));

        // Same lookup as in fitness mode, but the caption uses the sleep-note string.
        DbManager db = x.getDb(((BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication")).getDaoConfig());
        try {
            SleepData sleepData = db.selector(SleepData.class)
                    .where("mSN", "=", O2Constant.sO2Device.getSN())
                    .and("mFileName", "=", fileName).findFirst();
            tv_note.setText(R.string.sleep_note);
            if (sleepData != null) {
                String note = sleepData.getNote() == null ? "" : sleepData.getNote();
                tv_note_val.setText(note);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only these five views get the click listener.
     */
    private void initListener() {
        btn_search.setOnClickListener(this);
        lin_back.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_command.setOnClickListener(this);
        btn_about.setOnClickListener(this);
    }
}
