// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/** Receives the gestures performed on a chart. */
public interface OnChartGestureListener {

    void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartLongPressed(MotionEvent me);

    void onChartDoubleTapped(MotionEvent me);

    void onChartSingleTapped(MotionEvent me);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void onChartTranslate(MotionEvent me, float dX, float dY);
}
