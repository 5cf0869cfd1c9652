/*
 * Full-screen popup that picks either a time or a date on the same three wheels. The constructor
 * copies the current values from TimeUtil into public fields and starts in time mode. Each wheel
 * listener writes into the time or the date fields depending on isTime. Tapping the time or date
 * label switches modes through click_control, which swaps the adapters. Cancel and confirm both
 * dismiss and pass the tapped view on, and the caller reads the public fields itself.
 */
package com.evvelor.bpm.nonblue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.super_rabbit.wheel_picker.OnValueChangeListener;
import com.super_rabbit.wheel_picker.WheelPicker;
import com.evvelor.bp.R;
import com.evvelor.pop2.PickerAdaper.AMPMAdapter;
import com.evvelor.pop2.PickerAdaper.DateAdapter;
import com.evvelor.pop2.PickerAdaper.HourAdapter;
import com.evvelor.pop2.PickerAdaper.MinuteAdapter;
import com.evvelor.pop2.PickerAdaper.MonthAdapter;
import com.evvelor.pop2.PickerAdaper.YearAdapter;

public class TimePicker extends PopupWindow {

    private View view;
    private Context mContext;
    TextView time_tv, date_tv;
    TextView cancel_tv, confirm_tv, comma_tv;
    /**
     * Picked values for the caller to read. year already has 1900 added, and month holds the index
     * from TimeUtil or from MonthAdapter.getMonIndex. amPm starts as TimeUtil's isAM value until
     * the wheel writes 0 or 1.
     */
    public int hour, date, year, month, amPm, minute;
    /**
     * Decides how the wheel listeners read each new value; only click_control changes it.
     */
    private boolean isTime = true;
    WheelPicker hourWheel, minuteWheel, amPmWheel;

    // Switches the wheels between time and date selection
    final View.OnClickListener click_control = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The first wheel holds hour or month, the second minute or date, the third AM/PM or
            // year. Switching to time restarts the adapters from TimeUtil's values, switching to
            // date restarts them from the fields, and the fields keep what was last picked.
            int id = v.getId();
            if (id == R.id.time) {
                isTime = true;
                hourWheel.setAdapter(new HourAdapter(TimeUtil.Companion.getHour()));
                minuteWheel.setAdapter(new MinuteAdapter(TimeUtil.Companion.getMinute()));
                amPmWheel.setAdapter(new AMPMAdapter(TimeUtil.Companion.isAM()));
                // The comma appears only in time mode; INVISIBLE keeps its space in the layout.
                comma_tv.setVisibility(View.VISIBLE);
                // shape_data1 goes to the active label and shape_data2 to the other.
                time_tv.setBackgroundResource(R.drawable.shape_data1);
                date_tv.setBackgroundResource(R.drawable.shape_data2);
            } else if (id == R.id.date) {
                isTime = false;
                hourWheel.setAdapter(new MonthAdapter(month));
                minuteWheel.setAdapter(new DateAdapter(date));
                // The year field already carries the +1900, so wheel values and the field share
                // one scale.
                amPmWheel.setAdapter(new YearAdapter(year));
                comma_tv.setVisibility(View.INVISIBLE);

                date_tv.setBackgroundResource(R.drawable.shape_data1);
                time_tv.setBackgroundResource(R.drawable.shape_data2);
            }
        }

    };

    public TimePicker(Context context, View.OnClickListener itemsOnClick) {
        view = LayoutInflater.from(context).inflate(R.layout.pick_view, null);
        cancel_tv = view.findViewById(R.id.cancel);
        confirm_tv = view.findViewById(R.id.confirm);
        comma_tv = view.findViewById(R.id.comma);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel does not restore the fields, so values scrolled before cancel stay in
                // them.
                dismiss();
                itemsOnClick.onClick(v);
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                itemsOnClick.onClick(v);
            }
        });
        time_tv= view.findViewById(R.id.time);
        date_tv = view.findViewById(R.id.date);
        // updateTime runs on a fresh TimeUtil before any Companion getter below is read.
        TimeUtil t=new TimeUtil();
        t.updateTime();
        hour = TimeUtil.Companion.getHour();
        amPm = TimeUtil.Companion.isAM();
        minute = TimeUtil.Companion.getMinute();
        // Only this field gets the 1900 offset; the year wheel later writes its parsed value
        // unchanged.
        year = TimeUtil.Companion.getYear()+1900;
        month = TimeUtil.Companion.getMonth();
        date = TimeUtil.Companion.getDate();

        // The labels show TimeUtil's formatted strings and are not refreshed as the wheels move.
        time_tv.setText(TimeUtil.Companion.getTimeString());
        date_tv.setText(TimeUtil.Companion.getDateString());
        time_tv.setOnClickListener(click_control);
        date_tv.setOnClickListener(click_control);

        hourWheel = view.findViewById(R.id.a1);
        minuteWheel = view.findViewById(R.id.a2);
        amPmWheel = view.findViewById(R.id.a3);
        // The wheels start in time mode, matching the initial isTime of true.
        hourWheel.setAdapter(new HourAdapter(TimeUtil.Companion.getHour()));
        minuteWheel.setAdapter(new MinuteAdapter(TimeUtil.Companion.getMinute()));
        amPmWheel.setAdapter(new AMPMAdapter(TimeUtil.Companion.isAM()));

        hourWheel.setOnValueChangeListener(new OnValueChangeListener() {

            @Override
            public void onValueChange(WheelPicker picker, String oldVal, String newVal) {
                // In time mode the hour is parsed from the wheel text. In date mode the same wheel
                // shows month labels, which getMonIndex turns into an index.
                if (isTime) {
                    hour = Integer.parseInt(newVal);

                } else {
                    month = MonthAdapter.Companion.getMonIndex(newVal);
                }

            }
        });
        minuteWheel.setOnValueChangeListener(new OnValueChangeListener() {

            @Override
            public void onValueChange(WheelPicker picker, String oldVal, String newVal) {
                if (isTime) {
                    minute = Integer.parseInt(newVal);

                } else {
                    // Date mode writes the day of the month into date instead of minute.
                    date = Integer.parseInt(newVal);
                }
            }
        });
        amPmWheel.setOnValueChangeListener(new OnValueChangeListener() {

            @Override
            public void onValueChange(WheelPicker picker, String oldVal, String newVal) {
                if (isTime) {
                    // Only the exact string "AM" maps to 0; every other label maps to 1.
                    if (newVal.equals("AM")) {
                        amPm = 0;
                    } else {
                        amPm = 1;
                    }
                } else {
                    // In date mode the third wheel's text is parsed as the full year.
                    year = Integer.parseInt(newVal);
                }
            }
        });
        this.setOutsideTouchable(true);

        // Consumes all touches on the content view
        this.view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                view.findViewById(R.id.pop_layout).getTop();
                event.getY();
                event.getAction();
                return true;
            }
        });
        this.setContentView(this.view);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Translucent black ARGB background behind the full-screen content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);


    }
}
