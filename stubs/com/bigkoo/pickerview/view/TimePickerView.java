// Stand-in for PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView): year/month/day/hour/minute/second wheels
// (as chosen by the type array) limited to the builder's date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    /** The selected moment; the wheels show its fields. */
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : yearEnd(2100);
        for (int i = 0; i < 6; i++) {
            final int index = i;
            // Each wheel is a platform NumberPicker, whereas the library draws its own wheel
            // views.
            wheels[i] = addWheel();
            wheels[i].setVisibility(options.type != null && i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(index);
                }
            });
        }
        setDate(options.date);
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, 0, 1, 0, 0, 0);
        return c;
    }

    private static Calendar yearEnd(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, 11, 31, 23, 59, 59);
        return c;
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        current.set(Calendar.MILLISECOND, 0);
        clampCurrent();
        refreshWheels();
    }

    private void clampCurrent() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    /** Smallest and largest value of field i, given the fields above it in current. */
    private int[] range(int i) {
        int min = current.getActualMinimum(FIELDS[i]);
        int max = current.getActualMaximum(FIELDS[i]);
        if (i == 0) {
            min = start.get(Calendar.YEAR);
            max = end.get(Calendar.YEAR);
        } else {
            if (sameUpTo(current, start, i)) min = Math.max(min, start.get(FIELDS[i]));
            if (sameUpTo(current, end, i)) max = Math.min(max, end.get(FIELDS[i]));
        }
        return new int[]{min, max};
    }

    /** True when a and b agree on every field before index i. */
    private static boolean sameUpTo(Calendar a, Calendar b, int i) {
        for (int k = 0; k < i; k++) {
            if (a.get(FIELDS[k]) != b.get(FIELDS[k])) return false;
        }
        return true;
    }

    private void refreshWheels() {
        for (int i = 0; i < 6; i++) {
            int[] r = range(i);
            int value = Math.max(r[0], Math.min(r[1], current.get(FIELDS[i])));
            current.set(FIELDS[i], value);
            String label = mPickerOptions.labels != null && i < mPickerOptions.labels.length && mPickerOptions.labels[i] != null
                    ? mPickerOptions.labels[i] : "";
            String[] items = new String[r[1] - r[0] + 1];
            for (int k = 0; k < items.length; k++) {
                int shown = r[0] + k + (i == 1 ? 1 : 0);
                items[k] = (i >= 3 ? String.format(java.util.Locale.US, "%02d", shown) : String.valueOf(shown)) + label;
            }
            setWheelItems(wheels[i], items, value - r[0]);
        }
    }

    private void onWheelChanged(int index) {
        int[] r = range(index);
        int value = r[0] + wheels[index].getValue();
        if (index == 1 || index == 0) {
            // keep the day valid for the new month
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[index], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[index], value);
        }
        clampCurrent();
        refreshWheels();
    }

    public void returnData() {
        returnData(contentContainer);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
