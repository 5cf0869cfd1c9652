/*
 * Exposes the btnSignUp and tvBtnCancel text views of dialog_membersip_signup, with factories that
 * inflate the layout or bind an existing view. Overloads lacking a component use DataBindingUtil's
 * default component and forward to the deprecated forms, which give the library the layout id. The
 * concrete subclass produced there sets the two fields through the protected constructor.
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
 * View references for dialog_membersip_signup, one final field for each view with an id.
 */
public abstract class DialogMembersipSignupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSignUp;

  @NonNull
  public final android.widget.TextView tvBtnCancel;

  /**
   * The subclass passes btnSignUp from slot 1 and tvBtnCancel from slot 2, and both are stored
   * unchanged.
   */
  protected DialogMembersipSignupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSignUp, TextView tvBtnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.tvBtnCancel = tvBtnCancel;
  }

  @NonNull
  public static DialogMembersipSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMembersipSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has nothing to attach to.
    return ViewDataBinding.<DialogMembersipSignupBinding>inflateInternal(inflater, R.layout.dialog_membersip_signup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMembersipSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMembersipSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and attachToRoot false to the four-argument form.
    return ViewDataBinding.<DialogMembersipSignupBinding>inflateInternal(inflater, R.layout.dialog_membersip_signup, null, false, component);
  }

  public static DialogMembersipSignupBinding bind(@NonNull View view) {
    // bind needs no inflater, only the already inflated root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMembersipSignupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogMembersipSignupBinding)bind(component, view, R.layout.dialog_membersip_signup);
  }
}
