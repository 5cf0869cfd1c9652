/*
 * Shows a frameless floating dialog with an editable field prefilled from the note given to
 * newInstance, plus OK and Cancel buttons. The note travels in the fragment's arguments Bundle, is
 * read in onCreate and written into the field once views are bound in onCreateView. OK posts the
 * field's current text as a CommandEvent on the default EventBus and closes the dialog; Cancel
 * only closes it.
 */
package com.evvelor.lib.jalrelia.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.eventbusevent.CommandEvent;

import org.greenrobot.eventbus.EventBus;

public class CommandDialog extends DialogFragment implements View.OnClickListener {

    private static final String NOTE = "note";

    @BindView(R2.id.mCommand)
    EditText mCommand;
    @BindView(R2.id.btn_ok)
    Button btn_ok;
    @BindView(R2.id.btn_cancel)
    Button btn_cancel;

    private String note;

    /**
     * Keeping the note in the arguments rather than a field lets the framework restore it when the
     * fragment is recreated.
     */
    public static CommandDialog newInstance(String note) {
        CommandDialog dialog = new CommandDialog();
        Bundle bundle = new Bundle();
        bundle.putString(NOTE, note);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Arguments are null when the no-arg constructor is used directly, leaving note null.
        if (getArguments() != null) {
            note = getArguments().getString(NOTE);
        }
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FloatDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_command, null);
        // Binding must come before initViews, because the annotated views stay unset until this
        // call fills them.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        mCommand.setText(note);
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            // The text is sent as typed, including an empty string.
            String command = mCommand.getText().toString();
            EventBus.getDefault().post(new CommandEvent(command));
            dismiss();
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    }
}
