/*
 * Shows a non-cancellable update prompt filled from the shared O2Constant.serverBean, listing the
 * installed version, the new version and a release note, with an OK and a cancel button. Either
 * button first tells the optional listener, through onClickOK or onClickNO, and then dismisses the
 * dialog.
 */
package com.evvelor.lib.jalrelia.widget;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.application.O2Constant;

public class UpdateVersionDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R2.id.dialog_title)
    public TextView tv_title;
    @BindView(R2.id.tv_message)
    public TextView tv_message;
    @BindView(R2.id.tv_cur_version)
    public TextView tvCurVersion;
    @BindView(R2.id.tv_reality_version)
    public TextView tvNewVersion;
    @BindView(R2.id.btn_cancel)
    public Button btn_cancel;
    @BindView(R2.id.btn_ok)
    public Button btn_ok;
    /**
     * Placeholder shown after the current-version label when the installed version cannot be read.
     */
    String curVersion = " ";

    public interface OnClickOKListener {
        void onClickOK();

        void onClickNO();
    }

    OnClickOKListener onClickOKListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_update, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }


    private void initViews() {
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        // serverBean must be set before the dialog is shown. A flag of "0" relabels cancel as
        // Exit, but the button still reports onClickNO.
        if (O2Constant.serverBean.getFlag().equals("0")) {
            btn_cancel.setText("Exit");
        }
        // A failed lookup is only logged, and the blank placeholder is kept.
        try {
            curVersion = getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCurVersion.setText(getString(R.string.cur_version) + curVersion);
        tvNewVersion.setText(getString(R.string.new_version) + O2Constant.serverBean.getVersion());
        tv_message.setText(O2Constant.serverBean.getNote() + "");
        // Non-cancellable, so back press and outside taps do nothing and the user must pick a
        // button.
        setCancelable(false);
    }

    private String getVersionName() throws Exception {
        // Needs the fragment to be attached, since the package manager and package name come from
        // its activity.
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        return packInfo.versionName;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // Unlike MeasuringDialog, the listener runs here before the dismiss.
            if (onClickOKListener != null)
                onClickOKListener.onClickOK();
            dismiss();
        } else if (v.getId() == R.id.btn_cancel) {
            if (onClickOKListener != null)
                onClickOKListener.onClickNO();
            dismiss();
        }
    }


    public void setOnClickOKListener(OnClickOKListener onClickOKListener) {
        this.onClickOKListener = onClickOKListener;
    }
}
