// Stand-in for AigeStudio WheelPicker (com.aigestudio.wheelpicker.widgets.WheelDatePicker): year, month and day wheels
// with a unit label after each; reports the chosen date.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelDatePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelPicker yearWheel;
    private final WheelPicker monthWheel;
    private final WheelPicker dayWheel;
    private final TextView yearText;
    private final TextView monthText;
    private final TextView dayText;
    private int yearStart = 1900;
    private int yearEnd = 2100;
    private int year;
    private int month;
    private int day;
    private OnDateSelectedListener listener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        yearWheel = new WheelPicker(context);
        monthWheel = new WheelPicker(context);
        dayWheel = new WheelPicker(context);
        yearText = label(context, "");
        monthText = label(context, "");
        dayText = label(context, "");
        addView(yearWheel);
        addView(yearText);
        addView(monthWheel);
        addView(monthText);
        addView(dayWheel);
        addView(dayText);
        yearWheel.setOnItemSelectedListener(this);
        monthWheel.setOnItemSelectedListener(this);
        dayWheel.setOnItemSelectedListener(this);
        refresh();
    }

    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        return tv;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    private void refresh() {
        year = Math.max(yearStart, Math.min(yearEnd, year));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.min(day, days);
        yearWheel.setData(range(yearStart, yearEnd));
        yearWheel.setSelectedItemPosition(year - yearStart);
        monthWheel.setData(range(1, 12));
        monthWheel.setSelectedItemPosition(month - 1);
        dayWheel.setData(range(1, days));
        dayWheel.setSelectedItemPosition(day - 1);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        int value = (Integer) data;
        if (picker == yearWheel) year = value;
        else if (picker == monthWheel) month = value;
        else day = value;
        refresh();
        if (listener != null) listener.onDateSelected(this, getCurrentDate());
    }

    public Date getCurrentDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setYearStart(int start) {
        yearStart = start;
        refresh();
    }

    public void setYearEnd(int end) {
        yearEnd = end;
        refresh();
    }

    public void setYearAndMonth(int year, int month) {
        this.year = year;
        this.month = Math.max(1, Math.min(12, month));
        refresh();
    }

    public void setSelectedDay(int day) {
        this.day = Math.max(1, day);
        refresh();
    }

    public TextView getTextViewYear() {
        return yearText;
    }

    public TextView getTextViewMonth() {
        return monthText;
    }

    public TextView getTextViewDay() {
        return dayText;
    }

    /**
     * This and setCurved only pass the flag to WheelPicker setters that do nothing in this stub,
     * so the wheels look the same either way. In the library these settings fade and bend the
     * items.
     */
    public void setAtmospheric(boolean atmospheric) {
        yearWheel.setAtmospheric(atmospheric);
        monthWheel.setAtmospheric(atmospheric);
        dayWheel.setAtmospheric(atmospheric);
    }

    public void setCurved(boolean curved) {
        yearWheel.setCurved(curved);
        monthWheel.setCurved(curved);
        dayWheel.setCurved(curved);
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
    }

    public void setSelectedItemTextColor(int color) {
        yearWheel.setSelectedItemTextColor(color);
        monthWheel.setSelectedItemTextColor(color);
        dayWheel.setSelectedItemTextColor(color);
    }

    public void setItemTextSize(int size) {
        yearWheel.setItemTextSize(size);
        monthWheel.setItemTextSize(size);
        dayWheel.setItemTextSize(size);
    }

    public void setVisibleItemCount(int count) {
        yearWheel.setVisibleItemCount(count);
        monthWheel.setVisibleItemCount(count);
        dayWheel.setVisibleItemCount(count);
    }
}
