/*
 * Wraps a loading layout whose root is a RelativeLayout holding a single progress bar, and gives
 * callers direct access to that bar. inflate builds the layout and passes it to bind. bind fails
 * with a NullPointerException naming bp_progress_bar if that view is absent.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BeLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar bpProgressBar;

  private BeLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar bpProgressBar) {
    this.rootView = rootView;
    this.bpProgressBar = bpProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. With attachToParent true, it must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.be_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeLoadingBinding bind(@NonNull View rootView) {
    int id;
    // One lookup, but the same labeled-break pattern routes a missing bar to the named-id
    // exception.
    missingId: {
      id = R.id.bp_progress_bar;
      ProgressBar bpProgressBar = rootView.findViewById(id);
      if (bpProgressBar == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's top view is not a RelativeLayout.
      return new BeLoadingBinding((RelativeLayout) rootView, bpProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
