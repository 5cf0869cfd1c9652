/*
 * Holds the tv and view text views of dialog_membersip_success and gives static factories that
 * inflate the layout or wrap an existing root. Factories without a component fetch
 * DataBindingUtil's default and forward to the deprecated forms. Those pass the layout id on to
 * the library, where the concrete subclass is created and calls the protected constructor.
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
 * View references for dialog_membersip_success, one final field for each view with an id.
 */
public abstract class DialogMembersipSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tv;

  /**
   * This field is a TextView, not the root; the binding's root view comes from the superclass's
   * getRoot.
   */
  @NonNull
  public final android.widget.TextView view;

  protected DialogMembersipSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv, TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
    this.view = view;
  }

  @NonNull
  public static DialogMembersipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMembersipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // params.
    return ViewDataBinding.<DialogMembersipSuccessBinding>inflateInternal(inflater, R.layout.dialog_membersip_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMembersipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMembersipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMembersipSuccessBinding>inflateInternal(inflater, R.layout.dialog_membersip_success, null, false, component);
  }

  public static DialogMembersipSuccessBinding bind(@NonNull View view) {
    // The parameter named view is unrelated to the view field; the method is static and sees only
    // its argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMembersipSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogMembersipSuccessBinding)bind(component, view, R.layout.dialog_membersip_success);
  }
}
