/*
 * Binds the admin activation dialog layout: a FrameLayout root holding an EditText, cancel and
 * confirm Buttons, and a title TextView. bind finds the four children by ID in declaration order
 * and stops at the first one that is absent, throwing NullPointerException with that view's
 * resource name. Both inflate overloads end in bind.
 */
package com.evvelor.bp.databinding;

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

import com.evvelor.bp.R;

public final class BpDialogAdminActivateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the other view fields, it is public and final and assigned once in the constructor.
   */
  @NonNull
  public final EditText etDialogAdminActivateHint;

  @NonNull
  public final Button tvBtnCancel;

  @NonNull
  public final Button tvBtnConfirm;

  @NonNull
  public final TextView tvDialogAdminActivateTitle;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded; no field is
   * ever null.
   */
  private BpDialogAdminActivateBinding(@NonNull FrameLayout rootView,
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
  public static BpDialogAdminActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpDialogAdminActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root reaches bind; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.bp_dialog_admin_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpDialogAdminActivateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order EditText, cancel, confirm, title. The first null breaks out with id
    // pointing at that view, so later views are not checked.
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

      // The root must be a FrameLayout; any other root type fails this cast.
      return new BpDialogAdminActivateBinding((FrameLayout) rootView, etDialogAdminActivateHint,
          tvBtnCancel, tvBtnConfirm, tvDialogAdminActivateTitle);
    }
    // Converts the last ID tried into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
