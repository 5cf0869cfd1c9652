package com.evvelor.checkpod.widget.date;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year wheel of the Checkme Pod date picker, limited to a frame of years.
 */
public class WheelYearPicker extends WheelPicker {

    private int yearStart;
    private int yearEnd;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        setYearFrame(year, year);
    }

    /** Shows the years between the two given years, oldest first (the order of the two is free). */
    public void setYearFrame(int first, int second) {
        yearStart = Math.min(first, second);
        yearEnd = Math.max(first, second);
        List<Integer> years = new ArrayList<>();
        for (int y = yearStart; y <= yearEnd; y++) {
            years.add(y);
        }
        setData(years);
    }

    public void setSelectedYear(int year) {
        int clamped = Math.max(yearStart, Math.min(yearEnd, year));
        setSelectedItemPosition(clamped - yearStart);
    }

    public int getCurrentYear() {
        return yearStart + getCurrentItemPosition();
    }
}
