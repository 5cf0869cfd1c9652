/*
 * Binds the wifi scan loading layout to typed fields for a loading image and a loading text. Its
 * RelativeLayout root also serves as the progress indicator container. inflate produces
 * R.layout.bpw_dialog_wifi_scan and hands the root to bind. Only the image and the text are looked
 * up by ID, and if either is missing an exception names it.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpwDialogWifiScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogLoadingIndicator;

  /**
   * Always the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rlProgressIndicator;

  @NonNull
  public final TextView tvDialogLoadingIndicator;

  private BpwDialogWifiScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogLoadingIndicator, @NonNull RelativeLayout rlProgressIndicator,
      @NonNull TextView tvDialogLoadingIndicator) {
    this.rootView = rootView;
    this.ivDialogLoadingIndicator = ivDialogLoadingIndicator;
    this.rlProgressIndicator = rlProgressIndicator;
    this.tvDialogLoadingIndicator = tvDialogLoadingIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwDialogWifiScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwDialogWifiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.bpw_dialog_wifi_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwDialogWifiScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_dialog_loading_indicator;
      ImageView ivDialogLoadingIndicator = rootView.findViewById(id);
      if (ivDialogLoadingIndicator == null) {
        break missingId;
      }

      // No lookup is done for this field because the root itself is used, so it cannot be missing
      // and never triggers the exception below.
      RelativeLayout rlProgressIndicator = (RelativeLayout) rootView;

      id = R.id.tv_dialog_loading_indicator;
      TextView tvDialogLoadingIndicator = rootView.findViewById(id);
      if (tvDialogLoadingIndicator == null) {
        break missingId;
      }

      return new BpwDialogWifiScanBinding((RelativeLayout) rootView, ivDialogLoadingIndicator,
          rlProgressIndicator, tvDialogLoadingIndicator);
    }
    // Only two IDs can appear here: iv_dialog_loading_indicator or tv_dialog_loading_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
