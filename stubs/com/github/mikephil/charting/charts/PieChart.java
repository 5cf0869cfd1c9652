// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** A pie of the slices of one data set. Rotation by touch is not supported. */
public class PieChart extends Chart<PieData> {

    private boolean mDrawHole = true;
    private boolean mDrawSliceText = true;
    private boolean mDrawCenterText = true;
    private boolean mRotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public void notifyDataSetChanged() {
        float margin = Utils.convertDpToPixel(10f);
        float legend = legendHeight();
        mViewPortHandler.restrainViewPort(margin, margin, margin, margin + legend);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) return;
        mRenderer.drawData(canvas);
        PieDataSet set = mData.getDataSet();
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            int x = set.getEntryForIndex(i).getXIndex();
            labels.add(x >= 0 && x < mData.getXValCount() ? mData.getXVals().get(x) : null);
            colors.add(set.getColor(i));
        }
        drawLegend(canvas, labels, colors);
        drawDescription(canvas);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public boolean isDrawSliceTextEnabled() {
        return mDrawSliceText;
    }

    /** Kept as set; this stand-in has no centre text to draw. */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** Kept as set; this stand-in does not rotate by touch. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }
}
