/*
 * Holds typed references to the eleven views with ids in activity_user_login_enter, along with
 * static factories that produce them. The inflate overloads go to inflateInternal with the layout
 * id, and the bind overloads wrap an existing view through ViewDataBinding.bind. The constructor
 * stores views passed in by the concrete subclass. None of the fields is a nested binding, so each
 * one refers directly to a widget in the tree.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

/**
 * View references for activity_user_login_enter, one final field for each view with an id.
 */
public abstract class ActivityUserLoginEnterBinding extends ViewDataBinding {
  /**
   * Each field is final and is assigned once in the constructor.
   */
  @NonNull
  public final android.widget.Button btnSignIn;

  @NonNull
  public final android.widget.CheckBox checkUse;

  @NonNull
  public final android.widget.TextView forgetPassword;

  @NonNull
  public final android.widget.EditText inputEmail;

  @NonNull
  public final android.widget.EditText inputPassword;

  @NonNull
  public final android.widget.ImageView loginBack;

  @NonNull
  public final android.widget.ImageView loginMailIv;

  @NonNull
  public final android.widget.ImageView loginPwdIv;

  @NonNull
  public final android.widget.ImageView loginPwdToggleBtn;

  @NonNull
  public final android.widget.TextView startRegister;

  @NonNull
  public final android.widget.TextView tvPolicyTerms;

  /**
   * The parameters are ordered alphabetically by field name, from btnSignIn to tvPolicyTerms.
   * Several share a widget type, so a swapped argument would still compile and the wrong view
   * would sit in the field.
   */
  protected ActivityUserLoginEnterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSignIn, CheckBox checkUse, TextView forgetPassword, EditText inputEmail, EditText inputPassword, ImageView loginBack, ImageView loginMailIv, ImageView loginPwdIv, ImageView loginPwdToggleBtn, TextView startRegister, TextView tvPolicyTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.checkUse = checkUse;
    this.forgetPassword = forgetPassword;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.loginBack = loginBack;
    this.loginMailIv = loginMailIv;
    this.loginPwdIv = loginPwdIv;
    this.loginPwdToggleBtn = loginPwdToggleBtn;
    this.startRegister = startRegister;
    this.tvPolicyTerms = tvPolicyTerms;
  }

  @NonNull
  public static ActivityUserLoginEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserLoginEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_user_login_enter. When attachToRoot is true, the
    // new tree is added to root.
    return ViewDataBinding.<ActivityUserLoginEnterBinding>inflateInternal(inflater, R.layout.activity_user_login_enter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLoginEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserLoginEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached tree without parent layout parameters.
    return ViewDataBinding.<ActivityUserLoginEnterBinding>inflateInternal(inflater, R.layout.activity_user_login_enter, null, false, component);
  }

  public static ActivityUserLoginEnterBinding bind(@NonNull View view) {
    // This wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLoginEnterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of activity_user_login_enter, whose layout id picks the
    // binding class that bind constructs.
    return (ActivityUserLoginEnterBinding)bind(component, view, R.layout.activity_user_login_enter);
  }
}
