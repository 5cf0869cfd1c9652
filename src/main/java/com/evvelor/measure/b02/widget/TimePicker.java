/*
 * Shows a full-screen popup that edits either a time or a date with the same three wheels,
 * switched by tapping the time or date tab. The constructor snapshots TimeUtil into the public
 * fields and starts in time mode. Following isTime, each wheel listener writes into hour, minute
 * and amPm in time mode, or into month, date and year in date mode. Cancel and confirm both
 * dismiss the popup and pass the tapped view to the caller's listener, which then reads the
 * fields.
 */
package com.evvelor.measure.b02.widget;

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
import com.evvelor.measure.R;
import com.evvelor.measure.b02.PickerAdaper.AMPMAdapter;
import com.evvelor.measure.b02.PickerAdaper.DateAdapter;
import com.evvelor.measure.b02.PickerAdaper.HourAdapter;
import com.evvelor.measure.b02.PickerAdaper.MinuteAdapter;
import com.evvelor.measure.b02.PickerAdaper.MonthAdapter;
import com.evvelor.measure.b02.PickerAdaper.YearAdapter;

public class TimePicker extends PopupWindow {
    private Context mContext;
    private View view;
    /**
     * Every wheel listener reads this mode flag to choose which field a change goes to. It starts
     * true because the wheels open on time adapters.
     */
    private boolean isTime=true;

    /**
     * The wheels are shared: first is hour or month, second is minute or day of month, third is
     * AM/PM or year.
     */
    WheelPicker firstPicker, secondPicker, thirdPicker;
    TextView cancel_tv, confirm_tv, comma_tv,time_tv,date_tv;
    /**
     * Picked values; amPm is 0 for AM and 1 for PM once the third wheel has moved.
     */
    public int hour, year, month, date, minute, amPm;

    final View.OnClickListener click_control = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Switching to time rebuilds the adapters from TimeUtil, switching to date rebuilds
            // them from the fields, and the fields keep what was last picked.
            int id = v.getId();
            if (id == R.id.time) {
                isTime = true;
                firstPicker.setAdapter(new HourAdapter(TimeUtil.Companion.getHour()));
                secondPicker.setAdapter(new MinuteAdapter(TimeUtil.Companion.getMinute()));
                thirdPicker.setAdapter(new AMPMAdapter(TimeUtil.Companion.isAM()));
                comma_tv.setVisibility(View.VISIBLE);
                time_tv.setBackgroundResource(R.drawable.shape_data1);
                date_tv.setBackgroundResource(R.drawable.shape_data2);
            } else if (id == R.id.date) {
                isTime=false;
                firstPicker.setAdapter(new MonthAdapter(month));
                secondPicker.setAdapter(new DateAdapter(date));
                // The year field already carries the +1900, so wheel values and the field share
                // one scale.
                thirdPicker.setAdapter(new YearAdapter(year));
                comma_tv.setVisibility(View.INVISIBLE);
                date_tv.setBackgroundResource(R.drawable.shape_data1);
                time_tv.setBackgroundResource(R.drawable.shape_data2);
            }
        }
    };


    public TimePicker(final Context mContext, final View.OnClickListener clickListener) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.b02_pick_view, null);
        cancel_tv = (TextView) view.findViewById(R.id.cancel);
        confirm_tv = (TextView) view.findViewById(R.id.confirm);
        comma_tv = (TextView) view.findViewById(R.id.comma);
        // Cancel and confirm behave alike here: dismiss, then forward the tapped view. The caller
        // must tell them apart by id and decide whether to use the fields.
        cancel_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                clickListener.onClick(v);
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                clickListener.onClick(v);
            }
        });

        time_tv=(TextView)view.findViewById(R.id.time);
        date_tv=(TextView)view.findViewById(R.id.date);
        // updateTime runs before any TimeUtil getter below is read, so the fields and labels all
        // come after that call.
        new TimeUtil().updateTime();
        hour=TimeUtil.Companion.getHour();
        amPm=TimeUtil.Companion.isAM();
        minute=TimeUtil.Companion.getMinute();
        year=TimeUtil.Companion.getYear()+1900;
        month=TimeUtil.Companion.getMonth();
        date=TimeUtil.Companion.getDate();

        // The tabs show TimeUtil's formatted time and date. They are set once here and are not
        // updated as the wheels turn.
        time_tv.setText(TimeUtil.Companion.getTimeString());
        date_tv.setText(TimeUtil.Companion.getDateString());

        time_tv.setOnClickListener(click_control);
        date_tv.setOnClickListener(click_control);

        firstPicker = (WheelPicker) view.findViewById(R.id.a1);
        secondPicker = (WheelPicker) view.findViewById(R.id.a2);
        thirdPicker = (WheelPicker) view.findViewById(R.id.a3);

        // The popup opens in time mode, matching the initial value of isTime.
        firstPicker.setAdapter(new HourAdapter(TimeUtil.Companion.getHour()));
        secondPicker.setAdapter(new MinuteAdapter(TimeUtil.Companion.getMinute()));
        thirdPicker.setAdapter(new AMPMAdapter(TimeUtil.Companion.isAM()));

        firstPicker.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(WheelPicker picker, String oldVal, String newVal) {
                // Month wheel labels are mapped back to an index through MonthAdapter, while hour,
                // minute, day and year labels are parsed as plain numbers.
                if(isTime)
                    hour = Integer.parseInt(newVal);
                else
                    month=MonthAdapter.Companion.getMonIndex(newVal);
            }
        });

        secondPicker.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(WheelPicker picker, String oldVal, String newVal) {
                if(isTime)
                    minute = Integer.parseInt(newVal);
                else
                    date=Integer.parseInt(newVal);
            }
        });

        thirdPicker.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(WheelPicker picker, String oldVal, String newVal) {
                // Any label other than "AM" counts as PM and stores 1.
                if(isTime){
                    if (newVal.equals("AM"))
                        amPm = 0;
                    else
                        amPm = 1;
                }else
                    year=Integer.parseInt(newVal);

            }
        });

        setOutsideTouchable(true);

        // Returning true consumes every touch that reaches the content view, as in BPPicker.
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                }
                return true;
            }
        });

        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable lets the popup take key events such as back.
        setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0xb0000000);

        setBackgroundDrawable(dw);

        setAnimationStyle(R.style.take_photo_anim);

    }
}
