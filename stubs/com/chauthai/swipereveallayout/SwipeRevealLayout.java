// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout.SwipeRevealLayout): two children, the secondary
// (first) under the main (last); dragging the main view left reveals the secondary view.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    private float downX;
    private float startTranslation;
    private boolean dragging;
    private final int touchSlop;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // Custom attributes such as the drag edge and mode, which the library reads, are ignored;
        // the secondary view is always revealed by sliding the main view left.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public void open(boolean animation) {
        moveTo(-revealWidth(), animation);
    }

    public void close(boolean animation) {
        moveTo(0, animation);
    }

    public boolean isOpened() {
        View main = mainView();
        return main != null && main.getTranslationX() != 0;
    }

    private void moveTo(float x, boolean animation) {
        View main = mainView();
        if (main == null) return;
        if (animation) main.animate().translationX(x).setDuration(200).start();
        else main.setTranslationX(x);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                View main = mainView();
                startTranslation = main == null ? 0 : main.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = startTranslation + ev.getX() - downX;
                main.setTranslationX(Math.max(-revealWidth(), Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && main.getTranslationX() < -revealWidth() / 2f) open(true);
                else close(true);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
