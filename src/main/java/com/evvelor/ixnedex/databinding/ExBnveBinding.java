/*
 * Binds the ex_bnve layout, whose root is the BottomNavigationView itself. No child lookup is
 * needed, so getRoot and exBnve return the same object.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evvelor.ixnedex.R;

public final class ExBnveBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  @NonNull
  public final BottomNavigationView exBnve;

  private ExBnveBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView exBnve) {
    this.rootView = rootView;
    this.exBnve = exBnve;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExBnveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExBnveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ex_bnve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExBnveBinding bind(@NonNull View rootView) {
    // Casting null does not throw. Without this check, a null rootView would pass both casts and
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a BottomNavigationView. The root field
    // and exBnve then hold this one view.
    BottomNavigationView rootView2 = (BottomNavigationView) rootView;

    return new ExBnveBinding((BottomNavigationView) rootView, rootView2);
  }
}
