// Stand-in for AndroidSwipeLayout (com.daimajia.swipe.SwipeLayout): the last child is the surface; dragging it left
// reveals the first child (the bottom view) behind it.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float startTranslation;
    private boolean dragging;
    private boolean swipeEnabled = true;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // XML attributes such as the drag edge and show mode, which the library reads, are
        // ignored; the bottom view is always the first child, revealed by moving the surface left.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int dragDistance() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public void addSwipeListener(SwipeListener l) {
        listeners.add(l);
    }

    public void removeSwipeListener(SwipeListener l) {
        listeners.remove(l);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public Status getOpenStatus() {
        View s = getSurfaceView();
        if (s == null || s.getTranslationX() == 0) return Status.Close;
        return s.getTranslationX() <= -dragDistance() ? Status.Open : Status.Middle;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        View s = getSurfaceView();
        if (s == null) return;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onStartOpen(this);
        move(s, -dragDistance(), smooth);
        // onOpen fires as soon as the move starts, whereas the library reports it when the surface
        // comes to rest; after a smooth open, getOpenStatus still gives Close or Middle until the
        // 200 ms animation ends.
        for (SwipeListener l : new ArrayList<>(listeners)) l.onOpen(this);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        View s = getSurfaceView();
        if (s == null) return;
        boolean wasOpen = s.getTranslationX() != 0;
        if (wasOpen) for (SwipeListener l : new ArrayList<>(listeners)) l.onStartClose(this);
        move(s, 0, smooth);
        if (wasOpen) for (SwipeListener l : new ArrayList<>(listeners)) l.onClose(this);
    }

    public void toggle() {
        if (getOpenStatus() == Status.Open) close();
        else open();
    }

    private static void move(View v, float x, boolean smooth) {
        if (smooth) v.animate().translationX(x).setDuration(200).start();
        else v.setTranslationX(x);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                View s = getSurfaceView();
                startTranslation = s == null ? 0 : s.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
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
        View s = getSurfaceView();
        if (s == null || !swipeEnabled) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(-dragDistance(), Math.min(0, startTranslation + ev.getX() - downX));
                s.setTranslationX(x);
                for (SwipeListener l : new ArrayList<>(listeners)) l.onUpdate(this, (int) x, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocities are always reported as zero, and the open-or-close choice below looks
                // only at whether the surface passed half the drag distance, whereas the library
                // passes the release fling speed and weighs it.
                for (SwipeListener l : new ArrayList<>(listeners)) l.onHandRelease(this, 0, 0);
                if (dragging && s.getTranslationX() < -dragDistance() / 2f) open(true);
                else close(true);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
