/*
 * Gives typed access to the views of activity_remote_linker_support: the included toolbar binding
 * and the tvEmail text view. Two inflate overloads take a parent and attach flag, two take only an
 * inflater, and two bind overloads wrap an existing view. Each one ends in inflateInternal or bind
 * with this layout's id, and the versions without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.R;

/**
 * View references for activity_remote_linker_support, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityRemoteLinkerSupportBinding extends ViewDataBinding {
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvEmail;

  /**
   * The concrete subclass supplies the views it found, and they are stored once in final fields.
   */
  protected ActivityRemoteLinkerSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseLayoutSecondToolbarBinding toolbar, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public static ActivityRemoteLinkerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the new tree is added to
    // root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteLinkerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_remote_linker_support and returns the binding instance the
    // library creates for it.
    return ViewDataBinding.<ActivityRemoteLinkerSupportBinding>inflateInternal(inflater, R.layout.activity_remote_linker_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoteLinkerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteLinkerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout params from a parent are not applied.
    return ViewDataBinding.<ActivityRemoteLinkerSupportBinding>inflateInternal(inflater, R.layout.activity_remote_linker_support, null, false, component);
  }

  public static ActivityRemoteLinkerSupportBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already-inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteLinkerSupportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this layout, because bind selects the binding by
    // the layout id passed here.
    return (ActivityRemoteLinkerSupportBinding)bind(component, view, R.layout.activity_remote_linker_support);
  }
}
