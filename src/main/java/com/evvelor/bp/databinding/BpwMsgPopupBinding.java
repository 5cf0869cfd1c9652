/*
 * Holds typed references to the bpw_msg_popup layout: a FrameLayout root, one ConstraintLayout,
 * one LinearLayout and four TextViews. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id and calls the private constructor only when all six
 * are found. A caller therefore gets either an object whose fields are all non-null or an
 * exception.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpwMsgPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogMsgBtnCancel;

  @NonNull
  public final TextView tvDialogMsgBtnConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private BpwMsgPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull TextView tvDialogMsg, @NonNull TextView tvDialogMsgBtnCancel,
      @NonNull TextView tvDialogMsgBtnConfirm, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogMsgBtnCancel = tvDialogMsgBtnCancel;
    this.tvDialogMsgBtnConfirm = tvDialogMsgBtnConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwMsgPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwMsgPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's LayoutParams without attaching. Attaching
    // separately keeps the returned view the layout's own root, so bind never receives the parent.
    View root = inflater.inflate(R.layout.bpw_msg_popup, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwMsgPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so id holds the first id not
    // found. Lookups run in the order written, so a layout missing both tv_dialog_msg and
    // tv_dialog_title reports tv_dialog_msg.
    missingId: {
      id = R.id.linearLayout;
      ConstraintLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = rootView.findViewById(id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg_btn_cancel;
      TextView tvDialogMsgBtnCancel = rootView.findViewById(id);
      if (tvDialogMsgBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg_btn_confirm;
      TextView tvDialogMsgBtnConfirm = rootView.findViewById(id);
      if (tvDialogMsgBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a FrameLayout, even when every
      // child was found.
      return new BpwMsgPopupBinding((FrameLayout) rootView, linearLayout, linearLayout2, tvDialogMsg,
          tvDialogMsgBtnCancel, tvDialogMsgBtnConfirm, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
