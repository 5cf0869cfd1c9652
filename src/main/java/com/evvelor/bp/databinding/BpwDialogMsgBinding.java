/*
 * Holds typed references to the message dialog layout's views: a title, a message, cancel and
 * confirm text views and two containers, all under a FrameLayout root. inflate turns
 * R.layout.bpw_dialog_msg into a view tree and delegates to bind. bind resolves six required views
 * by ID in a fixed order and builds the immutable binding only when all of them exist.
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

/**
 * Fields are final and set once in the private constructor, so instances come only from inflate or
 * bind and never hold a null view.
 */
public final class BpwDialogMsgBinding implements ViewBinding {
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

  private BpwDialogMsgBinding(@NonNull FrameLayout rootView,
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
  public static BpwDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwDialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Attaching happens in the next step
    // so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.bpw_dialog_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwDialogMsgBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The found view is cast to the local's declared type, so the view with ID linearLayout must
      // be a ConstraintLayout or this line throws ClassCastException.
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

      // Every lookup has succeeded at this point. The root itself is cast to FrameLayout, so the
      // layout's top element must be one.
      return new BpwDialogMsgBinding((FrameLayout) rootView, linearLayout, linearLayout2,
          tvDialogMsg, tvDialogMsgBtnCancel, tvDialogMsgBtnConfirm, tvDialogTitle);
    }
    // id still holds the last ID tried, for example tv_dialog_msg_btn_confirm if only that view is
    // absent, and the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
