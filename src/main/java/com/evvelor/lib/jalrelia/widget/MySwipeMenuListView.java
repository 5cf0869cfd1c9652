package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * A swipe-menu list inside a pager: while a finger is on the list, the pager given to
 * setNestedpParent is kept from taking the gesture, so a sideways swipe opens the row menu
 * instead of turning the page.
 */
public class MySwipeMenuListView extends SwipeMenuListView {

    private View nestedParent;

    public MySwipeMenuListView(Context context) {
        super(context);
    }

    public MySwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNestedpParent(View nestedParent) {
        this.nestedParent = nestedParent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (nestedParent != null && getParent() != null) {
            int action = ev.getActionMasked();
            // The request travels up to every parent, the pager included.
            getParent().requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
