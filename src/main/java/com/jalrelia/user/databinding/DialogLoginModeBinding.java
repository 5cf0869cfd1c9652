/*
 * Exposes the btnSignUp and btnVisitorMode buttons and the tvBtnCancel text view of
 * dialog_login_mode. It builds instances either by inflating that layout or by wrapping a view
 * that already exists. Each overload without a component argument looks up DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one, which hands
 * R.layout.dialog_login_mode to the library.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

/**
 * View references for dialog_login_mode, one final field for each view with an id.
 */
public abstract class DialogLoginModeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSignUp;

  @NonNull
  public final android.widget.Button btnVisitorMode;

  @NonNull
  public final android.widget.TextView tvBtnCancel;

  /**
   * The views arrive already cast by the subclass in this parameter order; storing them in final
   * fields fixes each reference for the binding's lifetime.
   */
  protected DialogLoginModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSignUp, Button btnVisitorMode, TextView tvBtnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.btnVisitorMode = btnVisitorMode;
    this.tvBtnCancel = tvBtnCancel;
  }

  @NonNull
  public static DialogLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginModeBinding>inflateInternal(inflater, R.layout.dialog_login_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no root and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoginModeBinding>inflateInternal(inflater, R.layout.dialog_login_mode, null, false, component);
  }

  public static DialogLoginModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated dialog_login_mode layout.
    return (DialogLoginModeBinding)bind(component, view, R.layout.dialog_login_mode);
  }
}
