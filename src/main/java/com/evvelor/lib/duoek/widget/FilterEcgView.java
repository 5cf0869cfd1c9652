/*
 * Draws one page of samples as nine stacked rows on a grid of 175 small cells across the width,
 * splitting the samples evenly over the rows. The vertical scale comes from the page's largest
 * absolute sample, computed once in the constructor, times the zoom factor picked by zoomPosition.
 * Touch events go through a GestureDetector: sideways flings call the listener, and sideways drags
 * stop the ScrollView given to setParent from taking the gesture until the finger lifts.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * One page (one minute) of ECG laid out in nine rows on ECG paper, each row as wide as the view.
 * The trace is scaled to the page's largest deflection times the zoom level (x1, x2, x4, cycled by
 * changeZoomPosition). A sideways fling asks the listener for the next (scrollLeft) or previous
 * (scrollRight) page; while the finger moves sideways the parent scroll view is kept from
 * scrolling.
 */
public class FilterEcgView extends View {

    /**
     * Called on a horizontal fling: scrollLeft for a right-to-left swipe, scrollRight for a
     * left-to-right one.
     */
    public interface OnPageScrolledListener {
        void scrollLeft();

        void scrollRight();
    }

    private static final int ROWS = 9;
    private static final float[] ZOOMS = {1f, 2f, 4f};

    private final double[] data;
    private final int viewWidth;
    private final boolean showRowTimes;
    private int zoomPosition;
    /**
     * Largest absolute sample; it stays 0 for empty or all-zero data, which makes every row a flat
     * line.
     */
    private double maxAbs;
    private ScrollView parent;
    private OnPageScrolledListener onPageScrolledListener;
    private final GestureDetector gestureDetector;

    private final Paint gridPaint = new Paint();
    private final Paint boldGridPaint = new Paint();
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FilterEcgView(Context context, double[] data, int width, int zoomPosition) {
        this(context, data, width, zoomPosition, false);
    }

    /**
     * showRowTimes adds the start second of each row at its left end.
     */
    public FilterEcgView(Context context, double[] data, int width, int zoomPosition, boolean showRowTimes) {
        super(context);
        this.data = data == null ? new double[0] : data;
        this.viewWidth = width;
        this.showRowTimes = showRowTimes;
        // Out-of-range positions fall back to 0, so ZOOMS[zoomPosition] in onDraw stays in bounds.
        this.zoomPosition = (zoomPosition >= 0 && zoomPosition < ZOOMS.length) ? zoomPosition : 0;
        for (double v : this.data) {
            maxAbs = Math.max(maxAbs, Math.abs(v));
        }
        gridPaint.setColor(Color.parseColor("#F8D7D7"));
        gridPaint.setStrokeWidth(1f);
        boldGridPaint.setColor(Color.parseColor("#F0A8A8"));
        boldGridPaint.setStrokeWidth(2f);
        wavePaint.setColor(Color.BLACK);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(2f);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(24f);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector receive the rest of the gesture, which
                // fling and scroll detection need.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || onPageScrolledListener == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                // A fling counts only when it moves more sideways than vertically and at least 100
                // px; otherwise false is returned and onTouchEvent falls back to the View
                // handling.
                if (Math.abs(dx) < Math.abs(e2.getY() - e1.getY()) || Math.abs(dx) < 100) {
                    return false;
                }
                if (dx < 0) {
                    onPageScrolledListener.scrollLeft();
                } else {
                    onPageScrolledListener.scrollRight();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (parent != null) {
                    // Blocks the ScrollView from intercepting while the drag is mostly sideways,
                    // and allows it again once the drag turns mostly vertical.
                    parent.requestDisallowInterceptTouchEvent(Math.abs(distanceX) > Math.abs(distanceY));
                }
                return false;
            }
        });
    }

    public void setParent(ScrollView parent) {
        this.parent = parent;
    }

    public void setOnPageScrolledListener(OnPageScrolledListener listener) {
        this.onPageScrolledListener = listener;
    }

    public int getCurrentZoomPosition() {
        return zoomPosition;
    }

    /**
     * Moves to the next zoom level (after the last comes the first) and returns it.
     */
    public int changeZoomPosition() {
        zoomPosition = (zoomPosition + 1) % ZOOMS.length;
        invalidate();
        return zoomPosition;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // Each lift of the finger hands interception back to the parent.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive width passed to the constructor overrides the width the parent offers.
        int w = viewWidth > 0 ? viewWidth : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, rowHeight(w) * ROWS + 10);
    }

    private int rowHeight(int width) {
        // Eight thirty-fifths of the width, that is eight large cells; width 700 gives 160 px per
        // row (180 with row times) and a measured height of 160 * 9 + 10 = 1450.
        return (width * 2 * 4) / 35 + (showRowTimes ? 20 : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        if (w <= 0) {
            return;
        }
        int rowH = rowHeight(w);
        // 175 small cells across with every fifth line bold, so a large cell is w / 35; at width
        // 700 a small cell is 4 px.
        float small = w / 175f;
        for (int i = 0; i * small <= w; i++) {
            float x = i * small;
            canvas.drawLine(x, 0, x, rowH * ROWS, i % 5 == 0 ? boldGridPaint : gridPaint);
        }
        for (int i = 0; i * small <= rowH * ROWS; i++) {
            float y = i * small;
            canvas.drawLine(0, y, w, y, i % 5 == 0 ? boldGridPaint : gridPaint);
        }
        if (data.length == 0) {
            return;
        }
        // Rounded up so nine rows hold every sample: 7500 samples give 834 per row, leaving 828
        // for the last row.
        int perRow = (int) Math.ceil(data.length / (double) ROWS);
        // Dividing by perRow - 1 puts the first sample of a full row at x = 0 and the last at x =
        // w; the max guards a one-sample row.
        float xStep = w / (float) Math.max(1, perRow - 1);
        // At zoom x1 the largest deflection reaches a quarter of the row height from the row's
        // centre; at x4 it reaches a full row height and crosses into the neighbouring rows.
        double scale = maxAbs == 0 ? 0 : (rowH / 4.0) / maxAbs * ZOOMS[zoomPosition];
        for (int row = 0; row < ROWS; row++) {
            int start = row * perRow;
            // With fewer samples than rows, the remaining rows stay empty.
            if (start >= data.length) {
                break;
            }
            float base = row * rowH + rowH / 2f;
            Path path = new Path();
            for (int i = start; i < Math.min(data.length, start + perRow); i++) {
                float x = (i - start) * xStep;
                float y = (float) (base - data[i] * scale);
                if (i == start) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, wavePaint);
            if (showRowTimes) {
                // The label treats the whole page as 60 seconds: a row starting at sample 834 of
                // 7500 gives round(6.67) = 7s.
                int seconds = Math.round(60f * start / data.length);
                canvas.drawText(seconds + "s", 4, row * rowH + 22, textPaint);
            }
        }
    }
}
