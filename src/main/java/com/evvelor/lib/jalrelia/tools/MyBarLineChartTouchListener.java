/*
 * Applies one touch stream to three bar/line charts at once, so drag, pinch or axis zoom, value
 * highlighting, taps and flings move or mark all of them together. onTouch tracks the gesture in
 * mTouchMode: a down snapshots each chart's matrix and the start point, and each later move
 * rebuilds every live matrix from its snapshot plus a translation or scale. After every event each
 * chart's viewport handler refreshes that chart's matrix. A GestureDetector sees events only while
 * the mode is NONE and reports taps, double taps, long presses and flings back into this class. A
 * fast release in DRAG mode stores a velocity that computeScroll decays step by step, replaying it
 * as synthetic moves through performDrag.
 */
package com.evvelor.lib.jalrelia.tools;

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
import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * The same type parameter T is used for all three charts, so any bar-line chart subclass can be
 * driven.
 */
public class MyBarLineChartTouchListener<T extends BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>> extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    /**
     * Touch modes held in mTouchMode; only NONE lets the gesture detector see events, and
     * POST_ZOOM marks that one of several fingers was lifted, which blocks further moves until the
     * next down.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int X_ZOOM = 2;
    private static final int Y_ZOOM = 3;
    private static final int PINCH_ZOOM = 4;
    private static final int POST_ZOOM = 5;
    protected static final int ROTATE = 6;
    /**
     * startAction reports this value when the next gesture begins, so it describes the previous
     * gesture rather than the one starting.
     */
    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;
    /**
     * Matrices 1 to 3 are the live transforms of the three charts; each saved copy holds its
     * chart's value at the last down or pointer-down, and every drag or zoom step starts from that
     * copy so a move is measured from the gesture start instead of adding up.
     */
    private Matrix mMatrix1 = new Matrix();
    private Matrix mSavedMatrix1 = new Matrix();
    private Matrix mSavedMatrix2 = new Matrix();
    private Matrix mSavedMatrix3 = new Matrix();
    /**
     * One start point is shared by all three charts and drag offsets are measured from it;
     * mTouchPointCenter is the midpoint of the first two pointers and serves as the zoom pivot.
     */
    private PointF mTouchStartPoint = new PointF();
    private PointF mTouchPointCenter = new PointF();
    private int mTouchMode = NONE;
    /**
     * Finger spacings saved at pointer-down, later used as divisors of the zoom scale; they start
     * at 1 so the ratios are defined before any pinch is recorded.
     */
    private float mSavedXDist = 1f;
    private float mSavedYDist = 1f;
    private float mSavedDist = 1f;
    /**
     * Fling state: the time of the last step, a virtual finger position that advances on each
     * step, and the velocity in px per second; a zero velocity means no fling is running.
     */
    private long mDecelerationLastTime = 0;
    private PointF mDecelerationCurrentPoint = new PointF();
    private PointF mDecelerationVelocity = new PointF();
    /**
     * Obtained on the first event and released on cancel; its data gives the release velocity that
     * can start a fling.
     */
    private VelocityTracker mVelocityTracker;

    private GestureDetector mGestureDetector;

    private Matrix mMatrix2 = new Matrix();
    private Matrix mMatrix3 = new Matrix();

    /**
     * Every event this listener receives is applied to all three charts, but chart1 alone supplies
     * the pivot geometry in getTrans and the friction coefficient in computeScroll.
     */
    private T mChart1;
    private T mChart2;
    private T mChart3;
    /**
     * Last highlight per chart, kept so that tapping the same value a second time clears it.
     */
    private Highlight mLastHighlighted1;
    private Highlight mLastHighlighted2;
    private Highlight mLastHighlighted3;

    /**
     * The matrices passed in become the live transforms, and each is replaced by the matrix
     * returned from its chart's viewport refresh after every event; note that chart3 comes last in
     * the argument list while matrix3 comes before it.
     */
    public MyBarLineChartTouchListener(T chart1, T chart2, Matrix matrix1, Matrix matrix2, Matrix matrix3, T chart3) {
        this.mChart1 = chart1;
        this.mMatrix1 = matrix1;

        this.mChart2 = chart2;
        this.mMatrix2 = matrix2;
        this.mChart3 = chart3;
        this.mMatrix3 = matrix3;

        Utils.convertDpToPixel(3f);
        Utils.convertDpToPixel(3.5f);

        // One detector reports to this listener, which drives all three charts.
        mGestureDetector = new GestureDetector(chart1.getContext(), this);
    }

    /**
     * Euclidean distance, e.g. (3,4) against (0,0) gives 5; onTouch compares it with 25 px to tell
     * a drag from a tap.
     */
    private static float distance(float eventX, float startX, float eventY, float startY) {
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Averages the first two pointers, e.g. (100,200) and (300,400) give (200,300); the event must
     * hold at least two pointers.
     */
    private static void midPoint(PointF point, MotionEvent e) {
        float x = e.getX(0) + e.getX(1);
        float y = e.getY(0) + e.getY(1);
        point.set(x / 2f, y / 2f);
    }

    /**
     * Straight-line distance between pointer 0 and pointer 1, used as the pinch spacing.
     */
    private static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Horizontal and vertical gaps between the first two pointers, never negative, used for
     * single-axis zoom.
     */
    private static float getXDist(MotionEvent e) {
        return Math.abs(e.getX(0) - e.getX(1));
    }

    private static float getYDist(MotionEvent e) {
        return Math.abs(e.getY(0) - e.getY(1));
    }

    /**
     * Tracks velocity, feeds the detector while idle, runs the mode state machine and refreshes
     * all three matrices; it always returns true so the view keeps receiving the rest of the
     * stream.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        // A cancelled stream releases the tracker and ends the gesture, and the next event
        // obtains a fresh tracker.
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mTouchMode = NONE;
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
        }

        // Feeding the detector only in NONE keeps tap, long-press and fling callbacks from firing
        // in the middle of a drag or zoom.
        if (mTouchMode == NONE) {
            mGestureDetector.onTouchEvent(event);
        }

        // If any one chart allows neither drag nor scaling, no transform is applied to any of the
        // three, although the detector above has already seen the event.
        if (!mChart1.isDragEnabled() && (!mChart1.isScaleXEnabled() && !mChart1.isScaleYEnabled()))
            return true;
        if (!mChart2.isDragEnabled() && (!mChart2.isScaleXEnabled() && !mChart2.isScaleYEnabled()))
            return true;
        if (!mChart3.isDragEnabled() && (!mChart3.isScaleXEnabled() && !mChart3.isScaleYEnabled()))
            return true;

        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            // A new gesture begins: listeners hear the previous gesture type, any running fling is
            // stopped, and the matrices and start point are snapshotted.
            case MotionEvent.ACTION_DOWN:

                startAction(event);

                stopDeceleration();

                saveTouchStart(event);
                break;

            // A second finger retakes the snapshot, so the zoom that follows starts from the
            // current transforms rather than those at the first down.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {

                    mChart1.disableScroll();
                    mChart2.disableScroll();
                    mChart3.disableScroll();

                    // get the distance between the pointers
                    saveTouchStart(event);

                    mSavedXDist = getXDist(event);
                    mSavedYDist = getYDist(event);
                    mSavedDist = spacing(event);

                    // Below 10 px between fingers no zoom mode is set, which keeps the saved
                    // distance from being a tiny divisor later. Pinch requires all three charts to
                    // allow it; otherwise X_ZOOM is used, only when the fingers are further apart
                    // horizontally than vertically.
                    if (mSavedDist > 10f) {

                        if (mChart1.isPinchZoomEnabled() && mChart2.isPinchZoomEnabled() && mChart3.isPinchZoomEnabled())
                            mTouchMode = PINCH_ZOOM;
                        else {

                            // E.g. with pinch off on any chart, fingers 120 px apart horizontally
                            // and 40 px vertically choose X_ZOOM, while 40 horizontal and 120
                            // vertical leave the mode at NONE.
                            if (mSavedXDist > mSavedYDist)
                                mTouchMode = X_ZOOM;
                        }
                    }
                    // determine the touch-pointer center
                    midPoint(mTouchPointCenter, event);

                }
                break;

            // In DRAG or a zoom mode the transforms are recomputed from the snapshots; in NONE,
            // moving more than 25 px from the start decides between a drag and a highlight drag.
            case MotionEvent.ACTION_MOVE:

                if (mTouchMode == DRAG) {

                    mChart1.disableScroll();
                    mChart2.disableScroll();
                    mChart3.disableScroll();

                    if (mChart1.isDragEnabled() && mChart2.isDragEnabled() && mChart3.isDragEnabled())
                        performDrag(event);
                } else if (mTouchMode == X_ZOOM || mTouchMode == Y_ZOOM || mTouchMode == PINCH_ZOOM) {

                    mChart1.disableScroll();
                    mChart2.disableScroll();
                    mChart3.disableScroll();

                    // Zoom is applied only when every chart allows scaling on at least one axis.
                    if ((mChart1.isScaleXEnabled() || mChart1.isScaleYEnabled()) && (mChart2.isScaleXEnabled() || mChart2.isScaleYEnabled()) && (mChart3.isScaleXEnabled() || mChart3.isScaleYEnabled()))
                        performZoom(event);

                } else if (mTouchMode == NONE && Math.abs(distance(event.getX(), mTouchStartPoint.x, event.getY(), mTouchStartPoint.y)) > 25f) {   //  When drag start, always only Drag.

                    // With no drag offset on any chart, dragging needs every chart zoomed in and
                    // drag-enabled, and otherwise the move highlights values under the finger when
                    // chart1 allows highlight per drag; with an offset on any chart, DRAG starts
                    // without further checks.
                    if (mChart1.hasNoDragOffset() && mChart2.hasNoDragOffset() && mChart3.hasNoDragOffset()) {
                        if (!mChart1.isFullyZoomedOut() && !mChart2.isFullyZoomedOut() && !mChart3.isFullyZoomedOut() && (mChart1.isDragEnabled() && mChart2.isDragEnabled() && mChart3.isDragEnabled()))
                            mTouchMode = DRAG;
                        else {
                            mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                            if (mChart1.isHighlightPerDragEnabled())
                                performHighlightDrag(event);
                        }
                    } else {
                        mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                        mTouchMode = DRAG;
                    }
                }
                break;

            // Velocity is computed in px per second (units of 1000 ms) and capped at the maximum
            // fling speed.
            case MotionEvent.ACTION_UP:
                VelocityTracker velocityTracker = mVelocityTracker;
                final int pointerId = event.getPointerId(0);
                velocityTracker.computeCurrentVelocity(1000, Utils.getMaximumFlingVelocity());
                final float velocityY = velocityTracker.getYVelocity(pointerId);
                final float velocityX = velocityTracker.getXVelocity(pointerId);

                // A fling starts only from DRAG mode, when either component exceeds the minimum
                // fling speed and every chart allows deceleration; invalidating the charts
                // requests the frames that carry it.
                if ((Math.abs(velocityX) > Utils.getMinimumFlingVelocity() ||
                        Math.abs(velocityY) > Utils.getMinimumFlingVelocity()) && mTouchMode == DRAG &&
                        (mChart1.isDragDecelerationEnabled() && mChart2.isDragDecelerationEnabled() && mChart3.isDragDecelerationEnabled())) {
                    stopDeceleration();
                    mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                    mDecelerationCurrentPoint = new PointF(event.getX(), event.getY());
                    mDecelerationVelocity = new PointF(velocityX, velocityY);
                    Utils.postInvalidateOnAnimation(mChart1);
                    Utils.postInvalidateOnAnimation(mChart2);
                    Utils.postInvalidateOnAnimation(mChart3);
                }

                if (mTouchMode == X_ZOOM ||
                        mTouchMode == Y_ZOOM ||
                        mTouchMode == PINCH_ZOOM ||
                        mTouchMode == POST_ZOOM) {

                    // Keep the viewport updated with scale
                    mChart1.calculateOffsets();
                    mChart1.postInvalidate();

                    mChart2.calculateOffsets();
                    mChart2.postInvalidate();

                    mChart3.calculateOffsets();
                    mChart3.postInvalidate();
                }

                // Whatever the gesture was, the mode returns to NONE and scrolling is re-enabled
                // on every chart.
                mTouchMode = NONE;
                mChart1.enableScroll();
                mChart2.enableScroll();
                mChart3.enableScroll();
                break;

            // Lifting one of several fingers removes its data from the tracker and sets POST_ZOOM,
            // so later moves neither drag nor zoom until the next down, even while two fingers
            // remain.
            case MotionEvent.ACTION_POINTER_UP:
                Utils.velocityTrackerPointerUpCleanUpIfNecessary(event, mVelocityTracker);
                mTouchMode = POST_ZOOM;
                break;
        }

        // Perform the transformation, update the chart
        mMatrix1 = mChart1.getViewPortHandler().refresh(mMatrix1, mChart1, true);
        mMatrix2 = mChart2.getViewPortHandler().refresh(mMatrix2, mChart2, true);
        mMatrix3 = mChart3.getViewPortHandler().refresh(mMatrix3, mChart3, true);

        return true; // indicate event was handled
    }

    /**
     * The same start point is written for each chart, so the last write wins, and all three read
     * it later.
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
     * Restores each matrix from its snapshot and translates it by the finger's offset from the
     * start point, e.g. start (100,50) and now (130,40) give (30,-10), or (30,10) on a chart with
     * an inverted axis; each chart's listener receives the same deltas applied to that chart.
     */
    private void performDrag(MotionEvent event) {

        mLastGesture = ChartTouchListener.ChartGesture.DRAG;

        mMatrix1.set(mSavedMatrix1);
        mMatrix2.set(mSavedMatrix2);
        mMatrix3.set(mSavedMatrix3);

        PointF trans = new PointF(event.getX(), event.getY());

        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        OnChartGestureListener l3 = mChart3.getOnChartGestureListener();

        if (!mChart1.isAnyAxisInverted()) {
            // Normal drag
            mMatrix1.postTranslate(trans.x - mTouchStartPoint.x, trans.y - mTouchStartPoint.y);
            if (l1 != null) {
                l1.onChartTranslate(event, (trans.x - mTouchStartPoint.x), (trans.y - mTouchStartPoint.y));
            }
        } else {
            // Inverted axis: negate the y translation
            mMatrix1.postTranslate(trans.x - mTouchStartPoint.x, -(trans.y - mTouchStartPoint.y));
            if (l1 != null) {
                l1.onChartTranslate(event, (trans.x - mTouchStartPoint.x), -(trans.y - mTouchStartPoint.y));
            }
        }


        if (!mChart2.isAnyAxisInverted()) {
            // Normal drag
            mMatrix2.postTranslate(trans.x - mTouchStartPoint.x, trans.y - mTouchStartPoint.y);
            if (l2 != null) {
                l2.onChartTranslate(event, (trans.x - mTouchStartPoint.x), (trans.y - mTouchStartPoint.y));
            }
        } else {
            // Inverted axis: negate the y translation
            mMatrix2.postTranslate(trans.x - mTouchStartPoint.x, -(trans.y - mTouchStartPoint.y));
            if (l2 != null) {
                l2.onChartTranslate(event, (trans.x - mTouchStartPoint.x), -(trans.y - mTouchStartPoint.y));
            }
        }


        if (!mChart3.isAnyAxisInverted()) {
            // Normal drag
            mMatrix3.postTranslate(trans.x - mTouchStartPoint.x, trans.y - mTouchStartPoint.y);
            if (l3 != null) {
                l3.onChartTranslate(event, (trans.x - mTouchStartPoint.x), (trans.y - mTouchStartPoint.y));
            }
        } else {
            // Inverted axis: negate the y translation
            mMatrix3.postTranslate(trans.x - mTouchStartPoint.x, -(trans.y - mTouchStartPoint.y));
            if (l3 != null) {
                l3.onChartTranslate(event, (trans.x - mTouchStartPoint.x), -(trans.y - mTouchStartPoint.y));
            }
        }
    }

    /**
     * Scales every matrix from its snapshot about the pivot given by getTrans; nothing changes
     * with fewer than two pointers or when they are 10 px apart or less.
     */
    private void performZoom(MotionEvent event) {

        if (event.getPointerCount() >= 2) {

            // get the distance between the pointers of the touch event
            float totalDist = spacing(event);

            if (totalDist > 10f) {

                // get the translation
                PointF t = getTrans(mTouchPointCenter.x, mTouchPointCenter.y);

                // take actions depending on the activated touch mode
                if (mTouchMode == PINCH_ZOOM) {

                    mLastGesture = ChartTouchListener.ChartGesture.PINCH_ZOOM;

                    // The ratio to the spacing at pointer-down, e.g. 100 px then and 150 px now
                    // gives 1.5 on both axes, with the pivot kept fixed.
                    float scale = totalDist / mSavedDist; // total scale

                    mMatrix1.set(mSavedMatrix1);
                    mMatrix1.postScale(scale, scale, t.x, t.y);

                    mMatrix2.set(mSavedMatrix2);
                    mMatrix2.postScale(scale, scale, t.x, t.y);

                    mMatrix3.set(mSavedMatrix3);
                    mMatrix3.postScale(scale, scale, t.x, t.y);

                } else if (mTouchMode == X_ZOOM) {

                    mLastGesture = ChartTouchListener.ChartGesture.X_ZOOM;

                    float xDist = getXDist(event);
                    // Only x is scaled, e.g. a horizontal gap of 200 px at pointer-down narrowed
                    // to 100 px gives 0.5.
                    float scaleX = xDist / mSavedXDist; // x-axis scale

                    mMatrix1.set(mSavedMatrix1);
                    mMatrix1.postScale(scaleX, 1f, t.x, t.y);

                    mMatrix2.set(mSavedMatrix2);
                    mMatrix2.postScale(scaleX, 1f, t.x, t.y);

                    mMatrix3.set(mSavedMatrix3);
                    mMatrix3.postScale(scaleX, 1f, t.x, t.y);


                } else if (mTouchMode == Y_ZOOM) {

                    mLastGesture = ChartTouchListener.ChartGesture.Y_ZOOM;

                    float yDist = getYDist(event);
                    // Counterpart of X_ZOOM along y, using the vertical gap saved at pointer-down.
                    float scaleY = yDist / mSavedYDist; // y-axis scale

                    mMatrix1.set(mSavedMatrix1);
                    mMatrix1.postScale(1f, scaleY, t.x, t.y);

                    mMatrix2.set(mSavedMatrix2);
                    mMatrix2.postScale(1f, scaleY, t.x, t.y);

                    mMatrix3.set(mSavedMatrix3);
                    mMatrix3.postScale(1f, scaleY, t.x, t.y);

                }
            }
        }
    }

    /**
     * Turns a screen point into a scaling pivot: x is taken from chart1's left content offset and
     * y is negated, measured from the content top when any axis is inverted and from the content
     * bottom otherwise. E.g. height 800, bottom offset 50 and y 300 give -(800-300-50) = -450; all
     * three charts use chart1's offsets.
     */
    private PointF getTrans(float x, float y) {
        float xTrans = x - mChart1.getViewPortHandler().offsetLeft();
        float yTrans = 0f;

        // check if axis is inverted
        if (mChart1.isAnyAxisInverted()) {

            yTrans = -(y - mChart1.getViewPortHandler().offsetTop());
        } else {
            yTrans = -(mChart1.getMeasuredHeight() - y - mChart1.getViewPortHandler().offsetBottom());
        }

        return new PointF(xTrans, yTrans);
    }

    /**
     * Returns only chart1's live matrix.
     */
    public Matrix getMatrix() {
        return mMatrix1;
    }

    /**
     * One of the mode constants; it goes back to NONE on release or cancel.
     */
    public int getTouchMode() {
        return mTouchMode;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Each chart's gesture listener is notified, and each chart with double-tap zoom enabled
        // is zoomed.
        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (l1 != null) {
            l1.onChartDoubleTapped(e);
        }
        if (mChart1.isDoubleTapToZoomEnabled()) {
            // The pivot comes from chart1's geometry for every chart, and each tap zooms by 1.4 on
            // both axes, so two double taps give 1.96.
            PointF trans = getTrans(e.getX(), e.getY());
            mChart1.zoom(1.4f, 1.4f, trans.x, trans.y);
            if (mChart1.isLogEnabled())
                Log.i("BarlineChartTouch", "Double-Tap, Zooming In, x: " + trans.x + ", y: " + trans.y);
        }


        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null) {
            l2.onChartDoubleTapped(e);
        }
        if (mChart2.isDoubleTapToZoomEnabled()) {
            PointF trans = getTrans(e.getX(), e.getY());
            mChart2.zoom(1.4f, 1.4f, trans.x, trans.y);
            if (mChart2.isLogEnabled())
                Log.i("BarlineChartTouch", "Double-Tap, Zooming In, x: " + trans.x + ", y: " + trans.y);
        }

        OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (l3 != null) {
            l3.onChartDoubleTapped(e);
        }
        if (mChart3.isDoubleTapToZoomEnabled()) {
            PointF trans = getTrans(e.getX(), e.getY());
            mChart3.zoom(1.4f, 1.4f, trans.x, trans.y);
            if (mChart3.isLogEnabled())
                Log.i("BarlineChartTouch", "Double-Tap, Zooming In, x: " + trans.x + ", y: " + trans.y);
        }

        return super.onDoubleTap(e);
    }

    public enum ChartGesture {
        NONE,
        DRAG,
        X_ZOOM,
        Y_ZOOM,
        PINCH_ZOOM,
        ROTATE,
        SINGLE_TAP,
        DOUBLE_TAP,
        LONG_PRESS,
        FLING
    }

    /**
     * Each chart's listener gets the long press; for a chart without a listener, only a log line
     * is written, and only while idle.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (l1 != null)
            l1.onChartLongPressed(e);
        else {
            if (mTouchMode == NONE) {
                Log.i("BarlineChartTouch", "Longpress, resetting zoom and drag, adjusting chart bounds to screen.");
            }
        }

        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null)
            l2.onChartLongPressed(e);
        else {
            if (mTouchMode == NONE) {
                Log.i("BarlineChartTouch", "Longpress, resetting zoom and drag, adjusting chart bounds to screen.");
            }
        }

        OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (l3 != null)
            l3.onChartLongPressed(e);
        else {
            if (mTouchMode == NONE) {
                Log.i("BarlineChartTouch", "Longpress, resetting zoom and drag, adjusting chart bounds to screen.");
            }
        }

    }

    /**
     * Runs on each move past the drag threshold while no drag is active; every chart highlights
     * the value under the finger or clears its highlight, and remembers the result so a later tap
     * can toggle it.
     */
    private void performHighlightDrag(MotionEvent e) {

        Highlight h = mChart1.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h == null) {
            mChart1.highlightValue(null, true);
            mLastHighlighted1 = null;

        }
        else {
            mLastHighlighted1 = h;
            mChart1.highlightValue(h, true);
        }


        Highlight h2 = mChart2.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h2 == null) {
            mChart2.highlightValue(null, true);
            mLastHighlighted2 = null;

        }
        else {
            mLastHighlighted2 = h2;
            mChart2.highlightValue(h2, true);
        }


        Highlight h3 = mChart3.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h3 == null) {
            mChart3.highlightValue(null, true);
            mLastHighlighted3 = null;

        }
        else {
            mLastHighlighted3 = h3;
            mChart3.highlightValue(h3, true);
        }
    }

    /**
     * For each chart in turn the listener is notified, then highlighting toggles: tapping empty
     * space or the value already highlighted clears it, and tapping another value highlights that
     * one.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        LogTool.d("onSingleTap");
        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (l1 != null) {
            LogTool.d("onSingleTap1");
            l1.onChartSingleTapped(e);
        }

        Highlight h = mChart1.getHighlightByTouchPoint(e.getX(), e.getY());

        if (h == null || h.equalTo(mLastHighlighted1)) {
            LogTool.d("onSingleTap2");
            mChart1.highlightValue(null, true);
            mLastHighlighted1 = null;

        }
        else {
            LogTool.d("onSingleTap3");
            mLastHighlighted1 = h;
            mChart1.highlightValue(h, true);
        }


        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null) {
            l2.onChartSingleTapped(e);
        }

        Highlight h2 = mChart2.getHighlightByTouchPoint(e.getX(), e.getY());

        if (h2 == null || h2.equalTo(mLastHighlighted2)) {
            mChart2.highlightValue(null, true);
            mLastHighlighted2 = null;

        }
        else {
            mLastHighlighted2 = h2;
            mChart2.highlightValue(h2, true);
        }


        OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (l3 != null) {
            l3.onChartSingleTapped(e);
        }

        Highlight h3 = mChart3.getHighlightByTouchPoint(e.getX(), e.getY());

        if (h3 == null || h3.equalTo(mLastHighlighted3)) {
            mChart3.highlightValue(null, true);
            mLastHighlighted3 = null;

        }
        else {
            mLastHighlighted3 = h3;
            mChart3.highlightValue(h3, true);
        }

        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);

    }

    /**
     * Forwards the detector's fling to every listener; the charts are moved by computeScroll, not
     * here.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (l1 != null)
            l1.onChartFling(e1, e2, velocityX, velocityY);

        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null)
            l2.onChartFling(e1, e2, velocityX, velocityY);

        OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (l3 != null)
            l3.onChartFling(e1, e2, velocityX, velocityY);

        return super.onFling(e1, e2, velocityX, velocityY);
    }

    /**
     * BELOW CODE IS FOR ANIMATED DRAGGING / FLINGING --> DECELERATION
     */

    private void stopDeceleration() {
        // Zero on both components is the state that computeScroll treats as no fling.
        mDecelerationVelocity = new PointF(0, 0);
    }

    /**
     * Each call multiplies the velocity by chart1's friction coefficient, moves the virtual finger
     * by velocity times the seconds since the last step, and replays it through performDrag
     * against the snapshot from the last down. E.g. 1000 px/s, friction 0.9 and 16 ms give 900 *
     * 0.016 = 14.4 px.
     */
    public void computeScroll() {

        if (mDecelerationVelocity.x == 0f && mDecelerationVelocity.y == 0f)
            return; // we believe there is no deceleration in progress

        final long currentTime = AnimationUtils.currentAnimationTimeMillis();

        mDecelerationVelocity.x *= mChart1.getDragDecelerationFrictionCoef();
        mDecelerationVelocity.y *= mChart1.getDragDecelerationFrictionCoef();

        final float timeInterval = (float) (currentTime - mDecelerationLastTime) / 1000f;

        float distanceX = mDecelerationVelocity.x * timeInterval;
        float distanceY = mDecelerationVelocity.y * timeInterval;

        mDecelerationCurrentPoint.x += distanceX;
        mDecelerationCurrentPoint.y += distanceY;

        // A synthetic single-pointer move at the virtual position, recycled right after the drag
        // uses it.
        MotionEvent event = MotionEvent.obtain(
                currentTime,
                currentTime,
                MotionEvent.ACTION_MOVE,
                mDecelerationCurrentPoint.x,
                mDecelerationCurrentPoint.y,
                0);

        performDrag(event);
        event.recycle();
        // Passing false for chart1 skips the refresh's own invalidation, because its next frame is
        // requested explicitly below; charts 2 and 3 are invalidated by their refresh.
        mMatrix1 = mChart1.getViewPortHandler().refresh(mMatrix1, mChart1, false);
        mMatrix2 = mChart2.getViewPortHandler().refresh(mMatrix2, mChart2, true);
        mMatrix3 = mChart3.getViewPortHandler().refresh(mMatrix3, mChart3, true);

        // The timestamp of this step becomes the start of the next step's interval.
        mDecelerationLastTime = currentTime;

        // Frames keep being requested on chart1 while either component is at least 0.01 px per
        // second; below that the fling ends.
        if (Math.abs(mDecelerationVelocity.x) >= 0.01 || Math.abs(mDecelerationVelocity.y) >= 0.01)
            Utils.postInvalidateOnAnimation(mChart1);
        else {
            // Range might have changed, which means that Y-axis labels
            // could have changed in size, affecting Y-axis size.
            // So we need to recalculate offsets.
            mChart1.calculateOffsets();
            mChart1.postInvalidate();
            mChart2.calculateOffsets();
            mChart2.postInvalidate();
            mChart3.calculateOffsets();
            mChart3.postInvalidate();

            stopDeceleration();
        }
    }

    /**
     * Tells every listener that a gesture began, passing the type recorded during the previous
     * gesture, which is NONE before any gesture.
     */
    private void startAction(MotionEvent me) {
        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (l1 != null)
            l1.onChartGestureStart(me, mLastGesture);

        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null)
            l2.onChartGestureStart(me, mLastGesture);

        OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (l3 != null)
            l3.onChartGestureStart(me, mLastGesture);
    }

}
