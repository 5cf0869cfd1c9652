// Stand-in for CalendarView (com.haibin.calendarview.WeekBar): the row of weekday names above the days; subclasses
// inflate their own seven labels (Sunday first) into it.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Called when a day is selected. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** Called when the shown week changes (week mode). */
    protected void onPagerChange(List<Calendar> currentWeekCalendars, int weekStart) {
    }

    /** Called when the first day of the week changes (1 = Sunday, 2 = Monday, 7 = Saturday). */
    protected void onWeekStartChange(int weekStart) {
    }

    /** Index of the label for this day, for a week starting on weekStart (1 = Sunday, 2 = Monday, 7 = Saturday). */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = calendar.getWeek();
        int start = weekStart - 1;
        return (week - start + 7) % 7;
    }

    protected Calendar getCurrentDay() {
        return CalendarUtil.getCurrent();
    }
}
