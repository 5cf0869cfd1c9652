/*
 * Shows one recorded session as three charts (SpO2, pulse rate, motion) plus summary figures, and
 * lets the user add a note and share the record. onCreate takes the session from
 * SleepDataGlobals.curItem via initData, fills the summary views for sleep or fitness mode, and
 * defers chart drawing until the SpO2 chart has a measured height. That height and the derived
 * bound then set the colour gradients of the SpO2 and pulse charts. makeSpo2Data must run before
 * the other data builders because it fills the shared x-axis label lists. Notes are read from and
 * written to the SleepData table, keyed by device serial and file name, while sharing either
 * captures the screen as an image or exports a CSV.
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
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.AppManager;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.BranchCodes;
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

/**
 * Detail screen for a single session, driven by the clicks routed to onClick and by CommandEvent
 * posts from the note dialog; the screenshot and CSV share actions arrive through the sharePic and
 * shareCsv overrides.
 */
public class SleepDataActivity extends O2BaseActivity implements View.OnClickListener {
    /**
     * Message id handled by mHandler that shares the bitmap already held in the bitmap field;
     * MSG_SHARE_CLICKED falls through into the same branch.
     */
    private static final int BITMAP_CONVERTED = 3;
    /**
     * Toggled by the search button; initHighlight copies it onto the SpO2 and pulse charts to turn
     * value labels and highlighting on or off.
     */
    boolean searchClicked = false;
    @BindView(R2.id.mSpO2Chart)
    SpO2Chart mSpO2Chart;
    @BindView(R2.id.lin_back)
    LinearLayout lin_back;
    @BindView(R2.id.tv_data_date)
    TextView tv_data_date;
    @BindView(R2.id.btn_search)
    Button btn_search;
    @BindView(R2.id.mMovementChart)
    MovementChart mMovementChart;
    @BindView(R2.id.mHrChart)
    HrChart mHrChart;
    @BindView(R2.id.o2ScoreVal)
    TextView o2ScoreVal;
    @BindView(R2.id.avSpo2Val)
    TextView avSpo2Val;
    @BindView(R2.id.avFitnessSpo2Val)
    TextView avFitnessSpo2Val;
    @BindView(R2.id.avFitnessHRVal)
    TextView avFitnessHRVal;
    @BindView(R2.id.stepsVal)
    TextView stepsVal;
    @BindView(R2.id.goldVal)
    TextView goldVal;
    @BindView(R2.id.fitnessLowestSpO2Val)
    TextView fitnessLowestSpO2Val;
    @BindView(R2.id.fitnessRecordingTimeVal)
    TextView fitnessRecordingTimeVal;
    @BindView(R2.id.avHRVal)
    TextView avHRVal;
    @BindView(R2.id.dropsVal)
    TextView dropsVal;
    @BindView(R2.id.sleepTimeVal)
    TextView sleepTimeVal;
    @BindView(R2.id.durationVal)
    TextView durationVal;
    @BindView(R2.id.lowSpo2Val)
    TextView lowSpo2Val;
    @BindView(R2.id.peripheralPic)
    ImageView peripheralPic;
    @BindView(R2.id.mark)
    ImageView mark;
    @BindView(R2.id.btn_command)
    Button btn_command;
    @BindView(R2.id.tv_note_val)
    TextView tv_note_val;
    @BindView(R2.id.tv_note)
    TextView tv_note;
    @BindView(R2.id.btn_share)
    Button btn_share;
    @BindView(R2.id.lin_msg_sleep)
    LinearLayout linMsgSleep;
    @BindView(R2.id.lin_msg_fitness)
    LinearLayout linMsgFitness;
    @BindView(R2.id.tv_avHR)
    TextView tvAvHR;
    @BindView(R2.id.tv_ODI)
    TextView tv_ODI;
    @BindView(R2.id.tv_ODI_val)
    TextView tv_ODI_val;
    @BindView(R2.id.tv_step_note)
    TextView tv_step_note;
    @BindView(R2.id.tv_step_note_val)
    TextView tv_step_note_val;
    @BindView(R2.id.rl_peripheral_pic)
    RelativeLayout rl_peripheral_pic;
    @BindView(R2.id.rl_o2Score)
    RelativeLayout rl_o2Score;
    @BindView(R2.id.help_o2score)
    ImageView helpO2score;
    @BindView(R2.id.btn_about)
    Button btn_about;
    /**
     * Last screen capture made by getViewToBitmap, read by the BITMAP_CONVERTED branch of
     * mHandler.
     */
    Bitmap bitmap;
    /**
     * Kept as fields so initHighlight can reach the valid and invalid SpO2 sets directly;
     * lineDataSet1 holds the SpO2 vibration markers.
     */
    LineDataSet lineDataSet;
    LineDataSet lineDataSet_invalid;
    LineDataSet lineDataSet1;
    /**
     * Theme colour for axis and legend text, resolved once in onCreate after the theme is applied
     * and before any chart is built.
     */
    int labelColor;
    /**
     * Measured pixel height of the SpO2 chart, stored by setLineChartHeight; both chart gradients
     * end at this y value, so it must be set before drawCharts runs.
     */
    private int height;
    private Context context;
    /**
     * Session shown on this screen; null means initData returned early and the data builders
     * return null.
     */
    private SleepDataItem mDataItem;
    /**
     * Record file name taken from the launching intent; it is used for the local file write, the
     * note lookup and update, and the CSV share subject.
     */
    private String fileName;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity, which is the main thread; screen capture and sharing therefore run
     * there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_INIT_DATA:
                    initData();
                    break;
                // Shows a progress dialog, captures the screen and then falls through with no
                // break into BITMAP_CONVERTED, so the fresh bitmap is shared and the dialog
                // dismissed in the same call.
                case O2Constant.MSG_SHARE_CLICKED:
                    JProgressDialog.show(SleepDataActivity.this);
                    bitmap = getViewToBitmap();
                // Reached either directly or by fall-through; it shares whatever bitmap is
                // currently stored.
                case BITMAP_CONVERTED:
                    ShareUtils.shareToNet(context, bitmap);
                    JProgressDialog.cancel();
                    break;
            }
        }
    };
    /**
     * Guards drawCharts so the charts are built at most once, even if the post callback runs
     * again.
     */
    private boolean dataInited = false;
    private static final int MSG_INIT_DATA = 1;
    /**
     * Lowest pulse value used in the bound and vibration-mark formulas in onCreate; the pulse axis
     * itself starts at 30.
     */
    private int minHr = 35;
    private int step = 2; //简化数据的采样步长
    private int spacingMinute = 2;

    /**
     * Returns the visible window content without the status bar, built from the decor view's
     * drawing cache.
     */
    private Bitmap getViewToBitmap() {
        Bitmap tmpBitmap = null;
        View contentView = getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache returns a bitmap of
        // the current screen.
        contentView.setDrawingCacheEnabled(true);
        contentView.buildDrawingCache();
        tmpBitmap = contentView.getDrawingCache();
        Rect frame = new Rect();
        contentView.getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame equals the height covered by the status bar, and
        // that strip is cropped away below.
        int statusBarHeight = frame.top;
        LogTool.d("report height status" + statusBarHeight);
        // 获取屏幕长和高
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;
        LogTool.d(width + "--report height size" + height);
        // Takes a sub-bitmap starting below the status bar, using the display size as width and
        // height; the region must lie inside the cached bitmap or createBitmap throws.
        tmpBitmap = Bitmap.createBitmap(tmpBitmap, 0, statusBarHeight, width, height - statusBarHeight);

        return tmpBitmap;
    }

    /**
     * Order matters here: theme, content view, ButterKnife binding, listeners, views, then data.
     * Charts are drawn only after layout, once the chart height is known.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Locale locale = Locale.getDefault();
        LogUtils.d(locale.getLanguage() + "Locale-----");
        context = this;
        // The theme is applied before setContentView so the inflated views and the later
        // color(...) lookups use it.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.content_sleep_data);
        // Binds the @BindView fields; any of them used before this line would still be null.
        ButterKnife.bind(this);
        initNavBar();
        labelColor = color(R.attr.labelColor);
        // Registers for CommandEvent delivery; onDestroy unregisters to balance it.
        EventBus.getDefault().register(this);
        AppManager.getInstance().addActivity(this);
        O2Constant.initStatusBar(this);
        initListener();
        initView();
        initSerialsPref();
        // Fills mDataItem, fileName and the summary views, so the chart builders posted below find
        // the session already loaded.
        initData();
        float standardHrLowLimit = 75;
        // Runs after the chart has been laid out, so getMeasuredHeight returns a real size instead
        // of 0.
        mSpO2Chart.post(() -> {
            int totalHeight = mSpO2Chart.getHeight();
            int totalWidth = mSpO2Chart.getWidth();
            int chartHeight = mSpO2Chart.getMeasuredHeight();
            setLineChartHeight(chartHeight);
            // Fraction of the chart height used as a pulse gradient stop. For example, with
            // chartHeight 600: (150-35)/120 = 0.9583; times (600-150+32 = 482) gives 461.9; plus
            // 75 gives 536.9; divided by 600 gives bound of about 0.895.
            bound = ((150 - minHr) / 120f * ((chartHeight - 150) + 32) + standardHrLowLimit) / chartHeight;
            // Stored globally for other code. With chartHeight 600 this is 482 * (1 - 0.9583),
            // about 20.1 pixels.
            PhoneGlobal.VibratiobMarkHeight = ((chartHeight - 150) + 32) * (1 - (150 - minHr) / 120f);
            LogTool.d(PhoneGlobal.VibratiobMarkHeight + " -- vibeMarkHeight-- LineChart height --" + chartHeight);
            // height and bound are set above, so the gradients built in drawCharts use real
            // values.
            if (!dataInited) {
                dataInited = true;
                drawCharts();
            }
        });


        if (timeList == null) {
            timeList = new ArrayList<>();
        }


    }

    /**
     * When CustUtils.getMedCert() returns the character '1', the peripheral picture and the O2
     * score block are hidden. Otherwise the layout's visibility is kept.
     */
    private void initSerialsPref() {
        if (CustUtils.getMedCert() == '1') {
            rl_peripheral_pic.setVisibility(View.GONE);
            rl_o2Score.setVisibility(View.GONE);
        }
    }

    private void initNavBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private void initView() {
        // The about button and score help icon are shown only when CustomerUtil.isSleepDataVisHelp
        // returns false.
        if (CustomerUtil.isSleepDataVisHelp(context, true)) {
            btn_about.setVisibility(View.GONE);
            helpO2score.setVisibility(View.GONE);

        } else {

            btn_about.setVisibility(View.VISIBLE);
            helpO2score.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables sharing every time the screen comes back to the front.
        btn_share.setClickable(true);
        btn_share.setEnabled(true);
    }

    /**
     * Also reached through MSG_INIT_DATA. When no session is set, the summary views keep their
     * layout defaults and no file is written.
     */
    private void initData() {
        mDataItem = SleepDataGlobals.curItem;
        // Requires the launching intent to carry extras; getExtras() returning null would throw
        // here. fileName is read before the null check on the item.
        fileName = getIntent().getExtras().getString("fileName");


        if (mDataItem == null)
            return;

        // Device mode 0 selects the sleep summary; every other value selects the fitness summary.
        if (mDataItem.getDeviceMode() == 0) {
            showSleepModeView(mDataItem);
        } else {
            showFitnessModeView(mDataItem);
        }

        // Writes the session's raw buffer to O2Constant.dir under the intent's file name each time
        // initData runs.
        FileDriver.write(O2Constant.dir, fileName, mDataItem.getBuf());
    }

    /**
     * Builds the motion bar chart. Its two y axes span 0 to 255 and print blank labels, so the
     * plot area lines up with the SpO2 and pulse charts.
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
        // Only horizontal scaling is allowed, so zooming stays along the time axis.
        mMovementChart.setScaleYEnabled(false);

        Paint renderer = mMovementChart.getRenderer().getPaintRender();
        // Uses a hardware layer drawn with the renderer's paint.
        mMovementChart.setLayerType(View.LAYER_TYPE_HARDWARE, renderer);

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
        YAxis leftAxis = mMovementChart.getAxisLeft();
        leftAxis.setEnabled(true);

        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setDrawAxisLine(false);
        // Fixes the range at 0 to 255 on both axes; makeMovementData clamps negative samples to 0,
        // so no bar goes below the axis.
        leftAxis.setAxisMaxValue(255f);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setMaxWidth(30f);
        leftAxis.setMinWidth(30f);
        // Blank labels with a fixed 30-unit width keep the left margin equal to the 30-unit label
        // column of the other charts.
        leftAxis.setValueFormatter((v, yAxis) -> "         ");
        YAxis rightAxis = mMovementChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMaxValue(255f);
        rightAxis.setAxisMinValue(0);
        rightAxis.setValueFormatter((v, yAxis) -> "       ");


        // makeMovementData returns null when there is no session or no motion list.
        mMovementChart.setData(makeMovementData());
        mMovementChart.animateX(300);
        Legend l = mMovementChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        // A form size of 0 hides the legend swatch, so only the text is drawn; the computed colour
        // list holds a single entry.
        l.setFormSize(0f);
        List<Integer> list = new ArrayList<>();
        list.add(getResources().getColor(R.color.light_blue));
        l.setComputedColors(list);
        l.setTextSize(13f);
        l.setTextColor(labelColor);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mMovementChart.invalidate();
    }

    /**
     * Turns motion samples (data list 2) into bar entries indexed by sample position. For example,
     * [3, -1, 40] becomes bars of 3, 0 and 40 at x 0, 1 and 2.
     */
    private BarData makeMovementData() {
        if (mDataItem == null) {
            return null;
        }
        List<Integer> mList = mDataItem.getAllDataList(2);
        if (mList == null)
            return null;

        ArrayList<com.github.mikephil.charting.data.BarEntry> yVals1 = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            // Negative samples are drawn as 0, so gaps show as empty bars.
            yVals1.add(new com.github.mikephil.charting.data.BarEntry(mList.get(i) < 0 ? 0 : mList.get(i), i));
        }

        // 创建BarDataSet对象
        BarDataSet set1;
        set1 = new BarDataSet(yVals1, getResources().getString(R.string.motion));
        set1.setColor(getResources().getColor(R.color.chart_motion));
        set1.setBarSpacePercent(5f);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);
        set1.setBarShadowColor(getResources().getColor(R.color.chart_motion));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        // Uses xVals, which setTimeData fills during makeSpo2Data; this method therefore has to
        // run after the SpO2 chart is built, as drawCharts arranges.
        return new BarData(xVals, dataSets);
    }

    //初始化SpO2波形图
    private void makeSpo2Wave() {
        // Builds the SpO2 line chart with a 70 to 100 axis. The line colour comes from a vertical
        // gradient whose length is the measured chart height.
        mSpO2Chart.setDescription("");
        mSpO2Chart.setDescriptionColor(getResources().getColor(R.color.line_grey));
        mSpO2Chart.setDescriptionTextSize(12);
        mSpO2Chart.setNoDataTextDescription(getResources().getString(R.string.no_data));

        mSpO2Chart.setDoubleTapToZoomEnabled(false);

        mSpO2Chart.setHighlightPerDragEnabled(true);

        mSpO2Chart.setTouchEnabled(true);
        mSpO2Chart.setDragEnabled(true);
        mSpO2Chart.setScaleEnabled(true);
        Paint renderer = mSpO2Chart.getRenderer().getPaintRender();
        // Unlike the other two charts, the hardware layer gets no paint here; the renderer's paint
        // is still given the gradient shader below.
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
        // Hides x-axis labels while keeping their space.
        xAxis.setValueFormatter((value, axis, viewPortHandler) -> "     ");
        YAxis leftAxis = mSpO2Chart.getAxisLeft();
        leftAxis.setTextColor(labelColor);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        leftAxis.setAxisMaxValue(100f);
        leftAxis.setAxisMinValue(70f);

        leftAxis.setDrawAxisLine(true);
        // Forcing 4 labels on 70..100 puts them at 70, 80, 90 and 100.
        leftAxis.setLabelCount(4, true);
        leftAxis.setMaxWidth(30f);
        leftAxis.setMinWidth(30f);
        leftAxis.setGridColor(getResources().getColor(R.color.line_grey));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        leftAxis.setValueFormatter((value, yAxis) -> "  " + (int) value);
        YAxis rightAxis = mSpO2Chart.getAxisRight();
        rightAxis.setTextColor(labelColor);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setAxisMaxValue(100f);
        rightAxis.setAxisMinValue(70f);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setLabelCount(4, true);
        rightAxis.setGridColor(getResources().getColor(R.color.line_grey));
        rightAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        // The right axis keeps its grid but prints blanks, mirroring the left axis without
        // repeating its numbers.
        rightAxis.setValueFormatter((value, yAxis) -> "       ");

        LogTool.d("Spo2 LineChart height --" + height);
        int[] colors = {getResources().getColor(R.color.chart_green), getResources().getColor(R.color.chart_orange), getResources().getColor(R.color.chart_red), getResources().getColor(R.color.chart_red), color(R.attr.vibeMarkColor)};
        // Stop positions are fractions of height running from the top. Since height is the
        // measured chart height, with 600 px the colours change at 150, 192, 300, 516.6 and 517.2
        // px.
        float[] position = {0.25f, 0.32f, 0.5f, 0.861f, 0.862f};
        Shader mShader = new LinearGradient(0, 0, 0, height, colors,
                position, Shader.TileMode.CLAMP);
        // The shader is set on the renderer's shared paint, so the SpO2 line takes the gradient
        // colours.
        renderer.setShader(mShader);
        mSpO2Chart.setData(makeSpo2Data());

        // The marker view receives the line data, which must already be set on the chart by the
        // previous line.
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
     * Builds three sets over the same sample index: valid SpO2 values, hidden placeholders for
     * invalid samples, and vibration markers. It also fills the x-axis label lists as a side
     * effect.
     */
    private LineData makeSpo2Data() {
        if (mDataItem == null) {
            return null;
        }
        List<Integer> mList = mDataItem.getAllDataList(0);
        if (mList == null) {
            return null;
        }
        com.evvelor.baselib.utils.LogUtils.e("数据：" + mList.toString());


        // Appends one time label per sample to xVals and timeList, which this chart and the motion
        // chart use as x values.
        setTimeData(mList);
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {

            // A value of -1 marks an invalid sample. For example, [95, -1, 96] gives valid entries
            // (x 0, 95) and (x 2, 96), and a hidden placeholder at (x 1, 90).
            if (mList.get(i) == -1) {
                yVals2.add(new Entry(90, i, "invalid_mark"));
            } else {
                yVals1.add(new Entry(mList.get(i), i, "valid_mark"));
            }
        }

        // The vibration list is indexed by SpO2 sample position, so it must have at least as many
        // entries as mList or get(i) throws.
        List<Boolean> allVibrateList = mDataItem.getAllVibrate(true);
        ArrayList<Entry> yVals3 = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (allVibrateList.get(i)) {
                // Each vibration is drawn at 70, the bottom of the SpO2 axis.
                yVals3.add(new Entry(70f, i, "vibrate_mark"));
            }

        }

        // create a dataset and give it a type
        lineDataSet = new LineDataSet(yVals1, getString(R.string.O2_chart));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet.setCircleColor(getResources().getColor(R.color.line_grey));
        lineDataSet.setCubicIntensity(1f);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleSize(0f);
        lineDataSet.setFillAlpha(65);
        lineDataSet.setFillColor(getResources().getColor(R.color.line_grey));
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.Gray));
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextColor(color(R.attr.valueTextColor));
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int) value;
            }
        });
        // Placeholder set for invalid samples. It is invisible, but it keeps those x positions in
        // the data and takes part in highlighting.
        lineDataSet_invalid = new LineDataSet(yVals2, getString(R.string.O2_chart));
        lineDataSet_invalid.setVisible(false);
        // With valid data present, the invalid set gets a blank label so the legend shows the
        // chart title once. When every sample is invalid it keeps the title as its label.
        if (!yVals1.isEmpty()) {
            lineDataSet_invalid.setLabel(" ");
        }
        lineDataSet_invalid.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet_invalid.setColor(getResources().getColor(R.color.light_blue));
        lineDataSet_invalid.setCircleColor(getResources().getColor(R.color.line_grey));
        lineDataSet_invalid.setLineWidth(1f);
        lineDataSet_invalid.setCircleSize(0f);
        lineDataSet_invalid.setFillAlpha(65);

        lineDataSet_invalid.setFillColor(getResources().getColor(R.color.line_grey));
        lineDataSet_invalid.setHighlightEnabled(false);
        lineDataSet_invalid.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet_invalid.setHighLightColor(getResources().getColor(R.color.Gray));
        lineDataSet_invalid.setHighlightLineWidth(1f);
        lineDataSet_invalid.setDrawValues(false);
        lineDataSet_invalid.setValueTextColor(color(R.attr.valueTextColor));
        lineDataSet_invalid.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "  ";
            }
        });

        // Vibration markers are drawn as triangles with no circle, label or values.
        lineDataSet1 = new LineDataSet(yVals3, "Vibration");
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet1.setMode(LineDataSet.Mode.TRIANGLE);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setCircleRadius(0f);
        lineDataSet1.setLabel(null);
        lineDataSet1.setHighlightEnabled(false);
        lineDataSet1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            return " ";
        });
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        dataSets.add(lineDataSet_invalid);
        dataSets.add(lineDataSet1);

        // Uses timeList as the x values, so its size has to match the sample count added by
        // setTimeData.
        LineData data = new LineData(timeList, dataSets);

        return data;
    }


    /**
     * Pulse-gradient stop computed in onCreate from the measured chart height; it must be set
     * before makeHrWave runs.
     */
    float bound;
    /**
     * O2 score in display units (raw score times 0.1); it also sets the mark's horizontal offset.
     */
    float o2ScoreGlobal;

    //initWave pulse rate
    private void makeHrWave() {
        // Builds the pulse chart on a 30 to 150 axis, with a gradient whose last stops sit at
        // bound as computed in onCreate.
        mHrChart.setDescription("");
        mHrChart.setDescriptionColor(getResources().getColor(R.color.line_grey));
        mHrChart.setDescriptionTextSize(12f);
        mHrChart.setNoDataTextDescription(getResources().getString(R.string.no_data));
        mHrChart.setNoDataText("");

        mHrChart.setDoubleTapToZoomEnabled(false);

        mHrChart.setHighlightPerDragEnabled(true);
        mHrChart.setTouchEnabled(true);
        mHrChart.setDragEnabled(true);
        mHrChart.setScaleEnabled(true);
        Paint renderer = mHrChart.getRenderer().getPaintRender();
        mHrChart.setLayerType(View.LAYER_TYPE_HARDWARE, renderer);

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
        xAxis.setValueFormatter((value, axis, viewPortHandler) -> "     ");

        YAxis leftAxis = mHrChart.getAxisLeft();
        leftAxis.setTextColor(labelColor);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        // Values above 150 are clamped to 150 by makeHrData, so the line never leaves the axis
        // range.
        leftAxis.setAxisMaxValue(150f);
        leftAxis.setAxisMinValue(30f);
        leftAxis.setDrawAxisLine(true);

        leftAxis.setGridColor(getResources().getColor(R.color.line_grey));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        // Forcing 5 labels on 30..150 places them at 30, 60, 90, 120 and 150.
        leftAxis.setLabelCount(5, true);
        leftAxis.setMaxWidth(30f);
        leftAxis.setMinWidth(30f);
        // Only the top label, 150, gets the R.string.low text prefixed; the others print the
        // integer alone.
        leftAxis.setValueFormatter((value, yAxis) -> {
            if (value == 150f) {
                return getResources().getString(R.string.low) + (int) value;
            }

            return (int) value + "";
        });

        YAxis rightAxis = mHrChart.getAxisRight();
        rightAxis.setTextColor(labelColor);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setAxisMaxValue(150f);
        rightAxis.setAxisMinValue(30f);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setGridColor(getResources().getColor(R.color.line_grey));
        rightAxis.setAxisLineColor(getResources().getColor(R.color.line_grey));
        rightAxis.setLabelCount(5, true);
        rightAxis.setValueFormatter((value, yAxis) -> "       ");


        int[] colors = {getResources().getColor(R.color.chart_red), getResources().getColor(R.color.chart_orange), getResources().getColor(R.color.chart_green), getResources().getColor(R.color.chart_green), getResources().getColor(R.color.chart_green)};
        // The last two stops both use bound, so everything below that fraction of the height is
        // drawn in the final colour. With bound 0.895 and height 600 that boundary is at about 537
        // px.
        float[] position = {0.22f, 0.416f, 0.5f, bound, bound};

        Shader mShader = new LinearGradient(0, 0, 0, height, colors,
                position, Shader.TileMode.CLAMP);
        renderer.setShader(mShader);
        mHrChart.setData(makeHrData());


        HrMarkerView mvh = new HrMarkerView(this, R.layout.hr_marker_view, mHrChart.getLineData());
        mHrChart.setMarkerView(mvh);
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
     * Builds the pulse sets: valid values clamped for display, hidden placeholders for invalid
     * samples, and vibration markers taken from the pulse vibration list.
     */
    private LineData makeHrData() {
        if (mDataItem == null) {
            return null;
        }
        List<Integer> mList = mDataItem.getAllDataList(1);
        if (mList == null) {
            return null;
        }
        com.evvelor.baselib.utils.LogUtils.e("数据：" + mList.toString());
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            int hr = mList.get(i);
            // 65535 marks an invalid pulse sample, which is replaced by a hidden placeholder at
            // 120.
            if (mList.get(i) == 65535) {
                yVals2.add(new Entry(120, i, "invalid_mark"));
            } else {
                // The plotted value is capped at 150 while the entry keeps the raw rate. For
                // example, 180 is drawn at 150, but its value label reads 180.
                yVals1.add(new Entry(Math.min(hr, 150), i, hr));
            }
        }

        List<Boolean> allVibrateList = mDataItem.getAllVibrate(false);
        ArrayList<Entry> yVals3 = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (allVibrateList.get(i)) {
                yVals3.add(new Entry(30f, i, "vibrate_mark"));
            }

        }

        // create a dataset and give it a type
        LineDataSet set1;
        set1 = new LineDataSet(yVals1, getString(R.string.Pulse_Rate));
        // Tied to the right axis, which shares the left axis's 30..150 range, so the plotted
        // positions match.
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set1.setColor(getResources().getColor(R.color.light_blue));
        set1.setCircleColor(getResources().getColor(R.color.line_grey));
        set1.setLineWidth(1f);
        set1.setCubicIntensity(1f);
        set1.setCircleSize(0f);
        set1.setFillAlpha(65);
        set1.setHighlightEnabled(false);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setHighLightColor(getResources().getColor(R.color.Gray));
        set1.setHighlightLineWidth(1f);
        set1.setDrawValues(false);
        set1.setValueTextColor(color(R.attr.valueTextColor));
        set1.setFillColor(getResources().getColor(R.color.line_grey));
        // Prints the raw rate stored in the entry data rather than the clamped y value.
        set1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {

            return entry.getData().toString();
        });

        LineDataSet set2 = new LineDataSet(yVals2, "invalid_hr");
        set2.setVisible(false);
        // The blank label is how initHighlight finds this set, using getDataSetByLabel(" ").
        set2.setLabel(" ");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(getResources().getColor(R.color.light_blue));
        set2.setCircleColor(getResources().getColor(R.color.line_grey));
        set2.setLineWidth(1f);
        set2.setCircleSize(0f);
        set2.setFillAlpha(65);
        set2.setFillColor(getResources().getColor(R.color.line_grey));
        set2.setHighlightEnabled(false);
        set2.enableDashedHighlightLine(10f, 5f, 0f);
        set2.setHighLightColor(getResources().getColor(R.color.Gray));
        set2.setHighlightLineWidth(1f);
        set2.setDrawValues(false);
        set2.setValueTextColor(color(R.attr.valueTextColor));
        set2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "  ";
            }
        });

        // Vibration triangles sit at 30, the bottom of the pulse axis.
        LineDataSet set3 = new LineDataSet(yVals3, "Vibration");
        set3.setAxisDependency(YAxis.AxisDependency.LEFT);
        set3.setMode(LineDataSet.Mode.TRIANGLE);
        set3.setDrawValues(false);
        set3.setCircleRadius(0f);
        set3.setLabel(null);
        set3.setHighlightEnabled(false);
        set3.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "  ";
            }
        });

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        dataSets.add(set2);
        dataSets.add(set3);

        // create a data object with the datasets
        LineData data = new LineData(timeList, dataSets);

        return data;
    }


    /**
     * Attaches one shared touch listener to all three charts. Its constructor receives both line
     * charts, the motion chart, and each chart's touch matrix.
     */
    private void setChartListener() {
        if (mSpO2Chart == null || mMovementChart == null)
            return;

        // The one listener instance receives every chart's touch matrix, so a gesture on any chart
        // can be applied to all three.
        MyBarLineChartTouchListener myListener = new MyBarLineChartTouchListener(
                mHrChart, mSpO2Chart, mHrChart.getViewPortHandler().getMatrixTouch(),
                mSpO2Chart.getViewPortHandler().getMatrixTouch(),
                mMovementChart.getViewPortHandler().getMatrixTouch(),
                mMovementChart);
        mSpO2Chart.setOnTouchListener(myListener);
        mHrChart.setOnTouchListener(myListener);
        mMovementChart.setOnTouchListener(myListener);
    }

    /**
     * Fills the fitness summary: date, average and lowest SpO2, average pulse, steps, recording
     * time, the device's current value and the saved note.
     */
    private void showFitnessModeView(SleepDataItem mItem) {

        List<O2Item> mList = mItem.getO2List();
        Date startTime = new Date(mItem.getStartTime());
        Date endTime = new Date(mItem.getStartTime() + mItem.getRecordingTime() * 1000);
        String dateString = MyStringUtils.makeDateString(startTime);
        tv_data_date.setText(dateString);

        linMsgSleep.setVisibility(View.GONE);
        linMsgFitness.setVisibility(View.VISIBLE);
        avFitnessSpo2Val.setText(mItem.getAverageSPO2() == -1 ? "--" : mItem.getAverageSPO2() + "%");

        int totalHR = 0;
        List<O2Item> effectList = new ArrayList<>();
        // The average pulse leaves out invalid 65535 samples and uses integer division. For
        // example, 60, 65535 and 71 give 131 / 2 = 65.
        for (O2Item curItem : mList) {
            if (curItem.getHR() != 65535) {
                effectList.add(curItem);
                totalHR += curItem.getHR();
            }
        }

        if (effectList.size() != 0) {
            String HrVal = totalHR / effectList.size() + "";
            avFitnessHRVal.setText(HrVal);
        } else {
            avFitnessHRVal.setText(R.string.useless_val);
        }
        stepsVal.setText(mItem.getStepResult() + "");
        fitnessLowestSpO2Val.setText(mItem.getLowestSPO2() == -1 ? "--" : mItem.getLowestSPO2() + "%");
        fitnessRecordingTimeVal.setText(mItem.getRecordingTime() != 65535 ? MyStringUtils.secondToMinute(mItem.getRecordingTime()) : "--");
        // Without a connected device the method stops here, so the gold value and note are left as
        // they are.
        if (O2Constant.sO2Device == null)
            return;
        goldVal.setText(O2Constant.sO2Device.getCurPedtar());

        BaseApplication application = (BaseApplication) getApplication();
        // Opens the app database using the DaoConfig of the BleApplication held in
        // BaseApplication's app map.
        DbManager db =  x.getDb(((BleApplication) BaseApplication.getAppHashMap().get(BleApplication.class.getName())).getDaoConfig());
        try {
            // The note is looked up by device serial and record file name; findFirst returns null
            // when no row matches, and then the note text is left as it is.
            SleepData data = db.selector(SleepData.class).where(WhereBuilder
                    .b("mSN", "=", O2Constant.sO2Device.getSN()).and("mFileName", "=", fileName))
                    .findFirst();

            tv_note.setText(R.string.note);
            if (data != null) {
                String note = "";
                if (data.getNote() != null) {
                    note = data.getNote();
                }
                tv_note_val.setText(note);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the sleep summary: drops and ODI, average and lowest SpO2, average pulse, O2 score
     * with its position mark, low-SpO2 time, sleep time and the saved note.
     */
    private void showSleepModeView(SleepDataItem mItem) {
        // Returns before any view is filled when no device is connected.
        if (O2Constant.sO2Device == null)
            return;
        List<O2Item> mList = mItem.getO2List();
        Date startTime = new Date(mItem.getStartTime());
        Date endTime = new Date(mItem.getStartTime() + mItem.getRecordingTime() * 1000);
        LogTool.d("recording time seconds--" + mItem.getRecordingTime() * 1000);
        String dateString = MyStringUtils.makeDateString(startTime);
        tv_data_date.setText(dateString);

        linMsgSleep.setVisibility(View.VISIBLE);
        linMsgFitness.setVisibility(View.GONE);
        // Masking with 0xff keeps the count in the range 0 to 255.
        int drop = mItem.getM4PercentODI() & 0xff;

        avSpo2Val.setText(mItem.getAverageSPO2() == -1 ? "--" : mItem.getAverageSPO2() + "%");
        // Counts above 250 show as ">250". CN users get a "times" suffix on the plain number.
        dropsVal.setText(drop > 250 ? ">250" : drop + (CustomerUtil.isCnUser() ? getString(R.string.times) : ""));

        // Sessions shorter than 3600 seconds show a less-than-one-hour text instead of a rate.
        if (mItem.getRecordingTime() < 3600) {
            LogTool.d(mItem.getRecordingTime() / 3600.0 + "---> recording time to hour");
            tv_ODI_val.setText(getString(R.string.less_than_one_hour));
        } else {

            //需要去掉drops>250的值
            Double ODI = (drop > 250 ? 250 : drop) / (mItem.getRecordingTime() / 3600.0);
            LogTool.d(mItem.getRecordingTime() / 3600.0 + "---> recording time to hour");

            // ODI is drops per hour with drops capped at 250, and the '.' separator is forced
            // whatever the locale. For example, 12 drops over 7200 s gives "6.0", and 255 drops
            // over 10800 s gives ">83.3".
            DecimalFormat df = new DecimalFormat("0.0");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            tv_ODI_val.setText(new StringBuilder().append(drop > 250 ? ">" : "").append(df.format(ODI)).toString());
        }

        // Same averaging as the fitness view: 65535 samples are skipped, and an all-invalid list
        // shows R.string.useless_val.
        int totalHR = 0;
        List<O2Item> effectList = new ArrayList<>();
        for (O2Item curItem : mList) {
            if (curItem.getHR() != 65535) {
                effectList.add(curItem);
                totalHR += curItem.getHR();
            }
        }

        if (effectList.size() != 0) {
            String HrVal = totalHR / effectList.size() + "";
            avHRVal.setText(HrVal);
        } else {
            avHRVal.setText(R.string.useless_val);
        }

        // The raw score is in tenths. For example, 87 becomes 8.7, while -1 means there is no
        // score.
        o2ScoreGlobal = (float) (mItem.getO2Score() * 0.1);
        // With no score, a session longer than 3600 s shows "--"; exactly 3600 s or less shows the
        // less-than-one-hour text.
        if (mItem.getO2Score() == -1) {
            if (mItem.getRecordingTime() > 3600) {
                o2ScoreVal.setText("--");
            } else {
                o2ScoreVal.setText(getString(R.string.less_than_one_hour));
            }

        } else {
            o2ScoreVal.setText(o2ScoreGlobal + "");

        }
        lowSpo2Val.setText(mItem.getLowestSPO2() == -1 ? "--" : mItem.getLowestSPO2() + "%");
        // 255 and 65535 act as no-value markers for the low-SpO2 time and the recording time.
        durationVal.setText(mItem.getLowSPO2Time() == 255 ? "--" : MyStringUtils.secondToMinute(mItem.getLowSPO2Time()));
        sleepTimeVal.setText(mItem.getRecordingTime() == 65535 ? "--" : MyStringUtils.secondToMinute(mItem.getRecordingTime()));

        // Positioning the mark needs the picture's real width, so it waits for a global layout
        // pass.
        if (mItem.getO2Score() != -1) {
            rl_peripheral_pic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the mark is placed only once.
                    rl_peripheral_pic.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int imgH = rl_peripheral_pic.getHeight();
                    int imgW = rl_peripheral_pic.getWidth();
                    mark.setVisibility(View.VISIBLE);
                    // 计算图片的宽度
                    int width = rl_peripheral_pic.getMeasuredWidth();
                    LogTool.d("width--" + width);
                    // The usable width (minus 15 dp) is split into 10 score steps. For example, a
                    // 1000 px width with 15 dp equal to 30 px gives fb 97, and a score of 8.7 sets
                    // the mark at about 844 px.
                    float fb = (float) ((width - UIUtils.dp2px(SleepDataActivity.this, 15f)) / 10.0);
                    float screenWidth = getResources().getDisplayMetrics().widthPixels;
                    LogTool.d(fb + "fb--width--");
                    LogTool.d(screenWidth + "screen width--");
                    float offset = o2ScoreGlobal * fb;
                    LogTool.d(offset + "");
                    mark.setX(offset);
                    mark.invalidate();
                    LogTool.d(o2ScoreGlobal * fb + "o2Score*fb--width--");
                }
            });

        } else {
            // Hidden when there is no score, because no offset can be computed.
            mark.setVisibility(View.INVISIBLE);
        }
        //初始化备注

        BaseApplication application = (BaseApplication) getApplication();
        // Same note lookup as in the fitness view, but labelled with the sleep note title.
        DbManager db =  x.getDb(((BleApplication) BaseApplication.getAppHashMap().get(BleApplication.class.getName())).getDaoConfig());
        try {
            SleepData data = db.selector(SleepData.class).where(WhereBuilder
                    .b("mSN", "=", O2Constant.sO2Device.getSN()).and("mFileName", "=", fileName))
                    .findFirst();
            // The heading is set even when no row matches.
            tv_note.setText(R.string.sleep_note);
            if (data != null) {
                String note = "";
                if (data.getNote() != null) {
                    note = data.getNote();
                }
                tv_note_val.setText(note);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }


    }

    /**
     * 初始化各种监听器
     */
    private void initListener() {
        // Every clickable view is sent to this activity's onClick, which tells them apart by view
        // id.
        btn_search.setOnClickListener(this);
        lin_back.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_command.setOnClickListener(this);
        btn_about.setOnClickListener(this);
        helpO2score.setOnClickListener(this);
    }

    //通过主线程消息队列初始化波形图
    private void drawCharts() {
        // Posted to the main looper, so the charts are built after the current callback. SpO2 goes
        // first because it fills the x labels that the pulse and motion data use.
        new Handler().post(() -> {
            makeSpo2Wave();
            makeHrWave();
            makeMovementWave();
            setChartListener();
        });
    }

    /**
     * Records the measured chart height that the gradient shaders use as their end y.
     */
    private void setLineChartHeight(int height) {
        this.height = height;
        LogTool.d("LineChart height --" + height);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Buttons not handled here do nothing.
        int id = v.getId();
        if (id == R.id.btn_search) {
            searchClicked = !searchClicked;
            if (searchClicked) {
                // The button background reflects the toggle state, using theme-resolved drawables.
                btn_search.setBackgroundResource(getDrawableResId(R.attr.btnSearchOn));
            } else {
                btn_search.setBackgroundResource(getDrawableResId(R.attr.btnSearchOff));
            }
            // Applies the new toggle state to the charts at once.
            initHighlight();
        } else if (id == R.id.lin_back) {
            finish();
        } else if (id == R.id.btn_share) {
            // showBottomDialog comes from the base class; the sharePic and shareCsv overrides
            // below provide the two share paths.
            showBottomDialog();
        } else if (id == R.id.btn_command) {
            makeCommand();
        } else if (id == R.id.btn_about || id == R.id.help_o2score) {
            String devicesName = O2Constant.sO2Device.getDeviceName();
            String branchCode = O2Constant.sO2Device.getBranchCode();
            // Devices whose name contains "O2BAND" and that have an empty branch code open
            // HelpActivity; all others open the sleep report screen. A connected device is
            // required here.
            if (devicesName.contains("O2BAND") && TextUtils.isEmpty(branchCode)) {
                Intent intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
            } else {
                SleepReportUtil.startIntent(this);

            }
            com.evvelor.baselib.utils.LogUtils.e("devicesName：" + devicesName);
            com.evvelor.baselib.utils.LogUtils.e("devicesName：" + branchCode);
        }
    }

    private void makeCommand() {
        // Create the fragment and show it as a dialog.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Any open note dialog is removed first, so only one instance with this tag exists.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("commandDialog");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        // Putting it on the back stack lets Back close the dialog.
        fragmentTransaction.addToBackStack(null);

        // Create and show the dialog.

        CommandDialog newFragment = CommandDialog.newInstance(tv_note_val.getText().toString());
        // The dialog opens with the current note text; its result comes back as a CommandEvent
        // handled below.
        newFragment.show(fragmentTransaction, "commandDialog");
    }


    /**
     * Saves an edited note. BACKGROUND mode keeps the database write off the main thread when the
     * event is posted from it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCommandEvent(CommandEvent event) {
        String command = event.getCommand();
        BaseApplication application = (BaseApplication) getApplication();
        DbManager db =  x.getDb(((BleApplication) BaseApplication.getAppHashMap().get(BleApplication.class.getName())).getDaoConfig());
        try {
            // Updates the matching row's note and clears its uploaded flag, so the record counts
            // as not uploaded again.
            db.update(SleepData.class, WhereBuilder
                            .b("mSN", "=", O2Constant.sO2Device.getSN()).and("mFileName", "=", fileName),
                    new KeyValue("note", command), new KeyValue("mIsUploaded", false));
            // Posted only after the update succeeds; a DbException skips it but the views below
            // still change.
            EventBus.getDefault().post(new UploadDataEvent(true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // View updates go through x.task().post so they run on the main thread. Both note views
        // get the text, whichever mode is on screen.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                tv_note_val.setText(command);
                tv_step_note_val.setText(command);
            }
        });


    }

    /**
     * Applies searchClicked to value labels and highlighting on the SpO2 and pulse charts; skips a
     * chart whose data is null.
     */
    private void initHighlight() {
        if (mSpO2Chart.getData() != null) {
            mSpO2Chart.getData().setDrawValues(searchClicked);
            // Both SpO2 sets are toggled, so highlighting works on valid and invalid sample
            // positions.
            lineDataSet.setHighlightEnabled(searchClicked);
            lineDataSet_invalid.setHighlightEnabled(searchClicked);
            mSpO2Chart.invalidate();
        }

        // The pulse sets are found by label: the Pulse_Rate set and the blank-labelled invalid
        // set.
        if (mHrChart.getData() != null) {
            mHrChart.getData().setDrawValues(searchClicked);
            ((LineDataSet) mHrChart.getData().getDataSetByLabel(getString(R.string.Pulse_Rate), false)).setHighlightEnabled(searchClicked);
            ((LineDataSet) mHrChart.getData().getDataSetByLabel(" ", false)).setHighlightEnabled(searchClicked);
            mHrChart.invalidate();
        }

        if (mMovementChart != null && mMovementChart.getData() != null) {
            // The motion chart flips its own highlight state rather than copying searchClicked, so
            // it stays in step only when both start off.
            mMovementChart.getData().setHighlightEnabled(!mMovementChart.getData().isHighlightEnabled());
            mMovementChart.invalidate();
        }
    }

    /**
     * Writes the session as a CSV with one row per sample and shares it through a FileProvider
     * URI. An empty session only shows a toast.
     */
    @Override
    public void shareCsv() {

        int len = O2Constant.SHARE_CSV_TITLE_ID.length;
        String[] title = new String[len];
        for (int i = 0; i < len; i++) {
            // Column titles come from string ids, in the same order as the values added to each
            // row below.
            title[i] = getString(O2Constant.SHARE_CSV_TITLE_ID[i]);
        }

        String modelName = O2Constant.sO2Device.getDeviceType();
        Date dateForItem = new Date(mDataItem.getStartTime());
        // Locale.US keeps the file-name timestamp in Western digits.
        String datStr = Utils.Companion.getDateStr(dateForItem, "yyyyMMddHHmmss",Locale.US);
        // This local name is used for the CSV file. The share subject in shareCsvUri uses the
        // fileName field instead.
        String fileName = modelName + "_" + datStr;
        List<Integer> spO2List;
        List<Integer> hrList;
        List<Integer> motList;
        List<Boolean> allVibrate;
        List<Boolean> allVibrate_hr;
        ArrayList<ArrayList<String>> exportData = new ArrayList<>();//导出的数据
        // With step 2 the simplified lists are used by default. All five lists must be at least as
        // long as spO2List.
        spO2List = mDataItem.getSimpleSpO2List(step);
        hrList = mDataItem.getSimplePrList(step);
        motList = mDataItem.getSimpleMovementList(step);
        allVibrate = mDataItem.getSimpleVibrate(step);
        allVibrate_hr = mDataItem.getSimpleVibrateHr(step);
        //even time para for BLE which data collected every 2S
        Date time = new Date();
        time.setTime(dateForItem.getTime());
        // Time gap added per row on top of the 2 s sample interval. With step 2 this is
        // (2-1)*2*1000 = 2000 ms, so rows are 4000 ms apart.
        long timePara = (step - 1) * 2 * 1000;

        /**
         * 用于替换csv时间的格式
         * 由于部分小语种逗号替换导致表格格式不对，
         * 基于不同的语言，改变时间点格式进行换算，德语*/
        String pattern = getString(R.string.o2_date_pattern);

        // O2Plus devices export every sample instead, and timePara is 0, so rows are 2000 ms
        // apart.
        if (BranchCodes.isO2PlusDevice()) {
            timePara = 0;
            spO2List = mDataItem.getAllDataList(0);
            hrList = mDataItem.getAllDataList(1);
            motList = mDataItem.getAllDataList(2);
            allVibrate = mDataItem.getAllVibrate(true);
            allVibrate_hr = mDataItem.getAllVibrate(false);
        }
        for (int i = 0; i < spO2List.size(); i++) {
            ArrayList<String> raw = new ArrayList<>();//一行数据
            raw.add(Utils.Companion.getDateStr(time, pattern, Locale.US));
            // A -1 value is written as 65535 in the SpO2, pulse and motion columns. Vibration
            // flags become 1 or 0.
            raw.add((spO2List.get(i) != -1 ? spO2List.get(i) : 65535) + "");
            raw.add((hrList.get(i) != -1 ? hrList.get(i) : 65535) + "");
            raw.add((motList.get(i) != -1 ? motList.get(i) : 65535) + "");
            raw.add((allVibrate.get(i) ? 1 : 0) + "");
            raw.add((allVibrate_hr.get(i) ? 1 : 0) + "");
            exportData.add(raw);
            // Advances the row time. For example, the default path gives start, +4 s, +8 s, and
            // O2Plus gives start, +2 s, +4 s.
            time.setTime(time.getTime() + 2000 + timePara);
        }
        // Checked after the loop, so an empty list produces no file.
        if (exportData.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        EasyCsv easyCsv = new EasyCsv(this);
        easyCsv.createCsvFile(O2Constant.privateCsvDir, fileName, title, exportData, new FileCallback() {

            @Override
            public void onSuccess(File file) {
                // The authority is the package name plus ".fileProvider" and has to match the
                // provider the app declares.
                String auth = context.getPackageName().concat(".").concat("fileProvider");
                Uri mUri = FileProvider.getUriForFile(context,auth, file);
                shareCsvUri(mUri);
                Toast.makeText(getApplicationContext(),getString(R.string.csv_exported),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(getApplicationContext(),getString(R.string.csv_error),Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Sends the CSV URI through the system chooser, titled with the device type followed by "
     * Report".
     */
    private void shareCsvUri(Uri file) {
        String type = O2Constant.sO2Device.getDeviceType();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/vnd.ms-excel");
        // The subject uses the record's file name field, not the CSV name built in shareCsv.
        share.putExtra(Intent.EXTRA_SUBJECT, fileName);
        share.putExtra(Intent.EXTRA_STREAM, file);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the receiving app read access to the content URI, which it needs to open the
        // file.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, type + " Report"));
    }

    /**
     * Sends MSG_SHARE_CLICKED to mHandler, so the screen capture and share run on the main thread.
     */
    @Override
    public void sharePic() {
        MsgUtils.sendMsg(mHandler, O2Constant.MSG_SHARE_CLICKED);

    }

    /**
     * Appends one label per sample to both lists, with each sample 2000 ms after the previous one.
     * It does not clear them, so repeat calls add more entries.
     */
    private void setTimeData(List<Integer> xValList) {
        for (int i = 0; i < xValList.size(); i++) {
            // For example, with a start of T, sample 3 is labelled with time T + 6000 ms.
            long x = mDataItem.getStartTime() + i * 2000;
            xVals.add(MyStringUtils.longToTimeStr(x, true));
            timeList.add(MyStringUtils.longToTimeStr(x, false));
        }
        com.evvelor.baselib.utils.LogUtils.e("图表数据大小：" + xValList.size());

    }

    /**
     * Parallel x labels. xVals feeds the motion chart and timeList the SpO2 and pulse charts; both
     * are filled by setTimeData.
     */
    private ArrayList<String> xVals = new ArrayList<>();
    private ArrayList<String> timeList = new ArrayList<>();

}
