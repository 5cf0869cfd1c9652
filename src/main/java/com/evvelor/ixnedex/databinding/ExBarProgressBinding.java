/*
 * Binds the ex_bar_progress layout: a RelativeLayout root that holds a ProgressView and a title
 * TextView. The inflate overloads inflate the layout and delegate to bind, which resolves the two
 * children by id in a fixed order and either builds the binding or throws. The fields are final
 * and are set once in the private constructor, so a binding keeps the views it was created with.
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

import com.rey.material.widget.ProgressView;
import com.evvelor.ixnedex.R;

public final class ExBarProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressView exBarProgressPercent;

  @NonNull
  public final TextView exBarProgressTitle;

  private ExBarProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressView exBarProgressPercent, @NonNull TextView exBarProgressTitle) {
    this.rootView = rootView;
    this.exBarProgressPercent = exBarProgressPercent;
    this.exBarProgressTitle = exBarProgressTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExBarProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExBarProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params here, because attachToRoot is false. Attaching
    // happens in the next step, and only when asked.
    View root = inflater.inflate(R.layout.ex_bar_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExBarProgressBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in order and the first missing view ends the search. If both views are
    // absent, the message names ex_bar_progress_percent, because id never moves on to the title.
    missingId: {
      id = R.id.ex_bar_progress_percent;
      ProgressView exBarProgressPercent = rootView.findViewById(id);
      if (exBarProgressPercent == null) {
        break missingId;
      }

      id = R.id.ex_bar_progress_title;
      TextView exBarProgressTitle = rootView.findViewById(id);
      if (exBarProgressTitle == null) {
        break missingId;
      }

      return new ExBarProgressBinding((RelativeLayout) rootView, exBarProgressPercent,
          exBarProgressTitle);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
