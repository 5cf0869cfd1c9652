/*
 * Binds the ckpod_hr_marker_view layout, whose root must be a RelativeLayout, to a typed reference
 * for its one required TextView. inflate builds the layout and passes the root to bind, which
 * looks up tvPrContent. bind either returns the binding or throws a NullPointerException naming
 * the missing ID.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class CkpodHrMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPrContent;

  private CkpodHrMarkerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPrContent) {
    this.rootView = rootView;
    this.tvPrContent = tvPrContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CkpodHrMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the returned view is the layout's own root; parent must be
   * non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static CkpodHrMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ckpod_hr_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodHrMarkerViewBinding bind(@NonNull View rootView) {
    // With a single lookup, the error path runs exactly when tvPrContent is absent, and id still
    // holds R.id.tvPrContent for the message.
    int id;
    missingId: {
      id = R.id.tvPrContent;
      TextView tvPrContent = rootView.findViewById(id);
      if (tvPrContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, as getRoot's
      // return type requires.
      return new CkpodHrMarkerViewBinding((RelativeLayout) rootView, tvPrContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
