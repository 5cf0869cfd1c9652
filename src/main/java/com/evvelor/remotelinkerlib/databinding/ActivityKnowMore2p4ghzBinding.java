/*
 * Holds typed references to the views of the activity_know_more_2p4ghz layout: the tvEmail text
 * view and the included toolbar, kept as its own nested binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component. The
 * protected constructor leaves filling the fields to a subclass.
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
 * View references for activity_know_more_2p4ghz, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityKnowMore2p4ghzBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View, so the toolbar's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvEmail;

  /**
   * The local field count is handed to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected ActivityKnowMore2p4ghzBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseLayoutSecondToolbarBinding toolbar, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static ActivityKnowMore2p4ghzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKnowMore2p4ghzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKnowMore2p4ghzBinding>inflateInternal(inflater, R.layout.activity_know_more_2p4ghz, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller attaches the returned root.
   */
  @NonNull
  public static ActivityKnowMore2p4ghzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKnowMore2p4ghzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKnowMore2p4ghzBinding>inflateInternal(inflater, R.layout.activity_know_more_2p4ghz, null, false, component);
  }

  /**
   * Uses a view already built from this layout instead of inflating a new one.
   */
  public static ActivityKnowMore2p4ghzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnowMore2p4ghzBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityKnowMore2p4ghzBinding)bind(component, view, R.layout.activity_know_more_2p4ghz);
  }
}
