/*
 * Binds the main screen's layout to its pager and bottom navigation view. The root also serves as
 * the container field. inflate creates the tree, optionally adds it to a parent, and hands it to
 * bind. bind runs the child lookups in order and stops at the first absent id, whose resource name
 * goes into a NullPointerException, so a returned binding holds only non-null views.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evvelor.checkpod.widget.MyViewPager;
import com.evvelor.ixnedex.R;

public final class CkpodActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MyViewPager fragmentHost;

  @NonNull
  public final BottomNavigationView navView;

  private CkpodActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull MyViewPager fragmentHost,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentHost = fragmentHost;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CkpodActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because the flag passed is false; attaching
    // happens below, and asking for it with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.ckpod_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // container is the root itself rather than a child lookup. It needs no id check, and it is
      // always the same object that getRoot() returns. A root that is not a LinearLayout throws
      // ClassCastException before any lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      // If both the pager and the navigation view are absent, only fragment_host is reported,
      // because this lookup runs first.
      id = R.id.fragment_host;
      MyViewPager fragmentHost = rootView.findViewById(id);
      if (fragmentHost == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new CkpodActivityMainBinding((LinearLayout) rootView, container, fragmentHost,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
