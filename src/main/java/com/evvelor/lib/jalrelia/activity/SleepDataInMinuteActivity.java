/*
 * Shows one recorded oximetry session as three stacked charts (SpO2, pulse rate, movement), with
 * summary values and a user note, and lets the user share a screenshot or a CSV export. onCreate
 * reads the session from SleepDataGlobals.curItem and the file name from the intent, fills the
 * summary text and writes the session buffer through FileDriver. After the first layout pass it
 * stores the SpO2 chart's height and builds all three charts, because that height sets their
 * colour gradients. Every chart and the CSV sample the item with the shared spacing and step
 * fields, and the SpO2 and HR data sets are added in a fixed order that initHighlight relies on.
 * Notes live in a SleepData database row keyed by device SN and file name; the command dialog
 * posts an event that rewrites that row and the note view.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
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
import com.evvelor.lib.jalrelia.globalval.SleepDataGlobals;
import com.evvelor.lib.jalrelia.mesurement.O2Item;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.evvelor.lib.jalrelia.mesurement.SleepDataItem;
import com.evvelor.lib.jalrelia.tools.MyBarLineChartTouchListener;
import com.evvelor.lib.jalrelia.tools.ShareUtils;
import com.evvelor.lib.jalrelia.update.csv.EasyCsv;
import com.evvelor.lib.jalrelia.update.csv.FileCallback;
import com.evvelor.lib.jalrelia.update.dialog.DialogHelper;
import com.evvelor.lib.jalrelia.utils.FileDriver;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.evvelor.lib.jalrelia.utils.ResUtil;
import com.evvelor.lib.jalrelia.utils.SleepReportUtil;
import com.evvelor.lib.jalrelia.utils.UIUtils;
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

public class SleepDataInMinuteActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Message id for the handler's share branch; a message with this id skips the screenshot and
     * shares whatever bitmap is already stored in the bitmap field.
     */
    private final static int BITMAP_CONVERTED = 3;
    @BindView(R2.id.tv_data_date)
    TextView tv_data_date;
    @BindView(R2.id.tv_note)
    TextView tv_note;
    @BindView(R2.id.tv_note_val)
    TextView tv_note_val;
    @BindView(R2.id.avHRVal)
    TextView avHRVal;
    @BindView(R2.id.avSpo2Val)
    TextView avSpo2Val;
    @BindView(R2.id.lowHRVal)
    TextView lowHRVal;
    @BindView(R2.id.lowSpo2Val)
    TextView lowSpo2Val;
    @BindView(R2.id.highHRVal)
    TextView highHRVal;
    @BindView(R2.id.highSpo2Val)
    TextView highSpo2Val;
    @BindView(R2.id.sleepTimeVal)
    TextView sleepTimeVal;

    /**
     * Last screenshot, set by the MSG_SHARE_CLICKED branch of mHandler and read by the share
     * branch right after it in the same call.
     */
    Bitmap bitmap;

    @BindView(R2.id.lin_msg_sleep)
    LinearLayout linMsgSleep;
    @BindView(R2.id.btn_search)
    Button btn_search;
    @BindView(R2.id.btn_share)
    Button btn_share;
    @BindView(R2.id.lin_back)
    LinearLayout lin_back;

    @BindView(R2.id.btn_command)
    Button btn_command;
    @BindView(R2.id.btn_about)
    Button btn_about;


    @BindView(R2.id.act_sp02_graph)
    SpO2Chart mSpO2Chart;
    @BindView(R2.id.hr_graph)
    HrChart mHrChart;
    @BindView(R2.id.movement_graph)
    MovementChart mMovementChart;
    /**
     * Toggled by the search button; initHighlight copies it into the SpO2 and HR charts' value
     * drawing and highlighting.
     */
    boolean searchClicked = false;

    /**
     * Set by makeSpo2Data; makeHrData builds its own sets in locals with the same names, so these
     * fields always hold the SpO2 chart's sets.
     */
    LineDataSet lineDataSet, lineDataSet1, lineDataSet_invalid;
    /**
     * Milliseconds per raw sample as used for chart labels and CSV times; multiplied by step, each
     * chart point is 2000 * 30 = 60,000 ms after the one before it.
     */
    int spacing = 2000;
    /**
     * Passed to every getSimple... call on the item, so the three charts and the CSV rows all use
     * the same sampling and the same index-to-time mapping.
     */
    int step = 30;

    /**
     * Measured height of the SpO2 chart in pixels, used as the end y of the linear gradients in
     * makeSpo2Wave and makeHrWave; it has to be set before drawCharts runs, and while it is 0 the
     * gradient has no length.
     */
    private int height;
    private Context context;

    /**
     * Created during field initialization on the main thread, so every message, including the one
     * sent by sharePic, is handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case O2Constant.MSG_SHARE_CLICKED:
                    JProgressDialog.show(SleepDataInMinuteActivity.this);
                    // There is no break after this case: once the screenshot is taken, control
                    // falls into the BITMAP_CONVERTED case, which shares the bitmap and closes the
                    // progress dialog within the same message.
                    bitmap = getViewToBitmap();
                case BITMAP_CONVERTED:
                    ShareUtils.shareToNet(context, bitmap);
                    JProgressDialog.cancel();
                    break;

            }
        }
    };

    // 获取(截屏)view
    private Bitmap getViewToBitmap() {
        // 获取windows中最顶层的view
        View view = this.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache returns the decor
        // view's pixels.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // 获取状态栏的高度，我们报告图截掉状态栏
        Bitmap bmp = view.getDrawingCache();// 获取屏幕截图
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The top of the visible window frame is the status bar height, so the crop starts just
        // below it.
        int statusBarHeight = frame.top;
        LogTool.d("report height status" + statusBarHeight);
        Display display = getWindowManager().getDefaultDisplay();
        // 获取屏幕的宽高，根据实际情况截屏，这里是全屏截图
        int measuredWidth;
        int measuredHeight;
        Point outSize = new Point();
        display.getSize(outSize);
        measuredWidth = outSize.x;
        measuredHeight = outSize.y;
        LogTool.d(measuredWidth + "--report height size" + measuredHeight);
        // Crops the captured bitmap to the display size minus the status bar; for a 1080 x 2340
        // display with the frame top at 80 the result is 1080 x 2260 taken from y = 80. The
        // display size is used rather than the bitmap size, so it must fit inside the captured
        // bitmap or createBitmap throws.
        return Bitmap.createBitmap(bmp, 0, statusBarHeight, measuredWidth, measuredHeight - statusBarHeight); // 去掉状态
    }


    private ResUtil res;


    /**
     * Session being shown, read from SleepDataGlobals.curItem; each chart data builder returns
     * null when it is null, which leaves that chart empty.
     */
    private SleepDataItem mDataItem;
    protected DialogHelper shareDialog;
    /**
     * Session file name from the launching intent; used as the name for the written buffer and,
     * with the device SN, as the key of the SleepData row holding the note.
     */
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        LogUtils.d(Locale.getDefault().getLanguage() + "Locale-----");
        // The theme is applied before setContentView so the inflated layout picks it up.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_sleep_data_wear_o2);

        // Binding has to come before initListener, initData and the post below, all of which use
        // the bound views.
        ButterKnife.bind(this);
        initNavBar();
        // Registers for CommandEvent delivery to onCommandEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        AppManager.getInstance().addActivity(this);
        O2Constant.initStatusBar(this);
        initListener();
        initData();
        // Posted to the chart's message queue so it runs after the chart has been laid out, when
        // its measured height is available for the gradients built in drawCharts.
        mSpO2Chart.post(() -> {
            // 原始大小
            final int height = mSpO2Chart.getHeight();
            final int width = mSpO2Chart.getWidth();
            int testHeight = mSpO2Chart.getMeasuredHeight();
            setLineChartHeight(testHeight);
            LogTool.d("LineChart height --" + testHeight);
            // dataInited keeps the charts from being built more than once for this activity
            // instance.
            if (!dataInited) {
                dataInited = true;
                drawCharts();
            }
        });
    }

    private void drawCharts() {
        // new Handler() binds to the main looper because onCreate runs on it, so the charts are
        // configured in a later message. setChartListener runs last because it reads the touch
        // matrices of all three charts.
        new Handler().post(() -> {
            makeSpo2Wave();
            makeHrWave();
            makeMovementWave();
            setChartListener();
        });
    }

    private void initNavBar() {
        // Only LAYOUT_STABLE is set, which replaces any other system UI visibility flags on the
        // decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The share button is made clickable and enabled again each time the activity returns to
        // the foreground.
        btn_share.setClickable(true);
        btn_share.setEnabled(true);

    }

    private boolean dataInited = false;

    private void initData() {
        // Reads a shared static rather than an intent extra, so the item must already be stored
        // there when this activity starts.
        mDataItem = SleepDataGlobals.curItem;
        // getExtras() must be non-null or this line throws; the name is read before the null check
        // on the item, so the field is set even when there is no item.
        fileName = getIntent().getExtras().getString("fileName");
        if (mDataItem == null) {
            LogTool.d("mDataItem is null -- no data");
            return;
        }
        LogTool.d("fileverison -- " + (int) mDataItem.getFileVer());
        // Device mode 0 fills the sleep summary; any other value goes to the fitness view, which
        // hides the sleep panel.
        if (mDataItem.getDeviceMode() == 0) {
            showSleepModeView(mDataItem);
        } else {
            showFitnessModeView(mDataItem);
        }
        // Reached only when an item exists; writes its buffer under O2Constant.dir using the
        // intent's file name.
        FileDriver.write(O2Constant.dir, fileName, mDataItem.getBuf());
    }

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
        // Only horizontal scaling is allowed, so the 0..255 Y range stays fixed while the user
        // zooms in time.
        mMovementChart.setScaleYEnabled(false);
        Paint pRenderer = mMovementChart.getRenderer().getPaintRender();
        mMovementChart.setLayerType(View.LAYER_TYPE_HARDWARE, pRenderer);

        mMovementChart.setDrawBorders(true);
        mMovementChart.setBorderColor(getResources().getColor(R.color.line_grey));
        mMovementChart.setBorderWidth(0.5f);

        mMovementChart.setDrawGridBackground(false);

        XAxis xl = mMovementChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTextSize(12);
        xl.setTextColor(getResources().getColor(R.color.black));
        xl.setDrawGridLines(false);
        xl.setGridColor(getResources().getColor(R.color.line_grey));
        xl.setDrawAxisLine(true);
        xl.setAxisLineColor(getResources().getColor(R.color.line_grey));
        xl.setDrawLabels(true);

        YAxis yl = mMovementChart.getAxisLeft();
        yl.setEnabled(true);
        yl.setDrawGridLines(false);
        yl.setGranularityEnabled(false);
        yl.setDrawAxisLine(false);

        yl.setAxisMaxValue(255f);
        yl.setAxisMinValue(0f);
        // Left axis width is fixed at 30, the same as the left axes of the SpO2 and HR charts, so
        // the three stacked charts give their left axes the same width.
        yl.setMaxWidth(30);
        yl.setMinWidth(30);
        // Labels are blank strings: the axis keeps its space but shows no numbers; the right axis
        // below does the same.
        yl.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return "         ";
            }
        });
        YAxis yr = mMovementChart.getAxisRight();
        yr.setEnabled(true);
        yr.setDrawGridLines(false);
        yr.setGranularityEnabled(false);
        yr.setDrawAxisLine(false);

        yr.setAxisMaxValue(255f);
        yr.setAxisMinValue(0f);
        yr.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return "       ";
            }
        });

        mMovementChart.setData(makeMovementData());
        mMovementChart.animateX(300);
        Legend l = mMovementChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        // Form size 0 hides the legend swatch, leaving only the data set's label text.
        l.setFormSize(0.0f);
        List<Integer> colorList = new ArrayList<>();
        colorList.add(getResources().getColor(R.color.light_blue));
        l.setComputedColors(colorList);
        l.setTextSize(13f);
        l.setTextColor(getResources().getColor(R.color.black));
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mMovementChart.invalidate();
    }

    private BarData makeMovementData() {
        if (mDataItem == null) {
            return null;
        }

        // Sampled with the same step as the SpO2 and HR data, and labelled with the same formula,
        // so index i carries the same time label in all three charts.
        List<Integer> movementList = mDataItem.getSimpleMovementList(step);

        if (movementList == null) {
            return null;
        }

        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < movementList.size(); i++) {
            // Label i is the start time plus spacing * i * step ms; with the defaults, label 3 is
            // 3 * 60,000 = 180,000 ms after the start.
            labels.add(MyStringUtils.makeTimeString(new Date(mDataItem.getStartTime() + spacing * i * step)));
        }

        // 柱状图数据
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < movementList.size(); i++) {
            // Negative values are clamped to 0, so -1 draws as an empty bar while 37 stays 37.
            float val = movementList.get(i) < 0 ? 0 : movementList.get(i);
            entries.add(new BarEntry(val, i));
        }

        BarDataSet barDataSet = new BarDataSet(entries, getResources().getString(R.string.motion));
        barDataSet.setColor(getResources().getColor(R.color.chart_motion));
        barDataSet.setBarSpacePercent(5);
        barDataSet.setDrawValues(false);
        barDataSet.setHighlightEnabled(false);
        barDataSet.setBarShadowColor(getResources().getColor(R.color.chart_motion));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        // Labels and bar entries are matched by position: entry i uses label i.
        return new BarData(labels, dataSets);
    }


    private void makeSpo2Wave() {
        mSpO2Chart.setDescription(getString(R.string.interval_tip));// 数据描述
        mSpO2Chart.getPaint(18);
        // Puts the description at 90% of the chart width and 18 dp from the top; the width is
        // non-zero here because this runs after layout.
        mSpO2Chart.setDescriptionPosition(0.9f * mSpO2Chart.getWidth(), UIUtils.dp2px(this, 18f));
        mSpO2Chart.setDescriptionTextSize(14);
        mSpO2Chart.setNoDataTextDescription(getResources().getString(R.string.no_data));
        // 如果没有数据的时候，会显示这个，类似listview的emptyview

        mSpO2Chart.setDoubleTapToZoomEnabled(false);
        mSpO2Chart.setHighlightPerDragEnabled(true);
        //启用触摸
        mSpO2Chart.setTouchEnabled(true);
        mSpO2Chart.setDragEnabled(true);
        //启用缩放
        mSpO2Chart.setScaleEnabled(true);

        mSpO2Chart.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        mSpO2Chart.setDrawBorders(true);
        mSpO2Chart.setBorderColor(getResources().getColor(R.color.line_grey));
        mSpO2Chart.setBorderWidth(.5f);
//        下方X坐标轴设置
        XAxis xl = mSpO2Chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTextSize(12);
        xl.setDrawGridLines(false);
        xl.setGridColor(getResources().getColor(R.color.line_grey));
        xl.setDrawAxisLine(true);
        xl.setAxisLineColor(getResources().getColor(R.color.line_grey));
        // X labels are blank on this chart; the movement chart at the bottom is the one whose X
        // axis shows the time labels.
        xl.setValueFormatter((original, index, viewPortHandler) -> "     ");
//        左方Y轴设置
        YAxis yl = mSpO2Chart.getAxisLeft();
        yl.setDrawGridLines(true);
        yl.setGranularityEnabled(true);
        // The left axis spans 70 to 100; setLabelCount(4, true) forces evenly spaced labels at 70,
        // 80, 90 and 100.
        yl.setAxisMaxValue(100f);
        yl.setAxisMinValue(70f);
        yl.setDrawAxisLine(true);
        yl.setLabelCount(4, true);
        yl.setMaxWidth(30);
        yl.setMinWidth(30);
        yl.setGridColor(getResources().getColor(R.color.line_grey));
        yl.setAxisLineColor(getResources().getColor(R.color.line_grey));
        // Labels are the integer value padded with two spaces, so 90.0 becomes "  90".
        yl.setValueFormatter((value, yAxis) -> "  " + (int) value);


//          右方Y轴设置
        YAxis yr = mSpO2Chart.getAxisRight();
        yr.setDrawGridLines(true);
        yr.setGranularityEnabled(false);
        // The right axis uses the same 70..100 range so both sides map values identically, but its
        // labels are blank.
        yr.setAxisMaxValue(100f);
        yr.setAxisMinValue(70f);
        yr.setDrawAxisLine(true);
        yr.setLabelCount(4, true);
        yr.setGridColor(getResources().getColor(R.color.line_grey));
        yr.setAxisLineColor(getResources().getColor(R.color.line_grey));
        yr.setValueFormatter((value, yAxis) -> "       ");
        Paint pRender = mSpO2Chart.getRenderer().getPaintRender();


        // The gradient runs from y 0 to the stored chart height and clamps past the end stops:
        // solid green down to 25% of the height, blending to orange at 32% and red at 50%, then
        // red to the bottom.
        pRender.setShader(new LinearGradient(0, 0, 0, height, new int[]{
                getResources().getColor(R.color.chart_green),
                getResources().getColor(R.color.chart_orange),
                getResources().getColor(R.color.chart_red),
                getResources().getColor(R.color.chart_red)
        }, new float[]{0.25f, 0.32f, 0.5f, 0.85f}, Shader.TileMode.CLAMP));


        // setData must run before the marker is created, because the marker is handed
        // getLineData(), which returns the data set here or null when there is no item.
        mSpO2Chart.setData(makeSpo2Data());
        SpO2MarkerView mv = new SpO2MarkerView(this, R.layout.wearo2_marker_view, mSpO2Chart.getLineData());
        mSpO2Chart.setMarkerView(mv);

        mSpO2Chart.animateX(300);
        Legend l = mSpO2Chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(0.0f);
        l.setTextSize(13f);
        l.setTextColor(getResources().getColor(R.color.black));
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mSpO2Chart.invalidate();
    }


    /**
     * Builds three data sets over the same x indices: valid SpO2 readings, hidden placeholders for
     * invalid readings, and vibration markers. Returns null when there is no item or no SpO2 list.
     */
    private LineData makeSpo2Data() {
        if (mDataItem == null) {
            return null;
        }

        List<Integer> spo2List = mDataItem.getSimpleSpO2List(step);
        if (spo2List == null) {
            LogTool.d("no data in sleepdata");
            return null;
        }
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < spo2List.size(); i++) {
            labels.add(MyStringUtils.makeTimeString(new Date(mDataItem.getStartTime() + spacing * i * step)));
        }

        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> listInvalid = new ArrayList<>();
        // 折线图数据
        for (int i = 0; i < spo2List.size(); i++) {
            // A reading of -1 marks an invalid sample; it goes to the hidden set at y 90 so that
            // index still has a point. For [95, -1, 93], indices 0 and 2 go to the valid set and
            // index 1 to the invalid set.
            if (spo2List.get(i) == -1) {
                listInvalid.add(new Entry(90, i, "invalid_mark"));
            } else {
                entries.add(new Entry(spo2List.get(i), i, "valid_mark"));
            }
        }

        // The vibration list is read by index up to spo2List.size(), so it must be at least that
        // long or get(i) throws.
        List<Boolean> vibrateList = mDataItem.getSimpleVibrate(step);
        // 震动索引
        ArrayList<Entry> vibrateEntries = new ArrayList<>();
        for (int i = 0; i < spo2List.size(); i++) {
            if (vibrateList.get(i)) {
                // Vibration marks are placed at y 70, the bottom of the axis range, with the entry
                // data "vibrate_mark".
                vibrateEntries.add(new Entry(70, i, "vibrate_mark"));
            }
        }

        lineDataSet = new LineDataSet(entries, getString(R.string.O2_chart));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet.setCircleColor(getResources().getColor(R.color.line_grey));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleSize(0);
        lineDataSet.setFillAlpha(65);
        lineDataSet.setFillColor(getResources().getColor(R.color.line_grey));
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.Gray));
        lineDataSet.setHighlightLineWidth(1);
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextColor(getResources().getColor(R.color.grey));
        // When searchClicked turns value drawing on, values appear as whole numbers, so 94.0 shows
        // as "94".
        lineDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> "" + (int) value);

        lineDataSet_invalid = new LineDataSet(listInvalid, getString(R.string.O2_chart));
        lineDataSet_invalid.setVisible(false);
        // The hidden set keeps the chart label only when there are no valid entries; otherwise its
        // label is cleared so the name appears once.
        if (!entries.isEmpty()) {
            lineDataSet_invalid.setLabel(null);
        }
        lineDataSet_invalid.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet_invalid.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet_invalid.setCircleColor(getResources().getColor(R.color.line_grey));
        lineDataSet_invalid.setLineWidth(1f);
        lineDataSet_invalid.setCircleSize(0);
        lineDataSet_invalid.setFillAlpha(65);
        lineDataSet_invalid.setFillColor(getResources().getColor(R.color.line_grey));
        lineDataSet_invalid.setHighlightEnabled(false);
        lineDataSet_invalid.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet_invalid.setHighLightColor(getResources().getColor(R.color.Gray));
        lineDataSet_invalid.setHighlightLineWidth(1);
        lineDataSet_invalid.setDrawValues(false);
        lineDataSet_invalid.setValueTextColor(getResources().getColor(R.color.grey));
        lineDataSet_invalid.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> "  ");


        lineDataSet1 = new LineDataSet(vibrateEntries, "Vibration");
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet1.setMode(LineDataSet.Mode.TRIANGLE);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setCircleRadius(0);
        lineDataSet1.setLabel(null);
        lineDataSet1.setHighlightEnabled(false);
        lineDataSet1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> " ");

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // Order matters: initHighlight toggles highlighting on index 0 (valid) and index 1
        // (invalid); the vibration set ends up at index 2.
        dataSets.add(lineDataSet);
        dataSets.add(lineDataSet_invalid);
        dataSets.add(lineDataSet1);

        return new LineData(labels, dataSets);
    }


    private void makeHrWave() {
        mHrChart.setDescription("");// 数据描述
        mHrChart.setDescriptionColor(getResources().getColor(R.color.line_grey));
        mHrChart.setDescriptionTextSize(12);
        mHrChart.setNoDataTextDescription(getResources().getString(R.string.no_data));

        mHrChart.setNoDataText("");
        // 如果没有数据的时候，会显示这个，类似listview的emptyview

        mHrChart.setDoubleTapToZoomEnabled(false);
        mHrChart.setHighlightPerDragEnabled(true);
        //启用触摸
        mHrChart.setTouchEnabled(true);
        mHrChart.setDragEnabled(true);
        //启用缩放
        mHrChart.setScaleEnabled(true);

        Paint pRender = mHrChart.getRenderer().getPaintRender();
        mHrChart.setLayerType(View.LAYER_TYPE_HARDWARE, pRender);

        mHrChart.setDrawBorders(true);
        mHrChart.setBorderColor(getResources().getColor(R.color.line_grey));
        mHrChart.setBorderWidth(.5f);
//        下方X坐标轴设置
        XAxis xl = mHrChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTextSize(12);
        xl.setTextColor(getResources().getColor(R.color.white));
        xl.setDrawGridLines(false);
        xl.setGridColor(getResources().getColor(R.color.line_grey));
        xl.setDrawAxisLine(true);
        xl.setAxisLineColor(getResources().getColor(R.color.line_grey));

        xl.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                return "     ";
            }
        });
//        左方Y轴设置
        YAxis yl = mHrChart.getAxisLeft();
        yl.setTextColor(getResources().getColor(R.color.black));
        yl.setDrawGridLines(true);
        yl.setGranularityEnabled(true);
        // A 30 to 150 range with 5 forced labels places labels at 30, 60, 90, 120 and 150.
        yl.setAxisMaxValue(150f);
        yl.setAxisMinValue(30f);
        yl.setDrawAxisLine(true);
        yl.setMaxWidth(30);
        yl.setMinWidth(30);
        yl.setGridColor(getResources().getColor(R.color.line_grey));
        yl.setAxisLineColor(getResources().getColor(R.color.line_grey));
        yl.setLabelCount(5, true);
        yl.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Only the top label, 150, gets the R.string.low text prepended to the number;
                // every other label is the plain integer.
                if ((value) == 150) {
                    return getResources().getString(R.string.low) + ((int) value);
                }
                return (int) (value) + "";
            }
        });

//          右方Y轴设置
        YAxis yr = mHrChart.getAxisRight();
        yr.setDrawGridLines(true);
        yr.setGranularityEnabled(false);
        yr.setAxisMaxValue(150f);
        yr.setAxisMinValue(30f);
        yr.setDrawAxisLine(true);
        yr.setGridColor(getResources().getColor(R.color.line_grey));
        yr.setAxisLineColor(getResources().getColor(R.color.line_grey));
        yr.setLabelCount(5, true);
        yr.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return "       ";
            }
        });


        // Stops at 22%, 41.6% and 50% of the chart height: solid red down to 22%, blending to
        // orange at 41.6% and green at 50%, then green to the bottom.
        pRender.setShader(new LinearGradient(0, 0, 0, height, new int[]{
                getResources().getColor(R.color.chart_red),
                getResources().getColor(R.color.chart_orange),
                getResources().getColor(R.color.chart_green)}, new float[]{0.22f, 0.416f, 0.5f}, Shader.TileMode.CLAMP));


        mHrChart.setData(makeHrData());

        HrMarkerView mv = new HrMarkerView(this, R.layout.wearo2_marker_view, mHrChart.getLineData());
        mHrChart.setMarkerView(mv);

        mHrChart.animateX(300);
        Legend l = mHrChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(0.0f);
        l.setTextSize(13f);
        l.setTextColor(getResources().getColor(R.color.black));
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mHrChart.invalidate();
    }

    private LineData makeHrData() {
        if (mDataItem == null) {
            return null;
        }

        List<Integer> hrList = mDataItem.getSimplePrList(step);

        if (hrList == null) {
            return null;
        }

        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < hrList.size(); i++) {
            labels.add(MyStringUtils.makeTimeString(new Date(mDataItem.getStartTime() + spacing * i * step)));
        }

        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> entriesInvalid = new ArrayList<>();
        for (int i = 0; i < hrList.size(); i++) {
            // 65535 is the invalid pulse value; such samples become hidden entries at y 120 so the
            // index is still covered.
            if (hrList.get(i) == 65535) {
                entriesInvalid.add(new Entry(120, i, "invalid_mark"));
            } else {
                // Values above 150 are drawn at 150, the axis top, but the entry's data keeps the
                // original number as text; the value formatter below prints that text, so a
                // reading of 172 sits at 150 yet is labelled "172".
                entries.add(new Entry(hrList.get(i) > 150 ? 150 : hrList.get(i), i, hrList.get(i).toString()));

            }
        }

        // Uses the HR-specific vibration list, read by index up to hrList.size(), so it must be at
        // least that long.
        List<Boolean> vibrateList = mDataItem.getSimpleVibrateHr(step);
        // 震动索引
        ArrayList<Entry> vibrateEntries = new ArrayList<>();
        for (int i = 0; i < hrList.size(); i++) {
            if (vibrateList.get(i)) {
                // HR vibration marks are placed at 30, the bottom of this chart's axis range.
                vibrateEntries.add(new Entry(30, i, "vibrate_mark"));
            }
        }

        // These locals shadow the fields of the same names; the HR chart's sets are reached only
        // through mHrChart.getData().
        LineDataSet lineDataSet = new LineDataSet(entries, getResources().getString(R.string.Pulse_Rate));
        // The valid set is plotted against the right axis and the other two against the left; both
        // axes use 30..150, so positions agree.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet.setCircleColor(getResources().getColor(R.color.line_grey));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleSize(0);
        lineDataSet.setFillAlpha(65);
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.Gray));
        lineDataSet.setHighlightLineWidth(1);
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextColor(getResources().getColor(R.color.grey));
        lineDataSet.setFillColor(getResources().getColor(R.color.line_grey));
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Prints the entry's data string, the unclipped reading stored above, rather than
                // the plotted y value.
                return entry.getData().toString();
            }
        });

        LineDataSet lineDataSet_invalid = new LineDataSet(entriesInvalid, "invalid_hr");
        lineDataSet_invalid.setVisible(false);
        lineDataSet_invalid.setLabel(null);
        lineDataSet_invalid.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet_invalid.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet_invalid.setCircleColor(getResources().getColor(R.color.line_grey));
        lineDataSet_invalid.setLineWidth(1f);
        lineDataSet_invalid.setCircleSize(0);
        lineDataSet_invalid.setFillAlpha(65);
        lineDataSet_invalid.setFillColor(getResources().getColor(R.color.line_grey));
        lineDataSet_invalid.setHighlightEnabled(false);
        lineDataSet_invalid.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet_invalid.setHighLightColor(getResources().getColor(R.color.Gray));
        lineDataSet_invalid.setHighlightLineWidth(1);
        lineDataSet_invalid.setDrawValues(false);
        lineDataSet_invalid.setValueTextColor(getResources().getColor(R.color.grey));
        lineDataSet_invalid.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "  ";
            }
        });

        LineDataSet lineDataSet1 = new LineDataSet(vibrateEntries, "Vibration");
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet1.setMode(LineDataSet.Mode.TRIANGLE);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setCircleRadius(0);
        lineDataSet1.setLabel(null);
        lineDataSet1.setHighlightEnabled(false);
        lineDataSet1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "  ";
            }
        });

        // Same order as the SpO2 data (valid, invalid, vibration), which initHighlight relies on
        // when it addresses indices 0 and 1.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        dataSets.add(lineDataSet_invalid);
        dataSets.add(lineDataSet1);

        return new LineData(labels, dataSets);
    }


    private void setChartListener() {
        // Returns without a listener if the SpO2 or movement chart is missing; the HR chart is not
        // checked here.
        if (mSpO2Chart == null || mMovementChart == null) {
            return;
        }
        // One listener instance receives the HR, SpO2 and movement charts together with their
        // touch matrices and is set on all three, so touches on any chart go through the same
        // object.
        MyBarLineChartTouchListener barLineListener = new MyBarLineChartTouchListener(
                mHrChart,
                mSpO2Chart,
                mHrChart.getViewPortHandler().getMatrixTouch(),
                mSpO2Chart.getViewPortHandler().getMatrixTouch(),
                mMovementChart.getViewPortHandler().getMatrixTouch(),
                mMovementChart
        );
        mSpO2Chart.setOnTouchListener(barLineListener);
        mHrChart.setOnTouchListener(barLineListener);
        mMovementChart.setOnTouchListener(barLineListener);
    }

    private void showFitnessModeView(SleepDataItem mDataItem) {
        List<O2Item> o2Items = mDataItem.getO2List();
        Date startTime = new Date(mDataItem.getStartTime());
        Date endTime = new Date(mDataItem.getStartTime() + mDataItem.getRecordingTime() * 1000);
        String startTimeStr = MyStringUtils.makeDateString(startTime);
        tv_data_date.setText(startTimeStr);

        // The sleep summary panel is hidden in this mode; only the date and the note are filled.
        linMsgSleep.setVisibility(View.GONE);
        List<O2Item> prItems = new ArrayList<>();
        int avHR = 0;
        // Sums every pulse value other than 65535; for [60, 65535, 70] the sum is 130 over 2
        // items, giving 65.
        for (O2Item o2Item : o2Items) {
            if (o2Item.getHR() != 65535) {
                prItems.add(o2Item);
                avHR += o2Item.getHR();
            }
        }
        // The size check avoids a division by zero when every sample is 65535.
        if (prItems.size() != 0) {
            avHR = avHR / prItems.size();
        }
        // The note lookup needs the device SN, so without a connected device it is skipped.
        if (O2Constant.sO2Device == null) {
            return;
        }


        BaseApplication application = (BaseApplication) getApplication();
        BleApplication bleApplication = (BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication");
        // The database comes from the BleApplication stored in the base application's map under
        // its class name; the cast fails if another type is stored under that key.
        DbManager db = x.getDb(bleApplication.getDaoConfig());
        SleepData sleepData = null;
        try {
            // findFirst returns null when no row matches this SN and file name; the note value
            // then keeps whatever text the layout gave it.
            sleepData = db.selector(SleepData.class).where(
                    WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN())
                            .and("mFileName", "=", fileName)).findFirst();
            tv_note.setText(R.string.note);
            if (sleepData != null) {
                String notesTest = sleepData.getNote() == null ? "" : sleepData.getNote();
                tv_note_val.setText(notesTest);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void showSleepModeView(SleepDataItem mDataItem) {
        // Without a connected device nothing is filled, not even the date, because the note query
        // at the end needs the device SN.
        if (O2Constant.sO2Device == null) {
            return;
        }
        List<O2Item> o2Items = mDataItem.getO2List();
        Date startTime = new Date(mDataItem.getStartTime());
        Date endTime = new Date(mDataItem.getStartTime() + mDataItem.getRecordingTime() * 1000);
        String startTimeStr = MyStringUtils.makeDateString(startTime);
        tv_data_date.setText(startTimeStr);


        // -1 is the no-data value for the SpO2 fields and shows "--"; otherwise the value is
        // truncated to an int and shown with a percent sign.
        avSpo2Val.setText(mDataItem.getAverageSPO2() == -1 ? "--" : (int) mDataItem.getAverageSPO2() + "%");

        // Recordings shorter than one hour (3600 s) are only logged.
        if (mDataItem.getRecordingTime() < 3600) {
            LogTool.d(mDataItem.getRecordingTime() / 3600.0 + "---> recording time to hour");
        } else {
            // Masks the count to 0..255 and divides by the recording time in hours; a count of 12
            // over 7200 s gives 12 / 2.0 = 6.0.
            Double ahi = ((mDataItem.getM4PercentODI() & 0xff)) / (mDataItem.getRecordingTime() / 3600.0);
            LogTool.d(mDataItem.getRecordingTime() / 3600.0 + "---> recording time to hour");
            DecimalFormat df = new DecimalFormat("0.0");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(symbols);
        }

        List<O2Item> prItems = new ArrayList<>();
        int avHR = 0;
        for (O2Item o2Item : o2Items) {
            if (o2Item.getHR() != 65535) {
                prItems.add(o2Item);
                avHR += o2Item.getHR();
            }
        }
        // Integer division truncates the average, so readings [61, 62] give 61.
        if (prItems.size() != 0) {
            avHR = avHR / prItems.size();
            avHRVal.setText(avHR + "");
        } else {
            avHRVal.setText(R.string.useless_val);
        }
        lowSpo2Val.setText(mDataItem.getLowestSPO2() == -1 ? "--" : (int) mDataItem.getLowestSPO2() + "%");
        // The lowest-HR field uses -1 as its no-data value, while the highest-HR field below uses
        // 0.
        lowHRVal.setText((mDataItem.getLowestHR() == -1) ? "--" : mDataItem.getLowestHR() + "");
        highSpo2Val.setText(mDataItem.getHighestSPO2() == -1 ? "--" : (int) mDataItem.getHighestSPO2() + "%");
        highHRVal.setText((mDataItem.getHighestHR() == 0) ? "--" : mDataItem.getHighestHR() + "");


        // A recording time of 65535 shows "--"; any other value is formatted from seconds by
        // secondToMinute.
        sleepTimeVal.setText(mDataItem.getRecordingTime() != 65535 ? MyStringUtils.secondToMinute(mDataItem.getRecordingTime()) : "--");


        BaseApplication application = (BaseApplication) getApplication();
        BleApplication bleApplication = (BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication");
        DbManager db = x.getDb(bleApplication.getDaoConfig());
        SleepData sleepData = null;
        try {
            sleepData = db.selector(SleepData.class).where(
                    WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN())
                            .and("mFileName", "=", fileName)).findFirst();
            // The sleep view labels the note with R.string.sleep_note, while the fitness view uses
            // R.string.note.
            tv_note.setText(R.string.sleep_note);
            if (sleepData != null) {
                String notesTest = sleepData.getNote() == null ? "" : sleepData.getNote();
                tv_note_val.setText(notesTest);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        btn_search.setOnClickListener(this);
        lin_back.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_command.setOnClickListener(this);
        btn_about.setOnClickListener(this);
        // Global layout fires after measuring; the listener removes itself first so it runs only
        // once, and it stores the same measured height as the post in onCreate.
        mSpO2Chart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSpO2Chart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int height = mSpO2Chart.getHeight();
                final int width = mSpO2Chart.getWidth();
                int testHeight = mSpO2Chart.getMeasuredHeight();
                setLineChartHeight(testHeight);

            }
        });

    }

    private void setLineChartHeight(int testHeight) {
        this.height = testHeight;
        LogTool.d("WearO2 LineChart height --" + testHeight);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_search) {
            // Each tap flips the flag and swaps the button background, then applies the new state
            // to the charts.
            searchClicked = !searchClicked;
            if (searchClicked) {
                btn_search.setBackgroundResource(R.drawable.view_detail_blue);
            } else {
                btn_search.setBackgroundResource(R.drawable.view_detail_selected);
            }
            initHighlight();
        } else if (id == R.id.lin_back) {
            finish();
        } else if (id == R.id.btn_share) {
            // Share goes through the handler, which shows the progress dialog, takes the
            // screenshot and shares it in one message.
            MsgUtils.sendMsg(mHandler, O2Constant.MSG_SHARE_CLICKED);
        } else if (id == R.id.btn_command) {
            makeCommand();
        } else if (id == R.id.btn_about) {
            SleepReportUtil.makeAbout(this);
        }
    }

    private void makeAbout() {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    private void makeCommand() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any earlier dialog with the same tag is removed in the same transaction, so only one
        // command dialog is shown.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("commandDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // The dialog starts out with the current note text.
        CommandDialog commandDialog = CommandDialog.newInstance(tv_note_val.getText().toString());
        commandDialog.show(ft, "commandDialog");
    }

    /**
     * BACKGROUND mode keeps the database write off the main thread; the note view is changed
     * afterwards through x.task().post.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCommandEvent(CommandEvent event) {
        String command = event.getCommand();

        BaseApplication application = (BaseApplication) getApplication();
        BleApplication bleApplication = (BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication");
        DbManager db = x.getDb(bleApplication.getDaoConfig());
        try {
            // Rewrites the note and sets mIsUploaded to false on the row matching the device SN
            // and file name, then posts UploadDataEvent(true); O2Constant.sO2Device must be
            // non-null here.
            db.update(SleepData.class, WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN()).and("mFileName", "=", fileName),
                    new KeyValue("note", command),
                    new KeyValue("mIsUploaded", false));
            EventBus.getDefault().post(new UploadDataEvent(true));
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Runs after the try block whatever its outcome, and posts the text change to the UI
        // thread because this method runs on a background thread.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                tv_note_val.setText(command);
            }
        });
    }

    private void initHighlight() {
        // Indices 0 and 1 are the valid and invalid sets built in makeSpo2Data and makeHrData; the
        // vibration set at index 2 is left unchanged.
        if (mSpO2Chart.getData() != null) {

            mSpO2Chart.getData().setDrawValues(searchClicked);
            mSpO2Chart.getData().getDataSetByIndex(0).setHighlightEnabled(searchClicked);
            mSpO2Chart.getData().getDataSetByIndex(1).setHighlightEnabled(searchClicked);
            mSpO2Chart.invalidate();
        }
        if (mHrChart.getData() != null) {

            mHrChart.getData().setDrawValues(searchClicked);
            mHrChart.getData().getDataSetByIndex(0).setHighlightEnabled(searchClicked);
            mHrChart.getData().getDataSetByIndex(1).setHighlightEnabled(searchClicked);
            mHrChart.invalidate();
        }
        if (mMovementChart != null && mMovementChart.getData() != null) {
            // The movement chart flips its own current highlight flag rather than reading
            // searchClicked.
            mMovementChart.getData().setHighlightEnabled(!mMovementChart.getData().isHighlightEnabled());
            mMovementChart.invalidate();
        }
    }

    /**
     * ButterKnife routes both help icons here, and each opens the same averages help dialog.
     */
    @OnClick({R2.id.help_avg, R2.id.help_avg_1})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.help_avg || id == R.id.help_avg_1) {
            showAvgHelpDialog();
        }
    }

    private void showAvgHelpDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.wearo2_avg_help)
                .setMessage(R.string.wearo2_avg_help_val)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * Bottom dialog with CSV, picture and cancel actions; the CSV and picture actions close the
     * dialog after starting their export.
     */
    protected void showBottomDialog() {


        shareDialog = DialogHelper.Companion.newInstance(getApplicationContext(), R.layout.vi_dialog_data_share);
        shareDialog.setDialogCancelable(true)
                .addListener(R.id.tv_dialog_btn_share_csv, view -> {
                    shareCsv();
                    shareDialog.closeDialog();
                })
                .addListener(R.id.tv_dialog_btn_share_pic, view -> {
                    sharePic();
                    shareDialog.closeDialog();
                })
                .addListener(R.id.tv_dialog_btn_cancel, view -> shareDialog.closeDialog());
        shareDialog.setGravity(Gravity.BOTTOM);
        shareDialog.show(getSupportFragmentManager(), "ShareDialog");


    }

    public void shareCsv() {
        // CSV column titles are read from string resource ids, one title per id.
        final int length = O2Constant.SHARE_CSV_TITLE_ID.length;
        String[] O2Title = new String[length];
        for (int i = 0; i < length; i++)
            O2Title[i] = getString(O2Constant.SHARE_CSV_TITLE_ID[i]);
        String deviceName = O2Constant.sO2Device.getDeviceType();
        Date recordStartDate = new Date(mDataItem.getStartTime());
        // The file name is the device type, an underscore and the start time as yyyyMMddHHmmss in
        // the US locale, plus ".csv"; O2Constant.sO2Device must be non-null.
        String filename = deviceName + "_" + Utils.Companion.getDateStr(recordStartDate, "yyyyMMddHHmmss", Locale.US) + ".csv";

        ArrayList<ArrayList<String>> listData = new ArrayList<>();

        List<Integer> spo2_list = mDataItem.getSimpleSpO2List(step);
        List<Integer> pulse_list = mDataItem.getSimplePrList(step);
        List<Integer> motion_list = mDataItem.getSimpleMovementList(step);
        List<Boolean> vibration_list = mDataItem.getSimpleVibrate(step);
        List<Boolean> vibration_hr_list = mDataItem.getSimpleVibrateHr(step);

        Date tempTime = new Date();
        tempTime.setTime(recordStartDate.getTime());
        final String pattern = getString(R.string.o2_date_pattern);
        // Rows follow spo2_list's length; the pulse, motion and vibration lists are read by the
        // same index, so each must be at least as long.
        for (int a = 0; a < spo2_list.size(); a++) {
            // -1 is written as 65535 in the SpO2, pulse and motion columns; any other value is
            // written unchanged.
            int temp_spo2 = spo2_list.get(a) == -1 ? 65535 : spo2_list.get(a);
            int temp_pulse = pulse_list.get(a) == -1 ? 65535 : pulse_list.get(a);
            int temp_motion = motion_list.get(a) == -1 ? 65535 : motion_list.get(a);
            // Vibration flags are written as 1 for true and 0 for false.
            int isVibration = vibration_list.get(a) ? 1 : 0;
            int isVibrationHr = vibration_hr_list.get(a) ? 1 : 0;

            ArrayList<String> list = new ArrayList<>();
            list.add(Utils.Companion.getDateStr(tempTime, pattern, Locale.US));
            list.add(temp_spo2 + "");
            list.add(temp_pulse + "");
            list.add(temp_motion + "");
            list.add(isVibration + "");
            list.add(isVibrationHr + "");

            listData.add(list);
            // Each row is stamped spacing * step ms after the previous one.
            tempTime.setTime(tempTime.getTime() + (long) spacing * step);
        }
        // With no rows, a toast is shown and no file is created.
        if (listData.isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        EasyCsv easyCsv = new EasyCsv(this);
        easyCsv.createCsvFile(O2Constant.privateCsvDir, filename, O2Title, listData, new FileCallback() {
            @Override
            public void onSuccess(File file) {

                String pkg = context.getPackageName();
                // The authority is the package name plus ".fileProvider", so a FileProvider with
                // exactly that authority must be declared, or getUriForFile throws.
                String authority = pkg + "." + "fileProvider";
                Uri uriForFile = FileProvider.getUriForFile(context, authority, file);
                shareCsvUri(uriForFile);
                Toast.makeText(getApplicationContext(), getString(R.string.csv_exported), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFail(String errMsg) {
                Toast.makeText(getApplicationContext(), getString(R.string.csv_error), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void shareCsvUri(Uri uri) {
        String deviceName = O2Constant.sO2Device.getDeviceType();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/vnd.ms-excel");
        // The subject is the activity's session file name, not the CSV file name built in
        // shareCsv.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, fileName);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the receiving app open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, deviceName + " Report"));
    }

    public void sharePic() {
        // Follows the same path as the share button: the screenshot and share happen in mHandler.
        MsgUtils.sendMsg(mHandler, O2Constant.MSG_SHARE_CLICKED);
    }

}
