/*
 * Binds the two id-bearing views of the bpw_dialog_bind layout, an ImageView and a TextView,
 * beneath a RelativeLayout root. inflate hands its fresh root to bind, which looks up both ids in
 * order. bind throws a NullPointerException with the first missing id's resource name, so callers
 * never receive a binding with a null view.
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

public final class BpwDialogBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBpwState;

  @NonNull
  public final TextView tvBpwState;

  private BpwDialogBindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBpwState,
      @NonNull TextView tvBpwState) {
    this.rootView = rootView;
    this.ivBpwState = ivBpwState;
    this.tvBpwState = tvBpwState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwDialogBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwDialogBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.bpw_dialog_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwDialogBindBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_bpw_state;
      ImageView ivBpwState = rootView.findViewById(id);
      if (ivBpwState == null) {
        break missingId;
      }

      id = R.id.tv_bpw_state;
      TextView tvBpwState = rootView.findViewById(id);
      if (tvBpwState == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root passed to bind to be
      // a RelativeLayout.
      return new BpwDialogBindBinding((RelativeLayout) rootView, ivBpwState, tvBpwState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
