/*
 * Lays out year, month and day wheels in a horizontal row, each wheel taking an equal share of the
 * width and each label its own text width. The constructor registers the picker as the selection
 * listener of all three wheels. onItemSelected and the year and month setters push the current
 * year and month into the day wheel so its day count matches. getCurrentDate then combines the
 * three wheels' values into one Date.
 */
package com.evvelor.checkpod.widget.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker of the Checkme Pod history range: year, month and day wheels, each followed by a
 * unit label. Every change of a wheel reports the chosen date.
 */
public class WheelDatePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelYearPicker wheelYearPicker;
    private final WheelMonthPicker wheelMonthPicker;
    private final WheelDayPicker wheelDayPicker;
    private final TextView textViewYear;
    private final TextView textViewMonth;
    private final TextView textViewDay;
    /**
     * May stay null; selections then still resync the day wheel but report nothing.
     */
    private OnDateSelectedListener listener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        wheelYearPicker = new WheelYearPicker(context);
        wheelMonthPicker = new WheelMonthPicker(context);
        wheelDayPicker = new WheelDayPicker(context);
        textViewYear = new TextView(context);
        textViewMonth = new TextView(context);
        textViewDay = new TextView(context);
        addWheel(wheelYearPicker, textViewYear);
        addWheel(wheelMonthPicker, textViewMonth);
        addWheel(wheelDayPicker, textViewDay);
        wheelYearPicker.setOnItemSelectedListener(this);
        wheelMonthPicker.setOnItemSelectedListener(this);
        wheelDayPicker.setOnItemSelectedListener(this);
    }

    private void addWheel(WheelPicker wheel, TextView label) {
        // Width 0 with weight 1 makes the three wheels split equally the space left after the
        // wrap-content labels.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Only a year or month change can alter the month length: moving from January to February
        // 2023 shrinks the day wheel to 28 entries, and a selected 31 becomes 28.
        if (picker != wheelDayPicker) {
            wheelDayPicker.setYearAndMonth(wheelYearPicker.getCurrentYear(), wheelMonthPicker.getCurrentMonth());
        }
        if (listener != null) {
            listener.onDateSelected(this, getCurrentDate());
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public WheelYearPicker getWheelYearPicker() {
        return wheelYearPicker;
    }

    public WheelMonthPicker getWheelMonthPicker() {
        return wheelMonthPicker;
    }

    public WheelDayPicker getWheelDayPicker() {
        return wheelDayPicker;
    }

    public TextView getTextViewYear() {
        return textViewYear;
    }

    public TextView getTextViewMonth() {
        return textViewMonth;
    }

    public TextView getTextViewDay() {
        return textViewDay;
    }

    public void setSelectedYear(int year) {
        wheelYearPicker.setSelectedYear(year);
        // Resyncs the day count, e.g. February has 29 days in 2024 but 28 in 2023.
        wheelDayPicker.setYearAndMonth(year, wheelMonthPicker.getCurrentMonth());
    }

    /** month is 1 to 12. */
    public void setSelectedMonth(int month) {
        wheelMonthPicker.setSelectedMonth(month);
        wheelDayPicker.setYearAndMonth(wheelYearPicker.getCurrentYear(), month);
    }

    public void setSelectedDay(int day) {
        wheelDayPicker.setSelectedDay(day, false);
    }

    public void setSelectedDay(int day, boolean animated) {
        wheelDayPicker.setSelectedDay(day, animated);
    }

    /** Selects year and month (1 to 12) together. */
    public void setYearAndMonth(int year, int month) {
        wheelYearPicker.setSelectedYear(year);
        wheelMonthPicker.setSelectedMonth(month);
        // Both wheels are set first so the day list is rebuilt once, with the final pair.
        wheelDayPicker.setYearAndMonth(year, month);
    }

    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the Date is local midnight of the chosen day; the
        // wheel's 1-12 month becomes Calendar's 0-based month.
        calendar.clear();
        calendar.set(wheelYearPicker.getCurrentYear(), wheelMonthPicker.getCurrentMonth() - 1,
                wheelDayPicker.getCurrentDay());
        return calendar.getTime();
    }
}
