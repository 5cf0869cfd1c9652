/*
 * Full-screen popup for entering systolic, diastolic and pulse values on three wheels. The
 * constructor parses the starting strings and seeds the labels and wheel adapters with them. It
 * then wires each wheel to update its label and the matching public int field. Cancel, and a
 * confirm that passes validation, both dismiss the popup and pass the tapped view to the caller's
 * listener, which can then read sys, dia and pulse.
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
import android.widget.Toast;

import com.super_rabbit.wheel_picker.OnValueChangeListener;
import com.super_rabbit.wheel_picker.WheelPicker;
import com.evvelor.bp.R;
import com.evvelor.bpm.PickerAdaper.DiaAdapter;
import com.evvelor.pop2.PickerAdaper.PulseAdapter;
import com.evvelor.pop2.PickerAdaper.SysAdapter;

public class BPPicker extends PopupWindow {

    private View view;
    private Context mContext;
    TextView sys_content_tv, dia_content_tv, pulse_content_tv;
    boolean  flag1,flag2,flag3;
    TextView cancel_tv,confirm_tv;
    /**
     * These hold the current picks and change on every wheel move, so after cancel they hold
     * whatever was last scrolled.
     */
    public int sys,dia,pulse;
    WheelPicker pulseWheel,sysWheel,diaWheel;


    /**
     * Looks up every child view; it must run before the constructor touches any label or wheel.
     */
    private void findView(View view){
        sys_content_tv=view.findViewById(R.id.sys_content);
        dia_content_tv=view.findViewById(R.id.dia_content);
        pulse_content_tv=view.findViewById(R.id.pulse_content);
        cancel_tv=view.findViewById(R.id.cancel);
        confirm_tv=view.findViewById(R.id.confirm);
        sysWheel=view.findViewById(R.id.a1);
        diaWheel=view.findViewById(R.id.a2);
        pulseWheel=view.findViewById(R.id.a3);

    }

    private void initTitle(){
    }

    public BPPicker(Context context,View.OnClickListener itemsOnClick,String sysx,String diax,String pulsex){
        mContext=context;
        view= LayoutInflater.from(mContext).inflate(R.layout.pickbp_view,null);
        findView(view);
        initTitle();
        // Each value falls back to a default when parsing throws; a null or "abc" sysx, for
        // example, gives 125.
        try{
            sys=Integer.parseInt(sysx);
        }catch (Exception e){
            sys=125;
        }
        try{
            dia=Integer.parseInt(diax);
        }catch (Exception e){
            dia=75;
        }
        try{
            pulse=Integer.parseInt(pulsex);
        }catch (Exception e){
            pulse=80;
        }



        sys_content_tv.setText(sys+"");
        dia_content_tv.setText(dia+"");
        pulse_content_tv.setText(pulse+"");
        // The adapters receive the parsed values, the same numbers the labels show.
        sysWheel.setAdapter(new SysAdapter(sys));
        diaWheel.setAdapter(new DiaAdapter(dia));
        pulseWheel.setAdapter(new PulseAdapter(pulse));

        sysWheel.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(WheelPicker picker, String oldVal, String newVal) {
                sys_content_tv.setText(newVal);
                // Wheel values are parsed directly, so the wheel must offer only digit strings or
                // parseInt throws.
                sys=Integer.parseInt(newVal);

            }
        });


        diaWheel.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(WheelPicker picker, String oldVal, String newVal) {
                dia_content_tv.setText(newVal);
                dia=Integer.parseInt(newVal);
            }
        });
        pulseWheel.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(WheelPicker picker, String oldVal, String newVal) {
                pulse_content_tv.setText(newVal);
                pulse=Integer.parseInt(newVal);
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                dismiss();
                // The listener receives the cancel view itself, which lets it tell cancel apart
                // from confirm.
                itemsOnClick.onClick(v);
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is rejected while systolic is not above diastolic, for example 80 over
                // 90 or 100 over 100. A hint toast is shown, any failure while showing it is
                // ignored, and the popup stays open without calling the listener.
                if(sys<=dia){
                    try {
                        String sys_dia_hint = mContext.getResources().getString(R.string.sys_dia_hint);
                        Toast.makeText(mContext, sys_dia_hint, Toast.LENGTH_SHORT).show();
                    }catch (Exception e){
                    }
                    return;
                }
                dismiss();
                itemsOnClick.onClick(v);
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
        // The full-screen window gets a translucent black ARGB background behind the layout.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);


    }
}
