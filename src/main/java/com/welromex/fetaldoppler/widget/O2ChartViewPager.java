/*
 * Adds no behaviour to ViewPager; its two constructors let it be built in code or inflated from a
 * layout with attributes.
 */
package com.welromex.fetaldoppler.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the history trends charts.
 */
public class O2ChartViewPager extends ViewPager {

    public O2ChartViewPager(Context context) {
        super(context);
    }

    public O2ChartViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
