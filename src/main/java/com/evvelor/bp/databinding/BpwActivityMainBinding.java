/*
 * Wraps a view tree inflated from R.layout.bpw_activity_main, whose ConstraintLayout root holds
 * the two views exposed as fields. inflate builds the tree and then calls bind, which looks up
 * both ids in order and constructs the binding only when both exist; otherwise it throws, naming
 * the first missing id.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evvelor.bp.R;
import com.evvelor.bp.widget.MyViewPager;

public final class BpwActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's MyViewPager, so the layout must use that class for this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyViewPager fragmentHost;

  @NonNull
  public final BottomNavigationView navView;

  private BpwActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyViewPager fragmentHost, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.fragmentHost = fragmentHost;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done separately, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bpw_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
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

      // Reached only after both lookups succeed; the root must itself be a ConstraintLayout, or
      // this cast throws.
      return new BpwActivityMainBinding((ConstraintLayout) rootView, fragmentHost, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
