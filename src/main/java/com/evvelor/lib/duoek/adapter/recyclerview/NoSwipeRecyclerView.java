/*
 * RecyclerView that, once setParent gives it a parent, asks that parent not to intercept touches
 * on every dispatch, intercept check and touch event, so gestures stay with this list. Without a
 * parent it behaves like a plain RecyclerView.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class NoSwipeRecyclerView extends RecyclerView {

    public NoSwipeRecyclerView(Context context) {
        super(context);
    }

    public NoSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private ViewGroup parent;

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The request is renewed on each event because ViewGroup clears it when a new gesture
        // begins.
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(e);
    }
}
