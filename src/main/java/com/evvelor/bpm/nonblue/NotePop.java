/*
 * Full-screen popup holding one note field. The constructor inflates the layout, asks for the soft
 * keyboard at once and again 100 ms later, then wires cancel and confirm. Both buttons dismiss the
 * popup and pass the tapped view to the caller's listener. Only confirm first copies the typed
 * text into the public note field.
 */
package com.evvelor.bpm.nonblue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvelor.bp.R;

public class NotePop extends PopupWindow {


    private View view;
    private Context mContext;
    TextView dia_title_tv;
    TextView sys_title_tv,pulse_title_tv;
    EditText note_et;
    boolean  flag1,flag2,flag3;
    TextView cancel_tv,confirm_tv;
    /**
     * Stays null until confirm is tapped; cancel leaves it unchanged.
     */
    public String note;
    Handler handler = new Handler();


    private void findView(View view){
        cancel_tv=view.findViewById(R.id.cancel);
        confirm_tv=view.findViewById(R.id.confirm);
        note_et=view.findViewById(R.id.note);

    }



    public void showInput(Context context, final EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    public NotePop(Context context, View.OnClickListener itemsOnClick){
        view= LayoutInflater.from(context).inflate(R.layout.note_view,null);
        findView(view);
        // The first request runs inside the constructor. The posted repeat runs 100 ms later on
        // the handler's looper, after the constructor has returned.
        showInput(context,note_et);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInput(context,note_et);
            }
        },100);

        cancel_tv.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                dismiss();
                itemsOnClick.onClick(v);
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // note is assigned before the listener runs, so the listener can read the
                // confirmed text; the text is not trimmed.
                note=note_et.getText().toString();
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
        // Translucent black ARGB background behind the full-screen content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);


    }
}
