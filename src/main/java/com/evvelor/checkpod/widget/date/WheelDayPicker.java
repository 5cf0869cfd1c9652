package com.evvelor.checkpod.widget.date;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Day wheel of the Checkme Pod date picker: the days of the chosen year and month.
 */
public class WheelDayPicker extends WheelPicker {

    private int days;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        setYearAndMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /** month is 1 to 12. The selected day is kept when the new month still has it. */
    public void setYearAndMonth(int year, int month) {
        int selected = getCurrentDay();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> list = new ArrayList<>();
        for (int d = 1; d <= days; d++) {
            list.add(d);
        }
        setData(list);
        setSelectedDay(selected, false);
    }

    public void setSelectedDay(int day, boolean animated) {
        setSelectedItemPosition(Math.max(1, Math.min(days, day)) - 1, animated);
    }

    public int getCurrentDay() {
        return getData() == null || getData().isEmpty() ? 1 : getCurrentItemPosition() + 1;
    }
}
