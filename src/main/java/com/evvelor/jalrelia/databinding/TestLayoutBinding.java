package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;
import com.evvelor.measure.oxy.widget.CircularIndicatorView;

/**
 * Binding for the test_layout layout: a single indicator view.
 */
public abstract class TestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircularIndicatorView view;

  protected TestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularIndicatorView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestLayoutBinding>inflateInternal(inflater, R.layout.test_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestLayoutBinding>inflateInternal(inflater, R.layout.test_layout, null, false, component);
  }

  public static TestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TestLayoutBinding)bind(component, view, R.layout.test_layout);
  }
}
