package com.evvelor.checkpod.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Chart pager of the Checkme Pod history screen: the body-fat module's O2ChartViewPager.
 */
public class O2ChartViewPager extends com.evvelor.lib.bodyfat.widget.O2ChartViewPager {

    public O2ChartViewPager(Context context) {
        super(context);
    }

    public O2ChartViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
