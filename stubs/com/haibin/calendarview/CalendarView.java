// Stand-in for CalendarView (com.haibin.calendarview.CalendarView): a weekday bar above a month grid (or one week
// row), with day selection, scheme marks and month/week paging. The custom MonthView, WeekView and WeekBar classes
// are read from the layout attributes month_view, week_view and week_bar_view (class names).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    /**
     * This stub has no minimum or maximum date, so onCalendarOutOfRange is never called; the
     * library calls it for days outside its configured range.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    private final WeekBar weekBar;
    private final MonthView monthView;
    private final WeekView weekView;
    private boolean weekMode;
    /** First day of the shown month, or any day of the shown week. */
    private Calendar shown;
    Calendar mSelected;
    Map<String, Calendar> mSchemes;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "month_view");
        String weekClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "week_view");
        String barClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "week_bar_view");
        String mode = attrs == null ? null : attrs.getAttributeValue(APP_NS, "calendar_show_mode");
        WeekBar bar = create(barClass, WeekBar.class, context);
        if (bar == null) bar = defaultWeekBar(context);
        weekBar = bar;
        MonthView mv = create(monthClass, MonthView.class, context);
        monthView = mv != null ? mv : new DefaultMonthView(context);
        WeekView wv = create(weekClass, WeekView.class, context);
        weekView = wv != null ? wv : new DefaultWeekView(context);
        monthView.mHost = this;
        weekView.mHost = this;
        weekMode = "1".equals(mode) || "only_week_view".equals(mode) || (monthClass == null && weekClass != null);
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(weekView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Calendar today = CalendarUtil.getCurrent();
        mSelected = today;
        shown = today;
        refresh();
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(String className, Class<T> type, Context context) {
        if (className == null || className.isEmpty()) return null;
        if (className.startsWith(".")) className = context.getPackageName() + className;
        try {
            Class<?> cls = Class.forName(className, true, context.getClassLoader());
            if (!type.isAssignableFrom(cls)) return null;
            return (T) cls.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static WeekBar defaultWeekBar(Context context) {
        WeekBar bar = new WeekBar(context);
        String[] names = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        for (String n : names) {
            TextView tv = new TextView(context);
            tv.setText(n);
            tv.setGravity(Gravity.CENTER);
            bar.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return bar;
    }

    /** Switches between the month grid and a single week row. */
    void setWeekMode(boolean week) {
        weekMode = week;
        refresh();
    }

    private void refresh() {
        monthView.setVisibility(weekMode ? GONE : VISIBLE);
        weekView.setVisibility(weekMode ? VISIBLE : GONE);
        if (weekMode) {
            weekView.setItems(CalendarUtil.weekOf(shown));
        } else {
            monthView.setItems(CalendarUtil.monthGrid(shown.getYear(), shown.getMonth()));
        }
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    /** Single selection is the only mode of this stand-in. */
    public void setSelectSingleMode() {
    }

    /** Marks keyed by Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        monthView.invalidate();
        weekView.invalidate();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public int getCurYear() {
        return CalendarUtil.getCurrent().getYear();
    }

    public int getCurMonth() {
        return CalendarUtil.getCurrent().getMonth();
    }

    public int getCurDay() {
        return CalendarUtil.getCurrent().getDay();
    }

    public List<Calendar> getCurrentWeekCalendars() {
        return CalendarUtil.weekOf(weekMode ? shown : (mSelected != null ? mSelected : shown));
    }

    public List<Calendar> getCurrentMonthCalendars() {
        List<Calendar> list = new ArrayList<>();
        int days = CalendarUtil.getMonthDaysCount(shown.getYear(), shown.getMonth());
        for (int d = 1; d <= days; d++) list.add(CalendarUtil.of(shown.getYear(), shown.getMonth(), d, 0));
        return list;
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /**
     * smoothScroll is ignored here, and the page changes at once; the library animates the page
     * change when it is true.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(CalendarUtil.of(year, month, day, 0), false);
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        select(CalendarUtil.getCurrent(), false);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    /**
     * smoothScroll is ignored here and in scrollToPre, unlike the library, which animates the page
     * change when it is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        page(1);
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    public void scrollToPre(boolean smoothScroll) {
        page(-1);
    }

    private void page(int step) {
        Calendar old = shown;
        if (weekMode) {
            shown = CalendarUtil.of(shown.getYear(), shown.getMonth(), shown.getDay() + 7 * step, 0);
        } else {
            shown = CalendarUtil.of(shown.getYear(), shown.getMonth() + step, 1, 0);
        }
        pageChanged(old);
    }

    private void pageChanged(Calendar old) {
        refresh();
        if (weekMode) {
            List<Calendar> week = CalendarUtil.weekOf(shown);
            // The week start is fixed at 1 (Sunday) in this stub, which has no week-start setting;
            // the library passes its configured week start (Sunday, Monday or Saturday).
            weekBar.onPagerChange(week, 1);
            if (weekChangeListener != null && !week.contains(old)) weekChangeListener.onWeekChange(week);
        }
        if (old.getYear() != shown.getYear() || old.getMonth() != shown.getMonth()) {
            if (monthChangeListener != null) monthChangeListener.onMonthChange(shown.getYear(), shown.getMonth());
        }
    }

    private void select(Calendar day, boolean isClick) {
        Calendar old = shown;
        mSelected = day;
        boolean samePage = weekMode ? CalendarUtil.weekOf(shown).contains(day)
                : day.getYear() == shown.getYear() && day.getMonth() == shown.getMonth();
        if (!samePage) {
            shown = weekMode ? day : CalendarUtil.of(day.getYear(), day.getMonth(), 1, 0);
            pageChanged(old);
        } else {
            monthView.invalidate();
            weekView.invalidate();
        }
        // Here too the week start is always 1, while the library passes the configured one.
        weekBar.onDateSelected(day, 1, isClick);
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    void onCellClicked(Calendar day) {
        select(CalendarUtil.of(day.getYear(), day.getMonth(), day.getDay(), 0), true);
    }

    /** Month cells: a filled circle for the selection and a dot for a scheme. */
    private static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 14f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /** Week cells, drawn like the month cells. */
    private static final class DefaultWeekView extends WeekView {
        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.85f, mItemHeight / 14f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
