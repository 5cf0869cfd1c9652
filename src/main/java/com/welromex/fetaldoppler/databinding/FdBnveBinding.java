/*
 * Abstract binding for fd_bnve, whose single field bnve is the layout's root view. The static
 * inflate and bind methods pass R.layout.fd_bnve to ViewDataBinding, which builds the concrete
 * binding and hands the root to the protected constructor.
 */
package com.welromex.fetaldoppler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welromex.fetaldoppler.R;

/**
 * Binding for fd_bnve. The BottomNavigationView is the root view.
 */
public abstract class FdBnveBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bnve;

  /**
   * The concrete class passes 0 for _localFieldCount, since nothing here is observed.
   */
  protected FdBnveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bnve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnve = bnve;
  }

  @NonNull
  public static FdBnveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the view is added to root or only
    // takes root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FdBnveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FdBnveBinding>inflateInternal(inflater, R.layout.fd_bnve, root, attachToRoot, component);
  }

  @NonNull
  public static FdBnveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FdBnveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<FdBnveBinding>inflateInternal(inflater, R.layout.fd_bnve, null, false, component);
  }

  /**
   * For a view already inflated from fd_bnve, using the default component.
   */
  public static FdBnveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FdBnveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FdBnveBinding)bind(component, view, R.layout.fd_bnve);
  }
}
