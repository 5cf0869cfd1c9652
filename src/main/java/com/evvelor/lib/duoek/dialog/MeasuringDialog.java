/*
 * DialogFragment that shows a measuring layout with no title bar and a single OK button.
 * onCreateView inflates the layout, binds it through ButterKnife, then attaches the OK listener.
 * Tapping OK dismisses the dialog first and then notifies the optional OnClickOKListener set
 * through setOnClickOKListener.
 */
package com.evvelor.lib.duoek.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.lib.duoek.R;

public class MeasuringDialog extends DialogFragment implements View.OnClickListener{

    @BindView(R.id.btn_ok)
    public Button btn_ok;
    OnClickOKListener onClickOKListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout parameters from XML are not
        // applied.
        View dialogView = inflater.inflate(R.layout.duoek_dialog_measuring, null);
        // The no-title feature has to be requested before the dialog's content is set.
        // DialogFragment sets that content after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, dialogView);
        initViews();
        return dialogView;
    }

    private void initViews() {
        btn_ok.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            this.dismiss();
            // With no listener registered, tapping OK only dismisses the dialog.
            if (onClickOKListener != null)
                onClickOKListener.onClickOK();
        }
    }

    public interface OnClickOKListener {
        public void onClickOK();
    }

    public void setOnClickOKListener(OnClickOKListener onClickOKListener) {
        this.onClickOKListener = onClickOKListener;
    }

}
