/*
 * Keeps three bar/line charts in step under one touch stream, so a drag, pinch or one-axis zoom
 * moves all three viewports together. onTouch runs a small state machine in mTouchMode. A finger
 * going down saves each matrix and the touch point. Each later move resets every matrix to its
 * saved copy and applies the whole offset or scale since then, and after each event every chart's
 * ViewPortHandler.refresh applies the matrix. A GestureDetector, fed only while no drag or zoom is
 * active, passes taps, double taps, long presses and flings to each chart's listener. A fast lift
 * arms deceleration state, which computeScroll advances each time it is called until friction
 * stops it.
 */
package com.zalrinix.o2smart.widget;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evvelor.lib.jalrelia.utils.LogTool;

public class ChartViewTouchListener<T extends BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>> extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    /**
     * Viewport matrices, one per chart. The constructor replaces these first instances with the
     * caller's matrices, and onTouch reassigns each one to what refresh returns.
     */
    private Matrix mMatrix1 = new Matrix();
    private Matrix mMatrix2 = new Matrix();
    private Matrix mMatrix3 = new Matrix();
    /**
     * The matrices saved at the start of a touch or pinch.
     */
    private Matrix mSavedMatrix1 = new Matrix();
    private Matrix mSavedMatrix2 = new Matrix();
    private Matrix mSavedMatrix3 = new Matrix();

    /**
     * This is where the initial touch point is saved to.
     */
    private PointF mTouchStartPoint = new PointF();

    /**
     * This is where the original touch midpoint is saved to in the case of a zoom.
     */
    private PointF mTouchPointCenter = new PointF();

    /**
     * Values held in mTouchMode. NONE is the only mode in which the gesture detector gets events.
     * DRAG and the zoom modes make ACTION_MOVE transform the charts.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;

    /**
     * X_ZOOM scales only the x axis, Y_ZOOM only the y axis and PINCH_ZOOM both. POST_ZOOM is set
     * when one of several fingers lifts; it matches no ACTION_MOVE branch, so the remaining finger
     * moves nothing unless another finger goes down, and ACTION_UP still recalculates offsets for
     * it.
     */
    private static final int X_ZOOM = 2;
    private static final int Y_ZOOM = 3;
    private static final int PINCH_ZOOM = 4;
    private static final int POST_ZOOM = 5;

    /**
     * The touch-mode we are in currently
     */
    private int mTouchMode = NONE;

    /**
     * the last highlighted object (via touch)
     */
    private Highlight mLastHighlighted1, mLastHighlighted2, mLastHighlighted3;

    /**
     * Many checks below require all three charts to allow an action. Highlight-per-drag gating,
     * the deceleration friction and the zoom pivot in getTrans come from mChart1 alone.
     */
    private T mChart1, mChart2, mChart3;

    /**
     * the velocitytracker instance, recycled on ACTION_CANCEL
     */
    private VelocityTracker mVelocityTracker;

    /**
     * the distance between the two fingers in the beginning of a pinch-zoom
     * action.
     */
    private float mSavedXDist = 1f, mSavedYDist = 1f, mSavedDist = 1f;

    /**
     * the last recognized gesture.
     */
    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;

    private GestureDetector mGestureDetector;

    /**
     * constructor
     */
    public ChartViewTouchListener(T chart1, T chart2, T chart3, Matrix mMatrix1, Matrix mMatrix2, Matrix mMatrix3) {
        // The charts are held by reference, and chart1 also supplies the Context for the detector.
        mChart1 = chart1;
        mChart2 = chart2;
        mChart3 = chart3;
        // The caller's matrix objects are stored rather than copied, so the postTranslate and
        // postScale calls below change them in place.
        this.mMatrix1 = mMatrix1;
        this.mMatrix2 = mMatrix2;
        this.mMatrix3 = mMatrix3;
        // One detector reports to this listener, which drives all three charts, so one tap
        // reaches the gesture callbacks once.
        mGestureDetector = new GestureDetector(chart1.getContext(), this);
    }

    /**
     * returns the distance between two points
     */
    private static float distance(float eventX, float startX, float eventY,
                                  float startY) {
        // Euclidean distance between two points; for example (3,4) from (0,0) gives 5.
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * calculates the midpoint between the two fingers
     */
    private static void midPoint(PointF point, MotionEvent event) {
        // Averages pointers 0 and 1, so the event must carry at least two pointers; fingers at
        // (100,200) and (300,400) give (200,300).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2f, y / 2f);
    }

    /**
     * Calculate the distance between the fingers
     */
    private static float spacing(MotionEvent event) {
        // Same formula as distance, applied to pointers 0 and 1 of one event.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * calculate the distance between the x-pointers
     */
    private static float getXDist(MotionEvent e) {
        // Absolute value, so which finger is pointer 0 does not matter.
        return Math.abs(e.getX(0) - e.getX(1));
    }

    /**
     * calculate the distance between the y-pointers
     */
    private static float getYDist(MotionEvent e) {
        return Math.abs(e.getY(0) - e.getY(1));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Handle touch events here...

        if (mVelocityTracker == null) {
            // Created lazily on the first event, and again after an ACTION_CANCEL has released it.
            mVelocityTracker = VelocityTracker.obtain();
        }
        // Every event is recorded, including the one that cancels the gesture.
        mVelocityTracker.addMovement(event);

        // A cancel drops any drag or zoom and frees the tracker; the switch below has no
        // ACTION_CANCEL case.
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mTouchMode = NONE;
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
        }

        // The detector sees events only while no drag or zoom is active, so taps and long presses
        // are not reported during one. If an ACTION_UP arrives in DRAG mode, the detector never
        // sees it, so onFling cannot fire for that drag.
        if (mTouchMode == NONE) {
            mGestureDetector.onTouchEvent(event);
        }

        // Skip if any chart has all modifications disabled
        if (!mChart1.isDragEnabled() && !mChart1.isScaleXEnabled() && !mChart1.isScaleYEnabled())
            return true;
        if (!mChart2.isDragEnabled() && !mChart2.isScaleXEnabled() && !mChart2.isScaleYEnabled())
            return true;
        if (!mChart3.isDragEnabled() && !mChart3.isScaleXEnabled() && !mChart3.isScaleYEnabled())
            return true;

        // Reached only when each of the three charts allows drag, x-scale or y-scale. An early
        // return above also skips the matrix refresh at the end.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // The mode stays NONE here. A drag starts only after the finger moves more than 25 px,
            // and startAction still reports the previous gesture.
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                stopDeceleration();
                saveTouchStart(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger stops scrolling on every chart, then saves a new starting state.
                if (event.getPointerCount() >= 2) {
                    mChart1.disableScroll();
                    mChart2.disableScroll();
                    mChart3.disableScroll();
                    // Saving again here makes the zoom measure from the state at the moment the
                    // second finger lands, including any drag done up to then.
                    saveTouchStart(event);

                    // get the distance between the pointers
                    mSavedXDist = getXDist(event);
                    mSavedYDist = getYDist(event);
                    mSavedDist = spacing(event);

                    // At 10 px of spacing or less the mode is left unchanged, so later divisions
                    // by mSavedDist never use a divisor near zero.
                    if (mSavedDist > 10f) {
                        if (mChart1.isPinchZoomEnabled() && mChart2.isPinchZoomEnabled() && mChart3.isPinchZoomEnabled())
                            mTouchMode = PINCH_ZOOM;
                        else if (mSavedXDist > 10f) {
                            // Pinch zoom needs all three charts to allow it. Otherwise only the x
                            // axis is scaled, and only when the fingers are more than 10 px apart
                            // horizontally, since mSavedXDist is divided by in performZoom.
                            mTouchMode = X_ZOOM;
                        }
                    }
                    // The pivot is stored for every pointer-down with two or more fingers, even
                    // when no zoom mode was chosen; performZoom turns it into chart coordinates
                    // through getTrans.
                    midPoint(mTouchPointCenter, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move in DRAG recomputes the translation from the saved matrices, which
                // requires all three charts to allow dragging.
                if (mTouchMode == DRAG) {
                    mChart1.disableScroll();
                    mChart2.disableScroll();
                    mChart3.disableScroll();
                    if (mChart1.isDragEnabled() && mChart2.isDragEnabled() && mChart3.isDragEnabled())
                        performDrag(event);
                } else if (mTouchMode == X_ZOOM
                        || mTouchMode == Y_ZOOM
                        || mTouchMode == PINCH_ZOOM) {
                    mChart1.disableScroll();
                    mChart2.disableScroll();
                    mChart3.disableScroll();
                    // Each chart must allow scaling on at least one axis. performZoom then applies
                    // the same scale to all three.
                    if ((mChart1.isScaleXEnabled() || mChart1.isScaleYEnabled())
                            && (mChart2.isScaleXEnabled() || mChart2.isScaleYEnabled())
                            && (mChart3.isScaleXEnabled() || mChart3.isScaleYEnabled()))
                        performZoom(event);
                } else if (mTouchMode == NONE
                        && Math.abs(distance(event.getX(), mTouchStartPoint.x, event.getY(), mTouchStartPoint.y)) > 25f) {

                    // With no drag offset on any chart, dragging needs all three zoomed in and
                    // drag-enabled; otherwise the move becomes a highlight drag, gated by
                    // mChart1's setting alone.
                    if (mChart1.hasNoDragOffset() && mChart2.hasNoDragOffset() && mChart3.hasNoDragOffset()) {
                        if (!mChart1.isFullyZoomedOut() && !mChart2.isFullyZoomedOut() && !mChart3.isFullyZoomedOut()
                                && mChart1.isDragEnabled() && mChart2.isDragEnabled() && mChart3.isDragEnabled()) {
                            mTouchMode = DRAG;
                        } else {
                            // The mode stays NONE on this path, so every later move beyond 25 px
                            // highlights again.
                            mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                            if (mChart1.isHighlightPerDragEnabled())
                                performHighlightDrag(event);
                        }
                    } else {
                        // If any chart already has a drag offset, DRAG is entered without checking
                        // zoom or drag flags, though the DRAG branch still checks isDragEnabled
                        // before moving anything.
                        mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                        mTouchMode = DRAG;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // With a unit of 1000 the velocity is in pixels per second, capped at the maximum
                // fling velocity and read for the first pointer.
                final VelocityTracker velocityTracker = mVelocityTracker;
                final int pointerId = event.getPointerId(0);
                velocityTracker.computeCurrentVelocity(1000, Utils.getMaximumFlingVelocity());
                final float velocityY = velocityTracker.getYVelocity(pointerId);
                final float velocityX = velocityTracker.getXVelocity(pointerId);

                // A glide starts only from DRAG, when either axis speed exceeds the minimum fling
                // velocity and all three charts allow deceleration. The redraws requested here
                // lead to the frames in which computeScroll runs.
                if ((Math.abs(velocityX) > Utils.getMinimumFlingVelocity() ||
                        Math.abs(velocityY) > Utils.getMinimumFlingVelocity()) &&
                        mTouchMode == DRAG && mChart1.isDragDecelerationEnabled() && mChart2.isDragDecelerationEnabled() && mChart3.isDragDecelerationEnabled()) {
                    stopDeceleration();
                    mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                    mDecelerationCurrentPoint = new PointF(event.getX(), event.getY());
                    mDecelerationVelocity = new PointF(velocityX, velocityY);
                    Utils.postInvalidateOnAnimation(mChart1);

                    Utils.postInvalidateOnAnimation(mChart2);

                    Utils.postInvalidateOnAnimation(mChart3);
                }

                // The end of any zoom, including POST_ZOOM after a finger lift, triggers the
                // offset recalculation.
                if (mTouchMode == X_ZOOM || mTouchMode == Y_ZOOM || mTouchMode == PINCH_ZOOM
                        || mTouchMode == POST_ZOOM) {
                    // Range might have changed, which means that Y-axis labels
                    // could have changed in size, affecting Y-axis size.
                    // So we need to recalculate offsets.
                    mChart1.calculateOffsets();
                    mChart1.postInvalidate();

                    mChart2.calculateOffsets();
                    mChart2.postInvalidate();

                    mChart3.calculateOffsets();
                    mChart3.postInvalidate();
                }

                // Resetting to NONE lets the next touch start with slop detection and feeds the
                // detector again.
                mTouchMode = NONE;
                mChart1.enableScroll();
                mChart2.enableScroll();
                mChart3.enableScroll();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The helper tidies the velocity tracker for the finger that left. POST_ZOOM then
                // freezes moves until ACTION_UP or another pointer-down.
                Utils.velocityTrackerPointerUpCleanUpIfNecessary(event, mVelocityTracker);
                mTouchMode = POST_ZOOM;
                break;
        }

        // Perform the transformation, assign this to our local-global one.
        mMatrix1 = mChart1.getViewPortHandler().refresh(mMatrix1, mChart1, true);
        mMatrix2 = mChart2.getViewPortHandler().refresh(mMatrix2, mChart2, true);
        mMatrix3 = mChart3.getViewPortHandler().refresh(mMatrix3, mChart3, true);

        return true; // indicate event was handled
    }

    /**
     * Snapshot that all later moves build on. performDrag and performZoom reset each matrix to its
     * saved copy and apply the total change since this point, so changes never build up from event
     * to event. All three charts share the one start point.
     */
    private void saveTouchStart(MotionEvent event) {
        mSavedMatrix1.set(mMatrix1);
        mTouchStartPoint.set(event.getX(), event.getY());
        mChart1.getDataSetByTouchPoint(event.getX(), event.getY());

        mSavedMatrix2.set(mMatrix2);
        mTouchStartPoint.set(event.getX(), event.getY());
        mChart2.getDataSetByTouchPoint(event.getX(), event.getY());

        mSavedMatrix3.set(mMatrix3);
        mTouchStartPoint.set(event.getX(), event.getY());
        mChart3.getDataSetByTouchPoint(event.getX(), event.getY());
    }

    /**
     * performs all necessary operations needed for dragging
     */
    private void performDrag(MotionEvent event) {
        // Trace: start (100,200), event (160,170) gives a translation of (60,-30), or (60,30) for
        // a chart with an inverted axis. Each listener gets the same values its matrix got.
        mLastGesture = ChartTouchListener.ChartGesture.DRAG;

        mMatrix1.set(mSavedMatrix1);
        mMatrix2.set(mSavedMatrix2);
        mMatrix3.set(mSavedMatrix3);

        PointF point = new PointF(event.getX(), event.getY());

        final OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        final OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        final OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        // Inversion is checked per chart, so an inverted chart moves the other way vertically
        // while its x motion matches the others.
        if (!mChart1.isAnyAxisInverted()) {
            mMatrix1.postTranslate(point.x - mTouchStartPoint.x, point.y - mTouchStartPoint.y);
            if (l1 != null)
                l1.onChartTranslate(event, point.x - mTouchStartPoint.x,
                        point.y - mTouchStartPoint.y);
        } else {
            mMatrix1.postTranslate(point.x - mTouchStartPoint.x, -(point.y - mTouchStartPoint.y));
            if (l1 != null)
                l1.onChartTranslate(event, point.x - mTouchStartPoint.x,
                        -(point.y - mTouchStartPoint.y));
        }

        if (!mChart2.isAnyAxisInverted()) {
            mMatrix2.postTranslate(point.x - mTouchStartPoint.x, point.y - mTouchStartPoint.y);
            if (l2 != null)
                l2.onChartTranslate(event, point.x - mTouchStartPoint.x,
                        point.y - mTouchStartPoint.y);
        } else {
            mMatrix2.postTranslate(point.x - mTouchStartPoint.x, -(point.y - mTouchStartPoint.y));
            if (l2 != null)
                l2.onChartTranslate(event, point.x - mTouchStartPoint.x,
                        -(point.y - mTouchStartPoint.y));
        }

        if (!mChart3.isAnyAxisInverted()) {
            mMatrix3.postTranslate(point.x - mTouchStartPoint.x, point.y - mTouchStartPoint.y);
            if (l3 != null)
                l3.onChartTranslate(event, point.x - mTouchStartPoint.x,
                        point.y - mTouchStartPoint.y);
        } else {
            mMatrix3.postTranslate(point.x - mTouchStartPoint.x, -(point.y - mTouchStartPoint.y));
            if (l3 != null)
                l3.onChartTranslate(event, point.x - mTouchStartPoint.x,
                        -(point.y - mTouchStartPoint.y));
        }
    }

    /**
     * performs the all operations necessary for pinch and axis zoom
     */
    private void performZoom(MotionEvent event) {
        // A single pointer in a zoom mode does nothing, and the same 10 px spacing guard as
        // pointer-down applies.
        if (event.getPointerCount() >= 2) {
            // get the total distance between the pointers
            final float totalDist = spacing(event);
            if (totalDist > 10f) {
                // get the translation
                final PointF t = getTrans(mTouchPointCenter.x, mTouchPointCenter.y);
                if (mTouchMode == PINCH_ZOOM) {
                    mLastGesture = ChartTouchListener.ChartGesture.PINCH_ZOOM;
                    // Trace: saved spacing 200 and current 300 give a scale of 1.5 on both axes
                    // about the pivot.
                    final float scale = totalDist / mSavedDist; // total scale

                    mMatrix1.set(mSavedMatrix1);
                    mMatrix1.postScale(scale, scale, t.x, t.y);
                    mMatrix2.set(mSavedMatrix2);
                    mMatrix2.postScale(scale, scale, t.x, t.y);
                    mMatrix3.set(mSavedMatrix3);
                    mMatrix3.postScale(scale, scale, t.x, t.y);
                } else if (mTouchMode == X_ZOOM) {
                    mLastGesture = ChartTouchListener.ChartGesture.X_ZOOM;

                    final float xDist = getXDist(event);
                    // Trace: saved x distance 100 and current 150 give 1.5 on x, while y stays at
                    // 1.
                    final float xScale = xDist / mSavedXDist; // x-axis scale

                    mMatrix1.set(mSavedMatrix1);
                    mMatrix1.postScale(xScale, 1f, t.x, t.y);
                    mMatrix2.set(mSavedMatrix2);
                    mMatrix2.postScale(xScale, 1f, t.x, t.y);
                    mMatrix3.set(mSavedMatrix3);
                    mMatrix3.postScale(xScale, 1f, t.x, t.y);
                } else if (mTouchMode == Y_ZOOM) {
                    mLastGesture = ChartTouchListener.ChartGesture.Y_ZOOM;

                    final float yDist = getYDist(event);
                    // Same as X_ZOOM but on the y distance; x stays at 1.
                    final float yScale = yDist / mSavedYDist; // y-axis scale

                    mMatrix1.set(mSavedMatrix1);
                    mMatrix1.postScale(1f, yScale, t.x, t.y);
                    mMatrix2.set(mSavedMatrix2);
                    mMatrix2.postScale(1f, yScale, t.x, t.y);
                    mMatrix3.set(mSavedMatrix3);
                    mMatrix3.postScale(1f, yScale, t.x, t.y);
                }
            }
        }
    }

    /**
     * Calculate the necessary translation based on the given offset and the viewport of the first chart.
     */
    private PointF getTrans(float x, float y) {

        // Turns view coordinates into a pivot relative to mChart1's content area. Trace: x 240
        // with offsetLeft 40 gives 200. For height 1000, y 300 and offsetBottom 50, yTrans is
        // -(1000-300-50) = -650. With an inverted axis, y 300 and offsetTop 20 give -280.
        ViewPortHandler vph = mChart1.getViewPortHandler();

        float xTrans = x - vph.offsetLeft();
        float yTrans = 0f;

        // check if axis is inverted
        if (!mChart1.isAnyAxisInverted()) {
            yTrans = -(mChart1.getMeasuredHeight() - y - vph.offsetBottom());
        } else {
            yTrans = -(y - vph.offsetTop());
        }

        return new PointF(xTrans, yTrans);
    }

    /**
     * Returns a matrix that allows the user to get various properties of the current viewport.
     */
    public Matrix getMatrix() {
        // Only the first chart's matrix is exposed.
        return mMatrix1;
    }

    /**
     * returns the touch mode the listener is currently in
     */
    public int getTouchMode() {
        return mTouchMode;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Charts are handled in order 1, 2, 3. A chart with a listener gets the callback and the
        // method returns at once, so later charts are neither zoomed nor notified. For example, if
        // only chart2 has a listener, chart1 may zoom, chart2 is notified and chart3 is skipped.
        final OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (l1 != null) {
            l1.onChartDoubleTapped(e);
            return super.onDoubleTap(e);
        }

        if (mChart1.isDoubleTapToZoomEnabled()) {
            final PointF trans = getTrans(e.getX(), e.getY());
            // Zooms by 1.4 on each axis about a pivot that getTrans always takes from mChart1's
            // viewport, even for charts 2 and 3.
            mChart1.zoom(1.4f, 1.4f, trans.x, trans.y);
            if (mChart1.isLogEnabled()) {
                Log.i("BarlineChartTouch", "Double-Tap, Zooming In, x: " + trans.x + ", y: " + trans.y);
            }
        }

        final OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null) {
            l2.onChartDoubleTapped(e);
            return super.onDoubleTap(e);
        }

        if (mChart2.isDoubleTapToZoomEnabled()) {
            final PointF trans = getTrans(e.getX(), e.getY());
            mChart2.zoom(1.4f, 1.4f, trans.x, trans.y);
            if (mChart2.isLogEnabled()) {
                Log.i("BarlineChartTouch", "Double-Tap, Zooming In, x: " + trans.x + ", y: " + trans.y);
            }
        }

        final OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (l3 != null) {
            l3.onChartDoubleTapped(e);
            return super.onDoubleTap(e);
        }

        if (mChart3.isDoubleTapToZoomEnabled()) {
            final PointF trans = getTrans(e.getX(), e.getY());
            mChart3.zoom(1.4f, 1.4f, trans.x, trans.y);
            if (mChart3.isLogEnabled()) {
                Log.i("BarlineChartTouch", "Double-Tap, Zooming In, x: " + trans.x + ", y: " + trans.y);
            }
        }

        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Every chart's listener is notified. A chart without one only gets a log line while in
        // NONE; nothing is reset here.
        final OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (l1 != null) {
            l1.onChartLongPressed(e);
        } else if (mTouchMode == NONE) {
            Log.i("BarlineChartTouch", "Longpress, resetting zoom and drag, adjusting chart bounds to screen.");
        }

        final OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null) {
            l2.onChartLongPressed(e);
        } else if (mTouchMode == NONE) {
            Log.i("BarlineChartTouch", "Longpress, resetting zoom and drag, adjusting chart bounds to screen.");
        }

        final OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (l3 != null) {
            l3.onChartLongPressed(e);
        } else if (mTouchMode == NONE) {
            Log.i("BarlineChartTouch", "Longpress, resetting zoom and drag, adjusting chart bounds to screen.");
        }
    }

    /**
     * performs a highlight operation
     */
    private void performHighlightDrag(MotionEvent e) {
        // Each chart looks up a value at the same screen point. A miss clears that chart's
        // highlight and its remembered value, so the three highlights follow the finger on their
        // own.
        Highlight h1 = mChart1.getHighlightByTouchPoint(e.getX(), e.getY());

        if (h1 == null) {
            mChart1.highlightValue(null, true);
            mLastHighlighted1 = null;
        } else {
            mLastHighlighted1 = h1;
            mChart1.highlightValue(h1, true);
        }

        Highlight h2 = mChart2.getHighlightByTouchPoint(e.getX(), e.getY());

        if (h2 == null) {
            mChart2.highlightValue(null, true);
            mLastHighlighted2 = null;
        } else {
            mLastHighlighted2 = h2;
            mChart2.highlightValue(h2, true);
        }

        Highlight h3 = mChart3.getHighlightByTouchPoint(e.getX(), e.getY());

        if (h3 == null) {
            mChart3.highlightValue(null, true);
            mLastHighlighted3 = null;
        } else {
            mLastHighlighted3 = h3;
            mChart3.highlightValue(h3, true);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        LogTool.d("onSingleTap");
        // Each chart first notifies its listener, then toggles its highlight. Tapping the value
        // already highlighted, or an empty spot, clears it; tapping a different value highlights
        // that one and remembers it.
        final OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (l1 != null) {
            LogTool.d("onSingleTap1");
            l1.onChartSingleTapped(e);
        }

        Highlight h = mChart1.getHighlightByTouchPoint(e.getX(), e.getY());
        // equalTo compares against the value remembered from the last tap or highlight drag, which
        // may be null.
        if (h != null && !h.equalTo(mLastHighlighted1)) {
            LogTool.d("onSingleTap3");
            mLastHighlighted1 = h;
            mChart1.highlightValue(h, true);
        } else {
            LogTool.d("onSingleTap2");
            mChart1.highlightValue(null, true);
            mLastHighlighted1 = null;
        }
        final OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null) {
            l2.onChartSingleTapped(e);
        }

        h = mChart2.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h != null && !h.equalTo(mLastHighlighted2)) {
            mLastHighlighted2 = h;
            mChart2.highlightValue(h, true);
        } else {
            mChart2.highlightValue(null, true);
            mLastHighlighted2 = null;
        }
        final OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (l3 != null) {
            l3.onChartSingleTapped(e);
        }

        h = mChart3.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h != null && !h.equalTo(mLastHighlighted3)) {
            mLastHighlighted3 = h;
            mChart3.highlightValue(h, true);
        } else {
            mChart3.highlightValue(null, true);
            mLastHighlighted3 = null;
        }
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Leaves confirmed single taps to the default behaviour; highlighting is already done in
        // onSingleTapUp.
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Only forwards to the listeners. The glide itself is started from ACTION_UP in onTouch.
        final OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (l1 != null) {
            l1.onChartFling(e1, e2, velocityX, velocityY);
        }

        final OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null) {
            l2.onChartFling(e1, e2, velocityX, velocityY);
        }

        final OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (l3 != null) {
            l3.onChartFling(e1, e2, velocityX, velocityY);
        }

        return super.onFling(e1, e2, velocityX, velocityY);
    }

    /**
     * BELOW: Code to facilitate lift off deceleration of drag movement
     */

    private long mDecelerationLastTime = 0;
    /**
     * Deceleration state: the time of the last step in milliseconds, the synthetic finger
     * position, and the velocity in pixels per second. A zero velocity means no glide is running.
     */
    private PointF mDecelerationCurrentPoint = new PointF();
    private PointF mDecelerationVelocity = new PointF();

    /**
     * Sets the deceleration velocity to 0, effectively stopping it.
     */
    private void stopDeceleration() {
        // Replaces the object instead of zeroing it, and computeScroll returns at once while both
        // parts are zero.
        mDecelerationVelocity = new PointF(0, 0);
    }

    /**
     * Notifies the gesture listeners that a gesture starts.
     */
    private void startAction(MotionEvent me) {
        // At ACTION_DOWN, mLastGesture still holds the previous gesture, so listeners receive that
        // value.
        final OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (l1 != null)
            l1.onChartGestureStart(me, mLastGesture);

        final OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null)
            l2.onChartGestureStart(me, mLastGesture);

        final OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (l3 != null)
            l3.onChartGestureStart(me, mLastGesture);
    }

    /**
     * Each call scales the velocity by mChart1's friction, then moves the synthetic point by
     * velocity times elapsed seconds. Trace: 2000 px/s at friction 0.9 becomes 1800, and over 16
     * ms that moves 28.8 px. performDrag measures from mTouchStartPoint and the saved matrices, so
     * the glide carries on the drag's total offset.
     */
    public void computeScroll() {
        if (mDecelerationVelocity.x == 0f && mDecelerationVelocity.y == 0f)
            return; // There's no deceleration in progress

        final long currentTime = AnimationUtils.currentAnimationTimeMillis();

        mDecelerationVelocity.x *= mChart1.getDragDecelerationFrictionCoef();
        mDecelerationVelocity.y *= mChart1.getDragDecelerationFrictionCoef();

        final float timeInterval = (float) (currentTime - mDecelerationLastTime) / 1000f;

        final float distanceX = mDecelerationVelocity.x * timeInterval;
        final float distanceY = mDecelerationVelocity.y * timeInterval;

        mDecelerationCurrentPoint.x += distanceX;
        mDecelerationCurrentPoint.y += distanceY;

        // A one-pointer ACTION_MOVE at the glided position, recycled once performDrag has used it.
        final MotionEvent event = MotionEvent.obtain(
                currentTime,
                currentTime,
                MotionEvent.ACTION_MOVE,
                mDecelerationCurrentPoint.x,
                mDecelerationCurrentPoint.y,
                0);

        performDrag(event);

        event.recycle();
        mMatrix1 = mChart1.getViewPortHandler().refresh(mMatrix1, mChart1, false);
        mMatrix2 = mChart2.getViewPortHandler().refresh(mMatrix2, mChart2, true);
        mMatrix3 = mChart3.getViewPortHandler().refresh(mMatrix3, mChart3, true);

        mDecelerationLastTime = currentTime;

        // The glide continues while either velocity part is at least 0.01 px/s, asking only chart1
        // to redraw. Below that, all three recalculate offsets and the deceleration is cleared.
        if (Math.abs(mDecelerationVelocity.x) >= 0.01 || Math.abs(mDecelerationVelocity.y) >= 0.01)
            Utils.postInvalidateOnAnimation(mChart1);
        else {
            // Range might have changed, which means that Y-axis labels could have changed in size, affecting Y-axis size. So we need to recalculate offsets
            mChart1.calculateOffsets();
            mChart1.postInvalidate();
            mChart2.calculateOffsets();
            mChart2.postInvalidate();
            mChart3.calculateOffsets();
            mChart3.postInvalidate();

            stopDeceleration();
        }
    }

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
