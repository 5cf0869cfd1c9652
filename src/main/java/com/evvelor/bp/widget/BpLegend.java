/*
 * A custom Android View that fills itself with a background color and draws a one-row legend: a
 * filled circle with the first label, then a square turned 45 degrees with the second label.
 * Marker colors start from defaults, which XML attributes can override before the paints are
 * built. Drawing starts at chartStartX, the measured width of the text " 250" in the axis text
 * paint, and each item's x position advances past the previous marker or label.
 */
package com.evvelor.bp.widget;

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

/**
 * BP test result legend
 */
public class BpLegend extends View {

    /**
     * Gap in pixels, used both as the top offset and as spacing between legend items.
     */
    private float padding = 10;
    //Chart start
    private float chartStartX;

    //Colors: background, big point, small point
    private int colorBg = Color.parseColor("#FF37a5db");
    private int colorBigPoint = Color.parseColor("#99E7FB");
    private int colorSmallPoint = Color.parseColor("#2D34BE");

    private Paint axisLinePaint;
    private Paint axisTextPaint;

    private Paint titlePaint;
    private Paint bigLinePaint;
    private Paint smallLinePaint;
    private Paint bigPointPaint;
    private Paint smallPointPaint;
    private Paint rectPaint;
    private Paint noDataTextPaint;

    /**
     * No attribute set, so the default colors are used.
     */
    public BpLegend(Context context) {
        super(context);
        init();
    }

    /**
     * Attributes are read before init because initPaint copies the color fields into the paints;
     * the other order would leave the paints with the defaults.
     */
    public BpLegend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(attrs);
        init();
    }

    public BpLegend(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //Get user-defined parameters
    private void obtainStyledAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BpLegend);
        colorBg = typedArray.getColor(R.styleable.BpLegend_colorBg, colorBg);
        colorBigPoint = typedArray.getColor(R.styleable.BpLegend_colorBigPoint, colorBigPoint);
        colorSmallPoint = typedArray.getColor(R.styleable.BpLegend_colorSmallPoint, colorSmallPoint);
        // The TypedArray must be recycled once its values have been read.
        typedArray.recycle();
    }

    public void init() {
        initPaint();
        initParams();
    }

    private void initPaint() {
        axisLinePaint = new Paint();
        axisLinePaint.setAntiAlias(true);
        axisLinePaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setStrokeWidth(2);
        axisLinePaint.setColor(Color.WHITE);
        axisLinePaint.setAlpha(100);

        axisTextPaint = new Paint();
        axisTextPaint.setTextSize(36);
        axisTextPaint.setAlpha(100);
        axisTextPaint.setColor(Color.WHITE);

        titlePaint = new Paint();
        titlePaint.setTextSize(36);
        titlePaint.setColor(Color.WHITE);


        bigLinePaint = new Paint();
        bigLinePaint.setAntiAlias(true);
        bigLinePaint.setStyle(Paint.Style.STROKE);
        bigLinePaint.setStrokeWidth(14);
        bigLinePaint.setColor(colorBigPoint);
        // Alpha is applied after setColor because setColor replaces the whole ARGB value, alpha
        // included; 51 of 255 is about 20% opacity.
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

    public void initParams() {
        chartStartX = Utils.Companion.getStringWidth(axisTextPaint, " 250");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Draw background
        canvas.drawColor(colorBg);
        //Draw legend
        drawLegend(canvas);
    }

    private void drawLegend(Canvas canvas) {
        // With padding 10 the circle's center is at y = 10 + 10 + 15 = 35, with radius 10, so it
        // spans chartStartX to chartStartX + 20.
        canvas.drawCircle(chartStartX + 10, padding + 10 + 15, 10, bigPointPaint);
        titlePaint = new Paint();
        titlePaint.setTextSize(32);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        String title = getResources().getString(R.string.bp_measure_sys);
        String title2 = getResources().getString(R.string.bp_measure_dia);
        // The first label starts at the circle's right edge (chartStartX + 20) plus padding.
        float baseX = (chartStartX + 20) + padding;
        // The baseline is offset from the marker row using the text metrics reported by Utils, so
        // both labels share one baseline near the markers' center line.
        float baseY = padding + 10 + Math.abs((Utils.Companion.getStringHeight(titlePaint) / 2) - Utils.Companion.getStringTopHeight(titlePaint)) + 15;
        canvas.drawText(title, baseX, baseY, titlePaint);
        // Moves past the first label plus a 2 * padding gap (20 px by default) to place the second
        // marker.
        baseX = baseX + Utils.Companion.getStringWidth(titlePaint, title) + 2 * padding;
        // The center is 10 past baseX, at the same y as the circle, so the unrotated square spans
        // baseX to baseX + 20.
        drawDiamond(canvas, baseX + 10, padding + 10 + 15, 10, smallPointPaint);
        // Skips the 20 px marker plus padding before drawing the second label.
        baseX = baseX + 20 + padding;
        canvas.drawText(title2, baseX, baseY, titlePaint);
    }

    private void drawDiamond(Canvas canvas, float x, float y, float radium, Paint paint) {
        RectF ret = new RectF(x - radium, y - radium, x + radium, y + radium);
        // Rotating the canvas about the square's center draws it as a diamond; the rotation is
        // then reversed so later drawing is not affected.
        canvas.rotate(45f, x, y);
        canvas.drawRect(ret, smallPointPaint);
        canvas.rotate(-45f, x, y);
    }
}
