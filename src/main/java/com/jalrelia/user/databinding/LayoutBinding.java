/*
 * Factory methods for the layout named layout; each returns a LayoutBinding, either by inflating
 * the layout or by binding a view inflated elsewhere. Overloads that take no component pass
 * DataBindingUtil's default one on to the deprecated overloads. Those overloads give
 * ViewDataBinding the fixed id R.layout.layout.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

/**
 * View references for layout, one final field for each view with an id.
 */
public abstract class LayoutBinding extends ViewDataBinding {
  /**
   * The local field count goes unchanged to ViewDataBinding; LayoutBindingImpl passes 0.
   */
  protected LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.layout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a parent.
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.layout, null, false, component);
  }

  public static LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding that bind returns to LayoutBinding.
    return (LayoutBinding)bind(component, view, R.layout.layout);
  }
}
