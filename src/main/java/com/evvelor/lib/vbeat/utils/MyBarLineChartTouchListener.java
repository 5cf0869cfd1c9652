/*
 * Keeps two MPAndroidChart bar/line charts moving together under one set of touch gestures:
 * dragging, pinch or horizontal zoom, fling deceleration, taps and value highlighting are applied
 * to both. onTouch feeds every event to a velocity tracker and, while no mode is active, to a
 * GestureDetector whose tap, long-press and fling callbacks land back in this object. A touch-mode
 * state machine (NONE, DRAG, X_ZOOM, PINCH_ZOOM, POST_ZOOM) then decides how each event changes
 * the two touch matrices. Drag and zoom always restart from matrices saved at touch start and
 * apply the total change since then. computeScroll advances a fling, seeded at ACTION_UP, by one
 * step each time it is called.
 */
package com.evvelor.lib.vbeat.utils;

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
 * The instance is both the view's touch listener and the GestureDetector's listener, so the
 * detector's callbacks arrive on the same object that holds the touch state.
 */
public class MyBarLineChartTouchListener<T extends BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>>
        extends GestureDetector.SimpleOnGestureListener implements
        View.OnTouchListener {
    /**
     * Values of mTouchMode; POST_ZOOM marks that a finger was lifted, and since no MOVE branch
     * handles it the remaining finger can neither drag nor zoom.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int X_ZOOM = 2;
    private static final int Y_ZOOM = 3;
    private static final int PINCH_ZOOM = 4;
    private static final int POST_ZOOM = 5;
    /**
     * used to execute rotation
     */
    protected static final int ROTATE = 6;
    /**
     * Set by drag, zoom and highlight-drag, and passed to onChartGestureStart on the next
     * ACTION_DOWN, so it names the gesture of the previous touch sequence.
     */
    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;
    /**
     * Live touch matrix of chart1; the constructor replaces it with the caller's matrix, and after
     * each event it becomes whatever the viewport handler's refresh returns.
     */
    private Matrix mMatrix1 = new Matrix();
    private T mChart1;
    private VelocityTracker mVelocityTracker;
    /**
     * Snapshots taken at ACTION_DOWN and when a second finger lands; drag and zoom reset to these
     * before applying the total change, so repeated MOVE events don't compound.
     */
    private Matrix mSavedMatrix1 = new Matrix();
    private Matrix mSavedMatrix2 = new Matrix();
    /**
     * One start point shared by both charts, written by saveTouchStart and used as the origin of
     * every drag offset, including the synthetic ones from computeScroll.
     */
    private PointF mTouchStartPoint = new PointF();
    /**
     * Midpoint of the two fingers when the second one landed; the pivot of every zoom step until
     * the fingers lift.
     */
    private PointF mTouchPointCenter = new PointF();
    private int mTouchMode = NONE;
    /**
     * Pointer spacing when the second finger landed; performZoom divides the current spacing by
     * these, e.g. fingers 200 px apart spreading to 300 px give scale 1.5.
     */
    private float mSavedXDist = 1f;
    private float mSavedYDist = 1f;
    private float mSavedDist = 1f;
    /**
     * Fling state written at ACTION_UP and advanced by computeScroll; a velocity of (0, 0) means
     * no fling is running.
     */
    private long mDecelerationLastTime = 0;
    /**
     * Last highlight on chart1, compared with equalTo so a drag over the same value doesn't
     * highlight it again and a tap on it clears it.
     */
    private Highlight mLastHighlighted1;
    private PointF mDecelerationCurrentPoint = new PointF();
    private PointF mDecelerationVelocity = new PointF();
    /**
     * Live touch matrix of chart2, handled the same way as mMatrix1.
     */
    private Matrix mMatrix2 = new Matrix();
    private T mChart2;
    private GestureDetector mGestureDetector;
    private Highlight mLastHighlighted2;

    /**
     * matrix1 and matrix2 are the touch matrices of chart1 and chart2 respectively. One gesture
     * detector calls back into this object, which drives both charts.
     */
    public MyBarLineChartTouchListener(T chart1, T chart2, Matrix matrix1, Matrix matrix2) {
        this.mChart1 = chart1;
        this.mMatrix1 = matrix1;
        this.mChart2 = chart2;
        this.mMatrix2 = matrix2;
        Utils.convertDpToPixel(3f);
        Utils.convertDpToPixel(3.5f);
        // The detector is built from chart1's context but receives every event onTouch forwards,
        // and its callbacks act on both charts.
        mGestureDetector = new GestureDetector(mChart1.getContext(), this);
    }

    /**
     * Straight-line distance, used only for the 25 px threshold that turns a moved touch into a
     * drag; e.g. a move of 15 and 20 px gives 25, which is not above 25, so no drag starts yet.
     */
    private static float distance(float eventX, float startX, float eventY, float startY) {
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Calculates the midpoint between the two x and y values of the two touch
     * inputs.
     *
     * @param point
     * @param event
     */
    private static void midPoint(PointF point, MotionEvent event) {
        // Only pointers 0 and 1 are read, so the event must carry at least two pointers; e.g.
        // (100,200) and (300,400) give the midpoint (200,300).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2f, y / 2f);
    }

    /**
     * returns the distance between two points
     *
     * @param event
     * @return
     */
    private static float spacing(MotionEvent event) {
        // Same measure as distance, but between the first two pointers of one event.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * calculates the distance on the x-axis between two pointers (fingers on
     * the display)
     *
     * @return
     */
    private static float getXDist(MotionEvent e) {
        return Math.abs(e.getX(0) - e.getX(1));
    }

    /**
     * calculates the distance on the y-axis between two pointers (fingers on
     * the display)
     *
     * @return
     */
    private static float getYDist(MotionEvent e) {
        return Math.abs(e.getY(0) - e.getY(1));
    }

    /**
     * Returns true on every path so the view keeps receiving the rest of the sequence, even when
     * neither chart allows drag or scale.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The tracker is obtained lazily and released on ACTION_CANCEL, which also ends the gesture;
        // the next event obtains a fresh one.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mTouchMode = NONE;
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
        }

        // Taps, long presses and flings are only detected while no drag or zoom is active; once a
        // mode is set the detector sees nothing until the mode returns to NONE.
        if (mTouchMode == NONE) {
            mGestureDetector.onTouchEvent(event);
        }
        // Gestures run only when chart1 allows some drag or scale; if chart2 allows none, the
        // event is still consumed but neither chart changes.
        if (mChart1.isDragEnabled() || mChart1.isScaleXEnabled()
                || mChart1.isScaleYEnabled()) {
            if (!mChart2.isDragEnabled() && !mChart2.isScaleXEnabled()
                    && !mChart2.isScaleYEnabled()) {
                return true;
            }
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                // Listeners hear of the start with the previous gesture, any running fling is
                // cancelled, and the matrices and start point are snapshotted for this sequence.
                case MotionEvent.ACTION_DOWN:
                    startAction(event);
                    stopDeceleration();
                    saveTouchStart(event);
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:

                    // Closer than 10 px, the mode is left as it was, so a second finger that lands
                    // very close doesn't start a zoom.
                    if (event.getPointerCount() >= 2) {

                        mChart1.disableScroll();
                        mChart2.disableScroll();

                        // get the distance between the pointers on the x-axis
                        mSavedXDist = getXDist(event);

                        // get the distance between the pointers on the y-axis
                        mSavedYDist = getYDist(event);

                        // get the total distance between the pointers
                        mSavedDist = spacing(event);

                        // determine if the touch-input is above the limit
                        if (mSavedDist > 10f) {
                            // Uniform pinch only when both charts enable it; otherwise two fingers
                            // further apart horizontally than vertically scale x alone, since
                            // Y_ZOOM is never assigned in this class.
                            if (mChart1.isPinchZoomEnabled() && mChart2.isPinchZoomEnabled()) {
                                mTouchMode = PINCH_ZOOM;
                            } else if (mSavedXDist > mSavedYDist) {
                                mTouchMode = X_ZOOM;
                            }
                        }
                        // Snapshots are retaken here so the zoom scales from the matrices as they
                        // stand when the second finger lands, including any drag already applied.
                        saveTouchStart(event);
                        midPoint(mTouchPointCenter, event);
                    }
                    break;

                case MotionEvent.ACTION_UP:

                    final VelocityTracker velocityTracker = mVelocityTracker;
                    final int pointerId = event.getPointerId(0);
                    // Velocity is computed in pixels per second (units of 1000 ms), capped at the
                    // library's maximum fling velocity and read for the first pointer.
                    velocityTracker.computeCurrentVelocity(1000, Utils.getMaximumFlingVelocity());
                    final float velocityY = velocityTracker.getYVelocity(pointerId);
                    final float velocityX = velocityTracker.getXVelocity(pointerId);

                    // start a deceleration if the drag was fast enough
                    if ((Math.abs(velocityX) > Utils.getMinimumFlingVelocity()
                            || Math.abs(velocityY) > Utils.getMinimumFlingVelocity())
                            && mTouchMode == DRAG
                            && mChart1.isDragDecelerationEnabled() && mChart2.isDragDecelerationEnabled()) {
                        // The release point and velocity seed computeScroll, and both charts are
                        // asked to redraw; a fling starts only after a DRAG and when both charts
                        // enable deceleration.
                        stopDeceleration();
                        mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                        mDecelerationCurrentPoint = new PointF(event.getX(), event.getY());
                        mDecelerationVelocity = new PointF(velocityX, velocityY);
                        Utils.postInvalidateOnAnimation(mChart1);
                        Utils.postInvalidateOnAnimation(mChart2);
                    }

                    // After any zoom both charts recompute their offsets and redraw once, before
                    // the mode is reset.
                    if (mTouchMode == X_ZOOM || mTouchMode == Y_ZOOM || mTouchMode == PINCH_ZOOM || mTouchMode == POST_ZOOM) {
                        mChart1.calculateOffsets();
                        mChart1.postInvalidate();

                        mChart2.calculateOffsets();
                        mChart2.postInvalidate();
                    }

                    mTouchMode = NONE;
                    mChart1.enableScroll();
                    mChart2.enableScroll();
                    break;

                // Whatever the mode was, lifting one finger sets POST_ZOOM, so the remaining
                // finger does nothing until every finger is up and a new ACTION_DOWN arrives.
                case MotionEvent.ACTION_POINTER_UP:

                    Utils.velocityTrackerPointerUpCleanUpIfNecessary(event,
                            mVelocityTracker);
                    mTouchMode = POST_ZOOM;

                    break;

                case MotionEvent.ACTION_MOVE:

                    // 1 is DRAG; the drag is applied only when both charts enable dragging.
                    if (mTouchMode == 1) {

                        mChart1.disableScroll();
                        mChart2.disableScroll();

                        if (mChart1.isDragEnabled() && mChart2.isDragEnabled())
                            performDrag(event);

                    } else if (mTouchMode == X_ZOOM || mTouchMode == Y_ZOOM || mTouchMode == PINCH_ZOOM) {

                        mChart1.disableScroll();
                        mChart2.disableScroll();

                        // Zoom runs only when each chart allows scaling on at least one axis.
                        if ((mChart1.isScaleXEnabled()
                                || mChart1.isScaleYEnabled())
                                && (mChart2.isScaleXEnabled()
                                || mChart2.isScaleYEnabled())) {
                            performZoom(event);
                        }

                    } else if (mTouchMode == NONE
                            && Math.abs(distance(event.getX(), mTouchStartPoint.x,
                            event.getY(), mTouchStartPoint.y)) > 25f
                            ) {
                        // When neither chart has a drag offset, a drag starts only if both are
                        // zoomed in and draggable; otherwise the mode stays NONE and each later
                        // move highlights values under the finger, if chart1 enables
                        // highlight-per-drag.
                        if (mChart1.hasNoDragOffset() && mChart2.hasNoDragOffset()) {
                            if (!mChart1.isFullyZoomedOut() && !mChart2.isFullyZoomedOut()
                                    && mChart1.isDragEnabled() && mChart2.isDragEnabled())
                                mTouchMode = DRAG;
                            else {
                                mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                                if (mChart1.isHighlightPerDragEnabled())
                                    performHighlightDrag(event);
                            }
                        } else {
                            // If either chart has a drag offset, dragging starts even when fully
                            // zoomed out.
                            mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                            mTouchMode = DRAG;
                        }
                    }

                    break;
            }

            // Perform the transformation, update the chart
            mMatrix1 = mChart1.getViewPortHandler().refresh(mMatrix1, mChart1, true);
            mMatrix2 = mChart2.getViewPortHandler().refresh(mMatrix2, mChart2, true);
            return true; // indicate event was handled
        }
        return true;
    }

    /**
     * Both snapshots and the single start point are taken from the same event; performDrag and
     * performZoom rely on these being current for the sequence.
     */
    private void saveTouchStart(MotionEvent event) {
        // add a new touch-down event to the mSavedMatrix
        mSavedMatrix1.set(mMatrix1);
        mTouchStartPoint.set(event.getX(), event.getY());

        mChart1.getDataSetByTouchPoint(event.getX(),
                event.getY());

        mSavedMatrix2.set(mMatrix2);
        mTouchStartPoint.set(event.getX(), event.getY());

        mChart2.getDataSetByTouchPoint(event.getX(),
                event.getY());
    }


    /**
     * Each matrix is reset to its snapshot and shifted by the total finger movement since touch
     * start, e.g. start (100,100) and now (130,90) give (30,-10); a chart with an inverted axis
     * gets (30,10). Each chart's listener receives the delta applied to that chart.
     */
    private void performDrag(MotionEvent event) {
        mLastGesture = ChartTouchListener.ChartGesture.DRAG;
        mMatrix1.set(mSavedMatrix1);
        mMatrix2.set(mSavedMatrix2);
        PointF currentPoint = new PointF(event.getX(), event.getY());
        OnChartGestureListener l1 = mChart1.getOnChartGestureListener();
        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (!mChart1.isAnyAxisInverted()) {

            mMatrix1.postTranslate(currentPoint.x - mTouchStartPoint.x,
                    currentPoint.y - mTouchStartPoint.y);
            if (l1 != null)
                l1.onChartTranslate(event, currentPoint.x - mTouchStartPoint.x, currentPoint.y - mTouchStartPoint.y);
        } else {
            mMatrix1.postTranslate(currentPoint.x - mTouchStartPoint.x,
                    -(currentPoint.y - mTouchStartPoint.y));
            if (l1 != null)
                l1.onChartTranslate(event, currentPoint.x - mTouchStartPoint.x, -(currentPoint.y - mTouchStartPoint.y));
        }

        if (!mChart2.isAnyAxisInverted()) {

            mMatrix2.postTranslate(currentPoint.x - mTouchStartPoint.x,
                    currentPoint.y - mTouchStartPoint.y);
            if (l2 != null)
                l2.onChartTranslate(event, currentPoint.x - mTouchStartPoint.x, currentPoint.y - mTouchStartPoint.y);
        } else {
            mMatrix2.postTranslate(currentPoint.x - mTouchStartPoint.x,
                    -(currentPoint.y - mTouchStartPoint.y));
            if (l2 != null)
                l2.onChartTranslate(event, currentPoint.x - mTouchStartPoint.x, -(currentPoint.y - mTouchStartPoint.y));
        }

    }


    /**
     * Scales both matrices from their snapshots by current over saved spacing, e.g. X_ZOOM with a
     * saved x spacing of 200 px and 100 px now gives 0.5 horizontally and 1 vertically; a spacing
     * of 10 px or less is ignored.
     */
    private void performZoom(MotionEvent event) {
        if (event.getPointerCount() >= 2) { // two finger touch: zoom

            float totalDist = spacing(event);

            if (totalDist > 10f) {

                // get the translation
                PointF t = getTrans(mTouchPointCenter.x, mTouchPointCenter.y);

                float scale;
                if (mTouchMode == PINCH_ZOOM) {
                    mLastGesture = ChartTouchListener.ChartGesture.PINCH_ZOOM;
                    scale = totalDist / mSavedDist; // total scale

                    mMatrix1.set(mSavedMatrix1);
                    mMatrix1.postScale(scale, scale, t.x, t.y);
                    mMatrix2.set(mSavedMatrix2);
                    mMatrix2.postScale(scale, scale, t.x, t.y);
                } else if (mTouchMode == X_ZOOM) {
                    mLastGesture = ChartTouchListener.ChartGesture.X_ZOOM;

                    scale = getXDist(event) / mSavedXDist;
                    mMatrix1.set(mSavedMatrix1);
                    mMatrix1.postScale(scale, 1f, t.x, t.y);
                    mMatrix2.set(mSavedMatrix2);
                    mMatrix2.postScale(scale, 1f, t.x, t.y);
                } else if (mTouchMode == Y_ZOOM) {
                    mLastGesture = ChartTouchListener.ChartGesture.Y_ZOOM;
                    scale = getYDist(event) / mSavedYDist;
                    mMatrix1.set(mSavedMatrix1);
                    mMatrix1.postScale(1f, scale, t.x, t.y);
                    mMatrix2.set(mSavedMatrix2);
                    mMatrix2.postScale(1f, scale, t.x, t.y);
                }

            }
        }
    }

    /**
     * Returns the translation (difference between two points on the x- and
     * y-axis).
     *
     * @param x
     * @param y
     * @return
     */
    private PointF getTrans(float x, float y) {

        ViewPortHandler vph = mChart1.getViewPortHandler();

        float xTrans = x - vph.offsetLeft();
        float yTrans = 0f;

        // check if axis is inverted
        if (mChart1.isAnyAxisInverted()) {
            yTrans = -(y - vph.offsetTop());
        } else {
            yTrans = -(mChart1.getMeasuredHeight() - y - vph.offsetBottom());
        }
        return new PointF(xTrans, yTrans);
    }

    /**
     * @return the touch matrix of the first chart
     */
    public Matrix getMatrix() {
        return mMatrix1;
    }

    /**
     * @return the touch mode the listener is currently in
     */
    public int getTouchMode() {
        return mTouchMode;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Each chart's listener, when set, takes the double tap in place of that chart's zoom;
        // chart2 is handled whether or not chart1 has a listener.
        OnChartGestureListener l = mChart1.getOnChartGestureListener();
        if (l != null) {
            l.onChartDoubleTapped(e);
        } else {
            if (mChart1.isDoubleTapToZoomEnabled()) {

                PointF p = getTrans(e.getX(), e.getY());

                // Zooms by 1.4 on both axes around the tapped point.
                mChart1.zoom(1.4f, 1.4f, p.x, p.y);

                if (mChart1.isLogEnabled())
                    Log.i("BarlineChartTouch", "Double-Tap, Zooming In, x: "
                            + p.x + ", y: " + p.y);
            }
        }

        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null) {
            l2.onChartDoubleTapped(e);
        } else {
            if (mChart2.isDoubleTapToZoomEnabled()) {

                // chart2's pivot is also computed from chart1's viewport and height.
                PointF p = getTrans(e.getX(), e.getY());

                mChart2.zoom(1.4f, 1.4f, p.x, p.y);

                if (mChart2.isLogEnabled())
                    Log.i("BarlineChartTouch", "Double-Tap, Zooming In, x: "
                            + p.x + ", y: " + p.y);
            }
        }

        return super.onDoubleTap(e);
    }

    /**
     * Each chart's listener gets the long press; without one, the only action is a log line while
     * no mode is active.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        OnChartGestureListener l = mChart1.getOnChartGestureListener();
        if (l != null) {
            l.onChartLongPressed(e);
        } else if (mTouchMode == NONE) {
            Log.i("BarlineChartTouch", "Longpress, resetting zoom and drag, adjusting chart bounds to screen.");
        }

        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null) {
            l2.onChartLongPressed(e);
        } else if (mTouchMode == NONE) {
            Log.i("BarlineChartTouch", "Longpress, resetting zoom and drag, adjusting chart bounds to screen.");
        }
    }

    /**
     * Each chart follows the finger on its own: a new value is highlighted, and no value at all
     * clears the highlight.
     */
    private void performHighlightDrag(MotionEvent e) {
        Highlight h = mChart1.getHighlightByTouchPoint(e.getX(),
                e.getY());
        // A highlight equal to the last one is skipped, so moving within one value doesn't
        // highlight it again.
        if (h != null && !h.equalTo(mLastHighlighted1)) {
            mLastHighlighted1 = h;
            mChart1.highlightValue(h, true);
        } else if (h == null) {
            mChart1.highlightValue(null, true);
            mLastHighlighted1 = null;
        }

        Highlight h2 = mChart2.getHighlightByTouchPoint(e.getX(),
                e.getY());
        if (h2 != null && !h2.equalTo(mLastHighlighted2)) {
            mLastHighlighted2 = h2;
            mChart2.highlightValue(h2, true);
        } else if (h2 == null) {
            mChart2.highlightValue(null, true);
            mLastHighlighted2 = null;
        }

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Unlike a double tap, where a listener replaces the zoom, a tap notifies the listener and
        // still updates the highlight.
        OnChartGestureListener l = mChart1.getOnChartGestureListener();
        if (l != null) {
            l.onChartSingleTapped(e);
        }
        // Tapping the value already highlighted clears it.
        Highlight h = mChart1.getHighlightByTouchPoint(e.getX(),
                e.getY());
        if (h != null && !h.equalTo(mLastHighlighted1)) {
            mLastHighlighted1 = h;
            mChart1.highlightValue(h, true);
        } else {
            mChart1.highlightValue(null, true);
            mLastHighlighted1 = null;
        }

        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null) {
            l2.onChartSingleTapped(e);
        }
        Highlight h2 = mChart2.getHighlightByTouchPoint(e.getX(),
                e.getY());
        if (h2 != null && !h2.equalTo(mLastHighlighted2)) {
            mLastHighlighted2 = h2;
            mChart2.highlightValue(h2, true);
        } else {
            mChart2.highlightValue(null, true);
            mLastHighlighted2 = null;
        }
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
    }

    /**
     * Only forwards the fling to both listeners; the charts' own fling movement comes from the
     * deceleration started at ACTION_UP.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        OnChartGestureListener l = mChart1.getOnChartGestureListener();
        if (l != null) {
            l.onChartFling(e1, e2, velocityX, velocityY);
        }

        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null) {
            l2.onChartFling(e1, e2, velocityX, velocityY);
        }

        return super.onFling(e1, e2, velocityX, velocityY);
    }

    /**
     * stops a running deceleration by resetting its velocity
     */
    private void stopDeceleration() {
        // A zero velocity is what computeScroll checks to decide that no fling is running.
        mDecelerationVelocity = new PointF(0, 0);
    }

    /**
     * notifies the gesture listeners of both charts that a gesture starts
     *
     * @param me
     */
    private void startAction(MotionEvent me) {
        OnChartGestureListener l = mChart1.getOnChartGestureListener();
        if (l != null)
            l.onChartGestureStart(me, mLastGesture);

        OnChartGestureListener l2 = mChart2.getOnChartGestureListener();
        if (l2 != null)
            l2.onChartGestureStart(me, mLastGesture);
    }

    /**
     * Perform fling action. Velocity is calculated with the velocity tracker.
     *
     */
    public void computeScroll() {
        if (mDecelerationVelocity.x == 0 && mDecelerationVelocity.y == 0)
            return; // There's no deceleration in progress

        final long currentTime = AnimationUtils.currentAnimationTimeMillis();

        mDecelerationVelocity.x *= mChart1.getDragDecelerationFrictionCoef();
        mDecelerationVelocity.y *= mChart1.getDragDecelerationFrictionCoef();


        final float timeInterval = (float) (currentTime - mDecelerationLastTime) / 1000f;

        float distanceX = mDecelerationVelocity.x * timeInterval;
        float distanceY = mDecelerationVelocity.y * timeInterval;

        mDecelerationCurrentPoint.x += distanceX;
        mDecelerationCurrentPoint.y += distanceY;

        // A synthetic MOVE at the advanced point lets performDrag measure from the sequence's
        // start point and snapshots, so the chart keeps going from where the finger left it.
        MotionEvent event = MotionEvent.obtain(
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
        // Keeping the last step time makes each step's distance depend on real elapsed time, not
        // on how often this is called.
        mDecelerationLastTime = currentTime;

        if (Math.abs(mDecelerationVelocity.x) >= 0.01 || Math.abs(mDecelerationVelocity.y) >= 0.01)
            Utils.postInvalidateOnAnimation(mChart1); // This causes computeScroll to fire
        else {
            mChart1.calculateOffsets();
            mChart1.postInvalidate();
            mChart2.calculateOffsets();
            mChart2.postInvalidate();
            stopDeceleration();
        }
    }

    /**
     * Gestures for the chart when touch interaction takes place.
     */
    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING,
    }
}
