/*
 * Holds typed references to the sixteen views with ids in activity_user_register_enter, along with
 * static factories to obtain them. The inflate overloads inflate
 * R.layout.activity_user_register_enter through inflateInternal. The bind overloads wrap a tree
 * that already exists through ViewDataBinding.bind. The constructor stores views handed over by
 * the concrete subclass. None of the fields is a nested binding: clRegion is a ConstraintLayout
 * container, and the others are plain widgets.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

/**
 * View references for activity_user_register_enter, one final field for each view with an id.
 */
public abstract class ActivityUserRegisterEnterBinding extends ViewDataBinding {
  /**
   * The fields are final and are assigned once in the constructor.
   */
  @NonNull
  public final android.widget.EditText againPasswordEdit;

  @NonNull
  public final android.widget.CheckBox checkUse;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRegion;

  @NonNull
  public final android.widget.EditText emailEdit;

  @NonNull
  public final android.widget.ImageView ivConfirmPwd;

  @NonNull
  public final android.widget.ImageView ivEmail;

  @NonNull
  public final android.widget.ImageView ivPwd;

  @NonNull
  public final android.widget.ImageView ivRegionQuest;

  @NonNull
  public final android.widget.EditText passwordEdit;

  @NonNull
  public final android.widget.ImageView pwdToggleBtn;

  @NonNull
  public final android.widget.ImageView regConfirmPwdToggle;

  @NonNull
  public final android.widget.Button registerBtn;

  @NonNull
  public final android.widget.TextView startLogin;

  @NonNull
  public final android.widget.TextView tvPolicyTerms;

  @NonNull
  public final android.widget.TextView tvRegion;

  @NonNull
  public final android.widget.ImageView userBack;

  /**
   * The parameters follow the field names in alphabetical order, from againPasswordEdit to
   * userBack. Three EditTexts and seven ImageViews share types, so a misordered argument would
   * compile and silently swap views.
   */
  protected ActivityUserRegisterEnterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText againPasswordEdit, CheckBox checkUse, ConstraintLayout clRegion, EditText emailEdit, ImageView ivConfirmPwd, ImageView ivEmail, ImageView ivPwd, ImageView ivRegionQuest, EditText passwordEdit, ImageView pwdToggleBtn, ImageView regConfirmPwdToggle, Button registerBtn, TextView startLogin, TextView tvPolicyTerms, TextView tvRegion, ImageView userBack) {
    // The local field count comes from the subclass, which passes 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.againPasswordEdit = againPasswordEdit;
    this.checkUse = checkUse;
    this.clRegion = clRegion;
    this.emailEdit = emailEdit;
    this.ivConfirmPwd = ivConfirmPwd;
    this.ivEmail = ivEmail;
    this.ivPwd = ivPwd;
    this.ivRegionQuest = ivRegionQuest;
    this.passwordEdit = passwordEdit;
    this.pwdToggleBtn = pwdToggleBtn;
    this.regConfirmPwdToggle = regConfirmPwdToggle;
    this.registerBtn = registerBtn;
    this.startLogin = startLogin;
    this.tvPolicyTerms = tvPolicyTerms;
    this.tvRegion = tvRegion;
    this.userBack = userBack;
  }

  @NonNull
  public static ActivityUserRegisterEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserRegisterEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root. attachToRoot decides whether the tree is
    // added to root or only takes its layout parameters.
    return ViewDataBinding.<ActivityUserRegisterEnterBinding>inflateInternal(inflater, R.layout.activity_user_register_enter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserRegisterEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // This is for callers without a parent view, and it uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserRegisterEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false produce a detached tree without parent layout parameters.
    return ViewDataBinding.<ActivityUserRegisterEnterBinding>inflateInternal(inflater, R.layout.activity_user_register_enter, null, false, component);
  }

  public static ActivityUserRegisterEnterBinding bind(@NonNull View view) {
    // This wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserRegisterEnterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of activity_user_register_enter. The layout id tells bind which
    // binding to build, and the result is cast to this type.
    return (ActivityUserRegisterEnterBinding)bind(component, view, R.layout.activity_user_register_enter);
  }
}
