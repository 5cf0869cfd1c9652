// Stand-in for CalendarView (com.haibin.calendarview.CalendarLayout): the vertical container of a CalendarView and
// the content below it; default_status="shrink" (1) shows the calendar as one week row.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private final boolean shrink;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String status = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "default_status");
        shrink = "1".equals(status) || "shrink".equals(status);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!shrink) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) ((CalendarView) child).setWeekMode(true);
        }
    }
}
