/*
 * Builds bindings for R.layout.new_pop_dialog that carry no view fields. The constructor only
 * forwards to ViewDataBinding. The short inflate and bind overloads add the default component and
 * delegate to the overloads that take one, which inflate or bind that layout and cast the result.
 */
package com.evvelor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.R;

/**
 * This binding is for new_pop_dialog. Its code reads the views through its own lookups (not through
 * this binding), so the binding holds only the root.
 */
public abstract class NewPopDialogBinding extends ViewDataBinding {
  /**
   * The Impl passes 0, since nothing in the layout is observed.
   */
  protected NewPopDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return (NewPopDialogBinding)inflateInternal(inflater, R.layout.new_pop_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NewPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the caller attaches getRoot() itself.
    return (NewPopDialogBinding)inflateInternal(inflater, R.layout.new_pop_dialog, null, false, component);
  }

  @NonNull
  public static NewPopDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPopDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that is the root of new_pop_dialog.
    return (NewPopDialogBinding)bind(component, view, R.layout.new_pop_dialog);
  }
}
