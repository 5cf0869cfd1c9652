/*
 * Exposes the toolbar's four views as final fields and builds bindings for
 * R.layout.base_layout_second_toolbar. The short inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take a component, and those do the
 * inflation or binding and the cast.
 */
package com.evvelor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.R;

/**
 * This binding is for base_layout_second_toolbar: back icon, title, and an optional right icon and
 * right text.
 */
public abstract class BaseLayoutSecondToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order is back, right icon, right text, title. The Impl passes slots 1, 3, 4, 2,
   * which matches its ids: iv_back 1, iv_right 3, tv_right 4, tv_title 2.
   */
  protected BaseLayoutSecondToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, AppCompatImageView ivRight,
      AppCompatTextView tvRight, AppCompatTextView tvTitle) {
    // _localFieldCount is the number of observable fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BaseLayoutSecondToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLayoutSecondToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BaseLayoutSecondToolbarBinding)inflateInternal(inflater, R.layout.base_layout_second_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static BaseLayoutSecondToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLayoutSecondToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller must add getRoot() to a view tree itself.
    return (BaseLayoutSecondToolbarBinding)inflateInternal(inflater, R.layout.base_layout_second_toolbar, null, false, component);
  }

  @NonNull
  public static BaseLayoutSecondToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLayoutSecondToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from base_layout_second_toolbar instead of inflating a new
    // one.
    return (BaseLayoutSecondToolbarBinding)bind(component, view, R.layout.base_layout_second_toolbar);
  }
}
