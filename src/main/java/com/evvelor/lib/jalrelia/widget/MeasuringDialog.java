/*
 * Shows a title-less dialog fragment with a single OK button whose views ButterKnife binds after
 * inflation. Pressing OK dismisses the dialog and then notifies an optional listener registered
 * through setOnClickOKListener.
 */
package com.evvelor.lib.jalrelia.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;

public class MeasuringDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R2.id.btn_ok)
    public Button btn_ok;

    public interface OnClickOKListener {
        void onClickOK();
    }

    OnClickOKListener onClickOKListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_measuring, null);
        // The no-title feature has to be requested before content is set on the dialog's window,
        // and DialogFragment sets that content only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Binding must come before initViews, because btn_ok stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }


    private void initViews() {
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // The dialog is dismissed before the listener runs. With no listener registered, the
            // click just closes it.
            dismiss();
            if (onClickOKListener != null)
                onClickOKListener.onClickOK();
        }
    }


    public void setOnClickOKListener(OnClickOKListener onClickOKListener) {
        this.onClickOKListener = onClickOKListener;
    }
}
