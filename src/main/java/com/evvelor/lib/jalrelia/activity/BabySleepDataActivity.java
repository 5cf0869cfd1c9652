/*
 * Shows one recorded session from a connected oximetry device: summary values, a note stored in a
 * local database, and three charts (SpO2, heart rate, movement), with sharing as a screenshot or a
 * CSV file. onCreate binds the views and calls initData, which takes the shared
 * SleepDataGlobals.curItem, fills the text fields and writes the raw buffer to a file. After
 * layout, a posted runnable records the chart height and builds the charts once. makeSpo2Wave must
 * run before makeHrWave and makeMovementWave, because its data builder fills timeList and xVals,
 * which the other two charts use as x labels. Note edits come back as a CommandEvent on a
 * background thread and are written to the database.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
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
import com.evvelor.baselib.tools.AppManager;
import com.evvelor.lib.jalrelia.R;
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
import com.evvelor.lib.jalrelia.utils.CustomerUtil;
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
 * Implements View.OnClickListener so that one onClick method serves every button registered in
 * initListener. shareCsv and sharePic override share hooks declared in O2BaseActivity.
 */
public class BabySleepDataActivity extends O2BaseActivity implements View.OnClickListener {
    @BindView(R.id.lin_back)
    LinearLayout lin_back;
    @BindView(R.id.tv_data_date)
    TextView tv_data_date;
    @BindView(R.id.tv_note_val)
    TextView tv_note_val;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.spo2Chart)
    SpO2Chart mSpO2Chart;
    @BindView(R.id.hr_chart)
    HrChart mHrChart;
    @BindView(R.id.movement_chart)
    MovementChart mMovementChart;
    @BindView(R.id.btn_command)
    Button btn_command;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.btn_about)
    Button btn_about;
    @BindView(R.id.lin_msg_sleep)
    LinearLayout linMsgSleep;
    @BindView(R.id.av_spo2_val)
    TextView avSpo2Val;
    @BindView(R.id.av_hr_val)
    TextView avHRVal;
    @BindView(R.id.low_spo2_val)
    TextView lowSpo2Val;
    @BindView(R.id.sleep_time_val)
    TextView sleepTimeVal;
    @BindView(R.id.duration_val)
    TextView durationVal;
    @BindView(R.id.tv_high_hr_val)
    TextView tvHighHrVal;
    @BindView(R.id.tv_low_hr_val)
    TextView tvLowHrVal;
    @BindView(R.id.tv_high_spo2_val)
    TextView tvHighSpO2Val;


    /**
     * Flipped by the search button; initHighlight reads it to turn value labels and tap
     * highlighting on or off on the SpO2 and HR charts.
     */
    boolean searchClicked = false;
    private Context context;
    /**
     * Taken from SleepDataGlobals.curItem in initData. The chart data builders return null when it
     * is null, which leaves that chart with no data.
     */
    private SleepDataItem mDataItem;
    /**
     * Read from the intent extra "fileName". It is the name of the raw-buffer file and, together
     * with the device serial, the key of this session's SleepData row.
     */
    private String fileName;
    private static final float LINE_WIDTH = 1.25f;
    /**
     * Measured SpO2 chart height in pixels, set by the post-layout runnable. The SpO2 and HR
     * gradients run from y 0 to this value, so it must be set before drawCharts runs; otherwise
     * the gradient has zero length.
     */
    private int height;
    private static final int MSG_INIT_DATA = 1;
    private static final int BITMAP_CONVERTED = 3;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * its messages run on the UI thread. Share requests from both the button and sharePic go
     * through here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_INIT_DATA:
                    initData();
                    break;
                case O2Constant.MSG_SHARE_CLICKED:
                    // share clicked
                    showBottomDialog();
                    break;
                case BITMAP_CONVERTED:
                    // Shares the bitmap field, so that field must be assigned before
                    // BITMAP_CONVERTED is sent. The progress dialog is dismissed after the share
                    // call returns.
                    ShareUtils.shareToNet(context, bitmap);
                    JProgressDialog.cancel();
                    break;
            }
        }
    };

    /**
     * Takes the decor view's drawing cache and crops away the strip above the visible frame. With
     * a 1080x2340 display and a top inset of 80, the result is 1080x2260, starting at y 80.
     * Bitmap.createBitmap throws IllegalArgumentException if the display size is larger than the
     * cached bitmap.
     */
    private Bitmap getViewToBitmap() {
        View decor = getWindow().getDecorView();
        decor.setDrawingCacheEnabled(true);
        decor.buildDrawingCache();
        Bitmap bitmap = decor.getDrawingCache();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        LogTool.d("report height status" + statusBarHeight);
        WindowManager windowManager = getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        defaultDisplay.getSize(outPoint);
        int x = outPoint.x;
        int y = outPoint.y;
        LogTool.d(x + "--report height size" + y);
        return Bitmap.createBitmap(bitmap, 0, statusBarHeight, x, y
                - statusBarHeight);
    }

    Bitmap bitmap;
    /**
     * Set inside the layout runnable just before drawCharts, so the charts are built at most once
     * for this activity.
     */
    private boolean dataInited = false;
    /**
     * Lower heart-rate bound used in the layout ratio in onCreate. With 40, the ratio is (150 -
     * 40) / 120 ≈ 0.917.
     */
    private int minHr = 40;
    /**
     * Sampling step passed to the getSimple* lists in shareCsv. The CSV rows it produces are
     * spaced 4000 ms apart.
     */
    private int step = 2;
    private int spacingMinute = 2;
    /**
     * Long-form time labels, one per SpO2 sample, appended by setTimeData. They become the x
     * labels of the movement bar chart.
     */
    private ArrayList<String> xVals = new ArrayList<>();

    /**
     * Resolved from the theme once in onCreate and applied to axis and legend text on all three
     * charts.
     */
    int labelColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(Locale.getDefault().getLanguage() + "Locale-----");
        context = this;
        // The theme must be applied before setContentView so that inflated views, and the theme
        // attributes read later through color(...), pick it up.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_baby_sleep_data);
        // Binding must come before any use of the @BindView fields; initListener, initView and
        // initData all touch them.
        ButterKnife.bind(this);
        initNavBar();
        labelColor = color(R.attr.labelColor);
        // Registration lets onCommandEvent receive CommandEvent. onDestroy unregisters.
        EventBus.getDefault().register(this);
        AppManager.getInstance().addActivity(this);
        O2Constant.initStatusBar(BabySleepDataActivity.this);
        initListener();
        initView();
        initSerialsPref();
        // Runs before layout, so the text fields are filled at once. Chart building waits for the
        // post below because it needs the measured chart height.
        initData();
        // The runnable runs after the chart has been laid out, so getMeasuredHeight returns its
        // real size rather than 0.
        mSpO2Chart.post(() -> {
            mSpO2Chart.getHeight();
            mSpO2Chart.getWidth();
            int measuredHeight = mSpO2Chart.getMeasuredHeight();
            // keep the chart height for the gradient shaders
            setLineChartHeight(measuredHeight);
            // Example with a measured height of 600: ratio ≈ 0.917, spacing 450, hidden 482,
            // spaceTop ≈ 516.8, bound ≈ 0.861, and VibratiobMarkHeight ≈ 482 × 0.083 ≈ 40.2.
            float ratio = (150 - minHr) / 120.0f;
            int spacing = measuredHeight - 150;
            float hidden = spacing + 32;
            float spaceTop = hidden * ratio + 75;
            bound = spaceTop / measuredHeight;
            // Stored in the PhoneGlobal static field, so every reader sees the value from the most
            // recent measurement.
            PhoneGlobal.VibratiobMarkHeight = hidden * (1.0f - ratio);
            float vibeMarkHeight = PhoneGlobal.VibratiobMarkHeight;
            LogTool.d(vibeMarkHeight + " -- vibeMarkHeight-- LineChart height --" + measuredHeight);

            // drawCharts is reached only after setLineChartHeight has stored the height that both
            // gradient shaders need.
            if (!dataInited) {
                dataInited = true;
                drawCharts();
            }
        });
        // setTimeData appends to timeList, so the list must exist before drawCharts' runnable
        // runs. This line runs synchronously in onCreate, ahead of both posted runnables.
        if (timeList == null) {
            timeList = new ArrayList<>();
        }
    }

    private void initSerialsPref() {
        CustUtils.getMedCert();
    }

    private void initNavBar() {
        // SYSTEM_UI_FLAG_LAYOUT_STABLE keeps the layout insets fixed when the system bars show or
        // hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Fraction of the SpO2 chart height, computed in the layout runnable (about 0.861 for a 600 px
     * chart).
     */
    float bound;
    /**
     * Session score times 0.1, set in showSleepModeView; a stored 85 becomes 8.5.
     */
    float o2ScoreGlobal;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns the share button back on each time the activity returns to the foreground.
        btn_share.setClickable(true);
        btn_share.setEnabled(true);
    }

    /**
     * Loads the current session and fills the summary views. getIntent().getExtras() must be
     * non-null; otherwise getString throws a NullPointerException. When the global item is null,
     * nothing is shown and no file is written.
     */
    private void initData() {
        mDataItem = SleepDataGlobals.curItem;
        // Read before the null check, so later database lookups still have the key.
        fileName = getIntent().getExtras().getString("fileName");
        if (mDataItem == null) {
            return;
        }
        // Device mode 0 selects the sleep summary. Any other value selects the fitness layout,
        // which hides the sleep summary panel.
        if (mDataItem.getDeviceMode() == 0) {
            showSleepModeView(mDataItem);
        } else {
            showFitnessModeView(mDataItem);
        }
        // Writes the item's raw buffer to O2Constant.dir under the intent's file name each time
        // initData gets this far.
        FileDriver.write(O2Constant.dir, fileName, mDataItem.getBuf());
    }

    /**
     * Sets up the movement bar chart. Both y axes are fixed at 0–255, x labels sit at the bottom,
     * and zooming is horizontal only because y scaling is disabled. Its data comes from
     * makeMovementData, which needs xVals already filled by makeSpo2Data.
     */
    private void makeMovementWave() {
        mMovementChart.setDescription("");
        mMovementChart.setDescriptionColor(getResources().getColor(R.color.line_grey));
        mMovementChart.setDescriptionTextSize(12f);
        mMovementChart.setNoDataTextDescription(getResources().getString(R.string.no_data));
        mMovementChart.setDrawBarShadow(false);
        mMovementChart.setDoubleTapToZoomEnabled(false);
        mMovementChart.setHighlightPerDragEnabled(true);
        // enable touch gestures
        mMovementChart.setTouchEnabled(true);
        // enable scaling and dragging
        mMovementChart.setDragEnabled(true);
        mMovementChart.setScaleEnabled(true);
        mMovementChart.setScaleYEnabled(false);
        // The renderer's paint is passed as the hardware layer paint for this chart.
        Paint paint = mMovementChart.getRenderer().getPaintRender();
        mMovementChart.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        mMovementChart.setDrawBorders(true);
        mMovementChart.setBorderColor(getResources().getColor(R.color.line_grey));
        mMovementChart.setBorderWidth(0.5f);
        mMovementChart.setDrawGridBackground(false);
        XAxis xAxis = mMovementChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(labelColor);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getResources().getColor(R.color.line_grey));

        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        xAxis.setDrawLabels(true);
        //*** Y-Axis左轴
        YAxis yl = mMovementChart.getAxisLeft();
        yl.setEnabled(true);
        yl.setDrawGridLines(false);
        yl.setGranularityEnabled(false);
        yl.setDrawAxisLine(false);
        yl.setAxisMaxValue(255);
        yl.setAxisMinValue(0);
        yl.setMaxWidth(30);
        yl.setMinWidth(30);
        // Label text is a fixed run of spaces, so the axis draws no numbers but keeps the 30 px
        // width also set on the SpO2 and HR left axes.
        yl.setValueFormatter((value, yAxis) -> "         ");
        // ***Y-Axis右轴
        YAxis yr = mMovementChart.getAxisRight();
        yr.setEnabled(true);
        yr.setDrawGridLines(false);
        yr.setGranularityEnabled(false);
        yr.setDrawAxisLine(false);
        yr.setAxisMaxValue(255);
        yr.setAxisMinValue(0);
        // Right-axis labels are also replaced with spaces, so no numbers appear on either side.
        yr.setValueFormatter((value, yAxis) -> "       ");

        // ***数据
        BarData mBarData = makeMovementData();
        mMovementChart.setData(mBarData);
        mMovementChart.animateX(300);
        // ***Legend图例说明***
        Legend l = mMovementChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        // A form size of 0 means no colour swatch is drawn, so the legend shows its label text
        // only.
        l.setFormSize(0);
        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.light_blue));
        l.setComputedColors(colors);
        l.setTextSize(13f);
        l.setTextColor(labelColor);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mMovementChart.invalidate();
    }

    /**
     * Builds one bar per sample from data channel 2, with the sample index as the x position.
     * Negative readings are drawn as 0; for example, -1 becomes an empty bar at that index.
     * Returns null when there is no item or no list.
     */
    private BarData makeMovementData() {
        if (mDataItem == null) {
            return null;
        }
        List<Integer> movementList = mDataItem.getAllDataList(2);
        if (movementList == null) {
            return null;
        }
        ArrayList<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < movementList.size(); i++) {
            float value = movementList.get(i);
            if (movementList.get(i) < 0) {
                value = 0;
            }
            yVals.add(new BarEntry(value, i));
        }
        BarDataSet dataSet;
        dataSet = new BarDataSet(yVals, getResources().getString(R.string.motion));
        dataSet.setColor(getResources().getColor(R.color.chart_motion));
        dataSet.setBarSpacePercent(5);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(false);
        dataSet.setBarShadowColor(getResources().getColor(R.color.chart_motion));

        // Pairs the single bar set with xVals, so the bar count should match the number of SpO2
        // samples that produced those labels.
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet); // add the datasets
        // create a data object with the datasets
        return new BarData(xVals, dataSets);
    }

    /**
     * Description:charts paint setting
     */
    private void makeSpo2Wave() {
        // Sets up the SpO2 chart on a fixed 70–100 scale. Four forced labels give 70, 80, 90 and
        // 100, because (100 − 70) / 3 = 10. Numbers appear on the left axis only. The line colour
        // comes from a vertical gradient set on the renderer's paint.
        mSpO2Chart.setDescription("");
        mSpO2Chart.setDescriptionColor(getResources().getColor(R.color.line_grey));
        mSpO2Chart.setDescriptionTextSize(12f);
        mSpO2Chart.setNoDataTextDescription(getResources().getString(R.string.no_data));
        mSpO2Chart.setDoubleTapToZoomEnabled(false);
        mSpO2Chart.setHighlightPerDragEnabled(true);
        // enable touch gestures
        mSpO2Chart.setTouchEnabled(true);
        // enable scaling and dragging
        mSpO2Chart.setDragEnabled(true);
        mSpO2Chart.setScaleEnabled(true);
        mSpO2Chart.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mSpO2Chart.setDrawBorders(true);
        mSpO2Chart.setBorderColor(getResources().getColor(R.color.line_grey));
        mSpO2Chart.setBorderWidth(0.5f);
        // ***轴设置
        XAxis xAxis = mSpO2Chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(labelColor);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getResources().getColor(R.color.line_grey));

        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        // X labels are blanked here; the time labels are not shown on this chart.
        xAxis.setValueFormatter((value, index, viewPortHandler) -> "     ");
        //*** Y-Axis左轴
        YAxis yl = mSpO2Chart.getAxisLeft();
        yl.setTextColor(labelColor);
        yl.setDrawGridLines(true);
        yl.setGranularityEnabled(true);
        yl.setAxisMaxValue(100);
        yl.setAxisMinValue(70);
        yl.setDrawAxisLine(true);
        yl.setLabelCount(4, true);
        yl.setMaxWidth(30);
        yl.setMinWidth(30);
        yl.setGridColor(getResources().getColor(R.color.line_grey));
        yl.setAxisLineColor(getResources().getColor(R.color.line_grey));

        // Casts to int and pads with two spaces, so 90.0 is drawn as "  90".
        yl.setValueFormatter((value, yAxis) -> "  " + (int) value);
        // ***Y-Axis右轴
        YAxis yr = mSpO2Chart.getAxisRight();
        yr.setTextColor(labelColor);
        yr.setDrawGridLines(true);
        yr.setGranularityEnabled(false);
        yr.setAxisMaxValue(100);
        yr.setAxisMinValue(70);
        yr.setDrawAxisLine(true);
        yr.setLabelCount(4, true);
        yr.setGridColor(getResources().getColor(R.color.line_grey));
        yr.setAxisLineColor(getResources().getColor(R.color.line_grey));
        yr.setValueFormatter((value, yAxis) -> "       ");
        // the last entry is already a resolved color, the others are resource ids
        int[] colors = {R.color.baby_green, R.color.baby_green, R.color.baby_yellow, R.color.baby_yellow, R.color.baby_red, R.color.baby_red, color(R.attr.vibeMarkColor)};
        int[] spo2Array = {70, 80, 85, 90, 95, 100};
        // Resolves every entry except the last, because that one is already a colour value from
        // the theme.
        for (int i = 0; i < colors.length; i++) {
            if (i != colors.length - 1) {
                colors[i] = getResources().getColor(colors[i]);
            }
        }
        float[] colorPositions = new float[colors.length];
        for (int i = 0; i < spo2Array.length - 1; i++) {
            // Stop i is (100 − spo2Array[5 − i]) / 30, measured from the top. This gives 0, 0.167,
            // 0.333, 0.5 and 0.667 for 100, 95, 90, 85 and 80, so the top runs green, turns yellow
            // near 90–85, and turns red from 80 down.
            colorPositions[i] = (float) (((spo2Array[spo2Array.length - 1] - spo2Array[spo2Array.length - 1 - i]) * 1.0 / (spo2Array[spo2Array.length - 1] - spo2Array[0])));
            LogTool.wtf(this, colorPositions[i] + "--colorPositions");
        }
        // The last two stops are fixed 0.001 apart, so the gradient switches sharply from red to
        // vibeMarkColor at that point instead of blending.
        colorPositions[colorPositions.length - 2] = 0.861f;
        colorPositions[colorPositions.length - 1] = 0.862f;
        LogTool.d("Spo2 LineChart height --" + height);
        // The gradient runs from y 0 to the stored chart height, not the plot area. CLAMP repeats
        // the end colours beyond the two ends.
        mSpO2Chart.getRenderer().getPaintRender().setShader(new LinearGradient(0, 0, 0, height, colors, colorPositions, Shader.TileMode.CLAMP));
        // ***数据
        LineData mLineData = makeSpo2Data();
        mSpO2Chart.setData(mLineData);
        //设置spo2 markerView
        SpO2MarkerView spO2MarkerView = new SpO2MarkerView(this, R.layout.spo2_marker_view, mSpO2Chart.getLineData());
        mSpO2Chart.setMarkerView(spO2MarkerView);
        mSpO2Chart.animateX(300);
        // ***Legend图例说明***
        Legend l = mSpO2Chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(0);
        l.setTextSize(13f);
        l.setTextColor(labelColor);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mSpO2Chart.invalidate();
    }

    /**
     * The main and invalid SpO2 sets are kept as fields because initHighlight toggles their
     * highlighting later. lineDataSet1 holds the vibration markers.
     */
    LineDataSet lineDataSet;
    LineDataSet lineDataSet_invalid;
    LineDataSet lineDataSet1;
    private ArrayList<String> timeList;

    /**
     * Builds the SpO2 line data from channel 0. It is the first chart builder to run and calls
     * setTimeData, which fills both x-label lists, one label per SpO2 sample.
     */
    private LineData makeSpo2Data() {
        if (mDataItem == null) {
            return null;
        }
        List<Integer> o2List = mDataItem.getAllDataList(0);
        if (o2List == null) {
            return null;
        }
        com.evvelor.baselib.utils.LogUtils.e("o2List：" + o2List.size());
        setTimeData(o2List);

        ArrayList<Entry> yVals = new ArrayList<>();
        ArrayList<Entry> yVals_invalid = new ArrayList<>();
        for (int i = 0; i < o2List.size(); i++) {
            // A value of -1 marks a missing reading. It goes into the hidden set at 90 so that its
            // index is still recorded, while the visible line gets no point there.
            if (o2List.get(i) == -1) {
                yVals_invalid.add(new Entry(90, i, "invalid_mark"));
            } else {
                yVals.add(new Entry(o2List.get(i), i, "valid_mark"));
            }
        }


        // Vibration flags for the SpO2 channel, read by sample index. This list must have at least
        // o2List.size() entries, or get(i) throws.
        List<Boolean> vibrateList = mDataItem.getAllVibrate(true);
        ArrayList<Entry> vibrateEntries = new ArrayList<>();
        for (int i = 0; i < o2List.size(); i++) {
            boolean vibrate = vibrateList.get(i);
            if (vibrate) {
                // 70 is the axis minimum, so the markers sit on the bottom edge of the chart.
                vibrateEntries.add(new Entry(70, i, "vibrate_mark"));
            }
        }
        // create a dataset and give it a type
        lineDataSet = new LineDataSet(yVals, getString(R.string.oxygen).concat("(%)"));

        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet.setCircleColor(getResources().getColor(R.color.line_grey));//圈颜色
        lineDataSet.setLineWidth(LINE_WIDTH);//线宽
        lineDataSet.setCircleSize(0f);
        lineDataSet.setFillAlpha(65);
        lineDataSet.setFillColor(getResources().getColor(R.color.line_grey));
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.Gray));//设置点击某个点时，横竖线的颜色
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextColor(color(R.attr.valueTextColor));// 显示的字体颜色
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                            ViewPortHandler viewPortHandler) {
                // Drops the fraction, so 96.0 is drawn as "96".
                return "" + (int) value;
            }
        });
        lineDataSet_invalid = new LineDataSet(yVals_invalid, getString(R.string.O2_chart));
        lineDataSet_invalid.setVisible(false);
        // When there is at least one valid reading, the hidden set's label becomes a single space.
        // When every reading is invalid, it keeps the O2_chart label.
        if (!yVals.isEmpty()) lineDataSet_invalid.setLabel(" ");
        lineDataSet_invalid.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet_invalid.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet_invalid.setCircleColor(getResources().getColor(R.color.line_grey));//圈颜色
        lineDataSet_invalid.setLineWidth(LINE_WIDTH);//线宽
        lineDataSet_invalid.setCircleSize(0f);
        lineDataSet_invalid.setFillAlpha(65);

        lineDataSet_invalid.setFillColor(getResources().getColor(R.color.line_grey));
        lineDataSet_invalid.setHighlightEnabled(false);
        lineDataSet_invalid.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet_invalid.setHighLightColor(getResources().getColor(R.color.Gray));//设置点击某个点时，横竖线的颜色
        lineDataSet_invalid.setHighlightLineWidth(1f);
        lineDataSet_invalid.setDrawValues(false);
        lineDataSet_invalid.setValueTextColor(color(R.attr.valueTextColor));// 显示的字体颜色
        lineDataSet_invalid.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                            ViewPortHandler viewPortHandler) {
                return "  ";
            }
        });
        //点
        lineDataSet1 = new LineDataSet(vibrateEntries, "Vibration");
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        // TRIANGLE is a drawing mode of the charting library's LineDataSet.Mode as used in this
        // project; it draws the vibration points as markers.
        lineDataSet1.setMode(LineDataSet.Mode.TRIANGLE);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setCircleRadius(0f);
        lineDataSet1.setLabel(null);
        //不开启点击等显示
        lineDataSet1.setHighlightEnabled(false);
        lineDataSet1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                            ViewPortHandler viewPortHandler) {
                return " ";
            }
        });

        // Set order is valid, invalid, vibration. All three share timeList as their x labels.
        ArrayList<ILineDataSet> lineDataSets1 = new ArrayList<ILineDataSet>();
        lineDataSets1.add(lineDataSet); // add the datasets
        lineDataSets1.add(lineDataSet_invalid); // add the datasets
        lineDataSets1.add(lineDataSet1); // add the datasets
        return new LineData(timeList, lineDataSets1);
    }

    /**
     * Creates a single listener that holds all three charts and their viewport touch matrices, and
     * installs it on each chart. It installs nothing if the SpO2 or movement chart is missing.
     */
    private void setChartListener() {
        if (mSpO2Chart == null || mMovementChart == null) {
            return;
        }
        MyBarLineChartTouchListener myBarLineChartTouchListener =
                new MyBarLineChartTouchListener(mHrChart, mSpO2Chart, mHrChart.getViewPortHandler().getMatrixTouch(),
                        mSpO2Chart.getViewPortHandler().getMatrixTouch(),
                        mMovementChart.getViewPortHandler().getMatrixTouch(),
                        mMovementChart);
        mSpO2Chart.setOnTouchListener(myBarLineChartTouchListener);
        mHrChart.setOnTouchListener(myBarLineChartTouchListener);
        mMovementChart.setOnTouchListener(myBarLineChartTouchListener);
    }


    /**
     * Sets up the HR chart on 30–250. Five forced labels give 30, 85, 140, 195 and 250, because
     * (250 − 30) / 4 = 55. The top label gets the R.string.low text as a prefix, and the right
     * axis shows blanks.
     */
    private void makeHrWave() {
        mHrChart.setDescription("");
        mHrChart.setDescriptionColor(getResources().getColor(R.color.line_grey));
        mHrChart.setDescriptionTextSize(12f);
        mHrChart.setNoDataTextDescription(getResources().getString(R.string.no_data));
        mHrChart.setNoDataText("");
        mHrChart.setDoubleTapToZoomEnabled(false);
        mHrChart.setHighlightPerDragEnabled(true);
        // enable touch gestures
        mHrChart.setTouchEnabled(true);
        // enable scaling and dragging
        mHrChart.setDragEnabled(true);
        mHrChart.setScaleEnabled(true);

        // This renderer paint is used as the layer paint and, further down, receives the gradient
        // shader.
        Paint paint = mHrChart.getRenderer().getPaintRender();
        mHrChart.setLayerType(View.LAYER_TYPE_HARDWARE, paint);

        mHrChart.setDrawBorders(true);
        mHrChart.setBorderColor(getResources().getColor(R.color.line_grey));
        mHrChart.setBorderWidth(0.5f);
        // ***轴设置
        XAxis xAxis = mHrChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(labelColor);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getResources().getColor(R.color.line_grey));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        xAxis.setValueFormatter((value, index, viewPortHandler) -> "     ");
        //*** Y-Axis左轴
        YAxis yl = mHrChart.getAxisLeft();
        yl.setTextColor(labelColor);
        yl.setDrawGridLines(true);
        yl.setGranularityEnabled(true);
        yl.setAxisMaxValue(250);
        yl.setAxisMinValue(30);
        yl.setDrawAxisLine(true);
        yl.setGridColor(getResources().getColor(R.color.line_grey));
        yl.setAxisLineColor(getResources().getColor(R.color.line_grey));
        yl.setLabelCount(5, true);

        yl.setMaxWidth(30);
        yl.setMinWidth(30);
        // The exact match on 250 hits only the forced top label.
        yl.setValueFormatter((value, yAxis) ->
                value == 250 ? getResources().getString(R.string.low) + (int) value : (int) value + "");
        // ***Y-Axis右轴
        YAxis yr = mHrChart.getAxisRight();
        yr.setTextColor(labelColor);
        yr.setDrawGridLines(true);
        yr.setGranularityEnabled(false);
        yr.setAxisMaxValue(250);
        yr.setAxisMinValue(30);
        yr.setDrawAxisLine(true);
        yr.setGridColor(getResources().getColor(R.color.line_grey));
        yr.setAxisLineColor(getResources().getColor(R.color.line_grey));
        yr.setLabelCount(5, true);
        yr.setValueFormatter((value, yAxis) -> "       ");
        // Ten colour stops matched to hrArray: red, yellow, green, yellow, red from top to bottom,
        // in pairs.
        int[] colors = {R.color.baby_red, R.color.baby_red, R.color.baby_yellow, R.color.baby_yellow, R.color.baby_green, R.color.baby_green, R.color.baby_yellow, R.color.baby_yellow, R.color.baby_red, R.color.baby_red};
        int[] hrArray = {30, 60, 65, 70, 95, 150, 190, 205, 215, 250};
        for (int i = 0; i < colors.length; i++) {
            colors[i] = getResources().getColor(colors[i]);
        }
        float[] colorPositions = new float[colors.length];
        for (int i = 0; i < hrArray.length; i++) {
            // Stop i is (250 − hrArray[9 − i]) / 220. This gives 0, 0.159, 0.205, 0.273, 0.455,
            // 0.705, 0.818, 0.841, 0.864 and 1.0 for 250 down to 30. So the band is green between
            // 150 and 95 and red above 215 or below 60.
            colorPositions[i] = (float) (((hrArray[hrArray.length - 1] - hrArray[hrArray.length - 1 - i]) * 1.0 / (hrArray[hrArray.length - 1] - hrArray[0])));
        }
        paint.setShader(new LinearGradient(0, 0, 0, height, colors, colorPositions, Shader.TileMode.CLAMP));
        // ***数据
        LineData mLineData = makeHrData();
        mHrChart.setData(mLineData);
        //设置hr markerView
        HrMarkerView hrMarkerView = new HrMarkerView(this, R.layout.hr_marker_view, mHrChart.getLineData());
        mHrChart.setMarkerView(hrMarkerView);
        mHrChart.animateX(300);
        // ***Legend图例说明***
        Legend l = mHrChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(0);
        l.setTextSize(13f);
        l.setTextColor(labelColor);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mHrChart.invalidate();
    }

    /**
     * Builds the HR line data from channel 1. The value 65535 marks a missing reading and goes
     * into a hidden set at 120. Any other value above 150 is plotted at 150, but the entry keeps
     * the original reading as its data.
     */
    private LineData makeHrData() {
        if (mDataItem == null) {
            return null;
        }
        List<Integer> hrList = mDataItem.getAllDataList(1);
        if (hrList == null) {
            return null;
        }
        ArrayList<Entry> yVals = new ArrayList<>();
        ArrayList<Entry> yVals_invalid = new ArrayList<>();
        for (int i = 0; i < hrList.size(); i++) {
            int fromNetHr = hrList.get(i);
            float value = hrList.get(i);

            if (hrList.get(i) == 65535) {
                yVals_invalid.add(new Entry(120, i, "invalid_mark"));
            } else {
                // Example: a reading of 180 is drawn at 150, while the entry's data stays 180.
                if (hrList.get(i) > 150) {
                    value = 150;
                }
                yVals.add(new Entry(value, i, fromNetHr));
            }
        }

        // Vibration flags for the HR channel. This list must have at least hrList.size() entries.
        List<Boolean> vibrateList = mDataItem.getAllVibrate(false);
        ArrayList<Entry> vibrateEntries = new ArrayList<>();
        for (int i = 0; i < hrList.size(); i++) {
            boolean vibrate = vibrateList.get(i);
            if (vibrate) {
                // 30 is the axis minimum, so these markers sit on the bottom edge of the HR chart.
                vibrateEntries.add(new Entry(30, i, "vibrate_mark"));
            }
        }


        LineDataSet lineDataSet;
        lineDataSet = new LineDataSet(yVals, getString(R.string.Pulse_Rate));
        // The valid HR line uses the right axis while the other sets use the left. Both axes span
        // 30–250, so their positions match.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet.setCircleColor(getResources().getColor(R.color.line_grey));//圈颜色
        lineDataSet.setLineWidth(LINE_WIDTH);//线宽
        lineDataSet.setCircleSize(0f);
        lineDataSet.setFillAlpha(65);
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.Gray));//设置点击某个点时，横竖线的颜色
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextColor(color(R.attr.valueTextColor));// 显示的字体颜色
//线内部的填充颜色
        lineDataSet.setFillColor(getResources().getColor(R.color.line_grey));
        // The label shows the entry's stored reading, so a point clipped to 150 still reads 180.
        lineDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> entry.getData().toString());

        LineDataSet lineDataSet_Invalid;
        lineDataSet_Invalid = new LineDataSet(yVals_invalid, "invalid_hr");
        lineDataSet_Invalid.setVisible(false);
        // initHighlight looks up this set by the single-space label.
        lineDataSet_Invalid.setLabel(" ");
        lineDataSet_Invalid.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet_Invalid.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet_Invalid.setCircleColor(getResources().getColor(R.color.line_grey));//圈颜色
        lineDataSet_Invalid.setLineWidth(LINE_WIDTH);//线宽
        lineDataSet_Invalid.setCircleSize(0f);
        lineDataSet_Invalid.setFillAlpha(65);
        lineDataSet_Invalid.setFillColor(getResources().getColor(R.color.line_grey));
        lineDataSet_Invalid.setHighlightEnabled(false);
        lineDataSet_Invalid.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet_Invalid.setHighLightColor(getResources().getColor(R.color.Gray));//设置点击某个点时，横竖线的颜色
        lineDataSet_Invalid.setHighlightLineWidth(1f);
        lineDataSet_Invalid.setDrawValues(false);
        lineDataSet_Invalid.setValueTextColor(color(R.attr.valueTextColor));// 显示的字体颜色
        lineDataSet_Invalid.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                            ViewPortHandler viewPortHandler) {
                return "  ";
            }
        });
        //点
        LineDataSet lineDataSet3 = new LineDataSet(vibrateEntries, "Vibration");
        lineDataSet3.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet3.setMode(LineDataSet.Mode.TRIANGLE);
        lineDataSet3.setDrawValues(false);
        lineDataSet3.setCircleRadius(0f);
        lineDataSet3.setLabel(null);
        //不开启点击等显示
        lineDataSet3.setHighlightEnabled(false);
        lineDataSet3.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                            ViewPortHandler viewPortHandler) {
                return "  ";
            }
        });
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(lineDataSet);
        dataSets.add(lineDataSet_Invalid);
        dataSets.add(lineDataSet3);
        // Set order is valid, invalid, vibration, on the same timeList labels as the SpO2 chart.
        return new LineData(timeList, dataSets);
    }

    /**
     * Description:show sleepMode view
     */
    private void showSleepModeView(SleepDataItem item) {
        // Without a device, nothing in this view is filled, because the database lookup below
        // needs its serial.
        if (O2Constant.sO2Device == null) {
            return;
        }
        List<O2Item> list = item.getO2List();
        Date d1 = new Date(item.getStartTime());
        Date d2 = new Date(item.getStartTime() + item.getRecordingTime() * 1000);
        LogTool.d("recording time seconds--" + item.getRecordingTime() * 1000);
        String dateStr = MyStringUtils.makeDateString(d1);
        tv_data_date.setText(dateStr);
        linMsgSleep.setVisibility(View.VISIBLE);
        int odi = item.getM4PercentODI() & 0xff;
        // -1 is shown as "--". Any other value is cast to int, so 97.6 shows as "97%".
        avSpo2Val.setText(item.getAverageSPO2() == -1 ? "--" : (int) item.getAverageSPO2() + "%");
        if (item.getRecordingTime() < 3600) {
            double hoursDoubleLow = item.getRecordingTime() / 3600.0;
            LogTool.d(hoursDoubleLow + "---> recording time to hour");
        } else {
            double hoursDouble = item.getRecordingTime() / 3600.0;
            int odiValue = odi > 250 ? 250 : odi;
            Double o2OdiD = Double.valueOf(odiValue / hoursDouble);
            LogTool.d(hoursDouble + "---> recording time to hour");
            DecimalFormat decimalFormat = new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(symbols);
        }

        // average over the valid heart rate samples only
        List<O2Item> newList = new ArrayList<>();
        // Averages only the readings that are not 65535, using integer division. For 70, 71 and
        // 65535 the result is 141 / 2 = 70. If no reading is valid, the useless_val string is
        // shown.
        int totalHR = 0;
        for (O2Item aHR : list) {
            if (aHR.getHR() != 65535) {
                newList.add(aHR);
                totalHR = totalHR + aHR.getHR();
            }
        }
        if (newList.size() != 0) {
            String avHRStr = (totalHR / newList.size()) + "";
            avHRVal.setText(avHRStr);
        } else {
            avHRVal.setText(getResources().getString(R.string.useless_val));
        }
        // Example: a stored score of 85 gives 8.5.
        o2ScoreGlobal = (float) (item.getO2Score() * 0.1);

        lowSpo2Val.setText(item.getLowestSPO2() == -1 ? "--" : (int) item.getLowestSPO2() + "%");
        tvHighSpO2Val.setText(item.getHighestSPO2() == -1 ? "--" : (int) item.getHighestSPO2() + "%");
        tvLowHrVal.setText(item.getLowestHR() == -1 ? "--" : item.getLowestHR() + "");
        tvHighHrVal.setText(item.getHighestHR() == -1 ? "--" : item.getHighestHR() + "");
        // The code treats 0xff for low-SpO2 time and 0xffff for recording time as "no value" and
        // shows "--". Other values are seconds, formatted by secondToMinute.
        durationVal.setText(item.getLowSPO2Time() == 0xff ? "--" : MyStringUtils.secondToMinute(item.getLowSPO2Time()));
        sleepTimeVal.setText(item.getRecordingTime() == 0xffff ? "--" : MyStringUtils.secondToMinute(item.getRecordingTime()));
        //获取DB
        BaseApplication myApp = (BaseApplication) this.getApplication();

        // The database config comes from the application object registered under the
        // BleApplication class name; the cast requires that entry to be a BleApplication.
        DbManager db = x.getDb(((BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication")).getDaoConfig());
        try {
            // Finds the row by device serial and file name. A null result leaves the note text
            // unchanged. A DbException skips the note title too, because it is set after the query
            // inside the try block.
            SleepData cur_data = db.selector(SleepData.class).where(WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN()).and("mFileName", "=", fileName)).findFirst();
            tv_note.setText(R.string.sleep_note);
            if (cur_data != null) {
                String note;
                if (cur_data.getNote() != null) {
                    note = cur_data.getNote();
                } else {
                    note = "";
                }
                tv_note_val.setText(note);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Method:
     * Description: show fitness mode views
     */
    private void showFitnessModeView(SleepDataItem item) {
        // Same date and note handling as the sleep view, but with no device null check. The getSN
        // call below throws if no device is set.
        List<O2Item> list = item.getO2List();
        Date d1 = new Date(item.getStartTime());
        Date d2 = new Date(item.getStartTime() + item.getRecordingTime() * 1000);

        String dateStr = MyStringUtils.makeDateString(d1);

        tv_data_date.setText(dateStr);

        // Fitness sessions hide the whole sleep summary panel.
        linMsgSleep.setVisibility(View.GONE);

        int avHr = 0;
        int totalHr = 0;
        List<O2Item> newList = new ArrayList<>();
        for (O2Item aHr : list) {
            if (aHr.getHR() != 65535) {
                newList.add(aHr);
                totalHr = totalHr + aHr.getHR();
            }
        }
        if (newList.size() != 0) {
            avHr = totalHr / newList.size();
        }
        //获取DB
        BaseApplication myApp = (BaseApplication) this.getApplication();

        DbManager db = x.getDb(((BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication")).getDaoConfig());
        try {
            SleepData cur_data = db.selector(SleepData.class).where(WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN()).and("mFileName", "=", fileName)).findFirst();

            // Uses the plain note title instead of the sleep note title.
            tv_note.setText(R.string.note);
            if (cur_data != null) {
                String note;
                if (cur_data.getNote() != null) {
                    note = cur_data.getNote();
                } else {
                    note = "";
                }
                tv_note_val.setText(note);
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Method:
     * Description: init view
     */
    private void initView() {
        // The help button is hidden when CustomerUtil.isSleepDataVisHelp returns true.
        if (CustomerUtil.isSleepDataVisHelp(context, true)) {
            btn_about.setVisibility(View.GONE);
        } else {
            btn_about.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Method:
     * Description: init onClick Listeners
     */
    private void initListener() {
        // All five targets share the activity's onClick.
        btn_search.setOnClickListener(this);
        lin_back.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_command.setOnClickListener(this);
        btn_about.setOnClickListener(this);
    }

    /**
     * Description: draw the spo2, hr and movement charts
     */
    private void drawCharts() {
        // Posting to a new Handler on the current thread defers chart building until the current
        // runnable returns. The order is required: SpO2 first, because it fills the label lists,
        // and the listener last, because it reads each chart's viewport matrix.
        new Handler().post(() -> {
            makeSpo2Wave();
            makeHrWave();
            makeMovementWave();
            setChartListener();
        });
    }

    /**
     * Description:设置线性图的高度
     */
    private void setLineChartHeight(int chartHeight) {
        // Stored for the SpO2 and HR gradient shaders; see the note on the height field.
        height = chartHeight;
        LogTool.d("LineChart height --" + height);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_search) {
            //search button click event
            searchClicked = !searchClicked;
            if (searchClicked) {
                btn_search.setBackgroundResource(getDrawableResId(R.attr.btnSearchOn));
            } else {
                btn_search.setBackgroundResource(getDrawableResId(R.attr.btnSearchOff));
            }
            initHighlight();
        } else if (id == R.id.lin_back) {
            //back image event
            finish();
        } else if (id == R.id.btn_share) {
            // The share request is sent to mHandler, which opens the bottom dialog on a later pass
            // of the message loop rather than inside this click.
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_SHARE_CLICKED);
        } else if (id == R.id.btn_command) {
            makeCommand();
        } else if (id == R.id.btn_about || id == R.id.help_o2score) {
            SleepReportUtil.startIntent(BabySleepDataActivity.this);
        }
    }

    /**
     * Removes any dialog already shown under the same tag within the same transaction, then adds
     * the transaction to the back stack. The dialog starts with the current note text.
     */
    private void makeCommand() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("commandDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        CommandDialog dialog = CommandDialog.newInstance(tv_note_val.getText().toString());
        dialog.show(ft, "commandDialog");
    }

    /**
     * Runs on an EventBus background thread, so the database write stays off the UI thread.
     * Setting mIsUploaded to false marks the row for upload, and an UploadDataEvent(true) is
     * posted. The text view update is handed to x.task().post and runs even when the update throws
     * a DbException.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCommandEvent(CommandEvent event) {
        String command = event.getCommand();
        //获取DB
        BaseApplication myApp = (BaseApplication) this.getApplication();

        DbManager db = x.getDb(((BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication")).getDaoConfig());
        try {
            db.update(SleepData.class, WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN()).and("mFileName", "=", fileName), new KeyValue("note", command), new KeyValue("mIsUploaded", false));
            EventBus.getDefault().post(new UploadDataEvent(true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        x.task().post(() -> tv_note_val.setText(command));

    }

    /**
     * Applies searchClicked to value drawing and highlighting on the SpO2 and HR charts. If SpO2
     * data exists, lineDataSet and lineDataSet_invalid must already be built.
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
            // The HR sets are looked up by label instead of through fields: the pulse-rate set and
            // the hidden invalid set labelled " ".
            mHrChart.getData().getDataSetByLabel(getString(R.string.Pulse_Rate), false).setHighlightEnabled(searchClicked);
            mHrChart.getData().getDataSetByLabel(" ", false).setHighlightEnabled(searchClicked);
            mHrChart.invalidate();
        }
        if (mMovementChart != null) {
            // The movement chart flips its own current highlight flag instead of reading
            // searchClicked.
            mMovementChart.getData().setHighlightEnabled(!mMovementChart.getData().isHighlightEnabled());
            mMovementChart.invalidate();
        }
    }

    /**
     * Writes one CSV row per sampled point: time, SpO2, HR, movement and the two vibration flags.
     * Every list must be at least as long as the SpO2 list. An empty result shows a toast and
     * writes no file.
     */
    @Override
    public void shareCsv() {
        // export the records as csv and share it
        int arrayLength = O2Constant.SHARE_CSV_TITLE_ID.length;
        String[] titles = new String[arrayLength];
        for (int i = 0; i < arrayLength; i++) {
            titles[i] = getString(O2Constant.SHARE_CSV_TITLE_ID[i]);
        }
        String deviceName = O2Constant.sO2Device.getDeviceType();
        Date startTime = new Date(mDataItem.getStartTime());
        // This local name (device type, underscore, 14-digit start timestamp) shadows the field;
        // shareCsvUri still uses the field.
        String fileName = deviceName + "_" + Utils.Companion.getDateStr(startTime, "yyyyMMddHHmmss", Locale.US);
        ArrayList<ArrayList<String>> arrayList = new ArrayList<>();
        List<Integer> simpleSpo2 = mDataItem.getSimpleSpO2List(step);
        List<Integer> simpleHrList = mDataItem.getSimplePrList(step);
        List<Integer> simpleMovementList = mDataItem.getSimpleMovementList(step);
        List<Boolean> simpleVibrate = mDataItem.getSimpleVibrate(step);
        List<Boolean> simpleVibrateHr = mDataItem.getSimpleVibrateHr(step);
        Date date = new Date();
        date.setTime(startTime.getTime());
        String timePattern = getString(R.string.o2_date_pattern);
        for (int i = 0; i < simpleSpo2.size(); i++) {
            ArrayList<String> dateList = new ArrayList<>();
            String timeFormat = Utils.Companion.getDateStr(date, timePattern, Locale.US);
            dateList.add(timeFormat);
            // Missing values (-1) are written as 65535 in all three numeric columns.
            dateList.add("" + (simpleSpo2.get(i) != -1 ? simpleSpo2.get(i) : 65535));
            dateList.add("" + (simpleHrList.get(i) != -1 ? simpleHrList.get(i) : 65535));
            dateList.add("" + (simpleMovementList.get(i) != -1 ? simpleMovementList.get(i) : 65535));
            dateList.add((simpleVibrate.get(i) ? 1 : 0) + "");
            dateList.add((simpleVibrateHr.get(i) ? 1 : 0) + "");
            arrayList.add(dateList);
            // Rows advance 4000 ms, which is step 2 times the 2000 ms sample spacing in
            // setTimeData. Row 3 is stamped 12 s after the start.
            date.setTime(date.getTime() + 4000);
        }
        com.evvelor.baselib.utils.LogUtils.e("spo2List.size()：" + simpleSpo2.size());
        if (arrayList.isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        new EasyCsv(this).createCsvFile(O2Constant.privateCsvDir, fileName, titles, arrayList, new FileCallback() {
            @Override
            public void onSuccess(File file) {
                // The authority is the package name plus ".fileProvider";
                // FileProvider.getUriForFile throws unless a provider with that authority is
                // declared for the app.
                String authority = context.getPackageName().concat(".").concat("fileProvider");
                Uri contentUri = FileProvider.getUriForFile(context, authority, file);
                shareCsvUri(contentUri);
                Toast.makeText(getApplicationContext(), getString(R.string.csv_exported), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String errMsg) {
                Toast.makeText(getApplicationContext(), getString(R.string.csv_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the CSV through a chooser, with the intent's fileName field as the subject.
     * FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
     * FLAG_ACTIVITY_NEW_TASK is set on the send intent.
     */
    private void shareCsvUri(final Uri uri) {
        String device = O2Constant.sO2Device.getDeviceType();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/vnd.ms-excel");
        intent.putExtra(Intent.EXTRA_SUBJECT, fileName);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, device + " Report"));
    }

    @Override
    public void sharePic() {
        // Uses the same path as the share button, ending in showBottomDialog.
        MsgUtils.sendMsg(mHandler, O2Constant.MSG_SHARE_CLICKED);
    }

    /**
     * Appends one long and one short time label per sample, each 2000 ms after the start; sample 5
     * is labelled start + 10 s. The lists are never cleared here, so each call adds a full new set
     * of labels.
     */
    private void setTimeData(List<Integer> o2List) {
        for (int i = 0; i < o2List.size(); i++) {
            long time = mDataItem.getStartTime();
            long addTime = 2000;
            time = time + addTime * i;
            String timeVals = MyStringUtils.longToTimeStr(time, true);
            String timeLists = MyStringUtils.longToTimeStr(time, false);
            xVals.add(timeVals);
            timeList.add(timeLists);

        }
        com.evvelor.baselib.utils.LogUtils.e("图表数据大小：" + o2List.size());
    }
}
