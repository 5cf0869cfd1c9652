/*
 * A horizontally scrolling row that sizes its first child panel to the view's own width and places
 * a 200dp second panel beyond it, so dragging left uncovers the second panel. On finger release or
 * cancel it snaps to one of two resting positions, fully closed at scroll 0 or fully open at
 * buttonWidth, and isLeft records which one it is in. reset() puts the row back in the closed
 * position without animation. It expects exactly one LinearLayout child that itself holds two
 * LinearLayouts.
 */
package com.welromex.fetaldoppler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.welromex.fetaldoppler.utility.LogTool;

public class MyRecyclerViewItem extends HorizontalScrollView {

    /**
     * Cached once in init and used only by dp2px.
     */
    private DisplayMetrics scale;
    /**
     * Pixel width of the uncovered panel, which is also the open scroll position.
     */
    private int buttonWidth;
    /**
     * True while resting closed at scrollX 0 and false while open; it picks which release
     * threshold applies in onTouchEvent.
     */
    private boolean isLeft = true;

    public MyRecyclerViewItem(Context context) {
        super(context);
        init();
    }

    public MyRecyclerViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRecyclerViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        scale = getContext().getResources()
                .getDisplayMetrics();
        // For example, at a display density of 2.0 this gives 400 px.
        buttonWidth = dp2px(200);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogTool.wtf(getClass().getSimpleName(),l+"-"+t+"-"+r+"-"+b);

        // These casts assume the child structure; any other layout throws ClassCastException here.
        LinearLayout container = (LinearLayout) getChildAt(0);
        LinearLayout content = (LinearLayout) container.getChildAt(0);
        LinearLayout button = (LinearLayout) container.getChildAt(1);

        // Runs after super.onLayout so these bounds replace the ones it set; widening the
        // container by buttonWidth is what creates the scroll range.
        container.layout(container.getLeft(), container.getTop(), container.getLeft() + getMeasuredWidth() + buttonWidth, container.getBottom());
        content.layout(content.getLeft(), content.getTop(), content.getLeft() + getMeasuredWidth(), content.getBottom());
        // The second panel starts exactly where the content panel ends.
        button.layout(content.getLeft() + getMeasuredWidth(), content.getTop(), content.getLeft() + getMeasuredWidth() + buttonWidth, content.getBottom());
    }

    public void reset() {
        isLeft = true;
        // Jumps immediately instead of animating.
        scrollTo(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Consuming DOWN keeps later events of the gesture coming to this view; MOVE events fall
        // through to super, which does the actual dragging.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            LogTool.wtf(getClass().getSimpleName(),"down");
            return true;
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            LogTool.wtf(getClass().getSimpleName(),"up");
            if (isLeft) {
                // The threshold is 70 raw pixels, not dp: from closed, a drag to scrollX 100 opens
                // the row, while a drag to 50 springs back.
                if (getScrollX() > 70) {
                    isLeft = false;
                    smoothScrollTo(buttonWidth, 0);
                } else {
                    smoothScrollTo(0, 0);
                }
            } else {
                // With buttonWidth 400, from open a drag back to 300 closes the row because it is
                // below 330, while 350 stays open.
                if (getScrollX() < buttonWidth - 70) {
                    isLeft = true;
                    smoothScrollTo(0, 0);
                } else {
                    smoothScrollTo(buttonWidth, 0);
                }
            }
            return true;
        } else {
            LogTool.wtf(getClass().getSimpleName(),"end");
            return super.onTouchEvent(ev);
        }
    }
    
    /**
     * applyDimension multiplies by the display density, and the int cast drops the fraction.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue, scale);
    }
}
