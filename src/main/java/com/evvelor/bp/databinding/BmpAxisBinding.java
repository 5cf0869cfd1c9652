/*
 * Binds a layout that has no root of its own. Its contents are inflated straight into the given
 * parent, and that parent becomes the binding's root, with no child views looked up.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BmpAxisBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BmpAxisBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BmpAxisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so they become children of parent and no separate root is returned to bind.
    inflater.inflate(R.layout.bmp_axis, parent);
    return bind(parent);
  }

  @NonNull
  public static BmpAxisBinding bind(@NonNull View rootView) {
    // This explicit check backs up the annotation for callers that ignore it, so a holder with a
    // null root is never created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BmpAxisBinding(rootView);
  }
}
