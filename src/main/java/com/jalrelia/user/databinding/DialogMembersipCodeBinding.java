/*
 * Exposes the single btnSignUp text view of dialog_membersip_code and offers inflate and bind
 * factories for it. The overloads without a component fill in DataBindingUtil's default and
 * forward to the deprecated ones. Those pass R.layout.dialog_membersip_code to the library's
 * inflateInternal or bind, and the library supplies the concrete subclass that calls the protected
 * constructor.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

/**
 * View references for dialog_membersip_code, one final field for each view with an id.
 */
public abstract class DialogMembersipCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSignUp;

  /**
   * Only one view is passed in; _localFieldCount goes straight to the superclass.
   */
  protected DialogMembersipCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
  }

  @NonNull
  public static DialogMembersipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMembersipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMembersipCodeBinding>inflateInternal(inflater, R.layout.dialog_membersip_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMembersipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMembersipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMembersipCodeBinding>inflateInternal(inflater, R.layout.dialog_membersip_code, null, false, component);
  }

  public static DialogMembersipCodeBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMembersipCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogMembersipCodeBinding)bind(component, view, R.layout.dialog_membersip_code);
  }
}
