/*
 * Declares the typed view fields for the activity_new_home layout, a ConstraintLayout root and a
 * FrameLayout. It also offers static factories that either inflate that layout or attach to an
 * already inflated view. Each overload without a component parameter passes in DataBindingUtil's
 * default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class ActivityNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final FrameLayout linearFragment;

  protected ActivityNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout homeContainer, FrameLayout linearFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeContainer = homeContainer;
    this.linearFragment = linearFragment;
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_new_home and returns its binding cast to this type;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ActivityNewHomeBinding>inflateInternal(inflater, R.layout.activity_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ActivityNewHomeBinding>inflateInternal(inflater, R.layout.activity_new_home, null, false, component);
  }

  public static ActivityNewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the activity_new_home layout id, and the result is cast to this
    // type.
    return (ActivityNewHomeBinding)ViewDataBinding.bind(component, view, R.layout.activity_new_home);
  }
}
