/*
 * Fills a wheel with the months 1 to 12 in order, so position and month differ by one:
 * setSelectedMonth maps month m to position m-1 and getCurrentMonth adds the one back.
 */
package com.evvelor.checkpod.widget.date;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Month wheel (1 to 12) of the Checkme Pod date picker.
 */
public class WheelMonthPicker extends WheelPicker {

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m);
        }
        setData(months);
    }

    public void setSelectedMonth(int month) {
        // Out-of-range input is clamped first: 0 selects January and 13 selects December.
        setSelectedItemPosition(Math.max(1, Math.min(12, month)) - 1);
    }

    public int getCurrentMonth() {
        return getCurrentItemPosition() + 1;
    }
}
