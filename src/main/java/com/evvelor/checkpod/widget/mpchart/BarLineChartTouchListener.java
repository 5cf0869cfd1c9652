package com.evvelor.checkpod.widget.mpchart;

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

/**
 * Touch listener that applies the same drag, zoom and highlight gestures to three charts at once.
 */
public class BarLineChartTouchListener<T extends BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {


    // ============ Define default constants ==============
    /**
     * the touch-start position of the latest gesture (ACTION_DOWN)
     */
    private PointF mTouchStartPoint = new PointF();
    /**
     * constant value for the no-touch gesture
     */
    private static final int NONE = 0;
    /**
     * constant value for the one-finger drag
     */
    private static final int DRAG = 1;
    /**
     * constant value for the x-zoom gesture
     */
    private static final int X_ZOOM = 2;
    /**
     * constant value for the y-zoom gesture
     */
    private static final int Y_ZOOM = 3;
    /**
     * constant value for the two-finger x,y zoom gesture
     */
    private static final int PINCH_ZOOM = 4;
    /**
     * constant value for the state after a pointer went up during a multi-touch gesture
     */
    private static final int POST_ZOOM = 5;
    /**
     * constant value for the rotate gesture
     */
    @SuppressWarnings("unused")
    protected static final int ROTATE = 6;


    // ============ Define default variables ==============
    private Matrix mMatrix1 = new Matrix();
    private Matrix mMatrix2 = new Matrix();
    private Matrix mMatrix3 = new Matrix();

    /**
     * matrices saved at the start of a touch gesture
     */
    private Matrix mSavedMatrix1 = new Matrix();
    private Matrix mSavedMatrix2 = new Matrix();
    private Matrix mSavedMatrix3 = new Matrix();

    /**
     * midpoint between the two fingers when the zoom gesture has started
     */
    private PointF mTouchPointCenter = new PointF();

    /**
     * the current touch gesture mode (NONE, DRAG, ZOOM)
     */
    private int mTouchMode = NONE;

    /**
     * the last highlighted object (via touch)
     */
    private Highlight mLastHighlighted1;
    private Highlight mLastHighlighted2;
    private Highlight mLastHighlighted3;


    // ============ Define user defined variables ==============
    private GestureDetector mGestureDetector;

    /**
     * the velocitytracker class that is used to track velocity of the scroll
     * gesture
     */
    private VelocityTracker mVelocityTracker;

    /**
     * the distance between the fingers (x-axis) when the zoom gesture has started
     */
    private float mSavedXDist = 1f;

    /**
     * the distance between the fingers (y-axis) when the zoom gesture has
     * started
     */
    private float mSavedYDist = 1f;

    /**
     * the distance between the fingers when the zoom gesture has started
     */
    private float mSavedDist = 1f;

    /**
     * the time when the last fling gesture was made
     */
    private long mDecelerationLastTime = 0;
    /**
     * the last recorded decelerate point
     */
    private PointF mDecelerationCurrentPoint = new PointF();
    /**
     * the velocity that is needed for the decelerate operation
     */
    private PointF mDecelerationVelocity = new PointF();


    private T mChart1;
    private T mChart2;
    private T mChart3;

    /**
     * the last performed gesture (drag, highlight, single tap, etc)
     */
    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;

    /**
     * Constructor with initialization parameters.
     *
     * @param chart1  first chart
     * @param chart2  second chart
     * @param chart3  third chart
     * @param matrix1 the matrix used for touch events of the first chart
     * @param matrix2 the matrix used for touch events of the second chart
     * @param matrix3 the matrix used for touch events of the third chart
     */
    public BarLineChartTouchListener(T chart1, T chart2, T chart3, Matrix matrix1, Matrix matrix2, Matrix matrix3) {
        // The given matrices replace the default ones, so drag and zoom write into the caller's
        // matrices.
        this.mChart1 = chart1;
        this.mMatrix1 = matrix1;
        this.mChart2 = chart2;
        this.mMatrix2 = matrix2;
        this.mChart3 = chart3;
        this.mMatrix3 = matrix3;

        Utils.convertDpToPixel(3f);
        Utils.convertDpToPixel(3.5f);

        // One detector reports to this listener, which drives all three charts. All three charts
        // must be non-null here.
        mGestureDetector = new GestureDetector(chart1.getContext(), this);
    }

    private static float distance(float eventX, float startX, float eventY, float startY) {
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    /**
     * This needs at least two pointers. For example, (100, 200) and (300, 400) give (200, 300).
     */
    private static void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2f, y / 2f);
    }

    /**
     * @return Returns the distance between two fingers
     */
    private static float spacing(MotionEvent event) {
        // This uses pointers 0 and 1. For example, (0, 0) and (30, 40) give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * @return the distance between two fingers on the x axis
     */
    private static float getXDist(MotionEvent e) {
        return Math.abs(e.getX(0) - e.getX(1));
    }

    /**
     * @return the distance between two fingers on the y axis
     */
    private static float getYDist(MotionEvent e) {
        return Math.abs(e.getY(0) - e.getY(1));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Let the fling gestures be detected even on ACTION_UP
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);


        // On cancel the gesture ends and the tracker is released; the next event obtains a fresh
        // one above.
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mTouchMode = NONE;
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
        }

        // Events reach the gesture detectors only while no drag or zoom is in progress, so taps,
        // double taps and long presses are not reported mid-gesture. Each call handles all three
        // charts.
        if (mTouchMode == NONE) {
            mGestureDetector.onTouchEvent(event);
        }

        // Disable zooming and dragging if both dragging and zooming are turned off.
        if (!(mChart1.isDragEnabled() || mChart1.isScaleXEnabled() || mChart1.isScaleYEnabled()))
            return true;

        if (!(mChart2.isDragEnabled() || mChart2.isScaleXEnabled() || mChart2.isScaleYEnabled()))
            return true;

        if (!(mChart3.isDragEnabled() || mChart3.isScaleXEnabled() || mChart3.isScaleYEnabled()))
            return true;

        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Gesture-start listeners receive the previous gesture, because mLastGesture is not
            // reset. Any running fling then stops, and after that the start point and matrices are
            // saved.
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                stopDeceleration();
                saveTouchStart(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    // Disable dragging and scrolling if we have 2 fingers. Should be panning/zooming only.
                    mChart1.disableScroll();
                    mChart2.disableScroll();
                    mChart3.disableScroll();
                    saveTouchStart(event);
                    // get the distance between the pointers on the x-axis
                    mSavedXDist = getXDist(event);
                    // get the distance between the pointers on the y-axis
                    mSavedYDist = getYDist(event);
                    mSavedDist = spacing(event);

                    // Zooming starts only when the fingers are more than 10 px apart, which keeps
                    // mSavedDist from becoming a tiny divisor. Y_ZOOM is never chosen here. Pinch
                    // zoom needs all three charts to allow it; otherwise only the x axis scales, and
                    // only when the fingers are further apart horizontally than vertically.
                    if (mSavedDist > 10f) {
                        if (mChart1.isPinchZoomEnabled() && mChart2.isPinchZoomEnabled() && mChart3.isPinchZoomEnabled()) {
                            mTouchMode = PINCH_ZOOM;
                        } else if (mSavedXDist > mSavedYDist) {
                            mTouchMode = X_ZOOM;
                        }
                    }

                    // The centre is stored in view pixels; performZoom converts it with getTrans.
                    midPoint(mTouchPointCenter, event);
                }
                break;
            case MotionEvent.ACTION_UP:

                VelocityTracker velocityTracker = mVelocityTracker;
                final int pointerId = event.getPointerId(0);
                // Units of 1000 give velocity in pixels per second, capped at the maximum fling
                // velocity. Only the first pointer's velocity is used.
                velocityTracker.computeCurrentVelocity(1000, Utils.getMaximumFlingVelocity());
                final float velocityY = velocityTracker.getYVelocity(pointerId);
                final float velocityX = velocityTracker.getXVelocity(pointerId);

                // The fling continues only after a real drag, only above the minimum fling speed
                // on either axis, and only when all three charts allow deceleration.
                if ((Math.abs(velocityX) > Utils.getMinimumFlingVelocity() ||
                        Math.abs(velocityY) > Utils.getMinimumFlingVelocity()) &&
                        mTouchMode == DRAG &&
                        mChart1.isDragDecelerationEnabled() &&
                        mChart2.isDragDecelerationEnabled() &&
                        mChart3.isDragDecelerationEnabled()) {

                    stopDeceleration();

                    mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                    mDecelerationCurrentPoint = new PointF(event.getX(), event.getY());
                    mDecelerationVelocity = new PointF(velocityX, velocityY);
                    Utils.postInvalidateOnAnimation(mChart1); // This causes computeScroll to fire
                    Utils.postInvalidateOnAnimation(mChart2);
                    Utils.postInvalidateOnAnimation(mChart3);
                }

                if (mTouchMode == X_ZOOM || mTouchMode == Y_ZOOM || mTouchMode == PINCH_ZOOM || mTouchMode == POST_ZOOM) {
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
                // Returning to NONE lets the gesture detectors receive events again.
                mTouchMode = NONE;
                // Add dragging and scrolling capabilities again
                mChart1.enableScroll();
                mChart2.enableScroll();
                mChart3.enableScroll();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                Utils.velocityTrackerPointerUpCleanUpIfNecessary(event, mVelocityTracker);
                // In POST_ZOOM no ACTION_MOVE branch applies, so the remaining finger neither
                // drags nor zooms until every pointer is up. The gesture detectors also stay
                // silent until then, because the mode is not NONE.
                mTouchMode = POST_ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:

                if (mTouchMode == DRAG) {
                    // Disable dragging and scrolling if we have zoomed or are in the middle
                    // of a 2-finger gesture. Should be panning only.
                    mChart1.disableScroll();
                    mChart2.disableScroll();
                    mChart3.disableScroll();
                    // Dragging needs all three charts drag-enabled. Otherwise the move is ignored,
                    // and scrolling stays disabled until ACTION_UP.
                    if (!(mChart1.isDragEnabled() && mChart2.isDragEnabled() & mChart3.isDragEnabled()))
                        break;

                    performDrag(event);

                } else if (mTouchMode == X_ZOOM || mTouchMode == Y_ZOOM || mTouchMode == PINCH_ZOOM) {
                    // Disable dragging and scrolling if we have zoomed or are in the middle
                    // of a 2-finger gesture. Should be zooming only.
                    mChart1.disableScroll();
                    mChart2.disableScroll();
                    mChart3.disableScroll();

                    // Zooming needs every chart to allow scaling on at least one axis.
                    if (!((mChart1.isScaleXEnabled() || mChart1.isScaleYEnabled())
                            && (mChart2.isScaleXEnabled() || mChart2.isScaleYEnabled())
                            && (mChart3.isScaleXEnabled() || mChart3.isScaleYEnabled())))
                        break;

                    performZoom(event);
                } else if (mTouchMode == NONE
                        && Math.abs(distance(event.getX(), mTouchStartPoint.x, event.getY(), mTouchStartPoint.y)) > 25f) {

                    // Once the finger has moved more than 25 px from the start, decide the mode.
                    // If no chart has a drag offset, dragging needs all three zoomed in and
                    // drag-enabled. Otherwise the mode stays NONE, the move counts as a drag
                    // gesture, and it may only move the highlight. If any chart has a drag offset,
                    // dragging starts at once.
                    if (mChart1.hasNoDragOffset() && mChart2.hasNoDragOffset() && mChart3.hasNoDragOffset()) {
                        if (!mChart1.isFullyZoomedOut() && !mChart2.isFullyZoomedOut() && !mChart3.isFullyZoomedOut() && (mChart1.isDragEnabled() && mChart2.isDragEnabled() && mChart3.isDragEnabled())) {
                            mTouchMode = DRAG;
                        } else { // If we haven't started dragging yet, the user is pressing against the stationary
                            // graph which is already at it's limit (X axis).
                            mLastGesture = ChartTouchListener.ChartGesture.DRAG;

                            if (mChart1.isHighlightPerDragEnabled() && mChart2.isHighlightPerDragEnabled() && mChart3.isHighlightPerDragEnabled()) {
                                performHighlightDrag(event);
                            }
                        }
                    } else {
                        mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                        mTouchMode = DRAG;
                    }
                }
                break;
        }

        // perform the transformation, update the chart
        mMatrix1 = mChart1.getViewPortHandler().refresh(mMatrix1, mChart1, true);
        mMatrix2 = mChart2.getViewPortHandler().refresh(mMatrix2, mChart2, true);
        mMatrix3 = mChart3.getViewPortHandler().refresh(mMatrix3, mChart3, true);
        return true; // indicate event was handled
    }

    /**
     * saves touch moveing start position
     *
     * @param event The MotionEvent
     */
    private void saveTouchStart(MotionEvent event) {
        // Drag and zoom always rebuild each matrix from these saved copies and apply the total
        // offset or scale since this point. The change therefore never accumulates from one event
        // to the next. All three calls store the same start point.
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
     * performs the drag operation
     *
     * @param event The MotionEvent
     */
    private void performDrag(MotionEvent event) {

        mLastGesture = ChartTouchListener.ChartGesture.DRAG;

        // Restore the saved matrix, then translate by the offset from the touch start. For
        // example, a start at (100, 200) and a current point of (130, 180) give (30, -20), or (30,
        // 20) when any axis of that chart is inverted. Listeners receive the same offset the
        // matrix gets.
        mMatrix1.set(mSavedMatrix1);
        mMatrix2.set(mSavedMatrix2);
        mMatrix3.set(mSavedMatrix3);

        final PointF currentPoint = new PointF(event.getX(), event.getY());
        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (!mChart1.isAnyAxisInverted()) {
            mMatrix1.postTranslate(currentPoint.x - mTouchStartPoint.x, currentPoint.y - mTouchStartPoint.y);
            // Call the listener.
            if (null != l1) {
                l1.onChartTranslate(event, currentPoint.x - mTouchStartPoint.x, currentPoint.y - mTouchStartPoint.y);
            }
        } else {
            mMatrix1.postTranslate(currentPoint.x - mTouchStartPoint.x, -(currentPoint.y - mTouchStartPoint.y));
            // Call the listener.
            if (null != l1) {
                l1.onChartTranslate(event, currentPoint.x - mTouchStartPoint.x,
                        -(currentPoint.y - mTouchStartPoint.y));
            }
        }

        if (!mChart2.isAnyAxisInverted()) {
            mMatrix2.postTranslate(currentPoint.x - mTouchStartPoint.x, currentPoint.y - mTouchStartPoint.y);
            // Call the listener.
            if (null != l2) {
                l2.onChartTranslate(event, currentPoint.x - mTouchStartPoint.x, currentPoint.y - mTouchStartPoint.y);
            }
        } else {
            mMatrix2.postTranslate(currentPoint.x - mTouchStartPoint.x, -(currentPoint.y - mTouchStartPoint.y));
            // Call the listener.
            if (null != l2) {
                l2.onChartTranslate(event, currentPoint.x - mTouchStartPoint.x,
                        -(currentPoint.y - mTouchStartPoint.y));
            }
        }

        if (!mChart3.isAnyAxisInverted()) {
            mMatrix3.postTranslate(currentPoint.x - mTouchStartPoint.x, currentPoint.y - mTouchStartPoint.y);
            // Call the listener.
            if (null != l3) {
                l3.onChartTranslate(event, currentPoint.x - mTouchStartPoint.x, currentPoint.y - mTouchStartPoint.y);
            }
        } else {
            mMatrix3.postTranslate(currentPoint.x - mTouchStartPoint.x, -(currentPoint.y - mTouchStartPoint.y));
            // Call the listener.
            if (null != l3) {
                l3.onChartTranslate(event, currentPoint.x - mTouchStartPoint.x,
                        -(currentPoint.y - mTouchStartPoint.y));
            }
        }


    }

    /**
     * performs the all-axes zoom operation
     *
     * @param event The MotionEvent
     */
    private void performZoom(MotionEvent event) {

        // With a single pointer, or fingers within 10 px, the matrices keep the result of the
        // previous event.
        if (event.getPointerCount() >= 2) {
            // get the distance between the pointers of the touch event
            float totalDist = spacing(event);

            if (totalDist > 10) {
                // get the translation
                PointF t = getTrans(mTouchPointCenter.x, mTouchPointCenter.y);

                // take actions depending on the activated touch mode
                if (mTouchMode == PINCH_ZOOM) {

                    mLastGesture = ChartTouchListener.ChartGesture.PINCH_ZOOM;

                    // Pinch scale is the current spacing over the starting spacing, applied
                    // equally to both axes. For example, 200 px growing to 300 px gives 1.5.
                    float scaleX = totalDist / mSavedDist; // total scale
                    float scaleY = totalDist / mSavedDist; // total scale

                    mMatrix1.set(mSavedMatrix1);
                    mMatrix1.postScale(scaleX, scaleY, t.x, t.y);

                    mMatrix2.set(mSavedMatrix2);
                    mMatrix2.postScale(scaleX, scaleY, t.x, t.y);

                    mMatrix3.set(mSavedMatrix3);
                    mMatrix3.postScale(scaleX, scaleY, t.x, t.y);

                } else if (mTouchMode == X_ZOOM) {

                    mLastGesture = ChartTouchListener.ChartGesture.X_ZOOM;

                    float xDist = getXDist(event);
                    // For example, fingers starting 100 px apart horizontally and now 50 px apart
                    // give an x scale of 0.5.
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
     * Calculates the touch-spot relative to the content area of the first chart - returns x and y values in pixels.
     */
    private PointF getTrans(float x, float y) {

        ViewPortHandler vph = mChart1.getViewPortHandler();

        float xTrans = x - vph.offsetLeft();
        // y is measured upward from the bottom of the content area and made negative. For example,
        // with height 800, offsetBottom 50 and y = 600, yTrans = -(800 - 600 - 50) = -150. With an
        // inverted axis, offsetTop 20 and y = 600 give -580.
        float yTrans = mChart1.isAnyAxisInverted() ? -(y - vph.offsetTop()) : -(mChart1.getMeasuredHeight() - y - vph.offsetBottom());

        return new PointF(xTrans, yTrans);
    }

    /**
     * Returns the matrix of the first chart.
     */
    public Matrix getMatrix() {
        // Only the first chart's matrix is returned.
        return mMatrix1;
    }

    /**
     * returns the current touch mode (DRAG, ZOOM, PINCH or NONE)
     */
    public int getTouchMode() {
        // Returns one of the NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM or POST_ZOOM constants.
        return mTouchMode;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // If the first chart has a gesture listener, the listener is told and the method returns
        // at once. Charts 2 and 3 then get no notification and no zoom. A listener on chart 2
        // likewise stops chart 3. A chart zooms only when it has no listener.
        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (null != l1) {
            l1.onChartDoubleTapped(e);
            return super.onDoubleTap(e);
        }

        if (mChart1.isDoubleTapToZoomEnabled()) {

            // Each double tap zooms by 1.4 on both axes at the tap point, so two double taps give
            // 1.96.
            final float scaleX = 1.4f;
            final float scaleY = 1.4f;
            final PointF trans = getTrans(e.getX(), e.getY());

            // Zooms in
            mChart1.zoom(scaleX, scaleY, trans.x, trans.y);

            if (mChart1.isLogEnabled())
                Log.i("BarlineChartTouch", "Double-Tap, Zooming In, x: " + trans.x + ", y: " + trans.y);
        }


        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (null != l2) {
            l2.onChartDoubleTapped(e);
            return super.onDoubleTap(e);
        }

        if (mChart2.isDoubleTapToZoomEnabled()) {

            final float scaleX = 1.4f;
            final float scaleY = 1.4f;
            final PointF trans = getTrans(e.getX(), e.getY());

            // Zooms in
            mChart2.zoom(scaleX, scaleY, trans.x, trans.y);

            if (mChart2.isLogEnabled())
                Log.i("BarlineChartTouch", "Double-Tap, Zooming In, x: " + trans.x + ", y: " + trans.y);
        }

        OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (null != l3) {
            l3.onChartDoubleTapped(e);
            return super.onDoubleTap(e);
        }

        if (mChart3.isDoubleTapToZoomEnabled()) {

            final float scaleX = 1.4f;
            final float scaleY = 1.4f;
            final PointF trans = getTrans(e.getX(), e.getY());

            // Zooms in
            mChart3.zoom(scaleX, scaleY, trans.x, trans.y);

            if (mChart3.isLogEnabled())
                Log.i("BarlineChartTouch", "Double-Tap, Zooming In, x: " + trans.x + ", y: " + trans.y);
        }

        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Listeners are told about the long press. Without a listener, only a log entry is written
        // while idle, and nothing is reset here.
        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();

        if (null != l1) {
            l1.onChartLongPressed(e);
        } else {
            if (mTouchMode == NONE) {
                Log.i("BarlineChartTouch", "Longpress, resetting zoom and drag, adjusting chart bounds to screen.");
            }
        }

        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();

        if (null != l2) {
            l2.onChartLongPressed(e);
        } else {
            if (mTouchMode == NONE) {
                Log.i("BarlineChartTouch", "Longpress, resetting zoom and drag, adjusting chart bounds to screen.");
            }
        }

        OnChartGestureListener l3 = mChart3.getOnChartGestureListener();

        if (null != l3) {
            l3.onChartLongPressed(e);
        } else {
            if (mTouchMode == NONE) {
                Log.i("BarlineChartTouch", "Longpress, resetting zoom and drag, adjusting chart bounds to screen.");
            }
        }
    }

    /**
     * Highlight the entry under the finger on each chart. Where nothing is found, the last
     * highlight is applied again so the previous selection stays.
     */
    private void performHighlightDrag(MotionEvent e) {

        Highlight h1 = mChart1.getHighlightByTouchPoint(e.getX(), e.getY());

        if (h1 != null) {
            mChart1.highlightValue(h1, true);
            mLastHighlighted1 = h1;
        } else {
            if (mLastHighlighted1 != null)
                mChart1.highlightValue(mLastHighlighted1, true);
        }

        Highlight h2 = mChart2.getHighlightByTouchPoint(e.getX(), e.getY());

        if (h2 != null) {
            mChart2.highlightValue(h2, true);
            mLastHighlighted2 = h2;
        } else {
            if (mLastHighlighted2 != null)
                mChart2.highlightValue(mLastHighlighted2, true);
        }

        Highlight h3 = mChart3.getHighlightByTouchPoint(e.getX(), e.getY());

        if (h3 != null) {
            mChart3.highlightValue(h3, true);
            mLastHighlighted3 = h3;
        } else {
            if (mLastHighlighted3 != null)
                mChart3.highlightValue(mLastHighlighted3, true);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        Log.d("TouchListener", "onSingleTapUp");

        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        Log.d("TouchListener", "onSingleTapUp l1 == " + l1);
        // The tap listener is called before the highlight changes.
        if (null != l1)
            l1.onChartSingleTapped(e);

        Highlight h1 = mChart1.getHighlightByTouchPoint(e.getX(), e.getY());
        Log.d("TouchListener", "onSingleTapUp h1 == " + h1);
        Log.d("TouchListener", "onSingleTapUp mLastHighlighted1 == " + mLastHighlighted1);

        if (h1 != null) {
            mChart1.highlightValue(h1, true);
            mLastHighlighted1 = h1;
        } else {
            if (mLastHighlighted1 != null)
                mChart1.highlightValue(mLastHighlighted1, true);
        }

        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        Log.d("TouchListener", "onSingleTapUp l2 == " + l2);
        if (null != l2)
            l2.onChartSingleTapped(e);

        Highlight h2 = mChart2.getHighlightByTouchPoint(e.getX(), e.getY());
        Log.d("TouchListener", "onSingleTapUp h2 == " + h2);
        Log.d("TouchListener", "onSingleTapUp mLastHighlighted2 == " + mLastHighlighted2);

        if (h2 != null && !h2.equalTo(mLastHighlighted2)) {
            mChart2.highlightValue(h2, true);
            mLastHighlighted2 = h2;
        } else {
            if (mLastHighlighted2 != null)
                mChart2.highlightValue(mLastHighlighted2, true);
        }

        OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        Log.d("TouchListener", "onSingleTapUp l3 == " + l3);
        if (null != l3)
            l3.onChartSingleTapped(e);

        Highlight h3 = mChart3.getHighlightByTouchPoint(e.getX(), e.getY());
        Log.d("TouchListener", "onSingleTapUp h3 == " + h3);
        Log.d("TouchListener", "onSingleTapUp mLastHighlighted3 == " + mLastHighlighted3);

        if (h3 != null && !h3.equalTo(mLastHighlighted3)) {
            mChart3.highlightValue(h3, true);
            mLastHighlighted3 = h3;
        } else {
            if (mLastHighlighted3 != null)
                mChart3.highlightValue(mLastHighlighted3, true);
        }

        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (null != l1)
            l1.onChartFling(e1, e2, velocityX, velocityY);

        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (null != l2)
            l2.onChartFling(e1, e2, velocityX, velocityY);

        OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (null != l3)
            l3.onChartFling(e1, e2, velocityX, velocityY);

        return super.onFling(e1, e2, velocityX, velocityY);
    }

    /**
     * sets the velocity to zero (used when stopping a dragging deceleration
     * "animation"
     */
    private void stopDeceleration() {
        // A zero velocity is the stop signal checked at the top of computeScroll. A new PointF
        // replaces the old instance rather than changing it.
        mDecelerationVelocity = new PointF(0.f, 0.f);
    }

    private void startAction(MotionEvent me) {

        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        if (null != l1)
            l1.onChartGestureStart(me, mLastGesture);

        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (null != l2)
            l2.onChartGestureStart(me, mLastGesture);

        OnChartGestureListener l3 = mChart3.getOnChartGestureListener();
        if (null != l3)
            l3.onChartGestureStart(me, mLastGesture);
    }

    public void computeScroll() {
        if (mDecelerationVelocity.x == 0.f && mDecelerationVelocity.y == 0.f)
            return;

        final long currentTime = AnimationUtils.currentAnimationTimeMillis();

        // Each frame multiplies the velocity by the first chart's friction and then moves it by
        // velocity × elapsed seconds. For example, 1000 px/s with a coefficient of 0.9 over 16 ms
        // becomes 900 px/s and moves 14.4 px. The first chart's friction applies to all three
        // charts.
        mDecelerationVelocity.x *= mChart1.getDragDecelerationFrictionCoef();
        mDecelerationVelocity.y *= mChart1.getDragDecelerationFrictionCoef();

        final float timeInterval = (float) (currentTime - mDecelerationLastTime) / 1000.f;

        float distanceX = mDecelerationVelocity.x * timeInterval;
        float distanceY = mDecelerationVelocity.y * timeInterval;

        mDecelerationCurrentPoint.x += distanceX;
        mDecelerationCurrentPoint.y += distanceY;

        // A synthetic one-pointer move at the decelerated point lets performDrag measure from
        // mTouchStartPoint, just as during the finger drag. The event is recycled right after use.
        MotionEvent event = MotionEvent.obtain(
                currentTime,
                currentTime,
                MotionEvent.ACTION_MOVE,
                mDecelerationCurrentPoint.x, mDecelerationCurrentPoint.y,
                0
        );

        performDrag(event);
        event.recycle();
        mMatrix1 = mChart1.getViewPortHandler().refresh(mMatrix1, mChart1, false);
        mMatrix2 = mChart2.getViewPortHandler().refresh(mMatrix2, mChart2, true);
        mMatrix3 = mChart3.getViewPortHandler().refresh(mMatrix3, mChart3, true);

        mDecelerationLastTime = currentTime;

        // Frames continue until both velocity components drop below 0.01 px/s. After that the
        // offsets are recalculated and the velocity is zeroed.
        if (Math.abs(mDecelerationVelocity.x) >= 0.01
                || Math.abs(mDecelerationVelocity.y) >= 0.01) {

            // Continue the deceleration of the velocity on the x-axis
            Utils.postInvalidateOnAnimation(mChart1);
        } else {
            // Range might have changed, which means that Y-axis labels could have changed in size,
            // affecting Y-axis size. So we need to recalculate offsets.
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

}
