/*
 * Bottom-anchored, full-width dialog fragment for editing a note. onCreateView prefills the text
 * from OcrActivity's initial note. Once the dialog shows, it widens the window and raises the soft
 * keyboard 100 ms later. Confirm passes the trimmed text to the listener set through
 * setOnSendingListener without dismissing, while cancel only dismisses.
 */
package com.evvelor.bpm.nonblue;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evvelor.bp.R;

public class NoteEditDialog extends DialogFragment {
    Context mContext;
    private View mLayout;
    NoteInterface listener;
    private EditText et_content;
    /**
     * The handler is created with the fragment, so its delayed tasks run on the looper of the
     * thread that constructed it.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate because it must be set before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_edit);
    }

    /**
     * Focuses the field, then asks the input method to show the keyboard for it; SHOW_IMPLICIT
     * marks the request as not made explicitly by the user.
     */
    public void showInput(Context context, final EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mLayout = inflater.inflate(R.layout.pop_send_comment, container);
        et_content = mLayout.findViewById(R.id.et_content);
        et_content.setText(OcrActivity.Companion.getInitNote());
        TextView btn_confirm = mLayout.findViewById(R.id.confirm);
        TextView btn_cancel = mLayout.findViewById(R.id.cancel);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The width is widened to match the parent when the dialog appears, and the
                // keyboard request is posted 100 ms after that.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showInput(mContext,et_content);
                    }
                },100);

            }
        });
        getDialog().setCancelable(true);
        // Back can cancel the dialog, but touches outside it do not.
        getDialog().setCanceledOnTouchOutside(false);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing, and the dialog stays open either
                // way. Leading and trailing whitespace is stripped from the text.
                if(listener!=null){
                    listener.operate(et_content.getText().toString().trim());
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mLayout;
    }

    public void setOnSendingListener(NoteInterface listener) {
        this.listener = listener;
    }
}
