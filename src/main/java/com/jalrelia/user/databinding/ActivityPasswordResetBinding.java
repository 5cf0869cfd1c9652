/*
 * Declares the typed views of activity_password_reset: a Button, an EditText and an included
 * toolbar binding. Inflate overloads go through ViewDataBinding.inflateInternal with this layout
 * id, and bind overloads go through ViewDataBinding.bind on an existing view tree. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). The concrete subclass
 * passes the located views into the protected constructor.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_password_reset, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityPasswordResetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSendEmail;

  @NonNull
  public final android.widget.EditText inputEmail;

  /**
   * Binding object of the included toolbar layout; its views are reached through that binding.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The subclass passes 1 as _localFieldCount, for the observed toolbar binding.
   */
  protected ActivityPasswordResetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSendEmail, EditText inputEmail, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendEmail = btnSendEmail;
    this.inputEmail = inputEmail;
    this.toolbar = toolbar;
  }

  /**
   * Default-component overload. With attachToRoot false, the caller is responsible for attaching
   * the returned root.
   */
  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordResetBinding>inflateInternal(inflater, R.layout.activity_password_reset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view is returned detached.
   */
  @NonNull
  @Deprecated
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordResetBinding>inflateInternal(inflater, R.layout.activity_password_reset, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_password_reset.
   */
  public static ActivityPasswordResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only for callers that pass their own component; the base bind result is cast to this type.
   */
  @Deprecated
  public static ActivityPasswordResetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPasswordResetBinding)bind(component, view, R.layout.activity_password_reset);
  }
}
