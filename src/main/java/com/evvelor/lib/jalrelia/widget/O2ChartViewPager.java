/*
 * With a height that isn't exact, measures each attached page at the pager's width with no height
 * limit. It then fixes the pager's height to the tallest page. An exact height from the layout is
 * passed on unchanged.
 */
package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of history charts. With a wrap_content height it takes the height of its tallest page.
 */
public class O2ChartViewPager extends ViewPager {

    public O2ChartViewPager(Context context) {
        super(context);
    }

    public O2ChartViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // UNSPECIFIED lets each page report its full natural height. Only pages that are
                // currently children count.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With no children, or only zero-height ones, the original spec passes through.
            // Example: pages 300 px and 420 px tall give an exact spec of 420.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
