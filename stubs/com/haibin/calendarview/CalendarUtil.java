// Stand-in for CalendarView (com.haibin.calendarview.CalendarUtil): date helpers.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** month is 1..12 */
    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    public static Calendar getCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), 0);
    }

    /** A filled-in day; refMonth (1..12, 0 = this day's own month) decides isCurrentMonth. */
    static Calendar of(int year, int month, int day, int refMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar cal = new Calendar();
        cal.setYear(c.get(java.util.Calendar.YEAR));
        cal.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        cal.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        cal.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        cal.setCurrentMonth(refMonth == 0 || cal.getMonth() == refMonth);
        java.util.Calendar now = java.util.Calendar.getInstance();
        cal.setCurrentDay(cal.getYear() == now.get(java.util.Calendar.YEAR)
                && cal.getMonth() == now.get(java.util.Calendar.MONTH) + 1
                && cal.getDay() == now.get(java.util.Calendar.DAY_OF_MONTH));
        return cal;
    }

    /** The 7 days (Sunday first) of the week holding the given day. */
    static List<Calendar> weekOf(Calendar day) {
        List<Calendar> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add(of(day.getYear(), day.getMonth(), day.getDay() - day.getWeek() + i, 0));
        }
        return list;
    }

    /** Whole weeks (Sunday first) covering the month. */
    static List<Calendar> monthGrid(int year, int month) {
        List<Calendar> list = new ArrayList<>();
        Calendar first = of(year, month, 1, month);
        int days = getMonthDaysCount(year, month);
        // Rows are only as many as the month needs: a 28-day month starting on Sunday (week 0)
        // gives ceil(28 / 7.0) = 4 rows, and a 31-day month starting on Saturday (week 6) gives
        // ceil(37 / 7.0) = 6 rows, 42 cells; the library's default month mode always shows six
        // rows.
        int cells = (int) Math.ceil((first.getWeek() + days) / 7.0) * 7;
        for (int i = 0; i < cells; i++) {
            list.add(of(year, month, 1 - first.getWeek() + i, month));
        }
        return list;
    }
}
