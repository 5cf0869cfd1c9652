/*
 * Binds the loading dialog layout, whose RelativeLayout root holds an image view and a text view.
 * The root doubles as the rlProgressIndicator field. inflate builds the tree and hands it to bind.
 * bind checks the two children by id, breaking out of its labeled block at the first one absent,
 * so that view's resource name is put into a NullPointerException. No binding is created with a
 * null field.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class CkpodDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogLoadingIndicator;

  @NonNull
  public final RelativeLayout rlProgressIndicator;

  @NonNull
  public final TextView tvDialogLoadingIndicator;

  private CkpodDialogLoadingBinding(@NonNull RelativeLayout rootView,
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
  public static CkpodDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attachment out of inflation; the addView below runs only when asked,
    // and with a null parent it throws a NullPointerException.
    View root = inflater.inflate(R.layout.ckpod_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodDialogLoadingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_dialog_loading_indicator;
      ImageView ivDialogLoadingIndicator = rootView.findViewById(id);
      if (ivDialogLoadingIndicator == null) {
        break missingId;
      }

      // rlProgressIndicator is the root itself, assigned between two lookups without touching id.
      // It is always the same object as getRoot() and never triggers the missing-view path, but
      // the cast throws ClassCastException for a non-RelativeLayout root.
      RelativeLayout rlProgressIndicator = (RelativeLayout) rootView;

      // If this lookup fails, id has already moved from iv_dialog_loading_indicator to
      // tv_dialog_loading_indicator, so the message names the text view.
      id = R.id.tv_dialog_loading_indicator;
      TextView tvDialogLoadingIndicator = rootView.findViewById(id);
      if (tvDialogLoadingIndicator == null) {
        break missingId;
      }

      return new CkpodDialogLoadingBinding((RelativeLayout) rootView, ivDialogLoadingIndicator,
          rlProgressIndicator, tvDialogLoadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
