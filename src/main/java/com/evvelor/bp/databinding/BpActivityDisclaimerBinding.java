/*
 * Wraps the disclaimer layout, whose root is a LinearLayout, and exposes its back control and
 * toolbar as typed fields. bind looks up each required child by ID in order and stops at the first
 * missing one. The inflate overloads only create the view tree and leave the lookups to bind.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpActivityDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final RelativeLayout toolbar;

  private BpActivityDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linHelpBack, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.linHelpBack = linHelpBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.bp_activity_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpActivityDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID it searched for, so the exception
    // names the first missing view; if only the toolbar is absent, id is R.id.toolbar.
    missingId: {
      id = R.id.lin_help_back;
      LinearLayout linHelpBack = rootView.findViewById(id);
      if (linHelpBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails with
      // ClassCastException.
      return new BpActivityDisclaimerBinding((LinearLayout) rootView, linHelpBack, toolbar);
    }
    // Converts the integer ID to its resource name so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
