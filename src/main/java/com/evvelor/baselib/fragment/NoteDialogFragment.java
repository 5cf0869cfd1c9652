/*
 * Dialog for editing a single note, with an optional list of suggested notes beneath the input.
 * Set the initial text with setNote and the suggestions with setDefaultNotes before the view is
 * created. onCreateView inflates the binding, and setView copies both values into the widgets.
 * Tapping a suggestion replaces the input text. The host activity must implement
 * OnNoteDialogListener, which onAttach checks, and the host receives the final text in onDetach
 * rather than through a button.
 */
package com.evvelor.baselib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.evvelor.baselib.R;
import com.evvelor.baselib.databinding.LibFragmentNoteDialogBinding;

import java.util.ArrayList;

public class NoteDialogFragment extends DialogFragment {
    private OnNoteDialogListener mListener;
    EditText tv_note;
    private String note;
    private ArrayList<String> notes = new ArrayList<>();
    ListView note_list;
    LibFragmentNoteDialogBinding bind;


    public NoteDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.lib_fragment_note_dialog, container, false);
        tv_note = bind.noteTextInput;
        note_list = bind.noteHintList;
        setView();
        return bind.getRoot();
    }

    private void setView() {
        tv_note.setText(note == null ? "" : note);
        // With a null or empty suggestion list no adapter is set, so the list stays empty and has
        // no click handler.
        if (notes != null && notes.size() != 0) {
            ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.string_list_simple, notes);
            note_list.setAdapter(adapter);
            note_list.setOnItemClickListener((parent, view, position, id) -> {
                // Replaces the input rather than appending to it; position indexes notes directly
                // because the adapter shows that same list.
                tv_note.setText(notes.get(position));
            });
        }

    }

    /**
     * Only read in onCreateView, so calling this after the view exists does not change the shown
     * text.
     */
    public void setNote(String content) {
        note = content;
    }

    /**
     * Keeps the list by reference; null is accepted because setView checks for it.
     */
    public void setDefaultNotes(ArrayList<String> contents) {
        notes = contents;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnNoteDialogListener) {
            mListener = (OnNoteDialogListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener != null) {
            // If the view was never created, reports the note given through setNote, or an empty
            // string when none was given.
            String s = tv_note != null ? tv_note.getText().toString() : (note == null ? "" : note);
            mListener.onNoteInput(s);
        }

        mListener = null;
    }

    /**
     * Must be implemented by the host activity; receives the entered note when the fragment detaches.
     */
    public interface OnNoteDialogListener {
        void onNoteInput(String note);
    }

    private void showToast(final int messageResId) {
        Toast.makeText(getActivity(), messageResId, Toast.LENGTH_SHORT).show();
    }

    private void showToast(final String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
