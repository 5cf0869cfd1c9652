/*
 * Data binding base class for fd_activity_main, with typed fields for the included bottom
 * navigation binding, the included toolbar binding and the MyViewPager. The static factories
 * mirror each other: overloads without a component pass DataBindingUtil's default, and every
 * overload targets fd_activity_main.
 */
package com.welromex.fetaldoppler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.widget.MyViewPager;

public abstract class FdActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FdBnveBinding bnve;

  @NonNull
  public final FdToolbarBinding fdToolbar;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * All three references are final and assigned once, and _localFieldCount is passed through for
   * change tracking.
   */
  protected FdActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FdBnveBinding bnve, FdToolbarBinding fdToolbar, MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnve = bnve;
    this.fdToolbar = fdToolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FdActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FdActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit binding component.
    return ViewDataBinding.<FdActivityMainBinding>inflateInternal(inflater, R.layout.fd_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static FdActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FdActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params on the root element are not applied.
    return ViewDataBinding.<FdActivityMainBinding>inflateInternal(inflater, R.layout.fd_activity_main, null, false, component);
  }

  public static FdActivityMainBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FdActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fd_activity_main for this cast to hold.
    return (FdActivityMainBinding)bind(component, view, R.layout.fd_activity_main);
  }
}
