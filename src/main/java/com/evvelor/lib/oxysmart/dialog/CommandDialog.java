/*
 * A frameless dialog fragment shows an edit field filled with the note from its arguments. OK
 * posts the field's text on the default EventBus and closes the dialog, and cancel only closes it.
 * Nothing is returned to the caller directly, so the code that stores the note must subscribe to
 * CommandEvent.
 */
package com.evvelor.lib.oxysmart.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.evvelor.lib.oxysmart.R;
import com.evvelor.lib.oxysmart.eventbus.CommandEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits a record's note. OK posts the typed text as a CommandEvent; cancel just closes.
 */
public class CommandDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Key of the note in the arguments bundle.
     */
    private static final String NOTE = "note";

    private EditText mCommand;
    private String note;

    /**
     * The note goes in the arguments bundle so the framework restores it when the fragment is
     * recreated.
     */
    public static CommandDialog newInstance(String note) {
        CommandDialog dialog = new CommandDialog();
        Bundle bundle = new Bundle();
        bundle.putString(NOTE, note);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog built without newInstance has no arguments, so note stays null and the field
        // shows empty.
        if (getArguments() != null) {
            note = getArguments().getString(NOTE);
        }
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FloatDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_command, container, false);
        mCommand = view.findViewById(R.id.mCommand);
        // The argument text is set each time the view is built.
        mCommand.setText(note);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            // The text is posted as typed, blank included, and the dialog is then dismissed
            // whatever the subscribers do.
            EventBus.getDefault().post(new CommandEvent(mCommand.getText().toString()));
            dismiss();
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    }
}
