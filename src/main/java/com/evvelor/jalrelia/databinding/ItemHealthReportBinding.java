/*
 * Gives typed entry points for the item_health_report layout. The inflate overloads load
 * R.layout.item_health_report through inflateInternal, and the bind overloads attach to a view
 * already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overload that takes one, so
 * every path ends in one of two library calls.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * This binding is for item_health_report. Its code reads the views through its own lookups (not through
 * this binding), so the binding holds only the root.
 */
public abstract class ItemHealthReportBinding extends ViewDataBinding {
  protected ItemHealthReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library returning a binding of this type for
    // R.layout.item_health_report. With attachToRoot true the new view is added to root; with
    // false, root only supplies layout parameters.
    return (ItemHealthReportBinding)inflateInternal(inflater, R.layout.item_health_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemHealthReportBinding)inflateInternal(inflater, R.layout.item_health_report, null, false, component);
  }

  @NonNull
  public static ItemHealthReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHealthReportBinding)bind(component, view, R.layout.item_health_report);
  }
}
