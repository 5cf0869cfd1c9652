/*
 * Binds the ex_toolbar layout, whose root is the Toolbar itself. bind does no child lookup, and
 * getRoot and exToolBar return the same object.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class ExToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar exToolBar;

  private ExToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar exToolBar) {
    this.rootView = rootView;
    this.exToolBar = exToolBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ExToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and added to parent only when attachToParent is true. Asking to attach
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ex_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExToolbarBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so this check is the only thing that stops a binding from being
    // built with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the bound view is not a Toolbar.
    Toolbar rootView2 = (Toolbar) rootView;

    return new ExToolbarBinding((Toolbar) rootView, rootView2);
  }
}
