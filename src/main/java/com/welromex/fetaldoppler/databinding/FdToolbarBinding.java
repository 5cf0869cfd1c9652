/*
 * Binds the fd_toolbar layout, whose root is an AppCompat Toolbar, and exposes that Toolbar and
 * its title TextView. It can be used alone through the static factories or nested inside the
 * settings binding, which receives an instance of it for the included layout and drives its
 * rebinds.
 */
package com.welromex.fetaldoppler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welromex.fetaldoppler.R;

public abstract class FdToolbarBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, not a child of it.
   */
  @NonNull
  public final Toolbar fdToolbar;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable slots the base class tracks.
   */
  protected FdToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar fdToolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fdToolbar = fdToolbar;
    this.title = title;
  }

  @NonNull
  public static FdToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FdToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FdToolbarBinding>inflateInternal(inflater, R.layout.fd_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static FdToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FdToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A detached inflate with no parent, so the Toolbar's layout attributes from XML are not
    // applied until it is added to a container.
    return ViewDataBinding.<FdToolbarBinding>inflateInternal(inflater, R.layout.fd_toolbar, null, false, component);
  }

  public static FdToolbarBinding bind(@NonNull View view) {
    // view is expected to be the Toolbar root of an fd_toolbar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FdToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FdToolbarBinding)bind(component, view, R.layout.fd_toolbar);
  }
}
