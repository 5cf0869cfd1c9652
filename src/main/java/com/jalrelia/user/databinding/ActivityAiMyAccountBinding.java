/*
 * Abstract binding for the activity_ai_my_account layout. It keeps two text views and the included
 * toolbar's own binding as public final fields. Its static inflate and bind entry points all
 * resolve that layout id through ViewDataBinding. The concrete subclass locates the views and
 * passes them to the protected constructor.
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

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_ai_my_account, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityAiMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView deleteAccount;

  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView userEmail;

  /**
   * _localFieldCount is the number of observed slots the subclass needs. The views arrive already
   * located and are stored as given.
   */
  protected ActivityAiMyAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deleteAccount, BaseLayoutSecondToolbarBinding toolbar, TextView userEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAccount = deleteAccount;
    this.toolbar = toolbar;
    this.userEmail = userEmail;
  }

  @NonNull
  public static ActivityAiMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiMyAccountBinding>inflateInternal(inflater, R.layout.activity_ai_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is created detached, so the caller must add getRoot() itself.
    return ViewDataBinding.<ActivityAiMyAccountBinding>inflateInternal(inflater, R.layout.activity_ai_my_account, null, false, component);
  }

  public static ActivityAiMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiMyAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_ai_my_account layout, and the result is cast
    // to this type.
    return (ActivityAiMyAccountBinding)bind(component, view, R.layout.activity_ai_my_account);
  }
}
