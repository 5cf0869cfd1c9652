/*
 * Wraps the bf_dialog_admin_activate layout, a FrameLayout root with a title TextView, an EditText
 * and two Buttons for cancel and confirm. inflate builds the view tree, then bind looks up the
 * four children in a fixed order. It constructs the object only when each one is found, so code
 * holding this binding can attach listeners to both buttons and read the EditText without null
 * checks.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;

public final class BfDialogAdminActivateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etDialogAdminActivateHint;

  /**
   * The layout element with ID tv_btn_cancel must be a Button or a subclass, since bind assigns
   * the findViewById result to this type and any other class throws ClassCastException.
   */
  @NonNull
  public final Button tvBtnCancel;

  @NonNull
  public final Button tvBtnConfirm;

  @NonNull
  public final TextView tvDialogAdminActivateTitle;

  private BfDialogAdminActivateBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etDialogAdminActivateHint, @NonNull Button tvBtnCancel,
      @NonNull Button tvBtnConfirm, @NonNull TextView tvDialogAdminActivateTitle) {
    this.rootView = rootView;
    this.etDialogAdminActivateHint = etDialogAdminActivateHint;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvDialogAdminActivateTitle = tvDialogAdminActivateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDialogAdminActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfDialogAdminActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added as the last child of parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.bf_dialog_admin_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDialogAdminActivateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If both buttons are missing, the message names tv_btn_cancel,
    // the first one tried, and tv_btn_confirm is never searched.
    missingId: {
      id = R.id.et_dialog_admin_activate_hint;
      EditText etDialogAdminActivateHint = rootView.findViewById(id);
      if (etDialogAdminActivateHint == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      Button tvBtnCancel = rootView.findViewById(id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      Button tvBtnConfirm = rootView.findViewById(id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_admin_activate_title;
      TextView tvDialogAdminActivateTitle = rootView.findViewById(id);
      if (tvDialogAdminActivateTitle == null) {
        break missingId;
      }

      return new BfDialogAdminActivateBinding((FrameLayout) rootView, etDialogAdminActivateHint,
          tvBtnCancel, tvBtnConfirm, tvDialogAdminActivateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
