/*
 * Binds the bt search dialog layout to typed view references. inflate builds the tree from
 * R.layout.bpw_dialog_bt_search and hands the root to bind. bind finds four required child views
 * by ID and stores them with the root in one immutable instance. Callers either inflate here or
 * pass an already inflated root to bind. In both cases a missing view stops construction with an
 * exception, so no field is ever left null.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpwDialogBtSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainerBtSearching;

  @NonNull
  public final ImageView ivWifiStartConfig;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvTitleBtSearching;

  private BpwDialogBtSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainerBtSearching, @NonNull ImageView ivWifiStartConfig,
      @NonNull TextView tvBtnCancel, @NonNull TextView tvTitleBtSearching) {
    this.rootView = rootView;
    this.clContainerBtSearching = clContainerBtSearching;
    this.ivWifiStartConfig = ivWifiStartConfig;
    this.tvBtnCancel = tvBtnCancel;
    this.tvTitleBtSearching = tvTitleBtSearching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwDialogBtSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwDialogBtSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout params and the
    // returned view is the layout root that bind expects. The attach below is done by hand and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bpw_dialog_bt_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwDialogBtSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_container_bt_searching;
      ConstraintLayout clContainerBtSearching = rootView.findViewById(id);
      if (clContainerBtSearching == null) {
        break missingId;
      }

      id = R.id.iv_wifi_start_config;
      ImageView ivWifiStartConfig = rootView.findViewById(id);
      if (ivWifiStartConfig == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = rootView.findViewById(id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_title_bt_searching;
      TextView tvTitleBtSearching = rootView.findViewById(id);
      if (tvTitleBtSearching == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new BpwDialogBtSearchBinding((ConstraintLayout) rootView, clContainerBtSearching,
          ivWifiStartConfig, tvBtnCancel, tvTitleBtSearching);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. For example, a
    // missing tv_btn_cancel puts its full resource name in the message, and the two views already
    // found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
