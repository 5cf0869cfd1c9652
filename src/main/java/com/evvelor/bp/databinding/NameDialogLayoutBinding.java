/*
 * Binds the name_dialog_layout layout, a LinearLayout root holding a ListView and an
 * EmojiExcludeEditText input, to typed fields. Callers either inflate it or bind an existing root.
 * bind looks up be_name_history_list and then name_text_input, and throws with the first one
 * missing.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bp.widget.EmojiExcludeEditText;

public final class NameDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView beNameHistoryList;

  /**
   * Declared as EmojiExcludeEditText rather than a plain EditText, so bind fails with
   * ClassCastException if the layout uses another class for name_text_input.
   */
  @NonNull
  public final EmojiExcludeEditText nameTextInput;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private NameDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView beNameHistoryList, @NonNull EmojiExcludeEditText nameTextInput) {
    this.rootView = rootView;
    this.beNameHistoryList = beNameHistoryList;
    this.nameTextInput = nameTextInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the return value is the LinearLayout root; attachToParent with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.name_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.be_name_history_list;
      ListView beNameHistoryList = rootView.findViewById(id);
      if (beNameHistoryList == null) {
        break missingId;
      }

      id = R.id.name_text_input;
      EmojiExcludeEditText nameTextInput = rootView.findViewById(id);
      if (nameTextInput == null) {
        break missingId;
      }

      return new NameDialogLayoutBinding((LinearLayout) rootView, beNameHistoryList, nameTextInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
