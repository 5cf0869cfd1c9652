/*
 * Holds typed references to the views of activity_web_login_confirm, along with the nested binding
 * of its included toolbar. It also provides static factories that inflate the layout or bind a
 * tree that already exists. The inflate overloads use inflateInternal with
 * R.layout.activity_web_login_confirm, and the bind overloads use ViewDataBinding.bind. The
 * concrete subclass passes the views into the constructor.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_web_login_confirm, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityWebLoginConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView email;

  @NonNull
  public final android.widget.ImageView img;

  @NonNull
  public final android.widget.TextView login;

  @NonNull
  public final android.widget.TextView name;

  /**
   * This is the binding of the included toolbar layout, and it exposes the toolbar's own views.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The parameters follow the field names alphabetically, from email through toolbar. The email,
   * login and name TextViews share a type, so their order matters even though a swap compiles.
   */
  protected ActivityWebLoginConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView email, ImageView img, TextView login, TextView name, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.img = img;
    this.login = login;
    this.name = name;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityWebLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityWebLoginConfirmBinding>inflateInternal(inflater, R.layout.activity_web_login_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and leaves the tree detached.
    return ViewDataBinding.<ActivityWebLoginConfirmBinding>inflateInternal(inflater, R.layout.activity_web_login_confirm, null, false, component);
  }

  public static ActivityWebLoginConfirmBinding bind(@NonNull View view) {
    // This wraps a tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebLoginConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of activity_web_login_confirm, because the layout id chooses which
    // binding is built before the cast.
    return (ActivityWebLoginConfirmBinding)bind(component, view, R.layout.activity_web_login_confirm);
  }
}
