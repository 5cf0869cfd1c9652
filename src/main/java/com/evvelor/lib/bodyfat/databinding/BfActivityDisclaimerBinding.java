/*
 * Inflates the disclaimer layout, or wraps a view already inflated from it, and returns one object
 * holding typed references to the root, the back area and the toolbar. Both inflate overloads end
 * in bind, which checks each required id before the private constructor runs, so a returned
 * instance never holds a null view.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;

public final class BfActivityDisclaimerBinding implements ViewBinding {
  /**
   * The layout's top view, kept for getRoot. The cast in bind requires it to be a LinearLayout, or
   * a ClassCastException is thrown there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final RelativeLayout toolbar;

  private BfActivityDisclaimerBinding(@NonNull LinearLayout rootView,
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
  public static BfActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true LayoutInflater returns the parent instead
    // of the inflated view, and bind would then search the wrong tree. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.bf_activity_disclaimer, parent, false);
    // attachToParent set to true needs a non-null parent, since addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfActivityDisclaimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id".
    int id;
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

      return new BfActivityDisclaimerBinding((LinearLayout) rootView, linHelpBack, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
