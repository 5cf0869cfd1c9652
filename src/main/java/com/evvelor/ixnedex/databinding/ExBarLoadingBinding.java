/*
 * Wraps the ex_bar_loading layout, whose root is a RelativeLayout, and exposes its progress bar as
 * a typed field. Both inflate methods inflate the layout and then hand the view to bind, which
 * callers can also use on a view they inflated themselves. bind looks the progress bar up by id
 * and either builds the binding or throws a NullPointerException that names the missing id.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class ExBarLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar exProgressBar;

  private ExBarLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar exProgressBar) {
    this.rootView = rootView;
    this.exProgressBar = exProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExBarLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExBarLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand below, so the returned root
    // is always the layout's own root and not parent. Passing attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.ex_bar_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExBarLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block past the return and reaches the error path,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.ex_progress_bar;
      ProgressBar exProgressBar = rootView.findViewById(id);
      if (exProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ExBarLoadingBinding((RelativeLayout) rootView, exProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
