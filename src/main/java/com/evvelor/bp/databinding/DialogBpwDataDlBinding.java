/*
 * Holds typed references to the dialog_bpw_data_dl layout: a FrameLayout root and four TextViews.
 * inflate builds the tree and bind resolves tv_del_rec_btn_cancel, tv_del_rec_btn_confirm,
 * tv_del_rec_msg and tv_dialog_admin_download_title in that order. The private constructor runs
 * only after all four are found. Every public field is therefore non-null and final, and getRoot
 * returns the bound FrameLayout.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class DialogBpwDataDlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDelRecBtnCancel;

  @NonNull
  public final TextView tvDelRecBtnConfirm;

  @NonNull
  public final TextView tvDelRecMsg;

  @NonNull
  public final TextView tvDialogAdminDownloadTitle;

  private DialogBpwDataDlBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDelRecBtnCancel, @NonNull TextView tvDelRecBtnConfirm,
      @NonNull TextView tvDelRecMsg, @NonNull TextView tvDialogAdminDownloadTitle) {
    this.rootView = rootView;
    this.tvDelRecBtnCancel = tvDelRecBtnCancel;
    this.tvDelRecBtnConfirm = tvDelRecBtnConfirm;
    this.tvDelRecMsg = tvDelRecMsg;
    this.tvDialogAdminDownloadTitle = tvDialogAdminDownloadTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBpwDataDlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams, and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBpwDataDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its LayoutParams type to the root. Passing false keeps the returned
    // view the root so bind searches the right tree.
    View root = inflater.inflate(R.layout.dialog_bpw_data_dl, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBpwDataDlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this labeled block early with id set to that lookup's id. For
    // example, if only tv_del_rec_msg is absent, the two button lookups succeed and the third
    // break reports tv_del_rec_msg. The title is never searched.
    missingId: {
      id = R.id.tv_del_rec_btn_cancel;
      TextView tvDelRecBtnCancel = rootView.findViewById(id);
      if (tvDelRecBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_del_rec_btn_confirm;
      TextView tvDelRecBtnConfirm = rootView.findViewById(id);
      if (tvDelRecBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_del_rec_msg;
      TextView tvDelRecMsg = rootView.findViewById(id);
      if (tvDelRecMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_admin_download_title;
      TextView tvDialogAdminDownloadTitle = rootView.findViewById(id);
      if (tvDialogAdminDownloadTitle == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of another type throws ClassCastException even when
      // all four children exist.
      return new DialogBpwDataDlBinding((FrameLayout) rootView, tvDelRecBtnCancel,
          tvDelRecBtnConfirm, tvDelRecMsg, tvDialogAdminDownloadTitle);
    }
    // Turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
