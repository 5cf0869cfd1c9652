/*
 * Builds one holder of typed references to the home layout's root, its pager and its bottom
 * navigation view, either by inflating the layout or by binding a view already inflated from it.
 * Each inflate call delegates to bind. bind resolves the two child ids in order and only then
 * calls the private constructor, so a returned instance never holds a null view.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.widget.MyViewPager;

public final class BfActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MyViewPager fragmentHost;

  @NonNull
  public final BottomNavigationView navView;

  private BfActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MyViewPager fragmentHost,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentHost = fragmentHost;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bf_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // No lookup is done for container because it is the root itself, so container and getRoot
      // return the same object. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new BfActivityHomeBinding((ConstraintLayout) rootView, container, fragmentHost,
          navView);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // fragment_host is found but nav_view is missing, id is R.id.nav_view, and getResourceName
    // turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
