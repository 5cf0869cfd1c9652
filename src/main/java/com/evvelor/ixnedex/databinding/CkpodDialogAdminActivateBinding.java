/*
 * Binds the admin activation dialog layout, rooted at a FrameLayout, to its title, its text entry
 * field and two buttons. inflate turns the layout resource into views and passes the root to bind.
 * bind resolves the four children in order, and any absent one ends the labeled block, so its
 * resource name goes into a NullPointerException. A binding therefore exists only when every child
 * was found.
 */
package com.evvelor.ixnedex.databinding;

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

import com.evvelor.ixnedex.R;

public final class CkpodDialogAdminActivateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etDialogAdminActivateHint;

  @NonNull
  public final Button tvBtnCancel;

  @NonNull
  public final Button tvBtnConfirm;

  @NonNull
  public final TextView tvDialogAdminActivateTitle;

  private CkpodDialogAdminActivateBinding(@NonNull FrameLayout rootView,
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
  public static CkpodDialogAdminActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodDialogAdminActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a false flag uses parent only for layout params; the view is added to parent
    // below only when asked, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.ckpod_dialog_admin_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodDialogAdminActivateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: with the entry field and the cancel button present but the confirm button absent,
    // id is tv_btn_confirm at the break. The title lookup never runs, and the message carries
    // tv_btn_confirm's resource name.
    missingId: {
      id = R.id.et_dialog_admin_activate_hint;
      EditText etDialogAdminActivateHint = rootView.findViewById(id);
      if (etDialogAdminActivateHint == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      // The declared types are checked only by the assignment, so a view with this id that is not
      // a Button throws ClassCastException instead of reaching the missing-view path.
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

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new CkpodDialogAdminActivateBinding((FrameLayout) rootView, etDialogAdminActivateHint,
          tvBtnCancel, tvBtnConfirm, tvDialogAdminActivateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
