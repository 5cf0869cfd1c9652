/*
 * Shows a bottom-anchored, full-width note editor prefilled from BpmOcrActivity and opens the soft
 * keyboard once the dialog appears. Confirm hands the trimmed text to the NoteInterface set
 * through setOnSendingListener and leaves the dialog open, while cancel only dismisses it. The
 * listener has to be set before the user taps confirm, because with a null listener the tap does
 * nothing.
 */
package com.evvelor.measure.b02;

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

import androidx.fragment.app.DialogFragment;

import com.evvelor.measure.R;

public class NoteEditDialog extends DialogFragment {

    private View mLayout;
    Context mContext;

    private EditText et_content;

    NoteInterface listener;
    /**
     * Handler() binds to the looper of the thread that builds the fragment, and it is used below
     * to delay the keyboard request.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run before the dialog is created, so it is called here rather than in
        // onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.dialog_edit);

    }

    public void showInput(Context ctx, EditText etView) {
        // Focus comes first because showSoftInput targets the focused view; SHOW_IMPLICIT marks
        // the request as not directly made by the user.
        etView.requestFocus();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(etView, InputMethodManager.SHOW_IMPLICIT);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mLayout = inflater.inflate(R.layout.b02_pop_send_comment, container);
        et_content = (EditText) mLayout.findViewById(R.id.et_content);
        et_content.setText(BpmOcrActivity.Companion.getInitNote());
        final TextView confirmView = (TextView) mLayout.findViewById(R.id.confirm);
        final TextView cancel = (TextView) mLayout.findViewById(R.id.cancel);
        final Window window = getDialog().getWindow();

        window.setGravity(Gravity.BOTTOM);

        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                // The width becomes MATCH_PARENT once the dialog is on screen, and the keyboard
                // request then waits a further 100 ms.
                WindowManager.LayoutParams params = window.getAttributes();

                params.width = WindowManager.LayoutParams.MATCH_PARENT;

                window.setAttributes(params);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showInput(mContext, et_content);
                    }
                }, 100);
            }

        });
        getDialog().setCancelable(true);
        // The back key cancels, but a touch outside does not, so a stray tap cannot throw away the
        // typed note.
        getDialog().setCanceledOnTouchOutside(false);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog stays open after confirm, so the listener decides whether to dismiss
                // it. Leading and trailing whitespace is dropped, so "  hi " arrives as "hi".
                if (listener != null)
                    listener.operate(et_content.getText().toString().trim());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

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
