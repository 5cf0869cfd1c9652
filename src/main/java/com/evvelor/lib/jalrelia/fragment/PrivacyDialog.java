/*
 * Dialog that asks the user to tick two consent boxes before agreeing, and reports the choice to
 * the host as true for agree and false for cancel. onAttach requires the host to implement
 * OnAgreeClickedListener. onCreateView binds the views and wires the checkboxes and buttons. The
 * agree button is enabled only while both boxes are checked.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;

public class PrivacyDialog extends DialogFragment {
    @BindView(R2.id.check_1)
    CheckBox check1;
    @BindView(R2.id.check_2)
    CheckBox check2;
    @BindView(R2.id.action_cancel)
    Button actionCancel;
    @BindView(R2.id.action_agree)
    Button actionAgree;
    @BindView(R2.id.agree_text_1)
    TextView agreeText1;
    @BindView(R2.id.agree_text_2)
    TextView agreeText2;
    private View view;
    /**
     * These mirror each checkbox's state so that either listener can test both.
     */
    private boolean checkOne = false;
    private boolean checkTwo = false;
    private OnAgreeClickedListener listener;


    public PrivacyDialog() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.dialog_privacy, container, false);
        ButterKnife.bind(this, view);
        setCheckListener();
        // Lets links inside the agreement texts respond to taps.
        agreeText1.setMovementMethod(LinkMovementMethod.getInstance());
        agreeText2.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built: no title bar, a light dialog
        // theme, and minimum width.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);

    }

    private void setCheckListener() {

        // Enables agree with a light blue background only when both flags are true; otherwise it
        // disables the button and greys it. Until a box changes, the button keeps whatever state
        // the layout gives it.
        check1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checkOne = isChecked;
            if (checkOne && checkTwo) {
                actionAgree.setEnabled(true);
                actionAgree.setBackgroundColor(getResources().getColor(R.color.light_blue));
            } else {
                actionAgree.setEnabled(false);
                actionAgree.setBackgroundColor(getResources().getColor(R.color.grey));
            }
        });


        check2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checkTwo = isChecked;
            if (checkOne && checkTwo) {
                actionAgree.setEnabled(true);
                actionAgree.setBackgroundColor(getResources().getColor(R.color.light_blue));
            } else {
                actionAgree.setEnabled(false);
                actionAgree.setBackgroundColor(getResources().getColor(R.color.grey));
            }
        });

        // Cancel reports false and agree reports true. Neither button dismisses the dialog here,
        // so the host decides what happens next.
        actionCancel.setOnClickListener(view -> listener.onAgreeClicked(false));

        actionAgree.setOnClickListener(view -> listener.onAgreeClicked(true));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach with a RuntimeException.
        if (context instanceof OnAgreeClickedListener) {
            listener = (OnAgreeClickedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    public interface OnAgreeClickedListener {
        void onAgreeClicked(boolean agreed);
    }
}
