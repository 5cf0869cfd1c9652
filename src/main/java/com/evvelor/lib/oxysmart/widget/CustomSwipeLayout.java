/*
 * Feeds every touch to a GestureDetector before the SwipeLayout handles it. That way a single tap
 * becomes a row click, while the swipe still gets the gesture.
 */
package com.evvelor.lib.oxysmart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;

/**
 * Swipe row that also reports a plain tap on the closed row (setOnClickItemListener), while a
 * swipe still opens the menu behind it.
 */
public class CustomSwipeLayout extends SwipeLayout {

    private View.OnClickListener onClickItemListener;
    private final GestureDetector gestureDetector;

    public CustomSwipeLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only a tap while the row is fully closed counts as an item click; taps on an
                // open or half-open row are not reported.
                if (onClickItemListener != null && getOpenStatus() == Status.Close) {
                    onClickItemListener.onClick(CustomSwipeLayout.this);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnClickItemListener(View.OnClickListener listener) {
        this.onClickItemListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        // The detector's result is ignored and every event still reaches the SwipeLayout, so
        // dragging works unchanged.
        return super.dispatchTouchEvent(ev);
    }
}
