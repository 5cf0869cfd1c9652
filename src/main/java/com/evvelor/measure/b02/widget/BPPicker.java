/*
 * Shows a full-screen popup with three wheels for systolic, diastolic and pulse values, each
 * mirrored into a label as it turns. The constructor parses the caller's strings into the public
 * sys, dia and pulse fields and seeds the wheels from them. Each wheel change writes back into its
 * field. Cancel and a valid confirm both dismiss the popup and forward the tapped view to the
 * caller's listener, which reads the fields afterwards.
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
import android.widget.Toast;

import com.super_rabbit.wheel_picker.OnValueChangeListener;
import com.super_rabbit.wheel_picker.WheelPicker;
import com.evvelor.measure.R;
import com.evvelor.measure.b02.PickerAdaper.DiaAdapter;
import com.evvelor.measure.b02.PickerAdaper.PulseAdapter;
import com.evvelor.measure.b02.PickerAdaper.SysAdapter;

public class BPPicker extends PopupWindow {
    private Context mContext;
    private View view;
    /**
     * The wheels match the layout ids a1, a2 and a3 in that order: systolic, diastolic, pulse.
     */
    WheelPicker sysPicker, diaPicker, pulsePicker;
    TextView sys_content_tv, dia_content_tv, pulse_content_tv;
    TextView cancel_tv, confirm_tv;
    /**
     * Current values; the caller reads them after its click listener fires.
     */
    public int sys, dia, pulse;
    boolean sysFlag, diaFlag, pulseFlag;

    private void findView(View view) {
        sys_content_tv = (TextView) view.findViewById(R.id.sys_content);
        dia_content_tv = (TextView) view.findViewById(R.id.dia_content);
        pulse_content_tv = (TextView) view.findViewById(R.id.pulse_content);

        cancel_tv = (TextView) view.findViewById(R.id.cancel);
        confirm_tv = (TextView) view.findViewById(R.id.confirm);

        sysPicker = (WheelPicker) view.findViewById(R.id.a1);
        diaPicker = (WheelPicker) view.findViewById(R.id.a2);
        pulsePicker = (WheelPicker) view.findViewById(R.id.a3);

    }

    /**
     * Any of the three strings may be null or non-numeric, and each one falls back on its own.
     */
    public BPPicker(final Context mContext, final View.OnClickListener clickListener, String s, String d, String p) {
        this.mContext = mContext;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.b02_pickbp_view, null);
        findView(view);
        initTitle();

        // A parse failure, such as null or "abc", leaves the defaults 125, 75 and 80 respectively.
        try {
            sys = Integer.parseInt(s);
        } catch (Exception e) {
            sys = 125;
        }
        try {
            dia = Integer.parseInt(d);
        } catch (Exception e) {
            dia = 75;
        }

        try {
            pulse = Integer.parseInt(p);
        } catch (Exception e) {
            pulse = 80;
        }

        sys_content_tv.setText("" + sys);
        dia_content_tv.setText("" + dia);
        pulse_content_tv.setText("" + pulse);

        // Each adapter starts from the parsed value, so the wheel opens on the number its label
        // shows.
        sysPicker.setAdapter(new SysAdapter(sys));
        diaPicker.setAdapter(new DiaAdapter(dia));
        pulsePicker.setAdapter(new PulseAdapter(pulse));

        sysPicker.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(WheelPicker picker, String oldVal, String newVal) {
                // The label shows the wheel's string, and the field keeps it as an int.
                sys_content_tv.setText(newVal);
                sys = Integer.parseInt(newVal);
            }
        });

        diaPicker.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(WheelPicker picker, String oldVal, String newVal) {
                dia_content_tv.setText(newVal);
                dia = Integer.parseInt(newVal);
            }
        });

        pulsePicker.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(WheelPicker picker, String oldVal, String newVal) {
                pulse_content_tv.setText(newVal);
                pulse = Integer.parseInt(newVal);
            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                // Dismiss comes before the callback; the caller can tell cancel from confirm by
                // the id of the view it receives.
                clickListener.onClick(v);
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm is refused while systolic is not above diastolic, for example 80 over 90
                // or 80 over 80. In that case a hint is toasted and the popup stays open.
                if (sys <= dia) {
                    try {
                        // The hint string comes from another module's resources. If the lookup or
                        // the toast fails, the tap simply does nothing.
                        String hint = mContext.getResources().getString(com.evvelor.common.R.string.sys_dia_hint);
                        Toast.makeText(mContext, hint, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }
                } else {
                    dismiss();
                    clickListener.onClick(v);
                }

            }
        });

        setOutsideTouchable(true);

        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                }
                // Returning true consumes every touch that reaches the content view.
                return true;
            }
        });

        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable lets the popup take focus, so key events such as back go to it.
        setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0xb0000000);

        setBackgroundDrawable(dw);

        setAnimationStyle(R.style.take_photo_anim);

    }

    private void initTitle() {
    }
}
