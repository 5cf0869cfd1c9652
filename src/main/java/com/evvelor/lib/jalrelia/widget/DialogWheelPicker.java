/*
 * The constructor builds the whole view in code: a vertical LinearLayout holds the WheelPicker
 * above a full-width OK button. The window is then placed at the bottom of the screen at full
 * width and content height. Both listeners may be null, and each one is checked only when its
 * event fires, not when the dialog is made.
 */
package com.evvelor.lib.jalrelia.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with one wheel of hardware versions "A" to "Z" and an OK button. Turning the
 * wheel reports the item to the select listener; OK reports the dialog and closes it.
 */
public class DialogWheelPicker extends Dialog {

    public interface ButtonOkClickListener {
        void onClick(DialogWheelPicker dialog);
    }

    public interface SelectItemListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public DialogWheelPicker(Context context, ButtonOkClickListener okListener, SelectItemListener selectItemListener) {
        super(context);
        // Called before setContentView, as the platform requires window features to be requested
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        WheelPicker picker = new WheelPicker(context);
        List<String> versions = new ArrayList<>();
        // Runs from A to Z inclusive, giving 26 items, so the position passed to the select
        // listener is 0 for A and 25 for Z.
        for (char c = 'A'; c <= 'Z'; c++) {
            versions.add(String.valueOf(c));
        }
        picker.setData(versions);
        picker.setOnItemSelectedListener((p, data, position) -> {
            if (selectItemListener != null) {
                selectItemListener.onItemSelected(p, data, position);
            }
        });
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (okListener != null) {
                // The dialog itself is passed, so the listener can read it before dismiss runs
                // right after.
                okListener.onClick(this);
            }
            dismiss();
        });
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
