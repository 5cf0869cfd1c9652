/*
 * Binds the disclaimer screen's layout to typed view references. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up
 * the back container and the toolbar by id and stores them in final fields. Every binding, from
 * either inflate overload or from an existing view, goes through bind, so a returned object never
 * holds a null field.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class CkpodActivityDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final RelativeLayout toolbar;

  private CkpodActivityDisclaimerBinding(@NonNull LinearLayout rootView,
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
  public static CkpodActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag lets the inflater build layout params from the parent
    // without adding the view; the addView below does that step only when asked, and a true flag
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.ckpod_activity_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodActivityDisclaimerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are absent, only lin_help_back is named in the
      // exception.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new CkpodActivityDisclaimerBinding((LinearLayout) rootView, linHelpBack, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
