/*
 * A custom view that fills itself with a background colour and draws one legend row: a filled
 * circle, the first label, a slash, a diamond, and the second label. Colours and labels start from
 * the field defaults. The attribute-taking constructors may replace them from XML before init
 * builds the paints, because the paints copy the colours when they are created. onDraw paints the
 * background and then calls drawLegend, which places the items left to right from the start
 * padding around one shared marker centre y.
 */
package com.evvelor.bpm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evvelor.bp.R;
import com.evvelor.bp.utils.Utils;

public class BpmLegend extends View {

    /**
     * Spacing unit in pixels, used by drawLegend for the top offset and for the gaps between
     * items.
     */
    private float padding = 10;
    private Paint axisLinePaint;        //坐标系统画笔
    private Paint axisTextPaint;        //文本画笔
    private float chartStartX;          //表格开始的x坐标
    private Paint bigLinePaint;
    private Paint smallLinePaint;
    private Paint bigPointPaint;
    private Paint smallPointPaint;
    private int colorBg = Color.parseColor("#FF37a5db");
    private int colorBigPoint = Color.parseColor("#FF0081B7");
    private int colorSmallPoint = Color.parseColor("#FFFF4081");
    private String bigText = "SYS";
    private String smallText = "DIA";
    private int bigTextColor = Color.parseColor("#FFA3A9B5");
    private int smallTextColor = Color.parseColor("#FFA3A9B5");
    private Paint titlePaint;    //绘制标题画笔
    private Paint rectPaint;
    private Paint noDataTextPaint;

    public BpmLegend(Context context) {
        super(context);
        init();
    }

    public BpmLegend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before init, because initPaint copies the colour fields into the paints and any
        // colour read afterwards would not reach them.
        obtainStyledAttributes(attrs);
        init();
    }

    public BpmLegend(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void obtainStyledAttributes(AttributeSet attrs) {
        // Each getter falls back to the field's current default when the attribute is absent;
        // recycle comes only after every read.
        TypedArray typedArray=getContext().obtainStyledAttributes(attrs, R.styleable.BpmLegend);
        colorBg= typedArray.getColor(R.styleable.BpmLegend_bgColor, colorBg);
        colorBigPoint= typedArray.getColor(R.styleable.BpmLegend_bigPointColor, colorBigPoint);
        colorSmallPoint= typedArray.getColor(R.styleable.BpmLegend_smallPointColor, colorSmallPoint);
        // keep the default labels when the attributes are not set
        String big = typedArray.getString(R.styleable.BpmLegend_bigText);
        if (big != null) bigText = big;
        String small = typedArray.getString(R.styleable.BpmLegend_smallText);
        if (small != null) smallText = small;
        bigTextColor= typedArray.getColor(R.styleable.BpmLegend_bigTextColor, bigTextColor);
        smallTextColor= typedArray.getColor(R.styleable.BpmLegend_smallTextColor, smallTextColor);
        typedArray.recycle();
    }

    public void init() {
        initPaint();
        initParams();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        axisLinePaint = new Paint();
        axisLinePaint.setAntiAlias(true);
        axisLinePaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setStrokeWidth(2);
        axisLinePaint.setColor(Color.WHITE);
        axisLinePaint.setAlpha(100);

        axisTextPaint = new Paint();
        axisTextPaint.setTextSize(24);
        axisTextPaint.setAlpha(100);
        axisTextPaint.setColor(Color.WHITE);

        titlePaint = new Paint();
        titlePaint.setTextSize(24);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.LEFT);

        bigLinePaint = new Paint();
        bigLinePaint.setAntiAlias(true);
        bigLinePaint.setStyle(Paint.Style.STROKE);
        bigLinePaint.setStrokeWidth(14);
        bigLinePaint.setColor(colorBigPoint);
        // setColor replaces the alpha, so the alpha is set after it: 51 of 255 is about 20%
        // opacity of the point colour.
        bigLinePaint.setAlpha(51);

        smallLinePaint = new Paint();
        smallLinePaint.setAntiAlias(true);
        smallLinePaint.setStyle(Paint.Style.STROKE);
        smallLinePaint.setStrokeWidth(19.6f);
        smallLinePaint.setColor(colorSmallPoint);
        smallLinePaint.setAlpha(51);

        bigPointPaint = new Paint();
        bigPointPaint.setColor(colorBigPoint);
        bigPointPaint.setStyle(Paint.Style.FILL);

        smallPointPaint = new Paint();
        smallPointPaint.setColor(colorSmallPoint);
        smallPointPaint.setStyle(Paint.Style.FILL);

        rectPaint = new Paint();
        rectPaint.setStrokeWidth(3);
        rectPaint.setColor(Color.rgb(255, 255, 255));

        noDataTextPaint = new Paint();
        noDataTextPaint.setStrokeWidth(10);
        noDataTextPaint.setTextSize(50);
        noDataTextPaint.setAlpha(140);
        noDataTextPaint.setColor(Color.WHITE);
        noDataTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 初始化参数
     */
    public void initParams() {
        chartStartX = Utils.Companion.getStringWidth(axisTextPaint, " 220");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas first so that the legend items are drawn on top.
        canvas.drawColor(colorBg);
        drawLegend(canvas);
    }

    private void drawLegend(Canvas canvas) {
        float startX = getPaddingStart();
        // With padding 10 and no start padding, the circle is centred at (10, 25) with radius 10,
        // so it spans x 0 to 20; y 25 is the centre shared by both markers.
        canvas.drawCircle(startX+10, padding + 10 + 5, 10, bigPointPaint);
        //1.绘制SYS
        titlePaint.setColor(bigTextColor);
        // The label starts one padding past the circle's right edge: 0 + 20 + 10 = 30 in that
        // example.
        float beginX = startX + 20 + padding;
        // Adds the absolute difference between half the text height and the top height, both from
        // Utils, to the marker centre y to get the baseline.
        float toBaseline = Math.abs(Utils.Companion.getStringHeight(titlePaint)/2 - Utils.Companion.getStringTopHeight(titlePaint));
        canvas.drawText(bigText, beginX, padding + 10 + toBaseline + 5, titlePaint);
        //2.绘制“/”
        float w1 = Utils.Companion.getStringWidth(titlePaint, bigText);
        float textRight = beginX + w1;
        // The slash is still drawn in bigTextColor, since titlePaint is recoloured only before the
        // second label.
        canvas.drawText("/", textRight + padding*2, padding + 10 + toBaseline + 5, titlePaint);
        //3.绘制菱形点
        float startX1 = textRight + padding*2;
        // Continuing the example, the diamond box starts at textRight + 20 + 20 + 10 = textRight +
        // 50, its centre is at textRight + 60, and the second label starts at textRight + 80.
        float startX1Plus2 = startX1 + 2*padding;
        float startX2 = 10;
        startX2 += startX1Plus2;
        drawDiamond(canvas, startX2+10, padding + 10 + 5, 10, smallPointPaint);
        //4.绘制“DIA”
        titlePaint.setColor(smallTextColor);
        // titlePaint keeps smallTextColor after this call until the next drawLegend sets
        // bigTextColor again.
        canvas.drawText(smallText, startX2 + 20 + padding, padding + 10 + toBaseline + 5, titlePaint);
    }

    /**
     * Rotates the canvas 45 degrees about (x, y) and draws a square of half-side rediam, which
     * shows as a diamond reaching about 1.41 × rediam from its centre.
     */
    private void drawDiamond(Canvas canvas, float x,float y, float rediam, Paint paint) {
        RectF rect = new RectF(x-rediam, y-rediam, x+rediam, y+rediam);
        canvas.rotate(45, x, y);
        canvas.drawRect(rect, smallPointPaint);
        // Undoing the rotation keeps later drawing on this canvas untilted.
        canvas.rotate(-45, x, y);
    }

}
