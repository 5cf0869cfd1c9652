/*
 * Draws a line chart of dated measurements: values from setData are put into daily slots for the
 * last week or month, or averaged per month for the last year. It draws a dashed baseline, date
 * labels across the top, four value labels on the right edge, a gradient fill under the line and a
 * draggable dashed cursor that highlights the point beneath it. setData and resetData rebuild
 * drawList and the value range. onSizeChanged and resetChartDistance set the layout fields that
 * the drawing and getPointYValue read. drawPath refills pointList on every draw, and onTouchEvent
 * and isHasPoint depend on that list, so the cursor only works after a draw that had data. The day
 * filter always gets an empty data list from getDrawableList.
 */
package com.evvelor.lib.bodyfat.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.utils.DateKt;
import com.evvelor.lib.bodyfat.utils.LocaleKt;
import com.evvelor.lib.bodyfat.utils.UnitConversionUtil;
import com.evvelor.lib.bodyfat.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.OptionalDouble;

/**
 * 体脂动态曲线图
 */
public class ChartView extends View {
    /**
     * Fixed 24-hour step that the week and month filters subtract from the start of the current
     * day.
     */
    private static final long MILLISECONDS_A_DAY = 86400000;
    private static final long MILLISECONDS_AN_HOUR = 3600000;
    /**
     * Label counts set how many x labels getXLabelValues makes; sample counts set the field xDis
     * and the spacing of month and year labels.
     */
    private static final byte WEEK_LABEL_NUM = 7;
    private static final byte WEEK_SAMPLE_NUM = 7;
    private static final byte MONTH_LABEL_NUM = 7;
    private static final byte MONTH_SAMPLE_NUM = 30;
    private static final byte YEAR_LABEL_NUM = 12;
    private static final byte YEAR_SAMPLE_NUM = 12;
    private static final byte DAY_LABEL_NUM = 24;
    private static final byte DAY_SAMPLE_NUM = 24;
    /**
     * These values are compared with curFilterType throughout; pass one of them to switchScale.
     */
    public static final byte FILTER_TYPE_DAY = 0;        // 日
    public static final byte FILTER_TYPE_WEEK = 1;        // 周
    public static final byte FILTER_TYPE_MONTH = 2;    // 月
    public static final byte FILTER_TYPE_YEAR = 3;    // 年
    public static final String TAG = "BodyFat_ChartView";

    /**
     * Selects the data filter, the label format and the margins; it is week until switchScale
     * changes it.
     */
    private byte curFilterType = FILTER_TYPE_WEEK;    // 当前的筛选类型，0日 1周 2月 3年

    /**
     * Reference "now" for the filters; getXLabelValues sets it to the current time on every call,
     * and drawPath calls that on every draw.
     */
    private Date curDate = new Date();    // 当前的日期

    private int screenW = 0;
    private int screenH = 0;
    private int yLabelNum = 4;  //y轴标签的条数
    /**
     * Left and right margins as multiples of the width of "0" in labelTextPaint;
     * resetChartDistance sets both by filter and language.
     */
    private float startFactor = 0.5f;
    private float endFactor = 3f;
    /**
     * Plot bounds in pixels; chartEndY is the view height and chartStartY leaves room for the x
     * labels.
     */
    private float chartStartX = 60;
    private float chartStartY = 0;
    private float chartEndX = 0;
    private float chartEndY = 0;
    private float yAxisValueDis = 5;
    /**
     * Width per sample slot; drawPath uses its own local spacing instead.
     */
    private float xDis;
    /**
     * One third of the plot height, the height of each of the three bands between the four y
     * labels.
     */
    private float yDis;
    /**
     * Fixed at construction; the value 1 turns on pound conversion when the stored unit is not 1.
     */
    private byte chartType;
    private TextPaint noDataTextPaint;

    /**
     * Both come from every slot in drawList and are -1 when drawList is empty; they set the y
     * range in drawYText and getPointYValue.
     */
    private double maxVal;//最大值
    private double minVal;//最小值
    private List<ChartItem> rowList = new ArrayList<>();
    //绘图的列表
    private List<SampleItem> drawList = new ArrayList<>();
    /**
     * Screen positions of the valid samples only, in slot order, refilled by drawPath on each
     * draw.
     */
    private List<PointItem> pointList = new ArrayList<>();

    private Paint mAxisPaint;
    private Paint labelTextPaint;
    private Paint linePaint;                 //y轴的标注线

    private Context mContext;
    private Paint mDataPaint;
    private Paint mCirclePaint;
    private Paint mValuePaint;
    private Paint shadowPaint;

    private Path mAxisLinePath;
    private Path mVerticalLinePath;
    private Path mLinePath;
    private Path mShadowPath;

    /**
     * Set together by isHasPoint; the index lets drawValue tell whether the point is the last one.
     */
    private PointItem mCurrentSampleItem;
    private Point mCurrentPoint;
    private int mCurrentPointPosition;

    /**
     * Raw x of the last touch event, so each move adds only the change since the previous event.
     */
    private int mCurrentX;
    /**
     * Cursor x in view pixels; 0 means unset, and onDraw then places it on the last point.
     */
    private int mVerticalLineX;
    /**
     * Re-read from preferences on each draw, so a unit change shows on the next repaint.
     */
    private int mWeightUnit;

    /**
     * chartType cannot change after construction; every paint and path is created once here and
     * reused on each draw.
     */
    public ChartView(Context context, byte chartType) {
        super(context);
        this.mContext = context;
        this.chartType = chartType;
        initPaint();
    }

    private void initPaint() {
        float phase = 10f;
        // Dashes of 10 px on and 5 px off, used by both the baseline and the cursor line.
        PathEffect pathEffect = new DashPathEffect(new float[]{10, 5}, phase);
        mAxisPaint = new Paint();
        mAxisPaint.reset();
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setStrokeWidth(1);
        mAxisPaint.setColor(Color.WHITE);
        mAxisPaint.setAntiAlias(true);
        mAxisPaint.setPathEffect(pathEffect);
        mAxisLinePath = new Path();

        labelTextPaint = new TextPaint();
        labelTextPaint.setColor(Color.parseColor("#80FFFFFF"));
        // Layout is measured with this paint, so changing its size moves chartStartX, chartEndX
        // and chartStartY.
        labelTextPaint.setTextSize(Utils.Companion.convertDpToPixel(getContext(), 10));

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#55FFFFFF"));
        linePaint.setStyle(Paint.Style.FILL);

        int strokeWidth = 6;
        mDataPaint = new Paint();
        mDataPaint.setColor(Color.WHITE);
        mDataPaint.setStyle(Paint.Style.STROKE);
        mDataPaint.setAntiAlias(true);
        // The stroke width also shifts the start of the fill gradient in drawPath.
        mDataPaint.setStrokeWidth(strokeWidth);

        shadowPaint = new Paint();
        shadowPaint.setColor(Color.parseColor("#FFFFFF"));

        mVerticalLinePath = new Path();

        mCirclePaint = new Paint();
        mValuePaint = new Paint();
        mValuePaint.setTextSize(30);
        mValuePaint.setColor(Color.WHITE);

        noDataTextPaint = new TextPaint();
        noDataTextPaint.setTextSize(50);
        noDataTextPaint.setColor(Color.WHITE);
        noDataTextPaint.setTextAlign(Align.CENTER);


        mLinePath = new Path();
        mShadowPath = new Path();
    }

    /**
     * 设置数据
     */

    public void setData(List<ChartItem> list) {
        this.rowList = list;
        drawList = getDrawableList();
        setMaxAndMinValue();
        invalidate();
    }

    //计算所有值
    private void setMaxAndMinValue() {
        OptionalDouble optionalDouble = drawList.parallelStream().mapToDouble(SampleItem::getValue).max();
        if (optionalDouble.isPresent()) {
            maxVal = optionalDouble.getAsDouble();
        } else {
            maxVal = -1;
        }
        optionalDouble = drawList.parallelStream().mapToDouble(SampleItem::getValue).min();
        if (optionalDouble.isPresent()) {
            minVal = optionalDouble.getAsDouble();
        } else {
            minVal = -1;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenW = w;
        screenH = h;
        resetChartDistance();
    }

    // x轴和文字 - y轴和文字 - 线 - 小红点 - 显示小选框
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mWeightUnit =  BasePrefUtils.readIntPreferences(mContext, "CURRENT_BF_WEIGHT_UNIT");

        // With no raw items only the baseline and date labels are drawn.
        if (rowList.size() == 0) {
            drawAxis(canvas);
            drawXText(canvas);
        } else {
            drawAxis(canvas);
            drawXText(canvas);
            drawYText(canvas);
            drawPath(canvas);
            // 画一条线和显示数据的框
            if (pointList != null && pointList.size() > 0) {
                // 确定线的位置

                if (mVerticalLineX == 0) {
                    // After a reset the cursor starts at the most recent valid point.
                    mVerticalLineX = pointList.get(pointList.size() - 1).getPoint().x;
                }
                drawVerticalLine(canvas);
                // isHasPoint also stores the current point and item that drawCircle and drawValue
                // read, so it must run before them.
                if (isHasPoint(mVerticalLineX)) {    // 要显示数据框

                    drawCircle(canvas);

                    //显示value
                    drawValue(canvas);
                }
            }
        }
    }

    /**
     * Centres the no_data string in the view using the centre-aligned paint.
     */
    private void drawNoDataView(Canvas canvas) {
        canvas.drawText(getContext().getResources().getString(R.string.no_data), screenW / 2f, screenH / 2f, noDataTextPaint);
    }

    // 画X轴
    private void drawAxis(Canvas canvas) {
        mAxisLinePath.reset();
        mAxisLinePath.moveTo(chartStartX, screenH);
        mAxisLinePath.lineTo(chartEndX, screenH);
        canvas.drawPath(mAxisLinePath, mAxisPaint);
    }

    // 画X轴文字
    private void drawXText(Canvas canvas) {
        List<Date> xList = getXLabelValues();
        float textHeight = Utils.Companion.getStringTopHeight(labelTextPaint);
        float dis = (chartEndX - chartStartX) / (xList.size() - 1);
        for (int i = 0; i < xList.size(); i++) {
            if (i == 0) {
                String s = makeAxisXStr(xList.get(i));
                labelTextPaint.setTextAlign(Align.LEFT);
                canvas.drawText(s, 0, textHeight, labelTextPaint);
            } else if (i == xList.size() - 1) {
                String s = makeAxisXStr(xList.get(i));
                float x = chartEndX;
                labelTextPaint.setTextAlign(Align.CENTER);
                canvas.drawText(s, x, textHeight, labelTextPaint);
            } else {
                String s = makeAxisXStr(xList.get(i));
                float x = chartStartX + i * dis;
                labelTextPaint.setTextAlign(Align.CENTER);
                canvas.drawText(s, x, textHeight, labelTextPaint);
            }
        }
    }

    // 画Y轴文字
    private void drawYText(Canvas canvas) {
        int valueMin = (int) (minVal - 3);
        valueMin = Math.max(valueMin, 0);
        int valueMax = (int) (maxVal + 3);
        int i = 0;
        labelTextPaint.setTextAlign(Align.RIGHT);
        while (i < 4) {
            int tempValue;
            if (i == 0) {
                tempValue = valueMin;
            } else if (i == 3) {
                tempValue = valueMax;
            } else {
                tempValue = (valueMax - valueMin) * i / (4 - 1) + valueMin;
            }
            drawYText(canvas, tempValue, i);
            i++;
        }
    }

    /**
     * Each label is right-aligned to the view's right edge and sits above band line i. For weight
     * in a non-kg unit the tick is converted from kg and truncated to a whole number.
     */
    private void drawYText(Canvas canvas, int tempY, int i) {

        float textHeight = Utils.Companion.getStringBottomHeight(labelTextPaint);

        // chartType 1 为体重，mWeightUnit 1 为 kg
        if (chartType == 1 && mWeightUnit != 1) {
            canvas.drawText(String.valueOf((int) Double.parseDouble(UnitConversionUtil.Companion.kgToLb(tempY))), screenW, screenH - i * yDis - textHeight, labelTextPaint);
        } else {
            canvas.drawText(String.valueOf(tempY), screenW, screenH - i * yDis - textHeight, labelTextPaint);
        }
    }

    //画线
    private void drawPath(Canvas canvas) {
        mLinePath.reset();
        mShadowPath.reset();
        // Cleared before the early return so points from an earlier data set cannot drive the
        // cursor.
        pointList.clear();
        if (drawList.isEmpty()) {
            return;
        }
        // 根据屏幕计算 x 轴间隔

        Log.d("drawPath", rowList.size() + "");


        float xDis = (chartEndX - chartStartX) / (drawList.size() - 1);
        // Tracks the highest plotted value, which sets where the fill gradient starts.
        double max = drawList.get(0).getValue();
        // Starts at the last index so the first valid slot found replaces it and begins both
        // paths.
        int isFirstVaildItemIndex = drawList.size() - 1;
        // Called only to refresh curDate; the returned labels are discarded.
        getXLabelValues();
        Point firstPoint = null;
        int num = 0; //递增的值  ，用来判断是不是最后一个测量的值
        for (int i = 0; i < drawList.size(); i++) {
            if (drawList.get(i).isValid()) {
                num++;
                if (isFirstVaildItemIndex > i) {
                    isFirstVaildItemIndex = i;
                }
                // Negative values are plotted as 0.
                double value = drawList.get(i).getValue() <= 0 ? 0 : drawList.get(i).getValue();
                float yAxisVale = (chartStartX + (i * xDis));
                float pointYValue = getPointYValue(value);
                // 绘制数据点
                mCirclePaint.setColor(Color.WHITE);
                if (i == isFirstVaildItemIndex) {
                    mLinePath.moveTo(yAxisVale, pointYValue);
                    mShadowPath.moveTo(yAxisVale, pointYValue);
                    firstPoint = new Point((int) yAxisVale, (int) pointYValue);
                    canvas.drawCircle(yAxisVale, pointYValue, 4, mCirclePaint);
                } else {
                    mLinePath.lineTo(yAxisVale, pointYValue);
                    mShadowPath.lineTo(yAxisVale, pointYValue);
                    canvas.drawCircle(yAxisVale, pointYValue, 4, mCirclePaint);
                    // True only at the last valid slot. The fill then drops to the bottom edge,
                    // runs back under the first point and closes. With a single valid sample this
                    // branch never runs, so only its dot is drawn.
                    if (isLastInvalidSampleItem(num)) {
                        mShadowPath.lineTo(yAxisVale, screenH);
                        mShadowPath.lineTo(firstPoint.x, screenH);
                        mShadowPath.lineTo(firstPoint.x, firstPoint.y);
                        mLinePath.lineTo(yAxisVale, pointYValue);
                        mShadowPath.close();
                    }
                }
                if (value > max) {
                    max = value;
                }

                Point point = new Point((int) yAxisVale, (int) pointYValue);
                pointList.add(new PointItem(point, value, drawList.get(i).date));
            }
        }
        float pointYValue = getPointYValue(max);
        shadowPaint.setColor(Color.parseColor("#99FFFFFF"));
        // The gradient starts just below the highest point and fades to the bottom edge; CLAMP
        // keeps the end colours outside that span.
        shadowPaint.setShader(new LinearGradient(0, pointYValue + mDataPaint.getStrokeWidth(), 0, screenH, shadowPaint.getColor(), Color.parseColor("#00FFFFFF"), Shader.TileMode.CLAMP));
        canvas.drawPath(mShadowPath, shadowPaint);
        canvas.drawPath(mLinePath, mDataPaint);
    }

    /**
     * Counts the valid slots in drawList on every call and returns true when num equals that
     * count, which happens at the last valid slot.
     */
    private boolean isLastInvalidSampleItem(int num) {
        int realNum = 0; //用来保存实际的测量值的数量
        for (int i = 0; i < drawList.size(); i++) {
            if (drawList.get(i).isValid()) {
                realNum++;
            }
        }
        return realNum == num;
    }

    /**
     * 画竖线
     */
    private void drawVerticalLine(Canvas canvas) {
        mVerticalLinePath.reset();
        if (pointList != null && pointList.size() > 0) {
            float textHeight = Utils.Companion.getStringTopHeight(labelTextPaint);
            mVerticalLinePath.moveTo(mVerticalLineX, textHeight + 30);
            mVerticalLinePath.lineTo(mVerticalLineX, screenH);

            canvas.drawPath(mVerticalLinePath, mAxisPaint);
        }
    }

    /**
     * 画小圆点
     */
    private void drawCircle(Canvas canvas) {
        if (mCurrentPoint != null) {
            //绘制背景
            mCirclePaint.setColor(Color.WHITE);
            canvas.drawCircle(mCurrentPoint.x, mCurrentPoint.y, 12, mCirclePaint);

            mCirclePaint.setColor(Color.parseColor("#064185"));
            canvas.drawCircle(mCurrentPoint.x, mCurrentPoint.y, 8, mCirclePaint);
        }
    }

    /**
     * 显示当前点的 value
     */
    private void drawValue(Canvas canvas) {
        if (mCurrentSampleItem == null) {
            return;
        }
        boolean isTheLastPoint = mCurrentPointPosition == pointList.size() - 1;

        mValuePaint.setTextAlign(isTheLastPoint ? Align.RIGHT : Align.LEFT);

        if (curFilterType == FILTER_TYPE_MONTH) {    // 月视图同时显示日期
            if (chartType == 1 && mWeightUnit != 1) {
                canvas.drawText(String.valueOf(Double.parseDouble(UnitConversionUtil.Companion.kgToLb(mCurrentSampleItem.getValue()))), isTheLastPoint ? mCurrentPoint.x - 20 : mCurrentPoint.x + 20, mCurrentPoint.y + 4, mValuePaint);
            } else {
                canvas.drawText(String.valueOf(mCurrentSampleItem.getValue()), isTheLastPoint ? mCurrentPoint.x - 20 : mCurrentPoint.x + 20, mCurrentPoint.y + 4, mValuePaint);
            }
            canvas.drawText(makeAxisXStr(mCurrentSampleItem.getDate()), isTheLastPoint ? mCurrentPoint.x - 20 : mCurrentPoint.x + 20, mCurrentPoint.y - 40, mValuePaint);
        } else {
            if (chartType == 1 && mWeightUnit != 1) {
                canvas.drawText(String.valueOf(Double.parseDouble(UnitConversionUtil.Companion.kgToLb(mCurrentSampleItem.getValue()))), isTheLastPoint ? mCurrentPoint.x - 20 : mCurrentPoint.x + 20, mCurrentPoint.y - 30, mValuePaint);
            } else {
                canvas.drawText(String.valueOf(mCurrentSampleItem.getValue()), isTheLastPoint ? mCurrentPoint.x - 20 : mCurrentPoint.x + 20, mCurrentPoint.y - 30, mValuePaint);
            }
        }

    }

    // 根据value获取点的Y轴位置
    private float getPointYValue(double value) {
        float yValue;
        float textHeight = Utils.Companion.getStringBottomHeight(labelTextPaint);
        int high = (int) (maxVal + 3);
        int low = (int) (minVal - 3);
        low = Math.max(low, 0);
        //+3:最高值和最低值 与  坐标轴上下差3个距离（单位）
        if ((value - low) > (high - low) / 3) {
            //数值超过 第一单位 的区域

            yValue = (float) (screenH - 1 * yDis - (value - low - (high - low) / 3) / ((high - low - (high - low) / 3) / 2) * yDis - textHeight);
        } else {
            yValue = (float) (screenH - (value - low) / ((high - low) / 3) * yDis - textHeight);
        }
        return yValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentX = (int) event.getRawX();
                ViewParent parent = getParent();
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 线滑动
                int dx = (int) (event.getRawX() - mCurrentX);
                mVerticalLineX = mVerticalLineX + dx;
                if (pointList.size() > 0) {
                    Point p1 = pointList.get(0).getPoint();
                    Point p2 = pointList.get(pointList.size() - 1).getPoint();
                    if (mVerticalLineX < p1.x) {
                        mVerticalLineX = p1.x;
                    }
                    if (mVerticalLineX > p2.x) {
                        mVerticalLineX = p2.x;
                    }
                }

                // Updating the reference point makes each move relative to the previous event, not
                // to the down position.
                mCurrentX = (int) event.getRawX();
                invalidate();
                break;
        }

        return true;
    }

    // 判断竖线位置附近是否有数据点
    private boolean isHasPoint(float centerX) {

        for (int i = 0; i < pointList.size(); i++) {
            Point point = pointList.get(i).getPoint();
            if (point.x - 5 <= centerX && centerX <= point.x + 5) {
                mCurrentPoint = point;
                mCurrentSampleItem = pointList.get(i);
                mCurrentPointPosition = i;
                LogUtils.d("isHasPoint:true");
                return true;
            }
        }
        LogUtils.d("isHasPoint:false");
        return false;
    }

    /**
     * 获取x轴时间文字标签
     */
    private String makeAxisXStr(Date date) {
        String tempXStr = "";
        if (curFilterType == FILTER_TYPE_DAY) {
            tempXStr = Utils.Companion.getDateStr(date, "HH", Locale.getDefault());

        } else if (curFilterType == FILTER_TYPE_WEEK || curFilterType == FILTER_TYPE_MONTH) {
            if (LocaleKt.isChinese(Locale.getDefault())) {
                tempXStr = Utils.Companion.getDateStr(date, "MM-dd", Locale.getDefault());
            } else {//英文 的类型
                tempXStr = Utils.Companion.getDateStr(date, "MMM.dd", Locale.US);
            }
        } else if (curFilterType == FILTER_TYPE_YEAR) {
            if (LocaleKt.isChinese(Locale.getDefault())) {
                tempXStr = Utils.Companion.getDateStr(date, "MM", Locale.getDefault());
            } else {//英文 的类型
                tempXStr = Utils.Companion.getDateStr(date, "MMM", Locale.US);
            }
        }
        return tempXStr;
    }


    // 获取一个界面上的数据点个数
    private int getCurSampleNum() {
        int sampleNum = 0;
        switch (curFilterType) {
            case FILTER_TYPE_DAY:
                sampleNum = DAY_SAMPLE_NUM;
                break;
            case FILTER_TYPE_WEEK:
                sampleNum = WEEK_SAMPLE_NUM;
                break;
            case FILTER_TYPE_MONTH:
                sampleNum = MONTH_SAMPLE_NUM;
                break;
            case FILTER_TYPE_YEAR:
                sampleNum = YEAR_SAMPLE_NUM;
                break;
        }
        return sampleNum;
    }

    // 标签数量
    private int getCurLabelNum() {
        int labelNum = 5;
        switch (curFilterType) {
            case FILTER_TYPE_DAY:
                labelNum = DAY_LABEL_NUM;
                break;
            case FILTER_TYPE_WEEK:
                labelNum = WEEK_LABEL_NUM;
                break;
            case FILTER_TYPE_MONTH:
                labelNum = MONTH_LABEL_NUM;
                break;
            case FILTER_TYPE_YEAR:
                labelNum = YEAR_LABEL_NUM;
                break;
        }
        return labelNum;
    }


    /**
     * 获取 X 轴标签显示值
     */
    private List<Date> getXLabelValues() {
        List<Date> valueList = new ArrayList<>();
        curDate = new Date();
        int labelNum = getCurLabelNum();
        if (curFilterType == FILTER_TYPE_WEEK) {    // 周
            for (int i = 0; i < labelNum; i++) {
                valueList.add(DateKt.addField(curDate, Calendar.DAY_OF_MONTH, -i));
            }
        } else if (curFilterType == FILTER_TYPE_MONTH) {    // 月
            int compare = getCurSampleNum() / (labelNum - 1);
            for (int i = 0; i < labelNum; i++) {
                valueList.add(DateKt.addField(curDate, Calendar.DAY_OF_MONTH, -compare * i));
            }
        } else if (curFilterType == FILTER_TYPE_YEAR) {    // 年
            int compare = getCurSampleNum() / labelNum;
            for (int i = 0; i < labelNum; i++) {
                valueList.add(DateKt.addField(curDate, Calendar.MONTH, -compare * i));
            }
        }
        Collections.reverse(valueList);
        return valueList;
    }

    /**
     * curDate is reset only on a real change, but the data is always rebuilt, so passing the same
     * type refreshes the chart.
     */
    public void switchScale(byte type) {
        if (curFilterType != type) {
            curDate = new Date();
            curFilterType = type;
        }
        resetData();
    }

    /**
     * The unit itself is read in onDraw; this only rebuilds the data and repaints.
     */
    public void switchUnit() {
        resetData();
    }

    //重新生成数据
    private void resetData() {
        drawList.clear();
        drawList.addAll(getDrawableList());
        setMaxAndMinValue();
        mVerticalLineX = 0;
        resetChartDistance();
        invalidate();
    }

    //重设置坐标轴距离
    private void resetChartDistance() {
        if (curFilterType == FILTER_TYPE_YEAR) {
            startFactor = 1.5f;
            endFactor = 3f;
        } else {
            if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
                startFactor = 2.5f;
                endFactor = 5f;
            } else {
                startFactor = 3f;
                endFactor = 6f;
            }
        }
        chartStartX = Utils.Companion.getStringWidth(labelTextPaint, "0") * startFactor;
        chartEndX = (screenW - Utils.Companion.getStringWidth(labelTextPaint, "0") * endFactor);
        xDis = (chartEndX - chartStartX) / (getCurSampleNum());
        chartStartY = Utils.Companion.getStringHeight(labelTextPaint) + Utils.Companion.convertDpToPixel(getContext(), 34);
        chartEndY = screenH;
        yDis = (chartEndY - chartStartY) / 3;
    }

    /**
     * 获取绘图的数据列表
     */
    public List<SampleItem> getDrawableList() {
        if (curFilterType == FILTER_TYPE_WEEK) {
            return filterWeekList();
        } else if (curFilterType == FILTER_TYPE_MONTH) {
            return filterMonthList();
        } else if (curFilterType == FILTER_TYPE_YEAR) {
            return filterYearList();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 返回一星期最近的 Sample 集合
     */
    private List<SampleItem> filterWeekList() {
        if (rowList.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> list = new ArrayList<>();
        Date now = DateKt.start(curDate);
        int count = 6;
        for (int i = count; i >= 0; i--) {
            SampleItem item = new SampleItem();
            item.date = new Date(now.getTime() - i * MILLISECONDS_A_DAY);
            for (ChartItem chartItem : rowList) {
                if (DateKt.isTheSameDay(chartItem.getDate(), item.date) && item.date.before(chartItem.getDate())) {
                    item.update(chartItem.getDate(), chartItem.getValue(), true);
                }
            }
            list.add(item);
        }
        return list;
    }

    /**
     * 返回从今天起，前30天的 Sample 集合
     */
    private List<SampleItem> filterMonthList() {
        if (rowList.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> list = new ArrayList<>();
        Date now = DateKt.start(curDate);
        int count = 30;
        for (int i = count; i >= 0; i--) {
            SampleItem item = new SampleItem();
            item.date = new Date(now.getTime() - i * MILLISECONDS_A_DAY);
            for (ChartItem chartItem : rowList) {
                if (DateKt.isTheSameDay(chartItem.getDate(), item.date) && item.date.before(chartItem.getDate())) {
                    item.update(chartItem.getDate(), chartItem.getValue(), true);
                }
            }
            list.add(item);
        }
        return list;
    }

    /**
     * 返回一年中每个月平均值的 Sample 集合
     */
    private List<SampleItem> filterYearList() {
        if (rowList.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> list = new ArrayList<>();
        Date now = curDate;
        int count = 11;
        for (int i = count; i >= 0; i--) {
            List<SampleItem> list1 = new ArrayList<>();
            SampleItem item = new SampleItem();
            item.date = DateKt.addField(now, Calendar.MONTH, -i);
            for (ChartItem chartItem : rowList) {
                if (DateKt.isTheSameMonth(chartItem.getDate(), item.date)) {
                    SampleItem sampleItem = new SampleItem();
                    sampleItem.update(chartItem.getDate(), chartItem.getValue(), true);
                    list1.add(sampleItem);
                }
            }
            // The per-month SampleItems exist only to feed this average.
            OptionalDouble average = list1.parallelStream().mapToDouble(SampleItem::getValue).average();
            if (average.isPresent()) {
                DecimalFormat df1 = new DecimalFormat("0.0");
                String value = Utils.Companion.changeNumberStr(df1.format(average.getAsDouble()));
                item.update(item.date, Double.parseDouble(value), true);
            } else {
                item.update(item.date, -1, false);
            }
            list.add(item);
        }
        return list;
    }

}
