/*
 * Binds layout bp_toast_center, a LinearLayout root with one required TextView, to typed fields;
 * inflate builds the tree and bind checks that single id before constructing the instance.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpToastCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVbAlertTitle;

  private BpToastCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVbAlertTitle) {
    this.rootView = rootView;
    this.tvVbAlertTitle = tvVbAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bp_toast_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpToastCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_vb_alert_title;
      TextView tvVbAlertTitle = rootView.findViewById(id);
      if (tvVbAlertTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new BpToastCenterBinding((LinearLayout) rootView, tvVbAlertTitle);
    }
    // Only reachable when tv_vb_alert_title is absent, since it is the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
