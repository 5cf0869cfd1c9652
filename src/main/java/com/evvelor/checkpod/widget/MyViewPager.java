package com.evvelor.checkpod.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the Checkme Pod home screen: the BP module's MyViewPager.
 */
public class MyViewPager extends com.evvelor.bp.widget.MyViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
