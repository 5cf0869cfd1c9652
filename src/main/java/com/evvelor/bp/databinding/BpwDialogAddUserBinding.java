/*
 * Gives typed access to the three id-bearing views of the bpw_dialog_add_user layout: a name input
 * of the app's EmojiExcludeEditText class and two TextViews. Both inflate overloads end in bind,
 * which looks up each id under the root in order. It throws a NullPointerException naming the
 * first missing id, so a returned binding holds no null view, and the root must be a LinearLayout.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bp.widget.EmojiExcludeEditText;

public final class BpwDialogAddUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own EmojiExcludeEditText, so the layout must use that class under this id,
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EmojiExcludeEditText nameTextInput;

  @NonNull
  public final TextView tvAddUserBtnCancel;

  @NonNull
  public final TextView tvAddUserBtnConfirm;

  private BpwDialogAddUserBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiExcludeEditText nameTextInput, @NonNull TextView tvAddUserBtnCancel,
      @NonNull TextView tvAddUserBtnConfirm) {
    this.rootView = rootView;
    this.nameTextInput = nameTextInput;
    this.tvAddUserBtnCancel = tvAddUserBtnCancel;
    this.tvAddUserBtnConfirm = tvAddUserBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwDialogAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwDialogAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout root itself, which bind needs;
    // parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.bpw_dialog_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwDialogAddUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.name_text_input;
      EmojiExcludeEditText nameTextInput = rootView.findViewById(id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.tv_add_user_btn_cancel;
      TextView tvAddUserBtnCancel = rootView.findViewById(id);
      if (tvAddUserBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_add_user_btn_confirm;
      TextView tvAddUserBtnConfirm = rootView.findViewById(id);
      if (tvAddUserBtnConfirm == null) {
        break missingId;
      }

      // The root cast is the last check; a root of another class fails here with
      // ClassCastException, not the missing-view error.
      return new BpwDialogAddUserBinding((LinearLayout) rootView, nameTextInput, tvAddUserBtnCancel,
          tvAddUserBtnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
