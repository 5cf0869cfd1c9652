package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Heart-rate line chart of a VBeat record. Behind the line it can paint coloured value bands
 * (see {@link BgColor}) and plain horizontal lines at the target values, with their
 * labels in the band label colour.
 */
public class HrChart extends BarLineChartBase<LineData> implements LineDataProvider {

    private boolean mDrawBgColor = false;
    private List<BgColor> mBgColors = new ArrayList<>();
    // made in init(), which the base constructor calls before these fields' initialisers would run
    private Paint mBgPaint;
    private Paint mLinePaint;
    private float[] mVerticalValues = new float[0];

    public HrChart(Context context) {
        super(context);
    }

    public HrChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HrChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public void setDrawBgColor(boolean enabled) {
        mDrawBgColor = enabled;
    }

    /** The colour of the lines drawn at the values given to setVerticalValues. */
    public void setBackgroundLabelColor(int color) {
        mLinePaint.setColor(color);
    }

    public void setBgColor(List<BgColor> colors) {
        mBgColors = colors == null ? new ArrayList<BgColor>() : colors;
    }

    /** Values (on the right axis) at which a horizontal line is drawn across the chart. */
    public void setVerticalValues(float... values) {
        mVerticalValues = values == null ? new float[0] : values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData != null && (mDrawBgColor || mVerticalValues.length > 0)) {
            prepareValuePxMatrix();
            RectF content = mViewPortHandler.getContentRect();
            if (mDrawBgColor) {
                for (BgColor band : mBgColors) {
                    float[] pts = {0f, band.getTop(), 0f, band.getBottom()};
                    getTransformer(YAxis.AxisDependency.RIGHT).pointValuesToPixel(pts);
                    mBgPaint.setColor(band.getColor());
                    float top = Math.max(content.top, pts[1]);
                    float bottom = Math.min(content.bottom, pts[3]);
                    if (top < bottom) {
                        canvas.drawRect(content.left, top, content.right, bottom, mBgPaint);
                    }
                }
            }
            for (float v : mVerticalValues) {
                float[] pts = {0f, v};
                getTransformer(YAxis.AxisDependency.RIGHT).pointValuesToPixel(pts);
                if (pts[1] >= content.top && pts[1] <= content.bottom) {
                    canvas.drawLine(content.left, pts[1], content.right, pts[1], mLinePaint);
                }
            }
        }
        super.onDraw(canvas);
    }
}
