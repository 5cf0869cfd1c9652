/*
 * Binds the axis layout, which has no ID-bearing child views, so the binding holds only its
 * LinearLayout root. inflate builds the tree and bind wraps it after a null check.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpAxisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BpAxisBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpAxisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpAxisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.bp_axis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpAxisBinding bind(@NonNull View rootView) {
    // A null root is rejected here; without this check the cast would succeed and leave the
    // binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new BpAxisBinding((LinearLayout) rootView);
  }
}
