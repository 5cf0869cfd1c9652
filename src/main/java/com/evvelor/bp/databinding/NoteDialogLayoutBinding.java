/*
 * Binds the note_dialog_layout layout, a LinearLayout root holding a ListView and an EditText
 * input, to typed fields. It follows the same shape as NameDialogLayoutBinding, except that its
 * input is a plain EditText. bind looks up be_note_history_list and then note_text_input, and
 * throws with the first one absent.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class NoteDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView beNoteHistoryList;

  @NonNull
  public final EditText noteTextInput;

  private NoteDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView beNoteHistoryList, @NonNull EditText noteTextInput) {
    this.rootView = rootView;
    this.beNoteHistoryList = beNoteHistoryList;
    this.noteTextInput = noteTextInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the root's layout_* attributes
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.be_note_history_list;
      ListView beNoteHistoryList = rootView.findViewById(id);
      if (beNoteHistoryList == null) {
        break missingId;
      }

      id = R.id.note_text_input;
      EditText noteTextInput = rootView.findViewById(id);
      if (noteTextInput == null) {
        break missingId;
      }

      // Both views exist here; the root cast throws ClassCastException if the layout's outermost
      // view is not a LinearLayout.
      return new NoteDialogLayoutBinding((LinearLayout) rootView, beNoteHistoryList, noteTextInput);
    }
    // id still holds whichever of be_note_history_list or note_text_input failed first, and
    // getResourceName expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
